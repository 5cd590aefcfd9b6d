/*
 * Loads a list of items with a Volley POST request, shows them in a shimmer RecyclerView, lets the
 * user filter them by title through the action-bar SearchView, and opens a FoodCourtFragment2
 * detail screen for a tapped row. onCreateView creates twenty empty parallel string lists, sets up
 * the floating button and the tap listener, then calls runrestaurant, or d_runrestaurant when the
 * arguments carry "ad_id". The response handlers parse a JSON array into FoodCourtData objects for
 * FoodCourtAdapter, and also into the parallel lists, one list per field with one item at the same
 * index in each. filter copies the matching rows into a second set of twenty lists and shows them
 * through FoodCourtSimpleAdapter. The delayed tap handler checks which adapter object is shown to
 * choose the list set, so the two adapter fields, the shown adapter and both list sets must change
 * together. The static MainActivity fields recycler, like and single are read or written here.
 */
package com.obdetec.terminator.gsmart.FC;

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

import androidx.annotation.NonNull;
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

/**
 * Fragment that holds all loaded rows as parallel string lists, and shows either every row or the
 * rows matching a search.
 */
public class HomeRoomFragment extends Fragment {
    /**
     * Bundle keys for the two optional strings that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Context mContext;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    /**
     * The most recent request built by runrestaurant or d_runrestaurant; each call replaces it
     * before queuing it.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created on the first load call and reused by later calls on this fragment; onDestroy stops
     * it.
     */
    private RequestQueue requestQueue;
    private Cache cache;
    private Network network;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over ListOfdataAdapter showing every row. The tap handler compares the shown adapter
     * with this object by identity, so a new full-list adapter must be stored here before it is
     * set on the view.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, built by filter. Taps read the "1" lists only while this
     * exact object is the shown adapter.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * One FoodCourtData per parsed row, in load order. The tap handler reads the full lists at a
     * row's position in the adapter built over this list, so index i here must be the same item as
     * index i in each full list.
     */
    private List<FoodCourtData> ListOfdataAdapter;
    /**
     * Child view under the last touch event; it is rewritten on every intercepted event, not only
     * on taps.
     */
    private View view;
    /**
     * Adapter position of the most recently opened row, used as the index into one of the two list
     * sets.
     */
    private int RecyclerViewItemPosition;
    /**
     * Full parallel lists, one per field. Each load appends one value per item to every list, so
     * all twenty have the same length and index i holds the same item's field in each. Titles have
     * commas replaced by "%" and locations have commas replaced by "'".
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;

    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageTimee1NameArrayListForClick;
    private ArrayList<String> ImageTimee2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageWebsiteNameArrayListForClick;
    private ArrayList<String> ImageExtraNameArrayListForClick;
    private ArrayList<String> ImageEmailNameArrayListForClick;
    private ArrayList<String> ImagePayNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Filtered parallel lists rebuilt by filter. Index i in each holds the field of the i-th
     * matching row, copied from the full lists.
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
    private ArrayList<String> ImageWebsiteNameArrayListForClick1;
    private ArrayList<String> ImageEmailNameArrayListForClick1;
    private ArrayList<String> ImageExtraNameArrayListForClick1;
    private ArrayList<String> ImagePayNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageTimee1NameArrayListForClick1;
    private ArrayList<String> ImageTimee2NameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * The list view for this screen; it receives either adapter and is read by the tap handler to
     * see which one is shown.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Set in onPrepareOptionsMenu; the tap handlers collapse it after opening a detail screen.
     */
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * loc is the joined location list and add is the joined title list, both written after each
     * successful parse and handed to LocationActivity by the floating button.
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
     * JSON keys read from every item of the response array. The keys "id", "cat_id", "rate",
     * "totalr" and "like_status" are read as literals in the parse loops.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Available = "available";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Pay = "payment";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Timee1 = "timee1";
    private String Image_Timee2 = "timee2";
    private String Image_Website = "website";
    private String Image_Email = "email";
    private String Image_Extra = "extra";
    private String Image_Holidays = "holidays";
    private String Image_Address="address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader="uploader";

    /**
     * Floating button that opens LocationActivity; the load handlers show it after a parse and
     * hide it when nothing was found or the request failed.
     */
    private FloatingActionButton button1;

    /**
     * Inflated layout, kept so the response handlers can find the no-data text views after
     * onCreateView has returned.
     */
    private View rootView;


