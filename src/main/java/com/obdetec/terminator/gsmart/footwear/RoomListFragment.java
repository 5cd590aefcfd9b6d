/*
 * Shows a searchable list of listings fetched with a Volley POST and keeps each field of every row
 * in its own ArrayList, so index i of every list describes the same row. onCreateView creates the
 * lists and the RecyclerView, then calls runfootwear for the full list, or d_runfootwear when an
 * ad_id argument is present. Both parse a JSON array into FootwearAd objects and the parallel
 * lists, then attach a FootwearAdapter. Search text goes through filter, which copies matching
 * rows into the suffix-1 lists under a second adapter. A tap reads whichever set matches the
 * attached adapter and opens a ListingDetailFragment with that row's fields.
 */
package com.obdetec.terminator.gsmart.footwear;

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
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in fields. The primary lists are created in onCreateView and appended to only by
 * the fetch listeners. The suffix-1 lists are rewritten only by filter. The tap handler and filter
 * both index the lists with one shared position, so every list must be appended to in the same row
 * order.
 */
public class RoomListFragment extends Fragment {
    /**
     * Argument keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set after each successful fetch to the toString of the location list, such as "[12.9'77.5,
     * 13.0'77.6]", and handed to LocationActivity as "locc" by the floating button.
     */
    private String locationSummary;
    private FloatingActionButton button1;
    /**
     * Set after each fetch to the toString of the title list and sent to LocationActivity under
     * the key "add".
     */
    private String add;
    public String getLoc() {
        return locationSummary;
    }

