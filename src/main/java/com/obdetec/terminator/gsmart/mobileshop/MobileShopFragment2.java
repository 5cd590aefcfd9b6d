/*
 * Shows a list of shops loaded with a Volley POST request, lets the user filter it by title from
 * the action-bar search, and opens a detail fragment for a tapped row. runmobileshop or
 * d_runmobileshop, chosen in onCreateView by an ad_id argument, parses the JSON array in two forms
 * at once: ShopDetails objects for the full-list adapter, and sixteen parallel string lists with
 * one column each, so that one index picks one shop across all of them. filter copies the matching
 * rows into a second set of sixteen parallel lists for a summary adapter, and the tap handler
 * reads from whichever set backs the adapter on screen. The floating button passes the joined
 * locations and titles to LocationActivity, and some state is shared through static fields of
 * MainActivity and AppData.
 */
package com.obdetec.terminator.gsmart.mobileshop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
 * Fragment for the shop list. Its lifecycle methods build the view and start the load, and later
 * release the request queue and the static list reference.
 */
public class MobileShopFragment2 extends Fragment {
    // TODO: re1name parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM2 = "param2";
    private Network network;
    private Cache cache;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private Context mContext;
    private OnFragmentInteractionListener mListener;

    /**
     * Kept as a field so the response and error callbacks can still find the no-data views after
     * onCreateView has returned.
     */
    private View rootView;

    //Volley
    private FloatingActionButton button1 ;
    /**
     * Created lazily by whichever load method runs first, then stopped and cleared in onDestroy,
     * so the fragment holds at most one queue at a time.
     */
    private RequestQueue requestQueue;
    /**
     * Holds the most recent request; each load method replaces it before adding it to the queue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * One ShopDetails per JSON row, in response order, including rows whose parse stopped partway;
     * ShopDetailsAdapter shows this list as the full list.
     */
    private List<ShopDetails> ListOfdataAdapter;
    /**
     * The only list view. Its adapter switches between recyclerViewadapter for the full list and
     * recyclerViewadapter1 for a search result, and the tap handler chooses which set of columns
     * to read by comparing against these two fields.
     */
    private ShimmerRecyclerView shimmerRecyclerView;
    private RecyclerView.Adapter recyclerViewadapter;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Set after each successful parse to the toString of the full location list, for example [x,
     * y], and passed to LocationActivity under the key locc.
     */
    private String loc;
    /**
     * Set in the same place to the toString of the full title list, and passed to LocationActivity
     * under the key add.
     */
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


    /**
     * Adapter position of the last tapped row. It is written only inside the delayed tap runnable
     * and used at once there to index the parallel lists.
     */
    private int RecyclerViewItemPosition ;

    /**
     * JSON keys read from each response row; id, cat_id, rate, totalr and like_status are written
     * as literals in the parse loops instead.
     */
    private String Image_Name = "name";

    private String Image_URL = "image";

    private String Image_Speciality = "speciality";

    private String Image_Contactno = "contactno";

    private String Image_Area = "area";

    private String Image_Timem1 = "timem1";

    private String Image_Timem2 = "timem2";

    private String Image_Timee1 = "timee1";

    private String Image_Timee2 = "timee2";

    private String Image_Holidays = "holidays";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";

