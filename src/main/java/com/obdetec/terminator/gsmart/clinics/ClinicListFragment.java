/*
 * Loads clinic rows from a server with Volley, shows them in a RecyclerView, narrows them by a
 * title search, and opens a detail fragment for a tapped row. onCreateView() picks runclinic() or
 * d_runclinic(), depending on whether the arguments carry "ad_id". Either method posts form
 * parameters and parses the JSON array reply into Listing objects for RatingAdapter, plus twenty
 * string lists, one per field, that share their indexes. filter() copies the matching rows into a
 * second set of twenty lists, whose names end in 1, and attaches a ClinicAdapter over them. The
 * tap handler checks which adapter is attached to choose a set, then passes every field of that
 * row in a Bundle to SingleClinicFragment. State is shared with MainActivity through its static
 * fields recycler, like and single and its getters for speciality, gender and area.
 */
package com.obdetec.terminator.gsmart.clinics;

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
import androidx.fragment.app.FragmentTransaction;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field here is read and written on the main thread. Volley delivers responses there, and
 * each Handler is created inside a main-thread callback, so its posted runnables also run there.
 * That is why the response listeners, filter() and the delayed tap runnable can share the lists
 * without locking.
 */
public class ClinicListFragment extends Fragment

{

    /**
     * Keys under which newInstance() stores its two strings and from which onCreate() reads them
     * back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Root view from onCreateView(). The response and error listeners look up the no-data text
     * views in it, so they rely on onCreateView() having run first.
     */
    private View v;
    /**
     * Built lazily by the first runclinic() or d_runclinic() call and reused by later ones;
     * onDestroy() stops it.
     */
    private RequestQueue requestQueue;
    private ShimmerRecyclerView shimmerRecyclerView;

    private Context mContext;
    private Cache cache;
    private Network network;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Adapter over ListOfdataAdapter, rebuilt after each successful response and whenever the
     * search text becomes empty or the search closes. The tap runnable compares the attached
     * adapter with this reference, so any new RatingAdapter must also be stored here, or taps on
     * it open nothing.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * ClinicAdapter over the filtered lists, replaced by each filter() call. While it is attached,
     * a tap reads from the lists whose names end in 1.
     */
    private RecyclerView.Adapter recyclerViewadapter1;

    /**
     * Full table: the twenty lists without the 1 suffix hold one entry per array element, in
     * response order. Index n in every list, in ListOfdataAdapter and in the RatingAdapter row all
     * describe the same clinic. The parse loop pads the lists after a row fails so that this
     * alignment holds.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * Filtered table: filter() clears and refills the lists ending in 1 together, and index n in
     * each of them matches row n of recyclerViewadapter1.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1;

    private ArrayList<String> ImageUrlNameArrayListForClick;
    private ArrayList<String> ImageUrlNameArrayListForClick1;

    private ArrayList<String> ImageIdNameArrayListForClick;
    private ArrayList<String> ImageIdNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick;
    private ArrayList<String> ImageUploaderNameArrayListForClick1;

    private ArrayList<String> ImageCatidNameArrayListForClick;
    private ArrayList<String> ImageCatidNameArrayListForClick1;

    private ArrayList<String> ImageDescriptionNameArrayListForClick;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1;

    private ArrayList<String> ImageTimem1NameArrayListForClick;
    private ArrayList<String> ImageTimem1NameArrayListForClick1;

    private ArrayList<String> ImageTimem2NameArrayListForClick;
    private ArrayList<String> ImageTimem2NameArrayListForClick1;

    private ArrayList<String> ImageAddressNameArrayListForClick;
    private ArrayList<String> ImageAddressNameArrayListForClick1;

    private ArrayList<String> ImageHolidaysNameArrayListForClick;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1;

    private ArrayList<String> ImageLocationNameArrayListForClick;
    private ArrayList<String> ImageLocationNameArrayListForClick1;

    private ArrayList<String> ImageTimee1NameArrayListForClick;
    private ArrayList<String> ImageTimee1NameArrayListForClick1;

    private ArrayList<String> ImageClinicnoNameArrayListForClick;
    private ArrayList<String> ImageClinicnoNameArrayListForClick1;

    private ArrayList<String> ImageAvailableNameArrayListForClick;
    private ArrayList<String> ImageAvailableNameArrayListForClick1;

    private ArrayList<String> ImageGenderNameArrayListForClick;
    private ArrayList<String> ImageGenderNameArrayListForClick1;

    private ArrayList<String> ImageTimee2NameArrayListForClick;
    private ArrayList<String> ImageTimee2NameArrayListForClick1;

    private ArrayList<String> ImageDegreeNameArrayListForClick;
    private ArrayList<String> ImageDegreeNameArrayListForClick1;

    private ArrayList<String> ImageAreaNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick;

    private ArrayList<String> ImageSpecialityNameArrayListForClick1;
    private ArrayList<String> ImageSpecialityNameArrayListForClick;

    private ArrayList<String> ImageContactnoNameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick;

    private View view;
    private StringRequest RequestOfJSonArray;
    /**
     * Listing objects for RatingAdapter. One is appended per array element even when its parse
     * fails, so its size equals the size of each full list.
     */
    private List<Listing> ListOfdataAdapter;

    /**
     * Adapter position of the last tapped row. getChildAdapterPosition() returns -1 for a view
     * that is no longer bound to the adapter; get(-1) then throws IndexOutOfBoundsException, which
     * the catch in the tap runnable logs.
     */
    private int RecyclerViewItemPosition;
    /**
     * Set in onPrepareOptionsMenu(). The code that opens a detail screen collapses its action
     * view, so the search field closes as the detail appears.
     */
    private MenuItem searchItem;
    private SearchView searchView;

