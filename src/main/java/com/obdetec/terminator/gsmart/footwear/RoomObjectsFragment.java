/*
 * Loads the ads that the server returns for the session's email, state and city through one Volley
 * POST, and lists them in a shimmer RecyclerView with a search box, a tap dialog and a floating
 * button that opens LocationActivity. Each ad is kept twice: as a FootwearAd for the full-list
 * adapter, and as one entry in each of fifteen parallel string lists that share one index. Search
 * copies the matching rows into a second set of fifteen lists, which has its own adapter. A tap
 * reads the row from whichever set belongs to the adapter now attached, stores some of its fields
 * in AppData, and offers Renew, Edit and Renew, or Deactivate, each gated on the row's flag
 * string. The response handler appends to these lists, so onCreateView builds them before it calls
 * runcarsell.
 */
package com.obdetec.terminator.gsmart.footwear;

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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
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

public class RoomObjectsFragment extends Fragment {

    /**
     * Bundle keys that newInstance uses to store the two arguments and that onCreate uses to read
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Created by runcarsell only when null, and stopped and cleared in onDestroy, so repeated
     * fetches while the fragment lives reuse the same queue.
     */
    RequestQueue requestQueue;
    /**
     * Full lists, filled by the response handler in array order: entry i of each one belongs to
     * the same ad, and so does ListOfdataAdapter entry i. The lists ending in 1 hold the current
     * search matches, are rebuilt by filter, and follow the same shared-index rule among
     * themselves.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * JSON keys read from each object of the response array; changing one changes which server
     * field fills the matching list.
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
     * The POST built by runcarsell; its retry policy allows zero retries, so each call sends it
     * once.
     */
    StringRequest RequestOfJSonArray;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * The tap handler compares the attached adapter with these two by identity to decide whether a
     * position indexes the full lists or the filtered ones, so each must be the exact instance
     * passed to setAdapter.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    View rootView;
    /**
     * Child view under the most recent intercepted touch; it is overwritten on every touch event.
     */
    View view;
    /**
     * FootwearAd objects in array order, which are the data of the full-list adapter. A failed
     * parse still adds an object, so this list keeps the same length as the full lists.
     */
    List<FootwearAd> ListOfdataAdapter;
    /**
     * Adapter position of the last tapped row, used as the index into the full or the filtered
     * lists.
     */
    int RecyclerViewItemPosition;
    Context mContext;
    SessionManager session;
    Cache cache;
    Network network;
    private String mParam1;
    private String mParam2;
    /**
     * Read from the session in onCreateView and sent as the email request parameter.
     */
    private String email;
    /**
     * Set after each parsed response to the bracketed text of the full location list and of the
     * title list; the floating button passes them to LocationActivity as "locc" and "add".
     */
    private String location;
    private String add;
    /**
     * onButtonPressed forwards to it only when it is non-null; onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    private FloatingActionButton button1;
    /**
     * Both come from the options menu in onPrepareOptionsMenu; the tap handler collapses
     * searchItem after it opens its dialog.
     */
    SearchView searchView;
    MenuItem searchItem;
    ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment;
     * arguments go through newInstance instead.
     */
    public RoomObjectsFragment() {
    }

    /**
     * These accessors hold the strings the floating button hands to LocationActivity; only the
     * response handler sets them.
     */
    public String getLoc() {
        return location;
    }

