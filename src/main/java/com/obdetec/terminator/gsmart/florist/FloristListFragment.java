/*
 * Fetches florist entries for the state and city held in AppData, shows them in a shimmer list,
 * filters them by title from the search box and, when a row is tapped, offers Renew, Edit and
 * Renew or Deactivate for that row. onCreateView builds the views and empty lists and calls
 * runflorist. Its Volley response fills sixteen parallel string lists and a list of FloristAd
 * rows, then installs the full-list adapter. filter copies matching rows into a second set of
 * sixteen lists and swaps in a second adapter; clearing or closing the search swaps the full one
 * back. The tap handler picks which set to read by comparing the RecyclerView's current adapter
 * with the two adapter fields, then stores the row in AppData and MainActivity statics before
 * starting the next activity.
 */
package com.obdetec.terminator.gsmart.florist;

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
 * All state lives in fields, because the touch listener, the search listeners, the dialog buttons
 * and the Volley callbacks are separate anonymous classes that all read and replace the same lists
 * and adapters.
 */
public class FloristListFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * JSON keys read from each object of the response array in runflorist; each value goes both to
     * a FloristAd setter and to the parallel list of the same field.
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
     * Sixteen parallel lists, one per JSON field, filled in step by runflorist: index i of every
     * list belongs to the same accepted row, which is also the adapter position of that row in the
     * full list. The tap handler reads all sixteen at one position, so they must keep equal
     * lengths.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * Lists ending in 1 hold the same sixteen fields for the current search result only, in the
     * order filter found them, so index i here is adapter position i of the filtered list.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageServicesNameArrayListForClick;
    ArrayList<String> ImageServicesNameArrayListForClick1;
    ArrayList<String> ImageCateNameArrayListForClick;
    ArrayList<String> ImageCateNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Built on the first runflorist call and reused by later calls on the same fragment instance;
     * stopped in onDestroy.
     */
    RequestQueue requestQueue;
    Cache cache;
    Network network;
    /**
     * One FloristAd per response row, used by the FloristAdapter that shows the full list (set in
     * runflorist, and again after a search is cleared).
     */
    List<FloristAd> ListOfdataAdapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Full-list adapter. The tap handler compares it by identity with the RecyclerView's current
     * adapter, so every swap back to the full list must assign the new adapter here before setting
     * it on the view.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Filtered-list adapter, replaced by a new one on each filter call and compared by identity in
     * the tap handler.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Adapter position of the last tapped row, used as the index into whichever set of parallel
     * lists matches the current adapter.
     */
    int RecyclerViewItemPosition;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Built afresh on each runflorist call; its body parameters come from getParams.
     */
    StringRequest RequestOfJSonArray;
    Context mContext;
    /**
     * Both search fields are assigned in onPrepareOptionsMenu and stay null until the menu has
     * been prepared.
     */
    SearchView searchView;
    MenuItem searchItem;
    /**
     * Child view under the last touch event passed to onInterceptTouchEvent, or null when the
     * touch fell between rows.
     */
    View view;
    SessionManager session;
    private String mParam1;
    private String mParam2;
    /**
     * Read from the session in onCreateView and sent as the email body parameter of the request.
     */
    private String email;
    /**
     * The location list joined by List.toString after a successful response, passed by the
     * floating button as the locc extra.
     */
    private String loc;
    /**
     * Holds the joined title list, not the address list, and is passed by the floating button as
     * the add extra.
     */
    private String add;
    private FloatingActionButton button1;
    /**
     * Root view from onCreateView; the response callback looks up the no-data views through it.
     */
    View v;
    /**
     * Null after onDetach; onButtonPressed checks it before each call.
     */
    private OnFragmentInteractionListener mListener;

    public FloristListFragment() {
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
     * Stores both strings in the argument Bundle, so they survive recreation of the fragment and
     * reach onCreate.
     */
    public static FloristListFragment newInstance(String param1, String param2) {
        FloristListFragment fragment = new FloristListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two arguments only when newInstance supplied a Bundle; otherwise both fields stay
     * null.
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
     * Builds the views, creates empty lists, wires the floating button and the row-tap handler,
     * then queues the request. The lists must exist before runflorist, because its response
     * callback appends to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this the fragment never receives onPrepareOptionsMenu, so the search listeners
        // would not be attached.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        email = session.getUserDetails().get("email");
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1=(FloatingActionButton) v.findViewById(R.id.fab);
        // Opens the location screen with the joined locations and titles from the last response,
        // or shows a no-data toast.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                // Before a response arrives, or after a response with no accepted rows, this list
                // is empty, so the toast branch runs and LocationActivity never gets the null
                // strings that loc and add hold at first.
                if(!ImageLocationNameArrayListForClick.isEmpty()){
                    Intent newActivity = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    newActivity.putExtras(b);
                    startActivity(newActivity);}
                else
                {
                    // Inflates the custom_toast2 layout, puts the nodata string into its text view
                    // and shows it as a long toast.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // The lists are created afresh on every onCreateView, before runflorist fills them, so a
        // recreated view does not append a second copy of the rows to an earlier result.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // 1024 * 1024 = 1,048,576 bytes of disk cache under the app's cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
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
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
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
        // The row views do not change the RecyclerView's own size, so adapter changes need not
        // remeasure the list.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views before rebinding, which in practice holds every
        // row of a typical response.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Turns a single tap on a row into the renew and deactivate dialog for that row, while
        // leaving scrolling to the RecyclerView.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so the detector reports true just for the up event
            // that ends a tap, and not for presses, scrolls or flings.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerview, MotionEvent motionEvent) {
                // Hit-tests the touch point; the result is null over empty space or between rows.
                view = recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The && short-circuits, so the detector sees only events that land on a row, and
                // the body runs once per tap, on its up event.
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // An identity check on the current adapter tells whether the screen shows the
                    // full list or a search result, and so which set of lists the position
                    // indexes.
                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerview.getChildAdapterPosition(view);
                        // A row that is being removed or has not been laid out yet has no adapter
                        // position; reading the lists with -1 would throw, so the tap is ignored.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // runflorist stored each comma in a title as %, so this turns it back for
                        // display. Example: stored "Rose% Lily" becomes "Rose, Lily".
                        final String title =  ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");

                        final String url =  ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String services =  ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String cate =  ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String contactno =  ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String area =  ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String timem1 =  ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);

                        final String timem2 =  ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);

                        final String holidays =  ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String address =  ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String description =  ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String location =  ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String uploader =  ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String dateend =  ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String flag =  ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);

                        final String id =  ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // These statics are set on every tap, before any button is chosen, so
                        // whichever activity a button opens reads this row's title, owner, area,
                        // address, contact, location and id.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Location commas were stored as apostrophes; this turns them back, for
                        // example "a'b" becomes "a,b".
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        // Three buttons act on the tapped row; each checks the row's flag value
                        // itself when pressed.
                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        alert.setTitle(title);
                        alert.setIcon(android.R.drawable.ic_dialog_info);
                        // The end date is shown exactly as the server sent it, with no parsing or
                        // formatting.
                        alert.setMessage("Expiration date: " + dateend);
                        // Renew acts only on rows whose flag is "2"; any other flag shows the
                        // adnotexpr toast and nothing else.
                        alert.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if(flag.equals("2")) {

                                    // A category type of "0" opens PostFloristActivity directly
                                    // with the renew extra; any other type goes through
                                    // PaymentActivity first.
                                    if (MainActivity.getcattype().equals("0")) {

                                        Intent newActivity = new Intent(GsmartApplication.getAppContext(), PostFloristActivity.class);

                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        newActivity.putExtras(b);

                                        startActivity(newActivity);

                                    }else{

                                        MainActivity.setpaycat("Florists");
                                        // Builds the payment category type by prefixing the
                                        // current type, for example cattype "3" gives "type3".
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        // Only the payment path resets renewedit to 0; the direct
                                        // path leaves the value that an earlier Edit and Renew may
                                        // have set.
                                        AppData.renewedit = 0;

                                        Intent payment = new Intent(getContext(),PaymentActivity.class);
                                        startActivity(payment);

                                    }

                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Edit and Renew also needs flag "2"; it sets renewedit to 1 and opens
                        // MainForm.
                        alert.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if(flag.equals("2")){
                                    AppData.renewedit = 1;
                                    Intent postBusiness;
                                    postBusiness = new Intent(getActivity(), MainForm.class);
                                    startActivity(postBusiness);
                                    // startActivity returns before MainForm is created, so this
                                    // static is already set when the new activity starts reading
                                    // it.
                                    AppData.setpostmove("Florists");
                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate asks for confirmation in a second dialog before acting.
                        alert.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                AlertDialog.Builder alerta = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                alerta.setTitle("Are you sure?");

                                alerta.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Here the flag test is the reverse of Renew's: a row
                                        // whose flag is "2" only gets the adexpr toast.
                                        if(flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }else {
                                            // Any other flag opens PostFloristActivity with the
                                            // extra renew set to deactive.
                                            Intent newActivity = new Intent(getActivity(), PostFloristActivity.class);

                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            newActivity.putExtras(b);

                                            startActivity(newActivity);

                                        }
                                    }

                                });
                                alerta.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog1, int which) {
                                        // Only closes the confirmation; the first dialog was
                                        // already dismissed by its own button press.
                                        dialog1.dismiss();
                                    }
                                });
                                alerta.show();
                            }
                        });
                        // Back or an outside touch closes the dialog with no action taken; the
                        // AppData values set above stay in place.
                        alert.setCancelable(true);
                        alert.show();
                        // Collapses the search action view once the dialog is up; searchItem is
                        // only set after the options menu has been prepared.
                        MenuItemCompat.collapseActionView(searchItem);
                    }else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Filtered titles keep the stored % form, so the same replacement restores
                        // their commas.
                        final String title =  ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");

                        final String url =  ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String services =  ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String cate =  ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String contactno =  ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String area =  ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String timem1 =  ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String timem2 =  ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String holidays =  ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String address =  ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String description =  ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String location =  ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String uploader =  ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String dateend =  ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String flag =  ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);

                        final String id =  ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Same apostrophe-to-comma restore as in the full-list branch.
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(id);

                        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        alert.setTitle(title);
                        alert.setIcon(android.R.drawable.ic_dialog_info);
                        alert.setMessage("Expiration date: " + dateend);
                        alert.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if(flag.equals("2")) {

                                    if (MainActivity.getcattype().equals("0")) {

                                        Intent newActivity = new Intent(GsmartApplication.getAppContext(), PostFloristActivity.class);

                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        newActivity.putExtras(b);

                                        startActivity(newActivity);

                                    } else {

                                        MainActivity.setpaycat("Florists");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;

                                        Intent payment = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(payment);

                                    }
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        alert.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if(flag.equals("2")){
                                    AppData.renewedit = 1;
                                    Intent postBusiness;
                                    postBusiness = new Intent(getActivity(), MainForm.class);
                                    startActivity(postBusiness);
                                    AppData.setpostmove("Florists");
                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        alert.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                AlertDialog.Builder alerta = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                alerta.setTitle("Are you sure?");

                                alerta.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if(flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }else {
                                            Intent newActivity = new Intent(getActivity(), PostFloristActivity.class);

                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            newActivity.putExtras(b);

                                            startActivity(newActivity);

                                        }
                                    }

                                });
                                alerta.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog1, int which) {
                                        dialog1.dismiss();
                                    }
                                });
                                alerta.show();
                            }
                        });
                        alert.setCancelable(true);
                        alert.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Never claims the touch stream, so scrolling and the row views still get every
                // event, and onTouchEvent below is never called.
                return false;
            }

            // Left empty because onInterceptTouchEvent always returns false.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            // Nothing to track: this listener keeps no gesture state that a child's request could
            // affect.
            @Override public void onRequestDisallowInterceptTouchEvent (boolean b) {
            }
        });

        // runflorist only queues the request; Volley delivers the response later on the main
        // thread, so onCreateView returns before any row exists.
        runflorist();
        MainActivity.instance.getCatType("15");
        return v;
    }

    /**
     * Forwards the Uri to the listener, and does nothing while mListener is null, including after
     * onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs whenever the menu is prepared, and re-registers the query and close listeners each
     * time, replacing the earlier ones.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String strBusca) {
                // Empty text restores the full list with a fresh FloristAdapter over
                // ListOfdataAdapter. The tap handler then treats it as the full-list adapter.
                if (strBusca.isEmpty() && strBusca.length()==0) {
                    recyclerViewadapter =
                            new FloristAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Any non-empty text refreshes the current adapter, then shows the matches.
                    // The first character is upper-cased and the rest lower-cased before
                    // matching. The match ignores case, so this recasing does not change which
                    // titles are found.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Filtra os dados da lista:
                    filter(strBusca.substring(0, 1).toUpperCase() + strBusca.substring(1).toLowerCase());
                }
                // Returning true marks the submit as handled by this listener.
                return true;
            }

            // Runs on every edit of the search text, so the list narrows as the user types and the
            // full list returns once the field is empty.
            @Override
            public boolean onQueryTextChange(String newText) {

                // The text is empty here, so the substring calls below are only ever reached with
                // at least one character.
                if (newText.isEmpty() && newText.length()==0) {
                    recyclerViewadapter =
                            new FloristAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Filtra os dados da lista:
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }
                // Returning true marks the change as handled by this listener.
                return true;
            }
        });
        // Closing the search always restores the full list from ListOfdataAdapter, whatever
        // filter was last applied.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Swaps back to a new full-list adapter and stores it in recyclerViewadapter, so later
            // taps read the unfiltered lists.
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter =
                        new FloristAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView that this listener handled the close, overriding
                // its default of clearing and dismissing the field.
                return true;
            }
        });
    }

    /**
     * Rebuilds the sixteen filtered lists from the full lists for the titles that match strText,
     * then shows them with a new filtered adapter. Must run after runflorist has filled the full
     * lists; before that the result is empty.
     */
    public void filter(String strText) {

        // Case-insensitive match of the search text anywhere in the title
        ArrayList<String> filterList =
                Lists.newArrayList(
                        Collections2.filter(ImageTitleNameArrayListForClick,
                                Predicates.contains(Pattern.compile(Pattern.quote(strText), Pattern.CASE_INSENSITIVE))));

        // Clearing all sixteen lists first makes each call replace the previous result rather than
        // append to it.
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

        // Start of the search window in the full title list; it only moves forward, which works
        // because filterList keeps source order.
        int from = 0;
        for(int i=0; i<filterList.size(); i++){

            ImageTitleNameArrayListForClick1.add(filterList.get(i));

            // The title is looked up after the row matched before it, so rows with duplicate
            // titles each take their own fields.
            final int indexInData = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filterList.get(i));
            // Example: titles [A, B, A] and query "a" give filterList [A, A]. The first lookup
            // finds index 0 and sets from to 1; the second searches [B, A], finds 1 and yields 1 +
            // 1 = 2.
            from = indexInData + 1;

            // Every field is read at the same index, so each filtered row keeps the fields of its
            // own source row.
            final String image =  ImageUrlNameArrayListForClick.get(indexInData);

            final String area =  ImageAreaNameArrayListForClick.get(indexInData);

            final String contactno =  ImageContactnoNameArrayListForClick.get(indexInData);

            final String cate =  ImageCateNameArrayListForClick.get(indexInData);

            final String uploader =  ImageUploaderNameArrayListForClick.get(indexInData);

            ImageUrlNameArrayListForClick1.add(image);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCateNameArrayListForClick1.add(cate);
            ImageUploaderNameArrayListForClick1.add(uploader);

            final String description =  ImageDescriptionNameArrayListForClick.get(indexInData);

            final String timem1 =  ImageTimem1NameArrayListForClick.get(indexInData);

            final String timem2 =  ImageTimem2NameArrayListForClick.get(indexInData);

            final String address =  ImageAddressNameArrayListForClick.get(indexInData);

            final String holidays =  ImageHolidaysNameArrayListForClick.get(indexInData);

            final String location =  ImageLocationNameArrayListForClick.get(indexInData);

            final String services =  ImageServicesNameArrayListForClick.get(indexInData);

            final String dateend =  ImageDateendNameArrayListForClick.get(indexInData);

            final String flag =  ImageFlagNameArrayListForClick.get(indexInData);

            final String id =  ImageIdNameArrayListForClick.get(indexInData);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageServicesNameArrayListForClick1.add(services);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);

        }

        // The adapter receives only six of the lists; the rest are kept for the tap handler's
        // dialog and AppData values. An empty match gives an adapter over empty lists, so nothing
        // is shown.
        recyclerViewadapter1 =
                new FloristAdapter(ImageTitleNameArrayListForClick1,
                        ImageUrlNameArrayListForClick1,
                        ImageAreaNameArrayListForClick1,
                        ImageContactnoNameArrayListForClick1,
                        ImageCateNameArrayListForClick1,
                        ImageUploaderNameArrayListForClick1,
                        getActivity());

        // Setting the adapter makes the tap handler's identity check choose the filtered lists
        // from now on.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    /**
     * Builds a POST request to the endpoint for the pair "15" and "2", fills the lists and the
     * adapter from its response, and queues the request. On API 19 and lower it first updates the
     * security provider and builds a TLS-capable stack.
     */
    public void runflorist(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("15","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both callbacks dismiss and clear the shared progress dialog, whatever the
                // outcome, so it never stays on screen after the request ends.
                if(AppData.progressDialog != null && AppData.progressDialog.isShowing())
                {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Logs the raw response body under the ContentValues tag.
                Log.d("ContentValues", response);
                try {
                    JSONArray jsonArray = null;
                    // The body must be a JSON array. Anything else throws JSONException, which is
                    // caught below, and then no adapter is set, the button is hidden and the
                    // no-data views are shown.
                    jsonArray = new JSONArray(response);
                    // Processes the rows in array order, so the list positions follow the server's
                    // order.
                    for(int i = 0; i < jsonArray.length(); i++){

                        FloristAd GetDataAdapter2 = new FloristAd();

                        JSONObject json = null;
                        // The id is the last field added to the lists, so an unchanged id list
                        // size after a failure means the row never reached its id.
                        int before = ImageIdNameArrayListForClick.size();
                        try {

                            json = jsonArray.getJSONObject(i);

                            // Commas in titles become % because setadd joins the list with
                            // List.toString, which puts ", " between items; this way the only
                            // commas in the joined string are separators.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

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

                            // The same reasoning for locations, which setLoc joins: commas become
                            // apostrophes, for example "a,b" is stored as "a'b".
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

                            // rate and totalr go only into the FloristAd and not into any list, so
                            // failing here happens after the id and leaves the lists aligned.
                            GetDataAdapter2.setAvg(json.getString("rate"));

                            GetDataAdapter2.setTotal(json.getString("totalr"));

                        } catch (JSONException e) {

                            // Logs the field error for this row; the outer loop carries on with
                            // the next row.
                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageIdNameArrayListForClick.size() == before) {
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
                                // Skipping the add keeps ListOfdataAdapter the same length as the
                                // parallel lists.
                                continue;
                            }
                        }
                        // A row that failed only after its id was read is still added, with the
                        // fields set before the failing key.
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }

                    // The first adapter shows FloristAd objects. Every later full-list adapter is
                    // a FloristAdapter over the same list.
                    recyclerViewadapter = new FloristAdapter(ListOfdataAdapter, getActivity());

                    // Setting this adapter tells the tap handler that positions index the full
                    // lists.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Example: locations "a'b" and "c'd" give "[a'b, c'd]", and titles "Rose%
                    // Lily" and "Daisy" give "[Rose% Lily, Daisy]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    // The button is shown and raised above the list, then hidden again just below
                    // if there are no rows.
                    button1.setVisibility(View.VISIBLE);

                    button1.bringToFront();

                    // An empty array, such as "[]", lands here: the adapter is empty, the no-data
                    // views are shown and the button is hidden.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView tv = v.findViewById(R.id.nodataview);
                        TextView tv2 = v.findViewById(R.id.nodata);
                        tv2.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                }
                catch (JSONException e) {
                    // Reached when the body is not a JSON array; only this outer catch hides the
                    // button and shows the no-data views.
                    e.printStackTrace();
                    v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        },
        new Response.ErrorListener() {
            // On a network error or timeout the list is left as it was and only the nonet2 toast
            // is shown.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(AppData.progressDialog != null && AppData.progressDialog.isShowing())
                {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Any exception while building or showing the toast is swallowed, so it never
                // escapes the Volley callback.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }catch(Exception e){}

            }
        }) {

            // Volley calls this when it builds the form body of the POST.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError  {

                // Hashtable throws NullPointerException for a null value, so sha, state, city and
                // email must all be non-null when the request is sent.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;

            }};
        // On API 19 and lower, TLS 1.2 needs the Play Services security provider and a TLS socket
        // factory before the queue is built.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                // Updates the platform security provider when needed; this call blocks until it is
                // done.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // A repairable Play Services error shows its notification and returns without
                // queueing the request.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play Services the request is not sent, and no message is shown.
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // Falls back to the default stack, so the request is still sent, without the TLS
                // socket factory.
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The queue is created only once per fragment instance; later calls reuse it.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else{requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());}
        // TimeUnit.SECONDS.toMillis(30) is 30000 ms, and 0 retries means exactly one attempt
        // before the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queues the request; the response or error is delivered later on the main thread.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps onButtonPressed from calling into a detached host.
        mListener = null;
    }

    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the queue's dispatcher threads when the fragment is destroyed.
            requestQueue.stop();
        }
    }
}
