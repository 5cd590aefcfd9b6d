/*
 * Loads listings from a POST endpoint with Volley, shows them in a ShimmerRecyclerView, narrows
 * them by title from the options-menu search, and opens a ListingDetailFragment for a tapped row.
 * onCreateView creates the lists, then calls d_runastro when the arguments carry a non-null
 * "ad_id" and runastro otherwise. Each response handler turns the JSON array into fourteen
 * parallel per-field lists plus a HomeRoomItem list behind a HomeRoomAdapter. filter copies
 * matching rows into a second set of parallel lists behind a MasalaBhandarAdapter, and the row-tap
 * handler reads from whichever set belongs to the adapter on screen. d_runastro also opens the
 * first row's detail page by itself, and the floating button sends the joined locations and titles
 * to LocationActivity.
 */
package com.obdetec.terminator.gsmart.homeroom2;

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
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all of its state in fields. The response handlers and filter fill the lists, and the tap
 * handler and the button read them later. Each list's length must match the rows of the adapter it
 * backs, because adapter positions are used directly as list indexes.
 */
public class HomeRoomFragment2 extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate. The "ad_id" argument read in
     * onCreateView is a separate key that newInstance does not set.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Receives the Uri from onButtonPressed while set, and is cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    private View rootView;
    private SearchView searchView;
    /**
     * Set after each successful load to ArrayList.toString of the location list, e.g. "[p, q]" for
     * two rows. The floating button sends it as the "locc" extra.
     */
    private String loc;
    public String getLoc() {
        return loc;
    }

    /**
     * Set after each successful load to ArrayList.toString of the title list, not the address
     * list. The floating button sends it as the "add" extra.
     */
    private String add;

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setadd(String add) {
        this.add = add;
    }

    public String getadd() {
        return add;
    }

    /**
     * Android re-creates fragments through this no-argument constructor, so any input has to
     * travel in the argument Bundle, as newInstance does, rather than through constructor
     * parameters.
     */
    public HomeRoomFragment2() {
        // Required empty public constructor
    }

    /**
     * Puts both strings under ARG_PARAM1 and ARG_PARAM2 in the Bundle that onCreate reads. It does
     * not set "ad_id", so a fragment built here takes the runastro path in onCreateView.
     */
    public static HomeRoomFragment2 newInstance(String param1, String param2) {
        HomeRoomFragment2 fragment = new HomeRoomFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Copied from the arguments in onCreate, and left null when the fragment has no arguments.
     */
    private String mParam1;
    private String mParam2;
    /**
     * One HomeRoomItem per kept row, in response order. Item i and entry i of every full ForClick
     * list describe the same row, which lets the tap handler use a HomeRoomAdapter position as an
     * index into those lists.
     */
    private List<HomeRoomItem> ListOfdataAdapter;
    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Floating button. It is shown after a load that keeps at least one row, and hidden on an
     * empty result, a parse failure, or a runastro network error.
     */
    private FloatingActionButton button1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * HomeRoomAdapter over ListOfdataAdapter. It is rebuilt after each load and whenever the
     * search is cleared or closed. The tap handler compares the adapter on screen with this
     * reference to pick the full lists.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, rebuilt by every filter call. The tap handler compares the
     * adapter on screen with this reference to pick the lists ending in 1.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Request most recently built by runastro or d_runastro; each call replaces it before
     * queueing.
     */
    private StringRequest RequestOfJSonArray ;
    /**
     * JSON keys read from every response row. The keys "id", "cat_id", "rate", "totalr" and
     * "like_status" are written as literals in the loaders instead.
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
    /**
     * Adapter position of the last tapped row. The delayed tap Runnable sets it just before
     * indexing the lists.
     */
    private int RecyclerViewItemPosition ;
    /**
     * Volley queue shared by both loaders. Whichever loader runs first creates it, later calls
     * reuse it, and onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Full data as parallel lists, one per field: entry i of each list belongs to kept row i. At
     * the start of every row all fourteen lists have the same length, because a row either adds to
     * all of them or is trimmed back by trimForClickLists.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageContactnoNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick;

    /**
     * Filtered copy of the lists above, rebuilt from scratch by filter. Entry j of each list
     * belongs to the j-th matching title, in the order the titles appear in the full list.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;
    private Context mContext;
    private Cache cache;
    private Network network;
    /**
     * Child under the last touch. The delayed tap Runnable uses a copy taken at the tap.
     */
    private View view;
    /**
     * Search menu item found in onPrepareOptionsMenu. It stays null until the menu has been
     * prepared. Both detail-opening paths collapse its action view after adding the detail page.
     */
    private MenuItem searchItem;

    /**
     * Reads the two newInstance arguments when there are any arguments.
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
     * Builds the list view, wires the button and the row-tap handling, creates the empty lists,
     * and then sends the first request. The lists must exist before runastro or d_runastro is
     * called, because their response handlers append to them. Each new view starts from empty
     * lists, so a re-created view loads again from the network.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        // Without this call the fragment takes no part in the options menu, onPrepareOptionsMenu
        // is not called, and the search listeners are never attached.
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView)rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton)rootView.findViewById(R.id.fab);
        // Opens LocationActivity with the joined locations and titles when rows are loaded.
        // Otherwise it shows the custom no-data toast.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty location list means no row was kept. The list is created further down
                // this method, before any click can arrive.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent objectintent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    objectintent.putExtras(extras);
                    startActivity(objectintent);
                }
                else {
                    LayoutInflater layoutInflater = getLayoutInflater();
                    View customToastroot = layoutInflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) customToastroot.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast customtoast = new Toast(getActivity());
                    customtoast.setDuration(Toast.LENGTH_LONG);
                    customtoast.setView(customToastroot);
                    customtoast.show();
                }
            }
        });
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        // Starts empty, and only the response handlers add to it. Searching never changes it.
        ListOfdataAdapter = new ArrayList<>();
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on item updates.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 scrolled-away item views bound before they go to the recycled pool.
        // With that many rows or fewer, a row that scrolls back into view is not rebound.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Watches touches without consuming them, and turns a single tap on a row into a delayed
        // open of that row's detail page.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, onTouchEvent reports true for the up event that
            // completes a single tap, and false for scrolls, flings and long presses.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
                 // Looked up on every event, so on the up event of a tap it is the row under the
                 // finger. It is null for touches that fall outside every child.
                 view = rv.findChildViewUnder(e.getX(), e.getY());
                // Static reference that the delayed Runnable reads for the adapter position.
                // onDestroyView clears it only while it still points at this list.
                MainActivity.recycler = rv;
                // The null check comes first, so the detector sees only events that land on a row.
                // A gesture that starts between rows reaches the detector incomplete.
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    final View tappedView = view;
                    // Runs on this thread's looper 250 ms after the tap. The Runnable uses the view
                    // captured at the tap, but reads the adapter fields and the lists as they are
                    // when it runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The tap opens nothing unless the static MainActivity.like is true
                            // when the Runnable runs, 250 ms after the tap, not at the moment of
                            // the tap.
                            if (MainActivity.like)
                                 {try {
                                     // The adapter on screen decides which list set holds the
                                     // tapped row. recyclerViewadapter means the full lists,
                                     // recyclerViewadapter1 means the filtered ones. With any
                                     // other adapter the tap does nothing.
                                     if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                         // getChildAdapterPosition gives -1 when the captured row
                                         // is no longer bound to the adapter. get(-1) then throws
                                         // IndexOutOfBoundsException, which the outer catch logs,
                                         // and no page opens. A tap on position 3 reads entry 3 of
                                         // every full list.
                                         RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                         // All fourteen lists are indexed with the same position.
                                         // Their shared length makes a position that is valid for
                                         // the title list valid for all of them.
                                         String Get_title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                         String Get_image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                         String Get_av = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);

                                         String Get_co = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

                                         String Get_ar = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                         String Get_catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                         String Get_id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);


                                         String Get_t1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);

                                         String Get_t2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);

                                         String Get_holi = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);

                                         String Get_add = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);


                                         String Get_d = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);


                                         String Get_l = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);


                                         String Get_ap = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);



                                         // The Bundle keys follow the JSON keys except in two
                                         // places: description goes under "desc" and cat_id under
                                         // "catid".
                                         ListingDetailFragment nextFrag = new ListingDetailFragment();

                                         FragmentManager fragmentManagerObjecat = getFragmentManager();

                                         try {
                                             Bundle extras = new Bundle();
                                             extras.putString("title", Get_title);
                                             extras.putString("image", Get_image);
                                             extras.putString("available", Get_av);
                                             extras.putString("contactno", Get_co);
                                             extras.putString("area", Get_ar);
                                             extras.putString("catid", Get_catid);
                                             extras.putString("id", Get_id);
                                             extras.putString("timem1", Get_t1);
                                             extras.putString("timem2", Get_t2);
                                             extras.putString("holidays", Get_holi);
                                             extras.putString("desc", Get_d);
                                             extras.putString("location", Get_l);
                                             extras.putString("uploader", Get_ap);
                                             extras.putString("address", Get_add);
                                             // Use the Bundle to pass data
                                             nextFrag.setArguments(extras);
                                             MainActivity.single = false;
                                             // add, rather than replace, keeps this fragment and
                                             // its view under the detail page. addToBackStack lets
                                             // Back remove the page and return to the same list
                                             // and search state.
                                             fragmentManagerObjecat.beginTransaction()
                                                     .setCustomAnimations(android.R.animator.fade_in,
                                                             android.R.animator.fade_out,
                                                             android.R.animator.fade_in,
                                                             android.R.animator.fade_out)
                                                     .add(R.id.main_fragment_container, nextFrag)
                                                     .addToBackStack(null)
                                                     .commit();
                                         }
                                         catch (RuntimeException e) {
                                             // commit throws IllegalStateException after the
                                             // activity has saved its state, and
                                             // getFragmentManager returns null after detach. In
                                             // either case the error is logged, the method
                                             // returns, and the search view stays expanded.
                                             e.printStackTrace();
                                             return;
                                         }
                                         // Reached only after a successful commit.
                                         MenuItemCompat.collapseActionView(searchItem);

                                     }
                                     else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                         // Same steps as the branch above, but the position
                                         // indexes the filtered lists built by filter. Position 0
                                         // is therefore the first matching title, not the first
                                         // loaded row.
                                         RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                         String Get_title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                         String Get_image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                         String Get_av = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);

                                         String Get_co = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);

                                         String Get_ar = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                                         String Get_t1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);

                                         String Get_t2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                         String Get_catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                         String Get_id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);


                                         String Get_holi = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);

                                         String Get_add = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);


                                         String Get_d = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);


                                         String Get_l = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);


                                         String Get_ap = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);



                                         // The Bundle uses the same keys as the full-list branch,
                                         // so the detail page receives the same layout of extras
                                         // whichever list set was read.
                                         ListingDetailFragment nextFrag = new ListingDetailFragment();

                                         FragmentManager fragmentManagerObjecat = getFragmentManager();

                                         try {
                                             Bundle extras = new Bundle();
                                             extras.putString("title", Get_title);
                                             extras.putString("image", Get_image);
                                             extras.putString("available", Get_av);
                                             extras.putString("contactno", Get_co);
                                             extras.putString("area", Get_ar);
                                             extras.putString("timem1", Get_t1);
                                             extras.putString("catid", Get_catid);
                                             extras.putString("id", Get_id);
                                             extras.putString("timem2", Get_t2);
                                             extras.putString("holidays", Get_holi);
                                             extras.putString("desc", Get_d);
                                             extras.putString("location", Get_l);
                                             extras.putString("uploader", Get_ap);
                                             extras.putString("address", Get_add);
                                             // Use the Bundle to pass data
                                             nextFrag.setArguments(extras);
                                             MainActivity.single = false;
                                             fragmentManagerObjecat.beginTransaction()
                                                     .setCustomAnimations(android.R.animator.fade_in,
                                                             android.R.animator.fade_out,
                                                             android.R.animator.fade_in,
                                                             android.R.animator.fade_out)
                                                     .add(R.id.main_fragment_container, nextFrag)
                                                     .addToBackStack(null)
                                                     .commit();

                                         }
                                         catch (RuntimeException e) {
                                             // Same failure handling as the full-list branch: the
                                             // error is logged, and the search view is not
                                             // collapsed.
                                             e.printStackTrace();
                                             return;
                                         }
                                         MenuItemCompat.collapseActionView(searchItem);
                                     }
                                 }
                                 catch (RuntimeException e){
                                     // Catches failures from the lookups in either branch, such as
                                     // an out-of-range position, so they are logged here instead
                                     // of being thrown on the main looper.
                                     e.printStackTrace();
                                 }             }
                        }
                    },250);

                }


                // Returning false leaves every event to the RecyclerView and its children, so
                // scrolling and child clicks behave as if this listener were absent.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // Arguments with a non-null "ad_id" take the d_runastro path, which also opens the first
        // result's detail page on its own. Every other case, including no arguments at all, loads
        // the list with runastro.
        if (getArguments()!=null){
            String getvalue = getArguments().getString("ad_id");
            if (getvalue != null) {
                d_runastro();
            }
            else {
                runastro();
            }
        }
        else {
            runastro();
        }
        return rootView;
    }

    /**
     * Forwards the Uri only while a listener is set, so it does nothing after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared, and the set calls below replace the earlier listeners
     * rather than adding more. The menu must contain R.id.menu_search with a SearchView as its
     * action view.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
         searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
        // Submitting and typing do the same work, so the list refilters on every keystroke as well
        // as on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Both conditions are the same test. An empty query shows a HomeRoomAdapter over
                // ListOfdataAdapter, which searching never changes.
                if (s.isEmpty() && s.length() == 0) {
                    // Installing a fresh HomeRoomAdapter makes the tap handler read the full lists
                    // again.
                    recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter,getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Recases the query: "pIZZA" becomes "Pizza" and "a" becomes "A". The else
                    // branch runs only for non-empty text, so substring(0, 1) has a character to
                    // take. filter matches case-insensitively, so for ASCII text the recasing does
                    // not change which titles match.
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // onQueryTextChange also fires when the last character is deleted. The resulting
                // "" takes this branch and restores the full list.
                if (s.isEmpty() && s.length() == 0) {
                    recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter,getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows the full list through the HomeRoomAdapter used on
                // first load.
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter,getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView that the close was handled, so it skips its own
                // clearing of the query text.
                return true;
            }
        });
    }


    /**
     * Finds every full-list title that contains the text as a literal, because Pattern.quote makes
     * "a.b" match only "a.b". It then rebuilds all fourteen filtered lists from those rows and
     * shows them through a new adapter. Stored titles have their commas turned into %, so a query
     * containing a comma matches no title.
     */
    public void filter(String text) {
        // Case-insensitive substring match on the typed text
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a live view, and copying it gives a fixed list that the loop
        // below can index by position.
        List<String> filteredColl = Lists.newArrayList(result);
        // Clearing first makes each call start over. Text that matches nothing leaves every
        // filtered list empty, and the new adapter then shows no rows.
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


        // First index in the full title list that has not yet been searched for a match.
        int from = 0;
        for (int i = 0; i < filteredColl.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredColl.get(i));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int k = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredColl.get(i)) + from;
            // For titles ["Tea House", "Cafe", "Teapot"] and text "tea": the first match searches
            // from 0 and gets k = 0, so from becomes 1. The second searches ["Cafe", "Teapot"],
            // finds index 1, and gets k = 1 + 1 = 2.
            from = k + 1;
            // k is valid for every full list, because all fourteen have the same length as the
            // title list it came from.
            String name = ImageUrlNameArrayListForClick.get(k);
            String name2 = ImageAreaNameArrayListForClick.get(k);
            String name3 = ImageContactnoNameArrayListForClick.get(k);
            String name4 = ImageAvailableNameArrayListForClick.get(k);
            String name5 = ImageUploaderNameArrayListForClick.get(k);


            ImageUrlNameArrayListForClick1.add(name);
            ImageAreaNameArrayListForClick1.add(name2);
            ImageContactnoNameArrayListForClick1.add(name3);
            ImageAvailableNameArrayListForClick1.add(name4);
            ImageUploaderNameArrayListForClick1.add(name5);


            String name6 = ImageDescriptionNameArrayListForClick.get(k);
            String name7 = ImageTimem1NameArrayListForClick.get(k);
            String name8 = ImageTimem2NameArrayListForClick.get(k);
            String name9 = ImageAddressNameArrayListForClick.get(k);
            String name10 = ImageHolidaysNameArrayListForClick.get(k);


            String name11 = ImageLocationNameArrayListForClick.get(k);


            final String name12 = ImageIdNameArrayListForClick.get(k);


            final String name13 = ImageCatidNameArrayListForClick.get(k);





            ImageDescriptionNameArrayListForClick1.add(name6);
            ImageTimem1NameArrayListForClick1.add(name7);
            ImageTimem2NameArrayListForClick1.add(name8);
            ImageAddressNameArrayListForClick1.add(name9);
            ImageHolidaysNameArrayListForClick1.add(name10);
            ImageLocationNameArrayListForClick1.add(name11);
            ImageIdNameArrayListForClick1.add(name12);
            ImageCatidNameArrayListForClick1.add(name13);
        }
        // Only the title, image, area, contact, available and uploader lists go to the adapter.
        // The other filtered lists are read only by the tap handler, to fill the detail page's
        // Bundle.
        recyclerViewadapter1 = new MasalaBhandarAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        // This adapter swap is what switches the tap handler over to the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Posts the session email plus AppData and MainActivity values as form fields, and parses the
     * JSON array reply into the lists and the first adapter. It then sets the button and the empty
     * or error views. The request waits up to (int) TimeUnit.SECONDS.toMillis(30) = 30000 ms with
     * zero retries, so a single timeout reaches the error listener.
     */
    public void runastro()
    {
        // Posts to ApiEndpoints.getMethod("63", "1"). Volley delivers both listeners on the main
        // thread, so they can touch views directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("63","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the whole response body at debug level.
                        Log.d("ContentValues", response);
                            try {
                                // The response must be a JSON array. Anything else throws
                                // JSONException, which is logged and shows the error views; the
                                // adapter stays unchanged.
                                JSONArray array = new JSONArray(response);
                                for (int i = 0; i < array.length(); i++) {
                                // One item per array element. It reaches ListOfdataAdapter only if
                                // the row is kept.
                                HomeRoomItem GetDataAdapter2 = new HomeRoomItem();
                                JSONObject json = null;
                                // A missing key ends this row's reads at that key. Unless the
                                // catch drops the row, the HomeRoomItem is added below.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    // getJSONObject throws when element i is not an object.
                                    // Nothing has been appended yet, so the catch drops the row.
                                    json = array.getJSONObject(i);
                                    // Commas in titles become % here, and commas in locations
                                    // become ' below. After the loop, the joined toString strings
                                    // then contain commas only as list separators: a title "A,B"
                                    // is stored as "A%B".
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter2.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // id and cat_id are read under literal keys, not the Image_
                                    // fields.
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }

                                // Reached for complete rows and for rows missing only rate, totalr
                                // or like_status, which keep those item values unset. Each kept
                                // row adds exactly one item here, so item index and list index
                                // stay aligned.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // Rebuilt over the whole item list, so a reply of "[]" still installs
                            // an empty HomeRoomAdapter.
                            recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter,getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                // toString joins the entries as "[a, b]", and a load with no kept
                                // rows gives "[]".
                                setLoc(ImageLocationNameArrayListForClick.toString());
                                setadd(ImageTitleNameArrayListForClick.toString());

                                // Shown first, then hidden again just below if no row was kept.
                                button1.setVisibility(View.VISIBLE);
                                button1.bringToFront();
                            // Tests the title list, so a reply whose rows were all dropped counts
                            // as empty, just like "[]".
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView=(TextView)rootView.findViewById(R.id.nodataa);
                                TextView textView2=(TextView)rootView.findViewById(R.id.nodata);
                                textView2.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                         // getActivity() is null after the fragment is detached, and the inflater
                         // needs an attached fragment. The broad catch logs the exception a late
                         // error would then cause.
                         try {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View customToastroot = layoutInflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) customToastroot.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast customtoast = new Toast(getActivity());
                            customtoast.setDuration(Toast.LENGTH_LONG);
                            customtoast.setView(customToastroot);
                            customtoast.show();
                            // Puts back the last HomeRoomAdapter that was set, or no adapter if no
                            // load has succeeded yet.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView textView=(TextView)rootView.findViewById(R.id.nodataerror);
                            TextView textView2=(TextView)rootView.findViewById(R.id.nodata);
                            textView2.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                        catch (Exception E)
                        {
                            E.printStackTrace();
                        }

                    }
                }
        ) {

            // Volley calls this when it builds the POST body. The email is "" when no session is
            // logged in. Hashtable throws NullPointerException on a null value, so every getter
            // used here must return non-null.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email="";
                if (SessionManager.isLoggedIn()) {
                    SessionManager mSessionManager;
                    mSessionManager = new SessionManager (GsmartApplication.getAppContext());
                    Map<String, String> user = mSessionManager.getUserDetails();
                    email= user.get("email");

                }
                Map<String,String> params = new Hashtable<>();
                params.put("email",email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;

            }};
        // On API 19 and lower, the security provider is installed through Google Play services
        // first. If that fails, the method returns before queueing, and the list is never loaded.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // Google Play will install latest OpenSSL
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // This local shadows the requestQueue field, which is reached below as
            // this.requestQueue. A stack is built on every call but used only while the field is
            // still null.
            HurlStack requestQueue;
            try {
                requestQueue = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // Falls back to a plain HurlStack when the TLS socket factory throws either
                // exception.
                requestQueue = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                requestQueue = new HurlStack();
            }
            if (this.requestQueue == null) {
                this.requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) requestQueue);
            }

        }
        else {
            // Newer releases use Volley's default stack. The queue is created on the first call.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        //Set the RetryPolicy
        RequestOfJSonArray .setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding the StringRequest object into requestQueue.
        requestQueue.add(RequestOfJSonArray );

    }

    /**
     * Same parsing, views and timeout as runastro, but posts the "ad_id" argument to
     * ApiEndpoints.getMethod("63", "7"). When rows arrive, it opens the first row's detail page by
     * itself after 100 ms. When none arrive, it dismisses and clears AppData.progressDialog.
     */
    public void d_runastro()
    {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("63","7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);

                        try {
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                HomeRoomItem GetDataAdapter2 = new HomeRoomItem();
                                JSONObject json = null;
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter2.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    GetDataAdapter2.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    GetDataAdapter2.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));
                                    GetDataAdapter2.setlike_status(json.getString("like_status"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }

                                // Same alignment as in runastro: one item per kept row, at the
                                // same index as that row's list entries.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // A reply of "[]" still installs an empty HomeRoomAdapter, as in
                            // runastro.
                            recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());

                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView = (TextView) rootView.findViewById(R.id.nodataa);
                                TextView textView2 = (TextView) rootView.findViewById(R.id.nodata);
                                textView2.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // Dismisses the shared dialog only if it exists and is showing,
                                // then clears the static reference in either case.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                                    AppData.progressDialog.dismiss();
                                AppData.progressDialog = null;
                            }
                            else
                            {
                                // Runs 100 ms later on this thread's looper, and reads row 0 of
                                // the full lists as they are at that moment.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Row 0 exists, because this branch is taken only when the
                                        // title list is non-empty.
                                        String Get_title = ImageTitleNameArrayListForClick.get(0);

                                        String Get_image = ImageUrlNameArrayListForClick.get(0);

                                        String Get_av = ImageAvailableNameArrayListForClick.get(0);

                                        String Get_co = ImageContactnoNameArrayListForClick.get(0);

                                        String Get_ar = ImageAreaNameArrayListForClick.get(0);
                                        String Get_catid = ImageCatidNameArrayListForClick.get(0);
                                        String Get_id = ImageIdNameArrayListForClick.get(0);


                                        String Get_t1 = ImageTimem1NameArrayListForClick.get(0);

                                        String Get_t2 = ImageTimem2NameArrayListForClick.get(0);

                                        String Get_holi = ImageHolidaysNameArrayListForClick.get(0);

                                        String Get_add = ImageAddressNameArrayListForClick.get(0);


                                        String Get_d = ImageDescriptionNameArrayListForClick.get(0);


                                        String Get_l = ImageLocationNameArrayListForClick.get(0);


                                        String Get_ap = ImageUploaderNameArrayListForClick.get(0);


                                        ListingDetailFragment nextFrag= new ListingDetailFragment();

                                        FragmentManager fragmentManagerObjecat = getFragmentManager();

                                        Bundle extras = new Bundle();
                                        extras.putString("title", Get_title);
                                        extras.putString("image", Get_image);
                                        extras.putString("available", Get_av);
                                        extras.putString("contactno", Get_co);
                                        extras.putString("area", Get_ar);
                                        // The keys match the tap handler's Bundle, including
                                        // "desc" and "catid".
                                        extras.putString("catid", Get_catid);
                                        extras.putString("id", Get_id);
                                        extras.putString("timem1", Get_t1);
                                        extras.putString("timem2", Get_t2);
                                        extras.putString("holidays", Get_holi);
                                        extras.putString("desc", Get_d);
                                        extras.putString("location", Get_l);
                                        extras.putString("uploader", Get_ap);
                                        extras.putString("address", Get_add);
                                        // Use the Bundle to pass data
                                        nextFrag.setArguments(extras);
                                        MainActivity.single = false;
                                        // getFragmentManager returns null after detach, so a
                                        // Runnable that fires late stops here without adding the
                                        // page. commitAllowingStateLoss does not throw after the
                                        // state is saved, but the transaction can then be lost on
                                        // restore.
                                        if (fragmentManagerObjecat == null) return;
                                        fragmentManagerObjecat.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, nextFrag)
                                                .addToBackStack(null)
                                                .commitAllowingStateLoss();

                                        // Collapses the search action view, as the tap handler
                                        // does after opening a page.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                }, 100);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Unlike runastro's error listener, this one only shows the toast and
                        // swallows any exception without logging. The adapter, the empty or error
                        // views, and the button are left unchanged.
                        try {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View customToastroot = layoutInflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) customToastroot.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast customtoast = new Toast(getActivity());
                            customtoast.setDuration(Toast.LENGTH_LONG);
                            customtoast.setView(customToastroot);
                            customtoast.show();
                        }
                        catch (Exception E)
                        {
                        }

                    }
                }
        ) {

            // Sends "ad_id" from the arguments. d_runastro is called only when that value is
            // non-null, which Hashtable requires. The email is "" when no session is logged in.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email="";
                if (SessionManager.isLoggedIn()) {
                    SessionManager mSessionManager;
                    mSessionManager = new SessionManager (GsmartApplication.getAppContext());
                    Map<String, String> user = mSessionManager.getUserDetails();
                    email= user.get("email");

                }
                Map<String,String> params = new Hashtable<>();
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha",AppData.getsha());
                params.put("email",email);
                return params;

            }};
        // Same provider install and stack setup as runastro. A failure returns before queueing, so
        // neither the list nor the automatic detail page appears.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // Google Play will install latest OpenSSL
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack requestQueue;
            try {
                requestQueue = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                requestQueue = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                requestQueue = new HurlStack();
            }
            if (this.requestQueue == null) {
                this.requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) requestQueue);
            }

        }
        else {
            // The same field runastro uses. Whichever loader runs first creates the queue.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        //Set the RetryPolicy
        RequestOfJSonArray .setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding the StringRequest object into requestQueue.
        requestQueue.add(RequestOfJSonArray );

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nothing in this class sets the listener again after this, so onButtonPressed does
        // nothing from here on.
        mListener = null;
    }

    /**
     * Callback used by onButtonPressed. A host that wants the Uri implements it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // Passes the same fourteen full lists that the loaders append to. A list added to the
        // loaders must also be added here, or a failed row would leave that list one entry longer
        // than the rest.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    /**
     * The static reference is cleared only while it still points at this list, so a list
     * registered later by other code is kept.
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
     * Stops the queue's dispatcher threads when the fragment is destroyed. The stopped queue stays
     * in the field and is not restarted by this class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
