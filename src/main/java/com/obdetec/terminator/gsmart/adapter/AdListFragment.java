/*
 * Loads ads from a server for the session email, state and city, lists them, lets the user search
 * them by title, and opens a renew, edit-and-renew or deactivate dialog for a tapped ad.
 * onCreateView builds the views and calls runbakery, whose POST response fills BakeryItem objects
 * for the adapter and fifteen parallel string lists, one per field, where index i of every list
 * describes the same ad. filter copies matching rows into a second set of parallel lists and puts
 * a second adapter on the RecyclerView. The touch listener checks which adapter is current to
 * decide which list set a tapped position indexes. The tapped ad's fields go to AppData before its
 * dialog opens, and the floating button passes the joined locations and titles to
 * LocationActivity.
 */
package com.obdetec.terminator.gsmart.adapter;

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
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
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
 * Must be created through the empty constructor or newInstance, since Android recreates fragments
 * with the no-argument constructor and restores only the arguments bundle.
 */
public class AdListFragment extends Fragment  {
    /**
     * Keys for the two strings that newInstance stores in the arguments bundle and onCreate reads
     * back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FloatingActionButton button1;
    private String mParam1;
    private String mParam2;
    /**
     * Receives onButtonPressed calls; onDetach clears it, and onButtonPressed skips the call while
     * it is null.
     */
    private OnFragmentInteractionListener mListener;
    ShimmerRecyclerView shimmerRecyclerView;
    SessionManager session;
    /**
     * Built anew by each runbakery call; it stays null if runbakery returns before building a
     * queue, which is why onDestroyView checks it.
     */
    RequestQueue requestQueue;
    Cache cache;
    Network network;
    MenuItem searchItem;
    /**
     * The POST request built in runbakery; it is queued only after the older-device set-up step
     * has not returned early.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Every parsed ad in server order; the full-list adapter is always built from this list, never
     * from the filtered lists.
     */
    List<BakeryItem> ListOfdataAdapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over every ad; taps read the unsuffixed lists only while this exact instance is the
     * one set on the RecyclerView.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the last filter result; taps read the lists ending in 1 only while this exact
     * instance is set on the RecyclerView.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Parallel lists for all loaded ads: index i of each holds one field of the same ad, in the
     * order runbakery appended them. Titles keep their commas as '%' and locations keep theirs as
     * an apostrophe.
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
     * Parallel lists for the current search result, rebuilt by filter in the same layout as the
     * unsuffixed lists, so one position in recyclerViewadapter1 indexes all fifteen of them.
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
     * Child view under the last intercepted touch, or null when the touch falls outside every row.
     */
    View view;
    /**
     * Adapter position of the last tapped row; getChildAdapterPosition gives NO_POSITION when the
     * row has no bound position, for example during a pending adapter update.
     */
    int RecyclerViewItemPosition;
    View rootView;
    /**
     * JSON keys read from each ad object in the response; the two rating keys are written inline
     * in runbakery and never stored in a list.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Available = "available";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Holidays = "holidays";
    String Image_Address= "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend ="dateend";
    String Image_Flag="flag";
    String Image_Id="id";
    Context mContext;
    SearchView searchView;


    public AdListFragment() {
        // Required empty public constructor
    }
    /**
     * Joined strings built from the full lists after each response and passed by the floating
     * button to LocationActivity as 'locc' and 'add'; loc holds the location list and add holds
     * the title list, not the address list.
     */
    private String loc, add;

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
     * Read from the session in onCreateView and sent with each request; it must be non-null by the
     * time getParams runs.
     */
    private String email;
    /**
     * Factory that stores both strings in the arguments bundle, so they survive the framework
     * recreating the fragment and are read again in onCreate.
     */
    public static AdListFragment newInstance(String param1, String param2) {
        AdListFragment fragment = new AdListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two factory arguments; both stay null when the fragment was created without an
     * arguments bundle.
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
     * Builds the list screen and starts the load. The parallel lists are created here before
     * runbakery queues the request, so neither the response nor the touch listener sees them null;
     * each call starts with fresh, empty lists and a fresh request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this the fragment is never asked to prepare the options menu, so the search
        // listeners in onPrepareOptionsMenu would never be attached.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        rootView = inflater.inflate(
                R.layout.fragment_home_room_objects, container,
                false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick= new ArrayList<>();
        ImageAreaNameArrayListForClick= new ArrayList<>();
        ImageTimem1NameArrayListForClick= new ArrayList<>();
        ImageContactnoNameArrayListForClick= new ArrayList<>();
        ImageTimem2NameArrayListForClick= new ArrayList<>();
        ImageHolidaysNameArrayListForClick= new ArrayList<>();
        ImageAddressNameArrayListForClick= new ArrayList<>();
        ImageDescriptionNameArrayListForClick= new ArrayList<>();
        ImageLocationNameArrayListForClick= new ArrayList<>();
        ImageUploaderNameArrayListForClick= new ArrayList<>();
        ImageDateendNameArrayListForClick= new ArrayList<>();
        ImageFlagNameArrayListForClick= new ArrayList<>();
        ImageIdNameArrayListForClick= new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1= new ArrayList<>();
        ImageAreaNameArrayListForClick1= new ArrayList<>();
        ImageTimem1NameArrayListForClick1= new ArrayList<>();
        ImageContactnoNameArrayListForClick1= new ArrayList<>();
        ImageTimem2NameArrayListForClick1= new ArrayList<>();
        ImageHolidaysNameArrayListForClick1= new ArrayList<>();
        ImageAddressNameArrayListForClick1= new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();
        ImageDateendNameArrayListForClick1= new ArrayList<>();
        ImageFlagNameArrayListForClick1= new ArrayList<>();
        ImageIdNameArrayListForClick1= new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // The floating button stays hidden until a response has been parsed, so it cannot be
        // pressed before loc and add are set.
        button1 = rootView.findViewById(R.id.fab);
        button1.setVisibility(View.GONE);
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A non-empty location list means at least one ad was parsed, so loc and add hold
                // data; otherwise a toast reports there is nothing to show.
                if(!(ImageLocationNameArrayListForClick.isEmpty())){
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    i.putExtras(b);
                    startActivity(i);
                }
                else {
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
        // Tells the RecyclerView its own size does not depend on its contents, so swapping or
        // refreshing adapters does not force a relayout of the list itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Row taps are caught at the RecyclerView level by watching intercepted touches; the
        // listener never claims a gesture, so scrolling and the row views still receive every
        // event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true only when a touch ends as a tap, so the detector reports
            // true for a tap and false for the down, move and fling events of a scroll.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });
            // Left empty because onInterceptTouchEvent always returns false, so the RecyclerView
            // never routes a gesture to this method.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            // Runs for every touch event on the list. The adapter currently set decides which list
            // set the tapped position indexes: the full lists for recyclerViewadapter, the
            // filtered lists for recyclerViewadapter1; any other adapter instance makes the tap do
            // nothing.
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    if(shimmerRecyclerView.getAdapter()== recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // A row without an adapter position is ignored rather than used as a list
                        // index.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // The '%' stored in place of commas is turned back into commas for the
                        // dialog title and AppData; a stored title 'Cake% Bread' shows as 'Cake,
                        // Bread'.
                        final String Getname = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String Geturl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getavailable = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getcontactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getarea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Gettimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Gettimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getlocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getuploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getdateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getflag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The tapped ad's title, uploader, area, address, contact number, location
                        // and id go to AppData before the dialog is shown, so they are recorded
                        // before any button starts the next screen. The location's apostrophes are
                        // turned back into commas here.
                        AppData.setposttitle(Getname);AppData.setpostowner(Getuploader);AppData.setpostarea(Getarea);
                        AppData.setpostAddress(Getaddress);AppData.setpostContno(Getcontactno);AppData.setpostlocation(Getlocation.replace("'",","));AppData.setpostid(Getid);
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        builder.setTitle(Getname);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+Getdateend);
                        // Renew goes ahead only when the flag is '2', which the code's own
                        // messages treat as an expired ad; any other flag shows the not-expired
                        // toast.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(Getflag.equals("2")) {
                                    // A category type of '0' renews directly through
                                    // PostBakeryActivity with the 'renew' extra; any other type
                                    // goes through payment first. Example: type '3' sets the pay
                                    // category type to 'type3' and renewedit to 0 before
                                    // PaymentActivity starts.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent i = new Intent(GsmartApplication.getAppContext(), PostBakeryActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        i.putExtras(b);
                                        startActivity(i);
                                    } else {
                                        MainActivity.setpaycat("Bakery");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent i = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(i);
                                    }
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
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
                        // Edit and Renew also needs flag '2'; it sets renewedit to 1, unlike the 0
                        // set on the payment path of Renew, opens MainForm and records 'Bakery'
                        // through setpostmove.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(Getflag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i = new Intent(getActivity(), MainForm.class);
                                    startActivity(i);
                                    AppData.setpostmove("Bakery");
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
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

                        // Deactivate asks for confirmation in a second dialog. On Yes the flag
                        // check is inverted: an ad with flag '2' only gets the already-expired
                        // toast, and any other flag opens PostBakeryActivity with the 'deactive'
                        // extra.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder;
                                builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Getflag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        } else {
                                            Intent i = new Intent(getActivity(), PostBakeryActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            i.putExtras(b);
                                            startActivity(i);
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




                        // Back or a touch outside closes the dialog without running any action.
                        builder.setCancelable(true);
                        builder.show();
                        // The search action view is collapsed once the dialog is up; searchItem is
                        // only set after onPrepareOptionsMenu has run for this fragment.
                        MenuItemCompat.collapseActionView(searchItem);

                    }
                    else if(shimmerRecyclerView.getAdapter()== recyclerViewadapter1) {
                        // Same flow as the full-list branch, but the position indexes the filtered
                        // lists that filter built; here the not-expired and expired toasts use
                        // literal text instead of string resources, and the dialog icon differs.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String Getname = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String Geturl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getavailable = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getcontactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getarea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Gettimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Gettimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getdescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getlocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getuploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getdateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getflag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Getid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(Getname);AppData.setpostowner(Getuploader);AppData.setpostarea(Getarea);
                        AppData.setpostAddress(Getaddress);AppData.setpostContno(Getcontactno);AppData.setpostlocation(Getlocation.replace("'",","));AppData.setpostid(Getid);

                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        builder.setTitle(Getname);
                        builder.setIcon(android.R.drawable.ic_menu_info_details);
                        builder.setMessage("Expiration date: "+Getdateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(Getflag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent i = new Intent(GsmartApplication.getAppContext(), PostBakeryActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        i.putExtras(b);
                                        startActivity(i);
                                    } else {
                                        MainActivity.setpaycat("Bakery");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent i = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(i);
                                    }
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText("Your ad is still not expired");
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(Getflag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i = new Intent(getActivity(), MainForm.class);
                                    startActivity(i);
                                    AppData.setpostmove("Bakery");
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText("Your ad is still not expired");
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });

                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder;
                                builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Getflag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText("Your ad is already expired");
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        } else {
                                            Intent i = new Intent(getActivity(), PostBakeryActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            i.putExtras(b);
                                            startActivity(i);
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
                // Always false, so taps are observed but never consumed, and the rows and
                // scrolling behave as they would without this listener.
                return false;
            }
        });

        // runbakery builds and queues the request; the lists above must exist before this call
        // because its response appends to them.
        runbakery();
        // Passes the same '17' that runbakery gives ApiEndpoints.getMethod; MainActivity.instance
        // must already be set when this view is created, or this call throws NullPointerException.
        MainActivity.instance.getCatType("17");

        return rootView;
    }
    /**
     * Runs each time the menu is prepared and replaces the search listeners on the current search
     * view. Both query callbacks apply the same rules, so typing filters live and submitting
     * filters the same way.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu){
        searchItem =menu.findItem(R.id.menu_search);
        searchView=(SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty query restores every ad by setting a new full-list adapter; storing it
                // in recyclerViewadapter is what lets taps on it read the full lists.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new BakeryAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is reshaped to one upper-case letter followed by lower case, so
                    // 'cAKE' becomes 'Cake'; the match in filter ignores case, so this does not
                    // change which titles match.
                    s=s.substring(0,1).toUpperCase()+s.substring(1).toLowerCase();
                    filter(s);
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Called on every keystroke, so clearing the field takes the empty branch and
                // brings back the full list.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new BakeryAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    s=s.substring(0,1).toUpperCase()+s.substring(1).toLowerCase();
                    filter(s);
                }
                return true;
            }
        });
        // Closing the search shows every ad again through a new BakeryAdapter over the loaded
        // items.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new BakeryAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                // Returning true tells SearchView the close was handled, so SearchView skips its
                // default of clearing the text field and dismissing itself.
                return true;
            }
        });

    }
    /**
     * Builds the filtered list set from the full lists. Matching titles are collected in their
     * original order, then each is located in the full title list to copy the other fields of the
     * same ad. Titles are matched in stored form, so a comma typed in the query does not match a
     * title comma stored as '%'. The filtered adapter gets only the title, image, area, contact,
     * availability and uploader lists; the rest are read only by the tap handler.
     */
    public void filter(String s){

        // The query is matched literally as a case-insensitive substring of the title
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(s),Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a live view over the full title list; copying it into a list
        // gives the loop a fixed snapshot to index.
        List<String> resultstring= Lists.newArrayList(result);

        // All fifteen filtered lists are cleared together so their indexes stay aligned with the
        // new titles added below.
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
        // index is the full-list position of the previous match and starts at -1 so the first
        // search covers the whole list. Example: titles ['Bun','Cake','Bun'] with query 'bun' give
        // matches ['Bun','Bun']; the first search finds 0, the second searches from 1, finds
        // offset 1 and sets index to 2. Since matches arrive in list order, indexOf always finds
        // the next one.
        int index = -1;
        for(int i=0;i<resultstring.size();i++) {
            ImageTitleNameArrayListForClick1.add(resultstring.get(i));
            // The search starts after the previous match, so ads that share a title each keep
            // their own details.
            index = index + 1 + ImageTitleNameArrayListForClick.subList(index + 1, ImageTitleNameArrayListForClick.size()).indexOf(resultstring.get(i));
            String url= ImageUrlNameArrayListForClick.get(index);
            String area= ImageAreaNameArrayListForClick.get(index);
            String contactnumber= ImageContactnoNameArrayListForClick.get(index);
            String availability= ImageAvailableNameArrayListForClick.get(index);
            String uploader= ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactnumber);
            ImageAvailableNameArrayListForClick1.add(availability);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String Getdescription= ImageDescriptionNameArrayListForClick.get(index);
            String Gettimem1= ImageTimem1NameArrayListForClick.get(index);
            String Gettimem2= ImageTimem2NameArrayListForClick.get(index);
            String Getaddress= ImageAddressNameArrayListForClick.get(index);
            String Getholidays= ImageHolidaysNameArrayListForClick.get(index);
            String Getlocation= ImageLocationNameArrayListForClick.get(index);
            String Getdateend= ImageDateendNameArrayListForClick.get(index);
            String Getflag= ImageFlagNameArrayListForClick.get(index);
            String Getid= ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(Getdescription);
            ImageTimem1NameArrayListForClick1.add(Gettimem1);
            ImageTimem2NameArrayListForClick1.add(Gettimem2);
            ImageAddressNameArrayListForClick1.add(Getaddress);
            ImageHolidaysNameArrayListForClick1.add(Getholidays);
            ImageLocationNameArrayListForClick1.add(Getlocation);
            ImageDateendNameArrayListForClick1.add(Getdateend);
            ImageFlagNameArrayListForClick1.add(Getflag);
            ImageIdNameArrayListForClick1.add(Getid);

        }
        // Stored in recyclerViewadapter1 so the touch listener recognises it and reads positions
        // from the filtered lists; an empty result still gets an adapter, with no rows.
        recyclerViewadapter1 = new BakeryAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }
    /**
     * Forwards the URI to the listener; nothing happens while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Sends the POST request for the list, and Volley delivers its reply on the main thread. The
     * success path dismisses the shared progress dialog, appends every ad to the full lists and
     * ListOfdataAdapter, and sets the full-list adapter; the error path dismisses the dialog and
     * shows a slow-network toast. The lists are not cleared here, so a second call appends to what
     * is already loaded. On API 19 and lower the request is sent only if the security provider
     * step does not return early.
     */
    public void runbakery() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("17","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is shared through AppData; it is dismissed only if still
                // showing, then cleared so later code sees no open dialog.
                if(AppData.progressDialog!=null){
                    if (AppData.progressDialog.isShowing()) {
                        AppData.progressDialog.dismiss();

                    }
                }
                AppData.progressDialog=null;
                Log.d(ContentValues.TAG, response);
                try {
                    // The response must be a JSON array of ad objects. If the whole body fails to
                    // parse, the list stays as it was and the empty-state views are shown.
                    JSONArray array = new JSONArray(response);
                    // Each object is handled on its own: a parse error on one ad is caught inside
                    // the loop, so the remaining ads are still read.
                    for (int i = 0; i < array.length(); i++) {
                        BakeryItem GetDataAdapter = new BakeryItem();
                        JSONObject json = null;
                        // The id is the last value appended to the lists, so comparing the id
                        // list's size with this snapshot tells whether the whole row reached all
                        // fifteen lists.
                        int before = ImageIdNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            // Each field is set on the item and then appended to its list, so a
                            // missing key throws before that append and leaves the lists filled so
                            // far one entry longer than the rest, which the catch block trims
                            // back.
                            GetDataAdapter.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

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

                            GetDataAdapter.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            GetDataAdapter.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in locations become apostrophes, so the ', ' separators that
                            // List.toString adds in setLoc are the only commas left in loc;
                            // locations ['1,2','3,4'] give '[1'2, 3'4]'.
                            GetDataAdapter.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            GetDataAdapter.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetDataAdapter.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                            GetDataAdapter.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                            GetDataAdapter.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                            // These two rating values are kept only on the item and never in a
                            // parallel list, so the tap handler and filter cannot read them.
                            GetDataAdapter.setAvg(json.getString("rate"));
                            GetDataAdapter.setTotal(json.getString("totalr"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An ad that failed before its id was read is removed from every list
                            // and skipped, so the lists stay aligned.
                            if (ImageIdNameArrayListForClick.size() == before) {
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
                                continue;
                            }
                        }
                        // A row that failed only in the rating fields is still added, carrying
                        // the fields set before the failure.
                        ListOfdataAdapter.add(GetDataAdapter);
                    }
                    // A new full-list adapter is made after each response; storing it in
                    // recyclerViewadapter lets the touch listener match it by identity.
                    recyclerViewadapter = new BakeryAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // loc and add come from the full lists, so they cover every loaded ad even
                    // while a search result is on screen.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront keeps the floating button drawn above the list once there is
                    // data to show.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // With no ads parsed, the empty-state texts are shown and the button is hidden
                    // again.
                    if(ImageTitleNameArrayListForClick.isEmpty())  {
                        TextView text = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView text2 = (TextView) rootView.findViewById(R.id.nodata);
                        text2.setVisibility(View.VISIBLE);
                        text.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        },
                new Response.ErrorListener() {
                    // Timeouts arrive here too: with the retry policy set below, a request with no
                    // reply after 30 seconds fails without a second attempt.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Showing error message if something goes wrong.
                        if(AppData.progressDialog!=null){
                            if (AppData.progressDialog.isShowing()) {
                                AppData.progressDialog.dismiss();

                            }
                        }
                        AppData.progressDialog=null;
                        // Any exception while building the toast is swallowed; getActivity()
                        // returns null once the fragment is detached, and the lookup on it would
                        // then throw.
                        try{
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                TextView text = (TextView) layout.findViewById(R.id.text);
                                text.setText(R.string.slownet);
                                Toast toast = new Toast(getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();


                        }catch (Exception e){}
                    }
                }) {
            // Called by Volley when it builds the POST body. Hashtable rejects null values, so all
            // four values must be non-null or put throws NullPointerException and no request body
            // is built.
            @Override
            protected Map<String, String> getParams() {

                // Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                // Returning Parameters.
                return params;
            }

        };
        // API 19 and lower get an updated security provider and a stack built on TLSSocketFactory
        // before any request is made; newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <=19) {

            // If the provider cannot be installed, the method returns before creating a queue, so
            // this request is never sent and requestQueue keeps its earlier value.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;

            }
            // If the TLS socket factory cannot be created, the default HurlStack is used so the
            // request is still sent.
            HurlStack stack = null;
            try {
                // Use a custom HurlStack with a TLS socket factory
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
            // Each call builds a new request queue, which onDestroyView() stops.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Thirty seconds converts to 30000 ms. With 0 retries the request is sent once, so the
        // backoff multiplier never comes into play.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // The policy is set before the request is queued, so the dispatcher applies it from the
        // first attempt.
        RequestOfJSonArray.setRetryPolicy(policy);
        // Adding the StringRequest object into requestQueue.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * requestQueue is null if runbakery returned before building a queue, hence the check;
     * stopping the queue ends its dispatchers once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Clearing the listener makes onButtonPressed do nothing once the fragment has left its
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback a host can implement to receive the URI passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