    /**
     * JSON keys read from each array element; each value is stored both in the Listing and in the
     * matching full list. The keys id, cat_id, rate, totalr and like_status are written inline in
     * the parse loops instead.
     */
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Available = "available";
    private String Image_Gender = "gender";
    private String Image_Speciality = "speciality";
    private String Image_Clinicno = "clinicno";
    private String Image_Contactno = "contactno";
    private String Image_Area = "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Timee1 = "timee1";
    private String Image_Timee2 = "timee2";
    private String Image_Holidays = "holidays";
    private String Image_Degree = "degree";
    private String Image_Address = "address";
    private String Image_Description = "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    /**
     * Set after each successful parse from List.toString() of the full location and title lists,
     * for example "[12.3'45.6, 7.8'9.0]". The button passes them to LocationActivity.
     */
    private String loc, add;
    /**
     * Opens LocationActivity. It is shown after a parse that yields rows and hidden after an empty
     * or failed result.
     */
    private FloatingActionButton button1;
    /**
     * The framework re-creates fragments through a public no-argument constructor, so arguments
     * are passed through newInstance() rather than constructor parameters.
     */
    public ClinicListFragment() {
    }


    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Plain accessors for loc and add. The button reads them through getLoc() and getadd() at
     * click time, so it sends the values from the most recent parse.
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
     * Stores param1 and param2 in the argument Bundle so they survive re-creation. It sets no
     * "ad_id", so a fragment built here always takes the runclinic() path in onCreateView().
     */
    public static ClinicListFragment newInstance(String param1, String param2) {
        ClinicListFragment fragment = new ClinicListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created through the bare constructor; both
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view, creates fresh empty lists, wires the button and tap handling, then starts
     * exactly one request. Because the lists are re-created here, a view rebuilt when returning
     * from the back stack starts from empty tables and fills them again from a new request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)

