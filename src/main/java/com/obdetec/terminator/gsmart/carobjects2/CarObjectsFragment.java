/*
 * Shows a two-column grid of listings fetched from a POST endpoint, lets the user narrow it by
 * title through the action-bar search, and opens a ProductDetailFragment for a tapped listing.
 * onCreateView builds the views and empty lists, then sends either the normal listing request or,
 * when MainActivity.d_proid is not "0", a single-ad request whose first result is opened at once.
 * Each response row is stored twice: as a ListingItem for ListingAdapter, and as one entry in each
 * of a set of parallel lists, where index i in every list describes the same row. filter copies
 * matching rows into a second set of lists, the ones ending in "1", for CarSearchAdapter. The tap
 * handler picks which set to read by comparing the recycler's current adapter with
 * recyclerViewadapter and recyclerViewadapter1.
 */
package com.obdetec.terminator.gsmart.carobjects2;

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

public class CarObjectsFragment extends Fragment  {
    /**
     * Argument keys written by newInstance and read back in onCreate. The keys "id", "gen" and
     * "cate" read in onCreateView are separate, and newInstance does not set them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * JSON key names used to read each response object. Image_incart is read as a boolean and the
     * others as strings.
     */
    private String Image_Name = "name";
    private Context mContext;
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * Full-result parallel lists, one entry per response row, filled in response order by
     * runcarsell or d_runcarsell. All of them, including the ones declared below and Incart_AL,
     * must keep the same length so that one position selects one listing. padFullLists restores
     * this after a row fails to parse.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageComNameArrayListForClick;
    private ArrayList<String> ImagePriceNameArrayListForClick;

    /**
     * Filtered copies, rebuilt by filter on each non-empty query. Position i here is position i in
     * CarSearchAdapter, and every entry at that position is copied from the same full-list row.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageComNameArrayListForClick1;
    private ArrayList<String> ImagePriceNameArrayListForClick1;

    private String Image_URL = "image";
    private String Image_Com = "com";
    private String Image_Price = "price";

    private ArrayList<String> ImageCateNameArrayListForClick;
    private ArrayList<String> ImageColorNameArrayListForClick;
    private ArrayList<String> ImageGenderNameArrayListForClick;
    private ArrayList<String> ImageMaterialNameArrayListForClick;
    private ArrayList<String> ImageTypeNameArrayListForClick;
    private ArrayList<String> ImageShapNameArrayListForClick;
    private ArrayList<String> ImageWarrantyNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;

    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageColorNameArrayListForClick1;
    private ArrayList<String> ImageGenderNameArrayListForClick1;
    private ArrayList<String> ImageMaterialNameArrayListForClick1;
    private ArrayList<String> ImageTypeNameArrayListForClick1;
    private ArrayList<String> ImageShapNameArrayListForClick1;
    private ArrayList<String> ImageWarrantyNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;

    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private String Image_Description = "description";
    private ArrayList<String> ImageSizeNameArrayListForClick;
    private String Image_Size = "size";

    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageSizeNameArrayListForClick1;

    private String Image_Cate = "cate";
    private String Image_Color = "color";
    private String Image_Gender = "gender";
    private String Image_Material = "material";
    private String Image_Type = "type";
    private String Image_Shap = "shap";
    private String Image_Warranty = "warranty";
    private String Image_incart = "in_cart";
    /**
     * in_cart flags, parallel to the full lists. A row whose parsing fails is padded with false.
     */
    private ArrayList<Boolean> Incart_AL;
    private ArrayList<Boolean> Incart_AL1;

    private Cache cache;
    private Network network;
    private RequestQueue requestQueue;
    /**
     * The most recently built request. Each run method replaces it before queueing.
     */
    private StringRequest RequestOfJSonArray;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over ListOfdataAdapter. The tap handler reads the full lists only while the
     * recycler's adapter is this exact instance, so every place that shows the full list assigns
     * the new adapter here first.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * CarSearchAdapter set by filter. While it is the recycler's adapter, taps read the filtered
     * lists.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Listing parameters sent by runcarsell. id is also passed on as "advid" to every detail
     * screen opened from here.
     */
    private String id;
    private String gen,cate;

