/*
 * Shows the detail screen for one listing. It copies the listing's fields from the fragment
 * arguments into text views, a chip row and a network image, and wires buttons for sharing,
 * calling, opening a map, browsing extra images and rating. Over one Volley queue, built by
 * whichever request method runs first, it posts requests for the extra image URLs, the rating
 * summary, the user's like status, like toggles and new reviews; the server identifies the listing
 * by the catid and id fields set in onCreateView. Responses are delivered on the main thread, so
 * they always arrive after onCreateView has bound the views they update. onDestroy stops the
 * shared queue.
 */
package com.obdetec.terminator.gsmart.rooms;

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
 * the dialog reports the chosen stars and comment back through onPositiveButtonClicked and the two
 * other button callbacks.
 */
public class SpotTrainingFragment2 extends Fragment implements RatingDialogListener {
    /**
     * Argument keys used only by newInstance and onCreate; onCreateView reads a different set of
     * keys from the same arguments bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so it is shared by every instance: getAddress returns the value set by the most
     * recent onCreateView of any instance, and the map button reads it through getAddress.
     */
    private static String address;
    /**
     * Filled by run() with the "url" values from the server response and handed as a whole to the
     * image slider; it stays empty until that response arrives.
     */
    ArrayList<String> ImageList;
    Button button2;
    private TextView total;
    private TextView reviewLabel;
    private RatingBar bar;
    private Button rate;
    /**
     * catid and id come from the arguments and go into every request's parameters and the share
     * link; contactno is the number the call dialog dials.
     */
    String catid, id, contactno, astrono;
    /**
     * timem1 and timem2 appear in the call dialog's message; avg and tot are written by the
     * runrate response and read by rate().
     */
    private String timem1, timem2, avg, tot;
    /**
     * Never assigned in this file, so ratingRequestCode keeps its default of 0 when it is passed
     * as the target request code.
     */
    private int ratingRequestCode;
    /**
     * Stays null until the first request method runs; every later request reuses that queue.
     */
    RequestQueue requestQueue;

    private SessionManager session;
    private String mParam1;
    private String mParam2;
    private LikeButton likeButton;
    private OnFragmentInteractionListener mListener;
    /**
     * Shared by run and runrate, and each of them overwrites it with a new request before queueing
     * it; ratenow declares a local of the same name instead.
     */
    StringRequest RequestOfJSonArray;
    /**
     * email is read from the session when Rate is tapped and again inside the like and like-check
     * parameters; titler is set from the star count in onPositiveButtonClicked. ratenow's
     * parameters send both.
     */
    private String email, titler;

