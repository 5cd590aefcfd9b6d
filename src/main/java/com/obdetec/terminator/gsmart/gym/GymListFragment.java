/*
 * Fetches a list of gym entries with one Volley POST, keyed by the session email and AppData's
 * sha, state and city, and shows them in a ShimmerRecyclerView. rungym's response listener parses
 * the JSON array two ways: into GymDetails objects for a GymListAdapter, and into eighteen
 * parallel string lists that hold every field by row. filter copies the rows whose title matches a
 * search query into a second set of eighteen lists, shown through a GymRecyclerAdapter. A tap is
 * resolved by comparing the RecyclerView's current adapter with these two adapters; the row's
 * fields are then read by position from the matching list set, written into static AppData fields
 * and shown in a dialog whose Renew, Edit and Renew and Deactivate buttons start other screens
 * depending on the row's flag. onCreateView must create the lists before rungym runs, and the
 * position-based reads hold only while the lists and each adapter's data stay in step.
 */
package com.obdetec.terminator.gsmart.gym;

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
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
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
 * Holds the fetched rows, their filtered copies and the Volley queue as instance fields; the row
 * lists are replaced with new empty lists each time onCreateView runs, so a rebuilt view starts
 * with no rows.
 */
public  class GymListFragment extends Fragment {

    /**
     * Bundle keys for the two optional string arguments that newInstance stores and onCreate reads
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copies of the two arguments, set in onCreate only when an arguments bundle is present;
     * otherwise both stay null.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Target of onButtonPressed; onDetach sets it to null, and while it is null onButtonPressed
     * does nothing.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The eighteen ...ForClick lists run in parallel. Index i of every list belongs to the same
     * server row, in response order. The tap handler and filter read them by one shared position,
     * so any add or removal must touch every list together.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;

    /**
     * Each String field below pairs with the list declared just before it and holds the JSON key
     * that rungym reads into that list, so "name" fills the title list and "id" fills the id list.
     */
    String Image_Name = "name";
    ArrayList<String> ImageUrlNameArrayListForClick;
    String Image_URL = "image";
    ArrayList<String> ImageSpecialityNameArrayListForClick;
    String Image_Speciality = "speciality";
    ArrayList<String> ImageContactnoNameArrayListForClick;
    String Image_Contactno = "contactno";
    ArrayList<String> ImageAreaNameArrayListForClick;
    String Image_Area = "area";
    ArrayList<String> ImageFeeNameArrayListForClick;
    String Image_Fee = "fee";
    ArrayList<String> ImageTimem1NameArrayListForClick;
    String Image_Timem1 = "timem1";
    ArrayList<String> ImageTimee1NameArrayListForClick;
    String Image_Timee1 = "timee1";
    ArrayList<String> ImageTimem2NameArrayListForClick;
    String Image_Timem2 = "timem2";
    ArrayList<String> ImageTimee2NameArrayListForClick;
    String Image_Timee2 = "timee2";
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    String Image_Holidays = "holidays";
    ArrayList<String> ImageAddressNameArrayListForClick;
    String Image_Address = "address";
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    String Image_Description = "description";
    ArrayList<String> ImageLocationNameArrayListForClick;
    String Image_Location = "location";
    ArrayList<String> ImageUploaderNameArrayListForClick;
    String Image_Uploader = "uploader";
    ArrayList<String> ImageDateendNameArrayListForClick;
    String Image_Dateend = "dateend";
    /**
     * Every dialog button handler compares the tapped row's flag with "2" to choose what happens,
     * and the id list supplies the value passed to AppData.setpostid.
     */
    ArrayList<String> ImageFlagNameArrayListForClick;
    String Image_Flag = "flag";
    ArrayList<String> ImageIdNameArrayListForClick;
    String Image_Id = "id";
    /**
     * Returns the flattened location list; it stays null until the response listener reaches
     * setLoc after a successful parse.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Holds ImageLocationNameArrayListForClick.toString(), e.g. "[12.9'77.6, 13.0'77.5]". Parsing
     * turned the commas inside each location into apostrophes, so the only commas left are the ",
     * " separators that ArrayList.toString puts between entries.
     */
    private String loc;


    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Holds ImageTitleNameArrayListForClick.toString(), built the same way as loc, so a title sent
     * as "A,B" appears as "A%B" and entries are separated by ", ".
     */
    private String add;

