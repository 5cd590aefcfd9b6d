/*
 * Shows a searchable list of showroom listings fetched by a Volley POST and opens a detail
 * fragment for a tapped row. onCreateView loads either the full list or, when its arguments carry
 * "ad_id", a single ad whose first row then opens by itself. Each response fills fourteen parallel
 * string lists, where index i is one row in all of them, plus a ListingItem per row for a
 * ListingAdapter. filter copies matching rows into a second parallel set behind a
 * MotorShowroomAdapter, and a delayed tap handler picks the set by the view's current adapter.
 */
package com.obdetec.terminator.gsmart.showroom;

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
 * Two parallel list sets live here: the full set (no suffix), filled by the fetch methods, and the
 * filtered set (suffix 1), rebuilt by filter. Within a set, index i of every list must describe
 * the same row, because taps read one index across all fourteen lists.
 */
public class MotorShowroomFragment2 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Joined location list, set after each load from List.toString, for example "[a, b]"; the
     * floating button passes it to LocationActivity as "locc".
     */
    private String loc;
    /**
     * Joined title list, set in the same place as loc and passed to LocationActivity as "add".
     */
    private String add;
    private Context mContext;
    /**
     * JSON key names read from each response object in both fetch methods; the id, cat_id, rate,
     * totalr and like_status keys are written inline there instead.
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
     * Full-list adapter, a ListingAdapter over ListOfdataAdapter. The tap handler compares the
     * view's adapter to this reference, so a new instance must always be stored here before it is
     * set on the view.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Filtered-list adapter, replaced on every filter call; a tap while it is on the view indexes
     * the suffix-1 lists.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private View rootView;
    /**
     * One ListingItem per accepted row, in the same order as the full lists, so row i of the
     * ListingAdapter matches index i of every full list.
     */
    private List<ListingItem> ListOfdataAdapter;
    /**
     * Child view last found under a touch; a field shared by every event, which is why the tap
     * task works on its own copy.
     */
    private View view;
    private ShimmerRecyclerView shimmerRecyclerView;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter position of the tapped row, written just before it is used as the index into one
     * list set.
     */
    private int RecyclerViewItemPosition;
    /**
     * Full set: appended to only by the parse loops and cut back only through trimLists, which
     * keeps all fourteen lists the same length.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * Filtered set: cleared and refilled together by filter, so their length always equals the
     * number of titles that matched.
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
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    /**
     * The id and cat_id lists belong to the same two sets as the lists above and follow the same
     * index rule.
     */
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private String mParam1;
    private String mParam2;
    /**
     * Set in onPrepareOptionsMenu; the tap paths collapse this item after opening a detail
     * fragment.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Last request built; each fetch method replaces it before adding it to the queue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created by the first fetch call and reused afterwards; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    private Cache cache;
    private Network network;
    private OnFragmentInteractionListener mListener;
    /**
     * Floating button that opens the map view; made visible after a load with rows and hidden when
     * there is no data or the request fails.
     */
    private FloatingActionButton button1;

    /**
     * Null until a load finishes; the button only reads it once the location list is non-empty,
     * and by then this has been set.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Partner of getLoc for the joined titles, set at the same moment.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    public MotorShowroomFragment2() {
        // Required empty public constructor
    }

    /**
     * Stores both strings under the ARG keys; onCreate copies them into mParam1 and mParam2.
     */
    public static MotorShowroomFragment2 newInstance(String param1, String param2) {
        MotorShowroomFragment2 fragment = new MotorShowroomFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads back the two strings written by newInstance; with no arguments both stay null.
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
     * Order matters here: every list is created before a fetch starts, because the response
     * callbacks, the tap handler and the button all dereference them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lets the host call onPrepareOptionsMenu, which is where the search box is wired to
        // filter.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        // The button routes to the map screen when there are rows and otherwise shows a no-data
        // toast.
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty location list means no rows were loaded (or the load failed), so
                // nothing is sent to LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are the List.toString forms set after parsing, for example "[a,
                    // b]"; the commas inside each value were replaced during parsing so that only
                    // separators remain.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Inflates the custom toast layout using the activity's toast container as the
                    // layout root and puts the nodata string in it.
                    LayoutInflater inflaterr = getLayoutInflater();
                    View layout2 = inflaterr.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout2.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout2);
                    toast.show();
                }
            }
        });
        // Each list starts empty; the parse loops rely on that because they only append.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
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
        // Backs the ListingAdapter; filled in step with the full lists.
        ListOfdataAdapter = new ArrayList<ListingItem>();
        // A fixed size lets RecyclerView skip relayout of itself when adapter contents change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Taps are detected by interception rather than by row click listeners, so one handler
        // serves both adapters.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only a single tap-up returns true; down, scroll and fling use the default false, so
            // dragging the list never opens a row.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, final MotionEvent motionEvent) {
                // Looks up the row under the touch point; null when the touch is between or past
                // rows, which skips the rest.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Publishes this list as the static MainActivity.recycler on every event; the tap
                // task reads positions through it and onDestroyView clears it.
                MainActivity.recycler = recyclerView;
                // The gesture detector must see every event so it can recognise the up that ends a
                // tap, but only a tap-up over a row passes this check.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The tap is acted on 250 ms later, and only if MainActivity.like is true at
                    // that moment. view is a field, so the task reads tappedView, its copy taken
                    // now; a second tap inside that window does not change which row opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.like) {
                                // Catches anything thrown while reading the lists, for example
                                // getChildAdapterPosition giving -1 for a row that was rebound or
                                // removed during the 250 ms wait; get(-1) then throws and the tap
                                // is dropped with a logged trace.
                                try {
                                        // The adapter identity decides which list set the tap
                                        // position indexes into. recyclerViewadapter is the full
                                        // list: a ListingAdapter after loading or once a search
                                        // is cleared. recyclerViewadapter1 is the filtered list
                                        // built by filter. With any other adapter on the view,
                                        // the tap does nothing.
                                        if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                            // Position within the adapter currently shown, so it
                                            // indexes the full lists only because this branch
                                            // checked that the full-list adapter is on the view.
                                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                            final String Title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Img = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Avail = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Contact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Area1 = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Time1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Time2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                            final String Uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                            // A fresh detail fragment per tap, filled from the
                                            // row's fourteen fields.
                                            final Fragment _fragment = new MotorShowroomFragment4();
                                            // Null once this fragment is detached; the
                                            // NullPointerException that follows lands in the catch
                                            // below and nothing opens.
                                            final FragmentManager _fragmentManager = getFragmentManager();
                                            try {
                                                // These keys are the row's hand-off to
                                                // MotorShowroomFragment4; the description travels as
                                                // "desc", the other fields under names close to
                                                // their JSON keys.
                                                Bundle bundle = new Bundle();
                                                bundle.putString("title", Title);
                                                bundle.putString("image", Img);
                                                bundle.putString("available", Avail);
                                                bundle.putString("contactno", Contact);
                                                bundle.putString("area", Area1);
                                                bundle.putString("timem1", Time1);
                                                bundle.putString("timem2", Time2);
                                                bundle.putString("catid", Catid);
                                                bundle.putString("id", Id);
                                                bundle.putString("holidays", Holidays);
                                                bundle.putString("desc", Description);
                                                bundle.putString("location", Location);
                                                bundle.putString("uploader", Uploader);
                                                bundle.putString("address", Address);
                                                _fragment.setArguments(bundle);
                                                // Static flag shared with MainActivity, cleared just
                                                // before the detail fragment is added.
                                                MainActivity.single = false;
                                                // add, not replace, so this list fragment stays
                                                // underneath, and addToBackStack lets back return to
                                                // it; commit throws IllegalStateException if the
                                                // activity already saved its state, which the catch
                                                // absorbs.
                                                _fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                        .add(R.id.main_fragment_container, _fragment).addToBackStack(null).commit();
                                            } catch (RuntimeException e) {
                                                e.printStackTrace();
                                                // On a failed transaction the method returns before
                                                // the search box is collapsed, so the user's query
                                                // stays visible.
                                                return;
                                            }
                                            // Collapses the search box once the detail fragment is
                                            // on top.
                                            MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as above, but the position indexes the
                                        // filtered lists, because positions in
                                        // recyclerViewadapter1 count only matching rows.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        final String Title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Img = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Avail = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Contact = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Area1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Time1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Time2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String Uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final Fragment _fragment = new MotorShowroomFragment4();
                                        final FragmentManager _fragmentManager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", Title);
                                            bundle.putString("image", Img);
                                            bundle.putString("available", Avail);
                                            bundle.putString("contactno", Contact);
                                            bundle.putString("area", Area1);
                                            bundle.putString("timem1", Time1);
                                            bundle.putString("timem2", Time2);
                                            bundle.putString("catid", Catid);
                                            bundle.putString("id", Id);
                                            bundle.putString("holidays", Holidays);
                                            bundle.putString("desc", Description);
                                            bundle.putString("location", Location);
                                            bundle.putString("uploader", Uploader);
                                            bundle.putString("address", Address);
                                            _fragment.setArguments(bundle);
                                            MainActivity.single = false;
                                            _fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, _fragment).addToBackStack(null).commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Collapsing the search box here clears its text, which
                                        // restores the full list through the empty-query path.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returning false lets the rows and RecyclerView still get every event, so
                // scrolling works and onTouchEvent below is never called.
                return false;
            }
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // A non-null "ad_id" argument selects the single-ad request, which opens its first row by
        // itself; any other case loads the full filtered list.
        if (getArguments() != null) {
            String check = getArguments().getString("ad_id");
            if (check != null) {
                d_runmotorshowroom();
            } else {
                runmotorshowroom();
            }
        } else {
            runmotorshowroom();
        }
        return rootView;
    }

    /**
     * Forwards the uri only while a listener is attached; onDetach clears it.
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
    }

    /**
     * The queue is created by the fetch methods and can still be null, for example when the Play
     * services check returned early before creating it.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Drops the listener so onButtonPressed becomes a no-op after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The host may call this many times; each call sets new listeners on the search view,
     * replacing the earlier ones. The menu must contain menu_search with a SearchView action view,
     * or the next lines throw.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty query rebuilds a ListingAdapter over ListOfdataAdapter and stores it
                // as recyclerViewadapter, so taps index the full lists again.
                if (s.isEmpty() || s.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Capitalises the first letter and lowercases the rest, for example "hONDA
                    // city" becomes "Honda city"; filter matches without regard to case, so this
                    // does not change which rows match.
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    // Refreshes the full-list adapter before filter swaps in the filtered one.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(s);
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                // Runs on every keystroke with the same logic as submit, so results update as the
                // user types and deleting all text brings the full list back.
                if (s.isEmpty() || s.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(s);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search swaps back to a ListingAdapter over the full list.
                // notifyDataSetChanged goes to the adapter that is about to be replaced.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Matches the text against the full title list, rebuilds all fourteen filtered lists in the
     * order of the full list, and puts a new MotorShowroomAdapter on the view. With no match the
     * lists stay empty and the view shows no rows. Rows that failed to load never enter the full
     * lists, so they cannot match.
     */
    public void filter(String text) {
        // the search text is matched literally, case-insensitive
        List<String> filteredTeamTemp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // Cleared first so each call starts from empty instead of adding to the previous search's
        // results.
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
        // Start of the next search window in the full title list. Example: titles ["X", "Y", "X"]
        // with text "x" match ["X", "X"]; the first lookup searches from 0 and finds 0, so from
        // becomes 1; the second searches ["Y", "X"], finds 1 and adds from, giving index 2.
        int from = 0;
        for (int i = 0; i < filteredTeamTemp.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredTeamTemp.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            final int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredTeamTemp.get(i)) + from;
            from = index + 1;
            // All other fields come from the same index in the full lists, keeping the filtered
            // lists in step with their titles.
            final String img = ImageUrlNameArrayListForClick.get(index);
            final String Area1 = ImageAreaNameArrayListForClick.get(index);
            final String Contact = ImageContactnoNameArrayListForClick.get(index);
            final String Avail = ImageAvailableNameArrayListForClick.get(index);
            final String Uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(img);
            ImageAreaNameArrayListForClick1.add(Area1);
            ImageContactnoNameArrayListForClick1.add(Contact);
            ImageAvailableNameArrayListForClick1.add(Avail);
            ImageUploaderNameArrayListForClick1.add(Uploader);
            final String Description = ImageDescriptionNameArrayListForClick.get(index);
            final String Time1 = ImageTimem1NameArrayListForClick.get(index);
            final String Time2 = ImageTimem2NameArrayListForClick.get(index);
            final String Address = ImageAddressNameArrayListForClick.get(index);
            final String Holidays = ImageHolidaysNameArrayListForClick.get(index);
            final String Location = ImageLocationNameArrayListForClick.get(index);
            final String Catid = ImageCatidNameArrayListForClick.get(index);
            final String Id = ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(Description);
            ImageTimem1NameArrayListForClick1.add(Time1);
            ImageTimem2NameArrayListForClick1.add(Time2);
            ImageAddressNameArrayListForClick1.add(Address);
            ImageHolidaysNameArrayListForClick1.add(Holidays);
            ImageLocationNameArrayListForClick1.add(Location);
            ImageCatidNameArrayListForClick1.add(Catid);
            ImageIdNameArrayListForClick1.add(Id);
        }
        // The filtered adapter receives six of the fourteen lists (title, image, area, contact,
        // availability, uploader); the rest are only read when a filtered row is tapped.
        recyclerViewadapter1 = new MotorShowroomAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        // From now on the view's adapter is recyclerViewadapter1, which makes taps read the
        // suffix-1 lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Must be implemented by activities that contain this fragment
     * to receive interactions from it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void runmotorshowroom() {
        // POSTs the filter values and fills the full lists and ListOfdataAdapter from the
        // response. The body must be a top-level JSON array; anything else lands in the outer
        // catch, which shows the no-data views. The lists are only appended to here, and they
        // start empty because onCreateView creates them before calling this.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("36", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the whole response body under the tag ContentValues before parsing.
                Log.d("ContentValues", response);
                try {
                    // Volley delivers this on the main thread, so the lists and views below are
                    // changed on the UI thread.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ListingItem GridViewItem = new ListingItem();
                        // Length of the full lists before this item, used to undo partial appends
                        // if a field is missing.
                        int count = ImageTitleNameArrayListForClick.size();
                        // A missing field stops this item's parsing at that field. If that comes before
                        // every list got its field, the lists are cut back and the item is skipped;
                        // otherwise it is still added to ListOfdataAdapter below.
                        try {
                            JSONObject json = jsonArray.getJSONObject(i);
                            // Commas in a title become "%" so that in the joined List.toString
                            // form, for example "[A%B, C]", the only commas are the separators
                            // between titles.
                            GridViewItem.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GridViewItem.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GridViewItem.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GridViewItem.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GridViewItem.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GridViewItem.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            GridViewItem.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            GridViewItem.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            GridViewItem.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GridViewItem.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            GridViewItem.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GridViewItem.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Same idea for locations: "12.9,77.6" is stored as "12.9'77.6", so
                            // the joined string reads "[12.9'77.6, 13.0'77.5]" with commas only
                            // between entries.
                            GridViewItem.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            GridViewItem.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // rate, totalr and like_status go only into the ListingItem and come
                            // after every list append, so a missing one leaves the lists complete
                            // and the item is kept.
                            GridViewItem.setAvg(json.getString("rate"));
                            GridViewItem.setTotal(json.getString("totalr"));
                            GridViewItem.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The uploader list is appended last, so its size still equalling
                            // count means at least one list lacks this item; any reordering of the
                            // appends must keep the last-appended list in this check.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // Reached for fully parsed items and for items that failed only on the
                        // three trailing fields, which keeps ListOfdataAdapter the same length as
                        // the lists.
                        ListOfdataAdapter.add(GridViewItem);
                    }
                    // Built once after the loop, and stored in recyclerViewadapter before being
                    // set, so the tap handler recognises it.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Publishes the joined strings the floating button hands to LocationActivity,
                    // for example "[12.9'77.6]" and "[Showroom A]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    // Raises the button above the list so rows do not cover it.
                    button1.bringToFront();
                    // An empty array, or one where every item was skipped, shows both no-data
                    // texts and hides the button.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView tv = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView tvv = (TextView) rootView.findViewById(R.id.nodata);
                        tvv.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reached when the body is not a JSON array; the same no-data views are shown
                    // as for an empty result.
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and the 30 s timeout end here: a slow-network toast,
                        // the error and no-data texts, and a hidden button.
                        try{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity()
                                            .findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Puts the last full-list adapter back, which is null if no load has
                            // succeeded yet.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView tv = (TextView) rootView.findViewById(R.id.nodataerror);
                            TextView tvv = (TextView) rootView.findViewById(R.id.nodata);
                            tvv.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }catch (Exception e){ e.printStackTrace(); }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email="";
                if(SessionManager.isLoggedIn()){
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String,String> user=session.getUserDetails();
                    email =user.get("email");
                }
                // A Hashtable rejects null values, so every value put here must be non-null or put
                // throws NullPointerException before the body is sent.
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
        // The extra setup runs only when the first queue is built on API 19 or lower; later calls
        // find the queue and skip both branches.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                // Asks Google Play services to update the device's security provider before the
                // first connection.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here sends no request and creates no queue, so no callback runs and
                // the list keeps its placeholder until the next call.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                // Builds the stack with the project's TLSSocketFactory; if that factory cannot be
                // created, a default HurlStack is used and the reason is logged.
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
            // The RequestQueue is created on the first call and reused after.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30 s timeout (30 × 1000 = 30000 ms) with zero retries, so the backoff multiplier has no
        // effect and one timeout goes straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Fetches the rows for the "ad_id" in this fragment's arguments, parses them exactly as
     * runmotorshowroom does, and then opens the first row's detail fragment itself. The two parse
     * loops must be kept alike, since taps rely on the same list layout.
     */
    public void d_runmotorshowroom() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("36", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ListingItem GridViewItem = new ListingItem();
                        // Same partial-item handling as in runmotorshowroom: items missing a field
                        // before the uploader are trimmed away, later failures keep the item.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            JSONObject json = jsonArray.getJSONObject(i);
                            GridViewItem.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GridViewItem.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GridViewItem.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GridViewItem.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GridViewItem.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GridViewItem.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            GridViewItem.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            GridViewItem.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            GridViewItem.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GridViewItem.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            GridViewItem.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GridViewItem.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            GridViewItem.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            GridViewItem.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GridViewItem.setAvg(json.getString("rate"));
                            GridViewItem.setTotal(json.getString("totalr"));
                            GridViewItem.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(GridViewItem);
                    }
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView tv = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView tvv = (TextView) rootView.findViewById(R.id.nodata);
                        tvv.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // Closes the shared AppData progress dialog if it is showing; with no rows
                        // there is nothing to open, so this path ends the wait here.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        // Cleared after dismissing so later code sees no dialog.
                        AppData.progressDialog = null;
                    } else {
                    // open the first result directly
                    new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 100 ms after posting on the main thread; the isEmpty check
                                // above guarantees that index 0 existed when this was posted.
                                String Title = ImageTitleNameArrayListForClick.get(0);
                                String Img = ImageUrlNameArrayListForClick.get(0);
                                String Avail = ImageAvailableNameArrayListForClick.get(0);
                                String Contact = ImageContactnoNameArrayListForClick.get(0);
                                String Area1 = ImageAreaNameArrayListForClick.get(0);
                                String Time1 = ImageTimem1NameArrayListForClick.get(0);
                                String Time2 = ImageTimem2NameArrayListForClick.get(0);
                                String Catid = ImageCatidNameArrayListForClick.get(0);
                                String Id = ImageIdNameArrayListForClick.get(0);
                                String Holidays = ImageHolidaysNameArrayListForClick.get(0);
                                String Address = ImageAddressNameArrayListForClick.get(0);
                                String Description = ImageDescriptionNameArrayListForClick.get(0);
                                String Location = ImageLocationNameArrayListForClick.get(0);
                                String Uploader = ImageUploaderNameArrayListForClick.get(0);
                                Fragment _fragment = new MotorShowroomFragment4();
                                FragmentManager _fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", Title);
                                bundle.putString("image", Img);
                                bundle.putString("available", Avail);
                                bundle.putString("contactno", Contact);
                                bundle.putString("area", Area1);
                                bundle.putString("timem1", Time1);
                                bundle.putString("timem2", Time2);
                                bundle.putString("catid", Catid);
                                bundle.putString("id", Id);
                                bundle.putString("holidays", Holidays);
                                bundle.putString("desc", Description);
                                bundle.putString("location", Location);
                                bundle.putString("uploader", Uploader);
                                bundle.putString("address", Address);
                                _fragment.setArguments(bundle);
                                MainActivity.single = false;
                                // Getting no fragment manager means the fragment is already
                                // detached; the detail fragment is then dropped without a
                                // transaction.
                                if (_fragmentManager == null) return;
                                // commitAllowingStateLoss still commits if the activity saved its
                                // state during the 100 ms wait; such a transaction is not restored
                                // if the activity is recreated.
                                _fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, _fragment).addToBackStack(null).commitAllowingStateLoss();
                                // Collapses the search box as the tap path does, using the item
                                // captured in onPrepareOptionsMenu.
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON array gives the same no-data views as in
                    // runmotorshowroom.
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike runmotorshowroom, this only shows the slow-network toast; the
                        // list adapter, no-data texts and button are left unchanged.
                        try{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity()
                                            .findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception e){}
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email="";
                if(SessionManager.isLoggedIn()){
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String,String> user=session.getUserDetails();
                    email =user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                // Hashtable rejects nulls here as well, so email and the sha value must also be
                // non-null.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };
        // Same one-time queue setup as in runmotorshowroom; both methods share the requestQueue
        // field, whichever runs first builds it.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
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
        // Same 30 s, no-retry policy as the full-list request.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Passes all fourteen full lists to RowLists.trimTo with the length they had before the failed
     * item; the parse loops depend on every list being included here.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
