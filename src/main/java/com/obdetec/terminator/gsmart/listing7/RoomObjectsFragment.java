/*
 * Shows a list of listings fetched over HTTP with Volley, lets the user search it, and opens a
 * SinglePlumberFragment for a tapped row. onCreateView builds the view and calls one of two
 * loaders: runastro sends the state, city, area and speciality filters, and d_runastro, chosen
 * when an "ad_id" argument is present, requests one ad and opens its first row by itself. Each
 * response appends one entry per array element to fourteen parallel string lists and to a list of
 * PlumberListing objects, so index i means the same listing everywhere. Search text runs filter,
 * which copies the matching rows into a second set of parallel lists shown by
 * ListingSearchAdapter. A tap reads whichever set belongs to the adapter attached at that moment,
 * and the floating button passes the joined locations and titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.listing7;

import static android.content.ContentValues.TAG;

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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every list used by the click handlers, filter and the response listeners is created in
 * onCreateView, so all of them depend on onCreateView having run first.
 */
public class RoomObjectsFragment extends Fragment{

    /**
     * Callback slot that onButtonPressed forwards to; onDetach sets it back to null.
     */
    private OnFragmentInteractionListener mListener;

    public RoomObjectsFragment() {
        // Required empty public constructor
    }

    /**
     * loc and add hold the location and title lists joined by List.toString after each response,
     * for example titles "A,B" and "C" give "[A%B, C]"; the floating button sends them to
     * LocationActivity under "locc" and "add".
     */
    private String loc;
    private String add;
    public String getLoc() {
        return loc;
    }

