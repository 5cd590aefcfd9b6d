/*
 * Shows a scrolling list of tours that it fetches from the server with a form-encoded Volley POST.
 * Each JSON row goes into a TourData list, which the adapter displays, and into fourteen parallel
 * per-field string lists, which taps, search and the location button read. runtour loads the
 * general list. d_runtour loads the row for one "ad_id" and then opens its details by itself.
 * Search copies the matching rows into a second set of parallel lists and shows them through a
 * second adapter. A tap reads whichever list set belongs to the adapter currently on screen and
 * opens TourDetailFragment with that row's fields. All of this state is touched only from
 * main-thread callbacks, because Volley delivers its responses on the main thread.
 */
package com.obdetec.terminator.gsmart.homeroom3;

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
 * Which load runs is decided by the arguments: a non-null "ad_id" string makes onCreateView call
 * d_runtour, and any other arguments, or none, make it call runtour.
 */
public class HomeRoomFragment extends Fragment {
    /**
     * Argument keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Built lazily by the first runtour or d_runtour call and reused by every later call, so the
     * HTTP stack is chosen only once. onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * The floating button is made visible after a fetch that parsed, and hidden again when the
     * list is empty or the request or parse failed.
     */
    private FloatingActionButton button1;
    /**
     * The Image_ fields hold the JSON keys read from every array element. The keys "cat_id",
     * "rate", "totalr" and "like_status" are written as literals inside the parse loops instead.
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
    private String Image_Id = "id";
    /**
     * Holds List.toString of all parsed locations, for example "[A'B, C]". It is set after every
     * fetch and sent to LocationActivity as "locc".
     */
    private String loc;

    /**
     * Holds List.toString of all parsed titles, set after every fetch and sent to LocationActivity
     * as "add".
     */
    private String add;
    /**
     * The adapter position of the last tap that was handled. It is used as an index into the full
     * lists or the filtered lists, depending on which adapter was showing.
     */
    private int RecyclerViewItemPosition;

    private Cache cache;
    private Network network;

    /**
     * Child under the most recent intercepted touch. The delayed tap handler uses a copy taken
     * when the tap happened.
     */
    private View view;

    private View rootView;

    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * These fourteen lists are parallel: index i in every one of them describes the same row, and
     * it is also position i in ListOfdataAdapter. The parse loops keep them in step by adding to
     * each list in turn, or by trimming a row that fails part-way.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * These lists are the filtered counterparts, rebuilt by filter on every search. Index i in
     * each of them is position i in recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;

    /**
     * Holds the most recently built request. Each runtour or d_runtour call replaces it before
     * queuing it.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * The adapter over the full list. The tap handler compares the on-screen adapter against this
     * exact instance, so replacing the field also changes which adapter counts as the full one.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * The adapter over the filtered lists. It is created only by filter.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Backing list of the TourAdapter that shows the full list, after a fetch and after a search
     * is cleared.
     */
    private List<TourData> ListOfdataAdapter;
    /**
     * Set in onCreateView to the host activity.
     */
    private Context mContext;

    private OnFragmentInteractionListener mListener;

    public HomeRoomFragment() {
        // Required empty public constructor
    }


    /**
     * Returns the locations string last set by a fetch, or null before the first successful parse.
     */
    public String getLoc() {
        return loc;
    }


    /**
     * Stores the value unchanged; both fetch methods pass List.toString output here.
     */
    public void setLoc(String loc) {
        this.loc = loc;
    }


    /**
     * Returns the titles string last set by a fetch, or null before the first successful parse.
     */
    public String getadd() {
        return add;
    }


    /**
     * Stores the value unchanged; both fetch methods pass List.toString output here.
     */
    public void setadd(String add) {
        this.add = add;
    }


