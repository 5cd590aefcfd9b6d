/*
 * Shows mobile store listings fetched for the session email and the AppData state and city in a
 * shimmer RecyclerView, lets the user search them by title, and opens a renew, edit or deactivate
 * dialog for a tapped listing. onCreateView builds the views and empty lists, then calls
 * runmobileshop, which posts one request. Its response fills a ShopDetails list and seventeen
 * parallel string columns, one per JSON field, where index i of every column describes the same
 * listing. The search box calls filter, which copies matching rows into a second set of parallel
 * columns shown through a ShopSummaryAdapter. The tap handler chooses which set to read by
 * comparing the RecyclerView's current adapter with the two stored adapters, copies the row into
 * AppData and starts another activity; the request queue lives until onDestroy stops it.
 */
package com.obdetec.terminator.gsmart.mobileshop;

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

public class MobileShopFragment3 extends Fragment {
    /**
     * Bundle keys used by newInstance to store the two strings and by onCreate to read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    View rootView;
    ShimmerRecyclerView shimmerRecyclerView;

    private String mParam1;
    private String mParam2;
    /**
     * Overwritten by every touch the RecyclerView intercepts with the row under the finger, or
     * null when the touch lands outside every row; the tap handler reads it right after it is set.
     */
    View view;
    /**
     * These hold the whole location and title columns, each flattened by List.toString after a
     * load; the floating button hands them to LocationActivity as the "locc" and "add" extras.
     */
    private String location, add;
    private FloatingActionButton button1;
    public String getLoc() {
        return location;
    }

    /**
     * Receives the location column flattened by List.toString, such as "[x'y, p'q]"; each location
     * had its commas turned into apostrophes while parsing, so in this string a comma only
     * separates two listings.
     */
    public void setLoc(String loc) {
        this.location = loc;
    }
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    /**
     * Session email, read once in onCreateView before any request is built; getParams sends it as
     * the "email" form field.
     */
    private String email;

    SessionManager session;
    MenuItem searchItem;
    SearchView searchView;



    /*RecyclerView.Adapter*/
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;

    /*RecyclerView.LayoutManager*/
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    Context mContext;

    /**
     * Full-result columns: entry i of each of these seventeen lists comes from the i-th object of
     * the response, so each list has to grow by exactly one per array element for taps and filter
     * to read matching rows.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageSpecialityNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimee1NameArrayListForClick;
    ArrayList<String> ImageTimee2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Search-result columns, rebuilt from the full columns each time filter runs; row i here lines
     * up with row i of the ShopSummaryAdapter that filter installs, and the tap handler reads
     * these lists only while that adapter is showing.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageSpecialityNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageTimee1NameArrayListForClick1;
    ArrayList<String> ImageTimee2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;



    /**
     * JSON keys read from each object of the response; the "rate" and "totalr" keys are written as
     * literals in runmobileshop instead of having fields here.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Speciality = "speciality";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Timee1 = "timee1";
    String Image_Timee2 = "timee2";
    String Image_Holidays = "holidays";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location= "location";
    String Image_Uploader= "uploader";
    String Image_Dateend= "dateend";
    String Image_Flag= "flag";
    String Image_Id= "id";

    /*StringRequest*/
    StringRequest RequestOfJSonArray;
    /**
     * Created by the first runmobileshop call and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    /*Cache*/
    Cache cache;

    /*Network*/
    Network network;

    /*Recyclerview On Item Click Value*/
    int RecyclerViewItemPosition ;

    /*List<ShopDetails>*/
    List<ShopDetails> ListOfdataAdapter;


