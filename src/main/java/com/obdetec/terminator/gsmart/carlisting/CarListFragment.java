/*
 * Shows car ads in a two-column shimmer grid loaded by a Volley POST, lets the search action
 * narrow them by title, and opens a ProductDetailFragment for a tapped ad. onCreateView builds the
 * view and the per-field lists, then calls runcarsell for the listing or, when
 * MainActivity.d_proid is not "0", d_runcarsell for a single ad that is opened at once. Both
 * loaders parse the JSON array into CarAdItem rows for CarListingAdapter and into ten full lists,
 * one per field, kept the same length. filter copies matching rows into the lists ending in 1 for
 * SearchResultAdapter. The tap handler reads whichever set of lists belongs to the adapter now
 * attached, so lists and adapters must change together; further state is shared through static
 * fields of MainActivity and AppData.
 */
package com.obdetec.terminator.gsmart.carlisting;

import android.content.Context;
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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle order matters here: onCreateView must run before either loader, because the loaders
 * and the tap handler use the lists, rootView, button1 and shimmerRecyclerView it creates, and
 * onPrepareOptionsMenu must run before a detail screen opens, since that path collapses
 * searchItem.
 */
public class CarListFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Adapter over the full list. It is replaced by a new CarListingAdapter after each load, on an
     * empty query and on search close, and the tap handler compares the attached adapter with it
     * by identity.
     */
    RecyclerView.Adapter recyclerViewadapter ;
    /**
     * The grid itself; every adapter in this class is attached here, and the tap listener and the
     * response handlers read it.
     */
    ShimmerRecyclerView shimmerRecyclerView ;

    /**
     * Adapter over the latest filter result; filter creates a new one on each call and attaches
     * it.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView ;
    private String loc;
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
     * JSON keys read from every row by both loaders; the keys id, cat_id, rate, totalr and
     * like_status are written inline where they are read.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Com = "com";
    String Image_Price = "price";
    String Image_Description="description";
    String Image_Km="km";
    String Image_Vars="varsh";
    String Image_Fuel="fuel";
    /**
     * Ten parallel lists, one per field, filled by the loaders. Index i in each list belongs to
     * the same ad and to item i of ListOfdataAdapter, which holds because every row adds exactly
     * one entry to each list, padded when a field is missing.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageComNameArrayListForClick;
    ArrayList<String> ImagePriceNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageKmNameArrayListForClick;
    ArrayList<String> ImageVarsNameArrayListForClick;
    ArrayList<String> ImageFuelNameArrayListForClick;
    ArrayList<String> ImageCatidNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * The same ten fields for the current filter result only. filter clears and refills them
     * together, so index i in each matches position i of the SearchResultAdapter it builds.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageComNameArrayListForClick1;
    ArrayList<String> ImagePriceNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageKmNameArrayListForClick1;
    ArrayList<String> ImageVarsNameArrayListForClick1;
    ArrayList<String> ImageFuelNameArrayListForClick1;
    ArrayList<String> ImageCatidNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Holds the most recent request built by either loader; each call overwrites it before
     * queuing.
     */
    StringRequest RequestOfJSonArray ;
    /**
     * Created lazily by the first loader call and then reused by both loaders; onDestroy stops it.
     */
    RequestQueue requestQueue ;
    /**
     * One CarAdItem per JSON row, including rows whose parsing stopped at a missing key, so its
     * size equals the length of the full lists.
     */
    List<CarAdItem> ListOfdataAdapter;
    /**
     * Set in onCreateView; runcarsell posts it as "id" and every detail screen receives it as
     * "advid".
     */
    String id;
    /**
     * Position of the last tapped row, written just before the field lists are indexed with it.
     */
    int RecyclerViewItemPosition ;
    Context mContext;
    Cache cache;
    Network network;
    private FloatingActionButton button1;
    /**
     * Set in onPrepareOptionsMenu and collapsed after a detail screen is opened, so the search
     * field does not stay open behind it.
     */
    MenuItem searchItem ;
    SearchView searchView ;
    /**
     * Kept so the response handlers, which run later, can find the two no-data views.
     */
    View rootView;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;



    public CarListFragment() {

    }

    /**
     * Puts the two strings under ARG_PARAM1 and ARG_PARAM2 for onCreate to copy into mParam1 and
     * mParam2.
     */
    public static CarListFragment newInstance(String param1, String param2) {
        CarListFragment fragment = new CarListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Copies the two newInstance arguments into fields; with no arguments both stay null.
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
     * Builds the grid, sets up tap handling and starts one of the two loads. It runs again each
     * time the view is recreated, replacing every list with a new empty one before the new load
     * appends to it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        MainActivity.back=51;
        rootView= inflater.inflate(R.layout.fragment_car_objects, container, false);
        shimmerRecyclerView =  rootView.findViewById(R.id.recyclerviewhomeroom);
        // Two columns, so rows of the data lists fill the grid two per line in adapter order.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        shimmerRecyclerView.setLayoutManager(mLayoutManager);
        // Keeps up to 10000 off-screen item views cached instead of recycling them, which in
        // practice keeps every loaded row's view alive.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        button1 =  rootView.findViewById(R.id.fab);
        button1.setVisibility(View.GONE);
        // Arguments from newInstance carry only param1 and param2, so in that case, as with no
        // arguments at all, the id comes from AppData.getpostid().
        if(getArguments() != null){
            id =getArguments().getString("id", AppData.getpostid());
        }else {
            id=AppData.getpostid();
        }
        // All twenty lists and ListOfdataAdapter start empty here; the loaders only append, so
        // this is the one place they are reset.
        ImageTitleNameArrayListForClick=new ArrayList<>();
        mContext=getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick=new ArrayList<>();
        ImageComNameArrayListForClick=new ArrayList<>();
        ImagePriceNameArrayListForClick=new ArrayList<>();
        ImageDescriptionNameArrayListForClick=new ArrayList<>();
        ImageKmNameArrayListForClick=new ArrayList<>();
        ImageVarsNameArrayListForClick=new ArrayList<>();
        ImageCatidNameArrayListForClick=new ArrayList<>();
        ImageIdNameArrayListForClick=new ArrayList<>();
        ImageFuelNameArrayListForClick=new ArrayList<>();
        ImageTitleNameArrayListForClick1=new ArrayList<>();
        ImageUrlNameArrayListForClick1=new ArrayList<>();
        ImageComNameArrayListForClick1=new ArrayList<>();
        ImagePriceNameArrayListForClick1=new ArrayList<>();
        ImageDescriptionNameArrayListForClick1=new ArrayList<>();
        ImageKmNameArrayListForClick1=new ArrayList<>();
        ImageVarsNameArrayListForClick1=new ArrayList<>();
        ImageCatidNameArrayListForClick1=new ArrayList<>();
        ImageIdNameArrayListForClick1=new ArrayList<>();
        ImageFuelNameArrayListForClick1=new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // Tells RecyclerView that adapter content changes do not alter its own size, letting it
        // skip relayout of itself.
        shimmerRecyclerView.setHasFixedSize(true);
        // Opens the detail screen for a tapped item.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true on the
            // up event of a single tap, which is the signal the intercept method waits for.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            // Sees every touch before the rows do. It returns false in all cases, so scrolling and
            // the rows' own touch handling carry on while a tap is detected on the side.
            @Override public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // The touched child is stored in the field view; a completed tap copies it into
                // tappedView, so the runnable 250 ms later opens that row even if a newer touch
                // replaced the field in between.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The runnable reads the adapter position through this static reference;
                // onDestroyView clears it when it still points to this grid.
                MainActivity.recyclerg=Recyclerview;
                // Both must hold: the touch lies on a row, and the event completes a single tap. A
                // scroll or a touch between rows starts nothing.
                if(view!=null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;

                    // The no-argument Handler posts to the looper of the touch thread, the main
                    // thread, so the runnable may touch views and fragments; it runs 250 ms after
                    // the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // When the shared MainActivity.like flag is false the delayed tap does
                            // nothing at all.
                            if(MainActivity.like) {
                                try {
                                    // Which adapter is attached decides which set of parallel
                                    // lists the tapped position indexes. recyclerViewadapter (the
                                    // full list, also shown again for an empty query) reads the
                                    // unfiltered lists. recyclerViewadapter1 (a filter result)
                                    // reads the lists ending in 1.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // When user Click on RecyclerView item then we are Getting Clicked item Position using below single line.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        // Storing Clicked Position Image title, url in below string variables.
                                        String IMAGE_TITLE_TEXT_HOLDER = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IMAGE_BINARY_HOLDER = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IMAGE_COM_HOLDER = ImageComNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IMAGE_PRICE_HOLDER = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IMAGE_DESCRIPTION_HOLDER=ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IMAGE_CATID_HOLDER=ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IMAGE_ID_HOLDER=ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IMAGE_KM_HOLDER=ImageKmNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IMAGE_VARS_HOLDER=ImageVarsNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String IMAGE_FUEL_HOLDER=ImageFuelNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail bundle renames fields: the com value goes
                                        // under "available", the price value under "contactno",
                                        // and the vars value under "varsh", matching the keys
                                        // ProductDetailFragment is given here.
                                        Fragment ProductDetail=new ProductDetailFragment();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", IMAGE_TITLE_TEXT_HOLDER);
                                        bundle.putString("image", IMAGE_BINARY_HOLDER);
                                        bundle.putString("available", IMAGE_COM_HOLDER);
                                        bundle.putString("contactno", IMAGE_PRICE_HOLDER);
                                        bundle.putString("km", IMAGE_KM_HOLDER);
                                        bundle.putString("catid", IMAGE_CATID_HOLDER);
                                        bundle.putString("id", IMAGE_ID_HOLDER);
                                        bundle.putString("varsh", IMAGE_VARS_HOLDER);
                                        // "advid" is this fragment's id (its "id" argument or,
                                        // with no arguments, AppData's), not the tapped ad's.
                                        bundle.putString("advid", id);
                                        bundle.putString("fuel", IMAGE_FUEL_HOLDER);
                                        bundle.putString("desc",IMAGE_DESCRIPTION_HOLDER);
                                        ProductDetail.setArguments(bundle);
                                        // The detail screen is added over this list rather than
                                        // replacing it and put on the back stack, so Back removes
                                        // it and shows the same list and scroll position again.
                                        manager.beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, ProductDetail)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // When user Click on RecyclerView item then we are Getting Clicked item Position using below single line.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        // Storing Clicked Position Image title, url in below string variables.
                                        String IMAGE_TITLE_TEXT_HOLDER = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IMAGE_BINARY_HOLDER = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IMAGE_COM_HOLDER = ImageComNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IMAGE_PRICE_HOLDER = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IMAGE_DESCRIPTION_HOLDER=ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IMAGE_CATID_HOLDER=ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IMAGE_ID_HOLDER=ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IMAGE_KM_HOLDER=ImageKmNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IMAGE_VARS_HOLDER=ImageVarsNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String IMAGE_FUEL_HOLDER=ImageFuelNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment ProductDetail=new ProductDetailFragment();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", IMAGE_TITLE_TEXT_HOLDER);
                                        bundle.putString("image", IMAGE_BINARY_HOLDER);
                                        bundle.putString("available", IMAGE_COM_HOLDER);
                                        bundle.putString("contactno", IMAGE_PRICE_HOLDER);
                                        bundle.putString("km", IMAGE_KM_HOLDER);
                                        bundle.putString("advid", id);
                                        bundle.putString("catid", IMAGE_CATID_HOLDER);
                                        bundle.putString("id", IMAGE_ID_HOLDER);
                                        bundle.putString("varsh", IMAGE_VARS_HOLDER);
                                        bundle.putString("fuel", IMAGE_FUEL_HOLDER);
                                        bundle.putString("desc",IMAGE_DESCRIPTION_HOLDER);
                                        ProductDetail.setArguments(bundle);
                                        manager.beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, ProductDetail)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }catch(RuntimeException e ){
                                    // Reached, for example, when the tapped view is no longer
                                    // bound, since getChildAdapterPosition then returns
                                    // RecyclerView.NO_POSITION (-1) and get(-1) throws
                                    // IndexOutOfBoundsException; the tap is then dropped.
                                    e.printStackTrace();
                                }
                            }
                        }
                    },250);
                }

                // Never claims the gesture, so the RecyclerView's own scrolling is unaffected.
                return false;
            }

            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // d_proid of "0" means no single ad was requested; any other value is sent as ad_id by
        // d_runcarsell.
        if(MainActivity.d_proid.equals("0")) {
            // fetching image json array from server.
            runcarsell();
        }else{
            d_runcarsell();
        }
        return rootView;
    }
    View view;

    /**
     * Runs each time the options menu is prepared and re-installs both listeners on the SearchView
     * found there. The menu must contain R.id.menu_search with a SearchView action view, or the
     * cast or the listener call fails.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Locate the search menu item
        searchItem = menu.findItem(R.id.menu_search);

        // Fetch its SearchView
        searchView =(SearchView) MenuItemCompat.getActionView(searchItem);

    // Submit and text change share the same logic, so the grid is re-filtered on every keystroke,
    // not only on submit.
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // An empty query puts the whole list back with a fresh adapter, so a later tap matches
            // recyclerViewadapter and reads the full lists.
            if (query.isEmpty() && query.length() == 0) {
                // An empty query shows a CarListingAdapter over ListOfdataAdapter. It is
                // assigned to recyclerViewadapter so taps resolve against the full lists.
                recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
            } else {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // Upper-cases the first character and lower-cases the rest before filtering, e.g.
                // "hONDA civic" becomes "Honda civic"; a one-letter query "a" becomes "A".
                filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
            }
            return true;
        }

        // Same branches as onQueryTextSubmit.
        @Override
        public boolean onQueryTextChange(String query) {
            if (query.isEmpty() && query.length() == 0) {
                recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
            } else {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
            }
            // Returning true tells SearchView the change was handled by this listener.
            return true;
        }
    });

    // Closing the search view always attaches a new full-list adapter, whatever filter was
    // showing.
    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
        @Override
        public boolean onClose() {
            // Closing the search puts back a CarListingAdapter over the full list, the same view
            // an empty query gives.
            if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
            recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
            shimmerRecyclerView.setAdapter(recyclerViewadapter);
            // Returning true tells SearchView the listener has handled the close itself,
            // overriding its default of clearing the text field and dismissing it.
            return true;
        }
    });
    }

    /**
     * Rebuilds the filtered lists from titles in the full title list that contain the query, then
     * attaches a new SearchResultAdapter over them. Matching keeps the order of the full list and
     * works only on titles; the other nine fields are copied by index.
     */
    public void filter(String query) {
        // Pattern.quote makes the query a literal, so characters such as "." or "(" match only
        // themselves; Predicates.contains keeps a title when the pattern is found anywhere in it,
        // and the case-insensitive flag ignores letter case.
        List<String> collection = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query),
                Pattern.CASE_INSENSITIVE))));
        // All ten filtered lists are cleared together so they stay the same length as they are
        // refilled.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageComNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageKmNameArrayListForClick1.clear();
        ImageVarsNameArrayListForClick1.clear();
        ImageFuelNameArrayListForClick1.clear();
        // Start of the next title search in the full list. Example: full titles [Swift, City,
        // Swift], query "Swift": the first match gives ab = 0 and from = 1; the second searches
        // [City, Swift], finds index 1, so ab = 2.
        int from = 0;
        for(int i=0; i<collection.size();i++) {
            ImageTitleNameArrayListForClick1.add(collection.get(i));
            // A filtered row is traced back to its source by title, searched only after the
            // previous match, so ads sharing a title each carry their own fields.
            int ab = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(collection.get(i));
            // Moving past the match makes a second identical title resolve to the next occurrence
            // rather than the first one again.
            from = ab + 1;
            String abd = ImageUrlNameArrayListForClick.get(ab);
            String abk=ImagePriceNameArrayListForClick.get(ab);
            String abs=ImageComNameArrayListForClick.get(ab);
            ImageUrlNameArrayListForClick1.add(abd);
            ImagePriceNameArrayListForClick1.add(abk);
            ImageComNameArrayListForClick1.add(abs);
            String IMAGE_DESCRIPTION_HOLDER=ImageDescriptionNameArrayListForClick.get(ab);
            String IMAGE_KM_HOLDER=ImageKmNameArrayListForClick.get(ab);
            String IMAGE_VARS_HOLDER=ImageVarsNameArrayListForClick.get(ab);
            String IMAGE_FUEL_HOLDER=ImageFuelNameArrayListForClick.get(ab);
            String IMAGE_ID_HOLDER=ImageIdNameArrayListForClick.get(ab);
            String IMAGE_CATID_HOLDER=ImageCatidNameArrayListForClick.get(ab);
            ImageDescriptionNameArrayListForClick1.add(IMAGE_DESCRIPTION_HOLDER);
            ImageKmNameArrayListForClick1.add(IMAGE_KM_HOLDER);
            ImageVarsNameArrayListForClick1.add(IMAGE_VARS_HOLDER);
            ImageFuelNameArrayListForClick1.add(IMAGE_FUEL_HOLDER);
            ImageIdNameArrayListForClick1.add(IMAGE_ID_HOLDER);
            ImageCatidNameArrayListForClick1.add(IMAGE_CATID_HOLDER);
        }
        // SearchResultAdapter receives only title, image, com and price; the remaining filtered
        // fields are kept for the tap handler.
        recyclerViewadapter1 = new SearchResultAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageComNameArrayListForClick1, ImagePriceNameArrayListForClick1, getActivity());
       shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    // Pads every full list with empty strings up to size, so a row with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageComNameArrayListForClick, ImagePriceNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageKmNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageVarsNameArrayListForClick, ImageFuelNameArrayListForClick);
    }

    /**
     * Clears the static grid reference when the view goes away.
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
     * Stopping the queue halts its dispatcher threads, so requests still queued are not processed
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Forwards the Uri to mListener when one is set; with none it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Drops the listener so the detached host is no longer referenced.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Loads the full listing by POST and appends its rows to ListOfdataAdapter and the ten full
     * lists, then attaches a new CarListingAdapter. On older devices it first makes sure the
     * security provider is installed. The request waits 30 seconds and is not retried; a network
     * failure shows a toast and leaves the grid as it was.
     */
    public void runcarsell(){
        // Creating string request with post method.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("57001","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {

                        // Logs the raw response body under the tag ContentValues before it is
                        // parsed.
                        Log.d("ContentValues", ServerResponse);
                        // Converting Array string to String array object.
                        try {

                            // A response that is not a JSON array throws here; the catch below
                            // logs it and shows the no-data views, and no adapter is attached.
                            JSONArray jsonArray = new JSONArray(ServerResponse);

                            // Storing JSON item in JSON Object
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Fields go into the parallel lists in a fixed order, one
                                // getString at a time. If a key is missing, the lists not yet
                                // filled get an empty entry, so every list keeps one per row.
                                // ListOfdataAdapter still receives the partly filled CarAdItem.
                                CarAdItem carAdItem = new CarAdItem();

                                // Stays null when the element at i is not a JSON object;
                                // getJSONObject then throws and the whole row is padded.
                                JSONObject json = null;
                                // Row count plus one, the length every list must reach for this
                                // row. Example: with 3 rows already loaded rowEnd is 4; if "km" is
                                // missing, title through description hold 4 entries, km through
                                // fuel hold 3, and padding brings those to 4.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                try {
                                    json = jsonArray.getJSONObject(i);
                                    // Adding image title name in array to display on RecyclerView click event.
                                    carAdItem.setImageTitle(json.getString(Image_Name));
                                    // Each getString throws JSONException on a missing key, and
                                    // the value is read twice, once for the item and once for its
                                    // list.
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                                    carAdItem.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    carAdItem.setCom(json.getString(Image_Com));
                                    ImageComNameArrayListForClick.add(json.getString(Image_Com));

                                    carAdItem.setPrice(json.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                                    carAdItem.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    carAdItem.setKm(json.getString(Image_Km));
                                    ImageKmNameArrayListForClick.add(json.getString(Image_Km));

                                    carAdItem.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    carAdItem.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    carAdItem.setVars(json.getString(Image_Vars));
                                    ImageVarsNameArrayListForClick.add(json.getString(Image_Vars));

                                    carAdItem.setFuel(json.getString(Image_Fuel));
                                    ImageFuelNameArrayListForClick.add(json.getString(Image_Fuel));

                                    // These three keys go only into the CarAdItem; when one of
                                    // them is missing, all ten lists already hold this row, so
                                    // padding to rowEnd adds nothing to them.
                                    carAdItem.setAvg(json.getString("rate"));
                                    carAdItem.setTotal(json.getString("totalr"));
                                    carAdItem.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Pads the lists not yet given this row's field, keeping all
                                    // ten lists at rowEnd entries.
                                    padFullLists(rowEnd);
                                }
                                // Added whether or not parsing finished, so ListOfdataAdapter
                                // keeps one item per list index.
                                ListOfdataAdapter.add(carAdItem);

                            }
                            // A new adapter over the whole accumulated list replaces any filter
                            // result that was showing.
                            recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
                           shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Tests the total title list, not this response, so the no-data views
                            // appear only when nothing has been loaded at all.
                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView changecity=(TextView)rootView.findViewById(R.id.nodataa);
                                TextView nodata=(TextView)rootView.findViewById(R.id.nodata);
                                nodata.setVisibility(View.VISIBLE);
                                changecity.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Same views as the empty case, shown when the body is not a JSON
                            // array.
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Builds a custom long toast from R.layout.custom_toast with the nonet2
                        // text. Any exception while inflating, looking up the activity or showing
                        // the toast is caught and dropped, so the error path never throws back
                        // into Volley's delivery.
                        try {
                            LayoutInflater inflater = getLayoutInflater();//getting the Layout Inflater
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));//getting view from the layout file

                            TextView text = (TextView) layout.findViewById(R.id.text);//reference the text view in custom layout
                            text.setText(R.string.nonet2);//setting the text to the textview inside the custom layout

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        }catch(Exception e){

                        }
                    }
                }) {
            // Form fields for the POST. A Hashtable throws NullPointerException on a null value,
            // so id, the sha value and a logged-in user's email must not be null here.
            @Override
            protected Map<String, String> getParams() {

                // Sends an empty email when no user is logged in, otherwise the email from the
                // session's user details.
                String email=SessionManager.isLoggedIn() ? (new SessionManager(GsmartApplication.getAppContext())).getUserDetails().get("email") : "";
                Map<String , String> params = new Hashtable<String, String>();
                params.put("email",email);
                params.put("sha", AppData.getsha());
                params.put("filter","");
                params.put("id", id);
                return params;
            }

        };
        // Devices at KitKat (API 19) or older get their security provider checked and a custom
        // socket factory before the queue is made.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // Updates the platform security provider through Google Play services when needed,
                // blocking until it is done.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                // Returning here means the request is never queued and neither the no-data views
                // nor a toast appear.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack stack = null;

            try {
                // The queue uses a HurlStack built with TLSSocketFactory; if that factory throws
                // either exception, the default HurlStack is used instead.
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
            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30000 ms timeout, zero retries, default backoff multiplier: one attempt only, failing
        // after 30 seconds without a response.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is sent asynchronously; its listeners run later on the main thread, by which
        // time the view may be gone.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Loads the single ad named by MainActivity.d_proid and, when a row comes back, opens its
     * detail screen. d_proid is set back to "0" on success, on an empty result, on a JSON error
     * and on a network error, so the next list load is the ordinary one.
     */
    public void d_runcarsell(){
        // Creating string request with post method.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("57001","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {

                        Log.d("ContentValues", ServerResponse);
                        // Converting Array string to String array object.
                        try {

                            // Same parsing as runcarsell: rows are appended to the same full lists
                            // and ListOfdataAdapter, padded on a missing key.
                            JSONArray jsonArray = new JSONArray(ServerResponse);

                            // Storing JSON item in JSON Object
                            for (int i = 0; i < jsonArray.length(); i++) {
                                CarAdItem carAdItem = new CarAdItem();

                                JSONObject json = null;
                                // Computed before the row, exactly as in runcarsell, so padding
                                // restores equal list lengths.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                try {
                                    json = jsonArray.getJSONObject(i);
                                    // Adding image title name in array to display on RecyclerView click event.
                                    carAdItem.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                                    carAdItem.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    carAdItem.setCom(json.getString(Image_Com));
                                    ImageComNameArrayListForClick.add(json.getString(Image_Com));

                                    carAdItem.setPrice(json.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                                    carAdItem.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    carAdItem.setKm(json.getString(Image_Km));
                                    ImageKmNameArrayListForClick.add(json.getString(Image_Km));

                                    carAdItem.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    carAdItem.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    carAdItem.setVars(json.getString(Image_Vars));
                                    ImageVarsNameArrayListForClick.add(json.getString(Image_Vars));

                                    carAdItem.setFuel(json.getString(Image_Fuel));
                                    ImageFuelNameArrayListForClick.add(json.getString(Image_Fuel));

                                    carAdItem.setAvg(json.getString("rate"));
                                    carAdItem.setTotal(json.getString("totalr"));
                                    carAdItem.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padFullLists(rowEnd);
                                }
                                ListOfdataAdapter.add(carAdItem);

                            }
                            // The grid shows whatever the lists now hold, even when a detail
                            // screen follows immediately.
                            recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
                           shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView changecity=(TextView)rootView.findViewById(R.id.nodataa);
                                TextView nodata=(TextView)rootView.findViewById(R.id.nodata);
                                nodata.setVisibility(View.VISIBLE);
                                changecity.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // d_proid is reset here too, so the next visit loads the normal
                                // listing instead of asking again for the missing ad.
                                MainActivity.d_proid = "0";


                                    // Dismisses the shared progress dialog only when one is
                                    // showing, then clears the static reference in either case so
                                    // it is not dismissed again.
                                    if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                        AppData.progressDialog.dismiss();
                                    }
                                    AppData.progressDialog = null;


                            }else {
                                // Opens the detail screen for the first result.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reset inside the runnable, 100 ms after the response, so
                                        // d_proid stays nonzero until the detail screen is about
                                        // to open.
                                        MainActivity.d_proid = "0";
                                        // Index 0 is the first entry of the full lists; when this
                                        // is the first load since onCreateView, that is the first
                                        // row of this response.
                                        String IMAGE_TITLE_TEXT_HOLDER = ImageTitleNameArrayListForClick.get(0);

                                        String IMAGE_BINARY_HOLDER = ImageUrlNameArrayListForClick.get(0);

                                        String IMAGE_COM_HOLDER = ImageComNameArrayListForClick.get(0);

                                        String IMAGE_PRICE_HOLDER = ImagePriceNameArrayListForClick.get(0);

                                        String IMAGE_DESCRIPTION_HOLDER = ImageDescriptionNameArrayListForClick.get(0);

                                        String IMAGE_CATID_HOLDER = ImageCatidNameArrayListForClick.get(0);

                                        String IMAGE_ID_HOLDER = ImageIdNameArrayListForClick.get(0);

                                        String IMAGE_KM_HOLDER = ImageKmNameArrayListForClick.get(0);

                                        String IMAGE_VARS_HOLDER = ImageVarsNameArrayListForClick.get(0);

                                        String IMAGE_FUEL_HOLDER = ImageFuelNameArrayListForClick.get(0);
                                        Fragment ProductDetail = new ProductDetailFragment();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", IMAGE_TITLE_TEXT_HOLDER);
                                        bundle.putString("image", IMAGE_BINARY_HOLDER);
                                        bundle.putString("available", IMAGE_COM_HOLDER);
                                        bundle.putString("contactno", IMAGE_PRICE_HOLDER);
                                        bundle.putString("km", IMAGE_KM_HOLDER);
                                        bundle.putString("catid", IMAGE_CATID_HOLDER);
                                        bundle.putString("id", IMAGE_ID_HOLDER);
                                        bundle.putString("varsh", IMAGE_VARS_HOLDER);
                                        // As on a tap, "advid" carries this fragment's id, not the
                                        // loaded ad's.
                                        bundle.putString("advid", id);
                                        bundle.putString("fuel", IMAGE_FUEL_HOLDER);
                                        bundle.putString("desc", IMAGE_DESCRIPTION_HOLDER);
                                        ProductDetail.setArguments(bundle);
                                        // With the fragment no longer attached there is no
                                        // manager, and the detail screen is skipped.
                                        if (manager == null) return;
                                        // commitAllowingStateLoss lets the transaction go through
                                        // even if the activity has already saved its state during
                                        // the 100 ms delay, where commit would throw
                                        // IllegalStateException.
                                        manager.beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, ProductDetail)
                                                .addToBackStack(null)
                                                .commitAllowingStateLoss();
                                        // Runs only after the transaction has been queued, and
                                        // collapses the search item set by onPrepareOptionsMenu.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                },100);
                            }

                        } catch (JSONException e) {
                            // The JSON error path also shows the no-data views, as in runcarsell.
                            MainActivity.d_proid = "0";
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
                        // Reset before the toast, so it happens even if building the toast fails.
                        MainActivity.d_proid = "0";
                        try {
                            LayoutInflater inflater = getLayoutInflater();//getting the Layout Inflater
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));//getting view from the layout file

                            TextView text = (TextView) layout.findViewById(R.id.text);//reference the text view in custom layout
                            // Same toast layout as runcarsell, but with the slownet text.
                            text.setText(R.string.slownet);//setting the text to the textview inside the custom layout

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        }catch(Exception e){

                        }
                    }
                }) {
            // Form fields for the single-ad request; the same Hashtable rule applies, so d_proid,
            // the sha value and the email must not be null.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                String email=SessionManager.isLoggedIn() ? (new SessionManager(GsmartApplication.getAppContext())).getUserDetails().get("email") : "";
                Map<String, String> params = new Hashtable<String, String>();

                // The ad to load is read from the static field when Volley asks for the body, not
                // when the request is built.
                params.put("ad_id",MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email",email);

                return params;
            }

        };
        // Same provider check and socket setup as runcarsell; an early return again queues nothing
        // and leaves d_proid unchanged.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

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
            // The queue is shared with runcarsell, so whichever loader runs first decides which
            // stack it uses.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Same single 30-second attempt as the listing request.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the shared queue; onDestroy stopping it also stops this request from being
        // processed.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri passed to onButtonPressed when a listener is set.
         */
        void onFragmentInteraction(Uri uri);
    }
}
