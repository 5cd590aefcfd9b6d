/*
 * Shows a list of clinic listings fetched for the session's email and the state and city values
 * held in AppData, lets the user search them by title, and offers renew, edit-and-renew and
 * deactivate actions for a tapped row. onCreateView builds the view, creates empty lists, installs
 * the tap handler and calls runclinic, which POSTs through Volley. onResponse fills twenty
 * parallel string lists plus one Listing per JSON object and shows the Listings through a
 * RatingAdapter. filter copies the matching rows into a second family of twenty lists, shown
 * through a ClinicAdapter. The tap handler checks which of the two adapters is attached to decide
 * which family a position indexes, copies that row into AppData, and opens the action dialog.
 */
package com.obdetec.terminator.gsmart.clinics;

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
 *
 * Use the {@link ClinicListFragment2#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ClinicListFragment2 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over ListOfdataAdapter, the unfiltered rows. The tap handler compares it by identity
     * with the attached adapter to decide that a position indexes the full lists. Each time the
     * search is cleared or closed, a new RatingAdapter is stored here before it is attached, so
     * that comparison keeps matching.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter built by filter over the search-result lists. While it is attached, a tapped
     * position indexes the lists whose names end in 1, not the full lists.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * The single list view on screen. It shows either the full adapter or the search-result
     * adapter, never both.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * First of twenty parallel full lists, one per JSON field. Index i holds that field of the
     * i-th object in the last response. onResponse pads these lists after a parse error, so all
     * twenty stay as long as ListOfdataAdapter and one adapter position can index any of them.
     */
    ArrayList<String> ImageClinicnoNameArrayListForClick;
    ArrayList<String> ImageTitleNameArrayListForClick;
/**
 * String form of the whole location list, set after each response and sent to LocationActivity as
 * the locc extra.
 */
private String loc;
    /**
     * String form of the whole title list, set after each response and sent to LocationActivity as
     * the add extra.
     */
    private String add;
    ArrayList<String> ImageGenderNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageSpecialityNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimee1NameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimee2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageDegreeNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * JSON keys read from each response object, one for each full list. The rate and totalr keys
     * are read by literal and fill only the Listing.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Gender = "gender";
    String Image_Speciality = "speciality";
    String Image_Clinicno = "clinicno";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Timee1 = "timee1";
    String Image_Timee2 = "timee2";
    String Image_Holidays = "holidays";
    String Image_Degree = "degree";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    /**
     * Row view found under the latest touch by the tap handler. It is null when the touch falls
     * outside every row.
     */
    View view;
    /**
     * Search-result family, rebuilt by filter. For the k-th match, each list holds the field
     * copied from the matching index of the full list with the same name, so position k of the
     * ClinicAdapter indexes all twenty.
     */
    ArrayList<String> ImageClinicnoNameArrayListForClick1;
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageGenderNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageSpecialityNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimee1NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageTimee2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageDegreeNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    StringRequest RequestOfJSonArray;
    Cache cache;
    Context mContext;
    /**
     * One Listing per object in the response, in response order. An object whose parsing stopped
     * early is still added, so RatingAdapter positions line up with full-list indexes.
     */
    List<Listing> ListOfdataAdapter;
    /**
     * Created on the first runclinic call of this fragment instance and reused by later calls,
     * because creation is guarded by a null check. onDestroy stops it.
     */
    RequestQueue requestQueue;
    Network network;
    View rootView;
    /**
     * Adapter position of the last tapped row. It is shared by both branches of the tap handler,
     * and the branch that set it reads it at once.
     */
    int RecyclerViewItemPosition;
    private FloatingActionButton button1;
    SearchView searchView;
    /**
     * Set in onPrepareOptionsMenu. The tap handler collapses this item's search view after opening
     * a dialog.
     */
    MenuItem searchItem;
    /**
     * Read from the session in onCreateView and sent as the email POST parameter by runclinic.
     */
    private String email;
    SessionManager session;

    /**
     * Returns the location string that the last response stored.
     */
    public  String getLoc() {
        return loc;
    }

    /**
     * Called from onResponse with the bracketed string form of the location list.
     */
    public  void setLoc(String loc) {
        this.loc = loc;
    }

    public  String getadd() {
        return add;
    }

    /**
     * Stores its argument in add, which the floating button sends as the add extra.
     */
    public  void setadd(String loc) {
        this.add = loc;
    }

    /**
     * Filled from the arguments in onCreate. They stay null when the fragment is built by the
     * constructor with no arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Cleared in onDetach. onButtonPressed forwards only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this no-argument constructor, so any arguments
     * must travel in the Bundle set by newInstance.
     */
    public ClinicListFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ClinicListFragment2.
     */
    public static ClinicListFragment2 newInstance(String param1, String param2) {
        ClinicListFragment2 fragment = new ClinicListFragment2();
        // Arguments go through setArguments instead of fields so they survive the framework
        // re-creating the fragment. onCreate reads them back.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when no Bundle was set, and the two parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Makes the host call onPrepareOptionsMenu, which is where the search listeners are
        // attached.
        setHasOptionsMenu(true);
        // Get user email id
        session = new SessionManager(getActivity().getApplicationContext());
        // The email is read again on each view creation. If the map has no email key, get returns
        // null, and the Hashtable in getParams rejects null values when the request is built.
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);

        // The floating button opens LocationActivity with the strings stored by the last response,
        // or shows a no-data toast when no rows exist.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lists are created empty below and filled only in onResponse, which calls
                // setLoc and setadd after its loop in the same callback. A non-empty location list
                // therefore means both strings are already set. Volley delivers that callback on
                // the main thread, the same thread as this click, so the two can never be seen
                // half done.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    final Intent j;
                    j = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    j.putExtras(bundle);
                    startActivity(j);
                }
                else {
                    // Reached before any response has arrived and after a response with no
                    // objects. Both cases leave the location list empty.
                    LayoutInflater inflater = getLayoutInflater();
                    //inflating view from the layout we created
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    //setting the text to display from the string aray which is your strings.xml file
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    //this is the duration of the toast
                    toast.setDuration(Toast.LENGTH_LONG);
                    //it will set the inflated view in the toast
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Every list must exist before runclinic, because the response callback appends to them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        // Each onCreateView replaces every list and ListOfdataAdapter with a new empty one, so
        // rows from an earlier view are not carried into the next response.
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageGenderNameArrayListForClick = new ArrayList<>();
        ImageSpecialityNameArrayListForClick = new ArrayList<>();
        ImageClinicnoNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageDegreeNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        // The search-result lists start empty. Only filter fills them, after clearing them first.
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
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageClinicnoNameArrayListForClick1 = new ArrayList<>();
        ImageGenderNameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        ImageDegreeNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<Listing>();
        // The list view's own size does not depend on its items, so item updates do not trigger a
        // relayout of the list view itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Row taps are detected by intercepting touches on the list instead of through click
        // listeners on the adapters, so one handler serves both adapter types.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true only for a tap, so the action block below runs on the up
            // event of a tap and not while the finger drags the list.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch lands between rows or past the
                // last row. The && below then skips the detector and the action.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Identity, not type, picks the data source. Lists ending in 1 are read only
                    // when the ClinicAdapter from filter is attached. If neither stored adapter is
                    // attached, a tap does nothing.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // getChildAdapterPosition gives NO_POSITION for a child not bound to a
                        // position, for example during a data change. Returning false here lets
                        // the event reach the list normally.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Commas were stored as % by onResponse. This turns them back for display,
                        // so a stored title of Care% Plus is shown as Care, Plus.
                        final String Title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");

                        // Each full list is read at the same index. The padding done during
                        // parsing keeps every list as long as ListOfdataAdapter, so any index
                        // below that size is in range for all twenty.
                        final String URL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Gender = ImageGenderNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Speciality = ImageSpecialityNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Clinicno = ImageClinicnoNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Timee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Timee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Degree = ImageDegreeNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String Id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The tapped row is copied into AppData before the dialog opens. Whichever
                        // button is pressed later then acts on the values of the most recently
                        // tapped row.
                        AppData.setposttitle(Title);
                        AppData.setpostowner(Uploader);
                        AppData.setpostarea(Area);
                        AppData.setpostAddress(Address);
                        AppData.setpostContno(Contactno);
                        // Apostrophes were stored in place of commas by onResponse. This restores
                        // them, so a stored 12.3'45.6 becomes 12.3,45.6.
                        AppData.setpostlocation(Location.replace("'",","));
                        AppData.setpostid(Id);

                        AlertDialog.Builder b = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        b.setTitle(Title);
                        b.setIcon(android.R.drawable.ic_dialog_info);
                        // The end date is shown exactly as the server sent it. No parsing or
                        // formatting is done.
                        b.setMessage("Expiration date: "+Dateend);
                        b.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Only a flag of "2" allows renewing. Any other value shows the
                                // adnotexpr message instead.
                                if(Flag.equals("2")) {
                                    // getcattype is read at click time. A value of "0" goes
                                    // straight to PostClinicActivity with the renew extra, and any
                                    // other value goes through PaymentActivity first.
                                    if(MainActivity.getcattype().equals("0")) {
                                        final Intent j;
                                        // The Intent's context supplies only the package for the
                                        // component name. startActivity is the fragment's own, so
                                        // the launch goes through the host activity.
                                        j = new Intent(GsmartApplication.getAppContext(), PostClinicActivity.class);
                                        Bundle bundles = new Bundle();
                                        bundles.putString("renew", "renew");
                                        j.putExtras(bundles);
                                        startActivity(j);
                                    }
                                    else {
                                        //payment activity here
                                        MainActivity.setpaycat("Doctors/Clinic");
                                        // The payment type is the literal type followed by the
                                        // category value, so a category of "3" becomes type3.
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        // 0 marks a plain renew. The Edit and Renew button sets 1
                                        // instead before opening PostClinicActivity.
                                        AppData.renewedit =0;
                                        final Intent j;
                                        j = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(j);
                                    }
                                }
                                else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    //inflating view from the layout we created
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    //setting the text to display from the string aray which is your strings.xml file
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    //this is the duration of the toast
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    //it will set the inflated view in the toast
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Edit and Renew also requires flag "2". It opens PostClinicActivity with
                        // no extras and with renewedit set to 1.
                        b.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(Flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    final Intent j;
                                    j = new Intent(getActivity(), PostClinicActivity.class);
                                    startActivity(j);
                                    AppData.setpostmove("Doctors/Clinic");
                                }
                                else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    //inflating view from the layout we created
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    //setting the text to display from the string aray which is your strings.xml file
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    //this is the duration of the toast
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    //it will set the inflated view in the toast
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivation asks for confirmation in a second dialog that uses the same
                        // style.
                        b.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder b1 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                b1.setTitle("Are you sure?");
                                b1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // This test is the reverse of the renew buttons. A flag of
                                        // "2" refuses with the adexpr message, and any other value
                                        // opens PostClinicActivity with renew set to deactive.
                                        if(Flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            //inflating view from the layout we created
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            //setting the text to display from the string aray which is your strings.xml file
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            //this is the duration of the toast
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            //it will set the inflated view in the toast
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                        else {
                                            final Intent j;
                                            j = new Intent(getActivity(), PostClinicActivity.class);
                                            Bundle bundles = new Bundle();
                                            bundles.putString("renew", "deactive");
                                            j.putExtras(bundles);
                                            startActivity(j);
                                        }
                                    }
                                });
                                b1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No only dismisses the confirmation and leaves the first
                                        // dialog's choice undone.
                                        dialog.dismiss();
                                    }
                                });
                                b1.show();
                            }
                        });
                        // Back or an outside touch closes the dialog without any action.
                        b.setCancelable(true);
                        b.show();
                        // Collapses the expanded search field after a row's dialog opens. The
                        // search-result adapter stays attached.
                        MenuItemCompat.collapseActionView(searchItem);

                    }
                    else
                    {
                        // Same steps as the full-list branch, but every value comes from the
                        // search-result lists at the tapped position, which counts matches rather
                        // than response objects.
                        if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                            RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                            // A row in the middle of a data change has no position. Returning
                            // false lets the list handle the event.
                            if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                            // Search-result titles are copies of the stored titles, so they still
                            // hold % where the server sent commas.
                            final String Title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");

                            final String URL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Gender = ImageGenderNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Speciality = ImageSpecialityNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Clinicno = ImageClinicnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Timee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Timee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Degree = ImageDegreeNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);

                            final String Id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                            // The search-result row's values replace whatever AppData held from an
                            // earlier tap.
                            AppData.setposttitle(Title);
                            AppData.setpostowner(Uploader);
                            AppData.setpostarea(Area);
                            AppData.setpostAddress(Address);
                            AppData.setpostContno(Contactno);
                            // Apostrophes become commas again, the same as in the full-list
                            // branch.
                            AppData.setpostlocation(Location.replace("'",","));
                            AppData.setpostid(Id);

                            AlertDialog.Builder b = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                            b.setTitle(Title);
                            b.setIcon(android.R.drawable.ic_dialog_info);
                            b.setMessage("Expiration date: "+Dateend);
                            // Same rules as the full-list Renew: flag "2" goes on according to the
                            // category type, and any other flag shows adnotexpr.
                            b.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if(Flag.equals("2")) {
                                        if(MainActivity.getcattype().equals("0")) {
                                            final Intent j;
                                            j = new Intent(GsmartApplication.getAppContext(), PostClinicActivity.class);
                                            Bundle bundles = new Bundle();
                                            bundles.putString("renew", "renew");
                                            j.putExtras(bundles);
                                            startActivity(j);
                                        }
                                        else {
                                            //payment activity here
                                            MainActivity.setpaycat("Doctors/Clinic");
                                            MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                            AppData.renewedit =0;
                                            final Intent j;
                                            j = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(j);
                                        }
                                    }
                                    else {
                                        LayoutInflater inflater = getLayoutInflater();
                                        //inflating view from the layout we created
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        //setting the text to display from the string aray which is your strings.xml file
                                        text.setText(R.string.adnotexpr);
                                        Toast toast = new Toast(getActivity());
                                        //this is the duration of the toast
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        //it will set the inflated view in the toast
                                        toast.setView(layout);
                                        toast.show();
                                    }
                                }
                            });
                            // As in the full-list branch, flag "2" sets renewedit to 1 and opens
                            // PostClinicActivity. Other flags get the adnotexpr toast.
                            b.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if(Flag.equals("2")) {
                                        AppData.renewedit = 1;
                                        final Intent j;
                                        j = new Intent(getActivity(), PostClinicActivity.class);
                                        startActivity(j);
                                        AppData.setpostmove("Doctors/Clinic");
                                    }
                                    else {
                                        LayoutInflater inflater = getLayoutInflater();
                                        //inflating view from the layout we created
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        //setting the text to display from the string aray which is your strings.xml file
                                        text.setText(R.string.adnotexpr);
                                        Toast toast = new Toast(getActivity());
                                        //this is the duration of the toast
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        //it will set the inflated view in the toast
                                        toast.setView(layout);
                                        toast.show();
                                    }
                                }
                            });
                            // Confirmation then the flag test, as above: flag "2" is refused, and
                            // other flags open PostClinicActivity with renew set to deactive.
                            b.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialog.Builder b1 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                    b1.setTitle("Are you sure?");
                                    b1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            if(Flag.equals("2")) {
                                                LayoutInflater inflater = getLayoutInflater();
                                                //inflating view from the layout we created
                                                View layout = inflater.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                TextView text = (TextView) layout.findViewById(R.id.text);
                                                //setting the text to display from the string aray which is your strings.xml file
                                                text.setText(R.string.adexpr);
                                                Toast toast = new Toast(getActivity());
                                                //this is the duration of the toast
                                                toast.setDuration(Toast.LENGTH_LONG);
                                                //it will set the inflated view in the toast
                                                toast.setView(layout);
                                                toast.show();
                                            }
                                            else {
                                                final Intent j;
                                                j = new Intent(getActivity(), PostClinicActivity.class);
                                                Bundle bundles = new Bundle();
                                                bundles.putString("renew", "deactive");
                                                j.putExtras(bundles);
                                                startActivity(j);
                                            }
                                        }
                                    });
                                    b1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    b1.show();
                                }
                            });
                            // Cancelable, so dismissing with Back performs no action.
                            b.setCancelable(true);
                            b.show();
                            MenuItemCompat.collapseActionView(searchItem);
                        }
                    }
                }

                // Every path here returns false, so the RecyclerView keeps receiving the whole
                // gesture and scrolling works even after a tap opens a dialog.
                return false;
            }

            // Called only for a gesture this listener intercepted. onInterceptTouchEvent returns
            // false on every path, so nothing needs handling here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Nothing is kept between events, so a child asking to block interception needs no
            // response here.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // Queued only after the lists, adapter field and listener exist. Volley posts its
        // callbacks to the main thread, so onResponse runs after this method has returned
        // rootView.
        runclinic();

        // Called after the request is queued. The renew handlers read MainActivity.getcattype only
        // later, when a dialog button is pressed.
        MainActivity.instance.getCatType("8");

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Expects the menu to contain menu_search with a SearchView as its action view. The two
        // listeners below are attached again each time the menu is prepared.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full, unfiltered list through a new RatingAdapter.
                if (query.isEmpty() && (query.length() == 0)) {
                    // A new full adapter is stored in recyclerViewadapter before it is attached,
                    // so the tap handler's identity check still finds the unfiltered lists.
                    recyclerViewadapter = new RatingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The branch guarantees at least one character, so substring(0, 1) is safe.
                    // For example, dENTAL becomes Dental and d becomes D.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                // Returning true marks the submit as handled, so SearchView does not run its own
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores the full, unfiltered list through a new RatingAdapter.
                if (newText.isEmpty() && (newText.length() == 0)) {
                    // Clearing the text restores every row. The search-result lists keep their old
                    // contents but are no longer attached.
                    recyclerViewadapter = new RatingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Same first-letter capitalising as on submit, applied on every keystroke.
                    // filter then rebuilds the results from the full lists.
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }

                // True reports that the listener handled the text change.
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // Closing the search always attaches a fresh full adapter over ListOfdataAdapter,
                // whatever was showing before.
                recyclerViewadapter = new RatingAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView the close was handled, so it skips its own
                // clearing and collapsing of the field.
                return true;
            }
        });
    }

    /**
     * Rebuilds the twenty search-result lists from the full lists for titles containing s, then
     * attaches a new ClinicAdapter over six of them. Titles are searched in their stored form,
     * with % where the server sent commas.
     */
    public void filter(String s) {

        // the query is matched literally, not as a regular expression
        List<String> newList;
        // Predicates.contains uses find, so a match can sit anywhere in the title. Query Care
        // matches both Care% Plus and Eyecare. Lists.newArrayList copies the filtered view in
        // title-list order, which the index search below relies on.
        newList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE))));

        // All twenty result lists are emptied first, so results from an earlier query never mix
        // with this one.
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
        ImageTimee1NameArrayListForClick1.clear();
        ImageClinicnoNameArrayListForClick1.clear();
        ImageGenderNameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageDegreeNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        // Lower bound for the index search. It starts at 0 for each call, and each iteration moves
        // it just past the row it used.
        int from = 0;
        for (int o = 0; o < newList.size(); o++) {
            ImageTitleNameArrayListForClick1.add(newList.get(o));
            // This is always a valid index, because every entry of newList comes from the same
            // title list in the same order. The search starts after the previous match, so rows
            // sharing a title each take their own fields.
            final int r = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(newList.get(o));
            // Example: titles A, B, A and query A give newList A, A. The first pass finds index 0
            // and sets from to 1. The second pass searches B, A, finds offset 1 and so takes r =
            // 2. That is the second A, not the first one again.
            from = r + 1;
            // r indexes the full lists, so each value below comes from the same response object as
            // the matched title.
            final String URL = ImageUrlNameArrayListForClick.get(r);
            final String Area = ImageAreaNameArrayListForClick.get(r);
            final String Contactno = ImageContactnoNameArrayListForClick.get(r);
            final String Speciality = ImageSpecialityNameArrayListForClick.get(r);
            final String Uploader = ImageUploaderNameArrayListForClick.get(r);
            ImageUrlNameArrayListForClick1.add(URL);
            ImageAreaNameArrayListForClick1.add(Area);
            ImageContactnoNameArrayListForClick1.add(Contactno);
            ImageSpecialityNameArrayListForClick1.add(Speciality);
            ImageUploaderNameArrayListForClick1.add(Uploader);

            final String Description = ImageDescriptionNameArrayListForClick.get(r);
            final String Timem1 = ImageTimem1NameArrayListForClick.get(r);
            final String Timem2 = ImageTimem2NameArrayListForClick.get(r);
            final String Address = ImageAddressNameArrayListForClick.get(r);
            final String Holidays = ImageHolidaysNameArrayListForClick.get(r);
            final String Location = ImageLocationNameArrayListForClick.get(r);
            final String Timee1 = ImageTimee1NameArrayListForClick.get(r);
            final String Timee2 = ImageTimee2NameArrayListForClick.get(r);
            final String Clinicno = ImageClinicnoNameArrayListForClick.get(r);
            final String Degree = ImageDegreeNameArrayListForClick.get(r);
            final String Gender = ImageGenderNameArrayListForClick.get(r);
            final String Dateend = ImageDateendNameArrayListForClick.get(r);
            final String Flag = ImageFlagNameArrayListForClick.get(r);
            final String Id = ImageIdNameArrayListForClick.get(r);

            // These fourteen lists are not passed to the ClinicAdapter. They are kept in step so
            // the tap handler can read every field at a result position.
            ImageDescriptionNameArrayListForClick1.add(Description);
            ImageTimem1NameArrayListForClick1.add(Timem1);
            ImageTimem2NameArrayListForClick1.add(Timem2);
            ImageAddressNameArrayListForClick1.add(Address);
            ImageHolidaysNameArrayListForClick1.add(Holidays);
            ImageLocationNameArrayListForClick1.add(Location);
            ImageTimee1NameArrayListForClick1.add(Timee1);
            ImageTimee2NameArrayListForClick1.add(Timee2);
            ImageClinicnoNameArrayListForClick1.add(Clinicno);
            ImageDegreeNameArrayListForClick1.add(Degree);
            ImageGenderNameArrayListForClick1.add(Gender);
            ImageDateendNameArrayListForClick1.add(Dateend);
            ImageFlagNameArrayListForClick1.add(Flag);
            ImageIdNameArrayListForClick1.add(Id);

//  Adding filtered items into arraylist.
        }
        // The ClinicAdapter gets title, image, area, contact, speciality and uploader lists. When
        // nothing matches, all six are empty and the list shows no rows.
        recyclerViewadapter1 = new ClinicAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,ImageSpecialityNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    // Pads every full list with empty strings up to size, so a listing with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        // Only the full lists are padded. The search-result lists are rebuilt by filter from
        // already padded lists.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageGenderNameArrayListForClick, ImageSpecialityNameArrayListForClick,
                ImageClinicnoNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageTimee1NameArrayListForClick,
                ImageTimee2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageDegreeNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        // Stops the shared queue's dispatchers when the fragment is destroyed, so queued requests
        // are no longer sent.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Forwards the uri only while a listener is set. Otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Builds a POST request whose body carries four form fields, gets or creates the request
     * queue, and queues the request. The two callbacks fill or clear the screen when the answer
     * arrives.
     */
    public void runclinic() {
        // The URL comes from ApiEndpoints for the arguments "8" and "2". The same "8" is passed to
        // getCatType in onCreateView.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("8", "2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // dismiss progress dialog
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                        Log.d("ContentValues", response);

                        JSONArray json;
                        try {
                            // A body that is not a JSON array throws here. The outer catch then
                            // shows the no-data views and hides the button.
                            json = new JSONArray(response);
                            for (int j = 0; j < json.length(); j++) {
                                // A fresh Listing for each object. It is added to
                                // ListOfdataAdapter even when parsing stops partway.
                                Listing listing = new Listing();

                                JSONObject clinicJson;

                                // If a key is missing, the rest of this object's fields are
                                // skipped, and the lists not yet filled get an empty entry, so
                                // every list keeps one per object. The listing is still added below.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                // getJSONObject throws when element j is not an object. Every list
                                // is then padded for this index, and the empty Listing is still
                                // added.
                                try {
                                    clinicJson = json.getJSONObject(j);

                                    // Commas become % in both the Listing and the list, so a
                                    // server name Care, Plus is stored as Care% Plus. The tap
                                    // handler reverses this.
                                    listing.setImageTitle(clinicJson.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(clinicJson.getString(Image_Name).replace(",","%"));

                                    listing.setImageUrl(clinicJson.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(clinicJson.getString(Image_URL));

                                    listing.setGender(clinicJson.getString(Image_Gender));
                                    ImageGenderNameArrayListForClick.add(clinicJson.getString(Image_Gender));

                                    listing.setSpeciality(clinicJson.getString(Image_Speciality));
                                    ImageSpecialityNameArrayListForClick.add(clinicJson.getString(Image_Speciality));

                                    listing.setClinicno(clinicJson.getString(Image_Clinicno));
                                    ImageClinicnoNameArrayListForClick.add(clinicJson.getString(Image_Clinicno));

                                    listing.setContactno(clinicJson.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(clinicJson.getString(Image_Contactno));

                                    listing.setArea(clinicJson.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(clinicJson.getString(Image_Area));

                                    listing.setTimem1(clinicJson.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(clinicJson.getString(Image_Timem1));

                                    listing.setTimem2(clinicJson.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(clinicJson.getString(Image_Timem2));

                                    listing.setTimee1(clinicJson.getString(Image_Timee1));
                                    ImageTimee1NameArrayListForClick.add(clinicJson.getString(Image_Timee1));

                                    listing.setTimee2(clinicJson.getString(Image_Timee2));
                                    ImageTimee2NameArrayListForClick.add(clinicJson.getString(Image_Timee2));

                                    listing.setHolidays(clinicJson.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(clinicJson.getString(Image_Holidays));

                                    listing.setDegree(clinicJson.getString(Image_Degree));
                                    ImageDegreeNameArrayListForClick.add(clinicJson.getString(Image_Degree));

                                    listing.setAddress(clinicJson.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(clinicJson.getString(Image_Address));

                                    listing.setDescription(clinicJson.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(clinicJson.getString(Image_Description));

                                    // Commas become apostrophes because setLoc joins the list with
                                    // comma and space separators. Example: locations 12.3,45.6 and
                                    // 7.8,9.0 give the string [12.3'45.6, 7.8'9.0], where only the
                                    // separators are commas.
                                    listing.setLocation(clinicJson.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(clinicJson.getString(Image_Location).replace(",","'"));

                                    listing.setUploader(clinicJson.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(clinicJson.getString(Image_Uploader));

                                    listing.setDateend(clinicJson.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(clinicJson.getString(Image_Dateend));

                                    listing.setFlag(clinicJson.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(clinicJson.getString(Image_Flag));

                                    listing.setId(clinicJson.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(clinicJson.getString(Image_Id));

                                    // rate and totalr go only into the Listing. If either is
                                    // missing, all twenty lists are already filled for this index,
                                    // so the padding adds nothing.
                                    listing.setAvg(clinicJson.getString("rate"));
                                    listing.setTotal(clinicJson.getString("totalr"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Example: three rows so far make rowEnd 4. If area is
                                    // missing, the first six lists, title through contactno,
                                    // already hold 4 entries and the other fourteen hold 3. Each
                                    // of the fourteen then gets one empty entry, bringing every
                                    // list to 4.
                                    padFullLists(rowEnd);
                                }

                                // Added whether or not the inner catch ran, which keeps
                                // ListOfdataAdapter the same length as the padded lists.
                                ListOfdataAdapter.add(listing);
                            }

                            // The full list uses a RatingAdapter over Listing objects. Search
                            // results use a ClinicAdapter over the filtered lists.
                            recyclerViewadapter = new RatingAdapter(ListOfdataAdapter, getActivity());
                            // Replaces whatever adapter was attached, including search results,
                            // with the full list for this response.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // ArrayList.toString wraps the items in brackets and joins them with a
                            // comma and a space. With no items both strings are [].
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // Shown only after a successful parse. bringToFront draws the button
                            // above the list that was just filled.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An empty array still attaches an empty adapter, but shows the two
                            // no-data views and hides the button.
                            if(ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView nodataText = (TextView) rootView.findViewById(R.id.nodata);
                                nodataText.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e1) {
                            // Reached only when the body is not a JSON array. No adapter is
                            // attached in this case, so the list keeps whatever it showed before.
                            e1.printStackTrace();
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // dismiss progress dialog
                            if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                AppData.progressDialog.dismiss();
                            }
                            AppData.progressDialog = null;
                        // Any VolleyError, whether a timeout, no connection or an HTTP error
                        // status, shows the same nonet2 message. The catch covers an error that
                        // arrives once the fragment has left its activity, where getActivity
                        // returns null.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            //inflating view from the layout we created
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            //setting the text to display from the string aray which is your strings.xml file
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            //this is the duration of the toast
                            toast.setDuration(Toast.LENGTH_LONG);
                            //it will set the inflated view in the toast
                            toast.setView(layout);
                            toast.show();
                        }
                        catch (Exception e)
                        {}
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable accepts no null values, so sha, state, city and email must all be
                // non-null or put throws NullPointerException while the request is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email); //email of logged in user
                return params;
            }

        };

        // API level 19 and below take this path. The security provider is updated through Google
        // Play services before the queue is built on a custom socket factory.
        if (Build.VERSION.SDK_INT <= 19) {
            // Update security provider.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                // Returns before the request is queued, so neither callback runs and the list
                // stays as it was.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack stack;

            try {
                // A failure to build TLSSocketFactory is logged, and the default HurlStack is used
                // instead.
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
            // The stack is used only when the queue does not exist yet. Later calls reuse the
            // existing queue whatever stack it was built with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            // Newer API levels use Volley's default stack, again only on the first call.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30 s timeout, 30 000 ms, with 0 retries, so the POST is sent at most once. A timeout
        // goes straight to onErrorResponse, and the backoff multiplier has no effect without
        // retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add StringRequest to the RequestQueue
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, onButtonPressed finds no listener and does nothing.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed while a listener is set.
         */
        void onFragmentInteraction(Uri uri);
    }

}
