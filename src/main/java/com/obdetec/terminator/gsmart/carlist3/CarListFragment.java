/*
 * Fetches either a product listing or the single product for one ad id by POST, and runs the grid,
 * the search and the detail navigation for the result. onCreateView creates every list and the tap
 * listener. It then calls runcarsell or d_runcarsell, depending on MainActivity.d_proid. The
 * Volley response parses the JSON array into the parallel lists and Product objects and sets the
 * full-list adapter. onPrepareOptionsMenu connects the SearchView to filter, which rebuilds the
 * ...ForClick1 lists and swaps in a second adapter; taps are resolved 250 ms later against
 * whichever adapter is set. MainActivity's static recyclerg, like and d_proid fields are shared
 * with this fragment.
 */
package com.obdetec.terminator.gsmart.carlist3;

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
 * Shows a two-column grid of products loaded by POST, with search over titles and tap-to-open
 * detail. Product data is kept twice. Product objects in ListOfdataAdapter feed
 * RatedProductAdapter, which shows the full list. The per-field ...ForClick lists feed tap
 * handling and search. The ...ForClick1 lists hold the current search result in the same layout.
 */
public class CarListFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the ARG_PARAM1 and ARG_PARAM2 arguments in onCreate.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Checked for null before each use in onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Created on the first call of runcarsell or d_runcarsell, shared by both, reused after that
     * and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * The request most recently built; each load call replaces it before queuing it.
     */
    private StringRequest RequestOfJSonArray ;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;


    /**
     * Adapter over ListOfdataAdapter that shows the full list. The tap handler compares the
     * RecyclerView's current adapter to this reference by identity, so this field must be
     * reassigned whenever a new full-list adapter is set.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * JSON keys read from each object in the response array. The keys id, cat_id, rate, totalr and
     * like_status are read by their literal names instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Gem = "gem";
    private String Image_Price = "price";
    private String Image_Description = "description";
    private String Image_Cate = "cate";
    private String Image_Mate = "mate";
    private String Image_Purity = "purity";
    private String Image_Weight = "weight";
    private String Image_Certi = "certi";
    private String Image_Brand = "brand";
    private String Image_incart = "in_cart";

    /**
     * Full lists, with one entry per response element in response order. All of them are kept the
     * same length as ListOfdataAdapter, so one index addresses the same product in every list.
     * padFullLists keeps this true when an object lacks a field.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImagePriceNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick,ImageIdNameArrayListForClick;
    private ArrayList<String> ImageMateNameArrayListForClick,ImagePurityNameArrayListForClick
            ,ImageCateNameArrayListForClick,ImageWeightNameArrayListForClick
            ,ImageCertiNameArrayListForClick,ImageGemNameArrayListForClick
            ,ImageBrandNameArrayListForClick;
    /**
     * In-cart flag per product, indexed like the full lists. It holds only getBoolean results and
     * false padding, so no entry is null.
     */
    private ArrayList<Boolean> Incart_AL;


    /**
     * Search-result lists, laid out like the full lists and rebuilt from scratch on every filter
     * call. Index i in these lists is row i of recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImagePriceNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1,ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageMateNameArrayListForClick1,ImagePurityNameArrayListForClick1
            ,ImageCateNameArrayListForClick1,ImageWeightNameArrayListForClick1
            ,ImageCertiNameArrayListForClick1,ImageGemNameArrayListForClick1
            ,ImageBrandNameArrayListForClick1;
    private ArrayList<Boolean> Incart_AL1;

    /**
     * Adapter position of the most recently resolved tap, used by both branches of the tap
     * handler.
     */
    private int RecyclerViewItemPosition;
    /**
     * v is the inflated root, used after the response to find the no-data views. view is the child
     * under the latest intercepted touch.
     */
    private View v,view;
    Context mContext;
    private FloatingActionButton button1;
    private Cache cache;
    private Network network;
    private SearchView searchView;
    private MenuItem searchItem;
    /**
     * GarmentListAdapter over the ...ForClick1 lists, replaced on each filter call. Its identity
     * selects the search branch of the tap handler.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Product objects for RatedProductAdapter. There is one for each response element, including
     * elements whose fields failed to parse, so positions in the adapter match the full lists.
     */
    private List<Product> ListOfdataAdapter;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * id, gen and cate are the listing request parameters set in onCreateView, and id is also
     * passed to the detail screen as advid. add and loc are read and written only through their
     * accessors.
     */
    private String id,gen,cate,add,loc;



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
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2 for onCreate. These keys differ from id,
     * gen and cate, so a fragment made here has arguments without those keys and takes all three
     * from AppData in onCreateView.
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
     * The framework recreates fragments through a public no-argument constructor, so state must
     * travel in the arguments Bundle and not through constructor parameters.
     */
    public CarListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made with the plain constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu does not run, and the search view is never
        // connected.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment.
        v = inflater.inflate(R.layout.fragment_car_objects, container, false);
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);
        // Two columns, so positions fill left to right: position 3 is the second cell of the
        // second row.
        GridLayoutManager LayoutManagerRecycle = new GridLayoutManager(getActivity(), 2);
        shimmerRecyclerView.setLayoutManager(LayoutManagerRecycle);
        // Up to 10000 off-screen item views are kept bound instead of being handed back for
        // recycling.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // The RecyclerView does not dispatch nested scroll events to its parent.
        shimmerRecyclerView.setNestedScrollingEnabled(false);



        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        // The floating button starts hidden, and the response handlers only ever hide it again.
        button1.setVisibility(View.GONE);

        // With no arguments at all, the request parameters come from AppData. With arguments that
        // lack these keys, id, gen and cate come from AppData too.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            id = getArguments().getString("id", AppData.getpostid());
            gen = getArguments().getString("gen", AppData.getpostGarmgen());
            cate = getArguments().getString("cate", AppData.getpostGarmcate());
        } else{
            id = AppData.getpostid();
            gen = AppData.getpostGarmgen();
            cate = AppData.getpostGarmcate();
        }








        // Every list is created here, before the request at the end of this method is queued, so a
        // response always finds them. Each new view therefore starts from empty lists.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // 16 * 1024 * 1024 = 16,777,216 bytes for a Volley disk cache under the app's cache
        // directory.
        int cacheSize = 16 * 1024 * 1024; // 16 MiB
        cache = new DiskBasedCache(getActivity().getCacheDir(), cacheSize);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageMateNameArrayListForClick = new ArrayList<>();
        ImagePurityNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
        ImageWeightNameArrayListForClick = new ArrayList<>();
        ImageCertiNameArrayListForClick = new ArrayList<>();
        ImageGemNameArrayListForClick = new ArrayList<>();
        ImageBrandNameArrayListForClick = new ArrayList<>();
        Incart_AL = new ArrayList<>();



        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImagePriceNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageMateNameArrayListForClick1 = new ArrayList<>();
        ImagePurityNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageWeightNameArrayListForClick1 = new ArrayList<>();
        ImageCertiNameArrayListForClick1 = new ArrayList<>();
        ImageGemNameArrayListForClick1 = new ArrayList<>();
        ImageBrandNameArrayListForClick1 = new ArrayList<>();
        Incart_AL1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<Product>();

        // The RecyclerView's own size does not depend on changes to its item contents.
        shimmerRecyclerView.setHasFixedSize(true);
        // Taps are detected without consuming touches. onInterceptTouchEvent returns false on
        // every path, so item views and scrolling still receive every event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector returns true only when onSingleTapUp fires, on the up event of a plain
            // tap. The other callbacks of SimpleOnGestureListener return false, so down, move and
            // scroll events do not count as taps.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerg, MotionEvent event) {
                // Kept in a field; the delayed runnable resolves a copy taken at the tap, after
                // this method has returned.
                view = recyclerg.findChildViewUnder(event.getX(), event.getY());
                // Published so that the delayed runnable resolves positions through it.
                // onDestroyView clears it if it still points at this list.
                MainActivity.recyclerg = recyclerg;
                // A touch in the gap between grid cells finds no child, so view is null and
                // nothing happens.
                if (view != null && gestureDetector.onTouchEvent(event) == true) {
                    final View tappedView = view;

                    // Runs 250 ms after the tap on the current thread's looper. MainActivity.like
                    // is read at that later moment, so a change made during the delay decides
                    // whether the detail screen opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(MainActivity.like) {

                                try{
                                    // Adapter identity decides which lists the position indexes.
                                    // recyclerViewadapter (RatedProductAdapter) selects the
                                    // full lists; recyclerViewadapter1 selects the search result.
                                    // If neither matches, the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter()==recyclerViewadapter){

                                        // getChildAdapterPosition gives -1 when the view is no
                                        // longer bound. The get calls below then throw
                                        // IndexOutOfBoundsException, which the catch logs.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        // Every field is read before a fragment is created, so an
                                        // index past the end of any list stops the tap before
                                        // anything is added.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // This local id hides the field id; the field is reached
                                        // below as CarListFragment.this.id.
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String a  = ImageMateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String b = ImagePurityNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String c  = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String d = ImageWeightNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String e = ImageCertiNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String f  = ImageGemNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String g = ImageBrandNameArrayListForClick.get(RecyclerViewItemPosition);
                                        Boolean in_cart = Incart_AL.get(RecyclerViewItemPosition);
                                        // The detail fragment is added on top of this one instead
                                        // of replacing it. The back stack entry removes it on Back
                                        // and shows the list again.
                                        Fragment fragment = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title",title);
                                        bundle.putString("image", image);
                                        bundle.putString("contactno",price);
                                        bundle.putString("catid",catid);
                                        bundle.putString("id",id);
                                        // advid is this fragment's id (its "id" argument or, with
                                        // no arguments, AppData's), not the tapped product's.
                                        bundle.putString("advid", CarListFragment.this.id);
                                        bundle.putString("desc",desc);
                                        bundle.putString("mate",a);
                                        bundle.putString("purity",b);
                                        bundle.putString("cate",c);
                                        bundle.putString("weight",d);
                                        bundle.putString("certi",e);
                                        bundle.putString("gem",f);
                                        bundle.putString("brand",g);
                                        // putBoolean unboxes in_cart. This cannot fail, because
                                        // Incart_AL holds no null entries.
                                        bundle.putBoolean("in_cart", in_cart);
                                        fragment.setArguments(bundle);
                                        // The same fade animators are used for enter, exit,
                                        // pop-enter and pop-exit.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container,fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }else if (shimmerRecyclerView.getAdapter()==recyclerViewadapter1){


                                        // Positions here index the filtered lists, so position 0
                                        // is the first search match, not the first product.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String a  = ImageMateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String b = ImagePurityNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String c  = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String d = ImageWeightNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String e = ImageCertiNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String f  = ImageGemNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String g = ImageBrandNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Boolean in_cart = Incart_AL1.get(RecyclerViewItemPosition);
                                        Fragment fragment = new ProductDetailFragment();
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title",title);
                                        bundle.putString("image", image);
                                        bundle.putString("contactno",price);
                                        bundle.putString("catid",catid);
                                        bundle.putString("id",id);
                                        bundle.putString("advid", CarListFragment.this.id);
                                        bundle.putString("desc",desc);
                                        bundle.putString("mate",a);
                                        bundle.putString("purity",b);
                                        bundle.putString("cate",c);
                                        bundle.putString("weight",d);
                                        bundle.putString("certi",e);
                                        bundle.putString("gem",f);
                                        bundle.putString("brand",g);
                                        bundle.putBoolean("in_cart", in_cart);
                                        fragment.setArguments(bundle);
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container,fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }

                                }catch (RuntimeException e){
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, 250);



                }
                // Returning false leaves the gesture to the item views and to scrolling.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // The value "0" means no ad is pending, so the listing is loaded. Any other value is sent
        // as ad_id by d_runcarsell, whose response opens that product directly.
        if(MainActivity.d_proid.equals("0")){
            runcarsell();
        }else{
            d_runcarsell();
        }

        return v;



    }


    /**
     * Runs each time the options menu is prepared, so the listeners are set again each time. The
     * menu must contain menu_search with a SearchView action view, or the cast and the calls below
     * fail.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

            searchItem = menu.findItem(R.id.menu_search);
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);


            // Submit and change handle the text the same way, so typing filters live and pressing
            // submit repeats the same filter.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    // An empty query shows the full list through a new RatedProductAdapter over
                    // ListOfdataAdapter.
                    if ((query.isEmpty()) && (query.length() == 0) ) {
                        // The adapter and the recyclerViewadapter reference are replaced together,
                        // so the tap handler's identity check again selects the full lists.
                        recyclerViewadapter = new RatedProductAdapter(ListOfdataAdapter, getActivity());

                        shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    }  else {

                        // Refreshes the full-list adapter, which filter then replaces with the
                        // search adapter.
                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();


                        // "rInG" becomes "Ring". The else branch guarantees a non-empty query,
                        // which substring(0, 1) needs. The match in filter ignores ASCII case
                        // anyway.
                        query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();

                        filter(query);

                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    if ((newText.isEmpty()) && (newText.length() == 0) ) {
                        recyclerViewadapter = new RatedProductAdapter(ListOfdataAdapter, getActivity());

                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    }  else {
                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                        // The same normalisation as on submit: "gOLD" becomes "Gold".
                        newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();

                        filter(newText);
                    }


                    return true;
                }
            });


            // Closing the search restores the full list, just as an empty query does.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Assigned before setAdapter, so the tap handler's identity check matches the
                    // adapter that is shown.
                    recyclerViewadapter = new RatedProductAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    return true;
                }

            });
        }
    /**
     * Rebuilds the search-result lists from the full lists and shows them. Titles that contain
     * charText anywhere, ignoring ASCII case, are kept in their original order. An empty charText
     * would match every title.
     */
    public void filter(String charText) {
        // the query is matched as plain text, not as a regular expression
        List<String> stateList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));
        // All result lists are cleared before they are refilled, so they stay the same length as
        // one another.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();

        ImageMateNameArrayListForClick1.clear();
        ImagePurityNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageWeightNameArrayListForClick1.clear();
        ImageCertiNameArrayListForClick1.clear();
        ImageGemNameArrayListForClick1.clear();
        ImageBrandNameArrayListForClick1.clear();
        Incart_AL1.clear();
        int from = 0;
        for (int i = 0; i < stateList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(stateList.get(i));

            // The search starts after the previous match, so products that share a title each take
            // their own fields.
            int g = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(stateList.get(i));
            // With titles [Ring, Gold Ring, Ring] and query "Ring", the matches are [Ring, Gold
            // Ring, Ring]. The first resolves to 0, setting from to 1. The second resolves to 1,
            // setting from to 2. The third searches the sublist [Ring] from index 2 and resolves
            // to 0 + 2 = 2. A plain indexOf would send both Ring matches to index 0.
            from = g + 1;
            // g indexes every full list, so each lookup below takes the same product's field.
            String url_all = ImageUrlNameArrayListForClick.get(g);
            String price_all = ImagePriceNameArrayListForClick.get(g);
            ImageUrlNameArrayListForClick1.add(url_all);
            ImagePriceNameArrayListForClick1.add(price_all);


            String des_all = ImageDescriptionNameArrayListForClick.get(g);
            String mat_all = ImageMateNameArrayListForClick.get(g);
            String pur_all = ImagePurityNameArrayListForClick.get(g);
            String ca_all = ImageCateNameArrayListForClick.get(g);
            String we_all = ImageWeightNameArrayListForClick.get(g);
            String ce_all = ImageCertiNameArrayListForClick.get(g);
            String ge_all = ImageGemNameArrayListForClick.get(g);
            String br_all = ImageBrandNameArrayListForClick.get(g);
            String i_all = ImageIdNameArrayListForClick.get(g);
            String ci_all = ImageCatidNameArrayListForClick.get(g);
            Boolean in_cart_all = Incart_AL.get(g);



            ImageDescriptionNameArrayListForClick1.add(des_all);
            ImageIdNameArrayListForClick1.add(i_all);
            ImageCatidNameArrayListForClick1.add(ci_all);

            ImageMateNameArrayListForClick1.add(mat_all);
            ImagePurityNameArrayListForClick1.add(pur_all);
            ImageCateNameArrayListForClick1.add(ca_all);
            ImageWeightNameArrayListForClick1.add(we_all);
            ImageCertiNameArrayListForClick1.add(ce_all);
            ImageGemNameArrayListForClick1.add(ge_all);
            ImageBrandNameArrayListForClick1.add(br_all);
            Incart_AL1.add(in_cart_all);


        }



        // The search adapter receives titles, image URLs, purity, price and mate. The other fields
        // stay in the result lists for the tap handler.
        recyclerViewadapter1 = new GarmentListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImagePurityNameArrayListForClick1, ImagePriceNameArrayListForClick1, ImageMateNameArrayListForClick1,getActivity());
        // recyclerViewadapter1 is now the adapter that is set, so taps index the result lists
        // until the full list is restored.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards only while a listener is set; after onDetach it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    /**
     * Builds and queues the listing request. The response appends one Product and one row in each
     * full list per array element, then sets a new RatedProductAdapter; an empty array also shows
     * the nodata views. On API 19 and lower, the security provider and a TLS socket factory are
     * prepared first. If Play services cannot supply the provider, the method returns without
     * sending anything.
     */
    public void runcarsell() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("27001", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The whole response body is written to the debug log.
                        Log.d("ContentValues", response);
                        JSONArray array;
                        try {
                            // A body that is not a JSON array throws here. The outer catch logs
                            // it and shows the no-data views, and no adapter is set.
                            array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                Product product = new Product();
                                // rowEnd is the size every full list must have once this element
                                // is done. With 3 products already stored it is 4, whether parsing
                                // succeeds or not.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                try {
                                    JSONObject object = array.getJSONObject(i);

                                    // Every field except rate, totalr and like_status goes both
                                    // into the Product and into its parallel list. A missing key
                                    // throws JSONException and skips the rest of that object's
                                    // fields; the lists it did not reach are then padded.
                                    product.setImageTitle(object.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(object.getString(Image_Name));

                                    product.setImageUrl(object.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(object.getString(Image_URL));

                                    product.setPrice(object.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(object.getString(Image_Price));

                                    product.setDescription(object.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(object.getString(Image_Description));

                                    product.setMate(object.getString(Image_Mate));
                                    ImageMateNameArrayListForClick.add(object.getString(Image_Mate));

                                    product.setPurity(object.getString(Image_Purity));
                                    ImagePurityNameArrayListForClick.add(object.getString(Image_Purity));

                                    product.setCate(object.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(object.getString(Image_Cate));

                                    product.setWeight(object.getString(Image_Weight));
                                    ImageWeightNameArrayListForClick.add(object.getString(Image_Weight));

                                    product.setCerti(object.getString(Image_Certi));
                                    ImageCertiNameArrayListForClick.add(object.getString(Image_Certi));

                                    product.setGem(object.getString(Image_Gem));
                                    ImageGemNameArrayListForClick.add(object.getString(Image_Gem));

                                    product.setBrand(object.getString(Image_Brand));
                                    ImageBrandNameArrayListForClick.add(object.getString(Image_Brand));

                                    product.setId(object.getString("id"));
                                    ImageIdNameArrayListForClick.add(object.getString("id"));

                                    product.setCatid(object.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(object.getString("cat_id"));

                                    product.setAvg(object.getString("rate"));

                                    product.setTotal(object.getString("totalr"));

                                    product.setlike_status(object.getString("like_status"));

                                    // getBoolean accepts a JSON boolean or the string "true" or
                                    // "false" in any case. Any other value throws JSONException.
                                    product.setin_cart(object.getBoolean(Image_incart));
                                    Incart_AL.add(object.getBoolean(Image_incart));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // With rowEnd 4, an object that lacks price has already added
                                    // its title and URL, so those lists are at size 4. Price and
                                    // every later list are still at 3. Padding lifts those to 4,
                                    // and Incart_AL gets false.
                                    padFullLists(rowEnd);
                                }

                                // Added even when parsing failed, so ListOfdataAdapter keeps the
                                // same length and order as the full lists. The Product then keeps
                                // only the fields set before the failure.
                                ListOfdataAdapter.add(product);
                            }
                            // Replaces any earlier adapter, so from now on the tap handler indexes
                            // the full lists.
                            recyclerViewadapter = new RatedProductAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);


                            // Every element adds one row, parsed or padded, so the lists are empty
                            // only when the array itself is empty.
                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView textView;
                                textView = (TextView) v.findViewById(R.id.nodataa);
                                TextView textOne = (TextView) v.findViewById(R.id.nodata);
                                textOne.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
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
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);

                            // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception e){

                        }
                    }
                }){@Override
            protected Map<String, String> getParams() {
                // Stays empty when no user is logged in.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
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
        // On API 19 and lower, the Play services security provider is installed before the queue
        // is built on TLSSocketFactory.
        if (Build.VERSION.SDK_INT <=19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                // Returning here skips queuing. No request is sent and no handler runs, so the
                // grid stays empty and the no-data views stay hidden.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            try {
                // Building the TLSSocketFactory may throw the two exceptions handled below.
                HurlStack hurlStack = new HurlStack(null, new TLSSocketFactory());
                // Only the first call creates the queue; later calls reuse it with its original
                // stack.
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS factory cannot be built, a default HurlStack is used instead.
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) new HurlStack());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) new HurlStack());
            }
        }else{
            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Timeout of 30 s, which is 30,000 ms, and 0 retries, so each request is tried once. The
        // backoff multiplier only scales retries, so it has no effect here.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding JSonArrayRequest to Request Queue
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Fetches the product for the ad id in MainActivity.d_proid and parses it the same way as
     * runcarsell. If a product comes back, the first one's detail opens after 100 ms. The
     * empty-array, unparsable-body, error and success paths each reset d_proid to "0"; the early
     * returns for Play services do not. The request sends ad_id, sha and email instead of id, gen
     * and cate.
     */
    public void d_runcarsell() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("27001", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);
                        JSONArray array;
                        try {
                            array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                Product product = new Product();
                                // Same bookkeeping as in runcarsell: with no rows stored yet,
                                // rowEnd is 1 for the first element.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                try {
                                    JSONObject object = array.getJSONObject(i);

                                    product.setImageTitle(object.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(object.getString(Image_Name));

                                    product.setImageUrl(object.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(object.getString(Image_URL));

                                    product.setPrice(object.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(object.getString(Image_Price));

                                    product.setDescription(object.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(object.getString(Image_Description));

                                    product.setMate(object.getString(Image_Mate));
                                    ImageMateNameArrayListForClick.add(object.getString(Image_Mate));

                                    product.setPurity(object.getString(Image_Purity));
                                    ImagePurityNameArrayListForClick.add(object.getString(Image_Purity));

                                    product.setCate(object.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(object.getString(Image_Cate));

                                    product.setWeight(object.getString(Image_Weight));
                                    ImageWeightNameArrayListForClick.add(object.getString(Image_Weight));

                                    product.setCerti(object.getString(Image_Certi));
                                    ImageCertiNameArrayListForClick.add(object.getString(Image_Certi));

                                    product.setGem(object.getString(Image_Gem));
                                    ImageGemNameArrayListForClick.add(object.getString(Image_Gem));

                                    product.setBrand(object.getString(Image_Brand));
                                    ImageBrandNameArrayListForClick.add(object.getString(Image_Brand));

                                    product.setId(object.getString("id"));
                                    ImageIdNameArrayListForClick.add(object.getString("id"));

                                    product.setCatid(object.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(object.getString("cat_id"));

                                    product.setAvg(object.getString("rate"));

                                    product.setTotal(object.getString("totalr"));

                                    product.setlike_status(object.getString("like_status"));

                                    product.setin_cart(object.getBoolean(Image_incart));
                                    Incart_AL.add(object.getBoolean(Image_incart));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padFullLists(rowEnd);
                                }
                                ListOfdataAdapter.add(product);

                            }
                            recyclerViewadapter = new RatedProductAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // The lists are empty only for an empty array, meaning no product came
                            // back for the ad id.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView;
                                textView = (TextView) v.findViewById(R.id.nodataa);
                                TextView textOne = (TextView) v.findViewById(R.id.nodata);
                                textOne.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // d_proid is reset here too, so the next visit loads the normal
                                // listing instead of asking again for the missing ad.
                                MainActivity.d_proid = "0";

                                // AppData.progressDialog is dismissed and cleared only on this
                                // empty-result path; every other outcome leaves it unchanged.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;

                            }else {
                                // open the first product's details
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reset before the lists are read, so even the early
                                        // return below for a missing activity leaves d_proid at
                                        // "0".
                                        MainActivity.d_proid = "0";

                                        // Position 0 of the full lists is the first element of the
                                        // response array.
                                        int position = 0;
                                        String title = ImageTitleNameArrayListForClick.get(position);
                                        String image = ImageUrlNameArrayListForClick.get(position);
                                        String price = ImagePriceNameArrayListForClick.get(position);
                                        String desc = ImageDescriptionNameArrayListForClick.get(position);
                                        String catid = ImageCatidNameArrayListForClick.get(position);
                                        String id = ImageIdNameArrayListForClick.get(position);

                                        String a  = ImageMateNameArrayListForClick.get(position);
                                        String b = ImagePurityNameArrayListForClick.get(position);
                                        String c  = ImageCateNameArrayListForClick.get(position);
                                        String d = ImageWeightNameArrayListForClick.get(position);
                                        String e = ImageCertiNameArrayListForClick.get(position);
                                        String f  = ImageGemNameArrayListForClick.get(position);
                                        String g = ImageBrandNameArrayListForClick.get(position);
                                        Boolean in_cart = Incart_AL.get(position);
                                        Fragment fragment = new ProductDetailFragment();
                                        // The fragment may have been detached during the 100 ms
                                        // delay. The list reads above need no activity, but the
                                        // fragment manager does.
                                        if (getActivity() == null) return;
                                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title",title);
                                        bundle.putString("image", image);
                                        bundle.putString("contactno",price);
                                        bundle.putString("catid",catid);
                                        bundle.putString("id",id);
                                        // advid is this fragment's id, the same as in the tap
                                        // handler.
                                        bundle.putString("advid", CarListFragment.this.id);
                                        bundle.putString("desc",desc);
                                        bundle.putString("mate",a);
                                        bundle.putString("purity",b);
                                        bundle.putString("cate",c);
                                        bundle.putString("weight",d);
                                        bundle.putString("certi",e);
                                        bundle.putString("gem",f);
                                        bundle.putString("brand",g);
                                        bundle.putBoolean("in_cart", in_cart);
                                        fragment.setArguments(bundle);
                                        // Unlike commit in the tap handler,
                                        // commitAllowingStateLoss does not throw if the activity
                                        // saved its state during the delay. The transaction can
                                        // then be lost when the activity is restored.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container,fragment).addToBackStack(null).commitAllowingStateLoss();

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                },100);

                            }

                        } catch (JSONException e) {
                            // A body that is not a JSON array also ends ad mode and shows the
                            // no-data views.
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
                        // Reset outside the try, so an exception while showing the slownet toast
                        // cannot leave ad mode set.
                        MainActivity.d_proid = "0";
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception e){

                        }
                    }
                }){@Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }

                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id", MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            try {

                HurlStack hurlStack = new HurlStack(null, new TLSSocketFactory());
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            } catch (KeyManagementException e) {
                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) new HurlStack());

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) new HurlStack());
            }
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding JSonArrayRequest to Request Queue
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, onButtonPressed stops forwarding.
        mListener = null;
    }

    // Pads every full list up to size (empty strings, not in cart), so a product with a missing
    // field still takes one index in each list.
    private void padFullLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageMateNameArrayListForClick, ImagePurityNameArrayListForClick,
                ImageCateNameArrayListForClick, ImageWeightNameArrayListForClick,
                ImageCertiNameArrayListForClick, ImageGemNameArrayListForClick,
                ImageBrandNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick);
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
            // Stops the queue's cache and network dispatchers, so requests still queued are no
            // longer processed.
            requestQueue.stop();
        }
    }

    /**
     * Receives the Uri that onButtonPressed forwards.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
