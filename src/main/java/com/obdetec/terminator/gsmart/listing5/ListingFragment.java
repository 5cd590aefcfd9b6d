/*
 * Loads a list of entries from a server as a JSON array, lets the user narrow it by title through
 * the search view, and opens a detail fragment for the tapped row. runlawyers, or d_runlawyers
 * when the arguments carry an ad_id, posts a form request through one Volley queue. The response
 * adds one AdItem per element for the LawyersAdapter and, alongside it, one value per row to each
 * of fifteen string lists. filter copies the matching rows from those full lists into a second set
 * of lists behind a LawyerAdapter. The touch listener picks which set to read by checking which
 * adapter instance is attached, and the floating button hands the joined locations and titles to
 * LocationActivity.
 */
package com.obdetec.terminator.gsmart.listing5;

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

public class ListingFragment extends Fragment {

    /**
     * JSON keys read from each element of the response array; the id, cat_id, rate, totalr and
     * like_status keys are written inline in the parsers instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Services = "services";
    private String Image_Cate = "cate";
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
     * Full-list columns, one string per response row in response order. Taps on the full list,
     * filter and the location button all read them by the same row index, so the lists have to
     * grow together.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageServicesNameArrayListForClick;
    private ArrayList<String> ImageCateNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows ListOfdataAdapter through a LawyersAdapter, and
     * recyclerViewadapter1 is the LawyerAdapter that filter builds. The tap handler compares the
     * attached adapter to these two by identity to choose which column set to read. If a new
     * adapter is attached without storing it in the matching field, taps read the wrong lists or
     * none.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    /**
     * Holds the request last built by runlawyers or d_runlawyers, so its retry policy can be set
     * before it is queued.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created by the first fetch of this fragment instance and reused by later ones; onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Adapter position of the last tapped row, written inside the delayed tap runnable just before
     * the column lookups.
     */
    private int RecyclerViewItemPosition;
    private Context mContext;
    private ShimmerRecyclerView shimmerRecyclerView;
    private Cache cache;
    private Network network;
    /**
     * Filtered columns, rebuilt by filter for each query. Position i holds the i-th match, and
     * taps on the filtered list read them by that position.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageServicesNameArrayListForClick1;
    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Backs the LawyersAdapter that shows the full list, after loading and after a search is
     * cleared.
     */
    private List<AdItem> ListOfdataAdapter;
    private FloatingActionButton button1;

    /**
     * Joined strings of all locations and all titles. They are set after each parsed response and
     * passed to LocationActivity by the floating button.
     */
    private String loc, add;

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
     * Set in onPrepareOptionsMenu. searchItem is collapsed after a detail opens and stays null
     * until the menu has been prepared.
     */
    private SearchView searchView;
    private MenuItem searchItem;

    /**
     * v is the inflated root, which the response handlers use later to find the placeholder views;
     * view is the child found under the latest touch in onInterceptTouchEvent.
     */
    private View v, view;

    /**
     * Bundle keys used by newInstance. onCreateView looks for an ad_id key instead, which
     * newInstance never sets, so an instance made by newInstance always takes the runlawyers path.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Receives onButtonPressed calls; onDetach clears it, and onButtonPressed does nothing while
     * it is null.
     */
    private OnFragmentInteractionListener mListener;

