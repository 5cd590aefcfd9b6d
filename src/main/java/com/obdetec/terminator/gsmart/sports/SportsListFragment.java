/*
 * Loads listing rows with one POST request, shows them in a RecyclerView, lets the user narrow
 * them by title and opens an action dialog for a tapped row. onCreateView builds the views and two
 * sets of fifteen per-field lists, a full set and a filtered set, then calls runsports, whose
 * response callback fills the full set and ListOfdataAdapter and attaches an AdListingAdapter.
 * Search text goes through filter, which copies matching rows into the filtered set and attaches a
 * SportsAdapter in its place. The touch listener tells the two states apart by which adapter the
 * RecyclerView holds at that moment, and reads the tapped row from the matching set. The chosen
 * row reaches the payment, edit and post screens through AppData setters, and the floating button
 * passes the loaded locations and titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.sports;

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

/**
 * Each row lives at one index across fifteen parallel ArrayLists, so index i must name the same
 * listing in every list of a set; code that adds to or removes from one list has to do the same to
 * the other fourteen.
 */
public class SportsListFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes the two arguments, and onCreate, which reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the toString of the full location list, set by the response callback in runsports; it
     * stays null until a response has been parsed.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    private String loc;

    /**
     * Holds the toString of the full title list, not an address; the response callback in
     * runsports sets it next to the location string.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    private String add;
    /**
     * Replaced by a new request on each runsports call; only the most recent request is kept here.
     */
    StringRequest RequestOfJSonArray;

    View v;
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * AdListingAdapter over ListOfdataAdapter; the touch listener compares the attached adapter to
     * this reference by identity, so it must be the same object that was passed to setAdapter.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * One AdListing per parsed JSON item, in response order; it backs AdListingAdapter, so its
     * positions must line up with the full parallel lists.
     */
    List<AdListing> ListOfdataAdapter;
    private String email;
    /**
     * SportsAdapter built by filter over the filtered lists; when it is the attached adapter, taps
     * read the "1" lists.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Created on the first runsports call and reused on later calls; onDestroy stops it.
     */
    RequestQueue requestQueue;

    /**
     * Keys looked up with getString on each JSON object of the response; a missing key throws
     * JSONException for that item.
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
    /**
     * The value under this key is compared with "2" by every dialog action to choose between the
     * payment or edit path and a toast.
     */
    String Image_Flag = "flag";
    String Image_Id = "id";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public SportsListFragment() {
    }
    private FloatingActionButton button1;
    /**
     * Stores both strings in the argument bundle, which the framework keeps across fragment
     * re-creation, so onCreate can read them again.
     */
    public static SportsListFragment newInstance(String param1, String param2) {
        SportsListFragment fragment = new SportsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Set in onCreateView from the application context; it supplies the email sent with the
     * listing request.
     */
    SessionManager session;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // Needed so the framework calls onPrepareOptionsMenu, where the search listeners are
            // attached.
            setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());

                    HashMap<String, String> user = session.getUserDetails();
                    // This email becomes the "email" POST parameter; it is read once per view
                    // creation, not per request.
                    email = user.get("email");

        // The whole screen is built from one layout; the RecyclerView, the floating button and
        // both no-data TextViews are found inside v.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);


        // The button is hidden by the response callback when no rows came back or the body could
        // not be parsed, and shown after a successful load.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list grows only in the response callback, which also calls setLoc
                // and setadd before returning; both run on the main thread, so a non-empty list
                // means both strings are already set.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {


                    Intent newActivity = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // The extras are the two toString forms, e.g. "[a'b, c'd]" for locations, not
                    // separate values; LocationActivity receives them as one string each under
                    // "locc" and "add".
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    newActivity.putExtras(bundle);


                    startActivity(newActivity);
                } else {


                    // With no rows loaded, a custom toast with the nodata text is shown instead of
                    // opening the map screen.
                    LayoutInflater inflaternew = getLayoutInflater();

                    View layoutnew = inflaternew.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView textnew = (TextView) layoutnew.findViewById(R.id.text);
                    textnew.setText(R.string.nodata);

                    // Toast...
                    Toast toastnew = new Toast(getActivity());
                    toastnew.setDuration(Toast.LENGTH_LONG);
                    toastnew.setView(layoutnew);
                    toastnew.show();
                }

            }

        });

        // New lists are made here rather than the old ones cleared, so a re-created view starts
        // with empty sets before runsports appends the fresh response.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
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
        // Also reset here so AdListingAdapter positions start at zero together with the parallel
        // lists.
        ListOfdataAdapter = new ArrayList<>();





        // Tells the RecyclerView that adapter content changes do not change its own size, so it
        // skips a layout pass for them.
        shimmerRecyclerView.setHasFixedSize(true);


        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen row views without rebinding; each one stays in memory while
        // cached.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Row taps are detected here, not in the adapters, because the same handler must serve
        // both AdListingAdapter and SportsAdapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Created once per listener; it turns the raw touch stream into a single-tap signal.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Finds the row under the touch point; null when the touch falls between or after
                // rows, in which case nothing happens.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The attached adapter decides which set of lists matches the positions on
                    // screen: this branch reads the full lists, the else-if reads the filtered
                    // ones.
                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter )
                    {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION is returned for a view that is being removed or not yet
                        // bound; reading a list with it would throw, so the tap is ignored.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Titles were stored with commas turned into "%" while loading; this turns
                        // them back, so "Bat% ball" is shown as "Bat, ball".
                        String ClickedItemTitleName = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String ClickedItemURLName = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemAvailableName = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemContactName = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemAreaName = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemTimem1Name = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemTimem2Name = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemHolidaysName = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemAddressName = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemDescriptionName = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemLocationName = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemUploaderName = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemDateName = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemFlagName = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ClickedItemIdName = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The action screens are started with no row extras (the deactivate intent
                        // carries only "renew"), so these AppData setters are how the tapped row
                        // is handed on.
                        AppData.setposttitle(ClickedItemTitleName);
                        AppData.setpostowner(ClickedItemUploaderName);
                        AppData.setpostarea(ClickedItemAreaName);
                        AppData.setpostAddress(ClickedItemAddressName);
                        AppData.setpostContno(ClickedItemContactName);

                        // Locations were stored with commas turned into "'" while loading; this
                        // restores them, e.g. "a'b" becomes "a,b".
                        AppData.setpostlocation(ClickedItemLocationName.replace("'",","));
                        AppData.setpostid(ClickedItemIdName);

                        // The dialog title is the tapped title and its message is the row's end
                        // date; the three buttons act on that row.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        alertDialogBuilder.setTitle(ClickedItemTitleName);
                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
                        alertDialogBuilder.setMessage("Expiration date: " + ClickedItemDateName);

                        // Renew leads to payment only when the row's flag is "2"; any other flag
                        // value shows the adnotexpr toast.
                        alertDialogBuilder.setPositiveButton("Renew",new DialogInterface.OnClickListener() {

                            @Override

                            public void onClick(DialogInterface arg0, int arg1) {

                                if (ClickedItemFlagName.equals("2"))
                                {
                                    // The payment category and type are set through static
                                    // MainActivity setters before PaymentActivity starts, since
                                    // the intent itself carries no extras.
                                    MainActivity.setpaycat("Sports Equipments");
                                    MainActivity.setpaycattype("type1");
                                    // renewedit records which renew path was taken: 0 for plain
                                    // Renew, 1 for Edit and Renew.
                                    AppData.renewedit = 0;
                                    Intent intent3 = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent3);
                                }
                                else {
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

                        // Edit and Renew uses the same flag check as Renew but opens MainForm
                        // instead of the payment screen.
                        alertDialogBuilder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (ClickedItemFlagName.equals("2"))
                                {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    // startActivity only queues the launch; the new screen's code
                                    // runs later on the main thread, after this handler returns,
                                    // so this value is already set by then.
                                    AppData.setpostmove("Sports Equipments");
                                }
                                else {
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



                        // Deactivate always asks for confirmation first; nothing happens until Yes
                        // is pressed.
                        alertDialogBuilder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                AlertDialog.Builder alert8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                alert8.setTitle("Are you sure?");


                                alert8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        // A row with flag "2" is not deactivated; the adexpr toast
                                        // is shown instead.
                                        if (ClickedItemFlagName.equals("2"))
                                        {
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
                                        }
                                        else {
                                            // For any other flag, PostSportsActivity is opened
                                            // with "renew" set to "deactive"; the row itself goes
                                            // through the AppData values set on tap.
                                            Intent intent1 = new Intent(getActivity(), PostSportsActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent1.putExtras(bundle);


                                            startActivity(intent1);

                                        }

                                    }
                                });

                                // No closes only the confirmation; the first dialog was already
                                // dismissed by its button press.
                                alert8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });

                                alert8.show();
                            }

                        });

                        // Setting Cancelable
                        alertDialogBuilder.setCancelable(true);

                        AlertDialog alertDialog = alertDialogBuilder.create();

                        // Showing Alert Message
                        alertDialog.show();
                        // Collapses the search action view after a row is chosen; searchItem is
                        // the one found in onPrepareOptionsMenu.
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                    else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1 )
                    {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // Same guard as in the full-list branch.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // The filtered titles were copied from the full list, so they still hold
                        // "%" for commas and need the same reversal.
                        String ClickedItemTitleName1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String ClickedItemURLName1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemAvailableName1 = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemContactName1 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemAreaName1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemTimem1Name1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemTimem2Name1 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemHolidaysName1 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemAddressName1 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemDescriptionName1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemLocationName1 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemUploaderName1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemDateName1 = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemFlagName1 = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ClickedItemIdName1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        // Same hand-off through AppData as for the full list, but with values from
                        // the filtered lists.
                        AppData.setposttitle(ClickedItemTitleName1);
                        AppData.setpostowner(ClickedItemUploaderName1);
                        AppData.setpostarea(ClickedItemAreaName1);
                        AppData.setpostAddress(ClickedItemAddressName1);
                        AppData.setpostContno(ClickedItemContactName1);

                        // The filtered locations are copies of the full ones, so the same "'" to
                        // comma reversal applies.
                        AppData.setpostlocation(ClickedItemLocationName1.replace("'",","));

                        AppData.setpostid(ClickedItemIdName1);

                        // Built the same way as the full-list dialog; only the source lists
                        // differ.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        alertDialogBuilder.setTitle(ClickedItemTitleName1);
                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
                        alertDialogBuilder.setMessage("Expiration date: " + ClickedItemDateName1);

                        alertDialogBuilder.setPositiveButton("Renew",new DialogInterface.OnClickListener() {

                            @Override

                            public void onClick(DialogInterface arg0, int arg1) {

                                // Uses the filtered row's flag; a flag of "2" leads to payment,
                                // any other value to the adnotexpr toast.
                                if (ClickedItemFlagName1.equals("2"))
                                {
                                    MainActivity.setpaycat("Sports Equipments");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent3 = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent3);
                                }
                                else {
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

                        alertDialogBuilder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // A filtered row with flag "2" opens MainForm with renewedit set
                                // to 1.
                                if (ClickedItemFlagName1.equals("2"))
                                {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Sports Equipments");
                                }
                                else {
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

                        // Confirmation flow identical to the full-list Deactivate button.
                        alertDialogBuilder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                AlertDialog.Builder alert8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                alert8.setTitle("Are you sure?");


                                alert8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        // A flag of "2" shows the adexpr toast and does not open
                                        // the post screen.
                                        if (ClickedItemFlagName1.equals("2"))
                                        {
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
                                        }
                                        else {
                                            // Any other flag opens PostSportsActivity with "renew"
                                            // set to "deactive".
                                            Intent intent1 = new Intent(getActivity(), PostSportsActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent1.putExtras(bundle);


                                            startActivity(intent1);

                                        }

                                    }
                                });

                                alert8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });

                                alert8.show();
                            }

                        });

                        // Setting Cancelable
                        alertDialogBuilder.setCancelable(true);

                        AlertDialog alertDialog = alertDialogBuilder.create();

                        // Showing Alert Message
                        alertDialog.show();
                        // Closes the search view after the dialog is shown, as in the full-list
                        // branch.
                        MenuItemCompat.collapseActionView(searchItem);
                    }

                }

                // Every path returns false, so the RecyclerView never claims the gesture: rows
                // still get their own touches, and onTouchEvent below is never called.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {


            }

            // Child views asking to keep touches from being intercepted change nothing here.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        // Starts the load after every list exists; the response callback writes into those lists.
        runsports();






        return v;
    }

    /**
     * Full set, in response order; filled only by runsports and cut back only by trimLists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick ;

    ArrayList<String> ImageUrlNameArrayListForClick ;
    ArrayList<String> ImageAvailableNameArrayListForClick ;
    ArrayList<String> ImageAreaNameArrayListForClick ;
    ArrayList<String> ImageTimem1NameArrayListForClick ;
    ArrayList<String> ImageContactnoNameArrayListForClick ;
    ArrayList<String> ImageTimem2NameArrayListForClick ;
    ArrayList<String> ImageHolidaysNameArrayListForClick ;
    ArrayList<String> ImageAddressNameArrayListForClick ;
    ArrayList<String> ImageDescriptionNameArrayListForClick ;
    ArrayList<String> ImageLocationNameArrayListForClick ;
    ArrayList<String> ImageUploaderNameArrayListForClick ;
    ArrayList<String> ImageDateendNameArrayListForClick ;
    ArrayList<String> ImageFlagNameArrayListForClick ;
    ArrayList<String> ImageIdNameArrayListForClick ;
    /**
     * Set to the activity in onCreateView.
     */
    Context mContext;
    Cache cache;
    Network network;
    /**
     * Filtered set, rebuilt from the full set by each filter call and read by SportsAdapter and
     * the tap handler.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1 ;

    ArrayList<String> ImageUrlNameArrayListForClick1 ;
    ArrayList<String> ImageAvailableNameArrayListForClick1 ;
    ArrayList<String> ImageAreaNameArrayListForClick1 ;
    ArrayList<String> ImageTimem1NameArrayListForClick1 ;
    ArrayList<String> ImageContactnoNameArrayListForClick1 ;
    ArrayList<String> ImageTimem2NameArrayListForClick1 ;
    ArrayList<String> ImageHolidaysNameArrayListForClick1 ;
    ArrayList<String> ImageAddressNameArrayListForClick1 ;
    ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    ArrayList<String> ImageLocationNameArrayListForClick1 ;
    ArrayList<String> ImageUploaderNameArrayListForClick1 ;
    ArrayList<String> ImageDateendNameArrayListForClick1 ;
    ArrayList<String> ImageFlagNameArrayListForClick1 ;
    ArrayList<String> ImageIdNameArrayListForClick1 ;


    /**
     * Holds the last row found under a touch; shared between touches, not per tap.
     */
    View view ;
    /**
     * Position of the last tapped row in whichever adapter is attached.
     */
    int RecyclerViewItemPosition ;
    SearchView searchView ;
    /**
     * Both are set in onPrepareOptionsMenu; taps use searchItem to collapse the search view.
     */
    MenuItem searchItem;

    /**
     * Forwards the URI only while a listener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared, so the listeners are attached again to the search view
     * found in the menu.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {


        // The menu must contain an item with id menu_search whose action view is a SearchView.
        searchItem = menu.findItem(R.id.menu_search);
        searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {

                                               @Override
                                               public boolean onQueryTextSubmit(String query) {
                                                   // An empty query restores the full list with an
                                                   // AdListingAdapter over ListOfdataAdapter, as after
                                                   // loading. The new adapter is stored in
                                                   // recyclerViewadapter, so taps keep reading the full
                                                   // lists.
                                                   if (query.isEmpty()&&query.length()==0){
                                                       recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                                                       shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                                   }
                                                   else {
                                                       if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                                                       // Only the first character is upper-cased and the
                                                       // rest lower-cased, e.g. "bAT" becomes "Bat"; filter
                                                       // matches case-insensitively, so "bat" and "Bat"
                                                       // find the same rows.
                                                       filter(
                                                               (query.substring(0,1).toUpperCase()
                                                                       + query.substring(1).
                                                                       toLowerCase()));

                                                   }
                                                   return true;
                                               }

                                               // Runs on every keystroke, so the list is filtered
                                               // live while typing, not only on submit.
                                               @Override
                                               public boolean onQueryTextChange(String newText) {
                                                   // Deleting all text restores the full list, as an
                                                   // empty submit does.
                                                   if (newText.isEmpty() && newText.length()==0){
                                                       recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                                                       shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                                   }
                                                   else {
                                                       if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                                                       // Each change rebuilds the filtered lists from the
                                                       // full ones, so the result depends only on the
                                                       // current text, not on earlier queries.
                                                       filter(
                                                               (newText.substring(0,1).toUpperCase()
                                                                       + newText.substring(1).
                                                                       toLowerCase()));

                                                   }

                                                   return true;
                                               }

                                           });
        // Closing the search view always reattaches an AdListingAdapter over ListOfdataAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            // Returning true tells the SearchView the close was handled here.
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                // A new AdListingAdapter is stored in recyclerViewadapter, so the touch listener's
                // identity check picks the full lists again.
                recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());


                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }



        });
    }

    /**
     * Rebuilds the "1" lists from the titles that contain charText anywhere and attaches a new
     * SportsAdapter over them. An empty match result gives an empty list, not the full one.
     * charText is quoted, so regex metacharacters in the query match as literal characters.
     */
    public void filter(String charText) {
        // Guava's contains predicate matches anywhere in a title; e.g. the query "Bat" keeps
        // "Cricket bat" and "Batting gloves" but not "Ball".
        List<String> filteredList = Lists.newArrayList(
                Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));
        // All fifteen filtered lists are cleared together so they stay the same length as the new
        // matches.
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
        // Start of the next search in the full title list; it only moves forward.
        int from = 0;
        for (int i =0; i<filteredList.size(); i++){
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int getindex = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i)) + from;
            // Example: full titles [bat, ball, bat] and query "bat" give matches [bat, bat]; the
            // first search from 0 finds index 0 and sets from to 1, the second searches [ball,
            // bat], finds 1, and adds 1 to get row 2.
            from = getindex + 1;
            // Every other field is copied from the same full-list row, so each filtered index
            // names one whole listing.
            String ClickedItemURLName3 = ImageUrlNameArrayListForClick.get(getindex);
            String ClickedItemAreaName3 = ImageAreaNameArrayListForClick.get(getindex);
            String ClickedItemContactName3 = ImageContactnoNameArrayListForClick.get(getindex);
            String ClickedItemAvailableName3 = ImageAvailableNameArrayListForClick.get(getindex);
            String ClickedItemUploaderName3 = ImageUploaderNameArrayListForClick.get(getindex);
            ImageUrlNameArrayListForClick1.add(ClickedItemURLName3);
            ImageAreaNameArrayListForClick1.add(ClickedItemAreaName3);
            ImageContactnoNameArrayListForClick1.add(ClickedItemContactName3);
            ImageAvailableNameArrayListForClick1.add(ClickedItemAvailableName3);
            ImageUploaderNameArrayListForClick1.add(ClickedItemUploaderName3);
            String ClickedItemDescriptionName3 = ImageDescriptionNameArrayListForClick.get(getindex);
            String ClickedItemTimem1Name3 = ImageTimem1NameArrayListForClick.get(getindex);
            String ClickedItemTimem2Name3 = ImageTimem2NameArrayListForClick.get(getindex);
            String ClickedItemAddressName3 = ImageAddressNameArrayListForClick.get(getindex);
            String ClickedItemHolidaysName3 = ImageHolidaysNameArrayListForClick.get(getindex);
            String ClickedItemLocationName3 = ImageLocationNameArrayListForClick.get(getindex);
            String ClickedItemDateName3 = ImageDateendNameArrayListForClick.get(getindex);
            String ClickedItemFlagName3 = ImageFlagNameArrayListForClick.get(getindex);
            String ClickedItemIdName3 = ImageIdNameArrayListForClick.get(getindex);
            ImageDescriptionNameArrayListForClick1.add(ClickedItemDescriptionName3);
            ImageTimem1NameArrayListForClick1.add(ClickedItemTimem1Name3);
            ImageTimem2NameArrayListForClick1.add(ClickedItemTimem2Name3);
            ImageAddressNameArrayListForClick1.add(ClickedItemAddressName3);
            ImageHolidaysNameArrayListForClick1.add(ClickedItemHolidaysName3);
            ImageLocationNameArrayListForClick1.add(ClickedItemLocationName3);
            ImageDateendNameArrayListForClick1.add(ClickedItemDateName3);
            ImageFlagNameArrayListForClick1.add(ClickedItemFlagName3);
            ImageIdNameArrayListForClick1.add(ClickedItemIdName3);
        }
        // SportsAdapter receives only six lists: titles, image URLs, areas, contacts, availability
        // and uploaders; the other fields are used only on tap.
        recyclerViewadapter1 = new SportsAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        // Replacing the adapter switches the tap handler to the filtered branch, since
        // recyclerViewadapter1 is now the attached adapter.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Posts the session and location parameters, then fills the parallel lists and
     * ListOfdataAdapter from a JSON array response. The first call creates the RequestQueue.
     * Each call appends to the lists without clearing them first.
     */
    public void runsports()
    {

        // The request is a form POST; its body is built by getParams below, and Volley calls both
        // listeners on the main thread.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("32","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The progress dialog is shared through AppData; it is dismissed here only
                        // if some other screen left it showing.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }

                        // Cleared on success and on error, so a later check of
                        // AppData.progressDialog finds null.
                        AppData.progressDialog = null;

                        // Logs the whole response body under the tag ContentValues.
                        Log.d("ContentValues", response);

                        try {

                            // A body that is not a JSON array throws here. The outer catch then
                            // skips everything below, so no adapter is set; it hides the button and
                            // shows the no-data views.
                            JSONArray array = new JSONArray(response);

                            // Each item is parsed on its own; a bad item does not stop the rest of
                            // the array.
                            for (int i = 0; i <array.length(); i++ ){

                                // A new AdListing per item, filled in step with the parallel
                                // lists.
                                AdListing adListing = new AdListing();


                                // Row count before this item; compared after a failure with the id
                                // list, the last list to get a value.
                                int count = ImageTitleNameArrayListForClick.size();
                                // If a key is missing, getString throws and the remaining fields of this item
                                // are skipped. Before every list got its field, the lists are cut back and the
                                // item is skipped; otherwise the partly filled AdListing is still added below.
                                try {


                                    // Throws for an element that is not an object; that takes the
                                    // catch below before any list was touched.
                                    JSONObject obj =array.getJSONObject(i);


                                    // Commas in titles become "%" so the title list's toString,
                                    // used by setadd, has commas only between entries.
                                    adListing.setImageTitle(obj.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(obj.getString(Image_Name).replace(",","%"));


                                    adListing.setImageUrl(obj.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(obj.getString(Image_URL));


                                    adListing.setAvailable(obj.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(obj.getString(Image_Available));


                                    adListing.setContactno(obj.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(obj.getString(Image_Contactno));

                                    adListing.setArea(obj.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(obj.getString(Image_Area));


                                    adListing.setTimem1(obj.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(obj.getString(Image_Timem1));


                                    adListing.setTimem2(obj.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(obj.getString(Image_Timem2));

                                    adListing.setHolidays(obj.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(obj.getString(Image_Holidays));

                                    adListing.setAddress(obj.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(obj.getString(Image_Address));

                                    adListing.setDescription(obj.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(obj.getString(Image_Description));

                                    // Commas in locations become "'", so in the toString sent by
                                    // the floating button the only commas are the separators
                                    // between entries.
                                    adListing.setLocation(obj.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(obj.getString(Image_Location).replace(",","'"));

                                    adListing.setUploader(obj.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(obj.getString(Image_Uploader));

                                    adListing.setDateend(obj.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(obj.getString(Image_Dateend));

                                    adListing.setFlag(obj.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(obj.getString(Image_Flag));

                                    adListing.setId(obj.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(obj.getString(Image_Id));

                                    // rate and totalr go only into AdListing. The SportsAdapter
                                    // used for search results never receives them.
                                    adListing.setAvg(obj.getString("rate"));
                                    adListing.setTotal(obj.getString("totalr"));




                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Example: with 5 rows loaded, an item without "area" has
                                    // already added title, URL, availability and contact (sizes
                                    // 6), but the id list is still 5, so all lists are cut back to
                                    // 5 and the item is dropped.
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        // Skipping the add below keeps ListOfdataAdapter the same
                                        // length as the trimmed lists, so AdListingAdapter
                                        // positions still match the tap handler's indexes.
                                        continue;
                                    }
                                }

                                // Reached after a full parse or after only rate or totalr failed;
                                // in that case the AdListing goes in without its rating values.
                                ListOfdataAdapter.add(adListing);
                            }

                            // A new AdListingAdapter is attached after every load, which also
                            // replaces any search result shown at the time.
                            recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Example: stored locations "a'b" and "c'd" give "[a'b, c'd]"; the
                            // string holds every row loaded so far, not only this response.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            // Same toString form for the titles, e.g. "[Bat% ball, Net]".
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            // Raises the button above the RecyclerView's rows in drawing order.
                            button1.bringToFront();
                            // An empty array still attaches an empty adapter above; this then
                            // shows both no-data views and hides the button it just made visible.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView fv = (TextView) v.findViewById(R.id.nodataview);
                                TextView dv = (TextView) v.findViewById(R.id.nodata);
                                dv.setVisibility(View.VISIBLE);
                                fv.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // Only the JSONArray constructor can throw to here, since every
                            // per-item call is inside the inner try, so the lists are left as they
                            // were before this response.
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
                        // Same dismissal as in the success path, so the dialog is cleared whatever
                        // the outcome.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception while building the toast, e.g. getActivity returning null
                        // after the fragment was detached, is caught and dropped, so the error
                        // callback does not throw.
                        try {
                            LayoutInflater inflater = getLayoutInflater();

                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            // The nonet2 text is shown for every Volley error, including timeouts
                            // and server error codes.
                            text.setText(R.string.nonet2);

                            // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        }
                        catch (Exception d){

                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null keys and values, so if the session email or any of the
                // AppData values is null, put throws a NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                // The state and city come from AppData, so the list matches whichever region was
                // last stored there.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email",email);
                //returning paramters
                return params;
            }
        };


        // Creating RequestQueue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            // Only on API level 19 and below is the queue built with a custom stack, and only when
            // no queue exists yet.
            try {
                // Asks Google Play services to update the platform security provider before any
                // TLS connection is made.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                //handle recoverable error
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // On either Play services error the method returns before queuing, so no request
                // is sent and no listener runs; the progress dialog in AppData stays as it was.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                //handle non-recoverable error
                return;
            }
            // Starts null and is always assigned by one of the branches below before use.
            HurlStack hurlStack = null;
            try {
                // The null argument means no URL rewriter; the second argument supplies the SSL
                // socket factory used for HTTPS.
                hurlStack = new HurlStack(null, new TLSSocketFactory());


            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS factory cannot be built, the default HurlStack is used, so the
                // request still goes out.
                hurlStack = new HurlStack();

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();

            }
            // The cast picks the newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }
        else if (requestQueue == null) {
            // Newer API levels use Volley's default stack; the queue is kept for later calls.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Putting RequestOfJSonArray inside RequestQueue.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        // The policy set just above gives a 30-second (30,000 ms) timeout and zero retries, so the
        // request is tried once; the backoff multiplier only matters between retries.
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Stops the queue's dispatcher threads when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Drops the listener reference when the fragment leaves its activity, so onButtonPressed does
     * nothing afterwards.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for the host to receive a URI from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Hands all fifteen full lists to RowLists.trimTo with the row count taken before the failed
     * item, so their lengths match again.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }
}
