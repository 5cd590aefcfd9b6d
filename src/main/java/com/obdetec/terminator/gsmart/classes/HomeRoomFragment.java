/*
 * Loads class ad records from a POST endpoint with Volley, shows them in a shimmer RecyclerView,
 * lets the user search them by title, and opens a ClassDetailFragment for a tapped row. Each
 * response record becomes a ClassAd for the full-list adapter and, field by field, an entry in
 * twenty parallel string lists whose index i belongs to the i-th record. filter() copies the
 * matching rows into a second set of twenty lists that back the search adapter. A tap is resolved
 * 250 ms later against whichever adapter is bound, so the list set it reads must match the adapter
 * on screen. onCreateView creates every list before calling runclasses or d_runclasses, and
 * d_runclasses also opens the first record's detail by itself.
 */
package com.obdetec.terminator.gsmart.classes;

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
 * Row data for the full list is held twice: as ClassAd objects in ListOfdataAdapter and as twenty
 * string lists, so a ClassAdapter row position indexes both. The filtered set matters only between
 * a non-empty search and the next time ClassAdapter is bound again.
 */
public class HomeRoomFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate; the ad_id argument checked
     * in onCreateView uses its own literal key.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Root of the inflated layout. The response and error callbacks find the no-data text views
     * through it, so they rely on it being set in onCreateView before the request goes out.
     */
    private View v;
    /**
     * Row found under the finger on the latest intercepted touch event. Each event overwrites it,
     * with null when the touch lands outside every row.
     */
    private View view;
    /**
     * JSON keys read from each response record. The keys id, cat_id, rate, totalr and like_status
     * are passed as literals in the parsers instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Work = "work";
    private String Image_Month = "month";
    private String Image_Sem = "sem";
    private String Image_Subj = "subj";
    private String Image_Speciality = "speciality";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Timee1 = "timee1";
    private String Image_Timee2 = "timee2";
    private String Image_Sub = "sub";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    /**
     * Adapter position of the last tapped row. The delayed tap handler writes it just before it
     * indexes the full or the filtered lists.
     */
    private int RecyclerViewItemPosition;
    /**
     * Adapter over ListOfdataAdapter. The tap handler compares the bound adapter to this reference
     * by identity, so it must be the exact object passed to setAdapter.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * ClassesAdapter built by filter() over the filtered lists. While it is the bound adapter,
     * taps read the lists whose names end in ForClick1.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * This list backs ClassAdapter, which shows the full list.
     */
    private List<ClassAd> ListOfdataAdapter;
    /**
     * Full lists, one per field. The parsers add one entry per record to each of them and call
     * padFullLists when a record fails part way, so index i in any list belongs to the same record
     * as ListOfdataAdapter.get(i).
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageWorkNameArrayListForClick;
    private ArrayList<String> ImageSpecialityNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimee1NameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageTimee2NameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageSubNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageMonthNameArrayListForClick;
    private ArrayList<String> ImageSemNameArrayListForClick;
    private ArrayList<String> ImageSubjNameArrayListForClick;
    /**
     * The request most recently built by runclasses or d_runclasses; each call replaces it before
     * adding it to the queue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created on the first load that reaches the queue setup and reused by later loads; onDestroy
     * stops it so no further requests are dispatched.
     */
    private RequestQueue requestQueue;
    //cache for network
    private Cache cache;
    private Network network;
    private Context mContext;
    /**
     * Search menu item found in onPrepareOptionsMenu. The tap handlers collapse it after opening a
     * detail fragment.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Bracketed string forms of the full location and title lists, such as [A'B, C'D]. They are
     * set after each parsed response and handed to LocationActivity by the floating button.
     */
    private String loc, add;
    /**
     * Floating button that opens LocationActivity. It is shown after records are parsed and hidden
     * when a load yields no rows or fails.
     */
    private FloatingActionButton button1;
    /**
     * The list view. Its bound adapter decides which list set the tap handler reads.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Filtered lists, one per field, cleared and refilled by filter() so that index p in each
     * belongs to row p of the ClassesAdapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageWorkNameArrayListForClick1;
    private ArrayList<String> ImageSpecialityNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimee1NameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageTimee2NameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageSubNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageMonthNameArrayListForClick1;
    private ArrayList<String> ImageSemNameArrayListForClick1;
    private ArrayList<String> ImageSubjNameArrayListForClick1;

    /**
     * Holds null until a response is parsed. The floating button reads it only when the location
     * list is non-empty, and both are filled in the same response callback.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Same lifecycle as loc, but it holds the joined title list that LocationActivity receives
     * under the key add.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String aadd) {
        this.add = aadd;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeRoomFragment.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        // Only param1 and param2 go into the arguments, so a fragment built here takes the
        // runclasses path in onCreateView unless a caller also adds ad_id.
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework uses this no-argument constructor when it re-creates the fragment and then
     * restores the arguments bundle, so setup that depends on arguments belongs in onCreate or
     * later.
     */
    public HomeRoomFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created with the plain constructor and no
        // bundle was set; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Asks the host to include this fragment's menu, which is what makes onPrepareOptionsMenu
        // run and wire up the search view.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        // The list is a ShimmerRecyclerView found in the layout inflated just above.
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);

        RecyclerView.RecycledViewPool recycledViewPool = shimmerRecyclerView.getRecycledViewPool();
        // A pool size of zero for view type 0 means rows of that type that leave the view cache
        // are discarded, not reused for other positions.
        recycledViewPool.setMaxRecycledViews(0, 0);

        button1 = v.findViewById(R.id.fab);
        // The button has something to show only once a load has filled the location list;
        // otherwise it shows the no-data toast.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    // LocationActivity receives the joined location string under locc and the
                    // joined title string under add.
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc()); //Your id
                    b.putString("add", getadd());
                    i.putExtras(b); //Put your id to your next Intent
                    startActivity(i);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    // The custom toast layout is inflated with the activity's view of that id as
                    // root, and its text view gets the no-data string.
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

        // Every list is created here, before the request at the end of this method is sent, so the
        // response, tap and button callbacks find them in place.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageWorkNameArrayListForClick = new ArrayList<>();
        ImageSpecialityNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageSubNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageMonthNameArrayListForClick = new ArrayList<>();
        ImageSemNameArrayListForClick = new ArrayList<>();
        ImageSubjNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageSpecialityNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageSubNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageWorkNameArrayListForClick1 = new ArrayList<>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        ImageMonthNameArrayListForClick1 = new ArrayList<>();
        ImageSemNameArrayListForClick1 = new ArrayList<>();
        ImageSubjNameArrayListForClick1 = new ArrayList<>();
        // ListOfdataAdapter grows in the same loop iteration as the full lists, so its size
        // follows theirs.
        ListOfdataAdapter = new ArrayList<>();
        // The list's own size does not depend on adapter contents, so item changes need not
        // relayout the RecyclerView itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Up to 10000 off-screen rows stay in the view cache, where they are reattached at the
        // same position without rebinding. Together with the zero pool size above, type 0 rows are
        // not handed to other positions.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Row taps are detected by intercepting touches rather than by click listeners on the
        // rows. The listener never consumes the events, so scrolling and clicks inside the rows
        // still work.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector gets a SimpleOnGestureListener whose other callbacks keep their default
            // results.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    // Returning true here makes the detector's onTouchEvent report true for the
                    // release that ends a tap, which is the event the interceptor acts on.
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Hit-tests the touch point to find the row under it; the result is null when it
                // falls outside every child.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The RecyclerView is published through a static field on MainActivity, and the
                // delayed handler reads positions through that field; onDestroyView clears it
                // again.
                MainActivity.recycler = recyclerView;

                // Only a completed tap on a row starts the delayed work. Downs, moves and touches
                // outside rows fall through.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The row is captured here because view is overwritten by every later touch
                    // event during the delay.
                    final View tappedView = view;
                    // The Handler is created on the main thread that delivers touch events, so the
                    // runnable also runs there, 250 ms after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The static MainActivity.like flag is read when the delay ends, not
                            // when the tap happened; if it is false, nothing opens.
                            if (MainActivity.like) {
                                try {
                                    // The adapter is compared by identity when the runnable runs.
                                    // If a search swapped adapters during the delay, the lists of
                                    // the new adapter are read, and if neither reference matches,
                                    // nothing happens.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        //Getting Clicked Item Position Using SetOnItemTouchListener Function.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // getChildAdapterPosition returns -1 when the tapped row
                                        // no longer has a position. get(-1) then throws
                                        // IndexOutOfBoundsException, which the outer catch prints.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String work = ImageWorkNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String speciality = ImageSpecialityNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String month = ImageMonthNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String sem = ImageSemNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String subj = ImageSubjNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String sub = ImageSubNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // A new detail fragment is built for each tap, and all
                                        // twenty fields travel in its arguments. The url goes
                                        // under image, and the description under desc.
                                        Fragment fc = new ClassDetailFragment();
                                        // getFragmentManager can be null once this fragment is no
                                        // longer attached; beginTransaction then throws, and the
                                        // catch below ends the handler.
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title); //key and value
                                            bundle.putString("image", url);
                                            bundle.putString("work", work);
                                            bundle.putString("speciality", speciality);
                                            bundle.putString("contactno", contactno);
                                            bundle.putString("area", area);
                                            bundle.putString("catid", catid);
                                            bundle.putString("id", id);
                                            bundle.putString("month", month);
                                            bundle.putString("sem", sem);
                                            bundle.putString("subj", subj);
                                            bundle.putString("timem1", timem1);
                                            bundle.putString("timem2", timem2);
                                            bundle.putString("timee1", timee1);
                                            bundle.putString("timee2", timee2);
                                            bundle.putString("sub", sub);
                                            bundle.putString("desc", desc);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);
                                            fc.setArguments(bundle);
                                            // MainActivity.single is cleared before the
                                            // transaction; if the commit throws, it stays false.
                                            MainActivity.single = false;
                                            // add keeps this list fragment beneath the detail
                                            // fragment rather than replacing it, and
                                            // addToBackStack lets back pop the detail to show the
                                            // list again. The four animations cover enter, exit,
                                            // pop enter and pop exit.
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in,
                                                            android.R.animator.fade_out,
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fc)
                                                    .addToBackStack(null).commit();
                                        } catch (RuntimeException e) {
                                            // commit throws IllegalStateException once the host
                                            // has saved its state. The handler then returns
                                            // without collapsing the search item.
                                            e.printStackTrace();
                                            return;
                                        }

                                        // The search item is collapsed only after a successful
                                        // commit.
                                        MenuItemCompat.collapseActionView(searchItem);// to close searchview
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same lookup against the filtered set. The position here
                                        // is a row of the ClassesAdapter built by filter().
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        //Assign CardView Positioned String Variable using List Array.
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        // Each filtered list holds exactly one entry per filtered
                                        // row, so one position indexes the same record in all of
                                        // them.
                                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String work = ImageWorkNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String speciality = ImageSpecialityNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String month = ImageMonthNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String sem = ImageSemNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String subj = ImageSubjNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String sub = ImageSubNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        // Create class object
                                        Fragment fc = new ClassDetailFragment();
                                        // Bundle keys and the transaction match the full-list
                                        // branch, so ClassDetailFragment receives the same shape
                                        // either way.
                                        FragmentManager fragmentManager = getFragmentManager();
                                        // Bundle can be used to send values from one fragment into another.
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title); //key and value
                                            bundle.putString("image", url);
                                            bundle.putString("work", work);
                                            bundle.putString("speciality", speciality);
                                            bundle.putString("contactno", contactno);
                                            bundle.putString("area", area);
                                            bundle.putString("catid", catid);
                                            bundle.putString("month", month);
                                            bundle.putString("sem", sem);
                                            bundle.putString("subj", subj);
                                            bundle.putString("id", id);
                                            bundle.putString("timem1", timem1);
                                            bundle.putString("timem2", timem2);
                                            bundle.putString("timee1", timee1);
                                            bundle.putString("timee2", timee2);
                                            bundle.putString("sub", sub);
                                            bundle.putString("desc", desc);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);
                                            fc.setArguments(bundle);
                                            MainActivity.single = false;
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                            android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fc)
                                                    .addToBackStack(null).commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Catches the -1 position and any other runtime failure while
                                    // reading the lists, so a stale tap is dropped rather than
                                    // crashing the main thread.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returning false leaves the gesture with the RecyclerView and its children, so
                // tap detection never blocks scrolling.
                return false;
            }

            // The listener keeps no interception state, so a child's request to stop interception
            // needs no handling.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which it
            // never does here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }
        });

        // An ad_id argument selects d_runclasses, which loads one ad and opens its detail. Without
        // it, or without any arguments, runclasses loads the listing.
        Bundle args = getArguments();
        if (args != null) {
            String ad_id = getArguments().getString("ad_id");
            if (ad_id != null) {
                d_runclasses();
            } else {
                runclasses();
            }
        } else {
            runclasses();
        }
        // The request is only queued at this point. Rows appear when the response callback binds
        // an adapter.
        return v;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the listeners are set again on the same search
        // view. The host menu must contain menu_search with an appcompat SearchView as its action
        // view for the cast to succeed.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submitting behaves exactly like typing: a non-empty query filters, and an empty
                // one brings back the full list.
                String text = newText;
                if (!text.isEmpty()) {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first letter and lower-cases the rest, so mATH becomes Math
                    // before filter() sees it. The non-empty check keeps substring(0, 1) in range.
                    text = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                    filter(text);
                } else {
                    // An empty submitted query builds a new ClassAdapter over ListOfdataAdapter
                    // and stores it in recyclerViewadapter, so the tap handler's identity check
                    // matches the full list again.
                    recyclerViewadapter = new ClassAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                String text = newText;
                if (!text.isEmpty()) {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    text = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                    filter(text);
                } else {
                    // An empty query restores all records through a ClassAdapter over
                    // ListOfdataAdapter. recyclerViewadapter now points to it, so taps still read
                    // the full lists at the same index.
                    recyclerViewadapter = new ClassAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                return true;
            }
        });

        // Returning true from onClose overrides the search view's default close behaviour of
        // clearing the query and dismissing itself.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search always rebinds the full list through ClassAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ClassAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists from the full lists for the titles that contain text, then binds
     * a ClassesAdapter over six of them; the other fourteen serve only the tap handler. Example:
     * full titles [Art, Math A, Math A] and text Math give two filtered rows, copied from indexes
     * 1 and 2.
     */
    public void filter(String text) {
        // creating a new arraylist to filter our data.
        ArrayList<String> filteredlist = null;
        // the query is matched literally, case-insensitive
        Collection<String> resutl = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));

        // Collections2.filter gives the matching titles in their original order, and
        // Lists.newArrayList copies them into an indexable list.
        filteredlist = Lists.newArrayList(resutl);

        // All twenty filtered lists are emptied before refilling, so a search with fewer results
        // keeps no rows from an earlier one.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageSpecialityNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageMonthNameArrayListForClick1.clear();
        ImageSemNameArrayListForClick1.clear();
        ImageSubjNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageSubNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageWorkNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();

        // Start of the search in the full title list. Because matches come in original order, each
        // lookup starts just past the previous hit.
        int from = 0;
        for (int i = 0; i < filteredlist.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredlist.get(i));
            // The title is searched only after the previous match, so two records sharing a
            // title each copy their own fields.
            int idx = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredlist.get(i));
            // Continuing the example: the first Math A is found at 1, so from becomes 2; the
            // second is found at 0 in the sublist from 2, giving idx 2.
            from = idx + 1;

            // idx is never -1 here, since each filtered title occurs in the full list at or after
            // from.
            String url = ImageUrlNameArrayListForClick.get(idx);
            String area = ImageAreaNameArrayListForClick.get(idx);
            String contact = ImageContactnoNameArrayListForClick.get(idx);
            String speciality = ImageSpecialityNameArrayListForClick.get(idx);
            String uploader = ImageUploaderNameArrayListForClick.get(idx);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageSpecialityNameArrayListForClick1.add(speciality);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String desc = ImageDescriptionNameArrayListForClick.get(idx);
            String timem1 = ImageTimem1NameArrayListForClick.get(idx);
            String timem2 = ImageTimem2NameArrayListForClick.get(idx);
            String address = ImageAddressNameArrayListForClick.get(idx);
            String subs = ImageSubNameArrayListForClick.get(idx);
            String location = ImageLocationNameArrayListForClick.get(idx);
            String work = ImageWorkNameArrayListForClick.get(idx);
            String timee1 = ImageTimee1NameArrayListForClick.get(idx);
            String timee2 = ImageTimee2NameArrayListForClick.get(idx);
            String id = ImageIdNameArrayListForClick.get(idx);
            String catid = ImageCatidNameArrayListForClick.get(idx);
            String month = ImageMonthNameArrayListForClick.get(idx);
            String sem = ImageSemNameArrayListForClick.get(idx);
            String subj = ImageSubjNameArrayListForClick.get(idx);

            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageSubNameArrayListForClick1.add(subs);
            ImageLocationNameArrayListForClick1.add(location);
            ImageWorkNameArrayListForClick1.add(work);
            ImageTimee1NameArrayListForClick1.add(timee1);
            ImageTimee2NameArrayListForClick1.add(timee2);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);
            ImageMonthNameArrayListForClick1.add(month);
            ImageSemNameArrayListForClick1.add(sem);
            ImageSubjNameArrayListForClick1.add(subj);
        }

        // below line is to create a variable for our adapter class
        recyclerViewadapter1 = new ClassesAdapter(
                ImageTitleNameArrayListForClick1,
                ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1,
                ImageSpecialityNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1,
                getActivity());
        // Binding the new adapter makes recyclerViewadapter1 the adapter the tap handler matches,
        // so taps now read the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    // Pads every full list with empty strings up to size, so a record with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        // Each parser passes rowEnd, the full title list size before the failing record plus one.
        // padFullLists asks RowLists to bring each of the twenty lists to that size, whether a
        // given list was filled before the failure or not.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageWorkNameArrayListForClick, ImageSpecialityNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageMonthNameArrayListForClick, ImageSemNameArrayListForClick,
                ImageSubjNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageTimee1NameArrayListForClick,
                ImageTimee2NameArrayListForClick, ImageSubNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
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
        // The queue is null if both loads returned early on the KitKat path before creating it.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    public void onButtonPressed(Uri uri) {
        // Forwards the Uri only while a listener is set; onDetach clears it.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Loads the listing for the current state, city, speciality and area, and appends each record
     * to the full lists and to ListOfdataAdapter. Nothing is cleared here, so another call on the
     * same view adds its rows after the existing ones.
     */
    public void runclasses() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("35", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The raw body is logged under the ContentValues tag before parsing.
                        Log.d("ContentValues", response);

                        try {
                            // A body that is not a JSON array throws here. The outer catch then
                            // binds no adapter and shows the no-data views.
                            JSONArray ja = new JSONArray(response);
                            // One ClassAd is appended per array element, whether or not that
                            // element parsed fully.
                            for (int i = 0; i < ja.length(); i++) {
                                ClassAd sc = new ClassAd();
                                // Example: with 3 records already stored, rowEnd is 4, the size
                                // each full list should reach after this record.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;

                                // getString throws JSONException when a key is missing and returns
                                // non-string values, such as numbers, as text. The catch below
                                // ends work on that record only, pads the lists not yet filled,
                                // and the loop continues with the next one.
                                try {
                                    // A non-object element throws here, before any list is
                                    // touched, so the padding adds one entry to each of the twenty
                                    // lists.
                                    JSONObject jo = ja.getJSONObject(i);

                                    // Commas in the name become %, so "Art, Craft" is stored as
                                    // "Art% Craft" in both the ClassAd and the title list. The
                                    // joined title string passed on as add then has commas only
                                    // between entries, and search runs on the changed titles.
                                    sc.setImageTitle(jo.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(jo.getString(Image_Name).replace(",", "%"));

                                    sc.setImageUrl(jo.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(jo.getString(Image_URL));

                                    sc.setWork(jo.getString(Image_Work));
                                    ImageWorkNameArrayListForClick.add(jo.getString(Image_Work));

                                    sc.setSpeciality(jo.getString(Image_Speciality));
                                    ImageSpecialityNameArrayListForClick.add(jo.getString(Image_Speciality));

                                    sc.setContactno(jo.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(jo.getString(Image_Contactno));

                                    sc.setArea(jo.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(jo.getString(Image_Area));

                                    sc.setMonth(jo.getString(Image_Month));
                                    ImageMonthNameArrayListForClick.add(jo.getString(Image_Month));

                                    sc.setSem(jo.getString(Image_Sem));
                                    ImageSemNameArrayListForClick.add(jo.getString(Image_Sem));

                                    sc.setSubj(jo.getString(Image_Subj));
                                    ImageSubjNameArrayListForClick.add(jo.getString(Image_Subj));

                                    sc.setTimem1(jo.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(jo.getString(Image_Timem1));

                                    sc.setTimem2(jo.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(jo.getString(Image_Timem2));

                                    sc.setTimee1(jo.getString(Image_Timee1));
                                    ImageTimee1NameArrayListForClick.add(jo.getString(Image_Timee1));

                                    sc.setTimee2(jo.getString(Image_Timee2));
                                    ImageTimee2NameArrayListForClick.add(jo.getString(Image_Timee2));

                                    sc.setSub(jo.getString(Image_Sub));
                                    ImageSubNameArrayListForClick.add(jo.getString(Image_Sub));

                                    sc.setAddress(jo.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(jo.getString(Image_Address));

                                    sc.setId(jo.getString("id"));
                                    ImageIdNameArrayListForClick.add(jo.getString("id"));

                                    sc.setCatid(jo.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(jo.getString("cat_id"));

                                    sc.setDescription(jo.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(jo.getString(Image_Description));

                                    // Commas in the location become apostrophes, so A,B is stored
                                    // as A'B, and the joined string passed as locc has commas only
                                    // between entries.
                                    sc.setLocation(jo.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(jo.getString(Image_Location).replace(",", "'"));

                                    sc.setUploader(jo.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(jo.getString(Image_Uploader));

                                    // Rating, total and like status go only into the ClassAd. If
                                    // one of them is missing, the twenty lists already hold this
                                    // record, and the padding adds nothing.
                                    sc.setAvg(jo.getString("rate"));
                                    sc.setTotal(jo.getString("totalr"));
                                    sc.setlike_status(jo.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Padding runs before the ClassAd is added below, so the list
                                    // sizes and the ListOfdataAdapter size still agree after a
                                    // failed record.
                                    padFullLists(rowEnd);
                                }

                                // A record that failed part way is still added, with only the
                                // setters that ran before the failure applied.
                                ListOfdataAdapter.add(sc);
                            }

                            //   Calling RecyclerView Adapter Class and Binding to RecyclerView.

                            recyclerViewadapter = new ClassAdapter(ListOfdataAdapter, getActivity());
                            // A new ClassAdapter is built over all of ListOfdataAdapter, which
                            // replaces the reference the tap handler compares against.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // ArrayList.toString joins elements as [a, b], and an empty list gives
                            // []; in that case the button is hidden below.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront draws the button above the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // Checked after binding, so an empty array leaves an empty adapter in
                            // place and shows the no-data texts instead of the button.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                // no data
                                TextView text1 = v.findViewById(R.id.nodataa);
                                TextView text2 = v.findViewById(R.id.nodata);
                                text2.setVisibility(View.VISIBLE);
                                text1.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // Reached when the body is not a JSON array. No adapter is bound, and
                            // the no-data texts replace the button.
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
                        // Everything runs inside one try because getActivity returns null once the
                        // fragment is detached, which makes findViewById throw; any such exception
                        // is printed and ignored.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            //   Calling RecyclerView Adapter Class and Binding to RecyclerView.

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Just above, the list is bound to recyclerViewadapter again, which on
                            // a first failed load is still null and leaves no adapter. The error
                            // and no-data texts are then shown and the button hidden.
                            TextView text1 = v.findViewById(R.id.nodataerror);
                            TextView text2 = v.findViewById(R.id.nodata);
                            text2.setVisibility(View.VISIBLE);
                            text1.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // An empty email is sent when no user session is logged in.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email = sessionManager.getUserDetails().get("email");
                }
                // Hashtable rejects null values, so each value added below must be non-null, or
                // put throws NullPointerException while Volley builds the body.
                Map<String, String> getParam = new Hashtable<>();
                getParam.put("email", email);
                // The sha value comes from AppData and is sent with each listing request.
                String sha = AppData.getsha();
                getParam.put("sha", sha);
                getParam.put("state_id", AppData.getpoststate());
                getParam.put("city_id", AppData.getpostcity());
                // Speciality and area come from static getters on MainActivity and are read when
                // Volley builds the body, not when the request object is created.
                getParam.put("speciality", MainActivity.getspeciality());
                getParam.put("area", MainActivity.getArea());
                return getParam;
            }
        };

        // On API 19 and below, the security provider is updated through Play services before a
        // stack is built with a TLSSocketFactory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // installIfNeeded runs synchronously on the thread calling runclasses.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // A repairable Play services problem posts an error notification, and the load is
                // abandoned, so no request is sent and the list stays empty.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services the load is abandoned silently.
                return;
            }

            HurlStack stack;
            try {
                // The stack gets a null URL rewriter and the TLSSocketFactory.
                stack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                e.printStackTrace();
                //Log Error here
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the factory cannot be created, a default HurlStack is used instead.
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                //Log Error here
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The stack matters only on the call that creates the queue; a queue that already
            // exists keeps the stack it was built with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Example: 30 s becomes a 30000 ms timeout, and a retry count of 0 means a single attempt,
        // so the backoff multiplier never applies.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request runs asynchronously, and Volley delivers its listeners later on the main
        // thread.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Loads the single ad named by the ad_id argument into the same lists and adapter as
     * runclasses. When at least one record comes back, it opens the detail for the first record
     * after 100 ms.
     */
    public void d_runclasses() {
        // Same request shape as runclasses, sent to the other endpoint returned by
        // ApiEndpoints.getMethod.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("35", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);

                        try {
                            // Parsing matches runclasses: one ClassAd per element, and padded
                            // lists for a record that fails part way.
                            JSONArray ja = new JSONArray(response);
                            for (int i = 0; i < ja.length(); i++) {
                                ClassAd sc = new ClassAd();
                                // rowEnd marks the size each full list should have after this
                                // record, as in runclasses.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;

                                try {
                                    JSONObject jo = ja.getJSONObject(i);

                                    sc.setImageTitle(jo.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(jo.getString(Image_Name).replace(",", "%"));

                                    sc.setImageUrl(jo.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(jo.getString(Image_URL));

                                    sc.setWork(jo.getString(Image_Work));
                                    ImageWorkNameArrayListForClick.add(jo.getString(Image_Work));

                                    sc.setSpeciality(jo.getString(Image_Speciality));
                                    ImageSpecialityNameArrayListForClick.add(jo.getString(Image_Speciality));

                                    sc.setContactno(jo.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(jo.getString(Image_Contactno));

                                    sc.setArea(jo.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(jo.getString(Image_Area));

                                    sc.setMonth(jo.getString(Image_Month));
                                    ImageMonthNameArrayListForClick.add(jo.getString(Image_Month));

                                    sc.setSem(jo.getString(Image_Sem));
                                    ImageSemNameArrayListForClick.add(jo.getString(Image_Sem));

                                    sc.setSubj(jo.getString(Image_Subj));
                                    ImageSubjNameArrayListForClick.add(jo.getString(Image_Subj));

                                    sc.setTimem1(jo.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(jo.getString(Image_Timem1));

                                    sc.setTimem2(jo.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(jo.getString(Image_Timem2));

                                    sc.setTimee1(jo.getString(Image_Timee1));
                                    ImageTimee1NameArrayListForClick.add(jo.getString(Image_Timee1));

                                    sc.setTimee2(jo.getString(Image_Timee2));
                                    ImageTimee2NameArrayListForClick.add(jo.getString(Image_Timee2));

                                    sc.setSub(jo.getString(Image_Sub));
                                    ImageSubNameArrayListForClick.add(jo.getString(Image_Sub));

                                    sc.setAddress(jo.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(jo.getString(Image_Address));

                                    sc.setId(jo.getString("id"));
                                    ImageIdNameArrayListForClick.add(jo.getString("id"));

                                    sc.setCatid(jo.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(jo.getString("cat_id"));

                                    sc.setDescription(jo.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(jo.getString(Image_Description));

                                    sc.setLocation(jo.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(jo.getString(Image_Location).replace(",", "'"));

                                    sc.setUploader(jo.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(jo.getString(Image_Uploader));

                                    sc.setAvg(jo.getString("rate"));
                                    sc.setTotal(jo.getString("totalr"));
                                    sc.setlike_status(jo.getString("like_status"));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padFullLists(rowEnd);
                                }

                                // Appending even a partly parsed ClassAd keeps index 0 of the
                                // lists and of ListOfdataAdapter on the same record.
                                ListOfdataAdapter.add(sc);
                            }

                            //   Calling RecyclerView Adapter Class and Binding to RecyclerView.

                            recyclerViewadapter = new ClassAdapter(ListOfdataAdapter, getActivity());
                            // The listing is bound before the detail opens, so going back from the
                            // detail shows the loaded ad in the list.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // With no records, the progress dialog held in AppData is dismissed
                            // and the static reference cleared.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                // no data
                                TextView text1 = v.findViewById(R.id.nodataa);
                                TextView text2 = v.findViewById(R.id.nodata);
                                text2.setVisibility(View.VISIBLE);
                                text1.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // It is dismissed only when it exists and is showing; the field is
                                // set to null either way.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            } else {
                                // The detail for record 0 opens after 100 ms on the main thread
                                // and reads the full lists directly, not through a tapped
                                // position.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Index 0 exists because this branch runs only when the
                                        // title list is non-empty; the other lists share that
                                        // length through the padding rule.
                                        String title = ImageTitleNameArrayListForClick.get(0);
                                        String url = ImageUrlNameArrayListForClick.get(0);
                                        String work = ImageWorkNameArrayListForClick.get(0);
                                        String speciality = ImageSpecialityNameArrayListForClick.get(0);
                                        String contactno = ImageContactnoNameArrayListForClick.get(0);
                                        String area = ImageAreaNameArrayListForClick.get(0);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                        String catid = ImageCatidNameArrayListForClick.get(0);
                                        String id = ImageIdNameArrayListForClick.get(0);
                                        String month = ImageMonthNameArrayListForClick.get(0);
                                        String sem = ImageSemNameArrayListForClick.get(0);
                                        String subj = ImageSubjNameArrayListForClick.get(0);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                        String timee1 = ImageTimee1NameArrayListForClick.get(0);
                                        String timee2 = ImageTimee2NameArrayListForClick.get(0);
                                        String sub = ImageSubNameArrayListForClick.get(0);
                                        String address = ImageAddressNameArrayListForClick.get(0);
                                        String desc = ImageDescriptionNameArrayListForClick.get(0);
                                        String location = ImageLocationNameArrayListForClick.get(0);
                                        String uploader = ImageUploaderNameArrayListForClick.get(0);

                                        Fragment fc = new ClassDetailFragment();
                                        // getFragmentManager is read inside the delay, so if the
                                        // fragment loses its manager in those 100 ms, it gets null
                                        // and the check below skips the transaction.
                                        FragmentManager fragmentManager = getFragmentManager();
                                        // Bundle can be used to send values from one fragment into another.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title); //key and value
                                        bundle.putString("image", url);
                                        bundle.putString("work", work);
                                        bundle.putString("speciality", speciality);
                                        bundle.putString("contactno", contactno);
                                        bundle.putString("area", area);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        bundle.putString("month", month);
                                        bundle.putString("sem", sem);
                                        bundle.putString("subj", subj);
                                        bundle.putString("timem1", timem1);
                                        bundle.putString("timem2", timem2);
                                        bundle.putString("timee1", timee1);
                                        bundle.putString("timee2", timee2);
                                        bundle.putString("sub", sub);
                                        bundle.putString("desc", desc);
                                        bundle.putString("location", location);
                                        bundle.putString("uploader", uploader);
                                        bundle.putString("address", address);
                                        fc.setArguments(bundle);
                                        // MainActivity.single is set to false before the null
                                        // check, so it changes even when no transaction follows.
                                        MainActivity.single = false;
                                        if (fragmentManager == null) return;
                                        // Unlike commit in the tap handler,
                                        // commitAllowingStateLoss does not throw when the host has
                                        // already saved its state; the added fragment can then be
                                        // lost on restore.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                        android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fc)
                                                .addToBackStack(null).commitAllowingStateLoss();

                                        // Collapses the search item once the detail is added.
                                        // searchItem is set only after the options menu has been
                                        // prepared.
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
                    // Only a toast is shown here. Unlike runclasses, no no-data texts appear, and
                    // the button's visibility is left unchanged.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // getActivity is null after detach, so building the toast throws; the
                        // empty catch then skips it.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } catch (Exception e) {
                            // the toast is skipped when the fragment is no longer attached
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Email is chosen the same way as in runclasses: empty when no session is logged
                // in.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email = sessionManager.getUserDetails().get("email");
                }
                Map<String, String> getParam = new Hashtable<>();
                // onCreateView calls d_runclasses only when ad_id is non-null, and the Hashtable
                // would throw on a null value.
                getParam.put("ad_id", getArguments().getString("ad_id"));
                String sha = AppData.getsha();
                getParam.put("sha", sha);
                getParam.put("email", email);
                return getParam;
            }
        };

        // Same KitKat provider update and TLS stack setup as in runclasses. Both methods share
        // requestQueue, whichever one creates it first.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                e.printStackTrace();
                //Log Error here
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                //Log Error here
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Same 30 s timeout with no retries as in runclasses.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener means onButtonPressed forwards nothing after detach.
        mListener = null;
    }

    /**
     * Callback contract for hosts that want the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
