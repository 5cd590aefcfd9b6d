/*
 * Shows a list of car sale ads fetched by a Volley POST, lets the user narrow it by title from the
 * search action, and opens a tapped ad in SingleCarSellFragment. onCreateView builds the list and
 * its touch handling, then starts runcarsell, or d_runcarsell when the arguments hold an "ad_id";
 * d_runcarsell also opens the first returned ad by itself. Each reply fills fourteen parallel
 * string lists, one per ad field, plus a list of CarAd objects, all indexed by row position.
 * filter copies the matching rows into a second set of parallel lists. The tap handler picks which
 * set to read by comparing the attached adapter with the two adapter fields, so the lists and the
 * adapters must stay in step.
 */
package com.obdetec.terminator.gsmart.carsell;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in fields shared by the lifecycle callbacks, the item touch listener, the search
 * listeners and the Volley callbacks, and all of these run on the main thread.
 */
public class HomeRoomFragment extends Fragment {


    /**
     * Argument keys written by newInstance and read back in onCreate; the "ad_id" argument checked
     * in onCreateView is a separate key that newInstance does not set.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Adapter over the full ad list, a CarAdAdapter once created; the tap handler compares the
     * attached adapter with this reference to decide that positions index the full lists.
     */
    private androidx.recyclerview.widget.RecyclerView.Adapter recyclerViewadapter;

    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Adapter over the latest search result, rebuilt by each filter call; while it is attached,
     * tap positions index the lists ending in 1.
     */
    private androidx.recyclerview.widget.RecyclerView.Adapter recyclerViewadapter1;

    private androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Created by the first request method that runs and reused after that; onDestroy stops it.
     */
    private RequestQueue requestQueue;

    /**
     * Full lists, one per ad field, filled in reply order; index i in every list and in
     * ListOfdataAdapter belongs to the same ad, and padFullLists keeps that true when an ad lacks
     * a key.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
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
     * Lists for the current search result, rebuilt by filter under the same one-index-per-ad rule
     * and read by the tap handler while the search-result adapter is shown.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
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

    private SearchView searchView;
    private Context mContext;
    /**
     * Holds the last built request; runcarsell and d_runcarsell each replace it before queuing.
     */
    private StringRequest RequestOfJSonArray;
    private Cache cache;
    private Network network;
    private View v;
    /**
     * CarAd objects in reply order, one per JSON array element even when its fields are
     * incomplete; every CarAdAdapter built here shows this list.
     */
    private List<CarAd> ListOfdataAdapter;
    /**
     * Adapter position of the latest tap, set inside the delayed runnable just before the lists
     * are read.
     */
    private int RecyclerViewItemPosition ;
    private MenuItem searchItem;
    private View view;
    private FloatingActionButton button1;
    /**
     * Strings handed to LocationActivity by the floating button, set after each successful load
     * from the toString of the location and title lists, so they look like "[A, B]"; both are null
     * before the first load.
     */
    private String loc;
    private String add;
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
     * JSON keys read from each ad object in the reply; "cat_id", "rate", "totalr" and
     * "like_status" are read as literals instead.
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
    private String Image_Id = "id";

    /**
     * Cleared in onDetach; onButtonPressed does nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, so any input has to
     * come from the arguments bundle.
     */
    public HomeRoomFragment() {
        // Required empty public constructor
    }
    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2, which onCreate copies into mParam1 and
     * mParam2.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lets onPrepareOptionsMenu run for this fragment, which is where the search view gets its
        // listeners.
        setHasOptionsMenu(true);
        // The inflated root is kept in a field because the request callbacks later look up the
        // no-data views through it.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);