    private View view;
    private MenuItem searchItem;
    private SearchView searchView;
    /**
     * Full-list columns: index i in each list belongs to the i-th row of the response. The parse
     * loops and padRowLists keep all sixteen at the same length, which every index lookup in this
     * class depends on.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick ;
    private ArrayList<String> ImageDescriptionNameArrayListForClick ;
    private ArrayList<String> ImageTimem1NameArrayListForClick ;
    private ArrayList<String> ImageAddressNameArrayListForClick ;
    private ArrayList<String> ImageLocationNameArrayListForClick ;
    private ArrayList<String> ImageUrlNameArrayListForClick ;
    private ArrayList<String> ImageAreaNameArrayListForClick ;
    private ArrayList<String> ImageSpecialityNameArrayListForClick ;
    private ArrayList<String> ImageContactnoNameArrayListForClick ;
    private ArrayList<String> ImageCatidNameArrayListForClick ;
    private ArrayList<String> ImageIdNameArrayListForClick ;
    private ArrayList<String> ImageTimee1NameArrayListForClick ;
    private ArrayList<String> ImageTimem2NameArrayListForClick ;
    private ArrayList<String> ImageTimee2NameArrayListForClick ;
    private ArrayList<String> ImageHolidaysNameArrayListForClick ;
    private ArrayList<String> ImageUploaderNameArrayListForClick ;


    /**
     * Filtered columns, rebuilt from scratch on each filter call in the order the matches appear
     * in the full list. ShopSummaryAdapter shows six of them and the tap handler reads all
     * sixteen.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1 ;
    private ArrayList<String> ImageUrlNameArrayListForClick1 ;
    private ArrayList<String> ImageAreaNameArrayListForClick1 ;
    private ArrayList<String> ImageSpecialityNameArrayListForClick1 ;
    private ArrayList<String> ImageContactnoNameArrayListForClick1 ;
    private ArrayList<String> ImageCatidNameArrayListForClick1 ;
    private ArrayList<String> ImageIdNameArrayListForClick1 ;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1 ;
    private ArrayList<String> ImageTimem1NameArrayListForClick1 ;
    private ArrayList<String> ImageAddressNameArrayListForClick1 ;
    private ArrayList<String> ImageLocationNameArrayListForClick1 ;
    private ArrayList<String> ImageTimee1NameArrayListForClick1 ;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    private ArrayList<String> ImageTimem2NameArrayListForClick1 ;
    private ArrayList<String> ImageTimee2NameArrayListForClick1 ;
    private ArrayList<String> ImageUploaderNameArrayListForClick1 ;
    /**
     * Adapter over the filtered columns; filter replaces it with a new object on every call.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    /**
     * The framework recreates fragments through this no-argument constructor, so any input has to
     * travel in the arguments Bundle, as newInstance does, not in constructor parameters.
     */
    public MobileShopFragment2() {
        // Required empty public constructor
    }



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MobileShopFragment2.
     */
    // TODO: Rename and change types and number of parameters
    public static MobileShopFragment2 newInstance(String param1, String param2) {
        MobileShopFragment2 fragment = new MobileShopFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here survive recreation of the fragment, when the no-argument constructor
        // is used again and onCreate reads them back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; mParam1 and mParam2
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view, wires the button and the tap handler, creates the empty lists and then
     * starts the load. The load is started last because its callbacks use every field set earlier
     * in this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called for this fragment, and that is where
        // the search listeners are attached.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        rootView =inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 =  (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The location list only gains entries inside a load's parse loop, which then
                // calls setLoc and setadd in the same callback, so the intent is built only after
                // both values were set. Before any row has loaded, or when the response was empty,
                // the no-data toast is shown instead.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc",getLoc());
                    b.putString("add",getadd());
                    intent.putExtras(b);
                    startActivity(intent);
                }else{
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout;
                    // Inflates the custom toast layout, using the activity's
                    // custom_toast_layout_id view as parent, and Toast.setView shows that layout
                    // instead of plain text.
                    layout = inflater1.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Each onCreateView call creates new lists, so a view rebuilt after returning from the
        // back stack starts empty and is filled again by the new request started at the end of
        // this method.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        // Set up the cache.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        // Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageSpecialityNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();


        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageSpecialityNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();


        ListOfdataAdapter = new ArrayList<>();
        // Tells RecyclerView that adapter changes do not change the size of the view itself, so it
        // can skip a full layout pass on updates.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 scrolled-off row views so they can be shown again without rebinding;
        // every view kept this way stays in memory.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are detected by watching touch events on the whole list rather than by click
        // listeners on each row.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent report true only for
            // the up event that ends a tap, so the code below runs once per tap and not for the
            // down event, scrolls or flings.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recycler, MotionEvent e) {
                // view is written on every intercepted event, including down and move, so only its
                // value at the tap's up event, copied into tappedView, is used.
                view = recycler.findChildViewUnder(e.getX(), e.getY());
                // Published in a static field of MainActivity, from which the runnable later reads
                // the tapped row's position; onDestroyView clears it again.
                MainActivity.recycler = recycler;
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // The action runs 250 ms after the tap, and MainActivity.like is read then,
                    // not at tap time. view is a field, so each runnable keeps its own copy of the
                    // row found at its tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The tap opens nothing when MainActivity.like is false at the moment
                            // the runnable runs.
                            if (MainActivity.like) {

                                try {
                                    // Picks the column set that matches the adapter now on screen,
                                    // so a position in the filtered view indexes the filtered
                                    // columns and a position in the full view the full ones; an
                                    // adapter that is neither field opens nothing.
                                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter){
                                        // getChildAdapterPosition gives NO_POSITION, which is -1,
                                        // when the row is no longer bound, for example after the
                                        // adapter was swapped during the 250 ms delay; get(-1)
                                        // then throws IndexOutOfBoundsException, which the outer
                                        // catch prints.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        // Position 3, for example, reads element 3 of every
                                        // full-list column, which is the fourth response row,
                                        // since all sixteen columns are filled in step.
                                        String GetImage_Title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition) ;

                                        String GetImage_URL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition) ;
                                        String GetImage_Speciality = ImageSpecialityNameArrayListForClick.get(RecyclerViewItemPosition) ;
                                        String GetImage_Contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition) ;
                                        String GetImage_Area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition) ;
                                        String Getimem1= ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition) ;

                                        String Getcatid= ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition) ;
                                        String Getid= ImageIdNameArrayListForClick.get(RecyclerViewItemPosition) ;


                                        String Getimem2= ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition) ;

                                        String Getimee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition) ;

                                        String Getimee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition) ;

                                        String Getholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition) ;
                                        String Getaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition) ;
                                        String Getdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition) ;
                                        String Getlocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition) ;
                                        String Getuploader= ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition) ;

                                        // MobileShopFragment4 receives the row as sixteen string
                                        // arguments; the description column travels under desc and
                                        // the cat_id column under catid.
                                        Fragment newfragment = new MobileShopFragment4();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try{
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", GetImage_Title);
                                            bundle.putString("image", GetImage_URL);
                                            bundle.putString("speciality", GetImage_Speciality);
                                            bundle.putString("contactno", GetImage_Contactno);
                                            bundle.putString("area", GetImage_Area);
                                            bundle.putString("timem1", Getimem1);
                                            bundle.putString("timem2", Getimem2);
                                            bundle.putString("timee1", Getimee1);
                                            bundle.putString("timee2", Getimee2);
                                            bundle.putString("holidays", Getholidays);
                                            bundle.putString("catid", Getcatid);
                                            bundle.putString("id", Getid);
                                            bundle.putString("desc", Getdescription);
                                            bundle.putString("location", Getlocation);
                                            bundle.putString("uploader", Getuploader);
                                            bundle.putString("address", Getaddress);
                                            newfragment.setArguments(bundle);
                                            MainActivity.single=false;
                                            // add rather than replace keeps this fragment and its
                                            // list underneath the detail fragment, and
                                            // addToBackStack(null) lets Back remove the detail and
                                            // show the list again. The four animations cover
                                            // enter, exit, pop enter and pop exit.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, newfragment)
                                                    .addToBackStack(null).commit();
                                        }

                                        catch(RuntimeException e) {
                                            // commit throws IllegalStateException once the
                                            // activity has saved its state, for example when the
                                            // app went to the background during the delay; the
                                            // return then also skips collapsing the search view.
                                            e.printStackTrace();
                                            return;
                                        }
                                        // searchItem comes from onPrepareOptionsMenu; collapsing
                                        // it after the detail opens closes the search field.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                    else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                                        // Same lookup as in the first branch but on the columns
                                        // built by filter, so position 0 here is the first match,
                                        // not the first shop of the response.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String GetImage_Title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition) ;

                                        String GetImage_URL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition) ;
                                        String GetImage_Speciality = ImageSpecialityNameArrayListForClick1.get(RecyclerViewItemPosition) ;
                                        String GetImage_Contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition) ;
                                        String GetImage_Area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition) ;


                                        String Getcatid= ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition) ;
                                        String Getid= ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition) ;

                                        String Getimem1= ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition) ;
                                        String Getimem2= ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition) ;

                                        String Getimee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition) ;

                                        String Getimee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition) ;

                                        String Getholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition) ;
                                        String Getaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition) ;
                                        String Getdescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition) ;
                                        String Getlocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition) ;
                                        String Getuploader= ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition) ;

                                        Fragment newfragment = new MobileShopFragment4();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        try{
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", GetImage_Title);
                                            bundle.putString("image", GetImage_URL);
                                            bundle.putString("speciality", GetImage_Speciality);
                                            bundle.putString("contactno", GetImage_Contactno);
                                            bundle.putString("area", GetImage_Area);
                                            bundle.putString("timem1", Getimem1);
                                            bundle.putString("timem2", Getimem2);
                                            bundle.putString("catid", Getcatid);
                                            bundle.putString("id", Getid);
                                            bundle.putString("timee1", Getimee1);
                                            bundle.putString("timee2", Getimee2);
                                            bundle.putString("holidays", Getholidays);
                                            bundle.putString("desc", Getdescription);
                                            bundle.putString("location", Getlocation);
                                            bundle.putString("uploader", Getuploader);
                                            bundle.putString("address", Getaddress);
                                            newfragment.setArguments(bundle);
                                            MainActivity.single=false;
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,android.R.animator.fade_in, android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, newfragment)
                                                    .addToBackStack(null).commit();
                                        }

                                        catch(RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }catch(RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }

                // Returning false means the list never takes over the gesture, so rows and
                // scrolling still receive every event; the tap only has an effect through the
                // posted runnable.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        // An ad_id argument switches to the single-ad request, which also opens that ad's detail
        // automatically; any other arguments, or none at all, load the normal list.
        if (getArguments() != null) {
            if(getArguments().getString("ad_id") != null){
                d_runmobileshop();
            }
            else{
                runmobileshop();
            }
        }
        else {
            runmobileshop();
        }
        return rootView;
    }
    // TODO: Rename method, update argument and hook method into UI event

    public void onButtonPressed(Uri uri) {
        // Does nothing while mListener is null, and onDetach sets it back to null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    //listener
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the options menu is about to be shown, so the listeners are attached
        // again every time. It expects the menu to contain menu_search with an androidx SearchView
        // as its action view.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);  // Get the SearchView
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submit and text change behave the same: an empty query restores the full list, and
            // any other query rebuilds the filtered columns and shows them.
            public boolean onQueryTextSubmit(String s) {
                // A fresh ShopDetailsAdapter over all rows goes on screen, so the tap handler
                // matches recyclerViewadapter and reads the full columns again.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new ShopDetailsAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Normalises the case before filtering: for example pIZZA becomes Pizza, and a
                    // one-letter query x becomes X because substring(1) is then empty.
                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                    return true;
                }
                return true;
            }
            public boolean onQueryTextChange(String s) {
                if (s.isEmpty() && s.length() == 0) {
                    // Same empty-query handling as on submit, so clearing the text field already
                    // restores the full list without submitting.
                    recyclerViewadapter = new ShopDetailsAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                    return true;
                }
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the full list through ShopDetailsAdapter again.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ShopDetailsAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true makes SearchView skip its own close handling, which would
                // otherwise clear focus and iconify the view.
                return true;
            }
        });
    }


