/*
 * Fetches the current user's pet listings from the server, shows them in a ShimmerRecyclerView,
 * lets the user search them by title, and opens a renew, edit or deactivate dialog for a tapped
 * row. runpet is started at the end of onCreateView. It posts the session email with AppData's
 * sha, state and city, then parses the JSON array into PetListing objects and fifteen parallel
 * string lists that share one index per row. filter copies the matching rows from those lists into
 * a second set of fifteen lists and swaps in a StringListAdapter. The item touch listener decides
 * which set to read by comparing the RecyclerView's current adapter with the two adapter fields. A
 * tap copies the row's details into AppData statics, and the dialog's buttons then start
 * PaymentActivity, MainForm or PostPetActivity depending on the row's flag.
 */
package com.obdetec.terminator.gsmart.pet;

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

/**
 * Fragment whose list state lives entirely in fields. That state is shared by the response
 * listener, the search listeners, filter and the touch listener, all of which run on the main
 * thread.
 */
public class PetListFragment extends Fragment {
    /**
     * Filtered copies of the fifteen row lists below, cleared and refilled by filter on each
     * non-empty query. Index i here is row i of the StringListAdapter in recyclerViewadapter1, not
     * row i of the full result.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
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
     * Full result of the last runpet response, with one entry per server row in response order.
     * The fifteen lists must stay the same length so that one adapter position reads every field
     * of the same row. Titles hold commas as '%' and locations hold commas as an apostrophe.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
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
     * Assigned from getActivity() in onCreateView; nothing else in this class reads it.
     */
    Context mContext;
    /**
     * PetListing objects backing every PetAdapter built here. It gets one entry per JSON array
     * element, even when parsing that element threw.
     */
    List<PetListing> ListOfdataAdapter;
    /**
     * Adapter position of the last tapped child, written by onInterceptTouchEvent just before the
     * lists are indexed with it.
     */
    int RecyclerViewItemPosition;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over the full list. Taps read the unsuffixed lists only while the RecyclerView's
     * getAdapter() returns this exact instance, so every place that builds a new PetAdapter also
     * stores it here.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * StringListAdapter built by filter. While it is the RecyclerView's adapter, taps read the
     * suffixed lists.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    StringRequest RequestOfJSonArray;
    /**
     * Created on the first runpet call and reused by later ones. onDestroy stops it and sets it
     * back to null.
     */
    RequestQueue requestQueue;
    /**
     * Set in onPrepareOptionsMenu and collapsed after a row's dialog is shown.
     */
    MenuItem searchItem;
    SearchView searchView;
    View rootView;
    /**
     * Child view under the most recent intercepted touch, reassigned on every event the
     * RecyclerView passes to the touch listener.
     */
    View view;
    Cache cache;
    Network network;
    /**
     * Read from the session map in onCreateView and sent as the email POST parameter.
     */
    private String email;
    /**
     * Opens LocationActivity when there are rows. runpet shows it after a successful parse and
     * hides it again when the response holds no rows.
     */
    private FloatingActionButton button1;
    /**
     * Bracketed string form of the location list. For locations a,b and c,d it holds [a'b, c'd].
     * It is passed to LocationActivity under the key locc.
     */
    private String loc;
    /**
     * Bracketed string form of the title list, passed to LocationActivity under the key add.
     */
    private String add;
    /**
     * JSON keys read from every array element; a missing key makes getString throw JSONException
     * for that element.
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
    ShimmerRecyclerView shimmerRecyclerView;
    SessionManager session;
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
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Receives URIs from onButtonPressed while it is non-null; onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    public PetListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static PetListFragment newInstance(String param1, String param2) {
        PetListFragment fragment = new PetListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here are read back by onCreate through getArguments().
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the no-argument constructor
        // rather than newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Reads the session email, wires the fab and the item touch listener, allocates all row lists
     * and starts runpet. rootView is kept in a field because the response handler later finds the
     * no-data views through it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this the fragment takes no part in the options menu, so onPrepareOptionsMenu
        // would never wire the search view.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // Can be null if the session map has no email entry. getParams puts this value into a
        // Hashtable, which requires non-null values.
        email = user.get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is empty until a response adds rows, so tapping before the first
                // response, or after an empty one, shows the R.string.nodata toast. Otherwise locc
                // and add carry the bracketed strings that runpet stored.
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

        // All thirty lists and ListOfdataAdapter are allocated before runpet is called at the end
        // of this method, because the response listener, filter and the fab listener use them
        // without null checks.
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

        // Tells RecyclerView that adapter content changes don't change its own size, so it doesn't
        // request a new layout of itself on each update.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen item views cached so scrolling back reuses them without
        // rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Implementing Click Listener on RecyclerView.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent returns true only
            // on the up event of a tap. Scrolls, flings and long presses therefore never open the
            // dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            // Left empty because onInterceptTouchEvent always returns false, and RecyclerView only
            // routes events here after an intercept returns true.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Both conditions are needed. A tap in empty space below the rows has no child
                // view, and any event other than a tap-up leaves the detector false.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The reference comparison chooses the list family: the full lists while the
                    // PetAdapter is shown, the filtered lists while the StringListAdapter is
                    // shown. Any other adapter, or none, leads straight to the final return.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        // Getting clicked values and showing them in a dialog
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION comes back for a child that is being removed or not yet
                        // bound, and using it as an index would throw IndexOutOfBoundsException.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Titles were stored with commas turned into '%', so a stored title Max%
                        // Jr is shown as Max, Jr.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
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
                        // The AppData statics take the tapped row before the dialog appears, so
                        // they hold this row whichever button is pressed, or if none is. The
                        // location gets its commas back: a stored a'b becomes a,b.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("'",","));
                        AppData.setpostid(id);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // dateend is shown as received from the server, without parsing or
                        // formatting.
                        builder.setMessage("Expiration date: "+dateend);
                        // Renew goes to PaymentActivity only when flag is "2", after setting the
                        // payment category to Pets and type2 and setting renewedit to 0. Any other
                        // flag shows the R.string.adnotexpr toast instead.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Pets");
                                    MainActivity.setpaycattype("type2");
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
                        // Edit and Renew sets renewedit to 1 and starts MainForm only when flag is
                        // "2", then records Pets through setpostmove. Any other flag shows the
                        // same R.string.adnotexpr toast as Renew.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Pets");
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

                        // Deactivate first opens a confirmation dialog. On Yes the flag test runs
                        // the other way round from the buttons above: flag "2" only shows
                        // R.string.adexpr, and any other flag starts PostPetActivity with renew
                        // set to deactive.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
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
                                            Intent intent = new Intent(getActivity(), PostPetActivity.class);
                                            Bundle bunch = new Bundle();
                                            bunch.putString("renew", "deactive");
                                            intent.putExtras(bunch);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                // No only closes the confirmation dialog and leaves the row
                                // dialog's result unchanged.
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();
                            }
                        });
                        // Back or a tap outside closes the dialog without running any button, but
                        // the AppData statics set above keep the tapped row.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once the row dialog is up. This has no
                        // effect on which adapter or list family is shown.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Filtered titles are copied from the full list, so they still carry '%'
                        // for commas and are turned back in the same way.
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Same apostrophe-to-comma restoration as for the full list, since filter
                        // copies location strings unchanged.
                        AppData.setpostlocation(location.replace("'",","));
                        AppData.setpostid(id);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Pets");
                                    MainActivity.setpaycattype("type2");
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

                            public void onClick(DialogInterface dialog, int id) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Pets");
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
                        // Same confirmation and flag handling as the Deactivate button for the
                        // full list.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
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
                                            Intent intent = new Intent(getActivity(), PostPetActivity.class);
                                            Bundle bunch = new Bundle();
                                            bunch.putString("renew", "deactive");
                                            intent.putExtras(bunch);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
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
                // Returning false leaves every event to the RecyclerView and its children, so
                // scrolling keeps working and row views still see the tap.
                return false;
            }
        });

        // Called last so the lists, the fab listener and the touch listener all exist before any
        // response can arrive.
        runpet();
        return rootView;
    }

    /**
     * Forwards uri only while a listener is attached; with no listener the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the query and close listeners are attached again
        // each time. The menu must contain menu_search with a SearchView action view.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query replaces whatever is shown with a new PetAdapter over
                // ListOfdataAdapter and stores it in recyclerViewadapter, so taps index the full
                // lists again.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new PetAdapter(ListOfdataAdapter,getActivity());

                    // Setting Adapter to RecyclerView.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalises the first character and lowercases the rest, so rEX becomes Rex.
                    // substring(0, 1) relies on the empty check above, and the match in filter
                    // ignores case either way.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every keystroke, so the filtered lists and the StringListAdapter are
                // rebuilt after each character typed or deleted.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new PetAdapter(ListOfdataAdapter,getActivity());

                    // Setting Adapter to RecyclerView.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Same normalisation as on submit. A one-character query such as r becomes R,
                    // because substring(1) is then empty.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }
        });
       searchView.setOnCloseListener(new SearchView.OnCloseListener() {
           @Override
           public boolean onClose() {
               // Closing the search restores the full list through a new PetAdapter, so taps
               // index the unsuffixed lists again.
               if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
               recyclerViewadapter = new PetAdapter(ListOfdataAdapter,getActivity());
               shimmerRecyclerView.setAdapter(recyclerViewadapter);
               return true;
           }
       });
    }

    /**
     * Rebuilds the fifteen suffixed lists from the rows whose stored title contains text anywhere,
     * ignoring case, and shows them through a new StringListAdapter stored in
     * recyclerViewadapter1. Pattern.quote makes characters such as . or ( in the query match
     * literally. When nothing matches, every suffixed list ends up empty and the adapter shows no
     * rows.
     */
    public void filter(String text) {
        // creating a new array list to filter our data.
        ArrayList<String> filteredList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // Cleared first so each call starts empty instead of appending to the previous query's
        // matches.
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
        // Start index for the next title lookup. It only moves forward, because the filtered
        // titles come out in the order of the full list.
        int from = 0;
        for (int i = 0; i < filteredList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match. With titles ["Tom", "Rex", "Tom"] and the query "tom", the filtered
            // rows take the fields at index 0 and 2.
            int position = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i));
            from = position + 1;
            // Every field is read at the same position and appended together, so index i in each
            // suffixed list describes the same server row.
            String url = ImageUrlNameArrayListForClick.get(position);
            String area = ImageAreaNameArrayListForClick.get(position);
            String contactno = ImageContactnoNameArrayListForClick.get(position);
            String available = ImageAvailableNameArrayListForClick.get(position);
            String uploader = ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);
            final String description = ImageDescriptionNameArrayListForClick.get(position);
            final String timem1 = ImageTimem1NameArrayListForClick.get(position);
            final String timem2 = ImageTimem2NameArrayListForClick.get(position);
            final String address = ImageAddressNameArrayListForClick.get(position);
            final String holidays = ImageHolidaysNameArrayListForClick.get(position);
            final String location = ImageLocationNameArrayListForClick.get(position);
            final String dateend = ImageDateendNameArrayListForClick.get(position);
            final String flag = ImageFlagNameArrayListForClick.get(position);
            final String id = ImageIdNameArrayListForClick.get(position);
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
        // The StringListAdapter gets only six of the lists. The touch listener reads the other
        // fields from the suffixed lists by the same position.
        recyclerViewadapter1 = new StringListAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        // After this swap getAdapter() returns recyclerViewadapter1, and that is what sends taps
        // to the suffixed lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Fetches the listings with one POST. On success it fills the unsuffixed lists and
     * ListOfdataAdapter, then shows them through a PetAdapter.
     */
    public void runpet() {
        // ApiEndpoints.getMethod supplies the URL. The POST body comes from getParams, which
        // Volley calls when it builds the request.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("54", "2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // AppData.progressDialog is dismissed if it is showing and then cleared,
                        // whether or not the body parses.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Logs the whole raw response body under the tag ContentValues.
                        Log.d("ContentValues", response);
                        try {
                            // Throws JSONException when the body is not a JSON array. That lands
                            // in the outer catch, which only shows the no-data views.
                            JSONArray resultArray = new JSONArray(response);
                            // Each element produces one PetListing and one entry in each list, in
                            // array order.
                            for (int i = 0; i < resultArray.length(); i++) {
                                PetListing GetDataAdapter2 = new PetListing();

                                JSONObject json;

                                // Size of the lists before this element, used to trace a failure
                                // part-way. If available is missing, title and url were already
                                // added, so those two lists hold rowStart + 1 entries while the
                                // rest hold rowStart. If the element is not an object, every list
                                // still holds rowStart.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = resultArray.getJSONObject(i);

                                    // Adding image title name in array to display on RecyclerView click event.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    // Commas become '%' in the stored title, so Max, Jr is kept as
                                    // Max% Jr. The click handlers turn it back.
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                    // Adding image url name in array to display on RecyclerView click event.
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

                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    // Commas in the location become apostrophes, so a,b is kept as
                                    // a'b. In the string built later by setLoc, the only commas
                                    // left are the ", " separators that ArrayList.toString puts
                                    // between entries.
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
                                    // rate and totalr go only into the PetListing. A JSONException
                                    // from either comes after all fifteen lists already hold this
                                    // row.
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    // rowStart + 1 is the length every list would have reached had
                                    // the element parsed fully. It is handed to RowLists.padTo
                                    // along with all fifteen lists.
                                    padRowLists(rowStart + 1);
                                }
                                // Added even when parsing threw, so ListOfdataAdapter holds one
                                // PetListing per array element and adapter positions follow the
                                // response order.
                                ListOfdataAdapter.add(GetDataAdapter2);

                            }

                            // The new PetAdapter is stored in recyclerViewadapter so the touch
                            // listener's identity check matches it.
                            recyclerViewadapter = new PetAdapter(ListOfdataAdapter,getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // For an empty array both strings become [].
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The fab is shown only after the body parses as an array, and
                            // bringToFront draws it above the list. The block below hides it again
                            // when there are no rows.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // Checks the title list rather than the array length, so the no-data
                            // views appear for an empty array as well.
                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView rr=(TextView)rootView.findViewById(R.id.nodataview);
                                TextView nodataview = (TextView)rootView.findViewById(R.id.nodata);
                                nodataview.setVisibility(View.VISIBLE);
                                rr.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            // A body that is not a JSON array shows the no-data views and leaves
                            // the fab's visibility and the current adapter as they were.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                        }
                    } },new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On any Volley error, including the 30-second timeout with no retry, the progress
                // dialog is cleared the same way as on success and R.string.nonet2 is shown.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Any exception while building the toast is caught and ignored. One example is
                // getActivity() returning null after the fragment is detached.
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
                }catch(Exception e){

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable throws NullPointerException for a null value, so the session email and
                // AppData's sha, state and city must all be non-null when Volley builds the body.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }
        };
        // On API 19 and below, updates the security provider through Google Play services and
        // builds the queue on a HurlStack using TLSSocketFactory. Newer versions use Volley's
        // default queue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // If Play services needs repair, the user gets a notification. After either Play
                // services exception, runpet returns before the request is queued, so neither
                // callback runs and AppData.progressDialog is left as it was.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                return;
            }

            // If TLSSocketFactory cannot be built, the code falls back to a plain HurlStack, logs
            // it, and still sends the request.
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

            // The queue, and the stack chosen for it, are built only once. Later runpet calls
            // reuse it until onDestroy clears it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // TimeUnit turns 30 seconds into 30000 milliseconds for the timeout. Zero retries means
        // the POST is sent once, so the backoff multiplier never comes into play.
        RequestOfJSonArray.setRetryPolicy(
                new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers the listener and error callbacks on the main thread, which is why they
        // can touch views directly.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Hands size and all fifteen unsuffixed lists to RowLists.padTo. The suffixed lists are not
     * passed because filter rebuilds them from these.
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
        // Stopping the queue halts its dispatchers. Setting it to null makes any later runpet call
        // build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so onButtonPressed stops forwarding once the fragment is detached from its host.
        mListener = null;
    }


    /**
     * Callback a host can implement to receive the URIs passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
