/*
 * Loads gas service listings for the state and city held in AppData, shows them in a shimmer list,
 * lets the user search them by title, and opens a Renew, Edit and Renew or Deactivate dialog for a
 * tapped row. rungas posts the session email and AppData values with Volley. Its response handler
 * fills sixteen parallel string lists, one index per row, and GasStation objects for the full-list
 * GasAdapter. A search copies the matching rows from those lists into a second set of sixteen
 * lists and attaches a second adapter built from them. The touch listener checks which of the two
 * adapters is attached, reads the tapped row from the matching lists, copies it into AppData and
 * starts the activity the user picks.
 */
package com.obdetec.terminator.gsmart.gas;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import androidx.annotation.NonNull;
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
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All data lives in instance fields, so the lists and adapters last as long as the fragment
 * object. Each time onCreateView builds the view, it replaces every list with a new empty one.
 */
public class GasServicesFragment extends Fragment {
    SessionManager session;
    Context mContext;
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over ListOfdataAdapter for the unfiltered list. The tap handler compares the
     * attached adapter with this field by identity. Every path that attaches a full-list
     * GasAdapter (submit, change, close and the response handler) therefore stores it here first.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, replaced by a new instance on every filter call. A tap
     * reads the filtered lists only while this exact instance is attached.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    RequestQueue requestQueue;
    /**
     * Built anew on each rungas call and handed to requestQueue.
     */
    StringRequest RequestOfJSonArray ;
    /**
     * view holds the row found under the latest intercepted touch. rootView is the inflated
     * layout, which the response handler later uses to reveal the no-data views.
     */
    View view,rootView;
    /**
     * Backs the GasAdapter that shows the full list, after loading and after a search is
     * cleared.
     */
    List<GasStation> ListOfdataAdapter ;
    Cache cache;
    /**
     * Adapter position of the tapped row. It is used as the index into whichever set of parallel
     * lists matches the attached adapter, and is checked against RecyclerView.NO_POSITION before
     * any list is read.
     */
    int RecyclerViewItemPosition ;
    /**
     * Full parallel lists: index i in each of these sixteen lists holds one field of the same row,
     * in response order. The response handler appends to all of them for each row and pads with
     * empty strings on a parse failure, so they keep the length of ListOfdataAdapter.
     */
    ArrayList<String> ImageTitleNameArrayListForClick ;
    ArrayList<String> ImageUrlNameArrayListForClick ;
    ArrayList<String> ImageServicesNameArrayListForClick ;
    ArrayList<String> ImageCateNameArrayListForClick ;
    ArrayList<String> ImageAreaNameArrayListForClick ;
    ArrayList<String> ImageTimem1NameArrayListForClick ;
    ArrayList<String> ImageTimem2NameArrayListForClick ;
    ArrayList<String> ImageHolidaysNameArrayListForClick ;
    ArrayList<String> ImageAddressNameArrayListForClick ;
    ArrayList<String> ImageDescriptionNameArrayListForClick ;
    ArrayList<String> ImageLocationNameArrayListForClick ;
    ArrayList<String> ImageDateendNameArrayListForClick ;
    ArrayList<String> ImageFlagNameArrayListForClick ;
    ArrayList<String> ImageUploaderNameArrayListForClick ;
    ArrayList<String> ImageContactnoNameArrayListForClick ;
    ArrayList<String> ImageIdNameArrayListForClick ;
    /**
     * JSON keys read from each response object. The response handler also reads "rate" and
     * "totalr" directly; those two are kept only on GasStation, not in any list.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Services = "services";
    String Image_Cate = "cate";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Contactno = "contactno";
    String Image_Timem2 = "timem2";
    String Image_Holidays = "holidays";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Filtered parallel lists, rebuilt by filter: index i in each holds a field of the i-th
     * matching row, in the order the matches appear in the full lists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1 ;
    ArrayList<String> ImageUrlNameArrayListForClick1 ;
    ArrayList<String> ImageServicesNameArrayListForClick1 ;
    ArrayList<String> ImageCateNameArrayListForClick1 ;
    ArrayList<String> ImageAreaNameArrayListForClick1 ;
    ArrayList<String> ImageTimem1NameArrayListForClick1 ;
    ArrayList<String> ImageTimem2NameArrayListForClick1 ;
    ArrayList<String> ImageHolidaysNameArrayListForClick1 ;
    ArrayList<String> ImageAddressNameArrayListForClick1 ;
    ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    ArrayList<String> ImageLocationNameArrayListForClick1 ;
    ArrayList<String> ImageDateendNameArrayListForClick1 ;
    ArrayList<String> ImageFlagNameArrayListForClick1 ;
    ArrayList<String> ImageUploaderNameArrayListForClick1 ;
    ArrayList<String> ImageContactnoNameArrayListForClick1 ;
    ArrayList<String> ImageIdNameArrayListForClick1 ;
    /**
     * Read from the session in onCreateView and sent as a POST parameter by rungas.
     */
    private String email;
    private FloatingActionButton button1 ;
    Network network;

