/*
 * Fetches the ads tied to the session's email with one Volley POST. It copies each field of every
 * JSON object into a set of parallel string lists and one AdItem list, and shows the AdItem list
 * in a shimmer recycler view. Search text rebuilds a second set of parallel lists, the fields
 * ending in 1, and swaps in an adapter over them. A tap is looked up by row position in whichever
 * list set matches the adapter on screen. The tapped ad's fields are pushed into AppData, and a
 * dialog offers actions gated on its flag value. onCreateView must create every list before it
 * calls runlaptop, because the response callback appends to them.
 */
package com.obdetec.terminator.gsmart.laptop;

import android.content.ContentValues;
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
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.RowLists;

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
 * Lists the user's laptop store ads and lets them renew, edit or deactivate one.
 */
public class ListingFragment extends Fragment{
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copies of the two newInstance arguments. They are set in onCreate only when arguments exist,
     * and stay null otherwise.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Receives the Uri passed to onButtonPressed when it is non-null; onDetach sets it back to
     * null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * JSON keys read from each response object. The value under each key goes both to the full
     * list of the same field and to the matching AdItem setter.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Products = "products";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Brands = "brands";
    String Image_Holidays = "holidays";
    String Image_Type = "type";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    /**
     * The value under this key gates the dialog buttons: Renew and Edit and Renew act only on "2",
     * while Deactivate acts only on other values.
     */
    String Image_Flag = "flag";
    String Image_Id = "id";
    /**
     * Full-response lists, one per field. Index i in every one of them belongs to the same JSON
     * object, which is what lets a tapped row position read all of that ad's fields.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageProductsNameArrayListForClick;
    ArrayList<String> ImageBrandsNameArrayListForClick;
    ArrayList<String> ImageTypeNameArrayListForClick;
    /**
     * Rows for the unfiltered adapter. runlaptop adds one AdItem per JSON object, even when that
     * object fails to parse, so its positions match the objects in the response.
     */
    List<AdItem> ListOfdataAdapter;
    ShimmerRecyclerView shimmerRecyclerView;

