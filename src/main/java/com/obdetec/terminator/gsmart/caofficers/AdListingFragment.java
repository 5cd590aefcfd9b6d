/*
 * Fetches a list of listings from the server, shows them in a shimmer recycler list, lets the user
 * search them by title, and opens a dialog with Renew, Edit and Renew, and Deactivate actions for
 * a tapped row. runcaofficers posts the session email and the state, city and sha values from
 * AppData. It turns each JSON object of the reply into a CaOfficer and also appends each field to
 * sixteen parallel "full" lists, which stay aligned by index. A search copies the matching rows
 * into a second set of lists ending in "1" and swaps in an OfficerListAdapter over them. The touch
 * handler checks which adapter is attached to decide which set of lists a tapped position indexes.
 * The floating button passes every location and title, joined into two strings, to
 * LocationActivity.
 */
package com.obdetec.terminator.gsmart.caofficers;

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
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two sets of parallel lists. The full lists describe every row of the last server reply,
 * and the "1" lists describe the current search result. In each set, index i of every list refers
 * to the same listing, so any code that adds to one list of a set must add to all of them in the
 * same order.
 */
public class AdListingFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Receives URIs from onButtonPressed when it is not null, and is set back to null in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Adapter over the full list, rebuilt after each load and whenever the search is cleared or
     * closed. The touch handler compares the attached adapter with this field by identity, so it
     * must hold the instance that is actually attached.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the current search result, replaced on every filter call. While it is attached,
     * a tapped position indexes the "1" lists.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * CaOfficer objects in reply order, one per JSON object even when a field failed to parse.
     * This is the data behind CaOfficersAdapter.
     */
    List<CaOfficer> ListOfdataAdapter;
    StringRequest RequestOfJSonArray;
    /**
     * Created on the first runcaofficers call and reused by later calls; onDestroy stops it.
     */
    RequestQueue requestQueue;
    Cache cache;
    Network network;
    /**
     * Titles of all rows, with each comma stored as "%". The search filter matches against this
     * list, and setadd joins it for the floating button.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    Context mContext;
    /**
     * JSON keys read from each object of the server reply, one for each parallel list.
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
     * Search-result lists, cleared and refilled by filter. Index i in each of them describes the
     * same matching listing.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageCateNameArrayListForClick1;
    ArrayList<String> ImageServicesNameArrayListForClick1;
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
     * Full lists in reply order, each holding exactly one entry per JSON object, either parsed or
     * padded with an empty string.
     */
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageCateNameArrayListForClick;
    ArrayList<String> ImageServicesNameArrayListForClick;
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
     * Adapter position of the last tapped row. The touch handler uses it to index whichever set of
     * lists matches the attached adapter.
     */
    int RecyclerViewItemPosition;
    /**
     * Child view found under the last intercepted touch point, or null when the touch fell between
     * rows.
     */
    View view;
    private String mParam1;
    private String mParam2;
    View rootView;
    private FloatingActionButton button1;
    /**
     * Joined form of the location list, as produced by ArrayList.toString, passed to
     * LocationActivity as "locc".
     */
    private String loc;
    /**
     * Joined form of the title list, passed to LocationActivity as "add".
     */
    private String add;
    /**
     * Search menu item captured in onPrepareOptionsMenu. Its action view is collapsed after a row
     * is tapped.
     */
    MenuItem searchItem;
    SearchView searchView;
    SessionManager session;
    /**
     * Email of the signed-in user, read in onCreateView and sent as a POST field by runcaofficers.
     */
    private String email;

    /**
     * Read by the floating button when it starts LocationActivity, and written once each load has
     * finished.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Like getLoc, but for the joined title string.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    public AdListingFragment() {
    }

    /**
     * Stores both strings in the argument bundle, where onCreate picks them up after the framework
     * recreates the fragment.
     */
    public static AdListingFragment newInstance(String param1, String param2) {
        AdListingFragment fragment = new AdListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two arguments into fields when the fragment was created through newInstance.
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
     * Builds the view, sets up the empty lists and the touch handling, then starts the network
     * load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment takes no part in the options menu, so
        // onPrepareOptionsMenu and the search wiring would not run.
        setHasOptionsMenu(true);
        // The email must be read here, before runcaofficers, because the request's getParams sends
        // it.
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The button is hidden until a load finishes, and hidden again when the reply holds no
        // rows or cannot be parsed.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty location list means the load returned no rows or has not finished yet.
                // In that case a toast is shown instead of opening the map screen.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent inten = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // Both extras are the single joined strings, not lists. LocationActivity
                    // receives every row's location and title at once.
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    inten.putExtras(b);
                    startActivity(inten);

                }
                else{
                    // Builds a toast from the custom_toast2 layout with the no-data text. The same
                    // pattern, using custom_toast, appears throughout the dialogs.
                    LayoutInflater inflater2 = getLayoutInflater();
                    View layout = inflater2.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView=(TextView)layout.findViewById(R.id.text);
                    textView.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Every list is created before the touch listener and the request are set up, so a tap or
        // a reply that arrives early never finds a null list.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap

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
        ListOfdataAdapter = new ArrayList<>();
        // Row views do not change the list's own size, so adapter changes need no full relayout.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views before they are recycled, so scrolling back shows
        // existing views instead of rebinding them.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Used only to tell a tap apart from a scroll. Because onSingleTapUp returns true,
            // onTouchEvent returns true only for the up event that ends a single tap.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {


                    return true;
                }

            });

            // Runs for every touch on the list. It opens the dialog only when a tap lands on a
            // row, and it never takes over the gesture.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Finds the row under the touch point. Touches on empty space give null and are
                // ignored.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // An identity check picks the set of lists. The full lists belong with the
                    // full-list adapter, and the "1" lists belong with the search adapter.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        // Getting childs position.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // A row that is being removed or has not been laid out yet has no adapter
                        // position, and reading the lists with it would fail.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Get on click item value here.
                        String getInItemEmailOnClick = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String getInItemImageOnClick = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                        String getInItemServicesOnClick = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemCateOnClick = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemContactnoOnClick = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemAreaOnClick = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemTimem1OnClick = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemTimem2OnClick = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemHolidaysOnClick = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemAddressOnClick = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemDescriptionOnClick = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemLocationOnClick = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemUploaderOnClick = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemDateendOnClick = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        // Must be final because the button listeners below read it after this
                        // method has returned.
                        final String getInItemFlagOnClick = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String getInItemIdOnClick = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The tapped row's fields are stored in AppData before the dialog opens,
                        // so they are in place whichever button starts another screen.
                        AppData.setposttitle(getInItemEmailOnClick);
                        AppData.setpostowner(getInItemUploaderOnClick);
                        AppData.setpostarea(getInItemAreaOnClick);
                        AppData.setpostAddress(getInItemAddressOnClick);
                        AppData.setpostContno(getInItemContactnoOnClick);
                        // Turns the "'" separators that runcaofficers put into the location back
                        // into commas. For example, "18.5'73.8" becomes "18.5,73.8".
                        AppData.setpostlocation(getInItemLocationOnClick.replace("'",","));
                        AppData.setpostid(getInItemIdOnClick);
