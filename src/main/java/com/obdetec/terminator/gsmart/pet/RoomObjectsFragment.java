/*
 * Loads pet listings from a server with Volley, shows them in a ShimmerRecyclerView, filters them
 * by title from the action-bar search, and opens a SinglePetFragment for a tapped or requested
 * listing. Each JSON element becomes one PetListing for the PetAdapter plus one entry in each of
 * fourteen parallel string lists, all sharing one row index. filter copies the matching rows into
 * the matching "1" lists, which a StringListAdapter shows. A tap reads whichever list set belongs
 * to the adapter now on screen and hands the row's fields to the detail fragment in a Bundle.
 * onCreateView must allocate the lists before it starts either request. When the arguments carry
 * "ad_id", d_runpet fetches that ad and opens its first row without a tap.
 */
package com.obdetec.terminator.gsmart.pet;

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
 * Lifecycle order matters here. onCreate copies the factory arguments, onCreateView builds the
 * lists, sets up tap handling and sends the request, and onPrepareOptionsMenu wires the search box
 * each time the menu is prepared. The static fields MainActivity.recycler, like and single are
 * shared with the host activity and read or written from the delayed tap task.
 */
@SuppressWarnings("ALL")
public class RoomObjectsFragment extends Fragment {

    /**
     * Argument keys that newInstance writes and onCreate reads back into mParam1 and mParam2. The
     * "ad_id" argument used to choose the request is read under its own literal key instead.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filtered copy of the category ids, filled by filter in the same order as
     * ImageTitleNameArrayListForClick1.
     */
    private ArrayList<String> ImageCatidNameArrayListForClick1;

    /**
     * Filtered copy of the listing ids. Its index i belongs to row i of the StringListAdapter.
     */
    private ArrayList<String> ImageIdNameArrayListForClick1;

    /**
     * StringListAdapter built by each filter call. The tap handler compares the adapter on screen
     * against this reference to decide that the "1" lists hold the tapped row.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    private View rootView;

    /**
     * The list on screen. Its adapter is swapped between the PetAdapter and the StringListAdapter
     * as the search text changes.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * PetAdapter over ListOfdataAdapter. It is rebuilt whenever the search is cleared or closed,
     * so the identity check in the tap handler matches only the latest instance set here.
     */
    private RecyclerView.Adapter recyclerViewadapter;

    /**
     * LinearLayoutManager created in onCreateView, giving a single vertical column.
     */
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Start of the unfiltered parallel lists. Index i of every list without the "1" suffix
     * describes the same listing, which is also element i of ListOfdataAdapter. The parse loop and
     * padRowLists keep all fourteen in step. filter and the tap handler rely on that shared index.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;

    /**
     * Start of the filtered parallel lists. filter clears and refills all fourteen, and index i of
     * each belongs to row i of recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;

    private ArrayList<String> ImageUrlNameArrayListForClick;

    private ArrayList<String> ImageUrlNameArrayListForClick1;

    private ArrayList<String> ImageAvailableNameArrayListForClick;

    private ArrayList<String> ImageAvailableNameArrayListForClick1;

    private ArrayList<String> ImageAreaNameArrayListForClick;

    private ArrayList<String> ImageAreaNameArrayListForClick1;

    private ArrayList<String> ImageContactnoNameArrayListForClick;

    private ArrayList<String> ImageContactnoNameArrayListForClick1;

    private ArrayList<String> ImageDescriptionNameArrayListForClick;

    private ArrayList<String> ImageDescriptionNameArrayListForClick1;

    private ArrayList<String> ImageTimem1NameArrayListForClick;

    private ArrayList<String> ImageTimem1NameArrayListForClick1;

    private ArrayList<String> ImageTimem2NameArrayListForClick;

    private ArrayList<String> ImageTimem2NameArrayListForClick1;

    private ArrayList<String> ImageAddressNameArrayListForClick;

    private ArrayList<String> ImageAddressNameArrayListForClick1;

    private ArrayList<String> ImageHolidaysNameArrayListForClick;

    private ArrayList<String> ImageHolidaysNameArrayListForClick1;

    /**
     * Listing ids, sent to SinglePetFragment under the "id" key.
     */
    private ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Locations with commas replaced by apostrophes. The FAB checks whether this list is empty,
     * and its toString is what setLoc stores.
     */
    private ArrayList<String> ImageLocationNameArrayListForClick;

