/*
 * Fetches a list of rooms from the server, shows them in a RecyclerView, lets the user narrow the
 * list by title from the toolbar search, and opens a SpotTrainingFragment2 detail for a tapped
 * row. A Volley POST parses a JSON array into fourteen parallel string lists plus a list of
 * SpotTrainingEntry objects, all kept index-aligned so that position i means the same room
 * everywhere. The loader is runastro, or d_runastro when the arguments carry an "ad_id". The
 * search rebuilds a second, filtered set of parallel lists and switches the RecyclerView to an
 * adapter over it, and the tap handler reads whichever set matches the adapter on screen.
 * onCreateView must run before either loader or any listener, because it creates the lists, views
 * and button they all use.
 */
package com.obdetec.terminator.gsmart.rooms;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds both the full and the filtered room data as parallel lists. The lists last for one
 * onCreateView, which replaces them. The request queue lasts until onDestroy.
 */
public class RoomListFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The most recent request built by runastro or d_runastro; each call replaces it before adding
     * it to requestQueue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created by the first load in this fragment and reused by later loads; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * One SpotTrainingEntry per parsed row, in the same order as the full parallel lists below, so
     * entry i and index i of each list describe the same room. SpotTrainingListAdapter displays
     * this list whenever no filter is applied.
     */
    private List<SpotTrainingEntry> ListOfdataAdapter;
    /**
     * Full parallel lists, one per JSON field, appended together row by row in runastro and
     * d_runastro. They must all keep the same length. A row that fails to parse before its
     * uploader value is appended is handed to trimLists, so a tap at position i can read index i
     * from every list.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * Filtered counterparts of the lists above, cleared and rebuilt by filter from the rows whose
     * title matches the query. Index i here is a row position in recyclerViewadapter1, not an
     * index into the full lists.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    /**
     * JSON keys read from each row object. The keys "id", "cat_id", "rate", "totalr" and
     * "like_status" are read by literal string instead.
     */
    private String Image_Name="name";
   private String Image_URL = "image";
   private String Image_Available="available";
   private String Image_Contactno="contactno";
   private String Image_Area="area";
   private String Image_Timem1="timem1";
   private String Image_Timem2="timem2";
   private String Image_Holidays="holidays";
   private String Image_Address="address";
   private String Image_Description="description";
   private String Image_Location="location";
   private String Image_Uploader="uploader";
    /**
     * Adapter over ListOfdataAdapter. The tap handler compares the RecyclerView's current adapter
     * with this field by reference, so whenever a new one is built it must be stored here before
     * setAdapter, as every caller does.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, replaced on every filter call and compared by reference in
     * the tap handler.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private Network network;
    private Cache cache;
    private FloatingActionButton button1;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Child row under the last touch seen by onInterceptTouchEvent, or null when the touch lands
     * between rows or outside them.
     */
    private View view;
    private Context mContext;
    /**
     * Copied from the arguments bundle in onCreate under the keys newInstance used.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Set after each successful load to the full location list's toString, for example "[a, b]",
     * and sent to LocationActivity as "locc".
     */
    private String loc;
    /**
     * The full title list joined the same way, sent to LocationActivity as "add".
     */
    private String add;
    /**
     * Search menu item looked up in onPrepareOptionsMenu; the detail-opening paths collapse it
     * after committing their transaction.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Adapter position of the tapped row, written by the delayed tap runnable just before it
     * indexes the lists.
     */
    private int RecyclerViewItemPosition;
    private OnFragmentInteractionListener mListener;
    private View rootView;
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
     * Stores the two strings in the arguments bundle, and onCreate copies them into mParam1 and
     * mParam2. The "ad_id" argument that onCreateView checks is not set by this factory.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public RoomListFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are null when the fragment is built with the bare constructor and setArguments
        // is never called.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the host call onPrepareOptionsMenu for this fragment, which is where the search
        // listeners are attached.
        setHasOptionsMenu(true);
        // Inflated without attaching; the fragment framework adds the returned view to container
        // itself.
        rootView=inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        // The listener checks the location list itself, so a click before any row has loaded shows
        // the no-data toast instead of starting LocationActivity.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // getLoc and getadd stay null until a load's success path runs. The emptiness
                    // check above means at least one row was parsed, and the same callback set
                    // both strings right after parsing.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    // Get the Layout Inflater
                    LayoutInflater inflater = getLayoutInflater();
                    //Inflate the Layout
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    //set text like the below code
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    //Create Custom Toast
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();


                }
            }
        });



        // Every list is created here, before the loaders at the end of this method and before any
        // touch or search callback can read them. A recreated view therefore starts from empty
        // data.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext=getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick=new ArrayList<>();
        ImageAreaNameArrayListForClick=new ArrayList<>();
        ImageTimem1NameArrayListForClick=new ArrayList<>();
        ImageContactnoNameArrayListForClick=new ArrayList<>();
        ImageTimem2NameArrayListForClick=new ArrayList<>();
        ImageHolidaysNameArrayListForClick=new ArrayList<>();
        ImageAddressNameArrayListForClick=new ArrayList<>();
        ImageCatidNameArrayListForClick=new ArrayList<>();
        ImageIdNameArrayListForClick=new ArrayList<>();
        ImageDescriptionNameArrayListForClick=new ArrayList<>();
        ImageLocationNameArrayListForClick=new ArrayList<>();
        ImageUploaderNameArrayListForClick=new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1=new ArrayList<>();
        ImageAreaNameArrayListForClick1=new ArrayList<>();
        ImageCatidNameArrayListForClick1=new ArrayList<>();
        ImageIdNameArrayListForClick1=new ArrayList<>();
        ImageTimem1NameArrayListForClick1=new ArrayList<>();
        ImageContactnoNameArrayListForClick1=new ArrayList<>();
        ImageTimem2NameArrayListForClick1=new ArrayList<>();
        ImageHolidaysNameArrayListForClick1=new ArrayList<>();
        ImageAddressNameArrayListForClick1=new ArrayList<>();
        ImageDescriptionNameArrayListForClick1=new ArrayList<>();
        ImageLocationNameArrayListForClick1=new ArrayList<>();
        ImageUploaderNameArrayListForClick1=new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();

        // Tells RecyclerView that changes in adapter content do not change its own size, so item
        // updates need not relayout the parent.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views bound instead of rebinding them on scroll, which
        // trades memory for scrolling work.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Tap detection lives in one item touch listener rather than in the adapters, so rows from
        // both the full and the filtered adapter go through the same handler.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                                                       // Because onSingleTapUp returns true, onTouchEvent
                                                       // reports true only for the up event that completes
                                                       // a single tap. Moves, flings and long presses
                                                       // report false and open nothing.
                                                       GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                                                           @Override
                                                           public boolean onSingleTapUp(MotionEvent e) {
                                                               return true;
                                                           }
                                                       });
                                                       @Override
                                                       public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
                                                           Log.e("action", String.valueOf(e.getAction()));
                                                           // A completed tap copies this field into tappedView,
                                                           // which the delayed runnable reads, so a later touch
                                                           // does not change which row opens.
                                                           view=rv.findChildViewUnder(e.getX(), e.getY());
                                                           // Kept in a static field so the runnable can map the
                                                           // tapped view to an adapter position when it fires;
                                                           // onDestroyView clears it again.
                                                           MainActivity.recycler = rv;
                                                           if (view !=null && gestureDetector.onTouchEvent(e)) {
                                                               final View tappedView = view;

                                                               // The detail opens 250 ms after the tap, and only if
                                                               // MainActivity.like is true and the list is still
                                                               // shown (resumed) at that moment.
                                                               new Handler().postDelayed(new Runnable() {
                                                                   @Override
                                                                   public void run() {
                                                                       // Checked when the runnable fires, not at tap time.
                                                                       // For example, a tap followed within 250 ms by
                                                                       // leaving the screen opens nothing.
                                                                       if(MainActivity.like && isResumed()){

                                                                           // The adapter on screen decides which list set the
                                                                           // The adapter on screen decides which list set the
                                                                           // tapped position indexes. recyclerViewadapter
                                                                           // covers the full lists as a SpotTrainingListAdapter.
                                                                           // recyclerViewadapter1 covers the lists ending in 1.
                                                                           if (shimmerRecyclerView.getAdapter()==recyclerViewadapter)
                                                                           {
                                                                               // The position is looked up only when the runnable
                                                                               // fires. NO_POSITION means the tapped row was
                                                                               // removed or the adapter changed in the meantime,
                                                                               // and then nothing opens.
                                                                               RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                                                               if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return;
                                                                               // Indexes the full parallel lists. That index
                                                                               // matches ListOfdataAdapter, which this adapter
                                                                               // shows, because every list and the entry list are
                                                                               // appended in the same order.
                                                                               String image_name = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_available=ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_contactno=ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_area=ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_catid=ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_id=ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_timem1=ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_timem2=ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_holiday=ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_address=ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_description=ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_location=ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               String image_uploader=ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                                                               // Bundle keys mostly repeat the JSON keys. The
                                                                               // exceptions are "title" for name, "desc" for
                                                                               // description and "catid" for "cat_id".
                                                                               Fragment fragment = new SpotTrainingFragment2();
                                                                               FragmentManager fragmentManager = getFragmentManager();
                                                                               Bundle bndl = new Bundle();
                                                                               bndl.putString("title", image_name);
                                                                               bndl.putString("image", image_url);
                                                                               bndl.putString("available", image_available);
                                                                               bndl.putString("contactno", image_contactno);
                                                                               bndl.putString("area", image_area);
                                                                               bndl.putString("catid", image_catid);
                                                                               bndl.putString("id", image_id);
                                                                               bndl.putString("timem1", image_timem1);
                                                                               bndl.putString("timem2", image_timem2);
                                                                               bndl.putString("holidays", image_holiday);
                                                                               bndl.putString("desc", image_description);
                                                                               bndl.putString("location", image_location);
                                                                               bndl.putString("uploader", image_uploader);
                                                                               bndl.putString("address", image_address);
                                                                               fragment.setArguments(bndl);

                                                                               // Cleared before every detail opens: in both tap
                                                                               // branches and in d_runastro's automatic open.
                                                                               MainActivity.single=false;
                                                                               // add rather than replace keeps this list fragment
                                                                               // and its view under the detail. With
                                                                               // addToBackStack, Back pops only the detail and the
                                                                               // list shows again as it was. The four fade
                                                                               // animators cover enter, exit, pop enter and pop
                                                                               // exit.
                                                                               fragmentManager.beginTransaction()
                                                                                       .setCustomAnimations(
                                                                                               android.R.animator.fade_in,
                                                                                               android.R.animator.fade_out,
                                                                                               android.R.animator.fade_in,
                                                                                               android.R.animator.fade_out)
                                                                                       .add(R.id.main_fragment_container, fragment)
                                                                                       .addToBackStack(null)
                                                                                       .commit();
                                                                               // Collapses the search action view that
                                                                               // onPrepareOptionsMenu stored in searchItem, so that
                                                                               // method must have run before a row can open.
                                                                               MenuItemCompat.collapseActionView(searchItem);
                                                                           }
                                                                           else if (shimmerRecyclerView.getAdapter()==recyclerViewadapter1){

                                                                               RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                                                               if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return;
                                                                               String image_name = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_available=ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_contactno=ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_area=ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_timem1=ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_timem2=ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_catid=ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_id=ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_holiday=ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_address=ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_description=ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_location=ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               String image_uploader=ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                                               Fragment fragment = new SpotTrainingFragment2();
                                                                               FragmentManager fragmentManager = getFragmentManager();

                                                                               Bundle bndl = new Bundle();
                                                                               bndl.putString("title", image_name);
                                                                               bndl.putString("image", image_url);
                                                                               bndl.putString("available", image_available);
                                                                               bndl.putString("contactno", image_contactno);
                                                                               bndl.putString("area", image_area);
                                                                               bndl.putString("timem1", image_timem1);
                                                                               bndl.putString("catid", image_catid);
                                                                               bndl.putString("id", image_id);
                                                                               bndl.putString("timem2", image_timem2);
                                                                               bndl.putString("holidays", image_holiday);
                                                                               bndl.putString("desc", image_description);
                                                                               bndl.putString("location", image_location);
                                                                               bndl.putString("uploader", image_uploader);
                                                                               bndl.putString("address", image_address);
                                                                               fragment.setArguments(bndl);

                                                                               MainActivity.single=false;
                                                                               // commit() throws IllegalStateException once the
                                                                               // host has saved its state. The isResumed() gate at
                                                                               // the top of the runnable keeps this path away from
                                                                               // that case, while d_runastro uses
                                                                               // commitAllowingStateLoss instead.
                                                                               fragmentManager.beginTransaction()
                                                                                       .setCustomAnimations(
                                                                                               android.R.animator.fade_in,
                                                                                               android.R.animator.fade_out,
                                                                                               android.R.animator.fade_in,
                                                                                               android.R.animator.fade_out)
                                                                                       .add(R.id.main_fragment_container, fragment)
                                                                                       .addToBackStack(null)
                                                                                       .commit();
                                                                               MenuItemCompat.collapseActionView(searchItem);
                                                                           }
                                                                       }
                                                                   }
                                                               },250);





                                                           }
                                                           // Returning false leaves every event to the
                                                           // RecyclerView and its rows, so this listener only
                                                           // observes touches. Its onTouchEvent below is
                                                           // therefore never called.
                                                           return false;
                                                       }
                                                       @Override
                                                       public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                                                       }
                                                       @Override
                                                       public void onRequestDisallowInterceptTouchEvent(boolean b) {
                                                       }
                                                   }
        );

        // An "ad_id" argument selects d_runastro, which loads that id and then opens the first row
        // by itself. Otherwise runastro loads the list filtered by AppData's state and city and
        // MainActivity's speciality and area.
        if (getArguments() != null) {
            if(getArguments().getString("ad_id")!=null) {

                d_runastro();
            }
            else {

                runastro();
            }

        }
        else {
            runastro();
        }

        return rootView;

    }
    /**
     * Forwards uri to mListener. It does nothing while mListener is null, as it is after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs every time the options menu is prepared, so the listeners are set again each time
        // and replace the earlier ones on the same SearchView.
        searchItem = menu.findItem(R.id.menu_search);
        // The cast requires the menu item's action view to be an androidx SearchView.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty query shows every row again through a SpotTrainingListAdapter over
                // ListOfdataAdapter.
                if (s.isEmpty()&&s.length()==0){
                    recyclerViewadapter = new SpotTrainingListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {

                    // Recases the query, for example "sUN roOM" becomes "Sun room". filter matches
                    // case-insensitively, so this does not change which titles match. s is
                    // non-empty in this branch, so substring(0, 1) cannot fail.
                    s=s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // filter switches the RecyclerView to recyclerViewadapter1, which is the set
                    // the tap handler then reads.
                    filter(s);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s.isEmpty()&&s.length()==0){
                    // Clearing the field rebuilds the full adapter. Storing it in
                    // recyclerViewadapter before setAdapter keeps the tap handler's reference
                    // check matching the adapter on screen.
                    recyclerViewadapter = new SpotTrainingListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {

                    s=s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(s);

                }
                return true;
            }
        });
        // Closing the search restores all rows through a new SpotTrainingListAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Refreshes the previous full adapter, if any, before a new one over the same
                // entry list replaces it.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new SpotTrainingListAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists from the rows whose title contains text, keeping the full lists'
     * order, and shows them through a new SpotTrainingAdapter. The result depends only on text and
     * the current full lists, so repeated calls with the same query give the same rows.
     */
    public void filter(String text) {
        // titles containing the text, ignoring case
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // temp keeps the full list's order. Pattern.quote makes characters such as "+" or "(" in
        // the query match literally. Predicates.contains looks for the pattern anywhere in a
        // title, so "oom" matches "Moon". Titles had their commas turned into "%" at load time, so
        // a query containing a comma finds nothing. All fourteen filtered lists are cleared
        // together so they restart aligned at index 0.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();


        // from walks forward through the full title list so that repeated titles map to different
        // rows. For example, titles [Sun, Moon, Sun] and text "sun" give temp [Sun, Sun]. The
        // first lookup finds index 0 and sets from to 1. The second searches [Moon, Sun], finds
        // offset 1 and yields position 2.
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {


            ImageTitleNameArrayListForClick1.add(temp.get(i));

            // The sublist offset plus from gives an index into the full list. It is never -1,
            // because temp was drawn from this list in the same order, so each matched title still
            // lies at or after from.
            final int position= ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            from = position + 1;


            // Every other field is copied from the same full index, which keeps each filtered list
            // aligned with ImageTitleNameArrayListForClick1.
            String image_url=ImageUrlNameArrayListForClick.get(position);
            String image_area=ImageAreaNameArrayListForClick.get(position);
            String image_contactno=ImageContactnoNameArrayListForClick.get(position);
            String image_available=ImageAvailableNameArrayListForClick.get(position);
            String image_uploader=ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(image_url);
            ImageAreaNameArrayListForClick1.add(image_area);
            ImageContactnoNameArrayListForClick1.add(image_contactno);
            ImageAvailableNameArrayListForClick1.add(image_available);
            ImageUploaderNameArrayListForClick1.add(image_uploader);

            String image_desc=ImageDescriptionNameArrayListForClick.get(position);
            String image_timem1=ImageTimem1NameArrayListForClick.get(position);
            String image_timem2=ImageTimem2NameArrayListForClick.get(position);
            String image_address=ImageAddressNameArrayListForClick.get(position);
            String image_hol=ImageHolidaysNameArrayListForClick.get(position);
            String image_location=ImageLocationNameArrayListForClick.get(position);
            String image_id=ImageIdNameArrayListForClick.get(position);
            String image_catid=ImageCatidNameArrayListForClick.get(position);
            ImageDescriptionNameArrayListForClick1.add(image_desc);
            ImageTimem1NameArrayListForClick1.add(image_timem1);
            ImageTimem2NameArrayListForClick1.add(image_timem2);
            ImageAddressNameArrayListForClick1.add(image_address);
            ImageHolidaysNameArrayListForClick1.add(image_hol);
            ImageLocationNameArrayListForClick1.add(image_location);
            ImageIdNameArrayListForClick1.add(image_id);
            ImageCatidNameArrayListForClick1.add(image_catid);

        }
        // The filtered adapter receives six of the lists. The other eight are read only by the tap
        // handler when a filtered row opens.
        recyclerViewadapter1 = new SpotTrainingAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());

           // Swapping adapters shows only the filtered rows. An empty match shows an empty list;
           // this method displays no no-data message.
           shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }
    /**
     * Loads the room list with a POST and shows it through SpotTrainingListAdapter. Rows are appended to the
     * existing lists, and those lists are emptied only when onCreateView recreates them.
     */
    public void runastro() {

        // POST to the endpoint ApiEndpoints builds from these two arguments, with the form fields
        // supplied by getParams below. Volley delivers both listeners on the main thread, so they
        // can touch views and the lists directly.
        RequestOfJSonArray=new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("71","1"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);


                try {
                    // A body that is not a JSON array goes to the outer catch, which shows the
                    // no-data views and hides the button.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        SpotTrainingEntry GetDataAdapter2 = new SpotTrainingEntry();

                        JSONObject json = null;
                        // Size of the full lists before this row is appended; the catch below
                        // compares against it to tell whether the row was left half-appended.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            json = jsonArray.getJSONObject(i);

                            // Commas in the title become "%". Together with the location change
                            // below, this leaves the ", " separators that List.toString inserts as
                            // the only commas in getLoc and getadd.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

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

                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            // Commas in the location become an apostrophe, for the same reason as
                            // the title change above.
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            // The uploader is the last value appended to the lists, which is why
                            // the catch tests the size of that list.
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            // rate, totalr and like_status go only into the entry and into no
                            // parallel list, so a failure on them leaves the lists complete.
                            GetDataAdapter2.setAvg(json.getString("rate"));

                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));






                        } catch (JSONException e) {

                            e.printStackTrace();
                            // If the uploader list did not grow, the row failed partway through
                            // the appends. For example, with count 5 and a missing "area", title,
                            // url, available and contactno are at 6 while the rest are at 5;
                            // trimLists gets 5 and the row is skipped. If the uploader list did
                            // grow, the failure came from rate, totalr or like_status. In that
                            // case the row stays and its entry is added with those fields unset.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }

                        }
                        // Reached only for rows whose list values all stayed, so entry i keeps
                        // matching index i of every list.
                        ListOfdataAdapter.add(GetDataAdapter2);



                    }
                    // Rebuilt over the whole entry list after every load and stored in the field,
                    // so the tap handler's reference check matches it.
                    recyclerViewadapter = new SpotTrainingListAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // List.toString joins the values as "[a, b, c]"; the floating button passes
                    // these strings on to LocationActivity.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown first and then hidden again just below when no row was
                    // parsed, for example for a body of "[]".
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nnn=rootView.findViewById(R.id.nodataa);
                        TextView txr=(TextView) rootView.findViewById(R.id.nodata);
                        txr.setVisibility(View.VISIBLE);
                        nnn.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the fragment is no longer attached, getActivity() returns null and these
                // calls throw; the catch keeps that from escaping the callback.
                try {
                    // Get the Layout Inflater
                    LayoutInflater inflater = getLayoutInflater();
                    //Inflate the Layout
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    //set text like the below code
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    //Create Custom Toast
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // Reattaches recyclerViewadapter. That field is null unless a search, a close
                    // or an earlier load created one, and a null adapter leaves the list empty
                    // behind the error views.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView nnn=rootView.findViewById(R.id.nodataerror);
                    TextView txr= rootView.findViewById(R.id.nodata);
                    txr.setVisibility(View.VISIBLE);
                    nnn.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }catch(Exception e){
                    e.printStackTrace();
                }



            }
        })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // email stays an empty string unless SessionManager reports a login, in which case
                // the session's stored "email" detail is sent.
                String user = "";
                if (SessionManager.isLoggedIn()) {{
                     user = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");
                }


                }

                // Hashtable throws NullPointerException on a null value, so the session email and
                // every getter below must return non-null when Volley builds the request body.
                Map<String,String> params = new Hashtable<>();
                params.put("email",user);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }

        };
        // Only devices at API 19 or lower take this path, and only while no queue exists yet.
        // ProviderInstaller updates the security provider through Google Play services before the
        // socket factory is built.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable Play services problem posts a notification. Returning here means
                // the request is never queued, so neither listener runs and the list keeps its
                // current state.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services the load is abandoned the same way, with no notification.
                return;
            }



            HurlStack hurlStack;


            try {
                // TLSSocketFactory supplies the sockets for this stack. If it cannot be built, a
                // default HurlStack is used and the log records that the TLS 1.2 stack could not
                // be created.
                hurlStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                //use default stack
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }

            // The first call creates the request queue; later calls share it.
            requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }
        else if (requestQueue == null) {
            // Devices above API 19 use Volley's default stack.
            requestQueue = Volley.newRequestQueue(getActivity());
        }


        // A 30000 ms timeout with zero retries: a slow response reaches onErrorResponse after 30 s
        // instead of being sent again. The backoff multiplier only scales the timeout between
        // retries, so with zero retries it has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Loads the rows for the "ad_id" argument with the same parsing as runastro, then opens the
     * detail for index 0 without a tap. Rows are appended to the same lists as in runastro, so
     * index 0 is the first row loaded since onCreateView.
     */
    public void d_runastro() {

        // Same request shape as runastro but sent to a different ApiEndpoints method, with ad_id,
        // sha and email as its form fields.
        RequestOfJSonArray=new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("71","7"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        SpotTrainingEntry GetDataAdapter2 = new SpotTrainingEntry();

                        JSONObject json = null;
                        // The rollback works as in runastro: count is the list size before this
                        // row, compared with the uploader list in the catch below.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            json = jsonArray.getJSONObject(i);

                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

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

                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetDataAdapter2.setAvg(json.getString("rate"));

                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));






                        } catch (JSONException e) {

                            e.printStackTrace();
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }

                        }
                        // As in runastro, only rows that kept all their list values get an entry,
                        // which keeps index 0 consistent for the automatic open below.
                        ListOfdataAdapter.add(GetDataAdapter2);



                    }
                    // The full adapter is shown first, so the list is in place under the detail
                    // that opens below and reappears when Back pops it.
                    recyclerViewadapter = new SpotTrainingListAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nnn=rootView.findViewById(R.id.nodataa);
                        TextView txr=(TextView) rootView.findViewById(R.id.nodata);
                        txr.setVisibility(View.VISIBLE);
                        nnn.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // An empty result closes the shared AppData progress dialog if it is
                        // showing, and the static reference is cleared either way.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {

                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                    }
                    else {

                        // After 100 ms the detail for index 0 opens from the same full lists the
                        // tap handler reads. Unlike the tap path, this runnable checks neither
                        // MainActivity.like nor isResumed().
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String image_name = ImageTitleNameArrayListForClick.get(0);
                                String image_url = ImageUrlNameArrayListForClick.get(0);
                                String image_available=ImageAvailableNameArrayListForClick.get(0);
                                String image_contactno=ImageContactnoNameArrayListForClick.get(0);
                                String image_area=ImageAreaNameArrayListForClick.get(0);
                                String image_catid=ImageCatidNameArrayListForClick.get(0);
                                String image_id=ImageIdNameArrayListForClick.get(0);
                                String image_timem1=ImageTimem1NameArrayListForClick.get(0);
                                String image_timem2=ImageTimem2NameArrayListForClick.get(0);
                                String image_holiday=ImageHolidaysNameArrayListForClick.get(0);
                                String image_address=ImageAddressNameArrayListForClick.get(0);
                                String image_description=ImageDescriptionNameArrayListForClick.get(0);
                                String image_location=ImageLocationNameArrayListForClick.get(0);
                                String image_uploader= ImageUploaderNameArrayListForClick.get(0);
                                Fragment fragment = new SpotTrainingFragment2();
                                // getFragmentManager() returns null once the fragment is detached;
                                // the check below then skips the transaction.
                                FragmentManager fragmentManager = getFragmentManager();

                                Bundle bndl = new Bundle();
                                bndl.putString("title", image_name);
                                bndl.putString("image", image_url);
                                bndl.putString("available", image_available);
                                bndl.putString("contactno", image_contactno);
                                bndl.putString("area", image_area);
                                bndl.putString("catid", image_catid);
                                bndl.putString("id", image_id);
                                bndl.putString("timem1", image_timem1);
                                bndl.putString("timem2", image_timem2);
                                bndl.putString("holidays", image_holiday);
                                bndl.putString("desc", image_description);
                                bndl.putString("location", image_location);
                                bndl.putString("uploader", image_uploader);
                                bndl.putString("address", image_address);
                                fragment.setArguments(bndl);

                                MainActivity.single=false;
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets the transaction go through even
                                // after the host has saved its state, where commit() would throw.
                                // In that case the transaction is not part of the saved state.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors here only show the slow-network toast; the list, the no-data views and
                // the button are left as they were. The catch covers a detached fragment, where
                // getActivity() is null.
                try {
                    // Get the Layout Inflater
                    LayoutInflater inflater = getLayoutInflater();
                    //Inflate the Layout
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    //set text like the below code
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    //Create Custom Toast
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();


                }catch(Exception e){
                }



            }
        })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String user = "";
                if (SessionManager.isLoggedIn()) {{
                    user = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");
                }


                }

                Map<String,String> params = new Hashtable<>();
                // getArguments() is read again when Volley builds the body. d_runastro is only
                // called from onCreateView when the arguments hold a non-null "ad_id", so the
                // Hashtable gets a value.
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email",user);
                return params;
            }

        };
        // Queue setup matches runastro's; whichever loader runs first creates the queue and the
        // other reuses it.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }



            HurlStack hurlStack;


            try {
                hurlStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                //use default stack
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }

            requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }
        else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }


        // Same 30 s timeout with no retries as runastro.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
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

    @Override
    public void onDestroy() {
        // requestQueue stays null if no load reached the queue step, for example when Play
        // services setup returned early. stop() halts the queue's dispatcher threads.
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

    /**
     * Host callback taking a Uri; onButtonPressed is its only caller in this class.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes size and all fourteen full lists to RowLists.trimTo in one place, so the catch blocks
     * of both loaders cover the same set of lists. ListOfdataAdapter is not passed because a
     * skipped row is never added to it.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
