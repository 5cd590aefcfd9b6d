/*
 * Loads a list of listings (title, image, services, contact number, area, hours, address and
 * location) through a Volley POST and shows it in a list. It also narrows that list by title from
 * the toolbar search view and opens a detail fragment for a tapped row. onCreateView builds two
 * families of parallel string lists, one for every loaded listing and one for the current search
 * result, and then starts one of two loads depending on whether the arguments carry an "ad_id". A
 * load appends each parsed listing to the full lists and to ListOfdataAdapter at the same index,
 * then shows them through FinanceAgentAdapter. filter copies matching rows into the result lists
 * and shows them through FinanceAgentStringAdapter. The touch listener picks the family by
 * comparing the list's current adapter with the two adapter fields, so every list in a family must
 * keep the same length and order.
 */
package com.obdetec.terminator.gsmart.finance;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRoomObjectsFragment extends Fragment {
    /**
     * Keys read from each JSON object in a load response; "id", "cat_id", "rate", "totalr" and
     * "like_status" are read by literal strings instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Services = "services";
    private String Image_Cate = "cate";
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
     * Holds ArrayList.toString of the loaded locations, set after each successful load and sent to
     * LocationActivity as "locc"; null until the first load finishes.
     */
    private String loc;
    /**
     * The one list view used by both adapters; the tap handler asks it which adapter it currently
     * shows.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Set in onPrepareOptionsMenu and collapsed after a detail fragment is opened, so it is null
     * until the options menu has been prepared.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Made visible after a load that returns listings, and hidden again when a load returns none
     * or fails; its click needs at least one loaded location.
     */
    private FloatingActionButton button1;
    /**
     * touchedView holds the child found under the most recent intercepted touch event; a
     * completed tap copies it into tappedView, which the delayed task reads.
     */
    private View rootView,touchedView;
    private Cache cache;
    private Network network;
    /**
     * Holds ArrayList.toString of the loaded titles, sent to LocationActivity as "add" next to
     * loc.
     */
    private String add;
    /**
     * Built by the first load and kept for any later load on this instance, then stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Adapter over ListOfdataAdapter; a new FinanceAgentAdapter replaces it whenever the full list
     * is shown again, and the tap handler compares against it by identity.
     */
    private RecyclerView.Adapter recyclerViewadapter;

    /**
     * Adapter over the result lists; only filter sets it.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    /**
     * Adapter position of the last tapped row, written by the tap runnable just before the lists
     * are read at it.
     */
    private int RecyclerViewItemPosition;

    /**
     * Full lists: one entry per loaded listing, where index i of every list and of
     * ListOfdataAdapter describes the same listing. The load methods append to them and filter
     * reads them.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;

    private ArrayList<String> ImageDescriptionNameArrayListForClick;

    private ArrayList<String> ImageUrlNameArrayListForClick,ImageUploaderNameArrayListForClick;

    private ArrayList<String> ImageAddressNameArrayListForClick;

    private ArrayList<String> ImageHolidaysNameArrayListForClick;

    private ArrayList<String> ImageServicesNameArrayListForClick;

    private ArrayList<String> ImageCateNameArrayListForClick;

    private ArrayList<String> ImageContactnoNameArrayListForClick;

    private ArrayList<String> ImageAreaNameArrayListForClick;

    private ArrayList<String> ImageTimem1NameArrayListForClick;

    private ArrayList<String> ImageTimem2NameArrayListForClick;

    private ArrayList<String> ImageLocationNameArrayListForClick;

    private ArrayList<String> ImageCatidNameArrayListForClick;

    private ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Result lists: the same parallel layout as the full lists, cleared and refilled by each
     * filter call, with index i matching row i of recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;

    private ArrayList<String> ImageDescriptionNameArrayListForClick1;

    private ArrayList<String> ImageUrlNameArrayListForClick1,ImageUploaderNameArrayListForClick1;

    private ArrayList<String> ImageAddressNameArrayListForClick1;

    private ArrayList<String> ImageHolidaysNameArrayListForClick1;

    private ArrayList<String> ImageServicesNameArrayListForClick1;

    private ArrayList<String> ImageCateNameArrayListForClick1;

    private ArrayList<String> ImageContactnoNameArrayListForClick1;

    private ArrayList<String> ImageAreaNameArrayListForClick1;

    private ArrayList<String> ImageTimem1NameArrayListForClick1;

    private ArrayList<String> ImageTimem2NameArrayListForClick1;

    private ArrayList<String> ImageLocationNameArrayListForClick1;

    private ArrayList<String> ImageCatidNameArrayListForClick1;

    private ArrayList<String> ImageIdNameArrayListForClick1;

    /**
     * Listing objects for FinanceAgentAdapter, appended in the same step as the full lists, so
     * positions in that adapter index the full lists.
     */
    private List<FinanceAgentAd> ListOfdataAdapter;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Request built by the latest load call; each call replaces it before queueing.
     */
    private com.android.volley.toolbox.StringRequest RequestOfJSonArray;

    /**
     * Set to the hosting activity in onCreateView.
     */
    private Context mContext;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Public no-argument constructor that the framework needs to recreate the fragment; arguments
     * go through newInstance or setArguments instead.
     */
    public HomeRoomObjectsFragment() {

    }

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
     * Packs both strings into the argument Bundle under ARG_PARAM1 and ARG_PARAM2. Such arguments
     * carry no "ad_id", so a view built from them runs runfinanceagent.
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
     * Copies the two newInstance arguments into mParam1 and mParam2 when arguments were set; with
     * no arguments both stay null.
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
     * Builds the view, wires the FAB and the row touch listener, creates fresh list families and
     * starts a load. Every list is created here before the load is queued, because the response
     * listener appends to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this the fragment's onPrepareOptionsMenu is not called, and the search view
        // never gets its listeners.
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView=inflater.inflate(R.layout.fragment_home_room_objects,container,false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);

        // The click is checked against the loaded locations. A tap before a load finishes, or
        // after a load with no listings, shows the no-data toast instead of opening
        // LocationActivity.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!ImageLocationNameArrayListForClick.isEmpty()){
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // Both extras are the toString forms kept by setLoc and setadd. For example,
                    // locations "a,b" and "c" arrive as "[a'b, c]", since the load turned each
                    // comma inside a location into an apostrophe.
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    i.putExtras(b);
                    startActivity(i);
                }else{
                    // Inflates custom_toast2 and shows it as a long toast carrying the nodata
                    // string.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText (R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // New lists on each view creation, so a recreated view starts empty and its load fills
        // them from scratch.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap

        // Set up the network to use HttpURLConnection as the HTTP client.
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
        ImageIdNameArrayListForClick= new ArrayList<>();
        // The result family starts empty; filter is the only method that fills it.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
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
        ImageIdNameArrayListForClick1= new ArrayList<>();

        // Filled in step with the full lists by the load listeners, never by filter.
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView its own size does not depend on adapter contents, so item changes
        // do not re-measure it.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 detached rows cached for reuse without rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Watches touches on rows without consuming them, and turns a completed tap into a delayed
        // opening of the detail fragment.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Only onSingleTapUp is overridden to return true, so onTouchEvent returns true for
            // the up event that ends a tap and false for down, move and the events of other
            // gestures.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            // Every touch on the list passes through here. The detector must see the down, move
            // and up of a gesture to recognise the tap at the up.
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                // Null when the touch lands outside any row, for example in empty space below the
                // last one; then nothing is posted.
                touchedView = recyclerView.findChildViewUnder(event.getX(),event.getY());
                // The runnable reads the position back through this static field, so it is set on
                // every event.
                MainActivity.recycler = recyclerView;

                // Because && short-circuits, the detector sees only events that land on a row, and
                // a tap counts once its up event returns true.
                if(touchedView!=null && gestureDetector.onTouchEvent(event)){
                    final View tappedView = touchedView;
                    // The runnable runs 250 ms later on this thread. MainActivity.like is read
                    // then; the row is the one tapped.
                    final Handler handler = new Handler();
                    // The runnable checks the flag and the visible adapter only when it runs, not
                    // when the tap happens.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // When the flag is false at run time, the tap opens nothing.
                            if(MainActivity.like) {
                                try {
                                    // The adapter on screen decides which list family the position
                                    // indexes. recyclerViewadapter shows the full lists, through
                                    // FinanceAgentAdapter after a load or after the search is
                                    // cleared. recyclerViewadapter1 shows the search result. Both
                                    // keep the same index order as their lists.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition returns
                                        // RecyclerView.NO_POSITION, which is -1, if the tapped row
                                        // is no longer bound. get(-1) then throws
                                        // IndexOutOfBoundsException, which the catch below takes.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image_url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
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
                                        String uploader = ImageUploaderNameArrayListForClick.get (RecyclerViewItemPosition);
                                        // The detail fragment gets each list's value at this
                                        // position under fixed keys, with the image URL under
                                        // "image" and the description under "desc".
                                        FinanceAgentFragment2 fragment2 = new FinanceAgentFragment2();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", image_url);
                                        bundle.putString("services", services);
                                        bundle.putString("cate", cate);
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
                                        fragment2.setArguments(bundle);
                                        MainActivity.single = false;
                                        // Using add rather than replace keeps this fragment and
                                        // its list under the detail fragment, and
                                        // addToBackStack(null) lets Back remove the detail again.
                                        // commit() throws IllegalStateException once the activity
                                        // state is saved, and the catch below takes that too.
                                        manager.beginTransaction().
                                                setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                                add(R.id.main_fragment_container, fragment2).addToBackStack(null).commit();
                                        // Closes the expanded search action view once the detail
                                        // transaction is committed.
                                        MenuItemCompat.collapseActionView (HomeRoomObjectsFragment.this.searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image_url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                                        String uploader = ImageUploaderNameArrayListForClick1.get (RecyclerViewItemPosition);
                                        FinanceAgentFragment2 fragment2 = new FinanceAgentFragment2();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", image_url);
                                        bundle.putString("services", services);
                                        bundle.putString("cate", cate);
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
                                        fragment2.setArguments(bundle);
                                        MainActivity.single = false;
                                        manager.beginTransaction().
                                                setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                                add(R.id.main_fragment_container, fragment2).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView (HomeRoomObjectsFragment.this.searchItem);
                                    }
                                }catch (RuntimeException e) {
                                    // Any runtime failure above, such as a position out of range,
                                    // is printed and the tap is dropped without opening anything.
                                    e.printStackTrace();

                                }
                            }
                        }
                    }, 250);
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // the rows still get their own clicks.
                return false;
            }

            // RecyclerView calls this only for a listener whose intercept returned true, which
            // this one never does.
            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // A non-null "ad_id" argument selects d_runfinanceagent. Null arguments, or arguments
        // without that key as from newInstance, select runfinanceagent.
        if (getArguments() != null) {
            if (getArguments ().getString ("ad_id") != null) {
                d_runfinanceagent ();
            } else {
                runfinanceagent ();
            }
        } else {
            runfinanceagent ();
        }

        return rootView;
    }

    /**
     * Forwards uri to mListener only while one is set; onDetach sets it back to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs whenever the options menu is prepared and sets the search listeners again each time.
     * The menu must hold R.id.menu_search with a SearchView action view, or the cast or the
     * listener call fails.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView (searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // The empty case must come first, because substring(0,1) in the other branch
                // throws StringIndexOutOfBoundsException on an empty query.
                if(query.isEmpty () && query.length () == 0) {

                    // A fresh adapter over ListOfdataAdapter puts the full list back and becomes
                    // the adapter the tap handler compares against.
                    recyclerViewadapter = new FinanceAgentAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // filter replaces the adapter right after, so this refresh only touches the
                    // full adapter while it is still on screen.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged ();
                    // The query is recased to an upper first letter and a lower rest, so "hOTEL"
                    // becomes "Hotel". For ASCII letters this does not change which titles match,
                    // since filter compiles the pattern case-insensitively.
                    filter (query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase());
                }

                // Returning true tells SearchView that the submit was handled, so it does not run
                // its own default submit action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Same handling as a submit, but run on every keystroke, so clearing the field
                // restores the full list at once.
                if(newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new FinanceAgentAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged ();
                    filter (newText.substring(0,1).toUpperCase() + newText.substring(1).toLowerCase());
                }

                // Returning true tells SearchView that the change was handled, so it does not show
                // its default suggestions.
                return true;
            }
        });

        // Closing the search view shows the full list through FinanceAgentAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                //refresh
                recyclerViewadapter = new FinanceAgentAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView that this listener handled the close, so its
                // default clearing and dismissing of the field is skipped.
                return true;
            }
        });

    }

    //filter for search result
    public void filter(String text) {

        // Keeps the full titles that contain text as a substring, in their list order.
        // Pattern.LITERAL makes characters such as '.' or '(' in the query match only themselves,
        // and CASE_INSENSITIVE ignores ASCII case. Titles hold '%' where the loaded name had a
        // comma, so matching runs against that stored form.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(text, Pattern.LITERAL | Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a live view, so it is copied into a list that later changes
        // to the full titles cannot alter.
        List<String> list = Lists.newArrayList (result);
        //clear the array
        ImageTitleNameArrayListForClick1.clear();
        // All result lists are emptied together, so a search with no matches leaves every result
        // list empty and the new adapter shows no rows.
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
        //search filter
        int from = 0;
        // Example: full titles ["Alpha", "Beta", "alphabet"] and query "Al" give list ["Alpha",
        // "alphabet"]. The first pass finds index 0 and sets from to 1; the second searches from 1
        // and finds index 2. The two result rows therefore copy the fields at 0 and 2.
        for(int i = 0; i < list.size(); i++){
            // Results keep the order they have in the full lists, so each title is looked up
            // after the row matched before it, and two ads with the same title keep their own fields.
            ImageTitleNameArrayListForClick1.add(list.get(i));
            //find a index
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i));
            // Every entry of list came from the full titles in order, so the next one always lies
            // at or after from and indexOf here never returns -1. With titles ["A", "A"] both
            // matched, the two passes get indexes 0 and 1.
            from = index + 1;
            //using that index add value from title to all arrays.
            String Photo = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contact =  ImageContactnoNameArrayListForClick.get(index);
            String cate =  ImageCateNameArrayListForClick.get(index);
            String upload = ImageUploaderNameArrayListForClick.get (index);
            ImageUrlNameArrayListForClick1.add(Photo);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageCateNameArrayListForClick1.add(cate);
            ImageUploaderNameArrayListForClick1.add(upload);
            String desc = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String loc =  ImageLocationNameArrayListForClick.get(index);
            String services =  ImageServicesNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageServicesNameArrayListForClick1.add(services);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageIdNameArrayListForClick1.add(id);
        }
        //set adapter to new adapter using array search filter
        recyclerViewadapter1 = new FinanceAgentStringAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageCateNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        // The search adapter receives only the title, image, area, contact, category and uploader
        // lists. The tap handler reads the remaining result lists by the same row position.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Posts the state, city, category and area filters plus the user's email, then shows the
     * returned ads. Each call sends one POST through the fragment's request queue.
     */
    public void runfinanceagent() {
        // The endpoint comes from ApiEndpoints.getMethod with the fixed arguments "14" and "1".
        // Volley delivers both listeners on the main thread, so they can touch the views and lists
        // directly.
        RequestOfJSonArray = new com.android.volley.toolbox.StringRequest (Request.Method.POST, ApiEndpoints.getMethod("14", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Logs the whole response body under the tag "ContentValues" before
                        // parsing.
                        Log.d("ContentValues", response);
                        try {

                            // A body that is not a JSON array throws here and jumps to the outer
                            // catch, leaving the lists and adapter as they were.
                            JSONArray jsonArray = new JSONArray (response);
                            // Parsed listings are appended after whatever the full lists already
                            // hold; nothing in this method clears them.
                            for(int i = 0; i<jsonArray.length(); i++) {

                                FinanceAgentAd data = new FinanceAgentAd();

                                // The uploader list is the last list appended in the try. An
                                // unchanged size in the catch therefore means the failure came
                                // before the listing reached every list.
                                int before = ImageUploaderNameArrayListForClick.size();
                                try {
                                    // If element i is not an object, this throws before anything
                                    // is appended, so the size check in the catch matches and the
                                    // element is skipped.
                                    JSONObject json = jsonArray.getJSONObject(i);

                                    // Commas in the name become '%' in both the object and the
                                    // list, so the toString of the titles, sent as "add", has ", "
                                    // only between entries.
                                    data.setImageTitle(json.getString (Image_Name).replace (",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString (Image_Name).replace (",", "%"));
                                    data.setImageUrl(json.getString (Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString (Image_URL));
                                    data.setServices (json.getString (Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString (Image_Services));
                                    data.setCate (json.getString (Image_Cate));
                                    ImageCateNameArrayListForClick.add(json.getString (Image_Cate));
                                    data.setContactno (json.getString (Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString (Image_Contactno));
                                    data.setArea(json.getString (Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString (Image_Area));
                                    data.setTimem1 (json.getString (Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString (Image_Timem1));
                                    data.setTimem2 (json.getString (Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString (Image_Timem2));
                                    data.setHolidays (json.getString (Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString (Image_Holidays));
                                    data.setAddress (json.getString (Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString (Image_Address));
                                    data.setDescription (json.getString (Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString (Image_Description));
                                    data.setId (json.getString ("id"));
                                    ImageIdNameArrayListForClick.add(json.getString ("id"));
                                    data.setCatid (json.getString ("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString ("cat_id"));
                                    // Commas in the location become an apostrophe, so the "locc"
                                    // string likewise has ", " only between entries.
                                    data.setLocation (json.getString (Image_Location).replace (",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString (Image_Location).replace (",", "'"));
                                    data.setUploader (json.getString (Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString (Image_Uploader));

                                    // These three values go only into the listing object, not into
                                    // any list.
                                    data.setAvg (json.getString ("rate"));
                                    data.setTotal(json.getString("totalr"));
                                    data.setlike_status(json.getString("like_status"));


                                } catch ( JSONException e) {
                                    // Example: if the "area" key is missing, that listing's name,
                                    // image, services, category and contact number were already
                                    // appended but not its uploader. The size check matches, and
                                    // the listing is not added to ListOfdataAdapter.
                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageUploaderNameArrayListForClick.size() == before) {
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick);
                                        continue;
                                    }

                                }


                                // Added even when the try above stopped at a missing key after the
                                // uploader. In that case the item keeps the fields set before it.
                                ListOfdataAdapter.add(data);

                            }

                            // A new adapter over every listing loaded so far replaces any earlier
                            // one and becomes the one the tap handler compares against.
                            recyclerViewadapter = new FinanceAgentAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            // Example: titles "X, Y" and "Z" were stored as "X% Y" and "Z", so add
                            // becomes "[X% Y, Z]". With no listings, both loc and add are "[]".
                            setadd(ImageTitleNameArrayListForClick.toString());

                            // Shown first, then hidden again just below when the response held no
                            // usable listings.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // An empty array, or one where every listing failed before its
                            // uploader, reaches this branch and shows the two no-data views.
                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView aa = rootView.findViewById(R.id.nodataa);
                                TextView texx = rootView.findViewById(R.id.nodata);
                                texx.setVisibility(View.VISIBLE);
                                aa.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }


                            // Shimmer Recycler View Adapter set.
                        } catch (JSONException e) {
                            // Only the top-level array parse can throw to here; failures inside a
                            // single listing are handled in the loop.
                            e.printStackTrace();
                        }




                    }
                }, new Response.ErrorListener () {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Reached after the single 30 second attempt times out, or on any network or HTTP
                // error.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText (R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                    // On a first load recyclerViewadapter is still null, and setAdapter(null)
                    // leaves the list with no adapter behind the error views.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // The nodataerror label is shown together with nodata, and the FAB is hidden.
                    TextView aaa = rootView.findViewById(R.id.nodataerror);
                    TextView tex = rootView.findViewById(R.id.nodata);
                    tex.setVisibility(View.VISIBLE);
                    aaa.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);


                } catch (Exception e) {

                    // Any exception while building the toast or views, such as getActivity()
                    // returning null once the fragment is detached, is printed and dropped.
                    e.printStackTrace();
                }

            }
        }) {
            // Volley calls this while writing the request body on a network thread, so the session
            // and filter values are read at send time, not when the request is built.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Stays empty for a guest, and any exception while reading the session also leaves
                // it empty.
                String email = "";

                try {
                    if (SessionManager.isLoggedIn()) {
                        SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                        HashMap<String, String> user = session.getUserDetails();
                        email = user.get("email");
                    }
                }catch (Exception e) {
                    //do nothing;
                }

                // Hashtable throws NullPointerException on a null value. A null email from the
                // session map, or a null from any getter below, makes this method throw instead of
                // sending an empty field.
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);

                // sha, state and city come from AppData; category and area come from
                // MainActivity's static getters.
                params.put("sha", AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("cate",MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());



                return params;
            }

        };

        // API level 19 and lower get a request queue whose HTTP stack is built on
        // TLSSocketFactory; newer levels use Volley's default stack.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                // Asks Google Play services to update the security provider; installIfNeeded runs
                // synchronously on the calling thread.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable failure posts Play services' error notification for the returned
                // status code.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Both failures return before the request is queued, so neither listener runs and
                // the list keeps whatever it already showed.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If TLSSocketFactory cannot be built, either catch below logs the failure and
                // falls back to a plain HurlStack, so the request is still sent.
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
            // A queue from an earlier call is reused; only the first call creates one.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }else{
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());//Creating the RequestQueue
        }

        //set the timeout incase of slow connection.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // 30 seconds is 30000 ms. With 0 retries the backoff multiplier never applies, so a slow
        // server gets one attempt before the error listener runs.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestOfJSonArray.setRetryPolicy(policy);
        // Queued only after the retry policy is set, so the single-attempt timeout is in effect
        // when the request is sent.
        requestQueue.add (RequestOfJSonArray);

    }
    /**
     * Loads the listing named by the "ad_id" argument, with the same parsing and list updates as
     * runfinanceagent, then opens the detail fragment for the first parsed listing. It posts only
     * ad_id, sha and email, so the state, city, category and area filters take no part.
     */
    public void d_runfinanceagent() {
        // Same endpoint helper with the fixed second argument "7". The listeners below differ from
        // runfinanceagent's only in how they end for empty and non-empty results and in the error
        // handling.
        RequestOfJSonArray = new com.android.volley.toolbox.StringRequest (Request.Method.POST, ApiEndpoints.getMethod("14", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {

                            JSONArray jsonArray = new JSONArray (response);
                            for(int i = 0; i<jsonArray.length(); i++) {

                                FinanceAgentAd data = new FinanceAgentAd();

                                // Same size check as in runfinanceagent, relying on the uploader
                                // list being appended last.
                                int before = ImageUploaderNameArrayListForClick.size();
                                try {
                                    JSONObject json = jsonArray.getJSONObject(i);

                                    data.setImageTitle(json.getString (Image_Name).replace (",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString (Image_Name).replace (",", "%"));
                                    data.setImageUrl(json.getString (Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString (Image_URL));
                                    data.setServices (json.getString (Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString (Image_Services));
                                    data.setCate (json.getString (Image_Cate));
                                    ImageCateNameArrayListForClick.add(json.getString (Image_Cate));
                                    data.setContactno (json.getString (Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString (Image_Contactno));
                                    data.setArea(json.getString (Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString (Image_Area));
                                    data.setTimem1 (json.getString (Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString (Image_Timem1));
                                    data.setTimem2 (json.getString (Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString (Image_Timem2));
                                    data.setHolidays (json.getString (Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString (Image_Holidays));
                                    data.setAddress (json.getString (Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString (Image_Address));
                                    data.setDescription (json.getString (Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString (Image_Description));
                                    data.setId (json.getString ("id"));
                                    ImageIdNameArrayListForClick.add(json.getString ("id"));
                                    data.setCatid (json.getString ("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString ("cat_id"));
                                    data.setLocation (json.getString (Image_Location).replace (",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString (Image_Location).replace (",", "'"));
                                    data.setUploader (json.getString (Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString (Image_Uploader));

                                    data.setAvg (json.getString ("rate"));
                                    data.setTotal(json.getString("totalr"));
                                    data.setlike_status(json.getString("like_status"));


                                } catch ( JSONException e) {
                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageUploaderNameArrayListForClick.size() == before) {
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick);
                                        continue;
                                    }

                                }


                                // A listing that failed after its uploader is still added here,
                                // which keeps this list the same length as the full lists.
                                ListOfdataAdapter.add(data);

                            }

                            recyclerViewadapter = new FinanceAgentAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());

                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView aa = rootView.findViewById(R.id.nodataa);
                                TextView texx = rootView.findViewById(R.id.nodata);
                                texx.setVisibility(View.VISIBLE);
                                aa.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // AppData.progressDialog is a static dialog. Only this empty
                                // branch dismisses and clears it; the non-empty branch leaves it
                                // alone.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            } else {
                                // Open the first ad's details right away
                                final Handler handler = new Handler();
                                // The detail opens 100 ms after the adapter is set and reads index
                                // 0 of the full lists. The non-empty check guarantees that index
                                // exists in each of them, since they all grow together.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        String title = ImageTitleNameArrayListForClick.get(0);
                                        String image_url = ImageUrlNameArrayListForClick.get(0);
                                        String services = ImageServicesNameArrayListForClick.get(0);
                                        String cate = ImageCateNameArrayListForClick.get(0);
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
                                        String uploader = ImageUploaderNameArrayListForClick.get (0);
                                        FinanceAgentFragment2 fragment2 = new FinanceAgentFragment2();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", image_url);
                                        bundle.putString("services", services);
                                        bundle.putString("cate", cate);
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
                                        fragment2.setArguments(bundle);
                                        MainActivity.single = false;
                                        // getFragmentManager() is null once the fragment is
                                        // detached, so a response landing after that opens
                                        // nothing.
                                        if (manager == null) return;
                                        // commitAllowingStateLoss lets the commit go ahead after
                                        // the activity has saved its state, where commit() would
                                        // throw IllegalStateException. The transaction may then be
                                        // lost if the activity is recreated.
                                        manager.beginTransaction().
                                                setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).
                                                add(R.id.main_fragment_container, fragment2).addToBackStack(null).commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView (HomeRoomObjectsFragment.this.searchItem);
                                    }
                                }, 100);

                            }
                            // Shimmer Recycler View Adapter set.
                        } catch (JSONException e) {
                            // A body that is not a JSON array ends up here, so no detail opens and
                            // the progress dialog is left as it was.
                            e.printStackTrace();
                        }




                    }
                }, new Response.ErrorListener () {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the slownet toast is shown. Unlike runfinanceagent, the list, FAB and
                // no-data views are left as they are, and any exception is dropped without
                // printing.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText (R.string.slownet);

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

                String email = "";

                // Unlike runfinanceagent, an exception from the session here is not caught and
                // propagates out of getParams.
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }

                Map<String, String> params = new Hashtable<>();
                // onCreateView calls this method only when getString("ad_id") is non-null, so this
                // value meets Hashtable's no-null rule. getArguments() must still be set when
                // Volley builds the body.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);


                return params;
            }

        };

        // Same security provider and TLS stack setup as runfinanceagent, sharing the fragment's
        // single request queue.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }else{
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());//Creating the RequestQueue
        }

        //set the timeout incase of slow connection.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // Same single-attempt, 30 second policy as runfinanceagent.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestOfJSonArray.setRetryPolicy(policy);
        requestQueue.add (RequestOfJSonArray);

    }




    /**
     * Clears the interaction listener so that a detached fragment holds no host reference through
     * it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback type used by onButtonPressed; a host receives the uri through
     * onFragmentInteraction.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The check compares identity, so the static field is cleared only while it still points at
     * this fragment's list, and another list stored there is left in place.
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
     * Stops the dispatcher threads of the queue this fragment created. The queue is still null
     * when no load ever reached queueing, as when the Play services step returned early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
