/*
 * Fetches a list of entries from a server with a Volley POST and keeps each field of each entry in
 * its own ArrayList at the same index. It shows the entries in a shimmer RecyclerView, with a
 * floating button that starts LocationActivity. onCreateView builds the lists and the touch
 * handling, then starts runbookstore, or d_runbookstore when the arguments carry an ad_id; that
 * request's response also opens the first entry's details. Action-bar search runs filter, which
 * copies matching rows into a second set of lists and swaps in a second adapter; an empty query or
 * closing the search swaps the full-list adapter back. A tap reads the row's fields from whichever
 * set of lists belongs to the adapter now shown and adds a BookstoreDetailFragment on top, so each
 * set must stay index-aligned with its adapter's rows.
 */
package com.obdetec.terminator.gsmart.bookstore;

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
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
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
 * Most fields are per-view state: onCreateView rebuilds them, the response callbacks fill them,
 * and the touch, search and button handlers read them. Volley delivers responses on the main
 * thread and the handlers run there too, so these fields are not shared across threads.
 */
public class ItemListFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private MenuItem searchItem;
    private String mParam1;
    private String mParam2;
    /**
     * Keys looked up in each JSON object of the response. The id, cat_id, rate, totalr and
     * like_status keys are written out as literals where they are read instead of being kept in
     * fields.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Cate = "cate";
    private String Image_Type = "type";
    private String Image_Service = "service";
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
     * Full lists, one per field: index i of every list holds a field of the i-th entry parsed, in
     * response order. The response callbacks append to them, filter reads them, and taps on the
     * full-list adapter read them by adapter position, so one list longer than another would shift
     * the fields of every later row.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageCateNameArrayListForClick;
    private ArrayList<String> ImageTypeNameArrayListForClick;
    private ArrayList<String> ImageServiceNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * Filtered lists with the same per-index layout, cleared and refilled by filter for each
     * search text. recyclerViewadapter1 shows them, and a tap while that adapter is shown reads
     * fields from these lists by the tapped position.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageTypeNameArrayListForClick1;
    private ArrayList<String> ImageServiceNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    Context mContext;
    private OnFragmentInteractionListener mListener;
    /**
     * Adapter position of the tapped row. getChildAdapterPosition gives -1 for a view with no
     * bound position, and get(-1) then throws an IndexOutOfBoundsException, which the outer catch
     * in the delayed task logs, so nothing opens.
     */
    private int RecyclerViewItemPosition;
    private FloatingActionButton button1;
    /**
     * Both hold ArrayList.toString output taken after a response, for example "[12.9'77.5,
     * 13.0'77.6]" for loc. The parser turns commas inside locations into apostrophes and commas
     * inside titles into percent signs, so the only commas left in these strings are the ", "
     * separators between entries.
     */
    private String loc;
    private String add;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows the full entries and recyclerViewadapter1 the search results. The
     * tap handler compares shimmerRecyclerView.getAdapter() with these references to decide which
     * set of lists a position indexes, so every adapter swap has to go through these two fields.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    private StringRequest RequestOfJSonArray;
    private ShimmerRecyclerView shimmerRecyclerView;
    private View v;
    /**
     * Built lazily by the first runbookstore or d_runbookstore call and reused by later calls;
     * onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * BookstoreEntry objects for the full-list adapter. An entry is added only after its values
     * went into the full lists, and an entry that failed early is trimmed from those lists and
     * skipped. Index i here and index i in the full lists therefore describe the same entry.
     */
    private List<BookstoreEntry> ListOfdataAdapter;
    /**
     * Last row view found under a touch; null when the touch falls between rows or below the last
     * one.
     */
    private View view;
    private Cache cache;
    private Network network;
    private SearchView searchView;

    /**
     * Android recreates fragments through this no-argument constructor, so any input has to travel
     * in the arguments Bundle, as newInstance does.
     */
    public ItemListFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the location string stored after a response was parsed; null until then.
     */
    public String getLoc() {
        return loc;
    }

    /**
     * Stores the string that the floating button sends as the "locc" extra.
     */
    public void setLoc(String aloc) {
        this.loc = aloc;

    }

    /**
     * Returns the title string stored after a response was parsed; null until then.
     */
    public String getadd() {
        return add;
    }

    /**
     * Stores the string that the floating button sends as the "add" extra.
     */
    public void setadd(String aname) {
        this.add = aname;

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ItemListFragment.
     */
    public static ItemListFragment newInstance(String param1, String param2) {
        // onCreate reads both strings back. This factory does not set the ad_id key that
        // onCreateView checks, so a fragment created here starts runbookstore.
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the bare constructor and no
        // setArguments call; mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu is not called for this fragment, and the search
        // listeners there are never attached.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        // The layout must hold a ShimmerRecyclerView with id recyclerviewhomeroom and a
        // FloatingActionButton with id fab. The response callbacks also use both fields to swap
        // adapters and to show or hide the button.
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);


        button1 = v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list is empty until a response adds at least one entry. A press
                // before that, or after an empty answer, shows the no-data toast instead of
                // starting LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // The extras are the toString forms stored after parsing, such as "[a, b]",
                    // not the lists themselves.
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));


                    TextView text = layout.findViewById(R.id.text);

                    text.setText(R.string.nodata);


                    // A Toast built with its own view shows the inflated custom_toast2 layout,
                    // carrying the nodata text, for Toast.LENGTH_LONG.
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }
            }
        });
        // The full lists are created here, before runbookstore or d_runbookstore starts at the end
        // of this method, because their callbacks append to them. Each new view therefore starts
        // with empty lists.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // Set up the cache and network objects.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
        ImageTypeNameArrayListForClick = new ArrayList<>();
        ImageServiceNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();


        // The filtered lists start empty; filter clears and refills all sixteen for each search
        // text.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageServiceNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageTypeNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();
        // setHasFixedSize tells the RecyclerView that changes to adapter content do not change its
        // own size, so it can skip a full layout pass for them.
        shimmerRecyclerView.setHasFixedSize(true);


        // A LinearLayoutManager built with only a context lays rows out vertically, one under
        // another.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views bound before they go to the shared recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are found by watching intercepted touch events on the list instead of by click
        // listeners on the rows.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true for
            // the up event that ends a single tap and false for a scroll or fling. This keeps a
            // drag across the list from opening a row.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

                // The touched row is kept in a field; the delayed task below uses a copy taken at
                // the tap, so a touch in between does not change which row opens.
                view = recyclerView.findChildViewUnder(e.getX(), e.getY());


                // The static reference is refreshed on each intercepted touch and cleared in
                // onDestroyView. The delayed task reads the tapped row's position through it.
                MainActivity.recycler = recyclerView;
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // new Handler() binds to the looper of the thread that delivers the touch, the
                    // main thread, so the task runs there after the delay.
                    Handler handler = new Handler();
                    // Because of the 250 ms delay, MainActivity.like is read when the task runs,
                    // not at the tap, and the adapter shown at that moment picks which lists are
                    // read.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (MainActivity.like) {
                                try {
                                    // Reference comparison against the stored adapter: the
                                    // full-list adapter's positions index the full lists.
                                    if ((shimmerRecyclerView.getAdapter() == recyclerViewadapter)) {
                                        RecyclerViewItemPosition = (MainActivity.recycler.getChildAdapterPosition(tappedView));

                                        // All sixteen fields are read at the same position. A
                                        // position past the end of any list throws, and the outer
                                        // catch logs it without opening anything.
                                        String mtitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String murl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mcate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mtype = ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mservice = ImageServiceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mcontactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String marea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mcatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mtimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mtimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String maddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String mlocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String muploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        BookstoreDetailFragment H_Detail = new BookstoreDetailFragment();
                                        // getFragmentManager gives the manager this fragment is
                                        // attached to. It is null after detach, which makes
                                        // beginTransaction throw a NullPointerException that the
                                        // catch below logs.
                                        FragmentManager manager1 = getFragmentManager();


                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", mtitle);
                                            bundle.putString("image", murl);
                                            bundle.putString("cate", mcate);
                                            bundle.putString("type", mtype);
                                            bundle.putString("service", mservice);
                                            bundle.putString("contactno", mcontactno);
                                            bundle.putString("area", marea);
                                            bundle.putString("timem1", mtimem1);
                                            bundle.putString("timem2", mtimem2);
                                            bundle.putString("holidays", mholidays);
                                            // The description goes under the key "desc", not
                                            // "description". The bundle carries exactly these
                                            // sixteen keys in both tap branches and in
                                            // d_runbookstore.
                                            bundle.putString("desc", mdescription);
                                            bundle.putString("catid", mcatid);
                                            bundle.putString("id", mid);
                                            bundle.putString("location", mlocation);
                                            bundle.putString("uploader", muploader);
                                            bundle.putString("address", maddress);
                                            H_Detail.setArguments(bundle);

                                            // MainActivity.single is cleared before the
                                            // transaction, so it is false even if the commit below
                                            // throws.
                                            MainActivity.single = false;

                                            // add leaves the list fragment in place under the
                                            // detail, and addToBackStack(null) lets Back remove
                                            // the detail with the pop fade animations. commit
                                            // throws IllegalStateException once the activity's
                                            // state is saved; the catch logs it and returns before
                                            // the search view is collapsed.
                                            manager1.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, H_Detail).addToBackStack(null)
                                                    .commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }

                                        // Collapses the search action view once the detail is
                                        // shown; searchItem comes from onPrepareOptionsMenu.
                                        MenuItemCompat.collapseActionView(searchItem);


                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // While search results are shown, positions index the
                                        // filtered lists instead. A tap on the second result
                                        // therefore reads index 1 of each filtered list, not index
                                        // 1 of the full ones.
                                        RecyclerViewItemPosition = (MainActivity.recycler.getChildAdapterPosition(tappedView));

                                        // Same sixteen reads as in the full-list branch, taken
                                        // from the lists the last filter call built.
                                        String mtitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String murl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mcate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mtype = ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mservice = ImageServiceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mcontactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String marea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mtimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mcatid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mtimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String maddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mdescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String mlocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String muploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        BookstoreDetailFragment H_Detail = new BookstoreDetailFragment();
                                        FragmentManager manager1 = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", mtitle);
                                            bundle.putString("image", murl);
                                            bundle.putString("cate", mcate);
                                            bundle.putString("type", mtype);
                                            bundle.putString("catid", mcatid);
                                            bundle.putString("id", mid);
                                            bundle.putString("service", mservice);
                                            bundle.putString("contactno", mcontactno);
                                            bundle.putString("area", marea);
                                            bundle.putString("timem1", mtimem1);
                                            bundle.putString("timem2", mtimem2);
                                            bundle.putString("holidays", mholidays);
                                            bundle.putString("desc", mdescription);
                                            bundle.putString("location", mlocation);
                                            bundle.putString("uploader", muploader);
                                            bundle.putString("address", maddress);
                                            H_Detail.setArguments(bundle);
                                            MainActivity.single = false;
                                            manager1.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, H_Detail).addToBackStack(null)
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
                    }, 250);
                }


                // Returning false leaves every event to the RecyclerView and its rows, so
                // scrolling still works and the tap is only observed, never consumed.
                return false;
            }


            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        // An ad_id string in the arguments selects the single-entry request, which also opens that
        // entry's details. Otherwise the list request runs with the state, city and filter values
        // built in its getParams.
        if (getArguments() != null && getArguments().getString("ad_id") != null) {

            d_runbookstore();

        } else {

            runbookstore();

        }

        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu must contain an item with id menu_search whose action view is an androidx
        // SearchView, or the cast or the listener calls below fail.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // onPrepareOptionsMenu can run many times, and each run replaces both listeners on the
        // current SearchView, so there is only one of each at a time.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows all entries again from ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    // Each empty query builds a new RatedBookstoreAdapter over the same
                    // ListOfdataAdapter list, so the full list returns without another request.
                    recyclerViewadapter = new RatedBookstoreAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is non-empty here, so substring(0, 1) cannot fail. "hARRY" becomes
                    // "Harry"; filter ignores case, so this change alters no result.
                    String usercap = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(usercap);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every keystroke, so the filtered lists and recyclerViewadapter1 are
                // rebuilt for each character typed or deleted.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new RatedBookstoreAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String usercap = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(usercap);
                }
                return true;
            }
        });
        // Closing the search shows all entries again through a RatedBookstoreAdapter over
        // ListOfdataAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // The old full-list adapter is notified first, then replaced by a new one over
                // ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new RatedBookstoreAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });


    }

    /**
     * Rebuilds the filtered lists from the full ones for the given text and shows them through a
     * new BookstoreAdapter, stored as recyclerViewadapter1. An empty full list gives empty
     * filtered lists and an empty adapter.
     */
    public void filter(String text) {
        // Titles containing the text, case-insensitive
        // The text is matched literally, not as a regular expression, and Predicates.contains
        // matches with find(), so it hits anywhere in a title, ignoring case. For example, "har"
        // keeps both "Harry" and "Charlotte". Matches keep the order of the full list.
        Collection<String> filtered = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text),
                        Pattern.CASE_INSENSITIVE))));

        // All sixteen filtered lists are cleared before refilling, so they end with one value per
        // match and stay the same length.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageServiceNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageTypeNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();

        // Copy into a List for indexed access in the loop below.
        List<String> l3 = Lists.newArrayList(filtered);


        int from = 0;
        // One pass per match, in the order the matches appear in the full title list.
        for (int i = 0; i < l3.size(); i++) {

            ImageTitleNameArrayListForClick1.add(l3.get(i));

            // The search starts after the previous match, so when two entries share a title, each
            // match copies its own entry's fields. The titles in filtered come only from this same
            // list, in its order, so the index is never -1 here.
            int valueToIndex = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(l3.get(i));
            // Example: full titles ["Alpha", "Beta", "Alpha"] and text "Alp" give matches
            // ["Alpha", "Alpha"]. The first lookup finds index 0 and sets from to 1; the second
            // searches ["Beta", "Alpha"], finds 1 and maps to 1 + 1 = 2.
            from = valueToIndex + 1;
            // Every field of the matched full entry is copied from valueToIndex, so the filtered
            // lists line up with the filtered titles.
            String murl = ImageUrlNameArrayListForClick.get(valueToIndex);
            String marea = ImageAreaNameArrayListForClick.get(valueToIndex);
            String mcontactno = ImageContactnoNameArrayListForClick.get(valueToIndex);
            String mservice = ImageServiceNameArrayListForClick.get(valueToIndex);

            String muploader = ImageUploaderNameArrayListForClick.get(valueToIndex);

            ImageUrlNameArrayListForClick1.add(murl);
            ImageAreaNameArrayListForClick1.add(marea);
            ImageContactnoNameArrayListForClick1.add(mcontactno);
            ImageServiceNameArrayListForClick1.add(mservice);
            ImageUploaderNameArrayListForClick1.add(muploader);
            String mdescription = ImageDescriptionNameArrayListForClick.get(valueToIndex);
            String mtimem1 = ImageTimem1NameArrayListForClick.get(valueToIndex);
            String mtimem2 = ImageTimem2NameArrayListForClick.get(valueToIndex);
            String maddress = ImageAddressNameArrayListForClick.get(valueToIndex);
            String mholidays = ImageHolidaysNameArrayListForClick.get(valueToIndex);
            String mlocation = ImageLocationNameArrayListForClick.get(valueToIndex);
            String mcate = ImageCateNameArrayListForClick.get(valueToIndex);
            String mtype = ImageTypeNameArrayListForClick.get(valueToIndex);
            String mid = ImageIdNameArrayListForClick.get(valueToIndex);
            String mcatid = ImageCatidNameArrayListForClick.get(valueToIndex);


            ImageDescriptionNameArrayListForClick1.add(mdescription);
            ImageTimem1NameArrayListForClick1.add(mtimem1);
            ImageTimem2NameArrayListForClick1.add(mtimem2);
            ImageAddressNameArrayListForClick1.add(maddress);
            ImageHolidaysNameArrayListForClick1.add(mholidays);
            ImageLocationNameArrayListForClick1.add(mlocation);
            ImageCateNameArrayListForClick1.add(mcate);
            ImageTypeNameArrayListForClick1.add(mtype);
            ImageIdNameArrayListForClick1.add(mid);
            ImageCatidNameArrayListForClick1.add(mcatid);

        }

        // BookstoreAdapter receives six of the filtered lists; the other ten are read only when a
        // result is tapped. It holds the same list objects, so the next filter call clears and
        // refills them before a new adapter replaces this one.
        recyclerViewadapter1 = new BookstoreAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1, ImageUploaderNameArrayListForClick1,
                this.getActivity());
        // From here until an empty query or close puts recyclerViewadapter back, taps read from
        // the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }


    /**
     * Forwards the Uri to mListener only when one is set; onDetach sets it to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that onButtonPressed does nothing after detach.
        mListener = null;
    }

    /** Cuts every full list back to size, dropping the values of an entry that lacked a key. */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCateNameArrayListForClick, ImageTypeNameArrayListForClick,
                ImageServiceNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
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
        super.onDestroy();
        // The queue exists only if a request was started. stop quits its cache and network
        // dispatchers, so requests still waiting in it are not sent.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Posts the list request built from login and filter values and parses the JSON array answer
     * into the full lists and ListOfdataAdapter. It then shows the full-list adapter, the floating
     * button or the no-data views. Each call appends to the existing lists rather than replacing
     * them.
     */
    public void runbookstore() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("5", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerRequestResponseInJson) {

                        // Logs the whole response body at debug level under the tag ContentValues.
                        Log.d("ContentValues", ServerRequestResponseInJson);
                        try {
                            // A body that isn't a JSON array is logged, and the no-data views
                            // are shown as for an empty answer.
                            JSONArray array = new JSONArray(ServerRequestResponseInJson);
                            // Entries are appended in array order after anything that earlier
                            // calls added.
                            for (int i = 0; i < array.length(); i++) {

                                BookstoreEntry bookstoreentry = new BookstoreEntry();
                                // count is the uploader list's size before this entry. The
                                // uploader value is appended last of the sixteen, so if the size
                                // is unchanged after an exception, the entry stopped partway and
                                // some lists gained a value the others lack.
                                int count = ImageUploaderNameArrayListForClick.size();
                                try {
                                    // getJSONObject throws when element i is not an object.
                                    // Nothing has been appended then, so the trim leaves the lists
                                    // as they were and the element is skipped.
                                    JSONObject json = array.getJSONObject(i);
                                    // Commas in the title become percent signs, so "Books, Pens"
                                    // becomes "Books% Pens" in both the entry and the title list.
                                    // filter matches the replaced form, so a search for "Books,"
                                    // finds nothing.
                                    bookstoreentry.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    bookstoreentry.setImageUrl(json.getString(Image_URL));
                                    // getString is called twice per key, once for the entry and
                                    // once for the list; a missing key throws JSONException on the
                                    // first call.
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    bookstoreentry.setCate(json.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                                    bookstoreentry.setType(json.getString(Image_Type));
                                    ImageTypeNameArrayListForClick.add(json.getString(Image_Type));
                                    bookstoreentry.setService(json.getString(Image_Service));
                                    ImageServiceNameArrayListForClick.add(json.getString(Image_Service));
                                    bookstoreentry.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    bookstoreentry.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    bookstoreentry.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    bookstoreentry.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    bookstoreentry.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    bookstoreentry.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    bookstoreentry.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    bookstoreentry.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    bookstoreentry.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas inside the location become apostrophes, so
                                    // "12.9,77.5" becomes "12.9'77.5" before it reaches the entry,
                                    // the list and later the loc string.
                                    bookstoreentry.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    bookstoreentry.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    // rate, totalr and like_status go only into the entry, not
                                    // into any list, so a failure on them leaves the lists whole.
                                    bookstoreentry.setAvg(json.getString("rate"));
                                    bookstoreentry.setTotal(json.getString("totalr"));
                                    bookstoreentry.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A key missing before the uploader leaves the lists uneven,
                                    // so this entry's values are taken back out and it is skipped.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        // continue skips adding the entry to ListOfdataAdapter,
                                        // keeping it the same length as the trimmed lists.
                                        continue;
                                    }
                                }
                                // An entry that failed only on rate, totalr or like_status is
                                // still added here, holding the fields read before the failure.
                                ListOfdataAdapter.add(bookstoreentry);
                            }

                            // The full list uses RatedBookstoreAdapter over the entries. Search
                            // results use BookstoreAdapter over the filtered lists.
                            recyclerViewadapter = new RatedBookstoreAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // With locations ["12.9'77.5", "13.0'77.6"], toString gives
                            // "[12.9'77.5, 13.0'77.6]", which the floating button sends as the
                            // locc extra. The title list's string goes out as add in the same way.
                            String loc = ImageLocationNameArrayListForClick.toString();
                            setLoc(loc);

                            String add = ImageTitleNameArrayListForClick.toString();
                            setadd(add);

                            button1.setVisibility(View.VISIBLE);
                            // bringToFront raises the button to the end of its parent's drawing
                            // order, so it is drawn above the list.
                            button1.bringToFront();
                            // Taken only when no entries are held at all, for example when the
                            // first response is "[]". Both no-data texts are shown and the button
                            // is hidden.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView slow__net = (TextView) v.findViewById(R.id.nodataa);
                                TextView other_error = (TextView) v.findViewById(R.id.nodata);
                                other_error.setVisibility(View.VISIBLE);
                                slow__net.setVisibility(View.VISIBLE);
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
                    public void onErrorResponse(VolleyError volleyError) {


                        // Everything here sits in a catch-all because getActivity() is null once
                        // the fragment is detached, and the findViewById call on it would then
                        // throw.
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
                            // Puts back the full-list adapter, which is still null if no response
                            // has been parsed yet.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Network errors show nodataerror with nodata, while parse failures
                            // and empty answers show nodataa with nodata.
                            TextView slow__net = (TextView) v.findViewById(R.id.nodataerror);
                            TextView other_error = (TextView) v.findViewById(R.id.nodata);
                            other_error.setVisibility(View.VISIBLE);
                            slow__net.setVisibility(View.VISIBLE);
                            // The button stays hidden until a later successful response with
                            // entries shows it again.
                            button1.setVisibility(View.GONE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // email stays empty for a logged-out user.
                String email = "";

                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email = sessionManager.getUserDetails().get("email");
                }


                // Hashtable rejects null keys and values, so each getter below must return a
                // non-null string, or put throws a NullPointerException out of getParams.
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("cate", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                params.put("type", MainActivity.getgender());
                return params;

            }


        };

        // SDK_INT 19 or lower covers Android 4.4 and older.
        if (Build.VERSION.SDK_INT <= 19) {
            // Older devices need an updated security provider for TLS v1.2
            try {
                // installIfNeeded runs synchronously on the calling thread and updates the
                // security provider through Google Play services.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable failure posts the Play services error notification. This return and
                // the next one leave the request unsent, with no toast or no-data view.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack;
            try {
                // A TLSSocketFactory is passed as the stack's SSL socket factory. If it cannot be
                // built, a plain HurlStack is used and the failure is only logged.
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
            // The RequestQueue is built on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            // Newer devices use Volley's default stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // TimeUnit.SECONDS.toMillis(30) gives a 30000 ms timeout, with 0 retries and a backoff
        // multiplier of 1, so each request gets one attempt of up to 30 seconds before
        // onErrorResponse runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, 1f));
        // add hands the request to the queue; its listeners run later on the main thread.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Same flow as runbookstore, but it posts only ad_id, sha and email to another endpoint. When
     * entries come back, it opens the first held entry's details after 100 ms.
     */
    public void d_runbookstore() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("5", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerRequestResponseInJson) {

                        Log.d("ContentValues", ServerRequestResponseInJson);
                        try {
                            JSONArray array = new JSONArray(ServerRequestResponseInJson);
                            for (int i = 0; i < array.length(); i++) {

                                BookstoreEntry bookstoreentry = new BookstoreEntry();
                                // Same partial-entry rule as in runbookstore: a failure before the
                                // uploader value trims every list back to count.
                                int count = ImageUploaderNameArrayListForClick.size();
                                try {
                                    JSONObject json = array.getJSONObject(i);
                                    bookstoreentry.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    bookstoreentry.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    bookstoreentry.setCate(json.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                                    bookstoreentry.setType(json.getString(Image_Type));
                                    ImageTypeNameArrayListForClick.add(json.getString(Image_Type));
                                    bookstoreentry.setService(json.getString(Image_Service));
                                    ImageServiceNameArrayListForClick.add(json.getString(Image_Service));
                                    bookstoreentry.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    bookstoreentry.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    bookstoreentry.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    bookstoreentry.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    bookstoreentry.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    bookstoreentry.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    bookstoreentry.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    bookstoreentry.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    bookstoreentry.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    bookstoreentry.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    bookstoreentry.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    bookstoreentry.setAvg(json.getString("rate"));
                                    bookstoreentry.setTotal(json.getString("totalr"));
                                    bookstoreentry.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                // Reached for a complete entry and for one that failed only on
                                // rate, totalr or like_status.
                                ListOfdataAdapter.add(bookstoreentry);

                            }

                            recyclerViewadapter = new RatedBookstoreAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            String loc = ImageLocationNameArrayListForClick.toString();
                            setLoc(loc);
                            String add = ImageTitleNameArrayListForClick.toString();
                            setadd(add);
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView slow__net = (TextView) v.findViewById(R.id.nodataa);
                                TextView other_error = (TextView) v.findViewById(R.id.nodata);
                                other_error.setVisibility(View.VISIBLE);
                                slow__net.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // Only this empty-answer branch dismisses and clears the shared
                                // AppData.progressDialog. The list branch, the parse-failure
                                // branch and the error listener leave it as it is.
                                if (AppData.progressDialog != null) {
                                    if (AppData.progressDialog.isShowing())
                                        AppData.progressDialog.dismiss();
                                }
                                // Set to null after any dismissal, so a later null check finds no
                                // dialog.
                                AppData.progressDialog = null;


                            } else {
                                // Open the first entry's details directly
                                Handler handler = new Handler();
                                // Index 0 is the first entry held in the full lists. It is this
                                // response's first entry only if no earlier call filled them.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String mtitle = ImageTitleNameArrayListForClick.get(0);
                                        String murl = ImageUrlNameArrayListForClick.get(0);
                                        String mcate = ImageCateNameArrayListForClick.get(0);
                                        String mtype = ImageTypeNameArrayListForClick.get(0);
                                        String mservice = ImageServiceNameArrayListForClick.get(0);
                                        String mcontactno = ImageContactnoNameArrayListForClick.get(0);
                                        String marea = ImageAreaNameArrayListForClick.get(0);
                                        String mcatid = ImageCatidNameArrayListForClick.get(0);
                                        String mid = ImageIdNameArrayListForClick.get(0);
                                        String mtimem1 = ImageTimem1NameArrayListForClick.get(0);
                                        String mtimem2 = ImageTimem2NameArrayListForClick.get(0);
                                        String mholidays = ImageHolidaysNameArrayListForClick.get(0);
                                        String maddress = ImageAddressNameArrayListForClick.get(0);
                                        String mdescription = ImageDescriptionNameArrayListForClick.get(0);
                                        String mlocation = ImageLocationNameArrayListForClick.get(0);
                                        String muploader = ImageUploaderNameArrayListForClick.get(0);
                                        BookstoreDetailFragment H_Detail = new BookstoreDetailFragment();
                                        FragmentManager manager1 = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", mtitle);
                                        bundle.putString("image", murl);
                                        bundle.putString("cate", mcate);
                                        bundle.putString("type", mtype);
                                        bundle.putString("service", mservice);
                                        bundle.putString("contactno", mcontactno);
                                        bundle.putString("area", marea);
                                        bundle.putString("timem1", mtimem1);
                                        bundle.putString("timem2", mtimem2);
                                        bundle.putString("holidays", mholidays);
                                        bundle.putString("desc", mdescription);
                                        bundle.putString("catid", mcatid);
                                        bundle.putString("id", mid);
                                        bundle.putString("location", mlocation);
                                        bundle.putString("uploader", muploader);
                                        // Same sixteen keys as a tap on a full-list row, built
                                        // from index 0.
                                        bundle.putString("address", maddress);
                                        H_Detail.setArguments(bundle);
                                        MainActivity.single = false;
                                        // getFragmentManager returns null once the fragment is
                                        // detached, so the task then stops without adding the
                                        // detail.
                                        if (manager1 == null) return;
                                        // commitAllowingStateLoss does not throw after the
                                        // activity's state is saved, but the transaction may then
                                        // be missing when the activity is restored.
                                        manager1.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, H_Detail).addToBackStack(null)
                                                .commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }, 100);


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
                    public void onErrorResponse(VolleyError volleyError) {


                        // Unlike runbookstore, a failure here only shows the slownet toast; the
                        // no-data views, the button and the progress dialog are left as they are.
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


                        } catch (Exception ignored) {

                        }

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";

                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email = sessionManager.getUserDetails().get("email");
                }

                // Only three parameters go to this endpoint; the state, city and filter values
                // that runbookstore sends are not included.
                Map<String, String> params = new Hashtable<>();
                // getArguments() is read when Volley builds the body. onCreateView calls this
                // method only when the arguments carry ad_id, so for that call the value put here
                // is non-null.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;

            }


        };


        if (Build.VERSION.SDK_INT <= 19) {
            // Older devices need an updated security provider for TLS v1.2
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack;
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Same single 30-second attempt with no retries as runbookstore.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, 1f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Callback for the host; onButtonPressed passes its Uri here.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
