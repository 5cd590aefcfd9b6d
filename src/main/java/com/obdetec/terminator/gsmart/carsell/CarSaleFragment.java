/*
 * Loads car-for-sale ads with a Volley POST. Each ad is kept as a CarAd and as one entry in each
 * of fifteen index-aligned string lists, and the ads are shown in a ShimmerRecyclerView. Search
 * text filters the titles into a second set of fifteen lists shown through a SearchResultAdapter,
 * and whichever adapter is attached decides which set a tap reads. A tap copies the ad's fields
 * into AppData and opens a dialog whose Renew, Edit and Renew, and Deactivate buttons branch on
 * the ad's flag and on MainActivity's category type. onCreateView must allocate the lists before
 * runcarsell sends the request whose response fills them.
 */
package com.obdetec.terminator.gsmart.carsell;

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
import com.obdetec.terminator.gsmart.common.GsmartApplication;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarSaleFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built anew by each runcarsell call as a POST StringRequest with its own getParams, then
     * queued on requestQueue.
     */
    StringRequest RequestOfJSonArray;
    Cache cache;
    Context mContext;
    Network network;
    /**
     * Created on the first runcarsell call that gets past the security provider step and reused by
     * later calls. It stays null when runcarsell returns early, and onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * recyclerViewadapter shows the full list as a CarAdAdapter. recyclerViewadapter1 shows
     * search results. Which one is attached decides which list set a tapped position refers to.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Set on each intercepted touch to the row under the finger, or to null when the touch falls
     * outside every row.
     */
    View view;
    /**
     * Adapter position of the last tapped row. It is read from whichever list set matches the
     * attached adapter.
     */
    int RecyclerViewItemPosition;
    /**
     * Assigned in onPrepareOptionsMenu. Each tap dialog collapses its action view after showing.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * The full lists hold one entry per element of the response array, in response order, so index
     * n in each list belongs to the same ad as ListOfdataAdapter.get(n). A field that failed to
     * parse is an empty string added by padFullLists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * The result lists, with suffix 1, are rebuilt by filter with one entry per matching title.
     * They are index-aligned with each other and with the rows of the SearchResultAdapter held in
     * recyclerViewadapter1.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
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
     * CarAd objects in response order, including ads whose parsing stopped at a missing key.
     * CarAdAdapter is built over this list.
     */
    List<CarAd> ListOfdataAdapter;
    SessionManager session;
    /**
     * JSON keys read from each ad object in the response. The keys "rate" and "totalr" are written
     * inline in the response handler instead.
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
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Set after a parsed response to the toString of the full location list, and sent to
     * LocationActivity as the "locc" extra.
     */
    private String loc;
    /**
     * Set after a parsed response to the toString of the full title list, and sent to
     * LocationActivity as the "add" extra.
     */
    private String add;

    /**
     * Read from the session in onCreateView and sent as the "email" form field, so it must be set
     * before the request builds its body.
     */
    private String email;


    View rootView;
    /**
     * Both getters return null until a parsed response sets the values.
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
    public CarSaleFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the arguments Bundle, which onCreate reads back into mParam1 and
     * mParam2. The system keeps the arguments when it recreates the fragment.
     */
    public static CarSaleFragment newInstance(String param1, String param2) {
        CarSaleFragment fragment = new CarSaleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments Bundle, mParam1 and mParam2 stay null.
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
     * Order matters here. The session email, the views and all lists are set up first, then
     * runcarsell sends the request whose callbacks fill those lists, and the category type is
     * requested last. The view is returned before any data arrives, so the list has no adapter
     * until the response is handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");

        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The floating button opens LocationActivity only when the full location list has entries.
        // While that list is empty, for example before the response arrives, the button shows the
        // nodata toast instead.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);

                    Bundle bundle1 = new Bundle();
                    // getLoc and getadd return the strings set in the response handler, such as
                    // "[12.5'77.1, 13.0'80.2]" for two ad locations.
                    bundle1.putString("locc", getLoc());
                    bundle1.putString("add", getadd());
                    intent.putExtras(bundle1);
                    startActivity(intent);
                }else {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    // Set the Text to show in TextView
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                } }

        });
        // Every call to onCreateView makes fresh lists, so a recreated view reloads from an empty
        // state and does not append to old entries.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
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
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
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
        // ListOfdataAdapter must exist before runcarsell, because the response handler adds to it.
        ListOfdataAdapter = new ArrayList<>();
        // setHasFixedSize(true) tells RecyclerView that adapter content changes do not resize the
        // view itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Taps are caught in onInterceptTouchEvent rather than in each adapter, so one handler
        // serves both the full list and the search results.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true only for
            // the up event that completes a single tap. Downs, drags and flings report false and
            // open nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch is not over a row, which skips
                // both branches.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if ((view != null) && (gestureDetector.onTouchEvent(motionEvent))) {

                // Adapters are compared by identity. recyclerViewadapter is the last CarAdAdapter
                // attached and recyclerViewadapter1 the last SearchResultAdapter, so the branch
                // reads the list set that produced the tapped row.
                if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                    RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                    // getChildAdapterPosition returns NO_POSITION for a row whose place is not
                    // known, such as one being removed, and the tap is then dropped.
                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                    // The response handler pads the full lists so each is as long as
                    // ListOfdataAdapter, the list CarAdAdapter was built from. The tapped position
                    // therefore indexes every one of them.
                    String Getname = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                    String GetUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getavailable = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getcontactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getarea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Gettimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                    String Gettimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getlocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getuploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getdateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getflag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Getid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);


                    // The tapped ad's title, uploader, area, address, contact number, location and
                    // id are stored through AppData's static setters before any button is pressed.
                    // They therefore describe this ad when a button later starts another screen.
                    AppData.setposttitle(Getname);
                    AppData.setpostowner(Getuploader);
                    AppData.setpostarea(Getarea);
                    AppData.setpostAddress(Getaddress);
                    AppData.setpostContno(Getcontactno);
                    // Undoes the comma-to-apostrophe swap made when parsing: a stored "12.5'77.1"
                    // is handed on as "12.5,77.1". An apostrophe that was already in the server
                    // value also becomes a comma.
                    AppData.setpostlocation(Getlocation.replace("'",","));



                    AppData.setpostid(Getid);


                    AlertDialog.Builder builder;


                    builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);



                // The dialog title is the ad name, and the message shows the raw dateend string
                // after "Expiration date: ".
                builder.setTitle(Getname);
                builder.setIcon(android.R.drawable.ic_menu_call);
                builder.setMessage("Expiration date: " + Getdateend);
                // Renew works only for an ad whose flag is "2". Such an ad goes to
                // PostCarSellActivity with renew="renew" when MainActivity's category type is "0",
                // and to PaymentActivity otherwise. Any other flag shows the adnotexpr toast.
                builder.setPositiveButton("Renew",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Getflag.equals("2")){

                        // MainActivity gets the category type from the getCatType("57") call at
                        // the end of onCreateView. A type other than "0" is passed on with a
                        // "type" prefix, so "3" becomes paycattype "type3", together with paycat
                        // "Car For Sale". renewedit is set to 0 here and to 1 in Edit and Renew.
                        if(MainActivity.getcattype().equals("0")){
                            // The context given to the Intent only names the package. The
                            // fragment's startActivity does the launch.
                            Intent intent = new Intent(GsmartApplication.getAppContext(), PostCarSellActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("renew", "renew");
                            intent.putExtras(bundle1);
                            startActivity(intent);
                        }else{
                            MainActivity.setpaycat("Car For Sale");
                            MainActivity.setpaycattype("type" + MainActivity.getcattype());
                            AppData.renewedit=0;
                            Intent intent = new Intent(getContext(), PaymentActivity.class);
                            startActivity(intent);
                        }
                    }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            // Set the Text to show in TextView
                            text.setText(R.string.adnotexpr);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }}
                });
                builder.setNegativeButton("Edit and Renew",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Edit and Renew needs the same flag "2". It sets renewedit to 1 and the
                        // post move to "Car For Sale", then opens MainForm, with no category-type
                        // check or payment step.
                        if (Getflag.equals("2")){

                            AppData.renewedit=1;
                            Intent intent = new Intent(getActivity(), MainForm.class);
                            startActivity(intent);
                            AppData.setpostmove("Car For Sale");
                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            // Set the Text to show in TextView
                            text.setText(R.string.adnotexpr);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }}
                });
                // Deactivate asks for confirmation in a second dialog. Its flag test is the
                // inverse of Renew: flag "2" shows the adexpr toast, and any other flag opens
                // PostCarSellActivity with renew="deactive".
                builder.setNeutralButton("Deactivate",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(),  R.style.AppTheme_Dark_Dialog2);
                        dialogBuilder.setTitle("Are you sure?");
                        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Getflag.equals("2")){

                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    // Set the Text to show in TextView
                                    text.setText(R.string.adexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }else{

                                    Intent intent = new Intent(getActivity(), PostCarSellActivity.class);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("renew", "deactive");
                            intent.putExtras(bundle1);
                          startActivity(intent);}

                            }

                        });
                        // "No" only dismisses the confirmation, because pressing a button of the
                        // first dialog already closed that dialog.
                        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialogBuilder.show();
                    }
                });
                // The dialog is cancelable, so back or an outside touch closes it with no action
                // taken.
                builder.setCancelable(true);
                builder.show();
                // Collapses the search field once the dialog is up. searchItem is set only after
                // onPrepareOptionsMenu has run.
                MenuItemCompat.collapseActionView(searchItem);

            } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {


                // Same flow as the full-list branch, but over the result lists. filter adds to all
                // fifteen of them once per match and hands six to SearchResultAdapter, so a row
                // position indexes every one.
                RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                String Getname = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                String GetUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getavailable = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getcontactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getarea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Gettimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                String Gettimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getdescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getlocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getuploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getdateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getflag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                String Getid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);


                AppData.setposttitle(Getname);
                AppData.setpostowner(Getuploader);
                AppData.setpostarea(Getarea);
                AppData.setpostAddress(Getaddress);
                AppData.setpostContno(Getcontactno);
                // The same swap back as in the full-list branch: apostrophes in the stored
                // location become commas.
                AppData.setpostlocation(Getlocation.replace("'",","));



                AppData.setpostid(Getid);


                AlertDialog.Builder builder;


                builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);



                builder.setTitle(Getname);
                builder.setIcon(android.R.drawable.ic_menu_call);
                builder.setMessage("Expiration date: " + Getdateend);
                // The buttons and flag rules are the same as in the full-list branch; only the
                // source of the field values differs.
                builder.setPositiveButton("Renew",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Getflag.equals("2")){

                            if(MainActivity.getcattype().equals("0")){
                                Intent intent = new Intent(GsmartApplication.getAppContext(), PostCarSellActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("renew", "renew");
                                intent.putExtras(bundle1);
                                startActivity(intent);
                            }else{
                                MainActivity.setpaycat("Car For Sale");
                                MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                AppData.renewedit=0;
                                Intent intent = new Intent(getContext(), PaymentActivity.class);
                                startActivity(intent);
                            }
                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            // Set the Text to show in TextView
                            text.setText(R.string.adnotexpr);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }}
                });
                builder.setNegativeButton("Edit and Renew",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Getflag.equals("2")){
                            AppData.renewedit=1;
                            Intent intent = new Intent(getActivity(), MainForm.class);
                            startActivity(intent);

                            AppData.setpostmove("Car For Sale");

                        }else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            // Set the Text to show in TextView
                            text.setText(R.string.adnotexpr);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }}
                });
                builder.setNeutralButton("Deactivate",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(),  R.style.AppTheme_Dark_Dialog2);
                        dialogBuilder.setTitle("Are you sure?");
                        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Getflag.equals("2")){
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    // Set the Text to show in TextView
                                    text.setText(R.string.adexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }else{

                                    Intent intent = new Intent(getActivity(), PostCarSellActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("renew", "deactive");
                                intent.putExtras(bundle1);
                                startActivity(intent);}

                            }

                        });
                        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        dialogBuilder.show();
                    }
                });
                builder.setCancelable(true);
                builder.show();
                MenuItemCompat.collapseActionView(searchItem);
            }


            }
                // Both return paths give false, so the RecyclerView never takes the gesture from
                // its children and scrolling proceeds. The dialog is opened as a side effect.
                return false;
        }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean p1) {
            }
        });

        // Sends the request asynchronously. The lists stay empty until the response handler runs.
        runcarsell();
        // This "57" is the same value runcarsell passes as the first argument to
        // ApiEndpoints.getMethod. MainActivity.instance must already exist when this view is
        // created.
        String ctype="57";
        MainActivity.instance.getCatType(ctype);
        return rootView;
    }
    ///////search//////////
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the options menu is prepared and sets new query and close listeners on
        // the search view, replacing the ones set before.
        searchItem = menu.findItem(R.id.menu_search);
        // The menu must contain menu_search with a SearchView action view, or this cast and the
        // calls below fail.
        searchView= (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query shows the full list again through a new CarAdAdapter.
                    // recyclerViewadapter is reassigned to it, so taps index the full lists.
                    recyclerViewadapter = new CarAdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Capitalises the first character and lowercases the rest, so "hONDA cIVIC"
                    // becomes "Honda civic". The empty check above guarantees at least one
                    // character for substring(0, 1), and filter then matches without regard to
                    // case.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // Refreshes the full-list adapter held in the field before filter swaps a new
                    // SearchResultAdapter into the view.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query);
                }
                return true;
            }

            // Runs on every edit of the search text, so the result lists are rebuilt for each
            // typed character. Clearing the text restores the full list through a new
            // CarAdAdapter, and assigning it to recyclerViewadapter keeps the tap handler's
            // identity test matching the attached adapter.
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new CarAdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // filter recycler view when text is changed
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search restores the full list, as an empty query does.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new CarAdAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }


    /**
     * Matches the query against the full title list and rebuilds all fifteen result lists from the
     * matching ads, then attaches a new SearchResultAdapter over them. It relies on the full lists
     * being equal in length. With zero matches it attaches an adapter over empty lists.
     */
    public void filter(String text) {
        // the search text is matched literally, not as a regular expression
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));
        // Collections2.filter yields the matches in the full list's order, and copying keeps that
        // order, which the forward-only index search below depends on.
        List<String> temp = Lists.newArrayList(result);
        // The result lists are cleared before refilling, so each call holds only the current
        // query's matches.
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
        int from = 0;
        for (int i = 0; i< temp.size(); i++) {

            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // The title is searched only after the previous match, so when two ads share a
            // title, each matching entry takes the fields of its own ad.
            int i1 = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i));
            // Example: titles ["Swift", "Civic", "Swift"] and query "Swift" give temp ["Swift",
            // "Swift"]. The first lookup from 0 finds 0 and sets from to 1. The second searches
            // the sublist starting at 1, finds offset 1, and so i1 is 2. Because matches come in
            // list order, each lookup finds its title.
            from = i1 + 1;
            // Every field is copied from index i1, so each result list grows by one per match and
            // position n in all fifteen refers to the same ad.
            String Geturl=ImageUrlNameArrayListForClick.get(i1);
            String Getarea=ImageAreaNameArrayListForClick.get(i1);
            String Getcontactno=ImageContactnoNameArrayListForClick.get(i1);
            String Getavailable=ImageAvailableNameArrayListForClick.get(i1);
            String Getuploader=ImageUploaderNameArrayListForClick.get(i1);

            ImageUrlNameArrayListForClick1.add(Geturl);
            ImageAreaNameArrayListForClick1.add(Getarea);
            ImageContactnoNameArrayListForClick1.add(Getcontactno);
            ImageAvailableNameArrayListForClick1.add(Getavailable);
            ImageUploaderNameArrayListForClick1.add(Getuploader);
            String Getdescription =ImageDescriptionNameArrayListForClick.get(i1);
            String Gettimem1 =ImageTimem1NameArrayListForClick.get(i1);
            String Gettimem2=ImageTimem2NameArrayListForClick.get(i1);
            String Getaddress =ImageAddressNameArrayListForClick.get(i1);
            String Getholidays=ImageHolidaysNameArrayListForClick.get(i1);
            String Getlocation=ImageLocationNameArrayListForClick.get(i1);
            String Getdateend=ImageDateendNameArrayListForClick.get(i1);
            String Getflag=ImageFlagNameArrayListForClick.get(i1);
            String Getid =ImageIdNameArrayListForClick.get(i1);

            ImageDescriptionNameArrayListForClick1.add(Getdescription);
            ImageTimem1NameArrayListForClick1.add(Gettimem1);
            ImageTimem2NameArrayListForClick1.add(Gettimem2);
            ImageAddressNameArrayListForClick1.add(Getaddress);
            ImageHolidaysNameArrayListForClick1.add(Getholidays);
            ImageLocationNameArrayListForClick1.add(Getlocation);
            ImageDateendNameArrayListForClick1.add(Getdateend);
            ImageFlagNameArrayListForClick1.add(Getflag);
            ImageIdNameArrayListForClick1.add(Getid);
        }

        // Only the title, url, area, contact number, availability and uploader lists go to the
        // adapter; the other nine result lists are read by the tap handler. Attaching
        // recyclerViewadapter1 routes later taps to the result-list branch.
        recyclerViewadapter1 = new SearchResultAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    // Pads every full list with empty strings up to size, so an ad with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        // Called with rowEnd from the response loop, which is the length every list must reach
        // once the current ad is recorded.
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
     * requestQueue is null when runcarsell returned early on a security provider error, hence the
     * check. stop() halts the queue's dispatchers, so queued requests are not processed after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Forwards to the listener when one is attached. onDetach sets it to null, so calls after
     * detaching do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }






    ///////////////main data/////

    public void runcarsell() {

        // A POST whose response is read as a JSON array with one object per ad. A response that is
        // not an array is logged and shows the no-data views, and the list is left unset.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("57", "2"), new Response.Listener<String>() {
            // Volley delivers responses on the main thread by default, so views and lists can be
            // changed directly here.
            @Override
            public void onResponse(String response) {

                // The shared progress dialog in AppData is dismissed if showing and then set to
                // null. The error handler does the same.
                if (AppData.progressDialog!=null)
                    if (AppData.progressDialog.isShowing()) {
                        AppData.progressDialog.dismiss();
                    }
                AppData.progressDialog=null;

                // Logs the full raw response under the tag "ContentValues".
                Log.d("ContentValues", response);

                try {
                    JSONArray array = new JSONArray(response);


                    // Each field is written to carAd and then appended to its full list, one key
                    // after another, so a missing key stops the object partway with only the
                    // earlier lists extended.
                    for (int i = 0; i < array.length(); i++) {

                        CarAd carAd = new CarAd();

                        // Taken before any append. With n ads already stored, every list must hold
                        // n + 1 entries after this element, whether or not its fields parse.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            // getJSONObject throws if the element is not an object, and getString
                            // throws on a missing key. Either one jumps to the catch with some
                            // lists one longer than others.
                            JSONObject json = array.getJSONObject(i);

                            carAd.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                            carAd.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            carAd.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            carAd.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            carAd.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            carAd.setTimem1(json.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            carAd.setTimem2(json.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            carAd.setHolidays(json.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            carAd.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            carAd.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in the location are stored as apostrophes, for example
                            // "12.5,77.1" becomes "12.5'77.1". In the string setLoc receives,
                            // whose list toString separates entries with ", ", every comma is then
                            // a separator. The tap handler turns them back.
                            carAd.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            carAd.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            carAd.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            carAd.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            carAd.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            // "rate" and "totalr" are set only on the CarAd and have no parallel
                            // list. If either key is missing, every list is already complete and
                            // padding adds nothing.
                            carAd.setAvg(json.getString("rate"));
                            carAd.setTotal(json.getString("totalr"));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // Example: with 3 ads stored, rowEnd is 4. If the fourth lacks "area",
                            // the title, url, available and contactno lists hold 4 entries while
                            // area and the ten lists after it hold 3. Padding brings those eleven
                            // to 4 with empty strings.
                            padFullLists(rowEnd);
                        }

                        // Added even when parsing stopped partway, so ListOfdataAdapter keeps one
                        // entry per array element, matching the padded lists.
                        ListOfdataAdapter.add(carAd);

                    }

                    // The full list is shown in a CarAdAdapter. Search results use a
                    // SearchResultAdapter over the filtered lists.
                    recyclerViewadapter = new CarAdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Each value is the toString of a full list, for example "[Swift, Civic]" for
                    // the titles. The floating button forwards both strings to LocationActivity.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The floating button is made visible and raised above the list, then hidden
                    // again below when no ad came back.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array shows both no-data text views and hides the floating button,
                    // while the empty CarAdAdapter stays attached.
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nm = (TextView) rootView.findViewById( R.id.nodataview );
                        TextView nm1 = (TextView) rootView.findViewById( R.id.nodata );
                        nm1.setVisibility( View.VISIBLE );
                        nm.setVisibility( View.VISIBLE );
                        button1.setVisibility(View.GONE);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            // Called on timeouts, connection failures and error status codes. With the retry
            // policy set below, there is no second attempt.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (AppData.progressDialog!=null)
                    if (AppData.progressDialog.isShowing()) {
                        AppData.progressDialog.dismiss();
                    }
                AppData.progressDialog=null;

                // Any exception while building the toast is caught and ignored, so the error path
                // ends quietly. This includes the case where the fragment has no activity and
                // getActivity returns null.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    // Set the Text to show in TextView
                    text.setText(R.string.nonet2);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {

                }


            }
        }) {

            // These values are sent as form fields of the POST body. Hashtable.put throws
            // NullPointerException for a null value, so the sha, state, city and email values must
            // all be non-null when Volley asks for the body.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> map = new Hashtable<String, String>();
                map.put("sha", AppData.getsha());
                map.put("state_id", AppData.getpoststate());
                map.put("city_id", AppData.getpostcity());
                map.put("email", email);
                return map;
            }

        };






        // On KitKat and older, the Play Services security provider is updated and a HurlStack over
        // TLSSocketFactory is used. Newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // If Play Services is missing or needs repair, the method returns without creating
                // a queue or sending the request. The repairable case also posts a notification
                // with the status code.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),getContext());
               return;
            } catch (GooglePlayServicesNotAvailableException e) {
              return;
            }
            HttpStack stack = null;
            try {
                // If TLSSocketFactory cannot be built, the stack falls back to a plain HurlStack
                // and the request is still sent.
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
            // The queue is created only on the first call and reused by later ones, so the stack
            // chosen then stays in effect.
            if (this.requestQueue == null) this.requestQueue = Volley.newRequestQueue(getActivity(), stack);
        } else {
            if (this.requestQueue == null) this.requestQueue = Volley.newRequestQueue(getActivity());
        }

        // The timeout is 30 s, which is 30000 ms, with zero retries and Volley's default backoff
        // multiplier. There is a single attempt, so a timeout goes straight to onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued for Volley's network thread. This method returns at once, and the callbacks above
        // run later.
        requestQueue.add(RequestOfJSonArray);



    }





    /**
     * Clears the listener so onButtonPressed does nothing after the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * The callback that onButtonPressed forwards a Uri to.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

    }
}
