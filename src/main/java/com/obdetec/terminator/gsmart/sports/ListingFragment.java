/*
 * Loads records from a Volley POST into a ShimmerRecyclerView, lets the toolbar search filter them
 * by title, and opens a SportsDetailFragment for a tapped row. onCreateView builds the views and
 * empty lists, then starts runsports, or d_runsports when the arguments carry an ad_id. Each
 * parsed JSON record is appended to fourteen parallel full lists and, as an AdListing, to
 * ListOfdataAdapter, all at the same index. filter copies the matching rows into the lists ending
 * in 1 for a SportsAdapter, and the tap handler reads whichever list set belongs to the adapter on
 * screen. d_runsports also opens its first row by itself after 100 ms.
 */
package com.obdetec.terminator.gsmart.sports;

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
 * Keeps every fetched row in fields rather than in the adapters. The touch listener, the search
 * callbacks and the posted tasks all read those fields. The lists and ListOfdataAdapter are
 * created anew each time onCreateView runs, so a rebuilt view starts empty and fetches again.
 */
public class ListingFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Backs the AdListingAdapter built after a fetch and after a search is cleared.
     */
    private List<AdListing> ListOfdataAdapter;

    /**
     * Shared by both fetch methods and stopped in onDestroy. It stays null when the provider
     * update on API 19 and below fails, because both methods then return before creating it.
     */
    private RequestQueue requestQueue;

    private Cache cache;
    private Network network;

    /**
     * The tap handler chooses its list set by adapter identity. recyclerViewadapter always wraps
     * ListOfdataAdapter, so its positions index the full lists. recyclerViewadapter1 is the
     * SportsAdapter from the latest filter call, so its positions index the lists ending in 1. Any
     * other adapter on screen makes a tap open nothing.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    private RecyclerView.Adapter recyclerViewadapter1;

    private FloatingActionButton button1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * The lists without the 1 suffix hold one entry per kept record, in step with
     * ListOfdataAdapter. Those ending in 1 hold the current search matches, in step with the rows
     * of the SportsAdapter built for them. Each set must keep all its lists the same length, or a
     * tap reads fields from different rows.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;

    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick1;

    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;

    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;

    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;

    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick1;

    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick1;


    /**
     * Replaced by each fetch call before it is added to the queue.
     */
    private StringRequest RequestOfJSonArray ;
    private Context mContext;
    private MenuItem searchItem;
    private ShimmerRecyclerView shimmerRecyclerView;
    private SearchView searchView;
    /**
     * Adapter position of the tapped child, resolved inside the delayed task just before the lists
     * are indexed with it.
     */
    private int RecyclerViewItemPosition ;
    /**
     * Child under the most recent intercepted touch, overwritten on every event; the delayed task
     * works from the copy taken at the tap.
     */
    private View view;
    /**
     * Set after each parsed reply to the location list's toString, such as [Park, Hall], and sent
     * to LocationActivity under locc by the floating button.
     */
    private String loc;

    public String getLoc() {
        return loc;
    }
    public void setLoc(String loc){
        this.loc = loc;
    }
    /**
     * Set beside loc to the title list's toString and sent under the key add.
     */
    private String add;

    public String getadd() {
        return add;
    }
    public void setadd(String loc){
        this.add = loc;
    }

    /**
     * JSON keys read from each record; id, cat_id, rate, totalr and like_status are read by
     * literal name in the parsing loops.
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
    private String Image_Uploader= "uploader";

    /**
     * Root of the inflated layout; the reply and error handlers look up the no-data text views in
     * it.
     */
    private View v;

    public ListingFragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ListingFragment.
     */
    public static ListingFragment newInstance(String param1, String param2) {
        ListingFragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Values in the arguments Bundle are restored when the system recreates the fragment,
        // which constructor parameters would not be.
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments, or with a Bundle lacking these keys, leaves both
        // fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without this call onPrepareOptionsMenu is not invoked for this fragment, so the search
        // listeners would never be attached.
        setHasOptionsMenu(true);

        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);
        button1=(FloatingActionButton)v.findViewById(R.id.fab);
        // The location list is read at click time, so a click before any reply has been parsed, or
        // after only empty replies, shows the no-data toast instead of starting LocationActivity.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(ImageLocationNameArrayListForClick.isEmpty())
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                else{
                    // Both extras are single strings built by ArrayList.toString. Commas inside
                    // titles were turned into % and inside locations into ', so titles Ace, Club
                    // and Zen arrive as [Ace% Club, Zen], where the only commas separate entries.
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

        });
        // Creating the lists here gives each new view empty lists before runsports or d_runsports
        // appends to them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap

        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick= new ArrayList<>();
        ImageLocationNameArrayListForClick= new ArrayList<>();
        ImageUploaderNameArrayListForClick= new ArrayList<>();
        ImageCatidNameArrayListForClick= new ArrayList<>();
        ImageIdNameArrayListForClick= new ArrayList<>();

        // These stay empty until filter fills them with the rows that match a query.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1= new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();
        ImageCatidNameArrayListForClick1= new ArrayList<>();
        ImageIdNameArrayListForClick1= new ArrayList<>();


        // One AdListing per kept record, at the same index as the full lists; every
        // AdListingAdapter in this class is built over it.
        ListOfdataAdapter = new ArrayList<>();

        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // layout pass of its parent on updates.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Up to 10000 off-screen rows keep their bound views instead of going to the recycled
        // pool, so scrolling back to them needs no rebinding.
        shimmerRecyclerView.setItemViewCacheSize(Integer.parseInt("10000"));

        // The listener watches every touch on the list but never takes one over, so rows and any
        // buttons inside them still receive their own clicks.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // With onSingleTapUp returning true, onTouchEvent returns true when a single tap
            // lifts, and false for scrolls, flings and long presses. Only a tap therefore
            // schedules the delayed task.
            GestureDetector gestureDetector =
                    new GestureDetector(getActivity(),new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {

                            return true;

                        }


            });


    @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

        // findChildViewUnder returns null for a touch in a gap or below the last row, and the null
        // check then ignores the event.
        view = Recyclerview.findChildViewUnder(motionEvent.getX(),motionEvent.getY());

        // Publishes this list through the static field; the delayed task resolves the tapped
        // position through it, and onDestroyView clears it while it still points here.
        MainActivity.recycler=Recyclerview;



        if(view!=null ){

            if(gestureDetector.onTouchEvent(motionEvent)){
                final View tappedView = view;

                // Open the tapped item after a short delay
                Handler handler = new Handler();
                // The task runs 250 ms after the tap. It reads tappedView, copied from the field
                // now, so a touch within those 250 ms does not change the child it resolves.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // A tap opens a row only while the static MainActivity.like flag is true
                        // when the task runs; otherwise nothing happens.
                        if (MainActivity.like) {
                                    // A failure in opening the row is dropped with a printed stack
                                    // trace. Examples are a child no longer attached, whose
                                    // position RecyclerView.NO_POSITION (-1) makes ArrayList.get
                                    // throw, or a fragment detached within the 250 ms, whose null
                                    // fragment manager throws. Both are RuntimeExceptions caught
                                    // below.
                                    try {

                                    // Because ListOfdataAdapter and the full lists share indexes,
                                    // the row at adapter position 3 reads entry 3 of each of the
                                    // fourteen full lists.
                                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter){
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);


                                        String SportsAdapterimageTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageAvail = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageContact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageTimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimagecatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageTimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageHolidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);


                                        // The bundle keys are the ones the detail fragment
                                        // receives; the description goes under desc, while the
                                        // other keys keep their JSON names or close forms such as
                                        // catid.
                                        Fragment destinationfragment = new SportsDetailFragment();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", SportsAdapterimageTitle);
                                        bundle.putString("image", SportsAdapterimageUrl);
                                        bundle.putString("available", SportsAdapterimageAvail);
                                        bundle.putString("contactno", SportsAdapterimageContact);
                                        bundle.putString("area", SportsAdapterimageArea);
                                        bundle.putString("timem1", SportsAdapterimageTimem1);
                                        bundle.putString("catid", SportsAdapterimagecatid);
                                        bundle.putString("id", SportsAdapterimageid);
                                        bundle.putString("timem2", SportsAdapterimageTimem2);
                                        bundle.putString("holidays", SportsAdapterimageHolidays);
                                        bundle.putString("desc", SportsAdapterimageDescription);
                                        bundle.putString("location", SportsAdapterimageLocation);
                                        bundle.putString("uploader", SportsAdapterimageUploader);

                                        bundle.putString("address", SportsAdapterimageAddress);
                                        destinationfragment.setArguments(bundle);
                                        // Cleared on each of the three paths in this class that
                                        // open a detail fragment.
                                        MainActivity.single = false;
                                        FragmentTransaction transaction = manager.beginTransaction();
                                        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                android.R.animator.fade_in, android.R.animator.fade_out);
                                        // add, not replace, places the detail fragment over this
                                        // one in main_fragment_container, so this list and its
                                        // view stay alive underneath. addToBackStack lets Back
                                        // remove the detail fragment and show the list again.
                                        transaction.add(R.id.main_fragment_container, destinationfragment)
                                                .addToBackStack(null)
                                                .commit();
                                        // Collapses the search field from the item captured in
                                        // onPrepareOptionsMenu once the detail fragment is added.
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                                        // Same lookup as above, but on the filtered lists. A
                                        // SportsAdapter row at position 1 is the second match, and
                                        // filter stored that match's fields at index 1 of every
                                        // list ending in 1.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);


                                        String SportsAdapterimageTitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageAvail = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageContact = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String SportsAdapterimagecatid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageTimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageTimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageHolidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageAddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageDescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageLocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String SportsAdapterimageUploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);


                                        Fragment destinationfragment = new SportsDetailFragment();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", SportsAdapterimageTitle);
                                        bundle.putString("image", SportsAdapterimageUrl);
                                        bundle.putString("available", SportsAdapterimageAvail);
                                        bundle.putString("contactno", SportsAdapterimageContact);
                                        bundle.putString("area", SportsAdapterimageArea);
                                        bundle.putString("catid", SportsAdapterimagecatid);
                                        bundle.putString("id", SportsAdapterimageid);
                                        bundle.putString("timem1", SportsAdapterimageTimem1);
                                        bundle.putString("timem2", SportsAdapterimageTimem2);
                                        bundle.putString("holidays", SportsAdapterimageHolidays);
                                        bundle.putString("desc", SportsAdapterimageDescription);
                                        bundle.putString("location", SportsAdapterimageLocation);
                                        bundle.putString("uploader", SportsAdapterimageUploader);

                                        bundle.putString("address", SportsAdapterimageAddress);
                                        destinationfragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        FragmentTransaction transaction = manager.beginTransaction();
                                        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                android.R.animator.fade_in, android.R.animator.fade_out);
                                        transaction.add(R.id.main_fragment_container, destinationfragment)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                }
                                catch (RuntimeException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }, 250);



            }

        }

        // Returning false leaves every event to the RecyclerView and its children; a tap acts only
        // through the posted task.
        return false;
    }

            // Not called by RecyclerView, because onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // An ad_id argument selects the single-ad request. Everything else loads the full listing,
        // including a fragment from newInstance, which sets only param1 and param2.
        if (getArguments() != null) {
            if(getArguments().getString("ad_id")!=null)
            {
                d_runsports();
            }else {
                runsports();
            }
        }else{
            runsports();
        }

        return v;
    }

    /**
     * Forwards uri only while mListener is set; onDetach sets it back to null, so calls after
     * detaching do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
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
        // stop halts the queue's dispatchers, so requests still waiting in it are not sent after
        // the fragment is destroyed. The null check covers a fragment for which no queue was
        // created.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs whenever the menu is prepared, so the listeners are attached again to the current
        // SearchView. searchItem is refreshed here for the collapse calls in the tap and auto-open
        // paths. The menu must contain menu_search with a SearchView action view.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                                              @Override
                                              public boolean onQueryTextSubmit(String query) {
                                                  // Only the empty string takes this branch. It
                                                  // restores an AdListingAdapter over ListOfdataAdapter,
                                                  // as after loading, and the tap handler matches it
                                                  // because it is stored in recyclerViewadapter.
                                                  if (query.isEmpty() && query.length() == 0) {
                                                      recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                                                      shimmerRecyclerView.setAdapter(recyclerViewadapter);

                                                  } else {
                                                      // Upper-cases the first character and lower-cases
                                                      // the rest, so foOTball becomes Football before it
                                                      // is passed to filter.
                                                      query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                                                      if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                                                      filter(query);

                                                  }
                                                  return true;
                                              }

                                              @Override
                                              public boolean onQueryTextChange(String newText) {
                                                  // Runs on every keystroke, so typing b and then ba
                                                  // filters for B and then Ba, each call rebuilding
                                                  // the lists ending in 1 from the full lists.
                                                  // Deleting the last character brings a new
                                                  // AdListingAdapter over ListOfdataAdapter back.
                                                  if (newText.isEmpty() && newText.length() == 0) {
                                                      recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                                                      shimmerRecyclerView.setAdapter(recyclerViewadapter);


                                                  } else {
                                                      newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                                                      if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                                                      filter(newText);
                                                  }
                                                  return true;
                                              }

                                          }

        );
        // Closing the search always returns to a new AdListingAdapter over ListOfdataAdapter,
        // whatever was typed. Returning true tells the SearchView that the close was handled, so
        // it skips its own clearing and iconifying.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {



                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);


                return true;
            }
        });

    }


    /**
     * Rebuilds the lists ending in 1 from every full row whose title contains charText, then shows
     * them through a new SportsAdapter stored in recyclerViewadapter1. A query matching nothing
     * leaves those lists empty and shows an empty list. Pattern.quote makes characters such as .
     * or ( match only themselves.
     */
    public void filter(String charText) {

        // Case-insensitive literal match on the titles
        final List<String> filteredModelList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));

        // All fourteen are cleared before appending, so they end at equal length and match the
        // rows of the adapter built below.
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


        // Start of the part of the full title list still to be searched; it moves just past each
        // match found.
        int from = 0;
        for (int positionIndex = 0; positionIndex < filteredModelList.size(); positionIndex++) {
            ImageTitleNameArrayListForClick1.add(filteredModelList.get(positionIndex));

            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int positionindex = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredModelList.get(positionIndex)) + from;
            // Example with full titles [Arena, Court, Arena] and query ar: the matches are [Arena,
            // Arena]. The first search over the whole list finds index 0, and from becomes 1. The
            // second search over [Court, Arena] finds 1, and adding from gives 2, so each match
            // reads its own row.
            from = positionindex + 1;

            // The title and these five fields are what the SportsAdapter below is built from; the
            // eight fields after them are copied only so the tap handler can fill the detail
            // bundle.
            String SportsAdapterimageUrl = ImageUrlNameArrayListForClick.get(positionindex);
            String SportsAdapterimageArea = ImageAreaNameArrayListForClick.get(positionindex);
            String SportsAdapterimageContact = ImageContactnoNameArrayListForClick.get(positionindex);
            String SportsAdapterimageAvailable = ImageAvailableNameArrayListForClick.get(positionindex);
            String SportsAdapterimageUploader = ImageUploaderNameArrayListForClick.get(positionindex);

            ImageUrlNameArrayListForClick1.add(SportsAdapterimageUrl);
            ImageAreaNameArrayListForClick1.add(SportsAdapterimageArea);
            ImageContactnoNameArrayListForClick1.add(SportsAdapterimageContact);
            ImageAvailableNameArrayListForClick1.add(SportsAdapterimageAvailable);
            ImageUploaderNameArrayListForClick1.add(SportsAdapterimageUploader);

            String SportsAdapterimageDescription = ImageDescriptionNameArrayListForClick.get(positionindex);
            String SportsAdapterimageTimem1 = ImageTimem1NameArrayListForClick.get(positionindex);
            String SportsAdapterimageTimem2 = ImageTimem2NameArrayListForClick.get(positionindex);
            String SportsAdapterimageAddress = ImageAddressNameArrayListForClick.get(positionindex);
            String SportsAdapterimageHolidays = ImageHolidaysNameArrayListForClick.get(positionindex);
            String SportsAdapterimageLocation = ImageLocationNameArrayListForClick.get(positionindex);
            String SportsAdapterimageid = ImageIdNameArrayListForClick.get(positionindex);
            String SportsAdapterimagecatid = ImageCatidNameArrayListForClick.get(positionindex);

            ImageDescriptionNameArrayListForClick1.add(SportsAdapterimageDescription);
            ImageTimem1NameArrayListForClick1.add(SportsAdapterimageTimem1);
            ImageTimem2NameArrayListForClick1.add(SportsAdapterimageTimem2);
            ImageAddressNameArrayListForClick1.add(SportsAdapterimageAddress);
            ImageHolidaysNameArrayListForClick1.add(SportsAdapterimageHolidays);
            ImageLocationNameArrayListForClick1.add(SportsAdapterimageLocation);
            ImageIdNameArrayListForClick1.add(SportsAdapterimageid);
            ImageCatidNameArrayListForClick1.add(SportsAdapterimagecatid);

        }
        // A new adapter per query, so the tap handler's identity check matches only the
        // SportsAdapter now on screen.
        recyclerViewadapter1 = new SportsAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Posts the listing query. On success it appends each kept record to the full lists and
     * ListOfdataAdapter, shows them, and sets loc and add. Nothing is cleared first, so a second
     * call in the same view adds to the rows already loaded.
     */
    public void runsports() {

        // The POST form fields come from getParams below; the timeout and retry count are set
        // before the request is queued.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("32","1"), new Response.Listener<String>() {

            @Override

            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {

                    // A response that is not a JSON array lands in the outer catch. Then no
                    // adapter is set and the no-data views are shown.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        AdListing GetDataAdapter2 = new AdListing();

                        JSONObject json = null;

                        // Row count before this record; the catch compares against it to tell a
                        // record that stopped part-way from one that filled every list.
                        int listed = ImageTitleNameArrayListForClick.size();
                        // Each record is parsed separately. A record missing a key stops at that key; if
                        // some lists then lack its entry, they are cut back and the record is skipped, so
                        // the lists and ListOfdataAdapter stay in step.
                        try {

                            json = jsonArray.getJSONObject(i);

                            // Commas in a title become %, and commas in a location become '
                            // further down. The AdListing and the list get the same replaced text,
                            // so filter, the detail bundle and loc and add all see it.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));


                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));


                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));


                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));


                            GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));


                            GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));


                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));


                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));


                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // rate, totalr and like_status go only into the AdListing; no list
                            // holds them, so neither the SportsAdapter nor the detail bundle
                            // carries them.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The uploader list is appended last, so its size equals listed
                            // exactly when the record failed earlier. A record without holidays
                            // fills title through timem2 in seven lists, throws, and is cut back
                            // and skipped. A record missing only rate, totalr or like_status has
                            // already filled all fourteen lists, so it is kept, without those
                            // values set in its AdListing.
                            if (ImageUploaderNameArrayListForClick.size() == listed) {
                                trimLists(listed);
                                continue;
                            }

                        }

                        // Reached by complete records and by records that failed only after the
                        // uploader field.
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }
                    // The full list is shown through an AdListingAdapter, here and when a search
                    // is cleared or closed. Search results use a SportsAdapter built from the
                    // filtered lists.
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Built from the whole lists, so loc and add cover every row loaded into this
                    // view so far, not only this reply.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                   

                    // The empty check below looks at the cumulative title list, so an empty reply
                    // after earlier rows still leaves the button and the list visible.
                    button1.setVisibility(View.VISIBLE);

                    // Moves the button to the top of its parent's drawing order so list rows are
                    // not drawn over it.
                    button1.bringToFront();
                    if(ImageTitleNameArrayListForClick.isEmpty()){

                        TextView nodata = (TextView) v.findViewById(R.id.nodataa);
                        TextView nodata1 = (TextView) v.findViewById(R.id.nodata);
                        nodata1.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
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

            @Override

            public void onErrorResponse(VolleyError volleyError) {
                // Everything here needs the fragment to still have an activity and a view. When it
                // does not, the exception thrown is printed and the handler ends.
                try{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                    // Re-sets whatever recyclerViewadapter holds; before the first successful
                    // reply that is null, and the list stays empty.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // A failed request shows nodataerror with nodata, while an unparsable or empty
                    // reply shows nodataa with nodata.
                    TextView nodata1 = (TextView) v.findViewById(R.id.nodataerror);
                    TextView nodata = (TextView) v.findViewById(R.id.nodata);
                    nodata.setVisibility(View.VISIBLE);
                    nodata1.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }catch (Exception e1)
                {
                    e1.printStackTrace();
                }
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Stays an empty string for a logged-out user, so the email field is always sent.
                String accessToken = "";
                if(SessionManager.isLoggedIn()) {

                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> details = sessionManager.getUserDetails();
                    accessToken = details.get("email");
                }

                // Hashtable throws NullPointerException on a null value. Each getter below, and a
                // logged-in user's stored email, must therefore be non-null, or the request fails
                // while its body is built.
                Map<String, String> params = new Hashtable<>();
                params.put("email",accessToken);
                params.put("sha",AppData.getsha());

                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("available",MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());

                return params;
            }
        };

        // On API 19 and below, update the security provider and use a TLS socket factory
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack ;
            try {
                // HurlStack with a null URL rewriter opens HTTPS connections through
                // TLSSocketFactory. If that factory cannot be built, a plain HurlStack is used and
                // the request still goes out.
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
            // The first call creates the RequestQueue; later calls reuse it.
            requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) stack);

        }
        else if (requestQueue == null)
        {
            // Above API 19 the queue uses Volley's default stack.
            requestQueue = Volley.newRequestQueue(getActivity());
        }


        // A 30-second timeout (30000 ms) with zero retries means one attempt only. A server that
        // does not answer reaches the error listener after about 30 s, and the backoff multiplier
        // has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Posts the request for the single record named by the ad_id argument and parses the reply
     * into the same lists as runsports. If any row is kept, it then opens the detail fragment for
     * row 0 without a tap. A network failure here shows only a toast.
     */
    public void d_runsports() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("32","7"), new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {

                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        AdListing GetDataAdapter2 = new AdListing();

                        JSONObject json = null;

                        int count = ImageTitleNameArrayListForClick.size();
                        try {

                            json = jsonArray.getJSONObject(i);

                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));


                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));


                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));


                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));


                            GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));


                            GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));


                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));


                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));


                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Same rule as in runsports: the record is dropped only when it failed
                            // before the uploader field was added.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }

                        }

                        ListOfdataAdapter.add(GetDataAdapter2);

                    }
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                   
                    button1.setVisibility(View.VISIBLE);

                    button1.bringToFront();
                    if(ImageTitleNameArrayListForClick.isEmpty()){

                        TextView nodata = (TextView) v.findViewById(R.id.nodataa);
                        TextView nodata1 = (TextView) v.findViewById(R.id.nodata);
                        nodata1.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // With an empty reply no detail fragment opens, so the progress dialog
                        // shared through AppData is dismissed if it is showing, and the shared
                        // reference is set to null.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    }
                    else
                    {
                        // Open the first (requested) ad directly
                        final Handler handler = new Handler();
                        // Index 0 read 100 ms later is this reply's first kept record, because
                        // onCreateView makes fresh lists and then calls d_runsports once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                String SportsAdapterimageTitle = ImageTitleNameArrayListForClick.get(0);
                                String SportsAdapterimageUrl = ImageUrlNameArrayListForClick.get(0);
                                String SportsAdapterimageAvail = ImageAvailableNameArrayListForClick.get(0);
                                String SportsAdapterimageContact = ImageContactnoNameArrayListForClick.get(0);
                                String SportsAdapterimageArea = ImageAreaNameArrayListForClick.get(0);
                                String SportsAdapterimageTimem1 = ImageTimem1NameArrayListForClick.get(0);
                                String SportsAdapterimagecatid = ImageCatidNameArrayListForClick.get(0);
                                String SportsAdapterimageid = ImageIdNameArrayListForClick.get(0);
                                String SportsAdapterimageTimem2 = ImageTimem2NameArrayListForClick.get(0);
                                String SportsAdapterimageHolidays = ImageHolidaysNameArrayListForClick.get(0);
                                String SportsAdapterimageAddress = ImageAddressNameArrayListForClick.get(0);
                                String SportsAdapterimageDescription = ImageDescriptionNameArrayListForClick.get(0);
                                String SportsAdapterimageLocation = ImageLocationNameArrayListForClick.get(0);
                                String SportsAdapterimageUploader = ImageUploaderNameArrayListForClick.get(0);


                                Fragment destinationfragment = new SportsDetailFragment();
                                FragmentManager manager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", SportsAdapterimageTitle);
                                bundle.putString("image", SportsAdapterimageUrl);
                                bundle.putString("available", SportsAdapterimageAvail);
                                bundle.putString("contactno", SportsAdapterimageContact);
                                bundle.putString("area", SportsAdapterimageArea);
                                bundle.putString("timem1", SportsAdapterimageTimem1);
                                bundle.putString("catid", SportsAdapterimagecatid);
                                bundle.putString("id", SportsAdapterimageid);
                                bundle.putString("timem2", SportsAdapterimageTimem2);
                                bundle.putString("holidays", SportsAdapterimageHolidays);
                                bundle.putString("desc", SportsAdapterimageDescription);
                                bundle.putString("location", SportsAdapterimageLocation);
                                bundle.putString("uploader", SportsAdapterimageUploader);

                                bundle.putString("address", SportsAdapterimageAddress);
                                destinationfragment.setArguments(bundle);
                                MainActivity.single = false;
                                // If the fragment has been detached by the time the task runs,
                                // getFragmentManager returns null and nothing opens; the single
                                // flag has already been cleared by then.
                                if (manager == null) return;
                                FragmentTransaction transaction = manager.beginTransaction();
                                transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                        android.R.animator.fade_in, android.R.animator.fade_out);
                                transaction.add(R.id.main_fragment_container, destinationfragment)
                                        .addToBackStack(null)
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
        }, new Response.ErrorListener() {

            @Override

            public void onErrorResponse(VolleyError volleyError) {
                // Only the toast is shown; the list, the no-data views and the button stay as they
                // were, and any exception is ignored.
                try{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();


                }catch (Exception e1)
                {

                }
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String accessToken = "";
                if(SessionManager.isLoggedIn()){

                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> details = sessionManager.getUserDetails();
                    accessToken = details.get("email");
                }


                Map<String, String> params = new Hashtable<>();
                // In the one shown call, d_runsports runs only when the arguments hold a non-null
                // ad_id, so getArguments and the Hashtable both accept it here.
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", accessToken);


                return params;
            }
        };

        // On API 19 and below, update the security provider and use a TLS socket factory
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack ;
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
            requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) stack);

        }
        else if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes size and all fourteen full lists to RowLists.trimTo. ListOfdataAdapter is not among
     * them, because a record that fails before its uploader field is never added to it, and the
     * lists ending in 1 are left to filter.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