// Show the dialog to get the confirmation from the user
                        AlertDialog.Builder ad = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        ad.setTitle(getInItemEmailOnClick);
                        ad.setIcon(android.R.drawable.ic_dialog_info);
                        ad.setMessage("Expiration date: " + getInItemDateendOnClick);
                        // Renewal goes ahead only when the flag is "2". Any other flag gets the
                        // adnotexpr toast.
                        ad.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                if (getInItemFlagOnClick.equals("2")) {
                                    // With category type "0" the renewal form opens directly with
                                    // the extra renew="renew". Any other type first sets the
                                    // payment category and a type string, such as "type3" for type
                                    // "3", and then opens PaymentActivity.
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intentr = new Intent(GsmartApplication.getAppContext(), PostCaOfficersActivity.class);
                                        Bundle br = new Bundle();
                                        br.putString("renew", "renew");
                                        intentr.putExtras(br);
                                        startActivity(intentr);
                                    } else {
                                        MainActivity.setpaycat("CA Officers");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        // renewedit is set to 0 on this path and to 1 on Edit and
                                        // Renew, so that flag tells which action led to the next
                                        // screen.
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView=(TextView)layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });  // End of positive button.
                        // Edit and Renew follows the same flag gate as Renew, but always opens
                        // MainForm and marks the move as "CA Officers".
                        ad.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {

                                if (getInItemFlagOnClick.equals("2")) {
                                    AppData.renewedit = 1;
                                    final Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("CA Officers");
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
                        // Asks for confirmation before deactivating. On Yes, the flag check is the
                        // reverse of Renew's.
                        ad.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder ad = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                ad.setTitle("Are you sure?");
                                ad.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // A row with flag "2" only gets the adexpr toast. Rows
                                        // with any other flag open the form with the extra
                                        // renew="deactive".
                                        if (getInItemFlagOnClick.equals("2")) {

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView=(TextView)layout.findViewById(R.id.text);
                                            textView.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intentdea = new Intent(getActivity(), PostCaOfficersActivity.class);
                                            Bundle br = new Bundle();
                                            br.putString("renew", "deactive");
                                            intentdea.putExtras(br);
                                            startActivity(intentdea);

                                        }
                                    }
                                });
                                ad.setNegativeButton("No", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // No just closes the confirmation and leaves the first
                                        // dialog's choice undone.
                                        dialogInterface.dismiss();
                                    }
                                });
                                ad.show();
                            }
                        });
                        // A back press or an outside touch closes the dialog without any action.
                        ad.setCancelable(true);
                        ad.show();
                        // Collapses the search field after the dialog opens, so the search box
                        // closes while the dialog is showing.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
