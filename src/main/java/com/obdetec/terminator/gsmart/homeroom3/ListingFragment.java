/*
 * Loads tour listings with a POST request and keeps each listing field in its own string list,
 * with one entry per row at the same index. It shows the rows in a shimmer RecyclerView through
 * TourAdapter. onCreateView builds the lists, the tap handler and the floating button, then calls
 * runcarsell, whose reply appends to every full list and to ListOfdataAdapter. Search text goes to
 * filter, which copies matching rows into the second set of lists and installs a second adapter.
 * The tap handler compares the current adapter with the two adapter fields to choose which lists
 * to read, stores the row in AppData and opens a dialog whose choices depend on the row's flag.
 */
package com.obdetec.terminator.gsmart.homeroom3;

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
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment's state lives in fields and not in savedInstanceState, so each new view from
 * onCreateView starts from empty lists and sends the request again.
 */
public class ListingFragment extends Fragment {
    /**
     * Receives the full-list adapter from runcarsell and from the search callbacks, and the
     * filtered adapter from filter.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter wraps ListOfdataAdapter and recyclerViewadapter1 wraps the filtered
     * lists. The tap handler compares the RecyclerView's current adapter with these two references
     * to choose the list set, so any new adapter must be stored in one of them before setAdapter
     * is called.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Created on the first runcarsell call and reused after that. onDestroy stops it.
     */
    RequestQueue requestQueue;
    SessionManager session;


    //Storing Title using url
    ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * Each list that ends in 1 holds only the rows that match the last search, in the same order
     * as the full lists. filter clears and refills them together, so index i in one of them
     * belongs to the same row as index i in the others.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    //Storing Url using url
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick1;

    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick1;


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
     * Has one TourData per row that kept its full-list entries, in the same order. Position p in
     * the full adapter and index p in the full lists therefore refer to the same row.
     */
    List<TourData> ListOfdataAdapter;
    /**
     * Set in onPrepareOptionsMenu. The tap handler collapses it after it opens the dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    StringRequest RequestOfJSonArray;

    View rootView;
    /**
     * Set by the touch listener to the child view under the latest intercepted touch. It is null
     * when the touch lands outside any row.
     */
    View view;
    Context mContext;
    Cache cache;


    Network network;

    /**
     * The adapter position of the last tapped row. It indexes whichever list set matches the
     * current adapter.
     */
    int RecyclerViewItemPosition;

    /**
     * These are the JSON keys runcarsell reads from each reply object. Each key fills both a
     * TourData setter and its matching full list.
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

    /**
     * Holds the toString of the full location list, for example "[12.9'77.6, 13.0'80.2]", and is
     * passed to LocationActivity as "locc".
     */
    private String location;

    /**
     * Returns null until a reply has been parsed, because only runcarsell calls setLoc.
     */
    public String getLoc() {
        return this.location;
    }

    public void setLoc(String location) {
        this.location = location;
    }

    public String getadd() {
        return this.add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Holds the toString of the full title list, built alongside location, and is passed to
     * LocationActivity as "add".
     */
    private String add;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private String email;

    public ListingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ListingFragment.
     */
    public static ListingFragment newInstance(String param1, String param2) {
        // onCreate reads the two values back under the same "param1" and "param2" keys.
        ListingFragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor and not with
        // newInstance. In that case both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);

        // The email is read once for each view creation. getParams sends it with the listing
        // request.
        session = new SessionManager(getActivity().getApplicationContext());
        email = session.getUserDetails().get("email");
        // rootView also serves as the place where runcarsell later finds the no-data views.
        rootView = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        // The button starts in the state set by the layout. runcarsell shows it once a reply has
        // rows and hides it when there are none or when the reply cannot be parsed.
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                // While no reply has filled the location list, which is also the case before the
                // request finishes, a tap shows the no-data toast and does not open
                // LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    final Bundle bundle = new Bundle();
                    // Both extras are the bracketed list strings set after parsing, so
                    // LocationActivity gets every row's location and title in a single string
                    // each.
                    bundle.putString("locc", ListingFragment.this.getLoc());
                    bundle.putString("add", ListingFragment.this.getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {

                    // The custom layout is inflated against the activity's custom_toast_layout_id
                    // view as its parent. The same steps build every toast in this class, with
                    // only the layout and the string changed.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));

// add the text you want to display
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(com.obdetec.terminator.gsmart.R.string.nodata); //use String Resource

//Set the layout in the Toast

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }

        });
        // The full lists must exist before runcarsell is called at the end of this method, because
        // its reply appends to them. They must also exist before any tap, because the handlers
        // read them.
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
        //Storing Title using url
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        //Storing Url using url
        ImageUrlNameArrayListForClick1 = new ArrayList<>();

        ImageAvailableNameArrayListForClick1 = new ArrayList<>();

        ImageAreaNameArrayListForClick1 = new ArrayList<>();


        ImageContactnoNameArrayListForClick1 = new ArrayList<>();

        ImageTimem1NameArrayListForClick1 = new ArrayList<>();

        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        // The filtered lists are created empty here. filter later clears and refills them in
        // place, so TourAdapter instances built from them keep the same list objects.
        ListOfdataAdapter = new ArrayList<>();
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change. Adapters are swapped here and not resized.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);


