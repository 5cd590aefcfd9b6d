/*
 * Loads the insurance listings returned for the session email and the AppData state, city and sha
 * values, shows them in a shimmer RecyclerView, lets the user search them by title and, when a row
 * is tapped, offers Renew, Edit and Renew or Deactivate actions. onCreateView wires the floating
 * button, the touch handling and the lists, then calls runinsurance. runinsurance POSTs through
 * Volley and parses the JSON array into ListingItem objects plus sixteen parallel ForClick lists,
 * one per field. The search listeners call filter, which copies the matching rows into the
 * ForClick1 lists and swaps in a second adapter. The tap handler checks which adapter is showing
 * to pick the list set it reads by position, stores the chosen row in AppData and starts the
 * matching activity.
 */
package com.obdetec.terminator.gsmart.insurance;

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
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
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
 * Two row sets are kept in step. Index i of ListOfdataAdapter and of every ForClick list describes
 * the same listing, because a row that fails part-way is trimmed from the lists and never added as
 * an item. Index i of every ForClick1 list is the i-th search match. Any change to how rows are
 * added or dropped must keep both sets aligned, or a tap will read another row's fields.
 */
public class InsuranceListFragment extends Fragment   {



    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Holds the child view found under the latest intercepted touch. It is written only by the
     * item touch listener.
     */
    View view;


    /**
     * Cleared in onDetach. onButtonPressed checks it for null before forwarding, so an unset
     * listener simply drops the call.
     */
    private OnFragmentInteractionListener mListener;

    public InsuranceListFragment() {
        // Required empty public constructor
    }

    /**
     * JSON keys read from each array object in runinsurance, in the order the parallel lists are
     * filled. The keys "rate" and "totalr" are read as literals after these and go only into the
     * ListingItem.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Services="services";
    String Image_Cate="cate";
    String Image_Contactno="contactno";
    String Image_Area="area";
    String Image_Timem1="timem1";
    String Image_Timem2="timem2";
    String Image_Holidays="holidays";
    String Image_Address="address";
    String Image_Description="description";
    String Image_Location="location";
    String Image_Uploader="uploader";
    String Image_Dateend="dateend";
    String Image_Flag="flag";
    String Image_Id="id";

    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 shows search results. The
     * touch listener compares these references with the adapter currently set on the RecyclerView
     * to decide which list set a tapped position indexes.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    /**
     * Full-list columns appended by runinsurance, one entry per kept row. Titles hold their commas
     * as "%" and locations hold theirs as "'".
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageCateNameArrayListForClick;
    ArrayList<String> ImageServicesNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Search-result columns rebuilt by filter. All sixteen are cleared at the start of each call,
     * then filled with one entry per matching title.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageCateNameArrayListForClick1;
    ArrayList<String> ImageServicesNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Read from the session in onCreateView and sent as the "email" POST parameter.
     */
    private String email;

    /**
     * Rebuilt on every runinsurance call and added to requestQueue at its end.
     */
    StringRequest RequestOfJSonArray ;
    SessionManager session;

    /**
     * Created lazily on the first runinsurance call, reused while it is non-null, and stopped in
     * onDestroy.
     */
    RequestQueue requestQueue ;
    Cache cache;
    Network network;

    ShimmerRecyclerView shimmerRecyclerView ;

    /**
     * One ListingItem per kept row, in response order. It backs the full-list InsuranceAdapter.
     */
    List<ListingItem> ListOfdataAdapter ;

    /**
     * Root of the inflated layout. The response handlers look up the no-data views through it, so
     * it must be set before the response arrives, which onCreateView does before calling
     * runinsurance.
     */
    View v;
    private FloatingActionButton button1;


    RecyclerView.LayoutManager layoutManagerOfrecyclerView ;
    /**
     * Adapter position of the last tapped row, used to index either the ForClick or ForClick1
     * lists.
     */
    int RecyclerViewItemPosition ;
    Context mContext;

    /**
     * Set after parsing to the toString of the location list, for example "[12.3'45.6, 7.8'9.0]".
     * Storing location commas as "'" means the only commas in this string are the list separators.
     * It is sent to LocationActivity as "locc".
     */
    private String loc;

    /**
     * Set to the toString of the title list, whose commas are stored as "%", so here too only the
     * separators are commas. It is sent to LocationActivity as "add".
     */
    private String add;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Assigned in onPrepareOptionsMenu. The tap handler collapses this search item after opening a
     * row's dialog.
     */
    MenuItem searchItem;
    SearchView searchView;



