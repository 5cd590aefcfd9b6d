/*
 * Loads a list of consultancy posts for the session's email, state and city with one Volley POST,
 * and lets the user renew, edit or deactivate any of them. Each field of each returned record goes
 * into its own parallel list, and the lists share one index per post. A CounselAd object is also
 * kept per post and shown through CounselAdapter. A search query builds a second set of parallel
 * lists holding only the matching titles, and shows them through CounsaltAdapter. A row tap checks
 * which adapter the RecyclerView holds, by identity, to pick which set of lists to read, then
 * opens a dialog whose buttons depend on the post's flag. The floating button passes the whole
 * location and title lists, joined into single strings, to LocationActivity.
 */
package com.obdetec.terminator.gsmart.counsalt;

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
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsultancyListFragment extends Fragment{

    /**
     * JSON keys read from every record in runconsult, one per parallel list. The rating keys
     * "rate" and "totalr" are written as literals there, and they are stored only on the CounselAd
     * object.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Category = "category";
    String Image_Services = "services";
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
     * Assigned in onPrepareOptionsMenu. The tap handler collapses it after opening a post dialog,
     * so the search field closes once a post is chosen.
     */
    MenuItem searchItem;

    SearchView searchView;

    /**
     * Created on the first runconsult call and reused on later calls. It is stopped in onDestroy.
     */
    RequestQueue requestQueue;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * The full-list adapter. The tap handler compares the RecyclerView's current adapter with this
     * field and with recyclerViewadapter1 by reference, so every place that swaps adapters must
     * also store the new one in the matching field.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * The filtered-list adapter, rebuilt by each filter call over the lists ending in 1.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * One CounselAd per post that parsed at least as far as its id, in response order. It is
     * passed whole to each new CounselAdapter, and it grows with every response because it is
     * never cleared.
     */
    List<CounselAd> ListOfdataAdapter;

    /**
     * Full parallel lists, one entry per post in response order. Index i in every list belongs to
     * the same post, so all sixteen must always have equal length, or a tap or a filter lookup
     * would mix fields from different posts.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageCategoryNameArrayListForClick;
    ArrayList<String> ImageServicesNameArrayListForClick;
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
     * Filtered parallel lists that filter rebuilds on each query. Index i here matches position i
     * in recyclerViewadapter1, not the position in the full lists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageCategoryNameArrayListForClick1;
    ArrayList<String> ImageServicesNameArrayListForClick1;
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
     * Hidden until a response parses with at least one post. Its click reads the strings built by
     * setLoc and setadd.
     */
    private FloatingActionButton button1;

    /**
     * The child view last found under a touch in onInterceptTouchEvent. It is overwritten on every
     * touch event.
     */
    View view;
    SessionManager session;
    private String email;
    /**
     * Set after each successful response from the toString of the location list and the title
     * list. Two posts with locations stored as x'y and p'q give "[x'y, p'q]". Commas inside values
     * were replaced on parse, so the ", " separators are the only commas left in the string.
     */
    private String loc;
    private String add;
    Context mContext;

    Cache cache;
    Network network;

    /**
     * Adapter position of the last tapped row, written only inside the tap handler before the
     * lists are read.
     */
    int RecyclerViewItemPosition ;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String location) {
        this.loc = location;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String ad) {
        this.add = ad;
    }
    View rootView;

    /**
     * Bundle keys used by newInstance and read back in onCreate into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Forwarded to by onButtonPressed only when non-null, and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public ConsultancyListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static ConsultancyListFragment newInstance(String param1, String param2) {
        // Values stored with setArguments survive the fragment being recreated by the system,
        // which is why onCreate reads them back from getArguments instead of from fields.
        ConsultancyListFragment fragment = new ConsultancyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor, and then
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // The email is read from the session once per view creation, and each later runconsult
        // call sends this captured value.
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        email = user.get("email");
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = (FloatingActionButton)rootView.findViewById(R.id.fab);
        // The floating button opens LocationActivity with the joined location and title strings
        // from the last successful response. When there are no posts it shows the no-data toast
        // instead.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests the full location list, so an active search filter has no effect on what
                // the button sends.
                if (!ImageLocationNameArrayListForClick.isEmpty()){
                Intent loc = new Intent(getActivity(),LocationActivity.class);
                Bundle bundle = new Bundle();
                String locc = getLoc();
                String address = getadd();
                bundle.putString("locc", locc);
                bundle.putString("add",address);
                loc.putExtras(bundle);
                startActivity(loc);

            }else {
                    // Builds a long toast from the custom_toast2 layout, with its text set to the
                    // nodata string. The same inflate, set-text and show pattern is repeated for
                    // every toast in this class with other layouts and strings.
                    LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast2,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView bodyTextview = (TextView) layout.findViewById(R.id.text);
                bodyTextview.setText(getResources().getString(R.string.nodata));
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                }

            }
        });

        // All list fields are created here, before runconsult runs and before the touch listener
        // can fire. A recreated view therefore starts from empty lists, and only the next response
        // fills them.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();

        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
        network = new BasicNetwork(new HurlStack());

        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageCategoryNameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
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
        ListOfdataAdapter = new ArrayList<>();

        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        ImageCategoryNameArrayListForClick1 = new ArrayList<>();
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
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

        // Tells the RecyclerView that content changes do not alter its own size, so adapter
        // changes skip a full relayout of the parent.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen row views in the cache for reuse without rebinding.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Taps are detected by intercepting touch events rather than by click listeners on the
        // rows. The listener reads the position, finds the post in the matching set of lists and
        // opens its dialog.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // onSingleTapUp returns true, and the other callbacks keep the default false. The
            // detector therefore reports true only on the release of a single tap, not on down,
            // scroll or fling events.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;

                }

            });

            // Left empty because it is reached only after onInterceptTouchEvent returns true, and
            // that method here always returns false.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // Null when the touch lands where there is no row, for example below the last
                // item. In that case nothing is opened.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    // The adapter reference decides which set of lists the position indexes. When
                    // the RecyclerView holds neither of the two stored adapters, the tap does
                    // nothing.
                    if (shimmerRecyclerView.getAdapter()==recyclerViewadapter){

                    // getChildAdapterPosition returns NO_POSITION for a view that is being removed
                    // or not yet bound. The check below stops that from being used as a list
                    // index.
                    RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                     // Titles were stored with commas turned into "%", so they are turned back
                     // here for the dialog. A stored "Alpha% Beta" shows as "Alpha, Beta".
                     final String Getname = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        final String Getimage = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getcategory = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getservice = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getcontact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getarea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Gettimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Gettimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getlocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getuploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getdateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String GetdFlag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String Getid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);

                        // These shared values are set before the dialog opens, so whichever button
                        // is pressed later, they hold the tapped post. The location turns its
                        // apostrophes back into commas, so a stored x'y becomes x,y.
                        AppData.setposttitle(Getname);
                        AppData.setpostowner(Getuploader);
                        AppData.setpostarea(Getarea);
                        AppData.setpostAddress(Getaddress);
                        AppData.setpostContno(Getcontact);
                        AppData.setpostlocation(Getlocation.replace("'", ","));
                        AppData.setpostid(Getid);

                        // The dialog shows the restored title and the expiry date, with Renew,
                        // Edit and Renew, and Deactivate buttons.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                R.style.AppTheme_Dark_Dialog2);
                        builder.setTitle(Getname);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        // The expiry date is shown exactly as the server sent it, with no parsing.
                        builder.setMessage("Expiration date: "+Getdateend);
                        builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Renew acts only when the post's flag is exactly the string "2";
                                // any other value shows the adnotexpr toast. getString never
                                // returns null, so equals is always called on a real string.
                                if (GetdFlag.equals("2")) {
                                    // getcattype is read when the button is pressed, not when the
                                    // dialog opens. The value "0" goes straight to
                                    // ConsultanciesPage with renew=renew. Any other value goes to
                                    // payment; a cattype of "3", for example, sets the pay
                                    // category type to "type3" before PaymentActivity starts.
                                    if (MainActivity.getcattype().equals("0")){
                                    Intent intent1 = new Intent((GsmartApplication.getAppContext()), ConsultanciesPage.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("renew", "renew");
                                    intent1.putExtras(bundle);

                                    startActivity(intent1);
                                        }else {
                                        MainActivity.setpaycat("Consultancies");
                                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                        // renewedit 0 marks the plain renew path, and the Edit and
                                        // Renew button sets it to 1.
                                        AppData.renewedit = 0;

                                        Intent intent0 = new Intent(getContext(),
                                                PaymentActivity.class);

                                        startActivity(intent0);
                                    }
                                } else {

                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView bodyTextview = (TextView) layout.findViewById(R.id.text);
                                    bodyTextview.setText(getResources().getString(R.string.adnotexpr));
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
                                if (GetdFlag.equals("2")) {
                                    // renewedit is set before the launch, and setpostmove right
                                    // after it. startActivity only queues the launch, so both
                                    // values are in place before the new activity is created on
                                    // the main thread.
                                    AppData.renewedit = 1;

                                    Intent intent0 = new Intent(getActivity(),
                                            MainForm.class);
                                    startActivity(intent0);
                                    AppData.setpostmove("Consultancies");

                                } else {

                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView bodyTextview = (TextView) layout.findViewById(R.id.text);
                                    bodyTextview.setText(getResources().getString(R.string.adnotexpr));
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                            }
                        });
                        // Deactivate opens a second confirmation dialog. Its Yes button uses the
                        // flag the opposite way from Renew: flag "2" shows the adexpr toast, and
                        // any other flag opens ConsultanciesPage with renew=deactive.
                        builder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                        R.style.AppTheme_Dark_Dialog2);
                                builder.setTitle("Are you sure?");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (GetdFlag.equals("2")) {

                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,
                                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView bodyTextview = (TextView) layout.findViewById(R.id.text);
                                            bodyTextview.setText(getResources().getString(R.string.adexpr));
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        } else {
                                            Intent intent1 = new Intent(getActivity(), ConsultanciesPage.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("renew", "deactive");
                                            intent1.putExtras(bundle);

                                            startActivity(intent1);
                                        }
                                    }
                                });
                                // No only dismisses the confirmation dialog, and the post dialog
                                // behind it was already closed by the button press.
                                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        });
                        // Back or an outside touch closes the dialog without running any of its
                        // buttons.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapses the search action view once a post has been picked.
                        MenuItemCompat.collapseActionView(searchItem);

                } else if (shimmerRecyclerView.getAdapter()==recyclerViewadapter1) {

                 // Same flow as the full-list branch, except that every read uses the filtered
                 // lists. They line up with recyclerViewadapter1, which filter built from them, so
                 // position 0 here is the first match and not the first post.
                 RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                 if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                 // Filtered titles keep the stored "%" form, so the same replacement restores
                 // their commas.
                 final String Getname = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                    final String Getimage = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getcategory = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getservice = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getcontact = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getarea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Gettimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Gettimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getdescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getlocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getuploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getdateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String GetdFlag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                    final String Getid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);

                    AppData.setposttitle(Getname);
                    AppData.setpostowner(Getuploader);
                    AppData.setpostarea(Getarea);
                    AppData.setpostAddress(Getaddress);
                    AppData.setpostContno(Getcontact);
                    // Filtered locations were copied unchanged from the full list, so they still
                    // need the apostrophe to comma step.
                    AppData.setpostlocation(Getlocation.replace("'", ","));
                    AppData.setpostid(Getid);

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                            R.style.AppTheme_Dark_Dialog2);
                    builder.setTitle(Getname);
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setMessage("Expiration date: "+Getdateend);
                    builder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (GetdFlag.equals("2")) {
                                if (MainActivity.getcattype().equals("0")){
                                Intent intent1 = new Intent((GsmartApplication.getAppContext()), ConsultanciesPage.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("renew", "renew");
                                intent1.putExtras(bundle);

                                startActivity(intent1);
                                    }else {
                                    MainActivity.setpaycat("Consultancies");
                                    MainActivity.setpaycattype("type"+MainActivity.getcattype());
                                    AppData.renewedit = 0;

                                    Intent intent0 = new Intent(getContext(),
                                            PaymentActivity.class);

                                    startActivity(intent0);
                                }
                            } else {

                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                TextView bodyTextview = (TextView) layout.findViewById(R.id.text);
                                bodyTextview.setText(getResources().getString(R.string.adnotexpr));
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
                            if (GetdFlag.equals("2")) {
                                AppData.renewedit = 1;

                                Intent intent0 = new Intent(getActivity(),
                                        MainForm.class);
                                startActivity(intent0);
                                AppData.setpostmove("Consultancies");

                            } else {

                                LayoutInflater inflater = getLayoutInflater();
                                View layout = inflater.inflate(R.layout.custom_toast,
                                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                TextView bodyTextview = (TextView) layout.findViewById(R.id.text);
                                bodyTextview.setText(getResources().getString(R.string.adnotexpr));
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
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                                    R.style.AppTheme_Dark_Dialog2);
                            builder.setTitle("Are you sure?");
                            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (GetdFlag.equals("2")) {

                                        LayoutInflater inflater = getLayoutInflater();
                                        View layout = inflater.inflate(R.layout.custom_toast,
                                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                        TextView bodyTextview = (TextView) layout.findViewById(R.id.text);
                                        bodyTextview.setText(getResources().getString(R.string.adexpr));
                                        Toast toast = new Toast(getActivity());
                                        toast.setDuration(Toast.LENGTH_LONG);
                                        toast.setView(layout);
                                        toast.show();
                                    } else {
                                        Intent intent1 = new Intent(getActivity(), ConsultanciesPage.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("renew", "deactive");
                                        intent1.putExtras(bundle);

                                        startActivity(intent1);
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

                        // Set on the builder of this branch, which is the only one built on this
                        // path.
                        builder.setCancelable(true);
                        builder.show();
                        // Collapsed after the dialog is shown, as in the full-list branch.
                        MenuItemCompat.collapseActionView(searchItem);

                    }

                }

                // Every path ends with false, so the RecyclerView keeps normal scrolling and the
                // row views still get the touch. The dialog is opened only as a side effect of the
                // tap check.
                return false;

            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });
        // Starts the request only after the lists and the layout manager exist. Volley delivers
        // the response later on the main thread, so this method returns first with an empty list
        // on screen.
        runconsult();
        // Called with "9", the same first argument runconsult passes to ApiEndpoints.getMethod.
        MainActivity.instance.getCatType("9");
        return rootView;
    }

    /**
     * Forwards the uri to the listener when one is set, and otherwise does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // Initialize search item
        searchItem = menu.findItem(R.id.menu_search);
        // Runs each time the menu is prepared, and each time it replaces the listeners on the
        // current search view.
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // An empty query rebuilds the full list from ListOfdataAdapter and stores it in
                // recyclerViewadapter, so the tap handler keeps reading the full lists.
                if (query.isEmpty() && query.length()==0)
                {
                    // Each empty query gets a new adapter over the whole ListOfdataAdapter.
                    // Storing it in recyclerViewadapter is what makes the tap handler read the
                    // full lists again.
                    recyclerViewadapter = new CounselAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }
                else
                {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first character and lower-cases the rest, so "cOUNSEL"
                    // becomes "Counsel". filter matches without regard to case, so for plain ASCII
                    // text this does not change which titles match. A non-empty query is assumed
                    // here, which the empty check above guarantees.
                    query = query.substring(0,1).toUpperCase()+query.substring(1).toLowerCase();
                    filter(query);
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Fires on every keystroke, so the list is filtered again after each change.
                // Clearing the text brings back the full list.
                if (newText.isEmpty() && newText.length()==0)
                {

                    recyclerViewadapter = new CounselAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                }
                else
                {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    newText = newText.substring(0,1).toUpperCase()+newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }
        });
        // Closing the search swaps back to the full list built from ListOfdataAdapter.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // Returning true tells SearchView that the listener has handled the close, so its
            // default clearing and iconifying is skipped.
            @Override
            public boolean onClose() {
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new CounselAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }

    /**
     * Builds the filtered lists from every full-list title that contains the text, in full-list
     * order, and shows them with a new CounsaltAdapter. Pattern.quote makes regex symbols literal,
     * so "C++" matches those three characters. Titles are compared in their stored form, where
     * commas are "%", so a query containing a comma matches only titles stored with a literal
     * comma.
     */
    public void filter(final String text) {

        // Case-insensitive match of the typed text against the titles
        final List<String> list = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE))));

        // All sixteen filtered lists are cleared so that each call starts empty. The old
        // recyclerViewadapter1 reads these same lists, which is why a new adapter is set at the
        // end.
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
        ImageServicesNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageIdNameArrayListForClick1.clear();

        // The offset where the next title lookup starts in the full list.
        int from = 0;
        for(int i=0; i < list.size(); i++){

            ImageTitleNameArrayListForClick1.add(list.get(i));
            // Matches keep the order of the full list, so each title is looked up after the row
            // matched before it, and posts that share a title each keep their own fields.
            int index = from + ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(list.get(i));
            // With full titles [A, B, A] and query "A", the matches are [A, A]. The first lookup
            // searches from 0 and finds index 0, so from becomes 1. The second searches [B, A],
            // finds it at 1 and adds 1, which gives index 2.
            from = index + 1;
            // Every field is copied from the same full-list index, so the sixteen filtered lists
            // stay aligned with each other.
            String Getimage = ImageUrlNameArrayListForClick.get(index);
            String Getarea = ImageAreaNameArrayListForClick.get(index);
            String Getcontact = ImageContactnoNameArrayListForClick.get(index);
            String Getcategory = ImageCategoryNameArrayListForClick.get(index);
            String Getuploader = ImageUploaderNameArrayListForClick.get(index);

            ImageUrlNameArrayListForClick1.add(Getimage);
            ImageAreaNameArrayListForClick1.add(Getarea);
            ImageContactnoNameArrayListForClick1.add(Getcontact);
            ImageCategoryNameArrayListForClick1.add(Getcategory);
            ImageUploaderNameArrayListForClick1.add(Getuploader);

            String Getdescription = ImageDescriptionNameArrayListForClick.get(index);
            String Gettimem1 = ImageTimem1NameArrayListForClick.get(index);
            String Gettimem2 = ImageTimem2NameArrayListForClick.get(index);
            String Getaddress = ImageAddressNameArrayListForClick.get(index);
            String Getholidays = ImageHolidaysNameArrayListForClick.get(index);
            String Getlocation = ImageLocationNameArrayListForClick.get(index);
            String Getservices = ImageServicesNameArrayListForClick.get(index);
            String Getdateend = ImageDateendNameArrayListForClick.get(index);
            String GetdFlag = ImageFlagNameArrayListForClick.get(index);
            String Getid = ImageIdNameArrayListForClick.get(index);

            ImageDescriptionNameArrayListForClick1.add(Getdescription);
            ImageTimem1NameArrayListForClick1.add(Gettimem1);
            ImageTimem2NameArrayListForClick1.add(Gettimem2);
            ImageAddressNameArrayListForClick1.add(Getaddress);
            ImageHolidaysNameArrayListForClick1.add(Getholidays);
            ImageLocationNameArrayListForClick1.add(Getlocation);
            ImageServicesNameArrayListForClick1.add(Getservices);
            ImageDateendNameArrayListForClick1.add(Getdateend);
            ImageFlagNameArrayListForClick1.add(GetdFlag);
            ImageIdNameArrayListForClick1.add(Getid);
        }
        // CounsaltAdapter receives six of the filtered lists. The other ten are kept only for the
        // tap handler.
        recyclerViewadapter1 = new CounsaltAdapter(ImageTitleNameArrayListForClick1,
                ImageUrlNameArrayListForClick1, ImageAreaNameArrayListForClick1,
                ImageContactnoNameArrayListForClick1, ImageCategoryNameArrayListForClick1,
                ImageUploaderNameArrayListForClick1, getActivity());
        // From here on, taps read the lists ending in 1, until an empty query or close puts a
        // full-list adapter back.
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);
    }

    /**
     * Sends one POST for the post list with the sha, state id, city id and email. On success it
     * appends every returned post to the full lists, shows them with CounselAdapter and
     * reveals the FAB. Each call reuses the RequestQueue and appends to the lists without
     * clearing them first.
     */
    public void runconsult() {

        // The endpoint comes from ApiEndpoints.getMethod("9","2"), and the sent fields come from
        // getParams below. The request is kept in the RequestOfJSonArray field.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("9","2"),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Both listeners close and null the shared progress dialog, so it is
                        // cleared whether the request succeeds or fails.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;
                        Log.d("ContentValues", response);
                        try {
                            // The body must be a JSON array at the top level. Anything else goes
                            // to the outer catch.
                            JSONArray jsonArray = new JSONArray(response);

                            for(int i=0; i < jsonArray.length(); i++) {

                                CounselAd counselAd = new CounselAd();
                                JSONObject json = null;
                                // The id is the last field added to the parallel lists, so the id
                                // list's size after a failure shows whether this record reached
                                // that step.
                                int before = ImageIdNameArrayListForClick.size();
                                try {

                                    json = jsonArray.getJSONObject(i);
                                    // Commas in titles are stored as "%", and commas in locations
                                    // as "'" (see below). The tap handler reverses both.
                                    counselAd.setImageTitle(json.getString(Image_Name).replace(",", "%"));
                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));
                                    counselAd.setImageUrl(json.getString(Image_URL));
                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                                    counselAd.setCategory(json.getString(Image_Category));
                                    ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));
                                    counselAd.setServices(json.getString(Image_Services));
                                    ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                                    counselAd.setContactno(json.getString(Image_Contactno));
                                    ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                                    counselAd.setArea(json.getString(Image_Area));
                                    ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                                    counselAd.setTimem1(json.getString(Image_Timem1));
                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                                    counselAd.setTimem2(json.getString(Image_Timem2));
                                    ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                                    counselAd.setHolidays(json.getString(Image_Holidays));
                                    ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                                    counselAd.setAddress(json.getString(Image_Address));
                                    ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                                    counselAd.setDescription(json.getString(Image_Description));
                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                                    counselAd.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));
                                    counselAd.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                                    counselAd.setDateend(json.getString(Image_Dateend));
                                    ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                                    counselAd.setFlag(json.getString(Image_Flag));
                                    ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                                    counselAd.setId(json.getString(Image_Id));
                                    ImageIdNameArrayListForClick.add(json.getString(Image_Id));
                                    // Rating and total are read after the id and kept only on the
                                    // CounselAd. A missing rate or totalr key therefore fails
                                    // after the id step, and the post stays in every list with
                                    // those fields unset.
                                    counselAd.setAvg(json.getString("rate"));
                                    counselAd.setTotal(json.getString("totalr"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // An ad that failed partway is removed from every list
                                    // and skipped, so the lists stay aligned.
                                    if (ImageIdNameArrayListForClick.size() == before) {
                                        // The id list is left out because its size already equals
                                        // before. The other fifteen are passed along with before
                                        // to RowLists.trimTo.
                                        RowLists.trimTo(before, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, ImageCategoryNameArrayListForClick, ImageServicesNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
                                        continue;
                                    }
                                }
                                // A record that failed only after its id was read is still
                                // added, carrying the fields set before the failure.
                                ListOfdataAdapter.add(counselAd);
                            }

                            // Each response creates a new CounselAdapter over the whole
                            // accumulated list and stores it in recyclerViewadapter, so taps read
                            // the full lists.
                            recyclerViewadapter = new CounselAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            // The joined strings are rebuilt from the full lists after every
                            // response, ready for the floating button.
                            setLoc(ImageLocationNameArrayListForClick.toString());
                            setadd(ImageTitleNameArrayListForClick.toString());
                            button1.setVisibility(View.VISIBLE);
                            button1.bringToFront();

                            // When no posts have been collected, the two no-data views are shown
                            // and the button is hidden again, which undoes the VISIBLE set just
                            // above.
                            if (ImageTitleNameArrayListForClick.isEmpty()) {
                                TextView textView = (TextView) rootView.findViewById(R.id.nodataview);
                                TextView nodataTV = (TextView) rootView.findViewById(R.id.nodata);
                                nodataTV.setVisibility(View.VISIBLE);
                                textView.setVisibility(View.VISIBLE);
                                button1.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON array ends here. No adapter is set, the
                            // FAB is hidden and the no-data views are shown.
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
                        // On any network or HTTP error, the progress dialog is cleared and a long
                        // toast with the nonet2 string is shown.
                        if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                        AppData.progressDialog = null;

                        // Any exception while building the toast, for example when the fragment is
                        // no longer attached to an activity, is caught and ignored, so the error
                        // callback never throws.
                        try {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                    TextView bodyTextview = (TextView) layout.findViewById(R.id.text);
                                    bodyTextview.setText(getResources().getString(R.string.nonet2));
                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();

                        } catch (Exception t) {

                        }
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values, so the sha, state id, city id and email must all
                // be non-null when Volley builds the request body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);
                return params;
            }

        };

        // On API 19 and below, the device's security provider is updated through Play services,
        // and the queue is built on a HurlStack that uses TLSSocketFactory. Either Play services
        // exception ends the call without queueing the request.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                return;
            }

            // If the TLS socket factory cannot be created, the default HurlStack is used instead,
            // so a queue is still built.
            HurlStack stack = null;
            try {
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
            // An existing queue is kept, so the choice of stack applies only to the first call on
            // this fragment.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else {
            // Newer API levels use Volley's default stack.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // The timeout is 30 seconds (30000 ms) with 0 retries, so the request is sent exactly
        // once. The backoff multiplier has no effect when there are no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding the request to the queue returns at once. The listeners above run when the
        // response or the error arrives.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Holds the most recent request. Each runconsult call replaces it.
     */
    StringRequest RequestOfJSonArray ;

    /**
     * Clears the listener so that onButtonPressed forwards nothing once the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stops the queue's dispatchers, so requests still waiting in the queue are not processed
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