    public ListingFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the fragment's arguments under ARG_PARAM1 and ARG_PARAM2; onCreate
     * reads them back into mParam1 and mParam2.
     */
    public static ListingFragment newInstance(String param1, String param2) {
        ListingFragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the plain constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called, and that is where the search listeners
        // are attached.
        setHasOptionsMenu(true);

        // Inflated without attaching, because the container adds the returned view itself.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        // Opens the location screen only when at least one row has been loaded. Before any
        // response, or after an empty one, the custom toast with the nodata text is shown instead.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // locc and add carry the toString of the location and title columns. Because
                    // the parsers turned commas inside each value into ' and %, the only commas
                    // left are the separators: locations p,q and r,s arrive as [p'q, r's].
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Each run of onCreateView replaces all column lists and ListOfdataAdapter with empty ones
        // before the fetch at its end fills them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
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
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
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

        // Starts empty. Each parsed response appends one AdItem per array element, including
        // elements that failed to parse part way.
        ListOfdataAdapter = new ArrayList<AdItem>();
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views cached instead of rebinding them when they
        // scroll back into view.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Detects taps without consuming the touch. onInterceptTouchEvent always returns false, so
        // the RecyclerView still scrolls and this listener's onTouchEvent is never called.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, the detector's onTouchEvent returns true for the
            // up event that ends a single tap, not for moves or scrolls, so only taps go on to
            // open a detail.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });


            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {
                // Looked up on every touch event, so the field holds the child under the latest
                // event. It is null when the touch is not over a row.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Published for the delayed runnable, which reads the adapter position through
                // MainActivity.recycler; onDestroyView clears it while it still points at this
                // list.
                MainActivity.recycler = recyclerView;
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Copied to a final local because the next touch event overwrites view before
                    // the 250 ms delay ends.
                    final View tappedView = view;
                    // new Handler() binds to the looper of the UI thread this touch callback runs
                    // on, so the runnable also runs on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The tap is dropped when MainActivity.like is false at the moment the
                            // runnable runs, not at the moment of the tap.
                            if (MainActivity.like) {
                                try {
                                    // Adapter identity chooses the column set. The full columns
                                    // are read when the LawyersAdapter from a load, a cleared
                                    // query or a close is attached, the filtered columns when
                                    // filter's adapter is attached, and nothing when neither is.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // Open the detail fragment for the tapped item of the full list.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // If the row left the adapter during the delay, its
                                        // position is -1 and these get calls throw
                                        // IndexOutOfBoundsException; the outer catch logs it and
                                        // nothing opens.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imgurl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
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

                                        // The same fifteen argument keys are used by all three
                                        // places that open LawyerDetailFragment: both tap branches
                                        // and the automatic opening in d_runlawyers.
                                        Fragment changerequest = new LawyerDetailFragment();
                                        // There is no null check here, unlike the automatic
                                        // opening in d_runlawyers. A null manager makes the
                                        // transaction call throw, and the catch below then
                                        // returns.
                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            Bundle args = new Bundle();
                                            args.putString("title", title);
                                            args.putString("image", imgurl);
                                            args.putString("services", services);
                                            args.putString("cate", cate);
                                            args.putString("contactno", contactno);
                                            args.putString("area", area);
                                            args.putString("timem1", timem1);
                                            args.putString("timem2", timem2);
                                            args.putString("catid", catid);
                                            args.putString("id", id);
                                            args.putString("holidays", holidays);
                                            args.putString("desc", desc);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);
                                            changerequest.setArguments(args);
                                            MainActivity.single = false;

                                            // add rather than replace keeps this list fragment and
                                            // its view underneath. addToBackStack lets Back pop
                                            // just the detail, with the fades running both ways.
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(
                                                            android.R.animator.fade_in,  // enter
                                                            android.R.animator.fade_out,  // exit
                                                            android.R.animator.fade_in,   // popEnter
                                                            android.R.animator.fade_out  // popExit
                                                    )
                                                    .add(R.id.main_fragment_container, changerequest)
                                                    .addToBackStack(null)
                                                    .commit();
                                        } catch (RuntimeException e) {
                                            // commit throws IllegalStateException once the
                                            // activity state has been saved. Returning here also
                                            // skips collapsing the search view.
                                            e.printStackTrace();
                                            return;
                                        }

                                        // Runs only after the transaction was committed without an
                                        // exception.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Open the detail fragment for the tapped item of the filtered list.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // Same lookups as the full-list branch, but by position in
                                        // the filtered columns, which filter fills in match order.
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imgurl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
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

                                        Fragment changerequest = new LawyerDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            Bundle args = new Bundle();
                                            args.putString("title", title);
                                            args.putString("image", imgurl);
                                            args.putString("services", services);
                                            args.putString("cate", cate);
                                            args.putString("contactno", contactno);
                                            args.putString("area", area);
                                            args.putString("timem1", timem1);
                                            args.putString("timem2", timem2);
                                            args.putString("catid", catid);
                                            args.putString("id", id);
                                            args.putString("holidays", holidays);
                                            args.putString("desc", desc);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);
                                            changerequest.setArguments(args);
                                            MainActivity.single = false;

                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(
                                                            android.R.animator.fade_in,  // enter
                                                            android.R.animator.fade_out,  // exit
                                                            android.R.animator.fade_in,   // popEnter
                                                            android.R.animator.fade_out  // popExit
                                                    )
                                                    .add(R.id.main_fragment_container, changerequest)
                                                    .addToBackStack(null)
                                                    .commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Catches failures from either branch, including a bad
                                    // position, so a failed tap only logs a stack trace.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                return false;

            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // An ad_id argument switches to the single-item request, which also opens that item's
        // detail by itself. Missing arguments, or arguments without ad_id, load the listing.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runlawyers();
            } else {
                runlawyers();
            }
        } else {
            runlawyers();
        }


        return v;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Precondition: the menu contains menu_search with a SearchView as its action view, or
        // this method throws. The listeners are set again each time the menu is prepared and
        // replace the previous ones.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through a fresh LawyersAdapter over
                // ListOfdataAdapter, which also makes taps read the full columns again.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new LawyersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // recyclerViewadapter is set only once a response has been parsed, so it may
                    // still be null here.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Example: aNN becomes Ann. The change of case does not alter what matches,
                    // because filter compiles a case-insensitive pattern. The query is non-empty
                    // here, so substring(0, 1) is valid.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new LawyersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });


        // Restores the full list through a LawyersAdapter over ListOfdataAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new LawyersAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }


    /**
     * Keeps the rows whose title contains what anywhere, ignoring case; Pattern.quote makes
     * characters such as . or * match literally. Matches keep the order of the full list, and six
     * of the filtered columns feed the new LawyerAdapter. An empty what would match every title,
     * but the query listeners never pass one.
     */
    public void filter(String what) {

        // Collections2.filter returns a live view over the full title column; copying it into
        // filteredList fixes the matches before the loop reads them.
        Collection<String> filteredCollection = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(what), Pattern.CASE_INSENSITIVE)));

        List<String> filteredList = Lists.newArrayList(filteredCollection);

        // empty filtered arrays on each character
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();

        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();


        // add all the items in filteredList to the filtered arrays so that they can be loaded in the recycler adapter
        int iindex = -1;
        // Example: titles [Ann, Bob, Ann] and the query an give filteredList [Ann, Ann]. The first
        // search covers the whole list and finds 0. The second searches [Bob, Ann] from index 1,
        // finds 1 and adds 0 + 1, reaching row 2.
        for (int i = 0; i < filteredList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // indexOf searches after the previous match, so when two rows share a title, each
            // match takes its own row's data.
            iindex = ImageTitleNameArrayListForClick.subList(iindex + 1, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i)) + iindex + 1;
            // Every full column is read at iindex, so each needs at least as many entries as the
            // title column for these lookups to succeed.
            String image_url_1 = ImageUrlNameArrayListForClick.get(iindex);
            String area_1 = ImageAreaNameArrayListForClick.get(iindex);
            String contactno_1 = ImageContactnoNameArrayListForClick.get(iindex);
            String cate_1 = ImageCateNameArrayListForClick.get(iindex);
            String uploader_1 = ImageUploaderNameArrayListForClick.get(iindex);
            String description_1 = ImageDescriptionNameArrayListForClick.get(iindex);
            String timem1_1 = ImageTimem1NameArrayListForClick.get(iindex);
            String timem2_1 = ImageTimem2NameArrayListForClick.get(iindex);

            String address_1 = ImageAddressNameArrayListForClick.get(iindex);
            String holidays_1 = ImageHolidaysNameArrayListForClick.get(iindex);
            String location_1 = ImageLocationNameArrayListForClick.get(iindex);
            String services_1 = ImageServicesNameArrayListForClick.get(iindex);
            String catid_1 = ImageCatidNameArrayListForClick.get(iindex);
            String id_1 = ImageIdNameArrayListForClick.get(iindex);


            ImageUrlNameArrayListForClick1.add(image_url_1);
            ImageAreaNameArrayListForClick1.add(area_1);
            ImageContactnoNameArrayListForClick1.add(contactno_1);
            ImageCateNameArrayListForClick1.add(cate_1);
            ImageUploaderNameArrayListForClick1.add(uploader_1);

            ImageDescriptionNameArrayListForClick1.add(description_1);
            ImageTimem1NameArrayListForClick1.add(timem1_1);
            ImageTimem2NameArrayListForClick1.add(timem2_1);

            ImageAddressNameArrayListForClick1.add(address_1);
            ImageHolidaysNameArrayListForClick1.add(holidays_1);
            ImageLocationNameArrayListForClick1.add(location_1);
            ImageServicesNameArrayListForClick1.add(services_1);
            ImageCatidNameArrayListForClick1.add(catid_1);
            ImageIdNameArrayListForClick1.add(id_1);


        }

        // set the filtered data to the recycler view
        recyclerViewadapter1 = new LawyerAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        // Attaching this instance makes taps read the filtered columns, since the tap handler
        // matches it against recyclerViewadapter1.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Posts the listing query with the user's email, the stored state and city and the chosen
     * speciality and area. It appends each returned row to the full columns and ListOfdataAdapter,
     * then shows the list or a placeholder.
     */
    public void runlawyers() {

        // The request stays unsent until it is added to requestQueue at the end of this method.
        // Volley then delivers both callbacks on the main thread.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("29", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {
                    // Anything that is not a JSON array, an empty body included, throws here and
                    // lands in the outer catch that shows the empty placeholders.
                    JSONArray array = new JSONArray(response);

                    for (int i = 0; i < array.length(); i++) {


                        AdItem adItem = new AdItem();

                        JSONObject json = null;

                        // row is the title count before this element, and the inner catch passes
                        // row + 1 to padRowLists. Example: with 3 rows loaded and this element
                        // lacking area, the title, url, services, cate and contactno columns reach
                        // length 4, area onward stay at 3, and padRowLists(4) is called.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {

                            json = array.getJSONObject(i);

                            // Commas inside a title become % in both the AdItem and the column, so
                            // search compares the query against these altered titles.
                            adItem.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));


                            adItem.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            adItem.setServices(json.getString(Image_Services));

                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));

                            adItem.setCate(json.getString(Image_Cate));

                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));

                            adItem.setContactno(json.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            adItem.setArea(json.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            adItem.setTimem1(json.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            adItem.setTimem2(json.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            adItem.setHolidays(json.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            adItem.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            adItem.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            adItem.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            adItem.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            adItem.setLocation(json.getString(Image_Location).replace(",", "'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            adItem.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            // rate, totalr and like_status go only to the AdItem. They are read
                            // after all fifteen columns have received their value, so a failure
                            // here leaves the columns at row + 1 already.
                            adItem.setAvg(json.getString("rate"));

                            adItem.setTotal(json.getString("totalr"));

                            adItem.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            padRowLists(row + 1);
                        }

                        // Added even when parsing failed part way, so ListOfdataAdapter holds one
                        // item per array element.
                        ListOfdataAdapter.add(adItem);

                    }

                    // A new adapter is created for every response, so from now on the tap
                    // handler's identity check refers to this instance.
                    recyclerViewadapter = new LawyersAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Set from the whole column after the loop. An empty column gives [], but the
                    // button then refuses to open the location screen.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    // The button is shown first and hidden again below when no title was loaded.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // An empty array, [] for example, reaches this branch and shows both no-data
                    // placeholders.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodata8 = (TextView) v.findViewById(R.id.nodataa);
                        TextView nodata7 = (TextView) v.findViewById(R.id.nodata);

                        nodata7.setVisibility(View.VISIBLE);
                        nodata8.setVisibility(View.VISIBLE);

                        button1.setVisibility(View.GONE);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView nodata8 = (TextView) v.findViewById(R.id.nodataa);
                    TextView nodata7 = (TextView) v.findViewById(R.id.nodata);
                    nodata7.setVisibility(View.VISIBLE);
                    nodata8.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Any exception while building the toast or finding the views, for example when
                // getActivity returns null after detaching, is caught and only logged.
                try {


                    LayoutInflater inflater = getLayoutInflater();
                    // Uses the custom_toast layout with the slownet text, not the custom_toast2
                    // layout used by the button.
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                    // Reattaches recyclerViewadapter, which is still null if this fragment has not
                    // parsed a response yet.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Show the placeholders for the network error
                    TextView nodata8 = (TextView) v.findViewById(R.id.nodataerror);
                    TextView nodata7 = (TextView) v.findViewById(R.id.nodata);

                    nodata7.setVisibility(View.VISIBLE);
                    nodata8.setVisibility(View.VISIBLE);

                    button1.setVisibility(View.GONE);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        }) {
            // Volley calls this when it encodes the POST body after the request is queued, so the
            // values are read at send time, not when the request is built.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email;


                // A signed-out user sends an empty email value rather than no email key.
                if (SessionManager.isLoggedIn()) {
                    // fetching user details
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    // email
                    email = user.get("email");

                } else {
                    email = "";
                }

                // Hashtable rejects null values, so the session's email and each getter below must
                // return non-null, or put throws NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("cate", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());

                return params;
            }
        };
        // Add the request to the RequestQueue.

        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returning here means the request is never queued and neither callback runs, so
                // no list, placeholder or toast appears.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider for your app device.
                return;
            }
            //Initialize HurlStacks with updated context
            HurlStack mHurlStack;
            try {
                mHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the custom factory cannot be created, the default HurlStack is used and the
                // request is still sent.
                mHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            }
            // The queue is built only once per fragment instance; later calls reuse it along with
            // the stack chosen the first time.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) mHurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // One attempt with a 30000 ms timeout: 0 retries, and the backoff multiplier 1 matters
        // only for retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Fetches the item named by the ad_id argument with the same parsing as runlawyers, then opens
     * the detail of row 0 after 100 ms when at least one row came back. It dismisses
     * AppData.progressDialog on an empty or non-array result; its error path shows only the
     * slow-network toast.
     */
    public void d_runlawyers() {

        // Same endpoint helper as runlawyers with a different second argument. The body carries
        // ad_id, sha and email instead of the location and category choices.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("29", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {
                    // Same parse as runlawyers: rows are appended to the full columns and
                    // ListOfdataAdapter, and a missing field sends the row's target length to
                    // padRowLists.
                    JSONArray array = new JSONArray(response);

                    for (int i = 0; i < array.length(); i++) {


                        AdItem adItem = new AdItem();

                        JSONObject json = null;

                        int row = ImageTitleNameArrayListForClick.size();
                        try {

                            json = array.getJSONObject(i);

                            adItem.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));


                            adItem.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            adItem.setServices(json.getString(Image_Services));

                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));

                            adItem.setCate(json.getString(Image_Cate));

                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));

                            adItem.setContactno(json.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            adItem.setArea(json.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            adItem.setTimem1(json.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            adItem.setTimem2(json.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            adItem.setHolidays(json.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            adItem.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            adItem.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            adItem.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            adItem.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            adItem.setLocation(json.getString(Image_Location).replace(",", "'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            adItem.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            adItem.setAvg(json.getString("rate"));

                            adItem.setTotal(json.getString("totalr"));

                            adItem.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            padRowLists(row + 1);
                        }

                        ListOfdataAdapter.add(adItem);

                    }

                    recyclerViewadapter = new LawyersAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodata8 = (TextView) v.findViewById(R.id.nodataa);
                        TextView nodata7 = (TextView) v.findViewById(R.id.nodata);

                        nodata7.setVisibility(View.VISIBLE);
                        nodata8.setVisibility(View.VISIBLE);

                        button1.setVisibility(View.GONE);

                        // The shared progress dialog is dismissed and dropped when the result is
                        // empty or not an array.
                        if (AppData.progressDialog != null) {
                            if (AppData.progressDialog.isShowing()) {
                                AppData.progressDialog.dismiss();
                            }
                        }
                        AppData.progressDialog = null;

                    } else {
                        // Runs on the UI thread after the adapter is attached. Index 0 is looked
                        // up only in this branch, which is taken when the title column is not
                        // empty.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Open the detail fragment for the first item.
                                String title = ImageTitleNameArrayListForClick.get(0);
                                String imgurl = ImageUrlNameArrayListForClick.get(0);
                                String services = ImageServicesNameArrayListForClick.get(0);
                                String cate = ImageCateNameArrayListForClick.get(0);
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

                                Fragment changerequest = new LawyerDetailFragment();
                                FragmentManager fragmentManager = getFragmentManager();

                                Bundle args = new Bundle();
                                args.putString("title", title);
                                args.putString("image", imgurl);
                                args.putString("services", services);
                                args.putString("cate", cate);
                                args.putString("contactno", contactno);
                                args.putString("area", area);
                                args.putString("timem1", timem1);
                                args.putString("timem2", timem2);
                                args.putString("catid", catid);
                                args.putString("id", id);
                                args.putString("holidays", holidays);
                                args.putString("desc", desc);
                                args.putString("location", location);
                                args.putString("uploader", uploader);
                                args.putString("address", address);
                                changerequest.setArguments(args);
                                MainActivity.single = false;
                                // getFragmentManager returns null once the fragment is detached,
                                // which can happen within the 100 ms; the bundle is then dropped
                                // and nothing opens.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss does not throw after the activity state
                                // has been saved, unlike commit in the tap branches, but the
                                // transaction may be lost if the activity is then recreated.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(
                                                android.R.animator.fade_in,  // enter
                                                android.R.animator.fade_out,  // exit
                                                android.R.animator.fade_in,   // popEnter
                                                android.R.animator.fade_out  // popExit
                                        )
                                        .add(R.id.main_fragment_container, changerequest)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();

                                // The search item is collapsed after the detail is added, as it is
                                // after a tap.
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView nodata8 = (TextView) v.findViewById(R.id.nodataa);
                    TextView nodata7 = (TextView) v.findViewById(R.id.nodata);
                    nodata7.setVisibility(View.VISIBLE);
                    nodata8.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                    if (AppData.progressDialog != null) {
                        if (AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                    }
                    AppData.progressDialog = null;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // Only the toast is shown here. The placeholders, the button and
                // AppData.progressDialog are left as they are, and any exception is dropped
                // without a log.
                try {


                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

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

                String email;


                if (SessionManager.isLoggedIn()) {
                    // fetching user details
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    // email
                    email = user.get("email");

                } else {
                    email = "";
                }

                // Hashtable rejects null values here as well, including a null email.
                Map<String, String> params = new Hashtable<String, String>();
                // An ad_id is present here, because onCreateView calls d_runlawyers only when that
                // key is non-null.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);


                return params;
            }
        };
        // Add the request to the RequestQueue.

        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider for your app device.
                return;
            }
            //Initialize HurlStacks with updated context
            HurlStack mHurlStack;
            try {
                mHurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                mHurlStack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) mHurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Same single 30 s attempt as runlawyers.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Hands all fifteen full columns, but not ListOfdataAdapter or the filtered columns, to
     * RowLists.padTo together with the target length.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick);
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
        // Runs when the fragment itself is destroyed, not when only its view is. Stopping the
        // queue halts its dispatchers, so requests still queued are not processed.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A detached fragment no longer forwards onButtonPressed calls.
        mListener = null;
    }

    /**
     * Callback a host can receive uris through; onButtonPressed forwards to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
