/*
 * Shows a searchable list of listings fetched from a server. A tap on a row opens that listing's
 * detail, and a floating button opens LocationActivity with every listing's location. onCreateView
 * builds fourteen parallel string lists, one per listing field, plus a list of ListingItem
 * objects, then sends one Volley POST; the response appends to all of them in step, so index i in
 * every full list describes the same listing. Search rebuilds fourteen filtered copies (the lists
 * ending in 1) and swaps the list's adapter, and a tap reads whichever set of lists matches the
 * adapter currently shown. When the arguments carry ad_id, a different request is sent and the
 * first result's detail opens without a tap.
 */
package com.obdetec.terminator.gsmart.fragment;

import android.content.ContentValues;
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
 * Keeps all of its state in fields: the full lists are written only while a response is parsed,
 * the filtered lists only by filter, and both are read by the tap handler. This work runs on the
 * main thread, since Volley delivers responses there and the tap work is posted to a Handler
 * created in a touch callback.
 */
public class ImageListFragment extends Fragment {
   private ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Adapter over ListOfdataAdapter; while it is the adapter set on the list, a tap's position
     * indexes the full field lists.
     */
    private RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter built by filter over the filtered lists; while it is set on the list, a tap's
     * position indexes the lists ending in 1.
     */
    private RecyclerView.Adapter recyclerViewadapter1;
    private Context mContext;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Cache cache;
    private Network network;
    /**
     * Titles with every comma replaced by "%". This and the other lists without the 1 suffix hold
     * the full data and stay the same length as ListOfdataAdapter, one entry per kept listing.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick ;
    /**
     * Filtered copy: after filter runs, entry k of each list ending in 1 belongs to the k-th
     * matching title.
     */
    private ArrayList<String> ImageTitleNameArrayListForClick1 ;
    private ArrayList<String> ImageUrlNameArrayListForClick ;
    private ArrayList<String> ImageUrlNameArrayListForClick1 ;
    private ArrayList<String> ImageCategoryNameArrayListForClick ;
    private ArrayList<String> ImageCategoryNameArrayListForClick1 ;
    private ArrayList<String> ImageAreaNameArrayListForClick ;
    private ArrayList<String> ImageAreaNameArrayListForClick1 ;
    private ArrayList<String> ImageTimem1NameArrayListForClick ;
    private ArrayList<String> ImageTimem1NameArrayListForClick1 ;
    private ArrayList<String> ImageContactnoNameArrayListForClick ;
    private ArrayList<String> ImageContactnoNameArrayListForClick1 ;
    private ArrayList<String> ImageCatidNameArrayListForClick ;
    private ArrayList<String> ImageCatidNameArrayListForClick1 ;
    private ArrayList<String> ImageTimem2NameArrayListForClick ;
    private ArrayList<String> ImageTimem2NameArrayListForClick1 ;
    private ArrayList<String> ImageIdNameArrayListForClick ;
    private ArrayList<String> ImageHolidaysNameArrayListForClick ;
    private ArrayList<String> ImageIdNameArrayListForClick1 ;
    private ArrayList<String> ImageHolidaysNameArrayListForClick1 ;
    private ArrayList<String> ImageAddressNameArrayListForClick ;
    private ArrayList<String> ImageAddressNameArrayListForClick1 ;
    private ArrayList<String> ImageDescriptionNameArrayListForClick ;
    private ArrayList<String> ImageDescriptionNameArrayListForClick1 ;
    /**
     * Locations with every comma replaced by an apostrophe. The floating button checks whether
     * this list is empty to decide between opening LocationActivity and showing the no-data toast.
     */
    private ArrayList<String> ImageLocationNameArrayListForClick ;
    private ArrayList<String> ImageLocationNameArrayListForClick1 ;
    private ArrayList<String> ImageUploaderNameArrayListForClick ;
    private ArrayList<String> ImageUploaderNameArrayListForClick1 ;
    /**
     * JSON keys read from each response object; id, cat_id, rate, totalr and like_status are
     * written inline in the two parsers instead.
     */
    private String Image_Name = "name" ;
    private String Image_URL = "image" ;
    private String Image_Category = "category" ;
    private String Image_Contactno = "contactno" ;
    private String Image_Area = "area" ;
    private String Image_Timem1 = "timem1" ;
    private String Image_Timem2 = "timem2" ;