    /**
     * Stores only param1 and param2. onCreateView also needs catid, id, available, location and
     * the other listing keys, so a caller must add those to the arguments before the view is
     * created.
     */
    public static SpotTrainingFragment2 newInstance(String param1, String param2) {
        SpotTrainingFragment2 fragment = new SpotTrainingFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    public static String getAddress() {
        return address;
    }

    public SpotTrainingFragment2() {
        // Required empty public constructor
    }

    /**
     * Copies param1 and param2 into fields when arguments are present; a fragment without
     * arguments keeps both null here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Precondition: the arguments must hold non-null "available", "location", "title" and
     * "address" strings, and "location" must contain two numbers separated by an apostrophe.
     * Otherwise this method throws while building the view. The like check, rating summary and
     * image-list requests are queued before the text views are filled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so onPrepareOptionsMenu is called for this fragment and can hide the search item.
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_single_spotraining, container, false);
        final TextView t1 = v.findViewById(R.id.spotraining_title);
        ChipView chipView = v.findViewById(R.id.spotraining_avail);
        final TextView t2 = v.findViewById(R.id.spotraining_contactno);
        final TextView t3 = v.findViewById(R.id.spotraining_area);
        final TextView t5 = v.findViewById(R.id.spotraining_timem1);
        final TextView t6 = v.findViewById(R.id.spotraining_timem2);
        final TextView t7 = v.findViewById(R.id.spotraining_holidays);
        final TextView t8 = v.findViewById(R.id.spotraining_desc);
        final TextView t9 = v.findViewById(R.id.spotraining_address);
        final TextView t10 = v.findViewById(R.id.spotraining_uploader);
        final NetworkImageView networkImageView = v.findViewById(R.id.VolleyImageViewspotraining);
        ImageButton im = v.findViewById(R.id.btnoncall);
        ImageButton imm = v.findViewById(R.id.btnonmap);
        LinearLayout ll = v.findViewById(R.id.ll_like);
        // Raises the like container and then the shadow to the top of their parent's drawing
        // order, so they draw over the image.
        ll.bringToFront();
        View shadowView = v.findViewById(R.id.shadow);
        shadowView.bringToFront();

        likeButton = v.findViewById(R.id.like);
        likeButton = v.findViewById(R.id.like);
        likeButton.bringToFront();
        // The LikeButton flips its own state on tap. For a user who is not logged in, each branch
        // flips it back, so the screen never shows a like that was not sent.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()==true) {
                      like("1");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                if (SessionManager.isLoggedIn()==true) {
                     like("0");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });


        // catid and id must be read before islike, runrate and run are queued, because those
        // requests put the fields into their parameters.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");

        Button b = v.findViewById(R.id.sharethis);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Appends catid, id and a trailing 1 to the share path; for example catid 3 and id
                // 45 give a path ending in /3/45/1.
                String url = "https://www.listings.example/ads/viewAds/" + catid + "/" + id + "/1";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at Listly: "+url);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        session = new SessionManager(getActivity());
        // The like status is looked up only for a logged-in user, because that request sends the
        // session's email.
        if (SessionManager.isLoggedIn()==true)
            islike();
        // Copies catid and id into AppData statics that are read outside this file.
        AppData.settcatid(catid);
        AppData.settid(id);
        total = v.findViewById(R.id.totalR);
        reviewLabel = v.findViewById(R.id.rev);
        rate = v.findViewById(R.id.ratenow);
        bar = v.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets the bar show fractional averages such as 3.67
        // stars instead of rounding them to half or whole stars.
        bar.setMax(5);
        bar.setStepSize(0.01f);
        // Queued only after total, reviewLabel and bar are bound, because rate() writes to all
        // three when the response arrives.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // email has to be read here, before the dialog opens, because ratenow's parameters
                // send it after the user submits.
                if (SessionManager.isLoggedIn()==true) {
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                } else {
                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout2.findViewById(R.id.text);
                    text.setText(R.string.nologin);
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(layout2);
                    t.show();
                }

            }
        });
        // The review list is hosted as a child fragment in the main_fragment_review container.
        // replace swaps out any list already there when the view is built again, and the four
        // animation arguments set enter, exit, pop-enter and pop-exit.
        Fragment roomlist = new RoomListFragment();
        getChildFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_review,roomlist).commit();
        // Each view creation starts with a new, empty list, so the slider only gets URLs from this
        // screen's own response.
        ImageList = new ArrayList<>();
        run();
        // Bound after run() is queued; this works because the response is delivered on the main
        // thread after this method returns. run() makes the button visible once the response array
        // is non-empty.
        button2 = v.findViewById(R.id.mi);

        button2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ImageSliderActivity.class);
                // ArrayList is Serializable, so the whole list travels in the intent extra.
                intent.putExtra("images", ImageList);
                startActivity(intent);
            }
        });
        String title = getArguments().getString("title");
        String image = getArguments().getString("image");
        String desc = getArguments().getString("desc");
        String availble = getArguments().getString("available");
        // Normalises separators, for example "Mon | Tue|Wed" becomes "Mon|Tue|Wed".
        availble = availble.replace(" | ", "|");
        contactno = getArguments().getString("contactno");
        String area = getArguments().getString("area");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        String holidays = getArguments().getString("holidays");
        address = getArguments().getString("address");
        String uploader = getArguments().getString("uploader");
        String location = getArguments().getString("location");
        // Location is sent as "lat'lng"
        String split[] = location.split("'");
        // For example "12.97'77.59" gives latitude 12.97 and longitude 77.59. A string with no
        // apostrophe throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        double l1 = Double.parseDouble(split[0]);
        double l2 = Double.parseDouble(split[1]);

        LatLng aa = new LatLng(l1, l2);
        // The map button checks that this value is non-null before it opens the map.
        AppData.setlatLng(aa);
        String t = availble.replace(" | ", "|");
        // The pipe is escaped because split takes a regular expression. "Mon|Tue|Wed" yields three
        // chips, and an empty string yields a single empty chip, because splitting "" returns one
        // empty element.
        String[] separated = t.split("\\|");
        List<Chip> chipList = new ArrayList<>();
        for (String number : separated) {
            chipList.add(new ChipItem(number));
        }
        chipView.setChipLayoutRes(R.layout.custom_bg);
        chipView.setChipBackgroundRes(R.drawable.catbg);
        chipView.setChipList(chipList);
        t8.setText(desc);
        // Each '%' in the title is shown as a comma, so "Rooms% Gym" shows as "Rooms, Gym".
        t1.setText(title.replace("%", ","));
        t2.setText(contactno);
        t3.setText(area);
        t5.setText(timem1);
        t6.setText(timem2);
        t7.setText(holidays);
        t9.setText(address);
        t10.setText(uploader);
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        // Passing 0 as the default leaves the view without a placeholder while loading;
        // R.drawable.na is shown if the load fails.
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(networkImageView, 0,
                R.drawable.na);
        imageLoader.get(image, imageListener);
        networkImageView.setImageUrl(image, imageLoader);
        // Long press saves the shown image to external storage
        networkImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only a loaded image is saved: before the image has loaded the view holds no
                // bitmap, and the long press does nothing.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Gets a bitmap only when the current drawable is a BitmapDrawable; any other
                    // drawable type gives null, and the press is consumed without saving.
                    Bitmap bitmap = networkImageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) networkImageView.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }

                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    // mkdirs returns false without error when the folder already exists, so the
                    // save continues either way.
                    File dir = new File(sdCard.getAbsolutePath() + "/Listly");
                    dir.mkdirs();
                    // The millisecond timestamp name keeps successive saves from overwriting one
                    // another.
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If the file cannot be opened, the press is consumed with no toast and
                        // nothing is written.
                        return true;
                    }
                    // Writes the bitmap as a JPEG at quality 100, the highest setting.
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


                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout2.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(layout2);
                    t.show();
                } else {
                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout2.findViewById(R.id.text);
                    text.setText("Permission not Granted!");
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(layout2);
                    t.show();
                }

                // Returning true consumes the long press, so it is not also handled as a normal
                // click.
                return true;
            }
        });
        MainActivity.back = 76;
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                dialog.setTitle("Calling Time");
                dialog.setIcon(android.R.drawable.ic_menu_call);
                // Shows the listing's calling window, for example "Please call between 9 AM & 6
                // PM" when timem1 and timem2 hold those strings.
                dialog.setMessage("Please call between " + timem1 + " & " + timem2);
                dialog.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        call1(contactno);
                    }
                });
                dialog.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        imm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the map only when the static address is non-empty and AppData holds a
                // location; the map screen gets LatLng's string form, not two separate numbers.
                if (!getAddress().isEmpty() && AppData.getlatLng() != null) {
                    Intent i = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle b = new Bundle();
                    b.putString("locc", AppData.getlatLng().toString());
                    b.putString("add", getAddress());
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout2.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(layout2);
                    t.show();
                }
            }
        });
        // After 500 ms, dismisses the shared AppData progress dialog if it is still showing, then
        // clears the reference so later code sees null.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
            }
        };
        handler.postDelayed(r, 500);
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
     * Hides the search item and its action view on this screen; the menu must contain menu_search,
     * or the calls on item throw NullPointerException.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        item.setVisible(false);
        searchView.setVisibility(View.GONE);
    }

    /**
     * ACTION_CALL dials at once, so CALL_PHONE must already be granted. Without it the method
     * shows a toast and does not ask for the permission.
     */
    void call1(final String x) {

        final Intent q = new Intent(Intent.ACTION_CALL);
        q.setData(Uri.parse("tel:" + x));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout2.findViewById(R.id.text);
            text.setText("Permission not Granted!");
            Toast t = new Toast(getActivity());
            t.setDuration(Toast.LENGTH_LONG);
            t.setView(layout2);
            t.show();
        } else {
            {
                startActivity(q);

            }
        }
    }

