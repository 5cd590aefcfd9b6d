/*
 * Fetches listing records from a server with Volley, shows them in a shimmer RecyclerView, filters
 * them by title from the toolbar search, and opens a SingleIceFragment for a tapped row.
 * onCreateView builds the views and then calls d_runice when the arguments carry an "ad_id", or
 * runice otherwise. Both parse a JSON array into AdListing objects for the list adapter and, index
 * for index, into fourteen parallel "ForClick" string lists. filter copies matching rows into a
 * second set of lists ending in 1 and swaps in an IceAdapter over them; the search callbacks in
 * onPrepareOptionsMenu swap back to a full AdListingAdapter. The delayed tap handler compares the
 * current adapter with the two stored ones to pick which set of lists to read, so each adapter
 * must stay in step with its own lists.
 */
package com.obdetec.terminator.gsmart.ice;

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

public class ImageListFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * After a successful parse, loc holds ImageLocationNameArrayListForClick.toString(), such as
     * "[a'b, c'd]", and is sent to LocationActivity as "locc". add holds the title list in the
     * same bracketed form and is sent as "add". Both stay null until a response has been parsed.
     */
    private String loc;
    private String add;
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Row view under the finger at the latest intercepted touch event. It is overwritten on every
     * event, so the tap handler copies it before posting its delayed runnable.
     */
    private  View view;
    private Context mContext;



    /**
     * JSON key names read from each object of the server array. The keys "id", "cat_id", "rate",
     * "totalr" and "like_status" are read as literals further down instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Category = "category";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader= "uploader";


    private String mParam1;
    private String mParam2;


    /**
     * Receives the Uri from onButtonPressed while it is set; onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Floating button that the response handlers make visible after a parse and hide when no rows
     * are kept. Its click opens LocationActivity or, if there are no locations, shows a toast.
     */
    private FloatingActionButton button1;
    public ImageListFragment() {

    }

    /**
     * Builds the fragment with param1 and param2 in its arguments. That bundle has no "ad_id" key,
     * so onCreateView takes the runice path for a fragment made here.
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
     * Copies the two optional argument strings. If there are no arguments, both fields stay null.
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
     * One RecyclerView serves both the full list and the filtered list. Which one it shows depends
     * only on the adapter set on it last.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Adapter over ListOfdataAdapter. It is rebuilt after each load and each time the search is
     * cleared or closed. While it is the current adapter, taps read the full lists.
     */
    private RecyclerView.Adapter recyclerViewadapter;

    /**
     * IceAdapter built by filter from the filtered lists. While it is the current adapter, taps
     * read the lists ending in 1.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Created lazily by the first runice or d_runice call and reused by later calls; onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;



    private StringRequest RequestOfJSonArray ;
    /**
     * One AdListing per kept row, in the same order as the full lists, so row i of the full
     * adapter and index i of every ForClick list describe the same record.
     */
    private List<AdListing> ListOfdataAdapter;

    /**
     * Inflated layout. The response handlers look up the no-data and error text views in it.
     */
    private View rootView;

    /**
     * Full parallel lists, with one entry per kept row of every parsed response. All fourteen must
     * keep equal sizes, because filter, the tap handler and d_runice index them all with a single
     * position.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageCategoryNameArrayListForClick;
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


    /**
     * Filtered copies of the full lists, cleared and refilled by filter on each query. Index j
     * here is row j of the IceAdapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageCategoryNameArrayListForClick1;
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
     * Adapter position of the last tapped row, set inside the delayed runnable. It is -1
     * (RecyclerView.NO_POSITION) when the view is no longer bound; the list reads then throw, and
     * the outer catch in the runnable prints the exception.
     */
    private  int RecyclerViewItemPosition ;
    private Cache cache;
    private Network network;


    /**
     * searchItem is stored by onPrepareOptionsMenu, so the tap handler and d_runice can collapse
     * the search field after opening a detail page.
     */
    private SearchView searchView;
    private MenuItem searchItem;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without this call, onPrepareOptionsMenu would not run for this fragment and the search
        // listeners would never be attached.
        setHasOptionsMenu(true);

        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);


        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The location list is empty until a response with at least one kept row is
                // parsed. A tap before that shows the no-data toast instead of starting
                // LocationActivity with null extras.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Commas in titles were replaced by % and commas in locations by ', so the
                    // only commas left in these bracketed strings are the separators added by
                    // toString. For example, titles "Ice, Cream" and "Cola" arrive as "[Ice%
                    // Cream, Cola]".
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                else{
                    // With no locations, a long toast built from the custom_toast2 layout shows
                    // R.string.nodata.
                    LayoutInflater inflater = getLayoutInflater();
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

        // The lists are created here, before runice or d_runice is called at the end of this
        // method, because the response handlers, the button and the tap handler all add to or read
        // from them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // 1024 * 1024 = 1,048,576 bytes for the disk cache in the app's cache directory.
        int cacheSize = 1024 * 1024; // 1MiB
        cache = new DiskBasedCache(getActivity().getCacheDir(), cacheSize);
        network = new BasicNetwork(new HurlStack());


        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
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



        // Tells RecyclerView that adapter changes never resize the view itself, so it can skip a
        // full layout pass on each change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views before passing them to the recycled pool, so rows
        // scrolled back into view are reattached without being rebound.
        shimmerRecyclerView.setItemViewCacheSize(10000);



        // The listener watches for taps without consuming them. Scrolling and the rows' own touch
        // handling behave as usual.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {


            // SimpleOnGestureListener returns false for the other gestures, so onTouchEvent
            // reports true only on the up event that ends a single tap, and not on a down, a
            // scroll or a fling.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {


                // The row under the finger and the RecyclerView are stored before the delay. The
                // runnable uses the row captured at the tap and reads the RecyclerView when it
                // runs, after this method has returned.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                MainActivity.recycler = recyclerView;
                // Only a tap that lands on a row schedules the runnable. A tap on empty space
                // finds no child view and does nothing.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The runnable runs 250 ms later on the main thread. MainActivity.like and the
                    // current adapter are read at that point, not when the finger lifts.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // If MainActivity.like is false when the runnable runs, the tap opens
                            // nothing.
                            if(MainActivity.like){
                                try {
                                    // An identity comparison with the two stored adapters picks
                                    // the set of lists to read. If the list shows neither adapter,
                                    // such as a null one, the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // All fourteen values come from one index, so the full
                                        // lists must be aligned. An index outside them throws
                                        // IndexOutOfBoundsException, which the outer catch prints.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String category = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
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

                                        // The detail fragment receives every field of the row as a
                                        // string argument, under the keys put below.
                                        Fragment fragment = new SingleIceFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {

                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("image", url);
                                            bundle.putString("category", category);
                                            bundle.putString("contactno", contactno);
                                            bundle.putString("area", area);
                                            bundle.putString("timem1", timem1);
                                            bundle.putString("timem2", timem2);
                                            bundle.putString("catid", catid);
                                            bundle.putString("id", id);
                                            bundle.putString("holidays", holidays);
                                            bundle.putString("desc", desc);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);
                                            fragment.setArguments(bundle);
                                            // MainActivity.single is set to false before every
                                            // detail transaction, in both branches here and in
                                            // d_runice.
                                            MainActivity.single = false;

                                            // The detail is added on top of this fragment rather
                                            // than replacing it, so the list view stays
                                            // underneath. With the back-stack entry, Back pops the
                                            // detail and shows the list again. Fades are used for
                                            // all four enter, exit, pop-enter and pop-exit
                                            // transitions.
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();


                                        } catch (RuntimeException e) {
                                            // A transaction that throws, such as commit() after
                                            // the activity has saved its state, is printed. The
                                            // return then skips collapsing the search field.
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Collapses the search field once the detail is shown.
                                        // This assumes onPrepareOptionsMenu has already stored
                                        // searchItem.
                                        MenuItemCompat.collapseActionView(searchItem);


                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Same steps as the branch above, except that the position
                                        // indexes the filtered lists, whose order is the order of
                                        // the IceAdapter's rows.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String category = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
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


                                        Fragment fragment = new SingleIceFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {

                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("image", url);
                                            bundle.putString("category", category);
                                            bundle.putString("contactno", contactno);
                                            bundle.putString("area", area);
                                            bundle.putString("timem1", timem1);
                                            bundle.putString("timem2", timem2);
                                            bundle.putString("catid", catid);
                                            bundle.putString("id", id);
                                            bundle.putString("holidays", holidays);
                                            bundle.putString("desc", desc);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);
                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;

                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();


                                        } catch (RuntimeException e) {
                                            // As in the first branch, a failed transaction is
                                            // printed and the search field stays open.
                                            e.printStackTrace();
                                            return;
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                } catch (RuntimeException e) {
                                    // Catches the index errors from the list reads, including a -1
                                    // position, and a null fragment manager after the fragment is
                                    // detached. A late or stale tap therefore only prints a stack
                                    // trace.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);


                }
                // Returning false leaves the event to the RecyclerView and its rows.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which this
            // listener never does, so nothing is needed here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Child requests to stop interception need no handling, because this listener never
            // intercepts.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }



        });

        // The "ad_id" argument selects the path. A non-null value runs d_runice, which loads by
        // that id and opens the first row it keeps. A missing or null value, or no arguments at
        // all, runs runice.
        if (getArguments() != null) {
            String f = getArguments().getString("ad_id");
            if(f != null){
                d_runice();
            }else{
                runice();
            }

        } else {
            runice();
        }

        return rootView;
    }

    /**
     * Forwards the Uri to the listener when one is attached; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Runs each time the menu is prepared, replaces the search listeners and stores searchItem for
     * later collapses. It expects the menu to contain R.id.menu_search with a SearchView as its
     * action view.
     */
    public void onPrepareOptionsMenu( Menu menu){

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                if (query.isEmpty() && query.length() == 0) {

                    // An empty query shows the full list again through a new AdListingAdapter over
                    // ListOfdataAdapter, as after the first load. It also becomes
                    // recyclerViewadapter, so the tap handler reads the full lists for it.
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {

                    // The current adapter is told to redraw before filter replaces it with a new
                    // IceAdapter.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Upper-cases only the first character and lower-cases the rest: "sOdA"
                    // becomes "Soda" and "x" becomes "X". The else branch guarantees at least one
                    // character for substring(0,1). For ASCII letters the pattern in filter
                    // ignores case, so this step does not change which rows match.
                    String finaltitle = query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(finaltitle);

                }
                return true;
            }


            // Runs on every edit, so the list is refiltered as the user types, using the same
            // steps as submit. Clearing the field restores the full adapter.
            @Override
            public boolean onQueryTextChange(String query) {

                if (query.isEmpty() && query.length() == 0) {

                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {

                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    String finaltitle = query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(finaltitle);

                }

                return true;
            }

        });
        // Closing the search view always restores a fresh AdListingAdapter over all loaded rows,
        // even when the query was already empty.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // search was detached/closed

                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                // A new adapter is built here instead of reusing recyclerViewadapter, which is
                // null before the first successful load. The notify call above is skipped in that
                // case.
                recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());


                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }
    /**
     * Matches the constraint anywhere inside each full title and copies every field of each
     * matching row, in the original order, into the lists ending in 1. The filtered rows are then
     * shown through a new IceAdapter, which becomes recyclerViewadapter1. Titles are matched as
     * stored, with their commas already turned into %. A query that matches nothing leaves every
     * filtered list empty.
     */
    public void filter( String constraint) {

        // The query is matched literally, not as a regular expression
        ArrayList<String> filteredList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(constraint), Pattern.CASE_INSENSITIVE))));
        // Clearing first makes each query start from nothing, so results from an earlier query do
        // not carry over.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCategoryNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();

        // Lower bound for the next indexOf search in the full title list.
        int from = 0;
        for (int i = 0; i <filteredList.size(); i++) {

            ImageTitleNameArrayListForClick1.add(filteredList.get(i));

            String found = filteredList.get(i);
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int position = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(found) + from;
            // With full titles ["Ice Cream", "Cola", "Ice Cream"] and constraint "Ice", both "Ice
            // Cream" entries match. The first search finds index 0 and sets from to 1. The second
            // searches ["Cola", "Ice Cream"], finds 1 and adds from to get 2.
            from = position + 1;
            // Every field is copied from the same position in the same per-row order, so index j
            // stays aligned across all fourteen filtered lists.
            String url = ImageUrlNameArrayListForClick.get(position);
            String area = ImageAreaNameArrayListForClick.get(position);
            String contactno = ImageContactnoNameArrayListForClick.get(position);
            String category = ImageCategoryNameArrayListForClick.get(position);
            String uploader = ImageUploaderNameArrayListForClick.get(position);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCategoryNameArrayListForClick1.add(category);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String desc = ImageDescriptionNameArrayListForClick.get(position);
            String timem1 = ImageTimem1NameArrayListForClick.get(position);
            String timem2 = ImageTimem2NameArrayListForClick.get(position);
            String address = ImageAddressNameArrayListForClick.get(position);
            String holidays = ImageHolidaysNameArrayListForClick.get(position);
            String location = ImageLocationNameArrayListForClick.get(position);

            String catid = ImageCatidNameArrayListForClick.get(position);
            String id = ImageIdNameArrayListForClick.get(position);

            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);

            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);



        }

        // IceAdapter receives only six of the filtered lists. The tap handler reads the rest when
        // this adapter is current.
        recyclerViewadapter1 = new IceAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCategoryNameArrayListForClick1, ImageUploaderNameArrayListForClick1,getActivity());


        // Once this adapter is set, the tap handler's identity check selects the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }




    /**
     * Sends a POST whose body carries the email plus the "state_id", "city_id", "category" and
     * "area" values from AppData and MainActivity. Each parsed row is appended to the full lists
     * and to ListOfdataAdapter, and the result is shown. On API 19 and lower, the request is sent
     * only after the security provider check succeeds, over a stack built with TLSSocketFactory
     * where possible.
     */
    public void runice(){
        // Volley delivers both callbacks on the main thread, so the listeners below can touch
        // views directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("24", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Logs the whole response body at debug level under the tag "ContentValues".
                Log.d("ContentValues", response);
                try {
                    // The body must be a top-level JSON array. Anything else throws here and is
                    // printed by the outer catch, so no adapter is set, the button is hidden and
                    // the error views are shown.
                    JSONArray jsonarray = new JSONArray(response);



                    // Each array element is one row. An element that is not an object fails at
                    // getJSONObject, before any list is touched, and takes the catch path with
                    // nothing added.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        AdListing d = new AdListing();
                        JSONObject jsonobject = null;

                        // A JSONException on one object is printed and the loop carries on. Unless
                        // the catch drops the row, the AdListing below is added whether or not
                        // every field was read.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            jsonobject = jsonarray.getJSONObject(i);
                            // Commas in titles become %, so "Ice, Cream" becomes "Ice% Cream". The
                            // AdListing and the list entry get the same replacement, and both
                            // filter and the joined string passed to setadd see it.
                            String title = jsonobject.getString(Image_Name).replace(",","%");
                            d.setImageTitle(title);
                            // Each list entry re-reads the same key, so it holds the same value as
                            // the AdListing field. A getString failure stops the row at that
                            // field, leaving the earlier lists one entry longer than the later
                            // ones until the catch trims them.
                            ImageTitleNameArrayListForClick.add(jsonobject.getString(Image_Name).replace(",","%"));

                            String url = jsonobject.getString(Image_URL);
                            d.setImageUrl(url);
                            ImageUrlNameArrayListForClick.add(jsonobject.getString(Image_URL));

                            String category = jsonobject.getString(Image_Category);
                            d.setCategory(category);
                            ImageCategoryNameArrayListForClick.add(jsonobject.getString(Image_Category));

                            String contactno = jsonobject.getString(Image_Contactno);
                            d.setContactno(contactno);
                            ImageContactnoNameArrayListForClick.add(jsonobject.getString(Image_Contactno));

                            String area = jsonobject.getString(Image_Area);
                            d.setArea(area);
                            ImageAreaNameArrayListForClick.add(jsonobject.getString(Image_Area));


                            String timem1 = jsonobject.getString(Image_Timem1);
                            d.setTimem1(timem1);
                            ImageTimem1NameArrayListForClick.add(jsonobject.getString(Image_Timem1));

                            String timem2 = jsonobject.getString(Image_Timem2);
                            d.setTimem2(timem2);
                            ImageTimem2NameArrayListForClick.add(jsonobject.getString(Image_Timem2));

                            String holidays = jsonobject.getString(Image_Holidays);
                            d.setHolidays(holidays);
                            ImageHolidaysNameArrayListForClick.add(jsonobject.getString(Image_Holidays));

                            String address = jsonobject.getString(Image_Address);
                            d.setAddress(address);
                            ImageAddressNameArrayListForClick.add(jsonobject.getString(Image_Address));

                            String desc = jsonobject.getString(Image_Description);
                            d.setDescription(desc);
                            ImageDescriptionNameArrayListForClick.add(jsonobject.getString(Image_Description));

                            String id= jsonobject.getString("id");
                            d.setId(id);
                            ImageIdNameArrayListForClick.add(jsonobject.getString("id"));

                            String catid= jsonobject.getString("cat_id");
                            d.setCatid(catid);
                            ImageCatidNameArrayListForClick.add(jsonobject.getString("cat_id"));

                            // Commas in locations become apostrophes, so "a,b" becomes "a'b".
                            String location = jsonobject.getString(Image_Location).replace(",","'");
                            d.setLocation(location);
                            ImageLocationNameArrayListForClick.add(jsonobject.getString(Image_Location).replace(",","'"));

                            String uploader = jsonobject.getString(Image_Uploader);
                            d.setUploader(uploader);
                            // The uploader list is filled last, so its size tells the catch below
                            // whether this row reached every parallel list.
                            ImageUploaderNameArrayListForClick.add(jsonobject.getString(Image_Uploader));

                            // rate, totalr and like_status go only to the AdListing. If one is
                            // missing, the exception comes after the uploader entry exists, so the
                            // row is kept and the remaining setters are not called.
                            String avg= jsonobject.getString("rate");
                            d.setAvg(avg);

                            String total= jsonobject.getString("totalr");
                            d.setTotal(total);

                            String like_status= jsonobject.getString("like_status");
                            d.setlike_status(like_status);



                        } catch (JSONException e) {

                            e.printStackTrace();
                            // A row that failed before its last parallel list entry is dropped from
                            // every list; one that lacks only keys read after that keeps its
                            // entries.
                            if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }

                        // Reached for complete rows and for rows missing only the later keys, so
                        // ListOfdataAdapter grows exactly when the parallel lists do.
                        ListOfdataAdapter.add(d);

                    }


                    // This adapter wraps ListOfdataAdapter, whose row i matches index i of the full
                    // lists. Search results show in IceAdapter instances built from the filtered
                    // lists.
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // toString joins each list as "[x, y]". loc and add are overwritten on every
                    // successful parse.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown for any parsed array, and bringToFront draws it above
                    // the list. The empty case just below hides it again.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one whose rows were all dropped, shows the nodataa and
                    // nodata views instead of the button.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView e = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView ee = (TextView) rootView.findViewById(R.id.nodata);
                        ee.setVisibility(View.VISIBLE);
                        e.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {

                    // Runs for any failed request, including the 30-second timeout with no retry,
                    // and shows a slow-network toast. Any exception here, such as when the
                    // fragment no longer has an activity, is only printed.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                    // Re-sets the last full adapter. Before any successful load it is null, and
                    // setAdapter(null) leaves the list empty.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView e = (TextView) rootView.findViewById(R.id.nodataerror);
                    TextView ee = (TextView) rootView.findViewById(R.id.nodata);
                    ee.setVisibility(View.VISIBLE);
                    e.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        })
            {

            // Volley calls this when it builds the POST body and form-encodes the returned map.
            // Hashtable throws NullPointerException on a null value, so every value put here,
            // including the email from the session, must be non-null.
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                // Without a session, the email stays the empty string.
                if(SessionManager.isLoggedIn() == true) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }


                Map<String,String> params = new Hashtable<String, String>();



                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("category", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());


                return params;
            }

        };

        // Devices on API 19 or lower get the provider update and the custom TLS stack; newer
        // devices use Volley's default queue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // Updates the platform security provider through Google Play services. The call
                // runs synchronously on the calling thread.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // A repairable failure posts the Play services error notification and returns
                // without sending the request. If Play services is unavailable, the method returns
                // without notice.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // If TLSSocketFactory cannot be built, the failure is logged and a default
                // HurlStack is used instead.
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
            // Create a RequestQueue using the custom stack
            if (requestQueue == null) {
                // The null check keeps the first queue, so later calls reuse whichever stack was
                // chosen the first time.
                requestQueue = Volley.newRequestQueue((Context) getActivity(), (HttpStack) stack);
            }
        } else {
            // Create a default RequestQueue on newer versions
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // Allows 30 s = 30000 ms per attempt with 0 retries, so a slow server leads to a single
        // error callback after about 30 seconds. The backoff multiplier has no effect without
        // retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Posts the "ad_id" argument, with the sha and email, and parses the reply into the same lists
     * and adapter as runice. If any row is kept, it then opens the first full-list row in
     * SingleIceFragment after 100 ms. Its error path only shows the toast and leaves the list and
     * the button as they were.
     */
    public void d_runice(){
        // Uses getMethod("24", "7") rather than runice's ("24", "1"). Its body has only ad_id, sha
        // and email, so the state, city, category and area values are not sent.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("24", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);
                try {
                    JSONArray jsonarray = new JSONArray(response);

                    for (int i = 0; i < jsonarray.length(); i++) {
                        AdListing d = new AdListing();
                        JSONObject jsonobject = null;

                        // Per-row parsing follows the same rules as runice: a row that fails
                        // before its uploader entry is dropped, and one that fails later is kept.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            jsonobject = jsonarray.getJSONObject(i);
                            String title = jsonobject.getString(Image_Name).replace(",","%");
                            d.setImageTitle(title);
                            ImageTitleNameArrayListForClick.add(jsonobject.getString(Image_Name).replace(",","%"));

                            String url = jsonobject.getString(Image_URL);
                            d.setImageUrl(url);
                            ImageUrlNameArrayListForClick.add(jsonobject.getString(Image_URL));

                            String category = jsonobject.getString(Image_Category);
                            d.setCategory(category);
                            ImageCategoryNameArrayListForClick.add(jsonobject.getString(Image_Category));

                            String contactno = jsonobject.getString(Image_Contactno);
                            d.setContactno(contactno);
                            ImageContactnoNameArrayListForClick.add(jsonobject.getString(Image_Contactno));

                            String area = jsonobject.getString(Image_Area);
                            d.setArea(area);
                            ImageAreaNameArrayListForClick.add(jsonobject.getString(Image_Area));


                            String timem1 = jsonobject.getString(Image_Timem1);
                            d.setTimem1(timem1);
                            ImageTimem1NameArrayListForClick.add(jsonobject.getString(Image_Timem1));

                            String timem2 = jsonobject.getString(Image_Timem2);
                            d.setTimem2(timem2);
                            ImageTimem2NameArrayListForClick.add(jsonobject.getString(Image_Timem2));

                            String holidays = jsonobject.getString(Image_Holidays);
                            d.setHolidays(holidays);
                            ImageHolidaysNameArrayListForClick.add(jsonobject.getString(Image_Holidays));

                            String address = jsonobject.getString(Image_Address);
                            d.setAddress(address);
                            ImageAddressNameArrayListForClick.add(jsonobject.getString(Image_Address));

                            String desc = jsonobject.getString(Image_Description);
                            d.setDescription(desc);
                            ImageDescriptionNameArrayListForClick.add(jsonobject.getString(Image_Description));

                            String id= jsonobject.getString("id");
                            d.setId(id);
                            ImageIdNameArrayListForClick.add(jsonobject.getString("id"));

                            String catid= jsonobject.getString("cat_id");
                            d.setCatid(catid);
                            ImageCatidNameArrayListForClick.add(jsonobject.getString("cat_id"));

                            String location = jsonobject.getString(Image_Location).replace(",","'");
                            d.setLocation(location);
                            ImageLocationNameArrayListForClick.add(jsonobject.getString(Image_Location).replace(",","'"));

                            String uploader = jsonobject.getString(Image_Uploader);
                            d.setUploader(uploader);
                            ImageUploaderNameArrayListForClick.add(jsonobject.getString(Image_Uploader));

                            String avg= jsonobject.getString("rate");
                            d.setAvg(avg);

                            String total= jsonobject.getString("totalr");
                            d.setTotal(total);

                            String like_status= jsonobject.getString("like_status");
                            d.setlike_status(like_status);



                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A row that failed before its last parallel list entry is dropped from
                            // every list; one that lacks only keys read after that keeps its
                            // entries.
                            if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }

                        ListOfdataAdapter.add(d);

                    }


                    // Same adapter, location, title and button setup as after runice.
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView e = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView ee = (TextView) rootView.findViewById(R.id.nodata);
                        ee.setVisibility(View.VISIBLE);
                        e.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // In the empty case, the shared progress dialog in AppData is dismissed if
                        // it is showing, and the field is then cleared so later checks see null.
                        if(AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                    }else {
                        // After 100 ms on the main thread, the first row is opened, whatever the
                        // value of MainActivity.like.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                // Index 0 is the first entry of the full lists. It is this
                                // response's first kept row when the lists were empty before the
                                // parse.
                                String title = ImageTitleNameArrayListForClick.get(0);
                                String url = ImageUrlNameArrayListForClick.get(0);
                                String category = ImageCategoryNameArrayListForClick.get(0);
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

                                Fragment fragment = new SingleIceFragment();
                                FragmentManager fragmentManager = getFragmentManager();


                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("image", url);
                                bundle.putString("category", category);
                                bundle.putString("contactno", contactno);
                                bundle.putString("area", area);
                                bundle.putString("timem1", timem1);
                                bundle.putString("timem2", timem2);
                                bundle.putString("catid", catid);
                                bundle.putString("id", id);
                                bundle.putString("holidays", holidays);
                                bundle.putString("desc", desc);
                                bundle.putString("location", location);
                                bundle.putString("uploader", uploader);
                                bundle.putString("address", address);
                                fragment.setArguments(bundle);
                                MainActivity.single = false;

                                // getFragmentManager() returns null once the fragment is detached,
                                // and the runnable then stops before the transaction.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets the transaction go through even
                                // after the activity has saved its state, where commit() would
                                // throw IllegalStateException. If the activity is then recreated,
                                // the added fragment may be lost.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }
                } catch (JSONException e) {
                    // An invalid body shows the nodataerror and nodata views and hides the button,
                    // as in runice.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    // Only the slow-network toast is shown. Any exception here, such as the
                    // fragment having no activity, is dropped without logging.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }catch(Exception e) {

                }
            }
        })
            {

                // The "ad_id" argument is read when Volley builds the body. Because Hashtable
                // throws on a null value, the arguments must still hold the non-null "ad_id" that
                // led onCreateView to choose this path.
                protected Map<String, String> getParams() throws AuthFailureError {
                    String email = "";
                    if(SessionManager.isLoggedIn() == true) {
                        SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                        HashMap<String, String> user = session.getUserDetails();
                        email = user.get("email");
                    }



                    Map<String,String> params = new Hashtable<String, String>();


                    params.put("ad_id", getArguments().getString("ad_id"));
                    params.put("sha", AppData.getsha());
                    params.put("email", email);


                    return params;
                }

            };

        // Same provider check, stack choice and lazily created queue as in runice.
        if (Build.VERSION.SDK_INT <= 19) {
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
            // Create a RequestQueue using the custom stack
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue((Context) getActivity(), (HttpStack) stack);
            }
        } else {
            // Create a default RequestQueue on newer versions
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // Same single-attempt, 30-second policy as in runice.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(RequestOfJSonArray);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, onButtonPressed does nothing after detach.
        mListener = null;
    }

    /**
     * Callback that receives the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }


    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // The callers decide to call this by comparing the uploader list, which is filled last,
        // with the size recorded before the row.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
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
        if (requestQueue != null) {
            // Stopping the queue halts its dispatcher threads, so requests still waiting in it are
            // not sent. requestQueue stays null if the provider check returned before the queue
            // was created.
            requestQueue.stop();
        }
    }
}