    private ArrayList<String> ImageLocationNameArrayListForClick1;

    private ArrayList<String> ImageUploaderNameArrayListForClick;

    private ArrayList<String> ImageUploaderNameArrayListForClick1;

    /**
     * Category ids, read from the JSON key "cat_id" and passed on as "catid".
     */
    private ArrayList<String> ImageCatidNameArrayListForClick;

    /**
     * Items for PetAdapter, in the same order as the unfiltered lists.
     */
    private List<PetListing> ListOfdataAdapter;

    /**
     * Created lazily by runpet or d_runpet and reused across calls. onDestroy stops it and clears
     * it, so a later request builds a new queue.
     */
    private RequestQueue requestQueue;

    /**
     * The request most recently built by runpet or d_runpet, which is then configured and queued.
     */
    private StringRequest RequestOfJSonArray;

    /**
     * One-megabyte DiskBasedCache in the activity's cache directory, built in onCreateView.
     */
    private Cache cache;

    /**
     * BasicNetwork over a default HurlStack, built in onCreateView.
     */
    private Network network;

    /**
     * Adapter position of the last tapped row, written inside the delayed tap task just before it
     * indexes the lists.
     */
    private int RecyclerViewItemPosition;

    /**
     * Floating action button that opens LocationActivity. A load response shows it, and it is
     * hidden again when the load has no rows or fails.
     */
    private FloatingActionButton button1;
    /**
     * Activity captured in onCreateView.
     */
    private Context mContext;

    /**
     * Row view most recently found under a touch. It is overwritten on every intercepted event,
     * which is why the delayed task works from its own final copy.
     */
    private View view;

