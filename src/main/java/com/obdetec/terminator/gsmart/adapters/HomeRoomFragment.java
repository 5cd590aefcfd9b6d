/*
 * Shows a list of listings fetched from a server in a RecyclerView, lets the user search them by
 * title, and opens a Renew / Edit and Renew / Deactivate dialog when one is tapped.
 * runcommercial() posts the session email, state, city and sha, and its response listener fills
 * fifteen parallel string lists and a RoomItem list, all indexed by the same row position.
 * filter() copies the matching rows into a second set of parallel lists and swaps in a
 * CommercialListAdapter. Which adapter is currently set decides which list set the tap handler
 * reads. The tapped listing's fields go into static AppData before the dialog is shown, and the
 * floating button passes all locations and titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.adapters;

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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;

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
 * The list fields, adapters and search view stay null until onCreateView and onPrepareOptionsMenu
 * run, so the search callbacks and filter() depend on that lifecycle order.
 */
public class HomeRoomFragment extends Fragment  {

    private OnFragmentInteractionListener mListener;

    /**
     * Bundle keys under which newInstance stores its two string arguments and onCreate reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * location and add hold the toString() forms of the full location and title lists. They are
     * set once parsing finishes, and the floating button sends them to LocationActivity as the
     * locc and add extras.
     */
    private String location;
    public String getLoc() {
        return this.location; }
    public void setLoc(String s) { this.location = s; }

    private String add;
    public String getadd() {
        return this.add; }
    public void setadd(String s) { this.add = s; }
    private FloatingActionButton button1;
    /**
     * Queue for the listing request. runcommercial() replaces it on each call and onDestroyView
     * stops it.
     */
    RequestQueue requestQueue;

    /**
     * JSON keys read from each object of the response array. The rate and totalr keys are read as
     * literals in onResponse instead.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Available = "available";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Holidays = "holidays";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";

    /**
     * recyclerViewadapter is the RoomAdapter over every parsed row, and recyclerViewadapter1 is
     * the CommercialListAdapter over the last filter() result. The tap handler compares the
     * RecyclerView's current adapter to these by reference to choose which list set to read.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;

    /**
     * Parallel lists filled by onResponse: index i of every one of them belongs to the i-th
     * element of the response array, so all fifteen must grow and be cleared together.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Second set of parallel lists, rebuilt by filter() with only the rows whose title matches, in
     * their original order. Index i here is a position in the filtered adapter, not in the full
     * lists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * One RoomItem per response array element, added even when its fields fail to parse, so its
     * size matches the parallel lists and the RoomAdapter positions line up with their indexes.
     */
    List<RoomItem> ListOfdataAdapter;

    Cache cache;
    Network network;
    Context mContext;

    StringRequest RequestOfJSonArray ;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    View view,rootView;
    /**
     * view and RecyclerViewItemPosition are overwritten on every intercepted touch, so they only
     * describe the most recent tap.
     */
    int RecyclerViewItemPosition;
    ShimmerRecyclerView shimmerRecyclerView;
    private String email;
    com.obdetec.terminator.gsmart.user.SessionManager session;
    SearchView searchView;
    MenuItem searchItem;

    public HomeRoomFragment() {
        // Required empty public constructor
    }


