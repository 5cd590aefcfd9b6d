/*
 * Loads listings with a Volley POST that sends the session email and location values from AppData.
 * It turns the JSON array into ListingItem objects plus fifteen parallel string lists, and shows
 * them in a shimmer RecyclerView through a ListingAdapter. The search field copies matching rows
 * into a second set of fifteen lists and swaps in a FurnitureListAdapter over them. A tap reads
 * the list set that belongs to the attached adapter, copies the row into AppData and opens a
 * renew, edit or deactivate dialog gated on the row's flag. In every set, each index must describe
 * the same listing in all fifteen lists.
 */
package com.obdetec.terminator.gsmart.fragment;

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
 * Lifecycle order matters here: onCreateView creates every list and then calls runfurniture, whose
 * response appends rows to those lists and attaches the first adapter. Touch, search and FAB
 * handlers only read the lists later, when the user acts.
 */
public class FurnitureListFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private SessionManager session;

    /**
     * Hold the two argument strings copied out of the arguments bundle in onCreate; they stay null
     * when no bundle was set.
     */
    private String mParam1;
    private String mParam2;
    /**
     * JSON keys each element of the response is read with. JSONObject.getString throws
     * JSONException for a missing key, which the per-element catch in runfurniture handles.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Category = "category";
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
     * Set in onPrepareOptionsMenu; the tap handler collapses this action view after it opens a
     * row's dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Created on the first runfurniture call, reused on later calls, and stopped and nulled in
     * onDestroy.
     */
    RequestQueue requestQueue;
    StringRequest RequestOfJSonArray;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Full-list adapter; the tap handler compares the attached adapter with this field and with
     * recyclerViewadapter1 by reference to pick which list set to read.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter built by filter over the filtered lists; replaced on every filter call.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Full parallel lists, one entry per loaded listing, appended in response order by
     * runfurniture. Position i of the full-list adapter indexes all fifteen of them.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageCategoryNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    Network network;
    Cache cache;

    /**
     * Filtered parallel lists, cleared and refilled by each filter call from the rows whose title
     * matches the query, in full-list order.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageCategoryNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Child view under the last intercepted touch, overwritten on every touch event; null when the
     * touch falls between rows.
     */
    View view;
    Context mContext;

    /**
     * Floating button that opens LocationActivity; shown after a non-empty load and hidden when
     * the load gives no rows or fails.
     */
    private FloatingActionButton button1;
    View rootView;
    /**
     * Items behind the ListingAdapter. They are filled once per load.
     */
    List<ListingItem> ListOfdataAdapter;
    /**
     * String form of the full location list, made by ArrayList.toString in runfurniture, for
     * example "[a'b, c'd]", and sent to LocationActivity under the key "locc".
     */
    private String locations;
    /**
     * String form of the full title list, made the same way and sent to LocationActivity under the
     * key "add".
     */
    private String add;
    /**
     * Email taken from the session in onCreateView and sent as the "email" POST parameter.
     */
    private String email;
    /**
     * Adapter position of the last tapped row; it indexes the full or the filtered lists depending
     * on which adapter is attached.
     */
    int RecyclerViewItemPosition;


    /**
     * Getter and setter pairs for the two strings that the FAB puts into the LocationActivity
     * intent.
     */
    public String getLoc(){
        return locations;
    }
    public void setLoc(String loc) {
        this.locations = loc;
    }
    public String getadd(){
        return add;
    }
    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Receiver for onButtonPressed; onButtonPressed calls it only when it is non-null, and
     * onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    public FurnitureListFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the arguments bundle, which the fragment framework keeps across
     * recreation, so onCreate can read them back.
     */
    public static FurnitureListFragment newInstance(String param1, String param2) {
        FurnitureListFragment fragment = new FurnitureListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance; both parameters then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Builds the view, then wires the FAB and the row touch listener, creates all thirty lists and
     * ListOfdataAdapter, and only then starts the load. The response callback appends to these
     * lists, so they must exist before runfurniture is called.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        setHasOptionsMenu(true);

        // Session class instance
        session = new SessionManager(getActivity().getApplicationContext());

        // The "email" entry of the session map becomes the value of the email POST parameter in
        // runfurniture.
        HashMap<String, String> user = session.getUserDetails();

        // get email
        email = user.get("email");


        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);


        button1 = rootView.findViewById(R.id.fab);
        // The FAB uses the location list as its test for loaded data: with no rows it shows the
        // nodata toast instead of opening LocationActivity with an empty list string.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is created further down in this method, but always before any click can
                // reach this handler.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {

                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });


        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(
                new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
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
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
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

        ListOfdataAdapter = new ArrayList<ListingItem>();

        // The RecyclerView's own size does not depend on how many rows the adapter holds, so
        // adapter changes need not trigger a new layout of the parent.
        shimmerRecyclerView.setHasFixedSize(true);


        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen row views before they are recycled, so scrolling back
        // rebinds nothing for lists below that size.
        shimmerRecyclerView.setItemViewCacheSize(10000);


        // Row taps are detected at the RecyclerView level rather than in the adapters, so this one
        // listener serves both the full-list and the filtered adapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {


            // Only onSingleTapUp returns true, so onTouchEvent of this detector reports true on
            // the finger-up event of a plain tap; down, scroll and fling events give false and
            // never open the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });


            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // The view under the finger is looked up on every intercepted event, before the
                // gesture detector sees it.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());


                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter now attached decides which set of lists is read.
                    // recyclerViewadapter, the ListingAdapter over the full list, uses the full
                    // lists. recyclerViewadapter1 uses the filtered ones. The comparison is by
                    // identity, so a newly built adapter must be stored in one of these fields
                    // before it is attached, or taps on it do nothing.
                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        // NO_POSITION comes back for a view that is no longer bound, for example
                        // while the adapter is being replaced; returning early avoids indexing the
                        // lists with -1.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // The position indexes all fifteen full lists, which stay aligned with the
                        // ListingAdapter rows because runfurniture adds each element either to
                        // every list and ListOfdataAdapter or to none.
                        String ImageTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String ImageURL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageCategory = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageTimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageTimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageHolidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String ImageUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageDateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageFlag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ImageId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The row is copied into AppData as soon as it is tapped, before the
                        // dialog shows, so AppData holds this listing whether or not a button is
                        // then pressed.
                        AppData.setposttitle(ImageTitle);
                        AppData.setpostowner(ImageUploader);
                        AppData.setpostarea(ImageArea);
                        AppData.setpostAddress(ImageAddress);
                        AppData.setpostContno(ImageContactno);
                        // Undoes the comma-to-apostrophe swap made while parsing, so "a'b" read
                        // from the list is stored as "a,b".
                        AppData.setpostlocation(ImageLocation.replace("'", ","));
                        AppData.setpostid(ImageId);


                            // Dialog titled with the restored title and showing the expiry string
                            // exactly as the server sent it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle(ImageTitle);
                            builder.setIcon(android.R.drawable.ic_dialog_info);
                            builder.setMessage("Expiration date: " + ImageDateend);

                            // Renew acts only when the row's flag is "2". When
                            // MainActivity.getcattype() returns "0", PostFurnitureActivity opens
                            // with renew set to "renew"; any other value goes through
                            // PaymentActivity, with the pay category type built as "type" plus
                            // that value, so "3" gives "type3".
                            builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(ImageFlag.equals("2")) {
                                        if (MainActivity.getcattype().equals("0")) {
                                            Intent intent = new Intent(GsmartApplication.getAppContext(), PostFurnitureActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "renew");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        } else {

                                            MainActivity.setpaycat("Furniture Shops");
                                            MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                            // renewedit is 0 on this renew-by-payment path and 1
                                            // on the Edit and Renew path below.
                                            AppData.renewedit = 0;
                                            Intent intent = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(intent);
                                        }
                                    }else{
                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);
                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                    }
                                }
                            });
                            // Edit and Renew also requires flag "2"; it sets renewedit to 1 and
                            // opens MainForm. startActivity only queues the launch, so the
                            // postmove value set on the next line is in place before MainForm
                            // starts on this thread.
                            builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(ImageFlag.equals("2")) {
                                        AppData.renewedit = 1;
                                        Intent intent = new Intent(getActivity(), MainForm.class);
                                        startActivity(intent);
                                        AppData.setpostmove("Furniture Shops");
                                    }else{
                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);
                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                    }

                                }
                            });
                            // Deactivate asks for confirmation first, and its flag test runs the
                            // other way from the renew buttons.
                            builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                    builder8.setTitle("Are you sure?");

                                    builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // A flag of "2" here shows the adexpr toast and
                                            // deactivates nothing; any other flag opens
                                            // PostFurnitureActivity with renew set to "deactive".
                                            if(ImageFlag.equals("2")) {
                                                LayoutInflater inflater = getLayoutInflater();
                                                View layout = inflater.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                TextView text = layout.findViewById(R.id.text);
                                                text.setText(R.string.adexpr);
                                                Toast toast = new Toast(getActivity());
                                                toast.setDuration(Toast.LENGTH_LONG);
                                                toast.setView(layout);
                                                toast.show();
                                            }else{
                                                Intent intent = new Intent(getActivity(), PostFurnitureActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("renew", "deactive");
                                                intent.putExtras(bundle);
                                                startActivity(intent);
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
                            // Tapping outside or pressing back closes the dialog without running
                            // any of the three buttons.
                            builder.setCancelable(true);

                            builder.show();

                            // Collapses the search field once the dialog is up; it uses the menu
                            // item stored by onPrepareOptionsMenu.
                            MenuItemCompat.collapseActionView(searchItem);

                    }else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // The filtered title went through the same comma-to-percent swap, since
                        // filter copies it unchanged from the full list.
                        String ImageTitle1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String ImageURL1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageCategory1 = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageContactno1 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageArea1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageTimem11 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageTimem21 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageHolidays1 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageAddress1 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageDescription1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageLocation1 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String ImageUploader1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageDateend1 = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageFlag1 = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ImageId1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(ImageTitle1);
                        AppData.setpostowner(ImageUploader1);
                        AppData.setpostarea(ImageArea1);
                        AppData.setpostAddress(ImageAddress1);
                        AppData.setpostContno(ImageContactno1);
                        // Same apostrophe-to-comma restoration as the full-list branch, applied to
                        // the filtered copy of the location.
                        AppData.setpostlocation(ImageLocation1.replace("'", ","));
                        AppData.setpostid(ImageId1);


                            // Same dialog and button rules as the full-list branch, with the flag
                            // taken from the filtered list at the tapped position.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle(ImageTitle1);
                            builder.setIcon(android.R.drawable.ic_dialog_info);
                            builder.setMessage("Expiration date: " + ImageDateend1);

                            builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(ImageFlag1.equals("2")) {
                                        if (MainActivity.getcattype().equals("0")) {
                                            Intent intent = new Intent(GsmartApplication.getAppContext(), PostFurnitureActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "renew");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        } else {

                                            MainActivity.setpaycat("Furniture Shops");
                                            MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                            AppData.renewedit = 0;
                                            Intent intent = new Intent(getContext(), PaymentActivity.class);
                                            startActivity(intent);
                                        }
                                    }else{
                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);
                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                    }
                                }
                            });
                            builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if(ImageFlag1.equals("2")) {
                                        AppData.renewedit = 1;
                                        Intent intent = new Intent(getActivity(), MainForm.class);
                                        startActivity(intent);
                                        AppData.setpostmove("Furniture Shops");
                                    }else{
                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                        TextView text = layout.findViewById(R.id.text);
                                        text.setText(R.string.adnotexpr);
                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                    }

                                }
                            });
                            builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                    builder8.setTitle("Are you sure?");

                                    builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if(ImageFlag1.equals("2")) {
                                                LayoutInflater inflater = getLayoutInflater();
                                                View layout = inflater.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                TextView text = layout.findViewById(R.id.text);
                                                text.setText(R.string.adexpr);
                                                Toast toast = new Toast(getActivity());
                                                toast.setDuration(Toast.LENGTH_LONG);
                                                toast.setView(layout);
                                                toast.show();
                                            }else{
                                                Intent intent = new Intent(getActivity(), PostFurnitureActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("renew", "deactive");
                                                intent.putExtras(bundle);
                                                startActivity(intent);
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
                // The event is never intercepted, so rows and scrolling still get every touch; the
                // dialog is opened as a side effect of watching the events go by.
                return false;

            }

            // RecyclerView only routes events here after onInterceptTouchEvent returns true, which
            // this listener never does.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

              @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });


        // Starts the asynchronous load. getCatType receives the same "16" that runfurniture passes
        // to ApiEndpoints.getMethod.
        runfurniture();
        MainActivity.instance.getCatType("16");
        return rootView;

    }


    /**
     * Forwards a Uri to the registered listener, if any.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Runs each time the options menu is prepared, so the query and close listeners are attached
     * again to the SearchView found under R.id.menu_search.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty query rebuilds the ListingAdapter over ListOfdataAdapter.
                if(query.isEmpty() && query.length() == 0) {
                    // The new adapter goes into recyclerViewadapter before it is attached, which
                    // keeps the tap handler's reference check matching the full lists.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalizes the first character and lowercases the rest, so "oAK tAbLe"
                    // becomes "Oak table" and a one-letter query "o" becomes "O". For ASCII
                    // letters this cannot change which titles match, because filter compares
                    // case-insensitively.
                    String s1 = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(s1);
                }

                // Returning true marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Same as on submit: clearing the field restores the full list through a new
                // ListingAdapter.
                if(newText.isEmpty() && newText.length() == 0) {
                    // Text changes arrive on every keystroke, so each edit runs filter again over
                    // the whole full title list.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String s1 = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(s1);
                }

                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener()
            {
                @Override
                public boolean onClose() {
                    // Closing the search view shows the full list through a ListingAdapter, which
                    // is also what recyclerViewadapter holds afterwards.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The new ListingAdapter wraps the same ListOfdataAdapter, so the full rows
                    // come back without another network load.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    return true;
                }
            }
        );


    }
    /**
     * Finds titles that contain the query anywhere: Predicates.contains uses Matcher.find, and
     * Lists.newArrayList copies Guava's filtered view into a plain list. It then rebuilds all
     * fifteen filtered lists and attaches a FurnitureListAdapter over them. With full titles
     * ["Oak% Pine", "Teak", "Oak"] and the query "Oak", the matches are ["Oak% Pine", "Oak"],
     * found at full-list positions 0 and 2.
     */
    public void filter(String textfilter) {
        // the search text is matched literally, not as a regular expression
        List<String > temp = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(textfilter), Pattern.CASE_INSENSITIVE))));


        // All fifteen filtered lists are emptied together so they restart at equal length; these
        // are the same list objects the previous FurnitureListAdapter was built on, and that
        // adapter is replaced at the end.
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
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();


        // Start of the next indexOf search in the full title list. In the example above, the first
        // match is found at 0, so from becomes 1; the search for "Oak" then covers ["Teak",
        // "Oak"], finds it at 1, and 1 + 1 gives position 2.
        int from = 0;
        for (int i = 0; i < temp.size();i++) {
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so listings that share a title each copy their own details.
            int position = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            // Moving past each found position lets two identical titles map to positions 0 and 1
            // instead of both mapping to 0.
            from = position + 1;
            String url = ImageUrlNameArrayListForClick.get(position);
            String area = ImageAreaNameArrayListForClick.get(position);
            String contactno = ImageContactnoNameArrayListForClick.get(position);
            String category = ImageCategoryNameArrayListForClick.get(position);
            String uploader = ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCategoryNameArrayListForClick1.add(category);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String desc = ImageDescriptionNameArrayListForClick.get(position);
            String time1 = ImageTimem1NameArrayListForClick.get(position);
            String time2 = ImageTimem2NameArrayListForClick.get(position);
            String addres11 = ImageAddressNameArrayListForClick.get(position);
            String holidays = ImageHolidaysNameArrayListForClick.get(position);
            String location = ImageLocationNameArrayListForClick.get(position);
            final String date = ImageDateendNameArrayListForClick.get(position);
            final String flag = ImageFlagNameArrayListForClick.get(position);
            final String idd = ImageIdNameArrayListForClick.get(position);
            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(time1);
            ImageTimem2NameArrayListForClick1.add(time2);
            ImageAddressNameArrayListForClick1.add(addres11);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageDateendNameArrayListForClick1.add(date);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(idd);
        }

        // Only six lists are handed to the adapter; the tap handler reads the other nine filtered
        // lists by the same position.
        recyclerViewadapter1 = new FurnitureListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCategoryNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }
    /**
     * Sends a POST to ApiEndpoints.getMethod("16", "2") and handles the answer on the callbacks
     * below. Rows are appended to the full lists and ListOfdataAdapter without clearing them
     * first; onCreateView creates them empty right before its call. The request has a 30-second
     * timeout and no retries.
     */
    public void runfurniture() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("16", "2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The progress dialog is shared through AppData; it is dismissed if
                        // showing and then nulled, both on success here and on error below.
                        if ((AppData.progressDialog != null) && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }

                        AppData.progressDialog = null;

                        Log.d("ContentValues", response);

                        // Converting Json Formatted String to JSONArray
                        JSONArray result = null;
                        try {
                            // A body that is not a JSON array throws here and lands in the outer
                            // catch, which shows the no-data views instead of a list.
                            result = new JSONArray(response);

                            // For Loop for Parsing JSON data and adding to ListOfdataAdapter

                            for (int i = 0; i < result.length(); i++) {
                                ListingItem ol = new ListingItem();
                                // All fifteen lists have the same length before each element, so
                                // this count tells the catch below whether the element reached the
                                // last list. Say 5 rows are loaded and an element lacks "area":
                                // title, URL, category and contact number reach size 6, the id
                                // list stays at 5, so every list is trimmed back to 5. If it lacks
                                // only "rate", the id list reaches 6 and the item is still added.
                                int count = ImageTitleNameArrayListForClick.size();

                                JSONObject json = null;

                                try {

                                    json = result.getJSONObject(i);

                                    // Commas in the name become "%" because setadd later stores
                                    // the whole title list through ArrayList.toString(), which
                                    // separates entries with ", ". With no commas inside a title,
                                    // every comma in that string is a separator. For example "Oak,
                                    // Pine" is stored as "Oak% Pine". The tap handler turns the "%"
                                    // back into a comma for the dialog title and
                                    // AppData.setposttitle; search matching sees the "%" form.
                                    ol.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    // Each key is read twice, once for the ListingItem and once
                                    // for the list, and both reads give the same string.
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    ol.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    ol.setCategory(json.getString(Image_Category));
                                    ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
                                    ol.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    ol.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    ol.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    ol.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    ol.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    ol.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    ol.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in the location become apostrophes for the same
                                    // ArrayList.toString reason as the title, since setLoc stores
                                    // the location list that way; the tap handler turns them back.
                                    ol.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    ol.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    ol.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    ol.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    ol.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // Rating fields go only into the ListingItem. They are read
                                    // after the id so that a missing one leaves all fifteen lists
                                    // complete.
                                    ol.setAvg(json.getString("rate"));
                                    ol.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {
                                    // A missing key skips the rest of that element. If that left a
                                    // list without its entry, the lists are cut back and the
                                    // element is skipped; one that lacks only rate or totalr is
                                    // still added below.
                                    e.printStackTrace();
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }


                                // Reached for complete elements and for ones missing only the
                                // rating fields, so ListOfdataAdapter gets exactly one item per
                                // row kept in the lists.
                                ListOfdataAdapter.add(ol);

                            }
                            // Built once after the whole array is parsed and stored in
                            // recyclerViewadapter before attaching, so the tap handler recognizes
                            // it.
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // ArrayList.toString gives "[" plus the entries joined by ", " plus
                            // "]", so two locations "a'b" and "c'd" become "[a'b, c'd]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The FAB is shown and raised above the list only after a successful
                            // parse.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An empty array "[]" parses fine but leaves the lists empty, so both
                            // no-data views are shown and the FAB is hidden again.
                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView nodata = rootView.findViewById(R.id.nodataview);
                                rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                            }

                        } catch (JSONException e) {
                            // Unparseable body: the same no-data views are shown and the FAB is
                            // hidden, and no adapter is attached.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Runs for any Volley failure, including the 30-second timeout, since the
                    // retry policy allows no retries.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Mencegah progress agar tidak berjalan terus
                        if ((AppData.progressDialog != null) && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }

                        AppData.progressDialog = null;

                        // getActivity() returns null once the fragment is detached, so a late
                        // error would throw while inflating; the catch swallows that and no toast
                        // appears.
                        try {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        } catch (Exception exception) {
                            // Error
                        }
                    }
                }) {

            // Volley form-encodes this map as the POST body. Hashtable.put throws
            // NullPointerException for a null value, so the sha, state, city and email values must
            // all be non-null when the request is sent.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Method post
                Map<String, String> params = new Hashtable<String, String>();
                // Kita letak nilai getSha dari class AppData
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                // Mengembalikan params
                return params;
            }
        };
        // Only on API level 19 and below: Play Services is asked to update the security provider,
        // and the queue gets a HurlStack over TLSSocketFactory, which the log text ties to TLS
        // v1.2.
        if (Build.VERSION.SDK_INT <= 19){
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Both Play Services failures return before the request is queued, so neither
                // callback runs and the shared progress dialog is not dismissed by this code.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the custom socket factory cannot be built, a default HurlStack is used and
                // the request still goes out.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The queue is built only when none exists, so a later call reuses the first one and
            // its HTTP stack. The cast picks the newRequestQueue overload that takes an HttpStack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // 30 seconds becomes 30000 ms; with zero retries the backoff multiplier has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0 /* maxNumRetries = 0 means no retry */,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request runs on Volley's worker threads, and the response or error listener is
        // called back on the main thread.
        requestQueue.add(RequestOfJSonArray);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so onButtonPressed stops forwarding once the fragment leaves its
        // activity.
        mListener = null;
    }


    /**
     * Callback that onButtonPressed forwards Uris to.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads and drops the reference, so a later runfurniture on
        // this instance would build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Passes all fifteen full lists to RowLists.trimTo with the row count from before the failing
     * element; the filtered lists are not touched.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }
}