    public void setLoc(String loc) {
        this.locationSummary=loc ;
    }
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add=add;
    }
    private String mParam1;
    private String mParam2;

    /**
     * recyclerViewadapter shows the full list from ListOfdataAdapter and recyclerViewadapter1
     * shows the filtered rows. The tap handler compares the attached adapter by identity against
     * these two fields to choose which set of lists to read, so any new adapter has to be stored
     * in one of them before it is attached.
     */
    private RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * The list from the layout. onDestroyView also compares it with the static
     * MainActivity.recycler.
     */
    private ShimmerRecyclerView shimmerRecyclerView;

    // Array lists holding each listing field, plus filtered copies (suffix 1).
    private ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * The fetch listeners fill the primary lists in response order. The lists stay equal in length
     * because a row that fails before its id is stored is trimmed away. The tap handler, the
     * floating button and filter all rely on that.
     */
    private ArrayList<String> ImageUrlNameArrayListForClick,ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1;

    private ArrayList<String> ImageAvailableNameArrayListForClick,ImageAvailableNameArrayListForClick1;
    private ArrayList<String> ImageAreaNameArrayListForClick,ImageAreaNameArrayListForClick1;

    private ArrayList<String> ImageTimem1NameArrayListForClick,ImageTimem1NameArrayListForClick1;
    private ArrayList<String> ImageContactnoNameArrayListForClick,ImageContactnoNameArrayListForClick1;

    private ArrayList<String> ImageTimem2NameArrayListForClick,ImageTimem2NameArrayListForClick1;
    private ArrayList<String> ImageHolidaysNameArrayListForClick,ImageHolidaysNameArrayListForClick1;
    private ArrayList<String> ImageAddressNameArrayListForClick,ImageAddressNameArrayListForClick1;
    private ArrayList<String> ImageCatidNameArrayListForClick,ImageCatidNameArrayListForClick1;

    private ArrayList<String> ImageDescriptionNameArrayListForClick,ImageDescriptionNameArrayListForClick1;
    private ArrayList<String> ImageLocationNameArrayListForClick,ImageLocationNameArrayListForClick1;
    private ArrayList<String> ImageUploaderNameArrayListForClick,ImageUploaderNameArrayListForClick1;
    /**
     * filter clears all fourteen suffix-1 lists together and refills them together, so they also
     * stay equal in length, and index i of each is the i-th match.
     */
    private ArrayList<String> ImageIdNameArrayListForClick,ImageIdNameArrayListForClick1;

    // JSON keys
    private String Image_Name = "name";
    private String Image_URL = "image";
    private String Image_Available = "available";
    private String Image_Contactno = "contactno";
    private String Image_Area= "area";
    private String Image_Timem1 = "timem1";
    private String Image_Timem2 = "timem2";
    private String Image_Holidays = "holidays";
    private String Image_Address = "address";

    private String Image_Description= "description";
    private String Image_Location = "location";
    private String Image_Uploader = "uploader";
    private String Image_Id = "id";

    // Creating string request with post method.
    private StringRequest RequestOfJSonArray;

    // Creating List of data Adapter.
    private List<FootwearAd> ListOfdataAdapter;

    // View object.
    private View rootView, view;

    // Creating RecyclerView items click position integer variable.
    private int RecyclerViewItemPosition ;

    // Creating RequestQueue.
    private RequestQueue requestQueue ;

    /**
     * Assigned in onPrepareOptionsMenu. The tap and auto-open code collapse it when a detail
     * screen opens.
     */
    private MenuItem searchItem;
    private SearchView searchView;
    private Context mContext;
    private Cache cache ;
    private Network network;
    /**
     * Read by onButtonPressed and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public RoomListFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with two string arguments. A bundle made this way has no "ad_id", so
     * onCreateView takes the runfootwear path for it.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this the host never calls onPrepareOptionsMenu, and the search listeners would
        // not be installed.
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 =
                rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The location list is empty before any response arrives and after an empty or
               // failed one. In those cases the button shows the no-data toast instead of starting
               // LocationActivity.
               if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both values are the list toString results stored by the last successful
                    // fetch.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else {
                   LayoutInflater inflater = getLayoutInflater();
                   View layout = inflater.inflate(R.layout.custom_toast2,
                           (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                   TextView text = layout.findViewById(R.id.text);
                   text.setText(R.string.nodata);

                   Toast toast = new Toast(getActivity());
                   toast.setDuration(Toast.LENGTH_LONG);
                   toast.setView(layout);
                   toast.show();
               }

            }
        });
        // All lists are created here, before the fetch at the end of this method is queued, so
        // each response for this view appends to fresh empty lists.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(),1024*1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>() ;
        ImageAvailableNameArrayListForClick = new ArrayList<>();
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
        ImageIdNameArrayListForClick = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageCatidNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        // Declares that the RecyclerView's own size does not depend on adapter contents, so item
        // changes do not force a relayout of its parent.
        shimmerRecyclerView.setHasFixedSize(true);

        // LinearLayoutManager lays rows out vertically by default, one per line.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        layoutManagerOfrecyclerView = llm;
        shimmerRecyclerView.setLayoutManager(llm);
        // Up to 10000 off-screen rows are kept as bound views before any go to the recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Handling item taps here.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true for the up
            // event of a tap that stayed within the touch slop. It reports false for the down
            // event, scrolls and flings, which SimpleOnGestureListener leaves unhandled.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

            });

            // Stores the row under the finger in a field; a completed tap copies it into
            // tappedView, which the delayed runnable reads 250 ms later, so a later touch does not
            // change which row opens. Returning false leaves scrolling to the RecyclerView.
            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The delayed runnable reads this static reference to turn the tapped view into an
                // adapter position. onDestroyView clears it while it still points at this list.
                MainActivity.recycler = Recyclerview;
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    final View tappedView = view;
                    // After the 250 ms delay the tapped row may have been recycled. In that case
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1), and get(-1)
                    // throws. The catch below handles that.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // MainActivity.like must be true when the delay ends, or the tap is
                            // dropped. This fragment never writes it.
                            if ( MainActivity.like) {
                                try {
                                    // The adapter attached when the delay ends, not at touch time,
                                    // picks the list set. Any other adapter, or none, ignores the
                                    // tap. With titles [A, B, C] and a tap on the second row, the
                                    // position is 1, and each list supplies its element 1, so the
                                    // bundle describes B.
                                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                                        //Getting clicked value.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        //Getting clicked values.
                                        String txttitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtimage = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtavailable = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtcontactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtarea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txttimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txttimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtcatid = ImageCatidNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtlocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                                        String txtuser = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                        // These bundle keys are what ListingDetailFragment
                                        // receives. Description goes under "desc", while every
                                        // other key matches its field's name.
                                        ListingDetailFragment fragobj = new ListingDetailFragment();
                                        // The manager that holds this fragment, so the detail
                                        // joins the same container and back stack.
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        //Data passing
                                        bundle.putString("title",txttitle );
                                        bundle.putString("image",txtimage);
                                        bundle.putString("available", txtavailable);
                                        bundle.putString("contactno", txtcontactno);
                                        bundle.putString("area", txtarea);
                                        bundle.putString("timem1", txttimem1);
                                        bundle.putString("timem2", txttimem2);
                                        bundle.putString("catid", txtcatid);
                                        bundle.putString("holidays", txtholidays);
                                        bundle.putString("desc", txtdescription);
                                        bundle.putString("location", txtlocation);
                                        bundle.putString("uploader", txtuser);
                                        bundle.putString("address", txtaddress);
                                        bundle.putString("id", txtid);
                                        fragobj.setArguments(bundle);
                                        // Set to false before every detail screen opens, in both
                                        // tap branches and in d_runfootwear. This fragment never
                                        // sets it back.
                                        MainActivity.single = false;
                                        // The detail is added on top of this fragment rather than
                                        // replacing it, so this list and its adapter survive
                                        // underneath. addToBackStack lets Back remove the detail.
                                        // The four fade animators cover enter, exit, pop enter and
                                        // pop exit. commit() throws IllegalStateException once the
                                        // activity has saved its state; the RuntimeException catch
                                        // below absorbs it.
                                        manager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragobj)
                                                .addToBackStack(null).commit();
                                        // Collapses the search action view when the detail screen
                                        // opens.
                                        MenuItemCompat.collapseActionView(searchItem);


                                    }
                                    else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                                        //Getting clicked value.
                                        RecyclerViewItemPosition = MainActivity.recycler.getChildAdapterPosition(tappedView);
                                        //Getting clicked values.
                                        String txttitle1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtimage1 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtavailable1 = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtcontactno1 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtarea1 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txttimem11 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txttimem21 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtcatid1 = ImageCatidNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtholidays1 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtaddress1 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtdescription1 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtlocation1 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtuser1 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        String txtid1 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                                        // Built the same way as the full-list branch, but from the
                                        // suffix-1 lists, where a filtered position is an index.
                                        // For example, a filter on "Red" over [Blue Boot, Red
                                        // Shoe, Red Sandal] shows [Red Shoe, Red Sandal]. Position
                                        // 0 is then primary row 1, whose fields filter already
                                        // copied to index 0.
                                        ListingDetailFragment fragobj = new ListingDetailFragment();
                                        FragmentManager manager = getFragmentManager();
                                        Bundle bundle = new Bundle();
                                        //Data passing
                                        bundle.putString("title",txttitle1 );
                                        bundle.putString("image",txtimage1);
                                        bundle.putString("available", txtavailable1);
                                        bundle.putString("contactno", txtcontactno1);
                                        bundle.putString("area", txtarea1);
                                        bundle.putString("timem1", txttimem11);
                                        bundle.putString("catid", txtcatid1);
                                        bundle.putString("timem2", txttimem21);
                                        bundle.putString("holidays", txtholidays1);
                                        bundle.putString("desc", txtdescription1);
                                        bundle.putString("location", txtlocation1);
                                        bundle.putString("uploader", txtuser1);
                                        bundle.putString("address", txtaddress1);
                                        bundle.putString("id", txtid1);
                                        fragobj.setArguments(bundle);
                                        MainActivity.single = false;
                                        manager.beginTransaction()
                                                .setCustomAnimations(android.R.animator.fade_in,
                                                        android.R.animator.fade_out,
                                                        android.R.animator.fade_in,
                                                        android.R.animator.fade_out)
                                                .add(R.id.main_fragment_container, fragobj)
                                                .addToBackStack(null).commit();
                                        MenuItemCompat.collapseActionView(searchItem);
                                    }
                                } catch (RuntimeException e) {
                                    // Any RuntimeException from the lookups or the transaction,
                                    // such as an IndexOutOfBoundsException for a stale position, a
                                    // NullPointerException or commit's IllegalStateException, only
                                    // prints a trace, and nothing opens.
                                    e.printStackTrace();
                                }

                            }
                        }
                    }, 250);
                }
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which never
            // happens here, so it stays empty.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // A non-null "ad_id" argument selects the single-ad request, which also opens that ad's
        // detail without a tap. Missing arguments, or arguments without "ad_id", fetch the full
        // list. One request is queued per view creation.
        if (getArguments() != null) {
            if (getArguments().getString("ad_id") != null) {
                d_runfootwear();
            }else {
                runfootwear();
            }
        } else {
            runfootwear();
        }
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {

        // Stored for the tap and auto-open code, which collapse it. Each menu preparation installs
        // the listeners below again on the same SearchView.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty text rebuilds the full list with FootwearAdapter over ListOfdataAdapter.
                // recyclerViewadapter is re-pointed so taps still take the full-list branch. The
                // first character is uppercased and the rest lowercased before filtering.
                // substring(0, 1) is reached only when the text has at least one character.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new FootwearAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // notify adapter
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    //change a string to contain the first letter uppercase and the rest lowercase
                    query = query.substring(0, 1).toUpperCase() +
                            query.substring(1).toLowerCase();
                    // filter recycler view when query submitted
                    filter(query);
                }
                // Returning true marks the submit as handled, so SearchView does not launch its
                // default search action.
                return true;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke with the same steps as submit. Typing "rUN" becomes
                // "Run" before filter, and a one-letter query "s" becomes "S" with an empty tail.
                // Clearing the field puts a new full-list adapter back, which sends later taps to
                // the primary lists.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new FootwearAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // notify adapter
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    //change a string to contain the first letter uppercase and the rest lowercase
                    newText = newText.substring(0, 1).toUpperCase() +
                            newText.substring(1).toLowerCase();
                    // filter recycler view when text is changed
                    filter(newText);
                }
                // True means the change was handled, so SearchView takes no further default action
                // such as showing suggestions.
                return true;
            }
        });
        // Closing the search field attaches a new full-list adapter over ListOfdataAdapter and
        // stores it in recyclerViewadapter, so taps go back to the primary lists.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new FootwearAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                // True tells SearchView the listener handled the close, so SearchView skips its
                // default clearing and dismissing of the field.
                return true;
            }
        });
    }
    /**
     * Rebuilds the suffix-1 lists from the primary rows whose title contains text as a literal
     * substring, in primary order, then attaches a new adapter. Pattern.quote stops characters
     * such as "." or "(" from acting as regex syntax. CASE_INSENSITIVE alone matches ASCII letters
     * regardless of case. Predicates.contains uses find, so a match anywhere in the title counts.
     * The primary lists must be filled first; with no rows, the result is empty.
     */
    public void filter(String text) {
        //new array list that will hold the filtered data
        List<String> filteredList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text),Pattern.CASE_INSENSITIVE))));
        // Clearing first makes each call replace the previous result instead of adding to it.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageCatidNameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        // from is where the next search in the primary titles starts. filteredList keeps primary
        // order, so each match lies after the previous one, and equal titles map to successive
        // rows.
        int from = 0;
        for (int i = 0; i < filteredList.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredList.get(i));
            // Titles [Red Shoe, Blue Boot, Red Shoe] with text "red" give filteredList [Red Shoe,
            // Red Shoe]. The first search covers indices 0..2, finds 0 and sets from to 1. The
            // second searches the sublist starting at 1 and finds the title at offset 1, so indexz
            // is 1 + 1 = 2 rather than 0 again.
            int indexz = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredList.get(i)) + from;
            from = indexz + 1;

            // indexz is the primary row of this match, so every other field is copied from that
            // row into the same suffix-1 index as its title.
            String txtimage = ImageUrlNameArrayListForClick.get(indexz);
            String txtarea = ImageAreaNameArrayListForClick.get(indexz);
            String txtcontactno = ImageContactnoNameArrayListForClick.get(indexz);
            String txtavailable = ImageAvailableNameArrayListForClick.get(indexz);
            String txtuser = ImageUploaderNameArrayListForClick.get(indexz);

            ImageUrlNameArrayListForClick1.add(txtimage);
            ImageAreaNameArrayListForClick1.add(txtarea);
            ImageContactnoNameArrayListForClick1.add(txtcontactno);
            ImageAvailableNameArrayListForClick1.add(txtavailable);
            ImageUploaderNameArrayListForClick1.add(txtuser);

            String txtdescription = ImageDescriptionNameArrayListForClick.get(indexz);
            String txttimem1 = ImageTimem1NameArrayListForClick.get(indexz);
            String txttimem2 = ImageTimem2NameArrayListForClick.get(indexz);
            String txtaddress = ImageAddressNameArrayListForClick.get(indexz);
            String txtholidays = ImageHolidaysNameArrayListForClick.get(indexz);
            String txtlocation = ImageLocationNameArrayListForClick.get(indexz);
            String txtcatid = ImageCatidNameArrayListForClick.get(indexz);
            String txtid = ImageIdNameArrayListForClick.get(indexz);

            ImageDescriptionNameArrayListForClick1.add(txtdescription);
            ImageTimem1NameArrayListForClick1.add(txttimem1);
            ImageTimem2NameArrayListForClick1.add(txttimem2);
            ImageAddressNameArrayListForClick1.add(txtaddress);
            ImageHolidaysNameArrayListForClick1.add(txtholidays);
            ImageLocationNameArrayListForClick1.add(txtlocation);
            ImageCatidNameArrayListForClick1.add(txtcatid);
            ImageIdNameArrayListForClick1.add(txtid);
        }
        //setting up our adapter
        recyclerViewadapter1 = new FootwearAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        // Only the Title, Url, Area, Contactno, Available and Uploader suffix-1 lists go to this
        // adapter; the tap handler reads the rest. Storing the adapter in recyclerViewadapter1 is
        // what routes later taps to the filtered lists.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }


    /**
     * Forwards uri to mListener when one is set; otherwise does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    //This method will get data from the web api
    public void runfootwear() {

        // Builds one POST request for the full list, with the URL from ApiEndpoints.getMethod for
        // the two codes passed. Volley runs both listeners below on the main thread, where views
        // and the lists are touched.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("58","1"), new Response.Listener<String>() {
            @Override
            public void onResponse(String ServerResponseArray) {

                // Logs the whole body under the tag ContentValues before parsing.
                Log.d("ContentValues", ServerResponseArray);
                try {

                    // A body that is not a JSON array throws here. The exception is logged below,
                    // the list stays as it was, the FAB is hidden and the empty-state views shown.
                    JSONArray array = new JSONArray(ServerResponseArray);
                    //traversing through all the object
                    for (int i = 0; i < array.length(); i++) {

                        FootwearAd dataAdapterOfFootwear = new FootwearAd();
                        // count is the row count before this element, read from the title list,
                        // which equals every primary list's size at this point. The catch compares
                        // the id list against it because id is the last field stored in a list.
                        int count = ImageTitleNameArrayListForClick.size();

                        JSONObject json = null;
                        try {
                            // getString throws when a key is absent. The row then stops at that
                            // field and the exception is logged. If that left a list without its
                            // entry, the lists are cut back and the row is skipped; a row that
                            // lacks only rate, totalr or like_status is still added.
                            json = array.getJSONObject(i);

                            dataAdapterOfFootwear.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            dataAdapterOfFootwear.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            dataAdapterOfFootwear.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                            dataAdapterOfFootwear.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            dataAdapterOfFootwear.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            dataAdapterOfFootwear.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            dataAdapterOfFootwear.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            dataAdapterOfFootwear.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            // cat_id is read with a literal key rather than one of the key fields.
                            dataAdapterOfFootwear.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            dataAdapterOfFootwear.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            dataAdapterOfFootwear.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas in the location become apostrophes, so "12.97,77.59" becomes
                            // "12.97'77.59". In the location list's toString later given to
                            // LocationActivity, the only commas are then the ", " separators
                            // between rows.
                            dataAdapterOfFootwear.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            dataAdapterOfFootwear.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            dataAdapterOfFootwear.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                            // Rating, total and like status go only into FootwearAd and have no
                            // parallel list. Filtered results and the detail bundle never carry
                            // them.
                            dataAdapterOfFootwear.setAvg(json.getString("rate"));
                            dataAdapterOfFootwear.setTotal(json.getString("totalr"));
                            dataAdapterOfFootwear.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (ImageIdNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // Reached for a complete row and for one that failed after its id was
                        // stored. This keeps ListOfdataAdapter index-aligned with the primary
                        // lists, since the tap handler reads those lists by adapter position.
                        ListOfdataAdapter.add(dataAdapterOfFootwear);

                    }
                    // The new adapter is stored in recyclerViewadapter before it is attached,
                    // which routes taps to the primary lists.
                    recyclerViewadapter = new FootwearAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Both strings are rebuilt from the whole lists after each response; empty
                    // lists give "[]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown and raised above the list in its parent's drawing order,
                    // then hidden again below when no row was parsed.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty JSON array, or one where every row was skipped, leaves the title
                    // list empty and shows both no-data views.
                    if(ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView view1 = rootView.findViewById(R.id.nodataa);
                        TextView view = rootView.findViewById(R.id.nodata);
                        view.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataa).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }

        }, new Response.ErrorListener() {

            // Runs on a network failure, on a status outside 200..299, or when the 30 s timeout
            // passes, since the retry policy allows no second attempt.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    //Showing toast
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    // Attaches whatever recyclerViewadapter holds, which is still null when no
                    // response has arrived for this view.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Uses the nodataerror view beside nodata, while the parse-failure path shows
                    // nodataa.
                    TextView view1 = rootView.findViewById(R.id.nodataerror);
                    TextView view = rootView.findViewById(R.id.nodata);
                    view.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                } catch (Exception e) {
                    // A detached fragment makes getActivity() return null, and getLayoutInflater()
                    // can throw in that state. The trace is printed, and none of the later steps
                    // in the try run.
                    e.printStackTrace();
                }

            }
        }
        ) {

           // Volley calls this on its network thread when it writes the POST body. The values
           // therefore come from AppData, MainActivity and the session at send time, not when the
           // request was built. email stays empty for a guest. Hashtable throws
           // NullPointerException on a null value, so each getter here has to return a non-null
           // string.
           @Override
            protected Map<String, String> getParams() {
                String email = "";
               if (SessionManager.isLoggedIn()) {
                   SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                   email = session.getUserDetails().get("email");
               }

                Map<String, String> params = new Hashtable<>();
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());

                return params;
            }

        };

        // On API level 19 and below, Google Play services is asked to update the security provider
        // before sending. On either exception the method returns here, so no request is queued and
        // neither listener runs.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Update the security provider on older devices.
            try {
                ProviderInstaller.installIfNeeded(getContext());
                // Provider was successfully installed/updated.
            } catch (GooglePlayServicesRepairableException e) {
                // thrown if Google Play services is not installed, enabled, or up-to-date
                // Show a notification to allow users to install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Failed because Google Play services is missing or not installed on this device.
                return;
            }
        }

        // On the same API levels the stack uses TLSSocketFactory. If its constructor throws either
        // exception, a default HurlStack is used and the log line records it. Newer levels use
        // Volley's default stack.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            // The first call creates the RequestQueue; later calls reuse it until onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        }
        // The timeout is TimeUnit.SECONDS.toMillis(30) = 30000 ms with 0 retries: one attempt, so
        // the backoff multiplier never applies. A slow server reaches the error listener after 30
        // s instead of receiving the POST again.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding Json Request to RequestQueue.
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Fetches by the "ad_id" argument through the ("58","7") endpoint and parses the reply the
     * same way as runfootwear. When at least one row arrives, it opens the first row's detail
     * without a tap. Its error path only shows the toast, leaving the no-data views and the button
     * as they were.
     */
    public void d_runfootwear() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("58","7"), new Response.Listener<String>() {
            @Override
            public void onResponse(String ServerResponseArray) {

                Log.d("ContentValues", ServerResponseArray);
                try {
                    //Parsing ServerResponseArray array
                    JSONArray array = new JSONArray(ServerResponseArray);
                     //traversing through all the object
                    for (int i = 0; i < array.length(); i++) {

                        FootwearAd dataAdapterOfFootwear = new FootwearAd();
                        // count plays the same role as in runfootwear: the catch trims back to it
                        // when the id list did not grow.
                        int count = ImageTitleNameArrayListForClick.size();

                        JSONObject json = null;
                        try {
                            json = array.getJSONObject(i);

                            dataAdapterOfFootwear.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                            dataAdapterOfFootwear.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            dataAdapterOfFootwear.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                            dataAdapterOfFootwear.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            dataAdapterOfFootwear.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            dataAdapterOfFootwear.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            dataAdapterOfFootwear.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            dataAdapterOfFootwear.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            dataAdapterOfFootwear.setCatid(json.getString("cat_id"));
                            ImageCatidNameArrayListForClick.add(json.getString("cat_id"));

                            dataAdapterOfFootwear.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            dataAdapterOfFootwear.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            dataAdapterOfFootwear.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            dataAdapterOfFootwear.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            dataAdapterOfFootwear.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                            dataAdapterOfFootwear.setAvg(json.getString("rate"));
                            dataAdapterOfFootwear.setTotal(json.getString("totalr"));
                            dataAdapterOfFootwear.setlike_status(json.getString("like_status"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (ImageIdNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        ListOfdataAdapter.add(dataAdapterOfFootwear);

                    }
                    // Stored in recyclerViewadapter before attaching, so a later tap on this list
                    // reads the primary lists.
                    recyclerViewadapter = new FootwearAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    if (ImageTitleNameArrayListForClick.isEmpty()) {
                        TextView view1 = rootView.findViewById(R.id.nodataa);
                        TextView view = rootView.findViewById(R.id.nodata);
                        view.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                        // An empty result also dismisses AppData.progressDialog if it is showing
                        // and clears the shared reference, so later checks of it find null.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                    } else {
                        // Open the first item once the list is shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Row 0 is read from the primary lists when the 100 ms delay ends.
                                // A filter during the delay only rewrites the suffix-1 lists, so
                                // these indices still hold the fetched rows.
                                String txttitle = ImageTitleNameArrayListForClick.get(0);
                                String txtimage = ImageUrlNameArrayListForClick.get(0);
                                String txtavailable = ImageAvailableNameArrayListForClick.get(0);
                                String txtcontactno = ImageContactnoNameArrayListForClick.get(0);
                                String txtarea = ImageAreaNameArrayListForClick.get(0);
                                String txttimem1 = ImageTimem1NameArrayListForClick.get(0);
                                String txttimem2 = ImageTimem2NameArrayListForClick.get(0);
                                String txtcatid = ImageCatidNameArrayListForClick.get(0);
                                String txtholidays = ImageHolidaysNameArrayListForClick.get(0);
                                String txtaddress = ImageAddressNameArrayListForClick.get(0);
                                String txtdescription = ImageDescriptionNameArrayListForClick.get(0);
                                String txtlocation = ImageLocationNameArrayListForClick.get(0);
                                String txtid = ImageIdNameArrayListForClick.get(0);
                                String txtuser = ImageUploaderNameArrayListForClick.get(0);

                                ListingDetailFragment fragment = new ListingDetailFragment();
                                FragmentManager manager = getFragmentManager();
                                Bundle bundle1 = new Bundle();
                                //Data passing
                                bundle1.putString("title", txttitle);
                                bundle1.putString("image", txtimage);
                                bundle1.putString("available", txtavailable);
                                bundle1.putString("contactno", txtcontactno);
                                bundle1.putString("area", txtarea);
                                bundle1.putString("timem1", txttimem1);
                                bundle1.putString("timem2", txttimem2);
                                bundle1.putString("catid", txtcatid);
                                bundle1.putString("holidays", txtholidays);
                                bundle1.putString("desc", txtdescription);
                                bundle1.putString("location", txtlocation);
                                bundle1.putString("uploader", txtuser);
                                bundle1.putString("address", txtaddress);
                                bundle1.putString("id", txtid);
                                fragment.setArguments(bundle1);
                                MainActivity.single = false;

                                // getFragmentManager() returns null once the fragment is no longer
                                // added, so a detach during the delay skips opening the detail.
                                if (manager == null) return;
                                // commitAllowingStateLoss lets the transaction run even after the
                                // activity has saved its state. If that saved state is later
                                // restored, this detail screen may be absent from it.
                                manager.beginTransaction()
                                        .setCustomAnimations(android.R.animator.fade_in,
                                                android.R.animator.fade_out,
                                                android.R.animator.fade_in,
                                                android.R.animator.fade_out)
                                        .add(R.id.main_fragment_container, fragment)
                                        .addToBackStack(null).commitAllowingStateLoss();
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

        }, new Response.ErrorListener() {

            // Only the slow-network toast is shown. An exception while building it, such as one
            // from a detached fragment, is ignored without a trace.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                try {
                    //Showing toast
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                } catch (Exception e) {
                }

            }
        }
        ) {

           // Posts the "ad_id" argument, sha and the session email, which is empty for a guest.
           // getArguments() is read at send time on Volley's thread. As in runfootwear, the
           // Hashtable refuses null values.
           @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                String email = "";
               if (SessionManager.isLoggedIn()) {
                   SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                   email = session.getUserDetails().get("email");
               }

                Map<String, String> params = new Hashtable<>();
                params.put("ad_id",getArguments().getString("ad_id"));
                params.put("sha", AppData.getsha());
                params.put("email", email);

                return params;
            }

        };

        // Same security-provider update as runfootwear, with the same early return on failure.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Update the security provider on older devices.
            try {
                ProviderInstaller.installIfNeeded(getContext());
                // Provider was successfully installed/updated.
            } catch (GooglePlayServicesRepairableException e) {
                // thrown if Google Play services is not installed, enabled, or up-to-date
                // Show a notification to allow users to install, update, or otherwise enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Failed because Google Play services is missing or not installed on this device.
                return;
            }
        }

        // Same stack choice as runfootwear for API level 19 and below.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            // Reuses a queue this fragment already created, whichever fetch created it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        }
        // Same single 30 s attempt as runfootwear.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding Json Request to RequestQueue.
        requestQueue.add(RequestOfJSonArray);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // After this, onButtonPressed does nothing until a listener is set again.
        mListener = null;
    }


    /**
     * Callback a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static reference would keep this destroyed list, and its activity, alive.
        if (MainActivity.recycler == shimmerRecyclerView) {
            // Cleared only while it still points at this list, so a list that another screen
            // stored there later is kept.
            MainActivity.recycler = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping quits the queue's cache and network dispatcher threads, so no further
            // queued requests are processed for this destroyed fragment.
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Cuts every primary list back to size rows after a row failed part-way, by passing all
     * fourteen to RowLists.trimTo. A list added to the parse loops has to be added here too.
     * Otherwise a skipped row would leave that list one entry longer and shift later rows out of
     * line with the others.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageCatidNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageIdNameArrayListForClick);
    }
}
