/*
 * Fetches ads from a server, shows them in a shimmer RecyclerView, lets the user filter them by
 * title through the menu's SearchView, and opens a ListingDetailFragment for a tapped row. Each
 * server row is stored twice: as a MoneyAd in ListOfdataAdapter for the full-list adapter, and as
 * one entry in each of the parallel ...ForClick string lists, which taps and filtering read by
 * index. filter() copies the matching rows into the ...ForClick1 lists and shows them through
 * recyclerViewadapter1. onCreateView must run first, because it creates every list before
 * runmoney() or d_runmoney() sends the request whose response fills them. d_runmoney() is chosen
 * when the arguments hold an "ad_id", and it then opens the first returned row on its own.
 */
package com.obdetec.terminator.gsmart.details;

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
import java.util.Collection;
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
 * Shares state with MainActivity through static members: it writes recycler and single, and reads
 * like, getspeciality() and getArea(). AppData supplies request parameters and the shared progress
 * dialog.
 */
public class RoomObjectsFragment extends Fragment {
    /**
     * Bundle keys written by newInstance(); onCreate copies their values into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Hold the toString() of the location and title columns after a load, for example "[Cafe,
     * Bar]" for two titles. The FAB passes them to LocationActivity as "locc" and "add". Both stay
     * null until a response has been parsed.
     */
    private String loc,add;
    public String getLoc(){
        return loc;
    }
    public void setLoc(String loc){
        this.loc = loc;
    }
    public String getadd(){
        return add;
    }
    public void setadd(String add){
        this.add = add;
    }

    private String mParam1;
    private String mParam2;

    /**
     * JSON keys read from each element of the response array; "id", "cat_id", "rate", "totalr" and
     * "like_status" are read by literal keys in the parsing code instead.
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
     * Kept in a field so the response callbacks can look up the no-data views after onCreateView
     * has returned.
     */
    private View rootView;

    private OnFragmentInteractionListener mListener;
    public RoomObjectsFragment() {
        // Required empty public constructor
    }

    private Context mContext;
    private Cache cache;
    private Network network;
    /**
     * Backs the MoneyAdapter that shows the full list.
     */
    private List<MoneyAd> ListOfdataAdapter;

