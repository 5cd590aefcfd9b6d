/*
 * Fragment that downloads the reviews for the current item and shows them in a shimmer
 * RecyclerView. onCreateView sets up fresh lists and the list view, then calls runastro(), which
 * POSTs the session email and AppData values. On success it turns each JSON array item into a
 * Listing plus one entry in each of six parallel ...ForClick lists, and rebuilds the adapter over
 * ListOfdataAdapter. A failed request only shows a custom toast; onDestroy stops the request
 * queue.
 */
package com.obdetec.terminator.gsmart.reviews;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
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

public class RoomListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    RecyclerView.Adapter recyclerViewadapter1;
    ShimmerRecyclerView shimmerRecyclerView;


    RecyclerView.Adapter recyclerViewadapter;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RequestQueue requestQueue;
    StringRequest RequestOfJSonArray;
    Cache cache;
    Network network;
    Context mContext;
    MenuItem searchItem;
    SearchView searchView;

    /**
     * JSON keys read from each array item in the response; each maps to one Listing field and one
     * ...ForClick list.
     */
    String Image_Name = "title";
    String Image_URL = "image";
    String Image_Available = "rate";
    String Image_Timem1 = "date";
    String Image_Description = "review";
    String Image_Uploader = "name";
    int RecyclerViewItemPosition;
    private FloatingActionButton button1;

    List<Listing> ListOfdataAdapter;
    View rootView;
    View view;
    private String loc;
    private String add;

    /**
     * Six parallel lists that stay the same length as ListOfdataAdapter, entry i of each matching
     * Listing i; trimLists restores this after a bad item.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageAvailableNameArrayListForClick;
    ArrayList<String> ImageTimem1NameArrayListForClick;
    ArrayList<String> ImageDescriptionNameArrayListForClick;
    ArrayList<String> ImageUploaderNameArrayListForClick;


    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getadd() {
        return add;
    }

    public void setadd(String add) {
        this.add = add;
    }

    public RoomListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment RoomListFragment.
     */
    public static RoomListFragment newInstance(String param1, String param2) {
        RoomListFragment fragment = new RoomListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is made with the no-arg constructor; both params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_home_room_objects, container, false);
        shimmerRecyclerView = rootView.findViewById(R.id.recyclerviewhomeroom);
        button1 = rootView.findViewById(R.id.fab);
        // The floating button in this layout is hidden for the review list.
        button1.setVisibility(View.GONE);
        // All lists are created fresh each time the view is created, so a rebuilt view starts
        // empty before runastro() refills it.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        mContext = getActivity();
        cache = new DiskBasedCache(getActivity().getCacheDir(), 1024 * 1024);
        network = new BasicNetwork(new HurlStack());


        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageAvailableNameArrayListForClick = new ArrayList<>();
        ImageTimem1NameArrayListForClick = new ArrayList<>();
        ImageDescriptionNameArrayListForClick = new ArrayList<>();
        ImageUploaderNameArrayListForClick = new ArrayList<>();


        ListOfdataAdapter = new ArrayList<Listing>();

        shimmerRecyclerView.setHasFixedSize(true);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        shimmerRecyclerView.setLayoutManager(layoutManagerOfrecyclerView);
        // A cache of 10000 keeps off-screen rows built and bound, so scrolling back to them does
        // not rebind.
        shimmerRecyclerView.setItemViewCacheSize(10000);
        shimmerRecyclerView.setNestedScrollingEnabled(false);

        // The request goes out only after the lists and layout manager exist, since the response
        // callback adds to those lists and sets the adapter.
        runastro();
        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only while a listener is set; onDetach clears it, so later calls do nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    /**
     * Builds the review request, picks an HTTP stack by API level and sends it once. The first
     * call creates the RequestQueue; later calls reuse it.
     */
    public void runastro() {

        // The endpoint comes from ApiEndpoints.getMethod with the fixed arguments "0" and "15";
        // the body is the form parameters built in getParams().
        RequestOfJSonArray = new StringRequest(
                Request.Method.POST,
                ApiEndpoints.getMethod("0","15"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONArray array = null;
                Log.d("ContentValues", response);
                try {

                    // The whole body must be a JSON array; anything else throws here, is caught by
                    // the outer catch, and no adapter is set from this response.
                    array = new JSONArray(response);


                    // A missing key throws inside the inner try. If that comes before every ...ForClick list
                    // got its field, the lists are cut back and the Listing is skipped, so they still match
                    // ListOfdataAdapter index for index.
                    for (int i = 0; i < array.length(); i++) {

                        Listing GetDataListingAdapterRecyclerView = new Listing();

                        JSONObject json = null;
                        // count is each list's size before this item, the mark to trim back to if
                        // a field is missing.
                        int count = ImageTitleNameArrayListForClick.size();
                        try {
                            json = array.getJSONObject(i);
                            GetDataListingAdapterRecyclerView.setImageTitle(json.getString("" + Image_Name + "").replace(",", "%"));
                            ImageTitleNameArrayListForClick.add(json.getString("" + Image_Name + "").replace(",", "%"));
                            GetDataListingAdapterRecyclerView.setImageUrl(json.getString("" + Image_URL + ""));
                            ImageUrlNameArrayListForClick.add(json.getString("" + Image_URL + ""));
                            // A JSON null rating comes back from getString as the text "null",
                            // which ListingAdapter shows as 0 stars.
                            GetDataListingAdapterRecyclerView.setAvailable(json.getString("" + Image_Available + ""));
                            ImageAvailableNameArrayListForClick.add(json.getString("" + Image_Available + ""));
                            GetDataListingAdapterRecyclerView.setTimem1(json.getString("" + Image_Timem1 + ""));
                            ImageTimem1NameArrayListForClick.add(json.getString("" + Image_Timem1 + ""));
                            GetDataListingAdapterRecyclerView.setDescription(json.getString("" + Image_Description + ""));
                            ImageDescriptionNameArrayListForClick.add(json.getString("" + Image_Description + ""));
                            GetDataListingAdapterRecyclerView.setUploader(json.getString("" + Image_Uploader + ""));
                            ImageUploaderNameArrayListForClick.add(json.getString("" + Image_Uploader + ""));


                        } catch (JSONException e) {

                            e.printStackTrace();
                            // For an item missing "date", title, image and rate are already added
                            // (size count+1 in those lists) while the uploader list is still at
                            // count, so all six lists go back to count and the Listing is skipped.
                            if (ImageUploaderNameArrayListForClick.size() == count) {
                                trimLists(count);
                                continue;
                            }
                        }

                        ListOfdataAdapter.add(GetDataListingAdapterRecyclerView);
                    }

                    // The adapter is rebuilt over the whole list each time; entries from earlier
                    // calls to runastro() stay, as only onCreateView resets ListOfdataAdapter.
                    recyclerViewadapter = new ListingAdapter(ListOfdataAdapter, getActivity());
                    shimmerRecyclerView.setAdapter(recyclerViewadapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                try {
                    // getActivity() is null once the fragment is detached; the empty catch drops
                    // that and any other failure, so no toast is shown.
                    LayoutInflater inflater = getLayoutInflater();
                    View toastview = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) toastview.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastview);
                    toast.show();
                } catch (Exception exce) {

                }

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                final String email;
                if (SessionManager.isLoggedIn()) {
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    email = session.getUserDetails().get("email");
                } else {
                    email = "";
                }

                // Hashtable accepts no null values, so a null email or a null AppData value makes
                // put throw NullPointerException when Volley reads the body.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("email", email);
                params.put("sha", AppData.getsha());
                params.put("catid", AppData.gettcatid());
                params.put("id", AppData.gettid());

                return params;
            }
        };
        // Only for API 19 and below, and only while no queue exists yet: the security provider is
        // updated through Google Play services and the queue is built on a HurlStack with
        // TLSSocketFactory.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {
                // Play services can be repaired, so a notification is shown; returning here sends
                // nothing and leaves requestQueue null, so the next call tries again.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the socket factory can't be built, the default HurlStack is used instead of
                // giving up.
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        }else if (requestQueue == null) {
            // Newer API levels use Volley's default queue.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // 30000 ms timeout and 0 retries: a slow server gets one attempt, then the error listener
        // shows the toast.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }


    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            // Stopping the queue halts its dispatcher threads so queued requests are not run after
            // the fragment is destroyed.
            requestQueue.stop();
        }
        super.onDestroy();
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

    /**
     * Cuts all six ...ForClick lists back to size, the count they had before the failing item.
     */
    private void trimLists(int size) {
        RowLists.trimTo(size, ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick,
                ImageAvailableNameArrayListForClick, ImageTimem1NameArrayListForClick,
                ImageDescriptionNameArrayListForClick, ImageUploaderNameArrayListForClick);
    }
}
