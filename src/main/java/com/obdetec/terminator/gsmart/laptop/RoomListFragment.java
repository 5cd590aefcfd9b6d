/*
 * Shows a searchable list of records fetched from a server as a JSON array, and opens a detail
 * fragment for the record the user taps. onCreateView builds the list, then calls either
 * runlaptop, which posts the current filter values, or d_runlaptop, which posts one ad_id and then
 * opens the first result by itself. Each reply fills ListOfdataAdapter with AdItem objects and, in
 * the same order, sixteen parallel string lists with one list per field, so index i in every list
 * describes the same record. Search text runs filter, which copies the matching rows into the
 * second set of lists (the names ending in 1) and shows them through recyclerViewadapter1. A tap
 * reads its fields from whichever set of lists belongs to the adapter currently on the view.
 */
package com.obdetec.terminator.gsmart.laptop;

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
 * All loaded data lives in fields, so the request callbacks, the touch listener, the search
 * listeners and filter all read and write the same lists, and all of them run on the main thread.
 */
public class RoomListFragment extends Fragment {

    /**
     * Created by the first runlaptop or d_runlaptop call and reused by later calls; onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Adapter over ListOfdataAdapter, the full list. The tap handler compares the view's current
     * adapter with this field to decide which set of lists to read, so every adapter set for the
     * full list must also be stored here.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists; each filter call replaces it.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private SearchView searchView;
    /**
     * Set in onPrepareOptionsMenu; its action view is collapsed after a detail fragment opens.
     */
    private MenuItem searchItem;
    private View rootView;
    private ShimmerRecyclerView shimmerRecyclerView;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * One AdItem per element of the reply array, in server order. Elements whose parsing failed
     * part way are included, and these objects also carry rate, totalr and like_status.
     */
    private List<AdItem> ListOfdataAdapter;
    /**
     * Holds the last request built; each runlaptop or d_runlaptop call replaces it.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * JSON keys read from each record of the reply; id, cat_id, rate, totalr and like_status are
     * read by literal key instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Products= "products";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Brands = "brands";
    private String Image_Holidays = "holidays";
    private String Image_Type = "type";
    private String Image_Address= "address";
    private String Image_Description= "description";
    private String Image_Location= "location";
    private String Image_Uploader = "uploader";
    /**
     * Full parallel lists. Each reply appends one value per record to every list, and filter, the
     * tap handler and d_runlaptop all index them by the same row number, so all of them must keep
     * the same length.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageProductsNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageBrandsNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageTypeNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * Filtered parallel lists filled by filter in the order of the matching titles; index i here
     * is row i of recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageProductsNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageBrandsNameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageTypeNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    /**
     * Opens LocationActivity. It is made visible after a reply with records is handled, and hidden
     * after an empty reply, an unparsable reply or a failed runlaptop request.
     */
    private FloatingActionButton button1;
    private Context mContext;
    private Cache cache;
    private Network network;
    /**
     * Strings joined from the full location and title lists after each parsed reply; the button
     * passes them to LocationActivity as the extras locc and add.
     */
    private String loc,add;
    /**
     * Returns null until a reply has been handled.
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
     * Adapter position of the last tapped row; only the delayed runnable writes it.
     */
    private int RecyclerViewItemPosition;
    /**
     * Row view found under the most recent intercepted touch, or null when the touch fell between
     * rows.
     */
    private View view;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Target of onButtonPressed; onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    public RoomListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RoomListFragment.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle, so they are restored with the fragment and read
        // back in onCreate.
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made with new or recreated by the framework can have no arguments, hence the
        // null check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu is not called, and the search box would never get
        // its listeners.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        // ShimmerRecyclerView is a RecyclerView subclass, so the touch listener below receives
        // this same view as its RecyclerView argument.
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Adding click listener to fab.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list is empty until a reply with at least one record arrives, so
                // before that a press only shows the no-data toast.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    i.putExtras(extras);
                    startActivity(i);
                }else{
                    LayoutInflater inflater=getLayoutInflater();
                    // Inflated with the activity's custom_toast_layout_id view as parent, so
                    // getActivity() must be non-null when the button is pressed.
                    View layout=inflater.inflate(R.layout.custom_toast2,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text=(TextView)layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast=new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // The array which is used in JSON parsing.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        // Every call of onCreateView replaces all lists with new empty ones, so data shown in an
        // earlier view is dropped before runlaptop or d_runlaptop refill them.
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageProductsNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageBrandsNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageTypeNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageProductsNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageBrandsNameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageTypeNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        shimmerRecyclerView.setHasFixedSize(true);
        // Creating layout manager for RecyclerView.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        // Setting layout on RecyclerView.
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views bound instead of recycling them.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Setting OnTouchItemListener on RecyclerView.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector answers true only for the up event of a completed single tap, so
            // scrolls and long presses open nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                // Called for every touch on the list before its children see it; it records the
                // row under the finger, and the list itself in MainActivity.recycler, which the
                // delayed runnable reads.
                view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                MainActivity.recycler = recyclerView;
                // The detector sees every event; only the up event of a single tap makes
                // onTouchEvent return true, and only when that touch lands on a row.
                if(view != null && gestureDetector.onTouchEvent(e))
                {
                    final View tappedView = view;
                    // The detail fragment opens 250 ms after the tap, and only if
                    // MainActivity.like is true when the delay ends, not when the tap happened.
                    // The tapped row is kept in tappedView, so a second tap within those 250 ms
                    // does not change which row opens.
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if(MainActivity.like){
                                        try{
                                        // The adapter shown when the delay ends decides which
                                        // lists the position refers to: the full lists for
                                        // recyclerViewadapter, the filtered lists for
                                        // recyclerViewadapter1. If neither matches, nothing opens.
                                        if(shimmerRecyclerView.getAdapter() == recyclerViewadapter){
                                            // If the row has left the adapter, this returns
                                            // RecyclerView.NO_POSITION (-1); the get calls below
                                            // then throw IndexOutOfBoundsException and the catch
                                            // logs it, so nothing opens.
                                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                            String gettitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String geturl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getproducts = ImageProductsNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getcontactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getarea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String gettimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                            String gettimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getcatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getbrands = ImageBrandsNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String gettype = ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                            String getlocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                                            String getuploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                            // These bundle keys are the ones LaptopDetailFragment
                                            // receives; the description goes under desc, not
                                            // description.
                                            Fragment fragment = new LaptopDetailFragment();
                                            // Read when the runnable runs, 250 ms after the tap,
                                            // not at the time of the tap.
                                            FragmentManager fragmentManager = getFragmentManager();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", gettitle);
                                            bundle.putString("image", geturl);
                                            bundle.putString("products", getproducts);
                                            bundle.putString("contactno", getcontactno);
                                            bundle.putString("area", getarea);
                                            bundle.putString("timem1", gettimem1);
                                            bundle.putString("timem2", gettimem2);
                                            bundle.putString("brands", getbrands);
                                            bundle.putString("holidays", getholidays);
                                            bundle.putString("catid", getcatid);
                                            bundle.putString("id", getid);
                                            bundle.putString("type", gettype);
                                            bundle.putString("desc", getdescription);
                                            bundle.putString("location", getlocation);
                                            bundle.putString("uploader", getuploader);
                                            bundle.putString("address", getaddress);
                                            fragment.setArguments(bundle);
                                            // Cleared before the detail fragment is added; the
                                            // flag itself lives in MainActivity.
                                            MainActivity.single = false;
                                            // add keeps this list underneath the detail view, and
                                            // addToBackStack lets Back remove the detail and show
                                            // the list again with its scroll position and filter.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                    android.R.animator.fade_out,
                                                    android.R.animator.fade_in,
                                                    android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                            // Closes the search field so the detail view does not
                                            // open with a query still in the action bar.
                                            MenuItemCompat.collapseActionView(searchItem);
                                        }else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                                            // Same steps as in the branch above, but the position
                                            // indexes the filtered lists, because the view is
                                            // showing recyclerViewadapter1.
                                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                            String gettitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String geturl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getproducts = ImageProductsNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getcontactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getarea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String gettimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String gettimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getbrands = ImageBrandsNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getcatid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String gettype = ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getdescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getlocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String getuploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            Fragment fragment = new LaptopDetailFragment();
                                            FragmentManager fragmentManager = getFragmentManager();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", gettitle);
                                            bundle.putString("image", geturl);
                                            bundle.putString("products", getproducts);
                                            bundle.putString("contactno", getcontactno);
                                            bundle.putString("catid", getcatid);
                                            bundle.putString("id", getid);
                                            bundle.putString("area", getarea);
                                            bundle.putString("timem1", gettimem1);
                                            bundle.putString("timem2", gettimem2);
                                            bundle.putString("brands", getbrands);
                                            bundle.putString("holidays", getholidays);
                                            bundle.putString("type", gettype);
                                            bundle.putString("desc", getdescription);
                                            bundle.putString("location", getlocation);
                                            bundle.putString("uploader", getuploader);
                                            bundle.putString("address", getaddress);
                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                    android.R.animator.fade_out,
                                                    android.R.animator.fade_in,
                                                    android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        }
                                    }catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }
                                    }
                        }}, 250);



                }
                // Returning false never claims the gesture, so row children and scrolling still
                // get every event.
                return false;
            }

            // Empty because RecyclerView calls this only after the intercept method returns true,
            // which it does not.
            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // A non-null ad_id argument selects the single-record request; every other case, including
        // no arguments at all, loads the filtered list.
        if (getArguments() != null){
            if (getArguments().getString("ad_id") != null) {
                d_runlaptop();
            } else {
                runlaptop();

            }
        } else{
            runlaptop();
        }
        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only while a listener is set.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the listeners below are set again on the search
        // view of the current menu.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Here u can get the value "query" which is entered in the search box.
                if(query.isEmpty() && query.length() == 0){

                    // An empty query puts back the full list through a LaptopAdapter over
                    // ListOfdataAdapter.
                    recyclerViewadapter = new LaptopAdapter(ListOfdataAdapter, getActivity());
                    // Setting RecyclerView adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    // A non-empty query refreshes the full adapter, then filter replaces it on the
                    // view with a new recyclerViewadapter1 built from the matches.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Capitalizes the first letter and lowercases the rest, e.g. dELL becomes
                    // Dell. The pattern in filter ignores case, so this does not change which
                    // titles match. For a one-letter query, substring(1) is just empty.
                    String userInput =  query.substring(0,1).toUpperCase() + query.substring( 1 ).toLowerCase();
                    filter(userInput);

                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Called on every keystroke, so clearing the box restores the full list at once
                // and each typed letter filters again.
                if(query.isEmpty() && query.length() == 0){
                    recyclerViewadapter = new LaptopAdapter(ListOfdataAdapter, getActivity());
                    // Setting RecyclerView adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Same normalisation as on submit before filtering.
                    String userInput =  query.substring(0,1).toUpperCase() + query.substring( 1 ).toLowerCase();
                    filter(userInput);
                }

                return true;
            }
        });

        // listen to close of the search
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search always returns to the full list through a new adapter over
                // ListOfdataAdapter, which is also stored in recyclerViewadapter so taps read the
                // full lists.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new LaptopAdapter(ListOfdataAdapter, getActivity());
                // Setting RecyclerView adapter.
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });


    }

    /**
     * Builds the filtered lists from every full-list title that contains str anywhere, ignoring
     * case, and shows them through a new recyclerViewadapter1. Pattern.quote makes characters such
     * as . or ( in the query match literally. For titles [Dell, HP, Dell X] and str Dell, the
     * filtered rows are Dell and Dell X.
     */
    public void filter(String str){
        //new array list that will hold the filtered data
        ArrayList<String> myfilteredList= Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(str), Pattern.CASE_INSENSITIVE))));
        //clearing the previous data
        ImageTitleNameArrayListForClick1.clear();
        // All sixteen filtered lists are cleared together, so after the loop they have the same
        // length as the match list.
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageProductsNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageBrandsNameArrayListForClick1.clear();
        ImageTypeNameArrayListForClick1.clear();

        // w holds the full-list row of the previous match; starting at -1 makes the first search
        // begin at row 0.
        int w = -1;
        for (int i = 0; i <myfilteredList.size() ; i++) {
            ImageTitleNameArrayListForClick1.add(myfilteredList.get(i));
            // indexOf, searching after the previous match, finds this record's row, so two
            // records with the same title each copy their own fields. A match always exists,
            // because myfilteredList is taken from this same list in the same order.
            w = ImageTitleNameArrayListForClick.subList(w + 1, ImageTitleNameArrayListForClick.size()).indexOf(myfilteredList.get(i)) + w + 1;
            // Only title, url, area, contactno, products and uploader reach the adapter below; the
            // other fields are copied so a tap on a filtered row can still pass every field on.
            String url = ImageUrlNameArrayListForClick.get(w);
            String area = ImageAreaNameArrayListForClick.get(w);
            String contactno = ImageContactnoNameArrayListForClick.get(w);
            String products = ImageProductsNameArrayListForClick.get(w);
            String uploader = ImageUploaderNameArrayListForClick.get(w);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageProductsNameArrayListForClick1.add(products);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description = ImageDescriptionNameArrayListForClick.get(w);
            String timem1 = ImageTimem1NameArrayListForClick.get(w);
            String timem2 = ImageTimem2NameArrayListForClick.get(w);
            String address = ImageAddressNameArrayListForClick.get(w);
            String holidays = ImageHolidaysNameArrayListForClick.get(w);
            String location = ImageLocationNameArrayListForClick.get(w);
            String brands = ImageBrandsNameArrayListForClick.get(w);
            String type = ImageTypeNameArrayListForClick.get(w);
            String id = ImageIdNameArrayListForClick.get(w);
            String catid = ImageCatidNameArrayListForClick.get(w);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageBrandsNameArrayListForClick1.add(brands);
            ImageTypeNameArrayListForClick1.add(type);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);





        }
        // Stored in recyclerViewadapter1, so the tap handler reads the filtered lists while this
        // adapter is shown. With no matches the view shows an empty list.
        recyclerViewadapter1 = new LaptopAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,ImageProductsNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    public void runlaptop() {
        // Posts the user's email and the current state, city, facilities, area and type choices to
        // the URL that ApiEndpoints.getMethod builds from 28 and 1, then fills the list from the
        // JSON array in the reply.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("28", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {

                    // Volley delivers this on the main thread; a body that is not a JSON array
                    // goes straight to the outer catch.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        AdItem GetDataAdapter2 = new AdItem();
                        JSONObject json = null;
                        // The title list's length before this record, which is the row this record
                        // takes in every parallel list.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            // Each field is read twice, once for the AdItem and once for its
                            // parallel list. A missing key throws JSONException part way through,
                            // after some lists already got this record's value.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            // Commas in titles become %, so in the joined string passed to setadd
                            // the only commas are the list separators; titles Shop, One and Two
                            // give [Shop% One, Two].
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter2.setProducts(json.getString(Image_Products));
                            ImageProductsNameArrayListForClick.add(json.getString(Image_Products));
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            GetDataAdapter2.setBrands(json.getString(Image_Brands));
                            ImageBrandsNameArrayListForClick.add(json.getString(Image_Brands));
                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            GetDataAdapter2.setType(json.getString(Image_Type));
                            ImageTypeNameArrayListForClick.add(json.getString(Image_Type));
                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                            // Location commas become apostrophes for the same reason, in the
                            // string passed to setLoc.
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // rate, totalr and like_status are read last, so when one of them is
                            // missing every parallel list already has this record's value.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();

                            // Hands RowLists.padTo the value row + 1, the length each full list
                            // has once this record's row is complete, together with all sixteen
                            // full lists.
                            padRowLists(row + 1);
                        }

                        // Added even when parsing failed, so ListOfdataAdapter keeps one entry per
                        // element of the array.
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }
                    // rate, totalr and like_status are kept only on the AdItem objects in
                    // ListOfdataAdapter, not in the parallel lists. So only adapters over
                    // ListOfdataAdapter have them.
                    recyclerViewadapter = new LaptopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // The lists are only ever appended to, so a second call of this method adds to
                    // what was loaded before, and these strings cover every row loaded so far.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront keeps the button drawn above the list that was just filled.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array shows both no-data views and hides the button again, so
                    // LocationActivity cannot be opened.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView cart = rootView.findViewById(R.id.nodataa);
                        ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                        cart.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {

                    // No AdItem was added for this reply; the views show the same state as an
                    // empty answer.
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView cart = rootView.findViewById(R.id.nodataa);
                    ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                    cart.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every failure, the 30-second timeout included, shows the slow-network toast and
                // the error views. The try stops a detached fragment, where getActivity() returns
                // null, from crashing the callback.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                    // recyclerViewadapter is null unless an earlier reply set it; in that case the
                    // view shows that list again under the error views.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView cart = rootView.findViewById(R.id.nodataerror);
                    ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                    cart.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Stays empty when no session is logged in, so the request still goes out, with an
                // empty email.
                String userEmail="";
                if (SessionManager.isLoggedIn()) {
                    SessionManager loginob = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = loginob.getUserDetails();
                    userEmail = user.get("email");
                }
                // Hashtable refuses null values, so every value put here must be non-null; a null
                // from any getter throws NullPointerException while Volley builds the body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email",userEmail);
                // These values come from static state in AppData and MainActivity and are read
                // when Volley builds the request body, not when runlaptop is called.
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("facilities", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                params.put("type", MainActivity.getgender());
                return params;
            }
        };
        // On API 19 and below, the security provider is updated through Google Play services
        // before any queue is made.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Either Play services failure returns before the request is queued; the
                // repairable case first posts Play services' error notification. No listener then
                // runs and the list stays as it was.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // A HurlStack over TLSSocketFactory; if that factory cannot be built, the default
                // HurlStack is used instead.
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
            // The queue is built only once; later calls reuse it with the stack chosen the first
            // time.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        }else {

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        }
        // 30-second timeout, 0 retries and backoff multiplier 1: the request is sent once and
        // fails 30 s after it gets no reply.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);


    }

    public void d_runlaptop() {
        // Loads the record for the ad_id argument, using the same URL helper with 28 and 7, and
        // parses it exactly as runlaptop does. When the reply has at least one record, it opens
        // the first one in the detail fragment by itself.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("28", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {

                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        AdItem GetDataAdapter2 = new AdItem();
                        JSONObject json = null;
                        // Same row bookkeeping as in runlaptop.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter2.setProducts(json.getString(Image_Products));
                            ImageProductsNameArrayListForClick.add(json.getString(Image_Products));
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            GetDataAdapter2.setBrands(json.getString(Image_Brands));
                            ImageBrandsNameArrayListForClick.add(json.getString(Image_Brands));
                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            GetDataAdapter2.setType(json.getString(Image_Type));
                            ImageTypeNameArrayListForClick.add(json.getString(Image_Type));
                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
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

                            // Same padding as in runlaptop; the row-0 reads below rely on the full
                            // lists holding a value for each field.
                            padRowLists(row + 1);
                        }

                        ListOfdataAdapter.add(GetDataAdapter2);

                    }
                    // Stored in recyclerViewadapter, so a tap on this list after returning from
                    // the detail reads the full lists.
                    recyclerViewadapter = new LaptopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView cart = rootView.findViewById(R.id.nodataa);
                        ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                        cart.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // The empty result (or a body that is not an array) dismisses
                        // AppData.progressDialog. The field is set to null after dismiss, so later
                        // checks see no dialog.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                    }else{
                        // Open the first result in the detail view.
                        Handler handler = new Handler();
                        // After 100 ms, opens row 0 with every field read from the full lists,
                        // which hold at least one row because the title list is not empty.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String gettitle = ImageTitleNameArrayListForClick.get(0);
                                String geturl = ImageUrlNameArrayListForClick.get(0);
                                String getproducts = ImageProductsNameArrayListForClick.get(0);
                                String getcontactno = ImageContactnoNameArrayListForClick.get(0);
                                String getarea = ImageAreaNameArrayListForClick.get(0);
                                String gettimem1 = ImageTimem1NameArrayListForClick.get(0);
                                String gettimem2 = ImageTimem2NameArrayListForClick.get(0);
                                String getcatid = ImageCatidNameArrayListForClick.get(0);
                                String getid = ImageIdNameArrayListForClick.get(0);
                                String getbrands = ImageBrandsNameArrayListForClick.get(0);
                                String getholidays = ImageHolidaysNameArrayListForClick.get(0);
                                String gettype = ImageTypeNameArrayListForClick.get(0);
                                String getaddress = ImageAddressNameArrayListForClick.get(0);
                                String getdescription = ImageDescriptionNameArrayListForClick.get(0);
                                String getlocation = ImageLocationNameArrayListForClick.get(0);

                                String getuploader = ImageUploaderNameArrayListForClick.get(0);
                                Fragment fragment = new LaptopDetailFragment();
                                // getFragmentManager() returns null once the fragment is detached,
                                // so leaving the screen within the 100 ms skips the transaction
                                // below.
                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", gettitle);
                                bundle.putString("image", geturl);
                                bundle.putString("products", getproducts);
                                bundle.putString("contactno", getcontactno);
                                bundle.putString("area", getarea);
                                bundle.putString("timem1", gettimem1);
                                bundle.putString("timem2", gettimem2);
                                bundle.putString("brands", getbrands);
                                bundle.putString("holidays", getholidays);
                                bundle.putString("catid", getcatid);
                                bundle.putString("id", getid);
                                bundle.putString("type", gettype);
                                bundle.putString("desc", getdescription);
                                bundle.putString("location", getlocation);
                                bundle.putString("uploader", getuploader);
                                bundle.putString("address", getaddress);
                                fragment.setArguments(bundle);
                                MainActivity.single = false;
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss still commits after the activity has
                                // saved its state, where commit would throw IllegalStateException;
                                // the added fragment can then be missing after a restore.
                                fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                        android.R.animator.fade_out,
                                        android.R.animator.fade_in,
                                        android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                                // Collapses the search field, as the tap handler does after
                                // opening a detail.
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);



                    }
                } catch (JSONException e) {

                    // The outer catch shows the same views as an empty reply and closes the
                    // progress dialog as well.
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView cart = rootView.findViewById(R.id.nodataa);
                    ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                    cart.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                    if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                        AppData.progressDialog.dismiss();
                    }
                    AppData.progressDialog = null;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the slow-network toast is shown here; the list, the no-data views and the
                // button are left as they were, and any exception, such as one from a detached
                // fragment, is ignored.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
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
                String userEmail="";
                if (SessionManager.isLoggedIn()) {
                    SessionManager loginob = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = loginob.getUserDetails();
                    userEmail = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                // The arguments hold ad_id here, because onCreateView calls this method only when
                // that argument is present.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                // Unlike runlaptop, only ad_id, sha and email are sent; the Hashtable rule still
                // holds, so each of these three must be non-null.
                params.put("email",userEmail);
                return params;
            }
        };
        // Same provider update and stack choice as in runlaptop; because both methods share the
        // requestQueue field, whichever runs first picks the stack.
        if (Build.VERSION.SDK_INT <= 19) {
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
        // Same single 30-second attempt as in runlaptop.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Called from both reply parsers when a record fails part way. It passes size and the sixteen
     * full lists to RowLists.padTo; the filtered lists are not passed.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageProductsNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageBrandsNameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageTypeNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still waiting in it are not sent
        // after the fragment is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener means onButtonPressed does nothing once the fragment has left its
        // host.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri given to onButtonPressed.
         */
        public void onFragmentInteraction(Uri uri);
    }

}
