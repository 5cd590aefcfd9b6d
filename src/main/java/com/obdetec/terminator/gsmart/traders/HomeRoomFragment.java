/*
 * Shows a searchable list of traders fetched with a Volley POST, and opens one trader's details in
 * SingleTraderFragment. Each response row is appended to fourteen parallel string lists, one per
 * field, and to a list of TraderItem objects; the same index in every list is the same row. A
 * search copies the matching rows into a second set of parallel lists and swaps the RecyclerView
 * to an adapter over them, while an empty query or closing the search swaps back to the full list.
 * A tap is resolved 250 ms later against whichever adapter is showing, so the chosen list set and
 * the adapter position must stay aligned. When the arguments carry an ad_id, a different request
 * loads the rows and the first row opens after a short delay.
 */
package com.obdetec.terminator.gsmart.traders;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle order matters here: onCreateView builds the lists and the touch listener and then
 * starts a load. onPrepareOptionsMenu wires search onto those same lists, and onDestroyView and
 * onDestroy release the static list reference and the request queue.
 */
public class HomeRoomFragment extends Fragment {

    /**
     * Adapter position of the last tapped row. It is written inside the delayed tap runnable and
     * used as the index into one of the two parallel list sets.
     */
    int RecyclerViewItemPosition;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * onButtonPressed forwards to this listener only while it is non-null, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    /**
     * After a load these hold the bracketed toString() of the full location and title lists. They
     * are passed to LocationActivity as the "locc" and "add" extras.
     */
    private String loc,add;
    public String getLoc(){
        return loc;
    }
    public void setLoc(String loc1){
        loc =loc1;
    }
    public String getadd(){
        return add;
    }
    public void setadd(String add1){
        add =add1;
    }
    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 the filtered one. The tap
     * handler compares the RecyclerView's current adapter by identity with these two to decide
     * which list set an adapter position indexes.
     */
    private RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Lists without a suffix hold every loaded row, and lists ending in 1 hold the current search
     * matches. Within each set, all fourteen lists must keep the same length and order, because
     * one position reads the same index from each. A new field therefore needs a list in both
     * sets, an add in both loaders, a copy in filter and an entry in trimLists.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick,ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1;

    private ArrayList<String> ImageAvailableNameArrayListForClick,ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick,ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick,ImageContactnoNameArrayListForClick1;

    private ArrayList<String> ImageTimem1NameArrayListForClick,ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick,ImageTimem2NameArrayListForClick1;

    private ArrayList<String> ImageHolidaysNameArrayListForClick,ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick,ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick,ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick,ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick,ImageUploaderNameArrayListForClick1;

