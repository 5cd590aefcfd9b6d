/*
 * Shows one commercial listing, taken from the fragment's argument Bundle, and lets the user share
 * it, call the listed number, open its map location, save its main image, like it and review it.
 * onCreateView fills the views from the arguments, then starts Volley POST requests for extra
 * image URLs (run), the rating summary (runrate, which ends in rate) and, for a logged-in user,
 * the like state (islike). User actions send more requests: like() posts the like flag, and a
 * review passes through ratedialog, onPositiveButtonClicked and then ratenow. Every request's
 * parameters read the catid and id fields, so onCreateView sets them before any request is made;
 * ratenow also reads email and titler, which are set just before it runs. Each request gets its
 * own queue with a 30 second timeout and no retries, and on KitKat or older runrate, ratenow, like
 * and islike first update the security provider and use a TLSSocketFactory-backed stack.
 */
package com.obdetec.terminator.gsmart.adapters;

import static android.content.ContentValues.TAG;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.security.ProviderInstaller;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.ChipItem;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.LocationMapActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.reviews.RoomListFragment;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.plumillonforge.android.chipview.Chip;
import com.plumillonforge.android.chipview.ChipView;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RatingDialogListener because ratedialog makes this fragment the dialog's target, so
 * the rating results come back through onPositiveButtonClicked and the two empty button callbacks
 * below.
 */
public class SingleCommercialFragment extends Fragment implements RatingDialogListener{

    /**
     * URLs of the listing's extra images, appended by run() as its response arrives, then handed
     * whole to ImageSliderActivity when button2 is pressed; onCreateView replaces it with a new
     * empty list each time the view is built.
     */
    ArrayList<String> ImageList;
    Button button2;
    /**
     * Holds the request built by run(), then the one built by runrate(), which replaces it; each
     * was already added to its own queue, so replacing the reference here does not cancel either
     * one.
     */
    StringRequest RequestOfJSonArray;
    RequestQueue requestQueue;
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Calling window shown in the call dialog; inside onCreateView, local TextViews with the same
     * names hide these fields, so the code reaches them through this or
     * SingleCommercialFragment.this.
     */
    private String timem1, timem2;
    /**
     * catid and id are read from the arguments early in onCreateView because the getParams of
     * every request in this class puts them into the POST body.
     */
    String contactno,catid,id;
    /**
     * Static, so the value is shared by every instance: the last onCreateView to run decides what
     * getAddress and getlatLng return to any caller.
     */
    private static String address;
    private static LatLng latLng;
    private TextView total,rev;
    private RatingBar bar;
    /**
     * avg and tot come from runrate's response and are shown by rate(); titler is set from the
     * star count in onPositiveButtonClicked and email from the session, and ratenow sends both.
     */
    private String avg,tot,titler,email;
    private int ratingRequestCode;
    private Button rate;
    private LikeButton likeButton;
    private SessionManager session;
    public SingleCommercialFragment() {
    }
    /**
     * Returns the address stored by the latest onCreateView, or null if no view has been built
     * yet.
     */
    public static String getAddress(){
        return address;
    }

