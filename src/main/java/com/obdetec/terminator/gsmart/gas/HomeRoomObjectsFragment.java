/*
 * Loads gas stations with a Volley POST, lists them, and opens a detail fragment for the station
 * the user taps. onCreateView builds the list and the floating button, then calls d_rungas when
 * the arguments carry an "ad_id" and rungas otherwise. Either response handler fills
 * ListOfdataAdapter and fifteen parallel string lists, then installs a GasAdapter. The search view
 * calls filter, which copies matching rows into a second set of lists and swaps in a second
 * adapter. The tap handler chooses which set to read by comparing the current adapter with the two
 * adapter fields. The request queue is built by the first request and stopped in onDestroy.
 */
package com.obdetec.terminator.gsmart.gas;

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
 * Detail fragments are added on top of this one rather than replacing it, so its view, lists and
 * adapters stay alive underneath while a detail is shown.
 */
public class HomeRoomObjectsFragment extends Fragment {

    /**
     * JSON keys read from each station object in the response. cat_id, id, rate, totalr and
     * like_status are read by literal key instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";

    private String Image_Services = "services";
    private String Image_Cate = "cate";
    private String Image_Contactno= "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";


    private Cache cache;
    private Network network;

    private String Image_Timem2 = "timem2";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";

    /**
     * Created by whichever of rungas or d_rungas runs first and reused by later calls. onDestroy
     * stops it and sets it back to null.
     */
    private RequestQueue requestQueue ;
    /**
     * The request most recently built by rungas or d_rungas. Each call replaces it before queuing
     * it.
     */
    private StringRequest RequestOfJSonArray;

    /**
     * Backs GasAdapter, which shows the full list after loading and after a search is cleared.
     */
    private List<GasStation> ListOfdataAdapter;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

     /**
      * recyclerViewadapter shows the full list and recyclerViewadapter1 the latest search result.
      * The tap handler compares the RecyclerView's current adapter to these two by identity. A new
      * adapter must therefore be stored in the matching field before it is set on the view, or
      * taps on it open nothing.
      */
     private RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;

    /**
     * Parallel lists: index i of every list belongs to the same station, in response order. The
     * tap handler relies on this.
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

    /**
     * Filtered copies of the fifteen full lists, cleared and refilled by every filter call. Entry
     * i belongs to the i-th matching station. Six of them are passed to GasAdapter, and the tap
     * handler reads all fifteen.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1 ;
    private ArrayList<String> ImageUrlNameArrayListForClick1 ;
    private ArrayList<String> ImageServicesNameArrayListForClick1 ;
    private ArrayList<String> ImageCateNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1 ;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1 ;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    private ArrayList<String> ImageLocationNameArrayListForClick1;

    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Strings handed to LocationActivity by the floating button: loc under "locc" and add under
     * "add". Both are set after each parsed response, from the toString of the location and title
     * lists.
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
     * Receives onButtonPressed callbacks while set. onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Adapter position resolved by the latest delayed tap task. It indexes whichever set of
     * parallel lists that task reads.
     */
    private int RecyclerViewItemPosition;


    /**
     * Kept so the response handlers can find the no-data views after onCreateView has returned.
     */
    private View rootView;
    private String mParam1;
    private String mParam2;
    /**
     * Row under the latest touch event. It is set on every intercepted event; a completed tap
     * copies it into tappedView, which the delayed open task reads.
     */
    private View view;
    private Context mContext;

