/*
 * Loads job records from the server with one Volley POST, shows them in a shimmer RecyclerView,
 * lets the search box narrow them by title, and opens a Renew, Edit and Renew, or Deactivate
 * dialog for a tapped row. runjob parses the JSON array into JobPost objects for the first adapter
 * and, in the same pass, into 22 parallel string lists where index i of every list belongs to
 * record i. filter copies the matching rows into a second set of 22 lists, and the touch listener
 * reads whichever set backs the adapter on screen. onCreateView must run first, because it creates
 * every list and then starts the request.
 */
package com.obdetec.terminator.gsmart.job;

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
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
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

/**
 * All row data lives in instance fields. Each time onCreateView runs, it replaces both list sets
 * and ListOfdataAdapter with new empty lists before calling runjob, so each view starts from empty
 * lists that the response then fills.
 */
public class JobListFragment3 extends Fragment {
    /**
     * v is the inflated root, and onResponse looks up the no-data views through it after the
     * request returns. view is overwritten on every intercepted touch with the child under the
     * finger, or with null when the touch lands between or below rows.
     */
    View v, view;
    SessionManager session;
    /**
     * Set each time onPrepareOptionsMenu runs; the tap handler collapses this item after it opens
     * a row's dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Created by the first runjob call, with a TLS-specific stack on API 19 and below, and stopped
     * in onDestroy, which halts its dispatcher threads.
     */
    RequestQueue requestQueue;
    Network network;
    Cache cache;
    Context mContext;
    /**
     * The only list on screen. Its adapter is replaced by runjob, by an empty search query, by
     * closing the search view, and by filter.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows the full rows and recyclerViewadapter1 the filtered rows. The tap
     * handler compares the on-screen adapter with these two references by identity, so each field
     * must hold the exact object passed to setAdapter.
     */
    RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;
    /**
     * The POST built in runjob; runjob sets its retry policy after building it and then enqueues
     * it.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Full rows, one list per JSON field. Each kept record appends exactly one entry to all 22
     * lists, and a record that fails part-way is trimmed back, so the lists stay equal in size and
     * index i of each list belongs to the same record. Location entries are stored with their
     * commas turned into apostrophes.
     */
    ArrayList<String> ImageTitleNameArrayListForClick, ImageExperinceNameArrayListForClick ,ImageAreaNameArrayListForClick, ImageContactnoNameArrayListForClick, ImageAvailableNameArrayListForClick, ImageUploaderNameArrayListForClick,  ImageDescriptionNameArrayListForClick, ImageDate1NameArrayListForClick, ImageDate2NameArrayListForClick, ImageAddressNameArrayListForClick, ImageAdbyNameArrayListForClick,ImageLocationNameArrayListForClick, ImageCompanytypeNameArrayListForClick, ImageJobroleNameArrayListForClick, ImageFunctionalareaNameArrayListForClick, ImageVacanciesNameArrayListForClick, ImageVtypeNameArrayListForClick, ImageSalaryNameArrayListForClick, ImageWebsiteNameArrayListForClick,ImageJidNameArrayListForClick, ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick;
    /**
     * Filtered rows in the same 22-column layout, cleared and refilled by every filter call; index
     * i here belongs to row i of recyclerViewadapter1, not to row i of the full lists.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1, ImageExperinceNameArrayListForClick1 ,ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1,  ImageDescriptionNameArrayListForClick1, ImageDate1NameArrayListForClick1, ImageDate2NameArrayListForClick1, ImageAddressNameArrayListForClick1, ImageAdbyNameArrayListForClick1,ImageLocationNameArrayListForClick1, ImageCompanytypeNameArrayListForClick1, ImageJobroleNameArrayListForClick1, ImageFunctionalareaNameArrayListForClick1, ImageVacanciesNameArrayListForClick1, ImageVtypeNameArrayListForClick1, ImageSalaryNameArrayListForClick1, ImageWebsiteNameArrayListForClick1,ImageJidNameArrayListForClick1,ImageDateendNameArrayListForClick1, ImageFlagNameArrayListForClick1;
    /**
     * JobPost objects backing recyclerViewadapter. A record is appended here exactly when its list
     * entries are kept, so position i in this adapter and index i in the full lists name the same
     * record.
     */
    List<JobPost> ListOfdataAdapter;

    /**
     * JSON keys read from each element of the response array; the job identifier comes from the
     * key "id". Each key feeds both a JobPost setter and one of the 22 parallel lists, while
     * "rate" and "totalr" are read as literals and go only to the JobPost.
     */
    String Image_Name = "name";
    String Image_Jid = "id";
    String Image_Available = "available";
    String Image_Contactno = "contactno";
    String Image_Area = "area";
    String Image_Date1 = "date1";
    String Image_Date2 = "date2";
    String Image_Experince = "experince";
    String Image_Address="address";
    String Image_Description = "description";
    String Image_Location = "location";
    String Image_Uploader = "uploader";
    String Image_Adby = "adby";
    String Image_Companytype = "companytype";
    String Image_Jobrole = "jobrole";
    String Image_Functionalarea = "functionalarea";
    String Image_Vacancies = "vacancies";
    String Image_Vtype = "vtype";
    String Image_Salary = "salary";
    String Image_Website = "website";
    String Image_Dateend = "dateend";