    /**
     * Values from newInstance's arguments, set only when arguments exist.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Joined location strings set after a load, in List.toString form such as "[a, b]". Read back
     * through getLoc for the "locc" extra.
     */
    private String locationSummary;
    /**
     * Joined title strings set after a load, in the same bracketed form, sent to LocationActivity
     * as the "add" extra.
     */
    private String add;
    /**
     * Null until the first successful response reaches setLoc.
     */
    public String getLoc() {
        return locationSummary;
    }
    /**
     * Called by both response handlers with the whole location list rendered as one string.
     */
    public void setLoc(String loc) {
        this.locationSummary = loc;
    }
    /**
     * Null until a load response has called setadd.
     */
    public String getadd() {
        return add;
    }
    /**
     * Receives the joined title list, not a postal address.
     */
    public void setadd(String add) {
        this.add = add;
    }
    /**
     * Never assigned in the code shown here. onDetach resets it to null, so onButtonPressed
     * forwards nothing while it stays null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * JSON key names read from each element of the response array. A missing key makes getString
     * throw for that element. The "id", "cat_id", "rate", "totalr" and "like_status" keys are
     * written inline instead.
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
     * SearchView taken from the menu item each time onPrepareOptionsMenu runs.
     */
    private SearchView searchView;
    /**
     * Search menu item, collapsed after a detail fragment is opened. It stays null until the menu
     * has been prepared.
     */
    private MenuItem searchItem;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RoomObjectsFragment.
     */
    public static RoomObjectsFragment newInstance(String param1, String param2) {
        RoomObjectsFragment fragment = new RoomObjectsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The arguments Bundle survives fragment recreation, unlike constructor parameters or
        // fields.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so any input has to
     * travel in the arguments Bundle.
     */
    public RoomObjectsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the constructor directly instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call the fragment would not take part in the options menu, and
        // onPrepareOptionsMenu would never wire the search box.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        // The layout must contain a ShimmerRecyclerView with this id and a FAB with id fab. A
        // missing view makes the following calls throw.
        shimmerRecyclerView =  rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        // The listener reads the location list at click time, so the same button shows the toast
        // before a load and opens the map afterwards.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The location list is empty until a response adds rows. Clicking earlier, or
                // after an empty result, shows the no-data toast instead.
                if(!ImageLocationNameArrayListForClick.isEmpty())
                {
                    // LocationActivity receives only the two joined strings, not the lists
                    // themselves.
                    Intent myIntent = new Intent(getActivity(), LocationActivity.class);
                    Bundle args = new Bundle();
                    args.putString("locc",getLoc());
                    args.putString("add",getadd());
                    myIntent.putExtras(args);
                    startActivity(myIntent);
                }
                else {

                    // getActivity() is null once the fragment is detached, and the inflate call
                    // would then throw. The click listener has no catch around it.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });
        // Every list is allocated here, before the request is sent and before any touch is
        // handled, because the callbacks index them directly. A recreated view starts again from
        // empty lists and a new ListOfdataAdapter.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // Built here together with network. The request queue is created separately through
        // Volley.newRequestQueue in runpet or d_runpet.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick= new ArrayList<>();
        ImageAreaNameArrayListForClick= new ArrayList<>();
        ImageTimem1NameArrayListForClick= new ArrayList<>();
        ImageContactnoNameArrayListForClick= new ArrayList<>();
        ImageTimem2NameArrayListForClick= new ArrayList<>();
        ImageHolidaysNameArrayListForClick= new ArrayList<>();
        ImageAddressNameArrayListForClick= new ArrayList<>();
        ImageDescriptionNameArrayListForClick= new ArrayList<>();
        ImageLocationNameArrayListForClick= new ArrayList<>();
        ImageUploaderNameArrayListForClick= new ArrayList<>();
        ImageCatidNameArrayListForClick= new ArrayList<>();
        ImageIdNameArrayListForClick= new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1= new ArrayList<>();
        ImageAreaNameArrayListForClick1= new ArrayList<>();
        ImageTimem1NameArrayListForClick1= new ArrayList<>();
        ImageContactnoNameArrayListForClick1= new ArrayList<>();
        ImageTimem2NameArrayListForClick1= new ArrayList<>();
        ImageHolidaysNameArrayListForClick1= new ArrayList<>();
        ImageAddressNameArrayListForClick1= new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();
        ImageCatidNameArrayListForClick1= new ArrayList<>();
        ImageIdNameArrayListForClick1= new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // Fixed size tells the RecyclerView that adapter content changes do not resize it, so it
        // skips a full layout pass.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Taps are detected by intercepting touch events rather than through click listeners on
        // item views.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes onTouchEvent report true only on the up event of
            // a single tap. Scrolls and long presses never open a listing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // The child is kept in the field view, and the delayed task takes its own copy of
                // the child found at the tap.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The delayed task resolves the position through this static reference.
                // onDestroyView clears it when it still points at this list.
                MainActivity.recycler = recyclerView;
                // Both conditions are needed: a touch that starts or ends in the gap between rows
                // has no child view, and non-tap events return false from the detector.
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // new Handler() binds to the looper of the main thread, where touch events
                    // arrive, so run executes there 250 ms later. The flag and the adapter are
                    // checked inside run, so their values at that later moment decide what
                    // happens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // When MainActivity.like is false at the moment run executes, the tap
                            // does nothing.
                            if (MainActivity.like) {
                                try {

                                    // Adapter identity decides which list set holds the tapped
                                    // row. If neither adapter is on screen, both branches are
                                    // skipped.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // Getting RecyclerView Clicked Item value.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // All fourteen values come from the same index of the
                                        // unfiltered lists, matching PetAdapter row order.
                                        String finalJSonImageTitleName = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageURL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String finalJSonImageAvailableName = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageContactnoName = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageAreaName = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageTimem1Name = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageTimem2Name = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageCatidName = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageIdName = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageHolidaysName = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageAddressName = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageDescriptionName = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageLocationName = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String finalJSonImageUploaderName = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // One fresh SinglePetFragment per tap. It is stacked over
                                        // the list rather than replacing it.
                                        Fragment newFragment = new SinglePetFragment();
                                        // getFragmentManager() is null once the fragment is
                                        // detached. The call on it below then throws inside the
                                        // inner try and ends the task early.
                                        FragmentManager ft = getFragmentManager();
                                        try {
                                            // Create a bundle to pass data, add data, set the bundle to your fragment and show the fragment
                                            Bundle args = new Bundle();
                                            // Several Bundle keys differ from the JSON keys: title
                                            // for name, desc for description and catid for cat_id.
                                            // A rename has to match wherever these arguments are
                                            // read.
                                            args.putString("title", finalJSonImageTitleName);
                                            args.putString("image", finalJSonImageURL);
                                            args.putString("available", finalJSonImageAvailableName);
                                            args.putString("contactno", finalJSonImageContactnoName);
                                            args.putString("area", finalJSonImageAreaName);
                                            args.putString("timem1", finalJSonImageTimem1Name);
                                            args.putString("timem2", finalJSonImageTimem2Name);
                                            args.putString("catid", finalJSonImageCatidName);
                                            args.putString("id", finalJSonImageIdName);
                                            args.putString("holidays", finalJSonImageHolidaysName);
                                            args.putString("desc", finalJSonImageDescriptionName);
                                            args.putString("location", finalJSonImageLocationName);
                                            args.putString("uploader", finalJSonImageUploaderName);
                                            args.putString("address", finalJSonImageAddressName);
                                            newFragment.setArguments(args);
                                            // MainActivity.single is cleared before the
                                            // transaction is committed.
                                            MainActivity.single = false;
                                            // add keeps this fragment alive underneath, and
                                            // addToBackStack lets Back return to the list. commit
                                            // throws IllegalStateException after the activity has
                                            // saved its state. The catch then returns before the
                                            // search is collapsed.
                                            ft.beginTransaction()
                                                    .setCustomAnimations(
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out,
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, newFragment).addToBackStack(null).commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Reached only when the commit did not throw, so the
                                        // search view collapses just after a detail fragment
                                        // actually opens.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                    else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Getting RecyclerView Clicked Item value.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String finalJSonImageTitleName = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageURL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String finalJSonImageAvailableName = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageContactnoName = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageAreaName = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageTimem1Name = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageTimem2Name = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageHolidaysName = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageAddressName = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageCatidName = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageIdName = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageDescriptionName = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageLocationName = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String finalJSonImageUploaderName = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment newFragment = new SinglePetFragment();
                                        FragmentManager ft = getFragmentManager();
                                        try {
                                            // Create a bundle to pass data, add data, set the bundle to your fragment and show the fragment
                                            Bundle args = new Bundle();
                                            args.putString("title", finalJSonImageTitleName);
                                            args.putString("image", finalJSonImageURL);
                                            args.putString("available", finalJSonImageAvailableName);
                                            args.putString("contactno", finalJSonImageContactnoName);
                                            args.putString("area", finalJSonImageAreaName);
                                            args.putString("timem1", finalJSonImageTimem1Name);
                                            args.putString("timem2", finalJSonImageTimem2Name);
                                            args.putString("catid", finalJSonImageCatidName);
                                            args.putString("id", finalJSonImageIdName);
                                            args.putString("holidays", finalJSonImageHolidaysName);
                                            args.putString("desc", finalJSonImageDescriptionName);
                                            args.putString("location", finalJSonImageLocationName);
                                            args.putString("uploader", finalJSonImageUploaderName);
                                            args.putString("address", finalJSonImageAddressName);
                                            newFragment.setArguments(args);
                                            MainActivity.single = false;
                                            ft.beginTransaction()
                                                    .setCustomAnimations(
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out,
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, newFragment).addToBackStack(null).commit();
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



                // Returning false never steals the gesture, so the RecyclerView keeps scrolling
                // and child views still get their own touch events.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // A non-null "ad_id" argument selects the single-ad request. A missing key or missing
        // arguments load the full list.
        if (getArguments() != null) {
            String myInt = getArguments().getString("ad_id");
            if(myInt != null)
            {
                d_runpet();
            }
            else
            {
                runpet();
            }

        } else {
            runpet();
        }

        return rootView;
    }

    /**
     * Forwards a Uri to mListener only when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    /**
     * Runs each time the menu is prepared, so the listeners are set again on every call. The menu
     * must contain R.id.menu_search with a SearchView action view, or searchView is null and the
     * next call throws.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows the full list again through the PetAdapter built on load.
                if (query.isEmpty() && query.length() == 0) {
                    // A new PetAdapter over the same ListOfdataAdapter also brings back the
                    // unfiltered index mapping that the tap handler uses.
                    recyclerViewadapter = new PetAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query has at least one character here, so substring(0, 1) is valid. For
                    // example "lAB" becomes "Lab" before it is matched.
                    String userInput = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(userInput);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box, for example by deleting the last character, brings back the
                // full list without a submit.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new PetAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Runs on every keystroke, so filter clears and rebuilds all fourteen filtered
                    // lists and a new adapter for each character typed.
                    String userInput = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(userInput);
                }
                return true;
            }
        });
        // Returning true consumes the close event, so the SearchView's own close handling does not
        // run.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search restores the unfiltered list in a PetAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new PetAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });


    }
    /**
     * Rebuilds the filtered lists from the rows whose title contains the query, then shows them
     * through a new StringListAdapter. An empty result leaves an empty list on screen.
     */
    public void filter(String query) {
        // case-insensitive match of the query text against the titles

        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)));
        ArrayList<String> filteredlist = Lists.newArrayList(result);

        // All fourteen filtered lists are cleared together to keep their indices aligned.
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

        // Start of the search window for the next match. Example: for titles [Max, Bella, Maxi]
        // and query "max", the matches are [Max, Maxi]. The first is found at 0, so from becomes
        // 1. The second is found at index 1 of the sublist [Bella, Maxi], so k = 1 + 1 = 2.
        int from = 0;
        for (int i = 0; i < filteredlist.size(); i++) {

            // The title is appended before its row is found, so a failing get below would leave
            // the title list one longer than the others.
            ImageTitleNameArrayListForClick1.add(filteredlist.get(i));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and listings that share a title keep their own fields. k is never -1
            // here, because every filtered title was taken from this same list.
            int k=from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredlist.get(i));
            from = k + 1;
            // Every field for the match is read from the same unfiltered index k, so the filtered
            // row carries that listing's data.
            String FinalJSonImageURL = ImageUrlNameArrayListForClick.get(k);
            String FinalJSonImageAreaName = ImageAreaNameArrayListForClick.get(k);
            String FinalJSonImageContactnoName = ImageContactnoNameArrayListForClick.get(k);
            String FinalJSonImageAvailableName = ImageAvailableNameArrayListForClick.get(k);
            String FinalJSonImageUploaderName = ImageUploaderNameArrayListForClick.get(k);
            ImageUrlNameArrayListForClick1.add(FinalJSonImageURL);
            ImageAreaNameArrayListForClick1.add(FinalJSonImageAreaName);
            ImageContactnoNameArrayListForClick1.add(FinalJSonImageContactnoName);
            ImageAvailableNameArrayListForClick1.add(FinalJSonImageAvailableName);
            ImageUploaderNameArrayListForClick1.add(FinalJSonImageUploaderName);
            String FinalJSonImageDescriptionName = ImageDescriptionNameArrayListForClick.get(k);
            String FinalJSonImageTimem1Name = ImageTimem1NameArrayListForClick.get(k);
            String FinalJSonImageTimem2Name = ImageTimem2NameArrayListForClick.get(k);
            String FinalJSonImageAddressName = ImageAddressNameArrayListForClick.get(k);
            String FinalJSonImageHolidaysName = ImageHolidaysNameArrayListForClick.get(k);
            String FinalJSonImageLocationName = ImageLocationNameArrayListForClick.get(k);
            String FinalJSonImageCatidName = ImageCatidNameArrayListForClick.get(k);
            String FinalJSonImageIdName = ImageIdNameArrayListForClick.get(k);
            ImageDescriptionNameArrayListForClick1.add(FinalJSonImageDescriptionName);
            ImageTimem1NameArrayListForClick1.add(FinalJSonImageTimem1Name);
            ImageTimem2NameArrayListForClick1.add(FinalJSonImageTimem2Name);
            ImageAddressNameArrayListForClick1.add(FinalJSonImageAddressName);
            ImageHolidaysNameArrayListForClick1.add(FinalJSonImageHolidaysName);
            ImageLocationNameArrayListForClick1.add(FinalJSonImageLocationName);
            ImageCatidNameArrayListForClick1.add(FinalJSonImageCatidName);
            ImageIdNameArrayListForClick1.add(FinalJSonImageIdName);
        }
        // StringListAdapter receives six of the fourteen filtered lists. The remaining fields are
        // used only when a filtered row is tapped.
        recyclerViewadapter1 = new StringListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        // Swapping to this adapter is what makes the tap handler read the "1" lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Posts the location and filter values and appends one row per returned element to the lists
     * and ListOfdataAdapter. On devices at API 19 or lower it first updates the security provider
     * and uses a TLSSocketFactory stack.
     */
    public void runpet(){

        // Volley delivers both listeners on the main thread, so they may touch views directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("54","1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The whole response body is logged at debug level under the tag "ContentValues".
                Log.d("ContentValues",response);

                try {
                    // The response must be a JSON array. Anything else throws here and is caught
                    // below, leaving the list, the shimmer and the button as they were and showing
                    // the no-data views.
                    JSONArray jsonArray = new JSONArray(response);

                    // Rows are appended to whatever the lists already hold. Nothing in this method
                    // clears them first.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = null;
                        PetListing data = new PetListing();
                        // Row count before this element, used to pad the lists if the element
                        // fails partway through.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            // getJSONObject throws when the element is not an object, and
                            // getString throws on a missing key. Either way, the lists keep
                            // whatever values were already added for this element.
                            json = jsonArray.getJSONObject(i);

                            // Commas in names become "%", so the later List.toString separators
                            // are the only commas in the joined title string.
                            data.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            data.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            data.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            data.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            data.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            data.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            data.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            data.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            data.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            data.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in locations become apostrophes, so the ", " separators
                            // inserted by List.toString stay unambiguous in the joined string.
                            data.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            data.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            data.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            data.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // rate, totalr and like_status go only into the PetListing. A failure
                            // on one of them comes after all fourteen lists have received this
                            // row.
                            data.setAvg(json.getString("rate"));
                            data.setTotal(json.getString("totalr"));
                            data.setlike_status(json.getString("like_status"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // Asks RowLists.padTo for one row past rowStart across all fourteen
                            // lists. For example, with 3 complete rows, a failure on the fourth
                            // passes 4.
                            padRowLists(rowStart + 1);
                        }
                        // Added even when parsing failed, so ListOfdataAdapter grows by exactly
                        // one per element. PetAdapter positions then stay equal to list indices.
                        ListOfdataAdapter.add(data);
                    }

                    // The adapter is set only after the whole array is parsed, so the list appears
                    // in one step.
                    recyclerViewadapter = new PetAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // For example, locations ["a'b", "c"] become the string "[a'b, c]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront keeps the FAB drawn above the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one where every element failed before its title, shows
                    // both no-data views and hides the FAB again.
                    if(ImageTitleNameArrayListForClick.isEmpty())
                    {

                        TextView editText = rootView.findViewById(R.id.nodataa);
                        TextView text = rootView.findViewById(R.id.nodata);
                        editText.setVisibility(View.VISIBLE);
                        text.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                    }
                } catch (JSONException e) {
                    // The response was not a JSON array. The adapter and FAB are left as they
                    // were, and both no-data views are shown.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // getActivity() is null once the fragment is detached, and the broad catch absorbs
                // the resulting exception.
                try
                {
                    // Inflate the layout for the toast
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));// Set text for the toast
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    // Create the toast object
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);// Set the layout in the toast
                    toast.show();// Display the toast

                    // Re-sets the current PetAdapter, which is null when no response has built one
                    // yet.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView editText = rootView.findViewById(R.id.nodataerror);
                    TextView text1 = rootView.findViewById(R.id.nodata);
                    text1.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.VISIBLE);
                    // Hides the FAB together with showing the error and no-data views.
                    button1.setVisibility(View.GONE);
                }
                catch (Exception e){
                    e.printStackTrace();
                }





            }
        })
        {
            // Volley calls getParams when it builds the body on its network thread, so these
            // values are read at send time, not when runpet is called.
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {

                String email = "";
                // Without a session the email is sent as an empty string.
                if(SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }


                // Hashtable rejects null keys and values. Any getter here returning null makes put
                // throw NullPointerException, and the request is not sent.
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // The value of MainActivity.getspeciality() is posted under the "available" key.
                params.put("available",MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());



                return params;
            }

        };

        // API 19 and lower: the TLS setup below runs before the queue is created.
        if(Build.VERSION.SDK_INT <= 19){
            // Install GmsCore to enable the ProviderInstaller
            try {
                // On success this can replace the platform security provider for the whole
                // process.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Either Play Services failure returns before the request is queued, so no
                // listener ever runs and the screen stays as it was.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play Services is not available
                return;
            }

            // Make Volley use the TLS socket factory.
            HurlStack hurlStack = null;
            try {
                // If TLSSocketFactory cannot be built, either catch falls back to a default
                // HurlStack and the request is still sent.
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
            // The RequestQueue is built by the first call and reused afterwards.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            // Other devices: Volley creates a stack for itself
            if (requestQueue == null) {
                // A queue already built by an earlier call is kept, even one built with the TLS
                // stack.
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // 30000 ms timeout and zero retries, so each call makes exactly one attempt. The backoff
        // multiplier only applies to retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30L),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding String request to request queue.
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Same transport and parsing as runpet, but it posts an ad id and, once rows arrive, opens the
     * first one in SinglePetFragment. It is called only when the "ad_id" argument is non-null.
     */
    public void d_runpet(){

        // POST to the endpoint from ApiEndpoints with its own second argument. The response is
        // expected in the same array format as runpet's.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("54","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues",response);

                try {
                    // Non-array responses fall through to the catch at the end of this listener.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = null;
                        PetListing data = new PetListing();
                        // Same per-element padding scheme as runpet.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            json = jsonArray.getJSONObject(i);

                            data.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            data.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            data.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            data.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            data.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            data.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            data.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            data.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            data.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            data.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            data.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            data.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            data.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            data.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            data.setAvg(json.getString("rate"));
                            data.setTotal(json.getString("totalr"));
                            data.setlike_status(json.getString("like_status"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // Keeps the fourteen lists padded to the new row count as in runpet.
                            padRowLists(rowStart + 1);
                        }
                        // One PetListing per element, matching the list rows.
                        ListOfdataAdapter.add(data);
                    }

                    // The list is shown behind the detail fragment that opens below.
                    recyclerViewadapter = new PetAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if(ImageTitleNameArrayListForClick.isEmpty())
                    {

                        TextView editText = rootView.findViewById(R.id.nodataa);
                        TextView text = rootView.findViewById(R.id.nodata);
                        editText.setVisibility(View.VISIBLE);
                        text.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // With no rows, a shared progress dialog still on screen is dismissed and
                        // the reference is cleared.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {

                            AppData.progressDialog.dismiss();

                        }
                        AppData.progressDialog = null;

                    }
                    else
                    {


                        // Posted to the main looper 100 ms later, after the adapter has been set.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Row 0 is the first element returned. The lists are non-empty on
                                // this branch, so get(0) holds unless they are cleared before the
                                // delay ends.
                                String finalJSonImageTitleName = ImageTitleNameArrayListForClick.get(0);
                                String finalJSonImageURL = ImageUrlNameArrayListForClick.get(0);
                                String finalJSonImageAvailableName = ImageAvailableNameArrayListForClick.get(0);
                                String finalJSonImageContactnoName = ImageContactnoNameArrayListForClick.get(0);
                                String finalJSonImageAreaName = ImageAreaNameArrayListForClick.get(0);
                                String finalJSonImageTimem1Name = ImageTimem1NameArrayListForClick.get(0);
                                String finalJSonImageTimem2Name = ImageTimem2NameArrayListForClick.get(0);
                                String finalJSonImageCatidName = ImageCatidNameArrayListForClick.get(0);
                                String finalJSonImageIdName = ImageIdNameArrayListForClick.get(0);
                                String finalJSonImageHolidaysName = ImageHolidaysNameArrayListForClick.get(0);
                                String finalJSonImageAddressName = ImageAddressNameArrayListForClick.get(0);
                                String finalJSonImageDescriptionName = ImageDescriptionNameArrayListForClick.get(0);
                                String finalJSonImageLocationName = ImageLocationNameArrayListForClick.get(0);
                                String finalJSonImageUploaderName = ImageUploaderNameArrayListForClick.get(0);
                                Fragment newFragment = new SinglePetFragment();
                                // Can be null if the fragment was detached during the delay, which
                                // the check below handles.
                                FragmentManager ft = getFragmentManager();
                                // Create a bundle to pass data, add data, set the bundle to your fragment and show the fragment
                                Bundle args = new Bundle();
                                args.putString("title", finalJSonImageTitleName);
                                args.putString("image", finalJSonImageURL);
                                args.putString("available", finalJSonImageAvailableName);
                                args.putString("contactno", finalJSonImageContactnoName);
                                args.putString("area", finalJSonImageAreaName);
                                args.putString("timem1", finalJSonImageTimem1Name);
                                args.putString("timem2", finalJSonImageTimem2Name);
                                args.putString("catid", finalJSonImageCatidName);
                                args.putString("id", finalJSonImageIdName);
                                args.putString("holidays", finalJSonImageHolidaysName);
                                args.putString("desc", finalJSonImageDescriptionName);
                                args.putString("location", finalJSonImageLocationName);
                                args.putString("uploader", finalJSonImageUploaderName);
                                args.putString("address", finalJSonImageAddressName);
                                newFragment.setArguments(args);
                                MainActivity.single = false;
                                // The Bundle is built before this check, so a detached fragment
                                // only discards it.
                                if (ft == null) return;
                                // commitAllowingStateLoss avoids the IllegalStateException that
                                // commit throws after the activity has saved its state. The
                                // transaction may then be lost on restore.
                                ft.beginTransaction()
                                        .setCustomAnimations(
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, newFragment).addToBackStack(null).commitAllowingStateLoss();
                                // searchItem is null if the menu has not been prepared yet.
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }





                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Shows the slow-network toast. The no-data views and the FAB are not changed in
                // this handler.
                try
                {
                    // Inflate the layout for the toast
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));// Set text for the toast
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    // Create the toast object
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);// Set the layout in the toast
                    toast.show();// Display the toast

                }
                catch (Exception e){

                }





            }
        })
        {
            // Built on Volley's network thread at send time, like the list request's parameters.
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {

                String email = "";
                if(SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }


                Map<String, String> params = new Hashtable<>();
                // d_runpet runs only when this argument was non-null, as Hashtable needs. Detached
                // fragments return null from getArguments, and this line then throws.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);


                return params;
            }

        };

        // Same API 19 provider and TLS setup as runpet, which ends the call without a request when
        // Play Services cannot be used.
        if(Build.VERSION.SDK_INT <= 19){
            // Install GmsCore to enable the ProviderInstaller
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates that Google Play Services is not available
                return;
            }

            // Make Volley use the TLS socket factory.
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
            // Shares the queue field with runpet, so whichever method runs first creates the
            // queue.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            // Other devices: Volley creates a stack for itself
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // One 30-second attempt with no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30L),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding String request to request queue.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Passes the target row count and all fourteen unfiltered lists to RowLists.padTo, used after
     * a parse failure. The filtered lists are not included.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    /**
     * Only the static reference is cleared here. The lists and adapters stay in fields until the
     * fragment itself goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    /**
     * Stops the queue's dispatcher threads and clears the field, so a later request on a recreated
     * view builds a new queue.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Clears the listener so the fragment keeps no reference to its host after detaching.
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the Uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

}