    {
        // Without this call onPrepareOptionsMenu() is never invoked, and the search listeners are
        // never attached.
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewm) {
                // The location list stays empty until a response with rows has been parsed. A
                // click before then, or after an empty or failed reply, shows the no-data toast
                // instead of starting the activity. The check uses the full list even while a
                // search filter is shown.
                if (!(ImageLocationNameArrayListForClick.isEmpty())) {
                Intent i = new Intent(getActivity(), LocationActivity.class);
                Bundle b = new Bundle();
                // The extras carry the whole-table strings, not the filtered rows, under the keys
                // "locc" and "add".
                b.putString("locc", getLoc());
                b.putString("add", getadd());
                i.putExtras(b);
                startActivity(i);
                } else {
                    // The no-data toast uses its own layout, R.layout.custom_toast2, with the text
                    // R.string.nodata and a long duration.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });

        // Every list is created here, before the request at the end of this method starts. The
        // response listener appends to the full lists and filter() clears the filtered ones, so
        // neither can run on a null list.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageAvailableNameArrayListForClick = new ArrayList<String>();
        ImageGenderNameArrayListForClick = new ArrayList<String>();
        ImageSpecialityNameArrayListForClick = new ArrayList<String>();
        ImageClinicnoNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageTimee1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageTimee2NameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageDegreeNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();

        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageSpecialityNameArrayListForClick1 = new ArrayList<String>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<String>();
        ImageClinicnoNameArrayListForClick1 = new ArrayList<String>();
        ImageGenderNameArrayListForClick1 = new ArrayList<String>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<String>();
        ImageDegreeNameArrayListForClick1 = new ArrayList<String>();

        ListOfdataAdapter = new ArrayList<Listing>();

        // Declares that the RecyclerView's own size does not depend on its adapter contents, which
        // lets it skip relaying out its parent when items change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10 000 off-screen item views in the view cache, so rows scrolled away and
        // back are reattached without being bound again.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are detected here rather than in the adapters, so one handler serves both
        // RatingAdapter rows and ClinicAdapter rows.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // SimpleOnGestureListener returns false from its other callbacks.
            // GestureDetector.onTouchEvent() therefore reports true only on the up event of a
            // single tap, not on scrolls or flings.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Kept in a field; a completed tap copies it into tappedView for the delayed
                // runnable.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The runnable later resolves the position through this static reference, not
                // through the local parameter. onDestroyView() clears it. If it is still null when
                // the runnable runs, the resulting NullPointerException is caught and logged.
                MainActivity.recycler = recyclerView;

                // view is null when the touch lands outside any row, and then no tap is scheduled.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    final Handler handler = new Handler();
                    // The detail screen opens 250 ms after the tap, and only if MainActivity.like
                    // is true when the runnable runs, not when the tap happened. The position is
                    // read then from tappedView, so a later touch within the 250 ms does not
                    // change which row opens.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (MainActivity.like) {
                        try {

                            // Comparing against the two stored adapters by identity decides which
                            // table the position indexes. If the attached adapter is neither of
                            // them, the tap does nothing.
                            if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                                // Example: a tap on the third row of the full table gives position
                                // 2, and each of the twenty fields below is read from index 2 of
                                // the full lists.
                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                String image_title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_gender = ImageGenderNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_speciality = ImageSpecialityNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_clinicno = ImageClinicnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_catid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_timee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_timee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_degree = ImageDegreeNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                String image_uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);


                                FragmentManager fm = getFragmentManager();
                                // These are the keys SingleClinicFragment receives. Most match the
                                // JSON names, but name is stored as "title", cat_id as "catid" and
                                // description as "desc".
                                Bundle args1 = new Bundle();
                                args1.putString("title", image_title);
                                args1.putString("image", image_url);
                                args1.putString("gender", image_gender);

                                args1.putString("speciality", image_speciality);

                                args1.putString("clinicno", image_clinicno);

                                args1.putString("contactno", image_contactno);

                                args1.putString("area", image_area);

                                args1.putString("catid", image_catid);
                                args1.putString("id", image_id);

                                args1.putString("timem1", image_timem1);
                                args1.putString("timem2", image_timem2);
                                args1.putString("available", image_available);

                                args1.putString("timee1", image_timee1);

                                args1.putString("timee2", image_timee2);

                                args1.putString("holidays", image_holidays);

                                args1.putString("degree", image_degree);

                                args1.putString("desc", image_description);

                                args1.putString("location", image_location);

                                args1.putString("uploader", image_uploader);

                                args1.putString("address", image_address);

                                Fragment fragment = new SingleClinicFragment();
                                fragment.setArguments(args1);
                                MainActivity.single = false;
                                FragmentTransaction ft = fm.beginTransaction();


                                    // The four fade animators cover entering, exiting and the
                                    // reverse pair used when the back stack is popped.
                                    ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);

                                    // add() rather than replace() leaves this list fragment and
                                    // its view under the detail screen, and addToBackStack(null)
                                    // lets Back remove the detail again. commit() throws
                                    // IllegalStateException if the activity state is already
                                    // saved. That is a RuntimeException, so the catch below logs
                                    // it and nothing opens.
                                    ft.add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();

                                MenuItemCompat.collapseActionView(searchItem);
                            } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                                // Same steps as the branch above, except that every field comes
                                // from the filtered lists, where index n is row n of
                                // recyclerViewadapter1.
                                RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);

                                String image_title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_gender = ImageGenderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_speciality = ImageSpecialityNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_clinicno = ImageClinicnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_catid = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_timee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_timee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_degree = ImageDegreeNameArrayListForClick1.get(RecyclerViewItemPosition);

                                String image_address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                String image_uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);

                                FragmentManager fm = getFragmentManager();
                                Bundle args1 = new Bundle();
                                args1.putString("title", image_title);
                                args1.putString("image", image_url);
                                args1.putString("gender", image_gender);

                                args1.putString("speciality", image_speciality);

                                args1.putString("clinicno", image_clinicno);

                                args1.putString("contactno", image_contactno);
                                args1.putString("area", image_area);
                                args1.putString("timem1", image_timem1);

                                args1.putString("catid", image_catid);
                                args1.putString("id", image_id);
                                args1.putString("timem2", image_timem2);

                                args1.putString("available", image_available);

                                args1.putString("timee1", image_timee1);

                                args1.putString("timee2", image_timee2);

                                args1.putString("holidays", image_holidays);

                                args1.putString("degree", image_degree);

                                args1.putString("desc", image_description);

                                args1.putString("location", image_location);

                                args1.putString("uploader", image_uploader);

                                args1.putString("address", image_address);

                                Fragment fragment = new SingleClinicFragment();
                                fragment.setArguments(args1);
                                MainActivity.single = false;
                                FragmentTransaction ft = fm.beginTransaction();

                                ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);

                                ft.add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();


                                MenuItemCompat.collapseActionView(searchItem);
                            }
                        }
                        
                            catch(RuntimeException e){
                                // Index, null and commit failures in this runnable end here with a
                                // stack trace, and the tap is then lost without any message to the
                                // user.
                                e.printStackTrace();
                            }
                        }
                            }
                    }, 250);                                   // 250 milliseconds

                }

                // Returning false never claims the gesture, so RecyclerView still scrolls and the
                // rows still receive the touch; this method only observes the tap.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent() has returned true, which
            // never happens here, so the body stays empty.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Required by the interface; nothing here depends on a child asking to keep the touch
            // stream.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

         // A non-null "ad_id" argument selects the single-item request, which then opens its first
         // row automatically. Every other case, including no arguments at all, loads the full
         // list.
         if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {

                d_runclinic();
            } else {

                runclinic();
            }

        } else {

            runclinic();
        }

        return v;
    }


    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Runs each time the options menu is prepared and replaces the listeners on the same
        // SearchView. searchItem, set here, is later read by the tap runnable and by the
        // detail-opening code in d_runclinic().
        searchItem = menu.findItem(R.id.menu_search);
         searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows the full table again through a new RatingAdapter over
                // ListOfdataAdapter, and the tap handler treats it as the full-list adapter.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new RatingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The current full-list adapter is refreshed first; filter() then attaches a
                    // new ClinicAdapter in its place.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The first character is upper-cased and the rest lower-cased, so "cARDIO"
                    // becomes "Cardio". ASCII letters match case-insensitively in any case.
                    // Pattern escapes after the first character change as well, so a query of \S
                    // is compiled as \s.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();

                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Called on every edit of the search text, so the filtered lists and their adapter
                // are rebuilt once per keystroke. Clearing the text restores the full table, as on
                // submit.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new RatingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // For a one-character text, substring(1) is the empty string, so "a" becomes
                    // "A".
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
                // Closing the search always attaches a fresh RatingAdapter over the unchanged full
                // table, whatever filter was active.
                recyclerViewadapter = new RatingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
               return true;
           }
        });
           }

    /**
     * Builds the filtered table from the titles that match text, then attaches a new adapter over
     * it. text is compiled as a regular expression, so characters such as . or * act as pattern
     * syntax, and text that is not a valid pattern is matched literally. CASE_INSENSITIVE without
     * UNICODE_CASE folds ASCII letters only.
     */
    public void filter(final String text) {
        Pattern pattern;
        try {
            // Example: "Ca.e" compiles as a pattern and matches both "Care" and "Cafe". "Care(" is
            // not a valid pattern, so its quoted form matches only the literal characters "Care(".
            pattern = Pattern.compile(text, Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            pattern = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);
        }
        // Predicates.contains(pattern) tests with Matcher.find(), so a title matches when the
        // pattern occurs anywhere in it, not only at the start. The filtered view keeps the order
        // of the full list.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(pattern));
        // The Collections2 result is a live view over the full title list, so it is copied into a
        // list of its own before the loop indexes it.
        List<String> results = Lists.newArrayList(result);

        // All twenty filtered lists are cleared together before refilling, so they keep equal
        // lengths and index n means the same row in each.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageSpecialityNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();

        ImageIdNameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageClinicnoNameArrayListForClick1.clear();

        ImageAvailableNameArrayListForClick1.clear();
        ImageGenderNameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageDegreeNameArrayListForClick1.clear();

        // from is the first index of the full title list not yet matched. It only moves forward,
        // because results come in full-list order.
        int from = 0;
        for (int i = 0; i < results.size(); i++) {
            ImageTitleNameArrayListForClick1.add(results.get(i));
            // The title is searched only after the previous match, so when two rows share a
            // title, each filtered entry takes the fields of its own row.
            int q = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(results.get(i));
            // Example: full titles [A, B, A] and pattern A give results [A, A]. The first search
            // covers indexes 0 to 2, finds q = 0 and sets from = 1. The second searches [B, A],
            // finds local index 1 and so gets q = 2, the second A's own row.
            from = q + 1;
            String image_url = ImageUrlNameArrayListForClick.get(q);
            String image_area = ImageAreaNameArrayListForClick.get(q);
            String image_contactno = ImageContactnoNameArrayListForClick.get(q);
            String image_speciality = ImageSpecialityNameArrayListForClick.get(q);
            String image_uploader = ImageUploaderNameArrayListForClick.get(q);
            ImageUrlNameArrayListForClick1.add(image_url);
            ImageAreaNameArrayListForClick1.add(image_area);
            ImageContactnoNameArrayListForClick1.add(image_contactno);
            ImageSpecialityNameArrayListForClick1.add(image_speciality);
            ImageUploaderNameArrayListForClick1.add(image_uploader);

            String image_description = ImageDescriptionNameArrayListForClick.get(q);
            String image_timem1 = ImageTimem1NameArrayListForClick.get(q);
            String image_timem2 = ImageTimem2NameArrayListForClick.get(q);
            String image_address = ImageAddressNameArrayListForClick.get(q);
            String image_holidays = ImageHolidaysNameArrayListForClick.get(q);
            String image_location = ImageLocationNameArrayListForClick.get(q);
            String image_timee1 = ImageTimee1NameArrayListForClick.get(q);
            String image_timee2 = ImageTimee2NameArrayListForClick.get(q);
            String image_clinicno = ImageClinicnoNameArrayListForClick.get(q);
            String image_degree = ImageDegreeNameArrayListForClick.get(q);

            String image_gender = ImageGenderNameArrayListForClick.get(q);
            String image_available = ImageAvailableNameArrayListForClick.get(q);
            String image_id = ImageIdNameArrayListForClick.get(q);
            String image_catid = ImageCatidNameArrayListForClick.get(q);

            ImageDescriptionNameArrayListForClick1.add(image_description);
            ImageTimem1NameArrayListForClick1.add(image_timem1);
            ImageTimem2NameArrayListForClick1.add(image_timem2);
            ImageAddressNameArrayListForClick1.add(image_address);
            ImageHolidaysNameArrayListForClick1.add(image_holidays);
            ImageLocationNameArrayListForClick1.add(image_location);
            ImageTimee1NameArrayListForClick1.add(image_timee1);
            ImageTimee2NameArrayListForClick1.add(image_timee2);
            ImageClinicnoNameArrayListForClick1.add(image_clinicno);
            ImageDegreeNameArrayListForClick1.add(image_degree);
            ImageGenderNameArrayListForClick1.add(image_gender);
            ImageAvailableNameArrayListForClick1.add(image_available);
            ImageIdNameArrayListForClick1.add(image_id);
            ImageCatidNameArrayListForClick1.add(image_catid);
        }
        // ClinicAdapter gets six of the filtered lists; the other fourteen are read only by the
        // tap handler when a filtered row is opened.
        recyclerViewadapter1 = new ClinicAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageSpecialityNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());

        // Attaching this adapter is what switches the tap handler to the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    // Pads every full list with empty strings up to size, so a row with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageGenderNameArrayListForClick, ImageSpecialityNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageClinicnoNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageTimee1NameArrayListForClick, ImageTimee2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageDegreeNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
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
        // Stopping the queue halts its dispatcher threads, so requests still waiting in it are no
        // longer processed after the fragment is destroyed. The null check covers a fragment
        // destroyed before any request was made.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Forwards uri to mListener only when one is set. onDetach() clears the listener, so calls
     * after detachment do nothing.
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
     * Callback type held in mListener; an implementer receives the Uri passed to
     * onButtonPressed().
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Posts the session email and values from AppData and MainActivity to
     * ApiEndpoints.getMethod("8", "1"), then fills the full table from the JSON array reply. The
     * request is built first and queued last, once the queue exists. On API level 19 and below the
     * security provider must be installed first; if that fails, the method returns without sending
     * anything. The response and error listeners run on the main thread and update the list, the
     * button and the no-data views.
     */
    public void runclinic() {
        String getData_url = ApiEndpoints.getMethod("8", "1");

                // RequestOfJSonArray is a field shared with d_runclinic(); each call overwrites it
                // with a new request.
                RequestOfJSonArray = new StringRequest(Request.Method.POST, getData_url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        // The whole response body goes to the debug log under the tag
                        // "ContentValues".
                        Log.d("ContentValues", s);


                        JSONArray array = null;
                        try {
                            // A body that is not a JSON array skips all rows and the adapter; the
                            // catch below shows the empty-state views.
                            array = new JSONArray(s);

                            // Each element becomes one Listing and one entry in every full list,
                            // so each table grows by exactly one row per element.
                            for (int i = 0; i < array.length(); i++) {
                                Listing GetDataAdapter1 = new Listing();
                                // rowEnd is the size every full list must reach once this row is
                                // recorded. Example: with 3 rows already stored, rowEnd is 4. If
                                // "degree" is absent, title through holidays already hold 4
                                // entries while degree and the later lists hold 3, and
                                // padFullLists(4) brings those up to 4.
                                int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                JSONObject json = null;
                                try {
                                    json = array.getJSONObject(i);

                                    // Commas in the name become %, so in the add string later
                                    // built by List.toString() the only commas are the ", "
                                    // separators between titles. Example: "Care, Plus" is stored
                                    // as "Care% Plus". The list, the search and the detail screen
                                    // all see this changed text.
                                    GetDataAdapter1.setImageTitle(String.valueOf(json.getString(Image_Name).replace(",","%")));
                                    ImageTitleNameArrayListForClick.add(String.valueOf(json.getString(Image_Name).replace(",","%")));

                                    GetDataAdapter1.setImageUrl(String.valueOf(json.getString(Image_URL)));
                                    ImageUrlNameArrayListForClick.add(String.valueOf(json.getString(Image_URL)));

                                    GetDataAdapter1.setGender(String.valueOf(json.getString(Image_Gender)));
                                    ImageGenderNameArrayListForClick.add(String.valueOf(json.getString(Image_Gender)));

                                    GetDataAdapter1.setSpeciality(String.valueOf(json.getString(Image_Speciality)));
                                    ImageSpecialityNameArrayListForClick.add(String.valueOf(json.getString(Image_Speciality)));

                                    GetDataAdapter1.setAvailable(String.valueOf(json.getString(Image_Available)));
                                    ImageAvailableNameArrayListForClick.add(String.valueOf(json.getString(Image_Available)));

                                    GetDataAdapter1.setClinicno(String.valueOf(json.getString(Image_Clinicno)));
                                    ImageClinicnoNameArrayListForClick.add(String.valueOf(json.getString(Image_Clinicno)));

                                    GetDataAdapter1.setContactno(String.valueOf(json.getString(Image_Contactno)));
                                    ImageContactnoNameArrayListForClick.add(String.valueOf(json.getString(Image_Contactno)));

                                    GetDataAdapter1.setArea(String.valueOf(json.getString(Image_Area)));
                                    ImageAreaNameArrayListForClick.add(String.valueOf(json.getString(Image_Area)));

                                    GetDataAdapter1.setTimem1(String.valueOf(json.getString(Image_Timem1)));
                                    ImageTimem1NameArrayListForClick.add(String.valueOf(json.getString(Image_Timem1)));

                                    GetDataAdapter1.setTimem2(String.valueOf(json.getString(Image_Timem2)));
                                    ImageTimem2NameArrayListForClick.add(String.valueOf(json.getString(Image_Timem2)));

                                    GetDataAdapter1.setTimee1(String.valueOf(json.getString(Image_Timee1)));
                                    ImageTimee1NameArrayListForClick.add(String.valueOf(json.getString(Image_Timee1)));

                                    GetDataAdapter1.setTimee2(String.valueOf(json.getString(Image_Timee2)));
                                    ImageTimee2NameArrayListForClick.add(String.valueOf(json.getString(Image_Timee2)));

                                    GetDataAdapter1.setHolidays(String.valueOf(json.getString(Image_Holidays)));
                                    ImageHolidaysNameArrayListForClick.add(String.valueOf(json.getString(Image_Holidays)));

                                    GetDataAdapter1.setDegree(String.valueOf(json.getString(Image_Degree)));
                                    ImageDegreeNameArrayListForClick.add(String.valueOf(json.getString(Image_Degree)));

                                    GetDataAdapter1.setAddress(String.valueOf(json.getString(Image_Address)));
                                    ImageAddressNameArrayListForClick.add(String.valueOf(json.getString(Image_Address)));


                                    // id and cat_id are read under literal keys; cat_id is later
                                    // passed to the detail screen as catid.
                                    GetDataAdapter1.setId(String.valueOf(json.getString("id")));
                                    ImageIdNameArrayListForClick.add(String.valueOf(json.getString("id")));

                                    GetDataAdapter1.setCatid(String.valueOf(json.getString("cat_id")));
                                    ImageCatidNameArrayListForClick.add(String.valueOf(json.getString("cat_id")));

                                    GetDataAdapter1.setDescription(String.valueOf(json.getString(Image_Description)));
                                    ImageDescriptionNameArrayListForClick.add(String.valueOf(json.getString(Image_Description)));

                                    // Commas in the location become apostrophes for the same
                                    // reason. "12.3,45.6" is stored as "12.3'45.6", so the loc
                                    // string separates rows only by ", ".
                                    GetDataAdapter1.setLocation(String.valueOf(json.getString(Image_Location).replace(",","'")));
                                    ImageLocationNameArrayListForClick.add(String.valueOf(json.getString(Image_Location).replace(",","'")));

                                    GetDataAdapter1.setUploader(String.valueOf(json.getString(Image_Uploader)));
                                    ImageUploaderNameArrayListForClick.add(String.valueOf(json.getString(Image_Uploader)));

                                    // rate, totalr and like_status go only into the Listing for
                                    // RatingAdapter. They are read after all twenty lists have
                                    // their entry, so if one of them is absent the lists already
                                    // hold the row and the padding adds nothing.
                                    GetDataAdapter1.setAvg(String.valueOf(json.getString("rate")));
                                    GetDataAdapter1.setTotal(String.valueOf(json.getString("totalr")));
                                    GetDataAdapter1.setlike_status(String.valueOf(json.getString("like_status")));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // The Listing keeps whatever setters ran before the failure
                                    // and is still added below. An element that is not a JSON
                                    // object leaves every list padded with one empty entry.
                                    padFullLists(rowEnd);
                                }
                                ListOfdataAdapter.add(GetDataAdapter1);
                            }



                            // The adapter is built once after the loop, over the complete
                            // ListOfdataAdapter, and replaces whatever adapter the list was
                            // showing.
                            recyclerViewadapter = new RatingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Both strings come from the full lists, so a search started later
                            // does not change what the button sends.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront() keeps the button drawn above the list after the new
                            // adapter has been attached.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // An array with no elements leaves the title list empty. The two
                            // no-data views are then shown, and the button is hidden again right
                            // after being made visible.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView qadapter = (TextView) v.findViewById(R.id.nodataa);
                                TextView true_textView = (TextView) v.findViewById(R.id.nodata);
                                true_textView.setVisibility(View.VISIBLE);
                                qadapter.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }


                    }
                },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // Any exception here is logged and the error reply is dropped, for
                                // example when the activity can no longer be reached after the
                                // fragment has been detached.
                                try {


                                    // The error toast uses R.layout.custom_toast, a different
                                    // layout from the button's no-data toast, and shows
                                    // R.string.slownet for every kind of Volley error, timeouts
                                    // included.
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.slownet);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();

                                    // Reattaches the last full-list adapter, or none if no
                                    // response has been parsed yet, so any filtered view is
                                    // dropped on error.
                                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                    // The error path shows nodataerror together with nodata, while
                                    // an empty reply shows nodataa together with nodata.
                                    TextView true_textView = (TextView) v.findViewById(R.id.nodataerror);
                                    TextView true_view = (TextView) v.findViewById(R.id.nodata);
                                    true_view.setVisibility(View.VISIBLE);
                                    true_textView.setVisibility(View.VISIBLE);
                                    button1.setVisibility(View.GONE);
                                }
                                catch (Exception e){
                                   e.printStackTrace();

                                }
                            }
                        })
                {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // An empty email is sent when no user is logged in; the session details
                        // are read only when SessionManager.isLoggedIn() is true.
                        String email ="";
                        if(SessionManager.isLoggedIn()) {
                            SessionManager session = new SessionManager(GsmartApplication.getAppContext());

                            Map<String, String> check = session.getUserDetails();

                            email = check.get("email");
                        }

                        // Hashtable rejects null values, so each put() below throws
                        // NullPointerException if its value is null. Volley calls getParams() when
                        // it encodes the POST body.
                        Map<String, String> params = new Hashtable<String, String>();
                        params.put("email", email);
                        // sha, state_id and city_id come from AppData, and speciality, gender and
                        // area from MainActivity's getters. The body therefore carries their
                        // values at the time Volley encodes it, not at the time runclinic() was
                        // called.
                        params.put("sha", AppData.getsha());
                        params.put("state_id", AppData.getpoststate());
                        params.put("city_id", AppData.getpostcity());
                        params.put("speciality", MainActivity.getspeciality());
                        params.put("gender", MainActivity.getgender());
                        params.put("area", MainActivity.getArea());

                        return params;
                    }

                };
        // On API level 19 and below, the Play services security provider is installed and the
        // queue uses a HurlStack built on TLSSocketFactory; newer levels use Volley's default
        // stack.
        if (android.os.Build.VERSION.SDK_INT <= 19) {


            try {
                // installIfNeeded() returns once the provider is in place, or throws one of the
                // two exceptions handled below.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

                // Returning here leaves the request built but never queued, so neither listener
                // runs and the view keeps its initial state.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services the method also returns early, but no notification is
                // shown.
                return;
            }
            HurlStack hurlStack = null;

            try {
                // The null first argument means URLs are not rewritten; the socket factory is used
                // for HTTPS connections.
                hurlStack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the factory cannot be created, the request still goes out over a default
                // HurlStack, and only a debug log line records it.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The RequestQueue is created on the first call and reused afterwards.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        } else {


            // On newer levels Volley.newRequestQueue(Context) chooses its own stack. A queue made
            // by an earlier call, on either path, is reused.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());


        }
                // TimeUnit.SECONDS.toMillis(30) gives 30 000 ms. With a retry count of 0 the
                // backoff multiplier 1f is never applied, so a reply slower than that reaches the
                // error listener once.
                RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
                // Adding the request to the queue is what sends it; Volley later runs the matching
                // listener on the main thread.
                requestQueue.add(RequestOfJSonArray);
            }
    /**
     * Fetches the single item named by the "ad_id" argument from ApiEndpoints.getMethod("8", "7").
     * Rows are parsed exactly as in runclinic(). A non-empty result opens row 0 as a detail screen
     * without a tap.
     */
    public void d_runclinic() {
        String getData_url = ApiEndpoints.getMethod("8", "7");

                    // Overwrites the shared RequestOfJSonArray field. Its response listener
                    // appends to the same full lists and ListOfdataAdapter that runclinic() fills.
                    RequestOfJSonArray = new StringRequest(Request.Method.POST, getData_url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {

                            Log.d("ContentValues", s);


                            JSONArray array = null;
                            try {
                                array = new JSONArray(s);

                                for (int i = 0; i < array.length(); i++) {
                                    Listing GetDataAdapter1 = new Listing();
                                    // rowEnd plays the same role as in runclinic(): after a failed
                                    // element, the lists short of this size are padded up to it.
                                    int rowEnd = ImageTitleNameArrayListForClick.size() + 1;
                                    JSONObject json = null;
                                    try {
                                        json = array.getJSONObject(i);

                                        GetDataAdapter1.setImageTitle(String.valueOf(json.getString(Image_Name).replace(",","%")));
                                        ImageTitleNameArrayListForClick.add(String.valueOf(json.getString(Image_Name).replace(",","%")));

                                        GetDataAdapter1.setImageUrl(String.valueOf(json.getString(Image_URL)));
                                        ImageUrlNameArrayListForClick.add(String.valueOf(json.getString(Image_URL)));

                                        GetDataAdapter1.setGender(String.valueOf(json.getString(Image_Gender)));
                                        ImageGenderNameArrayListForClick.add(String.valueOf(json.getString(Image_Gender)));

                                        GetDataAdapter1.setSpeciality(String.valueOf(json.getString(Image_Speciality)));
                                        ImageSpecialityNameArrayListForClick.add(String.valueOf(json.getString(Image_Speciality)));

                                        GetDataAdapter1.setAvailable(String.valueOf(json.getString(Image_Available)));
                                        ImageAvailableNameArrayListForClick.add(String.valueOf(json.getString(Image_Available)));

                                        GetDataAdapter1.setClinicno(String.valueOf(json.getString(Image_Clinicno)));
                                        ImageClinicnoNameArrayListForClick.add(String.valueOf(json.getString(Image_Clinicno)));

                                        GetDataAdapter1.setContactno(String.valueOf(json.getString(Image_Contactno)));
                                        ImageContactnoNameArrayListForClick.add(String.valueOf(json.getString(Image_Contactno)));

                                        GetDataAdapter1.setArea(String.valueOf(json.getString(Image_Area)));
                                        ImageAreaNameArrayListForClick.add(String.valueOf(json.getString(Image_Area)));

                                        GetDataAdapter1.setTimem1(String.valueOf(json.getString(Image_Timem1)));
                                        ImageTimem1NameArrayListForClick.add(String.valueOf(json.getString(Image_Timem1)));

                                        GetDataAdapter1.setTimem2(String.valueOf(json.getString(Image_Timem2)));
                                        ImageTimem2NameArrayListForClick.add(String.valueOf(json.getString(Image_Timem2)));

                                        GetDataAdapter1.setTimee1(String.valueOf(json.getString(Image_Timee1)));
                                        ImageTimee1NameArrayListForClick.add(String.valueOf(json.getString(Image_Timee1)));

                                        GetDataAdapter1.setTimee2(String.valueOf(json.getString(Image_Timee2)));
                                        ImageTimee2NameArrayListForClick.add(String.valueOf(json.getString(Image_Timee2)));

                                        GetDataAdapter1.setHolidays(String.valueOf(json.getString(Image_Holidays)));
                                        ImageHolidaysNameArrayListForClick.add(String.valueOf(json.getString(Image_Holidays)));

                                        GetDataAdapter1.setDegree(String.valueOf(json.getString(Image_Degree)));
                                        ImageDegreeNameArrayListForClick.add(String.valueOf(json.getString(Image_Degree)));

                                        GetDataAdapter1.setAddress(String.valueOf(json.getString(Image_Address)));
                                        ImageAddressNameArrayListForClick.add(String.valueOf(json.getString(Image_Address)));


                                        GetDataAdapter1.setId(String.valueOf(json.getString("id")));
                                        ImageIdNameArrayListForClick.add(String.valueOf(json.getString("id")));

                                        GetDataAdapter1.setCatid(String.valueOf(json.getString("cat_id")));
                                        ImageCatidNameArrayListForClick.add(String.valueOf(json.getString("cat_id")));

                                        GetDataAdapter1.setDescription(String.valueOf(json.getString(Image_Description)));
                                        ImageDescriptionNameArrayListForClick.add(String.valueOf(json.getString(Image_Description)));

                                        GetDataAdapter1.setLocation(String.valueOf(json.getString(Image_Location).replace(",","'")));
                                        ImageLocationNameArrayListForClick.add(String.valueOf(json.getString(Image_Location).replace(",","'")));

                                        GetDataAdapter1.setUploader(String.valueOf(json.getString(Image_Uploader)));
                                        ImageUploaderNameArrayListForClick.add(String.valueOf(json.getString(Image_Uploader)));

                                        GetDataAdapter1.setAvg(String.valueOf(json.getString("rate")));
                                        GetDataAdapter1.setTotal(String.valueOf(json.getString("totalr")));
                                        GetDataAdapter1.setlike_status(String.valueOf(json.getString("like_status")));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        padFullLists(rowEnd);
                                    }
                                    ListOfdataAdapter.add(GetDataAdapter1);
                                }


                                // The reply is also shown as a normal list, which stays under the
                                // detail screen opened below.
                                recyclerViewadapter = new RatingAdapter(ListOfdataAdapter, getActivity());
                                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                setLoc(ImageLocationNameArrayListForClick.toString());
                                setadd(ImageTitleNameArrayListForClick.toString());
                                button1.setVisibility(View.VISIBLE);
                                button1.bringToFront();
                                if (ImageTitleNameArrayListForClick.isEmpty()) {
                                    TextView qadapter = (TextView) v.findViewById(R.id.nodataa);
                                    TextView true_textView = (TextView) v.findViewById(R.id.nodata);
                                    true_textView.setVisibility(View.VISIBLE);
                                    qadapter.setVisibility(View.VISIBLE);
                                    button1.setVisibility(View.GONE);
                                    // The shared AppData.progressDialog is dismissed and cleared
                                    // only on this empty-result path of the method.
                                    if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {

                                        AppData.progressDialog.dismiss();
                                    }
                                    AppData.progressDialog=null;

                                } else {
                                    // open the first result directly
                                    final Handler handler = new Handler();
                                    // The runnable reads the lists when it runs, 100 ms later, not
                                    // when it is posted. If the first element failed to parse, its
                                    // padded empty strings are what the detail screen receives.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Index 0 is the first element of this reply, because
                                            // onCreateView() created empty lists just before it
                                            // called d_runclinic().
                                            String image_title = ImageTitleNameArrayListForClick.get(0);
                                            String image_url = ImageUrlNameArrayListForClick.get(0);
                                            String image_gender = ImageGenderNameArrayListForClick.get(0);
                                            String image_speciality = ImageSpecialityNameArrayListForClick.get(0);
                                            String image_clinicno = ImageClinicnoNameArrayListForClick.get(0);
                                            String image_contactno = ImageContactnoNameArrayListForClick.get(0);
                                            String image_area = ImageAreaNameArrayListForClick.get(0);
                                            String image_timem1 = ImageTimem1NameArrayListForClick.get(0);
                                            String image_catid = ImageCatidNameArrayListForClick.get(0);
                                            String image_id = ImageIdNameArrayListForClick.get(0);
                                            String image_available = ImageAvailableNameArrayListForClick.get(0);
                                            String image_timem2 = ImageTimem2NameArrayListForClick.get(0);
                                            String image_timee1 = ImageTimee1NameArrayListForClick.get(0);
                                            String image_timee2 = ImageTimee2NameArrayListForClick.get(0);
                                            String image_holidays = ImageHolidaysNameArrayListForClick.get(0);
                                            String image_degree = ImageDegreeNameArrayListForClick.get(0);
                                            String image_address = ImageAddressNameArrayListForClick.get(0);
                                            String image_description = ImageDescriptionNameArrayListForClick.get(0);
                                            String image_location = ImageLocationNameArrayListForClick.get(0);
                                            String image_uploader = ImageUploaderNameArrayListForClick.get(0);
                                            // The Bundle keys and the add-with-back-stack
                                            // transaction are the same as in the tap handler, so
                                            // SingleClinicFragment receives the same fields
                                            // whichever way it is opened.
                                            FragmentManager fm = getFragmentManager();
                                            Bundle args1 = new Bundle();
                                            args1.putString("title", image_title);
                                            args1.putString("image", image_url);
                                            args1.putString("gender", image_gender);

                                            args1.putString("speciality", image_speciality);

                                            args1.putString("clinicno", image_clinicno);

                                            args1.putString("contactno", image_contactno);

                                            args1.putString("area", image_area);

                                            args1.putString("catid", image_catid);
                                            args1.putString("id", image_id);

                                            args1.putString("timem1", image_timem1);
                                            args1.putString("timem2", image_timem2);
                                            args1.putString("available", image_available);

                                            args1.putString("timee1", image_timee1);

                                            args1.putString("timee2", image_timee2);

                                            args1.putString("holidays", image_holidays);

                                            args1.putString("degree", image_degree);

                                            args1.putString("desc", image_description);

                                            args1.putString("location", image_location);

                                            args1.putString("uploader", image_uploader);

                                            args1.putString("address", image_address);
                                            Fragment fragment = new SingleClinicFragment();
                                            fragment.setArguments(args1);
                                            MainActivity.single = false;
                                            // getFragmentManager() returns null once the fragment
                                            // is no longer attached; the runnable then stops here
                                            // without opening anything.
                                            if (fm == null) return;
                                            FragmentTransaction ft = fm.beginTransaction();

                                            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);

                                            // Unlike the commit() in the tap handler,
                                            // commitAllowingStateLoss() does not throw when the
                                            // activity state is already saved; this runnable has
                                            // no catch around it.
                                            ft.add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();

                                            MenuItemCompat.collapseActionView(searchItem);
                                        }
                                    }, 100);
                                }

                            } catch (JSONException e) {
                                // As in runclinic(), a body that is not a JSON array shows the
                                // no-data views and hides the button. No row is opened, and the
                                // progress dialog is left as it is.
                                e.printStackTrace();
                                v.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                                v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }


                        }
                    },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError volleyError) {
                                    // On failure only the toast is shown. Unlike runclinic(), no
                                    // "no data" views change and the button is left as it is. Any
                                    // exception here is discarded without a log.
                                    try {


                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                        text.setText(R.string.slownet);

                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();

                                    }
                                    catch (Exception e){

                                    }
                                }
                            })
                    {

                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            // Login is handled as in runclinic(): the email stays empty unless a
                            // session is present.
                            String email ="";
                            if(SessionManager.isLoggedIn()) {
                                SessionManager session = new SessionManager(GsmartApplication.getAppContext());

                                Map<String, String> check = session.getUserDetails();

                                email = check.get("email");
                            }

                            Map<String, String> params = new Hashtable<String, String>();
                            // getArguments() and this value are non-null here, because
                            // onCreateView() checked "ad_id" before it called d_runclinic().
                            params.put("ad_id", getArguments().getString("ad_id"));
                            params.put("sha", AppData.getsha());
                            params.put("email", email);


                            return params;
                        }

                    };
        // Same TLS 1.2 setup as in runclinic(). The early returns leave the request unsent.
        if (android.os.Build.VERSION.SDK_INT <= 19) {


            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getContext());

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
            // requestQueue is shared with runclinic(), and whichever method runs first creates it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);

        } else {


            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());


        }
                    // One attempt with a 30 000 ms timeout and no retries, as in runclinic().
                    RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
                    // Queuing is the last step, and each early return above skips it.
                    requestQueue.add(RequestOfJSonArray);
                }



}
