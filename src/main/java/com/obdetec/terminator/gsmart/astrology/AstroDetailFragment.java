/*
 * Shows one listing's detail screen from its fragment arguments, and fetches its extras from the
 * server through a Volley queue that the fragment owns. onCreateView fills the views from the
 * arguments and then starts up to three POST requests: the like state (only for a logged-in user),
 * the rating summary and the image list. Their callbacks update the like button, the rating bar
 * and the image button. Rating goes through a dialog whose positive callback posts the review, and
 * each tap on the like button posts the new state. All requests share one lazily built queue that
 * onDestroy stops, and each sends the catid and id read from the arguments.
 */
package com.obdetec.terminator.gsmart.astrology;

import android.Manifest;
import android.annotation.SuppressLint;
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

import static android.content.ContentValues.TAG;


/**
 * Implements RatingDialogListener so that the rating dialog, which is given this fragment as its
 * target, reports its three buttons back to the callbacks near the end of the class.
 */
public class AstroDetailFragment extends Fragment implements RatingDialogListener {

    /**
     * Host callback used by onButtonPressed. While it is null, presses are dropped.
     */
    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Opens the image slider. It is made visible only from run()'s response, and only when the
     * server returns a non-empty array.
     */
    Button button2;
    String astrono;
    /**
     * Listing id and category id from the arguments. The share link, AppData and the parameters of
     * every request are built from these two.
     */
    String id;
    String catid;
    /**
     * Start and end of the calling window, kept as fields so that the call dialog built on a later
     * tap can quote them.
     */
    private String timem1, timem2;
    /**
     * Holds the request most recently built by run() or runrate(). Whichever of the two runs last
     * overwrites it, while the queue keeps its own reference to each request it was given.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Fragment-owned queue, created by queueFor on the first request and stopped and cleared in
     * onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * Image URLs appended by run()'s response and handed to the slider as one list when button2 is
     * pressed.
     */
    ArrayList<String> ImageList;
    private SessionManager session;
    /**
     * Email of the logged-in user. The rate button sets it before the dialog opens, parameter
     * building in like() and islike() overwrites it, and ratenow sends it.
     */
    private String email;
    String contactno;
    private TextView total, reviewLabel;
    private Button rate;
    private RatingBar bar;
    /**
     * Average and count from runrate()'s response, kept as the server's strings and read by
     * rate().
     */
    private String avg, ratingTotal;
    /**
     * Label sent as the review title, chosen from the star count in onPositiveButtonClicked.
     */
    private String titler;
    /**
     * Request code passed to the rating dialog together with this fragment as its target.
     */
    private int ratingRequestCode;
    private LikeButton likeButton;
    /**
     * Static, so it holds the address from the most recently built view across all instances.
     * getAddress reads it back for the map button.
     */
    private static String address;

