/*
 * Fetches ads from a server with Volley, shows them in a two-column shimmer grid, lets the user
 * narrow them by title from the toolbar search, and opens a SingleProductFragment for the tapped
 * ad. onCreateView builds the grid and its tap listener, then calls runcarsell for the full
 * listing, or d_runcarsell when MainActivity.d_proid names a single ad, which is then opened at
 * once. Both loaders write each JSON object into an AdItem for AdItemAdapter and into parallel
 * per-field lists; filter copies matching rows into a second set of lists shown by GarmentAdapter.
 * A tap reads one index from whichever list set belongs to the adapter on screen. The fragment
 * shares state with MainActivity through its static fields d_proid, like and recyclerg.
 */
package com.obdetec.terminator.gsmart.carobjects;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The two list sets stay index-aligned: position i in every full list, and in ListOfdataAdapter,
 * describes the same server object, and position i in every list ending in 1 describes the same
 * filtered row. Code that adds to or removes from one list of a set must do the same to the other
 * lists of that set, or a tap opens mixed data.
 */
public class CarObjectsFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2; the
     * ad id is read under a separate "id" key in onCreateView.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Sent as the "id" parameter of the full listing request and passed on as "advid" to every
     * SingleProductFragment this fragment opens.
     */
    String id;
    /**
     * JSON keys read from each object of the server array; Image_incart is read as a boolean, the
     * others as strings.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Price = "price";
    private String Image_Description = "description";
    private String Image_incart = "in_cart";



    private OnFragmentInteractionListener mListener;

    /**
     * Created lazily by whichever of runcarsell or d_runcarsell runs first and reused by later
     * calls; stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    private Network network;

    private Cache cache;

    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 the filtered one; the tap
     * handler compares the grid's current adapter against each by reference to pick the list set
     * to read.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * One AdItem per object of every array parsed so far, in array order, which is also the order
     * of the full lists.
     */
    private List<AdItem> ListOfdataAdapter;

    private StringRequest RequestOfJSonArray;

    private int RecyclerViewItemPosition;

    /**
     * view holds the child under the latest intercepted touch and is overwritten on every event,
     * so the tap handler copies it before its delay.
     */
    private View view, rootView;

    /**
     * Filtered set, rebuilt by filter on every non-empty query; index i of each list is row i of
     * GarmentAdapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick, ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
            ImagePriceNameArrayListForClick1, ImageDescriptionNameArrayListForClick1, ImageIdNameArrayListForClick1, ImageCatidNameArrayListForClick1;

    /**
     * Cart flags; Incart_AL is aligned with the full lists and Incart_AL1 with the filtered ones.
     */
    private ArrayList<Boolean> Incart_AL, Incart_AL1;

    private FloatingActionButton button1;

    private SearchView searchView;

    private MenuItem searchItem;

    /**
     * Full set, filled by runcarsell and d_runcarsell and only ever appended to; index i matches
     * ListOfdataAdapter and AdItemAdapter row i.
     */
    private ArrayList<String> ImageUrlNameArrayListForClick, ImagePriceNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    private String loc;
    private String add;

    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    Context mContext;
    String gen;


    public CarObjectsFragment() {
        // Required empty public constructor
    }


    /**
     * Builds a fragment whose argument Bundle holds only param1 and param2, under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static CarObjectsFragment newInstance(String param1, String param2) {
        CarObjectsFragment fragment = new CarObjectsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so the host calls onPrepareOptionsMenu, where the search listeners are attached.
        setHasOptionsMenu(true);

        rootView = inflater.inflate(R.layout.fragment_car_objects, container, false);

        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        // Two columns per row.
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 2);
        shimmerRecyclerView.setLayoutManager(lLayout);


        // Keeps up to 10000 off-screen item views with their data instead of re-binding them, at
        // the cost of memory for long lists.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // With nested scrolling off, the grid does not hand its scroll on to a scrolling parent.
        shimmerRecyclerView.setNestedScrollingEnabled(false);

        button1 = rootView.findViewById(R.id.fab);

        // The floating button starts hidden; the no-data paths below hide it again.
        button1.setVisibility(View.GONE);

        // When any arguments exist, id comes only from their "id" key and is null if that key is
        // absent; AppData.getpostid() is used only when the fragment has no arguments at all.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        } else {
            id = AppData.getpostid();
        }

        // Both list sets start empty on each onCreateView, and the request below runs again, so a
        // recreated view reloads its rows from the server instead of keeping old ones.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // A 16 MiB disk cache (16 × 1024 × 1024 = 16777216 bytes) in the app's cache directory,
        // with a BasicNetwork over a HurlStack beside it.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 16 * 1024 * 1024);
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImagePriceNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        Incart_AL = new ArrayList<Boolean>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImagePriceNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        Incart_AL1 = new ArrayList<Boolean>();

        ListOfdataAdapter = new ArrayList<>();


        // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
        // measuring itself again when items change.
        shimmerRecyclerView.setHasFixedSize(true);

        // Adding item touch listener to RecyclerView.

        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, onTouchEvent returns true for the up event that
            // ends a single tap, which is the event the interceptor below acts on; scroll gestures
            // do not count as taps.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override

                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;

                }

            });

            @Override

            public boolean onInterceptTouchEvent(RecyclerView recyclerg, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch lands between items, and then no
                // tap is handled.
                view = recyclerg.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The grid is published on MainActivity on every touch, and the delayed runnable
                // reads positions through it; onDestroyView clears it again.
                MainActivity.recyclerg = recyclerg;
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    Handler delayHandler;
                    delayHandler = new Handler();
                    // The tap is acted on 250 ms later, and only if MainActivity.like is true at
                    // that moment. The tapped view is kept in tappedView, so a second tap inside
                    // the delay does not change the row the first tap opens.
                    delayHandler.postDelayed(new Runnable() {
                        public void run() {
                            if (MainActivity.like) {
                                try {
                                    // The adapter on screen decides which list set is read; if it
                                    // is neither field's adapter, the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // getChildAdapterPosition gives NO_POSITION (-1) for a
                                        // view that is no longer bound, and the get calls below
                                        // then throw; the catch at the end drops such a tap.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        // All seven lists are read at the same position, which
                                        // holds only while the full lists stay aligned with
                                        // AdItemAdapter's rows.
                                        String gettitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getimage = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getprice = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getdesc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getcat = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        Boolean getincart = Incart_AL.get(RecyclerViewItemPosition);

                                        // The product page is added on top of this fragment rather
                                        // than replacing it, and the back stack entry lets Back
                                        // remove it again. The price goes under "contactno" and
                                        // this fragment's id under "advid".
                                        Fragment mFragment = new SingleProductFragment();
                                        FragmentManager fm = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", gettitle);
                                        args.putString("image", getimage);
                                        args.putString("contactno", getprice);
                                        args.putString("catid", getcat);
                                        args.putString("advid", id);
                                        args.putString("id", getid);
                                        args.putString("desc", getdesc);
                                        args.putBoolean("in_cart", getincart);
                                        mFragment.setArguments(args);
                                        fm.beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out
                                                )
                                                .add(R.id.main_fragment_container, mFragment)
                                                .addToBackStack(null)
                                                .commit();
                                        // Collapses the toolbar search field once a product opens.
                                        MenuItemCompat.collapseActionView(searchItem);

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Same steps as the branch above, but reading the filtered
                                        // lists, since GarmentAdapter row i is index i of the
                                        // lists ending in 1.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        String gettitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getimage = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getprice = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getdesc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getcat = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Boolean getincart = Incart_AL1.get(RecyclerViewItemPosition);
                                        Fragment mFragment = new SingleProductFragment();
                                        FragmentManager fm = getFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", gettitle);
                                        args.putString("image", getimage);
                                        args.putString("contactno", getprice);
                                        args.putString("catid", getcat);
                                        args.putString("advid", id);
                                        args.putString("id", getid);
                                        args.putString("desc", getdesc);
                                        args.putBoolean("in_cart", getincart);
                                        mFragment.setArguments(args);
                                        fm.beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out
                                                )
                                                .add(R.id.main_fragment_container, mFragment)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Any RuntimeException from the lookups or the transaction is
                                    // printed and the tap is dropped.
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, 250);

                }

                // Returning false lets the grid keep receiving the event, so scrolling still
                // works; the tap is acted on only through the delayed runnable.
                return false;

            }

            // Not reached for taps, since onInterceptTouchEvent always returns false and only an
            // interceptor that returns true gets the following events here.
            @Override

            public void onTouchEvent(RecyclerView recyclerg, MotionEvent motionEvent) {

            }

            @Override

            public void onRequestDisallowInterceptTouchEvent(boolean gg) {

            }

        });

        // A d_proid other than "0" requests that one ad and opens it directly. d_runcarsell sets
        // it back to "0" after opening the ad, on an empty answer, on a parse failure and on a
        // network error.
        if (MainActivity.d_proid.equals("0")) {

            // runcarsell asks for the whole listing of id.
            runcarsell();
        } else {

            // d_runcarsell asks only for the ad named by MainActivity.d_proid.
            d_runcarsell();

        }

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The options menu must contain menu_search with a SearchView as its action view; the
        // listeners are attached again each time the menu is prepared, replacing the previous
        // ones.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {


                // An empty query shows the full list again through an AdItemAdapter.
                if (query.isEmpty() && query.length() == 0) {

                    // A new AdItemAdapter over the full AdItem list is set, and the field now
                    // points at it, so the tap handler reads the full lists again.
                    recyclerViewadapter = new AdItemAdapter(ListOfdataAdapter, getActivity());


                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is recased before filtering: "rED car" becomes "Red car", and a
                    // one-letter query "r" becomes "R" plus an empty rest. For ASCII letters the
                    // recasing does not change which titles match, since the pattern ignores case.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());

                }

                // Returning true marks the submit as handled, so SearchView does not run its
                // default search action.
                return true;

            }

            // Runs on every keystroke with the same steps as onQueryTextSubmit, so the grid
            // follows the text as it is typed.
            public boolean onQueryTextChange(String query) {

                if (query.isEmpty() && query.length() == 0) {

                    recyclerViewadapter = new AdItemAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());

                }
                return true;

            }

        });
        // Closing the search field puts the full grid back.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            public boolean onClose() {

                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new AdItemAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                // Returning true overrides SearchView's default close handling, which would clear
                // the text and dismiss the field.
                return true;
            }

        });


    }

    /**
     * Method for filtering our RecyclerView items.
     */

    public void filter(String text) {

        // The search text is matched literally, ignoring case.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));

        // Collections2.filter returns a lazy view, so the matches are copied into a list once, in
        // title order. A title matches when it contains the text anywhere: "car" matches "Old Car
        // Seat".
        List<String> r = Lists.newArrayList(result);

        // The filtered set is cleared before it is rebuilt, so each query starts from no rows.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        Incart_AL1.clear();


        // from marks where the next title search starts. Example: titles ["Red", "Blue", "Red"]
        // and text "Red" give r = ["Red", "Red"]; the first search finds index 0 and sets from to
        // 1, the second searches ["Blue", "Red"], finds 1 and maps it to index 2.
        int from = 0;
        for (int i = 0; i < r.size(); i++) {

            ImageTitleNameArrayListForClick1.add(r.get(i));

            // The title is searched only after the previous match, so when two items share a
            // title, each match takes its own url, price, id, category and cart flag.
            int pos = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(r.get(i));
            // pos is never -1 here: each title in r came from the full title list in order, so it
            // is found at or after from.
            from = pos + 1;

            // Every other field is read at the same pos, which keeps the filtered set aligned with
            // the filtered titles.
            String url = ImageUrlNameArrayListForClick.get(pos);
            String price = ImagePriceNameArrayListForClick.get(pos);
            ImageUrlNameArrayListForClick1.add(url);
            ImagePriceNameArrayListForClick1.add(price);

            String desc = ImageDescriptionNameArrayListForClick.get(pos);
            String id = ImageIdNameArrayListForClick.get(pos);
            String catid = ImageCatidNameArrayListForClick.get(pos);
            Boolean cart = Incart_AL.get(pos);

            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);
            Incart_AL1.add(cart);
        }

        // GarmentAdapter gets only the title, url, description and price lists; id, category and
        // cart flag stay in the fragment for the tap handler. Once set, this adapter makes the tap
        // handler use the filtered set.
        recyclerViewadapter1 = new GarmentAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageDescriptionNameArrayListForClick1, ImagePriceNameArrayListForClick1, getActivity());
        // Setting the new adapter to the recyclerView
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    // Pads every full list up to size (empty strings, not in cart), so an object with a missing
    // field still takes one index in each list.
    private void padFullLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick);
        // The loop adds only what is missing, so a cart list already at size is left as it is.
        while (Incart_AL.size() < size) {
            Incart_AL.add(false);
        }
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
        if (requestQueue != null) {
            // Stops the dispatcher threads of the queue made by runcarsell or d_runcarsell;
            // nothing is done when neither has created one.
            requestQueue.stop();
        }
    }

    /**
     * Forwards uri to the listener, if one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so it is not called after the fragment has left its activity.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Posts the listing request for id, appends its result to the full lists and
     * ListOfdataAdapter, then shows all stored rows through a new AdItemAdapter. The lists are not
     * cleared first, so each call adds to whatever earlier calls stored.
     */
    public void runcarsell() {

        // The endpoint comes from ApiEndpoints; the body arrives as a raw string and is parsed
        // here.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("6001", "1"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The whole response body is logged at debug level.
                Log.d("ContentValues", response);
                try {
                    // Parsing the response as a JSON array.
                    JSONArray array = new JSONArray(response);

                    // Reading each object of the array into an item and the click lists.
                    for (int i = 0; i < array.length(); i++) {

                        AdItem GetDataAdapter = new AdItem();

                        JSONObject json = null;
                        // rowEnd is the row count this object must leave in every full list: the
                        // title list's size before the object is read, plus one.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {

                            json = array.getJSONObject(i);

                            // Each field goes into its click list as soon as it is read. If a
                            // later key is missing, the later lists get an empty entry, so every
                            // list keeps one per object; the AdItem is still added below.
                            GetDataAdapter.setImageTitle(json.getString(Image_Name));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            GetDataAdapter.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter.setPrice(json.getString(Image_Price));

                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                            GetDataAdapter.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter.setAvg(json.getString("rate"));

                            GetDataAdapter.setTotal(json.getString("totalr"));

                            GetDataAdapter.setlike_status(json.getString("like_status"));

                            GetDataAdapter.setin_cart(json.getBoolean(Image_incart));

                            Incart_AL.add(json.getBoolean(Image_incart));


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Example: with 3 rows already stored, rowEnd is 4; if "price" is
                            // missing, the title and url lists hold 4 entries while the price list
                            // holds 3, and padFullLists brings price, description, id, category
                            // and cart flags up to 4. If the object itself cannot be read, every
                            // list is padded.
                            padFullLists(rowEnd);
                        }

                        ListOfdataAdapter.add(GetDataAdapter);

                    }

                    // A new AdItemAdapter is built over the whole AdItem list after each response
                    // and becomes recyclerViewadapter, so taps read the full set.
                    recyclerViewadapter = new AdItemAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // The check covers all rows stored so far, so the no-data texts show only when
                    // no row is stored at all.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataa = rootView.findViewById(R.id.nodataa);
                        TextView nodata = rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataa.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }


                } catch (JSONException ee) {
                    // A body that is not a JSON array shows the same no-data texts; rows stored by
                    // earlier calls stay in the lists.
                    ee.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The toast uses the custom_toast layout with the nonet2 text; any
                        // exception while building or showing it is swallowed, so the error
                        // callback itself does not throw.
                        try {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        } catch (Exception e) {

                        }

                    }
                }) {


            @Override
            protected Map<String, String> getParams() {

                // The email is the logged-in user's from SessionManager, or an empty string when
                // nobody is logged in.
                String email = SessionManager.isLoggedIn() ? (new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email")) : "";

                // Hashtable rejects null values with a NullPointerException, so email, sha and id
                // must all be non-null when the request is sent.
                Map<String, String> params = new Hashtable<>();

                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("id", id);
                // filter is always sent empty from here.
                params.put("filter", "");

                return params;
            }


        };

        // On API 19 and older, Google Play services is asked to update the security provider
        // before any request is made.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here sends no request at all; the user sees only the Play services
                // notification.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider Security Provider.

                return;
            }

            // The stack uses TLSSocketFactory for its connections; if that factory cannot be
            // built, either exception leads to a plain HurlStack instead.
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

            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        } else {
            // On newer versions the default stack is used; once either branch has made the queue,
            // later calls reuse it whatever their branch.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }



        // A 30000 ms timeout with 0 retries and backoff 1 gives one attempt; when it fails or
        // times out, the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Same flow as runcarsell, but it posts MainActivity.d_proid as "ad_id" to another endpoint
     * and, when rows come back, opens the first stored row after 100 ms. Parsing and padding
     * follow runcarsell step for step.
     */
    public void d_runcarsell() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("6001", "7"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    // Parsing the response as a JSON array.
                    JSONArray array = new JSONArray(response);

                    // Reading each object of the array into an item and the click lists.
                    for (int i = 0; i < array.length(); i++) {

                        AdItem GetDataAdapter = new AdItem();

                        JSONObject json = null;
                        // Same rowEnd rule as in runcarsell: the title list's size before this
                        // object, plus one.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {

                            json = array.getJSONObject(i);

                            GetDataAdapter.setImageTitle(json.getString(Image_Name));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            GetDataAdapter.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter.setPrice(json.getString(Image_Price));

                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                            GetDataAdapter.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter.setAvg(json.getString("rate"));

                            GetDataAdapter.setTotal(json.getString("totalr"));

                            GetDataAdapter.setlike_status(json.getString("like_status"));

                            GetDataAdapter.setin_cart(json.getBoolean(Image_incart));

                            Incart_AL.add(json.getBoolean(Image_incart));


                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }

                        ListOfdataAdapter.add(GetDataAdapter);

                    }

                    // The grid shows the stored rows behind the product page that opens next.
                    recyclerViewadapter = new AdItemAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataa = rootView.findViewById(R.id.nodataa);
                        TextView nodata = rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataa.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // d_proid is reset here too, so the next visit loads the normal listing
                        // instead of asking again for the missing ad.
                        MainActivity.d_proid = "0";
                        // Any progress dialog left open in AppData is dismissed and the reference
                        // cleared, so a later check finds no dialog.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    } else {
                        Handler delayHandler;
                        delayHandler = new Handler();
                        // After 100 ms the row at index 0 of the full lists is opened with the
                        // same Bundle keys as a tap.
                        delayHandler.postDelayed(new Runnable() {
                            public void run() {


                                    // d_proid is reset before the product opens, so a later
                                    // onCreateView loads the normal listing.
                                    MainActivity.d_proid = "0";


                                String gettitle = ImageTitleNameArrayListForClick.get(0);
                                String getimage = ImageUrlNameArrayListForClick.get(0);
                                String getprice = ImagePriceNameArrayListForClick.get(0);
                                String getdesc = ImageDescriptionNameArrayListForClick.get(0);
                                String getcat = ImageCatidNameArrayListForClick.get(0);
                                String getid = ImageIdNameArrayListForClick.get(0);
                                Boolean getincart = Incart_AL.get(0);

                                Fragment mFragment = new SingleProductFragment();
                                FragmentManager fm = getFragmentManager();
                                Bundle args = new Bundle();
                                args.putString("title", gettitle);
                                args.putString("image", getimage);
                                args.putString("contactno", getprice);
                                args.putString("catid", getcat);
                                args.putString("advid", id);
                                args.putString("id", getid);
                                args.putString("desc", getdesc);
                                args.putBoolean("in_cart", getincart);
                                mFragment.setArguments(args);
                                // getFragmentManager returns null once the fragment is no longer
                                // attached, and the product is then not opened.
                                if (fm == null) return;
                                // commitAllowingStateLoss lets the delayed transaction go through
                                // even if the activity has saved its state during the delay, where
                                // commit would throw IllegalStateException.
                                fm.beginTransaction()
                                        .setCustomAnimations(
                                                android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out
                                        )
                                        .add(R.id.main_fragment_container, mFragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }


                } catch (JSONException ee) {
                    // Reset here too, so an unparsable answer does not make the next visit ask
                    // again for the same ad.
                    MainActivity.d_proid = "0";
                    ee.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reset before the toast, which uses the slownet text instead of nonet2.
                        MainActivity.d_proid = "0";
                        try {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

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

                String email = SessionManager.isLoggedIn() ? (new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email")) : "";

                Map<String, String> params = new Hashtable<>();

                // ad_id is read from MainActivity.d_proid when Volley builds the request body, not
                // when d_runcarsell is called.
                params.put("ad_id", MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;
            }


        };

        // Same provider update and stack choice as in runcarsell; a Play services failure sends no
        // request.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider Security Provider.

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

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }



        // Same single 30000 ms attempt as runcarsell.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);
    }

}
