/*
 * Lists shops fetched by a POST request in a RecyclerView, filters them by title from the search
 * menu and opens a GiftshopDetailFragment for a tapped row. onCreateView creates 14 full column
 * lists, 14 filtered ones and the AdItem rows, then starts rungiftshop, or d_rungiftshop when the
 * arguments carry "ad_id", which also opens the first returned shop by itself when rows come back.
 * Each parsed object appends one entry to every full column and one AdItem, and filter copies
 * matching rows into the filtered columns. The tap handler picks which column set to read by
 * comparing the RecyclerView's current adapter with recyclerViewadapter and recyclerViewadapter1,
 * so code that sets an adapter must also store it in the matching field. The floating button hands
 * the joined locations and titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.giftshop;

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
 * The column lists, adapters and AdItem rows are read and written from onCreateView, the button,
 * touch and search listeners, Volley's response callbacks and Handler runnables created on the
 * main thread, so they are shared without locking; getParams reads none of these lists.
 */
public class GiftShopFragment2 extends Fragment {

    /**
     * Argument keys used only by newInstance and onCreate; the "ad_id" argument that onCreateView
     * checks is a separate key that newInstance never sets.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * JSON field names read from each object of the response array by both fetch methods; the keys
     * "id", "cat_id", "rate", "totalr" and "like_status" are written inline there instead.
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
     * Text form of the full location column, set after each parsed response with List.toString.
     * Commas inside locations were turned into apostrophes while parsing, so every comma left is a
     * list separator: locations "Market Rd, North" and "Hill St" give "[Market Rd' North, Hill
     * St]".
     */
    private String loc;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Text form of the full title column, built like loc but with commas in titles already turned
     * into percent signs, so titles "Toys, Gifts" and "Rose Shop" give "[Toys% Gifts, Rose Shop]".
     * The floating button sends it as the "add" extra.
     */
    private String add;

    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Opens LocationActivity. Each parsed response makes it visible, and it is hidden again when
     * the response has no rows, cannot be parsed, or rungiftshop gets a network error.
     */
    private FloatingActionButton button1;

    private View rootView;

    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Full columns, one per field. Each fetch appends one entry per kept shop to all 14 in the
     * same order and that shop's AdItem to ListOfdataAdapter, and the catch in each fetch trims
     * the columns for a skipped object, so index i names one shop in all of them; the tap handler
     * and filter depend on that shared index.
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
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;


    /**
     * Filtered columns, cleared and refilled by filter on each non-empty query. Entry i belongs to
     * the row at position i of recyclerViewadapter1, which is how the tap handler maps a filtered
     * position back to all the shop's fields.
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
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;


    /**
     * Holds the AdItem rows behind the GiftShopAdapter shown after a fetch. Only these rows carry
     * the rating, total and like status.
     */
    private List<AdItem> ListOfdataAdapter;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows the full rows and recyclerViewadapter1 the filtered ones. Both are
     * null until the first parse or filter; the error listener in rungiftshop can then set a null
     * adapter, which shows no rows.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;


    private int RecyclerViewItemPosition;

