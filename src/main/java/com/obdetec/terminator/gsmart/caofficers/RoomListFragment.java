/*
 * Fetches entries from a server with Volley, lists them in a ShimmerRecyclerView, filters them by
 * title from the toolbar search view, and opens a CaOfficerDetailFragment for a tapped row. Each
 * fetch appends one CaOfficer per JSON entry to ListOfdataAdapter and one string to each of
 * fifteen full lists, so index i means the same entry everywhere. filter copies the matches into
 * the lists ending in 1 and shows recyclerViewadapter1. The tap handler compares the current
 * adapter with both adapter fields to choose which lists to read. The static fields
 * MainActivity.recycler, like and single are shared with the activity.
 */
package com.obdetec.terminator.gsmart.caofficers;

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
import androidx.fragment.app.FragmentTransaction;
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
 * Use the {@link RoomListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RoomListFragment extends Fragment  {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     * onCreateView reads a different key, "ad_id", from the same arguments bundle.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Adapter over ListOfdataAdapter that shows every fetched entry. The tap handler compares the
     * RecyclerView's current adapter to this reference to pick the full lists, so the field must
     * be reassigned each time a new CaOfficersAdapter is set.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter that filter sets over the filtered lists. When it is the RecyclerView's current
     * adapter, a tapped position indexes the lists ending in 1 instead of the full lists.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private SearchView searchView;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Holds one CaOfficer per JSON array entry, in response order, and is the data of every
     * CaOfficersAdapter created here. Index i here matches index i in each full parallel list.
     */
    private List<CaOfficer> ListOfdataAdapter;
    /**
     * Created on the first fetch and reused afterwards, so the HTTP stack chosen then stays for
     * the life of the fragment. It is stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Holds the most recently built request. Each fetch method overwrites it before queueing.
     */
    private StringRequest RequestOfJSonArray;
    private Cache cache;
    private Network network;
    /**
     * Returns the full location list in List.toString form, for example "[a, b]", set after each
     * successful response. The floating button sends it to LocationActivity as "locc".
     */
    public String getLoc() {
        return location;
    }
    public void setLoc(String loc) {
        location = loc;
    }
    /**
     * Returns the full title list in List.toString form, set together with the location string.
     * The floating button sends it to LocationActivity as "add".
     */
    public String getadd() {
        return add;
    }
    public void setadd(String add) {
        this.add = add;
    }
    private String location;
    private String add;
    private Context mContext;
    /**
     * Made visible after a response that leaves at least one stored entry. It is hidden when there
     * are no entries, when the body is not a JSON array, and by the list fetch's error listener.
     */
    private FloatingActionButton button1;
    /**
     * Full lists, one element per stored entry in the order of ListOfdataAdapter. The tap handler
     * and filter read all of them with the same index, so each must grow by exactly one element
     * per entry; padFullLists keeps that true when a field is missing.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageCateNameArrayListForClick;
    private ArrayList<String> ImageServicesNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * Filtered lists, cleared and rebuilt together by filter on each non-empty query. Element t of
     * each describes row t of OfficerListAdapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageServicesNameArrayListForClick1;
    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    // JSON keys of the returned entries
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Services = "services";
    private String Image_Cate = "cate";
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
     * Recycler View Item Position
     */
    private int RecyclerViewItemPosition;
    /**
     * Reassigned on every intercepted touch event. It is null when the touch does not fall on a
     * row.
     */
    private View view;
    /**
     * Found in onPrepareOptionsMenu, so it stays null until the menu has been prepared. It is
     * collapsed after each detail fragment is added.
     */
    private MenuItem searchItem;
    private View rootView;
    /**
     * Cleared in onDetach. onButtonPressed forwards a call only while this field is non-null.
     */
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    /**
     * The system recreates fragments through a public no-argument constructor, so parameters
     * travel through setArguments instead of constructor arguments.
     */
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
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set with setArguments survive recreation by the system, unlike fields set
        // directly on the instance.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment has no arguments when it is created without newInstance or setArguments.
        // Both parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //displaying the options menu
        this.setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        // The list widget is looked up once here. The layout manager, adapters and touch listener
        // below are all attached to this same view.
        shimmerRecyclerView = (ShimmerRecyclerView)rootView. findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The listener reads ImageLocationNameArrayListForClick, which is created further down in
        // this method. A click can only arrive after onCreateView has returned, so the list exists
        // by then.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location list is empty before the first response arrives and when the server
                // returned no entries. In both cases a custom toast with the no-data text is shown
                // instead of opening the map screen.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent myIntent = new Intent(getActivity(), LocationActivity.class);
                    Bundle loc = new Bundle();
                    // Commas inside each title and location were replaced when the entry was
                    // parsed. So the only commas in these two strings are the separators that
                    // List.toString added between elements.
                    loc.putString("locc",getLoc());
                    loc.putString("add",getadd());
                    myIntent.putExtras(loc);
                    startActivity(myIntent);
                }
                else
                {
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
        // The lists are created in onCreateView rather than onCreate. Each new view therefore
        // starts with empty lists, and the fetch started below appends from index 0.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        // Creating a Cache and Network
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        // Creating ArrayList.
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageServicesNameArrayListForClick = new ArrayList<String>();
        ImageCateNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageCateNameArrayListForClick1 = new ArrayList<String>();
        ImageServicesNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        // Created empty together with the parallel lists, so the object list and the full lists
        // start at the same length of 0.
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView that its own size does not depend on the adapter's contents. It
        // can then skip a full relayout when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        // Creating recycler view layout manager.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        //Setting LayoutManager to Recycler View.
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Up to 10000 rows that scroll off screen are kept bound in the view cache instead of
        // being returned to the recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are found by touch coordinates on the list rather than by click listeners inside
        // the rows, so neither adapter needs a callback. The row view is then mapped to its
        // adapter position.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true only for
            // the up event of a single tap. The code below therefore reacts to taps, not to
            // scrolls, flings or the down event.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;

                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch falls between rows or outside
                // them.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Stored in the static field on every touch. The runnable reads the position back
                // through it, and onDestroyView clears it when this list's view goes away.
                MainActivity.recycler = Recyclerview;
                // The null check runs first, so the gesture detector is only fed events that land
                // on a row. A tap is acted on only when its up event also falls on a row.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // A Handler built with no arguments uses the current thread's looper. Touch
                    // events arrive on the main thread, so the runnable also runs there.
                    final Handler handler = new Handler();
                    // This runs 250 ms after the tap with the view captured at the tap, so a touch
                    // in between does not change which row is opened. The detail opens only if
                    // MainActivity.like is true when the runnable runs.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.like) {
                                // A RuntimeException while reading the lists or committing the
                                // transaction is printed and the tap is dropped. For example,
                                // getChildAdapterPosition returns RecyclerView.NO_POSITION, which
                                // is -1, for a view the adapter no longer holds, and get(-1)
                                // throws.
                                try {
                                    Fragment fragment;
                                    // Adapter identity decides which lists the position indexes:
                                    // the full lists for recyclerViewadapter, the filtered ones
                                    // for recyclerViewadapter1. Any other adapter, or no adapter
                                    // at all, opens nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // Getting the values of the tapped item position.

                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // Tapping the third visible entry gives position 2, which
                                        // reads element 2 of each of the fifteen full lists.
                                        String ImageTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail fragment receives the values under fixed
                                        // keys. The title read from the "name" field travels as
                                        // "title", and the description travels as "desc" rather
                                        // than under its JSON key.
                                        fragment = new CaOfficerDetailFragment();
                                        // create a FragmentManager
                                        FragmentManager fm = getFragmentManager();
                                        // create a FragmentTransaction to begin the transaction and add the Fragment
                                        FragmentTransaction fragmentTransaction = null;
                                        Bundle bundle = null;
                                        bundle = new Bundle();
                                        bundle.putString("title", ImageTitle);
                                        bundle.putString("image", ImageUrl);
                                        bundle.putString("services", Services);
                                        bundle.putString("cate", Cate);
                                        bundle.putString("contactno", Contactno);
                                        bundle.putString("area", Area);
                                        bundle.putString("timem1", Timem1);
                                        bundle.putString("timem2", Timem2);
                                        bundle.putString("catid", Catid);
                                        bundle.putString("id", Id);
                                        bundle.putString("holidays", Holidays);
                                        bundle.putString("desc", Description);
                                        bundle.putString("location", Location);
                                        bundle.putString("uploader", Uploader);
                                        bundle.putString("address", Address);
                                        // set Fragmentclass Arguments
                                        fragment.setArguments(bundle);
                                        // A static flag shared with MainActivity, set to false
                                        // each time a detail is opened from this list.
                                        MainActivity.single=false;
                                        // add, not replace, keeps this list fragment in
                                        // main_fragment_container beneath the detail.
                                        // addToBackStack lets Back remove the detail and show the
                                        // list again in the state it was left. The four animators
                                        // are enter, exit, popEnter and popExit, so Back fades the
                                        // same way.
                                        fragmentTransaction = fm.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null);
                                        // Commit a transaction
                                        fragmentTransaction.commit();
                                        // Collapses the search action view once the detail has
                                        // been committed.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Getting the values of the tapped item position.

                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // Same steps as the branch above, but the position indexes
                                        // the filtered lists, which filter built in the order
                                        // OfficerListAdapter shows them.
                                        String ImageTitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        fragment = new CaOfficerDetailFragment();
                                        // create a FragmentManager
                                        FragmentManager fm = getFragmentManager();
                                        // create a FragmentTransaction to begin the transaction and add the Fragment
                                        FragmentTransaction fragmentTransaction = null;
                                        Bundle bundle = null;
                                        bundle = new Bundle();
                                        bundle.putString("title", ImageTitle);
                                        bundle.putString("image", ImageUrl);
                                        bundle.putString("services", Services);
                                        bundle.putString("cate", Cate);
                                        bundle.putString("contactno", Contactno);
                                        bundle.putString("area", Area);
                                        bundle.putString("timem1", Timem1);
                                        bundle.putString("timem2", timem2);
                                        bundle.putString("catid", Catid);
                                        bundle.putString("id", Id);
                                        bundle.putString("holidays", Holidays);
                                        bundle.putString("desc", Description);
                                        bundle.putString("location", Location);
                                        bundle.putString("uploader", Uploader);
                                        bundle.putString("address", Address);
                                        // set Fragmentclass Arguments
                                        fragment.setArguments(bundle);
                                        // Same flag and transaction as in the full-list branch, so
                                        // a detail opened from a filtered row behaves the same on
                                        // Back.
                                        MainActivity.single=false;
                                        fragmentTransaction = fm.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null);
                                        // Commit a transaction
                                        fragmentTransaction.commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returning false leaves the event to the RecyclerView, so scrolling and the rows'
                // own touch handling keep working. The tap is acted on only through the posted
                // runnable.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent has returned true, which
            // never happens in this listener, so the method is left empty.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            // Required by the interface. The listener keeps no state that a child's request would
            // need to change.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // A bundle with "ad_id" asks for a single entry whose detail then opens by itself. Without
        // arguments, or without that key, the whole list is fetched.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                // single ad
                d_runcaofficers();
            } else {
                runcaofficers();
            }
        } else {
            runcaofficers();
        }
        return rootView;
    }
    /**
     * Runs each time the menu is about to be shown, which requires setHasOptionsMenu(true) from
     * onCreateView. The listeners are set again on each call and replace the earlier ones.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        // MenuItemCompat.getActionView returns the view declared as the item's action view. The
        // cast requires that view to be the androidx SearchView.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows every entry again through a new CaOfficersAdapter over
                // ListOfdataAdapter. recyclerViewadapter is reassigned, so taps still match the
                // first branch of the touch handler and index the full lists.
                if (query.isEmpty() || query.length() == 0) {
                    recyclerViewadapter = new CaOfficersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Only the full adapter is refreshed here. filter then replaces it on screen
                    // with recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is rewritten with an upper-case first letter and the rest in lower
                    // case. For example, "rAO sh" becomes "Rao sh", and a one-character query such
                    // as "r" becomes "R".
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                // Returning true marks the submit as handled by this listener, so the SearchView
                // does not run its default action.
                return true;
            }

            // Runs on every keystroke, so the list is filtered while the user types, using the
            // same steps as on submit. Deleting all the text returns to the full list.
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() || query.length() == 0) {
                    recyclerViewadapter = new CaOfficersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The empty check above must come first, because substring(0, 1) needs at
                    // least one character.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });
        // Closing the search view always restores the full list under a new CaOfficersAdapter, so
        // later taps read the full lists. Returning true tells the SearchView that the close was
        // handled here.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new CaOfficersAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }

        });
    }

    /**
     * Builds the filtered lists from the full titles that contain charText and shows them with
     * OfficerListAdapter. Each matching title is mapped back to its full-list index, and that
     * entry's other fields are copied into the lists ending in 1 at the same position. The
     * filtered lists are cleared first, so each call replaces the previous result. No match yields
     * an empty adapter.
     */
    public void filter(String charText) {
        // the search text is matched literally, case-insensitive
        Collection<String> newFilterWords = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));
        // Every filtered list is cleared together, so they all keep the same length as the loop
        // below adds to each once per match.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageServicesNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        // Start of the search in the full title list. It only moves forward, so matches are mapped
        // to full-list indices in increasing order.
        int from = 0;
        // Position t in the filtered lists corresponds to the t-th match.
        for (int t = 0; t < newFilterWords.size(); t++) {
            ImageTitleNameArrayListForClick1.add(newFilterWords.toArray()[t].toString());
            // indexOf finds the first title equal to the match after the previous match. When two
            // entries share a title, each filtered row takes its own entry's details. For example,
            // titles ["Rao", "Rao"] give two filtered rows that open the entries at 0 and 1.
            int ii = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(ImageTitleNameArrayListForClick1.get(t));
            // ii is exactly the full-list index of the t-th match: an equal title between the
            // previous match and this one would have matched too and come earlier. So the fields
            // copied below belong to the title just added.
            from = ii + 1;
            // Only entry ii of each full list is copied. ListOfdataAdapter is not read by the
            // filtered view.
            String ImageUrl = ImageUrlNameArrayListForClick.get(ii);
            String Area = ImageAreaNameArrayListForClick.get(ii);
            String Contactno = ImageContactnoNameArrayListForClick.get(ii);
            String Cate = ImageCateNameArrayListForClick.get(ii);
            String Uploader = ImageUploaderNameArrayListForClick.get(ii);
            ImageUrlNameArrayListForClick1.add(ImageUrl);
            ImageAreaNameArrayListForClick1.add(Area);
            ImageContactnoNameArrayListForClick1.add(Contactno);
            ImageCateNameArrayListForClick1.add(Cate);
            ImageUploaderNameArrayListForClick1.add(Uploader);
            String Description = ImageDescriptionNameArrayListForClick.get(ii);
            String Timem1 = ImageTimem1NameArrayListForClick.get(ii);
            String Timem2 = ImageTimem2NameArrayListForClick.get(ii);
            String Address = ImageAddressNameArrayListForClick.get(ii);
            String Holidays = ImageHolidaysNameArrayListForClick.get(ii);
            String Location = ImageLocationNameArrayListForClick.get(ii);
            String Services = ImageServicesNameArrayListForClick.get(ii);
            String Catid = ImageCatidNameArrayListForClick.get(ii);
            String Id = ImageIdNameArrayListForClick.get(ii);
            ImageDescriptionNameArrayListForClick1.add(Description);
            ImageTimem1NameArrayListForClick1.add(Timem1);
            ImageTimem2NameArrayListForClick1.add(Timem2);
            ImageAddressNameArrayListForClick1.add(Address);
            ImageHolidaysNameArrayListForClick1.add(Holidays);
            ImageLocationNameArrayListForClick1.add(Location);
            ImageServicesNameArrayListForClick1.add(Services);
            ImageCatidNameArrayListForClick1.add(Catid);
            ImageIdNameArrayListForClick1.add(Id);
        }
        // OfficerListAdapter receives six of the filtered lists and the activity. The other nine
        // are read when a filtered row is tapped.
        recyclerViewadapter1 = new OfficerListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,ImageCateNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        // Making recyclerViewadapter1 the current adapter is what steers the tap handler to the
        // filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Forwards the Uri to the listener when one is set. With a null mListener the call is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Fetches the full list by POST with the user's email and the chosen state, city, category and
     * area. It fills the object list and the parallel lists and shows them with CaOfficersAdapter.
     * The lists are appended to here, never cleared.
     */
    public void runcaofficers() {
        // The request is built first and queued at the end of the method. Volley delivers
        // onResponse and onErrorResponse on the main thread, so the lists and views below are
        // changed on the UI thread.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("7", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The whole response body is logged at debug level under the tag "ContentValues".
                Log.d("ContentValues", response);
                try {
                    // The body must be a JSON array. Anything else throws here and falls through
                    // to the outer catch, which shows the no-data texts and hides the button.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int s = 0; s < jsonArray.length(); s++) {
                        CaOfficer objectOfalbum = new CaOfficer();
                        // Target size of every full list once this entry is stored: one more than
                        // the count before it. For example, with 4 entries already stored rowEnd
                        // is 5, and after a failure padFullLists fills each list that has not
                        // reached 5.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            JSONObject json = jsonArray.getJSONObject(s);
                            // Each field is added to its list as soon as it is read, and the
                            // object is added to ListOfdataAdapter even after a JSONException. The
                            // lists not reached are then padded, so the lists and the object list
                            // stay in step.
                            objectOfalbum.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            // Commas in the title are replaced by "%". filter searches this
                            // replaced text, so a query containing a comma finds no title.
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            objectOfalbum.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            objectOfalbum.setServices(json.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                            objectOfalbum.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                            objectOfalbum.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            objectOfalbum.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            objectOfalbum.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            objectOfalbum.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            objectOfalbum.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            objectOfalbum.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            // id and cat_id are read with literal keys rather than the Image_
                            // fields.
                            objectOfalbum.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            objectOfalbum.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            objectOfalbum.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in the location are replaced by "'", so the location list's
                            // toString keeps commas only as separators.
                            objectOfalbum.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            objectOfalbum.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // rate, totalr and like_status are set on the object only. No parallel
                            // list holds them, so the detail bundle never carries them.
                            objectOfalbum.setAvg(json.getString("rate"));
                            objectOfalbum.setTotal(json.getString("totalr"));
                            objectOfalbum.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }
                        // The object is added whether parsing succeeded or not, so
                        // ListOfdataAdapter keeps one element per array entry.
                        ListOfdataAdapter.add(objectOfalbum);
                    }
                    // A new adapter over the grown object list. Reassigning recyclerViewadapter
                    // keeps the tap handler on the full lists.
                    recyclerViewadapter = new CaOfficersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Both strings are rebuilt from the whole lists, so they also include entries
                    // appended by any earlier fetch.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront draws the button above the list that was just set.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // The title list is empty only when no entry has ever been stored, because
                    // each array entry adds one title, whether real or padded.
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView textView = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView bb = (TextView) rootView.findViewById(R.id.nodata);
                        bb.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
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
                    // Runs after the single attempt fails or the server answers with an error
                    // status. It shows the slow-network toast and the error texts and hides the
                    // button. recyclerViewadapter is set again, and it is null if no fetch has
                    // succeeded yet.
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
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView textView = (TextView) rootView.findViewById(R.id.nodataerror);
                            TextView bb = (TextView) rootView.findViewById(R.id.nodata);
                            bb.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ) {
            // Volley calls getParams while building the POST body, so these values are read when
            // the request is sent, not when it is built. A logged-out user sends an empty email.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String aa = "";
                if(SessionManager.isLoggedIn()){
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String,String> userDetails = session.getUserDetails();
                    aa = userDetails.get("email");
                }
                // Hashtable rejects null keys and values with a NullPointerException, so the email
                // and every getter below must yield a non-null string.
                Map<String, String> hashMap = new Hashtable<String, String>();
                hashMap.put("email", aa);
                hashMap.put("sha",AppData.getsha());
                hashMap.put("state_id", AppData.getpoststate());
                hashMap.put("city_id",AppData.getpostcity());
                hashMap.put("cate",MainActivity.getspeciality());
                hashMap.put("area",MainActivity.getArea());

                return hashMap;
            }

        };

        // Creating RequestQueue.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Posts a system notification through which the user can repair Play services. The
                // list remains as it was.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // If the TLS socket factory cannot be built, a plain HurlStack is used and the request
            // still goes out.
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

            // The queue is created only when none exists yet, so the stack chosen on the first
            // fetch stays in use.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // The arguments are a timeout of 30000 ms, 0 retries and a backoff multiplier of 1. That
        // means one attempt, after which the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1F));
        // Adding the request to the Request Queue
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Fetches the entry named by the "ad_id" argument, stores it in the same lists as
     * runcaofficers, and 100 ms later opens its detail fragment. The POST body carries ad_id, sha
     * and email only. If the array holds several entries, all are stored but only element 0 of the
     * full lists is opened.
     */
    public void d_runcaofficers() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("7", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int s = 0; s < jsonArray.length(); s++) {
                        CaOfficer objectOfalbum = new CaOfficer();
                        // Same target size as in runcaofficers: the count before this entry plus
                        // one.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            JSONObject json = jsonArray.getJSONObject(s);
                            // As in runcaofficers, the lists not reached after a JSONException are
                            // padded, so they stay in step with ListOfdataAdapter.
                            objectOfalbum.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            objectOfalbum.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            objectOfalbum.setServices(json.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                            objectOfalbum.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                            objectOfalbum.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            objectOfalbum.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            objectOfalbum.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            objectOfalbum.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            objectOfalbum.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            objectOfalbum.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            objectOfalbum.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            objectOfalbum.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            objectOfalbum.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            objectOfalbum.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            objectOfalbum.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            objectOfalbum.setAvg(json.getString("rate"));
                            objectOfalbum.setTotal(json.getString("totalr"));
                            objectOfalbum.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }
                        // Added even after a parse failure, as in runcaofficers, so the object
                        // list and the full lists keep the same length.
                        ListOfdataAdapter.add(objectOfalbum);
                    }
                    recyclerViewadapter = new CaOfficersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView textView = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView bb = (TextView) rootView.findViewById(R.id.nodata);
                        bb.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // The shared progress dialog is dismissed only if it is showing, and the
                        // static reference is cleared either way.
                        if (AppData.progressDialog != null &&AppData. progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;
                    }
                    else
                    {
                        // open the details of the single entry
                        final Handler handler = new Handler();
                        // The runnable posts to the main thread 100 ms later. Index 0 is the first
                        // stored entry, which is the fetched one because the lists started empty
                        // in onCreateView.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String ImageTitle = ImageTitleNameArrayListForClick.get(0);
                                String ImageUrl = ImageUrlNameArrayListForClick.get(0);
                                String Services = ImageServicesNameArrayListForClick.get(0);
                                String Cate = ImageCateNameArrayListForClick.get(0);
                                String Contactno = ImageContactnoNameArrayListForClick.get(0);
                                String Area = ImageAreaNameArrayListForClick.get(0);
                                String Catid = ImageCatidNameArrayListForClick.get(0);
                                String Id = ImageIdNameArrayListForClick.get(0);
                                String Timem1 = ImageTimem1NameArrayListForClick.get(0);
                                String Timem2 = ImageTimem2NameArrayListForClick.get(0);
                                String Holidays = ImageHolidaysNameArrayListForClick.get(0);
                                String Address = ImageAddressNameArrayListForClick.get(0);
                                String Description = ImageDescriptionNameArrayListForClick.get(0);
                                String Location = ImageLocationNameArrayListForClick.get(0);
                                String Uploader = ImageUploaderNameArrayListForClick.get(0);
                                Fragment fragment = new CaOfficerDetailFragment();
                                // create a FragmentManager
                                FragmentManager fm = getFragmentManager();
                                // create a FragmentTransaction to begin the transaction and add the Fragment
                                FragmentTransaction fragmentTransaction = null;
                                Bundle bundle = null;
                                bundle = new Bundle();
                                bundle.putString("title", ImageTitle);
                                bundle.putString("image", ImageUrl);
                                bundle.putString("services", Services);
                                bundle.putString("cate", Cate);
                                bundle.putString("contactno", Contactno);
                                bundle.putString("area", Area);
                                bundle.putString("timem1", Timem1);
                                bundle.putString("timem2", Timem2);
                                bundle.putString("catid", Catid);
                                bundle.putString("id", Id);
                                bundle.putString("holidays", Holidays);
                                bundle.putString("desc", Description);
                                bundle.putString("location", Location);
                                bundle.putString("uploader", Uploader);
                                bundle.putString("address", Address);
                                // set Fragmentclass Arguments
                                fragment.setArguments(bundle);
                                MainActivity.single=false;
                                // getFragmentManager() returns null once the fragment has been
                                // detached, which can happen during the delay. In that case the
                                // detail is not opened.
                                if (fm == null) return;
                                // commitAllowingStateLoss lets the transaction go through even
                                // after the activity has saved its state, where commit would
                                // throw. The added detail may then be lost if the activity is
                                // recreated.
                                fragmentTransaction = fm.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null);

                                // Commit a transaction
                                fragmentTransaction.commitAllowingStateLoss();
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
        },
                new Response.ErrorListener() {
                    // Shows only the slow-network toast. Unlike the list fetch, it leaves the
                    // no-data texts and the button as they are, and any exception is swallowed.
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
                }
        ) {
            // getArguments() is non-null here, because onCreateView calls this method only after
            // finding "ad_id" in the arguments. That also keeps the Hashtable from receiving a
            // null value for "ad_id".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String aa = "";
                if(SessionManager.isLoggedIn()){
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String,String> userDetails = session.getUserDetails();
                    aa = userDetails.get("email");
                }
                Map<String, String> hashMap = new Hashtable<String, String>();
                hashMap.put("ad_id", getArguments().getString("ad_id"));
                hashMap.put("sha", AppData.getsha());
                hashMap.put("email", aa);

                return hashMap;
            }

        };

        // Creating RequestQueue.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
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

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // One attempt with a 30000 ms timeout and no retries, as for the full list.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1F));
        // Adding the request to the Request Queue
        requestQueue.add(RequestOfJSonArray);
    }

    // Pads every full list up to size with empty strings, so an entry with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        // The target size comes first, followed by the fifteen full lists. The lists ending in 1
        // are not touched.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCateNameArrayListForClick, ImageServicesNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDetach() {
        // The listener reference is dropped when the fragment leaves its activity.
        super.onDetach();
        mListener = null;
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
     * stop() ends the queue's dispatcher threads, so requests still waiting in the queue are not
     * processed further once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed with the Uri it received.
         */
        void onFragmentInteraction(Uri uri);
    }
}