    public HomeRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with the two strings stored in its argument bundle. It does not set
     * "ad_id", so a fragment made here loads with runrestaurant unless the caller adds that key.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Needed for onPrepareOptionsMenu to be called, which is where the search listeners are
        // attached.
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
       shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
         // The button is only shown after a load, so the lists below exist by the time it can be
         // clicked.
         button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // An empty location list means no rows were loaded, and the no-data toast is shown
                // instead of opening the map screen.
                if(! ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent photoPicker = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are the toString of a list. For locations ["a'b", "c'd"] "locc"
                    // is "[a'b, c'd]". "add" holds the joined titles, not the addresses.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    photoPicker.putExtras(bundle);


                    startActivity(photoPicker);
                }
                else
                {
                    // Inflates the custom toast layout with the activity's toast container as
                    // parent, so the layout gets its layout parameters.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    ((TextView) layout.findViewById(R.id.text)).setText(R.string.nodata);

                    // A Toast built with new and given a custom view through setView, instead of
                    // Toast.makeText.
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });

        // The lists are created here rather than at declaration, so each new view starts with
        // empty lists and the load that follows fills them from zero.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap

// Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();

        ImageAvailableNameArrayListForClick = new ArrayList<>();

        ImageAreaNameArrayListForClick = new ArrayList<>();

        ImageTimem1NameArrayListForClick = new ArrayList<>();

        ImageContactnoNameArrayListForClick = new ArrayList<>();

        ImageWebsiteNameArrayListForClick = new ArrayList<>();

        ImageExtraNameArrayListForClick = new ArrayList<>();

        ImageEmailNameArrayListForClick = new ArrayList<>();

        ImagePayNameArrayListForClick = new ArrayList<>();

        ImageTimem2NameArrayListForClick = new ArrayList<>();

        ImageHolidaysNameArrayListForClick = new ArrayList<>();

        ImageAddressNameArrayListForClick =  new ArrayList<>();

        ImageDescriptionNameArrayListForClick =  new ArrayList<>();

        ImageLocationNameArrayListForClick =  new ArrayList<>();

        ImageUploaderNameArrayListForClick =  new ArrayList<>();

        ImageTimee1NameArrayListForClick =  new ArrayList<>();

        ImageTimee2NameArrayListForClick =  new ArrayList<>();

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

        ImageWebsiteNameArrayListForClick1 = new ArrayList<>();

        ImageExtraNameArrayListForClick1 = new ArrayList<>();

        ImageEmailNameArrayListForClick1 = new ArrayList<>();

        ImagePayNameArrayListForClick1 = new ArrayList<>();

        ImageTimee1NameArrayListForClick1 = new ArrayList<>();

        ImageTimee2NameArrayListForClick1 = new ArrayList<>();

        ImageCatidNameArrayListForClick1 = new ArrayList<>();

        ImageIdNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        // The list's own size does not change with its content, so RecyclerView can skip a layout
        // pass when items change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views before recycling any.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are detected by intercepting touches rather than through click listeners set by the
        // adapters, so the same code serves both FoodCourtAdapter and FoodCourtSimpleAdapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Created when the listener is created and kept for its lifetime, so it sees the down
            // and up events of one gesture in order.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // Returning true here makes gestureDetector.onTouchEvent return true for the
                    // up event of a single tap, which is the only case that opens a row.
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

                // Finds the row under the finger in the list's coordinates; null when the touch
                // falls between or beyond rows.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Published through the static field so the delayed runnable, and other code that
                // reads MainActivity.recycler, use this list.
                MainActivity.recycler=Recyclerview;

                // The detector is fed only while a row is under the finger, because of the
                // short-circuit; a touch outside every row never reaches it.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The Handler is created on the main thread, so the runnable runs there 250 ms
                    // later. MainActivity.like is read when the runnable runs, not at the time of
                    // the tap. view is a field, so the runnable reads tappedView, its copy taken
                    // now; a second tap within the delay does not change which row opens.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // When the flag is false at the time the runnable runs, the tap does
                            // nothing.
                            if (MainActivity.like) {


                        try {
                            // Chooses the full lists only when the shown adapter is the very
                            // object stored in recyclerViewadapter; a different adapter object
                            // matches neither branch and the tap is ignored.
                            if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                // getChildAdapterPosition returns -1 for a view no longer bound to
                                // a position; get(-1) then throws IndexOutOfBoundsException, which
                                // the catch below prints.
                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                // Values of the tapped item from the full list.
                                String ImageNameHolder = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                String ImageNameHolder2 = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                String ImageNameHolder3 = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder4 = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder5 = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder6 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder7 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder8 = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder9 = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder10 = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder11 = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder12 = ImageWebsiteNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder13 = ImageEmailNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder14 = ImageExtraNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder15 = ImagePayNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder16 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder17 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder18 = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder19 = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                String ImageNameHolder20 = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);


                                // Every field of the tapped row is passed as a bundle string; the
                                // description goes under "desc".
                                Fragment newFragment = new FoodCourtFragment2();
                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", ImageNameHolder);
                                bundle.putString("image", ImageNameHolder2);
                                bundle.putString("available", ImageNameHolder3);
                                bundle.putString("contactno", ImageNameHolder4);
                                bundle.putString("area", ImageNameHolder5);
                                bundle.putString("timem1", ImageNameHolder6);
                                bundle.putString("timem2", ImageNameHolder7);
                                bundle.putString("timee1", ImageNameHolder16);
                                bundle.putString("timee2", ImageNameHolder17);
                                bundle.putString("catid", ImageNameHolder10);
                                bundle.putString("id", ImageNameHolder11);
                                bundle.putString("website", ImageNameHolder12);
                                bundle.putString("email", ImageNameHolder13);
                                bundle.putString("extra", ImageNameHolder14);
                                bundle.putString("payment", ImageNameHolder15);
                                bundle.putString("holidays", ImageNameHolder8);
                                bundle.putString("desc", ImageNameHolder18);
                                bundle.putString("location", ImageNameHolder19);
                                bundle.putString("uploader", ImageNameHolder20);
                                bundle.putString("address", ImageNameHolder9);

                                newFragment.setArguments(bundle);
                                // Set to false before each detail screen is opened.
                                MainActivity.single=false;
                                // add, not replace, keeps this list fragment in the container
                                // under the detail screen; addToBackStack(null) lets Back remove
                                // the detail and show the list again.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, newFragment)
                                        .addToBackStack(null)
                                        .commit();
                                // Collapses the search field so the detail screen opens with the
                                // action bar closed.
                                MenuItemCompat.collapseActionView(searchItem);

                            } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                // Here the position is an index into the filtered lists, since the
                                // shown adapter was built over them.
                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                // Values of the tapped item from the filtered list.
                                String ImageNameHolder = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String ImageNameHolder2 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String ImageNameHolder3 = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder4 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder5 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder6 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder7 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder8 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder9 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                // The holder numbers differ from the first branch, with 10 as
                                // payment and 11 as catid here, but each value is still stored
                                // under the key of the same field.
                                String ImageNameHolder10 = ImagePayNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder11 = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder12 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder13 = ImageWebsiteNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder14 = ImageEmailNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder15 = ImageExtraNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder16 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder17 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder18 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder19 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String ImageNameHolder20 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);


                                Fragment newFragment = new FoodCourtFragment2();
                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", ImageNameHolder);
                                bundle.putString("image", ImageNameHolder2);
                                bundle.putString("available", ImageNameHolder3);
                                bundle.putString("contactno", ImageNameHolder4);
                                bundle.putString("area", ImageNameHolder5);
                                bundle.putString("timem1", ImageNameHolder6);
                                bundle.putString("timem2", ImageNameHolder7);
                                bundle.putString("timee1", ImageNameHolder16);
                                bundle.putString("timee2", ImageNameHolder17);
                                bundle.putString("catid", ImageNameHolder11);
                                bundle.putString("id", ImageNameHolder12);
                                bundle.putString("website", ImageNameHolder13);
                                bundle.putString("email", ImageNameHolder14);
                                bundle.putString("extra", ImageNameHolder15);
                                bundle.putString("payment", ImageNameHolder10);
                                bundle.putString("holidays", ImageNameHolder8);
                                bundle.putString("desc", ImageNameHolder18);
                                bundle.putString("location", ImageNameHolder19);
                                bundle.putString("uploader", ImageNameHolder20);
                                bundle.putString("address", ImageNameHolder9);

                                newFragment.setArguments(bundle);
                                MainActivity.single=false;
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, newFragment)
                                        .addToBackStack(null)
                                        .commit();
                                MenuItemCompat.collapseActionView(searchItem);
                            }

                            } catch (RuntimeException runtimeException) {
                                // Any RuntimeException in the lookup or the transaction, such as a
                                // bad position or a missing fragment manager, is printed and the
                                // tap is dropped.
                                runtimeException.printStackTrace();
                            }
                        }

                            }
                            }, 250);
                 }

                    // Returning false lets RecyclerView handle every touch itself, so scrolling
                    // and flinging work while taps are watched.
                    return false;
               }

            // Not called, since onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {
            }


            // Left empty; the listener keeps no state that a child's request would need to reset.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });
            // An "ad_id" argument chooses the request that opens its first result directly;
            // otherwise, or with no arguments, the normal list request runs.
            if (getArguments() != null) {
                String Ad_id = getArguments().getString("ad_id");
               if (Ad_id != null) {
                   d_runrestaurant();

               } else {
                   runrestaurant();
               }
           } else {
               runrestaurant();
           }
        // The requests are only queued here, so the view is returned before any rows exist and the
        // handlers fill it later on the main thread.
        return rootView;
    }



    /**
     * Forwards the uri to the attached listener, and does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared, so the listeners are set again and replace the ones set
     * before. The menu must contain R.id.menu_search with an androidx SearchView as its action
     * view for the cast to work.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Modify OnQueryTextListener to call filter
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new FoodCourtAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Uppercases the first character and lowercases the rest: "cAFE" becomes
                    // "Cafe". A one-character query works, since substring(1) is then "".
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // filter matches case-insensitively, so the query's case does not change which
                    // titles match.
                    filter(query);
                }


                // true tells the SearchView the submit was handled, so it does not run its default
                // action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new FoodCourtAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The same case change as on submit, run on every keystroke.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }


                // true tells the SearchView the change was handled, so it shows no suggestions of
                // its own.
                return true;
            }

        });
        // Closing the search shows the full list again through a new FoodCourtAdapter over
        // ListOfdataAdapter. This is the same state as an empty query.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {

                // Updates the old adapter before it is replaced, then shows the full list through
                // a new one.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
               recyclerViewadapter = new FoodCourtAdapter(ListOfdataAdapter, getActivity());
               shimmerRecyclerView.setAdapter(recyclerViewadapter);



                // true means the SearchView does not run its default close steps of clearing the
                // text and collapsing.
                return true;
            }

        });

    }


    /**
     * Rebuilds the twenty filtered lists from the full lists and shows them. Matching is done on
     * titles only. A query with a comma matches nothing, because commas in titles were replaced by
     * "%" on load.
     */
    public void filter(String text) {
        // Pattern.quote makes the query literal, so "a.b" matches only that text; find semantics
        // match it anywhere in the title, ignoring case. Collections2.filter returns a live view
        // over the full title list.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text),Pattern.CASE_INSENSITIVE)));

        //convert your result back to arraylist
        ArrayList<String> ConcatslistLowerCaseii = Lists.newArrayList(result);
        // Every filtered list is emptied first, so the twenty lists start the rebuild at length
        // zero and stay the same length; with no matches all stay empty and an empty list is
        // shown.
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
        ImageWebsiteNameArrayListForClick1.clear();
        ImageExtraNameArrayListForClick1.clear();
        ImageEmailNameArrayListForClick1.clear();
        ImagePayNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        // from is where the next title search starts in the full list. Example: titles ["Cafe",
        // "Bar", "Cafe"] and query "caf" give ["Cafe", "Cafe"]. The first search scans from 0 and
        // finds j = 0, so from = 1. The second scans ["Bar", "Cafe"], finds index 1, so j = 1 + 1
        // = 2.
        int from = 0;
        for(int i=0;i<ConcatslistLowerCaseii.size();i++) {
            ImageTitleNameArrayListForClick1.add(ConcatslistLowerCaseii.get(i));

            // j is the matching item's index in the full lists. Every other field is read at j, so
            // each filtered list gets that same item's value. indexOf compares whole titles with
            // equals, after the comma replacement done on load, and searches only after the
            // previous match, so items sharing a title each map to their own index.
            int j=from+ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(ConcatslistLowerCaseii.get(i));
            // Moving past the match keeps a repeated title from mapping twice to its first index.
            from=j+1;
            String ImageNameHolder2 = ImageUrlNameArrayListForClick.get(j);
            String ImageNameHolder5 = ImageAreaNameArrayListForClick.get(j);
            String ImageNameHolder4 = ImageContactnoNameArrayListForClick.get(j);
            String ImageNameHolder3 = ImageAvailableNameArrayListForClick.get(j);
            String ImageNameHolder20 = ImageUploaderNameArrayListForClick.get(j);

            ImageUrlNameArrayListForClick1.add(ImageNameHolder2);
            ImageAreaNameArrayListForClick1.add(ImageNameHolder5);
            ImageContactnoNameArrayListForClick1.add(ImageNameHolder4);
            ImageAvailableNameArrayListForClick1.add(ImageNameHolder3);
            ImageUploaderNameArrayListForClick1.add(ImageNameHolder20);
            String ImageNameHolder6 = ImageDescriptionNameArrayListForClick.get(j);
            String ImageNameHolder7 = ImageTimem1NameArrayListForClick.get(j);
            String ImageNameHolder8 = ImageTimem2NameArrayListForClick.get(j);
            String ImageNameHolder9 = ImageAddressNameArrayListForClick.get(j);
            String ImageNameHolder10 = ImageHolidaysNameArrayListForClick.get(j);
            String ImageNameHolder11 = ImageLocationNameArrayListForClick.get(j);
            String ImageNameHolder12 = ImageWebsiteNameArrayListForClick.get(j);
            String ImageNameHolder13 = ImageExtraNameArrayListForClick.get(j);
            String ImageNameHolder14 = ImageEmailNameArrayListForClick.get(j);
            String ImageNameHolder15 = ImagePayNameArrayListForClick.get(j);
            String ImageNameHolder16 = ImageTimee1NameArrayListForClick.get(j);
            String ImageNameHolder17 = ImageTimee2NameArrayListForClick.get(j);
            String ImageNameHolder18 = ImageCatidNameArrayListForClick.get(j);
            String ImageNameHolder19 = ImageIdNameArrayListForClick.get(j);
            ImageDescriptionNameArrayListForClick1.add(ImageNameHolder6);
            ImageTimem1NameArrayListForClick1.add(ImageNameHolder7);
            ImageTimem2NameArrayListForClick1.add(ImageNameHolder8);
            ImageAddressNameArrayListForClick1.add(ImageNameHolder9);
            ImageHolidaysNameArrayListForClick1.add(ImageNameHolder10);
            ImageLocationNameArrayListForClick1.add(ImageNameHolder11);
            ImageWebsiteNameArrayListForClick1.add(ImageNameHolder12);
            ImageExtraNameArrayListForClick1.add(ImageNameHolder13);
            ImageEmailNameArrayListForClick1.add(ImageNameHolder14);
            ImagePayNameArrayListForClick1.add(ImageNameHolder15);
            ImageTimee1NameArrayListForClick1.add(ImageNameHolder16);
            ImageTimee2NameArrayListForClick1.add(ImageNameHolder17);
            ImageCatidNameArrayListForClick1.add(ImageNameHolder18);
            ImageIdNameArrayListForClick1.add(ImageNameHolder19);
        }

        // Only six of the filtered lists feed the adapter; the other fourteen are kept for the tap
        // handler's bundle. The new adapter must be stored in recyclerViewadapter1 before it is
        // set, for taps to find it.
        recyclerViewadapter1= new FoodCourtSimpleAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }


    /**
     * Posts the list request and, on a reply, appends each parsed item to ListOfdataAdapter and to
     * the twenty full lists. Nothing here clears them, so they keep every row parsed since
     * onCreateView created them.
     */
    public void runrestaurant(){

        // The two strings are passed to ApiEndpoints.getMethod to get the URL; the POST body comes
        // from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("38","1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the raw response body at debug level under the tag "ContentValues".
                Log.d("ContentValues", response);

                try {
                    // A response that is not a JSON array throws here. The outer catch logs it
                    // and shows the no-data views, as an empty answer does; no adapter is set.
                    JSONArray jsonArray = new JSONArray(response);
                    // Items are handled in array order, so list index follows the server's order,
                    // apart from skipped items.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        FoodCourtData GetDataAdapter = new FoodCourtData();
                        // Row count before this item; after a failure it tells how far the lists
                        // must go back to be even again.
                        int count = ImageTitleNameArrayListForClick.size();

                        JSONObject json = null;
                        try {

                            json = jsonArray.getJSONObject(i);

                            // Each value is read twice, once for the row object and once for its
                            // list. The list appends run in a fixed order with uploader last among
                            // them, which the check in the catch below depends on.
                            GetDataAdapter.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GetDataAdapter.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            GetDataAdapter.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            GetDataAdapter.setTimee1(json.getString(Image_Timee1));
                            ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));
                            GetDataAdapter.setTimee2(json.getString(Image_Timee2));
                            ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));
                            GetDataAdapter.setWebsite(json.getString(Image_Website));
                            ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));
                            GetDataAdapter.setEmail(json.getString(Image_Email));
                            ImageEmailNameArrayListForClick.add(json.getString(Image_Email));
                            GetDataAdapter.setExtra(json.getString(Image_Extra));
                            ImageExtraNameArrayListForClick.add(json.getString(Image_Extra));
                            GetDataAdapter.setPayment(json.getString(Image_Pay));
                            ImagePayNameArrayListForClick.add(json.getString(Image_Pay));
                            GetDataAdapter.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            // The id and category id have no key fields and are read by literal
                            // names.
                            GetDataAdapter.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GetDataAdapter.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            GetDataAdapter.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                // Comma becomes "'", so in the string later joined by setLoc the
                                // only commas are the list's own ", " separators; "a,b" is stored
                                // as "a'b".
                                GetDataAdapter.setLocation(json.getString(Image_Location).replace(",", "'"));
                                ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            // These three values go only into the row object, not into any list. A
                            // missing one throws after the uploader was appended, so the catch
                            // keeps the item with these values unset.
                            GetDataAdapter.setAvg(json.getString("rate"));
                            GetDataAdapter.setTotal(json.getString("totalr"));
                            GetDataAdapter.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            // A key missing before the uploader leaves the lists uneven, so this
                            // item's values are taken back out and it is skipped.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // Reached when the item parsed fully, or when it failed only after the
                        // uploader, so every full list already holds its values at this index.
                        ListOfdataAdapter.add(GetDataAdapter);
                    }

                    // A new adapter over the whole row list, stored in recyclerViewadapter before
                    // it is shown, so the tap handler reads the full lists.
                    recyclerViewadapter = new FoodCourtAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Joins all locations and all titles into bracketed strings; with titles ["A",
                    // "B"] the add value is "[A, B]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);

                    button1.bringToFront();

                    // An empty array, or every item skipped, leaves the title list empty: both
                    // no-data texts are shown and the button is hidden again.
                    if(ImageTitleNameArrayListForClick.isEmpty())
                    {
                        TextView textView = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView textView1 = (TextView) rootView.findViewById(R.id.nodata);
                        textView1.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {

                    // Reached when the response is not a JSON array; no adapter is set in this
                    // case.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {


                // The whole handler is in a try, since a reply that arrives after the fragment has
                // left its activity makes getLayoutInflater or getActivity fail; such an error is
                // only printed.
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


                    // Shows the last full-list adapter again; before any successful load it is
                    // null and the list shows no rows.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // The error text view is shown, not the empty-result one, together with the
                    // common no-data text.
                    TextView textView = (TextView) rootView.findViewById(R.id.nodataerror);
                    TextView textView1 = (TextView) rootView.findViewById(R.id.nodata);
                    textView1.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            // Called by Volley when the request body is built. The email is the logged-in user's
            // or "" for a guest.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = "";
                if (SessionManager.isLoggedIn()) {
                    // Session class instance
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    // get user data from session
                    HashMap<String, String> user = session.getUserDetails();

                    email = user.get("email");
                }

                // Creating Map String Params.
                Map<String, String> hopmap = new Hashtable<String, String>();

                hopmap.put("email",email);
                hopmap.put("sha", AppData.getsha());
                hopmap.put("state_id", AppData.getpoststate());
                hopmap.put("city_id", AppData.getpostcity());
                hopmap.put("available", MainActivity.getVegnonveg());
                hopmap.put("area", MainActivity.getArea());

                return hopmap;
            }

        };
        // On API level 19 and lower, the security provider is updated through Google Play services
        // and a HurlStack with TLSSocketFactory is used for the queue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // Throws one of the two Play services exceptions caught below when the provider
                // cannot be installed.
                ProviderInstaller.installIfNeeded(getContext());
                HurlStack stack = null;
                try {
                    // If the TLS factory cannot be built, the plain HurlStack is used so the
                    // request still goes out.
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
                // The stack is used only when the queue is first created; later calls keep the
                // first stack.
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returns without queuing the request, so no response or error handler runs and
                // the screen is left as it is.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                // Indicates a non-recoverable error; the ProviderInstaller is not able to install an
                // up-to-date Provider.

                return;
            }
        } else
        {
            // The RequestQueue is created once and reused on later calls.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30 seconds is 30000 ms. With 0 retries and backoff multiplier 1, the request gets one
        // attempt with a 30000 ms timeout.
        int socketTimeout= (int) TimeUnit.SECONDS.toMillis(30);
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,  1f);
        RequestOfJSonArray.setRetryPolicy(policy);

        // Adding the request to the Volley queue.
        requestQueue.add(RequestOfJSonArray);


    }


    /**
     * Same load as runrestaurant but for one "ad_id": it sends different parameters and, when the
     * reply has rows, opens the first row's detail screen by itself after 100 ms.
     */
    public void d_runrestaurant(){

        // Uses the second endpoint string "7" instead of "1"; the parsing below matches
        // runrestaurant's step for step.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("38","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        FoodCourtData GetDataAdapter = new FoodCourtData();
                        int count = ImageTitleNameArrayListForClick.size();

                        JSONObject json = null;
                        try {

                            json = jsonArray.getJSONObject(i);

                            GetDataAdapter.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GetDataAdapter.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            GetDataAdapter.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            GetDataAdapter.setTimee1(json.getString(Image_Timee1));
                            ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));
                            GetDataAdapter.setTimee2(json.getString(Image_Timee2));
                            ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));
                            GetDataAdapter.setWebsite(json.getString(Image_Website));
                            ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));
                            GetDataAdapter.setEmail(json.getString(Image_Email));
                            ImageEmailNameArrayListForClick.add(json.getString(Image_Email));
                            GetDataAdapter.setExtra(json.getString(Image_Extra));
                            ImageExtraNameArrayListForClick.add(json.getString(Image_Extra));
                            GetDataAdapter.setPayment(json.getString(Image_Pay));
                            ImagePayNameArrayListForClick.add(json.getString(Image_Pay));
                            GetDataAdapter.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            GetDataAdapter.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GetDataAdapter.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            GetDataAdapter.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            GetDataAdapter.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetDataAdapter.setAvg(json.getString("rate"));
                            GetDataAdapter.setTotal(json.getString("totalr"));
                            GetDataAdapter.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            // The same recovery as in runrestaurant: if the uploader list did not
                            // grow, the item failed before it, and the item is removed from every
                            // list and skipped.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(GetDataAdapter);
                    }

                    // The full list is shown under the detail screen, so Back from the opened row
                    // returns to it.
                    recyclerViewadapter = new FoodCourtAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);

                    button1.bringToFront();


                    if(ImageTitleNameArrayListForClick.isEmpty())
                    {
                        TextView textView = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView textView1 = (TextView) rootView.findViewById(R.id.nodata);
                        textView1.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // When nothing was found, a progress dialog held in AppData is dismissed
                        // if it is showing, and the static field is cleared in either case.
                        if(AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;

                    }
                    else
                    {
                        // Open the first result directly.
                        Handler handler = new Handler();
                        // The delay lets the list adapter set above take effect before the detail
                        // screen is added on top.
                        handler.postDelayed(new Runnable()
                        {
                            @Override
                            public void run() {

                                // Index 0 is the first row that parsed, which is the first item of
                                // the array unless earlier items were skipped.
                                String ImageNameHolder = ImageTitleNameArrayListForClick.get(0);

                                String ImageNameHolder2 = ImageUrlNameArrayListForClick.get(0);

                                String ImageNameHolder3 = ImageAvailableNameArrayListForClick.get(0);
                                String ImageNameHolder4 = ImageContactnoNameArrayListForClick.get(0);
                                String ImageNameHolder5 = ImageAreaNameArrayListForClick.get(0);
                                String ImageNameHolder6 = ImageTimem1NameArrayListForClick.get(0);
                                String ImageNameHolder7 = ImageTimem2NameArrayListForClick.get(0);
                                String ImageNameHolder8 = ImageHolidaysNameArrayListForClick.get(0);
                                String ImageNameHolder9 = ImageAddressNameArrayListForClick.get(0);
                                String ImageNameHolder10 = ImageCatidNameArrayListForClick.get(0);
                                String ImageNameHolder11 = ImageIdNameArrayListForClick.get(0);
                                String ImageNameHolder12 = ImageWebsiteNameArrayListForClick.get(0);
                                String ImageNameHolder13 = ImageEmailNameArrayListForClick.get(0);
                                String ImageNameHolder14 = ImageExtraNameArrayListForClick.get(0);
                                String ImageNameHolder15 = ImagePayNameArrayListForClick.get(0);
                                String ImageNameHolder16 = ImageTimee1NameArrayListForClick.get(0);
                                String ImageNameHolder17 = ImageTimee2NameArrayListForClick.get(0);
                                String ImageNameHolder18 = ImageDescriptionNameArrayListForClick.get(0);
                                String ImageNameHolder19 = ImageLocationNameArrayListForClick.get(0);
                                String ImageNameHolder20 = ImageUploaderNameArrayListForClick.get(0);


                                Fragment newFragment = new FoodCourtFragment2();
                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", ImageNameHolder);
                                bundle.putString("image", ImageNameHolder2);
                                bundle.putString("available", ImageNameHolder3);
                                bundle.putString("contactno", ImageNameHolder4);
                                bundle.putString("area", ImageNameHolder5);
                                bundle.putString("timem1", ImageNameHolder6);
                                bundle.putString("timem2", ImageNameHolder7);
                                bundle.putString("timee1", ImageNameHolder16);
                                bundle.putString("timee2", ImageNameHolder17);
                                bundle.putString("catid", ImageNameHolder10);
                                bundle.putString("id", ImageNameHolder11);
                                bundle.putString("website", ImageNameHolder12);
                                bundle.putString("email", ImageNameHolder13);
                                bundle.putString("extra", ImageNameHolder14);
                                bundle.putString("payment", ImageNameHolder15);
                                bundle.putString("holidays", ImageNameHolder8);
                                bundle.putString("desc", ImageNameHolder18);
                                bundle.putString("location", ImageNameHolder19);
                                bundle.putString("uploader", ImageNameHolder20);
                                bundle.putString("address", ImageNameHolder9);

                                newFragment.setArguments(bundle);
                                MainActivity.single = false;
                                // A detached fragment has no fragment manager; then nothing opens
                                // and the bundle built above is dropped.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets the transaction run even after the
                                // activity saved its state, where commit would throw
                                // IllegalStateException.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, newFragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();
                                // Collapses the search item so the detail screen opens with the
                                // search field closed.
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
            public void onErrorResponse(VolleyError volleyError) {


                // On failure only the slow-network toast is shown; no-data texts and the button
                // are left as they are, and any exception is dropped without printing.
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

                String email = "";
                if (SessionManager.isLoggedIn()) {
                    // Session class instance
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    // get user data from session
                    HashMap<String, String> user = session.getUserDetails();

                    email = user.get("email");
                }

                // Creating Map String Params.
                Map<String, String> hopmap = new Hashtable<String, String>();

                // getArguments is non-null here, because d_runrestaurant is only called when the
                // arguments hold a non-null "ad_id".
                hopmap.put("ad_id", getArguments().getString("ad_id"));
                hopmap.put("sha", AppData.getsha());
                hopmap.put("email", email);

                return hopmap;
            }

        };
        // The same stack and queue setup as in runrestaurant, sharing the one requestQueue field.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
                HurlStack stack = null;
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
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play Services is either not installed or not up to date. Prompt
                // the user to correct the issue.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                // Indicates a non-recoverable error; the ProviderInstaller is not able to install an
                // up-to-date Provider.

                return;
            }
        } else
        {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        int socketTimeout= (int) TimeUnit.SECONDS.toMillis(30);
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0,  1f);
        RequestOfJSonArray.setRetryPolicy(policy);
        // Adding the request to the Volley queue.
        requestQueue.add(RequestOfJSonArray);


    }


    /**
     * After detach onButtonPressed forwards nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The static field is cleared only while it still points at this fragment's list, so a list
     * registered later by another screen is kept.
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
     * Stops the queue's dispatchers, so requests still waiting in it are not processed after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }


    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the row count taken before the failed item, and all twenty full lists, to
     * RowLists.trimTo.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageTimee1NameArrayListForClick,
                ImageTimee2NameArrayListForClick, ImageWebsiteNameArrayListForClick,
                ImageEmailNameArrayListForClick, ImageExtraNameArrayListForClick,
                ImagePayNameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