// Getting childs position.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // This branch repeats the handling above, but reads every field from the
                        // "1" lists, which hold the search result at the same positions as the
                        // attached adapter.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Get on click item value here.
                        String getInItemEmailOnClick = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String getInItemImageOnClick = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                        String getInItemServicesOnClick = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemCateOnClick = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemContactnoOnClick = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemAreaOnClick = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemTimem1OnClick = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemTimem2OnClick = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemHolidaysOnClick = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemAddressOnClick = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemDescriptionOnClick = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemLocationOnClick = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemUploaderOnClick = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemDateendOnClick = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String getInItemFlagOnClick = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String getInItemIdOnClick = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(getInItemEmailOnClick);
                        AppData.setpostowner(getInItemUploaderOnClick);
                        AppData.setpostarea(getInItemAreaOnClick);
                        AppData.setpostAddress(getInItemAddressOnClick);
                        AppData.setpostContno(getInItemContactnoOnClick);
                        // Same "'" to comma restoration as in the full-list branch.
                        AppData.setpostlocation(getInItemLocationOnClick.replace("'",","));
                        AppData.setpostid(getInItemIdOnClick);
// Show the dialog to get the confirmation from the user
                        AlertDialog.Builder ad = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        ad.setTitle(getInItemEmailOnClick);
                        ad.setIcon(android.R.drawable.ic_dialog_info);
                        ad.setMessage("Expiration date: " + getInItemDateendOnClick);
                        ad.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {
                                if (getInItemFlagOnClick.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intentr = new Intent(GsmartApplication.getAppContext(), PostCaOfficersActivity.class);
                                        Bundle br = new Bundle();
                                        br.putString("renew", "renew");
                                        intentr.putExtras(br);
                                        startActivity(intentr);
                                    } else {
                                        MainActivity.setpaycat("CA Officers");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView=(TextView)layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });  // End of positive button.
                        ad.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {

                                if (getInItemFlagOnClick.equals("2")) {
                                    AppData.renewedit = 1;
                                    final Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("CA Officers");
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
                        ad.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder ad = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                ad.setTitle("Are you sure?");
                                ad.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        if (getInItemFlagOnClick.equals("2")) {

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView=(TextView)layout.findViewById(R.id.text);
                                            textView.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intentdea = new Intent(getActivity(), PostCaOfficersActivity.class);
                                            Bundle br = new Bundle();
                                            br.putString("renew", "deactive");
                                            intentdea.putExtras(br);
                                            startActivity(intentdea);

                                        }
                                    }
                                });
                                ad.setNegativeButton("No", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                ad.show();
                            }
                        });
                        ad.setCancelable(true);
                        ad.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }

                // Returning false lets the RecyclerView keep scrolling normally, even after a tap
                // has opened the dialog.
                return false;

            }

            // This is left empty because onInterceptTouchEvent never claims a gesture, so no
            // events are routed here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });

        // Starts the load only after the lists, the adapter slots and the button exist, since the
        // reply handler writes to all of them.
        runcaofficers();
        // Passes the same "7" that runcaofficers uses to pick its endpoint to the running
        // MainActivity instance.
        MainActivity.instance.getCatType("7");
        return rootView;
    }

    /**
     * Wires the search box each time the menu is prepared, replacing any listeners set by an
     * earlier call.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty query brings back the full list through a fresh adapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new CaOfficersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Refreshes the full-list adapter before filter swaps in the search adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Recases the query before filtering, so "tAX" becomes "Tax". Matching ignores
                    // case, so for plain ASCII text this does not change which titles match. The
                    // query is non-empty here, so substring(0, 1) cannot fail.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }


                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new CaOfficersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }

                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search returns to the full list through a new CaOfficersAdapter over
                // ListOfdataAdapter, as after the first load.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new CaOfficersAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Builds the "1" lists from the full-list rows whose title contains the query anywhere,
     * keeping reply order, then attaches an OfficerListAdapter over them. Titles hold "%" in place
     * of commas, so a query containing a comma will not match them. For example, "Tax," does not
     * match a title stored as "Tax% Audit".
     */
    public void filter(String query){
        // The query is matched literally, not as a regular expression.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)));
        // This local list shadows the field with the same name. Plain
        // ImageTitleNameArrayListForClick1 below means the matches, and the this.-prefixed name
        // means the field being refilled.
        ArrayList<String> ImageTitleNameArrayListForClick1 = Lists.newArrayList(result);
        // Every "1" list is emptied before it is refilled. A leftover entry would shift the
        // indexes of one list against the others.
        this.ImageTitleNameArrayListForClick1.clear();
        this.ImageUrlNameArrayListForClick1.clear();
        this.ImageAreaNameArrayListForClick1.clear();
        this.ImageContactnoNameArrayListForClick1.clear();
        this.ImageCateNameArrayListForClick1.clear();
        this.ImageServicesNameArrayListForClick1.clear();
        this.ImageUploaderNameArrayListForClick1.clear();
        this.ImageDescriptionNameArrayListForClick1.clear();
        this.ImageTimem1NameArrayListForClick1.clear();
        this.ImageTimem2NameArrayListForClick1.clear();
        this.ImageAddressNameArrayListForClick1.clear();
        this.ImageHolidaysNameArrayListForClick1.clear();
        this.ImageLocationNameArrayListForClick1.clear();
        this.ImageDateendNameArrayListForClick1.clear();
        this.ImageFlagNameArrayListForClick1.clear();
        this.ImageIdNameArrayListForClick1.clear();
        // Lower bound for the next title lookup. It starts at the first row.
        int from = 0;
        for(int i=0;i<ImageTitleNameArrayListForClick1.size(); i++){
            this.ImageTitleNameArrayListForClick1.add(ImageTitleNameArrayListForClick1.get(i));
            // Rows are looked up again by title, searching after the previous match, so every field
            // of a match comes from its own row. Each field is appended at the same position, so
            // index i in every "1" list describes the same listing.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(ImageTitleNameArrayListForClick1.get(i));
            // For example, with titles ["A", "B", "A"] and query "A", the matches are ["A", "A"].
            // The first lookup finds index 0 and sets from to 1. The second searches ["B", "A"],
            // finds 1 there and gives index 2, so both matching rows are kept.
            from = index + 1;
                // Copies every field of the matched full-list row, in the same loop pass as the
                // title, keeping the "1" lists aligned.
                String getInItemImageOnClick = ImageUrlNameArrayListForClick.get(index);
                String getInItemAreaOnClick = ImageAreaNameArrayListForClick.get(index);
                String getInItemContactnoOnClick = ImageContactnoNameArrayListForClick.get(index);
                String getInItemCateOnClick = ImageCateNameArrayListForClick.get(index);
                String getInItemUploaderOnClick = ImageUploaderNameArrayListForClick.get(index);
                this.ImageUrlNameArrayListForClick1.add(getInItemImageOnClick);
                this.ImageAreaNameArrayListForClick1.add(getInItemAreaOnClick);
                this.ImageContactnoNameArrayListForClick1.add(getInItemContactnoOnClick);
                this.ImageCateNameArrayListForClick1.add(getInItemCateOnClick);
                this.ImageUploaderNameArrayListForClick1.add(getInItemUploaderOnClick);
                String getInItemDescriptionOnClick = ImageDescriptionNameArrayListForClick.get(index);
                String getInItemTimem1OnClick = ImageTimem1NameArrayListForClick.get(index);
                String getInItemTimem2OnClick = ImageTimem2NameArrayListForClick.get(index);
                String getInItemAddressOnClick = ImageAddressNameArrayListForClick.get(index);
                String getInItemHolidaysOnClick = ImageHolidaysNameArrayListForClick.get(index);
                String getInItemLocationOnClick = ImageLocationNameArrayListForClick.get(index);
                String getInItemServicesOnClick = ImageServicesNameArrayListForClick.get(index);
                String getInItemDateendOnClick = ImageDateendNameArrayListForClick.get(index);
                String getInItemFlagOnClick = ImageFlagNameArrayListForClick.get(index);
                String getInItemIdOnClick = ImageIdNameArrayListForClick.get(index);

                this.ImageDescriptionNameArrayListForClick1.add(getInItemDescriptionOnClick);
                this.ImageTimem1NameArrayListForClick1.add(getInItemTimem1OnClick);
                this.ImageTimem2NameArrayListForClick1.add(getInItemTimem2OnClick);
                this.ImageAddressNameArrayListForClick1.add(getInItemAddressOnClick);
                this.ImageHolidaysNameArrayListForClick1.add(getInItemHolidaysOnClick);
                this.ImageLocationNameArrayListForClick1.add(getInItemLocationOnClick);
                this.ImageServicesNameArrayListForClick1.add(getInItemServicesOnClick);
                this.ImageDateendNameArrayListForClick1.add(getInItemDateendOnClick);
                this.ImageFlagNameArrayListForClick1.add(getInItemFlagOnClick);
                this.ImageIdNameArrayListForClick1.add(getInItemIdOnClick);
        }

        // The adapter receives only six of the lists. The other "1" lists are read by the tap
        // handler when a row is selected.
        recyclerViewadapter1 = new OfficerListAdapter(this.ImageTitleNameArrayListForClick1, this.ImageUrlNameArrayListForClick1, this.ImageAreaNameArrayListForClick1, this.ImageContactnoNameArrayListForClick1, this.ImageCateNameArrayListForClick1, this.ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards the URI to the host's listener, and does nothing while no listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Posts the search fields to the listing endpoint. The reply handler fills the full lists,
     * ListOfdataAdapter and the joined strings for the floating button, then attaches the
     * full-list adapter. Rows are appended to the existing lists and are not cleared first.
     */
    public void runcaofficers() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("7", "2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The progress dialog is shared through AppData. Dismissing it only while
                        // it is showing, and then setting it to null, leaves nothing behind for
                        // the next screen to dismiss.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        Log.d("ContentValues", response.toString());

                        try {
                            // A reply that is not a JSON array goes to the outer catch, which
                            // shows the no-data views.
                            JSONArray jsonarray = new JSONArray(response);
                            for (int i = 0; i < jsonarray.length(); i++) {
                                CaOfficer gsons = new CaOfficer();
                                // Getting json object
                                JSONObject json_data = null;
                                // Target size of every full list once this row is stored: the
                                // current row count plus one. For example, with 4 rows already
                                // stored, rowEnd is 5. If reading "area" fails, the lists already
                                // filled hold 5 entries and padding brings the rest from 4 to 5.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;

                                try {
                                    // getJSONObject and getString throw JSONException for a
                                    // non-object element or a missing key, which ends the reads
                                    // for this row only.
                                    json_data = jsonarray.getJSONObject(i);
                                    gsons.setImageTitle(json_data.getString(Image_Name).replace(",","%"));
                                    // Title commas become "%" for the same reason: setadd joins
                                    // the titles with ", ", and a comma inside a title would split
                                    // it in two. The search filter sees the "%" form; the tap
                                    // handler turns it back into a comma.
                                    ImageTitleNameArrayListForClick.add(json_data.getString(Image_Name).replace(",","%"));
                                    gsons.setImageUrl(json_data.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json_data.getString(Image_URL));
                                    gsons.setServices(json_data.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add(json_data.getString(Image_Services));
                                    gsons.setCate(json_data.getString(Image_Cate));
                                    ImageCateNameArrayListForClick.add(json_data.getString(Image_Cate));
                                    gsons.setContactno(json_data.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json_data.getString(Image_Contactno));
                                    gsons.setArea(json_data.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json_data.getString(Image_Area));
                                    gsons.setTimem1(json_data.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json_data.getString(Image_Timem1));
                                    gsons.setTimem2(json_data.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json_data.getString(Image_Timem2));
                                    gsons.setHolidays(json_data.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json_data.getString(Image_Holidays));
                                    gsons.setAddress(json_data.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json_data.getString(Image_Address));
                                    gsons.setDescription(json_data.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json_data.getString(Image_Description));
                                    // Commas inside a location become "'", because setLoc joins
                                    // all locations with ", ", and a comma inside one location
                                    // would be taken as a separator. For example, "18.5,73.8" is
                                    // stored as "18.5'73.8".
                                    gsons.setLocation(json_data.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json_data.getString(Image_Location).replace(",","'"));
                                    gsons.setUploader(json_data.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json_data.getString(Image_Uploader));
                                    gsons.setDateend(json_data.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json_data.getString(Image_Dateend));
                                    gsons.setFlag(json_data.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json_data.getString(Image_Flag));
                                    gsons.setId(json_data.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json_data.getString(Image_Id));
                                    // rate and totalr are kept only on the CaOfficer for the list
                                    // adapter. They have no parallel list, so the search result
                                    // and the tap handler do not see them.
                                    gsons.setAvg(json_data.getString("rate"));
                                    gsons.setTotal(json_data.getString("totalr"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Pads only the parallel lists. The CaOfficer keeps whatever
                                    // fields were set before the failure.
                                    padFullLists(rowEnd);
                                }
                                // A row missing a key is still added here, carrying the fields
                                // read before the failure; the lists it did not reach were padded
                                // with empty strings above.
                                ListOfdataAdapter.add(gsons);
                            }
                            // A new adapter over the whole ListOfdataAdapter replaces whatever
                            // adapter was attached, including a search result.
                            recyclerViewadapter = new CaOfficersAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // ArrayList.toString joins the entries as "[a, b]". For example, two
                            // locations give "[18.5'73.8, 19.0'72.8]", which is one string in the
                            // "locc" extra.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // Brought to the front so the button stays above the list after the
                            // adapter swap.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // An empty reply shows both no-data views and hides the button again.
                            if ((ImageTitleNameArrayListForClick.isEmpty())) {
                                TextView nodatat = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView nodataimge = (TextView) rootView.findViewById(R.id.nodata);
                                nodataimge.setVisibility(View.VISIBLE);
                                nodatat.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Same no-data state as an empty reply, used when the whole response
                            // cannot be read as an array.
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception while building the toast is ignored, for example when the
                        // fragment no longer has an activity by the time the error arrives.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textView=(TextView)layout.findViewById(R.id.text);
                            textView.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } catch (Exception ignored) {

                        }
                    }
                }) {
            /**
             * Passing the POST form parameters
             */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Each value put into this Hashtable must be non-null, because Hashtable.put
                // throws NullPointerException for a null value.
                Map<String, String> mStringMap = new Hashtable<String, String>();
                mStringMap.put("sha",AppData.getsha());
                mStringMap.put("state_id", AppData.getpoststate());
                mStringMap.put("city_id", AppData.getpostcity());
                mStringMap.put("email", email);
                return mStringMap;
            }
        };
        // Android 4.4 and older may lack an up-to-date TLS provider. These versions first update
        // the provider through Google Play services and then use a socket factory for the
        // connection.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // If Play services cannot update the provider, the method returns before queuing,
                // so no request is sent on these versions.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            // Falls back to a default HurlStack when TLSSocketFactory cannot be built, so the
            // request is still sent over the platform's default sockets.
            HttpStack stack = null;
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
            // The stack is used only when the queue is first created. Later calls reuse the
            // existing queue and discard the new stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Volley timeout in milliseconds for the one attempt.
        int socketTimeout = 30000;//30 seconds
        // A retry count of 0 means a timed-out request fails at once and reaches onErrorResponse,
        // without being sent again.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestOfJSonArray.setRetryPolicy(policy);
        // Queues the request, and its listeners run on the main thread once the reply arrives.
        requestQueue.add(RequestOfJSonArray);


    }

    // Pads every full list up to size with empty strings, so a row with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        // Delegates to RowLists.padTo with all sixteen full lists. Any full list added later must
        // also be listed here, or its indexes will drift after a failed row.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);
    }

    /**
     * Drops the listener reference so the detached fragment does not keep the host alive.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Stopping the queue keeps requests still waiting in it from being dispatched after the
     * fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Callback the hosting activity can implement to receive URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
