/*
 * Loads a list of rows from the server with a Volley POST, shows them in a shimmer RecyclerView,
 * lets the user search them by title and opens a SingleIspFragment for a tapped row. Each response
 * is parsed into two parallel forms: AdItem objects for AdAdapter, and fourteen index-aligned
 * string lists that taps, search and the floating button read by row position. filter copies
 * matching rows into a second set of fourteen lists shown through StringListAdapter, and the tap
 * handler picks a set by which adapter is on screen. With an ad_id argument, d_runisp fetches one
 * ad and opens its first row automatically.
 */
package com.obdetec.terminator.gsmart.listing3;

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
import com.android.volley.RetryPolicy;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageListFragment extends Fragment{

    /**
     * Returns the location list in its toString form, set after each successful load, e.g.
     * locations "x,y" and "z" give "[x'y, z]". It stays null until the first response arrives.
     */
    public String getLoc() {
        return Loc;
    }

    public void setLoc(String loc) {
        this.Loc = loc;
    }

    private String Loc;

    /**
     * Holds the title list's toString form, set together with Loc after each load.
     * LocationActivity receives it under the "add" key, and entry i of it belongs to the same row
     * as entry i of Loc.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    private String add;

    /**
     * JSON keys read from each element of the response array. The remaining keys (id, cat_id,
     * rate, totalr, like_status) are written inline in the response handlers.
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
     * AdAdapter over ListOfdataAdapter for the full list. The tap handler compares this reference
     * with the RecyclerView's current adapter to decide to read the full string lists. It is
     * replaced by a new AdAdapter whenever the search text is emptied or the search is closed.
     */
    private RecyclerView.Adapter recyclerViewadapter;

    /**
     * StringListAdapter over the filtered lists, rebuilt by every filter call. When it is the
     * adapter on screen, taps read the lists ending in ForClick1.
     */
    private RecyclerView.Adapter recyclerViewadapter1;


    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * The request last built by runisp or d_runisp; each call overwrites it and then adds it to
     * the queue.
     */
    private StringRequest RequestOfJSonArray;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Full lists, one entry per response element, all indexed by the same row position. Taps on
     * the AdAdapter list, filter and the floating button all read them by position, so every
     * append to one list must be matched in the other thirteen.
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
     * Rows matching the last search, in full-list order. filter clears and refills all fourteen
     * together, so they stay aligned with each other and with the rows StringListAdapter shows.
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



    private ShimmerRecyclerView shimmerRecyclerView;

    private String mParam1;
    private String mParam2;
    /**
     * Child view under the most recent intercepted touch. The tap handler copies it into a final
     * local at once, because later touches overwrite this field before the delayed runnable runs.
     */
    private View view;
    /**
     * Adapter position of the tapped row, written by the delayed tap runnable and used as the
     * index into whichever list set is on screen.
     */
    private int RecyclerViewItemPosition;
    private Context mContext;
    private FloatingActionButton button1;
    private OnFragmentInteractionListener mListener;

    private View rootView;
    /**
     * One AdItem per element of each response array, appended in response order. Taps on AdAdapter
     * read the full string lists at the same position, so this list and those lists must grow in
     * step.
     */
    private List<AdItem> ListOfdataAdapter;

    /**
     * Set in onPrepareOptionsMenu. It is collapsed after a detail fragment opens, so the search
     * field closes behind it.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Created by the first runisp or d_runisp call and reused by later calls in this fragment;
     * stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    private Cache cache;
    private Network network;


    /**
     * Stores the two values under ARG_PARAM1 and ARG_PARAM2, which onCreate reads back. No ad_id
     * is set here, so a fragment made this way takes the runisp path in onCreateView.
     */
    public static ImageListFragment newInstance(String param1, String param2) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ImageListFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are null when the fragment was built with the bare constructor and no setArguments
     * call, so both reads are guarded.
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
     * Builds the view, wires the floating button and row taps, allocates every list and starts the
     * request. The lists are recreated on each call, so a recreated view starts empty and fetches
     * again rather than reusing earlier rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this, the fragment gets no menu callbacks, and onPrepareOptionsMenu would never
        // wire the search view.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The location list is checked when the button is clicked, not when the listener is
        // created, so the result depends on whether a response has been parsed by then.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts LocationActivity once at least one row has been parsed; Loc and add
                // were set in the same response handler that filled the list.
                if(!ImageLocationNameArrayListForClick.isEmpty()){
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("locc",getLoc());
                    bundle.putString("add",getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{

                    // With no rows, a toast with a custom layout and the nodata string is shown
                    // instead of starting LocationActivity.
                    LayoutInflater inflater = getLayoutInflater();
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

        // All fourteen full lists and fourteen filtered lists are created here, before the request
        // is sent, because the response handlers and filter append to them without null checks.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();



        // Initialize Cache
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024*1024);

        // Instantiate Network Stack
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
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
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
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

        // Declares that adapter changes never change the RecyclerView's own size, so item updates
        // skip a full re-layout of the parent.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen item views attached to the cache before any are handed to
        // the recycled view pool, so scrolled-away rows are kept rather than rebound.
        shimmerRecyclerView.setItemViewCacheSize(10000);



        // Row taps are detected here rather than in the adapters: the listener finds the row under
        // the touch and, on a single tap, schedules opening its detail fragment 250 ms later.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // With onSingleTapUp returning true, onTouchEvent returns true only for the up event
            // that completes a tap; the down, scroll and fling callbacks of
            // SimpleOnGestureListener return false, so a scroll never counts as a tap.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // Runs for every touch event on the list; findChildViewUnder returns null when the
                // touch falls between rows or outside them, and then nothing is scheduled.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Stored in a static so the delayed runnable reads the position through it;
                // onDestroyView clears it when it still points at this fragment's list.
                MainActivity.recycler = Recyclerview;
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Copy of the row fixed at tap time, so later touches that overwrite the view
                    // field do not change which row opens.
                    final View tappedView = view;
                    // A Handler created without a looper argument binds to the current thread's
                    // looper; touch events arrive on the main thread, so the runnable runs there
                    // too.
                    final Handler ha=new Handler();
                    ha.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing opens unless the static MainActivity.like flag is true when
                            // the runnable runs, which is 250 ms after the tap, not at the moment
                            // of the tap.
                            if(MainActivity.like) {
                                try {
                                    // The adapter is compared by reference at run time. If it was
                                    // replaced during the delay and matches neither field, no
                                    // branch runs and nothing opens.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // getChildAdapterPosition returns NO_POSITION (-1) if the
                                        // row no longer has a position; get(-1) then throws
                                        // IndexOutOfBoundsException, which the outer catch logs,
                                        // so nothing opens.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // All fourteen values are read at the same index; tapping
                                        // the fourth row reads entry 3 of each full list.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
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


                                        // Creating new fragment.
                                        Fragment fragment = new SingleIspFragment();
                                        // getFragmentManager returns null once the fragment is
                                        // detached; the NullPointerException from beginTransaction
                                        // is then caught below.
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            // The title still has its commas as "%" and the
                                            // location has them as apostrophes, as stored by the
                                            // response handlers; SingleIspFragment receives them
                                            // in that form.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("image", image);
                                            bundle.putString("available", available);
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
                                            // Set to false on every path that opens a detail
                                            // fragment: both tap branches and d_runisp.
                                            MainActivity.single = false;
                                            // add rather than replace keeps this fragment and its
                                            // current adapter underneath; addToBackStack lets back
                                            // remove the detail fragment. The four animations
                                            // cover enter, exit, pop enter and pop exit.
                                            fragmentManager
                                                    .beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();
                                        } catch (RuntimeException e) {
                                            // commit throws IllegalStateException once the
                                            // activity has saved its state; returning here also
                                            // skips collapsing the search.
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Collapses the search item only after the transaction was
                                        // committed.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {


                                        // The position is within the filtered rows. Searching "a"
                                        // over titles ["A", "B", "A"] shows two rows; tapping the
                                        // second gives position 1, whose filtered entries were
                                        // copied from full row 2.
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
                                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);



                                        // Creating new fragment.
                                        Fragment fragment = new SingleIspFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("image", image);
                                            bundle.putString("available", available);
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
                                            fragmentManager
                                                    .beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();

                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Catches any RuntimeException from the list reads, such as a
                                    // stale position, so a failed tap only logs.
                                    e.printStackTrace();
                                }
                            }

                        }
                    },250);
                }
                // Always false: the listener never takes the gesture, so the RecyclerView and its
                // rows still receive every event, including scrolling.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

        // An ad_id argument selects the single-ad request, which opens the first returned row by
        // itself; otherwise runisp loads the list.
        if (getArguments() != null) {
            String ad_id = getArguments().getString("ad_id");
            if (ad_id != null) {
                d_runisp();
            } else {
                runisp();
            }
        } else {
            runisp();
        }
        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs whenever the menu is prepared and registers fresh listeners each time. It needs
     * R.id.menu_search to carry a SearchView action view, or setOnQueryTextListener throws
     * NullPointerException.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows the full list through a new AdAdapter over the AdItem
                // list, as set after loading. Its identity is recyclerViewadapter, so taps read
                // the full lists.
                if(query.isEmpty() && query.length()==0) {
                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    // Refreshes the full-list adapter; filter then replaces it on screen with a
                    // new StringListAdapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // substring(0, 1) is safe because this branch only runs for non-empty text.
                    // "pIZza" becomes "Pizza". Matching is case-insensitive, so the case change
                    // does not alter which rows match.
                    String firstLetterUpperCase = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(firstLetterUpperCase);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every edit, so the list is filtered again at each keystroke, and
                // clearing the box restores the full list without a submit.
                if(newText.isEmpty() && newText.length()==0) {
                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Same capitalization as on submit; a one-letter query such as "n" becomes
                    // "N", with substring(1) giving an empty rest.
                    String firstLetterUpperCase = newText.substring(0,1).toUpperCase()+newText.substring(1).toLowerCase();
                    filter(firstLetterUpperCase);
                }
                return true;
            }
        });
        // Replaces whatever adapter is on screen, filtered or not, when the search view closes.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search puts the full list back on screen through AdAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // A new AdAdapter over the same AdItem list; because it is stored back into
                // recyclerViewadapter, the tap handler's reference check sends taps to the full
                // lists again.
                recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }

    /**
     * Rebuilds the filtered lists from every full-list row whose title contains value anywhere,
     * e.g. "net" matches "Fastnet Cable", then shows them through StringListAdapter. Rows keep
     * their full-list order.
     */
    public void filter(String value){
        // Copy of the full titles; both the pattern match and the index lookup below run on this
        // copy.
        List<String> titlename = new ArrayList<>(ImageTitleNameArrayListForClick);

        // The search text is matched literally, case-insensitively
        List<String> list = Lists.newArrayList(Collections2.filter(titlename, Predicates.contains(Pattern.compile(Pattern.quote(value),Pattern.CASE_INSENSITIVE))));

        // All fourteen filtered lists are emptied together before refilling, so a shorter result
        // never leaves old rows behind.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        //noinspection ForLoopReplaceableByForEach
        int index = -1;
        // Worked trace of the index step for titles ["A", "B", "A"] and value "a": the matches are
        // ["A", "A"]. For i = 0, index is -1, so sublist(0, 3).indexOf("A") = 0 gives 0. For i =
        // 1, sublist(1, 3) = ["B", "A"] gives 1, plus 0 plus 1, which is 2.
        for (int i = 0; i < list.size(); i++) {
            ImageTitleNameArrayListForClick1.add(list.get(i));
            // indexOf, searching after the previous match, finds the row's position in the full
            // lists, and every other field is read at that position. If two rows share the same
            // title, each match takes its own row's fields.
            index = titlename.subList(index + 1, titlename.size()).indexOf(list.get(i)) + index + 1;
            // The remaining thirteen fields are read at the row found above and appended in the
            // same order as the title, so position i of every filtered list describes the same
            // row.
            String image = ImageUrlNameArrayListForClick.get(index);
            String availablename = ImageAvailableNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String uplo = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(image);
            ImageAvailableNameArrayListForClick1.add(availablename);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAreaNameArrayListForClick1.add(area);
            ImageUploaderNameArrayListForClick1.add(uplo);
            String descriptionname1 = ImageDescriptionNameArrayListForClick.get(index);
            String time1 = ImageTimem1NameArrayListForClick.get(index);
            String time2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holiday = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String catidd = ImageCatidNameArrayListForClick.get(index);
            String idd = ImageIdNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(descriptionname1);
            ImageTimem1NameArrayListForClick1.add(time1);
            ImageTimem2NameArrayListForClick1.add(time2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holiday);
            ImageLocationNameArrayListForClick1.add(location);
            ImageCatidNameArrayListForClick1.add(catidd);
            ImageIdNameArrayListForClick1.add(idd);
        }

        // StringListAdapter receives six of the filtered lists; the other eight are kept only for
        // the tap handler to pass to SingleIspFragment.
        recyclerViewadapter1 = new StringListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        // Once this adapter is on screen, the tap handler's reference check sends taps to the
        // filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Posts the list request with location and filter parameters. On success it appends each
     * element to the AdItem list and all fourteen full lists, shows AdAdapter, sets Loc and add
     * and shows the floating button or the no-data views. Results are appended, never cleared, so
     * each call adds to earlier rows.
     */
    public void runisp() {
        // Volley delivers the response and error callbacks on the main thread, so they update
        // views directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("47", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the whole response body under the tag "ContentValues".
                Log.d("ContentValues", response);
                try {
                    // Throws JSONException when the body is not a JSON array, which the outer
                    // catch turns into the no-data display.
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i=0;i<jsonArray.length();i++){
                        AdItem GetDataAdapter2 = new AdItem();

                        JSONObject json = null;

                        // Title list size before this element, i.e. the row index this element
                        // will get.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {
                            // getJSONObject throws when the element is not an object; then nothing
                            // is appended for it except padding and the blank AdItem.
                            json = jsonArray.getJSONObject(i);

                            // Commas in titles become "%", so in the toString form stored by
                            // setadd every comma is a separator between titles.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            String title = json.getString(Image_Name).replace(",","%");
                            ImageTitleNameArrayListForClick.add(title);
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            String image = json.getString(Image_URL);
                            ImageUrlNameArrayListForClick.add(image);
                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            String available = json.getString(Image_Available);
                            ImageAvailableNameArrayListForClick.add(available);
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            String contact = json.getString(Image_Contactno);
                            ImageContactnoNameArrayListForClick.add(contact);
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            String area = json.getString(Image_Area);
                            ImageAreaNameArrayListForClick.add(area);
                            GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                            String time1 = json.getString(Image_Timem1);
                            ImageTimem1NameArrayListForClick.add(time1);
                            GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                            String time2 = json.getString(Image_Timem2);
                            ImageTimem2NameArrayListForClick.add(time2);
                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            String holidays = json.getString(Image_Holidays);
                            ImageHolidaysNameArrayListForClick.add(holidays);
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            String address = json.getString(Image_Address);
                            ImageAddressNameArrayListForClick.add(address);
                            GetDataAdapter2.setId(json.getString("id"));
                            String idname = json.getString("id");
                            ImageIdNameArrayListForClick.add(idname);
                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            String catidname = json.getString("cat_id");
                            ImageCatidNameArrayListForClick.add(catidname);
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            String description = json.getString(Image_Description);
                            ImageDescriptionNameArrayListForClick.add(description);
                            // Commas in locations become apostrophes for the same reason: "x,y" is
                            // stored as "x'y", and the toString form stored by setLoc splits only
                            // between entries.
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                            String location = json.getString(Image_Location).replace(",","'");
                            ImageLocationNameArrayListForClick.add(location);

                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            String uploader_ = json.getString(Image_Uploader);
                            ImageUploaderNameArrayListForClick.add(uploader_);

                            // These three values go only to the AdItem; search results shown
                            // through StringListAdapter do not carry them.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();

                            // row + 1 is the size every full list would have reached had this
                            // element parsed in full; the fourteen lists go to RowLists.padTo with
                            // that target.
                            padRowLists(row + 1);
                        }

                        // Added even when parsing failed partway, so the AdItem list gains exactly
                        // one entry per array element, with whatever fields were set before the
                        // failure.
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }

                    // The full list uses AdAdapter over the AdItem list. Search results use
                    // StringListAdapter over the filtered lists.
                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());

                    // A new AdAdapter over the AdItem list, which now holds every row loaded so
                    // far in this view.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // With locations "x'y" and "z", Loc becomes "[x'y, z]"; both strings are read
                    // later by the floating button.
                    String locc = ImageLocationNameArrayListForClick.toString();
                    setLoc(locc);
                    String adds = ImageTitleNameArrayListForClick.toString();
                    setadd(adds);
                    // bringToFront puts the button above the list in its parent's drawing order.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, such as "[]", runs the loop zero times and ends here: the
                    // no-data views show and the button hides again.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView mTextViewBottom = (TextView) rootView.findViewById(R.id.nodataa);
                        ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                        mTextViewBottom.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView mTextViewBottom = (TextView) rootView.findViewById(R.id.nodataa);
                    ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                    mTextViewBottom.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The whole error display is in a try, so an exception, such as
                        // getActivity() returning null once the fragment is detached, is only
                        // logged.
                        try{

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Reinstalls the previous full-list adapter, which is null when no
                            // load has succeeded; a RecyclerView with a null adapter shows no
                            // rows.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView mTextViewBottom = rootView.findViewById(R.id.nodataerror);
                            ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                            mTextViewBottom.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }) {
            // Volley calls this when it builds the request body, after the request has been
            // queued, so the values are read at send time rather than when runisp ran.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // A logged-out user is sent an empty email.
                String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                } else {
                    email ="";
                }
                // Hashtable rejects null values, so each getter below, and the session's email,
                // must return non-null or put throws NullPointerException.
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };

        // Only API 19 and below build a custom stack; newer devices use Volley's default queue.
        if(Build.VERSION.SDK_INT<=19){
            try {
                // Updates the security provider through Google Play services. On either failure
                // the method returns before queuing the request, so no callback runs and the list
                // stays as it was.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                // If TLSSocketFactory cannot be built, the failure is logged and a default
                // HurlStack is used, so the request is still sent.
                hurlStack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The queue is built only once per fragment; a later call reuses it whatever stack it
            // was given, and the stack built here is then discarded.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Setting Volley's request for 30 seconds.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // 30 seconds is 30000 ms. With zero retries the request gets one attempt, so the backoff
        // multiplier has no effect.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestOfJSonArray.setRetryPolicy(policy);

        // Adding request to RequestQueue.

        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Posts a single-ad request with the ad_id argument and parses the response exactly as runisp
     * does, with the same row alignment and padding rules. When at least one row arrives, it opens
     * the first one in SingleIspFragment after 100 ms, without waiting for a tap.
     */
    public void d_runisp() {
        // Same endpoint group as runisp, second argument "7" instead of "1".
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("47", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response){
                Log.d("ContentValues", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i=0;i<jsonArray.length();i++){
                        AdItem GetDataAdapter2 = new AdItem();

                        JSONObject json = null;

                        int row = ImageTitleNameArrayListForClick.size();
                        try {
                            json = jsonArray.getJSONObject(i);

                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            String title = json.getString(Image_Name).replace(",","%");
                            ImageTitleNameArrayListForClick.add(title);
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            String image = json.getString(Image_URL);
                            ImageUrlNameArrayListForClick.add(image);
                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            String available = json.getString(Image_Available);
                            ImageAvailableNameArrayListForClick.add(available);
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            String contact = json.getString(Image_Contactno);
                            ImageContactnoNameArrayListForClick.add(contact);
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            String area = json.getString(Image_Area);
                            ImageAreaNameArrayListForClick.add(area);
                            GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                            String time1 = json.getString(Image_Timem1);
                            ImageTimem1NameArrayListForClick.add(time1);
                            GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                            String time2 = json.getString(Image_Timem2);
                            ImageTimem2NameArrayListForClick.add(time2);
                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            String holidays = json.getString(Image_Holidays);
                            ImageHolidaysNameArrayListForClick.add(holidays);
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            String address = json.getString(Image_Address);
                            ImageAddressNameArrayListForClick.add(address);
                            GetDataAdapter2.setId(json.getString("id"));
                            String idname = json.getString("id");
                            ImageIdNameArrayListForClick.add(idname);
                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            String catidname = json.getString("cat_id");
                            ImageCatidNameArrayListForClick.add(catidname);
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            String description = json.getString(Image_Description);
                            ImageDescriptionNameArrayListForClick.add(description);
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                            String location = json.getString(Image_Location).replace(",","'");
                            ImageLocationNameArrayListForClick.add(location);

                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            String uploader_ = json.getString(Image_Uploader);
                            ImageUploaderNameArrayListForClick.add(uploader_);

                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();

                            // Same padding as in runisp; row + 1 is the size every full list would
                            // have reached had the element parsed in full.
                            padRowLists(row + 1);
                        }

                        ListOfdataAdapter.add(GetDataAdapter2);

                    }

                    // The list is shown even when the first row is about to open, so it is there
                    // underneath after back is pressed.
                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    String locc = ImageLocationNameArrayListForClick.toString();
                    setLoc(locc);
                    String adds = ImageTitleNameArrayListForClick.toString();
                    setadd(adds);

                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView mTextViewBottom = (TextView) rootView.findViewById(R.id.nodataa);
                        ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                        mTextViewBottom.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // The shared progress dialog is dismissed and cleared when no ad came back
                        // (or the body is not an array). When an ad is found, the detail fragment opens instead and the
                        // dialog is left untouched here.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog=null;
                    }
                    else{
                        // Only row 0 is opened: a response with three elements still loads all
                        // three into the list but opens just the first.
                        final Handler ha=new Handler();
                        ha.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Read at run time, 100 ms later; the lists are only appended to,
                                // so row 0 is unchanged unless the view was recreated in between.
                                String title= ImageTitleNameArrayListForClick.get(0);
                                String image = ImageUrlNameArrayListForClick.get(0);
                                String available = ImageAvailableNameArrayListForClick.get(0);
                                String contactno= ImageContactnoNameArrayListForClick.get(0);
                                String area= ImageAreaNameArrayListForClick.get(0);
                                String timem1= ImageTimem1NameArrayListForClick.get(0);
                                String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                String catid = ImageCatidNameArrayListForClick.get(0);
                                String id = ImageIdNameArrayListForClick.get(0);
                                String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                String address = ImageAddressNameArrayListForClick.get(0);
                                String desc = ImageDescriptionNameArrayListForClick.get(0);
                                String location = ImageLocationNameArrayListForClick.get(0);
                                String uploader = ImageUploaderNameArrayListForClick.get(0);
                                Fragment fragment = new SingleIspFragment();
                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("image", image);
                                bundle.putString("available", available);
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
                                // Checked after the bundle is built; a detached fragment has no
                                // manager, and the runnable then ends without opening anything.
                                if (fragmentManager == null) return;
                                // Unlike the tap path, commitAllowingStateLoss does not throw
                                // after the activity saved its state; the transaction may then be
                                // lost if the activity is restored.
                                fragmentManager
                                        .beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();

                                // Collapses the search item after the automatic open, as the tap
                                // path does.
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        },100);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView mTextViewBottom = (TextView) rootView.findViewById(R.id.nodataa);
                    ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                    mTextViewBottom.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                    if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                        AppData.progressDialog.dismiss();
                    }
                    AppData.progressDialog=null;
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the toast is shown; the list views, the floating button and
                        // AppData.progressDialog are left as they were, and any exception is
                        // dropped.
                        try{

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        } catch (Exception ignored) {
                        }

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                } else {
                    email ="";
                }
                Map<String, String> params = new Hashtable<>();
                // Read again at send time. d_runisp only runs when ad_id was non-null, and
                // Hashtable would throw NullPointerException on a null value.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };

        // Same provider and stack setup as in runisp; a failed provider install returns before the
        // request is queued.
        if(Build.VERSION.SDK_INT<=19){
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
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // Shares the fragment's single queue with runisp; whichever ran first chose its stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Setting Volley's request for 30 seconds.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // One 30000 ms attempt with zero retries, as in runisp.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestOfJSonArray.setRetryPolicy(policy);

        // Adding request to RequestQueue.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Passes the target size and all fourteen full lists, in one call, to RowLists.padTo after a
     * partly parsed element.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    /**
     * The identity check clears the static only when it still refers to this fragment's list,
     * leaving a value set by another fragment's touches alone.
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
     * Stops this fragment's own queue, created by newRequestQueue, so its dispatchers start no
     * further requests once the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
