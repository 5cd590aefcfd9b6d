/*
 * Shows a list of gyms fetched from the server in a shimmer RecyclerView, lets the user narrow it
 * by title through the toolbar SearchView, and opens a GymDetailFragment for a tapped row.
 * onCreateView builds the views and the empty lists, then calls d_rungym when the arguments carry
 * an "ad_id" and rungym otherwise. Both loaders POST through one Volley queue and, on the main
 * thread, append each JSON row to the parallel string lists and to ListOfdataAdapter before
 * attaching a GymListAdapter. filter copies matching rows into the second set of lists and
 * attaches a GymRecyclerAdapter, and the touch listener reads whichever set matches the attached
 * adapter. d_rungym also opens the first result's details without a tap, and the floating button
 * passes every location and title to LocationActivity as two joined strings.
 */
package com.obdetec.terminator.gsmart.gym;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
 * All state lives in instance fields that onCreateView fills, so the button, touch, search and
 * load callbacks all assume onCreateView has already run and created the lists they read.
 */
public class ListingFragment extends Fragment {

    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * recyclerViewadapter is the GymListAdapter over ListOfdataAdapter, and recyclerViewadapter1
     * is the GymRecyclerAdapter that filter builds. The tap handler compares the attached adapter
     * with these two by identity, so every setAdapter call in this class first stores its new
     * adapter in one of these fields.
     */
    private RecyclerView.Adapter recyclerViewadapter , recyclerViewadapter1;
    /**
     * JSON keys read from each object of the server's array. "id", "cat_id", "rate", "totalr" and
     * "like_status" are written as literals in the loaders instead of having a field here.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Speciality = "speciality";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Fee = "fee";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Timee1 = "timee1";
    private String Image_Timee2 = "timee2";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    /**
     * One GymDetails for each kept row, in the same order as the parallel lists, so a row position
     * in the GymListAdapter is also an index into every full list.
     */
    private List<GymDetails> ListOfdataAdapter;
    /**
     * Parallel lists: index i of every list describes the same gym, in the order of the server's
     * JSON array. Each row appends to every list in a fixed order. A row whose JSON lacks a key
     * that has a list is taken back out of every list and skipped.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageSpecialityNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageFeeNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageTimee1NameArrayListForClick, ImageTimee2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick;
    /**
     * Filtered copies of the lists above, emptied and refilled by each filter call. Index i here
     * is row i of recyclerViewadapter1, and the rows keep the order they have in the full lists.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageSpecialityNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageFeeNameArrayListForClick1, ImageTimem1NameArrayListForClick1, ImageTimem2NameArrayListForClick1, ImageTimee1NameArrayListForClick1, ImageTimee2NameArrayListForClick1, ImageHolidaysNameArrayListForClick1, ImageAddressNameArrayListForClick1, ImageDescriptionNameArrayListForClick1, ImageIdNameArrayListForClick1, ImageCatidNameArrayListForClick1, ImageLocationNameArrayListForClick1, ImageUploaderNameArrayListForClick1;
    private ShimmerRecyclerView shimmerRecyclerView;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private StringRequest RequestOfJSonArray ;
    private RequestQueue requestQueue ;
    /**
     * Adapter position of the last tapped row, used as the index into whichever set of lists the
     * tap handler picked.
     */
    private int RecyclerViewItemPosition;
    /**
     * Floating button that opens LocationActivity. A load makes it visible when rows were kept and
     * hides it when the result is empty or cannot be parsed.
     */
    private FloatingActionButton button1;
    /**
     * loc and add hold the toString of the full location and title lists, taken after a load, and
     * go to LocationActivity as "locc" and "add".
     */
    private String loc,add ;
    private String mParam1,mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * view is the row under the most recently intercepted touch, or null. rootView is the inflated
     * layout, in which the load callbacks look up the no-data views.
     */
    private View view,rootView;
    private Context mContext;
    private Cache cache; private Network network;
    /**
     * searchView and searchItem come from the menu in onPrepareOptionsMenu, and searchItem stays
     * null until the menu has been prepared.
     */
    private SearchView searchView ;
    private  MenuItem searchItem;