    /**
     * Builds the fragment with two string arguments, which onCreate copies into mParam1 and
     * mParam2. onCreateView reads many other keys (catid, id, title, location and more) from the
     * same arguments, so a caller must add those too.
     */
    public static AstroDetailFragment newInstance(String param1, String param2) {
        AstroDetailFragment fragment = new AstroDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static String getAddress() {
        return address;
    }

    public AstroDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made by the empty constructor with no arguments keeps both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers and clears the field, so queueFor would build a fresh
        // queue if a request were made later.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the fragment's request queue, creating it on first use with the given stack, or the
     * default stack when none is given.
     */
    private RequestQueue queueFor(HttpStack stack) {
        // Only the first call's stack counts; once the queue exists, later stack arguments are
        // ignored. In onCreateView the first caller is islike() for a logged-in user and runrate()
        // otherwise.
        if (requestQueue == null) {
            requestQueue = stack != null ? Volley.newRequestQueue(getActivity(), stack) : Volley.newRequestQueue(getActivity());
        }
        return requestQueue;
    }


    /**
     * Order matters here. catid and id are read before islike(), runrate() and run() queue their
     * requests. session is created after the like listener is attached, which is fine because the
     * listener only reads it on a later tap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        // Needed so that onPrepareOptionsMenu is called and can hide the search item.
        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.fragment_single_astro, container, false);
        TextView title = (TextView) v.findViewById(R.id.astro_title);
        ChipView avail = (ChipView) v.findViewById(R.id.astro_avail);
        TextView contactView = (TextView) v.findViewById(R.id.astro_contactno);
        TextView area = (TextView) v.findViewById(R.id.astro_area);
        TextView timem1View = (TextView) v.findViewById(R.id.astro_timem1);
        TextView timem2View = (TextView) v.findViewById(R.id.astro_timem2);
        TextView holidays = (TextView) v.findViewById(R.id.astro_holidays);
        TextView description = (TextView) v.findViewById(R.id.astro_desc);
        TextView addressView = (TextView) v.findViewById(R.id.astro_address);
        TextView uploader = (TextView) v.findViewById(R.id.astro_uploader);
        NetworkImageView photo = (NetworkImageView) v.findViewById(R.id.VolleyImageViewastro);


        ImageButton callb = (ImageButton) v.findViewById(R.id.btnoncall);
        ImageButton mapb = (ImageButton) v.findViewById(R.id.btnonmap);

        LinearLayout likelayout = (LinearLayout) v.findViewById(R.id.ll_like);
        // The like row, the shadow and the like button are raised so they draw above their sibling
        // views in the layout.
        likelayout.bringToFront();

        View shadow = v.findViewById(R.id.shadow);
        shadow.bringToFront();

        likeButton = (LikeButton) v.findViewById(R.id.like);
        likeButton = (LikeButton) v.findViewById(R.id.like);
        likeButton.bringToFront();




        // A tap while logged out is undone by flipping the button back, so the shown state returns
        // to what it was before the tap and no request is sent.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (session.isLoggedIn()) {
                    like("1");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }

            }


            @Override
            public void unLiked(LikeButton likeButton) {
                if (session.isLoggedIn()) {
                    like("0");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });


        // These keys must be present, since every request built later reads these two fields when
        // its body is made.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");


        Button share = (Button) v.findViewById(R.id.sharethis);
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {


                // Built from catid and id, both placed in the path, and sent as plain text to
                // whatever app the user picks.
                String url = "https://www.listinghub.example/ads/viewAds/" + catid + "/" + id + "/1";

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at ListingHub: " + url);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });


        // Created before islike() runs and before the rate button can be tapped, since both read
        // it.
        session = new SessionManager(getActivity());
        if (session.isLoggedIn())
            islike();


        // Stores the ids in AppData's shared static state.
        AppData.settcatid(catid);
        AppData.settid(id);


        total = (TextView) v.findViewById(R.id.totalR);
        reviewLabel = (TextView) v.findViewById(R.id.rev);
        rate = (Button) v.findViewById(R.id.ratenow);
        bar = (RatingBar) v.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets the bar show an average such as 3.47 as a partly
        // filled fourth star, rather than rounding it to a half or whole star.
        bar.setMax(5);


        bar.setStepSize((float) 0.01);

        runrate();


        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The email is taken from the session before the dialog opens, because ratenow
                // sends the field as it stands at that point.
                if (session.isLoggedIn()) {
                    HashMap<String, String> user = session.getUserDetails();

                    // email
                    email = user.get("email");
                    ratedialog();
                } else {

                    LayoutInflater inflater = getLayoutInflater();
                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nologin);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                }
            }
        });



        // Hosts the review list as a child fragment inside main_fragment_review. replace keeps
        // only one there if the view is rebuilt.
        RoomListFragment roomsfragment = new RoomListFragment();

        getChildFragmentManager()
                .beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.main_fragment_review, roomsfragment)
                .commit();

        // Created before run() queues its request, since the response appends to this list.
        ImageList = new ArrayList<String>();
        run();

        button2 = (Button) v.findViewById(R.id.mi);

        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent n = new Intent(getActivity(), ImageSliderActivity.class);
                // ArrayList is Serializable, so the whole list travels as a single extra. If run()
                // has not answered yet, the slider gets whatever has been added so far.
                n.putExtra("images", ImageList);
                startActivity(n);
            }
        });


        String titel = getArguments().getString("title");
        String url = getArguments().getString("image");
        String desc = getArguments().getString("desc");
        String available = getArguments().getString("available");
        // Normalises spaced separators first: "Mon | Tue|Wed" becomes "Mon|Tue|Wed", which the
        // split below turns into three chips.
        available = available.replace(" | ", "|");


        contactno = getArguments().getString("contactno");


        String areavar = getArguments().getString("area");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        String holi = getArguments().getString("holidays");
        String add = getArguments().getString("address");
        String upload = getArguments().getString("uploader");
        // Written to the static field that the map button reads through getAddress.
        address = add;

        String locc = getArguments().getString("location");
        // The location argument holds latitude and longitude separated by an apostrophe:
        // "12.97'77.59" splits into 12.97 and 77.59. Both parts must parse as doubles, or
        // parseDouble throws.
        String[] latlang = locc.split("'");
        String lat = latlang[0];
        double latt = Double.parseDouble(lat);
        String longg = latlang[1];
        double longgg = Double.parseDouble(longg);

        // Stored in AppData, where the map button reads the coordinates back.
        AppData.setlatLng(new LatLng(latt, longgg));


        // The pipe is escaped because split takes a regular expression, in which a bare | would
        // match the empty string.
        String[] avaa = available.split("\\|");

        List<Chip> chipList = new ArrayList<>();
        for (String aVaa : avaa) {
            Chip item = new ChipItem(aVaa);
            chipList.add(item);
        }

        avail.setChipLayoutRes(R.layout.custom_bg);
        avail.setChipBackgroundRes(R.drawable.catbg);
        avail.setChipList(chipList);

        description.setText(desc);
        // Percent signs in the title are shown as commas, so "Shop%Main St" is displayed as
        // "Shop,Main St".
        title.setText(titel.replace("%", ","));
        contactView.setText(contactno);
        area.setText(areavar);
        timem1View.setText(timem1);
        timem2View.setText(timem2);
        holidays.setText(holi);
        addressView.setText(add);
        uploader.setText(upload);


        // The loader comes from VolleySingleton rather than from the fragment's queue, so the stop
        // in onDestroy does not touch image loading.
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        // The listener shows no placeholder while loading (0) and the na drawable on error.
        // setImageUrl then binds the same URL to the view.
        imageLoader.get(url, ImageLoader.getImageListener(photo,
                0, R.drawable.na));
        photo.setImageUrl(url, imageLoader);


        // Long press saves the shown photo as a JPEG on external storage
        photo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                // WRITE_EXTERNAL_STORAGE is only checked here, not requested. Without it, a toast
                // is shown and nothing is written.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // Only a loaded photo is saved: before the image has loaded the view holds no
                    // bitmap, and the long press does nothing.
                    Bitmap bitmap = photo.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) photo.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;

                    // The folder is created under external storage when missing. The result of
                    // mkdirs is not checked, so a failure shows up as the FileNotFoundException
                    // below.
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/ListingHub");
                    dir.mkdirs();
                    // Each file is named after the current time in milliseconds.
                    String x = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, x);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Returning true still consumes the long press, but no toast is shown.
                        return true;
                    }
                    // Saves at quality 100. The stream is open here.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    // Flush and close sit in separate try blocks, so a failing flush still reaches
                    // close.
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


                    LayoutInflater inflater = getLayoutInflater();
                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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



        MainActivity.back = 42;


        callb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog quotes timem1 and timem2 as read when the view was built. Call now
                // passes the contactno field to call1, and Exit only dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                builder.setTitle("Calling Time")
                        .setIcon(android.R.drawable.ic_menu_call)
                        .setMessage("Please call between " + timem1 + " & " + timem2)
                        .setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                call1(AstroDetailFragment.this.contactno);

                            }

                        })
                        .setNeutralButton("Exit", new
                                DialogInterface.OnClickListener() {


                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        dialog.dismiss();
                                    }
                                })
                        .show();
            }
        });


        mapb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Requires a non-empty address and stored coordinates. The activity receives the
                // LatLng's toString form under "locc" and the address under "add".
                if (!AstroDetailFragment.getAddress().isEmpty() && AppData.getlatLng() != null) {
                    Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", AppData.getlatLng().toString());
                    bundle.putString("add", AstroDetailFragment.getAddress());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {

                    LayoutInflater inflater = getLayoutInflater();
                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });




        // After 500 ms the shared progress dialog in AppData is dismissed if it is showing. The
        // reference is cleared either way, so later code sees no dialog.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();

                AppData.progressDialog = null;
            }
        }, 500);


        return v;

    }


    /**
     * Forwards the uri to the host listener when one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides both the search menu item and its action view, so search is not offered on this
        // screen.
        MenuItem searchViewMenuItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchViewMenuItem);
        searchViewMenuItem.setVisible(false);
        searchView.setVisibility(View.GONE);

    }


    /**
     * ACTION_CALL dials at once and needs CALL_PHONE. Without that permission a toast is shown and
     * no intent starts. The permission is not requested here.
     */
    void call1(String number) {
        Intent in = new Intent(Intent.ACTION_CALL);

        in.setData(Uri.parse("tel:" + number));

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {


            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Permission not Granted!");

            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } else {
            startActivity(in);
        }

    }


    /**
     * Posts catid and id and expects a JSON array of objects, each with a "url". Each URL that
     * parses is appended to ImageList.
     */
    private void run() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "12"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                String jsonObject = null;

                try {
                    JSONArray json = new JSONArray(response);
                    for (int i = 0; i < json.length(); i++) {
                        // A bad element is skipped on its own, so one object without "url" does
                        // not drop the rest.
                        try {
                            JSONObject object = json.getJSONObject(i);
                            jsonObject = object.getString("url");

                            ImageList.add(jsonObject);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Visibility follows the array length, not how many URLs were added. An array
                    // made only of bad elements still shows the button.
                    if (json.length()!=0) {
                        button2.setVisibility(View.VISIBLE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns early once the fragment has no activity, since the toast below needs one
                // to inflate and show.
                if (getActivity() == null) return;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText(R.string.slownet);

                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            // Volley calls getParams when it builds the request body, so catid and id are read at
            // send time. Hashtable rejects null values, so neither field may be null by then.
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> stringStringMap = new Hashtable<>();
                stringStringMap.put("sha", AppData.getsha());
                stringStringMap.put("catid", catid);
                stringStringMap.put("id", id);
                return stringStringMap;
            }

        };

        // On API 19 and below the security provider is updated first, and the request uses a
        // HurlStack built on TLSSocketFactory. If Play services cannot be used, the method returns
        // before queueing and no request is sent.
        if (Build.VERSION.SDK_INT <= 19) {


            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller can't install

                return;
            }

            HurlStack hurlStack;

            try {
                // If the custom socket factory cannot be built, a plain HurlStack is used, and the
                // request is still sent.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            // Goes through queueFor, so this stack is used only if no queue exists yet.
            requestQueue = queueFor((HttpStack) hurlStack);
        } else {

            requestQueue = queueFor(null);
        }

        // A 30000 ms timeout with 0 retries: a slow server leads to the slownet toast after a
        // single try, with no resend.
        RequestOfJSonArray.
                setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Posts the same catid and id to another endpoint and expects an array of objects, each with
     * "avg" and "total".
     */
    private void runrate() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "16"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);

                try {
                    JSONArray json = new JSONArray(response);
                    for (int i = 0; i < json.length(); i++) {
                        try {
                            JSONObject object = json.getJSONObject(i);
                            avg = object.getString("avg");
                            ratingTotal = object.getString("total");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // rate() runs once per element, inside the loop, so the bar keeps the last
                        // element's values. When an element fails to parse, rate() still runs with
                        // the values from before it. An empty array never calls rate().
                        rate();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same detached-fragment guard as in run().
                if (getActivity() == null) return;

                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText(R.string.slownet);

                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> stringStringMap = new Hashtable<>();
                stringStringMap.put("sha", AppData.getsha());
                stringStringMap.put("catid", catid);
                stringStringMap.put("id", id);
                return stringStringMap;
            }

        };

        // Same provider update and TLS stack choice as in run(), including the early return that
        // skips queueing.
        if (Build.VERSION.SDK_INT <= 19) {


            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller can't install

                return;
            }

            HurlStack hurlStack;

            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            requestQueue = queueFor((HttpStack) hurlStack);
        } else {

            requestQueue = queueFor(null);
        }

        // 30000 ms timeout and no retries, as in run().
        RequestOfJSonArray.
                setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Posts the review: the rating as a decimal string, titler as the title, the comment as "comm"
     * and the email set by the rate button. Any response containing "success" counts as success;
     * anything else shows the error toast.
     */
    private void ratenow(final int rate, final String comment) {
        StringRequest ratef = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "14"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                if (response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Review added!!");

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else {


                    LayoutInflater inflater = getLayoutInflater();
                    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Error in submitting review");

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                    toast.show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;

                LayoutInflater inflater = getLayoutInflater();
                @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText(R.string.slownet);

                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();

            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> stringStringMap = new Hashtable<>();
                stringStringMap.put("sha", AppData.getsha());
                stringStringMap.put("catid", catid);
                stringStringMap.put("id", id);
                // Hashtable rejects nulls, so titler and email must be set by this point.
                // onPositiveButtonClicked sets titler only for ratings 1 to 5.
                stringStringMap.put("rate", String.valueOf(rate));
                stringStringMap.put("title", titler);
                stringStringMap.put("comm", comment);
                stringStringMap.put("email", email);
                return stringStringMap;
            }

        };

        // Each call uses the fragment's shared queue, with the same TLS setup as run().
        RequestQueue requestQueue;

        // Same provider update and stack choice as in run(). If Play services cannot be used, the
        // review is not sent and no toast appears.
        if (Build.VERSION.SDK_INT <= 19) {


            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller can't install

                return;
            }

            HurlStack hurlStack;

            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            requestQueue = queueFor((HttpStack) hurlStack);
        } else {

            requestQueue = queueFor(null);
        }

        // 30000 ms timeout and no retries, so a slow server shows slownet once and the review is
        // not resent.
        ratef.
                setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(ratef);

    }


    /**
     * Turns the avg and ratingTotal strings into the bar and the count. For example, avg "4.25"
     * with total "8" fills four and a quarter stars and shows "(8)".
     */
    private void rate() {


        if (avg != null) {
            // A server value containing "null", or exactly "0", hides the review label and shows
            // an empty bar.
            if (avg.contains("null") || avg.equals("0")) {

                reviewLabel.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + ratingTotal + ")");
            } else {

                bar.setStepSize((float) 0.01);

                // Float.valueOf parses the average, so "3.5" fills three and a half stars. Text
                // that is not a number throws NumberFormatException here.
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + ratingTotal + ")");
            }


            // Also catches zeros written another way, such as "0.0", which pass the equals check
            // above: Float.valueOf gives 0 and the label is hidden.
            if (avg.contains("null") || (avg.equals("0")) || (Float.valueOf(avg) == 0)) {
                reviewLabel.setVisibility(View.GONE);
            }
        } else {

            // No average was ever set: the bar is at 0, the label is hidden and the count is
            // printed as given, which reads "(null)" if ratingTotal was never set either.
            reviewLabel.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + ratingTotal + ")");
        }

    }



    /**
     * Callback through which this fragment can pass interactions to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The five note texts follow star order and match the titles chosen in
     * onPositiveButtonClicked. The dialog opens at 3 stars and cannot be dismissed by back or by
     * an outside tap, only by its buttons.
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
                .create(AstroDetailFragment.this.getActivity())
                .setTargetFragment(AstroDetailFragment.this, ratingRequestCode)
                .show();

    }


    /**
     * Cancel closes the dialog without sending anything.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Later also closes the dialog without sending anything.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Submits only with a non-empty comment. For example, 4 stars with "Nice" sets titler to "Very
     * Good" and calls ratenow(4, "Nice"). A null or empty comment shows a toast and reopens the
     * dialog.
     */
    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        if (comment != null) {
            if (!(comment.isEmpty())) {

                // A rating outside 1 to 5 leaves titler at its previous value.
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
                }

                ratenow(rating, comment);
            } else {


                LayoutInflater inflater = getLayoutInflater();
                @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Please write some review!");

                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();

                ratedialog();

            }


        } else {

            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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
     * Sends the like state, "1" for liked and "0" for unliked. A response containing "success"
     * shows a toast, and a failed request shows "Like not updated".
     */
    private void like(final String islike) {
        // Errors show "Like not updated", while a successful response without "success" shows
        // nothing. The button keeps the state the user tapped either way.
        StringRequest ratef = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                if (response.contains("success")) {

                    Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }) {
            // Reads the email through a new SessionManager on the application context rather than
            // the activity, and overwrites the email field as it goes. The keys here are cat_id
            // and ad_id, unlike catid and id in the other requests.
            protected Map<String, String> getParams() throws AuthFailureError {

                SessionManager session;

                session = new SessionManager(GsmartApplication.getAppContext());

                HashMap<String, String> user = session.getUserDetails();


                // email
                email = user.get("email");
                Map<String, String> stringStringMap = new Hashtable<>();
                stringStringMap.put("sha", AppData.getsha());
                stringStringMap.put("cat_id", catid);
                stringStringMap.put("ad_id", id);
                stringStringMap.put("email", email);
                stringStringMap.put("is_like", islike);

                return stringStringMap;
            }

        };

        // Local name for the shared queue returned by queueFor.
        RequestQueue requestQueue;

        // Same provider update and stack choice as in run(). If Play services cannot be used, the
        // like is not sent.
        if (Build.VERSION.SDK_INT <= 19) {


            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller can't install

                return;
            }

            HurlStack hurlStack;

            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            requestQueue = queueFor((HttpStack) hurlStack);
        } else {

            requestQueue = queueFor(null);
        }

        // 30000 ms timeout and no retries, as for the other requests.
        ratef.
                setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(ratef);


    }


    /**
     * Asks the server for this user's like state and expects a JSON object. Only a like_status of
     * "1" changes the button, to liked. Any other value, a parse error or a network error leaves
     * the button as it is, with no message.
     */
    private void islike() {

        StringRequest ratef = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);

                    if (json.getString("like_status").equals("1")) {
                        likeButton.setLiked(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Same parameters as like() without is_like, with the email read from the session at
            // send time.
            protected Map<String, String> getParams() throws AuthFailureError {

                SessionManager session;

                session = new SessionManager(GsmartApplication.getAppContext());

                HashMap<String, String> user = session.getUserDetails();


                // email
                email = user.get("email");
                Map<String, String> stringStringMap = new Hashtable<>();
                stringStringMap.put("sha", AppData.getsha());
                stringStringMap.put("cat_id", catid);
                stringStringMap.put("ad_id", id);
                stringStringMap.put("email", email);


                return stringStringMap;
            }

        };

        RequestQueue requestQueue;

        // Same provider update and stack choice as in run(). If Play services cannot be used, the
        // like state is not fetched.
        if (Build.VERSION.SDK_INT <= 19) {


            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller can't install

                return;
            }

            HurlStack hurlStack;

            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e1) {
                e1.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            requestQueue = queueFor((HttpStack) hurlStack);
        } else {

            requestQueue = queueFor(null);
        }

        // 30000 ms timeout and no retries, and a failure stays silent because the error listener
        // is empty.
        ratef.
                setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        requestQueue.add(ratef);

    }
}
