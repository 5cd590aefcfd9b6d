/*
 * Loads tiffin posts from the server for the session email and the state and city held in AppData,
 * lists them in a shimmer RecyclerView, and lets a tapped post be renewed, edited and renewed, or
 * deactivated. runtiffin's response callback builds one TiffinOrder per JSON object and also fills
 * parallel string lists, where index i of each list describes the same post. Searching copies the
 * matching rows into the lists ending in 1 and attaches a TiffinAdapter over them. An empty query
 * or closing the search attaches a new TiffinOrderAdapter over ListOfdataAdapter. The tap handler
 * compares the attached adapter with both adapter fields to decide which list set to read.
 */
package com.obdetec.terminator.gsmart.tiffin;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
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
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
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
 * Its fields are the state shared by onCreateView, the Volley callbacks, the search listeners and
 * the item touch listener. Volley delivers responses on the main thread by default, so every shown
 * callback that touches the lists runs on that one thread, in step with touch and menu events.
 */
public class TiffinListFragment extends Fragment {

    Context mContext;

    /**
     * Keys read from each object of the response array. runtiffin reads these keys and also the
     * literal keys "rate" and "totalr". Changing a value here changes which server field fills
     * both the TiffinOrder setter and the matching full parallel list.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Order = "order";
    String Image_Delivery = "delivery";
    String Image_Cashpay = "cashpay";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Postpay = "postpay";
    String Image_Advpay = "advpay";
    String Image_Deposit = "deposit";
    String Image_HalfPrice = "halfprice";
    String Image_Halfsabji = "halfsabji";
    String Image_Halfroti = "halfroti";
    String Image_Halfsalad = "halfsalad";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Sweethalf = "sweethalf";
    String Image_Dalchhalf = "dalchhalf";
    String Image_Kadkhihalf = "kadkhihalf";
    String Image_Pulavhalf = "pulavhalf";
    String Image_Extrahalf = "extrahalf";
    String Image_Available = "available";
    String Image_Vegnonveg = "vegnonveg";
    String Image_Fullsabji = "fullsabji";
    String Image_Fullroti = "fullroti";
    String Image_Fullsalad = "fullsalad";
    String Image_Sweetfull = "sweetfull";
    String Image_FullPrice = "fullprice";
    String Image_Dalchfull = "dalchfull";
    String Image_Kadkhifull = "kadkhifull";
    String Image_Pulavfull = "pulavfull";
    String Image_Extrafull = "extrafull";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    /**
     * Full parallel lists, appended in response order by runtiffin. Their invariant is equal
     * length, with entry i of every list describing post i. The tap handler relies on it when it
     * reads each list at one adapter position, and filter relies on it when it maps a matched
     * title back to its index.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageOrderNameArrayListForClick;
    ArrayList<String> ImageDeliveryNameArrayListForClick;
    ArrayList<String> ImageCashpayNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImagePostpayNameArrayListForClick;
    ArrayList<String> ImageAdvpayNameArrayListForClick;
    ArrayList<String> ImageDepositNameArrayListForClick;
    ArrayList<String> ImageHalfPriceNameArrayListForClick;
    ArrayList<String> ImageHalfsabjiNameArrayListForClick;
    ArrayList<String> ImageHalfrotiNameArrayListForClick;
    ArrayList<String> ImageHalfsaladNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageSweethalfNameArrayListForClick;
    ArrayList<String> ImageDalchhalfNameArrayListForClick;
    ArrayList<String> ImageKadkhihalfNameArrayListForClick;
    ArrayList<String> ImagePulavhalfNameArrayListForClick;
    ArrayList<String> ImageExtrahalfNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageVegnonvegNameArrayListForClick;
    ArrayList<String> ImageFullsabjiNameArrayListForClick;
    ArrayList<String> ImageFullrotiNameArrayListForClick;
    ArrayList<String> ImageFullsaladNameArrayListForClick;
    ArrayList<String> ImageSweetfullNameArrayListForClick;
    ArrayList<String> ImageFullPriceNameArrayListForClick;
    ArrayList<String> ImageDalchfullNameArrayListForClick;
    ArrayList<String> ImageKadkhifullNameArrayListForClick;
    ArrayList<String> ImagePulavfullNameArrayListForClick;
    ArrayList<String> ImageExtrafullNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Filtered parallel lists, cleared and rebuilt by filter on each non-empty query. Row j of
     * each one describes the j-th matching post, in the full lists' order. TiffinAdapter and the
     * filtered branch of the tap handler index them by the filtered adapter position.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageOrderNameArrayListForClick1;
    ArrayList<String> ImageDeliveryNameArrayListForClick1;
    ArrayList<String> ImageCashpayNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImagePostpayNameArrayListForClick1;
    ArrayList<String> ImageAdvpayNameArrayListForClick1;
    ArrayList<String> ImageDepositNameArrayListForClick1;
    ArrayList<String> ImageHalfPriceNameArrayListForClick1;
    ArrayList<String> ImageHalfsabjiNameArrayListForClick1;
    ArrayList<String> ImageHalfrotiNameArrayListForClick1;
    ArrayList<String> ImageHalfsaladNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageSweethalfNameArrayListForClick1;
    ArrayList<String> ImageDalchhalfNameArrayListForClick1;
    ArrayList<String> ImageKadkhihalfNameArrayListForClick1;
    ArrayList<String> ImagePulavhalfNameArrayListForClick1;
    ArrayList<String> ImageExtrahalfNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageVegnonvegNameArrayListForClick1;
    ArrayList<String> ImageFullsabjiNameArrayListForClick1;
    ArrayList<String> ImageFullrotiNameArrayListForClick1;
    ArrayList<String> ImageFullsaladNameArrayListForClick1;
    ArrayList<String> ImageSweetfullNameArrayListForClick1;
    ArrayList<String> ImageFullPriceNameArrayListForClick1;
    ArrayList<String> ImageDalchfullNameArrayListForClick1;
    ArrayList<String> ImageKadkhifullNameArrayListForClick1;
    ArrayList<String> ImagePulavfullNameArrayListForClick1;
    ArrayList<String> ImageExtrafullNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    Network network;
    /**
     * Child under the latest intercepted touch, overwritten on every event. It is null when the
     * touch falls outside any row, and that ends handling for the event.
     */
    View touchedView;
    // RecyclerViewItemPosition (integer) is the current touched position in recycler view
    int RecyclerViewItemPosition;
    /**
     * Built again on each runtiffin call. Its retry policy is set just before it is added to
     * requestQueue.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Created on the first runtiffin call and reused by later calls while it is non-null. On API
     * 19 and below it is built over a TLSSocketFactory stack. onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Shows whichever of recyclerViewadapter or recyclerViewadapter1 was last attached. The tap
     * handler tests that attachment by identity to choose a list set.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    View rootView;
    /**
     * Assigned in onPrepareOptionsMenu. The tap handler collapses it after it opens a post dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Read from the session in onCreateView and sent as the email request parameter. It must be
     * non-null when getParams runs, because Hashtable throws NullPointerException on a null value.
     */
    private String email;
    SessionManager session;
    /**
     * Made visible after a successful parse and hidden again when there are no rows or the
     * response is not a JSON array. A click opens LocationActivity only when rows were loaded.
     */
    private FloatingActionButton fab;