    public void setLoc(String loc) {
        this.location = loc;
    }
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    /**
     * Packs both parameters into the arguments Bundle, which the framework keeps across
     * recreation, unlike constructor arguments; onCreate reads them back.
     */
    public static RoomObjectsFragment newInstance(String param1, String param2) {
        RoomObjectsFragment fragment = new RoomObjectsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null arguments, as when the no-argument constructor is used directly, leave both parameters
     * null.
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
     * Builds the view, the empty parallel lists and the tap handling, then starts the fetch. The
     * steps run in that order because the response handler appends to the lists and touches
     * button1 and shimmerRecyclerView, which must already exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu is not called for this fragment, and the search
        // listeners are never set.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The session's "email" entry, which getParams sends with the request.
        email = user.get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the response handler fills the location list. Before a parsed response, or
                // when it held no ads, the button shows the nodata toast instead of opening
                // LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {

                    Intent in = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // Both extras are bracketed list texts, e.g. two ads give "[a'b, c'd]" under
                    // "locc" and their titles, in the same form, under "add".
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    in.putExtras(extras);
                    startActivity(in);
                } else {
                    // This message uses the custom_toast2 layout, while the other messages in this
                    // class use custom_toast.
                    View layyout = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView tv = (TextView) layyout.findViewById(R.id.text);
                    tv.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layyout);
                    toast.show();
                }


            }
        });
        // The lists are created anew each time the view is created, so a recreated view starts
        // empty and the next response fills it from index 0.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageAvailableNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageDateendNameArrayListForClick = new ArrayList<String>();
        ImageFlagNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageDateendNameArrayListForClick1 = new ArrayList<String>();
        ImageFlagNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ListOfdataAdapter = new ArrayList<FootwearAd>();
        // Up to 10000 off-screen item views are kept in the view cache rather than recycled.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are caught here instead of in the adapter, so the row's data comes from this
        // fragment's lists by adapter position.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // SimpleOnGestureListener returns false from its other callbacks, and this override
            // returns true only from onSingleTapUp. So onTouchEvent is true only for the up event
            // of a single tap, not for scrolls or flings.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;

                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // A touch over empty space gives null, and the handler then does nothing.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The attached adapter tells which list set the position indexes: the
                    // full-list adapter maps to the full lists, and the adapter set by filter maps
                    // to the lists ending in 1. If the attached adapter is neither, the tap is
                    // ignored.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // A row that is being removed or is not yet laid out has no adapter
                        // position, and get(-1) would throw, so the tap is dropped.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Fifteen lookups at one index. They depend on every full list having the
                        // same length as the adapter's data, which the padding in the response
                        // handler keeps.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);


                        // Written before the dialog opens, so any screen a button starts finds
                        // this row's title, owner, area, address, contact number, location and id
                        // in AppData.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Undoes the comma-to-apostrophe swap made when the location was stored,
                        // e.g. "a'b" goes back to "a,b".
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        AlertDialog.Builder alertDialogBu = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

// Set the alert dialog title
                        alertDialogBu.setTitle(title);

// Display a message on alert dialog
                        alertDialogBu.setIcon(android.R.drawable.ic_menu_call);
                        // The row's dateend text is shown as received, with no parsing.
                        alertDialogBu.setMessage("Expiration date: " + dateend);

// Set a positive button and its click listener on alert dialog
                        alertDialogBu.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Renew proceeds only when the row's flag string equals "2"; any
                                // other value shows the adnotexpr toast instead. If the category
                                // type is "0", PostFootwearActivity opens with renew="renew".
                                // Otherwise the pay category becomes "Footwear" and the type
                                // becomes "type" plus the category type, e.g. "3" gives "type3",
                                // renewedit is set to 0, and PaymentActivity opens.
                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent o = new Intent(GsmartApplication.getAppContext(), PostFootwearActivity.class);
                                        Bundle extras2 = new Bundle();
                                        extras2.putString("renew", "renew");
                                        o.putExtras(extras2);
                                        startActivity(o);
                                    } else {
                                        MainActivity.setpaycat("Footwear");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent p = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(p);
                                    }
                                } else {
                                    View layyout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView tv = (TextView) layyout.findViewById(R.id.text);
                                    tv.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layyout);
                                    toast.show();
                                }
                            }

                        });
                        // Allowed only for flag "2". It sets AppData.renewedit to 1, where plain
                        // Renew sets 0, opens MainForm and records "Footwear" as the post move.
                        // startActivity returns before MainForm is created, so the value set after
                        // it is in place when MainForm runs. Other flags show the adnotexpr toast.
                        alertDialogBu.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent o = new Intent(getActivity(), MainForm.class);
                                    startActivity(o);
                                    AppData.setpostmove("Footwear");
                                } else {

                                    View layyout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView tv = (TextView) layyout.findViewById(R.id.text);
                                    tv.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layyout);
                                    toast.show();
                                }
                            }
                        });


                        // Deactivation asks for confirmation first. Its flag test is the reverse
                        // of the renew buttons: flag "2" shows the adexpr toast, and any other
                        // flag opens PostFootwearActivity with renew="deactive".
                        alertDialogBu.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder1.setTitle("Are you sure?");
                                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            View layyout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView tv = (TextView) layyout.findViewById(R.id.text);
                                            tv.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layyout);
                                            toast.show();
                                        } else {
                                            Intent o = new Intent(getActivity(), PostFootwearActivity.class);
                                            Bundle extras2 = new Bundle();
                                            extras2.putString("renew", "deactive");
                                            o.putExtras(extras2);
                                            startActivity(o);
                                        }
                                    }
                                });
                                builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                builder1.show();

                            }
                        });
                        // Back or a tap outside closes the dialog without running any button
                        // action.
                        alertDialogBu.setCancelable(true);
