/*
 * Fetches a list of FinanceAgentAd records from the server, shows them in a shimmer RecyclerView,
 * lets the user search them by title, and lets the user act on a tapped record through a dialog.
 * onCreateView sets up the views, fresh parallel string lists and a touch listener, then calls
 * runfinanceagent. runfinanceagent sends a Volley POST and parses the reply into FinanceAgentAd
 * objects for FinanceAgentAdapter, and field by field into the parallel lists that back taps and
 * search. filter copies the matching rows from the full lists into the lists ending in 1 and shows
 * them through FinanceAgentStringAdapter; an empty query or closing the search view puts the full
 * adapter back. The touch listener picks which set of lists to read by comparing the view's
 * current adapter with the two adapter fields. A tapped record's fields are copied into AppData's
 * static setters before its dialog offers Renew, Edit and Renew, and Deactivate.
 */
package com.obdetec.terminator.gsmart.finance;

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
 * The fields below are shared by the touch listener, the search callbacks, filter and the Volley
 * callbacks. Volley delivers onResponse and onErrorResponse on the main thread, so most access
 * happens there. getParams is the exception: it reads email when the request body is built on
 * Volley's network thread.
 */
public class FinanceAgentListFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back, so the two must stay the same.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SessionManager session;
    MenuItem searchItem;
    SearchView searchView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    /**
     * JSON keys read from each object in the server reply. The keys rate and totalr are written as
     * literals in onResponse instead.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Services = "services";
    String Image_Cate = "cate";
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
     * Adapter position of the most recent tap. It is only meaningful against the lists behind
     * whichever adapter was on screen at that moment.
     */
    int RecyclerViewItemPosition;
    /**
     * One FinanceAgentAd per parsed object. It grows in step with the full parallel lists, so
     * index i names the same ad in all of them.
     */
    List<FinanceAgentAd> ListOfdataAdapter;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * The row under the latest touch, reused on every intercepted event.
     */
    View rootView, view;
    /**
     * Built on the first runfinanceagent call and reused if it is already set. onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * The request built by runfinanceagent; its reply text is parsed by hand as a JSONArray.
     */
    StringRequest RequestOfJSonArray;
    Context mContext;
    Cache cache;
    Network network;
    /**
     * Each pair holds one field of every ad. The lists without a suffix hold the full load in
     * reply order, minus skipped objects. The lists ending in 1 hold the current search result and
     * are rebuilt by filter. Within each set, every list must keep the same length and order,
     * because taps read all of them at one position.
     */
    ArrayList<String> ImageServicesNameArrayListForClick;
    ArrayList<String> ImageServicesNameArrayListForClick1;
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageCateNameArrayListForClick;
    ArrayList<String> ImageCateNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    private String mParam1;
    private String mParam2;
    /**
     * Cleared in onDetach. onButtonPressed forwards only while this is non-null.
     */
    private OnFragmentInteractionListener mListener;
    private String email;
    /**
     * loc and add stay null until a load succeeds. They then hold the toString of the location
     * list and of the title list, which the FAB passes on.
     */
    private String loc;
    private String add;
    /**
     * Starts without a set visibility in this code. runfinanceagent shows it after a load and
     * hides it when there is no data or the reply cannot be parsed.
     */
    private FloatingActionButton button1;

    public FinanceAgentListFragment() {
        // Required empty public constructor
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
     * Putting the values in setArguments lets the FragmentManager restore them when it recreates
     * the fragment through the empty constructor. onCreate reads them back.
     */
    public static FinanceAgentListFragment newInstance(String param1, String param2) {
        FinanceAgentListFragment fragment = new FinanceAgentListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is built with the constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment would not receive onPrepareOptionsMenu, and the search
        // listeners would never be attached.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());

        // This value is sent as the email POST parameter. A null here would make the Hashtable put
        // in getParams throw a NullPointerException.
        email = session.getUserDetails().get("email");

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = rootView.findViewById(R.id.fab);

        // The location screen receives the whole list at once. It is only opened once at least one
        // ad has loaded.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The location list is empty in three cases: before the reply arrives, when the
                // reply has no usable ads, or when parsing failed. In each case a no-data toast is
                // shown instead.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // For two ads the extras are, for example, locc = "[12.5'77.6, 13.0'80.2]" and
                    // add = "[Acme%Ltd, Beta]". These are the toString forms set in onResponse.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {

                    LayoutInflater inflaterer = getLayoutInflater();
                    View layout = inflaterer.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Every parallel list is created here, before runfinanceagent is called at the end of this
        // method. The reply therefore always appends to empty lists for this view, and the FAB and
        // touch handlers never see null lists.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick = new ArrayList<>();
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
        ImageCateNameArrayListForClick1 = new ArrayList<>();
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

        ListOfdataAdapter = new ArrayList<FinanceAgentAd>();
        // The RecyclerView's own size does not depend on its adapter's contents, so item changes
        // need not trigger a full relayout of the view.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views attached to the cache instead of sending them
        // back to the recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // This listener never consumes an event, so rows still receive every touch. It only
        // watches for a completed single tap in order to open the action dialog.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector's onTouchEvent returns true only when a single tap ends, because
            // onSingleTapUp returns true and the other callbacks keep their default false. Down,
            // scroll and fling events therefore never open the dialog.
            final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // A touch outside any row gives a null view and is ignored.
                if(view!=null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Which lists to read depends on the adapter on screen. recyclerViewadapter is
                    // always FinanceAgentAdapter over the full list, after loading and after a
                    // search is cleared. recyclerViewadapter1 is built over the filtered lists. A
                    // position is only valid against the lists behind the adapter it came from.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION appears, for example, when the row is being removed or the
                        // adapter changed without a new layout pass. Reading a list at -1 would
                        // throw.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Titles were stored with commas turned into "%". The dialog title shows
                        // the commas again, for example "Acme%Ltd" becomes "Acme,Ltd".
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactNo = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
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

                        // Every tap overwrites these AppData values. By the time any button
                        // handler runs, they hold the fields of the ad in this dialog.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactNo);
                        // The location was stored with commas turned into apostrophes, so
                        // "12.5'77.6" is restored here to "12.5,77.6".
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // dateend is shown exactly as the server sent it; no date parsing happens
                        // here.
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                // Renew only proceeds when the ad's flag is the string "2". Any
                                // other flag value, including an empty one, shows the adnotexpr
                                // toast. The button handler reads the flag captured for this
                                // dialog, not the list, so a later change to the list does not
                                // affect it.
                                if (flag.equals("2")) {
                                    // The category type is read from MainActivity when the button
                                    // is pressed. "0" leads straight to PostFinanceAgentActivity
                                    // with renew=renew; any other value goes through payment
                                    // first.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostFinanceAgentActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Finance Agents");
                                        // For a category type of "3" this stores "type3".
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        // Renew through payment uses renewedit 0, and Edit and
                                        // Renew sets it to 1. The value is whatever the last
                                        // button pressed left behind.
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    // set a message
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    // Toast...
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                // Same flag rule as Renew: only "2" opens the form, and every
                                // other value shows the adnotexpr toast.
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    // startActivity returns before MainForm is created, and this
                                    // handler finishes on the same main thread first. So the move
                                    // target is already set by the time the new activity starts.
                                    AppData.setpostmove("Finance Agents");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    // set a message
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    // Toast...
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // The opposite rule applies here. A flag of "2" only shows the adexpr
                        // toast, and any other flag opens PostFinanceAgentActivity with
                        // renew=deactive after a second confirmation.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                // A second dialog, so deactivation needs two explicit choices.
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder2.setTitle("Are you sure?");
                                builder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            // set a message
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            // Toast...
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostFinanceAgentActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The same extra key "renew" that Renew sets to
                                            // "renew" carries "deactive" here.
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }

                                });
                                builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Choosing No closes only the confirmation; the choice
                                        // made in the first dialog is not repeated.
                                        dialog.dismiss();
                                    }
                                });
                                builder2.show();
                            }
                        });
                        // Back or an outside tap closes the dialog without any action. AppData
                        // keeps the values set above.
                        builder.setCancelable(true);
                        builder.show();
                        // This runs after show. The button handlers use final copies captured
                        // above, so collapsing the search and any resulting adapter swap cannot
                        // change which ad they act on.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contactNo = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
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

                        // The same AppData fields are filled as in the full-list branch, but from
                        // the filtered row.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactNo);
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        // This dialog and its three actions follow exactly the same flag and
                        // category rules as the full-list branch above, so a change made there
                        // must be repeated here.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostFinanceAgentActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Finance Agents");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    // set a message
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    // Toast...
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Finance Agents");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    // set a message
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    // Toast...
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder2.setTitle("Are you sure?");
                                builder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            // set a message
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            // Toast...
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostFinanceAgentActivity.class);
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
                // Returning false even after a tap leaves the event to the RecyclerView and its
                // rows, so scrolling and row clicks keep working.
                return false;
            }

            // Never called, because onInterceptTouchEvent never returns true.
            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });

        // Starts the load only after the lists, adapter fields and listener above exist, because
        // the reply callbacks use all of them.
        runfinanceagent();

        // Passes the same "14" that runfinanceagent gives ApiEndpoints.getMethod. This runs right
        // after the request is queued, not after the reply.
        MainActivity.fa.getCatType("14");

        return rootView;
    }

    /**
     * A no-op unless a listener has been set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach the fragment no longer forwards interactions to the old host.
        mListener = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This can run many times; each call looks up the item again and replaces the listeners on
        // its SearchView. It requires the host menu to contain R.id.menu_search.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query puts back the full list through FinanceAgentAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    // A new adapter is built instead of reusing the old one. The touch listener
                    // compares by identity, and it must find the adapter on screen equal to
                    // recyclerViewadapter.
                    recyclerViewadapter = new FinanceAgentAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // This only notifies the full-list adapter before it is replaced. The filter
                    // call below is what changes the view.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The first letter is upper-cased and the rest lower-cased, so "aCME" becomes
                    // "Acme". filter matches case-insensitively anyway, so this does not change
                    // which titles match. A one-letter query works because substring(1) is then
                    // empty.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // This runs on every keystroke, so each typed character rebuilds the filtered
                // lists and their adapter. Clearing the field restores the full list.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new FinanceAgentAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }

                return true;
            }
        });

        // Closing the search always restores the full list, whatever query was shown.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new FinanceAgentAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }

    /**
     * Rebuilds every list ending in 1 from the full lists and shows them. Matching uses only the
     * stored titles, which still carry "%" in place of commas.
     */
    public void filter(String text) {
        // Titles containing the query as literal text, ignoring case
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // All sixteen filtered lists are emptied together before refilling, so they stay the same
        // length as each other.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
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

        // Collections2.filter keeps the full list's order, so each match is found by searching
        // forward from just past the previous match. For titles [A, B, A] and query "a", temp is
        // [A, A]: the first lookup from 0 finds index 0, and the second searches [B, A] from 1 and
        // finds index 2.
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {
            // The title comes from temp, but every other field is read at idx. Both refer to the
            // same row because the forward search lands on that exact occurrence.
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // The title is looked up after the row matched before it, so ads that share a title
            // each keep their own fields.
            int idx = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i));
            // Moving past the found row makes a repeated title resolve to its next occurrence
            // instead of the first one again.
            from = idx + 1;
            String urls = ImageUrlNameArrayListForClick.get(idx);
            String areas = ImageAreaNameArrayListForClick.get(idx);
            String contactnos = ImageContactnoNameArrayListForClick.get(idx);
            String cates = ImageCateNameArrayListForClick.get(idx);
            String uploaders = ImageUploaderNameArrayListForClick.get(idx);
            ImageUrlNameArrayListForClick1.add(urls);
            ImageAreaNameArrayListForClick1.add(areas);
            ImageContactnoNameArrayListForClick1.add(contactnos);
            ImageCateNameArrayListForClick1.add(cates);
            ImageUploaderNameArrayListForClick1.add(uploaders);

            String descriptions = ImageDescriptionNameArrayListForClick.get(idx);
            String timem1s = ImageTimem1NameArrayListForClick.get(idx);
            String timem2s = ImageTimem2NameArrayListForClick.get(idx);
            String addresss = ImageAddressNameArrayListForClick.get(idx);
            String holidayss = ImageHolidaysNameArrayListForClick.get(idx);
            String locations = ImageLocationNameArrayListForClick.get(idx);
            String servicess = ImageServicesNameArrayListForClick.get(idx);
            String dateends = ImageDateendNameArrayListForClick.get(idx);
            String flags = ImageFlagNameArrayListForClick.get(idx);
            String ids = ImageIdNameArrayListForClick.get(idx);
            ImageDescriptionNameArrayListForClick1.add(descriptions);
            ImageTimem1NameArrayListForClick1.add(timem1s);
            ImageTimem2NameArrayListForClick1.add(timem2s);
            ImageAddressNameArrayListForClick1.add(addresss);
            ImageHolidaysNameArrayListForClick1.add(holidayss);
            ImageLocationNameArrayListForClick1.add(locations);
            ImageServicesNameArrayListForClick1.add(servicess);
            ImageDateendNameArrayListForClick1.add(dateends);
            ImageFlagNameArrayListForClick1.add(flags);
            ImageIdNameArrayListForClick1.add(ids);
        }

        // The adapter is only given the title, url, area, contact number, cate and uploader lists.
        // The remaining filtered lists are read only by the tap handler. An empty result still
        // installs this adapter, showing no rows.
        recyclerViewadapter1 = new FinanceAgentStringAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Builds and queues one POST whose reply fills the list. On API 19 and below, it may return
     * early without sending anything, if Google Play services cannot update the security provider.
     */
    public void runfinanceagent() {
        // The URL comes from ApiEndpoints.getMethod with the arguments "14" and "2". The form body
        // is built in getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("14", "2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Both callbacks end the shared AppData progress dialog whoever opened it, and
                // then clear the static reference. A dialog that is not showing is only dropped.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // The whole raw reply goes to the debug log under the tag ContentValues.
                Log.d("ContentValues", response);

                try {
                    // The reply must be a JSON array. Anything else lands in the outer catch, and
                    // the adapter is left as it was, the button hidden and the no-data views shown.
                    JSONArray jsonarray = new JSONArray(response);

                    // Parsed objects are appended, never replacing older rows. This relies on
                    // onCreateView having just created empty lists.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        FinanceAgentAd GetDataAdapter2 = new FinanceAgentAd();
                        JSONObject json = null;
                        // The length of the id list before this object is read. Id is the last
                        // field added to the lists, so the id list only grows once all the other
                        // fields have been added.
                        int before = ImageIdNameArrayListForClick.size();
                        try {
                            // A non-object element fails here, before anything is added. The trim
                            // in the catch then removes nothing, and the element is skipped.
                            json = jsonarray.getJSONObject(i);

                            // Commas in titles are stored as "%". With no commas inside elements,
                            // the title list's toString, which separates elements with ", ", gives
                            // one separator per pair of elements. The tap handler turns "%" back
                            // into commas.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter2.setServices(json.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                            GetDataAdapter2.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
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
                            // Commas inside a location become apostrophes for the same reason, so
                            // "12.5,77.6" is stored as "12.5'77.6".
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetDataAdapter2.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            GetDataAdapter2.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            GetDataAdapter2.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                            // Rate and total go only into the FinanceAgentAd, not into any
                            // parallel list. If either is missing, the id was already added, so no
                            // trim happens: the ad is kept with these two values unset.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));

                        } catch (JSONException e) {

                            // A missing key stops this object part way. The fields read before it
                            // are already in the parallel lists.
                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageIdNameArrayListForClick.size() == before) {
                                // trimTo receives the size before this object and the fifteen
                                // lists other than the id list. That id list is still at that
                                // size, because it gained no entry for this object.
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
                                continue;
                            }
                        }
                        // The ad object is added only when the lists kept this row, which keeps it
                        // aligned with them.
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }

                    // A new FinanceAgentAdapter is installed even when nothing parsed, which
                    // replaces the shimmer placeholder.
                    recyclerViewadapter = new FinanceAgentAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // For locations [12.5'77.6, 13.0'80.2] this stores "[12.5'77.6, 13.0'80.2]".
                    // The FAB later sends that text to LocationActivity.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown first and then hidden again just below when there are no
                    // titles. bringToFront keeps it drawn above the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // This happens when the reply is an empty array or every object in it was
                    // skipped.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView text = rootView.findViewById(R.id.nodataview);
                        TextView nodata = rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        text.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // The reply was not a JSON array at all. The list views are left untouched,
                    // and the button stays hidden.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }
                , new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // A failed request also clears the shared progress dialog, so the user is never
                // left waiting behind it.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // Building the toast needs the fragment's activity. Any exception here, such as
                // one thrown after the fragment lost its activity, is caught and ignored.
                try {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = layout.findViewById(R.id.text);
                    // Only a no-network message is shown. The list is left as it was, and the
                    // button is untouched.
                    text.setText(R.string.nonet2);

                    // Toast...
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null keys and values with a NullPointerException. So sha,
                // state, city and email must all be non-null when Volley builds the body.
                Map<String, String> params = new Hashtable<String, String>();
                // Adding All values to Params.

                params.put("sha", AppData.getsha());
                // The state and city are read when the body is built, not when the request was
                // created.
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }

        };

        // Android 4.4 and older do not enable TLS 1.2 by default. On those versions the request
        // goes through a HurlStack built with TLSSocketFactory, after the security provider is
        // updated.
        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack = null;
            try {
                // This blocks until Google Play services has updated or confirmed the security
                // provider, and throws one of the two Google Play services exceptions below if it
                // cannot.
                ProviderInstaller.installIfNeeded(getContext());
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                // If the socket factory cannot be created, a plain HurlStack is used and the
                // request is still sent.
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }catch (GooglePlayServicesRepairableException e) {
                // The user gets a system notification to repair Google Play services. The request
                // is not sent, and the list stays in its loading state.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Google Play services the request is silently never sent.
                return;
            }
            // Only the first call creates the queue, with the chosen stack. Later calls reuse the
            // existing queue with whatever stack it already has.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            // The first call builds the RequestQueue with Volley's default stack.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }

        // TimeUnit.SECONDS.toMillis(30) gives a timeout of 30000 ms. With 0 retries the POST is
        // attempted once and is never re-sent on timeout; the multiplier of 1 has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * A host that wants onButtonPressed callbacks implements this; nothing in this class sets
     * mListener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stopping the queue ends its cache and network dispatcher threads when the fragment is
     * destroyed. A destroyed fragment whose view was rebuilt reuses nothing, because the queue
     * belongs to this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
