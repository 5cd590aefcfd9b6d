/*
 * Fetches company records from the server with one Volley POST, shows them in a shimmer
 * RecyclerView, and lets the user search them and act on a tapped row. runcompany parses the JSON
 * array into CompanyInfo objects for the full-list adapter and, alongside, into one string list
 * per field, where index i of every list belongs to the same record. filter copies matching rows
 * into a second set of lists ending in 1 that feed the search adapter, and the touch listener
 * reads whichever set matches the adapter currently shown. onCreateView must create all lists
 * before runcompany runs, and the tap handler relies on onPrepareOptionsMenu having set
 * searchItem.
 */
package com.obdetec.terminator.gsmart.company;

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

public class CompanyListFragment2 extends Fragment {

    /**
     * JSON keys read from each object of the server's array in runcompany; a record that lacks any
     * one of them is dropped.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Products = "products";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Website = "website";
    String Image_Email = "email";
    String Image_Holidays = "holidays";
    String Image_Type = "type";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    Context mContext;
    RequestQueue requestQueue;
    Cache cache;
    Network network;
    StringRequest RequestOfJSonArray;
    /**
     * Adapter over the full list, built from ListOfdataAdapter. The tap handler compares the shown
     * adapter to this reference by identity, so every new full-list adapter must be stored here,
     * as the search callbacks do.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists. Each filter call replaces it, and the tap handler matches
     * it by identity.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Full parallel lists, filled only by runcompany. They must all keep the same length and
     * order, because filter and the tap handler read the same index from every one of them.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageProductsNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageEmailNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageTypeNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageWebsiteNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Filtered parallel lists, cleared and refilled together by filter. Position i in the search
     * adapter reads index i from each of them.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageProductsNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageEmailNameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageTypeNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageWebsiteNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    SessionManager session;
    /**
     * Holds the toString of the location list after a successful load and is handed to
     * LocationActivity under "locc". It stays null until the first response is parsed.
     */
    private String loc;
    private String add;
    private String email;

    public String getLoc() {
        return loc;
    }

    /**
     * Location values had their commas turned into "'" when stored, so the only commas in this
     * string are the list separators. Example: locations "1.5,2.5" and "3,4" become "[1.5'2.5,
     * 3'4]".
     */
    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getadd() {
        return add;
    }

    /**
     * Takes the title list's toString, sent to LocationActivity under "add". It lines up by
     * position with the string given to setLoc because both lists share row order.
     */
    public void setadd(String add) {
        this.add = add;
    }


    /**
     * Bundle keys used by newInstance to store its two arguments and by onCreate to read them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * CompanyInfo objects for the full-list adapter, one for each kept record, in the same order
     * as the full parallel lists.
     */
    List<CompanyInfo> ListOfdataAdapter;
    private OnFragmentInteractionListener mListener;
    private FloatingActionButton button1;
    View v;
    /**
     * Search menu item and its view, set in onPrepareOptionsMenu. The tap handler collapses
     * searchItem after it shows its dialog.
     */
    MenuItem searchItem;
    SearchView searchView;

