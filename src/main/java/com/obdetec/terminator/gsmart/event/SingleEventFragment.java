/*
 * Shows the detail screen for one listing, filling its views from the fragment arguments and then
 * fetching more data over Volley POST requests: a list of gallery image URLs, the rating summary,
 * and, for a logged-in user, whether that user already likes the listing. User actions send
 * further requests, such as a rating with a comment or a like toggle, or leave the screen through
 * intents for sharing, phoning, the map and the image slider. All requests go through one
 * RequestQueue, which the first request method to run creates and the later ones reuse. Response
 * callbacks write into fields such as ImageList, avg and tot, then update views that onCreateView
 * bound earlier. The address and coordinates are also kept in static state, here and in AppData,
 * where the map button reads them back.
 */
package com.obdetec.terminator.gsmart.event;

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
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.ChipItem;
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
 * Implements RatingDialogListener so the dialog opened by ratedialog() reports Submit, Cancel and
 * Later back through onPositiveButtonClicked, onNegativeButtonClicked and onNeutralButtonClicked.
 */
public class SingleEventFragment extends Fragment implements RatingDialogListener {
    /**
     * Gallery button; run() makes it visible only once the image list response holds at least one
     * entry.
     */
    Button button2;
    /**
     * Filled with "url" strings by run()'s response and handed whole to ImageSliderActivity when
     * button2 is pressed, so it carries only what has arrived by the time of the click.
     */
    ArrayList<String> ImageList;
    /**
     * Holds whichever of run() or runrate() built its request last; each method queues its request
     * right after building it, so the overwrite does not drop a request.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Created once by run() or runrate(), shared by both, and stopped in onDestroy().
     */
    RequestQueue requestQueue;
    /**
     * catid and id come from the arguments and go into every request body; contactno is the number
     * the call dialog dials.
     */
    String id, catid, contactno, astrono;
    /**
     * Static, so all instances share it, and it holds the address from whichever fragment's
     * onCreateView ran last; the map button reads it back through getAddress().
     */
    private static String address;
    private OnFragmentInteractionListener mListener;
    private TextView total, rev;
    private Button rate;
    private RatingBar bar;
    private SessionManager session;
    /**
     * avg and tot are written by runrate()'s response and read by rate(); email is set before the
     * rating dialog opens and again while like() and islike() build their bodies; titler is set
     * from the chosen star count before ratenow() sends it.
     */
    private String avg, email, tot, titler;
    private LikeButton likeButton;
    /**
     * Passed as the request code to setTargetFragment in ratedialog(); no code here assigns it, so
     * it keeps the int default of 0.
     */
    private int ratingRequestCode;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Copied from the arguments so the call dialog can show the calling window later.
     */
    private String timem1, timem2, date1, date2;

    private String mParam1;
    private String mParam2;
    /**
     * Returns the shared static address, which is null until some instance's onCreateView has
     * stored one.
     */
    public static String getAddress() {
        return address;
    }
    public SingleEventFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with two strings stored under ARG_PARAM1 and ARG_PARAM2, which onCreate
     * copies into mParam1 and mParam2.
     */
    public static SingleEventFragment newInstance(String param1, String param2) {
        SingleEventFragment fragment = new SingleEventFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because a fragment made through the empty constructor may have no arguments
        // bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call the framework would not invoke onPrepareOptionsMenu, and the search
        // item would stay visible.
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_single_event, container, false);
        TextView eventtitle = v.findViewById(R.id.event_title);
        ChipView eventadType = v.findViewById(R.id.event_avail);
        TextView eventcontactperson = v.findViewById(R.id.event_contactno);
        TextView eventarea = v.findViewById(R.id.event_area);
        TextView eventtimem1 = v.findViewById(R.id.event_timem1);
        TextView eventtimem2 = v.findViewById(R.id.event_timem2);
        TextView eventdate1 = v.findViewById(R.id.event_date1);
        TextView eventdate2 = v.findViewById(R.id.event_date2);
        TextView eventdescription = v.findViewById(R.id.event_desc);
        TextView eventholidays = v.findViewById(R.id.event_address);
        TextView eventuploader = v.findViewById(R.id.event_uploader);
        NetworkImageView eventimage = v.findViewById(R.id.VolleyImageViewevent);
        ImageButton call = v.findViewById(R.id.btnoncall);
        ImageButton map = v.findViewById(R.id.btnonmap);
        LinearLayout linearLayout = v.findViewById(R.id.ll_like);
        // Raises the like row and the shadow view above their siblings in drawing order so other
        // views in the layout do not cover them.
        linearLayout.bringToFront();
        v.findViewById(R.id.shadow).bringToFront();

