/*
 * Fetches listing rows for the session email and the AppData state and city, shows them in a
 * shimmer RecyclerView, lets the user search them by title, and opens a renew, edit-and-renew or
 * deactivate dialog for a tapped row. Each runcarsell response appends every row to fifteen
 * parallel full lists and to a HomeRoomItem list, then attaches HomeRoomAdapter. filter copies the
 * rows whose titles match into fifteen parallel filtered lists and shows them with
 * MasalaBhandarAdapter. One touch listener picks which list set to read from the attached adapter,
 * copies the row into AppData's shared fields and branches on the row's flag. onCreateView must
 * create the lists before runcarsell runs, and onPrepareOptionsMenu supplies the searchItem that
 * the tap handler collapses.
 */
package com.obdetec.terminator.gsmart.homeroom2;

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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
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

public class ListingsFragment extends Fragment {
    /**
     * newInstance stores its two arguments under these Bundle keys, and onCreate reads them back
     * with the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These are copied from the arguments in onCreate. They stay null when the fragment has no
     * arguments or a key is absent.
     */
    private String mParam1;
    private String mParam2;
    /**
     * The session email is read in onCreateView and sent as the email form field of every listing
     * request.
     */
    private String email;
    /**
     * This holds the adapter position of the last tapped row. The tap handler reads it right after
     * setting it, and a NO_POSITION value stops the handler before any list lookup.
     */
    int RecyclerViewItemPosition;
    /**
     * view holds the child found under the last intercepted touch. rootView is the inflated
     * layout, and the response handlers search it for the no-data views.
     */
    View view,rootView;

    /**
     * There are fifteen lists per set, one per listing field, kept parallel by index: entry k of
     * every list in a set belongs to the same row. The lists without a suffix hold every loaded
     * row. The lists ending in 1 hold only the rows of the last search, and filter rebuilds them.
     * All of them are null until onCreateView runs.
     */
    ArrayList<String> ImageTitleNameArrayListForClick,ImageUrlNameArrayListForClick,
            ImageAvailableNameArrayListForClick,ImageContactnoNameArrayListForClick,ImageAreaNameArrayListForClick,ImageTimem1NameArrayListForClick,
            ImageTimem2NameArrayListForClick,ImageHolidaysNameArrayListForClick,ImageAddressNameArrayListForClick,ImageDescriptionNameArrayListForClick,
            ImageLocationNameArrayListForClick,ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick,
            ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,
            ImageAvailableNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageTimem1NameArrayListForClick1,
            ImageTimem2NameArrayListForClick1,ImageHolidaysNameArrayListForClick1,ImageAddressNameArrayListForClick1,ImageDescriptionNameArrayListForClick1,
            ImageLocationNameArrayListForClick1,ImageUploaderNameArrayListForClick1, ImageDateendNameArrayListForClick1,ImageFlagNameArrayListForClick1, ImageIdNameArrayListForClick1;

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    ShimmerRecyclerView shimmerRecyclerView;
    SessionManager session;
    /**
     * The queue is created on the first runcarsell call that gets past the provider setup and is
     * stopped in onDestroy.
     */
    RequestQueue requestQueue ;
    /**
     * This holds the most recent request; each runcarsell call replaces it.
     */
    StringRequest RequestOfJSonArray ;

    /**
     * These are the JSON keys read from each element of the listing response. rate and totalr are
     * read by literal instead.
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
    String  Image_Location="location";
    String Image_Uploader="uploader";
    String Image_Dateend="dateend";
    String Image_Flag="flag";
    String Image_Id="id";
    /**
     * These HomeRoomItems back the full-list adapter. Items are appended in the same order as the
     * full lists and skipped in the same cases, so one adapter position indexes both.
     */
    List<HomeRoomItem> ListOfdataAdapter;
    /**
     * Whichever of these two adapters is attached to the recycler tells the tap handler which list
     * set to read. The first shows the full listing and the second shows the search results.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    Cache cache;Network network;
    private FloatingActionButton button1;
    Context mContext;
    /**
     * onPrepareOptionsMenu assigns this, and the tap handler collapses its action view after
     * opening a dialog.
     */
    MenuItem searchItem;
    SearchView searchView;

