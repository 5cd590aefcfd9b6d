/*
 * Lists the user's ads, fetched by one Volley POST, in a shimmer list. It lets the user search
 * them, tap one to renew, edit or deactivate it, or open LocationActivity from the floating
 * button. runprint parses the JSON array into AdData objects for the full-list adapter. In the
 * same loop it fills fifteen parallel string lists whose index i describes the same ad. filter
 * copies matching rows into a second set of fifteen lists for the search adapter, and the touch
 * listener reads whichever set belongs to the adapter on screen. onCreateView creates every list,
 * reads the session email and wires all listeners before it calls runprint last.
 */
package com.obdetec.terminator.gsmart.print;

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

/**
 * Keeps all row data in fields so the network callback, the search listeners and the tap handler
 * share it; Volley delivers responses on the main thread, so these all touch the fields from one
 * thread.
 */
public class AdListingFragment extends Fragment {

    /**
     * Set in onCreateView to a disk cache in the app cache directory capped at 1024 * 1024 =
     * 1,048,576 bytes, paired with a BasicNetwork over HurlStack in network.
     */
    Cache cache;
    Network network;
    /**
     * The POST built by runprint; each call to runprint replaces it with a new request.
     */
    StringRequest RequestOfJSonArray;
    Context mContext;
    /**
     * Full row set: each of these fifteen lists gets one entry per JSON item in server order, so
     * index i in every list and in ListOfdataAdapter names the same ad. Titles hold commas as %
     * and locations hold commas as '.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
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
    /**
     * Search row set, rebuilt by filter from the rows whose title matches, in full-list order;
     * index i here matches row i shown by recyclerViewadapter1.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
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
    /**
     * Full-list adapter over ListOfdataAdapter; the tap handler tells which row set to read by
     * comparing the adapter on screen to this reference, so each swap assigns the new instance
     * here before setAdapter.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Search-result adapter built by filter; while it is on screen, taps read the ...1 lists.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * The list view; it also holds the current adapter, which the tap handler reads back with
     * getAdapter.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    private String email;
    /**
     * JSON keys read from each item of the response; rate and totalr are read by literal key
     * instead.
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
    RequestQueue requestQueue;
    /**
     * One AdData per array item, in the same order as the full parallel lists, including items
     * whose parsing stopped part way.
     */
    List<AdData> ListOfdataAdapter;
    SessionManager session;
    View view;
    View rootView;
    SearchView searchView;
    /**
     * Adapter position of the last tapped row, written by the touch listener before any list is
     * read.
     */
    int RecyclerViewItemPosition;

    private FloatingActionButton button1;
    /**
     * Set after each load to the toString of the full location and title lists, then handed to
     * LocationActivity by the floating button.
     */
    private String loc;
    private String add;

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

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Search menu item found in onPrepareOptionsMenu; it stays null until the menu has been
     * prepared.
     */
    MenuItem searchItem;

    public AdListingFragment() {
    }

