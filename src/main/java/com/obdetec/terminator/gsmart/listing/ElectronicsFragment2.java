/*
 * Loads listings with one Volley POST that carries the session's email and AppData's sha, state
 * and city values, shows them in a ShimmerRecyclerView, and lets the user renew, edit-and-renew or
 * deactivate a tapped listing through dialogs. onCreateView builds the views and sixteen parallel
 * string lists, then calls runelectronic, whose response listener fills those lists and a
 * ListingItem list index by index and installs a ListingAdapter. The search box rebuilds a second
 * set of sixteen lists through filter and swaps in an ElectronicAdapter. The touch listener tells
 * the two modes apart by comparing the current adapter with the two adapter fields, then reads the
 * matching set of lists at the tapped position. A selected listing is written to AppData's static
 * setters before its dialog opens, and the floating button passes the joined locations and titles
 * to LocationActivity.
 */
package com.obdetec.terminator.gsmart.listing;

import android.content.Context;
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
 * State is kept in package-private fields shared by onCreateView, the Volley listeners, the search
 * listeners and the touch listener. Volley delivers responses on the main thread by default, so
 * these fields are read and written from one thread.
 */
public class ElectronicsFragment2 extends Fragment{

    /**
     * recyclerViewadapter shows ListOfdataAdapter and recyclerViewadapter1 shows the search lists.
     * The touch listener compares shimmerRecyclerView.getAdapter() with these fields by reference.
     * Any code that installs a new adapter must also store it in the matching field, or taps on
     * its rows are ignored.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    /**
     * Holds one ListingItem per element of the response array. An item is added even when parsing
     * its element fails, so the row count equals the array length.
     */
    List<ListingItem> ListOfdataAdapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RequestQueue requestQueue;
    /**
     * Kept as a field so runelectronic can set its retry policy after the optional TLS setup and
     * then enqueue it.
     */
    StringRequest RequestOfJSonArray;
    private FloatingActionButton button1;
    /**
     * Adapter position of the last tapped row. It is checked against RecyclerView.NO_POSITION
     * before any list lookup.
     */
    int RecyclerViewItemPosition;
    /**
     * view holds the child under the latest intercepted touch. rootView is the inflated layout,
     * used later to find the empty-state text views.
     */
    View rootView,view;
    SessionManager session;
    /**
     * Read from SessionManager in onCreateView and sent as the email POST parameter.
     */
    private String email;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Context mContext;
    ShimmerRecyclerView shimmerRecyclerView;
    Cache cache;
    Network network;
    /**
     * These are the full-list parallel lists. Index i of every list holds one field of the i-th
     * response element, and the tap handler reads all of them at the same adapter position, so
     * they must keep equal lengths. Titles are stored with commas turned into %, and locations
     * with commas turned into apostrophes.
     */
    ArrayList<String> ImageTitleNameArrayListForClick,ImageUrlNameArrayListForClick,ImageAreaNameArrayListForClick,ImageContactnoNameArrayListForClick,ImageCategoryNameArrayListForClick,ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageServicesNameArrayListForClick,ImageTimem1NameArrayListForClick,ImageTimem2NameArrayListForClick,ImageHolidaysNameArrayListForClick,ImageAddressNameArrayListForClick,ImageDescriptionNameArrayListForClick,ImageLocationNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick,ImageFlagNameArrayListForClick,ImageIdNameArrayListForClick;
    /**
     * These are the search-result parallel lists, cleared and refilled by filter. Index i matches
     * row i of recyclerViewadapter1 and maps back to one index of the full lists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageCategoryNameArrayListForClick1,ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageServicesNameArrayListForClick1,ImageTimem1NameArrayListForClick1,ImageTimem2NameArrayListForClick1,ImageHolidaysNameArrayListForClick1,ImageAddressNameArrayListForClick1,ImageDescriptionNameArrayListForClick1,ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1,ImageFlagNameArrayListForClick1,ImageIdNameArrayListForClick1;
    /**
     * These are the JSON keys read from each response object. The "rate" and "totalr" keys are
     * written as literals in the parser instead.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Category = "category";
    String Image_Services = "services";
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
     * Both are set each time onPrepareOptionsMenu runs. The tap handler collapses searchItem after
     * opening a dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    private String mParam1;
    private String mParam2;
    /**
     * Joined strings built from the full lists after each response and sent to LocationActivity by
     * the floating button. Both stay null until the first successful response.
     */
    private String loc,add;

