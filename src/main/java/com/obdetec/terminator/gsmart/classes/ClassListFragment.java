/*
 * Shows a list of class ads fetched with one Volley POST, lets the user search it, and offers
 * actions on a tapped ad. runclasses parses the JSON array into ClassAd objects for ClassAdapter.
 * In the same pass it fills eighteen parallel string lists that share one index per ad. filter
 * copies the matching rows into a second set of parallel lists shown through ClassesAdapter, and
 * the item touch listener tells the two displays apart by adapter identity. A tap copies the row's
 * fields into AppData and opens a dialog whose buttons start ClassPostActivity, PaymentActivity or
 * MainForm, chosen by the row's flag and MainActivity.getcattype(). onCreateView must create the
 * lists before calling runclasses, because the response handler appends to them.
 */
package com.obdetec.terminator.gsmart.classes;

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
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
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
 * Keeps all its data in fields rather than in a model object: the full parallel lists, the
 * filtered copies, the two adapters and the request queue. The parallel lists and
 * ListOfdataAdapter are replaced each time onCreateView runs, while requestQueue is created only
 * once and kept while non-null.
 */
public class ClassListFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes the two arguments, and onCreate, which reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * loc and add are set after each response from the joined location and title lists. The
     * floating button hands both strings to LocationActivity.
     */
    private String loc;
    private String add;
    private FloatingActionButton button1;

    public String getLoc() {
        return this.loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getadd() {
        return this.add;
    }

    public void setadd(String add) {
        this.add = add;
    }


    Context mContext;
    private String mParam1;
    private String mParam2;
    /**
     * Cleared in onDetach; onButtonPressed calls it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * The inflated root view. The response handlers look up the no-data views in it, so it must be
     * inflated before runclasses is called.
     */
    View v;
    /**
     * recyclerViewadapter shows every ad through ClassAdapter, and recyclerViewadapter1 shows the
     * filter result through ClassesAdapter. The tap handler compares the RecyclerView's current
     * adapter with these two references, so any new adapter must also be stored in the matching
     * field, or taps on it are ignored.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * The list request built by runclasses; its retry policy is set on this reference before it is
     * queued.
     */
    StringRequest RequestOfJSonArray;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Created in runclasses on first use, reused by later calls, and stopped in onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * network and cache are built in onCreateView: a plain HurlStack network and a disk cache in
     * the activity's cache directory.
     */
    Network network;
    Cache cache;
    /**
     * Full parallel lists: entry i of each list is one field of the i-th record in the response,
     * in response order, and the same i indexes ListOfdataAdapter and the rows of ClassAdapter.
     * Any code that adds or removes an entry must do it in all eighteen lists at once.
     */
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageSpecialityNameArrayListForClick;
    ArrayList<String> ImageSubNameArrayListForClick;
    ArrayList<String> ImageTimee1NameArrayListForClick;
    ArrayList<String> ImageTimee2NameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageWorkNameArrayListForClick;
    /**
     * Filtered parallel lists, cleared and refilled by filter on each non-empty query. Entry i
     * describes row i of recyclerViewadapter1 and is copied from the full lists at the index of
     * the i-th matching title.
     */
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageSpecialityNameArrayListForClick1;
    ArrayList<String> ImageSubNameArrayListForClick1;
    ArrayList<String> ImageTimee1NameArrayListForClick1;
    ArrayList<String> ImageTimee2NameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageWorkNameArrayListForClick1;
    /**
     * One ClassAd per record, including records whose parsing stopped at a missing key, so its
     * size stays equal to the full lists' size.
     */
    List<ClassAd> ListOfdataAdapter;
    /**
     * JSON keys read from each record of the response. The keys rate and totalr are read as
     * literals and go only into ClassAd, not into the lists.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Work = "work";
    /**
     * Adapter position of the last tapped row. Both tap branches share it, and each tap overwrites
     * it.
     */
    int RecyclerViewItemPosition;
    String Image_Speciality = "speciality";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Timem1 = "timem1";
    String Image_Timem2 = "timem2";
    String Image_Timee1 = "timee1";
    String Image_Timee2 = "timee2";
    String Image_Sub = "sub";
    String Image_Address = "address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    /**
     * Child view under the latest intercepted touch; null when the touch falls between or outside
     * rows.
     */
    View view;
    /**
     * Built in onCreateView. Only the email entry of its user details is used, as a request
     * parameter.
     */
    SessionManager session;
    private String email;
    /**
     * searchView and searchItem are set in onPrepareOptionsMenu from the menu_search item. The tap
     * handler collapses searchItem after showing a dialog.
     */
    SearchView searchView;
    MenuItem searchItem;

    /**
     * Stores both arguments in the fragment's arguments Bundle rather than in fields, because the
     * framework keeps that Bundle when it recreates the fragment. Either value may be null;
     * onCreate reads them back as given.
     */
    public static ClassListFragment newInstance(String param1, String param2) {
        ClassListFragment fragment = new ClassListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are absent when the fragment was made with its no-argument constructor instead of
     * newInstance, hence the null check. mParam1 and mParam2 then stay null.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mParam1 = getArguments().getString(ARG_PARAM1);
            this.mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the view, session lookup, floating button, lists and touch listener, then starts the
     * request, and returns before any response has arrived. The order matters.
     * setHasOptionsMenu(true) makes the framework call onPrepareOptionsMenu. The lists must exist
     * before runclasses, because its response handler appends to them and the touch listener reads
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        // Read once per view; getParams sends this value with each list request.
        email = session.getUserDetails().get("email");
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        // The layout must contain recyclerviewhomeroom and fab. nodataview and nodata are looked
        // up later, in the response handlers.
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom);
        button1 = v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty location list means either that no response has arrived yet or that the
                // response held no ads. In both cases the nodata toast is shown instead of opening
                // LocationActivity.
                if (!ClassListFragment.this.ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(ClassListFragment.this.getActivity(), LocationActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", ClassListFragment.this.getLoc());
                    b.putString("add", ClassListFragment.this.getadd());
                    intent.putExtras(b);
                    ClassListFragment.this.startActivity(intent);
                    return;
                }
                View layout = ClassListFragment.this.getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) ClassListFragment.this.getActivity().findViewById(R.id.custom_toast_layout_id));
                ((TextView) layout.findViewById(R.id.text)).setText(R.string.nodata);
                Toast toast = new Toast(ClassListFragment.this.getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        });
        // Every parallel list starts empty here, and every later step assumes each full list has
        // the same size as the others.
        this.ImageTitleNameArrayListForClick = new ArrayList<>();
        this.mContext = getActivity();
        // 1048576 bytes is 1024 × 1024, the maximum size given to this disk cache.
        this.cache = new DiskBasedCache(getActivity().getCacheDir(), 1048576);
        this.network = new BasicNetwork(new HurlStack());
        this.ImageUrlNameArrayListForClick = new ArrayList<>();
        this.ImageWorkNameArrayListForClick = new ArrayList<>();
        this.ImageSpecialityNameArrayListForClick = new ArrayList<>();
        this.ImageAreaNameArrayListForClick = new ArrayList<>();
        this.ImageTimem1NameArrayListForClick = new ArrayList<>();
        this.ImageTimee1NameArrayListForClick = new ArrayList<>();
        this.ImageContactnoNameArrayListForClick = new ArrayList<>();
        this.ImageTimem2NameArrayListForClick = new ArrayList<>();
        this.ImageTimee2NameArrayListForClick = new ArrayList<>();
        this.ImageSubNameArrayListForClick = new ArrayList<>();
        this.ImageAddressNameArrayListForClick = new ArrayList<>();
        this.ImageDescriptionNameArrayListForClick = new ArrayList<>();
        this.ImageLocationNameArrayListForClick = new ArrayList<>();
        this.ImageUploaderNameArrayListForClick = new ArrayList<>();
        this.ImageDateendNameArrayListForClick = new ArrayList<>();
        this.ImageFlagNameArrayListForClick = new ArrayList<>();
        this.ImageIdNameArrayListForClick = new ArrayList<>();
        this.ImageTitleNameArrayListForClick1 = new ArrayList<>();
        this.ImageUrlNameArrayListForClick1 = new ArrayList<>();
        this.ImageSpecialityNameArrayListForClick1 = new ArrayList<>();
        this.ImageAreaNameArrayListForClick1 = new ArrayList<>();
        this.ImageTimem1NameArrayListForClick1 = new ArrayList<>();
        this.ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        this.ImageTimem2NameArrayListForClick1 = new ArrayList<>();
        this.ImageSubNameArrayListForClick1 = new ArrayList<>();
        this.ImageAddressNameArrayListForClick1 = new ArrayList<>();
        this.ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        this.ImageLocationNameArrayListForClick1 = new ArrayList<>();
        this.ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        this.ImageWorkNameArrayListForClick1 = new ArrayList<>();
        this.ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        this.ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        this.ImageDateendNameArrayListForClick1 = new ArrayList<>();
        this.ImageFlagNameArrayListForClick1 = new ArrayList<>();
        this.ImageIdNameArrayListForClick1 = new ArrayList<>();
        // Created together with the lists so that it and they grow in step in the response
        // handler.
        this.ListOfdataAdapter = new ArrayList<>();
        // Fixed size tells RecyclerView that adapter changes do not change its own size, so it can
        // skip re-measuring itself. Rows are laid out vertically by the LinearLayoutManager set
        // below.
        this.shimmerRecyclerView.setHasFixedSize(true);
        this.layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        this.shimmerRecyclerView.setLayoutManager(this.layoutManagerOfrecyclerView);
        // Uses one item touch listener instead of per-row click listeners. Each event passes
        // through onInterceptTouchEvent first, and because that never returns true the list still
        // scrolls normally.
        this.shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so onTouchEvent reports true for the up event of a tap.
            // Downs, scrolls and flings report false and are skipped.
            GestureDetector gestureDetector = new GestureDetector(ClassListFragment.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // The row is looked up before the gesture check, so the view field is updated on
                // every event, including events that turn out not to be taps.
                ClassListFragment.this.view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (ClassListFragment.this.view == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
                    return false;
                }
                // The set of lists to read is chosen by adapter identity. recyclerViewadapter,
                // a ClassAdapter, is backed by the full lists; recyclerViewadapter1 is backed by
                // the "1" lists that filter fills. Taps on any other adapter are ignored.
                // Positions line up only because each adapter is built from lists in the same
                // order.
                if (ClassListFragment.this.shimmerRecyclerView.getAdapter() == ClassListFragment.this.recyclerViewadapter) {
                    // getChildAdapterPosition gives NO_POSITION for a row whose adapter position
                    // is not known, for example right after the adapter was replaced. Such taps
                    // are dropped.
                    ClassListFragment.this.RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(ClassListFragment.this.view);
                    if (ClassListFragment.this.RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                    String imagetitle = ClassListFragment.this.ImageTitleNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition).replace("%",",");
                    // Every read in this block uses the same position. Because the full lists are
                    // kept equal in size, position p of ClassAdapter is the p-th record of the
                    // response in every list.
                    String imageurl = ClassListFragment.this.ImageUrlNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagework = ClassListFragment.this.ImageWorkNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagespeciality = ClassListFragment.this.ImageSpecialityNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagecontactno = ClassListFragment.this.ImageContactnoNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagearea = ClassListFragment.this.ImageAreaNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagetimem1 = ClassListFragment.this.ImageTimem1NameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagetimem2 = ClassListFragment.this.ImageTimem2NameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagetimee1 = ClassListFragment.this.ImageTimee1NameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagetimee2 = ClassListFragment.this.ImageTimee2NameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagesub = ClassListFragment.this.ImageSubNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imageaddress = ClassListFragment.this.ImageAddressNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagedescription = ClassListFragment.this.ImageDescriptionNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagelocation = ClassListFragment.this.ImageLocationNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imageuploader = ClassListFragment.this.ImageUploaderNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    final String imagedateend = ClassListFragment.this.ImageDateendNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    final String imageflag = ClassListFragment.this.ImageFlagNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imageid = ClassListFragment.this.ImageIdNameArrayListForClick.get(ClassListFragment.this.RecyclerViewItemPosition);
                    //show a dialog with renew, edit and deactivate options
                    AppData.setposttitle(imagetitle);
                    // The selected ad is published through AppData's static setters before the
                    // dialog opens, so whichever activity a button starts reads this ad, and the
                    // next tap overwrites it. The location gets its commas back here, reversing
                    // the substitution made at parse time: a stored "a'b" is passed on as "a,b".
                    AppData.setpostowner(imageuploader);
                    AppData.setpostarea(imagearea);
                    AppData.setpostAddress(imageaddress);
                    AppData.setpostContno(imagecontactno);
                    AppData.setpostlocation(imagelocation.replace("\'", ","));
                    AppData.setpostid(imageid);
                    // Three buttons: positive Renew, negative Edit and Renew, neutral Deactivate.
                    // The message shows the ad's dateend value exactly as the server sent it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ClassListFragment.this.getActivity(), R.style.AppTheme_Dark_Dialog2);
                    builder.setTitle(imagetitle);
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setMessage("Expiration date: " + imagedateend);
                    builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Renew proceeds only when the row's flag is exactly "2". Any other
                            // value, including an empty string from padding, shows the adnotexpr
                            // toast.
                            if (imageflag.equals("2")) {
                                // With category type "0" the ad goes straight to ClassPostActivity
                                // with renew set to "renew". Any other type goes through
                                // PaymentActivity first, after MainActivity is given the payment
                                // category "Classes" and the type string, where cattype "3" gives
                                // "type3". renewedit is set to 0 on that path.
                                if (MainActivity.getcattype().equals("0")) {
                                    // The intent is built on the application context but started
                                    // from the fragment, so it launches from the fragment's host
                                    // activity.
                                    Intent i = new Intent(GsmartApplication.getAppContext(), ClassPostActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putString("renew", "renew");
                                    i.putExtras(extras);
                                    ClassListFragment.this.startActivity(i);
                                } else {
                                    MainActivity.setpaycat("Classes");
                                    MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(ClassListFragment.this.getContext(), PaymentActivity.class);
                                    ClassListFragment.this.startActivity(intent);
                                }
                            } else {
                                View layout = ClassListFragment.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) ClassListFragment.this.getActivity().findViewById(R.id.custom_toast_layout_id));
                                ((TextView) layout.findViewById(R.id.text)).setText(R.string.adnotexpr);
                                Toast toast = new Toast(ClassListFragment.this.getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            }
                        }
                    });
                    // Also requires flag "2". It sets renewedit to 1, where the payment path sets
                    // 0, and opens MainForm with post move "Classes". startActivity only schedules
                    // the launch on the main thread, so the setpostmove call after it still runs
                    // before MainForm is created.
                    builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (imageflag.equals("2")) {
                                AppData.renewedit = 1;
                                Intent i = new Intent(ClassListFragment.this.getActivity(), MainForm.class);
                                ClassListFragment.this.startActivity(i);
                                AppData.setpostmove("Classes");
                                return;
                            }
                            View layout = ClassListFragment.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) ClassListFragment.this.getActivity().findViewById(R.id.custom_toast_layout_id));
                            ((TextView) layout.findViewById(R.id.text)).setText(R.string.adnotexpr);
                            Toast toast = new Toast(ClassListFragment.this.getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    });
                    // A second confirmation dialog is built inside this click; pressing a button
                    // has already dismissed the first dialog.
                    builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //run other alert dialog to get sure about deactivating
                            AlertDialog.Builder builder = new AlertDialog.Builder(ClassListFragment.this.getActivity(), R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle("Are you sure?");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //run code for deactivating
                                    if (imageflag.equals("2")) {
                                        // Deactivation is refused for flag "2" with the adexpr
                                        // toast, the opposite of Renew and Edit, which require
                                        // "2". For any other flag, ClassPostActivity opens with
                                        // renew set to "deactive".
                                        View layout = ClassListFragment.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) ClassListFragment.this.getActivity().findViewById(R.id.custom_toast_layout_id));
                                        ((TextView) layout.findViewById(R.id.text)).setText(R.string.adexpr);
                                        Toast toast = new Toast(ClassListFragment.this.getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                        return;
                                    }
                                    Intent i = new Intent(ClassListFragment.this.getActivity(), ClassPostActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putString("renew", "deactive");
                                    i.putExtras(extras);
                                    ClassListFragment.this.startActivity(i);
                                }
                            });
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // No only closes the confirmation. The AppData values set by
                                    // this tap stay in place.
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    });
                    // setCancelable(true) lets back or an outside touch close the dialog with no
                    // action. The search action view is collapsed right after the dialog is shown.
                    builder.setCancelable(true);
                    builder.show();
                    MenuItemCompat.collapseActionView(ClassListFragment.this.searchItem);
                } else if (ClassListFragment.this.shimmerRecyclerView.getAdapter() == ClassListFragment.this.recyclerViewadapter1) {
                    // Same steps as the full-list branch, but every read uses the filtered lists,
                    // so position p here is row p of the filter result, not of the response.
                    ClassListFragment.this.RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(ClassListFragment.this.view);
                    if (ClassListFragment.this.RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                    String imagetitle = ClassListFragment.this.ImageTitleNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition).replace("%",",");
                    String imageurl = ClassListFragment.this.ImageUrlNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagework = ClassListFragment.this.ImageWorkNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagespeciality = ClassListFragment.this.ImageSpecialityNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagecontactno = ClassListFragment.this.ImageContactnoNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagearea = ClassListFragment.this.ImageAreaNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagetimem1 = ClassListFragment.this.ImageTimem1NameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagetimem2 = ClassListFragment.this.ImageTimem2NameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagetimee1 = ClassListFragment.this.ImageTimee1NameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagetimee2 = ClassListFragment.this.ImageTimee2NameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagesub = ClassListFragment.this.ImageSubNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imageaddress = ClassListFragment.this.ImageAddressNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagedescription = ClassListFragment.this.ImageDescriptionNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imagelocation = ClassListFragment.this.ImageLocationNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imageuploader = ClassListFragment.this.ImageUploaderNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    final String imagedateend = ClassListFragment.this.ImageDateendNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    final String imageflag = ClassListFragment.this.ImageFlagNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    String imageid = ClassListFragment.this.ImageIdNameArrayListForClick1.get(ClassListFragment.this.RecyclerViewItemPosition);
                    //show a dialog with renew, edit and deactivate options
                    AppData.setposttitle(imagetitle);
                    AppData.setpostowner(imageuploader);
                    AppData.setpostarea(imagearea);
                    AppData.setpostAddress(imageaddress);
                    AppData.setpostContno(imagecontactno);
                    AppData.setpostlocation(imagelocation.replace("\'", ","));
                    AppData.setpostid(imageid);
                    AlertDialog.Builder builder = new AlertDialog.Builder(ClassListFragment.this.getActivity(), R.style.AppTheme_Dark_Dialog2);
                    builder.setTitle(imagetitle);
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setMessage("Expiration date: " + imagedateend);
                    builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (imageflag.equals("2")) {
                                if (MainActivity.getcattype().equals("0")) {
                                    Intent i = new Intent(GsmartApplication.getAppContext(), ClassPostActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putString("renew", "renew");
                                    i.putExtras(extras);
                                    ClassListFragment.this.startActivity(i);
                                } else {
                                    MainActivity.setpaycat("Classes");
                                    MainActivity.setpaycattype("type" + MainActivity.getcattype());
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(ClassListFragment.this.getContext(), PaymentActivity.class);
                                    ClassListFragment.this.startActivity(intent);
                                }
                            } else {
                                View layout = ClassListFragment.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) ClassListFragment.this.getActivity().findViewById(R.id.custom_toast_layout_id));
                                ((TextView) layout.findViewById(R.id.text)).setText(R.string.adnotexpr);
                                Toast toast = new Toast(ClassListFragment.this.getActivity());
                                toast.setDuration(Toast.LENGTH_LONG);
                                toast.setView(layout);
                                toast.show();
                            }
                        }
                    });
                    builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (imageflag.equals("2")) {
                                AppData.renewedit = 1;
                                Intent i = new Intent(ClassListFragment.this.getActivity(), MainForm.class);
                                ClassListFragment.this.startActivity(i);
                                AppData.setpostmove("Classes");
                                return;
                            }
                            View layout = ClassListFragment.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) ClassListFragment.this.getActivity().findViewById(R.id.custom_toast_layout_id));
                            ((TextView) layout.findViewById(R.id.text)).setText(R.string.adnotexpr);
                            Toast toast = new Toast(ClassListFragment.this.getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    });
                    builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //run other alert dialog to get sure about deactivating
                            AlertDialog.Builder builder = new AlertDialog.Builder(ClassListFragment.this.getActivity(), R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle("Are you sure?");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //run code for deactivating
                                    if (imageflag.equals("2")) {
                                        View layout = ClassListFragment.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) ClassListFragment.this.getActivity().findViewById(R.id.custom_toast_layout_id));
                                        ((TextView) layout.findViewById(R.id.text)).setText(R.string.adexpr);
                                        Toast toast = new Toast(ClassListFragment.this.getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                        return;
                                    }
                                    Intent i = new Intent(ClassListFragment.this.getActivity(), ClassPostActivity.class);
                                    Bundle extras = new Bundle();
                                    extras.putString("renew", "deactive");
                                    i.putExtras(extras);
                                    ClassListFragment.this.startActivity(i);
                                }
                            });
                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                    });
                    builder.setCancelable(true);
                    builder.show();
                    MenuItemCompat.collapseActionView(ClassListFragment.this.searchItem);
                }
                // Returns false on every path, so the RecyclerView keeps handling the event
                // itself; the dialog is opened as a side effect.
                return false;
            }

            // Never called with events from this list, since onInterceptTouchEvent never claims a
            // gesture.
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        // runclasses queues the request and returns at once; Volley delivers the response on the
        // main thread, where the lists and adapter are filled.
        runclasses();
        // Called with the same "35" that runclasses passes to ApiEndpoints.getMethod. The Renew
        // button later reads the category type through MainActivity.getcattype() at click time.
        MainActivity.instance.getCatType("35");
        return this.v;
    }

    /**
     * Runs each time the options menu is prepared and re-attaches the listeners to the current
     * SearchView. The menu must contain menu_search with a SearchView action view for the cast and
     * the setter calls to work.
     */
    public void onPrepareOptionsMenu(Menu menu) {
        this.searchItem = menu.findItem(R.id.menu_search);
        this.searchView = (SearchView) MenuItemCompat.getActionView(this.searchItem);
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                // Both conditions test the same thing: a non-empty query. The first character is
                // upper-cased and the rest lower-cased, so "yOGA" becomes "Yoga". filter matches
                // case-insensitively, so the result is the same as for the raw text. A
                // one-character query such as "a" gives substring(1) = "" and stays valid.
                if (!query.isEmpty() || query.length() != 0) {
                    // notifyDataSetChanged goes to the previous full adapter, which filter is
                    // about to replace on the view.
                    if (ClassListFragment.this.recyclerViewadapter != null) ClassListFragment.this.recyclerViewadapter.notifyDataSetChanged();
                    ClassListFragment.this.filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                    return true;
                }
                // An empty submit builds a fresh ClassAdapter over ListOfdataAdapter and stores it
                // in recyclerViewadapter, so the tap handler still recognizes the full list.
                ClassListFragment.this.recyclerViewadapter = new ClassAdapter(ClassListFragment.this.ListOfdataAdapter, ClassListFragment.this.getActivity());
                ClassListFragment.this.shimmerRecyclerView.setAdapter(ClassListFragment.this.recyclerViewadapter);
                return true;
            }

            // Runs on every keystroke, so each change rebuilds the filtered lists and makes a new
            // ClassesAdapter. Clearing the text restores the full list the same way as an empty
            // submit.
            public boolean onQueryTextChange(String newText) {
                if (!newText.isEmpty() || newText.length() != 0) {
                    if (ClassListFragment.this.recyclerViewadapter != null) ClassListFragment.this.recyclerViewadapter.notifyDataSetChanged();
                    ClassListFragment.this.filter(newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase());
                    return true;
                }
                ClassListFragment.this.recyclerViewadapter = new ClassAdapter(ClassListFragment.this.ListOfdataAdapter, ClassListFragment.this.getActivity());
                ClassListFragment.this.shimmerRecyclerView.setAdapter(ClassListFragment.this.recyclerViewadapter);
                return true;
            }
        });
        this.searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Closing the search restores the full list with a new ClassAdapter. Returning true
            // takes over the close, so SearchView skips its own clearing and dismissing of the
            // field.
            public boolean onClose() {
                if (ClassListFragment.this.recyclerViewadapter != null) ClassListFragment.this.recyclerViewadapter.notifyDataSetChanged();
                ClassListFragment.this.recyclerViewadapter = new ClassAdapter(ClassListFragment.this.ListOfdataAdapter, ClassListFragment.this.getActivity());
                ClassListFragment.this.shimmerRecyclerView.setAdapter(ClassListFragment.this.recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered lists from the full lists for one query and shows them through a new
     * ClassesAdapter. Matches keep the order of the full list, because Collections2.filter keeps
     * source order. A query with no matches gives an empty adapter, not the full list.
     */
    public void filter(String text) {
        // case-insensitive substring match on the titles; the query is taken literally
        List<String> temp = Lists.newArrayList(Collections2.filter(this.ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));
        // All eighteen filtered lists are cleared before refilling, so each ends with exactly one
        // entry per match.
        this.ImageTitleNameArrayListForClick1.clear();
        this.ImageUrlNameArrayListForClick1.clear();
        this.ImageAreaNameArrayListForClick1.clear();
        this.ImageContactnoNameArrayListForClick1.clear();
        this.ImageSpecialityNameArrayListForClick1.clear();
        this.ImageUploaderNameArrayListForClick1.clear();
        this.ImageDescriptionNameArrayListForClick1.clear();
        this.ImageTimem1NameArrayListForClick1.clear();
        this.ImageTimem2NameArrayListForClick1.clear();
        this.ImageAddressNameArrayListForClick1.clear();
        this.ImageSubNameArrayListForClick1.clear();
        this.ImageTimee1NameArrayListForClick1.clear();
        this.ImageTimee2NameArrayListForClick1.clear();
        this.ImageWorkNameArrayListForClick1.clear();
        this.ImageLocationNameArrayListForClick1.clear();
        this.ImageDateendNameArrayListForClick1.clear();
        this.ImageFlagNameArrayListForClick1.clear();
        this.ImageIdNameArrayListForClick1.clear();
        // For titles ["Art", "Yoga", "Art"] and query "art", temp is ["Art", "Art"]. The first
        // pass finds index 0 and sets from to 1. The second searches ["Yoga", "Art"], finds 1, and
        // so pos = 1 + 1 = 2. Each element of temp came from the full list in this order, so each
        // search finds its title.
        int from = 0;
        for (int i = 0; i < temp.size(); i++) {
            this.ImageTitleNameArrayListForClick1.add(temp.get(i));
            // The title is searched only after the previous match, so two ads with the same
            // title each pick up their own fields.
            int pos = from + this.ImageTitleNameArrayListForClick.subList(from, this.ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i));
            from = pos + 1;
            // Every field is copied from the same pos of the full lists, which keeps the filtered
            // lists parallel.
            String imageurl = this.ImageUrlNameArrayListForClick.get(pos);
            String imagearea = this.ImageAreaNameArrayListForClick.get(pos);
            String imagecontactno = this.ImageContactnoNameArrayListForClick.get(pos);
            String imagespeciality = this.ImageSpecialityNameArrayListForClick.get(pos);
            String imageuploader = this.ImageUploaderNameArrayListForClick.get(pos);
            this.ImageUrlNameArrayListForClick1.add(imageurl);
            this.ImageAreaNameArrayListForClick1.add(imagearea);
            this.ImageContactnoNameArrayListForClick1.add(imagecontactno);
            this.ImageSpecialityNameArrayListForClick1.add(imagespeciality);
            this.ImageUploaderNameArrayListForClick1.add(imageuploader);
            String imagedescription = this.ImageDescriptionNameArrayListForClick.get(pos);
            String imagetimem1 = this.ImageTimem1NameArrayListForClick.get(pos);
            String imagetimem2 = this.ImageTimem2NameArrayListForClick.get(pos);
            String imageaddress = this.ImageAddressNameArrayListForClick.get(pos);
            String imagesub = this.ImageSubNameArrayListForClick.get(pos);
            String imagelocation = this.ImageLocationNameArrayListForClick.get(pos);
            String imagework = this.ImageWorkNameArrayListForClick.get(pos);
            String imagetimee1 = this.ImageTimee1NameArrayListForClick.get(pos);
            String imagetimee2 = this.ImageTimee2NameArrayListForClick.get(pos);
            String imagedateend = this.ImageDateendNameArrayListForClick.get(pos);
            String imageflag = this.ImageFlagNameArrayListForClick.get(pos);
            String imageid = this.ImageIdNameArrayListForClick.get(pos);
            this.ImageDescriptionNameArrayListForClick1.add(imagedescription);
            this.ImageTimem1NameArrayListForClick1.add(imagetimem1);
            this.ImageTimem2NameArrayListForClick1.add(imagetimem2);
            this.ImageAddressNameArrayListForClick1.add(imageaddress);
            this.ImageSubNameArrayListForClick1.add(imagesub);
            this.ImageLocationNameArrayListForClick1.add(imagelocation);
            this.ImageWorkNameArrayListForClick1.add(imagework);
            this.ImageTimee1NameArrayListForClick1.add(imagetimee1);
            this.ImageTimee2NameArrayListForClick1.add(imagetimee2);
            this.ImageDateendNameArrayListForClick1.add(imagedateend);
            this.ImageFlagNameArrayListForClick1.add(imageflag);
            this.ImageIdNameArrayListForClick1.add(imageid);
        }
        // ClassesAdapter receives six of the filtered lists: title, url, area, contact number,
        // speciality and uploader. The remaining lists serve the tap handler. Storing the adapter
        // in recyclerViewadapter1 is what lets the tap handler's identity check choose the
        // filtered lists.
        ClassesAdapter adapter = new ClassesAdapter(this.ImageTitleNameArrayListForClick1, this.ImageUrlNameArrayListForClick1, this.ImageAreaNameArrayListForClick1, this.ImageContactnoNameArrayListForClick1, this.ImageSpecialityNameArrayListForClick1, this.ImageUploaderNameArrayListForClick1, getActivity());
        this.recyclerViewadapter1 = adapter;
        this.shimmerRecyclerView.setAdapter(adapter);
    }

    // Pads every full list with empty strings up to size, so a record with a missing field still
    // takes one index in each list.
    private void padFullLists(int size) {
        RowLists.padTo(size, this.ImageTitleNameArrayListForClick,
                this.ImageUrlNameArrayListForClick, this.ImageWorkNameArrayListForClick,
                this.ImageSpecialityNameArrayListForClick, this.ImageContactnoNameArrayListForClick,
                this.ImageAreaNameArrayListForClick, this.ImageTimem1NameArrayListForClick,
                this.ImageTimem2NameArrayListForClick, this.ImageTimee1NameArrayListForClick,
                this.ImageTimee2NameArrayListForClick, this.ImageSubNameArrayListForClick,
                this.ImageAddressNameArrayListForClick, this.ImageDescriptionNameArrayListForClick,
                this.ImageLocationNameArrayListForClick, this.ImageUploaderNameArrayListForClick,
                this.ImageDateendNameArrayListForClick, this.ImageFlagNameArrayListForClick,
                this.ImageIdNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Forwards a URI to the host's listener, and does nothing when no listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (this.mListener != null) {
            this.mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Sends a single POST for the list. It fills ListOfdataAdapter and the parallel lists from the
     * returned JSON array and shows them through a ClassAdapter.
     */
    public void runclasses() {
        // Volley's POST is what sends getParams below as a form-encoded body.
        this.RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("35", "2"), new Response.Listener<String>() {
            // Runs on the main thread with the raw body. The shared AppData progress dialog is
            // dismissed and cleared whatever the body holds.
            public void onResponse(String response) {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // Logs the whole body at debug level under the tag ContentValues.
                Log.d("ContentValues", response);
                try {
                    // The body must be a JSON array; anything else goes to the outer catch. Each
                    // element is parsed in its own try, so one bad record does not stop the rest.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        ClassAd GetDataAdapter = new ClassAd();
                        // rowEnd is the size each full list must reach once this record is done.
                        // With three records stored it is 4. A record missing area adds title,
                        // url, work, speciality and contact number, and then the catch pads area
                        // and every later list to 4 entries.
                        int rowEnd = ClassListFragment.this.ImageTitleNameArrayListForClick.size() + 1;
                        try {
                            // If element i is not an object, nothing is appended, and the catch
                            // adds one empty entry to each of the eighteen lists, so the row still
                            // exists.
                            JSONObject json = array.getJSONObject(i);
                            // Commas in a title become "%" for the same reason as the locations
                            // below: setadd joins all titles with ", ". A title "Art, Craft" is
                            // kept as "Art% Craft", so the only commas left in the joined string
                            // separate records. The search sees the "%" form; the tap handler
                            // turns it back for the dialog title and AppData.setposttitle.
                            GetDataAdapter.setImageTitle(json.getString(ClassListFragment.this.Image_Name).replace(",", "%"));
                            // Each field of a record is appended to its own list in the same pass.
                            // The tap handler and filter read all lists at one shared index, so
                            // each list must grow by exactly one entry per record for that index
                            // to name the same ad; a record with a missing key gets empty
                            // entries in the lists not yet filled.
                            ClassListFragment.this.ImageTitleNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Name).replace(",", "%"));
                            GetDataAdapter.setImageUrl(json.getString(ClassListFragment.this.Image_URL));
                            ClassListFragment.this.ImageUrlNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_URL));
                            GetDataAdapter.setWork(json.getString(ClassListFragment.this.Image_Work));
                            ClassListFragment.this.ImageWorkNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Work));
                            GetDataAdapter.setSpeciality(json.getString(ClassListFragment.this.Image_Speciality));
                            ClassListFragment.this.ImageSpecialityNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Speciality));
                            GetDataAdapter.setContactno(json.getString(ClassListFragment.this.Image_Contactno));
                            ClassListFragment.this.ImageContactnoNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Contactno));
                            GetDataAdapter.setArea(json.getString(ClassListFragment.this.Image_Area));
                            ClassListFragment.this.ImageAreaNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Area));
                            GetDataAdapter.setTimem1(json.getString(ClassListFragment.this.Image_Timem1));
                            ClassListFragment.this.ImageTimem1NameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Timem1));
                            GetDataAdapter.setTimem2(json.getString(ClassListFragment.this.Image_Timem2));
                            ClassListFragment.this.ImageTimem2NameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Timem2));
                            GetDataAdapter.setTimee1(json.getString(ClassListFragment.this.Image_Timee1));
                            ClassListFragment.this.ImageTimee1NameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Timee1));
                            GetDataAdapter.setTimee2(json.getString(ClassListFragment.this.Image_Timee2));
                            ClassListFragment.this.ImageTimee2NameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Timee2));
                            GetDataAdapter.setSub(json.getString(ClassListFragment.this.Image_Sub));
                            ClassListFragment.this.ImageSubNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Sub));
                            GetDataAdapter.setAddress(json.getString(ClassListFragment.this.Image_Address));
                            ClassListFragment.this.ImageAddressNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Address));
                            GetDataAdapter.setDescription(json.getString(ClassListFragment.this.Image_Description));
                            ClassListFragment.this.ImageDescriptionNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Description));
                            // Location commas become apostrophes: "a,b" is stored as "a'b", so the
                            // ", " separators in the string built for setLoc each separate two
                            // ads.
                            GetDataAdapter.setLocation(json.getString(ClassListFragment.this.Image_Location).replace(",", "\'"));
                            ClassListFragment.this.ImageLocationNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Location).replace(",", "\'"));
                            GetDataAdapter.setUploader(json.getString(ClassListFragment.this.Image_Uploader));
                            ClassListFragment.this.ImageUploaderNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Uploader));
                            GetDataAdapter.setDateend(json.getString(ClassListFragment.this.Image_Dateend));
                            ClassListFragment.this.ImageDateendNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Dateend));
                            GetDataAdapter.setFlag(json.getString(ClassListFragment.this.Image_Flag));
                            ClassListFragment.this.ImageFlagNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Flag));
                            GetDataAdapter.setId(json.getString(ClassListFragment.this.Image_Id));
                            ClassListFragment.this.ImageIdNameArrayListForClick.add(json.getString(ClassListFragment.this.Image_Id));
                            // rate and totalr are read after every list append. A record missing
                            // only these still has all eighteen list entries, and the padding in
                            // the catch adds nothing.
                            GetDataAdapter.setAvg(json.getString("rate"));
                            GetDataAdapter.setTotal(json.getString("totalr"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ClassListFragment.this.padFullLists(rowEnd);
                        }
                        // The ClassAd is added even when parsing stopped early, holding the fields
                        // it got so far. This keeps position p of ListOfdataAdapter on the same
                        // record as index p of the lists.
                        ClassListFragment.this.ListOfdataAdapter.add(GetDataAdapter);
                    }
                    // A new ClassAdapter replaces whatever adapter the view had and is stored in
                    // recyclerViewadapter for the tap handler.
                    ClassListFragment.this.recyclerViewadapter = new ClassAdapter(ClassListFragment.this.ListOfdataAdapter, ClassListFragment.this.getActivity());
                    ClassListFragment.this.shimmerRecyclerView.setAdapter(ClassListFragment.this.recyclerViewadapter);
                    // ArrayList.toString joins the entries with ", " inside square brackets, so
                    // two ads give a location string such as "[a'b, c'd]".
                    ClassListFragment.this.setLoc(ClassListFragment.this.ImageLocationNameArrayListForClick.toString());
                    ClassListFragment.this.setadd(ClassListFragment.this.ImageTitleNameArrayListForClick.toString());
                    // The button is shown and raised above the list once data arrives, then hidden
                    // again below if no titles came back.
                    ClassListFragment.this.button1.setVisibility(View.VISIBLE);
                    ClassListFragment.this.button1.bringToFront();
                    // Only an empty array leaves the title list empty and shows the nodata text
                    // and container. An array whose records all failed still has padded titles and
                    // counts as not empty.
                    if (ClassListFragment.this.ImageTitleNameArrayListForClick.isEmpty()) {
                        View l = ClassListFragment.this.v.findViewById(R.id.nodataview);
                        ((TextView) ClassListFragment.this.v.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                        l.setVisibility(View.VISIBLE);
                        ClassListFragment.this.button1.setVisibility(View.GONE);
                    }
                } catch (JSONException e2) {
                    // A body that is not a JSON array ends up here. No adapter is set; the
                    // no-data views are shown and the button hidden.
                    e2.printStackTrace();
                    ClassListFragment.this.v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    ClassListFragment.this.v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    ClassListFragment.this.button1.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            // Volley calls this for timeouts, connection errors and HTTP statuses outside 200–299.
            // No adapter is set and nothing is added to the lists.
            public void onErrorResponse(VolleyError error) {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                try {
                    // Building the toast needs an attached fragment. The empty catch drops any
                    // exception raised here, for example when getActivity() returns null, and the
                    // error then shows nothing.
                    View layout = ClassListFragment.this.getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) ClassListFragment.this.getActivity().findViewById(R.id.custom_toast_layout_id));
                    ((TextView) layout.findViewById(R.id.text)).setText(R.string.nonet2);
                    Toast toast = new Toast(ClassListFragment.this.getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", ClassListFragment.this.email);
                return params;
            }
        };
        // API 19 and lower take a separate path: the Play Services security provider is installed
        // first, and the queue is built on a HurlStack that uses TLSSocketFactory. Newer versions
        // use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack = null;
            try {
                // If Play Services is missing or needs repair, the method returns here without
                // queueing the request; the repairable case also posts the Play Services error
                // notification.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e2) {
                return;
            }
            try {
                // If the TLS socket factory cannot be created, the error is logged and the plain
                // HurlStack below is used instead.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e3) {
                e3.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e4) {
                e4.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            if (hurlStack == null) {
                hurlStack = new HurlStack();
            }
            // The queue is created only on the first call and reused by later calls.
            if (this.requestQueue == null) this.requestQueue = Volley.newRequestQueue((Context) getActivity(), (HttpStack) hurlStack);
        } else {
            if (this.requestQueue == null) this.requestQueue = Volley.newRequestQueue(getActivity());
        }
        // A 30-second timeout, that is 30000 ms, for a single attempt. With 0 retries a timeout
        // goes straight to the error listener, and the backoff multiplier of 1.0 has no retry to
        // scale.
        this.RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        // Queued last, after the retry policy is set; the listeners above run later on the main
        // thread.
        this.requestQueue.add(this.RequestOfJSonArray);
    }

    /**
     * Drops the listener reference when the fragment leaves its activity, so onButtonPressed does
     * nothing afterwards.
     */
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    /**
     * Callback that a host can implement to receive the URI passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
