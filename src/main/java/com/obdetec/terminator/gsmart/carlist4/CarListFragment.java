/*
 * Loads rows from a POST endpoint with Volley and shows them in a two-column grid. Typing in the
 * action-bar search view filters the rows by title, and tapping a row opens a
 * ProductDetailFragment. Each response row is stored twice: as a ProductItem in ListOfdataAdapter,
 * which the full-list ProductAdapter shows, and as one entry per field in the parallel ...ForClick
 * lists, which taps and filtering read by index, so those lists must keep the same length and
 * order. filter copies the matching rows into the ...ForClick1 lists and shows them through a
 * SellListAdapter. A tap picks which list set to read by comparing the grid's current adapter with
 * recyclerViewadapter or recyclerViewadapter1. onCreateView starts either runcarsell, the general
 * listing, or d_runcarsell, which loads one ad named by MainActivity.d_proid and opens its first
 * row by itself.
 */
package com.obdetec.terminator.gsmart.carlist4;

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
 * All list state lives in instance fields that onCreateView creates again, so each new view starts
 * from empty lists and every load appends to them.
 */
public class CarListFragment extends Fragment {
    /**
     * JSON keys read from each response row. A field name and its key need not agree:
     * Image_Processor reads "km", and the Image_Os value goes to setFuel. A new row field needs a
     * key here and matching reads in both runcarsell and d_runcarsell.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Com = "com";
    private String Image_Price = "price";
    private String Image_Graph = "graph";
    private String Image_Description = "description";
    private String Image_Processor = "km";
    private String Image_Ram = "ram";
    private String Image_Os = "os";
    private String Image_Hdd = "hdd";
    private String Image_Display = "display";
    private String Image_Warranty = "warranty";
    private String Image_incart = "in_cart";
    /**
     * Holds one ProductItem per response element, in response order. The full-list ProductAdapter
     * is built over it after loading, and again whenever the search is cleared or closed.
     */
    private List<ProductItem> ListOfdataAdapter;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private RequestQueue requestQueue;
    private StringRequest RequestOfJSonArray;
    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 the filtered one. The tap
     * handler compares the grid's current adapter with each by identity to choose a list set, so
     * while any other adapter is installed, taps open nothing.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Two sets of parallel lists. In the unsuffixed lists, index i is response element i; in the
     * lists ending in 1, index i is the i-th row that filter kept. Every list in a set must have
     * the same size. The parse loops keep this by padding after a failed row, and filter keeps it
     * by adding to every list for each match.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick, ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick, ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageComNameArrayListForClick, ImageComNameArrayListForClick1;
    private ArrayList<String> ImagePriceNameArrayListForClick, ImagePriceNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick, ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageProcessorNameArrayListForClick, ImageProcessorNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick, ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageRamNameArrayListForClick, ImageRamNameArrayListForClick1;
    private ArrayList<String> ImageGraphNameArrayListForClick, ImageGraphNameArrayListForClick1;
    private ArrayList<String> ImageOsNameArrayListForClick, ImageOsNameArrayListForClick1;
    private ArrayList<String> ImageHddNameArrayListForClick, ImageHddNameArrayListForClick1;
    private ArrayList<String> ImageDisplayNameArrayListForClick, ImageDisplayNameArrayListForClick1;
    private ArrayList<String> ImageWarrantyNameArrayListForClick, ImageWarrantyNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick, ImageCatidNameArrayListForClick1;
    private Context mContext;
    private Cache cache;
    private Network network;
    /**
     * Adapter position of the latest handled tap; it is used only as the index into the chosen
     * list set.
     */
    private int RecyclerViewItemPosition;
    /**
     * Per-row in_cart flags, parallel to the string lists. A row that fails to parse gets false
     * here through padding.
     */
    private ArrayList<Boolean> Incart_AL, Incart_AL1;
    /**
     * view holds the child under the latest intercepted touch, or null when the touch hit empty
     * space. rootView is the inflated layout that the response handlers search for the no-data
     * labels.
     */
    private View view, rootView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FloatingActionButton button1;
    private SearchView searchView;
    private MenuItem searchItem;
    /**
     * id and the five search values are set in onCreateView and sent by runcarsell's getParams
     * when the request body is built.
     */
    private String id, hard, ram, brand, graph, proce,add,loc;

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
     * Copied from the arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    public CarListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static CarListFragment newInstance(String param1, String param2) {
        // The bundle carries only param1 and param2. The "id", "hard", "ram", "brand", "graph" and
        // "proce" keys that onCreateView reads are not among them, yet because the bundle is
        // non-null, onCreateView takes its arguments branch.
        CarListFragment fragment = new CarListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate keeps only the two factory parameters; onCreateView reads the search values
        // from the same arguments again.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu is not called, and that is where the search view
        // gets its listeners.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_car_objects, container, false);
        shimmerRecyclerView =  rootView.findViewById(R.id.recyclerviewhomeroom);
        // Two columns: five rows lay out as three grid rows, the last holding a single card.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        shimmerRecyclerView.setLayoutManager(layoutManager);
        // With up to 10000 off-screen item views cached, cards scrolled out of view are kept
        // rather than rebound, at a memory cost for long lists.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        shimmerRecyclerView.setNestedScrollingEnabled(false);
        button1 =  rootView.findViewById(R.id.fab);
        // The floating button starts hidden, and each no-data path hides it again.
        button1.setVisibility(View.GONE);
        // The search values come from the arguments ("" when one is not given). Without
        // arguments, id comes from AppData.getpostid() and the others are "".
        if (getArguments() != null) {
            id = getArguments().getString("id");
            hard = getArguments().getString("hard", "");
            ram = getArguments().getString("ram", "");
            brand = getArguments().getString("brand", "");
            graph = getArguments().getString("graph", "");
            proce = getArguments().getString("proce", "");
        } else {
            id = AppData.getpostid();
            hard = ram = brand = graph = proce = "";
        }
        // Every list is created here, before the load starts at the end of this method, so the
        // response handlers always append to this view's lists. The load call must stay after
        // these assignments.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageComNameArrayListForClick = new ArrayList<String>();
        ImagePriceNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageGraphNameArrayListForClick = new ArrayList<String>();
        ImageProcessorNameArrayListForClick = new ArrayList<String>();
        ImageRamNameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        ImageOsNameArrayListForClick = new ArrayList<String>();
        ImageHddNameArrayListForClick = new ArrayList<String>();
        ImageDisplayNameArrayListForClick = new ArrayList<String>();
        ImageWarrantyNameArrayListForClick = new ArrayList<String>();
        Incart_AL = new ArrayList<Boolean>();
        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageComNameArrayListForClick1 = new ArrayList<String>();
        ImagePriceNameArrayListForClick1 = new ArrayList<String>();
        ImageGraphNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageProcessorNameArrayListForClick1 = new ArrayList<String>();
        ImageRamNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ImageOsNameArrayListForClick1 = new ArrayList<String>();
        ImageHddNameArrayListForClick1 = new ArrayList<String>();
        ImageDisplayNameArrayListForClick1 = new ArrayList<String>();
        ImageWarrantyNameArrayListForClick1 = new ArrayList<String>();
        Incart_AL1 = new ArrayList<Boolean>();
        ListOfdataAdapter = new ArrayList<>();
        shimmerRecyclerView.setHasFixedSize(true);
        // Taps are caught by intercepting touches on the grid itself, not through click listeners
        // on the cards.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so the detector reports true only for the up event that
            // ends a single tap. Scrolls, flings and long presses never open a row.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerg, MotionEvent e) {
                // Kept in a field; the delayed runnable uses a copy taken at the tap, so a new
                // touch before the delay ends does not change it.
                view = recyclerg.findChildViewUnder(e.getX(), e.getY());
                // Stored in a static field: the delayed runnable reads the position through
                // MainActivity.recyclerg when it runs, and onDestroyView clears the field if it
                // still points at this grid.
                MainActivity.recyclerg = recyclerg;
                // Only a tap that lands on a child reaches the delayed step; a tap on empty grid
                // space leaves view null.
                if ((view != null) && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // The Handler binds to the current thread's looper, here the main thread, so
                    // the runnable runs there 250 ms after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing opens unless MainActivity.like is true at the moment the
                            // runnable runs, whatever its value was at the tap.
                            if (MainActivity.like) {
                                try {
                                    // The adapter is compared when the runnable runs, so a search
                                    // that swapped adapters during the 250 ms decides which list
                                    // set is read.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // For a view that is no longer bound,
                                        // getChildAdapterPosition gives RecyclerView.NO_POSITION
                                        // (-1), and get(-1) then throws IndexOutOfBoundsException.
                                        // The RuntimeException catch below takes it, as it takes
                                        // the exception from a null getActivity() once the
                                        // fragment has left its activity.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String Get_Recycler_item_title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_com = ImageComNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_graph = ImageGraphNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_processor = ImageProcessorNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_ram = ImageRamNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_os = ImageOsNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_hdd = ImageHddNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_display = ImageDisplayNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_warranty = ImageWarrantyNameArrayListForClick.get(RecyclerViewItemPosition);
                                        Boolean Get_Recycler_item_incart = Incart_AL.get(RecyclerViewItemPosition);
                                        // All fifteen values of the row go to the detail fragment
                                        // as arguments. Some keys differ from the list names: the
                                        // com value goes as "available" and the price as
                                        // "contactno".
                                        Fragment fragment = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", Get_Recycler_item_title);
                                        args.putString("image", Get_Recycler_item_url);
                                        args.putString("available", Get_Recycler_item_com);
                                        args.putString("contactno", Get_Recycler_item_price);
                                        args.putString("pro", Get_Recycler_item_processor);
                                        args.putString("graph", Get_Recycler_item_graph);
                                        args.putString("catid", Get_Recycler_item_catid);
                                        args.putString("id", Get_Recycler_item_id);
                                        // "advid" is this fragment's id (its "id" argument or,
                                        // with no arguments, AppData's), not the tapped row's.
                                        args.putString("advid", id);
                                        args.putString("ram", Get_Recycler_item_ram);
                                        args.putString("os", Get_Recycler_item_os);
                                        args.putString("desc", Get_Recycler_item_desc);
                                        args.putString("hdd", Get_Recycler_item_hdd);
                                        args.putString("display", Get_Recycler_item_display);
                                        args.putString("warranty", Get_Recycler_item_warranty);
                                        args.putBoolean("in_cart", Get_Recycler_item_incart);
                                        fragment.setArguments(args);
                                        // add, not replace, keeps this list under the detail view.
                                        // The back-stack entry lets Back remove the detail and
                                        // show the list again, with fades for enter, exit, pop
                                        // enter and pop exit.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        // Collapses the search action view once the detail is
                                        // queued. searchItem is set in onPrepareOptionsMenu.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the branch above, but reading the filtered
                                        // lists, whose indexes are the positions SellListAdapter
                                        // was given in filter.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String Get_Recycler_item_title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_com = ImageComNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_graph = ImageGraphNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_processor = ImageProcessorNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_ram = ImageRamNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_os = ImageOsNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_hdd = ImageHddNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_display = ImageDisplayNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Get_Recycler_item_warranty = ImageWarrantyNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Boolean Get_Recycler_item_incart = Incart_AL1.get(RecyclerViewItemPosition);
                                        Fragment fragment = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        Bundle args = new Bundle();
                                        args.putString("title", Get_Recycler_item_title);
                                        args.putString("image", Get_Recycler_item_url);
                                        args.putString("available", Get_Recycler_item_com);
                                        args.putString("contactno", Get_Recycler_item_price);
                                        args.putString("pro", Get_Recycler_item_processor);
                                        args.putString("catid", Get_Recycler_item_catid);
                                        args.putString("graph", Get_Recycler_item_graph);
                                        args.putString("id", Get_Recycler_item_id);
                                        args.putString("advid", id);
                                        args.putString("ram", Get_Recycler_item_ram);
                                        args.putString("os", Get_Recycler_item_os);
                                        args.putString("desc", Get_Recycler_item_desc);
                                        args.putString("hdd", Get_Recycler_item_hdd);
                                        args.putString("display", Get_Recycler_item_display);
                                        args.putString("warranty", Get_Recycler_item_warranty);
                                        args.putBoolean("in_cart", Get_Recycler_item_incart);
                                        fragment.setArguments(args);
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // The failure is only logged, and the tap then has no effect.
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, 250);
                    // Returning false never claims the gesture, so the RecyclerView and its
                    // children still receive every touch, including the tap that was just
                    // scheduled.
                    return false;

                } else {
                    return false;
                }
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // Any d_proid other than "0" selects the single-ad load; otherwise runcarsell runs.
        if (MainActivity.d_proid.equals("0")) {
            runcarsell();
        } else {
            d_runcarsell();
        }
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared and sets the listeners again on the same search
        // view. It requires the menu to contain R.id.menu_search with a SearchView as its action
        // view.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Submit and every text change run the same steps, so the filter follows each keystroke.
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // An empty query shows the full list through a new ProductAdapter over
                        // ListOfdataAdapter, as after loading. Assigning it to
                        // recyclerViewadapter keeps taps on the full lists.
                        if (query.isEmpty() && query.length() == 0) {
                            recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        } else {
                            // Notifies the current adapter before the filtered adapter replaces
                            // it.
                            if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                            // The else branch guarantees at least one character, so substring(0,
                            // 1) is in range. Recasing turns "bLUE" into "Blue", but filter
                            // matches regardless of case, so the recased text selects the same
                            // titles.
                            query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                            // filter rebuilds the filtered lists and installs
                            // recyclerViewadapter1, leaving recyclerViewadapter pointing at the
                            // last full-list adapter.
                            filter(query);
                        }
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {
                        if (query.isEmpty() && query.length() == 0) {
                            recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        } else {
                            // Same recasing and filtering as on submit, run for each change to the
                            // text.
                            if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                            query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                            filter(query);
                        }
                        return true;
                    }
                });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // The full list comes back through a new ProductAdapter over the cards from
                // loading.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // The new adapter is assigned to recyclerViewadapter, so later taps read the full
                // lists again.
                recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Each call starts from cleared filtered lists, so results never pile up across queries. A
     * query that matches nothing leaves those lists empty and installs an adapter with no items.
     */
    public void filter(final String text) {
        // Titles containing the query, matched as plain text regardless of case
        ArrayList<String> filteredModelList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // Clear the filter list
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageComNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageGraphNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageProcessorNameArrayListForClick1.clear();
        ImageRamNameArrayListForClick1.clear();
        ImageOsNameArrayListForClick1.clear();
        ImageHddNameArrayListForClick1.clear();
        ImageDisplayNameArrayListForClick1.clear();
        ImageWarrantyNameArrayListForClick1.clear();
        Incart_AL1.clear();
        // from is the full-list index just past the last match. It only grows, because
        // Collections2.filter keeps the full list's order.
        int from = 0;
        // Example: with titles Van, Bus, Van and the query "va", the filtered titles are Van, Van.
        // The first search from 0 finds index 0 and sets from to 1; the second searches Bus, Van,
        // finds 1, so index is 1 + 1 = 2.
        for (int i = 0; i < filteredModelList.size(); ++i) {
            // Each filtered title occurs in the full list at or after from, so indexOf never gives
            // -1 here and index stays in range.
            ImageTitleNameArrayListForClick1.add((String) filteredModelList.toArray()[i]);
            String u = (String) filteredModelList.toArray()[i];
            // Rows are found by title value, searching after the previous match, so when two rows
            // share a title, each supplies the other fields of its own filtered entry.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(u);
            from = index + 1;
            // url, price and com go straight into the lists that SellListAdapter shows. The other
            // fields are first read at the same index, then added.
            ImageUrlNameArrayListForClick1.add(ImageUrlNameArrayListForClick.get(index));
            ImagePriceNameArrayListForClick1.add(ImagePriceNameArrayListForClick.get(index));
            ImageComNameArrayListForClick1.add(ImageComNameArrayListForClick.get(index));
            String Get_Recycler_item_desc = ImageDescriptionNameArrayListForClick.get(index);
            String Get_Recycler_item_processor = ImageProcessorNameArrayListForClick.get(index);
            String Get_Recycler_item_ram = ImageRamNameArrayListForClick.get(index);
            String Get_Recycler_item_os = ImageOsNameArrayListForClick.get(index);
            String Get_Recycler_item_graph = ImageGraphNameArrayListForClick.get(index);
            String Get_Recycler_item_id = ImageIdNameArrayListForClick.get(index);
            String Get_Recycler_item_catid = ImageCatidNameArrayListForClick.get(index);
            String Get_Recycler_item_hdd = ImageHddNameArrayListForClick.get(index);
            String Get_Recycler_item_display = ImageDisplayNameArrayListForClick.get(index);
            String Get_Recycler_item_warranty = ImageWarrantyNameArrayListForClick.get(index);
            Boolean Get_Recycler_item_incart = Incart_AL.get(index);
            ImageDescriptionNameArrayListForClick1.add(Get_Recycler_item_desc);
            ImageProcessorNameArrayListForClick1.add(Get_Recycler_item_processor);
            ImageRamNameArrayListForClick1.add(Get_Recycler_item_ram);
            ImageOsNameArrayListForClick1.add(Get_Recycler_item_os);
            ImageGraphNameArrayListForClick1.add(Get_Recycler_item_graph);
            ImageIdNameArrayListForClick1.add(Get_Recycler_item_id);
            ImageCatidNameArrayListForClick1.add(Get_Recycler_item_catid);
            ImageHddNameArrayListForClick1.add(Get_Recycler_item_hdd);
            ImageDisplayNameArrayListForClick1.add(Get_Recycler_item_display);
            ImageWarrantyNameArrayListForClick1.add(Get_Recycler_item_warranty);
            Incart_AL1.add(Get_Recycler_item_incart);
        }
        // SellListAdapter gets only the title, url, com and price lists; the other filtered lists
        // serve the tap handler.
        recyclerViewadapter1 = new SellListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageComNameArrayListForClick1, ImagePriceNameArrayListForClick1, getActivity());
        // From here on, taps read the ...1 lists until an empty query or closing the search
        // installs a full-list adapter again.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards uri only while mListener is set; onDetach sets it to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Sends one form POST with the search values and appends each returned row to the full lists
     * and to ListOfdataAdapter. It clears nothing first and relies on onCreateView having just
     * created empty lists.
     */
    public void runcarsell() {
        // A POST StringRequest sends the map from getParams as a form-encoded body. Volley calls
        // both listeners on the main thread, which is why they can touch views directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("28001", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    // The body must be a JSON array. Anything else throws here and goes to the
                    // outer catch, which shows the no-data labels. An empty array [] skips the
                    // loop and ends at the empty check.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        ProductItem getDataAdapter2 = new ProductItem();
                        // The size every list must reach once this row is done. Example: with
                        // three rows stored, rowEnd is 4. If this row lacks "price", the title,
                        // url and com lists already hold 4 entries, and padding brings price and
                        // every later list up to 4.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        // A row missing a key, or whose in_cart is not a boolean, stops its reads
                        // at the failing key. The lists it did not reach are then padded, so every
                        // list keeps one entry per row.
                        try {
                            // A non-object element also throws JSONException and is padded like a
                            // row with a missing key.
                            JSONObject json = array.getJSONObject(i);
                            getDataAdapter2.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            getDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            getDataAdapter2.setCom(json.getString(Image_Com));
                            ImageComNameArrayListForClick.add(json.getString(Image_Com));

                            getDataAdapter2.setPrice(json.getString(Image_Price));
                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                            getDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            getDataAdapter2.setProcessor(json.getString(Image_Processor));
                            ImageProcessorNameArrayListForClick.add(json.getString(Image_Processor));

                            getDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            getDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            getDataAdapter2.setRam(json.getString(Image_Ram));
                            ImageRamNameArrayListForClick.add(json.getString(Image_Ram));

                            getDataAdapter2.setGraph(json.getString(Image_Graph));
                            ImageGraphNameArrayListForClick.add(json.getString(Image_Graph));

                            getDataAdapter2.setFuel(json.getString(Image_Os));
                            ImageOsNameArrayListForClick.add(json.getString(Image_Os));

                            getDataAdapter2.setHdd(json.getString(Image_Hdd));
                            ImageHddNameArrayListForClick.add(json.getString(Image_Hdd));

                            getDataAdapter2.setDisplay(json.getString(Image_Display));
                            ImageDisplayNameArrayListForClick.add(json.getString(Image_Display));

                            getDataAdapter2.setWarranty(json.getString(Image_Warranty));
                            ImageWarrantyNameArrayListForClick.add(json.getString(Image_Warranty));

                            // rate, totalr and like_status go only into the ProductItem, not into
                            // any parallel list. A row missing one of them keeps all its string
                            // list entries, but its in_cart flag becomes false through padding.
                            getDataAdapter2.setAvg(json.getString("rate"));

                            getDataAdapter2.setTotal(json.getString("totalr"));

                            getDataAdapter2.setlike_status(json.getString("like_status"));

                            // getBoolean accepts a JSON boolean or the strings "true" and "false"
                            // in any case. Any other value throws, and Incart_AL is padded with
                            // false.
                            getDataAdapter2.setin_cart(json.getBoolean(Image_incart));
                            Incart_AL.add(json.getBoolean(Image_incart));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }
                        // The item is added even when its row failed, so ListOfdataAdapter keeps
                        // one item per array element, in step with the parallel lists. Such an
                        // item carries only the fields read before the failure.
                        ListOfdataAdapter.add(getDataAdapter2);

                    }
                    // A new adapter over all of ListOfdataAdapter replaces whatever adapter the
                    // grid had.
                    recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // The empty check uses the title list, which holds one entry per array
                    // element.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        // Because padding gives each failed row a title entry, the labels show
                        // only when the array held no elements at all.
                        TextView nodata1 = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodata1.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON array ends here. No adapter is set and the no-data
                    // labels are shown.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The whole toast sits in a try with an empty catch. If the fragment has left its
                // activity, getActivity() or getLayoutInflater() fails and the error is dropped
                // without any message.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout3 = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView textToast = (TextView) layout3.findViewById(R.id.text);
                    textToast.setText(R.string.nonet2);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout3);//setting the view of custom toast layout
                    toast.show();
                } catch (Exception e) {
                }
            }
        }) {
            // Volley calls this when it builds the body, not when the request is created, so id
            // and the search values are read at send time.
            @Override
            protected Map<String, String> getParams() {
                // A Hashtable throws NullPointerException on a null key or value, so every value
                // put below must be non-null. This is why a logged-out user sends an empty email
                // rather than null.
                String email = null;
                if (SessionManager.isLoggedIn()) {
                    SessionManager sm = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sm.getUserDetails();
                    email = user.get("email");
                } else {
                    email = "";
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                // id comes from onCreateView. The five search values default to empty there when
                // their argument is absent.
                params.put("id", id);
                params.put("hard", hard);
                params.put("ram", ram);
                params.put("brand", brand);
                params.put("graph", graph);
                params.put("proce", proce);

                return params;
            }
        };



        // For API 19 and below, the security provider is brought up to date and a HurlStack built
        // with TLSSocketFactory is used. Newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                // installIfNeeded blocks until the provider is up to date or one of the exceptions
                // below is thrown.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                // Both failures return before the request is queued. Neither listener then runs,
                // so the list stays empty with no message; only the repairable case posts a
                // notification.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {

                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider
                return;
            }
            // If the TLS factory cannot be built, a default HurlStack is used and the request
            // still goes out.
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
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // A 30000 ms timeout with 0 retries means a single attempt; with no retries the backoff
        // multiplier has no effect. A slow server therefore reaches the error listener after about
        // 30 s.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue sends the request on Volley's own threads. The listeners above run later on
        // the main thread, possibly after this view is gone.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Loads the rows for the ad in MainActivity.d_proid and, when at least one arrives, opens the
     * first after 100 ms. d_proid is set back to "0" on an empty answer, on a parse failure, on
     * a network error and when the first row opens, so the next view creation takes the
     * runcarsell path.
     */
    public void d_runcarsell() {
        // Parses and pads the response exactly as runcarsell does. Only the endpoint arguments,
        // the body and the steps after parsing differ.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("28001", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        ProductItem getDataAdapter2 = new ProductItem();
                        // As in runcarsell, rowEnd is the list size this row must leave behind,
                        // and a failed row is padded up to it.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            JSONObject json = array.getJSONObject(i);
                            getDataAdapter2.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            getDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            getDataAdapter2.setCom(json.getString(Image_Com));
                            ImageComNameArrayListForClick.add(json.getString(Image_Com));

                            getDataAdapter2.setPrice(json.getString(Image_Price));
                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                            getDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            getDataAdapter2.setProcessor(json.getString(Image_Processor));
                            ImageProcessorNameArrayListForClick.add(json.getString(Image_Processor));

                            getDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            getDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            getDataAdapter2.setRam(json.getString(Image_Ram));
                            ImageRamNameArrayListForClick.add(json.getString(Image_Ram));

                            getDataAdapter2.setGraph(json.getString(Image_Graph));
                            ImageGraphNameArrayListForClick.add(json.getString(Image_Graph));

                            getDataAdapter2.setFuel(json.getString(Image_Os));
                            ImageOsNameArrayListForClick.add(json.getString(Image_Os));

                            getDataAdapter2.setHdd(json.getString(Image_Hdd));
                            ImageHddNameArrayListForClick.add(json.getString(Image_Hdd));

                            getDataAdapter2.setDisplay(json.getString(Image_Display));
                            ImageDisplayNameArrayListForClick.add(json.getString(Image_Display));

                            getDataAdapter2.setWarranty(json.getString(Image_Warranty));
                            ImageWarrantyNameArrayListForClick.add(json.getString(Image_Warranty));

                            getDataAdapter2.setAvg(json.getString("rate"));

                            getDataAdapter2.setTotal(json.getString("totalr"));

                            getDataAdapter2.setlike_status(json.getString("like_status"));

                            getDataAdapter2.setin_cart(json.getBoolean(Image_incart));
                            Incart_AL.add(json.getBoolean(Image_incart));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }
                        ListOfdataAdapter.add(getDataAdapter2);
                    }

                    // The full list is shown even though the first row opens on top of it, so Back
                    // from the detail returns to this list.
                    recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodata1 = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodata1.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // d_proid is reset here too, so the next visit loads the normal listing
                        // instead of asking again for the missing ad.
                        MainActivity.d_proid = "0";
                        // Only this empty path dismisses and clears the shared
                        // AppData.progressDialog.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog=null;
                    }
                    else {
                        // Open the first product's details directly
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The reset comes first, so it holds even if a later read or the
                                // transaction throws.
                                MainActivity.d_proid = "0";
                                String Get_Recycler_item_title = ImageTitleNameArrayListForClick.get(0);
                                String Get_Recycler_item_url = ImageUrlNameArrayListForClick.get(0);
                                String Get_Recycler_item_com = ImageComNameArrayListForClick.get(0);
                                String Get_Recycler_item_price = ImagePriceNameArrayListForClick.get(0);
                                String Get_Recycler_item_desc = ImageDescriptionNameArrayListForClick.get(0);
                                String Get_Recycler_item_graph = ImageGraphNameArrayListForClick.get(0);
                                String Get_Recycler_item_catid = ImageCatidNameArrayListForClick.get(0);
                                String Get_Recycler_item_id = ImageIdNameArrayListForClick.get(0);
                                String Get_Recycler_item_processor = ImageProcessorNameArrayListForClick.get(0);
                                String Get_Recycler_item_ram = ImageRamNameArrayListForClick.get(0);
                                String Get_Recycler_item_os = ImageOsNameArrayListForClick.get(0);
                                String Get_Recycler_item_hdd = ImageHddNameArrayListForClick.get(0);
                                String Get_Recycler_item_display = ImageDisplayNameArrayListForClick.get(0);
                                String Get_Recycler_item_warranty = ImageWarrantyNameArrayListForClick.get(0);
                                Boolean Get_Recycler_item_incart = Incart_AL.get(0);
                                Fragment fragment = new ProductDetailFragment();
                                // Stops before using the fragment manager once the fragment is no
                                // longer attached; the list reads above do not need the activity.
                                if (getActivity() == null) return;
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                Bundle args = new Bundle();
                                args.putString("title", Get_Recycler_item_title);
                                args.putString("image", Get_Recycler_item_url);
                                args.putString("available", Get_Recycler_item_com);
                                args.putString("contactno", Get_Recycler_item_price);
                                args.putString("pro", Get_Recycler_item_processor);
                                args.putString("graph", Get_Recycler_item_graph);
                                args.putString("catid", Get_Recycler_item_catid);
                                args.putString("id", Get_Recycler_item_id);
                                args.putString("advid", id);
                                args.putString("ram", Get_Recycler_item_ram);
                                args.putString("os", Get_Recycler_item_os);
                                args.putString("desc", Get_Recycler_item_desc);
                                args.putString("hdd", Get_Recycler_item_hdd);
                                args.putString("display", Get_Recycler_item_display);
                                args.putString("warranty", Get_Recycler_item_warranty);
                                args.putBoolean("in_cart", Get_Recycler_item_incart);
                                fragment.setArguments(args);
                                // commitAllowingStateLoss lets the transaction go through even if
                                // the activity saved its state during the 100 ms delay; commit
                                // would throw IllegalStateException in that case.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        },100);
                    }
                } catch (JSONException e) {
                    // A parse failure also resets d_proid, so the same answer is not requested
                    // again on the next view creation.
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
                // The reset comes before the toast, so it takes effect even if the toast fails.
                MainActivity.d_proid = "0";
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout3 = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView textToast = (TextView) layout3.findViewById(R.id.text);
                    textToast.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout3);//setting the view of custom toast layout
                    toast.show();
                } catch (Exception e) {
                }
            }
        }) {
            // Sends only the ad id, sha and email, not the search values. d_proid is read when
            // Volley builds the body, before any listener can reset it.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = null;
                if (SessionManager.isLoggedIn()) {
                    SessionManager sm = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sm.getUserDetails();
                    email = user.get("email");
                } else {
                    email = "";
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id", MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };

        // Same provider update and stack choice as in runcarsell; a failed update returns without
        // sending anything.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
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
            // A queue created by an earlier call on this fragment is reused.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Same single 30-second attempt as in runcarsell.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    // Pads every full list up to size (empty strings, not in cart), so a row with a missing field
    // still takes one index in each list.
    private void padFullLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageComNameArrayListForClick, ImagePriceNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageProcessorNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageRamNameArrayListForClick, ImageGraphNameArrayListForClick,
                ImageOsNameArrayListForClick, ImageHddNameArrayListForClick,
                ImageDisplayNameArrayListForClick, ImageWarrantyNameArrayListForClick);
        // Incart_AL holds Booleans, so it is padded here and not with the string lists.
        while (Incart_AL.size() < size) {
            Incart_AL.add(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, onButtonPressed forwards nothing.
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
        if (requestQueue != null) {
            // Stops the dispatcher threads of this fragment's queue, so requests still pending are
            // no longer processed.
            requestQueue.stop();
        }
    }

    /**
     * Callback for interactions happening in this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