    public void setLoc(String s) {
        this.loc = s;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String s) {
        this.add = s;
    }
    /**
     * Stores the two strings under "param1" and "param2", and onCreate copies them into mParam1
     * and mParam2. No "ad_id" is set here, so a fragment made this way loads through runastro.
     */
    public static RoomObjectsFragment newInstance(String param1, String param2) {
        RoomObjectsFragment fragment = new RoomObjectsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the bare constructor is used; both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Shared by runastro and d_runastro; each call replaces it with a new request before putting
     * that request on the queue.
     */
    private StringRequest RequestOfJSonArray;

    /**
     * JSON keys read from each element of the response array. The keys "id", "cat_id", "rate",
     * "totalr" and "like_status" are instead written as literals inside the listeners.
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
     * Full per-row lists. runastro and d_runastro append one entry per array element to each of
     * them, so index i in every list is the same listing. The tap handler reads them by adapter
     * position while PlumberAdapter is attached.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick ;
    private ArrayList<String> ImageUrlNameArrayListForClick ;
    /**
     * Lists ending in 1 are rebuilt by filter with only the matching rows, in the same order as in
     * the full lists. They back ListingSearchAdapter, and the tap handler reads them while that
     * adapter is attached.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;
    private ArrayList<String> ImageUrlNameArrayListForClick1;

    private ArrayList<String> ImageAvailableNameArrayListForClick ;
    private ArrayList<String> ImageContactnoNameArrayListForClick ;
    private ArrayList<String> ImageAreaNameArrayListForClick ;

    private ArrayList<String> ImageTimem1NameArrayListForClick ;
    private ArrayList<String> ImageTimem2NameArrayListForClick ;
    private ArrayList<String> ImageHolidaysNameArrayListForClick ;

    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick ;
    private ArrayList<String> ImageLocationNameArrayListForClick ;
    private ArrayList<String> ImageUploaderNameArrayListForClick ;

    private ArrayList<String> ImageAvailableNameArrayListForClick1 ;
    private ArrayList<String> ImageContactnoNameArrayListForClick1 ;
    private ArrayList<String> ImageAreaNameArrayListForClick1 ;

    private ArrayList<String> ImageTimem1NameArrayListForClick1 ;
    private ArrayList<String> ImageTimem2NameArrayListForClick1 ;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1 ;

    private ArrayList<String> ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    private ArrayList<String> ImageLocationNameArrayListForClick1 ;
    private ArrayList<String> ImageUploaderNameArrayListForClick1 ;

    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick1;

    private ShimmerRecyclerView shimmerRecyclerView;

    /**
     * The tap handler compares the attached adapter with these two fields by identity to pick
     * which set of lists to read. Each field must therefore be reassigned whenever a new adapter
     * of its kind is attached.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    private RecyclerView.Adapter recyclerViewadapter1;

    // Declaring Layout Manager.
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    // Declaring View.
    private View view,rootView;

    // Declaring Context.
    private Context mContext;

    /**
     * Adapter position of the last tapped row, written just before it is used as the index into
     * the lists.
     */
    private int RecyclerViewItemPosition;
    private Network network;
    private Cache cache;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * One PlumberListing per array element of every response, including elements whose parsing
     * stopped partway; PlumberAdapter shows this list.
     */
    private List<PlumberListing> ListOfdataAdapter;

    private FloatingActionButton button1;
    /**
     * Shared by runastro and d_runastro. Which HTTP stack it uses is decided by the SDK level at
     * the time of the first call.
     */
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets this fragment take part in the options menu, so that onPrepareOptionsMenu gets the
        // chance to wire up the search view.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list stays empty until a response with at least one row arrives.
                // Before loading, or after an empty answer, the button only shows the no-data
                // toast.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {

                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both strings were set by setLoc and setadd at the moment these lists were
                    // filled, so they match the list checked above.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    View toastView = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // set the text in the view
                    TextView tv = toastView.findViewById(R.id.text);
                    tv.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    toast.show();
                }
            }
        });
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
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
        ListOfdataAdapter = new ArrayList<>();

        // Tells RecyclerView that adapter content changes never change its own size, so it does
        // not need to lay itself out again for them.
        shimmerRecyclerView.setHasFixedSize(true);

        // Setting RecyclerView type LinearLayout.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views in the view cache before they go to the recycled
        // pool, so scrolling back rarely rebinds rows.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Adding On Item Touch Listener for RecyclerView.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // The detector returns true from onTouchEvent only for the up event of a plain single
            // tap, so scrolls and flings never open a row.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {
                // The touched child is stored in a field; the delayed Runnable reads a copy of it
                // taken at the tap (tappedView) 250 ms later.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Published to MainActivity so that the delayed Runnable below reads the adapter
                // position through it.
                MainActivity.recycler = recyclerView;

                // Only a tap over a child starts the delayed handling; everything else passes
                // straight through.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The no-argument Handler is bound to the current thread's looper, which is
                    // the UI thread here, so the Runnable runs on the UI thread 250 ms after the
                    // tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // MainActivity.like is read when the Runnable runs, 250 ms after the
                            // tap, not at the moment of the tap; while it is false nothing opens.
                            if (MainActivity.like) {
                                try {
                                    // Identity check on the attached adapter. PlumberAdapter means
                                    // the full lists are on screen and ListingSearchAdapter means
                                    // the filtered ones, so the same position maps to different
                                    // rows in the two cases.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {


                                        // getChildAdapterPosition returns -1 when the view is no
                                        // longer bound to a row. get(-1) then throws
                                        // IndexOutOfBoundsException, which the outer catch logs
                                        // without opening anything.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // Getting image name from Click item index position.
                                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);


                                        // Creating new Fragment.
                                        Fragment fragment = new SinglePlumberFragment();

                                        // Creating Fragment Manager for backstack.
                                        FragmentManager fragmentManager = getFragmentManager();


                                        // If the fragment is detached, getFragmentManager returns
                                        // null and beginTransaction throws NullPointerException.
                                        // The catch logs the error and returns before the search
                                        // view is collapsed.
                                        try {

                                            // Values are passed exactly as stored, so commas in
                                            // the title arrive as % and commas in the location
                                            // arrive as an apostrophe.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("image", image);

                                            bundle.putString("available", available);
                                            bundle.putString("contactno", contactno);
                                            bundle.putString("area", area);
                                            bundle.putString("catid", catid);
                                            bundle.putString("id", id);
                                            bundle.putString("timem1", timem1);
                                            bundle.putString("timem2", timem2);
                                            bundle.putString("holidays", holidays);
                                            bundle.putString("desc", desc);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);

                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;

                                            // Using add rather than replace keeps this list
                                            // fragment underneath the detail page. addToBackStack
                                            // lets Back remove the detail page and reveal the list
                                            // again, with the same fades.
                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in,  /* enter */
                                                            android.R.animator.fade_out, /* exit */
                                                            android.R.animator.fade_in,   /* popEnter */
                                                            android.R.animator.fade_out  /* popExit */)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();

                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }

                                        // Reached only after a successful commit, because both
                                        // catch paths return first.
                                        MenuItemCompat.collapseActionView(searchItem);

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the branch above, but here positions index
                                        // the lists rebuilt by filter, so position 0 is the first
                                        // match rather than the first listing.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // Getting image name from Click item index position.
                                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String desc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);


                                        // Creating new Fragment.
                                        Fragment fragment = new SinglePlumberFragment();

                                        // Creating Fragment Manager for backstack.
                                        FragmentManager fragmentManager = getFragmentManager();


                                        try {

                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", title);
                                            bundle.putString("image", image);

                                            bundle.putString("available", available);
                                            bundle.putString("contactno", contactno);
                                            bundle.putString("area", area);
                                            bundle.putString("timem1", timem1);
                                            bundle.putString("catid", catid);
                                            bundle.putString("id", id);
                                            bundle.putString("timem2", timem2);
                                            bundle.putString("holidays", holidays);
                                            bundle.putString("desc", desc);
                                            bundle.putString("location", location);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", address);

                                            fragment.setArguments(bundle);
                                            MainActivity.single = false;

                                            fragmentManager.beginTransaction()
                                                    .setCustomAnimations(android.R.animator.fade_in,  /* enter */
                                                            android.R.animator.fade_out, /* exit */
                                                            android.R.animator.fade_in,   /* popEnter */
                                                            android.R.animator.fade_out  /* popExit */)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commit();

                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }

                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Catches errors from a stale position, or from lists shorter
                                    // than that position, so a bad tap is only logged.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }

                // Never claims the event, so taps and scrolls still reach the rows and the
                // RecyclerView itself.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {}

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}


        });

        // Calling JSON HTTP method.
        if (getArguments() != null) {
            // An "ad_id" argument selects d_runastro, which requests that single ad and opens it.
            // Without that key, or without any arguments, runastro loads the list for the current
            // filters.
            String s = getArguments().getString("ad_id");

            if(s != null) {
                d_runastro();
            } else {
                runastro();
            }
        } else {
            runastro();
        }
        return rootView;
    }

    /**
     * Does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    private SearchView searchView;
    private MenuItem searchItem;
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared: it looks up the search item again and replaces both
        // listeners, so only the latest ones act. searchItem is also what the tap handlers
        // collapse after opening a row.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(final String text) {

                // An empty query restores every row through a new PlumberAdapter over
                // ListOfdataAdapter, as shown after loading.
                if (text.isEmpty() && text.length() == 0) {

                    recyclerViewadapter = new PlumberAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // The query is recased before filtering, for example "pLUMB" becomes "Plumb".
                    // The else branch guarantees at least one character, so substring(0, 1) does
                    // not throw.
                    String vowels = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();

                    filter(vowels);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {

                // Called on every keystroke, so the list narrows as the user types. Clearing the
                // text restores every row in the same way as submitting empty text.
                if (newText.isEmpty() && newText.length() == 0) {

                    recyclerViewadapter = new PlumberAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    String vowels = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();

                    filter(vowels);
                }

                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {

                // Closing the search shows all rows again through a fresh PlumberAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                // Reassigning recyclerViewadapter makes the identity check in the tap handler
                // select the full lists again.
                recyclerViewadapter = new PlumberAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });

    }
    /**
     * Rebuilds the filtered lists from the titles that contain text and attaches a new
     * ListingSearchAdapter over them. The full lists are read but never changed.
     */
    public void filter(String text) {

        // The search text is matched literally, not as a regular expression.
        final Collection<String> filtered = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));

        // Collections2.filter returns a live filtered view, so it is copied into a plain list
        // before the loop indexes into it.
        List<String> filterList;
        filterList = Lists.newArrayList(filtered);

        // All fourteen filtered lists are cleared together, so each search starts from empty and
        // the lists keep the same length.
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

        // Holds the full-list position of the previous match. Starting at -1 makes the first
        // search cover the whole list.
        int index = -1;
        for (int i = 0; i < filterList.size(); i++) {
            ImageTitleNameArrayListForClick1
                    .add(filterList.get(i));

            // indexOf, searching after the previous match, finds the matched title's position in
            // the full lists, and the other fields of the row are copied from that same index.
            index = ImageTitleNameArrayListForClick.subList(index + 1, ImageTitleNameArrayListForClick.size()).indexOf(filterList.get(i)) + index + 1;
            // Example with titles [A, Bob, Bobby, Bob] and text "Bob": the matches are Bob, Bobby,
            // Bob. index becomes 1 + (-1) + 1 = 1, then the sublist from 2 gives 0 + 1 + 1 = 2,
            // then the sublist from 3 gives 0 + 2 + 1 = 3. Duplicate titles therefore map to
            // different rows.
            String b = ImageUrlNameArrayListForClick.get(index);
            String c = ImageAreaNameArrayListForClick.get(index);
            String d = ImageContactnoNameArrayListForClick.get(index);
            String e = ImageAvailableNameArrayListForClick.get(index);
            String h = ImageUploaderNameArrayListForClick.get(index);

            ImageUrlNameArrayListForClick1.add(b);
            ImageAreaNameArrayListForClick1.add(c);
            ImageContactnoNameArrayListForClick1.add(d);
            ImageAvailableNameArrayListForClick1.add(e);
            ImageUploaderNameArrayListForClick1.add(h);

            String a2 = ImageDescriptionNameArrayListForClick.get(index);
            String b2 = ImageTimem1NameArrayListForClick.get(index);

            String c2 = ImageTimem2NameArrayListForClick.get(index);
            String d2 = ImageAddressNameArrayListForClick.get(index);

            String e2 = ImageHolidaysNameArrayListForClick.get(index);
            String q = ImageLocationNameArrayListForClick.get(index);
            String f22 = ImageIdNameArrayListForClick.get(index);
            String g22 = ImageCatidNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(a2);
            ImageTimem1NameArrayListForClick1.add(b2);
            ImageTimem2NameArrayListForClick1.add(c2);
            ImageAddressNameArrayListForClick1.add(d2);
            ImageHolidaysNameArrayListForClick1.add(e2);
            ImageLocationNameArrayListForClick1.add(q);
            ImageIdNameArrayListForClick1.add(f22);
            ImageCatidNameArrayListForClick1.add(g22);

        }
        // Only six of the filtered lists feed the adapter. The other eight are read by the tap
        // handler when a matched row is opened.
        recyclerViewadapter1 = new ListingSearchAdapter(
                ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Requests the listing for the selected state, city, speciality and area, then fills the full
     * lists and shows them with PlumberAdapter. The rows are appended to whatever the lists
     * already hold.
     */
    public void runastro() {

        // Creating string request with post method.
        RequestOfJSonArray =   new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("62", "1"), new Response.Listener<String>() {

            // Volley delivers this on the main thread once the whole body has been received.
            @Override
            public void onResponse(String ServerResponse) {
                Log.d(TAG, ServerResponse);

                try {


                    // The JSONArray constructor throws JSONException when the body is not a JSON
                    // array, for example an object or plain text, and control goes to the outer
                    // catch.
                    JSONArray jsonArray = new JSONArray(ServerResponse);

                    // Looping through JSONArray
                    for (int i = 0; i < jsonArray.length(); i++) {

                        PlumberListing ImageNameDemo = new PlumberListing();
                        // Creating JSONObject from JSONArray.
                        JSONObject json = null;
                        // row is the index this element takes in every full list. It is read
                        // before any add, so it is still correct if parsing stops partway.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {

                            // If element i is not an object, this throws before anything has been
                            // added, so every list is still at length row when padRowLists runs.
                            json = jsonArray.getJSONObject(i);

                            // Commas in titles become % and commas in locations become an
                            // apostrophe. In the strings that toString builds for setadd and
                            // setLoc, a comma therefore only separates rows.
                            ImageNameDemo.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            ImageNameDemo.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            ImageNameDemo.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            ImageNameDemo.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            ImageNameDemo.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            ImageNameDemo.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            ImageNameDemo.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            ImageNameDemo.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            ImageNameDemo.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            ImageNameDemo.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // id and cat_id go into the lists so that a tap can put them in the
                            // detail bundle. rate, totalr and like_status are kept only on the
                            // PlumberListing.
                            ImageNameDemo.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            ImageNameDemo.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            ImageNameDemo.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            ImageNameDemo.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            ImageNameDemo.setAvg(json.getString("rate"));
                            ImageNameDemo.setTotal(json.getString("totalr"));

                            ImageNameDemo.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            // getString throws for a missing key, which leaves the earlier lists
                            // one entry longer than the later ones. padRowLists is given row + 1,
                            // the length every list must reach so that index row means this
                            // element in all fourteen.
                            padRowLists(row + 1);
                        }

                        // Added even after a failure, so ListOfdataAdapter keeps one entry per
                        // array element and its positions line up with the full lists.
                        ListOfdataAdapter.add(ImageNameDemo);
                    }

                    // A new PlumberAdapter over the accumulated list replaces any filtered
                    // adapter, so an active search stops showing when a response arrives.
                    recyclerViewadapter = new PlumberAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Rebuilt from the whole lists each time, for example titles "A,B" and "C"
                    // give "[A%B, C]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront keeps the button drawn above the list; the check below hides it
                    // again when no row exists.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // Checks the full lists, not this response alone, because rows accumulate
                    // across responses.
                    if(ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataa = rootView.findViewById(R.id.nodataa);
                        TextView nodata = rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataa.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView nodataa = rootView.findViewById(R.id.nodataa);
                    TextView nodata = rootView.findViewById(R.id.nodata);
                    nodata.setVisibility(View.VISIBLE);
                    nodataa.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {

            // Network failures and the timeout both arrive here. The try covers a detached
            // fragment, where getActivity returns null and the inflate call throws.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                    try {
                        View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        // set the text in the view
                        TextView tv = toastView.findViewById(R.id.text);
                        tv.setText(R.string.slownet);

                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toastView);
                        toast.show();


                        // Re-attaches the last PlumberAdapter. Before any successful response this
                        // field is null, and the list is then left with no adapter.
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        TextView nodataerror = rootView.findViewById(R.id.nodataerror);
                        TextView nodata = rootView.findViewById(R.id.nodata);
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

                // Creating Map String Params.
                String email = "";

                // A guest sends an empty email; a logged-in user sends the email from the stored
                // session details.
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }

                // Hashtable rejects null values with NullPointerException, so each value put below
                // must be non-null when the request is sent.
                Map<String, String> params = new Hashtable<>();

                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());

                // The speciality chosen in MainActivity is sent under the key "available".
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;
            }

        };

        // Used as the initial timeout in milliseconds. With zero retries set below, the request
        // gets a single attempt of up to 30000 ms before the error listener runs.
        int socketTimeout = 30000;// 30 seconds

        // At SDK level 19 and below, the security provider is updated and a TLSSocketFactory stack
        // is built before the queue is made. Later levels use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            HttpStack stack;
            try {
                // Google Play will install latest OpenSSL
                ProviderInstaller.installIfNeeded(getContext());

            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                // Returning here puts no request on the queue, so neither listener runs and the
                // list keeps whatever it was showing.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able to
                // install an up-to-date Provider.
                return;
            }

            try {
                // If TLSSocketFactory cannot be built, a plain HurlStack is used instead, so the
                // request is still sent.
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

            // The RequestQueue is built on the first call and stopped in onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
        } else {
            // Creating RequestQueue.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
// Adding the StringRequest object into requestQueue.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Requests the single ad named by the "ad_id" argument and appends its rows to the full lists
     * in the same way as runastro. Once rows exist, it opens the first one as a
     * SinglePlumberFragment after 100 ms.
     */
    public void d_runastro() {

        // Creating string request with post method.
        RequestOfJSonArray =   new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("62", "7"), new Response.Listener<String>() {

            @Override
            public void onResponse(String ServerResponse) {
                Log.d(TAG, ServerResponse);

                try {


                    JSONArray jsonArray = new JSONArray(ServerResponse);

                    // Looping through JSONArray
                    for (int i = 0; i < jsonArray.length(); i++) {

                        PlumberListing ImageNameDemo = new PlumberListing();
                        // Creating JSONObject from JSONArray.
                        JSONObject json = null;
                        int row = ImageTitleNameArrayListForClick.size();
                        try {

                            json = jsonArray.getJSONObject(i);

                            ImageNameDemo.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                            ImageNameDemo.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            ImageNameDemo.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            ImageNameDemo.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            ImageNameDemo.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            ImageNameDemo.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            ImageNameDemo.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            ImageNameDemo.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            ImageNameDemo.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            ImageNameDemo.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            ImageNameDemo.setId(json.getString("id"));
                            ImageIdNameArrayListForClick.add(json.getString("id"));
                            ImageNameDemo.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            ImageNameDemo.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            ImageNameDemo.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            ImageNameDemo.setAvg(json.getString("rate"));
                            ImageNameDemo.setTotal(json.getString("totalr"));

                            ImageNameDemo.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            padRowLists(row + 1);
                        }

                        ListOfdataAdapter.add(ImageNameDemo);
                    }

                    recyclerViewadapter = new PlumberAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // As in runastro, the check is on the full lists; here it also decides whether
                    // the first row is opened automatically.
                    if(ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodataa = rootView.findViewById(R.id.nodataa);
                        TextView nodata = rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodataa.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // The shared progress dialog is dismissed and cleared when the ad is not
                        // found (or the body is not an array). On success it is left to the detail page.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }

                        AppData.progressDialog = null;
                    } else {
                        // Index 0 is read because onCreateView created the lists empty just before
                        // calling d_runastro. The Runnable runs on the UI thread 100 ms after the
                        // response.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                String title = ImageTitleNameArrayListForClick.get(0);

                                String image = ImageUrlNameArrayListForClick.get(0);

                                String available = ImageAvailableNameArrayListForClick.get(0);
                                String contactno = ImageContactnoNameArrayListForClick.get(0);
                                String area = ImageAreaNameArrayListForClick.get(0);
                                String catid = ImageCatidNameArrayListForClick.get(0);
                                String id = ImageIdNameArrayListForClick.get(0);
                                String timem1 = ImageTimem1NameArrayListForClick.get(0);
                                String timem2 = ImageTimem2NameArrayListForClick.get(0);
                                String holidays = ImageHolidaysNameArrayListForClick.get(0);
                                String address = ImageAddressNameArrayListForClick.get(0);
                                String desc = ImageDescriptionNameArrayListForClick.get(0);
                                String location = ImageLocationNameArrayListForClick.get(0);
                                String uploader = ImageUploaderNameArrayListForClick.get(0);


                                // Creating new Fragment.
                                Fragment fragment = new SinglePlumberFragment();

                                // Creating Fragment Manager for backstack.
                                FragmentManager fragmentManager = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", title);
                                bundle.putString("image", image);

                                bundle.putString("available", available);
                                bundle.putString("contactno", contactno);
                                bundle.putString("area", area);
                                bundle.putString("catid", catid);
                                bundle.putString("id", id);
                                bundle.putString("timem1", timem1);
                                bundle.putString("timem2", timem2);
                                bundle.putString("holidays", holidays);
                                bundle.putString("desc", desc);
                                bundle.putString("location", location);
                                bundle.putString("uploader", uploader);
                                bundle.putString("address", address);
                                fragment.setArguments(bundle);
                                MainActivity.single = false;

                                // getFragmentManager returns null once the fragment is detached;
                                // the bundle is then dropped and nothing opens.
                                if (fragmentManager == null) return;
                                // commitAllowingStateLoss lets the transaction run even after the
                                // activity has saved its state, where commit would throw
                                // IllegalStateException. The added page may then be missing after
                                // a restore.
                                fragmentManager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in,  /* enter */
                                                android.R.animator.fade_out, /* exit */
                                                android.R.animator.fade_in,   /* popEnter */
                                                android.R.animator.fade_out  /* popExit */)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null)
                                        .commitAllowingStateLoss();

                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView nodataa = rootView.findViewById(R.id.nodataa);
                    TextView nodata = rootView.findViewById(R.id.nodata);
                    nodata.setVisibility(View.VISIBLE);
                    nodataa.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                    if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                        AppData.progressDialog.dismiss();
                    }
                    AppData.progressDialog = null;
                }
            }
        }, new Response.ErrorListener() {

            // Unlike runastro, only the toast is shown here. The no-data views stay hidden and
            // AppData.progressDialog is not touched.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                try {
                    View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // set the text in the view
                    TextView tv = toastView.findViewById(R.id.text);
                    tv.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    toast.show();
                } catch (Exception e) {
                }

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Creating Map String Params.
                String email = "";

                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                }

                Map<String, String> params = new Hashtable<>();

                // Read at send time. The arguments are non-null because onCreateView calls
                // d_runastro only after finding "ad_id" in them.
                params.put("ad_id", getArguments().getString("ad_id"));

                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;
            }

        };

        int socketTimeout = 30000;// 30 seconds

        if (Build.VERSION.SDK_INT <= 19) {
            HttpStack stack;
            try {
                // Google Play will install latest OpenSSL
                ProviderInstaller.installIfNeeded(getContext());

            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able to
                // install an up-to-date Provider.
                return;
            }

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
        } else {
            // Creating RequestQueue.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
// Adding the StringRequest object into requestQueue.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Passes one target size and all fourteen full lists to RowLists.padTo in a single call. The
     * filtered lists are left alone because filter rebuilds them from the full ones.
     */
    private void padRowLists(int size) {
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
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the dispatcher threads of the queue that runastro or d_runastro built; no queue
        // exists if neither ever ran.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, onButtonPressed forwards nothing.
        mListener = null;
    }


    /**
     * Callback type held in mListener; within this class only onButtonPressed calls
     * onFragmentInteraction.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
