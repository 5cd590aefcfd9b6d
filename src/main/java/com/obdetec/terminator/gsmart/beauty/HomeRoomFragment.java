/*
 * Loads a list of listings from the server, lets the user search it by title, and opens a
 * SingleBeautyFragment with one listing's details when a row is tapped. onCreateView builds the
 * views and twenty-six parallel string lists, then starts one of two POST requests: d_runbeauty
 * when the arguments carry an "ad_id", runbeauty otherwise. Each response appends one value per
 * record to the thirteen unsuffixed lists, where index i in every list describes the same listing,
 * and one Listing to ListOfdataAdapter, which BeautyAdapter displays. filter copies matching rows
 * into the thirteen lists ending in 1 and shows them through SimpleBeautyAdapter. The tap handler
 * picks which family to read by comparing the RecyclerView's current adapter with the two adapter
 * fields, and the floating button sends the joined locations and titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.beauty;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The touch listener, the search listeners, the Handler runnables and the Volley response
 * callbacks all run on the main thread and share these fields. The thirteen unsuffixed lists must
 * stay the same length as each other, and so must the thirteen suffixed ones, because every reader
 * indexes all lists of a family with one position.
 */
public class HomeRoomFragment extends Fragment {
    private FloatingActionButton fab;
    /**
     * Holds ImageLocationNameArrayListForClick.toString() after each successful load, for example
     * "[a, b]", and is sent to LocationActivity as "locc"; it stays null until a response arrives.
     */
    private String loc;
    /**
     * Holds the title list's toString() after each successful load and is sent to LocationActivity
     * under the key "add".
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
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * One Listing per parsed record, in response order. BeautyAdapter is built over this list
     * after a load, and clearing or closing the search builds a new BeautyAdapter over it again.
     */
    List<Listing> ListOfdataAdapter;
    Context mContext;
    MenuItem searchItem;
    SearchView searchView;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows ListOfdataAdapter and recyclerViewadapter1 shows the filtered
     * lists. The tap handler compares the RecyclerView's adapter with these references, so any
     * adapter installed on the list must also be stored in one of them, or taps on its rows do
     * nothing.
     */
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    /**
     * The last request built by runbeauty or d_runbeauty; it is replaced on every load.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Each load creates its own queue; this field holds only the latest one, which onDestroyView
     * stops.
     */
    RequestQueue requestQueue;
    Cache cache;
    Network network;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Row data is kept as parallel lists. The unsuffixed family holds every loaded record in
     * response order; the family ending in 1 holds only the rows filter matched, in the same
     * relative order.
     */
    ArrayList<String> ImageTitleNameArrayListForClick, ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick, ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick, ImageIdNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick, ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick, ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick, ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick, ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick, ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick, ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick, ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageCatidNameArrayListForClick, ImageCatidNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick, ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick, ImageLocationNameArrayListForClick1;
    /**
     * JSON keys read from each response record. Image_Id and the literal "id" used later name the
     * same key, so both setters that read them get the same string.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Id = "id";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Holidays = "holidays";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    /**
     * Adapter position of the last tapped row, written inside the delayed tap Runnable just before
     * the lists are read.
     */
    int RecyclerViewItemPosition;
    /**
     * Row view under the most recent touch, or null when the touch fell outside every row.
     */
    View touchedView;
    /**
     * Kept so the response and error callbacks can find the no-data text views after onCreateView
     * has returned.
     */
    View rootView;
    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment from
     * saved state.
     */
    public HomeRoomFragment() {

    }

