/*
 * Shows one listing's detail screen from strings passed in the fragment arguments, and adds
 * network features on top: an image gallery, an average star rating, a like toggle and review
 * submission. onCreateView fills the views from the arguments, then queues requests: islike (only
 * when logged in), runrate and run. Each request is a POST with the sha value and the listing's
 * category and item ids. All requests share one Volley queue in requestQueue, which is created by
 * whichever request method runs first and stopped in onDestroy. Rating runs from the rate button
 * through ratedialog to onPositiveButtonClicked, which sets titler and calls ratenow.
 */
package com.obdetec.terminator.gsmart.classes;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationMapActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.obdetec.terminator.gsmart.reviews.RoomListFragment;
import com.like.LikeButton;
import com.like.OnLikeListener;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RatingDialogListener so that the AppRatingDialog opened in ratedialog reports its
 * button clicks back to this instance. The fragment must be given an arguments Bundle, because
 * onCreateView reads it without a null check.
 */
public class ClassDetailFragment extends Fragment implements RatingDialogListener {
    private OnFragmentInteractionListener mListener;
    /**
     * Copied from the arguments in onCreate, and only when the fragment was built with keys
     * ARG_PARAM1 and ARG_PARAM2.
     */
    private String mParam1,mParam2;
    String classesno;
    /**
     * Kept as fields, not locals, because the call button's dialog reads them later, at click
     * time, to build its message.
     */
    private String timem1,timem2,timee1,timee2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RequestQueue requestQueue;
    StringRequest RequestOfJSonArray ;
    Button button2;
    /**
     * Image URLs gathered by run's response and passed whole to ImageSliderActivity as the
     * "images" extra. It is recreated in onCreateView before run is queued, so each new view
     * starts with an empty list.
     */
    ArrayList<String> ImageList;

    private RatingBar bar;
    private Button rate;
    private TextView reviewLabel;
    private int ratingRequestCode;
    /**
     * Static, so getAddress works without an instance. Each onCreateView overwrites it, so it
     * holds the address of the most recently created view, and the map button reads it through
     * getAddress.
     */
    private static String address;
    public static String getAddress(){
        return address;
    }
    /**
     * contactno is dialled by call1. catid and id identify the listing and go into the params of
     * every request this class sends.
     */
    String contactno,catid,id;
    /**
     * Set from the session when the rate button is tapped and again inside the getParams of like
     * and islike; ratenow sends whatever value it holds.
     */
    private String email;
    private SessionManager session;
    private TextView total;
    /**
     * avg and totalRatings hold the strings from the last element runrate parsed. titler holds the
     * label for the chosen star count and is sent as "title" by ratenow.
     */
    private String  avg,totalRatings,titler;
    private com.like.LikeButton likeButton;