    private FloatingActionButton button1;
    /**
     * Created by the first request and reused by later ones; onDestroy stops it and sets it back
     * to null.
     */
    private RequestQueue requestQueue ;
    private RecyclerView.LayoutManager layoutManagerOfrecyclerView ;
    private StringRequest RequestOfJSonArray ;private String Image_Holidays = "holidays" ;
    private String Image_Address = "address" ;private String Image_Description = "description" ;
    private String Image_Location = "location" ;private String Image_Uploader = "uploader" ;private  View view;
    /**
     * Adapter position of the most recent tap, used as the index into either the full or the
     * filtered field lists.
     */
    private int RecyclerViewItemPosition ;
    /**
     * One ListingItem per kept object, holding the same fields as the full lists plus rate, totalr
     * and like_status, which have no list of their own.
     */
    private List<ListingItem> ListOfdataAdapter;
    /**
     * Set in onPrepareOptionsMenu; after a detail is added, its action view is collapsed.
     */
    private MenuItem searchItem ;
    /**
     * loc holds the location list's toString and add the title list's toString, both set after a
     * response is parsed. For locations received as "Main St, 5" and "Park", loc becomes "[Main
     * St' 5, Park]".
     */
    private SearchView searchView ; private View rootView ;private String loc ;
    private String add ;

    /**
     * Read by the floating button's click handler, which passes the value to LocationActivity
     * under the key "locc".
     */
    public String getLoc()
    {
        return this.loc ;
    }
    public void setLoc(String loc)
    {
        this.loc = loc ;
    }

    /**
     * Holds the joined titles and is passed to LocationActivity under the key "add".
     */
    public String getadd()
    {
        return this.add ;
    }
    public void setadd(String add)
    {
        this.add = add ;
    }

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    public ImageListFragment() {

    }


