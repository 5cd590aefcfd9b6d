/*
 * Loads a set of records from the server with one Volley POST, stores each record both as a
 * SweetmartItem and as one entry in each of fifteen parallel string lists, and shows them in a
 * shimmer RecyclerView. A search box swaps in a second adapter over filtered copies of those
 * lists, and a restore puts the item-based adapter back. A single tap on a row opens a dialog
 * whose Renew, Edit and Renew and Deactivate buttons copy the record into AppData and start
 * payment, form or post screens depending on the record's flag. Which list set a tap reads depends
 * on which adapter field is attached, so the full and filtered sets must each stay aligned by
 * index. The request queue is created on the first load and stopped in onDestroy.
 */
package com.obdetec.terminator.gsmart.sweetmart;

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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;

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
 * The listeners and Volley callbacks here share plain fields without locks. Android delivers touch
 * and menu events on the main thread, and Volley delivers its responses there too, so the tap
 * handler never reads the lists while the parse loop is filling them.
 */
public class SweetMartListFragment2 extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * JSON keys read from every object in the response array. If a key is missing, getString
     * throws JSONException, and the catch in the parse loop then decides whether the record is
     * kept or dropped.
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

    View view;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Adapter over ListOfdataAdapter, created after loading and again when the search is cleared
     * or closed. The tap handler compares against it by identity.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered ...1 lists, replaced by each filter() call.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Built anew on each runsweetmart call. Its retry policy is set just before it is added to the
     * queue.
     */
    StringRequest RequestOfJSonArray ;
    Context mContext;
    View v;
    /**
     * Adapter position of the most recent tap, written and read only inside the tap handler.
     */
    int RecyclerViewItemPosition;
    /**
     * Read once in onCreateView to get the email that getParams sends.
     */
    com.obdetec.terminator.gsmart.user.SessionManager session;

    /**
     * Full record lists. Index i in every list is the same record, in response order, minus any
     * records the parse loop dropped. onCreateView replaces them with new empty lists before each
     * load, and only the parse loop appends to them.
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
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Filtered lists, cleared and refilled by each filter() call. Index i in every list is the
     * i-th record whose title matched.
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
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;

    /**
     * Created on the first runsweetmart call that reaches queue creation, reused after that, and
     * stopped in onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * Set in onPrepareOptionsMenu. The tap handler collapses this item, so it stays null until the
     * menu has been prepared.
     */
    MenuItem searchItem;
    SearchView searchView;
    private FloatingActionButton button1;
    /**
     * One SweetmartItem for each record that the parse loop keeps, in the same order as the full
     * lists. Position p here and index p there refer to the same record.
     */
    List<SweetmartItem> ListOfdataAdapter;
    /**
     * loc and add hold the toString() forms of the location and title lists after a parse, and the
     * FAB sends them. email comes from the session and goes into the request body.
     */
    private String email,loc,add;
    private OnFragmentInteractionListener mListener;
    Cache cache;
    Network network;


    private String mParam1;
    private String mParam2;


    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * The lowercase getadd/setadd pair works like getLoc/setLoc. It supplies the FAB's "add"
     * extra.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    public SweetMartListFragment2() {
        // Required empty public constructor
    }


    /**
     * Stores both strings as fragment arguments. The framework keeps arguments when it recreates
     * the fragment, so onCreate reads them again after a restore.
     */
    public static SweetMartListFragment2 newInstance(String param1, String param2) {
        SweetMartListFragment2 fragment = new SweetMartListFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created with the empty constructor instead of
        // newInstance. Both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view and starts the load in a fixed order. email is read before runsweetmart
     * queues the request, because getParams sends it. Every list and the adapter item list are
     * created before the request, because the response handler appends to them. The touch listener
     * is attached before loading, so taps work as soon as rows appear.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Needed for onPrepareOptionsMenu to be called on this fragment; that method wires up the
        // search box.
        setHasOptionsMenu(true);
        session = new com.obdetec.terminator.gsmart.user.SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // Null when the session map has no "email" entry. getParams later puts this value into a
        // Hashtable, which rejects null values by throwing NullPointerException.
        email = user.get("email");

        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);
        button1= v.findViewById(R.id.fab);
        // Opens LocationActivity with the location and title strings under "locc" and "add".
        // Before the first response has been parsed, both getters return null and the extras carry
        // null.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SweetMartListFragment2.this.getActivity(), LocationActivity.class);
                Bundle b = new Bundle();
                b.putString("locc",getLoc());
                b.putString("add",getadd());
                intent.putExtras(b);
                startActivity(intent);
            }
        });

        // Every call to onCreateView starts from fresh empty lists, so no records from an earlier
        // view remain.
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

        // Tells RecyclerView that adapter changes do not change its own size, so it skips a full
        // relayout when items change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 scrolled-off rows in the view cache before their views go to the
        // recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Turns a single tap on a row into the record dialog. It only watches the events and never
        // takes them over, so scrolling and child clicks keep working.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true only
            // on the up event that ends a single tap. It reports false for down, scroll, fling and
            // long-press events.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // Null when the touch lands outside every row, for example below the last item. In
                // that case the dialog does not open.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if(view != null)
                {

                    // Every event passes through the detector, so it sees the whole gesture. Only
                    // the up event of a single tap gets past this check.
                    if(gestureDetector.onTouchEvent(motionEvent))
                    {

                        // The current adapter's identity picks the list set. recyclerViewadapter
                        // maps positions into the full lists (SweetmartAdapter over the item
                        // objects, which are in the same order).
                        // recyclerViewadapter1 maps into the ...1 lists built by filter(). A new
                        // adapter must be stored in one of these two fields, or taps on its rows
                        // do nothing.
                        if(shimmerRecyclerView.getAdapter() == recyclerViewadapter){
                            // The position can be NO_POSITION while an adapter swap or removal is
                            // still being laid out. The early return leaves such an event alone.
                            RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                            if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                            // Reads record p from each full list. All fifteen lists grew together
                            // in the parse loop, so one index gives the fields of one record.
                            String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                            String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                            String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                            String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                            String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                            String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                            String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                            String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                            String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                            String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                            String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                            String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                            String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                            String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                            String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                            // Copies the tapped record into static AppData fields before the
                            // dialog opens. The payment and form intents started below carry no
                            // extras, so the record is left only in these fields.
                            AppData.setposttitle(title);
                            AppData.setpostowner(uploader);
                            AppData.setpostarea(area);
                            AppData.setpostAddress(address);
                            AppData.setpostContno(contactno);
                            // Reverses the parse loop's comma-to-apostrophe change. Example: a
                            // stored "12.3'45.6" becomes "12.3,45.6" here.
                            String result8 = location.replace("'", ",");
                            AppData.setpostlocation(result8);
                            AppData.setpostid(id);

                            // Dialog titled with the record's name and showing its end date. Each
                            // of its three buttons checks the record's flag, which the listeners
                            // capture from the local variable.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle(title);
                            builder.setIcon(android.R.drawable.ic_menu_call);
                            builder.setMessage("Expiration date: " + dateend);
                            builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Renew goes on to payment only when flag is "2". Any other
                                    // value shows the adnotexpr toast instead.
                                    if(flag.equals("2")) {
                                        // Before PaymentActivity starts, the pay category and type
                                        // are set on MainActivity and renewedit is set to 0. The
                                        // Edit and Renew path sets renewedit to 1.
                                        MainActivity.setpaycat("Sweet-Marts");
                                        MainActivity.setpaycattype("type1");
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    } else {
                                        // Builds a custom toast. custom_toast is inflated with the
                                        // activity's custom_toast_layout_id view as its root, and
                                        // its text view receives the message.
                                        LayoutInflater inflater1 = getLayoutInflater();
                                        View layout = inflater1.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        // set a message
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);

                                        Toast toast1 = new Toast(getActivity());
                                        toast1.setDuration(Toast.LENGTH_LONG);
                                        toast1.setView(layout);
                                        toast1.show();
                                    }
                                }
                            });
                            builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Same flag rule as Renew: only "2" opens MainForm with
                                    // renewedit set to 1.
                                    if(flag.equals("2")){
                                        AppData.renewedit = 1;
                                        Intent myintent = new Intent(getActivity(), MainForm.class);
                                        startActivity(myintent);
                                        // startActivity returns before MainForm is created, so
                                        // postmove, set here after the call, is already stored
                                        // when that activity starts.
                                        AppData.setpostmove("Sweet-Marts");
                                    } else {
                                        LayoutInflater inflater1 = getLayoutInflater();
                                        View layout = inflater1.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        // set a message
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);

                                        Toast toast1 = new Toast(getActivity());
                                        toast1.setDuration(Toast.LENGTH_LONG);
                                        toast1.setView(layout);
                                        toast1.show();
                                    }                                }
                            });
                            // Deactivate does nothing until the user confirms in a second dialog.
                            builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                    builder1.setTitle("Are you sure?");
                                    builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Here the flag rule is reversed. "2" only shows the
                                            // adexpr toast, and any other value opens
                                            // PostSweetMartActivity with "renew" set to
                                            // "deactive".
                                            if(flag.equals("2")) {
                                                LayoutInflater inflater1 = getLayoutInflater();
                                                View layout = inflater1.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                // set a message
                                                TextView text = (TextView) layout.findViewById(R.id.text);
                                                text.setText(R.string.adexpr);

                                                Toast toast1 = new Toast(getActivity());
                                                toast1.setDuration(Toast.LENGTH_LONG);
                                                toast1.setView(layout);
                                                toast1.show();
                                            } else {
                                                Intent myintent = new Intent(getActivity(), PostSweetMartActivity.class);
                                                Bundle b = new Bundle();
                                                b.putString("renew", "deactive");
                                                myintent.putExtras(b);
                                                startActivity(myintent);
                                            }
                                        }
                                    });

                                    builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // No only closes the confirmation. The first dialog is
                                            // already gone, because a click on an AlertDialog
                                            // button dismisses it.
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.show();
                                }
                            });
                            // Back or a touch outside the dialog closes it without running any
                            // action.
                            builder.setCancelable(true);
                            builder.show();
                            // Collapses the search field after the dialog is shown. searchItem is
                            // only set once the options menu has been prepared.
                            MenuItemCompat.collapseActionView(searchItem);
                        }else
                        if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1){

                            RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                            if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                            // Here p is the p-th match, which can differ from record p in the full
                            // lists. The flag and dialog rules below are the same as in the branch
                            // above.
                            String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                            String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                            String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                            String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                            AppData.setposttitle(title);
                            AppData.setpostowner(uploader);
                            AppData.setpostarea(area);
                            AppData.setpostAddress(address);
                            AppData.setpostContno(contactno);
                            String result8 = location.replace("'", ",");
                            AppData.setpostlocation(result8);
                            AppData.setpostid(id);

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle(title);
                            builder.setIcon(android.R.drawable.ic_menu_call);
                            builder.setMessage("Expiration date: " + dateend);
                            builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(flag.equals("2")) {
                                        MainActivity.setpaycat("Sweet-Marts");
                                        MainActivity.setpaycattype("type1");
                                        AppData.renewedit = 0;
                                        Intent myintent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(myintent);
                                    } else {
                                        LayoutInflater inflater1 = getLayoutInflater();
                                        View layout = inflater1.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        // set a message
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);

                                        Toast toast1 = new Toast(getActivity());
                                        toast1.setDuration(Toast.LENGTH_LONG);
                                        toast1.setView(layout);
                                        toast1.show();
                                    }
                                }
                            });
                            builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(flag.equals("2")){
                                        AppData.renewedit = 1;
                                        Intent myintent = new Intent(getActivity(), MainForm.class);
                                        startActivity(myintent);
                                        AppData.setpostmove("Sweet-Marts");
                                    } else {
                                        LayoutInflater inflater1 = getLayoutInflater();
                                        View layout = inflater1.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        // set a message
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);

                                        Toast toast1 = new Toast(getActivity());
                                        toast1.setDuration(Toast.LENGTH_LONG);
                                        toast1.setView(layout);
                                        toast1.show();
                                    }                                }
                            });
                            builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                    builder1.setTitle("Are you sure?");
                                    builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if(flag.equals("2")) {
                                                LayoutInflater inflater1 = getLayoutInflater();
                                                View layout = inflater1.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                // set a message
                                                TextView text = (TextView) layout.findViewById(R.id.text);
                                                text.setText(R.string.adexpr);

                                                Toast toast1 = new Toast(getActivity());
                                                toast1.setDuration(Toast.LENGTH_LONG);
                                                toast1.setView(layout);
                                                toast1.show();
                                            } else {
                                                Intent myintent = new Intent(getActivity(), PostSweetMartActivity.class);
                                                Bundle b = new Bundle();
                                                b.putString("renew", "deactive");
                                                myintent.putExtras(b);
                                                startActivity(myintent);
                                            }
                                        }
                                    });

                                    builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.show();
                                }
                            });
                            builder.setCancelable(true);
                            builder.show();
                            MenuItemCompat.collapseActionView(searchItem);

                        }
                    }
                }

                // Always false, so the RecyclerView keeps handling each event even after the
                // dialog opens. As a result, this listener's onTouchEvent is never called.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            // Empty, because the listener keeps no per-gesture state that a child's disallow
            // request would need to reset.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        //JSON parsing
        runsweetmart();

        // Returns the view straight away. The list fills in later, when the response arrives on
        // the main thread.
        return v;


    }

    /**
     * Forwards uri to mListener when one is set. onDetach sets it back to null, so calls after
     * detach do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared and replaces the previous search listeners. The menu
     * must contain an item menu_search whose action view is a SearchView, or the cast or the
     * setOnQueryTextListener call fails.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores every record through a new SweetmartAdapter over
                // ListOfdataAdapter, as after loading.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new SweetmartAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The current full-list adapter is told to redraw before filter() attaches
                    // recyclerViewadapter1 in its place.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Makes the first letter upper case and the rest lower case. Example: "mILK"
                    // becomes "Milk", and "m" becomes "M". The query is non-empty in this branch,
                    // so substring(0, 1) always has a character to take.
                    String newText = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }


            @Override
            public boolean onQueryTextChange(String newText) {
                // Same steps as onQueryTextSubmit, so the results update with every typed or
                // deleted character.
                if (newText.isEmpty() && newText.length() == 0) {

                    recyclerViewadapter = new SweetmartAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String newText1 = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();

                    filter(newText1);
                }
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows every record again through a SweetmartAdapter over
                // ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new SweetmartAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView that this listener handled the close, so
                // SearchView does not run its own clear-and-iconify step.
                return true;
            }
        });

    }

    /**
     * Rebuilds all fifteen ...1 lists from the full lists for the titles that contain text. It
     * then shows them through a new SweetmartListAdapter stored in recyclerViewadapter1, so the
     * tap handler reads the ...1 lists. With no matches, every list is empty and no rows appear.
     */
    public void filter(String text) {
        // Keeps the titles in which the text is found anywhere, ignoring case. The text is
        // quoted, so characters such as "." or "*" match only themselves. Example: "cake"
        // matches both "Milk Cake" and "CAKE HOUSE".
        List<String> newArr= Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text),Pattern.CASE_INSENSITIVE))));
        // Clears all fifteen filtered lists first, so nothing from an earlier query stays
        // alongside the new matches.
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

        // from marks where the next title search starts. Collections2.filter keeps list order, so
        // matches arrive in ascending index order, and starting after the last hit sends duplicate
        // titles to different records. Example: titles [A Cake, Tea, A Cake] and text "Cake" give
        // newArr [A Cake, A Cake]. The first search covers indices 0..2 and finds 0, so from
        // becomes 1. The second covers 1..2, where indexOf gives 1, and adding from gives 2.
        int from = 0;
        for (int i = 0; i < newArr.size(); i++) {

            String name = newArr.get(i);
            ImageTitleNameArrayListForClick1.add(name);
            // subList numbers its entries from zero, so adding from turns the hit back into an
            // index in the full list.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(newArr.get(i)) + from;
            from = index + 1;
            String url = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String available = ImageAvailableNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String dateend = ImageDateendNameArrayListForClick.get(index);
            String flag = ImageFlagNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);

        }
        // SweetmartListAdapter receives only the titles, URLs, areas, contact numbers,
        // availability and uploaders. The other nine lists exist for the tap handler.
        recyclerViewadapter1 = new SweetmartListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    // /method is parsing JSon data from url and send the date to RecyclerView
    public void runsweetmart() {

        // POSTs to the URL returned by ApiEndpoints.getMethod, with the form fields from
        // getParams. The success listener parses the body as a JSON array, and the error listener
        // shows a no-network toast.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("33","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Closes the shared progress dialog in AppData if it is showing, then clears the
                // field. This runs before parsing, whatever the body holds.
                if(AppData.progressDialog!=null &&AppData.progressDialog.isShowing())
                {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog=null;
                Log.d("ContentValues", response);


                JSONObject json;
                try {
                    // Convert String to JSON array
                    JSONArray array = new JSONArray(response);
                    // Each field goes into the item and into that field's list at the same index
                    // i. The tap handler and filter() look up a record by one index across all
                    // fifteen lists, so every list must grow in the same order. "rate" and
                    // "totalr" go only into the item, so only SweetmartAdapter has them.
                    for (int i = 0; i <array.length(); i++) {
                        SweetmartItem sweetmartitemobj = new SweetmartItem();
                        // Row count before this record. The catch block compares the id list's
                        // size against it.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                                json = array.getJSONObject(i);

                                // Commas in a name become "%" for the same reason as the location:
                                // setadd passes the title list through ArrayList.toString().
                                // Example: "Milk,Cake" becomes "Milk%Cake", so "[Milk%Cake,
                                // Other]" still has one ", " per boundary. Search also sees the
                                // "%" form; the tap handler turns it back into a comma.
                                sweetmartitemobj.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                sweetmartitemobj.setImageUrl(json.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                sweetmartitemobj.setAvailable(json.getString(Image_Available));
                                ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                sweetmartitemobj.setContactno(json.getString(Image_Contactno));
                                ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                sweetmartitemobj.setArea(json.getString(Image_Area));
                                ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                sweetmartitemobj.setTimem1(json.getString(Image_Timem1));
                                ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                sweetmartitemobj.setTimem2(json.getString(Image_Timem2));
                                ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                sweetmartitemobj.setHolidays(json.getString(Image_Holidays));
                                ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                sweetmartitemobj.setAddress(json.getString(Image_Address));
                                ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                sweetmartitemobj.setDescription(json.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                // Location commas become apostrophes because setLoc stores
                                // ArrayList.toString() of this list. Example: "12.3,45.6" is kept
                                // as "12.3'45.6", and the tap handler turns it back.
                                sweetmartitemobj.setLocation(json.getString(Image_Location).replace(",","'"));
                                ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                                sweetmartitemobj.setUploader(json.getString(Image_Uploader));
                                ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                sweetmartitemobj.setDateend(json.getString(Image_Dateend));
                                ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                                sweetmartitemobj.setFlag(json.getString(Image_Flag));
                                ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                                // The id list is the last of the fifteen to be filled. If it is
                                // still at count when the catch block runs, this record failed
                                // before reaching it.
                                sweetmartitemobj.setId(json.getString(Image_Id));
                                ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                                // rate and totalr are read after the id. If either key is missing,
                                // the exception comes after all fifteen lists have grown, so the
                                // catch block does not trim, and the item is still added without
                                // avg or total.
                                sweetmartitemobj.setAvg(json.getString("rate"));

                                sweetmartitemobj.setTotal(json.getString("totalr"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // When the id list is still at count, some lists may already hold
                            // fields from this record. Example: with a missing "area" key, the
                            // title, URL, available and contactno lists each grew by one before
                            // the throw. trimLists gets count, the length every list had before
                            // this record, and continue skips adding the item, so the record is
                            // dropped.
                            if (ImageIdNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // Reached for every record that got an id, so item p here stays matched
                        // with index p in the full lists.
                        ListOfdataAdapter.add(sweetmartitemobj);

                    }

                    // The first display uses SweetmartAdapter over the item objects, which
                    // carry rate and totalr, as do a cleared or closed search.
                    recyclerViewadapter = new SweetmartAdapter(ListOfdataAdapter, getActivity());
                    // Replaces any adapter shown before, including the shimmer placeholder or a
                    // filtered adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // ArrayList.toString wraps the entries in brackets and joins them with ", ".
                    // Example: the locations "12.3'45.6" and "7'8" give "[12.3'45.6, 7'8]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront draws the FAB above its sibling views, such as the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                   // With no records, the FAB made visible above is hidden again and both no-data
                   // views are shown. If the body is not an array, none of these lines run and the
                   // outer catch shows the no-data views.
                   if(ImageTitleNameArrayListForClick.isEmpty()){
                        final TextView textview2 =v.findViewById(R.id.nodataview);
                       ((TextView) v.findViewById(R.id.nodata))
                               .setVisibility(View.VISIBLE);
                       textview2.setVisibility(View.VISIBLE);
                       button1.setVisibility(View.GONE);
               }

                } catch (JSONException e) {
                    // Only new JSONArray(response) can throw to this point. Failures for single
                    // records are caught inside the loop.
                    e.printStackTrace();
                    v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }

            , new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Same dismiss-and-clear as on success, so no progress dialog stays up after a timeout
            // or a network failure.
            if(AppData.progressDialog!=null &&AppData.progressDialog.isShowing())
            {
                AppData.progressDialog.dismiss();
            }
            AppData.progressDialog=null;
            // Building the toast needs an attached activity. Any exception while building or
            // showing it is dropped, so it does not escape this callback.
            try {
                LayoutInflater inflater1 = getLayoutInflater();
                View layout = inflater1.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                // set a message
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText(R.string.nonet2);

                Toast toast1 = new Toast(getActivity());
                toast1.setDuration(Toast.LENGTH_LONG);
                toast1.setView(layout);
                toast1.show();
            } catch (Exception ignored) {
            }
        }
    }) {
        @Override
        protected Map<String, String> getParams() {
            // Hashtable throws NullPointerException on a null value, so sha, state, city and email
            // must all be non-null when Volley builds the request body.
            Map<String, String> params = new Hashtable<String, String>();
            String shared_key = AppData.getsha();
            params.put("sha", shared_key);
            params.put("state_id", AppData.getpoststate());
            params.put("city_id", AppData.getpostcity());
            params.put("email", email);

            return params;
        }
    };

        // On Android versions below API 20, the security provider is updated first, and the queue
        // gets a HurlStack built on TLSSocketFactory. Newer versions use Volley's default queue.
        if (requestQueue == null && Build.VERSION.SDK_INT<20)
        {
            try {
                // If the provider problem is repairable, a notification is shown and the method
                // returns without queuing the request. If Play services are not available, it also
                // returns, so no load happens and the list stays empty.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            // If building TLSSocketFactory throws, a default HurlStack is used instead, so the
            // queue is still created.
            HurlStack hurlStack = null;
            try {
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
            // The queue is created on the first call of this method and reused after.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
        else if (requestQueue == null) {requestQueue =Volley.newRequestQueue(getActivity());
        }
        // 30000 ms timeout with 0 retries, so there is a single attempt. If no reply comes within
        // 30 s, the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley runs the request on its own threads and delivers both listeners on the main
        // thread.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Stops the queue's dispatcher threads before the fragment is torn down. A fragment that never
     * reached queue creation has a null queue and skips this.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback type for onButtonPressed; mListener holds the instance to call.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Passes size and the fifteen full lists, in field order, to RowLists.trimTo. The parse loop
     * calls it with the count taken before the failed record.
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