    /**
     * The latest request built by rungiftshop or d_rungiftshop; each call replaces it, sets its
     * retry policy and adds it to requestQueue.
     */
    private StringRequest RequestOfJSonArray;
    private RequestQueue requestQueue;
    private Cache cache;
    private Network network;
    private Context mContext;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public GiftShopFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GiftShopFragment2.
     */
    public static GiftShopFragment2 newInstance(String param1, String param2) {
        GiftShopFragment2 fragment = new GiftShopFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // A fragment made here has arguments but no "ad_id", so getString returns null in
        // onCreateView and the general list is fetched through rungiftshop.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Set in onPrepareOptionsMenu and collapsed by the tap handler and by d_rungiftshop's
     * automatic opening, so the search view closes when a detail opens. It is null until the menu
     * has been prepared.
     */
    private MenuItem searchItem;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Without this, onPrepareOptionsMenu is not called for this fragment, so searchItem and
        // the search listeners would never be set up.
        setHasOptionsMenu(true);

         // attachToRoot is false, so the view is returned unattached and the fragment manager adds
         // it to container itself.
         rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = rootView.findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The full location column is empty until a response with at least one shop is
                // parsed, so a press before that, or after an empty response, shows the no-data
                // toast instead of opening LocationActivity. Filtering does not affect this check.
                if(ImageLocationNameArrayListForClick.isEmpty()){

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }
                else {
                    // The extras carry the joined strings from setLoc and setadd, not the lists,
                    // so LocationActivity receives "locc" and "add" as single strings.
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add",getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                }
            }
        });


        // The columns and ListOfdataAdapter are created here, before the fetch at the end of this
        // method starts, so each view creation begins with empty lists and the response fills them
        // from index 0.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();


        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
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

        // Declares that adapter contents do not change the RecyclerView's own size, so item
        // changes need no full layout of the list.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 scrolled-off row views bound to their positions before they go to the
        // shared pool, so rows scrolled back into view are reused without binding again.
        shimmerRecyclerView.setItemViewCacheSize(10000);




        // Taps are detected by this item touch listener instead of click listeners on row views,
        // so the adapters need no click handling; the row is found from the touch coordinates.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so onTouchEvent returns true for the up event that ends
            // a single tap. A drag past the touch slop or a long press never reaches
            // onSingleTapUp, so scrolling and holding open nothing.
            GestureDetector gestureDetector=new GestureDetector(getActivity(),new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            // Always returns false, so the listener never takes over the gesture: RecyclerView
            // goes on scrolling and passing events to its rows, and the detector still sees the
            // down and up of each tap.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {

                // view is a field, so a completed tap copies it into tappedView, which the delayed
                // runnable reads; a second tap inside the 250 ms delay does not change its row.
                view = rv.findChildViewUnder(event.getX(),event.getY());
                // A static on MainActivity; the runnable reads the tapped position through it, and
                // onDestroyView clears it when it still points at this list.
                MainActivity.recycler = rv;
                // view is null when the touch falls between rows or below the last one; then
                // nothing is posted.
                if (view != null && gestureDetector.onTouchEvent(event)) {
                    final View tappedView = view;

                    // The Handler is created on the main thread, so the runnable runs there 250 ms
                    // after the tap ends. By then the adapter may have changed or the fragment may
                    // be detached, and the catch below prints the RuntimeException either case
                    // causes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            // MainActivity.like is read when the runnable runs, not when the tap
                            // happened; if it is false by then, the tap opens nothing.
                            if (MainActivity.like == true) {
                                try {

                                    // The adapter identity decides which column set the position
                                    // indexes into: the full lists for recyclerViewadapter, the
                                    // filtered ForClick1 lists for recyclerViewadapter1. After a
                                    // fetch or a cleared search, recyclerViewadapter is a
                                    // GiftShopAdapter over the AdItem rows, which follow the full
                                    // lists, so both cases read the full columns.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // Read through MainActivity.recycler, which the touch
                                        // above set to this list. If the row is no longer bound to
                                        // the current adapter, the position is
                                        // RecyclerView.NO_POSITION (-1), get(-1) throws
                                        // IndexOutOfBoundsException and the catch ends the tap.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String name = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contact_no = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String category_id = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String item_id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String tim1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timm2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String holiday = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String loc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail fragment gets the shop only through these
                                        // string arguments, and their keys, such as "title" and
                                        // "desc", are not the JSON keys the values came from.
                                        Fragment fragment = new GiftshopDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", name);
                                        bundle.putString("image", image);
                                        bundle.putString("available", available);
                                        bundle.putString("contactno", contact_no);
                                        bundle.putString("area", area);
                                        bundle.putString("catid", category_id);
                                        bundle.putString("id", item_id);
                                        bundle.putString("timem1", tim1);
                                        bundle.putString("timem2", timm2);
                                        bundle.putString("holidays", holiday);
                                        bundle.putString("desc", desc);
                                        bundle.putString("location", loc);
                                        bundle.putString("uploader", uploader);
                                        bundle.putString("address",address);
                                        fragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        // add rather than replace keeps this fragment and its list
                                        // under the detail in main_fragment_container, and
                                        // addToBackStack(null) lets Back remove the detail again.
                                        // The four animations fade the detail in and out on both
                                        // the forward and the back transitions.
                                        fragmentManager
                                                .beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null).commit();

                                        // Collapses the search action view so the query field is
                                        // not left open over the detail.
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }

                                    else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the branch above, but the position indexes
                                        // the filtered columns, which filter filled in the order
                                        // recyclerViewadapter1 shows them.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String name = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contact_no = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String category_id = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String item_id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String tim1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timm2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String holiday = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String loc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragment = new GiftshopDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", name);
                                        bundle.putString("image", image);
                                        bundle.putString("available", available);
                                        bundle.putString("contactno", contact_no);
                                        bundle.putString("area", area);
                                        bundle.putString("catid", category_id);
                                        bundle.putString("id", item_id);
                                        bundle.putString("timem1", tim1);
                                        bundle.putString("timem2", timm2);
                                        bundle.putString("holidays", holiday);
                                        bundle.putString("desc", desc);
                                        bundle.putString("location", loc);
                                        bundle.putString("uploader", uploader);
                                        bundle.putString("address",address);
                                        fragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        fragmentManager
                                                .beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null).commit();

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }

                                } catch (RuntimeException e) {
                                    // Only RuntimeException is caught: an
                                    // IndexOutOfBoundsException from a stale position or a
                                    // NullPointerException from a missing fragment manager or
                                    // search item is printed, and the tap opens nothing.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // Without any arguments, as after the empty constructor, the general list is fetched as
        // well.
        if (getArguments() != null) {

        String noti_ad_id = getArguments().getString("ad_id");

        // Only a non-null "ad_id" takes the path that sends it to the server and opens the first
        // shop by itself.
        if(noti_ad_id != null)
        {
            d_rungiftshop();
        }
        else {
            rungiftshop();
        }
        }

        else {
            rungiftshop();
        }

        return rootView;
    }

    /**
     * Forwards uri to mListener when one is set; onDetach clears it, so after detaching this call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    private SearchView searchView;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the listeners are set again on the current
        // SearchView. The menu must hold an item R.id.menu_search whose action view is a
        // SearchView, or the cast or the following call fails.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Both callbacks do the same work, so the list updates while typing and again on submit;
        // each returns true to mark the query handled.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {

                // An empty query shows the full list again through a new GiftShopAdapter over
                // ListOfdataAdapter. Assigning it to recyclerViewadapter keeps taps reading the
                // full lists.
                if (newText.isEmpty() && newText.length() == 0) {

                    recyclerViewadapter = new GiftShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Recasing turns "rOSE" into "Rose". filter matches case-insensitively, so for
                    // ASCII letters this does not change which titles match; the text is non-empty
                    // here, so substring(0, 1) cannot fail.
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    // Notifies the current full adapter before filter swaps recyclerViewadapter1
                    // in as the shown adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(newText);
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query, such as after the text is cleared, rebuilds the full list the
                // same way as an empty submit.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new GiftShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // Same recasing as on submit: "gIFT" becomes "Gift".
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(newText);
                }

                return true;
            }

        });

        // Returning true from onClose tells SearchView to skip its own default of clearing the
        // text and iconifying itself.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the full list again through a GiftShopAdapter over the
                // AdItem rows.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new GiftShopAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered columns from the full ones for the titles that contain newText and
     * shows them through a new recyclerViewadapter1. Only titles are searched, and their commas
     * were stored as percent signs, so a query containing a comma matches no fetched title.
     */
    public void filter(String newText) {
        // The query is matched as literal text, not as a regular expression
        ArrayList<String> filteredList1 = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(newText), Pattern.CASE_INSENSITIVE))));

        // All 14 filtered columns are emptied first, so nothing from the previous query remains
        // and each column ends with exactly one entry per match.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();

        // from marks where the next search in the full title list starts; it only grows, because
        // matches come in the full list's order.
        int from = 0;
        for (int i = 0; i < filteredList1.size(); i++) {

            ImageTitleNameArrayListForClick1.add(filteredList1.get(i));

            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so shops with equal titles each take their own fields. The title came from
            // the full list, so the index is never -1.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList1.get(i)) + from;
            // With titles ["Rose Gifts", "Toy Hub", "Rose Gifts"] and query "rose", the first
            // match finds index 0 and sets from to 1; the second searches ["Toy Hub", "Rose
            // Gifts"], gets 1, adds from and lands on index 2.
            from = index + 1;

            // Each field of the matched shop is copied at the same full-list index, so entry i of
            // every filtered column describes the same shop.
            String channelurl = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contact = ImageContactnoNameArrayListForClick.get(index);
            String available = ImageAvailableNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);

            ImageUrlNameArrayListForClick1.add(channelurl);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);


            String desc= ImageDescriptionNameArrayListForClick.get(index);
            String tim1 = ImageTimem1NameArrayListForClick.get(index);
            String tim2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String loc = ImageLocationNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);
            String categoryid = ImageCatidNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(tim1);
            ImageTimem2NameArrayListForClick1.add(tim2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(categoryid);
        }
        // The adapter receives six of the columns; the other eight stay in the filtered lists for
        // the tap handler. Storing it in recyclerViewadapter1 before setAdapter lets the tap
        // handler recognise it. With no matches the adapter gets empty lists and no rows show.
        recyclerViewadapter1 = new GiftShopAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Fetches the general shop list: POSTs the session email and the AppData and MainActivity
     * filters, parses the JSON array into the full columns and AdItem rows, then shows them. On
     * API 19 and below it returns without sending anything when the security provider cannot be
     * installed.
     */
    public void rungiftshop() {
        // Both tokens go to ApiEndpoints.getMethod to build the URL; d_rungiftshop passes "7" as
        // the second one.
        String urltoken = "19";
        String catidtoken = "1";
        String url = ApiEndpoints.getMethod(urltoken, catidtoken);
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    // A body that is not a JSON array throws here and goes to the outer catch,
                    // which shows the no-data views and hides the button; per-object failures are
                    // handled inside the loop.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        AdItem i1 = new AdItem();
                        // count is the row count before this object, the size every column must
                        // return to if the object is skipped.
                        int count = ImageTitleNameArrayListForClick.size();

                        // If a key is missing, getString throws part way through this block. If
                        // that left a column without its entry, the columns are cut back and the
                        // object is skipped; one that lacks only rate, totalr or like_status is
                        // still added after the catch.
                        try {
                            // Each field is read twice, once for the AdItem and once for its
                            // column, with the same comma replacement on title and location, so
                            // both copies stay equal.
                            JSONObject json = jsonArray.getJSONObject(i);
                            i1.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                            i1.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            i1.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            i1.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            i1.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            i1.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            i1.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            i1.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            i1.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            i1.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            i1.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            i1.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            i1.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            i1.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // These three are read after the uploader column has its entry, which
                            // is what lets the catch tell a failure here from one in the columns
                            // above.
                            i1.setAvg(json.getString("rate"));
                            i1.setTotal(json.getString("totalr"));
                            i1.setlike_status(json.getString("like_status"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // The uploader column is filled last, so its size still being count
                            // means the failure came before every column had this object's entry.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // Adding the AdItem at the same point the columns grew keeps
                        // ListOfdataAdapter index i on the same shop as column index i.
                        ListOfdataAdapter.add(i1);

                    }

                    // From here on, recyclerViewadapter is this GiftShopAdapter. The tap handler
                    // compares against it to pick the full columns.
                    recyclerViewadapter = new GiftShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Both strings cover every row in the full columns; an empty response gives
                    // "[]" for each.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    // The button is shown before the empty check, which hides it again when no
                    // rows were kept.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // An empty array, or one whose objects were all skipped, leaves the columns
                    // empty and shows the two no-data views.
                    if(ImageTitleNameArrayListForClick.isEmpty()) {

                        TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView nodataText = (TextView) rootView.findViewById(R.id.nodata);
                        nodataText.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                    }

                } catch(JSONException e){
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure while showing the toast or the views, such as when the fragment is
                // no longer attached to its activity, is printed instead of leaving the Volley
                // callback.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                    // Sets the adapter from the last parse again; before any parse it is null, so
                    // the list shows no rows.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // A network error shows R.id.nodataerror, while an empty or unparseable
                    // response shows R.id.nodataa; both also show R.id.nodata.
                    TextView nodata = (TextView) rootView.findViewById(R.id.nodataerror);
                    TextView nodataText = (TextView) rootView.findViewById(R.id.nodata);
                    nodataText.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        })
        {
            // Volley calls this to build the form body of the POST. Hashtable refuses null values,
            // so the email and each AppData and MainActivity value must be non-null or put throws
            // NullPointerException.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // Stays empty when no user is logged in, so the request is still sent, with an
                // empty email.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager manager = new SessionManager(GsmartApplication.getAppContext());
                    Map hashMapEmail = manager.getUserDetails();
                    email = (String) hashMapEmail.get("email");
                }

                Map<String,String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());


                return params;
            }
        };

        // On API 19 and below the Play services security provider is installed first and the queue
        // uses a stack over TLSSocketFactory; newer releases use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable failure shows Play services' error notification and returns, so no
                // request is sent and neither listener runs.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services nothing is sent either, and no message is shown.
                return;
            }

            HurlStack stack = null;
            try {
                // If building TLSSocketFactory throws either checked exception below, a plain
                // HurlStack is used instead and the request still goes out.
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
            // The first call creates the queue; later calls reuse it until onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Timeout 30 s = 30000 ms with 0 retries gives one attempt: a timeout goes straight to the
        // error listener, and the backoff multiplier has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley sends the request on its own threads; both listeners run later on the main
        // thread, after this method has returned.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Fetches with the "ad_id" argument as the request parameter instead of the location filters,
     * fills the same columns and rows, then opens the first returned shop after 100 ms.
     * onCreateView calls it only when that argument is non-null.
     */
    public void d_rungiftshop() {
        String urltoken = "19";
        // Same first token as rungiftshop, with "7" as the second.
        String catidtoken = "7";
        String url = ApiEndpoints.getMethod(urltoken, catidtoken);


        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {

                        AdItem i1 = new AdItem();
                        // The parsing below matches rungiftshop's: the count, the uploader-last
                        // check, the trim and the skip keep every column and ListOfdataAdapter on
                        // the same index.
                        int count = ImageTitleNameArrayListForClick.size();

                        try {
                            JSONObject json = jsonArray.getJSONObject(i);
                            i1.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                            i1.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            i1.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            i1.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            i1.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            i1.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            i1.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            i1.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            i1.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            i1.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            i1.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            i1.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            i1.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            i1.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            i1.setAvg(json.getString("rate"));
                            i1.setTotal(json.getString("totalr"));
                            i1.setlike_status(json.getString("like_status"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(i1);

                    }

                    recyclerViewadapter = new GiftShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    if(ImageTitleNameArrayListForClick.isEmpty()) {

                        TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView nodataText = (TextView) rootView.findViewById(R.id.nodata);
                        nodataText.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // With no rows, the shared AppData.progressDialog is dismissed if it is
                        // showing and then cleared, so an empty result does not leave it on
                        // screen.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    }

                    else {

                        // Opens the first shop in GiftshopDetailFragment after 100 ms, with the
                        // full list set above shown underneath.
                        new Handler().postDelayed(new Runnable()
                        {
                            public void run() {

                                // Index 0 exists here because this branch runs only when the title
                                // column is non-empty, and every column has the same length.
                                String name = ImageTitleNameArrayListForClick.get(0);
                                String image = ImageUrlNameArrayListForClick.get(0);
                                String available = ImageAvailableNameArrayListForClick.get(0);
                                String contact_no = ImageContactnoNameArrayListForClick.get(0);
                                String area = ImageAreaNameArrayListForClick.get(0);
                                String category_id = ImageCatidNameArrayListForClick.get(0);
                                String item_id = ImageIdNameArrayListForClick.get(0);
                                String tim1 = ImageTimem1NameArrayListForClick.get(0);
                                String timm2 = ImageTimem2NameArrayListForClick.get(0);
                                String holiday = ImageHolidaysNameArrayListForClick.get(0);
                                String address = ImageAddressNameArrayListForClick.get(0);
                                String desc = ImageDescriptionNameArrayListForClick.get(0);
                                String loc = ImageLocationNameArrayListForClick.get(0);
                                String uploader = ImageUploaderNameArrayListForClick.get(0);

                                Fragment fragment = new GiftshopDetailFragment();
                                FragmentManager fragmentManager = getFragmentManager();

                                Bundle bundle = new Bundle();
                                bundle.putString("title", name);
                                bundle.putString("image", image);
                                bundle.putString("available", available);
                                bundle.putString("contactno", contact_no);
                                bundle.putString("area", area);
                                bundle.putString("catid", category_id);
                                bundle.putString("id", item_id);
                                bundle.putString("timem1", tim1);
                                bundle.putString("timem2", timm2);
                                bundle.putString("holidays", holiday);
                                bundle.putString("desc", desc);
                                bundle.putString("location", loc);
                                bundle.putString("uploader", uploader);
                                bundle.putString("address",address);
                                fragment.setArguments(bundle);
                                MainActivity.single = false;
                                // getFragmentManager() returns null once the fragment is detached,
                                // which the 100 ms delay allows; returning then skips the
                                // transaction.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss, unlike commit in the tap handler, does
                                // not throw IllegalStateException when the activity has already
                                // saved its state during the delay; the transaction can then be
                                // lost on restore.
                                fragmentManager
                                        .beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null).commitAllowingStateLoss();

                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }
                } catch(JSONException e){
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the slow-network toast is shown; unlike rungiftshop, the list, the no-data
                // views and the button keep their state, and an exception while showing the toast
                // is not reported.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }catch(Exception e)
                {

                }
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Read when Volley builds the body; onCreateView calls d_rungiftshop only when
                // this argument is non-null.
                String catidtoken = getArguments().getString("ad_id");
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager manager = new SessionManager(GsmartApplication.getAppContext());
                    Map hashMapEmail = manager.getUserDetails();
                    email = (String) hashMapEmail.get("email");
                }

                // Hashtable refuses nulls here as well, so ad_id, sha and email must all be
                // non-null.
                Map<String,String> params = new Hashtable<String, String>();
                params.put("ad_id", catidtoken);
                params.put("sha", AppData.getsha());
                params.put("email",email);

                return params;
            }
        };

        // Same provider and TLS stack setup as rungiftshop, with the same early return when Play
        // services fails.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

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
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Same single 30000 ms attempt as rungiftshop.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Clears the listener so onButtonPressed stops forwarding once the fragment has left its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for passing interactions of this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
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
     * Stopping the queue halts its dispatcher threads, so this fragment's pending requests are no
     * longer dispatched; nulling it lets a later fetch build a new queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Passes all 14 full columns, but not the filtered columns or ListOfdataAdapter, to
     * RowLists.trimTo with the row count taken before the failed object, so the columns line up
     * with ListOfdataAdapter again.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
