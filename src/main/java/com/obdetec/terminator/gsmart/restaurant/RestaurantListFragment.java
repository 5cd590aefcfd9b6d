/*
 * Sends a Volley POST carrying the session's email and the AppData state and city values, then
 * parses the JSON array reply two ways: into RestaurantAd objects for RestaurantAdapter, and into
 * 21 parallel string lists indexed by row. The rows are shown in a ShimmerRecyclerView. The search
 * box filters titles into a second set of parallel lists, which RestaurantListAdapter shows. The
 * item touch listener checks which of the two adapters is attached to choose which set of lists to
 * read. Tapping a row copies several of its fields into AppData and opens a dialog whose Renew,
 * Edit and Renew and Deactivate buttons branch on the record's flag. onCreateView must create the
 * lists before runrestaurant is called, and filter reads the primary lists that the response
 * handler fills.
 */
package com.obdetec.terminator.gsmart.restaurant;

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
 * The fragment lifecycle drives the flow: onCreate restores arguments, and onCreateView builds the
 * lists, touch handling and FAB before sending the request. onPrepareOptionsMenu wires the search
 * box each time the menu is prepared, and onDestroy stops the request queue.
 */
public class RestaurantListFragment extends Fragment {
    /**
     * Cleared in onDetach; onButtonPressed forwards only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    private String mParam1;

    private String mParam2;

    /**
     * view is overwritten by each intercepted touch with the child under the finger. rootView is
     * the inflated layout that the response handler later searches for the nodata and nodataview
     * TextViews.
     */
    View view, rootView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    ShimmerRecyclerView shimmerRecyclerView;

    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 the latest search result.
     * The touch handler compares the attached adapter with each by reference to decide which set
     * of lists a tapped position indexes, so a new adapter must be stored in the matching field
     * before it is attached.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Context mContext;
    /**
     * These 21 lists are parallel: index i of each holds one field of the i-th element of the
     * response, in response order. The touch handler and filter read all of them at one index, so
     * every list has to keep the same length as the title list.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageWebsiteNameArrayListForClick;
    ArrayList<String> ImageExtraNameArrayListForClick;
    ArrayList<String> ImageEmailNameArrayListForClick;
    ArrayList<String> ImagePayNameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageTimee1NameArrayListForClick;
    ArrayList<String> ImageTimee2NameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Built on the first runrestaurant call and reused while non-null; onDestroy stops it and sets
     * it back to null.
     */
    RequestQueue requestQueue;

    /**
     * Returns the location list string stored by the response handler, or null before a response
     * has been parsed.
     */
    public String getLoc()
    {
        return this.loc;
    }
    public void setLoc(String loc)
    {
        this.loc = loc;
    }
    /**
     * Returns the title list string stored by the same response handler, or null before it runs.
     */
    public String getadd()
    {
        return this.add;
    }
    public void setadd(String add)
    {
        this.add = add;
    }
    /**
     * Search-result counterparts of the lists above, cleared and rebuilt by each filter call.
     * Index i here is row i of recyclerViewadapter1, which is usually a different record from row
     * i of the full list.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageWebsiteNameArrayListForClick1;
    ArrayList<String> ImageExtraNameArrayListForClick1;
    ArrayList<String> ImageEmailNameArrayListForClick1;
    ArrayList<String> ImagePayNameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageTimee1NameArrayListForClick1;
    ArrayList<String> ImageTimee2NameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Adapter position of the row last tapped; NO_POSITION makes the handler return false without
     * reading any list.
     */
    int RecyclerViewItemPosition;
    Network network;
    Cache cache;

    /**
     * Backs RestaurantAdapter with one RestaurantAd per response element, including elements whose
     * parsing stopped at a missing key, so its size follows the response array's length.
     */
    List<RestaurantAd> ListOfdataAdapter ;

    /**
     * The POST request built by runrestaurant; it is reassigned on every call.
     */
    StringRequest RequestOfJSonArray ;

    /**
     * Strings handed to LocationActivity by the FAB as the "add" and "locc" extras.
     */
    private String add, loc;
    private FloatingActionButton button1;
    SessionManager session;
    MenuItem searchItem;
    SearchView searchView;

