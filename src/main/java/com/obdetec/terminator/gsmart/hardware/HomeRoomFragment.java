/*
 * Shows a list of listings fetched with a Volley POST, lets the user narrow it through the toolbar
 * search, and opens a detail fragment when a row is tapped. rundairy, or d_rundairy when the
 * arguments carry "ad_id", parses the JSON array response into ListingItem objects for a
 * ListingAdapter. Alongside, it fills fourteen per-field string lists in which one row's values
 * share an index. filter copies matching rows from those full lists into a second set of lists
 * behind a HardwareAdapter. The touch listener picks which set to read by comparing the shown
 * adapter with the two adapter fields, and the floating button passes the joined locations and
 * titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.hardware;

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
 * All state lives in instance fields shared by the load callbacks, the search listeners and the
 * delayed tap runnables. Volley delivers responses on the main thread and the Handlers here are
 * made on it, so these callbacks never run at the same time and each sees the lists between the
 * others' changes.
 */
public class HomeRoomFragment extends Fragment {

    /**
     * Argument keys that newInstance writes and onCreate reads; onCreateView separately checks the
     * same arguments for an "ad_id" string.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created by the first load call, with a custom TLS socket stack on API 19 and below;
     * onDestroy stops it and sets it back to null.
     */
    private RequestQueue requestQueue;

    /**
     * Holds the location list joined by its toString after a response parses, for example "[a'b,
     * c]"; the floating button sends it to LocationActivity under "locc". It stays null until the
     * first parsed response.
     */
    private String loc;
    private Cache cache;
    private Network network;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Holds the title list joined the same way as loc, sent to LocationActivity under "add".
     */
    private String add;

    public String getadd(){
        return add;
    }

    public void setadd(String add){
        this.add = add;
    }

