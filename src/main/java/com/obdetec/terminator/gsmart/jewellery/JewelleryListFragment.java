/*
 * Loads jewellery listings with a Volley POST and parses the JSON array into AdItem objects for
 * JewelleryAdapter and into 24 index-aligned ForClick string lists, shown in a
 * ShimmerRecyclerView. Searching rebuilds a second set of lists suffixed 1 from the matching
 * titles and swaps in a JewelleryListAdapter. A tap is handled 250 ms later: it reads the row's
 * fields from whichever set backs the current adapter and adds a JewelleryDetailFragment. With an
 * "ad_id" argument, d_runjewellers loads that listing and opens its first row by itself.
 * onCreateView must create the lists before either request runs, and MainActivity.recycler, like
 * and single are shared static state.
 */
package com.obdetec.terminator.gsmart.jewellery;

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

/**
 * The ForClick lists form a table: index i of every list holds one field of the same server row,
 * in response order, and ListOfdataAdapter holds that row's AdItem at the same index. The
 * ForClick1 lists hold the same fields for the rows matched by the last search, in the same
 * relative order. Code that adds or removes a row must touch every list of a set, or the positions
 * the tap handler reads will point at another row's fields.
 */
public class JewelleryListFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onPrepareOptionsMenu each time the menu is prepared. The tap and auto-open runnables
     * collapse its action view after adding the detail fragment, so the search box closes over the
     * new screen.
     */
    private MenuItem searchItem;
    /**
     * Created lazily by whichever load method runs first and reused by later calls, then stopped
     * in onDestroy. On API 19 and lower it is built on a HurlStack with TLSSocketFactory,
     * otherwise on Volley's default stack.
     */
    private RequestQueue requestQueue;
    private Context mContext;
    private Cache cache;
    private Network network;
    private SearchView searchView;
    /**
     * view is overwritten by every intercepted touch; the delayed tap runnable uses a copy taken
     * at the tap. v is the inflated root used for nodata lookups.
     */
    private View view, v;
    private FloatingActionButton button1;
    /**
     * After each successful parse these hold the toString of the location and title lists, for
     * example "[A, B]" for two rows. They are passed to LocationActivity under "locc" and "add".
     * Commas inside each location become "'" and commas inside each title become "%", so the ", "
     * separators are the only commas in these strings.
     */
    private String loc, add;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Lowercase-named accessor pair for add; the FAB click reads it through getadd, and both load
     * methods write it through setadd.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Holds the last request built by runjewellers or d_runjewellers; each call replaces it before
     * adding it to the queue.
     */
    private StringRequest RequestOfJSonArray;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Full-list adapter, a JewelleryAdapter over ListOfdataAdapter, rebuilt after each load and
     * whenever the search is cleared or closed. The tap handler compares the view's current
     * adapter by identity against this field and recyclerViewadapter1 to choose which list set to
     * read. Any new adapter set on the view must therefore also be stored in one of the two, or
     * taps on it open nothing.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Filtered adapter, a JewelleryListAdapter over the ForClick1 lists, replaced by every call to
     * filter.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * One AdItem per kept row, in response order. The parse loop adds an item exactly when it
     * keeps that row's list entries, so position i of JewelleryAdapter matches index i of every
     * ForClick list.
     */
    private List<AdItem> ListOfdataAdapter;
    /**
     * Unsuffixed lists hold every loaded row; the lists with suffix 1 hold only the rows matched
     * by the last filter call and are refilled from scratch on each call.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick, ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick, ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageGowomenNameArrayListForClick, ImageGowomenNameArrayListForClick1;
    private ArrayList<String> ImageGomenNameArrayListForClick, ImageGomenNameArrayListForClick1;
    private ArrayList<String> ImageGewomenNameArrayListForClick, ImageGewomenNameArrayListForClick1;
    private ArrayList<String> ImageGemenNameArrayListForClick, ImageGemenNameArrayListForClick1;
    private ArrayList<String> ImageDiwomenNameArrayListForClick, ImageDiwomenNameArrayListForClick1;
    private ArrayList<String> ImageDimenNameArrayListForClick, ImageDimenNameArrayListForClick1;
    private ArrayList<String> ImageSiwomenNameArrayListForClick, ImageSiwomenNameArrayListForClick1;
    private ArrayList<String> ImageSimenNameArrayListForClick, ImageSimenNameArrayListForClick1;
    private ArrayList<String> ImageOtherNameArrayListForClick, ImageOtherNameArrayListForClick1;
    private ArrayList<String> ImageBrandNameArrayListForClick, ImageBrandNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick, ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick, ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick, ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick, ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageTimee1NameArrayListForClick, ImageTimee1NameArrayListForClick1;
    private ArrayList<String> ImageTimee2NameArrayListForClick, ImageTimee2NameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick, ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick, ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick, ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick, ImageUploaderNameArrayListForClick1;

    /**
     * Filled from the "cat_id" and "id" JSON keys, which are written inline rather than through
     * the Image_ fields below.
     */
    private ArrayList<String> ImageCatidNameArrayListForClick, ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick, ImageIdNameArrayListForClick1;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * JSON keys read from each response object. In the detail Bundle the name value goes under
     * "title" and the description under "desc" instead of these keys.
     */
    private String
            Image_Name = "name",
            Image_URL = "image",
            Image_Gowomen = "gowomen",
            Image_Gomen = "gomen",
            Image_Gewomen = "gewomen",
            Image_Gemen = "gemen",
            Image_Diwomen = "diwomen",
            Image_Dimen = "dimen",
            Image_Siwomen = "siwomen",
            Image_Simen = "simen",
            Image_Other = "other",
            Image_Brand = "brand",
            Image_Contactno = "contactno",
            Image_Area = "area",
            Image_Timem1 = "timem1",
            Image_Timem2 = "timem2",
            Image_Timee1 = "timee1",
            Image_Timee2 = "timee2",
            Image_Address = "address",
            Image_Description = "description",
            Image_Location = "location",
            Image_Uploader = "uploader";

    private String mParam1;
    private String mParam2;
    /**
     * Adapter position of the last tapped row, written by the tap runnable just before it indexes
     * the lists.
     */
    private int RecyclerViewItemPosition;

    /**
     * Receives onButtonPressed calls; onDetach sets it back to null.
     */
    private OnFragmentInteractionListener mListener;

    public JewelleryListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of JewelleryListFragment.
     */
    public static JewelleryListFragment newInstance(String param1, String param2) {
        // Only ARG_PARAM1 and ARG_PARAM2 go into the Bundle. An instance made here therefore has
        // no "ad_id", and onCreateView takes the runjewellers path.
        JewelleryListFragment fragment = new JewelleryListFragment();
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
        // Needed for onPrepareOptionsMenu to be called, which wires the search box and sets
        // searchItem.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        // Used as the single list view; the load methods, the search callbacks and filter all swap
        // adapters on it.
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        // The location list is filled during parsing, and setLoc runs right after the parse loop,
        // both inside the Volley response callback on the main thread. By the time this click is
        // handled, a non-empty list therefore means loc and add are set. An empty list, whether
        // before a response or after one with no rows kept, shows the nodata toast instead.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent goweb = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    goweb.putExtras(b);
                    startActivity(goweb);

                } else {
                    // Shows a long toast built from the custom_toast2 layout with the nodata
                    // string.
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
        // Every list must exist before runjewellers or d_runjewellers is called at the end of this
        // method, because the response handler, the FAB click and trimForClickLists all read them.
        // Each call creates fresh lists, so a recreated view starts with no rows and loads them
        // again.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageGowomenNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageGomenNameArrayListForClick = new ArrayList<>();
        ImageGemenNameArrayListForClick = new ArrayList<>();
        ImageGewomenNameArrayListForClick = new ArrayList<>();
        ImageDimenNameArrayListForClick = new ArrayList<>();
        ImageDiwomenNameArrayListForClick = new ArrayList<>();
        ImageSimenNameArrayListForClick = new ArrayList<>();
        ImageSiwomenNameArrayListForClick = new ArrayList<>();
        ImageOtherNameArrayListForClick = new ArrayList<>();
        ImageBrandNameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageOtherNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageGowomenNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageGomenNameArrayListForClick1 = new ArrayList<>();
        ImageGemenNameArrayListForClick1 = new ArrayList<>();
        ImageGewomenNameArrayListForClick1 = new ArrayList<>();
        ImageDimenNameArrayListForClick1 = new ArrayList<>();
        ImageDiwomenNameArrayListForClick1 = new ArrayList<>();
        ImageSimenNameArrayListForClick1 = new ArrayList<>();
        ImageSiwomenNameArrayListForClick1 = new ArrayList<>();
        ImageOtherNameArrayListForClick1 = new ArrayList<>();
        ImageBrandNameArrayListForClick1 = new ArrayList<>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageOtherNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();

        ImageIdNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<AdItem>();
        // The RecyclerView's own size does not depend on its adapter contents, so adapter changes
        // do not re-measure the view itself.
        shimmerRecyclerView.setHasFixedSize(true);

        // Vertical list, one row per entry.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views in the view cache before they go to the recycled
        // pool, so rows scrolled back into view are reused without rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are detected without consuming events. Each touch passes through
        // onInterceptTouchEvent, the gesture detector recognises a single tap on its up event, and
        // a delayed runnable opens the detail screen.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Fed the intercepted events. Because onSingleTapUp returns true, onTouchEvent returns
            // true for the up event of a tap and false for down, move, scroll and fling events.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // Null when the touch lands between rows or below the last one.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Published on every touch so the runnable resolves positions against the same
                // RecyclerView; onDestroyView clears it again.
                MainActivity.recycler = Recyclerview;
                // Both conditions must hold: a row under the finger and a completed single tap.
                // Because of the short circuit, the detector is not fed events that land outside a
                // row, so a gesture that starts or ends outside a row can lose its down or up
                // event.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The runnable runs 250 ms after the tap and uses the view captured at the
                    // tap, so a touch intercepted in between does not change the row opened.
                    // MainActivity.like is checked at run time, not at tap time.
                    new Handler().postDelayed(new Runnable() {

                        public void run() {

                            // When MainActivity.like is false at run time, the tap is dropped with
                            // no feedback.
                            if (MainActivity.like == true) {
                                // Identity check on the adapter instance: the full lists are read
                                // only while the view shows recyclerViewadapter itself.
                                if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {


                                    try {

                                        // getChildAdapterPosition returns
                                        // RecyclerView.NO_POSITION, -1, when the captured row is
                                        // no longer a child or its position is pending. get(-1)
                                        // then throws IndexOutOfBoundsException, which the
                                        // RuntimeException catch below logs, so the tap opens
                                        // nothing.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String imageName = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String gowomen = ImageGowomenNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String gomen = ImageGomenNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String gewomen = ImageGewomenNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String gemen = ImageGemenNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String diwomen = ImageDiwomenNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String dimen = ImageDimenNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String siwomen = ImageSiwomenNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String simen = ImageSimenNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String other = ImageOtherNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String brand = ImageBrandNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // All 24 fields of the row go as strings into the detail
                                        // fragment's arguments. The name goes under "title", the
                                        // description under "desc" and cat_id under "catid"; the
                                        // rest use their JSON key names.
                                        JewelleryDetailFragment jewelleryDetailFragment = new JewelleryDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle args = new Bundle();

                                        args.putString("title", imageName);
                                        args.putString("image", url);
                                        args.putString("gowomen", gowomen);
                                        args.putString("gomen", gomen);
                                        args.putString("gewomen", gewomen);
                                        args.putString("gemen", gemen);
                                        args.putString("diwomen", diwomen);
                                        args.putString("dimen", dimen);
                                        args.putString("siwomen", siwomen);
                                        args.putString("simen", simen);
                                        args.putString("other", other);
                                        args.putString("catid", catid);
                                        args.putString("id", id);
                                        args.putString("brand", brand);
                                        args.putString("contactno", contactno);
                                        args.putString("area", area);
                                        args.putString("timem1", timem1);

                                        args.putString("timem2", timem2);
                                        args.putString("timee1", timee1);
                                        args.putString("timee2", timee2);
                                        args.putString("desc", desc);
                                        args.putString("location", location);
                                        args.putString("uploader", uploader);
                                        args.putString("address", address);


                                        jewelleryDetailFragment.setArguments(args);
                                        // MainActivity.single is set to false each time a detail
                                        // fragment is added from here.
                                        MainActivity.single = false;
                                        // add rather than replace keeps this list fragment and its
                                        // view in the container underneath, and
                                        // addToBackStack(null) lets Back pop the detail to return
                                        // to it. The four animators cover enter, exit, pop enter
                                        // and pop exit. commit throws IllegalStateException after
                                        // the activity has saved its state; as a RuntimeException
                                        // it is logged by the catch below, and nothing opens.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                                                android.R.animator.fade_out).add(R.id.main_fragment_container, jewelleryDetailFragment).addToBackStack(null).commit();

                                        MenuItemCompat.collapseActionView(searchItem);
                                    } catch (RuntimeException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    // Reached for any other adapter. When it is neither
                                    // recyclerViewadapter nor recyclerViewadapter1, such as before
                                    // any load, the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        try {

                                            // Positions in the filtered adapter are indexes into
                                            // the ForClick1 lists, which filter built in the same
                                            // order it passed them to JewelleryListAdapter.
                                            // Example: if the search matched rows 0 and 2 of the
                                            // full lists, tapping the second filtered row gives
                                            // position 1, which reads row 2's fields.
                                            RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                            String imageName = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String gowomen = ImageGowomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String gomen = ImageGomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String gewomen = ImageGewomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String gemen = ImageGemenNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String diwomen = ImageDiwomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String dimen = ImageDimenNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String siwomen = ImageSiwomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String simen = ImageSimenNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String other = ImageOtherNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String brand = ImageBrandNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String timee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String timee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                            String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                            JewelleryDetailFragment jewelleryDetailFragment = new JewelleryDetailFragment();
                                            FragmentManager fragmentManager = getFragmentManager();
                                            Bundle args = new Bundle();

                                            args.putString("title", imageName);
                                            args.putString("image", url);
                                            args.putString("gowomen", gowomen);
                                            args.putString("gomen", gomen);
                                            args.putString("gewomen", gewomen);
                                            args.putString("gemen", gemen);
                                            args.putString("diwomen", diwomen);
                                            args.putString("dimen", dimen);
                                            args.putString("siwomen", siwomen);
                                            args.putString("simen", simen);
                                            args.putString("other", other);
                                            args.putString("brand", brand);
                                            args.putString("catid", catid);
                                            args.putString("id", id);

                                            args.putString("contactno", contactno);
                                            args.putString("area", area);
                                            args.putString("timem1", timem1);

                                            args.putString("timem2", timem2);
                                            args.putString("timee1", timee1);
                                            args.putString("timee2", timee2);
                                            args.putString("desc", desc);
                                            args.putString("location", location);
                                            args.putString("uploader", uploader);
                                            args.putString("address", address);


                                            jewelleryDetailFragment.setArguments(args);
                                            MainActivity.single = false;
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                                                    android.R.animator.fade_out).add(R.id.main_fragment_container, jewelleryDetailFragment).addToBackStack(null).commit();

                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }, 250);
                }
                // Always false, so the RecyclerView never takes over the gesture. Scrolling and
                // child clicks work normally, and onTouchEvent below is not called for this
                // listener.
                return false;
            }

            // Empty because onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            // Nothing to do when a child asks to stop interception; the listener keeps no gesture
            // state apart from the detector.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // The "ad_id" argument selects the single-listing request. In every other case, including
        // no arguments, the full list is loaded with the filters from JewelleryMainFragment and
        // MainActivity.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runjewellers();
            } else {
                runjewellers();
            }
        } else {
            runjewellers();
        }
        return v;
    }

    /**
     * Forwards the uri only when a listener is set; with mListener null the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Looks up the search item on every menu preparation and reattaches the listeners, so a
        // rebuilt menu still has working search. The menu must contain menu_search with an
        // androidx SearchView as its action view.
        searchItem =menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list, as described below; any other text is
                // filtered.
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query swaps in a JewelleryAdapter over ListOfdataAdapter and
                    // stores it in recyclerViewadapter. That way the identity check in the tap
                    // handler still selects the full lists.
                    recyclerViewadapter = new JewelleryAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Gives the query a leading capital and lowercases the rest, so "gOLD ring"
                    // becomes "Gold ring". filter matches case-insensitively, so this does not
                    // change which rows match. A non-empty query has at least one character, so
                    // substring(0, 1) is in range.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) {
                        // Refreshes the full-list adapter before filter replaces the view's
                        // adapter with a new JewelleryListAdapter.
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every keystroke with the same logic as submit, so the list narrows as
                // the user types, and clearing the box brings back a new full-list adapter.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new JewelleryAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    filter(query);
                }
                return true;
            }
        });
        // Closing the search always sets a fresh JewelleryAdapter over ListOfdataAdapter and
        // stores it in recyclerViewadapter, so later taps read the full lists again. Returning
        // true means SearchView skips its own default close handling.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }


                recyclerViewadapter = new JewelleryAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;

            }
        });
    }

    /**
     * Rebuilds the ForClick1 set from titles that contain text anywhere, then shows it with a new
     * JewelleryListAdapter. Example: titles ["Gold Ring", "Silver Chain", "Ring Set"] with text
     * "ring" give ["Gold Ring", "Ring Set"]. The first lookup finds index 0 and sets from to 1;
     * the second searches subList(1, 3), finds "Ring Set" at 1 and adds from for index 2. No match
     * leaves every ForClick1 list empty and shows an empty list.
     */
    public void filter(final String text) {
        // The search text is matched literally, not as a regular expression
        final List<String> filteredModelList = Lists.newArrayList(
                Collections2.filter(
                        ImageTitleNameArrayListForClick,
                        Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)))
        );

        // The ForClick1 lists are cleared and refilled rather than replaced. All 24 must be
        // cleared here, or old matches would stay in front of the new ones.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageGowomenNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageGomenNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageGemenNameArrayListForClick1.clear();
        ImageGewomenNameArrayListForClick1.clear();
        ImageDimenNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDiwomenNameArrayListForClick1.clear();
        ImageSimenNameArrayListForClick1.clear();
        ImageSiwomenNameArrayListForClick1.clear();
        ImageOtherNameArrayListForClick1.clear();
        ImageBrandNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();


        // Start of the search window in the full title list; it only moves forward.
        int from = 0;
        for (int i = 0; i < filteredModelList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredModelList.get(i));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredModelList.get(i)) + from;
            from = index + 1;
            // index is the matching row in the full lists. Each of its fields is appended to the
            // corresponding ForClick1 list, so the filtered set keeps one index per row.
            String url = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String Gowomen = ImageGowomenNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageGowomenNameArrayListForClick1.add(Gowomen);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String desc = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String ad = ImageAddressNameArrayListForClick.get(index);
            String gomen = ImageGomenNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String gemen = ImageGemenNameArrayListForClick.get(index);
            String gewomen = ImageGewomenNameArrayListForClick.get(index);
            String dimen = ImageDimenNameArrayListForClick.get(index);
            String diwomen = ImageDiwomenNameArrayListForClick.get(index);
            String simen = ImageSimenNameArrayListForClick.get(index);
            String siwomen = ImageSiwomenNameArrayListForClick.get(index);
            String other = ImageOtherNameArrayListForClick.get(index);
            String brand = ImageBrandNameArrayListForClick.get(index);
            String timee1 = ImageTimee1NameArrayListForClick.get(index);
            String timee2 = ImageTimee2NameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(ad);
            ImageGomenNameArrayListForClick1.add(gomen);
            ImageLocationNameArrayListForClick1.add(location);
            ImageGemenNameArrayListForClick1.add(gemen);
            ImageGewomenNameArrayListForClick1.add(gewomen);
            ImageDimenNameArrayListForClick1.add(dimen);
            ImageDiwomenNameArrayListForClick1.add(diwomen);
            ImageSimenNameArrayListForClick1.add(simen);
            ImageSiwomenNameArrayListForClick1.add(siwomen);
            ImageOtherNameArrayListForClick1.add(other);
            ImageBrandNameArrayListForClick1.add(brand);
            ImageTimee1NameArrayListForClick1.add(timee1);
            ImageTimee2NameArrayListForClick1.add(timee2);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);
        }
        // JewelleryListAdapter receives six of the filtered lists; the other ForClick1 lists are
        // read only by the tap handler at the same position. Storing the adapter in
        // recyclerViewadapter1 is what lets the tap handler recognise it.
        recyclerViewadapter1 = new JewelleryListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageGowomenNameArrayListForClick1, ImageUploaderNameArrayListForClick1,
                getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Loads the full listing. The POST body comes from getParams below. The response is parsed row
     * by row into the ForClick lists and ListOfdataAdapter, then the full adapter is set and loc,
     * add and the FAB are updated. A Volley error instead shows the slow-network toast and the
     * error texts.
     */
    public void runjewellers() {
        // As a POST, getParams() below is sent as the form body.
        this.RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("27", "1"),
                response -> {
                    // Logs the whole response under the tag ContentValues.
                    Log.d("ContentValues", response);
                    try {
                        // Throws JSONException when the body is not a JSON array; the outer catch
                        // then shows the nodataerror text.
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            AdItem ad_item = new AdItem();
                            // List size before this row: the point trimForClickLists returns every
                            // list to if the row fails part-way.
                            int rowStart = ImageTitleNameArrayListForClick.size();
                            try {
                                JSONObject json = array.getJSONObject(i);
                                // Each key is read twice, once for the AdItem and once for the
                                // list, and both get the same value; here commas in the name
                                // become "%".
                                ad_item.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                ad_item.setImageUrl(json.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                ad_item.setGowomen(json.getString(Image_Gowomen));
                                ImageGowomenNameArrayListForClick.add(json.getString(Image_Gowomen));
                                ad_item.setGomen(json.getString(Image_Gomen));
                                ImageGomenNameArrayListForClick.add(json.getString(Image_Gomen));
                                ad_item.setGewomen(json.getString(Image_Gewomen));
                                ImageGewomenNameArrayListForClick.add(json.getString(Image_Gewomen));
                                ad_item.setGemen(json.getString(Image_Gemen));
                                ImageGemenNameArrayListForClick.add(json.getString(Image_Gemen));
                                ad_item.setDiwomen(json.getString(Image_Diwomen));
                                ImageDiwomenNameArrayListForClick.add(json.getString(Image_Diwomen));
                                ad_item.setDimen(json.getString(Image_Dimen));
                                ImageDimenNameArrayListForClick.add(json.getString(Image_Dimen));
                                ad_item.setSiwomen(json.getString(Image_Siwomen));
                                ImageSiwomenNameArrayListForClick.add(json.getString(Image_Siwomen));
                                ad_item.setSimen(json.getString(Image_Simen));
                                ImageSimenNameArrayListForClick.add(json.getString(Image_Simen));
                                ad_item.setOther(json.getString(Image_Other));
                                ImageOtherNameArrayListForClick.add(json.getString(Image_Other));
                                ad_item.setBrand(json.getString(Image_Brand));
                                ImageBrandNameArrayListForClick.add(json.getString(Image_Brand));
                                ad_item.setGowomen(json.getString(Image_Gowomen));
                                ad_item.setGowomen(json.getString(Image_Gowomen));
                                ad_item.setContactno(json.getString(Image_Contactno));
                                ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                ad_item.setArea(json.getString(Image_Area));
                                ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                ad_item.setTimem1(json.getString(Image_Timem1));
                                ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                ad_item.setTimem2(json.getString(Image_Timem2));
                                ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                ad_item.setTimee1(json.getString(Image_Timee1));
                                ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));
                                ad_item.setTimee2(json.getString(Image_Timee2));
                                ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));
                                // id and cat_id are read between timee2 and address, before the
                                // uploader entry, so a row missing either one is dropped.
                                ad_item.setId(json.getString("id"));
                                ImageIdNameArrayListForClick.add(json.getString("id"));
                                ad_item.setCatid(json.getString("cat_id"));
                                ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                ad_item.setAddress(json.getString(Image_Address));
                                ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                ad_item.setDescription(json.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                // Commas in the location become "'", the same value for the AdItem
                                // and the list.
                                ad_item.setLocation(json.getString(Image_Location).replace(",", "'"));
                                ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                ad_item.setUploader(json.getString(Image_Uploader));
                                ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                // rate, totalr and like_status are stored only on the AdItem, not
                                // in any list. They are read after the uploader entry, so a row
                                // missing one of them is kept.
                                ad_item.setAvg(json.getString("rate"));
                                ad_item.setTotal(json.getString("totalr"));
                                ad_item.setlike_status(json.getString("like_status"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A row that failed before its last parallel list entry is dropped
                                // from every list; one that lacks only keys read after that keeps
                                // its entries.
                                if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                    trimForClickLists(rowStart);
                                    continue;
                                }
                            }
                            // The AdItem is added even when a key read after its last parallel
                            // list entry is missing. It then carries only the fields set before
                            // the failing getString.
                            ListOfdataAdapter.add(ad_item);
                        }
                        // The full adapter is built once, after every row has been parsed, and
                        // replaces whatever adapter the view had.
                        recyclerViewadapter = new JewelleryAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        setLoc(ImageLocationNameArrayListForClick.toString());
                        setadd(ImageTitleNameArrayListForClick.toString());
                        // bringToFront draws the FAB above the list content in the same parent.
                        button1.setVisibility(View.VISIBLE);
                        button1.bringToFront();
                        // True when the array was empty or every row was dropped; the no-data
                        // texts are shown and the FAB is hidden again.
                        if (ImageTitleNameArrayListForClick.isEmpty()) {
                            TextView nodata = (TextView) v.findViewById(R.id.nodataa);
                            TextView noda = (TextView) v.findViewById(R.id.nodata);
                            noda.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // nodataerror, rather than the nodataa text used for an empty result,
                        // marks a response that could not be read at all.
                        v.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                },
                error -> {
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
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        TextView nodata = (TextView) v.findViewById(R.id.nodataerror);
                        TextView noda = (TextView) v.findViewById(R.id.nodata);
                        noda.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }) {

            // Volley calls this to build the form body. Hashtable.put throws NullPointerException
            // on a null value, so each getter used here must return a non-null string. email is ""
            // when no user is logged in.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }

                Map<String, String> parameters = new Hashtable<>();
                parameters.put("email", email);
                parameters.put("sha", AppData.getsha());
                parameters.put("state_id", AppData.getpoststate());
                parameters.put("city_id", AppData.getpostcity());
                parameters.put("gowomen", JewelleryMainFragment.getGowomen());
                parameters.put("gomen", JewelleryMainFragment.getGomen());
                parameters.put("siwomen", JewelleryMainFragment.getSiwomen());
                parameters.put("simen", JewelleryMainFragment.getSimen());
                parameters.put("diwomen", JewelleryMainFragment.getDiwomen());
                parameters.put("dimen", JewelleryMainFragment.getDimen());
                parameters.put("other", JewelleryMainFragment.getOther());
                parameters.put("area", MainActivity.getArea());
                return parameters;

            }
        };
        // On API 19 and lower, ProviderInstaller asks Google Play services to update the security
        // provider before a TLS stack is built. If Play services cannot do it, the method returns
        // before the request is queued, so no response or error callback runs and the list stays
        // empty.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            // TLSSocketFactory is used when it can be created. If its setup throws, a default
            // HurlStack is used and the request still goes out.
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

            // The stack is used only when the queue is first created; a later call reuses the
            // existing queue and drops the new stack.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // 30 seconds becomes 30000 ms for the socket timeout. With 0 retries the 1.0 backoff
        // multiplier never applies, and a timeout goes straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Loads one listing by the "ad_id" argument and parses it the same way runjewellers does. If
     * at least one row is kept, it opens row 0's detail 100 ms later. Unlike runjewellers, an
     * empty result also dismisses and clears AppData.progressDialog, and a Volley error only shows
     * the toast.
     */
    public void d_runjewellers() {
        this.RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("27", "7"),
                response -> {
                    Log.d("ContentValues", response);
                    try {
                        JSONArray array = new JSONArray(response);
                        for (int i = 0; i < array.length(); i++) {
                            AdItem ad_item = new AdItem();
                            int rowStart = ImageTitleNameArrayListForClick.size();
                            try {
                                JSONObject json = array.getJSONObject(i);
                                ad_item.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                ad_item.setImageUrl(json.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                ad_item.setGowomen(json.getString(Image_Gowomen));
                                ImageGowomenNameArrayListForClick.add(json.getString(Image_Gowomen));
                                ad_item.setGomen(json.getString(Image_Gomen));
                                ImageGomenNameArrayListForClick.add(json.getString(Image_Gomen));
                                ad_item.setGewomen(json.getString(Image_Gewomen));
                                ImageGewomenNameArrayListForClick.add(json.getString(Image_Gewomen));
                                ad_item.setGemen(json.getString(Image_Gemen));
                                ImageGemenNameArrayListForClick.add(json.getString(Image_Gemen));
                                ad_item.setDiwomen(json.getString(Image_Diwomen));
                                ImageDiwomenNameArrayListForClick.add(json.getString(Image_Diwomen));
                                ad_item.setDimen(json.getString(Image_Dimen));
                                ImageDimenNameArrayListForClick.add(json.getString(Image_Dimen));
                                ad_item.setSiwomen(json.getString(Image_Siwomen));
                                ImageSiwomenNameArrayListForClick.add(json.getString(Image_Siwomen));
                                ad_item.setSimen(json.getString(Image_Simen));
                                ImageSimenNameArrayListForClick.add(json.getString(Image_Simen));
                                ad_item.setOther(json.getString(Image_Other));
                                ImageOtherNameArrayListForClick.add(json.getString(Image_Other));
                                ad_item.setBrand(json.getString(Image_Brand));
                                ImageBrandNameArrayListForClick.add(json.getString(Image_Brand));
                                ad_item.setGowomen(json.getString(Image_Gowomen));
                                ad_item.setGowomen(json.getString(Image_Gowomen));
                                ad_item.setContactno(json.getString(Image_Contactno));
                                ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                ad_item.setArea(json.getString(Image_Area));
                                ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                ad_item.setTimem1(json.getString(Image_Timem1));
                                ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                ad_item.setTimem2(json.getString(Image_Timem2));
                                ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                ad_item.setTimee1(json.getString(Image_Timee1));
                                ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));
                                ad_item.setTimee2(json.getString(Image_Timee2));
                                ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));
                                ad_item.setId(json.getString("id"));
                                ImageIdNameArrayListForClick.add(json.getString("id"));
                                ad_item.setCatid(json.getString("cat_id"));
                                ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                ad_item.setAddress(json.getString(Image_Address));
                                ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                ad_item.setDescription(json.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                ad_item.setLocation(json.getString(Image_Location).replace(",", "'"));
                                ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                ad_item.setUploader(json.getString(Image_Uploader));
                                ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                ad_item.setAvg(json.getString("rate"));
                                ad_item.setTotal(json.getString("totalr"));
                                ad_item.setlike_status(json.getString("like_status"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A row that failed before its last parallel list entry is dropped
                                // from every list; one that lacks only keys read after that keeps
                                // its entries.
                                if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                    trimForClickLists(rowStart);
                                    continue;
                                }
                            }
                            // Same rule as in runjewellers: an item is added exactly when the
                            // row's list entries were kept.
                            ListOfdataAdapter.add(ad_item);
                        }
                        recyclerViewadapter = new JewelleryAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        setLoc(ImageLocationNameArrayListForClick.toString());
                        setadd(ImageTitleNameArrayListForClick.toString());
                        button1.setVisibility(View.VISIBLE);
                        button1.bringToFront();
                        if (ImageTitleNameArrayListForClick.isEmpty()) {
                            TextView nodata = (TextView) v.findViewById(R.id.nodataa);
                            TextView noda = (TextView) v.findViewById(R.id.nodata);
                            noda.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                            // Dismissed only if it is still showing, then cleared so later code
                            // sees no dialog.
                            if (AppData.progressDialog!=null&&AppData.progressDialog.isShowing())
                                AppData.progressDialog.dismiss();
                            AppData.progressDialog = null;


                        } else {
                            // Runs on the main thread 100 ms after the adapter is set and opens
                            // the detail of the first kept row from the full lists, as a tap on
                            // row 0 would. Unlike a tap, it does not check MainActivity.like or
                            // the current adapter.
                            new Handler().postDelayed(new Runnable() {

                                public void run() {
                                    // This branch runs only when the title list is non-empty, and
                                    // parsing keeps all 24 lists the same length, so index 0
                                    // exists in each.
                                    String imageName = ImageTitleNameArrayListForClick.get(0);
                                    String url = ImageUrlNameArrayListForClick.get(0);
                                    String gowomen = ImageGowomenNameArrayListForClick.get(0);
                                    String gomen = ImageGomenNameArrayListForClick.get(0);
                                    String gewomen = ImageGewomenNameArrayListForClick.get(0);
                                    String gemen = ImageGemenNameArrayListForClick.get(0);
                                    String catid = ImageCatidNameArrayListForClick.get(0);
                                    String id = ImageIdNameArrayListForClick.get(0);
                                    String diwomen = ImageDiwomenNameArrayListForClick.get(0);
                                    String dimen = ImageDimenNameArrayListForClick.get(0);
                                    String siwomen = ImageSiwomenNameArrayListForClick.get(0);
                                    String simen = ImageSimenNameArrayListForClick.get(0);
                                    String other = ImageOtherNameArrayListForClick.get(0);
                                    String brand = ImageBrandNameArrayListForClick.get(0);
                                    String contactno = ImageContactnoNameArrayListForClick.get(0);
                                    String area = ImageAreaNameArrayListForClick.get(0);
                                    String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                    String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                    String timee1 = ImageTimee1NameArrayListForClick.get(0);
                                    String timee2 = ImageTimee2NameArrayListForClick.get(0);
                                    String address = ImageAddressNameArrayListForClick.get(0);
                                    String desc = ImageDescriptionNameArrayListForClick.get(0);
                                    String location = ImageLocationNameArrayListForClick.get(0);
                                    String uploader = ImageUploaderNameArrayListForClick.get(0);

                                    JewelleryDetailFragment jewelleryDetailFragment = new JewelleryDetailFragment();
                                    FragmentManager fragmentManager = getFragmentManager();
                                    Bundle args = new Bundle();

                                    args.putString("title", imageName);
                                    args.putString("image", url);
                                    args.putString("gowomen", gowomen);
                                    args.putString("gomen", gomen);
                                    args.putString("gewomen", gewomen);
                                    args.putString("gemen", gemen);
                                    args.putString("diwomen", diwomen);
                                    args.putString("dimen", dimen);
                                    args.putString("siwomen", siwomen);
                                    args.putString("simen", simen);
                                    args.putString("other", other);
                                    args.putString("catid", catid);
                                    args.putString("id", id);
                                    args.putString("brand", brand);
                                    args.putString("contactno", contactno);
                                    args.putString("area", area);
                                    args.putString("timem1", timem1);

                                    args.putString("timem2", timem2);
                                    args.putString("timee1", timee1);
                                    args.putString("timee2", timee2);
                                    args.putString("desc", desc);
                                    args.putString("location", location);
                                    args.putString("uploader", uploader);
                                    args.putString("address", address);


                                    jewelleryDetailFragment.setArguments(args);
                                    MainActivity.single = false;
                                    // getFragmentManager returns null once the fragment is
                                    // detached, for example if it was removed during the 100 ms
                                    // delay; the runnable then stops without opening the detail.
                                    if (fragmentManager == null) return;
                                    // commitAllowingStateLoss does not throw if the activity has
                                    // already saved its state, which can happen during the delay;
                                    // the transaction may then be lost when the activity is
                                    // restored. This runnable has no catch, unlike the tap
                                    // handlers.
                                    fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in,
                                            android.R.animator.fade_out).add(R.id.main_fragment_container, jewelleryDetailFragment).addToBackStack(null).commitAllowingStateLoss();

                                    MenuItemCompat.collapseActionView(searchItem);


                                }
                            }, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        v.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                        v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                },
                error -> {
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
                }) {

            // Sends ad_id from this fragment's arguments along with sha and email. Hashtable
            // rejects null values, so the arguments must still hold "ad_id" when Volley builds the
            // body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }

                Map<String, String> parameters = new Hashtable<>();
                parameters.put("ad_id", JewelleryListFragment.this.getArguments().getString("ad_id"));
                parameters.put("sha", AppData.getsha());
                parameters.put("email", email);
                return parameters;

            }
        };
        // Same provider and TLS setup as in runjewellers; a Play services failure returns before
        // the request is queued, so no response handler runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // Same policy as in runjewellers: a single 30000 ms attempt with no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Clears the listener so a detached fragment does not call into its old host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback a host can implement to receive the uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // The call must name all 24 lists the parse loop appends to; a list left out would keep
        // the failed row's entry and shift every later index in it by one.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageGowomenNameArrayListForClick, ImageGomenNameArrayListForClick,
                ImageGewomenNameArrayListForClick, ImageGemenNameArrayListForClick,
                ImageDiwomenNameArrayListForClick, ImageDimenNameArrayListForClick,
                ImageSiwomenNameArrayListForClick, ImageSimenNameArrayListForClick,
                ImageOtherNameArrayListForClick, ImageBrandNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageTimee1NameArrayListForClick, ImageTimee2NameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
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
        // Present only if a load method ran. stop halts the queue's cache and network dispatcher
        // threads, so no further queued requests are processed from it.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
