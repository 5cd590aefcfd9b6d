/*
 * Loads listings from the server into a shimmer RecyclerView, filters them by title from the
 * action-bar search, and opens PanDetailFragment for a tapped row. onCreateView builds the views
 * and empty lists, then calls d_runpan when the arguments carry an "ad_id" and runpan otherwise.
 * Each load posts one Volley request, and its response fills one Listing per array element plus
 * fourteen parallel full string lists that grow together. filter copies matching rows from the
 * full lists into a second set of fourteen lists behind PlainListAdapter, and the tap handler
 * reads whichever set matches the attached adapter, so each set must stay index-aligned with the
 * rows it backs. d_runpan also opens the first returned row on its own, and the floating button
 * passes the joined locations and titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.advertpost;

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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomListFragment extends Fragment {
    /**
     * Bundle keys for the two factory arguments, read back into mParam1 and mParam2 in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The one list view that every adapter here is attached to. The tap handler compares its
     * current adapter with the two adapter fields below to pick which set of lists a position
     * indexes.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * ListingAdapter over ListOfdataAdapter, rebuilt after each load and whenever the search is
     * emptied or closed; while it is attached, a tapped position indexes the full lists.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * PlainListAdapter built by filter over the filtered lists; while it is attached, a tapped
     * position indexes the lists whose names end in 1.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Listing objects shown through ListingAdapter. Searches leave this list as loaded, so an
     * empty query or closing the search shows it again.
     */
    private List<Listing> ListOfdataAdapter;
    /**
     * Request built by the latest runpan or d_runpan call; each call replaces it.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * A new queue is created on every runpan or d_runpan call, and onDestroyView stops the latest
     * one.
     */
    private RequestQueue requestQueue;
    private Cache cache;
    private Network network;
    /**
     * Location list joined by ArrayList.toString after a successful load, in the form "[x, y]",
     * and sent to LocationActivity under "locc".
     */
    private String loc;
    /**
     * Title list joined the same way and sent to LocationActivity under "add".
     */
    private String add;
    private FloatingActionButton button1;
    /**
     * Full title list in response order, one entry per loaded row. filter searches it and reads
     * the other thirteen full lists at the same index, so all fourteen must keep equal length and
     * order.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * JSON field names read from each object of the response array; the keys id, cat_id, rate,
     * totalr and like_status are written inline at their use.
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
     * Filtered title list rebuilt by filter; it and the other lists ending in 1 hold one entry per
     * search hit, in the order PlainListAdapter receives them.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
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
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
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
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Child under the latest intercepted touch, rewritten on every event, which is why the delayed
     * tap handler works from its own copy.
     */
    private View touchedView;
    private Context mContext;
    /**
     * Adapter position of the tapped row, set by the delayed tap handler just before it reads the
     * lists.
     */
    private int RecyclerViewItemPosition;
    private View rootView;
    /**
     * Looked up in onPrepareOptionsMenu; each path that opens a detail collapses searchItem
     * afterwards.
     */
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * Joined location string from the last successful load, or null before one completes.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Joined title string from the last successful load, or null before one completes.
     */
    public String getadd() {
        return this.add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Stores both parameters in the argument Bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two factory parameters out of the arguments; with no arguments both stay null.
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
     * Builds the list screen, wires the floating button and row taps, creates every list empty,
     * then starts exactly one load. Because the lists are created here, each new view starts from
     * empty lists, and only the load fills them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes this fragment take part in the options menu, so onPrepareOptionsMenu runs and
        // attaches the search listeners.
        setHasOptionsMenu(true);
        // Inflated without attaching, since the fragment manager adds the returned root to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location list gains entries only once a load has added rows, so the map
                // screen opens only when there is data; otherwise a long custom toast shows the
                // no-data text.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(RoomListFragment.this.getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both strings come from setLoc and setadd after the load, for example "[x,
                    // y]" for two rows.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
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
        // Full lists, filled by the loads, and filtered lists, filled by filter, are all created
        // here before either can use them.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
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

        // Row objects for ListingAdapter; each load adds one per array element, even when parsing
        // that element stops part way.
        ListOfdataAdapter = new ArrayList<>();
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Observes touches without consuming them: onInterceptTouchEvent always returns false, so
        // scrolling and the child views still receive every event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true and the other callbacks keep their false
            // defaults, onTouchEvent reports true only when a finger lifts after a tap, not after
            // a scroll, fling or long press.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                // Null over empty space between or below rows, in which case the tap is ignored.
                touchedView = rv.findChildViewUnder(e.getX(), e.getY());
                // Published through the static so the delayed handler reads positions from it;
                // onDestroyView clears it when it still points at this list.
                MainActivity.recycler = rv;

                if (touchedView != null && gestureDetector.onTouchEvent(e)) {
                    // Copied so that a later touch, which rewrites touchedView during the delay,
                    // cannot change which row opens.
                    final View tappedView = touchedView;

                    // Handler on the UI thread's looper, since touch events arrive there; the tap
                    // is acted on 250 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If MainActivity.like is false when the delay ends, the tap is
                            // dropped and nothing opens.
                            if (MainActivity.like) {
                                try {
                                    // The attached adapter decides the lists: the full lists for
                                    // ListingAdapter, the filtered ones for PlainListAdapter.
                                    // Reading the other set would open a different row than the
                                    // one tapped.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // This returns -1 if tappedView is no longer bound to a
                                        // position. get(-1) then throws IndexOutOfBoundsException,
                                        // the catch below takes it, and no detail opens.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // All fourteen fields come from one index, relying on the
                                        // lists being aligned; tapping the third visible row, for
                                        // example, reads index 2 of each list.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String img = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String avail = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String cont = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ar = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String t1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String t2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String h = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String loc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail is added over this list in
                                        // main_fragment_container and put on the back stack, so
                                        // Back removes it and shows this fragment again.
                                        Fragment fragment = new PanDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", img);
                                        bundle.putString("available", avail);
                                        bundle.putString("contactno", cont);
                                        bundle.putString("area", ar);
                                        bundle.putString("timem1", t1);
                                        bundle.putString("timem2", t2);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        bundle.putString("holidays", h);
                                        bundle.putString("desc", desc);
                                        bundle.putString("location", loc);
                                        bundle.putString("uploader", uploader);
                                        bundle.putString("address", address);
                                        fragment.setArguments(bundle);

                                        MainActivity.single = false;

                                        // commit throws IllegalStateException if the activity
                                        // state is already saved; being a RuntimeException, it is
                                        // caught below and the detail simply does not open.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                                add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the branch above, but the position indexes
                                        // the filtered lists that filter built for the current
                                        // query.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String img = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String avail = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String cont = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ar = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String t1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String t2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String h = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String loc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragment = new PanDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", img);
                                        bundle.putString("available", avail);
                                        bundle.putString("contactno", cont);
                                        bundle.putString("area", ar);
                                        bundle.putString("timem1", t1);
                                        bundle.putString("timem2", t2);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        bundle.putString("holidays", h);
                                        bundle.putString("desc", desc);
                                        bundle.putString("location", loc);
                                        bundle.putString("uploader", uploader);
                                        bundle.putString("address", address);
                                        fragment.setArguments(bundle);

                                        MainActivity.single = false;

                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                                add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Any RuntimeException in the delayed tap, such as a stale
                                    // position, a cleared MainActivity.recycler or a null fragment
                                    // manager, is only logged.
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, 250);


                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // A non-null "ad_id" argument selects d_runpan, which loads by that id and opens the first
        // row; no arguments, or arguments without that key, select runpan.
        if (getArguments() != null) {
            String ad_id = getArguments().getString("ad_id");
            if (ad_id != null) {
                d_runpan();
            } else {
                runpan();
            }
        } else {
            runpan();
        }
        return rootView;
    }

    /**
     * Forwards the Uri to mListener when one is set; with no listener the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared and sets fresh listeners on the SearchView, replacing
     * the earlier ones. It expects menu_search to exist and to have a SearchView as its action
     * view.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                        // An empty query shows every row again through a new ListingAdapter over
                        // ListOfdataAdapter.
                        if (query.isEmpty() && query.length() == 0) {
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        } else {
                            if (recyclerViewadapter != null) {
                                recyclerViewadapter.notifyDataSetChanged();
                            }
                            // Upper-cases the first character and lower-cases the rest, so "rOOM"
                            // becomes "Room"; the else branch guarantees at least one character
                            // for substring(0, 1).
                            query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                            // filter matches case-insensitively, so this recasing does not change
                            // which rows are found.
                            filter(query);
                        }
                    return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                    // Same handling as onQueryTextSubmit, but run on every keystroke, so the list
                    // narrows while the user types.
                    if (query.isEmpty() && query.length() == 0) {
                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    } else {
                        if (recyclerViewadapter != null) {
                            recyclerViewadapter.notifyDataSetChanged();
                        }
                        query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                        filter(query);
                    }
                return true;
            }
        });
        // Closing the search always falls back to the full list through ListingAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists from the full lists for every title containing charText, then
     * attaches a PlainListAdapter over them. Hits keep full-list order, a query with regex
     * characters is matched literally, and no hits attach an adapter with no rows. Titles hold "%"
     * where the server sent commas, so a query containing a comma never matches.
     */
    public void filter(String charText) {

        // Case-insensitive literal match of the query against the titles
        Collection<String> microList =
                Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));

        // Cleared first, so each call starts from no hits instead of appending to the previous
        // query's results.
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

        // Full-list index of the previous hit; starting at -1 makes the first search begin at
        // index 0.
        int last = -1;
        for (int i = 0; i < microList.size(); i++) {
            ImageTitleNameArrayListForClick1.add((String) microList.toArray()[i]);
            // indexOf, searching after the previous hit's row, locates this hit's row in the full
            // lists, and every field of the hit is copied from that same index.
            int index = ImageTitleNameArrayListForClick.subList(last + 1, ImageTitleNameArrayListForClick.size()).indexOf(microList.toArray()[i]) + last + 1;
            // Worked example: titles [Sea, Hill, Sea] and query "sea" give hits [Sea, Sea]. The
            // first is found at 0 and last becomes 0; the second is searched in [Hill, Sea], found
            // at 1 and mapped to 1 + 0 + 1 = 2, so duplicate titles map to successive rows rather
            // than all to the first.
            last = index;

            // Fields that are also passed to PlainListAdapter below.
            String url = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String available = ImageAvailableNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);

            // These fields are copied only for the tap handler, which reads all fourteen filtered
            // lists when a filtered row is opened.
            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);
        }
        // PlainListAdapter gets six of the filtered lists; the tap handler reads the remaining
        // eight by the same position.
        recyclerViewadapter1 = new PlainListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        // Attaching this adapter is what switches the tap handler over to the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

