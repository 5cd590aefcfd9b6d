/*
 * Loads events from a server, shows them in a list, narrows them by title and opens the tapped one
 * in SingleEventFragment. onCreateView creates parallel string lists, one per event field and
 * aligned by index, then runastro, or d_runastro when the arguments hold "ad_id", POSTs with
 * Volley, parses the JSON array into them and installs an EventItemAdapter. Search text runs
 * filter, which copies matching rows into the lists ending in 1 under an EventListAdapter. A tap
 * is handled 250 ms later, and which stored adapter is installed decides which lists it reads. The
 * floating button sends joined titles and locations to LocationActivity.
 */
package com.obdetec.terminator.gsmart.event;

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

public class RoomListFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;

    /**
     * Full lists, one per event field, filled together by runastro or d_runastro. Index i of each
     * belongs to the i-th event kept from the response and to ListOfdataAdapter.get(i). Rows must
     * be added to or removed from all of them together, because the tap handler, filter and the
     * floating button read them by shared position.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageDate1NameArrayListForClick;
    private ArrayList<String> ImageDate2NameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;


    /**
     * Filtered copies of the lists above, rebuilt by filter on every non-empty query. Index i is
     * the i-th match in the order of the full list. These are the lists read when the tap handler
     * finds recyclerViewadapter1 installed.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageDate1NameArrayListForClick1;
    private ArrayList<String> ImageDate2NameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;


    /**
     * Backing list of the EventItemAdapter built after the fetch. Searches leave it as loaded, so
     * an empty query or closing the search shows it again.
     */
    private List<EventItem> ListOfdataAdapter;

    /**
     * Most recent request built by runastro or d_runastro; each call replaces it before adding the
     * new one to the queue.
     */
    private StringRequest RequestOfJSonArray;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * EventItemAdapter over ListOfdataAdapter. The tap handler compares the list's adapter with
     * this exact instance, so every place that installs a new EventItemAdapter also stores it
     * here. It is null until a fetch returns, an empty query is entered or the search closes.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * EventListAdapter built by filter over the filtered lists; when this instance is installed,
     * the tap handler reads the lists ending in 1.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    /**
     * Created by the first runastro or d_runastro call and reused after that, so the HTTP stack
     * chosen on that first call stays for the fragment's life; stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    private FloatingActionButton button1;


    /**
     * Titles of all full-list events joined by ArrayList.toString, set after each fetch and sent
     * to LocationActivity as the "add" extra.
     */
    private String add;
    /**
     * Locations of all full-list events joined the same way, sent to LocationActivity as the
     * "locc" extra.
     */
    private String loc;
    /**
     * Adapter position of the last handled tap; it is -1 when the tapped view is no longer bound,
     * which makes the list reads throw and ends the tap.
     */
    private int RecyclerViewItemPosition;

    private Context mContext;

    private Cache cache;

    private Network network;

    /**
     * Search menu item and its view, found in onPrepareOptionsMenu; both stay null until the menu
     * has been prepared.
     */
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * Root of the inflated layout; the fetch callbacks look up the no-data texts in it.
     */
    private View v;
    /**
     * Child under the most recent touch, overwritten on every touch by onInterceptTouchEvent; null
     * when the touch lands between rows.
     */
    private View view;

    /**
     * JSON keys read from each object in the response array; "id", "cat_id", "rate", "totalr" and
     * "like_status" are read by literal keys instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Available = "available";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1= "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Date1 = "date1";
    private String Image_Date2 = "date2";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";


    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }


    public String getadd() {
        return add;
    }

    /**
     * Writes the add field; the parameter name loc does not refer to the loc field.
     */
    public void setadd(String loc) {
        this.add = loc;
    }



    /**
     * Packs the two strings under "param1" and "param2", which onCreate reads back. With only
     * these keys, onCreateView finds no "ad_id" and calls runastro.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android re-creates fragments through this no-argument constructor and restores the arguments
     * Bundle, so values that must survive that go into arguments rather than constructor
     * parameters.
     */
    public RoomListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created with the plain constructor; both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Needed for the options menu callbacks, including onPrepareOptionsMenu, where searchItem
        // and the search listeners are set.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);

        // The button keeps its layout visibility until a fetch returns; each response then shows
        // or hides it.
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The location list is empty before the first response arrives, after an empty or
                // unparsable response, or when every object failed before its location was stored;
                // a no-data toast is shown then instead of starting LocationActivity.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(),
                            LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are the bracketed strings built by ArrayList.toString in the
                    // response handler.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    // Toast...
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });

        // Every list is recreated here, so each new view starts empty and the fetch below fills it
        // again; coming back to this fragment from the back stack refetches instead of appending
        // to the old rows.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();
        // Disk cache capped at 1024*1024 = 1,048,576 bytes in the app cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(),1024*1024);
        network = new BasicNetwork(new HurlStack());


        ImageUrlNameArrayListForClick  = new ArrayList<>();

        ImageAvailableNameArrayListForClick = new ArrayList<>();

        ImageAreaNameArrayListForClick = new ArrayList<>();

        ImageTimem1NameArrayListForClick = new ArrayList<>();

        ImageContactnoNameArrayListForClick = new ArrayList<>();

        ImageTimem2NameArrayListForClick = new ArrayList<>();

        ImageDate1NameArrayListForClick = new ArrayList<>();

        ImageDate2NameArrayListForClick = new ArrayList<>();

        ImageAddressNameArrayListForClick = new ArrayList<>();

        ImageCatidNameArrayListForClick = new ArrayList<>();

        ImageIdNameArrayListForClick = new ArrayList<>();

        ImageDescriptionNameArrayListForClick = new ArrayList<>();

        ImageLocationNameArrayListForClick = new ArrayList<>();

        ImageUploaderNameArrayListForClick = new ArrayList<>();


        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1  = new ArrayList<>();

        ImageAvailableNameArrayListForClick1 = new ArrayList<>();

        ImageAreaNameArrayListForClick1 = new ArrayList<>();

        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        ImageTimem1NameArrayListForClick1 = new ArrayList<>();

        ImageContactnoNameArrayListForClick1 = new ArrayList<>();

        ImageTimem2NameArrayListForClick1 = new ArrayList<>();

        ImageDate1NameArrayListForClick1 = new ArrayList<>();

        ImageDate2NameArrayListForClick1 = new ArrayList<>();

        ImageAddressNameArrayListForClick1 = new ArrayList<>();

        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();

        ImageLocationNameArrayListForClick1 = new ArrayList<>();

        ImageUploaderNameArrayListForClick1 = new ArrayList<>();


        // Reset only here, like the string lists, so it stays aligned with them index by index.
        ListOfdataAdapter = new ArrayList<>();


        // Rows changing never resizes the RecyclerView itself, so it can skip relaying out its own
        // bounds when the adapter changes.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Sees touches before the rows do, so a tap on any row can be turned into opening that
        // event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Returning true from onSingleTapUp makes onTouchEvent report true for the lift of a
            // tap that stayed within the touch slop, so scrolls and drags do not open an event.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            // Every touch passes through here; the child under the finger is kept in the view
            // field, and a tap copies it for the delayed runnable below.
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Stored statically; the runnable below reads positions through it, and
                // onDestroyView clears it when it still points at this list.
                MainActivity.recycler =recyclerView;

                // Both checks are needed: a touch between rows gives null, and the detector
                // answers true only for the up event of a tap.
                if(view!=null && gestureDetector.onTouchEvent(motionEvent)){
                    final View tappedView = view;

                    // The Handler binds to the current thread's Looper, the main thread for touch
                    // events, so the runnable runs there 250 ms after the tap and sees the adapter
                    // and lists as they are then.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            // Nothing opens unless MainActivity.like is true at the moment the
                            // runnable runs.
                            if(MainActivity.like) {

                                try {

                                    // The installed adapter decides which lists to read: the
                                    // instance in recyclerViewadapter means the full lists, the
                                    // one in recyclerViewadapter1 means the filtered lists, and
                                    // any other adapter, or none, ends the tap with nothing done.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // Tapping the third event of the unfiltered list gives 2,
                                        // and every get below then reads entry 2 of the full
                                        // lists.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String date1 = ImageDate1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String date2 = ImageDate2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail screen gets every field through its
                                        // arguments; the description travels under the key "desc".
                                        Fragment fragment = new SingleEventFragment();

                                        // Replacing within this manager swaps this list out of the
                                        // main container.
                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("image", image);
                                            bundle.putString("available", available);
                                            bundle.putString("contactno", contactno);
                                            bundle.putString("area", area);
                                            bundle.putString("catid", catid);
                                            bundle.putString("id", id);
                                            bundle.putString("timem1", timem1);
                                            bundle.putString("timem2", timem2);
                                            bundle.putString("date1", date1);
                                            bundle.putString("date2", date2);
                                            bundle.putString("desc", description);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);
                                            fragment.setArguments(bundle);

                                            // Static flag in MainActivity, cleared before each
                                            // switch to the detail screen.
                                            MainActivity.single = false;

                                            // commit schedules the swap to run later; when it
                                            // runs, this fragment's view is destroyed and
                                            // onDestroyView follows.
                                            fragmentManager.beginTransaction()
                                                    .replace(R.id.main_fragment_container, fragment).commit();

                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }

                                        // Closes the expanded search field once the detail screen
                                        // is scheduled; searchItem comes from
                                        // onPrepareOptionsMenu.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // With the filtered titles ["Yoga", "Yoga"] from the
                                        // example in filter, tapping the second row gives 1, and
                                        // entry 1 of each filtered list holds the fields of
                                        // full-list row 2.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String date1 = ImageDate1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String date2 = ImageDate2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);


                                        Fragment fragment = new SingleEventFragment();

                                        FragmentManager fragmentManager = getFragmentManager();

                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("image", image);
                                            bundle.putString("available", available);
                                            bundle.putString("contactno", contactno);
                                            bundle.putString("area", area);
                                            bundle.putString("timem1", timem1);
                                            bundle.putString("catid", catid);
                                            bundle.putString("id", id);
                                            bundle.putString("timem2", timem2);
                                            bundle.putString("date1", date1);
                                            bundle.putString("date2", date2);
                                            bundle.putString("desc", description);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);
                                            fragment.setArguments(bundle);

                                            MainActivity.single = false;

                                            fragmentManager.beginTransaction()
                                                    .replace(R.id.main_fragment_container, fragment).commit();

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
                // Returning false leaves the gesture to the rows and to scrolling; since
                // interception is never claimed, onTouchEvent below is never called for this
                // listener.
                return false;
            }

            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {}
        });

        // An "ad_id" in the arguments switches to the single-ad fetch, which opens that ad's
        // detail screen by itself; other arguments, or none, load the full list.
        if (getArguments() != null){

            if(getArguments().getString("ad_id") != null){

                d_runastro();
            }else{

                runastro();
            }

        }else {

            runastro();

        }



        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no reference to its former host once detached.
        mListener = null;
    }


    /**
     * Callback a host can implement to receive a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Forwards the Uri only while a listener is set, so after onDetach this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the listeners below replace earlier ones; the
        // searchItem found here is the one the tap handler collapses.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty query shows all events again through a new EventItemAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    // The field is reassigned rather than a local, so the tap handler's identity
                    // check matches this new adapter and reads the full lists.
                    recyclerViewadapter = new EventItemAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // recyclerViewadapter has to be set already, which only happens once a fetch
                    // has returned.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalises the first letter and lowercases the rest: "yOGA" becomes "Yoga",
                    // and the one-letter query "y" becomes "Y". The match in filter ignores case
                    // either way.
                    query=query.substring(0,1).toUpperCase()+query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                if (query.isEmpty() && query.length() == 0) {

                    // As on submit, all events come back under an adapter the tap handler
                    // recognises.
                    recyclerViewadapter = new EventItemAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is non-empty in this branch, so substring(0, 1) always has a
                    // character to take.
                    query=query.substring(0,1).toUpperCase()+query.substring(1).toLowerCase();
                    filter(query);
                }

                return true;
            }
        });

        // Closing the search shows all events again through an EventItemAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new EventItemAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });


    }


    /**
     * Matches the query against the full title list, rebuilds every filtered list from the matched
     * rows and installs an EventListAdapter. Titles are stored with commas turned into "%", so a
     * query containing a comma never matches: "Art, Craft" is kept as "Art% Craft", and "Art,"
     * finds nothing.
     */
    public void filter(String text) {
        // Pattern.quote makes the query literal, so "a.b" does not match "axb", and
        // Predicates.contains accepts a title wherever the pattern is found in it, so "yoga"
        // matches "Morning Yoga". Collections2.filter keeps the full list's order, which the
        // position search below relies on.
        final List<String> items = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // All fifteen filtered lists are emptied first, so a new query never mixes with the
        // matches of the previous one.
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
        ImageDate1NameArrayListForClick1.clear();
        ImageDate2NameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        // Example: full titles ["Yoga", "Chess", "Yoga"] and the query "Yoga" give items ["Yoga",
        // "Yoga"]. The first indexOf searches from 0 and finds 0; the second searches subList(1,
        // 3) = ["Chess", "Yoga"], finds 1 and adds from to get 2.
        int from = 0;
        for (int i = 0; i < items.size(); i++) {
            ImageTitleNameArrayListForClick1.add(items.get(i));
            // The title is looked up after the row matched before it, so rows that share a title
            // each keep their own fields. In the example above pos is 0, then 2.
            int pos = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(items.get(i));
            // Each later search starts after the row just used; because items follow the full
            // list's order, the next match always lies after it.
            from = pos + 1;
            // pos indexes the full lists, so every field below comes from the same event.
            String url = ImageUrlNameArrayListForClick.get(pos);
            String area = ImageAreaNameArrayListForClick.get(pos);
            String contactno = ImageContactnoNameArrayListForClick.get(pos);
            String available = ImageAvailableNameArrayListForClick.get(pos);
            String uploader = ImageUploaderNameArrayListForClick.get(pos);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description = ImageDescriptionNameArrayListForClick.get(pos);
            String timem1 = ImageTimem1NameArrayListForClick.get(pos);
            String timem2 = ImageTimem2NameArrayListForClick.get(pos);
            String address = ImageAddressNameArrayListForClick.get(pos);
            String date1 = ImageDate1NameArrayListForClick.get(pos);
            String location = ImageLocationNameArrayListForClick.get(pos);
            String id = ImageIdNameArrayListForClick.get(pos);
            String catid = ImageCatidNameArrayListForClick.get(pos);
            String date2 = ImageDate2NameArrayListForClick.get(pos);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageDate1NameArrayListForClick1.add(date1);
            ImageLocationNameArrayListForClick1.add(location);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageDate2NameArrayListForClick1.add(date2);

        }

        // The adapter gets titles, image URLs, areas, contact numbers, availability and uploaders;
        // the other filtered lists are read only by the tap handler.
        recyclerViewadapter1 = new EventListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,
                getActivity());
        // Installing this instance is what makes the tap handler read the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }



    /**
     * Fetches the event list for the state, city, speciality and area held in AppData and
     * MainActivity and fills the parallel lists. The first call builds the RequestQueue. The lists
     * are only reset in onCreateView(), so a second call in the same view appends to them.
     */
    public void runastro() {


        // POST to the address ApiEndpoints builds for "68" and "1"; the form body comes from
        // getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("68", "1"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                // Logs the whole response body at debug level under the tag "ContentValues".
                Log.d("ContentValues", response);

                try {

                    // The body must be a top-level JSON array; an object or non-JSON text throws
                    // here and the outer catch shows the no-data texts. An empty array "[]" skips
                    // the loop and reaches the empty branch below.
                    JSONArray array= new JSONArray(response);

                    for(int i = 0; i < array.length(); i++) {

                        EventItem GetDataAdapter2 = new EventItem();

                        JSONObject json;
                        // Uploader is the last of the fifteen lists written for each object, so an
                        // uploader count still equal to this value after a failure means the
                        // object is incomplete in the lists.
                        int before = ImageUploaderNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);

                            // Commas in the title become "%": "Art, Craft" is stored as "Art%
                            // Craft" in both the item and the list.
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

                            GetDataAdapter2.setDate1(json.getString(Image_Date1));
                            ImageDate1NameArrayListForClick.add(json.getString(Image_Date1));

                            GetDataAdapter2.setDate2(json.getString(Image_Date2));
                            ImageDate2NameArrayListForClick.add(json.getString(Image_Date2));

                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            // Commas in the location become apostrophes, so "A,B" is stored as
                            // "A'B"; with ArrayList.toString below, the only commas in the string
                            // sent to LocationActivity are the separators between entries.
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            // The rating, "totalr" and "like_status" go only into the EventItem,
                            // not into the parallel lists, so they are not passed on to
                            // SingleEventFragment.
                            GetDataAdapter2.setAvg(json.getString("rate"));

                            GetDataAdapter2.setTotal(json.getString("totalr"));

                            GetDataAdapter2.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageUploaderNameArrayListForClick.size() == before) {
                                // The uploader list is left out because in this branch its size
                                // already equals before.
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageDate1NameArrayListForClick, ImageDate2NameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick);
                                continue;
                            }
                        }
                        // An item that threw only after its uploader was read is still added.
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }

                    // This EventItemAdapter instance is what the tap handler compares against before
                    // reading the full lists.
                    recyclerViewadapter = new EventItemAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // toString joins the entries as "[A'B, C'D]" for two events, and gives "[]"
                    // for none.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    // The add field gets the joined titles, for example "[Yoga, Chess]".
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront keeps the button drawn above the list that was just given an
                    // adapter.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // No event was kept: both no-data texts appear and the button is hidden,
                    // overriding the VISIBLE set just above.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {

                        TextView textView = (TextView) v.findViewById(R.id.nodataa);
                        TextView textView2 = (TextView) v.findViewById(R.id.nodata);


                        textView2.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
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
            // Called for HTTP errors, a missing connection, and a timeout after 30 seconds with no
            // retry. It shows the slow-network toast, the nodataerror and nodata texts, and hides
            // the button.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    // Toast...
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // recyclerViewadapter is null if no earlier fetch in this fragment succeeded,
                    // and the list is then left without an adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView textView = (TextView) v.findViewById(R.id.nodataerror);
                    TextView textView2 = (TextView) v.findViewById(R.id.nodata);
                    textView2.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception E) {
                    E.printStackTrace();
                }

            }
        }){
            // Volley reads these when it builds the form-encoded POST body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // A logged-out user sends an empty email.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());

                    HashMap<String, String> user = sessionManager.getUserDetails();

                    email = user.get("email");
                }

                // Hashtable throws NullPointerException on a null value, so the email and every
                // getter below must be non-null, or building the body throws.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // The speciality value is sent under the key "available".
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Older devices need an up-to-date security provider and a TLS 1.2 socket factory
            try {
                // installIfNeeded is synchronous: it returns once the provider is current or
                // throws one of the two exceptions below.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play Services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here means no request is queued, so neither listener runs and the list
                // keeps whatever it showed before.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            // A HurlStack over TLSSocketFactory; either exception falls back to a default
            // HurlStack, so the request still goes out.
            com.android.volley.toolbox.HurlStack hurlStack = null;
            try {
                hurlStack = new com.android.volley.toolbox.HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new com.android.volley.toolbox.HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new com.android.volley.toolbox.HurlStack();
            }

            // Only a null queue is replaced, so a stack built on a later call is discarded and the
            // first call's queue keeps serving.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            // Newer devices use Volley's default stack.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }

        // Timeout of TimeUnit.SECONDS.toMillis(30) = 30,000 ms with 0 retries, so a request with
        // no reply within 30 seconds goes straight to the error listener; the backoff multiplier
        // has no effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers both listeners on the main thread, which is why they can change views
        // directly.
        requestQueue.add(RequestOfJSonArray);


    }

    /**
     * Fetches the ad named by the "ad_id" argument, parses it the same way as runastro, then opens
     * the first returned object in SingleEventFragment without a tap. It appends to the same
     * lists, so it relies on onCreateView having created them first.
     */
    public void d_runastro() {


        // Same ApiEndpoints group as runastro but with "7", and a body of only ad_id, sha and
        // email.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("68", "7"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                Log.d("ContentValues", response);

                try {

                    JSONArray array= new JSONArray(response);

                    for(int i = 0; i < array.length(); i++) {

                        EventItem GetDataAdapter2 = new EventItem();

                        JSONObject json;
                        int before = ImageUploaderNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);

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

                            GetDataAdapter2.setDate1(json.getString(Image_Date1));
                            ImageDate1NameArrayListForClick.add(json.getString(Image_Date1));

                            GetDataAdapter2.setDate2(json.getString(Image_Date2));
                            ImageDate2NameArrayListForClick.add(json.getString(Image_Date2));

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
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageUploaderNameArrayListForClick.size() == before) {
                                // Same repair as in runastro: lists that already got this object's
                                // value lose it again before the object is skipped.
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageDate1NameArrayListForClick, ImageDate2NameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }

                    // Stored in the field as well as installed, so the tap handler recognises it
                    // as the full-list adapter.
                    recyclerViewadapter = new EventItemAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {

                        TextView textView = (TextView) v.findViewById(R.id.nodataa);
                        TextView textView2 = (TextView) v.findViewById(R.id.nodata);


                        textView2.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                        // AppData.progressDialog is static; in the shown code it is dismissed and
                        // cleared only in this empty-result case.
                        if (AppData.progressDialog!=null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                    }else {

                        // 100 ms later, the first kept object opens in the detail screen with no
                        // user action.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                // Entry 0 is the first object of the response that was kept in the
                                // lists.
                                int pos = 0;
                                String title = ImageTitleNameArrayListForClick.get(pos);
                                String image = ImageUrlNameArrayListForClick.get(pos);
                                String available = ImageAvailableNameArrayListForClick.get(pos);
                                String contactno = ImageContactnoNameArrayListForClick.get(pos);
                                String area = ImageAreaNameArrayListForClick.get(pos);
                                String catid = ImageCatidNameArrayListForClick.get(pos);
                                String id = ImageIdNameArrayListForClick.get(pos);
                                String timem1 = ImageTimem1NameArrayListForClick.get(pos);
                                String timem2 = ImageTimem2NameArrayListForClick.get(pos);
                                String date1 = ImageDate1NameArrayListForClick.get(pos);
                                String date2 = ImageDate2NameArrayListForClick.get(pos);
                                String address = ImageAddressNameArrayListForClick.get(pos);
                                String description = ImageDescriptionNameArrayListForClick.get(pos);
                                String location = ImageLocationNameArrayListForClick.get(pos);
                                String uploader = ImageUploaderNameArrayListForClick.get(pos);

                                Fragment fragment = new SingleEventFragment();

                                FragmentManager fragmentManager = getFragmentManager();

                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("image", image);
                                bundle.putString("available", available);
                                bundle.putString("contactno", contactno);
                                bundle.putString("area", area);
                                bundle.putString("catid", catid);
                                bundle.putString("id", id);
                                bundle.putString("timem1", timem1);
                                bundle.putString("timem2", timem2);
                                bundle.putString("date1", date1);
                                bundle.putString("date2", date2);
                                bundle.putString("desc", description);
                                bundle.putString("location", location);
                                bundle.putString("uploader", uploader);
                                bundle.putString("address", address);
                                fragment.setArguments(bundle);

                                MainActivity.single = false;

                                // getFragmentManager returns null once the fragment is no longer
                                // attached, and nothing opens then.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss does not throw if the activity has
                                // already saved its state, but the swap may then be lost when that
                                // state is restored.
                                fragmentManager.beginTransaction()
                                        .replace(R.id.main_fragment_container, fragment).commitAllowingStateLoss();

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
            // Unlike the handler in runastro, this one shows only the toast and leaves the list,
            // texts, button and progress dialog as they were.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    // Toast...
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                } catch (Exception E) {
                }

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());

                    HashMap<String, String> user = sessionManager.getUserDetails();

                    email = user.get("email");
                }

                Map<String, String> params = new Hashtable<String, String>();
                // onCreateView calls this method only when "ad_id" is non-null, so the value is
                // present for the Hashtable.
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Older devices need an up-to-date security provider and a TLS 1.2 socket factory
            try {
                // As in runastro, a provider that cannot be installed ends the call before any
                // request is queued.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play Services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            com.android.volley.toolbox.HurlStack hurlStack = null;
            try {
                hurlStack = new com.android.volley.toolbox.HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new com.android.volley.toolbox.HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new com.android.volley.toolbox.HurlStack();
            }

            // Only a null queue is replaced here too, so whichever fetch ran first decides the
            // stack.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }

        // Same single 30-second attempt as in runastro.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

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
        super.onDestroy();
        // Stops the queue's dispatchers, so requests still waiting are no longer processed after
        // the fragment is destroyed; a new fragment instance builds its own queue on its first
        // fetch.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
