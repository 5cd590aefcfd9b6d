/*
 * Shows a set of listings fetched by a Volley POST in a shimmer RecyclerView, with a title search
 * and a per-listing dialog offering Renew, Edit and Renew, and Deactivate. runcarsell fills
 * fifteen parallel string lists, one per JSON field, plus a list of Listing rows, all in the
 * response's order, so index i in each one describes the same listing. The search listeners call
 * filter, which copies the matching rows into a second set of parallel lists and swaps in a
 * FilteredListingAdapter; clearing or closing the search puts a ListingAdapter over the full rows
 * back. On a tap, the touch listener checks which of the two adapters is current to choose the
 * list set that the row's position indexes, then stores that listing's fields through AppData and
 * opens the dialog. onCreateView must create every list before it calls runcarsell, because the
 * response handler only appends to them.
 */
package com.obdetec.terminator.gsmart.tailor;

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
import java.util.HashMap;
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
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built in onCreateView and used only there, to read the stored user's email.
     */
    SessionManager session;
    /**
     * The load request built on each runcarsell call; its getParams override supplies the POST
     * body.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Created on the first runcarsell call and reused by later calls, so the TLS setup branch runs
     * at most once per fragment instance; onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Inflated in onCreateView and kept so the response handlers can find the nodataview and
     * nodata text views after the method has returned.
     */
    View rootView;
    /**
     * The row view found under the last intercepted touch, or null when the touch missed every
     * row.
     */
    View view;
    /**
     * Adapter position of the last tapped row. It indexes the ForClick lists while the full
     * adapter is shown, and the ForClick1 lists while a filtered adapter is shown.
     */
    int RecyclerViewItemPosition;
    Context mContext;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * ListingAdapter over every loaded row. It is replaced after each load, each empty query and
     * each search close, and the touch listener compares it by identity with the RecyclerView's
     * current adapter.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * FilteredListingAdapter built by the most recent filter call over the ForClick1 lists.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * Each ForClick list holds one JSON field of every loaded listing, and each ForClick1 list
     * holds the same field for the rows that filter kept. Within each set, entry i of every list
     * belongs to the same row, so all lists in a set must always grow, shrink and be cleared
     * together.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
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
    Cache cache;
    Network network;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * JSON keys read from every object in the response; the rating fields are read with the
     * literal keys "rate" and "totalr" instead.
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
    /**
     * Listing rows shown by ListingAdapter. A row is added only when its object kept its entries
     * in the ForClick lists, so row i here matches index i there.
     */
    List<Listing> ListOfdataAdapter;
    private FloatingActionButton button1;
    /**
     * loc and add hold the ArrayList.toString text of the location and title lists, set after a
     * response is parsed and passed by the floating button to LocationActivity; both stay null
     * until then.
     */
    private String loc;
    private String add;
    private String email;
    private String mParam1;
    private String mParam2;
    /**
     * Nothing in this class assigns it; onButtonPressed forwards to it only when it is non-null,
     * and onDetach clears it.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * searchView and searchItem are set in onPrepareOptionsMenu; the tap handler collapses
     * searchItem after each dialog it opens.
     */
    SearchView searchView;
    MenuItem searchItem;

    /**
     * Returns the location text last stored by setLoc, for example "[1.2'3.4, 5.6'7.8]" after a
     * load with two rows.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    /**
     * Returns the title text last stored by setadd, for example "[A, B]" for two titles A and B.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Puts both parameters into the argument Bundle, which the fragment framework keeps across
     * recreation, so onCreate can read them back even when a new instance is created later.
     */
    public static ListingsFragment newInstance(String param1, String param2) {
        ListingsFragment fragment = new ListingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; with none, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call, onPrepareOptionsMenu is not invoked for this fragment and the search
        // box is never wired up.
        setHasOptionsMenu(true);
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // The email goes into the POST body in getParams, where Hashtable.put throws
        // NullPointerException on a null value, so the session must hold an email before
        // runcarsell is called.
        email = user.get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        // The button stays usable before the load completes; at that point the location list is
        // still empty, so a tap only shows the no-data toast.
        button1 = (FloatingActionButton) rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty location list means no listing has been loaded (no response yet, an
                // empty array, or every object failed), so there is nothing to show on the map
                // screen.
                if (ImageLocationNameArrayListForClick.isEmpty()) {
                    View toastlayout1 = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) toastlayout1.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout1);
                    toast.show();
                } else {
                    // Both extras are the bracketed list text set after loading; for titles A and
                    // B, "add" is "[A, B]", and "locc" lists the locations in the same order.
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // Every list is created here, not in field initializers, so each new view starts with
        // empty lists; runcarsell below only appends to them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
//Creating the instance of DiskBasedCache.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1048576); // 1 MB cache size.
//Creating a BasicNetwork on top of a HurlStack.
        network = new BasicNetwork(new HurlStack());
//Declaring the ArrayLists that hold each field of the listings.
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

        // Recreated together with the ForClick lists so that the rows and the lists stay the same
        // length.
        ListOfdataAdapter = new ArrayList<>();
//This code sets the layoutManager of the RecyclerView.
        shimmerRecyclerView.setHasFixedSize(true);
        // A vertical LinearLayoutManager; the cast below only narrows the field's declared type
        // for setLayoutManager.
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager((LinearLayoutManager) layoutManagerOfrecyclerView);
//Calling the RecyclerView Click Listener function on click of each recyclerview item.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, onTouchEvent returns true only for the event
            // that ends a single tap; drags and flings return false and are not handled as a tap.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {
                // Every event is passed to the detector, so it sees the down event that comes
                // before the tap's up event, but only the up event of a tap reaches the block
                // below.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter identity decides which list set the position refers to: the full
                    // ForClick lists under recyclerViewadapter, the ForClick1 copies under
                    // recyclerViewadapter1.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION is returned while the row is being removed or rebound, and
                        // using it as an index would throw IndexOutOfBoundsException.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String item1 = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item2 = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item3 = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item4 = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item5 = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item6 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item7 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item8 = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item9 = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item10 = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item11 = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item12 = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item13 = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item16 = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String item17 = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // The tapped listing's fields are stored in AppData before the dialog
                        // opens, so they are already in place when any button starts another
                        // screen.
                        AppData.setposttitle(item1);
                        AppData.setpostowner(item12);
                        AppData.setpostarea(item5);
                        AppData.setpostAddress(item9);
                        AppData.setpostContno(item4);
                        // Undoes the comma-to-apostrophe swap made while loading, so "1.2'3.4" is
                        // stored as "1.2,3.4".
                        AppData.setpostlocation(item11.replace("'", ","));
                        AppData.setpostid(item17);
                        // The dialog's title is the listing's name and its message is the stored
                        // end date; the three buttons act on the flag value read above.
                        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        confirmBuilder.setTitle(item1);
                        confirmBuilder.setIcon(android.R.drawable.ic_menu_call);
                        confirmBuilder.setMessage("Expiration date: " + item13);
                        // Starts PaymentActivity only when the flag is exactly "2", after setting
                        // the payment category, the type string and renewedit = 0; any other flag
                        // only shows the toast text from R.string.adnotexpr.
                        confirmBuilder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (item16.equals("2")) {
                                    MainActivity.setpaycat("Tailors");
                                    MainActivity.setpaycattype("type2");
                                    AppData.renewedit = 0;
                                    Intent i1 = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(i1);
                                } else {
                                    View toastlayout1 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastlayout1.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastlayout1);
                                    toast.show();
                                }

                            }
                        });

                        // Same flag test as Renew, but sets renewedit = 1 and opens MainForm
                        // instead of the payment screen, so renewedit distinguishes the two paths.
                        confirmBuilder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {//edit
                            public void onClick(DialogInterface dialog, int which) {
                                if (item16.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i1 = new Intent(getActivity(), MainForm.class);
                                    startActivity(i1);
                                    // startActivity only queues the launch, so this value is set
                                    // before the form's screen is created even though the call
                                    // comes after it.
                                    AppData.setpostmove("Tailors");
                                } else {
                                    View toastlayout1 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastlayout1.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastlayout1);
                                    toast.show();
                                }

                            }
                        });
                        // Asks for a second confirmation before anything else happens; "No" just
                        // closes that prompt.
                        confirmBuilder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                confirmBuilder.setTitle("Are you sure?");
                                confirmBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The flag test is the reverse of Renew: a flag of "2"
                                        // only shows the R.string.adexpr toast, and any other flag
                                        // starts PostTailorActivity with renew = "deactive".
                                        if (item16.equals("2")) {
                                            View toastlayout1 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) toastlayout1.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(toastlayout1);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostTailorActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);//deactivate
                                            startActivity(intent);
                                        }

                                    }
                                });

                                confirmBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                confirmBuilder.show();
                            }
                        });
                        confirmBuilder.setCancelable(true);
                        // Cancelable, so back or an outside tap closes the dialog without running
                        // any button.
                        confirmBuilder.show();

                        // Collapses the search action view once a dialog is open.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Same handling as the branch above, but every field is read from the
                        // ForClick1 lists that filter built, because positions under the filtered
                        // adapter count only the matching rows.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String item1 = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item2 = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item3 = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item4 = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item5 = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item6 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item7 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item8 = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item9 = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item10 = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item11 = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item12 = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item13 = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item16 = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String item17 = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(item1);
                        AppData.setpostowner(item12);
                        AppData.setpostarea(item5);
                        AppData.setpostAddress(item9);
                        AppData.setpostContno(item4);
                        // The same comma restore as in the full-list branch.
                        AppData.setpostlocation(item11.replace("'", ","));
                        AppData.setpostid(item17);
                        AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        confirmBuilder.setTitle(item1);
                        confirmBuilder.setIcon(android.R.drawable.ic_menu_call);
                        confirmBuilder.setMessage("Expiration date: " + item13);
                        confirmBuilder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (item16.equals("2")) {
                                    MainActivity.setpaycat("Tailors");
                                    MainActivity.setpaycattype("type2");
                                    AppData.renewedit = 0;
                                    Intent i1 = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(i1);
                                } else {
                                    View toastlayout1 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) toastlayout1.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastlayout1);
                                    toast.show();
                                }

                            }
                        });

                        confirmBuilder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {//edit
                            public void onClick(DialogInterface dialog, int which) {
                                if (item16.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent i1 = new Intent(getActivity(), MainForm.class);
                                    startActivity(i1);
                                    AppData.setpostmove("Tailors");
                                } else {
                                    View toastlayout1 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = (TextView) toastlayout1.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(toastlayout1);
                                    toast.show();
                                }

                            }
                        });
                        confirmBuilder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                confirmBuilder.setTitle("Are you sure?");
                                confirmBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (item16.equals("2")) {
                                            View toastlayout1 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) toastlayout1.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(toastlayout1);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostTailorActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);//deactivate
                                            startActivity(intent);
                                        }
                                    }
                                });

                                confirmBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                confirmBuilder.show();
                            }
                        });
                        confirmBuilder.setCancelable(true);
                        confirmBuilder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Always returns false, so the RecyclerView keeps receiving every event and
                // scrolling still works; taps are handled here as a side effect.
                return false;
            }

            // Never called for this listener, because onInterceptTouchEvent never returns true.
            @Override
            public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