    /**
     * Stores both strings in the argument bundle, which the framework keeps across fragment
     * re-creation, unlike constructor arguments.
     */
    public static AdListingFragment newInstance(String param1, String param2) {
        AdListingFragment fragment = new AdListingFragment();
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
        // getArguments is null when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this the host does not call onPrepareOptionsMenu, so the search listeners and
        // searchItem would never be set.
        setHasOptionsMenu(true);

        session = new SessionManager(getActivity().getApplicationContext());
        // The email is read once here and sent later by getParams, so it must be set before
        // runprint runs at the end of this method.
        email = session.getUserDetails().get("email");

        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        // The button is made visible only after a load that returned at least one row.
        button1 = rootView.findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The location list is empty before the response arrives or when the server sent
                // no rows; either way the custom no-data toast is shown instead of starting
                // LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both are bracketed list strings: titles "A,B" and "C" give "[A%B, C]".
                    // Because runprint swapped commas inside values for % and ', the only commas
                    // left are the separators that ArrayList.toString adds.
                    String locc = getLoc();
                    String add = getadd();
                    bundle.putString("locc", locc);
                    bundle.putString("add", add);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    // display toast
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });


        // Every list is created here, before runprint fills them and before any touch, search or
        // button handler can run; a null list would throw on first use.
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

        // Tells the RecyclerView that adapter changes do not change its own size.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Lets up to 10000 off-screen item views stay in the view cache, so scrolling back to them
        // reuses them without rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // The listener only inspects touches: onInterceptTouchEvent returns false on every path,
        // so the rows and the list still receive each event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes gestureDetector.onTouchEvent return true on the
            // up event of a tap, so the handler below acts once per tap and not on drags.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });


            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch lands between rows or past the
                // last one, which skips the tap.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter on screen picks the row set: the full lists for
                    // recyclerViewadapter, the search lists for recyclerViewadapter1.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        // NO_POSITION comes back while the adapter is changing, for example right
                        // after a swap; the tap is dropped rather than indexing the lists with -1.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Turns % back into a comma, undoing runprint: a stored "Flex% Vinyl"
                        // shows as "Flex, Vinyl". Each list is read by position, so it must line
                        // up with the adapter's rows.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The tapped ad's fields go into the static AppData before the dialog
                        // opens, so they are in place whichever button later starts
                        // PaymentActivity, MainForm or PostPrintActivity.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);

                        // Reverses runprint's comma-to-apostrophe swap: a stored "a'b" becomes
                        // "a,b" before it goes to AppData.
                        final String location1 = location.replace("'", ",");
                        AppData.setpostlocation(location1);
                        AppData.setpostid(id);


                        // Uses the fragment's activity and a dark dialog style; the dialog's title
                        // and the dateend text come from the tapped row.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);
                        // Renew goes ahead only when flag is exactly "2"; any other value shows
                        // the adnotexpr toast and starts nothing.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    // renewedit is 0 on this path and 1 on Edit and Renew, and the
                                    // payment category and type are set on MainActivity before
                                    // PaymentActivity starts.
                                    MainActivity.setpaycat("Flex Printing Services");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    // set a message
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    // display toast
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Uses the same flag rule as Renew. On "2" it sets renewedit to 1 and
                        // opens MainForm, and the post category is stored right after
                        // startActivity.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Flex Printing Services");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    // set a message
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    // display toast
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate asks for confirmation in a second dialog. On Yes the flag
                        // rule is the reverse of Renew: "2" only shows the adexpr toast, and any
                        // other flag opens PostPrintActivity with renew set to "deactive".
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // A new builder shadows the outer one; this confirmation offers
                                // only Yes and No.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            // set a message
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            // display toast
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            // PostPrintActivity gets only the renew extra; the
                                            // ad's details reach it only through the AppData
                                            // values set before the first dialog.
                                            Intent intent = new Intent(getActivity(), PostPrintActivity.class);
                                            Bundle bundle = new Bundle();
                                            String renew = "deactive";
                                            bundle.putString("renew", renew);
                                            intent.putExtras(bundle);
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
                        // Back or an outside touch closes the dialog without any action, and the
                        // AppData values set above stay in place.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search view once the dialog is up. If that empties the
                        // query, onQueryTextChange brings back the full list, and the open dialog
                        // keeps the values it has already captured in its final locals.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // The filtered title still holds % for commas, as copied from the full
                        // list, so it is swapped back the same way.
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);

                        final String location1 = location.replace("'", ",");
                        AppData.setpostlocation(location1);
                        AppData.setpostid(id);


                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Flex Printing Services");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    // set a message
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    // display toast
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
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Flex Printing Services");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    // set a message
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    // display toast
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
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            // set a message
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            // display toast
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostPrintActivity.class);
                                            Bundle bundle = new Bundle();
                                            String renew = "deactive";
                                            bundle.putString("renew", renew);
                                            intent.putExtras(bundle);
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
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }

                // Returning false on every path leaves row clicks and scrolling to the
                // RecyclerView.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which never
            // happens here.
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }


        });

        // Called last, after every list, adapter field and listener is in place, because the
        // response callback fills those lists and shows button1.
        runprint();

        return rootView;
    }


    /**
     * Callback type for the host; onButtonPressed forwards to it only when mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu must contain R.id.menu_search with a SearchView action view. This method can
        // run each time the menu is prepared, so the listeners are set again on the current
        // SearchView, and searchItem is kept for the tap handler's collapse.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query puts back the full list through PrintAdAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    // A fresh PrintAdAdapter is assigned to recyclerViewadapter so that the tap
                    // handler's reference comparison matches the adapter on screen.
                    recyclerViewadapter = new PrintAdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // A non-empty query becomes a capital first letter and a lowercase rest:
                    // "bANNER" becomes "Banner" and "b" becomes "B". The empty check above keeps
                    // substring(0, 1) off an empty string.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    // The current full adapter is refreshed before filter replaces it with
                    // recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query);
                }
                // Returning true marks the submit as handled by this listener.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on each keystroke, so clearing the field brings back the full list without
                // a submit.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new PrintAdAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(newText);
                }
                return true;
            }
        });
        // Closing the search view puts a new full-list adapter back, whatever the last query was.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new PrintAdAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }


    /**
     * Rebuilds the search row set from the full title list and shows it through
     * recyclerViewadapter1; with no match every ...1 list stays empty and an empty list is shown.
     */
    public void filter(String s) {

        // the query is matched as plain text, case-insensitively
        ArrayList<String> filteredTitles = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE))));

        // All fifteen search lists are cleared first, so a new search never mixes in rows from the
        // previous one.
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

        // from walks forward through the full list. For titles [Banner, Card, Banner] and query
        // "ban" the matches are [Banner, Banner]. The first lookup searches from 0 and finds 0, so
        // from becomes 1. The second searches [Card, Banner], finds 1, and adds from to give 2.
        int from = 0;
        for (int a = 0; a < filteredTitles.size(); a++) {
            // toArray()[a] is the a-th match; it is also the value looked up by indexOf below.
            ImageTitleNameArrayListForClick1.add((String) filteredTitles.toArray()[a]);
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and ads that share a title keep their own fields. The index points
            // into the unfiltered lists, so those lists must all be the same length and in the same
            // row order.
            int ImageTitleNameArrayListForClickIndex = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredTitles.toArray()[a]);
            // The next lookup starts just past this match, so a repeated title maps to its next
            // occurrence.
            from = ImageTitleNameArrayListForClickIndex + 1;

            // Fields are copied from the full lists at the found index, which keeps every ...1
            // list in the same row order as the search title list.
            String url = ImageUrlNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String area = ImageAreaNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String contactno = ImageContactnoNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String available = ImageAvailableNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String uploader = ImageUploaderNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);


            String description = ImageDescriptionNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String timem1 = ImageTimem1NameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String timem2 = ImageTimem2NameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String address = ImageAddressNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String holidays = ImageHolidaysNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String location = ImageLocationNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String dateend = ImageDateendNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String flag = ImageFlagNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
            String id = ImageIdNameArrayListForClick.get(ImageTitleNameArrayListForClickIndex);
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

        // PrintListAdapter gets six of the fifteen lists; the other nine are filled for the tap
        // handler's dialog and AppData.
        recyclerViewadapter1 = new PrintListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Sends one POST and appends each parsed item to the full row set. Nothing here clears the
     * lists first, so a second call adds its rows after the existing ones.
     */
    public void runprint() {
        // The URL comes from ApiEndpoints.getMethod with the two literal codes, and the form
        // fields come from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("51","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The shared progress dialog is closed and cleared on success and on error
                        // alike, so neither path leaves it on screen.
                        if (AppData.progressDialog!=null && AppData.progressDialog.isShowing())
                        {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // The raw response body is logged under the tag ContentValues.
                        Log.d("ContentValues", response);
                        JSONArray jsonArray;
                        try {
                            // A body that is not a JSON array throws here and lands in the outer
                            // catch, which shows the no-data views.
                            jsonArray = new JSONArray(response);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                AdData adData2 = new AdData();
                                JSONObject json = null;
                                // If a key is missing, getString throws and this item stops
                                // filling at that field. The item is still added to
                                // ListOfdataAdapter below, and the parallel lists that did not
                                // get a value for this row are padded with "" so they keep the
                                // same length.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                // rowStart is the row count before this item, for example 4. A
                                // failure on any key pads the lists to rowStart + 1 = 5 in the
                                // catch, giving this item exactly one row in each list.
                                try {
                                    json = jsonArray.getJSONObject(i);

                                    // Commas in the title become % in both the AdData and the
                                    // title list, so "A,B" is stored as "A%B"; the tap handler
                                    // turns them back.
                                    adData2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    adData2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    adData2.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    adData2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    adData2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    adData2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    adData2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    adData2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    adData2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    adData2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Location commas become apostrophes in both places; the tap
                                    // handler restores them before storing the location in
                                    // AppData.
                                    adData2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    adData2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    adData2.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    adData2.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    adData2.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // rate and totalr go only to AdData, after all fifteen lists
                                    // have their value, so a missing one reaches the catch with
                                    // the lists already complete for this row.
                                    adData2.setAvg(json.getString("rate"));
                                    adData2.setTotal(json.getString("totalr"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padRowLists(rowStart + 1);
                                }
                                // Added even when parsing stopped part way, so ListOfdataAdapter
                                // keeps one entry per array item.
                                ListOfdataAdapter.add(adData2);
                            }
                            // The full list uses PrintAdAdapter over the AdData list. Search
                            // results come from PrintListAdapter over the filtered lists.
                            recyclerViewadapter = new PrintAdAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Written after the loop, so both strings cover every row of this
                            // response; the floating button passes them on.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront keeps the button drawn above the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An empty array still installs an empty adapter; in that case both
                            // no-data views show and the floating button is hidden again.
                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                TextView myTextView = rootView.findViewById(R.id.nodataview);
                                TextView myTextView2 = rootView.findViewById(R.id.nodata);
                                myTextView2.setVisibility(View.VISIBLE);
                                myTextView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse failure the no-data views show, and button1's visibility
                            // is not changed here.
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (AppData.progressDialog!=null && AppData.progressDialog.isShowing())
                        {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                        // Building the toast needs the fragment's activity. Any exception here,
                        // such as one from a callback that arrives after the fragment has left its
                        // activity, is caught and dropped, so only the toast is lost.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            // display toast
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        }
                        catch (Exception ex)
                        {

                        }

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null keys and values with NullPointerException, so sha, the
                // state and city ids and the email must all be non-null when Volley builds the
                // body.
                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }

        };
        // On API level 19 and below, the security provider is updated through Google Play services
        // and the queue uses a HurlStack built on TLSSocketFactory.
        if (Build.VERSION.SDK_INT <= 19){
            try {
                // installIfNeeded blocks until the provider is ready or throws one of the two Play
                // services exceptions caught below.
                ProviderInstaller.installIfNeeded(getContext());
                HttpStack stack = null;
                try {
                    // If the custom socket factory cannot be built, either exception falls back to
                    // a plain HurlStack, so the queue still gets a stack.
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
                // The first call to runprint builds the RequestQueue; later calls reuse it.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity(), stack);
                }

            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Both Play services failures return before the request is queued, so no list
                // loads and requestQueue may still be null.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
        }else{
            // The same reuse rule holds on newer devices, with Volley's default stack.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // TimeUnit gives 30 * 1000 = 30000 ms as the socket timeout.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30); // 30 seconds
        // With 0 retries the POST is sent once and fails after a single 30-second timeout; the
        // backoff multiplier has no effect here.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestOfJSonArray.setRetryPolicy(policy);
        // Reaching this line needs requestQueue to be set, which both branches above do unless
        // they returned early.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Forwards the uri only when a listener is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Pads the fifteen full lists to the given size through RowLists.padTo; only runprint's
     * per-item catch calls it.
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

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, and nulling it makes a later runprint build a
        // new queue instead of adding to a stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener means onButtonPressed does nothing after the fragment leaves its
        // activity.
        mListener = null;
    }

}
