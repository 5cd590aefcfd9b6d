/*
 * Loads bookstore entries from a server with a Volley POST, shows them in a RecyclerView, filters
 * them by title from the options-menu search box, and opens a Renew, Edit and Renew or Deactivate
 * dialog for a tapped row. onCreateView allocates the lists, wires the floating button and the
 * item touch listener, then calls runbookstore. The response fills seventeen parallel "ForClick"
 * lists and a list of BookstoreEntry objects, and each search rebuilds a second, filtered set of
 * "ForClick1" lists. The touch handler checks which adapter is installed to choose the list set to
 * read, then passes the tapped row to other screens through static AppData and MainActivity
 * setters.
 */
package com.obdetec.terminator.gsmart.bookstore;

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
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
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
 * Shared state lives in fields rather than locals because the touch listener, the search callbacks
 * and the Volley callbacks all run later, after onCreateView has returned, and read the same lists
 * and adapters.
 */
public class BookStoreListFragment extends Fragment{

    /**
     * Bundle keys under which newInstance stores its two strings and from which onCreate reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Built in onCreateView from the application context. Only its "email" detail is read here,
     * and that value is sent as a request parameter.
     */
    com.obdetec.terminator.gsmart.user.SessionManager session;
    private String mParam1;
    private String mParam2;
    /**
     * The floating button is made visible once a response parses, and set to GONE when the parsed
     * title list is empty or the body is not a JSON array.
     */
    private FloatingActionButton button1;
    /**
     * Its adapter is swapped between recyclerViewadapter and recyclerViewadapter1. The touch
     * handler compares getAdapter() to these fields by reference to tell whether a tapped position
     * indexes the full lists or the filtered ones.
     */
    com.cooltechworks.views.shimmer.ShimmerRecyclerView shimmerRecyclerView ;
    /**
     * location and add are set after each parse to the toString() of the location and title lists
     * and are sent to LocationActivity as "locc" and "add". email comes from the session.
     */
    private String location,email,add;

    /**
     * Created lazily on the first runbookstore call, reused on later calls, and stopped in
     * onDestroy.
     */
    RequestQueue requestQueue ;
    /**
     * rootView is the inflated layout. The response and error paths look up the no-data views in
     * it, so it must be set before any response can arrive.
     */
    View rootView;
    View view;
    /**
     * Adapter position of the row under the last tap. It indexes whichever list set matches the
     * installed adapter.
     */
    int RecyclerViewItemPosition ;

    /**
     * The Image_* strings are the JSON keys read from every object in the response array. "rate"
     * and "totalr" are read from literals in onResponse.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Cate="cate";
    String Image_Type="type";
    String Image_Service="service";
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
     * Returns the location string last stored by setLoc, or null before any response has parsed.
     */
    public String getLoc() {
        return location;
    }

    /**
     * Called once per successful parse with the list's toString(), such as "[12.9'77.6,
     * 13.0'77.5]".
     */
    public void setLoc(String locationc) {
        location = locationc;
    }
    /**
     * Returns the title string last stored by setadd, or null before any response has parsed.
     */
    public String getadd() {
        return add;
    }