    /**
     * Packs the two strings into the argument Bundle, which the framework keeps when the fragment
     * is re-created, so onCreate can read them back into mParam1 and mParam2.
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
        // getArguments() is null when the fragment was built with the bare constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without this call the host does not route menu callbacks to this fragment, so
        // onPrepareOptionsMenu would never wire up the search view.
        setHasOptionsMenu(true);
        // The email is read here because getParams() in runcommercial() sends it.
        session = new com.obdetec.terminator.gsmart.user.SessionManager(getActivity().getApplicationContext());
        // email can be null if the session holds none. getParams() later puts it into a Hashtable,
        // which throws NullPointerException on a null value.
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        // The layout must contain recyclerviewhomeroom, fab, nodataview and nodata, because each
        // one is looked up by id and used without a null check.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1= (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The location list is empty until a response with at least one row arrives. A tap
                // before then, or after an empty response, shows the nodata toast instead of
                // starting LocationActivity.
                if (!(ImageLocationNameArrayListForClick.isEmpty())) {

                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater2 = getLayoutInflater();
                    View layout = inflater2.inflate(R.layout.custom_toast2,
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

        // Every list is created here, before runcommercial() at the end of this method queues the
        // request whose listener appends to them. Re-creating the view therefore starts all lists
        // empty.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // A disk cache of 1024 * 1024 = 1,048,576 bytes in the app's cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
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
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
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
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // setHasFixedSize(true) tells the RecyclerView that changes to its adapter content never
        // change its own size, so it can skip a full layout request on updates.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManagerOfrecyclerView;
        shimmerRecyclerView.setLayoutManager(mLayoutManager);

        // Taps are detected by intercepting touches on the RecyclerView instead of setting click
        // listeners on item views, so the same handler works with both adapters the list can hold.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent returns true only
            // for the up event of a single tap. Down, scroll and fling events pass through without
            // opening the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch is over empty space, and the
                // check below then ignores it.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The current adapter is compared by reference. RoomAdapter means the position
                    // indexes the full lists, and CommercialListAdapter means it indexes the
                    // filtered ...1 lists.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION is returned when the touched child is not bound to an
                        // adapter position, for example while the adapter is being swapped.
                        // Reading the lists with -1 would throw.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Adapter position p equals index p in these lists because the RoomAdapter
                        // was built from ListOfdataAdapter, which received one item per row in the
                        // same order the lists did.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                        String pic = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String cno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String hol = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String loc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String own = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ende = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                         // These static AppData values are set before the dialog is built, so they
                         // hold the tapped listing even if the dialog is cancelled without a
                         // choice.
                         AppData.setposttitle(title);
                         AppData.setpostowner(own);
                         AppData.setpostarea(area);
                         AppData.setpostAddress(address);
                         AppData.setpostContno(cno);
                         // Reverses the comma-to-apostrophe swap done during parsing. For example,
                         // a stored 12.5'77.3 goes back to 12.5,77.3.
                         AppData.setpostlocation(loc.replace("'", ","));
                         AppData.setpostid(id);

                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        // ende is the dateend string exactly as the server sent it; no date
                        // parsing happens here.
                        builder.setMessage("Expiration date: " + ende);

                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Only flag "2" allows renewal. Any other value, including the
                                // empty string of a padded row, shows the adnotexpr toast.
                                if (flag.equals("2")) {
                                    // The payment category, the type, and renewedit = 0 are set in
                                    // statics before PaymentActivity starts, because this intent
                                    // carries no extras.
                                    MainActivity.setpaycat("Prime Properties");
                                    MainActivity.setpaycattype("type2");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater2 = getLayoutInflater();
                                    View layout = inflater2.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });


                        // From the full list, Edit and Renew sets renewedit = 1 and opens
                        // PostPrimeActivity. The filtered-list branch below opens MainForm for the
                        // same button.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Prime Properties");
                                } else {
                                    LayoutInflater inflater2 = getLayoutInflater();
                                    View layout = inflater2.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });

                        // Deactivate asks for confirmation in a second dialog, and only its Yes
                        // button acts.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder8;
                                builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");

                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Here flag "2" shows the adexpr toast, and any other flag
                                        // opens PostPrimeActivity with the extra renew = deactive.
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater2 = getLayoutInflater();
                                            View layout = inflater2.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                                            Bundle extras = new Bundle();
                                            extras.putString("renew", "deactive");
                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();
                            }
                        });
                        // setCancelable(true) lets back or an outside tap close the dialog with no
                        // action beyond the AppData values already stored.
                        builder.setCancelable(true);
                        builder.show();

                        // searchItem is assigned in onPrepareOptionsMenu. Collapsing it closes the
                        // search field once a listing's dialog is open.
                        MenuItemCompat.collapseActionView(searchItem);
                    }else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String pic = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String cno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String hol = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String loc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String own = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ende = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                         AppData.setposttitle(title);
                         AppData.setpostowner(own);
                         AppData.setpostarea(area);
                         AppData.setpostAddress(address);
                         AppData.setpostContno(cno);
                         AppData.setpostlocation(loc.replace("'", ","));
                         AppData.setpostid(id);

                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: " + ende);

                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Prime Properties");
                                    MainActivity.setpaycattype("type2");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater2 = getLayoutInflater();
                                    View layout = inflater2.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });


                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    // In this branch Edit and Renew opens MainForm, not
                                    // PostPrimeActivity.
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Prime Properties");
                                } else {
                                    LayoutInflater inflater2 = getLayoutInflater();
                                    View layout = inflater2.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });

                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder8;
                                builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");

                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (flag.equals("2")) {
                                            LayoutInflater inflater2 = getLayoutInflater();
                                            View layout = inflater2.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                                            Bundle extras = new Bundle();
                                            extras.putString("renew", "deactive");
                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();

                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }

                // Returning false in every case leaves the gesture to the RecyclerView itself, so
                // scrolling still works and onTouchEvent below is never called.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // The request is sent once per view creation. Volley delivers its response on the main
        // thread, where the listener fills the lists and sets the adapter.
        runcommercial();

        return rootView;
    }
    /**
     * Runs whenever the menu is prepared, so the listeners are set again on the current SearchView
     * each time. R.id.menu_search must exist in the host's menu, or searchView is null.
     */
    @Override
    public void onPrepareOptionsMenu (Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query builds a new RoomAdapter over ListOfdataAdapter, which returns
                // the list to every row.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The first character is upper-cased and the rest lower-cased, so shOP becomes
                    // Shop. filter() matches without regard to case, so this does not change which
                    // titles match. A non-empty query has at least one character, so substring(0,
                    // 1) stays in range.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());

                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {

                // Filtering runs on every keystroke as well as on submit, so the list narrows
                // while the user types.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }
                return true;
            }
        });
        // Closing the search view returns to the full list even if filter() had switched to the
        // CommercialListAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

               // Closing the search shows the full list again through a new RoomAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the ...1 lists from the full lists for titles that contain query anywhere, ignoring
     * case, and shows them through a CommercialListAdapter. An empty result still sets the new
     * adapter, which then shows nothing.
     */
    public void filter(String query) {
        // The query is matched literally, so characters like "(" or "*" cannot break the pattern
        List list = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query),Pattern.CASE_INSENSITIVE))));
        // All fifteen filtered lists are cleared before refilling, so they stay index-aligned with
        // each other and with the new adapter.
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
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        int last = -1;
        // Worked example for the position lookup: titles [Shop, Hall, Shop] and query shop give
        // list [Shop, Shop]. The first search covers indexes 0 to 2 and finds 0. The second starts
        // at index 1, finds Shop at offset 1 there, and yields 0 + 1 + 1 = 2.
        for(int i = 0; i<list.size();i++){
            // The matched title is appended before the other fields, so every filtered list gets
            // the same index for this match.
            ImageTitleNameArrayListForClick1.add((String) list.get(i));
            // The search resumes after the previous match, so listings that share a title each
            // map to their own fields and id. The position cannot be -1, because list keeps the
            // order of this same title list.
            int position = last + 1 + ImageTitleNameArrayListForClick.subList(last + 1, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i));
            last = position;
            String pic = ImageUrlNameArrayListForClick.get(position);
            String area = ImageAreaNameArrayListForClick.get(position);
            String cno = ImageContactnoNameArrayListForClick.get(position);
            String available = ImageAvailableNameArrayListForClick.get(position);
            String own = ImageUploaderNameArrayListForClick.get(position);

            ImageUrlNameArrayListForClick1.add(pic);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(cno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(own);

            String desc = ImageDescriptionNameArrayListForClick.get(position);
            String timem1 = ImageTimem1NameArrayListForClick.get(position);
            String timem2 = ImageTimem2NameArrayListForClick.get(position);
            String address = ImageAddressNameArrayListForClick.get(position);
            String hol = ImageHolidaysNameArrayListForClick.get(position);
            String loc = ImageLocationNameArrayListForClick.get(position);
            String ende = ImageDateendNameArrayListForClick.get(position);
            String flag = ImageFlagNameArrayListForClick.get(position);
            String id = ImageIdNameArrayListForClick.get(position);

            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(hol);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageDateendNameArrayListForClick1.add(ende);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }

        // The CommercialListAdapter receives only title, image URL, area, contact number,
        // availability and uploader. The other filtered lists are there for the tap handler's
        // second branch.
        recyclerViewadapter1 = new CommercialListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }


    /**
     * Forwards uri to the host listener when one is set. mListener is cleared in onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Builds and queues the POST request for the listings; everything after queuing happens in the
     * two listeners. On API 19 and lower it first installs the Play services security provider,
     * and it returns without sending anything if that fails.
     */
    public void runcommercial(){

        RequestOfJSonArray = new StringRequest( Request.Method.POST, ApiEndpoints.getMethod("67","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // AppData.progressDialog is a static field. It is dismissed only if it is still
                // showing and then set to null in every case, so the next check sees no dialog.
                if(AppData.progressDialog != null && AppData.progressDialog .isShowing() ) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // Logs the whole raw response body at debug level.
                Log.d("ContentValues", response);


                JSONArray j = null;
                // If the response is not a JSON array, the outer catch logs it and shows the
                // no-data views. No adapter is set and the button is hidden.
                try {
                    j = new JSONArray(response);


                // An empty array skips the loop, and the empty title list then brings up the
                // no-data views below.
                for (int i = 0; i < j.length(); i++) {

                    RoomItem json = new RoomItem();
                    // rowStart is the list size before this row, which is the index this row must
                    // occupy in every parallel list.
                    int rowStart = ImageTitleNameArrayListForClick.size();

                    try {
                        // Getting Server response into JSON OBJECT.
                        JSONObject jsonObject = j.getJSONObject(i);

                        // Adding image title name in list.
                        json.setImageTitle(jsonObject.getString(Image_Name));
                        // Each parsed row appends one value to every Image...ArrayListForClick
                        // list, so index i in all of them describes the same listing. The tap
                        // handler and filter() read the lists through that shared position. If
                        // getString throws partway through a row, the catch pads the lists after
                        // the failing key with empty strings, so they stay aligned.
                        ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name));
                        json.setImageUrl(jsonObject.getString(Image_URL));
                        ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));
                        json.setAvailable(jsonObject.getString(Image_Available));
                        ImageAvailableNameArrayListForClick.add(jsonObject.getString(Image_Available));
                        json.setContactno(jsonObject.getString(Image_Contactno));
                        ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));
                        json.setArea(jsonObject.getString(Image_Area));
                        ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));
                        json.setTimem1(jsonObject.getString(Image_Timem1));
                        ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));
                        json.setTimem2(jsonObject.getString(Image_Timem2));
                        ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));
                        json.setHolidays(jsonObject.getString(Image_Holidays));
                        ImageHolidaysNameArrayListForClick.add(jsonObject.getString(Image_Holidays));
                        json.setAddress(jsonObject.getString(Image_Address));
                        ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));
                        json.setDescription(jsonObject.getString(Image_Description));
                        ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));
                        json.setLocation(jsonObject.getString(Image_Location).replace(",", "'"));
                        ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",","'"));
                        json.setUploader(jsonObject.getString(Image_Uploader));
                        ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));
                        json.setDateend(jsonObject.getString(Image_Dateend));
                        ImageDateendNameArrayListForClick.add(jsonObject.getString(Image_Dateend));
                        json.setFlag(jsonObject.getString(Image_Flag));
                        ImageFlagNameArrayListForClick.add(jsonObject.getString(Image_Flag));

                        json.setId(jsonObject.getString(Image_Id));
                        ImageIdNameArrayListForClick.add(jsonObject.getString(Image_Id));

                        // rate and totalr go only into the RoomItem, not into any parallel list. A
                        // failure here comes after all fifteen lists have grown, so the padding in
                        // the catch adds nothing.
                        json.setAvg(jsonObject.getString("rate"));
                        json.setTotal(jsonObject.getString("totalr"));

                    } catch (JSONException e) {

                        e.printStackTrace();
                        // rowStart + 1 is the size every list must reach once this row is counted.
                        // For example, with 3 earlier rows and getString failing on area, the
                        // title, URL, available and contact lists hold 4 entries and the rest hold
                        // 3, so the rest each get one empty string.
                        padRowLists(rowStart + 1);
                    }
                    // The RoomItem is added even when parsing failed, carrying whatever setters
                    // ran before the failure, which keeps ListOfdataAdapter as long as the
                    // parallel lists.
                    ListOfdataAdapter.add(json);
                }

                    // Setting this adapter makes the tap handler's first branch active, since
                    // recyclerViewadapter now refers to the RecyclerView's current adapter.
                    recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // ArrayList.toString() joins entries with ", " inside brackets, for example
                // [12.5'77.3, 13.1'80.2]. Parsing turned the commas inside each location into
                // apostrophes, so the only commas left separate entries.
                setLoc(ImageLocationNameArrayListForClick.toString());
                setadd(ImageTitleNameArrayListForClick.toString());

                // The button is shown here and hidden again just below when the title list is
                // empty, so it stays visible only when at least one row exists.
                button1.setVisibility(View.VISIBLE);
                button1.bringToFront();

                // Padded rows count here: an array whose elements all fail to parse still fills
                // the title list with empty strings, so the no-data views stay hidden in that
                // case.
                if(ImageTitleNameArrayListForClick.isEmpty()){
                    TextView alertText = (TextView) rootView.findViewById(R.id.nodataview);
                    TextView alertText2 = (TextView) rootView.findViewById(R.id.nodata);
                    alertText2.setVisibility(View.VISIBLE);
                    alertText.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            } catch(
            JSONException e)

            {
                e.printStackTrace();
                rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                button1.setVisibility(View.GONE);
            }
        }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Any Volley failure lands here, including the 30 second timeout set below, and
                // the request is not retried.
                if(AppData.progressDialog != null && AppData.progressDialog .isShowing() ) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // getLayoutInflater() and getActivity() fail once the fragment is no longer
                // attached. The catch drops any such exception, so a late error response shows
                // nothing.
                try{
                    LayoutInflater inflater2 = getLayoutInflater();
                    View layout = inflater2.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }catch (Exception e){

                }
            }
        }){
            @Override
            protected Map<String, String> getParams() {

                // Hashtable rejects null keys and values, so AppData.getsha(), getpoststate(),
                // getpostcity() and email must all be non-null when Volley builds the body, or put
                // throws NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());

                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);


                return params;
            }

        };
        // Applies only to API 19 and lower; newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // A repairable Play services problem posts a system notification and returns, and
                // missing Play services returns silently. In both cases no request is queued and
                // requestQueue keeps its previous value.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // If creating TLSSocketFactory throws either checked exception, the fallback is a
                // plain HurlStack with default sockets.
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
            // Every call to runcommercial() creates a new RequestQueue.
            requestQueue = Volley.newRequestQueue((Context)getActivity(),(HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // DefaultRetryPolicy(30000 ms, 0 retries, backoff multiplier 1) means a single attempt of
        // 30 seconds, after which onErrorResponse runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1));
        requestQueue.add(RequestOfJSonArray);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // requestQueue is null if runcommercial() returned early on the Play services check, hence
        // the test. Stopping the queue halts its dispatchers when the view goes away, and the next
        // onCreateView builds a new queue through runcommercial().
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    // Pads every list with empty strings up to size, so a row with a missing field still takes
    // one index in each list.
    private void padRowLists(int size) {
        // These must be the same fifteen full lists that onResponse appends to. A list added to
        // parsing but not here would fall one entry short after a failed row and break index
        // alignment.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * Clears the listener so onButtonPressed does nothing once the fragment has left its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }




    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
