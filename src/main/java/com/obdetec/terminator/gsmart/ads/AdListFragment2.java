/*
 * Loads the dairy ads returned for the session's email, state and city with one Volley POST, shows
 * them in a shimmer list, and lets a tap on a row open a dialog to renew, edit and renew, or
 * deactivate that ad. onCreateView reads the session email, creates fifteen full parallel lists
 * and fifteen filtered ones, installs the tap handler and then calls rundairy. The response
 * appends one entry per ad to every full list and one DairyItem to ListOfdataAdapter. Within each
 * set of lists, one index names the same ad, and the tap handler, filter and the location button
 * all rely on that alignment. Text typed into the menu's SearchView rebuilds the filtered lists
 * through filter and attaches DairyListAdapter; empty or closed search reattaches DairyAdapter,
 * and the attached adapter tells the tap handler which set of lists to index.
 */
package com.obdetec.terminator.gsmart.ads;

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

/**
 * Every field is read and written on the main thread: Volley delivers onResponse and
 * onErrorResponse there, and the touch, search and dialog callbacks run there too, so the shared
 * lists have no locking.
 */
public class AdListFragment2 extends Fragment {
    /**
     * Only onDetach and onButtonPressed touch this listener; onButtonPressed forwards a Uri only
     * while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides use these
     * constants, so the keys cannot drift apart.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * The framework recreates fragments through this no-argument constructor, so any values must
     * travel in the arguments Bundle rather than through constructor parameters.
     */
    public AdListFragment2() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle so they survive the framework recreating the
     * fragment; onCreate copies them into mParam1 and mParam2.
     */
    public static AdListFragment2 newInstance(String param1, String param2) {
        AdListFragment2 fragment = new AdListFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance; both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    Context mContext;
    Cache cache;
    Network network;
    /**
     * Root view inflated in onCreateView; the success and JSON-failure paths of rundairy look up
     * the no-data text views in it, so it must be set before rundairy runs.
     */
    View v;
    RequestQueue requestQueue;
    /**
     * The POST built by rundairy; it is rebuilt on each call, and its retry policy is set just
     * before it is queued.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Adapter over the full DairyItem list. The tap handler compares the attached adapter with
     * this field and with recyclerViewadapter1 by reference, so whenever the full list is shown
     * again, a fresh adapter is stored here before setAdapter.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, replaced on every call to filter; while it is attached,
     * taps index the lists whose names end in 1.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Fifteen full lists, one per JSON field, filled in step by onResponse, so the same index in
     * each names the same ad. For example, index 2 of the title list and index 2 of the flag list
     * both describe the third ad kept from the response.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * Each list ending in 1 mirrors its partner without the suffix but holds only the rows kept by
     * the last filter call, in the same order as the full set.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageCategoryNameArrayListForClick;
    ArrayList<String> ImageCategoryNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * JSON keys read from each element of the response array; rate and totalr are read by literal
     * strings in onResponse instead.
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
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * DairyItem objects shown by DairyAdapter; onResponse adds one per kept row, so after a load
     * its size matches the full lists.
     */
    List<DairyItem> ListOfdataAdapter;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Child view under the latest intercepted touch, or null when the touch falls between or
     * outside rows.
     */
    View view;
    /**
     * Adapter position of the tapped row, used to index whichever list set matches the attached
     * adapter.
     */
    int RecyclerViewItemPosition;
    SessionManager session;
    private FloatingActionButton button1;
    /**
     * Assigned in onPrepareOptionsMenu; the tap handler collapses it after opening a dialog on the
     * full list.
     */
    MenuItem searchItem;
    /**
     * Holds the location list's toString, set after each load and passed to LocationActivity under
     * the key locc.
     */
    private String loc;
    /**
     * Holds the title list's toString, set after each load and passed to LocationActivity under
     * the key add.
     */
    private String add;
    /**
     * Session email read in onCreateView and sent by getParams, so it must be read before rundairy
     * queues the request.
     */
    private String email;
    SearchView searchView;

    /**
     * Returns what the last successful load stored, or null before any response has arrived.
     */
    public String getLoc() {return loc;}

    public void setLoc(String loc) {this.loc = loc;}

    public String getadd() {return add;}

    public void setadd(String add) {this.add = add;}

    /**
     * Order matters here: the email is read first, and the lists are created before rundairy
     * because its response appends to them. The request is queued last. The floating button keeps
     * its layout state until a response makes it visible or gone.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);

        // Built from the hosting activity's application context; getActivity() is non-null while
        // onCreateView runs.
        session = new SessionManager(getActivity().getApplicationContext());


        // Only the email entry of the returned map is used; if that key is missing, email stays
        // null.
        HashMap<String, String> user = session.getUserDetails();

        // get email
        email= user.get("email");

        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1 = v.findViewById(R.id.fab);

        // Opens LocationActivity only when at least one location has been loaded. Before the first
        // response, or after an empty one, a tap shows the nodata toast instead.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent inte = new Intent(getActivity(),
                            LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the two toString snapshots, location list as locc and title list as
                    // add, e.g. "[12.9'77.5, 13.0'77.6]" and "[Milk, Curd]".
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    inte.putExtras(bundle);
                    startActivity(inte);
                }
                else{
                    // Builds a long custom toast from custom_toast2 with the nodata text; every
                    // message in this class follows the same inflate, set text and show steps.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // All thirty lists and ListOfdataAdapter are created here. That happens after the button
        // listener is attached but before any click can arrive, and before rundairy queues the
        // request whose response fills them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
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

        // Declares that the list's own size does not depend on adapter contents, so content
        // changes do not force the parent to lay out again.
        shimmerRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManagerOfrecyclerView = layoutManager;
        shimmerRecyclerView.setLayoutManager(layoutManager);
        // Row taps are detected here rather than inside the adapters. The listener only observes
        // touches and every path returns false, so scrolling and the row views still receive each
        // event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // SimpleOnGestureListener returns false by default. With only onSingleTapUp
            // overridden, the detector reports true just for the up event that ends a tap; drags
            // and flings yield false and open nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {

                // Stored in the field view; null when the touch point is not over a row.
                view = rv.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // A dialog opens only when a row lies under the event and the event completes a
                // tap; with no row under the touch, the detector is not fed at all.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The attached adapter decides which set of lists the position indexes: the
                    // full lists for DairyAdapter, the lists ending in 1 for DairyListAdapter.
                    // Positions in filtered results do not match full-list indices, so using the
                    // other set would pick a different ad.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = rv.getChildAdapterPosition(view);
                        // NO_POSITION comes back for a child whose adapter position is unknown,
                        // such as one being removed during an animation. Indexing with it would
                        // throw, so the tap is ignored.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Commas were stored as % at load time, and this turns them back for
                        // display; e.g. a stored "Milk% Curd" shows as "Milk, Curd" in the dialog
                        // title.
                        String posttitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String picurl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String cat = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String tm1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String tm2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String hol = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String add = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String des = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String loc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String up = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dt = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        String flg = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The tapped ad's fields go into AppData before the dialog is shown, so
                        // each dialog button acts with the values of the row just tapped.
                        AppData.setposttitle(posttitle);
                        AppData.setpostowner(up);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(add);
                        AppData.setpostContno(contno);
                        // Locations had their commas stored as apostrophes, and this restores them
                        // before passing the value on; e.g. "12.9'77.5" becomes "12.9,77.5".
                        String locc= loc.replace("'",",");
                        AppData.setpostlocation(locc);
                        AppData.setpostid(id);

                        // A new dialog is built for every tap, titled with the ad name, with the
                        // end date as received in the message.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(posttitle);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dt);
                        // Renew acts only for flag "2", which the inline comment treats as
                        // expired; any other flag gets the adnotexpr toast.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flg.equals("2")) {
                                    // ads expired
                                    if (MainActivity.getcattype().equals("0")) {
                                        // With category type "0", the ad is renewed directly by
                                        // starting PostDairyActivity with renew set to "renew".
                                        // Any other type goes through PaymentActivity first.
                                        Intent postdairy = new Intent(GsmartApplication.getAppContext(), PostDairyActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        postdairy.putExtras(bundle);
                                        startActivity(postdairy);
                                    } else {
                                        // Records "Dairy" as the payment category and a type
                                        // string such as "type3" for category type "3". It sets
                                        // renewedit to 0, against the 1 that Edit and Renew sets.
                                        MainActivity.setpaycat("Dairy");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent i = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(i);
                                    }
                                } else {
                                    // The same toast pattern, here with adnotexpr for ads whose
                                    // flag is not "2".
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Edit and Renew also requires flag "2". It sets renewedit to 1, opens
                        // MainForm, and records "Dairy" as the post move right after
                        // startActivity.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flg.equals("2")) {
                                    // ads expired
                                    AppData.renewedit = 1;
                                    Intent inte = new Intent(getActivity(),
                                            MainForm.class);
                                    startActivity(inte);
                                    AppData.setpostmove("Dairy");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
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
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder1.setTitle("Are you sure?");
                                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog1, int which) {
                                        // Here the flag test runs the other way: an ad with flag
                                        // "2" only gets the adexpr toast. Any other flag opens
                                        // PostDairyActivity with renew set to "deactive".
                                        if (flg.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                            // ads expired
                                        } else {
                                            Intent inte = new Intent(getActivity(),
                                                    PostDairyActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            inte.putExtras(bundle);
                                            startActivity(inte);
                                        }
                                    }
                                });
                                // No only dismisses the confirmation; the outer dialog has already
                                // closed once one of its buttons was pressed.
                                builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog2, int which) {
                                        dialog2.dismiss();
                                    }
                                });
                                builder1.show();
                            }

                        });
                        // Cancelable, so the back key closes the dialog without running any button
                        // action.
                        builder.setCancelable(true);
                        builder.show();


                        // Only this full-list branch collapses the search action view after
                        // showing the dialog; the filtered branch below does not call it.
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                    else  if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Mirrors the branch above over the filtered lists. The position counts
                        // rows of DairyListAdapter, which filter filled in the same order as these
                        // lists.
                        RecyclerViewItemPosition = rv.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String posttitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String picurl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String cat = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String tm1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String tm2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String hol = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String add = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String des = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String loc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String up = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String dt = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String flg = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        // The same AppData fields are set, taken from the filtered row, so the
                        // buttons act on the ad tapped in the search results.
                        AppData.setposttitle(posttitle);
                        AppData.setpostowner(up);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(add);
                        AppData.setpostContno(contno);
                        String locc= loc.replace("'",",");
                        AppData.setpostlocation(locc);
                        AppData.setpostid(id);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(posttitle);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dt);
                        // Renew, Edit and Renew, and Deactivate behave exactly as in the full-list
                        // branch, keyed on this row's flag.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flg.equals("2")) {
                                    // ads expired
                                    if (MainActivity.getcattype().equals("0")){
                                        Intent postdairy = new Intent(GsmartApplication.getAppContext(), PostDairyActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        postdairy.putExtras(bundle);
                                        startActivity(postdairy);
                                    }
                                    else {
                                        MainActivity.setpaycat("Dairy");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent i = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(i);
                                    }
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flg.equals("2")) {
                                    // ads expired
                                    AppData.renewedit = 1;
                                    Intent inte = new Intent(getActivity(),
                                            MainForm.class);
                                    startActivity(inte);
                                    AppData.setpostmove("Dairy");
                                } else {

                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }

                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder1.setTitle("Are you sure?");
                                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog1, int which) {
                                        if (flg.equals("2")) {

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                            // ads expired
                                        } else {
                                            Intent inte = new Intent(getActivity(),
                                                    PostDairyActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            inte.putExtras(bundle);
                                            startActivity(inte);
                                        }
                                    }
                                });
                                builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog2, int which) {
                                        dialog2.dismiss();
                                    }
                                });
                                builder1.show();
                            }

                        });
                        builder.setCancelable(true);
                        builder.show();
                    }

                }
                // Returning false leaves the event to the RecyclerView and its rows, even after a
                // dialog has been opened.
                return false;
            }

            // Nothing to do, since the touch is never intercepted; RecyclerView calls this only
            // after onInterceptTouchEvent returns true.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            // Left empty because this listener never intercepts, so a child's request to stop
            // interception changes nothing here.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Queues the load; until it answers, the lists are empty and the floating button shows the
        // nodata toast.
        rundairy();
        MainActivity.fa.getCatType("10");
        return v;
    }

    /**
     * Forwards the Uri only while mListener is non-null; onDetach resets it to null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared and reattaches both listeners to the current SearchView,
     * replacing the previous ones. The found item is kept in searchItem for the tap handler.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView =(SearchView) MenuItemCompat.getActionView(searchItem);

        // Submit and text change follow one rule: empty text restores the full list under a fresh
        // DairyAdapter, and any other text is normalized and passed to filter.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // An empty query shows the full list again through DairyAdapter over
                // ListOfdataAdapter.
                if(s.isEmpty() && s.length()==0){
                    recyclerViewadapter = new DairyAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else{
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Upper-cases the first character and lower-cases the rest, e.g. "mILK tea"
                    // becomes "Milk tea". The else branch guarantees at least one character, so
                    // substring(0,1) is in range. Matching is case-insensitive, so this does not
                    // change which titles match.
                    s = s.substring(0,1).toUpperCase() + s.substring(1).toLowerCase();
                    // Rebuilds the filtered lists from the full ones and attaches a new
                    // DairyListAdapter over them.
                    filter(s);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Fires on every keystroke, so each typed character rebuilds the filtered lists
                // from the full ones; deleting the last character restores the full list.
                if(s.isEmpty() && s.length()==0){
                    recyclerViewadapter = new DairyAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else{
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    s = s.substring(0,1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                return true;
            }
        });


        // Closing the search view restores the full list whatever query was active.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                // A new adapter is stored before setAdapter so the tap handler's reference check
                // takes the full-list branch.
                recyclerViewadapter = new DairyAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }
    /**
     * Rebuilds the fifteen filtered lists for a title substring and attaches a new
     * DairyListAdapter. It reads only the full lists, so earlier filter calls do not affect the
     * result. When no title matches, the filtered lists end up empty and an empty list is shown.
     */
    public void filter(String text) {
        // The search text is matched literally, not as a regular expression
        ArrayList<String> TitleFiltered = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))
        ));
        // All fifteen filtered lists are cleared first so they stay index-aligned; leaving one out
        // would shift its entries against the others.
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

        // Each filtered title is mapped back to its row in the full set, and all other fields are
        // copied from that row.
        // The filter keeps the order of the full set, so each lookup continues after the last
        // matched row.
        int last = -1;
        // TitleFiltered holds title strings, not indices, so each match has to be located again in
        // the full title list.
        for(int i=0;i<TitleFiltered.size();i++){
            ImageTitleNameArrayListForClick1.add(TitleFiltered.get(i));
            // Searching from the row after the previous match keeps ads that share a title apart.
            int j = last + 1 + ImageTitleNameArrayListForClick.subList(last + 1, ImageTitleNameArrayListForClick.size()).indexOf(TitleFiltered.get(i));
            // Example: full titles [Milk, Fresh Milk, Curd, Milk] with text "Milk" give matches
            // [Milk, Fresh Milk, Milk]. With last = -1 the first lookup finds 0. From index 1,
            // "Fresh Milk" is found at 1. From index 2, "Milk" is found at offset 1, so j = 1 + 1
            // + 1 = 3, the second Milk rather than the first.
            last = j;
            // Every field comes from row j of the full lists, so the filtered row describes the
            // same ad as its matched title.
            String picurl = ImageUrlNameArrayListForClick.get(j);
            String area = ImageAreaNameArrayListForClick.get(j);
            String contno = ImageContactnoNameArrayListForClick.get(j);
            String cat = ImageCategoryNameArrayListForClick.get(j);
            String up = ImageUploaderNameArrayListForClick.get(j);

            ImageUrlNameArrayListForClick1.add(picurl);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contno);
            ImageCategoryNameArrayListForClick1.add(cat);
            ImageUploaderNameArrayListForClick1.add(up);

            String des = ImageDescriptionNameArrayListForClick.get(j);
            String tm1 = ImageTimem1NameArrayListForClick.get(j);
            String tm2 = ImageTimem2NameArrayListForClick.get(j);
            String add = ImageAddressNameArrayListForClick.get(j);
            String hol = ImageHolidaysNameArrayListForClick.get(j);
            String loc = ImageLocationNameArrayListForClick.get(j);
            String dt = ImageDateendNameArrayListForClick.get(j);
            String flg = ImageFlagNameArrayListForClick.get(j);
            String id = ImageIdNameArrayListForClick.get(j);


            ImageDescriptionNameArrayListForClick1.add(des);
            ImageTimem1NameArrayListForClick1.add(tm1);
            ImageTimem2NameArrayListForClick1.add(tm2);
            ImageAddressNameArrayListForClick1.add(add);
            ImageHolidaysNameArrayListForClick1.add(hol);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageDateendNameArrayListForClick1.add(dt);
            ImageFlagNameArrayListForClick1.add(flg);
            ImageIdNameArrayListForClick1.add(id);
        }
        // DairyListAdapter receives six filtered lists: title, image URL, area, contact number,
        // category and uploader. The remaining filtered lists are read only by the tap handler.
        recyclerViewadapter1 = new DairyListAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageCategoryNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }



    /**
     * POSTs the session and location parameters, then fills both the DairyItem list and the parallel
     * lists from the JSON array response. The request is skipped entirely when Play Services
     * cannot install a security provider on old devices.
     */
    public void rundairy() {
        // Builds the POST. Its listener and error listener run on the main thread once Volley
        // finishes, and getParams supplies the form body when the request is sent.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("10","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String string) {
                // The shared progress dialog is dismissed if showing and its reference is set to
                // null, on the error path as well.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog=null;
                Log.d(ContentValues.TAG, string);
                try {

                    // The whole body must parse as a JSON array. Anything else, such as a JSON
                    // object or plain text, goes to the outer catch and shows the no-data views.
                    JSONArray jsonArray = new JSONArray(string);

                    for(int i = 0; i<jsonArray.length(); i++) {
                        DairyItem GetdataAdapter2 = new DairyItem();
                        // List size before this row, used to undo a partial row. Fields are
                        // appended one by one, so a missing key can leave the earlier lists one
                        // entry longer than the later ones.
                        int rowStart = ImageTitleNameArrayListForClick.size();

                        JSONObject json = null;
                        try {
                            json = jsonArray.getJSONObject(i);


                            // Commas in names are stored as % in both the DairyItem and the list,
                            // and turned back on tap; e.g. "Milk, Curd" is kept as "Milk% Curd".
                            GetdataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetdataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetdataAdapter2.setCategory(json.getString(Image_Category));
                            ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
                            GetdataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetdataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetdataAdapter2.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            GetdataAdapter2.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            GetdataAdapter2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            GetdataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetdataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in locations become apostrophes, so once setLoc joins the
                            // list with ", " each location still reads as one entry; e.g.
                            // "12.9,77.5" is kept as "12.9'77.5".
                            GetdataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            GetdataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetdataAdapter2.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            GetdataAdapter2.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            GetdataAdapter2.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            // Rating fields go only onto the DairyItem and have no parallel list, so
                            // taps and search cannot read them.
                            GetdataAdapter2.setAvg(json.getString("rate"));
                            GetdataAdapter2.setTotal(json.getString("totalr"));
                        }  catch (JSONException e) {
                            e.printStackTrace();
                            // rate and totalr have no parallel list, so a row that lacks only
                            // those keeps its entries; any other missing key drops the row.
                            if (ImageIdNameArrayListForClick.size() == rowStart) {
                                // Example: with rowStart 3, a row lacking holidays has already
                                // appended title through timem2, so seven lists grow to 4 while
                                // the others stay at 3. The id list is still 3, so every full list
                                // goes back to 3 and no DairyItem is added for the row.
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }

                        // Reached for complete rows and for rows missing only rate or totalr,
                        // which keeps ListOfdataAdapter the same length as the full lists.
                        ListOfdataAdapter.add(GetdataAdapter2);

                    }

                    // The full list uses DairyAdapter over the DairyItem list. Search results
                    // use DairyListAdapter.
                    recyclerViewadapter = new DairyAdapter(ListOfdataAdapter, getActivity());
                    // Replaces whatever adapter was attached, a filtered one included, so a
                    // finished load shows the full list.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Snapshots of the whole lists as List.toString, e.g. "[12.9'77.5,
                    // 13.0'77.6]"; the floating button reads them later.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown and raised above the list, then hidden again below when
                    // nothing was loaded.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or one whose rows were all dropped, shows both no-data
                    // views.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView  nodata = (TextView) v.findViewById(R.id.nodataview);
                        TextView  nodata1 = (TextView) v.findViewById(R.id.nodata);
                        nodata1.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e1) {
                    // A body that is not a JSON array leaves the lists unchanged and shows the
                    // same no-data state.
                    e1.printStackTrace();
                    v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Any Volley failure ends here, including a timeout after the single 30-second
                // attempt.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog=null;
                // Building the toast needs an attached activity. If the fragment is gone by the
                // time the error arrives, the exception is caught and nothing is shown.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                catch(Exception e){
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null keys and values with NullPointerException, so sha, state,
                // city and email must all be non-null when Volley builds the body.
                Map<String, String> params = new Hashtable<>();
                //Adding parameters to request
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                //returning parameter
                return params;
            }
        };
        // API 19 and below take the extra setup path: the security provider is updated through
        // Play Services, and the queue uses a stack built on TLSSocketFactory. Newer versions use
        // Volley's default queue.
        if(android.os.Build.VERSION.SDK_INT <=19) {
            try {
                // Runs synchronously on the calling thread before any queue is created.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // GooglePlayServices out of date, prompt user to update.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here queues nothing and leaves requestQueue as it was, so the list
                // keeps its initial state.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // GooglePlayServices not installed, skip request.
                return;
            }
            // Falls back to a default HurlStack when the TLS factory cannot be built, so the
            // request is still sent.
            HurlStack hurlStack;
            try {
                //This constructor will do TLS v1.2 for older devices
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

        }else{
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30 000 ms timeout and 0 retries, so exactly one attempt is made; the backoff multiplier
        // of 1 has no effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        // Each call creates a new queue and adds the request to it; the response arrives later on
        // the main thread.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue's dispatchers once the view is destroyed; requestQueue is null if
        // rundairy returned before creating one.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host listener so the detached fragment no longer calls into it.
        mListener = null;
    }
    /**
     * Callback a host can implement to receive the Uris passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the fifteen full lists, and none of the filtered ones, to RowLists.trimTo with the
     * size recorded before a failed row; only the per-row catch in onResponse calls it.
     */
    private void trimForClickLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }
}