    /**
     * Stores the two strings under param1 and param2, and onCreate copies them back into mParam1
     * and mParam2. Arguments built here carry no ad_id, so unless one is added later, onCreateView
     * sends the full-list request for such a fragment.
     */
    public static ImageListFragment newInstance(String param1, String param2) {
        ImageListFragment fragment = new ImageListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are optional here; with none, mParam1 and mParam2 stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lets this fragment take part in the options menu, so onPrepareOptionsMenu runs and wires
        // the search view before any search can filter the list.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);


            button1 = rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

// The location list is empty until a parsed response adds at least one listing. With entries,
// LocationActivity gets the joined locations and titles; with none, the custom nodata toast is
// shown instead.
if(!ImageLocationNameArrayListForClick.isEmpty()) {
    Intent intent = new Intent(getActivity(), LocationActivity.class);
    Bundle b = new Bundle();

    // loc and add are set right after the parse loop on the same thread, so once the location list
    // has entries these getters no longer return null.
    b.putString("locc", getLoc());
    b.putString("add", getadd());

    intent.putExtras(b);
    startActivity(intent);

}
else
{
    LayoutInflater inflater = getLayoutInflater();
    View layout = inflater.inflate(R.layout.custom_toast2,
            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

// set a message
    TextView text = (TextView) layout.findViewById(R.id.text);
    text.setText(R.string.nodata);

// Toast...
    Toast toast = new Toast(getActivity());
    toast.setDuration(Toast.LENGTH_LONG);
    toast.setView(layout);
    toast.show();
}
            }
        });

        // All lists are created here, before runfurniture or d_runfurniture is called further
        // down, so each new view starts from empty lists and the response only appends to them.
        ImageTitleNameArrayListForClick = new ArrayList<String>();
        mContext = this.getActivity();
        cache = new DiskBasedCache(this.getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<String>();
        ImageCategoryNameArrayListForClick = new ArrayList<String>();
        ImageAreaNameArrayListForClick = new ArrayList<String>();
        ImageTimem1NameArrayListForClick = new ArrayList<String>();
        ImageContactnoNameArrayListForClick = new ArrayList<String>();
        ImageTimem2NameArrayListForClick = new ArrayList<String>();
        ImageCatidNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick = new ArrayList<String>();
        ImageAddressNameArrayListForClick = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick = new ArrayList<String>();
        ImageLocationNameArrayListForClick = new ArrayList<String>();
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageTitleNameArrayListForClick1 = new ArrayList<String>();
        ImageUrlNameArrayListForClick1 = new ArrayList<String>();
        ImageCategoryNameArrayListForClick1 = new ArrayList<String>();
        ImageAreaNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<String>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<String>();

        ImageCatidNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<String>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<String>();
        ImageAddressNameArrayListForClick1 = new ArrayList<String>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<String>();
        ImageLocationNameArrayListForClick1 = new ArrayList<String>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ListOfdataAdapter = new ArrayList<ListingItem>();
        // Tells RecyclerView that adapter content changes do not alter the list's own size, so it
        // can skip a full relayout when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Up to 10000 off-screen rows are kept as built views before any is handed back to the
        // recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);


        // The listener never consumes an event. It only watches for single taps and schedules the
        // detail screen, so scrolling and the rows' own touch handling keep working.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp is the only callback that returns true, so
            // gestureDetector.onTouchEvent reports true when the finger lifts at the end of a
            // plain tap, and false for scrolls and flings.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {



                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                     return true;


                }



            });


            @Override
            public void onRequestDisallowInterceptTouchEvent (boolean b){}

            @Override public boolean onInterceptTouchEvent (final RecyclerView Recyclerview, MotionEvent motionEvent){

                // view is a field, so a completed tap copies it into tappedView, which the delayed
                // task reads; a later touch does not change which row opens.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The RecyclerView is published in a static field of MainActivity. The delayed
                // task reads the adapter position through that field, and onDestroyView clears it
                // again.
                MainActivity.recycler = Recyclerview;
                // Because view is checked first, the detector only ever sees events that land on a
                // row; a touch on empty space never reaches it.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;

                    // Open the tapped item's detail after a short delay
                    Handler h = new Handler();
                    // The Handler is created inside a touch callback on the UI thread, so run()
                    // executes on that thread 250 ms later and may change fragments and views
                    // directly.
                    h.postDelayed(new Runnable() {
                        public void run() {


                            // The flag is read when the task runs rather than when the tap
                            // happened, so a change during the 250 ms delay decides whether
                            // anything opens.
                            if (MainActivity.like) {
                                // If the tapped row was detached during the delay,
                                // getChildAdapterPosition returns -1 (RecyclerView.NO_POSITION)
                                // and get(-1) throws IndexOutOfBoundsException. The catch below
                                // logs it and nothing opens.
                                try {

                                    // The adapter currently on the list decides which lists the
                                    // position indexes. With any other adapter, such as null after
                                    // a failed request, neither branch runs and nothing opens.
                                    if (ImageListFragment.this.shimmerRecyclerView.getAdapter() == ImageListFragment.this.recyclerViewadapter) {

                                        // Example: a tap on the third row gives position 2, and
                                        // index 2 of every full list holds fields that were all
                                        // parsed from the same JSON object.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String category = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);


                                        String contact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);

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

                                        // FurnitureDetailFragment receives every field as a string
                                        // argument under fixed keys. The contact number goes under
                                        // "contactno" and the description under "desc", so these
                                        // keys must match what the detail fragment reads.
                                        Fragment fragment = new FurnitureDetailFragment();
                                        final FragmentManager frgManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", image);
                                        bundle.putString("category", category);
                                        bundle.putString("contactno", contact);
                                        bundle.putString("area", area);
                                        bundle.putString("timem1", timem1);
                                        bundle.putString("timem2", timem2);
                                        bundle.putString("catid", catid);
                                        bundle.putString("id", id);
                                        bundle.putString("holidays", holidays);
                                        bundle.putString("desc", desc);
                                        bundle.putString("location", location);
                                        bundle.putString("uploader", uploader);
                                        bundle.putString("address", address);
                                        fragment.setArguments(bundle);
                                        MainActivity.single = false;

                                        // add, not replace, keeps this list fragment attached
                                        // underneath the detail in main_fragment_container.
                                        // addToBackStack(null) lets Back remove the detail and
                                        // show the list again.
                                        FragmentTransaction ft = frgManager.beginTransaction();
                                        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
                                        ft.add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();

                                        MenuItemCompat.collapseActionView(searchItem);

                                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {


                                        // Position k here is the k-th match from the most recent
                                        // filter call, and every list ending in 1 holds that
                                        // match's fields at index k.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String image = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String category = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String contact = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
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
                                        Fragment fragment = new FurnitureDetailFragment();
                                        final FragmentManager frgManager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", title);
                                        bundle.putString("image", image);
                                        bundle.putString("category", category);
                                        bundle.putString("contactno", contact);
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
                                        FragmentTransaction ft = frgManager.beginTransaction();
                                        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
                                        ft.add(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);

                                    }
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                    }, 250);
                }
                // Returning false leaves every event to the RecyclerView itself, so scrolling and
                // row clicks behave exactly as they would without this listener.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent has returned true, which
            // never happens above, so the body can stay empty.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent){

            }

        });
       // An ad_id argument selects the single-listing request, which opens the first result's
       // detail by itself. Without arguments, or with arguments lacking ad_id, the full list is
       // requested instead.
       if(getArguments()!=null) {
           if (getArguments().getString("ad_id") != null) {
               d_runfurniture();
           } else {

               runfurniture();
           }
       }

       else
           {
               runfurniture();
           }

        return rootView;
    }

    /**
     * Forwards uri only while a listener is set; onDetach clears the listener, so after detaching
     * this does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override

    public void onPrepareOptionsMenu(Menu menu) {


            // Runs each time the menu is prepared, so the listeners are set again on the current
            // SearchView. menu_search must be present in the menu for the cast and the listener
            // calls to work.
            searchItem = menu.findItem(R.id.menu_search);
            searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Empty input rebuilds a ListingAdapter over ListOfdataAdapter and stores it
                    // in recyclerViewadapter. This makes later taps use the unfiltered branch.
                    // The isEmpty check must come first, because substring(0, 1) below needs at
                    // least one character.
                    if(query.isEmpty()&&query.length()==0)
                    {

                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    }
                    else {
                        // recyclerViewadapter is set by a loaded response or an earlier empty
                        // query. It is null before either happens, and then is not notified.
                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                        // Example: "sHOP" becomes "Shop" before it is passed to filter.
                        String  f=query.substring(0, 1).toUpperCase()+ query.substring(1).toLowerCase();
                        filter(f);

                   }

                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Runs on every edit of the text, so the list narrows as the user types.
                    // Clearing the field builds a fresh ListingAdapter over the full data, which
                    // also switches taps back to the full lists.
                    if(newText.isEmpty()&&newText.length()==0)
                    {

                        recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                        shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    }
                    else {
                        if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                        // A single character such as "s" gives "S" followed by substring(1), which
                        // is the empty string, so one-letter queries work as well.
                        String  f=newText.substring(0, 1).toUpperCase()+ newText.substring(1).toLowerCase();
                        filter(f);

                    }

                    return true;
                }

            });
                  // Returning true tells SearchView the close was handled, so its default close
                  // behaviour of clearing the query and collapsing the field is skipped.
                  searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                      @Override
                      public boolean onClose() {

                          // After close, the full list is shown through a ListingAdapter over
                          // ListOfdataAdapter.
                          if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                          {

                              recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                              shimmerRecyclerView.setAdapter(recyclerViewadapter);
                          }


                          return true;
                      }
                  });

              }

    /**
     * Keeps the titles that contain delta anywhere, in the order they appear in the full list,
     * then rebuilds the fourteen filtered lists and shows them through a FurnitureListAdapter.
     * delta is quoted first, so "a.b" matches "Xa.bY" but not "aXb". Each call starts from cleared
     * lists, so results never pile up, and with no match the adapter is set over empty lists.
     * Because parsed titles have their commas replaced by "%", a query containing a comma matches
     * no title.
     */
    public void filter(String delta) {


            // The search text is matched literally, case-insensitively, against the titles
            ArrayList<String> filterList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(delta), Pattern.CASE_INSENSITIVE))));
            // All fourteen filtered lists are cleared before refilling, so they stay the same
            // length as one another for the tap handler.
            ImageTitleNameArrayListForClick1.clear();
            ImageUrlNameArrayListForClick1.clear();
            ImageAreaNameArrayListForClick1.clear();
            ImageContactnoNameArrayListForClick1.clear();
            ImageCategoryNameArrayListForClick1.clear();
            ImageUploaderNameArrayListForClick1.clear();

            ImageIdNameArrayListForClick1.clear();
            ImageCatidNameArrayListForClick1.clear();
            ImageDescriptionNameArrayListForClick1.clear();
            ImageTimem1NameArrayListForClick1.clear();
            ImageTimem2NameArrayListForClick1.clear();
            ImageAddressNameArrayListForClick1.clear();
            ImageHolidaysNameArrayListForClick1.clear();
            ImageLocationNameArrayListForClick1.clear();

        // from marks where, in the full title list, the search for the next matching title starts.
        int from = 0;
        for (int i = 0; i < filterList.size(); i++)

            {

                ImageTitleNameArrayListForClick1.add(filterList.get(i));
                // The search resumes after the previous match, and the matches keep the order of
                // the full list, so listings with the same title each take their own fields. Titles
                // here already carry the "%" substitution.
                int pos = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filterList.get(i)) + from;
                from = pos + 1;
                // pos points at a real entry here, because filterList is an in-order subsequence
                // of the full title list, so the next match is always found at or after from.
                String url = ImageUrlNameArrayListForClick.get(pos);
                String area = ImageAreaNameArrayListForClick.get(pos);
                String contact = ImageContactnoNameArrayListForClick.get(pos);
                String category = ImageCategoryNameArrayListForClick.get(pos);
                String uploader = ImageUploaderNameArrayListForClick.get(pos);
                ImageUrlNameArrayListForClick1.add(url);
                ImageAreaNameArrayListForClick1.add(area);
                ImageContactnoNameArrayListForClick1.add(contact);
                ImageCategoryNameArrayListForClick1.add(category);
                ImageUploaderNameArrayListForClick1.add(uploader);

                String  description = ImageDescriptionNameArrayListForClick.get(pos);
                String  timem1 = ImageTimem1NameArrayListForClick.get(pos);
                String  timem2 = ImageTimem2NameArrayListForClick.get(pos);
                String  address = ImageAddressNameArrayListForClick.get(pos);
                String  holidays = ImageHolidaysNameArrayListForClick.get(pos);
                String  location = ImageLocationNameArrayListForClick.get(pos);
                String  id = ImageIdNameArrayListForClick.get(pos);
                String  catid = ImageCatidNameArrayListForClick.get(pos);
                ImageDescriptionNameArrayListForClick1.add(description);
                ImageTimem1NameArrayListForClick1.add(timem1);
                ImageTimem2NameArrayListForClick1.add(timem2);
                ImageAddressNameArrayListForClick1.add(address);
                ImageHolidaysNameArrayListForClick1.add(holidays);
                ImageLocationNameArrayListForClick1.add(location);
                ImageIdNameArrayListForClick1.add(id);
                ImageCatidNameArrayListForClick1.add(catid);
            }
            // The adapter receives six of the filtered lists; the other eight are read only by the
            // tap handler when a filtered row is opened.
            recyclerViewadapter1 = new FurnitureListAdapter(ImageTitleNameArrayListForClick1 , ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageCategoryNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
            // Once this adapter is set, taps use the filtered branch until an empty query or the
            // close listener puts a ListingAdapter back.
            shimmerRecyclerView.setAdapter(recyclerViewadapter1);

        }




    /**
     * Sends the full-list POST. The response listener appends every listing to the full lists and
     * ListOfdataAdapter, shows them, and sets loc and add for the floating button. Volley delivers
     * both listeners on the main thread, so they can touch views directly.
     */
    public void runfurniture() {
        RequestOfJSonArray = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("16", "1"),
                        new Response.Listener<String>() {


                            @Override
                            public void onResponse(String response) {

                                Log.d(ContentValues.TAG, response);

                                JSONObject jsonobject;
                                try {

                                    // Parsing each object of the JSONArray individually.
                                    JSONArray jsonarray = new JSONArray(response);

                                    // Reaching the loop means the body parsed as a JSON array.
                                    // Otherwise the constructor above throws before anything is
                                    // appended, and the outer catch shows the no-data views.
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        ListingItem dataAdapter = new ListingItem();
                                        // count is the full lists' size before this object, and it
                                        // is also the index this object will have if it is kept.
                                        int count = ImageTitleNameArrayListForClick.size();
                                        // The keys are read in this order. If a key is missing,
                                        // the JSONException skips the rest of this object's
                                        // fields. If that left a list without its entry, the lists
                                        // are cut back and the object is skipped; one that lacks
                                        // only rate, totalr or like_status is still added below.
                                        try {
                                            jsonobject = jsonarray.getJSONObject(i);
                                            // Each comma in a title becomes "%", and the list
                                            // stores the same altered text as the item, so filter
                                            // and the detail screen see "%" in place of commas.
                                            dataAdapter.setImageTitle(jsonobject.getString(Image_Name).replace(",", "%"));
                                            ImageTitleNameArrayListForClick.add(jsonobject.getString(Image_Name).replace(",", "%")) ;
                                            dataAdapter.setImageUrl(jsonobject.getString(Image_URL));
                                            ImageUrlNameArrayListForClick.add(jsonobject.getString(Image_URL)) ;
                                            dataAdapter.setCategory(jsonobject.getString(Image_Category));
                                            ImageCategoryNameArrayListForClick.add(jsonobject.getString(Image_Category)) ;
                                            dataAdapter.setContactno(jsonobject.getString(Image_Contactno));
                                            ImageContactnoNameArrayListForClick.add(jsonobject.getString(Image_Contactno)) ;
                                            dataAdapter.setArea(jsonobject.getString(Image_Area));
                                            ImageAreaNameArrayListForClick.add(jsonobject.getString(Image_Area)) ;
                                            dataAdapter.setTimem1(jsonobject.getString(Image_Timem1));
                                            ImageTimem1NameArrayListForClick.add(jsonobject.getString(Image_Timem1)) ;
                                            dataAdapter.setTimem2(jsonobject.getString(Image_Timem2));
                                            ImageTimem2NameArrayListForClick.add(jsonobject.getString(Image_Timem2)) ;
                                            dataAdapter.setHolidays(jsonobject.getString(Image_Holidays));
                                            ImageHolidaysNameArrayListForClick.add(jsonobject.getString(Image_Holidays)) ;
                                            dataAdapter.setAddress(jsonobject.getString(Image_Address));
                                            ImageAddressNameArrayListForClick.add(jsonobject.getString(Image_Address)) ;
                                            dataAdapter.setId(jsonobject.getString("id"));
                                            ImageIdNameArrayListForClick.add(jsonobject.getString("id")) ;
                                            dataAdapter.setCatid(jsonobject.getString("cat_id"));
                                            ImageCatidNameArrayListForClick.add(jsonobject.getString("cat_id")) ;
                                            dataAdapter.setDescription(jsonobject.getString(Image_Description));
                                            ImageDescriptionNameArrayListForClick.add(jsonobject.getString(Image_Description));
                                            // Each comma in a location becomes an apostrophe, for
                                            // example "A,B" becomes "A'B", so commas in the joined
                                            // loc string only separate entries.
                                            dataAdapter.setLocation(jsonobject.getString(Image_Location).replace(",","'"));
                                            ImageLocationNameArrayListForClick.add(jsonobject.getString(Image_Location).replace(",","'")) ;
                                            dataAdapter.setUploader(jsonobject.getString(Image_Uploader));
                                            ImageUploaderNameArrayListForClick.add(jsonobject.getString(Image_Uploader)) ;
                                            dataAdapter.setAvg(jsonobject.getString("rate"));
                                            dataAdapter.setTotal(jsonobject.getString("totalr"));
                                            dataAdapter.setlike_status(jsonobject.getString("like_status"));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // Uploader is the last of the fourteen lists to be
                                            // appended, so if its size still equals count, the
                                            // failure happened before every list got this object's
                                            // entry.
                                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                                trimLists(count);
                                                continue;
                                            }
                                        }
                                        // Adding the item only here keeps ListOfdataAdapter the
                                        // same length as the full lists, which the tap handler
                                        // relies on when it maps a ListingAdapter position to list
                                        // indexes.
                                        ListOfdataAdapter.add(dataAdapter);
                                    }




                                    // A new ListingAdapter over the whole ListOfdataAdapter
                                    // replaces whatever adapter was set before, including a
                                    // filtered one.
                                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                                    // toString joins entries as "[a, b]". Since commas inside
                                    // titles and locations were replaced during parsing, each ", "
                                    // in loc and add separates two listings.
                                    setLoc(ImageLocationNameArrayListForClick.toString());
                                    setadd(ImageTitleNameArrayListForClick.toString());
                                    // The button is shown and raised above its siblings first; the
                                    // empty check below hides it again when no listing was kept.
                                    button1.setVisibility(View.VISIBLE);
                                    button1.bringToFront();

                                    // An empty array, or one whose objects all failed before the
                                    // uploader field, leaves the title list empty; the two no-data
                                    // texts then appear and the button is hidden.
                                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                                        TextView err;
                                        err = rootView.findViewById(R.id.nodataa);
                                        ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                                        err.setVisibility(View.VISIBLE);
                                        button1.setVisibility(View.GONE);
                                    }





                                    }




                                 catch (JSONException e) {
                                    e.printStackTrace();
                                    // Same no-data state as an empty result, used when the body
                                    // could not be parsed as a JSON array.
                                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                                    button1.setVisibility(View.GONE);
                                }
                            }
                        },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any exception in this block, for example when getActivity() returns null
                        // because the fragment has detached, is dropped by the empty catch below.
                        try {

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

// set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

// Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            // Puts recyclerViewadapter back on the list. It is null if no response
                            // has loaded, which leaves the list with no adapter, so taps open
                            // nothing.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView err;
                            // This path shows nodataerror together with nodata, whereas an empty
                            // or unparsable response shows nodataa.
                            err = rootView.findViewById(R.id.nodataerror);
                            ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                            err.setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                        catch(Exception e)
                        {

                        }

                    }
                }) {
            // Volley calls this while building the POST body, so the session, AppData and
            // MainActivity values are read when the request is sent, not when the request object
            // is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {




                String email;
                // A logged-out user sends an empty string as the email instead of null.
                if (SessionManager.isLoggedIn()) {
                    email = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");


                } else {
                    email = "";

                }
                // Hashtable rejects null keys and values with a NullPointerException, so every
                // value put below must be non-null when Volley builds the body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("category", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());
                return params;

            }
        };
        // On API level 19 and lower, the security provider is updated through Google Play services
        // first. If that fails, the method returns and no request is sent; a repairable failure
        // also posts a notification to the user.
        if( Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                // If TLSSocketFactory cannot be built, a default HurlStack is used and the request
                // is still sent.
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
            // The queue is created only when none exists, so repeated requests in one fragment
            // share a single queue.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // The timeout is 30 seconds, which is 30000 ms, and zero retries means one attempt, after
        // which the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);


    }

    /**
     * Sends the single-listing POST for the ad_id argument. Parsing matches runfurniture, and a
     * non-empty result opens the first listing's detail 100 ms later without a tap. onCreateView
     * calls this only when ad_id is present, and getParams relies on that.
     */
    public void d_runfurniture() {
        RequestOfJSonArray = new StringRequest(com.android.volley.Request.Method.POST, ApiEndpoints.getMethod("16", "7"),
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {

                        Log.d(ContentValues.TAG, response);

                        JSONObject jsonobject;
                        try {

                            // Parsing each object of the JSONArray individually.
                            JSONArray jsonarray = new JSONArray(response);

                            for (int i = 0; i < jsonarray.length(); i++) {
                                ListingItem dataAdapter = new ListingItem();
                                int count = ImageTitleNameArrayListForClick.size();
                                try {


                                    jsonobject = jsonarray.getJSONObject(i);

                                    dataAdapter.setImageTitle(jsonobject.getString(Image_Name).replace(",","%"));
                                    ImageTitleNameArrayListForClick.add(jsonobject.getString(Image_Name).replace(",","%")) ;
                                    dataAdapter.setImageUrl(jsonobject.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(jsonobject.getString(Image_URL)) ;
                                    dataAdapter.setCategory(jsonobject.getString(Image_Category));
                                    ImageCategoryNameArrayListForClick.add(jsonobject.getString(Image_Category)) ;
                                    dataAdapter.setContactno(jsonobject.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(jsonobject.getString(Image_Contactno)) ;
                                    dataAdapter.setArea(jsonobject.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(jsonobject.getString(Image_Area)) ;
                                    dataAdapter.setTimem1(jsonobject.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(jsonobject.getString(Image_Timem1)) ;
                                    dataAdapter.setTimem2(jsonobject.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(jsonobject.getString(Image_Timem2)) ;
                                    dataAdapter.setHolidays(jsonobject.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(jsonobject.getString(Image_Holidays)) ;
                                    dataAdapter.setAddress(jsonobject.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(jsonobject.getString(Image_Address)) ;
                                    dataAdapter.setId(jsonobject.getString("id"));
                                    ImageIdNameArrayListForClick.add(jsonobject.getString("id")) ;
                                    dataAdapter.setCatid(jsonobject.getString("cat_id"));
                                    ImageCatidNameArrayListForClick.add(jsonobject.getString("cat_id")) ;
                                    dataAdapter.setDescription(jsonobject.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(jsonobject.getString(Image_Description)) ;
                                    dataAdapter.setLocation(jsonobject.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(jsonobject.getString(Image_Location).replace(",","'")) ;
                                    dataAdapter.setUploader(jsonobject.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(jsonobject.getString(Image_Uploader));
                                    dataAdapter.setAvg(jsonobject.getString("rate"));
                                    dataAdapter.setTotal(jsonobject.getString("totalr"));
                                    dataAdapter.setlike_status(jsonobject.getString("like_status"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }
                                ListOfdataAdapter.add(dataAdapter);
                            }


                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView err;
                                err = rootView.findViewById(R.id.nodataa);
                                ((TextView) rootView.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                                err.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                                // With no listing, the shared progress dialog in AppData is
                                // dismissed if it is showing, and the reference is then cleared.
                                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                                    AppData.progressDialog.dismiss();
                                }
                                AppData.progressDialog = null;
                            }
                            else
                            {
                                // Show the detail of the first result
                                Handler h = new Handler();
                                        // Index 0 exists here because this branch runs only when
                                        // the title list is non-empty, and the entries at index 0
                                        // of every list come from the first kept object.
                                        h.postDelayed(new Runnable() {
                                            public void run() {
                                                String title = ImageTitleNameArrayListForClick.get(0);
                                                String image = ImageUrlNameArrayListForClick.get(0);
                                                String category = ImageCategoryNameArrayListForClick.get(0);


                                                String contact = ImageContactnoNameArrayListForClick.get(0);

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
                                                Fragment fragment = new FurnitureDetailFragment();
                                                // getFragmentManager returns null once the fragment
                                                // is no longer attached; in that case the check
                                                // below stops before any transaction starts.
                                                final FragmentManager frgManager = getFragmentManager();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("title", title);
                                                bundle.putString("image", image);
                                                bundle.putString("category", category);
                                                bundle.putString("contactno", contact);
                                                bundle.putString("area", area);
                                                bundle.putString("timem1", timem1);
                                                bundle.putString("timem2", timem2);
                                                bundle.putString("catid", catid);
                                                bundle.putString("id", id);
                                                bundle.putString("holidays", holidays);
                                                bundle.putString("desc", desc);
                                                bundle.putString("location", location);
                                                bundle.putString("uploader", uploader);
                                                bundle.putString("address", address);
                                                fragment.setArguments(bundle);
                                                MainActivity.single = false;
                                                if (frgManager == null) return;
                                                FragmentTransaction ft = frgManager.beginTransaction();
                                                ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
                                                // commitAllowingStateLoss lets the transaction go
                                                // through even if the activity saved its state
                                                // during the 100 ms delay, where commit would throw
                                                // an IllegalStateException.
                                                ft.add(R.id.main_fragment_container, fragment).addToBackStack(null).commitAllowingStateLoss();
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
                    public void onErrorResponse(VolleyError volleyError) {


                        // Only the slow-network toast is shown here. Unlike the runfurniture error
                        // path, the list adapter, the no-data texts and the button are left as
                        // they were.
                        try{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

        // set a message
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.slownet);

        // Toast...
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();}
                            catch (Exception e)
                            {

                            }

                    }
                }) {


            // ad_id is read from the arguments at send time, and Hashtable would throw if it were
            // null; d_runfurniture is called only when it is present.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String email;
                if (SessionManager.isLoggedIn()) {
                    email = new SessionManager(GsmartApplication.getAppContext()).getUserDetails().get("email");

                } else {
                    email = "";
                }
                Map<String, String> params = new Hashtable<String, String>();
                params.put("ad_id", getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;

            }
        };
        if( Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else{
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);


    }


    /**
     * Clears the listener, so onButtonPressed does nothing once the fragment has left its
     * activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }




    /**
     * Callback a host can implement to receive a Uri from this fragment; onButtonPressed invokes
     * it whenever a listener is set.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * The static field is cleared only if it still points to this fragment's list, so a list
     * stored there by another fragment is left in place.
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
     * Stops the queue's dispatch threads and drops the reference, so a request made after this
     * point would build a new queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Passes all fourteen full lists to RowLists.trimTo along with the size to keep. The filtered
     * lists are not included, because filter clears and rebuilds them on every call.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageIdNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