/**
 * Posts one request carrying the session email, sha, state, city, available and area values, then
 * fills the full lists and ListOfdataAdapter and attaches a ListingAdapter. On Android 4.4 and
 * older, it first updates the security provider and builds a TLS stack; if the provider cannot be
 * installed, it returns without sending anything and the screen stays as it was.
 */
public void runpan() {

                /*Creating String Request by passing all required parameters*/
    RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("45", "1"),
            new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("ContentValues", response);
                     /*this method will be called when we get response from the url*/
                    try {
                        // The body must be a JSON array. Anything else throws JSONException, which
                        // is caught below, and the no-data views are shown.
                        JSONArray array = new JSONArray(response);

                        for (int i = 0; i < array.length(); i++) {
                            Listing listingproperty = new Listing();
                            // Index this element should occupy in every full list, taken before
                            // any of its fields is appended.
                            int row = ImageTitleNameArrayListForClick.size();

                            try {
                                // Each field is appended to its full list right after being set on
                                // the Listing, in a fixed order. A missing key throws
                                // JSONException part way through, leaving the earlier lists one
                                // entry longer than the later ones.
                                JSONObject json1 = array.getJSONObject(i);
                                // Commas in titles become "%" and commas in locations become "'";
                                // setadd and setLoc later join these lists with
                                // ArrayList.toString, whose separator is ", ", so the stored
                                // entries carry no commas of their own.
                                listingproperty.setImageTitle(json1.getString(Image_Name).replace(",", "%"));
                                ImageTitleNameArrayListForClick.add(json1.getString(Image_Name).replace(",", "%"));

                                listingproperty.setImageUrl(json1.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json1.getString(Image_URL));

                                listingproperty.setAvailable(json1.getString(Image_Available));
                                ImageAvailableNameArrayListForClick.add(json1.getString(Image_Available));

                                listingproperty.setContactno(json1.getString(Image_Contactno));
                                ImageContactnoNameArrayListForClick.add(json1.getString(Image_Contactno));

                                listingproperty.setArea(json1.getString(Image_Area));
                                ImageAreaNameArrayListForClick.add(json1.getString(Image_Area));

                                listingproperty.setTimem1(json1.getString(Image_Timem1));
                                ImageTimem1NameArrayListForClick.add(json1.getString(Image_Timem1));

                                listingproperty.setTimem2(json1.getString(Image_Timem2));
                                ImageTimem2NameArrayListForClick.add(json1.getString(Image_Timem2));

                                listingproperty.setHolidays(json1.getString(Image_Holidays));
                                ImageHolidaysNameArrayListForClick.add(json1.getString(Image_Holidays));

                                listingproperty.setAddress(json1.getString(Image_Address));
                                ImageAddressNameArrayListForClick.add(json1.getString(Image_Address));

                                listingproperty.setDescription(json1.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(json1.getString(Image_Description));

                                // id and cat_id are kept per row so the detail Bundle can carry
                                // them.
                                listingproperty.setId(json1.getString("id"));
                                ImageIdNameArrayListForClick.add(json1.getString("id"));

                                listingproperty.setCatid(json1.getString("cat_id"));
                                ImageCatidNameArrayListForClick.add(json1.getString("cat_id"));

                                listingproperty.setLocation(json1.getString(Image_Location).replace(",", "'"));
                                ImageLocationNameArrayListForClick.add(json1.getString(Image_Location).replace(",", "'"));

                                listingproperty.setUploader(json1.getString(Image_Uploader));
                                ImageUploaderNameArrayListForClick.add(json1.getString(Image_Uploader));

                                // rate, totalr and like_status are stored only on the Listing, not
                                // in the lists, so the detail Bundle never carries them.
                                listingproperty.setAvg(json1.getString("rate"));
                                listingproperty.setTotal(json1.getString("totalr"));

                                listingproperty.setlike_status(json1.getString("like_status"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // row + 1 is the length every full list would have if this element
                                // had parsed completely. With 3 rows done, a missing "cat_id"
                                // leaves title through id at 4 entries and cat_id, location and
                                // uploader at 3; the call asks for size 4.
                                padRowLists(row + 1);
                            }

                            // Added outside the inner try, so ListOfdataAdapter keeps one entry
                            // per array element, matching the row indexes of the padded full
                            // lists.
                            ListOfdataAdapter.add(listingproperty);
                        }

                        // Attached only after the whole array has been read, so the list appears
                        // in one step.
                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        // Joined strings for the floating button, for example "[x, y]" for two
                        // rows.
                        setLoc(ImageLocationNameArrayListForClick.toString());
                        setadd(ImageTitleNameArrayListForClick.toString());
                        // Shown by default and hidden again just below when the load produced no
                        // rows.
                        button1.setVisibility(View.VISIBLE);
                        button1.bringToFront();
                        if (ImageTitleNameArrayListForClick.isEmpty()) {
                            TextView error = (TextView) rootView.findViewById(R.id.nodataa);
                            TextView error1 = (TextView) rootView.findViewById(R.id.nodata);
                            error1.setVisibility(View.VISIBLE);
                            error.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        // Only new JSONArray can throw here, so nothing was added to any list; the
                        // no-data views show and the button hides.
                        e.printStackTrace();
                        rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                }
            },
            new Response.ErrorListener() {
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
                        // Attaches whatever recyclerViewadapter holds; before any successful load
                        // that is null, which leaves the list with no adapter.
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        // A failed request shows nodataerror, where an empty or unparseable
                        // response shows nodataa; both cases also show nodata.
                        TextView error = (TextView) rootView.findViewById(R.id.nodataerror);
                        TextView error1 = (TextView) rootView.findViewById(R.id.nodata);
                        error1.setVisibility(View.VISIBLE);
                        error.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
        // Form fields, built when Volley sends the request. The email is the session user's when
        // logged in and empty otherwise.
        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            String t_email;
            if (SessionManager.isLoggedIn()) {
                HashMap<String, String> user = new SessionManager(GsmartApplication.getAppContext()).getUserDetails();
                t_email = user.get("email");
            } else {
                t_email = "";
            }
            // Hashtable rejects null values, so every getter below must return non-null, or put
            // throws NullPointerException.
            Map<String, String> params = new Hashtable<>();
            params.put("email", t_email);
            params.put("sha", AppData.getsha());
            params.put("state_id", AppData.getpoststate());
            params.put("city_id", AppData.getpostcity());
            params.put("available", MainActivity.getspeciality());
            params.put("area", MainActivity.getArea());
            return params;
        }
    };

    // Android 4.4 and older: update the security provider and use TLSSocketFactory for HTTPS.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        try {
            // Updates the security provider through Google Play services; on either failure below,
            // the method returns before any queue is created, so no request is sent.
            ProviderInstaller.installIfNeeded(getContext());
        } catch (GooglePlayServicesRepairableException e) {

            // Thrown when Google Play Services is not installed, up-to-date, or enabled
            // Show a notification to let users install, update, or otherwise enable Google Play services.
            GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
            return;
        } catch (GooglePlayServicesNotAvailableException e) {

            return;
        }

        HurlStack stack = null;
        try {
            // HurlStack with no URL rewriter and TLSSocketFactory as its SSL socket factory.
            stack = new HurlStack(null, new TLSSocketFactory());
        } catch (KeyManagementException e) {
            e.printStackTrace();
            Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            // If that factory cannot be built, the default HurlStack is used and the request still
            // goes out.
            stack = new HurlStack();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            stack = new HurlStack();
        }
        // The cast selects the Volley.newRequestQueue overload that takes an HttpStack.
        requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
    } else {
        // Newer versions use Volley's default stack.
        requestQueue = Volley.newRequestQueue(getActivity());
    }
    //Adding the created string request to the queue
    RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    // The retry policy set above gives a 30-second (30000 ms) timeout and zero retries, so a slow
    // or failed request reaches the error listener after a single attempt.
    requestQueue.add(RequestOfJSonArray);
}

    /**
     * Loads the advert named by the "ad_id" argument from a different endpoint, fills the same
     * lists and adapter as runpan, then opens the first returned row in PanDetailFragment without
     * a tap. An empty result shows the no-data views and dismisses the shared
     * AppData.progressDialog instead.
     */
    public void d_runpan() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("45", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                     /*this method will be called when we get response from the url*/
                        try {
                            // Parsing mirrors runpan: one Listing and one entry in each full list
                            // per element, with padRowLists keeping the lists aligned after a
                            // JSONException.
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                Listing listingproperty = new Listing();
                                int row = ImageTitleNameArrayListForClick.size();

                                try {
                                    JSONObject json1 = array.getJSONObject(i);
                                    listingproperty.setImageTitle(json1.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json1.getString(Image_Name).replace(",", "%"));

                                    listingproperty.setImageUrl(json1.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json1.getString(Image_URL));

                                    listingproperty.setAvailable(json1.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json1.getString(Image_Available));

                                    listingproperty.setContactno(json1.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json1.getString(Image_Contactno));

                                    listingproperty.setArea(json1.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json1.getString(Image_Area));

                                    listingproperty.setTimem1(json1.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json1.getString(Image_Timem1));

                                    listingproperty.setTimem2(json1.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json1.getString(Image_Timem2));

                                    listingproperty.setHolidays(json1.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json1.getString(Image_Holidays));

                                    listingproperty.setAddress(json1.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json1.getString(Image_Address));

                                    listingproperty.setDescription(json1.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json1.getString(Image_Description));

                                    listingproperty.setId(json1.getString("id"));
                                    ImageIdNameArrayListForClick.add(json1.getString("id"));

                                    listingproperty.setCatid(json1.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json1.getString("cat_id"));

                                    listingproperty.setLocation(json1.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json1.getString(Image_Location).replace(",", "'"));

                                    listingproperty.setUploader(json1.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json1.getString(Image_Uploader));

                                    listingproperty.setAvg(json1.getString("rate"));
                                    listingproperty.setTotal(json1.getString("totalr"));

                                    listingproperty.setlike_status(json1.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padRowLists(row + 1);
                                }

                                ListOfdataAdapter.add(listingproperty);
                            }

                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView error = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView error1 = (TextView) rootView.findViewById(R.id.nodata);
                                error1.setVisibility(View.VISIBLE);
                                error.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // Only this empty-result branch dismisses the shared progress
                                // dialog and clears the reference.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            } else {
                                // After 100 ms, the first row opens in detail as if it had been
                                // tapped.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Index 0 exists because this branch runs only when the
                                        // title list is non-empty.
                                        String title = ImageTitleNameArrayListForClick.get(0);
                                        String img = ImageUrlNameArrayListForClick.get(0);
                                        String avail = ImageAvailableNameArrayListForClick.get(0);
                                        String cont = ImageContactnoNameArrayListForClick.get(0);
                                        String ar = ImageAreaNameArrayListForClick.get(0);
                                        String t1 = ImageTimem1NameArrayListForClick.get(0);
                                        String t2 = ImageTimem2NameArrayListForClick.get(0);
                                        String h = ImageHolidaysNameArrayListForClick.get(0);
                                        String catid = ImageCatidNameArrayListForClick.get(0);
                                        String id = ImageIdNameArrayListForClick.get(0);
                                        String address = ImageAddressNameArrayListForClick.get(0);
                                        String desc = ImageDescriptionNameArrayListForClick.get(0);
                                        String loc = ImageLocationNameArrayListForClick.get(0);
                                        String uploader = ImageUploaderNameArrayListForClick.get(0);

                                        Fragment fragment = new PanDetailFragment();
                                        // getFragmentManager returns null once the fragment is
                                        // detached; the check below then skips opening the detail.
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", img);
                                        bundle.putString("available", avail);
                                        bundle.putString("contactno", cont);
                                        bundle.putString("area", ar);
                                        bundle.putString("timem1", t1);
                                        bundle.putString("timem2", t2);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        bundle.putString("holidays", h);
                                        bundle.putString("desc", desc);
                                        bundle.putString("location", loc);
                                        bundle.putString("uploader", uploader);
                                        bundle.putString("address", address);
                                        fragment.setArguments(bundle);

                                        MainActivity.single = false;

                                        if (fragmentManager == null) return;
                                        // commitAllowingStateLoss lets the transaction run even if
                                        // the activity state was saved during the delay, where
                                        // commit would throw.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                                add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }, 100);


                            }
                        } catch (JSONException e) {
                            // Only new JSONArray can throw here, as in runpan; the no-data views
                            // show and the button hides.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Only a toast: unlike runpan, no error views are shown, the button's
                        // visibility is left alone, and any exception is ignored.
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
            // Sends the advert id with sha and the session email; "ad_id" must still be in the
            // arguments when Volley builds the body, since Hashtable.put rejects null.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String t_email;
                if (SessionManager.isLoggedIn()) {
                    HashMap<String, String> user = new SessionManager(GsmartApplication.getAppContext()).getUserDetails();
                    t_email = user.get("email");
                } else {
                    t_email = "";
                }
                Map<String, String> params = new Hashtable<>();
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", t_email);
                return params;
            }
        };

        // Same provider update, stack choice and early return as in runpan.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show a notification to let users install, update, or otherwise enable Google Play services.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        //Adding the created string request to the queue
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request uses the same 30-second, zero-retry policy as runpan.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Hands all fourteen full lists to RowLists.padTo with the target size, so a half-parsed row
     * does not shift the later rows of some lists against others.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
        // Stops the queue of the latest load, so its dispatchers process no further requests once
        // the view is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that onButtonPressed sends nothing to a host this fragment has left.
        mListener = null;
    }

    /**
     * Callback a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
