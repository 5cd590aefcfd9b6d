/*
 * Fetches rows from a server with a Volley POST, turns the JSON array into SpotTrainingEntry
 * objects plus fifteen parallel string lists, and shows them in a ShimmerRecyclerView. A search
 * copies the matching rows into a second set of parallel lists with their own adapter, and
 * clearing or closing the search puts the full list back. A tap reads the row from the lists that
 * belong to the adapter on screen, copies its fields into AppData and opens a dialog whose buttons
 * depend on the row's flag. onCreateView creates every list before runastro runs, because the
 * response callback only appends to them.
 */
package com.obdetec.terminator.gsmart.rooms;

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
 * runastro keeps the full-list string lists, ListOfdataAdapter and the full-list adapter at the
 * same length and order, and the tap handler and filter depend on index i meaning the same entry
 * in each of them.
 */
public class HomeRoomFragment extends Fragment {

    /**
     * Fifteen parallel lists, one per JSON field, filled by runastro from the response. Index i in
     * every list belongs to the same row, which is also row i of ListOfdataAdapter and of the
     * full-list adapter. Titles are held with commas turned into % and locations with commas
     * turned into apostrophes.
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
     * The same fifteen fields for only the rows that matched the last search, rebuilt by filter on
     * every query. Index i here is row i of recyclerViewadapter1, not row i of the full list, so
     * these must never be read with a full-list position.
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

    ShimmerRecyclerView shimmerRecyclerView;
    Context mContext;
    /**
     * recyclerViewadapter shows ListOfdataAdapter and recyclerViewadapter1 shows the search
     * result. The touch listener picks which set of lists to read by comparing the adapter on
     * screen with these two references, so every new adapter is stored here before it is set on
     * the view.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * One SpotTrainingEntry per parsed row, in the same order as the full-list string lists; the
     * full-list adapter is built over this list.
     */
    List<SpotTrainingEntry> ListOfdataAdapter;
    StringRequest RequestOfJSonArray;
    /**
     * Position of the last tapped row in the adapter on screen; depending on that adapter it
     * indexes either the full lists or the lists ending in 1.
     */
    int RecyclerViewItemPosition;
    RequestQueue requestQueue;
    /**
     * JSON keys read for each element of the response; runastro also reads "rate" and "totalr" by
     * their literal names.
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
    View rootView;
    /**
     * Receives onButtonPressed calls when set; onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FloatingActionButton addButton;
    private String mParam1;
    private String mParam2;
    /**
     * Text of the full location list as produced by List.toString, refreshed after each parsed
     * response and handed to LocationActivity by the fab.
     */
    private String loc;
    /**
     * Text of the full title list as produced by List.toString, refreshed together with loc and
     * sent with it by the fab.
     */
    private String add;
    /**
     * The email from the session's user details, read in onCreateView and sent as the email
     * request parameter.
     */
    private String email;
    Cache cache;
    Network network;
    SessionManager session;
    /**
     * The search menu item found in onPrepareOptionsMenu; a row tap collapses it after opening the
     * dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * The row view under the latest intercepted touch, or null when the touch lands outside every
     * row.
     */
    View touchedView;
    /**
     * Returns whatever setLoc last stored, which is null until a response has been parsed.
     */
    public String getLoc()
    {
        return this.loc;
    }
    public void setLoc(String loc)
    {
        this.loc=loc;
    }
    /**
     * Returns whatever setadd last stored, which is null until a response has been parsed.
     */
    public String getadd()
    {
        return this.add;
    }
    public void setadd(String add)
    {
        this.add=add;
    }
    public HomeRoomFragment() {
        // Required empty public constructor
    }