// show alert dialog
                        alertDialogBu.show();

                // Closes the expanded search field once the dialog is shown; searchItem is the
                // item stored by onPrepareOptionsMenu.
                MenuItemCompat.collapseActionView(
                        searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Same steps as the full-list branch, but every field comes from the lists
                        // ending in 1, which filter fills in the order of the filtered adapter's
                        // rows.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);


                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);
                        AlertDialog.Builder alertDialogBu = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

// Set the alert dialog title
                        alertDialogBu.setTitle(title);

// Display a message on alert dialog
                        alertDialogBu.setIcon(android.R.drawable.ic_menu_call);
                        alertDialogBu.setMessage("Expiration date: " + dateend);

// Set a positive button and its click listener on alert dialog
                        alertDialogBu.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Must stay in step with the Renew handler of the full-list
                                // branch; both apply the same flag and category-type rules.
                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent o = new Intent(GsmartApplication.getAppContext(), PostFootwearActivity.class);
                                        Bundle extras2 = new Bundle();
                                        extras2.putString("renew", "renew");
                                        o.putExtras(extras2);
                                        startActivity(o);
                                    } else {
                                        MainActivity.setpaycat("Footwear");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent p = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(p);
                                    }
                                } else {
                                    View layyout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView tv = (TextView) layyout.findViewById(R.id.text);
                                    tv.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layyout);
                                    toast.show();
                                }
                            }

                        });
                        alertDialogBu.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same gating as Edit and Renew in the full-list branch: only flag
                                // "2" reaches MainForm with renewedit set to 1.
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent o = new Intent(getActivity(), MainForm.class);
                                    startActivity(o);
                                    AppData.setpostmove("Footwear");
                                } else {
                                    View layyout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView tv = (TextView) layyout.findViewById(R.id.text);
                                    tv.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layyout);
                                    toast.show();
                                }
                            }
                        });


                        alertDialogBu.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder1.setTitle("Are you sure?");
                                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            View layyout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView tv = (TextView) layyout.findViewById(R.id.text);
                                            tv.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layyout);
                                            toast.show();
                                        } else {
                                            Intent o = new Intent(getActivity(), PostFootwearActivity.class);
                                            Bundle extras2 = new Bundle();
                                            extras2.putString("renew", "deactive");
                                            o.putExtras(extras2);
                                            startActivity(o);
                                        }
                                    }
                                });
                                builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                builder1.show();

                            }
                        });
                        alertDialogBu.setCancelable(true);