//Calling JSON HTTP Request Function to Fill RecyclerView.
        runcarsell();
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Runs each time the menu is prepared, so the listeners are attached again to the current
        // menu's SearchView.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        // Submit and change share the same logic; change runs on each keystroke, so the list is
        // filtered as the user types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                String newText = query;


                // An empty query shows every listing again, through a ListingAdapter over
                // ListOfdataAdapter, as after loading. It is stored in recyclerViewadapter so that
                // taps read the unfiltered lists.
                if (newText.isEmpty() && newText.length() == 0) {

                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    // Refreshes the full adapter before filter replaces it with a filtered one.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The query is rewritten with a capital first letter and lower-case rest, for
                    // example "sHIRT" becomes "Shirt". The empty string never reaches this line,
                    // so substring(0, 1) always has a character to take.
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                String newText = query;


                // The same empty check as in onQueryTextSubmit. Deleting the last character
                // therefore restores the full list.
                if (newText.isEmpty() && newText.length() == 0) {

                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }


        });
        // Runs when the user closes the search box.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                //Reset SearchView
                // Closing the search puts back the full list through a ListingAdapter over the
                // rated list. This is the same view an empty query gives.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());

                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the filtered list set from the full lists and shows it. Each of the fifteen
     * ForClick lists must hold at least as many entries as the title list, or a get below throws.
     */
    public void filter(String query) {
        // case-insensitive substring match on the titles
        final Collection<String> filtered = Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE)));
        // Copied into a real list, since Collections2.filter returns a live view that re-checks
        // the predicate whenever it is read.
        final List<String> list = Lists.newArrayList(filtered);

        // All fifteen filtered lists are cleared together. With no match they all stay empty and
        // an empty FilteredListingAdapter is shown.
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

        // Example: titles ["Ann", "Bob", "Ann"] and query "An" give matches ["Ann", "Ann"]; the
        // first search from 0 finds index 0, so from becomes 1, and the second searches ["Bob",
        // "Ann"], finds 1 and adds from to reach index 2.
        int from = 0;
        for (int i = 0; i < list.size(); i++) {
            ImageTitleNameArrayListForClick1.add(list.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int d1 = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i)) + from;
            // The next match is searched for only after this one, so a title that appears twice
            // never maps back to the same row.
            from = d1 + 1;
            // d1 is the row's index in the full lists, so every field is copied from the same
            // listing as the title.
            String item2 = ImageUrlNameArrayListForClick.get(d1);
            String item5 = ImageAreaNameArrayListForClick.get(d1);
            String item4 = ImageContactnoNameArrayListForClick.get(d1);
            String item3 = ImageAvailableNameArrayListForClick.get(d1);
            String item12 = ImageUploaderNameArrayListForClick.get(d1);
            ImageUrlNameArrayListForClick1.add(item2);
            ImageAreaNameArrayListForClick1.add(item5);
            ImageContactnoNameArrayListForClick1.add(item4);
            ImageAvailableNameArrayListForClick1.add(item3);
            ImageUploaderNameArrayListForClick1.add(item12);

            // These fields are not passed to the adapter, but they are kept in step because the
            // tap handler reads all of them when the filtered adapter is current.
            final String item10 = ImageDescriptionNameArrayListForClick.get(d1);
            final String item6 = ImageTimem1NameArrayListForClick.get(d1);
            final String item7 = ImageTimem2NameArrayListForClick.get(d1);
            final String item9 = ImageAddressNameArrayListForClick.get(d1);
            final String item8 = ImageHolidaysNameArrayListForClick.get(d1);
            final String item11 = ImageLocationNameArrayListForClick.get(d1);
            final String item13 = ImageDateendNameArrayListForClick.get(d1);
            final String item16 = ImageFlagNameArrayListForClick.get(d1);
            final String item17 = ImageIdNameArrayListForClick.get(d1);

            ImageDescriptionNameArrayListForClick1.add(item10);
            ImageTimem1NameArrayListForClick1.add(item6);
            ImageTimem2NameArrayListForClick1.add(item7);
            ImageAddressNameArrayListForClick1.add(item9);
            ImageHolidaysNameArrayListForClick1.add(item8);
            ImageLocationNameArrayListForClick1.add(item11);
            ImageDateendNameArrayListForClick1.add(item13);
            ImageFlagNameArrayListForClick1.add(item16);
            ImageIdNameArrayListForClick1.add(item17);
        }
        // Only the title, image, area, contact, availability and uploader lists are passed to the
        // adapter; the rating fields of the Listing rows are not included in filtered rows.
        recyclerViewadapter1 = new FilteredListingAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1, getActivity());

        // Setting this adapter switches the touch listener to the ForClick1 lists, since it
        // compares the current adapter with recyclerViewadapter1.
        shimmerRecyclerView.setAdapter((FilteredListingAdapter) recyclerViewadapter1);
    }

    /**
     * Forwards the Uri to mListener only when one is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Builds and queues the load request. It is asynchronous: the lists, rows and adapter are
     * filled later in onResponse, on the main thread as Volley delivers it.
     */
    public void runcarsell() {

        // A POST to the URL that ApiEndpoints.getMethod returns for these two arguments, with its
        // body given by getParams below.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("64", "2"),

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // AppData.progressDialog is shared through a static field; it is dismissed
                        // only if shown and is cleared afterwards, so the next screen starts with
                        // no dialog.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        Log.d("ContentValues", response);
//Parsing the fetched Json String to JSON Array
                        try {
                            // The body must be a top-level JSON array; anything else throws here
                            // and goes to the outer catch, which shows the no-data views.
                            final JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

//Creating a Listing object.
                                Listing getDataAdapter = new Listing();

                                // A JSONException is caught per object. Before every list got its field, the
                                // lists are cut back and the object is skipped; otherwise the fields set before it
                                // stay and the Listing is still added below.
                                JSONObject json = null;
                                // The title list's size before this object, which is the length
                                // every list must return to if the object fails early.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
//Getting Json Object at ith index of Json array
                                    json = array.getJSONObject(i);

//Reading the listing fields from that jsonobject
                                    getDataAdapter.setImageTitle(json.getString(Image_Name));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                                    getDataAdapter.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    getDataAdapter.setAvailable(json.getString(Image_Available));
                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                                    getDataAdapter.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    getDataAdapter.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    getDataAdapter.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    getDataAdapter.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    getDataAdapter.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    getDataAdapter.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    getDataAdapter.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    // Commas in locations become apostrophes, so in the text later
                                    // built by setLoc the only commas are the ", " separators
                                    // ArrayList.toString puts between entries; "1.2,3.4" becomes
                                    // "1.2'3.4".
                                    getDataAdapter.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    getDataAdapter.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    getDataAdapter.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    getDataAdapter.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    getDataAdapter.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // Read after the id, so a missing "rate" or "totalr" leaves
                                    // all fifteen lists filled for this object and the Listing is
                                    // still added, only without those values.
                                    getDataAdapter.setAvg(json.getString("rate"));
                                    getDataAdapter.setTotal(json.getString("totalr"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // The id list is appended last, so a size still equal to count
                                    // means the failure happened before every list got its entry;
                                    // the partial entries are removed and the object is skipped.
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

//Adding each object of Model class to array.
                                ListOfdataAdapter.add(getDataAdapter);

                            }
//Adding ListOfdataAdapter array to recyclerViewadapter.
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
//Finally Setting Adapter to our RecyclerView.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // Saved for the floating button; for two loaded rows this gives text
                            // like "[1.2'3.4, 5.6'7.8]".
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            // The button is shown and drawn above the list after each successful
                            // parse, then hidden again below when nothing was loaded.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // An empty array, or one where every object failed early, leaves the
                            // title list empty, so the no-data views replace the empty list.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView noauth = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView textView = (TextView) rootView.findViewById(R.id.nodata);
                                textView.setVisibility(View.VISIBLE);

                                noauth.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The same no-data views as an empty result, shown when the body is
                            // not a JSON array.
                            rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                            rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            button1.setVisibility(View.GONE);
                        }
                    }
                },
