/*
 * Fetches a list of music band posts from a server, shows them in a list that can be searched by
 * title, and offers renew, edit or deactivate actions for a tapped post. onCreateView creates
 * fresh parallel string lists and calls runcarsell. The Volley POST response in runcarsell adds
 * one BandInfo per JSON object for MusicBandAdapter, and one entry per field to fifteen parallel
 * lists that share the same row index. The search view's listeners call filter, which copies
 * matching rows into a second set of parallel lists shown through FilteredItemAdapter; an empty
 * query or closing the search view puts the full adapter back. A tap writes the post's fields to
 * AppData and opens a dialog whose buttons depend on the post's flag, and the floating button
 * sends the text form of the location and title lists to LocationActivity.
 */
package com.obdetec.terminator.gsmart.musicband;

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

import androidx.annotation.NonNull;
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
 * A simple {@link Fragment} subclass.
 * Use the {@link ItemListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ItemListFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * loc and add hold the bracketed text form of the location list and the title list. onResponse
     * sets them after parsing, and the floating button sends them to LocationActivity as the
     * "locc" and "add" extras.
     */
    private java.lang.String loc;
    private java.lang.String add;

    private FloatingActionButton button1;

    Context mContext;

    /**
     * This and the Image_ fields below are the JSON key names read from each post object in
     * runcarsell, one key per parallel list.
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
     * Created in onCreateView, and used only to read the email that runcarsell sends as a request
     * parameter.
     */
    SessionManager session;

    private String email;

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    RecyclerView.Adapter recyclerViewadapter;

    RecyclerView.Adapter recyclerViewadapter1;

    /**
     * Full-result parallel lists: index i of every list describes the same post, and the same
     * index holds its BandInfo in ListOfdataAdapter. runcarsell appends to them and padRowLists
     * keeps their sizes aligned when a JSON object is incomplete. The tap handler and filter both
     * index them by row.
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
     * Search-result parallel lists with the same layout as the full lists. filter clears and
     * refills them on every query, and the tap handler reads them while recyclerViewadapter1 is
     * the attached adapter.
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

    StringRequest RequestOfJSonArray ;

    Cache cache;
    Network network;

    View view;
    View v;
    /**
     * Adapter position of the most recently tapped row, set by the touch listener just before it
     * reads the lists at that index.
     */
    int RecyclerViewItemPosition ;

    /**
     * Created on the first runcarsell call and reused afterwards; onDestroy stops it and sets it
     * to null.
     */
    RequestQueue requestQueue;

    /**
     * Backing list of the MusicBandAdapter that shows the full list, built from the response and
     * again after a search is cleared.
     */
    List<BandInfo> ListOfdataAdapter;

    ShimmerRecyclerView shimmerRecyclerView;

    SearchView searchView;

    /**
     * Set in onPrepareOptionsMenu; the tap handler collapses this item's action view after opening
     * the dialog.
     */
    MenuItem searchItem;

    public java.lang.String getLoc() {
        return loc;
    }

    public void setLoc(java.lang.String loc) {
        this.loc = loc;
    }

    public java.lang.String getadd() {
        return add;
    }

    public void setadd(java.lang.String add) {
        this.add = add;
    }

    /**
     * onButtonPressed forwards only while this is non-null, and onDetach sets it back to null.
     */
    private OnFragmentInteractionListener mListener;

    public ItemListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the arguments Bundle, so they are read again in onCreate whenever
     * the framework recreates the fragment.
     */
    public static ItemListFragment newInstance(String param1, String param2) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the empty constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view, creates empty lists, attaches the tap handler and starts the fetch.
     * runcarsell must run after the lists are created, because its response adds to them. The
     * floating button handler reads the location list, which exists by the time any click can
     * arrive.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // session manager
        session = new SessionManager(getActivity().getApplicationContext());
        // get user data from session
        email = session.getUserDetails().get("email");

        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);

        button1 = v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The location list stays empty until a response has added rows. A tap before data
                // arrives, or after an empty response, shows the nodata toast instead.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent startIntent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    startIntent.putExtras(bundle);
                    startActivity(startIntent);
                } else {
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout = inflater1.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });


        // Every list is replaced on each onCreateView, so a recreated view starts empty and its
        // own runcarsell call refills the lists from scratch rather than adding to old rows.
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
        // Receives one BandInfo per JSON array element, including elements that failed to parse,
        // so its indexes match the parallel lists.
        ListOfdataAdapter = new ArrayList<BandInfo>();

        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        //Adding item click listener on RecyclerView,

        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true on the
            // lift that ends a single tap. The dialog code below then runs once per tap, not on
            // the first touch or while scrolling.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

                // Stored in the view field; it is null when the touch point falls outside every
                // child row, and then the tap is ignored.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The adapter's identity decides which set of lists the position indexes.
                    // recyclerViewadapter shows the full lists as MusicBandAdapter, and
                    // recyclerViewadapter1 shows the search result. Any other adapter ignores the
                    // tap.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                    RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                    // NO_POSITION means the row under the finger has no adapter position, for
                    // example while it is being removed. Returning false here leaves the event to
                    // the list.
                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                    final String name = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String uri = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String avail = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String cont = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String min1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                    final String min2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                    final String holi = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String addres = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String pro = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String loc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String enddate = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                    // The tapped post's fields go into AppData as soon as the dialog opens, before
                    // any button is pressed.
                    AppData.setposttitle(name);
                    AppData.setpostowner(uploader);
                    AppData.setpostarea(area);
                    AppData.setpostAddress( addres);
                    AppData.setpostContno( cont);

                    // Reverses the comma-to-apostrophe swap done while parsing. For example, the
                    // stored "12.5'77.3" becomes "12.5,77.3" before it is stored in AppData.
                    String loc1 = loc.replace("'",",");

                    AppData.setpostlocation( loc1);
                    AppData.setpostid(id);

                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(
                                    getActivity(),R.style.AppTheme_Dark_Dialog2);
                    builder.setTitle(name);
                    builder.setIcon(android.R.drawable.ic_menu_call);
                    builder.setMessage("Expiration date: " + enddate);
                    // Renew works only when the post's flag is "2". It sets the payment category
                    // and type and opens PaymentActivity with AppData.renewedit set to 0; any
                    // other flag shows the adnotexpr toast.
                    builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface p1, int p2) {

                            if (flag.equals("2")) {
                                MainActivity.setpaycat("Music Band");
                                MainActivity.setpaycattype("type2");

                                AppData.renewedit = 0;
                                Intent intent = new Intent(getContext(), PaymentActivity.class);
                                startActivity(intent);
                            } else {
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                TextView text = layout.findViewById(R.id.text);
                                text.setText(R.string.adnotexpr);

                                Toast toast = new Toast(getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            }

                        }

                    });
                    // Edit and Renew also requires flag "2". It sets renewedit to 1, which tells
                    // it apart from the plain Renew path, opens MainForm and records "Music Band"
                    // as the post move value.
                    builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface p1, int p2) {

                            if (flag.equals("2")) {
                                AppData.renewedit = 1;
                                Intent startIntent = new Intent(getActivity(), MainForm.class);
                                startActivity(startIntent);

                                AppData.setpostmove("Music Band");
                            } else {
                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                TextView text = layout.findViewById(R.id.text);
                                text.setText(R.string.adnotexpr);

                                Toast toast = new Toast(getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            }
                        }
                    });

                    // Deactivate first asks for confirmation. On "Yes", flag "2" shows the adexpr
                    // toast, and any other flag opens MusicBandPostActivity with the extra renew
                    // set to "deactive".
                    builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface p1, int p2) {

                            AlertDialog.Builder adb = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                            adb.setTitle("Are you sure?");
                            adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface p1, int p2) {
                                    if (flag.equals("2")) {
                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(R.string.adexpr);

                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                    } else {
                                        Intent startIntent = new Intent(getActivity(), MusicBandPostActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "deactive");
                                        startIntent.putExtras(bundle);
                                        startActivity(startIntent);
                                    }
                                }
                            });
                            adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface p1, int p2) {
                                    p1.dismiss();
                                }});
                            adb.show();
                        }
                    });


                    builder.setCancelable(true);
                    builder.show();
                    // Collapses the search action view once the dialog is up, using searchItem
                    // from onPrepareOptionsMenu.
                    MenuItemCompat.collapseActionView(searchItem);

                }

                    else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Same steps as the full-list branch, but the position indexes the
                        // search-result lists that filter built, because the attached adapter
                        // shows only the matches.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        final String name = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String uri = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String avail = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String cont = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String min1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String min2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String holi = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String addres = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String pro = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String loc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        // Only the local names differ from the full-list branch; the lookups and
                        // dialog buttons behave the same way.
                        final String uploader1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String enddate1 = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag1 = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(name);
                        AppData.setpostowner(uploader1);
                        AppData.setpostarea(area);
                        AppData.setpostAddress( addres);
                        AppData.setpostContno( cont);

                        String loc1 = loc.replace("'",",");

                        AppData.setpostlocation( loc1);
                        AppData.setpostid(id1);

                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(name);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: " + enddate1);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface p1, int p2) {

                                if (flag1.equals("2")) {
                                    MainActivity.setpaycat("Music Band");
                                    MainActivity.setpaycattype("type2");

                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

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
                            public void onClick(DialogInterface p1, int p2) {

                                if (flag1.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent startIntent = new Intent(getActivity(), MainForm.class);
                                    startActivity(startIntent);

                                    AppData.setpostmove("Music Band");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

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
                            public void onClick(DialogInterface p1, int p2) {

                                AlertDialog.Builder adb = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                adb.setTitle("Are you sure?");
                                adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface p1, int p2) {
                                        if (flag1.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent startIntent = new Intent(getActivity(), MusicBandPostActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            startIntent.putExtras(bundle);
                                            startActivity(startIntent);
                                        }
                                    }
                                });
                                adb.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface p1, int p2) {
                                        p1.dismiss();
                                    }});
                                adb.show();
                            }
                        });


                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);

                    }

                }

                // Every path returns false, so the listener never takes over the touch stream; the
                // RecyclerView and its rows still receive every event.
                return false;
            }

            // RecyclerView sends events here only after onInterceptTouchEvent has returned true,
            // which this listener never does.
            @Override
            public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        runcarsell();

        return v;

    }

    /**
     * Looks up the search item and its SearchView each time the menu is prepared and sets new
     * listeners, so a menu without a menu_search SearchView item cannot work here.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        //searchView fields
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        //searchView events
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query1) {
                // An empty query shows all posts again through MusicBandAdapter over
                // ListOfdataAdapter.
                if (query1.isEmpty() && query1.length() == 0) {
                    //search filter is empty so return all data
                    recyclerViewadapter = new MusicBandAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    //capitalize the filter query and send to function
                    // The current adapter is notified before filter() swaps in the result adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Upper-cases the first character and lower-cases the rest, so "rOCK bAND"
                    // becomes "Rock band". filter matches case-insensitively, so for plain letters
                    // this does not change which titles match.
                    String Search1 = query1.substring(0, 1).toUpperCase() + query1.substring(1).toLowerCase();

                    filter(Search1);

                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query1) {


                // Runs on every keystroke, so each edit rebuilds the search lists. Clearing the
                // box shows a new MusicBandAdapter over ListOfdataAdapter again.
                if (query1.isEmpty() && query1.length() == 0) {
                    //search filter is empty so return all data
                    recyclerViewadapter = new MusicBandAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    //capitalize the filter query and send to function
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    String Search1 = query1.substring(0, 1).toUpperCase() + query1.substring(1).toLowerCase();

                    filter(Search1);
                }

                return true;
            }
        });

        //searchView closing event
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Closing the search view always shows a new full-list adapter, whatever the last
            // query was, and returns true to mark the close as handled.
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new MusicBandAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the search-result lists from the titles that contain text, copying every field of
     * each matching row, then attaches a new FilteredItemAdapter over those lists. A query with no
     * matches leaves every result list empty and shows an empty list.
     */
    public void filter(String text) {

        // Pattern.quote makes text match literally, so characters such as . or * have no pattern
        // meaning. Predicates.contains matches when the text is found anywhere in a title.
        // Collections2.filter returns a live view, which Lists.newArrayList copies.
        List<String> filteredList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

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

        // from is where the next title lookup begins. With titles ["Alpha","Beta","Alpha"] and
        // text "alp", the matches are ["Alpha","Alpha"]. The first lookup finds index 0, so from
        // becomes 1. The second searches ["Beta","Alpha"], finds index 1, and pos becomes 1 + 1 =
        // 2 instead of 0 again.
        int from = 0;
        for (int i = 0; i < filteredList.size(); i++) {

            (ImageTitleNameArrayListForClick1).add(filteredList.get(i));

            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and posts that share a title keep their own fields.
            int pos = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i));
            from = pos + 1;

            String uri = ImageUrlNameArrayListForClick.get(pos);
            String area = ImageAreaNameArrayListForClick.get(pos);
            String cont = ImageContactnoNameArrayListForClick.get(pos);
            String avail = ImageAvailableNameArrayListForClick.get(pos);
            String uploader1 = ImageUploaderNameArrayListForClick.get(pos);

            // FilteredItemAdapter receives only the title, URL, area, contact, availability and
            // uploader lists; the remaining fields are copied so the tap handler can read a
            // complete row.
            ImageUrlNameArrayListForClick1.add(uri);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(cont);
            ImageAvailableNameArrayListForClick1.add(avail);
            ImageUploaderNameArrayListForClick1.add(uploader1);

            final String pro = ImageDescriptionNameArrayListForClick.get(pos);
            final String min1 = ImageTimem1NameArrayListForClick.get(pos);
            final String min2 = ImageTimem2NameArrayListForClick.get(pos);
            final String addres = ImageAddressNameArrayListForClick.get(pos);
            final String holi = ImageHolidaysNameArrayListForClick.get(pos);
            final String loc = ImageLocationNameArrayListForClick.get(pos);
            final String enddate = ImageDateendNameArrayListForClick.get(pos);
            final String flag = ImageFlagNameArrayListForClick.get(pos);
            final String id = ImageIdNameArrayListForClick.get(pos);

            ImageDescriptionNameArrayListForClick1.add(pro);
            ImageTimem1NameArrayListForClick1.add(min1);
            ImageTimem2NameArrayListForClick1.add(min2);
            ImageAddressNameArrayListForClick1.add(addres);
            ImageHolidaysNameArrayListForClick1.add(holi);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageDateendNameArrayListForClick1.add(enddate);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);

        }

        // A new adapter on every call; the tap handler recognizes it by comparing the attached
        // adapter with recyclerViewadapter1.
        recyclerViewadapter1 = new FilteredItemAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards the Uri to the listener, and does nothing while no listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Passes size and all fifteen full-result lists to RowLists.padTo. runcarsell calls it with
     * the row count the lists should reach after an incomplete JSON object.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * Stops the queue, which ends its work before the fragment goes away. Setting it to null makes
     * a later runcarsell build a new queue instead of adding to a stopped one.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Drops the listener so onButtonPressed cannot reach a host it is no longer attached to.
     */
    @Override
    public void onDetach() {

        super.onDetach();
        mListener = null;
    }

    /**
     * Callback that a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the POST request for the post list, picks or creates the request queue, and queues
     * the request. Volley calls the response and error listeners on the main thread, so they can
     * change views directly. On API 19 and lower the request is not sent if the security provider
     * cannot be installed.
     */
    public void runcarsell() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("65", "2") , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Both listeners dismiss the shared AppData progress dialog only if it is still
                // showing, and then clear the reference whether it was showing or not.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                Log.d("ContentValues", response);

                try {

                    // The response must be a JSON array of post objects. Anything else is caught
                    // below, leaving the lists empty and showing the no-data views.
                    JSONArray array = new JSONArray(response);

                    for (int x = 0; x < array.length(); x++) {
                        BandInfo bandinfo = new BandInfo();

                        // The row count before this object is read. If any field is missing, some
                        // lists have already grown and others have not, so the catch pads every
                        // list to rowStart + 1 to keep the indexes aligned.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            JSONObject json = array.getJSONObject(x);

                            bandinfo.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            bandinfo.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            bandinfo.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                            bandinfo.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            bandinfo.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            bandinfo.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            bandinfo.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            bandinfo.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            bandinfo.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            bandinfo.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas inside a location become apostrophes, so the list's text form
                            // later has commas only as separators. For example, "12.5,77.3" is
                            // stored as "12.5'77.3".
                            bandinfo.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                            bandinfo.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            bandinfo.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                            bandinfo.setFlag(json.getString(Image_Flag));

                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                            bandinfo.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                            // rate and totalr are set only on the BandInfo, with no parallel list.
                            // A missing one lands in the catch after every list already has its
                            // row for this post.
                            bandinfo.setAvg(json.getString("rate"));
                            bandinfo.setTotal(json.getString("totalr"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            padRowLists(rowStart + 1);
                        }

                        // Added even when its fields were only partly read, so ListOfdataAdapter
                        // keeps one entry per array element, in step with the padded parallel
                        // lists.
                        ListOfdataAdapter.add(bandinfo);

                    }

                    // The full-list adapter is attached only after all elements are parsed, so the
                    // touch handler's identity check matches it from here on.
                    recyclerViewadapter = new MusicBandAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // String.valueOf on an ArrayList gives its bracketed text form. Two locations
                    // give "[12.5'77.3, 8.1'9.4]", and thanks to the apostrophe swap the ", "
                    // pieces are the only commas in it.
                    setLoc(String.valueOf(ImageLocationNameArrayListForClick));

                    setadd(String.valueOf(ImageTitleNameArrayListForClick));

                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // A valid but empty JSON array leaves the title list empty; the no-data texts
                    // then show, and the floating button is hidden again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {

                        TextView textView = (TextView) v.findViewById(R.id.nodataview);
                        TextView textView1 = (TextView) v.findViewById(R.id.nodata);

                        textView1.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not a JSON array lands here. The no-data texts show, and
                    // no adapter is attached.
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On any network or server error, the progress dialog is cleared the same way as
                // on success, then a toast with the nonet2 text is shown.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;


                // Any exception while building the toast is swallowed. For example, getActivity()
                // returns null once the fragment is detached, and the findViewById call would then
                // throw.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // Hashtable rejects null values, so a null sha, state id, city id or session email
                // makes put throw a NullPointerException inside getParams.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                params.put("email", email);

                return params;
            }

        };

        // On API 19 and lower, the Play Services security provider is installed first, and the
        // queue uses an HurlStack built on TLSSocketFactory.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // On a repairable failure, Play Services shows its error notification, and the
                // method returns without queueing the request, so neither listener runs.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // Older Android versions need a socket factory that enables TLS 1.2; fall back to the default stack if it cannot be created.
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

            // The queue is created only once and reused by later calls, on both version branches,
            // until onDestroy clears it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // The request has a 30000 ms timeout and a retry count of 0, so it is sent once. A timeout
        // goes straight to the error listener, and the backoff multiplier has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queueing starts the network call. The lists fill later, when onResponse runs, not when
        // runcarsell returns.
        requestQueue.add(RequestOfJSonArray);

    }

}