    /**
     * Set in onPrepareOptionsMenu. The tap handler and the auto-open task read it to collapse the
     * search box after opening a station.
     */
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * Opens LocationActivity. It is shown after a parsed response and hidden when there are no
     * stations or the request fails.
     */
    private FloatingActionButton button1;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Packs the two values into the arguments bundle, which survives recreation, and onCreate
     * reads them back. The bundle has no "ad_id", so a fragment built here loads through rungas.
     */
    public static HomeRoomObjectsFragment newInstance(String param1, String param2) {
        HomeRoomObjectsFragment fragment = new HomeRoomObjectsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The framework recreates fragments through this constructor and then restores the arguments
     * bundle. Input must therefore travel through setArguments, not through constructor
     * parameters.
     */
    public HomeRoomObjectsFragment() {
        // Required empty public constructor
    }

    /**
     * Copies param1 and param2 from the arguments. Both stay null when no arguments were set.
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
     * Builds the view, starts from empty lists and queues the load request, so each new view
     * reloads from the server. The lists are created before the request is queued because the
     * response handlers append to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Without this the fragment gets no menu callbacks, so onPrepareOptionsMenu would never
        // install the search listeners.
        setHasOptionsMenu(true);

        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container,false);

        shimmerRecyclerView =(ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);


        button1.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View view) {

                        // An empty location list means nothing has loaded yet, the response held
                        // no stations, or the request failed. In that case the custom toast with
                        // R.string.nodata is shown instead of starting LocationActivity.
                        if (!ImageLocationNameArrayListForClick.isEmpty()){

                        // LocationActivity receives two list strings with entries in response
                        // order, for example "[Shell, Indian Oil]" under "add".
                        Intent a = new Intent(getActivity(),LocationActivity.class);
                        Bundle b = new Bundle();
                        b.putString("locc",getLoc());
                        b.putString("add",getadd());
                        a.putExtras(b);
                        startActivity(a);
                    } else {
                        LayoutInflater inflater3 = getLayoutInflater();
                        View layout = inflater3.inflate(R.layout.custom_toast2,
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

            // The full lists start empty on every view creation. After that, the response handlers
            // only append to them, one entry per row.
            ImageTitleNameArrayListForClick = new ArrayList<>();
            mContext = getActivity();
            cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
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

            // lists holding the filtered search results
            ImageTitleNameArrayListForClick1 = new ArrayList<>();
            ImageUrlNameArrayListForClick1 = new ArrayList<>();
            ImageServicesNameArrayListForClick1 = new ArrayList<>();
            ImageCateNameArrayListForClick1 = new ArrayList<>();
            ImageAreaNameArrayListForClick1 = new ArrayList<>();
            ImageTimem1NameArrayListForClick1= new ArrayList<>();
            ImageContactnoNameArrayListForClick1= new ArrayList<>();
            ImageTimem2NameArrayListForClick1= new ArrayList<>();

            ImageHolidaysNameArrayListForClick1= new ArrayList<>();
            ImageAddressNameArrayListForClick1 = new ArrayList<>();
            ImageDescriptionNameArrayListForClick1= new ArrayList<>();
            ImageLocationNameArrayListForClick1= new ArrayList<>();
            ImageUploaderNameArrayListForClick1= new ArrayList<>();
            ImageCatidNameArrayListForClick1= new ArrayList<>();
            ImageIdNameArrayListForClick1= new ArrayList<>();


            // GasStation rows for GasAdapter. Rows are appended in the same loop that appends to
            // the parallel lists, so position i in both refers to the same station.
            ListOfdataAdapter = new ArrayList<>();
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // re-measuring itself when items change.
            shimmerRecyclerView.setHasFixedSize(true);
            layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
            shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

            // Keeps up to 10000 off-screen rows bound instead of sending them back for rebinding.
            // The memory held grows with every row kept.
            shimmerRecyclerView.setItemViewCacheSize(10000);



            // Detects taps on rows without consuming touches. Every event passes through
            // onInterceptTouchEvent, which only observes it.
            shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true for the up
            // event of a single tap. Down, move and long-press sequences report false and open
            // nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

            @Override public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });



            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Resolved on every event, so for a tap it is the row under the finger at the up
                // event.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Publishes this list through a static field. The delayed task resolves positions
                // through it, and onDestroyView clears it.
                MainActivity.recycler= recyclerView;


                // Both checks must pass: a tap on empty space between or below rows finds no child
                // view and is ignored.
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;

                    // open the tapped item a moment after the tap
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            // The delayed task reads tappedView, the row copied when the tap
                            // happened, so a new touch within the 250 ms does not change the row
                            // it resolves. Nothing opens unless MainActivity.like is true at that
                            // moment.
                            if (MainActivity.like) {

                                try {


                                    // The lists to read depend on the adapter showing when the
                                    // task runs, not when the tap happened. The full list uses
                                    // ImageTitleNameArrayListForClick and its siblings; a search
                                    // result uses the lists ending in 1.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {


                                    // Returns RecyclerView.NO_POSITION, which is -1, if the row is
                                    // no longer bound. get(-1) then throws
                                    // IndexOutOfBoundsException, the outer catch prints it, and
                                    // nothing opens.
                                    RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                    // Every full list is read at the same position. padFullLists
                                    // keeps their sizes equal, so a row whose JSON was partly bad
                                    // yields empty strings here rather than another station's
                                    // values.
                                    String TempTitleHolder =  ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempUrlHolder = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempServicesHolder = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempCateHolder = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempContactnoHolder = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempAreaHolder = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);

                                    String TempTimem1Holder =  ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempTimem2Holder =  ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempCatidHolder =  ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempIdHolder =  ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempHolidaysHolder =  ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempAddressHolder =  ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);



                                    String TempDescriptionHolder =  ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                    String TempLocationHolder =  ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                                    String TempUploaderHolder =  ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                    // Most bundle keys match the JSON keys, but the name goes
                                    // under "title", the description under "desc" and cat_id under
                                    // "catid".
                                    Fragment fragment = new GasStationFragment();

                                    FragmentManager fragmentManager = getFragmentManager();
                                    try {

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", TempTitleHolder);
                                        bundle.putString("image", TempUrlHolder);
                                        bundle.putString("services", TempServicesHolder);
                                        bundle.putString("cate", TempCateHolder);
                                        bundle.putString("contactno", TempContactnoHolder);
                                        bundle.putString("area", TempAreaHolder);
                                        bundle.putString("timem1", TempTimem1Holder);
                                        bundle.putString("timem2", TempTimem2Holder);
                                        bundle.putString("catid", TempCatidHolder);
                                        bundle.putString("id", TempIdHolder);
                                        bundle.putString("holidays", TempHolidaysHolder);
                                        bundle.putString("desc", TempDescriptionHolder);
                                        bundle.putString("location", TempLocationHolder);
                                        bundle.putString("uploader", TempUploaderHolder);
                                        bundle.putString("address", TempAddressHolder);
                                        fragment.setArguments(bundle);
                                        MainActivity.single = false;

                                        // add keeps this list under the new fragment.
                                        // addToBackStack(null) lets Back remove the detail and
                                        // show this list again with its current adapter.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.
                                                                R.animator.fade_in, android.R.animator.fade_out,
                                                        android.
                                                                R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        // Runs after commit, so the detail fragment is already
                                        // queued even if this call throws and the catch below
                                        // prints it.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } catch (RuntimeException r) {
                                        r.printStackTrace();
                                    }
                                }
                                else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                    // Positions here index the filtered lists, because
                                    // recyclerViewadapter1 was built from them in filter. Example:
                                    // with matches at full rows 0 and 2, tapping the second result
                                    // gives position 1, which holds row 2's fields.
                                    RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                    String TempTitleHolder =  ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempUrlHolder = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempServicesHolder = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempCateHolder = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempContactnoHolder = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempAreaHolder = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                                    String TempTimem1Holder =  ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempTimem2Holder =  ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempCatidHolder =  ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempIdHolder =  ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempHolidaysHolder =  ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempAddressHolder =  ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);



                                    String TempDescriptionHolder =  ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String TempLocationHolder =  ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);

                                    String TempUploaderHolder =  ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                    Fragment fragment = new GasStationFragment();

                                    FragmentManager fragmentManager = getFragmentManager();
                                    try {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", TempTitleHolder);
                                        bundle.putString("image", TempUrlHolder);
                                        bundle.putString("services", TempServicesHolder);
                                        bundle.putString("cate", TempCateHolder);
                                        bundle.putString("contactno", TempContactnoHolder);
                                        bundle.putString("area", TempAreaHolder);
                                        bundle.putString("timem1", TempTimem1Holder);
                                        bundle.putString("timem2", TempTimem2Holder);
                                        bundle.putString("catid", TempCatidHolder);
                                        bundle.putString("id", TempIdHolder);
                                        bundle.putString("holidays", TempHolidaysHolder);
                                        bundle.putString("desc", TempDescriptionHolder);
                                        bundle.putString("location", TempLocationHolder);
                                        bundle.putString("uploader", TempUploaderHolder);
                                        bundle.putString("address", TempAddressHolder);
                                        fragment.setArguments(bundle);
                                        MainActivity.single = false;

                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.
                                                                R.animator.fade_in, android.R.animator.fade_out,
                                                        android.
                                                                R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } catch (RuntimeException r) {
                                        r.printStackTrace();
                                    }
                                }

                            } catch(RuntimeException e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }



                // Returning false leaves each event to the RecyclerView, so scrolling and row
                // clicks still work. For the same reason, onTouchEvent below is never called for
                // this listener.
                return false;
            }

            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });


        // An "ad_id" argument selects d_rungas, which sends that id and opens the first station
        // returned. Without it, or without any arguments, rungas loads the list for the selections
        // held in AppData and MainActivity.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_rungas();
            }else {
                rungas();
            }
        }else {
            rungas();
        }

        return rootView;
    }

    /**
     * Forwards uri to the host only while mListener is set; otherwise the call has no effect.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    /**
     * Runs whenever the menu is prepared and installs fresh query and close listeners each time.
     * R.id.menu_search must exist in the menu and carry a SearchView action view, because the
     * result is used directly.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);


        // Submitting and typing take the same path. Empty text restores the full list; any other
        // text is reshaped and passed to filter, for example "sHELL oil" becomes "Shell oil".
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {


                // An empty submitted query puts back the whole list through a new GasAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {

                        recyclerViewadapter = new GasAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // Expects recyclerViewadapter to be set already; it is assigned only by a
                    // response or by an empty query.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // This branch has at least one character, so substring(0,1) always has one to
                    // take. Because the filter pattern is case-insensitive, the change of case
                    // makes no difference to which ASCII titles match.
                    filter(query.substring(0,1).toUpperCase()+query.substring(1).toLowerCase());

                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                // Runs on every keystroke, so each change rebuilds the filtered lists and a new
                // adapter. Clearing the box makes a new full adapter over the same
                // ListOfdataAdapter rows.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new GasAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    filter(newText.substring(0,1).toUpperCase()+newText.substring(1).toLowerCase());

                }

                return true;
            }
        });

        // Closing the search box always shows the full list again, whatever filter last produced.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new GasAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Keeps the titles that contain text anywhere, compared literally, because Pattern.quote stops
     * characters such as "." or "(" from acting as regex syntax. Example: titles ["Shell", "Indian
     * Oil", "Shell"] with text "Shell" give rows 0 and 2, and text "Oil" gives row 1.
     */
    public void filter(String text) {


        List<String> temp = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // All fifteen filtered lists are cleared first, so each call replaces the previous result
        // instead of adding to it.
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
        ImageServicesNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        int from = 0;
        // Example with the titles above: i=0 searches the whole list, gets index 0 and sets from
        // to 1. Then i=1 searches from row 1, finds "Shell" at sublist position 1, gets index 2
        // and sets from to 3.
        for(int i=0; i< temp.size();i++)

        {
            ImageTitleNameArrayListForClick1.add(temp.get(i));

            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so stations that share a title each copy their own fields. Titles are
            // compared in their stored form, with commas already turned into "%".
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            from = index + 1;

            String url= ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno =ImageContactnoNameArrayListForClick.get(index);
            String uploader =ImageUploaderNameArrayListForClick.get(index);
            String cate= ImageCateNameArrayListForClick.get(index);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCateNameArrayListForClick1.add(cate);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description =ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);

            String address =ImageAddressNameArrayListForClick.get(index);
            String holidays =ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String services =ImageServicesNameArrayListForClick.get(index);

            String catid =ImageCatidNameArrayListForClick.get(index);
            String id =ImageIdNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageServicesNameArrayListForClick1.add(services);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);
        }




