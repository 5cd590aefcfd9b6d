/*
 * Loads a list of listings from a POST endpoint, shows them in a shimmer recycler view, and lets
 * the user tap a row to choose Renew, Edit and Renew or Deactivate. runice sends the request with
 * Volley, and its response handler fills fifteen parallel "ForClick" string lists (same index,
 * same row) plus a list of AdListing objects for the main adapter. A search view copies matching
 * rows into a second set of parallel "ForClick1" lists, which an IceAdapter shows. The touch
 * listener checks which adapter is attached to decide which set of lists a tapped position
 * indexes. A tap stores the row's fields in AppData, then shows a dialog whose buttons branch on
 * the row's flag value "2".
 */
package com.obdetec.terminator.gsmart.ice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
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

public class ImageListFragment2 extends Fragment {

    /**
     * Set to the host activity in onCreateView.
     */
    Context mContext;

    /**
     * Adapter over the full list. The touch listener compares the attached adapter with this
     * reference by identity, so every new full-list adapter must also be assigned here, or taps on
     * it would match neither branch.
     */
    RecyclerView.Adapter recyclerViewadapter;

    /**
     * JSON keys read from each object of the response array. runice also reads "rate", "totalr"
     * and "like_status" as literal keys, and those go only into AdListing.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Category = "category";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Holidays = "holidays";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";

    /**
     * This backs the AdListingAdapter attached after a load and after a search is cleared.
     */
    List<AdListing> ListOfdataAdapter;

    /**
     * Vertical LinearLayoutManager created in onCreateView for the shimmer list.
     */
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Created lazily in runice only while null, reused after that, and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    /**
     * A disk cache of 1024 * 1024 = 1,048,576 bytes under the activity's cache directory, built in
     * onCreateView.
     */
    Cache cache;

    Network network;

    /**
     * The POST request built by runice, replaced on every call.
     */
    StringRequest RequestOfJSonArray;

    /**
     * Fifteen parallel lists holding every loaded row's fields as strings. After each parsed row
     * all fifteen have the same length, because a row that stops before its id entry is trimmed
     * back, and index i here and in ListOfdataAdapter describes the same row.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageCategoryNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Filtered copies built by filter, with the same fifteen-field layout. They hold only the rows
     * whose title matches the search, in their original order, so index i matches position i in
     * the IceAdapter.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageCategoryNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * IceAdapter over the filtered lists, reassigned by each filter call. The touch listener
     * matches it by identity.
     */
    RecyclerView.Adapter recyclerViewadapter1;

    /**
     * The list view that shows either adapter and receives the tap listener.
     */
    ShimmerRecyclerView shimmerRecyclerView;

    /**
     * Inflated layout. The response handler looks up the empty-state views nodataview and nodata
     * in it.
     */
    View rootView;
    /**
     * Source of the email that runice sends as a form parameter.
     */
    SessionManager session;

    private String email;

    /**
     * Child view under the last intercepted touch, or null when the touch falls between rows.
     */
    View view;

