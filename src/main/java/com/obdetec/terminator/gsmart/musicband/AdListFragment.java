/*
 * Loads ad rows from a POST endpoint with Volley and shows them in a shimmer-styled list. The
 * search box narrows the rows by title, and tapping a row opens a FragmentInfo detail page.
 * onCreateView creates every list and then picks one request: d_runastro when the arguments hold
 * an ad_id, which also opens the first returned row by itself, and runastro for the full list
 * otherwise. Each response element becomes one BandInfo in ListOfdataAdapter plus one entry in
 * each of fourteen parallel string lists, and those lists, not the BandInfo objects, feed the
 * detail bundle, the search filter and the map button. filter copies the matching rows into the
 * suffix-1 lists behind a FilteredItemAdapter, and the tap handler picks full or filtered lists by
 * checking which adapter is set; onPrepareOptionsMenu stores searchItem, which the detail-opening
 * code later collapses.
 */
package com.obdetec.terminator.gsmart.musicband;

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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that lists ads and opens their details.
 * Use the {@link AdListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AdListFragment extends Fragment{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the titles of every loaded row joined by List.toString and is set after a successful
     * response; it is passed to LocationActivity as the add extra. loc below holds the locations
     * the same way.
     */
    private String add;
    private String loc;

    /**
     * recyclerViewadapter shows the full BandInfo list and recyclerViewadapter1 shows the search
     * result. The tap handler compares the list's current adapter to each of them by identity to
     * decide which set of row lists a tapped position refers to.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private StringRequest RequestOfJSonArray;
    /**
     * These are the JSON field names read from each response object; id, cat_id, rate, totalr and
     * like_status are read with literal keys instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Available = "available";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * The queue is created on the first request and reused by both loaders; onDestroy stops it and
     * sets the field back to null.
     */
    private RequestQueue requestQueue;
    private FloatingActionButton button1;

    /**
     * Gets one BandInfo per response element, added even when parsing that element fails, so its
     * size matches the response array length and the positions of the full adapter.
     */
    private List<BandInfo> ListOfdataAdapter;
    private View rootView;

    private Context mContext;
    /**
     * Holds the child view found under the most recent intercepted touch. The delayed tap runnable
     * works from its own final copy, because any later touch overwrites this field.
     */
    private View view;
    private int RecyclerViewItemPosition;

    /**
     * Each unsuffixed list holds one field of every loaded row in response order, so index i in
     * all fourteen lists and in ListOfdataAdapter describes the same ad. The lists ending in 1
     * hold the same fields for the current search matches only, in FilteredItemAdapter order.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private  ArrayList<String> ImageUrlNameArrayListForClick;
    private  ArrayList<String> ImageUrlNameArrayListForClick1;

    private  ArrayList<String> ImageAvailableNameArrayListForClick;
    private  ArrayList<String> ImageAvailableNameArrayListForClick1;

    private  ArrayList<String> ImageAreaNameArrayListForClick;
    private  ArrayList<String> ImageAreaNameArrayListForClick1;

    private  ArrayList<String> ImageCatidNameArrayListForClick;
    private  ArrayList<String> ImageCatidNameArrayListForClick1;

    private  ArrayList<String> ImageIdNameArrayListForClick;
    private  ArrayList<String> ImageIdNameArrayListForClick1;

    private  ArrayList<String> ImageTimem1NameArrayListForClick;
    private  ArrayList<String> ImageTimem1NameArrayListForClick1;

    private  ArrayList<String> ImageContactnoNameArrayListForClick;
    private  ArrayList<String> ImageContactnoNameArrayListForClick1;

    private  ArrayList<String> ImageTimem2NameArrayListForClick;
    private  ArrayList<String> ImageTimem2NameArrayListForClick1;

    private  ArrayList<String> ImageHolidaysNameArrayListForClick;
    private  ArrayList<String> ImageHolidaysNameArrayListForClick1;

    private  ArrayList<String> ImageAddressNameArrayListForClick;
    private  ArrayList<String> ImageAddressNameArrayListForClick1;

    private  ArrayList<String> ImageDescriptionNameArrayListForClick;
    private  ArrayList<String> ImageDescriptionNameArrayListForClick1;

    private  ArrayList<String> ImageLocationNameArrayListForClick;
    private  ArrayList<String> ImageLocationNameArrayListForClick1;

    private  ArrayList<String> ImageUploaderNameArrayListForClick;
    private  ArrayList<String> ImageUploaderNameArrayListForClick1;

    private Network network;
    private Cache cache;
    private SearchView searchView;
    private MenuItem searchItem;
    public String getLoc() {
        return this.loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }


    public String getadd() {
        return this.add;
    }

    public void setadd(String add) {
        this.add = add;
    }


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public AdListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AdListFragment.
     */
    public static AdListFragment newInstance(String param1, String param2) {
        // Stores both strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2, which the
        // framework keeps when it recreates the fragment; onCreate reads them back.
        AdListFragment fragment = new AdListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional: without a bundle, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A fragment only gets onPrepareOptionsMenu after this call, and without that callback
        // searchItem and the search listeners would never be set.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);


        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);


        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The floating button opens LocationActivity with the locations and titles of every loaded
        // row, or shows a no-data toast when nothing has been loaded.
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks the full location list, not the filtered one, so the map opens for all
                // loaded rows even while a search with no matches is showing.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    //Create the bundle
                    Bundle bundle = new Bundle();
                    // locc and add are List.toString joins such as [A, B]. The loaders replace
                    // commas inside titles and locations, so the only commas left in these strings
                    // are the list separators.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    //Add the bundle to the intent
                    i.putExtras(bundle);
                    startActivity(i);
                } else {

                    // Shows the nodata message in the custom_toast2 layout; this branch runs when
                    // the location list is empty, that is, before any row has been loaded or after
                    // an empty response.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    // Toast...
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });


        // All row lists are created here, before either loader runs, because the response
        // callbacks, filter and the button handler use them directly. A new view therefore starts
        // with empty lists.
        ImageTitleNameArrayListForClick= new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick= new ArrayList<>();
        ImageAvailableNameArrayListForClick= new ArrayList<>();
        ImageAreaNameArrayListForClick= new ArrayList<>();
        ImageTimem1NameArrayListForClick= new ArrayList<>();
        ImageContactnoNameArrayListForClick= new ArrayList<>();
        ImageTimem2NameArrayListForClick= new ArrayList<>();
        ImageHolidaysNameArrayListForClick= new ArrayList<>();
        ImageAddressNameArrayListForClick= new ArrayList<>();
        ImageCatidNameArrayListForClick= new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick= new ArrayList<>();
        ImageLocationNameArrayListForClick= new ArrayList<>();
        ImageUploaderNameArrayListForClick= new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1= new ArrayList<>();

        ImageTimem1NameArrayListForClick1= new ArrayList<>();
        ImageContactnoNameArrayListForClick1= new ArrayList<>();
        ImageTimem2NameArrayListForClick1= new ArrayList<>();
        ImageHolidaysNameArrayListForClick1= new ArrayList<>();
        ImageAddressNameArrayListForClick1= new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views cached, so scrolling back to them reuses the
        // views without rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are detected at the list level. Every touch passes through onInterceptTouchEvent,
        // which records the child under the finger and asks the gesture detector whether this
        // event completes a single tap.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returning true makes gestureDetector.onTouchEvent return true for the
            // up event of a tap, and that is the signal used below; touch-down and scroll events
            // return false from the default methods.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override

                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;

                }

            });


            @Override

            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch lands between items or below the
                // last one, and in that case no tap is handled.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Stored in a static field so the delayed runnable can map the tapped view to an
                // adapter position; onDestroyView clears it again.
                MainActivity.recycler = Recyclerview;

                // A tap is handled only when there is a child under the finger and the gesture
                // detector reports a completed single tap.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The delay is 250 ms (the postDelayed argument below). Handler() binds to the
                    // looper of the thread that delivers touch events, the main thread, so the
                    // runnable also runs there.
                    final View tappedView = view;
                    // Open the tapped item's details shortly after the tap
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // MainActivity.like is checked when the runnable runs, not at the
                            // moment of the tap, and the tap is dropped when it is false.
                            if (MainActivity.like) {
                                try {
                                    // What a position means depends on which adapter is showing.
                                    // With the full adapter it indexes the unsuffixed lists, and
                                    // with the search adapter it indexes the suffix-1 lists. Any
                                    // other adapter, including null, ignores the tap.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition gives -1 when the view is not
                                        // bound to a position. The list get then throws
                                        // IndexOutOfBoundsException, which the outer
                                        // RuntimeException catch prints.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // All fourteen fields are read with the same index, which
                                        // relies on the row lists staying the same length and
                                        // order as the adapter's items.
                                        String Get_ImageTitle1 = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageUrl1 = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageAvailable1 = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageContactno1 = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageArea1 = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageCatid1 = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageId1 = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageTimem11 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageTimem21 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageHolidays1 = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageAddress1 = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageDescription1 = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageLocation1 = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Get_ImageUploader1 = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail page receives only strings. Bundle keys
                                        // mostly match the JSON names, but the name travels as
                                        // title, the URL as image and the description as desc.
                                        Fragment fragmentInfo = new FragmentInfo();

                                                    /* sending list of data from list fragment to detail fragement */

                                        FragmentManager fragmentmanager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", Get_ImageTitle1);
                                            bundle.putString("image", Get_ImageUrl1);

                                            bundle.putString("available", Get_ImageAvailable1);
                                            bundle.putString("contactno", Get_ImageContactno1);
                                            bundle.putString("area", Get_ImageArea1);
                                            bundle.putString("catid", Get_ImageCatid1);
                                            bundle.putString("id", Get_ImageId1);

                                            bundle.putString("timem1", Get_ImageTimem11);
                                            bundle.putString("timem2", Get_ImageTimem21);
                                            bundle.putString("holidays", Get_ImageHolidays1);
                                            bundle.putString("desc", Get_ImageDescription1);
                                            bundle.putString("location", Get_ImageLocation1);
                                            bundle.putString("uploader", Get_ImageUploader1);
                                            bundle.putString("address", Get_ImageAddress1);
                                            fragmentInfo.setArguments(bundle);
                                            // Sets the static MainActivity.single flag to false
                                            // before the detail page is added.
                                            MainActivity.single = false;
                                            // add, not replace, keeps this list fragment under the
                                            // detail page, and addToBackStack lets Back remove the
                                            // detail page and show the list again. The four fade
                                            // animations cover enter, exit, pop-enter and
                                            // pop-exit.
                                            fragmentmanager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                    android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragmentInfo).addToBackStack(null).commit();
                                            // Collapses the search action view after the detail
                                            // page opens; searchItem is only set once
                                            // onPrepareOptionsMenu has run.
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            // commit throws IllegalStateException when the
                                            // activity has already saved its state. That exception
                                            // lands here and is only printed, so the tap is lost.
                                            e.printStackTrace();
                                        }
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Runs the same steps as the full-list branch, but every
                                        // field comes from the suffix-1 lists filled by filter,
                                        // whose positions match FilteredItemAdapter.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String Get_ImageTitle1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageUrl1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageAvailable1 = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageContactno1 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageArea1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageTimem11 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageTimem21 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageCatid1 = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageId1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageHolidays1 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageAddress1 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageDescription1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageLocation1 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Get_ImageUploader1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragmentInfo = new FragmentInfo();

                                                    /* sending list of data from list fragment to detail fragement */

                                        FragmentManager fragmentmanager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", Get_ImageTitle1);
                                            bundle.putString("image", Get_ImageUrl1);

                                            bundle.putString("available", Get_ImageAvailable1);
                                            bundle.putString("contactno", Get_ImageContactno1);
                                            bundle.putString("area", Get_ImageArea1);
                                            bundle.putString("timem1", Get_ImageTimem11);
                                            bundle.putString("catid", Get_ImageCatid1);
                                            bundle.putString("id", Get_ImageId1);
                                            bundle.putString("timem2", Get_ImageTimem21);
                                            bundle.putString("holidays", Get_ImageHolidays1);
                                            bundle.putString("desc", Get_ImageDescription1);
                                            bundle.putString("location", Get_ImageLocation1);
                                            bundle.putString("uploader", Get_ImageUploader1);
                                            bundle.putString("address", Get_ImageAddress1);
                                            fragmentInfo.setArguments(bundle);
                                            MainActivity.single = false;
                                            fragmentmanager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                    android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragmentInfo).addToBackStack(null).commit();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                } catch (RuntimeException e) {
                                    // Catches failures outside the inner try blocks, such as an
                                    // invalid position or a null fragment manager, so a stale tap
                                    // only prints a trace instead of crashing.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);

                }

                // Returning false leaves the event to the RecyclerView and its children, so
                // scrolling and item views behave as usual and this listener only watches.
                return false;

            }


            // RecyclerView calls this only for a listener whose onInterceptTouchEvent returned
            // true, and the method above always returns false.
            @Override

            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {



            }


            @Override

            public void onRequestDisallowInterceptTouchEvent(boolean b) {



            }

        });
        // An ad_id string in the arguments switches to the single-ad request, which then opens
        // that ad's details. Arguments without an ad_id, or no arguments at all, load the full
        // list.
        if(getArguments() !=null){
            String id=getArguments().getString("ad_id");
            if(id!=null){
                d_runastro();
            } else{
                runastro();
            }
        } else{
            runastro();
        }


        return rootView;
    }

    /**
     * Forwards the uri to the listener and skips the call while mListener is null; onDetach clears
     * the listener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onPrepareOptionsMenu(final Menu menu) {

        // MenuItem is defined globally in class

        searchItem = menu.findItem(R.id.menu_search);

        // Requires the menu to contain a menu_search item whose action view is an androidx
        // SearchView; otherwise the cast or the listener calls below fail.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // onPrepareOptionsMenu can run many times. Each call replaces the previous listeners
        // instead of adding more, because SearchView holds a single query listener.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                String s = query;
                // An empty query restores the full list through a MusicBandAdapter over
                // ListOfdataAdapter.
                if (s.isEmpty() && s.length() == 0) {


                    // A fresh MusicBandAdapter is built over the same ListOfdataAdapter, so the
                    // full list comes back without a new request.
                    recyclerViewadapter = new MusicBandAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {


                    // Notifies the full adapter, if one exists, before filter swaps in the search
                    // adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // This branch runs only for a non-empty query, so substring(0, 1) always has a
                    // character to take. The first letter is upper-cased and the rest lower-cased,
                    // so rOCK becomes Rock, and because filter ignores case this still matches
                    // ROCK.
                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());


                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                String s = newText;
                // Runs on every keystroke with the same rules as submit, so the list narrows while
                // the user types, and clearing the box brings back all rows.
                if (s.isEmpty() && s.length() == 0) {


                    recyclerViewadapter = new MusicBandAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {


                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // A one-letter query such as r becomes R, which matches every title containing
                    // r or R.
                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());


                }

                return true;
            }
        });
        // Setting a Close listener.
        // Starts.
        searchView.setOnCloseListener(
                new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        // Closing the search shows all ads again from the BandInfo list.
                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                        recyclerViewadapter = new MusicBandAdapter(ListOfdataAdapter, getActivity());

                        shimmerRecyclerView.setAdapter(recyclerViewadapter);


                        // Returning true tells SearchView that the listener handled the close, so
                        // SearchView skips its default clear-and-collapse behaviour.
                        return true;
                    }
                });

        // Setting a Close listener.
        // Ends.
    }

    public void filter(String text) {
        // Keeps, in original order, every full-list title that contains text literally, ignoring
        // case. Pattern.quote stops characters such as . or ( from acting as regex syntax. Guava's
        // filter returns a live view, so Lists.newArrayList copies it.
        ArrayList<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // All fourteen suffix-1 lists are emptied together, because the tap handler reads them by
        // a shared index and the new matches must start at position 0 in every list.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();

        ImageDescriptionNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();


        // from makes duplicate titles map to successive rows. With titles [Rock, Pop, Rock] and
        // text rock, the first match is found at 0; the search then restarts at 1 and finds the
        // second Rock at 2, not at 0 again.
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // indexOf on the sublist counts from from, so from is added back. The title is always
            // found, because temp holds entries of this very list in the same order.
            int inde = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i));
            from = inde + 1;
            String get_ImageUrl1 = ImageUrlNameArrayListForClick.get(inde);
            String get_ImageArea1 = ImageAreaNameArrayListForClick.get(inde);
            String get_ImageContactno1 = ImageContactnoNameArrayListForClick.get(inde);
            String get_ImageAvailable1 = ImageAvailableNameArrayListForClick.get(inde);
            String get_ImageUploader1 = ImageUploaderNameArrayListForClick.get(inde);
            ImageUrlNameArrayListForClick1.add(get_ImageUrl1);
            ImageAreaNameArrayListForClick1.add(get_ImageArea1);
            ImageContactnoNameArrayListForClick1.add(get_ImageContactno1);
            ImageAvailableNameArrayListForClick1.add(get_ImageAvailable1);
            ImageUploaderNameArrayListForClick1.add(get_ImageUploader1);

            String get_ImageDescription1 = ImageDescriptionNameArrayListForClick.get(inde);
            String get_ImageTimem11 = ImageTimem1NameArrayListForClick.get(inde);
            String get_ImageTimem21 = ImageTimem2NameArrayListForClick.get(inde);
            String get_ImageAddress1 = ImageAddressNameArrayListForClick.get(inde);
            String get_ImageHolidays1 = ImageHolidaysNameArrayListForClick.get(inde);
            String get_ImageLocation1 = ImageLocationNameArrayListForClick.get(inde);
            String get_ImageId1 = ImageIdNameArrayListForClick.get(inde);
            String get_ImageCatid1 = ImageCatidNameArrayListForClick.get(inde);
            ImageDescriptionNameArrayListForClick1.add(get_ImageDescription1);
            ImageTimem1NameArrayListForClick1.add(get_ImageTimem11);
            ImageTimem2NameArrayListForClick1.add(get_ImageTimem21);
            ImageAddressNameArrayListForClick1.add(get_ImageAddress1);
            ImageHolidaysNameArrayListForClick1.add(get_ImageHolidays1);
            ImageLocationNameArrayListForClick1.add(get_ImageLocation1);
            ImageIdNameArrayListForClick1.add(get_ImageId1);
            ImageCatidNameArrayListForClick1.add(get_ImageCatid1);
        }


        // Only six of the lists go to the adapter for display: title, URL, area, contact number,
        // available and uploader. The other eight are read only by the tap handler when it opens a
        // detail page.
        recyclerViewadapter1 = new FilteredItemAdapter(ImageTitleNameArrayListForClick1,
                ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());


        // Setting this adapter is what the tap handler later detects when it reads positions from
        // the suffix-1 lists; with no match, the list shows no rows.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    public void runastro() {

        // Sends the form fields from getParams by POST to the endpoint that ApiEndpoints.getMethod
        // returns for 65 and 1. Volley delivers the response text to onResponse on the main
        // thread.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("65", "1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the whole response body under the ContentValues tag.
                        Log.d("ContentValues", response);

                        // Parsing Full Array Code.

                        try {
                            // A body that is not a JSON array skips the loop and goes to the outer
                            // catch, which shows the nodata and nodataa views.
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

                                BandInfo GetDataAdapterForCLass = new BandInfo();

                                // This is the list size before this row. On a parse failure,
                                // rowStart + 1, the size every row list should have once this row
                                // is counted, is passed to padRowLists.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    JSONObject json = array.getJSONObject(i);

                                    // Commas in the name become %, both in BandInfo and in the
                                    // title list, so commas in the joined title string for
                                    // LocationActivity only separate entries.
                                    GetDataAdapterForCLass.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                                    // Fields are added to the lists one at a time, so a missing
                                    // key further down leaves the earlier lists one entry longer
                                    // than the later ones when the catch is reached.
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    GetDataAdapterForCLass.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    GetDataAdapterForCLass.setAvailable(json.getString(Image_Available));

                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    GetDataAdapterForCLass.setContactno(json.getString(Image_Contactno));

                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    GetDataAdapterForCLass.setArea(json.getString(Image_Area));

                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    GetDataAdapterForCLass.setTimem1(json.getString(Image_Timem1));

                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));


                                    GetDataAdapterForCLass.setTimem2(json.getString(Image_Timem2));

                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    GetDataAdapterForCLass.setHolidays(json.getString(Image_Holidays));

                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    GetDataAdapterForCLass.setAddress(json.getString(Image_Address));

                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));


                                    GetDataAdapterForCLass.setDescription(json.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));


                                    // id and cat_id use literal keys and reach the detail bundle
                                    // under id and catid.
                                    GetDataAdapterForCLass.setId(json.getString("id"));

                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapterForCLass.setCatid(json.getString("cat_id"));

                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    // Commas inside the location become apostrophes, which again
                                    // leaves commas in the joined location string only as
                                    // separators.
                                    GetDataAdapterForCLass.setLocation(json.getString(Image_Location).replace(",", "'"));

                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    GetDataAdapterForCLass.setUploader(json.getString(Image_Uploader));

                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));


                                    // rate, totalr and like_status are kept only on BandInfo, so
                                    // neither the detail bundle nor the search adapter ever
                                    // receives them.
                                    GetDataAdapterForCLass.setAvg(json.getString("rate"));
                                    GetDataAdapterForCLass.setTotal(json.getString("totalr"));
                                    GetDataAdapterForCLass.setlike_status(json.getString("like_status"));


                                } catch (JSONException e) {

                                    // Printing Error.

                                    e.printStackTrace();
                                    padRowLists(rowStart + 1);

                                }

                                // The BandInfo is added even after a parse failure, so
                                // ListOfdataAdapter gets exactly one item per array element,
                                // partly filled when a key was missing. Positions in the full
                                // adapter therefore follow array order.
                                ListOfdataAdapter.add(GetDataAdapterForCLass);

                            }

                            // Rows are appended: neither ListOfdataAdapter nor the row lists are
                            // cleared first, so a second successful load in the same view adds to
                            // the rows already there.
                            recyclerViewadapter = new MusicBandAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);


                            // Stores List.toString joins for the map button; locations Here and
                            // There become the string [Here, There].
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());

                            // The map button is shown whenever parsing succeeds and is hidden
                            // again just below when no row was loaded. bringToFront draws it above
                            // the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();



                            // An empty JSON array ends here: both no-data views appear and the map
                            // button is hidden.
                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView nodata1 = (TextView) rootView.findViewById(R.id.nodata);
                                nodata1.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A timeout after 30 seconds, a server error or a missing network all land
                        // here. The toast, view and button work is wrapped in a catch, so an
                        // exception there is only printed.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                            // Re-applies recyclerViewadapter, which is null when no load has
                            // succeeded in this fragment yet, leaving the list with no adapter.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // nodataerror appears only after a request error, while nodataa marks
                            // an empty or unparseable response; nodata appears in both cases.
                            TextView nodata = (TextView) rootView.findViewById(R.id.nodataerror);
                            TextView nodata1 = (TextView) rootView.findViewById(R.id.nodata);
                            nodata1.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the POST body. email stays empty for a
                // signed-out user.
                String email ="";
                boolean isLoggedIn = SessionManager.isLoggedIn();

                // Only a logged-in user sends an email
                if (isLoggedIn) {
                    // Fetching user details from sharedpreferences
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }

                // Hashtable throws NullPointerException on a null value, so the stored email and
                // every AppData and MainActivity getter below must return a non-null string for
                // the body to be built.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // The available and area filters are read from static MainActivity getters when
                // the body is built, not when the request object is created.
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());

                return params;
            }

        };
            // On API 19 and older, the code installs an updated security provider through Google
            // Play services and sends requests through a HurlStack built with TLSSocketFactory.
            // Newer versions use Volley's default stack.
            if (Build.VERSION.SDK_INT <= 19) {

                try {
                    // installIfNeeded runs synchronously. On either Play services error the method
                    // returns before the request is queued, so nothing loads and no error view is
                    // shown.
                    ProviderInstaller.installIfNeeded(getContext());
                } catch (GooglePlayServicesRepairableException e) {

                    // Indicates that Google Play services is out of date, disabled, etc.

                    // Prompt the user to install/update/enable Google Play services.
                    GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                    return;

                } catch (GooglePlayServicesNotAvailableException ex) {

                    // Google Play services is not available; give up.

                    return;
                }
                HurlStack hurlStack = null;
                try {
                    // Builds a HurlStack with no URL rewriter and the given socket factory. If the
                    // factory cannot be created, the plain HurlStack below is used instead and the
                    // failure is only logged.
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


                // pass the HttpStack to the Volley's newRequestQueue method.
                if (requestQueue == null) {
                    // The queue is built only once. Later calls reuse it even though they build a
                    // new stack, so the stack chosen on the first call stays in effect.
                    requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
                }

            } else {
                // Creating Volley newRequestQueue .
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }

            }


        int timeoutPeriod = 30000; // 30 seconds
        // A 30000 ms timeout with 0 retries and a backoff of 1 gives one attempt; with no answer
        // after 30 seconds, the request reaches onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(timeoutPeriod, 0, 1f));


        // Adding String Request to Queue.
        requestQueue.add(RequestOfJSonArray);

    }

    public void d_runastro() {
        // Follows the same flow as runastro, but calls the endpoint for 65 and 7 with the ad_id
        // argument and then opens the first row's details by itself.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("65", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);

                        // Parsing Full Array Code.

                        try {
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

                                BandInfo GetDataAdapterForCLass = new BandInfo();

                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    JSONObject json = array.getJSONObject(i);

                                    GetDataAdapterForCLass.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    GetDataAdapterForCLass.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    GetDataAdapterForCLass.setAvailable(json.getString(Image_Available));

                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    GetDataAdapterForCLass.setContactno(json.getString(Image_Contactno));

                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    GetDataAdapterForCLass.setArea(json.getString(Image_Area));

                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    GetDataAdapterForCLass.setTimem1(json.getString(Image_Timem1));

                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));


                                    GetDataAdapterForCLass.setTimem2(json.getString(Image_Timem2));

                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    GetDataAdapterForCLass.setHolidays(json.getString(Image_Holidays));

                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    GetDataAdapterForCLass.setAddress(json.getString(Image_Address));

                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));


                                    GetDataAdapterForCLass.setDescription(json.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));


                                    GetDataAdapterForCLass.setId(json.getString("id"));

                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapterForCLass.setCatid(json.getString("cat_id"));

                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    GetDataAdapterForCLass.setLocation(json.getString(Image_Location).replace(",", "'"));

                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    GetDataAdapterForCLass.setUploader(json.getString(Image_Uploader));

                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    GetDataAdapterForCLass.setAvg(json.getString("rate"));
                                    GetDataAdapterForCLass.setTotal(json.getString("totalr"));
                                    GetDataAdapterForCLass.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {

                                    // Printing Error.

                                    e.printStackTrace();
                                    padRowLists(rowStart + 1);

                                }

                                ListOfdataAdapter.add(GetDataAdapterForCLass);

                            }

                            recyclerViewadapter = new MusicBandAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);


                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());

                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();


                            // With no row, this branch only shows the no-data views, hides the map
                            // button and handles the shared progress dialog.
                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                TextView nodata = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView nodata1 = (TextView) rootView.findViewById(R.id.nodata);
                                nodata1.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // Dismisses the AppData progress dialog only when it exists and is
                                // still showing. The static reference is then cleared in every
                                // empty case.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                                    AppData.progressDialog.dismiss();

                                AppData.progressDialog = null;
                            }else{

                                // Open the details of the first (requested) ad
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Reads index 0, the first row in the lists. The lists are
                                        // only ever appended to, so if rows were already loaded
                                        // earlier in this view, index 0 still holds that earlier
                                        // first row.
                                        String Get_ImageTitle1 = ImageTitleNameArrayListForClick.get(0);

                                        String Get_ImageUrl1 = ImageUrlNameArrayListForClick.get(0);

                                        String Get_ImageAvailable1 = ImageAvailableNameArrayListForClick.get(0);

                                        String Get_ImageContactno1 = ImageContactnoNameArrayListForClick.get(0);

                                        String Get_ImageArea1 = ImageAreaNameArrayListForClick.get(0);

                                        String Get_ImageCatid1 = ImageCatidNameArrayListForClick.get(0);

                                        String Get_ImageId1 = ImageIdNameArrayListForClick.get(0);

                                        String Get_ImageTimem11 = ImageTimem1NameArrayListForClick.get(0);

                                        String Get_ImageTimem21 = ImageTimem2NameArrayListForClick.get(0);

                                        String Get_ImageHolidays1 = ImageHolidaysNameArrayListForClick.get(0);

                                        String Get_ImageAddress1 = ImageAddressNameArrayListForClick.get(0);

                                        String Get_ImageDescription1 = ImageDescriptionNameArrayListForClick.get(0);

                                        String Get_ImageLocation1 = ImageLocationNameArrayListForClick.get(0);

                                        String Get_ImageUploader1 = ImageUploaderNameArrayListForClick.get(0);

                                        Fragment fragmentInfo = new FragmentInfo();

                                                    /* sending list of data from list fragment to detail fragement */

                                        FragmentManager fragmentmanager = getFragmentManager();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", Get_ImageTitle1);
                                        bundle.putString("image", Get_ImageUrl1);

                                        bundle.putString("available", Get_ImageAvailable1);
                                        bundle.putString("contactno", Get_ImageContactno1);
                                        bundle.putString("area", Get_ImageArea1);
                                        bundle.putString("catid", Get_ImageCatid1);
                                        bundle.putString("id", Get_ImageId1);

                                        bundle.putString("timem1", Get_ImageTimem11);
                                        bundle.putString("timem2", Get_ImageTimem21);
                                        bundle.putString("holidays", Get_ImageHolidays1);
                                        bundle.putString("desc", Get_ImageDescription1);
                                        bundle.putString("location", Get_ImageLocation1);
                                        bundle.putString("uploader", Get_ImageUploader1);
                                        bundle.putString("address", Get_ImageAddress1);
                                        fragmentInfo.setArguments(bundle);
                                        MainActivity.single = false;
                                        // After the 100 ms delay the fragment may be detached and
                                        // have no fragment manager; in that case the detail page
                                        // is not opened.
                                        if (fragmentmanager == null) return;
                                        // Unlike commit in the tap handler,
                                        // commitAllowingStateLoss does not throw when the state
                                        // has already been saved, but the transaction can then be
                                        // lost when the activity is restored.
                                        fragmentmanager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                                android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragmentInfo).addToBackStack(null).commitAllowingStateLoss();

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }, 100);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the slow-network toast is shown here. Unlike in runastro, no views
                        // change and any exception is ignored.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        } catch (Exception ignored) {
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email ="";
                boolean isLoggedIn = SessionManager.isLoggedIn();

                // Only a logged-in user sends an email
                if (isLoggedIn) {
                    // Fetching user details from sharedpreferences
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }

                Map<String, String> params = new Hashtable<String, String>();

                // The arguments must still hold ad_id when Volley builds the body, because the
                // Hashtable rejects a null value.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email",email);
                return params;
            }

        };
            if (Build.VERSION.SDK_INT <= 19) {

                try {
                    ProviderInstaller.installIfNeeded(getContext());
                } catch (GooglePlayServicesRepairableException e) {

                    // Indicates that Google Play services is out of date, disabled, etc.

                    // Prompt the user to install/update/enable Google Play services.
                    GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                    return;

                } catch (GooglePlayServicesNotAvailableException ex) {

                    // Google Play services is not available; give up.

                    return;
                }
                HurlStack hurlStack = null;
                try {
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


                // pass the HttpStack to the Volley's newRequestQueue method.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
                }

            } else {
                // Creating Volley newRequestQueue .
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }

            }


            int timeoutPeriod = 30000; // 30 seconds
            // Makes one 30-second attempt with no retries, as for the full list.
            RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(timeoutPeriod, 0, 1f));


            // Adding String Request to Queue.
            requestQueue.add(RequestOfJSonArray);

    }

    private void padRowLists(int size) {
        // Passes the target size and all fourteen unsuffixed row lists to RowLists.padTo. The
        // suffix-1 lists are left out, because filter rebuilds them from these lists.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            // The field is cleared only while it still points at this fragment's list, so a list
            // stored there later is left alone.
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatcher threads and clears the field before the fragment is
        // destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }
}