    /**
     * These ...ForClick1 lists mirror the eighteen full lists for the rows of the last search;
     * filter clears and refills all of them, and the tap handler reads them by position while
     * recyclerViewadapter1 is attached.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageSpecialityNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageFeeNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimee1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageTimee2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Shows either the full or the filtered adapter, and whichever is attached tells the tap
     * handler which list set to read.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    Context mContext;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Replaced by a new GymListAdapter over ListOfdataAdapter after loading, on an empty query and
     * on search close; a tap reads the full lists only while this exact instance is attached.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Made anew by each filter call; the tap handler compares the attached adapter with it by
     * identity to pick the ...ForClick1 lists.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Position of the last tapped row, shared by both tap branches; it indexes the parallel lists
     * directly, so it is only meaningful while the attached adapter's rows line up with those
     * lists.
     */
    int RecyclerViewItemPosition;

    /**
     * The single POST built by rungym; its body comes from getParams and its success listener
     * fills the lists.
     */
    StringRequest RequestOfJSonArray ;
    /**
     * One GymDetails per kept row, in response order, so element i matches index i of the full
     * lists; a GymListAdapter rebuilt from it restores the unfiltered view.
     */
    List<GymDetails> ListOfdataAdapter;
    /**
     * Created in rungym only when null and then reused; onDestroy stops it and sets it back to
     * null.
     */
    RequestQueue requestQueue ;
    Cache cache;
    Network network;
    /**
     * Set in onPrepareOptionsMenu; both tap branches collapse it after showing the dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Root of the inflated layout, kept so the response listener can reach the no-data views after
     * onCreateView has returned.
     */
    View v;
    /**
     * The child under the most recent intercepted touch, reassigned on every touch event.
     */
    View view;
    /**
     * Made visible and brought to front after a parse that kept rows; hidden when no rows were
     * kept or the response is not a JSON array.
     */
    private FloatingActionButton button1;
    //session
    SessionManager session;

    /**
     * Read from SessionManager's user map in onCreateView; getParams reads it when Volley builds
     * the request body.
     */
    private String email;

    /**
     * Fragments are recreated through a public no-argument constructor, so values that must
     * survive recreation travel in the arguments bundle, as newInstance does.
     */
    public GymListFragment() {

    }