    /**
     * The framework recreates fragments through this public no-argument constructor, so arguments
     * go in through newInstance and the arguments Bundle.
     */
    public ListingFragment() {

    }
    /**
     * Accessors for the joined location and title strings that the floating button hands to
     * LocationActivity.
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
     * Puts both strings into the arguments Bundle, which the framework restores when it recreates
     * the fragment, unlike values set on fields through a constructor.
     */
    public static ListingFragment newInstance(String param1, String param2) {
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
        // Arguments are absent when the fragment was made with the plain constructor, and both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates the layout, wires up the floating button and the tap handling, creates every list,
     * and starts one of the two loads before returning the view. The load completes later, in a
     * Volley callback on the main thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Without this call the fragment receives no menu callbacks, and onPrepareOptionsMenu
        // never attaches the search listeners.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton)rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The location list stays empty until a load has kept at least one row. Before
                // that, or after an empty result, the button shows a toast with the nodata text
                // instead of opening LocationActivity.
                if(!ImageLocationNameArrayListForClick.isEmpty()){
                    Intent in = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // Each extra is one string in the "[a, b, c]" form that ArrayList.toString
                    // produces. Commas inside locations became apostrophes and commas inside
                    // titles became "%" during the load, so every ", " in these strings is a
                    // separator that toString added. Example: locations "x,y" and "z" arrive as
                    // "[x'y, z]".
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    in.putExtras(b);
                    startActivity(in);

                }else{
                    LayoutInflater inflater_toast = getLayoutInflater();
                    // The toast uses the custom_toast2 layout as its view, inflated with the
                    // activity's custom_toast_layout_id view as its parent, instead of the
                    // standard text toast.
                    View layout = inflater_toast.inflate(R.layout.custom_toast2,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // set a message
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Every list is created anew for each view, so a load that runs after the view has been
        // recreated starts from empty lists and appends to them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // Set up the cache.
        cache = new DiskBasedCache(getActivity().getCacheDir(),1024 * 1024);

        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());
        // The full parallel lists. The order in which they are created does not matter; what
        // matters is that all of them exist before a load appends to them or a tap reads them.
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageSpecialityNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageFeeNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();

        // The filtered lists. They are only filled by filter and only read by the tap branch for
        // recyclerViewadapter1.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageSpecialityNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageFeeNameArrayListForClick1 = new ArrayList<>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        // ListOfdataAdapter starts empty, and a GymListAdapter is built over it only once a load
        // has finished.
        ListOfdataAdapter = new ArrayList<GymDetails>();

        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // relayout of its parent when the adapter changes.
        shimmerRecyclerView.setHasFixedSize(true);
        // A LinearLayoutManager, vertical by default, so the gyms are laid out one per row from
        // top to bottom.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached instead of handing them to the recycled
        // view pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are detected by intercepting touches on the list itself, not by click listeners in
        // the adapters, so the same code serves both the full and the filtered adapter.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // The detector calls onSingleTapUp for a touch that did not turn into a scroll.
            // Returning true there is what makes gestureDetector.onTouchEvent return true in
            // onInterceptTouchEvent.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;}
            });