    /**
     * Puts only the two ARG_PARAM keys. onCreateView also needs "catid", "id", "title", "location"
     * and the other detail keys, so the caller must add those to the Bundle as well.
     */
    public static ClassDetailFragment newInstance(String param1, String param2) {
        ClassDetailFragment fragment = new ClassDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ClassDetailFragment() {
        // Required empty public constructor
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

        // Needed for onPrepareOptionsMenu to be called, which is where the search item is hidden
        // on this screen.
        setHasOptionsMenu(true);
        View rootView =inflater.inflate(R.layout.fragment_single_classes, container, false);
        final TextView classesC_title = rootView.findViewById(R.id.classes_title);
        final TextView classesC_work = rootView.findViewById(R.id.classes_work);
        final TextView classesC_speciality = rootView.findViewById(R.id.classes_speciality);
        final TextView classesC_sub = rootView.findViewById(R.id.classes_sub);
        final TextView classesC_contactno = rootView.findViewById(R.id.classes_contactno);
        final TextView classesC_area = rootView.findViewById(R.id.classes_area);
        final TextView classesC_timem1 = rootView.findViewById(R.id.classes_timem1);
        final TextView classesC_timem2 = rootView.findViewById(R.id.classes_timem2);
        final TextView classesC_timee1 = rootView.findViewById(R.id.classes_timee1);
        final TextView classesC_timee2 = rootView.findViewById(R.id.classes_timee2);
        final TextView classesC_month = rootView.findViewById(R.id.class_month);
        final TextView classesC_class = rootView.findViewById(R.id.class_sem);
        final TextView classesC_subject = rootView.findViewById(R.id.class_sub);
        final TextView classesC_desc = rootView.findViewById(R.id.classes_desc);


        final TextView classesC_address = rootView.findViewById(R.id.classes_address);
        final TextView classesC_uploader = rootView.findViewById(R.id.classes_uploader);
        final NetworkImageView networkImageView = rootView.findViewById(R.id.VolleyImageViewclasses);

        ImageButton btnOnCall = rootView.findViewById(R.id.btnoncall);
        ImageButton btnOnMap = rootView.findViewById(R.id.btnonmap);
        LinearLayout likeLayout = rootView.findViewById(R.id.ll_like);
        // bringToFront raises each view above its siblings in drawing order, so the like layout,
        // the shadow and the button draw on top of the image.
        likeLayout.bringToFront();
        View view1 = rootView.findViewById(R.id.shadow);
        view1.bringToFront();
        likeButton  = rootView.findViewById(R.id.like);
        likeButton  = rootView.findViewById(R.id.like);
        likeButton.bringToFront();
        // The LikeButton has already flipped its own state when these callbacks run. When logged
        // in, the new state goes to the server as "1" or "0". When logged out, the callback flips
        // the icon back to what it was before the tap.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if(SessionManager.isLoggedIn()){
                    like("1");
                }
                else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if(SessionManager.isLoggedIn()) {
                    like("0");
                }
                else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });
        // Read before islike, runrate and run are queued, because their getParams read these
        // fields when the requests are sent.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        Button shareButton = rootView.findViewById(R.id.sharethis);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text embeds a listing URL built from catid and id. ACTION_SEND with
                // type text/plain lets the user choose any app that accepts plain text.
                String Link = "https://www.localads.example/ads/viewAds/"+catid+"/"+id+"/1";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at LocalAds: "+Link );
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        // Must exist before the rate click handler runs, since that handler calls
        // session.getUserDetails. isLoggedIn is static and does not need this instance.
        session = new SessionManager(getActivity());
        if(SessionManager.isLoggedIn()){
            islike();
        }
        // Stores the ids in AppData's static state, so code outside this fragment can read which
        // listing is open.
        AppData.settcatid(catid);
        AppData.settid(id);

        total = rootView.findViewById(R.id.totalR);
        reviewLabel = rootView.findViewById(R.id.rev);
        rate = rootView.findViewById(R.id.ratenow);
        bar = rootView.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets a fractional average draw as a part-filled star.
        // For example, "3.67" draws 3.67 stars instead of being snapped to a half star.
        bar.setMax(5);
        bar.setStepSize((float) 0.01);
        // Queued before the views below are set up. Volley delivers responses on the main thread
        // after onCreateView has returned, so by then rate() can use bar, total and reviewLabel.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(SessionManager.isLoggedIn()) {
                    // email is captured here because ratenow's getParams sends this field, not a
                    // fresh session lookup.
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                }
                else{
                    // Inflates a custom toast layout; the same inflate, set text, LENGTH_LONG,
                    // show pattern recurs for every message in this class.
                    View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = toastView.findViewById(R.id.text);
                    textView.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    toast.show();
                }

            }

        });
        FragmentTransaction fragmentTransaction2;
        // Uses the child fragment manager, so the review list follows this fragment's lifecycle.
        // replace clears whatever the container already holds, so a recreated view does not stack
        // a second list.
        RoomListFragment reviewListFragment = new RoomListFragment();
        fragmentTransaction2 =getChildFragmentManager().beginTransaction();
        fragmentTransaction2.setCustomAnimations(android.R.animator.fade_in,
                android.R.animator.fade_out,
                android.R.animator.fade_in,
                android.R.animator.fade_out);
        fragmentTransaction2.replace(R.id.main_fragment_review, reviewListFragment);
        fragmentTransaction2.commit();

        // Must be created before run() is called, because run's response appends to it.
        ImageList = new ArrayList<>();
        run();
        // Assigned after run() is queued. This is fine because the response is handled later on
        // the main thread, when button2 is already set and can be made visible.
        button2 = rootView.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ImageSliderActivity.class);
                intent.putExtra("images",ImageList);
                startActivity(intent);
            }
        });

        String title = getArguments().getString("title");
        String image = getArguments().getString("image");
        String work = getArguments().getString("work");
        String month = getArguments().getString("month");
        String sem = getArguments().getString("sem");
        String subj = getArguments().getString("subj");
        String desc = getArguments().getString("desc");
        String speciality = getArguments().getString("speciality");
        String sub = getArguments().getString("sub");
        // contactno and the four times are stored in fields for the call dialog and call1; the
        // other values are only used locally, to fill views.
        contactno = getArguments().getString("contactno");
        String area = getArguments().getString("area");
        classesno = getArguments().getString("classesno");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        timee1 = getArguments().getString("timee1");
        timee2 = getArguments().getString("timee2");
        String monfri = getArguments().getString("holidays");
        address = getArguments().getString("address");
        String uploader = getArguments().getString("uploader");
        String location = getArguments().getString("location");
        // location is sent as "lat'lng"
        String[] separated = location.split("'");
        double p1 = Double.parseDouble(separated[0]);
        double p2 = Double.parseDouble(separated[1]);
        LatLng locc = new LatLng(p1,p2);
        // The map button reads the position back from AppData, not from a local.
        AppData.setlatLng(locc);
        classesC_desc.setText(desc);
        // Every '%' in the title is shown as a comma, so "Maths%Science" displays as
        // "Maths,Science". A null title throws here.
        classesC_title.setText(title.replace('%',','));
        classesC_work.setText(work);
        classesC_speciality.setText(speciality);
        classesC_sub.setText(sub);
        classesC_contactno.setText(contactno);
        classesC_area.setText(area);
        classesC_month.setText(month);
        classesC_class.setText(sem);
        classesC_subject.setText(subj);
        classesC_timem1.setText(timem1);
        classesC_timem2.setText(timem2);
        classesC_timee1.setText(timee1);
        classesC_timee2.setText(timee2);
        classesC_address.setText(address);
        classesC_uploader.setText(uploader);

        // Both get and setImageUrl use the shared loader. The listener sets no default image (0),
        // and shows R.drawable.na if loading fails.
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        // default Image and Error Image
        imageLoader.get(image, ImageLoader.getImageListener(networkImageView, 0, R.drawable.na));
        networkImageView.setImageUrl(image, imageLoader);

        networkImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saving works only if WRITE_EXTERNAL_STORAGE is already granted; this handler
                // does not ask for it and shows a toast instead.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // If the drawable is not a BitmapDrawable, for example while nothing has
                    // loaded yet, there is nothing to save and the long press is consumed
                    // silently.
                    Bitmap bitmap = networkImageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) networkImageView.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }

                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    // The result of mkdirs is not checked. If the folder cannot be made, the
                    // FileNotFoundException below ends the handler without a toast.
                    File dir = new File(sdCard.getAbsolutePath() + "/LocalAds");
                    dir.mkdirs();
                    // The name is the current epoch milliseconds, for example 1234567890123.jpg,
                    // so each save writes a new file.
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Quality 100 is JPEG's highest setting. flush and close have separate try
                    // blocks so close is still tried after a flush failure, and the success toast
                    // shows either way.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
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
                    View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = toastView.findViewById(R.id.text);
                    textView.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    toast.show();
                } else {
                    View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = toastView.findViewById(R.id.text);
                    textView.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    toast.show();
                }
                return true;
            }
        });
        MainActivity.back = 43;
        btnOnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The message uses the time fields as they are when the button is clicked, for
                // example "Please call between 9 & 11 OR 5 & 7".
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                builder.setTitle("Calling Time");
                builder.setIcon(android.R.drawable.ic_menu_call);
                builder.setMessage("Please call between "+timem1+" & "+timem2+" OR "+timee1+" & "+timee2);
                builder.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        call1(contactno);
                    }
                });
                builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        btnOnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAddress() must not be null, or isEmpty throws. The position is passed as the
                // text of LatLng.toString().
                if (!getAddress().isEmpty() && AppData.getlatLng() != null) {
                Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("locc", AppData.getlatLng().toString());
                bundle.putString("add", getAddress());
                intent.putExtras(bundle);
                startActivity(intent);
            }
            else {
                    View toastView = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = toastView.findViewById(R.id.text);
                    textView.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    toast.show();

                }
            }
        });
        // Half a second after the view is built, closes any progress dialog held in AppData and
        // clears the reference, so later checks see null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppData.progressDialog != null) {
                    if (AppData.progressDialog.isShowing())
                        AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
            }
        }, 500);
        return rootView;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still pending do not run after the
        // fragment is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Does nothing unless mListener has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Needs the menu to contain menu_search with a SearchView action view; both the item and
        // its view are hidden on this screen.
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        item.setVisible(false);
        searchView.setVisibility(View.GONE);
    }
    /**
     * ACTION_CALL dials at once and needs CALL_PHONE. The permission is checked here, at call
     * time, and a toast is shown instead of starting the call when it is missing.
     */
    void call1(String no) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + no));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView textView = toastView.findViewById(R.id.text);
            textView.setText("Permission not Granted!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();
        } else {
            startActivity(callIntent);
        }
    }
    /**
     * Fetches the listing's gallery URLs and shows button2 when the server returns at least one
     * entry.
     */
    private void run(){

        // RequestOfJSonArray and requestQueue are shared with runrate(); each call replaces the
        // request, and the Volley queue is created on the first call and reused.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            JSONArray array = new JSONArray(response);

                            // Each element is parsed in its own try, so a bad element is skipped.
                            // For [{"url":"a"},{"x":1}], ImageList gets "a" and the button is
                            // shown.
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    JSONObject productObject = array.getJSONObject(i);
                                    ImageList.add(productObject.getString("url"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The check is on the array length, not ImageList, so the button
                            // appears even when every element failed to parse.
                            if(array.length()!=0)
                                button2.setVisibility(View.VISIBLE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Exceptions are swallowed, which covers getActivity() returning null once the
                // fragment has detached.
                try{
                    View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = toastView.findViewById(R.id.text);
                    textView.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastView);
                    toast.show();
                }catch (Exception e){}
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Hashtable rejects null values, so a null sha, catid or id throws
                // NullPointerException when Volley calls getParams.
                Map<String, String>  params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }


        };

        // On API 19 and below, the Play Services security provider is installed and the queue is
        // built on a HurlStack with TLSSocketFactory. If Play Services is missing or needs repair,
        // the method returns and the request is never sent.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }


            // If TLSSocketFactory cannot be built, a default HurlStack is used and the request
            // still goes out.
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
            // The queue is created only when null. The stack chosen here therefore applies only if
            // this method is the first to create the queue.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // A 30-second timeout with 0 retries gives one attempt; the backoff multiplier has no
        // effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Fetches the average rating and rating count, then shows them through rate().
     */
    private void runrate(){

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "16"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            JSONArray array = new JSONArray(response);
                            // rate() runs after every element, so with several elements the last
                            // one wins. If an element fails to parse, avg and totalRatings keep
                            // their earlier values. An empty array never calls rate(), and the bar
                            // keeps its initial state.
                            for (int i = 0; i < array.length(); i++) {
                                try {

                                    JSONObject productObject = array.getJSONObject(i);
                                    avg = productObject.getString("avg");
                                    totalRatings=productObject.getString("total");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                rate();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error may arrive after the fragment has detached; without the activity, no
                // toast can be inflated.
                if (getActivity() == null) return;
                View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView textView = toastView.findViewById(R.id.text);
                textView.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastView);
                toast.show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String>  params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }


        };

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Posts one review: star count, label, comment text and the user's email. The outcome is
     * reported only through toasts.
     */
    private void ratenow(final int rate, final String comment) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "14"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        // Any response containing the substring "success" counts as accepted;
                        // anything else shows the error toast.
                        if(response.contains("success"))
                        {
                            View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textView = toastView.findViewById(R.id.text);
                            textView.setText("Review added!!");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastView);
                            toast.show();
                        }
                        else {
                            View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textView = toastView.findViewById(R.id.text);
                            textView.setText("Error in submitting review");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(toastView);
                            toast.show();
                            toast.show();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView textView = toastView.findViewById(R.id.text);
                textView.setText(R.string.nonet2);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastView);
                toast.show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Hashtable again: titler, comment and email must all be non-null when the request
                // is sent, or getParams throws.
                Map<String, String>  params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                // The star count goes as decimal text, so 4 becomes "4".
                params.put("rate", String.valueOf(rate));
                params.put("title", titler);
                params.put("comm", comment);
                params.put("email", email);
                return params;
            }


        };

        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        request.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    /**
     * Maps avg and totalRatings onto the rating bar and the count label.
     */
    private void rate(){
        // the server sends "null" when the listing has no ratings yet
        if(avg!=null && !avg.contains("null")) {
            if (avg.contains("null") && avg.equals("0") && Integer.valueOf(avg) == 0) {
                reviewLabel.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + totalRatings + ")");
            } else {
                bar.setStepSize((float) 0.01);
                // Float.valueOf parses the server text, so "3.67" gives 3.67. Non-numeric text
                // throws NumberFormatException.
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + totalRatings + ")");
            }
            // The review label is hidden for a zero average, whether it is written "0" or "0.00",
            // since both parse to 0.
            if(avg.equals("0")||Float.valueOf(avg)==0){
                reviewLabel.setVisibility(View.GONE);
            }
        }
        else{
            // Reached when no rating has arrived (avg is null) or avg contains "null". The bar
            // shows zero stars. If totalRatings is also null, concatenation prints "(null)".
            reviewLabel.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + totalRatings + ")");
        }
    }
    /**
     * Results come back through setTargetFragment and this class's RatingDialogListener methods.
     * ratingRequestCode is never assigned, so the request code is 0. The dialog is not cancelable, so it closes
     * only through its three buttons.
     */
    private void ratedialog(){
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
                .setTargetFragment(ClassDetailFragment.this, ratingRequestCode)
                .show();
    }
    /**
     * Cancel does nothing here: no request is sent and the listing stays unrated by this user.
     */
    @Override
    public void onNegativeButtonClicked() {
    }
    /**
     * Later does nothing here either; the user can open the dialog again with the rate button.
     */
    @Override
    public void onNeutralButtonClicked() {
    }

    @Override
    public void onPositiveButtonClicked(int rating, String rate) {
        if(rate!=null) {
            if (!rate.isEmpty()) {
                // The labels match the note descriptions passed to the dialog in ratedialog. For
                // example, rating 4 with comment "nice" sets titler to "Very Good" and calls
                // ratenow(4, "nice"). A rating outside 1 to 5 leaves titler unchanged.
                switch (rating) {
                    case 1:
                        titler="Very Bad";
                        break;
                    case 2:
                        titler="Not That Good";
                        break;
                    case 3:
                        titler="Quite OK,Good";
                        break;
                    case 4:
                        titler="Very Good";
                        break;
                    case 5:
                        titler="Excellent !!!";
                        break;
                }
                ratenow(rating,rate);
            }
            else{
                View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView textView = toastView.findViewById(R.id.text);
                textView.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastView);
                toast.show();
                // Reopening the dialog gives the user another chance to write a review, since the
                // dialog cannot be dismissed any other way.
                ratedialog();
            }
        }
        else{
            View toastView = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView textView = toastView.findViewById(R.id.text);
            textView.setText("Please write some review!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();
            ratedialog();
        }
    }
    /**
     * islike is "1" for a like and "0" for an unlike. A failed request shows "Like not updated"
     * and the button keeps the state the user set.
     */
    private void like(final String islike){

        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        // Only a response containing "success" gets a toast; any other response
                        // body is ignored.
                        if(response.contains("success")) {
                            Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();
            }}) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Uses the application context, not getActivity, because getParams runs when
                // Volley dispatches the request, which may be after the fragment has detached.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String>  params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",catid);
                params.put("ad_id",id);
                params.put("email",email);
                params.put("is_like",islike);
                return params;
            }};
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        request.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    /**
     * Asks the server whether the logged-in user has liked this listing. Only a "1" changes the
     * button, turning it on; anything else leaves it unliked.
     */
    private void islike(){

        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            // The response must be a JSON object with a like_status field.
                            // Otherwise the JSONException is logged and the button keeps its
                            // state.
                            String isliked = jsonObj.getString("like_status");
                            if (isliked.equals("1"))
                                likeButton.setLiked(true);
                        }   catch (JSONException e){
                            e.printStackTrace();
                        }
                    }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }}) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String>  params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",catid);
                params.put("ad_id",id);
                params.put("email",email);
                return params;
            }};
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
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
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        request.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Contract for a host that wants onButtonPressed's Uri; it is only called when mListener is
     * non-null.
     */
    public interface OnFragmentInteractionListener {

        void onFragmentInteraction(Uri uri);
    }
}