        likeButton = v.findViewById(R.id.like);
        likeButton = v.findViewById(R.id.like);
        likeButton.bringToFront();
        // Each toggle sends "1" or "0" through like() for a logged-in user; for anyone else it
        // shows a toast and sets the button back to its state before the tap, so the display does
        // not show a change that was not sent.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn())
                    like("1");
                else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn())
                like("0");
                else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }

            }
        });
        // Unlike onCreate, this reads getArguments() without a null check, so the fragment must be
        // opened with a bundle carrying these keys.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");

        Button sharethis = v.findViewById(R.id.sharethis);
        sharethis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the public link from the category and listing ids; for catid "3" and id
                // "42" the path ends in /ads/viewAds/3/42/1.
                String link = "https://www.listings.example/ads/viewAds/" + catid + "/" + id + "/1";
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at G-sMart: " + link);
                share.setType("text/plain");
                // A plain-text ACTION_SEND intent lets the user pick which app shares the link.
                startActivity(share);
            }
        });
        // This instance is used only for getUserDetails() in the rate click; login checks here go
        // through the static SessionManager.isLoggedIn().
        session = new SessionManager(getActivity());
        // The like status is requested only for a logged-in user; otherwise no like-status request
        // is made and the button stays as the layout sets it.
        if (SessionManager.isLoggedIn()) {
            islike();
        }

        // Stores the ids in AppData's static state before the child review fragment is attached
        // below.
        AppData.settcatid(catid);
        AppData.settid(id);
        total = v.findViewById(R.id.totalR);
        rev = v.findViewById(R.id.rev);
        rate = v.findViewById(R.id.ratenow);
        bar = v.findViewById(R.id.rate);
        // A maximum of 5 and a step of 0.01 let the bar show fractional averages such as 3.47
        // rather than rounding to whole or half stars.
        bar.setMax(5);
        bar.setStepSize(0.01f);
        // Starts the rating summary request; the bar and the count are filled in only when its
        // response arrives and calls rate().
        runrate();
        // The email is read here, before the dialog opens, because ratenow() sends the email field
        // as it stands when Volley builds the body.
        rate.setOnClickListener(view -> {
            if (SessionManager.isLoggedIn()) {
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                ratedialog();
            } else {
                // Inflate the Layout

                LayoutInflater inflater1 = getLayoutInflater();
                View layout = inflater1.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                // Set the Text to show in TextView
                TextView text = layout.findViewById(R.id.text);
                text.setText(R.string.nologin);

                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        });
        // Places the reviews list in main_fragment_review with fade animations for enter, exit,
        // pop-enter and pop-exit; replace() removes any child fragment already in that container.
        RoomListFragment roomListFragment = new RoomListFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
        ft.replace(R.id.main_fragment_review, roomListFragment).commit();

        // A fresh list each time the view is created, so URLs from an earlier view are not
        // repeated when run() fills it again.
        ImageList = new ArrayList<>();
        // Called before button2 is looked up; this works because Volley delivers the response on
        // the main thread only after onCreateView has returned and button2 has been assigned.
        run();
        button2 = v.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent i = new Intent(getActivity(), ImageSliderActivity.class);
                // The ArrayList goes into the intent as a Serializable extra under "images".
                i.putExtra("images", ImageList);
                startActivity(i);
            }

        });
        String title = (getArguments().getString("title"));
        final String image = (getArguments().getString("image"));
        String desc = (getArguments().getString("desc"));
        // Spaces around the pipes are removed first so the split below gives clean chip labels; a
        // null "available" value throws here.
        String availabel = (getArguments().getString("available").replace(" | ", "|"));
        contactno = (getArguments().getString("contactno"));
        String area = (getArguments().getString("area"));
         timem1 = (getArguments().getString("timem1"));
         timem2 = (getArguments().getString("timem2"));
         date1 = (getArguments().getString("date1"));
         date2 = (getArguments().getString("date2"));
        String holidays = (getArguments().getString("holidays"));
        address = (getArguments().getString("address"));
        String submittedby = (getArguments().getString("uploader"));
        String location = (getArguments().getString("location"));
        // The location argument must hold latitude and longitude separated by an apostrophe:
        // "12.97'77.59" splits into "12.97" and "77.59". A value without the separator fails on
        // the [1] index, and non-numeric parts make parseDouble throw.
        String lat = location.split("'")[0];
        String lng = location.split("'")[1];
        double latd = Double.parseDouble(lat);
        double lngd = Double.parseDouble(lng);
        LatLng latlon = new LatLng(latd, lngd);
        // Saved to AppData so the map button later reads the same coordinates.
        AppData.setlatLng(latlon);
        List<Chip> list= new ArrayList<>();

        // split takes a regular expression, so the pipe is escaped; "Rent|Sale" becomes the two
        // chips "Rent" and "Sale".
        for(final String str: availabel.split("\\|")){
            list.add(new ChipItem(str));
        }

        eventadType.setChipLayoutRes(R.layout.custom_bg);
        eventadType.setChipBackgroundRes(R.drawable.catbg);
        eventadType.setChipList(list);
        eventdescription.setText(desc);
        // Percent signs in the title are shown as commas: "Flat%Sea View" displays as "Flat,Sea
        // View".
        eventtitle.setText(title.replace("%", ","));
        eventcontactperson.setText(contactno);
        eventarea.setText(area);
        eventtimem1.setText(timem1);
        eventtimem2.setText(timem2);
        eventdate1.setText(date1);
        eventdate2.setText(date2);
        eventholidays.setText(address);
        eventuploader.setText(submittedby);
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        // The listener uses no placeholder (resource 0) while loading and the "na" drawable if the
        // load fails; setImageUrl then binds the same URL to the NetworkImageView.
        imageLoader.get(image, ImageLoader.getImageListener(eventimage, 0, R.drawable.na));
        eventimage.setImageUrl(image, imageLoader);
        eventimage.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Long-press saves the image currently shown; before the view holds a bitmap it
                // saves nothing. Files go to a gSMart folder on external storage at JPEG quality 100,
                // named after the current time in milliseconds, for example 1234567890123.jpg.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // Only a BitmapDrawable yields a bitmap; any other drawable, or none, ends the
                    // handler with no file and no toast.
                    Bitmap bitmap = eventimage.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) eventimage.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;

                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/gSMart");
                    // Creates the folder and any missing parents; the return value is ignored,
                    // which also covers a folder that already exists.
                    dir.mkdirs();

                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        // If the file cannot be opened, the press is consumed with nothing saved
                        // and no message shown.
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    // Flush and close are tried separately, so a failed flush still leads to a
                    // close attempt; neither failure stops the success toast below.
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
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout = inflater1.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // Set the Text to show in TextView
                    TextView text = layout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else {
                    // Shown when write permission is missing; the handler does not request the
                    // permission.
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout = inflater1.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // Set the Text to show in TextView
                    TextView text = layout.findViewById(R.id.text);
                    text.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                // Returning true consumes the long press in every branch.
                return true;
            }
        });
        MainActivity.back = 74;

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows the calling window from timem1 and timem2; only "Call now"
                // dials, and "Exit" just closes it.
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                b.setTitle("Calling Time");
                b.setIcon(android.R.drawable.ic_menu_call);
                b.setMessage("Please call between " + timem1 + " & " + timem2);

                b.setPositiveButton("Call now", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        call1(contactno);
                    }
                });
                b.setNeutralButton("Exit", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                b.show();
            }
        });

        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map opens only when a non-empty address and stored coordinates exist; the
                // coordinates go in as LatLng.toString() under "locc" and the address under "add".
                if (!SingleEventFragment.getAddress().isEmpty() && AppData.getlatLng() != null) {
                    Intent i = new Intent(getActivity(), LocationMapActivity.class);

                    Bundle setAddressToNearbyPlace = new Bundle();
                    setAddressToNearbyPlace.putString("locc", AppData.getlatLng().toString());
                    setAddressToNearbyPlace.putString("add", SingleEventFragment.getAddress());
                    i.putExtras(setAddressToNearbyPlace);

                    startActivity(i);
                } else {

                    // Inflate the Layout
                    LayoutInflater inflater1 = getLayoutInflater();
                    // Uses custom_toast2, a different layout from the other toasts in this class.
                    View layout = inflater1.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // Set the Text to show in TextView
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Half a second after the view is built, this dismisses the shared progress dialog if it
        // is showing and clears the static reference either way, so later code finds it null.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog = null;

            }
        }, 500);
        return v;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes the activity's menu has menu_search with a SearchView action view; both the item
        // and its view are hidden while this fragment takes part in the menu.
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        item.setVisible(false);
        searchView.setVisibility(View.GONE);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    //Function to call....
    void call1(String contact) {
        // ACTION_CALL dials directly without a confirmation screen, so it needs CALL_PHONE;
        // without that permission only a toast appears and no permission is requested.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + contact));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            // Set the Text to show in TextView
            TextView text = layout.findViewById(R.id.text);
            text.setText("Permission not Granted!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } else {
            startActivity(callIntent);
        }
    }

    private void run() {
        // Asks the server for the listing's extra images with sha, catid and id in the body; the
        // reply should be a JSON array of objects, each with a "url" field.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "12"),
                response -> {
                    Log.d("ContentValues", response);
                    JSONArray eventsarray;
                    try {
                        eventsarray = new JSONArray(response);
                        // A malformed element is skipped on its own, so the remaining URLs are
                        // still added.
                        for (int j = 0; j < eventsarray.length(); j++) {
                            try {
                                JSONObject obj = eventsarray.getJSONObject(j);
                                ImageList.add(obj.getString("url"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The gallery button appears when the array has any elements, even if some
                        // lacked a url; an empty array leaves it as the layout set it.
                        if (eventsarray.length() != 0) {
                            button2.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                },
                error -> {
                    // Any network error or timeout shows the slow-network toast, and the images
                    // are not requested again.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // Set the Text to show in TextView
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null keys and values, so sha, catid and id must all be
                // non-null when Volley builds the body.
                Map<String, String> parameters = new Hashtable<>();
                parameters.put("sha", AppData.getsha());
                parameters.put("catid", catid);
                parameters.put("id", id);
                return parameters;
            }
        };
        // Reuses the queue when islike() or another request method created it first, so one queue
        // serves the whole fragment.
        requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this.getActivity());
        // A 30 second timeout with 0 retries means each request is sent once; the backoff
        // multiplier has no effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    private void runrate() {
        // Fetches the average rating and the rating count; the reply should be a JSON array of
        // objects with "avg" and "total".
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "16"),
                response -> {
                    Log.d("ContentValues", response);
                    JSONArray rates;
                    try {
                        rates = new JSONArray(response);
                        // rate() runs once per element, so with several elements the last one
                        // decides what is shown; if an element fails to parse, rate() still runs
                        // with the values kept from before. An empty array never calls rate() and
                        // leaves the bar and count untouched.
                        for (int i = 0; i < rates.length(); i++) {

                            try {
                                JSONObject con = rates.getJSONObject(i);
                                avg = con.getString("avg");
                                tot = con.getString("total");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            rate();

                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                },
                error -> {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // Set the Text to show in TextView
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parameters = new Hashtable<>();
                parameters.put("sha", AppData.getsha());
                parameters.put("catid", catid);
                parameters.put("id", id);
                return parameters;
            }
        };
        // On API 19 and lower the Play Services security provider is installed first; if it needs
        // repair a notification is shown, and on either failure the method returns before the
        // request is queued.
        if (Build.VERSION.SDK_INT <= 19)
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable GMS
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
        // Also on API 19 and lower, a HurlStack on TLSSocketFactory is built, falling back to a
        // default HurlStack if that factory throws; the stack is used only when this call creates
        // the queue, since an existing queue is kept.
        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack;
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this.getActivity(), hurlStack);
        } else requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this.getActivity());

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    private void ratenow(final int r, final String comm) {
        // Submits the rating: r is the star count and comm the comment, while titler and email
        // come from fields set earlier in the rating flow.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "14"),
                response -> {
                    // The reply can arrive after the fragment has left its activity; this check
                    // stops the toasts from running without a context.
                    if (getActivity() == null) return;
                    // Success is decided by whether the reply text contains "success" anywhere,
                    // not by parsing it.
                    if (response.contains("success")) {
                        LayoutInflater inflater1 = getLayoutInflater();
                        View layout = inflater1.inflate(R.layout.custom_toast,
                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        // Set the Text to show in TextView
                        TextView text = layout.findViewById(R.id.text);
                        text.setText("Review added!!");
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    } else {
                        LayoutInflater inflater1 = getLayoutInflater();
                        View layout = inflater1.inflate(R.layout.custom_toast,
                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        // Set the Text to show in TextView
                        TextView text = layout.findViewById(R.id.text);
                        text.setText("Error in submitting review");

                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                        toast.show();
                    }
                },
                error -> {
                    LayoutInflater inflater12 = getLayoutInflater();
                    View layout = inflater12.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    // Set the Text to show in TextView
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.slownet);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parameters = new Hashtable<>();
                parameters.put("sha", AppData.getsha());
                parameters.put("catid", catid);
                parameters.put("id", id);
                // The star count is sent as text, so 4 stars become "4".
                parameters.put("rate", String.valueOf(r));
                parameters.put("title", titler);
                parameters.put("comm", comm);
                parameters.put("email", email);
                return parameters;
            }
        };
        if (Build.VERSION.SDK_INT <= 19)
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable GMS
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack;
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this.getActivity(), hurlStack);
        } else requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this.getActivity());

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Turns the avg and tot strings from runrate() into the bar rating and the "(count)" label.
     */
    private void rate() {
        if (avg != null) {
            // avg contains "null" when nothing has been rated; otherwise it must parse as a float.
            // For example, "3.5" with total "12" shows 3.5 stars and "(12)".
            if (!avg.contains("null")) {
                bar.setStepSize(0.01f);
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            } else {
                // no rating yet
                rev.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            }
            // A zero average also hides the review label: "0" matches the equals check, while
            // "0.0" gets there through Float.valueOf. The "null" check comes first, so
            // Float.valueOf never sees that text.
            if (avg.contains("null") || avg.equals("0") || Float.valueOf(avg) == 0) {
                rev.setVisibility(View.GONE);
            }
        } else {
            // With no avg received at all, the screen is set up as in the "null" case: label
            // hidden, zero stars, and tot shown in brackets.
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    /**
     * Opens the star-and-comment dialog at 3 stars; the five note texts line up with stars 1 to 5
     * and match the titles chosen in onPositiveButtonClicked.
     */
    private void ratedialog() {
        AppRatingDialog.Builder builder = new AppRatingDialog.Builder();
        // setTargetFragment makes the dialog report its buttons to this fragment's
        // RatingDialogListener methods; cancelling by outside touch or back is turned off.
        builder.setPositiveButtonText("Submit")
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

    @Override
    public void onPositiveButtonClicked(int rate, String s) {
        // A null or empty comment is refused: a toast asks for a review and the dialog reopens, so
        // a rating is sent only with text.
        if (s != null) {
            if (!s.isEmpty()) {
                // Maps the star count to its note text, for example 2 to "Not That Good"; a value
                // outside 1 to 5 matches no case and leaves titler as it was.
                switch (rate) {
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
                ratenow(rate, s);
            } else {
                LayoutInflater inflater1 = getLayoutInflater();
                View layout = inflater1.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                // Set the Text to show in TextView
                TextView text = layout.findViewById(R.id.text);
                text.setText("Please write some review!");

                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                ratedialog();
            }
        } else {
            LayoutInflater inflater1 = getLayoutInflater();
            View layout = inflater1.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

            // Set the Text to show in TextView
            TextView text = layout.findViewById(R.id.text);
            text.setText("Please write some review!");

            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            ratedialog();
        }
    }

    /**
     * Cancel sends nothing; the dialog simply closes.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Later also sends nothing and leaves the rating unsubmitted.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Sends "1" to like and "0" to unlike. The email is read from the session when Volley builds
     * the body, not when like() is called. A success reply shows "Like Updated" and a failed
     * request shows "Like not updated".
     */
    private void like(String isliked) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                response -> {
                    if (getActivity() == null) return;
                    // Any reply without "success" in its text shows nothing, so the button keeps
                    // the state the user set.
                    if (response.contains("success")) {
                        Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Reads the user through a SessionManager on the application context rather than
                // the fragment's activity.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                // Overwrites the email field each time the body is built, replacing any value the
                // rate button stored earlier.
                email = user.get("email");
                Map<String, String> parameters = new Hashtable<>();
                parameters.put("sha", AppData.getsha());
                parameters.put("cat_id", catid);
                parameters.put("ad_id", id);
                parameters.put("email", email);
                parameters.put("is_like", isliked);
                return parameters;
            }
        };
        // Same provider and TLS setup as runrate(); a provider failure returns before the like is
        // queued.
        if (Build.VERSION.SDK_INT <= 19)
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable GMS
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack;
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this.getActivity(), hurlStack);
        } else requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this.getActivity());

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    private void islike() {
        // Asks whether this user already likes the listing; the reply should be a JSON object with
        // "like_status".
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "28"),
                response -> {
                    try {
                        // Creating JSONObject from response
                        JSONObject jsonObject = new JSONObject(response);
                        String liked = jsonObject.getString("like_status");
                        // Only "1" changes the button; any other value, a parse error, or a
                        // network error (which is ignored) leaves it as it was.
                        if (liked.equals("1")) {
                            likeButton.setLiked(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String> parameters = new Hashtable<>();
                parameters.put("sha", AppData.getsha());
                parameters.put("cat_id", catid);
                parameters.put("ad_id", id);
                parameters.put("email", email);
                return parameters;
            }
        };
        if (Build.VERSION.SDK_INT <= 19)
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable GMS
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

        if (Build.VERSION.SDK_INT <= 19) {
            HurlStack hurlStack;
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
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this.getActivity(), hurlStack);
        } else requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(this.getActivity());

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose view was never created, when no request method
        // ran and no queue exists; stopping halts the shared queue's dispatchers for every request
        // this fragment queued.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
