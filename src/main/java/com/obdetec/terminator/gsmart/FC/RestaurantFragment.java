/*
 * Loads the food-court listings for the current state and city with a Volley POST. Each listing is
 * kept twice: as a FoodCourtData row and as one entry in a set of parallel string lists. The rows
 * are shown in a shimmer recycler view. A search box matches titles and rebuilds a second set of
 * parallel lists that back a simpler adapter; the adapter attached at tap time decides which set a
 * tap reads from. Tapping a row copies its fields into AppData statics and opens a dialog whose
 * buttons lead to renewal, payment or deactivation screens. The floating button passes all
 * locations and titles, flattened into two list strings, to LocationActivity.
 */
package com.obdetec.terminator.gsmart.FC;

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
 * Every list and view is created anew in onCreateView, so the parallel lists start empty for each
 * inflated view. The runrestaurant call made there then fills them.
 */
public class RestaurantFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set each time onPrepareOptionsMenu runs; the tap handler collapses this item after it opens
     * a row dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Rows for FoodCourtAdapter. Searches leave this list as loaded, so an empty query or closing
     * the search shows it again.
     */
    List<FoodCourtData> ListOfdataAdapter;
    /**
     * JSON keys read from each object of the response array; every getString with them throws
     * JSONException when the key is absent. The keys "rate" and "totalr" are read as literals
     * further down.
     */
    String Image_Name = "name" ;
    String Image_URL = "image" ;
    String Image_Available = "available";
    String Image_Contactno = "contactno" ;
    String Image_Area = "area";
    String Image_Pay = "payment" ;
    String Image_Timem1 = "timem1" ;
    String Image_Timem2 = "timem2" ;
    String Image_Timee1 = "timee1" ;
    String Image_Timee2 = "timee2" ;
    String Image_Website = "website" ;
    String Image_Email  = "email" ;
    String Image_Extra = "extra" ;
    String Image_Holidays = "holidays" ;
    String Image_Address = "address" ;
    String Image_Description = "description" ;
    String Image_Location = "location" ;
    String Image_Uploader = "uploader" ;
    String Image_Dateend = "dateend" ;
    String Image_Flag = "flag" ;
    String Image_Id = "id" ;
    /**
     * Parallel lists for the full result: index i of each list holds one field of the i-th array
     * object, in response order, matching ListOfdataAdapter as long as every object carries all
     * keys. The touch listener and filter() look fields up by that shared index.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImagePayNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimee1NameArrayListForClick;
    ArrayList<String> ImageTimee2NameArrayListForClick;
    ArrayList<String> ImageWebsiteNameArrayListForClick;
    ArrayList<String> ImageEmailNameArrayListForClick;
    ArrayList<String> ImageExtraNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Built lazily in runrestaurant and reused by later calls; onDestroy stops it when present.
     */
    RequestQueue requestQueue;
    /**
     * Rebuilt on every runrestaurant call before it is queued.
     */
    StringRequest RequestOfJSonArray ;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter position of the last tapped row, written by whichever branch of the touch listener
     * handles the tap.
     */
    int RecyclerViewItemPosition ;
    /**
     * recyclerViewadapter is the adapter for all rows (FoodCourtAdapter). recyclerViewadapter1
     * shows search results. The touch listener compares the attached adapter against these two
     * to pick the list set.
     */
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    /**
     * Parallel lists for the current search result, cleared and refilled by filter(). Index i here
     * is row i of recyclerViewadapter1, not row i of the full list.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1 ;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImagePayNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageTimee1NameArrayListForClick1;
    ArrayList<String> ImageTimee2NameArrayListForClick1;
    ArrayList<String> ImageWebsiteNameArrayListForClick1;
    ArrayList<String> ImageEmailNameArrayListForClick1;
    ArrayList<String> ImageExtraNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;

    /**
     * Its attached adapter decides both what is shown and which set of parallel lists a tap reads
     * from.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    Context mContext;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    /**
     * Session email read in onCreateView and sent as the email form field with each listing
     * request.
     */
    private String email;
    private String mParam2;
    /**
     * Location strings of all rows in list form, built after each response and passed to
     * LocationActivity as "locc".
     */
    private String loc;
    /**
     * Titles of all rows in list form with their commas turned into "%", passed to
     * LocationActivity as "add".
     */
    private String add;
    /**
     * Child view under the latest intercepted touch, or null when the touch falls between or below
     * rows.
     */
    View view, rootView;
    Cache cache;
    Network network;
    /**
     * Made visible after a response with at least one row, and hidden when the response is empty
     * or not a JSON array.
     */
    private FloatingActionButton button1;
    SessionManager session;

    /**
     * Android recreates fragments through a public no-argument constructor, so parameters go
     * through newInstance and the argument Bundle rather than through constructor parameters.
     */
    public RestaurantFragment() {

    }

    /**
     * Returns what setLoc last stored, which is null until it is set.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }


    /**
     * Returns the flattened title string, null until setadd is called.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Keeps both parameters in the fragment arguments, which the framework saves and restores when
     * it recreates the fragment.
     */
    public static RestaurantFragment newInstance(String param1, String param2) {
        RestaurantFragment fragment = new RestaurantFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are absent when the fragment is built with the bare constructor; the two
     * parameters then stay null.
     */
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        if (getArguments() != null) {
            mParam1 = getArguments().getString( ARG_PARAM1 );
            mParam2 = getArguments().getString( ARG_PARAM2 );
        }
    }

    /**
     * Order matters here. The lists, views and layout manager are created before runrestaurant
     * queues the request, because the response listener appends to these lists and reads rootView
     * and button1.
     */
    public View onCreateView ( LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState ) {
        // Without this the host does not call onPrepareOptionsMenu for this fragment, and the
        // search listeners are never installed.
        setHasOptionsMenu( true );
        session = new SessionManager(getActivity().getApplicationContext());
        final HashMap<String, String> user = session.getUserDetails();
        // Read once here and reused by getParams for every request made from this view.
        email = user.get("email");
        rootView = inflater.inflate( R.layout.fragment_home_room_objects, container, false );
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById( R.id.recyclerviewhomeroom );
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The click handler reads the full location list at click time, so it sees whatever rows
        // the latest response appended.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no rows loaded there are no locations to show, so a custom toast appears
                // instead of LocationActivity. The list itself is created further down, before any
                // click can be delivered.
                if(ImageLocationNameArrayListForClick.isEmpty()){
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }else{
                    // Both extras are list strings built in the same row order. A title "Cafe,
                    // North" arrives in "add" as "Cafe% North", so commas inside the string still
                    // separate only rows.
                    Intent iii = new Intent(getActivity(),LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    iii.putExtras(b);
                    startActivity(iii);
                }
            }
        });

        ImageTitleNameArrayListForClick = new ArrayList<String>();

        mContext=getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageAvailableNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageWebsiteNameArrayListForClick = new ArrayList<String>();
        ImageExtraNameArrayListForClick = new ArrayList<String>();
        ImageEmailNameArrayListForClick = new ArrayList<String>();
        ImagePayNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageTimee1NameArrayListForClick = new ArrayList<String>();
        ImageTimee2NameArrayListForClick = new ArrayList<String>();
        ImageDateendNameArrayListForClick = new ArrayList<String>();
        ImageFlagNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<String>();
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
        ImageExtraNameArrayListForClick1 = new ArrayList<String>();
        ImageEmailNameArrayListForClick1 = new ArrayList<String>();
        ImagePayNameArrayListForClick1 = new ArrayList<String>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<String>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<String>();
        ImageDateendNameArrayListForClick1 = new ArrayList<String>();
        ImageFlagNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        // Holds one FoodCourtData per response object. The search and close handlers rebuild
        // FoodCourtAdapter from it when the query is cleared.
        ListOfdataAdapter = new ArrayList<>();
        shimmerRecyclerView.setHasFixedSize( true );
        layoutManagerOfrecyclerView = new LinearLayoutManager( getContext() );
        shimmerRecyclerView.setLayoutManager( layoutManagerOfrecyclerView );
        // Up to 10000 off-screen row views are kept bound to their positions instead of going back
        // to the shared view pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps for both adapters are handled here; the adapter attached at tap time selects which
        // set of parallel lists supplies the fields.
        shimmerRecyclerView.addOnItemTouchListener( new RecyclerView.OnItemTouchListener() {
            // With onSingleTapUp returning true, onTouchEvent reports true only for the up event
            // that ends a single tap, so drags and long presses do not open a dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // Stored in the field so the same child is used for the position lookup below.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Short-circuit: the detector only sees events that land on a row, so a tap in
                // empty space is ignored.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Reference comparison against the two stored adapters; if some other adapter
                    // is attached, neither branch runs and the tap does nothing.
                    if(shimmerRecyclerView.getAdapter()==recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // getChildAdapterPosition returns NO_POSITION while a layout is pending,
                        // for example right after an adapter swap; without this return, get(-1)
                        // would throw.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // The position is used directly as an index into the full lists, so row
                        // order in FoodCourtAdapter and in these lists must be the same.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String payment = ImagePayNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String website = ImageWebsiteNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String email = ImageEmailNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String extra = ImageExtraNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // These statics hand the tapped row to the screens opened by the dialog
                        // buttons. They are written before the dialog appears, so they hold this
                        // row even if the dialog is then cancelled.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Undoes the comma-to-apostrophe change made when the row was loaded, so
                        // "12.5'77.6" reaches AppData as "12.5,77.6".
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder( getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // dateend is shown exactly as the server sent it; it is not parsed.
                        builder.setMessage("Expiration date: " + dateend);
                        // Each button closure captures the final locals of this tap, so a later
                        // tap on a different row does not change what an already open dialog acts
                        // on.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick ( DialogInterface dialog, int id ) {
                                // Renew and Edit and Renew act only when the row flag equals "2";
                                // any other value shows the adnotexpr toast instead.
                                if (flag.equals("2")) {
                                    // A category type of "0" opens PostFoodDetailsActivity with
                                    // renew set to "renew"; any other type opens PaymentActivity
                                    // instead.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostFoodDetailsActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Food Court");
                                        // The pay category type is "type" followed by the category
                                        // type, so a type of "3" gives "type3". renewedit is set
                                        // to 0 here, while Edit and Renew sets it to 1.
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                }else{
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
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick ( DialogInterface dialog, int id ) {
                                    if (flag.equals("2")) {
                                        // Unlike Renew, this path starts PostFoodDetailsActivity
                                        // without extras, after setting renewedit to 1, and
                                        // records "Food Court" through setpostmove.
                                        AppData.renewedit = 1;
                                        Intent i = new Intent(getActivity(), PostFoodDetailsActivity.class);
                                        startActivity(i);
                                        AppData.setpostmove("Food Court");
                                    }else{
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
                        // Deactivate asks for confirmation in a second dialog before doing
                        // anything.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick ( DialogInterface dialog, int which ) {
                                AlertDialog.Builder builder1;
                                builder1 = new AlertDialog.Builder( getActivity(), R.style.AppTheme_Dark_Dialog2 );
                                builder1.setTitle( "Are you sure?" );
                                builder1.setPositiveButton( "Yes", new DialogInterface.OnClickListener() {
                                    public void onClick ( DialogInterface dialog, int id ) {
                                        // The flag test is inverted compared with Renew. With flag
                                        // "2" the adexpr toast is shown; otherwise
                                        // PostFoodDetailsActivity opens with renew set to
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
                                        }else{
                                            Intent intent = new Intent(getActivity(), PostFoodDetailsActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }
                                    }
                                } );
                                builder1.setNegativeButton( "No", new DialogInterface.OnClickListener() {
                                    public void onClick ( DialogInterface dialog, int id ) {
                                        // "No" only closes the confirmation; the row dialog was
                                        // already dismissed when its Deactivate button was
                                        // pressed.
                                        dialog.dismiss();
                                    }
                                } );
                                builder1.show();
                            }
                        });
                        // Back closes the row dialog without running any button, while AppData
                        // keeps the values written for this row.
                        builder.setCancelable(true);
                        builder.show();
                        // Both branches collapse the search field once the dialog is shown.
                        MenuItemCompat.collapseActionView(searchItem);
                    }else if(shimmerRecyclerView.getAdapter()==recyclerViewadapter1) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Reading the full lists here would pick the wrong row, because search
                        // positions differ from full-list positions: result row 0 may be full row
                        // 2.
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String payment = ImagePayNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String website = ImageWebsiteNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String email = ImageEmailNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String extra = ImageExtraNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        // Same hand-off as the full-list branch; any change to the dialog or to
                        // the AppData fields has to be made in both branches.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);
                        AlertDialog.Builder builder;
                        builder = new AlertDialog.Builder( getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick ( DialogInterface dialog, int id ) {
                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostFoodDetailsActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Food Court");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                }else{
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
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick ( DialogInterface dialog, int id ) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i = new Intent(getActivity(), PostFoodDetailsActivity.class);
                                    startActivity(i);
                                    AppData.setpostmove("Food Court");
                                }else{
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
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick ( DialogInterface dialog, int which ) {
                                AlertDialog.Builder builder1;
                                builder1 = new AlertDialog.Builder( getActivity(), R.style.AppTheme_Dark_Dialog2 );
                                builder1.setTitle( "Are you sure?" );
                                builder1.setPositiveButton( "Yes", new DialogInterface.OnClickListener() {
                                    public void onClick ( DialogInterface dialog, int id ) {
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
                                        }else{
                                            Intent intent = new Intent(getActivity(), PostFoodDetailsActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }
                                    }
                                } );
                                builder1.setNegativeButton( "No", new DialogInterface.OnClickListener() {
                                    public void onClick ( DialogInterface dialog, int id ) {
                                        dialog.dismiss();
                                    }
                                } );
                                builder1.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Returning false leaves the touch stream with the RecyclerView, so scrolling
                // keeps working even on the tap that opens a dialog.
                return false;
            }
            // Receives no events, since onInterceptTouchEvent never returns true.
            public void onTouchEvent ( RecyclerView Recyclerview, MotionEvent motionEvent ) {
            }
            public void onRequestDisallowInterceptTouchEvent ( boolean b ) {
            }
        } );
        // Queued only after every list and view that the response listener writes to exists.
        runrestaurant();
        // Volley delivers responses on the main thread, which is busy until this method returns,
        // so this call always runs before onResponse.
        MainActivity.fa.getCatType("38");
        return rootView;
    }

    /**
     * Forwards to the host listener only when one is attached; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Runs each time the menu is prepared and replaces the query and close listeners. The search
     * state lives in fragment fields, so replacing the listeners loses nothing.
     */
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem( R.id.menu_search );
        searchView = (SearchView) MenuItemCompat.getActionView( searchItem );
        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit ( String query ) {
                // An empty query shows all rows again through a new FoodCourtAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new FoodCourtAdapter( ListOfdataAdapter, getActivity() );
                    shimmerRecyclerView.setAdapter( recyclerViewadapter );
                } else {
                    // The current full-list adapter is refreshed before filter() attaches the
                    // search adapter in its place.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // The text is reshaped to a capital first letter and a lower-case rest, e.g.
                    // "piZZa" becomes "Pizza". filter() matches case-insensitively, so this does
                    // not change which titles match. A one-character query works because
                    // substring(1) is then empty.
                    query = query.substring( 0, 1 ).toUpperCase() + query.substring( 1 ).toLowerCase();
                    filter( query );
                }
                return true;
            }

            public boolean onQueryTextChange ( String newText ) {
                // Same handling as submit, so results update on every keystroke. Deleting the last
                // character restores the full list, and the empty check keeps substring(0, 1) from
                // running on an empty string.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new FoodCourtAdapter( ListOfdataAdapter, getActivity() );
                    shimmerRecyclerView.setAdapter( recyclerViewadapter );
                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    newText = newText.substring( 0, 1 ).toUpperCase() + newText.substring( 1 ).toLowerCase();
                    filter( newText );
                }
                return true;
            }
        } );
        searchView.setOnCloseListener(  new SearchView.OnCloseListener() {
            // Closing the search view shows all rows again through a new FoodCourtAdapter.
            public boolean onClose ( ) {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                // The field and the attached adapter are replaced together, so the reference check
                // in the touch listener still recognises full-list taps.
                recyclerViewadapter = new FoodCourtAdapter( ListOfdataAdapter, getActivity() );
                shimmerRecyclerView.setAdapter( recyclerViewadapter );
                return true;
            }
        } );
    }

    /**
     * Rebuilds the search-result lists from the full lists and attaches a FoodCourtSimpleAdapter
     * over them. The full lists and ListOfdataAdapter are only read.
     */
    public void filter ( String charText ) {
        // The search text is matched literally, not as a regular expression
        Collection<String> ListOfdataAdapterfilter = Collections2.filter( ImageTitleNameArrayListForClick, Predicates.contains( Pattern.compile( Pattern.quote( charText ), Pattern.CASE_INSENSITIVE ) ) );
        // Collections2.filter returns a live view over the full title list. Copying it fixes the
        // matches in full-list order before the result lists are rebuilt. The pattern is searched
        // anywhere in a title, so "Cafe" also matches "Le cafe".
        List<String> filteredString = Lists.newArrayList( ListOfdataAdapterfilter );

        // Every result list is cleared so all of them start from zero and stay index-aligned as
        // one entry per match is added below.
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
        ImageWebsiteNameArrayListForClick1.clear();
        ImageExtraNameArrayListForClick1.clear();
        ImageEmailNameArrayListForClick1.clear();
        ImagePayNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // Full-list row of the previous match; -1 makes the first lookup start at row 0.
        int prevIndex = -1;
        for ( int i = 0; i < filteredString.size(); i++ ) {
            ImageTitleNameArrayListForClick1.add( filteredString.get( i ) );
            // The title is looked up to find its row in the full lists, starting after the
            // previous match. Matches keep full-list order, so each duplicate title maps to its
            // own row.
            int index2 = prevIndex + 1 + ImageTitleNameArrayListForClick.subList( prevIndex + 1, ImageTitleNameArrayListForClick.size() ).indexOf( filteredString.get( i ) );
            // For example, titles [Cafe A, Bistro, Cafe A] and query "Cafe" match rows 0 and 2.
            // The second lookup searches [Bistro, Cafe A], finds offset 1, and gives 0 + 1 + 1 =
            // 2. Every filtered title comes from the full list at or after prevIndex + 1, so the
            // lookup always finds a real row.
            prevIndex = index2;
            final String url = ImageUrlNameArrayListForClick.get( index2 );
            final String area = ImageAreaNameArrayListForClick.get( index2 );
            final String contactno = ImageContactnoNameArrayListForClick.get( index2 );
            final String available = ImageAvailableNameArrayListForClick.get( index2 );
            final String uploader = ImageUploaderNameArrayListForClick.get( index2 );
            ImageUrlNameArrayListForClick1.add( url );
            ImageAreaNameArrayListForClick1.add( area );
            ImageContactnoNameArrayListForClick1.add( contactno );
            ImageAvailableNameArrayListForClick1.add( available );
            ImageUploaderNameArrayListForClick1.add( uploader );
            final String description = ImageDescriptionNameArrayListForClick.get( index2 );
            final String timem1 = ImageTimem1NameArrayListForClick.get( index2 );
            final String timem2 = ImageTimem2NameArrayListForClick.get( index2 );
            final String address = ImageAddressNameArrayListForClick.get( index2 );
            final String holidays = ImageHolidaysNameArrayListForClick.get( index2 );
            final String location = ImageLocationNameArrayListForClick.get( index2 );
            final String website = ImageWebsiteNameArrayListForClick.get( index2 );
            final String extra = ImageExtraNameArrayListForClick.get( index2 );
            final String email = ImageEmailNameArrayListForClick.get( index2 );
            final String payment = ImagePayNameArrayListForClick.get( index2 );
            final String timee1 = ImageTimee1NameArrayListForClick.get( index2 );
            final String timee2 = ImageTimee2NameArrayListForClick.get( index2 );
            final String dateend = ImageDateendNameArrayListForClick.get( index2 );
            final String flag = ImageFlagNameArrayListForClick.get( index2 );
            final String id = ImageIdNameArrayListForClick.get( index2 );

            ImageDescriptionNameArrayListForClick1.add( description );
            ImageTimem1NameArrayListForClick1.add( timem1 );
            ImageTimem2NameArrayListForClick1.add( timem2 );
            ImageAddressNameArrayListForClick1.add( address );
            ImageHolidaysNameArrayListForClick1.add( holidays );
            ImageLocationNameArrayListForClick1.add( location );
            ImageWebsiteNameArrayListForClick1.add( website );
            ImageExtraNameArrayListForClick1.add( extra );
            ImageEmailNameArrayListForClick1.add( email );
            ImagePayNameArrayListForClick1.add( payment );
            ImageTimee1NameArrayListForClick1.add( timee1 );
            ImageTimee2NameArrayListForClick1.add( timee2 );
            ImageDateendNameArrayListForClick1.add( dateend );
            ImageFlagNameArrayListForClick1.add( flag );
            ImageIdNameArrayListForClick1.add( id );
        }
        // Only six of the result lists go to the adapter; the others are read by the touch
        // listener when a search row is tapped. Assigning the field before attaching keeps the
        // touch listener's reference check true for search taps.
        recyclerViewadapter1 = new FoodCourtSimpleAdapter( ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity() );
        shimmerRecyclerView.setAdapter( recyclerViewadapter1 );
    }

    /**
     * Queues one POST for the listings, and a successful response appends its rows to the lists in
     * place. On API 19 or lower, nothing is sent if the security provider cannot be installed.
     */
    public void runrestaurant() {
        // The request object is built first, but the device-specific queue setup further down may
        // still return before it is queued.
        RequestOfJSonArray = new StringRequest( Request.Method.POST, ApiEndpoints.getMethod("38", "2"),
                new Response.Listener<String>() {
                    public void onResponse ( String response ) {
                        // The shared AppData progress dialog is dismissed and its reference
                        // cleared on both success and error.
                        if ( AppData.progressDialog  != null && AppData.progressDialog .isShowing() ) {
                            AppData.progressDialog .dismiss();
                        }
                        AppData.progressDialog  = null;
                        Log.d("ContentValues", response);
                        // A body that is not a JSON array is logged, leaves the lists and the
                        // adapter unchanged and shows the no-data views.
                        try {
                            // new JSONArray throws when the body is not an array, for example when
                            // the server answers with a JSON object.
                            JSONArray array = new JSONArray( response );
                            for ( int i = 0; i < array.length(); i++ ) {
                                // A fresh row object for each array element; it is added to
                                // ListOfdataAdapter even when reading its fields fails partway.
                                FoodCourtData GetDataAdapter2 = new FoodCourtData();
                                JSONObject json = null;
                                // A missing key stops this element at that key. Fields read before
                                // it are already in their lists and on the row object; fields
                                // after it are skipped. The parallel lists therefore stay aligned
                                // only when every element carries all keys.
                                try {
                                    json = array.getJSONObject( i );
                                    // Titles are kept as sent. Their commas become "%" only in the
                                    // string passed to setadd(), so it uses commas only between
                                    // entries. For example, ["A, B", "C"] becomes "[A% B, C]".
                                    GetDataAdapter2.setImageTitle( json.getString( Image_Name ) );
                                    ImageTitleNameArrayListForClick.add( json.getString( Image_Name ));
                                    GetDataAdapter2.setImageUrl( json.getString( Image_URL )  );
                                    ImageUrlNameArrayListForClick.add( json.getString( Image_URL ) );
                                    GetDataAdapter2.setAvailable( json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add( json.getString(Image_Available) );
                                    GetDataAdapter2.setContactno( json.getString( Image_Contactno ) );
                                    ImageContactnoNameArrayListForClick.add( json.getString( Image_Contactno ) );
                                    GetDataAdapter2.setArea( json.getString( Image_Area ) );
                                    ImageAreaNameArrayListForClick.add( json.getString( Image_Area ) );
                                    GetDataAdapter2.setTimem1( json.getString( Image_Timem1 ) );
                                    ImageTimem1NameArrayListForClick.add( json.getString( Image_Timem1 ) );
                                    GetDataAdapter2.setTimem2( json.getString( Image_Timem2 ));
                                    ImageTimem2NameArrayListForClick.add( json.getString( Image_Timem2 ) );
                                    GetDataAdapter2.setTimee1( json.getString( Image_Timee1 ) );
                                    ImageTimee1NameArrayListForClick.add( json.getString( Image_Timee1 ) );
                                    GetDataAdapter2.setTimee2( json.getString( Image_Timee2 ));
                                    ImageTimee2NameArrayListForClick.add( json.getString( Image_Timee2 ) );
                                    GetDataAdapter2.setWebsite( json.getString( Image_Website ) );
                                    ImageWebsiteNameArrayListForClick.add( json.getString( Image_Website ) );
                                    GetDataAdapter2.setEmail( json.getString(Image_Email));
                                    ImageEmailNameArrayListForClick.add( json.getString(Image_Email) );
                                    GetDataAdapter2.setExtra( json.getString( Image_Extra ) );
                                    ImageExtraNameArrayListForClick.add( json.getString( Image_Extra ) );
                                    GetDataAdapter2.setPayment( json.getString( Image_Pay ));
                                    ImagePayNameArrayListForClick.add( json.getString( Image_Pay ) );
                                    GetDataAdapter2.setHolidays( json.getString( Image_Holidays ) );
                                    ImageHolidaysNameArrayListForClick.add( json.getString( Image_Holidays ) );
                                    GetDataAdapter2.setAddress( json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add( json.getString(Image_Address) );
                                    GetDataAdapter2.setDescription( json.getString( Image_Description ) );
                                    ImageDescriptionNameArrayListForClick.add( json.getString( Image_Description ) );
                                    // Commas inside a location become apostrophes, so the list
                                    // string given to setLoc uses commas only between rows;
                                    // "12.5,77.6" is kept as "12.5'77.6". The tap handler turns
                                    // them back before writing AppData.
                                    GetDataAdapter2.setLocation( json.getString( Image_Location ).replace(",","'") );
                                    ImageLocationNameArrayListForClick.add( json.getString( Image_Location ).replace(",","'") );
                                    GetDataAdapter2.setUploader( json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add( json.getString(Image_Uploader) );
                                    GetDataAdapter2.setDateend( json.getString( Image_Dateend ) );
                                    ImageDateendNameArrayListForClick.add( json.getString( Image_Dateend ) );
                                    GetDataAdapter2.setFlag( json.getString( Image_Flag ));
                                    ImageFlagNameArrayListForClick.add( json.getString( Image_Flag ) );
                                    GetDataAdapter2.setId( json.getString( Image_Id ) );
                                    ImageIdNameArrayListForClick.add( json.getString( Image_Id ) );

                                    // rate and totalr go only to the row object. There is no
                                    // parallel list for them, so taps and search results do not
                                    // carry them.
                                    GetDataAdapter2.setAvg( json.getString( "rate" ) );
                                    GetDataAdapter2.setTotal( json.getString( "totalr" ) );
                                } catch ( JSONException e ) {
                                    e.printStackTrace();
                                }
                                // Added even for an element whose fields could not all be read.
                                ListOfdataAdapter.add( GetDataAdapter2 );
                            }
                            // The new adapter becomes the reference that the touch listener checks
                            // for full-list taps.
                            recyclerViewadapter = new FoodCourtAdapter( ListOfdataAdapter, getActivity() );
                            shimmerRecyclerView.setAdapter( recyclerViewadapter );
                            // Built from the whole list once all elements are read. With locations
                            // "12.5'77.6" and "13.0'80.2" this stores "[12.5'77.6, 13.0'80.2]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            List<String> addTitles = new ArrayList<String>();
                            for (String addTitle : ImageTitleNameArrayListForClick) {
                                addTitles.add(addTitle.replace(",", "%"));
                            }
                            setadd(addTitles.toString());
                            // bringToFront raises the button above its siblings, so it is drawn
                            // over the list that was just attached.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An empty array still attaches an empty adapter, then shows both
                            // no-data views and hides the button.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView mEmptyView = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView mmEmptyView = (TextView) rootView.findViewById(R.id.nodata);
                                mmEmptyView.setVisibility(View.VISIBLE);
                                mEmptyView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch ( JSONException e ) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse ( VolleyError error ) {
                        // Error path: apart from the toast, no list or view is changed, so
                        // whatever was shown before stays.
                        if ( AppData.progressDialog != null && AppData.progressDialog .isShowing() ) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // getActivity() returns null once the fragment is detached. The resulting
                        // exception is caught here, so an error that arrives after leaving the
                        // screen shows nothing.
                        try{
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.nonet2);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                        }catch(Exception e){

                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams () throws AuthFailureError {
                // Hashtable rejects null values with NullPointerException, so the sha, state, city
                // and email values must all be set when Volley builds the form body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put( "sha", AppData.getsha() );
                params.put( "state_id", AppData.getpoststate() );
                params.put( "city_id", AppData.getpostcity() );
                params.put("email", email);
                return params;
            }
        };

        // API 19 and lower take a separate setup: the Play services security provider is installed
        // first and the queue uses TLSSocketFactory. Newer devices use the queue Volley builds by
        // default.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // On either failure below, the method returns before the request is queued, so no
                // request is sent and no listener runs.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller can't
                // be installed.
                return;
            }
            // A HurlStack with TLSSocketFactory is tried first. If that socket factory cannot be
            // set up, a plain HurlStack takes its place, so the queue is still created.
            HurlStack stack = null;
            try {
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
            // The request queue is created on the first call and reused afterwards.
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getActivity());

        // The timeout is 30 s, which is 30000 ms, with zero retries, so a server that does not
        // answer produces one error callback after about 30 s. The backoff multiplier has no
        // effect when there are no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued only after the retry policy is set, because Volley reads the policy while the
        // request runs.
        requestQueue.add( RequestOfJSonArray );

    }

    /**
     * Clears the host listener, so onButtonPressed stops forwarding once the fragment leaves its
     * activity.
     */
    public void onDetach () {
        super.onDetach();
        mListener = null;
    }

    /**
     * Stops the request queue when the fragment is destroyed.
     */
    @Override
    public void onDestroy () {
        // The queue can be null, for example when runrestaurant returned early on API 19 or lower
        // before creating it.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Hosts can implement this to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction ( Uri uri );
    }
}
