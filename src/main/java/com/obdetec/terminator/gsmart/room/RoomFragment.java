/*
 * Shows a list of room listings fetched from the server. onCreateView sets up a shimmer
 * RecyclerView and calls runastro, which posts the session email plus AppData's sha, catid and id
 * values and expects a JSON array back. Each well-formed array element becomes a Listing plus one
 * entry in six parallel click lists, and after the loop a RoomAdapter over the Listing list is
 * attached. A body that is not a JSON array, or a network failure, shows the nodata and
 * nodataerror labels instead; the network case also shows a custom toast. The Volley queue is
 * created lazily in runastro, with a TLS socket factory on API 19 and below, and is stopped and
 * dropped in onDestroyView.
 */
package com.obdetec.terminator.gsmart.room;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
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
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.RowLists;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;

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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RoomFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RoomFragment extends Fragment {

    private String loc;
    private String add;
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getadd(){
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }
    private String mParam1;
    private String mParam2;

    /**
     * Stays null until a response parses as an array. The failure paths hand this same value to
     * setAdapter, so they keep the adapter from the last good load or set none.
     */
    private RecyclerView.Adapter recyclerViewadapter, recyclerViewadapter1;

    private RecyclerView.LayoutManager layoutManagerOfrecyclerView;

    private FloatingActionButton btn;

    //RecyclerView to store and show the data from server
    private ShimmerRecyclerView shimmerRecyclerView;

    //To send HTTP POST request and received the respond to HTTP POST request
    private RequestQueue requestQueue;

    //To send the string request with the help of GET or POST Method to the server
    private StringRequest RequestOfJSonArray;

    //To store all the data int the list
    private List<Listing> ListOfdataAdapter;

    private MenuItem searchItem;
    private SearchView searchView;
    private View v;
    private Network network;
    private Cache cache;

    private Context mContext;

    private View view;
    /**
     * JSON keys read from each array element. They map to Listing fields in order, e.g. "rate"
     * fills Available and "date" fills Timem1.
     */
    private String Image_Name = "title";
    private String Image_URL = "image" ;
    private String Image_Available = "rate";
    private String Image_Timem1 = "date";
    private String Image_Description = "review";
    private String Image_Uploader = "name";

    int RecyclerViewItemPosition ;

    //ArrayList for click

    private ArrayList<String> ImageTitleNameArrayListForClick;

    private ArrayList<String> ImageUrlNameArrayListForClick;

    private ArrayList<String> ImageAvailableNameArrayListForClick;

    private ArrayList<String> ImageTimem1NameArrayListForClick;

    private ArrayList<String> ImageDescriptionNameArrayListForClick;

    private ArrayList<String> ImageUploaderNameArrayListForClick;

    private OnFragmentInteractionListener mListener;

    public RoomFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment RoomFragment.
     */
    public static RoomFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle so the framework can rebuild the fragment with the empty
        // constructor and still restore them.
        RoomFragment fragment = new RoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v  = inflater.inflate(R.layout.fragment_home_room_objects, container, false);

        shimmerRecyclerView = (ShimmerRecyclerView) v.findViewById(R.id.recyclerviewhomeroom);

        btn = (FloatingActionButton) v.findViewById(R.id.fab);

        // The floating action button stays hidden on this screen; the network-failure path hides
        // it again.
        btn.setVisibility(View.GONE);


        // All lists are recreated on each view creation, so a rebuilt view starts empty before
        // runastro fills them again.
        ImageTitleNameArrayListForClick = new ArrayList<>();

        mContext = getActivity();

        // Disk cache of 1024 * 1024 = 1,048,576 bytes under the activity's cache directory.
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);

        network = new BasicNetwork(new HurlStack());


        ImageUrlNameArrayListForClick = new ArrayList<>();

        ImageAvailableNameArrayListForClick = new ArrayList<>();

        ImageTimem1NameArrayListForClick = new ArrayList<>();

        ImageDescriptionNameArrayListForClick = new ArrayList<>();

        ImageUploaderNameArrayListForClick = new ArrayList<>();

        ListOfdataAdapter = new ArrayList<>();

        shimmerRecyclerView.setHasFixedSize(true);

        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());

        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);

        // Up to 10000 off-screen row views are kept ready for reuse without another
        // onBindViewHolder call.
        shimmerRecyclerView.setItemViewCacheSize(10000);

        shimmerRecyclerView.setNestedScrollingEnabled(false);

        // Each view creation starts a fresh request; its result arrives later through the
        // listeners built in runastro.
        runastro();

        return v;
    }


    /**
     * Forwards to the host's listener; it does nothing while mListener is null, as it is after
     * onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Builds the POST request first, because the no-Play-services branch below delivers an error
     * through it. It then makes sure a queue exists, sets a single 30-second attempt and enqueues
     * the request. Calling it again on the same view adds another request, and its rows append to
     * the same lists.
     */
    public void runastro() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "15"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);

                        try {

                            // The whole body must be a JSON array; anything else jumps to the
                            // outer catch and the no-data labels.
                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {

                                Listing dataAdapter2 = new Listing();

                                JSONObject json = null;

                                // Size of the click lists before this element, the point to roll
                                // back to.
                                int count = ImageTitleNameArrayListForClick.size();
                                // A missing key stops this object part-way. If that comes before every click list
                                // got its field, the lists are cut back and the Listing is skipped, so they keep step
                                // with ListOfdataAdapter.
                                try {

                                    //Getting Product Details
                                    json = array.getJSONObject(i);

                                    // Commas in the title are stored as percent signs; RoomAdapter
                                    // turns them back for display.
                                    dataAdapter2.setImageTitle(json.getString(Image_Name).replace(",", "%"));

                                    ImageTitleNameArrayListForClick.add(json.getString(Image_Name).replace(",", "%"));

                                    dataAdapter2.setImageUrl(json.getString(Image_URL));

                                    ImageUrlNameArrayListForClick.add(json.getString(Image_URL));

                                    dataAdapter2.setAvailable(json.getString(Image_Available));

                                    ImageAvailableNameArrayListForClick.add(json.getString(Image_Available));

                                    dataAdapter2.setTimem1(json.getString(Image_Timem1));

                                    ImageTimem1NameArrayListForClick.add(json.getString(Image_Timem1));

                                    dataAdapter2.setDescription(json.getString(Image_Description));

                                    ImageDescriptionNameArrayListForClick.add(json.getString(Image_Description));

                                    dataAdapter2.setUploader(json.getString(Image_Uploader));

                                    ImageUploaderNameArrayListForClick.add(json.getString(Image_Uploader));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // The uploader list gets its entry last, and nothing after
                                    // that add can throw, so inside this catch its size still
                                    // equals count. Example: with count 3, title and URL are added
                                    // (sizes 4) and "rate" is missing. All six lists are trimmed
                                    // to 3 and the half-filled Listing is dropped.
                                    if (ImageUploaderNameArrayListForClick.size() == count) {
                                        trimLists(count);
                                        continue;
                                    }
                                }

                                //Storing data into List
                                ListOfdataAdapter.add(dataAdapter2);

                            }

                            // A new adapter over the shared list is attached once per response. An
                            // empty array on a first load gives no rows and does not show the
                            // no-data labels.
                            recyclerViewadapter = new RoomAdapter(ListOfdataAdapter, getActivity());

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Re-attaches the previous adapter, if any, and shows both no-data
                            // labels.
                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            v.findViewById(R.id.nodata).setVisibility(View.VISIBLE);
                            v.findViewById(R.id.nodataerror).setVisibility(View.VISIBLE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // The whole failure display is wrapped because the fragment's activity or
                        // view may already be gone when the error arrives; any exception is only
                        // printed.
                        try {
                            // Inflate the custom toast layout
                            View myLayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textView = (TextView) myLayout.findViewById(R.id.text);
                            textView.setText(R.string.slownet);
                            Toast myToast = new Toast(getActivity());
                            myToast.setDuration(Toast.LENGTH_LONG);
                            myToast.setView(myLayout);
                            myToast.show();

                            shimmerRecyclerView.setAdapter(recyclerViewadapter);
                            TextView textView11 = (TextView) v.findViewById(R.id.nodataerror);
                            TextView textView1 = (TextView) v.findViewById(R.id.nodata);

                            textView1.setVisibility(View.VISIBLE);
                            textView11.setVisibility(View.VISIBLE);
                            btn.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                final String email;
                // A logged-out user sends an empty email; a logged-in one sends the email from the
                // stored session details.
                if (SessionManager.isLoggedIn()) {
                    SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                    email  = (String) sessionManager.getUserDetails().get("email");
                }
                else {
                    email = "";
                }

                // Hashtable throws NullPointerException on a null value, so the email and all
                // three AppData values must be non-null here.
                Map<String, String> params = new Hashtable<String, String>();

                //Adding parameters
                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("catid", AppData.gettcatid());
                params.put("id", AppData.gettid());

                //returning parameters
                return params;
            }
        };

        // Only the first request on API 19 or below takes this path. It updates the platform
        // security provider through Play services and builds the queue on TLSSocketFactory; newer
        // versions use Volley's default queue.
        if (requestQueue == null && Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // A repairable Play services problem shows the system notification and returns
                // without sending the request or showing the no-data labels.
                int gg = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(gg, getContext());
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services no request is sent, and the failure toast and no-data
                // labels are shown.
                RequestOfJSonArray.deliverError(new VolleyError());
                return;
            }
            try {
                // HurlStack with no URL rewriter and the TLS socket factory for HTTPS connections.
                requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity(),new HurlStack(null,new TLSSocketFactory()));
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the TLS factory cannot be built, the queue falls back to a default HurlStack
                // and the request still goes out.
                requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity(),new HurlStack());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getActivity(),new HurlStack());
            }
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Sets a 30 s timeout (30,000 ms), 0 retries and backoff multiplier 1, so there is exactly
        // one attempt before the error listener runs.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                (float) 1
        ));
        //Adding the created json array request to request Queue
        requestQueue.add(RequestOfJSonArray);

    }

    @Override
    public void onDestroy() {
        // onDestroyView normally stops and clears the queue already; this covers a queue that is
        // still set.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping and dropping the queue means the next onCreateView's runastro builds a new one,
        // taking the API 19 branch again where it applies.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host listener so onButtonPressed does nothing after detach.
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
     * Cuts all six click lists back to size through RowLists.trimTo, undoing a partly read
     * element.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
