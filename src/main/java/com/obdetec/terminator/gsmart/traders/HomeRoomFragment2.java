/*
 * Loads trader posts with a Volley POST that carries the session's email and the state and city
 * held in AppData, and lists them in a ShimmerRecyclerView through TradersAdapter. The JSON
 * response is parsed into TraderItem objects for display and into fifteen parallel string lists,
 * one per field, where index i of every list describes the same post. A search copies the matching
 * titles and their fields into a second set of lists and swaps in a second adapter; the tap
 * handler checks which adapter is showing to choose the list set. A tap stores the post in AppData
 * and opens a dialog whose Renew, Edit and Renew, and Deactivate buttons branch on the post's
 * flag. onCreateView must allocate every list before it calls runcarsell, and the floating button
 * hands all locations and titles to LocationActivity once a load has filled them.
 */
package com.obdetec.terminator.gsmart.traders;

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
 * Every list and adapter is an instance field, so the touch listener, the search listeners,
 * filter() and the response callback all read and replace the same objects.
 */
public class HomeRoomFragment2 extends Fragment {

    /**
     * Child view under the latest intercepted touch point; it is null when the touch lands outside
     * any row, and then the tap is ignored.
     */
    View view;
    View rootView;
    MenuItem searchItem;
    SearchView searchView;
    Context mContext;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Created on the first runcarsell call and reused afterwards. On API level 19 and below it is
     * built with a TLS-capable stack. onDestroy stops it.
     */
    RequestQueue requestQueue ;
    Cache cache ;
    Network network ;
    /**
     * Rebuilt on each runcarsell call; its listener appends to the full lists rather than
     * replacing them.
     */
    StringRequest RequestOfJSonArray ;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows ListOfdataAdapter and recyclerViewadapter1 shows the latest filter
     * result. A new instance replaces each one on every load, search or close. The tap handler
     * compares the RecyclerView's current adapter with each field by reference, so a new adapter
     * must be stored in its matching field before it is set on the view.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;