//If Error occurred then displaying the Toast.
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error path clears the shared progress dialog the same way as the
                        // success path.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                        try {

                            // Any exception while building or showing the toast is swallowed, so
                            // the handler still ends normally after the dialog is cleared.
                            View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) toastlayout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastlayout);
                            toast.show();

                        } catch (Exception e) {
                            // failures while showing the toast are ignored
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
//Parameters sent with the POST request.
                Map<String, String> params = new Hashtable<String, String>();
                // The POST body: the value from AppData.getsha, the state and city IDs stored in
                // AppData, and the session email. A Hashtable rejects null values, so each of them
                // must be set.
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }
        };

        // On API level 19 or lower, and only when no queue exists yet, the security provider is
        // updated through Google Play services and the queue is built on a HurlStack using
        // TLSSocketFactory.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                // If Play services can repair the problem, a system notification is shown; in
                // either failure case the method returns without creating a queue or sending the
                // request.
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // If the socket factory cannot be created, it falls back to a default HurlStack,
                // so the request is still sent, just without that factory.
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
            // The explicit stack goes to Volley.newRequestQueue, which builds and starts its own
            // queue.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else if (requestQueue == null) {
            // On newer API levels the default Volley queue is used.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30-second timeout (30000 ms) with zero retries, so a slow or failed call reaches
        // onErrorResponse after one attempt; the backoff multiplier has no effect when there are
        // no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

//Adding the StringRequest object into requestQueue.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers. The queue is kept, so the next runcarsell on this
        // instance reuses the stopped queue.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback contract that onButtonPressed calls with a Uri.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the target size and all fifteen full lists to RowLists.trimTo, so the lists are cut
     * back together; it is used when a JSON object fails before every list got its field.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }
}
