/*
 * Loads garment shop ads from a POST endpoint with Volley, parses the JSON array into GarmentAd
 * cards plus twenty parallel string lists, and shows them in a ShimmerRecyclerView. onCreateView
 * builds the lists and the touch handler, then picks rungarments for the whole listing or
 * d_rungarments, which loads the one ad named by the "ad_id" argument and opens its details.
 * Search text runs filter, which copies matching rows into a second set of parallel lists behind
 * GarmentsListAdapter. A tap reads whichever set matches the attached adapter and adds a
 * GarmentDetailFragment. Static fields of MainActivity and AppData carry shared state in both
 * directions.
 */
package com.obdetec.terminator.gsmart.garments;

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

import androidx.annotation.NonNull;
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
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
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
 * Owns two sets of twenty parallel lists, and in each set index i across every list describes one
 * ad. The response handlers append to the full set, and filter rebuilds the filtered set. Code
 * that adds or removes a value in one list of a set must do the same in all lists of that set, or
 * taps and search will read fields of different ads.
 */
public class HomeRoomObjectsFragment extends Fragment{

    // the fragment initialization arguments
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * recyclerViewadapter shows ListOfdataAdapter and recyclerViewadapter1 shows the filtered
     * lists. The tap handler compares the RecyclerView's current adapter to each of these by
     * identity to decide which set of lists a row position indexes, so with any other adapter
     * attached a tap does nothing.
     */
    private RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;

    private Context mContext;

    private Cache cache;

    private Network network;
    /**
     * Created by the first request call, with a TLS-specific stack on SDK 19 and below, and reused
     * by later calls. onDestroy stops it and sets it to null, so a call after that builds a new
     * queue.
     */
    private RequestQueue requestQueue;
    /**
     * GarmentAd cards in the order the responses listed them. A row that fails before its uploader
     * field is never added here, which keeps position i of GarmentsAdapter equal to index i of the
     * full parallel lists; the tap handler relies on that match.
     */
    private List<GarmentAd> ListOfdataAdapter;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * JSON keys read from each ad object by both rungarments and d_rungarments. The keys "id",
     * "cat_id", "rate", "totalr" and "like_status" are written as literals in the parse loops
     * instead, so renaming a key here does not touch those.
     */
    private String

            ImageTitle = "name", // creating string to get images name

            ImageUrl = "image",

            ImageCategory = "category", // creating string to get images category

            ImageContactno = "contactno", // creating string to get images contactno

            ImageArea = "area", // creating string to get images area

            ImageTimem1 = "timem1", // creating string to get images timem1

            ImageTimem2 = "timem2", // creating string to get images timem2

            Imageholidays = "holidays", // creating string to get images holidays

            Imageaddress = "address", // creating string to get images address

            ImageDescription = "description", // creating string to get images description

            ImageLocation = "location", // creating string to get images location

            ImageUploader = "uploader", // creating string to get images uploader

            ImageTimee1 = "timee1",

            ImageTimee2 = "timee2",

            ImageMensw = "mensw",

            ImageWomensw = "womensw",

            ImageKidsw = "kidsw",

            ImageBrands = "brands";

    /**
     * Action view of searchItem; onPrepareOptionsMenu attaches the query and close listeners to
     * it.
     */
    private SearchView searchView;

