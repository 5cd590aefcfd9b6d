/*
 * Shows one listing's details from the fragment arguments and exchanges its images, rating, like
 * state and user ratings with the server. onCreateView fills the views from argument strings and
 * keeps catid and id in fields and in AppData. It then queues the like-status fetch (only when
 * logged in), the rating fetch and the image-list fetch, and each sends the sha value with the
 * listing's category and ids as POST form fields. The request methods share one lazily built
 * requestQueue, so whichever runs first picks the HTTP stack, and onDestroy stops that queue. The
 * rating dialog reports back through the RatingDialogListener callbacks, and
 * onPositiveButtonClicked posts the rating through ratenow using titler and email set earlier.
 */
package com.obdetec.terminator.gsmart.softcompany;

import static android.content.ContentValues.TAG;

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

import androidx.annotation.Nullable;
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

/**
 * Acts as the RatingDialogListener for the dialog built in ratedialog, so the dialog's Submit,
 * Cancel and Later buttons call back into this class.
 */
public class SoftCompanyFragment3 extends Fragment implements RatingDialogListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * avg and tot hold the values last read from the rating reply and are what rate() displays;
     * email is filled from the session before a rating is sent, and titler holds the note text for
     * the chosen star count.
     */
    private String avg, tot, titler, timem1, timem2, email;
    /**
     * Set from the arguments in onCreateView and read later by the request params, the share link
     * and the call dialog.
     */
    String contactno, catid, id;
    /**
     * Built by whichever request method runs first and reused by the others; onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * run and runrate both assign this field, so it holds whichever of the two requests was built
     * last.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Static, so getAddress returns the address from the most recently built view of any instance
     * of this class.
     */
    private static String address;
    /**
     * Opens the image slider; run's reply makes it visible when the image list it gets back has at
     * least one element.
     */
    Button button2;
    /**
     * Filled with image URLs by run's reply and handed whole to ImageSliderActivity; a tap before
     * that reply arrives passes an empty list.
     */
    ArrayList<String> ImageList;

    private String mParam1;
    private String mParam2;
    private Button rate;
    private RatingBar bar;
    private SessionManager session;
    private LikeButton likeButton;
    /**
     * Request code given to setTargetFragment when the rating dialog opens; nothing here changes
     * it from 0.
     */
    private int ratingRequestCode=0;

    private TextView rev, total;

    private OnFragmentInteractionListener mListener;

    public SoftCompanyFragment3() {
    }

    /**
     * Read by the map button, which opens the map only when this value is non-empty.
     */
    public static String getAddress() {
        return address;
    }

    /**
     * Puts the two values under ARG_PARAM1 and ARG_PARAM2; onCreateView also needs keys such as
     * title, services, cate and location, which callers must add to the arguments themselves.
     */
    public static SoftCompanyFragment3 newInstance(String param1, String param2) {
        SoftCompanyFragment3 fragment = new SoftCompanyFragment3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments may be absent at this point, but onCreateView reads many keys from them
        // without a check, so this screen must be started with them.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Makes the system call onPrepareOptionsMenu, which hides the search action while this
        // screen shows.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_single_softcompany, container, false);

        TextView title = view.findViewById(R.id.softcompany_title);


        ChipView chipViewServices = view.findViewById(R.id.softcompany_services);
        ChipView cate = view.findViewById(R.id.softcompany_cate);
        TextView contacts = view.findViewById(R.id.softcompany_contactno);
        TextView area = view.findViewById(R.id.softcompany_area);
        TextView time1 = view.findViewById(R.id.softcompany_timem1);
        TextView time2 = view.findViewById(R.id.softcompany_timem2);
        TextView holidays = view.findViewById(R.id.softcompany_holidays);
        final TextView desc = view.findViewById(R.id.softcompany_desc);
        TextView add = view.findViewById(R.id.softcompany_address);
        TextView uploader = view.findViewById(R.id.softcompany_uploader);
        final NetworkImageView networkImageView = view.findViewById(R.id.VolleyImageViewsoftcompany);

        ImageButton call = view.findViewById(R.id.btnoncall);
        ImageButton map = view.findViewById(R.id.btnonmap);
        likeButton = (LikeButton) view.findViewById(R.id.like);
        LinearLayout ll_like = view.findViewById(R.id.ll_like);
        // Raises the like row, then the shadow view, then the button within their parents, so the
        // button is drawn last and sits on top.
        ll_like.bringToFront();
        View view1 = view.findViewById(R.id.shadow);
        view1.bringToFront();
        likeButton = (LikeButton) view.findViewById(R.id.like);
        likeButton.bringToFront();
        // The button has already flipped itself when these callbacks run; when logged out each one
        // flips it back, so the button only changes state when a request is sent.
        likeButton.setOnLikeListener(new OnLikeListener() {

            @Override
            public void liked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()) {
                    like("1");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // When logged out, the toast appears and the button is put back to liked, since no
                // request is sent.
                if (SessionManager.isLoggedIn()) {
                    like("0");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });

        // Only a logged-in user has a stored like state; islike can turn the button on but never
        // off.
        if (SessionManager.isLoggedIn())
            islike();

        // services, cate and location must be present, since they are used with replace or split
        // below without a null check.
        String titleText = getArguments().getString("title");
        String image = getArguments().getString("image");
        String description = getArguments().getString("desc");
        String services = getArguments().getString("services");
        // Turns " | " separators into bare "|" so the split below yields labels without padding;
        // e.g. "Web | Apps" becomes "Web|Apps", which gives two chips.
        services = services.replace(" | ", "|");
        String category = getArguments().getString("cate");
        category = category.replace(" | ", "|");
        contactno = getArguments().getString("contactno");
        String cityarea = getArguments().getString("area");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        String holidayss = getArguments().getString("holidays");
        // Stored in the static field, so getAddress and the map button see this value.
        address = getArguments().getString("address");
        final String uploadeer = getArguments().getString("uploader");
        String locc = getArguments().getString("location");
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        Button share=view.findViewById(R.id.sharethis);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is built from catid and id at click time and sent as plain text with
                // ACTION_SEND, so the user picks the app that shares it.
                String url="https://www.citylistings.example/ads/viewAds/"+catid+"/"+id+"/1";
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at CityListings: "+url);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });

        // The Rate button reads the logged-in user's email from this session before opening the
        // dialog.
        session = new SessionManager(getActivity());
        // Publishes this listing's ids through AppData for code outside this class.
        AppData.settcatid(catid);
        AppData.settid(id);

        total = view.findViewById(R.id.totalR);
        rev = view.findViewById(R.id.rev);
        rate = view.findViewById(R.id.ratenow);
        bar = view.findViewById(R.id.rate);

        // A maximum of 5 with steps of 0.01 lets an average such as 3.67 show as a partly filled
        // fourth star.
        bar.setMax(5);
        bar.setStepSize(0.01f);
        // Queues the rating fetch; its reply fills avg and tot and calls rate() to update bar,
        // total and rev.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SessionManager.isLoggedIn()) {
                    // email has to be read before the dialog opens, because ratenow's params send
                    // it once the user submits.
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    // The custom toast layout is inflated against the activity's
                    // custom_toast_layout_id view and set as the toast's view; the same pattern is
                    // used for every toast built by hand in this class.
                    View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtview = Viewlayout.findViewById(R.id.text);
                    txtview.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(Viewlayout);//setting the view of custom toast layout
                    toast.show();
                }
            }
        });
        // The review list goes into this screen's main_fragment_review container through
        // getChildFragmentManager(). The same fade pair is used for enter, exit and back-stack pop.
        Fragment fragment = new RoomListFragment();
        // The child manager ties the list fragment's lifecycle to this fragment rather than to the
        // activity.
        androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_review, fragment).commit();
        // The list must exist before run() queues its request, since that reply appends to it.
        ImageList = new ArrayList<>();
        run();
        button2 = (Button) view.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ImageSliderActivity.class);
                // ArrayList is Serializable, so the whole list of URLs travels as one extra.
                intent.putExtra("images", ImageList);
                startActivity(intent);
            }
        });
        // The location text holds latitude and longitude separated by an apostrophe; e.g.
        // "12.5'77.25" splits into 12.5 and 77.25. A value without the apostrophe, or with
        // non-numeric parts, throws here.
        String[] split = locc.split("'");
        double lat = Double.parseDouble(split[0]);
        double lng = Double.parseDouble(split[1]);
        // Kept in AppData for the map button, which sends its toString to LocationMapActivity.
        AppData.setlatLng(new LatLng(lat, lng));
        desc.setText(description);
        // Titles carry "%" where a comma should show; e.g. "Shop%Cafe" is shown as "Shop,Cafe".
        title.setText(titleText.replace("%", ","));
        // split takes a regular expression, so the bar is escaped; an empty services string still
        // gives one element and so one empty chip.
        String[] itemSplitString = services.split("\\|");
        List<Chip> chipList = new ArrayList<>();
        for (String aChipList : itemSplitString) {
            Chip chip = new ChipItem(aChipList);
            chipList.add(chip);

        }
        chipViewServices.setChipLayoutRes(R.layout.custom_bg);
        chipViewServices.setChipBackgroundRes(R.drawable.catbg);
        chipViewServices.setChipList(chipList);

        // Same splitting as for services, applied to the category text.
        String[] itemSplitString2 = category.split("\\|");
        List<Chip> chipList2 = new ArrayList<>();
        for (String aChipList : itemSplitString2) {
            Chip chip = new ChipItem(aChipList);
            chipList2.add(chip);
        }
        cate.setChipLayoutRes(R.layout.custom_bg);
        cate.setChipBackgroundRes(R.drawable.catbg);
        cate.setChipList(chipList2);

        // contactno is kept in a field as well, because the call dialog dials it later.
        contacts.setText(contactno);
        area.setText(cityarea);
        time1.setText(timem1);
        time2.setText(timem2);
        holidays.setText(holidayss);
        add.setText(address);
        uploader.setText(uploadeer);

        ImageLoader imageLoaderA = VolleySingleton.getInstance(getActivity()).getImageLoader();
        // getImageListener shows no placeholder while loading (resource 0) and R.drawable.na on
        // error.
        imageLoaderA.get(image, ImageLoader.getImageListener(networkImageView, 0, R.drawable.na));
        // Binding the URL to the NetworkImageView makes the view load and show the image itself.
        networkImageView.setImageUrl(image, imageLoaderA);
        networkImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The write permission is only checked here, never requested, so without it the
                // long press shows "Permission not Granted!".
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Only a loaded image is saved: before the image has loaded the view holds no
                    // bitmap, and the long press does nothing.
                    Bitmap bitmap = networkImageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) networkImageView.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;

                    // Saves into a fixed folder under external storage; the mkdirs result is not
                    // checked, so a folder that cannot be made surfaces as the
                    // FileNotFoundException below.
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/CityListings");
                    dir.mkdirs();

                    // The file is named after the current time in milliseconds, so saves made in
                    // different milliseconds get different names.
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Quality 100 is the highest JPEG setting; errors on flush and close are only
                    // logged, and the success toast shows either way.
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
                    LayoutInflater inflater1 = getLayoutInflater();
                    View Viewlayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtview = Viewlayout.findViewById(R.id.text);
                    txtview.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(Viewlayout);//setting the view of custom toast layout
                    toast.show();

                } else {
                    LayoutInflater inflater1 = getLayoutInflater();
                    View Viewlayout = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtview = Viewlayout.findViewById(R.id.text);
                    txtview.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(Viewlayout);//setting the view of custom toast layout
                    toast.show();
                }
                return true;
            }
        });

        // Sets MainActivity's static back field each time this view is built.
        MainActivity.back = 32;
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the calling hours from timem1 and timem2 before dialing; only Call now
                // goes on to call(), which checks the phone permission.
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                b.setTitle("Calling Time");
                b.setIcon(android.R.drawable.ic_menu_call);
                b.setMessage("Please call between " + timem1 + " & " + timem2);
                b.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        call(contactno);
                    }
                });
                b.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                b.show();

            }
        });
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map opens only with a non-empty address and a LatLng in AppData; otherwise
                // the nodata toast shows.
                if (!getAddress().isEmpty() && AppData.getlatLng() != null) {
                    Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle b = new Bundle();
                    // LatLng.toString gives text in the form "lat/lng: (a,b)", which is what
                    // LocationMapActivity receives as locc.
                    b.putString("locc", AppData.getlatLng().toString());
                    b.putString("add", getAddress());
                    intent.putExtras(b);
                    startActivity(intent);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View Viewlayout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtview = Viewlayout.findViewById(R.id.text);
                    txtview.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(Viewlayout);//setting the view of custom toast layout
                    toast.show();
                }


            }
        });
        // Half a second after the view is built, dismisses the AppData progress dialog if it is
        // still showing, and clears the reference either way.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
            }
        }, 500);


        return view;
    }

    /**
     * Forwards the Uri to the host listener when one is set; with no listener the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Needs a menu_search item whose action view is a SearchView; both are hidden so this
        // screen shows no search box.
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        item.setVisible(false);
        searchView.setVisibility(View.GONE);

    }

    /**
     * ACTION_CALL dials at once without a confirmation screen; CALL_PHONE is only checked here,
     * not requested, so without it the user sees only the toast.
     */
    void call(String no) {

        Intent call = new Intent(Intent.ACTION_CALL);
        // The number goes into a tel: URI as given; e.g. "0123" gives tel:0123.
        call.setData(Uri.parse("tel:" + no));

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater = getLayoutInflater();
            View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView txtview = Viewlayout.findViewById(R.id.text);
            txtview.setText("Permission not Granted!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(Viewlayout);//setting the view of custom toast layout
            toast.show();
        } else {
            startActivity(call);
        }
    }

    /**
     * Fetches this listing's image URLs: the reply should be a JSON array of objects with a url
     * field, and each url is appended to ImageList.
     */
    private void run() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "12"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An element that cannot be read is logged and skipped, but button2 is still
                    // shown whenever the array has any elements at all.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String img = jsonObject.getString("url");
                            ImageList.add(img);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (jsonArray.length() != 0)
                        button2.setVisibility(View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Wrapped in try because the error may arrive after the fragment has detached,
                // when getActivity and getLayoutInflater can throw.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtview = Viewlayout.findViewById(R.id.text);
                    txtview.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(Viewlayout);//setting the view of custom toast layout
                    toast.show();
                } catch (Exception ignored) {

                }


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values, so a null sha, catid or id throws here when
                // Volley builds the request body.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }

        };

        // On API 19 and lower, the first request updates the security provider through Play
        // services and builds a stack with TLSSocketFactory, falling back to a plain HurlStack if
        // that cannot be made. If the provider update fails, the method returns without queueing
        // and requestQueue stays null, so the next request tries again. Newer versions use
        // Volley's default queue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // A 30 second timeout with 0 retries means a slow reply fails once and goes straight to
        // the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Fetches the rating summary: the reply should be a JSON array of objects with avg and total,
     * and rate() runs once per element, so the last element's values are what the views keep.
     */
    private void runrate() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "16"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Both stay strings; rate() decides how to show them.
                            avg = jsonObject.getString("avg");
                            tot = jsonObject.getString("total");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs even when reading the element failed, so the views then show the
                        // previous avg and tot, which start as null.
                        rate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns early for a detached fragment, which has no activity to inflate the
                // toast against.
                if (getActivity() == null) return;
                LayoutInflater inflater = getLayoutInflater();
                View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView txtview = Viewlayout.findViewById(R.id.text);
                txtview.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(Viewlayout);//setting the view of custom toast layout
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }

        };

        // Same queue setup as in run(); only the first request to find requestQueue null builds
        // it.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Same 30 second, no-retry policy as the other requests.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Posts the user's rating: rate is the star count, comm the text, titler the note for the
     * stars and email the session email read by the Rate button.
     */
    private void ratenow(final int rate, final String comm) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "14"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                // Any reply containing "success" counts as stored; every other reply shows the
                // error toast.
                if (response.contains("success")) {
                    LayoutInflater inflater = getLayoutInflater();
                    View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtview = Viewlayout.findViewById(R.id.text);
                    txtview.setText("Review added!!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(Viewlayout);//setting the view of custom toast layout
                    toast.show();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txtview = Viewlayout.findViewById(R.id.text);
                    txtview.setText("Error in submitting review");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(Viewlayout);//setting the view of custom toast layout
                    toast.show();
                    toast.show();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                LayoutInflater inflater = getLayoutInflater();
                View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView txtview = Viewlayout.findViewById(R.id.text);
                txtview.setText(R.string.nonetrev);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(Viewlayout);//setting the view of custom toast layout
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<>();

                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                // A rating outside 1 to 5 leaves titler as it was, and on a first submit that is
                // null, which Hashtable.put rejects.
                params.put("rate", String.valueOf(rate));
                params.put("title", titler);
                params.put("comm", comm);
                params.put("email",email);

                return params;
            }

        };

        // Same queue setup as in run(), reached only if no earlier request has built the queue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
    }

    /**
     * Updates the rating views from avg and tot: a null avg, one containing "null", or "0" gives
     * an empty bar and hides rev; any other avg is parsed into the bar, e.g. "3.5" fills three and
     * a half stars. total always shows tot in brackets, e.g. "12" shows as (12).
     */
    private void rate() {

        if (avg != null) {
            if (avg.contains("null") || avg.equals("0")) {
                rev.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // Repeats the 0.01 step from onCreateView so fractional averages keep their
                // partial star.
                bar.setStepSize(0.01f);
                // Float.valueOf throws for an avg that is not a number, such as an empty string.
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }

            // Also catches zero forms such as "0.0", which pass the first test but parse to 0.
            if (avg.contains("null") || avg.equals("0") || Float.valueOf(avg) == 0)
                rev.setVisibility(View.GONE);
        } else {
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    /**
     * setTargetFragment(this, ratingRequestCode) routes the Submit/Cancel/Later callbacks back to this
     * fragment's RatingDialogListener methods. The dialog cannot be dismissed by back or outside
     * touch, only by its buttons.
     */
    private void ratedialog() {
        // The five note texts match star counts 1 to 5 in order and are the same strings
        // onPositiveButtonClicked stores in titler; the dialog opens at 3 stars with a comment
        // box.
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
                .setTargetFragment(this,ratingRequestCode)
                .show();
    }

    /**
     * A host can implement this to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Cancel sends nothing.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Later sends nothing either.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Maps the star count to the dialog's note text, e.g. 4 gives "Very Good", stores it in titler
     * and posts the rating; a null or empty comment shows a toast and reopens the dialog instead.
     */
    @Override
    public void onPositiveButtonClicked(int rating, @Nullable String comment) {
        if (comment != null) {
            if (!comment.isEmpty()) {
                // Ratings outside 1 to 5 leave titler unchanged.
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
                // titler must be set before this call, since ratenow's params read it only when
                // the request body is built.
                ratenow(rating, comment);
            } else {
                LayoutInflater inflater = getLayoutInflater();
                View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView txtview = Viewlayout.findViewById(R.id.text);
                txtview.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(Viewlayout);//setting the view of custom toast layout
                toast.show();
                // Reopening forces the user either to write text or to leave through Cancel or
                // Later.
                ratedialog();
            }
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View Viewlayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView txtview = Viewlayout.findViewById(R.id.text);
            txtview.setText("Please write some review!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(Viewlayout);//setting the view of custom toast layout
            toast.show();
            ratedialog();
        }
    }

    /**
     * Sends is_like "1" or "0" for this catid/id. Non-"success" replies are silent and a failed
     * request shows "Like not updated"; either way the button can show a state the server
     * never stored.
     */
    private void like(final String islike) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (getActivity() == null) return;
                // Any reply without "success" changes nothing on screen.
                if (response.contains("success"))
                    Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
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
                // Reads the email from the session each time the body is built, which also
                // overwrites the email field that ratenow sends.
                SessionManager sm = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = sm.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                // This request uses the keys cat_id and ad_id, where the rating requests use catid
                // and id.
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                params.put("is_like", islike);

                return params;
            }

        };

        // Same queue setup as in run().
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    private void islike() {

        // Fetches this user's like state for the listing: a JSON object whose like_status is "1"
        // turns the button on; any other value, or a reply that does not parse, leaves it as it
        // is.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "28"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when like_status is missing, which the catch
                    // below only logs.
                    String likeS = jsonObject.getString("like_status");
                    if (likeS.equals("1"))
                        likeButton.setLiked(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            // Network errors are dropped, so the button keeps its unliked look.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Reads the email from the session, as like() does, so the state asked for is the
                // logged-in user's.
                SessionManager sm = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = sm.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);

                return params;
            }

        };

        // Same queue setup as in run().
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date, disabled, etc.
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public void onDestroy() {
        // Stops the shared queue's dispatchers when the fragment is destroyed, so no further
        // queued requests start after that.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