            // RecyclerView calls this only for a listener that intercepted the gesture.
            // onInterceptTouchEvent here always returns false, so this body never runs.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Finds the row whose bounds contain the touch point in the list's own
                // coordinates. It is null when the touch lands between rows or below the last row.
                view = rv.findChildViewUnder(e.getX(), e.getY());
                // Stores the list in a static field of MainActivity. The runnable below reads the
                // tapped position through that field, and onDestroyView clears it.
                com.obdetec.terminator.gsmart.common.MainActivity.recycler = rv;
                // Only the up event of a single tap over a row gets past this check. When view is
                // null the short-circuit means the detector is not given that event at all.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    // view is a field that the next touch overwrites, so the runnable reads this
                    // copy of the tapped row.
                    final View tappedView = view;
                    // The Handler is bound to the main thread's looper, so the detail opens on the
                    // main thread 250 ms after the tap, while the touch itself has already passed
                    // on to the list.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // MainActivity.like is read when the runnable runs, not at the moment
                            // of the tap, and nothing opens while it is false.
                            if (com.obdetec.terminator.gsmart.common.MainActivity.like) {
                                // getChildAdapterPosition returns -1 for a view that no longer has
                                // an adapter position. The get(-1) calls below then throw
                                // IndexOutOfBoundsException, which the RuntimeException catch
                                // logs, and the tap opens nothing.
                                try {
                                    // The attached adapter decides which set of lists the tapped
                                    // position indexes. recyclerViewadapter sits over the full
                                    // list: GymListAdapter after loading or after a cleared
                                    // search. recyclerViewadapter1 sits over the filtered lists.
                                    // The comparison is by identity, so any other adapter opens
                                    // nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        String GetImageTitle, GetImageUrl, GetResultSpeciality, GetResultContactno, GetResultArea, GetResultFee, GetResultTimem1, GetResultTimem2, GetResultHolidays, GetResultId, GetResultCatid, GetResultTimee1, GetResultTimee2, GetResultAddress, GetResultDescription, GetResultLocation, GetResultUploader;
                                        // Position of the tapped row in the attached
                                        // GymListAdapter, used as the index into every full list
                                        // because those lists and ListOfdataAdapter share indices.
                                        RecyclerViewItemPosition = com.obdetec.terminator.gsmart.common.MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // Getting Image Name from Select ListItem.
                                        GetImageTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // Getting Image URL from Select ListItem.
                                        GetImageUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // GetResultSpeciality holds the speciality field and goes under
                                        // "speciality". The description field goes under "desc".
                                        GetResultSpeciality = ImageSpecialityNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultContactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultFee = ImageFeeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultTimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultCatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultTimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultTimee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultTimee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultHolidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultAddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultDescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultLocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        GetResultUploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // Each field goes into the new fragment's arguments under
                                        // a fixed key. Both tap branches and d_rungym use the same
                                        // keys, so a change to one key has to be made in all three
                                        // places.
                                        Fragment newFragment = new GymDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", GetImageTitle);
                                        bundle.putString("image", GetImageUrl);
                                        bundle.putString("speciality", GetResultSpeciality);
                                        bundle.putString("contactno", GetResultContactno);
                                        bundle.putString("area", GetResultArea);
                                        bundle.putString("fee", GetResultFee);
                                        bundle.putString("catid", GetResultCatid);
                                        bundle.putString("id", GetResultId);
                                        bundle.putString("timem1", GetResultTimem1);
                                        bundle.putString("timem2", GetResultTimem2);
                                        bundle.putString("timee1", GetResultTimee1);
                                        bundle.putString("timee2", GetResultTimee2);
                                        bundle.putString("holidays", GetResultHolidays);
                                        bundle.putString("desc", GetResultDescription);
                                        bundle.putString("location", GetResultLocation);
                                        bundle.putString("uploader", GetResultUploader);
                                        bundle.putString("address", GetResultAddress);
                                        newFragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        // add, not replace, keeps this list fragment and its view
                                        // underneath the detail, and addToBackStack lets Back pop
                                        // the detail off again. The four animations cover enter,
                                        // exit, pop enter and pop exit. commit throws
                                        // IllegalStateException once the activity has saved its
                                        // state, and the catch below logs it.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, newFragment).addToBackStack(null).commit();
                                        // Collapses the search action view once the detail has
                                        // been added. searchItem is null until
                                        // onPrepareOptionsMenu has run.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        String GetImageTitle1, GetImageUrl1, GetResultSpeciality1, GetResultContactno1, GetResultArea1, GetResultFee1, GetResultTimem11, GetResultTimem21, GetResultHolidays1, GetResultId1, GetResultCatid1, GetResultTimee11, GetResultTimee21, GetResultAddress1, GetResultDescription1, GetResultLocation1, GetResultUploader1;
                                        // Same position lookup as the other branch, but the index
                                        // goes into the filtered lists that filter built alongside
                                        // recyclerViewadapter1.
                                        RecyclerViewItemPosition = com.obdetec.terminator.gsmart.common.MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // Getting Name from Select ListView Item.
                                        GetImageTitle1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        // Getting Image URL from Select ListItem.
                                        GetImageUrl1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultSpeciality1 = ImageSpecialityNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultContactno1 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultArea1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultFee1 = ImageFeeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultTimem11 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultTimem21 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultTimee11 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultCatid1 = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultId1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultTimee21 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultHolidays1 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultAddress1 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultDescription1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultLocation1 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        GetResultUploader1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        Fragment newFragment1 = new GymDetailFragment();
                                        FragmentManager fragmentManager1 = getFragmentManager();
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("title", GetImageTitle1);
                                        bundle1.putString("image", GetImageUrl1);
                                        bundle1.putString("speciality", GetResultSpeciality1);
                                        bundle1.putString("contactno", GetResultContactno1);
                                        bundle1.putString("area", GetResultArea1);
                                        bundle1.putString("fee", GetResultFee1);
                                        bundle1.putString("catid", GetResultCatid1);
                                        bundle1.putString("id", GetResultId1);
                                        bundle1.putString("timem1", GetResultTimem11);
                                        bundle1.putString("timem2", GetResultTimem21);
                                        bundle1.putString("timee1", GetResultTimee11);
                                        bundle1.putString("timee2", GetResultTimee21);
                                        bundle1.putString("holidays", GetResultHolidays1);
                                        bundle1.putString("desc", GetResultDescription1);
                                        bundle1.putString("location", GetResultLocation1);
                                        bundle1.putString("uploader", GetResultUploader1);
                                        bundle1.putString("address", GetResultAddress1);
                                        newFragment1.setArguments(bundle1);
                                        MainActivity.single = false;
                                        // Same transaction as in the full-list branch, carrying
                                        // the filtered row's values.
                                        fragmentManager1.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, newFragment1).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Only logged, so a tap that fails leaves the list and the
                                    // back stack as they were.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returning false lets every touch reach the rows and the list's scrolling,
                // whether or not a detail was scheduled.
                return false;
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // An "ad_id" argument selects d_rungym, which loads by that id and opens the first result.
        // Without it, or with no arguments at all, rungym loads using the values from AppData and
        // MainActivity.
        if(getArguments()!=null) {
            if (getArguments().getString("ad_id") != null) {
                d_rungym();
            }
            else{ rungym();}
        }
        else{rungym();}
        return rootView;
    }

