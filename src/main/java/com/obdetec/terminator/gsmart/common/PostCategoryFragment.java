/*
 * Shows listing categories fetched from the server as a three-column grid and opens the matching
 * post form when a category is tapped. onCreateView builds the grid, picks one of the two
 * JSON_HTTP_CALL overloads from MainActivity.postview, and wires the tap listener.
 * ParseJSonResponse fills three index-aligned lists (titles, image URLs, CategoryItem rows) and
 * attaches the adapter. The search view swaps in a filtered adapter built by filter, and the tap
 * listener reads the title from whichever list pair backs the attached adapter. goForward maps a
 * title to a screen, and a "title" argument is replayed through it once data has loaded.
 */
package com.obdetec.terminator.gsmart.common;

import android.app.ProgressDialog;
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

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonArrayRequest;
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
import com.obdetec.terminator.gsmart.category.CategoryItem;
import com.obdetec.terminator.gsmart.category.CategoryPostAdapter;
import com.obdetec.terminator.gsmart.category.CategoryPostStringAdapter;
import com.obdetec.terminator.gsmart.clinics.PostClinicActivity;
import com.obdetec.terminator.gsmart.event.EventPostActivity;
import com.obdetec.terminator.gsmart.FC.PostFoodDetailsActivity;
import com.obdetec.terminator.gsmart.hostel.PostHostelActivity;
import com.obdetec.terminator.gsmart.jewellery.PostJewellerActivity;
import com.obdetec.terminator.gsmart.job.PostJobActivity;
import com.obdetec.terminator.gsmart.listing2.PostFragment;
import com.obdetec.terminator.gsmart.matrimonial.MatrimonialPostActivity;
import com.obdetec.terminator.gsmart.restaurant.RestaurantPostActivity;
import com.obdetec.terminator.gsmart.tiffin.TiffinPostActivity;
import com.obdetec.terminator.gsmart.user.LoginActivity;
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

/**
 * The fields are shared by the Volley callbacks, the touch listener and the search listeners;
 * Volley delivers responses on the main thread, so all of them run there.
 */
public class PostCategoryFragment extends Fragment {

    JsonArrayRequest RequestOfJSonArray;
    RequestQueue requestQueue;
    ShimmerRecyclerView shimmerRecycler;
    /**
     * The plain pair holds every parsed category in server order and the pair ending in 1 holds
     * the current search result; within each pair, index i of the title list belongs to index i of
     * the URL list.
     */
    ArrayList<String> ImageTitleNameArrayListForClick,ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick,
            ImageUrlNameArrayListForClick1;
    String email;

    /**
     * recyclerViewadapter shows the full data and recyclerViewadapter1 the search result; the tap
     * listener compares the attached adapter against these two references to choose its title
     * list.
     */
    RecyclerView.Adapter recyclerViewadapter,recyclerViewadapter1;
    int RecyclerViewItemPosition;
    /**
     * Rows for CategoryPostAdapter, filled in step with the full title and URL lists by
     * ParseJSonResponse and emptied when a search starts.
     */
    List<CategoryItem> ListOfdataAdapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private OnFragmentInteractionListener mListener;
    View rootView;
    View view;
    /**
     * JSON keys read from each element of the server's array response.
     */
    String Image_Name_JSON = "name";
    String Image_URL_JSON = "image";
    ProgressDialog progressDialog;
    /**
     * Category title taken from the "title" argument; replayed through goForward once after a
     * response is parsed and then cleared.
     */
    String notification = null;


