/*
 * Loads listings from the server and shows them in a shimmer RecyclerView, where a tap on a row
 * offers renew, edit-and-renew and deactivate actions. onCreateView builds the view, wires the row
 * tap handler and the floating button, then calls runcaterars, which posts a Volley request
 * sending the session email and AppData's sha, state and city. onResponse turns each element of
 * the JSON array reply into a ListingItem and also appends its fields to fifteen parallel string
 * lists, padding them so that one index describes one row. Search text rebuilds a second set of
 * fifteen lists from the matching rows and attaches a SimpleListingAdapter, and the tap handler
 * reads whichever list set belongs to the attached adapter. The tapped row's details are stored in
 * AppData before the dialog opens other activities.
 */
package com.obdetec.terminator.gsmart.fragments;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListingFragment extends Fragment {

    /**
     * Argument keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created in onCreateView from the application context; it supplies the email that getParams
     * sends with the listing request.
     */
    SessionManager session;
    /**
     * Adapter position of the last tapped row, set by the tap handler and used at once to index
     * the list set that belongs to the attached adapter.
     */
    int RecyclerViewItemPosition;
    private String mParam1;
    private String mParam2;

    /**
     * JSON keys read from each object of the server reply. Each one is fetched with getString, so
     * a missing key throws JSONException and sends that row to the padding step in onResponse.
     */
    String Image_URL = "image";
    String Image_Name = "name";
    String Image_Cate = "cate";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Services = "services";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    /**
     * Full lists, one entry per element of the reply in arrival order, so index i in every one of
     * them and in ListOfdataAdapter describes the same row. The tap handler indexes them by
     * adapter position while recyclerViewadapter is attached, and filter copies matching rows out
     * of them.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageCateNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageServicesNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Filtered lists, cleared and rebuilt by filter on each non-empty query; index i matches row i
     * of recyclerViewadapter1 and points back to one row of the full lists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageCateNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageServicesNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * ListingItem objects behind ListingAdapter; one item is added per reply element, even when
     * reading some of its fields failed.
     */
    List<ListingItem> ListOfdataAdapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * The tap handler compares the attached adapter with these two by identity, so a new
     * ListingAdapter must be stored in recyclerViewadapter before it is attached, as onResponse
     * and the search callbacks do, or taps read nothing.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Built on the first runcaterars call and reused while non-null; onDestroy stops it and sets
     * it back to null.
     */
    RequestQueue requestQueue;
    StringRequest RequestOfJSonArray;
    View rootView;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Set in onPrepareOptionsMenu; the tap handler collapses it after the dialog is shown.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Joined title list, stored by onResponse and sent to LocationActivity as the "add" extra.
     */
    private String add;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Joined location list, stored by onResponse and sent to LocationActivity as the "locc" extra;
     * null until a reply has been parsed.
     */
    private String loc;
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    Network network;
    Cache cache;
    Context mContext;
    /**
     * Cleared in onDetach; onButtonPressed forwards to it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Floating button that opens LocationActivity. onResponse shows it when the reply has rows and
     * hides it when there are none or the body is not a JSON array.
     */
    private FloatingActionButton button1;
    public ListingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ListingFragment.
     */
    public static ListingFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle, which the fragment framework keeps when
        // it recreates the fragment, so onCreate can still read them back then.
        ListingFragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);


        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor and no
        // setArguments call; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Opts in to the options menu so that onPrepareOptionsMenu runs and can wire the search
        // view. The session email is read right after this; it has to be set before runcaterars
        // runs, because getParams sends it with the request.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // get user data from session
        email = session.getUserDetails().get("email");

        // Inflated without attaching to container, since the fragment framework adds the returned
        // view itself.
        rootView =  inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location list stays empty until a reply with rows is parsed. onResponse
                // fills it and calls setLoc and setadd within the same main-thread callback, so a
                // non-empty list means both extras already hold the joined strings.
                if (!ImageLocationNameArrayListForClick.isEmpty()){
                    Intent i = new Intent(getActivity(),LocationActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    i.putExtras(bundle);
                    startActivity(i);

                }else {
                    // With no rows the button shows a long custom toast with R.string.nodata
                    // instead of starting LocationActivity.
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

        // All thirty lists and ListOfdataAdapter are created again here, so each new view starts
        // empty and runcaterars fills the full lists from scratch rather than appending to rows
        // from an earlier view.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageCateNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageServicesNameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageDateendNameArrayListForClick = new ArrayList<String>();
        ImageFlagNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();

        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageCateNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageServicesNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageDateendNameArrayListForClick1 = new ArrayList<String>();
        ImageFlagNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();

        ListOfdataAdapter = new ArrayList<>();
        // Fixed size lets RecyclerView skip measuring itself again when its adapter contents
        // change. The large item view cache keeps up to 10000 scrolled-off rows built instead of
        // rebinding them.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are detected once, for the whole RecyclerView, instead of on each row view, so the
        // same handler serves both ListingAdapter and SimpleListingAdapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true just
            // on the up event of a single tap; downs, scrolls and flings return false and never
            // open the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });
            // Left empty because onInterceptTouchEvent never returns true, and RecyclerView only
            // routes events here after an intercept.
            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}
            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {}

            // Always returns false, so scrolling and the row views keep receiving every touch; the
            // dialog is opened as a side effect when a tap completes.
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Child view under the finger, kept in the view field; it is null when the touch
                // lands outside any row, which skips the handler.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if(view!=null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The attached adapter selects the list set: the full lists for
                    // recyclerViewadapter, the filtered lists for recyclerViewadapter1. With any
                    // other adapter attached the tap does nothing.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        // NO_POSITION comes back for a child that is being removed or whose data
                        // changed since the last layout; the tap is dropped rather than indexing
                        // the lists with -1.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Every full list is read at the same position, so each must hold at least
                        // as many entries as the adapter shows rows, or get throws
                        // IndexOutOfBoundsException.
                        final String rtitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String rurl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rcate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rcon = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rare = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rtime = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rtime2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rserv = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String raddre = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rdesc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rloc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String ruploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rdateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rflag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String rid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The row's details are stored in AppData before the dialog opens, so the
                        // activity started by any button can read them. The location turns its
                        // apostrophes back into commas, the reverse of the change made while
                        // parsing.
                        AppData.setposttitle(rtitle);
                        AppData.setpostowner(ruploader);
                        AppData.setpostarea(rare);
                        AppData.setpostAddress(raddre);
                        AppData.setpostContno(rcon);
                        AppData.setpostlocation(rloc.replace("'", ","));
                        AppData.setpostid(rid);

                        // The dialog title shows the row's name and the message its end date. All
                        // three buttons and the nested confirmation read the final locals captured
                        // above, so they act on the tapped row even if the lists change later.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(rtitle);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + rdateend);
                        // Renew acts only when the row's flag is "2"; any other flag shows the
                        // R.string.adnotexpr toast instead.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (rflag.equals("2")) {
                                    // Category type "0" goes straight to PostCaterarsActivity with
                                    // renew set to "renew". Any other type goes through payment
                                    // first, for example type "3" sets the pay category to
                                    // "Caterars" and the pay category type to "type3", sets
                                    // AppData.renewedit to 0 and opens PaymentActivity.
                                    if (MainActivity.getcattype().equals("0")){
                                        Intent i = new Intent(GsmartApplication.getAppContext(),PostCaterarsActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");

                                        i.putExtras(bundle);
                                        startActivity(i);

                                    }else {
                                        MainActivity.setpaycat("Caterars");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent s = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(s);
                                    }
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
                        // Edit and Renew also needs flag "2": it sets AppData.renewedit to 1,
                        // unlike the 0 set on the payment path, opens MainForm and records
                        // "Caterars" through AppData.setpostmove. Other flags get the same toast
                        // as Renew.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (rflag.equals("2")) {
                                    AppData.renewedit = 1;

                                    Intent intent = new Intent(getActivity(),MainForm.class);

                                    startActivity(intent);
                                    AppData.setpostmove("Caterars");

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

                        // Deactivate first asks for confirmation in a second dialog built with the
                        // same style; No only dismisses that dialog.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final AlertDialog.Builder builder5 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder5.setTitle("Are you sure?");
                                builder5.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The flag test is the reverse of the other buttons: flag
                                        // "2" only shows the R.string.adexpr toast, and any other
                                        // flag opens PostCaterarsActivity with renew set to
                                        // "deactive".
                                        if (rflag.equals("2")) {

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
                                            Intent i = new Intent(getActivity(),PostCaterarsActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");

                                            i.putExtras(bundle);
                                            startActivity(i);
                                        }


                                    }
                                });

                                builder5.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder5.show();
                            }
                        });

                        // Cancelable, so the back button closes the dialog without running any
                        // action. The search action view is collapsed once the dialog is up.
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);

                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String rtitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String rurl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rcate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rcon = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rare = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rtime = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rtime2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rserv = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String raddre = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rdesc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rloc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String ruploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rdateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rflag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String rid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        // The filtered lists hold copies of the full lists' values, so these
                        // writes leave AppData just as a tap on the same row in the full list
                        // would.
                        AppData.setposttitle(rtitle);
                        AppData.setpostowner(ruploader);
                        AppData.setpostarea(rare);
                        AppData.setpostAddress(raddre);
                        AppData.setpostContno(rcon);
                        AppData.setpostlocation(rloc.replace("'", ","));
                        AppData.setpostid(rid);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(rtitle);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: " + rdateend);
                        // The button handlers repeat the full-list branch step for step; a change
                        // to one branch has to be made in both.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (rflag.equals("2")) {

                                    if (MainActivity.getcattype().equals("0")){
                                        Intent i = new Intent(GsmartApplication.getAppContext(),PostCaterarsActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");

                                        i.putExtras(bundle);
                                        startActivity(i);

                                    }else {
                                        MainActivity.setpaycat("Caterars");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent s = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(s);
                                    }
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
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (rflag.equals("2")) {
                                    AppData.renewedit = 1;

                                    Intent intent = new Intent(getActivity(),MainForm.class);

                                    startActivity(intent);
                                    AppData.setpostmove("Caterars");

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
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final AlertDialog.Builder builder5 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder5.setTitle("Are you sure?");
                                builder5.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (rflag.equals("2")) {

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
                                            Intent i = new Intent(getActivity(),PostCaterarsActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");

                                            i.putExtras(bundle);
                                            startActivity(i);
                                        }


                                    }
                                });


                                builder5.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder5.show();
                            }
                        });

                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);

                    }
                } return false;
            }
        });

        // Starts the asynchronous load; the view is returned without a list adapter and onResponse
        // attaches one later. MainActivity.instance is then asked for the category type with the
        // same code "42" used for the endpoint, and the Renew button reads
        // MainActivity.getcattype() when tapped.
        runcaterars();
        MainActivity.instance.getCatType("42");

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the listeners are set again on the current
        // SearchView. The menu must contain a menu_search item whose action view is a SearchView,
        // or the casts and calls here fail.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // filter recycler view when query submitted
                if(query.isEmpty() && query.length() == 0) {
                    // An empty query restores the full list with a ListingAdapter over
                    // ListOfdataAdapter and stores it in recyclerViewadapter, so taps index the
                    // full lists again.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }else {
                    // Refreshes whatever adapter recyclerViewadapter holds, if a finished load or
                    // an earlier empty query has set one.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Title-cases the query, for example "pIZZA" becomes "Pizza". Because filter
                    // matches without regard to case, this does not change which titles match, and
                    // a one-character query works since substring(1) is then empty.
                    String tt2 = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(tt2);
                }
                // Returning true tells SearchView the submit was handled, so it does not run its
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                if(query.isEmpty() && query.length() == 0) {

                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String tt2 = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(tt2);
                }
                return true;
            }
        });



        searchView.setOnCloseListener(new SearchView.OnCloseListener() {



            @Override
            public boolean onClose() {

                // Closing the search shows the full list through a ListingAdapter over
                // ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                // Returning true tells SearchView the close was handled, so it skips its default
                // of clearing the text and collapsing to the icon.
                return true;
            }
        });

    }

    /**
     * Builds the filtered lists from the full lists and attaches a new SimpleListingAdapter over
     * them. recyclerViewadapter is left untouched, so the tap handler moves to the filtered lists
     * only through the adapter identity check.
     */
    public void filter(String text) {

        // titles containing the query text, ignoring case
        List<String> temp2 = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // Pattern.quote makes the query literal, so "a.b" matches only titles containing "a.b" and
        // not "axb", and Guava's contains predicate counts a match anywhere in the title. All
        // fifteen filtered lists are emptied before being refilled.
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
        ImageServicesNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        //update recyclerview
        int from = 0;
        for (int i=0;i<temp2.size();i++) {
            ImageTitleNameArrayListForClick1.add(temp2.get(i));
            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so listings that share a title each take their own fields. Every match
            // comes from the full title list, so the index is never -1.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp2.get(i)) + from;
            // With full titles ["Bob", "Ann", "Bob"] and query "Bob", temp2 is ["Bob", "Bob"]; the
            // first search starts at 0 and finds index 0, the second starts at 1, finds offset 1
            // in the sublist and yields index 2.
            from = index + 1;
            // Each field of the matched row is copied from that index into its filtered list, so
            // all fifteen filtered lists grow in step with the filtered title list.
            String t2 = ImageUrlNameArrayListForClick.get(index);
            String t3 = ImageAreaNameArrayListForClick.get(index);
            String t4 = ImageContactnoNameArrayListForClick.get(index);
            String t5 = ImageCateNameArrayListForClick.get(index);
            String t6 = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(t2);
            ImageAreaNameArrayListForClick1.add(t3);
            ImageContactnoNameArrayListForClick1.add(t4);
            ImageCateNameArrayListForClick1.add(t5);
            ImageUploaderNameArrayListForClick1.add(t6);

            String t7 = ImageDescriptionNameArrayListForClick.get(index);
            String t8 = ImageTimem1NameArrayListForClick.get(index);
            String t9 = ImageTimem2NameArrayListForClick.get(index);
            String t10 = ImageAddressNameArrayListForClick.get(index);
            String t11 = ImageServicesNameArrayListForClick.get(index);
            String t12 = ImageLocationNameArrayListForClick.get(index);
            String t13 = ImageDateendNameArrayListForClick.get(index);
            String t14 = ImageFlagNameArrayListForClick.get(index);
            String t15 = ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(t7);
            ImageTimem1NameArrayListForClick1.add(t8);
            ImageTimem2NameArrayListForClick1.add(t9);
            ImageAddressNameArrayListForClick1.add(t10);
            ImageServicesNameArrayListForClick1.add(t11);
            ImageLocationNameArrayListForClick1.add(t12);
            ImageDateendNameArrayListForClick1.add(t13);
            ImageFlagNameArrayListForClick1.add(t14);
            ImageIdNameArrayListForClick1.add(t15);


        }
        // Only title, url, area, contact number, category and uploader go to the adapter; the
        // other filtered lists are read by the tap handler.
        recyclerViewadapter1 = new SimpleListingAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Forwards the uri to mListener when one is set and does nothing otherwise.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Child view found under the latest touch by the tap handler.
     */
    View view;
    /**
     * Session email, read in onCreateView and sent by getParams.
     */
    private String email;

    /**
     * Builds a POST StringRequest for the endpoint that ApiEndpoints gives for "42" and "2",
     * creates the request queue if needed and adds the request. Volley delivers the reply on the
     * main thread to onResponse or onErrorResponse.
     */
    public void runcaterars(){
        RequestOfJSonArray = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("42","2"), new Response.Listener<String>() {

            @Override
            public void onResponse(String ServerResponse) {
                // Both callbacks dismiss and clear the shared AppData progress dialog, which may
                // already be null or hidden.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog = null;
                Log.d("ContentValues", ServerResponse);
                JSONArray ja;
                try {
                    // A body that is not a JSON array goes to the outer catch: nothing is added
                    // and no adapter is attached, and the no-data views are shown.
                    ja = new JSONArray(ServerResponse);
                    for (int i = 0; i < ja.length(); i++) {
                        // create a class object and store json items to object variables

                        ListingItem GetDataAdapter2 = new ListingItem();
                        JSONObject json = null;
                        // Length every full list should reach once this row is stored: one more
                        // than before, so with 3 rows already stored it is 4, whether or not all
                        // fields read.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        // If a key is missing, getString throws part way through. Fields read
                        // before it are already in the parallel lists and in the item, the later
                        // lists get an empty string, and the item is still added below.
                        try {
                            json = ja.getJSONObject(i);

                            // Commas in a name become "%" for the same reason: setadd stores the
                            // joined title list, and a comma inside a name would look like an
                            // element boundary. Search matching sees the "%" form; the tap
                            // handler turns it back into a comma for the dialog title and
                            // AppData.setposttitle.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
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
                            GetDataAdapter2.setServices(json.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in the location become apostrophes because setLoc stores the
                            // joined location list, and a comma inside a value would look like a
                            // separator; the tap handler turns them back before
                            // AppData.setpostlocation.
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            GetDataAdapter2.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            GetDataAdapter2.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            GetDataAdapter2.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            // The rate and totalr values go only into the item and into none of
                            // the parallel lists.
                            GetDataAdapter2.setAvg(json.getString("rate"));
                            GetDataAdapter2.setTotal(json.getString("totalr"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            // With 3 rows stored, rowEnd is 4. If "area" is missing, title, url,
                            // category and contact number already hold 4 entries, and padding
                            // gives area through id an empty fourth entry, so indexes stay
                            // aligned. A missing "rate" or "totalr" leaves the lists full already,
                            // so only the item lacks those values.
                            padFullLists(rowEnd);
                        }
                        // link that java object to list view item in list adapter
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }
                    // A new ListingAdapter over all items is stored in recyclerViewadapter before
                    // being attached, so the tap handler reads the full lists.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // ArrayList.toString joins entries with ", " inside brackets, for example
                    // titles "A%B" and "C" give "[A%B, C]"; with commas replaced, the only commas
                    // left are those separators.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown first and hidden again, together with the two no-data
                    // views, when no rows were stored.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView ndt = (TextView) rootView.findViewById((R.id.nodataview));
                        ((TextView) rootView.findViewById((R.id.nodata))).setVisibility(View.VISIBLE);
                        ndt.setVisibility(View.VISIBLE);

                        button1.setVisibility(View.GONE);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Error path, including the 30-second timeout with no retry: dismisses the shared
                // progress dialog and shows the R.string.nonet2 toast.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog = null;
                // Any exception while building or showing the toast is swallowed, so a failure
                // there cannot escape the error callback.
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
                }catch (Exception e){

                }
            }
        }) {
            // Volley calls this when it encodes the POST body, after the request is queued.
            // Hashtable rejects null values, so AppData.getsha, AppData.getpoststate,
            // AppData.getpostcity and email must all be non-null here, or put throws
            // NullPointerException.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();

                // Adding All values to Params.
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }

        };
        // On API level 19 and lower the security provider is updated through Google Play services
        // first. If that throws, the method returns before the request is queued, so neither
        // listener runs and the progress dialog is not dismissed here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            HurlStack hurlStack;
            try {
                // Uses a HurlStack built on TLSSocketFactory; if that factory cannot be created,
                // the failure is logged and a plain HurlStack is used instead.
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
            // The queue is built with the chosen stack only when none exists yet; an existing
            // queue keeps the stack it was built with.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            // Done, the SSL Provider should be the most up-to-date, ready to use it
        }else{
            // Newer API levels use Volley's default network stack.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Timeout of 30 seconds (30000 ms) and 0 retries, so a slow reply is not sent again and
        // the request goes straight to onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding the request to the queue sends it on Volley's worker threads; the listeners run
        // later on the main thread.
        requestQueue.add(RequestOfJSonArray);
    }

    // Pads every full list up to size with empty strings.
    private void padFullLists(int size) {
        // Covers the fifteen full lists only; the filtered lists are never padded, since filter
        // rebuilds them from the full lists each time.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCateNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageServicesNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the detached fragment holds no reference to it.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so queued requests are not sent after the
        // fragment is destroyed; setting it to null makes any later runcaterars call build a new
        // queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
