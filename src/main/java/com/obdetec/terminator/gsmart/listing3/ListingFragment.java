/*
 * Loads the posts one category endpoint returns for the session email, state and city, lists them,
 * lets the user search them by title, and opens a Renew, Edit and Renew or Deactivate dialog for a
 * tapped post. runisp sends the Volley request and, for each element of the JSON array reply,
 * appends one value to each of fifteen parallel string lists and one AdItem to the adapter list,
 * so one index reads every field of a post. filter copies matching rows into the lists ending in 1
 * and attaches a StringListAdapter. The tap listener picks its set of lists by comparing the
 * attached adapter with the two stored adapters.
 */
package com.obdetec.terminator.gsmart.listing3;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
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
 * Its state lives in instance fields that the anonymous touch, search, dialog and Volley listeners
 * read and write, so the lists, adapters and search item are shared across those callbacks rather
 * than passed between them.
 */
public class ListingFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * This is the backing list of the AdAdapter built in runisp, and again after a search.
     */
    List<AdItem> ListOfdataAdapter;
    /**
     * Inflated in onCreateView; runisp later looks up the nodata and nodataview views through it
     * when the reply is empty or not a JSON array.
     */
    View rootView;
    /**
     * The row view under the last intercepted touch, found in onInterceptTouchEvent and turned
     * into an adapter position there.
     */
    View touchedView;
    Cache cache;
    Network network;
    Context mContext;
    /**
     * Shared by every runisp call of this fragment; which stack backs it depends on the API level
     * check in runisp.
     */
    RequestQueue requestQueue;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * The POST request built anew on each runisp call; its getParams override reads the email
     * field when Volley builds the body.
     */
    StringRequest RequestOfJSonArray;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * recyclerViewadapter shows the full load through AdAdapter and recyclerViewadapter1 the last
     * filter result through StringListAdapter. The tap listener compares the RecyclerView's
     * current adapter with these two by reference, so each must hold the very instance that was
     * attached, and a new adapter must be stored in the matching field when it is set.
     */
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    /**
     * Parallel per-field lists: entry i of every unsuffixed list belongs to the same post, in
     * reply order, and entry i of every list ending in 1 belongs to row i of the filtered view.
     * The tap listener and filter index all lists of a set with one position, so every list in a
     * set must keep the same length.
     */
    ArrayList<String> ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick;
    ArrayList<String> ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick1, ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageTimem1NameArrayListForClick1, ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick1, ImageAddressNameArrayListForClick1, ImageDescriptionNameArrayListForClick1, ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick1, ImageFlagNameArrayListForClick1, ImageIdNameArrayListForClick1;
    /**
     * JSON keys read from each reply element in runisp; each value is copied into both an AdItem
     * and the matching list.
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
     * Created in onCreateView to read the stored user details.
     */
    SessionManager session;
    /**
     * Email taken from the session's user details and sent as the email POST parameter; it is read
     * when Volley builds the request body, not when runisp is called.
     */
    private String email;
    /**
     * Receiver for onButtonPressed; cleared in onDetach. onButtonPressed does nothing while it is
     * null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Adapter position of the tapped row, used to index whichever list set matches the attached
     * adapter.
     */
    int RecyclerViewItemPosition;
    private FloatingActionButton button1;
    private String mParam1;
    private String mParam2;
    /**
     * Strings handed to LocationActivity by the floating button: loc is the joined location list
     * and add the joined title list, both set after a successful parse and null before that.
     */
    private String loc;
    private String add;
    /**
     * Set in onPrepareOptionsMenu; the tap listener collapses it after opening a post dialog.
     */
    MenuItem searchItem;
    SearchView searchView;

    public ListingFragment() {
    }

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
     * Builds the fragment with both strings in its arguments Bundle, so they stay with the
     * fragment across re-creation and are read back in onCreate.
     */
    public static ListingFragment newInstance(String param1, String param2) {
        ListingFragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two argument strings when arguments exist; with no arguments both fields stay
     * null.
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
     * Sets up the session, views, lists and tap listener, then starts the load. The lists must
     * exist before runisp is called, since its reply appends to them and the floating button and
     * tap handlers read them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        // email
        email = user.get("email");

        // Inflated without attaching to container; the framework adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list is empty until runisp has parsed a reply with rows, so a press
                // before the load finishes or after an empty reply shows the nodata toast instead
                // of opening the map screen.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // locc carries the joined location string and add the joined title string, as
                    // set in runisp.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // Builds the custom toast from its own layout and shows it for the long
                    // duration.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = (TextView) layout.findViewById(R.id.text);
                    textView.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });


        // Both list sets and the adapter list are created on each view creation, before runisp is
        // called at the end of this method, so a re-created view starts from empty lists and loads
        // again.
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
        ListOfdataAdapter = new ArrayList<>();
        // Item changes do not change the RecyclerView's own size, which lets it skip relayout of
        // itself on adapter updates.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views cached instead of rebinding them when scrolled
        // back.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Intercepts touches only to detect taps; it never consumes them, so scrolling still
        // reaches the RecyclerView.
        RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes onTouchEvent return true for the up event that
            // ends a single tap, so a dialog opens on a tap and not on a press that turns into a
            // scroll.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Finds the child row under the touch point; null when the touch lands outside any
                // row, in which case nothing happens.
                touchedView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (touchedView != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter identity decides which list set the position indexes:
                    // recyclerViewadapter means the full load, recyclerViewadapter1 the filtered
                    // rows. Any other adapter, or none, opens no dialog.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(touchedView);
                        // NO_POSITION comes back for a view without a bound adapter position, such
                        // as one being removed; returning false leaves the touch to the
                        // RecyclerView.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Titles are stored with each comma as %, as written in runisp; the
                        // replace restores the commas for the dialog title and AppData.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String availablee = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactnoo = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String areaa = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String idd = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The tapped post's title, uploader, area, address, contact number,
                        // location and id are written into AppData before the dialog is shown, so
                        // they hold this post's values whenever one of its buttons starts another
                        // activity.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(areaa);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactnoo);
                        // Locations are stored with commas as apostrophes; AppData gets the comma
                        // form back.
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(idd);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // dateend is shown as received, with no parsing.
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                // Renew and Edit and Renew proceed only when the post's flag
                                // equals "2"; any other value shows the adnotexpr toast instead.
                                if (flag.equals("2")) {
                                    // With category type "0" the post is renewed in
                                    // IspPostActivity with renew=renew; otherwise the payment
                                    // screen opens first. getcattype is compared with equals, so
                                    // it must not be null when the button is pressed.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), IspPostActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Internet Service Provider");
                                        // For example category type "1" gives the pay category
                                        // type "type1".
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        // renewedit 0 marks a plain renewal, while Edit and Renew
                                        // sets 1 before opening MainForm.
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);


                                    }
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView = (TextView) layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }


                            }
                        });
                        // Edit and Renew on a flag 2 post sets renewedit to 1 and opens MainForm,
                        // with the post's fields already in AppData from the tap.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent scanIntent = new Intent(getActivity(),
                                            MainForm.class);
                                    startActivity(scanIntent);
                                    AppData.setpostmove("Internet Service Provider");


                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView = (TextView) layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });

                        // Deactivate first asks for confirmation in a second dialog; No only
                        // dismisses it.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder2.setTitle("Are you sure?");
                                builder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The flag test is the reverse of Renew: a flag 2 post
                                        // shows the adexpr toast and is not deactivated, while any
                                        // other flag opens IspPostActivity with renew=deactive.
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView = (TextView) layout.findViewById(R.id.text);
                                            textView.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        } else {
                                            Intent intent = new Intent(getActivity(), IspPostActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);

                                        }
                                    }
                                });
                                builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder2.show();
                            }
                        });
                        // Cancelable, so back or an outside tap closes the dialog without an
                        // action; AppData keeps the tapped post's values.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search field once the dialog is up.
                        MenuItemCompat.collapseActionView(searchItem);

                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Same steps as the full-list branch, but the position indexes the lists
                        // ending in 1 that filter filled, so row i of the filtered view reads the
                        // fields filter copied for it.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(touchedView);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String availablee = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contactnoo = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String areaa = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String idd = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(areaa);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactnoo);
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(idd);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), IspPostActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Internet Service Provider");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);

                                    }
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView = (TextView) layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }


                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent scanIntent = new Intent(getActivity(),
                                            MainForm.class);
                                    startActivity(scanIntent);
                                    AppData.setpostmove("Internet Service Provider");

                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView = (TextView) layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });

                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder2.setTitle("Are you sure?");
                                builder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView = (TextView) layout.findViewById(R.id.text);
                                            textView.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        } else {
                                            Intent intent = new Intent(getActivity(), IspPostActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);

                                        }

                                    }
                                });
                                builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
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
                // Always false: the listener never takes over the gesture, so the RecyclerView
                // keeps its normal scrolling while taps open dialogs.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        };
        // Added on each view creation to the RecyclerView just inflated from the layout.
        shimmerRecyclerView.addOnItemTouchListener(onItemTouchListener);
        // Starts the asynchronous load; the list stays empty until the reply arrives.
        runisp();
        // Category id 47 is the same id passed to ApiEndpoints.getMethod in runisp.
        String catid = "47";
        MainActivity.instance.getCatType(catid);
        return rootView;
    }

    /**
     * Forwards the uri to the listener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs because onCreateView calls setHasOptionsMenu(true). Each call looks up the search item
     * again and installs fresh query and close listeners that replace the earlier ones, so the
     * stored searchItem is the one collapsed after a tap.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty query shows every loaded post again through an AdAdapter over
                // ListOfdataAdapter. The adapter is stored in recyclerViewadapter so the tap
                // handler reads the full lists.
                if (query.isEmpty() && query.length() == 0) {

                    // A new AdAdapter is created over the same ListOfdataAdapter, so the rows
                    // already loaded reappear without a new request.
                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {

                    // recyclerViewadapter stays null until the load in runisp attaches it, so it
                    // is notified only once it is set.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalizes the first character and lowercases the rest, e.g. wIFI becomes
                    // Wifi; filter then matches case-insensitively against the stored titles,
                    // where commas are held as %.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);

                }
                return true;


            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke with the same rules as a submit, so the filtered list
                // follows the text as it is typed and an emptied field brings back the full list.
                if (newText.isEmpty() && newText.length() == 0) {

                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);

                }
                return true;

            }


        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the full list through an AdAdapter, as an empty query
                // does.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // The new adapter is stored before it is attached, so the tap listener's identity
                // check matches it.
                recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true; // so the view is not closed
            }


        });

    }

    /**
     * Rebuilds the filtered list set from the full set and attaches it. Pattern.quote makes
     * characters such as . or * in the query match literally, and a title matches when the query
     * occurs anywhere in it. With no match every list ending in 1 is empty and the view shows no
     * rows.
     */
    public void filter(String text) {
        // titles containing the query, case-insensitive
        List<String> temp2 = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // The lists are cleared, not replaced, so the StringListAdapter built below receives these
        // same list objects.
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
        // place is the full-list index of the previous match; starting at -1 makes the first
        // search begin at index 0.
        int place = -1;
        // Example: full titles A, B, A and query a give temp2 A, A. The first pass searches from 0
        // and finds A at 0; the second searches the sublist from 1, which is B, A, finds A at 1
        // there and adds 0 + 1, giving place 2, the second A's own row.
        for (int i = 0; i < temp2.size(); i++) {
            ImageTitleNameArrayListForClick1.add(temp2.get(i));
            // indexOf searches after the previous match, since matches keep the full list's
            // order. When two posts share a title, each match takes its own post's fields.
            place = ImageTitleNameArrayListForClick.subList(place + 1, ImageTitleNameArrayListForClick.size()).indexOf(temp2.get(i)) + place + 1;
            // Every field list is read at place, so a match carries its own post's values into the
            // lists ending in 1 at the same row.
            String url = ImageUrlNameArrayListForClick.get(place);
            String area = ImageAreaNameArrayListForClick.get(place);
            String contact = ImageContactnoNameArrayListForClick.get(place);
            String available = ImageAvailableNameArrayListForClick.get(place);
            String uploader = ImageUploaderNameArrayListForClick.get(place);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);
            final String descriptionn = ImageDescriptionNameArrayListForClick.get(place);
            final String timem1 = ImageTimem1NameArrayListForClick.get(place);
            final String timem2 = ImageTimem2NameArrayListForClick.get(place);
            final String address = ImageAddressNameArrayListForClick.get(place);
            final String holidays = ImageHolidaysNameArrayListForClick.get(place);
            final String location = ImageLocationNameArrayListForClick.get(place);
            final String dateend = ImageDateendNameArrayListForClick.get(place);
            final String flag = ImageFlagNameArrayListForClick.get(place);
            final String idd = ImageIdNameArrayListForClick.get(place);
            ImageDescriptionNameArrayListForClick1.add(descriptionn);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(idd);
        }
        // StringListAdapter receives only the title, url, area, contact, available and uploader
        // lists; the tap listener reads the other filtered lists.
        recyclerViewadapter1 = new StringListAdapter(ImageTitleNameArrayListForClick1,
                ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1,
                ImageAvailableNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1,
                getActivity());
        // Attaching recyclerViewadapter1 is what makes the tap listener read the lists ending in
        // 1.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Sends the list request and fills the full list set and ListOfdataAdapter from the reply,
     * appending to what the lists already hold. On API 19 and lower it first updates the security
     * provider and returns without sending anything when Google Play services cannot do so.
     */
    public void runisp() {
        // The endpoint comes from ApiEndpoints.getMethod with 47 and 2; the body holds the
        // parameters from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("47", "2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {

                // Any progress dialog held in AppData is closed and released before the reply is
                // parsed, the same as on error.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog = null;
                // Logs the raw reply under the ContentValues tag.
                Log.d("ContentValues", Response);
                try {

                    // The whole reply must be one JSON array; anything else is caught below.
                    JSONArray array = new JSONArray(Response);

                    for (int i = 0; i < array.length(); i++) {
                        AdItem adItem = new AdItem();
                        // row is the full lists' length before this element, which is also the
                        // index this element's values take.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {
                            JSONObject json1 = array.getJSONObject(i);
                            // Commas in names are stored as %; the tap listener turns % back into
                            // commas for display.
                            adItem.setImageTitle(json1.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json1.getString(Image_Name).replace(",", "%"));
                            adItem.setImageUrl(json1.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json1.getString(Image_URL));
                            adItem.setAvailable(json1.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json1.getString(Image_Available));
                            adItem.setContactno(json1.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json1.getString(Image_Contactno));
                            adItem.setArea(json1.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json1.getString(Image_Area));
                            adItem.setTimem1(json1.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json1.getString(Image_Timem1));
                            adItem.setTimem2(json1.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json1.getString(Image_Timem2));
                            adItem.setHolidays(json1.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json1.getString(Image_Holidays));
                            adItem.setAddress(json1.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json1.getString(Image_Address));
                            adItem.setDescription(json1.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json1.getString(Image_Description));
                            // Commas inside a location are stored as apostrophes, so in the joined
                            // string built by setLoc the commas come only from the list
                            // separators.
                            adItem.setLocation(json1.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json1.getString(Image_Location).replace(",", "'"));
                            adItem.setUploader(json1.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json1.getString(Image_Uploader));
                            adItem.setDateend(json1.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json1.getString(Image_Dateend));
                            adItem.setFlag(json1.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json1.getString(Image_Flag));
                            adItem.setId(json1.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json1.getString(Image_Id));
                            // rate and totalr go only to the AdItem, after every list has had its
                            // value, so a missing rating comes after the lists are complete for
                            // this element.
                            adItem.setAvg(json1.getString("rate"));
                            adItem.setTotal(json1.getString("totalr"));

                        } catch (JSONException e) {
                            // A missing key or a non-object element stops this element part-way,
                            // leaving the lists written so far one longer than the rest.
                            e.printStackTrace();
                            // padRowLists gets row + 1, the length every full list should share
                            // after this element; with row 3 it passes 4.
                            padRowLists(row + 1);
                        }
                        // The AdItem is added even when parsing failed, so the adapter list gets
                        // one entry per array element, the count padRowLists is given.
                        ListOfdataAdapter.add(adItem);
                    }
                    // The adapter is built after the loop, once every element has been read.
                    recyclerViewadapter = new AdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // ArrayList.toString joins entries as [a, b]; with locations x'y and z it
                    // gives [x'y, z].
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The floating button is shown only after a parsed reply, and hidden again
                    // below when the reply has no rows.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array leaves the title list empty, so the nodata views are shown
                    // and the floating button hidden.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {

                        View view = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView textView = (TextView) rootView.findViewById(R.id.nodata);
                        textView.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    View view = (TextView) rootView.findViewById(R.id.nodataview);
                    TextView textView = (TextView) rootView.findViewById(R.id.nodata);
                    textView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On any Volley failure, including the 30 second timeout, the progress dialog is
                // released and the nonet2 toast is shown; no retry is made.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog = null;
                // Any exception while building the toast, such as getActivity returning null after
                // the fragment is detached, is swallowed.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = (TextView) layout.findViewById(R.id.text);
                    textView.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception ex) {
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null values with NullPointerException, so the sha, state, city
                // and email values must be non-null when Volley builds the body.
                Map<String, String> params = new Hashtable<String, String>();
                // Adding parameters
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);


                return params;
            }
        };


        // Older devices need an updated security provider and a TLS 1.2 socket factory
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            // installIfNeeded runs synchronously on this thread before the request is queued.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returning here skips the request entirely, so the list stays empty and no toast
                // is shown.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }
            // The stack uses TLSSocketFactory when it can be built; on KeyManagementException or
            // NoSuchAlgorithmException it falls back to a default HurlStack.
            HurlStack stack;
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
            // The RequestQueue is built on the first call and stopped in onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            // API 20 and up use Volley's default stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Timeout 30 s, which TimeUnit turns into 30000 ms; 0 retries, so one failed attempt goes
        // straight to onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers the result to the listeners above on the main thread, where they update
        // the views.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Contract for a host that receives uris from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }


    /**
     * Passes the target length and all fifteen full lists to RowLists.padTo; the lists ending in 1
     * are left out because filter rebuilds them from the full set.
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
     * Stopping the queue halts its cache and network dispatchers when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Drops the listener reference, so onButtonPressed stops calling it once the fragment leaves
     * its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


}
