/*
 * Loads car listings from the server with a Volley POST and shows them in a two-column shimmer
 * grid. The JSON array is parsed into CarListing rows for CarListingAdapter and into a set of
 * parallel "full" lists, where index i of every list belongs to the same car. Search rebuilds a
 * second set of parallel "1" lists from the titles that match and shows them with
 * SellerCarAdapter. A tap opens ProductDetailFragment with the fields at the tapped row's index,
 * and the grid's current adapter decides which list set is read. MainActivity.d_proid picks the
 * load: "0" loads the normal listing, and any other value requests that one ad and opens its first
 * result directly.
 */
package com.obdetec.terminator.gsmart.carlist2;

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
 * In Cars buy page, getting car list from server and
 * showing in page with shimmer
 */

public class CarListFragment extends Fragment {

    /**
     * JSON keys read from each element of the listing array. All of them are read with getString
     * except Image_incart, which is read with getBoolean; "brand", "id", "cat_id", "rate",
     * "totalr" and "like_status" are written as literals in the parse loops.
     */
    private String Image_Name = "name";

    private String Image_URL = "image";

    private String Image_Com = "com";

    private String Image_Price = "price";

    private String Image_Description = "description";

    private String Image_Km = "km";

    private String Image_Vars = "varsh";

    private String Image_Fuel = "fuel";

    private String Image_incart = "in_cart";

    /**
     * Bundle keys used by newInstance and read back in onCreate; onCreateView reads the "id" and
     * "gen" keys from the same arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Shows either the full listing through CarListingAdapter or the search results through
     * SellerCarAdapter; the tap handler compares its current adapter by reference to know which
     * list set to index.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Created by whichever of runcarsell or d_runcarsell runs first and reused after that;
     * onDestroy stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Full lists in server order. The tap handler and filter both index them by position, so each
     * list must grow by exactly one entry per car; padFullLists keeps this true when a car's JSON
     * is incomplete.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageComNameArrayListForClick;
    private ArrayList<String> ImagePriceNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageKmNameArrayListForClick;
    private ArrayList<String> ImageVarsNameArrayListForClick;
    private ArrayList<String> ImageBrandNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageFuelNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<Boolean> Incart_AL;

    /**
     * Search-result lists with the same per-index layout as the full lists. filter clears and
     * refills them, and the tap handler reads them while recyclerViewadapter1 is the grid's
     * adapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageComNameArrayListForClick1;
    private ArrayList<String> ImagePriceNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageKmNameArrayListForClick1;
    private ArrayList<String> ImageVarsNameArrayListForClick1;
    private ArrayList<String> ImageBrandNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageFuelNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<Boolean> Incart_AL1;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Hidden in onCreateView and kept hidden on every no-data path; nothing here makes it visible.
     */
    private FloatingActionButton button1;

    /**
     * Holds the request most recently built; runcarsell and d_runcarsell each replace it before
     * adding it to the queue.
     */
    private StringRequest RequestOfJSonArray;

    /**
     * Adapter over ListOfdataAdapter. It is replaced whenever the full list is shown again, and
     * the tap handler matches it by reference.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the "1" lists, set by filter; a tap reads the "1" lists only while this exact
     * instance is on the grid.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    /**
     * CarListing rows for the CarListingAdapter that shows the full list.
     */
    private List<CarListing> ListOfdataAdapter;

    private String mParam1;
    private String mParam2;

    /**
     * Adapter position of the last tapped row, set inside the delayed tap runnable and used as the
     * index into the chosen list set.
     */
    private int RecyclerViewItemPosition;

    //searchview
    private SearchView searchView;
    /**
     * Assigned in onPrepareOptionsMenu; each path that opens a detail page collapses it so the
     * search box closes behind that page.
     */
    private MenuItem searchItem;

    private String loc;
    private String add;

    /**
     * Kept so the response callbacks can find the no-data views after onCreateView has returned.
     */
    View rootView;
    /**
     * The last row found under a touch; the delayed tap runnable uses a copy taken at the tap.
     */
    View view;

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
     * Cleared in onDetach; onButtonPressed forwards only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    public CarListFragment() {
        // Required empty public constructor
    }

