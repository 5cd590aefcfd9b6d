/*
 * Lists entries fetched from a server and opens a detail screen for the one the user taps.
 * onCreateView builds the list view and empty storage, then runMusicband posts a form request
 * through a Volley queue. The response listener turns each JSON object into a HomeRoomItem for
 * HomeRoomAdapter and also appends each field to one of twelve parallel string lists. A touch
 * listener maps a tap to an adapter position, reads that index from every parallel list and hands
 * the values in a Bundle to MusicBandFragment2, which replaces this screen. The parallel lists
 * must therefore stay as long as, and in the same order as, the adapter's items.
 */
package com.obdetec.terminator.gsmart.musicband;

import android.content.Context;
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
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.homeroom2.HomeRoomAdapter;
import com.obdetec.terminator.gsmart.homeroom2.HomeRoomItem;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MusicBandFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Items handed to HomeRoomAdapter, one per element of the response array, including elements
     * that failed to parse partway.
     */
    List<HomeRoomItem> ListOfdataAdapter;
    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    /**
     * Created on the first runMusicband call and reused after that; onDestroy stops it and sets it
     * back to null.
     */
    RequestQueue requestQueue;
    StringRequest RequestOfJSonArray;
    /**
     * JSON field names read from each object in the response array; a missing key makes getString
     * throw and sends that row into the catch block in onResponse.
     */
    String Image_Name = "name";
    String Image_URL = "image" ;
    String Image_Available = "available" ;
    String Image_Contactno = "contactno" ;
    String Image_Area = "area" ;
    String Image_Timem1 = "timem1" ;
    String Image_Timem2 = "timem2" ;
    String Image_Holidays = "holidays" ;
    String Image_Address = "address" ;
    String Image_Description = "description" ;
    String Image_Location = "location" ;
    String Image_Uploader = "uploader" ;
    /**
     * Adapter position of the most recently tapped row, set by the touch listener.
     */
    int RecyclerViewItemPosition;
    /**
     * Parallel lists with one entry per response row, in response order, indexed by adapter
     * position when a row is tapped; every list needs an entry for each item in ListOfdataAdapter,
     * or get() throws IndexOutOfBoundsException.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    Cache cache;
    Network network;
    ShimmerRecyclerView shimmerRecyclerView;
    FloatingActionButton button;
    View rootView;
    Context mContext;
    /**
     * Child view under the last intercepted touch, or null when the touch hit no row.
     */
    View view;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public MusicBandFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MusicBandFragment.
     */
    public static MusicBandFragment newInstance(String param1, String param2) {
        // Arguments go in a Bundle rather than a constructor so that a fragment recreated through
        // the empty constructor still gets them back in onCreate.
        MusicBandFragment fragment = new MusicBandFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created without newInstance, and both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // The setHasOptionsMenu call above is what makes onPrepareOptionsMenu run for this
        // fragment.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        // All parallel lists and the item list are recreated here, before runMusicband runs, so
        // every new view starts with empty lists and the response appends from index zero.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext=getActivity();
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
                        ImageUploaderNameArrayListForClick = new ArrayList<>();

                        ListOfdataAdapter = new ArrayList<HomeRoomItem>();

        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager((LinearLayoutManager) layoutManagerOfrecyclerView);

        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // A tap is recognised because onSingleTapUp returns true, so
            // GestureDetector.onTouchEvent reports true for the up event of a single tap and false
            // for down, scroll and fling events; scrolling therefore does not open the detail
            // screen.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override public boolean onSingleTapUp(MotionEvent motionEvent) {

                    return true;

                }
            });

            @Override public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Hit test in RecyclerView coordinates, kept in the field view.
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if(view!=null && gestureDetector.onTouchEvent(motionEvent)) {

                    //Getting RecyclerView Clicked Item value.
                        RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                        // NO_POSITION comes back when the tapped view has no adapter position, for
                        // example while the adapter is being replaced; the tap is then ignored.
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // The same index is read from all twelve lists; tapping the third row, for
                        // example, gives position 2 and reads element 2 of each list.
                        String get_title = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_image = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_available = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_contactno = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_area = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_timem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_timem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_holidays = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_address = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_description = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_location = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                        String get_uploader = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);

                        // The description goes under the key "desc" and the name under "title",
                        // not under the JSON names held in Image_Description and Image_Name.
                        Fragment newFragment = new MusicBandFragment2();
                        FragmentManager fragmentManager = getFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", get_title);
                        bundle.putString("image", get_image);
                        bundle.putString("available", get_available);
                        bundle.putString("contactno", get_contactno);
                        bundle.putString("area", get_area);
                        bundle.putString("timem1", get_timem1);
                        bundle.putString("timem2", get_timem2);
                        bundle.putString("holidays", get_holidays);
                        bundle.putString("desc", get_description);
                        bundle.putString("location", get_location);
                        bundle.putString("uploader", get_uploader);
                        bundle.putString("address", get_address);
                        newFragment.setArguments(bundle);
                        // replace() swaps this fragment out of main_fragment_container; with no
                        // addToBackStack call, the transaction is not kept on the back stack.
                        fragmentManager.beginTransaction().replace(R.id.main_fragment_container, newFragment).commit();
                }

                // Returning false every time leaves each event to the RecyclerView, so scrolling
                // keeps working, and the listener's own onTouchEvent below is never called.
                return false;

            }

            @Override public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }

        });

                    // Starts the request only after the lists and the touch listener exist,
                    // because the response appends to those lists.
                    runMusicband();



        return rootView;
    }

    /**
     * Runs whenever the menu is prepared, so the search item, its SearchView and the fab are
     * hidden again each time the activity rebuilds its menu.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        //hide search
        MenuItem item = menu.findItem(R.id.menu_search);
        // The cast assumes that R.id.menu_search carries an appcompat SearchView as its action
        // view.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        item.setVisible(false);
        searchView.setVisibility(View.GONE);

        //hide fab
         button = rootView.findViewById(R.id.fab);
        button.setVisibility(View.GONE);
    }

    /**
     * Forwards the uri only while a listener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public void runMusicband(){

        // POSTs to the URL that ApiEndpoints.getMethod builds from the two code strings, with the
        // form body taken from getParams below; Volley delivers both listeners on the main thread,
        // so they can touch views directly.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("65","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        Log.d("ContentValues", response);
                        try {
                            // The body must be a JSON array at the top level; anything else
                            // throws, the outer catch drops the whole response and no adapter is
                            // set.
                            JSONArray jsonArray = new JSONArray(response);
                            for(int i = 0; i<jsonArray.length(); i++) {

                                HomeRoomItem GetDataAdapter2 = new HomeRoomItem();

                                JSONObject json = null;
                                // Size of the parallel lists before this row, used to bring them
                                // back into step if a field is missing.
                                int rowStart = ImageTitleNameArrayListForClick.size();
                                try {
                                    json = jsonArray.getJSONObject(i);

                                    // Each field is read twice, once for the item and once for its
                                    // list; if a getString fails midway, the lists before that
                                    // field already hold this row's entry and the later ones do
                                    // not.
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

                                    // Commas in the location become apostrophes in both the item
                                    // and the list, so "12.5,77.3" becomes "12.5'77.3".
                                    GetDataAdapter2.setLocation(json.getString(Image_Location).replace(",", "'"));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location).replace(",", "'"));

                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // rowStart + 1 is the length each list has once this row is
                                    // complete, for example 4 when three rows came before;
                                    // RowLists.padTo receives that target together with every
                                    // parallel list.
                                    padRowLists(rowStart + 1);
                                }

                                // The item is added even after a parse error, with whatever
                                // setters already ran, so the adapter shows one row per array
                                // element and its positions match the padded lists.
                                ListOfdataAdapter.add(GetDataAdapter2);

                            }

                            // A new adapter is set only after the whole array has been read, so
                            // the list shows nothing until the response has been fully parsed.
                            recyclerViewadapter = new HomeRoomAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError T) {
                        // Shows R.string.nonet2 in a custom toast for LENGTH_LONG; the retry
                        // policy set below allows no retries, so this runs after the first failure
                        // or timeout.
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,
                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        // set a message
                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.nonet2);

                        // Toast...
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }){

            // Volley calls this when it builds the POST body, so the three values are read when
            // the request is sent, not when it is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null values with a NullPointerException, so each of the three
                // getters must return a non-null string.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("available", MainActivity.getspeciality());
                params.put("area", MainActivity.getArea());

                return params;
            }

        };

        // On API 19 and below, the Play Services security provider is updated first and the queue
        // uses a HurlStack built on TLSSocketFactory; if the provider cannot be installed, the
        // method returns without sending anything.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable failure posts a Play Services error notification; in both failure
                // cases the request is skipped.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                // If the TLS factory cannot be built, the default HurlStack is used instead and
                // the request still goes out.
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }


            // The queue is built only once, so a stack created on a later call is discarded when a
            // queue already exists.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            
            // Newer releases use Volley's default stack.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        //set timeout
        RequestOfJSonArray .setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The timeout is 30000 ms with 0 retries, so the backoff multiplier never applies; adding
        // the request starts it asynchronously, and runMusicband returns at once.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Receives the length the parallel lists should have after the current row, and passes all
     * twelve lists along with it.
     */
    private void padRowLists(int size) {
        RowLists.padTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }

    @Override
    public void onDestroy() {
        // Stopping the queue ends its dispatcher threads; setting it to null makes a later
        // runMusicband build a new queue instead of adding to a stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here so that onButtonPressed stops forwarding once the fragment leaves its
        // activity.
        mListener = null;
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri that onButtonPressed passes on.
         */
        void onFragmentInteraction(Uri uri);
    }

}
