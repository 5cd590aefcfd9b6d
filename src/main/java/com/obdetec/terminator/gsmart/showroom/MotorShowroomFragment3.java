/*
 * Shows vehicle showroom rows fetched by one POST request, narrows them by title, and opens a
 * renew, edit-and-renew or deactivate dialog for a tapped row. onCreateView creates fifteen empty
 * parallel lists, installs the tap handler and calls runmotorshowroom. The response fills those
 * lists, where index i in each means the same row, plus one ListingItem per row for the full
 * adapter. filter copies matching rows into the lists whose names end in 1 and binds a
 * MotorShowroomAdapter over them. The tap handler checks which adapter is bound to choose the list
 * set, then hands the row's fields to AppData.
 */
package com.obdetec.terminator.gsmart.showroom;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every list and adapter is rebuilt in onCreateView, so a new view starts from empty lists and a
 * fresh request. The lists are filled and read only on the main thread, because Volley delivers
 * responses there and the touch and search callbacks also run there.
 */
public class MotorShowroomFragment3 extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the toString form of the full title list after a successful load; the FAB passes it as
     * the "add" extra.
     */
    private String add;
    View rootView;
    /**
     * These fields name the JSON keys read from each response object. The keys "rate" and "totalr"
     * are read by literal and go only into the ListingItem, not into any parallel list.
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
    private FloatingActionButton button1;
    SessionManager session;
    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private String mParam2;
    /**
     * Adapter over ListOfdataAdapter for the full list. The tap handler compares the bound adapter
     * with this field by reference, so every newly bound full adapter must also be stored here.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, replaced on each filter call; the same reference check
     * sends taps to the lists whose names end in 1.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RequestQueue requestQueue;
    ShimmerRecyclerView shimmerRecyclerView;
    StringRequest RequestOfJSonArray;
    View view;
    /**
     * Last tapped adapter position, used as an index into whichever list set the bound adapter
     * shows.
     */
    int RecyclerViewItemPosition;
    /**
     * One ListingItem per parsed row, in response order; a row dropped during parsing is left out
     * here as well as from the parallel lists.
     */
    List<ListingItem> ListOfdataAdapter;
    private String email;
    Context mContext;
    Network network;
    Cache cache;
    SearchView searchView;
    MenuItem searchItem;
    /**
     * Holds the toString form of the full location list, which the FAB passes as the "locc" extra.
     */
    private String loc;
    /**
     * Full parallel lists: entry i of each belongs to the i-th kept row, so any append or removal
     * must touch all fifteen together, as the parse loop and trimLists do.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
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
    ArrayList<String> ImageUrlNameArrayListForClick;
    /**
     * Filtered parallel lists, rebuilt by filter in the order the matches appear in the full title
     * list; positions from the filtered adapter index these.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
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
    ArrayList<String> ImageUrlNameArrayListForClick1;
    /**
     * loc and add are set in the same response callback that fills the lists, and clicks run on
     * the same main thread. So once the FAB sees a non-empty location list, both already hold
     * their joined strings.
     */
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
     * Stores the two arguments in a Bundle, which the system keeps and restores when it re-creates
     * the fragment through the empty constructor.
     */
    public static MotorShowroomFragment3 newInstance(String param1, String param2) {
        MotorShowroomFragment3 fragment = new MotorShowroomFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public MotorShowroomFragment3() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was made with the bare constructor, and the two
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Inflates the layout, wires the FAB and the tap handler, creates the empty lists and starts
     * the load. The lists must exist before runmotorshowroom runs, because its callback appends to
     * them and the FAB reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment's onPrepareOptionsMenu is not invoked, and searchItem,
        // which the tap handler collapses, would stay unset.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // The email read here is sent as the "email" POST parameter by getParams.
        email = session.getUserDetails().get("email");

        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list is empty both before the response arrives and after a load
                // with no rows. In either case a toast with the nodata string is shown instead of
                // opening LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater1
                            = getLayoutInflater();
                    View progressdialog1 = inflater1.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = progressdialog1.findViewById(R.id.text);
                    textView.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(progressdialog1);
                    toast.show();
                }
            }
        });
        // All thirty lists and ListOfdataAdapter are replaced here, so anything held from an
        // earlier view is dropped.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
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
        // Tells the RecyclerView that its own size does not change with the adapter's contents, so
        // content changes need not trigger a re-measure of the list itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Up to 10000 off-screen row views stay cached and bound, instead of going back to the
        // pool for rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Item taps are caught in onInterceptTouchEvent rather than by the adapters, so one
        // handler serves both the full adapter and the filtered one.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, the detector's onTouchEvent reports true for the
            // up event that ends a single tap, and false for downs, moves and flings.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // view is looked up on every event, but because of the && short-circuit the
                // gesture detector is fed only while the touch is over a row.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The bound adapter's identity decides which list set the position indexes:
                    // recyclerViewadapter means the full lists and recyclerViewadapter1 the
                    // filtered ones. Any other adapter leaves the tap unhandled.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION (-1) is returned when the tapped view has no current adapter
                        // position; that value would make the list lookups below fail.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Titles were stored with commas turned into "%", so a stored "City
                        // Motors% East" appears as "City Motors, East" in the dialog title and in
                        // AppData.
                        final String postitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String ittem = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String loc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateendd = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The row's values go to AppData before the dialog opens, so any screen a
                        // button launches finds them. The id reaches AppData only here, because
                        // inside each button's onClick the int id parameter shadows this String
                        // id.
                        AppData.setposttitle(postitle);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Locations were stored with commas turned into apostrophes; this turns
                        // them back, so "a'b" becomes "a,b".
                        AppData.setpostlocation(loc.replace("'",","));
                        AppData.setpostid(id);
                        Context context = getActivity();
                        // Each button callback closes over the final locals above, so it acts on
                        // this row even if another row is tapped while the dialog is open.
                        final AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog2);
                        builder1.setTitle(postitle);
                        builder1.setIcon(android.R.drawable.ic_dialog_info);
                        builder1.setMessage("Expiration date: "+dateendd);
                        // Renew: when flag is "2", it sets the payment category and type on
                        // MainActivity and sets renewedit to 0 before launching PaymentActivity.
                        // Any other flag value only shows the adnotexpr toast.
                        builder1.setPositiveButton(
                                "Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        if (flag.equals("2")) {
                                            MainActivity.setpaycat("Vehicle Show Rooms");
                                            MainActivity.setpaycattype("type1");
                                            AppData.renewedit = 0;
                                            Intent intent = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(intent);
                                        } else {
                                            LayoutInflater inflater
                                                    = getLayoutInflater();
                                            View progressdialog = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView = progressdialog.findViewById(R.id.text);
                                            textView.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(progressdialog);
                                            toast.show();
                                        }
                                    }
                                });
                        // Edit and Renew differs from Renew by setting renewedit to 1 and opening
                        // MainForm instead of PaymentActivity; the flag check and the toast are
                        // the same.
                        builder1.setNegativeButton(
                                "Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        if (flag.equals("2")) {
                                            AppData.renewedit = 1;
                                            Intent intent = new Intent(getActivity(), MainForm.class);
                                            startActivity(intent);
                                            // setpostmove runs after startActivity returns, which
                                            // is still before MainForm's code runs, because the
                                            // launch completes later on the main thread.
                                            AppData.setpostmove("Vehicle Show Rooms");
                                        } else {
                                            LayoutInflater inflater
                                                    = getLayoutInflater();
                                            View progressdialog = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView = progressdialog.findViewById(R.id.text);
                                            textView.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(progressdialog);
                                            toast.show();
                                        }
                                    }
                                });
                        // Deactivate asks for confirmation in a second dialog. The flag test is
                        // reversed here: a row whose flag is "2" only gets the adexpr toast, and
                        // any other row opens ShowroomPostActivity with "renew" set to "deactive".
                        builder1.setNeutralButton(
                                "Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                        builder8.setTitle("Are you sure?");
                                        builder8.setPositiveButton(
                                                "Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,int id) {
                                                        if (flag.equals("2")) {
                                                            LayoutInflater inflater
                                                                    = getLayoutInflater();
                                                            View progressdialog = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                            TextView textView = progressdialog.findViewById(R.id.text);
                                                            textView.setText(R.string.adexpr);
                                                            Toast toast = new Toast(getActivity());
                                                            toast.setDuration(Toast.LENGTH_LONG);
                                                            toast.setView(progressdialog);
                                                            toast.show();
                                                        } else {
                                                            Intent intent = new Intent(getActivity(), ShowroomPostActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("renew", "deactive");
                                                            intent.putExtras(bundle);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                });
                                        // No just dismisses the confirmation; the first dialog was
                                        // already closed by its own button click.
                                        builder8.setNegativeButton(
                                                "No",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,int id) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder8.show();
                                    }
                                });
                        builder1.setCancelable(true);
                        builder1.show();
                        // The search action view is collapsed after the dialog is shown;
                        // searchItem is the item stored by onPrepareOptionsMenu.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String postitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String ittem = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String loc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dateendd = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(postitle);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(loc.replace("'",","));
                        AppData.setpostid(id);
                        Context context = getActivity();
                        final AlertDialog.Builder builder1 = new AlertDialog.Builder(context, R.style.AppTheme_Dark_Dialog2);
                        builder1.setTitle(postitle);
                        builder1.setIcon(android.R.drawable.ic_dialog_info);
                        builder1.setMessage("Expiration date: "+dateendd);
                        builder1.setPositiveButton(
                                "Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        if (flag.equals("2")) {
                                            MainActivity.setpaycat("Vehicle Show Rooms");
                                            MainActivity.setpaycattype("type1");
                                            AppData.renewedit = 0;
                                            Intent intent = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(intent);
                                        } else {
                                            LayoutInflater inflater
                                                    = getLayoutInflater();
                                            View progressdialog = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView = progressdialog.findViewById(R.id.text);
                                            textView.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(progressdialog);
                                            toast.show();
                                        }
                                    }
                                });
                        builder1.setNegativeButton(
                                "Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        if (flag.equals("2")) {
                                            AppData.renewedit = 1;
                                            Intent intent = new Intent(getActivity(), MainForm.class);
                                            startActivity(intent);
                                            AppData.setpostmove("Vehicle Show Rooms");
                                        } else {
                                            LayoutInflater inflater
                                                    = getLayoutInflater();
                                            View progressdialog = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView = progressdialog.findViewById(R.id.text);
                                            textView.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(progressdialog);
                                            toast.show();
                                        }
                                    }
                                });
                        builder1.setNeutralButton(
                                "Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                        builder8.setTitle("Are you sure?");
                                        builder8.setPositiveButton(
                                                "Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,int id) {
                                                        if (flag.equals("2")) {
                                                            LayoutInflater inflater
                                                                    = getLayoutInflater();
                                                            View progressdialog = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                            TextView textView = progressdialog.findViewById(R.id.text);
                                                            textView.setText(R.string.adexpr);
                                                            Toast toast = new Toast(getActivity());
                                                            toast.setDuration(Toast.LENGTH_LONG);
                                                            toast.setView(progressdialog);
                                                            toast.show();
                                                        } else {
                                                            Intent intent = new Intent(getActivity(), ShowroomPostActivity.class);
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("renew", "deactive");
                                                            intent.putExtras(bundle);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                });
                                        builder8.setNegativeButton(
                                                "No",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,int id) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                        builder8.show();
                                    }
                                });
                        builder1.setCancelable(true);
                        builder1.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Returning false on every event leaves all touches to the RecyclerView, so
                // scrolling still works and taps are only observed here, never consumed.
                return false;
            }

            // The RecyclerView calls this only after onInterceptTouchEvent returns true, which
            // never happens here, so it has no work to do.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // The request starts as soon as the view is built. Its callbacks use rootView, button1 and
        // shimmerRecyclerView, which are all assigned above.
        runmotorshowroom();
        return rootView;
    }
    /**
     * Forwards a Uri to the listener only when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Runs each time the options menu is prepared, replacing the search listeners. It expects a
     * menu_search item whose action view is a SearchView, and stores both for the tap handler and
     * the search callbacks.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows every row again by binding a new recyclerViewadapter to
                // ListOfdataAdapter, as after the first load.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The full adapter is notified before filter swaps the bound adapter for
                    // recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first character and lower-cases the rest, so "hONDA" becomes
                    // "Honda", and a one-character query "h" becomes "H" because substring(1) is
                    // empty. For ASCII letters this does not change which titles match, since
                    // filter ignores their case.
                    String qq = query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(qq);
                }
                // Returning true marks the submit as handled, so the SearchView takes no default
                // action for it.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke runs the same logic as submit. Clearing the text rebinds the
                // full list, and any other text filters again from the full lists, so results
                // never build on an earlier filter.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String qq = newText.substring(0,1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(qq);
                }
                return true;
            }
        });
        // Closing the search view binds a new full-list adapter and stores it in
        // recyclerViewadapter, so the tap handler reads the full lists again.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }
    /**
     * Rebuilds the filtered lists from the full ones and binds a new MotorShowroomAdapter over
     * them; when nothing matches, the adapter is built over empty lists. Titles hold "%" where the
     * response had commas, so a comma in the query cannot match a title's comma.
     */
    public void filter(String query){
        // The query is matched as plain text anywhere in the title, ignoring case, so "ond"
        // matches "Honda".
        ArrayList<String> filterList = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))
        ));
        // All fifteen filtered lists are cleared before refilling so they stay the same length; a
        // list missed here would keep old entries and shift positions.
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

        // For titles ["Alpha", "Beta", "Alpha"] and query "Alp", filterList is ["Alpha", "Alpha"].
        // The first search over the whole list gives pos 0 and sets from to 1. The second search
        // runs over ["Beta", "Alpha"], finds index 1, and adding from gives pos 2.
        int from = 0;
        for(int x=0;x<filterList.size();x++){
            ImageTitleNameArrayListForClick1.add(filterList.get(x));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            final int pos=ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filterList.get(x)) + from;
            from = pos + 1;

            // Every field is copied from the same pos as the title, which keeps the filtered lists
            // parallel. The adapter receives only title, URL, area, contact, availability and
            // uploader; the other lists serve the tap handler.
            String itemurl = ImageUrlNameArrayListForClick.get(pos);
            String area = ImageAreaNameArrayListForClick.get(pos);
            String contactno = ImageContactnoNameArrayListForClick.get(pos);
            String av = ImageAvailableNameArrayListForClick.get(pos);
            String upl = ImageUploaderNameArrayListForClick.get(pos);
            ImageUrlNameArrayListForClick1.add(itemurl);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(av);
            ImageUploaderNameArrayListForClick1.add(upl);

            String desc = ImageDescriptionNameArrayListForClick.get(pos);
            String timem1 = ImageTimem1NameArrayListForClick.get(pos);
            String timem2 = ImageTimem2NameArrayListForClick.get(pos);
            String address = ImageAddressNameArrayListForClick.get(pos);
            String holidays = ImageHolidaysNameArrayListForClick.get(pos);
            String loca = ImageLocationNameArrayListForClick.get(pos);
            String dateend = ImageDateendNameArrayListForClick.get(pos);
            String flag = ImageFlagNameArrayListForClick.get(pos);
            String id = ImageIdNameArrayListForClick.get(pos);
            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(loca);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }
        // A new adapter is stored in recyclerViewadapter1 on each call, so the tap handler's
        // reference check matches the adapter that is now bound.
        recyclerViewadapter1 = new MotorShowroomAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Sends one POST, parses the JSON array reply into the full lists and ListingItems, then binds
     * the full adapter and sets the FAB's extras. pgnum 2 becomes the string "2", which is passed
     * with "36" to ApiEndpoints.getMethod to get the URL.
     */
    public void runmotorshowroom() {
        int pgnum = 2;
        String pgno = Integer.toString(pgnum);
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("36", pgno),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Both listeners dismiss the shared AppData progress dialog if it is
                        // showing and then clear it, so whichever callback runs leaves no dialog
                        // reference behind.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                        Log.d("ContentValues", response);

                        try {
                            // A reply that is not a JSON array throws here and goes to the outer
                            // catch, which shows the no-data views; a bad element costs only its
                            // own row.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                ListingItem d1 = new ListingItem();
                                JSONObject json = null;
                                // count is the full list size before this row; it is used to undo
                                // this row's partial appends if a key is missing.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas in titles become "%" so that, in the toString forms
                                    // made later, which separate entries with ", ", a comma only
                                    // marks an entry boundary. For example, "A, B" is stored as
                                    // "A% B".
                                    d1.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    d1.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    d1.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    d1.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    d1.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    d1.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    d1.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    d1.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    d1.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    d1.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Locations get the same treatment with an apostrophe: "a,b"
                                    // is stored as "a'b" and turned back when a row is tapped.
                                    d1.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    d1.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    d1.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    d1.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    d1.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // rate and totalr are read last and go only into the
                                    // ListingItem, so a missing one throws after the id has
                                    // already been appended.
                                    d1.setAvg(json.getString("rate"));
                                    d1.setTotal(json.getString("totalr"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // The id list is appended after the other fourteen, so if its
                                    // size still equals count, the row failed at or before id.
                                    // trimLists(count) then cuts every list back and continue
                                    // drops the row. Example: with 4 rows kept and "area" missing,
                                    // titles, URLs, availability and contacts reach 5 while ids
                                    // stay at 4, so all return to 4. A failure at rate or totalr
                                    // leaves ids at 5, so the row is kept.
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                // d1 is added only when every list got its field; a later JSONException leaves it
                                // holding only the fields read before the missing key.
                                ListOfdataAdapter.add(d1);

                            }
                            // A new ListingAdapter over every kept row is bound and stored in
                            // recyclerViewadapter, which the tap handler uses to recognise the
                            // full list.
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // loc and add become bracketed strings with entries separated by ", ";
                            // for locations "a'b" and "c'd", loc is "[a'b, c'd]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The FAB is shown and raised above the list, then hidden again below
                            // if no row was kept, which also covers an empty array reply.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                View nodata = rootView.findViewById(R.id.nodataview);
                                ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // Only the top-level parse can reach here, since errors in single
                            // elements are caught inside the loop.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error, a timeout or an error status, the progress dialog is
                        // cleared as in the success path and a toast with the nonet2 string is
                        // shown.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception while building or showing the toast, for example when the
                        // fragment no longer has an activity, is dropped so it does not escape the
                        // callback.
                        try {
                            LayoutInflater inflat
                                    = getLayoutInflater();
                            View progressdial = inflat.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textV = progressdial.findViewById(R.id.text);
                            textV.setText(R.string.nonet2);
                            Toast toastl = new Toast(getActivity());
                            toastl.setDuration(Toast.LENGTH_LONG);
                            toastl.setView(progressdial);
                            toastl.show();
                        } catch (Exception e) {

                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws NullPointerException for a null value, so a null sha, state,
                // city or email makes building the body fail.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }
        };

        // On API level 19 and below, and only while no queue exists, the security provider is
        // updated through Google Play services and a stack built on TLSSocketFactory is used.
        // Later calls reuse the existing queue and skip this step.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try
            { ProviderInstaller.installIfNeeded(getContext()); }
            catch (GooglePlayServicesRepairableException e)
            {
                // If Play services can be repaired, a system notification is posted. In either
                // failure case the method returns before the request is queued, so neither
                // listener runs.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext()); return; }
            catch (GooglePlayServicesNotAvailableException e)
            { return; }
            HurlStack stack;
            try {
                // If the TLS socket factory cannot be built, a plain HurlStack is used instead and
                // the request is still sent.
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
            // The request queue is created on the first call and reused after.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else if (requestQueue == null) {
            // Newer API levels use Volley's default stack, created only when no queue exists yet.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30-second timeout (TimeUnit.SECONDS.toMillis(30) is 30000 ms), zero retries and a
        // backoff multiplier of 1.0 mean the request is tried once and fails after 30 seconds
        // without a reply.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so requests still waiting are not processed
        // after the fragment is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The listener reference is dropped so the fragment keeps nothing from the host after it
        // detaches.
        super.onDetach();
        mListener = null;
    }
    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes all fifteen full lists to RowLists.trimTo together with the row count to return to;
     * it is used when a row fails partway through parsing.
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
