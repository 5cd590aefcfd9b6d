/*
 * Shows a scrolling list of boutique records fetched with one Volley POST, lets the user narrow it
 * by title from the action-bar search, and opens a SingleBoutiqueFragment with the tapped record's
 * fields. onCreateView builds the view, then calls runboutique or d_runboutique depending on
 * whether the arguments carry an ad_id. The response handler fills sixteen parallel string lists
 * and a BoutiqueListing list, keeping one record at the same index in each. filter copies matching
 * rows into a second set of sixteen lists and swaps in a BoutiqueCardAdapter; a tap reads
 * whichever list set belongs to the adapter currently shown, so each set must stay index-aligned
 * with its adapter. The static fields MainActivity.recycler, like and single are shared with
 * MainActivity.
 */
package com.obdetec.terminator.gsmart.boutique;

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
 * Tap handling and filtering read the list fields declared below directly rather than asking an
 * adapter for its items.
 */
public class RoomListFragment extends Fragment{

    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled after each successful load: loc holds the location list's toString and add holds the
     * title list's, e.g. "[Anu, Silk House]". The FAB passes them to LocationActivity as "locc"
     * and "add".
     */
    private String loc, add;

    private String mParam1;
    private String mParam2;

    /**
     * Callback used by onButtonPressed; onDetach sets it back to null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Floating button that opens LocationActivity; it is shown after a successful load and hidden
     * when there is no data or the request fails.
     */
    private FloatingActionButton button1;
    /**
     * Plain accessors for the two strings the FAB sends; the setters are called after each
     * successful parse.
     */
    public String getLoc() {return loc;}
    public void setLoc(String loc) {this.loc = loc;}
    public String getadd() {return add;}
    public void setadd(String add) {this.add = add;}

    /**
     * Empty public constructor, which the fragment framework needs to re-create the fragment;
     * values go in through newInstance and the arguments Bundle instead.
     */
    public RoomListFragment() {}