    /**
     * After each successful response, loc is set to the location list's toString and add to the
     * title list's toString, which is the bracketed form with ", " between entries. Commas inside
     * titles were turned into "%" and commas inside locations into "'", so every comma in these
     * strings is a separator: titles "Shop A" and "B,C" give add "[Shop A, B%C]". The FAB hands
     * both strings to LocationActivity.
     */
    private String loc,add;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String locc) {
        loc = locc;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String addd) {
        add = addd;
    }

    /**
     * Holds the most recent request built by rungarments or d_rungarments; each call replaces it
     * before adding it to the queue.
     */
    private StringRequest RequestOfJSonArray;

    /**
     * Full lists, one value per parsed ad, appended in response order. Only onCreateView replaces
     * them, with new empty lists, so a second rungarments call adds its rows after the rows of the
     * first call.
     */
    private ArrayList<String> ImageIdNameArrayListForClick,ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageCatidNameArrayListForClick, ImageMenswNameArrayListForClick, ImageWomenswNameArrayListForClick, ImageTimee1NameArrayListForClick, ImageTimee2NameArrayListForClick, ImageKidswNameArrayListForClick, ImageBrandsNameArrayListForClick;

    /**
     * Filtered lists, cleared and refilled by filter on each query; entry i belongs to the i-th
     * matching title in full-list order.
     */
    private ArrayList<String> ImageIdNameArrayListForClick1, ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageCategoryNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageTimem1NameArrayListForClick1, ImageTimem2NameArrayListForClick1, ImageHolidaysNameArrayListForClick1, ImageAddressNameArrayListForClick1, ImageDescriptionNameArrayListForClick1, ImageLocationNameArrayListForClick1, ImageUploaderNameArrayListForClick1, ImageCatidNameArrayListForClick1, ImageMenswNameArrayListForClick1, ImageWomenswNameArrayListForClick1, ImageTimee1NameArrayListForClick1, ImageTimee2NameArrayListForClick1, ImageKidswNameArrayListForClick1, ImageBrandsNameArrayListForClick1;

    /**
     * Single list view for both adapters; setAdapter on it is what switches between the full and
     * the filtered display.
     */
    private  ShimmerRecyclerView shimmerRecyclerView;

    /**
     * view is overwritten by every intercepted touch with the row under the finger, or null
     * between rows. rootView is the inflated layout in which the response handlers look up the
     * empty-state texts.
     */
    private View view,rootView;

    private FloatingActionButton button1;

    /**
     * Adapter position of the tapped row, written inside the delayed runnable just before the
     * lists are indexed with it.
     */
    private int RecyclerViewItemPosition;

    /**
     * Search menu item found in onPrepareOptionsMenu; its action view is collapsed after a detail
     * fragment is added, so the search box closes when details open.
     */
    private MenuItem searchItem ;

    public HomeRoomObjectsFragment() {
        // Required empty public constructor
    }


    /**
     * Only param1 and param2 go into the arguments. With no "ad_id" key, a fragment built by this
     * factory always takes the rungarments path in onCreateView.
     */
    public static HomeRoomObjectsFragment newInstance(String param1, String param2) {
        HomeRoomObjectsFragment fragment = new HomeRoomObjectsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * setHasOptionsMenu must run so that onPrepareOptionsMenu is called and wires the search box.
     * All lists are created here, before the request is sent at the end of the method, because the
     * response handlers, the FAB and the tap handler index them. A view recreated after
     * onDestroyView gets new empty lists and sends a new request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FAB is only made visible after a non-empty response, but this check still
                // guards a click made before then: with no locations loaded it shows the no-data
                // toast instead of starting LocationActivity.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent s = new Intent(getActivity(),LocationActivity.class);
                    // LocationActivity receives the joined strings from getLoc and getadd under
                    // the extras "locc" and "add", not the lists themselves.
                    Bundle a = new Bundle();
                    a.putString("locc",getLoc());
                    a.putString("add",getadd());
                    s.putExtras(a);
                    startActivity(s);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    // The no-data layout is inflated with the activity's custom_toast_layout_id
                    // view as its parent and shown as a long Toast; this needs getActivity() to
                    // return the host at click time.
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
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick= new ArrayList<>();
        ImageIdNameArrayListForClick= new ArrayList<>();
        ImageHolidaysNameArrayListForClick= new ArrayList<>();
        ImageAddressNameArrayListForClick= new ArrayList<>();
        ImageDescriptionNameArrayListForClick= new ArrayList<>();
        ImageLocationNameArrayListForClick= new ArrayList<>();
        ImageUploaderNameArrayListForClick= new ArrayList<>();
        ImageMenswNameArrayListForClick= new ArrayList<>();
        ImageWomenswNameArrayListForClick= new ArrayList<>();
        ImageTimee1NameArrayListForClick= new ArrayList<>();
        ImageTimee2NameArrayListForClick= new ArrayList<>();
        ImageKidswNameArrayListForClick= new ArrayList<>();
        ImageBrandsNameArrayListForClick= new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1= new ArrayList<>();
        ImageIdNameArrayListForClick1= new ArrayList<>();
        ImageHolidaysNameArrayListForClick1= new ArrayList<>();
        ImageAddressNameArrayListForClick1= new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();
        ImageMenswNameArrayListForClick1= new ArrayList<>();
        ImageWomenswNameArrayListForClick1= new ArrayList<>();
        ImageTimee1NameArrayListForClick1= new ArrayList<>();
        ImageTimee2NameArrayListForClick1= new ArrayList<>();
        ImageKidswNameArrayListForClick1= new ArrayList<>();
        ImageBrandsNameArrayListForClick1= new ArrayList<>();
        // ListOfdataAdapter also starts empty; this class attaches GarmentsAdapter only once a
        // response arrives or the search is cleared.
        ListOfdataAdapter = new ArrayList<>();
        // setHasFixedSize tells the RecyclerView that adapter changes do not resize it, and
        // setItemViewCacheSize(10000) keeps up to 10000 off-screen rows bound, so scrolling back
        // to a row rarely rebinds it.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Intercepts touches only to spot single taps. onInterceptTouchEvent always returns false,
        // so the RecyclerView still scrolls and child views still receive every event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true for
            // the up event that completes a tap and false for the down event and for scroll moves.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {

                // findChildViewUnder returns null when the touch falls outside every row, such as
                // in the gap between rows, and no tap action is posted then.
                view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Stores the list in a static field of MainActivity on every touch. The runnable
                // below reads the adapter position through that field, and onDestroyView clears
                // it.
                MainActivity.recycler = recyclerView;
                // Every touch is fed to the detector, but a delayed action is posted only when a
                // completed tap lands on a row.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // The runnable runs 250 ms after the tap and reads tappedView, copied from
                    // the field now, so a further touch in that window does not change the row.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // MainActivity.like is read when the runnable runs, 250 ms after the
                            // tap, and not when the tap happens, so a change to the flag in that
                            // window decides whether details open.
                            if (MainActivity.like) {
                                try {
                                    // The attached adapter decides which set of lists the position
                                    // indexes: GarmentsAdapter rows line up with the full lists,
                                    // and GarmentsListAdapter rows with the filtered lists.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // getChildAdapterPosition returns
                                        // RecyclerView.NO_POSITION, which is -1, when the row is
                                        // no longer bound, for example after the adapter was
                                        // swapped during the delay. get(-1) then throws
                                        // IndexOutOfBoundsException, the catch below logs it, and
                                        // the tap is dropped.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String getTitle1 = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getUrl1 = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getCategory1 = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getContactno1 = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getArea1 = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getTimem11 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getTimem21 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getHolidays1 = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getAddress1 = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getDescription1 = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getCatid1 = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getId11 = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getLocation1 = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getUploader1 = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getmensw = ImageMenswNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getwomensw = ImageWomenswNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getkidsw = ImageKidswNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String getbrands = ImageBrandsNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String gettimee11 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String gettimee21 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        //Creating new fragment object.
                                        Fragment fragment = new GarmentDetailFragment();
                                        //Assingned to fragmentmanager.
                                        FragmentManager fragmentManager = getFragmentManager();//Bridge OR Connecter Between Fragment OR Activity and Another Fragment
                                        // The bundle keys mostly match the JSON keys, but the
                                        // title goes under "title" rather than "name", the
                                        // description under "desc" and the category id under
                                        // "catid"; GarmentDetailFragment receives the values under
                                        // these names.
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", getTitle1);
                                        bundle.putString("image", getUrl1);
                                        bundle.putString("category", getCategory1);
                                        bundle.putString("contactno", getContactno1);
                                        bundle.putString("area", getArea1);
                                        bundle.putString("timem1", getTimem11);
                                        bundle.putString("timem2", getTimem21);
                                        bundle.putString("catid", getCatid1);
                                        bundle.putString("id", getId11);
                                        bundle.putString("holidays", getHolidays1);
                                        bundle.putString("desc", getDescription1);
                                        bundle.putString("location", getLocation1);
                                        bundle.putString("uploader", getUploader1);
                                        bundle.putString("address", getAddress1);
                                        bundle.putString("timee1", gettimee11);
                                        bundle.putString("timee2", gettimee21);
                                        bundle.putString("mensw", getmensw);
                                        bundle.putString("womensw", getwomensw);
                                        bundle.putString("kidsw", getkidsw);
                                        bundle.putString("brands", getbrands);
                                        fragment.setArguments(bundle);
                                        // MainActivity.single is set to false every time a detail
                                        // fragment is opened from this class.
                                        MainActivity.single = false;
                                        //Add the detail fragment on top of the container.
                                        if (fragmentManager != null) {
                                            // add keeps this fragment and its list state under the
                                            // detail fragment instead of replacing it, and the
                                            // back stack entry lets Back pop only the detail. The
                                            // four fade animators cover enter, exit, pop enter and
                                            // pop exit. The transaction is skipped when
                                            // getFragmentManager returns null, which it does once
                                            // the fragment is no longer attached.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the full branch, but the position indexes
                                        // the filtered lists, whose entry i is the i-th row that
                                        // GarmentsListAdapter shows.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String getTitle1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getUrl1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getCategory1 = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getContactno1 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getArea1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getTimem11 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getTimem21 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getHolidays1 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getAddress1 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getDescription1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getCatid1 = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getId11 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getLocation1 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getUploader1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getmensw = ImageMenswNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getwomensw = ImageWomenswNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getkidsw = ImageKidswNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String getbrands = ImageBrandsNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String gettimee11 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String gettimee21 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        //Creating new fragment object.
                                        Fragment fragment = new GarmentDetailFragment();
                                        //Assingned to fragmentmanager.
                                        FragmentManager fragmentManager = getFragmentManager();//Bridge OR Connecter Between Fragment OR Activity and Another Fragment
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", getTitle1);
                                        bundle.putString("image", getUrl1);
                                        bundle.putString("category", getCategory1);
                                        bundle.putString("contactno", getContactno1);
                                        bundle.putString("area", getArea1);
                                        bundle.putString("timem1", getTimem11);
                                        bundle.putString("timem2", getTimem21);
                                        bundle.putString("holidays", getHolidays1);
                                        bundle.putString("catid", getCatid1);
                                        bundle.putString("id", getId11);
                                        bundle.putString("desc", getDescription1);
                                        bundle.putString("location", getLocation1);
                                        bundle.putString("uploader", getUploader1);
                                        bundle.putString("address", getAddress1);
                                        bundle.putString("timee1", gettimee11);
                                        bundle.putString("timee2", gettimee21);
                                        bundle.putString("mensw", getmensw);
                                        bundle.putString("womensw", getwomensw);
                                        bundle.putString("kidsw", getkidsw);
                                        bundle.putString("brands", getbrands);
                                        fragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }catch (RuntimeException e){
                                    // Catches index errors from a stale or missing position, so a
                                    // tap that cannot be resolved only logs a stack trace.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });


        // A non-null "ad_id" argument loads that single ad through d_rungarments, which then opens
        // its details. No arguments, or arguments without that key, load the whole listing.
        if (getArguments()!=null) {
            if (getArguments().getString("ad_id")!=null) {
                d_rungarments();
            } else {
                rungarments();
            }
        }else {
            rungarments();
        }

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared and installs fresh listeners on the search view,
     * replacing the earlier ones. It needs menu_search to be present in the menu with a SearchView
     * as its action view.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows the full list again through GarmentsAdapter and makes
                // recyclerViewadapter the attached adapter, so taps go back to indexing the full
                // lists.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new GarmentsAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The old full adapter is notified before filter swaps in a
                    // GarmentsListAdapter; searching never changes the full lists themselves.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // A non-empty query is recased before filtering: "sHIRT" becomes "Shirt", and
                    // a one-letter query "s" becomes "S" because substring(1) is empty. filter
                    // matches without regard to case, so the recasing does not change which titles
                    // match.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // onQueryTextChange runs on every edit, so each keystroke rebuilds the filtered
                // lists and attaches a new GarmentsListAdapter. Deleting the last character goes
                // back to a GarmentsAdapter over the full list.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new GarmentsAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }

                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search restores the full list with the same GarmentsAdapter an
                // empty query uses.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new GarmentsAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }


    /**
     * Rebuilds the filtered lists from the titles that contain text anywhere, then attaches a new
     * GarmentsListAdapter over them. Titles are stored with "%" in place of commas, so a query
     * that holds a comma finds nothing.
     */
    public void filter(String text) {

        // The search text is matched literally, not as a regular expression
        Pattern pat = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);

        // Predicates.contains uses Matcher.find, so the pattern may match anywhere in a title:
        // "sh" matches both "Fresh Wear" and "Shop".
        Predicate<CharSequence> searchPredicate = Predicates.contains(pat);

        // Collections2.filter returns a live view over the full title list that applies the
        // predicate again on each pass. The copy below takes one fixed snapshot, so the loop sees
        // a stable size.
        Collection<String> matchingTitles = Collections2.filter(ImageTitleNameArrayListForClick, searchPredicate);

        // addAll to a new list instance
        List<String> items = Lists.newArrayList(matchingTitles);

        // All twenty filtered lists are emptied together, so a new query never appends to the
        // matches of the previous one. A query with no matches leaves them empty and attaches an
        // empty GarmentsListAdapter.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCategoryNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageMenswNameArrayListForClick1.clear();
        ImageWomenswNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageKidswNameArrayListForClick1.clear();
        ImageBrandsNameArrayListForClick1.clear();


        // from is the first full-list index not yet searched. Titles ["Red", "Blue", "Red"] with
        // text "red" give items ["Red", "Red"]. The first pass finds index 0 and sets from to 1.
        // The second pass searches ["Blue", "Red"], finds 1, and adding from gives 2, so the
        // second match copies its fields from index 2 rather than from index 0 again.
        int from = 0;
        for (int i = 0; i < items.size(); i++) {

            ImageTitleNameArrayListForClick1.add(items.get(i));

            // The search resumes after the previous match, and the matches keep the order of the
            // full list, so ads sharing a title each take their own fields. Every field is copied
            // from the same index, which keeps the *ForClick1 lists aligned with each other.
            int test = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(items.get(i)) + from;
            from = test + 1;
            String getUrl1 = ImageUrlNameArrayListForClick.get(test);
            String getArea1 = ImageAreaNameArrayListForClick.get(test);
            String getContactno1 = ImageContactnoNameArrayListForClick.get(test);
            String getCategory1 = ImageCategoryNameArrayListForClick.get(test);
            String getUploader1 = ImageUploaderNameArrayListForClick.get(test);

            ImageUrlNameArrayListForClick1.add(getUrl1);
            ImageAreaNameArrayListForClick1.add(getArea1);
            ImageContactnoNameArrayListForClick1.add(getContactno1);
            ImageCategoryNameArrayListForClick1.add(getCategory1);
            ImageUploaderNameArrayListForClick1.add(getUploader1);

            String getDescription1 = ImageDescriptionNameArrayListForClick.get(test);
            String getTimem11 = ImageTimem1NameArrayListForClick.get(test);
            String getTimem21 = ImageTimem2NameArrayListForClick.get(test);
            String getAddress1 = ImageAddressNameArrayListForClick.get(test);
            String getHolidays1 = ImageHolidaysNameArrayListForClick.get(test);
            String getLocation1 = ImageLocationNameArrayListForClick.get(test);
            String getmensw = ImageMenswNameArrayListForClick.get(test);
            String gettimee1 = ImageTimee1NameArrayListForClick.get(test);
            String gettimee2 = ImageTimee2NameArrayListForClick.get(test);
            String getwomensw = ImageWomenswNameArrayListForClick.get(test);
            String getkidsw = ImageKidswNameArrayListForClick.get(test);
            String getbrands = ImageBrandsNameArrayListForClick.get(test);
            String getid = ImageIdNameArrayListForClick.get(test);
            String getcatid = ImageCatidNameArrayListForClick.get(test);

            ImageDescriptionNameArrayListForClick1.add(getDescription1);
            ImageTimem1NameArrayListForClick1.add(getTimem11);
            ImageTimem2NameArrayListForClick1.add(getTimem21);
            ImageAddressNameArrayListForClick1.add(getAddress1);
            ImageHolidaysNameArrayListForClick1.add(getHolidays1);
            ImageLocationNameArrayListForClick1.add(getLocation1);
            ImageMenswNameArrayListForClick1.add(getmensw);
            ImageTimee1NameArrayListForClick1.add(gettimee1);
            ImageTimee2NameArrayListForClick1.add(gettimee2);
            ImageWomenswNameArrayListForClick1.add(getwomensw);
            ImageKidswNameArrayListForClick1.add(getkidsw);
            ImageBrandsNameArrayListForClick1.add(getbrands);
            ImageIdNameArrayListForClick1.add(getid);
            ImageCatidNameArrayListForClick1.add(getcatid);

        }
        // GarmentsListAdapter receives only six lists: title, image URL, area, contact number,
        // category and uploader. The other fourteen filtered lists are there only for the tap
        // handler to put into the detail bundle.
        recyclerViewadapter1 = new GarmentsListAdapter(ImageTitleNameArrayListForClick1 , ImageUrlNameArrayListForClick1 , ImageAreaNameArrayListForClick1 , ImageContactnoNameArrayListForClick1 , ImageCategoryNameArrayListForClick1 , ImageUploaderNameArrayListForClick1 , getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Loads all ads for the state, city, category and area held in AppData and MainActivity, and
     * shows them as GarmentsAdapter cards. Each response appends to the lists without clearing them
     * first.
     */
    public void rungarments() {

        // POSTs the form fields from getParams and expects the body to be a JSON array of ad
        // objects.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("3","1") ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Logs the full response body at debug level under the tag ContentValues.
                        Log.d("ContentValues", response);
                        JSONArray j = null;
                        try {
                            // A body that is not a JSON array throws here and skips everything
                            // below. The adapter keeps whatever state it had; the outer catch hides
                            // the button and shows the empty-state texts.
                            j = new JSONArray(response);

                            // Each element becomes one GarmentAd and one value in each full list.
                            // count is the list size before this row, which is the point trimLists
                            // rolls back to if the row fails.
                            for (int i = 0; i < j.length(); i++) {
                                GarmentAd GetDataAdapter2 = new GarmentAd();
                                int count = ImageTitleNameArrayListForClick.size();

                                JSONObject json = null;
                                try {
                                    json = j.getJSONObject(i);

                                    // Commas in the title become "%", and the same changed value
                                    // goes into the card and the list, so filter searches exactly
                                    // the text a card shows.
                                    GetDataAdapter2.setImageTitle(json.getString(ImageTitle).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(ImageTitle).replace(",", "%"));
                                    GetDataAdapter2.setImageUrl(json.getString(ImageUrl));
                                    ImageUrlNameArrayListForClick.add(json.getString(ImageUrl));
                                    GetDataAdapter2.setCategory(json.getString(ImageCategory));
                                    ImageCategoryNameArrayListForClick.add(json.getString(ImageCategory));
                                    GetDataAdapter2.setContactno(json.getString(ImageContactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(ImageContactno));
                                    GetDataAdapter2.setArea(json.getString(ImageArea));
                                    ImageAreaNameArrayListForClick.add(json.getString(ImageArea));
                                    GetDataAdapter2.setTimem1(json.getString(ImageTimem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(ImageTimem1));
                                    GetDataAdapter2.setTimem2(json.getString(ImageTimem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(ImageTimem2));
                                    GetDataAdapter2.setHolidays(json.getString(Imageholidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Imageholidays));
                                    GetDataAdapter2.setAddress(json.getString(Imageaddress));
                                    ImageAddressNameArrayListForClick.add(json.getString(Imageaddress));
                                    // The id and category id use the literal keys "id" and
                                    // "cat_id", not fields from the key block.
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setMensw(json.getString(ImageMensw));
                                    ImageMenswNameArrayListForClick.add(json.getString(ImageMensw));
                                    GetDataAdapter2.setWomensw(json.getString(ImageWomensw));
                                    ImageWomenswNameArrayListForClick.add(json.getString(ImageWomensw));
                                    GetDataAdapter2.setTimee1(json.getString(ImageTimee1));
                                    ImageTimee1NameArrayListForClick.add(json.getString(ImageTimee1));
                                    GetDataAdapter2.setTimee2(json.getString(ImageTimee2));
                                    ImageTimee2NameArrayListForClick.add(json.getString(ImageTimee2));
                                    GetDataAdapter2.setKidsw(json.getString(ImageKidsw));
                                    ImageKidswNameArrayListForClick.add(json.getString(ImageKidsw));
                                    GetDataAdapter2.setBrands(json.getString(ImageBrands));
                                    ImageBrandsNameArrayListForClick.add(json.getString(ImageBrands));
                                    GetDataAdapter2.setDescription(json.getString(ImageDescription));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(ImageDescription));
                                    // Commas inside a location become apostrophes in both the card
                                    // and the list, so the joined loc string later built from this
                                    // list has commas only between entries.
                                    GetDataAdapter2.setLocation(json.getString(ImageLocation).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(ImageLocation).replace(",", "'"));
                                    GetDataAdapter2.setUploader(json.getString(ImageUploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(ImageUploader));
                                    // rate, totalr and like_status go only into the card, with no
                                    // parallel list, and they come after the uploader. If one is
                                    // missing, the row keeps its values in all twenty lists and
                                    // the card is still added, with the remaining setters not
                                    // called.
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A key missing before the uploader leaves the lists
                                    // uneven, so this row's values are taken back out and it
                                    // is skipped.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                // Reached for every row except those rolled back above, so the
                                // cards and the full lists grow together, index for index.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // A new GarmentsAdapter over the whole accumulated card list replaces
                            // whatever adapter was attached, a filtered one included, so a
                            // response that arrives while a search is active shows the full list
                            // again.
                            recyclerViewadapter = new GarmentsAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // loc and add are rebuilt from the complete lists after every
                            // response, not only from the rows of this response.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());

                            // The FAB is shown and raised above the list after any parsed
                            // response, then hidden again below when no ad has been loaded at all.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // The check uses the full title list, so a response of "[]" shows the
                            // no-data texts only if no earlier call loaded ads. A body whose
                            // objects all fail before the uploader also counts as empty.
                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                TextView text11 = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView text22 = (TextView) rootView.findViewById(R.id.nodata);
                                text22.setVisibility(View.VISIBLE);
                                text11.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not a JSON array: only the no-data texts
                            // and the FAB change, and any cards loaded earlier stay attached.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() { @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // On a network error or the 30-second timeout, shows the slow-network toast
                    // and reattaches recyclerViewadapter, which is still null if nothing has
                    // loaded yet. It then shows the nodataerror texts and hides the FAB. When the
                    // fragment is no longer attached these calls throw, and the catch logs the
                    // exception.
                    try {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        TextView text1 = (TextView) rootView.findViewById(R.id.nodataerror);
                        TextView text2 = (TextView) rootView.findViewById(R.id.nodata);
                        text2.setVisibility(View.VISIBLE);
                        text1.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                // Volley asks for these form fields when it sends the request, not when the
                // request is created, so the session, AppData and MainActivity values are read at
                // send time. A logged-out user sends an empty email.
                String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");

                } else {
                    email = "";

                }

                // Hashtable rejects null values, so every getter below must return a non-null
                // value, or put throws NullPointerException while Volley is building the body.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("email",email);
                params.put("sha", AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("category",MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());

                return params;
            }
        };

        // On SDK 19 and below, the request is sent only after ProviderInstaller succeeds. If Play
        // services needs repair, a notification is shown and the method returns without sending
        // anything, as it also does when Play services is unavailable, which leaves the list
        // empty.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // Google Play updates the security provider on old devices
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // A HurlStack on TLSSocketFactory is tried first. If building that factory throws
                // KeyManagementException or NoSuchAlgorithmException, a default HurlStack is used
                // instead and the request still goes out.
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
            // The first call creates the queue; later calls reuse it until onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else {
            // Newer versions use Volley's default stack, and only the first call creates the
            // queue.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }


        // 30 seconds gives a 30000 ms socket timeout, and zero retries means a single attempt, so
        // the error listener runs after the first timeout. The backoff multiplier has no effect
        // when there are no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Volley delivers the response or error to the listeners on the main thread, which lets
        // them change views directly.
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Loads the single ad named by the "ad_id" argument with the same parsing and rollback as
     * rungarments. If a row was loaded, it then opens the detail fragment for the first entry of
     * the full lists after 100 ms. Its request sends ad_id, sha and email instead of the location
     * and category fields, and its error listener only shows the toast.
     */
    public void d_rungarments() {

        // Uses a different endpoint from rungarments, but the response is parsed the same way into
        // the same full lists and card list.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("3","7") ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);
                        JSONArray j = null;
                        try {
                            j = new JSONArray(response);

                            for (int i = 0; i < j.length(); i++) {
                                GarmentAd GetDataAdapter2 = new GarmentAd();
                                int count = ImageTitleNameArrayListForClick.size();

                                JSONObject json = null;
                                try {
                                    json = j.getJSONObject(i);

                                    GetDataAdapter2.setImageTitle(json.getString(ImageTitle).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(ImageTitle).replace(",", "%"));
                                    GetDataAdapter2.setImageUrl(json.getString(ImageUrl));
                                    ImageUrlNameArrayListForClick.add(json.getString(ImageUrl));
                                    GetDataAdapter2.setCategory(json.getString(ImageCategory));
                                    ImageCategoryNameArrayListForClick.add(json.getString(ImageCategory));
                                    GetDataAdapter2.setContactno(json.getString(ImageContactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(ImageContactno));
                                    GetDataAdapter2.setArea(json.getString(ImageArea));
                                    ImageAreaNameArrayListForClick.add(json.getString(ImageArea));
                                    GetDataAdapter2.setTimem1(json.getString(ImageTimem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(ImageTimem1));
                                    GetDataAdapter2.setTimem2(json.getString(ImageTimem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(ImageTimem2));
                                    GetDataAdapter2.setHolidays(json.getString(Imageholidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Imageholidays));
                                    GetDataAdapter2.setAddress(json.getString(Imageaddress));
                                    ImageAddressNameArrayListForClick.add(json.getString(Imageaddress));
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setMensw(json.getString(ImageMensw));
                                    ImageMenswNameArrayListForClick.add(json.getString(ImageMensw));
                                    GetDataAdapter2.setWomensw(json.getString(ImageWomensw));
                                    ImageWomenswNameArrayListForClick.add(json.getString(ImageWomensw));
                                    GetDataAdapter2.setTimee1(json.getString(ImageTimee1));
                                    ImageTimee1NameArrayListForClick.add(json.getString(ImageTimee1));
                                    GetDataAdapter2.setTimee2(json.getString(ImageTimee2));
                                    ImageTimee2NameArrayListForClick.add(json.getString(ImageTimee2));
                                    GetDataAdapter2.setKidsw(json.getString(ImageKidsw));
                                    ImageKidswNameArrayListForClick.add(json.getString(ImageKidsw));
                                    GetDataAdapter2.setBrands(json.getString(ImageBrands));
                                    ImageBrandsNameArrayListForClick.add(json.getString(ImageBrands));
                                    GetDataAdapter2.setDescription(json.getString(ImageDescription));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(ImageDescription));
                                    GetDataAdapter2.setLocation(json.getString(ImageLocation).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(ImageLocation).replace(",", "'"));
                                    GetDataAdapter2.setUploader(json.getString(ImageUploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(ImageUploader));
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Same rollback as in rungarments: an object that is missing a
                                    // key before the uploader leaves no trace in the lists or the
                                    // cards.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            recyclerViewadapter = new GarmentsAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // When the ad id returns nothing, the shared progress dialog in
                            // AppData is dismissed if it is showing, then cleared. In the branch
                            // that finds an ad, this method leaves the dialog as it is.
                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                TextView text11 = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView text22 = (TextView) rootView.findViewById(R.id.nodata);
                                text22.setVisibility(View.VISIBLE);
                                text11.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            } else {
                                // Open the details of the first result directly
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Index 0 is the first row of the full lists. onCreateView
                                        // creates those lists empty just before calling this
                                        // method, so that is the first ad of this response. The
                                        // runnable runs 100 ms after the adapter is attached.
                                        String getTitle1 = ImageTitleNameArrayListForClick.get(0);
                                        String getUrl1 = ImageUrlNameArrayListForClick.get(0);
                                        String getCategory1 = ImageCategoryNameArrayListForClick.get(0);
                                        String getContactno1 = ImageContactnoNameArrayListForClick.get(0);
                                        String getArea1 = ImageAreaNameArrayListForClick.get(0);
                                        String getTimem11 = ImageTimem1NameArrayListForClick.get(0);
                                        String getTimem21 = ImageTimem2NameArrayListForClick.get(0);
                                        String getHolidays1 = ImageHolidaysNameArrayListForClick.get(0);
                                        String getAddress1 = ImageAddressNameArrayListForClick.get(0);
                                        String getDescription1 = ImageDescriptionNameArrayListForClick.get(0);
                                        String getCatid1 = ImageCatidNameArrayListForClick.get(0);
                                        String getId11 = ImageIdNameArrayListForClick.get(0);
                                        String getLocation1 = ImageLocationNameArrayListForClick.get(0);
                                        String getUploader1 = ImageUploaderNameArrayListForClick.get(0);
                                        String getmensw = ImageMenswNameArrayListForClick.get(0);
                                        String getwomensw = ImageWomenswNameArrayListForClick.get(0);
                                        String getkidsw = ImageKidswNameArrayListForClick.get(0);
                                        String getbrands = ImageBrandsNameArrayListForClick.get(0);
                                        String gettimee11 = ImageTimee1NameArrayListForClick.get(0);
                                        String gettimee21 = ImageTimee2NameArrayListForClick.get(0);
                                        //Creating new fragment object.
                                        Fragment fragment = new GarmentDetailFragment();
                                        //Assingned to fragmentmanager.
                                        FragmentManager fragmentManager = getFragmentManager();//Bridge OR Connecter Between Fragment OR Activity and Another Fragment
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", getTitle1);
                                        bundle.putString("image", getUrl1);
                                        bundle.putString("category", getCategory1);
                                        bundle.putString("contactno", getContactno1);
                                        bundle.putString("area", getArea1);
                                        bundle.putString("timem1", getTimem11);
                                        bundle.putString("timem2", getTimem21);
                                        bundle.putString("catid", getCatid1);
                                        bundle.putString("id", getId11);
                                        bundle.putString("holidays", getHolidays1);
                                        bundle.putString("desc", getDescription1);
                                        bundle.putString("location", getLocation1);
                                        bundle.putString("uploader", getUploader1);
                                        bundle.putString("address", getAddress1);
                                        bundle.putString("timee1", gettimee11);
                                        bundle.putString("timee2", gettimee21);
                                        bundle.putString("mensw", getmensw);
                                        bundle.putString("womensw", getwomensw);
                                        bundle.putString("kidsw", getkidsw);
                                        bundle.putString("brands", getbrands);
                                        fragment.setArguments(bundle);
                                        MainActivity.single = false;
                                        //Add the detail fragment on top of the container.
                                        if (fragmentManager != null) {
                                            if (fragmentManager == null) return;
                                            // commitAllowingStateLoss lets the transaction run
                                            // even if the activity has already saved its state
                                            // when the response arrives, where commit would throw
                                            // IllegalStateException. In exchange, the transaction
                                            // can be lost when that state is restored.
                                            fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                },100);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() { @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // A failure here only shows the slow-network toast; the no-data texts and the
                    // FAB stay as they were, and an exception from a detached fragment is dropped
                    // without logging.
                    try {
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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


                String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");

                } else {
                    email = "";

                }

                Map<String, String> params = new Hashtable<String, String>();

                // The ad id comes from the fragment arguments, which onCreateView checked for a
                // non-null "ad_id" before calling this method; Hashtable would throw on a null
                // value.
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email",email);

                return params;
            }
        };

        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // Google Play updates the security provider on old devices
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }


        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Clears the listener so no callback reaches a host the fragment has left.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback for the host; onButtonPressed forwards a Uri to it when a listener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatcher threads, so requests still waiting in it are not
        // dispatched. Nulling the field makes a later rungarments or d_rungarments call build a
        // new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Rolls the twenty full lists back to size through RowLists.trimTo, for both response
     * handlers. The filtered lists are not passed, since filter rebuilds them from scratch on each
     * query.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageMenswNameArrayListForClick,
                ImageWomenswNameArrayListForClick, ImageTimee1NameArrayListForClick,
                ImageTimee2NameArrayListForClick, ImageKidswNameArrayListForClick,
                ImageBrandsNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
