/*
 * Loads hostel listings from a server with a Volley POST and turns each object of the JSON array
 * reply into two things: a HostelListing for the visible list, and one entry in each of a set of
 * parallel string lists. Typing in the search field rebuilds a second set of parallel lists, the
 * ones ending in "1", from the titles that match, and shows them with HostelListAdapter. The tap
 * handler chooses which set to read by comparing the RecyclerView's current adapter with the two
 * stored adapters, then adds a HostelDetailFragment that carries that row's fields. When the
 * arguments hold "ad_id", d_runhostel calls another endpoint and opens the first returned row's
 * detail without a tap. onCreateView must create every list before either request is sent, and the
 * lists in each set must stay the same length, because one position indexes them all.
 */
package com.obdetec.terminator.gsmart.hostel;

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
 * All state lives in instance fields and every handler below runs on the main thread. Volley
 * delivers responses there, and each Handler is created on the main thread, so its tasks are
 * posted to the main looper.
 */
public class HostelListFragment extends Fragment {

    /**
     * Set after each successful load to the location list's toString(); rows with locations "p"
     * and "q" give "[p, q]". It is passed to LocationActivity under "locc". Parsing turns each
     * location's own commas into apostrophes, so the only commas in this string are the ", "
     * separators that toString puts between entries.
     */
    private String loc;
    /**
     * Set the same way from the title list: titles A and B give "[A, B]", sent to LocationActivity
     * as "add". Parsing replaced each title's commas with "%", so here too the separators are the
     * only commas.
     */
    private String add;

    public String getLoc() {
        return this.loc;
    }

    public void setLoc(String mloc) {
        this.loc = mloc;
    }

    public String getadd() {
        return this.add;
    }

    public void setadd(String madd) {
        this.add = madd;
    }

