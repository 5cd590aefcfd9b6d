/*
 * Fetches a JSON array of listings with a POST that carries the session email and the state and
 * city held in AppData, and shows them in a shimmer RecyclerView with renew, edit and deactivate
 * actions for each row. runbeauty parses each object into a Listing for BeautyAdapter and, in
 * step, into fifteen parallel base lists whose index i describes the same record; filter copies
 * matching rows into the lists ending in 1 and shows them through SimpleBeautyAdapter. The touch
 * listener picks which group of lists to read by comparing the current adapter with
 * recyclerViewadapter and recyclerViewadapter1, so any code that swaps adapters must also store
 * the new one in the matching field. A tapped row's fields are pushed into static AppData and
 * MainActivity state before the renew, payment, form or map screens are started. onCreateView
 * rebuilds every list and then calls runbeauty, so each new view starts from empty lists and a
 * fresh request.
 */
package com.obdetec.terminator.gsmart.beauty;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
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
 * The view state lives in fields shared by onCreateView, the search listeners, filter and the
 * Volley callbacks; Volley delivers responses on the main thread, so all of them read and write
 * the lists on that one thread without locking.
 */
public class BeautyListFragment2 extends Fragment {

    /**
     * Bundle keys that newInstance writes the two strings under and onCreate reads them back from.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the text sent to LocationActivity as "locc"; runbeauty sets it to the location list's
     * toString form, for example "[12.9'77.5, 13.0'77.6]".
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Returns the titles' toString form set by runbeauty, sent to LocationActivity under the "add"
     * key.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Both strings are only set after a response is parsed and stay null before that.
     */
    private String loc;
    private String add;
    /**
     * Lists ending in 1 are the filtered copies that filter rebuilds; lists without it are the
     * base rows from the server. Within each group, index i of every list belongs to the same
     * listing, and the touch handler reads the group that matches the adapter on screen.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageCatidNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageCatidNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    /**
     * The flag decides the dialog actions: only "2" lets Renew and Edit and Renew go ahead.
     */
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    /**
     * One RecyclerView shows both the full and the filtered list; only its current adapter tells
     * the two apart.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Adapter over ListOfdataAdapter, replaced on each parse, empty query and search close, and
     * compared by identity in the touch handler.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists; only filter assigns it.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    StringRequest RequestOfJSonArray;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Listing objects in server order, one per record that was not skipped, backing BeautyAdapter.
     */
    List<Listing> ListOfdataAdapter;
    /**
     * JSON keys read for each record; "cat_id", "rate" and "totalr" are read as literals in
     * runbeauty instead.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Id = "id";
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
    /**
     * Queue built anew by each runbeauty call and stopped in onDestroyView.
     */
    RequestQueue requestQueue;
    Context mContext;
    Cache cache;
    Network network;
    /**
     * Last row view found under a touch by the interceptor, kept as a field rather than a local.
     */
    View view;
    /**
     * Adapter position of the tapped row, used to index whichever list group is on screen.
     */
    int RecyclerViewItemPosition;
    /**
     * Set in onPrepareOptionsMenu; a row tap collapses it after opening the dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    View rootView;
    SessionManager session;
    /**
     * Session email read in onCreateView and sent by getParams.
     */
    private String email;
    private FloatingActionButton button1;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * Puts both strings into the fragment arguments, which the system keeps when it recreates the
     * fragment, so onCreate can read them again.
     */
    public static BeautyListFragment2 newInstance(String param1, String param2) {
        BeautyListFragment2 fragment = new BeautyListFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the no-argument constructor has no arguments, which leaves both
        // params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Needed for onPrepareOptionsMenu to be called for this fragment, which is where the
        // search listeners are attached.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // The email is read once per view and later sent with the list request by getParams.
        email = session.getUserDetails().get("email");

        rootView = inflater.inflate(
                R.layout.fragment_home_room_objects, container, false);

        // The layout must contain recyclerviewhomeroom, fab, nodata and nodataa; later code uses
        // each of them without a null check.
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The map opens only once the base location list has rows; the lists are created further
        // down, but a click can only come after onCreateView has returned.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent mapint = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are the bracketed toString forms set by runbeauty, not single
                    // values.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    mapint.putExtras(bundle);
                    startActivity(mapint);
                } else {
                    // With no rows it shows the nodata text in a custom toast layout instead of
                    // starting the map.
                    LayoutInflater inflater2 = getLayoutInflater();
                    View layout = inflater2.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Every list object is new per view, so rows from an earlier view are never mixed into the
        // next response.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageDateendNameArrayListForClick = new ArrayList<String>();
        ImageFlagNameArrayListForClick = new ArrayList<String>();

        // The filtered group starts empty and is only filled by filter.
        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageDateendNameArrayListForClick1 = new ArrayList<String>();
        ImageFlagNameArrayListForClick1 = new ArrayList<String>();


        // Must exist before runbeauty, whose response callback appends to it.
        ListOfdataAdapter = new ArrayList<>();

        // Tells RecyclerView its own size does not depend on adapter contents, so content changes
        // need not remeasure it.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Row taps for both adapters are handled here; the listener only observes events and never
        // claims them.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean arg0) {
            }