    public PostCategoryFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the fragment's argument bundle under ARG_PARAM1 and ARG_PARAM2.
     */
    public static PostCategoryFragment newInstance(String param1, String param2) {
        PostCategoryFragment fragment = new PostCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so onPrepareOptionsMenu runs and the search view gets its listeners.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_post_add_main, container, false);
        MainActivity.back=1;
        shimmerRecycler = (ShimmerRecyclerView) rootView.findViewById(R.id.recyclerviewcatpost);
        // The lists are recreated on every view creation, so each load starts empty;
        // ParseJSonResponse only appends to them.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();
        SessionManager session = new SessionManager(getActivity());
        HashMap<String, String> user = session.getUserDetails();
        // The session email is sent as a POST parameter by JSON_HTTP_CALL(String).
        email = user.get("email");
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in, or who chose to skip (skip==1), is sent to
                // LoginActivity with skip set to 2 and the main activity finished; otherwise
                // postview is reset to 0 and MainActivity shows fragment 0 with a prompt to pick a
                // category.
                if (!SessionManager.isLoggedIn() || SessionManager.skip == 1) {
                    SessionManager.skip=2;
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    MainActivity.fa.finish();
                }else {
                    MainActivity.postview=0;
                    MainActivity.stitle=1;
                    ((MainActivity) getActivity()).selectItemFragment(0);
                    Toast.makeText(getActivity(), "Select category to add new listing", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Keeps the button drawn above the grid.
        fab.bringToFront();
        ListOfdataAdapter = new ArrayList<>();
        // A "title" argument names a category to open automatically once the data arrives.
        if (getArguments() != null) {
            notification = getArguments().getString("title");
        }

        shimmerRecycler.setHasFixedSize(true);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 3);
        shimmerRecycler.setLayoutManager(layoutManager1);
        shimmerRecycler.setNestedScrollingEnabled(false);
        // With postview==1 the request goes to endpoint ("0","17") with the user's email;
        // otherwise to ("0","1") with only the sha value. Without a network no request is made and
        // the grid stays empty behind a custom toast.
        if (ApiEndpoints.isNetworkStatusAvialable(getActivity())) {
            if (MainActivity.postview==1) {
                JSON_HTTP_CALL(ApiEndpoints.getMethod("0","17"));
            }else {
                JSON_HTTP_CALL();
            }
        } else {
            LayoutInflater inflater1 = getLayoutInflater();
            View layout = inflater1.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText(R.string.nonet);
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();

        }


        // Taps are detected here rather than in the adapters. The listener always returns false,
        // so scrolling and child touches still work, and navigation starts only on a completed
        // single tap.
        shimmerRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Returning true from onSingleTapUp makes onTouchEvent true only when the finger lifts
            // after a tap, so a scroll or long press never opens a form.
            GestureDetector gestureDetector = new GestureDetector(getActivity(),
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override  public boolean onSingleTapUp(MotionEvent motionEvent) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView,
                                                 MotionEvent motionEvent) {
                view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {

                    RecyclerViewItemPosition = recyclerView.getChildAdapterPosition(view);
                    // NO_POSITION shows up while the adapter is being replaced; the tap is dropped
                    // instead of indexing the lists.
                    if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;
                    String title;
                    // The position only matches the list pair behind the attached adapter: the
                    // full titles for recyclerViewadapter, the search result for
                    // recyclerViewadapter1. Any other adapter yields "G-sMart", which matches no
                    // case in goForward and so does nothing.
                    if (shimmerRecycler.getAdapter() == recyclerViewadapter){
                        title=ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);}
                    else if (shimmerRecycler.getAdapter() == recyclerViewadapter1){
                        title=ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);}
                    else { title="G-sMart";}
                    goForward(title);

                }
                return false;
            }
            @Override  public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });
        return rootView;
    }

    /**
     * Maps a category title to its screen. Each matched case first records the title with
     * AppData.setpostmove, then navigates. When MainActivity.postview is 0, a category-specific
     * form opens, or MainForm through getworking for the generic categories; otherwise
     * PostPrimeActivity opens for every category. Example: "Gym" with postview 0 stores "Gym" and
     * starts MainForm.
     */
    private void goForward(String title){
        switch (title) {
            case "Home & Room":
                AppData.setpostmove("Home & Room");
                // Unlike the other categories, this opens PostFragment inside the main container.
                // It is added on top with fade animations and pushed on the back stack, so Back
                // returns to this grid.
                if(MainActivity.postview==0) {
                    PostFragment pt = new PostFragment();
                    getFragmentManager()
                            .beginTransaction()
                            .setCustomAnimations(android.R.animator.fade_in,
                                    android.R.animator.fade_out,
                                    android.R.animator.fade_in,
                                    android.R.animator.fade_out)
                            .add(R.id.main_fragment_container, pt)
                            .addToBackStack(null)
                            .commit();
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                }
                break;
            case "Tiffin Services":
                AppData.setpostmove("Tiffin Services");
                if(MainActivity.postview==0) {
                    Intent intent = new Intent(getActivity(), TiffinPostActivity.class);
                    startActivity(intent);
                    // Each branch breaks on its own, so no case falls through into the next label.
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            case "Restaurants":
                AppData.setpostmove("Restaurants");
                if(MainActivity.postview==0) {
                    Intent intent = new Intent(getActivity(), RestaurantPostActivity.class);
                    startActivity(intent);
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            case "Food Court":
                AppData.setpostmove("Food Court");
                if(MainActivity.postview==0) {
                    Intent intent = new Intent(getActivity(), PostFoodDetailsActivity.class);
                    startActivity(intent);
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            case "Doctors/Clinic":
                AppData.setpostmove("Doctors/Clinic");
                if(MainActivity.postview==0) {
                    Intent intent = new Intent(getActivity(), PostClinicActivity.class);
                    startActivity(intent);
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            case "Classes":
                AppData.setpostmove("Classes");
                // Categories routed through getworking differ only in the title stored by
                // setpostmove, since getworking opens the same screen for all of them.
                getworking();
                break;
            case "Mobile Stores":
                AppData.setpostmove("Mobile Stores");
                getworking();
                break;
            case "Jewellers":
                AppData.setpostmove("Jewellers");
                if(MainActivity.postview==0) {
                    Intent intent = new Intent(getActivity(), PostJewellerActivity.class);
                    startActivity(intent);
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            case "Garment Stores":
                AppData.setpostmove("Garment Stores");
                getworking();
                break;
            case "Hostel":
                AppData.setpostmove("Hostel");
                if(MainActivity.postview==0) {
                    Intent intent = new Intent(getActivity(), PostHostelActivity.class);
                    startActivity(intent);
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            case "Bakery":
                AppData.setpostmove("Bakery");
                getworking();
                break;
            case "CA Officers":
                AppData.setpostmove("CA Officers");
                getworking();
                break;
            case "Companies":
                AppData.setpostmove("Companies");
                getworking();
                break;
            case "Caterars":
                AppData.setpostmove("Caterars");
                getworking();
                break;
            case "Consultancies":
                AppData.setpostmove("Consultancies");
                getworking();
                break;
            case "Dairy":
                AppData.setpostmove("Dairy");
                getworking();
                break;
            case "Electric Equipments":
                AppData.setpostmove("Electric Equipments");
                getworking();
                break;
            case "Electronics":
                AppData.setpostmove("Electronics");
                getworking();
                break;
            case "Finance Agents":
                AppData.setpostmove("Finance Agents");
                getworking();
                break;
            case "Gas Service":
                AppData.setpostmove("Gas Service");
                getworking();
                break;
            case "Astrology":
                AppData.setpostmove("Astrology");
                getworking();
                break;
            case "Gym":
                AppData.setpostmove("Gym");
                getworking();
                break;
            case "Library/Book Store":
                AppData.setpostmove("Library/Book Store");
                getworking();
                break;
            case "Hardware Stores":
                AppData.setpostmove("Hardware Stores");
                getworking();
                break;
            case "Ice-Cream Parlour":
                AppData.setpostmove("Ice-Cream Parlour");
                getworking();
                break;
            case "Insurance Agents":
                AppData.setpostmove("Insurance Agents");
                getworking();
                break;
            case "Laptop Stores":
                AppData.setpostmove("Laptop Stores");
                getworking();
                break;
            case "Lawyers":
                AppData.setpostmove("Lawyers");
                getworking();
                break;
            case "Vehicle Show Rooms":
                AppData.setpostmove("Vehicle Show Rooms");
                getworking();
                break;
            case "Vehicle Service Station":
                AppData.setpostmove("Vehicle Service Station");
                getworking();
                break;
            case "Software Development Companies":
                AppData.setpostmove("Software Development Companies");
                getworking();
                break;
            case "Sports Equipments":
                AppData.setpostmove("Sports Equipments");
                getworking();
                break;
            case "Sweet-Marts":
                AppData.setpostmove("Sweet-Marts");
                getworking();
                break;
            case "IT Training Companies":
                AppData.setpostmove("IT Training Companies");
                getworking();
                break;
            case "Florists":
                AppData.setpostmove("Florists");
                getworking();
                break;
            case "Furniture Shops":
                AppData.setpostmove("Furniture Shops");
                getworking();
                break;
            case "Supermarket":
                AppData.setpostmove("Supermarket");
                getworking();
                break;
            case "Gift Shops":
                AppData.setpostmove("Gift Shops");
                getworking();
                break;
            case "Pan Parlour":
                AppData.setpostmove("Pan Parlour");
                getworking();
                break;
            case "Marriagehall and Partyplot":
                AppData.setpostmove("Marriagehall and Partyplot");
                getworking();
                break;
            case "Internet Service Provider":
                AppData.setpostmove("Internet Service Provider");
                getworking();
                break;
            case "Photo Studio":
                AppData.setpostmove("Photo Studio");
                getworking();
                break;
            case "Boutique":
                AppData.setpostmove("Boutique");
                getworking();
                break;
            case "Beauty Parlour":
                AppData.setpostmove("Beauty Parlour");
                getworking();
                break;
            case "Matrimonial Ad":
                AppData.setpostmove("Matrimonial Ad");
                if(MainActivity.postview==0) {
                    Intent intent = new Intent(getActivity(), MatrimonialPostActivity.class);
                    startActivity(intent);
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            case "Flex Printing Services":
                AppData.setpostmove("Flex Printing Services");
                getworking();
                break;
            case "Pets":
                AppData.setpostmove("Pets");
                getworking();
                break;
            case "Job Portal":
                AppData.setpostmove("Job Portal");
                if(MainActivity.postview==0) {
                    Intent intent = new Intent(getActivity(), PostJobActivity.class);
                    startActivity(intent);
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            case "Events":
                AppData.setpostmove("Events");
                if(MainActivity.postview==0) {
                    Intent intent = new Intent(getActivity(), EventPostActivity.class);
                    startActivity(intent);
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            case "Optics":
                AppData.setpostmove("Optics");
                getworking();
                break;
            case "Money Exchange":
                AppData.setpostmove("Money Exchange");
                getworking();
                break;
            case "Car For Sale":
                AppData.setpostmove("Car For Sale");
                getworking();
                break;
            case "Tours and Travels":
                AppData.setpostmove("Tours and Travels");
                getworking();
                break;
            case "Footwear":
                AppData.setpostmove("Footwear");
                getworking();
                break;
            case "Traders":
                AppData.setpostmove("Traders");
                getworking();
                break;
            case "Plumbers":
                AppData.setpostmove("Plumbers");
                getworking();
                break;
            case "Masala Bhandar":
                AppData.setpostmove("Masala Bhandar");
                getworking();
                break;
            case "Tailors":
                AppData.setpostmove("Tailors");
                getworking();
                break;
            case "Music Band":
                AppData.setpostmove("Music Band");
                getworking();
                break;
            case "Hotel":
                AppData.setpostmove("Hotel");
                getworking();
                break;
            case "Sports Training Center":
                AppData.setpostmove("Sports Training Center");
                getworking();
                break;
            case "Prime Properties":
                AppData.setpostmove("Prime Properties");
                if(MainActivity.postview==0) {
                    // This case uses the PostPrimeActivity from the adapters package, while its
                    // postview==1 branch and every other case use the one from this package.
                    Intent intent = new Intent(getActivity(), com.obdetec.terminator.gsmart.adapters.PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
                else {
                    Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
                    startActivity(intent);
                    break;
                }
            // Titles with no case, including the "G-sMart" fallback from the tap listener, neither
            // record a title nor navigate.
            default:
                break;
        }

    }

    /**
     * Shared target for the generic categories: MainForm when postview is 0, PostPrimeActivity
     * otherwise. postview is read at tap time, so whatever value it holds then decides.
     */
    private void getworking(){
        if(MainActivity.postview==0) {
            Intent intent = new Intent(getActivity(), MainForm.class);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(getActivity(), PostPrimeActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Posts the sha value to endpoint ("0","1") and hands a JSON array response to
     * ParseJSonResponse. A body that does not parse as an array shows the "not posted" toast and
     * leaves the grid empty; a Volley error goes to an empty listener. On API 19 and below the
     * request first goes through the provider update and TLS stack set up below.
     */
    public void JSON_HTTP_CALL() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","1"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONArray array = null;
                        try {
                            array = new JSONArray(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // array stays null only when the body did not parse as a JSON array.
                        if (array != null) {
                            ParseJSonResponse(array);
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You have not posted any ad yet!");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Volley form-encodes this map as the POST body; only sha is sent by this overload.
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                return params;
            }

        };

        // On API level 19 and below the security provider is updated through Google Play services
        // first. If that fails, the method returns and no request is sent; a repairable failure
        // also posts a system notification.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            //Update the SSL Engine
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            //HTTP Client
            HttpStack stack = null;
            // Builds an HTTP stack over TLSSocketFactory. If building it throws either exception,
            // a default HurlStack is used instead and the request still goes out.
            try {
                stack = new HurlStack(null, new TLSSocketFactory() );
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The stack only takes effect when the queue is created here; an existing queue keeps
            // the stack it was built with.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), stack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // 30-second timeout, zero retries and backoff multiplier 1: the POST is sent at most once
        // and fails after 30 000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as the no-argument overload, but against the given url, with the session email
     * added to the parameters and without the API 19 provider update. A body that is not a JSON
     * array shows the toast, sets stitle to 0 and switches MainActivity to fragment 0, leaving
     * this screen.
     */
    public void JSON_HTTP_CALL(String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONArray array = null;
                        try {
                            array = new JSONArray(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (array != null) {
                            ParseJSonResponse(array);
                        }else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You have not posted any ad yet!");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            MainActivity.stitle=0;
                            ((MainActivity) getActivity()).selectItemFragment(0);

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Hashtable.put throws NullPointerException on a null value, so a session with no
            // stored email fails here while the request body is built.
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("email", email);
                return params;
            }

        };

        // The requestQueue field is created on the first call and reused; onDestroy() stops it.
        requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(stringRequest);
    }

    /**
     * The listeners are set again each time the menu is prepared; each set replaces the previous
     * listener, so repeated calls do not stack.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.menu_search);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query restores the full data through a new CategoryPostStringAdapter
                // over the full title and URL lists, so the tap listener again reads
                // ImageTitleNameArrayListForClick.
                if (query.isEmpty() && query.length()==0) {
                    recyclerViewadapter = new CategoryPostStringAdapter(ImageTitleNameArrayListForClick,ImageUrlNameArrayListForClick,getActivity());
                    shimmerRecycler.setAdapter(recyclerViewadapter);


                } else {
                    // Clearing the rows empties the CategoryPostAdapter from the initial load.
                    // Later restores use CategoryPostStringAdapter over the title and URL lists,
                    // which still hold the full data.
                    ListOfdataAdapter.clear();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    // Upper-cases the first character and lower-cases the rest, e.g. "gYM" becomes
                    // "Gym", before the query is passed to filter.
                    query=query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase();
                    filter(query);

                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs the same branches as submit on every keystroke, so the grid follows the
                // query as it is typed.
                if (newText.isEmpty() && newText.length() == 0) {
                    recyclerViewadapter = new CategoryPostStringAdapter(ImageTitleNameArrayListForClick,ImageUrlNameArrayListForClick,getActivity());
                    shimmerRecycler.setAdapter(recyclerViewadapter);


                } else {
                    ListOfdataAdapter.clear();
                    if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                    newText=newText.substring(0, 1).toUpperCase() + newText.substring(1).toLowerCase();
                    filter(newText);

                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view clears the rows and makes the full title and URL lists
                // the visible data again.
                ListOfdataAdapter.clear();
                if (recyclerViewadapter != null) recyclerViewadapter.notifyDataSetChanged();
                recyclerViewadapter = new CategoryPostStringAdapter(ImageTitleNameArrayListForClick,ImageUrlNameArrayListForClick,getActivity());
                shimmerRecycler.setAdapter(recyclerViewadapter);
                return true;
            }
        });
    }

    /**
     * Rebuilds the search-result pair from the full lists and attaches it through
     * recyclerViewadapter1, which the tap listener then recognises. A title matches when the query
     * appears anywhere in it, and results keep server order. Example: titles [Gym, Bakery, Gift
     * Shops] with query "g" give [Gym, Gift Shops] and their two URLs.
     */
    public void filter(String s) {
        // The query is matched literally, case-insensitively
        List<String> filteredCollection = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains
                (Pattern.compile(Pattern.quote(s),Pattern.CASE_INSENSITIVE))));
        String imageUrlFilter;

        // Clearing before refilling makes each call replace the previous result instead of adding
        // to it.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        for (int i=0;i<filteredCollection.size() ;i++){
            ImageTitleNameArrayListForClick1.add(filteredCollection.get(i));
            // indexOf returns the first equal title, so if the server sends the same title twice,
            // both search entries get the first one's URL.
            int x=ImageTitleNameArrayListForClick.indexOf(filteredCollection.get(i));
            imageUrlFilter=ImageUrlNameArrayListForClick.get(x);
            ImageUrlNameArrayListForClick1.add(imageUrlFilter);
        }

        recyclerViewadapter1 = new CategoryPostStringAdapter(ImageTitleNameArrayListForClick1,ImageUrlNameArrayListForClick1,getActivity());
        shimmerRecycler.setAdapter(recyclerViewadapter1);
    }


    /**
     * Appends each element's name and image to the full title and URL lists, and a CategoryItem
     * with the same values to the rows, then shows the rows with CategoryPostAdapter. An entry is
     * kept in all three lists or in none, so grid position i matches index i of
     * ImageTitleNameArrayListForClick, which the tap listener depends on.
     */
    public void ParseJSonResponse(JSONArray array) {

        for (int i = 0; i < array.length(); i++) {

            CategoryItem GetDataAdapter2 = new CategoryItem();

            JSONObject json = null;
            // The URL is added last, so an unchanged URL list size after a JSONException means
            // this entry is incomplete.
            int before = ImageUrlNameArrayListForClick.size();
            try {
                json = array.getJSONObject(i);
                GetDataAdapter2.setImageTitle(json.getString(Image_Name_JSON));
                ImageTitleNameArrayListForClick.add(json.getString(Image_Name_JSON));
                GetDataAdapter2.setImageUrl(json.getString(Image_URL_JSON));
                ImageUrlNameArrayListForClick.add(json.getString(Image_URL_JSON));
            } catch (JSONException e) {
                e.printStackTrace();
                // An entry that failed partway is removed from both lists and skipped,
                // so the lists stay aligned.
                if (ImageUrlNameArrayListForClick.size() == before) {
                    RowLists.trimTo(before, ImageTitleNameArrayListForClick);
                    continue;
                }
            }
            ListOfdataAdapter.add(GetDataAdapter2);
        }

        recyclerViewadapter = new CategoryPostAdapter(ListOfdataAdapter, getActivity());
        shimmerRecycler.setAdapter(recyclerViewadapter);
        // An array with no usable entries, including an empty array, shows the toast and switches
        // MainActivity to fragment 0 with stitle set to 0.
        if(ImageTitleNameArrayListForClick.isEmpty()) {
            LayoutInflater inflater1 = getLayoutInflater();
            View layout = inflater1.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("You have not posted any ad yet!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            MainActivity.stitle=0;
            ((MainActivity) getActivity()).selectItemFragment(0);
        }
        // The pending category opens only after the lists are filled, and is cleared so a later
        // parse does not open it again.
        if (notification != null) {
            goForward(notification);
            notification=null;
        }
    }


    /**
     * Drops the listener reference once the fragment is detached from its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stops the queue's dispatchers so queued requests are no longer processed after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