        // The listener only reacts to taps. onInterceptTouchEvent returns false on every path, so
        // scrolls and flings still reach the RecyclerView as usual.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true only for
            // the up event that ends a single tap. Down, move and scroll events return false and
            // are passed through.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e)
                {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // findChildViewUnder uses coordinates relative to the RecyclerView and returns
                // null for touches in empty space. Such touches are ignored.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // When the current adapter is neither field, for example before the reply arrives,
                // no branch matches and the tap does nothing.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    //Getting RecyclerView Clicked Item value.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        // NO_POSITION is returned for a view being removed or not yet laid out.
                        // Returning early keeps the get calls below from receiving minus one.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // These reads depend on every full list having the same length as
                        // ListOfdataAdapter. runcarsell keeps that true by trimming rows that fail
                        // part-way.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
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

                        // The row's fields are placed in AppData before the dialog opens, so the
                        // payment, form and post screens started from the buttons can read the
                        // chosen row.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // This turns the apostrophes back into commas. For example the stored
                        // "12.9'77.6" goes to AppData as "12.9,77.6", the form the reply sent.
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);
                        // The dialog has three buttons: Renew as the positive button, Edit and
                        // Renew as the negative one, and Deactivate as the neutral one. Each inner
                        // handler reads the final flag captured from this row.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder
                                .setTitle(title)
                                .setIcon(android.R.drawable.ic_menu_call)
                                .setMessage("Expiration date: " + dateend)
                                .setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // A flag of exactly "2" sends Renew to PaymentActivity
                                        // with renewedit set to 0. Any other value, including an
                                        // empty string, shows the adnotexpr toast. A null flag
                                        // would throw here.
                                        if (flag.equals("2")) {
                                            MainActivity.setpaycat("Tours and Travels");
                                            MainActivity.setpaycattype("type2");
                                            AppData.renewedit = 0;
                                            Intent intent = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(intent);


                                        } else {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));

// add the text you want to display
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr); //use String Resource

//Set the layout in the Toast

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        }
                                    }
                                }).setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // With flag "2", the form opens with renewedit set to 1, which
                                // tells it apart from the plain Renew path. Other flags show the
                                // same adnotexpr toast as Renew.
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i = new Intent(getActivity(), MainForm.class);
                                    startActivity(i);
                                    AppData.setpostmove("Tours and Travels");

                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));

// add the text you want to display
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr); //use String Resource

//Set the layout in the Toast

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }

                        }).setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Deactivate asks for confirmation in a second dialog before doing
                                // anything. Choosing No only dismisses it.
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {


                                    public void onClick(DialogInterface dialog1, int which1) {
                                        // This works the reverse way from the renew buttons. A
                                        // flag of "2" shows the adexpr toast, and any other flag
                                        // opens PostTourActivity with "renew" set to "deactive".
                                        if (flag.equals("2")) {


                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));

// add the text you want to display
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr); //use String Resource

//Set the layout in the Toast

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        } else {
                                            Intent i = new Intent(getActivity(), PostTourActivity.class);
                                            Bundle HoldedLocationstatedata = new Bundle();
                                            HoldedLocationstatedata.putString("renew", "deactive");
                                            i.putExtras(HoldedLocationstatedata);
                                            startActivity(i);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();
                            }

                        });
                        // Being cancelable lets the back key or a touch outside the dialog close
                        // it without running any button handler. AppData still keeps the fields
                        // stored above.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapsing the search view after a tap in the full list closes the
                        // search UI. Its onClose listener then installs a new full adapter.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Filtered positions index the lists ending in 1, which filter fills
                        // together. Reading the full lists here would return a different row.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Every list ending in 1 has one entry per match, so these reads stay in
                        // range for any position the filtered adapter reports.
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                        builder
                                .setTitle(title)
                                .setIcon(android.R.drawable.ic_menu_call)
                                .setMessage("Expiration date: " + dateend)
                                .setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // The flag rules for Renew, Edit and Renew and Deactivate
                                        // match the full-list branch exactly.
                                        if (flag.equals("2")) {
                                            MainActivity.setpaycat("Tours and Travels");
                                            MainActivity.setpaycattype("type2");
                                            AppData.renewedit = 0;
                                            Intent intent = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(intent);


                                        } else {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));

// add the text you want to display
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr); //use String Resource

