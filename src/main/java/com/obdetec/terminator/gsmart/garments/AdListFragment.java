/*
 * Loads garment-store ads from the server in one Volley POST that sends the session email, state
 * and city, and shows them in a shimmer RecyclerView. From that list the user can search, tap an
 * ad to open a renew, edit or deactivate dialog, or open a map of every ad location. onCreateView
 * creates all state and wires the listeners, then calls rungarments. Its response handler fills
 * one GarmentAd per ad plus twenty-one parallel string lists that share one index per ad. filter
 * copies matching rows into a second set of lists ending in 1 and swaps adapters, and the tap
 * handler picks the list set by checking which adapter is attached.
 */
package com.obdetec.terminator.gsmart.garments;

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
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdListFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * loc and add hold the location list and the title list flattened with List.toString, for
     * example "[12.9'77.5, 13.0'77.6]". The load handler sets them after each successful parse,
     * and the floating button passes them to LocationActivity.
     */
    private String loc, add;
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

    /**
     * Opens LocationActivity. The load handler shows it once data arrives and hides it again when
     * the array is empty or the response is not a JSON array.
     */
    private FloatingActionButton button1;

    /**
     * Target of onButtonPressed; onDetach sets it to null so a detached fragment stops calling
     * into its host.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Android recreates fragments through this no-argument constructor, so any input has to come
     * from the arguments bundle that newInstance sets.
     */
    public AdListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle. A bundle given to setArguments is kept when the
     * fragment is recreated, and onCreate reads it back from there.
     */
    public static AdListFragment newInstance(String param1, String param2) {
        AdListFragment fragment = new AdListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance; both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    /**
     * Child row found under the latest intercepted touch; it is a field so the anonymous touch
     * listener can assign it.
     */
    View view;

    /**
     * Created on the first rungarments call and reused after that. onDestroy stops it and sets it
     * to null, so a later call builds a new queue.
     */
    RequestQueue requestQueue;

    private String email;

    StringRequest RequestOfJSonArray;
    View rootView;
    /**
     * Supplies the email that every request built by rungarments posts to the server.
     */
    SessionManager session;
    /**
     * Shows the ads. Its current adapter tells the tap handler whether the full lists or the
     * filtered lists are on screen.
     */
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * Full-list adapter over ListOfdataAdapter. It is rebuilt after each load, on an empty query
     * and when search closes, and the tap handler compares it by identity.
     */
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Filtered adapter that filter builds over six of the filtered lists; the tap handler also
     * compares it by identity.
     */
    RecyclerView.Adapter recyclerViewadapter1;
    /**
     * One GarmentAd per element of the response array, including ads whose parsing stopped early,
     * so position i here matches index i of the full parallel lists.
     */
    List<GarmentAd> ListOfdataAdapter;

    /**
     * JSON keys read from each ad object in the response; "rate" and "totalr" are read as literals
     * in rungarments instead.
     */
    String Image_Name = "name";
    String Image_URL = "image";

    String Image_Category = "category";

    String Image_Contactno = "contactno";

    String Image_Area = "area";

    String Image_Timem1 = "timem1";

    String Image_Timem2 = "timem2";

    String Image_Timee1 = "timee1";

    String Image_Timee2 = "timee2";

    String Image_Mensw = "mensw";
    String Image_Womensw = "womensw";
    String Image_Kidsw = "kidsw";
    String Image_Brands = "brands";

    String Image_Holidays = "holidays";

    String Image_Address = "address";

    String Image_Description = "description";

    String Image_Location = "location";

    String Image_Uploader = "uploader";

    String Image_Dateend = "dateend";

    String Image_Flag = "flag";

    String Image_Id = "id";

    /**
     * Full parallel lists: index i of every list is one field of the i-th ad in the response.
     * rungarments keeps all of them the same length by padding after a parse failure, and both
     * filter and the tap handler depend on that alignment.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;

    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageCategoryNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageTimee1NameArrayListForClick;
    ArrayList<String> ImageTimee2NameArrayListForClick;
    ArrayList<String> ImageMenswNameArrayListForClick;
    ArrayList<String> ImageWomenswNameArrayListForClick;
    ArrayList<String> ImageKidswNameArrayListForClick;
    ArrayList<String> ImageBrandsNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageDateendNameArrayListForClick;
    ArrayList<String> ImageFlagNameArrayListForClick;
    ArrayList<String> ImageIdNameArrayListForClick;

    /**
     * Filtered parallel lists, cleared and refilled by filter; index i here is row i of
     * recyclerViewadapter1.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    ArrayList<String> ImageCategoryNameArrayListForClick1;
    ArrayList<String> ImageAreaNameArrayListForClick1;
    ArrayList<String> ImageTimem1NameArrayListForClick1;
    ArrayList<String> ImageTimem2NameArrayListForClick1;
    ArrayList<String> ImageTimee1NameArrayListForClick1;
    ArrayList<String> ImageTimee2NameArrayListForClick1;
    ArrayList<String> ImageMenswNameArrayListForClick1;
    ArrayList<String> ImageWomenswNameArrayListForClick1;
    ArrayList<String> ImageKidswNameArrayListForClick1;
    ArrayList<String> ImageBrandsNameArrayListForClick1;
    ArrayList<String> ImageHolidaysNameArrayListForClick1;
    ArrayList<String> ImageContactnoNameArrayListForClick1;
    ArrayList<String> ImageDescriptionNameArrayListForClick1;
    ArrayList<String> ImageAddressNameArrayListForClick1;
    ArrayList<String> ImageLocationNameArrayListForClick1;
    ArrayList<String> ImageUploaderNameArrayListForClick1;
    ArrayList<String> ImageDateendNameArrayListForClick1;
    ArrayList<String> ImageFlagNameArrayListForClick1;
    ArrayList<String> ImageIdNameArrayListForClick1;

    /**
     * Assigned in onPrepareOptionsMenu and collapsed by the tap handler after it opens the dialog.
     */
    MenuItem searchItem;

    SearchView searchView;

    /**
     * Adapter position of the last tapped row. It indexes whichever list set matches the adapter
     * that is attached.
     */
    int RecyclerViewItemPosition;
    Cache cache;
    Context mContext;
    Network network;
    /**
     * Builds the view, reads the session email, creates every list and the tap listener, then
     * starts the load. setHasOptionsMenu is what makes the menu callbacks, and so
     * onPrepareOptionsMenu, run for this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The user details are read once per view creation, and the email taken here goes into
        // every params map that getParams builds later.
        session = new SessionManager(getActivity().getApplicationContext());
        HashMap<String,String> user= session.getUserDetails();
        email = user.get("email");
        // This layout holds the shimmer list, the floating button and the nodataview and nodata
        // text views that the load handler shows.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);

        button1 = rootView.findViewById(R.id.fab);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // After a load the location list has one entry per ad. It is empty if nothing has
                // loaded yet, if the array was empty, if the response was not a JSON array or if
                // the request failed, and in those cases a toast is shown instead of opening the
                // map screen.
                if(!(ImageLocationNameArrayListForClick.isEmpty())) {

                    Intent myIntent = new Intent(getActivity(),
                            LocationActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are the flattened strings set by the load handler. Commas inside
                    // entries were already swapped for other characters, so the ", " separator is
                    // the only comma-space left between entries.
                    bundle.putString("locc",getLoc());
                    bundle.putString("add",getadd());
                    myIntent.putExtras(bundle);
                    startActivity(myIntent);
                }
                else
                {
                    // Custom toast: the layout is inflated with the activity's toast container as
                    // parent root, and the nodata string is put in its TextView.
                    LayoutInflater inflater = getLayoutInflater();

                    //Inflate the Layout XML we created
                    View view1 = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    //Add some text to the TextView.
                    TextView toast = (TextView) view1.findViewById(R.id.text);
                    toast.setText(R.string.nodata);
                    //Create the Toast to display on the screen
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(view1);
                    t.show();
                }
            }
        });

        // Every list is created fresh, so a recreated view starts empty and rungarments appends to
        // clean lists; the tap listener and filter read these same objects.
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
        ImageMenswNameArrayListForClick = new ArrayList<>();
        ImageWomenswNameArrayListForClick = new ArrayList<>();
        ImageTimee1NameArrayListForClick = new ArrayList<>();
        ImageTimee2NameArrayListForClick = new ArrayList<>();
        ImageKidswNameArrayListForClick = new ArrayList<>();
        ImageBrandsNameArrayListForClick = new ArrayList<>();


        // Filtered lists start empty; filter clears and refills them on each non-empty query.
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
        ImageMenswNameArrayListForClick1 = new ArrayList<>();
        ImageWomenswNameArrayListForClick1 = new ArrayList<>();
        ImageTimee1NameArrayListForClick1 = new ArrayList<>();
        ImageTimee2NameArrayListForClick1 = new ArrayList<>();
        ImageKidswNameArrayListForClick1 = new ArrayList<>();
        ImageBrandsNameArrayListForClick1 = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        // Tells RecyclerView that changes to the adapter's content do not change the view's own
        // size, so updates need no full layout pass.
        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Keeps up to 10000 off-screen row views in the cache instead of recycling them, so
        // scrolling back reuses views that are already bound.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        // Row taps are caught by intercepting touches on the whole list, not by click listeners
        // inside the adapters.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Because onSingleTapUp returns true, onTouchEvent returns true only on the up event
            // of a tap, so scrolls and long presses never open the dialog.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent e) {

                    return true;
                }

            });

            // Runs for each touch before the rows see it. It always returns false, so the rows
            // still receive every event.
            @Override public boolean onInterceptTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

                // findChildViewUnder returns null when the touch lands between rows or beyond the
                // last one, and the tap logic is then skipped.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {
                    // Identity check against the full adapter, so positions index the full lists.
                    // Example: tapping the third row of the unfiltered list reads index 2 of every
                    // full list.
                    if (shimmerRecyclerView.getAdapter()==recyclerViewadapter) {
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        // NO_POSITION comes back for a row that is being removed or is not yet
                        // laid out; returning false ignores that tap.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String category = ImageCategoryNameArrayListForClick.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick.get(RecyclerViewItemPosition);
                        String mensw = ImageMenswNameArrayListForClick.get(RecyclerViewItemPosition);
                        String womensw = ImageWomenswNameArrayListForClick.get(RecyclerViewItemPosition);
                        String kidsw = ImageKidswNameArrayListForClick.get(RecyclerViewItemPosition);
                        String brands = ImageBrandsNameArrayListForClick.get(RecyclerViewItemPosition);
                        String timee1 = ImageTimee1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String timee2 = ImageTimee2NameArrayListForClick.get(RecyclerViewItemPosition);

                        // AppData receives the tapped row's title, uploader, area, address,
                        // contact number, location and id. The intents started from the dialog
                        // carry no row values, only the renew extra or nothing.
                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        // Locations were stored with apostrophes in place of commas, and this
                        // restores them: "12.9'77.5" becomes "12.9,77.5".
                        AppData.setpostlocation(location.replace("'",","));
                        AppData.setpostid(id);
                        // A new builder for each tap, so each dialog's buttons are bound to this
                        // row's flag and id.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        confirm(alertDialogBuilder,title,dateend,flag,id);
                        // Collapses the expanded search action view once the dialog has been
                        // shown.
                        MenuItemCompat.collapseActionView(searchItem);

                    }

                    else if (shimmerRecyclerView.getAdapter()==recyclerViewadapter1) {
                        // Same steps as the branch above, but positions index the filtered lists,
                        // whose row i is the i-th match that filter found.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                        String title = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition).replace("%",",");
                        String url = ImageUrlNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String category = ImageCategoryNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String contactno = ImageContactnoNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String area = ImageAreaNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem1 = ImageTimem1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timem2 = ImageTimem2NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String holidays = ImageHolidaysNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String address = ImageAddressNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String description = ImageDescriptionNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String location = ImageLocationNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String uploader = ImageUploaderNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String dateend = ImageDateendNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String flag = ImageFlagNameArrayListForClick1.get(RecyclerViewItemPosition);
                        final String id = ImageIdNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String mensw = ImageMenswNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String womensw = ImageWomenswNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String kidsw = ImageKidswNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String brands = ImageBrandsNameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timee1 = ImageTimee1NameArrayListForClick1.get(RecyclerViewItemPosition);
                        String timee2 = ImageTimee2NameArrayListForClick1.get(RecyclerViewItemPosition);

                        AppData.setposttitle(title);
                        AppData.setpostowner(uploader);
                        AppData.setpostarea(area);
                        AppData.setpostAddress(address);
                        AppData.setpostContno(contactno);
                        AppData.setpostlocation(location.replace("'",","));
                        AppData.setpostid(id);
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                        confirm(alertDialogBuilder,title,dateend,flag,id);
                        MenuItemCompat.collapseActionView(searchItem);
                    }

                }

                // Never intercepts: the dialog opens as a side effect and the row keeps receiving
                // the touch.
                return false;
            }

            // RecyclerView only routes events here after onInterceptTouchEvent returns true, which
            // never happens, so this stays empty.
            @Override public void onTouchEvent(RecyclerView Recyclerview, MotionEvent motionEvent) {

            }

            @Override public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

        });

        // Runs last, because the response handler writes into the lists, the list view and the
        // button set up above.
        rungarments();

        // Called with "3", the same first argument that rungarments passes to
        // ApiEndpoints.getMethod.
        MainActivity.instance.getCatType("3");

        return rootView;
    }
    /**
     * Builds and shows the ad dialog with three buttons, each branching on flag. Only the exact
     * value "2" lets Renew and Edit and Renew go ahead, and only other values start a
     * deactivation. The final parameters are captured by the anonymous listeners.
     */
    private void confirm(AlertDialog.Builder as,final String title, final String dateend, final String flag,final String id) {
        as.setTitle(title);
        as.setIcon(android.R.drawable.ic_dialog_info);
        // dateend is shown exactly as the server sent it, with no parsing.
        as.setMessage("Expiration date: "+dateend);

        as.setPositiveButton("Renew",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,	int which) {
                // String equality, so only the exact text "2" takes this branch. Any other value,
                // including the empty string of a padded row, shows the adnotexpr toast instead.
                if (flag.equals("2")) {
                    // Category type "0" renews straight away in PostGarmentActivity with the extra
                    // renew=renew. Any other type goes through PaymentActivity.
                    if (MainActivity.getcattype().equals("0")) {
                        Intent i = new Intent(GsmartApplication.getAppContext(),
                                PostGarmentActivity.class);
                        Bundle b = new Bundle();
                        b.putString("renew", "renew");
                        i.putExtras(b);
                        startActivity(i);
                    }
                    else
                    {
                        MainActivity.setpaycat("Garment Stores");
                        // The pay category type is the category type with "type" in front: "3"
                        // gives "type3".
                        MainActivity.setpaycattype("type"+MainActivity.getcattype());
                        // renewedit is 0 for a plain renewal; Edit and Renew sets it to 1 before
                        // opening MainForm.
                        AppData.renewedit =0;
                        Intent details_Intent = new Intent(
                                getContext(),
                                PaymentActivity.class);
                        startActivity(details_Intent);
                    }
                } else {

                    LayoutInflater inflater = getLayoutInflater();

                    //Inflate the Layout XML we created
                    View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    //Add some text to the TextView.
                    TextView toast = (TextView) view.findViewById(R.id.text);
                    toast.setText(R.string.adnotexpr);
                    //Create the Toast to display on the screen
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(view);
                    t.show();
                }
            }
        });

        // With flag "2" this opens MainForm with renewedit set to 1 and passes "Garment Stores" to
        // AppData.setpostmove. Any other flag shows the same adnotexpr toast as Renew.
        as.setNegativeButton("Edit and Renew",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,	int which) {
                if (flag.equals("2")) {


                    AppData.renewedit =1;
                    Intent details_Intent = new Intent(
                            getActivity(),
                            MainForm.class);
                    startActivity(details_Intent);

                    AppData.setpostmove("Garment Stores");
                } else {
                    LayoutInflater inflater = getLayoutInflater();

                    //Inflate the Layout XML we created
                    View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    //Add some text to the TextView.
                    TextView toast = (TextView) view.findViewById(R.id.text);
                    toast.setText(R.string.adnotexpr);
                    //Create the Toast to display on the screen
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(view);
                    t.show();
                }
            }
        });

        // Deactivate asks again in a second dialog, and nothing happens until Yes is pressed
        // there.
        as.setNeutralButton("Deactivate",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,	int which) {


                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                alertDialogBuilder.setTitle("Are you sure?");

                alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The test is reversed here: flag "2" only shows the adexpr toast, and
                        // every other flag starts PostGarmentActivity with renew=deactive.
                        if (flag.equals("2")) {

                            LayoutInflater inflater = getLayoutInflater();

                            //Inflate the Layout XML we created
                            View view = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            //Add some text to the TextView.
                            TextView toast = (TextView) view.findViewById(R.id.text);
                            toast.setText(R.string.adexpr);
                            //Create the Toast to display on the screen
                            Toast t = new Toast(getActivity());
                            t.setDuration(Toast.LENGTH_LONG);
                            t.setView(view);
                            t.show();
                        } else {

                            // The intent carries only renew=deactive; the tapped ad's id was put
                            // in AppData by the tap handler.
                            Intent details_Intent = new Intent(
                                    getActivity(),
                                    PostGarmentActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "deactive");
                            details_Intent.putExtras(b);
                            startActivity(details_Intent);



                        }
                    }
                });

                // No only dismisses this second dialog; the first one already closed when its
                // Deactivate button was pressed.
                alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.show();


            }
        });
        // The back key closes the dialog without running any button handler.
        as.setCancelable(true);
        as.show();
    }

    /**
     * Forwards the URI only when a listener is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Runs each time the menu is prepared and replaces both search listeners. searchItem is
     * assigned in the same expression so that the tap handler can collapse it.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem = menu.findItem(R.id.menu_search));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {


            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full list with a new GarmentsAdapter over
                // ListOfdataAdapter. The filtered lists keep their last contents until the next
                // filter call.
                if(query.isEmpty() && query.length() == 0)
                {
                    recyclerViewadapter = new GarmentsAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    // Refreshes the attached full adapter, if there is one, before filter swaps in
                    // the filtered adapter.
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // First letter upper case and the rest lower case, so "kIDS" becomes "Kids". A
                    // single letter "k" becomes "K", since substring(1) is then empty. filter
                    // ignores case either way.
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }

            // Same handling as submit, so the list is filtered again on every keystroke.
            @Override
            public boolean onQueryTextChange(String query) {
                if(query.isEmpty() && query.length() == 0)
                {
                    recyclerViewadapter = new GarmentsAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                }else {
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    query = query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);
                }
                return true;
            }
        });

        // Closing search always rebuilds the full adapter, whatever the last query was.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Refreshes whichever full adapter was last built before it is replaced by a new
                // one over the same ListOfdataAdapter.
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();

                recyclerViewadapter = new GarmentsAdapter(ListOfdataAdapter, getActivity());
                shimmerRecyclerView.setAdapter(recyclerViewadapter);

                return true;
            }
        });
    }
    /**
     * Copies every ad whose title contains text into the filtered lists and attaches a
     * GarmentsListAdapter over them. Guava's Predicates.contains looks for the pattern anywhere in
     * the title, and LITERAL makes characters such as "." or "(" match only themselves. Titles
     * still hold "%" where the server sent commas, so a query with a comma matches no such title.
     */
    public void filter(String text){

        // The search text is matched literally, ignoring case
        List<String> temp = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(text, Pattern.LITERAL|Pattern.CASE_INSENSITIVE))));
        // All twenty-one filtered lists are cleared, so after this call they hold only the current
        // query's matches.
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
        ImageMenswNameArrayListForClick1.clear();
        ImageWomenswNameArrayListForClick1.clear();
        ImageTimee1NameArrayListForClick1.clear();
        ImageTimee2NameArrayListForClick1.clear();
        ImageKidswNameArrayListForClick1.clear();
        ImageBrandsNameArrayListForClick1.clear();
        // adding data to array list
        int from = 0;
        // Collections2.filter keeps the full-list order, so each match in temp is looked up only
        // past the previous match.
        for (int i = 0; i < temp.size(); i++) {
            ImageTitleNameArrayListForClick1.add(temp.get(i));
            // z maps the i-th match back to its full-list index by searching from the previous
            // match onward, so equal titles map to successive rows. Example: titles [Aa, Bb, Aa]
            // and query "A" give temp [Aa, Aa]. The first lookup finds 0 and sets from to 1. The
            // second searches [Bb, Aa], finds 1 and adds from to reach index 2.
            int z = ImageTitleNameArrayListForClick.subList(from, ImageTitleNameArrayListForClick.size()).indexOf(temp.get(i)) + from;
            from = z + 1;

            // Every field of row z is copied, which keeps index i aligned across all filtered
            // lists so the tap handler can read any of them at the tapped position.
            String url = ImageUrlNameArrayListForClick.get(z);
            String area = ImageAreaNameArrayListForClick.get(z);
            String contactno = ImageContactnoNameArrayListForClick.get(z);
            String category = ImageCategoryNameArrayListForClick.get(z);
            String uploader = ImageUploaderNameArrayListForClick.get(z);

            ImageUrlNameArrayListForClick1.add(url);
            ImageAreaNameArrayListForClick1.add(area);
            ImageContactnoNameArrayListForClick1.add(contactno);
            ImageCategoryNameArrayListForClick1.add(category);
            ImageUploaderNameArrayListForClick1.add(uploader);




            String description = ImageDescriptionNameArrayListForClick.get(z);
            String timem1 = ImageTimem1NameArrayListForClick.get(z);
            String timem2 = ImageTimem2NameArrayListForClick.get(z);
            String address = ImageAddressNameArrayListForClick.get(z);
            String holidays = ImageHolidaysNameArrayListForClick.get(z);
            String location = ImageLocationNameArrayListForClick.get(z);
            String dateend = ImageDateendNameArrayListForClick.get(z);
            String flag = ImageFlagNameArrayListForClick.get(z);
            String id = ImageIdNameArrayListForClick.get(z);
            String mensw = ImageMenswNameArrayListForClick.get(z);
            String timee1 = ImageTimee1NameArrayListForClick.get(z);
            String timee2 = ImageTimee2NameArrayListForClick.get(z);
            String womensw = ImageWomenswNameArrayListForClick.get(z);
            String kidsw = ImageKidswNameArrayListForClick.get(z);
            String brands = ImageBrandsNameArrayListForClick.get(z);


            ImageDescriptionNameArrayListForClick1.add(description);
            ImageTimem1NameArrayListForClick1.add(timem1);
            ImageTimem2NameArrayListForClick1.add(timem2);
            ImageAddressNameArrayListForClick1.add(address);
            ImageHolidaysNameArrayListForClick1.add(holidays);
            ImageLocationNameArrayListForClick1.add(location);
            ImageDateendNameArrayListForClick1.add(dateend);
            ImageFlagNameArrayListForClick1.add(flag);
            ImageIdNameArrayListForClick1.add(id);
            ImageMenswNameArrayListForClick1.add(mensw);
            ImageTimee1NameArrayListForClick1.add(timee1);
            ImageTimee2NameArrayListForClick1.add(timee2);
            ImageWomenswNameArrayListForClick1.add(womensw);
            ImageKidswNameArrayListForClick1.add(kidsw);
            ImageBrandsNameArrayListForClick1.add(brands);


        }
        // The filtered adapter gets only the title, URL, area, contact number, category and
        // uploader lists; the tap handler reads the other fields straight from the lists.
        recyclerViewadapter1 = new GarmentsListAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,ImageAreaNameArrayListForClick1,ImageContactnoNameArrayListForClick1,ImageCategoryNameArrayListForClick1,ImageUploaderNameArrayListForClick1,getActivity());
        shimmerRecyclerView.setAdapter(recyclerViewadapter1);


    }

    /**
     * Sends one POST with sha, state, city and email to the URL from ApiEndpoints.getMethod and
     * fills the lists from the reply. On API 19 and below it first updates the security provider
     * and builds a stack on TLSSocketFactory. If the provider update fails, it returns without
     * sending anything.
     */
    public void rungarments(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("3", "2"), new Response.Listener<String>() {


            @Override
            public void onResponse(String response) {
                // The progress dialog is shared through AppData. It is dismissed only while it is
                // still showing, and it is set to null in both the success and the error path.
                if (!(AppData.progressDialog== null) && AppData.progressDialog.isShowing()){
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
                Log.d("ContentValues", response );
                try {
                    // The response must be a JSON array of ad objects. Anything else lands in the
                    // outer catch: no adapter is set, the button is hidden and the no-data
                    // views are shown.
                    JSONArray array = new JSONArray(response);

                    for (int i = 0; i < array.length(); i++) {


                        GarmentAd losupreview = new GarmentAd();
                        // The length every full list must reach once this ad is done: one more
                        // than the current title count. Example: after three complete ads, rowEnd
                        // is 4.
                        int rowEnd = ImageTitleNameArrayListForClick.size() + 1;

                        // A missing key stops filling this ad at that field. The lists not reached
                        // get an empty string, and the GarmentAd is still added below with the
                        // fields set so far.
                        try {

                            JSONObject json = array.getJSONObject(i);

                            // Commas in titles become "%" for the same reason: setadd stores the
                            // title list through List.toString, and its ", " separator must stay
                            // unambiguous. For example "Kids, Women" is kept as "Kids% Women". The
                            // "%" stays in the title shown in the lists and in the search; the tap
                            // handler turns it back into a comma for the dialog and setposttitle.
                            losupreview.setImageTitle(json.getString(Image_Name).replace(",","%"));

                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",","%"));

                            losupreview.setImageUrl(json.getString(Image_URL));

                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                            losupreview.setCategory(json.getString(Image_Category));

                            ImageCategoryNameArrayListForClick.add(json.getString(Image_Category));

                            losupreview.setContactno(json.getString(Image_Contactno));

                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));

                            losupreview.setArea(json.getString(Image_Area));

                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));

                            losupreview.setTimem1(json.getString(Image_Timem1));

                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                            losupreview.setTimem2(json.getString(Image_Timem2));

                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));

                            losupreview.setHolidays(json.getString(Image_Holidays));

                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));

                            losupreview.setAddress(json.getString(Image_Address));

                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));

                            losupreview.setMensw(json.getString(Image_Mensw));

                            ImageMenswNameArrayListForClick.add(json.getString(Image_Mensw));

                            losupreview.setWomensw(json.getString(Image_Womensw));

                            ImageWomenswNameArrayListForClick.add(json.getString(Image_Womensw));

                            losupreview.setTimee1(json.getString(Image_Timee1));

                            ImageTimee1NameArrayListForClick.add(json.getString(Image_Timee1));

                            losupreview.setTimee2(json.getString(Image_Timee2));

                            ImageTimee2NameArrayListForClick.add(json.getString(Image_Timee2));

                            losupreview.setKidsw(json.getString(Image_Kidsw));

                            ImageKidswNameArrayListForClick.add(json.getString(Image_Kidsw));

                            losupreview.setBrands(json.getString(Image_Brands));

                            ImageBrandsNameArrayListForClick.add(json.getString(Image_Brands));

                            losupreview.setDescription(json.getString(Image_Description));

                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                            // Commas in locations become apostrophes, keeping them out of the
                            // flattened string that setLoc builds. Example: "12.9,77.5" is stored
                            // as "12.9'77.5", and the tap handler turns it back.
                            losupreview.setLocation(json.getString(Image_Location).replace(",","'"));

                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));

                            losupreview.setUploader(json.getString(Image_Uploader));
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                            losupreview.setDateend(json.getString(Image_Dateend));

                            ImageDateendNameArrayListForClick.add(json.getString(Image_Dateend));

                            losupreview.setFlag(json.getString(Image_Flag));

                            ImageFlagNameArrayListForClick.add(json.getString(Image_Flag));

                            losupreview.setId(json.getString(Image_Id));

                            ImageIdNameArrayListForClick.add(json.getString(Image_Id));

                            // rate and totalr go only into the GarmentAd, so a missing one leaves
                            // every parallel list complete.
                            losupreview.setAvg(json.getString("rate"));
                            losupreview.setTotal(json.getString("totalr"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Brings every full list up to rowEnd so they all stay the same
                            // length. Example: with three rows stored, an ad missing "area" has
                            // already added a fourth title, URL, category and contact number, so
                            // the other seventeen lists each get an empty string. If only "rate"
                            // or "totalr" is missing, all lists already hold four entries and
                            // nothing changes.
                            padFullLists(rowEnd);
                        }
                        // Added even after a failure, so ListOfdataAdapter keeps one entry per
                        // array element, in step with the padded lists.
                        ListOfdataAdapter.add(losupreview);
                    }

                    // This first adapter is built from the GarmentAd objects. Search results use
                    // the parallel lists instead.
                    recyclerViewadapter = new GarmentsAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);
                    // Both strings are flattened after the whole array is parsed, so they cover
                    // every ad, with "" entries for padded rows.
                    setLoc(ImageLocationNameArrayListForClick.toString());
                    setadd(ImageTitleNameArrayListForClick.toString());
                    // bringToFront draws the button above the list that was just filled.
                    button1.setVisibility(View.VISIBLE);
                    button1.bringToFront();

                    // An empty array still reaches this point with an empty adapter attached. The
                    // no-data views are shown and the button is hidden.
                    if (ImageTitleNameArrayListForClick.isEmpty())
                    {
                        TextView nodata = (TextView)rootView.findViewById(R.id.nodataview);
                        TextView nodata2 = (TextView)rootView.findViewById(R.id.nodata);
                        nodata2.setVisibility(View.VISIBLE);
                        nodata.setVisibility(View.VISIBLE);
                        button1.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    // Reached when the response is not a JSON array; no adapter is attached by
                    // this call.
                    e.printStackTrace();
                    rootView.findViewById(R.id.nodataview).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                    button1.setVisibility(View.GONE);
                }

            }
        }, new Response.ErrorListener() {
            // Timeouts and network or server errors arrive here. The progress dialog is cleared
            // just as on success and a nonet2 toast is shown, while the lists and views stay
            // unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {

                if (!(AppData.progressDialog== null) && AppData.progressDialog.isShowing()){
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;

                View view;
                // The empty catch swallows any exception raised while showing the toast, for
                // example when getActivity() returns null after the fragment has been detached.
                try {
                    LayoutInflater inflater = getLayoutInflater();

                    //Inflate the Layout XML we created
                    view = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    //Add some text to the TextView.
                    TextView toast = (TextView) view.findViewById(R.id.text);
                    toast.setText(R.string.nonet2);
                    //Create the Toast to display on the screen
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(view);
                    t.show();

                }catch (Exception e1) {

                }

            }
        }) {
            // Volley calls this when it builds the request body, so the AppData values and email
            // are read at send time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable.put throws NullPointerException on a null value, so sha, state, city
                // and email must all be set before the request is sent.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("state_id", AppData.getpoststate());
                params.put("city_id", AppData.getpostcity());
                params.put("email", email);

                //returning parameter
                return params;
            }};


        // On API 19 and below, a failed provider update ends the method before any request is
        // queued. Only the repairable case gives the user a Play services notification.
        if (Build.VERSION.SDK_INT <= 19) {
            // Following will ensure that the TLS 1.2 is added as a supported protocol if the ProviderInstaller reports a
            // successful updating of the security provider.
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // If TLSSocketFactory cannot be built, a default HurlStack is used and the request is
            // still sent.
            HurlStack stack;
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
            // The queue is created once and then reused, so a stack built on a later call is not
            // used while a queue exists.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        }else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }

        // DefaultRetryPolicy(30000, 0, 1) means no retries and a backoff multiplier of 1, so one
        // attempt that exceeds the timeout goes straight to onErrorResponse.
        int socketTimeout = 30000;//30 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1);

        RequestOfJSonArray.setRetryPolicy(policy);

        // Adding the StringRequest object into requestQueue.
        requestQueue.add(RequestOfJSonArray);

    }

    // Pads every full list up to size with empty strings.
    private void padFullLists(int size) {
        // All twenty-one full lists have to be passed here; any list left out would fall out of
        // step with the others after an ad fails to parse.
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageCategoryNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageMenswNameArrayListForClick,
                ImageWomenswNameArrayListForClick, ImageTimee1NameArrayListForClick,
                ImageTimee2NameArrayListForClick, ImageKidswNameArrayListForClick,
                ImageBrandsNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick,
                ImageDateendNameArrayListForClick, ImageFlagNameArrayListForClick,
                ImageIdNameArrayListForClick);
    }

    /**
     * Drops the listener so onButtonPressed does nothing once the fragment has left its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }



    /**
     * Lets the host receive URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stopping the queue halts its dispatcher threads when the fragment is destroyed. Setting it
     * to null makes any later rungarments call build a new queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
