/*
 * Loads listings from a server, shows them in a RecyclerView with a search filter, and opens a
 * renew, edit-and-renew or deactivate dialog for a tapped row. onCreateView builds the views and
 * calls runhostel. runhostel POSTs the session email and three AppData values with Volley; for
 * each JSON row it appends a HostelListing to ListOfdataAdapter and one string to each of 25
 * parallel ForClick lists, all at the same index. Search text goes to filter, which copies the
 * matching rows into the ForClick1 lists and shows them with a HostelListAdapter. The touch
 * listener compares the RecyclerView's current adapter with the two stored adapters to pick which
 * list set to index, writes some of the tapped row's fields into AppData and builds the dialog.
 * The floating button hands the location and title lists, flattened to strings, to
 * LocationActivity.
 */
package com.obdetec.terminator.gsmart.hostel;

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
 * The fields below are shared by the Volley callbacks, the search listeners and the touch
 * listener. Volley delivers its callbacks on the main thread by default, so all of these run there
 * one after another.
 */
public class HostelListFragment2 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Both are assigned in onPrepareOptionsMenu and stay null until the host prepares the options
     * menu; the tap handler passes searchItem to collapseActionView.
     */
    SearchView searchView;
    MenuItem searchItem;
    /**
     * Row objects behind HostelAdapter. runhostel adds one exactly when it keeps that row's
     * entries in the ForClick lists, so position i here and index i in each ForClick list describe
     * the same row; the tap handler depends on that.
     */
    List<HostelListing> ListOfdataAdapter;
    /**
     * Holds the child view found under the last touch the item listener inspected; null when that
     * touch missed every row.
     */
    View view;
    View rootView;
    /**
     * Keys read from each JSON object in the response; runhostel reads two more keys, "rate" and
     * "totalr", by literal name.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Extra = "extra";
    String Image_Limit = "limit";
    String Image_Facilities = "facilities";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Stayfacility = "stayfacility";
    String Image_Bed = "bed";
    String Image_Table = "table";
    String Image_Wardrobe = "wardrobe";
    String Image_Breakfast = "breakfast";
    String Image_Bedsheet = "bedsheet";
    String Image_Sheet = "sheet";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Pillow = "pillow";
    String Image_Month = "month";
    String Image_Sem = "sem";
    String Image_Year = "year";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    /**
     * Full parallel lists, one per field: entry i of every list belongs to the i-th kept response
     * row. They are appended only in runhostel and trimmed only by trimForClickLists, which keeps
     * all 25 the same length.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageExtraNameArrayListForClick;
    ArrayList<String> ImageLimitNameArrayListForClick;
    ArrayList<String> ImageFacilitiesNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageStayfacilityNameArrayListForClick;
    ArrayList<String> ImageBedNameArrayListForClick;
    ArrayList<String> ImageTableNameArrayListForClick;
    ArrayList<String> ImageWardrobeNameArrayListForClick;
    ArrayList<String> ImageBreakfastNameArrayListForClick;
    ArrayList<String> ImageBedsheetNameArrayListForClick;
    ArrayList<String> ImageSheetNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImagePillowNameArrayListForClick;
    ArrayList<String> ImageMonthNameArrayListForClick;
    ArrayList<String> ImageSemNameArrayListForClick;
    ArrayList<String> ImageYearNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    /**
     * Filtered parallel lists, cleared and refilled together by filter; entry i belongs to row i
     * of the HostelListAdapter that filter installs, and the tap handler reads them whenever that
     * adapter is on screen.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageExtraNameArrayListForClick1;
    ArrayList<String> ImageLimitNameArrayListForClick1;
    ArrayList<String> ImageFacilitiesNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageStayfacilityNameArrayListForClick1;
    ArrayList<String> ImageBedNameArrayListForClick1;
    ArrayList<String> ImageTableNameArrayListForClick1;
    ArrayList<String> ImageWardrobeNameArrayListForClick1;
    ArrayList<String> ImageBreakfastNameArrayListForClick1;
    ArrayList<String> ImageBedsheetNameArrayListForClick1;
    ArrayList<String> ImageSheetNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImagePillowNameArrayListForClick1;
    ArrayList<String> ImageMonthNameArrayListForClick1;
    ArrayList<String> ImageSemNameArrayListForClick1;
    ArrayList<String> ImageYearNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Built anew on every runhostel call and handed to requestQueue.
     */
    StringRequest RequestOfJSonArray;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * When set, always a HostelAdapter over ListOfdataAdapter. The touch listener compares it by
     * reference with shimmerRecyclerView.getAdapter(), so any code that installs a full-list
     * adapter must also store it here, or taps on that list open nothing.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Set only by filter, to a HostelListAdapter over the ForClick1 lists; the reference check in
     * the touch listener selects those lists while it is on screen.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Adapter position of the last tapped row, written just before the lists are indexed with it.
     */
    int RecyclerViewItemPosition;
    /**
     * Created by the first runhostel call on this fragment instance and reused by later calls;
     * onDestroy stops it.
     */
    RequestQueue requestQueue;
    SessionManager session;
    /**
     * User email from SessionManager, read once in onCreateView and sent as the "email" POST
     * parameter.
     */
    private String email;
    private FloatingActionButton button1;
    /**
     * String form of the full location list, for example "[a'b, c'd]", set after each parsed
     * response and sent to LocationActivity under "locc".
     */
    private String loc;
    /**
     * String form of the full title list, set at the same point and sent to LocationActivity under
     * "add".
     */
    private String add;
    Context mContext;
    Cache cache;
    Network network;

    public String getLoc() {return loc;}

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    public HostelListFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HostelListFragment2.
     */
    public static HostelListFragment2 newInstance(String param1, String param2) {
        HostelListFragment2 fragment = new HostelListFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two strings newInstance stored; when the fragment was built without arguments,
     * getArguments() is null and both fields stay null.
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
     * Order matters here. The session email is read and every list is created before runhostel
     * queues the request, since the request parameters and the response handler use them, and
     * before the touch listener that indexes the lists is attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Lets the host call onPrepareOptionsMenu, where the search listeners are attached.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // The user details are read only here, so a session change made later is not seen by this
        // view's request.
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton)rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The full location list is empty until a response adds rows, so a tap before
                // loading finishes, or after an empty or failed response, shows the no-data toast
                // instead.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // Both extras are the toString forms stored by runhostel, so they always
                    // describe the full list, even while a search filter is on screen.
                    extras.putString("locc", HostelListFragment2.this.getLoc());
                    extras.putString("add", HostelListFragment2.this.getadd());
                    i.putExtras(extras);
                    startActivity(i);
                }
                else {
                    //nodata
                    LayoutInflater inflater = getLayoutInflater();
                    // Builds a toast with a custom view; every message in this class takes the
                    // same steps, with custom_toast2 here and custom_toast elsewhere.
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
        // Every list is replaced each time the view is created, so a recreated view starts empty
        // and runhostel refills it from the server instead of keeping rows from an earlier view.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1048576);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageExtraNameArrayListForClick = new ArrayList<>();
        ImageLimitNameArrayListForClick = new ArrayList<>();
        ImageFacilitiesNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageStayfacilityNameArrayListForClick = new ArrayList<>();
        ImageTableNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageBedNameArrayListForClick = new ArrayList<>();
        ImageWardrobeNameArrayListForClick = new ArrayList<>();
        ImageBreakfastNameArrayListForClick = new ArrayList<>();
        ImageBedsheetNameArrayListForClick = new ArrayList<>();
        ImageSheetNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImagePillowNameArrayListForClick = new ArrayList<>();
        ImageMonthNameArrayListForClick = new ArrayList<>();
        ImageSemNameArrayListForClick = new ArrayList<>();
        ImageYearNameArrayListForClick = new ArrayList<>();
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageExtraNameArrayListForClick1 = new ArrayList<>();
        ImageLimitNameArrayListForClick1 = new ArrayList<>();
        ImageFacilitiesNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageStayfacilityNameArrayListForClick1 = new ArrayList<>();
        ImageTableNameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageBedNameArrayListForClick1 = new ArrayList<>();
        ImageWardrobeNameArrayListForClick1 = new ArrayList<>();
        ImageBreakfastNameArrayListForClick1 = new ArrayList<>();
        ImageBedsheetNameArrayListForClick1 = new ArrayList<>();
        ImageSheetNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImagePillowNameArrayListForClick1 = new ArrayList<>();
        ImageMonthNameArrayListForClick1 = new ArrayList<>();
        ImageSemNameArrayListForClick1 = new ArrayList<>();
        ImageYearNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        // Replaced along with the parallel lists, so both start at length zero.
        ListOfdataAdapter = new ArrayList<HostelListing>();
        shimmerRecyclerView.setHasFixedSize(true);
        // A LinearLayoutManager lays the rows out in a single vertical column by default.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Opens the row dialog on a single tap without consuming any event: it inspects touches in
        // onInterceptTouchEvent and always returns false, so scrolling still reaches the
        // RecyclerView.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, onTouchEvent reports true only for the up event
            // that ends a tap; moves, flings and long presses report false and open nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {return true;}});
            @Override public boolean onInterceptTouchEvent(final RecyclerView Recyclerview, MotionEvent motionEvent) {
                // findChildViewUnder returns null when the touch lands on empty space, such as
                // below the last row; such touches are ignored.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null && gestureDetector.onTouchEvent(motionEvent)){
                    // The reference comparison chooses the list set that matches the rows on
                    // screen; if the current adapter is neither stored one, the tap does nothing.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter){
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION is -1, returned while the child has no adapter position yet,
                        // for example during a pending layout after an adapter swap; the early
                        // return keeps get(-1) from running.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String GetValueName = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        // Every field is read at the same position, so every full list must be at
                        // least as long as the adapter or get throws IndexOutOfBoundsException.
                        String GetValueurl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetValueextra = ImageExtraNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetValuelimit = ImageLimitNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuefac = ImageFacilitiesNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Contactnos = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetValuearea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuestayfac = ImageStayfacilityNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuebed = ImageBedNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuetable = ImageTableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuewardrobe = ImageWardrobeNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuebreakfast = ImageBreakfastNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuebedsheet = ImageBedsheetNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuesheet = ImageSheetNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetValueaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);;
                        String GetValuedesc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueloc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetValueuploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuepillow = ImagePillowNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuemonth = ImageMonthNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuesem = ImageSemNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValueyear = ImageYearNameArrayListForClick.get(RecyclerViewItemPosition);
                        String GetValuedateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetValueflag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetValueid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // These seven values go into AppData's static state as soon as the row is
                        // tapped, before any button is chosen, and remain there if the dialog is
                        // cancelled.
                        AppData.setposttitle(GetValueName);
                        AppData.setpostowner(GetValueuploader);
                        AppData.setpostarea(GetValuearea);
                        AppData.setpostAddress(GetValueaddress);
                        AppData.setpostContno(Contactnos);
                        // Reverses the comma-to-apostrophe swap made in runhostel: "a'b" becomes
                        // "a,b". An apostrophe that was already in the server value also comes
                        // back as a comma.
                        String newStringloc = GetValueloc.replace("'", ",");
                        AppData.setpostlocation(newStringloc);
                        AppData.setpostid(GetValueid);
                        // The dialog shows the title and the raw dateend string; its three buttons
                        // branch on the row's flag, which each listener captures as a final local.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(GetValueName);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + GetValuedateend);
                        // Renew: for flag "2" it goes straight to PostHostelActivity when
                        // MainActivity.getcattype() is "0" and to PaymentActivity otherwise; any
                        // other flag only shows the R.string.adnotexpr toast.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The flag is compared as text; json.getString turns a numeric 2
                                // in the JSON into "2" as well, so both forms pass.
                                if (GetValueflag.equals("2")) {
                                    // getcattype is read when the button is pressed, not when the
                                    // dialog was built.
                                    if(MainActivity.getcattype().equals("0")){
                                        // Only the target component is taken from this context;
                                        // startActivity still goes through the fragment's
                                        // activity.
                                        Context context = GsmartApplication.getAppContext();
                                        Intent i = new Intent(context, PostHostelActivity.class);
                                        Bundle extras = new Bundle();
                                        // PostHostelActivity gets "renew" under the key "renew" on
                                        // this path and "deactive" from the Deactivate path; Edit
                                        // and Renew sends no extras.
                                        extras.putString("renew", "renew");
                                        i.putExtras(extras);
                                        startActivity(i);
                                    }
                                    else{
                                        MainActivity.setpaycat("Hostel");
                                        // Example: a category type of "1" stores "type1".
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        // renewedit is 0 on this payment path and 1 on the Edit
                                        // and Renew path.
                                        AppData.renewedit=0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);

                                    }
                                }
                                else{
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
                        // Edit and Renew needs flag "2" like Renew, but skips the category check
                        // and payment and opens PostHostelActivity directly.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (GetValueflag.equals("2")) {
                                    AppData.renewedit=1;
                                    Intent i = new Intent(getActivity(), PostHostelActivity.class);
                                    startActivity(i);
                                    // setpostmove runs after startActivity but still before the
                                    // new activity is created, since startActivity only schedules
                                    // the launch on the main thread.
                                    AppData.setpostmove("Hostel");
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }}
                        });
                        // Deactivate asks for confirmation in a second dialog; the inner builder
                        // shadows the outer builder's name.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The reverse of the renew rule: flag "2" shows the
                                        // R.string.adexpr toast, and any other flag starts the
                                        // deactivation.
                                        if (GetValueflag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                        else{
                                        // Deactivation goes through PostHostelActivity with
                                        // "deactive" under "renew"; AppData.renewedit is left as
                                        // it was.
                                        Intent i = new Intent(getActivity(), PostHostelActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("renew", "deactive");
                                        i.putExtras(extras);
                                        startActivity(i);
                                    }}
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No only closes the confirmation; the first dialog was
                                        // already dismissed when its Deactivate button was
                                        // pressed.
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        // Back or an outside tap closes the dialog with no action; the AppData
                        // values written above stay set.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once the dialog is shown, which needs
                        // searchItem to have been set by onPrepareOptionsMenu.
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                    else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String GetValueName = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String GetValueurl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetValueextra = ImageExtraNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetValuelimit = ImageLimitNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuefac = ImageFacilitiesNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Contactnos = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetValuearea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuestayfac = ImageStayfacilityNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuebed = ImageBedNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuetable = ImageTableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuewardrobe = ImageWardrobeNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuebreakfast = ImageBreakfastNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuebedsheet = ImageBedsheetNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuesheet = ImageSheetNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetValueaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);;
                        String GetValuedesc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueloc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetValueuploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuepillow = ImagePillowNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuemonth = ImageMonthNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuesem = ImageSemNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValueyear = ImageYearNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String GetValuedateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetValueflag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetValueid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(GetValueName);
                        AppData.setpostowner(GetValueuploader);
                        AppData.setpostarea(GetValuearea);
                        AppData.setpostAddress(GetValueaddress);
                        AppData.setpostContno(Contactnos);
                        String newStringloc = GetValueloc.replace("'", ",");
                        AppData.setpostlocation(newStringloc);
                        AppData.setpostid(GetValueid);

                        // This dialog repeats the one built for the full list, so a change to
                        // either must be made in both.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(GetValueName);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + GetValuedateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (GetValueflag.equals("2")) {
                                    if(MainActivity.getcattype().equals("0")){
                                        Context context = GsmartApplication.getAppContext();
                                        Intent i = new Intent(context, PostHostelActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("renew", "renew");
                                        i.putExtras(extras);
                                        startActivity(i);
                                    }
                                    else{
                                        MainActivity.setpaycat("Hostel");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit=0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);

                                    }
                                }
                                else{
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
                            public void onClick(DialogInterface dialog, int which) {
                                if (GetValueflag.equals("2")) {
                                    AppData.renewedit=1;
                                    Intent i = new Intent(getActivity(), PostHostelActivity.class);
                                    startActivity(i);
                                    AppData.setpostmove("Hostel");
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }}
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (GetValueflag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                        else{
                                        Intent i = new Intent(getActivity(), PostHostelActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("renew", "deactive");
                                        i.putExtras(extras);
                                        startActivity(i);
                                    }}
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Always false: the listener never takes over the gesture, so the RecyclerView
                // keeps handling it and this listener's onTouchEvent is never called.
                return false;
            }
            // Stays empty because onInterceptTouchEvent never returns true.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {}
            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}});
        // Queues the list request; its callbacks run on the main thread after this method has
        // returned rootView.
        runhostel();
        // Called with "2" each time the view is created; the Renew button reads
        // MainActivity.getcattype() later, at click time.
        MainActivity.instance.getCatType("2");
        return rootView;
    }

    /**
     * Forwards uri to the listener when one is set; while mListener is null this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, onButtonPressed has no listener to call.
        mListener = null;
    }

    /**
     * Runs each time the host prepares the menu, and each set call replaces the previous listener
     * instead of adding one. The action view must be the androidx SearchView, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // A submitted query goes through the same steps as each edit in onQueryTextChange, so
            // pressing search reapplies the current text.
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The full-list adapter is refreshed first; filter then puts its own adapter on
                // screen in its place.
                if (!s.isEmpty() && s.length() != 0) {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // The first letter is upper-cased and the rest lower-cased: "gREEN" becomes
                    // "Green". filter then compiles the pattern with CASE_INSENSITIVE.
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                else{
                    // An empty submitted query restores the full list. A new HostelAdapter over
                    // ListOfdataAdapter is stored in recyclerViewadapter, so the tap handler's
                    // adapter check selects the unfiltered lists again.
                    recyclerViewadapter = new HostelAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                return true;
            }

            // Runs on every edit of the search text, so the list narrows as the user types.
            @Override
            public boolean onQueryTextChange(String s) {
                if (!s.isEmpty() && s.length() != 0) {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                else{
                    // Clearing the box builds a HostelAdapter over the full list and stores it in
                    // recyclerViewadapter, so taps read the full lists again.
                    recyclerViewadapter = new HostelAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Closing the search view returns to the full list whatever query was active;
            // returning true makes SearchView skip its own clearing and iconifying of the field.
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new HostelAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the ForClick1 lists for titles containing charText and shows them with a new
     * HostelListAdapter. It reads only the full ForClick lists, so each call starts from all
     * loaded rows instead of narrowing the previous result.
     */
    public void filter(String charText) {
        // the query is matched literally, not as a regular expression
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));
        // All 25 filtered lists are cleared here and then appended together in the loop, so they
        // stay parallel to temp.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageLimitNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageExtraNameArrayListForClick1.clear();
        ImageFacilitiesNameArrayListForClick1.clear();
        ImageStayfacilityNameArrayListForClick1.clear();
        ImageTableNameArrayListForClick1.clear();
        ImageBedNameArrayListForClick1.clear();
        ImageWardrobeNameArrayListForClick1.clear();
        ImageBreakfastNameArrayListForClick1.clear();
        ImageBedsheetNameArrayListForClick1.clear();
        ImageSheetNameArrayListForClick1.clear();
        ImagePillowNameArrayListForClick1.clear();
        ImageMonthNameArrayListForClick1.clear();
        ImageSemNameArrayListForClick1.clear();
        ImageYearNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        // from is the first full-list index the next lookup may use.
        int from = 0;
        for (int j = 0; j < temp.size(); j++) {
            ImageTitleNameArrayListForClick1.add(temp.get(j));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(j)) + from;
            // Example: titles ["Alpha", "Beta", "Alpha"] and charText "alp". The first match is
            // found at 0 and from becomes 1; the second search covers ["Beta", "Alpha"], finds
            // index 1, and adding from gives 2.
            from = index + 1;
            String GetValueurl = ImageUrlNameArrayListForClick.get(index);
            String GetValuearea = ImageAreaNameArrayListForClick.get(index);
            String GetValuecontact = ImageContactnoNameArrayListForClick.get(index);
            String GetValuelimit = ImageLimitNameArrayListForClick.get(index);
            String GetValueuploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(GetValueurl);
            ImageAreaNameArrayListForClick1.add(GetValuearea);
            ImageContactnoNameArrayListForClick1.add(GetValuecontact);
            ImageLimitNameArrayListForClick1.add(GetValuelimit);
            ImageUploaderNameArrayListForClick1.add(GetValueuploader);
            String GetValuedescription = ImageDescriptionNameArrayListForClick.get(index);
            String GetValueextra = ImageExtraNameArrayListForClick.get(index);
            String GetValuefac = ImageFacilitiesNameArrayListForClick.get(index);
            String GetValueaddress = ImageAddressNameArrayListForClick.get(index);
            String GetValuestay = ImageStayfacilityNameArrayListForClick.get(index);
            String GetValueloc = ImageLocationNameArrayListForClick.get(index);
            String GetValuetable = ImageTableNameArrayListForClick.get(index);
            String GetValuebed = ImageBedNameArrayListForClick.get(index);
            String GetValuewardrobe = ImageWardrobeNameArrayListForClick.get(index);
            String GetValuebreakfast = ImageBreakfastNameArrayListForClick.get(index);
            String GetValuebedsheet = ImageBedsheetNameArrayListForClick.get(index);
            String GetValuesheet = ImageSheetNameArrayListForClick.get(index);
            String GetValuepillow = ImagePillowNameArrayListForClick.get(index);
            String GetValuemonth = ImageMonthNameArrayListForClick.get(index);
            String GetValuesem = ImageSemNameArrayListForClick.get(index);
            String GetValueyear = ImageYearNameArrayListForClick.get(index);
            String GetValuedateend = ImageDateendNameArrayListForClick.get(index);
            String GetValueflag = ImageFlagNameArrayListForClick.get(index);
            String GetValueid = ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(GetValuedescription);
            ImageExtraNameArrayListForClick1.add(GetValueextra);
            ImageFacilitiesNameArrayListForClick1.add(GetValuefac);
            ImageAddressNameArrayListForClick1.add(GetValueaddress);
            ImageStayfacilityNameArrayListForClick1.add(GetValuestay);
            ImageLocationNameArrayListForClick1.add(GetValueloc);
            ImageTableNameArrayListForClick1.add(GetValuetable);
            ImageBedNameArrayListForClick1.add(GetValuebed);
            ImageWardrobeNameArrayListForClick1.add(GetValuewardrobe);
            ImageBreakfastNameArrayListForClick1.add(GetValuebreakfast);
            ImageBedsheetNameArrayListForClick1.add(GetValuebedsheet);
            ImageSheetNameArrayListForClick1.add(GetValuesheet);
            ImagePillowNameArrayListForClick1.add(GetValuepillow);
            ImageMonthNameArrayListForClick1.add(GetValuemonth);
            ImageSemNameArrayListForClick1.add(GetValuesem);
            ImageYearNameArrayListForClick1.add(GetValueyear);
            ImageDateendNameArrayListForClick1.add(GetValuedateend);
            ImageFlagNameArrayListForClick1.add(GetValueflag);
            ImageIdNameArrayListForClick1.add(GetValueid);
        }
        // HostelListAdapter receives six of the lists; the other nineteen are kept for the tap
        // handler, which indexes all 25 by position.
        recyclerViewadapter1 = new HostelListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageLimitNameArrayListForClick1, ImageStayfacilityNameArrayListForClick1, getActivity());
        // Installing this adapter is what routes later taps to the ForClick1 lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Posts the search parameters and, on success, appends every listing to ListOfdataAdapter and
     * the parallel lists, then shows them with a HostelAdapter. The first call builds the
     * RequestQueue. The lists are only appended to here, never cleared, so calling this twice on
     * the same view adds the listings a second time.
     */
    public void runhostel() {
        // POSTs to the URL ApiEndpoints.getMethod("2", "2") returns; the form fields come from
        // getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("2", "2"), new Response.Listener<String>() {
            // Runs once per request on the main thread. It dismisses the shared progress dialog,
            // parses the body as a JSON array, appends each usable row, then shows the full-list
            // adapter and updates the button and the no-data views.
            @Override
            public void onResponse(String string) {
                // AppData.progressDialog is static and shared. Both callbacks dismiss it only
                // while it is showing and then clear the reference, so a later null check finds
                // nothing left to dismiss.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Logs the whole response body at debug level under the tag "ContentValues".
                Log.d("ContentValues",string);
                try {
                    JSONArray array = new JSONArray(string);
                    for (int i = 0; i < array.length(); i++) {
                        HostelListing d = new HostelListing();
                        JSONObject json = null;
                        // Example: after three kept rows rowStart is 3. If row four lacks "bed",
                        // the lists from title to stayfacility reach 4 but the id list stays at 3,
                        // so every list is trimmed back to 3 and the row is skipped. If it lacks
                        // only "rate", the id list is at 4 and the row is kept.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            // getJSONObject throws for an element that is not an object; the catch
                            // below then finds no entries added for it and skips it.
                            json = array.getJSONObject(i);
                            // The title gets the same treatment, with "%" in place of ",", since
                            // setadd also stores the title list through toString(). The tap
                            // handler turns the "%" back into a comma before the dialog title and
                            // AppData.setposttitle; search sees the "%" form.
                            d.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            d.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            d.setExtra(json.getString(Image_Extra));
                            ImageExtraNameArrayListForClick.add(json.getString(Image_Extra));
                            d.setLimit(json.getString(Image_Limit));
                            ImageLimitNameArrayListForClick.add(json.getString(Image_Limit));
                            d.setFacilities(json.getString(Image_Facilities));
                            ImageFacilitiesNameArrayListForClick.add(json.getString(Image_Facilities));
                            d.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            d.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            d.setStayfacility(json.getString(Image_Stayfacility));
                            ImageStayfacilityNameArrayListForClick.add(json.getString(Image_Stayfacility));
                            d.setBed(json.getString(Image_Bed));
                            ImageBedNameArrayListForClick.add(json.getString(Image_Bed));
                            d.setTable(json.getString(Image_Table));
                            ImageTableNameArrayListForClick.add(json.getString(Image_Table));
                            d.setWardrobe(json.getString(Image_Wardrobe));
                            ImageWardrobeNameArrayListForClick.add(json.getString(Image_Wardrobe));
                            d.setBreakfast(json.getString(Image_Breakfast));
                            ImageBreakfastNameArrayListForClick.add(json.getString(Image_Breakfast));
                            d.setBedsheet(json.getString(Image_Bedsheet));
                            ImageBedsheetNameArrayListForClick.add(json.getString(Image_Bedsheet));
                            d.setSheet(json.getString(Image_Sheet));
                            ImageSheetNameArrayListForClick.add(json.getString(Image_Sheet));
                            d.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            d.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in the location become apostrophes, "a,b" becoming "a'b", so
                            // that in the ", "-separated string setLoc stores, no entry carries a
                            // comma of its own.
                            d.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            d.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            d.setPillow(json.getString(Image_Pillow));
                            ImagePillowNameArrayListForClick.add(json.getString(Image_Pillow));
                            d.setMonth(json.getString(Image_Month));
                            ImageMonthNameArrayListForClick.add(json.getString(Image_Month));
                            d.setSem(json.getString(Image_Sem));
                            ImageSemNameArrayListForClick.add(json.getString(Image_Sem));
                            d.setYear(json.getString(Image_Year));
                            ImageYearNameArrayListForClick.add(json.getString(Image_Year));
                            d.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            d.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            d.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            // rate and totalr are set only on the HostelListing; no parallel list
                            // holds them, so the filtered adapter and the tap handler never see
                            // them.
                            d.setAvg(json.getString("rate"));
                            d.setTotal(json.getString("totalr"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A row that failed before its last parallel list entry is dropped from
                            // every list; one that lacks only keys read after that keeps its
                            // entries.
                            if (ImageIdNameArrayListForClick.size() == rowStart) {
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }
                        // A kept row whose "rate" or "totalr" read failed is added with those two
                        // values unset on d.
                        ListOfdataAdapter.add(d);
                    }
                    // A new full-list adapter replaces whatever was on screen, including a
                    // filtered one, so taps read the full lists again; search text still in the
                    // box is not reapplied.
                    recyclerViewadapter = new HostelAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // List.toString joins the entries with ", " inside brackets: ["a'b", "c'd"]
                    // gives "[a'b, c'd]", and an empty list gives "[]".
                    HostelListFragment2.this.setLoc(ImageLocationNameArrayListForClick.toString());
                    HostelListFragment2.this.setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown and raised above the list before the empty check, which
                    // may hide it again.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // With an empty array, the no-data views are shown and the button is hidden
                    // again right after being made visible. A body that is not a JSON array throws
                    // before this point: the adapter is left as it was and the outer catch shows
                    // the same views.
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        //nodata
                        TextView nodataview = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        }
                } catch (JSONException e) {
                    // Reached only when the body is not a JSON array; a failure inside one row is
                    // caught by the inner catch in the loop and never gets here.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            // Runs when the single attempt fails, times out or gets an error status, since the
            // retry policy allows no retries.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Any exception while building the toast, such as getActivity() returning null
                // after the fragment has left its activity, is swallowed so the callback ends
                // quietly.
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
                }catch(Exception e) {
                }
            }
        }){
            // Volley calls this when it builds the POST body on its network thread, so the AppData
            // values and email are read then, not when the request object was created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable accepts no null values: if the sha, state, city or email value is
                // null, put throws NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }
        };
        // Devices with SDK_INT 19 or lower take the extra TLS setup; newer ones use Volley's
        // default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            // older devices need the security provider updated and TLS v1.2 enabled explicitly
            try {
                // Either exception below makes runhostel return before the request is queued, so
                // neither callback runs, the progress dialog is not dismissed here and the list
                // stays empty.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error occurred while installing the Provider.

                return;
            }


            HurlStack stack = null;
            try {
                // A HurlStack with no URL rewriter and with TLSSocketFactory for its HTTPS
                // connections.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // Both exceptions fall back to the default HurlStack, so the request is still
                // queued without the TLS factory.
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The null check keeps one queue per fragment instance; when a queue already exists,
            // it is reused and the stack built above goes unused.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // TimeUnit gives 30 × 1000 = 30000 ms, with 0 retries and a backoff multiplier of 1.0: a
        // single attempt, and 30 seconds without a response ends in the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                1.0f));
        // Adding the request hands it to Volley's threads; runhostel returns at once.
        requestQueue.add(RequestOfJSonArray);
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

    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // The list set passed here must match every list runhostel appends to; a list left out
        // would keep a failed row's entry and push every later row out of step.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageExtraNameArrayListForClick, ImageLimitNameArrayListForClick,
                ImageFacilitiesNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageStayfacilityNameArrayListForClick,
                ImageBedNameArrayListForClick, ImageTableNameArrayListForClick,
                ImageWardrobeNameArrayListForClick, ImageBreakfastNameArrayListForClick,
                ImageBedsheetNameArrayListForClick, ImageSheetNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImagePillowNameArrayListForClick, ImageMonthNameArrayListForClick,
                ImageSemNameArrayListForClick, ImageYearNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * Stops the queue's dispatcher threads when the fragment is destroyed, so requests still
     * waiting in the queue are not sent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
