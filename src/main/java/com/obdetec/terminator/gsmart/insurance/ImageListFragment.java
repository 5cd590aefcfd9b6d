/*
 * A fragment that fetches a list of listings with a Volley POST and shows it in a shimmer
 * RecyclerView that can be searched by title. Each response row is kept twice: as a ListingItem
 * for the full-list adapter, and as one entry in each of fifteen parallel string lists. A search
 * copies the matching rows into a second set of parallel lists and shows them through a second
 * adapter. A row tap is resolved, 250 ms later, against whichever list set belongs to the adapter
 * on screen, and opens SingleInsuranceFragment with that row's fields. When the arguments carry
 * "ad_id", a different endpoint is called and its first row is opened automatically; the floating
 * button opens LocationActivity with all locations and titles joined into strings.
 */
package com.obdetec.terminator.gsmart.insurance;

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

import androidx.annotation.NonNull;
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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes static state on MainActivity (recycler, like, single), so its tap handling
 * depends on MainActivity setting like to true.
 */
public class ImageListFragment extends Fragment {
    /**
     * Bundle keys used by newInstance to store its two strings and by onCreate to read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MenuItem searchItem;
    private String mParam1;
    private String mParam2;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * JSON key names read from each response object; the keys id, cat_id, rate, totalr and
     * like_status are written inline in the parsers instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Services = "services";
    private String Image_Cate = "cate";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    /**
     * Set after each successful load to the location list's toString, for example "[a'b, c]", and
     * sent to LocationActivity under "locc". Commas inside a location are turned into apostrophes
     * while parsing, so in this string ", " only ever separates rows.
     */
    private String loc;
    /**
     * Set after each load to the title list's toString and sent under "add". Titles have their
     * commas turned into "%" while parsing, so here too ", " only separates rows.
     */
    private String add;
    private Cache cache;
    private Network network;
    private Context mContext;
    /**
     * Parallel lists for the full result: index i in every list belongs to the same response row,
     * in response order. Parsing trims them back after a row that failed part-way, so they keep
     * equal lengths and stay aligned with ListOfdataAdapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageServicesNameArrayListForClick;
    private ArrayList<String> ImageCateNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    /**
     * Parallel lists for the current search result, cleared and refilled by filter; index i
     * matches row i of recyclerViewadapter1.
     */
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageServicesNameArrayListForClick1;
    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    /**
     * Items for the full-list InsuranceAdapter, shown after loading and again after a search is
     * cleared.
     */
    private List<ListingItem> ListOfdataAdapter;
    /**
     * Holds the last built request; each load replaces it before queueing the new one.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created lazily by the first load and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over ListOfdataAdapter. The tap handler compares the RecyclerView's adapter to this
     * one by reference to know which list set to index.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered "1" lists, replaced on every call to filter.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private View rootView;
    /**
     * Adapter position of the last tapped row, written just before it is used as an index into the
     * parallel lists.
     */
    private int RecyclerViewItemPosition;
    /**
     * Child view under the last intercepted touch; the posted runnable uses a copy taken at the
     * tap, so a newer touch in between does not change the row it opens.
     */
    private View view;
    /**
     * Hidden by the load error and empty-result paths, and shown once a load returns rows.
     */
    private FloatingActionButton button1;
    private SearchView searchView;