    /**
     * Adapter position of the tapped row, valid for whichever adapter is attached at tap time.
     */
    int RecyclerViewItemPosition;
    /**
     * Floating button made visible after a load that yields at least one row. It opens
     * LocationActivity with loc and add.
     */
    private FloatingActionButton button1;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Cleared in onDetach. onButtonPressed forwards only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Set after a load to the location list's toString. For example, locations "12.3'45.6" and
     * "7.8'9.0" give "[12.3'45.6, 7.8'9.0]". Commas inside each location were turned into
     * apostrophes at parse time, so every comma here is a list separator.
     */
    private String loc;
    /**
     * Set after a load to the title list's toString, with each title's own commas already stored
     * as "%". For example, titles "Cone% Cup" and "Bar" give "[Cone% Cup, Bar]".
     */
    private String add;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;

    }
    /**
     * Read by the floating button handler and passed as the "add" extra.
     */
    public String getadd(){
        return add;
    }
    public void setadd(String add){
        this.add =add;

    }

    /**
     * Both are assigned in onPrepareOptionsMenu. The tap handler collapses searchItem after
     * showing the dialog.
     */
    MenuItem searchItem;
    SearchView searchView;

    public ImageListFragment2() {
        // Required empty public constructor
    }

    /**
     * Stores both strings as fragment arguments, so they are available again when the system
     * re-creates the fragment. onCreate reads them back.
     */
    public static ImageListFragment2 newInstance(String param1, String param2) {
        ImageListFragment2 fragment = new ImageListFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the no-arg constructor alone. In
        // that case mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Creates fresh row lists, wires the floating button and the tap listener, then starts the
     * load. The lists and ListOfdataAdapter are created before runice, so the response handler,
     * which runs later on the main thread, finds them in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called and the search view never gets its
        // listeners.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // Read from the session's detail map. runice later sends it as the "email" form parameter.
        email = session.getUserDetails().get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);

        // An empty location list means no rows loaded yet, or none at all, so the button shows the
        // nodata toast. Otherwise it opens LocationActivity with "locc" set to loc and "add" set
        // to add.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every ForClick list has the same length, so testing locations is the same as
                // testing rows. Before the response arrives the list is empty and the toast is
                // shown.
                if (ImageLocationNameArrayListForClick.isEmpty()) {
                    LayoutInflater inflater = getLayoutInflater();

                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);//setting the view of custom toast layout
                    toast.show();


                } else {

                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);


                }
            }
        });
        // A new view starts with empty lists, and runice fills them again from the server.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
        ImageIdNameArrayListForClick = new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageTimem1NameArrayListForClick1 = new ArrayList<>();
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

        // Tells RecyclerView that item changes do not change its own size, which spares a full
        // relayout.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen row views before they go back to the recycled pool.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Detects single taps on rows. Every path returns false from onInterceptTouchEvent, so the
        // listener never claims the gesture and scrolling still reaches the list.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so onTouchEvent reports true only for the up event that
            // ends a tap. Down and move events return false, which keeps scrolls from opening the
            // dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The attached adapter decides which lists the position indexes. For example,
                    // after a search matching full rows 3 and 7, tapping position 1 reads index 1
                    // of the ForClick1 lists, which hold row 7's fields.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION (-1) comes back for a view that is being removed or is
                        // awaiting layout. Returning here avoids get(-1).
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Titles were stored with "%" in place of commas and are turned back for
                        // display, so "Cone% Cup" shows as "Cone, Cup". A "%" that was in the
                        // server's title also becomes a comma.
                        String postname = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String postImageUrl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String postcategory = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                        String postcontact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String postarea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String posttimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String posttimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String postholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String postaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String postdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String postloc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String postuploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                        String postdateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String postflag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String postid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // Stores the selected row in AppData before the dialog opens, so the row's
                        // values are already set whichever button is pressed.
                        AppData.setposttitle(postname);
                        AppData.setpostowner(postuploader);
                        AppData.setpostarea(postarea);
                        AppData.setpostAddress(postaddress);
                        AppData.setpostContno(postcontact);
                        // Locations were stored with apostrophes in place of commas, so
                        // "12.3'45.6" is stored here as "12.3,45.6".
                        AppData.setpostlocation(postloc.replace("\'", ","));
                        AppData.setpostid(postid);

                        // Dialog titled with the row's name, showing its expiration date, with
                        // three buttons that all act on the captured postflag.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);

                        builder.setTitle(postname);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+postdateend);
                        // Acts only when the flag is "2". A cattype of "0" opens
                        // IcecreamPostActivity with extra renew="renew", and any other cattype
                        // goes through PaymentActivity. Any other flag shows the adnotexpr toast.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(postflag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), IcecreamPostActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);

                                    } else {
                                        // The payment type is the cattype prefixed with "type", so
                                        // cattype "3" gives "type3". renewedit is set to 0 on this
                                        // path and to 1 on the Edit and Renew path.
                                        MainActivity.setpaycat("Ice-Cream Parlour");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }

                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);//setting the view of custom toast layout
                                    toast.show();                            }

                            }
                        });
                        // When the flag is "2", sets renewedit to 1, opens MainForm, then sets the
                        // post move category. Any other flag shows the same adnotexpr toast as
                        // Renew.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(postflag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Ice-Cream Parlour");
                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);//setting the view of custom toast layout
                                    toast.show();                            }

                            }
                        });
                        // Asks for confirmation first. Here the flag test is the reverse of Renew:
                        // flag "2" only shows the adexpr toast, and any other flag opens
                        // IcecreamPostActivity with extra renew="deactive".
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                        R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if(postflag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);//setting the view of custom toast layout
                                            toast.show();
                                        }else{
                                            Intent intent = new Intent(getActivity(), IcecreamPostActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }

                                    }
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // "No" closes only the confirmation dialog. The row dialog
                                        // was already dismissed by the neutral button.
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once the dialog is up. searchItem is
                        // whatever onPrepareOptionsMenu last assigned.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String postname = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String postImageUrl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postcategory = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postcontact = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postarea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String posttimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String posttimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postdescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postloc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postuploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String postdateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String postflag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String postid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(postname);
                        AppData.setpostowner(postuploader);
                        AppData.setpostarea(postarea);
                        AppData.setpostAddress(postaddress);
                        AppData.setpostContno(postcontact);
                        AppData.setpostlocation(postloc.replace("\'", ","));
                        AppData.setpostid(postid);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);

                        builder.setTitle(postname);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+postdateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(postflag.equals("2")) {
                                    if (MainActivity.getcattype().equals("0")) {
                                        Intent intent = new Intent(GsmartApplication.getAppContext(), IcecreamPostActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "renew");
                                        intent.putExtras(bundle);
                                        startActivity(intent);

                                    } else {
                                        MainActivity.setpaycat("Ice-Cream Parlour");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        AppData.renewedit = 0;
                                        Intent intent = new Intent(getContext(), PaymentActivity.class);
                                        startActivity(intent);
                                    }

                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);//setting the view of custom toast layout
                                    toast.show();                            }

                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(postflag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Ice-Cream Parlour");
                                }else{
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);//setting the view of custom toast layout
                                    toast.show();                            }

                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                        R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if(postflag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);

                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);//setting the view of custom toast layout
                                            toast.show();
                                        }else{
                                            Intent intent = new Intent(getActivity(), IcecreamPostActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }

                                    }
                                });
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);

                    }
                }

                // Returning false keeps the gesture with the list, so RecyclerView never routes it
                // to onTouchEvent below.
                return false;
            }

            // Never reached, because onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Requests to stop interception are ignored. The listener keeps no state that would
            // need resetting.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        runice();

        // Passes the same "24" that runice uses as the first argument to ApiEndpoints.getMethod.
        MainActivity.instance.getCatType("24");
        return rootView;
    }
    /**
     * Forwards the Uri to the listener only while one is set. Otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared, so it fetches the search item again and replaces the
     * listeners. The menu must contain menu_search with a SearchView as its action view, or the
     * cast or setOnQueryTextListener fails.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        // Submit and change act the same way. An empty query reattaches a full-list adapter over
        // ListOfdataAdapter, and any other query is recased and passed to filter.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.isEmpty() && query.length()==0) {
                    // Assigned to recyclerViewadapter so the touch listener's identity check
                    // matches the adapter now attached.
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());


                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // Notifies the previous full-list adapter before filter swaps the IceAdapter
                    // in.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // substring(0, 1) needs at least one character, which the else branch
                    // guarantees. "iCE cReam" becomes "Ice cream". filter matches
                    // case-insensitively, so the recasing does not change which titles match.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                // Returning true marks the submit as handled, so SearchView does not perform its
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length()==0) {
                    recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });
        // Closing the search restores the full list through an AdListingAdapter over
        // ListOfdataAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true overrides SearchView's default close behaviour of clearing the
                // text and iconifying the view.
                return true;
            }
        });

    }

    /**
     * Callback a host can implement to receive the Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Rebuilds the ForClick1 lists from the full rows whose title contains text, then attaches a
     * new IceAdapter over them. Pattern.quote makes the text literal, so "c.o" matches only "c.o".
     * Titles hold "%" where commas were, so a query containing a comma finds no title that had
     * one.
     */
    public void filter(String text) {
        // Titles containing the search text, case-insensitive
        Collection<String> temp16= Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE)));
        // Copies the lazy filtered view into a list so matches can be read by position.
        List<String> temp33=Lists.newArrayList(temp16);
        // All fifteen filtered lists are cleared in place, so each search starts from empty and
        // the same list objects stay shared with the IceAdapter.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCategoryNameArrayListForClick1.clear();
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


        // Trace with titles ["A","B","A"] and text "a". The matches are ["A","A"]. The first is
        // found at 0, so from becomes 1. The second is found at 1 in subList(1,3), plus 1, giving
        // index 2. The second match therefore takes row 2's fields, not row 0's.
        int from = 0;
        for(int i=0;i<temp33.size();i++) {
            ImageTitleNameArrayListForClick1.add(temp33.get(i));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int index=ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp33.get(i)) + from;
            // Every match is a title from the full list, so indexOf finds it at or after from, and
            // index never drops below from.
            from = index + 1;
            String postimage = ImageUrlNameArrayListForClick.get(index);
            String postarea = ImageAreaNameArrayListForClick.get(index);
            String postcontact = ImageContactnoNameArrayListForClick.get(index);

            String postcategory = ImageCategoryNameArrayListForClick.get(index);
            String postuploader = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(postimage);
            ImageAreaNameArrayListForClick1.add(postarea);
            ImageContactnoNameArrayListForClick1.add(postcontact);
            ImageCategoryNameArrayListForClick1.add(postcategory);
            ImageUploaderNameArrayListForClick1.add(postuploader);

            String postdescription = ImageDescriptionNameArrayListForClick.get(index);
            String posttimem1 = ImageTimem1NameArrayListForClick.get(index);
            String posttimem2 = ImageTimem2NameArrayListForClick.get(index);
            String postaddress = ImageAddressNameArrayListForClick.get(index);
            String postholidays = ImageHolidaysNameArrayListForClick.get(index);
            String postloc = ImageLocationNameArrayListForClick.get(index);
            String postdateend = ImageDateendNameArrayListForClick.get(index);
            String postflag = ImageFlagNameArrayListForClick.get(index);
            String postid = ImageIdNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(postdescription);
            ImageTimem1NameArrayListForClick1.add(posttimem1);
            ImageTimem2NameArrayListForClick1.add(posttimem2);
            ImageAddressNameArrayListForClick1.add(postaddress);
            ImageHolidaysNameArrayListForClick1.add(postholidays);
            ImageLocationNameArrayListForClick1.add(postloc);
            ImageDateendNameArrayListForClick1.add(postdateend);
            ImageFlagNameArrayListForClick1.add(postflag);
            ImageIdNameArrayListForClick1.add(postid);
        }
        // The IceAdapter receives six of the filtered lists. The other nine serve only the tap
        // dialog. Assigning recyclerViewadapter1 keeps the touch listener's identity check
        // matching.
        recyclerViewadapter1 = new IceAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1,
                ImageCategoryNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    /**
     * Builds a POST request to ApiEndpoints.getMethod("24","2") carrying sha, state, city and
     * email as form parameters, and queues it. On success the handler fills the row lists and
     * ListOfdataAdapter, attaches the full-list adapter, and sets loc and add. It then shows the
     * floating button, or the empty-state views when no rows came back.
     */
    public void runice() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("24","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Dismisses the shared progress dialog if it is still showing, then clears
                        // the static reference so later code does not act on the old dialog.
                        if(AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                        // Logs the raw body under the tag "ContentValues".
                        Log.d("ContentValues", response);

                        try {
                            // The body must be a top-level JSON array. Anything else lands in the
                            // outer catch: no adapter is set, the FAB is hidden and the
                            // empty-state views are shown.
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                AdListing ADList = new AdListing();
                                JSONObject json = null;
                                // Example: a row missing "area" adds title, url, category and
                                // contactno entries before throwing. The id list is still at
                                // rowStart, so every list is trimmed back to rowStart and the
                                // listing is skipped.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);

                                    // Stores commas in the name as "%", so in the string later
                                    // passed to setadd every comma comes from the list's own
                                    // separators.
                                    ADList.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    ADList.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    ADList.setCategory(json.getString(Image_Category));
                                    ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));

                                    ADList.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    ADList.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    ADList.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    ADList.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    ADList.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    ADList.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    ADList.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    // Location commas become apostrophes, so "12.3,45.6" is stored
                                    // as "12.3'45.6", and the string passed to setLoc keeps commas
                                    // only as separators.
                                    ADList.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    ADList.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    ADList.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                                    ADList.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                                    ADList.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                                    // These keys go only into AdListing and come after the id
                                    // entry. A row missing one of them keeps all fifteen list
                                    // entries and is still added.
                                    ADList.setAvg(json.getString("rate"));
                                    ADList.setTotal(json.getString("totalr"));

                                    ADList.setlike_status(json.getString("like_status"));

                                } catch (JSONException e) {

                                    // A key missing from one object stops filling at that key.
                                    e.printStackTrace();
                                    // A row that failed before its last parallel list entry is
                                    // dropped from every list; one that lacks only keys read after
                                    // that keeps its entries.
                                    if (ImageIdNameArrayListForClick.size() == rowStart) {
                                        trimForClickLists(rowStart);
                                        continue;
                                    }
                                }

                                // The listing is added even when parsing stopped after its last
                                // parallel list entry, with only the fields set before the failing
                                // key.
                                ListOfdataAdapter.add(ADList);

                            }

                            // Built after every row is in ListOfdataAdapter. Assigning
                            // recyclerViewadapter keeps the touch listener's identity check
                            // matching.
                            recyclerViewadapter = new AdListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Both strings are read later by the floating button handler. With no
                            // rows, each is "[]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront keeps the button drawn above the list. The empty case
                            // below hides it again.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // A body of "[]", or one where every row was skipped, leaves the
                            // titles empty, so the empty-state views are shown and the button is
                            // hidden.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView emptymsg = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView emptytext = (TextView) rootView.findViewById(R.id.nodata);
                                emptymsg.setVisibility(View.VISIBLE);
                                emptytext.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }


                        } catch (JSONException e) {
                            // Reached when the body is not a JSON array. No adapter is attached on
                            // this path.
                            e.printStackTrace();
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Called for a timeout after 30 seconds, a failed connection or an error
                    // status. It dismisses the progress dialog and shows the nonet2 toast. The
                    // catch swallows any failure while building the toast, for example when
                    // getActivity() returns null because the fragment is no longer attached.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);//setting the view of custom toast layout
                            toast.show();

                        } catch (Exception d) {
                        }
                    }
                }

        ) {
            // Hashtable throws NullPointerException on a null value, so sha, state, city and email
            // must all be non-null when Volley builds the request body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }

        };
        // On API 19 and lower, the security provider is updated first. If Play Services cannot do
        // this, the method returns before the request is queued, so neither listener runs and the
        // view keeps its initial state.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is out of date, disabled, etc.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider certificate for the HTTPS
                // connection.
                return;

            }


            // Older devices get a TLS v1.2 socket factory
            HurlStack stack = null;
            try {
                // If the TLS factory cannot be built, the stack falls back to a default HurlStack
                // and the request is still sent.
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

            // The queue is created only once. A later call reuses it, together with whichever
            // stack it was built with.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        // A 30,000 ms timeout, 0 retries and a backoff multiplier of 1 give exactly one attempt,
        // after which the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        // Volley delivers the response or the error on the main thread, so both listeners can
        // touch views directly.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        // Clears the listener so onButtonPressed stops forwarding once the fragment leaves its
        // host.
        super.onDetach();
        mListener = null;
    }

    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatcher threads when the fragment is destroyed. The queue exists
        // only if runice got far enough to create it.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