    /**
     * Returns the joined locations in List.toString form, for example "[a'b, c'd]" for two
     * entries.
     */
    public String getLoc() {
        return loc;
    }



    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Returns the joined titles, not addresses, because runelectronic fills this from the title
     * list.
     */
    public String getadd() {
        return add;
    }



    public void setadd(String add) {
        this.add = add;
    }





    /**
     * onDetach clears this, and onButtonPressed forwards to it only when it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    public ElectronicsFragment2() {
        // Required empty public constructor
    }


    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2 in the arguments Bundle, which onCreate
     * reads back into mParam1 and mParam2. The framework restores arguments set this way when it
     * recreates the fragment.
     */
    public static ElectronicsFragment2 newInstance(String param1, String param2) {
        ElectronicsFragment2 fragment = new ElectronicsFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created through the constructor alone has no arguments, so both fields stay
        // null in that case.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }



    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu is not invoked, and that method is where the
        // search listeners are installed.
        setHasOptionsMenu(true);

        session = new SessionManager(getActivity().getApplicationContext());
        Map<String, String> user = session.getUserDetails();
        email = user.get("email");
        // The same layout holds the list, the floating button, and the nodataview and nodata text
        // views that runelectronic shows for an empty answer.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);



        button1.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // The location list stays empty until a response adds items. Before the first
                // load, or after an empty answer, this shows the nodata toast instead of passing
                // null loc and add values.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {

                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();

                    // Add the parameters bundle to the Intent object.
                    bundle.putString("locc", getLoc());
                    // The "add" key carries the joined titles returned by getadd.
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);

