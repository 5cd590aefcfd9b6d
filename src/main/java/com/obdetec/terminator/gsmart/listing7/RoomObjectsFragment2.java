/*
 * Loads the listings for the email from SessionManager and the state and city held in AppData with
 * one Volley POST, and shows them in a shimmer RecyclerView. Each object of the JSON array answer
 * fills a PlumberListing for the display adapter and, at the same index, fifteen parallel string
 * lists that the tap handler and the search filter read. Typing in the search view rebuilds a
 * second, "1"-suffixed set of parallel lists from the matching titles and swaps in a
 * ListingSearchAdapter; an empty query or closing the search swaps a full PlumberAdapter back. A
 * tap on a row reads its fields from whichever list set matches the current adapter, stores them
 * in AppData and opens a dialog whose buttons branch on the row's flag value.
 */
package com.obdetec.terminator.gsmart.listing7;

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
 * Index i of every full list and of ListOfdataAdapter describes the same response object, and
 * index i of every "1" list describes the i-th filtered row; the touch handler relies on this
 * alignment, so any new per-row field must be added to both list sets, to runcarsell, to filter
 * and to padRowLists.
 */
public class RoomObjectsFragment2 extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    View rootView;
    /**
     * Child view last found under a touch by the item touch listener; rewritten on every
     * intercepted event.
     */
    View view;
    /**
     * Adapter identity decides which list set a tap reads: recyclerViewadapter is the full
     * PlumberAdapter and recyclerViewadapter1 the latest ListingSearchAdapter from filter. Each is
     * replaced by a new instance, not updated, whenever the shown rows change.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    Cache cache;
    Network network;
    /**
     * JSON keys read from each object of the response array; the same key fills both the
     * PlumberListing field and the matching full list.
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
    /**
     * Backs the PlumberAdapter set after loading and after a search is cleared.
     */
    List<PlumberListing> ListOfdataAdapter;
    Context mContext;
    /**
     * Adapter position of the last tapped row, used as the index into the list set that belongs to
     * the current adapter.
     */
    int RecyclerViewItemPosition;
    /**
     * Full per-field lists, appended to in response order by runcarsell; they stay empty until a
     * response with rows arrives.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    /**
     * Filtered per-field lists, cleared and refilled by filter in the same order as the matching
     * full-list rows.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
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
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick1;
    StringRequest RequestOfJSonArray;
    /**
     * Created once by runcarsell and reused while non-null; stopped in onDestroy.
     */
    RequestQueue requestQueue;
    SearchView searchView;
    /**
     * Search menu item and its view, taken from the menu in onPrepareOptionsMenu; a tap on a row
     * collapses searchItem after showing its dialog.
     */
    MenuItem searchItem;
    private FloatingActionButton button1;

    /**
     * Set after each successful load: loc holds the location list and add holds the title list,
     * each as ArrayList.toString output such as "[a, b]". Both stay null until then.
     */
    private String loc;
    private String add;

    public String getLoc()
    {
        return loc;
    }

    public void setLoc(String loc){
        this.loc=loc;
    }

    public String getadd()
    {
        return add;
    }

    public void setadd(String add){
        this.add=add;
    }

    /**
     * Session helper; the email it returns under the key "email" is sent as a form field of the
     * list request.
     */
    SessionManager session;
    private String email;

    private String mParam1;
    private String mParam2;
    /**
     * Listener used by onButtonPressed; onDetach sets it back to null.
     */
    private OnFragmentInteractionListener mListener;

    public RoomObjectsFragment2() {

    }
    /**
     * Puts both strings into the argument bundle before returning, so they survive fragment
     * recreation and are read back in onCreate.
     */
    public static RoomObjectsFragment2 newInstance(String param1, String param2) {
        RoomObjectsFragment2 fragment = new RoomObjectsFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was created with a bundle, as newInstance does;
        // otherwise mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }



    /**
     * Inflates the layout, wires the floating button and row-tap handling, creates every full and
     * "1" list empty, then starts the network load. Because the lists are created here, recreating
     * the view drops the rows of any earlier load before runcarsell appends new ones.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets this fragment take part in the options menu, so onPrepareOptionsMenu runs and can
        // attach the search listeners.
        setHasOptionsMenu(true);

        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View view)
            {
                // The location list is empty before a response arrives, after a network error,
                // after a non-array answer and when the array had no rows; in each case a custom
                // toast with the nodata string is shown instead of opening LocationActivity.
                if(!ImageLocationNameArrayListForClick.isEmpty()){
                Intent intent = new Intent(getActivity(), LocationActivity.class);

                Bundle b = new Bundle();
                // Extras "locc" and "add" carry the location and title list strings set by the
                // last successful load.
                b.putString("locc", getLoc());
                b.putString("add", getadd());
                intent.putExtras(b);

                startActivity(intent);}
                else{
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // All thirty lists and ListOfdataAdapter must exist before the response callback or a tap
        // can use them, which is why they are created before runcarsell queues the request.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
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

        // Fixed size lets the RecyclerView skip measuring itself again when only adapter contents
        // change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Row taps are detected by intercepting touch events rather than by click listeners inside
        // the adapters, so one handler serves both adapters.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp is overridden, to return true, so gestureDetector.onTouchEvent
            // reports true for the up event that completes a single tap.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Finds the row under the touch point; null when the touch falls between or past
                // the rows, and then nothing happens.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The adapter is compared by identity. Positions from recyclerViewadapter
                    // index the full lists, and positions from recyclerViewadapter1 index the "1"
                    // lists. Any other adapter matches neither branch, so taps do nothing.
                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter){
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // A row being removed or laid out has no adapter position, and indexing a
                        // list with NO_POSITION (-1) would throw, so the tap is ignored.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Each field comes from the same index of its full list, which matches the
                        // PlumberAdapter position because the lists and ListOfdataAdapter were
                        // filled in one pass over the response.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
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
                        // The tapped listing's details go into the shared static AppData before
                        // the dialog opens, so they are already set whichever button is pressed,
                        // and stay set if the dialog is cancelled.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Locations are stored with commas turned into apostrophes; this turns
                        // them back, so a stored "x'y" becomes "x,y". An apostrophe that was in
                        // the original value also becomes a comma.
                        String location2=location.replace("'",",");
                        AppData.setpostlocation(location2);
                        AppData.setpostid(id);
                        // The dialog shows the title and the row's dateend string exactly as the
                        // server sent it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: "+dateend);
                        // Renew proceeds only when the row's flag is the string "2": it sets the
                        // pay category statics on MainActivity, sets AppData.renewedit to 0 and
                        // opens PaymentActivity; any other flag shows the adnotexpr toast.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(flag.equals("2")){
                                MainActivity.setpaycat("Plumbers");
                                MainActivity.setpaycattype("type2");
                                AppData.renewedit=0;
                                Intent intent = new Intent(getContext(), PaymentActivity.class);
                                startActivity(intent);
                                } else
                            {
                                View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                TextView text = (TextView) layout.findViewById(R.id.text);
                                text.setText(R.string.adnotexpr);
                                Toast toast = new Toast(getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            }
                            }
                        });
                        // Edit and Renew uses the same flag test; on "2" it sets AppData.renewedit
                        // to 1, whereas Renew sets 0, then opens MainForm and records "Plumbers"
                        // through setpostmove.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog,int which){
                                if(flag.equals("2")){
                                    AppData.renewedit=1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Plumbers");

                                }else
                                    {
                                    View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate first asks for confirmation in a second dialog, and its flag
                        // test is the reverse of the renew buttons: "2" only shows the adexpr
                        // toast, any other flag opens PostPlumbersActivity with the extra
                        // renew=deactive.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog,int which){
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder2.setTitle("Are you sure?");
                                builder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog2, int which2) {
                                        if(flag.equals("2")){
                                            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                        else
                                            {
                                        Intent intent = new Intent(getActivity(), PostPlumbersActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "deactive");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                        }
                                    }
                                });
                                // No only closes the confirmation; the first dialog was already
                                // dismissed when its Deactivate button was pressed.
                                builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog2, int which2) {
                                        dialog2.dismiss();
                                    }
                                });
                                builder2.show();
                            }
                        });
                        // Cancelable lets back or an outside touch dismiss the dialog without any
                        // action; the AppData values set above remain.
                        builder.setCancelable(true);
                        builder.show();
                        // searchItem comes from onPrepareOptionsMenu; the search field is
                        // collapsed once the dialog is shown.
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                    else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                        // Same apostrophe-to-comma conversion as in the full-list branch, since
                        // filter copies locations in their stored apostrophe form.
                        String location2=location.replace("'",",");
                        AppData.setpostlocation(location2);
                        AppData.setpostid(id);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: "+dateend);
                        // The three buttons of this branch behave exactly like those of the
                        // full-list branch; a change to one branch must be repeated in the other.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(flag.equals("2")){
                                    MainActivity.setpaycat("Plumbers");
                                    MainActivity.setpaycattype("type2");
                                    AppData.renewedit=0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                }else
                                {
                                    View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });

                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog,int which){

                                if(flag.equals("2")){
                                    AppData.renewedit=1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Plumbers");
                                }else
                                {
                                    View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog,int which){
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder2.setTitle("Are you sure?");
                                builder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog2, int which2) {
                                        if(flag.equals("2")){
                                            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    else
                                    {
                                        Intent intent = new Intent(getActivity(), PostPlumbersActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "deactive");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }
                                    }
                                });
                                builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog2, int which2) {
                                        dialog2.dismiss();
                                    }
                                });
                                builder2.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // flings normally; a tap both opens the dialog and passes through.
                return false;
            }

            // Not reached for this listener, because RecyclerView sends later events here only
            // after onInterceptTouchEvent returns true, which it never does.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // The load starts only after the lists, adapters' backing data and listeners exist, since
        // the response callback writes to those lists and to button1.
        runcarsell();



        return rootView;
    }
    /**
     * Runs each time the options menu is prepared and attaches fresh search listeners each time;
     * the menu must hold a menu_search item whose action view is an androidx SearchView.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu){
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit and text change share the same logic, so results update on every
                // keystroke and a submit only repeats the last filtering.
                if(!query.isEmpty()||query.length()!=0){
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The text is recased before filtering, e.g. "pIPE" becomes "Pipe", and a
                    // one-letter query such as "a" becomes "A" because substring(1) is empty.
                    // Empty text never reaches substring(0, 1), which would throw on an empty
                    // string.
                    filter(query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase());
                }
                else{
                    // An empty query shows the full list through a new PlumberAdapter over
                    // ListOfdataAdapter, stored in recyclerViewadapter for the touch listener.
                    recyclerViewadapter = new PlumberAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(!newText.isEmpty()||newText.length()!=0){
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(newText.substring(0,1).toUpperCase() + newText.substring(1).toLowerCase());
                }
                else{
                    // Deleting the last character of the query restores the full list the same way
                    // an empty submit does.
                    recyclerViewadapter = new PlumberAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }

                return true;
            }
        });
        // Closing the search field restores the full list with a new PlumberAdapter, so later taps
        // read the full lists again; returning true overrides the SearchView's default close
        // behaviour.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new PlumberAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }



    /**
     * Builds the "1" lists from every full-list row whose title contains text, in full-list order,
     * and shows them through a new ListingSearchAdapter. A query with no matches leaves every "1"
     * list empty and shows no rows; the full lists are never changed here.
     */
    public void filter(String text){
        // the search text is matched literally, not as a regular expression
        List<String> temp=Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));


        //update recyclerview


        ImageTitleNameArrayListForClick1.clear();
        // All fifteen "1" lists are cleared first; the loop then adds exactly one entry to each
        // per match, which keeps them aligned.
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
        // nl is the full-list index of the previous match, -1 before the first. Example: titles
        // [Ace, Bob, Ace] and text "Ace" give temp [Ace, Ace]; the first search covers indexes 0
        // to 2 and finds 0, the second covers 1 to 2, finds Ace at offset 1 of that sublist, and
        // sets nl to 1 + 0 + 1 = 2.
        int nl = -1;
        for (int i = 0; i < temp.size(); i++) {

            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // Each match is mapped back to its full-list position by title, searching after the
            // previous match. With duplicate titles, every duplicate gets its own listing's
            // details.
            nl = ImageTitleNameArrayListForClick.subList(nl + 1, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + nl + 1;

            // Every field other than the title is copied from index nl of its full list to the end
            // of the matching "1" list.
            final String url = ImageUrlNameArrayListForClick.get(nl);
            final String area = ImageAreaNameArrayListForClick.get(nl);
            final String contactno = ImageContactnoNameArrayListForClick.get(nl);
            final String available = ImageAvailableNameArrayListForClick.get(nl);
            final String uploader = ImageUploaderNameArrayListForClick.get(nl);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);
            final String description = ImageDescriptionNameArrayListForClick.get(nl);
            final String timem1 = ImageTimem1NameArrayListForClick.get(nl);
            final String timem2 = ImageTimem2NameArrayListForClick.get(nl);
            final String address = ImageAddressNameArrayListForClick.get(nl);
            final String holidays = ImageHolidaysNameArrayListForClick.get(nl);
            final String location = ImageLocationNameArrayListForClick.get(nl);
            final String dateend = ImageDateendNameArrayListForClick.get(nl);
            final String flag = ImageFlagNameArrayListForClick.get(nl);
            final String id = ImageIdNameArrayListForClick.get(nl);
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

        // ListingSearchAdapter receives six of the "1" lists; the others are read only by the tap
        // handler. Storing the new adapter in recyclerViewadapter1 makes the tap handler's
        // identity check pick the "1" lists.
        recyclerViewadapter1 = new ListingSearchAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity() );
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    /**
     * Forwards uri to the listener when one is set; after onDetach the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Called when a response object fails part-way, with the size every full list needs after that
     * row. Example: row is 3 and the object lacks "area", so title, url, available and contactno
     * already hold 4 entries while area through id hold 3; RowLists.padTo is given 4 and all
     * fifteen full lists, because filter and the tap handler index them together.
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

    /**
     * Stopping the queue halts its dispatchers, so no further queued request starts after the
     * fragment is destroyed; the null check covers a destroy before runcarsell created the queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Sends one POST for the listing rows and, on success, fills the full lists, ListOfdataAdapter
     * and the display adapter. Rows are appended, so indexes start at 0 only because onCreateView
     * leaves the lists empty; a second call on the same view would append its rows after the
     * existing ones.
     */
    public void runcarsell() {

        // The URL comes from ApiEndpoints.getMethod with the two arguments shown; the form fields
        // come from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("62", "2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The shared progress dialog is dismissed if it is showing and then
                        // cleared, on success and on error alike, so neither answer leaves it up.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                        // The whole raw response body is written to the debug log.
                        Log.d("ContentValues", response);

                        JSONArray result = null;
                        try {


                            // A body that is not a JSON array throws here and goes to the outer
                            // catch, which shows the no-data views; an empty array "[]" skips the
                            // loop and reaches the same views through the isEmpty check below.
                            result = new JSONArray(response);

                            for (int i = 0; i < result.length(); i++) {
                                PlumberListing actorListing = new PlumberListing();
                                JSONObject json = null;
                                // row is the full-list size before this object, which is the index
                                // its values should occupy; it is taken before any add so the
                                // catch knows the target size.
                                int row = ImageTitleNameArrayListForClick.size();
                                // getJSONObject and getString throw JSONException for a non-object
                                // element or a missing key, so a row can fail after some of its
                                // fields were already added; the catch pads the lists and the loop
                                // moves on.
                                try {
                                    json = result.getJSONObject(i);
                                    actorListing.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));


                                    actorListing.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));


                                    actorListing.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));


                                    actorListing.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));


                                    actorListing.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));


                                    actorListing.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));


                                    actorListing.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));


                                    actorListing.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));


                                    actorListing.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));


                                    actorListing.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));


                                    // Every comma in a location becomes an apostrophe in both the
                                    // listing and the list, which leaves commas in the setLoc
                                    // string only between entries. Example: "a,b" and "c,d" give
                                    // "[a'b, c'd]".
                                    actorListing.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));


                                    actorListing.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));


                                    actorListing.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));


                                    actorListing.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));


                                    actorListing.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));


                                    // rate and totalr go only into the listing object, not into
                                    // any list; because they are read last, a missing one leaves
                                    // all fifteen lists already at row + 1.
                                    actorListing.setAvg(json.getString("rate"));

                                    actorListing.setTotal(json.getString("totalr"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    padRowLists(row + 1);
                                }


                                // The listing is added even when its object failed, holding the
                                // fields set before the failure, so ListOfdataAdapter keeps one
                                // entry per array element as the padded lists do.
                                ListOfdataAdapter.add(actorListing);

                            }

                            // A new PlumberAdapter over all rows replaces the shimmer adapter; it
                            // is stored so the tap handler's identity check reads the full lists.
                            recyclerViewadapter = new PlumberAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);


                            // Locations and titles are kept as their list strings for the floating
                            // button's LocationActivity extras.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The floating button is shown and raised above the list after every
                            // successful parse, then hidden again when no title was added.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if(ImageTitleNameArrayListForClick.isEmpty()){
                                TextView tv=rootView.findViewById(R.id.nodataview);
                                TextView tv2=rootView.findViewById(R.id.nodata);
                                tv.setVisibility(View.VISIBLE);
                                tv2.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }




                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Not a JSON array: shown as an empty answer.
                            TextView tv=rootView.findViewById(R.id.nodataview);
                            TextView tv2=rootView.findViewById(R.id.nodata);
                            tv.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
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
                        // Any exception while building or showing the toast is caught and dropped,
                        // so the error callback itself never throws.
                        try{
                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.nonet2);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                        }catch(Exception e){

                        }

                    }


                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                // Hashtable rejects null keys and values, so the sha, state, city and email must
                // all be non-null or put throws a NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);


                return params;
            }


        };
        // On API level 19 and below the Play services security provider is updated first and
        // requests go through a HurlStack built with TLSSocketFactory; newer levels use Volley's
        // default stack.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returning here skips queuing the request, so neither callback runs and this
                // fragment does not dismiss the shared progress dialog.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                return;
            }
            HurlStack hurlStack;
            try {
                // If the socket factory cannot be created, a debug line is logged and a default
                // HurlStack is used instead, so the request is still sent.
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
            // The queue is built only once; a later call reuses it with the stack chosen when it
            // was first created.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // A 30-second timeout (30000 ms) and 0 retries, so the POST is attempted once per call and
        // the error callback runs after a single timeout.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queuing returns at once; onResponse or onErrorResponse runs later on the main thread.
        requestQueue.add(RequestOfJSonArray);
    }



    /**
     * Callback for the host; onButtonPressed is its only caller in this file and passes its uri
     * through unchanged.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