    /**
     * Session email read in onCreateView; getParams sends it as the email parameter when Volley
     * builds the request body.
     */
    private String email;


    /**
     * JSON keys read from each element of the response array. The rate and totalr keys are read by
     * literal name and go only into RestaurantAd, not into the parallel lists.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Available = "available";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Pay = "payment";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Timee1 = "timee1";
    String Image_Timee2 = "timee2";
    String Image_Website = "website";
    String Image_Email = "email";
    String Image_Extra = "extra";
    String Image_Holidays = "holidays";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";


    /**
     * Puts both strings into the argument Bundle, which the framework keeps across fragment
     * recreation, so onCreate can read them back.
     */
    public static RestaurantListFragment newInstance(String param1, String param2) {
        RestaurantListFragment fragment = new RestaurantListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two argument strings into mParam1 and mParam2 when arguments were supplied; with
     * no arguments both fields stay null.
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
     * Works in a fixed order: read the session, inflate the layout, wire the FAB, create both sets
     * of 21 lists and ListOfdataAdapter, then configure the RecyclerView and its touch handling.
     * Only after that does it call runrestaurant, whose response handler appends to those lists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call the framework does not call onPrepareOptionsMenu for this fragment, so
        // the search listeners would never be attached.
        setHasOptionsMenu(true);

        // The "email" entry of the session's user details becomes the email request parameter; a
        // missing entry gives null from HashMap.get.
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; container only supplies layout parameters.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        // The FAB opens LocationActivity with the joined location and title strings built after a
        // parsed response.
        button1 =  rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Locations are added to this list only inside the response handler, which calls
                // setLoc and setadd after its loop, so a non-empty list here means both extras
                // have been set. Before a response, or after one with no elements, the no-data
                // toast is shown instead.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                }
                else
                {
                    // Builds a toast from the custom_toast2 layout showing the nodata string for
                    // LENGTH_LONG.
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

        // Fresh lists are created on every onCreateView, so a recreated view starts empty and
        // refills from a new request instead of appending to earlier rows.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageWebsiteNameArrayListForClick = new ArrayList<>();
        ImageExtraNameArrayListForClick = new ArrayList<>();
        ImageEmailNameArrayListForClick = new ArrayList<>();
        ImagePayNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageWebsiteNameArrayListForClick1 = new ArrayList<>();
        ImageExtraNameArrayListForClick1 = new ArrayList<>();
        ImageEmailNameArrayListForClick1 = new ArrayList<>();
        ImagePayNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        // Tells RecyclerView that adapter content changes do not change its own size, so it need
        // not relayout itself on item changes.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 scrolled-out item views in RecyclerView's view cache instead of
        // sending them to the recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Handles row taps at the RecyclerView level, so the same code serves rows of both
        // RestaurantAdapter and RestaurantListAdapter. It reads the parallel lists, not the
        // adapters, to get the tapped record.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true on the
            // up event of a tap. Down, move and scroll events give false, so a drag through the
            // list opens nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            @Override public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // findChildViewUnder returns null when the touch falls outside every child, which
                // skips the handler.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // A reference comparison with the attached adapter decides whether the
                    // position indexes the full-list lists or the search-result lists.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // getChildAdapterPosition gives NO_POSITION for a view whose adapter
                        // position is not known, such as one being removed. Returning false leaves
                        // the touch to normal scrolling.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Titles were stored with commas turned into % when parsed, so this turns
                        // them back for display: a stored "Spice% Grill" shows as "Spice, Grill".
                        final String titletext = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String URLtext = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String availabletext = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactnotext = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String areatext = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem1text = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem2text = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String holidaystext = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String addresstext = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String paytext = ImagePayNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String websitetext = ImageWebsiteNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String emailtext = ImageEmailNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String extratext = ImageExtraNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timee1text = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timee2text = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String descriptiontext = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String locationtext = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploadertext = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateendtext = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flagtext = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String idtext = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // Stores seven fields of the tapped record in AppData before the dialog is
                        // built, so they are already set when any dialog button starts another
                        // activity.
                        AppData.setposttitle( titletext);
                        AppData.setpostowner( uploadertext);
                        AppData.setpostarea( areatext);
                        AppData.setpostAddress( addresstext);
                        AppData.setpostContno( contactnotext);
                        // Locations were stored with commas turned into apostrophes, so this
                        // restores them: a stored "12.5'77.6" goes into AppData as "12.5,77.6".
                        String s1 = locationtext.replace("'", ",");
                        AppData.setpostlocation( s1);
                        AppData.setpostid( idtext);
                        // The dialog shows the title and end date and offers three buttons. The
                        // inner listeners capture flagtext, so each button acts on the record that
                        // was tapped even if the lists are rebuilt later.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(titletext);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // dateendtext is shown exactly as the server sent it, with no parsing or
                        // formatting.
                        builder.setMessage("Expiration date: " + dateendtext);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Only a flag equal to the text "2" starts payment; the comparison
                                // is exact, so " 2" or "02" does not match. Any other value shows
                                // the custom toast with the adnotexpr string.
                                if (flagtext.equals("2")) {
                                    MainActivity.setpaycat("Restaurants");
                                    MainActivity.setpaycattype("type1");
                                    // Renew writes 0 to AppData.renewedit and Edit and Renew
                                    // writes 1 before their activities start; these are the only
                                    // two values this fragment sets.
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
                        // Edit and Renew sits in the negative button slot. With flag "2" it starts
                        // RestaurantPostActivity; otherwise it shows the same adnotexpr toast as
                        // Renew.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (flagtext.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent10 = new Intent(getActivity(), RestaurantPostActivity.class);
                                    startActivity(intent10);
                                    // startActivity only queues the launch, so setpostmove still
                                    // runs on the main thread before the new activity's onCreate.
                                    AppData.setpostmove("Restaurants");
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

                        // Deactivate asks for confirmation in a second dialog. On Yes the flag
                        // check runs the other way round from the first two buttons: flag "2"
                        // shows the adexpr toast, and any other flag starts RestaurantPostActivity
                        // with the extra renew set to "deactive".
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flagtext.equals("2")) {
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
                                            Intent inte = new Intent(getActivity(), RestaurantPostActivity.class);
                                            Bundle d = new Bundle();
                                            d.putString("renew", "deactive");
                                            inte.putExtras(d);
                                            startActivity(inte);
                                        }
                                    }
                                });
                                // No only dismisses the confirmation dialog; the first dialog was
                                // already closed when its Deactivate button was pressed, as
                                // AlertDialog buttons dismiss their dialog.
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        // Cancelable, so a back press closes the dialog without running any button
                        // action.
                        builder.setCancelable(true);
                        builder.show();
                        // searchItem is assigned in onPrepareOptionsMenu, so the menu must have
                        // been prepared before a tap reaches this line.
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                    else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // The search-result lists hold the same stored forms as the primary lists,
                        // so the % and apostrophe restorations are repeated here.
                        final String titletext = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String URLtext = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String availabletext = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contactnotext = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String areatext = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem1text = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem2text = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String holidaystext = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String addresstext = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String paytext = ImagePayNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String websitetext = ImageWebsiteNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String emailtext = ImageEmailNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String extratext = ImageExtraNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timee1text = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timee2text = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String descriptiontext = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String locationtext = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String uploadertext = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dateendtext = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flagtext = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String idtext = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle( titletext);
                        AppData.setpostowner( uploadertext);
                        AppData.setpostarea( areatext);
                        AppData.setpostAddress( addresstext);
                        AppData.setpostContno( contactnotext);
                        String s1 = locationtext.replace("'", ",");
                        AppData.setpostlocation( s1);
                        AppData.setpostid( idtext);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(titletext);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateendtext);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (flagtext.equals("2")) {
                                    MainActivity.setpaycat("Restaurants");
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
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (flagtext.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent10 = new Intent(getActivity(), RestaurantPostActivity.class);
                                    startActivity(intent10);
                                    AppData.setpostmove("Restaurants");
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
                            public void onClick(DialogInterface dialog, int whichButton) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flagtext.equals("2")) {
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
                                            Intent inte = new Intent(getActivity(), RestaurantPostActivity.class);
                                            Bundle d = new Bundle();
                                            d.putString("renew", "deactive");
                                            inte.putExtras(d);
                                            startActivity(inte);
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
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Returning false lets the RecyclerView keep handling the gesture itself, so taps
                // open dialogs without blocking scrolling.
                return false;
            }

            // onInterceptTouchEvent never returns true, so the RecyclerView does not route a
            // gesture here and nothing is needed.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            // A child asking its parent not to intercept changes no state in this listener.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // Must follow the list creation above, because the response handler appends to those
        // lists.
        runrestaurant();
        return rootView;
    }


    /**
     * Forwards the Uri to mListener; while mListener is null, including after onDetach, the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Called by the framework each time the options menu is prepared, so the listeners are
     * attached to the current SearchView. It requires the menu to contain menu_search with a
     * SearchView action view.
     */
    @Override public void onPrepareOptionsMenu (Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Submit and change behave the same way; returning true marks each event as handled by
        // this listener.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows every record again through a RestaurantAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0){
                    recyclerViewadapter = new RestaurantAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    // The else branch runs only for non-empty text, so substring(0, 1) has a first
                    // character to take. The query is re-cased to an initial capital: "pIZZA"
                    // becomes "Pizza".
                    String input_capital = query.substring(0,1).toUpperCase()+query.substring(1).toLowerCase();
                    // The current adapter is told before filter replaces it.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    filter(input_capital);
                }
                return true;
            }

            // Runs on every edit of the search text. Each call filters the full lists again rather
            // than the previous result, so typing "Ba" then "Bay" ends with the same rows as
            // typing "Bay" at once.
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length() == 0){
                    recyclerViewadapter = new RestaurantAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    // Same re-casing as on submit; a one-letter query such as "b" becomes "B",
                    // with substring(1) giving "".
                    String input_capital = query.substring(0,1).toUpperCase()+query.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    filter(input_capital);
                }
                return true;
            }
        });

        // Closing the search box reattaches a new RestaurantAdapter over ListOfdataAdapter, so the
        // touch handler reads the primary lists again.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new RestaurantAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }

    /**
     * Rebuilds the search-result lists from the primary lists and attaches a RestaurantListAdapter
     * over six of them. A match can sit anywhere in the stored title, where commas appear as %:
     * "cafe" matches "Bay Cafe" and "Cafe% Bar". Collections2.filter gives a live view, which
     * Lists.newArrayList copies into a snapshot before the loop.
     */
    public void filter(String charText) {

        // The query is matched as plain text, case-insensitively
        ArrayList<String> newList = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(charText, Pattern.CASE_INSENSITIVE | Pattern.LITERAL))));
        // Clearing all 21 result lists first keeps them the same length as the new title result;
        // leftovers from the previous query would shift every index.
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
        ImageWebsiteNameArrayListForClick1.clear();
        ImageExtraNameArrayListForClick1.clear();
        ImageEmailNameArrayListForClick1.clear();
        ImagePayNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // from is the index in the full title list just after the last match, so each lookup
        // starts past the record already used.
        int from = 0;
        for (int i = 0; i < newList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(newList.get(i));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and records that share a title keep their own fields. pos cannot be -1
            // here because every entry of newList was taken from this same list.
            int pos = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(newList.get(i));
            // With full titles ["Bay Cafe", "Hub", "Bay Cafe"] and query "Bay", the first lookup
            // searches from 0 and gets pos 0, so from becomes 1. The second lookup searches the
            // sublist from 1 and finds the title at sublist index 1, so pos = 1 + 1 = 2, the
            // second record.
            from = pos + 1;
            // The remaining 20 fields are copied from the same pos, which keeps every field of a
            // result row from one record.
            String url = ImageUrlNameArrayListForClick.get(pos);
            String area = ImageAreaNameArrayListForClick.get(pos);
            String cont = ImageContactnoNameArrayListForClick.get(pos);
            String avail = ImageAvailableNameArrayListForClick.get(pos);
            String uploader = ImageUploaderNameArrayListForClick.get(pos);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(cont);
            ImageAvailableNameArrayListForClick1.add(avail);
            ImageUploaderNameArrayListForClick1.add(uploader);

            String description = ImageDescriptionNameArrayListForClick.get(pos);
            String timem1 = ImageTimem1NameArrayListForClick.get(pos);
            String timem2 = ImageTimem2NameArrayListForClick.get(pos);
            String address = ImageAddressNameArrayListForClick.get(pos);
            String holidays = ImageHolidaysNameArrayListForClick.get(pos);
            String location = ImageLocationNameArrayListForClick.get(pos);
            String website = ImageWebsiteNameArrayListForClick.get(pos);
            String extra = ImageExtraNameArrayListForClick.get(pos);
            String email = ImageEmailNameArrayListForClick.get(pos);
            String pay = ImagePayNameArrayListForClick.get(pos);
            String timee1 = ImageTimee1NameArrayListForClick.get(pos);
            String timee2 = ImageTimee2NameArrayListForClick.get(pos);
            String dateend = ImageDateendNameArrayListForClick.get(pos);
            String flag = ImageFlagNameArrayListForClick.get(pos);
            String id = ImageIdNameArrayListForClick.get(pos);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageWebsiteNameArrayListForClick1.add(website);
            ImageExtraNameArrayListForClick1.add(extra);
            ImageEmailNameArrayListForClick1.add(email);
            ImagePayNameArrayListForClick1.add(pay);
            ImageTimee1NameArrayListForClick1.add(timee1);
            ImageTimee2NameArrayListForClick1.add(timee2);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }

        // RestaurantListAdapter receives only the title, image URL, area, contact number,
        // availability and uploader lists; the touch handler reads the other result lists.
        recyclerViewadapter1 = new RestaurantListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1, getActivity());

        // Attaching recyclerViewadapter1 makes the touch handler's second branch read the lists
        // just rebuilt.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Builds the POST, picks a request queue by API level, sets a 30-second single-attempt retry
     * policy and queues the request. The listeners then run on the main thread when Volley
     * delivers the result.
     */
    public void runrestaurant() {

        // The URL comes from ApiEndpoints.getMethod("31", "2"), and the form body comes from
        // getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("31", "2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both listeners dismiss the shared AppData.progressDialog if it is showing and
                // then null it, so the dialog is closed and cleared on either outcome.
                if(AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Logs the full raw response under the tag ContentValues.
                Log.d("ContentValues", response);

                try
                {
                    // A reply that is not a JSON array ends in the outer catch. Only the no-data
                    // views are shown, and button1 is not made visible.
                    JSONArray array = new JSONArray(response);

                    // Each array element adds one RestaurantAd and one entry to each parallel
                    // list; an empty array skips the loop and leads to the no-data views below.
                    for(int i=0; i<array.length();i++) {
                        RestaurantAd GetDataAdapter2 = new RestaurantAd();

                        JSONObject json = null;
                        // Title count before this element is read, which is the row index this
                        // element takes in every parallel list.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);

                            // Commas in names are stored as %: "Spice, Grill" becomes "Spice%
                            // Grill", and the touch handler turns % back into commas for display.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            GetDataAdapter2.setTimee1(json.getString(Image_Timee1));
                            ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));

                            GetDataAdapter2.setTimee2(json.getString(Image_Timee2));
                            ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));

                            GetDataAdapter2.setWebsite(json.getString(Image_Website));
                            ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));

                            GetDataAdapter2.setEmail(json.getString(Image_Email));
                            ImageEmailNameArrayListForClick.add(json.getString(Image_Email));

                            GetDataAdapter2.setExtra(json.getString(Image_Extra));
                            ImageExtraNameArrayListForClick.add(json.getString(Image_Extra));

                            GetDataAdapter2.setPayment(json.getString(Image_Pay));
                            ImagePayNameArrayListForClick.add(json.getString(Image_Pay));

                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas in locations are stored as apostrophes: "12.5,77.6" becomes
                            // "12.5'77.6", which keeps commas out of the joined string built by
                            // setLoc below.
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

                            // rate and totalr go only into the RestaurantAd. They are read last,
                            // so a missing rate leaves all 21 lists already filled for this
                            // element.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing key throws at its getString after the element's earlier
                            // fields were appended, leaving the lists uneven. The lists go to
                            // RowLists.padTo with size rowStart + 1, the length each would have
                            // with one entry for this element. With 3 rows before and a failure at
                            // area, size 4 is requested while the title, URL, availability and
                            // contact number lists already hold 4 entries.
                            padRowLists(rowStart + 1);
                        }
                        // The RestaurantAd is added even when parsing failed, with only the
                        // setters that ran before the exception applied, so ListOfdataAdapter
                        // keeps one entry per array element.
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }

                    // The full list uses RestaurantAdapter over ListOfdataAdapter. Search results
                    // use RestaurantListAdapter instead.
                    recyclerViewadapter = new RestaurantAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // String.valueOf on a list gives its bracketed, comma-separated form, e.g.
                    // "[12.5'77.6, 13.0'80.2]". Because each location's own commas became
                    // apostrophes, the only commas left are the separators. The title string is
                    // built the same way from titles whose commas are %.
                    setLoc(String.valueOf(ImageLocationNameArrayListForClick));
                    setadd(String.valueOf(ImageTitleNameArrayListForClick));

                    // The FAB is shown and raised above the RecyclerView after a parsed response;
                    // the next block hides it again when no titles were read.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // With no titles read, both no-data TextViews are shown and the FAB is hidden
                    // again.
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView element = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView element1 = (TextView) rootView.findViewById(R.id.nodata);
                        element1.setVisibility( View.VISIBLE );
                        element.setVisibility( View.VISIBLE );
                        button1.setVisibility( View.GONE );
                    }

                } catch (JSONException e) {
                    // Nothing has been added to any list on this path and setLoc was not called,
                    // so the FAB keeps showing the no-data toast.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                }

            }
        },new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network failure, timeout or error status, the progress dialog is closed and
                // a custom toast with the nonet2 string is shown; the lists stay as they were.
                if(AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // Any exception while building the toast is swallowed, e.g. when the fragment is
                // no longer attached and getActivity returns null, so a late error response ends
                // after the dialog handling.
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
                }
                catch (Exception e)
                {

                }
            }

        }) {

            // Volley calls this when it builds the POST body, so the AppData values and the email
            // are read at send time, not when the request object was created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null keys and values with a NullPointerException, so sha,
                // state, city and email must all be non-null when the body is built.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha",AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("email",email);

                return params;
            }

        };


        // On API 19 and lower, the security provider is updated through Google Play services and a
        // HurlStack with TLSSocketFactory is used; later versions use Volley's default queue.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {
                // Either Play services failure returns before a queue is made or the request is
                // added, so neither listener runs and this call leaves AppData.progressDialog
                // untouched.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Prompt the user to install/update/enable Google Play services.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller can't
                // install an
                // up-to-date Provider.
                return;
            }

            // If TLSSocketFactory cannot be created, the stack falls back to a plain HurlStack, so
            // the request is still sent.
            HurlStack stack1;
            try {
                stack1 = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack1 = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack1 = new HurlStack();
            }
            // The queue is created once per fragment instance; a later call reuses the existing
            // queue and its stack.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack1);
            }

        } else {
            // The first call builds and starts the request queue; later calls reuse it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // 30 seconds is 30000 ms. With 0 retries, one timeout goes straight to onErrorResponse,
        // and the backoff multiplier has no effect because no retry is made.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Set before add, which hands the request to the queue's dispatchers.
        RequestOfJSonArray.setRetryPolicy(policy);
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Passes all 21 primary lists, the same set the touch handler reads, to RowLists.padTo with
     * the requested size. It is called only from the per-element catch in runrestaurant.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageTimee1NameArrayListForClick,
                ImageTimee2NameArrayListForClick, ImageWebsiteNameArrayListForClick,
                ImageEmailNameArrayListForClick, ImageExtraNameArrayListForClick,
                ImagePayNameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * Stops the queue's dispatcher threads and clears the field before the fragment is destroyed,
     * so the stopped queue is not reused and a new runrestaurant call would build a fresh one.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Clearing mListener after super.onDetach makes later onButtonPressed calls do nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback through which onButtonPressed passes a Uri to the object stored in mListener.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