    /**
     * email is taken from the session map in onCreateView and sent as the email POST parameter; it
     * is null if the map has no such entry.
     */
    SessionManager session;
    private String email;
    /**
     * Shown and raised after a load that yields rows, and hidden when the load yields none or
     * fails to parse.
     */
    private FloatingActionButton button1;
/**
 * loc and add hold the toString of the full location and title lists, for example "[12.5'77.3,
 * 13.1'80.2]" and "[Ace Tools, Bolt Shop]". Parsing turned every comma inside a location into an
 * apostrophe, so the only commas left in loc are list separators.
 */
private String loc;
private String add;
    /**
     * Set only in the response callback, right after the loop that fills the location list and in
     * the same main-thread turn. The floating button therefore cannot reach LocationActivity while
     * this value is still null.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Title list string passed to LocationActivity as the add extra beside loc. Entry i of both
     * bracketed lists refers to the same post.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    /**
     * JSON keys read from each post object in the response. Each key feeds one TraderItem setter
     * and the full list with the matching stem, and getString throws when the key is absent.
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
     * Backing list of the TradersAdapter that shows the full list, after loading and when a
     * search is cleared or closed.
     */
    List<TraderItem> ListOfdataAdapter;
    /**
     * Adapter position of the tapped row. It indexes the full lists while recyclerViewadapter is
     * showing, and the lists ending in 1 while recyclerViewadapter1 is showing.
     */
    int RecyclerViewItemPosition;
    /**
     * Lists without the 1 suffix are the full lists, appended in response order by runcarsell.
     * Lists with the suffix hold the current search matches and are cleared and refilled by each
     * filter() call. Within each set, index i of every list must describe the same post, because
     * the tap handler and filter() read all fields of a row by one index.
     */
    ArrayList<String> ImageUrlNameArrayListForClick,ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageTitleNameArrayListForClick,ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick,ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick,ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick,ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick,ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick,ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick,ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick,ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick, ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick,ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick, ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick,ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick,ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick,ImageIdNameArrayListForClick1;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Cleared in onDetach; onButtonPressed forwards to it only when it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    public HomeRoomFragment2() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeRoomFragment2.
     */
    public static HomeRoomFragment2 newInstance(String param1, String param2) {
        // The parameters go into the arguments Bundle rather than into constructor fields, because
        // the framework keeps a fragment's arguments and recreates the fragment through the empty
        // constructor.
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
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance; both parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view, wires the floating button and row taps, allocates all lists and starts the
     * load. It runs again whenever the view is recreated, which creates a fresh set of lists and
     * sends a new request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so that onPrepareOptionsMenu runs; that is where searchItem is assigned and the
        // search listeners are attached.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());

        // Fetching user details from session
        HashMap<String, String> user = session.getUserDetails();

        // Read once per view creation. getParams sends this value with the request.
        email = user.get("email");

        // Inflate the layout for this fragment
       rootView= inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        // Its current adapter reference decides which list set a tap reads.
        shimmerRecyclerView =  rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton)  rootView.findViewById(R.id.fab);
        // The floating button checks the full location list, not the filtered one, so it passes
        // every loaded post even while a search is active. When nothing has loaded yet, or the
        // response was empty, it shows the nodata toast instead.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The location list is allocated further down in onCreateView, but this listener
                // can only run after onCreateView has returned, so it never reads the list before
                // allocation.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    // The toast uses a custom layout whose text view receives a string resource;
                    // every message in this class is shown the same way.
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
        // All thirty lists and ListOfdataAdapter are created in this block, before runcarsell
        // below, because the response callback appends to them and the tap handler and filter()
        // index them. Reassigning them on each onCreateView means a recreated view starts with
        // empty lists and does not keep the previous view's rows.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        // Creating Network using HurlStack.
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
        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
        // The vertical LinearLayoutManager stacks rows in adapter order.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Taps are caught by one item touch listener on the whole RecyclerView, not by click
        // listeners on the rows. The GestureDetector returns true only from onSingleTapUp, so
        // onTouchEvent is true for the up event of a tap and false for downs, scrolls, flings and
        // the end of a long press. Only taps open the dialog.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean arg0) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // findChildViewUnder takes the event's coordinates within the RecyclerView. It
                // returns null over empty space, and that tap is skipped.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // Adapter identity picks the list set to read. recyclerViewadapter
                    // (the unfiltered TradersAdapter) uses the full lists, and
                    // recyclerViewadapter1 uses the filtered ones. The position comes from the
                    // adapter currently set, so it has to index the lists that adapter was built
                    // from.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        //Getting RecyclerView Clicked Item value.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION comes back for a row whose adapter position is not known,
                        // for example right after the adapter was swapped. Such a tap is dropped.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // The adapter built over ListOfdataAdapter shows one row per item, and
                        // this position reads the full lists at the same index. The lists and
                        // ListOfdataAdapter must therefore hold the same rows in the same order.
                        String Recycler_Image_Name = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_URL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Recycler_Image_Id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The tapped post's title, uploader, area, address, contact number,
                        // location and id go into AppData before the dialog appears. They are
                        // already set when a button starts another screen.
                        AppData.setposttitle(Recycler_Image_Name);
                        AppData.setpostowner(Recycler_Image_Uploader);
                        AppData.setpostarea(Recycler_Image_Area);
                        AppData.setpostAddress(Recycler_Image_Address);
                        AppData.setpostContno(Recycler_Image_Contactno);
                        // Parsing stored locations with apostrophes in place of commas. This turns
                        // them back, for example "12.5'77.3" into "12.5,77.3", before AppData
                        // receives the value.
                        String sas = Recycler_Image_Location;
                        sas=sas.replace("'",",");
                        AppData.setpostlocation(sas);
                        AppData.setpostid(Recycler_Image_Id);

                        // The dialog title is the post name and its message is the end date field.
                        // Each button branches on the flag field. With value "2", Renew and Edit
                        // and Renew go ahead and Deactivate only shows a message; any other value
                        // does the opposite.
                        AlertDialog.Builder alertadd = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        alertadd.setTitle(Recycler_Image_Name);
                        alertadd.setIcon(android.R.drawable.ic_menu_call);
                        alertadd.setMessage("Expiration date: " + Recycler_Image_Dateend);
                        // Renew with flag "2" sets the payment category Traders and type2 on
                        // MainActivity, sets renewedit to 0 and opens PaymentActivity. Any other
                        // flag shows the adnotexpr message.
                        alertadd.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (Recycler_Image_Flag.equals("2")) {

                                    MainActivity.setpaycat("Traders");
                                    MainActivity.setpaycattype("type2");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);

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

                        // Edit and Renew sets renewedit to 1 and opens MainForm. setpostmove runs
                        // after startActivity, but startActivity returns before the new activity
                        // is created, so the value is set before MainForm's own code runs.
                        alertadd.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                if (Recycler_Image_Flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Traders");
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
                        // Deactivate first asks for confirmation in a second dialog. Only Yes
                        // acts; No just dismisses it.
                        alertadd.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                AlertDialog.Builder alertadd2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                alertadd2.setTitle("Are you sure?");
                                alertadd2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // With flag "2", deactivation is refused with the adexpr
                                        // message. Any other flag opens PostTradersActivity with
                                        // the extra renew set to deactive. The intent carries no
                                        // post fields; the post id was put in AppData above.
                                        if (Recycler_Image_Flag.equals("2")) {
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
                                            Intent intent = new Intent(getActivity(), PostTradersActivity.class);
                                            // defining the bundle
                                            Bundle extras = new Bundle();
                                            // store
                                            extras.putString("renew", "deactive");
                                            // put bundle to intent
                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                alertadd2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });

