/*
 * Shows listings fetched from the server for the signed-in user's email and the state and city
 * held in AppData, and lets the user search them, renew, edit or deactivate one, or open
 * LocationActivity with all of their locations. onCreateView inflates the layout, allocates two
 * sets of fifteen parallel string lists, wires the floating button and a row-tap listener, and
 * then calls rundairy. rundairy POSTs through a Volley queue; on success it fills the full lists
 * and ListOfdataAdapter from a JSON array and shows them in a ListingAdapter. Search text goes
 * through filter, which copies matching rows into the lists with suffix 1 and shows them in a
 * HardwareAdapter; the tap listener chooses which set to read by comparing the RecyclerView's
 * current adapter by identity. A tapped row is copied into static AppData fields and opens a
 * dialog whose buttons start PostHardwareActivity, PaymentActivity or MainForm, depending on the
 * row's flag and MainActivity.getcattype().
 */
package com.obdetec.terminator.gsmart.hardware;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRoomFragment2 extends Fragment {

    /**
     * Read by onButtonPressed and cleared in onDetach; while it is null, onButtonPressed does
     * nothing.
     */
    private OnFragmentInteractionListener mListener;
    Context mContext;
    /**
     * JSON keys read from each object of the response array in rundairy; each key feeds one full
     * list and one ListingItem setter.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Category = "category";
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
     * Holds the ListingItem rows behind the full-list ListingAdapter.
     */
    List<ListingItem> ListOfdataAdapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over the full data. Its identity tells the tap listener to read the full lists. It
     * is replaced by a new ListingAdapter on every empty query and when the search closes.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, replaced by filter on every non-empty query. While it is
     * the RecyclerView's adapter, taps read the lists with suffix 1.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * The POST built by rundairy; each call replaces it.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Created lazily by rundairy and reused by later calls; onDestroy stops it and sets it to
     * null, so a later rundairy builds a new one.
     */
    RequestQueue requestQueue;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Adapter position of the last tapped row. It indexes whichever list set matches the current
     * adapter, so it is only meaningful against that set.
     */
    int RecyclerViewItemPosition;
    /**
     * The child under the latest intercepted touch, or null when the touch hits no row.
     */
    View view;
    /**
     * Root of the inflated layout; rundairy looks up the no-data views in it.
     */
    View v;
    /**
     * Taken from the session in onCreateView and sent as the "email" POST parameter.
     */
    private String email;
    /**
     * Set by rundairy to the whole joined location list, for example "[x'y, p'q]", and passed to
     * LocationActivity as "locc".
     */
    private String loc;
    /**
     * Set by rundairy to the whole joined title list and passed to LocationActivity as "add".
     */
    private String add;
    /**
     * Assigned in onPrepareOptionsMenu; the tap handler collapses it after showing a dialog.
     */
    MenuItem searchItem;
    private FloatingActionButton button1;


    public String getLoc() {
        return loc;
    }

    public void setLoc(final String loc) {
        this.loc = loc;
    }


    public String getadd() {
        return add;
    }

    public void setadd(final String add) {
        this.add = add;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; both stay null when the fragment was built without
     * arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Full parallel lists. rundairy appends one value per JSON object to each, so index i of every
     * list describes the same row. The tap handler reads them while recyclerViewadapter is shown,
     * and filter searches the titles here.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageCategoryNameArrayListForClick;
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
     * Filtered parallel lists. filter clears and refills them from the full lists on every
     * non-empty query, keeping one shared index per matching row. HardwareAdapter receives six of
     * them, and the tap handler reads all fifteen while recyclerViewadapter1 is shown.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageCategoryNameArrayListForClick1;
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
    SearchView searchView;

    Cache cache;
    Network network;

    /**
     * Created in onCreateView from the application context; only its user details are read here.
     */
    SessionManager session;

    public HomeRoomFragment2() {
        // Required empty public constructor
    }


    /**
     * Packs both strings into the argument Bundle, which onCreate reads back. Arguments are kept
     * by the framework when it re-creates the fragment, so the values come back then too.
     */
    public static HomeRoomFragment2 newInstance(String param1, String param2) {
        HomeRoomFragment2 fragment = new HomeRoomFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made with the bare constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    /**
     * Builds the screen and starts the load. All thirty lists and ListOfdataAdapter are allocated
     * before rundairy is called, because the response appends to them and the floating button
     * checks them. Re-creating the view allocates them again, so each new view starts empty and is
     * filled by its own request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Makes the host call onPrepareOptionsMenu, which is where the search listeners are
        // installed.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // The email is read once here and used by every later request built by rundairy.
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView)
                v.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before rundairy's response arrives, or when it returned no rows, the location
                // list is empty, so the toast shows instead of launching LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // Both extras hold the joined list strings set in rundairy, covering every
                    // row, not one tapped row.
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    i.putExtras(b);
                    startActivity(i);
                }
                else{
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


        // Every list is allocated here, before rundairy runs, so the response handler and filter
        // can append without null checks.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();
        int cacheSize = 1024 * 1024; // 1 MiB
        cache = new DiskBasedCache(getActivity().getCacheDir(), cacheSize);
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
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
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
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
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relaying itself out when items change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Opens the renew / deactivate dialog for a tapped item
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so onTouchEvent reports true only for the up event that
            // ends a single tap. Scrolls, flings and long presses never open the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {


                // Stored in the view field; null when the touch lands between rows or below the
                // last one.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The dialog opens only when a row is under the event and the detector reports a
                // finished single tap.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // Compared by identity. recyclerViewadapter selects the full lists and
                    // recyclerViewadapter1 the filtered ones, so the position indexes the lists
                    // the shown adapter was built from. Any other adapter matches neither branch
                    // and the tap is ignored.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION comes back when the child has no adapter position, for
                        // example while it is being removed; returning false lets the event pass
                        // untouched.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Reverses the comma-to-percent swap done in rundairy, so "Nails% Screws"
                        // is shown as "Nails, Screws".
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String category = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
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

                        // The tapped row is copied into static AppData fields before the dialog
                        // appears, so they hold this row whichever button is pressed later.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contno);
                        // Apostrophes that rundairy put in place of commas become commas again:
                        // "x'y" is stored as "x,y".
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);


                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        dialog.setTitle(title);
                        dialog.setIcon(android.R.drawable.ic_dialog_info);
                        dialog.setMessage("Expiration date: " + dateend);

                        dialog.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Only a flag equal to "2" lets Renew proceed; any other value
                                // shows the adnotexpr toast.
                                if (flag.equals("2")) {
                                    // With getcattype() equal to "0", the listing goes straight to
                                    // PostHardwareActivity with renew="renew". Any other value
                                    // goes through PaymentActivity first, with the pay type built
                                    // by prefixing "type", so "3" becomes "type3".
                                    if (MainActivity.getcattype().equals("0")) {
                                        // The application context serves only as the Intent's
                                        // package context; the fragment's own startActivity does
                                        // the launch.
                                        Intent i3 = new Intent(GsmartApplication.getAppContext(), PostHardwareActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        i3.putExtras(b);
                                        startActivity(i3);
                                    }
                                    else {
                                        MainActivity.setpaycat("Hardware Stores");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        // The plain renew path sets renewedit to 0 before payment,
                                        // while Edit and Renew sets it to 1.
                                        AppData.renewedit = 0;
                                        Intent paymentIntent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(paymentIntent);
                                    }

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

                        dialog.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // renewedit is set before MainForm is started and the post
                                // category right after. startActivity only queues the launch, so
                                // both static values are in place before MainForm is created.
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i3 = new Intent(getActivity(), MainForm.class);


                                    startActivity(i3);
                                    AppData.setpostmove("Hardware Stores");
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

                        // Opens a second, confirming dialog; its Yes button reads the same flag
                        // captured for this row.
                        dialog.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                dialog.setTitle("Are you sure?");

                                dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Here a flag of "2" blocks the action with the adexpr
                                        // toast, the reverse of Renew; any other flag starts
                                        // PostHardwareActivity with renew="deactive".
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

                                            Intent i3 = new Intent(getActivity(), PostHardwareActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            i3.putExtras(b);
                                            startActivity(i3);


                                        }

                                    }
                                });

                                dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        dialogInterface.dismiss();
                                    }
                                });
                                dialog.show();


                            }
                        });

                        // Cancelable, so Back or a touch outside closes the dialog with no action
                        // taken.
                        dialog.setCancelable(true);
                        dialog.show();
                        // Collapses the search action view once the dialog is on screen.
                        MenuItemCompat.collapseActionView(searchItem);

                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                        // Same flow as the full-list branch, but every value comes from the
                        // filtered lists, so this position counts within the search results.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String category = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                        AppData.setpostContno(contno);
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);


                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        dialog.setTitle(title);
                        dialog.setIcon(android.R.drawable.ic_dialog_info);
                        dialog.setMessage("Expiration date: " + dateend);

                        dialog.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent i3 = new Intent(GsmartApplication.getAppContext(), PostHardwareActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        i3.putExtras(b);
                                        startActivity(i3);
                                    }
                                    else {
                                        MainActivity.setpaycat("Hardware Stores");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent paymentIntent = new Intent(getContext(), PaymentActivity.class);

                                        startActivity(paymentIntent);
                                    }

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

                        dialog.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i3 = new Intent(getActivity(), MainForm.class);


                                    startActivity(i3);
                                    AppData.setpostmove("Hardware Stores");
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

                        dialog.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                dialog.setTitle("Are you sure?");

                                dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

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

                                            Intent i3 = new Intent(getActivity(), PostHardwareActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            i3.putExtras(b);
                                            startActivity(i3);


                                        }

                                    }
                                });

                                dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        dialogInterface.dismiss();
                                    }
                                });
                                dialog.show();


                            }
                        });

                        dialog.setCancelable(true);
                        dialog.show();
                        MenuItemCompat.collapseActionView(searchItem);

                    }

                }

                // Always false, so the RecyclerView never hands the gesture to this listener, and
                // scrolling and row views keep their normal touch handling.
                return false;
            }

            // Left empty because onInterceptTouchEvent never claims a gesture, so RecyclerView has
            // nothing to route here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });


        // Loading starts as soon as the view exists; the response fills the lists allocated above.
        rundairy();
        // Called after the request is queued. The Renew button later reads
        // MainActivity.getcattype().
        MainActivity.instance.getCatType("22");

        return v;
    }

    /**
     * Forwards the Uri to mListener only when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment holds no reference to the old host.
        mListener = null;
    }

    /**
     * Installs the search listeners. This runs each time the menu is prepared, so the listeners
     * are set again and replace the earlier ones on the same SearchView.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {


                // An empty query rebuilds a ListingAdapter over ListOfdataAdapter and stores it in
                // recyclerViewadapter, so taps read the full lists again.
                if (newText.isEmpty() && newText.length() == 0) {
                    // Assigning recyclerViewadapter as well as setting it makes the tap handler
                    // read the full lists again.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The current adapter is notified before filtering. substring(0, 1) needs at
                    // least one character, which the empty check guarantees. "hAMMER" becomes
                    // "Hammer"; matching is case-insensitive anyway, so the recasing does not
                    // change which titles match.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    //filter text
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }

                return true;

            }

            // Runs on every edit, so each keystroke rebuilds the filtered lists and a new
            // HardwareAdapter, and clearing the text restores the full list. For example, "dRILL"
            // is recased to "Drill" before filtering.
            @Override
            public boolean onQueryTextChange(String newText) {


                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    //filter text
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }

                return true;

            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows a ListingAdapter over the full list again.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });


    }

    /**
     * Finds the full titles that contain the query and copies each match's fifteen fields into the
     * filtered lists. It then shows those lists through a new HardwareAdapter. Pattern.quote makes
     * characters such as "." or "(" in the query match literally.
     */
    public void filter(String query) {

        // Predicates.contains uses Matcher.find, so the query may match anywhere in a title.
        // Collections2.filter returns a live view, which is copied here into a list in full-list
        // order. Titles still carry "%" in place of commas, so a typed comma finds no match.
        List<String> filteredList = Lists.newArrayList(
                Collections2.filter(ImageTitleNameArrayListForClick,
                        Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));

        // All fifteen filtered lists are cleared first, so they stay equal in length. A query with
        // no matches leaves them empty, and the new adapter shows no rows.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCategoryNameArrayListForClick1.clear();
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

        int from = 0;
        for (int i_Adapter_Position = 0; i_Adapter_Position < filteredList.size(); i_Adapter_Position++) {

            ImageTitleNameArrayListForClick1.add(filteredList.get(i_Adapter_Position).toString());

            // The search resumes after the previous match, and the matches keep the order of the
            // full list. Rows with equal titles therefore each take their own fields.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i_Adapter_Position).toString()) + from;
            // Example: full titles ["Alpha", "Beta", "Alpha"] and query "Al" give filteredList
            // ["Alpha", "Alpha"]. The first pass searches from 0, gets index 0 and sets from to 1.
            // The second pass searches ["Beta", "Alpha"], finds it at 1 and adds from, giving
            // index 2.
            from = index + 1;


            String url = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contact = ImageContactnoNameArrayListForClick.get(index);
            String category = ImageCategoryNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);


            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageCategoryNameArrayListForClick1.add(category);
            ImageUploaderNameArrayListForClick1.add(uploader);


            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String dateend = ImageDateendNameArrayListForClick.get(index);
            String flag = ImageFlagNameArrayListForClick.get(index);

            String id = ImageIdNameArrayListForClick.get(index);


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


        // Only six of the lists go to the adapter; the other nine are kept for the tap handler and
        // its dialog.
        recyclerViewadapter1 = new HardwareAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageCategoryNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());

        // The new adapter instance equals recyclerViewadapter1, which switches the tap handler to
        // the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }


    /**
     * Builds a POST to ApiEndpoints.getMethod("22", "2"), obtains or creates requestQueue, and
     * adds the request. Volley calls the listeners on the main thread once the reply or the error
     * arrives. Each call appends to the full lists without clearing them first.
     */
    public void rundairy() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("22", "2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is a static field in AppData. It is dismissed only if it is
                // still showing, then cleared, so later checks see null.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                Log.d(ContentValues.TAG, response);

                JSONArray jsonArray = null;
                try {
                    // A body that is not a JSON array throws here and goes straight to the outer
                    // catch.
                    jsonArray = new JSONArray(response);

                    // Each object appends one value to every full parallel list, always in the
                    // same order, so position i in any list refers to the i-th object. A
                    // JSONException inside an object stops that object's appends at the failing
                    // key; the lists it did not reach are padded with empty strings, and the
                    // partly filled ListingItem is still added to ListOfdataAdapter below.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ListingItem GetDataAdapter2 = new ListingItem();

                        JSONObject json = null;
                        // rowEnd is the row count once this object is stored, taken from the title
                        // list before any append. With 3 rows already stored, rowEnd is 4. If
                        // "area" is absent, title, url, category and contactno already hold 4
                        // entries, and padFullLists brings the other eleven lists to 4.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {

                            // If element i is not an object, this throws before any append, and
                            // padding adds one empty row to all fifteen lists.
                            json = jsonArray.getJSONObject(i);
                            // Commas in the name are stored as "%", so "Tools, Paint" becomes
                            // "Tools% Paint"; the tap handler swaps them back.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter2.setCategory(json.getString(Image_Category));
                            ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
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
                            // Commas in the location become apostrophes, so "x,y" is stored as
                            // "x'y".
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

                            // "rate" and "totalr" go only into the ListingItem and are read last.
                            // If either is absent, all fifteen lists already hold this row, and
                            // padding has nothing to add.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                            padFullLists(rowEnd);
                        }
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }

                    // The first adapter is a ListingAdapter over ListOfdataAdapter. Search results
                    // show in HardwareAdapter instances over the filtered lists. Full-list adapters
                    // are stored in recyclerViewadapter, which the tap handler compares by
                    // identity to choose the full lists.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    // Setting this adapter makes its identity equal recyclerViewadapter, so taps
                    // read the full lists.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // ArrayList.toString joins entries with ", " inside brackets, for example
                    // "[x'y, p'q]". The comma swaps above keep every entry free of commas of its
                    // own.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // Shown for any array, empty or not; the check below hides it again when there
                    // are no rows.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();


                    // An empty array still reaches this point: the no-data views are shown and the
                    // button is hidden. If the body is not a JSON array, the outer catch skips the
                    // adapter and does the same.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView text = (TextView) v.findViewById(R.id.nodataview);
                        TextView text2 = (TextView) v.findViewById(R.id.nodata);
                        text.setVisibility(View.VISIBLE);
                        text2.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Reached only when the body itself is not a JSON array; per-object failures
                    // are caught inside the loop.
                    e.printStackTrace();
                    v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same dismiss-then-clear sequence as the success path, so the shared dialog does
                // not stay on screen after a failure.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }

                AppData.progressDialog = null;
                // Any exception while building the toast is swallowed, for example when the
                // fragment no longer has an activity, so the error callback itself does not throw.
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
                }


            }
        }) {
            // Volley calls this while building the request body, so the four values are read when
            // the request is sent, not when rundairy builds it. Hashtable rejects null values, so
            // each of them must be non-null at that moment.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> postParam = new Hashtable<String, String>();

                postParam.put("sha", AppData.getsha());
                postParam.put("state_id", AppData.getpoststate());
                postParam.put("city_id", AppData.getpostcity());
                postParam.put("email", email);

                return postParam;
            }
        };

        // API level 19 and lower take the branch that installs the Play services security provider
        // and builds a HurlStack on TLSSocketFactory; newer levels use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            // initialize GMS security provider
            try {
                // installIfNeeded runs synchronously and throws if Play services is absent or
                // needs repair.
                ProviderInstaller.installIfNeeded(getContext());

            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable GMS
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here leaves the request unqueued, so neither listener runs for this
                // call.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                // Same as above: no request is queued and no listener runs.
                return;
            }

            // create a socket factory with SSLContext which only uses TLS v1.2
            try {
                // If requestQueue already exists from an earlier call, the new stack is discarded
                // and the old queue keeps the stack it was built with.
                HttpStack stack = new HurlStack(null, new TLSSocketFactory());
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
            } catch (KeyManagementException e) {
                // Either failure falls back to a plain HurlStack, so the request is still sent.
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                HttpStack stack = new HurlStack();
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                HttpStack stack = new HurlStack();
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
            }
        } else {
            // The first call creates the queue; later calls reuse it until onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }


        // Add the request to the RequestQueue.

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Every path that reaches this line has set requestQueue, and Volley.newRequestQueue
        // starts the queue, so the request is dispatched at once.
        requestQueue.add(RequestOfJSonArray);
    }

    // Pads every full list up to size with empty strings.
    private void padFullLists(int size) {
        // Called only from rundairy's per-object catch, with the row count that the failed object
        // should have reached.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        // stop halts the queue's cache and network dispatcher threads. Setting the field to null
        // lets a later rundairy create a fresh queue instead of adding to a stopped one.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
