/*
 * Shows a searchable list of listings fetched from the server, and opens a detail fragment for a
 * tapped row or, in single-ad mode, for the first row. onCreateView builds the views and per-field
 * lists, then starts one of two loads: runcaterars fetches the full list filtered by values from
 * AppData and MainActivity, and d_runcaterars fetches by the "ad_id" argument. Each response
 * appends a parsed row's fields at the same index across fourteen parallel lists and builds a
 * ListingItem for the ListingAdapter. Searching copies matching rows into a second set of parallel
 * lists shown by a SimpleListingAdapter, and a tap reads from whichever set belongs to the adapter
 * on screen. Taps are caught by a touch interceptor and acted on 250 ms later, only if the static
 * MainActivity.like is true.
 */
package com.obdetec.terminator.gsmart.fragments;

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
 * Holds two sets of parallel lists: the full set, filled by the loaders, and the filtered set,
 * rebuilt by filter. Within a set, index i of every list describes the same row. The adapter on
 * screen decides which set a tap reads, so a change to one list of a set has to be mirrored in all
 * the others.
 */
public class AdListFragment extends Fragment {

    /**
     * Returns null until a load succeeds. After that it returns the location list's toString, for
     * example "[a'b, c]".
     */
    public String getLoc() {
        return loc;
    }

    /**
     * Called once per successful load with the joined location list. The floating button passes
     * this value to LocationActivity under "locc".
     */
    public void setLoc(String loc) {
        this.loc = loc;
    }


    /**
     * Returns null until a load succeeds. After that it returns the title list's toString, in the
     * same order as getLoc's values.
     */
    public String getadd() {
        return add;
    }

