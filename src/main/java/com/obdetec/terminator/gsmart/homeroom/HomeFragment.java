/*
 * Shows hotel listings fetched from a server in a shimmer RecyclerView, with title search and a
 * dialog on each row for renewing, editing or deactivating it. onCreateView builds the view and
 * the empty lists, then runastro posts a Volley request whose response fills sixteen parallel
 * ForClick lists plus a list of HotelListing objects that drives HotelListingAdapter. Searching
 * runs filter, which copies the matching rows into the ForClick1 lists and swaps in a
 * HotelSummaryAdapter. A tap is read by an item touch listener. It picks the ForClick or ForClick1
 * lists by comparing the RecyclerView's current adapter with the two adapter fields, stores the
 * row in AppData and opens the dialog.
 */
package com.obdetec.terminator.gsmart.homeroom;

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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends Fragment {
    /**
     * Receives onButtonPressed calls and is cleared in onDetach; it is null unless something
     * assigns it.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * JSON keys read from each element of the server's array, one per parallel ForClick list; rate
     * and totalr are read by literal name instead.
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
    String Image_Price = "price";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    /**
     * Built in onCreateView from the application context and read once there for the user's email.
     */
    SessionManager session;

    /**
     * Set in onPrepareOptionsMenu and collapsed after a row's dialog opens.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Child view found under the latest touch in onInterceptTouchEvent; it is only used within
     * that call.
     */
    View view;
    /**
     * Adapter position of the tapped row, used as the index into whichever parallel list set
     * matches the current adapter.
     */
    int RecyclerViewItemPosition;

    View rootView;
    /**
     * Created once on the first runastro call that gets past the provider check, and stopped in
     * onDestroy.
     */
    RequestQueue requestQueue;
    Context mContext;
    /**
     * The POST request built by runastro. Its response and error listeners run on the main thread,
     * as Volley delivers them.
     */
    StringRequest RequestOfJSonArray;

    /**
     * Parallel lists holding one entry per loaded row, all at the same index. runastro keeps them
     * the same length as ListOfdataAdapter, so an adapter position in HotelListingAdapter indexes
     * every list directly.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImagePriceNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Parallel lists for the rows matching the last search, rebuilt by filter each time. Index i
     * here is position i in HotelSummaryAdapter.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImagePriceNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;

    /**
     * Returns the location list's toString text, set after each successful load and passed to
     * LocationActivity as "locc".
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Returns the title list's toString text, set alongside loc and passed to LocationActivity as
     * "add".
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Location list text such as "[a, b]"; commas inside each entry were swapped for ' at load, so
     * the only commas are the list separators.
     */
    private String loc;
    /**
     * Title list text built the same way, with commas inside titles swapped for %.
     */
    private String add;

    /**
     * One HotelListing per row kept, in the same order as the ForClick lists; this is the data
     * behind HotelListingAdapter.
     */
    List<HotelListing> ListOfdataAdapter;

    /**
     * Read from the session in onCreateView and sent as the email parameter of the listing
     * request.
     */
    private String email;

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Adapter over the full list. The touch listener checks identity against it, so a new instance
     * must be stored here whenever one is set on the view.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered rows, replaced by each filter call; identity against it selects
     * the ForClick1 lists on tap.
     */
    RecyclerView.Adapter recyclerViewadapter1;

    /**
     * Opens LocationActivity. It is shown after a non-empty load and hidden when no rows came back
     * or the body failed to parse.
     */
    private FloatingActionButton button1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the arguments in onCreate; nothing shown reads mParam1 or mParam2 afterwards.
     */
    private String mParam1;
    private String mParam2;
    Cache cache;
    Network network;
    /**
     * The list view; its adapter is swapped between the full and filtered adapters by load, search
     * and close.
     */
    ShimmerRecyclerView shimmerRecyclerView;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {

        // Arguments go in a Bundle instead of constructor parameters because the framework
        // recreates fragments through the empty constructor and restores the arguments.
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created with the bare constructor, leaving
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed for the host to call onPrepareOptionsMenu, which wires the search view.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // get user data from session
        final HashMap<String, String> user = session.getUserDetails();
        // May be null if the session holds no email; getParams puts it into a Hashtable, which
        // throws on null values.
        email = user.get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Clicks before the response arrives find the lists empty and get the nodata toast.
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Any loaded row makes the location list non-empty, and loc and add are then set
                // from the lists.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                } else {
                    // The custom toast is inflated with the activity's custom_toast_layout_id view
                    // as the parent of its layout params.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    // Toast...
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // All lists must exist before runastro runs, since its response appends to them and the
        // FAB and touch handlers read them.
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
        ImagePriceNameArrayListForClick = new ArrayList<>();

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
        ImagePriceNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        // Tells RecyclerView that adapter content changes do not resize the view itself, so it can
        // skip a full layout pass.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager((layoutManagerOfrecyclerView));

        // Keeps up to 10000 off-screen item views bound instead of recycling them, so scrolling
        // back does not rebind rows.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        //Creating and setting Touch event for all recycleView item means image and cardview.

        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Returning true from onSingleTapUp makes onTouchEvent report true on the up event of
            // a single tap, which is the trigger checked below.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;

                }

            });

            // Runs for every touch on the list. Returning false each time lets the rows keep
            // receiving events while the tap is read here on the side.
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The view check comes first, so the gesture detector only sees events that land
                // on a row.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The current adapter's identity tells which list set its positions index: the
                    // full ForClick lists, or the filtered ForClick1 lists below.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // A child under the touch can have no adapter position, for example right
                        // after the adapter was swapped; the tap is ignored then.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Titles were stored with % in place of commas at load; this puts the
                        // commas back for display, so "Sea%View" shows as "Sea,View".
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).toString().replace("%",",");

                        final String imageUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String contactimage = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String areaimage = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                        final String price = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition).toString();

                        // Stores the tapped row in shared AppData fields before the dialog opens,
                        // so they hold this row whichever button is pressed.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(areaimage);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactimage);
                        // Location was stored with ' in place of commas; this restores them before
                        // storing it.
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        // Renew, Edit and Renew and Deactivate use the positive, negative and
                        // neutral buttons; each checks the row's flag captured above.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        alertDialog.setTitle(title);
                        alertDialog.setIcon(android.R.drawable.ic_menu_call);
                        alertDialog.setMessage("Expiration date: "+dateend);
                        alertDialog.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Only rows whose flag is "2" may be renewed; any other flag gets
                                // the adnotexpr message.
                                if (flag.equals("2")) {
                                    // Category type "0" goes straight to HotelPostActivity with
                                    // renew=renew; any other type goes through PaymentActivity
                                    // first.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), HotelPostActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("renew", "renew");
                                        intent.putExtras(extras);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Hotel");
                                        // Builds the payment type from the category type, so
                                        // category "3" gives "type3"; renewedit 0 marks a plain
                                        // renew, as against 1 set by Edit and Renew.
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent i = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(i);
                                    }
                                } else {
                                    // Same custom toast as the FAB's, but using the custom_toast
                                    // layout with the adnotexpr text.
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
                        // Flag "2" rows set renewedit to 1 and open MainForm with postmove
                        // "Hotel"; other flags get the adnotexpr message.
                        alertDialog.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent editintent = new Intent(getActivity(), MainForm.class);
                                    startActivity(editintent);
                                    AppData.setpostmove("Hotel");
                                } else {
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
                        // Deactivation asks for confirmation in a second dialog before doing
                        // anything.
                        alertDialog.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                alertDialog.setTitle("Are you sure?");
                                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // A flag "2" row only gets the adexpr message; any other
                                        // flag opens HotelPostActivity with renew=deactive.
                                        if (flag.equals("2")) {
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
                                        } else {
                                            Intent intent = new Intent(getActivity(), HotelPostActivity.class);
                                            Bundle extras = new Bundle();
                                            extras.putString("renew", "deactive");
                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // Dismisses the confirmation dialog only; nothing else
                                        // changes.
                                        dialog.dismiss();
                                    }
                                });

                                alertDialog.show();
                            }
                        });
                        // Showing Alert Message
                        alertDialog.setCancelable(true);
                        // Cancelable, so back or an outside tap closes the dialog with no action.
                        alertDialog.show();
                        // Collapses the search action view once the row's dialog is up.
                        MenuItemCompat.collapseActionView(searchItem);

                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Same handling as above, but positions index the filtered ForClick1 lists
                        // that back the HotelSummaryAdapter.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Filtered titles are copies of the %-encoded full titles, so the same
                        // decoding applies.
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).toString().replace("%",",");

                        final String imageUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String contactimage = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String areaimage = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                        final String price = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition).toString();

                        // Filtered lists carry the same field values as their source rows, so
                        // AppData gets the same data as for a tap in the full list.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(areaimage);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactimage);
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        alertDialog.setTitle(title);
                        alertDialog.setIcon(android.R.drawable.ic_menu_call);
                        alertDialog.setMessage("Expiration date: "+dateend);
                        // Same Renew flow as for the full list, keyed on the filtered row's flag.
                        alertDialog.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), HotelPostActivity.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("renew", "renew");
                                        intent.putExtras(extras);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Hotel");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent i = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(i);
                                    }
                                } else {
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
                        // Same Edit and Renew flow as for the full list.
                        alertDialog.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent editintent = new Intent(getActivity(), MainForm.class);
                                    startActivity(editintent);
                                    AppData.setpostmove("Hotel");
                                } else {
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
                        // Same two-step Deactivate flow as for the full list.
                        alertDialog.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                alertDialog.setTitle("Are you sure?");
                                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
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
                                        } else {
                                            Intent intent = new Intent(getActivity(), HotelPostActivity.class);
                                            Bundle extras = new Bundle();
                                            extras.putString("renew", "deactive");
                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });

                                alertDialog.show();
                            }
                        });
                        // Showing Alert Message
                        alertDialog.setCancelable(true);
                        alertDialog.show();
                        // Collapses the search action view once the filtered row's dialog is up.
                        MenuItemCompat.collapseActionView(searchItem);

                    }
                }

                // Reached for any touch that is not a single tap on a row, and after a dialog
                // opens; the event is never taken over.
                return false;

            }

            // Left empty: onInterceptTouchEvent never returns true, so RecyclerView does not route
            // a gesture here.
            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Left empty, as there is no intercept state to reset when a child asks the parent not
            // to intercept.
            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });


        // Load the listings from the server.
        runastro();
        // Passes the same "70" as the endpoint lookup in runastro; the category type read back by
        // the Renew flow comes from MainActivity.
        MainActivity.instance.getCatType("70");
        // Returned before the request completes; the shimmer view shows until runastro's response
        // sets an adapter.
        return rootView;
    }

    /**
     * Forwards to the listener only when one is attached; the call does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the listeners are set again on the current
        // SearchView.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Typing and submitting behave the same: a non-empty query is recased and filtered, and an
        // empty one restores the full list.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows every row again through the HotelListingAdapter over
                // ListOfdataAdapter, as after loading.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new HotelListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The adapter field is null until the first response arrives, hence the check.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Upper-cases the first character and lower-cases the rest, so "gRAND" becomes
                    // "Grand"; a one-character query "g" becomes "G" because substring(1) is
                    // empty.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every keystroke, so filter rebuilds the ForClick1 lists and adapter each
                // time.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new HotelListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Same recasing as on submit before filtering.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }
        });

        // Closing the search refreshes the current adapter, then switches back to a
        // HotelListingAdapter over the full list.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Rebuilds HotelListingAdapter over ListOfdataAdapter and sets it, so the touch
                // listener reads the full lists again.
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new HotelListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Finds titles containing the query and rebuilds the sixteen ForClick1 lists from the matching
     * rows. It then sets a new HotelSummaryAdapter over six of them. Titles are held with % in
     * place of commas, so the query is compared against that form.
     */
    public void filter(String charText) {
        // The query is matched as plain text, ignoring case.
        Pattern pattern = Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE);
        // Collections2.filter yields a live view that keeps titles where the pattern is found
        // anywhere in the title.
        Collection<String> matchingTitles = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(pattern));
        // Copies the view into a list so the matches, in full-list order, are fixed before the
        // ForClick1 lists are cleared.
        ArrayList<String> result = Lists.newArrayList(matchingTitles);

        // Cleared first so the lists hold only this search's rows; they are rebuilt in step with
        // one another below.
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
        ImagePriceNameArrayListForClick1.clear();

        // Start of the unsearched tail of the full title list, moved past each match as it is
        // placed.
        int from = 0;
        for (int i = 0; i < result.size(); i++) {
            ImageTitleNameArrayListForClick1.add(result.get(i));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int position = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(result.get(i)) + from;
            from = position + 1;
            // Every field is read at the same row index, so the filtered row keeps the fields of
            // its own full row.
            String image = ImageUrlNameArrayListForClick.get(position);
            String area = ImageAreaNameArrayListForClick.get(position);
            String contact = ImageContactnoNameArrayListForClick.get(position);
            String available = ImageAvailableNameArrayListForClick.get(position);
            String uploader = ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(image);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String descr = ImageDescriptionNameArrayListForClick.get(position);
            String m1 = ImageTimem1NameArrayListForClick.get(position);
            String m2 = ImageTimem2NameArrayListForClick.get(position);
            String address = ImageAddressNameArrayListForClick.get(position);
            String holiday = ImageHolidaysNameArrayListForClick.get(position);
            String loc = ImageLocationNameArrayListForClick.get(position);
            String dend = ImageDateendNameArrayListForClick.get(position);
            String flag = ImageFlagNameArrayListForClick.get(position);
            String idd = ImageIdNameArrayListForClick.get(position);
            String prctice = ImagePriceNameArrayListForClick.get(position);

            ImageDescriptionNameArrayListForClick1.add(descr);
            ImageTimem1NameArrayListForClick1.add(m1);
            ImageTimem2NameArrayListForClick1.add(m2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holiday);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageDateendNameArrayListForClick1.add(dend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(idd);
            ImagePriceNameArrayListForClick1.add(prctice);
        }
        // Shows only title, image URL, area, contact, available and uploader; the other ForClick1
        // lists are read by the touch listener on tap.
        recyclerViewadapter1 = new HotelSummaryAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Sends the listing request and, on success, fills the ForClick lists and ListOfdataAdapter
     * and sets the full adapter. On Android 4.4 and lower it first ensures an up-to-date security
     * provider and a TLS socket factory; if Play services cannot provide that, it returns without
     * sending.
     */
    public void runastro() {
        // The body is form parameters from getParams; the response is read as a plain string and
        // parsed below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("70", "2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // AppData.progressDialog is shared, so it is dismissed only if showing and
                        // then cleared whatever its state.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();         // To dismiss the progressDialog
                        AppData.progressDialog = null;
                        // Logs the full response body under the "ContentValues" tag.
                        Log.d("ContentValues", response);
                        try {
                            // A body that is not a JSON array goes to the outer catch. Nothing is
                            // added, the button is hidden and the empty-state views are shown.
                            JSONArray jsonArray = new JSONArray(response);
                            // Each element becomes one row; a row whose element or required keys
                            // fail is dropped, so the loop may keep fewer rows than the array
                            // holds.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                HotelListing hotelList = new HotelListing();

                                JSONObject json = null;
                                // List length before this row's entries, marking where to trim
                                // back to if it fails.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = jsonArray.getJSONObject(i);
                                    //Adding image title name in array to display on RecyclerView.
                                    hotelList.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    //Adding image URL name in array to display on RecyclerView.
                                    hotelList.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    hotelList.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    hotelList.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    hotelList.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    hotelList.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    hotelList.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    hotelList.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    hotelList.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    hotelList.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    // Commas in the location become ' for the same reason, and
                                    // AppData.setpostlocation gets them restored on tap.
                                    hotelList.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    hotelList.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    hotelList.setPrice(json.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));

                                    hotelList.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                                    hotelList.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                                    hotelList.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                                    // rate and totalr go only into the HotelListing, so a failure
                                    // here comes after every parallel list entry and the row is
                                    // kept.
                                    hotelList.setAvg(json.getString("rate"));
                                    hotelList.setTotal(json.getString("totalr"));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageIdNameArrayListForClick.size() == rowStart) {
                                        // Worked case: a row missing "price" fails after twelve
                                        // lists got an entry but before Id did, so all lists are
                                        // cut back to rowStart and the row is skipped.
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }

                                // Added only when all sixteen lists got this row's entry, keeping
                                // ListOfdataAdapter the same length as the lists.
                                ListOfdataAdapter.add(hotelList);
                            }

                            // The full list uses HotelListingAdapter over ListOfdataAdapter.
                            // Searching shows HotelSummaryAdapter instances over the results.
                            recyclerViewadapter = new HotelListingAdapter(ListOfdataAdapter, getActivity());

                            // The new adapter is stored in recyclerViewadapter first, so the touch
                            // listener's identity check sees it.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Stores the lists' toString forms, such as "[a, b]", which the FAB
                            // hands to LocationActivity.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront keeps the FAB drawn above the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // An empty array, or one where every row failed, shows the empty-state
                            // views and hides the FAB shown just above.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {

                                TextView txtview = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView myText = (TextView) rootView.findViewById(R.id.nodata);
                                myText.setVisibility(View.VISIBLE);
                                txtview.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Rows parsed before any failure would still be in the lists here, but
                            // the adapter is not set on this path.
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same progress dialog handling as the success path.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();         // To dismiss the progressDialog
                        AppData.progressDialog = null;
                        // Any exception while building or showing the slow-network toast is
                        // dropped.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } catch (Exception ex) {

                        }
                    }
                }) {

            // Called by Volley when sending the request, not when it is built, so the AppData
            // values are read at send time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws NullPointerException on a null value, so sha, state, city and
                // email must all be non-null here.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }

        };

        // On API 19 and lower the provider is updated and a custom socket factory is used; newer
        // versions use the default Volley stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {


            try {
                // Updates the platform security provider through Google Play services; this call
                // blocks until it finishes.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                // Shows Play services' own error notification and skips the request entirely,
                // leaving requestQueue unset.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            // The stack is built on every call, but only the first call's stack is used, since the
            // queue is created once.
            HurlStack stack = null;
            try {
                // The null first argument means no URL rewriter; the TLSSocketFactory is used for
                // HTTPS connections.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // Falls back to a default HurlStack, so the request still goes out without the
                // custom socket factory.
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // Reuses the queue on later calls instead of starting new dispatcher threads each
            // time.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }

        } else {
            if (requestQueue == null) {
                // Default Volley queue with its own network stack and disk cache.
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // Queues the request; Volley runs it off the main thread and posts the result to the
        // listeners above.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Drops the listener so no interaction is forwarded after detaching from the activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback for passing a Uri to whatever is attached as mListener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // Passes all sixteen ForClick lists, so none is left longer than the rest after a failed
        // row.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);
    }

    /**
     * Stops the queue's dispatcher threads when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestQueue stays null if runastro returned before creating it, as on the Play services
        // error paths.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
