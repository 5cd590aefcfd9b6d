/*
 * Loads the signed-in user's electric-equipment listings with one Volley POST, shows them in a
 * shimmer RecyclerView, and lets the user search, tap and act on them. Each JSON object in the
 * response becomes an AdListing for AdListingAdapter and, at the same index, one entry in each of
 * fourteen primary string lists. Search text picks matching titles and copies their rows into a
 * second set of fourteen lists shown by ElectricSimpleAdapter. A tap reads whichever set matches
 * the adapter currently attached, stores the chosen fields in AppData and opens a dialog whose
 * Renew, Edit and Renew and Deactivate actions branch on the flag value "2". The floating button
 * hands the location and title lists, flattened to strings, to LocationActivity.
 */
package com.obdetec.terminator.gsmart.electric;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
 * Shows the electric-equipment listings of the signed-in user. Each listing is held twice: as an
 * AdListing for AdListingAdapter, and field by field in parallel string lists that drive the
 * tap dialog, the search filter and the map button.
 */
public class ListingFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Hold the two arguments read in onCreate.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Floating button that opens the map; runelectric shows it after a load and hides it again
     * when no listing was loaded or parsing failed.
     */
    private FloatingActionButton button1;
    /**
     * onButtonPressed forwards to this listener only when it is non-null, and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Created on the first runelectric call, reused on later calls, and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    View rootView;
    StringRequest RequestOfJSonArray;
    Cache cache;
    /**
     * JSON keys read from each object of the response; the value under Image_Name has its commas
     * turned into '%' and the value under Image_Location has its commas turned into an apostrophe.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Category = "category";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    /**
     * The Image_Flag value decides the dialog actions: "2" allows Renew and Edit and Renew, and
     * any other value allows Deactivate.
     */
    String Image_Uploader = "uploader", Image_Dateend = "dateend", Image_Flag = "flag", Image_Id = "id";
    Network network;
    /**
     * Backs AdListingAdapter, which shows the full list after loading and again after a search
     * is cleared.
     */
    List<AdListing> ListOfdataAdapter;

    /**
     * One view shared by both adapters; the touch listener compares getAdapter() by identity to
     * decide which list set a tapped position indexes.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * recyclerViewadapter is an AdListingAdapter over ListOfdataAdapter; recyclerViewadapter1 is
     * an ElectricSimpleAdapter over the filtered lists and is rebuilt on every filter call.
     */
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Primary lists, filled in response order; index i in every one of them, and in
     * ListOfdataAdapter, is the same listing, so a position in AdListingAdapter indexes them
     * directly.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageCategoryNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;

    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;

    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Filtered lists, cleared and refilled by filter; a position in recyclerViewadapter1 indexes
     * these, not the primary lists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageCategoryNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;

    /**
     * Child row under the most recent intercepted touch.
     */
    View view;
    /**
     * Adapter position of the tapped row, checked against NO_POSITION before any list is read.
     */
    int RecyclerViewItemPosition;
    Context mContext;
    SearchView searchView;
    MenuItem searchItem;
    SessionManager session;
    /**
     * Read from the session in onCreateView and sent as the email form field of the listing
     * request.
     */
    private String email;
    /**
     * location and add hold the List.toString text of the location and title lists, set once the
     * response has been parsed.
     */
    private String location;
    private String add;

    public ListingFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments Bundle so onCreate can read them back after the
     * fragment is recreated.
     */
    public static ListingFragment newInstance(String mParam1, String mParam2) {
        ListingFragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, mParam1);
        args.putString(ARG_PARAM2, mParam2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Returns null until a response has been parsed; afterwards, if two stored locations were
     * "x,y" and "p,q" it returns "[x'y, p'q]", because runelectric swapped each comma for an
     * apostrophe and the only commas left are the list separators.
     */
    public String getLoc() {
        return location;
    }
    /**
     * Called by runelectric with the flattened location list.
     */
    public void setLoc(String loc) {
        location = loc;
    }
    /**
     * Returns the flattened title list, where each title comma has already become '%', for example
     * "[Fan% 2 blades, Heater]".
     */
    public String getadd(){
        return add;
    }
    /**
     * Called by runelectric with the flattened title list.
     */
    public void setadd(String add1){add = add1;}
    /**
     * Arguments are optional; without a Bundle both parameters stay null.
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
     * The order matters: every list is created before runelectric is called at the end, because
     * the response callback and filter add to them and the tap handler reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu would not be invoked and the search listeners
        // would never be attached.
        setHasOptionsMenu(true);


        // The session's "email" value is the user sent to the server with the listing request.
        session = new SessionManager(getActivity().getApplicationContext());
        email = session.getUserDetails().get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        // The click handler reads the location list, which exists by the time a click can arrive
        // because it is created later in this same method.
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // An empty location list means no listing has been loaded yet, the array was
                // empty, or parsing failed, so a no-data toast is shown instead of the map.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // "locc" carries the flattened locations and "add" the flattened titles, both
                    // in the same order.
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    // Inflates the custom toast layout and shows the nodata string for a long
                    // duration.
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

        // The title list is created first; the remaining primary lists, the filtered lists and
        // ListOfdataAdapter follow below.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
// Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

//We are creating all ArrayList for JSON object parsing and we will add all JSON object values into this ArrayList so using this Array List we will attach all values to the RecyclerView.

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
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
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        // Filled alongside the primary lists and reused whenever the full list is restored after a
        // search.
        ListOfdataAdapter = new ArrayList<>();

        // Lets RecyclerView skip re-measuring itself when its contents change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Taps are detected by intercepting touches rather than by adapter click listeners, so one
        // handler serves both adapters.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true on the up
            // event of a single tap; the other callbacks keep the default false, so a drag or
            // fling does not count as a tap.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;

                }

            });

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {

                // Stored in a field; null when the touch falls between rows.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The identity check picks the primary lists for the full view and the
                    // filtered lists after a search.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        //Getting RecyclerView Clicked Item value.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION is returned for a view not bound to a current adapter
                        // position; the tap is then ignored.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        //Getting RecyclerView Clicked Item value.
                        String GetValueName = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");

                        String GetValueURL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueCategory = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                        String GetValueArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueTimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueTimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);

                        String GetValueDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                        String GetValueLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                        String GetValueUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueDateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueFlag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The tapped listing's fields go into AppData before the dialog opens, so
                        // they are in place whichever button then starts another activity.
                        AppData.setposttitle(GetValueName);
                        AppData.setpostowner(GetValueUploader);
                        AppData.setpostarea(GetValueArea);
                        AppData.setpostAddress(GetValueAddress);
                        AppData.setpostContno(GetValueContactno);

                        // Reverses the comma-to-apostrophe swap made while parsing, so AppData
                        // gets the location as the server sent it.
                        GetValueLocation = GetValueLocation.replace("'", ",");
                        AppData.setpostlocation(GetValueLocation);
                        AppData.setpostid(GetValueId);

                        // The dialog shows the title and the raw expiry value.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        dialog.setTitle(GetValueName);
                        dialog.setIcon(android.R.drawable.ic_dialog_info);
                        dialog.setMessage("Expiration date: " + GetValueDateend);
                        // Renew: with flag "2" and a category type of "0" it opens
                        // PostElectricalShopActivity with renew set to "renew"; with any other
                        // type, for example "1", it sets the pay category type to "type1", resets
                        // renewedit to 0 and opens PaymentActivity.
                        dialog.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (GetValueFlag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {


                                       Intent intent = new Intent(GsmartApplication.getAppContext(), PostElectricalShopActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("renew", "renew");

                                        intent.putExtras(extras);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Electric Equipments");

                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }

                                } else {
                                    // Any flag other than "2" only shows the adnotexpr toast.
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
                        // Edit and Renew: with flag "2" it sets renewedit to 1, unlike the 0 set
                        // on the payment path of Renew, then opens MainForm and records the
                        // category in AppData.
                        dialog.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (GetValueFlag.equals("2")) {

                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);

                                    startActivity(intent);
                                    AppData.setpostmove("Electric Equipments");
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
                        // Deactivate asks for confirmation first; the flag test inside is the
                        // reverse of the Renew test.
                        dialog.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder bld = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                bld.setTitle("Are you sure?");
                                bld.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // With flag "2" only the adexpr toast is shown; any other
                                        // flag opens PostElectricalShopActivity with renew set to
                                        // "deactive".
                                        if (GetValueFlag.equals("2")) {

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

                                            Intent intent = new Intent(getActivity(), PostElectricalShopActivity.class);
                                            Bundle extras = new Bundle();
                                            extras.putString("renew", "deactive");

                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }

                                    }
                                });
                                // "No" closes only the confirmation; the listing dialog has
                                // already closed when its button was pressed.
                                bld.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                bld.show();

                            }
                        });

                        // Tapping outside or pressing back closes the dialog without any action.
                        dialog.setCancelable(true);
                        dialog.show();

                        // Collapses the search field once a listing dialog has opened.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                        //Getting RecyclerView Clicked Item value.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // Filtered view: the same flow as above, but the position indexes the
                        // filtered lists, which filter built from the matching primary rows.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        //Getting RecyclerView Clicked Item value.
                        String GetValueName = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");

                        String GetValueURL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueCategory = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueContactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String GetValueArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueTimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueTimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueAddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String GetValueDescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String GetValueLocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String GetValueUploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueDateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueFlag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueId = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(GetValueName);
                        AppData.setpostowner(GetValueUploader);
                        AppData.setpostarea(GetValueArea);
                        AppData.setpostAddress(GetValueAddress);
                        AppData.setpostContno(GetValueContactno);

                        // Same apostrophe to comma restoration as in the unfiltered branch.
                        GetValueLocation = GetValueLocation.replace("'", ",");
                        AppData.setpostlocation(GetValueLocation);
                        AppData.setpostid(GetValueId);

                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        dialog.setTitle(GetValueName);
                        dialog.setIcon(android.R.drawable.ic_dialog_info);
                        dialog.setMessage("Expiration date: " + GetValueDateend);
                        // Same Renew branching as in the unfiltered view, driven by the filtered
                        // row's flag.
                        dialog.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (GetValueFlag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {

                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostElectricalShopActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("renew", "renew");

                                        intent.putExtras(extras);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Electric Equipments");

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
                        // Same Edit and Renew branching as in the unfiltered view.
                        dialog.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (GetValueFlag.equals("2")) {

                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);

                                    startActivity(intent);
                                    AppData.setpostmove("Electric Equipments");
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
                        // Same confirmation and reversed flag test as in the unfiltered
                        // Deactivate.
                        dialog.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder bld = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                bld.setTitle("Are you sure?");
                                bld.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (GetValueFlag.equals("2")) {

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

                                            Intent intent = new Intent(getActivity(), PostElectricalShopActivity.class);
                                            Bundle extras = new Bundle();
                                            extras.putString("renew", "deactive");

                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }

                                    }
                                });
                                bld.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                bld.show();
                            }
                        });

                        dialog.setCancelable(true);
                        dialog.show();

                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }

                // Always returns false, so the RecyclerView keeps every event and still scrolls;
                // the dialog is opened as a side effect of the tap.
                return false;
            }

            // Left empty because interception never claims an event, so none are routed here.
            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent m) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }

        });

        // Starts the asynchronous load; the lists fill only when the response arrives, and the
        // category type used by Renew is requested with the argument "13".
        runelectric();
        MainActivity.instance.getCatType("13");
        return rootView;
    }


    /**
     * Forwards the URI only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Runs whenever the menu is prepared and re-binds the search listeners each time; it expects
     * menu_search to carry a SearchView as its action view.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Submitting and typing use the same logic, so the list follows each keystroke.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores all listings with AdListingAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());


                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    // The previous adapter is notified before filter swaps in
                    // recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is non-empty here, so substring is in range: "fAN" becomes "Fan"
                    // and "f" becomes "F"; since filter matches case-insensitively, this does not
                    // change which titles match.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the text restores the full list at once, without waiting for a submit.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());


                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Same capitalisation as on submit, then the filtered list is rebuilt.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);

                }
                return true;
            }
        });
        // Closing the search view always brings back the full list, whatever the query was.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Notifies the old adapter before it is replaced.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                // As in the empty-query branch, the full list is rebuilt from ListOfdataAdapter.
                recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Builds the filtered lists from titles that contain the text anywhere, keeping response
     * order, then attaches a fresh ElectricSimpleAdapter; with no match, the filtered lists are
     * left empty.
     */
    public void filter(String text) {

        // The search text is matched literally, not as a regular expression
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));


        // Collections2.filter returns a live view of the primary title list, so the matches are
        // copied before the loop.
        List<String> filterdName = Lists.newArrayList(result);


        // All fourteen filtered lists are cleared so they hold only this query's rows and stay
        // aligned with one another.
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
        ImageLocationNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();


        // Start of the next search in the primary title list; it moves forward after every match.
        int from = 0;
        for (int i = 0; i < filterdName.size(); i++) {

            ImageTitleNameArrayListForClick1.add(filterdName.get(i));
            String currentTitle = filterdName.get(i);
            // The fields are found by the title's next occurrence after the row matched before it,
            // so listings that share a title each carry their own fields.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(currentTitle);
            // Example: with titles [A, B, A] and matches [A, A], the first lookup searches from 0
            // and finds 0, and the second searches [B, A] from 1 and finds 1, giving index 2.
            from = index + 1;
            // Every field of the matched row is copied from the same primary index, so each
            // filtered row mirrors one primary row.
            String url = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String category = ImageCategoryNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCategoryNameArrayListForClick1.add(category);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);

            String dateend = ImageDateendNameArrayListForClick.get(index);
            String flag = ImageFlagNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageLocationNameArrayListForClick1.add(location);

            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);

        }

        // The adapter receives six of the filtered lists; the others are read only by the tap
        // handler.
        recyclerViewadapter1 = new ElectricSimpleAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCategoryNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    /**
     * Sends one POST to the endpoint given by ApiEndpoints.getMethod("13","2"); on success it
     * parses the array into the lists and attaches AdListingAdapter, and on failure it shows a
     * toast; on API level 19 and below it first updates the security provider and builds the queue
     * on a TLSSocketFactory stack.
     */
    public void runelectric() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("13","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The shared progress dialog is dismissed and cleared on success, as on error, so
                // it never outlives the request.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // The raw response is logged under the tag "ContentValues".
                Log.d("ContentValues", response);
                try {
                    // A body that is not a JSON array throws here, and the outer catch shows the
                    // no-data views.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {

                        //Creating an object

                        AdListing j = new AdListing();
                        // A JSONException inside one object is logged. An object that stops
                        // before its id is skipped; a later one is still added below.
                        int before = ImageIdNameArrayListForClick.size();
                        try {
                            JSONObject obj = array.getJSONObject(i);

                            // Commas in titles become '%', so the flattened title string and the
                            // dialog can tell them apart from list separators.
                            j.setImageTitle(obj.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(obj.getString(Image_Name).replace(",", "%"));
                            j.setImageUrl(obj.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(obj.getString(Image_URL));
                            j.setCategory(obj.getString(Image_Category));
                            ImageCategoryNameArrayListForClick.add(obj.getString(Image_Category));
                            j.setContactno(obj.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(obj.getString(Image_Contactno));

                            j.setArea(obj.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(obj.getString(Image_Area));
                            j.setTimem1(obj.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(obj.getString(Image_Timem1));

                            j.setTimem2(obj.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(obj.getString(Image_Timem2));
                            j.setAddress(obj.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(obj.getString(Image_Address));
                            j.setDescription(obj.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(obj.getString(Image_Description));

                            // Commas in locations become an apostrophe; the tap handler reverses
                            // this before storing the location in AppData.
                            j.setLocation(obj.getString(Image_Location).replace(",", "'"));

                            ImageLocationNameArrayListForClick.add(obj.getString(Image_Location).replace(",", "'"));
                            j.setUploader(obj.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(obj.getString(Image_Uploader));

                            j.setDateend(obj.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(obj.getString(Image_Dateend));
                            j.setFlag(obj.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(obj.getString(Image_Flag));
                            // The id is added to its list last of the fourteen, so its size shows
                            // whether the object got that far.
                            j.setId(obj.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(obj.getString(Image_Id));
                            // rate and totalr have no parallel lists; they are stored only in the
                            // AdListing.
                            j.setAvg(obj.getString("rate"));
                            j.setTotal(obj.getString("totalr"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageIdNameArrayListForClick.size() == before) {
                                // The id list is left out of the trim because the size check has
                                // just shown it did not grow.
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
                                continue;
                            }
                        }
                        //adding the product to product list
                        ListOfdataAdapter.add(j);
                    }

                    //creating adapter object and setting it to recyclerview
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                    // The full list is attached only after the whole array is parsed.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Both flattened strings follow the list order, so the n-th location belongs
                    // to the n-th title.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront keeps the button drawn above the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one whose objects were all skipped, shows both no-data
                    // views and hides the button again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView b = rootView.findViewById(R.id.nodataview);
                        TextView h = rootView.findViewById(R.id.nodata);
                        h.setVisibility(View.VISIBLE);
                        b.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON array is treated the same as an empty result.
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }

        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or server errors also close the shared progress dialog before
                        // the nonet2 toast.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception while building the toast is swallowed, for example when
                        // getActivity() returns null because the fragment is no longer attached.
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
                }) {
            // Sends four form fields; Hashtable throws NullPointerException on a null value, so
            // each of them must be non-null when Volley builds the body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();
                // Adding All values to Params.
                params.put("sha", AppData.getsha());
                // State and city come from AppData.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // The email captured from the session in onCreateView.
                params.put("email",email);




                return params;
            }

            ;
        };
        // On API level 19 and below, the Google Play services security provider is updated and a
        // socket factory from TLSSocketFactory is used.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // installIfNeeded runs synchronously and throws when Google Play services cannot
                // supply the provider.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returning here means the request is never queued; the user sees only the Google
                // Play services notification.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.


                return;
            }
            // Falls back to a plain HurlStack if the TLS socket factory cannot be built.
            HurlStack stack = null;
            try {
                // The null argument means HurlStack applies no URL rewriting.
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

            // The request queue is created on the first runelectric call and reused.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {

            // On newer releases the default Volley stack is used.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }

//Adding StringRequest to Request Queue
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1.0f));
        // The retry policy set just above allows a single attempt with a 30000 ms timeout; with
        // zero retries the backoff multiplier has no effect.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Only the listener reference is cleared; the request queue is stopped in onDestroy.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback through which onButtonPressed passes a URI.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stopping the queue halts its dispatcher threads, so queued requests are not processed after
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
