/*
 * Shows the detail screen for one marriage hall listing and handles the user's actions on it.
 * onCreateView reads the listing fields from the fragment arguments and fills the views, the
 * availability chips and the main image. It also starts POST requests for the gallery image URLs,
 * the rating summary and, for a logged-in user, the current like state. Likes and ratings are sent
 * by like and ratenow, the latter reached through ratedialog and onPositiveButtonClicked. All
 * requests share requestQueue, which the first request method to run creates and onDestroy stops.
 * They all send catid and id, which onCreateView copies out of the arguments.
 */
package com.obdetec.terminator.gsmart.marriagehall;

import android.Manifest;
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
import androidx.fragment.app.FragmentTransaction;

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

public class MarriageHallFragment3 extends Fragment implements RatingDialogListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance shares it: each onCreateView overwrites it, and the map button
     * reads it back through getAddress.
     */
    private static String address;
    /**
     * Gallery image URLs that run() appends from the server response; button2 passes the list to
     * ImageSliderActivity.
     */
    ArrayList<String> ImageList;
    /**
     * Reused by run() and runrate(); each one adds its request to the queue before the other
     * builds a new one, so the overwrite does not lose a request.
     */
    StringRequest RequestOfJSonArray;
    private LikeButton likeButton;
    private String mParam1;
    private String mParam2;
    String catid;
    /**
     * catid and id come from the arguments and go into every request's parameters; contactno is
     * both shown and dialled by call1.
     */
    String id, contactno, marriagehallno;
    /**
     * Filled from the session, by the rate button or inside the getParams of like and islike, and
     * read by ratenow's getParams when the request is sent.
     */
    private String email;
    private Button rate;
    private TextView reviewLabel;
    private RatingBar bar;
    /**
     * Text of the last avg and total values parsed by runrate; rate() turns them into the bar and
     * the count label.
     */
    private String averageRating;
    private String totalRatings;
    private TextView total;
    /**
     * Title that matches the chosen star count. onPositiveButtonClicked sets it and ratenow sends
     * it.
     */
    private String titler;
    Button button2;
    private SessionManager session;
    private int ratingRequestCode;
    /**
     * Created lazily by whichever request method runs first, then reused; onDestroy stops it and
     * sets it back to null.
     */
    RequestQueue requestQueue;
    /**
     * Opening and closing of the calling window, shown in the dialog of the call button.
     */
    private String timem1, timem2;
    private OnFragmentInteractionListener mListener;

    /**
     * Returns the address stored by the last onCreateView of any instance, or null before one has
     * run.
     */
    public static String getAddress() {
        return address;
    }

    /**
     * Stores only param1 and param2. onCreateView also reads keys such as title, available,
     * location, catid and id from the same arguments, so whoever shows the fragment must put those
     * too.
     */
    public static MarriageHallFragment3 newInstance(String param1, String param2) {
        MarriageHallFragment3 fragment = new MarriageHallFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MarriageHallFragment3() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional here, while onCreateView reads them without a null check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so that onPrepareOptionsMenu is called and can hide the host's search item while
        // this screen is shown.
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_single_marriagehall, container, false);
        ChipView cv = (ChipView) v.findViewById(R.id.marriagehall_avail);
        TextView title = (TextView) v.findViewById(R.id.marriagehall_title);
        final TextView contact = (TextView) v.findViewById(R.id.marriagehall_contactno);
        TextView area = (TextView) v.findViewById(R.id.marriagehall_area);
        TextView timem1t = (TextView) v.findViewById(R.id.marriagehall_timem1);
        TextView timem2t = (TextView) v.findViewById(R.id.marriagehall_timem2);
        TextView holidays = (TextView) v.findViewById(R.id.marriagehall_holidays);
        TextView desc = (TextView) v.findViewById(R.id.marriagehall_desc);
        TextView address = (TextView) v.findViewById(R.id.marriagehall_address);
        TextView uploader = (TextView) v.findViewById(R.id.marriagehall_uploader);
        NetworkImageView ii = v.findViewById(R.id.VolleyImageViewmarriagehall);

        ImageButton b2 = (ImageButton) v.findViewById(R.id.btnoncall);
        ImageButton b3 = (ImageButton) v.findViewById(R.id.btnonmap);
        LinearLayout lltest = v.findViewById(R.id.ll_like);
        // bringToFront raises each view above its siblings, so the like row, the shadow and the
        // button are drawn over the image rather than under it.
        lltest.bringToFront();
        View view1 = v.findViewById(R.id.shadow);
        view1.bringToFront();

        likeButton = v.findViewById(R.id.like);
        likeButton = (LikeButton) v.findViewById(R.id.like);
        likeButton.bringToFront();

        // Each toggle sends the new state through like(): "1" when liked, "0" when unliked. A
        // logged-out user gets a toast, and the button is switched back to the state it had before
        // the tap.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()) {

                    MarriageHallFragment3.this.like("1");
                }else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);

                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()) {

                    MarriageHallFragment3.this.like("0");
                }else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });

        // Only a logged-in user has a like state to fetch. islike may switch the button to liked
        // once its response arrives.
        if (SessionManager.isLoggedIn()) {

            MarriageHallFragment3.this.islike();
        }

        // getArguments() must be non-null here, and "available" and "location" must be present,
        // because replace and split are called on them without a check.
        String titleT = getArguments().getString("title");
        String thumbnail = getArguments().getString("image");
        String descT = getArguments().getString("desc");
        // Removes the spaces around each separator so that the split below gives clean items: "AC
        // | Parking" becomes "AC|Parking", which splits into "AC" and "Parking".
        String availT = getArguments().getString("available").replace(" | ", "|");
        this.contactno = getArguments().getString("contactno");
        String areaT = getArguments().getString("area");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        String holidaysT = getArguments().getString("holidays");
        MarriageHallFragment3.address = getArguments().getString("address");
        String uploaderT = getArguments().getString("uploader");
        String loc = getArguments().getString("location");
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");

        Button b5 = (Button) v.findViewById(R.id.sharethis);
        // Shares a plain-text message built from catid and id through ACTION_SEND; the system
        // picks the app that receives it.
        b5.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                String linkk = "https://www.adlistings.example/ads/viewAds/" + catid + "/" + id + "/1";
                String url = "Hey check out this listing at G-sMart: " + linkk;

                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, url);
                i.setType("text/plain");
                startActivity(i);

            }
        });

        // Kept in a field so the rate button can read the logged-in user's email from it.
        session = new SessionManager(getActivity());

        // Copies the listing keys into AppData's static fields before the review list fragment is
        // added below.
        AppData.settcatid(catid);
        AppData.settid(id);

        total = (TextView) v.findViewById(R.id.totalR);
        reviewLabel = (TextView) v.findViewById(R.id.rev);
        rate = v.findViewById(R.id.ratenow);
        bar = v.findViewById(R.id.rate);
        // A step of 1/100 lets a fractional average such as 3.47 show as a partly filled star
        // instead of being snapped to whole or half stars.
        bar.setMax(5);
        bar.setStepSize((float) 1 / 100);
        // Only queues the request; the response comes back later on the main thread, after bar,
        // total and reviewLabel have all been found above.
        runrate();

        rate.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {

                if (SessionManager.isLoggedIn()) {
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                } else {
                    LayoutInflater inflater3 = getLayoutInflater();
                    View layout = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nologin);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Each time the view is built, this replaces whatever is in the review container, using
        // this fragment's own child manager, since the container lies inside this fragment.
        RoomListFragment obj2 = new RoomListFragment();
        FragmentManager mFragmentManager = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction().setCustomAnimations(
                android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out);
        mFragmentTransaction.replace(R.id.main_fragment_review, obj2).commit();

        // A fresh list for each view build, so run()'s response appends only this listing's URLs.
        ImageList = new ArrayList<>();
        // button2 is assigned on the next line, before the queued response can be delivered on the
        // main thread, so the listener in run() can safely make it visible.
        run();
        button2 = (Button) v.findViewById(R.id.mi);
        button2.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {

                Intent neww = new Intent(getActivity(), ImageSliderActivity.class);
                // The list is passed as it stands at click time; run() only makes this button
                // visible once the server has returned a non-empty array.
                neww.putExtra("images", ImageList);
                startActivity(neww);
            }
        });

        // location holds latitude and longitude separated by an apostrophe
        String[] locccc = loc.split("'");
        String[] Diff = availT.split("\\|");

        // For "12.97'77.59" this gives 12.97 and 77.59. A value without an apostrophe throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        double l1 = Double.parseDouble(locccc[0]);
        double l2 = Double.parseDouble(locccc[1]);

        List<Chip> chipList = new ArrayList<>();
        // One chip per part. An empty availability string still gives one empty chip, because
        // splitting "" returns a single empty element.
        for (String item : Diff) {
            Chip chip = new ChipItem(item);
            chipList.add(chip);
        }
        cv.setChipLayoutRes(R.layout.custom_bg);
        cv.setChipBackgroundRes(R.drawable.catbg);
        cv.setChipList(chipList);
        // Stored in AppData so that the map button can check it and pass it on.
        AppData.setlatLng(new LatLng(l1, l2));

        desc.setText(descT);
        title.setText(titleT);
        contact.setText(contactno);
        area.setText(areaT);
        timem1t.setText(timem1);
        timem2t.setText(timem2);
        holidays.setText(holidaysT);
        address.setText(MarriageHallFragment3.address);
        uploader.setText(uploaderT);

        // get() with getImageListener shows R.drawable.na if loading fails, and 0 means no image
        // while loading. setImageUrl then binds the same URL through the view's own loading.
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();

        imageLoader.get(thumbnail, ImageLoader.getImageListener(ii,
                0, R.drawable.na));
        ii.setImageUrl(thumbnail, imageLoader);

        // Saves the picture currently shown as a JPEG at quality 100 in a GsMart folder on
        // external storage, named after System.currentTimeMillis(). It only checks the write
        // permission and never requests it. Returning true consumes the long press on every path.
        ii.setOnLongClickListener(new View.OnLongClickListener() {

            @Override

            public boolean onLongClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {

                    String filename;
                    // While the placeholder or a drawable that is not a bitmap is shown, there is
                    // nothing to save, so the press is consumed without a message.
                    Bitmap bitmap = ii.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) ii.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/GsMart");
                    // The result is not checked: mkdirs returns false when the folder already
                    // exists, and a real failure shows up as the FileNotFoundException below.
                    dir.mkdirs();

                    filename = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, filename);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // flush and close each get their own try so that the stream is still closed
                    // when flush fails.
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
                    LayoutInflater inflater3 = getLayoutInflater();
                    View layout = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else {

                    LayoutInflater inflater3 = getLayoutInflater();
                    View layout = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }
                return true;
            }
        });

        MainActivity.back = 39;

        // Shows the calling window first; only "Call now" goes on to call1 with the listing's
        // number.
        b2.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                builder.setTitle("Calling Time");
                builder.setIcon(android.R.drawable.ic_menu_call);
                builder.setMessage("Please call between " + timem1 + " & " + timem2);
                builder.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        call1(contactno);
                    }
                });
                builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });

        // Opens the map only when an address and a position are both stored. The position is
        // passed as "locc" in LatLng's toString form, so the receiving activity must parse that
        // format.
        b3.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                if (MarriageHallFragment3.getAddress().isEmpty() || AppData.getlatLng() == null) {
                    LayoutInflater inflater3 = getLayoutInflater();
                    View layout = inflater3.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else {
                    Intent in = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("locc", AppData.getlatLng().toString());
                    extras.putString("add", MarriageHallFragment3.getAddress());
                    in.putExtras(extras);
                    startActivity(in);
                }
            }
        });

        // Half a second after the view is built, this dismisses the progress dialog held in
        // AppData if it is showing, and then always clears the reference.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
            }
        }, 500);

        return v;
    }

    /**
     * Does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * ACTION_CALL dials straight away and needs CALL_PHONE. The permission is checked but never
     * requested, so without it only the toast appears.
     */
    void call1(String noToCall) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + noToCall));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);

        } else {
            LayoutInflater inflater3 = getLayoutInflater();
            View layout = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Permission not Granted!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }

    }


    /**
     * Assumes the host menu contains menu_search with a SearchView action view; findItem returns
     * null if it does not.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(item);
        item.setVisible(false);
        searchView.setVisibility(View.GONE);
    }


    /**
     * Posts sha, catid and id to the endpoint that ApiEndpoints builds from "0" and "12", and
     * expects a JSON array of objects that each have a "url". Bad entries are skipped one by one,
     * and a reply that is not an array is only logged.
     */
    private void run() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "12"),
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {

                            JSONArray jsonarray = new JSONArray(response);
                            for (int i = 0; i < jsonarray.length(); i++) {
                                try {

                                    JSONObject json = jsonarray.getJSONObject(i);
                                    ImageList.add(json.getString("url"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Checks the array length and not the list size, so the button appears
                            // even if every entry failed to parse.
                            if (jsonarray.length() != 0) {
                                button2.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any exception is swallowed, for example from getLayoutInflater once the fragment
                // has left its activity, so a late error response cannot crash the app.
                try {
                    LayoutInflater inflater3 = getLayoutInflater();
                    View layout = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                } catch (Exception ignored) {
                }
            }
        }) {
            // Volley calls getParams when it builds the request body, so catid and id are read at
            // send time. Hashtable rejects null values, so a null sha, catid or id throws
            // NullPointerException.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> parms = new Hashtable<>();

                parms.put("sha", AppData.getsha());
                parms.put("catid", catid);
                parms.put("id", id);
                return parms;

            }
        };
        // Older devices need an updated security provider and a TLS 1.2 socket factory
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {


            // On a repairable Play services problem the user is notified, and the request is
            // dropped because the method returns before queueing. When Play services is
            // unavailable, the request is dropped silently.
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // A stack is built on every call, but only the call that creates requestQueue uses it.
            // Later calls throw it away. If the TLS 1.2 factory fails, a default HurlStack is used
            // instead.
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
            // The first call builds the queue and later calls reuse it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }

        // A 30 000 ms timeout with 0 retries means one attempt only, so the backoff multiplier
        // never applies. A timeout reaches the error listener after about 30 seconds.
        int MY_SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
        RequestOfJSonArray.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Posts the same three parameters to the endpoint for "0" and "16". For each array element it
     * stores avg and total and calls rate(), so the last element wins. For
     * [{"avg":"3.5","total":"12"}] the bar shows 3.5 and the label "(12)". An empty array never
     * calls rate().
     */
    private void runrate() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "16"),
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {

                            JSONArray jsonarray = new JSONArray(response);
                            for (int i = 0; i < jsonarray.length(); i++) {
                                try {

                                    JSONObject json = jsonarray.getJSONObject(i);
                                    averageRating = json.getString("avg");
                                    totalRatings = json.getString("total");


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs even when this element failed to parse, in which case
                                // rate() shows the values from an earlier element, or its null
                                // case.
                                rate();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns early because the toast needs an attached activity.
                if (getActivity() == null) return;


                LayoutInflater inflater2 = getLayoutInflater();
                View layout2 = inflater2.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text2 = (TextView) layout2.findViewById(R.id.text);
                text2.setText(R.string.slownet);
                Toast toast2 = new Toast(getActivity());
                toast2.setDuration(Toast.LENGTH_LONG);
                toast2.setView(layout2);
                toast2.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> parms = new Hashtable<>();

                parms.put("sha", AppData.getsha());
                parms.put("catid", catid);
                parms.put("id", id);
                return parms;

            }
        };
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {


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

        int MY_SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
        RequestOfJSonArray.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * t is the star count and com the comment. titler and email are read in getParams when the
     * request is sent, so they must already be set. Any response text containing "success" counts
     * as stored.
     */
    private void ratenow(final int t, final String com) {
        final String URL = ApiEndpoints.getMethod("0", "14");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                response -> {
                    if (getActivity() == null) return;
                    if (response.contains("success")) {
                        LayoutInflater inflater2 = getLayoutInflater();
                        View layout2 = inflater2.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView text2 = (TextView) layout2.findViewById(R.id.text);
                        text2.setText("Review added!!");
                        Toast toast2 = new Toast(getActivity());
                        toast2.setDuration(Toast.LENGTH_LONG);
                        toast2.setView(layout2);
                        toast2.show();

                    } else {
                        LayoutInflater inflater3 = getLayoutInflater();
                        View layout = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Error in submitting review");
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                        toast.show();
                    }
                },
                error -> {
                    LayoutInflater inflater2 = getLayoutInflater();
                    View layout2 = inflater2.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text2 = (TextView) layout2.findViewById(R.id.text);
                    text2.setText(R.string.nonet2);
                    Toast toast2 = new Toast(getActivity());
                    toast2.setDuration(Toast.LENGTH_LONG);
                    toast2.setView(layout2);
                    toast2.show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> parms = new Hashtable<>();

                parms.put("sha", AppData.getsha());
                parms.put("catid", catid);
                parms.put("id", id);
                // The star count is sent as text, for example 4 becomes "4".
                parms.put("rate", String.valueOf(t));
                parms.put("title", titler);
                parms.put("comm", com);
                parms.put("email", email);
                return parms;
            }
        };
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
        int MY_SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );
        requestQueue.add(stringRequest);
    }

    /**
     * Three cases: no avg at all, an avg of "null" or zero, or a real average. A JSON null read
     * with getString comes back as the text "null", and || tests that before Float.valueOf, which
     * would throw on it. "0.00" hides the review label and shows 0, while "4.25" sets the bar to
     * 4.25.
     */
    private void rate() {
        if (averageRating != null) {
            if (averageRating.contains("null") || Float.valueOf(averageRating) == 0) {
                reviewLabel.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + totalRatings + ")");
            } else {
                bar.setStepSize((float) 1 / 100);
                bar.setRating(Float.valueOf(averageRating));
                total.setText("(" + totalRatings + ")");
            }
        } else {
            reviewLabel.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + totalRatings + ")");
        }
    }

    /**
     * The five note descriptions map to one through five stars and must stay in step with the
     * titles chosen in onPositiveButtonClicked. setTargetFragment routes the button callbacks to
     * this fragment. ratingRequestCode is never assigned, so the request code is 0. The dialog cannot be
     * dismissed by pressing back or touching outside it.
     */
    private void ratedialog() {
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
     * A null or empty comment shows a toast and reopens the dialog, so nothing is sent without
     * text. Rating 4 sets titler to "Very Good" and sends rate "4". A rating outside 1 to 5 leaves
     * titler with whatever it held before.
     */
    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        if (comment != null) {
            if (!comment.isEmpty()) {
                switch (rating) {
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
                    default:
                        break;
                }
                ratenow(rating, comment);
            } else {
                LayoutInflater inflater3 = getLayoutInflater();
                View layout = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                ratedialog();
            }
        } else {
            LayoutInflater inflater3 = getLayoutInflater();
            View layout = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please write some review!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            ratedialog();
        }
    }

    /**
     * Cancel needs no action: the dialog closes and nothing is sent.
     */
    @Override
    public void onNegativeButtonClicked() {
    }

    /**
     * Later behaves the same as Cancel here.
     */
    @Override
    public void onNeutralButtonClicked() {
    }

    /**
     * t is "1" for liked and "0" for unliked. A failed request shows "Like not updated",
     * and the button keeps whatever state the user gave it.
     */
    private void like(final String t) {
        final String URL = ApiEndpoints.getMethod("0", "27");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                response -> {
                    if (getActivity() == null) return;
                    if (response.contains("success")) {

                        Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();

                    }
                },
                error -> {
                    Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {

                // Reads the email again through the application context, which does not depend on
                // the fragment being attached when Volley builds the body. It also overwrites the
                // email field that ratenow reads.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                Map<String, String> parms = new Hashtable<>();
                parms.put("sha", AppData.getsha());
                // These requests use cat_id and ad_id, unlike the catid and id used by the listing
                // and rating requests.
                parms.put("cat_id", catid);
                parms.put("ad_id", id);
                parms.put("email", email);
                parms.put("is_like", t);

                return parms;
            }
        };
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
        int MY_SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );
        requestQueue.add(stringRequest);
    }
    /**
     * Asks the endpoint for "0" and "28" whether this user likes the listing. A JSON object whose
     * like_status is "1" switches the button to liked. Any other value leaves the button as it is,
     * and network errors are ignored.
     */
    private void islike() {
        final String URL = ApiEndpoints.getMethod("0", "28");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL,
                response -> {
                    try {
                        JSONObject resp = null;
                        resp = new JSONObject(response);
                        String like_status = resp.getString("like_status");

                        if (like_status.equals("1"))
                        {likeButton.setLiked(true);}

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                }) {
            @Override
            protected Map<String, String> getParams() {

                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                Map<String, String> parms = new Hashtable<>();
                parms.put("sha", AppData.getsha());
                parms.put("cat_id", catid);
                parms.put("ad_id", id);
                parms.put("email", email);

                return parms;
            }
        };
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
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
        int MY_SOCKET_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(30);
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        MY_SOCKET_TIMEOUT_MS,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
        );
        requestQueue.add(stringRequest);
    }


    /**
     * Callback that onButtonPressed passes a Uri to.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Lives until onDestroy and not onDestroyView, so when the view is rebuilt the same queue is
     * reused. After stop() the field is cleared, so a later request method would build a new
     * queue.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
