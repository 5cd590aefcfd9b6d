/*
 * Shows a searchable list of shops fetched by one POST request, keeping each shop's fields in
 * fourteen parallel string lists that share a row index, plus ShopDetails objects for the
 * unfiltered adapter. onCreateView creates the lists and the RecyclerView and installs a tap
 * handler. It then calls runastro, or d_runastro when the arguments hold an ad_id; both parse the
 * same JSON array shape into the lists. A search copies matching rows into a second set of
 * parallel lists shown by a SupermarketAdapter. A tap reads the row from whichever set backs the
 * current adapter and opens a SupermarketDetailFragment, and d_runastro also opens the first row
 * by itself.
 */
package com.obdetec.terminator.gsmart.supermarket;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
 * All list state is touched only on the main thread: Volley delivers onResponse and
 * onErrorResponse there, and the touch, search and Handler callbacks run there too, so the lists
 * are read and written without locking.
 */
public class ImageListFragment extends Fragment {
    /**
     * Unsuffixed lists hold one field per parsed shop in response order. Index i in each of the
     * fourteen, and in ListOfdataAdapter, names the same shop because a row is either appended to
     * every list or passed to trimLists. Only runastro and d_runastro fill them.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * Lists ending in 1 mirror the unsuffixed ones but hold only the rows kept by the last filter
     * call, in their original relative order; they back recyclerViewadapter1 and are cleared and
     * refilled on every search.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageCategoryNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageCategoryNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    /**
     * JSON keys for fields copied into the parallel lists; id, cat_id, rate, totalr and
     * like_status are read by literal key instead, and only id and cat_id of those reach a list.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Category = "category";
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
     * Returns the location list as rendered by ArrayList.toString, for example "[a, b]" for two
     * shops; it stays null until a response has been parsed.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Returns the title list in the same bracketed, comma-separated form and order as getLoc, so
     * entry i of both strings describes the same shop.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    /**
     * runastro and d_runastro make it visible after a parse that yields rows and hide it when
     * there are none; its click starts LocationActivity with loc and add.
     */
    private FloatingActionButton button1;
    /**
     * Location list joined by toString after the last parse; sent to LocationActivity under the
     * key locc.
     */
    private String loc;
    /**
     * Title list joined the same way; sent to LocationActivity under the key add.
     */
    private String add;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * ShopAdapter over ListOfdataAdapter. The tap handler compares the RecyclerView's current
     * adapter with this reference by identity to pick the unsuffixed lists, so any code that shows
     * a new ShopAdapter must also store it here.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * SupermarketAdapter built by filter over the lists ending in 1; the tap handler matches it by
     * identity in the same way.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Shows the shop rows; runastro, d_runastro, filter and the search listeners all swap its
     * adapter.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Request most recently built by runastro or d_runastro; replaced on each call.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created on the first send and reused for later ones; stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    private com.android.volley.Cache cache;
    private Network network;
    private Context mContext;
    private View v;
    private View view;
    /**
     * Adapter position of the last tapped row, written by the delayed tap handler just before it
     * indexes the lists.
     */
    private int RecyclerViewItemPosition;
    /**
     * ShopDetails per parsed shop, appended in step with the unsuffixed lists; ShopAdapter
     * displays it, so adapter position i matches list index i.
     */
    private List<ShopDetails> ListOfdataAdapter;
    /**
     * Search menu item found in onPrepareOptionsMenu; collapsed whenever a detail fragment is
     * opened.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Read only by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    public ImageListFragment() {
    }

    /**
     * A fragment made here carries only param1 and param2 and no ad_id, so onCreateView loads it
     * through runastro.
     */
    public static ImageListFragment newInstance(String param1, String param2) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two newInstance arguments into fields; a fragment created without arguments
     * leaves both null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this the fragment does not take part in the options menu, so
        // onPrepareOptionsMenu would not run and the search listeners would never be set.
        setHasOptionsMenu(true);
        // Kept in v because the response and error handlers look up the no-data TextViews in it
        // after the request returns.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        //handle user button click
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check uses the full location list, not the filtered one, so the button opens
                // whenever any shop loaded, even if the current search shows none. The list is
                // filled in the same main-thread response call that then sets loc and add, so a
                // non-empty list means both strings are set.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // Both values are whole-list strings with one entry per shop, in the same
                    // order.
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    i.putExtras(extras);
                    startActivity(i);
                } else {
                    // With no shop loaded, a custom toast layout shows the nodata string instead
                    // of starting LocationActivity.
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
        // Each call to onCreateView starts every full and filtered list empty before the load at
        // the end of this method, so rows from an earlier view never mix into a new one.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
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
        ListOfdataAdapter = new ArrayList<ShopDetails>();
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // it can skip re-measuring itself when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Holds up to 10000 off-screen item views for reuse at their own positions before handing
        // them to the shared pool, trading memory for fewer rebinds when scrolling back.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are detected by intercepting touches rather than through click listeners in the
        // adapters, and opening a row is deferred to a Handler callback.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so the detector reports true just for the up event
            // that ends a tap, not for scrolls or flings.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, final MotionEvent motionEvent) {
                // The view field and the static MainActivity.recycler are overwritten on every
                // intercepted event. A completed tap copies view into tappedView, which the
                // delayed block reads, so a later touch does not change which row opens.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                MainActivity.recycler = recyclerView;
                // view is non-null only when the touch lies over a row, so only a completed tap on
                // a row schedules an open.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The Handler binds to the main looper, since touch events arrive there, so
                    // the row opens on the main thread 250 ms after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // MainActivity.like is read when the callback runs, not when the tap
                            // happened, so its value 250 ms later decides whether anything opens.
                            if (MainActivity.like)
                                try {
                                    // The adapter reference decides which list set the position
                                    // indexes: the unsuffixed lists for the full ShopAdapter, the
                                    // lists ending in 1 for a filter result. With any other
                                    // adapter, including null, the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition gives -1 when the tapped view is
                                        // no longer bound to a position, for example once it has
                                        // been removed from the list. get(-1) then throws
                                        // IndexOutOfBoundsException, which the RuntimeException
                                        // catch below absorbs.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // All fourteen reads use the same index and rely on the
                                        // parallel-list invariant; an out-of-range index stops
                                        // here before any fragment is created.
                                        String t = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String u = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String c = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String co = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String a = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String cat_id = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String tm1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String tm2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String h = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String adr = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String des = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String loc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String upl = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // Each field travels to SupermarketDetailFragment as a
                                        // string argument under its own key, with the description
                                        // under desc and the title under title.
                                        Fragment fragment = new SupermarketDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle extras = new Bundle();
                                        extras.putString("title", t);
                                        extras.putString("image", u);
                                        extras.putString("category", c);
                                        extras.putString("contactno", co);
                                        extras.putString("area", a);
                                        extras.putString("catid", cat_id);
                                        extras.putString("id", id);
                                        extras.putString("timem1", tm1);
                                        extras.putString("timem2", tm2);
                                        extras.putString("holidays", h);
                                        extras.putString("desc", des);
                                        extras.putString("location", loc);
                                        extras.putString("uploader", upl);
                                        extras.putString("address", adr);
                                        fragment.setArguments(extras);
                                        MainActivity.single = false;
                                        // add keeps this fragment and its view in place under the
                                        // detail, and addToBackStack lets Back pop the detail to
                                        // show the list again with its adapter unchanged. commit
                                        // throws IllegalStateException if the activity has already
                                        // saved its state; the catch below swallows it and nothing
                                        // opens.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Positions here index the filtered lists, which filter
                                        // fills in the same order that recyclerViewadapter1 shows
                                        // its rows.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String t = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String u = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String c = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String co = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String a = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String tm1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String tm2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String cat_id = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String h = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String adr = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String des = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String loc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String upl = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment fragment = new SupermarketDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle extras = new Bundle();
                                        extras.putString("title", t);
                                        extras.putString("image", u);
                                        extras.putString("category", c);
                                        extras.putString("contactno", co);
                                        extras.putString("area", a);
                                        extras.putString("timem1", tm1);
                                        extras.putString("catid", cat_id);
                                        extras.putString("id", id);
                                        extras.putString("timem2", tm2);
                                        extras.putString("holidays", h);
                                        extras.putString("desc", des);
                                        extras.putString("location", loc);
                                        extras.putString("uploader", upl);
                                        extras.putString("address", adr);
                                        fragment.setArguments(extras);
                                        MainActivity.single = false;
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Bad positions, a MainActivity.recycler cleared by
                                    // onDestroyView and a refused commit all end here; the stack
                                    // trace is printed and the tap is dropped.
                                    e.printStackTrace();
                                }
                        }
                    }, 250);
                }
                // Returning false never claims the gesture, so the RecyclerView keeps scrolling
                // and rows still receive their own touches.
                return false;
            }

            // Called only after onInterceptTouchEvent returns true, which it never does.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        // An ad_id argument selects the single-shop load that also opens that shop's detail; every
        // other case loads the shop list for the current state, city, category and area.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runastro();
            } else {
                runastro();
            }
        } else {
            runastro();
        }
        return v;
    }

    /**
     * Forwards the uri to mListener when one is set; otherwise does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Called each time the menu is prepared, so the listeners are attached again to the current
     * SearchView. The menu_search item must carry a SearchView action view, or the cast or the
     * listener call throws.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty query, from clearing the box, restores the full list under a fresh
                // ShopAdapter over the loaded shops, as after loading, instead of filtering.
                // Submit and text change behave the same.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new ShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Refreshes the full adapter before filter replaces it with
                    // recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The first character is upper-cased and the rest lower-cased, so "sUPER mart"
                    // becomes "Super mart". filter's pattern already ignores ASCII case, so this
                    // changes matches only for other letters. substring(0, 1) cannot fail here
                    // because empty input took the branch above.
                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new ShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view always shows a fresh ShopAdapter over every loaded shop
                // and drops any filter result.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ShopAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Keeps the shops whose stored title contains s anywhere, ignoring ASCII case, and rebuilds
     * the lists ending in 1 from their rows in original order. Titles were stored with commas
     * turned into %, so the query "Fresh, Mart" cannot match a shop of that name, whose stored
     * title is "Fresh% Mart". With no matches, an adapter with no rows is shown.
     */
    public void filter(String s) {
        // The query is matched literally, not as a regular expression
        final Collection<String> filteredList = Collections2.filter(
                ImageTitleNameArrayListForClick,
                Predicates.contains(
                        Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE)
                )
        );

        // Collections2.filter returns a live view that re-tests the predicate on every access;
        // copying it once into a list freezes the matches and allows indexed get.
        final java.util.ArrayList filteredListOutput = Lists.newArrayList(filteredList);
        // All fourteen filtered lists are cleared together so they restart at the same size and
        // stay index-aligned.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCategoryNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        // from is the index just after the last matched row, so a repeated title maps to its next
        // occurrence rather than to the first one each time.
        int from = 0;
        for (int k = 0; k < filteredListOutput.size(); k++) {
            ImageTitleNameArrayListForClick1.add((String) filteredListOutput.get(k));
            // Trace with titles [A, B, A] and query "a": the matches are [A, A]. For k=0 the
            // search covers 0..3, finds 0 and sets from to 1; for k=1 it searches [B, A], finds 1
            // and adds 1, giving index 2. Every match is found because the matches keep the
            // original order.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredListOutput.get(k)) + from;
            from = index + 1;
            String img = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String cont = ImageContactnoNameArrayListForClick.get(index);
            String category = ImageCategoryNameArrayListForClick.get(index);
            String up = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(img);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(cont);
            ImageCategoryNameArrayListForClick1.add(category);
            ImageUploaderNameArrayListForClick1.add(up);
            String des = ImageDescriptionNameArrayListForClick.get(index);
            String t1 = ImageTimem1NameArrayListForClick.get(index);
            String t2 = ImageTimem2NameArrayListForClick.get(index);
            String add = ImageAddressNameArrayListForClick.get(index);
            String ho = ImageHolidaysNameArrayListForClick.get(index);
            String loc = ImageLocationNameArrayListForClick.get(index);
            String idd = ImageIdNameArrayListForClick.get(index);
            String cati = ImageCatidNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(des);
            ImageTimem1NameArrayListForClick1.add(t1);
            ImageTimem2NameArrayListForClick1.add(t2);
            ImageAddressNameArrayListForClick1.add(add);
            ImageHolidaysNameArrayListForClick1.add(ho);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageIdNameArrayListForClick1.add(idd);
            ImageCatidNameArrayListForClick1.add(cati);
        }
        // SupermarketAdapter receives only the title, image, area, contact, category and uploader
        // lists; the other eight filtered lists are read only by the tap handler.
        recyclerViewadapter1 = new SupermarketAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCategoryNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Sends the shop-list request. Its response listener appends each parsed shop to the lists,
     * shows a new ShopAdapter and fills loc and add. The lists are not cleared here, so a second
     * call on the same view appends after the existing rows.
     */
    public void runastro() {
        // The second argument to ApiEndpoints.getMethod is the only part of the URL call that
        // differs from d_runastro's request.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("44", "1"), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                Log.d("ContentValues", Response);
                try {
                    JSONArray array = new JSONArray(Response);
                    // The response must be a top-level JSON array with one object per shop.
                    // Anything else throws at the JSONArray constructor, is logged, no adapter
                    // is set and the no-data views are shown. Rows are only appended here; the
                    // lists start empty because onCreateView creates them before the request is
                    // sent.
                    for (int i = 0; i < array.length(); i++) {
                        ShopDetails GetDataAdapter2 = new ShopDetails();
                        JSONObject json = null;
                        // count is the row count before this shop; while the invariant holds, all
                        // fourteen lists have that size.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            // Commas become % in names and an apostrophe in locations because
                            // setadd and setLoc later join each list with ", " through
                            // ArrayList.toString, where a kept comma would split one value into
                            // two. For example, titles ["A, B", "C"] would join as "[A, B, C]".
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter2.setCategory(json.getString(Image_Category));
                            ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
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
                            // A location "x,y" is stored as "x'y", in the list and in ShopDetails
                            // alike.
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // rate, totalr and like_status go only into ShopDetails; no parallel
                            // list holds them, so neither the tap handler nor filter passes them
                            // on.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Uploader is the last of the fourteen list fields appended, so an
                            // unchanged uploader size means the row stopped partway: trimLists
                            // gets the pre-row size and the ShopDetails is skipped. A failure only
                            // at rate, totalr or like_status comes after all fourteen lists are
                            // filled, so that row is kept and added below without those values.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // Added once per kept row, so ListOfdataAdapter grows in step with the
                        // lists.
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }
                    // A new ShopAdapter replaces whatever adapter was showing, including a filter
                    // result from a search typed while the request was pending.
                    recyclerViewadapter = new ShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Rendered after the loop, so loc and add cover every kept row; the button
                    // reads them.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront draws the button above the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one whose rows all failed, still sets an empty adapter
                    // above and then shows both no-data views and hides the button.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataerror = (TextView) v.findViewById(R.id.nodataa);
                        TextView nod = (TextView) v.findViewById(R.id.nodata);
                        nod.setVisibility(View.VISIBLE);
                        nodataerror.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON array ends here: no adapter is set, both no-data
                    // views are shown and the button is hidden.
                    e.printStackTrace();
                    v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs for a timeout, a connection failure or an error status; with zero retries
                // set below, the first failure comes straight here.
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
                    // Sets recyclerViewadapter again, which is still null unless an earlier
                    // response on this view set it.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // This path shows the nodataerror view, while the parse paths show nodataa;
                    // nodata appears in all three.
                    TextView nodataerror = (TextView) v.findViewById(R.id.nodataerror);
                    TextView nod = (TextView) v.findViewById(R.id.nodata);
                    nod.setVisibility(View.VISIBLE);
                    nodataerror.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    // Any failure while building the toast or views, such as having no activity
                    // after detaching, is printed and otherwise ignored.
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email2;
                if (SessionManager.isLoggedIn()) {
                    SessionManager sm = new SessionManager(GsmartApplication.getAppContext());
                    email2 = sm.getUserDetails().get("email");
                } else {
                    // A guest sends an empty email rather than leaving the key out.
                    email2 = "";
                }
                // Hashtable rejects null keys and values, so every value put here must be non-null
                // or getParams throws NullPointerException instead of returning.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email2);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // Category and area come from MainActivity's static getters, so the list follows
                // whatever selection MainActivity holds when the body is built.
                params.put("category", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };
        // Older devices need an explicit TLS 1.2 socket factory
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            // ProviderInstaller updates the security provider through Google Play services. If
            // that fails, the method returns before anything is queued, so neither listener runs
            // and no rows appear.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(),
                                getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack = null;
            try {
                // The TLSSocketFactory is handed to HurlStack for HTTPS connections; if it cannot
                // be built, a plain HurlStack is used and the request still goes out.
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
            // The first call creates the RequestQueue; later calls reuse it.
            requestQueue = Volley.newRequestQueue(this.getActivity(), stack);
        } else if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        // A 30000 ms timeout with 0 retries: a slow or failed POST is never resent and reaches the
        // error listener after one attempt, and the backoff multiplier has no effect without
        // retries.
        RequestOfJSonArray
                .setRetryPolicy(
                        new DefaultRetryPolicy(
                                (int) TimeUnit.SECONDS.toMillis(30),
                                0,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Loads one shop by the ad_id argument using the same parsing and list rules as runastro, then
     * opens the first parsed row's detail 100 ms later as if it had been tapped. Its getParams
     * reads getArguments() without a null check; onCreateView calls this method only when that
     * argument is present.
     */
    public void d_runastro() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("44", "7"), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                Log.d("ContentValues", Response);
                try {
                    JSONArray array = new JSONArray(Response);
                    for (int i = 0; i < array.length(); i++) {
                        ShopDetails GetDataAdapter2 = new ShopDetails();
                        JSONObject json = null;
                        // count is again the pre-row size used by the partial-row check below.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter2.setCategory(json.getString(Image_Category));
                            ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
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
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }
                    recyclerViewadapter = new ShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataerror = (TextView) v.findViewById(R.id.nodataa);
                        TextView nod = (TextView) v.findViewById(R.id.nodata);
                        nod.setVisibility(View.VISIBLE);
                        nodataerror.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // Dismisses the shared AppData.progressDialog if it is showing and drops
                        // the reference, so a later check sees null.
                        if ((AppData.progressDialog != null) && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;

                    }
                    else {
                        // Row 0 is opened after 100 ms; the lists are non-empty on this branch and
                        // only grow, so get(0) cannot fail.
                        new Handler().postDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          String t = ImageTitleNameArrayListForClick.get(0);
                                                          String u = ImageUrlNameArrayListForClick.get(0);
                                                          String c = ImageCategoryNameArrayListForClick.get(0);
                                                          String co = ImageContactnoNameArrayListForClick.get(0);
                                                          String a = ImageAreaNameArrayListForClick.get(0);
                                                          String cat_id = ImageCatidNameArrayListForClick.get(0);
                                                          String id = ImageIdNameArrayListForClick.get(0);
                                                          String tm1 = ImageTimem1NameArrayListForClick.get(0);
                                                          String tm2 = ImageTimem2NameArrayListForClick.get(0);
                                                          String h = ImageHolidaysNameArrayListForClick.get(0);
                                                          String adr = ImageAddressNameArrayListForClick.get(0);
                                                          String des = ImageDescriptionNameArrayListForClick.get(0);
                                                          String loc = ImageLocationNameArrayListForClick.get(0);
                                                          String upl = ImageUploaderNameArrayListForClick.get(0);
                                                          Fragment fragment = new SupermarketDetailFragment();
                                                          FragmentManager fragmentManager = getFragmentManager();
                                                          Bundle extras = new Bundle();
                                                          extras.putString("title", t);
                                                          extras.putString("image", u);
                                                          extras.putString("category", c);
                                                          extras.putString("contactno", co);
                                                          extras.putString("area", a);
                                                          extras.putString("catid", cat_id);
                                                          extras.putString("id", id);
                                                          extras.putString("timem1", tm1);
                                                          extras.putString("timem2", tm2);
                                                          extras.putString("holidays", h);
                                                          extras.putString("desc", des);
                                                          extras.putString("location", loc);
                                                          extras.putString("uploader", upl);
                                                          extras.putString("address", adr);
                                                          fragment.setArguments(extras);
                                                          MainActivity.single = false;
                                                          // getFragmentManager returns null once the fragment
                                                          // is detached, so a callback firing after that ends
                                                          // here without a transaction.
                                                          if (fragmentManager == null) return;
                                                          // commitAllowingStateLoss runs the transaction even
                                                          // after the activity has saved its state, where
                                                          // commit would throw; the back-stack change may then
                                                          // be lost if the activity is restored.
                                                          fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                                  android.R.animator.fade_out,
                                                                  android.R.animator.fade_in,
                                                                  android.R.animator.fade_out)
                                                                  .add(R.id.main_fragment_container, fragment)
                                                                  .addToBackStack(null).commitAllowingStateLoss();
                                                          MenuItemCompat.collapseActionView(searchItem);
                                                      }
                                                  }
                                , 100);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the slow-network toast is shown; unlike runastro, the no-data
                // views and the button are left as they are, and any exception is dropped without
                // printing.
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
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email2;
                if (SessionManager.isLoggedIn()) {
                    SessionManager sm = new SessionManager(GsmartApplication.getAppContext());
                    email2 = sm.getUserDetails().get("email");
                } else {
                    email2 = "";
                }
                Map<String, String> params = new Hashtable<String, String>();
                // Only ad_id, sha and email are sent; state, city, category and area are not part
                // of this request, and Hashtable again needs every value non-null.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email2);
                return params;
            }
        };
        // Older devices need an explicit TLS 1.2 socket factory
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(),
                                getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack = null;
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
            requestQueue = Volley.newRequestQueue(this.getActivity(), stack);
        } else if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        RequestOfJSonArray
                .setRetryPolicy(
                        new DefaultRetryPolicy(
                                (int) TimeUnit.SECONDS.toMillis(30),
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
     * stop halts the queue's dispatchers, so requests still waiting in it are not sent after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Clearing mListener leaves a detached fragment holding no listener.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * Callback for passing a Uri to a listener; onButtonPressed is its only caller here.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the row count to keep and all fourteen unsuffixed lists to RowLists.trimTo; runastro
     * and d_runastro call it with the size before a failed row. The filtered lists and
     * ListOfdataAdapter are not passed.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