    /**
     * Stores param1 and param2 in the arguments. It does not set "ad_id", so a fragment made only
     * through this factory loads through runbeauty.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called for this fragment and the search view
        // would never get its listeners.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location list is empty before any response and after an empty one, so in
                // those cases the nodata toast appears instead of the map.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both strings cover every loaded listing, not only the rows matching a
                    // current search, because setLoc and setadd are fed from the unsuffixed lists.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Every list is created afresh here, so a recreated view starts empty and only the
        // response that follows fills it.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        // Tells the RecyclerView that adapter changes never alter its own size, so item changes
        // skip a full relayout of the parent.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen rows bound instead of recycling them, so scrolling back
        // over a loaded list does not rebind rows.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent returns true on the
            // up event that ends a single tap. A down event returns false since onDown is not
            // overridden, and a press that turns into a long press or moves out of the tap area
            // never reaches onSingleTapUp.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                // Runs for every touch. The touched row and the RecyclerView are saved in fields;
                // a completed tap copies the row into tappedView, which the delayed Runnable below
                // reads 250 ms later, so a second touch in between does not replace it.
                touchedView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                // The static field lets the delayed Runnable reach this RecyclerView through
                // MainActivity; onDestroyView clears it when it still points at this list.
                MainActivity.recycler = recyclerView;
                // The null check comes first, so events that land outside every row are never
                // passed to the gesture detector; a tap counts only when its up event is over a
                // row.
                if (touchedView != null && gestureDetector.onTouchEvent(event)) {
                    final View tappedView = touchedView;
                    // new Handler() binds to the looper of the current thread, the main one here,
                    // so run() executes on the UI thread 250 ms after the tap ends.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is read when run() executes, not at touch time, so a tap
                            // opens details only if MainActivity.like is true 250 ms later.
                            if (MainActivity.like) {
                                try {
                                    // The adapter's identity decides which list family a position
                                    // indexes. recyclerViewadapter always shows the full lists,
                                    // whether it is the BeautyAdapter from the first load or one
                                    // restored after search.
                                    // recyclerViewadapter1 shows the filtered lists.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // If the row was unbound during the delay,
                                        // getChildAdapterPosition returns -1
                                        // (RecyclerView.NO_POSITION) and get(-1) throws
                                        // IndexOutOfBoundsException, which the outer catch logs,
                                        // so the tap is dropped.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        // The same position is read from all thirteen unsuffixed
                                        // lists; each must hold at least position + 1 entries,
                                        // which the parsers keep by appending to all of them per
                                        // record.
                                        String Imagetitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageURL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String ImageId = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imagecontactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imagearea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imagecatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imagetimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imagetimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imageholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imageaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imagedesc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imagelocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // The thirteen values go into the detail fragment's
                                        // arguments under the keys below; note the category id is
                                        // stored as "catid" although the response key is "cat_id".
                                        SingleBeautyFragment fn = new SingleBeautyFragment();
                                        FragmentManager fm = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", Imagetitle);
                                            bundle.putString("image", ImageURL);
                                            bundle.putString("id", ImageId);
                                            bundle.putString("catid", imagecatid);
                                            bundle.putString("contactno", imagecontactno);
                                            bundle.putString("area", imagearea);
                                            bundle.putString("timem1", imagetimem1);
                                            bundle.putString("timem2", imagetimem2);
                                            bundle.putString("holidays", imageholidays);
                                            bundle.putString("desc", imagedesc);
                                            bundle.putString("location", imagelocation);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", imageaddress);
                                            fn.setArguments(bundle);
                                            MainActivity.single = false;
                                            // add rather than replace keeps this fragment and its
                                            // view alive under the detail in
                                            // main_fragment_container, and addToBackStack lets
                                            // Back remove the detail and show the list again as it
                                            // was.
                                            fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fn).addToBackStack(null).commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        // Collapses the search action view once the detail
                                        // fragment has been committed.
                                        MenuItemCompat.collapseActionView(searchItem);
                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the branch above, but the position indexes
                                        // filter's result lists, because SimpleBeautyAdapter was
                                        // built over them and its rows follow their order.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        String Imagetitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageURL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String ImageId = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imagecontactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imagearea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imagecatid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imagetimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imagetimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imageholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imageaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imagedesc = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imagelocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        SingleBeautyFragment fn = new SingleBeautyFragment();
                                        FragmentManager fm = getFragmentManager();
                                        try {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("title", Imagetitle);
                                            bundle.putString("image", ImageURL);
                                            bundle.putString("id", ImageId);
                                            bundle.putString("catid", imagecatid);
                                            bundle.putString("contactno", imagecontactno);
                                            bundle.putString("area", imagearea);
                                            bundle.putString("timem1", imagetimem1);
                                            bundle.putString("timem2", imagetimem2);
                                            bundle.putString("holidays", imageholidays);
                                            bundle.putString("desc", imagedesc);
                                            bundle.putString("location", imagelocation);
                                            bundle.putString("uploader", uploader);
                                            bundle.putString("address", imageaddress);
                                            fn.setArguments(bundle);
                                            MainActivity.single = false;
                                            fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fn).addToBackStack(null).commit();
                                        } catch (RuntimeException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (
                                        RuntimeException e)
                                {
                                    // Any runtime failure in either branch, such as a stale
                                    // position, ends the tap with only a logged stack trace.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returning false leaves every event with the RecyclerView, so scrolling and the
                // rows' own click handling keep working; this listener only watches touches.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // A non-null "ad_id" argument selects d_runbeauty, which posts that id and then opens the
        // first returned listing; no arguments, or arguments without that key, fall back to
        // runbeauty.
        if (getArguments() != null) {
            String ad_id = getArguments().getString("ad_id");
            if (ad_id != null) {
                d_runbeauty();
            } else {
                runbeauty();
            }
        } else {
            runbeauty();
        }
        return rootView;
    }

    /**
     * Forwards the Uri to mListener only when a listener is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list through a new BeautyAdapter over
                // ListOfdataAdapter.
                if (query.isEmpty() && query.length() == 0) {
                    // Storing the new adapter in recyclerViewadapter keeps the tap handler reading
                    // the unsuffixed lists for these rows.
                    recyclerViewadapter = new BeautyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is non-empty here, so substring(0, 1) has a character to take:
                    // "sPA" becomes "Spa" before it is passed to filter.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new BeautyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Same capitalisation as on submit: "sA" becomes "Sa".
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new BeautyAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Matches titles against the query, copies each match's row from the unsuffixed lists into the
     * lists ending in 1 and shows them. The match uses find, so "spa" matches "Day Spa" and "SPA
     * World"; Pattern.quote makes "a.b" match only the literal text. Titles were stored with
     * commas turned into "%", so a query containing a comma matches nothing.
     */
    public void filter(String query) {
        // from com.google.common.collect; the query is matched as plain text, ignoring case
        Iterable<String> matched = Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))
        );
        // Copies the matched titles into a List so each match can be read by index while the
        // result lists are rebuilt.
        List<String> list = Lists.newArrayList(matched);
        // All thirteen result lists are cleared first, so each call replaces the previous result
        // instead of adding to it.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        // Index in the full lists of the previous match, -1 before the first one.
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            ImageTitleNameArrayListForClick1.add(list.get(i));
            // Matches keep the order of the full list, so each search starts after the previous
            // match and listings with duplicate titles keep their own details. The index is into
            // the unsuffixed lists, so they must stay in step with the title list.
            position += 1 + ImageTitleNameArrayListForClick.subList(position + 1, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i));
            // Example: full titles [Spa, Salon, Spa] and query "spa" give list [Spa, Spa]. The
            // first search of subList(0, 3) finds index 0, so position = -1 + 1 + 0 = 0. The
            // second searches subList(1, 3) = [Salon, Spa], finds 1, so position = 0 + 1 + 1 = 2,
            // the second Spa's own row.
            String Imageurl = ImageUrlNameArrayListForClick.get(position);
            String Imagearea = ImageAreaNameArrayListForClick.get(position);
            String Imagecontactno = ImageContactnoNameArrayListForClick.get(position);
            String Imageuploader = ImageUploaderNameArrayListForClick.get(position);
            ImageUrlNameArrayListForClick1.add(Imageurl);
            ImageAreaNameArrayListForClick1.add(Imagearea);
            ImageContactnoNameArrayListForClick1.add(Imagecontactno);
            ImageUploaderNameArrayListForClick1.add(Imageuploader);
            String Imagedescription = ImageDescriptionNameArrayListForClick.get(position);
            String Imagetimem1 = ImageTimem1NameArrayListForClick.get(position);
            String Imagetimem2 = ImageTimem2NameArrayListForClick.get(position);
            String Imageaddress = ImageAddressNameArrayListForClick.get(position);
            String Imageholidays = ImageHolidaysNameArrayListForClick.get(position);
            String Imagelocation = ImageLocationNameArrayListForClick.get(position);
            String ImageId = ImageIdNameArrayListForClick.get(position);
            String Imagecatid = ImageCatidNameArrayListForClick.get(position);
            ImageDescriptionNameArrayListForClick1.add(Imagedescription);
            ImageTimem1NameArrayListForClick1.add(Imagetimem1);
            ImageTimem2NameArrayListForClick1.add(Imagetimem2);
            ImageAddressNameArrayListForClick1.add(Imageaddress);
            ImageHolidaysNameArrayListForClick1.add(Imageholidays);
            ImageLocationNameArrayListForClick1.add(Imagelocation);
            ImageIdNameArrayListForClick1.add(ImageId);
            ImageCatidNameArrayListForClick1.add(Imagecatid);
        }
        // The adapter receives five of the thirteen result lists: titles, urls, areas, contact
        // numbers and uploaders; the other eight are read only when a filtered row is tapped.
        recyclerViewadapter1 = new SimpleBeautyAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        // Installing recyclerViewadapter1 is what makes the tap handler switch to the suffixed
        // lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }
    /**
     * Posts the session email, sha, state, city and area; parses the JSON array reply into the row
     * lists and ListOfdataAdapter; then shows the list and the map button, or the no-data views
     * when no record parsed.
     */
    public void runbeauty() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("34", "1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    // A body that is not a JSON array throws here and goes to showLoadError,
                    // leaving the lists and ListOfdataAdapter unchanged.
                    JSONArray array = new JSONArray(response);
                    // Fields are appended to the unsuffixed lists one at a time. A JSONException
                    // partway through a record is caught per record. If it comes before every list
                    // got its field, the lists are cut back and the record is skipped; otherwise
                    // the Listing is still added, holding only the fields set before the failure.
                    for (int i = 0; i < array.length(); i++) {
                        Listing ListViewDetails = new Listing();
                        // count is the shared list length before this record. The uploader list is
                        // appended last, so it still has this length only if parsing stopped
                        // before reaching it.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            JSONObject json = array.getJSONObject(i);
                            // Commas in titles become "%" and commas in locations become "'", so
                            // the comma-space separators in the lists' toString(), used for setLoc
                            // and setadd, are the only commas: titles ["A, B", "C"] join to "[A%
                            // B, C]" rather than "[A, B, C]".
                            ListViewDetails.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add((json.getString(Image_Name)).replace(",", "%"));
                            ListViewDetails.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            // Image_Id is "id", so setAvailable here and setId below store the
                            // same string on the Listing.
                            ListViewDetails.setAvailable(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            ListViewDetails.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            ListViewDetails.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            ListViewDetails.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            ListViewDetails.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            ListViewDetails.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            ListViewDetails.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            ListViewDetails.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            ListViewDetails.setId(json.getString("id"));
                            ListViewDetails.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            ListViewDetails.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            ListViewDetails.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            // rate, totalr and like_status go only into the Listing. A record
                            // missing one of them fails after all thirteen lists got their entry,
                            // so the size check below does not trim it and its Listing is added
                            // without those values.
                            ListViewDetails.setAvg(json.getString("rate"));
                            ListViewDetails.setTotal(json.getString("totalr"));
                            ListViewDetails.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Example: a record without "area" has appended title, url, id and
                            // contactno, but the uploader list still has size count, so
                            // trimLists(count) is given the size from before the record and the
                            // loop skips to the next element.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // ListOfdataAdapter gets one Listing per array element whose list fields
                        // all parsed.
                        ListOfdataAdapter.add(ListViewDetails);
                    }
                    // A new BeautyAdapter is built even when nothing parsed, and it becomes the
                    // adapter the tap handler recognises as the full list.
                    recyclerViewadapter = new BeautyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // loc and add are recomputed from the full unsuffixed lists after every load.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    fab.setVisibility(View.VISIBLE);
                    fab.bringToFront();
                    // Empty means no record parsed; the map button shown just above is hidden
                    // again and the two no-data texts appear.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodatatext = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodatatext.setVisibility(View.VISIBLE);
                        fab.setVisibility(View.GONE);
                    }
                } catch (JSONException j) {
                    j.printStackTrace();
                    showLoadError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // set a message
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // recyclerViewadapter is null here unless an earlier load or a search reset
                    // already built one.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    TextView nodataerror = (TextView) rootView.findViewById(R.id.nodataerror);
                    TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                    nodata.setVisibility(View.VISIBLE);
                    nodataerror.setVisibility(View.VISIBLE);
                    fab.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Users who are not logged in send an empty email rather than omitting the key.
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session;
                    session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }
                Map<String, String> MyData = new Hashtable<>();
                MyData.put("email", email);
                MyData.put("sha", AppData.getsha());
                MyData.put("state_id", AppData.getpoststate());
                MyData.put("city_id", AppData.getpostcity());
                MyData.put("area", MainActivity.getArea());
                return MyData;
            }
        };
        // On API level 19 and lower, the security provider is installed through Google Play
        // services and a HurlStack over TLSSocketFactory is used. A Play services error returns
        // before any queue exists, so no request is sent and the view keeps its current state; the
        // repairable case also posts Play services' error notification.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack;
            try {
                // If the socket factory cannot be built, the failure is logged and a default
                // HurlStack is used, so the request still goes out.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30 second timeout with 0 retries, so a timed-out POST is sent only once and the failure
        // goes straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Like runbeauty, but posts only the "ad_id" argument, sha and email. An empty reply dismisses
     * the AppData progress dialog and shows the no-data views; a non-empty one opens the first
     * listing's details on its own after 100 ms.
     */
    public void d_runbeauty() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("34", "7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        Listing ListViewDetails = new Listing();
                        // Same partial-record rule as in runbeauty: the uploader list, appended
                        // last, decides whether the record is trimmed and skipped.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            JSONObject json = array.getJSONObject(i);
                            ListViewDetails.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add((json.getString(Image_Name)).replace(",", "%"));
                            ListViewDetails.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            ListViewDetails.setAvailable(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                            ListViewDetails.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            ListViewDetails.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            ListViewDetails.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            ListViewDetails.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            ListViewDetails.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            ListViewDetails.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            ListViewDetails.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            ListViewDetails.setId(json.getString("id"));
                            ListViewDetails.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                            ListViewDetails.setLocation(json.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                            ListViewDetails.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            ListViewDetails.setAvg(json.getString("rate"));
                            ListViewDetails.setTotal(json.getString("totalr"));
                            ListViewDetails.setlike_status(json.getString("like_status"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(ListViewDetails);
                    }
                    // The full list is installed before the detail opens, so Back from the detail
                    // shows every returned listing.
                    recyclerViewadapter = new BeautyAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    fab.setVisibility(View.VISIBLE);
                    fab.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView nodatatext = (TextView) rootView.findViewById(R.id.nodataa);
                        TextView nodata = (TextView) rootView.findViewById(R.id.nodata);
                        nodata.setVisibility(View.VISIBLE);
                        nodatatext.setVisibility(View.VISIBLE);
                        fab.setVisibility(View.GONE);
                        // Empty reply: the progress dialog kept in AppData is dismissed if showing
                        // and the static reference dropped.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;
                    } else {
                        // open the first listing directly
                        Handler handler = new Handler();
                        // The Runnable runs on the main thread 100 ms after the list is installed
                        // and reads the unsuffixed lists at that time.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                int pos = 0;
                                // Index 0 is the first record that parsed; the else branch runs
                                // only when the title list is non-empty, so it exists.
                                String Imagetitle = ImageTitleNameArrayListForClick.get(pos);
                                String ImageURL = ImageUrlNameArrayListForClick.get(pos);
                                String ImageId = ImageIdNameArrayListForClick.get(pos);
                                String imagecontactno = ImageContactnoNameArrayListForClick.get(pos);
                                String imagearea = ImageAreaNameArrayListForClick.get(pos);
                                String imagecatid = ImageCatidNameArrayListForClick.get(pos);
                                String imagetimem1 = ImageTimem1NameArrayListForClick.get(pos);
                                String imagetimem2 = ImageTimem2NameArrayListForClick.get(pos);
                                String imageholidays = ImageHolidaysNameArrayListForClick.get(pos);
                                String imageaddress = ImageAddressNameArrayListForClick.get(pos);
                                String imagedesc = ImageDescriptionNameArrayListForClick.get(pos);
                                String imagelocation = ImageLocationNameArrayListForClick.get(pos);
                                String uploader = ImageUploaderNameArrayListForClick.get(pos);
                                SingleBeautyFragment fn = new SingleBeautyFragment();
                                FragmentManager fm = getFragmentManager();
                                Bundle bundle = new Bundle();
                                bundle.putString("title", Imagetitle);
                                bundle.putString("image", ImageURL);
                                bundle.putString("id", ImageId);
                                bundle.putString("catid", imagecatid);
                                bundle.putString("contactno", imagecontactno);
                                bundle.putString("area", imagearea);
                                bundle.putString("timem1", imagetimem1);
                                bundle.putString("timem2", imagetimem2);
                                bundle.putString("holidays", imageholidays);
                                bundle.putString("desc", imagedesc);
                                bundle.putString("location", imagelocation);
                                bundle.putString("uploader", uploader);
                                bundle.putString("address", imageaddress);
                                fn.setArguments(bundle);
                                MainActivity.single = false;
                                // getFragmentManager returns null once this fragment is no longer
                                // attached, and the detail is then not shown.
                                if (fm == null) return;
                                // commitAllowingStateLoss does not throw when the activity's state
                                // has already been saved, unlike the commit on the tap path; the
                                // transaction may then be lost if the activity is later restored.
                                fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fn).addToBackStack(null).commitAllowingStateLoss();
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }, 100);
                    }

                } catch (JSONException j) {
                    j.printStackTrace();
                    // A reply that is not a JSON array gets the same cleanup as the network error
                    // path, without the toast.
                    showAdLoadError();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The progress dialog is dismissed and, like runbeauty, the no-data text replaces
                // the shimmer.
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
                    e.printStackTrace();
                }
                // Called outside the try, so the dialog is dismissed and the error views shown
                // even when building the toast failed.
                showAdLoadError();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
                if (SessionManager.isLoggedIn()) {
                    SessionManager session;
                    session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                }
                Map<String, String> MyData = new Hashtable<>();
                MyData.put("ad_id", getArguments().getString("ad_id"));
                MyData.put("sha", AppData.getsha());
                MyData.put("email", email);
                return MyData;
            }
        };
        // Same provider installation and HTTP stack choice as in runbeauty.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Same single-attempt 30 second policy as runbeauty.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Passes the target size with all thirteen unsuffixed lists, the same set the parsers append
     * to; a list added to the parsers must be added here too, or a partly parsed record would
     * leave it longer than the rest.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick);
    }

    /**
     * Shared failure view used for a non-array reply and, through showAdLoadError, for d_runbeauty
     * failures: the nodata and nodataerror texts appear and the map button is hidden.
     */
    private void showLoadError() {
        shimmerRecyclerView.setAdapter(recyclerViewadapter);
        rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
        fab.setVisibility(View.GONE);
    }

    /**
     * Clears the AppData progress dialog before showing the shared failure views, since
     * d_runbeauty callers rely on the response to end it.
     */
    private void showAdLoadError() {
        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
            AppData.progressDialog.dismiss();
        AppData.progressDialog = null;
        showLoadError();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
        // Only the queue from the latest load is stopped; stopping it halts its dispatchers so
        // queued requests are no longer processed once the view is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        // Drops the listener so onButtonPressed does nothing after the fragment is detached.
        super.onDetach();
        mListener = null;
    }
    /**
     * Callback a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
}