    /**
     * Called once per successful load with the joined title list. The floating button passes this
     * value under "add".
     */
    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Loaded location values have each "," replaced by "'", so every comma in this string is one
     * of ArrayList.toString's ", " separators. For example, values "a,b" and "c" give "[a'b, c]".
     */
    private String loc;
    /**
     * Hidden after an empty or failed load and shown after a load with rows. When shown, it opens
     * LocationActivity.
     */
    private FloatingActionButton button1;
    /**
     * Loaded titles have each "," replaced by "%", so as with loc, commas here only separate
     * entries.
     */
    private String add;
    /**
     * Root view from onCreateView. The response handlers look up the no-data text views in it.
     */
    private View v;
    /**
     * Set in onPrepareOptionsMenu. Each place that opens a detail fragment collapses this item.
     */
    private MenuItem searchItem;
    /**
     * Read only by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Written on every intercepted touch and then copied into a final local before the delayed
     * runnable uses it.
     */
    private View view;
    /**
     * Replaced by each call to runcaterars or d_runcaterars.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created by the first load call and reused by later ones. onDestroy stops it and sets it back
     * to null.
     */
    private RequestQueue requestQueue;
    Context mContext;
    /**
     * Full-list titles, with each comma replaced by "%". filter searches this list, and its size
     * is the row count used to undo a partly parsed row.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageCateNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageServicesNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    /**
     * Full-list locations, with each comma replaced by "'". The floating button checks whether
     * this list is empty to decide if any rows were loaded.
     */
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * JSON keys read from each response object. "id", "cat_id", "rate", "totalr" and "like_status"
     * are written inline where they are read.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Cate = "cate";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Services = "services";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    /**
     * recyclerViewadapter shows ListOfdataAdapter through a ListingAdapter, and
     * recyclerViewadapter1 shows the filtered set through a SimpleListingAdapter. The tap handler
     * compares these references against the RecyclerView's current adapter to pick a list set.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private com.cooltechworks.views.shimmer.ShimmerRecyclerView shimmerRecyclerView;
    private SearchView searchView;
    /**
     * One ListingItem per kept row, in the same order as the full-set lists. Rows dropped by
     * trimLists are never added, so its positions match the list indexes.
     */
    private List<ListingItem> ListOfdataAdapter;
    /**
     * Filtered set. filter clears and refills all fourteen lists on each query, so index i here is
     * the i-th match in full-list order.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageServicesNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    /**
     * Adapter position of the tapped child, set just before the lists are read. NO_POSITION (-1)
     * makes the following get calls throw, and the surrounding catch handles that.
     */
    private int RecyclerViewItemPosition;
    /**
     * Argument keys used by newInstance and onCreate. The "ad_id" argument that onCreateView
     * checks is not set through these keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private Cache cache;
    private Network network;

    public AdListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings as arguments. No "ad_id" argument is set here, so a fragment made this
     * way loads through runcaterars.
     */
    public static AdListFragment newInstance(String param1, String param2) {
        AdListFragment fragment = new AdListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the newInstance arguments into mParam1 and mParam2. With no arguments, both stay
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
     * The order of steps here matters. Every list is created before the load call, because the
     * response handlers append to these lists and the button and tap handlers read them. The load
     * is started last, after the adapter-independent view setup.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);

        // The view is inflated with attachToRoot false, because the fragment manager attaches the
        // returned view itself.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        // Clicking the button either opens LocationActivity with the joined strings or shows a
        // no-data toast.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The location list is empty before any response arrives and after a load that
                // kept no rows. In both cases loc and add are never sent, and the toast is shown
                // instead.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    // Inflates the custom toast layout. The activity's custom_toast_layout_id
                    // view, if found, serves as the parent for layout parameters.
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // mContext, cache and network are assigned between the list creations. The request queue
        // is built separately in the load methods.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size,
        // so it skips a re-layout of itself when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Lets up to 10000 off-screen item views stay bound in the view cache before they go to
        // the shared recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // The interceptor only watches for taps. It never claims the touch stream, so scrolling
        // and the children's own clicks keep working.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so gestureDetector.onTouchEvent returns true on the
            // up event of a single tap and false for downs, moves, flings and long presses.
            private GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            // Runs for every touch event before the children see it. The tap decision is deferred
            // to a runnable so the flag in MainActivity.like can be checked at that later time.
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                // The child under the touch is stored in a field; a completed tap copies it into
                // tappedView, which the delayed runnable reads 250 ms later. MainActivity.recycler
                // is set to this RecyclerView for the same lookup.
                view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                MainActivity.recycler = recyclerView;
                // The detector is fed only when a child is under the finger, because of the
                // short-circuit &&. Touches over empty space never reach it.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // Handler() binds to the calling thread's looper, which is the UI thread here,
                    // so the runnable runs on the UI thread 250 ms after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // MainActivity.like is read when the runnable runs, not when the tap
                            // happened. If it is false at that moment, nothing opens.
                            if (MainActivity.like) {

                                // Catches RuntimeException from the whole lookup, such as an
                                // IndexOutOfBoundsException when the tapped view no longer has an
                                // adapter position. The exception is printed and the tap is
                                // dropped.
                                try {
                                    // A reference comparison. After a search the screen shows
                                    // recyclerViewadapter1, so this branch runs only while the
                                    // full ListingAdapter is showing. If neither adapter matches,
                                    // the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // The position is taken from the static
                                        // MainActivity.recycler at run time, not from the
                                        // recyclerView passed to the interceptor.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String ImageTitleNameForClick = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageUrlNameForClick = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageCateNameForClick = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageContactnoNameForClick = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageAreaNameForClick = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageCatidNameForClick = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageIdNameForClick = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageTimem1NameForClick = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageTimem2NameForClick = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageServicesNameForClick = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageAddressNameForClick = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageDescriptionNameForClick = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageLocationNameForClick = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageUploaderNameForClick = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // The bundle keys below are what SingleCateringFragment
                                        // receives. The description travels under "desc", and the
                                        // rest under their field names.
                                        Fragment fragment = new SingleCateringFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("title", ImageTitleNameForClick);
                                            bundle.putString("image", ImageUrlNameForClick);
                                            bundle.putString("cate", ImageCateNameForClick);
                                            bundle.putString("contactno", ImageContactnoNameForClick);
                                            bundle.putString("area", ImageAreaNameForClick);
                                            bundle.putString("catid", ImageCatidNameForClick);
                                            bundle.putString("id", ImageIdNameForClick);
                                            bundle.putString("timem1", ImageTimem1NameForClick);
                                            bundle.putString("timem2", ImageTimem2NameForClick);
                                            bundle.putString("services", ImageServicesNameForClick);
                                            bundle.putString("desc", ImageDescriptionNameForClick);
                                            bundle.putString("location", ImageLocationNameForClick);
                                            bundle.putString("uploader", ImageUploaderNameForClick);
                                            bundle.putString("address", ImageAddressNameForClick);
                                            fragment.setArguments(bundle);
                                            // MainActivity.single is cleared before the
                                            // transaction is committed.
                                            MainActivity.single = false;
                                            // Uses add rather than replace, so this list stays
                                            // under the detail fragment. addToBackStack lets Back
                                            // pop the detail off, and the same fade animations run
                                            // for the pop.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // Same field reads as the full-list branch, but from the
                                        // filtered set, so position 0 here is the first search
                                        // match, not row 0.
                                        String ImageTitleNameForClick = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageUrlNameForClick = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageCateNameForClick = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageContactnoNameForClick = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageAreaNameForClick = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageTimem1NameForClick = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageTimem2NameForClick = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageCatidNameForClick = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageIdNameForClick = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageServicesNameForClick = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageAddressNameForClick = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageDescriptionNameForClick = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageLocationNameForClick = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageUploaderNameForClick = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment fragment = new SingleCateringFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            final Bundle bundle = new Bundle();
                                            bundle.putString("title", ImageTitleNameForClick);
                                            bundle.putString("image", ImageUrlNameForClick);
                                            bundle.putString("cate", ImageCateNameForClick);
                                            bundle.putString("contactno", ImageContactnoNameForClick);
                                            bundle.putString("area", ImageAreaNameForClick);
                                            bundle.putString("timem1", ImageTimem1NameForClick);
                                            bundle.putString("catid", ImageCatidNameForClick);
                                            bundle.putString("id", ImageIdNameForClick);
                                            bundle.putString("timem2", ImageTimem2NameForClick);
                                            bundle.putString("services", ImageServicesNameForClick);
                                            bundle.putString("desc", ImageDescriptionNameForClick);
                                            bundle.putString("location", ImageLocationNameForClick);
                                            bundle.putString("uploader", ImageUploaderNameForClick);
                                            bundle.putString("address", ImageAddressNameForClick);
                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, 250);
                }
                // Returning false keeps the event flowing to the children and to scrolling. The
                // tap is only observed here, never consumed.
                return false;
            }
        });
        // An "ad_id" argument switches to the single-ad load. Null arguments and a missing key
        // both fall through to the full-list load.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runcaterars();
            } else {
                runcaterars();
            }
        } else {
            runcaterars();
        }
        // The load continues asynchronously after this return. Adapters and visibility are set
        // later, in the response callbacks.
        return v;
    }

    /**
     * Runs each time the menu is prepared and reinstalls both listeners. It relies on the menu
     * having a menu_search item whose action view is an androidx SearchView.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Submit and every text change run the same logic, so results update per keystroke.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty query rebuilds a ListingAdapter over ListOfdataAdapter, as created on
                // load.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // notifyDataSetChanged goes to the full-list adapter. filter then replaces the
                    // RecyclerView's adapter with a new SimpleListingAdapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The first character is upper-cased and the rest lower-cased. For example,
                    // "pIZZa" becomes "Pizza" and "p" becomes "P". The empty case is handled
                    // above, so substring(0, 1) always has a character.
                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                }
                // Returning true reports the submit as handled, so the SearchView does not run its
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Clearing the field brings back the full list, built as a new ListingAdapter over
                // the loaded items.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Each keystroke rebuilds the filtered set from the full lists, so deleting
                    // characters widens the results again.
                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                }
                return true;

            }
        });
        // Closing the search shows all loaded rows through a new ListingAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true overrides the SearchView's default close behaviour of clearing
                // the text and dismissing the view.
                return true;
            }
        });
    }

    /**
     * Collects the full-list titles that contain the text anywhere, ignoring case. For example,
     * titles ["Pizza Hut", "Deli", "pizza%co"] and text "Pizza" match rows 0 and 2. Titles hold
     * "%" where the server sent ",", so a query with a comma never matches such a title. The
     * method then copies every field of each match into the filtered set and shows it.
     */
    public void filter(String text) {
        // the query is matched literally, not as a regular expression
        Collection<String> filtered1 =
                Collections2.filter(ImageTitleNameArrayListForClick,
                        Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))
                );
        // Collections2.filter returns a live view, and this call copies it, so subject stays fixed
        // while the lists below are cleared and refilled.
        final List<String> subject = Lists.newArrayList(filtered1);
        // All fourteen filtered lists are cleared together, so that indexes line up again after
        // the refill.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageServicesNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();

        // Start index for the next title search in the full list. The search for match i begins
        // just after match i-1.
        int from = 0;
        for (int i = 0; i < subject.size(); i++) {
            ImageTitleNameArrayListForClick1.add(subject.get(i));
            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so records that share a title each carry their own fields. subject only
            // holds titles from the full list, so i1 is never -1 here.
            int i1 = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(subject.get(i)) + from;
            // Worked example: for titles ["A", "B", "A"] and subject ["A", "A"], the first search
            // from 0 finds index 0 and sets from to 1. The second search runs in ["B", "A"], finds
            // index 1, and adds from to give row 2.
            from = i1 + 1;
            String ImageUrlNameForClick = ImageUrlNameArrayListForClick.get(i1);
            String ImageAreaNameForClick = ImageAreaNameArrayListForClick.get(i1);
            String ImageContactnoNameForClick = ImageContactnoNameArrayListForClick.get(i1);
            String ImageCateNameForClick = ImageCateNameArrayListForClick.get(i1);
            String ImageUploaderNameForClick = ImageUploaderNameArrayListForClick.get(i1);
            ImageUrlNameArrayListForClick1.add(ImageUrlNameForClick);
            ImageAreaNameArrayListForClick1.add(ImageAreaNameForClick);
            ImageContactnoNameArrayListForClick1.add(ImageContactnoNameForClick);
            ImageCateNameArrayListForClick1.add(ImageCateNameForClick);
            ImageUploaderNameArrayListForClick1.add(ImageUploaderNameForClick);
            String ImageDescriptionNameForClick = ImageDescriptionNameArrayListForClick.get(i1);
            String ImageTimem1NameForClick = ImageTimem1NameArrayListForClick.get(i1);
            String ImageTimem2NameForClick = ImageTimem2NameArrayListForClick.get(i1);
            String ImageAddressNameForClick = ImageAddressNameArrayListForClick.get(i1);
            String ImageServicesNameForClick = ImageServicesNameArrayListForClick.get(i1);
            String ImageLocationNameForClick = ImageLocationNameArrayListForClick.get(i1);
            String ImageIdNameForClick = ImageIdNameArrayListForClick.get(i1);
            String ImageCatidNameForClick = ImageCatidNameArrayListForClick.get(i1);
            ImageDescriptionNameArrayListForClick1.add(ImageDescriptionNameForClick);
            ImageTimem1NameArrayListForClick1.add(ImageTimem1NameForClick);
            ImageTimem2NameArrayListForClick1.add(ImageTimem2NameForClick);
            ImageAddressNameArrayListForClick1.add(ImageAddressNameForClick);
            ImageServicesNameArrayListForClick1.add(ImageServicesNameForClick);
            ImageLocationNameArrayListForClick1.add(ImageLocationNameForClick);
            ImageIdNameArrayListForClick1.add(ImageIdNameForClick);
            ImageCatidNameArrayListForClick1.add(ImageCatidNameForClick);
        }
        // The adapter only gets six of the filtered lists. The other eight are read only when a
        // filtered row is tapped. The same list objects are reused by every filter call.
        recyclerViewadapter1 = new SimpleListingAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Forwards the Uri only while a listener is set. onDetach sets the listener to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Drops the listener so that no callback reaches the detached host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback type that a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Loads the full list with a POST and fills the lists and ListOfdataAdapter from the response.
     * The response must be a JSON array of objects; anything else raises a JSONException that is
     * logged, the list gets no data and the no-data views are shown.
     */
    public void runcaterars() {


        // POSTs form parameters from getParams to the URL from ApiEndpoints.getMethod("42", "1").
        // The response is handled as a raw string and parsed here.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("42", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Logs the whole response body under the tag "ContentValues".
                Log.d("ContentValues", response);
                ListingItem ContentDataForAdapter;

                JSONArray jsonArrayOfResponse = null;
                try {
                    jsonArrayOfResponse = new JSONArray(response);
                    // Rows are appended to the lists as they stand. onCreateView creates the lists
                    // empty just before the first call.
                    for (int i = 0; i < jsonArrayOfResponse.length(); i++) {
                        ContentDataForAdapter = new ListingItem();
                        // Row count before this row. After a failed row, this is the size every
                        // list is cut back to.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {

                            // A non-object array element throws here, before anything is appended.
                            // The uploader list then still equals count, so trimLists has nothing
                            // to remove and the row is skipped.
                            JSONObject jsonObject = jsonArrayOfResponse.getJSONObject(i);
                            // Each key is read twice, once for the item and once for the parallel
                            // list. A missing key throws JSONException at its first read, so the
                            // lists before it have grown and those after it have not.
                            ContentDataForAdapter.setImageTitle(jsonObject.getString(Image_Name).replace(",", "%"));
                            // A comma in a title becomes "%". For example, "Tea, Cafe" is stored
                            // as "Tea% Cafe".
                            ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",", "%"));
                            ContentDataForAdapter.setImageUrl(jsonObject.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));
                            ContentDataForAdapter.setCate(jsonObject.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(jsonObject.getString(Image_Cate));
                            ContentDataForAdapter.setContactno(jsonObject.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));
                            ContentDataForAdapter.setArea(jsonObject.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));
                            ContentDataForAdapter.setTimem1(jsonObject.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));
                            ContentDataForAdapter.setTimem2(jsonObject.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));
                            ContentDataForAdapter.setServices(jsonObject.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(jsonObject.getString(Image_Services));
                            ContentDataForAdapter.setAddress(jsonObject.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));
                            ContentDataForAdapter.setId(jsonObject.getString("id"));
                            ImageIdNameArrayListForClick.add(jsonObject.getString("id"));
                            ContentDataForAdapter.setCatid(jsonObject.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(jsonObject.getString("cat_id"));
                            ContentDataForAdapter.setDescription(jsonObject.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));
                            // A comma in a location becomes "'", which keeps commas in loc for
                            // list separators only.
                            ContentDataForAdapter.setLocation(jsonObject.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",", "'"));
                            ContentDataForAdapter.setUploader(jsonObject.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));
                            // rate, totalr and like_status go only into the ListingItem. If one of
                            // them is missing, the uploader is already appended, so the row is
                            // kept with the unread fields left unset on the item.
                            ContentDataForAdapter.setAvg(jsonObject.getString("rate"));
                            ContentDataForAdapter.setTotal(jsonObject.getString("totalr"));
                            ContentDataForAdapter.setlike_status(jsonObject.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A key missing before the uploader leaves the lists uneven, so this
                            // row's values are taken back out and it is skipped.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                // Worked example: count is 3 and "services" is missing. The title
                                // through timem2 lists reach size 4, services through uploader
                                // stay at 3, and every list is cut back to 3.
                                trimLists(count);
                                continue;
                            }
                        }
                        // Also reached after a failure on rate, totalr or like_status, which keeps
                        // ListOfdataAdapter the same length as the lists.
                        ListOfdataAdapter.add(ContentDataForAdapter);
                    }
                    // A ListingAdapter over ListOfdataAdapter shows the loaded rows. Search
                    // results show through SimpleListingAdapter instances.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Only reached when the whole body parsed as a JSON array. Both strings then
                    // reflect every kept row.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    // Draws the button above the list, which shares its parent.
                    button1.bringToFront();
                    // True for an empty array "[]" and for a response whose rows were all skipped.
                    // Both no-data texts are shown and the button hides again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nody = (TextView) v.findViewById(R.id.nodataa);
                        TextView m5 = (TextView) v.findViewById(R.id.nodata);
                        m5.setVisibility(View.VISIBLE);
                        nody.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }


            }
        }, new Response.ErrorListener() {
            // Runs on a timeout, a connection failure or an HTTP error status. It shows the
            // slow-network toast and the nodataerror view.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // On a first load recyclerViewadapter is still null, so this leaves the
                    // RecyclerView without an adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView nody = (TextView) v.findViewById(R.id.nodataerror);
                    TextView m5 = (TextView) v.findViewById(R.id.nodata);
                    m5.setVisibility(View.VISIBLE);
                    nody.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            // Builds the POST form body. When no user is logged in, the email parameter is sent as
            // an empty string.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();

                    // get email
                    email = user.get("email");
                }
                // Params you want to add
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("cate", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                // "services" is filled from MainActivity.getgender().
                params.put("services", MainActivity.getgender());


                // Return params added
                return params;


            }
        };


        // On API 19 and lower, the Play services security provider is installed before any request
        // is made. If that fails, the method returns without queueing anything, and the list shows
        // neither data nor an error view.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable failure posts the Play services error notification for its status
                // code before returning.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack;

            try {
                // The log text below ties this stack to TLS v1.2. If the factory cannot be built,
                // the code falls back to a default HurlStack.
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
            // The queue is built only on the first call, so a stack made on later calls is not
            // used.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            // Newer versions use Volley's default stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30000 ms timeout with zero retries, so one slow attempt goes straight to the error
        // listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers the response and error callbacks on the main thread, where they touch
        // the views.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Fetches listings for the "ad_id" argument from ApiEndpoints.getMethod("42", "7") and parses
     * them exactly like runcaterars. With at least one row, it opens the first row's detail 100 ms
     * later. With none, it shows the no-data views and dismisses AppData.progressDialog. On a
     * network error only a toast is shown.
     */
    public void d_runcaterars() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("42", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                Log.d("ContentValues", response);
                ListingItem ContentDataForAdapter;

                JSONArray jsonArrayOfResponse = null;
                try {
                    // The same parsing rules as runcaterars apply. Rows append to the full-list
                    // set, and a row that fails before its uploader is trimmed away.
                    jsonArrayOfResponse = new JSONArray(response);
                    for (int i = 0; i < jsonArrayOfResponse.length(); i++) {
                        ContentDataForAdapter = new ListingItem();
                        // Row count before this row, restored by trimLists if the row fails
                        // partway.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {

                            JSONObject jsonObject = jsonArrayOfResponse.getJSONObject(i);
                            ContentDataForAdapter.setImageTitle(jsonObject.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",", "%"));
                            ContentDataForAdapter.setImageUrl(jsonObject.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));
                            ContentDataForAdapter.setCate(jsonObject.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(jsonObject.getString(Image_Cate));
                            ContentDataForAdapter.setContactno(jsonObject.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));
                            ContentDataForAdapter.setArea(jsonObject.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));
                            ContentDataForAdapter.setTimem1(jsonObject.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));
                            ContentDataForAdapter.setTimem2(jsonObject.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));
                            ContentDataForAdapter.setServices(jsonObject.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(jsonObject.getString(Image_Services));
                            ContentDataForAdapter.setAddress(jsonObject.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));
                            ContentDataForAdapter.setId(jsonObject.getString("id"));
                            ImageIdNameArrayListForClick.add(jsonObject.getString("id"));
                            ContentDataForAdapter.setCatid(jsonObject.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(jsonObject.getString("cat_id"));
                            ContentDataForAdapter.setDescription(jsonObject.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));
                            ContentDataForAdapter.setLocation(jsonObject.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",", "'"));
                            ContentDataForAdapter.setUploader(jsonObject.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));
                            ContentDataForAdapter.setAvg(jsonObject.getString("rate"));
                            ContentDataForAdapter.setTotal(jsonObject.getString("totalr"));
                            ContentDataForAdapter.setlike_status(jsonObject.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The same check as runcaterars: the uploader list has not grown, so
                            // the row is incomplete and is removed from every list.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(ContentDataForAdapter);
                    }
                    // The list is shown even though the first row is about to be opened over it.
                    // Back returns to this list.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nody = (TextView) v.findViewById(R.id.nodataa);
                        TextView m5 = (TextView) v.findViewById(R.id.nodata);
                        m5.setVisibility(View.VISIBLE);
                        nody.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // The shared dialog is dismissed only in the empty case, and the static
                        // reference is cleared so later checks see no dialog.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    } else {
                        // open the first result directly
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Index 0 exists because this branch runs only when the title list
                                // is non-empty, and nothing removes rows in the following 100 ms.
                                String ImageTitleName = ImageTitleNameArrayListForClick.get(0);
                                String ImageUrlName = ImageUrlNameArrayListForClick.get(0);
                                String ImageCateName = ImageCateNameArrayListForClick.get(0);
                                String ImageContactnoName = ImageContactnoNameArrayListForClick.get(0);
                                String ImageAreaName = ImageAreaNameArrayListForClick.get(0);
                                String ImageCatidName = ImageCatidNameArrayListForClick.get(0);
                                String ImageIdName = ImageIdNameArrayListForClick.get(0);
                                String ImageTimem1Name = ImageTimem1NameArrayListForClick.get(0);
                                String ImageTimem2Name = ImageTimem2NameArrayListForClick.get(0);
                                String ImageServicesName = ImageServicesNameArrayListForClick.get(0);
                                String ImageAddressName = ImageAddressNameArrayListForClick.get(0);
                                String ImageDescriptionName = ImageDescriptionNameArrayListForClick.get(0);
                                String ImageLocationName = ImageLocationNameArrayListForClick.get(0);
                                String ImageUploaderName = ImageUploaderNameArrayListForClick.get(0);
                                Fragment fragment = new SingleCateringFragment();
                                FragmentManager fragmentManager = getFragmentManager();
                                final Bundle bundle = new Bundle();
                                bundle.putString("title", ImageTitleName);
                                bundle.putString("image", ImageUrlName);
                                bundle.putString("cate", ImageCateName);
                                bundle.putString("contactno", ImageContactnoName);
                                bundle.putString("area", ImageAreaName);
                                bundle.putString("catid", ImageCatidName);
                                bundle.putString("id", ImageIdName);
                                bundle.putString("timem1", ImageTimem1Name);
                                bundle.putString("timem2", ImageTimem2Name);
                                bundle.putString("services", ImageServicesName);
                                bundle.putString("desc", ImageDescriptionName);
                                bundle.putString("location", ImageLocationName);
                                bundle.putString("uploader", ImageUploaderName);
                                bundle.putString("address", ImageAddressName);
                                fragment.setArguments(bundle);
                                MainActivity.single = false;
                                // getFragmentManager is null once the fragment has been detached
                                // in the 100 ms delay, and then nothing is opened.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss does not throw if the activity already
                                // saved its state, but this transaction can then be lost if the
                                // activity is restored.
                                fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();

                                // Collapses the search item once the detail has been added.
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
        }, new Response.ErrorListener() {
            // Only the toast is shown, and any exception while showing it is ignored. The list and
            // button keep their state.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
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
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();

                    // get email
                    email = user.get("email");
                }
                // Params you want to add
                Map<String, String> params = new Hashtable<>();
                // Reads "ad_id" from the arguments. onCreateView calls this method only when that
                // string is non-null.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);


                // Return params added
                return params;


            }
        };


        // The same provider install, stack choice and early returns as runcaterars.
        if (Build.VERSION.SDK_INT <= 19) {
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
                // If the factory cannot be built, a default HurlStack is used instead.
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
            // Reuses an existing queue, so the stack above only matters on the first load.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // One attempt with a 30000 ms timeout, as in runcaterars.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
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

    /**
     * Stops the queue's dispatcher threads and drops the reference, so a later load call would
     * build a new queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Passes the row count and all fourteen full-list lists to RowLists.trimTo. ListOfdataAdapter
     * and the filtered lists are not passed.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCateNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageServicesNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
