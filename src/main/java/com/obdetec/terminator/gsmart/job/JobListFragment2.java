/*
 * Fetches job postings from a server with Volley, shows them in a shimmer RecyclerView, and lets
 * the user search titles, tap a row to open JobDetailFragment, or press a floating button to open
 * LocationActivity. onCreateView builds the views and empty lists, then calls runjob, or d_runjob
 * when an "ad_id" argument is present. Each response handler appends every field of each JSON row
 * to its own parallel "ForClick" list and builds a JobPost for the adapter. filter copies matching
 * rows into the "1" lists and shows them through a second adapter. Taps read from the list set
 * that matches the adapter on screen, so every list in a set must keep the same length and order.
 */
package com.obdetec.terminator.gsmart.job;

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
import com.android.volley.RetryPolicy;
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
 * State is split over two parallel list sets plus a JobPost list: the full set and
 * ListOfdataAdapter grow with each fetch, while the "1" set is rebuilt by each filter call. Index
 * i of every list in a set describes the same row, and that row is also position i in the adapter
 * shown for that set. Any new field therefore needs a list in both sets, an add in both response
 * parsers, a copy in filter, and an entry in trimForClickLists.
 */
public class JobListFragment2 extends Fragment {

    /**
     * The one list view on screen; its adapter is swapped between recyclerViewadapter and
     * recyclerViewadapter1, and the tap handler uses that identity to pick a list set.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Holds the request last built by runjob or d_runjob; each call replaces it before queueing,
     * so it refers only to the newest request.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created lazily by the first runjob or d_runjob call, reused by later calls, and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter is a JobAdapter over ListOfdataAdapter (the full rows);
     * recyclerViewadapter1 is the JobAdapter that filter builds over the "1" lists. Both are
     * compared by reference, not by type, in the tap handler.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    private Context mContext;
    /**
     * Adapter position of the last tapped row, used as the index into every list of the chosen
     * set.
     */
    private int RecyclerViewItemPosition;
    /**
     * Full list set: one entry per parsed row, in response order, kept in step with
     * ListOfdataAdapter because a row is added to both or to neither.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageDate1NameArrayListForClick;
    private ArrayList<String> ImageDate2NameArrayListForClick;
    private ArrayList<String> ImageExperinceNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageAdbyNameArrayListForClick;
    private ArrayList<String> ImageCompanytypeNameArrayListForClick;
    /**
     * The names ending in 1 form the filtered set that filter clears and refills on each search;
     * the others on this line belong to the full set like those above.
     */
    private ArrayList<String> ImageJobroleNameArrayListForClick, ImageTitleNameArrayListForClick1, ImageLocationNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageDescriptionNameArrayListForClick1, ImageDate1NameArrayListForClick1, ImageDate2NameArrayListForClick1, ImageExperinceNameArrayListForClick1, ImageAddressNameArrayListForClick1, ImageUploaderNameArrayListForClick1, ImageAdbyNameArrayListForClick1, ImageCompanytypeNameArrayListForClick1, ImageJobroleNameArrayListForClick1, ImageFunctionalareaNameArrayListForClick, ImageFunctionalareaNameArrayListForClick1, ImageVacanciesNameArrayListForClick, ImageVacanciesNameArrayListForClick1, ImageVtypeNameArrayListForClick, ImageVtypeNameArrayListForClick1, ImageSalaryNameArrayListForClick, ImageSalaryNameArrayListForClick1, ImageWebsiteNameArrayListForClick, ImageWebsiteNameArrayListForClick1, ImageJidNameArrayListForClick, ImageJidNameArrayListForClick1, ImageCatidNameArrayListForClick, ImageCatidNameArrayListForClick1;
    /**
     * JSON key names read from each response object; "cat_id", "rate", "totalr" and "like_status"
     * are read as literals in the parsers instead.
     */
    private String Image_Name = "name";
    private String Image_id = "id";
    private Network network;
    private Cache cache;
    private String Image_Available = "available";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Date1 = "date1";
    private String Image_Date2 = "date2";
    private String Image_Experince = "experince";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    private String Image_Adby = "adby";
    private String Image_Companytype = "companytype";
    private String Image_Jobrole = "jobrole";
    private String Image_Functionalarea = "functionalarea";
    private String Image_Vacancies = "vacancies";
    private String Image_Vtype = "vtype";
    private String Image_Salary = "salary";
    private String Image_Website = "website";
    /**
     * Bracketed, comma-joined text of the location and title lists, set after each successful
     * parse and passed to LocationActivity by the floating button.
     */
    private String loc, add;
    /**
     * JobPost objects for the unfiltered adapter; one is added per kept row, so its index i
     * matches index i of the full list set.
     */
    private List<JobPost> ListOfdataAdapter;
    /**
     * Set each time the options menu is prepared; collapsed after a detail fragment is opened so
     * the search closes behind it.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * rootView is the inflated layout used to find the no-data and error views; view is
     * overwritten on every intercepted touch.
     */
    private View rootView, view;
    /**
     * Shown after a successful parse with rows, hidden when there are no rows or the request or
     * parse fails.
     */
    private FloatingActionButton button1;