    /**
     * Places both strings in the arguments bundle, which the framework keeps across recreation and
     * onCreate reads back.
     */
    public static GymListFragment newInstance(String  param1,String param2) {
        GymListFragment fragment = new GymListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two arguments when a bundle was set; a fragment made with the plain constructor
     * keeps both fields null.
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
     * Builds the view, creates all thirty-six row lists, wires the floating button and the row tap
     * handler, then starts the fetch. The lists must exist before rungym because the response
     * listener appends to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes this fragment take part in the options menu, which is what makes
        // onPrepareOptionsMenu run and attach the search listeners.
        setHasOptionsMenu(true);

        // session manager
        session = new SessionManager(getActivity().getApplicationContext());

        // get user data from session
        HashMap<String, String> user = session.getUserDetails();

        // Read once here and held in the email field for getParams.
        email = user.get("email");
        v=inflater.inflate(R.layout.fragment_home_room_objects,container,false);
        // The list view whose adapter is swapped between the full and the filtered rows.
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        // The click checks the location list when it happens, and loc and add are set only after a
        // successful parse.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The location list holds entries only after rows were parsed, so before the
                // response arrives, or when no rows came back, the click shows the no-data toast
                // instead of starting LocationActivity.
                if (ImageLocationNameArrayListForClick.isEmpty() != true){
                    // The "locc" and "add" extras carry the flattened location and title strings
                    // whose format is described at loc and add.
                    Intent in = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc() );
                    b.putString("add", getadd());
                    in.putExtras(b);
                    startActivity(in);
                } else {
                    // Inflates custom_toast2 with the activity's custom_toast_layout_id view as
                    // parent; the message is the nodata string.
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }}
        });
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext=getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageSpecialityNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageFeeNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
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
        ImageSpecialityNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageFeeNameArrayListForClick1 = new ArrayList<>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        // Filled by the response listener with one GymDetails per kept row; it starts empty on
        // each view creation.
        ListOfdataAdapter = new ArrayList<GymDetails>();

        // Declares that the RecyclerView's own size does not change with adapter contents.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager((LinearLayoutManager) layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views cached for reuse without rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Adding on RecyclerView onItemClick.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Reports only single taps: onSingleTapUp returns true, so onTouchEvent returns true
            // for the up event of a tap, while scrolls and flings return false and are left to the
            // RecyclerView.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            // Acts only when a child sits under the touch and the detector saw a tap. It returns
            // false on every path, so the RecyclerView keeps handling the gesture itself.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                view = recyclerView.findChildViewUnder(event.getX(), event.getY());

                if (view != null && gestureDetector.onTouchEvent(event)) {
                    // Adapter identity, not type, picks the branch; if the attached adapter
                    // matches neither field, the tap does nothing.
                    if( shimmerRecyclerView.getAdapter()==recyclerViewadapter) {

                        //Getting position of item from recyclerview to diagnose particular item's position.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION is -1 and comes back when the child has no adapter position,
                        // as can happen while adapters are being swapped; returning here keeps -1
                        // out of the list reads.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        //Reading every field of the tapped item using RecyclerViewItemPosition.
                        final String ImageName = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String ImageUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageSpeciality = ImageSpecialityNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageFee = ImageFeeNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageTimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageTimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageTimee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageTimee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageHoliday = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String ImageLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageDateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageFlag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);



                        // These AppData writes happen before the dialog opens, so the values are
                        // in place whichever button is pressed, and they stay set even if the
                        // dialog is cancelled.
                        AppData.setposttitle(ImageName);
                        AppData.setpostowner(ImageUploader);
                        AppData.setpostarea(ImageArea);
                        AppData.setpostAddress(ImageAddress);
                        AppData.setpostContno(ImageContactno);
                        // The apostrophes added at parse time are turned back into commas before
                        // the location is stored in AppData, so "12.9'77.6" becomes "12.9,77.6".
                        // The title's "%" signs were turned back into commas when it was read.
                        String temp = ImageLocation.replace("'", ",");
                        AppData.setpostlocation(temp);
                        AppData.setpostid(ImageId);

                        // The dialog shows the title and the expiry date; the three button
                        // listeners capture this row's fields as final locals, so they act on this
                        // row even if another tap follows.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        builder.setTitle(ImageName);

                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage( "Expiration date: " + ImageDateend);
                        builder.setPositiveButton( "Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Renew proceeds only for flag "2"; any other flag shows the
                                // adnotexpr toast.
                                if (ImageFlag.equals("2")) {
                                    // MainActivity.getcattype() is read at click time. "0" sends
                                    // the user straight to PostGymActivity with renew="renew", and
                                    // any other value goes through PaymentActivity.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostGymActivity.class);
                                        Bundle neww = new Bundle();
                                        neww.putString( "renew", "renew" );
                                        // Extra data here
                                        intent.putExtras(neww);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Gym");
                                        // The pay category type is "type" plus the cat type, so a
                                        // cat type of "3" gives "type3"; renewedit is set to 0
                                        // here, while Edit and Renew sets it to 1.
                                        MainActivity.setpaycattype(("type")+MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastLayout);
                                    toast.show();}
                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (ImageFlag.equals("2")) {
                                    // renewedit 1 and postmove "Gym" accompany the MainForm start;
                                    // postmove is written after startActivity, but the new
                                    // activity's callbacks run on this main thread after the
                                    // handler returns.
                                    AppData.renewedit = 1;
                                    Intent in = new Intent(getActivity(), MainForm.class);
                                    startActivity(in);
                                    AppData.setpostmove("Gym");
                                } else {
                                    // Get the layout inflater
                                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastLayout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate asks for confirmation first. On Yes, flag "2" shows the
                        // adexpr toast and any other flag starts PostGymActivity with
                        // renew="deactive", so the flag gates Deactivate the opposite way from
                        // Renew.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (ImageFlag.equals("2")) {
                                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(toastLayout);
                                            toast.show();
                                        } else{
                                            Intent intent = new Intent(getActivity(), PostGymActivity.class);
                                            Bundle neww = new Bundle();
                                            neww.putString( "renew", "deactive" );
                                            // Extra data here
                                            intent.putExtras(neww);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                // No only dismisses the confirmation; the first dialog has already
                                // closed, because a button press on an AlertDialog dismisses it.
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();

                            }
                        });
                        // Cancelable, so back closes the dialog with no action beyond the AppData
                        // writes already made.
                        builder.setCancelable( true );
                        builder.show();
                        // Collapses the search action view once the dialog has been shown.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if( shimmerRecyclerView.getAdapter()==recyclerViewadapter1){
                        //Getting position of item from recyclerview to diagnose particular item's position.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        //Reading every field of the tapped item using RecyclerViewItemPosition.
                        final String ImageName = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String ImageUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageSpeciality = ImageSpecialityNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageContactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageFee = ImageFeeNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageTimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageTimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageTimee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageTimee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageHoliday = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageAddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageDescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String ImageLocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageUploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageDateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageFlag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageId = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(ImageName);
                        AppData.setpostowner(ImageUploader);
                        AppData.setpostarea(ImageArea);
                        AppData.setpostAddress(ImageAddress);
                        AppData.setpostContno(ImageContactno);
                        // As in the unfiltered branch, apostrophes go back to commas, as did the
                        // title's "%" signs when it was read.
                        String temp = ImageLocation.replace("'", ",");
                        AppData.setpostlocation(temp);
                        AppData.setpostid(ImageId);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        builder.setTitle(ImageName);

                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage( "Expiration date: " + ImageDateend);
                        // Renew follows the same flag and cat type rules as in the full-list
                        // branch, including the "type" prefix and renewedit 0 before
                        // PaymentActivity.
                        builder.setPositiveButton( "Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (ImageFlag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostGymActivity.class);
                                        Bundle neww = new Bundle();
                                        neww.putString( "renew", "renew" );
                                        // Extra data here
                                        intent.putExtras(neww);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Gym");
                                        MainActivity.setpaycattype(("type")+MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);}
                                } else {
                                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastLayout);
                                    toast.show();}
                            }
                        });
                        builder.setNegativeButton( "Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (ImageFlag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent in = new Intent(getActivity(), MainForm.class);
                                    startActivity(in);
                                    AppData.setpostmove("Gym");
                                } else {
                                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastLayout);
                                    toast.show();}
                            }
                        });
                        // Deactivate again asks for confirmation and uses the reversed flag check:
                        // "2" shows adexpr, any other flag starts PostGymActivity with "deactive".
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (ImageFlag.equals("2")) {
                                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(toastLayout);
                                            toast.show();
                                        } else{
                                            Intent intent = new Intent(getActivity(), PostGymActivity.class);
                                            Bundle neww = new Bundle();
                                            neww.putString( "renew", "deactive" );
                                            // Extra data here
                                            intent.putExtras(neww);
                                            startActivity(intent);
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
                        builder.setCancelable( true );
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }

                // Reached after a handled tap and for every other event, leaving the touch stream
                // with the RecyclerView.
                return false;
            }

            // Called only for gestures this listener intercepts, and onInterceptTouchEvent never
            // returns true, so this body never runs.
            @Override
            public void onTouchEvent(RecyclerView Gview, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // Starts the fetch once the lists and tap handler exist; the request runs asynchronously,
        // so onCreateView returns before any row is loaded.
        rungym();
        // Runs right after the request is queued, without waiting for its response.
        MainActivity.instance.getCatType("21");
        return v;
    }


    /**
     * Callback an activity can supply; onButtonPressed forwards to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Forwards uri only when mListener is set; with it null, as after onDetach, the call has no
     * effect.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Attaches the search listeners each time the menu is prepared. The menu must already hold an
     * item with id menu_search whose action view is a SearchView, because searchView is used right
     * after the lookup.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Submit and each text change run the same logic, so the list is filtered again on every
        // keystroke.
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if(query.isEmpty() && query.length()==0){
                    // An empty query restores the full list through the GymListAdapter attached
                    // after loading.
                    recyclerViewadapter = new GymListAdapter(ListOfdataAdapter, getActivity() );
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    // The current full adapter is notified before filter swaps in the filtered
                    // one.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalises the first character and lowercases the rest, e.g. "gOLD gym"
                    // becomes "Gold gym"; the query is non-empty on this path, so substring(0, 1)
                    // always has a character to take. filter matches case-insensitively.
                    String srtarray=query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();

                    filter(srtarray);
                }

                return true;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // An empty query, such as the one left when the field is cleared, rebuilds a
                // GymListAdapter over ListOfdataAdapter.
                if(query.isEmpty() && query.length()==0){
                    recyclerViewadapter = new GymListAdapter(ListOfdataAdapter, getActivity() );
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String srtarray=query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(srtarray);
                }
                return true;
            }

        });
        // Closing the search attaches a fresh GymListAdapter, so the next tap reads the full
        // lists.
        searchView.setOnCloseListener(new androidx.appcompat.widget.SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new GymListAdapter(ListOfdataAdapter, getActivity() );
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }
    /**
     * Rebuilds the eighteen ...ForClick1 lists from the full-list rows whose title contains
     * searchString, then shows them through a new GymRecyclerAdapter. Pattern.quote makes the
     * query literal, so "a.b" matches only a real dot, and Predicates.contains matches anywhere in
     * the title, ignoring case. Titles are compared in stored form, with "%" in place of commas.
     * With no match, every filtered list ends empty and an empty adapter is attached.
     */
    public void filter(String searchString) {
        List<String> list = Lists.newArrayList(
                Collections2.filter(
                        ImageTitleNameArrayListForClick,
                        Predicates.contains(Pattern.compile(Pattern.quote(searchString), Pattern.CASE_INSENSITIVE))
                )
        );

        // All eighteen filtered lists are cleared together so their sizes stay equal; one left
        // uncleared would shift positions for the tap handler.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageSpecialityNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();

        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageFeeNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // Start of the next search in the full title list; it only moves forward.
        int from = 0;
        for (int i = 0; i < list.size(); i++)
        {
            ImageTitleNameArrayListForClick1.add(list.get(i));
            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so rows that share a title each take their own details.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i)) + from;
            // Example: titles ["Alpha", "Beta", "Alpha"] and query "Alp" give matches ["Alpha",
            // "Alpha"]. Searching sublist(0, 3) finds 0, so index is 0 and from becomes 1;
            // searching sublist(1, 3) finds 1, so index is 2 and from becomes 3. Each match came
            // from this list in this order, so indexOf does not return -1.
            from = index + 1;
            String imgurl = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactirs = ImageContactnoNameArrayListForClick.get(index);
            String spec = ImageSpecialityNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(imgurl);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactirs);
            ImageSpecialityNameArrayListForClick1.add(spec);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String add = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String fee = ImageFeeNameArrayListForClick.get(index);
            String timee1 = ImageTimee1NameArrayListForClick.get(index);
            String timee2 = ImageTimee2NameArrayListForClick.get(index);

            String dateend = ImageDateendNameArrayListForClick.get(index);
            String flag = ImageFlagNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(add);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageFeeNameArrayListForClick1.add(fee);
            ImageTimee1NameArrayListForClick1.add(timee1);
            ImageTimee2NameArrayListForClick1.add(timee2);

            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }
        // GymRecyclerAdapter receives six of the lists (title, url, area, contact number,
        // speciality and uploader); the remaining twelve are read by the tap handler. A new
        // instance on each call keeps recyclerViewadapter1 equal to the adapter attached after
        // filtering.
        recyclerViewadapter1 = new GymRecyclerAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageSpecialityNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Queues one POST for the gym rows and returns at once; Volley delivers the listener calls on
     * the main thread later. On API 19 and lower it first asks Play Services to update the
     * security provider, returns without sending if that fails, and builds the queue on a
     * TLSSocketFactory stack.
     */
    public void rungym(){
        //Creating string request with post method.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("21","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // The shared progress dialog is dismissed if showing and then set to
                            // null, whether or not one existed.
                            if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                AppData.progressDialog.dismiss();
                            }
                            AppData.progressDialog = null;

                            Log.d(ContentValues.TAG, response);
                            // A body that is not a JSON array throws here and jumps to the outer
                            // catch with no rows added.
                            JSONArray jsonArray = new JSONArray(response);


                            for (int i = 0; i < jsonArray.length(); i++) {

                                GymDetails BKS = new GymDetails();
                                // Row count before this row. Each list gets at most one entry per
                                // row, so a list's size equals count exactly when this row's entry
                                // was not added to it.
                                int count = ImageTitleNameArrayListForClick.size();

                                JSONObject json = null;
                                // A row missing a key stops filling at that key. The exception is
                                // logged; if a list missed its entry, the lists are cut back and
                                // the row is skipped, otherwise the GymDetails is still added.
                                try {
                                    json = jsonArray.getJSONObject(i);

                                    // Commas in the title become "%", so "Fit,Gym" is stored as
                                    // "Fit%Gym"; the tap handler reverses this when it reads the
                                    // title.
                                    BKS.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    BKS.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    BKS.setSpeciality(json.getString(Image_Speciality));

                                    ImageSpecialityNameArrayListForClick.add(json.getString(Image_Speciality));

                                    BKS.setContactno(json.getString(Image_Contactno));

                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    BKS.setArea(json.getString(Image_Area));

                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    BKS.setFee(json.getString(Image_Fee));
                                    ImageFeeNameArrayListForClick.add(json.getString(Image_Fee));

                                    BKS.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    BKS.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    BKS.setTimee1(json.getString(Image_Timee1));
                                    ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));

                                    BKS.setTimee2(json.getString(Image_Timee2));
                                    ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));

                                    BKS.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    BKS.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    BKS.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    // Commas in the location become apostrophes, so "12.9,77.6" is
                                    // stored as "12.9'77.6", leaving commas free for the
                                    // separators when setLoc flattens the list.
                                    BKS.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    BKS.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    BKS.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                                    BKS.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                                    BKS.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                                    // These three keys feed only GymDetails. A row lacking one
                                    // already has all eighteen list entries, so it is kept with
                                    // the later GymDetails fields unset.
                                    BKS.setAvg(json.getString("rate"));
                                    BKS.setTotal(json.getString("totalr"));
                                    BKS.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Example: with count 4, a row missing "fee" has added title
                                    // through area, leaving those five lists at 5 and the id list
                                    // at 4, so trimLists(4) runs and the row is skipped. A row
                                    // missing "rate" leaves the id list at 5 and falls through to
                                    // the add.
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                // An element is added exactly for rows whose id entry was added,
                                // which keeps element i aligned with index i of the lists.
                                ListOfdataAdapter.add(BKS);
                            }
                            // This GymListAdapter over ListOfdataAdapter becomes recyclerViewadapter,
                            // the adapter the tap handler checks first.
                            recyclerViewadapter = new GymListAdapter(ListOfdataAdapter, getActivity() );
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Flattened only after every row is in; see loc and add for the
                            // resulting format.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // Draws the button above its sibling views now that rows are showing.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // With no rows kept, including an empty array "[]", the no-data views
                            // are shown and the button is hidden again.
                            if(ImageTitleNameArrayListForClick.isEmpty() == true){
                                TextView rl = (TextView) v.findViewById(R.id.nodataview);
                                TextView textView = (TextView) v.findViewById(R.id.nodata);
                                textView.setVisibility(View.VISIBLE);
                                rl.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        }
                        catch (JSONException e)
                        {
                            // A response that is not a JSON array ends here. No adapter is set,
                            // the button is hidden and the no-data views are shown.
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
                        // Same handling as on success, so neither the success nor the error path
                        // leaves the dialog showing.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception while building the toast is swallowed, for example when
                        // getActivity() is null because the fragment was detached before the error
                        // arrived.
                        try {
                            // custom toast
                            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();
                        } catch (Exception e){
                        }
                    }
                }) {
            // Volley calls this when it builds the POST body. Hashtable rejects null values with a
            // NullPointerException, so AppData's sha, state and city and the session email must
            // all be non-null by then.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();


                //Adding All values to Params.
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());


                params.put("email", email );


                return params;
            }

        };

        // KITKAT is API level 19, so this branch covers API 19 and lower.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            // Install the most from Play Services
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable Play Services problem posts a notification, and an unavailable one
                // returns silently; in both cases nothing is queued.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If the TLS socket factory cannot be built, both catch blocks fall back to the
                // default HurlStack, so the request is still sent.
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
            // The stack is used only when the queue is first created; an existing queue keeps the
            // stack it was made with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue((Context) getActivity(), (HttpStack) hurlStack);
        } else {
            // On newer releases the queue uses Volley's default stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        
        // 30000 ms timeout, 0 retries and backoff multiplier 1.0, so the request is tried once and
        // a timeout goes straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(	(int) TimeUnit.SECONDS.toMillis(  30), 0, 1.0f ) );

        // Volley.newRequestQueue starts the queue, so adding the request sends it without a
        // separate start call.
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Clears the listener so onButtonPressed stops forwarding once the fragment has left its
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Stops the queue and drops the reference, so a later rungym on this instance would build a
     * new queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Hands the target size and all eighteen full lists to RowLists.trimTo; the response listener
     * calls it with the row count taken before a failed row, which drops that row's partial
     * entries.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageSpecialityNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageFeeNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageTimee1NameArrayListForClick, ImageTimee2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);
    }
}