            // Never called, because onTouchEvent of an item touch listener only runs after its
            // interceptor returns true, and this one never does.
            @Override
            public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {
            }

            // Used only to tell a single tap apart from scrolls and long presses.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    // Returning true makes the detector's onTouchEvent report true for the up
                    // event of a single tap, the signal the interceptor acts on; down and move
                    // events report false.
                    return true;

                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // Finds the row under the finger; null when the touch lands on empty space.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Because && short-circuits, the detector only sees events that fall over a row,
                // and only a completed single tap enters the block.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // Identity check: the full list is on screen when the current adapter is the
                    // stored recyclerViewadapter.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // A row whose adapter position is not settled, for example during a data
                        // change, gives NO_POSITION and the tap is dropped.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Title commas were stored as "%" at parse time and are restored for
                        // display, so "Glow%Spa" becomes "Glow,Spa".
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String imag = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String idd = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String OfNo = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String catIid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String time1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String time2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Holiday = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String DateEnd = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        // Every value is copied into a final so the dialog callbacks act on this
                        // row even if the lists change before a button is pressed.
                        final String Flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        // These static values are set before the dialog opens, so they already
                        // hold the tapped row when any button starts another screen.
                        AppData.setposttitle(title);
                        AppData.setpostowner(Uploader);
                        AppData.setpostarea(Area);
                        AppData.setpostAddress(Address);
                        AppData.setpostContno(OfNo);
                        // Location commas were swapped for apostrophes at parse time; this turns
                        // "12.9'77.5" back into "12.9,77.5".
                        AppData.setpostlocation(Location.replace("'", ","));
                        AppData.setpostid(idd);

