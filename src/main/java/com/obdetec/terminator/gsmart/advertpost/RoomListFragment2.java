/*
 * Loads listings with one Volley POST, shows them in a list, and lets the user search them by
 * title, tap one to deactivate it, or open a location screen. runpan parses each JSON element
 * twice, into a Listing for ListingAdapter and into fifteen parallel string lists where index i of
 * every list is element i. filter copies matching rows into a second set of fifteen lists ending
 * in 1 and shows them through PlainListAdapter. The tap handler checks which adapter is attached
 * and indexes the matching list set. onCreateView must create all lists before runpan runs, so
 * runpan is called last.
 */
package com.obdetec.terminator.gsmart.advertpost;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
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
import com.obdetec.terminator.gsmart.common.LocationActivity;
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

public class RoomListFragment2 extends Fragment  {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * The row view found under the most recent touch in onInterceptTouchEvent, or null when the
     * touch landed on empty space.
     */
    View view;
    /**
     * Adapter position of the tapped row. It indexes the base lists or the filtered lists,
     * depending on which adapter is attached at tap time.
     */
    int RecyclerViewItemPosition;
    /**
     * A DiskBasedCache with a 1024 * 1024 = 1,048,576 byte limit in the activity's cache
     * directory, built in onCreateView.
     */
    Cache cache ;
    /**
     * JSON keys read from each element of the response array in runpan. The keys rate and totalr
     * are written as literals there, and only onto Listing.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Available = "available";
    String Image_Contactno = "contactno";
    String Image_Area= "area";
    String Image_Timem1= "timem1";
    String Image_Timem2= "timem2";
    String Image_Holidays= "holidays";
    String Image_Address= "address";
    String Image_Description= "description";
    String Image_Location = "location";
    String Image_Uploader= "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    /**
     * Queue built fresh by each runpan call; onDestroyView stops it.
     */
    RequestQueue requestQueue ;
    /**
     * Base lists, one per field and all in the same row order. runpan only appends to them, so
     * every list grows by exactly one entry per response element. Titles are stored with commas
     * turned into '%' and locations with commas turned into apostrophes.
     */
    ArrayList <String>ImageTitleNameArrayListForClick;
    ArrayList <String>ImageUrlNameArrayListForClick;
    ArrayList <String>ImageAvailableNameArrayListForClick;
    ArrayList <String>ImageContactnoNameArrayListForClick;
    ArrayList <String>ImageAreaNameArrayListForClick;
    ArrayList <String>ImageTimem1NameArrayListForClick;
    ArrayList <String>ImageTimem2NameArrayListForClick;
    ArrayList <String>ImageHolidaysNameArrayListForClick;
    ArrayList <String>ImageAddressNameArrayListForClick;
    ArrayList <String>ImageDescriptionNameArrayListForClick;
    ArrayList <String>ImageLocationNameArrayListForClick;
    ArrayList <String>ImageUploaderNameArrayListForClick;
    ArrayList <String>ImageDateendNameArrayListForClick;
    ArrayList <String>ImageFlagNameArrayListForClick;
    ArrayList <String>ImageIdNameArrayListForClick;
    /**
     * Filtered lists that filter rebuilds on every search, aligned by index the same way as the
     * base lists. The tap handler reads them whenever recyclerViewadapter1 is the attached
     * adapter.
     */
    ArrayList <String>ImageTitleNameArrayListForClick1;
    ArrayList <String>ImageUrlNameArrayListForClick1;
    ArrayList <String>ImageAvailableNameArrayListForClick1;
    ArrayList <String>ImageContactnoNameArrayListForClick1;
    ArrayList <String>ImageAreaNameArrayListForClick1;
    ArrayList <String>ImageTimem1NameArrayListForClick1;
    ArrayList <String>ImageTimem2NameArrayListForClick1;
    ArrayList <String>ImageHolidaysNameArrayListForClick1;
    ArrayList <String>ImageAddressNameArrayListForClick1;
    ArrayList <String>ImageDescriptionNameArrayListForClick1;
    ArrayList <String>ImageLocationNameArrayListForClick1;
    ArrayList <String>ImageUploaderNameArrayListForClick1;
    ArrayList <String>ImageDateendNameArrayListForClick1;
    ArrayList <String>ImageFlagNameArrayListForClick1;
    ArrayList <String>ImageIdNameArrayListForClick1;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * ListingAdapter over ListOfdataAdapter, i.e. the full list. The touch listener compares the
     * attached adapter to this field by identity, so the field must hold the exact instance that
     * was set on the view.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * PlainListAdapter over the filtered lists. filter replaces it on each call, and the identity
     * check in the touch listener uses it the same way as recyclerViewadapter.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    StringRequest RequestOfJSonArray ;
    /**
     * One Listing per response element, added even when parsing that element failed, so position i
     * here matches index i of the base lists.
     */
    List<Listing> ListOfdataAdapter;
    SessionManager session;
    /**
     * Email from the stored session details, sent as the email form field of the listing request.
     */
    private String email;
    Network network;
    Context mContext;
    /**
     * Set in onPrepareOptionsMenu. searchItem is collapsed after a row tap opens its dialog.
     */
    SearchView searchView;
    MenuItem searchItem;
    /**
     * Bracketed strings built by List.toString over the location and title lists after each
     * response, passed to LocationActivity as extras locc and add.
     */
    private String loc,add;
    /**
     * Floating button that opens LocationActivity. It is made visible after a response parses and
     * hidden again when that response has no rows.
     */
    private FloatingActionButton button1;
    /**
     * Root view inflated in onCreateView; runpan looks up the no-data views through it.
     */
    View v;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc)
    {
        this.loc=loc;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String add)
    {
        this.add=add;
    }


    public RoomListFragment2() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the argument Bundle so the system can rebuild the fragment through the
     * empty constructor and onCreate still finds them.
     */
    public static RoomListFragment2 newInstance(String param1, String param2) {
        RoomListFragment2 fragment = new RoomListFragment2();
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

    /**
     * Builds the screen, creates every list empty, installs the tap listener, then starts the
     * request. Each new view therefore starts from empty lists and fresh data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // The session's email entry is read once here, then reused by getParams whenever the
        // request body is built.
        session = new SessionManager(getActivity().getApplicationContext());
        email = session.getUserDetails().get("email");

       v= inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView =  v.findViewById(R.id.recyclerviewhomeroom);
        button1 = v.findViewById(R.id.fab);

        // A click with an empty location list, meaning nothing has loaded yet, shows a custom
        // toast with the nodata string instead of starting LocationActivity.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle mBundle = new Bundle();
                    // The extras hold the joined strings that setLoc and setadd stored after the
                    // last response, not the individual rows.
                    mBundle.putString("locc", getLoc());
                    mBundle.putString("add", getadd());
                    intent.putExtras(mBundle);
                    startActivity(intent);
                }
                else
                {
                    // The toast uses the custom_toast2 layout, inflated against the activity's
                    // view with id custom_toast_layout_id, and shows the nodata text for the long
                    // duration.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup)  getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView  text =  layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });

        // The base lists must exist before the button click or runpan's response touches them,
        // which is why they are created before runpan is called.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();

        // A 1024 * 1024 byte cache in the activity cache directory, plus a BasicNetwork over a
        // default HurlStack, both kept in fields.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();

        // Filtered lists start empty; filter clears and refills all fifteen of them together.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1= new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        ImageHolidaysNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageIdNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views attached instead of sending them to the shared
        // recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // The listener only intercepts; it reacts to a tap as a side effect and never takes the
        // gesture away from the list.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Only onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true on the
            // up event of a single tap. Scrolls and long presses report false and open nothing.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }
            });

            @Override public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // The hit test uses the raw touch coordinates, so taps between rows give null and
                // are ignored.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The attached adapter decides the data source: recyclerViewadapter means the
                    // full list, and the base lists are indexed by position.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION comes back for a view whose adapter position is not known
                        // yet, for example during a layout change. Returning false lets the touch
                        // pass through untouched.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Turns the stored '%' back into commas, so a stored title Room%Hall is
                        // shown as Room,Hall.
                        final String GetTitleForClick = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String GetUrlForClick = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetAvailableForClick = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetContactnoForClick = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetAreaForClick = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetTimem1ForClick = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetTimem2ForClick = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetHolidaysForClick = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetAddressForClick = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetDescriptionForClick = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetLocationForClick = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetUploaderForClick = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetDateendForClick = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetFlagForClick = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetIdForClick = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The selected listing's title, uploader, area, address, contact number,
                        // location and id go into AppData's static setters before the dialog
                        // opens. PostAdActivity gets only the renew extra through its intent.
                        AppData.setposttitle(GetTitleForClick);
                        AppData.setpostowner(GetUploaderForClick);
                        AppData.setpostarea(GetAreaForClick);
                        AppData.setpostAddress(GetAddressForClick);
                        AppData.setpostContno(GetContactnoForClick);
                        // Reverses the storage form of the location, so a stored a'b is handed
                        // over as a,b.
                        AppData.setpostlocation(GetLocationForClick.replace("'",","));
                        AppData.setpostid(GetIdForClick);


                        // Info dialog titled with the listing, with a single neutral Deactivate
                        // button. Being cancelable, back or an outside tap dismisses it without
                        // any action.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        builder.setTitle(GetTitleForClick);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {


                                // Deactivate asks for confirmation first; No only dismisses this
                                // second dialog.
                                AlertDialog.Builder alertb = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                alertb.setTitle("Are you sure?");
                                alertb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {

                                        // Flag value "2" shows the adexpr toast and starts
                                        // nothing. Any other flag value, including an empty one
                                        // left by padding, starts PostAdActivity.
                                        if(GetFlagForClick.equals("2")){
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup)  getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView  text =  layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                           }
                                        else{
                                        // The intent carries only renew set to deactive; the
                                        // listing identity travels through the AppData values
                                        // stored on tap.
                                        Intent intent = new Intent(getActivity(), PostAdActivity.class);

                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("renew", "deactive");
                                        intent.putExtras(mBundle);
                                        startActivity(intent);


                                        }
                                    }
                                });
                                alertb.setNegativeButton("No", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });

                                alertb.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once the dialog is up.
                        MenuItemCompat.collapseActionView(searchItem);

                    }
                    else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String GetTitleForClick = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String GetUrlForClick = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetAvailableForClick = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetContactnoForClick = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetAreaForClick = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetTimem1ForClick = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetTimem2ForClick = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetHolidaysForClick = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetAddressForClick = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetDescriptionForClick = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetLocationForClick = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetUploaderForClick = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetDateendForClick = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetFlagForClick = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String GetIdForClick = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(GetTitleForClick);
                        AppData.setpostowner(GetUploaderForClick);
                        AppData.setpostarea(GetAreaForClick);
                        AppData.setpostAddress(GetAddressForClick);
                        AppData.setpostContno(GetContactnoForClick);
                        AppData.setpostlocation(GetLocationForClick.replace("'",","));
                        AppData.setpostid(GetIdForClick);


                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                        builder.setTitle(GetTitleForClick);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {


                                AlertDialog.Builder alertb = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                                alertb.setTitle("Are you sure?");
                                alertb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        if(GetFlagForClick.equals("2")){
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup)  getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView  text =  layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                        else{
                                        Intent intent = new Intent(getActivity(), PostAdActivity.class);

                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("renew", "deactive");
                                        intent.putExtras(mBundle);
                                        startActivity(intent);

                                        }
                                    }
                                });
                                alertb.setNegativeButton("No", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });

                                alertb.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);

                    }

                }

                // Every return in this method is false, so scrolling and the rows' own touch
                // handling keep working after a tap has been handled here.
                return false;
            }

            // RecyclerView only calls this after onInterceptTouchEvent returns true, which never
            // happens here, so the empty body is never reached.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        runpan();
        return v;
    }

    /**
     * Forwards the URI to the host listener, and does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared and replaces the listeners. It relies on the menu
     * containing R.id.menu_search, and setHasOptionsMenu(true) in onCreateView is what makes it
     * run.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Do something for query text submit
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query shows the full list again through the ListingAdapter used on
                    // first load.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // recyclerViewadapter is set, if at all, when the response
                    // arrives or an empty query restores the full list.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is recased before filtering, so rOOM becomes Room. filter compiles
                    // its pattern with CASE_INSENSITIVE, so the recasing does not change which
                    // titles match.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                // Returning true marks the submit as handled, so SearchView takes no default
                // action of its own.
                return true;
            }


            // Called on every keystroke, so results narrow as the user types. Clearing the text
            // restores the full list through a new ListingAdapter, just like an empty submit.
            public boolean onQueryTextChange(String newText) {
                // Do something for query text change
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // substring(0, 1) needs at least one character; the else branch runs only for
                    // non-empty text, so it always has one.
                    filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                }
                return true;
            }

        });
        // Returning true from onClose overrides SearchView's default of clearing the text and
        // dismissing itself; the listener only swaps the full list back in.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // do something on close
                // Closing search restores the full list through ListingAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }



        });
    }


    /**
     * Rebuilds all fifteen filtered lists from the base lists for the titles matching query, then
     * attaches a new PlainListAdapter. No match leaves every filtered list empty and the list
     * shows no rows.
     */
    public void filter(String query) {


        // Search text is matched literally, not as a regular expression
        Pattern p = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
        // Predicates.contains matches when the pattern is found anywhere in a title. Matching runs
        // against stored titles, where commas are '%'. Collections2.filter returns a live view, so
        // Lists.newArrayList snapshots it in base-list order before the loop runs.
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(p));
        ArrayList<String> result2 = Lists.newArrayList(result);
        // Clearing all fifteen lists first, then adding exactly one entry to each per match, keeps
        // the filtered lists aligned by index.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();


        // Starting at -1 makes the first search begin at base index 0.
        int index = -1;
        for (int i = 0; i < result2.size(); i++) {
            // The title is kept in its stored form with '%'; the tap handler converts it back.
            ImageTitleNameArrayListForClick1.add(result2.get(i));

            // Matches keep the original order, so each search starts just after the previous
            // match. When titles repeat, every match takes its fields from its own listing.
            index = ImageTitleNameArrayListForClick.subList(index + 1, ImageTitleNameArrayListForClick.size()).indexOf(result2.get(i)) + index + 1;
            // Example: base titles [Room A, Flat, Room A] and query Room give two matches. The
            // first search covers indexes 0 to 2 and finds 0, so index is 0. The second covers
            // indexes 1 to 2 and finds offset 1, so index is 1 + 0 + 1 = 2.
            String GetUrlForClick = ImageUrlNameArrayListForClick.get(index);
            String GetAreaForClick = ImageAreaNameArrayListForClick.get(index);
            String GetContactnoForClick = ImageContactnoNameArrayListForClick.get(index);
            String GetAvailableForClick = ImageAvailableNameArrayListForClick.get(index);
            String GetUploaderForClick = ImageUploaderNameArrayListForClick.get(index);


            ImageUrlNameArrayListForClick1.add(GetUrlForClick);
            ImageAreaNameArrayListForClick1.add(GetAreaForClick);
            ImageContactnoNameArrayListForClick1.add(GetContactnoForClick);
            ImageAvailableNameArrayListForClick1.add(GetAvailableForClick);
            ImageUploaderNameArrayListForClick1.add(GetUploaderForClick);

            final String Grid_Description = ImageDescriptionNameArrayListForClick.get(index);
            final String Grid_Timem1 = ImageTimem1NameArrayListForClick.get(index);
            final String Grid_Timem2 = ImageTimem2NameArrayListForClick.get(index);
            final String Grid_Address = ImageAddressNameArrayListForClick.get(index);
            final String Grid_Holidays = ImageHolidaysNameArrayListForClick.get(index);
            final String Grid_Location = ImageLocationNameArrayListForClick.get(index);
            final String Grid_Dateend = ImageDateendNameArrayListForClick.get(index);
            final String Grid_Flag = ImageFlagNameArrayListForClick.get(index);
            final String Grid_Id = ImageIdNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(Grid_Description);
            ImageTimem1NameArrayListForClick1.add(Grid_Timem1);
            ImageTimem2NameArrayListForClick1.add(Grid_Timem2);
            ImageAddressNameArrayListForClick1.add(Grid_Address);
            ImageHolidaysNameArrayListForClick1.add(Grid_Holidays);
            ImageLocationNameArrayListForClick1.add(Grid_Location);
            ImageDateendNameArrayListForClick1.add(Grid_Dateend);
            ImageFlagNameArrayListForClick1.add(Grid_Flag);
            ImageIdNameArrayListForClick1.add(Grid_Id);


        }
        // The adapter gets only the title, URL, area, contact number, availability and uploader
        // lists. The other filtered lists are read only by the tap handler.
        recyclerViewadapter1 = new PlainListAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter((recyclerViewadapter1));


    }

    /**
     * Sends the listing request with the saved state, city and email. It fills the parallel lists
     * and ListOfdataAdapter from the JSON array response and shows them through ListingAdapter.
     */
    public void runpan() {
        // Form-encoded POST whose body comes from getParams below; success and failure both run on
        // the main thread.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("45", "2"), new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // The shared progress dialog is dismissed only if it exists and is showing, then
                // cleared in both cases so it is not reused.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog=null;

                Log.d("ContentValues", response);

                try {

                    // The body must parse as a JSON array. Any other shape jumps to the outer
                    // catch, which shows the no-data views.
                    JSONArray ja1 = new JSONArray(response);
                    for (int i = 0; i < ja1.length(); i++) {
                            Listing listingdata = new Listing();
                            // count is the list size before this element, so count + 1 is the
                            // length every base list should have once this element is recorded.
                            // padTo receives that target and all fifteen base lists when a field
                            // is missing.
                            final int count = ImageTitleNameArrayListForClick.size();
                            try {
                                JSONObject json1 = ja1.getJSONObject(i);
                                // Commas in titles are stored as '%', and the tap handler reverses
                                // this; a title a,b is stored as a%b.
                                listingdata.setImageTitle(json1.getString(Image_Name).replace(",","%"));
                                ImageTitleNameArrayListForClick.add(json1.getString(Image_Name).replace(",","%"));
                                listingdata.setImageUrl(json1.getString(Image_URL));
                                ImageUrlNameArrayListForClick.add(json1.getString(Image_URL));
                                listingdata.setAvailable(json1.getString(Image_Available));
                                ImageAvailableNameArrayListForClick.add(json1.getString(Image_Available));
                                listingdata.setContactno(json1.getString(Image_Contactno));
                                ImageContactnoNameArrayListForClick.add(json1.getString(Image_Contactno));
                                listingdata.setArea(json1.getString(Image_Area));
                                ImageAreaNameArrayListForClick.add(json1.getString(Image_Area));
                                listingdata.setTimem1(json1.getString(Image_Timem1));
                                ImageTimem1NameArrayListForClick.add(json1.getString(Image_Timem1));
                                listingdata.setTimem2(json1.getString(Image_Timem2));
                                ImageTimem2NameArrayListForClick.add(json1.getString(Image_Timem2));
                                listingdata.setHolidays(json1.getString(Image_Holidays));
                                ImageHolidaysNameArrayListForClick.add(json1.getString(Image_Holidays));
                                listingdata.setAddress(json1.getString(Image_Address));
                                ImageAddressNameArrayListForClick.add(json1.getString(Image_Address));
                                listingdata.setDescription(json1.getString(Image_Description));
                                ImageDescriptionNameArrayListForClick.add(json1.getString(Image_Description));
                                // Commas in locations are stored as apostrophes; the tap handler
                                // turns them back before passing the value to AppData.
                                listingdata.setLocation(json1.getString(Image_Location).replace(",","'"));
                                ImageLocationNameArrayListForClick.add(json1.getString(Image_Location).replace(",","'"));
                                listingdata.setUploader(json1.getString(Image_Uploader));
                                ImageUploaderNameArrayListForClick.add(json1.getString(Image_Uploader));
                                listingdata.setFlag(json1.getString(Image_Flag));
                                ImageFlagNameArrayListForClick.add(json1.getString(Image_Flag));
                                listingdata.setDateend(json1.getString(Image_Dateend));
                                ImageDateendNameArrayListForClick.add(json1.getString(Image_Dateend));
                                listingdata.setId(json1.getString(Image_Id));
                                ImageIdNameArrayListForClick.add(json1.getString(Image_Id));
                                // rate and totalr are read only into the Listing, so
                                // ListingAdapter can use them while the parallel lists and the
                                // search never see them.
                                listingdata.setAvg(json1.getString("rate"));
                                listingdata.setTotal(json1.getString("totalr"));

                            } catch (JSONException e) {

                                e.printStackTrace();
                                RowLists.padTo(count + 1, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageFlagNameArrayListForClick, ImageDateendNameArrayListForClick, ImageIdNameArrayListForClick);
                            }
                            // Added outside the inner try, so a failed element still takes its
                            // position and ListOfdataAdapter stays aligned with the padded base
                            // lists.
                            ListOfdataAdapter.add(listingdata);


                    }

                    // A new adapter replaces whatever was attached, including search results, once
                    // data arrives.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // List.toString joins the rows in brackets, so location rows a'b and c'd give
                    // [a'b, c'd].
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array leaves the lists empty, so both no-data views are shown and
                    // the button that was just made visible is hidden again.
                    if (ImageTitleNameArrayListForClick.isEmpty()) {

                        TextView ll11 = v.findViewById(R.id.nodataview);
                        ll11.setVisibility(View.VISIBLE);
                        TextView ll = v.findViewById(R.id.nodata);
                        ll.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    TextView ll11 = v.findViewById(R.id.nodataview);
                    ll11.setVisibility(View.VISIBLE);
                    TextView ll = v.findViewById(R.id.nodata);
                    ll.setVisibility(View.VISIBLE);
                }



            }
        },
                new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // Failure dismisses the shared progress dialog the same way a success
                        // does.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog=null;
                        // Any exception while building or showing the nonet2 toast is caught and
                        // dropped, so a failed toast never leaves this callback.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } catch (final Exception e) {
                        }


                    }
                }){
            // Volley calls this when it builds the POST body. Hashtable throws
            // NullPointerException on a null value, so the hash, state id, city id and email must
            // all be non-null when the request is sent.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                String sha = AppData.getsha();

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", sha);
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }

        };


        // API level 19 and below first asks Google Play services to install a current security
        // provider. A failure returns before the queue exists, so the request is never sent and
        // neither listener runs.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // If TLSSocketFactory cannot be built, the stack falls back to a default HurlStack and
            // the request still goes out.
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
        } else
            requestQueue = Volley.newRequestQueue(getActivity());
        // 30 seconds is 30000 ms; zero retries with a backoff multiplier of 1 means a single
        // attempt that fails after that timeout.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, (float) 1));
        // Each runpan call builds its own queue, and adding the request is what starts it.
        requestQueue.add(RequestOfJSonArray);

    }



    @Override
    public void onDestroyView() {
        // Stops the dispatcher threads of the queue built by runpan. The null check covers a
        // runpan that returned before creating it.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Clears the host listener so onButtonPressed forwards nothing after detach.
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback a host can implement to receive the URI passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
