/*
 * Fetches listings for the session's email and shows them in a shimmer list, lets the user search
 * them by title, and opens a Renew, Edit and Renew or Deactivate dialog when a row is tapped.
 * onCreateView creates twenty-one parallel string lists, wires the list, the floating button and a
 * tap listener, then calls runhomeroom. runhomeroom POSTs the email with state and city from
 * AppData, then fills those lists and one Listing per element from the JSON array reply. The full
 * lists back a ListingAdapter, while filter() copies matching rows into a second set of lists
 * behind a HomeListAdapter. The tap listener picks which set to read by checking which adapter is
 * attached, and copies the tapped row into AppData before any dialog button runs.
 */
package com.obdetec.terminator.gsmart.listing2;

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
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRoomFragment3 extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FloatingActionButton button1;
    private String email;
    private OnFragmentInteractionListener mListener;
    /**
     * Holds the full location list's toString() after a successful load, e.g. "[p, q]" for two
     * listings, and the floating button passes it to LocationActivity under "locc". Commas inside
     * each location were turned into apostrophes while parsing, so the only commas here are the
     * list separators.
     */
    private String loc;
    /**
     * Holds the full title list's toString() after a successful load, passed to LocationActivity
     * under "add". Titles had their commas turned into "%" while parsing, so here too only the
     * separators are commas.
     */
    private String add;
    /**
     * One view shows either the full ListingAdapter or the filtered HomeListAdapter, and which of
     * the two is attached decides which list set a tap reads.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    public String getLoc() {
        return loc;
    }
    // Storing all Image Names in ArrayList and initialize into array.
    ArrayList<String> ImageTitleNameArrayListForClick ;
    /**
     * With the title list above, these lists form one table: index i of every list is a field of
     * the i-th element of the last reply, in reply order. runhomeroom appends to all of them per
     * element and calls padRowLists on a parse failure, and both the tap listener and filter()
     * read the same index from each list, so a list that fell out of step would give a row another
     * listing's fields.
     */
    ArrayList<String> ImageUrlNameArrayListForClick ;
    ArrayList<String> ImageTypeNameArrayListForClick ;
    ArrayList<String> ImageSubtypeNameArrayListForClick ;
    ArrayList<String> ImagePaytypeNameArrayListForClick ;
    ArrayList<String> ImageContactnoNameArrayListForClick ;
    ArrayList<String> ImageAreaNameArrayListForClick ;
    ArrayList<String> ImageFloorNameArrayListForClick ;
    ArrayList<String> ImageFurnitureNameArrayListForClick ;
    ArrayList<String> ImageLimitNameArrayListForClick ;
    ArrayList<String> ImagePriceNameArrayListForClick ;
    ArrayList<String> ImageLightbillNameArrayListForClick ;
    ArrayList<String> ImageWaterbillNameArrayListForClick ;
    ArrayList<String> ImageGasbillNameArrayListForClick ;
    ArrayList<String> ImageAddressNameArrayListForClick ;
    ArrayList<String> ImageDescriptionNameArrayListForClick ;
    ArrayList<String> ImageLocationNameArrayListForClick ;
    ArrayList<String> ImageUploaderNameArrayListForClick ;
    ArrayList<String> ImageDateendNameArrayListForClick ;
    ArrayList<String> ImageFlagNameArrayListForClick ;
    ArrayList<String> ImageIdNameArrayListForClick ;
    /**
     * The filtered set: filter() clears and refills all of these so that index j holds the fields
     * of the j-th search match, and the tap listener reads them while recyclerViewadapter1 is
     * attached.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1 ;
    ArrayList<String> ImageUrlNameArrayListForClick1 ;
    ArrayList<String> ImageTypeNameArrayListForClick1 ;
    ArrayList<String> ImageSubtypeNameArrayListForClick1 ;
    ArrayList<String> ImagePaytypeNameArrayListForClick1 ;
    ArrayList<String> ImageContactnoNameArrayListForClick1 ;
    ArrayList<String> ImageAreaNameArrayListForClick1 ;
    ArrayList<String> ImageFloorNameArrayListForClick1 ;
    ArrayList<String> ImageFurnitureNameArrayListForClick1 ;
    ArrayList<String> ImageLimitNameArrayListForClick1 ;
    ArrayList<String> ImagePriceNameArrayListForClick1 ;
    ArrayList<String> ImageLightbillNameArrayListForClick1 ;
    ArrayList<String> ImageWaterbillNameArrayListForClick1 ;
    ArrayList<String> ImageGasbillNameArrayListForClick1 ;
    ArrayList<String> ImageAddressNameArrayListForClick1 ;
    ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    ArrayList<String> ImageLocationNameArrayListForClick1 ;
    ArrayList<String> ImageUploaderNameArrayListForClick1 ;
    ArrayList<String> ImageDateendNameArrayListForClick1 ;
    ArrayList<String> ImageFlagNameArrayListForClick1 ;
    ArrayList<String> ImageIdNameArrayListForClick1 ;
    // Declare Variables
    List<Listing> ListOfdataAdapter;


    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * The ListingAdapter over ListOfdataAdapter. Each reset to the full list creates a new one and
     * stores it here, and the tap listener compares the attached adapter against this field by
     * identity.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * The HomeListAdapter built by the latest filter() call over the filtered lists; the tap
     * listener compares against it by identity.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Built by runhomeroom and added to requestQueue there.
     */
    StringRequest RequestOfJSonArray;
    StringRequest RequestOfJSonArray1;

    // JSON keys of the listing response
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Type = "type";
    String Image_Subtype = "subtype";
    String Image_Paytype = "paytype";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Floor = "floor";
    String Image_Furniture = "furniture";
    String Image_Limit = "limit";
    String Image_Price = "price";
    String Image_Lightbill = "lightbill";
    String Image_Waterbill = "waterbill";
    String Image_Gasbill = "gasbill";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";


    /**
     * Adapter position of the last tapped row, used as the index into whichever list set matches
     * the attached adapter.
     */
    int RecyclerViewItemPosition ;
    View rootView;
    /**
     * Child view under the last touch seen by the touch listener, or null when the touch fell
     * between rows or below the last row.
     */
    View view ;
    String search = "";
    SearchView searchView;
    /**
     * Set each time the options menu is prepared, and collapsed after a tapped row's dialog is
     * shown.
     */
    MenuItem searchItem;

    /**
     * Returns the title string set after the last successful load; it is null before any reply has
     * been parsed.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    Context mContext;

    /**
     * Created on the first runhomeroom call and reused afterwards because of the null checks
     * there; stopped in onDestroy.
     */
    RequestQueue requestQueue;
    Cache cache;
    Network network;

    /**
     * Built from the application context in onCreateView and read only for the user's email.
     */
    SessionManager session;
    public HomeRoomFragment3() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument Bundle, so they are kept when the system recreates the
     * fragment and onCreate can read them back.
     */
    public static HomeRoomFragment3 newInstance(String param1, String param2) {
        HomeRoomFragment3 fragment = new HomeRoomFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores mParam1 and mParam2 from the arguments; with no arguments both stay null.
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
     * Sets things up in this order: session email, layout and floating button, the empty row lists
     * and card list, the list's layout manager and tap listener, then the network load. The lists
     * must exist before runhomeroom, because its reply appends to them, and before any tap or
     * search reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called for this fragment and the search view
        // gets no listeners.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment


        session = new SessionManager(getActivity().getApplicationContext());

        // The email is sent with the listing request; getParams puts it into a Hashtable, which
        // rejects null values, so the session must hold an email.
        Map<String, String> user = session.getUserDetails();
        // email
        email = user.get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton)rootView.findViewById(R.id.fab);
        // Opens LocationActivity with the joined locations and titles only when the last load gave
        // at least one listing; otherwise it shows the no-data toast.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // An empty location list means no reply was parsed yet or the reply was empty;
                // getLoc() would then be null or "[]".
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                }else{

                    LayoutInflater inflater = getLayoutInflater();
                    // The toast uses a custom layout whose TextView with id text carries the
                    // message; getActivity() must be non-null here, so this runs only while
                    // attached.
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));


                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }


            }
        });

        // All full lists start empty here; runhomeroom only appends to them and never clears them.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        cache = new DiskBasedCache( getActivity().getCacheDir(), 1024 * 1024 ); // 1MB cap
        network = new BasicNetwork( new HurlStack() );
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageTypeNameArrayListForClick = new ArrayList<String>();
        ImageSubtypeNameArrayListForClick = new ArrayList<String>();
        ImagePaytypeNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageFloorNameArrayListForClick = new ArrayList<String>();
        ImageLimitNameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageFurnitureNameArrayListForClick = new ArrayList<String>();
        ImagePriceNameArrayListForClick = new ArrayList<String>();
        ImageLightbillNameArrayListForClick = new ArrayList<String>();
        ImageWaterbillNameArrayListForClick = new ArrayList<String>();
        ImageGasbillNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageDateendNameArrayListForClick = new ArrayList<String>();
        ImageFlagNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();

        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageTypeNameArrayListForClick1 = new ArrayList<String>();
        ImageSubtypeNameArrayListForClick1 = new ArrayList<String>();
        ImagePaytypeNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageFloorNameArrayListForClick1 = new ArrayList<String>();
        ImageLimitNameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageFurnitureNameArrayListForClick1 = new ArrayList<String>();
        ImagePriceNameArrayListForClick1 = new ArrayList<String>();
        ImageLightbillNameArrayListForClick1 = new ArrayList<String>();
        ImageWaterbillNameArrayListForClick1 = new ArrayList<String>();
        ImageGasbillNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageDateendNameArrayListForClick1 = new ArrayList<String>();
        ImageFlagNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();

        // One Listing per reply element, in the same order as the rows of the full lists, so
        // ListingAdapter positions match their indexes.
        ListOfdataAdapter = new ArrayList<Listing>();
        // Tells the RecyclerView its own size does not depend on the adapter's contents, so
        // content changes do not make it re-measure itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Detects single taps on rows by watching touches before the rows get them. It never
        // claims a touch, so scrolling and any row click handling keep working.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {


            // onSingleTapUp returning true makes onTouchEvent return true only on the finger-up of
            // a single tap, so a scroll does not open a dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Found from the touch coordinates on every event, before the tap check below.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());


                if(view!=null && gestureDetector.onTouchEvent(motionEvent)){
                    // Identity checks against the two stored adapters: the full ListingAdapter
                    // reads the full lists, and the HomeListAdapter from filter() reads the
                    // filtered ones. With any other adapter, or none, the tap is ignored.
                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        // Getting On Item position from RecyclerView
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION comes back for a child that is being removed or whose
                        // position is not yet known, and the tap is dropped then.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Titles were stored with commas as "%"; this turns them back, e.g. "Flat%
                        // Pune" becomes "Flat, Pune".
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String type = ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String subtype = ImageSubtypeNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String paytype = ImagePaytypeNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String floor = ImageFloorNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String furniture = ImageFurnitureNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String limit = ImageLimitNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String lightbill = ImageLightbillNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String waterbill = ImageWaterbillNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String gasbill = ImageGasbillNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The tapped row's values go into AppData before the dialog opens, so they
                        // are already set when any of the dialog's buttons starts another screen.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // The location was stored with commas as apostrophes; they become commas
                        // again here.
                        AppData.setpostlocation(location.replace("\'", ","));
                        AppData.setpostid(id);

                        // The dialog title is the decoded title and the message shows the stored
                        // expiry value as received from the server.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: "+dateend);
                        // Renew proceeds only for a row whose flag is "2"; any other flag shows
                        // the adnotexpr toast.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {

                                    // With category type "0", PostHomeActivity starts with renew
                                    // set to "renew". Any other type sets the pay category to
                                    // "Homeroom" and its type to "type" plus the category type,
                                    // e.g. "type3" for "3", and opens PaymentActivity.
                                    // getcattype() must not return null here.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostHomeActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }else{
                                        MainActivity.setpaycat("Homeroom");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        // renewedit is set to 0 on this path and to 1 by Edit and
                                        // Renew.
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }


                                }else{

                                    // Same custom toast as elsewhere, with the adnotexpr message.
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
                        // Edit and Renew, also only for flag "2", opens PostFragment inside this
                        // activity instead of starting an activity.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {

                                    // Set before the transaction so the value is in place when
                                    // PostFragment is created.
                                    AppData.renewedit= 1;
                                    Fragment fragment = null;
                                    fragment = new PostFragment();



                                    // add, not replace, keeps this fragment under PostFragment,
                                    // and addToBackStack lets Back remove PostFragment again with
                                    // a fade.
                                    getFragmentManager()
                                            .beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in,
                                                    android.R.animator.fade_out,
                                                    android.R.animator.fade_in,
                                                    android.R.animator.fade_out)
                                            .add(R.id.main_fragment_container, fragment)
                                            .addToBackStack(null)
                                            .commit();
                                    // Runs right after commit(), which only schedules the
                                    // transaction, so this value is set before PostFragment is
                                    // created.
                                    AppData.setpostmove("Home & Room");
                                }else{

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
                        // Deactivate asks for confirmation in a second dialog before acting.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                alert.setTitle("Are you sure?");

                                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The flag test is the reverse of Renew's: a row with flag
                                        // "2" shows the adexpr toast, while any other flag opens
                                        // PostHomeActivity with renew set to "deactive".
                                        if (flag.equals("2")) {

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));


                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);


                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostHomeActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                // No only closes the confirmation; the first dialog was already
                                // closed by its own button press.
                                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                alert.show();
                            }
                        });
                        // Back or a touch outside closes the dialog with no action.
                        builder.setCancelable(true);
                       builder.show();
                        // show() returns at once, so the search action view collapses while the
                        // dialog is open.
                        MenuItemCompat.collapseActionView(searchItem);
                    }else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {


                        // Getting On Item position from RecyclerView
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Same steps as the branch above, but over the filtered lists, so position
                        // 0 here is the first search match, not the first listing.
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String type = ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String subtype = ImageSubtypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String paytype = ImagePaytypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String floor = ImageFloorNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String furniture = ImageFurnitureNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String limit = ImageLimitNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String lightbill = ImageLightbillNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String waterbill = ImageWaterbillNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String gasbill = ImageGasbillNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                        AppData.setpostlocation(location.replace("\'", ","));
                        AppData.setpostid(id);

                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: "+dateend);
                        // The three buttons follow the same rules as the branch above, keyed on
                        // this row's own flag.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {

                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostHomeActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }else{
                                        MainActivity.setpaycat("Homeroom");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }


                                }else{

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
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {

                                    AppData.renewedit= 1;
                                    Fragment fragment = null;
                                    fragment = new PostFragment();



                                    getFragmentManager()
                                            .beginTransaction()
                                            .setCustomAnimations(android.R.animator.fade_in,
                                                    android.R.animator.fade_out,
                                                    android.R.animator.fade_in,
                                                    android.R.animator.fade_out)
                                            .add(R.id.main_fragment_container, fragment)
                                            .addToBackStack(null)
                                            .commit();
                                    AppData.setpostmove("Home & Room");
                                }else{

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
                        // Deactivate again asks for confirmation first, with the reversed flag
                        // test described above.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                alert.setTitle("Are you sure?");

                                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (flag.equals("2")) {

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));


                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);


                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostHomeActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                alert.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }


                }
                // Returning false leaves every touch to the RecyclerView, so the tap is handled
                // here only as a side effect.
                return false;
            }

            // Empty because onInterceptTouchEvent never returns true, so no gesture is routed
            // here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // No intercept state is kept, so there is nothing to release.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });



        // Sends the listing request; the lists are filled later on the main thread when Volley
        // delivers the reply, after this method has returned.
        runhomeroom();

        // Runs right after the request is queued, so before its reply is handled.
        MainActivity.instance.getCatType("1");
        return rootView;
    }
    /**
     * Called when the menu is prepared, after setHasOptionsMenu(true), and the search listeners
     * are set again each time. The menu must contain menu_search with a SearchView as its action
     * view.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                    // An empty submit puts a new ListingAdapter over all listings back, so taps
                    // read the full lists again.
                    if (query.isEmpty() && query.length() == 0) {

                        // This is a ListingAdapter over ListOfdataAdapter, as shown after the
                        // load.
                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter,getActivity());


                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    } else {

                        // The current full adapter is refreshed before filter() attaches the
                        // HomeListAdapter in its place.
                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                        // The first letter is upper-cased and the rest lower-cased, e.g. "fLAT"
                        // becomes "Flat", and filter() then matches case-insensitively. A
                        // one-character query gives an empty substring(1), so no index error.
                        String catname = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();


                            filter(catname);

                    }


                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke, so the filtered lists are rebuilt each time the text
                // changes, and clearing the text restores the full list.
                if (newText.isEmpty() && newText.length() == 0) {

                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter,getActivity());


                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Same recasing as on submit, e.g. "r" becomes "R".
                    String catname = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();


                    filter(catname);

                }
                return true;
            }
        });

        // Detect SearchView close
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows all listings again through a ListingAdapter assigned
                // to recyclerViewadapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter,getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered list set from the full lists and shows it. Titles keep their "%" form
     * here, so they are matched as stored, and matches keep the full lists' order. An empty result
     * leaves every filtered list empty with an empty HomeListAdapter attached.
     */
    public void filter(String s){
        // The search text is matched literally, case-insensitively, against the titles
        ArrayList<String> filteredNames= Lists.newArrayList(
                Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE))));


        // All twenty-one filtered lists are cleared first, so results never mix with those of an
        // earlier search.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageTypeNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageSubtypeNameArrayListForClick1.clear();
        ImagePaytypeNameArrayListForClick1.clear();
        ImageFloorNameArrayListForClick1.clear();
        ImageLimitNameArrayListForClick1.clear();
        ImageFurnitureNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageLightbillNameArrayListForClick1.clear();
        ImageWaterbillNameArrayListForClick1.clear();
        ImageGasbillNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        // Start of the search window: -1 makes the first lookup scan from index 0.
        int currentIndex = -1;
        for (int i=0;i<filteredNames.size();i++) {
            ImageTitleNameArrayListForClick1.add(filteredNames.get(i));
            // Maps a matched title back to its row, searching after the previous match, so
            // listings that share a title each take their own fields. The result is never -1,
            // because every match came from this same list in the same order.
            currentIndex = ImageTitleNameArrayListForClick.subList(currentIndex + 1, ImageTitleNameArrayListForClick.size()).indexOf(filteredNames.get(i)) + currentIndex + 1;
            // Example: titles [Flat, Room, Flat] and search "flat" give matches [Flat, Flat]. The
            // first lookup scans [Flat, Room, Flat] and gets 0; the second scans [Room, Flat] from
            // index 1, finds 1 and gives 1 + 0 + 1 = 2, so each match reads its own row.
            String url = ImageUrlNameArrayListForClick.get(currentIndex);
            String area = ImageAreaNameArrayListForClick.get(currentIndex);
            String contactno = ImageContactnoNameArrayListForClick.get(currentIndex);
            String type = ImageTypeNameArrayListForClick.get(currentIndex);
            String uploader = ImageUploaderNameArrayListForClick.get(currentIndex);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageTypeNameArrayListForClick1.add(type);
            ImageUploaderNameArrayListForClick1.add(uploader);
            // The remaining fields are copied at the same index, so the filtered lists keep the
            // same row alignment as the full ones.
            String description=ImageDescriptionNameArrayListForClick.get(currentIndex);
            String subtype=ImageSubtypeNameArrayListForClick.get(currentIndex);
            String paytype=ImagePaytypeNameArrayListForClick.get(currentIndex);
            String address=ImageAddressNameArrayListForClick.get(currentIndex);
            String floor=ImageFloorNameArrayListForClick.get(currentIndex);
            String location=ImageLocationNameArrayListForClick.get(currentIndex);
            String limit=ImageLimitNameArrayListForClick.get(currentIndex);
            String furniture=ImageFurnitureNameArrayListForClick.get(currentIndex);
            String price=ImagePriceNameArrayListForClick.get(currentIndex);
            String lightbill=ImageLightbillNameArrayListForClick.get(currentIndex);
            String waterbill=ImageWaterbillNameArrayListForClick.get(currentIndex);
            String gasbill=ImageGasbillNameArrayListForClick.get(currentIndex);
            String dateend=ImageDateendNameArrayListForClick.get(currentIndex);
            String flag=ImageFlagNameArrayListForClick.get(currentIndex);
            String id=ImageIdNameArrayListForClick.get(currentIndex);
            ImageDescriptionNameArrayListForClick1.add(description);
            ImageSubtypeNameArrayListForClick1.add(subtype);
            ImagePaytypeNameArrayListForClick1.add(paytype);
            ImageAddressNameArrayListForClick1.add(address);
            ImageFloorNameArrayListForClick1.add(floor);
            ImageLocationNameArrayListForClick1.add(location);
            ImageLimitNameArrayListForClick1.add(limit);
            ImageFurnitureNameArrayListForClick1.add(furniture);
            ImagePriceNameArrayListForClick1.add(price);
            ImageLightbillNameArrayListForClick1.add(lightbill);
            ImageWaterbillNameArrayListForClick1.add(waterbill);
            ImageGasbillNameArrayListForClick1.add(gasbill);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);

        }
        // The adapter gets only title, image, area, contact, type, subtype and pay type; the tap
        // listener reads the other filtered lists.
        recyclerViewadapter1 = new HomeListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageTypeNameArrayListForClick1,ImageSubtypeNameArrayListForClick1,ImagePaytypeNameArrayListForClick1,getActivity());

        // Attaching this adapter is what switches taps over to the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Forwards the uri to mListener; nothing happens while it is null, and onDetach sets it to
     * null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Builds a POST request whose reply fills the full lists and the card list, creates the
     * request queue once, and sends the request with a 30 second timeout (30 × 1000 = 30000 ms),
     * no retries and a backoff multiplier of 1. On Android 4.4 and lower it first updates the
     * security provider and uses a TLS socket factory; if that update fails, the method returns
     * without sending anything.
     */
    public void runhomeroom(){
        // Creating string request with post method.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("1","2"),

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String ServerResponse) {
                        // hide the progress dialog

                            if(AppData.progressDialog!=null)
                                if(AppData.progressDialog.isShowing())
                                    AppData.progressDialog.dismiss();
                            // The progress dialog shared through AppData is closed if it is
                            // showing and then cleared, so a later screen does not find a stale
                            // one.
                            AppData.progressDialog = null;
                            if(AppData.progressDialog!=null)
                                if(AppData.progressDialog.isShowing())
                                    AppData.progressDialog.dismiss();
                            AppData.progressDialog = null;




                            // Logs the raw reply body under the tag "ContentValues".
                            Log.d("ContentValues", ServerResponse.toString());
                            try {
                                // A body that is not a JSON array throws here, and the no-data
                                // views are shown.
                                JSONArray array = new JSONArray(ServerResponse);
                                // Each element adds one Listing. On success every row list gains
                                // one entry, and on failure padRowLists is given row + 1, so card
                                // positions and row indexes line up.
                                for (int i = 0; i < array.length(); i++) {

                                    Listing d = new Listing();
                                    JSONObject jsonObject = null;

                                    // Row count before this element, taken from the title list,
                                    // the first list appended below.
                                    int row = ImageTitleNameArrayListForClick.size();
                                    try {

                                        jsonObject = array.getJSONObject(i);

                                        // Commas in titles are stored as "%", both in the Listing
                                        // and in the row list; taps and the title string for
                                        // LocationActivity use this form.
                                        d.setImageTitle(jsonObject.getString(Image_Name).replace(",","%"));
                                        ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",","%"));
                                        d.setImageUrl(jsonObject.getString(Image_URL));
                                        ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));
                                        d.setType(jsonObject.getString(Image_Type));
                                        ImageTypeNameArrayListForClick.add(jsonObject.getString(Image_Type));
                                        d.setSubtype(jsonObject.getString(Image_Subtype));
                                        ImageSubtypeNameArrayListForClick.add(jsonObject.getString(Image_Subtype));
                                        d.setPaytype(jsonObject.getString(Image_Paytype));
                                        ImagePaytypeNameArrayListForClick.add(jsonObject.getString(Image_Paytype));
                                        d.setContactno(jsonObject.getString(Image_Contactno));
                                        ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));
                                        d.setArea(jsonObject.getString(Image_Area));
                                        ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));
                                        d.setFloor(jsonObject.getString(Image_Floor));
                                        ImageFloorNameArrayListForClick.add(jsonObject.getString(Image_Floor));
                                        d.setFurniture(jsonObject.getString(Image_Furniture));
                                        ImageFurnitureNameArrayListForClick.add(jsonObject.getString(Image_Furniture));
                                        d.setLimit(jsonObject.getString(Image_Limit));
                                        ImageLimitNameArrayListForClick.add(jsonObject.getString(Image_Limit));
                                        d.setPrice(jsonObject.getString(Image_Price));
                                        ImagePriceNameArrayListForClick.add(jsonObject.getString(Image_Price));
                                        d.setLightbill(jsonObject.getString(Image_Lightbill));
                                        ImageLightbillNameArrayListForClick.add(jsonObject.getString(Image_Lightbill));
                                        d.setWaterbill(jsonObject.getString(Image_Waterbill));
                                        ImageWaterbillNameArrayListForClick.add(jsonObject.getString(Image_Waterbill));
                                        d.setGasbill(jsonObject.getString(Image_Gasbill));
                                        ImageGasbillNameArrayListForClick.add(jsonObject.getString(Image_Gasbill));
                                        d.setAddress(jsonObject.getString(Image_Address));
                                        ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));
                                        d.setDescription(jsonObject.getString(Image_Description));
                                        ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));
                                        // Commas in locations are stored as apostrophes, e.g.
                                        // "a,b" becomes "a'b"; taps turn them back into commas.
                                        d.setLocation(jsonObject.getString(Image_Location).replace(",","\'"));
                                        ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",","\'"));
                                        d.setUploader(jsonObject.getString(Image_Uploader));
                                        ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));
                                        d.setDateend(jsonObject.getString(Image_Dateend));
                                        ImageDateendNameArrayListForClick.add(jsonObject.getString(Image_Dateend));
                                        d.setFlag(jsonObject.getString(Image_Flag));
                                        ImageFlagNameArrayListForClick.add(jsonObject.getString(Image_Flag));
                                        d.setId(jsonObject.getString(Image_Id));
                                        ImageIdNameArrayListForClick.add(jsonObject.getString(Image_Id));
                                        // rate and totalr go only into the Listing. They are read
                                        // after every row list has been appended, so a missing one
                                        // leaves the lists at row + 1 already.
                                        d.setAvg(jsonObject.getString("rate"));
                                        d.setTotal(jsonObject.getString("totalr"));

                                    } catch (JSONException e) {

                                        e.printStackTrace();
                                        // A missing key stops this element partway: a missing
                                        // "price", for example, leaves title through limit at row
                                        // + 1 but price through id at row. padRowLists gets row +
                                        // 1, the size every list should reach.
                                        padRowLists(row + 1);
                                    }


                                    // Added even when parsing failed, holding whatever fields were
                                    // set before the exception.
                                    ListOfdataAdapter.add(d);

                                }
                                // Shows the Listing cards. Search results show in HomeListAdapter
                                // instances over the filtered lists.
                                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter,getActivity());
                                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                // Both strings come from List.toString(), e.g. titles [A, B] give
                                // "[A, B]".
                                setLoc(ImageLocationNameArrayListForClick.toString());
                                setadd(ImageTitleNameArrayListForClick.toString());

                                // The button shows once a reply parses, and bringToFront keeps it
                                // drawn above the list.
                                button1.setVisibility(View.VISIBLE);

                                button1.bringToFront();
                                // An empty array leaves the lists empty: the no-data views show
                                // and the button is hidden again.
                                if(ImageTitleNameArrayListForClick.isEmpty()) {

                                    // Both views are looked up in rootView, so this needs the view
                                    // built in onCreateView.
                                    TextView v=(TextView) rootView.findViewById(R.id.nodataview);
                                    TextView nodata=(TextView) rootView.findViewById(R.id.nodata);
                                    nodata.setVisibility(View.VISIBLE);
                                    v.setVisibility(View.VISIBLE);

                                    button1.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Not a JSON array: shown as an empty answer.
                                TextView v=(TextView) rootView.findViewById(R.id.nodataview);
                                TextView nodata=(TextView) rootView.findViewById(R.id.nodata);
                                nodata.setVisibility(View.VISIBLE);
                                v.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Same progress-dialog cleanup as on success, followed by a network-error
                        // toast.
                        if(AppData.progressDialog!=null)
                            if(AppData.progressDialog.isShowing())
                                AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;

                        if(AppData.progressDialog!=null)
                            if(AppData.progressDialog.isShowing())
                                AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;

                        // Any exception while building the toast, such as one from a fragment that
                        // is no longer attached, is dropped, so the error callback ends without a
                        // crash.
                        try{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));


                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);


                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception e){}
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null keys and values, so each of the four values must be
                // non-null when Volley builds the request body.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("email",email);


                return params;
            }
        };
        // Creating RequestQueue.
        if (android.os.Build.VERSION.SDK_INT <=
                android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // On these versions the security provider is updated through Google Play services
                // before the first request is sent.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                // Returning here skips creating the queue and sending, so neither callback runs
                // and the list stays empty for this view.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            // Chosen only on Android 4.4 and lower; newer versions take the default Volley queue
            // below.
            HurlStack hurlStack;
            try {
                // TLSSocketFactory supplies the sockets for this stack; if it cannot be built, a
                // default HurlStack is used and the request is still sent.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            // The queue is kept across calls because of this null check, and onDestroy stops it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // make the request to your server as indicated in your request url
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(30), 0, 1f));
        // Adding String request to request queue.
        requestQueue.add(RequestOfJSonArray);

    }
    /**
     * Passes every full row list with the target size; runhomeroom calls it after a parse failure
     * with the size each list should reach.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageTypeNameArrayListForClick, ImageSubtypeNameArrayListForClick,
                ImagePaytypeNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageFloorNameArrayListForClick,
                ImageFurnitureNameArrayListForClick, ImageLimitNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageLightbillNameArrayListForClick,
                ImageWaterbillNameArrayListForClick, ImageGasbillNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * Stopping the queue halts its dispatchers, so queued requests are no longer processed once
     * the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Clearing mListener makes onButtonPressed do nothing after the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback that onButtonPressed invokes with a Uri when mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
