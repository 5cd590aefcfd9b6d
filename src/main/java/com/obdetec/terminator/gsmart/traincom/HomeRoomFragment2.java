/*
 * Shows the listings the server returns for the session email and lets the user renew, edit and
 * renew, or deactivate one of them. runtraincom posts the email with AppData's sha, state and
 * city, and onResponse parses the JSON array into fifteen parallel column lists, where one index
 * means one listing, plus a list of AdListing rows shown through a TrainComAdapter. The search box
 * copies matching rows into the second set of lists, whose names end in 1, and swaps in an adapter
 * over them; the tap handler reads whichever set belongs to the adapter on screen. A tap copies
 * the row's fields into AppData's static setters before the action dialog opens, so the payment,
 * form and PostTrainingCom screens it starts see that listing. The floating button hands the
 * joined locations and titles to LocationActivity.
 */
package com.obdetec.terminator.gsmart.traincom;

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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRoomFragment2 extends Fragment {
    /**
     * JSON keys read from each object of the server's array; each key fills its column list and
     * the matching AdListing setter in onResponse, and a record lacking any of them is dropped
     * from the lists.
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
     * List view whose adapter is swapped between the full list (recyclerViewadapter) and the
     * search result (recyclerViewadapter1); the tap handler tells which one is showing by
     * comparing references.
     */
    ShimmerRecyclerView shimmerRecyclerView;

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Rebuilt on every runtraincom call, so each view creation sends a fresh POST.
     */
    StringRequest RequestOfJSonArray  ;

    /**
     * Created on the first runtraincom call that gets past the provider check, kept for this
     * fragment instance, and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    /**
     * Parallel column lists for every loaded listing: index i in each list is the same record, the
     * same as ListOfdataAdapter entry i and row i of recyclerViewadapter. onResponse appends one
     * value per list per record, and trimLists removes a partly written record so all lengths stay
     * equal.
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

    Cache cache;
    Network network;

    /**
     * The same fifteen columns for the rows matching the current search, rebuilt by filter();
     * index i here is row i of recyclerViewadapter1, not of the full list.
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
     * One AdListing per record that was read through its id, in server order; every full-list
     * adapter is built over it, after loading, on an empty query and on closing the search.
     */
    List<AdListing> ListOfdataAdapter;

    /**
     * Adapter over ListOfdataAdapter; replaced by a new instance on every empty query and every
     * search close, and the field is updated each time.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Adapter over the filtered lists, made anew by each filter() call.
     */
    RecyclerView.Adapter recyclerViewadapter1;

    /**
     * Adapter position of the last tapped row, used as the index into whichever set of lists is on
     * screen.
     */
    int RecyclerViewItemPosition ;

    Context mContext;

    /**
     * Both are set in onPrepareOptionsMenu; the tap handler collapses searchItem after it opens
     * the dialog.
     */
    SearchView searchView;
    MenuItem searchItem;

    /**
     * Child view under the latest intercepted touch, overwritten on every touch event.
     */
    View view;
    View rootView;
    private FloatingActionButton button1;

    /**
     * Session email read in onCreateView and sent as the email parameter of the listing request.
     */
    private String email;

    /**
     * The location column joined by List.toString(), e.g. two entries x and y give "[x, y]";
     * passed to LocationActivity as the locc extra.
     */
    private String loc;

    /**
     * Despite its name this holds the title column joined by List.toString(), set through setadd,
     * and it is sent as the add extra.
     */
    private String add;

    SessionManager session;


    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }



    public String getadd() {
        return add;
    }

    /**
     * Stores into add, not loc, whatever the parameter is called.
     */
    public void setadd(String loc) {
        this.add = loc;
    }


    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public HomeRoomFragment2() {
    }


    /**
     * Puts both strings into the arguments Bundle instead of fields, so they survive the fragment
     * being recreated and are read again in onCreate.
     */
    public static HomeRoomFragment2 newInstance(String param1, String param2) {
        HomeRoomFragment2 fragment = new HomeRoomFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the plain constructor; both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view, makes fresh column lists, wires the floating button and row taps, then
     * starts the listing request; Volley later runs its callbacks on the main thread, and they
     * fill the lists and set the adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this the fragment gets no onPrepareOptionsMenu call and the search listeners are
        // never set.
        setHasOptionsMenu(true);

        // session manager
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        // email
        email = user.get("email");

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The button hands data over only when the location list has entries; before the response
        // arrives, or when no listing loaded, it shows the nodata toast instead.
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle extras = new Bundle();
                    // Both values are the bracketed List.toString() joins set in onResponse;
                    // commas inside entries were turned into ' and % while loading, so each ", "
                    // in them separates two listings.
                    extras.putString("locc", getLoc());
                    extras.putString("add", getadd());
                    intent.putExtras(extras);
                    startActivity(intent);
                }else{
                    // Custom toast: a layout is inflated and handed to Toast.setView; every other
                    // message in this class follows the same pattern with custom_toast.
                    View toastView = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup)
                            getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) toastView.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    toast.show();
                }
            }
        });



        // All list fields are recreated here, before runtraincom, so a recreated view fills empty
        // lists rather than appending a second copy of the records.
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


        // The RecyclerView's own size does not depend on adapter content, which lets it skip a
        // relayout when the data changes.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen row views cached instead of rebinding them as the list
        // scrolls.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Row taps are detected here rather than in the adapter: this listener sees every touch on
        // the list, and only a single tap over a child view opens the dialog.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Returns true only for the up event of a single tap, so scrolls and long presses
            // never open the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });


            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Both a row under the finger and a completed single tap are needed before
                // anything happens.
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {

                // Reference comparison picks the column set, the full lists for
                // recyclerViewadapter and the filtered ones for recyclerViewadapter1; since each
                // new full-list adapter is also stored in recyclerViewadapter, the comparison
                // still matches after the search box swaps adapters.
                if(shimmerRecyclerView.getAdapter() == recyclerViewadapter) {

                    RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                    // NO_POSITION comes back for a view whose adapter position is not known yet,
                    // such as during a layout pass; the tap is then ignored.
                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                    // The % put into titles while loading turns back into commas for the dialog
                    // title and AppData.
                    final String imtitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                    final String imurl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imcat = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imcontno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imarea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imtimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imtimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imlocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imuploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imdateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imflag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                    final String imid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                    // These AppData setters run before the dialog shows, so whichever screen a
                    // button starts reads this listing's title, owner, area, address, contact,
                    // location and id.
                    AppData.setposttitle(imtitle);
                    AppData.setpostowner(imuploader);
                    AppData.setpostarea(imarea);
                    AppData.setpostAddress(imaddress);
                    AppData.setpostContno(imcontno);
                    // Location commas were stored as ' while loading; this restores them.
                    AppData.setpostlocation(imlocation.replace("'", ","));
                    AppData.setpostid(imid);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                    builder.setTitle(imtitle);
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setMessage("Expiration date: " + imdateend);
                    // Renew opens PaymentActivity only for a listing whose flag is "2", after
                    // setting the category and type on MainActivity and renewedit to 0; Edit and
                    // Renew sets renewedit to 1, so the shared static tells the two paths apart.
                    // Any other flag shows the adnotexpr toast.
                    builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            if (imflag.equals("2")) {
                                com.obdetec.terminator.gsmart.common.MainActivity.setpaycat("IT Training Companies");
                                com.obdetec.terminator.gsmart.common.MainActivity.setpaycattype("type1");
                                AppData.renewedit = 0;
                                Intent fillActivity = new Intent(getContext(), PaymentActivity.class);
                                startActivity(fillActivity);
                            } else {
                                View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)
                                        getActivity().findViewById(R.id.custom_toast_layout_id));
                                TextView text = (TextView) toastView.findViewById(R.id.text);
                                text.setText(R.string.adnotexpr);
                                Toast toast = new Toast(getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(toastView);
                                toast.show();
                            }
                        }
                    });
                    // Edit and Renew also needs flag "2". setpostmove runs after startActivity yet
                    // before MainForm is created, because startActivity only queues the launch and
                    // the new activity starts after this handler returns.
                    builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (imflag.equals("2")) {
                                AppData.renewedit = 1;
                                Intent fillActivity = new Intent(getActivity(), MainForm.class);
                                startActivity(fillActivity);
                                AppData.setpostmove("IT Training Companies");
                            } else {
                                View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)
                                        getActivity().findViewById(R.id.custom_toast_layout_id));
                                TextView text = (TextView) toastView.findViewById(R.id.text);
                                text.setText(R.string.adnotexpr);
                                Toast toast = new Toast(getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(toastView);
                                toast.show();
                            }
                        }

                    });
                    // Deactivate asks for confirmation first, and its flag test is the reverse of
                    // the other two buttons: flag "2" only gets the adexpr toast, any other flag
                    // opens PostTrainingCom with renew=deactive while the AppData values set above
                    // still describe this listing.
                    builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            AlertDialog.Builder alerbuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                            alerbuilder.setTitle("Are you sure?");

                            alerbuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    if (imflag.equals("2")) {

                                        View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)
                                                getActivity().findViewById(R.id.custom_toast_layout_id));
                                        TextView text = (TextView) toastView.findViewById(R.id.text);
                                        text.setText(R.string.adexpr);
                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(toastView);
                                        toast.show();
                                    } else {
                                        Intent fillActivity = new Intent(getActivity(), PostTrainingCom.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("renew", "deactive");
                                        fillActivity.putExtras(extras);
                                        startActivity(fillActivity);
                                    }
                                }
                            });

                            alerbuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            alerbuilder.show();

                        }

                    });
                    // Cancelable, so back or a tap outside closes the dialog without any action.
                    builder.setCancelable(true);
                    builder.show();

                    MenuItemCompat.collapseActionView(searchItem);

                }else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1){

                    RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                    final String imtitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                    final String imurl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imcat = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imcontno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imarea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imtimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imtimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imdescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imlocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imuploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imdateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imflag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String imid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                    AppData.setposttitle(imtitle);
                    AppData.setpostowner(imuploader);
                    AppData.setpostarea(imarea);
                    AppData.setpostAddress(imaddress);
                    AppData.setpostContno(imcontno);
                    AppData.setpostlocation(imlocation.replace("'", ","));
                    AppData.setpostid(imid);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                    builder.setTitle(imtitle);
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setMessage("Expiration date: " + imdateend);
                    builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            if (imflag.equals("2")) {
                                com.obdetec.terminator.gsmart.common.MainActivity.setpaycat("IT Training Companies");
                                com.obdetec.terminator.gsmart.common.MainActivity.setpaycattype("type1");
                                AppData.renewedit = 0;
                                Intent fillActivity = new Intent(getContext(), PaymentActivity.class);
                                startActivity(fillActivity);
                            } else {
                                View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)
                                        getActivity().findViewById(R.id.custom_toast_layout_id));
                                TextView text = (TextView) toastView.findViewById(R.id.text);
                                text.setText(R.string.adnotexpr);
                                Toast toast = new Toast(getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(toastView);
                                toast.show();
                            }
                        }
                    });
                    builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (imflag.equals("2")) {
                                AppData.renewedit = 1;
                                Intent fillActivity = new Intent(getActivity(), MainForm.class);
                                startActivity(fillActivity);
                                AppData.setpostmove("IT Training Companies");
                            } else {
                                View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)
                                        getActivity().findViewById(R.id.custom_toast_layout_id));
                                TextView text = (TextView) toastView.findViewById(R.id.text);
                                text.setText(R.string.adnotexpr);
                                Toast toast = new Toast(getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(toastView);
                                toast.show();
                            }
                        }

                    });
                    builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            AlertDialog.Builder alerbuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                            alerbuilder.setTitle("Are you sure?");

                            alerbuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    if (imflag.equals("2")) {

                                        View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)
                                                getActivity().findViewById(R.id.custom_toast_layout_id));
                                        TextView text = (TextView) toastView.findViewById(R.id.text);
                                        text.setText(R.string.adexpr);
                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(toastView);
                                        toast.show();
                                    } else {
                                        Intent fillActivity = new Intent(getActivity(), PostTrainingCom.class);
                                        Bundle extras = new Bundle();
                                        extras.putString("renew", "deactive");
                                        fillActivity.putExtras(extras);
                                        startActivity(fillActivity);
                                    }
                                }
                            });

                            alerbuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                            alerbuilder.show();

                        }

                    });
                    builder.setCancelable(true);
                    builder.show();

                    MenuItemCompat.collapseActionView(searchItem);



                }
            }

                // Always false, so the RecyclerView keeps handling the touch itself and scrolling
                // still works; the dialog only comes from watching the events.
                return false;
            }


            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });

        // Sent once per created view. The first call makes the RequestQueue; later calls reuse it.
        runtraincom();

        return rootView;
    }

    /**
     * Forwards to mListener only when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Runs each time the options menu is prepared, so the listeners are set again on the current
     * SearchView on every call.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchItem = menu.findItem(R.id.menu_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query shows the full list again over ListOfdataAdapter, as after
                    // loading.
                    recyclerViewadapter = new TrainComAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    // Before the listing response there is no adapter to notify.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first character and lower-cases the rest, e.g. "jAVA"
                    // becomes "Java"; filter() matches without regard to case anyway. A one-letter
                    // query works because substring(1) is then empty, and this branch only runs
                    // for a non-empty query.
                    String m = query.substring(0,1).toUpperCase()+query.substring(1).toLowerCase();
                    filter(m);
                }
                return true;
            }

            // Runs on every keystroke with the same logic as submit, so the list narrows while
            // typing and clearing the box brings the full list back.
            @Override
            public boolean onQueryTextChange(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new TrainComAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else{
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    String m = query.substring(0,1).toUpperCase()+query.substring(1).toLowerCase();
                    filter(m);
                }
                return true;
            }
        });
        // Detect SearchView close
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search always brings back the full list in a TrainComAdapter over
                // ListOfdataAdapter, as after loading.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new TrainComAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }


    // Copies every column of the listings whose title contains the text into the filtered lists
    public void filter(final String text){
        // Keeps titles in which the text occurs anywhere, ignoring case; Pattern.quote makes
        // characters such as . or ( match themselves. Collections2.filter returns a live view, so
        // Lists.newArrayList copies it once, in the full list's order. E.g. titles [Java Hub,
        // Ruby, java lab] and text Java give [Java Hub, java lab].
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // All fifteen filtered lists are cleared before refilling, so they hold only the current
        // query's rows.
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

        int from = 0;
        // Worked case: titles [Java, Ruby, Java] and text Java give temp [Java, Java]. First pass:
        // indexOf in the sublist from 0 is 0, so position 0 and from becomes 1. Second pass:
        // indexOf in the sublist from 1 is 1, so position is 1 + 1 = 2, the second Java row and
        // not row 0 again.
        for (int i = 0; i < temp.size(); i++) {

            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int position = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            from = position + 1;
            // Every column at that full-list index goes to its filtered list, which keeps all
            // fifteen in step.
            String imurl = ImageUrlNameArrayListForClick.get(position);
            String imarea = ImageAreaNameArrayListForClick.get(position);
            String imcontno = ImageContactnoNameArrayListForClick.get(position);
            String imcat = ImageCategoryNameArrayListForClick.get(position);
            String imuploader = ImageUploaderNameArrayListForClick.get(position);

            ImageUrlNameArrayListForClick1.add(imurl);
            ImageAreaNameArrayListForClick1.add(imarea);
            ImageContactnoNameArrayListForClick1.add(imcontno);
            ImageCategoryNameArrayListForClick1.add(imcat);
            ImageUploaderNameArrayListForClick1.add(imuploader);

            String imdescription = ImageDescriptionNameArrayListForClick.get(position);
            String imtimem1 = ImageTimem1NameArrayListForClick.get(position);
            String imtimem2 = ImageTimem2NameArrayListForClick.get(position);
            String imaddress = ImageAddressNameArrayListForClick.get(position);
            String imholidays = ImageHolidaysNameArrayListForClick.get(position);
            String imlocation = ImageLocationNameArrayListForClick.get(position);

            String imdateend = ImageDateendNameArrayListForClick.get(position);
            String imflag = ImageFlagNameArrayListForClick.get(position);
            String imid = ImageIdNameArrayListForClick.get(position);
            ImageDescriptionNameArrayListForClick1.add(imdescription);
            ImageTimem1NameArrayListForClick1.add(imtimem1);
            ImageTimem2NameArrayListForClick1.add(imtimem2);
            ImageAddressNameArrayListForClick1.add(imaddress);
            ImageHolidaysNameArrayListForClick1.add(imholidays);
            ImageLocationNameArrayListForClick1.add(imlocation);
            ImageDateendNameArrayListForClick1.add(imdateend);
            ImageFlagNameArrayListForClick1.add(imflag);
            ImageIdNameArrayListForClick1.add(imid);

        }

        // The filtered adapter gets only six columns; the other filtered lists are read only by
        // the tap handler. A query with no match still gets a new adapter over the empty lists.
        recyclerViewadapter1 = new TrainComAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageCategoryNameArrayListForClick1, ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Builds and queues the listing POST. It needs the view from onCreateView, because the
     * response writes to shimmerRecyclerView, button1 and rootView and appends to the lists made
     * there.
     */
    public void runtraincom(){

        // Endpoint from ApiEndpoints.getMethod with the two codes shown; the body is the form
        // parameters from getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("23","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                            // The shared progress dialog in AppData is closed if showing and then
                            // cleared, on success as well as on error, so the field is not left
                            // holding a dismissed dialog.
                            if (AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                                AppData.progressDialog.dismiss();
                            }
                            AppData.progressDialog = null;
                            Log.d("ContentValues",response);
                            // If the body is not a JSON array, nothing below runs: no adapter is
                            // set, and the outer catch hides the button and shows the
                            // empty-state views.
                            try {
                                JSONArray array = new JSONArray(response);


                            // Records are handled in array order, so list index and adapter
                            // position follow the server's order.
                            for(int i=0; i< array.length(); i++) {


                                AdListing GetDataAdapter2 = new AdListing();


                                JSONObject json = null;
                                // List size before this record; the catch compares the id list's
                                // size with it to tell whether the record was read through its id.
                                int count = ImageTitleNameArrayListForClick.size();
                                // A missing key throws at that field and skips the rest of this
                                // record. If some lists then lack the record, they are cut back
                                // and the record is skipped. "rate" and "totalr" are read last and
                                // only go into AdListing, so a missing one leaves the lists
                                // untouched and the AdListing is still added below.
                                try {

                                    json = array.getJSONObject(i);

                                    // Commas in the title become "%" for the same reason: setadd
                                    // joins all titles with List.toString() and ", " between
                                    // entries. This "%" is what the adapters show and what
                                    // filter() searches. The tap handler turns it back into a
                                    // comma for the dialog title and AppData.setposttitle.
                                    GetDataAdapter2.setImageTitle(json.getString(Image_Name).replace(",","%"));
                                    // Each column goes to the AdListing and then to its list, key
                                    // after key, so when a getString throws, the lists before that
                                    // key hold the record and the later ones do not; the catch
                                    // evens this out.
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                                    GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    GetDataAdapter2.setCategory(json.getString(Image_Category));
                                    ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));

                                    GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                    GetDataAdapter2.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                    GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                    GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                    GetDataAdapter2.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                    GetDataAdapter2.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    // Commas in locations become ' for the same reason as in
                                    // titles: setLoc joins this list with ", ". The tap handler
                                    // turns them back before AppData.setpostlocation.
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                    GetDataAdapter2.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                                    GetDataAdapter2.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                                    GetDataAdapter2.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                                    GetDataAdapter2.setAvg(json.getString("rate"));
                                    GetDataAdapter2.setTotal(json.getString("totalr"));



                                }
                                 catch (JSONException e) {
                                    e.printStackTrace();
                                    // Id is the last list written, so an id list still at count
                                    // means the throw came at or before the id key. Example: three
                                    // records read, count 3, and the fourth lacks area: the title,
                                    // url, category and contactno lists have 4 entries, the rest
                                    // 3, so all are cut back to 3 and the record never reaches
                                    // ListOfdataAdapter.
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                // Reached for a fully read record or one that only lacked rate or
                                // totalr, so ListOfdataAdapter stays as long as the id list.
                                ListOfdataAdapter.add(GetDataAdapter2);

                                }

                                // The adapter is set once, after the whole array is read, so the
                                // list gets its final rows in one step.
                                recyclerViewadapter = new TrainComAdapter(ListOfdataAdapter, getActivity());

                                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                                // Joined strings for the floating button, e.g. titles [A%B, C]
                                // give "[A%B, C]"; the % and ' replacements keep commas inside
                                // entries apart from the ", " separators.
                                setLoc(ImageLocationNameArrayListForClick.toString());
                                setadd(ImageTitleNameArrayListForClick.toString());

                                // The button is shown here and hidden again just below when
                                // nothing loaded; bringToFront keeps it drawn above the list.
                                button1.setVisibility(View.VISIBLE);
                                button1.bringToFront();

                                // An empty array, or one in which every record failed, shows both
                                // empty-state views and hides the button.
                                if (ImageTitleNameArrayListForClick.isEmpty()){
                                    TextView teview = (TextView) rootView.findViewById(R.id.nodataview);
                                    TextView teview1 = (TextView) rootView.findViewById(R.id.nodata);
                                    teview1.setVisibility(View.VISIBLE);
                                    teview.setVisibility(View.VISIBLE);
                                    button1.setVisibility(View.GONE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                                rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same dialog cleanup as on success.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        // Any exception while building or showing the toast is caught and dropped,
                        // so a failure here ends quietly.
                        try {

                            View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup)
                                    getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) toastView.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastView);
                            toast.show();

                        }catch (Exception e){

                        }

                    }
                }){
            // Read when Volley sends the request, so it takes AppData's sha, state and city as
            // they are at that moment. Hashtable rejects null keys and values with a
            // NullPointerException, so all four values must be non-null.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> stringStringMap = new Hashtable<>();
                stringStringMap.put("sha", AppData.getsha());
                stringStringMap.put("state_id", AppData.getpoststate());
                stringStringMap.put("city_id", AppData.getpostcity());
                stringStringMap.put("email", email);


                return stringStringMap;
            }
        };


        // Only the first call builds the queue. On API 19 and lower the Play services security
        // provider is installed first and the HTTP stack gets TLSSocketFactory; newer versions use
        // Volley's default queue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                // If Play services can repair the provider, the user gets its error notification;
                // in that case and when Play services is missing, the method returns without
                // sending the request and requestQueue stays null, so the next call tries again.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack stack = null;
            try {
                // If the TLS socket factory cannot be made, both catch blocks fall back to a plain
                // HurlStack, so the queue is still built and the request still sent.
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


        } else if (requestQueue == null) {

            requestQueue = Volley.newRequestQueue(getActivity());

        }

        // 30 s timeout with zero retries: Volley sends this POST once and reports a timeout
        // through the error listener rather than posting it again.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30), 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDestroy() {
        // Null when the Play services check returned before a queue was made. stop() halts the
        // queue's dispatcher threads, so requests still waiting in it are not processed after the
        // fragment is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Drops the listener so the fragment holds no reference to the old host.
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback a host can implement; onButtonPressed calls it with a Uri when mListener is set.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the given size and all fifteen full-list columns to RowLists.trimTo; the filtered
     * lists ending in 1 are left out, as filter() clears and rebuilds them on every search.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }
}
