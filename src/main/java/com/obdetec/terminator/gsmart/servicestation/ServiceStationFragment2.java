/*
 * Shows the vehicle service station listings fetched for the session's email and the AppData state
 * and city, and lets the user renew, edit-and-renew or deactivate a listing by tapping it.
 * onCreateView resets fifteen parallel string lists and an item list, wires the FAB and a tap
 * listener, and then calls runservicestation. That method POSTs the request and fills the lists
 * from the JSON array in the reply. The search view set up in onPrepareOptionsMenu calls filter,
 * which copies the matching rows into a second set of parallel lists and swaps in an adapter over
 * them. The tap handler tells the two sets apart by comparing the RecyclerView's current adapter
 * with recyclerViewadapter and recyclerViewadapter1, then copies the row's fields into AppData
 * statics before any dialog choice starts another activity.
 */
package com.obdetec.terminator.gsmart.servicestation;

import android.annotation.SuppressLint;
import android.content.ContentValues;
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
 * Per-view state lives in fields that onCreateView re-creates, so each new view starts from empty
 * lists. requestQueue lives as long as the fragment instance, so it is built on the first
 * runservicestation call and then reused.
 */
public class ServiceStationFragment2 extends Fragment {
    /**
     * add and loc hold List.toString of the full title and location lists after a successful load;
     * for example, titles "A" and "B" give "[A, B]". The FAB hands both strings unchanged to
     * LocationActivity under the keys "add" and "locc".
     */
    private String add;
    private String loc;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String locations) {
        this.loc = locations;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Keys read from each JSON object in runservicestation; the same key fills both the item's
     * setter and the matching parallel list. The "rate" and "totalr" keys are read by literal name
     * there and have no field here.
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
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Child view found under the latest touch in the tap listener; it is overwritten on each event
     * the listener sees.
     */
    View view;
    View rootView;
    /**
     * recyclerViewadapter shows the full item list and recyclerViewadapter1 shows the latest
     * search results. The tap handler compares the RecyclerView's current adapter with each by
     * identity to choose which set of parallel lists a row position indexes, so whichever adapter
     * is set must also be stored in the matching field.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private FloatingActionButton button1;
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Null until the first runservicestation call builds it; onDestroy stops it.
     */
    RequestQueue requestQueue;
    StringRequest RequestOfJSonArray ;
    /**
     * Adapter position of the child that was last tapped. It is checked against NO_POSITION before
     * any list is indexed with it, because a child that no longer has a valid adapter position
     * reports NO_POSITION.
     */
    int RecyclerViewItemPosition;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private String email;
    Cache cache;
    Network network;
    SessionManager session;
    public ServiceStationFragment2() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; onCreate reads them back into mParam1 and mParam2.
     */
    public static ServiceStationFragment2 newInstance(String param1, String param2) {
        ServiceStationFragment2 fragment = new ServiceStationFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }
    }

    Context mContext;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        //to show options menu in the fragment
        setHasOptionsMenu(true);
        // The session supplies the email that getParams sends with the request. It is read once
        // per created view, so the value sent is the one present when this view was inflated.
        session = new SessionManager(getActivity().getApplicationContext());

        // get user data from session
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map opens only when at least one location was loaded. The success handler
                // fills the lists and then sets loc and add in the same pass, so a non-empty list
                // means both strings are already set. Otherwise a long custom toast built from
                // custom_toast2 shows R.string.nodata.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);

                    startActivity(intent);
                }else{
                    LayoutInflater inflater = getLayoutInflater();

                    //Getting the View object as defined in the custom toast layout
                    View layout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    //Creating the Toast object
                    TextView textView = (TextView) layout.findViewById(R.id.text);
                    textView.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        mContext = getActivity();
        // All fifteen full lists, their fifteen search copies and the item list are created fresh
        // here, before runservicestation runs. A recreated view therefore refills them from empty
        // instead of appending a second copy of every row.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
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
        ImageUploaderNameArrayListForClick = new ArrayList<String>();
        ImageDateendNameArrayListForClick = new ArrayList<String>();
        ImageFlagNameArrayListForClick = new ArrayList<String>();
        ImageIdNameArrayListForClick = new ArrayList<String>();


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
        ImageUploaderNameArrayListForClick1 = new ArrayList<String>();
        ImageDateendNameArrayListForClick1 = new ArrayList<String>();
        ImageFlagNameArrayListForClick1 = new ArrayList<String>();
        ImageIdNameArrayListForClick1 = new ArrayList<String>();

        ListOfdataAdapter = new ArrayList<>();
        // setHasFixedSize tells the RecyclerView that adapter content changes don't change its own
        // size, so it can skip re-measuring itself when items change.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Up to 10000 scrolled-off item views are kept in the view cache, where they can come back
        // without being rebound.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are detected inside onInterceptTouchEvent, but it always returns false. Scrolling
        // and the rows' own touch handling therefore still get every event, and this listener only
        // watches for a completed single tap.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // SimpleOnGestureListener returns false for every other callback. With onSingleTapUp
            // returning true, the detector's onTouchEvent reports true only on the up event of a
            // single tap, not on a scroll or a fling.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });
            @Override
            public boolean onInterceptTouchEvent(RecyclerView shimmerRecyclerView, MotionEvent motionEvent) {
                // view is null when the touch falls outside every row. Because of the &&, the
                // detector does not see such an event at all.
                view = shimmerRecyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if(view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // After a search, the current adapter is recyclerViewadapter1 and positions
                    // index the *1 lists. Each time the full list is shown again, a new adapter is
                    // stored in recyclerViewadapter before setAdapter, so it still matches this
                    // branch.
                    if (ServiceStationFragment2.this.shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        RecyclerViewItemPosition = shimmerRecyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // These AppData statics carry the tapped listing to whichever activity a
                        // dialog button starts. They are set before the dialog appears, so they
                        // already hold this row even if the dialog is then cancelled.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Locations were stored with commas replaced by "'", so they are swapped
                        // back before AppData gets the value; for example, a stored "x'y" becomes
                        // "x,y".
                        String nloc = location.replace("'",",");
                        AppData.setpostlocation(nloc);
                        AppData.setpostid(id);
                        //show dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(flag.equals("2")) {
                                    // The category, category type and renewedit are all set before
                                    // PaymentActivity starts. renewedit 0 here, against 1 in Edit
                                    // and Renew, is the AppData value that separates the two
                                    // paths.
                                    MainActivity.setpaycat("Vehicle Service Station");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                }else {
                                    LayoutInflater inflater = getLayoutInflater();

                                    //Getting the View object as defined in the custom toast layout
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    //Creating the Toast object
                                    TextView textView = (TextView) layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(flag.equals("2")) {
                                    // renewedit 1 and the post-move value "Vehicle Service
                                    // Station" go with the MainForm launch. startActivity only
                                    // queues the launch on the main thread, so the value set right
                                    // after it is already in place when the form's activity is
                                    // created.
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Vehicle Service Station");
                                }else {
                                    LayoutInflater inflater = getLayoutInflater();

                                    //Getting the View object as defined in the custom toast layout
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    //Creating the Toast object
                                    TextView textView = (TextView) layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A second dialog confirms the choice. AlertDialog buttons dismiss
                                // their dialog, so by this point the first dialog has already
                                // closed, and No only closes this one.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // With flag "2" only the R.string.adexpr toast is shown.
                                        // Any other flag starts PostServiceStationActivity with
                                        // the extra renew set to "deactive".
                                        if(flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();

                                            //Getting the View object as defined in the custom toast layout
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            //Creating the Toast object
                                            TextView textView = (TextView) layout.findViewById(R.id.text);
                                            textView.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }else {
                                            Intent intent = new Intent(getActivity(), PostServiceStationActivity.class);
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
                        // Cancelable, so the back key closes the dialog without running any button
                        // action.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once the dialog is shown; searchItem is
                        // the one found in onPrepareOptionsMenu.
                        MenuItemCompat.collapseActionView(searchItem);
                    }else if (ServiceStationFragment2.this.shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Same steps as the branch above, but the position indexes the filtered *1
                        // lists that filter built together with recyclerViewadapter1.
                        RecyclerViewItemPosition = shimmerRecyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String available = ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        String nloc = location.replace("'",",");
                        AppData.setpostlocation(nloc);
                        AppData.setpostid(id);


                        //show dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+dateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(flag.equals("2")) {
                                    MainActivity.setpaycat("Vehicle Service Station");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                }else {
                                    LayoutInflater inflater = getLayoutInflater();

                                    //Getting the View object as defined in the custom toast layout
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    //Creating the Toast object
                                    TextView textView = (TextView) layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Vehicle Service Station");
                                }else {
                                    LayoutInflater inflater = getLayoutInflater();

                                    //Getting the View object as defined in the custom toast layout
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    //Creating the Toast object
                                    TextView textView = (TextView) layout.findViewById(R.id.text);
                                    textView.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        if(flag.equals("2")) {
                                            LayoutInflater inflater = getLayoutInflater();

                                            //Getting the View object as defined in the custom toast layout
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                            //Creating the Toast object
                                            TextView textView = (TextView) layout.findViewById(R.id.text);
                                            textView.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }else {
                                            Intent intent = new Intent(getActivity(), PostServiceStationActivity.class);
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
                    // Returning false never claims the gesture, so the RecyclerView keeps
                    // scrolling and the row views still receive the tap themselves.
                    return false;
            }
            // Never called with this listener, because a RecyclerView passes events to
            // onTouchEvent only after onInterceptTouchEvent has returned true.
            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        runservicestation();
        return rootView;
    }

    /**
     * Forwards uri to the host's listener only when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    /**
     * Fifteen lists per set, one entry per row, kept in step, so index i of every list in a set
     * describes the same listing. The plain set holds every loaded row in server order. The *1 set
     * holds the rows of the latest search, in the same relative order.
     */
    ArrayList<String> ImageTitleNameArrayListForClick,ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick,ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageAvailableNameArrayListForClick,ImageAvailableNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick,ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick,ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick,ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick,ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick,ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick,ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick,ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick,ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick,ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick,ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick,ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick,ImageIdNameArrayListForClick1;

    /**
     * Item list shown by recyclerViewadapter. Items are added in the same loop and order as the
     * plain lists, and skipped together with them, so position i here is index i in every plain
     * list.
     */
    List<ServiceStationItem> ListOfdataAdapter;
    /**
     * The framework calls this because setHasOptionsMenu(true) was set in onCreateView. It runs
     * whenever the menu is prepared, so the search listeners are attached again each time.
     */
    public void onPrepareOptionsMenu(Menu menu) {
// Find the search item
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
//Setting up the listeners on the widget
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener () {
            @Override
            public boolean onQueryTextSubmit(String q) {
//Filter you adapter with the query
                if (q.isEmpty() || q.length() == 0) {
                    // An empty query rebuilds the full-list adapter over ListOfdataAdapter.
                    // recyclerViewadapter is reassigned, so the tap handler treats rows as
                    // full-list positions again.
                    recyclerViewadapter = new ServiceStationAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    // The old adapter is told to refresh before filter replaces it with
                    // recyclerViewadapter1.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // The first character is upper-cased and the rest lower-cased; for example,
                    // "sHELL" becomes "Shell", and a one-character query "a" becomes "A" because
                    // substring(1) is then empty. filter matches without regard to case either
                    // way.
                    q = q.substring(0, 1).toUpperCase() + q.substring(1).toLowerCase();
                    filter(q);

                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // when nothing to search
                if (newText.isEmpty() || newText.length() == 0) {
                    // This listener fires on every change to the query text, so the filter is
                    // rebuilt for each character typed. Deleting the last character lands here and
                    // puts back the full-list adapter.
                    recyclerViewadapter = new ServiceStationAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);

                }
                return true;
            }
        });
// Restore the full list when the search view is closed
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search puts back a full-list ServiceStationAdapter, as for an empty
                // query.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new ServiceStationAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }
    /**
     * Keeps the titles that contain text1 as a literal substring, ignoring case. Pattern.quote
     * makes characters such as "+" or "." match themselves, and Predicates.contains uses find, so
     * "ell" matches "Shell Motors". Lists.newArrayList copies the filtered view from
     * Collections2.filter into a plain list before the loop below reads it by index.
     */
    public void filter(String text1) {
        ArrayList<String> temp1 = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text1), Pattern.CASE_INSENSITIVE))));
        //update recyclerview
        ImageTitleNameArrayListForClick1.clear();
        // All fifteen search lists are emptied so the loop below can rebuild them in step from the
        // matches.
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
        // from marks where the next title lookup begins. Worked case: titles [A, B, A] and query
        // "a" give the matches [A, A]. The first lookup finds index 0 and sets from to 1. The
        // second searches [B, A], finds offset 1 and gets po = 1 + 1 = 2, so each "A" keeps its
        // own fields.
        int from = 0;
        for (int i = 0; i < temp1.size(); i++) {
            ImageTitleNameArrayListForClick1.add(temp1.get(i));
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int po = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp1.get(i)) + from;
            from = po + 1;
            // po indexes the plain lists, and every one of the fifteen is read at that index, so
            // the *1 lists grow together and stay in step.
            String url = ImageUrlNameArrayListForClick.get(po);
            String area = ImageAreaNameArrayListForClick.get(po);
            String contactno = ImageContactnoNameArrayListForClick.get(po);
            String available = ImageAvailableNameArrayListForClick.get(po);
            String uploader = ImageUploaderNameArrayListForClick.get(po);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);



            String description = ImageDescriptionNameArrayListForClick.get(po);
            String timem1 = ImageTimem1NameArrayListForClick.get(po);
            String timem2 = ImageTimem2NameArrayListForClick.get(po);
            String address = ImageAddressNameArrayListForClick.get(po);
            String holidays = ImageHolidaysNameArrayListForClick.get(po);
            String location = ImageLocationNameArrayListForClick.get(po);
            String dateend = ImageDateendNameArrayListForClick.get(po);
            String flag = ImageFlagNameArrayListForClick.get(po);
            String id = ImageIdNameArrayListForClick.get(po);

            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }
         // The filtered adapter receives six of the lists; the other nine are read only by the tap
         // handler. recyclerViewadapter1 is assigned before setAdapter so that the tap handler's
         // identity check picks the *1 lists.
         recyclerViewadapter1 = new ServiceStationAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,
                ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Builds a POST StringRequest to the endpoint for ("40", "2"), whose listener parses the reply
     * into the lists and the item list, and then queues it. On API level 19 or lower, the first
     * call updates the security provider and builds the queue on a TLSSocketFactory stack. If the
     * provider cannot be installed, the method returns without sending anything.
     */
    public void runservicestation(){

        RequestOfJSonArray= new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("40", "2"), new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response) {
                //disable progress dialogs
                if(AppData.progressDialog !=null && AppData.progressDialog.isShowing()){
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog =null;
                Log.d(ContentValues.TAG, response);
                try {
                    // A body that is not a JSON array throws here. The exception is printed, the
                    // list is not updated, the FAB is hidden and the no-data views are shown.
                    JSONArray jsonarray = new JSONArray(response);
                    // For each array element, one item and all fifteen lists are filled from the
                    // same JSON object.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        ServiceStationItem GetDataAdapter = new ServiceStationItem();

                        // count is the number of rows before this element. The catch compares the
                        // id list with it to tell whether the failure came before that row's id
                        // was appended.
                        int count = ImageTitleNameArrayListForClick.size();
                        // An absent or non-string key throws out of this inner block. If that comes
                        // before every list got its field, the lists are cut back and the item is skipped.
                        // "rate" and "totalr" are read last and only into the item, so their absence leaves
                        // the parallel lists complete and the item is still added below.
                        try {
                            JSONObject jsonObject = jsonarray.getJSONObject(i);
                            // Commas in a title become "%" for the same reason: the joined title
                            // list passed on as "add" then splits cleanly on ", ". The tap
                            // handler turns the "%" back into a comma for the dialog title and
                            // AppData.setposttitle; the search sees the "%".
                            GetDataAdapter.setImageTitle(jsonObject.getString(Image_Name).replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(jsonObject.getString(Image_Name).replace(",", "%"));

                            GetDataAdapter.setImageUrl(jsonObject.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(jsonObject.getString(Image_URL));

                            GetDataAdapter.setAvailable(jsonObject.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(jsonObject.getString(Image_Available));

                            GetDataAdapter.setContactno(jsonObject.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(jsonObject.getString(Image_Contactno));

                            GetDataAdapter.setArea(jsonObject.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(jsonObject.getString(Image_Area));

                            GetDataAdapter.setTimem1(jsonObject.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(jsonObject.getString(Image_Timem1));

                            GetDataAdapter.setTimem2(jsonObject.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(jsonObject.getString(Image_Timem2));

                            GetDataAdapter.setHolidays(jsonObject.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(jsonObject.getString(Image_Holidays));

                            GetDataAdapter.setAddress(jsonObject.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(jsonObject.getString(Image_Address));

                            GetDataAdapter.setDescription(jsonObject.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(jsonObject.getString(Image_Description));

                            // Location commas become "'" so that the joined list passed as "locc"
                            // splits on ", " into one entry per row; for example, "x,y" is stored
                            // as "x'y", and the list prints as "[x'y, ...]".
                            GetDataAdapter.setLocation(jsonObject.getString(Image_Location).replace(",", "'"));
                            ImageLocationNameArrayListForClick.add(jsonObject.getString(Image_Location).replace(",", "'"));

                            GetDataAdapter.setUploader(jsonObject.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(jsonObject.getString(Image_Uploader));

                            GetDataAdapter.setDateend(jsonObject.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(jsonObject.getString(Image_Dateend));

                            GetDataAdapter.setFlag(jsonObject.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(jsonObject.getString(Image_Flag));

                            GetDataAdapter.setId(jsonObject.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(jsonObject.getString(Image_Id));

                            GetDataAdapter.setAvg(jsonObject.getString("rate"));
                            GetDataAdapter.setTotal(jsonObject.getString("totalr"));

                        } catch (JSONException e) {

                            e.printStackTrace();
                            // Id is the last list appended to, so an unchanged id list size means
                            // the row is incomplete. For example, with 4 rows loaded and
                            // "holidays" missing, title through timem2 hold 5 entries,
                            // trimLists(4) is called, and the item is never added.
                            if (ImageIdNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }
                        // Reached for complete rows and also for rows whose only failure was the
                        // "rate" or "totalr" key.
                        ListOfdataAdapter.add(GetDataAdapter);
                    }
                    // This adapter uses the item list. Search results use ServiceStationAdapter
                    // over the filtered lists.
                    recyclerViewadapter = new ServiceStationAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // Both strings come from List.toString, for example "[A, B]". They are set
                    // even when the lists are empty, giving "[]".
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The FAB is shown and raised above the list, then hidden again just below if
                    // no title was loaded.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // An empty array, or an array whose every element was skipped, shows both
                    // no-data views and hides the FAB.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodatav = (TextView)rootView.findViewById(R.id.nodataview);
                        TextView nodataimg = (TextView)rootView.findViewById(R.id.nodata);
                        nodataimg.setVisibility(View.VISIBLE);
                        nodatav.setVisibility(View.VISIBLE);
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
                    public void onErrorResponse(VolleyError volleyError) {
                        //disable progress dialogs
                        if(AppData.progressDialog !=null && AppData.progressDialog.isShowing()){
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog =null;

                        // Any exception while building the toast is caught and dropped, so this
                        // callback never throws. One example is the fragment no longer having an
                        // activity when the error arrives, because getActivity then returns null.
                        try {
                            LayoutInflater inflater = getLayoutInflater();

                            //Getting the View object as defined in the custom toast layout
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            //Creating the Toast object
                            TextView textView = (TextView) layout.findViewById(R.id.text);
                            textView.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }catch(Exception e){}

                    }
                } ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable throws NullPointerException on a null value, so the AppData sha, state
                // and city and the session email must all be non-null when Volley asks for the
                // body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email",email);
                return params;
            }

        };
        //update tlsv1 connection to secure api calls
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
        }
        // Same condition again, so the queue is built once. A HurlStack using TLSSocketFactory is
        // tried first, and a default HurlStack is used if that factory cannot be built. Newer API
        // levels take the default queue in the else branch.
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= 19) {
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
             // The RequestQueue is created on the first call. The cast selects the overload that
             // takes an HttpStack.
             requestQueue =  Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);

        }else if (requestQueue == null) {
             requestQueue =  Volley.newRequestQueue(getActivity());
        }
        // A timeout of 30000 ms, 0 retries and a backoff of 1 give a single attempt; a reply that
        // doesn't come within 30 seconds goes to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));

        // Queued on every call. Each call builds a new StringRequest and stores it in the same
        // field, replacing the previous one.
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDestroy() {
        // The queue is non-null only after runservicestation has run; stop halts its dispatcher
        // threads when the fragment is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Drops the listener so that onButtonPressed does nothing after the fragment leaves its
        // host.
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback the host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes size and all fifteen full lists to RowLists.trimTo; the search lists and
     * ListOfdataAdapter are not passed. The catch in runservicestation calls this with the row
     * count from before the failed element.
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