    /**
     * Forwards the Uri only while mListener is set. onDetach sets it to null, so nothing is
     * forwarded after the fragment is detached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Drops the listener reference when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    /**
     * Runs each time the menu is prepared and replaces the search listeners each time. The menu
     * needs a menu_search item whose action view is an appcompat SearchView, or the cast below
     * fails.
     */
    @Override
    public void onPrepareOptionsMenu (Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        // The SearchView comes from the menu item's action view, and this fragment only attaches
        // listeners to it.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // An empty submit brings back the full list. Any other query is turned to a capital
            // first letter and lower-case rest, then passed to filter.
            @Override
            public boolean onQueryTextSubmit(String text) {
                if ((text.isEmpty())&&(text.length() == 0)) {
                    // An empty query restores the full list through the GymListAdapter set after
                    // loading.
                    recyclerViewadapter = new GymListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The current full adapter is told its data changed before filter replaces it
                    // on the list with a new GymRecyclerAdapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is not empty in this branch, so substring(0, 1) cannot throw.
                    // Example: "gOLD gym" becomes "Gold gym". filter matches it without regard to
                    // case.
                    text = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                    filter(text);
                }
                // Returning true marks the submit as handled, so SearchView does not start its own
                // default search action.
                return true;
            }
            // Runs on every edit of the query, so the filtered lists are rebuilt for each new
            // character, and clearing the field brings the full list back.
            @Override
            public boolean onQueryTextChange(String text) {
                if (text.isEmpty() && text.length() == 0) {
                    recyclerViewadapter = new GymListAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    text = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
                    filter(text);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search reattaches the full list through a new GymListAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new GymListAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView that this listener handled the close, so it
                // skips its own clearing of the query and collapsing of the view.
                return true;
            }
        });
    }
    /**
     * Rebuilds the filtered lists from every full-list row whose title contains s, then attaches a
     * GymRecyclerAdapter over them. Titles are compared in their stored form, with commas already
     * turned into "%".
     */
    public void filter(String s) {
        // The search text is matched literally, so characters like "(" or "*" cannot break the pattern.
        List<String> filter_words = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick,
               Predicates.contains(java.util.regex.Pattern.compile(s, Pattern.LITERAL | Pattern.CASE_INSENSITIVE))));
        // Every filtered list is emptied first, so each call starts over from the full lists
        // instead of narrowing the previous result.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageSpecialityNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageFeeNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        // from is where the next title search starts in the full title list. It only moves forward
        // because filter_words keeps the order of the full list.
        int from = 0;
        for(int i=0;i<filter_words.size();i++){
            ((ArrayList) ImageTitleNameArrayListForClick1).add(filter_words.get(i));
            // The search resumes after the previous match, so gyms that share a title each take
            // their own fields.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filter_words.get(i));
            // Example: titles [Alpha, Beta, Alpha] with s "alpha" give two matches. The first is
            // found at index 0, so from becomes 1. The second is searched in the sublist [Beta,
            // Alpha], found at 1 there, which gives index 2.
            from = index + 1;

            // The matched row's other fields are copied to the same position in each filtered
            // list, keeping the filtered lists parallel to the filtered titles.
            String GetResult_image_URL=ImageUrlNameArrayListForClick.get(index);
            String GetResult_area=ImageAreaNameArrayListForClick.get(index);
            String GetResult_contactno=ImageContactnoNameArrayListForClick.get(index);
            String GetResult_speciality=ImageSpecialityNameArrayListForClick.get(index);
            String GetResult_uploader=ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(GetResult_image_URL);
            ImageAreaNameArrayListForClick1.add(GetResult_area);
            ImageContactnoNameArrayListForClick1.add(GetResult_contactno);
            ImageSpecialityNameArrayListForClick1.add(GetResult_speciality);
            ImageUploaderNameArrayListForClick1.add(GetResult_uploader);

            String resultdesc=ImageDescriptionNameArrayListForClick.get(index);
            String resulttimem1=ImageTimem1NameArrayListForClick.get(index);
            String resulttimem2=ImageTimem2NameArrayListForClick.get(index);
            String resultaddress=ImageAddressNameArrayListForClick.get(index);
            String resultholidays=ImageHolidaysNameArrayListForClick.get(index);
            String resultlocation=ImageLocationNameArrayListForClick.get(index);
            String resultfee=ImageFeeNameArrayListForClick.get(index);
            String resulttimee1=ImageTimee1NameArrayListForClick.get(index);
            String resulttimee2=ImageTimee2NameArrayListForClick.get(index);
            String resultid=ImageIdNameArrayListForClick.get(index);
            String resultcatid=ImageCatidNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(resultdesc);
            ImageTimem1NameArrayListForClick1.add(resulttimem1);
            ImageTimem2NameArrayListForClick1.add(resulttimem2);
            ImageAddressNameArrayListForClick1.add(resultaddress);
            ImageHolidaysNameArrayListForClick1.add(resultholidays);
            ImageLocationNameArrayListForClick1.add(resultlocation);
            ImageFeeNameArrayListForClick1.add(resultfee);
            ImageTimee1NameArrayListForClick1.add(resulttimee1);
            ImageTimee2NameArrayListForClick1.add(resulttimee2);
            ImageIdNameArrayListForClick1.add(resultid);
            ImageCatidNameArrayListForClick1.add(resultcatid);
        }
        // Only the title, image, area, contact number, speciality and uploader lists go to the
        // adapter. The tap handler reads the remaining filtered lists when a filtered row is
        // opened.
        recyclerViewadapter1 = new GymRecyclerAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageSpecialityNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        // Attaching recyclerViewadapter1 is what sends later taps to the filtered lists. With no
        // match the lists stay empty and the list shows no rows.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * POSTs the search values to the server and fills the lists from the JSON array that comes
     * back. On KitKat or lower it sends nothing when the security provider cannot be installed.
     */
    public void rungym(){
        // ApiEndpoints.getMethod supplies the request URL. This loader uses ("21","1") and
        // d_rungym uses ("21","7").
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("21","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers the response on the main thread, so the views can be
                        // changed directly in this callback.
                        Log.d("ContentValues", response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                GymDetails GetDataAdapter6 = new GymDetails();
                                // count is the length of every full list before this row, and it
                                // is the size to cut back to if the row fails partway through.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    // Commas in the title become "%" in both the GymDetails and
                                    // the title list, so the stored, searched and joined titles
                                    // all carry "%".
                                    GetDataAdapter6.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    GetDataAdapter6.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter6.setSpeciality(json.getString(Image_Speciality));
                                    ImageSpecialityNameArrayListForClick.add(json.getString(Image_Speciality));
                                    GetDataAdapter6.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter6.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter6.setFee(json.getString(Image_Fee));
                                    ImageFeeNameArrayListForClick.add(json.getString(Image_Fee));
                                    GetDataAdapter6.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter6.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter6.setTimee1(json.getString(Image_Timee1));
                                    ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));
                                    GetDataAdapter6.setTimee2(json.getString(Image_Timee2));
                                    ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));
                                    GetDataAdapter6.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter6.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetDataAdapter6.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter6.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter6.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in the location become apostrophes, in both the
                                    // GymDetails and the location list.
                                    GetDataAdapter6.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter6.setUploader(json.getString(Image_Uploader));
                                    // The uploader list is the last list to be appended, so its
                                    // size tells the catch block whether every list already got
                                    // this row.
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    // These three values go only into GymDetails, not into any of
                                    // the lists.
                                    GetDataAdapter6.setAvg(json.getString("rate"));
                                    GetDataAdapter6.setTotal(json.getString("totalr"));
                                    GetDataAdapter6.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Example: with count 4, a row missing "fee" fails after
                                    // title, image, speciality, contact number and area were
                                    // added. The uploader list is still 4 long, so all lists are
                                    // cut back to 4 and the row is skipped. A row missing "rate"
                                    // fails after the uploader list reached 5, so it is kept.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                // A row that failed only on rate, totalr or like_status is still
                                // added, so ListOfdataAdapter keeps one entry per list index.
                                ListOfdataAdapter.add(GetDataAdapter6);
                            }
                            // A new GymListAdapter over ListOfdataAdapter replaces whatever the
                            // list was showing, including a filtered result.
                            recyclerViewadapter = new GymListAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The joined strings for the floating button are taken only after
                            // every row has been added.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The button is shown first and then hidden again below when no row
                            // was kept.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // Empty when the array had no elements or every row was skipped for a
                            // missing key.
                            if((ImageTitleNameArrayListForClick.isEmpty()))
                            {
                                TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView tv = (TextView) rootView.findViewById(R.id.nodata);
                                tv.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON array shows the same no-data views and
                            // hides the button, just as an empty result does.
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Showing error message if something goes wrong.
                        try {
                            // Any exception in here, for instance from getActivity() returning
                            // null after the fragment was detached, is caught and only logged.
                            LayoutInflater inflater_toast = getLayoutInflater();
                            View layout = inflater_toast.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = layout.findViewById(R.id.text);
                            // slownet is the message for every Volley error, whether a timeout, a
                            // missing connection or a server error.
                            text.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Reattaches the last GymListAdapter this fragment made, or null if
                            // none has been made yet.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // nodataerror, not nodataa, marks a failed request. nodata is shown in
                            // both cases.
                            TextView nodata = (TextView) rootView.findViewById(R.id.nodataerror);
                            TextView tv = (TextView) rootView.findViewById(R.id.nodata);
                            tv.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }catch ( Exception e){
                            e.printStackTrace();
                        }
                    }
                })
        {
            // Volley calls this when it builds the POST body, so the values are read at send time,
            // not when the request is created. Hashtable refuses null values, so each getter must
            // return a non-null string, and the email is sent as "" when nobody is logged in.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError  {
                String email;
                if(SessionManager.isLoggedIn()) {
                    final SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                else {email ="";}
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email",email);
                // The sha from AppData, the state and city ids from AppData and the speciality and
                // area from MainActivity's static getters are read here, and their values at send
                // time are what the server receives.
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("speciality", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }

        };
        // On KitKat and below the request goes through a HurlStack built with TLSSocketFactory,
        // after ProviderInstaller has updated the security provider. Newer versions use Volley's
        // default stack.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // installIfNeeded blocks until the provider is in place. When Play services can be
                // repaired, a notification is shown and the method returns without sending any
                // request.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services the method stops here, no request is sent, and neither
                // response callback ever runs.
                return;
            }
            HttpStack stack;
            try {
                // If TLSSocketFactory cannot be created, the stack falls back to a plain HurlStack
                // and the request still goes out.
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
            // The first call creates the RequestQueue, and Volley.newRequestQueue starts it
            // immediately; later calls reuse it until onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
        }
        else {
            // A queue is made only when none exists, so one made earlier, with either stack, is
            // reused as it is.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30000 ms timeout, zero retries and a backoff multiplier of 1: a request with no answer
        // within 30 s is tried once only and goes to onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        // Adding the request to the queue sends it, and the listeners above then run on the main
        // thread.
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Loads the rows for the "ad_id" argument into the same lists as rungym, then opens the first
     * row's details without a tap. onCreateView calls it only when that argument is present, which
     * its getParams relies on.
     */
    public void d_rungym(){
        // Same StringRequest shape as rungym, with the ("21","7") endpoint and a smaller set of
        // parameters.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("21","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                GymDetails GetDataAdapter6 = new GymDetails();
                                // Same row handling as rungym, with count as the size to cut back
                                // to when a row fails.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    GetDataAdapter6.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                                    GetDataAdapter6.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter6.setSpeciality(json.getString(Image_Speciality));
                                    ImageSpecialityNameArrayListForClick.add(json.getString(Image_Speciality));
                                    GetDataAdapter6.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter6.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter6.setFee(json.getString(Image_Fee));
                                    ImageFeeNameArrayListForClick.add(json.getString(Image_Fee));
                                    GetDataAdapter6.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter6.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter6.setTimee1(json.getString(Image_Timee1));
                                    ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));
                                    GetDataAdapter6.setTimee2(json.getString(Image_Timee2));
                                    ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));
                                    GetDataAdapter6.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter6.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetDataAdapter6.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter6.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter6.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter6.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                                    GetDataAdapter6.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter6.setAvg(json.getString("rate"));
                                    GetDataAdapter6.setTotal(json.getString("totalr"));
                                    GetDataAdapter6.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // As in rungym, the row is dropped only when it failed before
                                    // the uploader list grew.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                ListOfdataAdapter.add(GetDataAdapter6);
                            }
                            // Same GymListAdapter as rungym, so a later tap on the list reads the
                            // full lists.
                            recyclerViewadapter = new GymListAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if((ImageTitleNameArrayListForClick.isEmpty()))
                            {
                                TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView tv = (TextView) rootView.findViewById(R.id.nodata);
                                tv.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // The progress dialog held in AppData is dismissed and cleared
                                // only when no row was kept. When rows exist this method leaves
                                // the dialog as it is.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                                    AppData.progressDialog.dismiss();
                                AppData.progressDialog = null;
                            }else {
                                // Open the details of the first result directly.
                                new Handler().postDelayed(new Runnable() {
                                    // Runs 100 ms after the adapter is attached and reads index 0
                                    // of every full list. The lists have that index because this
                                    // branch is only reached when the title list is not empty.
                                    @Override
                                    public void run() {
                                        String GetImageTitle, GetImageUrl, GetResultSpeciality, GetResultContactno, GetResultArea, GetResultFee, GetResultTimem1, GetResultTimem2, GetResultHolidays, GetResultId, GetResultCatid, GetResultTimee1, GetResultTimee2, GetResultAddress, GetResultDescription, GetResultLocation, GetResultUploader;

                                        // Getting Image Name from Select ListItem.
                                        GetImageTitle = ImageTitleNameArrayListForClick.get(0);

                                        // Getting Image URL from Select ListItem.
                                        GetImageUrl = ImageUrlNameArrayListForClick.get(0);
                                        GetResultSpeciality = ImageSpecialityNameArrayListForClick.get(0);
                                        GetResultContactno = ImageContactnoNameArrayListForClick.get(0);
                                        GetResultArea = ImageAreaNameArrayListForClick.get(0);
                                        GetResultFee = ImageFeeNameArrayListForClick.get(0);
                                        GetResultTimem1 = ImageTimem1NameArrayListForClick.get(0);
                                        GetResultCatid = ImageCatidNameArrayListForClick.get(0);
                                        GetResultId = ImageIdNameArrayListForClick.get(0);
                                        GetResultTimem2 = ImageTimem2NameArrayListForClick.get(0);
                                        GetResultTimee1 = ImageTimee1NameArrayListForClick.get(0);
                                        GetResultTimee2 = ImageTimee2NameArrayListForClick.get(0);
                                        GetResultHolidays = ImageHolidaysNameArrayListForClick.get(0);
                                        GetResultAddress = ImageAddressNameArrayListForClick.get(0);
                                        GetResultDescription = ImageDescriptionNameArrayListForClick.get(0);
                                        GetResultLocation = ImageLocationNameArrayListForClick.get(0);
                                        GetResultUploader = ImageUploaderNameArrayListForClick.get(0);
                                        Fragment newFragment = new GymDetailFragment();
                                        // getFragmentManager returns null once the fragment is no
                                        // longer attached, and the check below then skips the
                                        // transaction.
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", GetImageTitle);
                                        bundle.putString("image", GetImageUrl);
                                        bundle.putString("speciality",GetResultSpeciality);
                                        bundle.putString("contactno", GetResultContactno);
                                        bundle.putString("area", GetResultArea);
                                        bundle.putString("fee", GetResultFee);
                                        bundle.putString("catid", GetResultCatid);
                                        bundle.putString("id", GetResultId);
                                        bundle.putString("timem1", GetResultTimem1);
                                        bundle.putString("timem2", GetResultTimem2);
                                        bundle.putString("timee1", GetResultTimee1);
                                        bundle.putString("timee2", GetResultTimee2);
                                        bundle.putString("holidays", GetResultHolidays);
                                        bundle.putString("desc", GetResultDescription);
                                        bundle.putString("location", GetResultLocation);
                                        bundle.putString("uploader", GetResultUploader);
                                        bundle.putString("address", GetResultAddress);
                                        newFragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        if (fragmentManager == null) return;
                                        // Unlike the plain commit in the tap handlers,
                                        // commitAllowingStateLoss does not throw when the activity
                                        // has already saved its state.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, newFragment).addToBackStack(null).commitAllowingStateLoss();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }, 100);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Same no-data views as rungym when the body is not a JSON array.
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Showing error message if something goes wrong.
                        try {
                            // Unlike rungym's error path, this one only shows the toast: the
                            // no-data views stay hidden, the button is left unchanged, and any
                            // exception is dropped without being logged.
                            LayoutInflater inflater_toast = getLayoutInflater();
                            View layout = inflater_toast.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch ( Exception e){
                        }
                    }
                })
        {
            // Read at send time like rungym's. getArguments() is not null here because d_rungym
            // only runs after onCreateView found an "ad_id" in the arguments.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email;
                if(SessionManager.isLoggedIn()) {
                    final SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                else {email ="";}
                Map<String, String> params = new Hashtable<String, String>();
                // The same non-null rule for Hashtable applies, so the "ad_id" argument must still
                // be present when the body is built.
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha",AppData.getsha());
                params.put("email",email);
                return params;
            }

        };

        // Same security provider and TLS stack setup as rungym, including the early return without
        // a request when Play services is missing.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack;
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
        }
        else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Same single 30 s attempt as rungym.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        requestQueue.add(RequestOfJSonArray);    }
    /**
     * Callback that onButtonPressed forwards a Uri to, while mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (com.obdetec.terminator.gsmart.common.MainActivity.recycler == shimmerRecyclerView) {
            com.obdetec.terminator.gsmart.common.MainActivity.recycler = null;
        }
    }

    /**
     * Stopping halts the queue's dispatcher threads. Setting the field to null means a later load
     * builds a new queue instead of adding to a stopped one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Passes all seventeen full lists to RowLists.trimTo with the size from before the failed row.
     * A list left out here would keep that row's value and shift every later index against the
     * other lists and ListOfdataAdapter.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageSpecialityNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageFeeNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageTimee1NameArrayListForClick, ImageTimee2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick);
    }
}
