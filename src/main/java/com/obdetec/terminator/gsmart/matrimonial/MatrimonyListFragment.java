/*
 * Fetches matrimonial profiles from the server with a Volley POST, shows them in a shimmer
 * RecyclerView, lets the user narrow them by a title search, and opens a MatrimonialDetailFragment
 * for a tapped row. Each fetched row is stored twice: as a MatrimonialProfile in
 * ListOfdataAdapter, and as one entry at the same index in fourteen parallel string lists. filter
 * copies matching rows into a second set of fourteen lists ending in "1". The tap handler picks
 * which set to read by checking which adapter the RecyclerView holds. onCreateView must run first,
 * because it allocates every list before starting one of the two fetch methods.
 */
package com.obdetec.terminator.gsmart.matrimonial;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatrimonyListFragment extends Fragment {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Read only by onButtonPressed, which forwards only when this is non-null, and cleared in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created by whichever fetch method runs first and reused by later calls; onDestroy stops it
     * and sets it back to null.
     */
    private RequestQueue requestQueue;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Holds the most recent request built by runmatrimonial or d_runmatrimonial; each call
     * replaces it before queuing it.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Child row found under the latest intercepted touch. Every intercept overwrites it, which is
     * why the delayed tap handler reads its own local copy.
     */
    private View view;
    /**
     * recyclerViewadapter shows the full ListOfdataAdapter and recyclerViewadapter1 shows the
     * filtered "1" lists. The tap handler compares the RecyclerView's current adapter to each of
     * these by identity, so whichever one is installed decides which set of lists a position
     * indexes.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private Context mContext;
    /**
     * Adapter position of the tapped row, written inside the delayed runnable just before it
     * indexes the lists.
     */
    private int RecyclerViewItemPosition;
    private Cache cache;
    private Network network;
    private String email;
    /**
     * JSON keys read from every object in the response array; "id", "cat_id", "rate", "totalr" and
     * "like_status" are read as literals in the fetch methods instead.
     */
    private String Image_Name = "name";
    private String Image_Available = "available";
    private String Image_Available2 = "available2";
    private String Image_Dob = "dob";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Cast = "cast";
    private String Image_Qualification = "qualification";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    /**
     * Set after each successful parse to the toString of the location list and of the title list,
     * for example "[a'b, c'd]", and sent to LocationActivity by the floating button.
     */
    private String location, add;

    /**
     * Returns the bracketed location string built by the last successful fetch, or null before any
     * fetch has parsed.
     */
    public String getLoc() {
        return location;
    }

    public void setLoc(String loc) {
        this.location = loc;
    }

    /**
     * Returns the bracketed title string built by the last successful fetch, or null before then.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Unsuffixed lists each hold one entry per fetched row, in response order. Index i in every
     * one of the fourteen refers to the same row, so any change to one list has to be made to all
     * of them, or taps and filter will read fields from different rows.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Lists ending in "1" hold the rows whose title matched the last search, in the same parallel
     * layout as the full lists. filter clears and refills them on each query.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;

    private ArrayList<String> ImageAvailable2NameArrayListForClick;
    private ArrayList<String> ImageAvailable2NameArrayListForClick1;

    private ArrayList<String> ImageDobNameArrayListForClick;
    private ArrayList<String> ImageDobNameArrayListForClick1;


    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;

    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick1;

    private ArrayList<String> ImageCastNameArrayListForClick;
    private ArrayList<String> ImageCastNameArrayListForClick1;

    private ArrayList<String> ImageQualificationNameArrayListForClick;
    private ArrayList<String> ImageQualificationNameArrayListForClick1;

    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick1;

    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;

    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick1;

    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;


    /**
     * Backs the profile adapter built after a fetch and after a search is cleared.
     */
    private List<MatrimonialProfile> ListOfdataAdapter;
    /**
     * Assigned in onPrepareOptionsMenu; the tap handler and the auto-open in d_runmatrimonial
     * collapse it after adding the detail fragment.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    private View rootView;
    private FloatingActionButton button1;

    SessionManager session;


    /**
     * The framework re-creates fragments through this no-argument constructor, so any setup has to
     * arrive through arguments as in newInstance.
     */
    public MatrimonyListFragment() {
        // Required empty public constructor
    }


    /**
     * Packs both strings into the arguments Bundle so they survive the fragment being re-created;
     * onCreate reads them back.
     */
    public static MatrimonyListFragment newInstance(String param1, String param2) {
        MatrimonyListFragment fragment = new MatrimonyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor and no
        // setArguments call, so both fields stay null then.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Inflates the layout, wires the floating button and the row-tap listener, allocates every
     * parallel list, and then queues exactly one fetch. d_runmatrimonial runs when the arguments
     * carry a non-null "ad_id"; otherwise runmatrimonial runs. Because the lists are created here,
     * each new view starts with empty data, and nothing may call filter or a fetch before this
     * point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);

        // Floating button: opens LocationActivity with the location and title strings when at
        // least one row has been loaded, and shows a custom no-data toast otherwise.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows are added to the location list on every parse, padded ones included, so an
                // empty list means no row arrived yet.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent =new Intent(getActivity(),LocationActivity.class);
                    Bundle bundle =new Bundle();
                    // Bundle keys are "locc" and "add"; LocationActivity must read the same keys.
                    bundle.putString("locc",getLoc());
                    bundle.putString("add",getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    // The toast layout is inflated with the activity's R.id.custom_toast_layout_id
                    // view as its parent, then handed to a Toast through setView.
                    View layout = inflater.inflate(R.layout.custom_toast2, getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }
            }
        });

        // Kept as the activity itself, so it becomes null-valued if this ever runs while detached.
        mContext = getActivity();

        // Disk cache under the app's cache directory, capped at 1024 * 1024 = 1,048,576 bytes.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());

        // All fourteen full lists must exist before a response arrives, because the fetch
        // callbacks append to them without null checks.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageDobNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageCastNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageAvailable2NameArrayListForClick = new ArrayList<>();
        ImageQualificationNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();


        // The filtered lists start empty, so a tap before any search has only the full lists to
        // read.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageDobNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageCastNameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageAvailable2NameArrayListForClick1 = new ArrayList<>();
        ImageQualificationNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        // Starts empty and is only appended to by the fetch methods, so a second fetch in the same
        // view adds rows after the first one's.
        ListOfdataAdapter = new ArrayList<>();

        // Size does not change with content here, which lets the RecyclerView skip relayout when
        // items change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        //Setting RecyclerView layout as LinearLayout.
        shimmerRecyclerView.setLayoutManager((layoutManagerOfrecyclerView));

        // Watches touches without consuming them. A single tap on a row schedules the detail view,
        // while scrolling and child clicks keep working because the intercept always returns
        // false.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true only on the
            // up event that ends a single tap. Downs, moves and flings return false and open
            // nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch lands in a gap between rows or
                // past the last row, and then no tap is scheduled.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The runnable computes the position through this static field. onDestroyView
                // clears it when it still points at this list.
                MainActivity.recycler = recyclerView;

                // Both conditions must hold: a row exists under the finger, and this event
                // completed a single tap.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;

                    // The detail opens 250 ms after the tap, and only if MainActivity.like is true
                    // at that moment. The runnable uses its own copy of the child found at the
                    // tap, so a touch inside that window does not change which row is opened.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.like) {

                                try {
                                    // Identity comparison against the stored adapters; if neither
                                    // matches, for example before a fetch has set one, the tap
                                    // does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // getChildAdapterPosition returns RecyclerView.NO_POSITION
                                        // (-1) for a view that is no longer bound. get(-1) then
                                        // throws IndexOutOfBoundsException, which the catch below
                                        // swallows, so the tap is ignored.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);


                                        // Getting position of item, that will be used to fetch data from array list and pass to next activity.

                                        String getServer_title1 = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_avl = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_dob = ImageDobNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_cast = ImageCastNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_avl2 = ImageAvailable2NameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_qualification = ImageQualificationNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String getServer_uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail fragment receives all fourteen fields as
                                        // strings. Note the key "desc" for the description, while
                                        // the other keys match the list names.
                                        Fragment fragment = new MatrimonialDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", getServer_title1);
                                        bundle.putString("available", getServer_avl);
                                        bundle.putString("dob", getServer_dob);
                                        bundle.putString("contactno", getServer_contactno);
                                        bundle.putString("area", getServer_area);
                                        bundle.putString("cast", getServer_cast);
                                        bundle.putString("catid", getServer_catid);
                                        bundle.putString("id", getServer_id);
                                        bundle.putString("available2", getServer_avl2);
                                        bundle.putString("qualification", getServer_qualification);
                                        bundle.putString("desc", getServer_description);
                                        bundle.putString("location", getServer_location);
                                        bundle.putString("uploader", getServer_uploader);
                                        bundle.putString("address", getServer_address);

                                        fragment.setArguments(bundle);

                                        // Cleared just before the detail fragment is added;
                                        // MainActivity reads this static flag elsewhere.
                                        MainActivity.single=false;

                                        // add, not replace, so this list stays underneath.
                                        // addToBackStack(null) means Back removes only the detail,
                                        // and the four fade animators cover enter, exit, pop-enter
                                        // and pop-exit.
                                        fragmentManager.beginTransaction().
                                                setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                        android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        // Closes the search action view so the query field is not
                                        // left open over the detail screen.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                    else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Getting clicked image position by RecyclerView itemView click listener.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);


                                        // Getting position of item, that will be used to fetch data from array list and pass to next activity.

                                        String getServer_title1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);


                                        // From here on this branch mirrors the one above, but
                                        // reads the filtered "1" lists, so a position in the
                                        // filtered adapter maps to the filtered row rather than to
                                        // the full list.
                                        String getServer_avl = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_dob = ImageDobNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_cast = ImageCastNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_avl2 = ImageAvailable2NameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_qualification = ImageQualificationNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String getServer_uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);


                                        Fragment fragment = new MatrimonialDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", getServer_title1);
                                        bundle.putString("available", getServer_avl);
                                        bundle.putString("dob", getServer_dob);
                                        bundle.putString("contactno", getServer_contactno);
                                        bundle.putString("area", getServer_area);
                                        bundle.putString("cast", getServer_cast);
                                        bundle.putString("catid", getServer_catid);
                                        bundle.putString("id", getServer_id);
                                        bundle.putString("available2", getServer_avl2);
                                        bundle.putString("qualification", getServer_qualification);
                                        bundle.putString("desc", getServer_description);
                                        bundle.putString("location", getServer_location);
                                        bundle.putString("uploader", getServer_uploader);
                                        bundle.putString("address", getServer_address);

                                        fragment.setArguments(bundle);

                                        MainActivity.single=false;

                                        fragmentManager.beginTransaction().
                                                setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                        android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (final RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returning false leaves every event with the RecyclerView and its children, so
                // scrolling is never taken over.
                return false;
            }

            // Never called, because onInterceptTouchEvent never returns true and RecyclerView only
            // routes events here after an intercept.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

        });
        // Chooses between the two fetch modes; only a non-null "ad_id" string selects
        // d_runmatrimonial, which later reads that same argument in getParams.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runmatrimonial();}
            else{
                runmatrimonial();}}
        else{
            runmatrimonial();}


        return rootView;

    }

    /**
     * Forwards the Uri to the listener when one is attached; with mListener null nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Runs each time the options menu is prepared and re-attaches all three search listeners. The
     * menu must contain R.id.menu_search with a SearchView action view, or the cast or the
     * listener calls fail.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Both halves test the same thing, so this branch runs for any non-empty query.
                // The query is rewritten as first letter uppercase and the rest lowercase, e.g.
                // "rAVI" becomes "Ravi", before filtering.
                if (!s.isEmpty() || s.length() != 0) {

                    // Refreshes the full-list adapter before filter installs the filtered adapter
                    // in its place.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // substring(0, 1) needs at least one character, which the check above
                    // guarantees.
                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                } else {

                    // An empty query swaps in a MatrimonialAdapter over ListOfdataAdapter and
                    // stores it in recyclerViewadapter. Taps then keep indexing the full lists.
                    recyclerViewadapter = new MatrimonialAdapter(ListOfdataAdapter, getActivity());
                    // Installing recyclerViewadapter is what sends later taps back to the full
                    // lists, since the tap handler matches the adapter by identity.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Same logic as submit, so filter runs on every keystroke, and deleting the whole
                // query restores the full list without a submit.
                if (!s.isEmpty() || s.length() != 0) {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                } else {
                    // A new adapter over the same accumulated ListOfdataAdapter is built each time
                    // the field becomes empty.
                    recyclerViewadapter = new MatrimonialAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }

                return true;
            }
        });

        // Closing the search view restores the full list the same way as an empty query, and
        // returns true to mark the close as handled here.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new MatrimonialAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the fourteen "1" lists from the full lists and installs an adapter over them.
     * Worked example: titles [Asha, Ravi, Asha K] and query "Asha" give matches [Asha, Asha K] at
     * full indexes 0 and 2, and those two rows' fields are copied across in that order.
     */
    public void filter(String query) {
        // Case-insensitive literal match on the titles
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a live view over the full titles, so the matches are copied
        // into a plain list before the loop indexes them.
        List<String> list = Lists.newArrayList(result);

        // All fourteen filtered lists are cleared before refilling, so results from the previous
        // query do not pile up.
        ImageTitleNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageDobNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageCastNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailable2NameArrayListForClick1.clear();
        ImageQualificationNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();

        // Search cursor into the full title list. Each match is looked up only after the previous
        // match's index, so duplicate titles map to different rows.
        int from = 0;
        for (int d = 0; d < list.size(); d++) {
            ImageTitleNameArrayListForClick1.add(list.get(d));
            // indexOf on the sublist is relative to from, so from is added back. Example: titles
            // [Asha, Asha] both match; d=0 finds 0 and sets from to 1; d=1 searches [Asha] from 1,
            // gets 0, and the index becomes 1, not 0 again.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list.get(d));
            from = index + 1;

            // Every column for the matched row is read at the same full-list index, which keeps
            // the filtered lists aligned with each other.
            String getServer_dob = ImageDobNameArrayListForClick.get(index);

            String getServer_area = ImageAreaNameArrayListForClick.get(index);

            String getServer_contactno = ImageContactnoNameArrayListForClick.get(index);

            String getServer_avl = ImageAvailableNameArrayListForClick.get(index);

            String getServer_uploader = ImageUploaderNameArrayListForClick.get(index);

            ImageDobNameArrayListForClick1.add(getServer_dob);
            ImageAreaNameArrayListForClick1.add(getServer_area);
            ImageContactnoNameArrayListForClick1.add(getServer_contactno);
            ImageAvailableNameArrayListForClick1.add(getServer_avl);
            ImageUploaderNameArrayListForClick1.add(getServer_uploader);


            String getServer_description = ImageDescriptionNameArrayListForClick.get(index);

            String getServer_cast = ImageCastNameArrayListForClick.get(index);

            String getServer_avl2 = ImageAvailable2NameArrayListForClick.get(index);

            String getServer_address = ImageAddressNameArrayListForClick.get(index);

            String getServer_qualification = ImageQualificationNameArrayListForClick.get(index);

            String getServer_location = ImageLocationNameArrayListForClick.get(index);

            String getServer_catid = ImageCatidNameArrayListForClick.get(index);

            String getServer_id = ImageIdNameArrayListForClick.get(index);


            ImageDescriptionNameArrayListForClick1.add(getServer_description);
            ImageCastNameArrayListForClick1.add(getServer_cast);
            ImageAvailable2NameArrayListForClick1.add(getServer_avl2);
            ImageAddressNameArrayListForClick1.add(getServer_address);
            ImageQualificationNameArrayListForClick1.add(getServer_qualification);
            ImageLocationNameArrayListForClick1.add(getServer_location);
            ImageCatidNameArrayListForClick1.add(getServer_catid);
            ImageIdNameArrayListForClick1.add(getServer_id);

        }

        // This adapter constructor takes only five lists: title, area, contact number, available
        // and uploader. Storing it in recyclerViewadapter1 is what makes the tap handler read the
        // filtered lists.
        recyclerViewadapter1 = new MatrimonialAdapter(ImageTitleNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    /**
     * POSTs the user's session email and the stored state, city and preference values, then parses
     * a JSON array reply. Each object is appended as a MatrimonialProfile and as one entry in each
     * full list, and the list, button and labels are updated. Rows are never cleared first, so
     * calling this again in the same view appends a second copy of the results.
     */
    public void runmatrimonial() {
        // The endpoint comes from ApiEndpoints.getMethod; d_runmatrimonial passes a different
        // second argument to it.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("50","1"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Logs the raw response body at debug level under the tag "ContentValues".
                Log.d("ContentValues", response);
                try {
                    // The body must be a top-level JSON array; anything else goes to the outer
                    // catch, which shows the no-data labels.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        MatrimonialProfile GetDataAdapter2 = new MatrimonialProfile();
                        JSONObject json = null;
                        // Number of complete rows before this object, used to realign the lists if
                        // a key is missing partway through the row.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {

                            // Each field is added to its list right after being set on the
                            // profile. If a key is missing, the lists filled so far already hold
                            // this row while the rest do not, which is why the catch pads them.
                            json = array.getJSONObject(i);
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GetDataAdapter2.setDob(json.getString(Image_Dob));
                            ImageDobNameArrayListForClick.add(json.getString(Image_Dob));
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter2.setCast(json.getString(Image_Cast));
                            ImageCastNameArrayListForClick.add(json.getString(Image_Cast));
                            GetDataAdapter2.setAvailable2(json.getString(Image_Available2));
                            ImageAvailable2NameArrayListForClick.add(json.getString(Image_Available2));
                            GetDataAdapter2.setQualification(json.getString(Image_Qualification));
                            ImageQualificationNameArrayListForClick.add(json.getString(Image_Qualification));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas inside a location become apostrophes, e.g. "12.9,77.5"
                            // becomes "12.9'77.5". In the string built later by setLoc, the only
                            // commas are then the list separators.
                            GetDataAdapter2.setLocation((json.getString(Image_Location)).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add((json.getString(Image_Location)).replace(",", "'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // These three values go only on the profile, not into any list, so the
                            // filtered adapter and the detail bundle never see them.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // rowStart + 1 is the length every full list should have once this row
                            // is counted. E.g. with 3 earlier rows, a missing "dob" leaves title
                            // and available at 4 and the rest at 3, and all are padded to 4.
                            padRowLists(rowStart + 1);
                        }
                        // The profile is added even when parsing failed, holding whatever setters
                        // ran, so ListOfdataAdapter keeps one entry per array element like the
                        // padded lists.
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }

                    // A new adapter over the whole accumulated list replaces the current one, so
                    // an active filter view is dropped when a fetch completes.
                    recyclerViewadapter = new MatrimonialAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // List toString gives a bracketed, comma-and-space separated string, e.g.
                    // ["a'b", "c'd"] becomes "[a'b, c'd]".
                    setLoc((ImageLocationNameArrayListForClick).toString());
                    setadd((ImageTitleNameArrayListForClick).toString());
                    // Shown first and then hidden again below when no row arrived; bringToFront
                    // keeps it drawn above the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty reply array ends here with both no-data labels shown and the button
                    // hidden.
                    if (ImageTitleNameArrayListForClick.isEmpty())
                    {
                        TextView no=  rootView.findViewById(R.id.nodataa);
                        TextView no1=  rootView.findViewById(R.id.nodata);
                        no1.setVisibility(View.VISIBLE);
                        no.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // The reply was not a JSON array: the labels are shown, while the adapter and
                    // the button are left as they were.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);

                }


            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Everything is inside a try, because after the fragment loses its activity,
                // getActivity() is null and the view lookups would throw; the exception is only
                // printed.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                    // Re-installs the current full-list adapter, which is null if no fetch has
                    // succeeded yet, leaving the list without an adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView no = rootView.findViewById(R.id.nodataerror);
                    TextView no1 = rootView.findViewById(R.id.nodata);
                    no1.setVisibility(View.VISIBLE);
                    no.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {e.printStackTrace();
                }

            }
        }) {
            // Volley calls this when it builds the form body. The email is empty unless a session
            // is logged in. Hashtable throws NullPointerException on a null value, so every getter
            // here must return non-null.
            @Override
            protected Map<String, String> getParams() {
                String user_email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session1 = new SessionManager(GsmartApplication.getAppContext());
                    user_email = session1.getUserDetails().get("email");
                }
                Map<String, String> params = new Hashtable<>();
                params.put("email", user_email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getgender());
                params.put("area", MainActivity.getArea());
                params.put("available2", MainActivity.getYes());
                return params;
            }
        };

        // On API level 19 and lower, the request is sent through a HurlStack built on
        // TLSSocketFactory, after the Play services security provider has been brought up to date.
        if (Build.VERSION.SDK_INT <= 19) {


            try {
                // If the provider cannot be installed, the method returns before queuing, so no
                // request is sent and no error is shown on screen.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // For a repairable failure, Play services posts a system notification the user can
                // act on, then the fetch is abandoned.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                return;
            }


            // If TLSSocketFactory cannot be created, the log says so and a default HurlStack is
            // used instead, so the request is still sent.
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
            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }

        } else {
            // On newer releases the default Volley stack is used and no provider install is
            // attempted.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }

        }

        // Timeout of 30 s (30,000 ms) with zero retries, so the request is tried once; a timeout
        // goes to onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(
                new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread, so they can touch views directly.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Same parse and setup as runmatrimonial, but the request sends the "ad_id" argument and the
     * session email. When rows arrive it opens the first one's detail after 100 ms; when none
     * arrive it dismisses AppData.progressDialog.
     */
    public void d_runmatrimonial() {
        // Same endpoint helper as runmatrimonial with a different second argument.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("50","7"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        MatrimonialProfile GetDataAdapter2 = new MatrimonialProfile();
                        JSONObject json = null;
                        // Same realignment bookkeeping as in runmatrimonial: the count of complete
                        // rows before this object.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {

                            json = array.getJSONObject(i);
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GetDataAdapter2.setDob(json.getString(Image_Dob));
                            ImageDobNameArrayListForClick.add(json.getString(Image_Dob));
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter2.setCast(json.getString(Image_Cast));
                            ImageCastNameArrayListForClick.add(json.getString(Image_Cast));
                            GetDataAdapter2.setAvailable2(json.getString(Image_Available2));
                            ImageAvailable2NameArrayListForClick.add(json.getString(Image_Available2));
                            GetDataAdapter2.setQualification(json.getString(Image_Qualification));
                            ImageQualificationNameArrayListForClick.add(json.getString(Image_Qualification));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            GetDataAdapter2.setLocation((json.getString(Image_Location)).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add((json.getString(Image_Location)).replace(",", "'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // Pads every full list to the row count including this object, as in
                            // runmatrimonial.
                            padRowLists(rowStart + 1);
                        }
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }

                    recyclerViewadapter = new MatrimonialAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    setLoc((ImageLocationNameArrayListForClick).toString());
                    setadd((ImageTitleNameArrayListForClick).toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // The empty-reply branch is the only place here where the shared progress
                    // dialog is dismissed and its static reference cleared.
                    if (ImageTitleNameArrayListForClick.isEmpty())
                    {
                        TextView no=  rootView.findViewById(R.id.nodataa);
                        TextView no1=  rootView.findViewById(R.id.nodata);
                        no1.setVisibility(View.VISIBLE);
                        no.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        if(AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss(); }
                        AppData.progressDialog = null;
                    }
                    else{

                        // After 100 ms, index 0 of the full lists is opened. That is the first row
                        // ever added to this view, which is this reply's first row unless an
                        // earlier fetch in the same view already added rows.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Opens the details of the first result directly.

                                String getServer_title1 = ImageTitleNameArrayListForClick.get(0);

                                String getServer_avl = ImageAvailableNameArrayListForClick.get(0);

                                String getServer_dob = ImageDobNameArrayListForClick.get(0);

                                String getServer_contactno = ImageContactnoNameArrayListForClick.get(0);

                                String getServer_area = ImageAreaNameArrayListForClick.get(0);

                                String getServer_cast = ImageCastNameArrayListForClick.get(0);

                                String getServer_avl2 = ImageAvailable2NameArrayListForClick.get(0);

                                String getServer_qualification = ImageQualificationNameArrayListForClick.get(0);

                                String getServer_catid = ImageCatidNameArrayListForClick.get(0);

                                String getServer_id = ImageIdNameArrayListForClick.get(0);

                                String getServer_address = ImageAddressNameArrayListForClick.get(0);

                                String getServer_description = ImageDescriptionNameArrayListForClick.get(0);

                                String getServer_location = ImageLocationNameArrayListForClick.get(0);

                                String getServer_uploader = ImageUploaderNameArrayListForClick.get(0);


                                Fragment fragment = new MatrimonialDetailFragment();
                                FragmentManager fragmentManager = getFragmentManager();

                                Bundle bundle = new Bundle();
                                bundle.putString("title", getServer_title1);
                                bundle.putString("available", getServer_avl);
                                bundle.putString("dob", getServer_dob);
                                bundle.putString("contactno", getServer_contactno);
                                bundle.putString("area", getServer_area);
                                bundle.putString("cast", getServer_cast);
                                bundle.putString("catid", getServer_catid);
                                bundle.putString("id", getServer_id);
                                bundle.putString("available2", getServer_avl2);
                                bundle.putString("qualification", getServer_qualification);
                                bundle.putString("desc", getServer_description);
                                bundle.putString("location", getServer_location);
                                bundle.putString("uploader", getServer_uploader);
                                bundle.putString("address", getServer_address);


                                fragment.setArguments(bundle);

                                // Cleared before the detail is added, as in the tap handler.
                                MainActivity.single=false;

                                // getFragmentManager() returns null once the fragment is detached,
                                // and the auto-open is then skipped.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss, unlike commit, does not throw
                                // IllegalStateException if the activity has already saved its
                                // state by the time the delayed runnable fires.
                                fragmentManager.beginTransaction().
                                        setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);

                            }
                        }, 100);}


                } catch (JSONException e) {
                    // Unparseable reply: both no-data labels are shown, and the progress dialog is
                    // left as it was.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);

                }


            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the slow-network toast is attempted, and any failure is ignored; unlike
                // runmatrimonial, no labels change and the button keeps its state.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception ignored) {
                }

            }
        }) {
            // getArguments() is non-null here, because onCreateView calls d_runmatrimonial only
            // when the arguments hold a non-null "ad_id".
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String user_email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session1 = new SessionManager(GsmartApplication.getAppContext());
                    user_email = session1.getUserDetails().get("email");
                }
                Map<String, String> params = new Hashtable<>();
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", user_email);
                return params;
            }
        };

        // Same security-provider and TLS stack setup as runmatrimonial, with the same early return
        // when Play services cannot install the provider.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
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


        // One attempt with a 30 s timeout, as in runmatrimonial.
        RequestOfJSonArray.setRetryPolicy(
                new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Callback an attaching component can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes all fourteen full lists, in a fixed order, to RowLists.padTo with the target size;
     * the filtered lists are not touched.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageAvailableNameArrayListForClick,
                ImageDobNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageCastNameArrayListForClick,
                ImageAvailable2NameArrayListForClick, ImageQualificationNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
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
        // Stopping the queue halts its dispatchers; the null makes any later fetch build a fresh
        // queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Drops the listener so onButtonPressed does nothing after the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
