/*
 * Shows a two-column grid of listings fetched by a Volley POST, lets the user narrow it by title
 * from the search action view, and opens a ProductDetailFragment for a tapped entry. onCreateView
 * recreates all the lists and starts exactly one of two requests: runcarsell for the full listing,
 * or d_runcarsell when MainActivity.d_proid names a single ad, which then opens that ad's detail
 * by itself. Each parsed JSON element becomes one ListingItem plus one entry in each unsuffixed
 * parallel list, and filter copies the matching entries into the lists ending in 1. The tap
 * handler reads whichever set of lists matches the adapter currently on the grid, so list contents
 * and adapter must always change together.
 */
package com.obdetec.terminator.gsmart.carlist;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.MainActivity;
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

public class CarListFragment extends Fragment{



    /**
     * Argument keys used by newInstance; onCreate copies the two values into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Receives onButtonPressed calls while non-null; onDetach sets it back to null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Full parallel lists: index i in every unsuffixed list, in Incart_AL and in ListOfdataAdapter
     * describes the i-th element of the response, in response order. The parse loop keeps all
     * their sizes equal by padding, and both the tap handler and filter rely on that when they
     * index by position.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImagePriceNameArrayListForClick;
    private ArrayList<String> ImageComNameArrayListForClick;
    private ArrayList<String> ImageTypeNameArrayListForClick;
    private ArrayList<String> ImageCateNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<Boolean> Incart_AL;

    /**
     * Filtered parallel lists, cleared and rebuilt by each filter call; index i in each describes
     * the i-th matching title, and they back recyclerViewadapter1 and the tap handler's second
     * branch.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImagePriceNameArrayListForClick1;
    private ArrayList<String> ImageComNameArrayListForClick1;
    private ArrayList<String> ImageTypeNameArrayListForClick1;
    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<Boolean> Incart_AL1;

    /**
     * One ListingItem per response element, appended by the response listeners; every
     * ListingAdapter built here wraps this same list.
     */
    private List<ListingItem> ListOfdataAdapter;

    private ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Holds the most recently built request; each run method overwrites it before adding it to the
     * queue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * ListingAdapter over the full list. The tap handler compares the grid's current adapter with
     * this reference to decide which set of lists to read, so it must be the same object that was
     * set on the grid.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * SimpleListAdapter over the filtered lists, replaced by a new one on each filter call.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private Cache cache;
    private Network network;
    /**
     * Built lazily by the first run method that reaches queue setup and reused by later calls;
     * onDestroy stops it.
     */
    private RequestQueue requestQueue;
    Context mContext;
    /**
     * Child under the latest touch, rewritten on every touch, which is why the tap copies it into
     * tappedView before the delay.
     */
    private View view;
    /**
     * The inflated root, kept so the response listeners can find the no-data texts after
     * onCreateView has returned.
     */
    private View v;
    private FloatingActionButton button1;
    /**
     * Adapter position of the most recent handled tap, written just before the lists are read at
     * that index.
     */
    private int RecyclerViewItemPosition ;
    /**
     * id, gen and cate come from the arguments or, when there are none, from AppData; runcarsell
     * posts all three and the tap handler also passes id as advid.
     */
    private String id;
    private String gen;
    private String cate;
    private String loc;
    private String add;

    private SearchView searchView;
    /**
     * Set by onPrepareOptionsMenu; the tap handler and d_runcarsell collapse it after opening a
     * detail screen.
     */
    private MenuItem searchItem;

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

    public CarListFragment() {
        // Required empty public constructor
    }