    /**
     * Any arguments bundle, including this one, makes onCreateView take id and gen from the "id"
     * and "gen" keys instead of from AppData.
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
     * Set from getActivity() in onCreateView.
     */
    Context mContext;

    /**
     * Request parameters for runcarsell; id is also passed to the detail page under "advid".
     */
    private String id;
    private String gen;

    private Cache cache;
    private Network network;

    /**
     * Copies the two factory parameters when arguments are present; with no arguments both stay
     * null.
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
     * Runs on every view creation. It replaces all list fields with new empty lists, so a
     * recreated view starts from an empty listing. Appending across calls only happens when a load
     * runs more than once on the same view. It ends by starting exactly one of the two loads.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onPrepareOptionsMenu is called and the search listeners get attached.
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_car_objects, container, false);


        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        // Two columns; rows fill left to right and then wrap to the next line.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        /**
         *creates a vertical GridLayoutManager
         */
        shimmerRecyclerView.setLayoutManager(layoutManager);
        /**
         *  to get more Item to cache
         */
        shimmerRecyclerView.setItemViewCacheSize(10000);
        shimmerRecyclerView.setNestedScrollingEnabled(false);

        // The floating button starts hidden.
        button1 = rootView.findViewById(R.id.fab);
        button1.setVisibility(View.GONE);