    /**
     * String forms of the location and title lists, set after each parsed reply and passed by the
     * FAB to LocationActivity.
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

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public GasServicesFragment() {
        // Required empty public constructor
    }
    /**
     * Both strings go into the arguments bundle rather than into fields, so they come back with
     * the fragment when the system recreates it. onCreate copies them into mParam1 and mParam2.
     */
    public static GasServicesFragment newInstance(String param1, String param2) {
        GasServicesFragment fragment = new GasServicesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the public constructor instead
        // of newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Runs because onCreateView calls setHasOptionsMenu(true). The host's menu must contain
     * menu_search with a SearchView as its action view. Each time the menu is prepared, the
     * listeners are set again, replacing the previous ones on that SearchView.
     */
    @Override
    public void onPrepareOptionsMenu( final Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows every row again with a fresh GasAdapter over
                // ListOfdataAdapter. Storing it in recyclerViewadapter lets the tap handler
                // recognise it as the unfiltered view.
                if (query.isEmpty()&&query.length()==0) {
                    recyclerViewadapter = new GasAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The else branch guarantees at least one character, so substring(0, 1) is in
                    // range: "sHELL" becomes "Shell" and "s" becomes "S".
                    String q = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(q);
                }
                return true;
            }
            // Same steps as submit, but run on every edit, so the list follows the query as it is
            // typed and deleting the last character brings the full list back.
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty()&&query.length()==0) {
                    recyclerViewadapter = new GasAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String q = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(q);
                }
                return true;
            }
        });
        // Closing the search view attaches a fresh full-list adapter, so later taps read the full
        // lists again.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new GasAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }
    public void filter(String text) {
        // Predicates.contains matches when the pattern is found anywhere in the title. Because of
        // CASE_INSENSITIVE, the capitalisation done by the callers does not change which titles
        // match. The text is compiled as a regular expression, so characters such as "." or "*"
        // act as pattern syntax rather than literals. Text that is not a valid expression is
        // matched literally.
        Pattern pattern;
        try {
            pattern = Pattern.compile(text, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            pattern = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
        }
        // Titles are matched as stored, with the server's commas already turned into "%". A comma
        // typed in the query therefore does not match a comma in a name.
        Collection<String> result = Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(pattern));
        // Collections2.filter returns a view with no index access. Copying it into an ArrayList
        // lets the loop read the matches by position.
        ArrayList<String> after = Lists.newArrayList(result);
        // Every filtered list is emptied before refilling, so index i in each one refers to the
        // same match. Skipping one list would leave stale entries that misalign it with the
        // titles.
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



        // from is the first full-list index not yet matched. For example, titles [A, B, A] and
        // query "A" give after = [A, A]. The first search finds index 0 and sets from to 1. The
        // second search runs in [B, A], finds index 1, and position becomes 1 + 1 = 2.
        int from = 0;
        for (int i = 0; i < after.size(); i++) {
            ImageTitleNameArrayListForClick1.add(after.get(i));
            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so rows that share a title each take their own url, contact and other
            // fields.
            int position = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(after.get(i)) + from;
            from = position + 1;
            // Each match was taken from the full list after the previous one, so position points
            // at an equal title and every read below stays in range.
            String url = ImageUrlNameArrayListForClick.get(position);
            String area = ImageAreaNameArrayListForClick.get(position);
            String contact = ImageContactnoNameArrayListForClick.get(position);
            String cate = ImageCateNameArrayListForClick.get(position);
            String uploader = ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageCateNameArrayListForClick1.add(cate);
            ImageUploaderNameArrayListForClick1.add(uploader);

            // These fields are copied too, although the adapter below uses only six lists, because
            // the tap handler reads all sixteen filtered lists by position.
            String description= ImageDescriptionNameArrayListForClick.get(position);
            String timem1= ImageTimem1NameArrayListForClick.get(position);
            String timem2= ImageTimem2NameArrayListForClick.get(position);
            String address= ImageAddressNameArrayListForClick.get(position);
            String holidays= ImageHolidaysNameArrayListForClick.get(position);
            String location= ImageLocationNameArrayListForClick.get(position);
            String services= ImageServicesNameArrayListForClick.get(position);
            String dateend= ImageDateendNameArrayListForClick.get(position);
            String flag= ImageFlagNameArrayListForClick.get(position);
            String id= ImageIdNameArrayListForClick.get(position);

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
        // Stored in recyclerViewadapter1 before it is attached, so the tap handler's identity
        // check recognises it. The titles passed in still carry "%" in place of commas.
        recyclerViewadapter1 = new GasAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Builds the view, reads the session email, wires the FAB and the tap handler, creates every
     * list, and then starts the load with rungas. The lists must exist before rungas runs, because
     * its response handler appends to them and both click handlers read them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu is not called, and no search listeners are
        // attached.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user11 = session.getUserDetails();
        // HashMap.get returns null when the session map has no "email" entry. That value is later
        // put into a Hashtable in getParams.
        email = user11.get("email");
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        // The response handler shows this button after a load with rows and hides it when the
        // reply has none.
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // A non-empty location list means at least one row was loaded. The extras then
                // carry the bracketed list strings set by setLoc and setadd.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle args = new Bundle();
                    args.putString("locc", getLoc());
                    args.putString("add", getadd());
                    intent.putExtras(args);
                    startActivity(intent);
                }else {
                    // With nothing loaded, a custom toast shows the no-data string instead of
                    // opening LocationActivity.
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

        //instantiating needed objects
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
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

        // The filtered lists start empty and are filled only by filter.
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

        // Holds GasStation rows in response order. Index i matches index i of the full lists,
        // including rows that failed to parse.
        ListOfdataAdapter = new ArrayList<>();

        // Tells RecyclerView that adapter changes do not alter its own size, so swapping adapters
        // or reloading rows does not relayout its parent.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManagerOfrecyclerView;
        shimmerRecyclerView.setLayoutManager(linearLayoutManager);

        // Intercepts touches only to spot taps. It never claims the gesture, so scrolling still
        // reaches the RecyclerView.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                // Returning true makes gestureDetector.onTouchEvent report true for the up event
                // that ends a single tap. Down, move and fling events return false and open
                // nothing.
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch falls outside every row, which
                // skips the tap.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Because of the && order, the detector is fed only events that land on a row. A
                // tap is reported on its up event.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // Identity with recyclerViewadapter means the full list is showing, so the
                    // position indexes the full lists. The else-if branch does the same with the
                    // filtered lists while recyclerViewadapter1 is attached. Any other adapter
                    // leaves the tap unhandled.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION comes back when the child has no bound adapter position, for
                        // instance during an adapter swap, and reading a list with it would throw.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Turns the "%" stored at load time back into commas: a server name "Gas,
                        // Inc" is stored as "Gas% Inc" and shows as "Gas, Inc" in the dialog and
                        // in AppData.
                        String post_title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String post_url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_services = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_cate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_timem1= ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_timem2= ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_holidays= ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_address= ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_description= ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_location= ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_uploader= ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_dateend= ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_flag= ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String post_id= ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        //setting the data
                        AppData.setposttitle(post_title);
                        // The activities started from the dialog read these AppData values. They
                        // are set before the dialog opens, so they describe the tapped row
                        // whichever button is pressed.
                        AppData.setpostowner(post_uploader);
                        AppData.setpostarea(post_area);
                        AppData.setpostAddress(post_address);
                        AppData.setpostContno(post_contactno);
                        // Restores the commas swapped for "'" at load, so "12.5'77.3" becomes
                        // "12.5,77.3".
                        AppData.setpostlocation(post_location.replace("'",","));
                        AppData.setpostid(post_id);


                        // The button handlers capture the tapped row's post_flag as a local, so
                        // they act on that row even if the list is refiltered while the dialog is
                        // open.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(post_title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+post_dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Renew goes ahead only when the row's flag is "2". Any other
                                // value, including the empty string padded in for a row that
                                // failed to parse, shows the adnotexpr toast.
                                if(post_flag.equals("2")){
                                    // Category type "0" goes straight to GasPostActivity in renew
                                    // mode. Any other type sets the payment category and a type
                                    // such as "type3" for "3", and goes through PaymentActivity
                                    // with renewedit 0.
                                    if (MainActivity.getcattype().equals("0")){
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), GasPostActivity.class);
                                        Bundle args = new Bundle();
                                        args.putString("renew", "renew");
                                        intent.putExtras(args);
                                        startActivity(intent);
                                    }else {
                                        MainActivity.setpaycat("Gas Service");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit = 0;

                                        Intent intent = new Intent(getContext(),PaymentActivity.class);
                                        startActivity(intent);

                                    }
                                }else {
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
                        builder.setNegativeButton("Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Edit and Renew also needs flag "2". It sets renewedit to
                                        // 1 and opens MainForm. setpostmove runs after
                                        // startActivity but on the same main-thread pass, before
                                        // MainForm is created.
                                        if(post_flag.equals("2")){
                                            AppData.renewedit = 1;
                                            Intent intent = new Intent(getActivity(),MainForm.class);
                                            startActivity(intent);
                                            AppData.setpostmove("Gas Service");
                                        }else {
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
                        builder.setNeutralButton("Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Deactivate asks for confirmation in a second dialog. Its
                                        // Yes button inverts the Renew check: flag "2" only shows
                                        // the adexpr toast, and any other flag opens
                                        // GasPostActivity with renew set to "deactive".
                                        AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                        builder8.setTitle("Are you sure?");

                                        builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                if(post_flag.equals("2")){
                                                    LayoutInflater inflater = getLayoutInflater();
                                                    View layout = inflater.inflate(R.layout.custom_toast,
                                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                                    text.setText(R.string.adexpr);
                                                    Toast toast = new Toast(getActivity());
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    toast.setView(layout);
                                                    toast.show();
                                                }else {
                                                    Intent intent = new Intent(getActivity(), GasPostActivity.class);
                                                    Bundle args = new Bundle();
                                                    args.putString("renew", "deactive");
                                                    intent.putExtras(args);
                                                    startActivity(intent);
                                                }

                                            }
                                        });
                                        builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });

                                        builder8.show();

                                    }
                                });
                        // Back or a touch outside closes the dialog without any action; the
                        // AppData values set above remain.
                        builder.setCancelable(true);




                        builder.show();
                        // Collapses the search action view once a row has been picked; the
                        // attached adapter is not changed here.
                        MenuItemCompat.collapseActionView(searchItem);


                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Filtered titles also carry "%" in place of commas, so the same reversal
                        // applies.
                        String post_title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String post_url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_services = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_cate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_timem1= ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_timem2= ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_holidays= ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_address= ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_description= ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_location= ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_uploader= ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_dateend= ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_flag= ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String post_id= ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        //setting the data
                        AppData.setposttitle(post_title);
                        AppData.setpostowner(post_uploader);
                        AppData.setpostarea(post_area);
                        AppData.setpostAddress(post_address);
                        AppData.setpostContno(post_contactno);
                        AppData.setpostlocation(post_location.replace("'",","));
                        AppData.setpostid(post_id);


                        // This dialog and its handlers repeat the full-list branch, so a change to
                        // one branch must be made in both.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(post_title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+post_dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                if(post_flag.equals("2")){
                                    if (MainActivity.getcattype().equals("0")){
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), GasPostActivity.class);
                                        Bundle args = new Bundle();
                                        args.putString("renew", "renew");
                                        intent.putExtras(args);
                                        startActivity(intent);
                                    }else {
                                        MainActivity.setpaycat("Gas Service");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit = 0;

                                        Intent intent = new Intent(getContext(),PaymentActivity.class);
                                        startActivity(intent);

                                    }
                                }else {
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
                        builder.setNegativeButton("Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        if(post_flag.equals("2")){
                                            AppData.renewedit = 1;
                                            Intent intent = new Intent(getActivity(),MainForm.class);
                                            startActivity(intent);
                                            AppData.setpostmove("Gas Service");
                                        }else {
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
                        builder.setNeutralButton("Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                        builder8.setTitle("Are you sure?");

                                        builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                if(post_flag.equals("2")){
                                                    LayoutInflater inflater = getLayoutInflater();
                                                    View layout = inflater.inflate(R.layout.custom_toast,
                                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                                    text.setText(R.string.adexpr);
                                                    Toast toast = new Toast(getActivity());
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    toast.setView(layout);
                                                    toast.show();
                                                }else {
                                                    Intent intent = new Intent(getActivity(), GasPostActivity.class);
                                                    Bundle args = new Bundle();
                                                    args.putString("renew", "deactive");
                                                    intent.putExtras(args);
                                                    startActivity(intent);
                                                }

                                            }
                                        });
                                        builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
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


                // Returning false leaves every event to RecyclerView, so taps open the dialog
                // while drags and flings still scroll.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which never
            // happens here.
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Starts the load. Volley delivers the result later on the main thread, after this method
        // has returned rootView.
        rungas();
        // Passes the same "18" that rungas gives ApiEndpoints.getMethod, and needs
        // MainActivity.instance to be non-null at this point.
        MainActivity.instance.getCatType("18");
        return rootView;
    }

    /**
     * Forwards the uri only when mListener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Sends one POST for the listings and fills the lists and the adapter from the reply. Old API
     * levels get a security provider update and a TLS socket factory first. The request is tried
     * once with a 30-second timeout on a queue kept in requestQueue until onDestroy.
     */
    public void rungas(){

        String Gas_JSON_URL = ApiEndpoints.getMethod("18","2");
        RequestOfJSonArray = new StringRequest(Request.Method.POST, Gas_JSON_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog is shared through AppData. It is dismissed if it is showing,
                // and the reference is cleared in either case, here and in the error listener.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                Log.d("ContentValues", response);
                JSONArray jsonarray;
                try {
                    // A reply that is not a JSON array throws here and goes to the outer catch,
                    // which shows the no-data views.
                    jsonarray = new JSONArray(response);
                    for(int i = 0; i < jsonarray.length(); i++)
                    {

                        GasStation gas = new GasStation();
                        JSONObject json;
                        // Size every list should reach after this row. All sixteen lists share one
                        // length here, so the title list gives it. For example, with 3 rows loaded
                        // rowEnd is 4. If "area" is missing, title, url, services, cate and
                        // contactno already hold 4 entries, and the other eleven lists are padded
                        // from 3 to 4.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                        try {

                            json = jsonarray.getJSONObject(i);
                            // Commas in the name become "%" in both the GasStation and the title
                            // list. ArrayList.toString joins entries with ", ", so the string
                            // later passed to setadd has commas only as separators.
                            gas.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            gas.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            gas.setServices(json.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                            gas.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));
                            gas.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            gas.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            gas.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            gas.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            gas.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            gas.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            gas.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in the location become "'" in the same way, and the tap
                            // handler reverses them. Two rows "1,2" and "3,4" give the setLoc
                            // string "[1'2, 3'4]".
                            gas.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            gas.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            gas.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            gas.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            gas.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                            // These keys are read after every list has been appended. If either
                            // key is missing, the lists already hold this row and padding adds
                            // nothing; only the GasStation lacks the two values.
                            gas.setAvg(json.getString("rate"));
                            gas.setTotal(json.getString("totalr"));


                        } catch (JSONException e) {

                            // A row that fails to parse still reaches ListOfdataAdapter below,
                            // carrying only the fields set before the failing key. The lists it
                            // did not reach get an empty string, so it keeps one index in each.
                            e.printStackTrace();
                            padFullLists(rowEnd);

                        }
                        // Added whether or not parsing succeeded, which keeps ListOfdataAdapter
                        // index-aligned with the padded lists.
                        ListOfdataAdapter.add(gas);

                    }

                    // The fresh adapter is stored in recyclerViewadapter before it is attached, so
                    // taps read the full lists.
                    recyclerViewadapter = new GasAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // ArrayList.toString gives one bracketed string covering every row, with empty
                    // entries for rows that failed to parse.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront draws the FAB above the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // An empty reply array leaves the title list empty. The no-data views appear,
                    // and the FAB just made visible is hidden again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataview = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);


                    }

                } catch (JSONException e1) {
                    // Rows appended before the failure stay in the lists, but no adapter is
                    // attached for them and the FAB is hidden.
                    e1.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this for network failures, timeouts and error status codes. With no
                // retries, it runs after the first failure.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // The toast needs an attached fragment. If the error arrives after the fragment
                // has left its activity, getActivity() returns null and the resulting exception is
                // swallowed here.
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


                } catch (Exception ee) {

                }
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley sends these as the form-encoded body of the POST. Hashtable throws
                // NullPointerException on a null key or value, so every AppData value and email
                // must be non-null when the body is built.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());

                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }
        };
        // On API 19 and below, Play services is asked to update the security provider and the
        // stack uses TLSSocketFactory; newer versions use Volley's default stack.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                // installIfNeeded throws when Play services is missing or needs repair; both cases
                // are handled below.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returning here skips queuing the request, so neither listener runs and the lists
                // stay empty.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;

            }
            HurlStack stack = null;
            try {
                // If the TLS factory cannot be built, both catch blocks fall back to a default
                // HurlStack, so the request is still sent.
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
            // The queue is created only once and reused by later rungas calls until onDestroy
            // clears it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        }
        // 30-second timeout, 0 retries and backoff 1: a single attempt, then the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f
        ));
        requestQueue.add(RequestOfJSonArray);

    }

    // Pads every full list up to size with empty strings.
    private void padFullLists(int size) {
        // The same sixteen lists the tap handler reads by position. A failed row gets "" for each
        // field it never reached, so a tap on it reads empty strings, and its flag check against
        // "2" fails.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, onButtonPressed does nothing until a listener is set again.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads and drops the reference, so rungas would build a
        // fresh queue if it ran again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