    /**
     * The single list view on screen; its adapter is swapped between recyclerViewadapter for the
     * full list and recyclerViewadapter1 for search results.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Parallel columns of the full list. Index i of every ...ForClick list belongs to the same
     * server row, and that index is also the row's position in ListOfdataAdapter and in
     * recyclerViewadapter. Taps and filter() rely on all fourteen lists having the same length.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;

    private ArrayList<String> ImageAvailableNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
            ImageContactnoNameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick;

    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick,ImageCatidNameArrayListForClick,ImageIdNameArrayListForClick;

    /**
     * Adapter over ListOfdataAdapter. The tap handler compares the attached adapter to this field
     * by identity, so any full-list adapter that gets attached must also be stored here, or taps
     * on it are ignored.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * The most recent request built by runmoney() or d_runmoney(); each call replaces it before
     * queuing.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created by the first load and reused by later ones; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Made visible after a successful non-empty load and hidden when there is nothing to show or
     * the request failed.
     */
    private FloatingActionButton button1;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RoomObjectsFragment.
     */
    public static RoomObjectsFragment newInstance(String param1, String param2) {
        RoomObjectsFragment fragment = new RoomObjectsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Set in onPrepareOptionsMenu; both detail-opening paths collapse it after adding the detail
     * fragment.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Parallel columns of the current search result, filled by filter() with the same layout as
     * the ...ForClick lists; index i here is position i in recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;

    private ArrayList<String> ImageAvailableNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageCatidNameArrayListForClick1,
            ImageContactnoNameArrayListForClick1, ImageTimem1NameArrayListForClick1, ImageIdNameArrayListForClick1,
            ImageTimem2NameArrayListForClick1, ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    /**
     * Adapter over the search-result columns; filter() attaches it, and the tap handler recognises
     * it by identity.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the public constructor and no
        // setArguments call was made.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Position of the last tapped row, set inside the delayed tap runnable.
     */
    private int RecyclerViewItemPosition;
    /**
     * Child view under the most recent intercepted touch. It is rewritten on every touch event, so
     * the tap runnable works from its own copy.
     */
    private View touchedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without this, onPrepareOptionsMenu is never called for this fragment, and that is where
        // the search view gets wired.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
         rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location column is empty before any response arrives and after a response
                // with no usable rows; only then does the click show the no-data toast instead of
                // starting LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intenthome = new Intent(getActivity(), LocationActivity.class);
                    Bundle basket = new Bundle();
                    // Both extras are the bracketed toString() forms stored after the last load,
                    // for example "[Cafe, Bar]".
                    basket.putString("locc", getLoc());
                    basket.putString("add", getadd());
                    intenthome.putExtras(basket);

                    startActivity(intenthome);
                } else{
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

        // Every column list is created here, before the request at the end of this method, because
        // the response callbacks append to them. A recreated view therefore starts from new, empty
        // lists.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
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
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick=new ArrayList<>();
        ImageIdNameArrayListForClick=new ArrayList<>();
        ImageUploaderNameArrayListForClick=new ArrayList<>();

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
        ImageCatidNameArrayListForClick1=new ArrayList<>();
        ImageIdNameArrayListForClick1=new ArrayList<>();
        ListOfdataAdapter = new ArrayList<MoneyAd>();

        //This one will improve recyclerView performance if you know that your changes in content
        shimmerRecyclerView.setHasFixedSize(true);

        //Setting LayoutManger
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached, so rows scrolling back into view are not
        // rebound.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Detects single taps by watching touches without consuming them, so the list still
        // scrolls and its rows still receive their own touch events.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                // Returning true here makes gestureDetector.onTouchEvent report true only for the
                // up event that ends a single tap, which is what the intercept check waits for.
                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Looked up for every event, not only taps; the result is null when the touch
                // falls between rows or outside them.
                touchedView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Published to MainActivity.recycler; the delayed runnable reads the tapped
                // position back through this static field.
                MainActivity.recycler=recyclerView;
                // The && short-circuits, so the detector is fed only events that land on a row. A
                // tap fires only when both its down event and its up event are over rows.
                if(touchedView != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Copied into a final local so the runnable still uses this tap's row after
                    // later touch events have rewritten touchedView.
                    final View tappedView = touchedView;

                    // delays before opening the detail fragment
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // MainActivity.like is read when the runnable runs, 250 ms after the
                            // tap, not when the tap happened; while it is false the tap does
                            // nothing.
                            if (MainActivity.like) {
                                try {
                                    String title, image, available, contactno, area, timem1, timem2, catid, holidays, uploader, description, location, address;
                                    String id;

                            /*
                            checks which list is shown: recyclerViewadapter shows the full list,
                            recyclerViewadapter1 shows the search results
                             */

                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        //Getting Item Position On Recycler View
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        //Getting Image Names from arraylist.
                                        title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // getChildAdapterPosition returns RecyclerView.NO_POSITION
                                        // (-1) for a view that no longer has an adapter position.
                                        // get(-1) then throws IndexOutOfBoundsException, which the
                                        // RuntimeException catch below logs, and the tap is
                                        // dropped.
                                        image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        id=ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        //Getting Item Position On Recycler View
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        //Getting Image Names from arraylist.
                                        title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        // The same position indexes the search-result columns,
                                        // because recyclerViewadapter1 was built from exactly
                                        // these lists in filter().
                                        image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        id=ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    } else {
                                        // Reached when the attached adapter is neither stored
                                        // object; the tap is ignored.
                                        return;
                                    }
                                    //let's run the detail fragment and pass data
                                    Fragment newFragment = new ListingDetailFragment();
                                    // This is the manager of the fragment's own host, so the
                                    // detail fragment goes into main_fragment_container alongside
                                    // this one.
                                    FragmentManager fragmentManager = getFragmentManager();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", title);
                                    bundle.putString("image", image);

                                    bundle.putString("available", available);
                                    bundle.putString("contactno", contactno);
                                    bundle.putString("area", area);
                                    bundle.putString("timem1", timem1);
                                    bundle.putString("timem2", timem2);
                                    bundle.putString("catid", catid);
                                    bundle.putString("id", id);
                                    bundle.putString("holidays", holidays);
                                    // The description travels under the key "desc"; every other
                                    // field uses a key equal to its variable name.
                                    bundle.putString("desc", description);
                                    bundle.putString("location", location);
                                    bundle.putString("uploader", uploader);
                                    bundle.putString("address", address);

                                    newFragment.setArguments(bundle);
                                    // MainActivity.single is set to false before each detail
                                    // transaction, both here and in d_runmoney().
                                    MainActivity.single = false;
                                    // add() rather than replace() keeps this fragment in the
                                    // container under the detail view, and addToBackStack(null)
                                    // lets Back pop the detail and show the list again. The four
                                    // fade animators cover enter, exit, pop-enter and pop-exit.
                                    fragmentManager.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                            .add(R.id.main_fragment_container, newFragment)
                                            .addToBackStack(null)
                                            .commit();
                                    // Closes the search view once the detail is opened; searchItem
                                    // is only set after onPrepareOptionsMenu has run.
                                    MenuItemCompat.collapseActionView(searchItem);
                                } catch (RuntimeException e) {
                                    // Catches index errors from a stale position as well as the
                                    // IllegalStateException that commit() throws after the
                                    // activity has saved its state; in both cases the tap is
                                    // logged and dropped.
                                    e.printStackTrace();
                                }
                            }

                        }
                    //will execute the task(The run() method) after the amount of delay in millis ends.
                    }, 250);
                }
                // Returning false never claims the gesture, so this listener's onTouchEvent is
                // never called and the rows keep handling their own touches.
                return false;

            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }

        });


        // runs the code responsible for getting data depending on if is a deep linking or normal
        if(this.getArguments() != null) {
            // Only the "ad_id" key decides which request is sent. newInstance() never sets that
            // key, so fragments created through it always call runmoney().
            if(this.getArguments().getString("ad_id") != null) {
                // it had an argument, use it as ad_id
                d_runmoney();
            } else {
                runmoney();
            }
        } else {
            // With no arguments at all, as after the public constructor, the listing request is
            // sent.
            runmoney();
        }
        return rootView;
    }

    /**
     * Does nothing while mListener is null; onDetach sets it back to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    // wires the search view to filter the list shown by this fragment
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Locate the search MenuItem
        searchItem = menu.findItem(R.id.menu_search);
        // Runs each time the options menu is prepared, and each run replaces the listeners on the
        // SearchView.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String text) {

                // An empty query builds a fresh adapter over ListOfdataAdapter and stores it in
                // recyclerViewadapter before attaching it, so taps read the ...ForClick lists
                // again.
                if (text.isEmpty() && text.length() == 0) {
                    recyclerViewadapter = new MoneyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // This branch expects a load to have already assigned recyclerViewadapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // text is non-empty here, so substring(0,1) cannot throw; "cAFE" becomes
                    // "Cafe". filter() matches case-insensitively, so this recasing changes only
                    // the string passed in, not which titles match.
                    String userInput = text.substring(0,1).toUpperCase() + text.substring(1).toLowerCase();
                    filter(userInput);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String text) {

                // Fires on every keystroke, so the list is refiltered as the user types. After
                // "ca" the query becomes "Ca", and titles such as "Cafe" and "Arcade" both match,
                // because the test is a case-insensitive substring match.
                if (text.isEmpty() && text.length() == 0) {
                    recyclerViewadapter = new MoneyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String userInput = text.substring(0,1).toUpperCase() + text.substring(1).toLowerCase();
                    filter(userInput);
                }
                return true;
            }
        });

        // Closing the search view always returns to the full list by attaching a fresh adapter
        // over ListOfdataAdapter and storing it in recyclerViewadapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new MoneyAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    // Filters the titles by the search text and shows the matching items
    public void filter(String newText) {
        // Keeps every title that contains the query as literal text. Pattern.quote stops
        // characters such as "." or "(" from acting as regex syntax, and Predicates.contains
        // accepts a match anywhere in the title. Collections2.filter keeps the titles in their
        // original order, and the index search below depends on that order.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(newText), Pattern.CASE_INSENSITIVE)));

        // Copied into a list because Collections2.filter returns a live view over the title
        // column.
        List<String> lstNames = Lists.newArrayList(result);

        // Every result column is emptied first, so a narrower query never keeps rows from an
        // earlier one.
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


        // from is the index just after the previous match, and searching only from there maps
        // duplicate titles to their own rows. With titles ["Cafe", "Bar", "Cafe"] and query "Caf",
        // the first "Cafe" gives index 0 and sets from to 1. The second search looks in ["Bar",
        // "Cafe"], finds offset 1, and gives index 2.
        int from = 0;
        for (int i = 0; i < lstNames.size(); i++) {
            ImageTitleNameArrayListForClick1.add(lstNames.get(i));
            // indexOf on the subList returns a position relative to the sublist, so adding from
            // turns it back into an index of the full column.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(lstNames.get(i));
            from = index + 1;
            // Every other column is copied from the same full-list index, which keeps the result
            // columns aligned with the result titles.
            String mDimageurl = ImageUrlNameArrayListForClick.get(index);
            String mDimagearea = ImageAreaNameArrayListForClick.get(index);
            String mDimagecontactno = ImageContactnoNameArrayListForClick.get(index);
            String mDimageavailable = ImageAvailableNameArrayListForClick.get(index);
            String mDimageuploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(mDimageurl);
            ImageAreaNameArrayListForClick1.add(mDimagearea);
            ImageContactnoNameArrayListForClick1.add(mDimagecontactno);
            ImageAvailableNameArrayListForClick1.add(mDimageavailable);
            ImageUploaderNameArrayListForClick1.add(mDimageuploader);
            String mDimagedescription = ImageDescriptionNameArrayListForClick.get(index);
            String mDimagetimem1 = ImageTimem1NameArrayListForClick.get(index);
            String mDimagetimem2 = ImageTimem2NameArrayListForClick.get(index);
            String mDimageaddress = ImageAddressNameArrayListForClick.get(index);
            String mDimageholiday = ImageHolidaysNameArrayListForClick.get(index);
            String mDimagelocation = ImageLocationNameArrayListForClick.get(index);
            String mDimagecatid = ImageCatidNameArrayListForClick.get(index);
            String mDimageid = ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(mDimagedescription);
            ImageTimem1NameArrayListForClick1.add(mDimagetimem1);
            ImageTimem2NameArrayListForClick1.add(mDimagetimem2);
            ImageAddressNameArrayListForClick1.add(mDimageaddress);
            ImageHolidaysNameArrayListForClick1.add(mDimageholiday);
            ImageLocationNameArrayListForClick1.add(mDimagelocation);
            ImageCatidNameArrayListForClick1.add(mDimagecatid);
            ImageIdNameArrayListForClick1.add(mDimageid);

        }

        // This adapter receives six of the result columns; the tap handler reads the remaining
        // columns at the same position.
        recyclerViewadapter1 = new MoneyAdapter(
                ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1,
                getActivity());
        // Attaching it makes the tap handler read the ...ForClick1 lists, because
        // recyclerViewadapter1 now matches the attached adapter by identity.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }



    /**
     * Posts the listing request, then fills the columns and ListOfdataAdapter from the reply. The
     * request body carries the email when the user is logged in, the sha value, AppData's state
     * and city ids, and MainActivity's speciality and area selections.
     */
    public void runmoney() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("56","1"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Logs the whole response body under the tag "ContentValues".
                        Log.d("ContentValues", response);
                        JSONArray array;
                        try {
                            array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                MoneyAd GetdataAdapter = new MoneyAd();
                                JSONObject json = null;
                                // The uploader column is the last of the fourteen columns to be
                                // appended for a row. Its size still equals before exactly when
                                // this element failed before all fourteen columns were filled.
                                int before = ImageUploaderNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas in the title become "%", and commas in the location
                                    // become "'", in both the MoneyAd and the column. As a result,
                                    // the toString() forms passed to LocationActivity contain
                                    // commas only as list separators.
                                    GetdataAdapter.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    GetdataAdapter.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetdataAdapter.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetdataAdapter.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetdataAdapter.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetdataAdapter.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetdataAdapter.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    // id and cat_id are read by literal key. rate, totalr and
                                    // like_status below go only into the MoneyAd and have no
                                    // column.
                                    GetdataAdapter.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetdataAdapter.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetdataAdapter.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetdataAdapter.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetdataAdapter.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetdataAdapter.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    GetdataAdapter.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetdataAdapter.setAvg(json.getString("rate"));
                                    GetdataAdapter.setTotal(json.getString("totalr"));
                                    GetdataAdapter.setlike_status(json.getString("like_status"));


                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageUploaderNameArrayListForClick.size() == before) {
                                        // The uploader column is left out because its size already
                                        // equals before. If the element was not an object, nothing
                                        // was appended and there is nothing to trim. If only rate,
                                        // totalr or like_status failed, the uploader was already
                                        // appended, this branch is skipped, and the row is kept
                                        // without those three values.
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                        continue;
                                    }
                                }

                                // Reached for complete rows and for rows that failed only after
                                // the uploader column, which keeps ListOfdataAdapter the same
                                // length as the columns.
                                ListOfdataAdapter.add(GetdataAdapter);

                            }

                            // MoneyAdapter shows the MoneyAd objects. It is stored in
                            // recyclerViewadapter, so taps on it read the ...ForClick lists, which
                            // hold the same rows in the same order.
                            recyclerViewadapter = new MoneyAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Set after every successful parse, even an empty one, in which case
                            // both values become "[]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The FAB is shown first and hidden again below when the title column
                            // is empty; bringToFront keeps it drawn above the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // The title column decides, not the array length, so an array whose
                            // elements all failed also ends up here.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodata=(TextView) rootView.findViewById(R.id.nodataa);
                                TextView nodataa=(TextView) rootView.findViewById(R.id.nodata);
                                nodataa.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // A body that is not a JSON array is logged. No adapter is set and
                            // the no-data texts are shown.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }


                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // One catch wraps the whole handler because the fragment may be detached
                        // when the error arrives; getActivity() then returns null and
                        // getActivity().findViewById throws.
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
                            // Re-attaches recyclerViewadapter, which is null unless a load or an
                            // empty search has already set it; setAdapter(null) leaves the list
                            // empty.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The error path shows nodataerror together with nodata, while the
                            // empty-result path shows nodataa together with nodata.
                            TextView nodata=(TextView) rootView.findViewById(R.id.nodataerror);
                            TextView nodataa=(TextView) rootView.findViewById(R.id.nodata);
                            nodataa.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                // email stays "" for a guest. Hashtable.put throws NullPointerException on a null
                // value, so user.get("email") and every AppData and MainActivity getter used here
                // must return non-null. Volley calls getParams while it builds the body, so these
                // values are read when the request is sent, not when it is queued.
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");

                }
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };


        // On API level 19 and below, the security provider is updated through Google Play services
        // first. If that throws, the method returns without queuing any request; the repairable
        // case also posts a notification.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException g) {
                return;
            }
            HurlStack stack;
            try {
                // If creating the TLSSocketFactory throws, both catches fall back to a default
                // HurlStack, and the request is still sent.
                stack=  new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException ei) {
                ei.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack =new HurlStack();
            }
            // Only the first call builds the queue with this stack; a later call keeps the
            // existing queue and does not use the stack just built.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }
        else {
            // The first call builds the RequestQueue; later calls reuse it.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }

        // TimeUnit.SECONDS.toMillis(30) is 30000 ms per attempt. With 0 retries, a single timeout
        // or failure goes straight to the error listener, so the backoff multiplier is never
        // applied.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley's default queue delivers responses on the main thread, where the listeners above
        // touch views.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Fetches the listing named by the "ad_id" argument and parses it exactly as runmoney() does.
     * When the reply has usable rows, it opens the detail view for the first row after 100 ms;
     * otherwise it shows the no-data views and dismisses AppData.progressDialog. The request body
     * sends only ad_id, sha and email.
     */
    public void d_runmoney() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("56","7"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        JSONArray array;
                        try {
                            array = new JSONArray(response);
                            // Rows are appended to the same columns and the same ListOfdataAdapter
                            // as in runmoney(), and partial rows are trimmed or kept by the same
                            // rule.
                            for (int i = 0; i < array.length(); i++) {
                                MoneyAd GetdataAdapter = new MoneyAd();
                                JSONObject json = null;
                                int before = ImageUploaderNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    GetdataAdapter.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    GetdataAdapter.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetdataAdapter.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetdataAdapter.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetdataAdapter.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetdataAdapter.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetdataAdapter.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetdataAdapter.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetdataAdapter.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetdataAdapter.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetdataAdapter.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetdataAdapter.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetdataAdapter.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    GetdataAdapter.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetdataAdapter.setAvg(json.getString("rate"));
                                    GetdataAdapter.setTotal(json.getString("totalr"));
                                    GetdataAdapter.setlike_status(json.getString("like_status"));


                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageUploaderNameArrayListForClick.size() == before) {
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                        continue;
                                    }
                                }

                                ListOfdataAdapter.add(GetdataAdapter);

                            }

                            recyclerViewadapter = new MoneyAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // Same empty check as runmoney(), with the shared progress dialog also
                            // handled.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodata=(TextView) rootView.findViewById(R.id.nodataa);
                                TextView nodataa=(TextView) rootView.findViewById(R.id.nodata);
                                nodataa.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                //Close the progress dialog
                                if (AppData.progressDialog != null) {
                                    if (AppData.progressDialog.isShowing()) {
                                        AppData.progressDialog.dismiss();

                                    }
                                }
                                AppData.progressDialog = null;

                            }
                            else {
                                // opens the detail fragment for the first item
                                new Handler().postDelayed(new Runnable() {

                                    // Runs on the main thread 100 ms after the adapter is
                                    // attached, because the Handler was created in onResponse,
                                    // which runs on that thread.
                                    @Override
                                    public void run() {

                                        // Index 0 exists here because this branch runs only when
                                        // the title column is non-empty, and all aligned columns
                                        // have the same length.
                                        String title, image, available, contactno, area, timem1, timem2, catid, holidays, uploader, description, location, address;
                                        String id;

                                        //Getting Image Names from arraylist.
                                        title = ImageTitleNameArrayListForClick.get(0);
                                        image = ImageUrlNameArrayListForClick.get(0);
                                        available = ImageAvailableNameArrayListForClick.get(0);
                                        contactno = ImageContactnoNameArrayListForClick.get(0);
                                        area = ImageAreaNameArrayListForClick.get(0);
                                        timem1 = ImageTimem1NameArrayListForClick.get(0);
                                        timem2 = ImageTimem2NameArrayListForClick.get(0);
                                        catid = ImageCatidNameArrayListForClick.get(0);
                                        id = ImageIdNameArrayListForClick.get(0);
                                        holidays = ImageHolidaysNameArrayListForClick.get(0);
                                        address = ImageAddressNameArrayListForClick.get(0);
                                        description = ImageDescriptionNameArrayListForClick.get(0);
                                        location = ImageLocationNameArrayListForClick.get(0);
                                        uploader = ImageUploaderNameArrayListForClick.get(0);

                                        //let's run the detail fragment and pass data
                                        Fragment newFragment = new ListingDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", image);

                                        bundle.putString("available", available);
                                        bundle.putString("contactno", contactno);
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

                                        newFragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        // getFragmentManager() returns null once the fragment is
                                        // detached, which can happen during the 100 ms delay; the
                                        // runnable then stops before committing.
                                        if (fragmentManager == null) return;
                                        // commitAllowingStateLoss lets the transaction go through
                                        // even after the activity has saved its state, where
                                        // commit() would throw. The cost is that the added detail
                                        // may be missing if the activity is later restored.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, newFragment)
                                                .addToBackStack(null)
                                                .commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }

                                    //will execute the task(The run() method) after the amount of delay in millis ends.
                                }, 100);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }


                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // Unlike the error path in runmoney(), this one only shows the toast
                            // and changes no views, and any exception it hits is dropped without
                            // logging.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception e){
                        }

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");

                }
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };


        // Same provider update and queue setup as runmoney(), and both methods share the one
        // requestQueue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException g) {
                return;
            }
            HurlStack stack;
            try {
                stack=  new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException ei) {
                ei.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack =new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }
        else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }

        // Same policy as runmoney(): one attempt of 30000 ms with no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);

    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onButtonPressed no longer forwards anything after the fragment leaves its
        // activity.
        mListener = null;
    }

    /**
     * Callback for interactions that happen in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            // Cleared only when the field still points at this fragment's list, so a list stored
            // there by another screen is left in place.
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the queue's dispatcher threads. This call does not cancel queued requests, and
            // it runs only if a load created the queue.
            requestQueue.stop();
        }
    }
}