                    startActivity(intent);
                }else {
                    LayoutInflater inflater = getLayoutInflater();

                    // The custom layout is inflated with the activity's custom_toast_layout_id
                    // view as parent, when that view exists, and then set as the toast's view.
                    View toastRoot = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastText = (TextView) toastRoot.findViewById(R.id.text);
                    toastText.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastRoot);
                    toast.show();
                }
            }
        });
        // Every list is created fresh on each onCreateView call. A recreated view therefore starts
        // empty, and the next response does not append to entries from an earlier view.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();

        // Sets up a disk cache of 1 MiB (1024 * 1024 bytes) in the app cache directory, and a
        // network built on a plain HurlStack.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();

        ImageCategoryNameArrayListForClick = new ArrayList<>();

        ImageServicesNameArrayListForClick = new ArrayList<>();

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




        //Search

        ImageTitleNameArrayListForClick1 = new ArrayList<>();

        ImageUrlNameArrayListForClick1 = new ArrayList<>();

        ImageCategoryNameArrayListForClick1 = new ArrayList<>();

        ImageServicesNameArrayListForClick1 = new ArrayList<>();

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


        // Gets one ListingItem per response element. Like the lists above, it starts empty on
        // every view creation.
        ListOfdataAdapter = new ArrayList<>();



        // Row size does not depend on adapter contents, so the RecyclerView can skip measuring
        // itself again when items change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen row views before they go to the recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are detected in onInterceptTouchEvent for the whole list rather than on each row.
        // That method always returns false, so scrolling and the rows' own touch handling continue
        // unchanged.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener()
        {


            // Returns true only for the up event that completes a single tap, so the handler below
            // acts on taps and not on scrolls or long presses.
            GestureDetector gestureDetector = new GestureDetector(ElectronicsFragment2.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });



            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean arg0) {

            }

            @Override
            public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {

            }

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {






                // Finds the row under the touch point. The result is null when the touch lands
                // between rows or below the last one.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());





                // Every motion event is fed to the detector, because it needs the down event to
                // recognise the later tap. The null check runs first, and for a touch outside any
                // row it short-circuits, so the detector does not see that event.
                if(view != null && gestureDetector.onTouchEvent(motionEvent))
                {



                    // The reference comparison picks the data source. The full lists are read when
                    // the full-list adapter is showing.
                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        //Click item position
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // The position is NO_POSITION when the view is not bound to an adapter
                        // position, for example during a layout change. Returning early avoids
                        // get(-1) on the lists.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        //These are for not search condition


                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        // Title commas were stored as %, so the replace on the title line restores
                        // them: "TV% 42in" becomes "TV, 42in".
                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String category = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                        String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        // These three are final because the dialog's button listeners capture
                        // them.
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);







                        // The selected listing is recorded through AppData's static setters before
                        // the dialog opens. This happens whichever button is pressed afterwards,
                        // and also if the dialog is cancelled.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Location commas were stored as apostrophes and are turned back into
                        // commas here, so "a'b" is recorded as "a,b".
                        AppData.setpostlocation(location.replace("\'",","));
                        AppData.setpostid(id);

                        // The dialog shows the title and expiry date. Renew is the positive
                        // button, Edit and Renew the negative one and Deactivate the neutral one.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // When flag equals "2", renewal proceeds. Any other value only
                                // shows the adnotexpr message. Calling equals on the
                                // literal-compared flag requires the stored flag to be non-null.
                                if(flag.equals("2")){


                                    // The category type read from MainActivity decides the path. A
                                    // value of "0" opens PostElectronicsActivity with renew set to
                                    // "renew", and any other value goes through PaymentActivity.
                                    if(MainActivity.getcattype().equals("0")){

                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostElectronicsActivity.class);
                                        Bundle bundle = new Bundle();

                                        // Add the parameters bundle to the Intent object.
                                        bundle.putString("renew", "renew");

                                        intent.putExtras(bundle);

                                        startActivity(intent);



                                    }else{


                                        // The pay category and type are set before PaymentActivity
                                        // starts. For example, a category type of "3" is stored as
                                        // "type3". renewedit is set to 0 here, while Edit and
                                        // Renew sets it to 1.
                                        MainActivity.setpaycat("Electronics");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit=0;

                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);



                                    }



                                }else{
                                    LayoutInflater inflater = getLayoutInflater();

                                    View toastRoot = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView toastText = (TextView) toastRoot.findViewById(R.id.text);
                                    toastText.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastRoot);
                                    toast.show();
                                }




                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // This uses the same flag check as Renew. On success it sets
                                // renewedit to 1, starts MainForm, and records "Electronics"
                                // through setpostmove.
                                if(flag.equals("2")){



                                    AppData.renewedit=1;

                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);

                                    AppData.setpostmove("Electronics");



                                }else{
                                    LayoutInflater inflater = getLayoutInflater();

                                    View toastRoot = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView toastText = (TextView) toastRoot.findViewById(R.id.text);
                                    toastText.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastRoot);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate asks for confirmation in a second dialog before anything else
                        // happens.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder1.setTitle("Are you sure?");
                                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The flag check is reversed here. Flag "2" only shows the
                                        // adexpr message, and any other flag opens
                                        // PostElectronicsActivity with renew set to "deactive".
                                        if(flag.equals("2")){

                                            LayoutInflater inflater = getLayoutInflater();

                                            View toastRoot = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView toastText = (TextView) toastRoot.findViewById(R.id.text);
                                            toastText.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(toastRoot);
                                            toast.show();


                                        }else{

                                            Intent intent = new Intent(getActivity(), PostElectronicsActivity.class);
                                            Bundle bundle = new Bundle();

                                            // Add the parameters bundle to the Intent object.
                                            bundle.putString("renew", "deactive");

                                            intent.putExtras(bundle);

                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No only closes the confirmation dialog. The AppData
                                        // values set before the first dialog remain in place.
                                        dialog.dismiss();
                                    }
                                });

                                builder1.show();
                            }
                        });
                        // The dialog is cancelable, so back or an outside tap closes it without
                        // running any button action.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once the dialog is shown.
                        MenuItemCompat.collapseActionView(searchItem);



                    } else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        //Click item position
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // These are the same steps as in the full-list branch. Here the position
                        // indexes the search lists built by filter, because recyclerViewadapter1
                        // rows are in filtered order.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        //These are for search condition

                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String category = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);



                        // From here on the code matches the full-list branch line for line. A
                        // change to the dialog or its buttons has to be made in both branches.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("\'",","));
                        AppData.setpostid(id);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                if(flag.equals("2")){


                                    if(MainActivity.getcattype().equals("0")){

                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostElectronicsActivity.class);
                                        Bundle bundle = new Bundle();

                                        // Add the parameters bundle to the Intent object.
                                        bundle.putString("renew", "renew");

                                        intent.putExtras(bundle);

                                        startActivity(intent);



                                    }else{


                                        MainActivity.setpaycat("Electronics");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit=0;

                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);



                                    }



                                }else{
                                    LayoutInflater inflater = getLayoutInflater();

                                    View toastRoot = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView toastText = (TextView) toastRoot.findViewById(R.id.text);
                                    toastText.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastRoot);
                                    toast.show();
                                }



                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                if(flag.equals("2")){



                                    AppData.renewedit=1;

                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);

                                    AppData.setpostmove("Electronics");



                                }else{
                                    LayoutInflater inflater = getLayoutInflater();

                                    View toastRoot = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView toastText = (TextView) toastRoot.findViewById(R.id.text);
                                    toastText.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastRoot);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder1.setTitle("Are you sure?");
                                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        if(flag.equals("2")){

                                            LayoutInflater inflater = getLayoutInflater();

                                            View toastRoot = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView toastText = (TextView) toastRoot.findViewById(R.id.text);
                                            toastText.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(toastRoot);
                                            toast.show();


                                        }else{

                                            Intent intent = new Intent(getActivity(), PostElectronicsActivity.class);
                                            Bundle bundle = new Bundle();

                                            // Add the parameters bundle to the Intent object.
                                            bundle.putString("renew", "deactive");

                                            intent.putExtras(bundle);

                                            startActivity(intent);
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





                // Always false, so the RecyclerView keeps receiving the gesture. This listener's
                // onTouchEvent is therefore never called.
                return false;
            }



        });



        // Starts the POST. The response arrives later on the main thread and fills the lists
        // created above.
        runelectronic();

        // The Renew handler later reads MainActivity.getcattype(). This call passes the same "12"
        // code used for the endpoint in runelectronic.
        MainActivity.instance.getCatType("12");


        return  rootView;
    }

    /**
     * Builds a POST to ApiEndpoints.getMethod("12", "2") and chooses an HTTP stack by API level.
     * It creates the queue on first use and enqueues the request with a single 30-second attempt.
     * Results arrive in the listeners below and are appended to the lists created in onCreateView.
     */
    public void runelectronic()
    {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("12","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        //These code for hide loader and deactivate dialog box
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {

                            AppData.progressDialog.dismiss();

                        }
                        // The shared reference is cleared even when the dialog was not showing, so
                        // no later check finds a stale dialog.
                        AppData.progressDialog = null;
                        Log.d("ContentValues", response);
                        try {
                            // The body must be a JSON array. Anything else goes to the outer catch
                            // and is shown as an empty answer.
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

                                ListingItem gS = new ListingItem();

                                // row is the title list size before this element, so row + 1 is
                                // the length each full list has once the element is fully stored.
                                int row = ImageTitleNameArrayListForClick.size();
                                try {
                                    JSONObject json = array.getJSONObject(i);
                                    // Commas in the name become % in both the item and the list.
                                    // Because List.toString separates entries with ", ", this
                                    // keeps commas inside values apart from separators in the
                                    // string given to setadd. For example, "TV, 42in" is stored as
                                    // "TV% 42in".
                                    gS.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    gS.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    gS.setCategory(json.getString(Image_Category));
                                    ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
                                    gS.setServices(json.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                                    gS.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    gS.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    gS.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    gS.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    gS.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    gS.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    gS.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Location commas become apostrophes for the same reason, so
                                    // ["a,b", "c,d"] joins as "[a'b, c'd]".
                                    gS.setLocation(json.getString(Image_Location).replace(",","\'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","\'"));
                                    gS.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    gS.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    gS.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    gS.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                                    // rate and totalr go only into the ListingItem and have no
                                    // parallel list, so the tap handler and filter cannot read
                                    // them.
                                    gS.setAvg(json.getString("rate"));

                                    gS.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {
                                    // A missing key stops this element's adds partway through,
                                    // which can leave some lists one entry longer than others.
                                    // padRowLists is then called with row + 1, so all sixteen full
                                    // lists are passed to RowLists.padTo with one target length.
                                    e.printStackTrace();
                                    padRowLists(row + 1);
                                }

                                // The item is added even after a parse failure. This keeps one
                                // adapter row per array element, so row positions line up with
                                // list indexes.
                                ListOfdataAdapter.add(gS);

                            }

                            // A new adapter is built and stored in recyclerViewadapter before
                            // setAdapter, so the tap handler's identity check matches it.
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // The locations are joined with List.toString, for example "[a'b,
                            // c'd]" for two entries.
                            setLoc(ImageLocationNameArrayListForClick.toString());


                            setadd(ImageTitleNameArrayListForClick.toString());

                            // The button is made visible, and bringToFront keeps it drawn above
                            // the list.
                            button1.setVisibility(View.VISIBLE);

                            button1.bringToFront();

                            // An empty array shows both empty-state text views and hides the
                            // button that was made visible just above.
                            if(ImageTitleNameArrayListForClick.isEmpty())
                            {

                                TextView tv = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView tv1 = (TextView) rootView.findViewById(R.id.nodata);
                                tv1.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.VISIBLE);

                                button1.setVisibility(View.GONE);


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Not a JSON array: shown as an empty answer.
                            TextView tv = (TextView) rootView.findViewById(R.id.nodataview);
                            TextView tv1 = (TextView) rootView.findViewById(R.id.nodata);
                            tv1.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        //These code for hide loader and deactivate dialog box
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {

                            AppData.progressDialog.dismiss();

                        }
                        // Cleared here as in the success path, so both outcomes leave no dialog
                        // reference behind.
                        AppData.progressDialog = null;


                        // Any exception while building the toast is caught and ignored, for
                        // example when the fragment no longer has an activity.
                        try{

                            LayoutInflater inflater = getLayoutInflater();

                            View toastRoot = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView toastText = (TextView) toastRoot.findViewById(R.id.text);
                            toastText.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastRoot);
                            toast.show();
                        }
                        catch(Exception e1)
                        {




                        }


                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null values with a NullPointerException. sha, state, city and
                // email must therefore all be non-null when Volley builds the request body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());

                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);


                return params;
            }

        };




        // API 19 and below take a separate path: the security provider is updated through Google
        // Play services, and a HurlStack with TLSSocketFactory is used. If the provider install
        // fails, the method returns here without queuing the request, so neither listener runs.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable failure posts the Play services error notification for that status
                // code before returning.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack stack = null;
            try {
                // If TLSSocketFactory cannot be created, a default HurlStack is used, so the
                // request is still sent.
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


            // The queue is created only on the first call and reused afterwards. onDestroy stops
            // it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);



        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }


        // The timeout is 30 seconds (TimeUnit.SECONDS.toMillis(30) = 30000 ms) with 0 retries, so
        // a slow server gets one attempt before the error listener runs. The backoff multiplier
        // has no effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        {
            // The menu must contain R.id.menu_search with a SearchView action view, otherwise the
            // cast or the listener calls below fail.
            searchItem = menu.findItem(R.id.menu_search);

            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    // An empty query restores the full list. It assigns a new ListingAdapter to
                    // recyclerViewadapter, so the click handler's identity check still sees the
                    // full-list adapter.
                    if(query.isEmpty() && query.length() == 0) {

                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    }
                    else
                    {
                        // The current adapter is notified before filtering. The search adapter
                        // then replaces it.

                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                        // The first letter is upper-cased and the rest lower-cased, so "rADIO"
                        // becomes "Radio". filter matches case-insensitively, so this does not
                        // change which titles match.
                        filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                    }



                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    if(newText.isEmpty() && newText.length() == 0) {

                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    }
                    else
                    {

                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                        filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                    }

                    return true;
                }
            });

            // Closing search puts back a ListingAdapter over the full list. After this, taps read
            // the full lists again.
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {


                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                        shimmerRecyclerView.setAdapter(recyclerViewadapter);


                    // For OnCloseListener, returning true overrides SearchView's default of
                    // clearing the text and iconifying itself.
                    return true;
                }
            });

        }
    }


    /**
     * Rebuilds the sixteen search lists from titles that contain text, then installs a new
     * ElectronicAdapter over six of them. Titles are searched in their stored form, where commas
     * appear as %.
     */
    public void filter(String text) {
        // Titles containing the search text (case-insensitive), mirrored into the search lists
        Collection<String> filteredList ;

        // Pattern.quote makes the text literal, so "a+b" matches only that exact sequence.
        // Predicates.contains uses find, so the match can be anywhere in the title.
        // Collections2.filter returns a view in the full list's order.
        filteredList = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));
        // The matches are copied into a list so they can be read by index in the loop.
        List<String> fff = Lists.newArrayList(filteredList);





        // All sixteen search lists are cleared first, so each call starts from no results.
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
        ImageServicesNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        // xxx is the full-list index of the previous match. Starting at -1 makes the first search
        // begin at index 0.
        int xxx = -1;
        for(int y = 0;y<fff.size();y++){
            ImageTitleNameArrayListForClick1.add(fff.get(y));

            // indexOf searches after the previous match, since matches keep the full list's
            // order. If two listings share a title, each filtered row takes its own fields.
            xxx = ImageTitleNameArrayListForClick.subList(xxx + 1, ImageTitleNameArrayListForClick.size()).indexOf(fff.get(y)) + xxx + 1;


            // For example, titles ["Fan", "Fan", "Radio"] with text "fan" give fff ["Fan", "Fan"].
            // The first lookup searches from 0 and finds index 0. The second searches subList(1,
            // 3), finds 0 there and adds 1, giving index 1.
            String s11 = ImageUrlNameArrayListForClick.get(xxx);
            String s12 = ImageAreaNameArrayListForClick.get(xxx);
            String s13 = ImageContactnoNameArrayListForClick.get(xxx);
            String s14 = ImageCategoryNameArrayListForClick.get(xxx);
            String s15 = ImageUploaderNameArrayListForClick.get(xxx);
            ImageUrlNameArrayListForClick1.add(s11);
            ImageAreaNameArrayListForClick1.add(s12);
            ImageContactnoNameArrayListForClick1.add(s13);
            ImageCategoryNameArrayListForClick1.add(s14);
            ImageUploaderNameArrayListForClick1.add(s15);


            // The remaining fields are copied from the same index, so every search list grows by
            // exactly one entry per match.
            String s16 = ImageDescriptionNameArrayListForClick.get(xxx);
            String s17 = ImageTimem1NameArrayListForClick.get(xxx);
            String s18 = ImageTimem2NameArrayListForClick.get(xxx);
            String s19 = ImageAddressNameArrayListForClick.get(xxx);
            String s20 = ImageHolidaysNameArrayListForClick.get(xxx);
            String s21 = ImageLocationNameArrayListForClick.get(xxx);
            String s22 = ImageServicesNameArrayListForClick.get(xxx);
            String s23 = ImageDateendNameArrayListForClick.get(xxx);
            String s24 = ImageFlagNameArrayListForClick.get(xxx);
            String s25 = ImageIdNameArrayListForClick.get(xxx);
            ImageDescriptionNameArrayListForClick1.add(s16);
            ImageTimem1NameArrayListForClick1.add(s17);
            ImageTimem2NameArrayListForClick1.add(s18);
            ImageAddressNameArrayListForClick1.add(s19);
            ImageHolidaysNameArrayListForClick1.add(s20);
            ImageLocationNameArrayListForClick1.add(s21);
            ImageServicesNameArrayListForClick1.add(s22);
            ImageDateendNameArrayListForClick1.add(s23);
            ImageFlagNameArrayListForClick1.add(s24);
            ImageIdNameArrayListForClick1.add(s25);



        }



        // The search adapter receives the title, url, area, contact, category and uploader lists.
        // It is stored in recyclerViewadapter1 so the tap handler reads the search lists while it
        // is showing.
        recyclerViewadapter1=new ElectronicAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageCategoryNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }



    /**
     * Forwards uri to the listener when one is set, and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Passes the target size and all sixteen full lists to RowLists.padTo in one call. It is
     * called only after an element fails to parse.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageServicesNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);
    }

    /**
     * RequestQueue.stop ends the queue's cache and network dispatcher threads when the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Clears the listener so onButtonPressed does nothing once the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback that onButtonPressed invokes with the Uri it receives.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }





}