    /**
     * Because this factory always sets an arguments Bundle, onCreateView will take id, gen and
     * cate from that bundle rather than from AppData.
     */
    public static CarListFragment newInstance(String param1, String param2) {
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
        // Without arguments both params simply stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        setHasOptionsMenu(true);
        // setHasOptionsMenu(true) above lets this fragment join the options menu, so
        // onPrepareOptionsMenu runs and can attach the search listeners.
        v =  inflater.inflate(R.layout.fragment_car_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView)v.findViewById(R.id.recyclerviewhomeroom);

        // Two columns, so adapter positions run left to right and then row by row; position 3 is
        // the second tile of the second row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        shimmerRecyclerView.setLayoutManager(manager);
        // Keeps up to 10000 off-screen item views cached, so scrolling back over already shown
        // tiles does not rebind them.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // With nested scrolling off, the grid does not hand its scroll deltas to a scrolling
        // parent.
        shimmerRecyclerView.setNestedScrollingEnabled(false);

        button1 = (FloatingActionButton)v.findViewById(R.id.fab);
        // The floating button starts hidden; the no-data paths below hide it again rather than
        // ever showing it.
        button1.setVisibility(View.GONE);

        // When arguments exist, all three values are read from them even if a key is absent, which
        // yields null; AppData is used only when there are no arguments at all.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            gen = getArguments().getString("gen");
            cate = getArguments().getString("cate");
        }else{
            id = com.obdetec.terminator.gsmart.common.AppData.getpostid();
            gen = com.obdetec.terminator.gsmart.common.AppData.getpostGarmgen();
            cate = com.obdetec.terminator.gsmart.common.AppData.getpostGarmcate();
        }

        // All twenty parallel lists and ListOfdataAdapter are created anew on each view creation,
        // so a recreated view starts empty and the responses append to fresh lists.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(this.getActivity().getCacheDir(), 1048576);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageComNameArrayListForClick = new ArrayList<>();
        ImageTypeNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        Incart_AL = new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImagePriceNameArrayListForClick1 = new ArrayList<>();
        ImageComNameArrayListForClick1 = new ArrayList<>();
        ImageTypeNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        Incart_AL1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();
        // Declares that adapter changes do not change the grid's own size, so swapping adapters
        // during search need not relayout the grid itself.
        shimmerRecyclerView.setHasFixedSize(true);