    /**
     * Stores both strings in the argument bundle. Because that bundle has no "ad_id" entry, a
     * fragment made here runs runtour in onCreateView.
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
        // A fragment created with the no-argument constructor and without setArguments has null
        // arguments, so both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * The steps run in a fixed order: inflate, create every list, wire the button, configure the
     * RecyclerView and its touch listener, and only then start a fetch. The response appends into
     * these lists, so they must exist first. They are recreated on each call, which means a
     * rebuilt view starts with no rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageAvailableNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();

        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        // Holds the TourData rows that both fetch methods append to. The search and close handlers
        // wrap it in a new TourAdapter to bring the full list back.
        ListOfdataAdapter = new ArrayList<>();

        button1 = rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button acts only when at least one location was parsed; with none it shows
                // the "nodata" toast instead of opening LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // Commas inside values were replaced during parsing, so the only commas in
                    // these two strings are the ", " separators that List.toString inserts.
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {


                    LayoutInflater inflater = getLayoutInflater();
                    // LayoutInflater attaches the toast layout to the activity's
                    // custom_toast_layout_id view if one exists and returns that view; when none
                    // exists the root is null and the inflated layout itself is returned.
                    View toastLayout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastTextView = toastLayout.findViewById(R.id.text);
                    toastTextView.setText(R.string.nodata);

                    // The toast shows the custom layout through setView, with the text set on the
                    // layout's R.id.text view.
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }
            }
        });

        // Tells RecyclerView that adapter changes do not change its own size, so it skips a layout
        // pass for them.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Lets up to 10000 off-screen item views stay cached instead of being recycled.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are detected here instead of in the adapter. The tapped row is then resolved
        // against the parallel lists.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes gestureDetector.onTouchEvent return true only on
            // the up event of a single tap, not for scrolls or long presses, because the other
            // SimpleOnGestureListener callbacks return false.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }
            });

            // Left empty, so a child's request not to be intercepted has no effect on tap
            // detection.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            // Never called for gestures here, because onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }


            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent  motionEvent) {
                // The child under every touch event is looked up again, so on a tap's up event
                // view is the row under the finger at that moment.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The delayed runnable reads adapter positions through this static field rather
                // than through the local parameter. onDestroyView clears it when it still points
                // to this list.
                MainActivity.recycler = recyclerView;
                // Only the up event of a single tap on a row gets past this check; a tap on empty
                // space gives a null view.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The tap is handled 250 ms later on the main thread, and only if
                    // MainActivity.like is true at that moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (MainActivity.like == true) {
                                try {

                                    // The identity of the on-screen adapter picks the list set:
                                    // the full lists for recyclerViewadapter, the filtered lists
                                    // for recyclerViewadapter1. For any other adapter, or none,
                                    // the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // If the row was detached during the 250 ms delay,
                                        // getChildAdapterPosition returns NO_POSITION (-1). The
                                        // get calls below then throw IndexOutOfBoundsException,
                                        // which the outer catch logs.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String imageUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String contactNo = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String catId = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail fragment receives every field of the tapped
                                        // row as a string argument.
                                        Fragment tlist = new TourDetailFragment();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle args = new Bundle();

                                        try {
                                            // Some bundle keys differ from the JSON keys: the name
                                            // goes under "title", the description under "desc" and
                                            // cat_id under "catid".
                                            args.putString("title", title);
                                            args.putString("image", imageUrl);
                                            args.putString("available", available);
                                            args.putString("contactno", contactNo);
                                            args.putString("area", area);
                                            args.putString("timem1", timem1);
                                            args.putString("catid", catId);
                                            args.putString("timem2", timem2);
                                            args.putString("holidays", holidays);
                                            args.putString("desc", description);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);
                                            args.putString("id", id);
                                            tlist.setArguments(args);
                                            MainActivity.single = false;
                                            // The detail fragment is added on top of this one, not
                                            // replacing it, with fade animators for enter, exit,
                                            // pop enter and pop exit. addToBackStack makes Back
                                            // remove it and show the list again. commit throws
                                            // IllegalStateException once the activity has saved
                                            // its state, and that exception is caught just below.
                                            manager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, tlist).addToBackStack(null).commit();
                                            // Collapses the search action view so that the search
                                            // field does not stay open over the detail screen.
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String imageUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String contactNo = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String catId = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment tlist = new TourDetailFragment();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle args = new Bundle();

                                        try {
                                            args.putString("title", title);
                                            args.putString("image", imageUrl);
                                            args.putString("available", available);
                                            args.putString("contactno", contactNo);
                                            args.putString("area", area);
                                            args.putString("timem1", timem1);
                                            args.putString("catid", catId);
                                            args.putString("timem2", timem2);
                                            args.putString("holidays", holidays);
                                            args.putString("desc", description);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);
                                            args.putString("id", id);
                                            tlist.setArguments(args);
                                            MainActivity.single = false;
                                            manager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, tlist).addToBackStack(null).commit();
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
                    }, 250);
                }


                // Returning false never takes the gesture away from the children, so scrolling and
                // the rows' own touch handling keep working.
                return false;
            }
        });

        // A non-null "ad_id" argument loads that single entry and then opens its details. All
        // other cases, including missing arguments, load the general list.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runtour();
            } else {
                runtour();
            }
        } else {
            runtour();

        }
        return rootView;
    }

    /**
     * Runs each time the menu is about to be shown, so the listeners are set again each time and
     * replace the earlier ones. It also sets searchItem, which the tap handlers collapse later.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Submit and text change follow the same path, so the list is filtered live as the user
        // types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through a new TourAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new TourAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Makes the first character upper case and the rest lower case, for example
                    // "tEA TOUR" becomes "Tea tour". filter matches case-insensitively, so this
                    // form does not change which titles match.
                    String capitalized = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) {
                        // Notifies the adapter over the full list before filter replaces it on the
                        // RecyclerView.
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    filter(capitalized);
                }
                // Returning true marks the query as handled by this listener, so SearchView takes
                // no default action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new TourAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    String capitalized = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    filter(capitalized);
                }
                return true;
            }
        });

        // The close listener restores the full list whatever filter was showing.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing the search shows the post-fetch rows again through a new TourAdapter.
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new TourAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                // Returning true overrides SearchView's default close behaviour of clearing the
                // text and collapsing the view.
                return true;
            }
        });

    }


    //filter here
    public void filter(String charText) {
        // The query is matched as plain text, not as a regular expression
        ArrayList<String> NewArrayName = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));

        // Collections2.filter gives a filtered view of the full titles list, and
        // Lists.newArrayList copies it. Predicates.contains keeps a title when the quoted pattern
        // is found anywhere within it; CASE_INSENSITIVE without UNICODE_CASE folds only ASCII
        // letters. All fourteen filtered lists are cleared here so that each search starts from
        // nothing.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();

        // Matches keep the order of the full list. Each match is mapped back to its row by
        // searching after the previous match's row. Example: with two rows both titled "Tea",
        // the matches resolve to those two rows, each with its own details.
        int from = 0;
        for (int i = 0; i < NewArrayName.size(); i++) {

            ImageTitleNameArrayListForClick1.add(NewArrayName.get(i));
            // Worked example: with titles ["Tea", "Rock", "Tea"] and query "Tea", the matches are
            // ["Tea", "Tea"]. For i=0, the sublist from 0 gives indexOf 0, so index is 0 and from
            // becomes 1. For i=1, sublist(1, 3) is ["Rock", "Tea"], indexOf gives 1, so index is
            // 1+1=2 and from becomes 3.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(NewArrayName.get(i)) + from;
            from = index + 1;

            // Every other field is copied from the same full-list index, which keeps the filtered
            // lists parallel in the same way as the full ones.
            String url = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactNo = ImageContactnoNameArrayListForClick.get(index);
            String available = ImageAvailableNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactNo);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String catId = ImageCatidNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageCatidNameArrayListForClick1.add(catId);
            ImageIdNameArrayListForClick1.add(id);


        }

        // The filtered adapter is built from six of the lists. The remaining filtered lists are
        // read only by the tap handler when this adapter is showing.
        recyclerViewadapter1 = new TourAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Forwards the uri to the listener only when one is set; with mListener null the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Clears the listener so that the detached fragment no longer calls out through it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback that onButtonPressed uses to pass a uri out of the fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Fetches the tour list with a form-encoded POST and fills both ListOfdataAdapter and the full
     * parallel lists. The first call builds the RequestQueue. Results are appended to whatever the
     * lists already hold.
     */
    public void runtour() {
        // The Volley response and error listeners run on the main thread, which lets them update
        // the lists and views directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("66", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The whole raw response body is written to the debug log under the
                        // "ContentValues" tag.
                        Log.d("ContentValues", response);
                        try {
                            // A body that is not a JSON array throws here before any row is added,
                            // and the outer catch below handles it.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i<array.length();i++){
                                JSONObject hold_tour = null;
                                TourData holdTourData=new TourData();
                                // rowStart is the size of the lists before this row. The catch
                                // block compares against it to tell whether the row reached its
                                // last list entry.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {

                                    // An element that is not a JSON object fails here, before any
                                    // list has grown, so the row is trimmed and skipped.
                                    hold_tour=array.getJSONObject(i);
                                    // Commas in the name become "%", for example "Sea, Sun"
                                    // becomes "Sea% Sun", so that List.toString in setadd yields
                                    // no extra commas.
                                    holdTourData.setImageTitle(hold_tour.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(hold_tour.getString(Image_Name).replace(",","%"));
                                    holdTourData.setImageUrl(hold_tour.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(hold_tour.getString(Image_URL));
                                    holdTourData.setAvailable(hold_tour.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(hold_tour.getString(Image_Available));
                                    holdTourData.setContactno(hold_tour.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(hold_tour.getString(Image_Contactno));
                                    holdTourData.setArea(hold_tour.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(hold_tour.getString(Image_Area));
                                    holdTourData.setTimem1(hold_tour.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(hold_tour.getString(Image_Timem1));
                                    holdTourData.setTimem2(hold_tour.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(hold_tour.getString(Image_Timem2));
                                    holdTourData.setHolidays(hold_tour.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(hold_tour.getString(Image_Holidays));
                                    holdTourData.setAddress(hold_tour.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(hold_tour.getString(Image_Address));
                                    holdTourData.setDescription(hold_tour.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(hold_tour.getString(Image_Description));
                                    // Commas in the location become apostrophes, for example
                                    // "12.3,45.6" becomes "12.3'45.6", so that each location stays
                                    // a single item in the string passed to setLoc.
                                    holdTourData.setLocation(hold_tour.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(hold_tour.getString(Image_Location).replace(",","'"));
                                    holdTourData.setUploader(hold_tour.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(hold_tour.getString(Image_Uploader));
                                    holdTourData.setCatid(hold_tour.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(hold_tour.getString("cat_id"));
                                    holdTourData.setId(hold_tour.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(hold_tour.getString(Image_Id));

                                    // These three values go only into TourData and have no
                                    // parallel list. A row missing them is still kept, with those
                                    // TourData fields left unset.
                                    holdTourData.setAvg(hold_tour.getString("rate"));
                                    holdTourData.setTotal(hold_tour.getString("totalr"));
                                    holdTourData.setlike_status(hold_tour.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageIdNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }
                                // One TourData is added for each row kept in the parallel lists,
                                // so adapter position i and list index i refer to the same row.
                                ListOfdataAdapter.add(holdTourData);

                            }

                            // The list is shown through TourAdapter over the TourData rows.
                            recyclerViewadapter = new TourAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The strings cover every row held so far, not only this response,
                            // because the lists are appended to and never cleared here.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront draws the button above its siblings in the layout, in
                            // front of the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();




                            // The check is on the full titles list, so the no-data views appear
                            // only when no row has been kept at all.
                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView nodata=rootView.findViewById(R.id.nodataa);
                                TextView nodata2=(TextView)rootView.findViewById(R.id.nodata);
                                nodata2.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A response that is not a JSON array is logged and shows the error
                            // views, and the adapter is not replaced.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the fragment is no longer attached, getActivity or getLayoutInflater fails,
                // and the catch logs the exception in place of showing anything.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View toastLayout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastTextView = toastLayout.findViewById(R.id.text);
                    toastTextView.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                    // Puts the full-list adapter back; before any successful fetch this field is
                    // null, and setting a null adapter clears the list.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView nodata=rootView.findViewById(R.id.nodataerror);
                    TextView nodata2=(TextView)rootView.findViewById(R.id.nodata);
                    nodata2.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the form body. When no user is logged in the
                // email stays an empty string.
                String emails = "";
                if (SessionManager.isLoggedIn()){
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    emails = user.get("email");
                }
                // Hashtable throws NullPointerException on a null value, so every value put here,
                // including the AppData and MainActivity results, must be non-null or the request
                // fails.
                Map<String, String> MyData = new Hashtable<String, String>();
                MyData.put("email", emails);
                MyData.put("sha", AppData.getsha());
                MyData.put("state_id", AppData.getpoststate());
                MyData.put("city_id", AppData.getpostcity());
                // The "available" and "area" filters are taken from MainActivity's static getters
                // at the moment the body is built.
                MyData.put("available", MainActivity.getspeciality());
                MyData.put("area", MainActivity.getArea());
                return MyData;
            }
        };


        // This branch runs only on API 19 or lower; newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Updates the security provider through Google Play services. If it fails, the
                // method returns before any request is queued, and only the repairable case shows
                // a notification to the user.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // If the TLSSocketFactory constructor throws, a default HurlStack is used instead
                // and the fetch still goes ahead.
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

            // The stack built above is used only when the queue does not exist yet; an existing
            // queue keeps the stack it was made with.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }


        // Allows a single attempt with a 30000 ms timeout: the retry count is 0, so the backoff
        // multiplier of 1 never takes effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        // Adding String request to request queue
        requestQueue.add(RequestOfJSonArray);

    }


    /**
     * Loads the rows for the "ad_id" argument into the same lists as runtour. When at least one
     * row arrives, it opens the first row's details by itself.
     */
    public void d_runtour() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("66", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i<array.length();i++){
                                JSONObject hold_tour = null;
                                TourData holdTourData=new TourData();
                                // Each row is parsed, and trimmed on failure, exactly as in
                                // runtour, which keeps the same parallel-list rules.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {

                                    hold_tour=array.getJSONObject(i);
                                    holdTourData.setImageTitle(hold_tour.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(hold_tour.getString(Image_Name).replace(",","%"));
                                    holdTourData.setImageUrl(hold_tour.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(hold_tour.getString(Image_URL));
                                    holdTourData.setAvailable(hold_tour.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(hold_tour.getString(Image_Available));
                                    holdTourData.setContactno(hold_tour.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(hold_tour.getString(Image_Contactno));
                                    holdTourData.setArea(hold_tour.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(hold_tour.getString(Image_Area));
                                    holdTourData.setTimem1(hold_tour.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(hold_tour.getString(Image_Timem1));
                                    holdTourData.setTimem2(hold_tour.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(hold_tour.getString(Image_Timem2));
                                    holdTourData.setHolidays(hold_tour.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(hold_tour.getString(Image_Holidays));
                                    holdTourData.setAddress(hold_tour.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(hold_tour.getString(Image_Address));
                                    holdTourData.setDescription(hold_tour.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(hold_tour.getString(Image_Description));
                                    holdTourData.setLocation(hold_tour.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(hold_tour.getString(Image_Location).replace(",","'"));
                                    holdTourData.setUploader(hold_tour.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(hold_tour.getString(Image_Uploader));
                                    holdTourData.setCatid(hold_tour.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(hold_tour.getString("cat_id"));
                                    holdTourData.setId(hold_tour.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(hold_tour.getString(Image_Id));

                                    holdTourData.setAvg(hold_tour.getString("rate"));
                                    holdTourData.setTotal(hold_tour.getString("totalr"));
                                    holdTourData.setlike_status(hold_tour.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageIdNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }
                                ListOfdataAdapter.add(holdTourData);

                            }

                            // The full list is shown first, so it is what remains under the detail
                            // fragment when the user goes back.
                            recyclerViewadapter = new TourAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // With no rows the no-data views are shown, and AppData.progressDialog
                            // is dismissed if it is showing and then cleared.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodata = rootView.findViewById(R.id.nodataa);
                                TextView nodata2 = (TextView) rootView.findViewById(R.id.nodata);
                                nodata2.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                if (AppData.progressDialog != null) {

                                    if (AppData.progressDialog.isShowing()) {
                                        AppData.progressDialog.dismiss();
                                    }
                                }
                                AppData.progressDialog = null;
                            } else {

                                // Open the details of the first result directly
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Index 0 is the first row of the lists. Since
                                        // onCreateView creates new lists just before calling this
                                        // method, that is the first row of this response.
                                        final String title = ImageTitleNameArrayListForClick.get(0);
                                        final String imageUrl = ImageUrlNameArrayListForClick.get(0);
                                        final String available = ImageAvailableNameArrayListForClick.get(0);
                                        final String contactNo = ImageContactnoNameArrayListForClick.get(0);
                                        final String area = ImageAreaNameArrayListForClick.get(0);
                                        final String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                        final String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                        final String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                        final String address = ImageAddressNameArrayListForClick.get(0);
                                        final String description = ImageDescriptionNameArrayListForClick.get(0);
                                        final String location = ImageLocationNameArrayListForClick.get(0);
                                        final String uploader = ImageUploaderNameArrayListForClick.get(0);
                                        final String catId = ImageCatidNameArrayListForClick.get(0);
                                        final String id = ImageIdNameArrayListForClick.get(0);
                                        // The detail fragment gets the same argument keys that a
                                        // tap would send.
                                        Fragment tlist = new TourDetailFragment();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", title);
                                        args.putString("image", imageUrl);
                                        args.putString("available", available);
                                        args.putString("contactno", contactNo);
                                        args.putString("area", area);
                                        args.putString("timem1", timem1);
                                        args.putString("catid", catId);
                                        args.putString("timem2", timem2);
                                        args.putString("holidays", holidays);
                                        args.putString("desc", description);
                                        args.putString("location", location);
                                        args.putString("uploader", uploader);
                                        args.putString("address", address);
                                        args.putString("id", id);
                                        tlist.setArguments(args);
                                        MainActivity.single = false;
                                        // getFragmentManager returns null once the fragment is no
                                        // longer associated with one; in that case the detail
                                        // screen is not opened.
                                        if (manager == null) return;
                                        // commitAllowingStateLoss does not throw when the activity
                                        // has already saved its state, although the transaction
                                        // can then be lost if the activity is restored.
                                        manager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, tlist).addToBackStack(null).commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);


                                    }
                                }, 100);
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON array shows the error views, hides the
                            // button and opens nothing.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // This error path only shows the slow-network toast. Any exception, such as one
                // from a detached fragment, is dropped without logging.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View toastLayout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastTextView = toastLayout.findViewById(R.id.text);
                    toastTextView.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                } catch (Exception e) {
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // When no user is logged in the email stays an empty string, which keeps the
                // Hashtable value non-null.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                Map<String, String> MyData = new Hashtable<String, String>();
                // "ad_id" is read from the arguments again when the body is built; onCreateView
                // calls this method only when that value is non-null.
                MyData.put("ad_id", getArguments().getString("ad_id"));
                MyData.put("sha", AppData.getsha());
                MyData.put("email", email);
                return MyData;
            }
        };

        // The same provider update and stack choice as in runtour, with the same early return when
        // Play services fail.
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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }


        // One attempt with a 30000 ms timeout and no retries, as in runtour.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        // Adding String request to request queue
        requestQueue.add(RequestOfJSonArray);

    }


    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageIdNameArrayListForClick);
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
     * Stopping the queue stops its dispatchers, so requests still waiting in it are not sent after
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
