/*
 * Lists service stations fetched from the server with a Volley POST, lets the user narrow the list
 * by title from the toolbar search, and opens a ServiceStationFragment3 detail page for a tapped
 * row. onCreateView builds the views and starts one load: runservicestation sends state, city,
 * speciality and area values, while d_runservicestation runs when the arguments carry an ad_id and
 * then opens the first row by itself. Each response row is appended to ListOfdataAdapter and to
 * fifteen parallel full lists, one per field, whose index k matches position k of
 * recyclerViewadapter. filter copies matching rows into the parallel lists ending in 1 and shows
 * them through recyclerViewadapter1. The tap handler picks which list set to read by checking
 * which of those two adapters the RecyclerView holds, and it shares MainActivity's static fields
 * recycler, like and single.
 */
package com.obdetec.terminator.gsmart.servicestation;

import static android.content.ContentValues.TAG;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every loaded row in fragment fields, so the loaders, the search listeners and the tap
 * runnable read and write the same lists; Volley delivers responses on the main thread and the tap
 * Handler is created there, so these updates do not overlap.
 */
public class HomeRoomFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Built by the first load that gets past the security-provider step, reused by every later
     * load, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    private Context mContext;
    private Cache cache;
    private Network network;
    /**
     * JSON keys read from every response object by both loaders; 'id', 'cat_id', 'rate', 'totalr'
     * and 'like_status' are read by literal instead. The detail Bundle uses its own keys, such as
     * 'title' and 'desc', not these.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Available = "available";
    private String Image_Available2 = "available2";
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
     * Full location list joined by ArrayList.toString after a load and sent to LocationActivity as
     * the 'locc' extra; null until a load completes.
     */
    private String loc;
    /**
     * Full title list joined the same way and sent to LocationActivity as the 'add' extra.
     */
    private String add;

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
     * Full parallel lists: entry k of every list comes from the same response row and matches
     * position k of recyclerViewadapter. The loaders extend them one row at a time in a fixed
     * order, and trimLists is called to cut them back together when a row fails part way.
     */
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageAvailable2NameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * Filtered parallel lists, rebuilt by filter for each non-empty query: entry k comes from the
     * k-th matching row and matches position k of recyclerViewadapter1.
     */
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageAvailable2NameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;

    /**
     * Items for ServiceStationAdapter, which shows the full list after loading and again after a
     * search is cleared.
     */
    private List<ServiceStationItem> ListOfdataAdapter;
    /**
     * Adapter position of the last tapped row, used as the index into either list set.
     * getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view no longer bound,
     * and get(-1) then throws an IndexOutOfBoundsException that the tap runnable's catch logs.
     */
    private int RecyclerViewItemPosition;

    /**
     * Set in onPrepareOptionsMenu; the tap runnables collapse searchItem after adding a detail
     * page.
     */
    private SearchView searchView;
    private MenuItem searchItem;

    /**
     * Made visible after a load, hidden when a load yields no rows or fails; a click opens
     * LocationActivity with the joined location and title strings.
     */
    private FloatingActionButton button1;
    /**
     * Child view under the last intercepted touch. A completed tap copies it into tappedView,
     * which the delayed tap runnable reads, so a later touch does not change which row opens.
     */
    private View view;

    /**
     * onButtonPressed forwards to it only when it is non-null; onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Copied from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;
    private View rootView;
    private ShimmerRecyclerView shimmerRecyclerView;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over ListOfdataAdapter, replaced with a new one each time the full list is restored.
     * The tap runnable compares the RecyclerView's current adapter with this field by identity, so
     * a full-list adapter set on the view without being stored here would make taps open nothing.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, replaced by each filter call; the identity check against it
     * sends taps to the lists ending in 1.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Most recent request built by either loader; each call overwrites it before adding it to the
     * queue.
     */
    private StringRequest RequestOfJSonArray;

    public HomeRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 and param2 in the arguments. It sets no 'ad_id', so a fragment made here takes
     * the runservicestation path in onCreateView.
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
        // Arguments are null when the fragment was built with the bare constructor; both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the list, the location button and empty list sets, installs the tap listener and then
     * starts a load; the lists are created before the load is queued because the response
     * callbacks append to them. setHasOptionsMenu(true) is what makes onPrepareOptionsMenu run and
     * wire up the search box.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 =
                (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Opens LocationActivity when at least one location has been loaded, otherwise shows a
        // custom toast with the no-data text.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                Intent intent = new Intent(getActivity(),
                        LocationActivity.class);
                Bundle extras = new Bundle();
                // Example: locations 'p,q' and 'r' were stored as "p'q" and 'r', so getLoc() gives
                // "[p'q, r]"; the only commas left are the list separators added by toString.
                extras.putString("locc", getLoc());
                extras.putString("add", getadd());
                intent.putExtras(extras);
                startActivity(intent);
                } else {
                    // Builds a long toast from the custom_toast2 layout with the R.string.nodata
                    // text.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    // Toast...
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Fresh lists on each onCreateView, so a recreated view starts empty and loads again.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAvailable2NameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();

        // Filtered lists start empty; filter clears and refills them on every non-empty query.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailable2NameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        // Tells the RecyclerView that adapter changes do not change its own size, so it need not
        // measure itself again when rows change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Lets up to 10000 scrolled-off item views be kept and reused at their positions without
        // being bound again.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are detected here rather than by click listeners inside the adapter; the listener
        // never consumes a touch.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // SimpleOnGestureListener returns false from every other callback, so onTouchEvent
            // returns true only for the up event of a single tap, not for a drag, a fling or a
            // long press.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {
                // Recomputed for every intercepted event, including moves and the up event of a
                // tap, from the touch coordinates inside the RecyclerView.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Published to a static field so the delayed runnable reads positions from it;
                // onDestroyView clears it when it still points at this list.
                MainActivity.recycler = recyclerView;
                // A touch between rows or below the last row finds no child and is ignored.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The Handler is created on the main thread, so the runnable runs there 250 ms
                    // after the tap, in order with the list updates from the loaders.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // While MainActivity's static flag like is false the tap is dropped,
                            // not kept for later.
                            if (MainActivity.like) {
                                // Any RuntimeException becomes a log entry: a -1 position, a null
                                // MainActivity.recycler after the view was destroyed, a null
                                // fragment manager after detaching, or a null searchItem when the
                                // menu was never prepared.
                                try {
                            // Picks the list set by which adapter is on screen: the full lists for
                            // recyclerViewadapter, the lists ending in 1 for recyclerViewadapter1.
                            // Any other adapter, including none yet, leaves the tap without
                            // effect.
                            if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                            // MainActivity.recycler was set by the touch that posted this
                            // runnable, so it is the RecyclerView holding tappedView.
                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                            String title;
                            String url;
                            String avail;
                            String avail2;
                            String cont;
                            String area;
                            String timem1;
                            String timem2;
                            String catid;
                            String id;
                            String holiday;
                            String address;
                            String des;
                            String location;
                            String uploader;
                            // All fifteen values come from the one index, which points at the
                            // right row only while the full lists stay in step with the adapter's
                            // rows.
                            title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                            url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                            avail = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                            avail2 = ImageAvailable2NameArrayListForClick.get(RecyclerViewItemPosition);
                            cont = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                            area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                            timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                            timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                            catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                            id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                            holiday = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                            address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                            des = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                            location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                            uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                            // A new detail fragment is built for every tap that gets this far.
                            Fragment fragment = new ServiceStationFragment3();
                            FragmentManager fragmentManager = getFragmentManager();

                            // Bundle keys for the detail page; the description goes under 'desc'
                            // and the title under 'title' rather than the JSON names 'description'
                            // and 'name'.
                            Bundle args = new Bundle();
                            args.putString("title", title);
                            args.putString("image", url);
                            args.putString("available", avail);
                            args.putString("available2", avail2);
                            args.putString("contactno", cont);
                            args.putString("area", area);
                            args.putString("timem1", timem1);
                            args.putString("timem2", timem2);
                            args.putString("catid", catid);
                            args.putString("id", id);
                            args.putString("holidays", holiday);
                            args.putString("desc", des);
                            args.putString("location", location);
                            args.putString("uploader", uploader);
                            args.putString("address", address);
                            fragment.setArguments(args);
                            MainActivity.single = false;
                            // add keeps this list fragment underneath instead of replacing it, and
                            // addToBackStack lets Back remove the detail page and return to the
                            // list; the four fade animators cover enter, exit, pop enter and pop
                            // exit.
                            fragmentManager.beginTransaction()
                                    .setCustomAnimations(android.R.animator.fade_in,
                                            android.R.animator.fade_out, android.R.animator.fade_in,
                                            android.R.animator.fade_out)
                                    .add(R.id.main_fragment_container, fragment)
                                    .addToBackStack(null)
                                    .commit();
                            // Collapses the toolbar search once the detail page has been
                            // committed.
                            MenuItemCompat.collapseActionView(searchItem);
                            } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                String title;
                                String url;
                                String avail;
                                String avail2;
                                String cont;
                                String area;
                                String timem1;
                                String timem2;
                                String holiday;
                                String catid;
                                String id;
                                String address;
                                String des;
                                String location;
                                String uploader;
                                title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                avail = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                avail2 = ImageAvailable2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                cont = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                holiday = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                des = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                Fragment fragment = new ServiceStationFragment3();
                                FragmentManager fragmentManager = getFragmentManager();

                                Bundle args = new Bundle();
                                args.putString("title", title);
                                args.putString("image", url);
                                args.putString("available", avail);
                                args.putString("available2", avail2);
                                args.putString("contactno", cont);
                                args.putString("area", area);
                                args.putString("timem1", timem1);
                                args.putString("timem2", timem2);
                                args.putString("catid", catid);
                                args.putString("id", id);
                                args.putString("holidays", holiday);
                                args.putString("desc", des);
                                args.putString("location", location);
                                args.putString("uploader", uploader);
                                args.putString("address", address);
                                fragment.setArguments(args);
                                MainActivity.single = false;
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out, android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null)
                                        .commit();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                            } catch (RuntimeException e) {
                                    e.printStackTrace();
                            }
                            }
                        }
                    }, 250);}
                // Returning false leaves the gesture to the RecyclerView, so scrolling and
                // flinging still work and onTouchEvent below is not called.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

            // A non-null 'ad_id' argument selects the single-record load, whose getParams reads it
            // again; otherwise the general list load runs.
            if (getArguments() != null && getArguments().getString("ad_id") != null) {
                d_runservicestation();
        } else {
                runservicestation();
        }

        return rootView;
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        // Passes uri on to the listener when one is attached.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs after setHasOptionsMenu(true) each time the menu is prepared and sets fresh listeners
     * on the search view every time. menu_search must carry an androidx SearchView as its action
     * view, or the cast throws ClassCastException.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String newText) {
                // An empty query restores the full list by building a new ServiceStationAdapter
                // over ListOfdataAdapter and storing it in recyclerViewadapter, so taps index the
                // full lists again.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new ServiceStationAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // recyclerViewadapter is first set by a successful load, so it is still null
                    // when the search is used before that.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Example: 'sHELL' becomes 'Shell'. filter compiles the query with
                    // CASE_INSENSITIVE, so this change of case does not alter which titles match.
                    // A one-character query works too, since substring(1) then returns an empty
                    // string.
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }

            // Runs on every keystroke with the same two branches as submit, so the list follows
            // the text as it is typed and a cleared box brings back the full list.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new ServiceStationAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }
        });
        // Closing the search view restores the full list the same way an empty query does.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // The old adapter is notified before it is replaced; the null check covers a close
                // before any load has finished.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ServiceStationAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }


    /**
     * Rebuilds the filtered lists from the full lists and shows them. It looks every field up by
     * the index of a matching title, so it needs the full lists to be in step.
     */
    public void filter(String charText) {
        // Pattern.quote makes the query literal, so characters such as "." or "(" match
        // themselves. CASE_INSENSITIVE makes "shell" match "Shell". Predicates.contains matches
        // the pattern anywhere in the title.
        // Case-insensitive literal match on the titles
        Collection<String> filtered =
                Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE)));


        // Collections2.filter returns a live view over the full title list; copying it fixes the
        // matches, in full-list order, before the loop.
        List<String> strings = Lists.newArrayList(filtered);
        // Each call starts from empty filtered lists, so results never pile up across queries.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageAvailable2NameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        // First index of the full title list not yet searched; it only grows, because the matches
        // arrive in full-list order.
        int from = 0;
        for (int i = 0; i < strings.size(); i++) {
                String title = strings.get(i);
                ImageTitleNameArrayListForClick1.add(strings.get(i));
                // Each search starts after the previous match (the matches keep the full list's
                // order), so rows that share a title each keep their own fields.
                int idx = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(title) + from;
                // Example: full titles [Alpha, Beta, Alpha], query 'alp'. The matches are [Alpha,
                // Alpha]. The first pass searches from 0, finds 0 and sets from to 1. The second
                // pass searches the sublist [Beta, Alpha], finds 1 and adds from to get 2. The
                // rows copied are 0 and 2, not 0 twice.
                from = idx + 1;
                // Every field of the filtered row is copied from that same index, keeping all
                // fifteen filtered lists in step.
                String url = ImageUrlNameArrayListForClick.get(idx);
               String area = ImageAreaNameArrayListForClick.get(idx);
                String contact = ImageContactnoNameArrayListForClick.get(idx);
                String avail = ImageAvailableNameArrayListForClick.get(idx);
                String avail2 = ImageAvailable2NameArrayListForClick.get(idx);
                String uploader = ImageUploaderNameArrayListForClick.get(idx);
                ImageUrlNameArrayListForClick1.add(url);
               ImageAreaNameArrayListForClick1.add(area);
                ImageContactnoNameArrayListForClick1.add(contact);
                ImageAvailableNameArrayListForClick1.add(avail);
                ImageAvailable2NameArrayListForClick1.add(avail2);
                ImageUploaderNameArrayListForClick1.add(uploader);

                String desc = ImageDescriptionNameArrayListForClick.get(idx);
                String time1 = ImageTimem1NameArrayListForClick.get(idx);
                String time2 = ImageTimem2NameArrayListForClick.get(idx);
                String address = ImageAddressNameArrayListForClick.get(idx);
                String holidays = ImageHolidaysNameArrayListForClick.get(idx);
                String location = ImageLocationNameArrayListForClick.get(idx);
                String id = ImageIdNameArrayListForClick.get(idx);
                String catid = ImageCatidNameArrayListForClick.get(idx);
                ImageDescriptionNameArrayListForClick1.add(desc);
                ImageTimem1NameArrayListForClick1.add(time1);
                ImageTimem2NameArrayListForClick1.add(time2);
                ImageAddressNameArrayListForClick1.add(address);
                ImageHolidaysNameArrayListForClick1.add(holidays);
                ImageLocationNameArrayListForClick1.add(location);
                ImageIdNameArrayListForClick1.add(id);
                ImageCatidNameArrayListForClick1.add(catid);
        }
        // The adapter gets only the six lists it displays; the other filtered lists serve the tap
        // handler. Storing it in recyclerViewadapter1 is what lets the tap handler recognise it.
        recyclerViewadapter1 = new ServiceStationAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Queues a POST for the station list with the values from AppData and MainActivity, then fills
     * the full lists and ListOfdataAdapter from the reply and shows them.
     */
    public void runservicestation(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("40", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the whole response body at debug level.
                        Log.d(TAG, response);
                        try {
                            JSONArray array = new JSONArray(response);

                            // The response must be a JSON array of objects. A non-array response
                            // falls to the outer catch, which shows the no-data views.
                            for (int i = 0; i<array.length(); i++) {
                                // One item per array element; it also receives rate, totalr and
                                // like_status, which have no parallel list.
                                ServiceStationItem GetDataAdapterOfJSONobject = new ServiceStationItem();

                                // A row whose element or field fails to parse is logged and the
                                // loop continues. If that happens before every list got its entry,
                                // the lists are cut back to count and the row is skipped.
                                JSONObject json = null;
                                // Size of the full lists before this element, used by the catch as
                                // the size to trim back to.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    // getJSONObject throws JSONException when element i is not an
                                    // object; nothing has been added yet, so the trim in the catch
                                    // changes nothing and the element is skipped.
                                    json = array.getJSONObject(i);

                                    // Commas in the name become '%', and commas in the location
                                    // become an apostrophe below, in both the item and the list,
                                    // so the toString-joined strings sent to LocationActivity have
                                    // commas only between entries. Example: 'A, B' is stored as
                                    // 'A% B'.
                                    GetDataAdapterOfJSONobject.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                 ImageTitleNameArrayListForClick.add((json.getString(Image_Name)).replace(",","%"));

                                    GetDataAdapterOfJSONobject.setImageUrl(json.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    GetDataAdapterOfJSONobject.setAvailable(json.getString(Image_Available));
                                ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    GetDataAdapterOfJSONobject.setAvailable2(json.getString(Image_Available2));
                                ImageAvailable2NameArrayListForClick.add(json.getString(Image_Available2));

                                    GetDataAdapterOfJSONobject.setContactno(json.getString(Image_Contactno));
                                ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    GetDataAdapterOfJSONobject.setArea(json.getString(Image_Area));
                                ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    GetDataAdapterOfJSONobject.setTimem1(json.getString(Image_Timem1));
                                ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    GetDataAdapterOfJSONobject.setTimem2(json.getString(Image_Timem2));
                                ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    GetDataAdapterOfJSONobject.setHolidays(json.getString(Image_Holidays));
                                ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    GetDataAdapterOfJSONobject.setAddress(json.getString(Image_Address));
                                ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    GetDataAdapterOfJSONobject.setId(json.getString("id"));
                                ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapterOfJSONobject.setCatid(json.getString("cat_id"));
                                ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    GetDataAdapterOfJSONobject.setDescription(json.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    GetDataAdapterOfJSONobject.setLocation(json.getString(Image_Location).replace(",","'"));
                                ImageLocationNameArrayListForClick.add((json.getString(Image_Location)).replace(",","'"));

                                    GetDataAdapterOfJSONobject.setUploader(json.getString(Image_Uploader));
                                ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));


                                    // These three are read after every list has been extended; a
                                    // failure here keeps the row in the lists and in
                                    // ListOfdataAdapter with these values unset.
                                    GetDataAdapterOfJSONobject.setAvg(json.getString("rate"));
                                    GetDataAdapterOfJSONobject.setTotal(json.getString("totalr"));
                                    GetDataAdapterOfJSONobject.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Uploader is the last list extended, so its size still equals
                                    // count exactly when the failure came earlier. Example: with
                                    // count 4 and 'area' missing, the title to contactno lists
                                    // hold 5 entries and uploader 4, so trimLists gets 4 and the
                                    // item is dropped; if only 'rate' is missing, uploader holds 5
                                    // and the row is kept.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                // Added for every row whose list fields all parsed, so ListOfdataAdapter stays
                                // in step with the parallel lists.
                                ListOfdataAdapter.add(GetDataAdapterOfJSONobject);
                            }
                            // This adapter is a ServiceStationAdapter over the items. Search
                            // results show in a ServiceStationAdapter over the filtered lists.
                            recyclerViewadapter = new ServiceStationAdapter(ListOfdataAdapter, getActivity());
                            // The new adapter is stored in recyclerViewadapter before being set,
                            // so taps on this list pass the identity check in the tap runnable.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Example: locations ["p'q", "r"] give "[p'q, r]", and the titles are
                            // joined the same way for the 'add' extra.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront keeps the button drawn above the list; it is hidden
                            // again just below when there are no rows.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An empty array, or one whose rows all failed, leaves the title list
                            // empty and shows the two no-data views.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView tv = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView txtView = (TextView) rootView.findViewById(R.id.nodata);
                                txtView.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // The response was not a JSON array: the no-data views are shown.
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
                        // Shows the slow-network toast, then the error and no-data views. Any
                        // exception, such as from getActivity() returning null after the fragment
                        // detached, is printed instead of crashing.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // On a first load recyclerViewadapter is still null, and
                            // setAdapter(null) leaves the list empty.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView tv = (TextView) rootView.findViewById(R.id.nodataerror);
                            TextView txtView = (TextView) rootView.findViewById(R.id.nodata);
                            txtView.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                    } catch (Exception e1) {
                            e1.printStackTrace();
                    }
                    }
                })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Sent as form fields of the POST body; the email is empty for a user who is not
                // logged in.
                String email = SessionManager.isLoggedIn() ? new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email") : "";
                // Hashtable rejects null keys and values, so every getter used here must return a
                // non-null string or put throws NullPointerException.
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available",MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());
                return params;
            }

        };

        // 30000 ms for the single attempt allowed by the retry policy below.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        // The first call on Android 4.4 (KITKAT, API 19) or older updates the security provider
        // and builds the queue on a custom socket factory; newer versions use Volley's default
        // stack.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // installIfNeeded blocks the calling thread while Google Play services updates the
                // security provider, and throws one of the two exceptions caught below when it
                // cannot.
                ProviderInstaller.installIfNeeded(getContext());
                HurlStack stack = null;
                try {
                    // If TLSSocketFactory cannot be constructed, the stack falls back to a plain
                    // HurlStack and the request still goes out.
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
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here leaves requestQueue null and sends nothing, so the list stays as
                // it is; the next call tries the install again.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;

            }
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());}
        // A maximum of 0 retries means one attempt only; the backoff multiplier then has no
        // effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The RequestQueue built by the first call is shared by later calls.
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Loads one record by the 'ad_id' argument, fills the same lists and adapter as
     * runservicestation, and then opens that record's detail page by itself after 100 ms.
     */
    public void d_runservicestation(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("40", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        try {
                            // Each row is parsed as in runservicestation, with the same comma
                            // replacements and the same rule for a row that fails part way.
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i<array.length(); i++) {
                                ServiceStationItem GetDataAdapterOfJSONobject = new ServiceStationItem();

                                JSONObject json = null;
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);

                                    GetDataAdapterOfJSONobject.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add((json.getString(Image_Name)).replace(",","%"));

                                    GetDataAdapterOfJSONobject.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    GetDataAdapterOfJSONobject.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    GetDataAdapterOfJSONobject.setAvailable2(json.getString(Image_Available2));
                                    ImageAvailable2NameArrayListForClick.add(json.getString(Image_Available2));

                                    GetDataAdapterOfJSONobject.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    GetDataAdapterOfJSONobject.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    GetDataAdapterOfJSONobject.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    GetDataAdapterOfJSONobject.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    GetDataAdapterOfJSONobject.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    GetDataAdapterOfJSONobject.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    GetDataAdapterOfJSONobject.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapterOfJSONobject.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    GetDataAdapterOfJSONobject.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    GetDataAdapterOfJSONobject.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add((json.getString(Image_Location)).replace(",","'"));

                                    GetDataAdapterOfJSONobject.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));


                                    GetDataAdapterOfJSONobject.setAvg(json.getString("rate"));
                                    GetDataAdapterOfJSONobject.setTotal(json.getString("totalr"));
                                    GetDataAdapterOfJSONobject.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                ListOfdataAdapter.add(GetDataAdapterOfJSONobject);
                            }
                            recyclerViewadapter = new ServiceStationAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // With no rows the shared AppData.progressDialog is dismissed if it is
                            // showing and then cleared.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView tv = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView txtView = (TextView) rootView.findViewById(R.id.nodata);
                                txtView.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog=null;
                            } else {

                            // The detail page for row 0 is added after 100 ms with the same Bundle
                            // keys the tap handler uses.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Index 0 exists because this branch runs only when the title
                                    // list is non-empty, and the other full lists are extended
                                    // alongside it.
                                    String title = ImageTitleNameArrayListForClick.get(0);
                                    String url = ImageUrlNameArrayListForClick.get(0);
                                    String avail=ImageAvailableNameArrayListForClick.get(0);
                                    String avail2=ImageAvailable2NameArrayListForClick.get(0);
                                    String cont =ImageContactnoNameArrayListForClick.get(0);
                                    String area=ImageAreaNameArrayListForClick.get(0);
                                    String timem1=ImageTimem1NameArrayListForClick.get(0);
                                    String timem2=ImageTimem2NameArrayListForClick.get(0);
                                    String catid=ImageCatidNameArrayListForClick.get(0);
                                    String id=ImageIdNameArrayListForClick.get(0);
                                    String holiday=ImageHolidaysNameArrayListForClick.get(0);
                                    String address=ImageAddressNameArrayListForClick.get(0);
                                    String des=ImageDescriptionNameArrayListForClick.get(0);
                                    String location=ImageLocationNameArrayListForClick.get(0);
                                    String uploader=ImageUploaderNameArrayListForClick.get(0);
                                    Fragment fragment = new ServiceStationFragment3();
                                    FragmentManager fragmentManager = getFragmentManager();

                                    Bundle args = new Bundle();
                                    args.putString("title", title);
                                    args.putString("image", url);
                                    args.putString("available", avail);
                                    args.putString("available2", avail2);
                                    args.putString("contactno", cont);
                                    args.putString("area", area);
                                    args.putString("timem1", timem1);
                                    args.putString("timem2", timem2);
                                    args.putString("catid", catid);
                                    args.putString("id", id);
                                    args.putString("holidays", holiday);
                                    args.putString("desc", des);
                                    args.putString("location", location);
                                    args.putString("uploader", uploader);
                                    args.putString("address", address);
                                    fragment.setArguments(args);
                                    MainActivity.single = false;
                                    // getFragmentManager() returns null once the fragment is
                                    // detached, so the page is not opened then.
                                    if (fragmentManager == null) return;
                                    // commitAllowingStateLoss avoids the IllegalStateException
                                    // that commit throws after the activity saved its state, at
                                    // the cost that this transaction can be lost if the activity
                                    // is then recreated.
                                    fragmentManager.beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in,
                                                    android.R.animator.fade_out, android.R.animator.fade_in,
                                                    android.R.animator.fade_out)
                                            .add(R.id.main_fragment_container, fragment)
                                            .addToBackStack(null)
                                            .commitAllowingStateLoss();
                                    MenuItemCompat.collapseActionView(searchItem);

                                }
                            }, 100);
                        }
                        } catch (JSONException e) {
                            // A reply that is not a JSON array shows the no-data views and hides
                            // the button.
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
                        // Only the slow-network toast is shown; unlike runservicestation, no views
                        // change, and an exception while building the toast is dropped without a
                        // log.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();}
                        catch (Exception e1) {

                        }
                    }
                })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = SessionManager.isLoggedIn() ? new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email") : "";
                Map<String, String> params = new Hashtable<>();
                // Reads 'ad_id' again from the arguments; onCreateView calls this loader only when
                // that value is non-null.
                params.put("ad_id", getArguments().getString("ad_id"));
                 params.put("sha", AppData.getsha());
                 params.put("email", email);
                return params;
            }

        };
        // Same queue setup and retry rule as runservicestation; a queue built by either loader
        // serves both.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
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
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;

            }
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());}
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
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
     * Stops the dispatchers of the queue the loaders built, before the fragment itself is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        // The queue is null when no load ran or the security-provider step returned early.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback that onButtonPressed invokes with a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Hands size and all fifteen full lists to RowLists.trimTo; the filtered lists and
     * ListOfdataAdapter are not passed.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageAvailable2NameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick);
    }
}