    /**
     * Both strings go into the arguments Bundle so they survive re-creation. That Bundle holds no
     * ad_id, so a fragment built only through this method loads through runboutique.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made with the plain constructor and no
        // setArguments call; the two fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Shows either recyclerViewadapter (full list) or recyclerViewadapter1 (filtered list). The
     * tap handler compares the current adapter with these two by identity to decide which list set
     * to read.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    Context mContext;
    /**
     * Created by the first runboutique or d_runboutique call and shared by both; onDestroy stops
     * it.
     */
    RequestQueue requestQueue;
    Cache cache;
    Network network;
    /**
     * Adapter position of the last tapped row, resolved 250 ms after the tap.
     */
    int RecyclerViewItemPosition;
    /**
     * view holds the last row found under a touch; rootView is the inflated layout, used later to
     * find the no-data views.
     */
    View view, rootView;
    /**
     * The sixteen unsuffixed lists hold one entry per accepted record, each at the same index as
     * that record's BoutiqueListing in ListOfdataAdapter. A row's position in the full-list
     * adapter is therefore used directly as an index into them.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageClothsNameArrayListForClick;
    ArrayList<String> ImageAccNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageCatidNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * The sixteen lists ending in 1 are cleared and refilled by filter with the matching rows
     * only, in the same order as in the full lists. Their index equals the row position in
     * recyclerViewadapter1.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageClothsNameArrayListForClick1;
    ArrayList<String> ImageAccNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageCatidNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    /**
     * Last request built by runboutique or d_runboutique; each call replaces it before adding it
     * to the queue.
     */
    StringRequest RequestOfJSonArray ;
    /**
     * JSON keys read from each record of the response. id, cat_id, rate, totalr and like_status
     * are read with literal keys instead.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Available="available";
    String Image_Cloths="cloths";
    String Image_Acc="acc";
    String Image_Contactno="contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Holidays = "holidays";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    /**
     * BoutiqueListing objects backing the full-list adapter. The adapters rebuilt for an empty
     * search or a closed search view reuse this same list.
     */
    List<BoutiqueListing> ListOfdataAdapter;
    /**
     * Both come from the options menu in onPrepareOptionsMenu, so searchItem is null until the
     * menu has been prepared.
     */
    SearchView searchView;
    MenuItem searchItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called for this fragment, and that method is
        // where the search listeners are attached.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView =  (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location list is filled only by a successful load. Before the response
                // arrives, or after an empty one, the button shows the no-data toast instead of
                // opening LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()){
                    Intent intent = new Intent
                            (getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // Both strings are bracketed, comma-separated list dumps, so LocationActivity
                    // receives every record's location and title in one value each.
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                }
                else{
                    LayoutInflater inflater = getLayoutInflater();
                    // The no-data message uses the custom_toast2 layout, with R.string.nodata as
                    // its text, and is shown for LENGTH_LONG.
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
        // Every list is created empty here before any request is sent, so the FAB and tap handlers
        // never meet a null list once the view exists.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // 1024 * 1024 gives a disk cache of 1,048,576 bytes in the app's cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageClothsNameArrayListForClick = new ArrayList<>();
        ImageAccNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageClothsNameArrayListForClick1 = new ArrayList<>();
        ImageAccNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // Item changes do not resize the RecyclerView itself, so it can skip a full layout request
        // for them.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen rows as built views before they go to the recycled pool, so
        // scrolling back normally does not rebind rows.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Row taps are taken from raw touches on the list, not from click listeners on rows, so
        // this works whatever views the adapters create.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, the detector reports the up event of a plain
            // tap. That is the only case that schedules the open; a scroll, fling or long press
            // does not.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) { return true; }
            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // view is a field; the delayed runnable uses a copy taken at the tap, so a newer
                // touch within the 250 ms does not change which child is resolved.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Every touch records this list in MainActivity.recycler, and the delayed runnable
                // resolves the tapped position through it.
                MainActivity.recycler = Recyclerview;
                // The detector sees events only while a row is under the finger, because the check
                // on view != null comes first and short-circuits.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The open runs 250 ms after the tap on the main thread's Handler. If the row
                    // is rebound or removed within that delay, getChildAdapterPosition returns
                    // NO_POSITION (-1).
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The static MainActivity.like flag is read when the runnable runs,
                            // not at the tap; while it is false, the tap opens nothing.
                            if (MainActivity.like){
                                try{
                                    // Identity decides which list set is read: the full lists for
                                    // recyclerViewadapter, the filtered lists for
                                    // recyclerViewadapter1. With any other adapter, such as null
                                    // before loading, nothing opens.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // A position of -1 makes the get calls below throw
                                        // IndexOutOfBoundsException. The catch at the end absorbs
                                        // it, so the tap is dropped.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Cloths = ImageClothsNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Acc = ImageAccNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String Uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // Each field goes into the bundle under its own key; the
                                        // description travels as "desc", not "description".
                                        Fragment fragment = new SingleBoutiqueFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", url);
                                        bundle.putString("available", available);
                                        bundle.putString("cloths", Cloths);
                                        bundle.putString("acc", Acc);
                                        bundle.putString("contactno", Contactno);
                                        bundle.putString("area", Area);
                                        bundle.putString("catid", Catid);
                                        bundle.putString("id", Id);
                                        bundle.putString("timem1", Timem1);
                                        bundle.putString("timem2", Timem2);
                                        bundle.putString("holidays", Holidays);
                                        bundle.putString("desc", Description);
                                        bundle.putString("location", Location);
                                        bundle.putString("uploader", Uploader);
                                        bundle.putString("address", Address);
                                        fragment.setArguments(bundle);
                                        // Set to false on each open, here and in the other two
                                        // paths that add a SingleBoutiqueFragment.
                                        MainActivity.single =false;
                                        // add, not replace, keeps this list fragment in the
                                        // container under the detail, and addToBackStack lets Back
                                        // remove the detail and show the list again. commit throws
                                        // IllegalStateException after the activity has saved its
                                        // state; that exception is caught below.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        // Collapses the search action view once the detail opens;
                                        // the adapter currently on the list is left in place.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                    else
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Example: if only the second and fifth full rows match,
                                        // tapping the second visible row gives position 1, which
                                        // indexes the fifth record's data in the filtered lists.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Cloths = ImageClothsNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Acc = ImageAccNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String Uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment fragment = new SingleBoutiqueFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", url);
                                        bundle.putString("available", available);
                                        bundle.putString("cloths", Cloths);
                                        bundle.putString("acc", Acc);
                                        bundle.putString("catid", Catid);
                                        bundle.putString("id", Id);
                                        bundle.putString("contactno", Contactno);
                                        bundle.putString("area", Area);
                                        bundle.putString("timem1", Timem1);
                                        bundle.putString("timem2", Timem2);
                                        bundle.putString("holidays", Holidays);
                                        bundle.putString("desc", Description);
                                        bundle.putString("location", Location);
                                        bundle.putString("uploader", Uploader);
                                        bundle.putString("address", Address);
                                        fragment.setArguments(bundle);
                                        MainActivity.single =false;
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Never intercepts, so the RecyclerView and its rows still receive every touch for
                // scrolling.
                return false;
            }
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) { }
            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
        // A non-null ad_id argument selects d_runboutique, which posts only that id and then opens
        // the first record. Otherwise runboutique loads the list using the filter values from
        // AppData and MainActivity.
        if (getArguments() != null){
            if ((getArguments().getString("ad_id")) != null) {
                d_runboutique();
            }
            else runboutique();
        }
        else runboutique();

        return rootView;
    }
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Runs each time the menu is prepared, so the listeners are attached again to the current
        // SearchView each time.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through the BoutiqueListingAdapter used
                // right after loading.
                if (query.isEmpty() && query.length() == 0){
                    // Assigning the new adapter to recyclerViewadapter is what makes taps read the
                    // full lists again.
                    recyclerViewadapter = new BoutiqueListingAdapter(ListOfdataAdapter,getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else{
                    // The full adapter is told to refresh before filter replaces it on the list
                    // with a BoutiqueCardAdapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is recased before filtering, e.g. "sILK" becomes "Silk". The empty
                    // case is handled above, so substring(0, 1) always has a character to take.
                    // Since filter matches with Pattern.CASE_INSENSITIVE, the recasing does not
                    // change which ASCII titles match.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                // Returning true marks the submit as handled by this listener.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke with the same empty and non-empty handling as a submit,
                // so the list follows the text as it is typed.
                if (newText.isEmpty() && newText.length() == 0){
                    recyclerViewadapter = new BoutiqueListingAdapter(ListOfdataAdapter,getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the full list again through a fresh
                // BoutiqueListingAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new BoutiqueListingAdapter(ListOfdataAdapter,getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView the close was handled here, which overrides its
                // own clearing and collapsing of the field.
                return true;
            }
        });
    }
    /**
     * Rebuilds the filtered lists from the full lists for titles that contain text, then shows
     * them through a new BoutiqueCardAdapter, which the tap handler maps to the filtered lists. A
     * query that matches nothing leaves every filtered list empty and shows an empty list.
     */
    public void filter(String text){
        // case-insensitive literal match of the query against the titles
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // All sixteen filtered lists are cleared before refilling, so no row from the previous
        // query remains.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageClothsNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageAccNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        // Where the next indexOf search in the full title list begins; it only moves forward.
        int from = 0;
        for(int i=0;i<temp.size(); i++){
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // The search starts after the previous match, so when two listings share a title each
            // match takes its own fields. temp keeps the order of the full list, so the rebuilt
            // filtered lists stay index-aligned with each other.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)); //position of the title in the unfiltered lists
            // Example: titles [Silk House, Anu, Silk House] with text "silk" give temp [Silk
            // House, Silk House]. The first search finds index 0 and sets from to 1; the second
            // searches [Anu, Silk House], finds 1, and adds from to get index 2.
            from = index + 1;
            // All full lists must be as long as the title list, which the loading code maintains
            // by trimming after a failed record; otherwise these get calls throw.
            String image_url1 = ImageUrlNameArrayListForClick.get(index);
            String image_area1 = ImageAreaNameArrayListForClick.get(index);
            String image_contactno1 = ImageContactnoNameArrayListForClick.get(index);
            String image_available1 = ImageAvailableNameArrayListForClick.get(index);
            String image_uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(image_url1);
            ImageAreaNameArrayListForClick1.add(image_area1);
            ImageContactnoNameArrayListForClick1.add(image_contactno1);
            ImageAvailableNameArrayListForClick1.add(image_available1);
            ImageUploaderNameArrayListForClick1.add(image_uploader);
            String image_desc = ImageDescriptionNameArrayListForClick.get(index);
            String image_timem1 = ImageTimem1NameArrayListForClick.get(index);
            String image_timem2 = ImageTimem2NameArrayListForClick.get(index);
            String image_add = ImageAddressNameArrayListForClick.get(index);
            String image_hol = ImageHolidaysNameArrayListForClick.get(index);
            String image_loc = ImageLocationNameArrayListForClick.get(index);
            String image_cloth = ImageClothsNameArrayListForClick.get(index);
            String image_acc = ImageAccNameArrayListForClick.get(index);
            String image_id = ImageIdNameArrayListForClick.get(index);
            String image_cat = ImageCatidNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(image_desc);
            ImageTimem1NameArrayListForClick1.add(image_timem1);
            ImageTimem2NameArrayListForClick1.add(image_timem2);
            ImageAddressNameArrayListForClick1.add(image_add);
            ImageHolidaysNameArrayListForClick1.add(image_hol);
            ImageLocationNameArrayListForClick1.add(image_loc);
            ImageClothsNameArrayListForClick1.add(image_cloth);
            ImageAccNameArrayListForClick1.add(image_acc);
            ImageIdNameArrayListForClick1.add(image_id);
            ImageCatidNameArrayListForClick1.add(image_cat);
        }
        // Only six of the filtered lists feed the card adapter; the other ten are read only when a
        // filtered row is tapped.
        recyclerViewadapter1 = new BoutiqueCardAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,ImageClothsNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        BoutiqueCardAdapter recyclerViewAdapter1 = (BoutiqueCardAdapter) recyclerViewadapter1;
        // Setting this adapter switches the tap handler to the filtered lists until an empty query
        // or a close puts a BoutiqueListingAdapter back.
        shimmerRecyclerView.setAdapter(recyclerViewAdapter1);
    }

    /**
     * Forwards uri to the host's listener when one is set; with mListener null, the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Posts the current filter values and builds the full list from the JSON array response.
     * Volley delivers both the response and the error to the main thread.
     */
    public void runboutique(){
        // The URL is whatever ApiEndpoints.getMethod returns for these two arguments. The listener
        // and error listener are constructor arguments, and getParams is overridden in an
        // anonymous subclass.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("6","1"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response){
                        // The whole response body is logged under the tag ContentValues.
                        Log.d("ContentValues",response);
                        try {
                            // The response must be a JSON array. Anything else lands in the outer
                            // catch, which shows the no-data views.
                            JSONArray array = new JSONArray(response);
                            // Each array element becomes one BoutiqueListing plus one entry in
                            // each of the sixteen full lists, appended after whatever the lists
                            // already hold.
                            for (int i = 0; i < array.length(); i++) {
                                BoutiqueListing GetDataAdapter21 = new BoutiqueListing();
                                JSONObject json = null;
                                // Size of the lists before this record, which is the length to cut
                                // back to if the record fails part-way.
                                int count = ImageTitleNameArrayListForClick.size();
                                // When a record lacks a key, parsing of that record stops there.
                                // If that left a list without its entry, the lists are cut back
                                // and the record is skipped; a record that lacks only rate,
                                // totalr or like_status is still added.
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas in the title become % here, and commas in the
                                    // location become ' below. In the strings built by setLoc and
                                    // setadd, the only commas are then the ", " separators that
                                    // ArrayList.toString puts between entries.
                                    GetDataAdapter21.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    GetDataAdapter21.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter21.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetDataAdapter21.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter21.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter21.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter21.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter21.setCloths(json.getString(Image_Cloths));
                                    ImageClothsNameArrayListForClick.add(json.getString(Image_Cloths));
                                    GetDataAdapter21.setAcc(json.getString(Image_Acc));
                                    ImageAccNameArrayListForClick.add(json.getString(Image_Acc));
                                    GetDataAdapter21.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter21.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    // id and cat_id use literal keys. getString returns them as
                                    // strings even when the JSON holds numbers.
                                    GetDataAdapter21.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter21.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter21.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter21.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter21.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    // These three have no list of their own and are read after the
                                    // last list is filled, which is why a failure here does not
                                    // trigger the trim below.
                                    GetDataAdapter21.setAvg(json.getString("rate"));
                                    GetDataAdapter21.setTotal(json.getString("totalr"));
                                    GetDataAdapter21.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // The uploader list is filled last, so if its size still
                                    // equals count, the record failed before every list got its
                                    // entry. Example: with count 5 and no area key, title, url,
                                    // available and contactno reach 6 while the rest stay at 5;
                                    // trimLists(5) cuts those four back, and continue drops the
                                    // listing.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                // Added at the same position the record's fields took in the full
                                // lists, so adapter positions and list indices stay equal.
                                ListOfdataAdapter.add(GetDataAdapter21);
                            }
                            // A new adapter over ListOfdataAdapter replaces whatever the list
                            // showed, including a filtered adapter, so taps read the full lists
                            // again.
                            recyclerViewadapter = new BoutiqueListingAdapter(ListOfdataAdapter,getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Example: locations [Main Rd, Market] become "[Main Rd, Market]" for
                            // the FAB; an empty list gives "[]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // Shown first, then hidden again just below when no record was
                            // accepted; bringToFront keeps it drawn above the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // Empty also covers an array whose records were all dropped by the
                            // trim above.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView TV = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView TV1 = (TextView) rootView.findViewById(R.id.nodata);
                                TV1.setVisibility(View.VISIBLE);
                                TV.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        }catch (JSONException e) {
                            e.printStackTrace();
                            // Reached when the body is not a JSON array, e.g. an object or plain
                            // text. The no-data views appear, the FAB hides, and the list keeps
                            // whatever adapter it had.
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError){
                // Exceptions while building the toast or finding views, for instance once
                // getActivity() returns null after detaching, are printed here instead of
                // propagating.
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
                    // Sets whatever recyclerViewadapter holds, which is null if no response has
                    // been parsed yet.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // The error path shows nodataerror, where the empty-result path shows nodataa;
                    // nodata appears in both.
                    TextView TV = (TextView) rootView.findViewById(R.id.nodataerror);
                    TextView TV1 = (TextView) rootView.findViewById(R.id.nodata);
                    TV1.setVisibility(View.VISIBLE);
                    TV.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // A logged-out user sends an empty email.
                String mail = "";
                boolean state = SessionManager.isLoggedIn();
                if (state) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> profile = sessionManager.getUserDetails();
                    mail = profile.get("email");
                }
                // Hashtable rejects null values with NullPointerException, so every value put
                // below must be non-null when the request is sent.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", mail);
                params.put("sha", AppData.getsha());
                // State and city ids come from AppData; speciality, facilities and area come from
                // MainActivity's current selections.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("acc", MainActivity.getfacilities());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };
        // Adding the StringRequest object into requestQueue.
        if (Build.VERSION.SDK_INT <= 19) {
            // On API 19 and lower, make sure the security provider is up to date before using TLS v1.2
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Without an updated provider, the method returns before the request is queued, so
                // nothing loads and no error view appears; a repairable failure first shows the
                // Play services notification.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // When Play services are not available at all, the method also returns without
                // queuing the request.
                return;
            }
            HurlStack hurlStack;
            try {
                // No URL rewriter, and the project's TLSSocketFactory as the SSL socket factory
                // for this stack's HTTPS connections.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If that factory cannot be built, a default HurlStack is used and the request
                // goes out with the platform's default TLS settings.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else{if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());}
        // (int) TimeUnit.SECONDS.toMillis(30) is 30000 ms. With 0 retries and a backoff of 1, the
        // request gets one attempt with a 30 s timeout before the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        // Volley.newRequestQueue starts the queue when it creates it, so adding the request is
        // enough to send it.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Loads the records for the ad_id argument with the same parsing as runboutique, then opens
     * the first record's detail after 100 ms. It requires arguments with a non-null ad_id, which
     * onCreateView checks before calling it.
     */
    public void d_runboutique(){
        // Same endpoint helper with a different second argument; the body carries only ad_id, sha
        // and email.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("6","7"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response){
                        Log.d("ContentValues",response);
                        try {
                            // Parsing, trimming and no-data handling match runboutique record for
                            // record.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                BoutiqueListing GetDataAdapter21 = new BoutiqueListing();
                                JSONObject json = null;
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    GetDataAdapter21.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    GetDataAdapter21.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter21.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetDataAdapter21.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter21.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter21.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter21.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter21.setCloths(json.getString(Image_Cloths));
                                    ImageClothsNameArrayListForClick.add(json.getString(Image_Cloths));
                                    GetDataAdapter21.setAcc(json.getString(Image_Acc));
                                    ImageAccNameArrayListForClick.add(json.getString(Image_Acc));
                                    GetDataAdapter21.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter21.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetDataAdapter21.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter21.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter21.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter21.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter21.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter21.setAvg(json.getString("rate"));
                                    GetDataAdapter21.setTotal(json.getString("totalr"));
                                    GetDataAdapter21.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                ListOfdataAdapter.add(GetDataAdapter21);
                            }
                            // The full list is shown behind the detail fragment that is added
                            // below.
                            recyclerViewadapter = new BoutiqueListingAdapter(ListOfdataAdapter,getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView TV = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView TV1 = (TextView) rootView.findViewById(R.id.nodata);
                                TV1.setVisibility(View.VISIBLE);
                                TV.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // On an empty result, the shared progress dialog held in AppData
                                // is dismissed if it is still showing, and the static reference is
                                // cleared.
                                if (AppData.progressDialog!=null){
                                    if (AppData.progressDialog.isShowing()){
                                        AppData.progressDialog.dismiss();
                                    }
                                }
                                AppData.progressDialog = null;
                            }else {
                                // With at least one record, the first one opens 100 ms later, read
                                // from index 0 of the full lists, the same as a tap on the first
                                // row.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String title = ImageTitleNameArrayListForClick.get(0);
                                        String url = ImageUrlNameArrayListForClick.get(0);
                                        String available = ImageAvailableNameArrayListForClick.get(0);
                                        String Cloths = ImageClothsNameArrayListForClick.get(0);
                                        String Acc = ImageAccNameArrayListForClick.get(0);
                                        String Contactno = ImageContactnoNameArrayListForClick.get(0);
                                        String Catid = ImageCatidNameArrayListForClick.get(0);
                                        String Id = ImageIdNameArrayListForClick.get(0);
                                        String Area = ImageAreaNameArrayListForClick.get(0);
                                        String Timem1 = ImageTimem1NameArrayListForClick.get(0);
                                        String Timem2 = ImageTimem2NameArrayListForClick.get(0);
                                        String Holidays = ImageHolidaysNameArrayListForClick.get(0);
                                        String Address = ImageAddressNameArrayListForClick.get(0);
                                        String Description = ImageDescriptionNameArrayListForClick.get(0);
                                        String Location = ImageLocationNameArrayListForClick.get(0);
                                        String Uploader = ImageUploaderNameArrayListForClick.get(0);
                                        Fragment fragment = new SingleBoutiqueFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", url);
                                        bundle.putString("available", available);
                                        bundle.putString("cloths", Cloths);
                                        bundle.putString("acc", Acc);
                                        bundle.putString("contactno", Contactno);
                                        bundle.putString("area", Area);
                                        bundle.putString("catid", Catid);
                                        bundle.putString("id", Id);
                                        bundle.putString("timem1", Timem1);
                                        bundle.putString("timem2", Timem2);
                                        bundle.putString("holidays", Holidays);
                                        bundle.putString("desc", Description);
                                        bundle.putString("location", Location);
                                        bundle.putString("uploader", Uploader);
                                        bundle.putString("address", Address);
                                        fragment.setArguments(bundle);
                                        MainActivity.single =false;
                                        // Once the fragment is detached, getFragmentManager
                                        // returns null and nothing opens; single has already been
                                        // set to false by then.
                                        if (fragmentManager == null) return;
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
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
                        }catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError){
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
                String mail = "";
                boolean state = SessionManager.isLoggedIn();
                if (state) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> profile = sessionManager.getUserDetails();
                    mail = profile.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                // getArguments() is non-null here because d_runboutique is only called when the
                // arguments hold an ad_id; that value is sent unchanged.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                // No state, city or filter values are sent with this request.
                params.put("email", mail);
                return params;
            }
        };
        // Adding the StringRequest object into requestQueue.
        if (Build.VERSION.SDK_INT <= 19) {
            // On API 19 and lower, make sure the security provider is up to date before using TLS v1.2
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
            // Uses the same queue field as runboutique, so whichever method runs first creates the
            // queue.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else{if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());}
        // The same single 30 s attempt as runboutique.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference when the fragment leaves its activity, so onButtonPressed
        // then does nothing.
        mListener = null;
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
            // not processed after the fragment is destroyed.
            requestQueue.stop();
        }
    }
    /**
     * Host callback with a single Uri argument, invoked through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Cuts all sixteen full lists back to size in one RowLists.trimTo call after a record fails
     * part-way. ListOfdataAdapter is not passed because the failed listing has not been added to
     * it yet.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageClothsNameArrayListForClick,
                ImageAccNameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
