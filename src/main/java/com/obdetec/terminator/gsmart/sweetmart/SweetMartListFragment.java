/*
 * Fetches a JSON array of rows with a Volley POST, copies each row's fields into fourteen parallel
 * string lists and one SweetmartItem list, and shows them in a ShimmerRecyclerView. onCreateView
 * builds the lists and views, then calls d_runsweetmart when the arguments carry "ad_id" and
 * runsweetmart otherwise. Both loaders share the lists, the adapters and one RequestQueue that is
 * created on first use. Text in the menu's SearchView runs filter, which copies matching rows into
 * a second set of parallel lists behind another adapter; an empty query brings back the full
 * adapter. A tapped row opens a SweetmartFragment2 after a short delay, and the "ad_id" path opens
 * the first row by itself once it has loaded.
 */
package com.obdetec.terminator.gsmart.sweetmart;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.obdetec.terminator.gsmart.common.LocationActivity;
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

/**
 * All row data lives in instance fields that onCreateView recreates, so each new view starts empty
 * and loads again. The static MainActivity fields recycler, like and single are shared with the
 * activity: recycler is written on every touch, like is read before a tap opens a row, and single
 * is set to false just before a detail fragment is added.
 */
public class SweetMartListFragment extends Fragment {

    /**
     * newInstance writes these argument keys and onCreate reads them back into mParam1 and
     * mParam2. The "ad_id" key that onCreateView checks is separate, and newInstance never sets
     * it, so a fragment made through newInstance always takes the runsweetmart path.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both are null until a load succeeds. After that they hold the toString of the full location
     * and title lists, and the floating button passes them to LocationActivity as "locc" and
     * "add".
     */
    private String loc,add;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows the full data and recyclerViewadapter1 shows the last filter
     * result. A tap compares the RecyclerView's current adapter with these two fields to decide
     * which set of lists to index, so the adapter shown and the lists read must change together.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * The full lists hold one entry per parsed row, in response order. The loaders keep all
     * fourteen at the same length and index-aligned with ListOfdataAdapter, so a position from the
     * full adapter selects the same row in every list. An incomplete row is cut back from all of
     * them before the next row is read.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    /**
     * These are the filtered copies that filter rebuilds for each query. Index i in every one of
     * them is the i-th match, which is the row recyclerViewadapter1 shows at position i.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private Cache cache;
    private Network network;
    /**
     * Each runsweetmart or d_runsweetmart call replaces this request before adding it to
     * requestQueue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Holds one SweetmartItem per accepted row, in the same order as the full lists. It backs
     * SweetmartAdapter on first load and whenever a search is cleared or closed.
     */
    private List<SweetmartItem> ListOfdataAdapter;
    /**
     * Created by the first loader call and reused by later ones. It stays null if the
     * security-provider step returns early, so the next call tries again. onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * These are the JSON keys read from each row object. The keys "id", "cat_id", "rate", "totalr"
     * and "like_status" are written inline in the loaders instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Available = "available";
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
     * Set by the delayed tap runnable to the tapped child's adapter position. It indexes whichever
     * list set matches the current adapter.
     */
    private int RecyclerViewItemPosition;
    private SearchView searchView;
    /**
     * Assigned in onPrepareOptionsMenu. It is collapsed after a row's detail fragment has been
     * added, so the search box closes behind it.
     */
    private MenuItem searchItem;
    private ShimmerRecyclerView shimmerRecyclerView;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private FloatingActionButton button1;
    private Context mContext;
    /**
     * view is a field, not a local, so a completed tap copies it into tappedView, which the
     * delayed runnable in the touch listener reads; a later touch does not change which row opens.
     */
    private View rootView,view;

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