    /**
     * These are the joined strings handed to LocationActivity by the floating button. runcarsell
     * sets them from the full location and title lists after each parsed response.
     */
    private String loc,add;

    public String getLoc() {
        return loc;
    }
    public void setLoc(String s) {
        loc=s;
    }

    public String getadd() {
        return add;
    }
    public void setadd(String s) {
        add=s;
    }

    /**
     * This receives the uri passed to onButtonPressed. onDetach clears it, and calls are skipped
     * while it is null.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The system needs this empty public constructor to recreate the fragment; newInstance is the
     * way to pass arguments.
     */
    public ListingsFragment() {
    }

    /**
     * The two strings are packed into the fragment's arguments, so onCreate gets them back,
     * including after the system recreates the fragment.
     */
    public static ListingsFragment newInstance(String param1, String param2) {
        ListingsFragment fragment = new ListingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two arguments set by newInstance. A fragment built with the empty constructor
     * keeps both fields null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Builds the view, the list storage and the tap handling, then starts the first load. The
     * lists must exist before runcarsell is called, because its response appends to them and the
     * click handlers read them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       // Without this call the host never calls onPrepareOptionsMenu, so the search listeners
       // would not be installed.
       setHasOptionsMenu(true);
            session = new SessionManager(getActivity().getApplicationContext());
            // The email is read once per view creation, and getParams sends whatever value the
            // field holds when Volley builds the request body.
            email = session.getUserDetails().get("email");

        // The layout is inflated without attaching it, as onCreateView requires; the fragment
        // manager adds the returned view to the container.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView=(ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1= (FloatingActionButton) rootView.findViewById(R.id.fab);
        // The location list is checked at click time. A click before the first response, or after
        // a response with no rows, finds it empty and shows the nodata toast instead of opening
        // LocationActivity.
        button1.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          if(!ImageLocationNameArrayListForClick.isEmpty()) {
                                              Intent i = new Intent(getActivity(), LocationActivity.class);
                                              Bundle b = new Bundle();
                                              // Both extras are toString forms of the full lists,
                                              // such as [a, b], set by runcarsell. They cover
                                              // every loaded row, not only the current search
                                              // results.
                                              b.putString("locc", getLoc());
                                              b.putString("add", getadd());
                                              i.putExtras(b);
                                              startActivity(i);
                                          }
                                          else{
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
                                  }
        );
                // The lists are allocated here, before the touch listener and runcarsell can use
                // them. A later view creation replaces every list, so rows loaded earlier are
                // dropped and reloaded.
                ImageTitleNameArrayListForClick = new ArrayList<>();
                mContext=getActivity();
                cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
                network = new BasicNetwork(new HurlStack());
                ImageUrlNameArrayListForClick = new ArrayList<>();
                ImageAvailableNameArrayListForClick = new ArrayList<>();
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

        // The search-result lists start empty, and filter always clears and refills all fifteen
        // together.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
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
                // This tells the RecyclerView that adapter changes never resize the RecyclerView
                // itself, so it can skip measuring its own bounds on updates.
                shimmerRecyclerView.setHasFixedSize(true);

                layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

                shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

                // One handler serves both adapters. It picks the list set by comparing the
                // attached adapter, by identity, with the two stored ones.
                shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