    /**
     * Returns the text that runtiffin stored from the full location list. The FAB sends it as the
     * locc extra.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Holds the toString of the full location list, for example [12.3'45.6, 7.8'9.0]. Each comma
     * inside a location was already replaced by an apostrophe when it was parsed.
     */
    private String loc;

    /**
     * Returns the toString of the full title list that runtiffin stored. The FAB sends it as the
     * add extra next to locc, in the same row order.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * runtiffin swaps every comma in a title for %, so the comma-space pairs in this string are
     * only the separators ArrayList.toString puts between entries. For example, the titles "Raj,
     * Home" and "Veg Box" give [Raj% Home, Veg Box].
     */
    private String add;

    /**
     * This is the backing list for the TiffinOrderAdapter set in runtiffin and again when the
     * query is cleared or the search is closed.
     */
    List<TiffinOrder> ListOfdataAdapter;
    Cache cache;
    /**
     * This holds the adapter over the full lists: a TiffinOrderAdapter over ListOfdataAdapter,
     * built again whenever the query is cleared or the search is closed.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered 1 lists, replaced by filter on each non-empty query. While it is
     * attached, tap positions index the 1 lists and not the full lists. Both tap branches compare
     * against it by identity.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Bundle keys shared by newInstance and onCreate. A key changed in one place must be changed
     * in the other, or onCreate reads null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Target of onButtonPressed. It is cleared in onDetach so this fragment stops holding a
     * reference to its former host.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Values
     * are passed in through newInstance and the arguments Bundle instead.
     */
    public TiffinListFragment() {
    }