    public ImageListFragment() {
        // Required empty public constructor
    }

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
     * Stores the two strings under the ARG keys. It never sets "ad_id", so a fragment made here
     * takes the runinsurance path in onCreateView.
     */
    public static ImageListFragment newInstance(String param1, String param2) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor and no
        // setArguments call.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called and the search listeners are never
        // attached.
        setHasOptionsMenu(true);

        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        // The button opens the map screen only when rows have loaded. Before a load finishes,
        // after a failure or when the result was empty, it shows a long custom toast instead.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The location list is only filled by a successful parse, so being empty here
                // means there is nothing to place on the map.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent it = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // getLoc and getadd return the joined strings set after loading, for example
                    // "[a'b, c]" for two rows.
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    it.putExtras(b);
                    startActivity(it);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    final View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    // The toast shows the inflated custom layout rather than plain text, so its
                    // message comes from the layout's TextView.
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });


        // All lists are created anew each time the view is created, and a new load is started at
        // the end of this method, so a recreated view never shows rows left over from before.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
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
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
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

        // Tells the RecyclerView that adapter changes do not resize the view itself, which lets it
        // skip re-measuring on updates.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen rows bound in the view cache, so scrolling back over them
        // reuses their views without rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Row taps are caught here instead of inside the adapters, so all InsuranceAdapter rows
        // open the detail screen the same way.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // SimpleOnGestureListener returns false from onDown and the other callbacks, so
            // onTouchEvent reports true only for the up event of a single tap. Scrolls, flings and
            // long presses therefore never open a row.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull final RecyclerView Recyclerview, @NonNull final MotionEvent motionEvent) {

                // Runs for every touch event, down and move included; it is null when the finger
                // is over empty space between or after rows.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The posted runnable reads the RecyclerView back from this static field to turn
                // the tapped view into an adapter position.
                MainActivity.recycler = Recyclerview;
                // Needs both a row under the finger and a completed single tap, so a tap on empty
                // space does nothing.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // Handler() binds to the looper of the calling thread, which is the main
                    // thread for touch events, so the runnable runs on the UI thread 250 ms after
                    // the tap. MainActivity.like is read when the runnable runs, not at the moment
                    // of the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // When like is false at that moment, the tap is dropped without
                            // opening anything.
                            if (MainActivity.like == true) {
                                try {
                                    // The adapter is compared by reference. If it is neither of
                                    // the two (for example no adapter has been set yet), neither
                                    // branch runs and the tap has no effect.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {


                                        // getChildAdapterPosition returns -1 (NO_POSITION) for a
                                        // view no longer bound to a row; get(-1) then throws
                                        // IndexOutOfBoundsException, which the RuntimeException
                                        // handler below swallows.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // The full-list adapter is built from ListOfdataAdapter,
                                        // which gets one item per row kept in these lists and in
                                        // the same order, so the adapter position indexes them
                                        // directly.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // Every field travels as a string argument; the
                                        // description goes under the key "desc", not
                                        // "description".
                                        Fragment single = new SingleInsuranceFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", title);
                                        args.putString("image", image);
                                        args.putString("services", services);
                                        args.putString("cate", cate);
                                        args.putString("contactno", contactno);
                                        args.putString("area", area);
                                        args.putString("timem1", timem1);
                                        args.putString("timem2", timem2);
                                        args.putString("holidays", holidays);
                                        args.putString("catid", catid);
                                        args.putString("id", id);
                                        args.putString("desc", description);
                                        args.putString("location", location);
                                        args.putString("uploader", uploader);
                                        args.putString("address", address);
                                        single.setArguments(args);
                                        // Set before the transaction, so MainActivity sees it
                                        // already false while the detail screen is opening.
                                        MainActivity.single = false;
                                        // add() rather than replace() keeps this fragment and its
                                        // scroll state under the detail screen. The back stack
                                        // entry lets Back pop the detail screen with the same fade
                                        // animations used for entering and exiting.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, single).addToBackStack(null).commit();

                                        // Closing the search field after opening a row stops the
                                        // query listeners from running behind the detail screen.
                                        MenuItemCompat.collapseActionView(searchItem);

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Search results live in the "1" lists, and
                                        // recyclerViewadapter1 shows them in that order, so the
                                        // same position indexes them.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment single = new SingleInsuranceFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", title);
                                        args.putString("image", image);

                                        args.putString("services", services);
                                        args.putString("cate", cate);
                                        args.putString("contactno", contactno);
                                        args.putString("area", area);
                                        args.putString("timem1", timem1);
                                        args.putString("timem2", timem2);
                                        args.putString("holidays", holidays);
                                        args.putString("catid", catid);
                                        args.putString("id", id);
                                        args.putString("desc", description);
                                        args.putString("location", location);
                                        args.putString("uploader", uploader);
                                        args.putString("address", address);
                                        single.setArguments(args);
                                        MainActivity.single = false;
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, single).addToBackStack(null).commit();

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }


                                } catch (RuntimeException e) {
                                    e.printStackTrace();

                                }
                            }
                        }
                    }, 250);
                }

                // Returning false never steals the gesture, so the RecyclerView still scrolls and
                // handles touches itself; onTouchEvent below is therefore never called.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }


        });
        // A non-null "ad_id" argument switches to the single-listing request, which also opens its
        // first row on its own; every other case loads the filtered list.
        if (getArguments() != null) {
            String ad_iddd = getArguments().getString("ad_id");
            if (ad_iddd != null) {
                d_runinsurance();
            } else {


                runinsurance();
            }
        } else {

            runinsurance();
        }


        return rootView;
    }


    /**
     * Forwards the uri only while a listener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Runs each time the menu is prepared and replaces both listeners on the search view. The menu
     * must contain R.id.menu_search with a SearchView action view, since searchView is used
     * without a null check.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Empty query shows the full list again through a new InsuranceAdapter over
                // ListOfdataAdapter.
                if ((query.isEmpty()) && (query.length() == 0)) {
                    // A new adapter is made each time, so the tap handler's reference check
                    // matches the full list again right after the search is cleared.
                    recyclerViewadapter = new InsuranceAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) {
                        // Refreshes the full-list adapter before filter replaces it on screen.
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Upper-cases the first character and lower-cases the rest: "cITY cARE"
                    // becomes "City care". filter matches case-insensitively, so it receives text
                    // with this shape whatever the user typed.
                    String capitalizedText = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(capitalizedText);
                }
                return true;

            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                // Runs on every keystroke with the same logic as a submit, so results update live
                // and clearing the field restores the full list.
                if ((newText.isEmpty()) && (newText.length() == 0)) {
                    recyclerViewadapter = new InsuranceAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    String capitalizedText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(capitalizedText);
                }

                return true;
            }
        });
        // Closing the search view always restores the full list, even when the query was not
        // cleared first.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new InsuranceAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });


    }

    /**
     * Guava's Collections2.filter returns a live view; Lists.newArrayList copies it so the loop
     * reads a fixed list. Predicates.contains uses find(), so a title matches when the text occurs
     * anywhere in it: titles ["City Care", "Care Plus", "Alpha"] with "Care" give ["City Care",
     * "Care Plus"].
     */
    public void filter(String text) {
        // the query is matched literally, not as a regular expression
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // All fifteen result lists are emptied first, so the result holds only this query's
        // matches, still aligned by index.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageServicesNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // Lower bound of the next lookup, one past the row index of the previous match.
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int position = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            // With titles ["A", "B", "A"] and text "A", temp is ["A", "A"]. The first lookup over
            // rows 0–2 finds 0 and sets from to 1. The second searches ["B", "A"], finds 1 and
            // adds from, giving row 2, so the second match takes row 2's fields, not row 0's.
            from = position + 1;
            String url = ImageUrlNameArrayListForClick.get(position);
            String area = ImageAreaNameArrayListForClick.get(position);
            String contactno = ImageContactnoNameArrayListForClick.get(position);
            String cate = ImageCateNameArrayListForClick.get(position);
            String uploader = ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCateNameArrayListForClick1.add(cate);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description = ImageDescriptionNameArrayListForClick.get(position);
            String timem1 = ImageTimem1NameArrayListForClick.get(position);
            String timem2 = ImageTimem2NameArrayListForClick.get(position);
            String address = ImageAddressNameArrayListForClick.get(position);
            String holidays = ImageHolidaysNameArrayListForClick.get(position);
            String location = ImageLocationNameArrayListForClick.get(position);
            String services = ImageServicesNameArrayListForClick.get(position);
            String catid = ImageCatidNameArrayListForClick.get(position);
            String id = ImageIdNameArrayListForClick.get(position);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageServicesNameArrayListForClick1.add(services);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);

        }

        // The adapter receives only title, image, area, contact number, category and uploader. The
        // remaining fields are read from the "1" lists only when a result row is tapped.
        recyclerViewadapter1 = new InsuranceAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());

        // With no matches the lists are empty and the RecyclerView shows no rows; no empty-state
        // text is shown here.
        shimmerRecyclerView.setAdapter((recyclerViewadapter1));
    }

    /**
     * Sends the signed-in user's email and the location and filter values shown in getParams, then
     * on success appends every parsed row to the parallel lists and ListOfdataAdapter and shows
     * them.
     */
    public void runinsurance() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("25", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Logs the whole response body at debug level under the tag
                        // "ContentValues".
                        Log.d("ContentValues", response);
                        try {
                            // A body that is not a JSON array throws here and ends in the outer
                            // catch: no adapter is set, the button is hidden and the error views
                            // are shown.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                ListingItem GetDataAdapter2 = new ListingItem();
                                JSONObject json = null;
                                // List size before this row; after a failure, comparing the
                                // uploader list's size with it shows whether the row reached its
                                // last parallel list.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas become "%", so "Smith, Co" is stored as "Smith% Co",
                                    // both in the item and in the list that filter searches.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));


                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));


                                    GetDataAdapter2.setServices(json.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));


                                    GetDataAdapter2.setCate(json.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(json.getString(Image_Cate));


                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));


                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    // Commas become apostrophes, so "a,b" is stored as "a'b"; the
                                    // list of locations joined for LocationActivity then uses
                                    // commas only between rows.
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));

                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    // These three values go only onto the ListingItem; no parallel
                                    // list keeps them, so the detail screen's arguments never
                                    // include them.
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    // A missing key throws partway through an object. Unless the
                                    // row is dropped here, the item is still added below, with only
                                    // the fields read before the failure.
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                        // If "area" is missing, the title, image, services,
                                        // category and contact lists already hold an entry for
                                        // this row while the uploader list does not, so all
                                        // fifteen lists are cut back to rowStart and the row is
                                        // skipped.
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }
                                // Reached for rows that parsed fully and for rows that only lacked
                                // rate, totalr or like_status, keeping this list aligned with the
                                // parallel lists.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // The full list uses InsuranceAdapter over ListingItems; search
                            // results use InsuranceAdapter over the filtered lists.
                            recyclerViewadapter = new InsuranceAdapter(ListOfdataAdapter, getActivity());
                            // Set even when no rows were kept, so the screen replaces the shimmer
                            // with an empty list.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The button is shown and raised above the list first, then hidden
                            // again just below when no rows were kept.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // An empty array, or one whose rows all failed before the uploader
                            // list, shows the two "no data" views and hides the button.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView = rootView.findViewById(R.id.nodataa);
                                TextView textView2 = rootView.findViewById(R.id.nodata);
                                textView2.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The two views shown here differ from the empty-result case:
                            // nodataerror instead of nodataa.
                            rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // On a first load recyclerViewadapter is still null here, so this
                            // clears the adapter and no rows are shown.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView textView = rootView.findViewById(R.id.nodataerror);
                            TextView textView2 = rootView.findViewById(R.id.nodata);
                            textView2.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);


                        } catch (Exception e) {
                            // Anything thrown while building the toast or updating the views, for
                            // example once the fragment is no longer attached, is only logged.
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String curruntuserid = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager;
                    sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    Map userinfo = sessionManager.getUserDetails();
                    curruntuserid = (String) userinfo.get("email");
                }
                // Hashtable rejects null values, so every value put here must be non-null; a null
                // email in the session details or a null value from AppData or MainActivity makes
                // put throw NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", curruntuserid);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("cate", MainActivity.getspeciality().replace("'", "'"));
                params.put("area", MainActivity.getArea());
                params.put("facilities", MainActivity.getfacilities().replace("'", "'"));


                return params;
            }
        };

        // Add the request to the RequestQueue.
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
                // Uses TLSSocketFactory for the connection; if building it throws either checked
                // exception, a default HurlStack is used and the request still goes out.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The queue is created by the first load and reused by later ones.
            if (requestQueue == null) {
                // The custom stack is only used when this call creates the queue; a queue already
                // made by an earlier load keeps its own stack.
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // 30 seconds per attempt and zero retries, so a single timeout goes straight to
        // onErrorResponse; the backoff multiplier has no effect when there are no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers both listeners on the main thread, so they may touch views directly.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Same request flow and parsing as runinsurance, but with a different endpoint and only ad_id,
     * sha and email as parameters. On rows it opens the first row's detail screen after 100 ms; on
     * empty it dismisses the shared progress dialog; on a network error it shows only the toast.
     */
    public void d_runinsurance() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("25", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);
                        try {
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                ListingItem GetDataAdapter2 = new ListingItem();
                                JSONObject json = null;

                                // Same trim check as runinsurance: a row that failed before
                                // reaching the uploader list is removed from every list and
                                // skipped.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));


                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));


                                    GetDataAdapter2.setServices(json.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));


                                    GetDataAdapter2.setCate(json.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(json.getString(Image_Cate));


                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));


                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));

                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            recyclerViewadapter = new InsuranceAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView = rootView.findViewById(R.id.nodataa);
                                TextView textView2 = rootView.findViewById(R.id.nodata);
                                textView2.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // The shared progress dialog is dismissed and cleared only on this
                                // empty-result path.
                                if ((AppData.progressDialog != null) && (AppData.progressDialog).isShowing()) {
                                    (AppData.progressDialog).dismiss();
                                }
                                AppData.progressDialog = null;

                            } else {
                                // Row 0 is read 100 ms after the list has been set, again on the
                                // main thread; the else branch guarantees the lists are non-empty
                                // here.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String title = ImageTitleNameArrayListForClick.get(0);
                                        String image = ImageUrlNameArrayListForClick.get(0);
                                        String services = ImageServicesNameArrayListForClick.get(0);
                                        String cate = ImageCateNameArrayListForClick.get(0);
                                        String contactno = ImageContactnoNameArrayListForClick.get(0);
                                        String area = ImageAreaNameArrayListForClick.get(0);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                        String catid = ImageCatidNameArrayListForClick.get(0);
                                        String id = ImageIdNameArrayListForClick.get(0);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                        String address = ImageAddressNameArrayListForClick.get(0);
                                        String description = ImageDescriptionNameArrayListForClick.get(0);
                                        String location = ImageLocationNameArrayListForClick.get(0);
                                        String uploader = ImageUploaderNameArrayListForClick.get(0);

                                        Fragment single = new SingleInsuranceFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", title);
                                        args.putString("image", image);
                                        args.putString("services", services);
                                        args.putString("cate", cate);
                                        args.putString("contactno", contactno);
                                        args.putString("area", area);
                                        args.putString("timem1", timem1);
                                        args.putString("timem2", timem2);
                                        args.putString("holidays", holidays);
                                        args.putString("catid", catid);
                                        args.putString("id", id);
                                        args.putString("desc", description);
                                        args.putString("location", location);
                                        args.putString("uploader", uploader);
                                        args.putString("address", address);
                                        single.setArguments(args);
                                        MainActivity.single = false;
                                        // getFragmentManager returns null once the fragment has
                                        // been detached during the delay; the detail screen is
                                        // then not opened.
                                        if (fragmentManager == null) return;
                                        // commitAllowingStateLoss lets the transaction go through
                                        // even if the activity has already saved its state, which
                                        // can happen while the delayed runnable is pending.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, single).addToBackStack(null).commitAllowingStateLoss();

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }, 100);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // set a message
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

                String curruntuserid = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager;
                    sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    Map userinfo = sessionManager.getUserDetails();
                    curruntuserid = (String) userinfo.get("email");

                }
                Map<String, String> params = new Hashtable<String, String>();
                // This method only runs when "ad_id" was present, so the value is non-null as
                // Hashtable requires.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", curruntuserid);


                return params;
            }
        };

        // Add the request to the RequestQueue.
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
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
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

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }


    /**
     * Never assigned in this class; onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback type for forwarding a uri from onButtonPressed to the host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick);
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
        // The queue belongs to this fragment alone; stopping it halts its dispatcher threads so
        // queued requests are not sent after the fragment is destroyed. It is null if no load ever
        // got as far as creating it.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
