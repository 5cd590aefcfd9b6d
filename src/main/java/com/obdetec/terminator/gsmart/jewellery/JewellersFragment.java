/*
 * Loads ad rows for the state_id and city_id taken from AppData with one Volley POST, lists them
 * in a shimmer RecyclerView, and opens a renew, edit or deactivate dialog for a tapped row. The
 * response is parsed row by row into AdItem objects for the full-list adapter and, at the same
 * index, into twenty-five parallel string lists that the tap handler and the search read. A search
 * builds a second set of parallel lists holding only the matching rows and swaps in an adapter
 * over them, and the adapter on screen decides which set a tap reads. The tapped row's fields go
 * into AppData and MainActivity statics before PaymentActivity or PostJewellerActivity starts, and
 * the floating button passes every title and location to LocationActivity as two joined strings.
 */
package com.obdetec.terminator.gsmart.jewellery;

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
import com.android.volley.RetryPolicy;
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
 * Screen state lives in fields shared by the network listeners, the touch listener and the search
 * listeners. Volley delivers its responses on the main thread, so all of them run on one thread
 * and no locking is used.
 */
public class JewellersFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1, email;
    /**
     * JSON keys read from every row object in runjewellers. Each is read with
     * JSONObject.getString, which throws JSONException when the key is absent, so a row only keeps
     * its entries if the server sends the keys up to and including id.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Gowomen = "gowomen";
    String Image_Gomen = "gomen";
    String Image_Gewomen = "gewomen";
    String Image_Gemen = "gemen";
    String Image_Diwomen = "diwomen";
    String Image_Dimen = "dimen";
    String Image_Siwomen = "siwomen";
    String Image_Simen = "simen";
    String Image_Other = "other";
    String Image_Brand = "brand";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Timee1 = "timee1";
    String Image_Timee2 = "timee2";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";

    /**
     * Items shown by the full-list JewelleryAdapter: one AdItem per kept row, at the same index as
     * that row's entries in the full parallel lists below.
     */
    List<AdItem> ListOfdataAdapter;
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Built on the first runjewellers call and reused after that; stopped in onDestroy.
     */
    RequestQueue requestQueue;
    StringRequest RequestOfJSonArray;
    /**
     * Adapter position of the latest tap, used as the index into whichever parallel list set is
     * active.
     */
    int RecyclerViewItemPosition;
    /**
     * rootView is the inflated layout that the response listener later searches for the no-data
     * views; view is the child under the latest intercepted touch.
     */
    View rootView, view;

    /**
     * Full parallel lists, appended in runjewellers in the same order as ListOfdataAdapter, so
     * index i in each list describes the same row. The tap handler reads them at the
     * JewelleryAdapter position and filter copies from them, so any code that adds or removes an
     * entry here must do the same in every list.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageGowomenNameArrayListForClick;
    ArrayList<String> ImageGomenNameArrayListForClick;
    ArrayList<String> ImageGewomenNameArrayListForClick;
    ArrayList<String> ImageGemenNameArrayListForClick;
    ArrayList<String> ImageDiwomenNameArrayListForClick;
    ArrayList<String> ImageDimenNameArrayListForClick;
    ArrayList<String> ImageSiwomenNameArrayListForClick;
    ArrayList<String> ImageSimenNameArrayListForClick;
    ArrayList<String> ImageOtherNameArrayListForClick;
    ArrayList<String> ImageBrandNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimee1NameArrayListForClick;
    ArrayList<String> ImageTimee2NameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Filtered parallel lists, cleared and refilled together by filter, so index i in each list
     * matches position i of the JewelleryListAdapter built from them. They are read only while
     * that adapter is the one on screen.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageGowomenNameArrayListForClick1;
    ArrayList<String> ImageGomenNameArrayListForClick1;
    ArrayList<String> ImageGewomenNameArrayListForClick1;
    ArrayList<String> ImageGemenNameArrayListForClick1;
    ArrayList<String> ImageDiwomenNameArrayListForClick1;
    ArrayList<String> ImageDimenNameArrayListForClick1;
    ArrayList<String> ImageSiwomenNameArrayListForClick1;
    ArrayList<String> ImageSimenNameArrayListForClick1;
    ArrayList<String> ImageOtherNameArrayListForClick1;
    ArrayList<String> ImageBrandNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageTimee1NameArrayListForClick1;
    ArrayList<String> ImageTimee2NameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Adapter over the filtered lists; the tap handler compares it by identity with the adapter on
     * screen to pick the filtered list set.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Assigned in onPrepareOptionsMenu; the tap handler collapses this item after opening a
     * dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Joined location and title strings from the last response, sent to LocationActivity as the
     * "locc" and "add" extras.
     */
    private String loc;
    private String add;
    private FloatingActionButton button1;
    /**
     * Source of the email sent with every fetch.
     */
    SessionManager session;
    Cache cache;
    Network network;
    /**
     * Callback used by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private String mParam2;

    Context mContext;

    /**
     * Returns the bracketed location string set after parsing, or null before the first response
     * has been parsed.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Returns the bracketed title string, for example "[Gold Hub, Silver%Mart]" for two rows whose
     * second title held a comma.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Argument factory: the two strings go into the fragment's arguments Bundle, which Android
     * keeps when it recreates the fragment, so onCreate can read them back where constructor
     * parameters would be lost.
     */
    public static JewellersFragment newInstance(String param1, String param2) {
        JewellersFragment fragment = new JewellersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public JewellersFragment() {
        // Required empty public constructor
    }

    /**
     * Copies the two argument strings into mParam1 and mParam2 when arguments exist; with no
     * arguments both stay null.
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
     * Builds the view, wires the floating button and the row-tap listener, creates empty parallel
     * lists and then starts the fetch. The setHasOptionsMenu(true) call is what makes
     * onPrepareOptionsMenu run and attach the search listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // Reads the stored user details once per view; the email kept here is put into the request
        // by getParams.
        session = new SessionManager((getActivity().getApplicationContext()));
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);

        // The click handler reads ImageLocationNameArrayListForClick, which is assigned further
        // down this method, so it depends on onCreateView having finished before any click
        // arrives.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty location list means the last response kept at least one row; the
                // button then opens LocationActivity with both joined strings, and otherwise shows
                // the nodata toast.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                } else {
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

        // Every list is created fresh here, so a recreated view starts with empty lists before
        // runjewellers fills them again. They must exist before runjewellers is called because the
        // response listener appends to them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageGowomenNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageGomenNameArrayListForClick = new ArrayList<>();
        ImageGemenNameArrayListForClick = new ArrayList<>();
        ImageGewomenNameArrayListForClick = new ArrayList<>();
        ImageDimenNameArrayListForClick = new ArrayList<>();
        ImageDiwomenNameArrayListForClick = new ArrayList<>();
        ImageSimenNameArrayListForClick = new ArrayList<>();
        ImageSiwomenNameArrayListForClick = new ArrayList<>();
        ImageOtherNameArrayListForClick = new ArrayList<>();
        ImageBrandNameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageOtherNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();


        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageGowomenNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageGomenNameArrayListForClick1 = new ArrayList<>();
        ImageGemenNameArrayListForClick1 = new ArrayList<>();
        ImageGewomenNameArrayListForClick1 = new ArrayList<>();
        ImageDimenNameArrayListForClick1 = new ArrayList<>();
        ImageDiwomenNameArrayListForClick1 = new ArrayList<>();
        ImageSimenNameArrayListForClick1 = new ArrayList<>();
        ImageSiwomenNameArrayListForClick1 = new ArrayList<>();
        ImageOtherNameArrayListForClick1 = new ArrayList<>();
        ImageBrandNameArrayListForClick1 = new ArrayList<>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageOtherNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        // Filled only by the response listener; it must exist before runjewellers runs.
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView that item changes do not change its own size, so it can skip
        // relaying out itself when the adapter changes.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views before handing them to the recycled pool, so
        // lists below that size keep every built row alive.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Row taps are detected by watching the touch stream here, rather than through click
        // listeners inside the adapters.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true
            // only for the up event of a short tap, so scrolls, flings and long presses never open
            // the dialog and one tap opens it once.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;

                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // Finds the row under the touch point; a touch on empty space gives null and is
                // ignored.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter on screen decides which list set the position indexes: the full
                    // lists for JewelleryAdapter and the filtered lists for JewelleryListAdapter.
                    // Each search or reset stores its new adapter in the matching field before
                    // showing it, so the identity test matches whatever is on screen.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // getChildAdapterPosition gives NO_POSITION when the child no longer maps
                        // to an adapter item, for example while a new adapter is being laid out;
                        // the tap is then dropped.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Every list is read at the same index, so each must have at least as many
                        // entries as the adapter has items, or get throws
                        // IndexOutOfBoundsException.
                        String imaget = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String imageur = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String gowomen = ImageGowomenNameArrayListForClick.get(RecyclerViewItemPosition);
                        String gomen = ImageGomenNameArrayListForClick.get(RecyclerViewItemPosition);
                        String gewomen = ImageGewomenNameArrayListForClick.get(RecyclerViewItemPosition);
                        String gemen = ImageGemenNameArrayListForClick.get(RecyclerViewItemPosition);
                        String diwomen = ImageDiwomenNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dimen = ImageDimenNameArrayListForClick.get(RecyclerViewItemPosition);
                        String siwomen = ImageSiwomenNameArrayListForClick.get(RecyclerViewItemPosition);
                        String simen = ImageSimenNameArrayListForClick.get(RecyclerViewItemPosition);
                        String other = ImageOtherNameArrayListForClick.get(RecyclerViewItemPosition);
                        String brand = ImageBrandNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The row's fields go into AppData statics before the dialog exists, so
                        // every button acts on this row; the intents started below carry no row
                        // data in their extras.
                        AppData.setposttitle(imaget);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Turns the apostrophes that runjewellers put in place of commas back into
                        // commas, so AppData holds the location as the server sent it.
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);
                        // The dialog title is the restored title and the message shows dateend
                        // exactly as received.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder
                                .setTitle(imaget);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Only a flag of exactly "2" lets Renew continue; any other value
                                // shows the adnotexpr toast. The comparison is exact, so
                                // surrounding spaces or other text would not pass.
                                if (flag.equals("2")) {
                                    // The payment category and type are set as MainActivity
                                    // statics before PaymentActivity starts, since the intent
                                    // itself carries no extras.
                                    MainActivity.setpaycat("Jewellers");
                                    MainActivity.setpaycattype("type1");
                                    // 0 marks the plain renewal path; the Edit and Renew button
                                    // sets 1 before opening PostJewellerActivity.
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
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
                        // Edit and Renew uses the same flag gate as Renew but opens
                        // PostJewellerActivity instead of the payment screen.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), PostJewellerActivity.class);
                                    startActivity(intent);
                                    // startActivity only queues the launch and the new activity is
                                    // created later on the main thread, so setting setpostmove
                                    // right after the call still happens before that activity
                                    // runs.
                                    AppData.setpostmove("Jewellers");
                                } else {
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
                        // Deactivate asks for confirmation in a second dialog with the same theme;
                        // pressing a button on the first dialog has already dismissed it.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder
                                        .setTitle("Are you sure?");

                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // This is the reverse of the renew buttons. With flag "2"
                                        // only a toast appears, and any other value opens
                                        // PostJewellerActivity with renew set to "deactive".
                                        if (flag.equals("2")) {

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            // Deactivation reuses PostJewellerActivity and tells
                                            // it the mode through the "renew" extra; the row's
                                            // fields were already stored in AppData before the
                                            // first dialog opened.
                                            Intent intent = new Intent(getActivity(), PostJewellerActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No only closes the confirmation; the AppData values set
                                        // for this row stay in place.
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }

                        });
                        // Cancelable, so back or a touch outside closes the dialog with no action,
                        // leaving AppData holding this row's values.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view after a row is opened from either list.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // For example, after searching "Gold" over titles [Gold Hub, Silver,
                        // Gold%Mart], filtered position 1 reads the row that sits at index 2 in
                        // the full lists.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        String imaget = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String imageur = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String gowomen = ImageGowomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String gomen = ImageGomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String gewomen = ImageGewomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String gemen = ImageGemenNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String diwomen = ImageDiwomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String dimen = ImageDimenNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String siwomen = ImageSiwomenNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String simen = ImageSimenNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String other = ImageOtherNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String brand = ImageBrandNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(imaget);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder
                                .setTitle(imaget);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Same gate as the full-list Renew; flag here is the filtered copy
                                // of the full-list flag at the matching row.
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Jewellers");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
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
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), PostJewellerActivity.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Jewellers");
                                } else {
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

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder
                                        .setTitle("Are you sure?");

                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostJewellerActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }
                                    }
                                });

                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();

                            }

                        });
                        // Cancelable for the same reason as the full-list dialog; closing it
                        // leaves the filtered row's values in AppData.
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Always false, so the RecyclerView never claims the gesture: scrolling and child
                // clicks proceed, and the dialog is a side effect of watching the stream.
                return false;
            }


            // Left empty because onTouchEvent only receives events after onInterceptTouchEvent
            // returns true, which never happens here.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            // Nothing to reset here, since the listener keeps no gesture state of its own beyond
            // the detector.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // The fetch starts last, so the views, lists and adapter fields its listeners write into
        // already exist.
        runjewellers();
        return rootView;
    }

    /**
     * Forwards the uri only when a listener is set; mListener is null after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Runs each time the options menu is prepared and attaches fresh listeners to the SearchView,
     * so earlier listeners are replaced rather than stacked. The menu must contain
     * R.id.menu_search with a SearchView action view, or the cast and setter calls fail.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query shows every row again from ListOfdataAdapter.
                    recyclerViewadapter = new JewelleryAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Capitalizes the first character and lowercases the rest using the default
                    // locale, so "rING" becomes "Ring". filter compiles the text with
                    // CASE_INSENSITIVE, which covers ASCII letters, so for ASCII queries this does
                    // not change which rows match.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // Refreshes the full-list adapter before filter replaces it on screen with a
                    // new JewelleryListAdapter.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    filter(query);
                }
                return true;
            }

            // Called on every keystroke, so the list narrows as the user types. Clearing the field
            // returns to the full list through a new JewelleryAdapter; the filtered lists keep
            // their last contents, but the tap handler no longer reads them because
            // recyclerViewadapter1 is no longer the adapter on screen.
            @Override
            public boolean onQueryTextChange(String newText) {


                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new JewelleryAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Same normalisation as on submit, so "gold" becomes "Gold" before it reaches
                    // filter.
                    String newText2 = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    filter(newText2);
                }
                return true;
            }
        });
        // Closing the search field restores the full list, whatever the last query was.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new JewelleryAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }

    /**
     * Rebuilds the filtered lists from the full lists for every title that contains filterstring
     * and shows them through a new JewelleryListAdapter. Titles are matched in their stored form,
     * where commas appear as '%', so the query is compared against that form. An empty result
     * gives empty lists and an empty adapter.
     */
    public void filter(String filterstring) {

        List<String> templist = null;
        // Case-insensitive match of the search text as literal text
        templist = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(filterstring), Pattern.CASE_INSENSITIVE))));
        // All 25 filtered lists are cleared before rebuilding, so no entry from an earlier query
        // stays behind and every index lines up again.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageGowomenNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageGomenNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageGemenNameArrayListForClick1.clear();
        ImageGewomenNameArrayListForClick1.clear();
        ImageDimenNameArrayListForClick1.clear();
        ImageDiwomenNameArrayListForClick1.clear();
        ImageSimenNameArrayListForClick1.clear();
        ImageSiwomenNameArrayListForClick1.clear();
        ImageOtherNameArrayListForClick1.clear();
        ImageBrandNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        // Start of the part of the full title list not yet searched.
        int from = 0;
        // Worked example: titles [Gold Hub, Silver, Gold%Mart] and query "Gold" give templist
        // [Gold Hub, Gold%Mart]. The first lookup searches all three titles, finds index 0 and
        // sets from to 1; the second searches [Silver, Gold%Mart], finds 1, and adds from to get
        // position 2.
        for (int i = 0; i < templist.size(); i++) {
            // Adds the title exactly as stored, which equals the full-list entry at position.
            ImageTitleNameArrayListForClick1.add(templist.get(i));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int position = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(templist.get(i)) + from;
            from = position + 1;
            // Every field is copied from the same full-list position, which keeps index i of every
            // filtered list on the same row.
            String ImageUrlNameArrayListForClick2 = ImageUrlNameArrayListForClick.get(position);
            String ImageAreaNameArrayListForClick2 = ImageAreaNameArrayListForClick.get(position);
            String ImageContactnoNameArrayListForClick2 = ImageContactnoNameArrayListForClick.get(position);
            String ImageGowomenNameArrayListForClick2 = ImageGowomenNameArrayListForClick.get(position);
            String ImageUploaderNameArrayListForClick2 = ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(ImageUrlNameArrayListForClick2);
            ImageAreaNameArrayListForClick1.add(ImageAreaNameArrayListForClick2);
            ImageContactnoNameArrayListForClick1.add(ImageContactnoNameArrayListForClick2);
            ImageGowomenNameArrayListForClick1.add(ImageGowomenNameArrayListForClick2);
            ImageUploaderNameArrayListForClick1.add(ImageUploaderNameArrayListForClick2);


            String ImageDescriptionNameArrayListForClick2 = ImageDescriptionNameArrayListForClick.get(position);
            String ImageTimem1NameArrayListForClick2 = ImageTimem1NameArrayListForClick.get(position);
            String ImageTimem2NameArrayListForClick2 = ImageTimem2NameArrayListForClick.get(position);
            String ImageAddressNameArrayListForClick2 = ImageAddressNameArrayListForClick.get(position);
            String ImageGomenNameArrayListForClick2 = ImageGomenNameArrayListForClick.get(position);
            String ImageLocationNameArrayListForClick2 = ImageLocationNameArrayListForClick.get(position);
            String ImageGemenNameArrayListForClick2 = ImageGemenNameArrayListForClick.get(position);
            String ImageGewomenNameArrayListForClick2 = ImageGewomenNameArrayListForClick.get(position);
            String ImageDimenNameArrayListForClick2 = ImageDimenNameArrayListForClick.get(position);
            String ImageDiwomenNameArrayListForClick2 = ImageDiwomenNameArrayListForClick.get(position);
            String ImageSimenNameArrayListForClick2 = ImageSimenNameArrayListForClick.get(position);
            String ImageSiwomenNameArrayListForClick2 = ImageSiwomenNameArrayListForClick.get(position);
            String ImageOtherNameArrayListForClick2 = ImageOtherNameArrayListForClick.get(position);
            String ImageBrandNameArrayListForClick2 = ImageBrandNameArrayListForClick.get(position);
            String ImageTimee1NameArrayListForClick2 = ImageTimee1NameArrayListForClick.get(position);
            String ImageTimee2NameArrayListForClick2 = ImageTimee2NameArrayListForClick.get(position);
            String ImageDateendNameArrayListForClick2 = ImageDateendNameArrayListForClick.get(position);
            String ImageFlagNameArrayListForClick2 = ImageFlagNameArrayListForClick.get(position);
            String ImageIdNameArrayListForClick2 = ImageIdNameArrayListForClick.get(position);


            ImageDescriptionNameArrayListForClick1.add(ImageDescriptionNameArrayListForClick2);
            ImageTimem1NameArrayListForClick1.add(ImageTimem1NameArrayListForClick2);
            ImageTimem2NameArrayListForClick1.add(ImageTimem2NameArrayListForClick2);
            ImageAddressNameArrayListForClick1.add(ImageAddressNameArrayListForClick2);
            ImageGomenNameArrayListForClick1.add(ImageGomenNameArrayListForClick2);
            ImageLocationNameArrayListForClick1.add(ImageLocationNameArrayListForClick2);
            ImageGemenNameArrayListForClick1.add(ImageGemenNameArrayListForClick2);
            ImageGewomenNameArrayListForClick1.add(ImageGewomenNameArrayListForClick2);
            ImageDimenNameArrayListForClick1.add(ImageDimenNameArrayListForClick2);
            ImageDiwomenNameArrayListForClick1.add(ImageDiwomenNameArrayListForClick2);
            ImageSimenNameArrayListForClick1.add(ImageSimenNameArrayListForClick2);
            ImageSiwomenNameArrayListForClick1.add(ImageSiwomenNameArrayListForClick2);
            ImageOtherNameArrayListForClick1.add(ImageOtherNameArrayListForClick2);
            ImageBrandNameArrayListForClick1.add(ImageBrandNameArrayListForClick2);
            ImageTimee1NameArrayListForClick1.add(ImageTimee1NameArrayListForClick2);
            ImageTimee2NameArrayListForClick1.add(ImageTimee2NameArrayListForClick2);
            ImageDateendNameArrayListForClick1.add(ImageDateendNameArrayListForClick2);
            ImageFlagNameArrayListForClick1.add(ImageFlagNameArrayListForClick2);
            ImageIdNameArrayListForClick1.add(ImageIdNameArrayListForClick2);

        }
        // Only six filtered lists go to JewelleryListAdapter for display; the others are read by
        // the tap handler for the dialog and for AppData.
        recyclerViewadapter1 = new JewelleryListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1, ImageGowomenNameArrayListForClick1, ImageUploaderNameArrayListForClick1,
                getActivity());
        // Because recyclerViewadapter1 is assigned before it is shown, the tap handler can
        // recognise that the filtered list is on screen.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }
    /**
     * Builds a POST for the ad rows, sets up a security provider and a TLS-capable stack on API 19
     * and below, and queues the request with a 30 second timeout and no retries. The listeners run
     * once the reply arrives and fill the lists, the adapter and the floating button state.
     */
    public void runjewellers() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("27", "2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Closes the progress dialog shared through AppData if it is showing, then
                        // clears the reference so a later check finds none.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Logs the whole response body at debug level.
                        Log.d("ContentValues", response);

                        try {
                            // The body must be a JSON array at the top level; anything else lands
                            // in the outer catch and shows the no-data views.
                            JSONArray array = new JSONArray(response);


                            for (int i = 0; i < array.length(); i++) {
                                AdItem postItem = new AdItem();
                                // List size before this row is added, used to detect and undo a
                                // row that fails partway.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                JSONObject jsonobjectdata = null;
                                try {
                                    // An element that is not an object throws here before anything
                                    // is added, so the catch below skips it with nothing to trim.
                                    jsonobjectdata = array.getJSONObject(i);
                                    // Commas in the title become '%' for the same reason, since
                                    // setadd joins the titles with List.toString. The tap handler
                                    // turns the '%' back into a comma for the dialog title and
                                    // AppData.setposttitle.
                                    postItem.setImageTitle(jsonobjectdata.getString(Image_Name).replace(",", "%"));
                                    // The title list holds the same '%'-substituted text as the
                                    // AdItem, and that is the form filter searches.
                                    ImageTitleNameArrayListForClick.add(jsonobjectdata.getString(Image_Name).replace(",", "%"));
                                    postItem.setImageUrl(jsonobjectdata.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(jsonobjectdata.getString(Image_URL));
                                    postItem.setGowomen(jsonobjectdata.getString(Image_Gowomen));
                                    ImageGowomenNameArrayListForClick.add(jsonobjectdata.getString(Image_Gowomen));
                                    postItem.setGomen(jsonobjectdata.getString(Image_Gomen));
                                    ImageGomenNameArrayListForClick.add(jsonobjectdata.getString(Image_Gomen));
                                    postItem.setGewomen(jsonobjectdata.getString(Image_Gewomen));
                                    ImageGewomenNameArrayListForClick.add(jsonobjectdata.getString(Image_Gewomen));
                                    postItem.setGemen(jsonobjectdata.getString(Image_Gemen));
                                    ImageGemenNameArrayListForClick.add(jsonobjectdata.getString(Image_Gemen));
                                    postItem.setDiwomen(jsonobjectdata.getString(Image_Diwomen));
                                    ImageDiwomenNameArrayListForClick.add(jsonobjectdata.getString(Image_Diwomen));
                                    postItem.setDimen(jsonobjectdata.getString(Image_Dimen));
                                    ImageDimenNameArrayListForClick.add(jsonobjectdata.getString(Image_Dimen));
                                    postItem.setSiwomen(jsonobjectdata.getString(Image_Siwomen));
                                    ImageSiwomenNameArrayListForClick.add(jsonobjectdata.getString(Image_Siwomen));
                                    postItem.setSimen(jsonobjectdata.getString(Image_Simen));
                                    ImageSimenNameArrayListForClick.add(jsonobjectdata.getString(Image_Simen));
                                    postItem.setOther(jsonobjectdata.getString(Image_Other));
                                    ImageOtherNameArrayListForClick.add(jsonobjectdata.getString(Image_Other));
                                    postItem.setBrand(jsonobjectdata.getString(Image_Brand));
                                    ImageBrandNameArrayListForClick.add(jsonobjectdata.getString(Image_Brand));
                                    postItem.setContactno(jsonobjectdata.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(jsonobjectdata.getString(Image_Contactno));
                                    postItem.setArea(jsonobjectdata.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(jsonobjectdata.getString(Image_Area));
                                    postItem.setTimem1(jsonobjectdata.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(jsonobjectdata.getString(Image_Timem1));
                                    postItem.setTimem2(jsonobjectdata.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(jsonobjectdata.getString(Image_Timem2));
                                    postItem.setTimee1(jsonobjectdata.getString(Image_Timee1));
                                    ImageTimee1NameArrayListForClick.add(jsonobjectdata.getString(Image_Timee1));
                                    postItem.setTimee2(jsonobjectdata.getString(Image_Timee2));
                                    ImageTimee2NameArrayListForClick.add(jsonobjectdata.getString(Image_Timee2));
                                    postItem.setAddress(jsonobjectdata.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(jsonobjectdata.getString(Image_Address));
                                    postItem.setDescription(jsonobjectdata.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(jsonobjectdata.getString(Image_Description));
                                    // Location commas become apostrophes because setLoc joins the
                                    // list with List.toString, which separates entries with ", ",
                                    // so a comma inside one location would split it in two. The
                                    // tap handler turns the apostrophes back into commas.
                                    postItem.setLocation(jsonobjectdata.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(jsonobjectdata.getString(Image_Location).replace(",", "'"));
                                    postItem.setUploader(jsonobjectdata.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(jsonobjectdata.getString(Image_Uploader));
                                    postItem.setDateend(jsonobjectdata.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(jsonobjectdata.getString(Image_Dateend));
                                    postItem.setFlag(jsonobjectdata.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(jsonobjectdata.getString(Image_Flag));
                                    // Id is the last parallel list entry added, so an id list
                                    // longer than rowStart means every parallel list received this
                                    // row.
                                    postItem.setId(jsonobjectdata.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(jsonobjectdata.getString(Image_Id));
                                    // rate and totalr go only on the AdItem; no parallel list
                                    // holds them.
                                    postItem.setAvg(jsonobjectdata.getString("rate"));
                                    postItem.setTotal(jsonobjectdata.getString("totalr"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only rate or totalr
                                    // keeps its entries.
                                    if (ImageIdNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        // continue also skips ListOfdataAdapter.add, so the
                                        // partial AdItem is dropped and the adapter stays the same
                                        // length as the lists.
                                        continue;
                                    }
                                }
                                // Reached for complete rows and for rows missing only rate or
                                // totalr, so ListOfdataAdapter ends with one item per kept row, in
                                // the same order as the parallel lists.
                                ListOfdataAdapter.add(postItem);
                            }


                            // The full list uses JewelleryAdapter over ListOfdataAdapter.
                            // Searches show JewelleryListAdapter instances over the results.
                            recyclerViewadapter = new JewelleryAdapter(ListOfdataAdapter, getActivity());
                            // Puts the full list on screen, replacing whatever adapter the shimmer
                            // view had.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Joined with List.toString, so two rows with stored locations x'y and
                            // p'q give "[x'y, p'q]"; the titles are joined the same way.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The floating button is shown and raised above the list once parsing
                            // is done; the empty check right after hides it again when no row was
                            // kept.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An empty array, or one whose every row failed before its id, leaves
                            // the title list empty and shows both no-data views.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                final TextView tv = (TextView) rootView.findViewById(R.id.nodataview);
                                final TextView tv2 = (TextView) rootView.findViewById(R.id.nodata);
                                tv2.setVisibility(View.VISIBLE);
                                tv.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Same no-data state as an empty list, used when the body is not a
                            // JSON array.
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }


                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error path also closes the shared progress dialog, so it does not
                        // stay up after a failed load.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // getLayoutInflater and getActivity can fail once the fragment is
                        // detached, so an exception here only suppresses the toast.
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
            // Form parameters for the POST. Hashtable.put throws NullPointerException for a null
            // value, so the sha, state, city and email must all be non-null when Volley asks for
            // the parameters.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }

        };
        // API 19 and below get extra setup: ProviderInstaller updates the security provider
        // through Google Play services, and the queue uses a HurlStack built with
        // TLSSocketFactory.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // On either Play services failure the method returns before the request is queued,
                // so no listener runs and the list stays empty.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }


            HurlStack hurlStack = null;
            try {
                // Falls back to a default HurlStack when TLSSocketFactory cannot be built, so the
                // request is still sent.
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
            // The queue is built once per fragment and reused by later calls.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // 30 seconds converts to 30000 ms, the socket timeout for each attempt.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        // Zero retries means a single attempt; the backoff multiplier only stretches the timeout
        // between retries, so it has no effect here.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestOfJSonArray.setRetryPolicy(policy);
        // Queuing returns at once; the listeners run later on the main thread.
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Drops the listener, so onButtonPressed does nothing once the fragment has left its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback contract used by onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Cuts every full parallel list back to size through RowLists.trimTo, undoing a partly added
     * row. Every full list must be passed here, because a list left out would keep a stray entry
     * and shift every later index.
     */
    private void trimForClickLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageGowomenNameArrayListForClick, ImageGomenNameArrayListForClick,
                ImageGewomenNameArrayListForClick, ImageGemenNameArrayListForClick,
                ImageDiwomenNameArrayListForClick, ImageDimenNameArrayListForClick,
                ImageSiwomenNameArrayListForClick, ImageSimenNameArrayListForClick,
                ImageOtherNameArrayListForClick, ImageBrandNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageTimee1NameArrayListForClick, ImageTimee2NameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * Stops the dispatcher threads of the queue built in runjewellers when the fragment is
     * destroyed; the check covers the case where no fetch ever built a queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
