/*
 * Fetches tiffin entries from a POST endpoint, shows them in a shimmer RecyclerView, narrows them
 * by title from the search view, and opens a tapped entry in TiffinFragment on top of the list.
 * onCreateView builds the views and empty column lists, then calls runtiffin, or d_runtiffin when
 * the arguments carry an "ad_id"; that variant also opens the first returned entry by itself. Each
 * response row becomes one TiffinOrder in ListOfdataAdapter and one entry at the same index in
 * every full-list column, and filter copies matching rows into the second set of columns ending in
 * 1. The tap handler checks which adapter is installed to choose the column set it reads, and the
 * map button hands the joined locations and titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.tiffin;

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
 * Lists tiffin entries fetched from the server, narrows them by title through the search view, and
 * opens a tapped row in TiffinFragment. Row data is kept twice: as TiffinOrder objects for the
 * full list's adapter, and as parallel per-field lists used for search and for building the detail
 * arguments.
 */
public class HomeRoomFragment extends Fragment {

    private Cache cache;
    private Network network;
    /**
     * Root view inflated in onCreateView. The response and error listeners look up the no-data
     * views and the map button's state through it, so they act on whichever view was inflated most
     * recently.
     */
    private View v;
    /**
     * The single list view for both modes. Its adapter is swapped between a TiffinOrderAdapter
     * over the full list and a TiffinAdapter over the filtered columns, and the tap handler
     * compares the installed adapter with these two fields to decide which columns a position
     * indexes.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Holds the request built by the latest runtiffin or d_runtiffin call. Each call replaces it
     * before adding it to the queue, so an earlier request already queued keeps running on its
     * own.
     */
    private StringRequest RequestOfJSonArray ;
    /**
     * Created by the first fetch, on whichever branch matches the platform level, and reused by
     * later fetches. onDestroy stops it.
     */
    private RequestQueue requestQueue ;
    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 the latest filter result.
     * Both are replaced rather than updated whenever the list or the query changes.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1 ;
    /**
     * TiffinOrder objects for the full-list adapter, in response order. A row is appended only
     * when it is also kept in the columns, so index i here and index i in each full-list column
     * describe the same entry.
     */
    private List<TiffinOrder> ListOfdataAdapter ;
    /**
     * First of the full-list columns: entry i of each column holds one field of response row i.
     * Every column must keep the same length, because the tap handler, filter and the auto-open
     * path all read every column at one shared index.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageOrderNameArrayListForClick;
    private ArrayList<String> ImageDeliveryNameArrayListForClick;
    private ArrayList<String> ImageCashpayNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImagePostpayNameArrayListForClick;
    private ArrayList<String> ImageDepositNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAdvpayNameArrayListForClick;
    private ArrayList<String> ImageHalfPriceNameArrayListForClick;
    private ArrayList<String> ImageHalfsabjiNameArrayListForClick;
    private ArrayList<String> ImageHalfrotiNameArrayListForClick;
    private ArrayList<String> ImageHalfsaladNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageSweethalfNameArrayListForClick;
    private ArrayList<String> ImageDalchhalfNameArrayListForClick;
    private ArrayList<String> ImageKadkhihalfNameArrayListForClick;
    private ArrayList<String> ImagePulavhalfNameArrayListForClick;
    private ArrayList<String> ImageExtrahalfNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageVegnonvegNameArrayListForClick;
    private ArrayList<String> ImageFullsabjiNameArrayListForClick;
    private ArrayList<String> ImageFullrotiNameArrayListForClick;
    private ArrayList<String> ImageFullsaladNameArrayListForClick;
    private ArrayList<String> ImageSweetfullNameArrayListForClick;
    private ArrayList<String> ImageFullPriceNameArrayListForClick;
    private ArrayList<String> ImageDalchfullNameArrayListForClick;
    private ArrayList<String> ImageKadkhifullNameArrayListForClick;
    private ArrayList<String> ImagePulavfullNameArrayListForClick;
    private ArrayList<String> ImageExtrafullNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * First of the filtered columns, filled only by filter. Entry i of each holds the field of the
     * i-th title match, so a position in the filtered adapter indexes these lists and not the
     * full-list columns.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageOrderNameArrayListForClick1;
    private ArrayList<String> ImageDeliveryNameArrayListForClick1;
    private ArrayList<String> ImageCashpayNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImagePostpayNameArrayListForClick1;
    private ArrayList<String> ImageDepositNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAdvpayNameArrayListForClick1;
    private ArrayList<String> ImageHalfPriceNameArrayListForClick1;
    private ArrayList<String> ImageHalfsabjiNameArrayListForClick1;
    private ArrayList<String> ImageHalfrotiNameArrayListForClick1;
    private ArrayList<String> ImageHalfsaladNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private ArrayList<String> ImageSweethalfNameArrayListForClick1;
    private ArrayList<String> ImageDalchhalfNameArrayListForClick1;
    private ArrayList<String> ImageKadkhihalfNameArrayListForClick1;
    private ArrayList<String> ImagePulavhalfNameArrayListForClick1;
    private ArrayList<String> ImageExtrahalfNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageVegnonvegNameArrayListForClick1;
    private ArrayList<String> ImageFullsabjiNameArrayListForClick1;
    private ArrayList<String> ImageFullrotiNameArrayListForClick1;
    private ArrayList<String> ImageFullsaladNameArrayListForClick1;
    private ArrayList<String> ImageSweetfullNameArrayListForClick1;
    private ArrayList<String> ImageFullPriceNameArrayListForClick1;
    private ArrayList<String> ImageDalchfullNameArrayListForClick1;
    private ArrayList<String> ImageKadkhifullNameArrayListForClick1;
    private ArrayList<String> ImagePulavfullNameArrayListForClick1;
    private ArrayList<String> ImageExtrafullNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * JSON keys read from each object of the response array. The same names are reused as Bundle
     * keys for TiffinFragment, except that the title goes under "title" and the description under
     * "desc".
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Order = "order";
    private String Image_Delivery = "delivery";
    private String Image_Cashpay = "cashpay";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Postpay = "postpay";
    private String Image_Advpay = "advpay";
    private String Image_Deposit = "deposit";
    private String Image_HalfPrice = "halfprice";
    private String Image_Halfsabji = "halfsabji";
    private String Image_Halfroti = "halfroti";
    private String Image_Halfsalad = "halfsalad";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    private String Image_Sweethalf = "sweethalf";
    private String Image_Dalchhalf = "dalchhalf";
    private String Image_Kadkhihalf = "kadkhihalf";
    private String Image_Pulavhalf = "pulavhalf";
    private String Image_Extrahalf = "extrahalf";
    private String Image_Available = "available";
    private String Image_Vegnonveg = "vegnonveg";
    private String Image_Fullsabji = "fullsabji";
    private String Image_Fullroti = "fullroti";
    private String Image_Fullsalad = "fullsalad";
    private String Image_Sweetfull = "sweetfull";
    private String Image_FullPrice = "fullprice";
    private String Image_Dalchfull = "dalchfull";
    private String Image_Kadkhifull = "kadkhifull";
    private String Image_Pulavfull = "pulavfull";
    private String Image_Extrafull = "extrafull";
    /**
     * Last child found under a touch by the item touch listener. It is a field shared by all
     * touches, which is why a completed tap copies it before scheduling the delayed open.
     */
    private View view;
    /**
     * Adapter position of the tapped child, computed when the delayed open runs, not at the moment
     * of the touch.
     */
    private int RecyclerViewItemPosition;
    private Context mContext;
    /**
     * Set only in onPrepareOptionsMenu. The open paths collapse its action view after adding
     * TiffinFragment, so the search box closes once a detail page is shown.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Joined strings of all locations and all titles, set after each successful response and sent
     * by the map button as the "locc" and "add" extras.
     */
    private String loc,add;

