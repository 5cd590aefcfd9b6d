/*
 * Shows the software-company listings that one POST request returns, and lets the user renew, edit
 * or deactivate a tapped listing. runsoftcompany parses the response array into SoftCompanyListing
 * rows for the full adapter, and into sixteen parallel string lists that hold each listing's
 * fields at the same index. The search menu calls filter, which copies the matching rows into a
 * second set of parallel lists and swaps in a second adapter. The touch listener picks which set
 * of lists to read by comparing the recycler's current adapter with the two adapter fields. It
 * writes the tapped row into AppData and opens a dialog whose buttons branch on the row's flag,
 * while the FAB hands every location and title, joined into strings, to LocationActivity.
 */
package com.obdetec.terminator.gsmart.softcompany;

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

public class SoftCompanyFragment2 extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Adapter position of the last tapped row, written by the touch listener. It indexes the full
     * lists or the lists ending in 1, depending on which adapter the recycler is showing at the
     * time of the tap.
     */
    int RecyclerViewItemPosition;
    /**
     * SoftCompanyListing rows built from the response, one per accepted listing, in the same order
     * as the full string lists. Every full-list adapter (after the load, on an empty query and on
     * close) is built over this list.
     */
    List<SoftCompanyListing> ListOfdataAdapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over every row. The search callbacks and onClose replace it with a new instance each
     * time, and the touch listener reads the full lists only while the recycler holds this exact
     * instance.
     */
    RecyclerView.Adapter recyclerViewadapter;
    StringRequest RequestOfJSonArray;
    /**
     * Created on the first runsoftcompany call and reused after that; onDestroy stops it.
     */
    RequestQueue requestQueue;
    com.obdetec.terminator.gsmart.user.SessionManager session;
    /**
     * Adapter over the filtered lists, replaced on each filter call; while it is the recycler's
     * adapter, taps read the lists ending in 1.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    Network network;
    SearchView searchView;
    private String mParam1;
    private String mParam2;
    /**
     * JSON keys read from each object of the response array; each key has a matching full list
     * below that receives its value, with "rate" and "totalr" read inline instead.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Services = "services";
    String Image_Cate = "cate";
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
     * Full parallel lists: index i in every one of them, and in ListOfdataAdapter, belongs to the
     * same listing. The parse loop trims them back together when a listing fails partway, so their
     * sizes stay equal.
     */
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageServicesNameArrayListForClick;
    ArrayList<String> ImageCateNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    Cache cache;
    /**
     * Filtered copies of the full lists, rebuilt by filter; index i here is the i-th matching row
     * as shown by recyclerViewadapter1.
     */
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageServicesNameArrayListForClick1;
    ArrayList<String> ImageCateNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    /**
     * Holds each location with its commas stored as apostrophes; the FAB opens LocationActivity
     * only while this list has entries.
     */
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Child view under the latest intercepted touch, or null when the touch lands outside every
     * row.
     */
    View view;
    /**
     * Every stored location joined by List.toString, set after each parsed response and passed to
     * LocationActivity as "locc".
     */
    private String loc;
    /**
     * Every stored title, joined the same way and passed to LocationActivity as "add".
     */
    private String add;
    Context mContext;
    private OnFragmentInteractionListener mListener;
    /**
     * Recycler from the layout; the load, search callbacks and filter each swap its adapter.
     */
    ShimmerRecyclerView shimmerRecyclerView;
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
     * Filtered and full title lists, indexed like the other parallel lists; titles hold "%"
     * wherever the name had a comma.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageTitleNameArrayListForClick;

    /**
     * Session email, read in onCreateView and sent as the "email" parameter of the listing
     * request.
     */
    private String email;

    /**
     * Stores both strings in the argument bundle, which the fragment keeps when it is re-created;
     * onCreate reads them back.
     */
    public static SoftCompanyFragment2 newInstance(String param1, String param2) {
        SoftCompanyFragment2 fragment = new SoftCompanyFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SoftCompanyFragment2() {
        // Required empty public constructor
    }

    /**
     * Copies the two arguments into fields; with no arguments set, both stay null.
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
     * Root view from onCreateView; the response handler looks up the no-data views in it, so it
     * must be set before the request is sent.
     */
    View v;
    /**
     * FAB that opens the map of all listings; it is hidden again when a load yields no rows or the
     * response is not a JSON array.
     */
    private FloatingActionButton button1;

    /**
     * Sets things up in the order the callbacks need: session email, layout, FAB, empty lists,
     * recycler and touch listener, and only then runsoftcompany, whose response handler writes
     * into all of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this the fragment's onPrepareOptionsMenu is not called, so searchItem and
        // searchView would never be set.
        setHasOptionsMenu(true);

        // The email comes from the session's details map; if the map has no "email" entry,
        // HashMap.get gives null.
        session = new com.obdetec.terminator.gsmart.user.SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);


        button1 = v.findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The location list is empty before the response arrives and after a load with no
                // rows, so in those cases the FAB shows the no-data toast instead of opening the
                // map.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                } else {
                    // Builds a toast from custom_toast2 showing the nodata text, with the
                    // activity's custom_toast_layout_id view passed as the inflation parent.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView tv = layout.findViewById(R.id.text);
                    tv.setText(R.string.nodata);
                    Toast mToast = new Toast(getActivity());
                    mToast.setDuration(Toast.LENGTH_LONG);
                    mToast.setView(layout);
                    mToast.show();
                }


            }
        });
        // Every list is created here, before the request is sent, so the FAB and touch handlers
        // find empty lists rather than null ones.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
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
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        // Starts empty; only the response handler adds rows to it.
        ListOfdataAdapter = new ArrayList<>();

        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached, so rows scrolled back into view can be
        // reused without being bound again.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps on rows are handled here rather than in the adapter: the tapped position is looked
        // up in whichever set of lists matches the adapter now shown.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Its onSingleTapUp returns true, so the detector reports true when a finger lifts
            // after a tap. With the other callbacks left at their defaults, down, move and fling
            // events report false and skip the code below.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The comparison is by identity. Each search callback builds a new
                    // recyclerViewadapter, so only the instance currently set counts as the full
                    // list.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // getChildAdapterPosition gives NO_POSITION when the child's adapter
                        // position is not known, such as during a pending adapter change; the tap
                        // is then ignored.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Turns the "%" stored in place of commas back into commas for the dialog
                        // title, e.g. "Acme% Labs" becomes "Acme, Labs".
                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                        String cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // These shared AppData values are overwritten on every tap, before the
                        // dialog is shown, and hold the tapped row until the next tap.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Turns the apostrophes stored in place of commas back into commas, e.g.
                        // "a'b" becomes "a,b".
                        AppData.setpostlocation(location.replace("\'", ","));
                        AppData.setpostid(id);


                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // The expiry text is shown as received from the server, with no parsing.
                        builder.setMessage("Expiration date: " + dateend);

                        builder.setPositiveButton("Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Only a flag of exactly "2" leads to payment; any other
                                        // value shows the adnotexpr message instead. flag came
                                        // from getString, so it is never null here.
                                        if (flag.equals("2")) {
                                            // The payment category and type go through
                                            // MainActivity's static setters. renewedit is 0 on
                                            // this path and 1 on the Edit and Renew path, and both
                                            // are set before the activity starts.
                                            MainActivity.setpaycat("Software Development Companies");
                                            MainActivity.setpaycattype("type1");
                                            AppData.renewedit=0;
                                            Intent intent;
                                            intent = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(intent);
                                        } else {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView tv = layout.findViewById(R.id.text);
                                            tv.setText(R.string.adnotexpr);
                                            Toast mToast = new Toast(getActivity());
                                            mToast.setDuration(Toast.LENGTH_LONG);
                                            mToast.setView(layout);
                                            mToast.show();
                                        }

                                    }

                                });

                        // Same flag test as Renew, but a flag of "2" opens MainForm instead of
                        // payment.
                        builder.setNegativeButton("Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            AppData.renewedit=1;
                                            Intent intent = new Intent(getActivity(), MainForm.class);

                                            startActivity(intent);
                                            // This runs after startActivity but still before
                                            // MainForm is created, because the new activity only
                                            // starts once this click handler has returned.
                                            AppData.setpostmove("Software Development Companies");
                                        } else {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView tv = layout.findViewById(R.id.text);
                                            tv.setText(R.string.adnotexpr);
                                            Toast mToast = new Toast(getActivity());
                                            mToast.setDuration(Toast.LENGTH_LONG);
                                            mToast.setView(layout);
                                            mToast.show();
                                        }

                                    }
                                });
                        // Deactivation asks for confirmation in a second dialog, built with the
                        // same theme, before doing anything.
                        builder.setNeutralButton("Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                        builder1.setTitle("Are you sure?");
                                        builder1.setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {


                                                        // The flag test is the reverse of the other two
                                                        // buttons: "2" only shows the adexpr message, while
                                                        // any other flag opens PostSoftCompanyActivity with
                                                        // "renew" set to "deactive".
                                                        if (flag.equals("2")) {
                                                            LayoutInflater inflater = getLayoutInflater();
                                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                            TextView tv = layout.findViewById(R.id.text);
                                                            tv.setText(R.string.adexpr);
                                                            Toast mToast = new Toast(getActivity());
                                                            mToast.setDuration(Toast.LENGTH_LONG);
                                                            mToast.setView(layout);
                                                            mToast.show();
                                                        } else {
                                                            Intent intent = new Intent(getActivity(), PostSoftCompanyActivity.class);
                                                            Bundle b = new Bundle();
                                                            b.putString("renew", "deactive");
                                                            intent.putExtras(b);
                                                            startActivity(intent);
                                                        }

                                                    }

                                                });

                                        builder1.setNegativeButton("No",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        // Choosing No only closes the confirmation; the
                                                        // first dialog was already dismissed when its button
                                                        // was pressed.
                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder1.show();


                                    }
                                });

                        // Back or an outside touch closes the dialog with no action taken.
                        builder.setCancelable(true);
                        //Create the dialog and show it
                        builder.show();
                        // searchItem is set in onPrepareOptionsMenu. Collapsing the search view
                        // clears its text when it held any, which reaches onQueryTextChange with
                        // an empty query.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        // Captured as final so the dialog callbacks below read this row's flag
                        // even after the lists are rebuilt.
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("\'", ","));
                        AppData.setpostid(id);


                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);

                        builder.setPositiveButton("Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (flag.equals("2")) {
                                            MainActivity.setpaycat("Software Development Companies");
                                            MainActivity.setpaycattype("type1");
                                            AppData.renewedit=0;
                                            Intent intent;
                                            intent = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(intent);
                                        } else {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView tv = layout.findViewById(R.id.text);
                                            tv.setText(R.string.adnotexpr);
                                            Toast mToast = new Toast(getActivity());
                                            mToast.setDuration(Toast.LENGTH_LONG);
                                            mToast.setView(layout);
                                            mToast.show();
                                        }

                                    }

                                });

                        builder.setNegativeButton("Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            AppData.renewedit=1;
                                            Intent intent = new Intent(getActivity(), MainForm.class);

                                            startActivity(intent);
                                            AppData.setpostmove("Software Development Companies");
                                        } else {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView tv = layout.findViewById(R.id.text);
                                            tv.setText(R.string.adnotexpr);
                                            Toast mToast = new Toast(getActivity());
                                            mToast.setDuration(Toast.LENGTH_LONG);
                                            mToast.setView(layout);
                                            mToast.show();
                                        }

                                    }
                                });
                        builder.setNeutralButton("Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                        builder1.setTitle("Are you sure?");
                                        builder1.setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {


                                                        if (flag.equals("2")) {
                                                            LayoutInflater inflater = getLayoutInflater();
                                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                            TextView tv = layout.findViewById(R.id.text);
                                                            tv.setText(R.string.adexpr);
                                                            Toast mToast = new Toast(getActivity());
                                                            mToast.setDuration(Toast.LENGTH_LONG);
                                                            mToast.setView(layout);
                                                            mToast.show();
                                                        } else {
                                                            Intent intent = new Intent(getActivity(), PostSoftCompanyActivity.class);
                                                            Bundle b = new Bundle();
                                                            b.putString("renew", "deactive");
                                                            intent.putExtras(b);
                                                            startActivity(intent);
                                                        }

                                                    }

                                                });

                                        builder1.setNegativeButton("No",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder1.show();


                                    }
                                });

                        builder.setCancelable(true);
                        //Create the dialog and show it
                        builder.show();
                        // Here the collapse ends the filtered view: with the text cleared, a new
                        // full adapter replaces recyclerViewadapter1, while the open dialog keeps
                        // the values read above.
                        MenuItemCompat.collapseActionView(searchItem);

                    }

                }
                // Returning false never claims the gesture, so child views still receive the touch
                // and RecyclerView does not send later events of it to onTouchEvent below.
                return false;

            }

            // Left empty, since onInterceptTouchEvent never returns true and no events are routed
            // here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });

        // Sent last, because the response and error handlers use the lists, recycler, FAB and root
        // view set up above.
        runsoftcompany();

        return v;
    }

    /**
     * Forwards the uri only while a listener is set; onDetach clears mListener, so after detaching
     * this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Search menu item found in onPrepareOptionsMenu; the tap handler collapses it after each tap.
     */
    MenuItem searchItem;

    /**
     * Runs each time the menu is prepared and re-attaches all three listeners to the current
     * SearchView. The menu must contain menu_search with a SearchView as its action view.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {

                // An empty query rebuilds the full adapter over ListOfdataAdapter, which drops any
                // filter.
                if (query.isEmpty() || query.length() == 0) {

                    recyclerViewadapter = new SoftCompanyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Uppercases the first character and lowercases the rest, e.g. "aCME soft"
                    // becomes "Acme soft". The filter ignores case, so for ASCII text this does
                    // not change which titles match.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // A query with a comma matches no title, because stored titles hold "%" where
                    // the name had a comma.
                    filter(query);
                }

                // Returning true marks the submit as handled by this listener.
                return true;

            }

            public boolean onQueryTextChange(String query) {

                // The same handling runs on every keystroke, so the list narrows as the user types
                // and returns to full when the box is emptied.
                if (query.isEmpty() || query.length() == 0) {

                    recyclerViewadapter = new SoftCompanyAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);


                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;

            }



        });
        // Closing the search shows every row through a SoftCompanyAdapter over the listing rows.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new SoftCompanyAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView the close was handled, so it skips its own
                // clearing of the text.
                return true;
            }
        });
    }


    /**
     * Keeps every full-list title that contains charText anywhere, ignoring case, and shows those
     * rows through a new recyclerViewadapter1. Pattern.quote makes characters such as "." or "("
     * match only themselves.
     */
    public void filter(String charText) {
        // Titles containing the search text, case-insensitive
        ArrayList<String> TempImageTitleNameArrayListForClick1 = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));

        // All sixteen filtered lists are cleared together, which keeps their sizes equal and drops
        // the previous search's rows.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageServicesNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // Start of the part of the full title list not yet matched; it only moves forward.
        int from = 0;
        for (int lo = 0; lo < TempImageTitleNameArrayListForClick1.size(); lo++) {

            ImageTitleNameArrayListForClick1.add(TempImageTitleNameArrayListForClick1.get(lo));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(TempImageTitleNameArrayListForClick1.get(lo)) + from;
            // Example: titles [A, B, A] and query "a". The first match is found at 0, so from
            // becomes 1; the second search runs over [B, A], finds 1, and adding from gives 2, so
            // from becomes 3.
            from = index + 1;
            // The fields at index are copied into the filtered lists in the same order, so
            // position lo stays aligned across all of them.
            String url = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String cate = ImageCateNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);



            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCateNameArrayListForClick1.add(cate);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String services = ImageServicesNameArrayListForClick.get(index);
            String dateend = ImageDateendNameArrayListForClick.get(index);
            String flag = ImageFlagNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);


            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageServicesNameArrayListForClick1.add(services);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);

        }
        // The filtered adapter receives six of the lists: title, url, area, contact number,
        // category and uploader. The other filtered lists are read only by the tap handler.
        recyclerViewadapter1 = new SoftCompanyAdapter(
                ImageTitleNameArrayListForClick1,
                ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1,
                ImageCateNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1, getActivity());
        // Setting this adapter makes the tap handler's identity check pick the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Builds and queues the listing POST. The response handler only appends to the lists and
     * ListOfdataAdapter, which onCreateView creates empty before calling this.
     */
    public void runsoftcompany() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("26","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is shared through AppData and is not shown in this
                        // class. Both the success and the error path dismiss it if it is showing
                        // and clear the reference.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                        AppData.progressDialog.dismiss();
                    }
                    AppData.progressDialog = null;

                       Log.d("ContentValues", response);

                        JSONArray jsonarray;
                        try {
                            // The body must be a JSON array; anything else goes to the outer catch
                            // below.
                            jsonarray = new JSONArray(response);


                        for (int i = 0; i < jsonarray.length(); i++) {
                            SoftCompanyListing GetDataAdapter2 = new SoftCompanyListing();

                            JSONObject json = null;
                            // Size of the full lists before this element, which is the point
                            // trimLists cuts back to if the element fails partway.
                            int count = ImageTitleNameArrayListForClick.size();
                            // A missing key throws here. Before every list got its field, the lists are cut
                            // back and the listing is skipped; otherwise it is still added below.
                            try {
                                // getJSONObject throws when element i is not an object. Nothing
                                // has been added at that point, so the trim in the catch changes
                                // nothing and the element is skipped.
                                json = jsonarray.getJSONObject(i);

                                // Commas in a name become "%" for the same reason: setadd joins
                                // all names with ", " for the FAB's "add" extra. A name "X, Y" is
                                // stored as "X% Y", and the title lists and the search use this
                                // changed form; the tap handler turns it back for the dialog title.
                                GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                GetDataAdapter2.setServices(json.getString(Image_Services));
                                ImageServicesNameArrayListForClick.add(json.getString(Image_Services));

                                GetDataAdapter2.setCate(json.getString(Image_Cate));
                                ImageCateNameArrayListForClick.add(json.getString(Image_Cate));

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

                                // Commas in a location become apostrophes, because setLoc also
                                // joins all locations with ", ". The tap handler turns them back
                                // into commas before storing the location in AppData.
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
                                // rate and totalr go only to the listing, not to any list, and are
                                // read after id. A missing one is the only failure that keeps the
                                // listing.
                                GetDataAdapter2.setAvg(json.getString("rate"));
                                GetDataAdapter2.setTotal(json.getString("totalr"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The id list is filled last, so if its size still equals count,
                                // some list lacks this element's field. Example: count 3 and
                                // "flag" missing: title through dateend reach 4, flag and id stay
                                // at 3, so all lists are trimmed to 3. If only "rate" is missing,
                                // id is at 4 and the listing is kept.
                                if (ImageIdNameArrayListForClick.size() == count) {
                                    trimLists(count);
                                    continue;
                                }
                            }
                            // Added only when all sixteen lists got an entry for this element, so
                            // ListOfdataAdapter stays aligned with them.
                            ListOfdataAdapter.add(GetDataAdapter2);

                        }


                        // The full adapter is built only after the loop, so the rows appear all at
                        // once.
                        recyclerViewadapter = new SoftCompanyAdapter(ListOfdataAdapter, getActivity());


                        // Setting the adapter to enable the recycler view to display the data to the main layout.
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        // List.toString joins entries as "[a'b, c'd]"; with no rows, both strings
                        // become "[]".
                        setLoc(ImageLocationNameArrayListForClick.toString());
                        setadd(ImageTitleNameArrayListForClick.toString());
                            // Shown and moved to the top of its parent's drawing order so the rows
                            // do not cover it.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                        // No accepted rows: both no-data views are shown and the FAB is hidden
                        // again.
                        if (ImageTitleNameArrayListForClick.isEmpty()) {
                            final TextView tv = v.findViewById(R.id.nodataview);
                            final TextView tv2 = v.findViewById(R.id.nodata);
                            tv2.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                } catch (JSONException e) {
                    // A response that is not a JSON array ends here, with no adapter set, the
                    // FAB hidden and the no-data views shown.
                    e.printStackTrace();
                    v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Any exception while building or showing the toast is caught and ignored.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView tv = layout.findViewById(R.id.text);
                    tv.setText(R.string.nonet2);
                    Toast mToast = new Toast(getActivity());
                    mToast.setDuration(Toast.LENGTH_LONG);
                    mToast.setView(layout);
                    mToast.show();
                } catch (Exception e) {

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // Hashtable throws NullPointerException on a null value, so all four values must
                // be non-null when the body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());

                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }

        };
        // Only when no queue exists yet and the device runs API level 19 or below is the security
        // provider updated and the queue built on a HurlStack over TLSSocketFactory.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // A repairable Play services problem shows the system's error notification;
                // returning leaves the request unsent and requestQueue null.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                // Without Play services the request is not sent either, and no message is shown.
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If the socket factory cannot be built, the code logs and falls back to a default
                // HurlStack, so the request is still sent.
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

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            // Other API levels use Volley's default stack.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30-second timeout and zero retries: a slow or failed call reaches the error listener
        // once, with no repeat.
        RequestOfJSonArray.setRetryPolicy(
                new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
        );
        // The response and error callbacks run later on the main thread, after this method has
        // returned.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Stops the queue's dispatchers, so requests still queued are no longer handled after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener means onButtonPressed does nothing after the fragment leaves its
        // activity.
        mListener = null;
    }


    /**
     * Hosts implement this to receive the uri that onButtonPressed forwards.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Hands the target size and all sixteen full lists, in field order, to RowLists.trimTo. The
     * parse loop calls it with the size the lists had before the failed element.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);
    }
}