    public CompanyListFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static CompanyListFragment2 newInstance(String param1, String param2) {
        // The arguments go into a Bundle rather than fields, so the platform can restore them when
        // it re-creates the fragment through the empty constructor.
        CompanyListFragment2 fragment = new CompanyListFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the constructor instead of
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Last child view found under a touch by the item touch listener. Every intercepted event
     * overwrites it.
     */
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so the host calls onPrepareOptionsMenu, which wires the search view and sets
        // searchItem.
        setHasOptionsMenu(true);
        // The session email is kept in a field because getParams sends it with the request that
        // runcompany builds later.
        session = new SessionManager(getActivity().getApplicationContext());
        // get user data from session
        HashMap<String, String> user = session.getUserDetails();

        // email
        email = user.get("email");

        // Inflate the layout for this fragment

        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {

                                       @Override
                                       public void onClick(View view) {

                                           // The location list is empty until a response with at
                                           // least one valid record arrives. A tap before loading
                                           // ends, or after an empty result, shows the no-data
                                           // toast instead of opening LocationActivity.
                                           if (!ImageLocationNameArrayListForClick.isEmpty()) {
                                               Intent newActivity = new Intent(getActivity(), LocationActivity.class);
                                               // Then create a bundle to pass to the new activity
                                               Bundle b = new Bundle();
                                               b.putString("locc", getLoc());
                                               b.putString("add", getadd());
                                               newActivity.putExtras(b);
                                               startActivity(newActivity);
                                           } else {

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
                                   }
        );


        // Every full and filtered list is created here, before runcompany at the end of this
        // method, because the response and filter both use them. Each call of onCreateView starts
        // with fresh empty lists and a fresh ListOfdataAdapter before loading again, so rows are
        // not doubled.
        ImageTitleNameArrayListForClick = new ArrayList<String>();

        mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap

        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<String>();

        ImageProductsNameArrayListForClick = new ArrayList<String>();

        ImageAreaNameArrayListForClick = new ArrayList<String>();

        ImageTimem1NameArrayListForClick = new ArrayList<String>();

        ImageWebsiteNameArrayListForClick = new ArrayList<String>();

        ImageContactnoNameArrayListForClick = new ArrayList<String>();

        ImageTimem2NameArrayListForClick = new ArrayList<String>();

        ImageEmailNameArrayListForClick = new ArrayList<String>();

        ImageHolidaysNameArrayListForClick = new ArrayList<String>();

        ImageTypeNameArrayListForClick = new ArrayList<String>();

        ImageAddressNameArrayListForClick = new ArrayList<String>();

        ImageDescriptionNameArrayListForClick = new ArrayList<String>();

        ImageLocationNameArrayListForClick = new ArrayList<String>();

        ImageUploaderNameArrayListForClick = new ArrayList<String>();

        ImageDateendNameArrayListForClick = new ArrayList<String>();

        ImageFlagNameArrayListForClick = new ArrayList<String>();

        ImageIdNameArrayListForClick = new ArrayList<String>();


        ImageTitleNameArrayListForClick1 = new ArrayList<String>();

        ImageUrlNameArrayListForClick1 = new ArrayList<String>();

        ImageProductsNameArrayListForClick1 = new ArrayList<String>();

        ImageAreaNameArrayListForClick1 = new ArrayList<String>();

        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();

        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();

        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();

        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();

        ImageAddressNameArrayListForClick1 = new ArrayList<String>();

        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();

        ImageLocationNameArrayListForClick1 = new ArrayList<String>();

        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();

        ImageWebsiteNameArrayListForClick1 = new ArrayList<String>();

        ImageEmailNameArrayListForClick1 = new ArrayList<String>();

        ImageTypeNameArrayListForClick1 = new ArrayList<String>();

        ImageDateendNameArrayListForClick1 = new ArrayList<String>();

        ImageFlagNameArrayListForClick1 = new ArrayList<String>();

        ImageIdNameArrayListForClick1 = new ArrayList<String>();

        ListOfdataAdapter = new ArrayList<>();

        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached instead of rebinding them when they scroll
        // back into view.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // The listener handles taps inside onInterceptTouchEvent and always returns false. It
        // never takes the event from the RecyclerView, so scrolling keeps working.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Only onSingleTapUp returns true. gestureDetector.onTouchEvent is therefore true on
            // the up event of a tap and false for the other callbacks, which all keep their false
            // defaults.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Finds the row under the touch, or null when the touch lands on empty space below
                // the last row.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The adapter on screen decides which set of lists the position refers to: the
                    // full lists for recyclerViewadapter, the filtered lists for
                    // recyclerViewadapter1.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION comes back when the row has no bound position, such as
                        // during a pending adapter change. Returning early avoids reading index
                        // -1.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");

                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                        String products = ImageProductsNameArrayListForClick.get(RecyclerViewItemPosition);

                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);

                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);

                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);

                        String website = ImageWebsiteNameArrayListForClick.get(RecyclerViewItemPosition);

                        String email = ImageEmailNameArrayListForClick.get(RecyclerViewItemPosition);

                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);

                        String type = ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);

                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);

                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                        String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);

                        // flag and id are final because the dialog's anonymous button listeners
                        // capture them, and Java allows that only for final or effectively final
                        // locals.
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);


                        // The selected row's fields are stored in AppData before the dialog
                        // appears, so they are already set when any button opens another screen.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Location was stored with "'" in place of commas, and this puts the
                        // commas back for AppData. Example: "1.5'2.5" becomes "1.5,2.5".
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        dialog.setTitle(title);
                        dialog.setIcon(android.R.drawable.ic_dialog_info);
                        dialog.setMessage("Expiration date: " + dateend);
                        dialog.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialoginterface, int i) {
                                // Renew acts only when the row's flag is "2". Any other flag shows
                                // the adnotexpr toast.
                                if (flag.equals("2")) {
                                    // With category type "0", Renew goes straight to
                                    // PostCompanyActivity with the extra renew = "renew". Any
                                    // other type goes to PaymentActivity with renewedit set to 0
                                    // and the pay category type built as "type" plus the type.
                                    // Example: "3" gives "type3".
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent request = new Intent(GsmartApplication.getAppContext(), PostCompanyActivity.class);
                                        // Then create a bundle to pass to the new activity
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        request.putExtras(b);
                                        startActivity(request);
                                    } else {
                                        MainActivity.setpaycat("Companies");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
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

                        dialog.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Edit and Renew also needs flag "2". It sets renewedit to 1, not
                                // the 0 of Renew's payment path, and opens MainForm with the post
                                // move set to "Companies".
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Companies");
                                } else {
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

                        dialog.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i1) {

                                // Deactivate first asks for confirmation in a second dialog built
                                // on the same theme.
                                AlertDialog.Builder dialog2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                dialog2.setTitle("Are you sure?");

                                dialog2.setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {

                                                // The flag check is reversed from Renew's. A row
                                                // with flag "2" only gets the adexpr toast, and any
                                                // other flag opens PostCompanyActivity with renew =
                                                // "deactive".
                                                if (flag.equals("2")) {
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
                                                    Intent request = new Intent(getActivity(), PostCompanyActivity.class);
                                                    // Then create a bundle to pass to the new activity
                                                    Bundle b = new Bundle();
                                                    b.putString("renew", "deactive");
                                                    request.putExtras(b);
                                                    startActivity(request);
                                                }
                                            }
                                        });
                                // No just dismisses the confirmation. The first dialog has already
                                // closed when its neutral button was pressed.
                                dialog2.setNegativeButton("No",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                dialog2.show();
                            }
                        });


                        // Cancelable lets back or an outside tap close the dialog with no action
                        // taken.
                        dialog.setCancelable(true);
                        dialog.show();
                        // Collapses the search action view once the dialog is up. This uses the
                        // searchItem stored by onPrepareOptionsMenu.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                        // Same handling as the full-list branch, but every field is read from the
                        // filtered lists, because positions in the search adapter index those
                        // lists and not the full ones.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");

                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String products = ImageProductsNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);

                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);

                        String website = ImageWebsiteNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String email = ImageEmailNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String type = ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);


                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        dialog.setTitle(title);
                        dialog.setIcon(android.R.drawable.ic_dialog_info);
                        dialog.setMessage("Expiration date: " + dateend);
                        dialog.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialoginterface, int i) {
                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent request = new Intent(GsmartApplication.getAppContext(), PostCompanyActivity.class);
                                        // Then create a bundle to pass to the new activity
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        request.putExtras(b);
                                        startActivity(request);
                                    } else {
                                        MainActivity.setpaycat("Companies");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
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

                        dialog.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Companies");
                                } else {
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

                        dialog.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i1) {

                                AlertDialog.Builder dialog2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                dialog2.setTitle("Are you sure?");

                                dialog2.setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {


                                                if (flag.equals("2")) {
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
                                                    Intent request = new Intent(getActivity(), PostCompanyActivity.class);
                                                    // Then create a bundle to pass to the new activity
                                                    Bundle b = new Bundle();
                                                    b.putString("renew", "deactive");
                                                    request.putExtras(b);
                                                    startActivity(request);
                                                }
                                            }
                                        });
                                dialog2.setNegativeButton("No",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                dialog2.show();
                            }
                        });


                        dialog.setCancelable(true);
                        dialog.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }

                }
                return false;
            }

            // Called only after onInterceptTouchEvent returns true, which never happens here, so
            // it can stay empty.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // Starts the network load and returns at once. Rows, the FAB and the no-data views change
        // later in the response callbacks.
        runcompany();
        MainActivity.instance.getCatType("41");

        return v;
    }

    /**
     * Forwards to mListener only when one is set. onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Runs each time the menu is prepared, so it sets fresh listeners on the search view and
        // refreshes searchItem for the tap handler.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query rebuilds the unfiltered CompanyListAdapter over ListOfdataAdapter
                // and stores it in recyclerViewadapter, so taps still route to the full-list
                // branch.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new CompanyListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every edit of the query, so the list narrows while typing and returns to
                // the full list as soon as the box is emptied.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new CompanyListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The first letter is upper-cased and the rest lower-cased, for example "tEC"
                    // becomes "Tec". filter matches case-insensitively, so this does not change
                    // which titles match. A one-letter query such as "a" becomes "A", and the
                    // empty case is handled above, so substring(0, 1) never sees an empty string.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view always returns to the full list, whatever query was last
                // filtered.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new CompanyListAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists from scratch on every call and swaps in a new CompanyAdapter
     * over them. It only reads the full lists, which stay unchanged.
     */
    public void filter(String text) {

        // The query is matched literally with find(), so any substring of a title counts.
        // Example: "co" matches "Tech Co". Characters such as "." or "*" match only themselves.
        // Matches keep the order of the full list.
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // All eighteen filtered lists are cleared together so that none keeps rows from the
        // previous query. A list left out would fall out of step with the titles.
        ImageTitleNameArrayListForClick1.clear();

        ImageUrlNameArrayListForClick1.clear();

        ImageAreaNameArrayListForClick1.clear();

        ImageContactnoNameArrayListForClick1.clear();

        ImageProductsNameArrayListForClick1.clear();

        ImageUploaderNameArrayListForClick1.clear();

        ImageDescriptionNameArrayListForClick1.clear();

        ImageTimem1NameArrayListForClick1.clear();

        ImageTimem2NameArrayListForClick1.clear();

        ImageAddressNameArrayListForClick1.clear();

        ImageHolidaysNameArrayListForClick1.clear();

        ImageLocationNameArrayListForClick1.clear();

        ImageWebsiteNameArrayListForClick1.clear();

        ImageEmailNameArrayListForClick1.clear();

        ImageTypeNameArrayListForClick1.clear();

        ImageDateendNameArrayListForClick1.clear();

        ImageFlagNameArrayListForClick1.clear();

        ImageIdNameArrayListForClick1.clear();

        // Worked example: titles ["Tech Co", "Bakery", "Tech Co"] and query "Tech" give temp
        // ["Tech Co", "Tech Co"]. The first lookup searches from 0 and finds 0, so from becomes 1.
        // The second searches the sublist from 1, finds the title at offset 1, and maps to 1 + 1 =
        // 2. Because temp keeps the full list's order, each title is found at or after from.
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {

            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // The title is looked up after the row matched before it, so companies that share a
            // name each keep their own fields.
            int indexOfAppStatus = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i));
            from = indexOfAppStatus + 1;
            String url = ImageUrlNameArrayListForClick.get(indexOfAppStatus);
            String area = ImageAreaNameArrayListForClick.get(indexOfAppStatus);
            String contactno = ImageContactnoNameArrayListForClick.get(indexOfAppStatus);
            String products = ImageProductsNameArrayListForClick.get(indexOfAppStatus);
            String uploader = ImageUploaderNameArrayListForClick.get(indexOfAppStatus);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageProductsNameArrayListForClick1.add(products);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description = ImageDescriptionNameArrayListForClick.get(indexOfAppStatus);
            String timem1 = ImageTimem1NameArrayListForClick.get(indexOfAppStatus);
            String timem2 = ImageTimem2NameArrayListForClick.get(indexOfAppStatus);
            String address = ImageAddressNameArrayListForClick.get(indexOfAppStatus);
            String holidays = ImageHolidaysNameArrayListForClick.get(indexOfAppStatus);
            String location = ImageLocationNameArrayListForClick.get(indexOfAppStatus);
            String website = ImageWebsiteNameArrayListForClick.get(indexOfAppStatus);
            String email = ImageEmailNameArrayListForClick.get(indexOfAppStatus);
            String type = ImageTypeNameArrayListForClick.get(indexOfAppStatus);

            String dateend = ImageDateendNameArrayListForClick.get(indexOfAppStatus);

            String flag = ImageFlagNameArrayListForClick.get(indexOfAppStatus);

            String id = ImageIdNameArrayListForClick.get(indexOfAppStatus);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageWebsiteNameArrayListForClick1.add(website);
            ImageEmailNameArrayListForClick1.add(email);
            ImageTypeNameArrayListForClick1.add(type);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);

        }
        // The search adapter receives only title, url, area, contact, products and uploader. The
        // other filtered lists are read only by the tap handler.
        recyclerViewadapter1 = new CompanyAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageProductsNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Position of the last tapped row, shared by both branches of the tap handler.
     */
    int RecyclerViewItemPosition;

    /**
     * Builds one POST request, creates or reuses a request queue, and adds the request to it.
     * Results arrive later on the response or error listener.
     */
    public void runcompany() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("41", "2"), new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                // The progress dialog is shared through AppData. It is dismissed if showing and
                // then set to null, here on success and below on error, so a later check sees
                // null.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }

                AppData.progressDialog = null;
                String TAG = "ContentValues";
                Log.d(TAG, response);

                try {

                    // A body that is not a JSON array, for example an object or plain error text,
                    // throws here and lands in the outer catch, which shows the no-data views and
                    // hides the FAB.
                    JSONArray array = new JSONArray(response);

                    // A record missing one of the list keys is dropped from every list and adds no
                    // CompanyInfo. A missing rate or totalr still adds the object without them.
                    for(int i = 0; i < array.length(); i++){
                        CompanyInfo GetDataAdapter = new CompanyInfo();
                        JSONObject json;
                        // The id list receives the last of the per-field adds, so comparing its
                        // size to before shows whether the record reached every list. Example:
                        // with before = 5, a missing "website" key leaves the id list at 5 and the
                        // record is dropped. A missing "rate" leaves it at 6 and the record is
                        // kept.
                        int before = ImageIdNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);

                            // Commas in the name become "%" for the same reason: setadd passes the
                            // titles' toString on to LocationActivity. Example: "A, B Ltd" is
                            // stored as "A% B Ltd". The tap handler turns the title back for its
                            // dialog and AppData; the lists as shown keep the "%".
                            GetDataAdapter.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter.setProducts(json.getString(Image_Products));
                            ImageProductsNameArrayListForClick.add(json.getString(Image_Products));
                            GetDataAdapter.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            GetDataAdapter.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            GetDataAdapter.setWebsite(json.getString(Image_Website));
                            ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));
                            GetDataAdapter.setEmail(json.getString(Image_Email));
                            ImageEmailNameArrayListForClick.add(json.getString(Image_Email));
                            GetDataAdapter.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            GetDataAdapter.setType(json.getString(Image_Type));
                            ImageTypeNameArrayListForClick.add(json.getString(Image_Type));
                            GetDataAdapter.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            GetDataAdapter.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            GetDataAdapter.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetDataAdapter.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            GetDataAdapter.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            GetDataAdapter.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            // rate and totalr go only into the CompanyInfo object. No parallel
                            // list holds them, so search results do not show them.
                            GetDataAdapter.setAvg(json.getString("rate"));
                            GetDataAdapter.setTotal(json.getString("totalr"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageIdNameArrayListForClick.size() == before) {
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageProductsNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageWebsiteNameArrayListForClick, ImageEmailNameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageTypeNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
                                continue;
                            }
                        }

                        // Reached after a clean parse and after a failure at rate or totalr.
                        // Adding here keeps ListOfdataAdapter at the same index as the parallel
                        // lists, because skipped records add to neither.
                        ListOfdataAdapter.add(GetDataAdapter);
                    }
                    // The full list uses CompanyListAdapter over full CompanyInfo objects, which
                    // also carry rate and totalr. Search results use CompanyAdapter.
                    recyclerViewadapter = new CompanyListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Both strings are built only after the whole array is parsed, so they cover
                    // every kept record. The FAB passes them to LocationActivity.
                    setLoc(String.valueOf(ImageLocationNameArrayListForClick.toString()));
                    setadd(String.valueOf(ImageTitleNameArrayListForClick.toString()));

                    // The FAB is shown and raised above the list after each successful parse, then
                    // hidden again below if no record was kept.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // Also true when the server sends an empty array "[]" or when every record
                    // failed to parse.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataview = (TextView) v.findViewById(R.id.nodataview);
                        TextView nodata = (TextView) v.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // The catch ignores any exception from building the toast, for example
                        // when getActivity returns null because the fragment is no longer attached
                        // when the error arrives.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } catch (Exception ignored) {

                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable throws NullPointerException on a null value. All four values must
                // therefore be non-null when Volley calls getParams, including the email read from
                // the session.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());

                params.put("state_id", AppData.getpoststate());

                params.put("city_id", AppData.getpostcity());

                params.put("email", email);
                return params;
            }

        };
        // On API level 19 and below, the security provider is updated and a stack with
        // TLSSocketFactory is used. Newer versions use Volley's default stack.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Update security provider if needed

            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Both Play services failures return before the request is queued, so no rows
                // load, neither listener runs, and the progress dialog in AppData is left as it
                // was.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            HurlStack stack;
            try {
                // If the socket factory cannot be built, either exception falls back to a plain
                // HurlStack and the request is still sent.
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

            // A queue made by an earlier call is reused, so the stack chosen the first time stays
            // in use for later calls.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }

        // 30000 ms timeout, 0 retries and a backoff multiplier of 1.0 mean one attempt. The error
        // listener is called if no reply comes within 30 seconds.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                (float) 1.0));

        // Adding String request to request queue.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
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
        super.onDestroy();
        // The queue exists only once runcompany has reached its queue step, so it can still be
        // null here, for example after an early return from the Play services checks.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
