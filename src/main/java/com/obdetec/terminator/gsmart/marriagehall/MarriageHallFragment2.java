/*
 * Shows the listings a server returns for the session's email, state and city, and lets the owner
 * renew, edit or deactivate a tapped one. runmarriagehall() posts the request through a Volley
 * queue. Its response callback turns each JSON element into a MarriageHallListing for the
 * full-list adapter and appends each field to one of fifteen parallel lists, so one index names
 * one listing across all of them. filter() copies matching rows into a second set of fifteen lists
 * behind a separate adapter, and the touch listener checks which adapter is installed to pick
 * which set to read. Tapping a row stores its fields in AppData and opens a dialog whose buttons
 * start payment, the edit form or the deactivation page, while the floating button opens
 * LocationActivity with every location and title.
 */
package com.obdetec.terminator.gsmart.marriagehall;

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
import com.android.volley.RetryPolicy;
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
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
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

/**
 * Every collection this fragment fills is created anew in onCreateView, so a re-created view
 * starts with no rows and refills from a new request.
 */
@SuppressWarnings("ALL")
public class MarriageHallFragment2 extends Fragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Host callback used by onButtonPressed; onDetach resets it to null, and onButtonPressed skips
     * the call while it is null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Child row found under the finger by the item touch listener, reassigned on every intercepted
     * touch event.
     */
    View view;
    /**
     * Created lazily by runmarriagehall() and stopped and cleared in onDestroy, so a later call
     * builds a fresh queue.
     */
    RequestQueue requestQueue;
    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 the search results. The tap
     * handler compares the installed adapter with these two by reference to decide which set of
     * lists a position indexes, so any newly installed adapter must also be stored in the matching
     * field.
     */
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    /**
     * The request built by runmarriagehall(); holding it lets the retry policy be attached after
     * the queue has been chosen.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Search-result rows rebuilt by filter(). They are cleared and refilled together, so index i
     * in each list describes the same listing, in the same order as in the full lists.
     */
    ArrayList<String> ImageAddressNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageDateendNameArrayListForClick1, ImageDescriptionNameArrayListForClick1, ImageFlagNameArrayListForClick1, ImageHolidaysNameArrayListForClick1, ImageIdNameArrayListForClick1, ImageLocationNameArrayListForClick1, ImageTimem1NameArrayListForClick1, ImageTimem2NameArrayListForClick1, ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageUploaderNameArrayListForClick1;
    /**
     * Full rows from the server, one entry per JSON element in each list, appended in the response
     * callback. Index i here matches position i of the adapter over ListOfdataAdapter.
     */
    ArrayList<String> ImageAddressNameArrayListForClick, ImageAreaNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageDateendNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageFlagNameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageIdNameArrayListForClick, ImageLocationNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageUploaderNameArrayListForClick;

    /**
     * One MarriageHallListing per JSON element, including elements whose parsing stopped partway,
     * which keeps its positions aligned with the full lists.
     */
    List<MarriageHallListing> ListOfdataAdapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    SearchView searchView;
    MenuItem searchItem;
    Context mContext;
    Cache cache;
    Network network;
    /**
     * Root list view whose adapter is swapped between the full-list adapter and the filtered one.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * JSON keys read from each element of the response array; rate and totalr are read by literal
     * name instead.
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
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Dateend = "dateend";
    String Image_Flag = "flag";
    String Image_Id = "id";
    private String loc;          //initially it is null
    private String add;          //initially it is null

    /**
     * Adapter position of the last tapped row; a NO_POSITION result is caught before it is used as
     * an index.
     */
    int RecyclerViewItemPosition;

    /**
     * loc and add hold ArrayList.toString() of the full location and title lists once a response
     * is parsed; the floating button passes them to LocationActivity.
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
     * Floating button that is made visible after a successful parse and hidden again when the
     * parse yields no titles.
     */
    private FloatingActionButton button1;
    /**
     * Inflated root kept so the response callbacks can still find the no-data views after
     * onCreateView has returned.
     */
    View v;
    SessionManager session;
    /**
     * Session email read in onCreateView and sent as a request parameter; it must be set before
     * Volley calls getParams.
     */
    private String email;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static MarriageHallFragment2 newInstance(String param1, String param2) {
        // Arguments travel in a Bundle rather than a constructor, so they survive the system
        // re-creating the fragment through its empty constructor.
        MarriageHallFragment2 fragment = new MarriageHallFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MarriageHallFragment2() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, which leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Enables options-menu callbacks; without it onPrepareOptionsMenu does not run and no
        // search listeners are attached.
        setHasOptionsMenu(true);
        // The email is read here, before runmarriagehall() runs at the end of this method, because
        // getParams sends it.
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = v.findViewById(R.id.recyclerviewhomeroom); //get your recycler view
        button1 = v.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location list fills only from a parsed response. Before that, or when the
                // server returned no rows, a tap shows the no-data toast instead.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are bracketed, comma-separated list strings: for example,
                    // locations a'b and c'd give "[a'b, c'd]". Parsing replaced the commas inside
                    // titles and locations, so the only commas left are the list separators.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View mylayout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = mylayout.findViewById(R.id.text);
                    textView.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(mylayout);
                    toast.show();

                }
            }
        });

        // All thirty lists are created here on each onCreateView, before runmarriagehall() runs.
        // The response callback, the floating button and filter() therefore find non-null lists,
        // and a new view starts with no rows.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        // Set up the network to use HttpURLConnection as the HTTP client.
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

        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Keeps up to 10000 off-screen rows as built views instead of sending them to the recycled
        // pool for rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        // Taps are detected by watching touches on the whole list rather than through click
        // listeners on rows. The listener reads the row under the finger and does not consume the
        // event.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Creating Object of GestureDetector.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                // Returning true only for a single tap-up makes gestureDetector.onTouchEvent
                // report true on the final event of a tap, not on the down, scroll or fling events
                // before it.
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                // findChildViewUnder returns null when the touch falls between rows or below the
                // last one, and the next check skips that case.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // If view is not null and user clicks it.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Reference comparison against the two stored adapters. An adapter installed
                    // without being stored in either field would match neither branch, and taps
                    // would then do nothing.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // getChildAdapterPosition yields NO_POSITION when the row is being removed
                        // or the adapter changed since the last layout; indexing the lists with -1
                        // would throw.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Reverses the comma-to-% substitution made at parse time, so the dialog
                        // shows the title with its commas.
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String avaliable = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String conmo = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem11 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String timem22 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String postid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The tapped listing is handed on through AppData's static setters before
                        // the dialog appears. The Renew and Edit branches start their screens with
                        // no extras, so this is the only route in this code that carries the
                        // listing to them.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(conmo);
                        // Turns the apostrophes written at parse time back into commas.
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(postid);


                        // The dialog maps Renew to the positive button, Edit and Renew to the
                        // negative one and Deactivate to the neutral one. Because it is
                        // cancelable, back closes it without any action.
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // dateend is shown exactly as the server returned it, with no date
                        // parsing.
                        String message = "Expiration date: " + dateend;
                        builder.setMessage(message);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Renew proceeds only when flag equals "2"; any other value,
                                // including an empty string, shows the adnotexpr toast.
                                if (flag.equals("2")) {
                                    // Payment category and type are set on MainActivity's static
                                    // state before PaymentActivity starts, because the intent
                                    // carries no extras.
                                    MainActivity.setpaycat("Marriagehall and Partyplot");  //category
                                    MainActivity.setpaycattype("type1");      //adtype
                                    AppData.renewedit = 0;      //0=renew 1=edit & renew
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View mylayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView = mylayout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(mylayout);
                                    toast.show();
                                }
                            }// End of onClick(DialogInterface dialog, int which)
                        });

                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Like Renew, Edit and Renew is gated on flag "2".
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;      //0=renew 1=edit & renew
                                    // setpostmove runs after startActivity but still before the
                                    // new activity is created, since startActivity only queues the
                                    // launch and this handler finishes on the main thread first.
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Marriagehall and Partyplot");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View mylayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView = mylayout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(mylayout);
                                    toast.show();
                                }
                            }// End of onClick(DialogInterface dialog, int which)
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A second confirmation dialog guards deactivation, and only Yes
                                // continues.
                                AlertDialog.Builder alertDialogBuilder =
                                        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                alertDialogBuilder.setTitle("Are you sure?");
                                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Deactivate works the other way round from Renew and
                                        // Edit: flag "2" only shows R.string.adexpr, and any other
                                        // value opens MarriageHallPage with "renew" set to
                                        // "deactive".
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View mylayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView = mylayout.findViewById(R.id.text);
                                            textView.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(mylayout);
                                            toast.show();
                                        } else {
                                            // MarriageHallPage receives renew = "deactive" as its
                                            // only extra; the listing's id and fields were set on
                                            // AppData when the row was tapped.
                                            Intent objIntent = new Intent(getActivity(), MarriageHallPage.class);
                                            Bundle objbunlde = new Bundle();
                                            objbunlde.putString("renew", "deactive");
                                            objIntent.putExtras(objbunlde);
                                            startActivity(objIntent);
                                        }
                                    }
                                });
                                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialogBuilder.show();
                            }// End of onClick(DialogInterface dialog, int which)
                        });
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once the dialog is showing; searchItem
                        // is assigned in onPrepareOptionsMenu.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Same comma restoration as in the full-list branch.
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String avaliable = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String conmo = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem11 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String timem22 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String postid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        // Publishes the filtered row's fields exactly as the full-list branch
                        // does.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(conmo);
                        AppData.setpostlocation(location.replace("'", ","));
                        AppData.setpostid(postid);


                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        String message = "Expiration date: " + dateend;
                        builder.setMessage(message);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same flag "2" gate as the full-list Renew.
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Marriagehall and Partyplot");  //category
                                    MainActivity.setpaycattype("type1");      //adtype
                                    AppData.renewedit = 0;      //0=renew 1=edit & renew
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View mylayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView = mylayout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(mylayout);
                                    toast.show();
                                }
                            }// End of onClick(DialogInterface dialog, int which)
                        });

                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;      //0=renew 1=edit & renew
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Marriagehall and Partyplot");
                                } else {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View mylayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView textView = mylayout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(mylayout);
                                    toast.show();
                                }
                            }// End of onClick(DialogInterface dialog, int which)
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder alertDialogBuilder =
                                        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                alertDialogBuilder.setTitle("Are you sure?");
                                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Mirrors the full-list Deactivate confirmation: flag "2"
                                        // only shows adexpr, and other values open
                                        // MarriageHallPage.
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();
                                            View mylayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView textView = mylayout.findViewById(R.id.text);
                                            textView.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(mylayout);
                                            toast.show();
                                        } else {
                                            Intent objIntent = new Intent(getActivity(), MarriageHallPage.class);
                                            Bundle objbunlde = new Bundle();
                                            objbunlde.putString("renew", "deactive");
                                            objIntent.putExtras(objbunlde);
                                            startActivity(objIntent);
                                        }
                                    }
                                });
                                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertDialogBuilder.show();
                            }// End of onClick(DialogInterface dialog, int which)
                        });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Returning false leaves the event with the RecyclerView, so scrolling keeps
                // working and the listener does not take over the gesture.
                return false;
            }

            // Not reached, because RecyclerView forwards events here only after
            // onInterceptTouchEvent returns true, and it returns false on every path.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            // The listener keeps no intercept state, so there is nothing to reset here.
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

        });

        // Sent last, once the lists and the list view are ready for the response callback to fill.
        runmarriagehall();

        return v;
    }

    /**
     * Does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Runs each time the menu is prepared, fetching the search view again and replacing its
        // query and close listeners.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (s.isEmpty() && s.length() == 0) {
                    // An empty query shows every listing again through a fresh MarriageHallAdapter
                    // over ListOfdataAdapter. Because it is stored in recyclerViewadapter, taps
                    // index the unfiltered lists.
                    recyclerViewadapter = new MarriageHallAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // Notifies the current full-list adapter before filter() swaps in a new
                    // adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Uppercases the first letter and lowercases the rest, so "hALL" becomes
                    // "Hall"; the match in filter() ignores case.
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Fires on every keystroke, so the list is filtered again as the user types and
                // restored when the text is cleared.
                if (s.isEmpty() && s.length() == 0) {

                    recyclerViewadapter = new MarriageHallAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    s = s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
                    filter(s);
                }

                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view restores the full list through a new
                // MarriageHallAdapter, the same one an empty query installs.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new MarriageHallAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }


    /**
     * Rebuilds the filtered lists from the titles that contain suggest, keeping the full-list
     * order, and installs a new adapter over them. A query that matches nothing leaves all fifteen
     * lists empty and installs an adapter with no rows.
     */
    public void filter(String suggest) {

        // titles containing the query as literal text, case-insensitively
        List<String> filteredValues = Lists.newArrayList(Collections2.filter(
                ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(suggest), Pattern.CASE_INSENSITIVE))
        ));

        // Cleared first so that rows from an earlier query do not mix into this one.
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

        // from is where the next title search starts. For titles [A, B, A] and a match on A,
        // filteredValues is [A, A]. The first lookup finds index 0 and sets from to 1; the second
        // searches [B, A], finds 1 and maps it to position 2, so the second match takes the third
        // listing's fields.
        int from = 0;
        for (int i = 0; i < filteredValues.size(); i++) {
            ImageTitleNameArrayListForClick1.add(filteredValues.get(i));
            // Matches keep the order of the full list, so each title is looked up after the
            // previous match and listings that share a title keep their own fields.
            final int pos = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(filteredValues.get(i));
            from = pos + 1;
            // Every field is read at pos from the full lists and appended to the matching filtered
            // list, which keeps all fifteen filtered lists the same length.
            String url = ImageUrlNameArrayListForClick.get(pos);
            String area = ImageAreaNameArrayListForClick.get(pos);
            String contactno = ImageContactnoNameArrayListForClick.get(pos);
            String available = ImageAvailableNameArrayListForClick.get(pos);
            String uploader = ImageUploaderNameArrayListForClick.get(pos);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);


            String k1 = ImageDescriptionNameArrayListForClick.get(pos);
            String k2 = ImageTimem1NameArrayListForClick.get(pos);
            String k3 = ImageTimem2NameArrayListForClick.get(pos);
            String k4 = ImageAddressNameArrayListForClick.get(pos);
            String k5 = ImageHolidaysNameArrayListForClick.get(pos);
            String k6 = ImageLocationNameArrayListForClick.get(pos);
            String k7 = ImageDateendNameArrayListForClick.get(pos);
            String k8 = ImageFlagNameArrayListForClick.get(pos);
            String k9 = ImageIdNameArrayListForClick.get(pos);


            ImageDescriptionNameArrayListForClick1.add(k1);
            ImageTimem1NameArrayListForClick1.add(k2);
            ImageTimem2NameArrayListForClick1.add(k3);
            ImageAddressNameArrayListForClick1.add(k4);
            ImageHolidaysNameArrayListForClick1.add(k5);
            ImageLocationNameArrayListForClick1.add(k6);
            ImageDateendNameArrayListForClick1.add(k7);
            ImageFlagNameArrayListForClick1.add(k8);
            ImageIdNameArrayListForClick1.add(k9);
        }

        // The filtered adapter is built from six lists (title, URL, area, contact number,
        // availability, uploader) through a different MarriageHallAdapter constructor than the
        // full list uses. In this code the other nine filtered lists are read only by the tap
        // handler.
        recyclerViewadapter1 = new MarriageHallAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());
        // Storing the adapter in recyclerViewadapter1 before installing it lets the tap handler
        // recognise it.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    /**
     * Queues the listing request once per call. Volley delivers the response and error callbacks
     * on the main thread, where they dismiss AppData's shared progress dialog and update this
     * fragment's views.
     */
    public void runmarriagehall() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("46","2"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is shared through AppData. It is dismissed only if
                        // still showing and then cleared, so no later code dismisses a stale
                        // instance.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        Log.d("ContentValues", response);
                        try {
                            //Fetch all the data from DB in Json Array Format .
                            // This data will be represented by JSONArray & JSONObject
                            JSONArray array = new JSONArray(response);
                            // Each array element becomes one listing object and, when all keys are
                            // present, one entry in each of the fifteen full lists.
                            for (int i = 0; i < array.length(); i++) {
                                MarriageHallListing GetDataAdapter1 = new MarriageHallListing();

                                JSONObject json = null;
                                // rowStart is the row count before this element, so rowStart + 1
                                // is the length every list reaches once this element is done.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = array.getJSONObject(i);
                                    // Commas in the title are stored as %, and turned back into
                                    // commas on tap. As a result, the ArrayList.toString passed to
                                    // the floating button contains commas only as separators.
                                    GetDataAdapter1.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    GetDataAdapter1.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    GetDataAdapter1.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    GetDataAdapter1.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    GetDataAdapter1.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    GetDataAdapter1.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    GetDataAdapter1.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    GetDataAdapter1.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    GetDataAdapter1.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    GetDataAdapter1.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Location commas become apostrophes here and turn back into
                                    // commas on tap.
                                    GetDataAdapter1.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    GetDataAdapter1.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    GetDataAdapter1.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    GetDataAdapter1.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    GetDataAdapter1.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // rate and totalr go only into the listing object. If either
                                    // is missing, JSONException is thrown after all fifteen lists
                                    // have already been appended to.
                                    GetDataAdapter1.setAvg(json.getString("rate"));
                                    GetDataAdapter1.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {

                                    e.printStackTrace();
                                    // A missing key stops this element partway: lists earlier in
                                    // the sequence hold rowStart + 1 entries and later ones hold
                                    // rowStart. For example, a missing area leaves title, URL,
                                    // availability and contact number one longer than the rest.
                                    // RowLists.padTo receives rowStart + 1 and every full list.
                                    padRowLists(rowStart + 1);
                                }
                                // Added even after a failed parse, so the listing list keeps one
                                // object per array element.
                                ListOfdataAdapter.add(GetDataAdapter1);

                            }

                            // The full list uses a MarriageHallAdapter over the listing objects.
                            // Search results use MarriageHallAdapter instances built from the
                            // filtered lists.
                            recyclerViewadapter = new MarriageHallAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Joins every location and title into their bracketed toString forms
                            // for the floating button.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // bringToFront keeps the button drawn above the list.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // An empty array leaves the title list empty, so the no-data texts are
                            // shown and the button, made visible just above, is hidden again.
                            if (ImageTitleNameArrayListForClick.isEmpty() == true) {
                                TextView textV = v.findViewById(R.id.nodataview);
                                TextView textt2 = v.findViewById(R.id.nodata);
                                textt2.setVisibility(View.VISIBLE);
                                textV.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }

                        } // End of try block
                        catch (JSONException e1) {

                            e1.printStackTrace();
                            // A response that is not a JSON array shows the no-data texts. On this
                            // path the floating button is not made visible and no adapter is
                            // installed.
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Same progress dialog cleanup as on success.
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                // The whole toast is wrapped because the error can arrive after the fragment has
                // left its activity, when getActivity() returns null or getLayoutInflater()
                // throws. Such failures are dropped silently.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View mylayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = mylayout.findViewById(R.id.text);
                    textView.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(mylayout);
                    toast.show();
                } catch (Exception e) {

                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley form-encodes this map as the POST body. Hashtable rejects null values
                // with NullPointerException, so the sha, state, city and email must all be
                // non-null when the request is sent.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }

        };


        // On KitKat and earlier, TLS 1.1 and 1.2 are not enabled by default. Play services are
        // asked to update the security provider, and the queue uses a HurlStack built with
        // TLSSocketFactory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                // Returning before any queue exists means the request is not sent. Neither
                // callback runs, and AppData.progressDialog is left as it is.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            HurlStack stack = null;
            try {
                // If TLSSocketFactory cannot be built, either catch falls back to a default
                // HurlStack, so the request still goes out.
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
            // A queue is created only when none exists; onDestroy stops and clears it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // With a 30 s per-attempt timeout (30 × 1000 = 30000 ms) and socketTimeout passed as the
        // retry count, a slow server gets exactly one attempt, which fails after 30 seconds and
        // goes to onErrorResponse.
        int socketTimeout = 0;
        int socketTimeout1 = (int) TimeUnit.SECONDS.toMillis(30);//0.5 min
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout1, socketTimeout, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);//0 means no retry
        RequestOfJSonArray.setRetryPolicy(policy);

        // Adding the request to the queue sends it; the response arrives later, after onCreateView
        // has returned.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Callback a host can implement to receive a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Hands the target size and all fifteen full lists to RowLists.padTo. The suffix-1 lists are
     * left out because filter() rebuilds them by copying from the full lists.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads, and nulling it makes a later
        // runmarriagehall() build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Drops the host reference so the detached fragment keeps no link to it.
        super.onDetach();
        mListener = null;
    }

}
