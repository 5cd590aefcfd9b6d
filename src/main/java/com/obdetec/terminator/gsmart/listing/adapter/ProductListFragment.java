/*
 * Shows a two-column grid of listings fetched by a Volley POST, and opens a detail fragment for a
 * tapped row or, in direct mode, for the first row returned. onCreateView reads the filter
 * arguments, builds the grid and its touch listener, then calls runcarsell or d_runcarsell
 * depending on MainActivity.d_proid. Each response element is stored twice: as an AdItem in
 * ListOfdataAdapter, which feeds the grid, and as one entry at the same index in each of fifteen
 * parallel string lists plus Incart_AL. Search text goes through filter, which copies the matching
 * rows into the lists ending in 1 and swaps in a second adapter. The tap handler picks which set
 * of lists to read by comparing the grid's current adapter with recyclerViewadapter and
 * recyclerViewadapter1.
 */
package com.obdetec.terminator.gsmart.listing.adapter;

import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
 * Holds all fetched rows in fields. onCreateView replaces the lists, so every new view starts
 * empty before its fetch appends to them. The response listeners and the tap runnables read and
 * write the same lists on the main thread.
 */
public class ProductListFragment extends Fragment {
    /**
     * Built lazily by the first fetch, reused by later fetches while it is non-null, and stopped
     * in onDestroy.
     */
    private RequestQueue requestQueue ;
    private Network network ;
    /**
     * The most recent request. Each fetch method overwrites it before queueing it, so it refers
     * only to the latest one.
     */
    private StringRequest RequestOfJSonArray ;
    /**
     * The full-list adapter. The tap handler compares the grid's adapter with this reference by
     * identity, so every place that shows the full list again also stores the new adapter here.
     */
    private RecyclerView.Adapter recyclerViewadapter ;
    /**
     * The JSON keys read from each response element. The keys id, cat_id, rate, totalr and
     * like_status are read as literals in the parsers.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Com = "com";
    private String Image_Price = "price";
    private String Image_incart = "in_cart";
    private String Image_Description = "description";
    private String Image_Ram = "ram";
    private String Image_Rom = "rom";
    private String Image_Display = "display";
    private String Image_Rcamera = "rcamera";
    private String Image_Fcamera = "fcamera";
    private String Image_Battery = "battery";
    private String Image_Expandable = "expandable";
    private String Image_Processor = "processor";
    /**
     * Sent as the POST parameters brand, ram, bat and inter by runcarsell. onCreateView sets them
     * to "" when an argument is missing.
     */
    private String brand ;
    private String ram ;
    /**
     * The in_cart flag for each row, at the same index as the string lists. Rows whose parsing
     * failed receive false through padRowLists.
     */
    private ArrayList<Boolean> Incart_AL ;
    private String bat ;
    /**
     * Sent as the id parameter by runcarsell and passed to the detail fragment as advid.
     */
    private String id ;
    /**
     * Only the accessors below read or write loc and add.
     */
    private String loc ;
    private String add ;
    private String inter ;
    /**
     * One entry per response row. The same index refers to the same row in every list, and that
     * index is the grid position while the full list is shown.
     */
    private ArrayList<String> ImageUrlNameArrayListForClick ;
    private ArrayList<String> ImageRamNameArrayListForClick ;
    private ArrayList<String> ImageRomNameArrayListForClick ;
    private ArrayList<String> ImageTitleNameArrayListForClick ;
    private ArrayList<String> ImageCatidNameArrayListForClick ;
    private ArrayList<String> ImageComNameArrayListForClick ;
    private ArrayList<String> ImagePriceNameArrayListForClick ;
    private ArrayList<String> ImageDescriptionNameArrayListForClick ;
    private ArrayList<String> ImageIdNameArrayListForClick ;
    private ArrayList<String> ImageDisplayNameArrayListForClick ;
    private ArrayList<String> ImageRcameraNameArrayListForClick ;
    private ArrayList<String> ImageFcameraNameArrayListForClick ;
    private ArrayList<String> ImageBatteryNameArrayListForClick ;
    private ArrayList<String> ImageExpandableNameArrayListForClick ;
    private ArrayList<String> ImageProcessorNameArrayListForClick ;
    /**
     * Rebuilt by filter from the full lists. Index i is row i of the filtered grid shown by
     * recyclerViewadapter1.
     */
    private ArrayList<String> ImageUrlNameArrayListForClick1 ;
    private ArrayList<String> ImageRamNameArrayListForClick1 ;
    private ArrayList<String> ImageRomNameArrayListForClick1 ;
    private ArrayList<String> ImageTitleNameArrayListForClick1 ;
    private ArrayList<String> ImageComNameArrayListForClick1 ;
    private ArrayList<String> ImagePriceNameArrayListForClick1 ;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    private ArrayList<String> ImageCatidNameArrayListForClick1 ;
    private ArrayList<String> ImageIdNameArrayListForClick1 ;
    private ArrayList<String> ImageDisplayNameArrayListForClick1 ;
    private ArrayList<String> ImageRcameraNameArrayListForClick1 ;
    private ArrayList<String> ImageFcameraNameArrayListForClick1 ;
    private ArrayList<String> ImageBatteryNameArrayListForClick1 ;
    private ArrayList<String> ImageExpandableNameArrayListForClick1 ;
    private ArrayList<String> ImageProcessorNameArrayListForClick1 ;
    private ArrayList<Boolean> Incart_AL1 ;
    /**
     * The child view under the last intercepted touch, or null when the touch falls between cells.
     * Every touch event overwrites it, so the tap runnable uses its own copy, tappedView.
     */
    private View view ;
    /**
     * The adapter position of the last handled tap. It is written just before the lists are read.
     */
    private int RecyclerViewItemPosition ;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView ;
    /**
     * The filtered-results adapter, replaced on each call to filter.
     */
    private RecyclerView.Adapter recyclerViewadapter1 ;
    /**
     * Receives one AdItem per response element, including elements whose parsing failed, so its
     * indexes stay aligned with the parallel lists.
     */
    private List<AdItem> ListOfdataAdapter ;
    private FloatingActionButton button1;
    private Context mContext;
    private Cache cache;
    /**
     * Set in onPrepareOptionsMenu. searchItem stays null until the menu has been prepared.
     */
    private SearchView searchView;
    private MenuItem searchItem;
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * onButtonPressed forwards only while this is non-null. onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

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
     * Fragments need a public no-argument constructor so the framework can recreate them.
     * Arguments are passed through newInstance or setArguments instead.
     */
    public ProductListFragment() {
    }

