/*
 * Shows a searchable list of listings fetched with a Volley POST, and opens a TailorDetailFragment
 * for the row the user taps. onCreateView builds the views and sends one request: runastro for the
 * general list, or d_runastro when the arguments carry "ad_id", whose reply also opens its first
 * row after 100 ms. Each kept row is appended both to ListOfdataAdapter, shown through
 * ListingAdapter, and to fourteen parallel string lists whose index i holds that row's fields.
 * Searching copies matching rows into a second set of parallel lists shown through
 * FilteredListingAdapter. A delayed tap handler reads whichever set belongs to the adapter
 * currently on the RecyclerView.
 */
package com.obdetec.terminator.gsmart.tailor;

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
 * A simple {@link Fragment} subclass.
 * Use the {@link RoomListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RoomListFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Keys read from each JSON object of a response. The keys "id", "cat_id", "rate", "totalr" and
     * "like_status" are read as literal strings instead.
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
     * Set after each parsed response to the toString of the full location list (loc) and the full
     * title list (add), and passed to LocationActivity by the floating button. Example: locations
     * "1,2" and "3,4" are stored as "1'2" and "3'4", so loc becomes "[1'2, 3'4]" and its only
     * commas are the list separators.
     */
    private String loc;
    private String add;
    private Context mContext;
    /**
     * The request most recently built by runastro or d_runastro; each call replaces it before
     * adding it to the queue.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Stopped in onDestroy; while it is null the next request call goes through the queue setup
     * again.
     */
    private RequestQueue requestQueue;
    /**
     * Listing objects in response order, one for each row that reaches the add. ListingAdapter
     * shows this list whenever no filter is applied.
     */
    private List<Listing> ListOfdataAdapter;
    private SearchView searchView;
    /**
     * Filtered set, with the "1" suffix: filter clears and refills it so that index j holds the
     * fields of the j-th matching row. All fourteen lists must stay the same length, because the
     * tap handler reads every one of them at the same position.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick,ImageContactnoNameArrayListForClick1;

    /**
     * Full set: each kept row appends one entry to every list, so a position in any of these lists
     * lines up with the same position in ListOfdataAdapter.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick,ImageUrlNameArrayListForClick,ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageAreaNameArrayListForClick,ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick,ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick,ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageDescriptionNameArrayListForClick,ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick,ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageIdNameArrayListForClick,ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick,ImageCatidNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick,ImageUploaderNameArrayListForClick1;

    private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * The adapter set after loading, or after the search is cleared or closed. The tap handler
     * compares the RecyclerView's current adapter with this reference and with
     * recyclerViewadapter1, by identity, to choose which list set to index.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Built by the latest filter call over the filtered lists and shown while a non-empty query is
     * active.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter position of the tapped row, written by the delayed tap runnable just before it
     * indexes the lists.
     */
    private int RecyclerViewItemPosition;
    private Network network;
    private Cache cache;
    /**
     * Root view inflated in onCreateView; the response handlers look up the no-data views through
     * it.
     */
    private View v;
    /**
     * Search menu item found in onPrepareOptionsMenu; its action view is collapsed after a detail
     * fragment is opened.
     */
    private MenuItem searchItem;
    /**
     * Opens LocationActivity. It is hidden whenever a response yields no rows, cannot be parsed,
     * or fails in runastro.
     */
    private FloatingActionButton button1;
    /**
     * Child under the most recent touch. A completed tap copies it for the delayed tap runnable.
     */
    private View view;
    private String mParam1;
    private String mParam2;

    /**
     * Read by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public RoomListFragment() {
        // Required empty public constructor
    }
    public String getLoc() {
        return loc;
    }

    public void setLoc(String Loc) {
        this.loc = Loc;
    }
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RoomListFragment.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
        // Arguments set here survive the fragment being recreated by the system, unlike values
        // passed through a constructor.
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, so both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call onPrepareOptionsMenu is not invoked for this fragment, and the search
        // listeners would never be attached.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        // The ShimmerRecyclerView that every adapter below is set on, and the list the touch
        // listener watches.
        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tests the full location list, not loc. An empty list, whether no response has
                // been parsed yet or the last one kept no rows, shows a toast instead of starting
                // the activity.
                if (ImageLocationNameArrayListForClick.isEmpty() )
                {
                            View layout;
                        LayoutInflater inflater = getLayoutInflater();
                    layout= inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity()
                            .findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast=new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                else
                {
                        // "locc" carries loc and "add" carries add, the joined location and title
                        // strings built after the last parsed response.
                        Intent intent = new Intent(getActivity(), LocationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("locc", getLoc());
                        bundle.putString("add", getadd());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

            }
        });

        // Every list is created anew on each onCreateView, before the request below is sent,
        // because the response handlers append to these lists and the tap handler reads them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
         cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
         network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick= new ArrayList<>();
        ImageAreaNameArrayListForClick= new ArrayList<>();
        ImageTimem1NameArrayListForClick= new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick= new ArrayList<>();
        ImageHolidaysNameArrayListForClick= new ArrayList<>();
        ImageAddressNameArrayListForClick= new ArrayList<>();
        ImageCatidNameArrayListForClick= new ArrayList<>();
        ImageIdNameArrayListForClick= new ArrayList<>();
        ImageDescriptionNameArrayListForClick= new ArrayList<>();
        ImageLocationNameArrayListForClick= new ArrayList<>();
        ImageUploaderNameArrayListForClick= new ArrayList<>();


        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1= new ArrayList<>();
        ImageAreaNameArrayListForClick1= new ArrayList<>();
        ImageCatidNameArrayListForClick1= new ArrayList<>();
        ImageIdNameArrayListForClick1= new ArrayList<>();
        ImageTimem1NameArrayListForClick1= new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1= new ArrayList<>();
        ImageHolidaysNameArrayListForClick1= new ArrayList<>();
        ImageAddressNameArrayListForClick1= new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();

         // Must exist before runastro or d_runastro runs, since their response handlers add one
         // Listing per kept row.
         ListOfdataAdapter = new ArrayList<>();

        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full layout pass for them.
        shimmerRecyclerView.setHasFixedSize(true);

        // Rows are laid out in a single vertical column.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen item views in the cache before handing them to the recycled
        // pool.
        shimmerRecyclerView.setItemViewCacheSize(1000 * 10);

        // Detects row taps at the RecyclerView level, so the item views need no click listeners of
        // their own.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so onTouchEvent reports true only for the up event that
            // completes a tap. A drag beyond the touch slop or a long press gives no onSingleTapUp
            // and is not treated as a tap.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    // a single tap counts as a click on the item
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // Looked up on every event reaching this listener, so view follows the child under
                // the latest touch.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Published so the runnable can compute the position from it; onDestroyView clears
                // it if it still points at this list.
                MainActivity.recycler = recyclerView;
                // Because of the short-circuit, the detector only sees events that land on a
                // child; events over empty space never reach it.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // The tap is handled 250 ms later, not inside the touch callback. The runnable
                    // reads tappedView, copied now, so a later touch does not change its row, and
                    // it acts only if MainActivity.like is true when it runs.
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (MainActivity.like) {
                                       // Any RuntimeException in the lookups or the transaction is
                                       // printed and the tap is ignored. For example, a row that
                                       // has left the list gives getChildAdapterPosition -1
                                       // (RecyclerView.NO_POSITION), and get(-1) throws
                                       // IndexOutOfBoundsException.
                                       try {
                                    // Identity check: recyclerViewadapter selects the full lists,
                                    // recyclerViewadapter1 the filtered ones. Any other adapter,
                                    // including none, leaves the tap unhandled.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter ) {
                                        // Uses MainActivity.recycler as it is when the runnable
                                        // runs, together with the tappedView captured at tap time.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String name = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String phone = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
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
                                        // The detail fragment is added over the container rather
                                        // than replacing it, so this list stays underneath, and
                                        // addToBackStack lets Back remove the detail again.
                                        Fragment fragment=new TailorDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title",name);
                                        bundle.putString("image",image);
                                        bundle.putString("available",available);
                                        bundle.putString("contactno",phone);
                                        bundle.putString("area",area);
                                        bundle.putString("catid",catid);
                                        bundle.putString("id",id);
                                        bundle.putString("timem1",timem1);
                                        bundle.putString("timem2",timem2);
                                        bundle.putString("holidays",holidays);
                                        bundle.putString("desc",desc);
                                        bundle.putString("location",location);
                                        bundle.putString("uploader",uploader);
                                        bundle.putString("address",address);

                                        fragment.setArguments(bundle);
                                        MainActivity.single=false;

                                        // commit only schedules the transaction. If the activity
                                        // state has already been saved, commit throws
                                        // IllegalStateException, which the catch below prints.
                                        fragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        // Collapses the expanded search view once the detail has
                                        // been added.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                     else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // The same position lookup, but here it indexes the
                                        // filtered lists, whose row j is the j-th match of the
                                        // latest filter.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String name = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String phone = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                                        Fragment fragment=new TailorDetailFragment();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title",name);
                                        bundle.putString("image",image);
                                        bundle.putString("available",available);
                                        bundle.putString("contactno",phone);
                                        bundle.putString("area",area);

                                        bundle.putString("timem1",timem1);
                                        bundle.putString("catid",catid);
                                        bundle.putString("id",id);
                                        bundle.putString("timem2",timem2);
                                        bundle.putString("holidays",holidays);
                                        bundle.putString("desc",desc);
                                        bundle.putString("location",location);
                                        bundle.putString("uploader",uploader);
                                        bundle.putString("address",address);

                                        fragment.setArguments(bundle);
                                           MainActivity.single=false;

                                        fragmentManager
                                                .beginTransaction()
                                                .setCustomAnimations(
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment)
                                                .addToBackStack(null)
                                                .commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }                            } catch(RuntimeException e) {
                                                // The tap is dropped after the trace is printed; no
                                                // state has been changed before the failing call
                                                // except RecyclerViewItemPosition.
                                                e.printStackTrace();
                                            }                               }
                                }
                            },250);
                }
                // Returns false for every event, so the RecyclerView never hands the gesture to
                // this listener; scrolling and child touches carry on normally.
                return false;
            }

            // Not called, since onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) 
            { 
            }

            // Empty, so this listener keeps watching events even when a child asks its parents not
            // to intercept.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // A non-null "ad_id" argument selects d_runastro, which posts that id and opens the first
        // returned row. In every other case runastro posts the state, city, speciality and area
        // values.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runastro();
            } else {
                runastro();
            }
        }
        else {
            runastro();

        }
        return v;
    }

    /**
     * Forwards uri to the listener when one is set; otherwise it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    /**
     * Runs each time the options menu is prepared, so these listeners are set again and replace
     * the previous ones. searchView is used straight away, so the menu must contain
     * R.id.menu_search backed by an androidx SearchView.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // An empty query shows every listing again through a ListingAdapter over
                // ListOfdataAdapter, as after loading. It is stored as recyclerViewadapter, so taps
                // still index the full lists.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The old adapter is notified before filter puts a new recyclerViewadapter1 on
                    // the list.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first letter and lower-cases the rest, so "sHIRT" becomes
                    // "Shirt". substring(0, 1) cannot fail here because this branch only runs for
                    // non-empty text.
                    String newString = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    // filter rebuilds the filtered lists and swaps recyclerViewadapter1 onto the
                    // list.
                    filter(newString);
                }


                // Returning true marks the submit as handled by this listener, so SearchView does
                // not run its default search action.
                return true;
            }

            // Handled the same way as submit, so the list is filtered on every keystroke. Clearing
            // the box brings back the full list through a new ListingAdapter.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String newString = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newString);
                }
                return true;
            }
        });
        // Closing the search view puts a fresh ListingAdapter over all rows back on the list.
        // Returning true replaces SearchView's default close handling of clearing the query and
        // dismissing the view.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // The previous adapter is notified before it is replaced by the new one below.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });

    }


    /**
     * Keeps the full titles that contain text anywhere, ignoring case, and rebuilds all fourteen
     * filtered lists from the matching rows of the full lists. Then it builds a
     * FilteredListingAdapter from six of them and sets it on the list. When nothing matches, every
     * filtered list is left empty and an empty adapter is shown.
     */
    public void filter(String text) {
        // the search text is matched literally, not as a regular expression
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // Every filtered list is cleared before refilling, because the adapter and the tap handler
        // read them together by position.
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
        //filtering done here now we have to add our result in arraylist
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {
            // The title comes from temp, which is already the matching full-list entry, so only
            // the other fields need the index lookup.
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int ii = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            // Example: full titles ["Ace Tailor", "Bob", "Ace Tailor"] and text "tail" give temp
            // ["Ace Tailor", "Ace Tailor"]. The first lookup searches from 0, finds 0 and sets
            // from to 1; the second searches sublist(1, 3), finds index 1 there and adds from to
            // get 2. Each filtered row therefore copies its own row's fields.
            from = ii + 1;
            // Only title, url, area, contact, available and uploader reach FilteredListingAdapter.
            // The other eight lists are filled so that the tap handler can build the full detail
            // bundle from the same position.
            String x = ImageUrlNameArrayListForClick.get(ii);
            String y = ImageAreaNameArrayListForClick.get(ii);
            String z = ImageContactnoNameArrayListForClick.get(ii);
            String w = ImageAvailableNameArrayListForClick.get(ii);
            String v = ImageUploaderNameArrayListForClick.get(ii);
            ImageUrlNameArrayListForClick1.add(x);
            ImageAreaNameArrayListForClick1.add(y);
            ImageContactnoNameArrayListForClick1.add(z);
            ImageAvailableNameArrayListForClick1.add(w);
            ImageUploaderNameArrayListForClick1.add(v);

            String a = ImageDescriptionNameArrayListForClick.get(ii);
            String b = ImageTimem1NameArrayListForClick.get(ii);
            String c = ImageTimem2NameArrayListForClick.get(ii);
            String d = ImageAddressNameArrayListForClick.get(ii);
            String e = ImageHolidaysNameArrayListForClick.get(ii);
            String f = ImageLocationNameArrayListForClick.get(ii);
            String g = ImageIdNameArrayListForClick.get(ii);
            String h = ImageCatidNameArrayListForClick.get(ii);
            ImageDescriptionNameArrayListForClick1.add(a);
            ImageTimem1NameArrayListForClick1.add(b);
            ImageTimem2NameArrayListForClick1.add(c);
            ImageAddressNameArrayListForClick1.add(d);
            ImageHolidaysNameArrayListForClick1.add(e);
            ImageLocationNameArrayListForClick1.add(f);
            ImageIdNameArrayListForClick1.add(g);
            ImageCatidNameArrayListForClick1.add(h);
        }
        //adding data from arraylist to adapter
        recyclerViewadapter1 = new FilteredListingAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1,getActivity());

        //setting adapter to recyclerview
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Posts the general list request to ApiEndpoints.getMethod("64", "1"). The response listener
     * appends the parsed rows to the full lists and ListOfdataAdapter, then shows them. On API 19
     * or below the method returns without sending if Google Play services cannot install a
     * security provider.
     */
    public void runastro(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("64","1"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the whole response body at debug level before parsing.
                        Log.d("ContentValues", response);
                            // Parsing json array response
                            // loop through each json object
                            try {
                                // The body must be a JSON array; an object or plain text throws
                                // JSONException, which the outer catch handles.
                                JSONArray jsonArray = new JSONArray(response);
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    Listing listings = new Listing();

                                    JSONObject json = null;
                                    // count is the full lists' length before this row, so the
                                    // catch can tell whether the row got through every list
                                    // append.
                                    int count = ImageTitleNameArrayListForClick.size();
                                    // Each field is appended to its list right after it is read. A
                                    // missing key therefore leaves the lists filled for earlier
                                    // keys one entry longer than the rest.
                                    try {
                                        json = jsonArray.getJSONObject(i);
                                        // Commas in titles become "%", so add, built from the
                                        // title list's toString, has commas only between entries.
                                        listings.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                        ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                        listings.setImageUrl(json.getString(Image_URL));
                                        ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                        listings.setAvailable(json.getString(Image_Available));
                                        ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                        listings.setContactno(json.getString(Image_Contactno));
                                        ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                        listings.setArea(json.getString(Image_Area));
                                        ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                        listings.setTimem1(json.getString(Image_Timem1));
                                        ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                        listings.setTimem2(json.getString(Image_Timem2));
                                        ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                        listings.setHolidays(json.getString(Image_Holidays));
                                        ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                        listings.setAddress(json.getString(Image_Address));
                                        ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                        listings.setDescription(json.getString(Image_Description));
                                        ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                        listings.setId(json.getString("id"));
                                        ImageIdNameArrayListForClick.add(json.getString("id"));
                                        listings.setCatid(json.getString("cat_id"));
                                        ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                        // Commas in locations become an apostrophe, for the same
                                        // reason with loc.
                                        listings.setLocation(json.getString(Image_Location).replace(",", "'"));
                                        ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                        listings.setUploader(json.getString(Image_Uploader));
                                        ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                        // rate, totalr and like_status go only into the Listing
                                        // and are read after uploader, so if one of them is
                                        // missing the row is still kept, with that field unset.
                                        listings.setAvg(json.getString("rate"));
                                        listings.setTotal(json.getString("totalr"));
                                        listings.setlike_status(json.getString("like_status"));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // If uploader, the last list appended to, is still at
                                        // count, the row failed before all its list appends were
                                        // done. trimLists(count) then passes that length to
                                        // RowLists.trimTo, and continue skips the Listing.
                                        // Example: with count 3, a missing "area" leaves title,
                                        // url, available and contactno at 4 and the rest at 3;
                                        // uploader is 3, so the row is trimmed and skipped.
                                        if (ImageUploaderNameArrayListForClick.size() == count) {
                                            trimLists(count);
                                            continue;
                                        }
                                    }

                                    // Rows from a repeated request land after any existing rows,
                                    // since neither the lists nor ListOfdataAdapter are cleared
                                    // here.
                                    ListOfdataAdapter.add(listings);

                                }
                                // recyclerViewadapter is assigned before it is set on the list, so
                                // the tap handler's identity check selects the full lists.
                                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                                // Both strings are rebuilt from the whole lists, so they also
                                // include rows kept from any earlier response.
                                setLoc(ImageLocationNameArrayListForClick.toString());
                                setadd(ImageTitleNameArrayListForClick.toString());
                                // The button is shown and brought above the list on every parsed
                                // response, then hidden again below if no title was kept.
                                button1.setVisibility(View.VISIBLE);
                                button1.bringToFront();
                                // An empty array, or an array whose rows were all skipped, shows
                                // both no-data views.
                                if (ImageTitleNameArrayListForClick.isEmpty()) {
                                    TextView nodata = (TextView) v.findViewById(R.id.nodataa);
                                    ((TextView) v.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                                    nodata.setVisibility(View.VISIBLE);
                                    button1.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                // A response that is not a JSON array is printed, leaves the adapter
                                // as it was and shows the no-data views.
                                e.printStackTrace();
                                v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // getActivity() returns null once the fragment is detached, so the whole
                        // body is wrapped and any exception is printed instead of crashing.
                        try {
                            View layout;
                            LayoutInflater inflater = getLayoutInflater();
                            // The toast text is R.string.slownet for any Volley error, including a
                            // timeout after the single 30 s attempt.
                            layout= inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity()
                                    .findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast=new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Puts back recyclerViewadapter, which is still null if no response
                            // has been parsed yet, leaving the list empty.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The error views differ from the parse-failure ones: nodataerror is
                            // shown together with nodata.
                            TextView nodataerror = (TextView) v.findViewById(R.id.nodataerror);
                            ((TextView) v.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                            nodataerror.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
        ) {

            // Volley calls this when it builds the POST body and form-encodes the returned map.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // A logged-out user sends an empty email.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    String uemail = user.get("email");
                    email = uemail;
                }
                // Hashtable rejects null values with a NullPointerException, so every value put
                // below must be non-null. A logged-in user whose details lack "email" would throw
                // here.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                // The speciality and area come from static MainActivity getters, read when the
                // body is built, not when runastro was called.
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());

                return params;
            }
        };
        // The queue setup only runs while requestQueue is null, so on API 19 or below the provider
        // install and TLS stack setup happen at most once per fragment after success.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Google Play will install latest OpenSSL
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Shows a notification with the repair status and returns without sending.
                // requestQueue stays null, so the next call tries the install again.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Returns silently without sending; the user gets no toast and the no-data views
                // are not shown.
                return;
            }
            HurlStack hurlStack = null;

            try {
                // The null argument means no URL rewriter. If building TLSSocketFactory throws,
                // the catches fall back to a default HurlStack, so a queue is still created.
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
            // The RequestQueue is created on the first call and reused after.
            requestQueue = Volley.newRequestQueue((Context) getActivity(), (HttpStack) hurlStack);

        } else if (requestQueue == null) {
            // On newer platforms the default Volley queue and network stack are used.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // A 30,000 ms timeout (TimeUnit.SECONDS.toMillis(30)), 0 retries and a backoff multiplier
        // of 1.0: one attempt, then onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        // Adding the request starts it; the listeners above run on the main thread when it
        // completes.
        requestQueue.add(RequestOfJSonArray);

    }
    /**
     * Posts "ad_id" from the arguments to ApiEndpoints.getMethod("64", "7") and parses the reply
     * like runastro. When at least one row is kept, it then opens a TailorDetailFragment for the
     * first row of the full lists after 100 ms.
     */
    public void d_runastro(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("64", "7"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        // Parsing json array response
                        // loop through each json object
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Listing listings = new Listing();

                                JSONObject json = null;
                                // Same per-row rollback as runastro: count is the list length
                                // before the row, and a row that fails before its uploader append
                                // is trimmed and skipped.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = jsonArray.getJSONObject(i);
                                    listings.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    listings.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    listings.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    listings.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    listings.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    listings.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    listings.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    listings.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    listings.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    listings.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    listings.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    listings.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    listings.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    listings.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    listings.setAvg(json.getString("rate"));
                                    listings.setTotal(json.getString("totalr"));
                                    listings.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                // adding the listing to the list
                                ListOfdataAdapter.add(listings);
                            }
                            // Assigned before it is set so that later taps index the full lists.
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // When no row is kept, the shared AppData.progressDialog is dismissed
                            // if it is showing and then cleared.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodata = (TextView) v.findViewById(R.id.nodataa);
                                ((TextView) v.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                    if (AppData.progressDialog != null) {
                                        if (AppData.progressDialog.isShowing()) {
                                            AppData.progressDialog.dismiss();
                                        }
                                    }
                                    // Cleared even when no dialog was showing, so later code finds
                                    // no dialog.
                                    AppData.progressDialog = null;
                            }
                            else {
                                // The Handler is created here on the main thread, where Volley
                                // delivers responses, so run also executes on the main thread.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                            // Reads index 0 of the full lists, which is the first
                                            // row kept from this response only if the lists were
                                            // empty before it.
                                            String name = ImageTitleNameArrayListForClick.get(0);
                                            String image = ImageUrlNameArrayListForClick.get(0);
                                            String available = ImageAvailableNameArrayListForClick.get(0);
                                            String phone = ImageContactnoNameArrayListForClick.get(0);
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
                                            Fragment fragment = new TailorDetailFragment();
                                            FragmentManager fragmentManager = getFragmentManager();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", name);
                                            bundle.putString("image", image);
                                            bundle.putString("available", available);
                                            bundle.putString("contactno", phone);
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
                                            MainActivity.single=false;
                                            // Returns without opening the detail when the fragment
                                            // has no manager any more, for example after being
                                            // detached during the 100 ms delay.
                                            if (fragmentManager == null) return;

                                            // commitAllowingStateLoss lets the transaction go
                                            // through even after the activity state has been
                                            // saved, at the cost of losing it if that state is
                                            // restored.
                                            fragmentManager
                                                    .beginTransaction()
                                                    .setCustomAnimations(
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out,
                                                            android.R.animator.fade_in,
                                                            android.R.animator.fade_out)
                                                    .add(R.id.main_fragment_container, fragment)
                                                    .addToBackStack(null)
                                                    .commitAllowingStateLoss();
                                            MenuItemCompat.collapseActionView(searchItem);
                                        }
                                }, 100);
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON array shows the no-data views and hides
                            // the button, leaving the adapter unchanged.
                            e.printStackTrace();
                            v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the toast is shown; the no-data views and the button stay as they
                        // were, and any exception is discarded without a trace.
                        try {
                            View layout;
                            LayoutInflater inflater = getLayoutInflater();
                            layout= inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity()
                                    .findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast=new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        } catch (Exception e) {
                        }
                    }

                }
        ) {

            // Sends "ad_id" from the arguments; onCreateView only calls d_runastro when that
            // argument is non-null, and the Hashtable would throw on a null value.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    String uemail = user.get("email");
                    email = uemail;
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id",  getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }
        };

        // Same queue setup as runastro; both methods share requestQueue, so whichever runs first
        // creates it.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // Google Play will install latest OpenSSL
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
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

            requestQueue = Volley.newRequestQueue((Context) getActivity(), (HttpStack) hurlStack);

        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // One 30 s attempt with no retries, as in runastro.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Runs when the view hierarchy is torn down, which can happen while the fragment itself stays
     * alive on the back stack.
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
     * Stops the queue's dispatchers, so no further queued requests from this fragment are
     * processed after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener so the detached fragment holds no reference to its host.
        mListener = null;
    }

    /**
     * Receives interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri passed to onButtonPressed.
         */
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes size and all fourteen full lists to RowLists.trimTo. The filtered lists and
     * ListOfdataAdapter are not touched, so callers invoke it before the row's Listing has been
     * added.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