    /**
     * Receives the title list's toString(), where commas inside titles have already become "%".
     */
    public void setadd(String addd) {
        add = addd;
    }
    /**
     * Holds a StringRequest. onResponse parses its body into a JSONArray itself.
     */
    StringRequest RequestOfJSonArray ;
    /**
     * Adapter for the full list: a RatedBookstoreAdapter over ListOfdataAdapter. It is null until
     * the first response parses or the query is emptied, which is why the search callbacks check
     * it for null.
     */
    RecyclerView.Adapter recyclerViewadapter ;
    /**
     * Adapter for search results: a BookstoreAdapter over the ForClick1 lists, rebuilt on every
     * filter call.
     */
    RecyclerView.Adapter recyclerViewadapter1 ;
    Cache cache;
    Network network;
    /**
     * One list per response field. Index i in each of these lists belongs to the same parsed
     * entry, and filter and the touch handler both depend on that alignment, so any change must
     * append to or remove from all seventeen together.
     */
    ArrayList<String> ImageTitleNameArrayListForClick ;
    ArrayList<String> ImageUrlNameArrayListForClick ;
    ArrayList<String> ImageTypeNameArrayListForClick ;
    ArrayList<String> ImageCateNameArrayListForClick ;
    ArrayList<String> ImageServiceNameArrayListForClick ;
    ArrayList<String> ImageContactnoNameArrayListForClick ;
    ArrayList<String> ImageAreaNameArrayListForClick ;
    ArrayList<String> ImageTimem1NameArrayListForClick ;
    ArrayList<String> ImageTimem2NameArrayListForClick ;
    ArrayList<String> ImageHolidaysNameArrayListForClick ;
    ArrayList<String> ImageAddressNameArrayListForClick ;
    ArrayList<String> ImageDescriptionNameArrayListForClick ;
    ArrayList<String> ImageLocationNameArrayListForClick ;
    ArrayList<String> ImageUploaderNameArrayListForClick ;
    ArrayList<String> ImageDateendNameArrayListForClick ;
    ArrayList<String> ImageFlagNameArrayListForClick ;
    ArrayList<String> ImageIdNameArrayListForClick ;
    /**
     * Filtered copies of the lists above, cleared and refilled by filter. Index i here is the i-th
     * search result, not the i-th parsed entry.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1 ;
    ArrayList<String> ImageUrlNameArrayListForClick1 ;
    ArrayList<String> ImageTypeNameArrayListForClick1 ;
    ArrayList<String> ImageCateNameArrayListForClick1 ;
    ArrayList<String> ImageServiceNameArrayListForClick1 ;
    ArrayList<String> ImageContactnoNameArrayListForClick1 ;
    ArrayList<String> ImageAreaNameArrayListForClick1 ;
    ArrayList<String> ImageTimem1NameArrayListForClick1 ;
    ArrayList<String> ImageTimem2NameArrayListForClick1 ;
    ArrayList<String> ImageHolidaysNameArrayListForClick1 ;
    ArrayList<String> ImageAddressNameArrayListForClick1 ;
    ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    ArrayList<String> ImageLocationNameArrayListForClick1 ;
    ArrayList<String> ImageUploaderNameArrayListForClick1 ;
    ArrayList<String> ImageDateendNameArrayListForClick1 ;
    ArrayList<String> ImageFlagNameArrayListForClick1 ;
    ArrayList<String> ImageIdNameArrayListForClick1 ;
    /**
     * Vertical LinearLayoutManager installed on the RecyclerView in onCreateView.
     */
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    Context mContext;
    /**
     * Assigned only in onPrepareOptionsMenu. The touch handler collapses this item after it opens
     * a dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * BookstoreEntry objects in parse order. Unlike the parallel lists, they also carry rate and
     * totalr, which RatedBookstoreAdapter receives.
     */
    List<BookstoreEntry> ListOfdataAdapter;
    /**
     * Receives onButtonPressed calls when set, and is set back to null in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so any
     * arguments travel in the Bundle that newInstance attaches.
     */
    public BookStoreListFragment() {
    }


