/*
 * Loads the signed-in user's astrology listings from a server, shows them in a list, lets the user
 * search them by title, and opens a renew, edit or deactivate dialog when a row is tapped.
 * onCreateView sets up the views, then calls runastro. Its response appends each row to
 * ListOfdataAdapter and to fifteen index-aligned string lists. filter copies matching rows into a
 * second set of lists whose names end in 1 and attaches an AstroAdapter over them. The tap
 * listener chooses which list set to read by checking which adapter is attached. The floating
 * button sends the joined titles and locations to LocationActivity.
 */
package com.obdetec.terminator.gsmart.astrology;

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
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is held in two sets of parallel string lists. In the unsuffixed set, one index is one
 * loaded row. In the set whose names end in 1, one index is one search match. Any code that adds
 * to one list of a set must add to every list in that set at the same index, because taps and
 * filter read all of them with a single position.
 */
public class AstroFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
     /**
      * Holds one AstroListing for each JSON row received, including rows whose parsing failed part
      * way. AstroListListAdapter shows it in the unfiltered view, so its positions must match the
      * unsuffixed lists that a tap reads.
      */
     List<AstroListing> ListOfdataAdapter;
    private String mParam1;
    private String mParam2;
    SessionManager session;
    /**
     * JSON keys read from each response object. The keys "rate" and "totalr" are read as literals
     * in runastro instead.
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
     * Built fresh on each runastro call and kept in a field so its retry policy can be set before
     * it is queued.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Full data set: each response appends to these lists, and no code here clears them. Index p
     * in every list describes the same row, which is also position p of ListOfdataAdapter.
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
     * Search results: filter clears and rebuilds these lists for each query. They stay aligned
     * with one another and with the positions of the AstroAdapter it attaches.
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
     * The tap listener compares the attached adapter by reference with these two fields to choose
     * a list set. Any new adapter must be stored in the matching field before it is attached, or
     * taps on it are ignored.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RequestQueue requestQueue;
    Context mContext;
    Cache cache;
    Network network;
    /**
     * Child row found under the most recent touch, written by the tap listener.
     */
    View view;
    /**
     * Adapter position of the tapped row, used as the index into whichever list set is active.
     */
    int RecyclerViewItemPosition;
    /**
     * The floating button is made visible only after a response has been parsed, and it is hidden
     * again when no rows exist.
     */
    FloatingActionButton button1;
    /**
     * Set after each parsed response to the ArrayList.toString() form of the location and title
     * lists, for example "[a, b]". They remain null until then.
     */
    private String loc;
    private String add;
    /**
     * User e-mail taken from the session map; it is sent as the "email" request parameter.
     */
    private String email;
    /**
     * Found in onPrepareOptionsMenu; its action view is collapsed each time a tap dialog is shown.
     */
    MenuItem searchItem;
    /**
     * Root of the inflated layout; the response handlers use it to find the no-data views.
     */
    View v;
    SearchView searchView;
    public String getLoc() {
        return loc;
    }
    /**
     * Receives the bracketed, comma-joined location list, which the button passes on as the "locc"
     * extra.
     */
    public void setLoc(String loc) {
      this.loc = loc;
    }
    public String getadd() {
        return add;
    }
    /**
     * Receives the bracketed, comma-joined title list, which the button passes on as the "add"
     * extra.
     */
    public void setadd(String add) {
        this.add = add;
    }
    /**
     * Read only by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public AstroFragment() {
        // Required empty public constructor
    }
    /**
     * Stores both strings in the arguments bundle, which onCreate reads back. The Fragment API
     * keeps arguments when the system recreates the fragment.
     */
    public static AstroFragment newInstance(String param1, String param2) {
        AstroFragment fragment = new AstroFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the two arguments into mParam1 and mParam2. When there is no bundle, both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu is not invoked, and the search view never gets
        // its listeners.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        session = new SessionManager(getActivity().getApplicationContext());
        // HashMap.get returns null for a missing "email" key. That null would later reach the
        // Hashtable in getParams.
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
       v= inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        // When the location list has at least one entry, this opens LocationActivity with the
        // joined locations and titles. Otherwise it shows the nodata text in a custom toast.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ImageLocationNameArrayListForClick.isEmpty() ) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc",getLoc()  );
                    bundle.putString("add",getadd() );
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }

        });
        // Both list sets are created here every time the view is created, so a recreated view
        // starts from empty lists and loads again through runastro.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(mContext.getCacheDir(), 1024 * 1024); // 1MB cap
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
        ImageUploaderNameArrayListForClick= new ArrayList<>();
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
        ImageUploaderNameArrayListForClick1= new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // Item changes do not resize the RecyclerView, so layout passes can skip measuring it
        // again.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        // Setting RecyclerViewLayoutManager.
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Setting CacheView size.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are detected here rather than in the adapters. Every event passes through the
        // gesture detector, whose onSingleTapUp returns true, so onTouchEvent returns true only on
        // the up event of a single tap. Scrolls and long presses never open the dialog.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, final MotionEvent motionEvent) {
                // This is null when the touch falls outside every row, for example below the last
                // item, and in that case nothing happens.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The full-list branch. Its positions index the unsuffixed lists, which line
                    // up with ListOfdataAdapter shown by AstroListAdapter.
                    if(shimmerRecyclerView.getAdapter()==recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION is returned while a row is being removed or a layout is
                        // pending. Returning early avoids calling get(-1) on the lists.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Turns the stored "%" back into commas, for example "Ram% Astro" becomes
                        // "Ram, Astro".
                        String postTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contacon = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String postT1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String postT2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String hholi = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String adress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String postD = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String loti = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String posOwner = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The tapped row's title, owner, area, address, contact number, location
                        // and id are stored in AppData's static setters before the dialog opens.
                        AppData.setposttitle(postTitle);
                        AppData.setpostowner(posOwner);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(adress);
                        AppData.setpostContno(contacon);
                        // Turns the "'" that runastro stored back into commas, for example
                        // "12.9'77.5" becomes "12.9,77.5".
                        String newString = loti .replace("'", ",");
                        AppData.setpostlocation(newString);
                        AppData.setpostid(id);
                        // The dialog title is the tapped row's title, and the message shows its
                        // dateend value as the expiration date.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(postTitle);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: "+dateend );

                        // Renew acts only when the row's flag is "2". If MainActivity.getcattype()
                        // is "0", it opens PostAstroActivity with renew set to "renew". Any other
                        // category type goes to PaymentActivity with renewedit set to 0 and a pay
                        // category type such as "type3" for type "3". Any other flag only shows
                        // the adnotexpr toast.
                        builder.setPositiveButton("Renew",  new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(flag.equals("2")) {
                                    if(MainActivity.getcattype().equals("0")){
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostAstroActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }else {
                                        MainActivity.setpaycat("Astrology");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent i = new Intent(getContext(),PaymentActivity.class);
                                        startActivity(i);
                                    }
                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }});
                        // Edit and Renew also requires flag "2". It sets renewedit to 1 and starts
                        // MainForm. setpostmove can come after startActivity because the new
                        // activity is created only after this callback returns.
                        builder.setNegativeButton("Edit and Renew",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if(flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Astrology");
                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate asks for confirmation first. On Yes, a row with flag "2" only
                        // gets the adexpr toast, and any other flag opens PostAstroActivity with
                        // renew set to "deactive". No just dismisses the confirmation.
                        builder.setNeutralButton("Deactivate",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id1) {
                                        if(flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }else{
                                        Intent intent = new Intent(getActivity(), PostAstroActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "deactive");
                                        intent.putExtras(bundle);
                                        startActivity(intent); }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once the dialog is on screen.
                        MenuItemCompat.collapseActionView(searchItem);
                    }else if  (shimmerRecyclerView.getAdapter()==recyclerViewadapter1){
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String postTitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contacon = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postT1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postT2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String hholi = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String adress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postD = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String loti = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String posOwner = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(postTitle);
                        AppData.setpostowner(posOwner);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(adress);
                        AppData.setpostContno(contacon);
                        String newString = loti .replace("'", ",");
                        AppData.setpostlocation(newString);
                        AppData.setpostid(id);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(postTitle);
                        builder.setIcon(android.R.drawable.ic_menu_call);
                        builder.setMessage("Expiration date: "+dateend );

                        builder.setPositiveButton("Renew",  new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if(flag.equals("2")) {
                                    if(MainActivity.getcattype().equals("0")){
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), PostAstroActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }else{
                                        MainActivity.setpaycat("Astrology");
                                        MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent i = new Intent(getContext(),PaymentActivity.class);
                                        startActivity(i);
                                    }
                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }});
                        builder.setNegativeButton("Edit and Renew",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if(flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Astrology");
                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id1) {
                                        if(flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }else{
                                            Intent intent = new Intent(getActivity(), PostAstroActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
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
                // Always false: the RecyclerView never takes the event, so scrolling and the row
                // views keep receiving touches.
                return false;
            }

            // Left empty because RecyclerView calls this only after onInterceptTouchEvent returns
            // true, which never happens here.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // Starts the load. The same "49" is passed to getCatType here and to
        // ApiEndpoints.getMethod inside runastro.
        runastro();
        MainActivity.instance.getCatType("49");
        return v;
    }

    /**
     * Forwards the uri to mListener only when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared and replaces the listeners each time. The menu must
     * contain R.id.menu_search with a SearchView action view, or the cast and
     * setOnQueryTextListener fail.
     */
    @Override
    public void onPrepareOptionsMenu (Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submitted query restores the full list through an AstroListAdapter
                // over ListOfdataAdapter. The new adapter is also assigned to recyclerViewadapter
                // so that taps keep indexing the unsuffixed lists.
                if (query.isEmpty() && query.length()==0)
                {
                    AstroListAdapter adapterMatch = new AstroListAdapter(ListOfdataAdapter, getActivity());
                    recyclerViewadapter = adapterMatch;
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else
                {
                    // The current adapter is notified before filter swaps in a new one.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalizes only the first letter, so "gANESH" becomes "Ganesh", and a
                    // one-letter query "s" becomes "S" plus "". filter matches without regard to
                    // case, so this does not change which rows match.
                    String uppercase=query.substring(0,1).toUpperCase();
                    String lowercase=query.substring(1).toLowerCase();
                    String result=uppercase+lowercase;
                    filter(result);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Same handling as submit, but it runs on every keystroke. The list narrows while
                // the user types, and deleting the whole query restores the full list.
                if (newText.isEmpty() && newText.length()==0)
                {
                    AstroListAdapter adapterMatch = new AstroListAdapter(ListOfdataAdapter, getActivity());
                    recyclerViewadapter = adapterMatch;
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else
                {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String uppercase=newText.substring(0,1).toUpperCase();
                    String lowercase=newText.substring(1).toLowerCase();
                    String result=uppercase+lowercase;
                    filter(result);
                }
                return true;
            }
        });

        // Closing the search shows every loaded entry again through AstroListAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // The old adapter is notified before AstroListAdapter replaces it. The new adapter
                // goes into recyclerViewadapter so that taps use the unsuffixed lists again.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                AstroListAdapter adapterMatch = new AstroListAdapter(ListOfdataAdapter, getActivity());
                recyclerViewadapter = adapterMatch;
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    // for search case insensitive
    public void filter(String text) {
        // Pattern.quote makes regex characters literal, so "a.b" matches only "a.b".
        // Predicates.contains uses find, so the query can match anywhere in a title. Titles store
        // "%" where the server sent a comma.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));
        // Matches keep the order they have in the full title list, which the index lookup below
        // depends on.
        List<String> output = Lists.newArrayList(result);
        // Every result list is emptied first so that rows from the previous query do not remain.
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
        // Index in the full list of the previous match, or -1 before the first match.
        int last = -1;
        for (int i=0; i<output.size(); i++){
            ImageTitleNameArrayListForClick1.add(output.get(i));
            // output keeps the order of the full list, so each title is looked up after the
            // previous match and entries that share a title keep their own url, area, flag, id
            // and other fields. Every unsuffixed list must therefore have an entry at index p.
            int p = last + 1 + ImageTitleNameArrayListForClick.subList(last + 1, ImageTitleNameArrayListForClick.size()).indexOf(output.get(i));
            // Example: full titles are ["Sun","Moon","Sun"] and the query is "sun". The first
            // match searches from index 0 and gives p=0. The second searches the sublist
            // ["Moon","Sun"], finds index 1 there, and gives p=0+1+1=2.
            last = p;
            // Copies every field of row p into the matching result list so all of them stay
            // aligned with the new title entry.
            String o = ImageUrlNameArrayListForClick.get(p);
            String j = ImageAreaNameArrayListForClick.get(p);
            String m = ImageContactnoNameArrayListForClick.get(p);
            String n = ImageAvailableNameArrayListForClick.get(p);
            String k= ImageUploaderNameArrayListForClick.get(p);
            ImageUrlNameArrayListForClick1.add(o);
            ImageAreaNameArrayListForClick1.add(j);
            ImageContactnoNameArrayListForClick1.add(m);
            ImageAvailableNameArrayListForClick1.add(n);
            ImageUploaderNameArrayListForClick1.add(k);
            String x = ImageDescriptionNameArrayListForClick.get(p);
            String y = ImageTimem1NameArrayListForClick.get(p);
            String w = ImageTimem2NameArrayListForClick.get(p);
            String z = ImageAddressNameArrayListForClick.get(p);
            String aa = ImageHolidaysNameArrayListForClick.get(p);
            String ab = ImageLocationNameArrayListForClick.get(p);
            String dateend = ImageDateendNameArrayListForClick.get(p);
            final String flag = ImageFlagNameArrayListForClick.get(p);
            final String id = ImageIdNameArrayListForClick.get(p);
            ImageDescriptionNameArrayListForClick1.add(x);
            ImageTimem1NameArrayListForClick1.add(y);
            ImageTimem2NameArrayListForClick1.add(w);
            ImageAddressNameArrayListForClick1.add(z);
            ImageHolidaysNameArrayListForClick1.add(aa);
            ImageLocationNameArrayListForClick1.add(ab);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }
        // AstroAdapter receives only the title, url, area, contact number, availability and
        // uploader lists. The remaining result lists are read only by the tap listener.
        AstroAdapter adapter = new AstroAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        // Stored before being attached so the tap listener recognizes it and reads the result
        // lists.
        recyclerViewadapter1 = adapter;
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Sends a single POST for the listings and appends the parsed rows to the full list set. Each
     * call creates a new request queue, and onDestroyView stops it.
     */
    public void runastro() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("49","2"),
                new com.android.volley.Response.Listener<String>() { // JSON parsing code from Server inside Response method.
                    @Override
                    public void onResponse(String response) {
                        // The shared progress dialog in AppData is dismissed if it is showing and
                        // then set to null, on both success and error.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        Log.d("ContentValues", response);
                        try {
                            // Parsing each JSON Object.
                            JSONArray jsonArray = new JSONArray(response);
                            // Size of the full lists before this response. Row i of this response
                            // belongs at index base + i; for example, with 5 earlier rows, row 2
                            // goes to index 7.
                            final int base = ImageTitleNameArrayListForClick.size();
                            for (int i=0; i<jsonArray.length(); i++){
                                AstroListing astroListing= new AstroListing();
                                // A missing key makes getString throw partway through a row. The
                                // lists appended before that key are then one entry longer than
                                // the lists after it.
                                try {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    // Commas in the name become "%" for the same reason: setadd
                                    // joins the titles with ", ". The title list and the
                                    // AstroListing both get the replaced form, so search matches
                                    // see "%" in place of ","; a tap turns it back into ",".
                                    astroListing.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    astroListing.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    astroListing.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    astroListing.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    astroListing.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    astroListing.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    astroListing.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    astroListing.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    astroListing.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    astroListing.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in the location also become "'", because setLoc joins
                                    // the locations with ", ". A tap turns them back before
                                    // storing the location in AppData.
                                    astroListing.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    astroListing.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    astroListing.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    astroListing.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    astroListing.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // Rating values are stored only on the AstroListing and have
                                    // no parallel list.
                                    astroListing.setAvg(json.getString("rate"));
                                    astroListing.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    // Passes base + i + 1, which is the size ListOfdataAdapter
                                    // reaches once this listing is added below. For example, with
                                    // base 0 and a failure at i=3, the target is 4.
                                    RowLists.padTo(base + i + 1, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);

                                }
                                // Added even after a partial failure, so ListOfdataAdapter holds
                                // one listing per JSON row.
                                ListOfdataAdapter.add(astroListing);
                            }
                            // The view after loading uses AstroListAdapter over
                            // ListOfdataAdapter, as does every full view after a search. Search
                            // results use AstroAdapter over the filtered lists.
                            recyclerViewadapter = new AstroListAdapter(ListOfdataAdapter, getActivity());
                            // Attaching the adapter ends the shimmer placeholder and shows the
                            // loaded rows.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // ArrayList.toString joins entries with ", " inside brackets. For
                            // example, locations "1'2" and "3'4" become "[1'2, 3'4]", and titles
                            // "Ram% Astro" and "Sita" become "[Ram% Astro, Sita]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // Shows the button and draws it above the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // This checks the full title list, so the no-data views appear only
                            // when no response has added any row. In that case the button is
                            // hidden again.
                            if (ImageTitleNameArrayListForClick.isEmpty())
                            {
                                TextView nodata = (TextView) v.findViewById(R.id.nodataview);
                                TextView nodata1 = (TextView) v.findViewById(R.id.nodata);
                                nodata1.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {

                            // An unparseable body shows both no-data views. The button's
                            // visibility is left unchanged.
                            e.printStackTrace();
                            v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Clears the shared progress dialog the same way the success path does.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception raised while building or showing the slownet toast is
                        // ignored.
                        try{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception ignored) {

                        }
                    }
                })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email",email);
                return params;
            }
        };
        // On SDK 19 and below, Play services first updates the security provider. A repairable
        // failure shows Play's error notification and returns, and an unavailable service returns
        // silently. In both cases the request is never queued.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack stack = null;
            try {
                // Uses TLSSocketFactory for the connection. If either exception is thrown, it
                // falls back to a plain HurlStack so the request is still sent.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {
            requestQueue =  Volley.newRequestQueue(getActivity());
        }
        // 30000 ms timeout with 0 retries, so there is exactly one attempt. A timeout reaches
        // onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
     * Callback that onButtonPressed invokes with a uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