    /**
     * Factory that stores both strings in the fragment arguments, so they are restored with the
     * fragment and read back in onCreate.
     */
    public static InsuranceListFragment newInstance(String param1, String param2) {
        InsuranceListFragment fragment = new InsuranceListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor. In that case
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Needed so the host calls onPrepareOptionsMenu, which is where the search listeners are
        // attached.
        setHasOptionsMenu(true);

        // The application context is used, so the session does not hold the activity.
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // A missing "email" entry leaves email null. getParams puts it into a Hashtable, which
        // throws NullPointerException on a null value.
        email = user.get("email");
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView)v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        //action listener for a floating button that will send the address and the title as parameters to the location activity
        button1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The location list is empty both before the response arrives and when it held no
                // rows. Either way a "nodata" toast is shown instead of opening LocationActivity.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // "locc" and "add" carry the joined locations and titles built after parsing,
                    // in the same row order.
                    b.putString("locc",    getLoc());
                    b.putString("add",    getadd());
                    i.putExtras(b);
                    startActivity(i);
                }
                else {
                    LayoutInflater inflater = getLayoutInflater();
                    View toast = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) toast.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toastobj = new Toast(getActivity());
                    toastobj.setDuration(Toast.LENGTH_LONG);
                    toastobj.setView(toast);
                    toastobj.show();
                }
            }
        });

        // Every list is created fresh on each onCreateView before runinsurance runs, so the
        // response appends to empty lists and does not mix with rows from an earlier view.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext=getActivity();
        // A disk cache of 1024 * 1024 = 1,048,576 bytes in the app cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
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
        ImageUrlNameArrayListForClick1= new ArrayList<>();
        ImageCateNameArrayListForClick1= new ArrayList<>();
        ImageServicesNameArrayListForClick1= new ArrayList<>();
        ImageAreaNameArrayListForClick1= new ArrayList<>();
        ImageTimem1NameArrayListForClick1= new ArrayList<>();
        ImageContactnoNameArrayListForClick1= new ArrayList<>();
        ImageTimem2NameArrayListForClick1= new ArrayList<>();
        ImageHolidaysNameArrayListForClick1= new ArrayList<>();
        ImageAddressNameArrayListForClick1= new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView that item changes do not change its own size, which lets it skip
        // relayout of itself.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Opens the row dialog from the intercept step instead of from click listeners in the
        // adapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true on the
            // lift of a single tap. Scrolls and flings use the default listener methods, which
            // return false, so dragging the list does not open a dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;

                }

            });



            // Always returns false, so the RecyclerView keeps getting every event and scrolling
            // still works. The dialog is opened here as a side effect of seeing the tap.
            @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                view = rv.findChildViewUnder(e.getX(), e.getY());

                if(view != null && gestureDetector.onTouchEvent(e)) {
                    // The comparison is by reference with the adapter currently set. If a search
                    // or close has just replaced recyclerViewadapter, only the adapter actually
                    // showing matches, so the position indexes the list set that produced those
                    // rows.
                    if (shimmerRecyclerView.getAdapter()==recyclerViewadapter) {
                        RecyclerViewItemPosition = rv.getChildAdapterPosition(view);
                        // NO_POSITION comes back when the view has no adapter position, for
                        // example while its item is being removed. The tap is then ignored instead
                        // of indexing with -1.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Restores the commas that parsing stored as "%". For example, "Alpha%
                        // Beta" becomes "Alpha, Beta" for the dialog title and AppData.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The selected row is left in AppData for the activities started from the
                        // dialog buttons.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Turns the "'" used while parsing back into commas. For example,
                        // "12.3'45.6" is stored as "12.3,45.6".
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // dateend is shown exactly as the server sent it, with no parsing.
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Renew goes ahead only when the row's flag is "2". Any other flag
                                // shows the adnotexpr toast.
                                if (flag.equals("2")) {
                                    // When MainActivity.getcattype() is "0", the renew form opens
                                    // directly. Any other value routes through PaymentActivity
                                    // first.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostInsuranceActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                    else {
                                        //here is the payment
                                        MainActivity.setpaycat("Insurance Agents");
                                        // Prefixes the category type. For example, cattype "3"
                                        // gives paycattype "type3".
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());

                                        // 0 marks a plain renew. The Edit and Renew button sets 1
                                        // before opening MainForm.
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), com.obdetec.terminator.gsmart.payment.PaymentActivity.class);
                                        startActivity(intent);

                                    }
                                }
                                else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View toast = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toast.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toastobj = new Toast(getActivity());
                                    toastobj.setDuration(Toast.LENGTH_LONG);
                                    toastobj.setView(toast);
                                    toastobj.show();
                                }

                            }

                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same flag "2" gate as Renew. Otherwise the same adnotexpr toast
                                // is shown.
                                if (flag.equals("2")) {
                                    AppData.renewedit=1;
                                    Intent intent = new Intent(getActivity(), com.obdetec.terminator.gsmart.common.MainForm.class);
                                    startActivity(intent);
                                    // Records which category MainForm is opened for, alongside
                                    // renewedit=1.
                                    AppData.setpostmove("Insurance Agents");
                                }
                                else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View toast = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toast.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toastobj = new Toast(getActivity());
                                    toastobj.setDuration(Toast.LENGTH_LONG);
                                    toastobj.setView(toast);
                                    toastobj.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A second dialog asks for confirmation before deactivation. Its
                                // No button only dismisses it.
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                        // The flag test is inverted here. A row flagged "2" only
                                        // shows the adexpr toast, and any other flag opens
                                        // PostInsuranceActivity with renew set to "deactive".
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View toast = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) toast.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toastobj = new Toast(getActivity());
                                            toastobj.setDuration(Toast.LENGTH_LONG);
                                            toastobj.setView(toast);
                                            toastobj.show();
                                        }
                                        else {
                                            Intent intent = new Intent(getActivity(), PostInsuranceActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }

                                    }

                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder8.show();
                            }
                        });


                        // Cancelable lets back or an outside tap dismiss the dialog with no action
                        // and without changing the AppData values already set.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once the dialog is up. The filtered
                        // adapter stays set until the search listeners replace it.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = rv.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostInsuranceActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                    else {
                                        //here is the payment
                                        MainActivity.setpaycat("Insurance Agents");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());

                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), com.obdetec.terminator.gsmart.payment.PaymentActivity.class);
                                        startActivity(intent);

                                    }
                                }
                                else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View toast = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toast.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toastobj = new Toast(getActivity());
                                    toastobj.setDuration(Toast.LENGTH_LONG);
                                    toastobj.setView(toast);
                                    toastobj.show();
                                }

                            }

                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit=1;
                                    Intent intent = new Intent(getActivity(), com.obdetec.terminator.gsmart.common.MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Insurance Agents");
                                }
                                else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View toast = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toast.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toastobj = new Toast(getActivity());
                                    toastobj.setDuration(Toast.LENGTH_LONG);
                                    toastobj.setView(toast);
                                    toastobj.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View toast = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) toast.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toastobj = new Toast(getActivity());
                                            toastobj.setDuration(Toast.LENGTH_LONG);
                                            toastobj.setView(toast);
                                            toastobj.show();
                                        }
                                        else {
                                            Intent intent = new Intent(getActivity(), PostInsuranceActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }

                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder8.show();
                            }
                        });

                        builder.setCancelable(true);

                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Reached for every event, tap or not, so touches are never claimed here.
                return false;

            }

            // Left empty because onInterceptTouchEvent never returns true, so this is not called
            // for a gesture.
            @Override public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });



        // Queues the listings request. Its response and error callbacks arrive later on the main
        // thread.
        runinsurance();
        // Uses the same "25" that runinsurance passes to ApiEndpoints.getMethod. The Renew button
        // later reads MainActivity.getcattype().
        MainActivity.instance.getCatType("25");

        return v;
    }

    /**
     * Forwards the Uri to the host only when a listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared, so the listeners are attached again each time. The menu
     * must contain menu_search with a SearchView action view, or searchView is null here.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu)  {
        searchItem = menu.findItem(R.id.menu_search);
        searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);


        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Both tests are true exactly when the query is empty. A fresh full-list
                        // adapter is then built and set, which also makes the tap handler read the
                        // ForClick lists again.
                        if (query.isEmpty() && query.length()==0) {
                            recyclerViewadapter = new InsuranceAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        } else {
                            if (recyclerViewadapter != null) {
                                // Refreshes the full-list adapter before filter replaces it with
                                // the results adapter.
                                recyclerViewadapter.notifyDataSetChanged();
                            }

                            // Capitalizes the first character and lowercases the rest, so "aCME"
                            // becomes "Acme". The query is non-empty here, so substring(0, 1) is
                            // safe. filter matches while ignoring case, so this does not change
                            // which titles match.
                            CharSequence newquery = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                            filter(newquery.toString());

                        }





                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newQuery) {
                        // Same handling as submit, run on every keystroke, so the results follow
                        // each edit. Clearing the box restores the full list.
                        if (newQuery.isEmpty() && newQuery.length()==0) {
                            recyclerViewadapter = new InsuranceAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        } else {
                            if (recyclerViewadapter != null) {
                                recyclerViewadapter.notifyDataSetChanged();
                            }

                            // Same normalization as on submit, for example "iNS" becomes "Ins".
                            CharSequence newquery = newQuery.substring(0, 1).toUpperCase() + newQuery.substring(1).toLowerCase();
                            filter(newquery.toString());

                        }




                        return true;
                    }

                });


        // Closing the search view always restores a new full-list adapter, whatever results were
        // showing.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }

                recyclerViewadapter = new InsuranceAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Titles are compared in their stored form with commas as "%". A query that contains a comma
     * only matches titles holding that literal comma text, which the stored titles lack.
     */
    public void filter(String query) {
        // titles containing the query as literal text, ignoring case
        List<String> list = Lists.newArrayList(
                Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));

        // Clearing first means each query starts from no results rather than adding to the
        // previous ones.
        ImageTitleNameArrayListForClick1 .clear();
        ImageUrlNameArrayListForClick1 .clear();
        ImageAreaNameArrayListForClick1 .clear();
        ImageContactnoNameArrayListForClick1 .clear();
        ImageCateNameArrayListForClick1 .clear();
        ImageUploaderNameArrayListForClick1 .clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageServicesNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // Lower bound for the next title lookup. It only moves forward because Collections2.filter
        // keeps the list order.
        int from = 0;
        for (int i=0;i<list.size() ;i++){
            ImageTitleNameArrayListForClick1.add(list.get(i));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int pos=ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i)) + from;
            // Worked example: with titles ["Ace", "Bolt", "Ace"] and query "ace", the matches are
            // ["Ace", "Ace"]. The first lookup searches from index 0 and finds pos 0, so from
            // becomes 1. The second searches subList(1, 3), finds it at index 1, and gets pos 1 +
            // 1 = 2. Each match therefore copies its own row.
            from = pos + 1;
            // Every full-list column is read at the same pos, which relies on the parallel lists
            // having equal length.
            String url=ImageUrlNameArrayListForClick.get(pos);
            String area=ImageAreaNameArrayListForClick.get(pos);
            String contactno=ImageContactnoNameArrayListForClick.get(pos);
            String cate=ImageCateNameArrayListForClick.get(pos);
            String uploader=ImageUploaderNameArrayListForClick.get(pos);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCateNameArrayListForClick1.add(cate);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description=ImageDescriptionNameArrayListForClick.get(pos);
            String timem1=ImageTimem1NameArrayListForClick.get(pos);
            String timem2=ImageTimem2NameArrayListForClick.get(pos);
            String address=ImageAddressNameArrayListForClick.get(pos);
            String holidays=ImageHolidaysNameArrayListForClick.get(pos);
            String location=ImageLocationNameArrayListForClick.get(pos);
            String services=ImageServicesNameArrayListForClick.get(pos);
            String dateend=ImageDateendNameArrayListForClick.get(pos);
            String flag=ImageFlagNameArrayListForClick.get(pos);
            String id=ImageIdNameArrayListForClick.get(pos);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageServicesNameArrayListForClick1.add(services);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);


        }

        // The results adapter gets only six columns. The tap handler reads the other ten ForClick1
        // columns by the same position.
        recyclerViewadapter1 = new InsuranceAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageCateNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Builds the listings POST, picks or creates the request queue, and queues the request. It is
     * called once from onCreateView.
     */
    public void runinsurance(){

        // POST to the endpoint that ApiEndpoints builds for "25" and "2". The body comes from
        // getParams.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("25","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is shared through AppData. It is dismissed here only
                        // when it exists and is showing.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        // Cleared even when it was not showing, so a later screen does not dismiss
                        // a dialog that belongs to this request.
                        AppData.progressDialog = null;
                        Log.d(ContentValues.TAG, response);
                        try {
                            // The body must be a JSON array. Anything else goes to the outer
                            // catch, so no adapter is set, the button is hidden and the no-data
                            // views are shown.
                            JSONArray array = new JSONArray(response);

                            // Each element is handled on its own. A failing row is skipped or kept
                            // as described below, and parsing continues with the next element.
                            for(int i = 0; i<array.length(); i++) {
                                ListingItem item = new ListingItem();

                                JSONObject json = null;
                                // A missing or unreadable key stops reading this object at that
                                // field; unless the catch drops the row, the item is still added
                                // below.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas in the name become "%". For example, "Alpha, Beta" is
                                    // stored as "Alpha% Beta" and restored when the row is tapped.
                                    item.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    item.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    item.setServices(json.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                                    item.setCate(json.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                                    item.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    item.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    item.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    item.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    item.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    item.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    item.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in the location become "'". For example, "12.3,45.6"
                                    // is stored as "12.3'45.6" so the joined string built after
                                    // the loop splits cleanly on its separators.
                                    item.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    item.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    item.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    item.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    item.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // "rate" and "totalr" are read after all sixteen list entries
                                    // for this row have been added. A failure here leaves avg or
                                    // total unset but keeps the row.
                                    item.setAvg(json.getString("rate"));
                                    item.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageIdNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }
                                // Reached for rows that parsed fully and for rows that failed only
                                // at "rate" or "totalr". This is what keeps ListOfdataAdapter
                                // aligned with the ForClick lists.
                                ListOfdataAdapter.add(item);

                            }
                            // The full list uses InsuranceAdapter over ListingItem objects.
                            // Search results use InsuranceAdapter over the filtered lists.
                            recyclerViewadapter = new InsuranceAdapter(ListOfdataAdapter, getActivity());
                            // Replaces the shimmer placeholder with the parsed rows, even when
                            // there are none.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Built after the loop, so it covers every kept row in order. For
                            // example, two rows give "[12.3'45.6, 7.8'9.0]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The button is shown and raised above the list, then hidden again
                            // just below if no rows were kept.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // No kept rows, including an empty array or one where every row was
                            // dropped, shows both no-data views and hides the button.
                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                TextView txt = (TextView) v.findViewById(R.id.nodataview);
                                TextView txt2 = (TextView) v.findViewById(R.id.nodata);
                                txt2.setVisibility(View.VISIBLE);
                                txt.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The body was not a JSON array. The shimmer list stays without a
                            // parsed adapter, and only the no-data views are shown.
                            v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clears the shared progress dialog the same way as on success, so a failed
                // request does not leave it on screen.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Any exception while building or showing the toast is caught and ignored, so a
                // failure to show the message does not crash the app.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View toast = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) toast.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toastobj = new Toast(getActivity());
                    toastobj.setDuration(Toast.LENGTH_LONG);
                    toastobj.setView(toast);
                    toastobj.show();
                } catch (Exception ignored) {
                }
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null values with NullPointerException. sha, state, city and
                // email must all be non-null when Volley builds the request body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("email",email);
                return params;
            }
        };

        // Android 4.4 and older: update the security provider and use a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // On these older versions the security provider is updated through Google Play
                // services before any connection is made.
                ProviderInstaller.installIfNeeded(getContext());

            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returns without queueing the request, so neither the response nor the error
                // listener runs for this call.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }
            // Uses TLSSocketFactory for the HTTP stack. If the factory cannot be built, the code
            // falls back to a default HurlStack.
            HurlStack stack = null;
            try {
                stack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The RequestQueue is created on the first call of runinsurance.
            if (requestQueue == null) {
                // The queue is built with the custom stack only when no queue exists yet. An
                // existing queue keeps whatever stack it was built with.
                requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) stack);
            }
        }
        else {
            if (requestQueue == null) {
                // Newer versions use Volley's default stack.
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // Allows 30 seconds (30,000 ms) per attempt with 0 retries, so a timeout goes straight to
        // the error listener. With no retries, the backoff multiplier never applies.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int)TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers the response or the error on the main thread, where the handlers above
        // touch views.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        // Drops the host listener so the fragment no longer refers to it once detached.
        super.onDetach();
        mListener = null;
    }

    /**
     * Hosts implement this to receive Uris passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // Called only from the parse catch, with the list size recorded before the row began. It
        // covers all sixteen ForClick lists so they stay the same length.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the dispatchers of the queue built in runinsurance. It is null-checked because
        // runinsurance may have returned before creating the queue.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
