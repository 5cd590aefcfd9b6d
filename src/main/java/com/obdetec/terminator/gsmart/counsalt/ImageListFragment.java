/*
 * Loads a list of ads from a Volley POST, shows it in a ShimmerRecyclerView, lets the user search
 * it by title and opens a CounsaltDetailFragment for a tapped row. onCreateView builds the list
 * and starts one of two requests: with an ad_id argument it fetches by that id and opens the first
 * result at once, and otherwise it fetches the general list with state, city, category and area
 * parameters. Each response fills ListOfdataAdapter with CounselAd objects and, in step, one
 * string list per field, and search copies the matching rows into a second set of lists shown by a
 * CounsaltAdapter. The tap handler reads whichever set of lists belongs to the adapter on screen,
 * so both sets must stay index-aligned with what the list displays. It reads and writes the static
 * MainActivity fields recycler, like and single, and the floating button hands the joined
 * locations and titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.counsalt;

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
import androidx.fragment.app.FragmentTransaction;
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
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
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
 * All list fields are created in onCreateView, so every method and listener that reads them may
 * run only after that method has returned.
 */
public class ImageListFragment extends Fragment {
    /**
     * Each ...ForClick list holds one field of every kept ad, in response order, all at the same
     * index. The matching ...ForClick1 list holds the same field for the rows of the current
     * search, in the order filter builds them. The tap handler reads row i of the shown list as
     * index i of one of these sets, so every list in a set must keep the same length and order.
     */
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageServicesNameArrayListForClick;
    private ArrayList<String> ImageServicesNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageCategoryNameArrayListForClick;
    private ArrayList<String> ImageCategoryNameArrayListForClick1;
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    /**
     * CounselAd objects in the same order as the ...ForClick rows, shown by the unfiltered
     * CounselAdapter. An ad is added here only when its row in the string lists is complete, which
     * keeps the adapter position and the list index equal.
     */
    private List<CounselAd> ListOfdataAdapter;
    /**
     * JSON keys read from each object of the response. The keys id, cat_id, rate, totalr and
     * like_status are written as literals in the two parsing loops instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Category = "category";
    private String Image_Services = "services";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private String Image_Location = "location";
    private ArrayList<String> ImageLocationNameArrayListForClick1;

    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private String Image_Uploader = "uploader";
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    /**
     * v is the inflated root and is used after a response to find the no-data views. view is the
     * child found under the latest intercepted touch and is overwritten by every touch, so the
     * delayed tap work copies it to a final local first.
     */
    private View v, view;
    private SearchView searchView;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 the latest search result.
     * The tap handler compares the list's current adapter with these two by reference to decide
     * which set of lists to read, so any new adapter must be stored in one of them before it is
     * set on the list.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter position of the tapped row, written just before it is used as a list index.
     */
    private int RecyclerViewItemPosition;
    /**
     * Most recent request. runconsult and d_runconsult both overwrite it before queuing.
     */
    private StringRequest RequestOfJSonArray;

    /**
     * Created by the first request method that runs and reused by later calls; onDestroy stops it.
     */
    private RequestQueue requestQueue;

    private FloatingActionButton button1;

    private Context mContext;

    /**
     * Found in onPrepareOptionsMenu and collapsed each time a detail fragment is opened; it stays
     * null until the menu has been prepared.
     */
    private MenuItem searchItem;

    private Cache cache;
    private Network network;