//             Filter Class
    public void filter(String query) {
        // The query is matched as literal text, case-insensitively
        List<String> FilterList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));

        // Collections2.filter gives a live view over the titles, and Lists.newArrayList copied it
        // before this clearing. Predicates.contains uses find, so the query may sit anywhere in a
        // title: za matches Green Pizza. Titles hold % where the response had commas, so a query
        // that contains a comma never matches such a title.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageSpecialityNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();

        // from is the first full-list index not yet matched. Example: titles [Alpha, Beta, Alpha]
        // and query al give FilterList [Alpha, Alpha]. The first lookup searches from 0 and finds
        // index 0, so from becomes 1; the second searches [Beta, Alpha], finds offset 1 and so
        // index 2, and the second match gets row 2's details rather than row 0's.
        int from = 0;
        for (int i = 0; i < FilterList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(FilterList.get(i));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and shops that share a title keep their own details. It is never -1,
            // because FilterList comes from this same list.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(FilterList.get(i));
            from = index + 1;
            // All sixteen columns are read at the same index, which depends on padRowLists having
            // kept the full columns equal in length.
            String GetImage_URL = ImageUrlNameArrayListForClick.get(index) ;
            String GetImage_Area = ImageAreaNameArrayListForClick.get(index) ;
            String GetImage_Contactno = ImageContactnoNameArrayListForClick.get(index) ;
            String GetImage_Speciality = ImageSpecialityNameArrayListForClick.get(index) ;
            String GetImage_Uploader = ImageUploaderNameArrayListForClick.get(index) ;

            ImageUrlNameArrayListForClick1.add(GetImage_URL);
            ImageAreaNameArrayListForClick1.add(GetImage_Area);
            ImageContactnoNameArrayListForClick1.add(GetImage_Contactno);
            ImageSpecialityNameArrayListForClick1.add(GetImage_Speciality);
            ImageUploaderNameArrayListForClick1.add(GetImage_Uploader);

            String GetImage_Description = ImageDescriptionNameArrayListForClick.get(index) ;
            String GetImage_Timem1 = ImageTimem1NameArrayListForClick.get(index) ;
            String GetImage_Timem2 = ImageTimem2NameArrayListForClick.get(index) ;
            String GetImage_Address = ImageAddressNameArrayListForClick.get(index) ;
            String GetImage_Holidays = ImageHolidaysNameArrayListForClick.get(index) ;
            String GetImage_Location = ImageLocationNameArrayListForClick.get(index) ;
            String GetImage_Timee1 = ImageTimee1NameArrayListForClick.get(index) ;
            String GetImage_Timee2 = ImageTimee2NameArrayListForClick.get(index) ;
            String GetId = ImageIdNameArrayListForClick.get(index) ;
            String GetCatid = ImageCatidNameArrayListForClick.get(index) ;

            ImageDescriptionNameArrayListForClick1.add(GetImage_Description);
            ImageTimem1NameArrayListForClick1.add(GetImage_Timem1);
            ImageTimem2NameArrayListForClick1.add(GetImage_Timem2);
            ImageAddressNameArrayListForClick1.add(GetImage_Address);
            ImageHolidaysNameArrayListForClick1.add(GetImage_Holidays);
            ImageLocationNameArrayListForClick1.add(GetImage_Location);
            ImageTimee1NameArrayListForClick1.add(GetImage_Timee1);
            ImageTimee2NameArrayListForClick1.add(GetImage_Timee2);
            ImageIdNameArrayListForClick1.add(GetId);
            ImageCatidNameArrayListForClick1.add(GetCatid);
        }
        // ShopSummaryAdapter gets six columns: titles, image URLs, areas, contact numbers,
        // specialities and uploaders. The other ten filtered columns are read only by the tap
        // handler. A new adapter object replaces the previous one, so the tap handler's identity
        // check always compares against the adapter filter put on screen last.
        recyclerViewadapter1 = new ShopSummaryAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageSpecialityNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Sends the POST that loads the full list. The response listener fills the columns and the
     * adapter, and the error listener shows the slow-network toast and the no-data views. The
     * request parameters are read from the session and from static state in AppData and
     * MainActivity when Volley builds the request body.
     */
    public void runmobileshop() {

        // The first argument to StringRequest is the URL, here built by ApiEndpoints.getMethod
        // from its two arguments; d_runmobileshop passes 7 instead of 1 as the second.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("30","1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {
                    // The body must be a JSON array at the top level; anything else throws here,
                    // before any row is added, and goes to the outer catch.
                    JSONArray array = new JSONArray(response);

                    for(int i = 0; i<array.length(); i++) {

                        ShopDetails GetDataAdapter2 = new ShopDetails();

                        JSONObject json = null;
                        // getString throws JSONException on a missing key. The catch below keeps
                        // the loop going, and the row is still added with its fields set only up
                        // to the missing key. The parallel lists that got no value for this row
                        // are padded with "" so they stay aligned.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        // rowStart is the index this row gets in every column, and padding to
                        // rowStart + 1 gives each column exactly one entry for it. Example: with 4
                        // rows loaded and area missing in row 5, title, URL, speciality and
                        // contact number hold 5 entries when setArea throws, and the other twelve
                        // columns are brought up to 5.
                        try {

                            json = array.getJSONObject(i);

                            // Commas in the title become %, and commas in the location become an
                            // apostrophe further down, so when toString joins these lists for
                            // LocationActivity every comma in the result is a list separator. A
                            // title Tea, Cakes is stored as Tea% Cakes, and two titles A and B
                            // join to [A, B].
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter2.setSpeciality(json.getString(Image_Speciality));

                            ImageSpecialityNameArrayListForClick.add(json.getString(Image_Speciality));

                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetDataAdapter2.setArea(json.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetDataAdapter2.setTimem1(json.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            GetDataAdapter2.setTimem2(json.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            GetDataAdapter2.setTimee1(json.getString(Image_Timee1));

                            ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));

                            GetDataAdapter2.setTimee2(json.getString(Image_Timee2));

                            ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));

                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            // id and cat_id are read with literal keys rather than through the key
                            // fields declared above.
                            GetDataAdapter2.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter2.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter2.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter2.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            // rate, totalr and like_status go only into ShopDetails, not into any
                            // column, so filtered rows and the detail bundle never carry them.
                            // They are read last, so when one of them is missing every column
                            // already holds this row.
                            GetDataAdapter2.setAvg(json.getString("rate"));

                            GetDataAdapter2.setTotal(json.getString("totalr"));

                            GetDataAdapter2.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            padRowLists(rowStart + 1);
                        }
                        ListOfdataAdapter.add(GetDataAdapter2);

                    }
                    // The full list uses ShopDetailsAdapter over ShopDetails, after the first
                    // load and after a search is cleared. It is stored in recyclerViewadapter,
                    // which is what the tap handler compares against.
                    recyclerViewadapter = new ShopDetailsAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // loc and add are rebuilt from the full columns after each successful parse; a
                    // location list holding x and y gives [x, y].
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is made visible and brought to the front so it is drawn above the
                    // list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array shows the no-data views and hides the button; this path shows
                    // nodataa, while the error listener shows nodataerror instead.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodataerror = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataerror.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON array shows nodata and nodataa; the button's
                    // visibility is not changed here.
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The whole error path is wrapped because getActivity() returns null once
                        // the fragment is detached, and the findViewById call would then throw;
                        // the exception is printed and nothing is shown.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout;
                            layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Puts back recyclerViewadapter, which is still null if no load has
                            // succeeded yet, and then the list shows no rows.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView nodataerror = (TextView) rootView.findViewById(R.id.nodataerror);
                            TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                            nodata.setVisibility(View.VISIBLE);
                            nodataerror.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("speciality",MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());
                return params;
            }
        };

        // On API 19 and below, ProviderInstaller updates the security provider through Google Play
        // services before any request. If that fails, the method returns and no request is sent,
        // so the list stays empty without the error toast.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {

                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show a notification to let users install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // Old devices use a TLS v1.2 socket factory
            HurlStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                // If the TLS socket factory cannot be built, the default stack is used and the
                // request still goes out.
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) {
                // The cast selects the newRequestQueue overload that takes an HttpStack. The stack
                // only matters when the queue is created, so later calls reuse the first queue and
                // its stack.
                requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) stack);
            }
        }
        else {

            // Creates the Volley request queue
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // Timeout 30000 ms, 0 retries and backoff multiplier 1.0: (int)
        // TimeUnit.SECONDS.toMillis(30) is 30000, and with no retries the error listener runs
        // after a single attempt that times out or fails.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        // Adding the request starts it on Volley's own threads; both listeners are called back on
        // the main thread, where they may touch the views.
        requestQueue.add(RequestOfJSonArray);
    }



    /**
     * Loads a single ad with the same parsing and adapter set-up as runmobileshop. The request
     * sends only ad_id, sha and email, a non-empty result opens the detail of its first row after
     * 100 ms, and the error listener shows only the toast.
     */
    public void d_runmobileshop() {

        // Same endpoint builder as the list load, with 7 as the second argument.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("30","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);

                try {
                    JSONArray array = new JSONArray(response);

                    for(int i = 0; i<array.length(); i++) {

                        ShopDetails GetDataAdapter3 = new ShopDetails();

                        JSONObject json = null;
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {

                            // Row parsing matches runmobileshop, including the padding of the
                            // columns when a key is missing.
                            json = array.getJSONObject(i);

                            GetDataAdapter3.setImageTitle(json.getString(Image_Name).replace(",","%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                            GetDataAdapter3.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            GetDataAdapter3.setSpeciality(json.getString(Image_Speciality));

                            ImageSpecialityNameArrayListForClick.add(json.getString(Image_Speciality));

                            GetDataAdapter3.setContactno(json.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            GetDataAdapter3.setArea(json.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            GetDataAdapter3.setTimem1(json.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            GetDataAdapter3.setTimem2(json.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            GetDataAdapter3.setTimee1(json.getString(Image_Timee1));

                            ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));

                            GetDataAdapter3.setTimee2(json.getString(Image_Timee2));

                            ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));

                            GetDataAdapter3.setHolidays(json.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            GetDataAdapter3.setId(json.getString("id"));

                            ImageIdNameArrayListForClick.add(json.getString("id"));

                            GetDataAdapter3.setCatid(json.getString("cat_id"));

                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            GetDataAdapter3.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            GetDataAdapter3.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            GetDataAdapter3.setLocation(json.getString(Image_Location).replace(",","'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            GetDataAdapter3.setUploader(json.getString(Image_Uploader));

                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            GetDataAdapter3.setAvg(json.getString("rate"));

                            GetDataAdapter3.setTotal(json.getString("totalr"));

                            GetDataAdapter3.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            padRowLists(rowStart + 1);
                        }
                        ListOfdataAdapter.add(GetDataAdapter3);

                    }
                    recyclerViewadapter = new ShopDetailsAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodataerror = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataerror.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // The progress dialog kept in AppData is dismissed and cleared only on an
                        // empty result; the non-empty branch leaves it as it is.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;
                    }
                    else{
                        // 100 ms later the first row opens as if it had been tapped, reading index
                        // 0 of the full columns, which is the first element of the response.
                        // Unlike the tap path, this does not check MainActivity.like.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String GetImage_Title = ImageTitleNameArrayListForClick.get(0) ;

                                String GetImage_URL = ImageUrlNameArrayListForClick.get(0) ;
                                String GetImage_Speciality = ImageSpecialityNameArrayListForClick.get(0) ;
                                String GetImage_Contactno = ImageContactnoNameArrayListForClick.get(0) ;
                                String GetImage_Area = ImageAreaNameArrayListForClick.get(0) ;
                                String Getimem1= ImageTimem1NameArrayListForClick.get(0) ;

                                String Getcatid= ImageCatidNameArrayListForClick.get(0) ;
                                String Getid= ImageIdNameArrayListForClick.get(0) ;


                                String Getimem2= ImageTimem2NameArrayListForClick.get(0) ;

                                String Getimee1 = ImageTimee1NameArrayListForClick.get(0) ;

                                String Getimee2 = ImageTimee2NameArrayListForClick.get(0) ;

                                String Getholidays = ImageHolidaysNameArrayListForClick.get(0) ;
                                String Getaddress = ImageAddressNameArrayListForClick.get(0) ;
                                String Getdescription = ImageDescriptionNameArrayListForClick.get(0) ;
                                String Getlocation = ImageLocationNameArrayListForClick.get(0) ;
                                String Getuploader= ImageUploaderNameArrayListForClick.get(0) ;

                                Fragment newfragment = new MobileShopFragment4();
                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", GetImage_Title);
                                bundle.putString("image", GetImage_URL);
                                bundle.putString("speciality", GetImage_Speciality);
                                bundle.putString("contactno", GetImage_Contactno);
                                bundle.putString("area", GetImage_Area);
                                bundle.putString("timem1", Getimem1);
                                bundle.putString("timem2", Getimem2);
                                bundle.putString("timee1", Getimee1);
                                bundle.putString("timee2", Getimee2);
                                bundle.putString("holidays", Getholidays);
                                bundle.putString("catid", Getcatid);
                                bundle.putString("id", Getid);
                                bundle.putString("desc", Getdescription);
                                bundle.putString("location", Getlocation);
                                bundle.putString("uploader", Getuploader);
                                bundle.putString("address", Getaddress);
                                newfragment.setArguments(bundle);
                                MainActivity.single=false;
                                // getFragmentManager returns null once the fragment is no longer
                                // attached; MainActivity.single has already been set to false when
                                // this returns.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets the transaction run even after the
                                // activity saved its state, where commit in the tap handler would
                                // throw; the transaction can then be lost if the activity is
                                // recreated.
                                fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,android.R.animator.fade_in, android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, newfragment)
                                        .addToBackStack(null).commitAllowingStateLoss();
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
                    public void onErrorResponse(VolleyError volleyError) {
                        // Unlike the list load, this error path shows neither the no-data views
                        // nor any trace of an exception thrown while building the toast.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout;
                            layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        } catch (Exception e) {
                        }
                    }
                }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = sessionManager.getUserDetails();
                    email = user.get("email");
                }
                Map<String, String> params = new Hashtable<>();
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };


        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {

                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Thrown when Google Play Services is not installed, up-to-date, or enabled
                // Show a notification to let users install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // Old devices use a TLS v1.2 socket factory
            HurlStack stack;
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

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) stack);
            }
        }
        else {

            // Creates the Volley request queue
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Passes the sixteen full-list columns, and none of the filtered ones, to RowLists.padTo with
     * the target size, so after a failed row every column again has one entry per parsed row.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageSpecialityNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageTimee1NameArrayListForClick,
                ImageTimee2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDestroyView() {
        // The view and the list go away here while the fragment object can stay on the back stack;
        // a later onCreateView builds new lists and sends a new request.
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads. Setting the field to null lets a later
        // load create a fresh queue instead of adding to a stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, the fragment no longer holds or calls the listener.
        mListener = null;
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }
}