    /**
     * Stores the two values in the arguments Bundle under ARG_PARAM1 and ARG_PARAM2, and onCreate
     * copies them into mParam1 and mParam2. It puts no "ad_id" key, so a fragment made here takes
     * the runhostel path in onCreateView; the d_runhostel path needs a Bundle that holds "ad_id".
     */
    public static HostelListFragment newInstance(String param1, String param2) {
        HostelListFragment fragment = new HostelListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Built lazily by whichever load reaches queue creation first, then reused by later loads in
     * this instance; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Replaced on every load. Only the newest request is held here, while earlier ones stay in the
     * queue until they finish.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Shown only after a reply parses with at least one kept row. It is hidden when parsing fails,
     * when the result is empty and in runhostel's error path. Before any load the location list is
     * empty, so a click only shows the no-data toast.
     */
    private FloatingActionButton button1;

    /**
     * One HostelListing per response row, in response order. It backs the HostelAdapter set after
     * a load and after a search is cleared.
     */
    private List<HostelListing> ListOfdataAdapter;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Root of the inflated layout. The response handlers find the no-data and error TextViews
     * through it, so it must be the view from the latest onCreateView.
     */
    private View v;
    private Cache cache;
    private Network network;
    private Context mContext;

    /**
     * The child under the last intercepted touch. The same handler reads it right away and copies
     * it into tappedView, so a later touch cannot change which row the delayed task opens.
     */
    private View view;
    /**
     * Both are set in onPrepareOptionsMenu. searchItem's action view is collapsed after a detail
     * fragment is added, so the search field closes behind it.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * The adapter over the full data. The tap handler compares it by identity with the
     * RecyclerView's current adapter, so it must be the very instance passed to setAdapter. That
     * is why each place that shows the full list stores the new HostelAdapter here before setting
     * it.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * The adapter over the filtered lists, replaced by each filter() call. A tap reads the "1"
     * lists only while this instance is the one on screen.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Full-result parallel lists. Entry i of every list belongs to the i-th kept row of the reply,
     * which is also ListOfdataAdapter entry i and adapter position i of recyclerViewadapter. A row
     * is kept in all of them or in none; trimForClickLists enforces this when parsing fails
     * part-way through a row.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageMonthNameArrayListForClick;
    private ArrayList<String> ImageSemNameArrayListForClick;
    private ArrayList<String> ImageYearNameArrayListForClick;
    private ArrayList<String> ImageMonthacNameArrayListForClick;
    private ArrayList<String> ImageSemacNameArrayListForClick;
    private ArrayList<String> ImageYearacNameArrayListForClick;
    private ArrayList<String> ImageExtraNameArrayListForClick;
    private ArrayList<String> ImageLimitNameArrayListForClick;
    private ArrayList<String> ImageFacilitiesNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageStayfacilityNameArrayListForClick;
    private ArrayList<String> ImageTableNameArrayListForClick;
    private ArrayList<String> ImageBedNameArrayListForClick;
    private ArrayList<String> ImageWardrobeNameArrayListForClick;
    private ArrayList<String> ImageBreakfastNameArrayListForClick;
    private ArrayList<String> ImageBedsheetNameArrayListForClick;
    private ArrayList<String> ImageSheetNameArrayListForClick;
    private ArrayList<String> ImagePillowNameArrayListForClick;
    /**
     * Filtered copies of the lists above, rebuilt by filter(). Entry i of each belongs to the i-th
     * title match and to position i of recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageMonthNameArrayListForClick1;
    private ArrayList<String> ImageSemNameArrayListForClick1;
    private ArrayList<String> ImageYearNameArrayListForClick1;
    private ArrayList<String> ImageMonthacNameArrayListForClick1;
    private ArrayList<String> ImageSemacNameArrayListForClick1;
    private ArrayList<String> ImageYearacNameArrayListForClick1;
    private ArrayList<String> ImageExtraNameArrayListForClick1;
    private ArrayList<String> ImageLimitNameArrayListForClick1;
    private ArrayList<String> ImageFacilitiesNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageStayfacilityNameArrayListForClick1;
    private ArrayList<String> ImageTableNameArrayListForClick1;
    private ArrayList<String> ImageBedNameArrayListForClick1;
    private ArrayList<String> ImageWardrobeNameArrayListForClick1;
    private ArrayList<String> ImageBreakfastNameArrayListForClick1;
    private ArrayList<String> ImageBedsheetNameArrayListForClick1;
    private ArrayList<String> ImageSheetNameArrayListForClick1;
    private ArrayList<String> ImagePillowNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * JSON keys read from each reply row. "id", "cat_id", "rate", "totalr" and "like_status" are
     * written inline in the parsers instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Extra = "extra";
    private String Image_Limit = "limit";
    private String Image_Facilities = "facilities";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Stayfacility = "stayfacility";
    private String Image_Bed = "bed";
    private String Image_Table = "table";
    private String Image_Wardrobe = "wardrobe";
    private String Image_Breakfast = "breakfast";
    private String Image_Bedsheet = "bedsheet";
    private String Image_Sheet = "sheet";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    private String Image_Pillow = "pillow";
    private String Image_Month = "month";
    private String Image_Sem = "sem";
    private String Image_Year = "year";
    private String Image_Monthac = "monthac";
    private String Image_Semac = "semac";
    private String Image_Yearac = "yearac";

    /**
     * Position of the tapped row. The delayed tap task writes it just before indexing the lists
     * with it.
     */
    private int RecyclerViewItemPosition;

    public HostelListFragment() {
        // Required empty public constructor
    }

    /**
     * Copies the factory arguments. onCreateView reads getArguments() again on its own to choose
     * between the two loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this the fragment's onPrepareOptionsMenu is not called, and the search listeners
        // would never be attached.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        RecyclerView.RecycledViewPool pool = shimmerRecyclerView.getRecycledViewPool();
        // Holders of view type 0 get no room in the shared pool, so a holder of that type that
        // leaves the screen is dropped instead of rebound. The item view cache of 10000 set below
        // keeps that many detached rows ready for their own positions without rebinding.
        pool.setMaxRecycledViews(0, 0);

        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a successful load fills the location list, so this tests whether any row
                // has been kept. getLoc and getadd are set in the same success path, so they are
                // non-null whenever this branch opens LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                } else {
                    // Builds a custom toast from custom_toast2 showing the nodata string. The
                    // activity's view with id custom_toast_layout_id is passed as the inflation
                    // root.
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

        // Every list is created here, before this method starts the load at its end, because the
        // response handlers and the FAB click append to and read them. Each new view therefore
        // starts with empty parallel lists and an empty ListOfdataAdapter.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageExtraNameArrayListForClick = new ArrayList<>();
        ImageLimitNameArrayListForClick = new ArrayList<>();
        ImageFacilitiesNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageStayfacilityNameArrayListForClick = new ArrayList<>();
        ImageTableNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageBedNameArrayListForClick = new ArrayList<>();
        ImageWardrobeNameArrayListForClick = new ArrayList<>();
        ImageBreakfastNameArrayListForClick = new ArrayList<>();
        ImageBedsheetNameArrayListForClick = new ArrayList<>();
        ImageSheetNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();

        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImagePillowNameArrayListForClick = new ArrayList<>();
        ImageMonthNameArrayListForClick = new ArrayList<>();
        ImageSemNameArrayListForClick = new ArrayList<>();
        ImageYearNameArrayListForClick = new ArrayList<>();
        ImageMonthacNameArrayListForClick = new ArrayList<>();
        ImageSemacNameArrayListForClick = new ArrayList<>();
        ImageYearacNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageExtraNameArrayListForClick1 = new ArrayList<>();
        ImageLimitNameArrayListForClick1 = new ArrayList<>();
        ImageFacilitiesNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageStayfacilityNameArrayListForClick1 = new ArrayList<>();
        ImageTableNameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageBedNameArrayListForClick1 = new ArrayList<>();
        ImageWardrobeNameArrayListForClick1 = new ArrayList<>();
        ImageBreakfastNameArrayListForClick1 = new ArrayList<>();
        ImageBedsheetNameArrayListForClick1 = new ArrayList<>();
        ImageSheetNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImagePillowNameArrayListForClick1 = new ArrayList<>();
        ImageMonthNameArrayListForClick1 = new ArrayList<>();
        ImageSemNameArrayListForClick1 = new ArrayList<>();
        ImageYearNameArrayListForClick1 = new ArrayList<>();
        ImageMonthacNameArrayListForClick1 = new ArrayList<>();
        ImageSemacNameArrayListForClick1 = new ArrayList<>();
        ImageYearacNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        // The RecyclerView's own size does not change with its contents, so item changes need not
        // request a relayout of its parent.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Watches touches on the list without consuming them. A single tap on a row schedules
        // opening that row's detail. Scrolling and the rows' own click handling go on as usual,
        // because the intercept below always returns false.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent returns true for the up
            // event of a tap. The down event returns false because SimpleOnGestureListener's
            // onDown returns false. Only the finger lift of a single tap passes the check below.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {}

            // Runs for every touch event on the list. It stores the list in the static
            // MainActivity.recycler, which the delayed task reads to turn the row into an adapter
            // position. onDestroyView clears that reference when it still points here.
            @Override public boolean onInterceptTouchEvent(final RecyclerView Recyclerview, MotionEvent motionEvent) {

                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                MainActivity.recycler = Recyclerview;

                // A tap on empty space finds no child view and opens nothing.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;

                    // The detail opens 250 ms after the tap. It opens only if MainActivity.like is
                    // true when this task runs, not when the tap happened. The adapter check is also
                    // read at that later time; the row is the view captured at the tap.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            // This if has no braces, so the whole try statement below is its body,
                            // and nothing in it runs while MainActivity.like is false.
                            if (MainActivity.like)

                                try {

                                    // Adapter identity picks the data set. While the full list is
                                    // shown, positions index the plain lists. After a search,
                                    // position 0 is the first match and is read from the "1"
                                    // lists. If neither stored adapter is current, the tap does
                                    // nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // If the captured row was removed, or the data set was
                                        // changed and not yet laid out again during the 250 ms,
                                        // getChildAdapterPosition returns
                                        // RecyclerView.NO_POSITION, which is -1. The first get(-1)
                                        // then throws IndexOutOfBoundsException, and the outer
                                        // catch only prints it.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // Getting clicked value from Array list using Recyclerview current item position.
                                        final String mTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mImage = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mExtra = ImageExtraNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mLimit = ImageLimitNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mFacilities = ImageFacilitiesNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mCatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mStayfacility = ImageStayfacilityNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mBed = ImageBedNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mTable = ImageTableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mWardrobe = ImageWardrobeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mBreakfast = ImageBreakfastNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mBeadsheet = ImageBedsheetNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mSheet = ImageSheetNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mDesc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mPillow = ImagePillowNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mMonth = ImageMonthNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mSem = ImageSemNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mYear = ImageYearNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mMonthac = ImageMonthacNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mSemac = ImageSemacNameArrayListForClick.get(RecyclerViewItemPosition);
                                        final String mYearac = ImageYearacNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // Creating new fragment transaction.
                                        final Fragment fragment2 = new HostelDetailFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            // Most Bundle keys match the JSON keys, with three
                                            // exceptions: the name goes under "title", the
                                            // description under "desc" and cat_id under "catid".
                                            // The title still has "%" in place of its commas, and
                                            // the location has apostrophes in place of its commas,
                                            // as stored during parsing.
                                            Bundle args = new Bundle();
                                            args.putString("title", mTitle);
                                            args.putString("image", mImage);
                                            args.putString("extra", mExtra);
                                            args.putString("limit", mLimit);
                                            args.putString("facilities", mFacilities);
                                            args.putString("catid", mCatid);
                                            args.putString("id", mId);
                                            args.putString("contactno", mContactno);
                                            args.putString("area", mArea);
                                            args.putString("stayfacility", mStayfacility);
                                            args.putString("bed", mBed);
                                            args.putString("table", mTable);
                                            args.putString("wardrobe", mWardrobe);
                                            args.putString("breakfast", mBreakfast);
                                            args.putString("bedsheet", mBeadsheet);
                                            args.putString("sheet", mSheet);
                                            args.putString("pillow", mPillow);
                                            args.putString("desc", mDesc);
                                            args.putString("location", mLocation);
                                            args.putString("uploader", mUploader);
                                            args.putString("month", mMonth);
                                            args.putString("sem", mSem);
                                            args.putString("year", mYear);
                                            args.putString("monthac", mMonthac);
                                            args.putString("semac", mSemac);
                                            args.putString("yearac", mYearac);
                                            args.putString("address", mAddress);
                                            fragment2.setArguments(args);
                                            MainActivity.single = false;
                                            // add, not replace, leaves this list fragment in place
                                            // under the detail, and addToBackStack(null) lets Back
                                            // remove the detail again. The four fade animators
                                            // cover enter, exit, pop enter and pop exit. commit
                                            // throws IllegalStateException if the activity has
                                            // already saved its state; that is a RuntimeException,
                                            // so the catch below prints it and no detail appears.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment2).addToBackStack(null).commit();

                                            // Collapses the search field; it runs only if the
                                            // commit did not throw.
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Same steps as the branch above, except the position
                                        // indexes the filtered lists that filter() built. Those
                                        // entries were copied from the full lists, so the Bundle
                                        // carries the fields of the matching row.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // Getting clicked value from Array list using Recyclerview current item position.
                                        final String mTitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition); //got name
                                        final String mImage = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition); // got image
                                        final String mExtra = ImageExtraNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mLimit = ImageLimitNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mFacilities = ImageFacilitiesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mContactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mStayfacility = ImageStayfacilityNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mBed = ImageBedNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mTable = ImageTableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mCatid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mId = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mWardrobe = ImageWardrobeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mBreakfast = ImageBreakfastNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mBeadsheet = ImageBedsheetNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mSheet = ImageSheetNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mAddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mDesc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mLocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mUploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mPillow = ImagePillowNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mMonth = ImageMonthNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mSem = ImageSemNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mYear = ImageYearNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mMonthac = ImageMonthacNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mSemac = ImageSemacNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        final String mYearac = ImageYearacNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        // Creating new fragment transaction.
                                        final Fragment fragment2 = new HostelDetailFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            Bundle args = new Bundle();
                                            args.putString("title", mTitle);
                                            args.putString("image", mImage);
                                            args.putString("extra", mExtra);
                                            args.putString("limit", mLimit);
                                            args.putString("facilities", mFacilities);
                                            args.putString("contactno", mContactno);
                                            args.putString("area", mArea);
                                            args.putString("stayfacility", mStayfacility);
                                            args.putString("bed", mBed);
                                            args.putString("table", mTable);
                                            args.putString("catid", mCatid);
                                            args.putString("id", mId);
                                            args.putString("wardrobe", mWardrobe);
                                            args.putString("breakfast", mBreakfast);
                                            args.putString("bedsheet", mBeadsheet);
                                            args.putString("sheet", mSheet);
                                            args.putString("pillow", mPillow);
                                            args.putString("desc", mDesc);
                                            args.putString("location", mLocation);
                                            args.putString("uploader", mUploader);
                                            args.putString("month", mMonth);
                                            args.putString("sem", mSem);
                                            args.putString("year", mYear);
                                            args.putString("monthac", mMonthac);
                                            args.putString("semac", mSemac);
                                            args.putString("yearac", mYearac);
                                            args.putString("address", mAddress);
                                            fragment2.setArguments(args);
                                            MainActivity.single = false;
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment2).addToBackStack(null).commit();

                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }

                                    }


                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }


                        }
                    }, 250);

                }

                // Returning false never claims the gesture, so RecyclerView keeps scrolling and
                // dispatching events to its rows. onTouchEvent below is only called after an
                // intercept returns true, so it receives no events.
                return false;
            }

            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {}


        });

        // A non-null "ad_id" argument selects d_runhostel, which loads by that id and opens the
        // first result. Any other arguments, or none, load the full list with runhostel. This runs
        // in onCreateView, so every new view sends a new request.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) d_runhostel();
            else runhostel();
        } else runhostel();

        return v;
    }

    /**
     * Forwards the Uri to mListener only while one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    private OnFragmentInteractionListener mListener;


    /**
     * Runs each time the menu is prepared and attaches fresh listeners, replacing the previous
     * ones. The menu must have a menu_search item whose action view is an androidx SearchView;
     * otherwise the cast or the setOnQueryTextListener call throws.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            public boolean onQueryTextSubmit(String query) {

                if (query.isEmpty() && query.length() == 0) {

                    // Empty text restores the full list through a new HostelAdapter over
                    // ListOfdataAdapter, as after loading. It is stored in recyclerViewadapter,
                    // so the tap handler still reads the full lists.
                    recyclerViewadapter = new HostelAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // Notifies the full-list adapter before filter() swaps in the filtered
                    // adapter.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }

                    // Capitalises the first character and lowercases the rest, so "gREEN hall"
                    // becomes "Green hall". For ASCII text this does not change which titles
                    // match, because filter() compares without regard to case. The isEmpty branch
                    // above guarantees there is a first character to take.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();

                    filter(query);

                }

                return true;

            }

            // Fires on every keystroke, so the filtered lists and their adapter are rebuilt for
            // each change. Clearing the text brings back the full list, as on submit.
            public boolean onQueryTextChange(final String newText) {


                if (newText.isEmpty() && newText.length() == 0) {

                    // The full-list adapter is replaced, not just notified, so the tap handler's
                    // identity check matches the adapter on screen again.
                    recyclerViewadapter = new HostelAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }

                    // Same normalisation as on submit: "aBC" becomes "Abc".
                    String newNiceText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();

                    filter(newNiceText);

                }

                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {


                // Closing the search returns to the full list through a new HostelAdapter. The
                // filtered lists keep their last contents until filter() runs again.
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }

                recyclerViewadapter = new HostelAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });


    }


    /**
     * Rebuilds every "1" list from the full lists for the titles that contain text, then shows
     * them with a new HostelListAdapter. The tap handler depends on the "1" lists having the same
     * order and length as that adapter's positions.
     */
    public void filter(final String text) {

        // Case-insensitive substring match on the titles; the search text is matched literally.
        ArrayList<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // Emptied first so that, after the loop, each "1" list holds exactly one entry per match.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageLimitNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageExtraNameArrayListForClick1.clear();
        ImageFacilitiesNameArrayListForClick1.clear();
        ImageStayfacilityNameArrayListForClick1.clear();
        ImageTableNameArrayListForClick1.clear();
        ImageBedNameArrayListForClick1.clear();
        ImageWardrobeNameArrayListForClick1.clear();
        ImageBreakfastNameArrayListForClick1.clear();
        ImageBedsheetNameArrayListForClick1.clear();
        ImageSheetNameArrayListForClick1.clear();
        ImagePillowNameArrayListForClick1.clear();
        ImageMonthNameArrayListForClick1.clear();
        ImageSemNameArrayListForClick1.clear();
        ImageYearNameArrayListForClick1.clear();
        ImageMonthacNameArrayListForClick1.clear();
        ImageSemacNameArrayListForClick1.clear();
        ImageYearacNameArrayListForClick1.clear();


        int from = 0;
        for (int i = 0; i < temp.size(); i++) {

            ImageTitleNameArrayListForClick1.add(temp.get(i));

            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int x = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            // Worked trace: with full titles ["Alpha", "Beta", "Alpha"], the text "alp" gives temp
            // ["Alpha", "Alpha"]. For i = 0 the search covers indices 0 to 2 and finds x = 0, so
            // from becomes 1. For i = 1, subList(1, 3) is ["Beta", "Alpha"]; indexOf gives 1, and
            // adding from gives x = 2. Without from, both matches would copy row 0's fields.
            from = x + 1;

            // Row x's fields are read from the full lists and appended to the filtered lists. Each
            // list gets exactly one add per match, which keeps them aligned with the title list.
            String url = ImageUrlNameArrayListForClick.get(x);
            String area = ImageAreaNameArrayListForClick.get(x);
            String contactno = ImageContactnoNameArrayListForClick.get(x);
            String limit = ImageLimitNameArrayListForClick.get(x);
            String uploader = ImageUploaderNameArrayListForClick.get(x);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageLimitNameArrayListForClick1.add(limit);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description = ImageDescriptionNameArrayListForClick.get(x);
            String extra = ImageExtraNameArrayListForClick.get(x);
            String facilities = ImageFacilitiesNameArrayListForClick.get(x);
            String address = ImageAddressNameArrayListForClick.get(x);
            String stayfacility = ImageStayfacilityNameArrayListForClick.get(x);
            String location = ImageLocationNameArrayListForClick.get(x);
            String table = ImageTableNameArrayListForClick.get(x);
            String bed = ImageBedNameArrayListForClick.get(x);
            String wardrobe = ImageWardrobeNameArrayListForClick.get(x);
            String breakfast = ImageBreakfastNameArrayListForClick.get(x);
            String bedsheet = ImageBedsheetNameArrayListForClick.get(x);
            String sheet = ImageSheetNameArrayListForClick.get(x);
            String pillow = ImagePillowNameArrayListForClick.get(x);
            String month = ImageMonthNameArrayListForClick.get(x);
            String sem = ImageSemNameArrayListForClick.get(x);
            String year = ImageYearNameArrayListForClick.get(x);
            String monthac = ImageMonthacNameArrayListForClick.get(x);
            String semac = ImageSemacNameArrayListForClick.get(x);
            String yearac = ImageYearacNameArrayListForClick.get(x);
            String id = ImageIdNameArrayListForClick.get(x);
            String catid = ImageCatidNameArrayListForClick.get(x);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageExtraNameArrayListForClick1.add(extra);
            ImageFacilitiesNameArrayListForClick1.add(facilities);
            ImageAddressNameArrayListForClick1.add(address);
            ImageStayfacilityNameArrayListForClick1.add(stayfacility);
            ImageLocationNameArrayListForClick1.add(location);
            ImageTableNameArrayListForClick1.add(table);
            ImageBedNameArrayListForClick1.add(bed);
            ImageWardrobeNameArrayListForClick1.add(wardrobe);
            ImageBreakfastNameArrayListForClick1.add(breakfast);
            ImageBedsheetNameArrayListForClick1.add(bedsheet);
            ImageSheetNameArrayListForClick1.add(sheet);
            ImagePillowNameArrayListForClick1.add(pillow);
            ImageMonthNameArrayListForClick1.add(month);
            ImageSemNameArrayListForClick1.add(sem);
            ImageYearNameArrayListForClick1.add(year);
            ImageMonthacNameArrayListForClick1.add(monthac);
            ImageSemacNameArrayListForClick1.add(semac);
            ImageYearacNameArrayListForClick1.add(yearac);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);

        }

        // HostelListAdapter receives only six lists (title, image, area, contact number, limit and
        // stay facility) plus the activity. In this class the other "1" lists are read only by the
        // tap handler, at the same position. With no match, the adapter gets empty lists.
        recyclerViewadapter1 = new HostelListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageLimitNameArrayListForClick1, ImageStayfacilityNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Sends the listing request and fills the full lists from the reply. Volley runs the listeners
     * on the main thread, after onCreateView has returned. getParams runs when the request is
     * sent, so it reads the session and filter values current at that moment, not when this method
     * ran.
     */
    public void runhostel() {

        // The URL comes from ApiEndpoints with these two arguments. d_runhostel uses the same
        // first argument with a different second one.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("2", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            // The body must be a JSON array of objects. Anything else throws here
                            // and the outer catch logs it, leaves the adapter unchanged, hides the
                            // FAB and shows the error views.
                            JSONArray array = new JSONArray(response);

                            // Each array element becomes at most one kept row. An element that is
                            // not an object fails at getJSONObject, adds nothing, and the catch
                            // skips it.
                            for (int i = 0; i < array.length(); i++) {
                                HostelListing dataAdapter1 = new HostelListing();
                                JSONObject json = null;
                                // Every full list has this size before the row starts, because
                                // each earlier row was either completed in all lists or trimmed
                                // back. The catch uses this value to detect and undo a partial
                                // row.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);

                                    String image = json.getString(Image_Name);
                                    // Commas in the name become "%", in both the HostelListing and
                                    // the title list; "Rose, Block A" is stored as "Rose% Block
                                    // A". Locations below get an apostrophe in place of each
                                    // comma. getString throws JSONException when a key is absent,
                                    // which sends control to the catch.
                                    String imagereplace = image.replace(",", "%");
                                    dataAdapter1.setImageTitle(imagereplace);

                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    dataAdapter1.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    dataAdapter1.setExtra(json.getString(Image_Extra));
                                    ImageExtraNameArrayListForClick.add(json.getString(Image_Extra));
                                    dataAdapter1.setLimit(json.getString(Image_Limit));
                                    ImageLimitNameArrayListForClick.add(json.getString(Image_Limit));

                                    dataAdapter1.setFacilities(json.getString(Image_Facilities));
                                    ImageFacilitiesNameArrayListForClick.add(json.getString(Image_Facilities));

                                    dataAdapter1.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    dataAdapter1.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    dataAdapter1.setStayfacility(json.getString(Image_Stayfacility));
                                    ImageStayfacilityNameArrayListForClick.add(json.getString(Image_Stayfacility));

                                    dataAdapter1.setBed(json.getString(Image_Bed));
                                    ImageBedNameArrayListForClick.add(json.getString(Image_Bed));

                                    dataAdapter1.setTable(json.getString(Image_Table));
                                    ImageTableNameArrayListForClick.add(json.getString(Image_Table));

                                    dataAdapter1.setWardrobe(json.getString(Image_Wardrobe));
                                    ImageWardrobeNameArrayListForClick.add(json.getString(Image_Wardrobe));

                                    dataAdapter1.setBreakfast(json.getString(Image_Breakfast));
                                    ImageBreakfastNameArrayListForClick.add(json.getString(Image_Breakfast));

                                    dataAdapter1.setBedsheet(json.getString(Image_Bedsheet));
                                    ImageBedsheetNameArrayListForClick.add(json.getString(Image_Bedsheet));

                                    dataAdapter1.setSheet(json.getString(Image_Sheet));
                                    ImageSheetNameArrayListForClick.add(json.getString(Image_Sheet));

                                    dataAdapter1.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    dataAdapter1.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    dataAdapter1.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    dataAdapter1.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    dataAdapter1.setPillow(json.getString(Image_Pillow));
                                    ImagePillowNameArrayListForClick.add(json.getString(Image_Pillow));

                                    dataAdapter1.setMonth(json.getString(Image_Month));
                                    ImageMonthNameArrayListForClick.add(json.getString(Image_Month));

                                    dataAdapter1.setSem(json.getString(Image_Sem));
                                    ImageSemNameArrayListForClick.add(json.getString(Image_Sem));

                                    dataAdapter1.setYear(json.getString(Image_Year));
                                    ImageYearNameArrayListForClick.add(json.getString(Image_Year));

                                    dataAdapter1.setMonthac(json.getString(Image_Monthac));
                                    ImageMonthacNameArrayListForClick.add(json.getString(Image_Monthac));

                                    dataAdapter1.setSemac(json.getString(Image_Semac));
                                    ImageSemacNameArrayListForClick.add(json.getString(Image_Semac));

                                    dataAdapter1.setYearac(json.getString(Image_Yearac));
                                    ImageYearacNameArrayListForClick.add(json.getString(Image_Yearac));

                                    dataAdapter1.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    dataAdapter1.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    // These three values go only into the HostelListing. No
                                    // parallel list holds them, so the detail Bundle built in this
                                    // class does not carry them.
                                    dataAdapter1.setAvg(json.getString("rate"));
                                    dataAdapter1.setTotal(json.getString("totalr"));
                                    dataAdapter1.setlike_status(json.getString("like_status"));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageCatidNameArrayListForClick.size() == rowStart) {
                                        // Example: with rowStart 3, a row lacking "bed" has
                                        // already added a 4th title, URL and each field before
                                        // "bed", but the cat_id list still has 3 entries. Every
                                        // list is cut back to 3 and the row is skipped. A row
                                        // lacking only "rate" has 4 entries everywhere, so it
                                        // falls through and its partly filled HostelListing is
                                        // added.
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }


                                // Added only for kept rows, so index i here matches index i of
                                // every full list.
                                ListOfdataAdapter.add(dataAdapter1);

                            }

                            // A new adapter for every reply; storing it in recyclerViewadapter
                            // lets the tap handler recognise it.
                            recyclerViewadapter = new HostelAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Refreshed after every successful reply, including one with no rows,
                            // when both strings become "[]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // An empty array, or one whose rows were all dropped, shows the two
                            // no-data views and hides the FAB that was just shown.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {

                                TextView tv = (TextView) v.findViewById(R.id.nodataa);
                                TextView ta = (TextView) v.findViewById(R.id.nodata);
                                ta.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // Row errors are caught inside the loop, so only the JSONArray
                            // constructor reaches this catch, and it fails before any list has
                            // changed.
                            e.printStackTrace();
                            v.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            // Shows the slow-network toast, then sets recyclerViewadapter again; it is still null
            // if no load in this view has succeeded. It then shows the error views and hides the
            // FAB. Any exception in the block, such as one from a fragment that has left its
            // activity, is printed and skips the remaining steps.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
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


                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    TextView tv = (TextView) v.findViewById(R.id.nodataerror);
                    TextView ta = (TextView) v.findViewById(R.id.nodata);
                    ta.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        ) {
            // Builds the form body when the request is sent. The email is the empty string unless
            // a session is logged in. Hashtable.put throws NullPointerException for a null value,
            // so every value here, including the stored email, must be non-null.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = "";

                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();

                    email = user.get("email");
                }


                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("limit", MainActivity.getlimit());
                params.put("facilities", MainActivity.getfacilities());
                params.put("area", MainActivity.getArea());