    /**
     * The location list joined by ArrayList.toString after a response, for example "[a'b, c]", and
     * sent to LocationActivity as locc.
     */
    private String loc;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * The title list joined the same way, for example "[A% B, C]", and sent to LocationActivity as
     * add.
     */
    private String add;

    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }


    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Receives onButtonPressed calls while it is non-null; onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    public ImageListFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the two strings under ARG_PARAM1 and ARG_PARAM2. Those arguments hold no ad_id, so a
     * fragment made here takes the runconsult path in onCreateView, the same path used when there
     * are no arguments at all.
     */
    public static ImageListFragment newInstance(String param1, String param2) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two optional string arguments into fields; a fragment made without arguments
     * leaves both null.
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
     * Inflates the layout, wires the floating button and the tap handler, creates every list, then
     * queues exactly one request. The lists must exist before the request is queued, because its
     * response listener appends to them and the button listener reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call the fragment takes no part in the options menu, so
        // onPrepareOptionsMenu would not run and the search box would never be wired.
        setHasOptionsMenu(true);
        v = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = v.findViewById(com.obdetec.terminator.gsmart.R.id.recyclerviewhomeroom);
        button1 = v.findViewById(com.obdetec.terminator.gsmart.R.id.fab);


        // The button acts only after a response has kept at least one ad. loc and add hold the
        // joined strings from the latest successful response.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The location list is used as the test for data: before any response, or after an
                // empty one, it is empty and the custom nodata toast is shown instead of starting
                // the activity.
                if (ImageLocationNameArrayListForClick.isEmpty() != true) {
                    Intent i = new Intent(getActivity(), com.obdetec.terminator.gsmart.common.LocationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    i.putExtras(extras);
                    startActivity(i);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    // Inflates the custom toast layout, passing the activity's
                    // custom_toast_layout_id view as the parent for layout parameters; the toast
                    // then uses this view with a long duration.
                    View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast2, (ViewGroup)
                            getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));
                    // set the text in the view
                    TextView tv = layout.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                    tv.setText(com.obdetec.terminator.gsmart.R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Every main list and every ...1 list is created fresh here, so a recreated view starts
        // empty and is refilled only by the request queued at the end of this method.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // Create an instance of the cache.
        // Set it to use up to 1 MB of disk space.
        int DISK_CACHE_SIZE = 1024 * 1024;
        cache = new DiskBasedCache(getActivity().getCacheDir(), DISK_CACHE_SIZE);

        // Create an instance of the network stack with HurlStack as the Http requester.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();

        ImageCategoryNameArrayListForClick = new ArrayList<>();

        ImageServicesNameArrayListForClick = new ArrayList<>();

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
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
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


        // Starts empty and is appended to by the response listener.
        ListOfdataAdapter = new ArrayList<>();

        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the items do not trigger a new layout of the list itself.
        shimmerRecyclerView.setHasFixedSize(true);


        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views cached instead of rebinding them when they
        // scroll back into view.
        shimmerRecyclerView.setItemViewCacheSize(10000);


        // Turns a single tap on a row into opening its detail fragment. The handler works in
        // onInterceptTouchEvent and returns false there, so the list still scrolls and its
        // children still receive their own touches.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so onTouchEvent returns true for the up event of a
            // single tap. Down, move and fling events return false and start nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {


                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Returns null when the touch is over empty space between or after the rows.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Publishes this list through a static field; the delayed work reads the adapter
                // position back through that same static.
                com.obdetec.terminator.gsmart.common.MainActivity.recycler = recyclerView;
                // The null test comes first, so touches over empty space are never passed to the
                // gesture detector.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Later touches change view during the delay, so the runnable uses this copy
                    // of the tapped row.
                    final View tappedView = view;
                    // The Handler is bound to the looper of the thread handling the touch, so run
                    // executes on that thread 250 ms later.
                    new Handler().postDelayed(new Runnable() {


                        @Override
                        public void run() {
                            // Does nothing unless MainActivity.like is true at the moment the
                            // delayed work runs, not at the moment of the tap.
                            if (com.obdetec.terminator.gsmart.common.MainActivity.like) {
                                try {


                                    // Reference comparison with the stored adapters: the full list
                                    // reads the ...ForClick lists and a search result reads the
                                    // ...ForClick1 lists. Any other adapter falls through both
                                    // branches and the tap is ignored.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // If the row was detached or rebound during the delay,
                                        // getChildAdapterPosition returns -1 and the get calls
                                        // below throw IndexOutOfBoundsException, which the
                                        // RuntimeException catch absorbs.
                                        RecyclerViewItemPosition = com.obdetec.terminator.gsmart.common.MainActivity.recycler.getChildAdapterPosition(tappedView);


                                        // Each field is read at the same position because the
                                        // unfiltered CounselAdapter shows ListOfdataAdapter, whose
                                        // order matches the ...ForClick lists row for row.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String category = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);


                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail fragment receives every field as a string
                                        // under a fixed key. desc and address come from the
                                        // description and address lists.
                                        Fragment fragment = new CounsaltDetailFragment();
                                        // Returns null once the fragment is detached; the
                                        // NullPointerException that follows is caught below.
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle extras = new Bundle();
                                        extras.putString("title", title);
                                        extras.putString("image", image);
                                        extras.putString("category", category);
                                        extras.putString("services", services);
                                        extras.putString("contactno", contactno);
                                        extras.putString("area", area);
                                        extras.putString("timem1", timem1);
                                        extras.putString("timem2", timem2);
                                        extras.putString("catid", catid);
                                        extras.putString("id", id);
                                        extras.putString("holidays", holidays);
                                        extras.putString("desc", desc);
                                        extras.putString("location", location);
                                        extras.putString("uploader", uploader);
                                        extras.putString("address", address);

                                        fragment.setArguments(extras);
                                        // Cleared before the detail fragment is added, so other
                                        // readers of MainActivity.single see false while the
                                        // detail is on screen.
                                        com.obdetec.terminator.gsmart.common.MainActivity.single = false;
                                        // add keeps this list under the detail fragment, and
                                        // addToBackStack lets Back remove the detail with the
                                        // reversed fade.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(com.obdetec.terminator.gsmart.R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        // Collapses the search box so the detail is not shown
                                        // under an open search.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Here the position indexes the ...1 lists, which filter
                                        // filled in the same order it handed them to
                                        // CounsaltAdapter.
                                        RecyclerViewItemPosition = com.obdetec.terminator.gsmart.common.MainActivity.recycler.getChildAdapterPosition(tappedView);


                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String category = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);


                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragment = new CounsaltDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle extras = new Bundle();
                                        extras.putString("title", title);
                                        extras.putString("image", image);
                                        extras.putString("category", category);
                                        extras.putString("services", services);
                                        extras.putString("contactno", contactno);
                                        extras.putString("area", area);
                                        extras.putString("timem1", timem1);
                                        extras.putString("timem2", timem2);
                                        extras.putString("catid", catid);
                                        extras.putString("id", id);
                                        extras.putString("holidays", holidays);
                                        extras.putString("desc", desc);
                                        extras.putString("location", location);
                                        extras.putString("uploader", uploader);
                                        extras.putString("address", address);

                                        fragment.setArguments(extras);
                                        com.obdetec.terminator.gsmart.common.MainActivity.single = false;
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(com.obdetec.terminator.gsmart.R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Any runtime failure while the tap is turned into a detail
                                    // fragment is printed and the tap is dropped; the list stays
                                    // usable.
                                    e.printStackTrace();
                                }
                            }

                        }
                    }, 250);
                }

                // false means this listener never claims the gesture, so onTouchEvent below is
                // never called for it.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });


        // An ad_id argument selects the single-ad request; a Bundle without that key, such as the
        // one newInstance builds, selects the general list.
        if (getArguments() != null) {

            Bundle extras = getArguments();

            // Despite its name this holds the ad_id argument; d_runconsult reads it again from the
            // arguments when it builds its form body.
            String URL = extras.getString("ad_id");
            if (URL != null) {
                // Requests a single ad by id and opens its detail once the response arrives.
                d_runconsult();
            } else {
                runconsult();
            }

        }
        else {
            // With no arguments at all the general list is requested.
            runconsult();
        }

        return v;
    }

    /**
     * Forwards the Uri to the listener when one is set and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Drops the listener reference so a detached fragment no longer calls into its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Runs every time the menu is prepared and replaces both search listeners each time. It also
     * stores searchItem, which the detail-opening code later collapses.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(com.obdetec.terminator.gsmart.R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting follows the same rules as typing: an empty query shows the full list and
            // any other query rebuilds the filtered lists.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both tests mean the same thing. An empty query brings back the full list through
                // a new CounselAdapter over ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {


                    // A new CounselAdapter is created and stored in recyclerViewadapter so the tap
                    // handler's reference check still matches the adapter on screen.
                    recyclerViewadapter = new CounselAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // Capitalises the first character and lowercases the rest, for example
                    // "dENTAL" becomes "Dental"; a one-character query such as "a" becomes "A".
                    // The query is known to be non-empty here, so substring(0, 1) cannot fail.
                    String text = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // Refreshes the full-list adapter before filter replaces it with a new
                    // CounsaltAdapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(text);
                }
                return true;
            }

            // Called on every change of the text, so each keystroke rebuilds the ...1 lists and
            // sets a new adapter.
            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the box back to empty restores the full list without calling filter.
                if (query.isEmpty() && query.length() == 0) {

                    recyclerViewadapter = new CounselAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    String text = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(text);
                }


                return true;
            }

        });

        // Closing the search returns to the full list through a CounselAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Notifies the old adapter first and then sets a new one, leaving recyclerViewadapter
            // pointing at the adapter on screen.
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new CounselAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });

    }


    /**
     * Keeps the titles that contain text anywhere, ignoring case, and rebuilds every ...1 list
     * from the rows they came from. Predicates.contains uses find, not a whole-string match, and
     * Pattern.quote makes regex characters literal, so "a+b" matches only the three characters a,
     * plus and b. Collections2.filter keeps the original order, which the index search below
     * depends on.
     */
    public void filter(String text) {
        //new array list that will hold the filtered data
        List<String> strings = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));


        // Every ...1 list is emptied first, so a search shows only its own matches and never those
        // of an earlier query.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCategoryNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageServicesNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();


        // Start of the part of the main title list that the next search may use.
        int from = 0;
        // Runs once per matching title; with no matches the ...1 lists stay empty and an empty
        // adapter is shown.
        for (int i = 0; i < strings.size(); i++) {

            //adding the element to filtered list
            ImageTitleNameArrayListForClick1.add(strings.get(i));


            // The title is looked up after the row matched before it, so ads that share a title
            // each keep their own fields. Each other field is read at that same index, which keeps
            // the ...1 lists parallel to the filtered title list.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(strings.get(i));
            // Example: titles ["Sun Clinic", "Moon", "Sun Clinic"] and text "Sun" give two
            // matches. The first search covers all three titles, finds index 0 and sets from to 1.
            // The second covers ["Moon", "Sun Clinic"], finds 1 there, so index becomes 1 + 1 = 2
            // and from becomes 3.
            from = index + 1;
            String image = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String category = ImageCategoryNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(image);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCategoryNameArrayListForClick1.add(category);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String desc = ImageDescriptionNameArrayListForClick.get(index);
            String tim1 = ImageTimem1NameArrayListForClick.get(index);

            String tim2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String services = ImageServicesNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);


            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(tim1);
            ImageTimem2NameArrayListForClick1.add(tim2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageServicesNameArrayListForClick1.add(services);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);


        }

        // The adapter receives only six of the lists; the other ...1 lists are read by the tap
        // handler alone and must still stay aligned with these six.
        recyclerViewadapter1 = new CounsaltAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageCategoryNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());

        // Setting this adapter switches the tap handler to its ...1 branch, because the list's
        // adapter now equals recyclerViewadapter1.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Queues a POST for the general list. The response listener appends one row per JSON object to
     * every main list and to ListOfdataAdapter, then shows the list or the no-data views. The main
     * lists are not cleared here, so each response adds to the rows already held.
     */
    public void runconsult() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("9", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the whole response body at debug level before parsing it.
                Log.d("ContentValues", response);
                try {
                    // Throws JSONException when the body is not a JSON array, which jumps to the
                    // outer catch and shows the no-data views.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        CounselAd counselAd = new CounselAd();
                        JSONObject json = null;
                        // The uploader list is the last one appended for each ad, so its size
                        // before the ad tells how far the parsing got if it fails.
                        int before = ImageUploaderNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            // Commas in the title become "%", for example "Smith, Jones" becomes
                            // "Smith% Jones". Titles then contain no commas, so in the string
                            // built by toString for add every comma separates two entries.
                            counselAd.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            counselAd.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            counselAd.setCategory(json.getString(Image_Category));
                            ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
                            counselAd.setServices(json.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                            counselAd.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            counselAd.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            counselAd.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            counselAd.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            counselAd.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            counselAd.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            counselAd.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            counselAd.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            counselAd.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas in the location become an apostrophe, so "a,b" is stored as
                            // "a'b". In the string passed as locc every comma then separates two
                            // entries.
                            counselAd.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            counselAd.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // rate, totalr and like_status go only to the CounselAd. They are read
                            // after the uploader, so a missing one leaves every list row complete
                            // and the ad is still kept, without those values.
                            counselAd.setAvg(json.getString("rate"));
                            counselAd.setTotal(json.getString("totalr"));
                            counselAd.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageUploaderNameArrayListForClick.size() == before) {
                                // An uploader size still equal to before means the failure came at
                                // or before the uploader read, so some lists may already hold this
                                // ad's fields. Each of those lists is passed with the count before
                                // the ad, and continue skips adding the CounselAd. The uploader
                                // list is not passed because in this case it gained nothing.
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageCategoryNameArrayListForClick, ImageServicesNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                continue;
                            }
                        }
                        // Reached after a full parse, or after a failure that came later than the
                        // uploader, so ListOfdataAdapter grows in step with the string lists.
                        ListOfdataAdapter.add(counselAd);

                    }
                    // A new CounselAdapter over every ad collected so far replaces whatever
                    // adapter the list had.
                    recyclerViewadapter = new CounselAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // ArrayList.toString joins the entries with ", " inside brackets; an empty
                    // list gives "[]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown and brought in front of the list so it is drawn above
                    // the rows.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // An empty array, "[]", or an array in which every ad failed to parse reaches
                    // this branch: the no-data views appear and the button is hidden again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView red = v.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa);
                        TextView txt = v.findViewById(com.obdetec.terminator.gsmart.R.id.nodata);
                        txt.setVisibility(View.VISIBLE);
                        red.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // Reached only when the body is not a JSON array; the no-data views are shown
                    // and the button is hidden.
                    e.printStackTrace();
                    v.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(com.obdetec.terminator.gsmart.R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            // Runs after a network failure or after the 30 second timeout, since the retry policy
            // allows no second attempt.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast, (ViewGroup)
                            getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));
                    // set the text in the view
                    TextView tv = (TextView) layout.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                    tv.setText(com.obdetec.terminator.gsmart.R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // Reattaches the current full-list adapter, which is still null if no response
                    // has arrived yet.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView red = v.findViewById(com.obdetec.terminator.gsmart.R.id.nodataerror);
                    TextView txt = v.findViewById(com.obdetec.terminator.gsmart.R.id.nodata);
                    txt.setVisibility(View.VISIBLE);
                    red.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    // If the fragment is detached, getActivity() returns null and the resulting
                    // exception is printed here instead of propagating.
                    e.printStackTrace();
                }
            }
        }) {
            // Volley calls this when it builds the form body. A logged-in user sends the email
            // stored by SessionManager; a logged-out user sends an empty email.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                } else {
                    email = "";
                }

                // Hashtable throws NullPointerException on a null value, so every getter below
                // must return a non-null string or the request cannot build its body.
                Map<String, String> localMap = new Hashtable<>();
                localMap.put("email", email);
                localMap.put("sha", AppData.getsha());
                localMap.put("state_id", AppData.getpoststate());
                localMap.put("city_id", AppData.getpostcity());
                // category and area come from static MainActivity getters, so the list is filtered
                // by whatever those hold when the body is built.
                localMap.put("category", com.obdetec.terminator.gsmart.common.MainActivity.getspeciality());
                localMap.put("area", com.obdetec.terminator.gsmart.common.MainActivity.getArea());
                return localMap;

            }
        };
        // On API 19 and lower the request goes through a HurlStack built on TLSSocketFactory;
        // newer versions use the default queue.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Asks Google Play services to update the security provider before any connection.
                // On either failure the method returns without queuing, so neither listener runs
                // and the screen keeps its initial state.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the missing Google Play services package
                // with appropriate recovery intents as specified by the error code.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            // Stays null only until one of the branches below assigns it.
            HurlStack stack =  null;

            try {
                // If the socket factory cannot be created, the catches below log the failure and
                // fall back to a plain HurlStack.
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
            // The stack built above is used only when the queue is created on this call; an
            // existing queue keeps the stack it was made with.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            // The queue is created on the first call and reused; onDestroy() stops it.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // The timeout is 30000 ms with zero retries, so a slow server goes to the error listener
        // after about 30 seconds; the backoff multiplier has no effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request runs on Volley's threads, and its listeners are called back later on the
        // main thread.
        requestQueue.add(RequestOfJSonArray);


    }


    /**
     * Same request and parsing as runconsult, but the body carries only the ad_id argument, sha
     * and email, and a non-empty result opens the detail for its first row.
     */
    public void d_runconsult() {
        // A different endpoint from runconsult, chosen by a different second argument to
        // ApiEndpoints.getMethod.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("9", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        CounselAd counselAd = new CounselAd();
                        JSONObject json = null;
                        // The uploader list is appended last, so its size before this ad is the
                        // reference for trimming.
                        int before = ImageUploaderNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            counselAd.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            counselAd.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            counselAd.setCategory(json.getString(Image_Category));
                            ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
                            counselAd.setServices(json.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                            counselAd.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            counselAd.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            counselAd.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            counselAd.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            counselAd.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            counselAd.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            counselAd.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            counselAd.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            counselAd.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            counselAd.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            counselAd.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            counselAd.setAvg(json.getString("rate"));
                            counselAd.setTotal(json.getString("totalr"));
                            counselAd.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageUploaderNameArrayListForClick.size() == before) {
                                // The same check as in runconsult: an unchanged uploader size
                                // means this ad's row is incomplete, so the lists are cut back to
                                // before and the ad is skipped.
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageCategoryNameArrayListForClick, ImageServicesNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                continue;
                            }
                        }
                        // Kept in step with the string lists, exactly as in runconsult.
                        ListOfdataAdapter.add(counselAd);

                    }
                    // The full list is set up before the single ad is opened, so it is already
                    // there under the detail fragment when Back is pressed.
                    recyclerViewadapter = new CounselAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // No ad came back: the no-data views are shown, the button is hidden, and the
                    // shared progress dialog in AppData is dismissed if it is showing and then
                    // cleared.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView red = v.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa);
                        TextView txt = v.findViewById(com.obdetec.terminator.gsmart.R.id.nodata);
                        txt.setVisibility(View.VISIBLE);
                        red.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    } else {


                        // Open the single returned ad directly
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 100 ms later and always opens index 0, the first kept row,
                                // even when the response held more than one ad.
                                String title = ImageTitleNameArrayListForClick.get(0);

                                String image = ImageUrlNameArrayListForClick.get(0);

                                String category = ImageCategoryNameArrayListForClick.get(0);
                                String services = ImageServicesNameArrayListForClick.get(0);
                                String contactno = ImageContactnoNameArrayListForClick.get(0);
                                String area = ImageAreaNameArrayListForClick.get(0);
                                String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                String catid = ImageCatidNameArrayListForClick.get(0);
                                String id = ImageIdNameArrayListForClick.get(0);
                                String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                String address = ImageAddressNameArrayListForClick.get(0);

                                String desc = ImageDescriptionNameArrayListForClick.get(0);
                                String location = ImageLocationNameArrayListForClick.get(0);


                                String uploader = ImageUploaderNameArrayListForClick.get(0);

                                Fragment fragment = new CounsaltDetailFragment();
                                FragmentManager fragmentManager = getFragmentManager();
                                // Returns without opening anything when the fragment is no longer
                                // attached by the time the delay ends.
                                if (fragmentManager == null) return;
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


                                // The same keys as the tap handler uses, so CounsaltDetailFragment
                                // receives the same arguments on both paths.
                                Bundle extras = new Bundle();
                                extras.putString("title", title);
                                extras.putString("image", image);
                                extras.putString("category", category);
                                extras.putString("services", services);
                                extras.putString("contactno", contactno);
                                extras.putString("area", area);
                                extras.putString("timem1", timem1);
                                extras.putString("timem2", timem2);
                                extras.putString("catid", catid);
                                extras.putString("id", id);
                                extras.putString("holidays", holidays);
                                extras.putString("desc", desc);
                                extras.putString("location", location);
                                extras.putString("uploader", uploader);
                                extras.putString("address", address);

                                fragment.setArguments(extras);
                                com.obdetec.terminator.gsmart.common.MainActivity.single = false;
                                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
                                fragmentTransaction.add(com.obdetec.terminator.gsmart.R.id.main_fragment_container, fragment);
                                fragmentTransaction.addToBackStack(null);
                                // commitAllowingStateLoss does not throw when the activity has
                                // already saved its state, for example when the user leaves during
                                // the 100 ms delay; the added fragment may then be missing after
                                // the activity is restored.
                                fragmentTransaction.commitAllowingStateLoss();
                                // searchItem is still null if the menu has not been prepared by
                                // the time this runs.
                                MenuItemCompat.collapseActionView(searchItem);

                            }
                        }, 100);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    v.findViewById(com.obdetec.terminator.gsmart.R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(com.obdetec.terminator.gsmart.R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            // Only the slow-network toast is shown; the no-data views and the button are left as
            // they were, and any exception, such as one caused by a detached fragment, is ignored.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast, (ViewGroup)
                            getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));
                    // set the text in the view
                    TextView tv = (TextView) layout.findViewById(com.obdetec.terminator.gsmart.R.id.text);
                    tv.setText(com.obdetec.terminator.gsmart.R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                } catch (Exception e) {

                }
            }
        }) {
            // Sends only the ad_id argument, sha and email. In this file d_runconsult is reached
            // only after onCreateView found a non-null ad_id, so the Hashtable receives a non-null
            // value for it.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                } else {
                    email = "";
                }

                Map<String, String> localMap = new Hashtable<>();

                localMap.put("ad_id", getArguments().getString("ad_id"));
                localMap.put("sha", AppData.getsha());
                localMap.put("email", email);
                return localMap;
            }
        };
        // Same transport choice as in runconsult: provider update and TLSSocketFactory on API 19
        // and lower, the default queue otherwise.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the missing Google Play services package
                // with appropriate recovery intents as specified by the error code.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack stack =  null;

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
            // An existing queue is reused, and then the stack built above is not used.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // 30 second timeout and zero retries, as in runconsult.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);


    }
    /**
     * Callback a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Runs when the view is torn down, which can happen while the fragment itself is kept on the
     * back stack.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (com.obdetec.terminator.gsmart.common.MainActivity.recycler == shimmerRecyclerView) {
            // Cleared only when the static still points at this fragment's list, so a list
            // published later by other code is left alone.
            com.obdetec.terminator.gsmart.common.MainActivity.recycler = null;
        }
    }

    /**
     * Stops the queue's dispatcher threads, so requests still waiting in it are not sent after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
