/*
 * Loads rows from a server with a Volley POST, shows them in a shimmer list, and opens a
 * SingleBakeryFragment for the row the user taps. onCreateView builds the views and then starts
 * one load: runbakery fetches the general list using the state, city, available and area values it
 * posts, and d_runbakery fetches rows for the ad_id argument and opens the first one by itself.
 * Each response row is written both into a BakeryItem in ListOfdataAdapter and into fourteen
 * parallel string lists kept index-aligned. filter copies matching rows into a second set of lists
 * ending in 1 and shows them through recyclerViewadapter1. The tap handler picks which set of
 * lists to read by checking which adapter is attached, so an adapter and its lists must always be
 * swapped together.
 */
package com.obdetec.terminator.gsmart.adapter;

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
 * Fields are filled in a fixed order: onCreateView allocates the lists and starts one request, the
 * Volley response fills the full lists, and search and taps read them afterwards. The full lists
 * are only ever replaced by a new onCreateView; filter clears only the lists ending in 1.
 */
public class RoomListFragment extends Fragment {


    /**
     * Argument keys written by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Search menu item found in onPrepareOptionsMenu. Each detail that opens collapses its action
     * view, so the search field closes when a detail is shown.
     */
    MenuItem searchItem;
    /**
     * Text of the full title list's toString, set after each successful response and passed to
     * LocationActivity under the key add.
     */
    private String add;
    /**
     * Filtered copies of the full lists declared below, rebuilt by filter. Entry i of each of
     * these fourteen lists belongs to the same row, and they back recyclerViewadapter1 position by
     * position.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageCatidNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    private String mParam1;
    private String mParam2;

    /**
     * Adapter position of the last tapped row, written just before it is used to index the lists.
     */
    int RecyclerViewItemPosition;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * One BakeryItem per loaded row, in the same order and count as the full parallel lists. That
     * equality lets a position in recyclerViewadapter index those lists directly.
     */
    List<BakeryItem> ListOfdataAdapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Adapter over ListOfdataAdapter. It is replaced by a new instance, not updated, whenever the
     * full list is shown again, and the tap handler compares the attached adapter against this
     * exact instance.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, created anew by each filter call.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    StringRequest RequestOfJSonArray;
    /**
     * Queue created by each load call; onDestroyView stops it.
     */
    RequestQueue requestQueue;
    SearchView searchView;
    /**
     * Full lists, one entry per loaded row and all of the same length. Titles have their commas
     * replaced by % and locations have their commas replaced by an apostrophe.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageCatidNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    private FloatingActionButton button1;
    /**
     * Child row under the latest intercepted touch, or null when the touch lands outside any row.
     */
    View view;
    View rootView;
    Cache cache;
    Network network;
    /**
     * JSON keys read from each response object; id, cat_id, rate, totalr and like_status are
     * written inline where they are read.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Available = "available";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Holidays = "holidays";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    Context mContext;
    /**
     * Text of the location list's toString, passed to LocationActivity under the key locc.
     */
    private String loc;
    /**
     * Receives onButtonPressed calls; onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;

    public RoomListFragment() {
        // Required empty public constructor
    }

    /**
     * Null until the first successful response calls setLoc.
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
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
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
        // Arguments are optional; without them mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    /**
     * Builds the list, the button and the touch listener, allocates every list, then starts
     * exactly one load chosen by the arguments.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Needed so onPrepareOptionsMenu runs and the search listeners get attached.
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        // All lists are allocated fresh here, so a recreated view starts with empty lists and only
        // the request started at the end of this method fills them.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(),
                1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();
        button1 = rootView.findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location list is filled in the same callback that calls setLoc and setadd,
                // so when it is not empty both strings already exist. Example: locations "a,b" and
                // "c" are stored as "a'b" and "c", so getLoc gives "[a'b, c]" and each comma left
                // in it is a list separator.
                if ((!ImageLocationNameArrayListForClick.isEmpty())) {
                    Intent i = new Intent(getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    // The keys are locc and add; the values are the joined strings stored by the
                    // last successful response.
                    b.putString("locc", getLoc());
                    b.putString("add", getadd());
                    i.putExtras(b);
                    startActivity(i);


                } else {
                    // With no rows loaded, the button shows a custom toast holding the no-data
                    // string instead of opening LocationActivity.
                    LayoutInflater inflater =
                            getLayoutInflater();
                    View toastLayout =
                            inflater.inflate(R.layout.custom_toast2,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = toastLayout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();

                }
            }
        });




        // Tells the RecyclerView that its own size does not depend on adapter content, so item
        // changes do not force a full relayout of the list.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached before they are recycled.
        shimmerRecyclerView.setItemViewCacheSize(10000);


        // Row taps are detected by this listener, which only watches touch events and never takes
        // them away from the rows or the scrolling.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                // Returning true makes gestureDetector.onTouchEvent report true for the up event
                // that ends a single tap. The down event and the other events return false from
                // the default listener.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            // Never receives events, since onInterceptTouchEvent always returns false.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, MotionEvent motionEvent) {


                // Looked up on every intercepted event, so view always holds the row under the
                // current pointer.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The delayed runnable reads the position through this static reference, which
                // onDestroyView clears again.
                MainActivity.recycler = recyclerView;


                // Both must hold: the pointer is over a row, and this event completes a single
                // tap.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Copied to a final local so that a later touch, which rewrites view, cannot
                    // change which row the runnable opens.
                    final View tappedView = view;

                    // The opening runs 250 ms after the tap on the main thread's looper, and only
                    // if MainActivity.like is true at that moment.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.like) {

                                try {
                                    // The identity check on the attached adapter picks the lists
                                    // that match the positions on screen: the full lists for
                                    // recyclerViewadapter, the filtered ones for
                                    // recyclerViewadapter1.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                        // If the tapped row is adapter position 2, every list
                                        // below is read at index 2. A row that is no longer bound
                                        // gives -1, and get(-1) then throws
                                        // IndexOutOfBoundsException, which the catch below prints.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String titleclick = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String imageurlclick = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String availableclick = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String contactnoclick = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String areaclick = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem1click = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String catididclick = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String idclick = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String timem2click = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String holidaysclick = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String addressclick = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String descriptionclick = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String locationclick = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String uploaderclick = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                                        Fragment fragment;
                                        fragment = new SingleBakeryFragment();
                                        FragmentManager fragmentManager = getFragmentManager();


                                        // Every field of the row goes to SingleBakeryFragment as a
                                        // string argument; the description goes under the key
                                        // desc.
                                        Bundle b = new Bundle();
                                        b.putString("title", titleclick);
                                        b.putString("image", imageurlclick);
                                        b.putString("available", availableclick);
                                        b.putString("contactno", contactnoclick);
                                        b.putString("area", areaclick);
                                        b.putString("timem1", timem1click);
                                        b.putString("timem2", timem2click);
                                        b.putString("catid", catididclick);
                                        b.putString("id", idclick);
                                        b.putString("holidays", holidaysclick);
                                        b.putString("desc", descriptionclick);
                                        b.putString("location", locationclick);
                                        b.putString("uploader", uploaderclick);
                                        b.putString("address", addressclick);
                                        fragment.setArguments(b);
                                        MainActivity.single = false;
                                        // The detail is added on top of this list rather than
                                        // replacing it, and the transaction is put on the back
                                        // stack, so Back removes the detail and the list is
                                        // visible again. A plain commit after the activity saved
                                        // its state throws, and the catch below handles that.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {

                                        // Same steps as above, but here the positions index the
                                        // filtered lists that back recyclerViewadapter1.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                        String titleclick = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String imageurlclick = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String availableclick = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contactnoclick = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String areaclick = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem1click = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String catididclick = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String idclick = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String timem2click = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String holidaysclick = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String addressclick = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String descriptionclick = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String locationclick = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String uploaderclick = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        Fragment fragment;
                                        fragment = new SingleBakeryFragment();
                                        FragmentManager fragmentManager = getFragmentManager();


                                        Bundle b = new Bundle();
                                        b.putString("title", titleclick);
                                        b.putString("image", imageurlclick);
                                        b.putString("available", availableclick);
                                        b.putString("contactno", contactnoclick);
                                        b.putString("area", areaclick);
                                        b.putString("timem1", timem1click);
                                        b.putString("timem2", timem2click);
                                        b.putString("catid", catididclick);
                                        b.putString("id", idclick);
                                        b.putString("holidays", holidaysclick);
                                        b.putString("desc", descriptionclick);
                                        b.putString("location", locationclick);
                                        b.putString("uploader", uploaderclick);
                                        b.putString("address", addressclick);
                                        fragment.setArguments(b);
                                        MainActivity.single = false;
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                } catch (RuntimeException r) {
                                    // Any runtime failure while opening is printed and the tap is
                                    // dropped. Examples are a stale position, a null static
                                    // recycler, or a commit after the state was saved.
                                    r.printStackTrace();
                                }
                            }
                        }
                    }, 250);
                }
                // Returning false leaves every event to the rows and to scrolling.
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {


            }

        });


        // An ad_id argument selects the request: d_runbakery loads by that id and opens its first
        // row, and runbakery loads the general list.
        if (getArguments() != null) {
            // This local shadows the add field and is used only for the choice below.
            String add = getArguments().getString("ad_id");

            if (add != null) {

                d_runbakery();

            } else {


                runbakery();


            }

        } else {


            runbakery();


        }

        return rootView;
    }

    /**
     * Attaches query and close listeners that switch the list between the full adapter and a
     * filtered one.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // setOnQueryTextListener keeps a single listener, so preparing the menu again replaces the
        // previous one.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The else branch needs at least one character for substring(0, 1). An empty query
                // instead restores all loaded rows through a BakeryAdapter over ListOfdataAdapter.
                if (s.isEmpty() && s.length() == 0) {


                    // A fresh adapter over ListOfdataAdapter replaces recyclerViewadapter, so from
                    // now on the tap handler reads the full lists.
                    recyclerViewadapter = new BakeryAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);


                } else {

                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                    // Example: "bREAD" becomes "Bread"; a single character such as "b" becomes
                    // "B", since substring(1) is then empty.
                    s = s.substring(0, 1).toUpperCase() + s
                            .substring(1).toLowerCase();

                    filter(s);


                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {


                // Clearing the field lands here with an empty string and restores the full list,
                // the same as an empty submit.
                if (s.isEmpty() && s.length() == 0) {


                    recyclerViewadapter = new BakeryAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);


                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();


                    // Every keystroke filters the full lists again, so results always come from
                    // all loaded rows and never from the previous filter's result.
                    s = s.substring(0, 1).toUpperCase() + s
                            .substring(1).toLowerCase();

                    filter(s);


                }


                // Returning true marks the change as handled by this listener.
                return true;
            }


        });


        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {


                // Closing the search shows all loaded rows again through a new BakeryAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new BakeryAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);


                // Returning true tells SearchView that the close was handled, so it skips its own
                // default clearing and collapsing of the field.
                return true;
            }
        });


    }

    /**
     * Rebuilds the fourteen filtered lists from the full lists, keeping only rows whose title
     * contains charText in any case, then attaches a new adapter over them. Example: titles Cake,
     * Bun and Cheesecake with the query "Cake" keep rows 0 and 2, in that order. With no match
     * every filtered list ends up empty and an empty adapter is shown.
     */
    public void filter(String charText) {

        // The search text is matched literally, not as a regular expression
        List<String> filtered = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));

        // All fourteen lists are cleared before refilling, so after the loop each one has exactly
        // filtered.size() entries.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();


        // start is the first full-list index not yet matched; it only moves forward.
        int start = 0;
        for (int i = 0; i < filtered.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filtered.get(i));


            // filtered keeps the order of the full list, so each title is looked up after the
            // row matched before it, and rows sharing a title map to their own rows. Titles here
            // already have their commas replaced by "%".
            int index = start + ImageTitleNameArrayListForClick.subList(start, ImageTitleNameArrayListForClick.size()).indexOf(filtered.get(i));
            // Example: titles Cake, Bun, Cake and query "cak" give filtered Cake, Cake. The first
            // search covers indexes 0 to 2 and finds 0, so start becomes 1. The second search
            // covers Bun, Cake, finds position 1 there, and index is 1 + 1 = 2.
            start = index + 1;

            // Each field is read at the same index, so a filtered row copies exactly one full row.
            String imageurl = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String contactno = ImageContactnoNameArrayListForClick.get(index);
            String available = ImageAvailableNameArrayListForClick.get(index);
            String uploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(imageurl);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);


            String description = ImageDescriptionNameArrayListForClick.get(index);
            String timem1 = ImageTimem1NameArrayListForClick.get(index);
            String timem2 = ImageTimem2NameArrayListForClick.get(index);
            String address = ImageAddressNameArrayListForClick.get(index);
            String holidays = ImageHolidaysNameArrayListForClick.get(index);
            String location = ImageLocationNameArrayListForClick.get(index);
            String id = ImageIdNameArrayListForClick.get(index);
            String catid = ImageCatidNameArrayListForClick.get(index);


            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageIdNameArrayListForClick1.add(id);
            ImageCatidNameArrayListForClick1.add(catid);

        }
        // Built from six of the filtered lists; the other eight are read only by the tap handler.
        recyclerViewadapter1 = new BakeryAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1,
                ImageAvailableNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1,
                getActivity());

        // Attaching this instance makes the tap handler's identity check choose the filtered
        // lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    /**
     * Forwards uri to the listener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            MainActivity.recycler = null;
        }
        // Null if no queue was created for this view, for example when a load call returned early
        // on an old Android version.
        if (requestQueue != null) {
            // Stops the queue's cache and network dispatchers.
            requestQueue.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Posts the general query and, on the main thread, fills the full lists from the JSON array in
     * the response. On success it attaches recyclerViewadapter, stores the joined titles and
     * locations for the button, and shows the no-data views when no row was kept. On failure it
     * shows a slow-network toast and the error views. Each call creates a new RequestQueue.
     */
    public void runbakery() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("17", "1"),
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(final String response) {
                        // Logs the raw body under the tag ContentValues before parsing.
                        Log.d("ContentValues", response);
                        try {
                            // A body that is not a JSON array throws here. The outer catch logs it,
                            // leaves the adapter as it was, hides the FAB and shows the no-data
                            // views.
                            JSONArray arr = new JSONArray(response);
                            // Each element becomes one BakeryItem and one entry in each full list,
                            // with the fields written one by one in the same order.
                            for (int i = 0; i < arr.length(); i++) {
                                BakeryItem OBJECT = new BakeryItem();
                                // getString throws JSONException for a missing key, which stops
                                // filling this object at that field. An object that stops before
                                // its uploader is dropped from every list and skipped; one that
                                // stops later is still added to ListOfdataAdapter below.
                                int before = ImageUploaderNameArrayListForClick.size();
                                try {
                                    // An element that is not an object throws JSONException here,
                                    // before anything has been added, so that row is skipped.
                                    JSONObject jsonObject = arr.getJSONObject(i);
                                    // Commas in the title become %, so a comma in the title list's
                                    // toString only ever separates entries.
                                    OBJECT.setImageTitle(jsonObject.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",", "%"));
                                    OBJECT.setImageUrl(jsonObject.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));
                                    OBJECT.setAvailable(jsonObject.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(jsonObject.getString(Image_Available));
                                    OBJECT.setContactno(jsonObject.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));
                                    OBJECT.setArea(jsonObject.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));
                                    OBJECT.setTimem1(jsonObject.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));
                                    OBJECT.setTimem2(jsonObject.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));
                                    OBJECT.setHolidays(jsonObject.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(jsonObject.getString(Image_Holidays));
                                    OBJECT.setAddress(jsonObject.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));
                                    OBJECT.setId(jsonObject.getString("id"));
                                    ImageIdNameArrayListForClick.add(jsonObject.getString("id"));
                                    OBJECT.setCatid(jsonObject.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(jsonObject.getString("cat_id"));
                                    OBJECT.setDescription(jsonObject.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));
                                    // Commas in the location become an apostrophe, which likewise
                                    // leaves only separator commas in the location list's
                                    // toString.
                                    OBJECT.setLocation(jsonObject.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",", "'"));

                                    // The uploader is the last field added to the lists; once it
                                    // is in, every list holds this row, and the size check in the
                                    // catch relies on that.
                                    OBJECT.setUploader(jsonObject.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));
                                    // rate, totalr and like_status go only into the BakeryItem.
                                    // The parallel lists do not hold them, so the filtered
                                    // BakeryAdapter views and the Bundle passed to
                                    // SingleBakeryFragment never carry them.
                                    OBJECT.setAvg(jsonObject.getString("rate"));
                                    OBJECT.setTotal(jsonObject.getString("totalr"));
                                    OBJECT.setlike_status(jsonObject.getString("like_status"));


                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageUploaderNameArrayListForClick.size() == before) {
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                        continue;
                                    }
                                }
                                // Reached after a full parse, or after a failure that came once
                                // the uploader was already added; in that case the item lacks the
                                // fields that were not reached.
                                ListOfdataAdapter.add(OBJECT);

                            }
                            // Attached only after the whole array has been read, so the list
                            // appears in one step.
                            recyclerViewadapter = new BakeryAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // List.toString joins the entries as "[a, b]"; with no rows it gives
                            // "[]".
                            String s2 = RoomListFragment.this.ImageLocationNameArrayListForClick.toString();
                            setLoc(s2);
                            String s3 = RoomListFragment.this.ImageTitleNameArrayListForClick.toString();
                            setadd(s3);
                            // The button is shown first and hidden again just below when no row
                            // was loaded.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // Empty when the array had no elements or every element was skipped,
                            // since a skipped row is removed from the title list as well.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodataa = rootView.findViewById(R.id.nodataa);
                                TextView nodata = rootView.findViewById(R.id.nodata);
                                nodata.setVisibility(View.VISIBLE);
                                nodataa.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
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


                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The whole error path is wrapped, so any exception inside it is
                        // swallowed, such as when the fragment has left its activity and
                        // getActivity() returns null.
                        try {
                            LayoutInflater inflater =
                                    getLayoutInflater();
                            View toastLayout =
                                    inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = toastLayout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();

                            // Reattaches the current full adapter, which is still null if no
                            // response has succeeded yet.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            // This error path uses the nodataerror view where the success path
                            // uses nodataa.
                            TextView nodataa = rootView.findViewById(R.id.nodataerror);
                            TextView nodata = rootView.findViewById(R.id.nodata);
                            nodata.setVisibility(View.VISIBLE);
                            nodataa.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);

                        } catch (Exception e) {


                        }


                    }
                }) {
            // Volley calls this when it builds the POST body, so the values are read at send time,
            // not when the request is created. Hashtable rejects null values, so each value put
            // here must be non-null or put throws NullPointerException.
            @Override
            protected Map<String, String> getParams() {
                //Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();
                String user_email;
                // A guest posts an empty email.
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    user_email = session.getUserDetails().get("email");
                } else {
                    user_email = "";
                }
                params.put("email", user_email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available",MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());
                return params;
            }

        };


        // On API level 19 and below, the security provider is updated first and the queue uses a
        // HurlStack over TLSSocketFactory; newer levels use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returning here sends no request at all, so the list stays empty and neither
                // listener runs.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            HurlStack hurlStack = null;

            // If TLSSocketFactory cannot be built, both catches fall back to a plain HurlStack, so
            // the request is still sent.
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

            // The cast selects the newRequestQueue overload that takes an HttpStack.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);


        } else {

            requestQueue = Volley.newRequestQueue(getActivity());


        }


        // 30000 ms timeout and 0 retries, so a reply that is too slow reaches the error listener
        // after one attempt; the backoff multiplier has no effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        // Adding the request to the queue starts it; the listeners above run once it finishes.
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Posts the ad_id from the arguments to its own endpoint and parses the response exactly as
     * runbakery does. When at least one row is loaded, it opens the first row's detail after 100
     * ms. When none is, it shows the no-data views and dismisses AppData.progressDialog. Its error
     * path only shows the toast and leaves the list and the button as they are.
     */
    public void d_runbakery() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("17", "7"),
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(final String response) {
                        Log.d("ContentValues", response);
                        try {
                            JSONArray arr = new JSONArray(response);
                            for (int i = 0; i < arr.length(); i++) {
                                BakeryItem OBJECT = new BakeryItem();
                                int before = ImageUploaderNameArrayListForClick.size();
                                try {
                                    JSONObject jsonObject = arr.getJSONObject(i);
                                    OBJECT.setImageTitle(jsonObject.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",", "%"));
                                    OBJECT.setImageUrl(jsonObject.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));
                                    OBJECT.setAvailable(jsonObject.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(jsonObject.getString(Image_Available));
                                    OBJECT.setContactno(jsonObject.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));
                                    OBJECT.setArea(jsonObject.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));
                                    OBJECT.setTimem1(jsonObject.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));
                                    OBJECT.setTimem2(jsonObject.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));
                                    OBJECT.setHolidays(jsonObject.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(jsonObject.getString(Image_Holidays));
                                    OBJECT.setAddress(jsonObject.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));
                                    OBJECT.setId(jsonObject.getString("id"));
                                    ImageIdNameArrayListForClick.add(jsonObject.getString("id"));
                                    OBJECT.setCatid(jsonObject.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(jsonObject.getString("cat_id"));
                                    OBJECT.setDescription(jsonObject.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));
                                    OBJECT.setLocation(jsonObject.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",", "'"));

                                    OBJECT.setUploader(jsonObject.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));
                                    OBJECT.setAvg(jsonObject.getString("rate"));
                                    OBJECT.setTotal(jsonObject.getString("totalr"));
                                    OBJECT.setlike_status(jsonObject.getString("like_status"));


                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageUploaderNameArrayListForClick.size() == before) {
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick);
                                        continue;
                                    }
                                }
                                ListOfdataAdapter.add(OBJECT);

                            }
                            recyclerViewadapter = new BakeryAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                            String s2 = RoomListFragment.this.ImageLocationNameArrayListForClick.toString();
                            setLoc(s2);
                            String s3 = RoomListFragment.this.ImageTitleNameArrayListForClick.toString();
                            setadd(s3);
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodataa = rootView.findViewById(R.id.nodataa);
                                TextView nodata = rootView.findViewById(R.id.nodata);
                                nodata.setVisibility(View.VISIBLE);
                                nodataa.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                                // Only the empty case dismisses and clears the shared progress
                                // dialog here.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                                    AppData.progressDialog.dismiss();
                                AppData.progressDialog = null;

                            } else {

                                // The first row opens by itself 100 ms after the list is attached.
                                new Handler().postDelayed(new Runnable() {
                                  @Override
                                    public void run() {
                                        // Index 0 exists because this branch runs only when the
                                        // title list is not empty, and all the full lists share
                                        // its length.
                                        String titleclick = ImageTitleNameArrayListForClick.get(0);
                                        String imageurlclick = ImageUrlNameArrayListForClick.get(0);
                                        String availableclick = ImageAvailableNameArrayListForClick.get(0);
                                        String contactnoclick = ImageContactnoNameArrayListForClick.get(0);
                                        String areaclick = ImageAreaNameArrayListForClick.get(0);
                                        String timem1click = ImageTimem1NameArrayListForClick.get(0);
                                        String catididclick = ImageCatidNameArrayListForClick.get(0);
                                        String idclick = ImageIdNameArrayListForClick.get(0);
                                        String timem2click = ImageTimem2NameArrayListForClick.get(0);
                                        String holidaysclick = ImageHolidaysNameArrayListForClick.get(0);
                                        String addressclick = ImageAddressNameArrayListForClick.get(0);
                                        String descriptionclick = ImageDescriptionNameArrayListForClick.get(0);
                                        String locationclick = ImageLocationNameArrayListForClick.get(0);
                                        String uploaderclick = ImageUploaderNameArrayListForClick.get(0);

                                        Fragment fragment;
                                        fragment = new SingleBakeryFragment();
                                        FragmentManager fragmentManager = getFragmentManager();


                                        Bundle b = new Bundle();
                                        b.putString("title", titleclick);
                                        b.putString("image", imageurlclick);
                                        b.putString("available", availableclick);
                                        b.putString("contactno", contactnoclick);
                                        b.putString("area", areaclick);
                                        b.putString("timem1", timem1click);
                                        b.putString("timem2", timem2click);
                                        b.putString("catid", catididclick);
                                        b.putString("id", idclick);
                                        b.putString("holidays", holidaysclick);
                                        b.putString("desc", descriptionclick);
                                        b.putString("location", locationclick);
                                        b.putString("uploader", uploaderclick);
                                        b.putString("address", addressclick);
                                        fragment.setArguments(b);
                                        MainActivity.single = false;
                                        // getFragmentManager returns null once the fragment is
                                        // detached, so the runnable stops before committing.
                                        if (fragmentManager == null) return;
                                        // commitAllowingStateLoss lets this delayed commit go
                                        // through even after the activity has saved its state,
                                        // where a plain commit would throw.
                                        fragmentManager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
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


                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            LayoutInflater inflater =
                                    getLayoutInflater();
                            View toastLayout =
                                    inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = toastLayout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastLayout);
                            toast.show();

                        } catch (Exception e) {
                        }


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                //Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();
                String user_email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    user_email = session.getUserDetails().get("email");
                } else {
                    user_email = "";
                }
                // getArguments() is non-null here because d_runbakery is only called when the
                // arguments hold a non-null ad_id.
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", user_email);

                return params;
            }

        };


        // Same provider and stack setup as in runbakery, with the same early return that sends
        // nothing.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Same 30000 ms, no-retry policy as in runbakery.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Contract for the listener that onButtonPressed passes a Uri to.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
