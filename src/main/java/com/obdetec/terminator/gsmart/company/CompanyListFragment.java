/*
 * Shows a searchable list of companies fetched from a server and opens a detail fragment for the
 * company tapped. When the view is created it sends one POST request: for the full list or, when
 * the arguments carry an ad_id, for that ad, whose first entry it then opens. Each JSON entry
 * becomes a CompanyInfo for the full-list adapter and is also split field by field into parallel
 * full lists, where one index means one company. Search text filters titles into a second set of
 * parallel lists behind a second adapter. A tap reads whichever set matches the adapter on screen
 * to fill the detail fragment's arguments. The floating button passes the joined locations and
 * titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.company;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreateView must set up the lists, views and adapters before the search listeners or the
 * request callbacks touch them. The lists and adapters are rebuilt each time the view is created.
 * requestQueue belongs to the fragment instance, so it outlives a single view until onDestroy.
 */
public class CompanyListFragment extends Fragment {
    /**
     * The single list on screen. Its current adapter decides which set of parallel lists a tap
     * reads, so a tap opens a company only while the adapter is recyclerViewadapter or
     * recyclerViewadapter1.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * recyclerViewadapter shows ListOfdataAdapter through CompanyListAdapter. recyclerViewadapter1
     * shows the filtered lists through CompanyAdapter and is replaced by a new instance on every
     * filter call.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;

    /**
     * Returns the text set after each parsed response: the full location list's toString, such as
     * "[a, b]", or "[]" when nothing was kept. It is null before any response arrives.
     */
    public String getLoc() {
        return location;
    }


    public void setLoc(String location) {
        this.location = location;
    }

    private String location;
   /**
    * Holds the full title list's toString after a load. The floating button sends it to
    * LocationActivity under the key add, beside the locations.
    */
   private String add;

    public String getadd() {
        return add;
    }


    public void setadd(String title) {
        this.add = title;
    }

    /**
     * Full title list, one entry per company kept from the response, in response order. filter
     * searches this list and maps each match back to the same index in every other full list.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * The lists ending in 1 hold the rows of the current search result. Each filter call clears
     * and refills them, and they are indexed by row position in recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;


    /**
     * Each remaining pair follows the same rule: the first list is indexed like the full title
     * list, and the second like the filtered title list. Every field of one company sits at the
     * same index across a set.
     */
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick1;



    private ArrayList<String> ImageProductsNameArrayListForClick;
    private ArrayList<String> ImageProductsNameArrayListForClick1;




    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick1;


    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;



    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;




    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;


    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;



    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick1;



    /**
     * Filled from the JSON key description, but passed to the detail fragment under the shorter
     * key desc.
     */
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;


    /**
     * Each stored value has its commas replaced by an apostrophe. In the joined text given to
     * LocationActivity, a comma therefore only ever separates two companies.
     */
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick1;


    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;



    private ArrayList<String> ImageWebsiteNameArrayListForClick;
    private ArrayList<String> ImageWebsiteNameArrayListForClick1;



    private ArrayList<String> ImageEmailNameArrayListForClick;
    private ArrayList<String> ImageEmailNameArrayListForClick1;


    private ArrayList<String> ImageTypeNameArrayListForClick;
    private ArrayList<String> ImageTypeNameArrayListForClick1;


    /**
     * Filled from the JSON key cat_id and passed to the detail fragment as catid.
     */
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick1;



    /**
     * Filled from the JSON key id and passed to the detail fragment under the same key.
     */
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick1;


    /**
     * Made visible after a parsed response that kept at least one company. It is hidden again when
     * the response is empty or not a JSON array, and when the list request fails.
     */
    private FloatingActionButton button1;

    /**
     * JSON keys read from each response entry. The keys id, cat_id, rate, totalr and like_status
     * are written inline in the parsing code instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";

    private String Image_Products="products";

    private String Image_Contactno = "contactno";

    private String Image_Area = "area";

    private String Image_Timem1 = "timem1";

    private String Image_Timem2 = "timem2";

    private String Image_Website = "website";

    private String Image_Email = "email";

    private String Image_Holidays = "holidays";

    private String Image_Type = "type";

    private String Image_Address = "address";

    private String Image_Description = "description";

    private String Image_Location="location";
    private String Image_Uploader="uploader";
    /**
     * Set in onPrepareOptionsMenu. The tap handlers collapse its action view after a detail
     * fragment has been opened.
     */
    private MenuItem searchItem;

