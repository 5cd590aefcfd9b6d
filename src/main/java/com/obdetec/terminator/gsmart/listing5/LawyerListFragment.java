/*
 * Shows a list of lawyer entries loaded from the server, with a search box, a map button and a
 * dialog for each entry to renew, edit or deactivate it. runlawyers posts the session email and
 * the AppData state, city and sha values. From the response it fills one string list per JSON
 * field, where every list shares the same row index, and a list of AdItem objects that
 * LawyersAdapter displays. filter copies the matching rows into a second set of lists and installs
 * a LawyerAdapter over them. The touch listener checks which adapter is installed, reads the
 * tapped row from the matching set of lists, and stores its fields in AppData before the dialog
 * opens.
 */
package com.obdetec.terminator.gsmart.listing5;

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

public class LawyerListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    //For Volley

    RequestQueue requestQueue;
    /**
     * The one POST request that runlawyers builds; each call to runlawyers replaces it.
     */
    StringRequest RequestOfJSonArray;
/**
 * The last child view found under a touch by the item touch listener; every intercepted event
 * overwrites it.
 */
View view;
    /**
     * These fields hold the JSON key names read from each element of the server's array in
     * runlawyers. filter declares locals with the same names, but those locals hold row values,
     * not keys.
     */
    String Image_Name = "name";
    String Image_URL = "image";
    String Image_Services= "services";
    String Image_Cate = "cate";
    String Image_Contactno= "contactno";
    String Image_Area= "area";
    String Image_Timem1= "timem1";
    String Image_Timem2= "timem2";
    String Image_Holidays= "holidays";
    String Image_Address= "address";
    String Image_Description= "description";
    String Image_Location= "location";
    String Image_Uploader= "uploader";
    String Image_Dateend= "dateend";
    String Image_Flag= "flag";
    String Image_Id= "id";

/**
 * Titles of the full list, one per server row, with every comma replaced by "%". The tap handler
 * and filter index this list by row, and when it is empty after loading the no-data views are
 * shown.
 */
ArrayList<String> ImageTitleNameArrayListForClick;

    /**
     * One AdItem per element of the server array, in arrival order; LawyersAdapter is built over
     * this list whenever the full list is shown.
     */
    List<AdItem> ListOfdataAdapter;


    Cache cache;
    Context mContext;
    Network network;



    /**
     * Each list here runs parallel to the title list: entry i of every list belongs to server row
     * i, so the tap handler and filter read any field with one index. Location entries have their
     * commas replaced by an apostrophe.
     */
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageServicesNameArrayListForClick;
    ArrayList<String> ImageCateNameArrayListForClick;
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






    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * recyclerViewadapter shows the full list and recyclerViewadapter1 shows the filtered one. The
     * tap handler compares the installed adapter to each by reference to decide which set of lists
     * a position refers to.
     */
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.Adapter recyclerViewadapter1;

    /**
     * Adapter position of the last tapped row, as reported by RecyclerView.
     */
    int RecyclerViewItemPosition;

    /**
     * The filtered copies, filled only by filter. Entry k is the k-th matching row, and each of
     * its fields is copied from the same full-list index.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageServicesNameArrayListForClick1;
    ArrayList<String> ImageCateNameArrayListForClick1;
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
     * Assigned in onPrepareOptionsMenu; the tap handler collapses this item after it opens an
     * entry dialog.
     */
    MenuItem searchItem;
    SearchView searchView;
    /**
     * Session email, read once in onCreateView and sent as the email request parameter.
     */
    private String email;
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * add and location hold the bracketed list strings built after loading; the floating button
     * passes them to LocationActivity.
     */
    private String add;
    private String location;
    public LawyerListFragment() {
        // Required empty public constructor
    }


    public String getLoc() {
        return location;
    }


    public void setLoc(String loc) {
        this.location = loc;
    }

    public String getadd() {
        return add;
    }


    public void setadd(String add) {
        this.add = add;
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LawyerListFragment.
     */
    public static LawyerListFragment newInstance(String param1, String param2) {
        LawyerListFragment fragment = new LawyerListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments exist only when the fragment was made through newInstance; with the empty
        // constructor both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    SessionManager session;
    View rootView;
  private FloatingActionButton button1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this call the fragment would not receive onPrepareOptionsMenu, which is where
        // the search view gets its listeners.
        setHasOptionsMenu(true);

        session = new SessionManager(getActivity().getApplicationContext());


        HashMap<String, String> user = session.getUserDetails();

        // The email is read once per view creation, so a later change to the session is seen only
        // after the view is recreated.
        email = user.get("email");
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
shimmerRecyclerView =rootView.findViewById(R.id.recyclerviewhomeroom);
        button1=(FloatingActionButton)rootView.findViewById(R.id.fab);


        button1.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View view) {
                // Only runlawyers fills the location list. Before a response arrives, or after an
                // empty one, the button shows the nodata toast instead of opening
                // LocationActivity.
                if (!(ImageLocationNameArrayListForClick.isEmpty())) {

                    Intent intent = new Intent(getActivity(), LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // The "locc" and "add" extras carry the strings set after loading. For
                    // example, two locations give "[12.3'45.6, 7.8'9.0]".
                    bundle.putString("locc", getLoc());
                    bundle.putString("add", getadd());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater1 = getLayoutInflater();
                    // The custom toast view is inflated under the activity's
                    // custom_toast_layout_id view and attached with Toast.setView.
                    View layout = inflater1.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));


                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });
        // Every list is created here, before runlawyers is called at the end of this method, so
        // the response callback and the click handlers never meet a null list. Because new lists
        // are made on each view creation, a recreated view starts empty and loads again.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext= getActivity();
        //INITIALISING VOLLEY
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024); // 1MB cap
//Set up the network to use HttpURLConnection as the HTTP client.
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageServicesNameArrayListForClick = new ArrayList<>();
        ImageCateNameArrayListForClick= new ArrayList<>();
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
        ImageServicesNameArrayListForClick1 = new ArrayList<>();
        ImageCateNameArrayListForClick1 = new ArrayList<>();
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
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // With a cache size of 10000, rows that scroll out of view stay bound instead of being
        // recycled through the adapter.
        shimmerRecyclerView.setItemViewCacheSize(10000);
shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
    // onSingleTapUp returns true, so the detector reports true only on the up event of a single
    // tap. The other callbacks keep their default of false, so scrolls and flings never open the
    // dialog.
    GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener(){

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }

    });

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, final MotionEvent motionEvent) {

        // Null when the touch lands on empty space between or after rows; in that case nothing
        // happens.
        view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
            // Comparing adapters by reference picks the data source: the full-list adapter means
            // the position indexes the full lists.
            if(shimmerRecyclerView.getAdapter()==recyclerViewadapter) {
                //Getting position of item clicked
                RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                // RecyclerView reports NO_POSITION for a view being removed or laid out; such a
                // tap is ignored rather than used as an index.
                if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
//Getting selected position data
                String Gettitle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).toString().replace("%",",");
                String Geturl = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getservices = ImageServicesNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getcate = ImageCateNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getcontactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getarea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Gettimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Gettimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getholidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getaddress = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getdescription = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getlocation = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getuploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getdateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getflag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition).toString();
                String Getid = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition).toString();



                // The row's fields are stored in AppData before the dialog opens. Most dialog
                // buttons then start other screens without passing these values as intent extras.
                AppData.setposttitle(Gettitle);
                AppData.setpostowner(Getuploader);
                AppData.setpostarea(Getarea);
                AppData.setpostAddress(Getaddress);
                AppData.setpostContno(Getcontactno);
                // Apostrophes go back to commas, so a stored "12.3'45.6" is saved as "12.3,45.6".
                AppData.setpostlocation(Getlocation.replace("'",","));
                AppData.setpostid(Getid);
                AlertDialog.Builder alertCategoryBuilder = new AlertDialog.Builder(
                        getActivity(),R.style.AppTheme_Dark_Dialog2);
                alertCategoryBuilder.setTitle(Gettitle);
                alertCategoryBuilder.setIcon(android.R.drawable.ic_dialog_info);
                // The expiration date is shown exactly as the server sent it, without parsing.
                alertCategoryBuilder.setMessage("Expiration date: "+Getdateend);

                alertCategoryBuilder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a flag exactly equal to "2" leads to payment; any other value,
                        // including an empty one, shows the adnotexpr toast. Before
                        // PaymentActivity starts, the pay category is set to "Lawyers" and
                        // "type1", and renewedit is set to 0.
                        if(Getflag.equals("2")) {
                            MainActivity.setpaycat("Lawyers");
                            MainActivity.setpaycattype("type1");
                            AppData.renewedit = 0;
                            startActivity(new Intent(getContext(), PaymentActivity.class));
                        }
                        else {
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
                alertCategoryBuilder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(Getflag.equals("2")) {

                            // renewedit 1 marks the edit-and-renew path, in contrast to 0 on the
                            // plain Renew path. The post move value is set after startActivity
                            // returns.
                            AppData.renewedit = 1;
                            Intent i = new Intent(getActivity(), MainForm.class);
                            startActivity(i);
                            AppData.setpostmove("Lawyers");
                        }
                        else {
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

                alertCategoryBuilder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A second builder, local to this click, asks for confirmation; it shadows
                        // the outer builder of the same name.
                        AlertDialog.Builder alertCategoryBuilder = new AlertDialog.Builder(
                                getActivity(),R.style.AppTheme_Dark_Dialog2);

                        alertCategoryBuilder.setTitle("Are you sure?");
                        alertCategoryBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming on a flag of "2" only shows the adexpr toast. Any
                                // other flag opens PostLawyersActivity with the extra renew set to
                                // "deactive".
                                if(Getflag.equals("2")) {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                                else {
                                    Intent i = new Intent(getActivity(), PostLawyersActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("renew", "deactive");
                                    i.putExtras(b);
                                    startActivity(i);
                                }
                            }
                        }

                        );
                        // "No" only dismisses the confirmation; the entry dialog is already closed
                        // by then.
                        alertCategoryBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                        alertCategoryBuilder.show();

                    }
                });
                // A cancelable dialog can be closed by back or an outside touch without changing
                // any state; the AppData fields set above stay in place.
                alertCategoryBuilder.setCancelable(true);
                alertCategoryBuilder.show();
                // Collapses the search action view once the dialog is shown; the filtered adapter
                // stays installed until the search is closed or cleared.
                MenuItemCompat.collapseActionView(searchItem);


            }
            else if (shimmerRecyclerView.getAdapter()==recyclerViewadapter1){
                //Getting position of item clicked
                RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
//Getting selected position data
                String Gettitle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).toString().replace("%",",");
                String Geturl = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getservices = ImageServicesNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getcate = ImageCateNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getcontactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getarea = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Gettimem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Gettimem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getholidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getaddress = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getdescription = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getlocation = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getuploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getdateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getflag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition).toString();
                String Getid = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition).toString();

                AppData.setposttitle(Gettitle);
                AppData.setpostowner(Getuploader);
                AppData.setpostarea(Getarea);
                AppData.setpostAddress(Getaddress);
                AppData.setpostContno(Getcontactno);
                AppData.setpostlocation(Getlocation.replace("'",","));
                AppData.setpostid(Getid);
                AlertDialog.Builder alertCategoryBuilder = new AlertDialog.Builder(
                        getActivity(),R.style.AppTheme_Dark_Dialog2);
                alertCategoryBuilder.setTitle(Gettitle);
                alertCategoryBuilder.setIcon(android.R.drawable.ic_dialog_info);
                alertCategoryBuilder.setMessage("Expiration date: "+Getdateend);

                alertCategoryBuilder.setPositiveButton("Renew", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(Getflag.equals("2")) {
                            MainActivity.setpaycat("Lawyers");
                            MainActivity.setpaycattype("type1");
                            AppData.renewedit = 0;
                            startActivity(new Intent(getContext(), PaymentActivity.class));
                        }
                        else {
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
                alertCategoryBuilder.setNegativeButton("Edit and Renew", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(Getflag.equals("2")) {

                            AppData.renewedit = 1;
                            Intent i = new Intent(getActivity(), MainForm.class);
                            startActivity(i);
                            AppData.setpostmove("Lawyers");
                        }
                        else {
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

                alertCategoryBuilder.setNeutralButton("Deactivate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog.Builder alertCategoryBuilder = new AlertDialog.Builder(
                                getActivity(),R.style.AppTheme_Dark_Dialog2);

                        alertCategoryBuilder.setTitle("Are you sure?");
                        alertCategoryBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(Getflag.equals("2")) {
                                    LayoutInflater inflater = getLayoutInflater();
                                    View layout = inflater.inflate(R.layout.custom_toast,
                                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                                    TextView text = (TextView) layout.findViewById(R.id.text);
                                    text.setText(R.string.adexpr);

                                    Toast toast = new Toast(getActivity());
                                    toast.setDuration(Toast.LENGTH_LONG);
                                    toast.setView(layout);
                                    toast.show();
                                }
                                else {
                                    Intent i = new Intent(getActivity(), PostLawyersActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("renew", "deactive");
                                    i.putExtras(b);
                                    startActivity(i);
                                }
                            }
                        }

                        );
                        alertCategoryBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                        alertCategoryBuilder.show();

                    }
                });
                alertCategoryBuilder.setCancelable(true);
                alertCategoryBuilder.show();
                MenuItemCompat.collapseActionView(searchItem);

            }
        }
        // Returning false leaves every event to RecyclerView, so scrolling still works; the dialog
        // opens as a side effect of intercepting.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }


});








        // The load starts once per view creation, after every list and the layout manager exist.
        runlawyers();






        return rootView;

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so the listeners below are installed again on every
        // call.
        searchItem = menu.findItem(R.id.menu_search);

        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (query.isEmpty() && query.length() == 0) {
                    // An empty query shows the full list again through a new LawyersAdapter over
                    // ListOfdataAdapter, as set after loading.
                    recyclerViewadapter = new LawyersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);// set adapter on recyclerview
                } else {
                    // A non-empty query gets its first character upper-cased and the rest
                    // lower-cased, so "sMITH" becomes "Smith". filter matches without regard to
                    // case, so this change does not alter which rows match.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Same handling as submit, so results update on every keystroke; clearing the text
                // puts the full list back.
                if (query.isEmpty() && query.length() == 0) {
                    recyclerViewadapter = new LawyersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);// set adapter on recyclerview
                } else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search always installs a fresh LawyersAdapter over
                // ListOfdataAdapter, whatever was shown before.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new LawyersAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);// set adapter on recyclerview
                return true;
            }
        });
    }


    public void filter(String charText) {

        // case-insensitive substring match on titles
        List<String> result = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(charText), Pattern.CASE_INSENSITIVE))));

        // The filtered lists are cleared first, so the result of one search does not add to the
        // last.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        ImageAreaNameArrayListForClick1.clear();
        ImageContactnoNameArrayListForClick1.clear();
        ImageCateNameArrayListForClick1.clear();
        ImageUploaderNameArrayListForClick1.clear();


        {
            ImageDescriptionNameArrayListForClick1.clear();
            ImageTimem1NameArrayListForClick1.clear();
            ImageTimem2NameArrayListForClick1.clear();
            ImageAddressNameArrayListForClick1.clear();
            ImageHolidaysNameArrayListForClick1.clear();
            ImageLocationNameArrayListForClick1.clear();
            ImageDateendNameArrayListForClick1.clear();
            ImageFlagNameArrayListForClick1.clear();
            ImageIdNameArrayListForClick1.clear();
        }

        // Each search for an index starts just after the previous match. Because the matches
        // arrive in source order, duplicate titles map to distinct rows.
        int index = -1;
        for (int i = 0; i < result.size(); i++) {

            ImageTitleNameArrayListForClick1.add(result.get(i));
            // Example: titles [Ann, Bob, Ann] and the query "Ann" give two results. The first is
            // found at subList(0,3).indexOf = 0, so index is 0. The second is found at
            // subList(1,3).indexOf = 1, so index is 1 + 0 + 1 = 2.
            index = ImageTitleNameArrayListForClick.subList(index + 1, ImageTitleNameArrayListForClick.size()).indexOf(result.get(i)) + index + 1;
            String Image_URL  = ImageUrlNameArrayListForClick.get(index);
            String Image_Area  = ImageAreaNameArrayListForClick.get(index);
            String Image_Contactno  = ImageContactnoNameArrayListForClick.get(index);
            String Image_Cate  = ImageCateNameArrayListForClick.get(index);

            String Image_Uploader  = ImageUploaderNameArrayListForClick.get(index);

            ImageUrlNameArrayListForClick1.add(Image_URL);
            ImageAreaNameArrayListForClick1.add(Image_Area);
            ImageContactnoNameArrayListForClick1.add(Image_Contactno);
            ImageCateNameArrayListForClick1.add(Image_Cate);

            ImageUploaderNameArrayListForClick1.add(Image_Uploader);
            {
                String Image_Description  = ImageDescriptionNameArrayListForClick.get(index);
                String Image_Timem1  = ImageTimem1NameArrayListForClick.get(index);
                String Image_Timem2  = ImageTimem2NameArrayListForClick.get(index);
                String Image_Address  = ImageAddressNameArrayListForClick.get(index);
                String Image_Holidays  = ImageHolidaysNameArrayListForClick.get(index);
                String Image_Location  = ImageLocationNameArrayListForClick.get(index);
                String Image_Services  = ImageServicesNameArrayListForClick.get(index);

                String Image_Dateend  = ImageDateendNameArrayListForClick.get(index);
                String Image_Flag  = ImageFlagNameArrayListForClick.get(index);
                String Image_Id  = ImageIdNameArrayListForClick.get(index);

                ImageDescriptionNameArrayListForClick1.add(Image_Description);
                ImageTimem1NameArrayListForClick1.add(Image_Timem1);
                ImageTimem2NameArrayListForClick1.add(Image_Timem2);
                ImageAddressNameArrayListForClick1.add(Image_Address);
                ImageHolidaysNameArrayListForClick1.add(Image_Holidays);
                ImageLocationNameArrayListForClick1.add(Image_Location);
                ImageServicesNameArrayListForClick1.add(Image_Services);
                ImageDateendNameArrayListForClick1.add(Image_Dateend);
                ImageFlagNameArrayListForClick1.add(Image_Flag);
                ImageIdNameArrayListForClick1.add(Image_Id);
            }

        }

                // LawyerAdapter gets six of the filtered lists; the rest are read only by the tap
                // handler when this adapter is installed.
                recyclerViewadapter1 = new LawyerAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1, ImageCateNameArrayListForClick1,ImageUploaderNameArrayListForClick1, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter1);// set adapter on recyclerview
    }
    /**
     * Builds the POST request with its success and error callbacks and its parameters, picks or
     * creates the request queue, and enqueues one attempt. On API 19 and below, a Play Services
     * failure returns before anything is queued.
     */
    public void runlawyers() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("29","2"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The progress dialog is a shared static in AppData; both callbacks dismiss it if
                // it is showing and then clear the reference.
                if(AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                    AppData.progressDialog.dismiss();

                }
                AppData.progressDialog = null;
                Log.d("ContentValues", response);

                try {
                    // A response that is not a JSON array goes straight to the outer catch, which
                    // shows the no-data views.
                    JSONArray a = new JSONArray(response);
                    for(int j = 0;j < a.length(); j++){
                        AdItem adItem = new AdItem();

                        // row is the title count before this element, that is, the rows already
                        // loaded.
                        int row = ImageTitleNameArrayListForClick.size();
                        // getString throws JSONException when a key is missing. Keys are read in
                        // order, so the lists filled before the failing key already hold this row
                        // while the later ones do not. The catch then hands padRowLists row + 1,
                        // one more than the count before this element.
                        try {
                            JSONObject json = a.getJSONObject(j);
                            // Commas in titles become "%", and the tap handler reverses this for
                            // display.
                            adItem.setImageTitle(json.getString(Image_Name).replace(",","%"));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));
                            adItem.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            adItem.setServices(json.getString(Image_Services));
                            ImageServicesNameArrayListForClick.add(json.getString(Image_Services));
                            adItem.setCate(json.getString(Image_Cate));
                            ImageCateNameArrayListForClick.add(json.getString(Image_Cate));

                            adItem.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            adItem.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            adItem.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            adItem.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            adItem.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            adItem.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            adItem.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in locations become apostrophes, which keeps the entries
                            // separable when the list is turned into a string below.
                            adItem.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            adItem.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));
                            adItem.setDateend(json.getString(Image_Dateend));
                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));
                            adItem.setFlag(json.getString(Image_Flag));
                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));
                            adItem.setId(json.getString(Image_Id));
                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                             // The rate and totalr values go only into the AdItem; no parallel
                             // list keeps them, so the filtered view cannot show them.
                             adItem.setAvg(json.getString("rate"));
                            adItem.setTotal(json.getString("totalr"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            padRowLists(row + 1);
                        }

                        // The AdItem is added even when its element failed partway, with only the
                        // fields set before the failure.
                        ListOfdataAdapter.add(adItem);
                    }


                    // The adapter is installed once, after the whole array has been parsed,
                    // replacing any adapter a search may have set earlier.
                    recyclerViewadapter = new LawyersAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                    // ArrayList.toString joins entries with ", " inside brackets. For example,
                    // locations "1'2" and "3'4" become "[1'2, 3'4]". Commas inside values would
                    // otherwise look like separators.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // The button is shown and raised above the list only after a response has been
                    // parsed.
                    button1.setVisibility(View.VISIBLE);

                    button1.bringToFront();
                    // An empty array shows both no-data texts and hides the button again.
                    if(ImageTitleNameArrayListForClick.isEmpty()){
                        TextView nodata=(TextView) rootView.findViewById(R.id.nodataview);
                        TextView nodata1=(TextView) rootView.findViewById(R.id.nodata);
                        nodata1.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Not a JSON array: shown as an empty answer.
                    TextView nodata=(TextView) rootView.findViewById(R.id.nodataview);
                    TextView nodata1=(TextView) rootView.findViewById(R.id.nodata);
                    nodata1.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Errors dismiss the shared progress dialog the same way the success path does.
                if(AppData.progressDialog != null && AppData.progressDialog.isShowing()){
                    AppData.progressDialog.dismiss();

                }
                AppData.progressDialog = null;
                // Any exception while building the toast is dropped, for example when the fragment
                // is no longer attached to an activity.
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
                }
                catch (Exception e){}

            }
        }
        ){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the request body. Hashtable rejects null
                // values with a NullPointerException, so sha, state, city and email must all be
                // non-null by then.
                Map<String,String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());

                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email",email);
                return params;
            }
        };

        // On API 19 and below, the security provider is updated through Play Services and a stack
        // with TLSSocketFactory is built. A repairable error shows a notification and returns; an
        // unavailable service returns silently; in both cases no request is sent.
        if (Build.VERSION.SDK_INT <= 19)
        {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // A null rewriter leaves every URL unchanged.
            HurlStack.UrlRewriter urlRewriter = null;

            // Create SSL stack using our custom factory
            HurlStack stack = null;
            try {
                stack = new HurlStack(urlRewriter, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If TLSSocketFactory cannot be built, a default HurlStack is used instead, and
                // the request is still sent.
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            // Pass custom stack as param
            if (this.requestQueue == null) this.requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }
        else {
            if (this.requestQueue == null) this.requestQueue = Volley.newRequestQueue(getActivity());
        }
        // The timeout is TimeUnit.SECONDS.toMillis(30) = 30000 ms with 0 retries, so each call
        // makes one attempt; with no retries the backoff multiplier has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int)TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both callbacks on the main thread, which lets them touch views directly.
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Passes all sixteen full lists to RowLists.padTo with the target size; the response loop
     * calls this after an element fails to parse.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageServicesNameArrayListForClick, ImageCateNameArrayListForClick,
                ImageContactnoNameArrayListForClick, ImageAreaNameArrayListForClick,
                ImageTimem1NameArrayListForClick, ImageTimem2NameArrayListForClick,
                ImageHolidaysNameArrayListForClick, ImageAddressNameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageLocationNameArrayListForClick,
                ImageUploaderNameArrayListForClick, ImageDateendNameArrayListForClick,
                ImageFlagNameArrayListForClick, ImageIdNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatchers when the fragment is destroyed. The field keeps
        // the stopped queue, so a later runlawyers on the same instance would reuse it.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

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
}