    /**
     * Puts both strings into the fragment's arguments Bundle. The framework keeps that Bundle when
     * it recreates the fragment, and onCreate reads it back. Null strings are stored as null and
     * come back as null.
     */
    public static TiffinListFragment newInstance(String param1, String param2) {
        TiffinListFragment fragment = new TiffinListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two arguments only when an arguments Bundle exists. A fragment made with the bare
     * constructor keeps mParam1 and mParam2 null.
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
     * Builds the view and all state in the order the callbacks depend on. It inflates the layout,
     * reads the email, wires the FAB and the item touch listener, and allocates fresh empty lists
     * and ListOfdataAdapter. Only then does it call runtiffin, whose response appends to those
     * lists. Each call replaces the lists, so a recreated view starts empty until its own response
     * arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this flag the options menu callbacks are not called for this fragment. That
        // includes onPrepareOptionsMenu, which wires the search view and assigns searchItem.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // email
        email = session.getUserDetails().get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The click reads ImageLocationNameArrayListForClick when it fires, not when it is wired.
        // That list is assigned further down this method, before any click can arrive.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty full location list means no row was parsed, so a no-data toast is shown
                // instead of the map screen. With two parsed rows, LocationActivity receives a
                // locc string such as [a'b, c'd] and the matching titles in add.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent.putExtras(b);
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
        // All full and filtered lists are created in this block, before runtiffin runs. The FAB,
        // filter and tap handler all assume the lists are non-null.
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
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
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
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        // Backing list for TiffinOrderAdapter. runtiffin appends to it and never clears it, so it
        // starts empty here for each new view.
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView that its own size does not depend on adapter contents, so adapter
        // changes do not force it to measure itself again.
        shimmerRecyclerView.setHasFixedSize(true);
        // Vertical linear layout. The child adapter position found by the tap handler is the index
        // into the attached adapter's data.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Taps are detected here rather than inside the adapters, so one handler serves both
        // TiffinOrderAdapter and TiffinAdapter and reads whichever list set matches.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so onTouchEvent returns true on the up event of a
            // completed single tap. A drag or a long press does not return true and so never opens
            // a dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            // Always returns false, so the RecyclerView keeps scrolling and its children still get
            // their events. Opening the dialog is a side effect of watching the stream, not a
            // consumed touch.
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Finds the row under the touch point. Touches in empty space give null and are
                // ignored by the check below.
                touchedView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (touchedView != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The attached adapter decides which list set the position indexes. After a
                    // search it is recyclerViewadapter1, and reading the full lists at that
                    // position would describe a different post.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        // Getting RecyclerView Item Position using Adapter Position finder method.

                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(touchedView);
                        // NO_POSITION is returned when the child has no current adapter position,
                        // for example while adapters are being swapped. Reading the lists with -1
                        // would throw, so the tap is dropped.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Restores the commas that runtiffin turned into %. A stored "Raj% Home"
                        // is shown and saved to AppData as "Raj, Home".
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        // Every full list is read at the same position. Each must hold at least
                        // position + 1 entries, which the equal-length invariant kept by runtiffin
                        // provides.
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String order = ImageOrderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String delivery = ImageDeliveryNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String cashpay = ImageCashpayNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String postpay = ImagePostpayNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String advpay = ImageAdvpayNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String deposit = ImageDepositNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String halfprice = ImageHalfPriceNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String halfsabji = ImageHalfsabjiNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String halfroti = ImageHalfrotiNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String halfsalad = ImageHalfsaladNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String sweethalf = ImageSweethalfNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dalchhalf = ImageDalchhalfNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String kadkhihalf = ImageKadkhihalfNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String pulavhalf = ImagePulavhalfNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String extrahalf = ImageExtrahalfNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String vegnonveg = ImageVegnonvegNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String fullsabji = ImageFullsabjiNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String fullroti = ImageFullrotiNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String fullsalad = ImageFullsaladNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String sweetfull = ImageSweetfullNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String fullprice = ImageFullPriceNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dalchfull = ImageDalchfullNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String kadkhifull = ImageKadkhifullNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String pulavfull = ImagePulavfullNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String extrafull = ImageExtrafullNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The selected post is stored in AppData before the dialog opens. The
                        // screens started by its buttons are launched without extras except for
                        // deactivation, so this is how the post reaches them.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Turns the apostrophes that runtiffin stored back into commas. For
                        // example, "12.3'45.6" becomes "12.3,45.6".
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);
                        // The dialog's title is the restored title, and its body shows the post's
                        // end date as the server sent it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);
                        // Renew goes to payment only when flag is "2". Any other value, including
                        // a different spelling or an empty string, shows the R.string.adnotexpr
                        // toast.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (flag.equals("2")) {
                                    // The payment category, payment type and renewedit are all set
                                    // before startActivity, so they are in place when
                                    // PaymentActivity starts.
                                    MainActivity.setpaycat("Tiffin Services");
                                    MainActivity.setpaycattype("type1");
                                    // renewedit tells the two renew buttons apart: 0 here for
                                    // plain Renew, 1 for Edit and Renew.
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    // Same custom toast construction as the FAB uses, with the
                                    // custom_toast layout and R.string.adnotexpr.
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    // set a message
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    // Toast...
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Edit and Renew uses the same flag "2" gate as Renew, but it opens
                        // TiffinPostActivity with renewedit set to 1 instead of opening payment.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent message = new Intent(getActivity(), TiffinPostActivity.class);
                                    startActivity(message);
                                    // This runs right after startActivity is called. startActivity
                                    // only queues the launch, so the new activity is created after
                                    // this handler returns, and setpostmove has already been
                                    // applied by then.
                                    AppData.setpostmove("Tiffin Services");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    // set a message
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    // Toast...
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate always asks for confirmation first. Unlike the renew buttons,
                        // its effect depends on flag only after the user says yes.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // This inner builder hides the outer one. The inner onClick
                                // parameter id also hides the post id, which was already stored
                                // through AppData.setpostid.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The gate is the reverse of the renew buttons: flag "2"
                                        // shows the R.string.adexpr toast, and every other value
                                        // starts deactivation.
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            // set a message
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            // Toast...
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent message = new Intent(getActivity(), TiffinPostActivity.class);
                                            Bundle b = new Bundle();
                                            // The "renew" extra set to "deactive" is the only
                                            // extra this fragment passes to TiffinPostActivity.
                                            // The edit path sends none and relies on AppData.
                                            b.putString("renew", "deactive");
                                            message.putExtras(b);
                                            startActivity(message);
                                        }
                                    }
                                });
                                // Dismisses only the confirmation dialog. The post dialog beneath
                                // it was already closed by the Deactivate button.
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        // Back or an outside tap closes the dialog without running any button, so
                        // AppData keeps the selected post but nothing is started.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view after the dialog is shown. This runs
                        // only in the branch that opened a dialog.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else {
                        // Filtered branch. It runs only while filter's TiffinAdapter is attached,
                        // and it reads the 1 lists at the filtered position.
                        if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                            // Getting RecyclerView Item Position using Adapter Position finder method.

                            RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(touchedView);
                            // Same guard as the full-list branch. A position from the filtered
                            // adapter is never used on the full lists.
                            if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                            // filter copies the stored forms unchanged, so the % in titles and the
                            // apostrophe in locations are undone here exactly as in the full-list
                            // branch.
                            final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                            final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String order = ImageOrderNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String delivery = ImageDeliveryNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String cashpay = ImageCashpayNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String postpay = ImagePostpayNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String advpay = ImageAdvpayNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String deposit = ImageDepositNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String halfprice = ImageHalfPriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String halfsabji = ImageHalfsabjiNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String halfroti = ImageHalfrotiNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String halfsalad = ImageHalfsaladNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String sweethalf = ImageSweethalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String dalchhalf = ImageDalchhalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String kadkhihalf = ImageKadkhihalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String pulavhalf = ImagePulavhalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String extrahalf = ImageExtrahalfNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String vegnonveg = ImageVegnonvegNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String fullsabji = ImageFullsabjiNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String fullroti = ImageFullrotiNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String fullsalad = ImageFullsaladNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String sweetfull = ImageSweetfullNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String fullprice = ImageFullPriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String dalchfull = ImageDalchfullNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String kadkhifull = ImageKadkhifullNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String pulavfull = ImagePulavfullNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String extrafull = ImageExtrafullNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                            final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                            // The same AppData fields as the full-list branch are set, so the
                            // screens started below cannot tell whether the post was chosen from a
                            // search.
                            AppData.setposttitle(title);
                            AppData.setpostowner(uploader);
                            AppData.setpostarea(area);
                            AppData.setpostAddress(address);
                            AppData.setpostContno(contactno);
                            AppData.setpostlocation(location.replace("'", ","));
                            AppData.setpostid(id);
                            // This dialog repeats the full-list dialog button for button. A change
                            // to the flag rules, extras or renewedit values must be made in both
                            // copies.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle(title);
                            builder.setIcon(android.R.drawable.ic_dialog_info);
                            builder.setMessage("Expiration date: " + dateend);
                            builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    if (flag.equals("2")) {
                                        MainActivity.setpaycat("Tiffin Services");
                                        MainActivity.setpaycattype("type1");
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    } else {
                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        // set a message
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);

                                        // Toast...
                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                    }
                                }
                            });
                            builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    if (flag.equals("2")) {
                                        AppData.renewedit = 1;
                                        Intent message = new Intent(getActivity(), TiffinPostActivity.class);
                                        startActivity(message);
                                        AppData.setpostmove("Tiffin Services");
                                    } else {
                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        // set a message
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);

                                        // Toast...
                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                    }
                                }
                            });
                            builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                    builder.setTitle("Are you sure?");
                                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            if (flag.equals("2")) {
                                                LayoutInflater inflater = getLayoutInflater();
                                                View layout = inflater.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                // set a message
                                                TextView text = (TextView) layout.findViewById(R.id.text);
                                                text.setText(R.string.adexpr);
                                                // Toast...
                                                Toast toast = new Toast(getActivity());
                                                toast.setDuration(Toast.LENGTH_LONG);
                                                toast.setView(layout);
                                                toast.show();
                                            } else {
                                                Intent message = new Intent(getActivity(), TiffinPostActivity.class);
                                                Bundle b = new Bundle();
                                                b.putString("renew", "deactive");
                                                message.putExtras(b);
                                                startActivity(message);
                                            }
                                        }
                                    });
                                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.show();
                                }
                            });
                            builder.setCancelable(true);
                            builder.show();
                            // Same collapse as the full-list branch, run after the filtered dialog
                            // is shown.
                            MenuItemCompat.collapseActionView(searchItem);
                        }
                    }
                }
                // Reached on every event, including taps that opened a dialog. Returning false
                // means onTouchEvent below is never called for this listener.
                return false;
            }

            // Left empty. RecyclerView calls it only after onInterceptTouchEvent returns true,
            // which never happens here.
            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            // Required by the interface. Nothing needs resetting, since this listener never takes
            // over a gesture.
            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });
        // Called last, after every list and view reference above is set, because its callbacks
        // append to the lists and touch fab and rootView.
        runtiffin();
        return rootView;
    }

    /**
     * Forwards the Uri to the host only while a listener is set. After onDetach it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared. Each run looks up menu_search again, stores it for the
     * tap handler, and replaces both listeners on its SearchView.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        // The action view must be an androidx SearchView, because the cast fails otherwise.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // With an empty query, a fresh TiffinOrderAdapter is put over ListOfdataAdapter,
                // as runtiffin sets it. It replaces whatever adapter was showing.
                if (query.isEmpty() && query.length() == 0) {
                    //Clear the filter
                    recyclerViewadapter = new TiffinOrderAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Notifies the full adapter before filtering. filter then attaches a new
                    // TiffinAdapter, so the full adapter may no longer be the one shown.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // query is non-empty in this branch, so substring(0, 1) is safe. The first
                    // letter is made upper case and the rest lower case, so "tIFFIN" becomes
                    // "Tiffin" before filter matches it without regard to case.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Clearing the field resets the list on every keystroke that empties it, not only
                // on submit, by attaching a fresh TiffinOrderAdapter over the unchanged
                // ListOfdataAdapter.
                if (newText.isEmpty() && newText.length() == 0) {
                    //Clear the filter
                    recyclerViewadapter = new TiffinOrderAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The full adapter is notified even when a filtered adapter is attached.
                    // filter replaces the attached adapter right after.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    {
                        // newText is non-empty here, so substring(0, 1) has a first character to
                        // take. Typing "ve" filters with "Ve", and typing "veg" filters again from
                        // scratch with "Veg".
                        filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                    }
                }
                return true;
            }
        });

        // Replaces any earlier close listener on the same SearchView, since onPrepareOptionsMenu
        // can run more than once.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                // Closing the search always ends on a TiffinOrderAdapter over ListOfdataAdapter,
                // as first set by runtiffin.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new TiffinOrderAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Keeps the full lists untouched and rebuilds only the 1 lists, so a new query always starts
     * from every loaded post. Pattern.quote makes characters such as "." or "(" match literally,
     * and CASE_INSENSITIVE with find-style contains matches any substring: "Tif" matches "Shanti
     * Tiffin". With no match, every 1 list ends empty and an adapter with no rows is attached.
     */
    public void filter(String charText) {
        // Case-insensitive literal match on the titles
        ArrayList<String> temp = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));
        // Clears every filtered list before the loop, so rows from an earlier query cannot remain.
        // Each clear is paired with an add in the loop, keeping the 1 lists equal in length.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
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
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        int from = 0;
        // Example: the full titles are ["A Tiffin", "B", "A Tiffin"] and the query is "A t". Then
        // temp is ["A Tiffin", "A Tiffin"]. For j = 0 the search starts at 0, so index is 0 and
        // from becomes 1. For j = 1, subList(1, 3) finds the title at 1, so index is 2 and the
        // second row reads its own fields.
        for (int j = 0; j < temp.size(); j++) {
            ImageTitleNameArrayListForClick1.add(temp.get(j));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(j)) + from;
            from = index + 1;
            // Each source list is copied into its own same-named "1" list (Url into Url1, Area
            // into Area1, and so on). That one-to-one pairing is what keeps row j of every filtered
            // list describing the same post, so any reordering must keep each get paired with its
            // own list's add.
            String url1 = ImageUrlNameArrayListForClick.get(index);
            String area1 = ImageAreaNameArrayListForClick.get(index);
            String contactno1 = ImageContactnoNameArrayListForClick.get(index);
            String available1 = ImageAvailableNameArrayListForClick.get(index);
            String uploader1 = ImageUploaderNameArrayListForClick.get(index);
            String description1 = ImageDescriptionNameArrayListForClick.get(index);
            String address1 = ImageAddressNameArrayListForClick.get(index);
            String location1 = ImageLocationNameArrayListForClick.get(index);
            String order1 = ImageOrderNameArrayListForClick.get(index);
            String delivery1 = ImageDeliveryNameArrayListForClick.get(index);
            String cashpay1 = ImageCashpayNameArrayListForClick.get(index);
            String postpay1 = ImagePostpayNameArrayListForClick.get(index);
            String deposit1 = ImageDepositNameArrayListForClick.get(index);
            String advpay1 = ImageAdvpayNameArrayListForClick.get(index);
            String halfprice1 = ImageHalfPriceNameArrayListForClick.get(index);
            String halfsabji1 = ImageHalfsabjiNameArrayListForClick.get(index);
            String halfroti1 = ImageHalfrotiNameArrayListForClick.get(index);
            String halfsalad1 = ImageHalfsaladNameArrayListForClick.get(index);
            String sweethalf1 = ImageSweethalfNameArrayListForClick.get(index);
            String dalchhalf1 = ImageDalchhalfNameArrayListForClick.get(index);
            String kadkhihalf1 = ImageKadkhihalfNameArrayListForClick.get(index);
            String pulavhalf1 = ImagePulavhalfNameArrayListForClick.get(index);
            String extrahalf1 = ImageExtrahalfNameArrayListForClick.get(index);
            String vegnonveg1 = ImageVegnonvegNameArrayListForClick.get(index);
            String fullsabji1 = ImageFullsabjiNameArrayListForClick.get(index);
            String fullroti1 = ImageFullrotiNameArrayListForClick.get(index);
            String fullsalad1 = ImageFullsaladNameArrayListForClick.get(index);
            String sweetfull1 = ImageSweetfullNameArrayListForClick.get(index);
            String fullprice1 = ImageFullPriceNameArrayListForClick.get(index);
            String dalchfull1 = ImageDalchfullNameArrayListForClick.get(index);
            String kadkhifull1 = ImageKadkhifullNameArrayListForClick.get(index);
            String pulavfull1 = ImagePulavfullNameArrayListForClick.get(index);
            String extrafull1 = ImageExtrafullNameArrayListForClick.get(index);
            String dateend1 = ImageDateendNameArrayListForClick.get(index);
            String flag1 = ImageFlagNameArrayListForClick.get(index);
            String id1 = ImageIdNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url1);
            ImageAreaNameArrayListForClick1.add(area1);
            ImageContactnoNameArrayListForClick1.add(contactno1);
            ImageAvailableNameArrayListForClick1.add(available1);
            ImageUploaderNameArrayListForClick1.add(uploader1);
            ImageDescriptionNameArrayListForClick1.add(description1);
            ImageAddressNameArrayListForClick1.add(address1);
            ImageLocationNameArrayListForClick1.add(location1);
            ImageOrderNameArrayListForClick1.add(order1);
            ImageDeliveryNameArrayListForClick1.add(delivery1);
            ImageCashpayNameArrayListForClick1.add(cashpay1);
            ImagePostpayNameArrayListForClick1.add(postpay1);
            ImageDepositNameArrayListForClick1.add(deposit1);
            ImageAdvpayNameArrayListForClick1.add(advpay1);
            ImageHalfPriceNameArrayListForClick1.add(halfprice1);
            ImageHalfsabjiNameArrayListForClick1.add(halfsabji1);
            ImageHalfrotiNameArrayListForClick1.add(halfroti1);
            ImageHalfsaladNameArrayListForClick1.add(halfsalad1);
            ImageSweethalfNameArrayListForClick1.add(sweethalf1);
            ImageDalchhalfNameArrayListForClick1.add(dalchhalf1);
            ImageKadkhihalfNameArrayListForClick1.add(kadkhihalf1);
            ImagePulavhalfNameArrayListForClick1.add(pulavhalf1);
            ImageExtrahalfNameArrayListForClick1.add(extrahalf1);
            ImageVegnonvegNameArrayListForClick1.add(vegnonveg1);
            ImageFullsabjiNameArrayListForClick1.add(fullsabji1);
            ImageFullrotiNameArrayListForClick1.add(fullroti1);
            ImageFullsaladNameArrayListForClick1.add(fullsalad1);
            ImageSweetfullNameArrayListForClick1.add(sweetfull1);
            ImageFullPriceNameArrayListForClick1.add(fullprice1);
            ImageDalchfullNameArrayListForClick1.add(dalchfull1);
            ImageKadkhifullNameArrayListForClick1.add(kadkhifull1);
            ImagePulavfullNameArrayListForClick1.add(pulavfull1);
            ImageExtrafullNameArrayListForClick1.add(extrafull1);
            ImageDateendNameArrayListForClick1.add(dateend1);
            ImageFlagNameArrayListForClick1.add(flag1);
            ImageIdNameArrayListForClick1.add(id1);
        }
        // Setting adapter to show the items in the cards
        recyclerViewadapter1 = new TiffinAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageHalfPriceNameArrayListForClick1, ImageFullPriceNameArrayListForClick1, ImageVegnonvegNameArrayListForClick1, getActivity());
        // Attaching recyclerViewadapter1 switches the tap handler to its filtered branch until an
        // empty query or a close attaches a TiffinOrderAdapter again.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Sends one POST with the session email, the AppData sha value and the stored state and city
     * ids. On success it appends parsed rows to the full lists and ListOfdataAdapter and attaches
     * TiffinOrderAdapter. On failure it shows a no-network toast. Either way the shared AppData
     * progress dialog is dismissed and cleared. onCreateView must have allocated the lists first.
     * On API 19 and below it can return early without sending anything.
     */
    public void runtiffin() {

        // The endpoint URL comes from ApiEndpoints.getMethod. The form fields come from getParams
        // below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("4", "2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is shared through AppData, so it is dismissed only
                        // if it exists and is showing, then cleared so no later callback dismisses
                        // a stale one.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Logs the raw response body at debug level before parsing.
                        Log.d(ContentValues.TAG, response);
                        try {
                            // Throws when the body is not a JSON array, for example an object or
                            // plain text. That jumps to the outer catch before any row is added.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                TiffinOrder GetDataAdapter2 = new TiffinOrder();
                                JSONObject json = null;
                                // Number of full rows before this object. All full lists have this
                                // length here as long as earlier rows left them equal.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {

                                    // Getting Array Names from JSON array using Parsing Index.
                                    json = array.getJSONObject(i);
                                    // Adding Image title name in array to use at time of item click.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    // Adding Image URL in Array.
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

                                    // Commas in the location become apostrophes. The tap handler
                                    // turns them back before saving the location to AppData.
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));

                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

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

                                    GetDataAdapter2.setDateend(json.getString(Image_Dateend));

                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                                    GetDataAdapter2.setFlag(json.getString(Image_Flag));

                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                                    GetDataAdapter2.setId(json.getString(Image_Id));

                                    // The id list is appended last among the parallel lists. The
                                    // catch below uses its size to tell whether a failure hit
                                    // before or after that point.
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                                    // "rate" and "totalr" go only to the TiffinOrder. Filter and
                                    // the tap handler never see them, and a missing key here fails
                                    // after all parallel lists already have the row.
                                    GetDataAdapter2.setAvg(json.getString("rate"));

                                    GetDataAdapter2.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Example: count is 3 and the "area" key is missing, so the
                                    // title list has 4 entries and the id list 3. The sizes match
                                    // count, so trimLists(3) runs and continue skips the
                                    // half-filled TiffinOrder. If "rate" is missing instead, the
                                    // id list has 4 entries, and the row is still added below with
                                    // avg and total unset.
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                // Reached for fully parsed rows and for rows that failed after the
                                // id field. ListOfdataAdapter then stays in step with the parallel
                                // lists row by row.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }

                            // Setting adapter
                            recyclerViewadapter = new TiffinOrderAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Both strings are taken once, after the loop. They do not change
                            // until runtiffin runs again.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront keeps the FAB drawn above the list it overlaps.
                            fab.setVisibility(View.VISIBLE);
                            fab.bringToFront();
                            // An empty title list after the loop, such as from an empty array,
                            // shows both no-data views and hides the FAB that was made visible
                            // just above.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodataview = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView nodata2 = (TextView) rootView.findViewById(R.id.nodata);
                                nodata2.setVisibility(View.VISIBLE);
                                nodataview.setVisibility(View.VISIBLE);
                                fab.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // Only the JSONArray constructor can throw to this catch, so no row
                            // was added. The no-data views are shown and the FAB hidden, as for an
                            // empty result.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            fab.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Dismisses and clears the shared progress dialog exactly as the success
                        // path does, so a failed request does not leave it on screen.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Building the toast needs the fragment attached to its activity. If it is
                        // not, for example after the user left the screen, the exception is
                        // swallowed so the error callback does not crash.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);

                            // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } catch (Exception e) {
                            // Ignored when the toast cannot be shown
                        }
                    }
                }) {
            // passing values to server
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();

                // Adding All values to Params.
                params.put("sha", AppData.getsha());

                // Hashtable rejects null values with NullPointerException. email and each AppData
                // value must therefore be non-null when Volley builds the request body.
                params.put("email", email);

                // The state and city ids come from AppData and must be set before this fragment's
                // view is created.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                return params;
            }
        };

        // Enable TLS 1.2 on older versions
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= 19) {
            if (Build.VERSION.SDK_INT <= 19) {
                try {

                    // Asks Google Play services to update the security provider before any
                    // connection is opened.
                    ProviderInstaller.installIfNeeded(getContext());
                } catch (GooglePlayServicesRepairableException e) {
                    // Prompt the user to install/update/enable Google Play services.
                    GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                    // A repairable failure shows the Play services notification and returns before
                    // the request is queued. requestQueue stays null, so the next runtiffin call
                    // tries the install again.
                    return;
                } catch (GooglePlayServicesNotAvailableException e) {
                    // With Play services unavailable, the method also returns without queueing. On
                    // these API levels no request is sent.
                    return;
                }
            }

            HurlStack stack = null;
            try {
                // The first argument is a null UrlRewriter, so URLs pass through unchanged. The
                // stack uses TLSSocketFactory for HTTPS connections.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS factory cannot be built, a plain HurlStack is used, so the request is
                // still sent.
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The queue is built over whichever stack was chosen above.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else if (requestQueue == null) {
            // Newer API levels use Volley's default queue.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30 s timeout (30000 ms), 0 retries and a backoff multiplier of 1.0 mean one attempt
        // only. A timeout reaches onErrorResponse after 30 s.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1.0f));

        // Adding All values to RequestQueue.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Stops the queue's dispatchers so no further requests from this fragment are processed after
     * it is destroyed. A new fragment instance has a null requestQueue and builds its own.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Clearing the listener makes onButtonPressed a no-op once the fragment has left its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback a host can implement to receive the Uri that onButtonPressed forwards.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Hands the row count from before the failed object, together with every full parallel list,
     * to RowLists.trimTo. It is called only from runtiffin's parse catch, and the 1 lists are not
     * passed.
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
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageSweethalfNameArrayListForClick, ImageDalchhalfNameArrayListForClick,
                ImageKadkhihalfNameArrayListForClick, ImagePulavhalfNameArrayListForClick,
                ImageExtrahalfNameArrayListForClick, ImageAvailableNameArrayListForClick,
                ImageVegnonvegNameArrayListForClick, ImageFullsabjiNameArrayListForClick,
                ImageFullrotiNameArrayListForClick, ImageFullsaladNameArrayListForClick,
                ImageSweetfullNameArrayListForClick, ImageFullPriceNameArrayListForClick,
                ImageDalchfullNameArrayListForClick, ImageKadkhifullNameArrayListForClick,
                ImagePulavfullNameArrayListForClick, ImageExtrafullNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }
}