        // The floating button is shown by the request callbacks after a load that returns ads, and
        // hidden when none come back or the request fails.
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The location string goes in under the extra "locc" and the title string under
                // "add".
                Intent intent = new Intent(getActivity(), LocationActivity.class);
                Bundle b = new Bundle();
                b.putString("locc", getLoc());
                b.putString("add", getadd());
                intent.putExtras(b);
                startActivity(intent);
                }
        });
        // All lists are created fresh on each onCreateView, so a recreated view starts with no ads
        // and reloads them from the request started below.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        cache =  new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageAvailableNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();

        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ListOfdataAdapter = new ArrayList<>();
        // The RecyclerView's own size does not depend on its content, so adapter changes do not
        // force a relayout of the list itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen rows as built views instead of handing them back for
        // rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are caught by an item touch listener rather than in the adapters, so one handler
        // serves both the full-list adapter and the search-result adapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true only on the
            // up event of a plain tap; scrolls, flings and long presses leave it false and open
            // nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, final MotionEvent motionEvent) {
                // This is kept in a field; a completed tap copies it into tappedView, which the
                // delayed runnable reads, so a second tap within 250 ms does not replace it.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The touched RecyclerView is published in a static field, from which the runnable
                // reads the adapter position; onDestroyView clears it again.
                MainActivity.recycler = recyclerView;
                // view is null when the touch lands outside every row, so such a tap schedules
                // nothing.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // Open the tapped item with a short delay
                    new Handler().postDelayed(new Runnable() {
                        // The runnable only opens an ad while MainActivity.like is true; otherwise
                        // it does nothing.
                        @Override
                        public void run() {
                            if (MainActivity.like) {
                                try {
                                    // Reference comparison with the attached adapter chooses the
                                    // list set, here the full lists while the full-list adapter is
                                    // shown.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition returns -1 when the view is no
                                        // longer bound to a position, and the get calls below then
                                        // throw IndexOutOfBoundsException, which the outer catch
                                        // logs without opening anything.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // All fourteen fields are read at the same position, which
                                        // works because every full list holds one entry per ad in
                                        // the same order.
                                        String imagetitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imageurl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String availablity = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // Each field goes into the detail fragment's arguments
                                        // under the keys below, with the description stored under
                                        // "desc".
                                        Fragment fragment = new SingleCarSellFragment();
                                        // getFragmentManager returns null once the fragment is
                                        // detached; the NullPointerException that follows is a
                                        // RuntimeException and is caught just below.
                                        FragmentManager fm1 = getFragmentManager();
                                        try {
                                            Bundle b = new Bundle();
                                            b.putString("title", imagetitle);
                                            b.putString("image", imageurl);
                                            b.putString("available", availablity);
                                            b.putString("contactno", contactno);
                                            b.putString("area", area);
                                            b.putString("timem1", timem1);
                                            b.putString("catid", catid);
                                            b.putString("timem2", timem2);
                                            b.putString("holidays", holidays);
                                            b.putString("desc", description);
                                            b.putString("location", location);
                                            b.putString("uploader", uploader);
                                            b.putString("address", address);
                                            b.putString("id", id);

                                            fragment.setArguments(b);
                                            MainActivity.single = false;
                                            // add rather than replace keeps this fragment and its
                                            // scroll position under the detail view, and
                                            // addToBackStack lets Back remove the detail view with
                                            // the reverse fade.
                                            fm1.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                    android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                            }


                                        catch (RuntimeException e){
                                            // A failed commit, such as one made after the activity
                                            // saved its state, ends the tap here, so the search
                                            // action is left expanded.
                                            e.printStackTrace();
                                            return;
                                        }

                                        // Collapses the search action only after the detail
                                        // fragment has been committed.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                    else{
                                        // Mirrors the branch above but reads the lists ending in
                                        // 1, which filter filled in the order the search-result
                                        // adapter shows its rows.
                                        if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1){

                                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                                String imagetitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String imageurl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String availablity = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                                String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                                Fragment fragment = new SingleCarSellFragment();
                                                FragmentManager fm1 = getFragmentManager();
                                            try {
                                                Bundle b = new Bundle();
                                                b.putString("title", imagetitle);
                                                b.putString("image", imageurl);
                                                b.putString("available", availablity);
                                                b.putString("contactno", contactno);
                                                b.putString("area", area);
                                                b.putString("timem1", timem1);
                                                b.putString("catid", catid);
                                                b.putString("timem2", timem2);
                                                b.putString("holidays", holidays);
                                                b.putString("desc", description);
                                                b.putString("location", location);
                                                b.putString("uploader", uploader);
                                                b.putString("address", address);
                                                b.putString("id", id);
                                                fragment.setArguments(b);
                                                MainActivity.single = false;
                                                fm1.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                            }


                                            catch (RuntimeException e){
                                                e.printStackTrace();
                                                return;
                                            }
                                            MenuItemCompat.collapseActionView(searchItem);
                                                }


                                        }
                                }
                                catch (RuntimeException e){
                                    // Any runtime failure while reading the lists or opening the
                                    // fragment is logged and that tap is dropped.
                                    e.printStackTrace();
                                }


                            }
                            }
                    }, 250);


                }

                // Returning false never takes over the gesture, so the RecyclerView still scrolls
                // and its rows still receive their own touch events.
                return false;
            }

            // Only called for gestures that onInterceptTouchEvent claimed, and it never claims
            // one.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });



        // With an ad id the single ad is loaded and opened directly
        if(getArguments()!= null){
            // Bundle.getString returns null for an absent key, so only a present "ad_id" routes to
            // the single-ad request, whose getParams reads the same key again.
            if(getArguments().getString("ad_id")!= null) {
                d_runcarsell();}
            else{
                runcarsell();}
        }
        else{runcarsell();}

        return v;
    }


    /**
     * Runs whenever the menu is prepared and sets fresh listeners on the search view each time.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores a CarAdAdapter over the full list. Its rows come in the
                // same order as the lists, so tap positions still index them directly.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new CarAdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Before filter attaches a new search-result adapter, the current full-list
                    // adapter is refreshed.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Non-empty text is recased to one capital followed by lower case, so "hONDA
                    // city" becomes "Honda city"; filter ignores case for letters anyway.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                // Returning true marks the submit as handled, so the SearchView takes no default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every edit, so the list is refiltered per keystroke and clearing the
                // text brings back the full list.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new CarAdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view shows the full list again in a CarAdAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new CarAdAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells the SearchView that the listener has handled the close, so
                // it skips its default clearing and dismissing.
                return true;
            }
        });
    }

    /**
     * Matches only against titles; area, description and the other fields never affect which ads
     * are kept.
     */
    public void filter(String charText) {

        // The query is compiled as a regular expression and matched anywhere in each full-list
        // title, ignoring case. For example, "onda" keeps "Honda City". Characters such as "." or
        // "*" keep their regex meaning; text that is not a valid expression is matched literally.
        Pattern pattern;
        try {
            pattern = Pattern.compile(charText, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            pattern = Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE);
        }
        // Collections2.filter keeps the full list's order, which the index search below depends
        // on, and newArrayList copies the live filtered view into a fixed list.
        List<String> filteredList = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick,
                Predicates.contains(pattern)));

        // Every result list is cleared first, so a search never keeps rows from the previous one
        // and all fourteen lists restart at length zero.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();


        // Kept titles are handled in full-list order, and each adds exactly one entry to every
        // result list.
        int filteredListSize = filteredList.size();
        int from = 0;
        for (int i = 0; i < filteredListSize; i++) {
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // Each kept title is looked up by value to find the index j that the other fields
            // share, searching only after the previous match, so two ads with the same title
            // each carry their own fields.
            int j = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i));
            // Example: full titles [Audi, Honda City, Honda City, BMW] and query "honda" keep two
            // titles; the first search covers indexes 0 to 3 and finds 1, so from becomes 2; the
            // second searches [Honda City, BMW], finds 0 there, and j is 2 plus 0, which is 2.
            from = j + 1;
            // All fields of ad j are copied, not only the six the result rows show, so a tap on a
            // result row can fill the detail arguments.
            String url = ImageUrlNameArrayListForClick.get(j);
            ImageUrlNameArrayListForClick1.add(url);
            String available = ImageAvailableNameArrayListForClick.get(j);
            String area = ImageAreaNameArrayListForClick.get(j);
            String contact = ImageContactnoNameArrayListForClick.get(j);
            String uploader = ImageUploaderNameArrayListForClick.get(j);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description = ImageDescriptionNameArrayListForClick.get(j);
            String timem1 = ImageTimem1NameArrayListForClick.get(j);
            String timem2 = ImageTimem2NameArrayListForClick.get(j);
            String address = ImageAddressNameArrayListForClick.get(j);
            String holidays = ImageHolidaysNameArrayListForClick.get(j);
            String location = ImageLocationNameArrayListForClick.get(j);
            String catid = ImageCatidNameArrayListForClick.get(j);
            String id = ImageIdNameArrayListForClick.get(j);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);
        }
        // Only six of the result lists feed the row display; a new adapter is attached on each
        // call, and the tap handler recognizes it through recyclerViewadapter1.
        recyclerViewadapter1 = new SearchResultAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    // Pads every full list with empty strings up to size, so an ad with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageIdNameArrayListForClick);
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
     * Stops the queue's dispatchers so it goes on with no more work after the fragment is gone;
     * the queue is null if no request was ever started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Passes the Uri to the host listener when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Contract for a host that wants to receive a Uri from this fragment through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Requests the ad list filtered by the state, city, availability and area values held in
     * AppData and MainActivity, and fills the full lists and the CarAd list from the reply.
     */
    public void runcarsell() {

        // Volley delivers both listeners on the main thread, so they can touch the views and lists
        // directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("57", "1"),

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw reply is written to the debug log under the tag "ContentValues".
                        Log.d("ContentValues", response);
                        JSONArray array = null;
                        try {
                            // The reply must be a JSON array of ad objects; anything else goes to
                            // the outer catch, which shows the no-data views.
                            array = new JSONArray(response);

                            // An empty array skips the loop and reaches the empty check below.
                            for (int i = 0; i < array.length(); i++) {

                                CarAd GetDataAdapter2 = new CarAd();

                                JSONObject json = null;
                                // rowEnd is the length every full list must have once this ad is
                                // stored; for example, it is 3 when two ads are already listed.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                try {
                                    json = array.getJSONObject(i);
                                    // getString throws JSONException when a key is absent, which
                                    // ends this ad's field reads at that key; the lists not yet
                                    // filled then get an empty entry.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name));
                                    // Each value is read twice, first for the CarAd and then for
                                    // its list, so a missing key leaves both without that field.
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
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
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas become apostrophes so that in the string setLoc
                                    // receives from ArrayList.toString, where entries are joined
                                    // by ", ", the only commas are those separators.
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter2.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // These three fields go only into the CarAd; if one of them is
                                    // missing, all fourteen lists already hold this ad's entry and
                                    // the padding has nothing to add.
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Padding to rowEnd gives this ad exactly one index in every
                                    // list, so later ads keep matching indexes.
                                    padFullLists(rowEnd);
                                }

                                // The CarAd is added even when incomplete, so ListOfdataAdapter
                                // keeps one entry per array element, in step with the lists.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // A new full-list adapter replaces whatever was shown, including a
                            // search result.
                            recyclerViewadapter = new CarAdAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // ArrayList.toString produces strings such as "[a, b]", and the
                            // floating button passes them on unchanged.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront draws the button above the list within their shared
                            // parent.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An empty reply shows both no-data views and hides the button again.
                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                    TextView tv = (TextView)v.findViewById(R.id.nodataa);
                                    TextView tvvv = (TextView)v.findViewById(R.id.nodata);
                                    tvvv.setVisibility( View.VISIBLE);
                                    tv.setVisibility( View.VISIBLE);
                                    button1.setVisibility( View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            // Failures while building the toast or touching the views, for example
                            // after the fragment is detached, are caught below and only logged.
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());

                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();


                            // Reattaches the full-list adapter, which stays null until a load or a
                            // cleared search has built one; a null adapter leaves the list empty.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView tv = (TextView)v.findViewById(R.id.nodataerror);
                            TextView tvvv = (TextView)v.findViewById(R.id.nodata);
                            tvvv.setVisibility(View.VISIBLE);
                            tv.setVisibility( View.VISIBLE);
                            button1.setVisibility( View.GONE);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })

        {
            @Override
            protected Map<String, String> getParams() {
                // For a user who is not logged in, email stays empty, so the "email" key is still
                // sent.
                String email = "";
                if (SessionManager.isLoggedIn()) {

                    SessionManager s = new SessionManager(GsmartApplication.getAppContext());
                    email = s.getUserDetails().get("email");

                }
                // Hashtable rejects null values with a NullPointerException, so each getter used
                // below must return a non-null string.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // The "available" and "area" values come from static getters on MainActivity and
                // are sent as they are.
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;


            }

        };

        // Older devices need a socket factory with TLS v1.2 enabled
        if (Build.VERSION.SDK_INT <= 19){
        try {
            // ProviderInstaller updates the device's security provider through Google Play
            // services; on failure the method returns without sending any request, and a
            // repairable failure also posts a system notification.
            ProviderInstaller.installIfNeeded(getContext());
        } catch (GooglePlayServicesRepairableException e) {
            GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
            return;
        } catch (GooglePlayServicesNotAvailableException e) {
            return;
        }

        HurlStack hurlStack = null;
        try {
            // A null URL rewriter leaves request URLs unchanged; if TLSSocketFactory cannot be
            // built, the default stack is used instead.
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
            // The queue is only built if none exists, so later calls reuse it with whatever stack
            // it was built with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
        else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
    }
        // A 30000 ms socket timeout with zero retries means a slow server reaches the error
        // listener after one attempt instead of the POST being repeated.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request to the queue starts it, and one of the listeners above runs when it
        // finishes.
        requestQueue.add(RequestOfJSonArray);

    }
    /**
     * Loads the ad named by the "ad_id" argument with the same parsing as runcarsell, then opens
     * the first returned ad in the detail view.
     */
    public void d_runcarsell() {

        // The full lists are still filled from this reply, so Back from the detail view returns to
        // a list of what it returned.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("57", "7"),

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        JSONArray array = null;
                        try {
                            array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

                                // As in runcarsell, every array element produces one CarAd and one
                                // index in each list, padded when keys are missing.
                                CarAd GetDataAdapter2 = new CarAd();

                                JSONObject json = null;
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                try {
                                    json = array.getJSONObject(i);
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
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
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter2.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padFullLists(rowEnd);
                                }

                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // The full list is shown beneath the detail view that the runnable
                            // below adds.
                            recyclerViewadapter = new CarAdAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                TextView tv = (TextView)v.findViewById(R.id.nodataa);
                                TextView tvvv = (TextView)v.findViewById(R.id.nodata);
                                tvvv.setVisibility( View.VISIBLE);
                                tv.setVisibility( View.VISIBLE);
                                button1.setVisibility( View.GONE);
                                // With no ad returned, the progress dialog held in AppData is
                                // dismissed and cleared; with an ad, this method leaves it alone.
                                if( AppData.progressDialog != null && AppData.progressDialog.isShowing() ){
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            }
                            else {
                                // Open the first returned ad
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {


                                        // Index 0 is the first ad of this reply, since
                                        // onCreateView creates the lists empty just before it
                                        // calls d_runcarsell.
                                        String imagetitle = ImageTitleNameArrayListForClick.get(0);
                                        String imageurl = ImageUrlNameArrayListForClick.get(0);
                                        String availablity = ImageAvailableNameArrayListForClick.get(0);
                                        String contactno = ImageContactnoNameArrayListForClick.get(0);
                                        String area = ImageAreaNameArrayListForClick.get(0);
                                        String catid = ImageCatidNameArrayListForClick.get(0);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                        String address = ImageAddressNameArrayListForClick.get(0);
                                        String description = ImageDescriptionNameArrayListForClick.get(0);
                                        String location = ImageLocationNameArrayListForClick.get(0);
                                        String uploader = ImageUploaderNameArrayListForClick.get(0);
                                        String id = ImageIdNameArrayListForClick.get(0);

                                        Fragment fragment = new SingleCarSellFragment();
                                        FragmentManager fm1 = getFragmentManager();

                                        Bundle b = new Bundle();
                                        b.putString("title", imagetitle);
                                        b.putString("image", imageurl);
                                        b.putString("available", availablity);
                                        b.putString("contactno", contactno);
                                        b.putString("area", area);
                                        b.putString("timem1", timem1);
                                        b.putString("catid", catid);
                                        b.putString("timem2", timem2);
                                        b.putString("holidays", holidays);
                                        b.putString("desc", description);
                                        b.putString("location", location);
                                        b.putString("uploader", uploader);
                                        b.putString("address", address);
                                        b.putString("id", id);

                                        fragment.setArguments(b);
                                        MainActivity.single = false;
                                        // getFragmentManager returns null once the fragment is
                                        // detached, so a delayed run after that opens nothing.
                                        if (fm1 == null) return;
                                        // commitAllowingStateLoss lets the transaction go through
                                        // even after the activity has saved its state, where
                                        // commit would throw, although such a transaction can be
                                        // lost if the activity is restored.
                                        fm1.beginTransaction().setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }, 100);
                            }

                        } catch (JSONException e) {
                            // A reply that is not a JSON array shows the no-data views, and no ad
                            // is opened.
                            e.printStackTrace();
                            v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the toast is shown here; the lists, views and button stay as they
                        // were.
                        try {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText( R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                        catch (Exception e) {}
                    }
                })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Unlike runcarsell, only the ad id, sha and email are sent, with no state, city,
                // availability or area.
                String email = "";
                if (SessionManager.isLoggedIn()) {

                    SessionManager s = new SessionManager(GsmartApplication.getAppContext());
                    email = s.getUserDetails().get("email");

                }
                Map<String, String> params = new Hashtable<String, String>();
                // getArguments is non-null on this path because onCreateView only calls
                // d_runcarsell after finding "ad_id" in it.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;

            }
        };



        // Older devices need a socket factory with TLS v1.2 enabled
        if (Build.VERSION.SDK_INT <= 19){
            // Same provider update as runcarsell; if Play services fails here, the single ad is
            // never requested.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
        else{
            // The queue comes from the same create-once rule as in runcarsell.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }
}