        // The new adapter is stored in recyclerViewadapter1 before setAdapter, so the tap handler
        // recognises it. With no matches, all filtered lists are empty and the adapter gets empty
        // lists.
        recyclerViewadapter1 = new GasAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageCateNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Builds the list request, makes sure the queue exists, then queues it. With Volley's default
     * delivery, the listeners below run later on the main thread.
     */
    public void rungas(){


            // POSTs form parameters from getParams. Each call queues one request on the
            // fragment's RequestQueue, created below on the first call.
            RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("18","1"),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            // Logs the whole response body under the tag "ContentValues".
                            Log.d("ContentValues", response);
                            try {
                                JSONArray result = new JSONArray(response);

                                // Each element becomes one GasStation and one entry in every full
                                // list. Rows are appended, so a second response in the same view
                                // would add after the first.
                                for (int i=0; i < result.length(); i++) {
                                    GasStation GetDataAdapter2 = new GasStation();
                                    // Target size for padding if this row fails. Example: with 3
                                    // rows loaded, rowEnd is 4. A missing "cat_id" leaves the nine
                                    // lists from title through holidays at 4 entries and the other
                                    // six at 3, until padFullLists brings those up to 4.
                                    int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                    // A JSONException on any key skips the rest of this object's
                                    // keys, but the partly filled GasStation is still added below.
                                    // The lists it did not reach are padded with empty strings,
                                    // so positions still line up across the parallel lists.
                                    try {


                                        JSONObject json = result.getJSONObject(i);
                                        // Commas in the name become "%" in both the row object and
                                        // the title list. filter, setadd and the detail bundle
                                        // therefore all see the replaced form.
                                        GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                        ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                        GetDataAdapter2.setImageUrl( json.getString(Image_URL));
                                        ImageUrlNameArrayListForClick.add( json.getString(Image_URL));
                                        GetDataAdapter2.setServices( json.getString(Image_Services));
                                        ImageServicesNameArrayListForClick.add( json.getString(Image_Services));

                                        GetDataAdapter2.setCate( json.getString(Image_Cate));
                                        ImageCateNameArrayListForClick.add( json.getString(Image_Cate));

                                        GetDataAdapter2.setContactno( json.getString(Image_Contactno));
                                        ImageContactnoNameArrayListForClick.add( json.getString(Image_Contactno));

                                        GetDataAdapter2.setArea( json.getString(Image_Area));
                                        ImageAreaNameArrayListForClick.add( json.getString(Image_Area));
                                        GetDataAdapter2.setTimem1( json.getString(Image_Timem1));
                                        ImageTimem1NameArrayListForClick.add( json.getString(Image_Timem1));

                                        GetDataAdapter2.setTimem2( json.getString(Image_Timem2));
                                        ImageTimem2NameArrayListForClick.add( json.getString(Image_Timem2));

                                        GetDataAdapter2.setHolidays( json.getString(Image_Holidays));
                                        ImageHolidaysNameArrayListForClick.add( json.getString(Image_Holidays));

                                        GetDataAdapter2.setCatid( json.getString("cat_id"));
                                        ImageCatidNameArrayListForClick.add( json.getString("cat_id"));


                                        GetDataAdapter2.setId( json.getString("id"));
                                        ImageIdNameArrayListForClick.add( json.getString("id"));
                                        GetDataAdapter2.setAddress( json.getString(Image_Address));
                                        ImageAddressNameArrayListForClick.add( json.getString(Image_Address));

                                        GetDataAdapter2.setDescription( json.getString(Image_Description));
                                        ImageDescriptionNameArrayListForClick.add( json.getString(Image_Description));

                                        // Commas in the location become apostrophes.
                                        // ArrayList.toString separates entries with ", ", so after
                                        // this replacement the only commas in the loc string are
                                        // separators.
                                        GetDataAdapter2.setLocation( json.getString(Image_Location).replace(",","'"));
                                        ImageLocationNameArrayListForClick.add( json.getString(Image_Location).replace(",","'"));

                                        GetDataAdapter2.setUploader( json.getString(Image_Uploader));
                                        ImageUploaderNameArrayListForClick.add( json.getString(Image_Uploader));

                                        // These three values go only into the GasStation; no
                                        // parallel list holds them, so the detail bundle does not
                                        // carry them. A failure on these keys pads nothing,
                                        // because by then every list has already reached rowEnd.
                                        GetDataAdapter2.setAvg( json.getString("rate"));
                                        GetDataAdapter2.setTotal( json.getString("totalr"));
                                        GetDataAdapter2.setlike_status( json.getString("like_status"));


                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                        padFullLists(rowEnd);
                                    }
                                    ListOfdataAdapter.add(GetDataAdapter2);
                                }

                                // GasAdapter shows ListOfdataAdapter, while search results
                                // show GasAdapter over the filtered lists. The tap handler reads
                                // the parallel lists for the full list, so both must list
                                // stations in the same order.
                                recyclerViewadapter = new GasAdapter(ListOfdataAdapter, getActivity());
                                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                // Built after the loop, so both strings cover every row of this
                                // response, for example "[Shell, Indian Oil]" for add.
                                setLoc( ImageLocationNameArrayListForClick.toString());
                                setadd( ImageTitleNameArrayListForClick.toString());

                                // Shown once the list is set and brought to the front so it stays
                                // above the rows.
                                button1.setVisibility(View.VISIBLE);
                                button1.bringToFront();

                                // An empty JSON array still reaches this point. The list stays
                                // empty, the no-data texts appear, and the button made visible
                                // above is hidden again.
                                if( ImageTitleNameArrayListForClick.isEmpty() ){

                                    TextView n =(TextView) rootView.findViewById(R.id.nodataa);
                                    TextView nn =(TextView) rootView.findViewById(R.id.nodata);

                                    nn.setVisibility(View.VISIBLE);
                                    n.setVisibility(View.VISIBLE);
                                    button1.setVisibility( View.GONE);
                                }

                            } catch (JSONException j) {
                                // The body did not parse as a JSON array, so no rows were added
                                // and the same no-data views are shown.
                                j.printStackTrace();
                                rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                                rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Wrapped in a catch-all because the fragment may be detached when the
                            // error arrives, and getActivity() is then null.
                            try {
                                LayoutInflater inflater3 = getLayoutInflater();
                                View layout = inflater3.inflate(R.layout.custom_toast,
                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                TextView text = (TextView) layout.findViewById(R.id.text);
                                text.setText(R.string.slownet);
                                Toast toast = new Toast(getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();

                                // Installs recyclerViewadapter again. Before any parsed response
                                // it is still null.
                                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                                TextView m =(TextView) rootView.findViewById(R.id.nodataerror);
                                TextView mm =(TextView) rootView.findViewById(R.id.nodata);

                                mm.setVisibility(View.VISIBLE);
                                m.setVisibility(View.VISIBLE);
                                button1.setVisibility( View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }){
                // Volley calls this on its network thread when it builds the body, so it reads the
                // login, AppData and MainActivity values at send time. Hashtable throws
                // NullPointerException on a null value, so each getter here must return non-null.
                // A logged-out user sends an empty email.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    String email = "";
                    if(SessionManager.isLoggedIn()) {
                        SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                        HashMap<String, String> user = session.getUserDetails();
                         email = user.get("email");
                    }


                    Map<String, String> params = new Hashtable<String, String>();
                    params.put("email",email);
                    params.put("sha",AppData.getsha());

                    params.put("state_id", AppData.getpoststate());
                    params.put("city_id", AppData.getpostcity());
                    params.put("cate", MainActivity.getspeciality().replace("'","'"));
                    params.put("area", MainActivity.getArea());


                    return params;
                }

            };

        // older devices need TLS v1.2 enabled explicitly
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // installIfNeeded runs synchronously here. If Play services needs repair, a
            // notification is shown and rungas returns without queuing, so the list does not load
            // in that case.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // With Play services missing, rungas also returns before queuing and no error view
                // is shown.
                return;
            }
            HurlStack stack = null;
            try {
                // Both failures fall back to a default HurlStack, so the request is still sent,
                // just without the TLS socket factory.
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

            // The cast selects the HttpStack overload of newRequestQueue. The queue is built only
            // once, so later calls reuse whatever stack it was first built with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // One attempt with a 30000 ms timeout and no retries. After 30 s without a reply, the
        // error listener runs once; the backoff multiplier has no effect with zero retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley sends the request on its own threads, and the result arrives through the
        // listeners above.
        requestQueue.add(RequestOfJSonArray);

    }
    /**
     * Follows the same flow as rungas against a different endpoint and posts only ad_id, sha and
     * email. After parsing, it opens the first station itself instead of waiting for a tap.
     */
    public void d_rungas(){


        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("18","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);
                        try {
                            JSONArray result = new JSONArray(response);

                            for (int i=0; i < result.length(); i++) {
                                GasStation GetDataAdapter2 = new GasStation();
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                try {


                                    JSONObject json = result.getJSONObject(i);
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    GetDataAdapter2.setImageUrl( json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add( json.getString(Image_URL));
                                    GetDataAdapter2.setServices( json.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add( json.getString(Image_Services));

                                    GetDataAdapter2.setCate( json.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add( json.getString(Image_Cate));

                                    GetDataAdapter2.setContactno( json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add( json.getString(Image_Contactno));

                                    GetDataAdapter2.setArea( json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add( json.getString(Image_Area));
                                    GetDataAdapter2.setTimem1( json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add( json.getString(Image_Timem1));

                                    GetDataAdapter2.setTimem2( json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add( json.getString(Image_Timem2));

                                    GetDataAdapter2.setHolidays( json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add( json.getString(Image_Holidays));

                                    GetDataAdapter2.setCatid( json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add( json.getString("cat_id"));

                                    GetDataAdapter2.setId( json.getString("id"));
                                    ImageIdNameArrayListForClick.add( json.getString("id"));

                                    GetDataAdapter2.setAddress( json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add( json.getString(Image_Address));

                                    GetDataAdapter2.setDescription( json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add( json.getString(Image_Description));

                                    GetDataAdapter2.setLocation( json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add( json.getString(Image_Location).replace(",","'"));

                                    GetDataAdapter2.setUploader( json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add( json.getString(Image_Uploader));

                                    GetDataAdapter2.setAvg( json.getString("rate"));
                                    GetDataAdapter2.setTotal( json.getString("totalr"));
                                    GetDataAdapter2.setlike_status( json.getString("like_status"));


                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                    padFullLists(rowEnd);
                                }
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }

                            recyclerViewadapter = new GasAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc( ImageLocationNameArrayListForClick.toString());
                            setadd( ImageTitleNameArrayListForClick.toString());

                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();


                            if( ImageTitleNameArrayListForClick.isEmpty() ){

                                TextView n =(TextView) rootView.findViewById(R.id.nodataa);
                                TextView nn =(TextView) rootView.findViewById(R.id.nodata);

                                nn.setVisibility(View.VISIBLE);
                                n.setVisibility(View.VISIBLE);
                                button1.setVisibility( View.GONE);
                                // With nothing to open, any progress dialog shared through AppData
                                // is dismissed and the field is set to null.
                                if (AppData.progressDialog!= null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            } else {

                                // open the first result directly
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Reads index 0 of every full list 100 ms after the
                                        // adapter is set. filter never changes the full lists, so
                                        // a search typed in that window does not change which
                                        // station opens.
                                        String mTitle = ImageTitleNameArrayListForClick.get(0);
                                        String mImage = ImageUrlNameArrayListForClick.get(0);
                                        String mService= ImageServicesNameArrayListForClick.get(0);
                                        String mCate = ImageCateNameArrayListForClick.get(0);
                                        String mContactno = ImageContactnoNameArrayListForClick.get(0);
                                        String mArea =  ImageAreaNameArrayListForClick.get(0);

                                        String mTimem1 =  ImageTimem1NameArrayListForClick.get(0);
                                        String mTimem2 =  ImageTimem2NameArrayListForClick.get(0);
                                        String mCatid = ImageCatidNameArrayListForClick.get(0);
                                        String mId = ImageIdNameArrayListForClick.get(0);
                                        String mHolidays =  ImageHolidaysNameArrayListForClick.get(0);
                                        String mAddress = ImageAddressNameArrayListForClick.get(0);

                                        String mDescription =  ImageDescriptionNameArrayListForClick.get(0);
                                        String mLocation =  ImageLocationNameArrayListForClick.get(0);

                                        String mUploader =  ImageUploaderNameArrayListForClick.get(0);

                                        // The bundle uses the same keys as the tap handler, so
                                        // GasStationFragment receives the same layout from either
                                        // path.
                                        Fragment fragment = new GasStationFragment();

                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", mTitle);
                                        bundle.putString("image", mImage);
                                        bundle.putString("services", mService);
                                        bundle.putString("cate", mCate);
                                        bundle.putString("contactno", mContactno);
                                        bundle.putString("area", mArea);
                                        bundle.putString("timem1", mTimem1);
                                        bundle.putString("timem2", mTimem2);
                                        bundle.putString("catid", mCatid);
                                        bundle.putString("id", mId);
                                        bundle.putString("holidays", mHolidays);
                                        bundle.putString("desc", mDescription);
                                        bundle.putString("location", mLocation);
                                        bundle.putString("uploader", mUploader);
                                        bundle.putString("address",mAddress);
                                        fragment.setArguments(bundle);
                                        MainActivity.single = false;

                                        // getFragmentManager() returns null once the fragment is
                                        // detached, so a task that outlives the fragment ends here
                                        // without opening anything.
                                        if (fragmentManager == null) return;
                                        // commitAllowingStateLoss lets the transaction through
                                        // even if the activity state was saved during the delay,
                                        // where commit would throw IllegalStateException. The cost
                                        // is that this addition can be lost on restore.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                        android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                },100);

                            }

                        } catch (JSONException j) {
                            // Unlike the empty-array case, this path leaves AppData.progressDialog
                            // as it is.
                            j.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the toast is shown here: the no-data views and button1 are left as
                        // they were, and a failure while building the toast is dropped without
                        // logging.
                        try {
                            LayoutInflater inflater3 = getLayoutInflater();
                            View layout = inflater3.inflate(R.layout.custom_toast,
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
                }){
            // Volley reads getArguments() when it builds the body. d_rungas is only called when
            // the arguments hold "ad_id", so that value is non-null, which Hashtable requires.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = "";
                if( SessionManager.isLoggedIn()){
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext()) ;
                    HashMap<String, String> user =session.getUserDetails();
                     email = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha",AppData.getsha());
                params.put("email", email);
                return params;
            }

        };


        // older devices need TLS v1.2 enabled explicitly
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Same provider check and stack choice as in rungas. A repair or missing Play services
            // returns before anything is queued.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getContext());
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

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Same single 30 s attempt with no retries as in rungas.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    // Pads every full list up to size with empty strings.
    private void padFullLists(int size) {
        // Only the full lists are padded. The filtered lists are built by filter, which adds one
        // entry per match to each of them.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick);
    }

    /**
     * Drops the host callback, so onButtonPressed has no effect after detaching.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Hosts implement this to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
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
     * Stops the queue's dispatcher threads and clears the field, so any later rungas or d_rungas
     * call on this instance would build a new queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
