/*
 * Loads a list of shop posts from the server for the current state, city and user, shows them in a
 * recycler view, and lets the user search them and act on one by tapping it. runsupermarket posts
 * the request, and its response handler fills fifteen parallel string lists, one per record field,
 * plus a list of ShopDetails for the first display, all kept in the same row order. A non-empty
 * search copies the matching rows into a second set of fifteen lists and swaps in a
 * SupermarketAdapter over them. An empty or closed search swaps back to a ShopAdapter over the
 * full records. The touch listener picks which set of lists to read by comparing the recycler's
 * current adapter with the two adapter fields, copies the tapped row into AppData, and opens a
 * dialog to renew, edit and renew, or deactivate the post.
 */
package com.obdetec.terminator.gsmart.supermarket;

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
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;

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
 * Fragment that owns the full record lists, their filtered copies, the request queue and the
 * floating button that opens the map screen. All the lists are created in onCreateView, so nothing
 * that reads them may run before it.
 */
public class SupermarketListFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built on the first runsupermarket call and reused by later calls; onDestroy stops it.
     */
    RequestQueue requestQueue;
    Context mContext;
    /**
     * Keys read from each object of the response array. The rate and totalr values are read by
     * literal keys in onResponse instead of through fields like these.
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
     * Child view under the latest touch, written by onInterceptTouchEvent before that view's
     * adapter position is looked up.
     */
    View view;
    /**
     * Search menu item and its SearchView, both set in onPrepareOptionsMenu. The tap handler
     * collapses searchItem after it opens the dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    StringRequest RequestOfJSonArray;
    /**
     * recyclerViewadapter shows the full records and recyclerViewadapter1 shows the filtered ones.
     * The tap handler compares the recycler's current adapter with each of them by identity to
     * decide which set of lists a position indexes.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Full record fields, one list per field, appended by onResponse one field at a time. Entry i
     * of every list belongs to the same record, which is also row i of ListOfdataAdapter.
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
     * Filtered copies that filter rebuilds on each non-empty query. Entry i of each list belongs
     * to row i of recyclerViewadapter1.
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
    Cache cache;
    Network network;
    private OnFragmentInteractionListener mListener;
    /**
     * Adapter position of the last row tapped, in whichever adapter was showing at the time.
     */
    int RecyclerViewItemPosition;
    private FloatingActionButton button1;
    /**
     * Records shown by the ShopAdapter on first load and when a search is cleared or closed.
     */
    List<ShopDetails> ListOfdataAdapter;
    /**
     * Location list as text from ArrayList.toString, for example "[p'q, r's]" for two rows. It is
     * set after each load and sent as the locc extra by the floating button.
     */
    private String loc;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Title list as text in the same bracketed form, sent as the add extra.
     */
    private String add;

    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    /**
     * Signed-in user's email from the session, sent as a parameter with every list request.
     */
    private String email;
    com.obdetec.terminator.gsmart.user.SessionManager session;
    /**
     * Values from the arguments bundle, set in onCreate when arguments exist and left null
     * otherwise.
     */
    private String mParam1;
    private String mParam2;

    View rootView;
    /**
     * Recycler view from the inflated layout. Every adapter swap in this class targets it.
     */
    ShimmerRecyclerView shimmerRecyclerView;

    public SupermarketListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SupermarketListFragment.
     */
    public static SupermarketListFragment newInstance(String param1, String param2) {
        // The values go into the arguments bundle rather than into fields, because the framework
        // keeps a fragment's arguments when it re-creates the fragment, and onCreate reads them
        // back.
        SupermarketListFragment fragment = new SupermarketListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built through the empty constructor has no arguments, so both params stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment's onPrepareOptionsMenu is not invoked, so the search
        // listeners would never be attached.
        setHasOptionsMenu(true);
        // The session is read once per view creation. The email captured here is what getParams
        // sends later.
        session = new
                com.obdetec.terminator.gsmart.user.SessionManager(getActivity().getApplicationContext());
        email = session.getUserDetails().get("email");

        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The location list stays empty until a response adds a row, so a press before
                // then shows the no-data toast instead of opening the map screen.
                if (!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are the bracketed strings that onResponse stores through setLoc
                    // and setadd, not the lists themselves.
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout = inflater1.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Every list is re-created here, before runsupermarket runs. This means rebuilding the
        // view starts from empty lists rather than appending a second copy of the records to the
        // old ones.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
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

        // A fixed size lets the recycler skip re-measuring itself each time adapter contents
        // change.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Taps are detected in the intercept step rather than by the adapters, so the listener has
        // to map a child view back to an adapter position itself.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Only onSingleTapUp returns true, so onTouchEvent reports true for the up event of a
            // single tap and false for scrolls, flings and long presses. That keeps a dialog from
            // opening while the user scrolls.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;
                }

            });

            @Override public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch lands between rows or outside
                // them, and the next check skips that case.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // Both conditions together mean a single tap on a row. Every other event falls
                // through to return false.
                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The full lists are read when the ShopAdapter set up by a load or by a
                    // cleared search is the one showing.
                    if(shimmerRecyclerView.getAdapter()==recyclerViewadapter) {

                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION comes back while a row is being removed or a new adapter has
                        // not been laid out yet. Using it as an index would make get(-1) throw.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String category = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String contno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String m1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String m2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String hol = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String add = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String des = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String loc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String upl = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String dat = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        // AppData receives the tapped row before the dialog is built, so the
                        // values are in place before any button starts another activity. The
                        // location gets its commas back here, for example stored "p'q" becomes
                        // "p,q".
                        AppData.setposttitle(title);
                        AppData.setpostowner(upl);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(add);
                        AppData.setpostContno(contno);
                        AppData.setpostlocation(loc.replace("'", ","));
                        AppData.setpostid(id);
                        // flag, dat and the other final locals are captured by the button
                        // listeners, so each dialog acts on the row that was tapped when it
                        // opened, even if the lists change while it is showing.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+dat);
                        // Renewal goes ahead only when flag equals "2"; any other value shows the
                        // adnotexpr toast instead. renewedit is set to 0 before the payment screen
                        // opens, against 1 for Edit and Renew below.
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Supermarket");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater1 = getLayoutInflater();
                                    View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Uses the same flag check as Renew, but sets renewedit to 1 and opens
                        // MainForm. setpostmove runs after startActivity returns, which is before
                        // the new activity is created.
                        builder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Supermarket");
                                } else {
                                    LayoutInflater inflater1 = getLayoutInflater();
                                    View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivation asks for confirmation first and acts on the opposite flag
                        // case from renewal. On Yes, flag "2" shows the adexpr toast, and any
                        // other value opens PostSupermarketActivity with renew set to deactive.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater1 = getLayoutInflater();
                                            View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostSupermarketActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();
                            }
                        });
                        // A cancelable dialog can be dismissed with back or an outside tap, with
                        // no action taken. The search action view is collapsed once the dialog is
                        // shown.
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                    else if(shimmerRecyclerView.getAdapter()==recyclerViewadapter1) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        final String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        final String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String category = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String contno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String m1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String m2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String hol = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String add = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String des = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String loc = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String upl = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String dat = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        AppData.setposttitle(title);
                        AppData.setpostowner(upl);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(add);
                        AppData.setpostContno(contno);
                        AppData.setpostlocation(loc.replace("'", ","));
                        AppData.setpostid(id);
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(title);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setMessage("Expiration date: "+dat);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (flag.equals("2")) {
                                    MainActivity.setpaycat("Supermarket");
                                    MainActivity.setpaycattype("type1");
                                    AppData.renewedit = 0;
                                    Intent intent = new Intent(getContext(), PaymentActivity.class);
                                    startActivity(intent);
                                } else {
                                    LayoutInflater inflater1 = getLayoutInflater();
                                    View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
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
                                if (flag.equals("2")) {
                                    AppData.renewedit = 1;
                                    Intent intent = new Intent(getActivity(), MainForm.class);
                                    startActivity(intent);
                                    AppData.setpostmove("Supermarket");
                                } else {
                                    LayoutInflater inflater1 = getLayoutInflater();
                                    View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView text = layout.findViewById(R.id.text);
                                    text.setText(R.string.adnotexpr);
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
                                AlertDialog.Builder builder8 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                                builder8.setTitle("Are you sure?");
                                builder8.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (flag.equals("2")) {
                                            LayoutInflater inflater1 = getLayoutInflater();
                                            View layout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = layout.findViewById(R.id.text);
                                            text.setText(R.string.adexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent = new Intent(getActivity(), PostSupermarketActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                                builder8.show();
                            }
                        });
                        builder.setCancelable(true);
                        builder.show();
                        MenuItemCompat.collapseActionView(searchItem);

                    }
                }

                // Always false, so the recycler keeps the gesture and scrolling still works; the
                // dialog is opened only as a side effect of watching the events.
                return false;
            }

            // Never called, since onInterceptTouchEvent never claims the gesture.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });

        // The request is sent on every view creation, after the lists and the floating button
        // exist, because the response handler writes to both.
        runsupermarket();
        return rootView;
    }

    /**
     * Forwards the uri to mListener when one is set. onDetach clears it, so calls after detaching
     * do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // The menu must contain menu_search. searchItem is kept so the tap handler can collapse it
        // later.
        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows all records again through a new ShopAdapter over
                // ListOfdataAdapter, as after loading. It becomes recyclerViewadapter, so taps keep
                // reading the full lists.
                if(query.isEmpty()&&query.length()==0){
                    recyclerViewadapter=new ShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    // Results are shown by SupermarketAdapter over the filtered lists.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // substring(0, 1) needs a non-empty query, which the if above guarantees. The
                    // query is reshaped to a capital first letter and lower case for the rest, for
                    // example "bAKERY" becomes "Bakery", though filter matches without regard to
                    // case.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Runs on every keystroke with the same logic as submit, so the list follows the
                // text as it is typed, and clearing the box restores the full ShopAdapter.
                if(query.isEmpty()&&query.length()==0){
                    recyclerViewadapter=new ShopAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }
                else {
                    // The old adapter is notified first, then filter replaces it on the recycler
                    // with a new SupermarketAdapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());

                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search shows all records again through a ShopAdapter over
                // ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter=new ShopAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                // Returning true tells SearchView that the listener has handled the close.
                return true;
            }
        });
    }

    /**
     * Rebuilds the fifteen filtered lists from the rows whose title contains query, and shows them
     * through a new SupermarketAdapter. Only titles are matched; every other field is copied from
     * the full lists at the matched row's index.
     */
    public void filter(String query) {
        // the query is matched literally, ignoring case
        ArrayList<String> lS = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE))));

        // The lists are cleared in place before refilling, so a query with no matches leaves all
        // fifteen empty and the new adapter shows no rows.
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
        // ls and lS hold the same matches in the order of the full title list. For each match the
        // loop adds the title, then finds its row index.
        Object[] ls = lS.toArray();
        int from = 0;
        for(int i=0; i<ls.length; i++) {
            ImageTitleNameArrayListForClick1.add((String) ls[i]);
            // Each search starts after the previous match (the matches keep the full list's
            // order), so rows that share a title each keep their own fields.
            int index = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(lS.toArray()[i]) + from;
            // Example: with titles ["Alpha", "Beta", "Alpha"] and query "alpha", the first search
            // starts at 0, finds 0, and from becomes 1. The second search looks in ["Beta",
            // "Alpha"], finds 1, and adding from gives row 2.
            from = index + 1;
            // Only these six fields reach SupermarketAdapter. The nine below are copied too, so
            // the tap handler can read them at the same position.
            String url = ImageUrlNameArrayListForClick.get(index);
            String area = ImageAreaNameArrayListForClick.get(index);
            String cont = ImageContactnoNameArrayListForClick.get(index);
            String cat = ImageCategoryNameArrayListForClick.get(index);
            String upl = ImageUploaderNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(cont);
            ImageCategoryNameArrayListForClick1.add(cat);
            ImageUploaderNameArrayListForClick1.add(upl);

            final String des = ImageDescriptionNameArrayListForClick.get(index);
            final String m1 = ImageTimem1NameArrayListForClick.get(index);
            final String m2 = ImageTimem2NameArrayListForClick.get(index);
            final String add = ImageAddressNameArrayListForClick.get(index);
            final String hol = ImageHolidaysNameArrayListForClick.get(index);
            final String loc = ImageLocationNameArrayListForClick.get(index);
            final String dat = ImageDateendNameArrayListForClick.get(index);
            final String flag = ImageFlagNameArrayListForClick.get(index);
            final String id = ImageIdNameArrayListForClick.get(index);
            ImageDescriptionNameArrayListForClick1.add(des);
            ImageTimem1NameArrayListForClick1.add(m1);
            ImageTimem2NameArrayListForClick1.add(m2);
            ImageAddressNameArrayListForClick1.add(add);
            ImageHolidaysNameArrayListForClick1.add(hol);
            ImageLocationNameArrayListForClick1.add(loc);
            ImageDateendNameArrayListForClick1.add(dat);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
        }

        // A new adapter is made on each call and stored in recyclerViewadapter1. Its identity is
        // what the tap handler checks to know that results are showing. It receives only the
        // title, url, area, contact number, category and uploader lists.
        recyclerViewadapter1 = new SupermarketAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1, ImageCategoryNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }

    /**
     * Posts the list request for the current state, city and user, then fills the lists and the
     * display from the answer. The queue is built on the first call only. On Android 4.4 and
     * older, that first call also tries to update the security provider, and it returns without
     * sending anything if Google Play services cannot do so.
     */
    public void runsupermarket(){

        // Creating string request with post method.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("44","2"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String ServerResponse) {

                        // AppData.progressDialog is shared state. Both the success and the error
                        // handler dismiss it and set it to null, so it is not left open whichever
                        // way the request ends.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;

                        try {
                            Log.d("ContentValues", ServerResponse);
                            // The body must be a JSON array. Anything else jumps to the outer
                            // catch, which shows the no-data views.
                            JSONArray array = new JSONArray(ServerResponse);
                            for (int i = 0; i < array.length(); i++) {
                                ShopDetails item = new ShopDetails();
                                // count is the number of complete rows before this object. The
                                // catch below uses it to tell how far this object got.
                                int count = ImageTitleNameArrayListForClick.size();
                                try {
                                    // Each field is appended to its list as soon as it is read, so
                                    // a missing key can leave some lists one entry longer than
                                    // others until the catch handles it.
                                    JSONObject Ob = array.getJSONObject(i);

                                    // Commas in a title become "%" for the same reason. setadd
                                    // stores the titles through ArrayList.toString, so a title "A,
                                    // B" would otherwise read as two entries. The "%" form is also
                                    // what search matches against; the tap handler turns it back
                                    // into a comma for the dialog title and AppData.setposttitle.
                                    item.setImageTitle(Ob.getString(Image_Name).replace(",", "%"));
                                    // Adding image title name in array to display on RecyclerView click event.
                                    ImageTitleNameArrayListForClick.add(Ob.getString(Image_Name).replace(",", "%"));

                                    item.setImageUrl(Ob.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(Ob.getString(Image_URL));

                                    item.setCategory(Ob.getString(Image_Category));
                                    ImageCategoryNameArrayListForClick.add(Ob.getString(Image_Category));

                                    item.setContactno(Ob.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(Ob.getString(Image_Contactno));

                                    item.setArea(Ob.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(Ob.getString(Image_Area));

                                    item.setTimem1(Ob.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(Ob.getString(Image_Timem1));

                                    item.setTimem2(Ob.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(Ob.getString(Image_Timem2));

                                    item.setHolidays(Ob.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(Ob.getString(Image_Holidays));

                                    item.setAddress(Ob.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(Ob.getString(Image_Address));

                                    item.setDescription(Ob.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(Ob.getString(Image_Description));

                                    // Commas in a location become apostrophes for the same reason
                                    // as in titles. That way the text stored by setLoc splits into
                                    // entries only at the commas that toString adds. The tap
                                    // handler turns them back before AppData.setpostlocation.
                                    item.setLocation(Ob.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(Ob.getString(Image_Location).replace(",", "'"));

                                    item.setUploader(Ob.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(Ob.getString(Image_Uploader));

                                    item.setDateend(Ob.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(Ob.getString(Image_Dateend));

                                    item.setFlag(Ob.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(Ob.getString(Image_Flag));

                                    item.setId(Ob.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(Ob.getString(Image_Id));

                                    // rate and totalr go only into the ShopDetails, not into any
                                    // list, and they are read after id.
                                    item.setAvg(Ob.getString("rate"));
                                    item.setTotal(Ob.getString("totalr"));
                                } catch (JSONException e) {
                                    // id is the last list appended, so if its size still equals
                                    // count, this object failed before all fifteen fields were
                                    // added. Example: with count 3 and no "area" key, title, url,
                                    // category and contact number reach 4 entries while id stays
                                    // at 3. All fifteen lists then go to trimLists(3), and the
                                    // item is skipped. A missing rate or totalr leaves id at 4, so
                                    // the row and the item are kept without those two values.
                                    e.printStackTrace();
                                    if (ImageIdNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                // An item is added exactly when its row stays in the lists, so
                                // position i in ShopAdapter and entry i of each list refer to the
                                // same record.
                                ListOfdataAdapter.add(item);
                            }

                            // The first display uses ShopAdapter over ListOfdataAdapter.
                            // Either way, recyclerViewadapter is the adapter that taps treat as
                            // the full list.
                            recyclerViewadapter = new ShopAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The texts are built only after the whole array has been read, so
                            // they hold every kept row.
                            final String loc = ImageLocationNameArrayListForClick.toString();
                            setLoc(loc);
                            final String names = ImageTitleNameArrayListForClick.toString();
                            setadd(names);
                            // The floating button is shown once the data is in, and the check
                            // below hides it again when no row was kept.
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();
                            // The title list is empty when the array had no objects or every
                            // object failed before its id. Either way, the no-data texts appear
                            // and the map button is hidden.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView nodata = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView nodata_text = (TextView) rootView.findViewById(R.id.nodata);
                                nodata_text.setVisibility(View.VISIBLE);
                                nodata.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        }
                        catch (JSONException e) {
                            // A body that is not a JSON array adds no rows, so the same no-data
                            // state is shown as for an empty answer.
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

                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                            AppData.progressDialog.dismiss();
                        AppData.progressDialog = null;

                        // Showing error message if something goes wrong.
                        try {
                            // Any exception while building the toast is swallowed, for example
                            // when the fragment is no longer attached and getActivity returns
                            // null.
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } catch (Exception e) {
                        }
                    }
                }) {

            // Passing the request parameters.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null values, so AppData's sha, state and city and the session
                // email must all be non-null here, or put throws NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();

                //Populating request parameters
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                return params;
            }

        };

        // On older Android versions, update the security provider and use a TLS v1.2 socket factory
        if (requestQueue == null && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            // ProviderInstaller asks Google Play services to bring the platform security provider
            // up to date before any connection is made.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable Play services problem posts a system notification. In both failure
                // cases the method returns before a queue exists, so no request is sent, and the
                // next call tries again because requestQueue is still null.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext()); return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            HurlStack stack;
            try {
                // The TLSSocketFactory stack is used when it can be built. If creating it throws,
                // a default HurlStack is used instead and the request still goes out.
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
            // The first call creates the request queue; later calls reuse it.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else if (requestQueue == null) {
            // On newer Android versions the queue uses Volley's default stack.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // 30 seconds converts to 30000 ms as the timeout, with 0 retries and a backoff multiplier
        // of 1.0, so the request is tried once.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));

        // Adding string request to request queue.
        requestQueue.add(RequestOfJSonArray);

    }

    @Override
    public void onDestroy() {
        // requestQueue is null if runsupermarket returned before creating it. Stopping the queue
        // halts its dispatcher threads when the fragment goes away.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach means onButtonPressed does nothing until a listener is
        // set again.
        mListener = null;
    }

    /**
     * Callback for passing interactions from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Hands the size to keep and all fifteen full lists to RowLists.trimTo. onResponse calls this
     * with the row count from before a failed object.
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