    /**
     * Created on the first runcompany or d_runcompany call and reused by later calls. onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;
    /**
     * The most recently built request. Each run method replaces it before adding it to the queue.
     */
    private StringRequest RequestOfJSonArray ;
    /**
     * CompanyInfo objects built while the full lists are filled. They are the only source for
     * recyclerViewadapter and the only place that keeps the rate, totalr and like_status values.
     */
    private List<CompanyInfo> ListOfdataAdapter;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Position of the last tapped row in whichever adapter was on screen. If the tapped view is no
     * longer bound, this is -1, the list get below throws, and the outer catch drops the tap.
     */
    int RecyclerViewItemPosition;
    /**
     * Row under the most recent intercepted touch, replaced on every event that reaches the
     * interceptor.
     */
    private View view;
    private Context mContext;
    private Cache cache;
    private Network network;
    private SearchView searchView;
    private View rootView;

    /**
     * The framework recreates fragments through this no-argument constructor. Inputs such as ad_id
     * must therefore travel in the arguments Bundle, not as constructor parameters.
     */
    public CompanyListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings as arguments under param1 and param2, which onCreate copies into mParam1
     * and mParam2. Such an instance has no ad_id, so onCreateView loads the full list for it.
     */
    public static CompanyListFragment newInstance(String param1, String param2) {
        CompanyListFragment fragment = new CompanyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads back the strings newInstance stored. getArguments() is null when the fragment was
     * created without arguments, and then both fields stay null.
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
     * Builds the view, creates empty parallel lists, attaches the tap listener and then starts one
     * request. That order ensures every list, rootView and button1 exist before a response or a
     * tap can use them, since Volley delivers responses later on the main thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        // The floating button opens the map view for all loaded companies, or explains that there
        // is nothing to show.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the full location list, not the filtered one. The button therefore works
                // whenever any company loaded, even while a search shows no rows.
                if (!(ImageLocationNameArrayListForClick.isEmpty())) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle bb = new Bundle();
                    // locc carries getLoc() and add carries getadd(): the bracketed,
                    // comma-separated texts stored after the last parsed response.
                    bb.putString("locc", getLoc());
                    bb.putString("add",getadd());
                    i.putExtras(bb);
                    startActivity(i);
                }
                else
                {
                    // Otherwise a long custom toast with the nodata string tells the user that no
                    // companies are loaded.
                    LayoutInflater li = getLayoutInflater();

                    //Getting the View object as defined in the custom_toast2.xml file
                    View layout = li.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView t=(TextView)layout.findViewById(R.id.text);
                    t.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }

            }
        });
        // The lists are created fresh on every view creation. The run methods only append, so the
        // next response fills them from index 0.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext=getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024*1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageProductsNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageWebsiteNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageEmailNameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick= new ArrayList<>();
        ImageTypeNameArrayListForClick= new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();

        // The filtered lists start empty and only gain rows inside filter.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1= new ArrayList<>();
        ImageProductsNameArrayListForClick1= new ArrayList<>();
        ImageAreaNameArrayListForClick1= new ArrayList<>();
        ImageTimem1NameArrayListForClick1= new ArrayList<>();
        ImageContactnoNameArrayListForClick1= new ArrayList<>();
        ImageTimem2NameArrayListForClick1= new ArrayList<>();

        ImageHolidaysNameArrayListForClick1= new ArrayList<>();

        ImageAddressNameArrayListForClick1= new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();
        ImageWebsiteNameArrayListForClick1= new ArrayList<>();
        ImageEmailNameArrayListForClick1= new ArrayList<>();

        ImageTypeNameArrayListForClick1= new ArrayList<>();
        ImageCatidNameArrayListForClick1= new ArrayList<>();

        ImageIdNameArrayListForClick1 = new ArrayList<>();
        // Also recreated here, so a new view does not show CompanyInfo entries appended for an
        // earlier view.
        ListOfdataAdapter = new ArrayList<>();
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip
        // re-measuring itself on each update.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen rows as bound views instead of recycling them. This trades
        // memory for not rebinding rows when scrolling back.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Detects taps by watching touches without consuming them. onInterceptTouchEvent always
        // returns false, so scrolling and the row views still get their events.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true on the
            // up event of a single tap. Down, scroll and fling keep the default false, so only a
            // completed tap triggers the branch below.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });


            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // The touched row is kept in the field view; a tap copies it for the delayed task
                // below, so a later touch does not change the row it opens.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The delayed task reads the position from this static reference, and
                // onDestroyView clears it when it still points at this list.
                MainActivity.recycler=Recyclerview;
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;

                    //Here we are getting the position of that clicked item.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // The task runs 250 ms after the tap and does nothing unless
                            // MainActivity.like is true at that moment. The flag is read when the
                            // task runs, not when the tap happened.
                            if(MainActivity.like)
                            {
                                // Any RuntimeException from the lookups below, such as an index
                                // out of range or a null manager, reaches the outer catch, and the
                                // tap is ignored after printing.
                                try {
                                    // Adapter identity picks the list set: the full lists back
                                    // recyclerViewadapter and the filtered lists back
                                    // recyclerViewadapter1. Any other adapter, or none, opens
                                    // nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // The position indexes every full list at the same
                                        // company. For example, the row at adapter position 2
                                        // reads index 2 of the title, image, area and all other
                                        // full lists.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String ImageTitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageUrl=ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageProducts=ImageProductsNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageContactno=ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageArea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageTimem1=ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageTimem2=ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageWebsite=ImageWebsiteNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageCatID=ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageID=ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageEmail=ImageEmailNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String ImageHolidays=ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageType=ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageAddress=ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageDescription=ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageLocation=ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageUploader=ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail fragment's arguments use keys that differ
                                        // from the JSON keys for three fields: name becomes title,
                                        // cat_id becomes catid and description becomes desc.
                                        Fragment fragment2 = new SingleCompanyFragment();
                                        // getFragmentManager() returns null once this fragment is
                                        // detached. Using it then throws inside the try below,
                                        // which returns without opening anything.
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", ImageTitle);
                                            bundle.putString("image", ImageUrl);
                                            bundle.putString("products", ImageProducts);
                                            bundle.putString("contactno", ImageContactno);
                                            bundle.putString("area", ImageArea);
                                            bundle.putString("timem1", ImageTimem1);
                                            bundle.putString("timem2", ImageTimem2);
                                            bundle.putString("catid", ImageCatID);
                                            bundle.putString("id", ImageID);
                                            bundle.putString("website", ImageWebsite);
                                            bundle.putString("email", ImageEmail);

                                            bundle.putString("holidays", ImageHolidays);
                                            bundle.putString("type", ImageType);
                                            bundle.putString("desc", ImageDescription);
                                            bundle.putString("location",ImageLocation);
                                            bundle.putString("uploader",ImageUploader);

                                            bundle.putString("address",ImageAddress);

                                            fragment2.setArguments(bundle);
                                            MainActivity.single=false;
                                            // add keeps this list fragment under the detail
                                            // fragment instead of replacing it.
                                            // addToBackStack(null) lets back pop the detail and
                                            // show the list again, and the four animations cover
                                            // enter, exit, pop enter and pop exit.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment2).addToBackStack(null).commit();

                                        }
                                        catch (RuntimeException e)
                                        {
                                            // commit throws IllegalStateException once the
                                            // activity has saved its state. Returning here also
                                            // skips collapsing the search view.
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Reached only after the transaction was committed, so the
                                        // search collapses only when a detail was actually opened.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                    else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1)
                                    {
                                        // Here the position indexes the filtered lists. For
                                        // example, the second row of a search result reads index 1
                                        // of every list ending in 1, which filter copied from the
                                        // matching full row.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String ImageTitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageUrl=ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageProducts=ImageProductsNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageContactno=ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageArea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageTimem1=ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageTimem2=ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageWebsite=ImageWebsiteNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageCatID=ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageID=ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageEmail=ImageEmailNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String ImageHolidays=ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageType=ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageAddress=ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageDescription=ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageLocation=ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageUploader=ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragment2 = new SingleCompanyFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", ImageTitle);
                                            bundle.putString("image", ImageUrl);
                                            bundle.putString("products", ImageProducts);
                                            bundle.putString("contactno", ImageContactno);
                                            bundle.putString("area", ImageArea);
                                            bundle.putString("timem1", ImageTimem1);
                                            bundle.putString("timem2", ImageTimem2);
                                            bundle.putString("catid", ImageCatID);
                                            bundle.putString("id", ImageID);
                                            bundle.putString("website", ImageWebsite);
                                            bundle.putString("email", ImageEmail);

                                            bundle.putString("holidays", ImageHolidays);
                                            bundle.putString("type", ImageType);
                                            bundle.putString("desc", ImageDescription);
                                            bundle.putString("location",ImageLocation);
                                            bundle.putString("uploader",ImageUploader);

                                            bundle.putString("address",ImageAddress);

                                            fragment2.setArguments(bundle);
                                            MainActivity.single=false;
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment2).addToBackStack(null).commit();

                                        }
                                        catch (RuntimeException e)
                                        {
                                            e.printStackTrace();
                                            return;
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }

                                } catch (RuntimeException e)
                                {
                                    e.printStackTrace();
                                }
                            }



                        }
                    }, 250);


                }
                // Returning false leaves every event to the RecyclerView, so taps are observed,
                // never consumed.
                return false;
            }
            // Called only for a gesture this listener intercepted, and onInterceptTouchEvent never
            // does, so it has nothing to handle.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            // A child asking the parent to stop intercepting needs no action, because this
            // listener never intercepts.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // An ad_id argument selects the single-ad request, which then opens its first result.
        // Missing arguments, or arguments without ad_id, load the full list.
        if (getArguments() != null) {
            if(getArguments().getString("ad_id")!=null)
            {
                d_runcompany();
            }
            else
            {
                runcompany();
            }
        }
        else
        {
            runcompany();
        }
        return rootView;
    }


    /**
     * Forwards the Uri to mListener when one is set. After onDetach clears the listener, the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared, so the same listeners are set again on the SearchView
     * each time. The menu must contain menu_search with a SearchView action view, or the cast or
     * the listener call below throws.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // A non-empty query is recased to one leading capital before filter runs, e.g. "pIZza"
            // becomes "Pizza". Matching is case-insensitive, so the recasing does not change which
            // ASCII titles match. Returning true marks the submit as handled.
            @Override
            public boolean onQueryTextSubmit(String Text) {
                // An empty query shows all companies again through CompanyListAdapter over
                // ListOfdataAdapter.
                if (Text.isEmpty()&& Text.length()==0){
                    recyclerViewadapter = new CompanyListAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The old full adapter is only refreshed when one exists. filter then replaces
                    // whatever adapter is on screen with recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    filter(Text.substring(0, 1). toUpperCase() + Text.substring(1).toLowerCase());
                }

                return true;
            }
            // Runs on every keystroke, so each typed character reruns filter over all titles and
            // rebuilds every filtered list. Clearing the box also arrives here with an empty
            // string and restores the full adapter.
            @Override
            public boolean onQueryTextChange(String Text) {
                if (Text.isEmpty()&& Text.length()==0){
                    recyclerViewadapter = new CompanyListAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // A one-letter query such as "b" becomes "B" + "", since substring(1) of a
                    // one-character string is empty.
                    filter(Text.substring(0, 1). toUpperCase() + Text.substring(1).toLowerCase());
                }
                return true;
            }
        });


        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // After closing, rows come from ListOfdataAdapter through CompanyListAdapter again.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                // A new CompanyListAdapter is built instead of reattaching the old one, so the
                // list shows ListOfdataAdapter as it is now.
                recyclerViewadapter = new CompanyListAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView that this listener handled the close. Its
                // default of clearing the text and iconifying itself is therefore skipped.
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists from every title that contains text and shows them through a new
     * CompanyAdapter. The full lists are only read. Before any load, the full lists are empty, so
     * the result is an empty list.
     */
    public void filter(String text) {

        // The search text is matched literally, case-insensitively
        ArrayList<String> filteredModelList1 = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // Every filtered list is emptied before refilling, so a shorter result never keeps rows
        // left over from the previous query.
        ImageTitleNameArrayListForClick1.clear();

        ImageUrlNameArrayListForClick1.clear();

        ImageAreaNameArrayListForClick1.clear();

        ImageContactnoNameArrayListForClick1.clear();

        ImageProductsNameArrayListForClick1.clear();

        ImageUploaderNameArrayListForClick1.clear();

        ImageDescriptionNameArrayListForClick1.clear();

        ImageTimem1NameArrayListForClick1.clear();

        ImageTimem2NameArrayListForClick1.clear();

        ImageAddressNameArrayListForClick1.clear();

        ImageHolidaysNameArrayListForClick1.clear();

        ImageLocationNameArrayListForClick1.clear();

        ImageWebsiteNameArrayListForClick1.clear();

        ImageEmailNameArrayListForClick1.clear();

        ImageTypeNameArrayListForClick1.clear();

        ImageCatidNameArrayListForClick1.clear();

        ImageIdNameArrayListForClick1.clear();

        // from is where the next title lookup starts: one past the row of the previous match.
        // filteredModelList1 keeps the order of the full list, so each match lies at or after
        // from. Example: titles [A, B, A] and query A give [A, A]. The first maps to row 0 and
        // from becomes 1; indexOf in [B, A] gives 1, so the second maps to row 1 + 1 = 2.
        int from = 0;
        for(int i=0;i<filteredModelList1.size();i++) {

            ImageTitleNameArrayListForClick1.add(filteredModelList1.get(i));

            // This finds the company's row in the full lists. Every full list is filled in step,
            // so row selects all fields of that company.
            int row=from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredModelList1.get(i));
            // Without advancing from, a second company with the same title would reuse the first
            // company's row and show its details.
            from = row + 1;

            // The fields CompanyAdapter draws are copied first. The ones below are copied only so
            // a tap can read every field at the same filtered index.
            String ImageUrl=ImageUrlNameArrayListForClick.get(row);

            String ImageArea = ImageAreaNameArrayListForClick.get(row);

            String ImageContactno=ImageContactnoNameArrayListForClick.get(row);

            String ImageProducts=ImageProductsNameArrayListForClick.get(row);

            String ImageUploader=ImageUploaderNameArrayListForClick.get(row);

            ImageUrlNameArrayListForClick1.add(ImageUrl);
            ImageAreaNameArrayListForClick1.add(ImageArea);
            ImageContactnoNameArrayListForClick1.add(ImageContactno);
            ImageProductsNameArrayListForClick1.add(ImageProducts);
            ImageUploaderNameArrayListForClick1.add(ImageUploader);

            String ImageDescription=ImageDescriptionNameArrayListForClick.get(row);

            String ImageTimem1=ImageTimem1NameArrayListForClick.get(row);

            String ImageTimem2=ImageTimem2NameArrayListForClick.get(row);

            String ImageAddress=ImageAddressNameArrayListForClick.get(row);

            String ImageHolidays=ImageHolidaysNameArrayListForClick.get(row);

            String ImageLocation=ImageLocationNameArrayListForClick.get(row);

            String ImageWebsite=ImageWebsiteNameArrayListForClick.get(row);

            String ImageEmail=ImageEmailNameArrayListForClick.get(row);

            String ImageType=ImageTypeNameArrayListForClick.get(row);

            String ImageCatid=ImageCatidNameArrayListForClick.get(row);

            String ImageId=ImageIdNameArrayListForClick.get(row);

            // Each list gains exactly one value per match, so every filtered list stays as long as
            // the filtered title list.
            ImageDescriptionNameArrayListForClick1.add(ImageDescription);
            ImageTimem1NameArrayListForClick1.add(ImageTimem1);
            ImageTimem2NameArrayListForClick1.add(ImageTimem2);
            ImageAddressNameArrayListForClick1.add(ImageAddress);
            ImageHolidaysNameArrayListForClick1.add(ImageHolidays);
            ImageLocationNameArrayListForClick1.add(ImageLocation);
            ImageWebsiteNameArrayListForClick1.add(ImageWebsite);
            ImageEmailNameArrayListForClick1.add(ImageEmail);
            ImageTypeNameArrayListForClick1.add(ImageType);
            ImageCatidNameArrayListForClick1.add(ImageCatid);
            ImageIdNameArrayListForClick1.add(ImageId);

        }
        // CompanyAdapter receives only titles, images, areas, contact numbers, products and
        // uploaders, plus the activity. The other filtered lists serve the tap handler alone.
        recyclerViewadapter1 = new CompanyAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageProductsNameArrayListForClick1
                ,ImageUploaderNameArrayListForClick1,getActivity());


        // Putting recyclerViewadapter1 on screen is what routes later taps to the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * This requests the company list and appends each entry to ListOfdataAdapter and to every full
     * list in step. It then shows the list, or the empty or error state. The request queue is
     * built on the first call and reused.
     */
    public void runcompany(){

        //Creating a string request

        RequestOfJSonArray  = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("41","1"),
                new Response.Listener<String>() {
                    // Volley calls this on the main thread, so views and lists can be used
                    // directly. It appends to the lists and never clears them.
                    @Override
                    public void onResponse(String response){
                        // Writes the whole response body to the debug log under the tag
                        // ContentValues.
                        Log.d("ContentValues", response);


                        // A response that is not a JSON array throws here. It is logged, no
                        // adapter is set and the no-data views are shown.
                        try{
                            //converting the string to json array object
                            JSONArray array = new JSONArray(response);
                            //traversing through all the object
                            for(int i = 0; i < array.length(); i++){

                                // If a key is missing, JSONException stops filling this item
                                // partway through. An item that stops before its uploader is
                                // skipped; one that stops later is still added below.
                                CompanyInfo GetDataAdapter2 = new CompanyInfo();
                                // Records the uploader list size before this entry. The uploader
                                // is the last list field appended, so an unchanged size after a
                                // failure means this entry stopped before reaching it.
                                int before = ImageUploaderNameArrayListForClick.size();
                                try {
                                    //getting company object from json array
                                    JSONObject json = array.getJSONObject(i);

                                    // Commas in a name become %, e.g. "Shop, One" is stored as
                                    // "Shop% One". In the comma-joined text passed through setadd,
                                    // a comma then only separates companies. The CompanyInfo gets
                                    // the same replaced name.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));


                                    GetDataAdapter2.setProducts(json.getString(Image_Products));
                                    ImageProductsNameArrayListForClick.add(json.getString(Image_Products));


                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));


                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));


                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));


                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));


                                    GetDataAdapter2.setWebsite(json.getString(Image_Website));
                                    ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));

                                    GetDataAdapter2.setEmail(json.getString(Image_Email));
                                    ImageEmailNameArrayListForClick.add(json.getString(Image_Email));

                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    // id and cat_id are read with literal keys rather than through
                                    // the key fields above.
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    GetDataAdapter2.setType(json.getString(Image_Type));
                                    ImageTypeNameArrayListForClick.add(json.getString(Image_Type));

                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    // Commas in a location become an apostrophe, e.g. "a,b" is
                                    // stored as "a'b". The text setLoc later stores then uses
                                    // commas only between companies.
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","\'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","\'"));

                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    // Once this add succeeds, every full list has grown by one for
                                    // this entry.
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    // rate, totalr and like_status go only into CompanyInfo. A
                                    // missing one throws after all lists were filled, so the entry
                                    // is still kept, with the remaining setters not called.
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));

                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageUploaderNameArrayListForClick.size() == before) {
                                        // Passes the size before this entry together with every
                                        // full list except the uploader list, which did not grow.
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageProductsNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageWebsiteNameArrayListForClick, ImageEmailNameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageTypeNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                        // continue skips ListOfdataAdapter.add, so the CompanyInfo
                                        // for this entry is dropped.
                                        continue;
                                    }
                                }
                                // Reached for entries that parsed completely, and for entries that
                                // failed only after the uploader was appended.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }

                            // The adapter is built once after the loop, not per entry, so the
                            // whole list appears in one update.
                            recyclerViewadapter = new CompanyListAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The floating button's payload is taken from the full lists at this
                            // point. A later search does not change it, because filter never
                            // writes the full lists.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // A response with no usable entries, such as "[]", leaves the title
                            // list empty. The empty adapter stays set, both no-data texts appear,
                            // and the button is hidden again right after being shown.
                            if(ImageTitleNameArrayListForClick.isEmpty())
                            {
                                TextView t=(TextView)rootView.findViewById(R.id.nodataa);
                                TextView t1=(TextView)rootView.findViewById(R.id.nodata);
                                t1.setVisibility(View.VISIBLE);
                                t.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // Only the JSONArray constructor throws to here, so no entry was
                            // parsed, no adapter was set, and the no-data texts replace the list.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Called for timeouts, connection failures and error statuses. With zero
                    // retries set below, the first failure ends the request.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The whole handler is guarded because getActivity() and
                        // getLayoutInflater() cannot serve a detached fragment. Any such exception
                        // is only printed.
                        try {
                           LayoutInflater li = getLayoutInflater();

                            //Getting the View object as defined in the custom_toast.xml file
                            View layout = li.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView t = (TextView) layout.findViewById(R.id.text);
                            t.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);

                            toast.setView(layout);
                            toast.show();
                            // Puts the full adapter back, or sets none when no response has built
                            // one yet.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The error uses the nodataerror text instead of nodataa, beside the
                            // shared nodata view.
                            TextView t2 = (TextView) rootView.findViewById(R.id.nodataerror);
                            TextView t3 = (TextView) rootView.findViewById(R.id.nodata);
                            t3.setVisibility(View.VISIBLE);
                            t2.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }){

            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Users who are not logged in send an empty email.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    // The SessionManager is built on the application context, not on this
                    // fragment's activity.
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }
                // Hashtable rejects null values, so every value put below must be non-null when
                // the body is built.
                Map<String,String> params = new Hashtable<String, String>();
                params.put("email",email);
                // Volley calls getParams when it encodes the body. These AppData and MainActivity
                // values are therefore read at send time, not when runcompany built the request.
                params.put("sha", AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("type",MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }
        };
        // Adding the StringRequest object into requestQueue.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
        {
            // On API 19 and lower, Play services is asked to update the platform security provider
            // before any request is made. The call blocks the calling thread until it finishes.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // When Play services can be repaired, a notification is posted and the method
                // returns without sending. It also returns when no provider can be installed,
                // which leaves the list with neither data nor error text.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }
            // Prefers a HurlStack built on TLSSocketFactory. If that factory cannot be built, a
            // default HurlStack is used and the request still goes out.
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
            // The chosen stack only matters on the first call, because an existing queue is reused
            // as it is.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
        else
        {
            // Later API levels use the default stack that Volley picks.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // The timeout is 30 × 1000 = 30000 ms with zero retries. The backoff multiplier only
        // scales the timeouts of retries, so it has no effect here.
        RequestOfJSonArray  .setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request runs on Volley's threads, and its result comes back later through the
        // listeners above.
        requestQueue.add(RequestOfJSonArray  );
    }
    /**
     * Loads the entries for the ad_id in the arguments into the same full lists runcompany uses,
     * then opens the first kept entry in SingleCompanyFragment after 100 ms. getParams reads ad_id
     * from the arguments, and onCreateView calls this method only when that argument is present. A
     * failed request only shows a toast.
     */
    public void d_runcompany() {
        //Creating a string request

        RequestOfJSonArray  = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("41","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response){
                        // Parsing below follows runcompany step for step, including the comma
                        // replacements and the handling of entries that fail partway.
                        Log.d("ContentValues", response);
                        try{
                            //converting the string to json array object
                            JSONArray array = new JSONArray(response);
                            //traversing through all the object
                            for(int i = 0; i < array.length(); i++){

                                CompanyInfo GetDataAdapter2 = new CompanyInfo();
                                // Same rule as in runcompany: an unchanged uploader size after a
                                // failure marks an entry that stopped before its last list field.
                                int before = ImageUploaderNameArrayListForClick.size();
                                try {
                                    //getting company object from json array
                                    JSONObject json = array.getJSONObject(i);

                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));


                                    GetDataAdapter2.setProducts(json.getString(Image_Products));
                                    ImageProductsNameArrayListForClick.add(json.getString(Image_Products));


                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));


                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));


                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));


                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));


                                    GetDataAdapter2.setWebsite(json.getString(Image_Website));
                                    ImageWebsiteNameArrayListForClick.add(json.getString(Image_Website));

                                    GetDataAdapter2.setEmail(json.getString(Image_Email));
                                    ImageEmailNameArrayListForClick.add(json.getString(Image_Email));


                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));


                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));

                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                                    GetDataAdapter2.setType(json.getString(Image_Type));
                                    ImageTypeNameArrayListForClick.add(json.getString(Image_Type));

                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","\'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","\'"));



                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageUploaderNameArrayListForClick.size() == before) {
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageProductsNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageWebsiteNameArrayListForClick, ImageEmailNameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageTypeNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                        continue;
                                    }
                                }
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }

                            recyclerViewadapter = new CompanyListAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();


                            if(ImageTitleNameArrayListForClick.isEmpty())
                            {
                                TextView t=(TextView)rootView.findViewById(R.id.nodataa);
                                TextView t1=(TextView)rootView.findViewById(R.id.nodata);
                                t1.setVisibility(View.VISIBLE);
                                t.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // AppData.progressDialog is a shared static dialog. In the empty
                                // case it is dismissed only if it is showing, and the field is set
                                // to null either way.
                                if (AppData.progressDialog != null&&AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog =null;
                            }
                            else {

                                // Open the first company directly
                                new Handler().postDelayed(new Runnable() {
                                    // Runs 100 ms after the adapter is set. Index 0 exists because
                                    // the title list was non-empty when this task was scheduled,
                                    // and filter never removes entries from the full lists.
                                    @Override
                                    public void run() {

                                        String ImageTitle = ImageTitleNameArrayListForClick.get(0);
                                        String ImageUrl=ImageUrlNameArrayListForClick.get(0);
                                        String ImageProducts=ImageProductsNameArrayListForClick.get(0);
                                        String ImageContactno=ImageContactnoNameArrayListForClick.get(0);
                                        String ImageArea = ImageAreaNameArrayListForClick.get(0);
                                        String ImageTimem1=ImageTimem1NameArrayListForClick.get(0);
                                        String ImageTimem2=ImageTimem2NameArrayListForClick.get(0);
                                        String ImageWebsite=ImageWebsiteNameArrayListForClick.get(0);
                                        String ImageCatID=ImageCatidNameArrayListForClick.get(0);
                                        String ImageID=ImageIdNameArrayListForClick.get(0);
                                        String ImageEmail=ImageEmailNameArrayListForClick.get(0);

                                        String ImageHolidays=ImageHolidaysNameArrayListForClick.get(0);
                                        String ImageType=ImageTypeNameArrayListForClick.get(0);
                                        String ImageAddress=ImageAddressNameArrayListForClick.get(0);
                                        String ImageDescription=ImageDescriptionNameArrayListForClick.get(0);

                                        String ImageLocation=ImageLocationNameArrayListForClick.get(0);

                                        String ImageUploader=ImageUploaderNameArrayListForClick.get(0);

                                        Fragment fragment2 = new SingleCompanyFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", ImageTitle);
                                        bundle.putString("image", ImageUrl);
                                        bundle.putString("products", ImageProducts);
                                        bundle.putString("contactno", ImageContactno);
                                        bundle.putString("area", ImageArea);
                                        bundle.putString("timem1", ImageTimem1);
                                        bundle.putString("timem2", ImageTimem2);
                                        bundle.putString("catid", ImageCatID);
                                        bundle.putString("id", ImageID);
                                        bundle.putString("website", ImageWebsite);
                                        bundle.putString("email", ImageEmail);

                                        bundle.putString("holidays", ImageHolidays);
                                        bundle.putString("type", ImageType);
                                        bundle.putString("desc", ImageDescription);
                                        bundle.putString("location",ImageLocation);
                                        bundle.putString("uploader",ImageUploader);

                                        bundle.putString("address",ImageAddress);

                                        fragment2.setArguments(bundle);
                                        MainActivity.single=false;
                                        // If the fragment was detached during the wait, there is
                                        // no manager and nothing opens. The argument bundle built
                                        // above is then discarded.
                                        if (fragmentManager == null) return;
                                        // commitAllowingStateLoss lets the detail open even if the
                                        // activity saved its state during the wait. The
                                        // transaction may then be lost if the activity is
                                        // recreated.
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment2).addToBackStack(null).commitAllowingStateLoss();

                                        // Collapses the search action view, using the searchItem
                                        // from the most recent onPrepareOptionsMenu.
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                }, 100);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Only a toast is shown here. The no-data texts, the button and the adapter
                    // are left as they were, and any exception, such as from a detached fragment,
                    // is swallowed without printing.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            LayoutInflater li = getLayoutInflater();

                            //Getting the View object as defined in the custom_toast.xml file
                            View layout = li.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView t = (TextView) layout.findViewById(R.id.text);
                            t.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);

                            toast.setView(layout);
                            toast.show();


                        } catch (Exception e) {
                        }

                    }
                }){

            /**
             * Passing the request parameters
             * */
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }

                Map<String,String> params = new Hashtable<String, String>();
                // Read at send time from the arguments. It holds the value onCreateView found
                // non-null, which satisfies Hashtable's rule against null values.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email",email);
                return params;
            }
        };
        // Adding the StringRequest object into requestQueue.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
        {
            // Same provider update and stack choice as in runcompany, sharing the same
            // requestQueue field, so whichever run method is called first decides the stack.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }
        else
        {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // Same 30000 ms timeout with no retries as the list request.
        RequestOfJSonArray  .setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),0,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray  );
    }
    /**
     * Clears the interaction listener, so onButtonPressed stops forwarding once the fragment
     * leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback contract for handing a Uri to the host. mListener holds the implementation that
     * onButtonPressed calls.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Copies of the two newInstance arguments, filled in onCreate when arguments exist.
     */
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;


    /**
     * Clears the static reference only when it still points at this fragment's list, so a list
     * that set it later is left alone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    /**
     * Stops the queue's dispatcher threads when the fragment is destroyed, so it handles no
     * further requests. The stopped queue stays in the field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
