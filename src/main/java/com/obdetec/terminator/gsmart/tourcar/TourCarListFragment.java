/*
 * Shows a two-column grid of tour car listings fetched by a Volley POST, lets the toolbar search
 * narrow it by title, and opens a SingleTourcarFragment for a tapped row. onCreateView rebuilds
 * every list and sends one of two requests. runcarsell asks for the listings of this fragment's id
 * when MainActivity.d_proid is "0". Otherwise d_runcarsell asks for that one ad and opens its
 * first result by itself. Each response fills ListOfdataAdapter, shown through CarAdapter, and ten
 * index-aligned string lists; filter copies matching rows into a second set of ten lists shown
 * through TourCarAdapter. The tap listener picks which set to index by comparing the grid's
 * current adapter with recyclerViewadapter and recyclerViewadapter1, so those fields must hold the
 * adapters actually set on the grid.
 */
package com.obdetec.terminator.gsmart.tourcar;

import android.content.Context;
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
import androidx.recyclerview.widget.GridLayoutManager;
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

public class TourCarListFragment extends Fragment {
    /**
     * Set in onPrepareOptionsMenu and null until the menu is first prepared; the tap and auto-open
     * paths collapse it after opening a listing.
     */
    MenuItem searchItem;
    /**
     * Bundle keys written by newInstance and read back into mParam1 and mParam2 in onCreate; the
     * listing id travels under a separate "id" key.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built lazily by whichever of runcarsell or d_runcarsell runs first and reused after that;
     * onDestroy stops it.
     */
    RequestQueue requestQueue;
    Cache cache;
    Network network;
    /**
     * Lists without a suffix hold one entry per parsed listing, in response order, and index i in
     * each describes the same listing. They also stay aligned with ListOfdataAdapter, because a
     * listing is either added to all of them or, through trimLists, to none. filter reads them,
     * and the tap handler indexes them while the full grid is shown.
     */
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImagePriceNameArrayListForClick;
    ArrayList<String> ImageComNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageVarsNameArrayListForClick;
    ArrayList<String> ImageFuelNameArrayListForClick;
    ArrayList<String> ImageKmNameArrayListForClick;
    ArrayList<String> ImageCatidNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;

    /**
     * The "1" lists are the filtered copy built by filter: index i in each is the i-th matching
     * listing, and the tap handler reads them while recyclerViewadapter1 is on the grid.
     */
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImagePriceNameArrayListForClick1;
    ArrayList<String> ImageComNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageFuelNameArrayListForClick1;
    ArrayList<String> ImageKmNameArrayListForClick1;
    ArrayList<String> ImageVarsNameArrayListForClick1;
    ArrayList<String> ImageCatidNameArrayListForClick1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * The tap handler compares the grid's adapter by identity with these two fields to choose a
     * set of lists, so code that sets a new adapter on the grid must also store it in the matching
     * field.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    private String add;
    String id;
    StringRequest RequestOfJSonArray;
    /**
     * Adapter position of the last handled tap; -1 (RecyclerView.NO_POSITION) makes the list
     * lookups throw, and the tap handler's catch absorbs that.
     */
    int RecyclerViewItemPosition;
    /**
     * JSON keys read from each listing object; the other keys ("id", "cat_id", "com", "km",
     * "varsh", "fuel", "rate", "totalr", "like_status") are written inline in the response
     * listeners.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Price = "price";
    String Image_Description = "description";
    View view,rootView;
    private String loc;
    /**
     * CarListing objects shown through CarAdapter for the unfiltered grid; created empty in
     * onCreateView and filled by the response listeners.
     */
    List<CarListing> ListOfdataAdapter;
    Context mContext;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    ShimmerRecyclerView shimmerRecyclerView;
    SearchView searchView;
    private FloatingActionButton button1;

