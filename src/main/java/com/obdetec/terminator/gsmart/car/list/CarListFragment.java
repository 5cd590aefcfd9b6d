/*
 * Shows products from a server in a two-column grid and opens a product detail fragment when a
 * card is tapped. onCreateView builds the grid and fourteen parallel string lists plus one Boolean
 * list, all indexed by product position. It then calls runcarsell, which posts id, gen and cate
 * for a listing, or d_runcarsell, which posts the ad named by MainActivity.d_proid. Both response
 * handlers turn a JSON array into Product objects for ProductAdapter and into the full lists. The
 * search box's filter copies matching rows into the "1" lists and swaps in a SimpleProductAdapter,
 * and the tap handler picks the list set by comparing the grid's current adapter.
 */
package com.obdetec.terminator.gsmart.car.list;

import android.content.ContentValues;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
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

/**
 * The full lists grow only in the two response handlers, through direct adds and padFullLists, and
 * they are never cleared here. Each list index must name the same product in every list and in
 * ListOfdataAdapter, because the tap handler and filter read all of them at one position.
 */
public class CarListFragment extends Fragment {
    //TODO: JSON Tags

    private String Image_Name = "name";
    /**
     * JSON keys read from each object of the response array. The handlers also read "id",
     * "cat_id", "rate", "totalr" and "like_status" as literals rather than through fields.
     */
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
     * These two strings are set and read only through the four accessors below; no other method of
     * this class touches them.
     */
    private String loc,add;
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

    //TODO: Shimmer recycler view
    private ShimmerRecyclerView shimmerRecyclerView;

    //TODO: Volley RequestQueue
    private RequestQueue requestQueue ;

    //TODO: find view by id
    View rootView;
    /**
     * Holds the child found under the most recent intercepted touch event, so it changes on every
     * event, including scrolls.
     */
    View view;
    /**
     * Request filters sent by runcarsell. The tap handlers and the auto-open in d_runcarsell also
     * pass id on as "advid".
     */
    private String id;
    private String gen;
    private String cate;
    /**
     * Floating button that this class only ever hides, both at creation and in every no-data path.
     */
    private FloatingActionButton button1;

    //TODO: Array list
    private ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * Full lists, one entry per element of the response array and in array order. A product with a
     * missing field gets padded entries here, so index i still lines up with
     * ListOfdataAdapter.get(i).
     */
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageGenNameArrayListForClick;
    private ArrayList<String> ImagePriceNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageCateNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageTypeNameArrayListForClick;
    private ArrayList<String> ImageColorNameArrayListForClick;
    private ArrayList<String> ImageMateNameArrayListForClick;
    private ArrayList<String> ImageDisNameArrayListForClick;
    private ArrayList<String> ImageSizeNameArrayListForClick;
    private ArrayList<String> ImageBrandNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * In-cart flags parallel to the full lists. padFullLists writes false for a row that failed
     * before its in_cart value was read.
     */
    private ArrayList<Boolean> Incart_AL;

    //TODO:Cache
    private Cache cache;

    //TODO:Network
    private Network network;

    //TODO: Filtered array lists
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    /**
     * Filtered lists, cleared and rebuilt on each call to filter. Index i in them matches position
     * i of recyclerViewadapter1.
     */
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageGenNameArrayListForClick1;
    private ArrayList<String> ImagePriceNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageDisNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageTypeNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageColorNameArrayListForClick1;
    private ArrayList<String> ImageMateNameArrayListForClick1;
    private ArrayList<String> ImageSizeNameArrayListForClick1;
    private ArrayList<String> ImageBrandNameArrayListForClick1;
    /**
     * In-cart flags for the filtered rows, copied from Incart_AL at each match's position.
     */
    private ArrayList<Boolean> Incart_AL1;
    //TODO: Recycler view layout manager
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    //TODO: RecyclerView Adapter
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists. The tap handler compares the grid's adapter with this field
     * and with recyclerViewadapter by identity to decide which list set to read.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    //TODO: Toolbar
    private SearchView searchView;
    /**
     * The search menu item, captured in onPrepareOptionsMenu. Its action view is collapsed after a
     * detail fragment is opened.
     */
    private MenuItem searchItem;