    /**
     * Cleared in onDetach; onButtonPressed forwards only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    public MobileShopFragment3() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with the given parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of MobileShopFragment3.
     */
    public static MobileShopFragment3 newInstance(String param1, String param2) {
        // The strings travel in the arguments Bundle so onCreate can read them back after the
        // framework recreates the fragment through the empty constructor.
        MobileShopFragment3 fragment = new MobileShopFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor rather than
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so the host calls onPrepareOptionsMenu on this fragment, which is where the
        // search listeners get attached.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The email is captured once here; a later change in the session is not seen until the
        // view is created again.
        email = user.get("email");
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        // The floating button's visibility changes only in the response handler; until a response
        // arrives it keeps whatever the layout gives it.
        button1 = rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location column starts empty and is only filled by a successful response, so
                // a press before data arrives, or after an empty result, shows the no-data toast
                // instead of opening LocationActivity.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }


            }

        });
        /*ArrayList*/
        ImageTitleNameArrayListForClick = new ArrayList<>();
        /*Context*/
        mContext = getActivity();

        /*Setting Up Cache*/
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageSpecialityNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();

        // The filtered columns start empty and are only filled by filter, so a tap while the full
        // adapter is showing never reads them.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageSpecialityNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        /*List<ShopDetails>*/
        ListOfdataAdapter = new ArrayList<ShopDetails>();

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes and adapter swaps do not force the list view itself to be re-measured.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        /*Adding On item click listener to recycler view*/
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Only recognises a single tap: onSingleTapUp returning true makes onTouchEvent return
            // true on the ACTION_UP of a tap, while down, scroll and fling events return false, so
            // dragging the list never opens the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // findChildViewUnder uses the touch's coordinates inside the RecyclerView; a touch
                // outside every child gives null, and the && below then skips the gesture detector
                // for that event.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Reference comparison with the stored adapters picks the column set: the full
                    // columns while the ShopDetailsAdapter kept in recyclerViewadapter is showing,
                    // the filtered columns while filter's ShopSummaryAdapter is showing; a tap
                    // under any other adapter does nothing.
                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {


                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION comes back for a child whose adapter position is not known,
                        // such as during a layout pass right after an adapter change; returning
                        // false lets the event continue to the RecyclerView as usual.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // The position indexes the full columns directly because
                        // ShopDetailsAdapter is built over ListOfdataAdapter, which is filled in
                        // the same loop as the columns, one entry per array element in the same
                        // order.
                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String speciality = ImageSpecialityNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Locations were stored with apostrophes in place of commas, so AppData
                        // gets them back in comma form; for example "x'y" becomes "x,y".
                        AppData.setpostlocation(location.replace("'" , ","));
                        AppData.setpostid(id);

                        // Each button handler closes over the local flag read above, so it keeps
                        // acting on this row even if the columns are rebuilt while the dialog is
                        // open.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder1.setTitle(title);
                        builder1.setIcon(android.R.drawable.ic_dialog_info);
                        builder1.setMessage("Expiration date: " +dateend);
                        builder1.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Renewal goes ahead only when the listing's flag is "2": the
                                // payment screen opens with its category set through MainActivity
                                // and AppData.renewedit set to 0; any other flag shows the
                                // adnotexpr toast instead.
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Mobile Stores");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit=0;
                                    Intent i = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(i);

                                } else {
                                    LayoutInflater inflater =   getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Same flag check as Renew, but sets AppData.renewedit to 1 and opens
                        // MainForm; setpostmove comes after startActivity, which only queues the
                        // launch on the main thread, so the value is in place before MainForm's
                        // own code runs.
                        builder1.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit=1;
                                    Intent i = new Intent(getActivity(), MainForm.class);
                                    startActivity(i);
                                    AppData.setpostmove("Mobile Stores");
                                } else {
                                    LayoutInflater inflater =   getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });
                        // Deactivate asks for confirmation in a second dialog before doing
                        // anything; its No button only dismisses that dialog.
                        builder1.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The check is the reverse of Renew: flag "2" shows the
                                        // adexpr toast and does not deactivate, while any other
                                        // flag opens MobileShopPostActivity with the extra
                                        // renew=deactive; the listing itself reaches that activity
                                        // only through the AppData values set above.
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater =   getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent i = new Intent(getActivity(),MobileShopPostActivity.class);
                                            Bundle bundle = new Bundle();

                                            bundle.putString("renew","deactive");
                                            i.putExtras(bundle);
                                            startActivity(i);

                                        }
                                    }});
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();

                            }
                        });

                        // Cancelable lets the back key or a touch outside close the dialog with no
                        // action taken.
                        builder1.setCancelable(true);
                        builder1.show();
                        // Collapses the search action view on each tap that opens the dialog;
                        // searchItem is only assigned in onPrepareOptionsMenu.
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                    else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {


                        // Filtered branch: the same position rules hold, but the position indexes
                        // the filtered columns, which line up with the ShopSummaryAdapter that
                        // filter built from them.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String speciality = ImageSpecialityNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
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
                        AppData.setpostlocation(location.replace("'" , ","));
                        AppData.setpostid(id);

                        // The dialog and its buttons repeat the full-list branch exactly, so a
                        // change in one branch has to be made in the other as well.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder1.setTitle(title);
                        builder1.setIcon(android.R.drawable.ic_dialog_info);
                        builder1.setMessage("Expiration date: " +dateend);
                        builder1.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Mobile Stores");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit=0;
                                    Intent i = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(i);

                                } else {
                                    LayoutInflater inflater =   getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder1.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit=1;
                                    Intent i = new Intent(getActivity(), MainForm.class);
                                    startActivity(i);
                                    AppData.setpostmove("Mobile Stores");
                                } else {
                                    LayoutInflater inflater =   getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });
                        builder1.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater =   getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent i = new Intent(getActivity(),MobileShopPostActivity.class);
                                            Bundle bundle = new Bundle();

                                            bundle.putString("renew","deactive");
                                            i.putExtras(bundle);
                                            startActivity(i);

                                        }
                                    }});
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();

                            }
                        });

                        builder1.setCancelable(true);
                        builder1.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }

                // Always false, so the RecyclerView never takes the gesture from its children and
                // scrolling keeps working; the dialog is opened only as a side effect of watching
                // the events.
                return false;
            }

            // Receives no events, because onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // Called last so that the columns, adapter list and views the response handler writes to
        // already exist; each new view starts from the fresh empty lists created above.
        runmobileshop();

        return rootView;
    }

    /**
     * Forwards the uri to mListener when one is set and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Expects the menu to hold a menu_search item whose action view is an androidx SearchView;
        // the item is kept in searchItem for the tap handler to collapse.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String textsubmit) {
                // An empty query shows the full list again through the ShopDetailsAdapter of the
                // first load, and stores it in recyclerViewadapter, so taps keep reading the full
                // lists.
                if (textsubmit.isEmpty() && textsubmit.length()==0){
                    recyclerViewadapter = new ShopDetailsAdapter(ListOfdataAdapter, getActivity());

                    // Setting RecyclerView adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }else {
                    // Notifies the current adapter before the adapter is swapped.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The first character is upper-cased and the rest lower-cased, for example
                    // "sAMSung" becomes "Samsung"; an empty query never reaches this line, because
                    // substring(0, 1) needs at least one character. Matching in filter already
                    // ignores case for ASCII letters.
                    filter(textsubmit.substring(0, 1).toUpperCase() + textsubmit.substring(1).toLowerCase());
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String textsubmit) {
                // Runs on every keystroke with the same rules as a submit, so the list narrows as
                // the user types, and clearing the box brings the full list back.
                if (textsubmit.isEmpty() && textsubmit.length()==0){
                    recyclerViewadapter = new ShopDetailsAdapter(ListOfdataAdapter, getActivity());

                    // Setting RecyclerView adapter.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(textsubmit.substring(0, 1).toUpperCase() + textsubmit.substring(1).toLowerCase());
                }
                return true;
            }

        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search puts the full-list adapter back in place.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ShopDetailsAdapter(ListOfdataAdapter, getActivity());

                // Setting RecyclerView adapter.
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }


    public void filter(String textsubmit) {
        // Keeps the full-list titles that contain the query as a literal substring, in full-list
        // order; Pattern.quote stops characters such as "." or "(" acting as regex syntax, and
        // CASE_INSENSITIVE lets "samsung" match "Samsung". Copying into a new list fixes the
        // result before the columns are read.
        List<String> list = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(textsubmit), Pattern.CASE_INSENSITIVE))));
        // All filtered columns are emptied first so each run replaces the previous result instead
        // of adding to it; a query with no matches leaves them empty and shows an empty list.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageSpecialityNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();


        int from = 0;
        for (int i=0;i < list.size();i++)
        {
            ImageTitleNameArrayListForClick1.add(list.get(i));
            // Each other field is found at the title's position in the full list. Matches keep the
            // order of the full list, so each title is looked up after the previous match. For
            // example, titles ["A", "B", "A"] searched for "A" give index 0 and then 2.
            int index=from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i));
            // Moving past the found index keeps duplicate titles apart; indexOf cannot return -1
            // here because each matched title lies in the full list after the previous match.
            from = index + 1;
            String url=ImageUrlNameArrayListForClick.get(index);
            String area=ImageAreaNameArrayListForClick.get(index);
            String contactnofl=ImageContactnoNameArrayListForClick.get(index);
            String specialityfl=ImageSpecialityNameArrayListForClick.get(index);
            String uploaderfl=ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);

            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactnofl);
            ImageSpecialityNameArrayListForClick1.add(specialityfl);
            ImageUploaderNameArrayListForClick1.add(uploaderfl);
            String destispl=ImageDescriptionNameArrayListForClick.get(index);
            String timem1fl=ImageTimem1NameArrayListForClick.get(index);
            String timem2fl=ImageTimem2NameArrayListForClick.get(index);
            String addressfl=ImageAddressNameArrayListForClick.get(index);
            String holidaysfl=ImageHolidaysNameArrayListForClick.get(index);
            String locationfl=ImageLocationNameArrayListForClick.get(index);
            String timee1fl=ImageTimee1NameArrayListForClick.get(index);
            String timee2fl=ImageTimee2NameArrayListForClick.get(index);
            String datendfl=ImageDateendNameArrayListForClick.get(index);
            String flagfl=ImageFlagNameArrayListForClick.get(index);
            String idfl=ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(destispl);
            ImageTimem1NameArrayListForClick1.add(timem1fl);
            ImageTimem2NameArrayListForClick1.add(timem2fl);
            ImageAddressNameArrayListForClick1.add(addressfl);
            ImageHolidaysNameArrayListForClick1.add(holidaysfl);
            ImageLocationNameArrayListForClick1.add(locationfl);
            ImageTimee1NameArrayListForClick1.add(timee1fl);
            ImageTimee2NameArrayListForClick1.add(timee2fl);
            ImageDateendNameArrayListForClick1.add(datendfl);
            ImageFlagNameArrayListForClick1.add(flagfl);
            ImageIdNameArrayListForClick1.add(idfl);
        }


        // ShopSummaryAdapter receives only six of the filtered columns; the rest are kept so the
        // tap handler can read a full row. Storing the adapter in recyclerViewadapter1 lets the
        // tap handler recognise it by reference.
        recyclerViewadapter1 = new ShopSummaryAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageSpecialityNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    public void runmobileshop() {

        // POSTs the form fields from getParams and expects a JSON array of listing objects as the
        // body; Volley delivers both listeners on the main thread, so they may change views
        // directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("30","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // After done Loading hide the progress dialog.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    // The progress dialog is shared through AppData; this handler only dismisses
                    // it, and the reference is set to null even when it was not showing.
                    AppData.progressDialog.dismiss();
                }

                //Setting up Progress dialog equal to null.
                AppData.progressDialog = null;

                Log.d("ContentValues", response);

                try {
                    // A body that is not a JSON array throws here and goes to the outer catch,
                    // which shows the no-data views and leaves the columns and adapter unchanged.
                    JSONArray jsonArray = new JSONArray(response);
                    for(int i = 0; i<jsonArray.length(); i++) {

                        final ShopDetails shopDetails = new ShopDetails();
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Commas in titles become "%" so that, in the string joined by setadd,
                            // commas appear only as separators. For example, "Shop, Main" becomes
                            // "Shop% Main". Search sees the "%" form; the tap handler turns it
                            // back into a comma for the dialog title and AppData.setposttitle.
                            shopDetails.setImageTitle(jsonObject.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",", "%"));
                            shopDetails.setImageUrl(jsonObject.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));
                            shopDetails.setSpeciality(jsonObject.getString(Image_Speciality));
                            ImageSpecialityNameArrayListForClick.add(jsonObject.getString(Image_Speciality));
                            shopDetails.setContactno(jsonObject.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));
                            shopDetails.setArea(jsonObject.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));
                            shopDetails.setTimem1(jsonObject.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));
                            shopDetails.setTimem2(jsonObject.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));
                            shopDetails.setTimee1(jsonObject.getString(Image_Timee1));
                            ImageTimee1NameArrayListForClick.add(jsonObject.getString(Image_Timee1));
                            shopDetails.setTimee2(jsonObject.getString(Image_Timee2));
                            ImageTimee2NameArrayListForClick.add(jsonObject.getString(Image_Timee2));
                            shopDetails.setHolidays(jsonObject.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(jsonObject.getString(Image_Holidays));
                            shopDetails.setAddress(jsonObject.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));
                            shopDetails.setDescription(jsonObject.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));
                            // Commas in each location become apostrophes because setLoc joins the
                            // column with ", "; for example "x,y" is kept as "x'y", so the comma
                            // stays a separator. The tap handler turns them back.
                            shopDetails.setLocation(jsonObject.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",","'"));
                            shopDetails.setUploader(jsonObject.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));
                            shopDetails.setDateend(jsonObject.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(jsonObject.getString(Image_Dateend));
                            shopDetails.setFlag(jsonObject.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(jsonObject.getString(Image_Flag));
                            shopDetails.setId(jsonObject.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(jsonObject.getString(Image_Id));
                            // rate and totalr go only into ShopDetails, so neither the filtered
                            // list nor the tap handler sees them; a missing key here throws after
                            // all seventeen columns have already received this row.
                            shopDetails.setAvg(jsonObject.getString("rate"));
                            shopDetails.setTotal(jsonObject.getString("totalr"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                            // A missing key or a wrong type stops the object partway, after some
                            // columns got a value and others did not; padRowLists is given the
                            // size one complete row would produce, for example 4 when three rows
                            // came before.
                            padRowLists(rowStart + 1);
                        }
                        // The ShopDetails is added even when parsing failed, so ListOfdataAdapter
                        // gets one entry per array element, the same count padRowLists asks of the
                        // columns.
                        ListOfdataAdapter.add(shopDetails);
                    }
                    // The full list uses ShopDetailsAdapter over ShopDetails. Search results use
                    // ShopSummaryAdapter over the filtered lists.
                    recyclerViewadapter = new ShopDetailsAdapter(ListOfdataAdapter, getActivity());

                    // Installed only after the whole array is parsed, so the list appears at once;
                    // keeping it in recyclerViewadapter lets the tap handler recognise it.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Taken after the loop, so both strings hold every row of this load when the
                    // floating button passes them on.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // With an empty array the no-data views are shown, and the floating button
                    // that was just made visible is hidden again.
                    if(ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView text = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView text1 = (TextView) rootView.findViewById(R.id.nodata);
                        text1.setVisibility(View.VISIBLE);
                        text.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {

                    // Shows both no-data views; the adapter and the floating button are left as
                    // they were.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                }
            }
        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // After done Loading hide the progress dialog.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }

                        //Setting up Progress dialog equal to null.
                        AppData.progressDialog = null;
                        // Building the toast needs the fragment attached, since getLayoutInflater
                        // and getActivity fail after it has been detached; any exception raised
                        // while building it is caught and not rethrown.
                        try {
                            LayoutInflater inflater =   getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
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
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable does not accept null keys or values, so put throws
                // NullPointerException if the sha, state, city or email value is null; Volley
                // sends these entries as the URL-encoded POST body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha" , AppData.getsha());
                params.put("state_id" , AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }
        };

        // API 19 and below take a separate path: ProviderInstaller updates the security provider
        // through Google Play services, and then a HurlStack built on TLSSocketFactory is used;
        // newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Both Play services failures return before the queue is created or the request is
                // added, so neither listener runs and this fragment does not dismiss the shared
                // progress dialog.
                return;
            } catch (GooglePlayServicesNotAvailableException e2) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack hurlStack;
            try {
                // If TLSSocketFactory cannot be built, a plain HurlStack is used instead and the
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
            // The queue is created only on the first call and then reused; onDestroy stops it and
            // sets it back to null, so a later call builds a new one.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue((Context) getActivity(), (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }



        // The timeout is 30 seconds, that is 30000 ms, with 0 retries, so a request that times out
        // goes straight to the error listener; the backoff multiplier only scales the timeout
        // between retries and has no effect when there are none.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding String request to request queue.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Passes the target size and all seventeen full columns to RowLists.padTo; the filtered
     * columns are left out because filter rebuilds them from the full ones.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageSpecialityNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageTimee1NameArrayListForClick,
                ImageTimee2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatch threads, and nulling it makes the next runmobileshop create a
        // fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener dropped, onButtonPressed does nothing once the fragment has left its
        // activity.
        mListener = null;
    }

    /**
     * Callback through which the host receives the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
