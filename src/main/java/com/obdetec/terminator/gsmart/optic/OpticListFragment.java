/*
 * Shows listings that a server returns for the session email and the chosen state and city in a
 * shimmer RecyclerView, and lets the user search them by title and open a renew, edit-and-renew or
 * deactivate dialog for one. onCreateView builds the list storage and touch handling, then calls
 * runoptic, whose Volley response fills fifteen parallel per-field lists plus one RoomItem per row
 * and attaches an OpticAdapter. The search listeners call filter, which copies matching rows into
 * the suffix-1 lists and attaches a SearchResultAdapter. A tap reads the row from whichever list
 * set backs the attached adapter and publishes it through AppData before any dialog choice
 * launches another activity.
 */
package com.obdetec.terminator.gsmart.optic;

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
import com.obdetec.terminator.gsmart.common.MainForm;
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

public class OpticListFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    /**
     * Null until the first runoptic call builds it, and set back to null by onDestroy after
     * stopping it.
     */
    RequestQueue requestQueue;
    /**
     * Reassigned each time onPrepareOptionsMenu runs; the tap handler collapses its action view
     * after opening a dialog, so the search box closes once a row is chosen.
     */
    MenuItem searchItem;
    /**
     * JSON keys read from every element of the response array in runoptic; org.json getString
     * throws JSONException when a key is absent, and the per-row catch handles that.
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
     * Child view under the latest intercepted touch, overwritten on every intercept call.
     */
    View view;
    Context mContext;
    /**
     * One RecyclerView serves both the full list and the search results; the adapter attached to
     * it decides which list set a tap reads.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over ListOfdataAdapter, replaced by a new instance after each load, each empty query
     * and each search close, and compared by identity in the tap handler.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the suffix-1 lists, rebuilt on every filter call.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Filtered column lists, cleared and refilled by filter on every non-empty query; index i in
     * each of them is the same search result and matches row i of SearchResultAdapter.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;

    /**
     * Full column lists, one value per response row in server order; index i in every list and
     * entry i of ListOfdataAdapter describe the same listing, which the tap handler and filter
     * rely on. Titles are stored with commas turned into %, and locations with commas turned into
     * an apostrophe.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * RoomItem objects for the unfiltered OpticAdapter; filled only by runoptic.
     */
    List<RoomItem> ListOfdataAdapter;
    /**
     * Rebuilt on each runoptic call; its getParams reads the email field when Volley builds the
     * request body.
     */
    StringRequest RequestOfJSonArray;
    SearchView searchView;
    Network network;
    Cache cache;
    SessionManager session;
    /**
     * Read from the session in onCreateView and sent as the email POST parameter.
     */
    private String email;
    View rootView;
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String add;
    private String mParam1;
    private String mParam2;
    /**
     * Holds the full location list as its toString text, set after each successful load; for two
     * locations 1,2 and 3,4 it is [1'2, 3'4]. The FAB passes it as the locc extra.
     */
    public String getLoc() {
        return loc;
    }
    public void setLoc(String loc) {
        this.loc = loc;
    }
    private String loc;

    /**
     * Holds the title list as text set after each load; titles A and B,C give [A, B%C]. The FAB
     * passes it as the add extra.
     */
    public String getadd() {
        return add;
    }
    public void setadd(String loc) {
        this.add = loc;
    }

    /**
     * The response handler makes it visible after parsing and hides it again when no rows were
     * loaded.
     */
    FloatingActionButton button1;

    /**
     * The arguments Bundle is kept when Android recreates the fragment through the empty
     * constructor, so onCreate can read both strings back on a fresh instance.
     */
    public static OpticListFragment newInstance(String param1, String param2) {
        OpticListFragment fragment = new OpticListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adapter position of the last tapped row, used as the index into whichever list set backs the
     * attached adapter.
     */
    int RecyclerViewItemPosition;
    /**
     * Must stay public with no parameters because the framework recreates fragments reflectively;
     * values go through newInstance arguments instead.
     */
    public OpticListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // Arguments are absent when the fragment was made with the constructor rather than
            // newInstance, so both params stay null.
            if (getArguments() != null) {
                mParam1 = getArguments().getString(ARG_PARAM1);
                mParam2 = getArguments().getString(ARG_PARAM2);
            }
    }

    /**
     * Creates fresh empty list sets each time the view is created, so a recreated view starts with
     * no rows and reloads through runoptic at the end. The tap listener and FAB handler read these
     * fields directly when they fire, not copies taken here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        setHasOptionsMenu(true);
        // The email is read before runoptic runs because getParams sends it; HashMap.get gives
        // null when the session map has no email entry.
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> details = session.getUserDetails();
        email = details.get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The location list doubles as a loaded-data check: it stays empty until a response adds a
        // row, so before that, or after a response with no rows, only the no-data toast appears.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImageLocationNameArrayListForClick.isEmpty()) {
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
                    // Passes the toString text of the location and title lists set after the last
                    // load, under the keys locc and add.
                    Intent intent2 = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent2.putExtras(b);
                    startActivity(intent2);

                }
            }
        });

        // New lists each time, replacing any from an earlier view; runoptic only appends, so this
        // is where rows from a previous load are dropped.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // A disk cache of 1024 * 1024 bytes, 1 MiB, in the app cache directory.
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
        ListOfdataAdapter = new ArrayList<RoomItem>();
        // Item content does not change the RecyclerView's own size, so adapter changes do not
        // force the parent to lay it out again.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views cached instead of rebinding them when they
        // scroll back.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are caught by intercepting touches on the RecyclerView rather than inside the
        // adapters, so both adapters share one click path keyed on the attached adapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector returns true only from onSingleTapUp, so a scroll or a long press,
            // which end without a single-tap up, never open the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });
            // Always returns false, so the RecyclerView keeps the touch stream and scrolling still
            // works; the dialog opens as a side effect of the up event that completes a tap.
            @Override public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Identity comparison. After an empty query or closing search,
                    // recyclerViewadapter is a new OpticAdapter over the full list, so this
                    // branch still applies.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION is -1 and comes back for a child without an adapter position
                        // yet, for example right after setAdapter; returning here avoids get(-1)
                        // on the lists.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Turns the stored % back into commas for display and for AppData, so a
                        // stored A%B becomes A,B.
                        String TITLE = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String URL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String AVAILABLE = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String CONTACTNO = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String AREA = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TIMEM1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String TIMEM2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String HOLIDAYS = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ADDRESS = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String DESCRIPTION = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String LOCATION = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String UPLOADER = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ENDATE = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String FLAG = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String idd = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The row goes into AppData before the dialog opens, so the payment, form
                        // and post screens started by any button see this listing; the location
                        // gets its commas back, 1'2 becoming 1,2.
                        AppData.setposttitle(TITLE);
                        AppData.setpostowner(UPLOADER);
                        AppData.setpostarea(AREA);
                        AppData.setpostAddress(ADDRESS);
                        AppData.setpostContno(CONTACTNO);
                        AppData.setpostlocation(LOCATION.replace("'", ","));
                        AppData.setpostid(idd);
                        // Every button branches on FLAG: with 2, Renew and Edit and Renew proceed
                        // and Deactivate only shows a toast; with any other value the first two
                        // show a toast and Deactivate proceeds. The message shows the end date
                        // text as received.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(TITLE);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+ENDATE);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // FLAG comes from getString, so a JSON number 2 also matches here,
                                // since org.json returns it as the text 2.
                                if (FLAG.equals("2")) {
                                    // Payment category, type and renewedit 0 are set on shared
                                    // static state before PaymentActivity is started.
                                    MainActivity.setpaycat("Optics");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent in = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(in);
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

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
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (FLAG.equals("2")) {
                                    AppData.renewedit = 1;
                                    // startActivity returns before MainForm is created, so the
                                    // post move value set on the next line is already in place
                                    // when MainForm's lifecycle runs later on this thread.
                                    Intent i = new Intent(getActivity(), MainForm.class);
                                    startActivity(i);
                                    AppData.setpostmove("Optics");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivation asks again in a nested dialog; the inner builder shadows
                        // the outer one of the same name.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int id) {
                                        if (FLAG.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            // The listing itself reaches PostOpticActivity only
                                            // through the AppData values set before the dialog;
                                            // the extra carries just renew with the value
                                            // deactive.
                                            Intent in = new Intent(getActivity(), PostOpticActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            in.putExtras(b);
                                            startActivity(in);
                                        }
                                    }
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        // Back or an outside tap closes the dialog with no action, but AppData
                        // still holds the tapped row.
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                    // Search results path: the same steps as above but indexed into the suffix-1
                    // lists, whose order matches the SearchResultAdapter rows built by filter.
                    RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                    String TITLE = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                    final String URL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String AVAILABLE = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String CONTACTNO = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String AREA = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String TIMEM1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                    String TIMEM2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                    String HOLIDAYS = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String ADDRESS = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String DESCRIPTION = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String LOCATION = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String UPLOADER = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String ENDATE = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String FLAG = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String idd = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                    AppData.setposttitle(TITLE);
                    AppData.setpostowner(UPLOADER);
                    AppData.setpostarea(AREA);
                    AppData.setpostAddress(ADDRESS);
                    AppData.setpostContno(CONTACTNO);
                    AppData.setpostlocation(LOCATION.replace("'",","));
                    AppData.setpostid(idd);
                        // Same three buttons and the same FLAG rules as the full-list dialog.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(TITLE);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+ENDATE);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (FLAG.equals("2")) {
                                    MainActivity.setpaycat("Optics");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent in = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(in);
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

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
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                if (FLAG.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i = new Intent(getActivity(), MainForm.class);
                                    startActivity(i);
                                    AppData.setpostmove("Optics");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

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
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int id) {
                                        if (FLAG.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent in = new Intent(getActivity(), PostOpticActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            in.putExtras(b);
                                            startActivity(in);
                                        }
                                    }
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);

                }
                }
                return false;
            }


            // Never reached for taps here, because onInterceptTouchEvent always returns false and
            // only a true return routes the stream to this method.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }


            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept){

            }
        });
        // Loads only after every list exists, because the response appends to them and to
        // ListOfdataAdapter.
        runoptic();
        return rootView;
    }

    /**
     * Forwards the Uri to the host listener when one is set; mListener is null after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Runs whenever the options menu is prepared, so the listeners are attached again each time;
     * it expects the menu to hold R.id.menu_search with a SearchView as its action view.
     */
    @Override
    public void onPrepareOptionsMenu (Menu menu) {


        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through the OpticAdapter shown after
                // loading.
                if (query.isEmpty() && query.length()==0) {

                    recyclerViewadapter = new OpticAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);


                } else {
                    // Notifies the full-list adapter before filter replaces it with a new search
                    // adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first letter and lower-cases the rest, so rAY becomes Ray;
                    // this branch only runs for non-empty text, so substring(0, 1) always has a
                    // character to take.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }

                return true;
            }

            // Runs on every keystroke with the same branches as submit, so results update as the
            // user types and clearing the box restores the full list.
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length()==0) {
                    recyclerViewadapter = new OpticAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });
        // Closing the search box always attaches a new OpticAdapter over ListOfdataAdapter, so
        // later taps read the full lists again.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new OpticAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Hands all fifteen full lists and one target length to RowLists.padTo in a single call;
     * runoptic passes rowStart + 1 after a failed row, the length each list has once that row is
     * fully present. If row 3 fails after its title, URL and availability were added, those three
     * lists are at 4 and the rest at 3, with a target of 4.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before runoptic built the queue or after it
        // returned early on API 19 and below.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback a host may implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Searches the full title list in its stored form, so commas in titles appear as %;
     * Pattern.quote makes characters such as . or ( literal, so a.b matches only a.b, and find
     * matches anywhere in the title. No matches leaves every suffix-1 list empty and attaches an
     * empty SearchResultAdapter.
     */
    public void filter(String queryText)
    {
        // Case-insensitive literal match on the titles
        ArrayList<String> names = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(queryText), Pattern.CASE_INSENSITIVE))));

        // Cleared first so rows from an earlier query never mix with this one.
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

        int x = 0;

        // Titles A, B, A with query a give names A, A: the first lookup searches from 0 and finds
        // 0, the second searches the sublist from 1, finds offset 1 and gives x = 2.
        int from = 0;
        for (int i=0;i<names.size();i++) {
            ImageTitleNameArrayListForClick1.add(names.get(i));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and listings that share a title keep their own fields.
            x = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(names.get(i));
            from = x + 1;
            // Each match adds one entry to all fifteen suffix-1 lists, the title above and
            // fourteen fields here, so they stay aligned with names.
            String URL = ImageUrlNameArrayListForClick.get(x);
            String AREA = ImageAreaNameArrayListForClick.get(x);
            String CONTACTNO = ImageContactnoNameArrayListForClick.get(x);
            String AVAILABLE = ImageAvailableNameArrayListForClick.get(x);
            String UPLOADER = ImageUploaderNameArrayListForClick.get(x);
            ImageUrlNameArrayListForClick1.add(URL);
            ImageAreaNameArrayListForClick1.add(AREA);
            ImageContactnoNameArrayListForClick1.add(CONTACTNO);
            ImageAvailableNameArrayListForClick1.add(AVAILABLE);
            ImageUploaderNameArrayListForClick1.add(UPLOADER);
            String DESCRIPTION = ImageDescriptionNameArrayListForClick.get(x);
            String TIMEM1 = ImageTimem1NameArrayListForClick.get(x);
            String TIMEM2 = ImageTimem2NameArrayListForClick.get(x);
            String ADDRESS = ImageAddressNameArrayListForClick.get(x);
            String HOLIDAYS = ImageHolidaysNameArrayListForClick.get(x);
            String LOCATION = ImageLocationNameArrayListForClick.get(x);
            String ENDDATE = ImageDateendNameArrayListForClick.get(x);
            String FLAG = ImageFlagNameArrayListForClick.get(x);
            String ID = ImageIdNameArrayListForClick.get(x);
            ImageDescriptionNameArrayListForClick1.add(DESCRIPTION);
            ImageTimem1NameArrayListForClick1.add(TIMEM1);
            ImageTimem2NameArrayListForClick1.add(TIMEM2);
            ImageAddressNameArrayListForClick1.add(ADDRESS);
            ImageHolidaysNameArrayListForClick1.add(HOLIDAYS);
            ImageLocationNameArrayListForClick1.add(LOCATION);
            ImageDateendNameArrayListForClick1.add(ENDDATE);
            ImageFlagNameArrayListForClick1.add(FLAG);
            ImageIdNameArrayListForClick1.add(ID);
        }



        // SearchResultAdapter gets six of the lists, title, URL, area, contact, availability and
        // uploader, and its rows follow their order, which the suffix-1 lookups in the tap handler
        // depend on.
        recyclerViewadapter1 = new SearchResultAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Posts the user's state, city and email and loads the returned array into the lists and the
     * RoomItem list. The first call builds the RequestQueue; each call appends to the existing lists
     * without clearing them.
     */
    public void runoptic() {
        // POST to the URL from ApiEndpoints.getMethod with the form body from getParams below; the
        // response arrives as text and is parsed as a JSON array.
        RequestOfJSonArray = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("55","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //Dismiss the progress dialog once the response arrives
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                // Cleared even when the dialog was already dismissed or null, so the shared field
                // never keeps a dismissed dialog.
                AppData.progressDialog = null;
                // Logs the raw response body at debug level under the tag ContentValues.
                Log.d("ContentValues", response);
                JSONObject jsonobject = null;
                try {
                    // Throws for a body that is not a JSON array, such as an object or plain text,
                    // which lands in the outer catch; an empty array skips the loop and ends in
                    // the no-data views.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        RoomItem item = new RoomItem();
                        // Length of the full lists before this row; a complete row adds exactly
                        // one entry to each, so rowStart + 1 is their length afterwards.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            jsonobject = jsonArray.getJSONObject(i);
                            // Commas become % in the name and an apostrophe in the location, in
                            // both RoomItem and the lists, so the toString text given to setadd
                            // and setLoc keeps commas only as separators. Each getString throws if
                            // its key is absent, and other JSON types come back as text, so a
                            // number 5 becomes 5.
                            item.setImageTitle(jsonobject.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(jsonobject.getString(Image_Name).replace(",", "%"));
                            item.setImageUrl(jsonobject.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(jsonobject.getString(Image_URL));
                            item.setAvailable(jsonobject.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(jsonobject.getString(Image_Available));
                            item.setContactno(jsonobject.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(jsonobject.getString(Image_Contactno));
                            item.setArea(jsonobject.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(jsonobject.getString(Image_Area));
                            item.setTimem1(jsonobject.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(jsonobject.getString(Image_Timem1));
                            item.setTimem2(jsonobject.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(jsonobject.getString(Image_Timem2));
                            item.setHolidays(jsonobject.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(jsonobject.getString(Image_Holidays));
                            item.setAddress(jsonobject.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(jsonobject.getString(Image_Address));
                            item.setDescription(jsonobject.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(jsonobject.getString(Image_Description));
                            item.setLocation(jsonobject.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(jsonobject.getString(Image_Location).replace(",", "'"));
                            item.setUploader(jsonobject.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(jsonobject.getString(Image_Uploader));
                            item.setDateend(jsonobject.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(jsonobject.getString(Image_Dateend));
                            item.setFlag(jsonobject.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(jsonobject.getString(Image_Flag));
                            item.setId(jsonobject.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(jsonobject.getString(Image_Id));
                            // rate and totalr go only into RoomItem; if either is missing, all
                            // fifteen lists already hold this row and are at rowStart + 1 when
                            // padRowLists is called.
                            item.setAvg(jsonobject.getString("rate"));
                            item.setTotal(jsonobject.getString("totalr"));

                        } catch (JSONException e) {
                            // A failed row is logged and its partly filled RoomItem is still added
                            // below, so ListOfdataAdapter keeps one entry per array element.
                            e.printStackTrace();
                            padRowLists(rowStart + 1);
                        }
                        ListOfdataAdapter.add(item);


                    }


                    // A new OpticAdapter over every row loaded so far replaces whatever adapter
                    // was attached, search results included.
                    recyclerViewadapter = new OpticAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Taken after the loop so the text includes every row, such as [A, B%C] for
                    // titles A and B,C.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // No rows after parsing: both no-data views are shown and the FAB is hidden
                    // again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView desctext = (TextView)rootView.findViewById(R.id.nodataview);
                        TextView titletext = (TextView)rootView.findViewById(R.id.nodata);
                        titletext.setVisibility(View.VISIBLE);
                        desctext.setVisibility(View.VISIBLE);

                        button1.setVisibility(View.GONE);

                    }
                } catch (JSONException e) {
                    // A response that is not a JSON array leaves the adapter, FAB and lists as
                    // they were before the response and shows the no-data views.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //Dismiss the progress dialog when get volleyerror

                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Any exception while inflating or showing the toast, for example from a fragment
                // no longer attached, is dropped and nothing else happens.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {
                }
            }
        }){
            // Read by Volley when it builds the form body; a Hashtable rejects null values with
            // NullPointerException, so the sha, state, city and email values must all be non-null
            // when the request is sent.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Creating Map String Params
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }
        };

        // Older devices need TLS 1.2 enabled through a custom socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // On API 19 and below the Play services security provider is installed first; both
                // failure cases return without queuing the request, so neither listener runs and
                // the progress dialog is left as it was.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Repairable failure: shows the system notification for the status code, then
                // returns.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack = null;
            try {
                // HurlStack with TLSSocketFactory and no URL rewriter; if the factory cannot be
                // built, the plain HurlStack in the catch blocks is used instead.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class","Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The stack chosen above is used only when no queue exists yet; later calls keep the
            // first queue and its stack.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), stack);
            }

        } else {
            // Creating Volley RequestQueue.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // 30 second timeout, no retries.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // With 0 retries the backoff multiplier never applies, so the request gets one attempt of
        // 30000 ms.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue started by newRequestQueue is held in requestQueue; a second runoptic call
        // reuses it, and onDestroy stops it.
        requestQueue.add(RequestOfJSonArray);
    }

}
