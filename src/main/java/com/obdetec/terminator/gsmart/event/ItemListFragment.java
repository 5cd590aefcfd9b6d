/*
 * Loads the signed-in user's event ads from the server into a list and lets the user renew, edit
 * and renew, or deactivate one by tapping it. onCreateView allocates two sets of parallel string
 * lists, one list per JSON field, plus an EventItem list. It then wires the tap handler and the
 * floating button and calls runastro, which POSTs the user's email and AppData's sha, state and
 * city through Volley and fills the full lists from the JSON array reply. The search view set up
 * in onPrepareOptionsMenu calls filter, which copies matching rows into the second set and
 * attaches an EventListAdapter; an empty query puts an EventItemAdapter over every row back. The
 * tap handler picks which set to read by checking which adapter is attached, then hands the row to
 * other screens through AppData statics and intents.
 */
package com.obdetec.terminator.gsmart.event;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;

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

public class ItemListFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    com.obdetec.terminator.gsmart.user.SessionManager session;
    /**
     * email is read from the session in onCreateView and sent with the request. loc and add hold
     * the bracketed toString of the full location and title lists, set after each parsed response
     * and passed to LocationActivity by the floating button.
     */
    private String email,loc,add;
    MenuItem searchItem;
    SearchView searchView;
    /**
     * The POST built by runastro. requestQueue is created on first use, reused by later calls and
     * stopped in onDestroy.
     */
    StringRequest RequestOfJSonArray ;
    RequestQueue requestQueue ;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * JSON keys read from each object of the response array. An object needs every one of these,
     * plus "rate" and "totalr", for all of its fields to be filled.
     */
    String Image_Name = "name";

    String Image_URL = "image";
    String Image_Available = "available";

    String Image_Contactno = "contactno";

    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Date1 = "date1";
    String Image_Date2 = "date2";
    String Image_Holidays = "holidays";
    String Image_Address = "address";
    String Image_Description="description";
    String Image_Location="location";
    String Image_Uploader="uploader";
    String Image_Dateend="dateend";
    String Image_Flag="flag";
    String Image_Id="id";

     /**
      * Adapter position of the latest tapped row, recomputed on each tap. It indexes the full
      * lists when recyclerViewadapter is attached and the filtered lists when recyclerViewadapter1
      * is.
      */
     int RecyclerViewItemPosition;
    /**
     * Full row data, one list per JSON field, appended in response order by runastro. Index i in
     * every list describes the same ad, which is what lets the tap handler and filter read a whole
     * row by one index.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageDate1NameArrayListForClick;
    ArrayList<String> ImageDate2NameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Filtered copy of the lists above, rebuilt from empty by each filter call and kept in the
     * full lists' order. recyclerViewadapter1 shows these, so a position from that adapter indexes
     * these lists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageDate1NameArrayListForClick1;
    ArrayList<String> ImageDate2NameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;


    /**
     * view is the row under the latest intercepted touch, overwritten on every event.
     */
    View rootView,view;

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * recyclerViewadapter shows ListOfdataAdapter and recyclerViewadapter1 shows the filtered
     * lists. The tap handler compares the attached adapter to these by reference, so every new
     * adapter is stored in the matching field before it is attached.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    Context mContext;
    Cache cache;
    Network network;
    /**
     * One EventItem per parsed row, the data behind recyclerViewadapter. filter never changes it,
     * so clearing a search always brings back every loaded row.
     */
    List<EventItem> ListOfdataAdapter;
    private FloatingActionButton button1;

    /**
     * Set by the response handler once the array is parsed, and read by the floating button when
     * the location list is not empty.
     */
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
     * The framework re-creates fragments through this no-argument constructor, so state must come
     * from the argument bundle, not constructor parameters.
     */
    public ItemListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle, which survives re-creation of the fragment;
     * onCreate copies them into mParam1 and mParam2.
     */
    public static ItemListFragment newInstance(String param1, String param2) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Each call builds a fresh view, fresh lists and a fresh request, so every time the view is
     * created the ads are loaded from the server again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called for this fragment and the search view
        // never gets its listeners.
        setHasOptionsMenu(true);

        // The email read here is sent by runastro, so it must be set before the runastro call at
        // the end of this method.
        session = new com.obdetec.terminator.gsmart.user.SessionManager(getActivity().getApplicationContext());
        email = session.getUserDetails().get("email");
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);

        // Opens LocationActivity with every loaded location and title as two joined strings, or
        // shows the nodata toast when nothing was loaded.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the full location list, not the filtered one, so the button passes every
                // loaded ad even while a search is active.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                        Intent intent = new Intent(getActivity(), LocationActivity.class);
                        Bundle b = new Bundle();
                        b.putString("locc", getLoc());
                        b.putString("add", getadd());
                        intent.putExtras(b);
                        startActivity(intent);
                    }else {
                            LayoutInflater inflater = getLayoutInflater();
                            // Every message in this file uses this pattern: inflate a custom toast
                            // layout, set the text of its text view, and wrap it in a long Toast.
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
        // All lists are allocated before runastro runs, so the response handler, filter and the
        // tap handler never see a null list, and a new view starts from empty lists instead of
        // appending to old ones.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext=getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024*1024);
        // set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageDate1NameArrayListForClick = new ArrayList<>();
        ImageDate2NameArrayListForClick = new ArrayList<>();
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
        ImageAreaNameArrayListForClick1= new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageDate1NameArrayListForClick1 = new ArrayList<>();
        ImageDate2NameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<EventItem>();

        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // some layout passes.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        final LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManagerOfrecyclerView;
        shimmerRecyclerView.setLayoutManager(mLayoutManager);

        // Taps are caught at the RecyclerView level rather than in the adapters; the handler maps
        // the touched child to an adapter position and reads that row from the parallel lists.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // The detector reports true only for a single tap that lifts, so scrolls, flings and
            // long presses fall through without opening the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // Every intercepted event goes through the detector, the down event included, so
                // it has the whole gesture when it judges a tap.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    //Getting clicked value.
                    if(shimmerRecyclerView.getAdapter()==recyclerViewadapter) {

                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION is returned when the child is being removed or the data
                        // changed since the last layout; reading the lists with it would throw.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Example: a stored "Fair% West" is shown as "Fair, West". A title whose
                        // own text had a "%" is shown with a comma in its place too.
                        final String titt = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String urll = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String availabb = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String areaa = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String loc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag=ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id=ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);


                        // The chosen row reaches EventPostActivity and PaymentActivity through
                        // AppData statics, not intent extras, so these setters run before any
                        // dialog button starts those screens.
                        AppData.setposttitle(titt);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(areaa);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contno);
                        // Turns the "'" that runastro put in place of commas back into commas, so
                        // a stored "p'q" reaches AppData as "p,q".
                        AppData.setpostlocation(loc.replace("'", ","));
                        AppData.setpostid(id);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        alertDialogBuilder.setTitle(titt);
                        alertDialogBuilder.setIcon(android.R.drawable.ic_menu_call);
                        // dateend is shown exactly as the server sent it; no date parsing happens
                        // here.
                        alertDialogBuilder.setMessage("Expiration date: "+dateend);
                        // Renew acts only when the row's flag is "2". With category type "0" it
                        // opens EventPostActivity with renew set to "renew"; otherwise it sets the
                        // pay category to "Events" and the pay type to "type" plus the category
                        // type, for example "type3", sets renewedit to 0 and opens
                        // PaymentActivity. Other flags only show the adnotexpr toast.
                        alertDialogBuilder.setPositiveButton("Renew",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                if (flag.equals("2")==true) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        // The intent uses the application context but starts
                                        // through the fragment's startActivity, so the fragment
                                        // must still be attached when the button is pressed.
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), EventPostActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }else{
                                        MainActivity.setpaycat("Events");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit=0;
                                        Intent in = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(in);
                                    }

                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)getActivity(). findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });

                        // Edit and Renew also needs flag "2". It sets AppData.renewedit to 1,
                        // where the payment path of Renew sets 0, then opens EventPostActivity
                        // with no extras.
                        alertDialogBuilder.setNegativeButton("Edit and Renew",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                if (flag.equals("2")==true) {
                                    AppData.renewedit=1;
                                    Intent intent = new Intent(getActivity(), EventPostActivity.class);
                                    startActivity(intent);
                                    // The new activity is created only after this handler returns,
                                    // so it already sees the post move set to "Events" although
                                    // this line comes after startActivity.
                                    AppData.setpostmove("Events");

                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)getActivity(). findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate asks again in a second dialog. Its Yes button inverts the
                        // flag test of the other two buttons: flag "2" only shows the adexpr
                        // toast, and any other flag opens EventPostActivity with renew set to
                        // "deactive".
                        alertDialogBuilder.setNeutralButton("Deactivate",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                alertDialogBuilder.setTitle("Are you sure?");
                                alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialo,int which) {
                                        if (flag.equals("2")==true) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)getActivity(). findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }else {
                                            Intent intent = new Intent(getActivity(), EventPostActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }
                                    }
                                });


                                alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialogBuilder.show();
                            }
                        });
                        // Lets back or a tap outside close the dialog without choosing a button.
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.show();
                        // Collapses the search field once a row is chosen. searchItem is set in
                        // onPrepareOptionsMenu, so this expects the menu to have been prepared
                        // before the first tap.
                        MenuItemCompat.collapseActionView(searchItem);

                    }else if(shimmerRecyclerView.getAdapter()==recyclerViewadapter1){
//Getting clicked value.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        final String titt = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String urll = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String availabb = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String areaa = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String loc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag=ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id=ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(titt);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(areaa);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contno);
                        AppData.setpostlocation(loc.replace("'", ","));
                        AppData.setpostid(id);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        alertDialogBuilder.setTitle(titt);
                        alertDialogBuilder.setIcon(android.R.drawable.ic_menu_call);
                        alertDialogBuilder.setMessage("Expiration date: "+dateend);
                        alertDialogBuilder.setPositiveButton("Renew",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                if (flag.equals("2")==true) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), EventPostActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("renew", "renew");
                                        intent.putExtras(b);
                                        startActivity(intent);
                                    }else{
                                        MainActivity.setpaycat("Events");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit=0;
                                        Intent in = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(in);
                                    }
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)getActivity(). findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        alertDialogBuilder.setNegativeButton("Edit and Renew",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                if (flag.equals("2")==true) {
                                    AppData.renewedit=1;
                                    Intent intent = new Intent(getActivity(), EventPostActivity.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Events");
                                }
                                else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)getActivity(). findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        alertDialogBuilder.setNeutralButton("Deactivate",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int which) {
                                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                alertDialogBuilder.setTitle("Are you sure?");
                                alertDialogBuilder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialo,int which) {
                                        if (flag.equals("2")==true) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)getActivity(). findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }else {
                                            Intent intent = new Intent(getActivity(), EventPostActivity.class);
                                            Bundle b = new Bundle();
                                            b.putString("renew", "deactive");
                                            intent.putExtras(b);
                                            startActivity(intent);
                                        }
                                    }
                                });


                                alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialogBuilder.show();
                            }
                        });
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }

                }


                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // its children still get touches; the dialog opens as a side effect.
                return false;
            }

            // Called only for gestures that onInterceptTouchEvent claimed, and it never claims
            // one, so this has nothing to handle.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });

        // Starts the asynchronous load; rows arrive later in the response listener, so the list is
        // still empty when this method returns. The same "68" code then goes to getCatType on
        // MainActivity's static instance, which must exist while this fragment is shown.
        runastro();
        MainActivity.instance.getCatType("68");
        return rootView;
    }

    /**
     * Forwards a URI to the host listener if one is set, and does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops callbacks from reaching a host the fragment has left.
        mListener = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This method expects the menu to hold R.id.menu_search with a SearchView as its action
        // view; a missing item or view makes the setOnQueryTextListener call fail. The listeners
        // are set on each prepare and replace the previous ones.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String keyword) {
                // An empty query shows every row again through an EventItemAdapter over
                // ListOfdataAdapter. It replaces whatever adapter was attached.
                if (keyword.isEmpty() && keyword.length() == 0) {
                    recyclerViewadapter = new EventItemAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // Recases the query with the first letter upper and the rest lower: "gARDEN"
                    // becomes "Garden". For ASCII letters this does not change which titles match,
                    // because filter compiles its pattern case-insensitively.
                    String cap = keyword.substring(0, 1).toUpperCase() + keyword.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(cap);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                // Runs on each keystroke, so every character rebuilds the filtered lists and
                // attaches a new EventListAdapter. Deleting the last character takes the empty
                // branch and shows every row again.
                if (keyword.isEmpty() && keyword.length() == 0) {
                    recyclerViewadapter = new EventItemAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    String cap = keyword.substring(0, 1).toUpperCase() + keyword.substring(1).toLowerCase();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(cap);
                }
                return true;
            }
        });
        // Returning true from onClose tells SearchView to skip its own default of clearing the
        // text and iconifying.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search rebuilds the adapter over the full item list, as runastro
                // set it.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new EventItemAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }
    /**
     * A title matches when the keyword occurs anywhere in it, ignoring ASCII case, and matches
     * keep their order. Example: with titles "Book Fair", "Expo" and "fair day", the keyword
     * "Fair" keeps the first and third. An empty keyword would match every title; the search
     * listeners handle that case themselves and do not call this.
     */
    public void filter(String keyword) {

        // The keyword is matched literally, not as a regular expression
        ArrayList<String> neValues = Lists
                .newArrayList(Collections2.filter(
                        ImageTitleNameArrayListForClick,
                        Predicates.contains(Pattern.compile(Pattern.quote(keyword),
                                Pattern.CASE_INSENSITIVE))));

        // All sixteen filtered lists are emptied first, so they stay aligned at the number of
        // matches; a list left uncleared would mix in rows from earlier searches.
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
        ImageDate1NameArrayListForClick1.clear();
        ImageDate2NameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // Example: full titles "Fair", "Book Fair" and "Fair" with keyword "Fair" give lookups at
        // 0, then 1 when searching from 1, then 2 when searching from 2, rather than 0 for both
        // "Fair" rows.
        int from = 0;
        for (int i = 0; i < neValues.size(); i++) {
            ImageTitleNameArrayListForClick1.add(neValues.get(i));

            // The title is looked up after the row matched before it, so rows that share a title
            // each take their own fields. Matched titles come from the same list, in its order, so
            // a is never -1.
            int a = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(neValues.get(i));
            from = a + 1;

            // Every field of the matched row is copied from index a, so each filtered list lines
            // up with the filtered titles.
            final String urll = ImageUrlNameArrayListForClick.get(a);
            final String areaa = ImageAreaNameArrayListForClick.get(a);
            final String contno = ImageContactnoNameArrayListForClick.get(a);
            final String availabb = ImageAvailableNameArrayListForClick.get(a);
            final String uplaa = ImageUploaderNameArrayListForClick.get(a);

            ImageUrlNameArrayListForClick1.add(urll);
            ImageAreaNameArrayListForClick1.add(areaa);
            ImageContactnoNameArrayListForClick1.add(contno);
            ImageAvailableNameArrayListForClick1.add(availabb);
            ImageUploaderNameArrayListForClick1.add(uplaa);

            final String desc = ImageDescriptionNameArrayListForClick.get(a);
            final String timem1 = ImageTimem1NameArrayListForClick.get(a);
            final String timem2 = ImageTimem2NameArrayListForClick.get(a);
            final String address = ImageAddressNameArrayListForClick.get(a);
            final String date1 = ImageDate1NameArrayListForClick.get(a);
            final String loc = ImageLocationNameArrayListForClick.get(a);
            final String dateend = ImageDateendNameArrayListForClick.get(a);
            final String flag=ImageFlagNameArrayListForClick.get(a);
            final String id=ImageIdNameArrayListForClick.get(a);
            final String date2 = ImageDate2NameArrayListForClick.get(a);

            ImageDescriptionNameArrayListForClick1.add(desc);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageDate1NameArrayListForClick1.add(date1);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
            ImageDate2NameArrayListForClick1.add(date2);

        }
        // Only six lists go to EventListAdapter: title, url, area, contact number, available and
        // uploader. The others stay in the filtered lists for the tap handler. Storing the adapter
        // in recyclerViewadapter1 before attaching it is what lets the tap handler recognise it.
        recyclerViewadapter1 = new EventListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1,
                getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);



    }
    /**
     * Builds a POST to the endpoint that ApiEndpoints gives for "68" and "2", sends the form
     * fields from getParams, and handles the reply on the main thread. The response handler
     * appends to the full lists without clearing them. On API 19 and lower it first makes sure the
     * security provider is updated and sends through a TLSSocketFactory stack; if Play Services
     * cannot provide it, the request is never queued.
     */
    public void runastro(){
        String _url = ApiEndpoints.getMethod("68", "2");
         RequestOfJSonArray = new StringRequest(Request.Method.POST, _url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // AppData.progressDialog is shared static state. It is dismissed only if it is
                // still showing, and it is set to null in both listeners.
                if(AppData.progressDialog!=null&&AppData.progressDialog.isShowing()){
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog=null;
                Log.d("ContentValues", response);
                JSONArray array = null;
                try {
                    // Throws JSONException when the body is not a JSON array; the outer catch
                    // handles that.
                    array = new JSONArray(response);
                    // Looping through all the elements in JSONArray
                    for (int i = 0; i < array.length(); i++) {
                        EventItem GetDataAdapter = new EventItem();
                        JSONObject json;
                        // A row missing a field stops filling at that field. A row that stops
                        // before its id is skipped; a later one is still added to
                        // ListOfdataAdapter below.
                        int before = ImageIdNameArrayListForClick.size();
                        try {

                            // Getting JSONObject from JSONArray
                            json = array.getJSONObject(i);

                            // Adding image title name in array
                            String t = json.getString(Image_Name);
                            // Commas in a title become "%" for the same reason, because setadd
                            // passes the joined titles. The stored title and the search see the
                            // "%" form, so a search containing a comma matches nothing. The tap
                            // handler turns it back into a comma for the dialog title.
                            t = t.replace(",", "%");
                            GetDataAdapter.setImageTitle(t);
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                            // Adding image url in array
                            GetDataAdapter.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));


                            GetDataAdapter.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetDataAdapter.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetDataAdapter.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            GetDataAdapter.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            GetDataAdapter.setDate1(json.getString(Image_Date1));
                            ImageDate1NameArrayListForClick.add(json.getString(Image_Date1));

                            GetDataAdapter.setDate2(json.getString(Image_Date2));
                            ImageDate2NameArrayListForClick.add(json.getString(Image_Date2));

                            GetDataAdapter.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas in a location become "'" because setLoc passes the list's
                            // toString, where ", " separates elements. Example: "p,q" is stored as
                            // "p'q", and two rows give "[p'q, r's]".
                            GetDataAdapter.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            GetDataAdapter.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetDataAdapter.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                            GetDataAdapter.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                            GetDataAdapter.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                            // "rate" and "totalr" go only into the EventItem. A row missing either
                            // one keeps its list entries, since its id is already in, and is added
                            // to ListOfdataAdapter with these two unset.
                            GetDataAdapter.setAvg(json.getString("rate"));
                            GetDataAdapter.setTotal(json.getString("totalr"));

                       } catch (JSONException e) {
                            e.printStackTrace();
                            // An ad that failed partway is removed from every list and skipped,
                            // so the lists stay aligned.
                            if (ImageIdNameArrayListForClick.size() == before) {
                                RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageDate1NameArrayListForClick, ImageDate2NameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
                                // Skipping the add below keeps ListOfdataAdapter the same length
                                // as the full lists.
                                continue;
                            }
                        }
                        // Position i in ListOfdataAdapter matches index i in the full lists, which
                        // is why the tap handler can read the full lists by a position from
                        // recyclerViewadapter.
                        ListOfdataAdapter.add(GetDataAdapter);
                    }
                    // A new adapter is built for each response and stored in recyclerViewadapter
                    // before it is attached, so the tap handler's reference check matches it. If a
                    // search is showing, the full list replaces it.
                    recyclerViewadapter = new EventItemAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    // Example: titles "Fair, West" and "Expo" give "[Fair% West, Expo]", where
                    // only ", " separates titles.
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    // Draws the button above the list so rows never cover it.
                    button1.bringToFront();

                    // An array that parses but leaves no titles, such as "[]" or one whose every
                    // row failed before its id, shows the two no-data views and hides the floating
                    // button.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView txt =(TextView)rootView.findViewById(R.id.nodataview);
                        TextView txt1=(TextView) rootView.findViewById(R.id.nodata);
                        txt1.setVisibility(View.VISIBLE);
                        txt.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    // A response that is not a JSON array lands here. No adapter is set, the
                    // lists keep whatever was appended and the no-data views are shown.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if(AppData.progressDialog!=null&&AppData.progressDialog.isShowing()){
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog=null;
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)getActivity(). findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {}
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", com.obdetec.terminator.gsmart.common.AppData.getsha());
                params.put("state_id", com.obdetec.terminator.gsmart.common.AppData.getpoststate());
                params.put("city_id", com.obdetec.terminator.gsmart.common.AppData.getpostcity());
                params.put("email", email);
                return params;
            }
        };
        // Only devices on API 19 or lower take this branch; newer ones use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19 ) {
            try {
                // Updates the platform security provider through Google Play Services. The call is
                // synchronous and runs here on the main thread.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play Services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here leaves the request unqueued, so neither listener runs and
                // AppData.progressDialog is not touched.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            HurlStack hurlStack;
            try {
                // A null URL rewriter leaves URLs unchanged, and the socket factory is used for
                // HTTPS connections. Both catch blocks fall back to a default HurlStack, so a
                // failure here still lets the request go out.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The queue is made once per fragment and reused by later calls, so the TLS stack is
            // only used if this branch creates the queue.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }

        // 30 seconds is 30000 ms of timeout, and 0 retries means a single attempt, so the backoff
        // multiplier has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the string request to the queue
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so no further responses from it reach this
        // fragment's listeners.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
