/*
 * Loads a list of listings filtered by the speciality and area held in MainActivity, shows them
 * through HomeRoomAdapter, and opens a ListingDetailFragment for a tapped row. runMasalabhandar
 * posts the request; its reply, a JSON array, becomes HomeRoomItem objects in ListOfdataAdapter
 * plus one parallel string list per field. The touch listener reads those lists at the tapped
 * adapter position, so entry i of every list must describe item i of ListOfdataAdapter; a row that
 * fails part-way is trimmed from all lists and left out of the adapter list. The request queue
 * belongs to this fragment and is stopped in onDestroy.
 */
package com.obdetec.terminator.gsmart.homeroom2;

import android.content.Context;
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

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.RowLists;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeRoomFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores the two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FloatingActionButton button;
    Cache cache;
    Context mContext;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RequestQueue requestQueue;
    Network network;
    /**
     * Title for each kept row; this list and the other ForClick lists share one index with
     * ListOfdataAdapter.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * Row view under the last intercepted touch; null when the touch falls between rows.
     */
    View view;
    StringRequest RequestOfJSonArray;
    List<HomeRoomItem> ListOfdataAdapter;

    RecyclerView.Adapter recyclerViewadapter;

    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    /**
     * Adapter position of the last tapped row, used as the index into every ForClick list.
     */
    int RecyclerViewItemPosition ;
    ShimmerRecyclerView shimmerRecyclerView;

    /**
     * JSON keys read from each element of the reply array.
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

    View rootView;


    /**
     * The framework recreates fragments through this no-argument constructor, which is why
     * arguments go through newInstance and a Bundle.
     */
    public HomeRoomFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeRoomFragment.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        HomeRoomFragment fragment = new HomeRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // The argument bundle is kept across recreation, so onCreate can read the values back.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Needed for onPrepareOptionsMenu to be called, where search and the floating action
        // button are hidden.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView =rootView.findViewById(R.id.recyclerviewhomeroom);

        // All lists are rebuilt on each view creation, so a recreated view starts empty and
        // runMasalabhandar below refills them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024*1024);
        network = new BasicNetwork(new HurlStack());
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick= new ArrayList<>();
        ImageAreaNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageContactnoNameArrayListForClick = new ArrayList<>();
        ImageTimem2NameArrayListForClick = new ArrayList<>();
        ImageHolidaysNameArrayListForClick = new ArrayList<>();
        ImageAddressNameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageLocationNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();
        ListOfdataAdapter = new ArrayList<>();
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Rows are opened by intercepting touches on the list rather than by click listeners set
        // on each row.
        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Returns true only for a single tap, so onTouchEvent is true on the up event that
            // ends a tap and false during scrolls.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }
            });
            @Override
            public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
                view = rv.findChildViewUnder(e.getX(),e.getY());
                // Because of the short-circuit, the detector only sees events that land on a row;
                // both a row and a completed single tap are needed.
                if(view != null && gestureDetector.onTouchEvent(e)){

                    RecyclerViewItemPosition = rv.getChildAdapterPosition(view);
                    // NO_POSITION comes back for a row whose position isn't known, such as one
                    // being removed; the tap is ignored then.
                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                    // Works only while every ForClick list has an entry at this position, in the
                    // adapter's order.
                    String TempTitleHolder = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                    String TempImageHolder = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                    String TempavailableHolder = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                    String TempcontactNoHolder = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                    String TempareaHolder = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                    String Temptimem1Holder = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                    String Temptimem2Holder = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                    String TempholidaysHolder = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                    String TempaddressHolder = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                    String TempDescriptionHolder = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                    String TempLocationHolder = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                    String TempUploaderHolder = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                    // Each of the twelve values goes into the detail fragment's arguments under
                    // its own key.
                    Fragment fragment = new ListingDetailFragment();
                    FragmentManager fragmentManager = getFragmentManager();
                    Bundle args = new Bundle();
                    args.putString("title", TempTitleHolder);
                    args.putString("image", TempImageHolder);
                    args.putString("available", TempavailableHolder);
                    args.putString("contactno",TempcontactNoHolder);
                    args.putString("area",TempareaHolder);
                    args.putString("timem1",Temptimem1Holder);
                    args.putString("timem2",Temptimem2Holder);
                    args.putString("holidays",TempholidaysHolder);
                    args.putString("desc",TempDescriptionHolder);
                    args.putString("location",TempLocationHolder);
                    args.putString("uploader",TempUploaderHolder);
                    args.putString("address",TempaddressHolder);
                    fragment.setArguments(args);
                    // There is no addToBackStack call, so this list is not kept on the back stack
                    // when the detail replaces it.
                    fragmentManager.beginTransaction().replace(R.id.main_fragment_container, fragment).commit();

                }
                // Never intercepts, so the RecyclerView and its rows, such as the like button,
                // still get every event.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // One request per view creation.
        runMasalabhandar();

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the search item, its action view and this screen's floating action button.
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchItem.setVisible(false);
        searchView.setVisibility(View.GONE);
        button =(FloatingActionButton)rootView.findViewById(R.id.fab);
        button.setVisibility(View.GONE);
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only while a listener is set; onDetach clears it.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * POSTs sha, available and area and, on a JSON array reply, fills the lists and sets a new
     * HomeRoomAdapter on the list. Each call appends to the existing lists rather than clearing
     * them.
     */
    public void runMasalabhandar() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("63","1") , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Logs the whole reply body under the tag "ContentValues".
                Log.d("ContentValues",response);
                try {
                    // A reply that isn't a JSON array goes to the outer catch, and no adapter is
                    // set.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        HomeRoomItem GetDataAdapter2 = new HomeRoomItem();
                        JSONObject json = null;
                        // A missing key stops filling this object at that field. Unless the catch
                        // drops the row, the item is added below with whatever was set before it.
                        int rowStart = ImageTitleNameArrayListForClick.size();
                        // rowStart, the title list size before this row, equals the count of rows
                        // kept so far; the catch compares against it.
                        try {
                            json = array.getJSONObject(i);
                            // Each key is read twice, once for the item and once for its parallel
                            // list; a missing key makes getString throw JSONException.
                            GetDataAdapter2.setImageTitle(json.getString(Image_Name));
                            ImageTitleNameArrayListForClick.add(json.getString(Image_Name));
                            GetDataAdapter2.setImageUrl(json.getString(Image_URL));
                            ImageUrlNameArrayListForClick.add(json.getString(Image_URL));
                            GetDataAdapter2.setAvailable(json.getString(Image_Available));
                            ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));
                            GetDataAdapter2.setContactno(json.getString(Image_Contactno));
                            ImageContactnoNameArrayListForClick.add(json.getString(Image_Contactno));
                            GetDataAdapter2.setArea(json.getString(Image_Area));
                            ImageAreaNameArrayListForClick.add(json.getString(Image_Area));
                            GetDataAdapter2.setTimem1(json.getString(Image_Timem1));
                            ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));
                            GetDataAdapter2.setTimem2(json.getString(Image_Timem2));
                            ImageTimem2NameArrayListForClick.add(json.getString(Image_Timem2));
                            GetDataAdapter2.setHolidays(json.getString(Image_Holidays));
                            ImageHolidaysNameArrayListForClick.add(json.getString(Image_Holidays));
                            GetDataAdapter2.setAddress(json.getString(Image_Address));
                            ImageAddressNameArrayListForClick.add(json.getString(Image_Address));
                            GetDataAdapter2.setDescription(json.getString(Image_Description));
                            ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));
                            // Commas in the location become apostrophes in both places, e.g.
                            // "12.9,77.6" becomes "12.9'77.6".
                            GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",","'"));
                            ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",","'"));
                            GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                            // Uploader is the last list filled, so its size tells the catch
                            // whether this row finished.
                            ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // A row that failed before its last parallel list entry is dropped from
                            // every list; one that lacks only keys read after that keeps its
                            // entries.
                            if (ImageUploaderNameArrayListForClick.size() == rowStart) {
                                trimForClickLists(rowStart);
                                continue;
                            }
                        }
                        // Reached only for a row that wasn't dropped, keeping ListOfdataAdapter in
                        // step with the ForClick lists.
                        ListOfdataAdapter.add(GetDataAdapter2);
                    }

                    // A new adapter wraps the same ListOfdataAdapter on each successful reply.
                    recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter, getActivity());

                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast needs an activity; once detached there is none, so nothing is shown.
                if (getActivity() == null) return;

                LayoutInflater inflater = HomeRoomFragment.this.getLayoutInflater();
                // Inflates the custom toast layout and shows the nonet2 string in it for
                // Toast.LENGTH_LONG.
                View layout = inflater.inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText(R.string.nonet2);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        } ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                // Hashtable throws NullPointerException on a null value, so AppData.getsha,
                // MainActivity.getspeciality and MainActivity.getArea must not return null; the
                // filters are read when the request is sent.
                Map<String, String>params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("available",MainActivity.getspeciality());
                params.put("area",MainActivity.getArea());
                return params;
            }

        };
        // The queue is created once, not shared with other screens, and stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30 second timeout with no retries, so a slow reply ends in the error toast instead of a
        // second post.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops onButtonPressed from reaching an activity the fragment has
        // left.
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
     * Drops entries past size from every parallel ForClick list, so a row that failed part-way
     * leaves no entries behind.
     */
    private void trimForClickLists(int size) {
        // Every ForClick list is passed here, so a new parallel list must be added to this call as
        // well.
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stops the queue's dispatcher threads so they don't outlive the fragment.
            requestQueue.stop();
        }
    }
}
