/*
 * Shows one matrimonial listing from the fragment's argument bundle, fills its text views, and
 * turns the "location" argument into a LatLng. That point is kept both in a static field and in
 * AppData for the map screen. Three POST requests share one lazily built Volley queue: run()
 * collects image URLs into ImageList and reveals the images button, islike() reads the signed-in
 * user's like status to preset the like button, and like() sends each like or unlike toggle. The
 * call button opens a dialog that dials the contact number only when CALL_PHONE is granted.
 * onDestroy stops the shared queue.
 */
package com.obdetec.terminator.gsmart.matrimonial;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationMapActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatrimonialDetailFragment extends Fragment {
    private OnFragmentInteractionListener mListener;
    private String timem1;
    private String timem2;
    private LikeButton likeButton;
    Button imagesButton;
    /**
     * Static, so the point and address set by the most recent onCreateView of any instance are
     * shared by every instance and readable through getlatLng() and getAddress() without a
     * fragment reference.
     */
    private static LatLng latLng;
    private static String address;

    /**
     * Only run() stores its request here; like() and islike() build local requests under the same
     * name.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Built on first need by whichever of run(), like() or islike() runs first and reused after
     * that. onDestroy resets it to null, so a later call would build a new one.
     */
    RequestQueue requestQueue;
    /**
     * Filled by run()'s response with one URL per usable reply element, and handed to
     * ImageSliderActivity when the images button is clicked.
     */
    ArrayList<String> ImageList;
    /**
     * catid and id are copied from the arguments in onCreateView and go into every request's
     * parameters; email is overwritten by islike() each time its parameters are built.
     */
    String catid,id,email;



    /**
     * Returns the address from the latest onCreateView of any instance, or null before one has
     * run.
     */
    public static String getAddress()
    {
        return address;
    }
    public static LatLng getlatLng()
    {
        return latLng;
    }

    public MatrimonialDetailFragment() {
        // Required empty public constructor
    }
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Stores the two values under ARG_PARAM1 and ARG_PARAM2. onCreateView reads other keys such as
     * title and location from the same bundle, so callers that show the view must add those keys
     * too.
     */
    public static MatrimonialDetailFragment newInstance(String param1, String param2) {
        MatrimonialDetailFragment fragment = new MatrimonialDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent here; in that case mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Lets the fragment take part in the options menu, which is what makes
        // onPrepareOptionsMenu run to hide search.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_single_matrimonial, container, false);

        TextView matrimonial_title = (TextView) v.findViewById(R.id.matrimonial_title);
        TextView matrimonial_avail = (TextView) v.findViewById(R.id.matrimonial_avail);
        TextView matrimonial_avail2 = (TextView) v.findViewById(R.id.matrimonial_avail2);

        TextView matrimonial_dob = (TextView) v.findViewById(R.id.matrimonial_dob);
        TextView matrimonial_contactno = (TextView) v.findViewById(R.id.matrimonial_contactno);
        TextView matrimonial_area = (TextView) v.findViewById(R.id.matrimonial_area);
        TextView matrimonial_cast = (TextView) v.findViewById(R.id.matrimonial_cast);
        TextView matrimonial_qualification = (TextView) v.findViewById(R.id.matrimonial_qualification);
        TextView matrimonial_desc = (TextView) v.findViewById(R.id.matrimonial_desc);
        TextView matrimonial_address = (TextView) v.findViewById(R.id.matrimonial_address);
        TextView matrimonial_uploader = (TextView) v.findViewById(R.id.matrimonial_uploader);


        ImageButton oncall = (ImageButton) v.findViewById(R.id.btnoncall);
        ImageButton onmap = (ImageButton) v.findViewById(R.id.btnonmap);

        // Each bringToFront moves that view to the end of its parent's child order so it draws
        // above its siblings; the like button is moved last.
        LinearLayout like=(LinearLayout)v.findViewById(R.id.ll_like);
        like.bringToFront();

        View shad=v.findViewById(R.id.shadow);
        shad.bringToFront();

        likeButton = (LikeButton) v.findViewById(R.id.like);
        likeButton.bringToFront();




        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // When not logged in, the toggle is reverted with setLiked(false), so the button
                // goes back to unliked when nothing is sent.
                if (SessionManager.isLoggedIn()) {
                    like("1");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                // Mirror of liked(): logged-in users send "0", others see a toast and the button
                // is set back to liked.
                if (SessionManager.isLoggedIn()) {

                    like("0");
                }
                else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });

        // The initial like state is fetched only for a logged-in user; otherwise the button keeps
        // its layout default.
        if (SessionManager.isLoggedIn()) {
            islike();
        }



        // Precondition: arguments must be set. Each getString below returns null for a missing
        // key, and location is split further down, so a missing location throws a
        // NullPointerException.
        Bundle getData = getArguments();

        String title = getData.getString("title");
        String desc = getData.getString("desc");
        String avail = getData.getString("available");
        String avail2 = getData.getString("available2");

        String dob = getData.getString("dob");
        final String contactno = getData.getString("contactno");
        String area = getData.getString("area");
        String cast = getData.getString("cast");
        String qualification = getData.getString("qualification");
        address = getData.getString("address");
        String uploader = getData.getString("uploader");

        String location= getData.getString("location");
        catid= getData.getString("catid");
        id= getData.getString("id");

        // The list is recreated before run() so each new view starts with no images and the
        // response only appends to it.
        ImageList = new ArrayList<>();
        run();
        imagesButton= (Button) v.findViewById(R.id.mi);
        // ImageSliderActivity gets the list as an extra named images; run() makes the button
        // visible once its reply array has at least one entry.
        imagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ImageSliderActivity.class);
                i.putExtra("images", ImageList);
                startActivity(i);
            }
        });



        // location holds latitude and longitude separated by an apostrophe: "12.97'77.59" gives
        // locc ["12.97", "77.59"] and LatLng(12.97, 77.59). Fewer than two parts throws
        // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
        String locc[]=location.split("'");


        double lat = Double.parseDouble(locc[0]);
        double lon = Double.parseDouble(locc[1]);
        latLng = new LatLng(lat, lon);
        // The same point also goes to AppData, which the map click checks and reads.
        AppData.setlatLng(latLng);




        matrimonial_desc.setText(desc);
        matrimonial_title.setText(title);
        matrimonial_avail.setText(avail);
        matrimonial_dob.setText(dob);
        matrimonial_contactno.setText(contactno);
        matrimonial_area.setText(area);
        matrimonial_cast.setText(cast);
        matrimonial_avail2.setText(avail2);
        matrimonial_qualification.setText(qualification);
        matrimonial_address.setText(address);
        matrimonial_uploader.setText(uploader);
        MainActivity.back=45;

        // The dialog is built anew on each click; only its "Call now" button dials, passing the
        // number captured from the arguments.
        oncall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                alertDialogBuilder.setTitle("Calling Time");

                // set dialog icon
                alertDialogBuilder.setIcon(android.R.drawable.ic_menu_call);

                alertDialogBuilder.setPositiveButton("Call now",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        call1(contactno);
                    }
                });
                alertDialogBuilder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.show();

            }
        });


        onmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map opens only when the static address is non-empty and AppData holds a
                // point; getAddress() must be non-null here because isEmpty() is called on it. The
                // point travels as LatLng's text form, for example lat/lng: (12.97,77.59).
                if(!getAddress().isEmpty() && AppData.getlatLng()!=null) {
                    Intent i = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", AppData.getlatLng().toString());
                    bundle.putString("add", getAddress());
                    i.putExtras(bundle);
                    startActivity(i);
                }
                else
                {
                    // Otherwise a custom toast shows the nodata string instead of opening the map.
                    LayoutInflater li = getLayoutInflater();
                    View layout = li.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }
            }
        });


        // Half a second after the view is built, the shared AppData progress dialog is dismissed
        // if it is showing. The reference is cleared either way so no later code sees a stale
        // dialog.
        Handler handler3 = new Handler();
        handler3.postDelayed(new Runnable() {
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                    AppData.progressDialog = null;
                }
                AppData.progressDialog = null;
            }


        }, 500);

        return v;
    }


    /**
     * Forwards the uri only when a listener is set; with mListener null it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE. When that permission is missing, this
     * shows a custom toast and returns without starting the intent or asking for the permission.
     * Example: contactNo "12345" gives the data Uri tel:12345.
     */
    void call1(String contactNo)
    {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactNo));

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater li = getLayoutInflater();
            View layout = li.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

            // set a text for TextView
            TextView text = layout.findViewById(R.id.text);
            text.setText("Permission not Granted!");

            // Toast...
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            return;
        }
        else {
            startActivity(intent);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes the menu holds menu_search with a SearchView action view; both the item and its
        // view are hidden while this fragment shows.
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        item.setVisible(false);
        searchView.setVisibility(View.GONE);
    }

    /**
     * Posts catid, id and the sha value, expects a JSON array of objects that each carry a url,
     * and appends every url to ImageList.
     */
    private void run()
    {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        Log.d("ContentValues", response);
                        JSONArray jsonArray = null;

                        try {
                            jsonArray = new JSONArray(response);

                            // A bad element is logged and skipped, so one entry without a url does
                            // not stop the rest being read. Example: [{"url":"a"},{},{"url":"b"}]
                            // adds a and b.
                            for(int i = 0; i < jsonArray.length(); i++)
                            {
                                JSONObject json = null;
                                try
                                {
                                    json = jsonArray.getJSONObject(i);

                                    ImageList.add(json.getString("url"));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Visibility depends on the array length, not on how many URLs were
                            // actually added.
                            if(jsonArray.length()!=0)
                            {
                                imagesButton.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The fragment may be detached by the time the reply arrives; without an
                        // activity there is nothing to inflate into, so it returns.
                        if (getActivity() == null) return;
                        LayoutInflater li = getLayoutInflater();
                        View layout = li.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        TextView text = layout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }

                })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null values, so put throws NullPointerException if catid, id
                // or the sha value is null when Volley asks for the body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);

                return params;
            }

        };
        // On API 19 and lower, the security provider is updated through Google Play services
        // first. If that fails, the method returns before queueing, and a repairable error also
        // posts a notification.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            // The stack uses TLSSocketFactory; if its construction throws either checked
            // exception, a default HurlStack is used instead. The stack only matters when the
            // queue is created below.
            HurlStack hurlStack = null;
            try {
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
            // The first call builds and starts the request queue; later calls reuse it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // Sets a 30 second timeout (30000 ms) with zero retries, so each request is tried once and
        // the backoff multiplier never applies.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Sends "1" for like or "0" for unlike for the current user. A toast is shown only when the
     * reply contains "success". A failed request shows "Like not updated".
     */
    private void like(final String islike )
    {
        // Uses the same queue and provider setup as run(), but identifies the listing with cat_id
        // and ad_id rather than catid and id.
        final StringRequest RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        if (getActivity() == null) return;
                        // Any other reply is ignored, and the button keeps its toggled state.
                        if (response.contains("success"))
                        {
                            Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();

                    }

                })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The email is read from the saved session each time the body is built; is_like
                // carries the "1" or "0" passed in by the like listener.
                HashMap<String, String> user = new SessionManager(GsmartApplication.getAppContext()).getUserDetails();
                String email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",catid);
                params.put("ad_id",id);
                params.put("email",email);
                params.put("is_like",islike);

                return params;
            }

        };
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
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
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Asks the server for the signed-in user's like status on this listing and marks the button
     * liked when like_status is "1".
     */
    private void islike() {

        StringRequest RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject json = null;
                            json = new JSONObject(response);

                            // Any other status, a missing key or an unparsable reply leaves the
                            // button unchanged; request errors are dropped without feedback.
                            if(json.getString("like_status").equals("1"))
                            {
                                likeButton.setLiked(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                HashMap<String, String> user = new SessionManager(GsmartApplication.getAppContext()).getUserDetails();
                // Unlike like(), this stores the session email in the shared email field.
                email = user.get("email");
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",catid);
                params.put("ad_id",id);
                params.put("email",email);

                return params;
            }

        };
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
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
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {

            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    @Override
    public void onDestroy() {
        // stop() halts the queue's dispatchers; nulling the field makes any later request method
        // build a new queue instead of adding to a stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