    /**
     * Returns the coordinates parsed from the "location" argument by the latest onCreateView, or
     * null before that.
     */
    public static LatLng getlatLng(){
        return latLng;
    }
    /**
     * Puts only param1 and param2 into the arguments, while onCreateView reads other keys such as
     * catid, id, location and available, so any caller must add those to the Bundle as well.
     */
    public static SingleCommercialFragment newInstance(String param1, String param2) {
        SingleCommercialFragment fragment = new SingleCommercialFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null arguments are allowed here, but onCreateView reads getArguments() with no null
        // check, so the fragment needs an arguments Bundle before its view is built.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Lets this fragment take part in the options menu, which is what makes
        // onPrepareOptionsMenu run and hide the search item while the listing is shown.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_single_commercial, container, false);
        final TextView title = (TextView) rootView.findViewById(R.id.comm_title);
        ChipView availavble = (ChipView) rootView.findViewById(R.id.commercial_avail);
        TextView contactno = (TextView) rootView.findViewById(R.id.commercial_contactno);
        TextView area = (TextView) rootView.findViewById(R.id.commercial_area);
        TextView timem1 = (TextView) rootView.findViewById(R.id.commercial_timem1);
        TextView timem2 = (TextView) rootView.findViewById(R.id.commercial_timem2);
        TextView holidays = (TextView) rootView.findViewById(R.id.commercial_holidays);
        final TextView desc = (TextView) rootView.findViewById(R.id.commercial_desc);
        final TextView address = (TextView) rootView.findViewById(R.id.commercial_address);
        TextView advertiser = (TextView) rootView.findViewById(R.id.commercial_uploader);
        final NetworkImageView networkImageView = (NetworkImageView) rootView.findViewById(R.id.VolleyImageViewcommercial);
        ImageButton callnow = (ImageButton) rootView.findViewById(R.id.btnoncall);
        ImageButton locnow = (ImageButton) rootView.findViewById(R.id.btnonmap);
        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_like);
        // Lifts the like row above sibling views that overlap it in the layout, so it is drawn on
        // top and receives the taps.
        linearLayout.bringToFront();
        likeButton = (LikeButton) rootView.findViewById(R.id.like);
        likeButton = (LikeButton) rootView.findViewById(R.id.like);
        likeButton.bringToFront();
        // LikeButton flips its look before calling these methods, so when the user is logged out
        // each branch sets the state back to what it was before the tap and sends nothing.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()){
                    like("1");
                }
                else {
                    Toast.makeText(getActivity(),"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()){
                    like("0");
                }
                else {
                    Toast.makeText(getActivity(),"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });
        Button button = (Button)rootView.findViewById(R.id.sharethis);
        // Read before islike(), run() and runrate() are called below, because their getParams put
        // these values into the POST body.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the public link to this listing from catid and id and offers it as plain
                // text to any app that handles ACTION_SEND.
                String path = "https://www.listings.example/ads/viewAds/"+catid+"/"+id+"/1";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at G-sMart: "+path);
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        // Kept in a field so the rate button handler can read the logged-in user's email from it
        // later.
        session = new SessionManager(getActivity());

        // The like state is per user, so it is only asked for when someone is logged in; otherwise
        // the like button keeps the state set in the layout.
        if (SessionManager.isLoggedIn()){
            islike();
        }

        // Hands the current catid and id to AppData, next to the coordinates stored a little
        // further down.
        AppData.settcatid(catid);
        AppData.settid(id);

        total = (TextView)rootView.findViewById(R.id.totalR);
        rev = (TextView)rootView.findViewById(R.id.rev);
        rate = (Button)rootView.findViewById(R.id.ratenow);
        bar = (RatingBar)rootView.findViewById(R.id.rate);

        // Five stars with a step of 0.01, so an average such as 3.75 is drawn as three and three
        // quarter stars and not rounded to a half star.
        bar.setMax(5);
        bar.setStepSize(0.01f);

        // Only starts the request; the bar and total change later, when rate() runs from the
        // response.
        runrate();

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.isLoggedIn()){
                    // The email must be in the field before the dialog opens, because ratenow's
                    // getParams reads it when the review is submitted.
                    HashMap<String, String> userdetails = session.getUserDetails();
                    email = userdetails.get("email");
                    ratedialog();
                }
                else {
                    // A logged-out user gets the custom "no login" toast and the rating dialog is
                    // not opened.
                    View docklayout = getLayoutInflater().inflate
                            (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    final TextView text = (TextView) docklayout.findViewById(R.id.text);
                    text.setText(R.string.nologin);
                    final Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(docklayout);
                    toast.show();

                }
            }
        });

        // Uses the child fragment manager so the review list lives inside this fragment, and uses
        // replace so that building the view again swaps the old list out and does not stack a
        // second one.
        RoomListFragment fragment2 = new RoomListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.main_fragment_review, fragment2)
                .commit();

        // Starts with an empty list so image URLs from an earlier view are not kept; run() fills
        // it when its response arrives.
        ImageList = new ArrayList<>();
        run();

        button2 = (Button) rootView.findViewById(R.id.mi);


        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Sends the list as a Serializable extra; whatever run() has added by the time of
                // the tap is what the slider gets.
                Intent intent=new Intent(getActivity(),ImageSliderActivity.class);
                intent.putExtra("images",ImageList);
                startActivity(intent);
            }
        });

        String title1 = getArguments().getString("title");
        String image = getArguments().getString("image");
        String dsc = getArguments().getString("desc");
        String available = getArguments().getString("available");
        this.contactno = getArguments().getString("contactno");
        String area1 = getArguments().getString("area");
        this.timem1 = getArguments().getString("timem1");
        this.timem2 = getArguments().getString("timem2");
        String holidays1 = getArguments().getString("holidays");
        // Written to the static field so getAddress() and the map button can use it, while the
        // local TextView named address shows it.
        SingleCommercialFragment.address = getArguments().getString("address");
        String uploader = getArguments().getString("uploader");
        String loc = getArguments().getString("location");
        // The location arrives as latitude and longitude joined by an apostrophe, so "12.5'77.3"
        // gives lat 12.5 and longi 77.3; a string with no apostrophe makes lo[1] throw
        // ArrayIndexOutOfBoundsException, and a part that is not a number makes parseDouble throw
        // NumberFormatException.
        String[] lo = loc.split("'");
        double lat = Double.parseDouble(lo[0]);
        double longi = Double.parseDouble(lo[1]);
        SingleCommercialFragment.latLng = new LatLng(lat,longi);
        AppData.setlatLng(SingleCommercialFragment.latLng);
        desc.setText(dsc);
        title.setText(title1);
        // Items are separated by a pipe, so "Parking|Lift|Wifi" becomes three chips; an empty
        // string still gives one chip with empty text, since split returns a single empty element.
        String[] avaialble = available.split("\\|");
        List<Chip> chipList1 = new ArrayList<>();
        for (String albleknow : avaialble) {
            final Chip chip = new ChipItem(albleknow);
            chipList1.add(chip);
        }
        // The chip layout and background are set before the list, so the new chips are drawn with
        // them.
        availavble.setChipLayoutRes(R.layout.custom_bg);
        availavble.setChipBackgroundRes(R.drawable.catbg);
        availavble.setChipList(chipList1);
        contactno.setText(this.contactno);
        area.setText(area1);
        timem1.setText(this.timem1);
        timem2.setText(this.timem2);
        holidays.setText(holidays1);
        address.setText(SingleCommercialFragment.address);
        advertiser.setText("Advertise by: " + uploader);

        // The ImageLoader listener shows R.drawable.na if the load fails, and setImageUrl ties the
        // same URL to the NetworkImageView, which then shows the loaded bitmap.
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        imageLoader.get(image, ImageLoader.getImageListener(networkImageView, 0, R.drawable.na));
        networkImageView.setImageUrl(image, imageLoader);

        networkImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Saving needs WRITE_EXTERNAL_STORAGE already granted; no permission is requested
                // here. Before the image has loaded the view holds no bitmap, and nothing is saved.
                if (ActivityCompat.checkSelfPermission(getActivity(),android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Bitmap bm=networkImageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable)networkImageView.getDrawable()).getBitmap() : null;
                    if (bm == null) {
                        return true;
                    }
                    // Each save creates a new file in the gSMart folder on external storage, named
                    // after the current millisecond count, so a count of 1234 gives 1234.jpg and
                    // an earlier save is not overwritten.
                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/gSMart");
                    // mkdirs returns false when the folder already exists, and that result is
                    // ignored, so a second save writes into the existing folder.
                    dir.mkdirs();
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Writes the bitmap as a JPEG at quality 100, which is the highest value this
                    // call accepts.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    // Flush and close each have their own try, so a failed flush still lets the
                    // stream be closed.
                    try {
                        outStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        outStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    View docklayout = getLayoutInflater().inflate
                            (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    final TextView text = (TextView) docklayout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");
                    final Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(docklayout);
                    toast.show();
                }
                else {
                    View docklayout = getLayoutInflater().inflate
                            (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    final TextView text = (TextView) docklayout.findViewById(R.id.text);
                    text.setText("Permission not Granted!");
                    final Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(docklayout);
                    toast.show();
                }
                return true;
            }
        });

        MainActivity.back = 61;

        callnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the calling window before dialing; the call is only placed when "Call now"
                // is chosen.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                builder.setTitle("Calling Time");
                builder.setIcon(android.R.drawable.ic_menu_call);
                // SingleCommercialFragment.this is needed because onCreateView has local TextViews
                // named timem1 and timem2 that hide the String fields.
                builder.setMessage("Please call between " + SingleCommercialFragment.this.timem1 + " & " + SingleCommercialFragment.this.timem2);
                builder.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the contact number field, not the TextView of the same name, to
                        // call1.
                        call1(SingleCommercialFragment.this.contactno);
                    }
                });
                builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        locnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map opens only when there is both an address and stored coordinates;
                // otherwise the custom toast2 layout shows the "no data" message.
                if (getAddress().isEmpty() || AppData.getlatLng()==null){
                    View docklayout = getLayoutInflater().inflate
                            (R.layout.custom_toast2,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    final TextView text = (TextView) docklayout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    final Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(docklayout);
                    toast.show();
                }
                else {
                    Intent go = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle data = new Bundle();
                    // The coordinates go to LocationMapActivity as LatLng.toString() text under
                    // "locc", with the address under "add".
                    data.putString("locc",AppData.getlatLng().toString());
                    data.putString("add",SingleCommercialFragment.getAddress());
                    go.putExtras(data);
                    startActivity(go);
                }
            }
        });


        // The Handler is created on the main thread during onCreateView, so after 500 ms this runs
        // there, closes the shared progress dialog if it is showing and clears the reference.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //checking if the progressDialog is already shown dismiss it
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog = null;
            }
        }, 500);
        return rootView;
    }

    /**
     * Passes uri on to mListener only when one is set; with a null listener the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Hides both the search menu item and its action view while this listing is shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchItem.setVisible(false);
        searchView.setVisibility(View.GONE);
    }

    /**
     * Dials with ACTION_CALL, which needs CALL_PHONE; when the permission is missing only a toast
     * is shown, and no permission is requested here.
     */
    void call1(String num)
    {
        Intent intent =new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:"+num));
        if (ActivityCompat.checkSelfPermission(getActivity(),android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            View docklayout = getLayoutInflater().inflate
                    (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            final TextView text = (TextView) docklayout.findViewById(R.id.text);
            text.setText("Permission not Granted!");
            final Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(docklayout);
            toast.show();
        }else {
            startActivity(intent);
        }
    }

    /**
     * Fetches this listing's extra image URLs; the response is expected to be a JSON array of
     * objects, each with a "url" string.
     */
    private void run() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d(TAG, response);

                        //Parsing json array response
                        //loop through each json object

                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(response);
                            // Each element's url is appended to ImageList in order; an element
                            // that is not an object or has no url is logged and skipped, and the
                            // loop goes on.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject json = null;
                                try {
                                    json = jsonArray.getJSONObject(i);

                                    // adding the final object in the list
                                    ImageList.add(json.getString("url"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The more-images button is made visible only when the array has at
                            // least one element; a response that is not a JSON array is logged and
                            // leaves it as it was.
                            if (jsonArray.length() != 0)
                                button2.setVisibility(View.VISIBLE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Volley delivers this on the main thread, possibly after the fragment
                            // has left its activity, so with no activity the toast is skipped and
                            // nothing is inflated.
                            if (getActivity() == null) return;
                            View docklayout = getLayoutInflater().inflate
                                    (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            final TextView text = (TextView) docklayout.findViewById(R.id.text);
                            text.setText(R.string.slownet);
                            final Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(docklayout);
                            toast.show();
                        }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null values, so catid and id must already be set when Volley
                // builds the body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }
        };

        // Each call builds a new queue with the default stack; the KitKat TLS setup used by the
        // other requests in this class is not applied here.
        requestQueue = Volley.newRequestQueue(getActivity());

        // A 30 second timeout with zero retries: a request that times out fails once and goes
        // straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Fetches the average rating and review count, then shows them through rate().
     */
    private void runrate() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "16"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d(TAG, response);

                        //Parsing json array response
                        //loop through each json object

                        JSONArray jsonArray = null;
                        try {
                            jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject json = null;
                                try {
                                    json = jsonArray.getJSONObject(i);
                                    // Both values are kept as strings; rate() decides from avg
                                    // whether stars are shown.
                                    avg=json.getString("avg");
                                    tot=json.getString("total");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // rate() runs once for each array element, so with several
                                // elements the last one's values stay on screen; if one element
                                // fails to parse, rate() still runs with the values kept from
                                // before.
                                rate();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        View docklayout = getLayoutInflater().inflate
                                (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        final TextView text = (TextView) docklayout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        final Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(docklayout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }
        };
        // KitKat (API 19) or older: the Play services security provider is updated first and a
        // stack built on TLSSocketFactory is used for the connection.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the device's Google Play services APK and enable Google Play services.
                int errorCode = e.getConnectionStatusCode();
                // The provider can be repaired, so the user is notified, and this method returns
                // without sending the request.
                GooglePlayServicesUtil.showErrorNotification(errorCode, getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // With Play services unavailable the method returns quietly and no rating request
                // is sent.
                return;
            }

            HurlStack stack = null;
            try {
                // If the TLS socket factory cannot be built, the code logs it and falls back to a
                // plain HurlStack, so the request is still sent.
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

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Submits a review with rate as the star count and com as the text; titler and email must
     * already be set by onPositiveButtonClicked and the rate button handler.
     */
    private void ratenow(final int rate, final String com){
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "14"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        // Any body that contains the word "success" counts as accepted; any other
                        // body shows the error toast.
                        if (response.contains("success")){
                            View docklayout = getLayoutInflater().inflate
                                    (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            final TextView text = (TextView) docklayout.findViewById(R.id.text);
                            text.setText("Review added!!");
                            final Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(docklayout);
                            toast.show();

                        }
                        else {
                            View docklayout = getLayoutInflater().inflate
                                    (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            final TextView text = (TextView) docklayout.findViewById(R.id.text);
                            text.setText("Error in submitting review");
                            final Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(docklayout);
                            toast.show();
                            toast.show();

                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        View docklayout = getLayoutInflater().inflate
                                (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        final TextView text = (TextView) docklayout.findViewById(R.id.text);
                        text.setText(R.string.server_connection_error);
                        final Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(docklayout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sends the star count as text, so 4 becomes "4", with the rating label, comment
                // and email; Hashtable would throw if titler or email were still null.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                params.put("rate",String.valueOf(rate));
                params.put("title",titler);
                params.put("comm",com);
                params.put("email",email);
                return params;
            }
        };
        // A local queue is used here; the requestQueue field is left as it was.
        RequestQueue requestQueue;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the device's Google Play services APK and enable Google Play services.
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getActivity());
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
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }


    /**
     * Turns avg and tot into the star bar, the "(count)" text and the visibility of rev; tot is
     * shown even when it is null, as "(null)".
     */
    private void rate(){

        if (avg != null) {
            // A missing average comes back as text containing "null" or as "0"; in both cases the
            // bar is set to zero and rev is hidden.
            if (avg.contains("null") || avg.equals("0")) {
                rev.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                bar.setStepSize(0.01f);
                // A numeric average such as "3.75" is shown as 3.75 stars; text that is not a
                // number makes Float.valueOf throw NumberFormatException.
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
            // Also catches zero written another way, such as "0.0", which is not equal to "0" but
            // parses to 0, so rev is hidden for it too.
            if (avg.contains("null") || avg.equals("0") || Float.valueOf(avg) == 0) {
                rev.setVisibility(View.GONE);
            }
        } else {
            // With no average received, the bar shows zero stars and rev is hidden.
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }
    private void ratedialog()
    {
        // Builds the five-star review dialog; the note texts are in star order, so star 1 shows
        // "Very Bad" and star 5 "Excellent !!!", the same labels onPositiveButtonClicked maps back
        // to titler.
        new AppRatingDialog.Builder()
                .setPositiveButtonText("Submit")
                .setNegativeButtonText("Cancel")
                .setNeutralButtonText("Later")
                .setNoteDescriptions(Arrays.asList("Very Bad", "Not That Good", "Quite OK,Good", "Very Good", "Excellent !!!"))
                .setDefaultRating(3)
                .setTitle("Rate this!!")
                .setDescription("Please select some stars and give your review")
                .setCommentInputEnabled(true)
                .setStarColor(R.color.accent_color)
                .setNoteDescriptionTextColor(R.color.blue)
                .setTitleTextColor(android.R.color.holo_blue_dark)
                .setDescriptionTextColor(R.color.blue)
                .setHint("Please write your review here(Max 100 char)...")
                .setHintTextColor(R.color.gray)
                .setCommentTextColor(R.color.grayy)
                .setCommentBackgroundColor(R.color.blue)
                .setWindowAnimation(R.style.AlertDialogAnimation)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create(getActivity())
                .setTargetFragment(this, ratingRequestCode)
                .show();
    }
    /**
     * i is the chosen star count and s the comment; only a non-empty comment leads to ratenow, and
     * a null or empty one shows a toast and opens the dialog again.
     */
    @Override
    public void onPositiveButtonClicked(int i, String s) {
        if (s != null) {
            if (!s.isEmpty()) {
                // Each star count from 1 to 5 picks the note text shown for it, so 4 gives "Very
                // Good"; any other value leaves titler as it was.
                switch (i) {
                    case 1:
                        titler = "Very Bad";
                        break;
                    case 2:
                        titler = "Not That Good";
                        break;
                    case 3:
                        titler = "Quite OK,Good";
                        break;
                    case 4:
                        titler = "Very Good";
                        break;
                    case 5:
                        titler = "Excellent !!!";
                        break;

                }
                // titler is set above before this call, because ratenow's getParams reads it.
                ratenow(i, s);
            }
            else {
                View docklayout = getLayoutInflater().inflate
                        (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                final TextView text = (TextView) docklayout.findViewById(R.id.text);
                text.setText("Please write some review!");
                final Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(docklayout);
                toast.show();

                // Re-opening the dialog asks again, and the earlier star choice is not kept, since
                // the dialog always starts at 3 stars.
                ratedialog();
            }
        }
        else
        {
            // A null comment is treated like an empty one.
            View docklayout = getLayoutInflater().inflate
                    (R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            final TextView text = (TextView) docklayout.findViewById(R.id.text);
            text.setText("Please write some review!");
            final Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(docklayout);
            toast.show();
            ratedialog();
        }
    }

    /**
     * Cancel closes the dialog and sends nothing.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * "Later" also only closes the dialog, and the user can open it again with the rate button.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Callback a host can implement; onButtonPressed hands it a Uri.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * Sends the like state, with i as "1" for liked and "0" for unliked, as chosen by the like
     * button listener.
     */
    private void like(final String i) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley may deliver this after the fragment has left its activity, so
                        // with no activity no toast is shown.
                        if (getActivity() == null) return;
                        // Only a body containing "success" shows a message. Other bodies are
                        // dropped without feedback; a failed request shows "Like not updated".
                        if (response.contains("success"))
                            Toast.makeText(getActivity(),"Like Updated",Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Reads the email from a new SessionManager built on the application context, so
                // it does not need this fragment's activity, and stores it in the shared email
                // field.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> userdetails = session.getUserDetails();
                email = userdetails.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // This endpoint uses the keys cat_id and ad_id, not the catid and id used by the
                // rating and image requests.
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                params.put("is_like", i);
                return params;
            }
        };
        RequestQueue requestQueue;
        // Uses the same KitKat provider update and TLS stack fallback as runrate, and also returns
        // without sending when Play services cannot supply the provider.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the device's Google Play services APK and enable Google Play services.
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getActivity());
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
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }

    /**
     * Asks whether the logged-in user already likes this listing; the reply is a JSON object with
     * a "like_status" field.
     */
    private void islike() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not a JSON object, or has no like_status, is logged
                            // and the button stays as it is.
                            JSONObject o=new JSONObject(response);
                            String s = o.getString("like_status");
                            // Only "1" changes the button, to liked; any other value leaves the
                            // state set in the layout.
                            if (s.equals("1"))
                                likeButton.setLiked(true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {

                    // Errors are dropped quietly, so a failed check only leaves the button in its
                    // layout state.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Same email lookup and keys as like(), without is_like, since this request only
                // reads the state.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> userdetails = session.getUserDetails();
                email = userdetails.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                return params;
            }
        };
        RequestQueue requestQueue;
        // Same KitKat provider update and TLS fallback as the other requests; if Play services
        // cannot supply the provider, the like state is not fetched.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt user to replace the device's Google Play services APK and enable Google Play services.
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getActivity());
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
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(stringRequest);
    }
}