        // Taps are found by watching raw touches rather than through click listeners on items, so
        // the same handler works for both the full and the filtered adapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes the detector report true on the release of a tap,
            // while drags and flings leave it false and never schedule a detail screen.
            GestureDetector gestureDetector = new GestureDetector(CarListFragment.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            // Runs for every touch on the grid; it always returns false, so the grid keeps
            // scrolling and the items still receive the event.
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerg, MotionEvent motionEvent) {

                // findChildViewUnder gives null when the touch lands between tiles or past the
                // last one.
                view = recyclerg.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Stored statically so the delayed run can ask it for the adapter position;
                // onDestroyView clears it again for this grid.
                MainActivity.recyclerg = recyclerg;
                // Only a tap that lands on a tile schedules the detail screen.
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The tap is acted on 250 ms later. MainActivity.like is read at that moment,
                    // not at touch time. The touched child is copied at the tap, so a later touch
                    // does not change it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // When the flag is false at run time, the scheduled tap is dropped
                            // without any effect.
                            if (MainActivity.like){
                                try{
                                    // The adapter on the grid at run time picks the lists: the
                                    // full lists for recyclerViewadapter, the filtered ones for
                                    // recyclerViewadapter1; with any other adapter nothing
                                    // happens.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // A NO_POSITION result (-1) makes get throw, and a null
                                        // MainActivity.recyclerg throws as well; the catch below
                                        // takes any RuntimeException, so such a tap is only logged
                                        // and dropped.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String  title1 = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String  ImageNAme1 = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String  type = ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String  com = ImageComNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String  price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String  cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String  desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String  catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String  id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        Boolean  in_cart = Incart_AL.get(RecyclerViewItemPosition);

                                        // The detail screen receives every field of the tapped
                                        // entry; note that the price travels under the key
                                        // "contactno".
                                        Fragment fragment = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title1 );
                                        bundle.putString("image",ImageNAme1 );
                                        bundle.putString("contactno",price );
                                        bundle.putString("com",com );
                                        bundle.putString("type",type );
                                        bundle.putString("cate",cate );
                                        bundle.putString("catid",catid );
                                        bundle.putString("id",id );
                                        // advid is this fragment's id (its "id" argument or, with
                                        // no arguments, AppData's), not the tapped item's.
                                        String advid = CarListFragment.this.id;
                                        bundle.putString("advid",advid  );
                                        bundle.putString("desc",desc );
                                        bundle.putBoolean("in_cart",in_cart );
                                        fragment.setArguments(bundle);
                                        // add() keeps this list fragment underneath the detail
                                        // screen, and the back-stack entry lets Back remove the
                                        // detail and reveal the same list view again.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,  android.R.animator.fade_out,android.R.animator.fade_in,  android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null).commit();
                                        // Closes the search action view once the detail screen has
                                        // been added.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                                        // Here the position indexes the filtered lists: the third
                                        // tile of a filtered grid reads index 2 of each list
                                        // ending in 1.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageNAme = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String com = ImageComNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String type = ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Boolean in_cart = Incart_AL1.get(RecyclerViewItemPosition);

                                        Fragment fragment = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", ImageNAme);
                                        bundle.putString("contactno", price);
                                        bundle.putString("type", type);
                                        bundle.putString("cate", cate);
                                        bundle.putString("com", com);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        String advid = CarListFragment.this.id;
                                        bundle.putString("advid", advid);
                                        bundle.putString("desc", desc);
                                        bundle.putBoolean("in_cart", in_cart);
                                        fragment.setArguments(bundle);
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }catch (RuntimeException e1){
                                    e1.printStackTrace();
                                }

                            }
                        }
                    }, 250);
                }

                return false;
            }

            @Override public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // d_proid must be non-null here; "0" means no single ad was requested, any other value
        // selects the single-ad request.
        if (MainActivity.d_proid.equals("0")){
           runcarsell();
        }else{
            d_runcarsell();
        }
        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, attaching fresh listeners to the current search
        // view; searchItem is kept so taps can collapse it.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting and typing are handled the same way, so the grid updates on every
            // keystroke and a submit only reapplies the same filter.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query puts the full list back on screen through a new ListingAdapter
                // over ListOfdataAdapter, as built from the response.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // A non-empty query is reshaped before filtering, e.g. "hONDA" becomes
                    // "Honda"; a single character also works, since "h" becomes "H" plus an empty
                    // rest.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the text with the keyboard restores the full list exactly as an empty
                // submit does.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // This one is to filter back from string to all elements
            @Override
            public boolean onClose() {

                // Closing the search view shows the full list again through a new ListingAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }

        });
    }
    /**
     * Rebuilds the ten filtered lists from the full lists and puts a new SimpleListAdapter over
     * them on the grid. Collections2.filter keeps the full list's order, which the index search
     * below relies on; when nothing matches, the lists end up empty and the grid shows no tiles.
     */
    public void filter(final String query1) {

        // Case-insensitive substring match on the titles; the query is taken literally
        final List<String> filtered = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(query1), Pattern.CASE_INSENSITIVE))));
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageTypeNameArrayListForClick1.clear();
        ImageComNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        Incart_AL1.clear();

        // from marks where the next title search starts in the full title list.
        int from = 0;
        for (int i=0;i<filtered.size();i++){
            ImageTitleNameArrayListForClick1.add(filtered.get(i));
            // The search starts after the previous match, so when titles repeat, each filtered copy
            // takes the url, price and other fields of its own entry.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filtered.get(i));
            from = index + 1;
            // These locals shadow the fields of the same name, which is why the fields are reached
            // through CarListFragment.this.
            String ImageUrlNameArrayListForClick = CarListFragment.this.ImageUrlNameArrayListForClick.get(index);
            String ImagePriceNameArrayListForClick = CarListFragment.this.ImagePriceNameArrayListForClick.get(index);
            String ImageComNameArrayListForClick = CarListFragment.this.ImageComNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(ImageUrlNameArrayListForClick);
            ImagePriceNameArrayListForClick1.add(ImagePriceNameArrayListForClick);
            ImageComNameArrayListForClick1.add(ImageComNameArrayListForClick);

            String ImageDescriptionNameArrayListForClick = CarListFragment.this.ImageDescriptionNameArrayListForClick.get(index);
            String ImageTypeNameArrayListForClick = CarListFragment.this.ImageTypeNameArrayListForClick.get(index);
            String ImageCateNameArrayListForClick = CarListFragment.this.ImageCateNameArrayListForClick.get(index);
            String ImageIdNameArrayListForClick = CarListFragment.this.ImageIdNameArrayListForClick.get(index);
            String ImageCatidNameArrayListForClick = CarListFragment.this.ImageCatidNameArrayListForClick.get(index);
            Boolean Incart_AL = CarListFragment.this.Incart_AL.get(index);

            ImageDescriptionNameArrayListForClick1.add(ImageDescriptionNameArrayListForClick);
            ImageTypeNameArrayListForClick1.add(ImageTypeNameArrayListForClick);
            ImageCateNameArrayListForClick1.add(ImageCateNameArrayListForClick);
            ImageIdNameArrayListForClick1.add(ImageIdNameArrayListForClick);
            ImageCatidNameArrayListForClick1.add(ImageCatidNameArrayListForClick);
            Incart_AL1.add(Incart_AL);

        }
        // The adapter receives only titles, urls, companies and prices; the other filtered lists
        // are there for the tap handler.
        recyclerViewadapter1 = new SimpleListAdapter(ImageTitleNameArrayListForClick1,
                ImageUrlNameArrayListForClick1, ImageComNameArrayListForClick1, ImagePriceNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }


    /**
     * Forwards to the listener only while one is attached; with none the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * JSON key names read from each response element; the keys "id", "cat_id", "rate", "totalr"
     * and "like_status" are written inline instead.
     */
    private String Image_Name = "name";

    private String Image_URL = "image";
    private String Image_Price = "price";
    private String Image_Com = "com";
    private String Image_Cate = "cate";
    private String Image_Type = "type";
    private String Image_Description = "description";
    private String Image_incart = "in_cart";


    /**
     * Posts the listing request with id, gen and cate and, on success, appends every element to
     * the full lists and shows them through a new ListingAdapter. On API 19 and lower it first
     * updates the security provider and builds the queue over a HurlStack with TLSSocketFactory.
     */
    public void runcarsell(){

        // The URL comes from ApiEndpoints.getMethod with the arguments "16001" and "1".
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("16001","1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the whole response body at debug level under the tag ContentValues.
                Log.d("ContentValues",response);
                JSONArray array = null;
                try {
                    // A body that is not a JSON array throws here and reaches the outer catch,
                    // which shows both no-data texts without touching any list or adapter.
                    array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        ListingItem item = new ListingItem();
                        JSONObject json;
                        // rowEnd is the size every full list must reach after this element.
                        // Example: with 3 entries per list, an element lacking "price" leaves
                        // titles and urls at 4 and the rest at 3; padFullLists(4) brings them all
                        // to 4.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;

                        // A missing or mistyped key stops the remaining fields for this element.
                        // The lists that missed it get an empty value (not in cart), so each list
                        // keeps one entry per element, and the item is still added below.
                        try {
                            json = array.getJSONObject(i);
                            // Each key is read twice, once for the item and once for its parallel
                            // list, in the same order as the list declarations.
                            item.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                            item.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            item.setPrice(json.getString(Image_Price));
                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                            item.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            item.setType(json.getString(Image_Type));
                            ImageTypeNameArrayListForClick.add(json.getString(Image_Type));
                            item.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                            item.setCom(json.getString(Image_Com));
                            ImageComNameArrayListForClick.add(json.getString(Image_Com));
                            item.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            item.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            // These three keys go only into the item, so a failure on them finds
                            // the string lists already full and pads just Incart_AL with false.
                            item.setAvg(json.getString("rate"));
                            item.setTotal(json.getString("totalr"));
                            item.setlike_status(json.getString("like_status"));
                            item.setin_cart(json.getBoolean(Image_incart));
                            Incart_AL.add(json.getBoolean(Image_incart));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }

                        // The item is added even after a parse failure, keeping ListOfdataAdapter
                        // the same length as the padded lists.
                        ListOfdataAdapter.add(item);
                    }

                    // A new adapter on every response; this object becomes the reference the tap
                    // handler compares against.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Tests the accumulated title list, so an empty array "[]" ends with an empty
                    // grid and both no-data texts visible.
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodataa = (TextView)v.findViewById(R.id.nodataa);
                        TextView nodata = (TextView)v.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataa.setVisibility(View.VISIBLE);

                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }

        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The toast uses the custom_toast layout; any exception, for example
                        // getActivity() returning null once the fragment is detached, is swallowed
                        // and no toast appears.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                        catch (Exception e){
                        }

                    }
                }) {
            // Volley calls this while building the request body. email stays "" for a guest.
            // Hashtable rejects null values, so the email, the sha, id, gen and cate must all be
            // non-null here or put throws NullPointerException.
            @Override
            protected Map<String, String> getParams() {
                    String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    // email
                    email = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("id", id);
                params.put("gen", gen);
                params.put("cate", cate);
                return params;
            }

        };
        // API level 19 and lower take this path; newer levels use Volley's default queue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // installIfNeeded updates the security provider; on either Play Services failure
                // the method returns before queueing, so neither listener runs and the grid keeps
                // whatever it showed.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play Services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            // A stack is built on every call, but it is only used when the queue does not exist
            // yet; if the TLSSocketFactory stack cannot be built, a default HurlStack is used and
            // only a debug line is logged.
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30,000 ms timeout with zero retries and backoff multiplier 1.0 means a single attempt,
        // after which the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, 1.0f));
        // Adding String Request to requestQueue.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Same flow as runcarsell against ApiEndpoints method "16001", "7", posting only ad_id, sha
     * and email. On success it also opens the detail of the first element by itself, and each
     * listener path resets MainActivity.d_proid to "0" (for a non-empty result, inside the delayed
     * runnable), so the next view creation loads the normal listing.
     */
    public void d_runcarsell(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("16001","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues",response);
                JSONArray array = null;
                try {
                    array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        ListingItem item = new ListingItem();
                        JSONObject json;
                        // Same padding rule as in runcarsell: rowEnd is the list size this element
                        // must leave behind.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;

                        try {
                            json = array.getJSONObject(i);
                            item.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                            item.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            item.setPrice(json.getString(Image_Price));
                            ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                            item.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            item.setType(json.getString(Image_Type));
                            ImageTypeNameArrayListForClick.add(json.getString(Image_Type));
                            item.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                            item.setCom(json.getString(Image_Com));
                            ImageComNameArrayListForClick.add(json.getString(Image_Com));
                            item.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            item.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            item.setAvg(json.getString("rate"));
                            item.setTotal(json.getString("totalr"));
                            item.setlike_status(json.getString("like_status"));
                            item.setin_cart(json.getBoolean(Image_incart));
                            Incart_AL.add(json.getBoolean(Image_incart));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }

                        // Added even after a parse failure, so the item list stays aligned with
                        // the full lists.
                        ListOfdataAdapter.add(item);
                    }

                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // An empty result also dismisses and clears the shared AppData.progressDialog.
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodataa = (TextView)v.findViewById(R.id.nodataa);
                        TextView nodata = (TextView)v.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataa.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // d_proid is reset here too, so the next visit loads the normal listing
                        // instead of asking again for the missing ad.
                        MainActivity.d_proid = "0";
                        // Dismisses only a dialog that exists and is showing; the field is then
                        // set to null either way.
                        if (AppData.progressDialog != null) {
                            if (AppData.progressDialog.isShowing()) {
                                AppData.progressDialog.dismiss();
                            }
                        }
                        AppData.progressDialog = null;
                    }else{
                        // After 100 ms it opens the detail of element 0, the first element of the
                        // response.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reset comes first, so it still holds if a later get throws or
                                // the fragment manager is missing.
                                MainActivity.d_proid = "0";
                                String  title1 = CarListFragment.this.ImageTitleNameArrayListForClick.get(0);
                                String  ImageNAme1 = CarListFragment.this.ImageUrlNameArrayListForClick.get(0);
                                String  type = CarListFragment.this.ImageTypeNameArrayListForClick.get(0);
                                String  com = CarListFragment.this.ImageComNameArrayListForClick.get(0);
                                String  price = CarListFragment.this.ImagePriceNameArrayListForClick.get(0);
                                String  cate = CarListFragment.this.ImageCateNameArrayListForClick.get(0);
                                String  desc = CarListFragment.this.ImageDescriptionNameArrayListForClick.get(0);
                                String  catid = CarListFragment.this.ImageCatidNameArrayListForClick.get(0);
                                String  id = CarListFragment.this.ImageIdNameArrayListForClick.get(0);
                                Boolean  in_cart = CarListFragment.this.Incart_AL.get(0);

                                Fragment fragment = new ProductDetailFragment();
                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title1 );
                                bundle.putString("image",ImageNAme1 );
                                bundle.putString("contactno",price );
                                bundle.putString("com",com );
                                bundle.putString("type",type );
                                bundle.putString("cate",cate );
                                bundle.putString("catid",catid );
                                bundle.putString("id",id );
                                String advid = CarListFragment.this.id;
                                bundle.putString("advid",advid  );
                                bundle.putString("desc",desc );
                                bundle.putBoolean("in_cart",in_cart );
                                fragment.setArguments(bundle);
                                // With no fragment manager the detail screen is skipped, but
                                // d_proid has already been reset.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets this transaction run even after the
                                // activity has saved its state, at the cost of the transaction
                                // being lost if the activity is recreated.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null).commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);

                    }

                } catch (JSONException e) {
                    // A body that is not a JSON array still clears d_proid and shows both no-data
                    // texts.
                    MainActivity.d_proid = "0";
                    e.printStackTrace();
                    v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                }
            }

        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reset happens before the toast is built, so it holds even if building
                        // the toast fails.
                        MainActivity.d_proid = "0";
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            // This path shows the slownet message, while runcarsell shows nonet2.
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                        catch (Exception e){
                        }

                    }
                }) {
            // d_proid is read when Volley builds the body, so it must still hold the ad id then;
            // the listeners reset it only after the response. Hashtable rejects nulls, so d_proid,
            // the sha and the email must all be non-null.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    // email
                    email = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id", MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email",email);
                return params;
            }

        };
        // Same provider update and queue setup as in runcarsell, including the early return that
        // sends no request.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play Services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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

        // Same single attempt with a 30,000 ms timeout as runcarsell.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, 1.0f));
        // Adding String Request to requestQueue.
        requestQueue.add(RequestOfJSonArray);
    }

    // Pads every full list up to size (empty strings, not in cart), so an element with a missing
    // field still takes one index in each list.
    private void padFullLists(int size) {
        // size is one past the index of the element being parsed, so each list ends with exactly
        // one entry for that element.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageTypeNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageComNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick);
        // Example: Incart_AL at 3 and size 4 adds one false; a list already at or past size gets
        // nothing.
        while (Incart_AL.size() < size) {
            Incart_AL.add(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so onButtonPressed does nothing once the fragment is detached.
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
        // Stops the queue's dispatcher threads, so requests still queued are no longer processed
        // once the fragment is destroyed.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Callback contract for a host that wants the URIs passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