// show alert dialog
                        alertDialogBu.show();

                        MenuItemCompat.collapseActionView(
                                searchItem);
                    }
                }

                // The event is never consumed, so the RecyclerView still scrolls and its item
                // views still get their touches. For that reason onTouchEvent below is never
                // called for this listener.
                return false;

            }

            @Override
            public void onTouchEvent(RecyclerView v, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });
        // Starts the fetch; the list stays empty until the response arrives.
        runcarsell();
        // Passes the same "58" that runcarsell gives ApiEndpoints.getMethod; the Renew handlers
        // later read MainActivity.getcattype().
        MainActivity.instance.getCatType("58");
        return rootView;
    }

    /**
     * Runs each time the menu is about to be shown, so the listeners are attached again on each
     * call.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {

                // Both tests check for an empty query. In that case the full list is shown again
                // through a fresh FootwearAdapter over ListOfdataAdapter.
                if (query.isEmpty() && (query.length() == 0)) {
                    // The new instance is stored in recyclerViewadapter, so attaching it also
                    // switches taps back to the full lists.
                    recyclerViewadapter = new FootwearAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // This needs recyclerViewadapter to be set, which first happens in the
                    // response handler.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first character and lower-cases the rest, e.g. "bOOT"
                    // becomes "Boot"; a one-character query such as "b" becomes "B".
                    query = (query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                    filter(query);
                }
                return true;
            }

            public boolean onQueryTextChange(String query) {
                // Same handling as onQueryTextSubmit, run on each text change, so the list narrows
                // while typing and returns to the full list when the text is cleared.
                if (query.isEmpty() && (query.length() == 0)) {
                    recyclerViewadapter = new FootwearAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = (query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                    filter(query);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing search attaches a new FootwearAdapter over the full list, so
                // recyclerViewadapter again matches what a tap reads.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new FootwearAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists from the full lists for the given text, then attaches a new
     * adapter over them. Only titles are matched. Each matching title is then located in the full
     * list, so the other fourteen fields can be copied from the same index.
     */
    public void filter(String charText) {
        // Case-insensitive literal match of the search text in the titles
        List<String> list1 = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));
        // The lists are cleared first, so each search replaces the previous matches instead of
        // adding to them.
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

        // Where the next search in the full titles starts. Example: titles ["Boot", "Sandal",
        // "Boot"] with text "boot" give matches ["Boot", "Boot"]. The first is found at 0, so from
        // becomes 1. The second is searched in ["Sandal", "Boot"] and found at 1, which gives
        // position 2.
        int from = 0;
        for (int i = 0; i < list1.size(); i++) {
            ImageTitleNameArrayListForClick1.add(list1.get(i));
            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so rows that share a title each copy their own fields.
            int position = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list1.get(i)) + from;
            from = position + 1;
            String url = ImageUrlNameArrayListForClick.get(position);
            String area = ImageAreaNameArrayListForClick.get(position);
            String contact = ImageContactnoNameArrayListForClick.get(position);
            String available = ImageAvailableNameArrayListForClick.get(position);
            String uploader = ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description = ImageDescriptionNameArrayListForClick.get(position);
            String timem1 = ImageTimem1NameArrayListForClick.get(position);
            String timem2 = ImageTimem2NameArrayListForClick.get(position);
            String address = ImageAddressNameArrayListForClick.get(position);
            String holidays = ImageHolidaysNameArrayListForClick.get(position);
            String location = ImageLocationNameArrayListForClick.get(position);
            String dateend = ImageDateendNameArrayListForClick.get(position);
            String flag = ImageFlagNameArrayListForClick.get(position);
            String id = ImageIdNameArrayListForClick.get(position);
            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }

        // The adapter receives only the title, image, area, contact, available and uploader lists;
        // the tap handler reads the remaining filtered lists itself.
        recyclerViewadapter1 = new FootwearAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards the uri to the listener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Builds the POST, picks or creates the request queue and sends the request; Volley runs the
     * listeners on the main thread. Each parsed response appends to the full lists and
     * ListOfdataAdapter rather than replacing them.
     */
    public void runcarsell() {

        // ApiEndpoints.getMethod("58", "2") supplies the URL, and getParams supplies the form
        // body.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("58", "2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The shared progress dialog is closed and cleared on success here and on failure
                // in onErrorResponse.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Logs the whole response body at debug level.
                Log.d(ContentValues.TAG, response);


                try {
                    // A response that is not a JSON array goes to the outer catch, so no adapter
                    // is set and the empty-state views are shown.
                    JSONArray jsonarray = new JSONArray(response);

                    // Objects are stored in array order, one entry per element in every full list
                    // and in ListOfdataAdapter.
                    for (int i = 0; i < jsonarray.length(); i++) {

                        FootwearAd GetDataAdapter2 = new FootwearAd();

                        JSONObject json = null;
                        // Length each full list should reach once this ad is stored. With three
                        // ads already stored it is 4. If "area" is missing, the title, image,
                        // available and contact lists already hold 4 entries while area and the
                        // later lists hold 3, and the padding brings those to 4.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {

                            // An element that is not an object also throws here. It then becomes a
                            // row of padding in every full list, plus an empty FootwearAd.
                            json = jsonarray.getJSONObject(i);

                            // getString throws JSONException for a missing key, so the setters and
                            // adds for all later keys are skipped. Each value is read twice: once
                            // for the object and once for its list.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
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
                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in the location become apostrophes, e.g. "a,b" is stored as
                            // "a'b", so in the joined text passed to LocationActivity commas only
                            // separate entries.
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetDataAdapter2.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            GetDataAdapter2.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            GetDataAdapter2.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            // The rate and totalr values live only on FootwearAd and have no
                            // parallel list. The FootwearAdapter built from the lists for search
                            // results does not receive them.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // A missing key leaves the later lists without this ad's entry; they
                            // are padded, so the ad still added below keeps one index in each.
                            padFullLists(rowEnd);
                        }
                        // Added even after a parse error, so this list keeps the same length as
                        // the padded full lists.
                        ListOfdataAdapter.add(GetDataAdapter2);


                    }

                    // The full list uses FootwearAdapter over FootwearAd objects. Search results
                    // use FootwearAdapter built from the filtered lists.
                    recyclerViewadapter = new FootwearAdapter(ListOfdataAdapter, getActivity());

                    // Replaces whatever adapter was attached, including a filtered one, so a
                    // response that arrives during a search shows the full list.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // An ArrayList's toString gives its entries joined by ", " inside brackets,
                    // e.g. "[a'b, c'd]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown for any parsed array, then hidden again below when the
                    // array held no ads.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // An empty array still attaches an empty adapter; this branch shows the
                    // no-data views and hides the button.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        final TextView emptyView = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView emptyView2 = (TextView) rootView.findViewById(R.id.nodata);
                        emptyView2.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);


                    }
                } catch (JSONException e) {
                    // Any body that is not a JSON array lands here: both no-data views are shown
                    // and the button is hidden.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Any exception while building or showing the toast, such as when the fragment no
                // longer has an activity, is caught and dropped.
                try {
                    View layyout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView tv = (TextView) layyout.findViewById(R.id.text);
                    tv.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layyout);
                    toast.show();


                } catch (Exception e) {
                }
            }
        }
        ) {

            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as the POST form body. Hashtable throws NullPointerException
                // on a null value, so the sha, state, city and email must all be set when Volley
                // builds the body.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }
        };
        // Enable TLS 1.2 on API 19 and below
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack hurlStack = null;
            try {
                // Falls back to a plain HurlStack, and logs the failure, when the TLS socket
                // factory cannot be built.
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
            // The queue is built only when none exists, so the stack chosen here applies only to
            // the first call after the queue is created.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Allows 30 seconds, i.e. 30000 ms, for the single attempt with zero retries, so one
        // timeout goes straight to onErrorResponse and the backoff multiplier never applies.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    // Pads every full list up to size with empty strings.
    private void padFullLists(int size) {
        // Covers the fifteen full lists only; ListOfdataAdapter gets its object separately and the
        // filtered lists are left alone.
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
     * Clears the listener, so onButtonPressed does nothing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback through which onButtonPressed passes a Uri to the listener held in mListener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stopping the queue ends its dispatcher threads, and clearing the field makes a later
     * runcarsell build a new queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
