/*
 * Fetches a list of records with a Volley POST, shows them in a shimmer RecyclerView through
 * ListingAdapter, and opens TailorDetailFragment for the row the user taps. onCreateView resets
 * twelve parallel string lists and the Listing list, installs a tap listener on the RecyclerView,
 * then calls runTailor. The response handler parses each JSON object into one Listing plus one
 * entry per parallel list, then sets a fresh adapter over the Listing list. The tap path reads the
 * same index from every parallel list, so those lists must stay in the same length and order as
 * the adapter's rows. The per-row trimming in the parser keeps them that way.
 */
package com.obdetec.terminator.gsmart.tailor;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ShimmerRecyclerView shimmerRecyclerView;
    /**
     * JSON keys read from each object in the response array, one per record field.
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
    /**
     * Parallel lists, one per field: index i in every list belongs to the i-th accepted row, which
     * is also position i in ListOfdataAdapter and in the adapter.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageContactnoNameArrayListForClick;
    ArrayList<String> ImageAreaNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageTimem2NameArrayListForClick;
    ArrayList<String> ImageHolidaysNameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageAddressNameArrayListForClick;
    ArrayList<String> ImageLocationNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;
    RequestQueue requestQueue;
    StringRequest RequestOfJSonArray;
    Context mContext;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RecyclerView.Adapter recyclerViewadapter;
    /**
     * Child view under the most recent intercepted touch, or null when the touch fell between or
     * outside rows.
     */
    View view;
    View rootView;
    List<Listing> ListOfdataAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * Adapter position of the last tapped row, used to index every parallel list.
     */
    int RecyclerViewItemPosition;
    private OnFragmentInteractionListener mListener;
    Cache cache; //Used For Cache
    Network network;
    public HomeRoomFragment() {
    }

    /**
     * Packs both strings into the argument Bundle so they survive fragment re-creation and reach
     * onCreate.
     */
    public static HomeRoomFragment newInstance(String param1, String param2) {
        HomeRoomFragment fragment = new HomeRoomFragment();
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
        // newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment machinery adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewhomeroom);
        // All lists are recreated on every onCreateView, so a rebuilt view starts empty and
        // runTailor refills it from a new request.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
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
        ListOfdataAdapter = new ArrayList<>();
        // The RecyclerView's own size does not depend on its contents, so adapter changes skip a
        // full relayout of the parent.
        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);



        shimmerRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Fed the intercepted touch events; it reports true only for a completed single tap,
            // not for a scroll or fling.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {

                    // Returning true makes gestureDetector.onTouchEvent return true on the up
                    // event of a tap, which is what triggers navigation below.
                    return true;
                }
            });
           @Override
           public boolean onInterceptTouchEvent( RecyclerView recyclerView, MotionEvent motionEvent) {

               // Hit-tests every intercepted event, so taps between rows leave view null and do
               // nothing.
               view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

               // Short-circuit order matters: the detector only sees events that land on a row,
               // and a drag turns into a scroll rather than a tap.
               if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                   RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                   // NO_POSITION occurs when the touched view is being removed or the data changed
                   // before the next layout; indexing the lists with it would throw.
                   if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                   // Safe to index because rows enter ListOfdataAdapter only after all twelve
                   // lists got their field, so adapter position n matches list index n.
                   String setname = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);
                   String setimg = ImageUrlNameArrayListForClick.get(RecyclerViewItemPosition);
                   String setavailable = ImageAvailableNameArrayListForClick.get(RecyclerViewItemPosition);
                   String setcontact = ImageContactnoNameArrayListForClick.get(RecyclerViewItemPosition);
                   String setarea = ImageAreaNameArrayListForClick.get(RecyclerViewItemPosition);
                   String settimem1 = ImageTimem1NameArrayListForClick.get(RecyclerViewItemPosition);
                   String settimem2 = ImageTimem2NameArrayListForClick.get(RecyclerViewItemPosition);
                   String setholi = ImageHolidaysNameArrayListForClick.get(RecyclerViewItemPosition);
                   String setAdd = ImageAddressNameArrayListForClick.get(RecyclerViewItemPosition);
                   String setDesc = ImageDescriptionNameArrayListForClick.get(RecyclerViewItemPosition);
                   String setLoc = ImageLocationNameArrayListForClick.get(RecyclerViewItemPosition);
                   String setUplo = ImageUploaderNameArrayListForClick.get(RecyclerViewItemPosition);


                   Fragment selectedFragment = new TailorDetailFragment();
                   FragmentManager ft = getFragmentManager();
                   // Bundle keys differ from the JSON keys in two places: name travels as "title"
                   // and description as "desc"; the detail fragment must read these exact keys.
                   Bundle bundle = new Bundle();
                   bundle.putString("title", setname);
                   bundle.putString("image", setimg);
                   bundle.putString("available", setavailable);
                   bundle.putString("contactno", setcontact);
                   bundle.putString("area", setarea);
                   bundle.putString("timem1", settimem1);
                   bundle.putString("timem2", settimem2);
                   bundle.putString("holidays", setholi);
                   bundle.putString("desc", setDesc);
                   bundle.putString("location", setLoc);
                   bundle.putString("uploader", setUplo);
                   bundle.putString("address", setAdd);
                   selectedFragment.setArguments(bundle);
                   // Replaces whatever fills the activity's main container; the transaction is not
                   // added to the back stack, so Back does not return to this list. commit runs
                   // asynchronously.
                   ft.beginTransaction().replace(R.id.main_fragment_container, selectedFragment)
                           .commit();
               }
               // Always returns false so the RecyclerView keeps handling the gesture itself
               // (scrolling still works), and this listener's onTouchEvent is never invoked.
               return false;
        }
           @Override    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
           }
           @Override
           public void onRequestDisallowInterceptTouchEvent(boolean b) {
           }
        });
        runTailor();
        return rootView;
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
     * Sends one request per call; results are appended to the existing lists, and the adapter is
     * rebuilt over everything gathered so far.
     */
    public void runTailor() {
        // ApiEndpoints.getMethod supplies the URL; as a POST the body is the form-encoded map
        // returned by getParams.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("64","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the full raw response under the tag "ContentValues".
                        Log.d("ContentValues", response);
                        JSONArray array;
                        try {
                            // A response that is not a JSON array throws here and lands in the
                            // outer catch, so no adapter is set and the list stays empty.
                            array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                Listing GetDataAdapter2 = new Listing();
                                JSONObject json = null;
                                // Length of the lists before this row, the point they are cut back
                                // to if the row fails.
                                int listed = ImageTitleNameArrayListForClick.size();
                                // getString throws when a key is missing, so a row stops filling at the first
                                // absent field; before every list got its field, the lists are cut back and the
                                // row is skipped.
                                try {
                                    json = array.getJSONObject(i);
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
                                    GetDataAdapter2.setLocation(json.getString(Image_Location));
                                    ImageLocationNameArrayListForClick.add(json.getString(Image_Location));
                                    GetDataAdapter2.setUploader(json.getString(Image_Uploader));
                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // Uploader is the last list filled, so its size equal to
                                    // listed means the row stopped early. Example: with 3 rows
                                    // stored, a row missing "timem2" has grown the first six lists
                                    // to 4 while uploader is still 3, so all twelve go back to 3
                                    // and the row is skipped.
                                    if (ImageUploaderNameArrayListForClick.size() == listed) {
                                        trimLists(listed);
                                        continue;
                                    }
                                }
                                // Added for every row whose list fields all parsed, keeping the adapter in step
                                // with the parallel lists.
                                ListOfdataAdapter.add(GetDataAdapter2);
                            }
                            // A new adapter is built each time over the whole accumulated
                            // ListOfdataAdapter rather than notifying an existing one.
                            recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Any Volley failure, whether timeout, no connection or an HTTP error
                        // status, shows the same long toast built from custom_toast with the
                        // nonet2 text.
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
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values with a NullPointerException, so each of the three
                // getters must return a non-null string or the request cannot be sent.
                Map<String, String> paramsV = new Hashtable<>();
                paramsV.put("sha", AppData.getsha());
                paramsV.put("available", MainActivity.getspeciality());
                paramsV.put("area", MainActivity.getArea());
                return paramsV;
            }
        };

        // The queue is built on the first call and reused by later runTailor calls.
        if (requestQueue == null) {
            // Volley.newRequestQueue starts its dispatch threads immediately; this one queue
            // serves the fragment until onDestroy.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30 seconds is 30000 ms of socket timeout, and with 0 retries a single slow or failed
        // attempt goes straight to the error listener; the backoff multiplier only matters when
        // retries are allowed.
        RequestOfJSonArray.setRetryPolicy(new
                DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers so no further responses reach this fragment's
        // callbacks after destruction; the null check covers a fragment whose view was never
        // created.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so onButtonPressed does not call into a listener that is gone.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Cuts all twelve parallel lists back to size, the count taken before the failed row;
     * ListOfdataAdapter is not passed because a skipped row was never added to it.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageContactnoNameArrayListForClick,
                ImageAreaNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageTimem2NameArrayListForClick, ImageHolidaysNameArrayListForClick,
                ImageAddressNameArrayListForClick, ImageDescriptionNameArrayListForClick,
                ImageLocationNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