    Context mContext;
    MenuItem searchItem;
    /**
     * Adapter over ListOfdataAdapter. The touch listener compares the adapter on screen with this
     * field and with recyclerViewadapter1 by reference to pick which list set a row position
     * indexes.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, replaced by each filter call.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Filtered copies, cleared and refilled together by filter, so that index i of each one holds
     * the fields of the i-th matching ad.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageProductsNameArrayListForClick1;
    ArrayList<String> ImageBrandsNameArrayListForClick1;
    ArrayList<String> ImageTypeNameArrayListForClick1;
    /**
     * Adapter position of the last tapped row. It is NO_POSITION (-1) when the child has no
     * adapter position, in which case the touch listener returns without a dialog.
     */
    int RecyclerViewItemPosition;
    View rootView;
    SearchView searchView;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick1;

    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick1;

    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick1;

    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick1;

    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;

    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick1;

    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;

    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick1;

    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick1;

    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick1;

    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick1;



    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick1;
    /**
     * Joined location and title strings from the last parsed response, sent as extras by the
     * floating button; both are null before any response.
     */
    private String loc;
    private String add;
    /**
     * Returns the string set by setLoc, the joined location list.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Returns the string set by setadd, which runlaptop fills with the joined title list.
     */
    public String getadd() {
        return add;
    }
    public void setadd(String add) {
        this.add = add;
    }
    /**
     * Source of the email that getParams sends with the request.
     */
    com.obdetec.terminator.gsmart.user.SessionManager session;
    private String email;
    /**
     * The POST that runlaptop builds and adds to requestQueue.
     */
    StringRequest RequestOfJSonArray ;
    /**
     * Created on the first runlaptop call only, and stopped in onDestroy.
     */
    RequestQueue requestQueue ;
    private FloatingActionButton button1;
    Cache cache;
    Network network;
    /**
     * Child row under the last intercepted touch, or null when the touch falls outside every row.
     */
    View view;
    public ListingFragment() {

    }
    /**
     * The arguments Bundle is kept by the framework when the fragment is recreated, so onCreate
     * can read the two values back in either case.
     */
    public static ListingFragment newInstance(String param1, String param2) {
        ListingFragment fragment = new ListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    /**
     * Sets up the screen in a fixed order: menu flag, session email, view, floating button, every
     * list, list layout, tap listener, and last the fetch. runlaptop must come last because its
     * callback appends to the lists created here and uses rootView and button1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment is not asked to prepare the options menu, so
        // onPrepareOptionsMenu never wires the search view.
        setHasOptionsMenu(true);
        session = new com.obdetec.terminator.gsmart.user.SessionManager(getActivity().getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();
        // email
        email = user.get("email");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Opens the location screen with the joined strings from the last response, or shows a
        // nodata toast when there is nothing to show.
        button1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This list is empty until a response with at least one object arrives. Taps
                // before then, or after an empty answer, take the toast branch.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent =new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // "locc" carries the joined location list and "add" the joined title list,
                    // both set after parsing in runlaptop.
                    extras.putString("locc", getLoc());
                    extras.putString("add",getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                }else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }

        });

        // All full and filtered lists are created fresh on each onCreateView call. A recreated
        // view therefore starts empty, and runlaptop's appends begin again at row 0.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        // 1024 * 1024 = 1,048,576 bytes of disk cache in the app's cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageProductsNameArrayListForClick= new ArrayList<>();
        ImageAreaNameArrayListForClick= new ArrayList<>();
        ImageTimem1NameArrayListForClick= new ArrayList<>();
        ImageBrandsNameArrayListForClick= new ArrayList<>();
        ImageContactnoNameArrayListForClick= new ArrayList<>();
        ImageTimem2NameArrayListForClick= new ArrayList<>();
        ImageHolidaysNameArrayListForClick= new ArrayList<>();
        ImageTypeNameArrayListForClick= new ArrayList<>();
        ImageAddressNameArrayListForClick= new ArrayList<>();
        ImageDescriptionNameArrayListForClick= new ArrayList<>();
        ImageLocationNameArrayListForClick= new ArrayList<>();
        ImageUploaderNameArrayListForClick= new ArrayList<>();
        ImageDateendNameArrayListForClick= new ArrayList<>();
        ImageFlagNameArrayListForClick= new ArrayList<>();
        ImageIdNameArrayListForClick= new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageProductsNameArrayListForClick1= new ArrayList<>();
        ImageAreaNameArrayListForClick1= new ArrayList<>();
        ImageTimem1NameArrayListForClick1= new ArrayList<>();
        ImageBrandsNameArrayListForClick1= new ArrayList<>();
        ImageContactnoNameArrayListForClick1= new ArrayList<>();
        ImageTimem2NameArrayListForClick1= new ArrayList<>();
        ImageHolidaysNameArrayListForClick1= new ArrayList<>();
        ImageTypeNameArrayListForClick1= new ArrayList<>();
        ImageAddressNameArrayListForClick1= new ArrayList<>();
        ImageDescriptionNameArrayListForClick1= new ArrayList<>();
        ImageLocationNameArrayListForClick1= new ArrayList<>();
        ImageUploaderNameArrayListForClick1= new ArrayList<>();
        ImageDateendNameArrayListForClick1= new ArrayList<>();
        ImageFlagNameArrayListForClick1= new ArrayList<>();
        ImageIdNameArrayListForClick1= new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();

        // Fixed size tells RecyclerView that changes to the adapter's contents do not change the
        // list's own size.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached instead of handing them back for
        // rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are found by intercepting touches on the whole list and mapping the touch point to
        // a child row. The adapter therefore needs no click handling of its own.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true for
            // the lift that ends a single tap. Downs, moves and scrolls report false, so only a
            // tap opens the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {


                // Stored in the field view; it is null when the touch lands between rows or below
                // the last one.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Both adapters are LaptopAdapter, so the branch compares references.
                    // recyclerViewadapter means the full lists, and recyclerViewadapter1 means the
                    // lists from the last filter call. With any other adapter on screen, the tap
                    // does nothing.
                    if(shimmerRecyclerView.getAdapter() == recyclerViewadapter){
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // A child that is being removed or is not yet bound has no adapter
                        // position; returning here avoids indexing the lists with -1.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        // Titles were stored with each comma turned into %, and this turns them
                        // back, e.g. "Shop%Hub" becomes "Shop,Hub".
                        String title=ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String url=ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String products=ImageProductsNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactno=ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area=ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1=ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2=ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String brands=ImageBrandsNameArrayListForClick.get(RecyclerViewItemPosition);
                        String holidays=ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String type=ImageTypeNameArrayListForClick.get(RecyclerViewItemPosition);
                        String address=ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String description=ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String location=ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String uploader=ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dateend=ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        // Declared final so the button listeners below can capture it. Each
                        // listener keeps the flag of the row tapped here, even if the lists change
                        // before a button is pressed.
                        final String flag=ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        String id=ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The AppData setters run now, before the dialog shows, so whichever
                        // activity a button starts later finds the tapped ad's title, owner, area,
                        // address, contact number, location and id already set.
                        com.obdetec.terminator.gsmart.common.AppData.setposttitle(title);
                        com.obdetec.terminator.gsmart.common.AppData.setpostowner(uploader);
                        com.obdetec.terminator.gsmart.common.AppData.setpostarea(area);
                        com.obdetec.terminator.gsmart.common.AppData.setpostAddress(address);
                        com.obdetec.terminator.gsmart.common.AppData.setpostContno(contactno);

                        // Locations were stored with commas turned into apostrophes, and this
                        // restores them, e.g. "a'b" becomes "a,b".
                        com.obdetec.terminator.gsmart.common.AppData.setpostlocation(location.replace( "'", ","));
                        com.obdetec.terminator.gsmart.common.AppData.setpostid(id);
                        // The three buttons are Renew (positive), Edit and Renew (negative) and
                        // Deactivate (neutral). Each one reads the captured flag only when it is
                        // pressed.
                        AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity(),com.obdetec.terminator.gsmart.R.style.AppTheme_Dark_Dialog2);
                        dlg.setTitle(title);
                        dlg.setIcon(android.R.drawable.ic_dialog_info);
                        dlg.setMessage("Expiration date: " + dateend);

                        dlg.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The test is an exact string match on "2". Any other flag value
                                // shows the adnotexpr toast and starts nothing.
                                if (flag.equals("2")) {
                                    // switch activity
                                    com.obdetec.terminator.gsmart.common.MainActivity.setpaycat("Laptop Stores");
                                    // The payment category, its type and renewedit = 0 are all set
                                    // before startActivity, so PaymentActivity can read them when
                                    // it starts.
                                    com.obdetec.terminator.gsmart.common.MainActivity.setpaycattype("type1");
                                    com.obdetec.terminator.gsmart.common.AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), com.obdetec.terminator.gsmart.payment.PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    // The custom toast inflates a layout, sets its text from a
                                    // string resource and shows it for Toast.LENGTH_LONG.
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });

                        dlg.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same "2" test as Renew; any other value shows the adnotexpr
                                // toast.
                                if (flag.equals("2")) {
                                    // activate edit modes
                                    com.obdetec.terminator.gsmart.common.AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), com.obdetec.terminator.gsmart.common.MainForm.class);
                                    startActivity(intent);
                                    // startActivity only queues the launch, so this setter still
                                    // runs within this click handler, before MainForm is created.
                                    com.obdetec.terminator.gsmart.common.AppData.setpostmove("Laptop Stores");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });

                        dlg.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A confirmation dialog. Only its Yes button does anything beyond
                                // closing the dialog.
                                AlertDialog.Builder dlg8 = new AlertDialog.Builder(getActivity(),com.obdetec.terminator.gsmart.R.style.AppTheme_Dark_Dialog2);
                                dlg8.setTitle("Are you sure?");
                                dlg8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // The test runs the other way round from Renew: "2" shows
                                        // the adexpr toast, and any other value starts
                                        // PostLaptopActivity.
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            // The intent carries only renew = "deactive". The
                                            // tapped ad's id and other fields were placed in
                                            // AppData when the row was tapped.
                                            Intent intent = new Intent(getActivity(), PostLaptopActivity.class);
                                            Bundle extras = new Bundle();
                                            extras.putString("renew", "deactive");
                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                dlg8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                dlg8.show();

                            }
                        });
                        // Back or a tap outside closes the dialog without any action.
                        dlg.setCancelable(true);
                        dlg.show();

                        // Collapses the search field once the dialog is showing. The title, date
                        // and captured flag are already read, so a change of adapter after this
                        // does not alter the open dialog. The else branch handles taps while the
                        // filtered adapter is on screen.
                        MenuItemCompat.collapseActionView(searchItem);}else if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                        // Same steps as above, but on the filtered lists. Their index i matches
                        // row i of recyclerViewadapter1, because filter rebuilt both together.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String title=ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String url=ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String products=ImageProductsNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contactno=ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area=ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1=ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2=ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String brands=ImageBrandsNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String holidays=ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String type=ImageTypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String address=ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String description=ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String location=ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String uploader=ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String dateend=ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        // Captured like the full-list flag, from the filtered flag list at the
                        // same position.
                        final String flag=ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String id=ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        com.obdetec.terminator.gsmart.common.AppData.setposttitle(title);
                        com.obdetec.terminator.gsmart.common.AppData.setpostowner(uploader);
                        com.obdetec.terminator.gsmart.common.AppData.setpostarea(area);
                        com.obdetec.terminator.gsmart.common.AppData.setpostAddress(address);
                        com.obdetec.terminator.gsmart.common.AppData.setpostContno(contactno);
                        // Restores the commas in the filtered copy of the location, just as on the
                        // full-list path.
                        com.obdetec.terminator.gsmart.common.AppData.setpostlocation(location.replace( "'", ","));
                        com.obdetec.terminator.gsmart.common.AppData.setpostid(id);
                        AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity(),com.obdetec.terminator.gsmart.R.style.AppTheme_Dark_Dialog2);
                        dlg.setTitle(title);
                        dlg.setIcon(android.R.drawable.ic_dialog_info);
                        dlg.setMessage("Expiration date: " + dateend);

                        dlg.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    // switch activity
                                    com.obdetec.terminator.gsmart.common.MainActivity.setpaycat("Laptop Stores");
                                    com.obdetec.terminator.gsmart.common.MainActivity.setpaycattype("type1");
                                    com.obdetec.terminator.gsmart.common.AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), com.obdetec.terminator.gsmart.payment.PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });

                        dlg.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    // activate edit modes
                                    com.obdetec.terminator.gsmart.common.AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), com.obdetec.terminator.gsmart.common.MainForm.class);
                                    startActivity(intent);
                                    com.obdetec.terminator.gsmart.common.AppData.setpostmove("Laptop Stores");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });

                        dlg.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder dlg8 = new AlertDialog.Builder(getActivity(),com.obdetec.terminator.gsmart.R.style.AppTheme_Dark_Dialog2);
                                dlg8.setTitle("Are you sure?");
                                dlg8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostLaptopActivity.class);
                                            Bundle extras = new Bundle();
                                            extras.putString("renew", "deactive");
                                            intent.putExtras(extras);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                dlg8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                dlg8.show();

                            }
                        });
                        dlg.setCancelable(true);
                        dlg.show();
                        // Collapses the search field after the dialog is shown, as on the
                        // full-list path.
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }

                // Returning false leaves the touch to the RecyclerView, so scrolling and row
                // feedback go on even after a tap opened the dialog.
                return false;
            }

            // Called only after onInterceptTouchEvent returns true, which it never does here.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
            }
            // Nothing to record when a child asks the list not to intercept.
            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // The fetch starts only once the lists, layout manager, tap listener and button1 all
        // exist.
        runlaptop();
        return rootView;
    }
    /**
     * Forwards the Uri to mListener only when mListener is non-null; otherwise the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Runs each time the options menu is prepared. It fetches the search item again and replaces
     * the listeners on its view; searchItem is also the item the tap handler collapses.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        // The cast requires the menu_search item's action view to be an androidx SearchView.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The first letter is upper-cased and the rest lower-cased before filtering, e.g.
                // "dELL" becomes "Dell". For a single character, substring(1) is "", so "d"
                // becomes "D".
                if (!query.isEmpty() && query.length() != 0){
                    // Notifies the full adapter before filter replaces it on screen with
                    // recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query.substring(0,1).toUpperCase() + query.substring(1).toLowerCase());
                }else{
                    // show the entire list again
                    recyclerViewadapter =new LaptopAdapter(ListOfdataAdapter,getActivity());
                    // set in shimmerRecyclerView
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                // Returning true marks the submit as handled, so SearchView does not start its
                // default search action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Same steps as on submit, but on every change to the text. Each call rebuilds the
                // filtered lists from the full lists, so deleting characters widens the matches
                // again.
                if (!text.isEmpty() && text.length() != 0){
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(text.substring(0,1).toUpperCase() + text.substring(1).toLowerCase());
                }else{
                    // Clearing the text shows all ads again through a LaptopAdapter over
                    // ListOfdataAdapter.
                    recyclerViewadapter =new LaptopAdapter(ListOfdataAdapter,getActivity());
                    // Shows the new full-list adapter, so taps read the full lists again.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                return true;
            }
        });
        // Closing the search field shows the full list through a new LaptopAdapter. Returning true
        // tells SearchView that the listener handled the close, which overrides its default
        // clearing and dismissing.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter =new LaptopAdapter(ListOfdataAdapter,getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });



    }

    // shows only the ads whose title contains the text, ignoring case
    public void filter(String text) {



        // Predicates.contains matches the pattern anywhere in a title. Pattern.quote makes
        // characters such as . or ( match literally, and CASE_INSENSITIVE ignores case.
        // Lists.newArrayList copies the matches in full-list order. Example: titles ["Dell Hub",
        // "Acer", "dell%plus"] and text "Dell" keep ["Dell Hub", "dell%plus"].
        final List<String> myTextList = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // All seventeen filtered lists are emptied together, so they restart at length 0 and index
        // i stays the same ad in each.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageProductsNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageTimem1NameArrayListForClick1.clear();
        ImageTimem2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageHolidaysNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageBrandsNameArrayListForClick1.clear();
        ImageTypeNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();
        // Starting at -1 makes the first search begin at index 0 of the full list.
        int index = -1;
        for(int i=0;i<myTextList.size();i++){
            ImageTitleNameArrayListForClick1.add(myTextList.get(i));
            // Matches keep the full list's order, so each search starts just after the previous
            // match. If two ads share a title, each filtered row takes its own ad's fields.
            index = ImageTitleNameArrayListForClick.subList(index + 1, ImageTitleNameArrayListForClick.size()).indexOf(myTextList.get(i)) + index + 1;
            // Every full list is read at the same index, so the filtered row's fields all come
            // from one ad.
            String url=ImageUrlNameArrayListForClick.get(index);
            String area=ImageAreaNameArrayListForClick.get(index);
            String contactno=ImageContactnoNameArrayListForClick.get(index);
            String products=ImageProductsNameArrayListForClick.get(index);
            String uploader=ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageProductsNameArrayListForClick1.add(products);
            ImageUploaderNameArrayListForClick1.add(uploader);
            String description=ImageDescriptionNameArrayListForClick.get(index);

            String timem1=ImageTimem1NameArrayListForClick.get(index);
            String timem2=ImageTimem2NameArrayListForClick.get(index);
            String address=ImageAddressNameArrayListForClick.get(index);
            String holidays=ImageHolidaysNameArrayListForClick.get(index);
            String location=ImageLocationNameArrayListForClick.get(index);
            String brands=ImageBrandsNameArrayListForClick.get(index);
            String type=ImageTypeNameArrayListForClick.get(index);
            String dateend=ImageDateendNameArrayListForClick.get(index);
            String flag=ImageFlagNameArrayListForClick.get(index);
            String id=ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageBrandsNameArrayListForClick1.add(brands);
            ImageTypeNameArrayListForClick1.add(type);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }
        // This adapter is built from six filtered lists (title, url, area, contact number,
        // products and uploader), while the full view uses the AdItem list. The tap handler still
        // reads all seventeen filtered lists by position.
        recyclerViewadapter1 =new LaptopAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageProductsNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());

        // setting recyclerViewadapter in recyclerview
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Fetches the user's ads with one POST. It fills the per-field lists and the AdItem list in
     * response order, then shows them through a LaptopAdapter. Volley delivers both callbacks on
     * the main thread, so the lists are only touched there.
     */
    public void runlaptop() {
        // POSTs to the URL that ApiEndpoints.getMethod returns for "28" and "2"; the form body
        // comes from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("28","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The shared AppData progress dialog is dismissed if it is showing and then set to
                // null, here and in the error listener alike. Any later check of
                // AppData.progressDialog then sees null.
                if(AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                // Logs the raw response body under ContentValues.TAG.
                Log.d(ContentValues.TAG, response);

                try{
                    // Throws JSONException when the body is not a JSON array, which sends control
                    // to the outer catch before any list changes.
                    JSONArray jsonArray =new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AdItem d = new AdItem();
                        // row is the title list's length before this object. If parsing stops
                        // partway, padRowLists gets row + 1, the length one full object would
                        // give. Example: 3 ads read so far gives row 3 and a target of 4.
                        int row = ImageTitleNameArrayListForClick.size();
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // getString throws JSONException when a key is missing, which ends
                            // this object at that field. Values read before it are already
                            // appended to their lists.
                            String name = jsonObject.getString(Image_Name).replace(",","%");
                            d.setImageTitle(name);
                            ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",","%"));
                            String url = jsonObject.getString(Image_URL);
                            d.setImageUrl(url);
                            ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));
                            String products = jsonObject.getString(Image_Products);
                            d.setProducts(products);
                            ImageProductsNameArrayListForClick.add(jsonObject.getString(Image_Products));
                            String contactno = jsonObject.getString(Image_Contactno);
                            d.setContactno(contactno);
                            ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));
                            String area = jsonObject.getString(Image_Area);
                            d.setArea(area);
                            ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));
                            String timem1 = jsonObject.getString(Image_Timem1);
                            d.setTimem1(timem1);
                            ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));
                            String timem2 = jsonObject.getString(Image_Timem2);
                            d.setTimem2(timem2);
                            ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));
                            String brands = jsonObject.getString(Image_Brands);
                            d.setBrands(brands);
                            ImageBrandsNameArrayListForClick.add(jsonObject.getString(Image_Brands));
                            String holidays = jsonObject.getString(Image_Holidays);
                            d.setHolidays(holidays);
                            ImageHolidaysNameArrayListForClick.add(jsonObject.getString(Image_Holidays));
                            String type = jsonObject.getString(Image_Type);
                            d.setType(type);
                            ImageTypeNameArrayListForClick.add(jsonObject.getString(Image_Type));
                            String address = jsonObject.getString(Image_Address);
                            d.setAddress(address);
                            ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));
                            String description = jsonObject.getString(Image_Description);
                            d.setDescription(description);
                            ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));
                            // Commas in the location become apostrophes, e.g. "a,b" is stored as
                            // "a'b". The tap handler turns them back.
                            String location = jsonObject.getString(Image_Location).replace(",","'");
                            d.setLocation(location);
                            ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",","'"));
                            String uploader = jsonObject.getString(Image_Uploader);
                            d.setUploader(uploader);
                            ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));


                            String dateend = jsonObject.getString(Image_Dateend);
                            d.setDateend(dateend);
                            ImageDateendNameArrayListForClick.add(jsonObject.getString(Image_Dateend));
                            String flag = jsonObject.getString(Image_Flag);
                            d.setFlag(flag);
                            ImageFlagNameArrayListForClick.add(jsonObject.getString(Image_Flag));
                            String id = jsonObject.getString(Image_Id);
                            d.setId(id);
                            ImageIdNameArrayListForClick.add(jsonObject.getString(Image_Id));
                            // "rate" and "totalr" go only to the AdItem, not to any list. If one
                            // of them is missing, all seventeen lists already hold this object's
                            // values when the catch runs.
                            String rm = jsonObject.getString("rate");
                            d.setAvg(rm);
                            String rs = jsonObject.getString("totalr");
                            d.setTotal(rs);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // padRowLists is given the length row + 1 whichever field failed. This
                            // keeps each list's target length in step with ListOfdataAdapter,
                            // which gets d just below.
                            padRowLists(row + 1);
                        }
                        // d is added even when parsing failed, possibly with only some fields set,
                        // so ListOfdataAdapter holds one row per JSON object.
                        ListOfdataAdapter.add(d);

                    }
                    // creating a recyclerViewadapter for recyclerview
                    recyclerViewadapter =new LaptopAdapter(ListOfdataAdapter,getActivity());
                    // setting recyclerViewadapter in recyclerview
                    // Setting the Adapter object to the ShimmerRecyclerView.
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // ArrayList.toString writes "[a, b]", with ", " between entries. Commas inside
                    // each location and title were replaced during parsing, so every comma left in
                    // these strings is a separator, e.g. "x'y" and "p'q" give "[x'y, p'q]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());

                    // The button is shown only after a response parses, and hidden again just
                    // below when no ad came back. bringToFront keeps it drawn above the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // A valid but empty array parses without error and leaves no titles, so it
                    // shows the same nodata views as the catch below.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView tv = (TextView) rootView.findViewById(R.id.nodataview);
                        TextView tv2 = (TextView) rootView.findViewById(R.id.nodata);
                        tv2.setVisibility(View.VISIBLE);
                        tv.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                }catch (JSONException e){
                    // Reached when the response is not a JSON array, which is shown as an empty
                    // answer.
                    e.printStackTrace();
                    TextView tv = (TextView) rootView.findViewById(R.id.nodataview);
                    TextView tv2 = (TextView) rootView.findViewById(R.id.nodata);
                    tv2.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);

                }




            }
        },
                new Response.ErrorListener() {
                    // Runs on a network failure, on an HTTP error status, or when the 30 s timeout
                    // set below passes with no retry.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        //Dismissing the progress dialog
                        if(AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception while building the toast is swallowed, so the callback
                        // ends quietly; getActivity() returns null once the fragment has left its
                        // activity.
                        try {
                            // Displaying error message on volley error
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                        catch (Exception e){}

                    }
                })

        {

            // Volley calls getParams when it builds the POST body and form-encodes this map.
            // Hashtable rejects null keys and values with NullPointerException, so the sha, state,
            // city and email values must all be non-null here.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }

        };

        // On API level 19 and below, the Play services security provider is installed first, and
        // the queue is built on a HurlStack using TLSSocketFactory.
        if (Build.VERSION.SDK_INT<=19) {

            try {
                // installIfNeeded is synchronous, so this call runs on the calling thread before
                // the request is queued.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play
                // services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(),
                        getContext());

                // Returning here leaves the request unsent, so neither callback runs and the
                // AdItem list stays empty.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }
            // A HurlStack over TLSSocketFactory, or a plain HurlStack when that cannot be built;
            // it is only used if requestQueue does not exist yet.
            HurlStack stack;

            try {
                // Construction can throw KeyManagementException or NoSuchAlgorithmException. Both
                // fall back to a default HurlStack, so the request still goes out.
                stack = new HurlStack(null, new com.obdetec.terminator.gsmart.common.TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // Instantiate the RequestQueue.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        }else{
            // runlaptop builds the RequestQueue on its first call; onDestroy stops it.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Timeout 30 s = 30,000 ms, zero retries and a backoff multiplier of 1f. A slow answer
        // therefore fails once, after 30 s, and goes to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy( (int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        // Adding only queues the request, so runlaptop returns before either callback runs.
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Calls RowLists.padTo with the target length and all seventeen full-response lists, the same
     * field set the tap handler reads by position.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageProductsNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageBrandsNameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageTypeNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * Stops the queue's dispatchers when the fragment is destroyed, so the queue sends no further
     * requests.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Drops the listener reference once the fragment leaves its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * A host can implement this to receive the Uri passed to onButtonPressed while mListener
     * refers to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