                    // onSingleTapUp returns true, so the detector's onTouchEvent returns true for
                    // the up event of a tap; scrolls do not open the dialog.
                    GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapUp(MotionEvent motionEvent) {
                            return true;
                        }

                    });

                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                        // The row under the finger is looked up for every intercepted event, so
                        // view is current before the gesture check.
                        view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                        // Both conditions are needed. A tap on empty space has no child, and a
                        // touch on a child that is not a tap must fall through untouched.
                        if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                            // After filter attaches recyclerViewadapter1 this branch no longer
                            // matches, and the second branch reads the filtered lists at the same
                            // position instead.
                            if(shimmerRecyclerView.getAdapter() == recyclerViewadapter){
                                RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                                // NO_POSITION is -1, returned for a child whose adapter position
                                // is not known. Returning here keeps get from being called with
                                // -1.
                                if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                                // Every read uses the same index into the full lists, which is
                                // correct only while they stay parallel to ListOfdataAdapter,
                                // whose positions HomeRoomAdapter reports.
                                String x = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                                String URL = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                                String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                                String contact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                                String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                                String time1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                                String time2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                                String holiday = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                                String a = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                                String d = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                                String l = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                                String u = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                                String de = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                                final String fl = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                                String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                                // The row goes into AppData's shared fields as soon as the dialog
                                // opens, before any button is chosen, so the fields stay set even
                                // when the dialog is cancelled.
                                AppData.setposttitle(x);
                                AppData.setpostowner(u);
                                AppData.setpostarea(area);
                                AppData.setpostAddress(a);
                                AppData.setpostContno(contact);
                                // This undoes the comma-to-apostrophe swap made when the row was
                                // loaded: a stored 12.3'45.6 is passed on as 12.3,45.6.
                                AppData.setpostlocation(l.replace("'",","));
                                AppData.setpostid(id);

                                // Each of the three actions is gated on the row's flag string, and
                                // only the exact string 2 takes the Renew or Edit and Renew paths.
                                // fl is final so the button callbacks can capture it.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                alertDialogBuilder.setTitle(x);
                                alertDialogBuilder.setIcon(android.R.drawable.ic_menu_call);
                                // The expiration date is shown exactly as received from the
                                // server, without parsing.
                                alertDialogBuilder.setMessage("Expiration date: "+de);
                                alertDialogBuilder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Flag 2 leads to payment, and any other flag value gets
                                        // the adnotexpr toast instead.
                                        if(fl.equals("2")) {
                                            // The payment category and type are set as static
                                            // values on MainActivity, and renewedit is set to 0,
                                            // before PaymentActivity starts. The intent itself
                                            // carries no extras.
                                            MainActivity.setpaycat("Masala Bhandar");
                                            MainActivity.setpaycattype("type2");
                                            AppData.renewedit=0;
                                            Intent i=new Intent(getContext(), PaymentActivity.class);
                                            startActivity(i);
                                        }else{
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                                alertDialogBuilder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        if(fl.equals("2")) {
                                            // renewedit 1 marks the edit path, unlike the 0 set by
                                            // Renew. setpostmove runs after startActivity returns,
                                            // but still before the new activity is created,
                                            // because that cannot happen until this main-thread
                                            // callback finishes.
                                            AppData.renewedit=1;
                                            Intent intent=new Intent(getActivity(),MainForm.class);
                                            startActivity(intent);
                                            AppData.setpostmove("Masala Bhandar");
                                        }else {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                                // Deactivate always opens a second confirmation dialog before
                                // anything happens.
                                alertDialogBuilder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                        alertDialogBuilder2.setTitle("Are you sure?");
                                        // The flag test here is the reverse of the other two
                                        // buttons. Flag 2 only shows the adexpr toast, while every
                                        // other flag starts MasalaBhandarPostActivity with renew
                                        // set to deactive.
                                        alertDialogBuilder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                //for deactive
                                                if(fl.equals("2")) {
                                                    LayoutInflater inflater = getLayoutInflater();
                                                    View layout = inflater.inflate(R.layout.custom_toast,
                                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                                    text.setText(R.string.adexpr);
                                                    Toast toast = new Toast(getActivity());
                                                    toast.setDuration(Toast.LENGTH_LONG);
                                                    toast.setView(layout);
                                                    toast.show();
                                                }else{
                                                    Intent intent=new Intent(getActivity(),MasalaBhandarPostActivity.class);
                                                    Bundle bnd=new Bundle();
                                                    bnd.putString("renew","deactive");
                                                    intent.putExtras(bnd);
                                                    startActivity(intent);
                                                }

                                            }
                                        });
                                        // No only closes the confirmation dialog. The first dialog
                                        // already closed when its Deactivate button was pressed.
                                        alertDialogBuilder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialogBuilder2.show();

                                    }
                                });
                                // The dialog can be dismissed with back or an outside touch, and
                                // the AppData fields set above stay as they are.
                                alertDialogBuilder.setCancelable(true);
                                alertDialogBuilder.show();
                                // The search action view is collapsed after the dialog is shown.
                                // searchItem is assigned in onPrepareOptionsMenu.
                                MenuItemCompat.collapseActionView(searchItem);
                            }
                            else
                                if(shimmerRecyclerView.getAdapter() == recyclerViewadapter1){
                                    // This branch runs the same sequence as the full-list branch,
                                    // but on the filtered lists. Position k here means the k-th
                                    // search result, not row k of the full listing.
                                    RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                                    String x = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String URL = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String contact = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String time1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String time2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String holiday = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String a = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String d = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String l = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String u = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String de = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    final String fl = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                                    String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                                    // These are the same AppData writes as the full-list branch,
                                    // so any screen opened next sees the tapped search result's
                                    // row.
                                    AppData.setposttitle(x);
                                    AppData.setpostowner(u);
                                    AppData.setpostarea(area);
                                    AppData.setpostAddress(a);
                                    AppData.setpostContno(contact);
                                    AppData.setpostlocation(l.replace("'",","));
                                    AppData.setpostid(id);

                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                    alertDialogBuilder.setTitle(x);
                                    alertDialogBuilder.setIcon(android.R.drawable.ic_menu_call);
                                    alertDialogBuilder.setMessage("Expiration date: "+de);
                                    alertDialogBuilder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The button handling in this branch matches the
                                            // full-list branch exactly, so a change to one branch
                                            // must be repeated in the other.
                                            if(fl.equals("2")) {
                                                MainActivity.setpaycat("Masala Bhandar");
                                                MainActivity.setpaycattype("type2");
                                                AppData.renewedit=0;
                                                Intent i=new Intent(getContext(), PaymentActivity.class);
                                                startActivity(i);
                                            }else{
                                                LayoutInflater inflater = getLayoutInflater();
                                                View layout = inflater.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                TextView text = (TextView) layout.findViewById(R.id.text);
                                                text.setText(R.string.adnotexpr);
                                                Toast toast = new Toast(getActivity());
                                                toast.setDuration(Toast.LENGTH_LONG);
                                                toast.setView(layout);
                                                toast.show();
                                            }
                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            if(fl.equals("2")) {
                                                AppData.renewedit=1;
                                                Intent intent=new Intent(getActivity(),MainForm.class);
                                                startActivity(intent);
                                                AppData.setpostmove("Masala Bhandar");
                                            }else {
                                                LayoutInflater inflater = getLayoutInflater();
                                                View layout = inflater.inflate(R.layout.custom_toast,
                                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                TextView text = (TextView) layout.findViewById(R.id.text);
                                                text.setText(R.string.adnotexpr);
                                                Toast toast = new Toast(getActivity());
                                                toast.setDuration(Toast.LENGTH_LONG);
                                                toast.setView(layout);
                                                toast.show();
                                            }
                                        }
                                    });
                                    alertDialogBuilder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                            AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                            alertDialogBuilder2.setTitle("Are you sure?");
                                            alertDialogBuilder2.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    //for deactive
                                                    if(fl.equals("2")) {
                                                        LayoutInflater inflater = getLayoutInflater();
                                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                                        TextView text = (TextView) layout.findViewById(R.id.text);
                                                        text.setText(R.string.adexpr);
                                                        Toast toast = new Toast(getActivity());
                                                        toast.setDuration(Toast.LENGTH_LONG);
                                                        toast.setView(layout);
                                                        toast.show();
                                                    }else{
                                                        Intent intent=new Intent(getActivity(),MasalaBhandarPostActivity.class);
                                                        Bundle bnd=new Bundle();
                                                        bnd.putString("renew","deactive");
                                                        intent.putExtras(bnd);
                                                        startActivity(intent);
                                                    }

                                                }
                                            });
                                            alertDialogBuilder2.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            alertDialogBuilder2.show();

                                        }
                                    });
                                    alertDialogBuilder.setCancelable(true);
                                    alertDialogBuilder.show();
                                    MenuItemCompat.collapseActionView(searchItem);
                                }

                        } return false;

                    }

                    // This is never called for this listener. onInterceptTouchEvent returns false
                    // on every path, and RecyclerView forwards onTouchEvent only to a listener
                    // that intercepted.
                    @Override
                    public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                    }

                    // The listener keeps no intercept state, so a child's request to stop
                    // interception needs no handling.
                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean b) {

                    }
                });

        // The request is asynchronous, so the view is returned before any row is loaded. The
        // response handler fills the lists and attaches the adapter later.
        runcarsell();

        return rootView;
    }

    /**
     * This runs each time the menu is prepared, so the listeners are attached again to the current
     * SearchView. The menu must contain R.id.menu_search for the lookups below to work.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        searchItem = menu.findItem(R.id.menu_search);
        // The cast succeeds only when the menu item's action view is this SearchView type.
        searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full listing through the HomeRoomAdapter shown
                // first. It is stored in recyclerViewadapter so that taps keep reading the full
                // lists.
                if(query.isEmpty() && query.length()==0){
                    recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    // The query is non-empty here, so substring(0, 1) always has a character to
                    // take.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // Case is normalized, so sPICE becomes Spice. filter matches
                    // case-insensitively, so this changes only the string passed in, not which
                    // titles match.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // This is the same handling as submit, applied on every keystroke. Clearing the
                // box restores the full listing, and any other text runs filter again over the
                // full title list.
                if(query.isEmpty() && query.length()==0) {
                    recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else{
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // query is non-empty in this branch, so both substring calls are within range;
                    // a one-letter query gives an empty second part.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });
        // Closing the search view attaches a fresh full-list adapter, whatever was shown before.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                // The new adapter is stored in recyclerViewadapter, so taps after closing read the
                // full lists again.
                recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }
    /**
     * Rebuilds the filtered lists from the full lists and shows them with MasalaBhandarAdapter.
     * Only titles are matched; every other field is copied from the matching row, and an empty
     * match list shows an empty recycler.
     */
    public void filter(String query) {
        // the query is matched literally, so characters such as "(" or "+" do not break the pattern
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query),Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a filtered view of the full title list. Copying it gives an
        // indexable list that keeps the full list's order, which the position search below relies
        // on.
        ArrayList<String> namesArr =Lists.newArrayList(result);

                // All fifteen filtered lists are cleared together, which keeps them parallel, and
                // the new results replace the previous search instead of extending it.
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

        int from = 0;
        for (int i = 0; i < namesArr.size(); i++) {
            ImageTitleNameArrayListForClick1.add(namesArr.get(i));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int pos = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(namesArr.get(i)) + from;
            // For example, with titles [Tea, Rice, Tea] and the query tea, the matches are [Tea,
            // Tea]. The first search starts at 0 and finds pos 0, so from becomes 1. The second
            // searches [Rice, Tea], finds index 1 and adds from to get pos 2.
            from = pos + 1;
            // Each field is read at pos from its full list and appended to its filtered list, so
            // filtered entry i always comes from full row pos.
            String u = ImageUrlNameArrayListForClick.get(pos);
            String ar = ImageAreaNameArrayListForClick.get(pos);
            String c = ImageContactnoNameArrayListForClick.get(pos);
            String a = ImageAvailableNameArrayListForClick.get(pos);
            String up = ImageUploaderNameArrayListForClick.get(pos);
            ImageUrlNameArrayListForClick1.add(u);
            ImageAreaNameArrayListForClick1.add(ar);
            ImageContactnoNameArrayListForClick1.add(c);
            ImageAvailableNameArrayListForClick1.add(a);
            ImageUploaderNameArrayListForClick1.add(up);

            String d = ImageDescriptionNameArrayListForClick.get(pos);
            String timem1 = ImageTimem1NameArrayListForClick.get(pos);
            String timem2 = ImageTimem2NameArrayListForClick.get(pos);
            String address = ImageAddressNameArrayListForClick.get(pos);
            String holidays = ImageHolidaysNameArrayListForClick.get(pos);
            String loc = ImageLocationNameArrayListForClick.get(pos);
            String de = ImageDateendNameArrayListForClick.get(pos);
            String fl = ImageFlagNameArrayListForClick.get(pos);
            String id = ImageIdNameArrayListForClick.get(pos);
            ImageDescriptionNameArrayListForClick1.add(d);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageDateendNameArrayListForClick1.add(de);
            ImageFlagNameArrayListForClick1.add(fl);
            ImageIdNameArrayListForClick1.add(id);
        }

                    // MasalaBhandarAdapter receives six of the filtered lists; the other nine are
                    // used only by the tap handler. Storing this adapter in recyclerViewadapter1
                    // is what makes taps read the filtered lists.
                    recyclerViewadapter1 = new MasalaBhandarAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Forwards the uri to the listener and does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Posts the AppData sha, state and city and the session email, then fills the full lists and
     * ListOfdataAdapter from the JSON array in the reply. The first call builds the request queue,
     * and each call appends to the lists already filled.
     */
    public void runcarsell(){
        // ApiEndpoints chooses the endpoint from two fixed arguments. The POST body carries the
        // form fields built in getParams.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("63","2"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is shared through AppData. Both the success path and
                        // the error path dismiss it if it is showing and then clear the field.
                        if(AppData.progressDialog!=null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog=null;
                        Log.d(ContentValues.TAG, response);
                        try {
                                // The whole body must be a JSON array; an object or plain text
                                // goes straight to the outer catch.
                                JSONArray array= new JSONArray(response);

                                for(int i=0;i<array.length();i++) {
                                    // A new item is made per element. It is added to
                                    // ListOfdataAdapter only if the row keeps its list entries.
                                    HomeRoomItem home = new HomeRoomItem();

                                    JSONObject json = null;
                                    // A missing key ends the reading of this element at that key.
                                    // Unless the catch drops the row, the HomeRoomItem is added
                                    // with the fields read so far.
                                    int rowStart = ImageTitleNameArrayListForClick.size();
                                    try {
                                        // getJSONObject throws for an element that is not an
                                        // object before any list is touched, so that element is
                                        // dropped whole.
                                        json = array.getJSONObject(i);
                                        home.setImageTitle(json.getString(Image_Name));
                                        ImageTitleNameArrayListForClick.add(json.getString(Image_Name));

                                        home.setImageUrl(json.getString(Image_URL));
                                        ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                        home.setAvailable(json.getString(Image_Available));
                                        ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                        home.setContactno(json.getString(Image_Contactno));
                                        ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                                        home.setArea(json.getString(Image_Area));
                                        ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                                        home.setTimem1(json.getString(Image_Timem1));
                                        ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                        home.setTimem2(json.getString(Image_Timem2));
                                        ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                                        home.setHolidays(json.getString(Image_Holidays));
                                        ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                                        home.setAddress(json.getString(Image_Address));
                                        ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                                        home.setDescription(json.getString(Image_Description));
                                        ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                        // Commas inside a location become apostrophes in both the
                                        // item and the list. When setLoc joins the list with
                                        // toString, commas then only separate entries: 12.3,45.6
                                        // and 7.8,9.0 join as [12.3'45.6, 7.8'9.0].
                                        home.setLocation(json.getString(Image_Location).replace(",","'"));
                                        ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                                        home.setUploader(json.getString(Image_Uploader));
                                        ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                        home.setDateend(json.getString(Image_Dateend));
                                        ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                                        home.setFlag(json.getString(Image_Flag));
                                        ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                                        home.setId(json.getString(Image_Id));
                                        // The id list is the last list appended for a row, and the
                                        // catch uses its size to tell whether the row reached
                                        // every list.
                                        ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                                        // rate and totalr are stored only in the item, not in any
                                        // parallel list, so the tap handler and the search results
                                        // never see them.
                                        home.setAvg(json.getString("rate"));
                                        home.setTotal(json.getString("totalr"));

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // A row that failed before its last parallel list entry is
                                        // dropped from every list; one that lacks only keys read
                                        // after that keeps its entries.
                                        if (ImageIdNameArrayListForClick.size() == rowStart) {
                                            // For example, with rowStart 3 and the area key
                                            // missing, the title, URL, available and contact lists
                                            // have grown to 4 while the rest are still 3. Trimming
                                            // cuts those four lists back to 3 before the next
                                            // element is read.
                                            trimForClickLists(rowStart);
                                            continue;
                                        }
                                       }

                                    // This line is reached for complete rows and for rows missing
                                    // only rate or totalr. So ListOfdataAdapter gains an item
                                    // exactly when the full lists gain a row.
                                    ListOfdataAdapter.add(home);

                                }
                                // The full list uses HomeRoomAdapter over HomeRoomItems. Search
                                // results show in MasalaBhandarAdapter.
                                recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter, getActivity());
                                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                                // The strings are joined with toString over every row loaded so
                                // far, including rows from earlier calls, because the lists are
                                // only ever appended to.
                                setLoc(ImageLocationNameArrayListForClick.toString());
                                setadd(ImageTitleNameArrayListForClick.toString());
                                // The button is shown before the empty check, and the check hides
                                // it again when no rows exist.
                                button1.setVisibility(View.VISIBLE);
                                button1.bringToFront();
                                // This tests the full title list, not this response. An empty
                                // reply after earlier rows keeps the button and does not show the
                                // no-data views.
                                if(ImageTitleNameArrayListForClick.isEmpty()) {
                                    TextView tx=(TextView) rootView.findViewById(R.id.nodataview);
                                    TextView txyy=(TextView) rootView.findViewById(R.id.nodata);
                                    txyy.setVisibility(View.VISIBLE);
                                    tx.setVisibility(View.VISIBLE);
                                    button1.setVisibility(View.GONE);
                                }

                        } catch (JSONException e) {
                            // A body that is not a JSON array ends here, so this response attaches
                            // no adapter and shows the no-data views.
                            e.printStackTrace();
                            // Only the no-data views change here; an adapter attached by an
                            // earlier response stays attached.
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This runs on a network failure, an HTTP error, or the 30 second timeout,
                        // which gets no retries.
                        if(AppData.progressDialog!=null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog=null;
                        // Any exception while building or showing the toast is swallowed. One
                        // example is a fragment that has lost its activity, where
                        // getLayoutInflater or getActivity cannot supply what the toast needs.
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
                        }catch (Exception w){
                        }
                    }
                }
        ) {
            // Volley calls this when it builds the POST body. Hashtable rejects null keys and
            // values, so each AppData getter and email must return a non-null string; otherwise
            // put throws NullPointerException.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> MyData = new Hashtable<String, String>();
                MyData.put("sha", AppData.getsha());
                MyData.put("state_id", AppData.getpoststate());
                MyData.put("city_id", AppData.getpostcity());
                MyData.put("email", email);
                return MyData;
            }
        };

        // API 19 and lower get a Play services security provider update and a HurlStack built on
        // TLSSocketFactory before the queue is made. Newer versions use Volley's default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack = null;
            try {
                try {
                    // installIfNeeded runs synchronously and returns once the provider is ready or
                    // throws one of the two exceptions below.
                    ProviderInstaller.installIfNeeded(getContext());
                } catch (GooglePlayServicesRepairableException e) {
                    // A repairable failure shows the system notification and returns without
                    // sending the request. No listener runs, so the shared progress dialog is left
                    // as it is.
                    GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                    return;
                } catch (GooglePlayServicesNotAvailableException e) {
                    // When Play services is not available the method also returns, and nothing is
                    // sent.
                    return;
                }
                // The stack is built on each call, even when a queue already exists, but only the
                // call that creates the queue uses it.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the factory cannot be created, the default HurlStack is used and the request
                // still goes out.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The queue is created once per fragment instance, and later calls reuse it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
            }
        }
        else
            if (requestQueue == null) {
                // Volley.newRequestQueue also starts the queue, so the add below is dispatched
                // without a separate start call.
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        // The request gets a 30000 ms timeout and 0 retries, so a slow server reaches the error
        // listener after one attempt. The backoff multiplier changes nothing when no retry
        // happens.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley's default queue delivers both listeners' calls on the main thread, so they can
        // update views directly.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Clears the listener so that onButtonPressed no longer forwards to the old host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * onButtonPressed passes uris on through this callback.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

    }


    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // All fifteen full lists are passed to RowLists.trimTo. Leaving one out would let it keep
        // a stray entry and shift every later row by one in that list.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * Stops the queue when the fragment is destroyed, so any request still waiting is no longer
     * dispatched.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestQueue is still null here when runcarsell returned early during provider setup.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
