/*
 * Shows a two-column grid of products fetched with a Volley POST, and opens a DetailFragment for
 * the row the user taps. onCreateView builds the grid and picks one of two loaders from
 * MainActivity.d_proid: runcarsell asks for a listing keyed by gen and id, while d_runcarsell asks
 * for a single ad and then opens the first result's detail page by itself. Each answer fills a
 * Product list for ProductAdapter and, in step with it, seven parallel string lists plus a
 * cart-flag list; one index must name the same row in all of them. Search text goes through
 * filter, which copies the matching rows into a second set of parallel lists shown by
 * GarmentGridAdapter. The tap handler decides which set to read by checking which adapter is
 * current.
 */
package com.obdetec.terminator.gsmart.carlist5;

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
import androidx.fragment.app.FragmentTransaction;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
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

public class CarListFragment extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Cleared in onDetach; onButtonPressed forwards a Uri only while this is non-null.
     */
    private OnFragmentInteractionListener mListener;
    private String loc, add;

    private Context mContext;

    private FloatingActionButton button1;

    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * recyclerViewadapter shows the full Product list and recyclerViewadapter1 shows the filtered
     * rows. The tap handler compares the grid's current adapter with each by identity, so every
     * adapter change must go through these fields for taps to resolve.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;

    /**
     * The lists ending in 1 are the filtered copies that filter rebuilds. Index i in each of them,
     * and in Incart_AL1, describes row i of recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;

    private ArrayList<String> ImageUrlNameArrayListForClick1;

    private ArrayList<String> ImagePriceNameArrayListForClick1;
    /**
     * Incart_AL runs parallel to the full lists and Incart_AL1 parallel to the filtered ones.
     */
    private ArrayList<Boolean> Incart_AL, Incart_AL1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCateNameArrayListForClick1;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Adapter position of the last tapped child, set inside the delayed tap runnable.
     */
    private int RecyclerViewItemPosition;

    /**
     * The full lists gain exactly one entry per array element, padded when a field fails. So index
     * i here and in ListOfdataAdapter describe the same row, which lets a ProductAdapter position
     * index these lists.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;

    private ArrayList<String> ImageUrlNameArrayListForClick;

    private ArrayList<String> ImagePriceNameArrayListForClick;

    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;

    private ArrayList<String> ImageCateNameArrayListForClick;
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Holds the most recent request; each loader builds a new one.
     */
    private StringRequest RequestOfJSonArray;

    /**
     * Created on the first load and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Set in onCreateView; runcarsell sends both, and every detail page opened here gets id as
     * advid.
     */
    private String gen, id;

    /**
     * JSON keys for the fields of each row; the parsers read name, image, price, description, cate
     * and in_cart through these fields.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Gen = "gen";
    private String Image_Price = "price";
    private String Image_Description = "description";
    private String Image_Cate = "cate";
    private String Image_Type = "type";
    private String Image_Color = "color";
    private String Image_Dis = "dis";
    private String Image_Mate = "mate";
    private String Image_Size = "size";
    private String Image_Brand = "brand";
    private String Image_incart = "in_cart";
    /**
     * The inflated layout, which the response handlers later use to show the empty-state views.
     */
    private View rootView;
    /**
     * Gets one Product per array element, including rows whose parsing stopped partway.
     */
    private List<Product> ListOfdataAdapter;

    private View view;

    private Cache cache;

    private Network network;

    public CarListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param1 and param2 under the ARG keys. A fragment built here does have arguments, so
     * onCreateView takes id from an "id" key this method never sets, and gen falls back to "".
     */
    public static CarListFragment newInstance(String param1, String param2) {
        CarListFragment fragment = new CarListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Builds the grid, installs the tap listener and starts one load. The view is returned before
     * the answer arrives, and the response handlers fill it in later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so onPrepareOptionsMenu is called, which is where the search view gets its
        // listeners.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_car_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2); // You can change column count here
        shimmerRecyclerView.setLayoutManager(mLayoutManager);
        // Keeps up to 10000 off-screen item views bound instead of recycling them.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // With nested scrolling off, the grid does not dispatch its scroll deltas to a
        // nested-scrolling parent.
        shimmerRecyclerView.setNestedScrollingEnabled(false);
        button1 = rootView.findViewById(R.id.fab);
        // The button stays hidden; the empty-state branches below hide it again.
        button1.setVisibility(View.GONE);

        // The "id" and "gen" arguments take precedence ("" when "gen" is not given); with no
        // arguments at all, both come from AppData.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            gen = getArguments().getString("gen", "");
        } else {
            id = AppData.getpostid();
            gen = AppData.getpostGarmgen();
        }
        // All lists are created anew on each onCreateView, so a recreated view starts empty and
        // the reload does not append rows after old ones.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        // The disk cache and network here are 1024 * 1024 = 1,048,576 bytes and a plain HurlStack;
        // the queues below come from Volley.newRequestQueue.
        cache = new DiskBasedCache(mContext.getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        Incart_AL = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImagePriceNameArrayListForClick1 = new ArrayList<>();

        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        Incart_AL1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();

        shimmerRecyclerView.setHasFixedSize(true);
        // Observes touches on the grid without consuming them; see the false returned at the end
        // of onInterceptTouchEvent.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true only on
            // the up event of a single tap, not on a down, scroll or fling.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });


            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean arg0) {

            }

            @Override
            public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // The child under the touch is kept in the view field; the delayed runnable uses
                // a copy taken at the tap, so a later touch within the 250 ms does not change the
                // child an earlier tap resolves to.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The delayed runnable reads the adapter position through this static field;
                // onDestroyView clears it again if it still points at this grid.
                MainActivity.recyclerg = Recyclerview;

                // Acts only when the touch lands on a child and completes a single tap.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // A Handler made on the touch-event thread posts to that thread's looper, so
                    // the runnable runs on the UI thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing opens unless MainActivity.like is true when the 250 ms have
                            // passed.
                            if (MainActivity.like) {
                                try {
                                    // The current adapter chooses the list set, since the same
                                    // position means different rows in the full and filtered
                                    // grids.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // For a child that is no longer bound this returns -1
                                        // (RecyclerView.NO_POSITION). Then get throws
                                        // IndexOutOfBoundsException, which the RuntimeException
                                        // catch below takes.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String TempTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String TempUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String TempPrice = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String TempDesc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String TempCatId = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String TempId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String TempCat = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        Boolean incart = Incart_AL.get(RecyclerViewItemPosition);
                                        Fragment fragment = new DetailFragment();
                                        FragmentManager fm = getActivity().getSupportFragmentManager();
                                        FragmentTransaction transaction = fm.beginTransaction();
                                        Bundle args = new Bundle();
                                        args.putString("title", TempTitle);
                                        args.putString("image", TempUrl);
                                        // The price goes into the bundle under the key
                                        // "contactno".
                                        args.putString("contactno", TempPrice);
                                        args.putString("catid", TempCatId);
                                        args.putString("id", TempId);
                                        // advid is this fragment's id (its "id" argument or, with
                                        // no arguments, AppData's), not the tapped product's.
                                        args.putString("advid", id);
                                        args.putString("cate", TempCat);
                                        args.putString("desc", TempDesc);

                                        args.putBoolean("in_cart", incart);
                                        fragment.setArguments(args);
                                        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
                                        // add rather than replace, so this fragment stays under
                                        // the detail page, and the back-stack entry lets Back pop
                                        // to the grid.
                                        transaction.add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        // Collapses the search field in the action bar as the
                                        // detail page opens.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Positions here index the filtered lists that filter
                                        // built for recyclerViewadapter1.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String TempTitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String TempUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String TempPrice = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String TempDesc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String TempCatId = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String TempId = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String TempCat = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Boolean incart = Incart_AL1.get(RecyclerViewItemPosition);
                                        Fragment fragment = new DetailFragment();
                                        FragmentManager fm = getActivity().getSupportFragmentManager();
                                        FragmentTransaction transaction = fm.beginTransaction();
                                        Bundle args = new Bundle();
                                        args.putString("title", TempTitle);
                                        args.putString("image", TempUrl);
                                        args.putString("contactno", TempPrice);
                                        args.putString("cate", TempCat);
                                        args.putString("catid", TempCatId);
                                        args.putString("id", TempId);
                                        args.putString("advid", id);

                                        args.putString("desc", TempDesc);
                                        args.putBoolean("in_cart", incart);
                                        fragment.setArguments(args);
                                        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
                                        transaction.add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returning false lets the grid and its items go on handling the touch for
                // scrolling and their own clicks.
                return false;

            }

        });

        // "0" selects the normal listing; any other value is the ad id that d_runcarsell asks for.
        if (MainActivity.d_proid.equals("0")) {

            runcarsell();
        } else {

            d_runcarsell();
        }


        return rootView;
    }

    /**
     * Runs each time the menu is prepared and sets the listeners again, each time replacing the
     * previous ones.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query shows all products again through a ProductAdapter over
                    // ListOfdataAdapter.
                    recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Capitalises only the first character, so "cIVIC" becomes "Civic". A
                    // one-character query such as "c" gives "C" and an empty substring(1).
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // Notifies the full adapter, if any, before filter replaces the grid's
                    // adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    filter(query);

                }

                // Returning true marks the submit as handled, so SearchView takes no default
                // action.
                return true;
            }

            // Called on every keystroke, so the grid refilters while the user types.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty() && newText.length() == 0) {
                    // Clearing the search text restores all products from ListOfdataAdapter.
                    recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    filter(newText);


                }

                return true;
            }
        });

        // Returning true from onClose overrides SearchView's default close behaviour, which would
        // clear the text and dismiss the field.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // Closing the search view shows all products again from the Product list.
                recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        })
        ;
    }

    /**
     * Rebuilds the filtered lists from the full ones and shows them with GarmentGridAdapter.
     * Guava's Predicates.contains(Pattern) uses find, so a title matches when the text occurs
     * anywhere in it: "iv" matches "Civic". Matches keep the order of the full list.
     */
    public void filter(String text) {

        // The search text is matched literally, so regex characters in it cannot break the pattern
        ArrayList value = Lists.newArrayList(
                Collections2.filter(
                        ImageTitleNameArrayListForClick,
                        Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))
                )
        );
        // Cleared first, so the filtered rows reflect only the latest query.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        Incart_AL1.clear();


        // Start of the next indexOf search in the full title list.
        int from = 0;
        for (int i = 0; i < value.size(); i++) {
            ImageTitleNameArrayListForClick1.add((String) value.get(i));
            // The search starts after the previous match, so when products share a title, each match
            // takes the URL, price, id and cart flag of its own row. For example, titles
            // ["Civic", "Civic"] give two filtered rows that carry the fields at index 0 and 1.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(value.get(i));
            // The next search starts after this match, so a later duplicate title cannot resolve
            // to the same index.
            from = index + 1;
            String ImageName2 = ImageUrlNameArrayListForClick.get(index);
            String ImagePrice2 = ImagePriceNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(ImageName2);
            ImagePriceNameArrayListForClick1.add(ImagePrice2);
            String descc = ImageDescriptionNameArrayListForClick.get(index);
            String catee = ImageCateNameArrayListForClick.get(index);
            String idd = ImageIdNameArrayListForClick.get(index);
            String categoryid = ImageCatidNameArrayListForClick.get(index);
            Boolean incart = Incart_AL.get(index);
            ImageDescriptionNameArrayListForClick1.add(descc);
            ImageCateNameArrayListForClick1.add(catee);
            ImageIdNameArrayListForClick1.add(idd);
            ImageCatidNameArrayListForClick1.add(categoryid);
            Incart_AL1.add(incart);
        }

        // The grid adapter gets titles, URLs, categories and prices; the other filtered lists
        // serve only the tap handler.
        recyclerViewadapter1 = new GarmentGridAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageCateNameArrayListForClick1, ImagePriceNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    // Pads every full list up to size (empty strings, not in cart), so a row with a missing
    // field still takes one index in each list.
    private void padFullLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageCateNameArrayListForClick);
        // The cart flags are Booleans, so they are padded here with false instead of through
        // RowLists.
        while (Incart_AL.size() < size) {
            Incart_AL.add(false);
        }
    }

    /**
     * Passes uri to the host listener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * POSTs email, sha, gen and id to the endpoint that ApiEndpoints.getMethod gives for "32001"
     * and "1", then parses the answer on the main thread. New rows are appended to the full lists
     * and ListOfdataAdapter, and the grid is shown through a fresh ProductAdapter.
     */
    public void runcarsell() {

        RequestOfJSonArray =
                new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("32001", "1"),
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                // Logs the whole response body at debug level.
                                Log.d("ContentValues", response);

                                try {

                                    // The body must be a JSON array; anything else throws straight
                                    // to the outer catch.
                                    JSONArray array = new JSONArray(response);

                                    for (int i = 0; i < array.length(); i++) {
                                        Product product = new Product();

                                        // A row with a missing or mistyped field stops at that
                                        // field; the lists not yet filled get an empty entry, so
                                        // every list keeps one per row. Its Product is still added
                                        // below, holding only the fields set before the failure.
                                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                        try {

                                            // Each field is added to its list right after its
                                            // Product setter, and the lists are always filled in
                                            // the same order. That order lets padFullLists fill in
                                            // exactly the lists the row had not reached.
                                            JSONObject json = array.getJSONObject(i);
                                            product.setImageTitle(json.getString(Image_Name));
                                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                                            product.setImageUrl(json.getString(Image_URL));
                                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                            product.setPrice(json.getString(Image_Price));
                                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                                            product.setDescription(json.getString(Image_Description));
                                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                            product.setId(json.getString("id"));
                                            ImageIdNameArrayListForClick.add(json.getString("id"));
                                            product.setCatid(json.getString("cat_id"));
                                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                            product.setCate(json.getString(Image_Cate));
                                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                                            // rate, totalr and like_status go only into the
                                            // Product, not into any parallel list.
                                            product.setAvg(json.getString("rate"));
                                            product.setTotal(json.getString("totalr"));
                                            product.setlike_status(json.getString("like_status"));
                                            // org.json's getBoolean accepts a JSON boolean or the
                                            // strings "true" and "false" in any case; any other
                                            // value throws and pads the row.
                                            product.setin_cart(json.getBoolean(Image_incart));
                                            Incart_AL.add(json.getBoolean(Image_incart));


                                        } catch (JSONException e) {

                                            e.printStackTrace();
                                            // Example: with two rows already stored, a third row
                                            // with no price adds its title and URL (size 3). The
                                            // price list is still at size 2, so it and the later
                                            // lists get "" and the cart flags get false, bringing
                                            // each list to size 3.
                                            padFullLists(rowEnd);
                                        }
                                        // Added even when parsing failed, so ListOfdataAdapter
                                        // stays index-aligned with the full lists.
                                        ListOfdataAdapter.add(product);


                                    }
                                    // The list first appears through ProductAdapter, which the
                                    // tap handler matches as recyclerViewadapter and reads through
                                    // the full lists.
                                    recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                    // The empty-state views show only when the answer held no
                                    // rows.
                                    if (ImageTitleNameArrayListForClick.isEmpty()) {

                                        // A row that failed to parse still adds an empty title, so
                                        // these views appear only when the array itself had no
                                        // elements.
                                        TextView te = (TextView) rootView.findViewById(R.id.nodataa);
                                        TextView te22 = (TextView) rootView.findViewById(R.id.nodata);
                                        te22.setVisibility(View.VISIBLE);
                                        te.setVisibility(View.VISIBLE);
                                        button1.setVisibility(View.GONE);

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Reached only when the body is not a JSON array, because
                                    // per-row failures are caught inside the loop; no rows have
                                    // been added in that case.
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

                                    // On a network error the user sees the nonet2 message in the
                                    // custom toast layout.
                                    text.setText(R.string.nonet2);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                } catch (Exception ex) {
                                    // The toast is best-effort; the fragment may already be detached
                                }
                            }
                        }
                ) {

                    /**
                     * Request body parameters
                     */
                    @Override
                    protected Map<String, String> getParams() {

                        // The email is empty unless a session is logged in.
                        String email="";
                        if (SessionManager.isLoggedIn()) {
                            SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                            email = session.getUserDetails().get("email");
                        }


                        // Hashtable rejects null values, so email, sha, gen and id must all be
                        // non-null here or put throws NullPointerException.
                        Map<String, String> params = new Hashtable<String, String>();
                        params.put("email", email);
                        params.put("sha", AppData.getsha());
                        params.put("gen", gen);
                        params.put("id", id);
                        return params;
                    }
                };
        // On API 19 and below, the security provider is updated through Google Play services and a
        // HurlStack with TLSSocketFactory is built for the queue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // On either Play services failure the method returns before the request is queued,
                // so nothing loads and the grid stays empty.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack hurlStack = null;
            try {
                // The null argument means no URL rewriter; connections use the TLSSocketFactory.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                // If the TLS factory cannot be built, a default HurlStack is used instead.
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            // A queue made on an earlier call is kept together with the stack it was made with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        } else {

            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // A 30,000 ms timeout with 0 retries and a backoff of 1.0 gives a single attempt, so a
        // timeout goes straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Loads the single ad named by MainActivity.d_proid with the same parsing as runcarsell. When
     * rows arrive it opens the first one's detail page after 100 ms. d_proid is reset to "0" on
     * every outcome, so a later onCreateView runs runcarsell.
     */
    public void d_runcarsell() {

        RequestOfJSonArray =
                new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("32001", "7"),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Log.d("ContentValues", response);

                                try {

                                    JSONArray array = new JSONArray(response);

                                    for (int i = 0; i < array.length(); i++) {
                                        Product product = new Product();
                                        // rowEnd and padding work as in runcarsell, keeping the
                                        // lists index-aligned.
                                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                        try {
                                            JSONObject json = array.getJSONObject(i);
                                            product.setImageTitle(json.getString(Image_Name));
                                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                                            product.setImageUrl(json.getString(Image_URL));
                                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                            product.setPrice(json.getString(Image_Price));
                                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                                            product.setDescription(json.getString(Image_Description));
                                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                            product.setId(json.getString("id"));
                                            ImageIdNameArrayListForClick.add(json.getString("id"));
                                            product.setCatid(json.getString("cat_id"));
                                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                            product.setCate(json.getString(Image_Cate));
                                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                                            product.setAvg(json.getString("rate"));
                                            product.setTotal(json.getString("totalr"));
                                            product.setlike_status(json.getString("like_status"));
                                            product.setin_cart(json.getBoolean(Image_incart));
                                            Incart_AL.add(json.getBoolean(Image_incart));


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            padFullLists(rowEnd);
                                        }

                                        ListOfdataAdapter.add(product);

                                    }
                                    recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                    if (ImageTitleNameArrayListForClick.isEmpty()) {

                                        TextView te = (TextView) rootView.findViewById(R.id.nodataa);
                                        TextView te22 = (TextView) rootView.findViewById(R.id.nodata);
                                        te22.setVisibility(View.VISIBLE);
                                        te.setVisibility(View.VISIBLE);
                                        button1.setVisibility(View.GONE);
                                        // d_proid is reset here too, so the next visit loads the
                                        // normal listing instead of asking again for the missing
                                        // ad.
                                        MainActivity.d_proid = "0";

                                        // The shared progress dialog is dismissed if it is showing
                                        // and then dropped; in this method only the empty-answer
                                        // branch does this.
                                        if (AppData.progressDialog != null) {
                                            if (AppData.progressDialog.isShowing()) {
                                                AppData.progressDialog.dismiss();
                                            }
                                        }
                                        AppData.progressDialog = null;
                                    }
                                    else {

                                        // Open the first product's detail page directly
                                        Handler handler = new Handler();
                                        // The detail page opens 100 ms after the grid is given its
                                        // adapter.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Resetting d_proid here, on an empty answer, on
                                                // parse failure and in the error listener makes
                                                // the next onCreateView load the normal list
                                                // instead of the single ad.
                                                MainActivity.d_proid = "0";
                                                // Index 0 exists because this branch runs only when
                                                // the title list is non-empty.
                                                String TempTitle = ImageTitleNameArrayListForClick.get(0);
                                                String TempUrl = ImageUrlNameArrayListForClick.get(0);
                                                String TempPrice = ImagePriceNameArrayListForClick.get(0);
                                                String TempDesc = ImageDescriptionNameArrayListForClick.get(0);
                                                String TempCatId = ImageCatidNameArrayListForClick.get(0);
                                                String TempId = ImageIdNameArrayListForClick.get(0);
                                                String TempCat = ImageCateNameArrayListForClick.get(0);
                                                Boolean incart = Incart_AL.get(0);
                                                Fragment fragment = new DetailFragment();
                                                // If the fragment was detached during the delay,
                                                // nothing opens. d_proid has already been reset by
                                                // then.
                                                if (getActivity() == null) return;
                                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = fm.beginTransaction();
                                                Bundle args = new Bundle();
                                                args.putString("title", TempTitle);
                                                args.putString("image", TempUrl);
                                                args.putString("contactno", TempPrice);
                                                args.putString("catid", TempCatId);
                                                args.putString("id", TempId);
                                                args.putString("cate", TempCat);
                                                args.putString("advid", id);
                                                args.putString("desc", TempDesc);
                                                args.putBoolean("in_cart", incart);
                                                fragment.setArguments(args);
                                                transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
                                                // commitAllowingStateLoss still commits after the
                                                // activity has saved its state, where commit would
                                                // throw IllegalStateException; such a transaction
                                                // may be lost if the activity is later restored.
                                                transaction.add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                                                MenuItemCompat.collapseActionView(searchItem);
                                            }
                                        }, 100);


                                    }

                                } catch (JSONException e) {
                                    // The body was not a JSON array; d_proid is reset and the
                                    // empty-state views are shown.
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
                                // d_proid is reset before the toast, so it is reset even if
                                // building the toast fails.
                                MainActivity.d_proid = "0";
                                try {

                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);

                                    // On a network error this loader shows the slownet message.
                                    text.setText(R.string.slownet);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                } catch (Exception ex) {
                                    // The toast is best-effort; the fragment may already be detached
                                }
                            }
                        }
                ) {
                    /**
                     * Request body parameters
                     */
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        String email="";
                        if (SessionManager.isLoggedIn()) {
                            SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                            email = session.getUserDetails().get("email");
                        }

                        Map<String, String> params = new Hashtable<String, String>();
                        // d_proid is read when Volley builds the body, not when the request object
                        // is created. Unlike runcarsell, gen and id are not sent.
                        params.put("ad_id", MainActivity.d_proid);
                        params.put("sha", AppData.getsha());
                        params.put("email", email);
                        return params;
                    }
                };


        // The provider update and TLS stack work as in runcarsell; a Play services failure returns
        // without queuing the request.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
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

            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        } else {

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // One attempt with a 30-second timeout, as in runcarsell.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);
    }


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

    /**
     * Stopping the queue stops its dispatcher threads, so requests still queued are no longer
     * processed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Callback for passing interactions from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }


}