        // When arguments exist, the "id" and "gen" keys are used even if they are absent, which
        // gives null values. Only a fragment with no arguments falls back to AppData.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            gen = getArguments().getString("gen");
        }
        else {
            id = AppData.getpostid();
            gen = AppData.getpostGarmgen();
        }


        // The full lists are recreated here, before any request starts, so the response callbacks
        // always find them non-null.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        // cache directory
        // max 1 MB cap
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageComNameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageKmNameArrayListForClick = new ArrayList<>();
        ImageVarsNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageBrandNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageFuelNameArrayListForClick = new ArrayList<>();
        Incart_AL = new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageComNameArrayListForClick1 = new ArrayList<>();
        ImagePriceNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageKmNameArrayListForClick1 = new ArrayList<>();
        ImageVarsNameArrayListForClick1 = new ArrayList<>();
        ImageBrandNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageFuelNameArrayListForClick1 = new ArrayList<>();
        Incart_AL1 = new ArrayList<>();

        // Rows for CarListingAdapter. Index i here matches index i in the full lists because the
        // parse loop adds one row per array element.
        ListOfdataAdapter = new ArrayList<>();

        // Tells the grid that item changes do not alter its own size, so it can skip a full layout
        // pass on updates.
        shimmerRecyclerView.setHasFixedSize(true);

        // Only watches touches to detect taps; it never takes over the gesture from the rows.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onTouchEvent returns true only for the up event that ends a single tap, because
            // onSingleTapUp is the only callback that returns true. Scrolls and long presses are
            // therefore not treated as taps.
            GestureDetector gestureDetector = new GestureDetector((getActivity()), new GestureDetector.SimpleOnGestureListener() {

                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });


            @Override
            public boolean onInterceptTouchEvent(final RecyclerView Recly, MotionEvent motionEvent) {

                // The touched row is kept in a field; the delayed runnable uses a copy taken at
                // the tap, so a newer touch within the 250 ms does not change which row opens.
                view = Recly.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The grid is published statically so the delayed runnable reads the position
                // through it; onDestroyView clears it.
                MainActivity.recyclerg = Recly;
                // view is null when the touch is between or outside rows, so no tap is handled
                // there.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Copying the row here makes the runnable open the row that was tapped, even
                    // if a later touch changes the view field.
                    final View tappedView = view;
                    // Created on the main thread, so the runnable also runs on the main thread
                    // after the delay.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // MainActivity.like is checked when the runnable runs, 250 ms after
                            // the tap, not at the moment of the tap.
                            if (MainActivity.like) {
                                try {
                                    // Chooses the list set by adapter identity. If the grid holds
                                    // neither of the two stored adapters, the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        //Getting Recycler Row Item Pressed Position by calling  getChildPosition function.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        // All twelve values come from the same index of the full
                                        // lists, which line up with CarListingAdapter's rows.
                                        String name = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String alav = ImageComNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String brand = ImageBrandNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ids = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String km = ImageKmNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String vars = ImageVarsNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String fuel = ImageFuelNameArrayListForClick.get(RecyclerViewItemPosition);
                                        Boolean in_cart = Incart_AL.get(RecyclerViewItemPosition);

                                        // The detail page receives every field of the row through
                                        // its arguments bundle.
                                        Fragment frag = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", name);
                                        bundle.putString("image", image);
                                        bundle.putString("available", alav);
                                        // The bundle keys differ from the JSON keys: price goes
                                        // under "contactno", com under "available", vars under
                                        // "varsh" and description under "desc".
                                        bundle.putString("contactno", price);
                                        bundle.putString("brand", brand);
                                        bundle.putString("km", km);
                                        // "advid" carries this fragment's id field; the car's own
                                        // id goes under "id".
                                        bundle.putString("advid", id);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", ids);
                                        bundle.putString("varsh", vars);
                                        bundle.putString("fuel", fuel);
                                        bundle.putString("desc", description);
                                        bundle.putBoolean("in_cart", in_cart);
                                        frag.setArguments(bundle);
                                        // add instead of replace keeps the list under the detail
                                        // page, and the back stack entry lets Back remove the
                                        // detail page. commit() throws IllegalStateException after
                                        // the activity has saved its state, and the catch below
                                        // then drops the tap.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, frag)
                                                .addToBackStack(null).commit();

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                    else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        //Getting Recycler Row Item Pressed Position by calling  getChildPosition function.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        String name = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String alav = ImageComNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String brand = ImageBrandNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ids = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String km = ImageKmNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String vars = ImageVarsNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String fuel = ImageFuelNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Boolean in_cart = Incart_AL1.get(RecyclerViewItemPosition);

                                        // Same bundle and transaction as in the full-list branch,
                                        // filled from the "1" lists.
                                        Fragment frag = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", name);
                                        bundle.putString("image", image);
                                        bundle.putString("available", alav);
                                        bundle.putString("brand", brand);
                                        bundle.putString("contactno", price);
                                        bundle.putString("km", km);
                                        bundle.putString("advid", id);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", ids);
                                        bundle.putString("varsh", vars);
                                        bundle.putString("fuel", fuel);
                                        bundle.putString("desc", description);
                                        bundle.putBoolean("in_cart", in_cart);
                                        frag.setArguments(bundle);
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, frag)
                                                .addToBackStack(null).commit();

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, 250);

                }

                // Returning false lets the RecyclerView and its rows keep handling the touch
                // normally.
                return false;
            }

            // Never called, because onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView Recly, MotionEvent motionEvent) {

            }

            // Nothing to do, because this listener never intercepts.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // "0" means no specific ad was requested; any other value is sent by d_runcarsell as the
        // ad id.
        if (MainActivity.d_proid.equals("0"))
            runcarsell();
        else
            d_runcarsell();

        return rootView;
    }

    /**
     * Needs a menu that contains R.id.menu_search with a SearchView action view. The listeners are
     * set again each time the menu is prepared, and each new set replaces the previous one.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both tests check the same condition, an empty query.
                if ((query.isEmpty()) && (query.length() == 0)) {
                    // An empty query shows every car again through a new CarListingAdapter over
                    // ListOfdataAdapter, as at load time.
                    recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    // Notifies the current full-list adapter before filter replaces it on the
                    // grid.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Safe because the query is non-empty here. For example, "hONDA cITY" becomes
                    // "Honda city". filter matches without regard to case, so this changes only
                    // the text that is passed on.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // Builds the "1" lists and puts a new SellerCarAdapter on the grid.
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Runs on every keystroke, so each non-empty change builds a new SellerCarAdapter.
                // Deleting the last character brings back the full list.
                if ((newText.isEmpty()) && (newText.length() == 0)) {
                    recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Same capitalisation as on submit; newText is non-empty in this branch.
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }
        });

        // Runs when the user closes the search view.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing search restores the full list in a new CarListingAdapter, the same way
                // an empty query does.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                // The full-list adapter is rebuilt over the same ListOfdataAdapter, so no request
                // is repeated.
                recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the "1" lists from the full lists and shows them with recyclerViewadapter1. The
     * text is matched literally, ignoring case, anywhere in the title, so "." matches only a dot.
     * For titles ["Honda City", "Swift", "Honda Jazz"] and text "Honda", the result is
     * ["Honda City", "Honda Jazz"], taken from indexes 0 and 2.
     */
    public void filter(String text) {
        //new array list that will hold the filtered data
        Collection<String> tempFruit = Collections2.
                filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));
        // convert collection into list
        List<String> filteredList = Lists.newArrayList(tempFruit);
        // Only the "1" lists are cleared; the full lists are only read, so a later search or the
        // full view still has every car.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageComNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageBrandNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageKmNameArrayListForClick1.clear();
        ImageVarsNameArrayListForClick1.clear();
        ImageFuelNameArrayListForClick1.clear();
        Incart_AL1.clear();
        //getting the elements from search
        int from = 0;
        // Matches come out of Collections2.filter in the order of the full title list, so each
        // match can be looked for after the previous one.
        for (int i = 0; i < filteredList.size(); i++) {


            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // The search starts after the previous match, so if two cars share a title, each copy
            // takes the fields of its own car.
            int k = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i));
            // Example: titles ["A", "B", "A"] and text "A". The first match gives k = 0 and from
            // becomes 1; the second gives k = 1 + ["B", "A"].indexOf("A") = 2.
            from = k + 1;
            // Every field is read at index k, so the match keeps the car it belongs to.
            String image = ImageUrlNameArrayListForClick.get(k);
            String price = ImagePriceNameArrayListForClick.get(k);
            String alav = ImageComNameArrayListForClick.get(k);
            ImageUrlNameArrayListForClick1.add(image);
            ImagePriceNameArrayListForClick1.add(price);
            ImageComNameArrayListForClick1.add(alav);

            String des = ImageDescriptionNameArrayListForClick.get(k);
            String km = ImageKmNameArrayListForClick.get(k);
            String vars = ImageVarsNameArrayListForClick.get(k);
            String fuel = ImageFuelNameArrayListForClick.get(k);
            String brand = ImageBrandNameArrayListForClick.get(k);
            String id = ImageIdNameArrayListForClick.get(k);
            String cid = ImageCatidNameArrayListForClick.get(k);
            Boolean in_cart = Incart_AL.get(k);

            ImageDescriptionNameArrayListForClick1.add(des);
            ImageKmNameArrayListForClick1.add(km);
            ImageVarsNameArrayListForClick1.add(vars);
            ImageFuelNameArrayListForClick1.add(fuel);
            ImageBrandNameArrayListForClick1.add(brand);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(cid);
            Incart_AL1.add(in_cart);

        }

        // SellerCarAdapter gets only title, image, com and price; the other fields are read from
        // the "1" lists on a tap.
        recyclerViewadapter1 = new SellerCarAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageComNameArrayListForClick1, ImagePriceNameArrayListForClick1, getActivity());
        // After this call the grid's adapter is recyclerViewadapter1, so the tap handler switches
        // to the "1" lists.
        shimmerRecyclerView.setAdapter((SellerCarAdapter) recyclerViewadapter1);

    }


    /**
     * Forwards the Uri to the listener; if no listener is set, nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Loads the car listing for the current gen and id, fills the full lists and the CarListing
     * rows, and shows them with CarListingAdapter. Each call appends to the existing lists without
     * clearing them.
     */
    public void runcarsell() {

        // POST to the endpoint from ApiEndpoints.getMethod; d_runcarsell uses the same first
        // argument with a different second one.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("58001", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the raw response body before parsing.
                        Log.d("ContentValues", response);
                        try {

                            // A response that is not a JSON array goes straight to the outer
                            // catch. In that case no adapter is set and the no-data views are
                            // shown.
                            JSONArray array = new JSONArray(response);

                            // Each array element yields exactly one CarListing and, after padding,
                            // one entry in each full list.
                            for (int i = 0; i < array.length(); i++) {
                                CarListing SubjectMarksObject = new CarListing();
                                // The size every full list should have after this car. Example:
                                // with 3 cars loaded, rowEnd is 4. If "km" is missing, title
                                // through description already hold 4 entries, km through fuel and
                                // in-cart hold 3, and padFullLists(4) brings those up to 4.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;

                                // A missing or mistyped key stops this item at that key. The click
                                // lists that missed it get an empty value (not in cart), so each
                                // list keeps one entry per car, and the partly filled CarListing
                                // is still added below.
                                try {

                                    // An element that is not an object throws here, before
                                    // anything is added. Padding then gives that car empty values
                                    // in every list.
                                    JSONObject json = array.getJSONObject(i);

                                    // Each field is set on the row before it is added to the list.
                                    // A key that throws stops both, so the row and the lists stop
                                    // at the same field.
                                    SubjectMarksObject.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                                    SubjectMarksObject.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    SubjectMarksObject.setCom(json.getString(Image_Com));

                                    ImageComNameArrayListForClick.add(json.getString(Image_Com));

                                    SubjectMarksObject.setPrice(json.getString(Image_Price));

                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                                    SubjectMarksObject.setBrand(json.getString("brand"));

                                    ImageBrandNameArrayListForClick.add(json.getString("brand"));

                                    SubjectMarksObject.setDescription(json.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    SubjectMarksObject.setKm(json.getString(Image_Km));

                                    ImageKmNameArrayListForClick.add(json.getString(Image_Km));

                                    SubjectMarksObject.setId(json.getString("id"));

                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    SubjectMarksObject.setCatid(json.getString("cat_id"));

                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));


                                    SubjectMarksObject.setVars(json.getString(Image_Vars));

                                    ImageVarsNameArrayListForClick.add(json.getString(Image_Vars));

                                    SubjectMarksObject.setFuel(json.getString(Image_Fuel));

                                    ImageFuelNameArrayListForClick.add(json.getString(Image_Fuel));

                                    // rate, totalr and like_status go only to the CarListing, not
                                    // to any list. If one of them is missing, every string list is
                                    // already full and only the in-cart list gets padded with
                                    // false.
                                    SubjectMarksObject.setAvg(json.getString("rate"));
                                    SubjectMarksObject.setTotal(json.getString("totalr"));
                                    SubjectMarksObject.setlike_status(json.getString("like_status"));
                                    // in_cart is read twice, once for the row and once for
                                    // Incart_AL; both reads see the same value.
                                    SubjectMarksObject.setin_cart(json.getBoolean(Image_incart));
                                    Incart_AL.add(json.getBoolean(Image_incart));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padFullLists(rowEnd);
                                }
                                // Adding the row even after a failure keeps ListOfdataAdapter
                                // aligned with the full lists, which the tap handler relies on
                                // when CarListingAdapter is shown.
                                ListOfdataAdapter.add(SubjectMarksObject);
                            }

                            // A new adapter over every row collected so far, including rows from
                            // earlier loads on this view.
                            recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Emptiness is judged by the title list, which holds one entry per
                            // element of the array.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView3 = rootView.findViewById(R.id.nodataa);
                                TextView textView4 = rootView.findViewById(R.id.nodata);
                                textView4.setVisibility(View.VISIBLE);
                                textView3.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {
                            // Only new JSONArray can throw here, because each element has its own
                            // inner catch. The grid keeps whatever adapter it had before.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
            // On a Volley error, the no-data views stay hidden and a custom long toast with the
            // nonet2 text is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure while building the toast, for example a null activity after the
                // fragment has detached, is swallowed and no message is shown.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception ignore) {

                }
            }
        }) {
            // Volley calls this when it builds the request body, so email, gen and id are read at
            // send time, not when the request is created.
            @Override
            protected Map<String, String> getParams() {
                // Anonymous users send an empty email.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }

                // Hashtable throws NullPointerException for a null value, so email, sha, gen and
                // id must all be non-null when this runs.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("gen", gen);
                params.put("id", id);

                return params;
            }

        };

        // On Android 4.4 and below, update the security provider and use a TLS v1.2 socket factory

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Updates the security provider before any request on these old devices. If this
            // fails, the method returns without queueing the request, so neither listener ever
            // runs.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable Play services problem posts a system notification that lets the
                // user fix it.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // Uses the TLS v1.2 socket factory when it can be built; if it fails, a plain
            // HurlStack is used instead.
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
            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }
        else {
            // Newer devices use Volley's default stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        //assign SocketTimeout of 30s, no retries
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers both listeners on the main thread, so the callbacks can change views
        // directly.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Requests the single ad whose id is in MainActivity.d_proid and parses it with the same rules
     * as runcarsell. The result fills the same full lists and rows, shows them, and 100 ms later
     * opens the first car in ProductDetailFragment. Every outcome resets d_proid to "0".
     */
    public void d_runcarsell() {

        // Same first argument as in runcarsell, with "7" as the second argument.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("58001", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {

                            // A body that is not a JSON array goes to the outer catch, which
                            // resets d_proid and shows the no-data views.
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                CarListing SubjectMarksObject = new CarListing();
                                // Same per-car padding rule as in runcarsell.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;

                                try {

                                    JSONObject json = array.getJSONObject(i);

                                    SubjectMarksObject.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                                    SubjectMarksObject.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    SubjectMarksObject.setCom(json.getString(Image_Com));

                                    ImageComNameArrayListForClick.add(json.getString(Image_Com));

                                    SubjectMarksObject.setPrice(json.getString(Image_Price));

                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                                    SubjectMarksObject.setBrand(json.getString("brand"));

                                    ImageBrandNameArrayListForClick.add(json.getString("brand"));

                                    SubjectMarksObject.setDescription(json.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    SubjectMarksObject.setKm(json.getString(Image_Km));

                                    ImageKmNameArrayListForClick.add(json.getString(Image_Km));

                                    SubjectMarksObject.setId(json.getString("id"));

                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    SubjectMarksObject.setCatid(json.getString("cat_id"));

                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));


                                    SubjectMarksObject.setVars(json.getString(Image_Vars));

                                    ImageVarsNameArrayListForClick.add(json.getString(Image_Vars));

                                    SubjectMarksObject.setFuel(json.getString(Image_Fuel));

                                    ImageFuelNameArrayListForClick.add(json.getString(Image_Fuel));

                                    SubjectMarksObject.setAvg(json.getString("rate"));
                                    SubjectMarksObject.setTotal(json.getString("totalr"));
                                    SubjectMarksObject.setlike_status(json.getString("like_status"));
                                    SubjectMarksObject.setin_cart(json.getBoolean(Image_incart));
                                    Incart_AL.add(json.getBoolean(Image_incart));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padFullLists(rowEnd);
                                }
                                // Kept aligned with the full lists, exactly as in runcarsell.
                                ListOfdataAdapter.add(SubjectMarksObject);
                            }

                            // The full list is shown under the detail page that opens next.
                            recyclerViewadapter = new CarListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // An empty answer shows the no-data views and does not open a detail
                            // page.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView3 = rootView.findViewById(R.id.nodataa);
                                TextView textView4 = rootView.findViewById(R.id.nodata);
                                textView4.setVisibility(View.VISIBLE);
                                textView3.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // d_proid is reset here too, so the next visit loads the normal
                                // listing instead of asking again for the missing ad.
                                MainActivity.d_proid = "0";
                                // Dismisses the shared progress dialog if one is showing, then
                                // drops the reference so the next caller sees null.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            }
                            else {
                                // open the first listed product directly
                                Handler handler = new Handler();
                                // The detail page opens 100 ms after the list is shown.
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        // d_proid is reset before the detail opens, so the next
                                        // onCreateView loads the normal listing. The reset also
                                        // happens on an empty answer, on parse failure and on
                                        // network error, which means this mode is only ever tried
                                        // once.
                                        MainActivity.d_proid = "0";

                                        // Index 0 is present because this branch runs only when
                                        // the title list is non-empty, and all lists have the same
                                        // size.
                                        String name = ImageTitleNameArrayListForClick.get(0);
                                        String image = ImageUrlNameArrayListForClick.get(0);
                                        String alav = ImageComNameArrayListForClick.get(0);
                                        String price = ImagePriceNameArrayListForClick.get(0);
                                        String brand = ImageBrandNameArrayListForClick.get(0);
                                        String description = ImageDescriptionNameArrayListForClick.get(0);
                                        String catid = ImageCatidNameArrayListForClick.get(0);
                                        String ids = ImageIdNameArrayListForClick.get(0);
                                        String km = ImageKmNameArrayListForClick.get(0);
                                        String vars = ImageVarsNameArrayListForClick.get(0);
                                        String fuel = ImageFuelNameArrayListForClick.get(0);
                                        Boolean in_cart = Incart_AL.get(0);

                                        Fragment frag = new ProductDetailFragment();
                                        // If the fragment has detached in the meantime, nothing
                                        // opens; d_proid has already been reset.
                                        if (getActivity() == null) return;
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", name);
                                        bundle.putString("image", image);
                                        bundle.putString("available", alav);
                                        bundle.putString("contactno", price);
                                        bundle.putString("brand", brand);
                                        bundle.putString("km", km);
                                        // "advid" carries this fragment's id field, which came
                                        // from the arguments or from AppData.
                                        bundle.putString("advid", id);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", ids);
                                        bundle.putString("varsh", vars);
                                        bundle.putString("fuel", fuel);
                                        bundle.putString("desc", description);
                                        bundle.putBoolean("in_cart", in_cart);
                                        frag.setArguments(bundle);
                                        // commitAllowingStateLoss still commits if the state was
                                        // already saved, instead of throwing. The transaction may
                                        // be lost if the activity is later restored from that
                                        // state.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, frag)
                                                .addToBackStack(null).commitAllowingStateLoss();

                                        // Collapses the search item that onPrepareOptionsMenu
                                        // stored.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }, 100);


                            }


                        } catch (JSONException e) {
                            // Reset first, so a parse failure also leads the next visit back to
                            // the normal listing.
                            MainActivity.d_proid = "0";
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reset on a network error too, before the slownet toast is shown.
                MainActivity.d_proid = "0";
                try {
                    // Same custom toast as in runcarsell but with different text; any failure is
                    // swallowed.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception ignore) {

                }
            }
        }) {
            // Read at send time, so the ad id is d_proid's value when Volley builds the body. gen
            // and id are not sent in this mode.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }

                // Hashtable rejects null values, so d_proid, sha and email must be non-null here.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("ad_id", MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;
            }

        };

        // On Android 4.4 and below, update the security provider and use a TLS v1.2 socket factory

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Same provider update as in runcarsell. On failure the method returns before
            // queueing, and d_proid is not reset on this path.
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
                // Falls back to a plain stack if the TLS v1.2 factory cannot be built.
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
            // Shares the queue with runcarsell; it is created only if neither method has created
            // it yet.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }
        else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        //assign SocketTimeout of 30s, no retries
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued with the 30 s timeout and no retries set above.
        requestQueue.add(RequestOfJSonArray);
    }

    // Pads every full list up to size (empty strings, not in cart), so a car with a missing field
    // still takes one index in each list.
    private void padFullLists(int size) {
        // The callers pass rowEnd, and all lists were equal in size before the car, so each list
        // gains at most one entry here.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageComNameArrayListForClick, ImagePriceNameArrayListForClick,
                ImageBrandNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageKmNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageVarsNameArrayListForClick,
                ImageFuelNameArrayListForClick);
        // Incart_AL holds Booleans, so it is padded separately with false, which means not in
        // cart.
        while (Incart_AL.size() < size) {
            Incart_AL.add(false);
        }
    }

    /**
     * Drops the listener so onButtonPressed does nothing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recyclerg == shimmerRecyclerView) {
            MainActivity.recyclerg = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers once the fragment is destroyed; the queue exists only if a
        // load has started.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Callback for the host; onButtonPressed passes a Uri through it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