    /**
     * Stores both strings in the arguments Bundle, so they survive re-creation and onCreate can
     * restore them.
     */
    public static BookStoreListFragment newInstance(String param1, String param2) {
        BookStoreListFragment fragment = new BookStoreListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two arguments when a Bundle is present. With no arguments, mParam1 and mParam2
     * stay null.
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
     * Order matters here: every list must exist before runbookstore runs, because the response
     * appends to them. The touch and click handlers read fields that are only set later in this
     * method, which is fine because no touch can arrive before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the options menu for this fragment is not built, onPrepareOptionsMenu
        // does not run, and search is never wired.
        setHasOptionsMenu(true);
        session = new com.obdetec.terminator.gsmart.user.SessionManager(getActivity().getApplicationContext());

        // email is read once, here. getParams reads the field again when Volley builds the request
        // body.
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        // attachToRoot is false because the Fragment attaches the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // When the location list is empty, the click shows the nodata toast. Otherwise it opens
        // LocationActivity with the joined location and title strings built after the last parse.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i1 = new Intent(getActivity(), LocationActivity.class);
                    Bundle b2 = new Bundle();
                    b2.putString("locc", getLoc());
                    b2.putString("add", getadd());
                    i1.putExtras(b2);
                    startActivity(i1);
                }else{
                    // The custom toast layout is inflated with the activity's
                    // custom_toast_layout_id view as parent and shown through Toast.setView for
                    // LENGTH_LONG.
                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout2.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout2);
                    toast.show();
                }

            }
        });
        // The full lists and the filtered lists are all allocated as empty lists. The response and
        // filter only append to them or clear them and never replace them, so the lists shown by
        // the adapters stay the same objects.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
        ImageTypeNameArrayListForClick = new ArrayList<>();
        ImageServiceNameArrayListForClick = new ArrayList<>();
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
        ImageServiceNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageTypeNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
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
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout of itself when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views in the view cache, where they are reused without
        // being bound again, before any go to the shared recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Handles taps during interception rather than through item click listeners, because
        // neither adapter constructor is given a click callback here.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because only onSingleTapUp returns true, the detector's onTouchEvent reports true on
            // the up event that completes a single tap. Down, drag and fling events give false, so
            // scrolling does not open a dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {


                // Finds the row under the touch point. It is null over empty space, and then the
                // event is not even passed to the detector.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());


                // Both checks must pass: a row must be under the finger, and this event must be
                // the up event of a single tap.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The reference test picks the list set. While the full adapter is installed,
                    // positions index the ForClick lists.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION is reported when the row's adapter position cannot be
                        // resolved, for example right after an adapter swap before layout.
                        // Returning false ignores that tap instead of indexing the lists with -1.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Reverses the parse-time substitution of "%" for ",", so "Books% Maps" is
                        // shown as "Books, Maps" in the dialog title and in AppData.
                        String Str_TextViewOnClick = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String Str_TextViewOnClick2= ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick3= ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick4= ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick5= ImageServiceNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick6= ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick7= ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick8= ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick9= ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick10= ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick11= ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick12= ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick13= ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick14= ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick15= ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Str_TextViewOnClick16= ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Str_TextViewOnClick17= ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The selected row reaches the next screens through static AppData setters
                        // rather than intent extras, so these values must be written before any of
                        // the buttons below starts an activity.
                        AppData.setposttitle(Str_TextViewOnClick);
                        AppData.setpostowner(Str_TextViewOnClick14);
                        AppData.setpostarea(Str_TextViewOnClick7);
                        AppData.setpostAddress(Str_TextViewOnClick11);
                        AppData.setpostContno(Str_TextViewOnClick6);
                        // Turns the stored "'" separators back into commas, so "12.9'77.6" is
                        // handed on as "12.9,77.6".
                        AppData.setpostlocation(Str_TextViewOnClick13.replace("'",","));
                        AppData.setpostid(Str_TextViewOnClick17);
                        // The dialog shows the title and the entry's expiration date. Its three
                        // buttons decide what happens from the entry's flag value and, for Renew,
                        // from MainActivity.getcattype().
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(Str_TextViewOnClick);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+Str_TextViewOnClick15);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Renew acts only when the flag equals the string "2". Any other
                                // flag shows the adnotexpr toast and starts nothing.
                                if (Str_TextViewOnClick16.equals("2")) {
                                    // A category type of "0" goes straight to
                                    // PostBookstoreActivity with "renew" set to "renew". Any other
                                    // type is first stored as the payment category and as "type"
                                    // plus that value, so a type of "3" becomes "type3", and then
                                    // PaymentActivity opens.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent i2 = new Intent(GsmartApplication.getAppContext(), PostBookstoreActivity.class);
                                        Bundle b2 = new Bundle();
                                        b2.putString("renew", "renew");
                                        i2.putExtras(b2);
                                        startActivity(i2);
                                    } else {
                                        MainActivity.setpaycat("Library/Book Store");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        // renewedit is 0 on the plain renew path and 1 on the
                                        // edit-and-renew path, so the screens that follow can tell
                                        // the two apart.
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                }else{
                                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout2.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout2);
                                    toast.show();
                                }
                            }
                        });

                        // Shares Renew's flag test: with flag "2" it sets renewedit to 1, opens
                        // MainForm and records "Library/Book Store" as the post move. Any other
                        // flag shows the adnotexpr toast.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                if (Str_TextViewOnClick16.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Library/Book Store");
                                }else{
                                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout2.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout2);
                                    toast.show();
                                }
                            }
                        });
                        // Opens a second confirmation dialog, so deactivation takes two taps.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity() ,R.style.AppTheme_Dark_Dialog2);

                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                                {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // The flag test is the reverse of the Renew buttons. A
                                        // flag of "2" only shows the adexpr toast, and any other
                                        // flag opens PostBookstoreActivity with "renew" set to
                                        // "deactive".
                                        if (Str_TextViewOnClick16.equals("2")) {
                                            View layout2 = getLayoutInflater().inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout2.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout2);
                                            toast.show();
                                        }else{
                                            Intent i2 = new Intent(getActivity(), PostBookstoreActivity.class);
                                            Bundle b2 = new Bundle();
                                            b2.putString("renew", "deactive");
                                            i2.putExtras(b2);
                                            startActivity(i2);
                                        }
                                    }
                                });

                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener()
                                {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // "No" only closes the confirmation dialog. The first
                                        // dialog has already closed when the neutral button was
                                        // pressed.
                                        dialog.dismiss();
                                    }
                                });

                                builder8.show();

                            }
                        });
                        // The dialog can be dismissed with back or an outside tap, and then no
                        // button action runs.
                        builder.setCancelable(true);
                        builder.show();
                        // Closes the search action view once the dialog is up. searchItem comes
                        // from onPrepareOptionsMenu.
                        MenuItemCompat.collapseActionView(searchItem);
                    }else
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // The same "%" to "," reversal as the full-list branch, applied to the
                        // filtered title.
                        String Str_TextViewOnClick = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String Str_TextViewOnClick2= ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick3= ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick4= ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick5= ImageServiceNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick6= ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick7= ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick8= ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick9= ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick10= ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick11= ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick12= ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick13= ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Str_TextViewOnClick14= ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String Str_TextViewOnClick15= ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Str_TextViewOnClick16= ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String Str_TextViewOnClick17= ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        // These are the same AppData setters as the full-list branch, so the
                        // screens that follow see a filtered row exactly as they would the same
                        // row tapped in the full list.
                        AppData.setposttitle(Str_TextViewOnClick);
                        AppData.setpostowner(Str_TextViewOnClick14);
                        AppData.setpostarea(Str_TextViewOnClick7);
                        AppData.setpostAddress(Str_TextViewOnClick11);
                        AppData.setpostContno(Str_TextViewOnClick6);
                        AppData.setpostlocation(Str_TextViewOnClick13.replace("'",","));
                        AppData.setpostid(Str_TextViewOnClick17);
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity() ,R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(Str_TextViewOnClick);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + Str_TextViewOnClick15);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Same flag "2" and category type "0" rules as the full-list Renew
                                // button.
                                if (Str_TextViewOnClick16.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent i2 = new Intent(GsmartApplication.getAppContext(), PostBookstoreActivity.class);
                                        Bundle b2 = new Bundle();
                                        b2.putString("renew", "renew");
                                        i2.putExtras(b2);
                                        startActivity(i2);
                                    } else {
                                        MainActivity.setpaycat("Library/Book Store");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                }else{
                                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout2.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout2);
                                    toast.show();
                                }
                            }
                        });

                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Same flag "2" rule as the full-list Edit and Renew button,
                                // setting renewedit to 1 before MainForm opens.
                                if (Str_TextViewOnClick16.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Library/Book Store");
                                }else{
                                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout2.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout2);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity() ,R.style.AppTheme_Dark_Dialog2);

                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                                {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // Same reversed flag test as the full-list Deactivate
                                        // confirmation.
                                        if (Str_TextViewOnClick16.equals("2")) {
                                            View layout2 = getLayoutInflater().inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout2.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout2);
                                            toast.show();
                                        }else{
                                            Intent i2 = new Intent(getActivity(), PostBookstoreActivity.class);
                                            Bundle b2 = new Bundle();
                                            b2.putString("renew", "deactive");
                                            i2.putExtras(b2);
                                            startActivity(i2);
                                        }
                                    }
                                });

                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener()
                                {

                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                builder8.show();

                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        // Same collapse of the search action view as the full-list branch, after
                        // the filtered row's dialog is shown.
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // The listener never intercepts, so the RecyclerView keeps scrolling and handling
                // touches itself, and the onTouchEvent below receives no events from this
                // listener.
                return false;
            }

            // Left empty because onInterceptTouchEvent returns false, so no gesture is ever routed
            // here.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }
            // Left empty, so a child asking to block interception has no effect on the tap
            // handling.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Starts the load. The lists and ListOfdataAdapter stay empty until the response arrives
        // on the main thread.
        runbookstore();

        // Dereferences the static MainActivity.instance, so that field must be set by the time
        // this view is built. "5" is the same first argument that runbookstore passes to
        // ApiEndpoints.getMethod.
        MainActivity.instance.getCatType("5");
        return rootView;
    }

    /**
     * Runs each time the menu is prepared and installs new listeners every time. The host menu
     * must contain menu_search, or searchView would be looked up on a null item.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query installs a new RatedBookstoreAdapter over ListOfdataAdapter,
                // which restores the full list and makes the touch handler read the ForClick lists
                // again.
                if ((query.isEmpty()&&query.length()==0)) {
                    recyclerViewadapter = new RatedBookstoreAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    // recyclerViewadapter is set when the load response arrives, or when the query
                    // is emptied; before that there is nothing to notify.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is normalised to a leading capital, so "hARRy" becomes "Harry".
                    // The pattern in filter is case-insensitive, so for ASCII letters this does
                    // not change which titles match.
                    filter(query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase());

                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if ((query.isEmpty()&&query.length()==0)) {
                    recyclerViewadapter = new RatedBookstoreAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Same normalisation as on submit. A single character such as "b" becomes "B",
                    // because substring(1) of a one-character string is empty.
                    filter(query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }
        });
        // Closing the search installs a fresh full-list adapter whatever the last query was, so
        // the touch handler returns to the ForClick lists.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing the search shows the complete list again, built from ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new RatedBookstoreAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }

    /**
     * Finds matching titles, then copies each match's fields from the full lists into the filtered
     * lists at matching indexes, and installs a new BookstoreAdapter. For titles ["Alpha% Books",
     * "Beta", "Book Nook"] and query "Book", the matches are indices 0 and 2, and the filtered
     * lists get those two rows in that order.
     */
    public void filter(String text) {
        List<String> temp;
        // the query is matched literally, not as a regular expression
        Pattern p = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
        // Predicates.contains uses Matcher.find, so a match anywhere in the title counts. Titles
        // are matched in their stored form, where commas appear as "%". Lists.newArrayList copies
        // Guava's live filtered view in its original order.
        temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(p)));

        // All seventeen filtered lists are emptied here and refilled together below, so they stay
        // the same length as temp.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageServiceNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageTypeNameArrayListForClick1.clear();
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

        //add items to curent array from filtered array
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {
            // The title comes from temp, and every other field comes from the full lists at pos,
            // the index of that same title in ImageTitleNameArrayListForClick.
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // The search starts after the previous match, so entries that share a title each
            // take their own fields.
            int pos = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i));
            from = pos + 1;
            String url = ImageUrlNameArrayListForClick.get(pos);
            String cat = ImageAreaNameArrayListForClick.get(pos);
            String dis = ImageContactnoNameArrayListForClick.get(pos);
            String loc = ImageServiceNameArrayListForClick.get(pos);
            String address = ImageUploaderNameArrayListForClick.get(pos);
            // Each value goes into the filtered list matching the full list it was read from. The
            // local variable names play no part in keeping the rows aligned.
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(cat);
            ImageContactnoNameArrayListForClick1.add(dis);
            ImageServiceNameArrayListForClick1.add(loc);
            ImageUploaderNameArrayListForClick1.add(address);
            String description = ImageDescriptionNameArrayListForClick.get(pos);
            String timeopen = ImageTimem1NameArrayListForClick.get(pos);
            String timeclose = ImageTimem2NameArrayListForClick.get(pos);
            String stateline1 = ImageAddressNameArrayListForClick.get(pos);
            String statelink = ImageHolidaysNameArrayListForClick.get(pos);
            String linkad = ImageLocationNameArrayListForClick.get(pos);

            String catid = ImageCateNameArrayListForClick.get(pos);
            String typeid = ImageTypeNameArrayListForClick.get(pos);

            String dateend=ImageDateendNameArrayListForClick.get(pos);
            String flag=ImageFlagNameArrayListForClick.get(pos);
            String id=ImageIdNameArrayListForClick.get(pos);

            // The remaining fields are appended in the same loop pass as the title, so index i of
            // every filtered list describes the i-th match.
            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timeopen);
            ImageTimem2NameArrayListForClick1.add(timeclose);
            ImageAddressNameArrayListForClick1.add(stateline1);
            ImageHolidaysNameArrayListForClick1.add(statelink);
            ImageLocationNameArrayListForClick1.add(linkad);
            ImageCateNameArrayListForClick1.add(catid);
            ImageTypeNameArrayListForClick1.add(typeid);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }
        // BookstoreAdapter receives six of the filtered lists: title, URL, area, contact number,
        // category and uploader. The touch handler reads the other filtered lists at the same
        // position.
        recyclerViewadapter1 = new BookstoreAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageCateNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        // Installing recyclerViewadapter1 is what switches the touch handler to its filtered
        // branch.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards the Uri to the listener only while one is set. After onDetach it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Builds the POST request, picks an HTTP stack by API level, creates the queue on the first
     * call and enqueues the request. Volley delivers onResponse and onErrorResponse on the main
     * thread, where the views and lists are touched.
     */
    public void runbookstore() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("5","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The progress dialog is shared through AppData. Both callbacks dismiss it
                        // when it is showing and then clear the reference, so a later screen does
                        // not find a stale dialog.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;
                        Log.d("ContentValues", response);
                        JSONArray array = null;
                        try {
                            // A body that is not a JSON array throws here and goes to the outer
                            // catch, which leaves all lists as they were.
                            array = new JSONArray(response);


                            for (int i = 0; i < array.length(); i++) {
                                BookstoreEntry GetDataAdapter2 = new BookstoreEntry();
                                // count is the id list's size before this entry. The id list is
                                // appended last of the sixteen lists below, so an unchanged size
                                // after a failure means the entry never reached its id.
                                int count = ImageIdNameArrayListForClick.size();
                                JSONObject json = null;
                                try {
                                    // Each getString call can throw if its key is absent. The
                                    // appends before the failing key have then already run, which
                                    // is why a failure can leave the lists uneven.
                                    json = array.getJSONObject(i);


                                    // Commas in titles are stored as "%", so "Books, Maps" becomes
                                    // "Books% Maps". The only commas in the title list's
                                    // toString() are then its own ", " separators.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));

                                    // getString is called a second time for the list. Both calls
                                    // read the same key of the same object, so the entry and the
                                    // list hold equal values.
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    GetDataAdapter2.setCate(json.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                                    GetDataAdapter2.setType(json.getString(Image_Type));
                                    ImageTypeNameArrayListForClick.add(json.getString(Image_Type));
                                    GetDataAdapter2.setService(json.getString(Image_Service));
                                    ImageServiceNameArrayListForClick.add(json.getString(Image_Service));
                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter2.setArea(json.getString(Image_Area));

                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter2.setAddress(json.getString(Image_Address));

                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in locations are stored as "'", so "12.9,77.6"
                                    // becomes "12.9'77.6". This keeps each coordinate pair as a
                                    // single item in the joined string passed to LocationActivity.
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    GetDataAdapter2.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    GetDataAdapter2.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    GetDataAdapter2.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // rate and totalr go only onto the entry object. They are read
                                    // after the id, so a failure here leaves the sixteen lists
                                    // aligned and skips the trim.
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A key missing before the id leaves the lists uneven, so
                                    // this entry's values are taken back out and it is skipped.
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        // Only the sixteen lists appended before the id are passed
                                        // here. The id list has not grown for this entry, so it
                                        // already has length count.
                                        RowLists.trimTo(count, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                                                ImageCateNameArrayListForClick, ImageTypeNameArrayListForClick,
                                                ImageServiceNameArrayListForClick, ImageContactnoNameArrayListForClick,
                                                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                                                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                                                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                                                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                                                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
                                        // Skips the entry object too, so ListOfdataAdapter stays
                                        // index-aligned with the parallel lists.
                                        continue;
                                    }
                                }

                                // An entry that failed only on rate or totalr is still added,
                                // holding whatever setters ran before the failure.
                                ListOfdataAdapter.add(GetDataAdapter2);

                            }

                            // The full view uses RatedBookstoreAdapter over the entry objects.
                            // Search results use BookstoreAdapter over the filtered lists.
                            recyclerViewadapter = new RatedBookstoreAdapter(ListOfdataAdapter, getActivity());

                            // Replaces whatever adapter was installed, including a filtered one,
                            // so a search typed before the response arrives is shown unfiltered
                            // once the response lands.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // For locations ["12.9'77.6", "13.0'77.5"], this stores "[12.9'77.6,
                            // 13.0'77.5]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront raises the button above its siblings, so it is not
                            // drawn behind the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // The test covers the accumulated title list. With an empty array, or
                            // an array where every entry was skipped, the no-data views appear and
                            // the button is hidden.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView errorview= (TextView) rootView.findViewById(R.id.nodataview);
                                TextView errortext= (TextView) rootView.findViewById(R.id.nodata);
                                errortext.setVisibility(View.VISIBLE);
                                errorview.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A response that is not a JSON array is logged, the list stays as it
                            // was and the no-data views are shown.
                            e.printStackTrace();
                            // These are the same no-data views as in the empty case, looked up
                            // from rootView.
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);


                        }
                    }

                },
                new Response.ErrorListener() {
                    // Covers transport failures, timeouts and HTTP error statuses. The user sees
                    // the nonet2 toast, and the lists and adapter stay as they were.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;

                        // Any exception while building the toast, such as when the fragment no
                        // longer has an activity, is caught and the error is dropped without a
                        // message.
                        try {
                            View layout2 = getLayoutInflater().inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout2.findViewById(R.id.text);
                            text.setText(R.string.nonet2);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout2);
                            toast.show();
                        } catch (Exception ee) {

                        }
                    }


                }) {

            // Volley calls this when it builds the request body, so the AppData values and email
            // are read at send time. Hashtable throws NullPointerException on a null value, so all
            // four must be non-null then.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();
                //Adding All values to Params.
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }
        };
        // On API 19 and below, the Google Play services security provider is installed before any
        // request is made. A repairable failure shows a notification and returns without sending,
        // and an unavailable provider returns silently. In both cases the progress dialog is left
        // to other code.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // Tries an HurlStack built on TLSSocketFactory. If that factory throws
            // KeyManagementException or NoSuchAlgorithmException, the plain HurlStack is used
            // instead.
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
            // The request queue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            // On newer API levels the default stack is used. The null check keeps one queue for
            // the fragment across repeated calls.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // The timeout is 30 seconds, or 30000 ms, with 0 retries, so the POST is sent once. A
        // timeout goes to onErrorResponse instead of being resent.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Enqueues the request. Its result arrives later through the listeners above, not from
        // this method.
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Clears the listener so onButtonPressed does nothing while the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Stops the queue's dispatcher threads when the fragment is destroyed. The null check covers a
     * fragment whose view was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Callback that onButtonPressed uses to pass a Uri to whatever object is set as mListener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