    /**
     * The grid holding either adapter. It is also the RecyclerView that the touch listener
     * receives.
     */
    private ShimmerRecyclerView shimmerRecyclerView ;
    /**
     * The root view. The response listeners look up the no-data texts in it, so it has to be set
     * before any fetch is queued.
     */
    private View v;
    /**
     * Stores the two values under ARG_PARAM1 and ARG_PARAM2. A fragment built this way has a
     * non-null arguments bundle, so onCreateView takes its argument branch: id falls back to
     * AppData.getpostid() and the four filters fall back to "" unless the bundle also holds those
     * keys.
     */
    public static ProductListFragment newInstance(String param1, String param2) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies param1 and param2 out of the arguments. Nothing else in this class reads mParam1 or
     * mParam2.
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
     * The order matters here. The options-menu flag, the grid, the filter values and fresh lists
     * all exist before the fetch at the end is queued, because the response listener appends to
     * the lists and looks up views inside v.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Without this flag, onPrepareOptionsMenu is not called and the search listeners are never
        // attached.
        setHasOptionsMenu(true);
        v = inflater.inflate(R.layout.fragment_car_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        // Two columns per row. The local variable is the one handed to the grid.
        RecyclerView.LayoutManager layoutManagerOfrecyclerView = new GridLayoutManager(getActivity(), 2);
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views, so scrolling back reuses bound views instead of
        // rebinding them.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        shimmerRecyclerView.setNestedScrollingEnabled(false);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        // Hidden at start. In this class the button is only ever set to GONE.
        button1.setVisibility(View.GONE);
        // When arguments are present, any of inter, ram, bat and brand not supplied is "" (no
        // filter), and an id not supplied comes from AppData.getpostid(). Without arguments id
        // comes from AppData.getpostid() and the others are "".
        if (getArguments() != null) {
            id = getArguments().getString("id", AppData.getpostid());
            inter = getArguments().getString("inter", "");
            ram = getArguments().getString("ram", "");
            bat = getArguments().getString("bat", "");
            brand = getArguments().getString("brand", "");
        } else {
            id = AppData.getpostid();
            inter = ram = bat = brand = "";
        }
        // Each list is recreated on every view creation, so a returning view does not append to an
        // older view's rows.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageComNameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageRamNameArrayListForClick = new ArrayList<>();
        ImageRomNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageDisplayNameArrayListForClick = new ArrayList<>();
        ImageRcameraNameArrayListForClick = new ArrayList<>();
        ImageFcameraNameArrayListForClick = new ArrayList<>();
        ImageBatteryNameArrayListForClick = new ArrayList<>();
        ImageExpandableNameArrayListForClick = new ArrayList<>();
        ImageProcessorNameArrayListForClick = new ArrayList<>();
        Incart_AL = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageComNameArrayListForClick1 = new ArrayList<>();
        ImagePriceNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageRamNameArrayListForClick1 = new ArrayList<>();
        ImageRomNameArrayListForClick1 = new ArrayList<>();
        ImageDisplayNameArrayListForClick1 = new ArrayList<>();
        ImageRcameraNameArrayListForClick1 = new ArrayList<>();
        ImageFcameraNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageBatteryNameArrayListForClick1 = new ArrayList<>();
        ImageExpandableNameArrayListForClick1 = new ArrayList<>();
        ImageProcessorNameArrayListForClick1 = new ArrayList<>();
        Incart_AL1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView that its size does not depend on adapter contents, so changes to
        // the contents skip a layout pass over the grid's size.
        shimmerRecyclerView.setHasFixedSize(true);
        // Watches every touch on the grid without taking it over. A single tap schedules the open
        // of the detail fragment for that row.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so gestureDetector.onTouchEvent returns true on the
            // lift of a single tap. Down, scroll and fling events return false.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView Recycler, MotionEvent motionEvent) {
                // Finds the grid cell under the finger. It is null when the touch lands on padding
                // or between cells, and then nothing is scheduled.
                view = Recycler.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // A static reference to this grid, updated on every intercepted event. The
                // runnable resolves the position through it, and onDestroyView clears it.
                MainActivity.recyclerg = Recycler;
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The tap is handled 250 ms later on the main thread, not inside the touch
                    // callback. The runnable reads tappedView, taken from the field view now, and
                    // MainActivity.recyclerg at that moment.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // When MainActivity.like is false at run time, the tap is ignored. The
                            // flag is read 250 ms after the tap, not when the tap happened.
                            if (MainActivity.like) {
                                try {
                                    // The adapter identity selects the row source. A tap on the
                                    // full grid reads the ForClick lists, and a tap on filtered
                                    // results reads the ForClick1 lists. Any other adapter does
                                    // nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // full list
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String TitleHolder = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String URLHolder = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String comHolder = ImageComNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String priceHolder = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String descriptionHolder = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catHolder = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String idHolder = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ramHolder = ImageRamNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String romHolder = ImageRomNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String rcameraHolder = ImageRcameraNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String fcameraHolder = ImageFcameraNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String batteryHolder = ImageBatteryNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String expandableHolder = ImageExpandableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String processorHolder = ImageProcessorNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String displayHolder = ImageDisplayNameArrayListForClick.get(RecyclerViewItemPosition);
                                        Boolean incartHolder = Incart_AL.get(RecyclerViewItemPosition);

                                        // The detail fragment receives the row through Bundle
                                        // keys. Com goes under available, price under contactno
                                        // and description under desc, so any reader of these keys
                                        // must use the same names.
                                        Fragment adFragment = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", TitleHolder);
                                        args.putString("image", URLHolder);
                                        args.putString("available", comHolder);
                                        args.putString("contactno", priceHolder);
                                        args.putString("ram", ramHolder);
                                        args.putString("catid", catHolder);
                                        args.putString("id", idHolder);

                                        // "advid" is this list's id (its "id" argument or, with no
                                        // arguments, AppData's), while "id" above is the tapped
                                        // item's own id.
                                        args.putString("advid", id);

                                        args.putString("rom", romHolder);
                                        args.putString("display", displayHolder);
                                        args.putString("rcamera", rcameraHolder);
                                        args.putString("fcamera", fcameraHolder);
                                        args.putString("battery", batteryHolder);
                                        args.putString("expandable", expandableHolder);
                                        args.putString("processor", processorHolder);
                                        args.putString("desc", descriptionHolder);
                                        args.putBoolean("in_cart", incartHolder);
                                        adFragment.setArguments(args);
                                        // add, not replace, so this list stays alive underneath
                                        // the detail. addToBackStack(null) lets Back pop the
                                        // detail. The four fade animations cover enter, exit,
                                        // pop-enter and pop-exit.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out, android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, adFragment).addToBackStack(null)
                                                .commit();
                                        // Collapses the search view after navigating, so the
                                        // action bar does not keep the query open over the detail.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // filtered search results
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        String titleHolder = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String URLHolder = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String comHolder = ImageComNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String priceHolder = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String descriptionHolder = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catidHolder = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String idHolder = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ramHolder = ImageRamNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String romHolder = ImageRomNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String fcameraHolder = ImageFcameraNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String rcameraHolder = ImageRcameraNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String batteryHolder = ImageBatteryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String expandableHolder = ImageExpandableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String processorHolder = ImageProcessorNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String displayHolder = ImageDisplayNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Boolean incartHolder = Incart_AL1.get(RecyclerViewItemPosition);

                                        Fragment adFragment = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", titleHolder);
                                        args.putString("available", comHolder);
                                        args.putString("image", URLHolder);
                                        args.putString("contactno", priceHolder);
                                        args.putString("display", displayHolder);
                                        args.putString("ram", ramHolder);
                                        args.putString("catid", catidHolder);
                                        args.putString("id", idHolder);
                                        args.putString("advid", id);
                                        args.putString("rom", romHolder);
                                        args.putString("rcamera", rcameraHolder);
                                        args.putString("fcamera", fcameraHolder);
                                        args.putString("battery", batteryHolder);
                                        args.putString("expandable", expandableHolder);
                                        args.putString("processor", processorHolder);
                                        args.putString("desc", descriptionHolder);
                                        args.putBoolean("in_cart", incartHolder);
                                        adFragment.setArguments(args);
                                        fragmentManager.beginTransaction().
                                                setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, adFragment).addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returns false so the grid keeps scrolling and its children keep receiving the
                // touch. The listener only observes.
                return false;
            }

            // Empty because onInterceptTouchEvent never claims a gesture, so the RecyclerView does
            // not route later events here.
            @Override
            public void onTouchEvent(RecyclerView Recyclerv, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

        // MainActivity.d_proid equal to "0" selects the normal filtered listing. Any other value
        // is sent as ad_id by d_runcarsell to fetch that single ad and open it.
        if (MainActivity.d_proid.equals("0")) {
            runcarsell();
        } else {
            d_runcarsell();
        }
        return v;
    }
    /**
     * Runs each time the menu is prepared, so searchItem and searchView are re-read and both
     * listeners are replaced on every call. It relies on the menu containing R.id.menu_search with
     * a SearchView action view.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        final MenuItem item = menu.findItem(R.id.menu_search);
        searchItem = item;
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is non-empty past this check, so the substring calls below have at
                // least one character to work with.
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query shows the full list again through a fresh AdListAdapter.
                    // Storing it in recyclerViewadapter keeps taps resolving against the full
                    // lists.
                    recyclerViewadapter = new AdListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Refreshes the full-list adapter before filter replaces it with
                    // recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Uppercases the first character and lowercases the rest, for example
                    // "sAMSung" becomes "Samsung". filter matches case-insensitively, so this
                    // changes what is passed to filter but not which titles match.
                    String query1 = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query1);
                }

                return true;
            }

            // Filters on every keystroke with the same steps as submit. Clearing the text restores
            // the full grid through a new AdListAdapter.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new AdListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String newText1 = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText1);
                }
                return true;
            }

        });


        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing does the same as an empty query: the full list returns through
                // AdListAdapter. Returning true overrides SearchView's default close behaviour of
                // clearing the text and collapsing.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new AdListAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }

    /**
     * Matches titles by substring: Pattern.quote makes characters such as "+" or "(" literal,
     * CASE_INSENSITIVE ignores letter case, and Predicates.contains tests find() against each
     * title. Collections2.filter keeps the matches in the full list's order, and each match's
     * other fields are copied into the ForClick1 lists at the same index. Example: titles ["Galaxy
     * A5", "Note 9", "galaxy S8"] with query "Galaxy" give the matches ["Galaxy A5", "galaxy S8"],
     * which land at source positions 0 and 2.
     */
    public void filter(String query) {
        List<String> MatchedElements = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));
        // Every filtered list is emptied first, so the lists hold only this query's rows and stay
        // equal in length.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageComNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageRamNameArrayListForClick1.clear();
        ImageRomNameArrayListForClick1.clear();
        ImageRcameraNameArrayListForClick1.clear();
        ImageFcameraNameArrayListForClick1.clear();
        ImageDisplayNameArrayListForClick1.clear();
        ImageBatteryNameArrayListForClick1.clear();
        ImageExpandableNameArrayListForClick1.clear();
        ImageProcessorNameArrayListForClick1.clear();
        Incart_AL1.clear();
        // Starts at -1 so the first search covers the whole list from index 0.
        int position = -1;
        for (int i = 0; i < MatchedElements.size(); i++) {
            ImageTitleNameArrayListForClick1.add(MatchedElements.get(i));
            // Every matched title comes from ImageTitleNameArrayListForClick in the same order,
            // so indexOf, searching after the previous match, never returns -1 here. With
            // duplicate titles each row in the filtered lists carries its own item's fields.
            position = ImageTitleNameArrayListForClick.subList(position + 1, ImageTitleNameArrayListForClick.size()).indexOf(MatchedElements.get(i)) + position + 1;
            String URLHolder = ImageUrlNameArrayListForClick.get(position);
            String priceHolder = ImagePriceNameArrayListForClick.get(position);
            String comHolder = ImageComNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(URLHolder);
            ImagePriceNameArrayListForClick1.add(priceHolder);
            ImageComNameArrayListForClick1.add(comHolder);
            String descriptionHolder = ImageDescriptionNameArrayListForClick.get(position);
            String ramHolder = ImageRamNameArrayListForClick.get(position);
            String romHolder = ImageRomNameArrayListForClick.get(position);
            String rcameraHolder = ImageRcameraNameArrayListForClick.get(position);
            String idHolder = ImageIdNameArrayListForClick.get(position);
            String catHolder = ImageCatidNameArrayListForClick.get(position);
            String fcameraHolder = ImageFcameraNameArrayListForClick.get(position);
            String displayHolder = ImageDisplayNameArrayListForClick.get(position);
            String batteryHolder = ImageBatteryNameArrayListForClick.get(position);
            String expandableHolder = ImageExpandableNameArrayListForClick.get(position);
            String processorHolder = ImageProcessorNameArrayListForClick.get(position);
            Boolean incartHolder = Incart_AL.get(position);

            ImageDescriptionNameArrayListForClick1.add(descriptionHolder);
            ImageRamNameArrayListForClick1.add(ramHolder);
            ImageRomNameArrayListForClick1.add(romHolder);
            ImageRcameraNameArrayListForClick1.add(rcameraHolder);
            ImageIdNameArrayListForClick1.add(idHolder);
            ImageCatidNameArrayListForClick1.add(catHolder);
            ImageFcameraNameArrayListForClick1.add(fcameraHolder);
            ImageDisplayNameArrayListForClick1.add(displayHolder);
            ImageBatteryNameArrayListForClick1.add(batteryHolder);
            ImageExpandableNameArrayListForClick1.add(expandableHolder);
            ImageProcessorNameArrayListForClick1.add(processorHolder);
            Incart_AL1.add(incartHolder);
        }
        // MobileListAdapter receives only the title, image, com and price lists. The remaining
        // filtered lists exist only for taps. When nothing matches, all the lists are empty and
        // the grid shows no cells.
        recyclerViewadapter1 = new MobileListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageComNameArrayListForClick1, ImagePriceNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards the uri to the host's listener, and does nothing when there is no listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Posts the filter parameters from getParams to ApiEndpoints.getMethod("30001","1"). The
     * listener appends every element of the returned JSON array to the parallel lists and
     * ListOfdataAdapter, then shows the grid. Earlier rows are not cleared first, so calling this
     * twice on the same view appends the second answer after the first.
     */
    public void runcarsell() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("30001","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        // Logs the whole response body at debug level under the tag ContentValues.
                        Log.d("ContentValues", ServerResponse);
                        JSONArray obj = null;
                        try {
                            obj = new JSONArray(ServerResponse);

                            // Each array element must be an object holding every key read below. A
                            // missing key, or an in_cart that is not a boolean, throws
                            // JSONException. The catch logs it and pads the parallel lists to this
                            // row; the AdItem is still added with whatever fields were set before
                            // the failure.
                            for (int i = 0; i < obj.length(); i++) {
                                AdItem GetDataAdapter2 = new AdItem();
                                JSONObject json = null;
                                // The row count before this element. padRowLists(row + 1) brings
                                // each list to exactly one entry per element processed so far, so
                                // this element keeps index row even when parsing stops midway.
                                int row = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = obj.getJSONObject(i);

                                    // For each key, the AdItem setter runs before the list append,
                                    // and both call getString. A missing key therefore throws
                                    // before either the AdItem or that list receives it.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter2.setCom(json.getString(Image_Com));
                                    ImageComNameArrayListForClick.add(json.getString(Image_Com));
                                    GetDataAdapter2.setPrice(json.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter2.setRam(json.getString(Image_Ram));
                                    ImageRamNameArrayListForClick.add(json.getString(Image_Ram));
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setRom(json.getString(Image_Rom));
                                    ImageRomNameArrayListForClick.add(json.getString(Image_Rom));
                                    GetDataAdapter2.setDisplay(json.getString(Image_Display));
                                    ImageDisplayNameArrayListForClick.add(json.getString(Image_Display));
                                    GetDataAdapter2.setRcamera(json.getString(Image_Rcamera));
                                    ImageRcameraNameArrayListForClick.add(json.getString(Image_Rcamera));
                                    GetDataAdapter2.setFcamera(json.getString(Image_Fcamera));
                                    ImageFcameraNameArrayListForClick.add(json.getString(Image_Fcamera));
                                    GetDataAdapter2.setBattery(json.getString(Image_Battery));
                                    ImageBatteryNameArrayListForClick.add(json.getString(Image_Battery));
                                    GetDataAdapter2.setExpandable(json.getString(Image_Expandable));
                                    ImageExpandableNameArrayListForClick.add(json.getString(Image_Expandable));
                                    GetDataAdapter2.setProcessor(json.getString(Image_Processor));
                                    ImageProcessorNameArrayListForClick.add(json.getString(Image_Processor));
                                    // rate, totalr and like_status go only to the AdItem. If one
                                    // of them is missing, every string list already holds this row
                                    // and only Incart_AL is short, so padRowLists adds a single
                                    // false for it.
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                    GetDataAdapter2.setin_cart(json.getBoolean(Image_incart));
                                    Incart_AL.add(json.getBoolean(Image_incart));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padRowLists(row + 1);
                                }

                                // The AdItem is added even after a failure, so ListOfdataAdapter
                                // index i and list index i keep describing the same element.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // The listing is shown through AdListAdapter over ListOfdataAdapter.
                            // Search results show through MobileListAdapter over the filtered
                            // lists.
                            recyclerViewadapter = new AdListAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The empty check uses the title list. A response of "[]" runs the
                            // loop zero times and shows both no-data texts.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodatatext = (TextView) v.findViewById(R.id.nodataa);
                                TextView nodatatext1 = (TextView) v.findViewById(R.id.nodata);
                                nodatatext1.setVisibility(View.VISIBLE);
                                nodatatext.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // A body that is not a JSON array sets MainActivity.d_proid to "0",
                            // selecting the normal listing for the next view creation.
                            MainActivity.d_proid = "0";
                            e.printStackTrace();
                            // Not a JSON array: shown as an empty answer.
                            TextView nodatatext = (TextView) v.findViewById(R.id.nodataa);
                            TextView nodatatext1 = (TextView) v.findViewById(R.id.nodata);
                            nodatatext1.setVisibility(View.VISIBLE);
                            nodatatext.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }



                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The retry policy below sets zero retries, so a single timeout or network
                        // error lands here. If the fragment has already detached, getActivity() is
                        // null and the catch swallows the exception, so no toast appears.
                        MainActivity.d_proid = "0";
                        try {
                            LayoutInflater inflater1 = getLayoutInflater();
                            View layout = inflater1.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception e){
                        }
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                String emailz = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    emailz = user.get("email");
                } else {
                    emailz = "";
                }
                Map<String, String> params = new Hashtable<>();
                params.put("email", emailz);
                params.put("sha", AppData.getsha());
                params.put("id", id);
                params.put("inter", inter);
                params.put("ram", ram);
                params.put("bat", bat);
                params.put("brand", brand);
                return params;
            }

        };
        // On API level 19 and below, the security provider is first updated through Google Play
        // services, and the queue uses a HurlStack over TLSSocketFactory. Newer versions use
        // Volley's default stack.
        if (Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                // With either Play services failure, the method returns before the request is
                // queued, so this view loads nothing.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider for the provided Context.
                return;
            }
            HurlStack hurlStack;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If TLSSocketFactory cannot be built, the plain HurlStack is used and the request
                // is still sent.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The RequestQueue is built on the first call and stopped in onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // 30 s timeout (TimeUnit gives 30000 ms) and zero retries, so the backoff multiplier never
        // comes into play.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //adding our string request to queue
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Direct mode. It posts MainActivity.d_proid as ad_id to ApiEndpoints.getMethod("30001","7")
     * and parses the answer with the same steps as runcarsell. When rows arrive, it shows them and
     * opens the detail of row 0 after 100 ms.
     */
    public void d_runcarsell() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("30001","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        Log.d("ContentValues", ServerResponse);
                        JSONArray obj = null;
                        try {
                            obj = new JSONArray(ServerResponse);

                            for (int i = 0; i < obj.length(); i++) {
                                AdItem GetDataAdapter2 = new AdItem();
                                JSONObject json = null;
                                // Same row bookkeeping as runcarsell: row is the index this
                                // element must own even if one of its keys is missing.
                                int row = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = obj.getJSONObject(i);

                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter2.setCom(json.getString(Image_Com));
                                    ImageComNameArrayListForClick.add(json.getString(Image_Com));
                                    GetDataAdapter2.setPrice(json.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter2.setRam(json.getString(Image_Ram));
                                    ImageRamNameArrayListForClick.add(json.getString(Image_Ram));
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setRom(json.getString(Image_Rom));
                                    ImageRomNameArrayListForClick.add(json.getString(Image_Rom));
                                    GetDataAdapter2.setDisplay(json.getString(Image_Display));
                                    ImageDisplayNameArrayListForClick.add(json.getString(Image_Display));
                                    GetDataAdapter2.setRcamera(json.getString(Image_Rcamera));
                                    ImageRcameraNameArrayListForClick.add(json.getString(Image_Rcamera));
                                    GetDataAdapter2.setFcamera(json.getString(Image_Fcamera));
                                    ImageFcameraNameArrayListForClick.add(json.getString(Image_Fcamera));
                                    GetDataAdapter2.setBattery(json.getString(Image_Battery));
                                    ImageBatteryNameArrayListForClick.add(json.getString(Image_Battery));
                                    GetDataAdapter2.setExpandable(json.getString(Image_Expandable));
                                    ImageExpandableNameArrayListForClick.add(json.getString(Image_Expandable));
                                    GetDataAdapter2.setProcessor(json.getString(Image_Processor));
                                    ImageProcessorNameArrayListForClick.add(json.getString(Image_Processor));
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                    GetDataAdapter2.setin_cart(json.getBoolean(Image_incart));
                                    Incart_AL.add(json.getBoolean(Image_incart));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padRowLists(row + 1);
                                }

                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // The grid is shown before the detail opens, so Back from the detail
                            // returns to this list.
                            recyclerViewadapter = new AdListAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodatatext = (TextView) v.findViewById(R.id.nodataa);
                                TextView nodatatext1 = (TextView) v.findViewById(R.id.nodata);
                                nodatatext1.setVisibility(View.VISIBLE);
                                nodatatext.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // d_proid is reset here too, so the next visit loads the normal
                                // listing instead of asking again for the missing ad.
                                MainActivity.d_proid = "0";
                                // The empty-result path (and a body that is not an array)
                                // dismisses AppData.progressDialog and clears it.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;

                            }else{
                                // open the first result's details directly
                                Handler handler = new Handler();
                                // The runnable resets d_proid first, so later view creations load
                                // the normal listing. It then opens row 0 with the same Bundle
                                // keys as a tap.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        MainActivity.d_proid = "0";
                                        String TitleHolder = ImageTitleNameArrayListForClick.get(0);
                                        String URLHolder = ImageUrlNameArrayListForClick.get(0);
                                        String comHolder = ImageComNameArrayListForClick.get(0);
                                        String priceHolder = ImagePriceNameArrayListForClick.get(0);
                                        String descriptionHolder = ImageDescriptionNameArrayListForClick.get(0);
                                        String catHolder = ImageCatidNameArrayListForClick.get(0);
                                        String idHolder = ImageIdNameArrayListForClick.get(0);
                                        String ramHolder = ImageRamNameArrayListForClick.get(0);
                                        String romHolder = ImageRomNameArrayListForClick.get(0);
                                        String rcameraHolder = ImageRcameraNameArrayListForClick.get(0);
                                        String fcameraHolder = ImageFcameraNameArrayListForClick.get(0);
                                        String batteryHolder = ImageBatteryNameArrayListForClick.get(0);
                                        String expandableHolder = ImageExpandableNameArrayListForClick.get(0);
                                        String processorHolder = ImageProcessorNameArrayListForClick.get(0);
                                        String displayHolder = ImageDisplayNameArrayListForClick.get(0);
                                        Boolean incartHolder = Incart_AL.get(0);

                                        Fragment adFragment = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", TitleHolder);
                                        args.putString("image", URLHolder);
                                        args.putString("available", comHolder);
                                        args.putString("contactno", priceHolder);
                                        args.putString("ram", ramHolder);
                                        args.putString("catid", catHolder);
                                        args.putString("id", idHolder);

                                        args.putString("advid", id);

                                        args.putString("rom", romHolder);
                                        args.putString("display", displayHolder);
                                        args.putString("rcamera", rcameraHolder);
                                        args.putString("fcamera", fcameraHolder);
                                        args.putString("battery", batteryHolder);
                                        args.putString("expandable", expandableHolder);
                                        args.putString("processor", processorHolder);
                                        args.putString("desc", descriptionHolder);
                                        args.putBoolean("in_cart", incartHolder);
                                        adFragment.setArguments(args);
                                        // getFragmentManager() is null once the fragment is no
                                        // longer attached. The runnable then stops without opening
                                        // the detail.
                                        if (fragmentManager == null) return;
                                        // commitAllowingStateLoss lets the transaction go through
                                        // even if the activity has already saved its state during
                                        // the 100 ms delay.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out, android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, adFragment).addToBackStack(null)
                                                .commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                }, 100);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Not a JSON array: shown as an empty answer.
                            TextView nodatatext = (TextView) v.findViewById(R.id.nodataa);
                            TextView nodatatext1 = (TextView) v.findViewById(R.id.nodata);
                            nodatatext1.setVisibility(View.VISIBLE);
                            nodatatext.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                            if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                AppData.progressDialog.dismiss();
                            }
                            AppData.progressDialog = null;
                        }



                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shows the slownet toast instead of nonet2, and leaves
                        // MainActivity.d_proid unchanged. A detached fragment makes getActivity()
                        // null, and the catch then swallows the exception.
                        try {
                            LayoutInflater inflater1 = getLayoutInflater();
                            View layout = inflater1.inflate(R.layout.custom_toast,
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
                String emailz = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    emailz = user.get("email");
                } else {
                    emailz = "";
                }
                Map<String, String> params = new Hashtable<>();
                params.put("ad_id", MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email", emailz);
                return params;
            }

        };
        if (Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider for the provided Context.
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
            // The same lazily built queue as runcarsell, so whichever fetch runs first decides
            // which HTTP stack it uses.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //adding our string request to queue
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Brings every full list to size entries. The fifteen string lists go to RowLists.padTo, and
     * Incart_AL, holding Booleans, is padded here with false. Both parsers call it after a
     * JSONException so later rows keep matching indexes.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageComNameArrayListForClick, ImagePriceNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageRamNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageRomNameArrayListForClick, ImageDisplayNameArrayListForClick,
                ImageRcameraNameArrayListForClick, ImageFcameraNameArrayListForClick,
                ImageBatteryNameArrayListForClick, ImageExpandableNameArrayListForClick,
                ImageProcessorNameArrayListForClick);
        // Example: size 5 with four flags stored adds a single false. If Incart_AL already has 5
        // or more entries, nothing is added.
        while (Incart_AL.size() < size) {
            Incart_AL.add(false);
        }
    }

    /**
     * The identity check clears the static reference only while it still points at this grid,
     * leaving another list's reference in place.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recyclerg == shimmerRecyclerView) {
            MainActivity.recyclerg = null;
        }
    }

    /**
     * Stops the queue's dispatchers so queued requests are not processed after the fragment is
     * gone. The next fetch in a new instance builds its own queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Drops the host listener so onButtonPressed does nothing after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The host's callback, called by onButtonPressed with the uri it receives.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