    public SweetMartListFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments hold only param1 and param2, never "ad_id". For example, newInstance("a", "b")
     * gives mParam1 "a" and mParam2 "b", and onCreateView then calls runsweetmart.
     */
    public static SweetMartListFragment newInstance(String param1, String param2) {
        SweetMartListFragment fragment = new SweetMartListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was made with the empty constructor and no
        // setArguments call; the two params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Without this call the framework never calls onPrepareOptionsMenu for this fragment, and
        // that is where the search listeners are attached.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1= (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The button opens LocationActivity with loc and add as extras. Before any successful load
        // both are null, so the extras carry null strings.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putString("locc", getLoc());
                bundle.putString("add", getadd());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The lists are built here rather than at declaration because the loaders only append.
        // Starting each view with fresh lists keeps a second load from duplicating rows.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // The list content changes only by swapping adapters, so the RecyclerView's own size does
        // not depend on its items.
        shimmerRecyclerView.setHasFixedSize(true);
        LinearLayoutManager lm= new LinearLayoutManager(getContext());
        layoutManagerOfrecyclerView = lm;
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // This intercepts touches on the list without consuming them. It detects a single tap on a
        // row and, after a delay, opens the detail fragment for that row.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // SimpleOnGestureListener returns false for down, scroll and fling. Overriding only
            // onSingleTapUp makes onTouchEvent return true just on the up event that ends a tap,
            // so drags and scrolls never open a row.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // The child is looked up on every event; it is null when the touch falls between
                // rows or past the last one.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The static reference is what the delayed runnable uses to turn the tapped view
                // into an adapter position. onDestroyView clears it.
                MainActivity.recycler =recyclerView;
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The runnable runs 250 ms later on the main thread. MainActivity.like and the
                    // current adapter are checked when it runs, not when the tap happened.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.like) {
                                try {
                                    // Reference comparison picks the list set that matches what is
                                    // on screen: the full lists for SweetmartAdapter and the
                                    // filtered lists after a search.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // If the row has no adapter position any more, for
                                        // instance because the adapter was swapped during the
                                        // delay, this returns -1. get(-1) then throws
                                        // IndexOutOfBoundsException, which the outer catch
                                        // absorbs, so that tap opens nothing.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String TITLE = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String URL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String AVAI = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String CON = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ER = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String TM1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String TM2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String HOD = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String CATID = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String IID = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String AD = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String DESC = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String LOC = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String UP = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // The fourteen values are packed into the arguments under
                                        // the keys SweetmartFragment2 is given, and the fragment
                                        // is added over this list.
                                        final Fragment siteFragment = new SweetmartFragment2();
                                        // getFragmentManager returns null once this fragment is
                                        // detached. beginTransaction then throws a
                                        // NullPointerException inside the try, and the runnable
                                        // returns without collapsing the search.
                                        final FragmentManager fm2 = getFragmentManager();
                                        try {
                                            final Bundle bundles = new Bundle();
                                            bundles.putString("title", TITLE);
                                            bundles.putString("image", URL);
                                            bundles.putString("available", AVAI);
                                            bundles.putString("contactno", CON);
                                            bundles.putString("area", ER);
                                            bundles.putString("timem1", TM1);
                                            bundles.putString("timem2", TM2);
                                            bundles.putString("catid", CATID);
                                            bundles.putString("id", IID);
                                            bundles.putString("holidays", HOD);
                                            bundles.putString("desc", DESC);
                                            bundles.putString("location", LOC);
                                            bundles.putString("uploader", UP);
                                            bundles.putString("address", AD);
                                            siteFragment.setArguments(bundles);
                                            MainActivity.single=false;
                                            // add, not replace, keeps this list alive underneath
                                            // the detail fragment, and addToBackStack(null) lets
                                            // Back pop it to show the list again. commit throws
                                            // IllegalStateException after the state has been
                                            // saved; the catch then returns early.
                                            fm2.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                    android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, siteFragment)
                                                    .addToBackStack(null)
                                                    .commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        // This runs only when the transaction was committed, so a
                                        // failed open leaves the search box as the user left it.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String TITLE = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String URL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String AVAI = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String CON = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ER = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String TM1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String TM2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String CATID = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String IID = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String HOD = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String AD = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String DESC = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String LOC = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String UP = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final Fragment siteFragment = new SweetmartFragment2();
                                        final FragmentManager fm2 = getFragmentManager();
                                        try {
                                            final Bundle bundles = new Bundle();
                                            bundles.putString("title", TITLE);
                                            bundles.putString("image", URL);
                                            bundles.putString("available", AVAI);
                                            bundles.putString("contactno", CON);
                                            bundles.putString("area", ER);
                                            bundles.putString("timem1", TM1);
                                            bundles.putString("timem2", TM2);
                                            bundles.putString("catid", CATID);
                                            bundles.putString("id", IID);
                                            bundles.putString("holidays", HOD);
                                            bundles.putString("desc", DESC);
                                            bundles.putString("location", LOC);
                                            bundles.putString("uploader", UP);
                                            bundles.putString("address", AD);
                                            siteFragment.setArguments(bundles);
                                            MainActivity.single=false;
                                            fm2.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                    android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, siteFragment)
                                                    .addToBackStack(null)
                                                    .commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    },250L);
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // its children still receive the touch.
                return false;
            }
            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}
            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {}
        });
        // "ad_id" decides the loader. When present, d_runsweetmart fetches by that id and then
        // opens the first row itself; otherwise runsweetmart loads the list for the current state,
        // city and filters.
        if (getArguments() != null) {
            if(getArguments().getString("ad_id") !=null)
            {
                d_runsweetmart();
            }
            else {
                runsweetmart();
            }
        } else {
             runsweetmart();
        }
        return rootView;
    }
    /**
     * This forwards to mListener only while one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is prepared, and each run replaces the listeners rather
        // than adding to them. The menu must contain R.id.menu_search with a SearchView action
        // view, or the setter calls throw NullPointerException.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                // An empty query shows every row again through a new SweetmartAdapter over
                // ListOfdataAdapter, as on first load.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new SweetmartAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Before filtering, the first character is upper-cased and the rest
                    // lower-cased, so "kAJU" becomes "Kaju". Matching in filter ignores case
                    // either way. substring(0, 1) is safe here because an empty query takes the
                    // other branch.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

            // This runs on every keystroke. Each call rebuilds the filtered lists from the full
            // ones, so deleting characters widens the result again. Clearing the box to empty
            // restores the full adapter.
            @Override public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new SweetmartAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }
                return true;
            }
        });
        //close search view
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Closing the search box restores the full list through a new SweetmartAdapter over
            // ListOfdataAdapter. It returns true, so the close is reported as handled.
            @Override public boolean onClose() {
                // Only the full adapter is restored here; the filtered lists keep their last
                // contents until the next filter call.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new SweetmartAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * The full lists must already be index-aligned. Collections2.filter gives a live filtered
     * view, and Lists.newArrayList copies it, so later changes to the titles do not change
     * filteredList.
     */
    public void filter(String query) {
        // the query is matched literally, case-insensitively, against the titles
        final ArrayList<String> filteredList =
                Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                        Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));
        // The filtered lists are reused, so they are emptied first. Otherwise matches would pile
        // up across keystrokes, and the lists would drift out of step with the new adapter.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        // For example, with titles ["Cake", "Barfi", "Cake"] and query "Cake", the matches are
        // ["Cake", "Cake"]. The first search starts at 0 and finds 0, so from becomes 1. The
        // second searches ["Barfi", "Cake"], finds index 1, and adds 1, which gives 2. If the
        // match were searched for from 0 every time, both results would point at row 0.
        int from = 0;
        for (int i = 0; i < filteredList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int position=ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i)) + from;
            from = position + 1;
            // Every one of the fourteen fields is copied, although only six go to
            // SweetmartListAdapter. The other eight are read from the filtered lists when a
            // filtered row is tapped.
            String image = ImageUrlNameArrayListForClick.get(position);
            String area = ImageAreaNameArrayListForClick.get(position);
            String contact = ImageContactnoNameArrayListForClick.get(position);
            String avail = ImageAvailableNameArrayListForClick.get(position);
            String upload = ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(image);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageAvailableNameArrayListForClick1.add(avail);
            ImageUploaderNameArrayListForClick1.add(upload);
            String DESCRIPTION = ImageDescriptionNameArrayListForClick.get(position);
            String TM1 = ImageTimem1NameArrayListForClick.get(position);
            String TM2 = ImageTimem2NameArrayListForClick.get(position);
            String AD = ImageAddressNameArrayListForClick.get(position);
            String HOL = ImageHolidaysNameArrayListForClick.get(position);
            String LOC = ImageLocationNameArrayListForClick.get(position);
            String CATID = ImageCatidNameArrayListForClick.get(position);
            String ID = ImageIdNameArrayListForClick.get(position);
            ImageDescriptionNameArrayListForClick1.add(DESCRIPTION);
            ImageTimem1NameArrayListForClick1.add(TM1);
            ImageTimem2NameArrayListForClick1.add(TM2);
            ImageAddressNameArrayListForClick1.add(AD);
            ImageHolidaysNameArrayListForClick1.add(HOL);
            ImageLocationNameArrayListForClick1.add(LOC);
            ImageCatidNameArrayListForClick1.add(CATID);
            ImageIdNameArrayListForClick1.add(ID);

        }
        // A new adapter is built for each query. If nothing matches, the list shows no rows; the
        // no-data views are not shown in that case.
        recyclerViewadapter1 = new SweetmartListAdapter(
                ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * This POSTs the current filters to the endpoint built from ApiEndpoints.getMethod("33","1").
     * The response is appended to the full lists and ListOfdataAdapter, shown through
     * SweetmartAdapter, and loc and add are set for the floating button. The request is then
     * queued on the lazily created requestQueue.
     */
    public void runsweetmart() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("33","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(ContentValues.TAG, response);
                        try {
                            // A body that is not a JSON array fails here. Nothing is appended, and
                            // the outer catch shows the no-data views.
                            JSONArray array = new JSONArray(response);
                            // An element that is not an object makes getJSONObject throw before
                            // anything is added. That row is then cut back and skipped like any
                            // other incomplete row.
                            for(int i = 0; i<array.length(); i++) {
                                SweetmartItem GetDataAdapter2 = new SweetmartItem();
                                // A missing key throws part way through a row. If some lists then lack the row,
                                // they are cut back and the row is skipped; otherwise the partly filled
                                // SweetmartItem is still added below.
                                JSONObject json = null;
                                // count is the row count before this row, so comparing it with the
                                // size of the last list filled shows whether the row got into all
                                // fourteen lists.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas in titles become "%", and commas in locations become
                                    // "'". Each element is then comma-free, so in the toString of
                                    // the lists set below, the only commas are the ", "
                                    // separators; for example, locations "a,b" and "c" give "[a'b,
                                    // c]".
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter2.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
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
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // The uploader list is filled last. If it still has count
                                    // entries, the exception came before the row was complete, and
                                    // the row is removed from every list. If it is longer, only
                                    // "rate", "totalr" or "like_status" failed; the row stays in
                                    // all lists and the item is added without those values.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                // An item is added exactly when the row reached all fourteen
                                // lists, which keeps ListOfdataAdapter aligned with them by index.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // The first load shows SweetmartAdapter over ListOfdataAdapter, as
                            // do a cleared or closed search. Search results use
                            // SweetmartListAdapter over the filtered lists.
                            recyclerViewadapter = new SweetmartAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The two strings depend on the comma replacement above. An empty
                            // response gives "[]" for both.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The button is shown only after a response has parsed as an array,
                            // and it is hidden again below when that array yielded no rows.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // The emptiness check uses the title list, which after any trimming
                            // holds exactly the accepted rows.
                            if(ImageTitleNameArrayListForClick.isEmpty()) {
                                View noData = rootView.findViewById(R.id.nodataa);
                                rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                                noData.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A network error or timeout shows the slow-network toast and the error
                    // variant of the no-data views, and hides the floating button. The try covers
                    // a response that arrives after the fragment has left its activity, when
                    // getActivity() returns null.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // On a first failed load recyclerViewadapter is still null, so this
                            // leaves the list with no adapter.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            View noData = rootView.findViewById(R.id.nodataerror);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            noData.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                String email="";
                if (SessionManager.isLoggedIn()) {
                    // user already logged in
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };
        // The queue is built only once. On API 19 and below, ProviderInstaller.installIfNeeded
        // first updates the security provider from Google Play services. The requests then go
        // through a HurlStack that uses TLSSocketFactory.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // When Play services can be repaired, a notification is shown and the method
                // returns. The request is never queued and requestQueue stays null, so the next
                // call retries this setup.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // If TLSSocketFactory cannot be built, the plain HurlStack is used instead, so the
            // queue is still created.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());
        // The socket timeout is 30 000 ms with zero retries and a backoff multiplier of 1, so a
        // slow response fails after a single 30-second attempt and goes to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * This loads rows for the "ad_id" in the arguments from the endpoint built from
     * ApiEndpoints.getMethod("33","7"). It fills the same lists and adapter as runsweetmart and,
     * when at least one row arrives, opens the first one automatically.
     */
    public void d_runsweetmart() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("33","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(ContentValues.TAG, response);
                        try {
                            JSONArray array = new JSONArray(response);
                            for(int i = 0; i<array.length(); i++) {
                                SweetmartItem GetDataAdapter2 = new SweetmartItem();
                                JSONObject json = null;
                                // Parsing and incomplete-row handling match runsweetmart: count is
                                // taken before the row, and a row missing from the uploader list
                                // is cut back and skipped.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter2.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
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
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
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
                            // The full list is shown under the detail fragment about to be added,
                            // so Back returns to these results.
                            recyclerViewadapter = new SweetmartAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if(ImageTitleNameArrayListForClick.isEmpty()) {
                                View noData = rootView.findViewById(R.id.nodataa);
                                rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                                noData.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // The shared progress dialog is dismissed only here, when the id
                                // returned no rows, and the static reference is cleared so a later
                                // check sees no dialog.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            }
                            else {
                                // After 100 ms, row 0 of the full lists is opened with the same
                                // argument keys the tap path uses. There is no try around these
                                // reads; they run only when the title list is non-empty.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String TITLE = ImageTitleNameArrayListForClick.get(0);
                                        final String URL = ImageUrlNameArrayListForClick.get(0);
                                        final String AVAI = ImageAvailableNameArrayListForClick.get(0);
                                        final String CON = ImageContactnoNameArrayListForClick.get(0);
                                        final String ER = ImageAreaNameArrayListForClick.get(0);
                                        final String TM1 = ImageTimem1NameArrayListForClick.get(0);
                                        final String TM2 = ImageTimem2NameArrayListForClick.get(0);
                                        final String HOD = ImageHolidaysNameArrayListForClick.get(0);
                                        final String CATID = ImageCatidNameArrayListForClick.get(0);
                                        final String IID = ImageIdNameArrayListForClick.get(0);
                                        final String AD = ImageAddressNameArrayListForClick.get(0);
                                        final String DESC = ImageDescriptionNameArrayListForClick.get(0);
                                        final String LOC = ImageLocationNameArrayListForClick.get(0);
                                        final String UP = ImageUploaderNameArrayListForClick.get(0);
                                        final Fragment siteFragment = new SweetmartFragment2();
                                        final FragmentManager fm2 = getFragmentManager();
                                        final Bundle bundles = new Bundle();
                                        bundles.putString("title", TITLE);
                                        bundles.putString("image", URL);
                                        bundles.putString("available", AVAI);
                                        bundles.putString("contactno", CON);
                                        bundles.putString("area", ER);
                                        bundles.putString("timem1", TM1);
                                        bundles.putString("timem2", TM2);
                                        bundles.putString("catid", CATID);
                                        bundles.putString("id", IID);
                                        bundles.putString("holidays", HOD);
                                        bundles.putString("desc", DESC);
                                        bundles.putString("location", LOC);
                                        bundles.putString("uploader", UP);
                                        bundles.putString("address", AD);
                                        siteFragment.setArguments(bundles);
                                        MainActivity.single = false;
                                        // The null check covers a fragment that detached during
                                        // the 100 ms delay. The arguments are already built, but
                                        // nothing is added.
                                        if (fm2 == null) return;
                                        // commitAllowingStateLoss does not throw after the state
                                        // has been saved, unlike commit in the tap path; the
                                        // transaction may then be lost if the activity is
                                        // restored.
                                        fm2.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, siteFragment)
                                                .addToBackStack(null)
                                                .commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                },100L);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Unlike runsweetmart, a failure here only shows the toast. The no-data views
                    // and the floating button are left as they are, and any exception, such as a
                    // null activity, is swallowed.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            LayoutInflater inflater =getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                        catch (Exception e)
                        {
                        }
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email="";
                if (SessionManager.isLoggedIn()) {
                    // user already logged in
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                // The arguments are non-null and carry "ad_id" here, because onCreateView calls
                // d_runsweetmart only when getString("ad_id") is non-null.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());

        // The timeout and retry settings match runsweetmart: one 30-second attempt with no
        // retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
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

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads, so requests still waiting are not
        // processed after the fragment is destroyed. requestQueue stays non-null, so the same
        // instance is never reused for a new load.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Dropping the listener means onButtonPressed does nothing after the fragment leaves its
        // activity.
        super.onDetach();
        mListener = null;
    }
    /**
     * onButtonPressed forwards to this callback when mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * This is called only from a loader's parse loop, with the row count taken before the failing
     * row. It passes all fourteen full lists to RowLists.trimTo so they all return to that length
     * together.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