    /**
     * Puts both values in the argument bundle, which the system keeps when it recreates the
     * fragment; onCreate reads them back.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, for example when the empty constructor was used directly, mParam1
            // and mParam2 stay null.
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lets this fragment contribute to the options menu, so onPrepareOptionsMenu is called and
        // can wire up the search item.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // The session's details map supplies the email that getParams later sends; if the map has
        // no "email" entry, email is null.
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        rootView= inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView= (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        addButton = (FloatingActionButton) rootView.findViewById(R.id.fab);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fab opens LocationActivity only when at least one row has been parsed.
                // Before the response arrives, or after an empty or unreadable one, the list is
                // empty and the fab shows the nodata text in a custom toast instead.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle args = new Bundle();
                    // Because runastro stored locations and titles with their commas replaced, the
                    // only commas in these strings are the separators that toString puts between
                    // rows, e.g. a location list holding "a'b" and "c" is sent as "[a'b, c]".
                    args.putString("locc", getLoc());
                    args.putString("add", getadd());
                    intent.putExtras(args);
                    startActivity(intent);
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View toastLayout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }
            }
        });
        // Every list, including ListOfdataAdapter below, is created new here before runastro is
        // called, so a recreated view starts from empty lists instead of appending to old rows.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext=getActivity();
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
        // Tells the RecyclerView that adapter changes never change its own size, so item changes
        // don't trigger a relayout of its parent.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached before any are handed back for rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are caught by intercepting touches on the RecyclerView rather than inside the
        // adapters, so this one listener serves the full and the filtered adapter alike.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector reports true only for the up event that ends a single tap;
            // SimpleOnGestureListener's onDown returns false, and a scroll or long press never
            // reaches onSingleTapUp, so dragging the list never opens the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Stored in the field on every intercepted event, and null when the touch misses
                // all rows.
                touchedView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (touchedView != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter on screen is compared by reference with the two stored fields to
                    // decide which lists the tapped position indexes; an adapter set without being
                    // stored in either field would make taps do nothing.
                    if(shimmerRecyclerView.getAdapter()==recyclerViewadapter) {
                        String titleString;
                        String Urlstring,availablelll,contactnolll,arealll,timem1lll,timem2lll,holidays,address,description,location,uploader,dateend,flag,id;
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(touchedView);
                        // getChildAdapterPosition gives NO_POSITION when the row has no current
                        // adapter position, such as while an adapter change still waits for
                        // layout; nothing is read then.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // The % markers that runastro stored for commas go back to commas for the
                        // dialog title and for AppData.
                        titleString = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        Urlstring = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        availablelll = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        contactnolll = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        arealll = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        timem1lll = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        timem2lll = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        address= ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        description= ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        location= ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        uploader= ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        dateend= ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        flag= ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        id= ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The tapped row goes into AppData's static fields as soon as the dialog
                        // opens, before any button is pressed, so those fields hold this row even
                        // if the dialog is then cancelled. The location gets back the commas that
                        // runastro had stored as apostrophes.
                        AppData.setposttitle(titleString);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(arealll);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactnolll);
                        AppData.setpostlocation(location.replace("'",","));
                        AppData.setpostid(id);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(titleString);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        // The end date is shown exactly as the server sent it, without parsing.
                        builder.setMessage("Expiration date: " + dateend);
                        // Renew only proceeds for a row whose flag is "2": it sets the payment
                        // category and type on MainActivity, sets AppData.renewedit to 0 and opens
                        // PaymentActivity. Any other flag only shows the adnotexpr text.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Sports Training Center");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit=0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                }
                                else
                                {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View toastLayout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastLayout);
                                    toast.show();
                                }
                            }
                        });
                        // Edit and Renew also needs flag "2". It sets renewedit to 1 and opens
                        // MainForm; setpostmove runs after startActivity but still inside this
                        // click, so it completes before the new activity's onCreate can run on the
                        // main thread.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit=1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Sports Training Center");
                                }
                                else
                                {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View toastLayout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastLayout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate asks for confirmation first, and its Yes branch is the
                        // reverse of the other buttons: a row flagged "2" only gets the adexpr
                        // text, while any other flag opens SportsTrainingActivity with "renew" set
                        // to "deactive". No just dismisses the question.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder2.setTitle("Are you sure?");
                                builder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View toastLayout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(toastLayout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), SportsTrainingActivity.class);
                                            Bundle args = new Bundle();
                                            args.putString("renew", "deactive");
                                            intent.putExtras(args);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder2.show();
                            }
                        });
                        // The dialog can be dismissed with back or an outside touch, which leaves
                        // the AppData fields set to this row.
                        builder.setCancelable(true);
                        builder.show();
                        // The search item is collapsed after the dialog is shown; the buttons use
                        // the title and flag captured above, so whatever the list shows afterwards
                        // they still act on the tapped row.
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                    else if(shimmerRecyclerView.getAdapter()==recyclerViewadapter1) {
                        String titleString;
                        String Urlstring,availablelll,contactnolll,arealll,timem1lll,timem2lll,holidays,address,description,location,uploader,dateend,flag,id;
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(touchedView);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        titleString = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        Urlstring = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        availablelll = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        contactnolll = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        arealll = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        timem1lll = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        timem2lll = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        address= ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        description= ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        location= ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        uploader= ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        dateend= ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        flag= ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        id= ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(titleString);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(arealll);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactnolll);
                        AppData.setpostlocation(location.replace("'",","));
                        AppData.setpostid(id);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(titleString);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: " + dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Sports Training Center");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit=0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                }
                                else
                                {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View toastLayout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastLayout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit=1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Sports Training Center");
                                }
                                else
                                {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View toastLayout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastLayout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder2.setTitle("Are you sure?");
                                builder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View toastLayout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) toastLayout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(toastLayout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), SportsTrainingActivity.class);
                                            Bundle args = new Bundle();
                                            args.putString("renew", "deactive");
                                            intent.putExtras(args);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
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
                // Always returns false, so the RecyclerView keeps handling every touch itself,
                // scrolling included, and onTouchEvent below is never called for this listener.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        runastro();
        return rootView;
    }
    /**
     * Forwards the uri to the host listener only while one is set; after onDetach this does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Called each time the menu is about to be shown, so the search item and view are looked up
     * again and their listeners attached again every time.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list. The new SpotTrainingListAdapter is stored
                // in recyclerViewadapter so that taps read the unfiltered lists again.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new SpotTrainingListAdapter(ListOfdataAdapter,getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else
                {
                    // The notify goes to whatever adapter recyclerViewadapter holds. The filtered
                    // adapter set by filter then replaces it on screen.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Makes the first letter upper case and the rest lower case before filtering,
                    // e.g. "tENNis" becomes "Tennis". The query is never empty here, so
                    // substring(0,1) can't fail.
                    query = query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // Here is where we are going to implement the filter logic
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new SpotTrainingListAdapter(ListOfdataAdapter,getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else
                {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the full list through a new SpotTrainingListAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new SpotTrainingListAdapter(ListOfdataAdapter,getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }
    /**
     * Copies every full-list row whose title contains the query into the lists ending in 1, then
     * shows them through a new SpotTrainingAdapter stored in recyclerViewadapter1 so that taps
     * read the filtered lists. A query that matches nothing leaves all filtered lists empty and
     * shows an empty list.
     */
    public void filter(String query) {
        // case-insensitive match of the literal query text against the titles
        List<String> filterText = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));
        // The filtered lists are cleared first so each query starts from nothing instead of adding
        // to the last result. Titles are matched in their stored form, where commas are %, and
        // Pattern.quote makes characters such as . or * match only themselves.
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
        // Start of the next search in the full title list; every match lies at or after this
        // index.
        int from = 0;
        for (int i = 0; i < filterText.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filterText.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int pos = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filterText.get(i)) + from;
            // Example: titles [Gym, Pool, Gym] with query "gym" give matches [Gym, Gym]. The first
            // search scans the whole list, finds index 0 and sets from to 1; the second scans
            // [Pool, Gym], finds 1, adds from and gets pos 2.
            from = pos + 1;
            // All fifteen fields of the match are copied from the same full-list index pos, so the
            // filtered lists stay parallel to each other and to the filtered titles.
            String Urlstring = ImageUrlNameArrayListForClick.get(pos);
            String arealll = ImageAreaNameArrayListForClick.get(pos);
            String contactnolll = ImageContactnoNameArrayListForClick.get(pos);
            String availablelll = ImageAvailableNameArrayListForClick.get(pos);
            String uploader = ImageUploaderNameArrayListForClick.get(pos);
            ImageUrlNameArrayListForClick1.add(Urlstring);
            ImageAreaNameArrayListForClick1.add(arealll);
            ImageContactnoNameArrayListForClick1.add(contactnolll);
            ImageAvailableNameArrayListForClick1.add(availablelll);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description = ImageDescriptionNameArrayListForClick.get(pos);
            String timem1lll = ImageTimem1NameArrayListForClick.get(pos);
            String timem2lll = ImageTimem2NameArrayListForClick.get(pos);
            String address = ImageAddressNameArrayListForClick.get(pos);
            String holidays = ImageHolidaysNameArrayListForClick.get(pos);
            String location = ImageLocationNameArrayListForClick.get(pos);
            String dateend = ImageDateendNameArrayListForClick.get(pos);
            String flag = ImageFlagNameArrayListForClick.get(pos);
            String id = ImageIdNameArrayListForClick.get(pos);
            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1lll);
            ImageTimem2NameArrayListForClick1.add(timem2lll);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }
        // The adapter receives only title, URL, area, contact number, availability and uploader;
        // the other filtered fields are read only when a row is tapped.
        recyclerViewadapter1= new SpotTrainingAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Builds the POST request, creates the fragment's RequestQueue on the first call and adds the
     * request to it. Volley delivers the result on the main thread to one of the two listeners;
     * the response listener appends rows to the full lists and replaces the adapter.
     */
    public void runastro(){
        // The URL comes from ApiEndpoints.getMethod with the two codes shown; the form fields come
        // from getParams below.
        RequestOfJSonArray=new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("71","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any progress dialog held in AppData is closed and the reference cleared; the
                // error listener does the same, so either outcome ends it.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Logs the whole raw response at debug level.
                Log.d("ContentValues",response);
                //Parsing the fetched Json String to a JSON array
                try {
                    // If the response is not a JSON array this throws. Nothing is added, no
                    // adapter is set, and the outer catch hides the fab and shows the no-data
                    // views.
                    JSONArray array=new JSONArray(response);
                    //Storing Each Json Item in JSONObject
                    for(int i=0;i<array.length();i++) {
                        // A fresh entry for each element; it receives every field that reads
                        // without error, in the order below.
                        SpotTrainingEntry astroentry = new SpotTrainingEntry();
                        JSONObject json = null;
                        // Number of full-list rows before this element, kept so a partly read
                        // element can be undone.
                        int count = ImageTitleNameArrayListForClick.size();
                        // A missing or malformed field throws and skips the rest of that entry. If that
                        // comes before every list got its field, the lists are cut back and the entry is
                        // skipped; otherwise it is still added below, with only the fields set before the
                        // failure.
                        try {
                            json = array.getJSONObject(i);
                            // Commas in the name are stored as %, e.g. "Run, jump" becomes "Run%
                            // jump"; each field is read twice, once for the entry and once for its
                            // list.
                            astroentry.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            astroentry.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            astroentry.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            astroentry.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            astroentry.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            astroentry.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            astroentry.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            astroentry.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            astroentry.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            astroentry.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            astroentry.setLocation(json.getString(Image_Location).replace(",","'"));
                            // Commas in the location are stored as apostrophes, so the loc text
                            // built later has commas only between rows.
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            astroentry.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            astroentry.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            astroentry.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            astroentry.setId(json.getString(Image_Id));
                            // The Id list is the last of the fifteen to grow, which the catch
                            // below uses to tell whether the element was complete.
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            // rate and totalr go only into the entry, not into any list; a failure
                            // reading either happens after the Id list grew, so that entry is
                            // still added with the fields read so far.
                            astroentry.setAvg(json.getString("rate"));
                            astroentry.setTotal(json.getString("totalr"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // If the Id list still has count rows the element failed before every
                            // list got its field. Example: with count 4 and a missing area, the
                            // title, URL, available and contact lists hold 5 rows; trimLists cuts
                            // them back to 4 and continue skips ListOfdataAdapter.
                            if (ImageIdNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(astroentry);
                    }
                    // A new full-list adapter is built and stored in recyclerViewadapter even when
                    // the array was empty.
                    recyclerViewadapter = new SpotTrainingListAdapter(ListOfdataAdapter,getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // loc and add are rebuilt from the whole lists, so they list every row
                    // currently held, not only the rows from this response.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The fab is shown and drawn above the list, then hidden again together with
                    // the two no-data views being shown when no row was parsed.
                    addButton.setVisibility(View.VISIBLE);
                    addButton.bringToFront();
                    if(ImageTitleNameArrayListForClick.isEmpty())
                    {
                        TextView nodataview = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.VISIBLE);
                        addButton.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //Showing toast

                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Every exception while building or showing the toast is caught and ignored, so
                // this listener never throws.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View toastLayout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) toastLayout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }
                catch (Exception e)
                {
                }
            }
        }){
            @Override
            protected Map<String, String> getParams()throws AuthFailureError {
                Map<String, String> params=new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("email",email);
                return  params;
            }
        };
        // On API 19 or lower, and only while no queue exists yet, the security provider is updated
        // through Google Play services and the queue gets a HurlStack built on TLSSocketFactory.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                // Returning here leaves requestQueue null and the request unsent, so the next
                // runastro call tries the provider install again.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            HurlStack hurlStack = null;
            try {
                // If building TLSSocketFactory throws either exception, a plain HurlStack is used
                // instead, so the queue is still created.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
        else if (requestQueue == null) {
            // The first call builds the RequestQueue with Volley's default stack.
            requestQueue = Volley.newRequestQueue(getActivity());

        }
        // Each attempt times out after 30000 ms and the retry count of 0 sends a timeout straight
        // to the error listener; the backoff multiplier has no effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request starts it on Volley's threads; runastro and onCreateView return
        // before any response arrives.
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Stops the queue's dispatcher threads when the fragment is destroyed; the field still holds
     * the stopped queue afterwards.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * Callback for the host of this fragment, used only by onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the fifteen full-list lists to RowLists.trimTo with the row count from before the
     * failed element; ListOfdataAdapter and the lists ending in 1 are not passed.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }
}