    /**
     * Posts sha, catid and id and expects a JSON array of objects, each with a "url" string. An
     * element without "url" is skipped on its own; a response that is not an array is only logged.
     */
    private void run() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod(
                "0", "12"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);

                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject object = array.getJSONObject(i);
                            ImageList.add(object.getString("url"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Any non-empty array shows the button, even if no element had a usable "url";
                    // for example [{"url":"a"},{"x":1}] adds one URL and shows it.
                    if (array.length() != 0) {
                        button2.setVisibility(View.VISIBLE);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A response that arrives after the fragment has detached would have no activity
                // to inflate into or toast on, so it is ignored.
                if (getActivity() == null) return;
                View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout2.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast t = new Toast(getActivity());
                t.setDuration(Toast.LENGTH_LONG);
                t.setView(layout2);
                t.show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values, so a null sha, catid or id makes put throw
                // NullPointerException while the request body is built.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }
        };

        // Older devices need an updated security provider and a TLS 1.2 socket factory
        if (requestQueue == null && Build.VERSION.SDK_INT <=19){
            try {
                // If the security provider cannot be installed, the method returns before a queue
                // is built or the request is added, so this request is dropped.
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack = null;
            try {
                // Uses a HurlStack with no URL rewriter and TLSSocketFactory; if the factory
                // cannot be built, it falls back to a default HurlStack.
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
            // The first request builds the queue; run, runrate, the rating, the like and the like
            // check all share it.
            requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // A 30-second timeout with zero retries means Volley never resends this POST; with no
        // retries the backoff multiplier has no effect.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Posts the same three parameters and expects an array of objects with "avg" and "total".
     * rate() runs once per element, so the last element's values are the ones left on screen; an
     * empty array never calls rate(), and the views keep their layout values.
     */
    private void runrate() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod(
                "0", "16"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);

                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject object = array.getJSONObject(i);
                            // If either key is missing, the fields keep the values they had
                            // before, and rate() still runs for that element.
                            avg = object.getString("avg");
                            tot = object.getString("total");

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
                if (getActivity() == null) return;
                View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout2.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast t = new Toast(getActivity());
                t.setDuration(Toast.LENGTH_LONG);
                t.setView(layout2);
                t.show();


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
        if (requestQueue == null && Build.VERSION.SDK_INT <=19){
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
            requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * rate and comm are captured from the dialog, while titler and email are read from the fields
     * when Volley builds the body. Any response that contains "success" anywhere counts as a saved
     * review.
     */
    private void ratenow(final int rate, final String comm) {
        StringRequest RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod(
                "0", "14"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Ignores a response that arrives after the fragment has detached, since the toast
                // needs its activity.
                if (getActivity() == null) return;
                if (response.contains("success")) {
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Review added!!");
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(layout);
                    t.show();
                } else {
                    View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout2.findViewById(R.id.text);
                    text.setText("Error in submitting review");
                    Toast t = new Toast(getActivity());
                    t.setDuration(Toast.LENGTH_LONG);
                    t.setView(layout2);
                    t.show();

                    t.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout2.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast t = new Toast(getActivity());
                t.setDuration(Toast.LENGTH_LONG);
                t.setView(layout2);
                t.show();

            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                // The star count is sent as text, for example 4 becomes "4".
                params.put("rate", String.valueOf(rate));
                params.put("title", titler);
                params.put("comm", comm);
                params.put("email", email);
                return params;
            }

        };
        if (requestQueue == null && Build.VERSION.SDK_INT <=19){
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
            requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * A null avg, or one that contains "null" or equals "0", hides the review label and shows zero
     * stars; any other value is parsed, so "3.5" fills three and a half stars. tot is shown in
     * parentheses, for example "(12)", and a null tot shows "(null)". A non-numeric avg makes
     * Float.valueOf throw NumberFormatException.
     */
    private void rate() {
        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                reviewLabel.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");

            } else {
                bar.setStepSize(0.01f);
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");

            }
        } else {
            reviewLabel.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    /**
     * Opens with 3 stars selected and a comment box. The five note strings match stars 1 to 5 and
     * are the same strings onPositiveButtonClicked stores in titler. The dialog cannot be
     * dismissed by Back or by touching outside, so one of its three buttons must be pressed, and
     * setTargetFragment sends that choice back to this fragment.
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
                .setTargetFragment(SpotTrainingFragment2.this, ratingRequestCode)

                .show();
    }

    /**
     * Stars 1 to 5 map to the matching title; a value outside that range leaves titler unchanged
     * from earlier. A null or empty comment shows a toast and reopens the dialog instead of
     * sending anything.
     */
    @Override
    public void onPositiveButtonClicked(int rate, String s) {
        if (s != null) {
            if (!s.isEmpty()) {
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
                View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout2.findViewById(R.id.text);
                text.setText("Please write some review!");
                Toast t = new Toast(getActivity());
                t.setDuration(Toast.LENGTH_LONG);
                t.setView(layout2);
                t.show();
                ratedialog();

            }
        } else {
            View layout2 = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout2.findViewById(R.id.text);
            text.setText("Please write some review!");
            Toast t = new Toast(getActivity());
            t.setDuration(Toast.LENGTH_LONG);
            t.setView(layout2);
            t.show();
            ratedialog();
        }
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
     * "1" records a like and "0" removes it. A failed request shows "Like not updated".
     */
    private void like(final String a) {
        // email is read from the session again when Volley builds the body, so the request uses
        // the session's current user.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod(
                "0", "27"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                // A response without "success" shows nothing, and the button keeps its new state.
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
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session;
                session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                params.put("is_like", a);
                // Logs the listing keys and the like value on every like request.
                Log.e("SSS", "cat_id=" + catid + " ad_id=" + id + " is_like=" + a);
                return params;
            }

        };
        if (requestQueue == null && Build.VERSION.SDK_INT <=19){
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
            requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * Expects a JSON object with "like_status". Only "1" marks the button as liked; any other
     * value, a parse failure or a network error leaves the button as it is.
     */
    private void islike() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod(
                "0", "28"), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject j = new JSONObject(response);
                    String status = j.getString("like_status");
                    if (status.equals("1")) {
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
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session;
                session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                return params;
            }

        };
        if (requestQueue == null && Build.VERSION.SDK_INT <=19){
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
            requestQueue = Volley.newRequestQueue(getActivity(), hurlStack);
        }
        else if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * Callback for the host; onButtonPressed forwards a Uri through it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stops the shared queue's dispatchers so this fragment's requests are no longer processed
     * once it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