    private ArrayList<String> ImageCatidNameArrayListForClick,ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick,ImageIdNameArrayListForClick1;
  /**
   * One TraderItem per loaded row, given whole to TradersAdapter for the full view. It also
   * carries rate, totalr and like_status, which have no parallel list.
   */
  private List<TraderItem> ListOfdataAdapter;
    /**
     * The request most recently built by runastro or d_runastro; each loader queues it on
     * requestQueue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created by whichever loader runs first, reused after that, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    private Cache cache;
    private Network network;

    /**
     * JSON keys read from each response object. The id, cat_id, rate, totalr and like_status
     * fields are read by literal keys instead.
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
     * Set in onPrepareOptionsMenu. Every detail view opened from a tap collapses this item.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * v is the inflated root, used later by the response handlers to reach the no-data texts. view
     * is the child found under the last intercepted touch.
     */
    private View v,view;
    private FloatingActionButton button1;
    public HomeRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings as arguments so they survive fragment recreation; onCreate copies
     * them into mParam1 and mParam2.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads only the factory parameters. The ad_id argument that selects the loader is checked
     * later, in onCreateView.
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
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers for options-menu callbacks, which onPrepareOptionsMenu needs in order to run
        // and wire up the search view.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        // The list view here is a ShimmerRecyclerView, and every adapter in this class is set on
        // it.
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1 = v.findViewById(R.id.fab);
        // The button opens LocationActivity with the joined location and title strings from the
        // last load; with no location loaded it shows a custom no-data toast instead. The lists it
        // checks are created further down in this method, before any click can arrive.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add",  getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    // Custom Toast Design
                    LayoutInflater inflater = getLayoutInflater();
                    View view = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = view.findViewById(R.id.text);
                    textView.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();
                }
            }
        });
        // Every list in both sets starts empty here on each view creation, so a new view never
        // shows rows from an earlier one.
        ImageTitleNameArrayListForClick=new ArrayList<>();
        mContext=getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick=new ArrayList<>();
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
        ImageTitleNameArrayListForClick1=new ArrayList<>();
        ImageUrlNameArrayListForClick1=new ArrayList<>();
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
        // Declares that the RecyclerView's own size does not depend on adapter contents, so
        // content changes do not trigger a relayout of the view itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached before they return to the recycled pool,
        // so scrolling back over rows needs fewer rebinds.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are detected here rather than in the adapter. onInterceptTouchEvent always returns
        // false, so the RecyclerView still receives every event and keeps scrolling; this listener
        // only observes.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Returns true only for a single tap that lifts, so gestureDetector.onTouchEvent
            // reports true for taps but not for scrolls or flings.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // Finds the row under the touch point, which is null over empty space. The
                // RecyclerView is also published to MainActivity.recycler, and the delayed
                // runnable asks that reference for the adapter position.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                MainActivity.recycler=Recyclerview;
                if(view!=null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The open runs 250 ms after the tap. It reads MainActivity.like at that
                    // moment, not at tap time, but the child from tappedView, copied now, so a
                    // touch intercepted in between does not change which row opens.
                    new Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                            // Nothing opens unless MainActivity.like is true when the delay ends.
                            if(MainActivity.like) {
                                try {
                                    // The adapter identity picks the list set: the full lists for
                                    // the loaded view, the lists ending in 1 after a search. A
                                    // child that is no longer bound gives RecyclerView.NO_POSITION
                                    // (-1), and get(-1) throws IndexOutOfBoundsException, which
                                    // the outer catch logs.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // All fourteen fields are read before any fragment is
                                        // created. An index past the end throws at this point, so
                                        // no partially filled detail view opens.
                                        String GetTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetImageUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetAvailable = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetCatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetTimeam1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetTimepm2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetHolidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String GetUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // The detail fragment receives every field of the row
                                        // through its arguments; the description goes under the
                                        // key "desc".
                                        Fragment someFragment = new SingleTraderFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", GetTitle);
                                            bundle.putString("image", GetImageUrl);
                                            bundle.putString("available", GetAvailable);
                                            bundle.putString("contactno", GetContactno);
                                            bundle.putString("area", GetArea);
                                            bundle.putString("catid", GetCatid);
                                            bundle.putString("id", GetId);
                                            bundle.putString("timem1", GetTimeam1);
                                            bundle.putString("timem2", GetTimepm2);
                                            bundle.putString("holidays", GetHolidays);
                                            bundle.putString("desc", GetDescription);
                                            bundle.putString("location", GetLocation);
                                            bundle.putString("uploader", GetUploader);
                                            bundle.putString("address", GetAddress);
                                            someFragment.setArguments(bundle);
                                            // MainActivity.single is set to false each time a
                                            // detail view is opened, here, in the filtered branch
                                            // and in d_runastro.
                                            MainActivity.single = false;
                                            // Using add rather than replace keeps this fragment
                                            // and its list under the detail view, and
                                            // addToBackStack(null) lets Back remove the detail
                                            // view again. The four animations cover enter, exit,
                                            // pop enter and pop exit.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, someFragment).addToBackStack(null).commit();
                                            // Collapses the search action view so the search field
                                            // closes while the detail view is shown.
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            // A failure while committing is logged and the list
                                            // stays on screen. For example, commit after the
                                            // activity has saved its state throws
                                            // IllegalStateException.
                                            e.printStackTrace();
                                        }
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps over the filtered lists, whose indices match
                                        // the positions shown by recyclerViewadapter1.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String GetTitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetImageUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetAvailable = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetContactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetTimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetTimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetCatid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetId = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetHolidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetAddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetDescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetLocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String GetUploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment someFragment = new SingleTraderFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", GetTitle);
                                            bundle.putString("image", GetImageUrl);
                                            bundle.putString("available", GetAvailable);
                                            bundle.putString("contactno", GetContactno);
                                            bundle.putString("area", GetArea);
                                            bundle.putString("timem1", GetTimem1);
                                            bundle.putString("catid", GetCatid);
                                            bundle.putString("id", GetId);
                                            bundle.putString("timem2", GetTimem2);
                                            bundle.putString("holidays", GetHolidays);
                                            bundle.putString("desc", GetDescription);
                                            bundle.putString("location", GetLocation);
                                            bundle.putString("uploader", GetUploader);
                                            bundle.putString("address", GetAddress);
                                            someFragment.setArguments(bundle);
                                            MainActivity.single = false;
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, someFragment).addToBackStack(null).commit();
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
                            },250);
                }
                // Returning false leaves the event with the RecyclerView even when a tap was seen.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });

        // An ad_id argument selects the single-ad request, which also opens its first row when it
        // arrives; otherwise the full list is loaded.
        if(getArguments()!=null && getArguments().getString("ad_id")!=null){
            d_runastro();
        }else{
            runastro();
        }
        return v;
    }

    /**
     * Forwards the uri to the listener only while one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu){
        // Runs each time the options menu is prepared. Each run sets the query and close listeners
        // again, replacing the previous ones.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through a new TradersAdapter over
                // ListOfdataAdapter, as after loading, stored in recyclerViewadapter, so later taps
                // index the full lists.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter= new TradersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    // Capitalizes only the first character and lowercases the rest, so "pIZza"
                    // becomes "Pizza". filter compiles its pattern case-insensitively, so for
                    // ASCII letters this casing does not change which titles match. The query is
                    // non-empty here, so substring(0, 1) cannot fail.
                    final String CapitalFirstLetterquery = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // The full-list adapter is refreshed before filter replaces it on the view
                    // with the filtered adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(CapitalFirstLetterquery);
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter= new TradersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    // Same capitalization as on submit; the empty check above guarantees at least
                    // one character.
                    String CapitalFirstLetterquery = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(CapitalFirstLetterquery);
                }
                return true;
            }

        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the full list through a new TradersAdapter over
                // ListOfdataAdapter. This is the same state an empty query produces.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter= new TradersAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }

    /**
     * Rebuilds the filtered list set from the full lists and shows it. Only titles are matched,
     * and a title that contained a comma was stored with % in its place, so a query containing a
     * comma does not match it. With no match, every filtered list ends empty and the adapter shows
     * no rows.
     */
    public void filter(String text){
        // Case-insensitive literal match of the query inside each title
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a live view over the full titles; copying it fixes the
        // matches before the loop reads them by index.
        ArrayList<String> result1 = Lists.newArrayList(result);
        // Every filtered list is cleared, so each search starts from empty and all fourteen stay
        // equal in length.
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
        int from = 0;
        for(int i=0; i<result1.size(); i++){
            ImageTitleNameArrayListForClick1.add(result1.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int index=ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(result1.get(i)) + from;
            from = index + 1;
            String image=ImageUrlNameArrayListForClick.get(index);
            String area=ImageAreaNameArrayListForClick.get(index);
            String contactno=ImageContactnoNameArrayListForClick.get(index);
            String available=ImageAvailableNameArrayListForClick.get(index);
            String uploader=ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(image);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description=ImageDescriptionNameArrayListForClick.get(index);
            String timem1=ImageTimem1NameArrayListForClick.get(index);
            String timem2=ImageTimem2NameArrayListForClick.get(index);
            String address=ImageAddressNameArrayListForClick.get(index);
            String holidays=ImageHolidaysNameArrayListForClick.get(index);
            String location=ImageLocationNameArrayListForClick.get(index);
            String id=ImageIdNameArrayListForClick.get(index);
            String catid=ImageCatidNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);
        }
        // The adapter gets only six of the fourteen filtered lists; the tap handler reads the rest
        // while this adapter is showing. Storing it in recyclerViewadapter1 is what makes that
        // handler choose the filtered lists.
        recyclerViewadapter1 = new TradersAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Loads the full trader list with a POST, fills every parallel list and the item list, then
     * shows them through TradersAdapter.
     */
    public void runastro(){

        // Volley delivers this response on the main thread, so the listener updates views
        // directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("59","1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray json = new JSONArray(response);
                    for (int i = 0; i < json.length(); i++) {
                        TraderItem dataAdapter2 =  new TraderItem();
                        // count is the row count before this object, marking where this row's
                        // additions to the lists begin.
                        int count = ImageTitleNameArrayListForClick.size();
                        //Converting Into JSONObject
                        try {
                            JSONObject json2 = json.getJSONObject(i);
                            // Commas in titles become % and commas in locations become ', so after
                            // setLoc and setadd join each list with ArrayList.toString, every
                            // remaining comma is a separator. For example, titles "A,B" and "C"
                            // become "[A%B, C]". The TraderItem gets the same altered text.
                            dataAdapter2.setImageTitle(json2.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json2.getString(Image_Name).replace(",", "%"));
                            dataAdapter2.setImageUrl(json2.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json2.getString(Image_URL));
                            dataAdapter2.setAvailable(json2.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json2.getString(Image_Available));
                            dataAdapter2.setContactno(json2.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json2.getString(Image_Contactno));
                            dataAdapter2.setArea(json2.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json2.getString(Image_Area));
                            dataAdapter2.setTimem1(json2.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json2.getString(Image_Timem1));
                            dataAdapter2.setTimem2(json2.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json2.getString(Image_Timem2));
                            dataAdapter2.setHolidays(json2.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json2.getString(Image_Holidays));
                            dataAdapter2.setAddress(json2.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json2.getString(Image_Address));
                            dataAdapter2.setDescription(json2.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json2.getString(Image_Description));
                            dataAdapter2.setId(json2.getString("id"));
                            ImageIdNameArrayListForClick.add(json2.getString("id"));
                            dataAdapter2.setCatid(json2.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json2.getString("cat_id"));
                            dataAdapter2.setLocation(json2.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json2.getString(Image_Location).replace(",", "'"));
                            dataAdapter2.setUploader(json2.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json2.getString(Image_Uploader));
                            dataAdapter2.setAvg(json2.getString("rate"));
                            dataAdapter2.setTotal(json2.getString("totalr"));
                            dataAdapter2.setlike_status(json2.getString("like_status"));
                        } catch (JSONException eo) {
                            eo.printStackTrace();
                            // Uploader is the last list appended, so an unchanged size means the
                            // failure came before the row's list fields were complete. For
                            // example, with count 3, a missing "area" leaves four titles but three
                            // uploaders, and trimLists(3) is called before the row is skipped. A
                            // missing rate, totalr or like_status fails after uploader, so the row
                            // is kept without those values set by this loop.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // A row whose list fields did not all parse was skipped above, so
                        // ListOfdataAdapter stays in step with the parallel lists.
                        ListOfdataAdapter.add(dataAdapter2);
                    }
                    // The lists are appended to and nothing in this method clears them. The new
                    // adapter therefore covers every row the item list holds.
                    recyclerViewadapter = new TradersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // The joined strings for the floating button come from the full lists,
                    // whatever search is active later.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array still parses, so the no-data texts are shown here and the
                    // button, just made visible, is hidden again.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView no=v.findViewById(R.id.nodataa);
                        TextView no1=v.findViewById(R.id.nodata);
                        no1.setVisibility(View.VISIBLE);
                        no.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON array produces the same no-data state.
                    e.printStackTrace();
                    v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            // Custom Toast Design
                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textView = view.findViewById(R.id.text);
                            textView.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(view);
                            toast.show();
                            // Sets whatever recyclerViewadapter holds, which is null if no load
                            // has succeeded yet. The error and no-data texts are then shown and
                            // the button is hidden.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView no = v.findViewById(R.id.nodataerror);
                            TextView no1 = v.findViewById(R.id.nodata);
                            no1.setVisibility(View.VISIBLE);
                            no.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        } catch (Exception e1){ e1.printStackTrace();}
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                // A logged-out user sends an empty email rather than omitting the key.
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email = sessionManager.getUserDetails().get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };

        // The TLS setup runs only while the queue does not yet exist, and only on API 19 or lower.
        // A Play services error returns before the request is queued, so nothing is sent and no
        // listener runs; the repairable case also shows the system notification.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            // Update security provider on API 19 and below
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
                // If the socket factory fails, the code falls back to a default HurlStack, so the
                // queue is always created on this path.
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

            // The RequestQueue is created on the first call; later calls reuse it.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            // Newer API levels use Volley's default stack.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Sets a 30 s timeout with zero retries, so each load is sent once and a timeout goes
        // straight to the error listener. The backoff multiplier has no effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);


    }
    /**
     * Loads the rows for the ad_id argument from a second endpoint and parses them exactly as
     * runastro does. Unlike runastro, a non-empty result opens the first row 100 ms after the list
     * is shown, and an empty one dismisses and clears AppData.progressDialog. Its error listener
     * only shows the toast and leaves the views as they are.
     */
    public void d_runastro(){

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("59","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray json = new JSONArray(response);
                    for (int i = 0; i < json.length(); i++) {
                        TraderItem dataAdapter2 =  new TraderItem();
                        int count = ImageTitleNameArrayListForClick.size();
                        //Converting Into JSONObject
                        try {
                            JSONObject json2 = json.getJSONObject(i);
                            dataAdapter2.setImageTitle(json2.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json2.getString(Image_Name).replace(",", "%"));
                            dataAdapter2.setImageUrl(json2.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json2.getString(Image_URL));
                            dataAdapter2.setAvailable(json2.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json2.getString(Image_Available));
                            dataAdapter2.setContactno(json2.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json2.getString(Image_Contactno));
                            dataAdapter2.setArea(json2.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json2.getString(Image_Area));
                            dataAdapter2.setTimem1(json2.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json2.getString(Image_Timem1));
                            dataAdapter2.setTimem2(json2.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json2.getString(Image_Timem2));
                            dataAdapter2.setHolidays(json2.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json2.getString(Image_Holidays));
                            dataAdapter2.setAddress(json2.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json2.getString(Image_Address));
                            dataAdapter2.setDescription(json2.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json2.getString(Image_Description));
                            dataAdapter2.setId(json2.getString("id"));
                            ImageIdNameArrayListForClick.add(json2.getString("id"));
                            dataAdapter2.setCatid(json2.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json2.getString("cat_id"));
                            dataAdapter2.setLocation(json2.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json2.getString(Image_Location).replace(",", "'"));
                            dataAdapter2.setUploader(json2.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json2.getString(Image_Uploader));
                            dataAdapter2.setAvg(json2.getString("rate"));
                            dataAdapter2.setTotal(json2.getString("totalr"));
                            dataAdapter2.setlike_status(json2.getString("like_status"));
                        } catch (JSONException eo) {
                            eo.printStackTrace();
                            // Same partial-row check as in runastro: the row is dropped only when
                            // the failure came before uploader was appended.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(dataAdapter2);
                    }
                    recyclerViewadapter = new TradersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView no=v.findViewById(R.id.nodataa);
                        TextView no1=v.findViewById(R.id.nodata);
                        no1.setVisibility(View.VISIBLE);
                        no.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    }else{
                        // Row 0 is the first parsed row of this response, because onCreateView
                        // creates the lists empty right before starting this load.
                        new Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        String GetTitle = ImageTitleNameArrayListForClick.get(0);
                                        String GetImageUrl = ImageUrlNameArrayListForClick.get(0);
                                        String GetAvailable = ImageAvailableNameArrayListForClick.get(0);
                                        String GetContactno = ImageContactnoNameArrayListForClick.get(0);
                                        String GetArea = ImageAreaNameArrayListForClick.get(0);
                                        String GetCatid = ImageCatidNameArrayListForClick.get(0);
                                        String GetId = ImageIdNameArrayListForClick.get(0);
                                        String GetTimeam1 = ImageTimem1NameArrayListForClick.get(0);
                                        String GetTimepm2 = ImageTimem2NameArrayListForClick.get(0);
                                        String GetHolidays = ImageHolidaysNameArrayListForClick.get(0);
                                        String GetAddress = ImageAddressNameArrayListForClick.get(0);
                                        String GetDescription = ImageDescriptionNameArrayListForClick.get(0);
                                        String GetLocation = ImageLocationNameArrayListForClick.get(0);
                                        String GetUploader = ImageUploaderNameArrayListForClick.get(0);
                                        Fragment someFragment = new SingleTraderFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", GetTitle);
                                        bundle.putString("image", GetImageUrl);
                                        bundle.putString("available", GetAvailable);
                                        bundle.putString("contactno", GetContactno);
                                        bundle.putString("area", GetArea);
                                        bundle.putString("catid", GetCatid);
                                        bundle.putString("id", GetId);
                                        bundle.putString("timem1", GetTimeam1);
                                        bundle.putString("timem2", GetTimepm2);
                                        bundle.putString("holidays", GetHolidays);
                                        bundle.putString("desc", GetDescription);
                                        bundle.putString("location", GetLocation);
                                        bundle.putString("uploader", GetUploader);
                                        bundle.putString("address", GetAddress);
                                        someFragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        // getFragmentManager() returns null once the fragment is
                                        // detached, so the open is dropped if the user left during
                                        // the delay.
                                        if (fragmentManager == null) return;
                                        // commitAllowingStateLoss lets the transaction run even
                                        // after the activity has saved its state, where commit
                                        // would throw IllegalStateException. The added fragment
                                        // may then be missing after a restore.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, someFragment).addToBackStack(null).commitAllowingStateLoss();
                                        // Collapses the search item as the tap path does.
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
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            // Custom Toast Design
                            LayoutInflater inflater = getLayoutInflater();
                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView) view.findViewById(R.id.text);
                            textView.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(view);
                            toast.show();
                        } catch (Exception e1){ }
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email = sessionManager.getUserDetails().get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                // getArguments() is read when Volley builds the body; onCreateView only starts
                // this request when the arguments hold ad_id.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };

        // Same queue setup as in runastro. Both loaders share requestQueue, so whichever runs
        // first creates it.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            // Update security provider on API 19 and below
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

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Same single attempt with a 30 s timeout as the full-list load.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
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
        // Stopping the queue halts its dispatcher threads, so requests still queued are not
        // processed after the fragment is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the listener so onButtonPressed does nothing after detaching.
        mListener = null;
    }

    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the size from before the row, together with all fourteen full lists, in the order the
     * loaders append to them. The filtered lists and ListOfdataAdapter are not passed, because a
     * skipped row never reached either.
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
