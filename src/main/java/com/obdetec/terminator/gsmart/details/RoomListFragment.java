/*
 * Lists ads fetched by one Volley POST, which carries the session email and the state, city and
 * sha values from AppData. Each ad can be renewed, edited or deactivated from a dialog opened by
 * tapping its row. runmoney's response fills fifteen parallel string lists, one per JSON field,
 * plus a list of MoneyAd objects; index i of each describes the same ad, and the first adapter
 * shows the MoneyAd list. The search view's callbacks call filter, which copies matching rows into
 * a second set of lists ending in 1 and shows them through a second adapter. The touch listener
 * tells which set is on screen by comparing the RecyclerView's adapter with the two adapter
 * fields, reads the tapped row from that set and copies it into AppData before opening the dialog.
 * The floating button hands the whole location and title lists, as strings set by runmoney, to
 * LocationActivity.
 */
package com.obdetec.terminator.gsmart.details;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomListFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * One MoneyAd per row kept from the response, in response order; runmoney appends to it, and
     * every adapter built for the unfiltered view wraps it. onCreateView replaces it with an empty
     * list each time it runs.
     */
    List<MoneyAd> ListOfdataAdapter;
    private String email;
    /**
     * location and add hold the bracketed string forms of the full location and title lists.
     * runmoney sets them once a response is parsed, and until then both are null.
     */
    private String location;
    private String add;
    SessionManager session;
    /**
     * rootView is the inflated layout, read again in runmoney to show the no-data views; view
     * holds the child found under the latest touch.
     */
    View rootView;
    View view;
    /**
     * Set in onPrepareOptionsMenu; the tap handler collapses it after opening a dialog, so it must
     * be set before a row is tapped.
     */
    MenuItem searchItem;
    /**
     * recyclerViewadapter shows the full lists and recyclerViewadapter1 the filtered ones. The tap
     * handler compares the RecyclerView's current adapter with these by identity to decide which
     * set of lists to read, so whichever adapter is shown must be the one stored in its field.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    public String getLoc() {
        return location;
    }

    public void setLoc(String loc) {
        this.location = loc;
    }
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    private FloatingActionButton button1;
    SearchView searchView;
    /**
     * Two parallel sets of fifteen lists, one list per JSON field. Names without the 1 hold every
     * ad kept from the response, and names ending in 1 hold the rows kept by filter. Within a set,
     * index i of each list belongs to the same ad, so any add or remove must touch every list of
     * that set.
     */
    ArrayList<String> ImageAddressNameArrayListForClick,ImageAddressNameArrayListForClick1,ImageAreaNameArrayListForClick,ImageAreaNameArrayListForClick1,ImageAvailableNameArrayListForClick,ImageAvailableNameArrayListForClick1,ImageContactnoNameArrayListForClick,ImageContactnoNameArrayListForClick1,ImageDateendNameArrayListForClick,ImageDateendNameArrayListForClick1,ImageDescriptionNameArrayListForClick,ImageDescriptionNameArrayListForClick1,ImageLocationNameArrayListForClick,ImageLocationNameArrayListForClick1,ImageTimem1NameArrayListForClick,ImageTimem1NameArrayListForClick1,ImageTimem2NameArrayListForClick,ImageTimem2NameArrayListForClick1,ImageHolidaysNameArrayListForClick,ImageHolidaysNameArrayListForClick1,ImageTitleNameArrayListForClick,ImageTitleNameArrayListForClick1,ImageUploaderNameArrayListForClick,ImageUploaderNameArrayListForClick1,ImageUrlNameArrayListForClick,ImageUrlNameArrayListForClick1,ImageFlagNameArrayListForClick,ImageFlagNameArrayListForClick1,ImageIdNameArrayListForClick,ImageIdNameArrayListForClick1;

    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * JSON keys read from each response row; rate and totalr are read by literal string in
     * runmoney instead.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Available = "available";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1  = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Holidays  = "holidays";
    String Image_Address   = "address";
    String Image_Description   = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    /**
     * Empty public constructor, which the framework needs to recreate the fragment; newInstance is
     * the way to attach arguments.
     */
    public RoomListFragment() {
    }


    /**
     * Puts both strings in the arguments Bundle, which the framework keeps across recreation and
     * onCreate reads back.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was made with the bare constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Joins this fragment to the options menu so that onPrepareOptionsMenu is called and can
        // wire the search view.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());

        // The email must be read before runmoney runs at the end of this method, because getParams
        // sends this field.
        email = session.getUserDetails().get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);


        button1 = (FloatingActionButton)rootView. findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty location list means no response has arrived yet or it held no usable
                // ad; then a custom toast takes the place of the LocationActivity launch.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are the toString forms set in runmoney; for example, locations
                    // "a,b" and "c,d" are stored as a'b and c'd, so locc arrives as "[a'b, c'd]".
                    bundle.putString("locc", RoomListFragment.this.getLoc());
                    bundle.putString("add", RoomListFragment.this.getadd());

                    intent.putExtras(bundle);
                    RoomListFragment.this.startActivity(intent);
                }
                else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // set the text
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    // create the Toast object
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });



        // Every list is created before runmoney is called at the end of this method, because the
        // response callback writes them and the touch listener reads them. Each onCreateView
        // therefore starts from empty lists and fetches the data again.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();

        // A 1 MiB disk cache (1024 * 1024 bytes) in the app cache directory and a network over a
        // default HurlStack are kept in the cache and network fields.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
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

        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip measuring itself again on each change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen item views bound instead of sending them to the recycled
        // pool, so scrolling back seldom rebinds a row.
        shimmerRecyclerView.setItemViewCacheSize(10000);
       shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener(){
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true for the up
            // event of a tap and false for down, scroll and fling events; only a tap passes the
            // check in onInterceptTouchEvent.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            // Runs for every touch on the list. It returns false on every path, so the
            // RecyclerView keeps handling scrolls and its items still get the events; opening the
            // dialog is a side effect of seeing a tap.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch falls between or past the rows,
                // and then nothing happens.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The full lists are read only while the unfiltered adapter is the one shown.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        // NO_POSITION comes back for a view that is being removed or whose
                        // position is not yet known after an adapter change, so the tap is dropped
                        // instead of being used as an index.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Each field comes from index RecyclerViewItemPosition of its list, which
                        // relies on the adapter listing rows in the same order as the lists. The %
                        // stored in place of commas during parsing is turned back here, so a
                        // stored title "1%000" shows as "1,000".
                        final String titleclick = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String imageurlclick = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String availableclick = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactnoclick = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String areaclick = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1click = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2click = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String holidaysclick = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String addressclick = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String descriptionclick = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String locationclick = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String uploaderclick = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String enddateclick = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flagclick = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String idclick = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The tapped ad is copied into AppData before the dialog opens, so the
                        // values are in place whichever button is pressed. The location gets its
                        // commas back from the apostrophes put in by runmoney.
                        AppData.setposttitle(titleclick);
                        AppData.setpostowner(uploaderclick);
                        AppData.setpostarea(areaclick);
                        AppData.setpostAddress(addressclick);
                        AppData.setpostContno(contactnoclick);
                        AppData.setpostlocation(locationclick.replace("'",","));
                        AppData.setpostid(idclick);

                        // The dialog offers three actions, each gated on this row's flag. Only the
                        // string "2" lets Renew and Edit and Renew go ahead, while Deactivate with
                        // "2" only shows a toast.
                        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(titleclick);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+enddateclick);

                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which){
                                // flagclick is final so the anonymous listener can read it. With
                                // flag "2" the payment category pair and renewedit 0 are set in
                                // shared static state before PaymentActivity starts; any other
                                // flag shows the adnotexpr toast.
                                if(flagclick.equals("2")) {
                                    MainActivity.setpaycat("Money Exchange");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);


                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    // set the text
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    // create the Toast object
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which){

                                // Same gate as Renew, but renewedit is set to 1, the value that
                                // differs from the Renew path, and MainForm is started with the
                                // post move set to "Money Exchange".
                                if(flagclick.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Money Exchange");


                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    // set the text
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    // create the Toast object
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });
                        // Deactivate asks for confirmation in a second dialog with the same style;
                        // nothing else happens until Yes is pressed.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which){
                                AlertDialog.Builder builder8= new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int which){
                                        // Here the flag check runs the other way: flag "2" only
                                        // shows the adexpr toast, and any other flag starts
                                        // PostMoneyActivity with renew set to "deactive".
                                        if(flagclick.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            // set the text
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            // create the Toast object
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        }
                                        else{
                                            Intent intent = new Intent(getActivity(), PostMoneyActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew","deactive");

                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int which){
                                        // No only dismisses the confirmation; the first dialog has
                                        // already closed, since an AlertDialog button press
                                        // dismisses its dialog.
                                        dialog.dismiss();

                                    }
                                });
                                builder8.show();
                            }
                        });

                        // A cancelable dialog closes on the back key without running any button
                        // action.
                        builder.setCancelable(true);
                        builder.show();
                        // The search action view is collapsed once the dialog is shown, using the
                        // searchItem saved by onPrepareOptionsMenu.
                        MenuItemCompat.collapseActionView(searchItem);

                    }
                    else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Filtered view: same flow as above, but every field comes from the lists
                        // ending in 1 that filter rebuilt, so position i here is the i-th match
                        // and not the i-th ad.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        String titleclick1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String imageurlclick1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String availableclick1 = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contactnoclick1 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String areaclick1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1click1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2clic1k = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String holidaysclick1 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String addressclick1 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String descriptionclick1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String locationclick1 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String uploaderclick1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String enddateclick1 = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flagclick1 = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String idclick1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        // AppData gets the filtered row's values, so the buttons act on the
                        // matched ad rather than on the ad at the same position in the full list.
                        AppData.setposttitle(titleclick1);
                        AppData.setpostowner(uploaderclick1);
                        AppData.setpostarea(areaclick1);
                        AppData.setpostAddress(addressclick1);
                        AppData.setpostContno(contactnoclick1);
                        AppData.setpostlocation(locationclick1.replace("'",","));
                        AppData.setpostid(idclick1);


                        // Same three buttons and flag rules as the unfiltered dialog; a change to
                        // one copy needs the same change in the other to keep the two views alike.
                        AlertDialog.Builder builder= new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(titleclick1);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+enddateclick1);

                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which){
                                if(flagclick1.equals("2")) {
                                    MainActivity.setpaycat("Money Exchange");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);


                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    // set the text
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    // create the Toast object
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which){

                                if(flagclick1.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Money Exchange");


                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    // set the text
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    // create the Toast object
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }

                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int which){
                                AlertDialog.Builder builder8= new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int which){
                                        if(flagclick1.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            // set the text
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            // create the Toast object
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();

                                        }
                                        else{
                                            Intent intent = new Intent(getActivity(), PostMoneyActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew","deactive");

                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int which){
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
                // Returning false even for taps means the listener never claims the gesture, so
                // onTouchEvent below is never called and can stay empty.
                return false;

            }

            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            // Nothing to reset when a child asks the RecyclerView not to intercept its touches.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {

            }
        });
        // The fetch starts only after the lists, layout manager and touch listener exist, since
        // its response writes into the lists and the adapter field.
        runmoney();
        return rootView;
    }
    /**
     * Forwards the Uri only when a listener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Called each time the options menu is prepared, so the listeners are attached again on each
     * call. It expects the menu to hold R.id.menu_search with a SearchView action view, and saves
     * both in fields for the tap handler and the callbacks.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView. setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A non-empty query refreshes the shown adapter before filtering. An empty query
                // shows the full list again through a MoneyAdapter over ListOfdataAdapter.
                if(!query.isEmpty() && query.length() != 0){
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is rewritten with an initial capital and a lowercase rest, for
                    // example "gOLD" becomes "Gold"; a one-character query keeps only its capital,
                    // since substring(1) is then empty.
                    String filterString = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(filterString);
                }else{
                    recyclerViewadapter = new MoneyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Same handling as submit, run on every keystroke, so the list narrows while the
                // user types; clearing the text shows the full list again through a new
                // MoneyAdapter.
                if(!query.isEmpty() && query.length() != 0){
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String filterString = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(filterString);
                }else{
                    recyclerViewadapter = new MoneyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                return true;
            }
        });

        // Closing the search view shows the full list again, as an empty query does, and stores
        // the new adapter so taps read the full lists.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new MoneyAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }
    /**
     * Rebuilds the filtered set from the full set and shows it through recyclerViewadapter1. The
     * full lists and ListOfdataAdapter are left unchanged, so each query starts from all ads.
     */
    public void filter(String newText) {
        // The query is matched literally anywhere in the title, ignoring case. Characters such as
        // "." or "*" match only themselves.
        List<String> items = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(newText), Pattern.CASE_INSENSITIVE))));
        // All fifteen filtered lists are cleared together so they start empty and grow to equal
        // length.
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

        // from walks forward through the full title list. Collections2.filter keeps the original
        // order, so each match is found at or after from and idx is never -1. Example: titles
        // [Gold, Silver, Gold] and query "Go" give items [Gold, Gold]; the first lookup gives idx
        // 0 and from 1, the second searches [Silver, Gold], finds it at 1 and gives idx 2.
        int from = 0;
        for(int i=0; i<items.size(); i++) {

                ImageTitleNameArrayListForClick1.add(items.get(i));
                // The title is looked up after the row matched before it, so rows that share a
                // title each keep their own fields.
                int idx = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(items.get(i));
                from = idx + 1;
                // Every field of the matched row is copied from index idx, in step with its title,
                // so index i of each filtered list again belongs to one ad.
                String Urlclick1 = ImageUrlNameArrayListForClick.get(idx);
                String areaclick1 = ImageAreaNameArrayListForClick.get(idx);
                String contactnoclick1 = ImageContactnoNameArrayListForClick.get(idx);
                String availableclick1 = ImageAvailableNameArrayListForClick.get(idx);
                String uploaderclick1 = ImageUploaderNameArrayListForClick.get(idx);
                ImageUrlNameArrayListForClick1.add(Urlclick1);
                ImageAreaNameArrayListForClick1.add(areaclick1);
                ImageContactnoNameArrayListForClick1.add(contactnoclick1);
                ImageAvailableNameArrayListForClick1.add(availableclick1);
                ImageUploaderNameArrayListForClick1.add(uploaderclick1);

                String descriptionclick1 = ImageDescriptionNameArrayListForClick.get(idx);
                String timem1click1 = ImageTimem1NameArrayListForClick.get(idx);
                String timem2click1 = ImageTimem2NameArrayListForClick.get(idx);
                String addressclick1 = ImageAddressNameArrayListForClick.get(idx);
                String holidaysclick1 = ImageHolidaysNameArrayListForClick.get(idx);
                String locationclick1 = ImageLocationNameArrayListForClick.get(idx);
                String enddateclick1 = ImageDateendNameArrayListForClick.get(idx);
                String flagclick1 = ImageFlagNameArrayListForClick.get(idx);
                String idclick1 = ImageIdNameArrayListForClick.get(idx);
                ImageDescriptionNameArrayListForClick1.add(descriptionclick1);
                ImageTimem1NameArrayListForClick1.add(timem1click1);
                ImageTimem2NameArrayListForClick1.add(timem2click1);
                ImageAddressNameArrayListForClick1.add(addressclick1);
                ImageHolidaysNameArrayListForClick1.add(holidaysclick1);
                ImageLocationNameArrayListForClick1.add(locationclick1);
                ImageDateendNameArrayListForClick1.add(enddateclick1);
                ImageFlagNameArrayListForClick1.add(flagclick1);
                ImageIdNameArrayListForClick1.add(idclick1);


            }


        // This adapter gets only six of the filtered lists: title, url, area, contact number,
        // available and uploader. The others are kept for the tap handler, which reads them by
        // position.
        recyclerViewadapter1 = new MoneyAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);



    }


    /**
     * Callback a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Kept in a field so runmoney can build it first, then set its retry policy and queue it.
     */
    StringRequest RequestOfJSonArray ;
    /**
     * Sends one POST with the form fields from getParams. Its callbacks, which Volley runs on the
     * main thread, fill the full lists, set the first adapter and the strings used by the floating
     * button. The queue is created on the first call, with a TLS socket factory on API 19 and
     * below, and reused after that.
     */
    public void runmoney() {


        // ApiEndpoints.getMethod builds the URL; its two arguments are passed as they stand.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("56","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The shared progress dialog is dismissed by whichever callback runs, and
                        // the field is cleared so no later check finds the closed dialog.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // The whole response body goes to the debug log under the ContentValues
                        // tag.
                        Log.d("ContentValues", response);
                        try {

                            // A body that is not a JSON array skips the whole update; the outer
                            // catch then hides the FAB and shows the "no data" views.
                            JSONArray jsonArray = new JSONArray(response);

                            // Rows are read in response order; an empty array leaves every list
                            // empty and leads to the no-data views below.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                // A fresh MoneyAd for each row, added to ListOfdataAdapter only
                                // when the row got as far as its id.
                                MoneyAd GetDataAdapter1 = new MoneyAd();

                                JSONObject json = null;
                                // A missing key stops reading this row at that key. A row that
                                // stops before its id is skipped; a later one is still added below.
                                int before = ImageIdNameArrayListForClick.size();
                                try {

                                    json = jsonArray.getJSONObject(i);
                                    // Commas in the title are stored as % in both the MoneyAd and
                                    // the list, and the tap handler turns them back. getString
                                    // throws JSONException for a missing key, which lands in the
                                    // catch below.
                                    GetDataAdapter1.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    GetDataAdapter1.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    GetDataAdapter1.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetDataAdapter1.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter1.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter1.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter1.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter1.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter1.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetDataAdapter1.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in the location become apostrophes here, so the
                                    // bracketed string built through setLoc has commas only
                                    // between entries; AppData gets the commas back on a tap.
                                    GetDataAdapter1.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter1.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter1.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    GetDataAdapter1.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    GetDataAdapter1.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // rate and totalr are set only on the MoneyAd. They are read
                                    // after the id, so a row missing either keeps its list entries
                                    // and is still added below.
                                    GetDataAdapter1.setAvg(json.getString("rate"));
                                    GetDataAdapter1.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageIdNameArrayListForClick.size() == before) {
                                        // The id list is left out of the call because the size
                                        // check shows no id was added for this row; before is the
                                        // size every list had when this row began.
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
                                        continue;
                                    }

                                }

                                // Reached by a row read in full and by one that failed after its
                                // id, so ListOfdataAdapter gets one entry for each ad kept in the
                                // lists.
                                ListOfdataAdapter.add(GetDataAdapter1);

                            }
                            // The first adapter is MoneyAdapter over the MoneyAd list, one entry
                            // per row in response order. It is stored in recyclerViewadapter so
                            // taps read the full lists.
                            recyclerViewadapter = new MoneyAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // ArrayList.toString joins the entries as "[a, b]"; the floating
                            // button hands these two strings to LocationActivity.
                            setLoc(RoomListFragment.this.ImageLocationNameArrayListForClick.toString());
                            setadd(RoomListFragment.this.ImageTitleNameArrayListForClick.toString());
                            // The floating button is shown and raised above the list; the check
                            // below hides it again when no title was parsed.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An array whose rows all failed before their id also ends here, since
                            // the title list is then empty.
                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView tx = rootView.findViewById(R.id.nodataview);
                                TextView tx1 = rootView.findViewById(R.id.nodata);
                                tx1.setVisibility(View.VISIBLE);
                                tx.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }




                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Same no-data state as an empty array, reached when the body is not a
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
                        // Error path for a network failure, a timeout after 30 seconds or an HTTP
                        // error status; no retry is made, see the retry policy below.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                        // Any exception while building the toast, for example a null getActivity()
                        // once the fragment has left its activity, is caught and ignored so the
                        // callback never throws.
                        try {
                            // Show error message
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // set the text
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            // create the Toast object
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception e){

                        }
                    }
                }) {

            // Volley calls getParams when it builds the POST body and sends the entries as form
            // fields. Hashtable throws NullPointerException on a null value, so sha, state, city
            // and email must all be non-null by then.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", RoomListFragment.this.email);


                return params;
            }

        };

        // Creating RequestQueue.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            // On API 19 and below ProviderInstaller first updates the security provider through
            // Google Play services. If it cannot, runmoney returns without sending anything, so
            // neither callback runs.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play Services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // A repairable failure shows the Play services notification, then gives up on this
                // request.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }
            // The stack wraps TLSSocketFactory; if building the factory throws, a default
            // HurlStack is used so the request is still sent.
            HurlStack hurlStack = null;
            try {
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
            // The queue is created only when the field is null, so a queue built on an earlier
            // call, with the stack it had then, is kept.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
        else {
            // The first call to runmoney creates the RequestQueue; later calls reuse it.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // A 30 000 ms timeout with 0 retries: one attempt, then the error listener. With no
        // retries the backoff multiplier never applies.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding String request to request queue.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Clears the listener so onButtonPressed no longer calls into a host the fragment has left.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * Context and Volley objects kept across calls; requestQueue outlives a single runmoney call
     * and is stopped in onDestroy.
     */
    Context mContext;

    Cache cache;

    Network network;
    RequestQueue requestQueue;

    /**
     * Adapter position of the last tapped row, written by the touch handler just before it is used
     * as the index into every list.
     */
    int RecyclerViewItemPosition ;


    /**
     * Stops the queue's cache and network dispatchers, so it takes up no more requests after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