    /**
     * The dialog buttons compare a row's flag with "2" to choose between starting a renew or
     * deactivate flow and showing a toast; no other value is tested.
     */
    String Image_Flag = "flag";
    /**
     * Adapter position of the last tapped row, used at once to index whichever list set backs the
     * current adapter.
     */
    int RecyclerViewItemPosition;
    /**
     * Made visible after a successful parse and hidden when the response has no rows or cannot be
     * parsed; a click opens LocationActivity.
     */
    private FloatingActionButton button1;
    /**
     * Set in onResponse to the full location list's toString, for example [a'b, c'd]. Commas
     * inside each entry were already replaced, so the only commas are the separators toString
     * adds. Null until a response is parsed.
     */
    private String loc;
    /**
     * Set in onResponse to the full title list's toString, for example [Driver, Cook]; it is sent
     * with the FAB intent under the key "add".
     */
    private String add;
    /**
     * Read from the session in onCreateView and posted as the email parameter. getParams reads
     * this field when the request is sent, so it must be assigned before runjob enqueues the
     * request.
     */
    private String email;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Returns the string sent as the "locc" extra; null until the first response is parsed.
     */
    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }
    /**
     * Returns the string sent as the "add" extra; null until the first response is parsed.
     */
    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public JobListFragment3() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JobListFragment3.
     */
    public static JobListFragment3 newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle, which the framework keeps across
        // fragment re-creation, and onCreate copies them back into mParam1 and mParam2.
        JobListFragment3 fragment = new JobListFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the public constructor instead of
        // newInstance, which leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for arguments fragment

        setHasOptionsMenu(true);

        // The email comes from the stored session. It must be read before runjob, because
        // getParams puts it in the POST body.
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        email = user.get("email");

        // Inflated without attaching; the fragment manager attaches the returned root. Every later
        // lookup of the list, the FAB and the no-data views goes through v.
        v = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = (ShimmerRecyclerView)v.findViewById(R.id.recyclerviewhomeroom);
        button1 =(FloatingActionButton)v.findViewById(R.id.fab);
        // The listener reads ImageLocationNameArrayListForClick when it is clicked. That list is
        // created further down in this method, before any click can be delivered.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty location list means no rows were loaded, so a no-data toast is shown
                // instead of starting LocationActivity.
                if(!ImageLocationNameArrayListForClick.isEmpty()) {
                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras carry the toString forms stored by setLoc and setadd after the
                    // last parsed response.
                    bundle.putString("locc", JobListFragment3.this.getLoc());
                    bundle.putString("add", JobListFragment3.this.getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    {
                        // Builds a long toast from the custom_toast2 layout carrying the nodata
                        // string.
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast2,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.nodata);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();}
                }

            }
        });
        // Keeps the host activity reference taken when the view is created.
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1048576);
        network = new BasicNetwork(new HurlStack());
        // The full lists start empty on every onCreateView; runjob's response fills them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageDate1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageDate2NameArrayListForClick = new ArrayList<>();
        ImageExperinceNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ImageAdbyNameArrayListForClick = new ArrayList<>();
        ImageCompanytypeNameArrayListForClick = new ArrayList<>();
        ImageJobroleNameArrayListForClick = new ArrayList<>();
        ImageFunctionalareaNameArrayListForClick = new ArrayList<>();
        ImageVacanciesNameArrayListForClick = new ArrayList<>();
        ImageVtypeNameArrayListForClick = new ArrayList<>();
        ImageSalaryNameArrayListForClick = new ArrayList<>();
        ImageWebsiteNameArrayListForClick = new ArrayList<>();
        ImageDateendNameArrayListForClick = new ArrayList<>();
        ImageFlagNameArrayListForClick = new ArrayList<>();
        ImageJidNameArrayListForClick = new ArrayList<>();

        // The filtered lists also start empty; filter clears and refills them for each non-empty
        // query.
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageAvailableNameArrayListForClick1 = new ArrayList<>();
        ImageAreaNameArrayListForClick1 = new ArrayList<>();
        ImageDate1NameArrayListForClick1 = new ArrayList<>();
        ImageContactnoNameArrayListForClick1 = new ArrayList<>();
        ImageDate2NameArrayListForClick1 = new ArrayList<>();
        ImageExperinceNameArrayListForClick1 = new ArrayList<>();
        ImageAddressNameArrayListForClick1 = new ArrayList<>();
        ImageDescriptionNameArrayListForClick1 = new ArrayList<>();
        ImageLocationNameArrayListForClick1 = new ArrayList<>();
        ImageUploaderNameArrayListForClick1 = new ArrayList<>();
        ImageAdbyNameArrayListForClick1 = new ArrayList<>();
        ImageCompanytypeNameArrayListForClick1 = new ArrayList<>();
        ImageJobroleNameArrayListForClick1 = new ArrayList<>();
        ImageFunctionalareaNameArrayListForClick1 = new ArrayList<>();
        ImageVacanciesNameArrayListForClick1 = new ArrayList<>();
        ImageVtypeNameArrayListForClick1 = new ArrayList<>();
        ImageSalaryNameArrayListForClick1 = new ArrayList<>();
        ImageWebsiteNameArrayListForClick1 = new ArrayList<>();
        ImageDateendNameArrayListForClick1 = new ArrayList<>();
        ImageFlagNameArrayListForClick1 = new ArrayList<>();
        ImageJidNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();


        // Fixed size tells RecyclerView that adapter changes do not alter the list's own
        // dimensions, so it can skip re-measuring itself.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // Taps are detected with an item touch listener rather than click listeners on the rows,
        // so one handler serves both adapters and picks the list set by the adapter currently set.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, gestureDetector.onTouchEvent reports true for
            // the up event that completes a single tap; down, move and scroll events return false.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {


                // Finds the row under the touch point; between rows or below the last row the
                // result is null and the touch is ignored.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                // The block runs only for the up event of a single tap on a row; a scroll or a
                // long press does not reach it.
                if(view != null && gestureDetector.onTouchEvent(motionEvent))
                {
                    // The adapter in use decides which set of lists the tapped position indexes.
                    // The full lists back the initial JobAdapter and the JobAdapter shown for
                    // an empty query. The "1" lists back the adapter that filter builds. Any new
                    // adapter must be stored in one of these two fields, or taps on it are
                    // ignored.
                    if (shimmerRecyclerView.getAdapter() == recyclerViewadapter) {
                        // For this adapter the adapter position directly indexes the full lists.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION is returned when the position cannot be determined, for
                        // example while an adapter change is pending; indexing with it would
                        // throw, so the tap is dropped.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String available ,
                                name,
                                contactno,area,date1,date2,experince,address,description,location,uploader,adby,companytype,jobrole,functionalarea,vacancies,vtype,salary,website,jid,dateend;
                        final String flag;
                        // Setting Current Touched Item Position For New Activity.
                        name= ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                        available= ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        contactno= ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        area= ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        date1= ImageDate1NameArrayListForClick.get(RecyclerViewItemPosition);;
                        date2= ImageDate2NameArrayListForClick.get(RecyclerViewItemPosition);;
                        experince= ImageExperinceNameArrayListForClick.get(RecyclerViewItemPosition);;
                        address= ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        description= ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);;
                        location= ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);;
                        uploader= ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        adby= ImageAdbyNameArrayListForClick.get(RecyclerViewItemPosition);
                        companytype= ImageCompanytypeNameArrayListForClick.get(RecyclerViewItemPosition);;
                        jobrole= ImageJobroleNameArrayListForClick.get(RecyclerViewItemPosition);;
                        functionalarea= ImageFunctionalareaNameArrayListForClick.get(RecyclerViewItemPosition);;
                        vacancies= ImageVacanciesNameArrayListForClick.get(RecyclerViewItemPosition);;
                        vtype= ImageVtypeNameArrayListForClick.get(RecyclerViewItemPosition);
                        salary= ImageSalaryNameArrayListForClick.get(RecyclerViewItemPosition);
                        website= ImageWebsiteNameArrayListForClick.get(RecyclerViewItemPosition);
                        jid=ImageJidNameArrayListForClick.get(RecyclerViewItemPosition);
                        dateend= ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);;
                        flag= ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);;

                        // These AppData values are written on every tap, before any button is
                        // pressed, so they stay set even if the dialog is cancelled.
                        AppData.setposttitle(name);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Stored locations have their commas replaced by apostrophes; this turns
                        // them back, so a'b becomes a,b. An apostrophe that was already in the
                        // server value also becomes a comma.
                        String loc = location;
                        loc = loc.replace("'", ",");
                        AppData.setpostlocation(loc);
                        AppData.setpostid(jid);
                        // One dialog per tap, titled with the row's name, with the row's dateend
                        // value in its message.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder1.setTitle(name);
                        builder1.setIcon(android.R.drawable.ic_dialog_info);
                        builder1.setMessage("Expiration date: "+dateend);
                        // Renew acts only on rows whose flag is "2". For those rows, a cattype of
                        // "0" opens PostJobActivity with renew set to "renew", and any other
                        // cattype sets the payment category and type and opens PaymentActivity.
                        // Other flags get the adnotexpr toast.
                        builder1.setPositiveButton(
                                "Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        if(flag.equals("2")){
                                            if (MainActivity.getcattype().equals("0")){
                                                Intent ctt = new Intent(GsmartApplication.getAppContext(),PostJobActivity.class);
                                                Bundle bundel = new Bundle();
                                                bundel.putString("renew","renew");
                                                ctt.putExtras(bundel);
                                                startActivity(ctt);
                                            }else {
                                                MainActivity.setpaycat("Job Portal");
                                                // The payment type is "type" followed by the
                                                // category type, so a cattype of "3" gives "type3".
                                                MainActivity.setpaycattype("type"+MainActivity.getcattype())   ;
                                                // renewedit is 0 on this path and 1 in Edit and
                                                // Renew, recording in shared AppData state which
                                                // button started the flow.
                                                AppData.renewedit=0;
                                                Intent ctt = new Intent(JobListFragment3.this.getContext(),PaymentActivity.class);
                                                startActivity(ctt);
                                            }
                                        }else{
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                        // Edit and Renew also requires flag "2". It sets renewedit to 1, opens
                        // PostJobActivity without extras, and sets the post move to "Job Portal";
                        // other flags get the adnotexpr toast.
                        builder1.setNegativeButton(
                                "Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        if(flag.equals("2")){
                                            AppData.renewedit=1;



                                            Intent ctt = new Intent(getActivity(),PostJobActivity.class);
                                            startActivity(ctt);
                                            AppData.setpostmove("Job Portal");

                                        }else{
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                        // Deactivate always asks for confirmation first; the row's flag is checked
                        // only after Yes is pressed.
                        builder1.setNeutralButton(
                                "Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        AlertDialog.Builder builder8 = new AlertDialog.Builder(
                                                getActivity(), R.style.AppTheme_Dark_Dialog2);
                                        builder8.setTitle("Are you sure?");
                                        builder8.setPositiveButton(
                                                "Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // Here the test is reversed. A row with flag "2"
                                                        // gets the adexpr toast, and any other flag opens
                                                        // PostJobActivity with renew set to "deactive".
                                                        if(flag.equals("2")){
                                                            LayoutInflater inflater = getLayoutInflater();
                                                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                                            text.setText(R.string.adexpr);
                                                            Toast toast = new Toast(getActivity());
                                                            toast.setDuration(Toast.LENGTH_LONG);
                                                            toast.setView(layout);
                                                            toast.show();
                                                        }else{
                                                            Intent i = new Intent(getActivity(), PostJobActivity.class);
                                                            Bundle b = new Bundle();
                                                            b.putString("renew", "deactive");
                                                            i.putExtras(b);
                                                            startActivity(i);  }
                                                    }
                                                });
                                        // No only closes the confirmation; the first dialog was
                                        // already dismissed when its Deactivate button was
                                        // pressed, as AlertDialog buttons dismiss their dialog.
                                        builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder8.show();
                                    }
                                });


                        // Cancelable lets the back key close the dialog without running any button
                        // handler.
                        builder1.setCancelable(true);
                        builder1.show();
                        // Collapses the search action view once the dialog is showing.
                        MenuItemCompat.collapseActionView(searchItem);
                    } else if (shimmerRecyclerView.getAdapter() == recyclerViewadapter1) {
                        // Mirrors the branch above, but the position indexes the filtered "1"
                        // lists, because recyclerViewadapter1 was built from them by filter.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String available ,
                                name,
                                contactno,area,date1,date2,experince,address,description,location,uploader,adby,companytype,jobrole,functionalarea,vacancies,vtype,salary,website,jid,dateend;
                        final String flag;
                        // Setting Current Touched Item Position For New Activity.
                        name= ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);
                        available= ImageAvailableNameArrayListForClick1.get(RecyclerViewItemPosition);
                        contactno= ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        area= ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        date1= ImageDate1NameArrayListForClick1.get(RecyclerViewItemPosition);;
                        date2= ImageDate2NameArrayListForClick1.get(RecyclerViewItemPosition);;
                        experince= ImageExperinceNameArrayListForClick1.get(RecyclerViewItemPosition);;
                        address= ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        description= ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);;
                        location= ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);;
                        uploader= ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        adby= ImageAdbyNameArrayListForClick1.get(RecyclerViewItemPosition);
                        companytype= ImageCompanytypeNameArrayListForClick1.get(RecyclerViewItemPosition);;
                        jobrole= ImageJobroleNameArrayListForClick1.get(RecyclerViewItemPosition);;
                        functionalarea= ImageFunctionalareaNameArrayListForClick1.get(RecyclerViewItemPosition);;
                        vacancies= ImageVacanciesNameArrayListForClick1.get(RecyclerViewItemPosition);;
                        vtype= ImageVtypeNameArrayListForClick1.get(RecyclerViewItemPosition);
                        salary= ImageSalaryNameArrayListForClick1.get(RecyclerViewItemPosition);
                        website= ImageWebsiteNameArrayListForClick1.get(RecyclerViewItemPosition);
                        jid=ImageJidNameArrayListForClick1.get(RecyclerViewItemPosition);
                        dateend= ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);;
                        flag= ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);;

                        AppData.setposttitle(name);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        String loc = location;
                        loc = loc.replace("'", ",");
                        AppData.setpostlocation(loc);
                        AppData.setpostid(jid);
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                        builder1.setTitle(name);
                        builder1.setIcon(android.R.drawable.ic_dialog_info);
                        builder1.setMessage("Expiration date: "+dateend);
                        builder1.setPositiveButton(
                                "Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        if(flag.equals("2")){
                                            if (MainActivity.getcattype().equals("0")){
                                                Intent ctt = new Intent(GsmartApplication.getAppContext(),PostJobActivity.class);
                                                Bundle bundel = new Bundle();
                                                bundel.putString("renew","renew");
                                                ctt.putExtras(bundel);
                                                startActivity(ctt);
                                            }else {
                                                MainActivity.setpaycat("Job Portal");
                                                MainActivity.setpaycattype("type"+MainActivity.getcattype())   ;
                                                AppData.renewedit=0;
                                                Intent ctt = new Intent(JobListFragment3.this.getContext(),PaymentActivity.class);
                                                startActivity(ctt);
                                            }
                                        }else{
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                        builder1.setNegativeButton(
                                "Edit and Renew",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        if(flag.equals("2")){
                                            AppData.renewedit=1;



                                            Intent ctt = new Intent(getActivity(),PostJobActivity.class);
                                            startActivity(ctt);
                                            AppData.setpostmove("Job Portal");

                                        }else{
                                            LayoutInflater inflater = getLayoutInflater();
                                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                            text.setText(R.string.adnotexpr);
                                            Toast toast = new Toast(getActivity());
                                            toast.setDuration(Toast.LENGTH_LONG);
                                            toast.setView(layout);
                                            toast.show();
                                        }
                                    }
                                });
                        builder1.setNeutralButton(
                                "Deactivate",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        AlertDialog.Builder builder8 = new AlertDialog.Builder(
                                                getActivity(), R.style.AppTheme_Dark_Dialog2);
                                        builder8.setTitle("Are you sure?");
                                        builder8.setPositiveButton(
                                                "Yes",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        if(flag.equals("2")){
                                                            LayoutInflater inflater = getLayoutInflater();
                                                            View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                                                            TextView text = (TextView) layout.findViewById(R.id.text);
                                                            text.setText(R.string.adexpr);
                                                            Toast toast = new Toast(getActivity());
                                                            toast.setDuration(Toast.LENGTH_LONG);
                                                            toast.setView(layout);
                                                            toast.show();
                                                        }else{
                                                            Intent i = new Intent(getActivity(), PostJobActivity.class);
                                                            Bundle b = new Bundle();
                                                            b.putString("renew", "deactive");
                                                            i.putExtras(b);
                                                            startActivity(i);  }
                                                    }
                                                });
                                        builder8.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder8.show();
                                    }
                                });


                        builder1.setCancelable(true);
                        builder1.show();
                        MenuItemCompat.collapseActionView(searchItem);
                    }
                }
                // Returning false never claims the gesture, so RecyclerView keeps scrolling
                // normally and the rows still receive their own touches.
                return false;
            }

            // RecyclerView calls this only after onInterceptTouchEvent returns true, which never
            // happens here, so it stays empty.
            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            // Disallow requests from child views need no handling, since this listener never
            // intercepts.
            @Override public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

        // runjob only enqueues the request, so the view is returned before any rows exist; the
        // list fills when onResponse runs on the main thread.
        runjob();
        // Passes the same "43" that runjob uses as the first argument of ApiEndpoints.getMethod.
        MainActivity.instance.getCatType("43");
        return v;
    }



    /**
     * Called whenever the options menu is prepared, which setHasOptionsMenu(true) in onCreateView
     * enables; it installs fresh query and close listeners each time.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        searchItem = menu.findItem(R.id.menu_search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows every row again through a new JobAdapter over
                // ListOfdataAdapter. The other branch can take substring(0, 1) because the query
                // has at least one character there.
                if (query.isEmpty() && query.length()==0) {
                    recyclerViewadapter = new JobAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {

                    // The old full adapter is notified before filter swaps in the filtered one.
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    // The first letter is upper-cased and the rest lower-cased: "dRIVER" becomes
                    // "Driver", and a one-letter "d" becomes "D" since substring(1) is empty.
                    // filter compiles its pattern case-insensitively, so for ASCII letters this
                    // does not change which titles match.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);

                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on each keystroke with the same logic as submit, so the list narrows as the
                // user types and clearing the box restores every row.
                if (newText.isEmpty() && newText.length()==0) {
                    recyclerViewadapter = new JobAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    if (recyclerViewadapter != null) {
                        recyclerViewadapter.notifyDataSetChanged();
                    }
                    newText = newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);
                }
                return true;
            }
        });
        // Closing the search view resets recyclerViewadapter to a new full adapter, so later taps
        // index the full lists.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // On close the full unfiltered rows are shown again in a fresh JobAdapter over
                // ListOfdataAdapter.
                if (recyclerViewadapter != null) {
                    recyclerViewadapter.notifyDataSetChanged();
                }
                recyclerViewadapter = new JobAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);
                return true;
            }
        });

    }

    /**
     * Rebuilds the filtered list set from the full lists and shows it. Matching is a
     * case-insensitive substring search on titles only, so "river" matches "Driver". When nothing
     * matches, all 22 filtered lists end empty and an empty adapter is shown.
     */
    public void filter(String filterL) {
        // The query is matched literally, so characters like '+' or '(' cannot break the pattern
        Collection<String> result = Collections2.filter(ImageTitleNameArrayListForClick,
                Predicates.contains(Pattern.compile(Pattern.quote(filterL), Pattern.CASE_INSENSITIVE)));
        // Collections2.filter returns a live view over the titles in list order; copying it into
        // res freezes the matches before the filtered lists are cleared and refilled.
        ArrayList<String> res = Lists.newArrayList(result);
        // All 22 filtered lists are cleared together, so after the loop each holds exactly
        // res.size() entries.
        ImageTitleNameArrayListForClick1.clear();
        ImageExperinceNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageAvailableNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();
        ImageDescriptionNameArrayListForClick1.clear();
        ImageDate1NameArrayListForClick1.clear();
        ImageDate2NameArrayListForClick1.clear();
        ImageAddressNameArrayListForClick1.clear();
        ImageAdbyNameArrayListForClick1.clear();
        ImageLocationNameArrayListForClick1.clear();
        ImageCompanytypeNameArrayListForClick1.clear();
        ImageJobroleNameArrayListForClick1.clear();
        ImageFunctionalareaNameArrayListForClick1.clear();
        ImageVacanciesNameArrayListForClick1.clear();
        ImageVtypeNameArrayListForClick1.clear();
        ImageSalaryNameArrayListForClick1.clear();
        ImageWebsiteNameArrayListForClick1.clear();
        ImageDateendNameArrayListForClick1.clear();
        ImageFlagNameArrayListForClick1.clear();
        ImageJidNameArrayListForClick1.clear();
        int x;

        // from is the first index of the full lists not yet taken by an earlier match.
        int from = 0;
        for ( x = 0; x < res.size(); x++)
        {
            String title,description,date1,date2,experince,address,adby,location,uploader,companytype,vacancies,jobrole,vtype,functionalarea,area,salary,website,available,jid,contact,dateend,flag;
            ImageTitleNameArrayListForClick1.add(res.get(x));
            // Matches come in list order, so the search starts after the previous match's row and
            // rows that share a title each take the fields of their own row.
            int pos = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(res.get(x)) + from;
            // Example: titles [Driver, Cook, Driver] with query "dri". The first match finds pos 0
            // and sets from to 1; the second searches [Cook, Driver], finds index 1, so pos is 1 +
            // 1 = 2 and from becomes 3.
            from = pos + 1;
            // Every field of the filtered row is copied from index pos of the full lists, keeping
            // the filtered lists aligned with res.
            experince= ImageExperinceNameArrayListForClick.get(pos);
            area= ImageAreaNameArrayListForClick.get(pos);
            contact= ImageContactnoNameArrayListForClick.get(pos);
            available= ImageAvailableNameArrayListForClick.get(pos);
            uploader= ImageUploaderNameArrayListForClick.get(pos);
            ImageExperinceNameArrayListForClick1.add(experince);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contact);
            ImageAvailableNameArrayListForClick1.add(available);
            ImageUploaderNameArrayListForClick1.add(uploader);
            description = ImageDescriptionNameArrayListForClick.get(pos);
            date1 = ImageDate1NameArrayListForClick.get(pos);
            date2 = ImageDate2NameArrayListForClick.get(pos);
            address = ImageAddressNameArrayListForClick.get(pos);
            adby = ImageAdbyNameArrayListForClick.get(pos);
            location= ImageLocationNameArrayListForClick.get(pos);
            companytype= ImageCompanytypeNameArrayListForClick.get(pos);
            vacancies= ImageVacanciesNameArrayListForClick.get(pos);
            jobrole= ImageJobroleNameArrayListForClick.get(pos);
            vtype= ImageVtypeNameArrayListForClick.get(pos);
            functionalarea= ImageFunctionalareaNameArrayListForClick.get(pos);
            salary= ImageSalaryNameArrayListForClick.get(pos);
            website= ImageWebsiteNameArrayListForClick.get(pos);
            jid= ImageJidNameArrayListForClick.get(pos);
            dateend= ImageDateendNameArrayListForClick.get(pos);
            flag= ImageFlagNameArrayListForClick.get(pos);
            ImageDescriptionNameArrayListForClick1.add(description);
            ImageDate1NameArrayListForClick1.add(date1);
            ImageDate2NameArrayListForClick1.add(date2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageAdbyNameArrayListForClick1.add(adby);
            ImageLocationNameArrayListForClick1.add(location);
            ImageCompanytypeNameArrayListForClick1.add(companytype);
            ImageVacanciesNameArrayListForClick1.add(vacancies);
            ImageJobroleNameArrayListForClick1.add(jobrole);
            ImageVtypeNameArrayListForClick1.add(vtype);
            ImageFunctionalareaNameArrayListForClick1.add(functionalarea);
            ImageSalaryNameArrayListForClick1.add(salary);
            ImageWebsiteNameArrayListForClick1.add(website);
            ImageJidNameArrayListForClick1.add(jid);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);

        }

        // The filtered adapter receives six column lists rather than JobPost objects; the tap
        // handler still reads all 22 filtered lists at the tapped position.
        recyclerViewadapter1 = new JobAdapter(ImageTitleNameArrayListForClick1, ImageExperinceNameArrayListForClick1 ,   ImageAreaNameArrayListForClick1, ImageContactnoNameArrayListForClick1, ImageAvailableNameArrayListForClick1, ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);

    }



    /**
     * Forwards uri to the listener when one is set; with mListener null the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Clearing the listener on detach drops the reference to the host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * Callback a host can implement to receive a Uri from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Builds the POST, picks or creates the request queue, and enqueues the request; parsing and
     * view updates happen later in the callbacks. On API 19 and below it returns without sending
     * when Google Play services cannot update the security provider.
     */
    public void runjob(){


        // The URL comes from ApiEndpoints.getMethod("43", "2"), and the body is the form built in
        // getParams.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("43","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both callbacks dismiss the shared AppData progress dialog if it is showing and
                // then clear the field.
                if(AppData.progressDialog!=null) {
                    if (AppData.progressDialog.isShowing())
                        AppData.progressDialog.dismiss();
                }
                AppData.progressDialog=null;
                // The whole response body is written to the debug log under the tag ContentValues.
                Log.d("ContentValues", response);
                try {
                    // Extract json array from response string
                    JSONArray Jarray = new JSONArray(response);
                    // A response that is not a JSON array throws here. The outer catch then leaves
                    // the previous adapter in place, hides the FAB and shows the no-data views.
                    for (int i = 0; i < Jarray.length(); i++) {

                        // One JobPost per array element, filled in the same key order as the
                        // parallel lists.
                        JobPost d = new JobPost();

                        JSONObject Jasonobject = null;

                        // rowStart is the row count before this record, valid because all lists
                        // are equal in length here. Example: with 5 rows, a record without "area"
                        // adds 3 list entries, throws, finds the flag list still at 5, and is
                        // trimmed back to 5; a record without only "rate" reaches 6 in every list
                        // and is kept.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        try {

                            // If a key is missing, getString throws partway through a record.
                            // The catch drops the record's list entries unless they were all made.
                            Jasonobject = Jarray.getJSONObject(i);
                            String name = Jasonobject.getString(Image_Name);
                            d.setImageTitle(name);
                            // Each value is read twice with the same key, once for the JobPost and
                            // once for the list; both reads return the same string.
                            ImageTitleNameArrayListForClick.add(Jasonobject.getString(Image_Name));
                            String image = Jasonobject.getString(Image_Available);
                            d.setAvailable(image);
                            ImageAvailableNameArrayListForClick.add(Jasonobject.getString(Image_Available));
                            String contact = Jasonobject.getString(Image_Contactno);
                            d.setContactno(contact);
                            ImageContactnoNameArrayListForClick.add(Jasonobject.getString(Image_Contactno));
                            String area = Jasonobject.getString(Image_Area);
                            d.setArea(area);
                            ImageAreaNameArrayListForClick.add(Jasonobject.getString(Image_Area));
                            String date1 = Jasonobject.getString(Image_Date1);
                            d.setDate1(date1);
                            ImageDate1NameArrayListForClick.add(Jasonobject.getString(Image_Date1));
                            String date2 = Jasonobject.getString(Image_Date2);
                            d.setDate2(date2);
                            ImageDate2NameArrayListForClick.add(Jasonobject.getString(Image_Date2));
                            String td = Jasonobject.getString(Image_Experince);
                            d.setExperince(td);
                            ImageExperinceNameArrayListForClick.add(Jasonobject.getString(Image_Experince));
                            String add = Jasonobject.getString(Image_Address);
                            d.setAddress(add);
                            ImageAddressNameArrayListForClick.add(Jasonobject.getString(Image_Address));
                            String desc = Jasonobject.getString(Image_Description);
                            d.setDescription(desc);
                            ImageDescriptionNameArrayListForClick.add(Jasonobject.getString(Image_Description));
                            String loc = Jasonobject.getString(Image_Location);
                            // Commas in the location become apostrophes for both the JobPost and
                            // the list, so a,b is stored as a'b; the tap handler reverses this.
                            loc = loc.replace(",", "'");
                            d.setLocation(loc);
                            ImageLocationNameArrayListForClick.add(Jasonobject.getString(Image_Location).replace(",", "'"));
                            String upload = Jasonobject.getString(Image_Uploader);
                            d.setUploader(upload);
                            ImageUploaderNameArrayListForClick.add(Jasonobject.getString(Image_Uploader));
                            String adby = Jasonobject.getString(Image_Adby);
                            d.setAdvby(adby);
                            ImageAdbyNameArrayListForClick.add(Jasonobject.getString(Image_Adby));
                            String cnytype = Jasonobject.getString(Image_Companytype);
                            d.setCompanytype(cnytype);
                            ImageCompanytypeNameArrayListForClick.add(Jasonobject.getString(Image_Companytype));
                            String jbrole = Jasonobject.getString(Image_Jobrole);
                            d.setJobrole(jbrole);
                            ImageJobroleNameArrayListForClick.add(Jasonobject.getString(Image_Jobrole));
                            String fnarea = Jasonobject.getString(Image_Functionalarea);
                            d.setFunctionalarea(fnarea);
                            ImageFunctionalareaNameArrayListForClick.add(Jasonobject.getString(Image_Functionalarea));
                            String vacn = Jasonobject.getString(Image_Vacancies);
                            d.setVacanicies(vacn);
                            ImageVacanciesNameArrayListForClick.add(Jasonobject.getString(Image_Vacancies));
                            String vty = Jasonobject.getString(Image_Vtype);
                            d.setVtype(vty);
                            ImageVtypeNameArrayListForClick.add(Jasonobject.getString(Image_Vtype));
                            String sal = Jasonobject.getString(Image_Salary);
                            d.setSalary(sal);
                            ImageSalaryNameArrayListForClick.add(Jasonobject.getString(Image_Salary));
                            String wsite = Jasonobject.getString(Image_Website);
                            d.setWebsite(wsite);
                            ImageWebsiteNameArrayListForClick.add(Jasonobject.getString(Image_Website));
                            String id = Jasonobject.getString(Image_Jid);
                            d.setId(id);
                            ImageJidNameArrayListForClick.add(Jasonobject.getString(Image_Jid));
                            String dateEnd = Jasonobject.getString(Image_Dateend);
                            d.setDateend(dateEnd);
                            ImageDateendNameArrayListForClick.add(Jasonobject.getString(Image_Dateend));
                            String flag = Jasonobject.getString(Image_Flag);
                            d.setFlag(flag);
                            ImageFlagNameArrayListForClick.add(Jasonobject.getString(Image_Flag));

                            // rate and totalr go only into the JobPost; no parallel list holds
                            // them, so the filtered adapter never receives them.
                            String avg = Jasonobject.getString("rate");
                            d.setAvg(avg);
                            String total = Jasonobject.getString("totalr");
                            d.setTotal(total);

                        } catch (JSONException e) {

                            e.printStackTrace();
                            // A row that failed before its last parallel list entry is dropped from
                            // every list; one that lacks only keys read after that keeps its
                            // entries.
                            if (ImageFlagNameArrayListForClick.size() == rowStart) {
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }

                        // A record is added even when its inner parse threw after its last
                        // list entry, holding whatever fields were set before the failure.
                        ListOfdataAdapter.add(d);

                    }


                    // A new full adapter is set after every successful array parse, even when no
                    // record was kept.
                    recyclerViewadapter = new JobAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Both strings are ArrayList toString forms of the full lists, read later by
                    // the FAB click.
                    JobListFragment3.this.setLoc(ImageLocationNameArrayListForClick.toString());
                    JobListFragment3.this.setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront keeps the FAB drawn above the list.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();
                    // With no rows kept, the no-data views replace the FAB that was made visible
                    // just above.
                    if (ImageTitleNameArrayListForClick.isEmpty()){
                        TextView view = (TextView) v.findViewById(R.id.nodataview);
                        ((TextView) v.findViewById(R.id.nodata)).setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE); button1.setVisibility(View.GONE);}
                } catch (JSONException e) {

                    // On a parse failure the list stays as it was and the no-data views are shown.
                    e.printStackTrace();
                    v.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            // Network failures, a timeout of the single 30-second attempt and error status codes
            // all arrive here; the list and its adapter stay as they were.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if(AppData.progressDialog!=null) {
                    if (AppData.progressDialog.isShowing())
                        AppData.progressDialog.dismiss();
                }
                AppData.progressDialog=null;
                // Any exception while building or showing the slownet toast is discarded, so this
                // callback does not throw.
                try{
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();}
                } catch(Exception e){}
            }
        }) {
            // Volley calls getParams when it encodes the body as the request is sent, so email and
            // the AppData values are read at that point, not when runjob builds the request.
            @Override
            protected Map<String, String> getParams() {
                // Hashtable rejects null keys and values with a NullPointerException, so sha,
                // state, city and email must all be non-null when the body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("state_id",AppData.getpoststate());
                params.put("city_id",AppData.getpostcity());
                params.put("email",email);
                return params;
            }
        };
        // when value of API level is 19 or below then apply the SSL fix through Google Play
        if (Build.VERSION.SDK_INT <= 19) {


            // On API 19 and below, installIfNeeded updates the security provider through Google
            // Play services. A repairable error shows the Play services notification and ends
            // runjob without sending, and unavailable Play services also end it.
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {

                return;
            }
            HurlStack hurlStack;
            try {
                // TLSSocketFactory supplies the sockets for this stack; if its construction throws
                // either key exception, the default HurlStack is used instead.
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

            // The queue is created once per fragment; a later runjob call reuses it with whatever
            // stack it was built with.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }

        } else {
            // Above API 19, Volley's default stack is used.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // The socket timeout is 30000 ms from TimeUnit.SECONDS.toMillis(30), with 0 retries, so a
        // single slow attempt goes straight to onErrorResponse.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes out on the fragment's queue, created by the first call to runjob.
        requestQueue.add(RequestOfJSonArray);
    }



    /**
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // Passes all 22 full lists to RowLists.trimTo; the filtered lists are left alone, because
        // filter rebuilds them from the full lists.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageAvailableNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageDate1NameArrayListForClick, ImageDate2NameArrayListForClick,
                ImageExperinceNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageAdbyNameArrayListForClick,
                ImageCompanytypeNameArrayListForClick, ImageJobroleNameArrayListForClick,
                ImageFunctionalareaNameArrayListForClick, ImageVacanciesNameArrayListForClick,
                ImageVtypeNameArrayListForClick, ImageSalaryNameArrayListForClick,
                ImageWebsiteNameArrayListForClick, ImageJidNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue exists only if runjob got far enough to create it, so it is stopped only when
        // non-null.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
