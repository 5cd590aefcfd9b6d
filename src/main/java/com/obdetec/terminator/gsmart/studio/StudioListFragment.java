/*
 * Fetches photo studio posts with one Volley POST that carries the session email and AppData's
 * state and city, then shows them in a shimmer RecyclerView. Each post is kept twice: as a
 * StudioItem for the full-list adapter, and as one entry in each of fifteen parallel string lists
 * whose shared index is what taps, search and the location button read. Search copies matching
 * rows into a second set of parallel lists and swaps in a second adapter. The tap handler picks
 * which set to index by comparing the RecyclerView's current adapter with the two adapter fields.
 * onCreateView must create the lists and read the session email before runstudio runs, and because
 * every callback runs on the main thread, loading finishes before any tap or search reads the
 * lists.
 */
package com.obdetec.terminator.gsmart.studio;

import android.content.ContentValues;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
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
 * Built through newInstance or the empty constructor; both argument strings are optional. All
 * working state lives in fields shared with the anonymous listeners, so each call to onCreateView
 * recreates every list and sends a fresh request rather than reusing earlier data.
 */
public class StudioListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * JSON keys read from each post object in the response; these fields are only ever used as
     * keys passed to JSONObject.getString in runstudio.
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
     * Text versions of the full location and title lists, set once loading finishes and sent as
     * the "locc" and "add" extras by the floating button.
     */
    private String loc,add;
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Lower-case accessor pair for add; the floating button's click handler reads it through
     * getadd.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    /**
     * Adapter position of the last tapped row, written by the touch listener just before it
     * indexes the parallel lists.
     */
    int RecyclerViewItemPosition;

    /**
     * Child view under the latest intercepted touch, or null when the touch falls between rows.
     */
    View view;

    /**
     * Backs the StudioAdapter set after loading and again when a search is cleared or closed.
     */
    List<StudioItem> ListOfdataAdapter;

    /**
     * Adapter over the full item list. Reassigned on load, on an empty query and on close, so an
     * identity check against it tells the tap handler to index the full parallel lists.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter built by filter over the filtered lists; when it is the current adapter, tap
     * positions index the lists ending in 1.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    ShimmerRecyclerView shimmerRecyclerView;

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    com.android.volley.Cache cache;
    private String email;
    Network network;

    android.content.Context mContext;
    /**
     * Full parallel lists, one entry per loaded post. Index i in every list, and in
     * ListOfdataAdapter, refers to the same post, so any append must reach all fifteen lists or be
     * trimmed back.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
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

    /**
     * Filtered copies of the parallel lists, cleared and rebuilt by each filter call in the order
     * the matches appear in the full lists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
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

    /**
     * The single POST request built by runstudio; its response and error listeners fill the lists
     * or show the failure views.
     */
    StringRequest RequestOfJSonArray ;

    /**
     * Created on the first runstudio call and reused afterwards; onDestroy stops it.
     */
    RequestQueue requestQueue ;
    /**
     * Search action item found in onPrepareOptionsMenu; the tap handler collapses it after opening
     * a dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    private FloatingActionButton button1;
    /**
     * Source of the email sent as a request parameter.
     */
    SessionManager session;
    public StudioListFragment() {
        // Required empty public constructor
    }
    View rootView;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StudioListFragment.
     */
    public static StudioListFragment newInstance(String param1, String param2) {
        StudioListFragment fragment = new StudioListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so the host calls onPrepareOptionsMenu, where the search listeners are attached.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment

        session = new SessionManager(getActivity().getApplicationContext());
        // Read before runstudio is called at the end of this method, because getParams sends this
        // value with the request.
        email = session.getUserDetails().get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Opens the location screen only after loading has produced at least one post; before
        // that, or when the response held no posts, it shows the no-data toast.
        button1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                // The location list is filled on the main thread before setLoc and setadd run, so
                // a non-empty list means both extras below already hold the loaded text.
                if (!(ImageLocationNameArrayListForClick.isEmpty())) {
                    Intent smartpay = new Intent(getActivity(), LocationActivity.class);

                    Bundle extras = new Bundle();
                    // Extras carry the List.toString text of the location and title lists, for
                    // example "[A, B]" for two titles A and B.
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    smartpay.putExtras(extras);
                    startActivity(smartpay);
                } else {
                    // Inflates the custom toast layout with R.string.nodata as its message and
                    // shows it for the long duration.
                    android.view.LayoutInflater inflater = getLayoutInflater();

                    android.view.View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    android.widget.TextView text = (android.widget.TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    android.widget.Toast toast = new android.widget.Toast(getActivity());
                    toast.setDuration(android.widget.Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }



            }
        });
        // Every list is created here, before the touch listener or runstudio can read or append to
        // it; a second onCreateView therefore starts from empty lists.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();

        cache = new com.android.volley.toolbox.DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

        network = new BasicNetwork(new com.android.volley.toolbox.HurlStack());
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

        // Declares that the RecyclerView's own size does not depend on adapter contents, so
        // adapter swaps do not trigger a full relayout of the list's bounds.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached instead of rebinding them when they scroll
        // back into view.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Detects single taps on rows by intercepting touches rather than setting click listeners
        // inside StudioAdapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes onTouchEvent report true only for the up event of
            // a single tap, so scrolls and long presses do not open the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // findChildViewUnder returns null for touches between or below rows; such touches
                // are ignored.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The gesture detector is fed only while a row is under the touch, so a tap counts
                // only when its up event lands on a row.
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter identity decides which set of parallel lists matches the visible
                    // rows: the full lists for recyclerViewadapter, the filtered lists for
                    // recyclerViewadapter1.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // A row that is being removed or not yet laid out has NO_POSITION (-1),
                        // which would index out of bounds, so the tap is dropped.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Titles are stored with commas turned into "%", so this turns them back;
                        // for example the stored "Lens%Light" is shown as "Lens,Light".
                        String Click_Title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String Click_URL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Click_Id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The tapped post's fields are copied into AppData's static setters before
                        // the dialog opens; the dialog buttons start activities without passing
                        // the post itself, apart from the deactivate extra.
                        AppData.setposttitle(Click_Title);
                        AppData.setpostowner(Click_Uploader);
                        AppData.setpostarea(Click_Area);
                        AppData.setpostAddress(Click_Address);
                        AppData.setpostContno(Click_Contactno);
                        // Locations are stored with commas turned into apostrophes, so this
                        // restores the commas before handing the value to AppData.
                        AppData.setpostlocation(Click_Location.replace("'", ","));
                        AppData.setpostid(Click_Id);

                        // The dialog shows the title and expiry date; the Click_ locals are
                        // captured by the button listeners, so later adapter swaps do not change
                        // what the dialog acts on.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(Click_Title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + Click_Dateend);
                        // Renew goes to payment only when the row's flag equals "2"; any other
                        // flag shows the adnotexpr toast instead.
                        builder.setPositiveButton("Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The payment category and type are set on MainActivity
                                        // before PaymentActivity starts.
                                        if (Click_Flag.equals("2")){
                                            // start checkout service page
                                            MainActivity.setpaycat("Photo Studio");
                                            MainActivity.setpaycattype("type1");
                                            // renewedit 0 marks a plain renewal, as opposed to 1
                                            // for Edit and Renew.
                                            AppData.renewedit = 0;
                                            Intent smartpay = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(smartpay);
                                        } else {

                                            android.view.LayoutInflater inflater = getLayoutInflater();

                                            android.view.View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            // set a message
                                            android.widget.TextView text = (android.widget.TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);

                                            android.widget.Toast toast = new android.widget.Toast(getActivity());
                                            toast.setDuration(android.widget.Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                        // Edit and Renew follows the same flag rule as Renew, but opens MainForm
                        // with renewedit set to 1.
                        builder.setNegativeButton("Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Click_Flag.equals("2")) {
                                            AppData.renewedit = 1;
                                            Intent intent = new Intent(getActivity(), MainForm.class);
                                            startActivity(intent);
                                            // startActivity only queues the launch, so this
                                            // assignment on the main thread still happens before
                                            // MainForm is created.
                                            AppData.setpostmove("Photo Studio");
                                        } else {
                                            android.view.LayoutInflater inflater = getLayoutInflater();

                                            android.view.View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            // set a message
                                            android.widget.TextView text = (android.widget.TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);

                                            android.widget.Toast toast = new android.widget.Toast(getActivity());
                                            toast.setDuration(android.widget.Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                        // Deactivate asks for confirmation first, and its flag rule is the reverse
                        // of Renew: it proceeds only when the flag is not "2".
                        builder.setNeutralButton("Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                        builder2.setTitle("Are you sure?");
                                        builder2.setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        // With flag "2" the Yes button shows the adexpr
                                                        // toast and starts nothing.
                                                        if (Click_Flag.equals("2")){

                                                            android.view.LayoutInflater inflater = getLayoutInflater();

                                                            android.view.View layout = inflater.inflate(R.layout.custom_toast,
                                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                            // set a message
                                                            android.widget.TextView text = (android.widget.TextView) layout.findViewById(R.id.text);
                                                            text.setText(R.string.adexpr);

                                                            android.widget.Toast toast = new android.widget.Toast(getActivity());
                                                            toast.setDuration(android.widget.Toast.LENGTH_LONG);
                                                            toast.setView(layout);
                                                            toast.show();
                                                        } else {
                                                            // PostStudio is started with the extra renew =
                                                            // "deactive"; the post itself is identified only by
                                                            // what was put into AppData above.
                                                            Intent intent2 = new Intent(getActivity(), PostStudio.class);

                                                            Bundle extras = new Bundle();
                                                            extras.putString("renew", "deactive");
                                                            intent2.putExtras(extras);
                                                            startActivity(intent2);
                                                        }
                                                    }
                                                });

                                        // No just dismisses the confirmation dialog and leaves the
                                        // first dialog's choice undone.
                                        builder2.setNegativeButton("No",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });

                                        builder2.show();

                                    }
                                });
                        // The dialog can be dismissed with back or an outside touch without
                        // choosing an action.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search view after the dialog is shown; the dialog already
                        // holds its own copies of the row's values.
                        MenuItemCompat.collapseActionView(searchItem);

                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Same dialog as the branch above, but positions index the lists ending in
                        // 1, which line up with the rows of the filtered adapter.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Filtered titles keep the "%" encoding copied from the full list, so the
                        // same decode is applied.
                        String Click_Title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String Click_URL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Click_Id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(Click_Title);
                        AppData.setpostowner(Click_Uploader);
                        AppData.setpostarea(Click_Area);
                        AppData.setpostAddress(Click_Address);
                        AppData.setpostContno(Click_Contactno);
                        AppData.setpostlocation(Click_Location.replace("'", ","));
                        AppData.setpostid(Click_Id);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(Click_Title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + Click_Dateend);

                        builder.setPositiveButton("Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (Click_Flag.equals("2")){
                                            // start checkout service page

                                            MainActivity.setpaycat("Photo Studio");
                                            MainActivity.setpaycattype("type1");
                                            AppData.renewedit = 0;
                                            Intent smartpay = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(smartpay);
                                        } else {
                                            android.view.LayoutInflater inflater = getLayoutInflater();

                                            android.view.View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            // set a message
                                            android.widget.TextView text = (android.widget.TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);

                                            android.widget.Toast toast = new android.widget.Toast(getActivity());
                                            toast.setDuration(android.widget.Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                        builder.setNegativeButton("Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (Click_Flag.equals("2")) {
                                            AppData.renewedit = 1;
                                            Intent intent = new Intent(getActivity(), MainForm.class);
                                            startActivity(intent);
                                            AppData.setpostmove("Photo Studio");
                                        } else {
                                            android.view.LayoutInflater inflater = getLayoutInflater();

                                            android.view.View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            // set a message
                                            android.widget.TextView text = (android.widget.TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);

                                            android.widget.Toast toast = new android.widget.Toast(getActivity());
                                            toast.setDuration(android.widget.Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                        builder.setNeutralButton("Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                        builder2.setTitle("Are you sure?");
                                        builder2.setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {

                                                        if (Click_Flag.equals("2")){

                                                            android.view.LayoutInflater inflater = getLayoutInflater();

                                                            android.view.View layout = inflater.inflate(R.layout.custom_toast,
                                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                            // set a message
                                                            android.widget.TextView text = (android.widget.TextView) layout.findViewById(R.id.text);
                                                            text.setText(R.string.adexpr);

                                                            android.widget.Toast toast = new android.widget.Toast(getActivity());
                                                            toast.setDuration(android.widget.Toast.LENGTH_LONG);
                                                            toast.setView(layout);
                                                            toast.show();


                                                        } else {
                                                            Intent intent2 = new Intent(getActivity(), PostStudio.class);

                                                            Bundle extras = new Bundle();
                                                            extras.putString("renew", "deactive");
                                                            intent2.putExtras(extras);
                                                            startActivity(intent2);
                                                        }
                                                    }
                                                });

                                        builder2.setNegativeButton("No",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });

                                        builder2.show();

                                    }
                                });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);


                    }

                }
                // Every path returns false, so the RecyclerView still receives all touches for
                // scrolling and row handling; taps are observed here, never consumed.
                return false;
            }

            // Left empty because onInterceptTouchEvent never claims a gesture, so this method is
            // not reached with events to handle.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // Sent last, after the lists, views and listeners it relies on exist.
        runstudio();
        return rootView;

    }

    /**
     * Forwards the uri only while a listener is set; mListener is null after onDetach, and then
     * this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu must contain R.id.menu_search with a SearchView action view; the item is also
        // kept for the tap handler's collapse call.
        searchItem = menu.findItem(R.id.menu_search);
        searchView  = (SearchView) MenuItemCompat.getActionView(searchItem);

        // The listeners are set again each time the menu is prepared, replacing the previous ones
        // rather than adding to them.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty query restores the full list through a new StudioAdapter over the item
                // objects, as after loading. Reassigning recyclerViewadapter keeps the tap
                // handler's identity check pointing at the full lists.
                if(query.isEmpty() || query.length()==0)
                {
                    recyclerViewadapter = new StudioAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }
                else
                {
                    // the adapter is only set once the list has loaded
                    if (recyclerViewadapter != null) {
                        // Only the full-list adapter is notified here; the filter call below
                        // replaces the displayed adapter anyway.
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Perform the action
                    filter(query.substring(0,1).toUpperCase()+query.substring(1).toLowerCase());
                }

                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {

                // Runs on every keystroke, so the list narrows while typing; clearing the text
                // restores the full adapter just as an empty submit does.
                if(newText.isEmpty() || newText.length()==0)
                {
                    recyclerViewadapter = new StudioAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }
                else
                {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Perform the action
                    filter(newText.substring(0,1).toUpperCase()+newText.substring(1).toLowerCase());
                }
                return true;
            }
        });
        // Closing the search view always returns to the full list by installing a new full-list
        // adapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener(){
            @Override
            public boolean onClose() {

                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                // A new adapter over the same item list is installed so the identity check in the
                // tap handler selects the full lists.
                recyclerViewadapter = new StudioAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }

    /**
     * Keeps the rows whose title contains text, ignoring case, copying all fifteen fields of each
     * match into the filtered lists and then showing them through a new adapter.
     */
    public void filter(String text){

        // the query is matched literally, not as a regular expression
        List<String> list1 = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))
        ));

        // Clearing first makes each call rebuild the filtered lists from scratch instead of
        // appending to the previous search.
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

        // Titles can repeat, so each match is looked up only after the previous match's index.
        // Collections2.filter keeps the original order, so each duplicate maps to its own row.
        int from = 0;
        for(int i=0;i<list1.size();i++){
            ImageTitleNameArrayListForClick1.add(list1.get(i));
            // Worked example: titles [A, B, A] with query "a" give list1 [A, A]. The first lookup
            // finds 0 and sets from to 1; the second searches sublist(1, 3), finds 1, and adds
            // from to get 2.
            int indexx = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list1.get(i)) + from;
            from = indexx + 1;
            // Every field is read at the full-list index of the match, so row i of the filtered
            // lists describes the same post in each list.
            String Click_URL = ImageUrlNameArrayListForClick.get(indexx);
            String Click_Area = ImageAreaNameArrayListForClick.get(indexx);
            String Click_Contactno = ImageContactnoNameArrayListForClick.get(indexx);
            String Click_Available = ImageAvailableNameArrayListForClick.get(indexx);
            String Click_Uploader = ImageUploaderNameArrayListForClick.get(indexx);

            ImageUrlNameArrayListForClick1.add(Click_URL);
            ImageAreaNameArrayListForClick1.add(Click_Area);
            ImageContactnoNameArrayListForClick1.add(Click_Contactno);
            ImageAvailableNameArrayListForClick1.add(Click_Available);
            ImageUploaderNameArrayListForClick1.add(Click_Uploader);
            String Click_Description = ImageDescriptionNameArrayListForClick.get(indexx);
            String Click_Timem1 = ImageTimem1NameArrayListForClick.get(indexx);
            String Click_Timem2 = ImageTimem2NameArrayListForClick.get(indexx);
            String Click_Address = ImageAddressNameArrayListForClick.get(indexx);
            String Click_Holidays = ImageHolidaysNameArrayListForClick.get(indexx);
            String Click_Location = ImageLocationNameArrayListForClick.get(indexx);
            String Click_Dateend = ImageDateendNameArrayListForClick.get(indexx);
            String Click_Flag = ImageFlagNameArrayListForClick.get(indexx);
            String Click_Id = ImageIdNameArrayListForClick.get(indexx);
            ImageDescriptionNameArrayListForClick1.add(Click_Description);
            ImageTimem1NameArrayListForClick1.add(Click_Timem1);
            ImageTimem2NameArrayListForClick1.add(Click_Timem2);
            ImageAddressNameArrayListForClick1.add(Click_Address);
            ImageHolidaysNameArrayListForClick1.add(Click_Holidays);
            ImageLocationNameArrayListForClick1.add(Click_Location);
            ImageDateendNameArrayListForClick1.add(Click_Dateend);
            ImageFlagNameArrayListForClick1.add(Click_Flag);
            ImageIdNameArrayListForClick1.add(Click_Id);
        }

        // This adapter is built from six of the filtered lists; the remaining filtered lists are
        // read only by the tap handler.
        recyclerViewadapter1 = new StudioAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }
    /**
     * Sends the POST that loads the posts, creating the request queue on the first call; on KitKat
     * and older, a failed security-provider update returns early without sending anything.
     */
    public void runstudio(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("48", "2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is shared through AppData; it is dismissed only if
                        // still showing and then cleared so it is not dismissed twice.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Logs the raw response body under ContentValues.TAG.
                        Log.d(ContentValues.TAG, response);
                        try {
                            // The response must be a JSON array of post objects. A response that
                            // is not an array is logged, leaves the list unchanged and shows the
                            // no-data views.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                StudioItem canvasItem = new StudioItem();

                                JSONObject json = null;
                                // Size of the full lists before this row, used to tell whether a
                                // parse failure left the row half-appended.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas in titles are stored as "%", so a comma in the
                                    // List.toString text passed as the "add" extra only separates
                                    // entries.
                                    canvasItem.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    canvasItem.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    canvasItem.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    canvasItem.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    canvasItem.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    canvasItem.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    canvasItem.setTimem2( json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    canvasItem.setHolidays( json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    canvasItem.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    canvasItem.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas inside a location are stored as apostrophes, for the
                                    // same reason, in the "locc" extra.
                                    canvasItem.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    canvasItem.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    canvasItem.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    canvasItem.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    canvasItem.setId(json.getString(Image_Id));
                                    // The id is the last field appended to the parallel lists; the
                                    // rating fields after it are stored only on the item.
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // Rating and review total are kept only on the item, not in
                                    // parallel lists, so search results do not show them.
                                    canvasItem.setAvg(json.getString("rate"));
                                    canvasItem.setTotal(json.getString("totalr"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // If the id list is still at count, the failure came before
                                    // the row reached every list, so the partial entries are
                                    // trimmed and the item is skipped. Example: count 3 and a
                                    // missing "area" key leave four titles but three areas, and
                                    // all lists are cut back to 3. A failure at "rate" or "totalr"
                                    // keeps the row and adds the item without those values.
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                // Items are added exactly when their row stays in the parallel
                                // lists, which keeps adapter positions equal to list indexes.
                                ListOfdataAdapter.add(canvasItem);
                            }
                            // The first display uses StudioAdapter over the item objects. It
                            // is assigned to recyclerViewadapter so taps index the full lists.
                            recyclerViewadapter = new StudioAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The extras are built with List.toString, so two locations give the
                            // text "[x, y]" with ", " between entries.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());

                            // The location button is shown and raised above the list once loading
                            // ends, then hidden again below if no post loaded.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An array with no usable posts shows both no-data views and hides the
                            // location button.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView msg = (TextView) rootView.findViewById(R.id.nodataview);
                                ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                                msg.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Any network or server error closes the shared progress dialog and shows the
                    // nonet2 toast.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception while building the toast is dropped, for example when the
                        // fragment no longer has its activity once the error arrives.
                        try {
                            android.view.LayoutInflater inflater = getLayoutInflater();

                            android.view.View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            // set a message
                            android.widget.TextView text = (android.widget.TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);

                            android.widget.Toast toast = new android.widget.Toast(getActivity());
                            toast.setDuration(android.widget.Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } catch (Exception e) {
                        }
                    }
                }){

            // Sent as form fields of the POST body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values, so each of the four values must be non-null or
                // put throws a NullPointerException while the request is being sent.
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                //returning parameters
                return params;
            }

        };
        // On API 19 and below, the first call updates the security provider and builds a stack
        // with TLSSocketFactory before creating the queue; later calls reuse the queue.
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // Runs on the calling main thread; if Google Play services cannot provide the
                // update, this method returns before any request is queued.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // A repairable error shows Google Play services' error notification and sends
                // nothing; no views or toasts change here.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            com.android.volley.toolbox.HurlStack hurlStack = null;

            try {
                // Per the log messages, TLSSocketFactory supplies TLS 1.2; if it cannot be built,
                // a default HurlStack is used so the request still goes out.
                hurlStack = new com.android.volley.toolbox.HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new com.android.volley.toolbox.HurlStack();

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new com.android.volley.toolbox.HurlStack();
            }

            // The queue is created with the chosen stack, and the cast selects Volley's HttpStack
            // overload.
            requestQueue =  Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        } else if (requestQueue == null) {

            // Newer Android versions use Volley's default queue.
            requestQueue =  Volley.newRequestQueue(getActivity());
        }
        // 30 second timeout and zero retries, so the POST is sent once; with no retries the
        // backoff multiplier has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The response arrives later on the main thread, after onCreateView has already returned
        // the view.
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Stopping the queue ends its dispatcher threads when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Dropping the listener makes onButtonPressed do nothing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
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
     * Called with the list size from before a failed row; hands RowLists.trimTo that size together
     * with all fifteen full lists, so they are cut back to the same length and stay aligned.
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