    //TODO: String Request
    private StringRequest RequestOfJSonArray ;

    //TODO: List
    private List<Product> ListOfdataAdapter ;

    //TODO: Context
    Context mContext;

    //TODO: My global variables
    private int RecyclerViewItemPosition ;
    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * onButtonPressed forwards to this listener only when it is non-null; onDetach resets it to
     * null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Fragments are re-created through a public no-argument constructor, so setup data travels in
     * the arguments bundle and not in constructor parameters.
     */
    public CarListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CarListFragment.
     */
    public static CarListFragment newInstance(String param1, String param2) {
        // The bundle built here carries only param1 and param2, with no "id", "gen" or "cate"
        // keys. onCreateView therefore takes all three filter values from AppData for a fragment
        // made this way.
        CarListFragment fragment = new CarListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment is not asked to prepare the options menu, so
        // onPrepareOptionsMenu and the search wiring would never run.
        setHasOptionsMenu(true);
        //TODO: Fragment Inflater
        rootView = inflater.inflate(R.layout.fragment_car_objects,container,false);
        //TODO: find view by id
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        // This local, not the field of the same name, is the manager given to the grid, and it
        // lays the cards out two per row.
        RecyclerView.LayoutManager  layoutManagerOfrecyclerView = new GridLayoutManager(getActivity(),2);
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Lets the grid keep up to 10000 off-screen item views before recycling them.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // With nested scrolling off, the grid does not pass its scroll on to an enclosing
        // scrolling parent.
        shimmerRecyclerView.setNestedScrollingEnabled(false);
        button1 = rootView.findViewById(R.id.fab);
        // Hidden from the start; no path in this class makes it visible.
        button1.setVisibility(View.GONE);
        //TODO: Arguments, or the stored post data when there are none
        if (getArguments() != null){
            // getString with a default returns that default when the key is absent. A bundle that
            // has arguments but lacks "id" therefore still gets the AppData value.
            id = getArguments().getString("id", AppData.getpostid());
            gen = getArguments().getString("gen", AppData.getpostGarmgen());
            cate =getArguments().getString("cate", AppData.getpostGarmcate());
        } else {
            id = AppData.getpostid();
            gen = AppData.getpostGarmgen();
            cate = AppData.getpostGarmcate();
        }
        //TODO: ArrayList
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // A 1024 * 1024 byte, or 1 MiB, disk cache in the app cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageGenNameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
        ImageTypeNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageDisNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageColorNameArrayListForClick = new ArrayList<>();
        ImageMateNameArrayListForClick = new ArrayList<>();
        ImageSizeNameArrayListForClick = new ArrayList<>();
        ImageBrandNameArrayListForClick = new ArrayList<>();
        Incart_AL = new ArrayList<>();
        //TODO: ArrayList
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageGenNameArrayListForClick1 = new ArrayList<>();
        ImagePriceNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageDisNameArrayListForClick1 = new ArrayList<>();
        ImageTypeNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageColorNameArrayListForClick1 = new ArrayList<>();
        ImageMateNameArrayListForClick1 = new ArrayList<>();
        ImageSizeNameArrayListForClick1 = new ArrayList<>();
        ImageBrandNameArrayListForClick1 = new ArrayList<>();
        Incart_AL1 = new ArrayList<>();
        //TODO: ArrayList on recycler view list
        ListOfdataAdapter = new ArrayList<>();

        //TODO: RecyclerView

        shimmerRecyclerView.setHasFixedSize(true);

        // Watches touches on the grid without consuming them. On a detected tap it records the
        // child under the finger and, 250 ms later, opens a SingleProductFragment filled from the
        // row at that child's adapter position.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so onTouchEvent reports true only for the up event that
            // ends a tap. Scrolls, flings and long presses do not open a detail.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent e) {

                // The child under the touch is kept in the field view; the delayed runnable uses a
                // copy taken at the tap.
                view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // The static reference is refreshed on every intercepted event, and the delayed
                // runnable reads positions through it. onDestroyView clears it when it still
                // points at this grid.
                MainActivity.recyclerg = recyclerView;
                // Because of &&, the detector only sees events that land on a child view, so a tap
                // has to start and end over a card.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // The decision is made when the runnable runs, not at the tap.
                    // MainActivity.like must be true at that moment or nothing opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.like == true){
                                try {
                                    // recyclerViewadapter is on the grid after a load, after an
                                    // empty query or after the search closes. recyclerViewadapter1
                                    // is on the grid after a non-empty filter. Any other adapter
                                    // opens nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition returns
                                        // RecyclerView.NO_POSITION, which is -1, for a view no
                                        // longer bound, for example after the adapter was swapped
                                        // during the delay. The following get(-1) throws
                                        // IndexOutOfBoundsException, and the catch below logs it.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String gen = ImageGenNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String dis = ImageDisNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String type = ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String color = ImageColorNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mate = ImageMateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String size = ImageSizeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String brand = ImageBrandNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // A padded row yields false here.
                                        Boolean incart = Incart_AL.get(RecyclerViewItemPosition);
                                        //TODO: fragment to go on new fill using post data via bundle
                                        Fragment singleproduct = new SingleProductFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle extraav = new Bundle();
                                        extraav.putString("title", title);
                                        extraav.putString("image", image);
                                        extraav.putString("gen", gen);
                                        // The price travels under the key "contactno"; the detail
                                        // fragment must read it by that key.
                                        extraav.putString("contactno", price);
                                        extraav.putString("catid", catid);
                                        extraav.putString("id", id);
                                        // advid is this fragment's id (its "id" argument or, with
                                        // no arguments, AppData's), not the tapped row's.
                                        extraav.putString("advid", CarListFragment.this.id);
                                        extraav.putString("dis", dis);
                                        extraav.putString("cate", cate);
                                        extraav.putString("type", type);
                                        extraav.putString("color", color);
                                        extraav.putString("mate", mate);
                                        extraav.putString("size", size);
                                        extraav.putString("brand", brand);
                                        extraav.putString("desc", desc);
                                        extraav.putBoolean("in_cart", incart);
                                        // Keys written here are title, image, gen, contactno,
                                        // catid, id, advid, dis, cate, type, color, mate, size,
                                        // brand, desc and in_cart. The filtered branch and the
                                        // auto-open in d_runcarsell write the same set.
                                        singleproduct.setArguments(extraav);
                                        // perform FragmentTransaction to add the fragment on top
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in,
                                                        android.R.animator.fade_out).add(R.id.main_fragment_container, singleproduct)
                                                .addToBackStack(null).commit();
                                        // Folds the search view away so the query bar does not
                                        // stay open over the detail.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String gen = ImageGenNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String dis = ImageDisNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String type = ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String color = ImageColorNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mate = ImageMateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String size = ImageSizeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String brand = ImageBrandNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Boolean incart = Incart_AL1.get(RecyclerViewItemPosition);

                                        //TODO: fragment to go on new fill using post data via bundle
                                        Fragment singleproduct = new SingleProductFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle extraav = new Bundle();
                                        extraav.putString("title", title);
                                        extraav.putString("image", image);
                                        extraav.putString("gen", gen);
                                        extraav.putString("contactno", price);
                                        extraav.putString("dis", dis);
                                        extraav.putString("cate", cate);
                                        extraav.putString("catid", catid);
                                        extraav.putString("id", id);
                                        extraav.putString("advid", CarListFragment.this.id);
                                        extraav.putString("type", type);
                                        extraav.putString("color", color);
                                        extraav.putString("desc", desc);
                                        extraav.putString("mate", mate);
                                        extraav.putString("size", size);
                                        extraav.putString("brand", brand);
                                        extraav.putBoolean("in_cart", incart);
                                        singleproduct.setArguments(extraav);
                                        // perform FragmentTransaction to add the fragment on top
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in,
                                                        android.R.animator.fade_out).add(R.id.main_fragment_container, singleproduct)
                                                .addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException runtimeException){
                                    runtimeException.printStackTrace();
                                }
                            }
                        }
                    },250);
                }
                // Returning false never takes the gesture from the grid, so scrolling and the
                // cards' own click handling still work.
                return false;
            }

            // Left empty because onInterceptTouchEvent never returns true, so the grid does not
            // route events here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Left empty; a child asking the parent not to intercept needs no bookkeeping here.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });

        //TODO: Call JSON
        if (MainActivity.d_proid.equals("0")) {
            // A d_proid of "0" means no particular ad was requested, so the normal listing is
            // loaded with id, gen and cate.
            runcarsell();
        } else {
            // Any other d_proid value asks for that single ad. d_runcarsell then resets d_proid to
            // "0" once its request ends.
            d_runcarsell();
        }
        return rootView;
    }

    /**
     * The listeners are re-attached each time the menu is prepared. The host menu must contain
     * R.id.menu_search with a SearchView action view, because findItem returns null for an absent
     * id and the next calls use the result directly.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        //TODO: Search all
            searchItem = menu.findItem(R.id.menu_search);
            // MenuItemCompat reads the action view through the compat layer, so the cast matches
            // the androidx SearchView imported here.
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through a new ProductAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() || query.length() == 0) {
                    // The two checks test the same thing. A fresh adapter over the unchanged
                    // ListOfdataAdapter puts every loaded product back, in load order.
                    recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Refreshes the full-list adapter before filter swaps the grid over to the
                    // filtered adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first character and lower-cases the rest, so "rED cAR"
                    // becomes "Red car". filter matches ASCII letters regardless of case, so for
                    // ASCII text this does not change which titles match.
                    String qu = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(qu);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke, so the grid is re-filtered as the user types and
                // reverts to the full list when the box is cleared.
                if (newText.isEmpty() || newText.length() == 0) {
                    recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);


                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The same first-letter reshaping as on submit. A one-character query works,
                    // because substring(1) of a one-character string is empty.
                    String que = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();

                    filter(que);
                }
                return true;
            }
        });

        // Closing the search always restores the full list, whatever filter was last applied.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                // Built over the same ListOfdataAdapter, so it shows what the last load produced.
                recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Selects the full-list titles that contain the text and copies each match's whole row into
     * the filtered lists. It then shows them with a SimpleProductAdapter. No match leaves the
     * filtered lists empty and the grid blank until the query changes or the search closes.
     */
    public void filter(String text) {
        // the search text is matched literally, not as a regular expression
        String pattern = Pattern.quote(text);
        // Only ASCII letters are folded, since UNICODE_CASE is not set.
        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        // Predicates.contains tests with find(), so a title matches when the text appears anywhere
        // in it. For example, titles ["Red car", "Blue van", "red cab"] and text "Red" keep "Red
        // car" and "red cab", in that order.
        Collection<String> filtered = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(p));

        // The Collections2 result is a live view of the full title list. Copying it fixes the
        // matches before the loop below starts reading positions.
        List<String> results = Lists.newArrayList(filtered);

        // Every filtered list is cleared together, so all of them restart at length zero and grow
        // one entry per match.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageGenNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageDisNameArrayListForClick1.clear();
        ImageTypeNameArrayListForClick1.clear();
        ImageColorNameArrayListForClick1.clear();
        ImageMateNameArrayListForClick1.clear();
        ImageSizeNameArrayListForClick1.clear();
        ImageBrandNameArrayListForClick1.clear();
        Incart_AL1.clear();
        // Index in the full title list where the next match search begins.
        int from = 0;
        for (int i = 0; i < results.size(); i++) {
            ImageTitleNameArrayListForClick1.add(results.get(i));

            // The search starts after the previous match, so when two products share a title each
            // matching filtered row copies its own row's fields. Each pass adds one value to every
            // filtered list, so those lists stay the same length.
            int positionFiltered = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(results.get(i));
            // For example, with full titles ["Van", "Car", "Van"] and matches ["Van", "Van"], the
            // first pass finds index 0 and sets from to 1. The second searches ["Car", "Van"],
            // finds 1, and maps it to position 1 + 1 = 2, which is the second Van's row.
            from = positionFiltered + 1;
            // The price column is read into a variable named contact_no, matching the "contactno"
            // bundle key used on tap.
            String image = ImageUrlNameArrayListForClick.get(positionFiltered);
            String contact_no = ImagePriceNameArrayListForClick.get(positionFiltered);
            String advinc_gen = ImageGenNameArrayListForClick.get(positionFiltered);
            ImageUrlNameArrayListForClick1.add(image);
            ImagePriceNameArrayListForClick1.add(contact_no);
            ImageGenNameArrayListForClick1.add(advinc_gen);

            String name = ImageDescriptionNameArrayListForClick.get(positionFiltered);
            String cate = ImageCateNameArrayListForClick.get(positionFiltered);
            String type = ImageTypeNameArrayListForClick.get(positionFiltered);
            String color = ImageColorNameArrayListForClick.get(positionFiltered);
            String dis = ImageDisNameArrayListForClick.get(positionFiltered);
            String id = ImageIdNameArrayListForClick.get(positionFiltered);
            String catid = ImageCatidNameArrayListForClick.get(positionFiltered);
            String mate = ImageMateNameArrayListForClick.get(positionFiltered);
            String size = ImageSizeNameArrayListForClick.get(positionFiltered);
            String brand = ImageBrandNameArrayListForClick.get(positionFiltered);
            Boolean incart = Incart_AL.get(positionFiltered);
            ImageDescriptionNameArrayListForClick1.add(name);
            ImageCateNameArrayListForClick1.add(cate);
            ImageTypeNameArrayListForClick1.add(type);
            ImageColorNameArrayListForClick1.add(color);
            ImageDisNameArrayListForClick1.add(dis);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageMateNameArrayListForClick1.add(mate);
            ImageSizeNameArrayListForClick1.add(size);
            ImageBrandNameArrayListForClick1.add(brand);
            Incart_AL1.add(incart);
        }
        // The adapter receives only the title, image, color, price and dis lists. The remaining
        // filtered lists are read only by the tap handler when it builds the detail bundle.
        recyclerViewadapter1 = new SimpleProductAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageColorNameArrayListForClick1,ImagePriceNameArrayListForClick1,ImageDisNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards the uri to the attached listener and does nothing when none is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Posts the listing request (endpoint group "3001", method "1") with the session email,
     * AppData's sha and the id, gen and cate filters. On success it parses the array into
     * ListOfdataAdapter and the full lists and shows them. An empty array or an unparsable body
     * shows the no-data views, and a network failure shows a custom toast.
     */
    public void runcarsell(){

        //TODO: volley string request imple to Volley Json objects
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("3001","1"), new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            // Logs the whole response body at debug level under ContentValues' tag.
            Log.d(ContentValues.TAG, response.toString());
            try {

                // A body that is not a JSON array lands in the outer catch. No adapter is set and
                // the no-data views are shown.
                JSONArray array = new JSONArray(response);
                // Each element is handled on its own, so a failure in one product does not stop
                // the ones after it.
                for (int i = 0; i < array.length(); i++) {

                    Product productdytes = new Product();
                    // The length every full list should reach once this element is done. For
                    // example, after three products rowEnd is 4. If "price" is missing, title, url
                    // and gen reach 4 while price and the rest stay at 3, and padFullLists(4) adds
                    // one padded entry to each short list.
                    int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        // A missing or mistyped key stops this object's reads at that key. The
                        // lists it did not reach are then padded, so every list keeps one entry
                        // per product, and the product is still added below.
                        try {
                            JSONObject json = array.getJSONObject(i);

                            productdytes.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            productdytes.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            productdytes.setGen(json.getString(Image_Gen));
                            ImageGenNameArrayListForClick.add(json.getString(Image_Gen));

                            productdytes.setPrice(json.getString(Image_Price));
                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                            productdytes.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString((Image_Description)));

                            productdytes.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            productdytes.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            productdytes.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString((Image_Cate)));

                            productdytes.setType(json.getString(Image_Type));
                            ImageTypeNameArrayListForClick.add(json.getString((Image_Type)));

                            productdytes.setColor(json.getString(Image_Color));
                            ImageColorNameArrayListForClick.add(json.getString((Image_Color)));

                            productdytes.setMate(json.getString(Image_Mate));
                            ImageMateNameArrayListForClick.add(json.getString((Image_Mate)));

                            productdytes.setDis(json.getString(Image_Dis));
                            ImageDisNameArrayListForClick.add(json.getString((Image_Dis)));

                            productdytes.setSize(json.getString(Image_Size));
                            ImageSizeNameArrayListForClick.add(json.getString((Image_Size)));

                            productdytes.setBrand(json.getString(Image_Brand));
                            ImageBrandNameArrayListForClick.add(json.getString((Image_Brand)));

                            // These three values go only onto the Product, with no parallel list.
                            // If one is missing, the throw skips the in_cart read, leaving
                            // Incart_AL one short, and padFullLists fills that slot with false.
                            productdytes.setAvg(json.getString("rate"));

                            productdytes.setTotal(json.getString("totalr"));

                            productdytes.setlike_status(json.getString("like_status"));

                            // in_cart is read twice, once for the Product and once for the
                            // parallel list.
                            productdytes.setin_cart(json.getBoolean(Image_incart));
                            Incart_AL.add(json.getBoolean(Image_incart));

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            padFullLists(rowEnd);
                        }

                        // The Product is added even when its fields are partly unset, so
                        // ListOfdataAdapter keeps one entry per array element, matching the padded
                        // lists.
                        ListOfdataAdapter.add(productdytes);

                    }

                // ProductAdapter binds to ListOfdataAdapter. Clearing or ending a search later
                // puts a new ProductAdapter over the same list.
                recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                // Replaces whatever adapter the grid had, including a filtered one left over from
                // an earlier search.
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                // The check is on the title list, which holds one entry per array element.
                if (ImageTitleNameArrayListForClick.isEmpty()){
                    // Two separate views make up the no-data message, and both are made visible.
                    TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                    TextView laysc = (TextView) rootView.findViewById(R.id.nodata);
                    laysc.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            } catch (JSONException error) {
                // A body that fails to parse as an array leaves the previous adapter, if any, on
                // the grid and only reveals the no-data views.
                error.printStackTrace();
                rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                button1.setVisibility(View.GONE);
            }
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Any exception while building the toast is dropped, for instance when getActivity()
            // returns null after the fragment left its activity. The error then shows nothing.
            try{
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            // Message for the listing request; d_runcarsell uses R.string.slownet instead.
            text.setText(R.string.nonet2);

            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            } catch (Exception exception5){}

        }

    }){
        @Override
        protected Map<String, String> getParams() {
            // The email stays empty when no session is logged in.
            String email = "";
            if (SessionManager.isLoggedIn()) {
                SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
            }
            // Hashtable.put throws NullPointerException on a null value, so sha, id, gen, cate and
            // the stored email must all be non-null when Volley builds the request body.
            Map<String, String> params = new Hashtable<String, String>();

            params.put("email",email);
            params.put("sha", AppData.getsha());
            params.put("id",id);
            params.put("gen",gen);
            params.put("cate",cate);
            return params;

        }
    };
        // On API level 19 and below, ProviderInstaller updates the security provider first, and a
        // custom socket factory is used for TLS 1.2. If Play services cannot be repaired or is
        // unavailable, the method returns before queueing, so nothing loads and no toast appears.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (
                    GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able to install an up-to-date Provider security provider.
                return;
            }
            // If the TLS socket factory cannot be built, a plain HurlStack is used and the request
            // still goes out.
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
            // TLSSocketFactory is used for TLS v1.2 on old devices
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }
        else {
            // The queue is created once per fragment and reused by later calls; onDestroy stops
            // it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // The timeout is TimeUnit.SECONDS.toMillis(30), which is 30000 ms. With 0 retries a
        // timeout goes straight to the error listener, so the backoff multiplier never applies.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sends the request asynchronously. The listeners above run later on the main thread and
        // may find the fragment detached.
        requestQueue.add(RequestOfJSonArray);

}

    /**
     * Posts a request for the single ad in MainActivity.d_proid (endpoint group "3001", method
     * "7") and parses the reply exactly as runcarsell does. When rows come back it opens row 0 in
     * a detail fragment 100 ms later. Every outcome shown here (empty, opened, parse failure,
     * network error) resets d_proid to "0".
     */
    public void d_runcarsell(){

        //TODO: volley string request imple to Volley Json objects
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("3001","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d(ContentValues.TAG, response.toString());
                try {

                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {

                        Product productdytes = new Product();
                        // Same padding target as in runcarsell: the list length before this
                        // element plus one.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            JSONObject json = array.getJSONObject(i);

                            productdytes.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            productdytes.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            productdytes.setGen(json.getString(Image_Gen));
                            ImageGenNameArrayListForClick.add(json.getString(Image_Gen));

                            productdytes.setPrice(json.getString(Image_Price));
                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                            productdytes.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString((Image_Description)));

                            productdytes.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            productdytes.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            productdytes.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString((Image_Cate)));

                            productdytes.setType(json.getString(Image_Type));
                            ImageTypeNameArrayListForClick.add(json.getString((Image_Type)));

                            productdytes.setColor(json.getString(Image_Color));
                            ImageColorNameArrayListForClick.add(json.getString((Image_Color)));

                            productdytes.setMate(json.getString(Image_Mate));
                            ImageMateNameArrayListForClick.add(json.getString((Image_Mate)));

                            productdytes.setDis(json.getString(Image_Dis));
                            ImageDisNameArrayListForClick.add(json.getString((Image_Dis)));

                            productdytes.setSize(json.getString(Image_Size));
                            ImageSizeNameArrayListForClick.add(json.getString((Image_Size)));

                            productdytes.setBrand(json.getString(Image_Brand));
                            ImageBrandNameArrayListForClick.add(json.getString((Image_Brand)));

                            productdytes.setAvg(json.getString("rate"));

                            productdytes.setTotal(json.getString("totalr"));

                            productdytes.setlike_status(json.getString("like_status"));

                            productdytes.setin_cart(json.getBoolean(Image_incart));
                            Incart_AL.add(json.getBoolean(Image_incart));

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            padFullLists(rowEnd);
                        }

                        ListOfdataAdapter.add(productdytes);

                    }

                    // The parsed rows are shown behind the detail fragment that the runnable below
                    // adds on top.
                    recyclerViewadapter = new ProductAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView laysc = (TextView) rootView.findViewById(R.id.nodata);
                        laysc.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // d_proid is reset here too, so the next visit loads the normal listing
                        // instead of asking again for the missing ad.
                        MainActivity.d_proid = "0";
                        // The shared progress dialog is dismissed only if it exists and is
                        // showing, and the field is cleared either way.
                        if(AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    } else {
                        // Opens the first returned product after 100 ms. d_proid is reset first,
                        // inside the runnable, so a return to this list loads the normal listing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MainActivity.d_proid = "0";
                                // Row 0 is the first element of the response array; a padded row
                                // yields empty strings here.
                                String title = ImageTitleNameArrayListForClick.get(0);
                                String image = ImageUrlNameArrayListForClick.get(0);
                                String gen = ImageGenNameArrayListForClick.get(0);
                                String price = ImagePriceNameArrayListForClick.get(0);
                                String desc = ImageDescriptionNameArrayListForClick.get(0);
                                String catid = ImageCatidNameArrayListForClick.get(0);
                                String dis = ImageDisNameArrayListForClick.get(0);
                                String id = ImageIdNameArrayListForClick.get(0);
                                String cate = ImageCateNameArrayListForClick.get(0);
                                String type = ImageTypeNameArrayListForClick.get(0);
                                String color = ImageColorNameArrayListForClick.get(0);
                                String mate = ImageMateNameArrayListForClick.get(0);
                                String size = ImageSizeNameArrayListForClick.get(0);
                                String brand = ImageBrandNameArrayListForClick.get(0);
                                Boolean incart = Incart_AL.get(0);
                                //TODO: fragment to go on new fill using post data via bundle
                                Fragment singleproduct = new SingleProductFragment();
                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle extraav = new Bundle();
                                extraav.putString("title", title);
                                extraav.putString("image", image);
                                extraav.putString("gen", gen);
                                extraav.putString("contactno", price);
                                extraav.putString("catid", catid);
                                extraav.putString("id", id);
                                // As in the tap handler, advid carries this fragment's id, not the
                                // ad id that was requested.
                                extraav.putString("advid", CarListFragment.this.id);
                                extraav.putString("dis", dis);
                                extraav.putString("cate", cate);
                                extraav.putString("type", type);
                                extraav.putString("color", color);
                                extraav.putString("mate", mate);
                                extraav.putString("size", size);
                                extraav.putString("brand", brand);
                                extraav.putString("desc", desc);
                                extraav.putBoolean("in_cart", incart);
                                singleproduct.setArguments(extraav);
                                // perform FragmentTransaction to add the fragment on top
                                if (fragmentManager == null) return;
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out, android.R.animator.fade_in,
                                                android.R.animator.fade_out).add(R.id.main_fragment_container, singleproduct)
                                        .addToBackStack(null).commitAllowingStateLoss();
                                // Collapses the search view as on a tap.
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        },100);
                    }

                } catch (JSONException error) {
                    // Reset before anything else so that a malformed reply does not make the next
                    // visit ask for the same ad again.
                    MainActivity.d_proid = "0";
                    error.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reset on network failure too. The toast below uses R.string.slownet.
                MainActivity.d_proid = "0";
                try{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception exception5){}

            }

        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();

                // Volley calls getParams when it builds the body, so ad_id is the value of d_proid
                // at send time, before any handler resets it.
                params.put("ad_id", MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;

            }
        };
        // The same provider update and TLS stack setup as in runcarsell, including the early
        // return that skips the request.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (
                    GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able to install an up-to-date Provider security provider.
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
            // TLSSocketFactory is used for TLS v1.2 on old devices
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }
        else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // The same 30000 ms timeout with no retries as the listing request.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    // Pads every full list up to size (empty strings, not in cart), so a product with a missing
    // field still takes one index in each list.
    private void padFullLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageGenNameArrayListForClick, ImagePriceNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageTypeNameArrayListForClick, ImageColorNameArrayListForClick,
                ImageMateNameArrayListForClick, ImageDisNameArrayListForClick,
                ImageSizeNameArrayListForClick, ImageBrandNameArrayListForClick);
        // Incart_AL holds Booleans, so it is padded here with false rather than through RowLists.
        // For example, with size 4 and three flags, one false is added.
        while (Incart_AL.size() < size) {
            Incart_AL.add(false);
        }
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Callback for the host, fired by onButtonPressed with the uri it was given.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