                return params;
            }
        };


        // On API 19 and lower, Google Play services is asked to install an up-to-date security
        // provider before any request is made. If that throws either Play services exception, the
        // method returns before the request is queued. Neither listener then runs, and no error
        // view is shown.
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

            HurlStack hurlStack = null;

            // The log message names TLS v1.2. If the socket factory cannot be built, either
            // exception falls back to a HurlStack with default sockets, and the request is still
            // sent.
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

            // The first call to this method creates the RequestQueue; later calls reuse it.
            if (requestQueue == null) {
                // The stack is used only when the queue is created; a queue built by an earlier
                // call keeps its own stack.
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }

        }

        //Adding JsonObject request to RequestQueue.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request has a 30000 ms timeout, 0 retries and the default backoff multiplier, so a
        // single timeout or failure goes straight to the error listener. Adding it to the queue
        // sends it on Volley's worker threads, and the listeners run later.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Loads the listing for the "ad_id" argument and, when rows come back, opens the first row's
     * detail after 100 ms without a tap. Parsing, list filling and the empty-result views match
     * runhostel. The differences are the endpoint, the form fields, the progress dialog handling
     * and an error listener that only shows a toast.
     */
    public void d_runhostel() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("2", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {

                            JSONArray array = new JSONArray(response);

                            // Each row is parsed exactly as in runhostel, with the same
                            // partial-row rollback in the catch below.
                            for (int i = 0; i < array.length(); i++) {
                                HostelListing dataAdapter1 = new HostelListing();
                                JSONObject json = null;
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);

                                    String image = json.getString(Image_Name);
                                    String imagereplace = image.replace(",", "%");
                                    dataAdapter1.setImageTitle(imagereplace);

                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    dataAdapter1.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    dataAdapter1.setExtra(json.getString(Image_Extra));
                                    ImageExtraNameArrayListForClick.add(json.getString(Image_Extra));

                                    dataAdapter1.setLimit(json.getString(Image_Limit));
                                    ImageLimitNameArrayListForClick.add(json.getString(Image_Limit));

                                    dataAdapter1.setFacilities(json.getString(Image_Facilities));
                                    ImageFacilitiesNameArrayListForClick.add(json.getString(Image_Facilities));

                                    dataAdapter1.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    dataAdapter1.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    dataAdapter1.setStayfacility(json.getString(Image_Stayfacility));
                                    ImageStayfacilityNameArrayListForClick.add(json.getString(Image_Stayfacility));

                                    dataAdapter1.setBed(json.getString(Image_Bed));
                                    ImageBedNameArrayListForClick.add(json.getString(Image_Bed));

                                    dataAdapter1.setTable(json.getString(Image_Table));
                                    ImageTableNameArrayListForClick.add(json.getString(Image_Table));

                                    dataAdapter1.setWardrobe(json.getString(Image_Wardrobe));
                                    ImageWardrobeNameArrayListForClick.add(json.getString(Image_Wardrobe));

                                    dataAdapter1.setBreakfast(json.getString(Image_Breakfast));
                                    ImageBreakfastNameArrayListForClick.add(json.getString(Image_Breakfast));

                                    dataAdapter1.setBedsheet(json.getString(Image_Bedsheet));
                                    ImageBedsheetNameArrayListForClick.add(json.getString(Image_Bedsheet));

                                    dataAdapter1.setSheet(json.getString(Image_Sheet));
                                    ImageSheetNameArrayListForClick.add(json.getString(Image_Sheet));

                                    dataAdapter1.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    dataAdapter1.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    dataAdapter1.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    dataAdapter1.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    dataAdapter1.setPillow(json.getString(Image_Pillow));
                                    ImagePillowNameArrayListForClick.add(json.getString(Image_Pillow));

                                    dataAdapter1.setMonth(json.getString(Image_Month));
                                    ImageMonthNameArrayListForClick.add(json.getString(Image_Month));

                                    dataAdapter1.setSem(json.getString(Image_Sem));
                                    ImageSemNameArrayListForClick.add(json.getString(Image_Sem));

                                    dataAdapter1.setYear(json.getString(Image_Year));
                                    ImageYearNameArrayListForClick.add(json.getString(Image_Year));

                                    dataAdapter1.setMonthac(json.getString(Image_Monthac));
                                    ImageMonthacNameArrayListForClick.add(json.getString(Image_Monthac));

                                    dataAdapter1.setSemac(json.getString(Image_Semac));
                                    ImageSemacNameArrayListForClick.add(json.getString(Image_Semac));

                                    dataAdapter1.setYearac(json.getString(Image_Yearac));
                                    ImageYearacNameArrayListForClick.add(json.getString(Image_Yearac));

                                    dataAdapter1.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    dataAdapter1.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    dataAdapter1.setAvg(json.getString("rate"));
                                    dataAdapter1.setTotal(json.getString("totalr"));
                                    dataAdapter1.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageCatidNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }


                                ListOfdataAdapter.add(dataAdapter1);

                            }

                            // The new adapter is stored for the tap handler; the first row's
                            // detail is added on top of this list 100 ms later.
                            recyclerViewadapter = new HostelAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            if (ImageTitleNameArrayListForClick.isEmpty()) {

                                TextView tv = (TextView) v.findViewById(R.id.nodataa);
                                TextView ta = (TextView) v.findViewById(R.id.nodata);
                                ta.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                                // On the empty path, the shared AppData.progressDialog is
                                // dismissed if it is showing and then cleared, so later readers of
                                // the field see null.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            } else {

                                // Posted to the main thread 100 ms after the reply. It reads index
                                // 0 of the full lists when it runs; the success branch guarantees
                                // those lists were non-empty when it was posted.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Open the detail of the first listing.
                                        final String mTitle = ImageTitleNameArrayListForClick.get(0);
                                        final String mImage = ImageUrlNameArrayListForClick.get(0);
                                        final String mExtra = ImageExtraNameArrayListForClick.get(0);
                                        final String mLimit = ImageLimitNameArrayListForClick.get(0);
                                        final String mFacilities = ImageFacilitiesNameArrayListForClick.get(0);
                                        final String mContactno = ImageContactnoNameArrayListForClick.get(0);
                                        final String mCatid = ImageCatidNameArrayListForClick.get(0);
                                        final String mId = ImageIdNameArrayListForClick.get(0);
                                        final String mArea = ImageAreaNameArrayListForClick.get(0);
                                        final String mStayfacility = ImageStayfacilityNameArrayListForClick.get(0);
                                        final String mBed = ImageBedNameArrayListForClick.get(0);
                                        final String mTable = ImageTableNameArrayListForClick.get(0);
                                        final String mWardrobe = ImageWardrobeNameArrayListForClick.get(0);
                                        final String mBreakfast = ImageBreakfastNameArrayListForClick.get(0);
                                        final String mBeadsheet = ImageBedsheetNameArrayListForClick.get(0);
                                        final String mSheet = ImageSheetNameArrayListForClick.get(0);
                                        final String mAddress = ImageAddressNameArrayListForClick.get(0);
                                        final String mDesc = ImageDescriptionNameArrayListForClick.get(0);
                                        final String mLocation = ImageLocationNameArrayListForClick.get(0);
                                        final String mUploader = ImageUploaderNameArrayListForClick.get(0);
                                        final String mPillow = ImagePillowNameArrayListForClick.get(0);
                                        final String mMonth = ImageMonthNameArrayListForClick.get(0);
                                        final String mSem = ImageSemNameArrayListForClick.get(0);
                                        final String mYear = ImageYearNameArrayListForClick.get(0);
                                        final String mMonthac = ImageMonthacNameArrayListForClick.get(0);
                                        final String mSemac = ImageSemacNameArrayListForClick.get(0);
                                        final String mYearac = ImageYearacNameArrayListForClick.get(0);

                                        // Creating new fragment transaction.
                                        final Fragment fragment2 = new HostelDetailFragment();
                                        // getFragmentManager returns null if the fragment has been
                                        // removed in the meantime. The check before the commit
                                        // then skips opening the detail, although the Bundle is
                                        // still built.
                                        final FragmentManager fragmentManager = getFragmentManager();

                                        Bundle args = new Bundle();
                                        args.putString("title", mTitle);
                                        args.putString("image", mImage);
                                        args.putString("extra", mExtra);
                                        args.putString("limit", mLimit);
                                        args.putString("facilities", mFacilities);
                                        args.putString("catid", mCatid);
                                        args.putString("id", mId);
                                        args.putString("contactno", mContactno);
                                        args.putString("area", mArea);
                                        args.putString("stayfacility", mStayfacility);
                                        args.putString("bed", mBed);
                                        args.putString("table", mTable);
                                        args.putString("wardrobe", mWardrobe);
                                        args.putString("breakfast", mBreakfast);
                                        args.putString("bedsheet", mBeadsheet);
                                        args.putString("sheet", mSheet);
                                        args.putString("pillow", mPillow);
                                        args.putString("desc", mDesc);
                                        args.putString("location", mLocation);
                                        args.putString("uploader", mUploader);
                                        args.putString("month", mMonth);
                                        args.putString("sem", mSem);
                                        args.putString("year", mYear);
                                        args.putString("monthac", mMonthac);
                                        args.putString("semac", mSemac);
                                        args.putString("yearac", mYearac);
                                        args.putString("address", mAddress);
                                        fragment2.setArguments(args);
                                        MainActivity.single = false;
                                        if (fragmentManager == null) return;
                                        // Unlike commit in the tap handler,
                                        // commitAllowingStateLoss does not throw if the activity
                                        // has already saved its state; the added detail may then
                                        // be missing after the activity is recreated. The detail
                                        // is added over this list and put on the back stack, as
                                        // after a tap.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment2).addToBackStack(null).commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                }, 100);


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            v.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the toast is shown here. The error and no-data views stay as they were, the
                // FAB keeps its current visibility, and any exception is dropped without logging.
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
        }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                String email = "";

                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();

                    email = user.get("email");
                }


                Map<String, String> params = new Hashtable<String, String>();

                // Read when the request is sent. onCreateView chose this path because the value
                // was non-null then, and Hashtable.put still rejects null, so it must be present
                // when getParams runs.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;
            }
        };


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

            HurlStack hurlStack = null;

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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        //Adding JsonObject request to RequestQueue.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Drops the listener so onButtonPressed stops forwarding once the fragment leaves its
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for a host that wants the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // Names the same full lists that the parsers append to. The "1" lists are not included,
        // because filter() clears and rebuilds them on every call.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageExtraNameArrayListForClick, ImageLimitNameArrayListForClick,
                ImageFacilitiesNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageStayfacilityNameArrayListForClick,
                ImageBedNameArrayListForClick, ImageTableNameArrayListForClick,
                ImageWardrobeNameArrayListForClick, ImageBreakfastNameArrayListForClick,
                ImageBedsheetNameArrayListForClick, ImageSheetNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImagePillowNameArrayListForClick, ImageMonthNameArrayListForClick,
                ImageSemNameArrayListForClick, ImageYearNameArrayListForClick,
                ImageMonthacNameArrayListForClick, ImageSemacNameArrayListForClick,
                ImageYearacNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick);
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
        // requestQueue is still null if the view was never created, or if a load returned early at
        // the Play services check before building the queue. stop() halts the queue's dispatchers,
        // so this queue processes no requests still waiting in it.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
