/*
 * Loads listings from a server endpoint and shows them in a shimmer list with search, a map button
 * and a per-row action dialog. onCreateView builds the views, the empty parallel lists and the tap
 * listener, then calls runboutique, whose Volley POST sends the session email and the values from
 * AppData's getsha, getpoststate and getpostcity. The response fills BoutiqueListing rows plus
 * seventeen parallel string lists that share one index per listing. Search text runs filter, which
 * copies matching rows into a second set of parallel lists shown by a BoutiqueCardAdapter. The tap
 * handler picks the list set by which adapter is attached, then writes the chosen listing into
 * AppData before offering Renew, Edit and Renew or Deactivate.
 */
package com.obdetec.terminator.gsmart.boutique;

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
 * All state sits in instance fields shared by the lifecycle methods, the Volley callbacks and the
 * touch and search listeners. Volley delivers responses on the main thread, so all of these run on
 * one thread. The lists are only usable after onCreateView has run, since that is where each one
 * is created.
 */
public class BoutiqueFragment2 extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created lazily by the first runboutique call and reused by later calls; onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Rebuilt on every runboutique call, so each call queues a fresh request with new listeners.
     */
    StringRequest RequestOfJSonArray;
    /**
     * The list widget; whichever adapter it currently holds tells the tap handler which set of
     * parallel lists a position indexes.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * JSON keys read from each object of the response array, one per parallel list below. Each row
     * also reads rate and totalr, which appear only as literals in runboutique and have no
     * parallel list.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Available = "available";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Cloths = "cloths";
    String Image_Acc = "acc";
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
     * Full parallel lists filled by runboutique in response order: index i of every list describes
     * the same listing. Titles are stored with commas replaced by '%' and locations with commas
     * replaced by an apostrophe. The lists must stay equal in length; trimLists restores that
     * after an object is only partly read.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageClothsNameArrayListForClick;
    ArrayList<String> ImageAccNameArrayListForClick;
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
     * Filtered parallel lists, cleared and rebuilt by filter on each non-empty query and indexed
     * by position in the BoutiqueCardAdapter. They hold copies of full-list entries, so each
     * matching listing keeps the same index across all seventeen.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageClothsNameArrayListForClick1;
    ArrayList<String> ImageAccNameArrayListForClick1;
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
     * Linear layout manager created once in onCreateView.
     */
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over ListOfdataAdapter. It is replaced by a new BoutiqueListingAdapter each time
     * search is cleared or closed, so the tap handler's identity check compares against the latest
     * instance.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, replaced on every filter call.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Child view found under the last intercepted touch; written by onInterceptTouchEvent and null
     * when the touch falls between rows.
     */
    View view;
    Context mContext;
    Network network;
    Cache cache;
    /**
     * Set in onPrepareOptionsMenu; the tap handler collapses it after opening the dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Adapter position of the last tapped row, in the full or the filtered lists depending on the
     * attached adapter.
     */
    int RecyclerViewItemPosition;
    /**
     * Source of the email value sent with each request.
     */
    SessionManager session;
    /**
     * Row data for the BoutiqueListingAdapter that shows the full list. The parallel lists are
     * kept separately for filter() and taps.
     */
    List<BoutiqueListing> ListOfdataAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * Read from the session in onCreateView before runboutique runs, since getParams sends it.
     */
    private String email;
    /**
     * Map button. It stays hidden until a response parses, is shown after that, and is hidden
     * again when no rows came back or the body was not a JSON array.
     */
    private FloatingActionButton button1;
    /**
     * loc and add hold the toString of the location and title lists, which are handed to
     * LocationActivity. Commas inside entries were replaced during parsing, so the only commas in
     * these strings are the list separators. Example: locations 12.5,77.1 and 13.0,80.2 are stored
     * as 12.5'77.1 and 13.0'80.2, giving loc "[12.5'77.1, 13.0'80.2]".
     */
    private String loc;
    private String add;
    private OnFragmentInteractionListener mListener;

    View rootView;

    public BoutiqueFragment2() {
        // Required empty public constructor
    }

    /**
     * Plain accessors for loc and add, set once per response in runboutique and read by the map
     * button.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc1) {
        loc = loc1;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String add1) {
        add = add1;
    }

    /**
     * Stores both strings in the arguments bundle, which the framework keeps when it recreates the
     * fragment, unlike constructor parameters.
     */
    public static BoutiqueFragment2 newInstance(String param1, String param2) {
        BoutiqueFragment2 fragment = new BoutiqueFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was created without newInstance, and the two fields
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view and all list state before starting the request. The order matters because
     * the response handler, the map button and the tap handler all use the lists created here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this the fragment gets no menu callbacks, so onPrepareOptionsMenu would never
        // wire up the search view.
        setHasOptionsMenu(true);
        // Reads the stored user map; the "email" entry is null if the session holds none.
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // get email
        email = user.get("email");
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Once rows are loaded, opens LocationActivity with loc under "locc" and add under "add".
        // Before the response arrives, or when it held no rows, the location list is empty and a
        // toast with the nodata string is shown instead.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Each full list starts empty here; the map button, filter and the response handler all
        // assume these lists exist.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        // Disk cache in the app cache directory, capped at 1024 * 1024 = 1,048,576 bytes.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap

// Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageAvailableNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageClothsNameArrayListForClick = new ArrayList<String>();
        ImageAccNameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageDateendNameArrayListForClick = new ArrayList<String>();
        ImageFlagNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();

        // The filtered set starts empty; filter fills it on the first non-empty query.
        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageClothsNameArrayListForClick1 = new ArrayList<String>();
        ImageAccNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageDateendNameArrayListForClick1 = new ArrayList<String>();
        ImageFlagNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();

        // The row list starts empty; the response handler appends one BoutiqueListing for each
        // object read at least as far as its id.
        ListOfdataAdapter = new ArrayList<>();

        // Tells the RecyclerView that its own size does not depend on adapter contents, so item
        // changes need no relayout of the list widget itself.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views bound, so scrolling back to them avoids
        // rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Intercepts touches only to detect taps; it never takes over the gesture.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report true for
            // the up event of a single tap. Downs, moves and flings report false, so scrolling
            // never opens the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }
            });

            // Never called, because onInterceptTouchEvent returns false on every path and so never
            // claims the gesture.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

            // Runs for every touch on the list before the rows see it. It opens a dialog on a tap
            // but always returns false, so the RecyclerView and its rows keep receiving the
            // gesture and scrolling still works.
            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {

                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter identity decides which set of parallel lists the position refers
                    // to: the full lists here, the filtered ones in the branch below. An adapter
                    // that is neither matches no branch, and the tap does nothing.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        // NO_POSITION comes back when the row is being removed or the adapter
                        // changed before the next layout; the tap is then ignored.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Every list is read at the same position, which is valid because each
                        // full list holds one entry per shown row. The title's '%' signs become
                        // commas again for display, e.g. stored "Silk% Cotton" becomes "Silk,
                        // Cotton"; a '%' that was already in the received name also turns into a
                        // comma.
                        final String title = ImageTitleNameArrayListForClick
                                .get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String cloths = ImageClothsNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String acc = ImageAccNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick
                                .get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick
                                .get(RecyclerViewItemPosition);

                        // Publishes the tapped listing through AppData's static setters as soon as
                        // the dialog opens, before any button is pressed, so these values stay set
                        // even if the dialog is cancelled. The location's apostrophes turn back
                        // into commas, e.g. 12.5'77.1 becomes 12.5,77.1.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("'",","));
                        AppData.setpostid(id);


                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // dateend is shown exactly as it was received from the server.
                        builder.setMessage("Expiration date: " +dateend);
                        // Renew acts only on flag "2". With MainActivity.getcattype() equal to "0"
                        // it opens PostBoutiqueActivity with renew set to "renew". Otherwise it
                        // sets the pay category to "Boutique" and the pay type to "type" plus the
                        // cattype, e.g. "3" gives "type3", sets renewedit to 0 and opens
                        // PaymentActivity.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        // The intent's context only resolves the target class; the
                                        // fragment's own startActivity performs the launch.
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostBoutiqueActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew","renew");

                                        intent.putExtras(b);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Boutique");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent;
                                        intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    // Any flag other than "2" shows the adnotexpr toast and
                                    // launches nothing.
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Edit and Renew also requires flag "2". It sets renewedit to 1, opens
                        // MainForm and sets postmove to "Boutique". startActivity only schedules
                        // the launch, so the new screen is created after this handler has finished
                        // and both values have been set.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Boutique");
                                }else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate asks for confirmation first. Its check is the reverse of
                        // Renew: flag "2" only shows the adexpr toast, while any other flag opens
                        // PostBoutiqueActivity with renew set to "deactive".
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog8, int which8) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog1, int which1) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostBoutiqueActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew","deactive");
                                            intent.putExtras(b);
                                            startActivity(intent);

                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // No only closes the confirmation; the outer dialog was
                                        // already dismissed when its Deactivate button was
                                        // pressed.
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();
                            }
                        });
                        // Cancelling by Back or an outside tap runs no button handler.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view after opening the dialog; searchItem is
                        // set only once the options menu has been prepared.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                        // Same flow over the filtered lists: the position indexes the Click1 lists
                        // that filter built for the BoutiqueCardAdapter. Their entries were copied
                        // from the matching full rows, so the dialog acts on the same listing it
                        // would show unfiltered.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1
                                .get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String available = ImageAvailableNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String contactno = ImageContactnoNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String cloths = ImageClothsNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String acc = ImageAccNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1
                                .get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1
                                .get(RecyclerViewItemPosition);

                        // Same AppData publication as the full-list branch, taken from the
                        // filtered copies.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("'",","));
                        AppData.setpostid(id);


                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " +dateend);
                        // Same Renew rules as above: flag "2" with cattype "0" opens
                        // PostBoutiqueActivity, another cattype goes to PaymentActivity, and other
                        // flags only show a toast.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                if (flag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostBoutiqueActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew","renew");

                                        intent.putExtras(b);
                                        startActivity(intent);
                                    } else {
                                        MainActivity.setpaycat("Boutique");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent;
                                        intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Same Edit and Renew rule: only flag "2" sets renewedit to 1 and opens
                        // MainForm.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Boutique");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Same Deactivate confirmation, with flag "2" showing the toast and any
                        // other flag opening PostBoutiqueActivity.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog8, int which8) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog1, int which1) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostBoutiqueActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew","deactive");
                                            intent.putExtras(b);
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

                // false lets the touch continue to the RecyclerView, including taps that opened
                // the dialog.
                return false;
            }
        });
        // Starts the load only after every list and the tap listener exist, since the response
        // handler writes into them. MainActivity.fa.getCatType gets "6", the same value
        // runboutique passes first to ApiEndpoints.getMethod.
        runboutique();
        MainActivity.fa.getCatType("6");
        return rootView;
    }
    /**
     * Runs each time the menu is prepared and reattaches the listeners, each setter replacing the
     * previous one. The menu must hold an item with id menu_search whose action view is a
     * SearchView.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting behaves like typing: the full lists are filtered again from scratch.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows all listings again through a BoutiqueListingAdapter over
                // ListOfdataAdapter.
                if(query.isEmpty() && query.length() == 0) {

                    recyclerViewadapter = new BoutiqueListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The full adapter is refreshed before filter swaps in a new
                    // BoutiqueCardAdapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalizes the first character and lowercases the rest, e.g. "sILK" becomes
                    // "Silk". Since filter matches case-insensitively, this does not change which
                    // titles match for ASCII letters.
                    String str = query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(str);

                }
                return true;


            }


            // Runs on every keystroke, so each change filters the full lists again; clearing the
            // text restores a fresh full-list adapter.
            @Override
            public boolean onQueryTextChange(String newText) {
                if(newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new BoutiqueListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String str = newText.substring(0,1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(str);
                }
                return true;

            }

        });
        // Closing the search shows the full list again as loaded.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // A new adapter over ListOfdataAdapter replaces the filtered one, so later taps read
            // the full lists again.
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new BoutiqueListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }
    /**
     * Keeps the titles that contain the query anywhere, because Predicates.contains uses find on
     * the compiled pattern. Pattern.quote makes regex characters literal, so "a.b" matches only a
     * literal "a.b". Matching runs against the stored titles, where commas appear as '%'. The
     * matches keep their full-list order, which the index mapping below relies on.
     */
    public void filter(String query) {
        // This method filters the original list and loads the matches into the RecyclerView
        final List<String> filteredModelList = Lists.newArrayList(
                Collections2.filter(ImageTitleNameArrayListForClick,
                        Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))
                ));
        // All seventeen filtered lists are emptied together, so each ends with one entry per
        // match.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageClothsNameArrayListForClick1.clear();
        ImageAccNameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        // Start of the part of the full title list that is still to be searched.
        int from = 0;
        for (int i = 0; i < filteredModelList.size(); i++) {

            ImageTitleNameArrayListForClick1.add(filteredModelList.get(i));
            // Maps a matched title back to its row in the full lists, searching after the previous
            // match, so duplicate titles each resolve to their own row.
            int newpose = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredModelList.get(i));
            // Example: titles ["Anu", "Anu", "Bela"] with query "Anu" match both "Anu" entries.
            // The first maps to 0 and moves from to 1; the second is found at 0 in the sublist
            // starting at 1, giving 1. Because matches arrive in full-list order, each lies at or
            // after from, and indexOf never returns -1.
            from = newpose + 1;
            // Copies every field of the matched full row into the filtered lists, at the same
            // filtered index.
            final String url = ImageUrlNameArrayListForClick.get(newpose);
            final String area = ImageAreaNameArrayListForClick.get(newpose);
            final String contactno = ImageContactnoNameArrayListForClick.get(newpose);
            final String available = ImageAvailableNameArrayListForClick.get(newpose);
            final String uploader = ImageUploaderNameArrayListForClick.get(newpose);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);

            final String description = ImageDescriptionNameArrayListForClick.get(newpose);
            final String timem1 = ImageTimem1NameArrayListForClick.get(newpose);
            final String timem2 = ImageTimem2NameArrayListForClick.get(newpose);
            final String address = ImageAddressNameArrayListForClick.get(newpose);
            final String holidays = ImageHolidaysNameArrayListForClick.get(newpose);
            final String location = ImageLocationNameArrayListForClick.get(newpose);
            final String dateend = ImageDateendNameArrayListForClick.get(newpose);
            final String flag = ImageFlagNameArrayListForClick.get(newpose);
            final String id = ImageIdNameArrayListForClick.get(newpose);
            final String cloths = ImageClothsNameArrayListForClick.get(newpose);
            final String acc = ImageAccNameArrayListForClick.get(newpose);
            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
            ImageClothsNameArrayListForClick1.add(cloths);
            ImageAccNameArrayListForClick1.add(acc);
        }
        // The card adapter receives six of the filtered lists; the rest serve only the tap
        // handler.
        recyclerViewadapter1 = new BoutiqueCardAdapter(
                ImageTitleNameArrayListForClick1,
                ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1,
                ImageClothsNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1,
                getActivity());
        // Attaching this adapter switches the tap handler to the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Forwards the uri to mListener when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Stops the queue's dispatchers when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Posts the session and location values, parses the returned JSON array into both the listing
     * rows and the parallel lists, and then shows them. The request queue is created on the first
     * call and reused afterwards.
     */
    public void runboutique() {
        // POSTs to the URL from ApiEndpoints.getMethod("6", "2"); the body comes from getParams.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("6", "2"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Both listeners dismiss the shared AppData progress dialog if it is
                        // showing, then clear the field.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Logs the whole body under the tag ContentValues.
                        Log.d("ContentValues", response);
                        JSONArray array;
                        // Parsing json

                        try {
                            // The body must be a JSON array of objects. Any other body is caught
                            // below: the list is left unset and the no-data views are shown.
                            array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

                                // One row object per array element; it is added only if the object
                                // was read at least up to its id.
                                BoutiqueListing imageslist = new BoutiqueListing();

                                JSONObject json;
                                // Number of complete rows before this element; the catch compares
                                // the id list's size with it.
                                int count = ImageTitleNameArrayListForClick.size();

                                // A missing key stops reading that object at that field. If that
                                // left a list without its entry, the lists are cut back and the
                                // object is skipped; one that lacks only rate or totalr is added.
                                try {

                                    json = array.getJSONObject(i);

                                    // Commas in the name become '%', e.g. "Silk, Cotton" is stored
                                    // as "Silk% Cotton"; the tap handler turns them back.
                                    imageslist.setImageTitle(json.getString(Image_Name).replace(",","%"));

                                    // Each key is read twice, once for the row and once for its
                                    // parallel list, with the same transform applied both times.
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                    imageslist.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    imageslist.setAvailable(json.getString(Image_Available));

                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    imageslist.setContactno(json.getString(Image_Contactno));

                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    imageslist.setArea(json.getString(Image_Area));

                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    imageslist.setTimem1(json.getString(Image_Timem1));

                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    imageslist.setTimem2(json.getString(Image_Timem2));

                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    imageslist.setHolidays(json.getString(Image_Holidays));

                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    imageslist.setCloths(json.getString(Image_Cloths));

                                    ImageClothsNameArrayListForClick.add(json.getString(Image_Cloths));

                                    imageslist.setAcc(json.getString(Image_Acc));

                                    ImageAccNameArrayListForClick.add(json.getString(Image_Acc));

                                    imageslist.setAddress(json.getString(Image_Address));

                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    imageslist.setDescription(json.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    // Commas in the location become apostrophes, e.g. 12.5,77.1 is
                                    // stored as 12.5'77.1, so the list's toString in setLoc
                                    // separates entries only by its own commas.
                                    imageslist.setLocation(json.getString(Image_Location).replace(",","\'"));

                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","\'"));

                                    imageslist.setUploader(json.getString(Image_Uploader));

                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    imageslist.setDateend(json.getString(Image_Dateend));

                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                                    imageslist.setFlag(json.getString(Image_Flag));

                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                                    imageslist.setId(json.getString(Image_Id));

                                    // Id is the last field with a parallel list, so a grown id
                                    // list means every list received this object's entry.
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                                    // rate and totalr go only onto the row. If either is missing,
                                    // the exception comes after the id list grew, so the catch
                                    // keeps the object and the row is added with these unset.
                                    imageslist.setAvg(json.getString("rate"));

                                    imageslist.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // An id list still at count means this object stopped before
                                    // its id, whether at the first key or at getJSONObject for an
                                    // element that is not an object.
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                // Rows are added in array order, matching the parallel lists index
                                // for index, since skipped objects are left out of both.
                                ListOfdataAdapter.add(imageslist);

                            }

                            // A fresh full-list adapter replaces whatever was attached, including
                            // a filtered one.
                            recyclerViewadapter = new BoutiqueListingAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // Built after the loop, so the map button gets every row from this
                            // response.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The map button is shown and raised above the list, then hidden again
                            // below when no row was read.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An empty title list, from an empty array or from every object
                            // failing, shows both no-data views.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView textView2 = (TextView) rootView.findViewById(R.id.nodata);
                                textView2.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e1) {
                            // Reached only when the body itself fails to parse, since errors
                            // within elements are caught inside the loop.
                            e1.printStackTrace();
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Any network failure or timeout, including a non-success HTTP status, ends
                    // here with the nonet2 toast.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception while building the toast, such as when the fragment no
                        // longer has an activity, is swallowed.
                        try {                       LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();}catch (Exception e){

                        }
                    }
                }) {

            // Volley calls this to build the form-encoded POST body. Hashtable throws
            // NullPointerException on a null value, so the email and the three AppData values must
            // all be non-null.
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();

                //  Adding request parameters
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }

        };
        // On API level 19 and below, ProviderInstaller first updates the security provider through
        // Google Play services, and the queue then uses a HurlStack built on TLSSocketFactory.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // If Play services cannot install the provider, a notification is posted and the
                // method returns without queuing the request, so neither listener runs.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Same early return when Play services are not available at all, but without a
                // notification.
                return;
            }
            HurlStack stack = null;
            try {
                // If creating the TLS factory fails, the default HurlStack is used instead.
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

            // The queue is built only on the first call; later calls reuse it with whichever stack
            // it was made with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue((Context)getActivity(), (HttpStack)stack);
        }else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // 30 seconds gives 30000 ms per attempt, with 0 retries, so there is one attempt and a
        // timeout goes straight to onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queuing starts the request; its response arrives later on the main thread.
        requestQueue.add(RequestOfJSonArray);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Called by the response loop with the row count from before the failing object, so that
     * object's partial entries are dropped. It passes all seventeen full lists together; any new
     * parallel list must be added here too.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageClothsNameArrayListForClick, ImageAccNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }
}