    public TourCarListFragment() {
    }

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
     * Puts both strings in the arguments bundle. Because the bundle is then non-null, onCreateView
     * reads the listing id from its "id" key, not from AppData.
     */
    public static TourCarListFragment newInstance(String param1, String param2) {
        TourCarListFragment fragment = new TourCarListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null only for a fragment that never had setArguments called, such as
        // one made with the public no-argument constructor.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed for the host to call onPrepareOptionsMenu, which wires up the search view.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_tourcar_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        // Two columns, one listing per cell.
        GridLayoutManager LayoutManagerg = new GridLayoutManager(getActivity(), 2);
        shimmerRecyclerView.setLayoutManager(LayoutManagerg);

        shimmerRecyclerView.setNestedScrollingEnabled(false);
        // The floating button starts hidden and the empty-answer branches hide it again; nothing
        // in this class makes it visible.
        button1=(FloatingActionButton)rootView.findViewById(R.id.fab);
        button1.setVisibility(View.GONE);

        // Any arguments bundle takes this branch, so a fragment with arguments but no "id" key
        // gets a null id. AppData supplies the id only when no arguments were set.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }else{
            id = AppData.getpostid();
        }

        // All twenty parallel lists and ListOfdataAdapter are replaced on each view creation, so a
        // recreated view starts from empty lists and a single response fills them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(mContext.getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImagePriceNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageCatidNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();
        ImageComNameArrayListForClick = new ArrayList<>();
        ImageKmNameArrayListForClick = new ArrayList<>();
        ImageVarsNameArrayListForClick = new ArrayList<>();
        ImageFuelNameArrayListForClick = new ArrayList<>();

        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImagePriceNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();
        ImageComNameArrayListForClick1 = new ArrayList<>();
        ImageKmNameArrayListForClick1 = new ArrayList<>();
        ImageVarsNameArrayListForClick1 = new ArrayList<>();
        ImageFuelNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        // The grid's own size does not depend on its content, so adapter changes need no new
        // measurement of the grid itself.
        shimmerRecyclerView.setHasFixedSize(true);
        // Taps are found by watching raw touches rather than through item click listeners; every
        // touch event on the grid passes through onInterceptTouchEvent.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent return true for the
            // up event of a tap, which tells a tap apart from a scroll or fling.
            final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;

                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {
                // A field; a completed tap copies it into tappedView, which the delayed runnable
                // below reads after this method has returned.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // Stored statically on every event. The delayed runnable reads the position
                // through it, and onDestroyView clears it when it still points at this grid.
                MainActivity.recyclerg=Recyclerview;
                // Because of the short-circuit, the detector sees only events that land on a row;
                // a tap counts only when its up event is over a row.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // MainActivity.like is checked when the 250 ms delay ends, not at tap time.
                    // The child comes from tappedView, so a later touch does not change the row.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if ((MainActivity.like)) {
                                try {
                                    // Compared by identity: the full lists serve
                                    // recyclerViewadapter and the filtered "1" lists serve
                                    // recyclerViewadapter1. With any other adapter, for example
                                    // before a response has set one, the tap does nothing.
                                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        // For a row that has been removed or is not laid out this
                                        // is -1, and the get calls below throw
                                        // IndexOutOfBoundsException, which is caught below.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        String Getimagetitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Getimageurl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Getimageprice = ImagePriceNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Getimagedescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Getimagecatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);

                                        String Getimageid= ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                        // The detail screen receives the row's fields as strings;
                                        // "contactno" carries the price entry.
                                        final Fragment fragment = new SingleTourcarFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();
                                        final Bundle args = new Bundle();

                                        args.putString("title", Getimagetitle);
                                        args.putString("image", Getimageurl);
                                        args.putString("contactno", Getimageprice);
                                        args.putString("catid", Getimagecatid);
                                        args.putString("id", Getimageid);
                                        // "advid" passes on this fragment's id (its "id" argument
                                        // or, with no arguments, AppData's).
                                        args.putString("advid", id);
                                        args.putString("desc", Getimagedescription);

                                        fragment.setArguments(args);
                                        // add with addToBackStack puts the detail over this list
                                        // in main_fragment_container, so Back pops it and this
                                        // list is shown again; the four fades cover enter, exit
                                        // and their back-stack reverses.
                                        fragmentManager.beginTransaction().setCustomAnimations(
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out
                                        ).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();

                                        // Collapses the search action view once a listing is open.
                                        MenuItemCompat.collapseActionView(searchItem);


                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                        // Same steps as the full-list branch, but positions index
                                        // the filtered "1" lists, whose order is the order of
                                        // filter's matches.
                                        RecyclerViewItemPosition = MainActivity.recyclerg.getChildAdapterPosition(tappedView);

                                        String Getimagetitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimageurl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimagecom = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimageamt = ImageComNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimageprice = ImagePriceNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimagedescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimagecatid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimageid= ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimagekm = ImageKmNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimagevars = ImageVarsNameArrayListForClick1.get(RecyclerViewItemPosition);

                                        String Getimagefuel = ImageFuelNameArrayListForClick1.get(RecyclerViewItemPosition);


                                        final Fragment fragment = new SingleTourcarFragment();
                                        final FragmentManager fragmentManager = getFragmentManager();
                                        final Bundle args = new Bundle();

                                        args.putString("title", Getimagetitle);
                                        args.putString("image", Getimageurl);
                                        args.putString("contactno", Getimageprice);
                                        args.putString("catid", Getimagecatid);
                                        args.putString("id", Getimageid);
                                        args.putString("advid", id);
                                        args.putString("desc", Getimagedescription);

                                        fragment.setArguments(args);
                                        fragmentManager.beginTransaction().setCustomAnimations(
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out
                                        ).add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();

                                        MenuItemCompat.collapseActionView(searchItem);


                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, 250);
                }
                // Never intercepts, so the RecyclerView's own scrolling and the rows' touch
                // handling are unaffected.
                return false;
            }

            // Called only after onInterceptTouchEvent returns true, which it never does, so this
            // can stay empty.
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });

        // Any d_proid other than "0" asks for one ad through d_runcarsell. Its paths set d_proid
        // back to "0", so the next creation of this view uses runcarsell. d_proid must be non-null
        // here.
        if (MainActivity.d_proid.equals("0")){
            runcarsell();
        }else{
            d_runcarsell();
        }

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared and replaces the listeners set before, so searchItem
        // and searchView track the current menu.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(@NonNull String newText) {
                if (newText.isEmpty() || newText.length() == 0) {
                    // An empty query shows the full list again through a CarAdapter over
                    // ListOfdataAdapter, as after loading, and keeps recyclerViewadapter as the
                    // field, so taps keep indexing the full lists.
                    recyclerViewadapter = new CarAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Capitalizes the first character and lowercases the rest: "mINI vAN" becomes
                    // "Mini van", and "v" becomes "V". The empty check above keeps substring(0, 1)
                    // in range.
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(@NonNull String newText) {
                // Fires on every keystroke, so the grid narrows while typing; the steps match
                // onQueryTextSubmit.
                if (newText.isEmpty() || newText.length() == 0) {
                    recyclerViewadapter = new CarAdapter(ListOfdataAdapter, getActivity());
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

                // Closing the search restores the full list under a CarAdapter over
                // ListOfdataAdapter and makes it recyclerViewadapter again.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new CarAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });


    }

    /**
     * Rebuilds the ten "1" lists with the rows whose title contains charText, then shows them
     * through a new TourCarAdapter stored as recyclerViewadapter1. The full lists and
     * ListOfdataAdapter are only read. A query with no match puts an empty adapter on the grid.
     */
    public void filter(String charText) {
        // The query is quoted and matched with find(), so it hits anywhere in a title and
        // ignores case; "van" matches "Minivan Deluxe". Characters such as "." or "*" match only
        // themselves.
        List<String> tempList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));

        // All ten are cleared together so the filtered rows stay index-aligned and hold only this
        // query's matches.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImagePriceNameArrayListForClick1.clear();
        ImageComNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageKmNameArrayListForClick1.clear();
        ImageVarsNameArrayListForClick1.clear();
        ImageFuelNameArrayListForClick1.clear();


        // Index in the full list just after the last matched row.
        int from = 0;
        for (int Loop = 0; Loop < tempList.size(); Loop++) {
            ImageTitleNameArrayListForClick1.add(tempList.get(Loop));

            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int Getimagetitleposition = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(tempList.get(Loop)) + from;
            // Example: titles ["Bus", "Van", "Van XL", "Van"] and query "Van" give matches "Van",
            // "Van XL", "Van". The searches find 1 (from becomes 2), then 2 (from becomes 3), then
            // 3, so the second "Van" maps to row 3 rather than row 1 again.
            from = Getimagetitleposition + 1;

            String GetImageUrl = ImageUrlNameArrayListForClick.get(Getimagetitleposition);
            String GetImagePrice = ImagePriceNameArrayListForClick.get(Getimagetitleposition);
            String Getimagecom = ImageComNameArrayListForClick.get(Getimagetitleposition);

            ImageUrlNameArrayListForClick1.add(GetImageUrl);
            ImagePriceNameArrayListForClick1.add(GetImagePrice);
            ImageComNameArrayListForClick1.add(Getimagecom);

            String Getimagedesc = ImageDescriptionNameArrayListForClick.get(Getimagetitleposition);
            String Getimagekm = ImageKmNameArrayListForClick.get(Getimagetitleposition);
            String Getimagevars = ImageVarsNameArrayListForClick.get(Getimagetitleposition);
            String Getimagefuel = ImageFuelNameArrayListForClick.get(Getimagetitleposition);
            String Getimageid= ImageIdNameArrayListForClick.get(Getimagetitleposition);
            String Getimagecatid= ImageCatidNameArrayListForClick.get(Getimagetitleposition);


            ImageDescriptionNameArrayListForClick1.add(Getimagedesc);
            ImageKmNameArrayListForClick1.add(Getimagekm);
            ImageVarsNameArrayListForClick1.add(Getimagevars);
            ImageFuelNameArrayListForClick1.add(Getimagefuel);
            ImageIdNameArrayListForClick1.add(Getimageid);
            ImageCatidNameArrayListForClick1.add(Getimagecatid);


        }
        // Only titles, image URLs and prices go to TourCarAdapter; the other seven lists are kept
        // for the tap handler, which reads them while this adapter is on the grid.
        recyclerViewadapter1 = new TourCarAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImagePriceNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards uri to mListener when one is set; onDetach clears it, so nothing is forwarded after
     * detach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Posts the request for this fragment's listings (endpoint 66001 with "1"). On success it
     * appends each listing to ListOfdataAdapter and the full lists and shows them through a new
     * CarAdapter. The body must be a JSON array of objects; anything else shows both no-data
     * views. The lists are expected empty on entry, as onCreateView leaves them.
     */
    public void runcarsell() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("66001", "1"),
             new Response.Listener<String>() {
                @Override
                public void onResponse(String string) {
                    Log.d("ContentValues", string);
                    try{
                        JSONArray array = new JSONArray(string);
                        // Each listing is appended to ListOfdataAdapter and the parallel lists in the
                        // same order. If a required key is missing, getString throws after some fields
                        // have been read; the parallel lists are then cut back and the listing is skipped.
                        for (int i = 0; i < array.length(); i++) { 
                            CarListing carListing = new CarListing();
                            JSONObject json = null;
                            // Row count before this listing; the title list is the first to grow.
                            int count = ImageTitleNameArrayListForClick.size();
                            try {
                                json = array.getJSONObject(i);
                                carListing.setImageTitle(json.getString(Image_Name));
                                ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                                carListing.setImageUrl(json.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                carListing.setPrice(json.getString(Image_Price));
                                ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                                carListing.setDescription(json.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                carListing.setId(json.getString("id"));
                                ImageIdNameArrayListForClick.add(json.getString("id"));
                                carListing.setCatid(json.getString("cat_id"));
                                ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                // optString keeps these keys optional: a missing key adds an empty
                                // string instead of throwing, so these four lists keep growing in
                                // step with the others.
                                ImageComNameArrayListForClick.add(json.optString("com"));
                                ImageKmNameArrayListForClick.add(json.optString("km"));
                                ImageVarsNameArrayListForClick.add(json.optString("varsh"));
                                ImageFuelNameArrayListForClick.add(json.optString("fuel"));
                                // These three keys go only into the CarListing, after the last
                                // list add. A failure here leaves the row in all ten lists, and
                                // the listing is still added without those fields.
                                carListing.setAvg(json.getString("rate"));
                                carListing.setTotal(json.getString("totalr"));
                                carListing.setlike_status(json.getString("like_status"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Fuel is the last list to grow, so an equal size means the
                                // failure came before the fuel entry was added. Example: with
                                // count 4 and "price" missing, title and URL reach size 5, price
                                // throws and fuel is still 4. The lists go back to 4 and the
                                // listing is skipped. With "rate" missing, fuel is 5, no trim
                                // happens and the listing is added. A non-object element fails
                                // before any add and is skipped the same way.
                                if (ImageFuelNameArrayListForClick.size() == count) {
                                    trimLists(count);
                                    continue;
                                }
                            }

                            ListOfdataAdapter.add(carListing);
                        }
                        // Set even when nothing was parsed; storing it in recyclerViewadapter is
                        // what lets taps resolve against the full lists.
                        recyclerViewadapter = new CarAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                        // No parsed rows: both no-data views are shown and the button stays
                        // hidden.
                        if (ImageTitleNameArrayListForClick.isEmpty()){
                            TextView nolike = (TextView) rootView.findViewById(R.id.nodataa);
                            ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                            nolike.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                        rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    }
                }
            },
         new Response.ErrorListener() {
             @Override
             public void onErrorResponse(VolleyError error) {
                 // Shows nonet2 in the custom toast layout. Any exception while building it, such
                 // as getActivity() returning null after detach, is dropped.
                 try{
                     LayoutInflater inflater = getLayoutInflater();
                     View layout = inflater.inflate(R.layout.custom_toast,
                             (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                     TextView text = layout.findViewById(R.id.text);
                     text.setText(R.string.nonet2);
                     Toast toast = new Toast(getActivity());
                     toast.setDuration(Toast.LENGTH_LONG);
                     toast.setView(layout);
                     toast.show();
                 }catch (Exception e){}
             }
         })
        {
            // Volley calls this when it builds the POST body. email stays empty unless a session
            // is logged in. Hashtable throws NullPointerException on a null value, so id, the
            // session email and AppData.getsha() must be non-null when this runs.
            @Override
            protected Map<String, String> getParams() {
                String EmailHolder="";
                if(SessionManager.isLoggedIn()){
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    EmailHolder = user.get("email");
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", EmailHolder);
                params.put("sha", AppData.getsha());
                // The server-side filter is always sent empty; narrowing happens only locally in
                // filter().
                params.put("filter", "");
                params.put("id", id);
                return params;
            }
        };

        // On API 19 and below the queue is built only after ProviderInstaller updates the security
        // provider. If Play services can repair the problem a notification is shown, and in both
        // failure cases the method returns without sending anything, leaving requestQueue null.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // Uses TLSSocketFactory for HTTPS; if it cannot be built, a default HurlStack is used
            // instead.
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
            // The first call creates the RequestQueue; later calls reuse it.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // One attempt with a 30000 ms timeout. With zero retries the backoff multiplier never
        // applies, and a timeout goes straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Loads listings for the ad id in MainActivity.d_proid and opens the first one. d_proid is set
     * back to "0" on the error path, on a parse failure, on an empty answer and before the
     * auto-open, so the next view creation runs runcarsell().
     */
    public void d_runcarsell() {
        // Endpoint 66001 with "7". The parsing loop below matches runcarsell's, including the trim
        // when a required key is missing.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("66001", "7"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        Log.d("ContentValues", string);
                        try{
                            JSONArray array = new JSONArray(string);
                            for (int i = 0; i < array.length(); i++) {
                                CarListing carListing = new CarListing();
                                JSONObject json = null;
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    carListing.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                                    carListing.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    carListing.setPrice(json.getString(Image_Price));
                                    ImagePriceNameArrayListForClick.add(json.getString(Image_Price));
                                    carListing.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    carListing.setId(json.getString("id"));
                                    ImageIdNameArrayListForClick.add(json.getString("id"));
                                    carListing.setCatid(json.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(json.getString("cat_id"));
                                    ImageComNameArrayListForClick.add(json.optString("com"));
                                    ImageKmNameArrayListForClick.add(json.optString("km"));
                                    ImageVarsNameArrayListForClick.add(json.optString("varsh"));
                                    ImageFuelNameArrayListForClick.add(json.optString("fuel"));
                                    carListing.setAvg(json.getString("rate"));
                                    carListing.setTotal(json.getString("totalr"));
                                    carListing.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (ImageFuelNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                ListOfdataAdapter.add(carListing);
                            }
                            recyclerViewadapter = new CarAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            if (ImageTitleNameArrayListForClick.isEmpty()){
                                TextView nolike = (TextView) rootView.findViewById(R.id.nodataa);
                                ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                                nolike.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // d_proid is reset here too, so the next visit loads the normal
                                // listing instead of asking again for the missing ad.
                                MainActivity.d_proid = "0";
                                // Dismisses and clears the shared AppData.progressDialog if it is
                                // showing; within this class only this empty-answer branch touches
                                // it.
                                if (AppData.progressDialog!= null&& AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            }else {
                                // The first listing opens after 100 ms through a Handler on the
                                // thread that delivered the response. It reads index 0 of the full
                                // lists, which this branch knows are non-empty.
                                int delayMillis = 100;

                                // Open the first listing directly
                                new Handler().postDelayed(() -> {

                                    MainActivity.d_proid = "0";
                                    String Getimagetitle = ImageTitleNameArrayListForClick.get(0);

                                    String Getimageurl = ImageUrlNameArrayListForClick.get(0);

                                    String Getimageprice = ImagePriceNameArrayListForClick.get(0);

                                    String Getimagedescription = ImageDescriptionNameArrayListForClick.get(0);

                                    String Getimagecatid = ImageCatidNameArrayListForClick.get(0);

                                    String Getimageid = ImageIdNameArrayListForClick.get(0);

                                    final Fragment fragment = new SingleTourcarFragment();
                                    final FragmentManager fragmentManager = getFragmentManager();
                                    final Bundle args = new Bundle();

                                    args.putString("title", Getimagetitle);
                                    args.putString("image", Getimageurl);
                                    args.putString("contactno", Getimageprice);
                                    args.putString("catid", Getimagecatid);
                                    args.putString("id", Getimageid);
                                    args.putString("advid", id);
                                    args.putString("desc", Getimagedescription);

                                    fragment.setArguments(args);
                                    // getFragmentManager() is null once the fragment has left its
                                    // activity; the open is then dropped, with d_proid already
                                    // back at "0".
                                    if (fragmentManager == null) return;
                                    fragmentManager.beginTransaction().setCustomAnimations(
                                            android.R.animator.fade_in,
                                            android.R.animator.fade_out,
                                            android.R.animator.fade_in,
                                            android.R.animator.fade_out
                                    ).add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();

                                    MenuItemCompat.collapseActionView(searchItem);

                                }, delayMillis);
                            }
                        }catch (JSONException e){
                            MainActivity.d_proid = "0";
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MainActivity.d_proid = "0";
                        try{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = layout.findViewById(R.id.text);
                            // Shows slownet, where runcarsell shows nonet2.
                            text.setText(R.string.slownet);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch (Exception e){}
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String EmailHolder="";
                if(SessionManager.isLoggedIn()){
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    EmailHolder = user.get("email");
                }
                Map<String, String> params = new Hashtable<>();
                params.put("ad_id", MainActivity.d_proid);
                params.put("sha", AppData.getsha());
                params.put("email", EmailHolder);

                return params;
            }
        };

        // Same queue setup as runcarsell; whichever of the two runs first on this fragment creates
        // the queue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recyclerg == shimmerRecyclerView) {
            MainActivity.recyclerg = null;
        }
    }

    @Override
    public void onDestroy() {
        // requestQueue is null when no load got as far as creating it, for example when the
        // provider install failed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Callback used by onButtonPressed; mListener is cleared in onDetach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes only the ten full lists to RowLists.trimTo with the row count to return to.
     * ListOfdataAdapter needs no trim because a failed listing never reaches it, and filter
     * rebuilds the filtered lists.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImagePriceNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageIdNameArrayListForClick, ImageCatidNameArrayListForClick,
                ImageComNameArrayListForClick, ImageKmNameArrayListForClick,
                ImageVarsNameArrayListForClick, ImageFuelNameArrayListForClick);
    }
}
