/*
 * Lists gift shop ads from the server in a shimmer RecyclerView, lets the user search them by
 * title, and on a tap opens a dialog to renew, edit and renew, or deactivate the tapped ad.
 * rungiftshop posts the session email and AppData values with Volley. On reply it fills fifteen
 * parallel string lists, one per JSON field, plus a list of AdItem objects, all sharing one index
 * per shop. filter copies the matching rows into a second set of fifteen lists, and the adapter
 * shown on the RecyclerView tells the touch listener which set a tapped position indexes. The
 * tapped row's values go into AppData before any follow-up activity starts, and the floating
 * button hands every loaded location and title to LocationActivity.
 */
package com.obdetec.terminator.gsmart.giftshop;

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
import com.obdetec.terminator.gsmart.common.MainForm;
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
 * Fragment for one shop category. The lists and the RecyclerView setup are rebuilt in
 * onCreateView, while the Volley queue lives until onDestroy.
 */
public class GiftShopFragment3 extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through a public no-argument constructor, so arguments
     * travel in the Bundle set by newInstance rather than through constructor parameters.
     */
    public GiftShopFragment3() {
    }

    /**
     * Holds the full location list as one string, set from ArrayList.toString after each parsed
     * response and passed to LocationActivity under the key "locc"; it stays null until onResponse
     * runs.
     */
    private String loc;

    public String getLoc(){
        return loc;
    }
    public void  setLoc(String loc){
        this.loc = loc;
    }

    /**
     * Holds the full title list as one string, set the same way as loc and passed to
     * LocationActivity under "add"; it is filled from titles, not from the address field.
     */
    private String add;

    public  String getadd(){
        return add;
    }
    public void setadd(String add){
        this.add = add;
    }

    /**
     * Packs both strings into the arguments Bundle, which survives fragment recreation; either
     * value may be null, since Bundle.putString accepts null.
     */
    public static GiftShopFragment3 newInstance(String param1, String param2) {
        GiftShopFragment3 fragment = new GiftShopFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two arguments into fields only when a Bundle was set; a fragment made with the
     * bare constructor leaves both fields null.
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
     * JSON keys read from each response object in rungiftshop; the keys "rate" and "totalr" are
     * read there as literals instead.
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
     * Child row found under the latest intercepted touch, written by the touch listener; it is
     * null when the touch lands outside every row.
     */
    View view;

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Adapter over the full data. The touch listener compares the RecyclerView's current adapter
     * with this reference, so it is reassigned each time a full-list adapter is set, as
     * onResponse, the search listener and the close listener do.
     */
    RecyclerView.Adapter recyclerViewadapter;

    /**
     * Adapter over the filtered lists, created by filter; while it is the one shown, tapped
     * positions index the lists whose names end in 1.
     */
    RecyclerView.Adapter recyclerViewadapter1;

    ShimmerRecyclerView shimmerRecyclerView;

    StringRequest RequestOfJSonArray;

    /**
     * Created on the first rungiftshop call and reused while non-null; onDestroy stops and clears
     * it.
     */
    RequestQueue requestQueue;

    /**
     * Full parallel lists, one per JSON field, appended in rungiftshop. Index i of each refers to
     * the same shop, which is also ListOfdataAdapter element i. Titles hold % where commas were,
     * and locations hold ' where commas were.
     */
    ArrayList<String> ImageHolidaysNameArrayListForClick;

    ArrayList<String> ImageDescriptionNameArrayListForClick;

    ArrayList<String> ImageTitleNameArrayListForClick;

    ArrayList<String> ImageUrlNameArrayListForClick;

    ArrayList<String> ImageAvailableNameArrayListForClick;

    ArrayList<String> ImageLocationNameArrayListForClick;

    ArrayList<String> ImageUploaderNameArrayListForClick;

    ArrayList<String> ImageDateendNameArrayListForClick;

    ArrayList<String> ImageFlagNameArrayListForClick;

    ArrayList<String> ImageIdNameArrayListForClick;

    ArrayList<String> ImageContactnoNameArrayListForClick;

    ArrayList<String> ImageAreaNameArrayListForClick;

    ArrayList<String> ImageTimem1NameArrayListForClick;

    ArrayList<String> ImageTimem2NameArrayListForClick;

    ArrayList<String> ImageAddressNameArrayListForClick;

    /**
     * Filtered parallel lists, cleared and refilled by filter in the order the matches appear in
     * the full title list; index i of each belongs to the same matching shop.
     */
    ArrayList<String> ImageHolidaysNameArrayListForClick1;

    ArrayList<String> ImageDescriptionNameArrayListForClick1;

    ArrayList<String> ImageTitleNameArrayListForClick1;

    ArrayList<String> ImageUrlNameArrayListForClick1;

    ArrayList<String> ImageAvailableNameArrayListForClick1;

    ArrayList<String> ImageLocationNameArrayListForClick1;

    ArrayList<String> ImageUploaderNameArrayListForClick1;

    ArrayList<String> ImageDateendNameArrayListForClick1;

    ArrayList<String> ImageFlagNameArrayListForClick1;

    ArrayList<String> ImageIdNameArrayListForClick1;

    ArrayList<String> ImageContactnoNameArrayListForClick1;

    ArrayList<String> ImageAreaNameArrayListForClick1;

    ArrayList<String> ImageTimem1NameArrayListForClick1;

    ArrayList<String> ImageTimem2NameArrayListForClick1;

    ArrayList<String> ImageAddressNameArrayListForClick1;

    /**
     * Set to the host activity in onCreateView.
     */
    Context mContext;

    /**
     * AdItem objects built in onResponse, one per kept row, in the same order as the full lists.
     */
    List<AdItem> ListOfdataAdapter;

    SearchView searchView;

    /**
     * Adapter position of the last tapped row; it indexes either the full or the filtered lists
     * depending on which adapter is shown.
     */
    int RecyclerViewItemPosition;

    Cache cache;

    Network network;

    SessionManager session;

    private FloatingActionButton button1;

    /**
     * Search menu item found in onPrepareOptionsMenu; the tap handler collapses its action view
     * after opening a dialog.
     */
    MenuItem searchItem;

    /**
     * Session email read in onCreateView and sent as the "email" POST parameter.
     */
    private String email;

    /**
     * Root view kept so the response callbacks can reach the no-data text views after onCreateView
     * has returned.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this the fragment's options menu callbacks, including onPrepareOptionsMenu that
        // wires the search view, are not invoked.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();
        // The session map is read once here, so the email sent by rungiftshop is the one present
        // when the view was created.
        email = user.get("email");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // A non-empty location list means onResponse has already run, and it calls setLoc and
        // setadd in the same callback, so the extras passed to LocationActivity are filled.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    i.putExtras(bundle);
                    startActivity(i);
                }else{
                    // With no rows loaded yet, or an empty result, a long custom toast with the
                    // nodata string is shown instead of opening the map.
                    LayoutInflater inflater = getLayoutInflater();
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
        // Every full and filtered list is created here, before rungiftshop at the end of this
        // method queues the request whose callback appends to them, and before any tap or FAB
        // click can read them.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        int DISK_CACHE_SIZE = 1024 * 1024; //1MB cap

        // Set up the network to use HttpURLConnection as the HTTP client.
        cache = new DiskBasedCache(getActivity().getCacheDir(), DISK_CACHE_SIZE);
        // Cache and network objects are kept in fields; the request itself goes through
        // requestQueue, built in rungiftshop.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<String>();

        ImageAvailableNameArrayListForClick = new ArrayList<String>();

        ImageAreaNameArrayListForClick = new ArrayList<String>();

        ImageTimem1NameArrayListForClick = new ArrayList<String>();

        ImageContactnoNameArrayListForClick = new ArrayList<String>();

        ImageTimem2NameArrayListForClick = new ArrayList<String>();

        ImageHolidaysNameArrayListForClick = new ArrayList<String>();

        ImageAddressNameArrayListForClick = new ArrayList<String>();

        ImageDescriptionNameArrayListForClick = new ArrayList<String>();

        ImageLocationNameArrayListForClick = new ArrayList<String>();

        ImageUploaderNameArrayListForClick = new ArrayList<String>();

        ImageDateendNameArrayListForClick = new ArrayList<String>();

        ImageFlagNameArrayListForClick = new ArrayList<String>();

        ImageIdNameArrayListForClick = new ArrayList<String>();

        ImageTitleNameArrayListForClick1 = new ArrayList<String>();

        ImageUrlNameArrayListForClick1 = new ArrayList<String>();

        ImageAvailableNameArrayListForClick1 = new ArrayList<String>();

        ImageAreaNameArrayListForClick1 = new ArrayList<String>();

        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();

        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();

        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();

        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();

        ImageAddressNameArrayListForClick1 = new ArrayList<String>();

        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();

        ImageLocationNameArrayListForClick1 = new ArrayList<String>();

        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();

        ImageDateendNameArrayListForClick1 = new ArrayList<String>();

        ImageFlagNameArrayListForClick1 = new ArrayList<String>();

        ImageIdNameArrayListForClick1 = new ArrayList<String>();

        // Backs GiftShopAdapter, the first adapter shown after loading.
        ListOfdataAdapter = new ArrayList<>();

        // Declares that the RecyclerView's own size does not depend on adapter contents, so it can
        // skip re-measuring itself when the rows change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Single taps are caught by intercepting touches. The gesture detector reports true only
        // on the up event of a single tap, and onInterceptTouchEvent always returns false, so
        // scrolling and the child views still get every event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    // Returning true makes gestureDetector.onTouchEvent return true for the
                    // finishing event of a tap, which is the signal the interceptor checks.
                    return true;
                }

            });

            // Not reached, since RecyclerView calls onTouchEvent on a listener only after its
            // onInterceptTouchEvent has returned true.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // The row under the touch point is looked up on every intercepted event, not only
                // on taps.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter reference decides which list set the position indexes; pairing
                    // an adapter with the other list set would open a different shop.
                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        //first
                        //Getting ID using RecyclerView SingleTap click.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION comes back when the row is being removed, or when the
                        // adapter changed and layout has not run yet; the tap is then dropped.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Titles were stored with commas turned into %, so this turns them back;
                        // for example, stored "Rose% Lily" is shown as "Rose, Lily".
                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactNo = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dateEnd = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The tapped shop's values go into AppData before the dialog opens, so
                        // every activity started from its buttons finds this shop there; the
                        // location gets its commas back from the ' used in storage.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactNo);
                        AppData.setpostlocation(location.replace("'",","));
                        AppData.setpostid(id);

                            // Dialog titled with the shop name and showing its end date, with
                            // three actions on the tapped ad.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle(title);
                            builder.setIcon(android.R.drawable.ic_dialog_info);
                            builder.setMessage("Expiration date: " + dateEnd);
                            // Renew acts only when flag is "2"; any other flag shows the adnotexpr
                            // toast. With cattype "0" it reopens PostGiftshopActivity with
                            // renew=renew, otherwise it goes to PaymentActivity.
                            builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //go to payment activity if expired
                                    if(flag.equals("2")) {
                                        if (MainActivity.getcattype().equals("0")) {
                                            // The intent only names the target class; the
                                            // fragment's own startActivity launches it through the
                                            // host activity.
                                            Intent i = new Intent(GsmartApplication.getAppContext(), PostGiftshopActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "renew");
                                            i.putExtras(bundle);
                                            startActivity(i);
                                        }else{
                                            // Payment category and type are set before
                                            // PaymentActivity starts; for a cattype of "3" the
                                            // type becomes "type3".
                                            MainActivity.setpaycat("Gift Shops");
                                            //check type which category was renewed
                                            MainActivity.setpaycattype("type"+MainActivity.getcattype());

                                            // renewedit 0 marks a plain renew; Edit and Renew sets
                                            // it to 1.
                                            AppData.renewedit = 0;
                                            Intent intent = new Intent(getContext(), PaymentActivity.class);

                                            startActivity(intent);
                                        }
                                    }else{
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
                            // Edit and Renew also acts only for flag "2": it sets renewedit to 1
                            // and opens MainForm, otherwise it shows the adnotexpr toast.
                            builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //go to editing activity if expired
                                    if(flag.equals("2")) {
                                        //renew - edit - go to form1 activity
                                        AppData.renewedit = 1;
                                        Intent intent = new Intent(getActivity(), MainForm.class);
                                        startActivity(intent);
                                        // startActivity returns before MainForm is created, so
                                        // this value, though set after the call, is in place
                                        // before that activity starts.
                                        AppData.setpostmove("Gift Shops");
                                    }else{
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
                            // Deactivate first asks for confirmation in a second dialog and acts
                            // only on Yes.
                            builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //deactivate ad if active
                                    AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                    builder8.setTitle("Are you sure?");
                                    builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // A flag of "2" gets the adexpr toast and nothing
                                            // else; any other flag opens PostGiftshopActivity with
                                            // renew=deactive.
                                            if(flag.equals("2")) {
                                                LayoutInflater inflater = getLayoutInflater();
                                                View layout = inflater.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                TextView text = (TextView) layout.findViewById(R.id.text);
                                                text.setText(R.string.adexpr);
                                                Toast toast = new Toast(getActivity());
                                                toast.setDuration(Toast.LENGTH_LONG);
                                                toast.setView(layout);
                                                toast.show();
                                            }else{

                                                Intent i = new Intent(getActivity(), PostGiftshopActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("renew", "deactive");
                                                i.putExtras(bundle);
                                                startActivity(i);
                                            }
                                        }
                                    });
                                    builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // No only closes the confirmation; the first dialog
                                            // was already dismissed when its button was pressed.
                                            dialog.dismiss();
                                        }
                                    });
                                    builder8.show();
                                }
                            });
                            // Back or a touch outside closes the dialog without any action.
                            builder.setCancelable(true);
                            builder.show();
                            // The search action view is collapsed once the dialog is up.
                            MenuItemCompat.collapseActionView(searchItem);

                    } else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        //second
                            //Getting ID using RecyclerView SingleTap click.
                            RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                            if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                            // filter copies stored titles unchanged, so the % to comma step is
                            // needed here too.
                            String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                            String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String contactNo = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                            String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                            String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String dateEnd = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                            String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                            // AppData receives the filtered row's values, so the dialog buttons
                            // act on the shop shown at this position of the filtered view.
                            AppData.setposttitle(title);
                            AppData.setpostowner(uploader);
                            AppData.setpostarea(area);
                            AppData.setpostAddress(address);
                            AppData.setpostContno(contactNo);
                            AppData.setpostlocation(location.replace("'",","));
                            AppData.setpostid(id);

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle(title);
                            builder.setIcon(android.R.drawable.ic_dialog_info);
                            builder.setMessage("Expiration date: " + dateEnd);
                            builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //go to payment activity if expired
                                    if(flag.equals("2")) {
                                        if (MainActivity.getcattype().equals("0")) {
                                            Intent i = new Intent(GsmartApplication.getAppContext(), PostGiftshopActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "renew");
                                            i.putExtras(bundle);
                                            startActivity(i);
                                        }else{
                                            MainActivity.setpaycat("Gift Shops");
                                            //check type which category was renewed
                                            MainActivity.setpaycattype("type"+MainActivity.getcattype());

                                            AppData.renewedit = 0;
                                            Intent intent = new Intent(getContext(), PaymentActivity.class);

                                            startActivity(intent);
                                        }
                                    }else{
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
                                    //go to editing activity if expired
                                    if(flag.equals("2")) {
                                        //renew - edit - go to form1 activity
                                        AppData.renewedit = 1;
                                        Intent intent = new Intent(getActivity(), MainForm.class);
                                        startActivity(intent);
                                        AppData.setpostmove("Gift Shops");
                                    }else{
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
                            builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //deactivate ad if active
                                    AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                    builder8.setTitle("Are you sure?");
                                    builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if(flag.equals("2")) {
                                                LayoutInflater inflater = getLayoutInflater();
                                                View layout = inflater.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                TextView text = (TextView) layout.findViewById(R.id.text);
                                                text.setText(R.string.adexpr);
                                                Toast toast = new Toast(getActivity());
                                                toast.setDuration(Toast.LENGTH_LONG);
                                                toast.setView(layout);
                                                toast.show();
                                            }else{

                                                Intent i = new Intent(getActivity(), PostGiftshopActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("renew", "deactive");
                                                i.putExtras(bundle);
                                                startActivity(i);
                                            }
                                        }
                                    });
                                    builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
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

                // Always false, so the RecyclerView never takes over the gesture; taps are handled
                // here as a side effect of watching events.
                return false;
            }
        });
        // The request is queued only after every list exists, since its callback appends to them.
        rungiftshop();
        // Called right after the request is queued, without waiting for the response.
        MainActivity.instance.getCatType("19");
        return rootView;
    }

    /**
     * Submit and change run the same code, so the results update on every keystroke as well as on
     * submit.
     */
    SearchView.OnQueryTextListener textListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // An empty query, as when the text is cleared, shows every loaded row again.
            if(query.isEmpty() && query.length() == 0){
                // The full view is rebuilt with GiftShopAdapter over the AdItem list. It is stored
                // in recyclerViewadapter so taps index the full lists.
                recyclerViewadapter = new GiftShopAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
            }else {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // Non-empty query: first character upper-cased, the rest lower-cased, e.g. "rOSE"
                // becomes "Rose" and "a" becomes "A"; filter then matches case-insensitively
                // anywhere in the title.
                String substring = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                filter(substring);
            }
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            if(query.isEmpty() && query.length() == 0){
                recyclerViewadapter = new GiftShopAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
            }else {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                String substring = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                filter(substring);
            }
            return true;
        }
    };

    //Toolbar menu configuration
    @Override
    public void onPrepareOptionsMenu(Menu menu){
        // Runs each time the menu is prepared and wires the listeners again. It needs a menu
        // holding menu_search whose action view is a SearchView; otherwise the cast or the
        // listener call fails.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(textListener);
        // Closing the search puts a full-list adapter back and points recyclerViewadapter at it,
        // so later taps read the full lists.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new GiftShopAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered set from the full lists for titles containing query, then shows it
     * through a new adapter. Only the full title list is matched; the other fields are copied by
     * the index of each match.
     */
    public void filter(String query) {

        // The query is matched literally, so characters like "(" or "+" cannot break the pattern
        final ArrayList<String> list = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));
        // All fifteen filtered lists are emptied first so nothing from the previous search
        // remains; a query with no match ends with all of them empty and an empty adapter shown.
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
        // from is the index in the full title list just after the last match found, so each lookup
        // starts there.
        int from = 0;
        for (int i = 0; i < list.size();i++){
            ImageTitleNameArrayListForClick1.add(list.get(i));

            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so shops with identical titles each take their own details.
            int getid = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i)) + from;
            // Example: full titles [A, B, A] and matches [A, A]. The first pass searches from 0,
            // finds 0, and from becomes 1. The second searches sublist [B, A], finds offset 1, so
            // getid is 2. Both shops named A get their own details.
            from = getid + 1;

            // Each field of that full-list row is added to the filtered list of the same kind,
            // keeping index i aligned across all fifteen filtered lists.
            String url = ImageUrlNameArrayListForClick.get(getid);
            String area = ImageAreaNameArrayListForClick.get(getid);
            String contactno = ImageContactnoNameArrayListForClick.get(getid);
            String available = ImageAvailableNameArrayListForClick.get(getid);
            String uploader = ImageUploaderNameArrayListForClick.get(getid);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String holidays = ImageHolidaysNameArrayListForClick.get(getid);
            String description = ImageDescriptionNameArrayListForClick.get(getid);
            String timem1 = ImageTimem1NameArrayListForClick.get(getid);
            String timem2 = ImageTimem2NameArrayListForClick.get(getid);
            String address = ImageAddressNameArrayListForClick.get(getid);
            String location = ImageLocationNameArrayListForClick.get(getid);
            String dateend = ImageDateendNameArrayListForClick.get(getid);
            String flag = ImageFlagNameArrayListForClick.get(getid);
            String id = ImageIdNameArrayListForClick.get(getid);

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

        // The adapter gets six of the filtered lists; the other nine are read only by the tap
        // handler.
        recyclerViewadapter1 = new GiftShopAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());

        // With recyclerViewadapter1 shown, the tap handler reads the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Posts the location and session parameters, then turns the JSON array in the reply into the
     * full lists and AdItems and shows them. On SDK 19 and lower it first tries a security
     * provider update and a TLSSocketFactory stack; if Play services reports a problem there, it
     * returns without queuing anything.
     */
    public void rungiftshop() {

        // POST to the endpoint returned by ApiEndpoints.getMethod("19", "2"); the body comes from
        // getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("19", "2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hiding the progress dialog after all task complete.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    // The shared AppData progress dialog is closed if showing, and the field is
                    // nulled in both cases.
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                Log.d("ContentValues", response);
                try {
                    // A body that is not a JSON array throws here and lands in the outer catch,
                    // which shows the no-data views and hides the FAB.
                    JSONArray jSONArray = new JSONArray(response);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject json = null;
                        AdItem AdItem2 = new AdItem();
                        // count is the row count before this element; the catch below compares the
                        // id list with it to learn whether the failing field came before the id
                        // was added.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            // getJSONObject throws when the element is not an object; nothing has
                            // been added yet, so the row is dropped.
                            json = jSONArray.getJSONObject(i);
                            // Commas in the name become % in both the AdItem and the list; taps
                            // turn them back.
                            AdItem2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                            AdItem2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            AdItem2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            AdItem2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            AdItem2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            AdItem2.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            AdItem2.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            AdItem2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            AdItem2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            AdItem2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Location commas become ' in storage; taps restore them before
                            // writing AppData.
                            AdItem2.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            AdItem2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            AdItem2.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            AdItem2.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            AdItem2.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            // rate and totalr go only into the AdItem. If either is missing, the
                            // id has already been added, so the catch keeps the row with the
                            // fields set so far.
                            AdItem2.setAvg(json.getString("rate"));
                            AdItem2.setTotal(json.getString("totalr"));
                        } catch (JSONException e) {

                            e.printStackTrace();
                            // A key missing before the id leaves the lists uneven, so this
                            // row's values are taken back out and it is skipped.
                            if (ImageIdNameArrayListForClick.size() == count) {
                                // Example: count is 5 and the area key is missing. The title, url,
                                // available and contactno lists reach 6 while the id list stays at
                                // 5, so trimLists(5) runs and the AdItem is never added.
                                trimLists(count);
                                continue;
                            }

                        }
                        // Kept rows are added here in the same order as the lists, so AdItem i and
                        // list index i describe one shop.
                        ListOfdataAdapter.add(AdItem2);

                    }
                    // After loading, rows are shown through GiftShopAdapter over the AdItem
                    // list. recyclerViewadapter points at it so taps index the full lists.
                    recyclerViewadapter = new GiftShopAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // ArrayList.toString joins elements with ", ". Example: stored locations
                    // 1.5'2.5 and 3'4 give "[1.5'2.5, 3'4]"; with commas inside values swapped
                    // out, the only commas left are separators.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The FAB is shown after each parsed array, then hidden again below when no
                    // row was kept.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or every row dropped by the inner catch, leaves the title
                    // list empty; both no-data text views are then shown.
                    if(ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView tvprogress = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView tvprogress1 = (TextView) rootView.findViewById(R.id.nodata);
                        tvprogress1.setVisibility(View.VISIBLE);
                        tvprogress.setVisibility(View.VISIBLE);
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

            // Network errors and timeouts land here; with zero retries a single failure is final.
            @Override
            public void onErrorResponse(VolleyError error) {

                // Hiding the progress dialog after all task complete.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // The fragment may have lost its activity by the time the error arrives;
                // getActivity() then returns null, and the exception this causes is discarded.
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
                } catch (Exception ignored) {
                }
            }
        }) {
            // Volley calls this when it builds the POST body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();
                // Hashtable.put throws NullPointerException on a null value, so sha, state, city
                // and the session email must all be set before this request is sent.
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;

            }

        };

        // API 19 and below: newer TLS versions are not enabled by default there, so a security
        // provider update and a custom socket factory are tried.
        if (Build.VERSION.SDK_INT <= 19){
            HurlStack stack;
            try {
                //retrieve ssl connection
                ProviderInstaller.installIfNeeded(getContext());
                // HurlStack gets no URL rewriter and the custom socket factory.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the socket factory cannot be built, a default stack is used and the request
                // still goes out.
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (GooglePlayServicesRepairableException e) {
                // Google Play services is out of date or disabled.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());
                // When Play services can repair the problem, a notification is shown and the
                // method returns, so no request is queued and neither response listener runs.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // The ProviderInstaller cannot install an up-to-date Provider.
                return;
            }
            // An existing queue is reused, keeping the stack it was built with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // 30-second timeout with 0 retries: the POST is sent once, and any failure goes straight
        // to onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        //Adding AdItem Creation Request to the RequestQueue.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Forwards uri to the listener when one is set; it does nothing once onDetach has cleared it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach keeps the fragment from calling into an activity it no
        // longer belongs to.
        mListener = null;
    }

    /**
     * Contract for a host that wants onButtonPressed events.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so pending requests are not sent after the fragment ends.
        // Nulling it makes any later rungiftshop call build a new queue instead of adding to a
        // stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Hands the target size and all fifteen full lists to RowLists.trimTo. rungiftshop's inner
     * catch passes the row count taken before the failing row, so this list set must match the one
     * appended there.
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