                        // Each button decides from the copied Flag only when it is pressed, not
                        // when the dialog is built.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        // The end date is shown exactly as the server sent it, without parsing.
                        builder.setMessage("Expiration date: " + DateEnd);
                        // Renew: with Flag "2" it either restarts posting or goes to payment; any
                        // other flag only shows the adnotexpr toast.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                if (Flag.equals("2")) {
                                    // A category type of "0" goes straight to PostBeautyActivity
                                    // with renew set to "renew"; any other type goes through
                                    // PaymentActivity first.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent myIntent = new Intent(GsmartApplication.getAppContext(), PostBeautyActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        myIntent.putExtras(bundle);
                                        startActivity(myIntent);
                                    } else {
                                        MainActivity.setpaycat("Beauty Parlour");
                                        // The pay category type is "type" followed by the category
                                        // type, so a type of "3" gives "type3".
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        // renewedit 0 marks a plain renewal, while Edit and Renew
                                        // sets it to 1.
                                        AppData.renewedit = 0;
                                        Intent paymentt = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(paymentt);
                                    }
                                } else {
                                    LayoutInflater inflater12 = getLayoutInflater();
                                    View layout = inflater12.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Edit and Renew is gated by the same Flag "2" check as Renew.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (Flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent myIntent = new Intent(getActivity(), MainForm.class);
                                    startActivity(myIntent);
                                    // startActivity returns before the new activity is created, so
                                    // this value is already set when MainForm starts on the main
                                    // thread.
                                    AppData.setpostmove("Beauty Parlour");
                                } else {
                                    LayoutInflater inflater12 = getLayoutInflater();
                                    View layout = inflater12.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate asks for confirmation first, and its flag check runs the
                        // other way round from Renew: "2" only shows the adexpr toast, while any
                        // other flag opens PostBeautyActivity with renew set to "deactive".
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                        R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (Flag.equals("2")) {
                                            LayoutInflater inflater12 = getLayoutInflater();
                                            View layout = inflater12.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent myIntent = new Intent(getActivity(), PostBeautyActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            myIntent.putExtras(bundle);
                                            startActivity(myIntent);
                                        }
                                    }
                                });
                                // The first dialog was already closed by its button press, so No
                                // just returns to the list.
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                builder.show();
                            }
                        });
                        // Back or a touch outside closes the dialog with no action taken.
                        builder.setCancelable(true);
                        builder.show();
                        // The search view is collapsed after a tap; the row's values were already
                        // copied, so any list swap this triggers does not affect the open dialog.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // Same NO_POSITION guard as for the full list.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String imag = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String idd = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String OfNo = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String catIid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String time1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String time2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Holiday = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String DateEnd = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(title);
                        AppData.setpostowner(Uploader);
                        AppData.setpostarea(Area);
                        AppData.setpostAddress(Address);
                        AppData.setpostContno(OfNo);
                        AppData.setpostlocation(Location.replace("'", ","));
                        AppData.setpostid(idd);

                        // The buttons below behave exactly as in the full-list branch; only the
                        // source lists differ.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: " + DateEnd);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (Flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent myIntent = new Intent(GsmartApplication.getAppContext(), PostBeautyActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        myIntent.putExtras(bundle);
                                        startActivity(myIntent);
                                    } else {
                                        MainActivity.setpaycat("Beauty Parlour");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent paymentt = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(paymentt);
                                    }
                                } else {
                                    LayoutInflater inflater1 = getLayoutInflater();
                                    View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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
                                if (Flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent myIntent = new Intent(getActivity(), MainForm.class);
                                    startActivity(myIntent);
                                    AppData.setpostmove("Beauty Parlour");
                                } else {
                                    LayoutInflater inflater1 = getLayoutInflater();
                                    View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                        R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (Flag.equals("2")) {
                                            LayoutInflater inflater1 = getLayoutInflater();
                                            View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent myIntent = new Intent(getActivity(), PostBeautyActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            myIntent.putExtras(bundle);
                                            startActivity(myIntent);
                                        }
                                    }
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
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

                // Always false, so RecyclerView keeps the gesture and scrolling still works even
                // after a tap was handled.
                return false;

            }
        });

        // The request goes out once every list exists; no adapter is set until the response
        // arrives.
        runbeauty();

        // Asks the running MainActivity, through its static instance, for the category type of
        // "34"; Renew reads MainActivity.getcattype() only when pressed.
        MainActivity.instance.getCatType("34");
        return rootView;
    }

    /**
     * Forwards the Uri only while a listener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the options menu is prepared and re-attaches both listeners to the current
     * SearchView.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        // The menu must hold a menu_search item with a SearchView action view, because the cast
        // result is used without a null check.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query brings back the full result in a BeautyAdapter over
                // ListOfdataAdapter. It is stored in recyclerViewadapter, so taps keep indexing the
                // base lists.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new BeautyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The old full-list adapter is refreshed before filter replaces what is on
                    // screen.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Only the first letter is capitalised, so "hAIR" becomes "Hair"; filter
                    // matches case-insensitively, so this does not change which titles match. The
                    // else branch guarantees at least one character for substring.
                    String query1 = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query1);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke takes the same path as submit, so the list filters live and
                // clearing the box restores the full list.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new BeautyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String query1 = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(query1);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Closing the search view restores the full list through a new BeautyAdapter stored
            // as recyclerViewadapter.
            @Override
            public boolean onClose() {
                // The adapter being replaced is refreshed first; the new one is built from the
                // same ListOfdataAdapter, so no reload from the server is needed.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new BeautyAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists from base titles that contain charText anywhere and shows them
     * through SimpleBeautyAdapter; each call replaces recyclerViewadapter1, which the touch
     * handler then recognises. With no match, every filtered list is left empty and the adapter
     * has no rows.
     */
    public void filter(String charText) {

        // The search text is matched literally, ignoring case
        Collection<String> filtered = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a live view, so the matches are copied into a fixed list
        // before the filtered lists are cleared and refilled.
        List<String> result = Lists.newArrayList(filtered);
        // The filtered lists are cleared in place rather than recreated, so all fifteen restart
        // from zero in step.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        // Base-list index of the last match; -1 makes the first search start at index 0.
        int prev = -1;
        for (int i = 0; i < result.size(); i++) {
            ImageTitleNameArrayListForClick1.add(result.get(i));
            // The search resumes after the previous match, so when two listings share a title,
            // each filtered row carries its own listing's fields. The title list already has commas replaced by
            // "%", and the search text is matched against that form.
            int num = prev + 1 + ImageTitleNameArrayListForClick.subList(prev + 1, ImageTitleNameArrayListForClick.size()).indexOf(result.get(i));
            // Example: with base titles [Glow%Spa, Hair Studio, Glow%Spa] and query "Glow", result
            // holds two "Glow%Spa"; the first search over the whole list gives 0, the second over
            // the sublist from 1 finds it at 1, so num is 0 + 1 + 1 = 2.
            prev = num;
            // Every other field is copied from the same base index, keeping the filtered lists
            // aligned with the filtered titles.
            final String imag = ImageUrlNameArrayListForClick.get(num);
            final String Area = ImageAreaNameArrayListForClick.get(num);
            final String OfNo = ImageContactnoNameArrayListForClick.get(num);
            final String Uploader = ImageUploaderNameArrayListForClick.get(num);
            ImageUrlNameArrayListForClick1.add(imag);
            ImageAreaNameArrayListForClick1.add(Area);
            ImageContactnoNameArrayListForClick1.add(OfNo);
            ImageUploaderNameArrayListForClick1.add(Uploader);

            final String Description = ImageDescriptionNameArrayListForClick.get(num);
            final String time1 = ImageTimem1NameArrayListForClick.get(num);
            final String time2 = ImageTimem2NameArrayListForClick.get(num);
            final String Address = ImageAddressNameArrayListForClick.get(num);
            final String Holiday = ImageHolidaysNameArrayListForClick.get(num);
            final String Location = ImageLocationNameArrayListForClick.get(num);
            final String idd = ImageIdNameArrayListForClick.get(num);
            final String catIid = ImageCatidNameArrayListForClick.get(num);
            final String DateEnd = ImageDateendNameArrayListForClick.get(num);
            final String Flag = ImageFlagNameArrayListForClick.get(num);

            ImageDescriptionNameArrayListForClick1.add(Description);
            ImageTimem1NameArrayListForClick1.add(time1);
            ImageTimem2NameArrayListForClick1.add(time2);
            ImageAddressNameArrayListForClick1.add(Address);
            ImageHolidaysNameArrayListForClick1.add(Holiday);
            ImageLocationNameArrayListForClick1.add(Location);
            ImageIdNameArrayListForClick1.add(idd);
            ImageCatidNameArrayListForClick1.add(catIid);
            ImageDateendNameArrayListForClick1.add(DateEnd);
            ImageFlagNameArrayListForClick1.add(Flag);

        }
        // Only five filtered lists feed the adapter; the rest are read by the tap dialog.
        recyclerViewadapter1 = new SimpleBeautyAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageUploaderNameArrayListForClick1,
                getActivity());

        // Setting this adapter switches the touch handler over to the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Builds and sends one POST for the listings, fills the base lists and ListOfdataAdapter on
     * success, and shows either the rows with the map button or the no-data views. On SDK 19 and
     * below it first prepares a TLS-capable stack and returns without sending if Play services
     * cannot update the security provider.
     */
    public void runbeauty() {
        // POST to the endpoint for "34" and "2"; the form body comes from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("34", "2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The shared AppData progress dialog is closed and cleared on every response,
                // whether or not this request opened it.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // The raw body is written to the debug log under the "ContentValues" tag.
                Log.d("ContentValues", response);

                try {
                    JSONArray array = new JSONArray(response);
                    // The outer try covers the whole array. A response that is not a JSON array
                    // skips all of the steps below: no adapter is set, and the catch shows the
                    // no-data views and hides the button.
                    for (int i = 0; i < array.length(); i++) {

                        // One Listing per element, filled alongside the base lists.
                        Listing GetDataAdapter = new Listing();
                        // Base-list size before this record; the catch compares against it to tell
                        // how far the record got.
                        int count = ImageTitleNameArrayListForClick.size();

                        // If a key is missing, the fields after it in this object are not read.
                        // If that comes before every list got its field, the lists are cut back
                        // and the record is skipped; otherwise the Listing is still added below,
                        // holding only the fields read before the missing key.
                        try {
                            // An element that is not an object throws here, before any list has
                            // grown.
                            JSONObject json = array.getJSONObject(i);

                            // Commas in the title become "%", in both the Listing and the base
                            // list, so no title holds a comma.
                            GetDataAdapter.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                            GetDataAdapter.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            // The id value goes into the Listing through setAvailable and into the
                            // id list.
                            GetDataAdapter.setAvailable(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            GetDataAdapter.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));


                            GetDataAdapter.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            GetDataAdapter.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            GetDataAdapter.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // The category id is read with the literal key "cat_id".
                            GetDataAdapter.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            // Commas in the location become apostrophes, so "12.9,77.5" is stored
                            // as "12.9'77.5".
                            GetDataAdapter.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetDataAdapter.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                            // The flag list is the last base list to grow, so its size shows
                            // whether the record reached every list.
                            GetDataAdapter.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                            // Rating fields go only into the Listing; a record missing them
                            // already has all its list entries and is kept.
                            GetDataAdapter.setAvg(json.getString("rate"));
                            GetDataAdapter.setTotal(json.getString("totalr"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Example: with count 4, a missing "area" leaves title, url, id and
                            // contactno at size 5 but flag at 4, so the lists go back to 4 and the
                            // record is dropped; a missing "rate" leaves flag at 5, so the record
                            // is kept.
                            if (ImageFlagNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }

                        // Kept records are appended in server order, the same order as the base
                        // lists.
                        ListOfdataAdapter.add(GetDataAdapter);

                    }

                    // The first full display uses BeautyAdapter over the Listing objects. A row
                    // position matches the base lists as long as each object added a value to
                    // every list.
                    recyclerViewadapter = new BeautyAdapter(ListOfdataAdapter, getActivity());
                    // Storing it in recyclerViewadapter is what lets the touch handler recognise
                    // it as the full list.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // The toString forms look like "[a, b]"; because commas inside values were
                    // swapped out while parsing, the only commas in these strings are the
                    // separators.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront keeps the button drawn above the list in the same parent.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one where every record was skipped, shows both no-data
                    // views and hides the button again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodata2 = ((TextView) rootView.findViewById(R.id.nodataa));
                        nodata2.setVisibility(View.VISIBLE);
                        TextView nodatatv = ((TextView) rootView.findViewById(R.id.nodata));
                        nodatatv.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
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
            public void onErrorResponse(VolleyError error) {
                // Errors also close and clear the shared progress dialog, so it does not stay up
                // after a failed or timed-out request.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // Any exception while inflating or showing the toast is caught and dropped, so
                // this callback cannot crash.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception ev) {

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Hashtable rejects null values, so put throws NullPointerException if the sha,
                // state, city or email is null; all four must be set before the request is sent.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        if (Build.VERSION.SDK_INT <= 19) {
            // Workaround for supporting TLS 1.2 on KitKat and older
            try {
                // Google Play services updates the security provider
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable Play services error posts a system notification and returns before
                // any queue is built, so nothing is sent.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services the method also returns with nothing sent.
                return;
            }

            HurlStack hurlStack;
            try {
                // Old devices get a HurlStack whose connections come from TLSSocketFactory; the
                // null argument means no URL rewriting.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
            Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            // If that factory cannot be built, the default stack is used and the request still
            // goes out.
            hurlStack = new HurlStack();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            hurlStack = new HurlStack();
        }
        // The cast selects the newRequestQueue overload that takes an HttpStack.
        requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
    } else {
        // Newer platforms use Volley's default stack.
        requestQueue = Volley.newRequestQueue(getActivity());
    }
        // Timeout of 30 s, that is 30000 ms, with 0 retries, so a single timeout goes straight to
        // the error listener; the backoff multiplier has no effect without retries.
        RequestOfJSonArray.setRetryPolicy( new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding starts the request on the queue's worker threads; both listeners run on the main
        // thread.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the dispatcher threads of the queue built by the last runbeauty call; it is null
        // if runbeauty returned before building one.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Passes all fifteen base lists to RowLists.trimTo with the size they had before the failed
     * record; any new base list must be added to this call as well as to the parse loop.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener cleared, onButtonPressed does nothing after detach.
        mListener = null;
    }

    /**
     * Callback for passing a Uri to the host; the fragment calls it only through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