    /**
     * The request built by the last rundairy or d_rundairy call; each call replaces it before
     * adding it to the queue.
     */
    private StringRequest RequestOfJSonArray ;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * The ListingAdapter currently built over ListOfdataAdapter. Every place that shows the full
     * list assigns the new adapter here before calling setAdapter, because the tap handler
     * recognises the full list only by identity with this field.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * The HardwareAdapter built by the last filter call over the filtered lists.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * The first of the fourteen full per-field lists. The kth object of a response lands at the
     * same index in all of them, and padFullLists keeps the lengths equal when an object lacks a
     * key. No code here clears them, so a second load appends after the first.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageCategoryNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * JSON keys read from each object of the response. The parsers read "id", "cat_id", "rate",
     * "totalr" and "like_status" as literals instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image" ;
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
     * The list view from the layout. The search handlers swap its adapter, and the adapter it
     * holds decides which lists a tap reads.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Filtered counterparts of the full lists, rebuilt by each filter call. Index j holds the jth
     * matching row, in the order the rows sit in the full lists.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageCategoryNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private Context mContext;
    /**
     * Set by onPrepareOptionsMenu; the tap and auto-open paths collapse it after adding a detail
     * fragment.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Backs the ListingAdapter set after loading and after a search is cleared.
     */
    private List<ListingItem> ListOfdataAdapter;
    /**
     * Position of the last tapped row, written only by the tap runnable just before it indexes the
     * lists.
     */
    private int RecyclerViewItemPosition;
    /**
     * Floating button, shown after a load that parsed and hidden when a load ends with no rows or
     * fails.
     */
    private FloatingActionButton button1;
    /**
     * The row under the most recent touch. A completed tap copies it for the delayed tap runnable.
     */
    private View view;
    private String mParam1;
    private String mParam2;
    /**
     * Inflated layout. The response callbacks look up the no-data text views in it, and
     * onCreateView inflates it before it starts the load that triggers them.
     */
    private View rootView;
    private OnFragmentInteractionListener mListener;
    /**
     * Android recreates fragments through this no-argument constructor, so state has to come
     * through the arguments Bundle, as newInstance does.
     */
    public HomeRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the arguments Bundle, which is kept when the fragment is recreated,
     * and onCreate reads them back. These arguments never hold "ad_id", so a fragment made here
     * loads the full list through rundairy.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads only the two newInstance keys; "ad_id" is read later in onCreateView and in
        // d_rundairy's getParams.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Builds the views and lists, wires the floating button and the tap listener, and starts a
     * load as its last step. Every field the response callbacks use therefore exists before they
     * can run.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without this, onPrepareOptionsMenu is not called for this fragment and the search
        // listeners are never attached.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        // The layout must contain recyclerviewhomeroom as a ShimmerRecyclerView and fab as a
        // FloatingActionButton, or these casts throw ClassCastException.
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);

        // The button uses only the location list and the two joined strings from the last load.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The location list is empty before any load, after a load with no rows, and after
                // a failed request. In those cases a no-data toast is shown instead of starting
                // LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are the bracketed joins set after the last parsed response.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater layout = getLayoutInflater();
                    View customToastroot = layout.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = customToastroot.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast customtoast = new Toast(getActivity());

                    // show the toast for long period of time
                    customtoast.setDuration(Toast.LENGTH_LONG);
                    customtoast.setView(customToastroot);
                    customtoast.show();
                }

            }
        });

        // All list fields are created here, before the load at the end of this method, because the
        // response, search and tap handlers add to them and read from them.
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

        ImageCatidNameArrayListForClick = new ArrayList<>();

        ImageIdNameArrayListForClick = new ArrayList<>();

        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();

        // The filtered lists start empty and are filled only by filter.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        // ListingItem objects for ListingAdapter, one per server object, including objects whose
        // parsing stopped at a missing key.
        ListOfdataAdapter = new ArrayList<>();

        // Tells RecyclerView that adapter content changes never change the list view's own size,
        // so it can skip a layout pass when items change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 scrolled-off rows in the view cache before they go to the shared pool.
        // Rows that scroll back on screen from that cache are shown without being bound again.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // An item touch listener sees every touch event before the rows do, which lets it watch
        // for taps without a click listener on each row.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, onTouchEvent returns true for the finger-up of a
            // tap that stayed in place. It returns false for presses, moves, scrolls and long
            // presses, so only a completed short tap schedules the runnable.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            // Runs for each touch event the list sees and always returns false, so scrolling and
            // the rows' own touch handling carry on; this method only watches.
            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {
                // The view field is overwritten on every touch event, so a completed tap copies it
                // into tappedView, which the runnable reads 250 ms later.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Publishes the list in a static field of MainActivity. The runnable reads
                // positions through it, and onDestroyView clears it.
                MainActivity.recycler=recyclerView;
                // Because of the short-circuit, events over empty space are never fed to the
                // detector. A tap therefore schedules the runnable only when its finger-up lands
                // on a row.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // open the tapped item after a short delay
                    new Handler().postDelayed(new Runnable() {
                        // Runs on the main thread 250 ms after the tap, because the Handler is
                        // created on the thread that delivers touch events. MainActivity.like is
                        // read at that moment, not at the time of the tap.
                        public void run() {

                            if(MainActivity.like){

                                try {

                                    // This identity check picks the lists to read from.
                                    // recyclerViewadapter shows the full lists, the ListingAdapter
                                    // set on load or when a search is cleared.
                                    // recyclerViewadapter1 shows the filtered lists. Any other
                                    // adapter makes the tap do nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition gives RecyclerView.NO_POSITION
                                        // (-1) for a view that is no longer bound, and get(-1)
                                        // then throws IndexOutOfBoundsException. This catch logs
                                        // it and the tap is dropped. A MainActivity.recycler
                                        // cleared by onDestroyView within the 250 ms ends the same
                                        // way with a NullPointerException.
                                        try {
                                            // getting the clicked item position
                                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                            //Retrieving the clicked item's data
                                            String Titledata = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                            // All fourteen reads use one index, which matches the
                                            // tapped row only while the full lists stay as long as
                                            // ListOfdataAdapter and in its order. For example,
                                            // position 2 reads the third entry of every list.
                                            String Imagedata = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String Categorydata = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String ContactnoData = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String AreaData = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String CatData = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String IdData = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String GetTimem1Data = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                            String GetTimem2Data = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                            String GetHolidaysData = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String GetAddressData = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String GetDescriptionData = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String GetLocationData = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String GetUploaderData = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                            //Creating the detail fragment
                                            Fragment fragment = new AdDetailFragment();
                                            // This is the manager that holds this fragment, so the
                                            // detail goes into the same container stack as the
                                            // list. When the fragment is detached the manager is
                                            // null, and the NullPointerException that follows is
                                            // caught by the outer handler of this branch.
                                            FragmentManager fm = getFragmentManager();
                                            // A failure while building or committing, such as
                                            // commit throwing IllegalStateException after the
                                            // activity has saved its state, is logged. The method
                                            // then returns before the search item is collapsed.
                                            try {
                                                //Sending the item's details to the detail fragment through bundle
                                                Bundle bundle = new Bundle();
                                                // The detail fragment receives fourteen strings.
                                                // Some keys differ from the JSON keys: the name goes
                                                // under "title", the description under "desc" and
                                                // the category id under "catid".
                                                bundle.putString("title", Titledata);
                                                bundle.putString("image", Imagedata);
                                                bundle.putString("category", Categorydata);
                                                bundle.putString("contactno", ContactnoData);
                                                bundle.putString("area", AreaData);
                                                bundle.putString("catid", CatData);
                                                bundle.putString("id", IdData);
                                                bundle.putString("timem1", GetTimem1Data);
                                                bundle.putString("timem2", GetTimem2Data);
                                                bundle.putString("holidays", GetHolidaysData);
                                                bundle.putString("desc", GetDescriptionData);
                                                bundle.putString("location", GetLocationData);
                                                bundle.putString("uploader", GetUploaderData);
                                                bundle.putString("address", GetAddressData);

                                                fragment.setArguments(bundle);
                                                // Set to false each time a detail fragment is about
                                                // to be added, here, in the filtered branch and in
                                                // d_rundairy's auto-open.
                                                MainActivity.single=false;
                                                // add rather than replace keeps this fragment and
                                                // its view under the detail, and addToBackStack lets
                                                // Back pop the detail and show the list as it was.
                                                // The four animations are enter, exit, pop-enter and
                                                // pop-exit, so the fades play both ways.
                                                fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();


                                            } catch (RuntimeException e) {
                                                e.printStackTrace();
                                                return;
                                            }
                                            // Reached only after a successful commit, so the
                                            // search field closes once the detail is on screen.
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {

                                            e.printStackTrace();
                                        }
                                    }else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the full-list branch, but the position
                                        // indexes the filtered lists, because the HardwareAdapter
                                        // from filter shows exactly those rows in that order.
                                        try {
                                            // getting the clicked item position
                                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                            //Retrieving the clicked item's data
                                            String Titledata = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String Imagedata = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String Categorydata = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String ContactnoData = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String AreaData = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String GetTimem1Data = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String GetTimem2Data = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String CatData = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String IdData = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String GetHolidaysData = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String GetAddressData = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String GetDescriptionData = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String GetLocationData = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String GetUploaderData = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            //Creating the detail fragment
                                            Fragment fragment = new AdDetailFragment();
                                            FragmentManager fm = getFragmentManager();
                                            try {
                                                //Sending the item's details to the detail fragment through bundle
                                                Bundle bundle = new Bundle();
                                                bundle.putString("title", Titledata);
                                                bundle.putString("image", Imagedata);
                                                bundle.putString("category", Categorydata);
                                                bundle.putString("contactno", ContactnoData);
                                                bundle.putString("area", AreaData);
                                                bundle.putString("timem1", GetTimem1Data);
                                                bundle.putString("catid", CatData);
                                                bundle.putString("id", IdData);
                                                bundle.putString("timem2", GetTimem2Data);
                                                bundle.putString("holidays", GetHolidaysData);
                                                bundle.putString("desc", GetDescriptionData);
                                                bundle.putString("location", GetLocationData);
                                                bundle.putString("uploader", GetUploaderData);
                                                bundle.putString("address", GetAddressData);
                                                fragment.setArguments(bundle);
                                                MainActivity.single=false;
                                                // Same transaction as the full-list branch, so Back
                                                // from this detail also returns to the filtered list
                                                // that is still showing.
                                                fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();


                                            } catch (RuntimeException e) {
                                                e.printStackTrace();
                                                return;
                                            }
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
                    },250);

                    }


                // Never claims the gesture, so onTouchEvent below is never called with a stream to
                // handle.
                return false;

            }

            // Left empty because onInterceptTouchEvent never returns true, so RecyclerView never
            // routes a gesture here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Nothing is tracked between events, so there is no state to reset when a row asks the
            // list not to intercept.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });


        // Arguments with an "ad_id" string load through d_rundairy, which then opens the first
        // row's detail. No arguments, or arguments without that key, load the full list through
        // rundairy.
        if (getArguments() != null) {

            if(getArguments().getString("ad_id")!=null){
                d_rundairy();

            }else{
                rundairy();

            }

        }else {
            rundairy();

        }

        return rootView;
    }

    /**
     * Forwards uri to mListener when one is set. onDetach clears the listener, so calls after
     * detach do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Called each time the options menu is prepared, so the listeners are attached again each
     * time. The menu must contain menu_search with a SearchView action view, or the cast or the
     * following call on a null searchView throws.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Retrieve the SearchView and attach the search listeners
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextSubmit(final String s) {
                // An empty query shows the unfiltered list again through a new ListingAdapter,
                // which becomes the new recyclerViewadapter.
                if(s.isEmpty()&&s.length()==0){
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity() );

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    // recyclerViewadapter is null until a response parses or the search is
                    // cleared, which is why it is checked before use.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalises the first character and lowercases the rest, so "tAP" becomes
                    // "Tap". substring(0,1) cannot fail here because the empty query took the
                    // other branch.
                    String s1 = s.substring(0,1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s1);

                }
                // Returning true marks the submit as handled, so SearchView takes no default
                // action such as starting a search activity.
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String s) {
                if(s.isEmpty()&&s.length()==0){
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity() );

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String s1 = s.substring(0,1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s1);

                }  return true;
            }
        });

        // Closing the search always restores the full list through a new ListingAdapter, stored
        // first so the tap handler recognises it.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity() );

                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                // Returning true tells SearchView that the listener handled the close, so it skips
                // its default of clearing the query and collapsing.
                return true;
            }
        });

    }

    /**
     * Keeps the rows whose title contains charText, ignoring ASCII case, and shows them through a
     * new HardwareAdapter stored in recyclerViewadapter1; no matches show an empty list.
     * Pattern.quote makes characters such as "." or "(" match literally. Titles store % wherever
     * the server sent a comma, so a query containing a comma matches none of those titles.
     */
    public void filter(String charText) {

        //New array list that will hold the filtered data
        ArrayList<String> getfiltereddata = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText),Pattern.CASE_INSENSITIVE))));

        // All fourteen filtered lists are emptied first so nothing from the previous query
        // remains. They must stay equal in length because the tap handler indexes them together.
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

        // Collections2.filter keeps titles in list order, so each match lies after the previous
        // one and the index search can resume where the last one stopped.
        int from = 0;
        for (int i = 0; i < getfiltereddata.size(); i++){
            //Retrieving name by each index of array list and adding it to the array list declared for holding the position
            ImageTitleNameArrayListForClick1.add(getfiltereddata.get(i));
            //Retrieving position of getfiltereddata in imagename array list
            int getdataindex = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(getfiltereddata.get(i)) + from;
            // Resuming after the last match keeps duplicate titles on separate rows. With titles
            // [Tap, Pipe, Tap] and query "Tap", the first match is found at 0 and from becomes 1.
            // The second search runs over [Pipe, Tap], finds 1 and adds from to get 2.
            from = getdataindex + 1;
            //Retrieving the other fields at the same index
            String img_url = ImageUrlNameArrayListForClick.get(getdataindex);
            String area = ImageAreaNameArrayListForClick.get(getdataindex);
            String Contactno = ImageContactnoNameArrayListForClick.get(getdataindex);
            String cat = ImageCategoryNameArrayListForClick.get(getdataindex);
            String upl = ImageUploaderNameArrayListForClick.get(getdataindex);

            ImageUrlNameArrayListForClick1.add(img_url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(Contactno);
            ImageCategoryNameArrayListForClick1.add(cat);
            ImageUploaderNameArrayListForClick1.add(upl);

            String desc = ImageDescriptionNameArrayListForClick.get(getdataindex);
            String timem1 = ImageTimem1NameArrayListForClick.get(getdataindex);
            String timem2 = ImageTimem2NameArrayListForClick.get(getdataindex);
            String address = ImageAddressNameArrayListForClick.get(getdataindex);
            String holidays = ImageHolidaysNameArrayListForClick.get(getdataindex);
            String location = ImageLocationNameArrayListForClick.get(getdataindex);
            String id = ImageIdNameArrayListForClick.get(getdataindex);
            String catid = ImageCatidNameArrayListForClick.get(getdataindex);

            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);

        }
        // The adapter gets only the title, image, area, contact number, category and uploader
        // lists. The remaining filtered lists are kept for the tap handler to pass to the detail
        // fragment.
        recyclerViewadapter1 = new HardwareAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,ImageCategoryNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        // Once this adapter is set, taps read the filtered lists instead of the full ones.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    //Loads the listings from the server into the lists and the adapter
    public void rundairy() {

        //Creating a json array request to get the json from our api

        RequestOfJSonArray = new StringRequest(com.android.volley.Request.Method.POST,ApiEndpoints.getMethod("22", "1"),new Response.Listener<String>() {

            // Runs on the main thread with the raw body of the POST to the endpoint from
            // ApiEndpoints.getMethod, which must be a JSON array of listing objects.
            @Override
            public void onResponse(final String response) {

                Log.d("ContentValues", response);


                try {
                    // The whole body must be a JSON array. Anything else throws, and the outer
                    // catch logs it, hides the floating button and shows the no-data views; no
                    // adapter is set.
                    JSONArray array = new JSONArray(response);

                    // Each object adds exactly one ListingItem and one row to the full lists,
                    // whether or not all its keys are present. Both only ever append, so the
                    // adapter position and the list index stay aligned across repeated loads too.
                    for (int i = 0; i < array.length(); i++) {

                        ListingItem listingItem = new ListingItem();

                        JSONObject jsonObject = null;
                        // The length every full list should have once this object's row is in: one
                        // more than the title list held before it. For example, with 3 rows
                        // already loaded, rowEnd is 4.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            // A missing key throws on the first getString that needs it. The
                            // setters and list adds after that point do not run for this object;
                            // those lists are padded with empty strings, and the partly filled
                            // ListingItem is still added to ListOfdataAdapter below.
                            jsonObject = array.getJSONObject(i);

                            //Adding each field to the item and to its array list
                            listingItem.setImageTitle(jsonObject.getString(Image_Name).replace(",","%"));

                            // Each getString throws JSONException when the key is absent, and
                            // turns a non-string value such as a number into its text. Commas in
                            // the title become % in both the item and the list.
                            ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",","%"));

                            listingItem.setImageUrl(jsonObject.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));

                            listingItem.setCategory(jsonObject.getString(Image_Category));

                            ImageCategoryNameArrayListForClick.add(jsonObject.getString(Image_Category));

                            listingItem.setContactno(jsonObject.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));

                            listingItem.setArea(jsonObject.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));

                            listingItem.setTimem1(jsonObject.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));

                            listingItem.setTimem2(jsonObject.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));

                            listingItem.setHolidays(jsonObject.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(jsonObject.getString(Image_Holidays));

                            listingItem.setAddress(jsonObject.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));

                            listingItem.setId(jsonObject.getString("id"));

                            ImageIdNameArrayListForClick.add(jsonObject.getString("id"));

                            listingItem.setCatid(jsonObject.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(jsonObject.getString("cat_id"));

                            listingItem.setDescription(jsonObject.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));

                            // Commas inside a location become an apostrophe, so "a,b" is stored as
                            // "a'b". This keeps the ", " separators of the joined string built
                            // below the only commas in it.
                            listingItem.setLocation(jsonObject.getString(Image_Location).replace(",", "'"));

                            ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",", "'"));

                            listingItem.setUploader(jsonObject.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));

                            // rate, totalr and like_status go only into the item. A missing one
                            // throws after all fourteen list adds, so padding then has nothing
                            // left to add to any list.
                            listingItem.setAvg(jsonObject.getString("rate"));

                            listingItem.setTotal(jsonObject.getString("totalr"));

                            listingItem.setlike_status(jsonObject.getString("like_status"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Tops up only the lists that did not get this object's value. For
                            // example, a missing "area" after title, image, category and contact
                            // number leaves those four at rowEnd and the other ten one short until
                            // this call.
                            padFullLists(rowEnd);
                        }

                        // Added even after a parse error, holding only the fields set before the
                        // failing key.
                        ListOfdataAdapter.add(listingItem);
                    }


                    // A new ListingAdapter over all items loaded so far. It is assigned to the
                    // field before setAdapter so the tap handler recognises the full list.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity() );

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // ArrayList.toString joins entries as "[x, y]" with ", " between them. For
                    // example, locations ["a'b", "c"] give "[a'b, c]", and titles are joined the
                    // same way on the next line.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    // The button is shown first and hidden again just below when the response held
                    // no rows.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // Checks the title list, which after a load is as long as every other full
                    // list. An empty JSON array [] on the first load ends here.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodata = rootView.findViewById(R.id.nodataa);
                        TextView nodataa = rootView.findViewById(R.id.nodata);
                        nodataa.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                    // The no-data views shown here are the same two that the empty-array path
                    // shows.
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                }

            }
        }, new Response.ErrorListener() {
            // Called for connection failures, HTTP status codes outside 200 to 299, and the
            // 30-second timeout. It shows the slow-network toast and the error views. The catch
            // also covers a fragment that is no longer attached, where getActivity() returns null.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater layout = getLayoutInflater();
                    View customToastroot = layout.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = customToastroot.findViewById(R.id.text);

                    text.setText(R.string.slownet);

                    Toast customtoast = new Toast(getActivity());

                    // show the toast for long period of time
                    customtoast.setDuration(Toast.LENGTH_LONG);

                    customtoast.setView(customToastroot);

                    customtoast.show();
                    // Sets again whatever adapter the field holds. Before any parsed response that
                    // is null, which leaves the list with no adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Uses the nodataerror view instead of the nodataa view that the success path
                    // shows, together with the shared nodata view.
                    TextView nodata = rootView.findViewById(R.id.nodataerror);
                    TextView nodataa = rootView.findViewById(R.id.nodata);
                    nodataa.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                } catch (Exception e) {

                    e.printStackTrace();

                }
            }
        }) {
            // Volley calls this when it writes the POST body, so every value is read at send time,
            // not when the request is built. Hashtable rejects null values, so each getter here
            // must return a non-null string or put throws NullPointerException.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // An empty string when no user is logged in, because Hashtable would reject null.
                String email1="";
                if(SessionManager.isLoggedIn()){
                    // The details map must hold a non-null "email" for a logged-in user, or the
                    // put below throws.
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());

                    email1 = session.getUserDetails().get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email",email1);
                params.put("sha",AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // category and area come from static getters on MainActivity, so the request sends
                // whatever they hold when the body is written.
                params.put("category", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());


                return params;
            }

        };

        //Creating Volley newRequestQueue .
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // On API 19 and below, ProviderInstaller updates the security provider through Google
            // Play services before any connection is made. If Play services needs repair, a
            // notification is shown and no request is sent. If it is unavailable, the method
            // returns silently with no request and no no-data views.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // HurlStack with a null URL rewriter uses the given SSLSocketFactory for HTTPS
                // connections. If TLSSocketFactory cannot be built, a default stack is used
                // instead.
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

            // The first call creates and starts the RequestQueue; calling this method again
            // reuses it until onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        }else {
            // Above API 19, the default Volley stack is used.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Set the retry policy: 30 second timeout, no retries.
        int timeOutInMilliSec = (int) TimeUnit.SECONDS.toMillis(30);
        // 30 seconds gives 30000 ms. With 0 retries, a timeout goes straight to onErrorResponse,
        // and the backoff multiplier, which only acts between retries, has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(timeOutInMilliSec,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding JSON request to the queue
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Loads the listings for the "ad_id" argument from the endpoint given by
     * ApiEndpoints.getMethod, and appends their rows to the full lists and ListOfdataAdapter the
     * same way rundairy does. When rows arrive, it opens the first row's detail after 100 ms. It
     * shares requestQueue and the retry setup with rundairy, but the body carries only ad_id, sha
     * and email.
     */
    public void d_rundairy() {

        //Creating a json array request to get the json from our api

        RequestOfJSonArray = new StringRequest(com.android.volley.Request.Method.POST,ApiEndpoints.getMethod("22", "7"),new Response.Listener<String>() {

            @Override
            public void onResponse(final String response) {

                Log.d("ContentValues", response);


                try {
                    // A body that is not a JSON array goes to the catch at the end, which shows
                    // the no-data views and hides the button without setting an adapter.
                    JSONArray array = new JSONArray(response);

                    for (int i = 0; i < array.length(); i++) {

                        ListingItem listingItem = new ListingItem();

                        JSONObject jsonObject = null;
                        // Same row length target as in rundairy, so padding after a missing key
                        // keeps the fourteen lists aligned here too.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            jsonObject = array.getJSONObject(i);

                            //Adding each field to the item and to its array list
                            listingItem.setImageTitle(jsonObject.getString(Image_Name).replace(",","%"));

                            ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",","%"));

                            listingItem.setImageUrl(jsonObject.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));

                            listingItem.setCategory(jsonObject.getString(Image_Category));

                            ImageCategoryNameArrayListForClick.add(jsonObject.getString(Image_Category));

                            listingItem.setContactno(jsonObject.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));

                            listingItem.setArea(jsonObject.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));

                            listingItem.setTimem1(jsonObject.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));

                            listingItem.setTimem2(jsonObject.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));

                            listingItem.setHolidays(jsonObject.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(jsonObject.getString(Image_Holidays));

                            listingItem.setAddress(jsonObject.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));

                            listingItem.setId(jsonObject.getString("id"));

                            ImageIdNameArrayListForClick.add(jsonObject.getString("id"));

                            listingItem.setCatid(jsonObject.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(jsonObject.getString("cat_id"));

                            listingItem.setDescription(jsonObject.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));

                            listingItem.setLocation(jsonObject.getString(Image_Location).replace(",", "'"));

                            ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",", "'"));

                            listingItem.setUploader(jsonObject.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));

                            listingItem.setAvg(jsonObject.getString("rate"));

                            listingItem.setTotal(jsonObject.getString("totalr"));

                            listingItem.setlike_status(jsonObject.getString("like_status"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }

                        // Appended to the same item list as rundairy, so a single fragment can
                        // hold rows from both loads.
                        ListOfdataAdapter.add(listingItem);
                    }


                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity() );

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodata = rootView.findViewById(R.id.nodataa);
                        TextView nodataa = rootView.findViewById(R.id.nodata);
                        nodataa.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // Dismisses the progress dialog shared through AppData, but only on the
                        // empty path. The null and isShowing checks cover a dialog that was never
                        // shown or is already gone.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }

                        // Cleared so that later checks of the shared field see no dialog.
                        AppData.progressDialog=null;
                    }else {
                        // open the first item's details directly
                        new Handler().postDelayed(new Runnable() {
                            // Index 0 of the full lists is the first row loaded into this
                            // fragment. It is the first object of this response only when no
                            // earlier load has added rows.
                            public void run() {

                                String Titledata = ImageTitleNameArrayListForClick.get(0);
                                String Imagedata = ImageUrlNameArrayListForClick.get(0);
                                String Categorydata = ImageCategoryNameArrayListForClick.get(0);
                                String ContactnoData = ImageContactnoNameArrayListForClick.get(0);
                                String AreaData = ImageAreaNameArrayListForClick.get(0);
                                String CatData = ImageCatidNameArrayListForClick.get(0);
                                String IdData = ImageIdNameArrayListForClick.get(0);
                                String GetTimem1Data = ImageTimem1NameArrayListForClick.get(0);
                                String GetTimem2Data = ImageTimem2NameArrayListForClick.get(0);
                                String GetHolidaysData = ImageHolidaysNameArrayListForClick.get(0);
                                String GetAddressData = ImageAddressNameArrayListForClick.get(0);
                                String GetDescriptionData = ImageDescriptionNameArrayListForClick.get(0);
                                String GetLocationData = ImageLocationNameArrayListForClick.get(0);
                                String GetUploaderData = ImageUploaderNameArrayListForClick.get(0);
                                //Creating the detail fragment
                                Fragment fragment = new AdDetailFragment();
                                FragmentManager fm = getFragmentManager();
                                //Sending the item's details to the detail fragment through bundle
                                Bundle bundle = new Bundle();
                                bundle.putString("title", Titledata);
                                bundle.putString("image", Imagedata);
                                bundle.putString("category", Categorydata);
                                bundle.putString("contactno", ContactnoData);
                                bundle.putString("area", AreaData);
                                bundle.putString("catid", CatData);
                                bundle.putString("id", IdData);
                                bundle.putString("timem1", GetTimem1Data);
                                bundle.putString("timem2", GetTimem2Data);
                                bundle.putString("holidays", GetHolidaysData);
                                bundle.putString("desc", GetDescriptionData);
                                bundle.putString("location", GetLocationData);
                                bundle.putString("uploader", GetUploaderData);
                                bundle.putString("address", GetAddressData);

                                fragment.setArguments(bundle);
                                MainActivity.single=false;
                                // Checked after the bundle is built. When the fragment has
                                // detached within the 100 ms, the manager is null and nothing
                                // opens.
                                if (fm == null) return;
                                // commitAllowingStateLoss lets the transaction go through even
                                // after the activity has saved its state; if the activity is then
                                // recreated, this transaction is lost.
                                fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();

                                MenuItemCompat.collapseActionView(searchItem);

                            }
                        },100);
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                }

            }
        }, new Response.ErrorListener() {
            // Shows only the toast; the no-data views and the floating button stay as they were.
            // Any exception, such as one from a detached fragment, is caught and dropped without
            // logging.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater layout = getLayoutInflater();
                    View customToastroot = layout.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = customToastroot.findViewById(R.id.text);

                    text.setText(R.string.slownet);

                    Toast customtoast = new Toast(getActivity());

                    // show the toast for long period of time
                    customtoast.setDuration(Toast.LENGTH_LONG);

                    customtoast.setView(customToastroot);

                    customtoast.show();

                } catch (Exception e) {

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email1="";
                if(SessionManager.isLoggedIn()){
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());

                    email1 = session.getUserDetails().get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                // The ad id is read from the arguments at send time. onCreateView calls this
                // method only when that string is non-null, which Hashtable requires.
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha",AppData.getsha());
                params.put("email",email1);


                return params;
            }

        };

        //Creating Volley newRequestQueue .
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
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

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        }else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Set the retry policy: 30 second timeout, no retries.
        int timeOutInMilliSec = (int) TimeUnit.SECONDS.toMillis(30);
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(timeOutInMilliSec,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding JSON request to the queue
        requestQueue.add(RequestOfJSonArray);
    }

    // Pads every full list up to size with empty strings.
    private void padFullLists(int size) {
        // Receives all fourteen full lists, in an order that does not matter for padding. If one
        // were left out, its length would fall behind and every later row in it would be shifted
        // against the other lists.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the host is not referenced after detach, and onButtonPressed
        // becomes a no-op.
        mListener = null;
    }


    /**
     * Callback type held in mListener; onButtonPressed passes a Uri to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroyView() {
        // The identity check below clears the static field only when it still points to this
        // fragment's list, so another screen's list set there is left in place.
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        // stop() ends the queue's dispatcher threads, so requests still queued are not processed.
        // Nulling the field means a load started after this builds a new queue instead of adding
        // to a stopped one.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
