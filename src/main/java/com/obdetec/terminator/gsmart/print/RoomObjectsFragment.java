/*
 * Loads a list of ad records from the server with a Volley POST, shows them in a recycler list and
 * opens a detail fragment for the row the user taps. Each response element becomes one AdData for
 * PrintAdAdapter and one entry in each of fourteen parallel string lists, and the same index must
 * name the same row in all of them. A search query copies the matching rows into a second set of
 * fourteen parallel lists and shows them through PrintListAdapter. A delayed tap handler reads
 * from whichever list set belongs to the adapter currently on screen. When the arguments carry
 * "ad_id", d_runprint fetches that one ad instead of runprint and opens its first row on its own.
 */
package com.obdetec.terminator.gsmart.print;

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
 * Fragment whose onCreateView allocates every list, wires the touch, fab and data load, and then
 * starts one of the two requests. The response callbacks, the search listeners and the tap
 * Runnable all work on these shared fields from the main thread. No list is ever cleared between
 * loads, so each parsed element is appended after what is already held.
 */
public class RoomObjectsFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back into mParam1 and mParam2 by onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter holds the full-list PrintAdAdapter and recyclerViewadapter1 holds the
     * filtered PrintListAdapter. The tap handler compares the list's current adapter with these
     * two by identity to choose which set of lists to index.
     */
    private RecyclerView.Adapter recyclerViewadapter1, recyclerViewadapter;
    /**
     * Full-set parallel lists, one entry per response element in arrival order. Index i of every
     * list belongs to the same row, and the tap handler, filter and the fab all depend on that.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;


    /**
     * One AdData per JSON element, added even when parsing stopped part way, so it keeps the same
     * count and order as the full-set lists.
     */
    private List<AdData> ListOfdataAdapter;
    /**
     * The most recently built request, kept so the retry policy can be set on it before it is
     * queued.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created on the first load and reused by later loads. onDestroy stops it and sets it back to
     * null.
     */
    private RequestQueue requestQueue;
    private Cache cache;
    private Network network;
    private Context mContext;
    /**
     * The one list view on screen; its adapter is swapped between the full and filtered adapters.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    private View rootView;
    private FloatingActionButton button1;
    /**
     * Found in onPrepareOptionsMenu. Both tap paths collapse it after they open a detail fragment.
     */
    private MenuItem searchItem;
    /**
     * Filtered parallel lists, rebuilt from scratch by filter on every non-empty query, with index
     * i naming the i-th matching row.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1,ImageTimem1NameArrayListForClick1,ImageTimem2NameArrayListForClick1,ImageHolidaysNameArrayListForClick1,ImageDescriptionNameArrayListForClick1,ImageAddressNameArrayListForClick1,ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,ImageCatidNameArrayListForClick1,ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1;
    private SearchView searchView;
    /**
     * JSON keys for the response fields. "id", "cat_id", "rate", "totalr" and "like_status" are
     * read by literal instead.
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
     * Text of the full location list, set after each successful parse and sent to LocationActivity
     * as "locc".
     */
    private String locations;
    /**
     * Text of the full title list, set together with locations and sent to LocationActivity as
     * "add".
     */
    private String add;
    /**
     * Adapter position of the last tapped row, written only inside the delayed tap Runnable.
     */
    private int RecyclerViewItemPosition;
    /**
     * Child view under the latest intercepted touch; every touch event overwrites it.
     */
    private View view;


    public String getLoc() {
        return locations;
    }

    public void setLoc(String locationsss) {
        locations = locationsss;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String p) {
        add = p;
    }

    private String mParam1;
    private String mParam2;

    /**
     * onButtonPressed forwards to this listener only when it is non-null, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    public RoomObjectsFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the argument Bundle under ARG_PARAM1 and ARG_PARAM2, which onCreate
     * reads back.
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
     * Copies the two optional arguments when a Bundle was supplied. A Bundle with neither key
     * leaves both fields null.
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
     * Builds the view and all shared state, then starts exactly one load. Every list is allocated
     * here before runprint or d_runprint runs, because the response callbacks, the fab click and
     * the search listeners all read them. The load is chosen by the arguments: a non-null "ad_id"
     * runs d_runprint, and any other case, including no arguments at all, runs runprint.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onPrepareOptionsMenu to be called, which is where the search listeners get
        // attached.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        // The lists this click reads are allocated further down in this same method, so they exist
        // before any click can be delivered.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A non-empty location list means at least one row was parsed. The activity then
                // gets the stored toString text of the location and title lists rather than the
                // lists themselves.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle args = new Bundle();
                    args.putString("locc", getLoc());
                    args.putString("add", getadd());
                    intent.putExtras(args);
                    startActivity(intent);
                } else {

                    LayoutInflater inflater = getLayoutInflater();
                    // Inflates the custom toast layout with the activity's custom_toast_layout_id
                    // view as parent, and the layout is then shown through Toast.setView.
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });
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

        ListOfdataAdapter = new ArrayList<>();


        // The list's size does not depend on adapter contents, so swapping between the full and
        // filtered adapters does not change it.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Watches every touch on the list without consuming it: onInterceptTouchEvent always
        // returns false, so rows and their buttons still get the events. A confirmed single tap
        // schedules the detail opening 250 ms later.
        shimmerRecyclerView.addOnItemTouchListener(
                new RecyclerView.OnItemTouchListener() {
                    // onSingleTapUp returns true and every other callback keeps its default false,
                    // so gestureDetector.onTouchEvent is true only for the up event that ends a
                    // single tap. Down and move events therefore never schedule anything.
                    GestureDetector gestureDetector =
                            new GestureDetector(getActivity(),
                                    new GestureDetector.SimpleOnGestureListener() {

                                        @Override
                                        public boolean onSingleTapUp(MotionEvent e) {
                                            return true;
                                        }
                                    });

                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView Recyclerview,
                                                         MotionEvent motionEvent) {

                        // view is a field that a newer touch replaces, so the delayed Runnable
                        // keeps its own copy of the child found at the tap.
                        view = Recyclerview.findChildViewUnder(motionEvent.getX(),
                                motionEvent.getY());

                        // Static reference through which the delayed Runnable gets the adapter
                        // position. onDestroyView clears it when it still points at this list.
                        MainActivity.recycler = Recyclerview;

                        if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                            final View tappedView = view;

                            // The Handler is made on the main thread where touch events arrive, so
                            // the Runnable also runs there, 250 ms after the tap.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    // The static flag is read when the Runnable runs, not when the
                                    // tap happened, so a change made during the 250 ms delay
                                    // decides whether anything opens.
                                    if (MainActivity.like) {
                                        try {

                                            // Identity comparison against the two stored adapters.
                                            // If the list shows some other adapter, for example
                                            // after an error set it to null, neither branch runs
                                            // and the tap does nothing.
                                            if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                                // The position indexes the full-set lists, so
                                                // tapping the third row reads index 2 of all
                                                // fourteen. If the view is no longer bound,
                                                // getChildAdapterPosition returns -1 and get(-1)
                                                // throws IndexOutOfBoundsException, which the outer
                                                // catch logs, and nothing opens.
                                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                                String GetName = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                                String GetImageUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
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
                                                // The detail fragment gets every field of the row as
                                                // a String argument under the keys below. "desc"
                                                // carries the description and "title" carries the
                                                // name.
                                                Fragment fragmentObj = new SinglePrintFragment();
                                                final FragmentManager fragmentManager = getFragmentManager();
                                                try {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("title", GetName);
                                                    bundle.putString("image", GetImageUrl);
                                                    bundle.putString("available", GetAvailable);
                                                    bundle.putString("contactno", GetContactno);
                                                    bundle.putString("area", GetArea);
                                                    bundle.putString("timem1", GetTimem1);
                                                    bundle.putString("timem2", GetTimem2);
                                                    bundle.putString("catid", GetCatid);
                                                    bundle.putString("id", GetId);
                                                    bundle.putString("holidays", GetHolidays);
                                                    bundle.putString("desc", GetDescription);
                                                    bundle.putString("location", GetLocation);
                                                    bundle.putString("uploader", GetUploader);
                                                    bundle.putString("address", GetAddress);
                                                    fragmentObj.setArguments(bundle);
                                                    MainActivity.single = false;
                                                    // add rather than replace keeps this list fragment
                                                    // and its state under the detail.
                                                    // addToBackStack(null) lets back pop the detail, and
                                                    // the four fade animators cover enter, exit,
                                                    // pop-enter and pop-exit.
                                                    fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                            .add(R.id.main_fragment_container, fragmentObj).addToBackStack(null).commit();
                                                    // Collapses the search action view once the detail
                                                    // is on top.
                                                    MenuItemCompat.collapseActionView(searchItem);
                                                } catch (RuntimeException e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                                // In the filtered branch the same position indexes
                                                // the lists that filter built. They hold only the
                                                // matches, in the same order PrintListAdapter shows
                                                // them.
                                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                                String GetName = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String GetImageUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                                                Fragment fragmentObj = new SinglePrintFragment();
                                                final FragmentManager fragmentManager = getFragmentManager();
                                                try {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("title", GetName);
                                                    bundle.putString("image", GetImageUrl);
                                                    bundle.putString("available", GetAvailable);
                                                    bundle.putString("contactno", GetContactno);
                                                    bundle.putString("area", GetArea);
                                                    bundle.putString("timem1", GetTimem1);
                                                    bundle.putString("timem2", GetTimem2);
                                                    bundle.putString("catid", GetCatid);
                                                    bundle.putString("id", GetId);
                                                    bundle.putString("holidays", GetHolidays);
                                                    bundle.putString("desc", GetDescription);
                                                    bundle.putString("location", GetLocation);
                                                    bundle.putString("uploader", GetUploader);
                                                    bundle.putString("address", GetAddress);
                                                    fragmentObj.setArguments(bundle);
                                                    MainActivity.single = false;
                                                    fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                            .add(R.id.main_fragment_container, fragmentObj).addToBackStack(null).commit();
                                                    MenuItemCompat.collapseActionView(searchItem);
                                                } catch (RuntimeException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        } catch (RuntimeException e) {
                                            // Catches anything thrown while reading positions or
                                            // lists, such as an out-of-range index, and only
                                            // prints it, so a failed tap leaves the screen
                                            // unchanged.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }, 250);

                        }

                        // Returning false lets the touch carry on to the list's children, so this
                        // listener never takes over the gesture.
                        return false;
                    }

                    // Left empty because onInterceptTouchEvent never returns true, so this is not
                    // called for the gesture.
                    @Override
                    public void onTouchEvent(RecyclerView Recyclerview,
                                             MotionEvent motionEvent) {
                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }

                });
        // A Bundle without "ad_id", or no Bundle, falls back to the full-list load.
        if (this.getArguments() != null) {

            String helper = this.getArguments().getString("ad_id");
            if (helper != null) {
                d_runprint();
            } else {
                runprint();
            }

        } else {
            runprint();
        }


        return rootView;
    }


    /**
     * Passes the Uri on to the listener only when one is set; after onDetach it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Called when a JSON element fails part way, after some lists already got this row's value and
     * the rest did not. It hands all fourteen full-set lists to RowLists.padTo with the length
     * they should all have once the failed row is counted. Example: with 5 rows already held and
     * "area" missing from the sixth, title, url, available and contactno are at 6 while the rest
     * are at 5, and the call passes 6. The filtered lists are not passed, because filter rebuilds
     * them from the full set.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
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
     * Stops the queue's dispatchers and drops the reference, so any later load on this instance
     * would build a fresh queue.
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Runs each time the menu is prepared and sets the query and close listeners again, replacing
     * the earlier ones. It expects the menu to hold menu_search with a SearchView action view.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu){
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                // An empty query rebuilds the full list in a new PrintAdAdapter. That adapter is
                // stored in recyclerViewadapter, so taps afterwards read the full lists.
                if (newText.isEmpty() && newText.length()==0)
                {

                    recyclerViewadapter = new PrintAdAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // Refreshes the full adapter before filter swaps in a new filtered adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first character and lower-cases the rest, so "rOOM" becomes
                    // "Room". The empty case is handled above, so substring(0, 1) always has a
                    // character to take. filter matches case-insensitively anyway.
                    newText=newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);

                }
                return true;

            }
            // Same handling as submit, run on every keystroke, so each character typed rebuilds
            // all fourteen filtered lists and a new PrintListAdapter.
            @Override
            public boolean onQueryTextChange(String newText) {

                if (newText.isEmpty() && newText.length()==0)
                {

                    // Clearing the text builds a fresh PrintAdAdapter over every parsed row, so
                    // later taps take the full-list branch.
                    recyclerViewadapter = new PrintAdAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    newText=newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                filter(newText);
                }
            return true;
            }
        });
        // Returning true tells SearchView the listener has handled the close, so its default
        // clearing and dismissing of the field does not run.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search puts the full list back through PrintAdAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // Builds a fresh PrintAdAdapter over every parsed row, so later taps read the
                // full-set lists again.
                recyclerViewadapter = new PrintAdAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }
    /**
     * Keeps the full-set rows whose title contains the text anywhere, ignoring case, and copies
     * all fourteen fields of each into the filtered lists before showing them. Guava's
     * Predicates.contains(Pattern) tests with find, so "oom" matches "Room A". An empty text would
     * match every title, but the search listeners never pass one here.
     */
    public void filter(final String text) {
        // The search text is matched literally, not as a regular expression.
        List<String> filteredModelList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.<CharSequence>contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // All fourteen filtered lists are emptied first, so they only ever reflect the latest
        // query.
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
        // Start of the part of the full title list still left to search. Example: titles ["Room
        // A", "Hall", "Room B"] with text "room" give matches ["Room A", "Room B"]. The first is
        // found at 0, so from becomes 1. The second is found at index 1 of the sublist from 1, so
        // pos = 1 + 1 = 2 and from becomes 3.
        int from = 0;
        for (int i = 0; i < filteredModelList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredModelList.get(i));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and rows that share a title keep their own fields. pos is never -1
            // here, because each filtered title was taken from this same list.
            int pos = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredModelList.get(i));
            from = pos + 1;

            // Every other field is read at the same pos, which keeps index i of each filtered list
            // on the row of the i-th match.
            String GetImageUrl2 = ImageUrlNameArrayListForClick.get(pos);
            String GetImageArea2 = ImageAreaNameArrayListForClick.get(pos);
            String GetImageContactno2 = ImageContactnoNameArrayListForClick.get(pos);
            String GetImageAvailable2 = ImageAvailableNameArrayListForClick.get(pos);
            String GetImageUploader2 = ImageUploaderNameArrayListForClick.get(pos);
            ImageUrlNameArrayListForClick1.add(GetImageUrl2);
            ImageAreaNameArrayListForClick1.add(GetImageArea2);
            ImageContactnoNameArrayListForClick1.add(GetImageContactno2);
            ImageAvailableNameArrayListForClick1.add(GetImageAvailable2);
            ImageUploaderNameArrayListForClick1.add(GetImageUploader2);

            String GetImageDescription2 = ImageDescriptionNameArrayListForClick.get(pos);
            String GetImageTimem1 = ImageTimem1NameArrayListForClick.get(pos);
            String GetImageTimem2 = ImageTimem2NameArrayListForClick.get(pos);
            String GetImageAddress = ImageAddressNameArrayListForClick.get(pos);
            String GetImageHolidays = ImageHolidaysNameArrayListForClick.get(pos);
            String GetImageLocation2 = ImageLocationNameArrayListForClick.get(pos);
            String GetImageCatid = ImageCatidNameArrayListForClick.get(pos);
            String GetImageId = ImageIdNameArrayListForClick.get(pos);

            ImageDescriptionNameArrayListForClick1.add(GetImageDescription2);
            ImageTimem1NameArrayListForClick1.add(GetImageTimem1);
            ImageTimem2NameArrayListForClick1.add(GetImageTimem2);
            ImageAddressNameArrayListForClick1.add(GetImageAddress);
            ImageHolidaysNameArrayListForClick1.add(GetImageHolidays);
            ImageLocationNameArrayListForClick1.add(GetImageLocation2);
            ImageCatidNameArrayListForClick1.add(GetImageCatid);
            ImageIdNameArrayListForClick1.add(GetImageId);


        }

        // The adapter receives only six of the filtered lists. The tap handler still reads all
        // fourteen at the same index.
        recyclerViewadapter1 = new PrintListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());

        // Once this adapter is on the list, the tap Runnable's identity check sends taps to the
        // filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Posts to the list endpoint and appends every element of the returned array to the full-set
     * lists and ListOfdataAdapter. It then shows a new PrintAdAdapter, stores the location and
     * title text for the fab, and shows the fab unless no row was parsed. The queue, TLS setup and
     * retry policy at the end are shared with d_runprint.
     */
    public void runprint() {


        // The endpoint comes from ApiEndpoints.getMethod; the body is the form map from getParams
        // below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("51","1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Logs the whole response body under the tag "ContentValues".
                Log.d("ContentValues", response);
                try {
                    // The body must be a JSON array as a whole. Anything else throws here and goes
                    // to the outer catch, which shows the two no-data views and leaves the list as
                    // it was.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        AdData GetData = new AdData();

                        // Length of the title list before this element, so rowStart + 1 is the
                        // length every list should reach once this row is in.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            JSONObject json = jsonArray.getJSONObject(i);

                            // Commas in the title become "%" in both the AdData and the list, so
                            // "Hall, North" is stored as "Hall% North". That leaves the list
                            // separators as the only commas in the toString text passed on by
                            // setadd.
                            GetData.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                            GetData.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetData.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));


                            GetData.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetData.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetData.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            GetData.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            GetData.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            GetData.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetData.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetData.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetData.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas in the location become apostrophes, so the only commas in the
                            // text stored by setLoc are the ones toString puts between entries.
                            GetData.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            GetData.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            // These three fields go only into the AdData. All fourteen lists
                            // already hold this row by now, so a missing one here leaves the lists
                            // aligned and only the AdData lacks them.
                            GetData.setAvg(json.getString("rate"));
                            GetData.setTotal(json.getString("totalr"));
                            GetData.setlike_status(json.getString("like_status"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // The JSON failure is printed and the row is padded so the lists stay
                            // aligned. The partly filled AdData is still added just below, keeping
                            // ListOfdataAdapter the same length as the lists.
                            padRowLists(rowStart + 1);
                        }
                        ListOfdataAdapter.add(GetData);

                    }

                    // A new adapter over every AdData parsed so far, stored so the tap handler
                    // recognises it as the full list.
                    recyclerViewadapter = new PrintAdAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // ArrayList.toString gives text such as "[a, b]", which is what
                    // LocationActivity receives as "locc" and "add".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one whose elements all failed before adding a title,
                    // shows both no-data views and hides the fab again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView image3 = rootView.findViewById(R.id.nodataa);
                        TextView image2 = rootView.findViewById(R.id.nodata);
                        image2.setVisibility(View.VISIBLE);
                        image3.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            // On a network failure or timeout it shows the slow-network toast and puts
            // recyclerViewadapter back on the list, which is null if neither a response nor a
            // search has set it. It then shows the two error views and hides the fab.
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the fragment is already detached, getLayoutInflater or getActivity fails. The
                // catch prints that, and nothing is shown.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));


                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView image3 = rootView.findViewById(R.id.nodataerror);
                    TextView image2 = rootView.findViewById(R.id.nodata);
                    image2.setVisibility(View.VISIBLE);
                    image3.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
                 catch (Exception e) {
                    e.printStackTrace();
                 }
            }
        }) {
            // Volley calls this to build the POST form body. The email stays empty when no session
            // is logged in. Hashtable throws NullPointerException on a null value, so the email
            // and every AppData and MainActivity getter must return non-null here, or the request
            // fails while it is being sent.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = "";
                if (SessionManager.isLoggedIn()) {
                    final SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };

                            // On API 19 and below the security provider is updated through Google
                            // Play services before a queue is built with the custom TLS socket
                            // factory. If either installer call fails, the method returns with the
                            // request built but never queued, so neither listener runs and the
                            // screen does not change.
                            if (Build.VERSION.SDK_INT <= 19) {
                                try {
                                    ProviderInstaller.installIfNeeded(getContext());
                                } catch (GooglePlayServicesRepairableException e) {
                                    // Prompt the user to install/update/enable Google Play services.
                                    GooglePlayServicesUtil.showErrorNotification(
                                            e.getConnectionStatusCode(), getContext());
                                    // Returns after the notification, so this load is skipped.
                                    return;

                                } catch (GooglePlayServicesNotAvailableException e) {
                                    // Indicates a non-recoverable error; the ProviderInstaller is not able
                                    // to install an up-to-date Provider.
                                    return;

                                }

                                // Falls back to a plain HurlStack when the TLS socket factory
                                // cannot be built, and logs that TLS v1.2 could not be set up.
                                HurlStack hurlStack = null;
                                try {
                                    hurlStack = new HurlStack(null,new TLSSocketFactory());
                                } catch (KeyManagementException e) {
                                    e.printStackTrace();
                                    Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                                    hurlStack = new HurlStack();
                                } catch (NoSuchAlgorithmException e) {
                                    e.printStackTrace();
                                    Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                                    hurlStack = new HurlStack();
                                }

                                //At API 19 and below, use a queue with the TLS socket factory set

                                if (requestQueue == null) {
                                    // Only the first load creates the queue; later loads on this
                                    // instance reuse it with its existing stack.
                                    requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
                                }
                            } else {

                                //Create an ordinary request queue

                                if (requestQueue == null) {
                                    requestQueue = Volley.newRequestQueue(getActivity());
                                }
                            }
                            // 30 seconds becomes 30000 ms for the socket timeout. With 0 retries
                            // and a backoff multiplier of 1, the request is tried once, and a
                            // request with no reply reaches the error listener after about 30
                            // seconds.
                            RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));

                            // Adding String Request to RequestQueue.
                            requestQueue.add(RequestOfJSonArray);


    }
    /**
     * Loads the single ad named by the "ad_id" argument and parses it exactly as runprint does.
     * The differences are in what follows the parse: when at least one row was parsed, a Runnable
     * opens a detail fragment for row 0 after 100 ms, and when none was, the shared progress
     * dialog is dismissed.
     */
    public void d_runprint() {



        // Same call as runprint but with a different method argument to ApiEndpoints.getMethod;
        // getParams below sends the ad id instead of the location filters.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("51","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                Log.d("ContentValues", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        AdData GetData = new AdData();

                        // Same rowStart bookkeeping as runprint, so a failed element still leaves
                        // all fourteen lists one entry longer.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            JSONObject json = jsonArray.getJSONObject(i);

                            GetData.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                            GetData.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetData.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));


                            GetData.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetData.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetData.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            GetData.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            GetData.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            GetData.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetData.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetData.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetData.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetData.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            GetData.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetData.setAvg(json.getString("rate"));
                            GetData.setTotal(json.getString("totalr"));
                            GetData.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            padRowLists(rowStart + 1);
                        }
                        ListOfdataAdapter.add(GetData);

                    }

                    recyclerViewadapter = new PrintAdAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView image3 = rootView.findViewById(R.id.nodataa);
                        TextView image2 = rootView.findViewById(R.id.nodata);
                        image2.setVisibility(View.VISIBLE);
                        image3.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // Dismisses the shared dialog only when it exists and is showing, then
                        // drops the static reference in either case. The non-empty branch leaves
                        // the dialog alone.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog =null;
                    }  else {
                        // After 100 ms the first parsed row is opened the same way a tap would
                        // open it, and the arguments are built before the manager is checked.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Index 0 exists because this branch runs only when the title list
                                // is non-empty, and the padding keeps the other thirteen lists at
                                // least as long.
                                String GetImageTitle2 = ImageTitleNameArrayListForClick.get(0);
                                String GetImageUrl2 = ImageUrlNameArrayListForClick.get(0);
                                String GetImageAvailable2 = ImageAvailableNameArrayListForClick.get(0);
                                String GetImageContactno2 = ImageContactnoNameArrayListForClick.get(0);
                                String GetImageArea2 = ImageAreaNameArrayListForClick.get(0);
                                String GetImageTimem1 = ImageTimem1NameArrayListForClick.get(0);
                                String GetImageTimem2 = ImageTimem2NameArrayListForClick.get(0);
                                String GetImageCatid = ImageCatidNameArrayListForClick.get(0);
                                String GetImageId = ImageIdNameArrayListForClick.get(0);
                                String GetImageHolidays = ImageHolidaysNameArrayListForClick.get(0);
                                String GetImageAddress = ImageAddressNameArrayListForClick.get(0);
                                String GetImageDescription2 = ImageDescriptionNameArrayListForClick.get(0);
                                String GetImageLocation2 = ImageLocationNameArrayListForClick.get(0);
                                String GetImageUploader2 = ImageUploaderNameArrayListForClick.get(0);
                                Fragment fragmentObj2 = new SinglePrintFragment();
                                final FragmentManager fragmentManager2 = getFragmentManager();
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("title", GetImageTitle2);
                                bundle2.putString("image", GetImageUrl2);
                                bundle2.putString("available", GetImageAvailable2);
                                bundle2.putString("contactno", GetImageContactno2);
                                bundle2.putString("area", GetImageArea2);
                                bundle2.putString("timem1", GetImageTimem1);
                                bundle2.putString("timem2", GetImageTimem2);
                                bundle2.putString("catid", GetImageCatid);
                                bundle2.putString("id", GetImageId);
                                bundle2.putString("holidays", GetImageHolidays);
                                bundle2.putString("desc", GetImageDescription2);
                                bundle2.putString("location", GetImageLocation2);
                                bundle2.putString("uploader", GetImageUploader2);
                                bundle2.putString("address", GetImageAddress);
                                fragmentObj2.setArguments(bundle2);
                                MainActivity.single = false;


                                // getFragmentManager returns null once the fragment is no longer
                                // attached, so the Runnable stops here if that happened during the
                                // delay.
                                if (fragmentManager2 == null) return;
                                // commitAllowingStateLoss does not throw if the activity saved its
                                // state during the 100 ms delay; the transaction may then be lost
                                // on restore.
                                fragmentManager2.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragmentObj2).addToBackStack(null).commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            // Unlike runprint's error path, this shows only the slow-network toast and changes no
            // views. Any failure while doing so, such as a detached fragment, is swallowed.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));


                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }
                catch (Exception e) {

                }
            }
        }) {
            // getArguments() holds a non-null "ad_id" here, since onCreateView only picks
            // d_runprint in that case. The session email rule and Hashtable's ban on null values
            // apply as in runprint.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = "";
                if (SessionManager.isLoggedIn()) {
                    final SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };

        // Same provider update and TLS queue setup as runprint. An installer failure returns
        // without queueing, so on those API levels no response arrives and nothing is opened.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;

            }

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            //At API 19 and below, use a queue with the TLS socket factory set

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {

            //Create an ordinary request queue

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // Same single 30-second attempt as runprint, with no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));

        // Adding String Request to RequestQueue.
        requestQueue.add(RequestOfJSonArray);


    }

}