    /**
     * Adapter position of the last handled tap, written inside the delayed runnable.
     */
    private int RecyclerViewItemPosition;
    /**
     * Child view under the latest intercepted touch. It is overwritten on every event, not only on
     * taps.
     */
    private View view;
    private FloatingActionButton button1;
    /**
     * ListingItem objects in response order, one per row even when a row failed to parse partway,
     * so their positions match the full lists.
     */
    private List<ListingItem> ListOfdataAdapter;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;


    private String loc;
    public String getLoc() {
        return loc;
    }
    public void setLoc(String loc) {
        this.loc = loc;
    }

    private String add;
    public String getadd() {
        return add;
    }
    public void setadd(String add) {
        this.add = add;
    }


    public CarObjectsFragment() {
        // Required empty public constructor
    }


    /**
     * Only param1 and param2 are stored. A fragment made here has none of the keys "id", "gen" or
     * "cate", so onCreateView falls back to AppData for all three.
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
        // Arguments are optional. Without them, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }
    private View v;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so that onPrepareOptionsMenu is called, which is where the search listeners are
        // attached.
        setHasOptionsMenu(true);
        v = inflater.inflate(R.layout.fragment_car_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        // Two columns, so listings flow left to right in rows of two. Adapter positions still run
        // 0, 1, 2 and so on in response order.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        shimmerRecyclerView.setLayoutManager(manager);
        shimmerRecyclerView.setItemViewCacheSize(10000);
        shimmerRecyclerView.setNestedScrollingEnabled(false);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        // The button is hidden from the start, and the response handlers only hide it again.
        // Nothing in this class shows it.
        button1.setVisibility(View.GONE);
        // Arguments come from the keys "id", "gen" and "cate". Without arguments, or without one of
        // these keys, the values stored in AppData are used.
        if(getArguments()!=null) {
            // Bundle.getString with a default returns that default both when the key is absent and
            // when it maps to null.
            id=getArguments().getString("id", AppData.getpostid());
            gen=getArguments().getString("gen", AppData.getpostGarmgen());
            cate=getArguments().getString("cate", AppData.getpostGarmcate());
        }
        else {
            id=AppData.getpostid();
            gen=AppData.getpostGarmgen();
            cate=AppData.getpostGarmcate();
        }


        // Every list is created anew on each onCreateView, so a recreated view starts from empty
        // lists. The request fired at the end of this method appends to them, so they must exist
        // before it runs.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageComNameArrayListForClick = new ArrayList<String>();
        ImagePriceNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageSizeNameArrayListForClick = new ArrayList<String>();

        ImageColorNameArrayListForClick = new ArrayList<String>();
        ImageCateNameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        ImageGenderNameArrayListForClick = new ArrayList<String>();
        ImageMaterialNameArrayListForClick = new ArrayList<String>();
        ImageTypeNameArrayListForClick = new ArrayList<String>();
        ImageShapNameArrayListForClick = new ArrayList<String>();
        ImageWarrantyNameArrayListForClick= new ArrayList<String>();
        Incart_AL= new ArrayList<Boolean>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageComNameArrayListForClick1 = new ArrayList<String>();
        ImagePriceNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageSizeNameArrayListForClick1 = new ArrayList<String>();

        ImageColorNameArrayListForClick1 = new ArrayList<String>();
        ImageCateNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ImageGenderNameArrayListForClick1 = new ArrayList<String>();
        ImageMaterialNameArrayListForClick1 = new ArrayList<String>();
        ImageTypeNameArrayListForClick1 = new ArrayList<String>();
        ImageShapNameArrayListForClick1 = new ArrayList<String>();
        ImageWarrantyNameArrayListForClick1= new ArrayList<String>();
        Incart_AL1= new ArrayList<Boolean>();
        ListOfdataAdapter = new ArrayList<ListingItem>();



        shimmerRecyclerView.setHasFixedSize(true);

        // Listens by interception rather than through click listeners on item views, so one
        // handler serves both adapters.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // SimpleOnGestureListener returns false from its other callbacks, so the detector
            // reports true only for the finger-up of a tap that stayed in place. Scrolls and long
            // presses never open a detail screen.
            GestureDetector gestureDetector = new GestureDetector(CarObjectsFragment.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;

                }
            });



            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {


                // view is a field; a completed tap copies it into tappedView, so the delayed
                // runnable below reads the child under the tap that scheduled it.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Stored statically so the delayed runnable can compute the tapped position from
                // the same list.
                MainActivity.recyclerg=recyclerView;
                // The detector must receive every event of the gesture to track it. view must also
                // be non-null on the up event, so a tap in the gap between cells does nothing.
                if ((view != null) && (gestureDetector.onTouchEvent(motionEvent))) {
                    final View tappedView = view;

                    // The detail screen opens 250 ms after the tap, and only if MainActivity.like
                    // is true when the runnable runs, not when the tap happened.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if(MainActivity.like) {
                                try {
                                    // The adapter instance decides which parallel set to read: the
                                    // full lists here, the filtered lists in the next branch. If
                                    // the recycler shows neither adapter, the tap is dropped.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition returns RecyclerView.NO_POSITION
                                        // (-1) for a view that is no longer bound. The list lookup
                                        // then throws an IndexOutOfBoundsException, which the
                                        // catch below logs, so the tap is ignored.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image_url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String com = ImageComNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // This local id shadows the field, so the listing
                                        // parameter sent with the request is reached below through
                                        // CarObjectsFragment.this.id.
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String size = ImageSizeNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String color = ImageColorNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String gender = ImageGenderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String material = ImageMaterialNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String type = ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String shap = ImageShapNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String warranty = ImageWarrantyNameArrayListForClick.get(RecyclerViewItemPosition);
                                        Boolean in_cart = Incart_AL.get(RecyclerViewItemPosition);

                                        Fragment fragment = new ProductDetailFragment();
                                        FragmentManager fm = getActivity().getSupportFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", image_url);
                                        // The bundle keys differ from the JSON keys: com travels
                                        // as "available" and price as "contactno".
                                        bundle.putString("available", com);
                                        bundle.putString("contactno", price);
                                        bundle.putString("size", size);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        bundle.putString("advid", CarObjectsFragment.this.id);

                                        bundle.putString("color", color);
                                        bundle.putString("cate", cate);
                                        bundle.putString("gender", gender);
                                        bundle.putString("desc", desc);
                                        bundle.putString("material", material);
                                        bundle.putString("type", type);
                                        bundle.putString("shap", shap);
                                        bundle.putString("warranty", warranty);
                                        // putBoolean takes a primitive, so the Boolean is unboxed
                                        // here. The padding in padFullLists adds false, never
                                        // null, so every entry can be unboxed.
                                        bundle.putBoolean("in_cart", in_cart);
                                        fragment.setArguments(bundle);
                                        // add rather than replace keeps this fragment and its
                                        // lists alive under the detail screen. The back-stack
                                        // entry lets Back remove only the detail screen, and the
                                        // same fade animations run when it is popped.
                                        fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                                add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();

                                        // Collapses the search action view so the query does not
                                        // stay open over the detail screen. searchItem is set only
                                        // once onPrepareOptionsMenu has run.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // The same steps as above, run against the filtered lists.
                                        // Position i in CarSearchAdapter is row i of every "1"
                                        // list.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image_url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String com = ImageComNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);


                                        String size = ImageSizeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String color = ImageColorNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String gender = ImageGenderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String material = ImageMaterialNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String type = ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String shap = ImageShapNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String warranty = ImageWarrantyNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Boolean in_cart = Incart_AL1.get(RecyclerViewItemPosition);


                                        Fragment fragment = new ProductDetailFragment();
                                        FragmentManager fm = getActivity().getSupportFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", image_url);
                                        bundle.putString("available", com);
                                        bundle.putString("contactno", price);

                                        bundle.putString("size", size);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        bundle.putString("advid", CarObjectsFragment.this.id);


                                        bundle.putString("cate", cate);
                                        bundle.putString("color", color);
                                        bundle.putString("gender", gender);
                                        bundle.putString("desc", desc);
                                        bundle.putString("material", material);
                                        bundle.putString("type", type);
                                        bundle.putString("shap", shap);
                                        bundle.putString("warranty", warranty);
                                        bundle.putBoolean("in_cart", in_cart);
                                        fragment.setArguments(bundle);
                                        fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                                add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Any runtime failure in the delayed step, such as a stale
                                    // position or a detached fragment with a null activity, is
                                    // logged and the tap is dropped.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // item views still receive their touches.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent has returned true, which
            // never happens here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }



        });

        // d_proid must be non-null. "0" means no single ad is pending, so the normal listing for
        // id, gen and cate is requested. Any other value is an ad id to fetch and open directly.
        if(MainActivity.d_proid.equals("0")){
            runcarsell();
        }
        else{
            d_runcarsell();
        }
        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Runs each time the menu is prepared, so the listeners are reattached to the current
        // SearchView. The menu must contain menu_search with a SearchView as its action view.
        this.searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query restores the full list in a ListingAdapter over
                    // ListOfdataAdapter. Assigning it to recyclerViewadapter keeps taps routed to
                    // the full lists.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Recases the query, for example "bMW x5" becomes "Bmw x5". The else branch
                    // guarantees at least one character for substring(0,1). filter matches
                    // regardless of case, so the set of matched rows is the same for any casing.
                    query = query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text, by keyboard or with the clear button, arrives here and
                // rebuilds the full list the same way an empty submit does.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Runs on every keystroke, so the "1" lists and CarSearchAdapter are rebuilt
                    // from the full lists each time. The full lists themselves are not changed.
                    newText = newText.substring(0,1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // Closing the search shows the full list again.
                // recyclerViewadapter is reassigned for the tap handler.
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Only titles are matched. Other fields never decide which rows appear.
     */
    public void filter(String text) {
        // The query is matched literally, ignoring case
        Collection<String> filteredTitle = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));

        // Copied once into a list so the loop reads a fixed snapshot by position.
        List<String> filteredSortedTitle = Lists.newArrayList(filteredTitle);

        // The filtered lists are cleared, not reallocated, so CarSearchAdapter and the tap handler
        // keep referring to the same list objects.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageComNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();

        ImageDescriptionNameArrayListForClick1.clear();
        ImageSizeNameArrayListForClick1.clear();

        ImageColorNameArrayListForClick1.clear();
        ImageGenderNameArrayListForClick1.clear();
        ImageMaterialNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageTypeNameArrayListForClick1.clear();
        ImageShapNameArrayListForClick1.clear();
        ImageWarrantyNameArrayListForClick1.clear();
        Incart_AL1.clear();

        // from is one past the last matched full-list position. Because matches arrive in
        // full-list order, each lookup starts after the previous match.
        int from = 0;
        for (int x = 0; x < filteredSortedTitle.size(); x++) {
            String terget = filteredSortedTitle.get(x);
            ImageTitleNameArrayListForClick1.add(terget);
            // Each matched title is mapped back to its full-list position by string lookup after
            // the previous match, so listings sharing a title keep their own position. Every
            // other field is copied from that same position so the result lists stay aligned.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredSortedTitle.get(x));
            // Example: with titles ["Audi A4", "Bmw X5", "Audi A4"], the query "audi" gives two
            // matches. The first lookup searches from 0 and finds 0, so from becomes 1. The second
            // searches ["Bmw X5", "Audi A4"] and finds 1, so index is 1 + 1 = 2.
            from = index + 1;
            String url = ImageUrlNameArrayListForClick.get(index);
            String price = ImagePriceNameArrayListForClick.get(index);
            String com = ImageComNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);
            ImagePriceNameArrayListForClick1.add(price);
            ImageComNameArrayListForClick1.add(com);
            String desc = ImageDescriptionNameArrayListForClick.get(index);
            String size = ImageSizeNameArrayListForClick.get(index);

            String color = ImageColorNameArrayListForClick.get(index);
            String cate1 = ImageCateNameArrayListForClick.get(index);
            String gender = ImageGenderNameArrayListForClick.get(index);
            String id1 = ImageIdNameArrayListForClick.get(index);
            String catid1 = ImageCatidNameArrayListForClick.get(index);

            String material = ImageMaterialNameArrayListForClick.get(index);
            String type = ImageTypeNameArrayListForClick.get(index);
            String shap = ImageShapNameArrayListForClick.get(index);
            String warranty = ImageWarrantyNameArrayListForClick.get(index);
            Boolean in_cart= Incart_AL.get(index);

            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageSizeNameArrayListForClick1.add(size);

            ImageColorNameArrayListForClick1.add(color);
            ImageGenderNameArrayListForClick1.add(gender);
            ImageCateNameArrayListForClick1.add(cate1);
            ImageIdNameArrayListForClick1.add(id1);
            ImageCatidNameArrayListForClick1.add(catid1);
            ImageMaterialNameArrayListForClick1.add(material);
            ImageTypeNameArrayListForClick1.add(type);
            ImageShapNameArrayListForClick1.add(shap);
            ImageWarrantyNameArrayListForClick1.add(warranty);
            Incart_AL1.add(in_cart);
        }
        // CarSearchAdapter receives only title, image, com and price. The remaining filtered
        // fields are read by position in the tap handler.
        recyclerViewadapter1 = new CarSearchAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageComNameArrayListForClick1,ImagePriceNameArrayListForClick1, getActivity());
        // Setting this adapter routes later taps to the "1" lists. A query with no matches shows
        // an empty grid, not the no-data texts.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    // Pads every full list up to size (empty strings, not in cart), so a listing with a missing
    // field still takes one index in each list.
    private void padFullLists(int size) {
        // Example: rowEnd is 5 after a row whose "color" key was absent. The lists from title
        // through cate already hold 5 entries, while color and every list read after it hold 4, so
        // only the short lists need a filler.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageComNameArrayListForClick, ImagePriceNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageSizeNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageCateNameArrayListForClick, ImageColorNameArrayListForClick,
                ImageGenderNameArrayListForClick, ImageMaterialNameArrayListForClick,
                ImageTypeNameArrayListForClick, ImageShapNameArrayListForClick,
                ImageWarrantyNameArrayListForClick);
        // Incart_AL holds Booleans, so it is padded here with false rather than through the string
        // helper.
        while (Incart_AL.size() < size) {
            Incart_AL.add(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recyclerg == shimmerRecyclerView) {
            // Cleared only while it still points at this fragment's list, so a list that another
            // screen has registered since then is left in place.
            MainActivity.recyclerg = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue is created lazily by the first request, so it can still be null here. stop
        // halts its dispatcher threads.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Forwards to mListener only when one is set. onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Requests the normal listing for id, gen and cate, and fills both the ListingItem list and
     * the full parallel lists. The request runs asynchronously, and Volley delivers the result on
     * the main thread after onCreateView has already returned the view.
     */
    public void runcarsell() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("55001","1"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {
                    // The body must be a JSON array at the top level. Anything else jumps to the
                    // outer catch and shows the no-data texts.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ListingItem GetDataAdapter2 = new ListingItem();

                        JSONObject json = null;
                        // The size every list will have once this row is stored, taken before any
                        // field is added; for example, 4 earlier rows give rowEnd 5. The title
                        // list's size stands for all lists because they are kept equal row by row.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            // getJSONObject throws for an element that is not an object, and
                            // getString throws JSONException for an absent key. Each field is
                            // appended right after it is read, so a failure partway leaves the
                            // earlier lists one longer than the later ones until padFullLists
                            // evens them.
                            json = jsonArray.getJSONObject(i);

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

                            GetDataAdapter2.setSize(json.getString(Image_Size));
                            ImageSizeNameArrayListForClick.add(json.getString(Image_Size));

                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter2.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));

                            GetDataAdapter2.setColor(json.getString(Image_Color));
                            ImageColorNameArrayListForClick.add(json.getString(Image_Color));

                            GetDataAdapter2.setGender(json.getString(Image_Gender));
                            ImageGenderNameArrayListForClick.add(json.getString(Image_Gender));

                            GetDataAdapter2.setMaterial(json.getString(Image_Material));
                            ImageMaterialNameArrayListForClick.add(json.getString(Image_Material));

                            GetDataAdapter2.setType(json.getString(Image_Type));
                            ImageTypeNameArrayListForClick.add(json.getString(Image_Type));

                            GetDataAdapter2.setShap(json.getString(Image_Shap));
                            ImageShapNameArrayListForClick.add(json.getString(Image_Shap));

                            GetDataAdapter2.setWarranty(json.getString(Image_Warranty));
                            ImageWarrantyNameArrayListForClick.add(json.getString(Image_Warranty));

                            // rate, totalr and like_status go only into the ListingItem. If one of
                            // them is absent, the lists for this row already hold title through
                            // warranty and only Incart_AL needs padding.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));

                            GetDataAdapter2.setlike_status(json.getString("like_status"));

                            // getBoolean accepts a JSON boolean or the strings "true" and "false"
                            // in any case. Any other value throws.
                            GetDataAdapter2.setin_cart(json.getBoolean(Image_incart));

                            // Appended last, so a row counts as complete only once Incart_AL
                            // matches the other lists.
                            Incart_AL.add(json.getBoolean(Image_incart));





                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }
                        // Added even for a failed row, carrying whatever fields were set before
                        // the failure, so ListingItem positions match the padded lists.
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }


                    // A new adapter is built and assigned to recyclerViewadapter before it is set,
                    // so taps on this grid read the full lists.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Because failed rows are padded, the title list stays empty only when the
                    // array had no elements at all, as in "[]".
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView tv2 = (TextView) v.findViewById(R.id.nodataa);
                        TextView tv = (TextView) v.findViewById(R.id.nodata);
                        tv.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    // A body that is not a JSON array shows the same no-data texts. The lists keep
                    // whatever they already held.
                    e.printStackTrace();
                    v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            // Network failures, timeouts and error status codes all land here, and no retry is
            // made.
            @Override
            public void onErrorResponse(VolleyError error) {
                // getLayoutInflater and getActivity fail once the fragment is detached. Any such
                // exception is swallowed and no message is shown.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    // Inflate the Layout
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    // Set the Text to show in TextView
                    text.setText(R.string.nonet2);

                    Toast toast = new Toast(getActivity());

                    // Toast to be shown for long period of time
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout); // Set the View
                    toast.show(); // Finally show the toast
                } catch (Exception ex) {
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                String email;

                // A logged-out user sends an empty email.
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                } else {
                    email = "";
                }

                // Hashtable rejects null values with a NullPointerException, so email, the sha
                // value, id, gen and cate must all be non-null when the body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);

                params.put("sha", AppData.getsha());
                params.put("id", id);
                params.put("gen", gen);
                params.put("cate", cate);

                return params;
            }
        };




        //its for Older Phones
        if (Build.VERSION.SDK_INT <= 19)
        {
            // Update android security provider. In some old devices, the
            // hand shake problem in Java can cause failed in https connection.
            // Call this method will fix the problem
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here leaves the request unqueued, so no listing loads for this view.
                // The user sees only the notification.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Security Provider.

                return;
            }
            // The stack is used only if this call creates the queue. A queue left from an earlier
            // call keeps the stack it was created with.
            HttpStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                // Fall back to the unpatched stack
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
        } else {
            // Above API 19, the default Volley stack is used.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30 000 ms timeout and 0 retries allow one attempt only, so the backoff multiplier
        // never takes effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queueing is the last step. The listeners above run later, on the main thread.
        requestQueue.add(RequestOfJSonArray);


    }


    /**
     * Fetches the listing for the single ad in MainActivity.d_proid, shows it in the grid, and
     * after 100 ms opens its first row in ProductDetailFragment. Parsing follows runcarsell.
     * d_proid is set back to "0" once a response or an error arrives, so later visits request the
     * normal listing.
     */
    public void d_runcarsell() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("55001","7"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ListingItem GetDataAdapter2 = new ListingItem();

                        JSONObject json = null;
                        // The same row bookkeeping as in runcarsell; for example, no earlier rows
                        // give rowEnd 1.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            json = jsonArray.getJSONObject(i);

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

                            GetDataAdapter2.setSize(json.getString(Image_Size));
                            ImageSizeNameArrayListForClick.add(json.getString(Image_Size));

                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter2.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));

                            GetDataAdapter2.setColor(json.getString(Image_Color));
                            ImageColorNameArrayListForClick.add(json.getString(Image_Color));

                            GetDataAdapter2.setGender(json.getString(Image_Gender));
                            ImageGenderNameArrayListForClick.add(json.getString(Image_Gender));

                            GetDataAdapter2.setMaterial(json.getString(Image_Material));
                            ImageMaterialNameArrayListForClick.add(json.getString(Image_Material));

                            GetDataAdapter2.setType(json.getString(Image_Type));
                            ImageTypeNameArrayListForClick.add(json.getString(Image_Type));

                            GetDataAdapter2.setShap(json.getString(Image_Shap));
                            ImageShapNameArrayListForClick.add(json.getString(Image_Shap));

                            GetDataAdapter2.setWarranty(json.getString(Image_Warranty));
                            ImageWarrantyNameArrayListForClick.add(json.getString(Image_Warranty));

                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));

                            GetDataAdapter2.setlike_status(json.getString("like_status"));

                            GetDataAdapter2.setin_cart(json.getBoolean(Image_incart));

                            Incart_AL.add(json.getBoolean(Image_incart));



                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Pads the lists to rowEnd so this row keeps one index in each,
                            // matching the ListingItem added below.
                            padFullLists(rowEnd);
                        }
                        // Added even when parsing failed, so grid positions and list positions
                        // stay equal.
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }


                    // Assigned before it is set, so taps on this grid read the full lists.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView tv2 = (TextView) v.findViewById(R.id.nodataa);
                        TextView tv = (TextView) v.findViewById(R.id.nodata);
                        tv.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // d_proid is reset here too, so the next visit loads the normal listing
                        // instead of asking again for the missing ad.
                        MainActivity.d_proid = "0";

                        // Closes and drops the shared progress dialog held in AppData, if one is
                        // showing.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    } else {

                        // Open the first listed product directly
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // Reset first, so it is already "0" even when the runnable returns
                                // early for a detached fragment.
                                MainActivity.d_proid = "0";
                                Fragment fragment = null;

                                String title = ImageTitleNameArrayListForClick.get(0);
                                String image_url = ImageUrlNameArrayListForClick.get(0);
                                String com = ImageComNameArrayListForClick.get(0);
                                String price = ImagePriceNameArrayListForClick.get(0);

                                String desc = ImageDescriptionNameArrayListForClick.get(0);
                                String catid = ImageCatidNameArrayListForClick.get(0);
                                String id = ImageIdNameArrayListForClick.get(0);

                                String size = ImageSizeNameArrayListForClick.get(0);

                                String cate = ImageCateNameArrayListForClick.get(0);
                                String color = ImageColorNameArrayListForClick.get(0);
                                String gender = ImageGenderNameArrayListForClick.get(0);
                                String material = ImageMaterialNameArrayListForClick.get(0);
                                String type = ImageTypeNameArrayListForClick.get(0);

                                String shap = ImageShapNameArrayListForClick.get(0);
                                String warranty = ImageWarrantyNameArrayListForClick.get(0);
                                Boolean in_cart = Incart_AL.get(0);

                                fragment = new ProductDetailFragment();
                                // The row values are read before this check. A detached fragment
                                // stops here without opening anything.
                                if (getActivity() == null) return;
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("image", image_url);
                                bundle.putString("available", com);
                                bundle.putString("contactno", price);
                                bundle.putString("size", size);
                                bundle.putString("catid", catid);
                                bundle.putString("id", id);
                                // advid carries this fragment's id field, which comes from the
                                // arguments or from AppData. It is not the ad id sent in the
                                // request.
                                bundle.putString("advid", CarObjectsFragment.this.id);

                                bundle.putString("color", color);
                                bundle.putString("cate", cate);
                                bundle.putString("gender", gender);
                                bundle.putString("desc", desc);
                                bundle.putString("material", material);
                                bundle.putString("type", type);
                                bundle.putString("shap", shap);
                                bundle.putString("warranty", warranty);
                                bundle.putBoolean("in_cart", in_cart);
                                fragment.setArguments(bundle);
                                // commitAllowingStateLoss lets the transaction proceed even if the
                                // activity saved its state during the delay. Such a transaction
                                // may be lost if that saved state is restored later.
                                fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                        add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);



                    }


                } catch (JSONException e) {
                    // Reset on a parse failure too, so a bad body does not repeat the single-ad
                    // request.
                    MainActivity.d_proid = "0";
                    e.printStackTrace();
                    v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reset before the toast, so the reset happens even if showing the toast fails.
                MainActivity.d_proid = "0";
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    // Inflate the Layout
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    // Set the Text to show in TextView
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());

                    // Toast to be shown for long period of time
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout); // Set the View
                    toast.show(); // Finally show the toast
                } catch (Exception ex) {
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email;

                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                } else {
                    email = "";
                }

                Map<String, String> params = new Hashtable<String, String>();
                // Read at send time. d_proid is reset only in the callbacks, so it still holds the
                // ad id here, and Hashtable requires it to be non-null.
                params.put("ad_id", MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;
            }


        };


        //its for Older Phones
        if (Build.VERSION.SDK_INT <= 19)
        {
            // Update android security provider. In some old devices, the
            // hand shake problem in Java can cause failed in https connection.
            // Call this method will fix the problem
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here also leaves d_proid unchanged, so the next onCreateView requests
                // the same ad again.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Security Provider.

                return;
            }
            HttpStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                // Fall back to the unpatched stack
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            // Reuses the queue from an earlier call if one exists.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Same single 30-second attempt as in runcarsell.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);


    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference when the fragment leaves its activity, after which
        // onButtonPressed does nothing.
        mListener = null;
    }



    /**
     * Callback type for mListener. onButtonPressed passes the Uri through unchanged.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