//Set the layout in the Toast

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        }
                                    }
                                }).setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i = new Intent(getActivity(), MainForm.class);
                                    startActivity(i);
                                    AppData.setpostmove("Tours and Travels");

                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));

// add the text you want to display
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr); //use String Resource

//Set the layout in the Toast

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }

                        }).setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {


                                    public void onClick(DialogInterface dialog1, int which1) {
                                        if (flag.equals("2")) {


                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));

// add the text you want to display
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr); //use String Resource

//Set the layout in the Toast

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        } else {
                                            Intent i = new Intent(getActivity(), PostTourActivity.class);
                                            Bundle HoldedLocationstatedata = new Bundle();
                                            HoldedLocationstatedata.putString("renew", "deactive");
                                            i.putExtras(HoldedLocationstatedata);
                                            startActivity(i);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();
                            }

                        });
                        builder.setCancelable(true);
                        builder.show();
                        // This collapses the search view after the dialog opens, in the same way
                        // as for the full list.
                        MenuItemCompat.collapseActionView(searchItem);
                    }

                }

                // Returning false does not claim the gesture, so the RecyclerView keeps its own
                // touch handling even after a tap opened the dialog.
                return false;
            }

            // This is never called, because onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        runcarsell();
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // This runs whenever the options menu is prepared. It finds the search item and attaches
        // fresh listeners each time, which replaces the previous ones.
        searchItem = menu.findItem(com.obdetec.terminator.gsmart.R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Submit and text change share the same logic. Because onQueryTextChange runs on every
        // keystroke, the list is filtered as the user types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through a new TourAdapter. Because
                // recyclerViewadapter is replaced, the click handler then reads the full lists
                // again.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new TourAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // Notifies the current adapter before filter sets the filtered one.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // The first character is upper-cased and the rest lower-cased, so "tRIP"
                    // becomes "Trip". The else branch ensures the query is not empty, so
                    // substring(0, 1) cannot go out of range.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Clearing the text builds a new TourAdapter over the same ListOfdataAdapter. The
                // full rows return without a new request.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new TourAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }

                    // This normalizes the case in the same way as on submit before filtering.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }

                return true;

            }

        });
        // Closing search always installs a new full-list adapter, whatever adapter was showing.
        // Taps then read the full lists again.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {


            @Override
            public boolean onClose() {

                // This notifies the adapter about to be replaced before setAdapter installs the
                // new one.
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new TourAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * This rebuilds every filtered list from the full lists, then shows them through a new
     * TourAdapter. An empty result leaves all filtered lists empty and shows no rows.
     */
    public void filter(String query) {
        // The query is matched as literal text, and Predicates.contains finds it anywhere in a
        // title, ignoring case. So "goa" keeps both "Goa Trip" and "Trip to GOA". Characters such
        // as "." or "*" or an unbalanced bracket match themselves.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a live view over the full title list. Copying it takes one
        // snapshot, so the loop below does not filter again on each get.
        ArrayList<String> companyList = Lists.<String>newArrayList(result);
        // All fifteen filtered lists are cleared together before refilling, so they stay the same
        // length at every step.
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
        // This is the index in the full title list just past the previous match's row. It keeps
        // the forward search below from returning an earlier row with the same title.
        int from = 0;
        for (int i = 0; i < companyList.size(); i++) {

            String item = companyList.get(i);
            ImageTitleNameArrayListForClick1.add(item);
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            final int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(item) + from;
            from = index + 1;
            // The index points into the full lists, so each field taken here comes from the same
            // reply row as the matched title.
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
        // TourAdapter receives only six of the filtered lists. The other nine are filled for the
        // tap handler, which reads the dialog fields from them.
        recyclerViewadapter1 = new TourAdapter(
                ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    /**
     * This forwards the Uri to mListener when one is set and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Posts the session email with AppData's sha, state and city, and fills the full lists and
     * ListOfdataAdapter from the JSON array reply. The RequestQueue is created on the first call.
     */
    public void runcarsell() {
        // The request is rebuilt on each call. Its parameters come from getParams, which Volley
        // calls when it sends the request, so AppData values and email are read at send time.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("66", "2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers responses on the main thread. Clearing AppData.progressDialog
                // here means a progress dialog shown by another screen is closed and released
                // whether parsing succeeds or fails.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // This logs the raw reply body before parsing.
                Log.d(ContentValues.TAG, response);
                try {
                    // A reply that is not a JSON array throws here and jumps to the outer catch,
                    // which shows the no-data views without touching any list.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        TourData data = new TourData();
                        JSONObject obj = null;
                        // rowStart records the list length before this row. If the title is added
                        // and a later key is missing, the lists that did grow are cut back to this
                        // length.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            // Get data from Json object
                            obj = array.getJSONObject(i);

                            // Each key is read twice, once for TourData and once for its full
                            // list. Both reads of a key give the same value, so the object and the
                            // lists agree.
                            data.setImageTitle(obj.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(obj.getString(Image_Name));
                            data.setImageUrl(obj.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(obj.getString(Image_URL));
                            data.setAvailable(obj.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(obj.getString(Image_Available));
                            data.setContactno(obj.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(obj.getString(Image_Contactno));
                            data.setArea(obj.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(obj.getString(Image_Area));
                            data.setTimem1(obj.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(obj.getString(Image_Timem1));
                            data.setTimem2(obj.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(obj.getString(Image_Timem2));
                            data.setHolidays(obj.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(obj.getString(Image_Holidays));
                            data.setAddress(obj.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(obj.getString(Image_Address));
                            data.setDescription(obj.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(obj.getString(Image_Description));
                            // Commas in the location become apostrophes, so "12.9,77.6" is stored
                            // as "12.9'77.6". As a result, the only commas in the toString passed
                            // to setLoc are the list separators.
                            data.setLocation(obj.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(obj.getString(Image_Location).replace(",", "'"));
                            data.setUploader(obj.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(obj.getString(Image_Uploader));
                            data.setDateend(obj.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(obj.getString(Image_Dateend));
                            data.setFlag(obj.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(obj.getString(Image_Flag));
                            data.setId(obj.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(obj.getString(Image_Id));

                            // The rate and totalr values are read after the id entry is added. If
                            // either is missing, the row's list entries and its TourData are still
                            // kept, leaving those fields unset.
                            data.setAvg(obj.getString("rate"));
                            data.setTotal(obj.getString("totalr"));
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
                        // A row reaches here only when its full-list entries were all added, so
                        // the position of each TourData matches its index in the full lists.
                        ListOfdataAdapter.add(data);
                    }
                    // The full list is shown through TourAdapter over TourData objects. Search
                    // results use TourAdapter over the filtered lists.
                    recyclerViewadapter = new TourAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // List toString joins entries with ", " inside brackets. Two locations give
                    // "[12.9'77.6, 13.0'80.2]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront raises the button above the RecyclerView in its parent, so the
                    // rows do not cover it once they are shown.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // A reply of [] or one where every row was dropped leaves the title list
                    // empty. The no-data views are then shown and the button is hidden again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView view = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // This is reached only when the reply itself is not a JSON array. Row-level
                    // errors are handled inside the loop.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures and timeouts arrive here, and so do non-success HTTP statuses.
                // Each one closes the shared progress dialog in the same way as a successful
                // reply.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Any exception while building or showing the nonet2 toast is caught and ignored,
                // so the error callback ends quietly.
                try {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(com.obdetec.terminator.gsmart.R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(com.obdetec.terminator.gsmart.R.id.custom_toast_layout_id));

// add the text you want to display
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2); //use String Resource

//Set the layout in the Toast

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (
                        Exception e
                        ) {
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Hashtable does not accept null keys or values. The sha, state, city and email
                // values must therefore all be non-null when Volley asks for the parameters.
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


        // Creating RequestQueue.
        if (Build.VERSION.SDK_INT <= 19) {

            // On older Android versions, update the security provider and enable TLSv1.1/TLSv1.2
            try {
                // installIfNeeded runs only on API level 19 and below. It must return without an
                // exception before the request is built and sent.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                // When Play services can be repaired, the user gets a notification and the method
                // returns. The request is not queued and no callback runs.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                // If Play services are unavailable, the method also returns without queuing the
                // request.
                return;
            }
            HurlStack stack;
            try {
                // If the TLSSocketFactory constructor throws either checked exception, the stack
                // falls back to a default HurlStack and the request is still sent.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            // The queue is created only once. A later call reuses the existing queue and its
            // stack, even though a new stack was built above.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        }
        else
        {
            // On API level 20 and above, Volley's default network stack is used.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }

        }

// Adding StringRequest to Request Queue
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(((int) TimeUnit.SECONDS
                .toMillis(30)), 0, 1));
        // The policy set just above gives a 30000 ms socket timeout, zero retries and a backoff
        // multiplier of 1, so a slow server leads to a single attempt and then onErrorResponse.
        requestQueue.add(RequestOfJSonArray);
    }





    @Override
    public void onDetach() {
        // Clearing the listener on detach makes onButtonPressed do nothing afterwards.
        super.onDetach();
        mListener = null;
    }

    /**
     * Hosts that want Uri callbacks from onButtonPressed implement this interface.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // Passing all fifteen full lists keeps them the same length, which the tap handler and
        // filter need because they index every list with one position.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping the queue halts its dispatcher threads. It is created once per fragment and
            // not recreated after this point.
            requestQueue.stop();
        }
    }
}