    /**
     * Read by the floating button click to pass the location text to LocationActivity.
     */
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
     * Stores the two values under ARG_PARAM1 and ARG_PARAM2; onCreate reads them back. No "ad_id"
     * key is set here, so an instance made this way takes the runjob path in onCreateView.
     */
    public static JobListFragment2 newInstance(String param1, String param2) {
        JobListFragment2 fragment = new JobListFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay even though newInstance exists.
     */
    public JobListFragment2() {
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled in onCreate from the arguments bundle when one was supplied; they stay null
     * otherwise.
     */
    private String mParam1;
    private String mParam2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was created without setArguments, so it is
        // checked before reading.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Order matters here: the lists must exist before the request starts, because the response
     * handlers append to them and the button and tap handlers read them. A recreated view also
     * starts over with fresh empty lists, so rows from an earlier view are not carried over.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment gets no options menu callbacks, so onPrepareOptionsMenu
        // would never attach the search listeners.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView =  rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Location data exists only after a fetch kept at least one row; before the
                // response arrives, or after an empty or failed fetch, the button shows the
                // no-data toast instead of opening LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // The receiving activity reads these under the keys "locc" and "add"; the
                    // values are the strings that the last successful parse stored through setLoc
                    // and setadd.
                    extras.putString("locc", JobListFragment2.this.getLoc());
                    extras.putString("add", JobListFragment2.this.getadd());
                    i.putExtras(extras);
                    startActivity(i);
                } else {
                    LayoutInflater inflater1 = getLayoutInflater();
                    // The toast layout is inflated against a parent looked up in the activity, so
                    // this click needs the fragment to be attached to an activity.
                    View layout = inflater1.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtvw = layout.findViewById(R.id.text);
                    txtvw.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        //Volley Cache Initialization.
        mContext = getActivity();

        //Creating a cache directory in phone's Internal memory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap

        //Creating Network.
        network = new BasicNetwork(new HurlStack());

        // Each list starts empty per view; the parsers append to these same objects, so
        // reassigning them elsewhere would detach the data that taps and filter read.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageDate1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageDate2NameArrayListForClick = new ArrayList<>();
        ImageExperinceNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageAdbyNameArrayListForClick = new ArrayList<>();
        ImageCompanytypeNameArrayListForClick = new ArrayList<>();
        ImageJobroleNameArrayListForClick = new ArrayList<>();
        ImageFunctionalareaNameArrayListForClick = new ArrayList<>();
        ImageVacanciesNameArrayListForClick = new ArrayList<>();
        ImageVtypeNameArrayListForClick = new ArrayList<>();
        ImageSalaryNameArrayListForClick = new ArrayList<>();
        ImageWebsiteNameArrayListForClick = new ArrayList<>();
        ImageJidNameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();

        // The filtered set starts empty, so nothing can be read from it until filter has run at
        // least once.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageDate1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageDate2NameArrayListForClick1 = new ArrayList<>();
        ImageExperinceNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageAdbyNameArrayListForClick1 = new ArrayList<>();
        ImageCompanytypeNameArrayListForClick1 = new ArrayList<>();
        ImageJobroleNameArrayListForClick1 = new ArrayList<>();
        ImageFunctionalareaNameArrayListForClick1 = new ArrayList<>();
        ImageVacanciesNameArrayListForClick1 = new ArrayList<>();
        ImageVtypeNameArrayListForClick1 = new ArrayList<>();
        ImageSalaryNameArrayListForClick1 = new ArrayList<>();
        ImageWebsiteNameArrayListForClick1 = new ArrayList<>();
        ImageJidNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();

        // Backs recyclerViewadapter; the search-clear and close listeners also wrap this same list
        // in a new JobAdapter.
        ListOfdataAdapter = new ArrayList<>();

        // Declares that item changes do not change the list view's own size, which lets the
        // RecyclerView skip relayout of itself when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Lets up to 10000 off-screen item views stay bound in the view cache, so scrolling back
        // to them does not rebind.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Row taps are detected here rather than in the adapter: the listener watches every touch,
        // recognises a single tap with the GestureDetector, and opens the detail view after a
        // short delay.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent return true on the
            // up event that ends a tap, which is the only moment the tap branch below runs.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // The child under the touch is stored in a field; the delayed runnable uses a copy
                // taken at the tap, so a later touch does not change which row opens.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Shared static reference through which the delayed runnable reads the child
                // position; onDestroyView clears it when it still points at this list.
                MainActivity.recycler = recyclerView;
                // Down and move events also pass through here, but only the up event of a single
                // tap both finds a child and makes the detector return true.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The Handler is created on the UI thread, so the runnable runs there 250 ms
                    // after the tap; the check of MainActivity.like and the adapter comparison
                    // happen at that later moment, not at the tap.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Your code here will run in the ui thread...
                            if (MainActivity.like) {
                                // Nothing opens unless MainActivity.like is true when the runnable
                                // runs. Any RuntimeException from the reads below, such as an
                                // index out of range, is caught at the end and only logged.
                                try {
                                    // The adapter identity decides which list set the tapped
                                    // position refers to: the full lists when the unfiltered
                                    // JobAdapter or JobAdapter is showing, the "1" lists when
                                    // the filter result is showing. Any other adapter (including
                                    // null) ignores the tap.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition returns -1 when the view is no
                                        // longer bound to an adapter position; the list get below
                                        // then throws and the outer catch logs it, so the tap does
                                        // nothing.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String availble = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String date1 = ImageDate1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String date2 = ImageDate2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String experince = ImageExperinceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String adby = ImageAdbyNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String companytype = ImageCompanytypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String jobrole = ImageJobroleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String functionalarea = ImageFunctionalareaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String vacancies = ImageVacanciesNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String vtype = ImageVtypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String salary = ImageSalaryNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String website = ImageWebsiteNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageJidNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail fragment receives the row through these
                                        // bundle keys; the description travels under "desc", not
                                        // "description".
                                        JobDetailFragment j2 = new JobDetailFragment();
                                        FragmentManager fm = getFragmentManager();
                                        Bundle bundle = null;
                                        try {
                                            bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("available", availble);
                                            bundle.putString("contactno", contact);
                                            bundle.putString("area", area);
                                            bundle.putString("date1", date1);
                                            bundle.putString("date2", date2);
                                            bundle.putString("experince", experince);
                                            bundle.putString("desc", description);
                                            bundle.putString("location", Location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);
                                            bundle.putString("adby", adby);
                                            bundle.putString("catid", catid);
                                            bundle.putString("companytype", companytype);
                                            bundle.putString("jobrole", jobrole);
                                            bundle.putString("functionalarea", functionalarea);
                                            bundle.putString("vacancies", vacancies);
                                            bundle.putString("vtype", vtype);
                                            bundle.putString("salary", salary);
                                            bundle.putString("website", website);
                                            bundle.putString("id", id);
                                            j2.setArguments(bundle);
                                            // Cleared before the transaction so that shared state
                                            // reads as false once the detail fragment is shown.
                                            MainActivity.single = false;
                                            // add keeps this list fragment beneath the detail
                                            // fragment, and addToBackStack lets Back remove the
                                            // detail and return to the list with its adapter and
                                            // search state.
                                            fm.beginTransaction().setCustomAnimations(
                                                    android.R.animator.fade_in,
                                                    android.R.animator.fade_out,
                                                    android.R.animator.fade_in,
                                                    android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, j2).addToBackStack(null).commit();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // The position refers to a row in the "1" lists, which
                                        // filter filled in the same order as the rows
                                        // recyclerViewadapter1 shows, so equal indexes describe
                                        // the same job.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String availble = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contact = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String date1 = ImageDate1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String date2 = ImageDate2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String experince = ImageExperinceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String adby = ImageAdbyNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String companytype = ImageCompanytypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String jobrole = ImageJobroleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String functionalarea = ImageFunctionalareaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String vacancies = ImageVacanciesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String vtype = ImageVtypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String salary = ImageSalaryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String website = ImageWebsiteNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageJidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        JobDetailFragment j2 = new JobDetailFragment();
                                        FragmentManager fm = getFragmentManager();
                                        Bundle bundle = null;
                                        try {
                                            bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("available", availble);
                                            bundle.putString("contactno", contact);
                                            bundle.putString("area", area);
                                            bundle.putString("date1", date1);
                                            bundle.putString("date2", date2);
                                            bundle.putString("experince", experince);
                                            bundle.putString("desc", description);
                                            bundle.putString("location", Location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);
                                            bundle.putString("adby", adby);
                                            bundle.putString("catid", catid);
                                            bundle.putString("companytype", companytype);
                                            bundle.putString("jobrole", jobrole);
                                            bundle.putString("functionalarea", functionalarea);
                                            bundle.putString("vacancies", vacancies);
                                            bundle.putString("vtype", vtype);
                                            bundle.putString("salary", salary);
                                            bundle.putString("website", website);
                                            bundle.putString("id", id);
                                            j2.setArguments(bundle);
                                            MainActivity.single = false;
                                            // Same transaction as the full-list branch; only the
                                            // source of the bundled values differs.
                                            fm.beginTransaction().setCustomAnimations(
                                                    android.R.animator.fade_in,
                                                    android.R.animator.fade_out,
                                                    android.R.animator.fade_in,
                                                    android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, j2).addToBackStack(null).commit();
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
                // Returning false leaves the touch with the RecyclerView, so scrolling and item
                // clicks work as usual; the tap work happens only through the posted runnable.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent has returned true, which
            // this listener does not do, so it stays empty.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // An "ad_id" argument selects d_runjob, which requests that one ad and opens its details;
        // without arguments, or without that key, runjob loads the full list.
        if(getArguments() !=null)
        {
            if (getArguments().getString("ad_id") != null) {
                d_runjob();
            } else {
                runjob();
            }
        }
        else
        {
            runjob();
        }
        return rootView;
    }

    /**
     * Called each time the menu is about to be shown, so the listeners are attached again to the
     * current SearchView on every call; searchItem and searchView hold the latest ones.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty query restores the full, unfiltered rows through a fresh JobAdapter
                // over ListOfdataAdapter.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new JobAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Only refreshes the full-list adapter's views; the visible adapter is
                    // replaced by filter right after.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }

                    // Turns the first character upper-case and the rest lower-case, e.g. "dELHI"
                    // becomes "Delhi" and "a" becomes "A". Because filter matches
                    // case-insensitively, this does not change which titles match.
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                return true;
            }

            // Runs on every keystroke, so the filtered lists and recyclerViewadapter1 are rebuilt
            // for each change of the query text.
            @Override
            public boolean onQueryTextChange(String s) {
                // Clearing the text, including deleting the last character, brings back a fresh
                // full-list adapter instead of calling filter with an empty string.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new JobAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                return true;
            }
        });
        // Closing the search view switches back to a full-list adapter whatever the last query
        // was, so the tap handler uses the full list set again.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search switches back to a JobAdapter over the full JobPost list.
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new JobAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }

    /**
     * Builds the "1" set from the rows whose titles contain the query, then shows them through a
     * new recyclerViewadapter1. Predicates.contains uses a find, so the match can be anywhere in
     * the title: "ook" matches "Cook", and the quoted pattern keeps text such as "C++" literal.
     */
    public void filter(final String query) {
        // Case-insensitive literal match of the query within the titles
        final List<String> filteredModelList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));
        // Every filtered list is emptied first, so each call replaces the previous results instead
        // of appending to them.
        ImageTitleNameArrayListForClick1.clear();
        ImageExperinceNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageDate1NameArrayListForClick1.clear();
        ImageDate2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageAdbyNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageCompanytypeNameArrayListForClick1.clear();
        ImageJobroleNameArrayListForClick1.clear();
        ImageFunctionalareaNameArrayListForClick1.clear();
        ImageVacanciesNameArrayListForClick1.clear();
        ImageVtypeNameArrayListForClick1.clear();
        ImageSalaryNameArrayListForClick1.clear();
        ImageWebsiteNameArrayListForClick1.clear();
        ImageJidNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();

        // Start of the search window in the full title list. Example: titles [Cook, Driver, Cook]
        // and query "cook" give matches [Cook, Cook]; the first search from 0 finds index 0 and
        // moves the window to 1, the second finds Cook at sublist index 1, i.e. full index 2.
        int from = 0;
        for (int l = 0; l < filteredModelList.size(); l++) {
            ImageTitleNameArrayListForClick1.add(filteredModelList.get(l));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int pos = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredModelList.get(l)) + from;
            // Moving the window past the last match stops a repeated title from resolving to the
            // same earlier row again.
            from = pos + 1;
            // Each field is copied from the same full-list index, so every "1" list gets its entry
            // in the same order as the titles.
            String experince = ImageExperinceNameArrayListForClick.get(pos);
            String area = ImageAreaNameArrayListForClick.get(pos);
            String contactno = ImageContactnoNameArrayListForClick.get(pos);
            String available = ImageAvailableNameArrayListForClick.get(pos);
            String uploader = ImageUploaderNameArrayListForClick.get(pos);
            ImageExperinceNameArrayListForClick1.add(experince);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);


            String description = ImageDescriptionNameArrayListForClick.get(pos);
            String date1 = ImageDate1NameArrayListForClick.get(pos);
            String date2 = ImageDate2NameArrayListForClick.get(pos);
            String address = ImageAddressNameArrayListForClick.get(pos);
            String adby = ImageAdbyNameArrayListForClick.get(pos);
            String location = ImageLocationNameArrayListForClick.get(pos);
            String companytype = ImageCompanytypeNameArrayListForClick.get(pos);
            String vacancies = ImageVacanciesNameArrayListForClick.get(pos);
            String jobrole = ImageJobroleNameArrayListForClick.get(pos);
            String vtype = ImageVtypeNameArrayListForClick.get(pos);
            String functionalarea = ImageFunctionalareaNameArrayListForClick.get(pos);
            String salary = ImageSalaryNameArrayListForClick.get(pos);
            String website = ImageWebsiteNameArrayListForClick.get(pos);
            String id = ImageJidNameArrayListForClick.get(pos);
            String jcatid = ImageCatidNameArrayListForClick.get(pos);


            ImageDescriptionNameArrayListForClick1.add(description);
            ImageDate1NameArrayListForClick1.add(date1);
            ImageDate2NameArrayListForClick1.add(date2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageAdbyNameArrayListForClick1.add(adby);
            ImageLocationNameArrayListForClick1.add(location);
            ImageCompanytypeNameArrayListForClick1.add(companytype);
            ImageVacanciesNameArrayListForClick1.add(vacancies);
            ImageJobroleNameArrayListForClick1.add(jobrole);
            ImageVtypeNameArrayListForClick1.add(vtype);
            ImageFunctionalareaNameArrayListForClick1.add(functionalarea);
            ImageSalaryNameArrayListForClick1.add(salary);
            ImageWebsiteNameArrayListForClick1.add(website);
            ImageJidNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(jcatid);
        }
        // The adapter shows six of the filtered lists; the remaining "1" lists are read only by
        // the tap handler, which is why they must be filled in the same order.
        recyclerViewadapter1 = new JobAdapter(
                ImageTitleNameArrayListForClick1,
                ImageExperinceNameArrayListForClick1,
                ImageAddressNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1,
                ImageAvailableNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1,
                getActivity());

        // Once this adapter is on screen, the tap handler's identity check selects the "1" lists
        // for later taps.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Callback for the hosting activity, reached through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Forwards the Uri only while mListener is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Cleared in onDetach, so onButtonPressed does nothing after the fragment leaves its activity.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Builds a POST request, configures a request queue for the device's Android version, and
     * queues the request; parsing happens later in the response listener on the main thread. Rows
     * are appended to lists that already hold any earlier rows, since nothing here clears them.
     */
    public void runjob() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("43", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the whole response body under the tag "ContentValues".
                Log.d("ContentValues", response);
                JSONArray array;
                try {
                    // A body that is not a JSON array throws here and goes to the outer catch,
                    // which shows the error views and hides the floating button.
                    array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JobPost GetDataAdapter2 = new JobPost();
                        JSONObject json = null;
                        // Title list size before this row; it tells the catch block whether the
                        // row stopped before adding its last parallel entry.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            // Commas in titles become "%", and in locations become "'", because
                            // setLoc and setadd receive the lists' toString form, where ", "
                            // separates entries. Example: a location "Pune, MH" is stored as
                            // "Pune' MH", so "[Pune' MH, Delhi]" still reads as two entries.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            // Each value is read twice, once for the JobPost and once for the
                            // parallel list; a missing key throws at the first read, before its
                            // list gets an entry.
                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter2.setDate1(json.getString(Image_Date1));
                            ImageDate1NameArrayListForClick.add(json.getString(Image_Date1));
                            GetDataAdapter2.setDate2(json.getString(Image_Date2));
                            ImageDate2NameArrayListForClick.add(json.getString(Image_Date2));
                            GetDataAdapter2.setExperince(json.getString(Image_Experince));
                            ImageExperinceNameArrayListForClick.add(json.getString(Image_Experince));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetDataAdapter2.setAdvby(json.getString(Image_Adby));
                            ImageAdbyNameArrayListForClick.add(json.getString(Image_Adby));
                            GetDataAdapter2.setCompanytype(json.getString(Image_Companytype));
                            ImageCompanytypeNameArrayListForClick.add(json.getString(Image_Companytype));
                            GetDataAdapter2.setJobrole(json.getString(Image_Jobrole));
                            ImageJobroleNameArrayListForClick.add(json.getString(Image_Jobrole));
                            GetDataAdapter2.setFunctionalarea(json.getString(Image_Functionalarea));
                            ImageFunctionalareaNameArrayListForClick.add(json.getString(Image_Functionalarea));
                            GetDataAdapter2.setVacanicies(json.getString(Image_Vacancies));
                            ImageVacanciesNameArrayListForClick.add(json.getString(Image_Vacancies));
                            GetDataAdapter2.setVtype(json.getString(Image_Vtype));
                            ImageVtypeNameArrayListForClick.add(json.getString(Image_Vtype));
                            GetDataAdapter2.setSalary(json.getString(Image_Salary));
                            ImageSalaryNameArrayListForClick.add(json.getString(Image_Salary));
                            GetDataAdapter2.setWebsite(json.getString(Image_Website));
                            ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));
                            GetDataAdapter2.setId(json.getString(Image_id));
                            ImageJidNameArrayListForClick.add(json.getString(Image_id));
                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            // These three are kept on the JobPost only; no parallel list holds
                            // them, so taps and filter cannot pass them on.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A row that failed before its last parallel list entry is dropped from
                            // every list; one that lacks only keys read after that keeps its
                            // entries.
                            if (ImageCatidNameArrayListForClick.size() == rowStart) {
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }
                        // Reached for complete rows and for rows missing only rate, totalr or
                        // like_status; skipped rows never get here.
                        ListOfdataAdapter.add(GetDataAdapter2);


                    }

                    // The full list is shown through JobAdapter over the JobPost objects.
                    // Search results show through JobAdapter over the filtered lists.
                    recyclerViewadapter = new JobAdapter(ListOfdataAdapter, getActivity());
                    // Replacing the adapter also leaves any filtered results that were on screen.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Example: locations [Pune, Delhi] become the text "[Pune, Delhi]".
                    JobListFragment2.this.setLoc(ImageLocationNameArrayListForClick.toString());
                    JobListFragment2.this.setadd(ImageTitleNameArrayListForClick.toString());
                    // Brought to the front so it draws above the list that was just filled.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // Empty means no row was kept across this and any earlier fetch, either
                    // because the array was empty or because every row was skipped; the no-data
                    // texts show and the button hides.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView te = rootView.findViewById(R.id.nodataa);
                        TextView te2 = rootView.findViewById(R.id.nodata);
                        te2.setVisibility(View.VISIBLE);
                        te.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                    }
                } catch (JSONException e) {
                    // Reached only when the body itself is not a JSON array; per-row errors are
                    // handled inside the loop.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            // Called by Volley on timeouts, network errors and error status codes. It shows the
            // slow-network toast, puts back whatever full-list adapter exists (null on a first
            // load), and shows the error texts.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtvw = layout.findViewById(R.id.text);
                    txtvw.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView te = rootView.findViewById(R.id.nodataerror);
                    TextView te2 = rootView.findViewById(R.id.nodata);
                    te2.setVisibility(View.VISIBLE);
                    te.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                String em = "";
                if ((SessionManager.isLoggedIn())) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    em = user.get("email");
                }
                // Hashtable.put throws NullPointerException on a null value, so each value here
                // must be non-null, including the stored email of a logged-in user.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", em);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };


        // On KitKat and older, the Google Play services security provider is installed before any
        // request. If it cannot be installed the method returns without queueing, so nothing is
        // loaded and no error view is shown.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Shows the Play services error notification for a repairable failure before
                // giving up on this request.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // The queue uses a HurlStack built on TLSSocketFactory; if that factory cannot be
            // created, a default HurlStack is used so the request can still be sent.
            HttpStack stack = null;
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

            // The RequestQueue is created on the first call to this method.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), stack);
            }
        } else {
            // Newer versions use Volley's default stack; as above, the queue is only created once
            // and reused.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }


        // Adding the StringRequest object into requestQueue.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30l);//30 seconds
        // 30 seconds gives 30000 ms per attempt; 0 retries means one attempt only, so the 1f
        // backoff multiplier never applies.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1f);
        RequestOfJSonArray.setRetryPolicy(policy);
        // Queueing starts the network work on Volley's threads; the listeners above run on the
        // main thread when it finishes.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Fetches the single ad named by the "ad_id" argument with the same parsing as runjob, then
     * opens the first row's details automatically. Its error path only shows a toast and leaves
     * the list views unchanged.
     */
    public void d_runjob() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("43", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                JSONArray array;
                try {
                    array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JobPost GetDataAdapter2 = new JobPost();
                        JSONObject json = null;
                        // Same partial-row rule as in runjob: the title list size before the row
                        // is compared with the cat_id list size after a failure.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter2.setDate1(json.getString(Image_Date1));
                            ImageDate1NameArrayListForClick.add(json.getString(Image_Date1));
                            GetDataAdapter2.setDate2(json.getString(Image_Date2));
                            ImageDate2NameArrayListForClick.add(json.getString(Image_Date2));
                            GetDataAdapter2.setExperince(json.getString(Image_Experince));
                            ImageExperinceNameArrayListForClick.add(json.getString(Image_Experince));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetDataAdapter2.setAdvby(json.getString(Image_Adby));
                            ImageAdbyNameArrayListForClick.add(json.getString(Image_Adby));
                            GetDataAdapter2.setCompanytype(json.getString(Image_Companytype));
                            ImageCompanytypeNameArrayListForClick.add(json.getString(Image_Companytype));
                            GetDataAdapter2.setJobrole(json.getString(Image_Jobrole));
                            ImageJobroleNameArrayListForClick.add(json.getString(Image_Jobrole));
                            GetDataAdapter2.setFunctionalarea(json.getString(Image_Functionalarea));
                            ImageFunctionalareaNameArrayListForClick.add(json.getString(Image_Functionalarea));
                            GetDataAdapter2.setVacanicies(json.getString(Image_Vacancies));
                            ImageVacanciesNameArrayListForClick.add(json.getString(Image_Vacancies));
                            GetDataAdapter2.setVtype(json.getString(Image_Vtype));
                            ImageVtypeNameArrayListForClick.add(json.getString(Image_Vtype));
                            GetDataAdapter2.setSalary(json.getString(Image_Salary));
                            ImageSalaryNameArrayListForClick.add(json.getString(Image_Salary));
                            GetDataAdapter2.setWebsite(json.getString(Image_Website));
                            ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));
                            GetDataAdapter2.setId(json.getString(Image_id));
                            ImageJidNameArrayListForClick.add(json.getString(Image_id));
                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A row that failed before its last parallel list entry is dropped from
                            // every list; one that lacks only keys read after that keeps its
                            // entries.
                            if (ImageCatidNameArrayListForClick.size() == rowStart) {
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(GetDataAdapter2);


                    }

                    // The list is still filled, so Back from the detail fragment returns to this
                    // row list.
                    recyclerViewadapter = new JobAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    JobListFragment2.this.setLoc(ImageLocationNameArrayListForClick.toString());
                    JobListFragment2.this.setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty result also dismisses and clears the shared progress dialog; when
                    // there is a row, the dialog is left as it is.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView te = rootView.findViewById(R.id.nodataa);
                        TextView te2 = rootView.findViewById(R.id.nodata);
                        te2.setVisibility(View.VISIBLE);
                        te.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;

                    } else {
                        // Open the first job's details
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                String title = ImageTitleNameArrayListForClick.get(0);
                                String available = ImageAvailableNameArrayListForClick.get(0);
                                String contactno = ImageContactnoNameArrayListForClick.get(0);
                                String area = ImageAreaNameArrayListForClick.get(0);
                                String date1 = ImageDate1NameArrayListForClick.get(0);
                                String date2 = ImageDate2NameArrayListForClick.get(0);
                                String experince = ImageExperinceNameArrayListForClick.get(0);
                                String address = ImageAddressNameArrayListForClick.get(0);
                                String description = ImageDescriptionNameArrayListForClick.get(0);
                                String location = ImageLocationNameArrayListForClick.get(0);
                                String uploader = ImageUploaderNameArrayListForClick.get(0);
                                String catid = ImageCatidNameArrayListForClick.get(0);
                                String adby = ImageAdbyNameArrayListForClick.get(0);
                                String companytype = ImageCompanytypeNameArrayListForClick.get(0);
                                String jobrole = ImageJobroleNameArrayListForClick.get(0);
                                String functionalarea = ImageFunctionalareaNameArrayListForClick.get(0);
                                String vacancies = ImageVacanciesNameArrayListForClick.get(0);
                                String vtype = ImageVtypeNameArrayListForClick.get(0);
                                String salary = ImageSalaryNameArrayListForClick.get(0);
                                String website = ImageWebsiteNameArrayListForClick.get(0);
                                String idd = ImageJidNameArrayListForClick.get(0);
                                // The bundle uses the same keys as the tap handler, so
                                // JobDetailFragment reads both the same way.
                                Fragment detailFragment = new JobDetailFragment();
                                FragmentManager fm = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("available", available);
                                bundle.putString("contactno", contactno);
                                bundle.putString("area", area);
                                bundle.putString("date1", date1);
                                bundle.putString("date2", date2);
                                bundle.putString("experince", experince);
                                bundle.putString("desc", description);
                                bundle.putString("location", location);
                                bundle.putString("uploader", uploader);
                                bundle.putString("address", address);
                                bundle.putString("adby", adby);
                                bundle.putString("catid", catid);
                                bundle.putString("companytype", companytype);
                                bundle.putString("jobrole", jobrole);
                                bundle.putString("functionalarea", functionalarea);
                                bundle.putString("vacancies", vacancies);
                                bundle.putString("vtype", vtype);
                                bundle.putString("salary", salary);
                                bundle.putString("website", website);
                                bundle.putString("id", idd);
                                detailFragment.setArguments(bundle);
                                MainActivity.single = false;
                                // getFragmentManager is null once the fragment has been detached
                                // during the delay; the method then stops before any transaction.
                                if (fm == null) return;
                                // commitAllowingStateLoss does not throw if the activity state was
                                // already saved during the delay, though the transaction may then
                                // be lost on recreation.
                                fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                        android.R.animator.fade_out,
                                        android.R.animator.fade_in,
                                        android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, detailFragment).addToBackStack(null).commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            // Unlike runjob, a failure here shows only the slow-network toast; exceptions while
            // building it are swallowed without logging.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtvw = layout.findViewById(R.id.text);
                    txtvw.setText(R.string.slownet);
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
                String em = "";
                if ((SessionManager.isLoggedIn())) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    em = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", em);

                return params;
            }
        };

        // Same provider setup and queue creation as runjob; both methods share requestQueue, so
        // whichever runs first creates it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack = null;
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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }


        // Adding the StringRequest object into requestQueue.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30l);//30 seconds
        // One attempt with a 30000 ms timeout, as in runjob.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1f);
        RequestOfJSonArray.setRetryPolicy(policy);
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so no callback reaches an activity the fragment has left.
        mListener = null;
    }


    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // The lists passed here must be exactly the full set: a list left out would keep an entry
        // from a skipped row and shift every later index against the others. ListOfdataAdapter is
        // not passed because a skipped row never adds its JobPost.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageAvailableNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageDate1NameArrayListForClick, ImageDate2NameArrayListForClick,
                ImageExperinceNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageAdbyNameArrayListForClick,
                ImageCompanytypeNameArrayListForClick, ImageJobroleNameArrayListForClick,
                ImageFunctionalareaNameArrayListForClick, ImageVacanciesNameArrayListForClick,
                ImageVtypeNameArrayListForClick, ImageSalaryNameArrayListForClick,
                ImageWebsiteNameArrayListForClick, ImageJidNameArrayListForClick,
                ImageCatidNameArrayListForClick);
    }

    @Override
    public void onDestroyView() {
        // The list fields and request queue survive until onDestroy; a new view rebuilds the lists
        // and starts a new fetch.
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads when the fragment is destroyed; requestQueue is
        // null if no fetch ever got as far as creating it, such as when the provider install
        // returned early.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