    /**
     * Returns the location string joined by List.toString, for example "[a'b, c'd]" for two rows.
     * Commas inside each location were replaced with apostrophes when parsed, so the ", "
     * separators occur only between entries.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Returns the joined titles, not addresses, in the same bracketed List.toString form. Commas
     * inside each title were stored as "%", so ", " occurs only between entries.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Argument keys written by newInstance. A fragment built through newInstance has arguments but
     * no "ad_id", so onCreateView sends it down the runtiffin path.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private FloatingActionButton button1;
    private String mParam1;
    private String mParam2;

    /**
     * Callback for onButtonPressed. onDetach clears it, and onButtonPressed forwards a Uri only
     * while it is set.
     */
    private OnFragmentInteractionListener mListener;

    public HomeRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings under the param keys in a new arguments Bundle. The framework can
     * recreate the fragment through the empty constructor and still find them in getArguments.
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
        // Copies the param strings out of the arguments. A fragment created without arguments
        // leaves both null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // Inflates without attaching, because the fragment container attaches the returned view
        // itself. Every findViewById below, and later in the listeners, searches this tree.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);

        // The map button. The response handlers show it and bring it to the front after a fetch,
        // and hide it when no rows or an error arrive.
        button1 = v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location column is empty until a response has added rows, so a tap before
                // that, or after an empty or failed fetch, shows the no-data toast instead of
                // starting LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent g = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // The activity receives the joined location and title strings built after the
                    // last response, not a single entry, so LocationActivity gets every loaded row
                    // at once.
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    g.putExtras(b);
                    startActivity(g);
                } else{
                    // Builds a long toast from the custom_toast2 layout, using the activity's
                    // custom_toast_layout_id view as the inflation parent, and sets its text to
                    // the nodata string.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast1 = new Toast(getActivity());
                    toast1.setDuration(Toast.LENGTH_LONG);
                    toast1.setView(layout);
                    toast1.show();
                }

            }
        });

        // All columns are created empty on each onCreateView, so a recreated view starts with no
        // rows and the following fetch fills them from index 0.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageOrderNameArrayListForClick = new ArrayList<>();
        ImageDeliveryNameArrayListForClick = new ArrayList<>();
        ImageCashpayNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImagePostpayNameArrayListForClick = new ArrayList<>();
        ImageDepositNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageAdvpayNameArrayListForClick = new ArrayList<>();
        ImageHalfPriceNameArrayListForClick = new ArrayList<>();
        ImageHalfsabjiNameArrayListForClick = new ArrayList<>();
        ImageHalfrotiNameArrayListForClick = new ArrayList<>();
        ImageHalfsaladNameArrayListForClick = new ArrayList<>();

        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageSweethalfNameArrayListForClick = new ArrayList<>();
        ImageDalchhalfNameArrayListForClick = new ArrayList<>();
        ImageKadkhihalfNameArrayListForClick = new ArrayList<>();
        ImagePulavhalfNameArrayListForClick = new ArrayList<>();
        ImageExtrahalfNameArrayListForClick = new ArrayList<>();

        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageVegnonvegNameArrayListForClick = new ArrayList<>();

        ImageFullsabjiNameArrayListForClick = new ArrayList<>();
        ImageFullrotiNameArrayListForClick = new ArrayList<>();
        ImageFullsaladNameArrayListForClick = new ArrayList<>();
        ImageSweetfullNameArrayListForClick = new ArrayList<>();
        ImageFullPriceNameArrayListForClick = new ArrayList<>();
        ImageDalchfullNameArrayListForClick = new ArrayList<>();
        ImageKadkhifullNameArrayListForClick = new ArrayList<>();
        ImagePulavfullNameArrayListForClick = new ArrayList<>();
        ImageExtrafullNameArrayListForClick = new ArrayList<>();

        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();

        // The filtered columns start empty too; a tap can only reach them after filter has
        // installed recyclerViewadapter1.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageOrderNameArrayListForClick1 = new ArrayList<>();
        ImageDeliveryNameArrayListForClick1 = new ArrayList<>();
        ImageCashpayNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImagePostpayNameArrayListForClick1 = new ArrayList<>();
        ImageDepositNameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageAdvpayNameArrayListForClick1 = new ArrayList<>();
        ImageHalfPriceNameArrayListForClick1 = new ArrayList<>();
        ImageHalfsabjiNameArrayListForClick1 = new ArrayList<>();
        ImageHalfrotiNameArrayListForClick1 = new ArrayList<>();
        ImageHalfsaladNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageSweethalfNameArrayListForClick1 = new ArrayList<>();
        ImageDalchhalfNameArrayListForClick1 = new ArrayList<>();
        ImageKadkhihalfNameArrayListForClick1 = new ArrayList<>();
        ImagePulavhalfNameArrayListForClick1 = new ArrayList<>();
        ImageExtrahalfNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageVegnonvegNameArrayListForClick1 = new ArrayList<>();
        ImageFullsabjiNameArrayListForClick1 = new ArrayList<>();
        ImageFullrotiNameArrayListForClick1 = new ArrayList<>();
        ImageFullsaladNameArrayListForClick1 = new ArrayList<>();
        ImageSweetfullNameArrayListForClick1 = new ArrayList<>();
        ImageFullPriceNameArrayListForClick1 = new ArrayList<>();
        ImageDalchfullNameArrayListForClick1 = new ArrayList<>();
        ImageKadkhifullNameArrayListForClick1 = new ArrayList<>();
        ImagePulavfullNameArrayListForClick1 = new ArrayList<>();
        ImageExtrafullNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        // Fresh, empty backing list for the full-list adapter; it is appended to by the response
        // listener and never cleared in this class.
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView its own size does not change with adapter content, so adapter
        // swaps do not make it re-measure itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 rows that scroll off screen in the view cache instead of rebinding
        // them when they come back.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are detected here rather than in the adapters, so both adapter types share one
        // click path that reads the column data by position.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so onTouchEvent reports true only for the up event of a
            // single tap. Scrolls, flings and long presses never trigger an open.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // view is a field, not a local, so a completed tap copies it into tappedView,
                // which the delayed Runnable reads; a second touch within the delay does not
                // change which child it opens.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The static RecyclerView reference is refreshed on every touch, and the delayed
                // open resolves the position through it. onDestroyView clears it when it still
                // points at this list.
                MainActivity.recycler = Recyclerview;
                // Requires both a child under the finger and a completed tap. A tap in the empty
                // area below the last row finds no child and opens nothing.
                if(view!=null && gestureDetector.onTouchEvent(motionEvent))
                {
                    final View tappedView = view;
                    // The Handler binds to the main thread's looper, so the open runs on the UI
                    // thread 250 ms after the tap.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The open goes ahead only if MainActivity.like is true when the delay
                            // ends; otherwise the tap is dropped with no message.
                            if (MainActivity.like) {
                                try {
                                    // Chooses the column set by adapter identity. The full list
                                    // reads the columns filled from the response, the filtered
                                    // list reads the copies made by filter. An adapter set by
                                    // another path matches neither branch, and the tap then does
                                    // nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // When the tapped child is no longer bound, the position
                                        // is -1 and the first get throws
                                        // IndexOutOfBoundsException. The outer catch logs it, and
                                        // nothing opens.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String t = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String i = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String o = ImageOrderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String de = ImageDeliveryNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String c = ImageCashpayNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String con = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ar = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String po = ImagePostpayNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ad = ImageAdvpayNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String dep = ImageDepositNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String hp = ImageHalfPriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String hsa = ImageHalfsabjiNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String hr = ImageHalfrotiNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String hs = ImageHalfsaladNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String a = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String de1 = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String l = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String u = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String s = ImageSweethalfNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String d = ImageDalchhalfNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String k = ImageKadkhihalfNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ciid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String iid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String p = ImagePulavhalfNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String e = ImageExtrahalfNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ava = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String vn = ImageVegnonvegNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String fs = ImageFullsabjiNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String fro = ImageFullrotiNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String fsa = ImageFullsaladNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String sf = ImageSweetfullNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String fp = ImageFullPriceNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String df = ImageDalchfullNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String kf = ImageKadkhifullNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String pf = ImagePulavfullNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ef = ImageExtrafullNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // A new detail fragment per tap. All of its data comes
                                        // from the arguments Bundle built below, with no reference
                                        // back to these lists.
                                        TiffinFragment frgmnt = new TiffinFragment();
                                        FragmentManager fm = getFragmentManager();
                                        try {
                                            // Every value is copied as a String under fixed keys
                                            // that TiffinFragment must read with the same names,
                                            // including "catid" for the cat_id field and "desc"
                                            // for the description.
                                            Bundle b = new Bundle();
                                            b.putString("title", t);
                                            b.putString("image", i);
                                            b.putString("order", o);
                                            b.putString("delivery", de);
                                            b.putString("cashpay", c);
                                            b.putString("contactno", con);
                                            b.putString("area", ar);
                                            b.putString("postpay", po);
                                            b.putString("advpay", ad);
                                            b.putString("catid", ciid);
                                            b.putString("id", iid);
                                            b.putString("deposit", dep);
                                            b.putString("halfprice", hp);
                                            b.putString("halfsabji", hsa);
                                            b.putString("halfroti", hr);
                                            b.putString("halfsalad", hs);
                                            b.putString("sweethalf", s);
                                            b.putString("desc", de1);
                                            b.putString("location", l);
                                            b.putString("uploader", u);
                                            b.putString("dalchhalf", d);
                                            b.putString("kadkhihalf", k);
                                            b.putString("pulavhalf", p);
                                            b.putString("extrahalf", e);
                                            b.putString("fullsabji", fs);
                                            b.putString("fullroti", fro);
                                            b.putString("fullsalad", fsa);
                                            b.putString("fullprice", fp);
                                            b.putString("sweetfull", sf);
                                            b.putString("dalchfull", df);
                                            b.putString("kadkhifull", kf);
                                            b.putString("address", a);
                                            b.putString("pulavfull", pf);
                                            b.putString("extrafull", ef);
                                            b.putString("available", ava);
                                            b.putString("vegnonveg", vn);
                                            frgmnt.setArguments(b);
                                            MainActivity.single = false;
                                            // add rather than replace keeps this list alive under
                                            // the detail page, and addToBackStack lets Back pop it
                                            // with the fade-out animation, showing the list as it
                                            // was, filter included.
                                            fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, frgmnt).addToBackStack(null).commit();
                                        }
                                        catch (RuntimeException ex)
                                        {
                                            // A failed transaction, for example after the activity
                                            // state was saved, is logged and returns early, so the
                                            // search view is left open.
                                            ex.printStackTrace();
                                            return;
                                        }
                                        // Collapses the search action view once the detail
                                        // fragment is committed.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the full-list branch, but reading the
                                        // filtered columns, so position 0 here is the first title
                                        // match and not the first response row.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String t = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String i = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String o = ImageOrderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String de = ImageDeliveryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String c = ImageCashpayNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String con = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ar = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String po = ImagePostpayNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ad = ImageAdvpayNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String dep = ImageDepositNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String hp = ImageHalfPriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String hsa = ImageHalfsabjiNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String hr = ImageHalfrotiNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String hs = ImageHalfsaladNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ciid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String iid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String a = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String de1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String l = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String u = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String s = ImageSweethalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String d = ImageDalchhalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String k = ImageKadkhihalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String p = ImagePulavhalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String e = ImageExtrahalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ava = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String vn = ImageVegnonvegNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String fs = ImageFullsabjiNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String fro = ImageFullrotiNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String fsa = ImageFullsaladNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String sf = ImageSweetfullNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String fp = ImageFullPriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String df = ImageDalchfullNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String kf = ImageKadkhifullNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String pf = ImagePulavfullNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ef = ImageExtrafullNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        TiffinFragment frgmnt = new TiffinFragment();
                                        FragmentManager fm = getFragmentManager();
                                        try {
                                            Bundle b = new Bundle();
                                            b.putString("title", t);
                                            b.putString("image", i);
                                            b.putString("order", o);
                                            b.putString("delivery", de);
                                            b.putString("cashpay", c);
                                            b.putString("contactno", con);
                                            b.putString("area", ar);
                                            b.putString("postpay", po);
                                            b.putString("advpay", ad);
                                            b.putString("deposit", dep);
                                            b.putString("halfprice", hp);
                                            b.putString("halfsabji", hsa);
                                            b.putString("halfroti", hr);
                                            b.putString("halfsalad", hs);
                                            b.putString("sweethalf", s);
                                            b.putString("desc", de1);
                                            b.putString("catid", ciid);
                                            b.putString("id", iid);
                                            b.putString("location", l);
                                            b.putString("uploader", u);
                                            b.putString("dalchhalf", d);
                                            b.putString("kadkhihalf", k);
                                            b.putString("pulavhalf", p);
                                            b.putString("extrahalf", e);
                                            b.putString("fullsabji", fs);
                                            b.putString("fullroti", fro);
                                            b.putString("fullsalad", fsa);
                                            b.putString("fullprice", fp);
                                            b.putString("sweetfull", sf);
                                            b.putString("dalchfull", df);
                                            b.putString("kadkhifull", kf);
                                            b.putString("address", a);
                                            b.putString("pulavfull", pf);
                                            b.putString("extrafull", ef);
                                            b.putString("available", ava);
                                            b.putString("vegnonveg", vn);
                                            frgmnt.setArguments(b);
                                            MainActivity.single = false;
                                            fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, frgmnt).addToBackStack(null).commit();
                                        }
                                        catch (RuntimeException ex)
                                        {
                                            ex.printStackTrace();
                                            return;
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }catch (RuntimeException e){
                                    // Any runtime failure while reading columns or opening the
                                    // fragment is logged here, and the tap has no further effect.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Never intercepts, so the RecyclerView keeps scrolling and its children still
                // receive the touch; taps are only observed here.
                return false;
            }

            // The intercept method always returns false, so the framework does not send the rest
            // of a gesture here and this stays empty.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // An "ad_id" argument selects d_runtiffin, which fetches by that id and opens the first
        // result. Every other case, with or without arguments, loads the normal list through
        // runtiffin.
        if (getArguments() != null)
        {
            String msg = getArguments().getString("ad_id");
            if (msg != null) {
                d_runtiffin();
            } else {
                runtiffin();
            }
        }
        else
        {
            runtiffin();
        }
        return v;
    }

    /**
     * Forwards a Uri to the interaction listener; with no listener set the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Called each time the menu is prepared, after setHasOptionsMenu(true) in onCreateView. It
        // looks up the search item in the current menu and installs the listeners again on its
        // view, replacing any set earlier.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Submit and text change run the same logic, so the list is filtered on every keystroke as
        // well as on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through a new TiffinOrderAdapter over
                // ListOfdataAdapter, as the response installed it, with rate, totalr and
                // like_status.
                if (query.isEmpty() && query.length()==0) {
                    recyclerViewadapter = new TiffinOrderAdapter(ListOfdataAdapter, getActivity());
           shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first letter and lower-cases the rest, so "rAJ" becomes
                    // "Raj". Matching in filter ignores case anyway, so this does not change which
                    // rows match.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the box, for example by deleting the last character, lands here with an
                // empty query and brings back the full-list adapter.
                if (query.isEmpty() && query.length()==0) {
           recyclerViewadapter = new TiffinOrderAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
            if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
            // For a one-letter query such as "d", substring(1) is empty and the filter text
            // becomes "D".
            filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }
        });
        // Returning true consumes the close event, so the SearchView's default close handling does
        // not run after the list is reset.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search always returns to the full list through a
                // TiffinOrderAdapter over ListOfdataAdapter, whatever the last query was.
            if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
        recyclerViewadapter = new TiffinOrderAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered columns from the titles that contain charText and installs a new
     * TiffinAdapter over them. Matching rows keep the order they have in the full list, and a
     * query with no match installs an empty adapter.
     */
    public void filter(String charText) {
        // The quoted, case-insensitive pattern treats charText as literal text and matches
        // anywhere inside a title. Titles were stored with commas replaced by "%", so a query
        // containing a comma matches no title that had one.
        Iterable<String> filtered = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE)));
        ArrayList<String> filteredList = Lists.newArrayList(filtered);
        // All filtered columns are cleared before refilling, so each call reflects only the
        // current query and never extends an earlier result.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageOrderNameArrayListForClick1.clear();
        ImageDeliveryNameArrayListForClick1.clear();
        ImageCashpayNameArrayListForClick1.clear();
        ImagePostpayNameArrayListForClick1.clear();
        ImageDepositNameArrayListForClick1.clear();
        ImageAdvpayNameArrayListForClick1.clear();
        ImageHalfPriceNameArrayListForClick1.clear();
        ImageHalfsabjiNameArrayListForClick1.clear();
        ImageHalfrotiNameArrayListForClick1.clear();
        ImageHalfsaladNameArrayListForClick1.clear();
        ImageSweethalfNameArrayListForClick1.clear();
        ImageDalchhalfNameArrayListForClick1.clear();
        ImageKadkhihalfNameArrayListForClick1.clear();
        ImagePulavhalfNameArrayListForClick1.clear();
        ImageExtrahalfNameArrayListForClick1.clear();
        ImageVegnonvegNameArrayListForClick1.clear();
        ImageFullsabjiNameArrayListForClick1.clear();
        ImageFullrotiNameArrayListForClick1.clear();
        ImageFullsaladNameArrayListForClick1.clear();
        ImageSweetfullNameArrayListForClick1.clear();
        ImageFullPriceNameArrayListForClick1.clear();
        ImageDalchfullNameArrayListForClick1.clear();
        ImageKadkhifullNameArrayListForClick1.clear();
        ImagePulavfullNameArrayListForClick1.clear();
        ImageExtrafullNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();

        // Start index of the next search in the full title column. It moves past each match, so
        // equal titles map to their own distinct rows.
        int from = 0;
        for (int i = 0; i < filteredList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int j=ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i)) + from;
            // Example: titles ["Raj Tiffin", "Maa Tiffin", "Raj Tiffin"], query "raj". The first
            // match searches from 0 and finds j = 0, so from becomes 1. The second searches the
            // sublist from 1, where indexOf gives 1, so j = 1 + 1 = 2.
            from = j + 1;
            String frt=ImageUrlNameArrayListForClick.get(j);
            String ar=ImageAreaNameArrayListForClick.get(j);
            String ct=ImageContactnoNameArrayListForClick.get(j);
            String ava=ImageAvailableNameArrayListForClick.get(j);
            String up=ImageUploaderNameArrayListForClick.get(j);
            String de=ImageDescriptionNameArrayListForClick.get(j);
            String ad=ImageAddressNameArrayListForClick.get(j);
            String l=ImageLocationNameArrayListForClick.get(j);
            String o=ImageOrderNameArrayListForClick.get(j);
            String d=ImageDeliveryNameArrayListForClick.get(j);
            String c=ImageCashpayNameArrayListForClick.get(j);
            String p=ImagePostpayNameArrayListForClick.get(j);
            String dep=ImageDepositNameArrayListForClick.get(j);
            String ad1=ImageAdvpayNameArrayListForClick.get(j);
            String hp=ImageHalfPriceNameArrayListForClick.get(j);
            String hsa=ImageHalfsabjiNameArrayListForClick.get(j);
            String hro=ImageHalfrotiNameArrayListForClick.get(j);
            String hs=ImageHalfsaladNameArrayListForClick.get(j);
            String s=ImageSweethalfNameArrayListForClick.get(j);
            String dh=ImageDalchhalfNameArrayListForClick.get(j);
            String kh=ImageKadkhihalfNameArrayListForClick.get(j);
            String ph=ImagePulavhalfNameArrayListForClick.get(j);
            String eh=ImageExtrahalfNameArrayListForClick.get(j);
            String vn=ImageVegnonvegNameArrayListForClick.get(j);
            String fs=ImageFullsabjiNameArrayListForClick.get(j);
            String foro=ImageFullrotiNameArrayListForClick.get(j);
            String fsa=ImageFullsaladNameArrayListForClick.get(j);
            String sf=ImageSweetfullNameArrayListForClick.get(j);
            String f=ImageFullPriceNameArrayListForClick.get(j);
            String df=ImageDalchfullNameArrayListForClick.get(j);
            String kf=ImageKadkhifullNameArrayListForClick.get(j);
            String pf=ImagePulavfullNameArrayListForClick.get(j);
            String ef=ImageExtrafullNameArrayListForClick.get(j);
            String iid=ImageIdNameArrayListForClick.get(j);
            String ii=ImageCatidNameArrayListForClick.get(j);
            ImageUrlNameArrayListForClick1.add(frt);
            ImageAreaNameArrayListForClick1.add(ar);
            ImageContactnoNameArrayListForClick1.add(ct);
            ImageAvailableNameArrayListForClick1.add(ava);
            ImageUploaderNameArrayListForClick1.add(up);
            ImageDescriptionNameArrayListForClick1.add(de);
            ImageAddressNameArrayListForClick1.add(ad);
            ImageLocationNameArrayListForClick1.add(l);
            ImageOrderNameArrayListForClick1.add(o);
            ImageDeliveryNameArrayListForClick1.add(d);
            ImageCashpayNameArrayListForClick1.add(c);
            ImagePostpayNameArrayListForClick1.add(p);
            ImageDepositNameArrayListForClick1.add(dep);
            ImageAdvpayNameArrayListForClick1.add(ad1);
            ImageHalfPriceNameArrayListForClick1.add(hp);
            ImageHalfsabjiNameArrayListForClick1.add(hsa);
            ImageHalfrotiNameArrayListForClick1.add(hro);
            ImageHalfsaladNameArrayListForClick1.add(hs);
            ImageSweethalfNameArrayListForClick1.add(s);
            ImageDalchhalfNameArrayListForClick1.add(dh);
            ImageKadkhihalfNameArrayListForClick1.add(kh);
            ImagePulavhalfNameArrayListForClick1.add(ph);
            ImageExtrahalfNameArrayListForClick1.add(eh);
            ImageVegnonvegNameArrayListForClick1.add(vn);
            ImageFullsabjiNameArrayListForClick1.add(fs);
            ImageFullrotiNameArrayListForClick1.add(foro);
            ImageFullsaladNameArrayListForClick1.add(fsa);
            ImageSweetfullNameArrayListForClick1.add(sf);
            ImageFullPriceNameArrayListForClick1.add(f);
            ImageDalchfullNameArrayListForClick1.add(df);
            ImageKadkhifullNameArrayListForClick1.add(kf);
            ImagePulavfullNameArrayListForClick1.add(pf);
            ImageExtrafullNameArrayListForClick1.add(ef);
            ImageIdNameArrayListForClick1.add(iid);
            ImageCatidNameArrayListForClick1.add(ii);
        }
        // TiffinAdapter receives only the title, image, area, contact, half price, full price and
        // veg/non-veg columns. The other filtered columns are kept only for building the detail
        // Bundle on a tap.
        recyclerViewadapter1 = new TiffinAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageHalfPriceNameArrayListForClick1, ImageFullPriceNameArrayListForClick1, ImageVegnonvegNameArrayListForClick1, getActivity());
           shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Builds the list request with its response, error and parameter handlers, ensures the shared
     * queue exists, and queues the request. Rows are appended to the current columns and
     * ListOfdataAdapter, so a second call on the same view adds its rows after the first call's.
     */
    public void runtiffin()
    {
        // POST to the endpoint that ApiEndpoints builds from the two given codes. The body holds
        // the form parameters from getParams and the response is read as one string.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("4","1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(response);
                    // Volley delivers the response on the main thread, so the columns, the adapter
                    // and the views are all changed on the UI thread, the same thread the tap and
                    // search handlers run on.
                    for(int i = 0; i < jsonArray.length(); i++) {
                        TiffinOrder GetDataAdapter2 = new TiffinOrder();
                        JSONObject json = null;
                        // Row count before this row; the catch below compares against it to tell
                        // whether the row got past its last column.
                        int count = ImageTitleNameArrayListForClick.size();
                        // getString throws JSONException on a missing key. If that comes before every
                        // column got its entry, the columns are cut back and the row is skipped, so they
                        // stay the same length; otherwise the TiffinOrder is still added.
                        try {
                            json = jsonArray.getJSONObject(i);
                            // The title is stored with each comma replaced by "%", for example
                            // "Veg, Thali" becomes "Veg% Thali", both in the TiffinOrder and in
                            // the title column that filter searches.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter2.setOrder(json.getString(Image_Order));
                            ImageOrderNameArrayListForClick.add(json.getString(Image_Order));
                            GetDataAdapter2.setDelivery(json.getString(Image_Delivery));
                            ImageDeliveryNameArrayListForClick.add(json.getString(Image_Delivery));
                            GetDataAdapter2.setCashpay(json.getString(Image_Cashpay));
                            ImageCashpayNameArrayListForClick.add(json.getString(Image_Cashpay));
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter2.setPostpay(json.getString(Image_Postpay));
                            ImagePostpayNameArrayListForClick.add(json.getString(Image_Postpay));
                            GetDataAdapter2.setAdvpay(json.getString(Image_Advpay));
                            ImageAdvpayNameArrayListForClick.add(json.getString(Image_Advpay));
                            GetDataAdapter2.setDeposit(json.getString(Image_Deposit));
                            ImageDepositNameArrayListForClick.add(json.getString(Image_Deposit));
                            GetDataAdapter2.setPricehalf(json.getString(Image_HalfPrice));
                            ImageHalfPriceNameArrayListForClick.add(json.getString(Image_HalfPrice));
                            GetDataAdapter2.setSabjihalf(json.getString(Image_Halfsabji));
                            ImageHalfsabjiNameArrayListForClick.add(json.getString(Image_Halfsabji));
                            GetDataAdapter2.setRotihalf(json.getString(Image_Halfroti));
                            ImageHalfrotiNameArrayListForClick.add(json.getString(Image_Halfroti));
                            GetDataAdapter2.setSaladhalf(json.getString(Image_Halfsalad));
                            ImageHalfsaladNameArrayListForClick.add(json.getString(Image_Halfsalad));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // The id and cat_id keys are literal strings with no field constant;
                            // their values go into both the TiffinOrder and the id and cat id
                            // columns.
                            GetDataAdapter2.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            GetDataAdapter2.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            // Commas inside a location are replaced with apostrophes, so "a,b" is
                            // stored as "a'b" before the column is joined by setLoc.
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetDataAdapter2.setSweethalf(json.getString(Image_Sweethalf));
                            ImageSweethalfNameArrayListForClick.add(json.getString(Image_Sweethalf));
                            GetDataAdapter2.setDalchhalf(json.getString(Image_Dalchhalf));
                            ImageDalchhalfNameArrayListForClick.add(json.getString(Image_Dalchhalf));
                            GetDataAdapter2.setKadkhihalf(json.getString(Image_Kadkhihalf));
                            ImageKadkhihalfNameArrayListForClick.add(json.getString(Image_Kadkhihalf));
                            GetDataAdapter2.setPulavhalf(json.getString(Image_Pulavhalf));
                            ImagePulavhalfNameArrayListForClick.add(json.getString(Image_Pulavhalf));
                            GetDataAdapter2.setExtrahalf(json.getString(Image_Extrahalf));
                            ImageExtrahalfNameArrayListForClick.add(json.getString(Image_Extrahalf));
                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GetDataAdapter2.setVegnonveg(json.getString(Image_Vegnonveg));
                            ImageVegnonvegNameArrayListForClick.add(json.getString(Image_Vegnonveg));
                            GetDataAdapter2.setSabjifull(json.getString(Image_Fullsabji));
                            ImageFullsabjiNameArrayListForClick.add(json.getString(Image_Fullsabji));
                            GetDataAdapter2.setRotifull(json.getString(Image_Fullroti));
                            ImageFullrotiNameArrayListForClick.add(json.getString(Image_Fullroti));
                            GetDataAdapter2.setSaladfull(json.getString(Image_Fullsalad));
                            ImageFullsaladNameArrayListForClick.add(json.getString(Image_Fullsalad));
                            GetDataAdapter2.setSweetfull(json.getString(Image_Sweetfull));
                            ImageSweetfullNameArrayListForClick.add(json.getString(Image_Sweetfull));
                            GetDataAdapter2.setPricefull(json.getString(Image_FullPrice));
                            ImageFullPriceNameArrayListForClick.add(json.getString(Image_FullPrice));
                            GetDataAdapter2.setDalchfull(json.getString(Image_Dalchfull));
                            ImageDalchfullNameArrayListForClick.add(json.getString(Image_Dalchfull));
                            GetDataAdapter2.setKadkhifull(json.getString(Image_Kadkhifull));
                            ImageKadkhifullNameArrayListForClick.add(json.getString(Image_Kadkhifull));
                            GetDataAdapter2.setPulavfull(json.getString(Image_Pulavfull));
                            ImagePulavfullNameArrayListForClick.add(json.getString(Image_Pulavfull));
                            GetDataAdapter2.setExtrafull(json.getString(Image_Extrafull));
                            ImageExtrafullNameArrayListForClick.add(json.getString(Image_Extrafull));
                            // rate, totalr and like_status exist only on the TiffinOrder. The
                            // filtered TiffinAdapter path never sees them.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Example: three rows kept, and row 3 lacks "deposit". The columns up
                            // to advpay now have 4 entries and the rest 3, extrafull is still 3 ==
                            // count, so all columns are cut to 3 and the row is skipped. If only
                            // "rate" were missing, extrafull would be 4 and the TiffinOrder is
                            // still added.
                            if (ImageExtrafullNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // The TiffinOrder is added for every row whose columns all parsed, so
                        // ListOfdataAdapter stays in step with the columns.
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }
                    // A new adapter over ListOfdataAdapter is installed on each successful
                    // response, replacing the shimmer placeholder or any filtered adapter that was
                    // showing.
                    recyclerViewadapter = new TiffinOrderAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // The joined strings are rebuilt from all rows held so far, so the map button
                    // always sends every loaded entry, not just those in the latest response.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown after any parsed response and hidden again just below
                    // when no rows were kept.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array "[]" shows the two no-data views and hides the map button. A
                    // body that is not a JSON array throws before this point; the outer catch then
                    // shows the same views.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView loc = v.findViewById(R.id.nodataa);
                        TextView n = (TextView) v.findViewById(R.id.nodata);
                        n.setVisibility(View.VISIBLE);
                        loc.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // A body that is not a JSON array lands here. The rows parsed so far are kept,
                    // but no new adapter is installed.
                    e.printStackTrace();
                    v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors and the 30 s timeout both arrive here. The slow-network toast is
                // shown, the current adapter is set again (null if no response was ever parsed),
                // and the nodataerror and nodata views appear with the map button hidden. If the
                // fragment has left its activity, getActivity() returns null and the exception is
                // caught and logged.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView loc = v.findViewById(R.id.nodataerror);
                    TextView n = (TextView) v.findViewById(R.id.nodata);
                    n.setVisibility(View.VISIBLE);
                    loc.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it writes the request body. When no session is logged in,
                // email is sent with no value; otherwise it comes from the stored user details.
                String email="";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> map = sessionManager.getUserDetails();
                    email=map.get("email");
                }

                // Hashtable throws NullPointerException for a null value, so each value put here,
                // including the email from the session map and the AppData and MainActivity
                // values, must be non-null, or building the request body fails.
                Map<String,String> params = new Hashtable<String, String>();

                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("vegnonveg", MainActivity.getVegnonveg());
                params.put("area", MainActivity.getArea());
                return params;
            }

        };
        // On the platform level KITKAT and below, and only while no queue exists yet, the security
        // provider is updated through Google Play services and the stack gets the TLSSocketFactory
        // before the queue is built. Newer levels use Volley's default stack.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // If Play services cannot update the provider, the method returns before queuing.
                // The repairable case posts the platform's error notification; neither case shows
                // a no-data view.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // HurlStack(null, factory) uses no URL rewriter and the given socket factory. If
                // creating the factory throws either security exception, the plain HurlStack is
                // used instead and the message is logged.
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
            // The RequestQueue is created on the first call to this method and reused after.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }
        else if (requestQueue == null) {
            // Default Volley queue for later platform levels, also created only once per fragment.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        int socketTimeout = 0;
        // 30 seconds converted to milliseconds gives 30000, the per-attempt socket timeout.
        socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // Zero retries, so the single 30000 ms attempt is final and a timeout goes straight to the
        // error listener; the backoff multiplier has no effect with no retries.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestOfJSonArray.setRetryPolicy(policy);
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Fetches the entries for the "ad_id" in the arguments through a second endpoint, fills the
     * same columns and adapter as runtiffin, then opens the first row after a short delay.
     * getParams reads the arguments when the request is sent, so the fragment must still hold them
     * then.
     */
    public void d_runtiffin()
    {
            // Same request form as runtiffin, with the endpoint built from the codes "4" and "7"
            // and a different parameter set.
            RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("4","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(response);
                    for(int i = 0; i < jsonArray.length(); i++) {
                        TiffinOrder GetDataAdapter2 = new TiffinOrder();
                        JSONObject json = null;
                        // Same all-or-nothing column rule as runtiffin: a row that fails before
                        // its extrafull column is cut back out of every column.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            json = jsonArray.getJSONObject(i);
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter2.setOrder(json.getString(Image_Order));
                            ImageOrderNameArrayListForClick.add(json.getString(Image_Order));
                            GetDataAdapter2.setDelivery(json.getString(Image_Delivery));
                            ImageDeliveryNameArrayListForClick.add(json.getString(Image_Delivery));
                            GetDataAdapter2.setCashpay(json.getString(Image_Cashpay));
                            ImageCashpayNameArrayListForClick.add(json.getString(Image_Cashpay));
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter2.setPostpay(json.getString(Image_Postpay));
                            ImagePostpayNameArrayListForClick.add(json.getString(Image_Postpay));
                            GetDataAdapter2.setAdvpay(json.getString(Image_Advpay));
                            ImageAdvpayNameArrayListForClick.add(json.getString(Image_Advpay));
                            GetDataAdapter2.setDeposit(json.getString(Image_Deposit));
                            ImageDepositNameArrayListForClick.add(json.getString(Image_Deposit));
                            GetDataAdapter2.setPricehalf(json.getString(Image_HalfPrice));
                            ImageHalfPriceNameArrayListForClick.add(json.getString(Image_HalfPrice));
                            GetDataAdapter2.setSabjihalf(json.getString(Image_Halfsabji));
                            ImageHalfsabjiNameArrayListForClick.add(json.getString(Image_Halfsabji));
                            GetDataAdapter2.setRotihalf(json.getString(Image_Halfroti));
                            ImageHalfrotiNameArrayListForClick.add(json.getString(Image_Halfroti));
                            GetDataAdapter2.setSaladhalf(json.getString(Image_Halfsalad));
                            ImageHalfsaladNameArrayListForClick.add(json.getString(Image_Halfsalad));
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
                            GetDataAdapter2.setSweethalf(json.getString(Image_Sweethalf));
                            ImageSweethalfNameArrayListForClick.add(json.getString(Image_Sweethalf));
                            GetDataAdapter2.setDalchhalf(json.getString(Image_Dalchhalf));
                            ImageDalchhalfNameArrayListForClick.add(json.getString(Image_Dalchhalf));
                            GetDataAdapter2.setKadkhihalf(json.getString(Image_Kadkhihalf));
                            ImageKadkhihalfNameArrayListForClick.add(json.getString(Image_Kadkhihalf));
                            GetDataAdapter2.setPulavhalf(json.getString(Image_Pulavhalf));
                            ImagePulavhalfNameArrayListForClick.add(json.getString(Image_Pulavhalf));
                            GetDataAdapter2.setExtrahalf(json.getString(Image_Extrahalf));
                            ImageExtrahalfNameArrayListForClick.add(json.getString(Image_Extrahalf));
                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GetDataAdapter2.setVegnonveg(json.getString(Image_Vegnonveg));
                            ImageVegnonvegNameArrayListForClick.add(json.getString(Image_Vegnonveg));
                            GetDataAdapter2.setSabjifull(json.getString(Image_Fullsabji));
                            ImageFullsabjiNameArrayListForClick.add(json.getString(Image_Fullsabji));
                            GetDataAdapter2.setRotifull(json.getString(Image_Fullroti));
                            ImageFullrotiNameArrayListForClick.add(json.getString(Image_Fullroti));
                            GetDataAdapter2.setSaladfull(json.getString(Image_Fullsalad));
                            ImageFullsaladNameArrayListForClick.add(json.getString(Image_Fullsalad));
                            GetDataAdapter2.setSweetfull(json.getString(Image_Sweetfull));
                            ImageSweetfullNameArrayListForClick.add(json.getString(Image_Sweetfull));
                            GetDataAdapter2.setPricefull(json.getString(Image_FullPrice));
                            ImageFullPriceNameArrayListForClick.add(json.getString(Image_FullPrice));
                            GetDataAdapter2.setDalchfull(json.getString(Image_Dalchfull));
                            ImageDalchfullNameArrayListForClick.add(json.getString(Image_Dalchfull));
                            GetDataAdapter2.setKadkhifull(json.getString(Image_Kadkhifull));
                            ImageKadkhifullNameArrayListForClick.add(json.getString(Image_Kadkhifull));
                            GetDataAdapter2.setPulavfull(json.getString(Image_Pulavfull));
                            ImagePulavfullNameArrayListForClick.add(json.getString(Image_Pulavfull));
                            GetDataAdapter2.setExtrafull(json.getString(Image_Extrafull));
                            ImageExtrafullNameArrayListForClick.add(json.getString(Image_Extrafull));
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));
                            GetDataAdapter2.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (ImageExtrafullNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // As in runtiffin, a row whose columns did not all parse is skipped.
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }
                    recyclerViewadapter = new TiffinOrderAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // The joined strings feed the map button exactly as on the list path.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView loc = v.findViewById(R.id.nodataa);
                        TextView n = (TextView) v.findViewById(R.id.nodata);
                        n.setVisibility(View.VISIBLE);
                        loc.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // With no rows nothing is opened. The shared progress dialog is dismissed
                        // if showing, and the static reference is cleared in either case.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }

                        AppData.progressDialog = null;
                    }else{
                        // Open the first result directly
                        Handler handler = new Handler();
                        // After 100 ms on the main thread, row 0 of the full-list columns is
                        // opened. No filter can have run yet on this path, so index 0 is the first
                        // row of the response.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // These reads happen when the Runnable runs, from the same column
                                // lists the response filled, so index 0 is the first kept row.
                                String t = ImageTitleNameArrayListForClick.get(0);
                                String i = ImageUrlNameArrayListForClick.get(0);
                                String o = ImageOrderNameArrayListForClick.get(0);
                                String de = ImageDeliveryNameArrayListForClick.get(0);
                                String c = ImageCashpayNameArrayListForClick.get(0);
                                String con = ImageContactnoNameArrayListForClick.get(0);
                                String ar = ImageAreaNameArrayListForClick.get(0);
                                String po = ImagePostpayNameArrayListForClick.get(0);
                                String ad = ImageAdvpayNameArrayListForClick.get(0);
                                String dep = ImageDepositNameArrayListForClick.get(0);
                                String hp = ImageHalfPriceNameArrayListForClick.get(0);
                                String hsa = ImageHalfsabjiNameArrayListForClick.get(0);
                                String hr = ImageHalfrotiNameArrayListForClick.get(0);
                                String hs = ImageHalfsaladNameArrayListForClick.get(0);
                                String a = ImageAddressNameArrayListForClick.get(0);
                                String de1 = ImageDescriptionNameArrayListForClick.get(0);
                                String l = ImageLocationNameArrayListForClick.get(0);
                                String u = ImageUploaderNameArrayListForClick.get(0);
                                String s = ImageSweethalfNameArrayListForClick.get(0);
                                String d = ImageDalchhalfNameArrayListForClick.get(0);
                                String k = ImageKadkhihalfNameArrayListForClick.get(0);
                                String ciid = ImageCatidNameArrayListForClick.get(0);
                                String iid = ImageIdNameArrayListForClick.get(0);
                                String p = ImagePulavhalfNameArrayListForClick.get(0);
                                String e = ImageExtrahalfNameArrayListForClick.get(0);
                                String ava = ImageAvailableNameArrayListForClick.get(0);
                                String vn = ImageVegnonvegNameArrayListForClick.get(0);
                                String fs = ImageFullsabjiNameArrayListForClick.get(0);
                                String fro = ImageFullrotiNameArrayListForClick.get(0);
                                String fsa = ImageFullsaladNameArrayListForClick.get(0);
                                String sf = ImageSweetfullNameArrayListForClick.get(0);
                                String fp = ImageFullPriceNameArrayListForClick.get(0);
                                String df = ImageDalchfullNameArrayListForClick.get(0);
                                String kf = ImageKadkhifullNameArrayListForClick.get(0);
                                String pf = ImagePulavfullNameArrayListForClick.get(0);
                                String ef = ImageExtrafullNameArrayListForClick.get(0);
                                TiffinFragment frgmnt = new TiffinFragment();
                                FragmentManager fm = getFragmentManager();
                                Bundle b = new Bundle();
                                b.putString("title", t);
                                b.putString("image", i);
                                b.putString("order", o);
                                b.putString("delivery", de);
                                b.putString("cashpay", c);
                                b.putString("contactno", con);
                                b.putString("area", ar);
                                b.putString("postpay", po);
                                b.putString("advpay", ad);
                                b.putString("catid", ciid);
                                b.putString("id", iid);
                                b.putString("deposit", dep);
                                b.putString("halfprice", hp);
                                b.putString("halfsabji", hsa);
                                b.putString("halfroti", hr);
                                b.putString("halfsalad", hs);
                                b.putString("sweethalf", s);
                                b.putString("desc", de1);
                                b.putString("location", l);
                                b.putString("uploader", u);
                                b.putString("dalchhalf", d);
                                b.putString("kadkhihalf", k);
                                b.putString("pulavhalf", p);
                                b.putString("extrahalf", e);
                                b.putString("fullsabji", fs);
                                b.putString("fullroti", fro);
                                b.putString("fullsalad", fsa);
                                b.putString("fullprice", fp);
                                b.putString("sweetfull", sf);
                                b.putString("dalchfull", df);
                                b.putString("kadkhifull", kf);
                                b.putString("address", a);
                                b.putString("pulavfull", pf);
                                b.putString("extrafull", ef);
                                b.putString("available", ava);
                                b.putString("vegnonveg", vn);
                                frgmnt.setArguments(b);
                                MainActivity.single = false;
                                // This is the same add-on-top transaction with back stack as the
                                // tap path. A fragment already left has no manager and opens
                                // nothing; after the app went to the background the commit is
                                // still allowed.
                                if (fm == null) return;
                                fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, frgmnt).addToBackStack(null).commitAllowingStateLoss();
                                // Collapses the search action view after the detail page is added,
                                // as the tap path does.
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
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failure here shows only the slow-network toast. The list, the no-data views
                // and the map button are left as they were, and any exception while building the
                // toast is ignored.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email="";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> map = sessionManager.getUserDetails();
                    email=map.get("email");
                }

                Map<String,String> params = new Hashtable<String, String>();

                // Sends the ad id from the arguments; the list filters such as state, city and
                // area are not sent on this path.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }

        };
        // Same one-time queue setup as in runtiffin, including the early return when Play services
        // cannot update the security provider.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }
        else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        int socketTimeout = 0;
        socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestOfJSonArray.setRetryPolicy(policy);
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
        // Stops the shared queue's dispatchers when the fragment is destroyed, so no further
        // queued requests from this fragment are processed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the interaction listener, after which onButtonPressed does nothing.
        mListener = null;
    }

    /**
     * Receives the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Hands every full-list column to RowLists.trimTo with the row count taken before the failed
     * row. The filtered columns and ListOfdataAdapter are not passed, because a skipped row was
     * never added to them.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageOrderNameArrayListForClick, ImageDeliveryNameArrayListForClick,
                ImageCashpayNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImagePostpayNameArrayListForClick,
                ImageAdvpayNameArrayListForClick, ImageDepositNameArrayListForClick,
                ImageHalfPriceNameArrayListForClick, ImageHalfsabjiNameArrayListForClick,
                ImageHalfrotiNameArrayListForClick, ImageHalfsaladNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageSweethalfNameArrayListForClick, ImageDalchhalfNameArrayListForClick,
                ImageKadkhihalfNameArrayListForClick, ImagePulavhalfNameArrayListForClick,
                ImageExtrahalfNameArrayListForClick, ImageAvailableNameArrayListForClick,
                ImageVegnonvegNameArrayListForClick, ImageFullsabjiNameArrayListForClick,
                ImageFullrotiNameArrayListForClick, ImageFullsaladNameArrayListForClick,
                ImageSweetfullNameArrayListForClick, ImageFullPriceNameArrayListForClick,
                ImageDalchfullNameArrayListForClick, ImageKadkhifullNameArrayListForClick,
                ImagePulavfullNameArrayListForClick, ImageExtrafullNameArrayListForClick);
    }
}