                                alertadd2.show();
                            }
                        });

                        // Back or a touch outside closes the dialog without any action.
                        alertadd.setCancelable(true);
                        alertadd.show();
                        // searchItem is assigned in onPrepareOptionsMenu. Collapsing it closes the
                        // search field once the dialog is showing.
                        MenuItemCompat.collapseActionView(searchItem);

                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                    // The filtered adapter follows the same flow, but the position now indexes the
                    // lists ending in 1. filter() filled those lists in match order, so a tap on
                    // the second match reads index 1 of them.
                    RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                    String Recycler_Image_Name = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_URL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                    String Recycler_Image_Id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);


                        // From here on the steps match the full-list branch above, using the
                        // values from the filtered row.
                        AppData.setposttitle(Recycler_Image_Name);
                        AppData.setpostowner(Recycler_Image_Uploader);
                        AppData.setpostarea(Recycler_Image_Area);
                        AppData.setpostAddress(Recycler_Image_Address);
                        AppData.setpostContno(Recycler_Image_Contactno);
                    String sas = Recycler_Image_Location;
                    sas=sas.replace("'",",");
                        AppData.setpostlocation(sas);
                        AppData.setpostid(Recycler_Image_Id);

                        AlertDialog.Builder alertadd = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        alertadd.setTitle(Recycler_Image_Name);
                        alertadd.setIcon(android.R.drawable.ic_menu_call);
                    alertadd.setMessage("Expiration date: " + Recycler_Image_Dateend);
                    alertadd.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (Recycler_Image_Flag.equals("2")) {

                                MainActivity.setpaycat("Traders");
                                MainActivity.setpaycattype("type2");
                                AppData.renewedit = 0;
                                Intent intent = new Intent(getContext(), PaymentActivity.class);
                                startActivity(intent);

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

                        alertadd.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                if (Recycler_Image_Flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Traders");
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
                        alertadd.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                                AlertDialog.Builder alertadd2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                alertadd2.setTitle("Are you sure?");
                                alertadd2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if (Recycler_Image_Flag.equals("2")) {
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
                                            Intent intent = new Intent(getActivity(), PostTradersActivity.class);
                                            // defining the bundle
                                            Bundle extras = new Bundle();
                                            // store
                                            extras.putString("renew", "deactive");
                                            // put bundle to intent
                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                alertadd2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });

                                alertadd2.show();
                            }
                        });

                        alertadd.setCancelable(true);
                        alertadd.show();
                        MenuItemCompat.collapseActionView(searchItem);

                    }
                }

                // Every path returns false, so the RecyclerView keeps handling the touch itself,
                // such as scrolling. The tap acts only through the dialog opened above.
                return false;
            }

            // Nothing to do here, because onInterceptTouchEvent never claims the touch stream.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }
        });

        // Starts the network load after the lists and the touch listener exist. The rows appear
        // later, in the response callback.
        runcarsell();
        return rootView;
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the options menu is prepared. Each run looks up the search view again and
        // sets its listeners; setting a listener replaces the previous one rather than adding
        // another.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem); // Retrieves the SearchView from the search MenuItem


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty query, which includes a cleared search field, shows the full list
                // again through a new TradersAdapter over ListOfdataAdapter, as after loading.
                if(s.isEmpty()&&s.length()==0)
                {
                    recyclerViewadapter = new TradersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }
                else{
                    // The outgoing full-list adapter is refreshed before filter() replaces it on
                    // the view.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first character and lower-cases the rest, so "aCE" becomes
                    // "Ace". The empty case is handled above, so substring(0, 1) always has a
                    // character to take.
                    s =  s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                // Returning true marks the submit as handled by this listener.
                return true;
            }

            // Runs on every edit of the search text, so the list narrows with each keystroke. The
            // steps are the same as in onQueryTextSubmit, and deleting the last character brings
            // back the full list.
            @Override
            public boolean onQueryTextChange(String s) {

                if(s.isEmpty()&&s.length()==0)
                {
                    recyclerViewadapter = new TradersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }
                else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    s =  s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }

                return true;
            }

        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows all rows again in a new TradersAdapter over
                // ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new TradersAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                // Returning true overrides SearchView's default close behavior of clearing the
                // text and collapsing the field, so only the list is reset here.
                return true;
            }

        });

    }
    /**
     * Matches the query against the full title list and rebuilds all fifteen filtered lists from
     * the matching rows, then shows them through a new recyclerViewadapter1. A query with no match
     * gives empty lists and an adapter with no rows.
     */
    public void filter(String text) {
        ArrayList<String> temp;
        // The query is matched literally, not as a regular expression
        Collection<String> filteredModelList = Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.<CharSequence>contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a live view over the title list; Lists.newArrayList copies
        // the matches into a snapshot in the title list's order. Predicates.contains finds the
        // pattern anywhere in a title, so "ace" matches both "Ace Tools" and "Space Hub".
        temp = Lists.newArrayList(filteredModelList);
        // Clearing before refilling makes each call show only the current query's matches. The
        // lists are then rebuilt in match order, one entry per match.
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

        // from marks where the next title search begins. Take titles [Ace Tools, Bolt Shop, Ace
        // Tools] and the query "Ace". The first search over indexes 0 to 2 gives x = 0 and from =
        // 1. The second, over indexes 1 to 2, finds the title at offset 1, so x = 2 and the third
        // row's fields are copied.
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int x = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf((temp.get(i))) + from;
            from = x + 1;

            // x indexes the full lists, so every field of the matching row is copied into its
            // filtered list at the position the title just took.
            String b = ImageUrlNameArrayListForClick.get(x);
            String c = ImageAreaNameArrayListForClick.get(x);
            String d = ImageContactnoNameArrayListForClick.get(x);
            String f = ImageAvailableNameArrayListForClick.get(x);
            String g = ImageUploaderNameArrayListForClick.get(x);
            ImageUrlNameArrayListForClick1.add(b);
            ImageAreaNameArrayListForClick1.add(c);
            ImageContactnoNameArrayListForClick1.add(d);
            ImageAvailableNameArrayListForClick1.add(f);
            ImageUploaderNameArrayListForClick1.add(g);
            String h = ImageDescriptionNameArrayListForClick.get(x);
            String i1 = ImageTimem1NameArrayListForClick.get(x);
            String j = ImageTimem2NameArrayListForClick.get(x);
            String k = ImageAddressNameArrayListForClick.get(x);
            String l = ImageHolidaysNameArrayListForClick.get(x);
            String xc = ImageLocationNameArrayListForClick.get(x);
            String p = ImageDateendNameArrayListForClick.get(x);
            String r = ImageFlagNameArrayListForClick.get(x);
            String s = ImageIdNameArrayListForClick.get(x);
            ImageDescriptionNameArrayListForClick1.add(h);
            ImageTimem1NameArrayListForClick1.add(i1);
            ImageTimem2NameArrayListForClick1.add(j);
            ImageAddressNameArrayListForClick1.add(k);
            ImageHolidaysNameArrayListForClick1.add(l);
            ImageLocationNameArrayListForClick1.add(xc);
            ImageDateendNameArrayListForClick1.add(p);
            ImageFlagNameArrayListForClick1.add(r);
            ImageIdNameArrayListForClick1.add(s);
        }

        //set filtered list to customer adapter
        recyclerViewadapter1 = new TradersAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1 ,getActivity());
        // The adapter built just above takes six of the fifteen filtered lists: titles, URLs,
        // areas, contact numbers, availability and uploaders. The other nine are read only when a
        // row is tapped.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Forwards uri to the listener only when one is set; with none, the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Posts sha, state, city and email, expects a JSON array of post objects, appends each one to
     * the full lists and ListOfdataAdapter, and shows them with TradersAdapter. The first call
     * builds the RequestQueue; later calls reuse it.
     */
    public void runcarsell() {



        // The endpoint comes from ApiEndpoints.getMethod, and the body arrives as a string that is
        // parsed by hand below. Volley delivers both callbacks on the main thread, so they can
        // touch views directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("59","2"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The shared progress dialog in AppData is dismissed if it is showing, and the
                // reference is set to null in both the success and the error callback.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // The raw body is logged before parsing, so bodies that fail to parse are recorded
                // as well.
                Log.d("ContentValues", response);

                // Parsing the fetched Json String to JSON Object
                try {
                    // A body that is not a JSON array throws here. The outer catch logs it and
                    // shows the no-data views.
                    JSONArray jsonArray = new JSONArray(response);
                    // Each element is expected to be an object. getJSONObject throws for anything
                    // else, and that row goes through the catch below like a row with a missing
                    // key.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TraderItem getDataAdapter2 = new TraderItem();

                        JSONObject json = null;
                        // count is the number of complete rows before this one; the catch compares
                        // the id list with it to tell whether this row was only partly added.
                        // Example: with 4 rows loaded, a missing area key leaves the title, URL,
                        // availability and contact lists at 5 and the rest at 4. The id list then
                        // equals 4, so the lists are trimmed back to 4.
                        int count = ImageTitleNameArrayListForClick.size();
                        // getString throws on a missing key. If some parallel lists then lack the row,
                        // they are cut back and the row is skipped; otherwise its TraderItem is still added
                        // below with the fields read up to that point.
                        try {

                            // Adding Parsed JSON extracted data to adapter object

                            json = jsonArray.getJSONObject(i);

                            getDataAdapter2.setImageTitle(json.getString(Image_Name));
                            // Each value is read twice: once into the TraderItem for
                            // TradersAdapter, and once into the parallel list that the click
                            // handler and filter() index by position.
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            getDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            getDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                            getDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            getDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            getDataAdapter2.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            getDataAdapter2.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            getDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            getDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            getDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas in the location become apostrophes before storage, so
                            // "12.5,77.3" is kept as "12.5'77.3". The tap handler turns them back,
                            // and the joined loc string keeps commas only as separators.
                            getDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            getDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            getDataAdapter2.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                            getDataAdapter2.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                            getDataAdapter2.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                            // "rate" and "totalr" have no parallel list, so they reach only the
                            // TraderItem shown by TradersAdapter.
                            getDataAdapter2.setAvg(json.getString("rate"));
                            getDataAdapter2.setTotal(json.getString("totalr"));



                        } catch (JSONException e) {

                            e.printStackTrace();
                            if (ImageIdNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }

                        // Reached for complete rows, and for rows whose failure came after the id
                        // was added, which leaves only rate or totalr unread.
                        ListOfdataAdapter.add(getDataAdapter2);

                    }

                    // The full adapter is rebuilt over ListOfdataAdapter once the whole array is
                    // parsed, so all rows appear together rather than one by one.
                    recyclerViewadapter = new TradersAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // loc and add are refreshed from the full lists only after parsing, so they
                    // cover every row that was kept.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront keeps the floating button drawn above the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one in which every row failed, leaves the title list
                    // empty. Both no-data views are then shown and the floating button is hidden
                    // again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nod = rootView.findViewById(R.id.nodataview);
                        TextView nod2 = rootView.findViewById(R.id.nodata);
                        nod2.setVisibility(View.VISIBLE);
                        nod.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException ex) {

                    ex.printStackTrace();
                    // A body that is not a JSON array shows the same no-data state as an empty
                    // one.
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or server error shows the nonet2 message rather than the no-data
                // views.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // Any exception while building the toast is caught and ignored, and the message is
                // then simply not shown. This covers errors that arrive after the fragment has
                // left its activity.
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
                } catch (Exception e) {
                }


            }
        }) {
            // Volley calls getParams when it builds the POST body, after the request has been
            // queued. Hashtable rejects null keys and values with a NullPointerException, so sha,
            // state, city and email must all be set by then.
            @Override
            protected Map<String, String> getParams() {
// Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();
                // the POST parameters:
                 params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }

        };
        // The queue is built only once. On API level 19 and below, the security provider is first
        // updated through Google Play services and a HurlStack with TLSSocketFactory is used.
        // Newer versions get Volley's default queue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
// Only runs up to KitKat (API level 19)
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

// Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returning here sends nothing and leaves requestQueue null, so a later call tries
                // the provider update again. The progress dialog in AppData is left as it is.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Google Play services the method returns silently, with no request and no
                // message.
                return;
            }

            // Create an HurlStack to handle the request

            HurlStack hurlStack = null;

            try {

                // If the TLS socket factory cannot be created, the catches below fall back to a
                // plain HurlStack and the request still goes out.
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

            // The cast selects the newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // TimeUnit gives 30 × 1000 = 30000 ms as the timeout. Zero retries means the POST is sent
        // once, and a timeout goes to onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request runs on Volley's threads. Its callbacks run later, after onCreateView has
        // already returned the view.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDestroy() {
        // Stopping the queue ends its dispatcher threads when the fragment goes away. requestQueue
        // is null if no load reached the step that builds the queue.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Clearing the listener makes onButtonPressed do nothing after detaching.
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback through which an interaction in this fragment can be
     * passed on to the hosting activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the row count taken before a failed row, together with all fifteen full lists, to
     * RowLists.trimTo. ListOfdataAdapter is not touched, because it never received that row.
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
