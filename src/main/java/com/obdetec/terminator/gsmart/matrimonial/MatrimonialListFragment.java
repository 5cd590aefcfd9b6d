/*
 * Shows a searchable list of matrimonial profiles loaded from the server, and opens a detail
 * screen or a location screen from it. onCreateView creates the views and fourteen empty full
 * lists, then runmatrimonial posts the session email and AppData values with Volley. The response
 * fills those lists in parallel, one index per profile, plus a MatrimonialProfile list behind the
 * full adapter. Search text runs filter, which copies matching rows into fourteen filtered lists
 * and shows a second adapter. The touch listener checks which adapter is on screen to choose the
 * list set it reads a tapped position from, so each set must grow together and stay in the order
 * shown.
 */
package com.obdetec.terminator.gsmart.matrimonial;

import android.content.ContentValues;
import android.content.Context;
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

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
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
 * State lives in fields written by onCreateView, the Volley listeners and the search listeners,
 * all of which run on the main thread.
 */
public class MatrimonialListFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * v is the root inflated in onCreateView and later searched for the no-data views; view is
     * reassigned on each intercepted touch to the row under the finger.
     */
    View view,v;
    SessionManager session;
    /**
     * Read from the session in onCreateView and sent as the email parameter of the list request.
     */
    private String email;
    Context mContext;
    private FloatingActionButton button1;
    /**
     * Both are set only after a successful response: add to the title list's toString and loc to
     * the location list's toString, and the FAB passes them to LocationActivity.
     */
    private String add ;
    private String loc ;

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
     * Full lists filled by runmatrimonial: index i in each of the fourteen lists is one field of
     * the i-th profile in the response, so they must always grow together.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageDobNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick,ImageCastNameArrayListForClick,ImageAvailable2NameArrayListForClick,ImageQualificationNameArrayListForClick,ImageDescriptionNameArrayListForClick,ImageLocationNameArrayListForClick,ImageUploaderNameArrayListForClick,ImageAddressNameArrayListForClick,ImageCatidNameArrayListForClick,ImageIdNameArrayListForClick;
    /**
     * Filtered lists with the same layout, rebuilt by filter for the current query and read by the
     * touch handler while recyclerViewadapter1 is showing.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageDobNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1,ImageCastNameArrayListForClick1,ImageAvailable2NameArrayListForClick1,ImageQualificationNameArrayListForClick1,ImageDescriptionNameArrayListForClick1,ImageLocationNameArrayListForClick1,ImageUploaderNameArrayListForClick1,ImageAddressNameArrayListForClick1,ImageCatidNameArrayListForClick1,ImageIdNameArrayListForClick1;
    /**
     * JSON keys read from each profile object; cat_id, id, rate and totalr are read with literal
     * keys instead.
     */
    String Image_Name = "name";
    String Image_Available = "available";
    String Image_Available2 = "available2";
    String Image_Dob = "dob";
    String Image_Contactno = "contactno";
    String Image_Area= "area";
    String Image_Cast = "cast";
    String Image_Qualification = "qualification";
    String Image_Address="address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    /**
     * One MatrimonialProfile per response element, backing the unfiltered adapter; an empty query
     * or closing search builds a new adapter over it.
     */
    List<MatrimonialProfile> ListOfdataAdapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows the full data and recyclerViewadapter1 the filtered data; the
     * touch handler compares the RecyclerView's current adapter with each by reference, so taps do
     * nothing while any other adapter instance is shown.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    /**
     * Last tapped adapter position, shared by both branches of the touch handler.
     */
    int RecyclerViewItemPosition;
    ShimmerRecyclerView shimmerRecyclerView;
    StringRequest RequestOfJSonArray;
    Network network;
    Cache cache;
    /**
     * Created on first use in runmatrimonial, then stopped and cleared in onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * Set in onPrepareOptionsMenu; a row tap collapses this item after opening the detail screen.
     */
    MenuItem searchItem ;
    SearchView searchView;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public MatrimonialListFragment() {
        // Required empty public constructor
    }
    /**
     * Stores both strings in the arguments Bundle, which the framework keeps across fragment
     * recreation, rather than in fields.
     */
    public static MatrimonialListFragment newInstance(String param1, String param2) {
       MatrimonialListFragment fragment = new MatrimonialListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor has no arguments, which leaves both params
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Without this the fragment takes no part in the options menu and onPrepareOptionsMenu,
        // which wires the SearchView, is not called.
        setHasOptionsMenu(true);

        // User Session Manager
        session = new SessionManager(getActivity().getApplicationContext());
        // Email is read here so getParams can send it when the request built by runmatrimonial
        // goes out.
        HashMap<String, String> userdetails = session.getUserDetails();
        // accessing/fetching email from session
        email = userdetails.get("email");

        v =  inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView =  v.findViewById(R.id.recyclerviewhomeroom);
        button1 = v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty full location list, meaning no rows loaded yet or none in the response,
                // shows a custom no-data toast instead of opening LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent mapActivityIntent = new Intent(getActivity(), LocationActivity.class);
                    Bundle mBundle = new Bundle();
                    // Extras keys are "locc" and "add"; both values are list toString forms such
                    // as "[a, b]", not single entries.
                    mBundle.putString("locc", getLoc());
                    mBundle.putString("add", getadd());
                    mapActivityIntent.putExtras(mBundle);
                    startActivity(mapActivityIntent);
                }else{
                LayoutInflater inflater = getLayoutInflater();
                View customToastroot = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = customToastroot.findViewById(R.id.text);
                text.setText(R.string.nodata);

                //using the root view for the layout
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(customToastroot);
                toast.show();
            }
            }
        });

        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap

        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

        // All fourteen full lists start empty before runmatrimonial runs, because its response
        // callback appends to them and the touch handler and filter index them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageDobNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageCastNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageAvailable2NameArrayListForClick = new ArrayList<>();
        ImageQualificationNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();

        // The filtered lists start empty, so recyclerViewadapter1 has no rows until the first
        // filter call.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageDobNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageCastNameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageAvailable2NameArrayListForClick1 = new ArrayList<>();
        ImageQualificationNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();

        // Fixed size tells RecyclerView its own size does not depend on adapter contents; the view
        // cache of 10000 keeps scrolled-off rows bound instead of rebinding them.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        shimmerRecyclerView .setItemViewCacheSize(10000);
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Only onSingleTapUp returns true, so the detector reports true for the up event of a
            // tap and false for downs, scrolls and flings; rows open on a tap, not on a drag.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener(){

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // Null when the touch falls outside every row, and then nothing happens.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(),motionEvent.getY());

                if(view!=null && gestureDetector.onTouchEvent(motionEvent)){

                    // Reference comparison picks the list set behind the rows on screen: the full
                    // lists for recyclerViewadapter, the filtered lists for recyclerViewadapter1.
                    if(shimmerRecyclerView.getAdapter()== recyclerViewadapter) {

                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION (-1) is returned for a child being removed or not yet laid
                        // out with the current adapter; returning here keeps the get calls from
                        // indexing with -1.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String TempTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempAvailable = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempDob = ImageDobNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempCast = ImageCastNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempAvailable2 = ImageAvailable2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempQualification = ImageQualificationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String TempUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The detail fragment gets every field of the tapped row as string
                        // arguments; the name goes under "title" and the description under "desc",
                        // unlike the JSON keys.
                        Fragment fragment = new MatrimonialDetailFragment();
                        FragmentManager fragmentManager = getFragmentManager();
                        Bundle args = new Bundle();
                        args.putString("title", TempTitle);
                        args.putString("available", TempAvailable);
                        args.putString("dob", TempDob);
                        args.putString("contactno", TempContactno);
                        args.putString("area", TempArea);
                        args.putString("cast", TempCast);
                        args.putString("available2", TempAvailable2);
                        args.putString("qualification", TempQualification);
                        args.putString("desc", TempDescription);
                        args.putString("location", TempLocation);
                        args.putString("uploader", TempUploader);
                        args.putString("address", TempAddress);
                        args.putString("catid", ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition));
                        args.putString("id", ImageIdNameArrayListForClick.get(RecyclerViewItemPosition));
                        fragment.setArguments(args);
                        // add, not replace, leaves this list fragment and its state under the
                        // detail screen; the back-stack entry lets Back remove the detail
                        // fragment, with fades on both push and pop.
                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                        MenuItemCompat.collapseActionView(searchItem);
                    }else if(shimmerRecyclerView.getAdapter()== recyclerViewadapter1) {

                        // Same steps as the full-list branch, but the position indexes the
                        // filtered lists, which filter builds in the row order
                        // recyclerViewadapter1 shows.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        String TempTitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempAvailable = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempDob = ImageDobNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempContactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempCast = ImageCastNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempAvailable2 = ImageAvailable2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempQualification = ImageQualificationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempAddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempDescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempLocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String TempUploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                        Fragment fragment = new MatrimonialDetailFragment();
                        FragmentManager fragmentManager = getFragmentManager();
                        Bundle args = new Bundle();
                        args.putString("title", TempTitle);
                        args.putString("available", TempAvailable);
                        args.putString("dob", TempDob);
                        args.putString("contactno", TempContactno);
                        args.putString("area", TempArea);
                        args.putString("cast", TempCast);
                        args.putString("available2", TempAvailable2);
                        args.putString("qualification", TempQualification);
                        args.putString("desc", TempDescription);
                        args.putString("location", TempLocation);
                        args.putString("uploader", TempUploader);
                        args.putString("address", TempAddress);
                        args.putString("catid", ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition));
                        args.putString("id", ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition));
                        fragment.setArguments(args);
                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }

                // Always false, so the RecyclerView keeps the gesture and scrolls normally; taps
                // are acted on during interception, and the listener's onTouchEvent below is not
                // called.
                return false;
            }

            // Left empty because onInterceptTouchEvent never claims a gesture.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });

        // Starts the network load only after the lists and views its callbacks write to exist.
        runmatrimonial();

        return v;
    }
    /**
     * Forwards the uri to the host's listener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Expects the menu to hold menu_search with a support SearchView action view; listeners
        // are attached again each time the menu is prepared.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submitted query shows a new full-list adapter; otherwise the query is
                // filtered as in onQueryTextChange.
                if (query.isEmpty() || query.length() == 0) {
                    recyclerViewadapter = new MatrimonialAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    // Notifies the current full-list adapter, if any, before filter replaces the
                    // shown adapter with recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalizes the first character and lowercases the rest: "rAJ" becomes
                    // "Raj", and a one-character query "a" becomes "A".
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            // Filters on every keystroke. An empty query shows the full list again through
            // MatrimonialAdapter over ListOfdataAdapter.
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() || query.length() == 0) {
                    recyclerViewadapter = new MatrimonialAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener(){
            @Override
            public boolean onClose() {
                // Closing the search shows the full list through MatrimonialAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // The new instance is stored in recyclerViewadapter so the touch handler's
                // reference check still selects the full list set.
                recyclerViewadapter = new MatrimonialAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }
    /**
     * Matches the query against the full titles and rebuilds all fourteen filtered lists from the
     * matching rows; callers pass only non-empty queries.
     */
    public void filter(String s) {
        // The query is matched as literal text, case-insensitively
        List<String> nameList = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE))));

        // All fourteen filtered lists are cleared together so they restart at the same length.
        ImageTitleNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageDobNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageCastNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailable2NameArrayListForClick1.clear();
        ImageQualificationNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();


        // from is the first full-list index still to search and only moves forward. Example: full
        // titles [Asha, Ravi, Asha], query "Ash": nameList is [Asha, Asha]; the first lookup
        // searches from 0 and gives b = 0, from = 1; the second searches subList(1, 3) = [Ravi,
        // Asha], where indexOf is 1, so b = 2.
        int from = 0;
        for (int a = 0; a < nameList.size(); a++) {
            ImageTitleNameArrayListForClick1.add(nameList.get(a));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and profiles that share a title keep their own fields. Position b must
            // also be valid in every full list, which holds only while those lists stay the same
            // length.
            int b= from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(nameList.get(a));
            from = b + 1;
            // Every field is copied from the same index b, so row a of the filtered lists
            // describes the same profile as row b of the full lists.
            String tmp_name = ImageDobNameArrayListForClick.get(b);
            String tmp2_name = ImageAreaNameArrayListForClick.get(b);
            String tmp3_name = ImageContactnoNameArrayListForClick.get(b);
            String tmp4_name = ImageAvailableNameArrayListForClick.get(b);
            String tmp5_name = ImageUploaderNameArrayListForClick.get(b);
            ImageDobNameArrayListForClick1.add(tmp_name);
            ImageAreaNameArrayListForClick1.add(tmp2_name);
            ImageContactnoNameArrayListForClick1.add(tmp3_name);
            ImageAvailableNameArrayListForClick1.add(tmp4_name);
            ImageUploaderNameArrayListForClick1.add(tmp5_name);
            String tmp7_name = ImageDescriptionNameArrayListForClick.get(b);
            String tmp9_name = ImageCastNameArrayListForClick.get(b);
            String tmp8_name = ImageAvailable2NameArrayListForClick.get(b);
            String tmp10_name = ImageAddressNameArrayListForClick.get(b);
            String tmp11_name = ImageQualificationNameArrayListForClick.get(b);
            String tmp12_name = ImageLocationNameArrayListForClick.get(b);
            ImageDescriptionNameArrayListForClick1.add(tmp7_name);
            ImageCastNameArrayListForClick1.add(tmp9_name);
            ImageAvailable2NameArrayListForClick1.add(tmp8_name);
            ImageAddressNameArrayListForClick1.add(tmp10_name);
            ImageQualificationNameArrayListForClick1.add(tmp11_name);
            ImageLocationNameArrayListForClick1.add(tmp12_name);
            // cat_id and id are copied too, because the touch handler passes them to the detail
            // screen.
            ImageCatidNameArrayListForClick1.add(ImageCatidNameArrayListForClick.get(b));
            ImageIdNameArrayListForClick1.add(ImageIdNameArrayListForClick.get(b));
        }
        // The filtered adapter gets five lists only: title, area, contact number, available and
        // uploader; the other filtered lists feed only the detail arguments.
        recyclerViewadapter1 = new MatrimonialAdapter(ImageTitleNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1,
                getActivity());
        // From here on the touch handler reads the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Builds one POST request for the profile list and queues it; results come back later through
     * the two listeners on the main thread.
     */
    public void runmatrimonial(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("50","2") ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismiss the progress dialog
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        Log.d(ContentValues.TAG, response);
                        try {
                            // A response that is not a JSON array throws here and goes to the
                            // outer catch, which shows the no-data views.
                            JSONArray array = new JSONArray(response);
                            for(int i=0;i<array.length();i++) {
                                MatrimonialProfile GetDataAdapter2 = new MatrimonialProfile();
                                JSONObject json = null;
                                // Size before this row. If a field is missing, the lists are
                                // uneven: with 3 rows loaded and "cast" missing on the fourth,
                                // title through area hold 4 entries and cast onward still 3;
                                // padRowLists then receives rowStart + 1 = 4, the size of a fully
                                // read row.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // getString throws JSONException when the key is absent, so a
                                    // row stops at its first missing field.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                                    GetDataAdapter2.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetDataAdapter2.setDob(json.getString(Image_Dob));
                                    ImageDobNameArrayListForClick.add(json.getString(Image_Dob));
                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter2.setCast(json.getString(Image_Cast));
                                    ImageCastNameArrayListForClick.add(json.getString(Image_Cast));
                                    GetDataAdapter2.setAvailable2(json.getString(Image_Available2));
                                    ImageAvailable2NameArrayListForClick.add(json.getString(Image_Available2));
                                    GetDataAdapter2.setQualification(json.getString(Image_Qualification));
                                    ImageQualificationNameArrayListForClick.add(json.getString(Image_Qualification));
                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    // cat_id and id go only into the full lists, not into the
                                    // profile, and are later passed to the detail screen.
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in the location become apostrophes in both the
                                    // profile and the list, so after toString the only commas in
                                    // loc separate entries: locations "12.3,45.6" and "7.8,9.0"
                                    // give loc "[12.3'45.6, 7.8'9.0]".
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    // rate and totalr are kept only on the profile; neither the
                                    // full nor the filtered lists carry them.
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    padRowLists(rowStart + 1);
                                }
                                // The profile is added even when its row failed part-way, so
                                // ListOfdataAdapter keeps one entry per response element, the same
                                // count padRowLists is asked to reach.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // A new instance for each load, assigned to recyclerViewadapter so
                            // taps read the full lists.
                            recyclerViewadapter = new MatrimonialAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // loc and add are snapshots of the full lists at this moment, read
                            // later by the FAB click.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            // bringToFront keeps the FAB drawn above the list.
                            button1.bringToFront();
                            // An empty array shows the two no-data views and hides the FAB; the
                            // location list is then also empty, so the FAB click would show the
                            // no-data toast.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView tx = v.findViewById(R.id.nodataview);
                                TextView tx2 = v.findViewById(R.id.nodata);
                                tx2.setVisibility(View.VISIBLE);
                                tx.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // When the whole response fails to parse, the no-data views are shown
                            // but the FAB visibility and the shown adapter are left as they were.
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                        }

                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Dismiss the progress dialog
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                        // Any exception while building or showing the toast is caught and dropped,
                        // so the error listener never throws out of the callback.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = customToastroot.findViewById(R.id.text);
                            text.setText(R.string.nonet2);

                            //using the root view for the layout
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(customToastroot);
                            toast.show();
                        }catch (Exception e){

                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);


                return params;
            }

        };
        // On API 19 and below the request goes out only after ProviderInstaller has run, and the
        // queue is built on a HurlStack using TLSSocketFactory.
        if (Build.VERSION.SDK_INT <= 19) { // 19 or 18 or 17 or 16 or 15 or 14
            try {
                // installIfNeeded updates the security provider through Google Play services; if
                // it fails either way, the method returns before any queue or request is set up.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                return;
            }
            HurlStack stack = null;
            // If TLSSocketFactory construction throws either checked exception, a default
            // HurlStack is used, so a queue is still created.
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
            // An existing queue is kept, so the stack chosen here matters only when the queue is
            // first built.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        }else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // Timeout 30000 ms, 0 retries, backoff multiplier 1: the request is sent once, and a
        // timeout reaches the error listener after about 30 seconds.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0 , 1f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Hands all fourteen full lists to RowLists.padTo with one target size in a single call; the
     * touch handler and filter index these lists by one shared position.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageAvailableNameArrayListForClick,
                ImageDobNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageCastNameArrayListForClick,
                ImageAvailable2NameArrayListForClick, ImageQualificationNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers and drops it; runmatrimonial builds a new queue if it runs
        // again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after detach so onButtonPressed no longer reaches the old host.
        mListener = null;
    }

    /**
     * Callback for a host to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
