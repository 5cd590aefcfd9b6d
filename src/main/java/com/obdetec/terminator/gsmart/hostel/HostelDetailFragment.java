/*
 * Shows one hostel listing whose fields arrive in the fragment arguments: onCreateView fills the
 * text views, loads the main image through Volley, parses the location into a LatLng for the map
 * screen and embeds a room list as a child fragment. It then sends POST requests through one
 * RequestQueue field that the first request creates and onDestroy stops: run() collects extra
 * image URLs for the slider, runrate() fetches the average rating that rate() displays, islike()
 * and like() read and set the user's like, and ratenow() posts a review. Every request reads the
 * catid and id fields in its getParams, so those fields must be set by the time Volley sends it.
 * The review flow starts at the rate button, which opens a rating dialog whose Submit result comes
 * back through onPositiveButtonClicked.
 */
package com.obdetec.terminator.gsmart.hostel;

import android.Manifest;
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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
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
 * Implements RatingDialogListener so the dialog opened by ratedialog, which targets this fragment,
 * can report its Submit, Cancel and Later clicks back here.
 */
public class HostelDetailFragment extends Fragment
        implements RatingDialogListener
{
    /**
     * One queue shared by all five request methods: whichever of them runs first creates it, the
     * others reuse it, and onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Holds the latest request built by run or runrate; each request is already in the queue
     * before the field is overwritten, so replacing it does not cancel the earlier one.
     */
    StringRequest RequestOfJSonArray ;
    /**
     * Listing identifiers read from the arguments in onCreateView; every request's getParams sends
     * them, and they are also copied into AppData.
     */
    String catid, id;
    /**
     * Review title picked from the star count in onPositiveButtonClicked and sent by ratenow.
     */
    private String titler;
    /**
     * Logged-in user's email, filled from the session when the rate button is tapped and again
     * inside the getParams of like and islike.
     */
    private String email;
    /**
     * Raw strings from the rating summary response; rate() turns them into the bar value and the
     * count label.
     */
    private String averageRating;
    private String totalReviews;
    private TextView total;
    private RatingBar bar;
    private Button rate;
    Button button2;

    private LikeButton likeButton;
    private TextView reviewsLabel;
    /**
     * Extra image URLs appended by run()'s response; the whole list is handed to the image slider
     * when the images button is tapped.
     */
    ArrayList<String> ImageList;
    private SessionManager session;
    /**
     * Static so getAddress can return the address of the listing shown last without a fragment
     * instance; each onCreateView overwrites it.
     */
    private static String address;

    public static String getAddress() {
        return address;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public HostelDetailFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of HostelDetailFragment.
     */
    public static HostelDetailFragment newInstance(String param1, String param2) {
        HostelDetailFragment fragment = new HostelDetailFragment();
        // Only param1 and param2 are stored here, while onCreateView reads keys such as title,
        // location, catid and id, so callers must put those into the arguments as well.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both params simply stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // Inflated without attaching to container, since the fragment manager adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_single_hostel, container, false);
        TextView title = rootView.findViewById(R.id.hostel_title);
        TextView extra = rootView.findViewById(R.id.hostel_extra);
        TextView limit = rootView.findViewById(R.id.hostel_limit);
        TextView facilities = rootView.findViewById(R.id.hostel_facilities);
        TextView contactno = rootView.findViewById(R.id.hostel_contactno);
        TextView area = rootView.findViewById(R.id.hostel_area);
        TextView stay = rootView.findViewById(R.id.hostel_stay);
        TextView bed = rootView.findViewById(R.id.hostel_bed);
        TextView table = rootView.findViewById(R.id.hostel_table);
        TextView wardrobe = rootView.findViewById(R.id.hostel_wardrobe);
        TextView breakfast = rootView.findViewById(R.id.hostel_breakfast);
        TextView bedsheet = rootView.findViewById(R.id.hostel_bedsheet);
        TextView sheet = rootView.findViewById(R.id.hostel_sheet);
        TextView desc = rootView.findViewById(R.id.hostel_desc);
        TextView add = rootView.findViewById(R.id.hostel_address);
        TextView uploader = rootView.findViewById(R.id.hostel_uploader);
        TextView pillow = rootView.findViewById(R.id.hostel_pillow);
        TextView month = rootView.findViewById(R.id.hostel_month);
        TextView sem = rootView.findViewById(R.id.hostel_sem);
        TextView year = rootView.findViewById(R.id.hostel_year);
        TextView monthac = rootView.findViewById(R.id.hostel_monthac);
        TextView semac = rootView.findViewById(R.id.hostel_semac);
        TextView yearac = rootView.findViewById(R.id.hostel_yearac);
        final NetworkImageView volleyImageViewsingle = rootView.findViewById(R.id.VolleyImageViewhostel);

        ImageButton call;
        ImageButton map;
        call = rootView.findViewById(R.id.btnoncall);
        map = rootView.findViewById(R.id.btnonmap);
        LinearLayout like = rootView.findViewById(R.id.ll_like);
        // bringToFront on the like row, its shadow and the button keeps them drawn above
        // overlapping views of the layout.
        like.bringToFront();
        View shadow = rootView.findViewById(R.id.shadow); shadow.bringToFront();
        likeButton = (LikeButton) rootView.findViewById( R.id.like);
        likeButton = (LikeButton) rootView.findViewById(R.id.like);
        likeButton.bringToFront();
        // Both callbacks send the new state to the server only for a logged-in user; for a guest
        // they show a toast and flip the button back, so it keeps its previous state.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if(SessionManager.isLoggedIn()){
                    // "1" marks a like here and "0" in unLiked removes it; like() posts the value
                    // as is_like.
                    like("1");
                }else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Unliking without a session shows the toast and puts the button back to liked.
                if(SessionManager.isLoggedIn()){
                    like("0");
                }else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });
        // Asks the server whether this user already liked the listing so the button starts in the
        // right state; guests skip it and their button stays unliked.
        if(SessionManager.isLoggedIn()) {
            islike();
        }
        // getArguments() must be non-null here. A missing key gives null, which setText shows as
        // empty text, but Title and location are dereferenced below and so must be present.
        String Title = getArguments().getString("title");
        String Image = getArguments().getString("image");
        String extraa = getArguments().getString("extra");
        String desctext = getArguments().getString("desc");
        String limtext = getArguments().getString("limit");
        String faciltext = getArguments().getString("facilities");
        String contcttext = getArguments().getString("contactno");
        String areatext = getArguments().getString("area");
        String staytext = getArguments().getString("stayfacility");
        String bedtext = getArguments().getString("bed");
        String tabletext = getArguments().getString("table");
        String wardrobetext = getArguments().getString("wardrobe");
        String breakfasttext = getArguments().getString("breakfast");
        String bedsheettext = getArguments().getString("bedsheet");
        String sheettext = getArguments().getString("sheet");
        // Kept in the static field rather than a local so the map button and getAddress can read
        // it later.
        address = getArguments().getString("address");
        String uptext = getArguments().getString("uploader");
        String loctext = getArguments().getString("location");
        String pillowtext = getArguments().getString("pillow");
        String monthtext = getArguments().getString("month");
        String semtext = getArguments().getString("sem");
        String yeartext = getArguments().getString("year");
        String monthactext = getArguments().getString("monthac");
        String semactext = getArguments().getString("semac");
        String yearactext = getArguments().getString("yearac");
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");

        Button share = (Button) rootView.findViewById(R.id.sharethis);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds a listing URL from catid, id and a trailing 1, then hands the text to
                // whichever app handles ACTION_SEND with text/plain.
                String shareURL = "https://www.listings.example/ads/viewAds/" + catid + "/" + id + "/" + 1;
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at G-sMart: " + shareURL);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });
        // Created before run() below, whose response listener appends to it.
        ImageList = new ArrayList<String>();
        session = new SessionManager(getActivity());
        // Copies the ids into AppData's static state, so code outside this fragment sees the
        // listing currently shown.
        AppData.settcatid(catid);
        AppData.settid(id);
        // rating part
        total = (TextView) rootView.findViewById(R.id.totalR);
        reviewsLabel = (TextView) rootView.findViewById(R.id.rev);
        rate = (Button) rootView.findViewById(R.id.ratenow);
        bar = (RatingBar) rootView.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets the bar show a fractional average such as 3.67
        // instead of rounding it to whole or half stars.
        bar.setMax(5);
        bar.setStepSize((float) 0.01);
        // Fetches the average and the review count; the bar is filled only when rate() runs from
        // the response.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SessionManager.isLoggedIn()) {
                    // The email is captured now because ratenow sends it, while the dialog's
                    // result arrives later through onPositiveButtonClicked.
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                }else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Puts the room list into main_fragment_review through the child fragment manager, which
        // ties its lifecycle to this fragment.
        RoomListFragment myFragment = new RoomListFragment();
        FragmentManager manager_review = getChildFragmentManager();
        FragmentTransaction transaction_review = manager_review.beginTransaction();
        transaction_review.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
        transaction_review.replace(R.id.main_fragment_review, myFragment).commit();
        // run's response makes the images button visible once the list has entries.
        run();
        Button images = (Button) rootView.findViewById(R.id.mi);
        // button2 is the same view as images (both R.id.mi); run()'s response uses this field to
        // show it.
        button2 = (Button) rootView.findViewById(R.id.mi);
        images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent i1 = new Intent(getActivity(), ImageSliderActivity.class);
                // The list is passed as it stands at the tap, so a tap before run's response
                // arrives carries fewer URLs or none.
                i1.putExtra("images", ImageList);
                startActivity(i1);
            }
        });


        // location arrives as "latitude'longitude"
        String[] latLong = loctext.split("'");
        // For "12.5'77.25", index 0 gives 12.5 and index 1 gives 77.25; text without an apostrophe
        // has no index 1 and throws ArrayIndexOutOfBoundsException, and a null location throws
        // NullPointerException at the split.
        double latitude = Double.parseDouble(latLong[0]);
        double longitude = Double.parseDouble(latLong[1]);
        LatLng latlng = new LatLng(latitude, longitude);
        // Stored in AppData, where the map button below checks it before opening the map screen.
        AppData.setlatLng(latlng);

        desc.setText(desctext);
        extra.setText(extraa);
        // Every % in the title becomes a comma, so "Green%Block" shows as "Green,Block".
        title.setText(Title.replace("%", ","));
        limit.setText(limtext);
        facilities.setText(faciltext);
        contactno.setText(contcttext);
        area.setText(areatext);
        stay.setText(staytext);
        bed.setText(bedtext);
        table.setText(tabletext);
        wardrobe.setText(wardrobetext);
        breakfast.setText(breakfasttext);
        bedsheet.setText(bedsheettext);
        sheet.setText(sheettext);
        add.setText(address);
        uploader.setText(uptext);
        pillow.setText(pillowtext);
        month.setText(monthtext);
        sem.setText(semtext);
        year.setText(yeartext);
        monthac.setText(monthactext);
        semac.setText(semactext);
        yearac.setText(yearactext);

        // getImageListener supplies no default image (0) and R.drawable.na as the error image,
        // while setImageUrl binds the same URL so the NetworkImageView manages its own request.
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        imageLoader.get(Image, ImageLoader.getImageListener(volleyImageViewsingle, 0, R.drawable.na));
        volleyImageViewsingle.setImageUrl(Image, imageLoader);
        volleyImageViewsingle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View buttonView) {
                // Saving needs WRITE_EXTERNAL_STORAGE to be granted already; it is only checked
                // here, and a toast reports when it is missing.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Saves nothing while the view holds no bitmap, before the image has loaded.
                    Bitmap bitmap = volleyImageViewsingle.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) volleyImageViewsingle.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    File file = null;
                    FileOutputStream fOutputStream = null;
                    File file_path;
                    // Files go into a GsMart folder at the root of external storage, which is
                    // created on the first save.
                    File filePath = Environment.getExternalStorageDirectory();
                    file_path = new File(filePath.getAbsolutePath() + "/" + "GsMart");
                    if (!file_path.exists()) {
                        file_path.mkdirs();
                    }
                    // Named by the current time in milliseconds, so repeated saves do not
                    // overwrite one another.
                    file = new File(file_path, String.format("%d.jpg", System.currentTimeMillis()));
                    try {
                        fOutputStream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If the file cannot be opened nothing is written and no toast appears,
                        // but the long click is still consumed.
                        return true;
                    }
                    // JPEG at quality 100; failures of flush and close are only logged, and the
                    // success toast still shows after them.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                    try {
                        fOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                // Returning true consumes the long click in every branch, so no ordinary click
                // follows it.
                return true;
            }
        });
        MainActivity.back = 4;
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL dials at once, unlike ACTION_DIAL, and so needs CALL_PHONE; the
                // permission is only checked here and not requested.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + contcttext));
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else {
                    startActivity(intent);
                }
            }
        });
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the map only when an address exists and AppData holds a position; address
                // must not be null at this point, and the position is sent as the text form of
                // LatLng under the key locc.
                if (!address.isEmpty() && AppData.getlatLng()!=null) {
                    Intent i = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle latlong = new Bundle();
                    latlong.putString("locc", AppData.getlatLng().toString());
                    latlong.putString("add", address);
                    i.putExtras(latlong);
                    startActivity(i);
                }else{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // After 500 ms it closes the progress dialog that AppData shares across screens and clears
        // the reference so the next screen does not find a stale one.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing() == true) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
            }
        }, 500);
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the host's search action while this screen is shown; the menu must contain
        // menu_search, otherwise findItem returns null and the calls that follow throw.
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);
        searchItem.setVisible(false);
        searchView.setVisibility(View.GONE);
    }

    /**
     * Posts sha, catid and id and expects a JSON array of objects carrying a url field, appending
     * each url to ImageList in the order received.
     */
    private void run( ) {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("0","12"),new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                Log.d("ContentValues", Response);
                try {
                    JSONArray sliderArray  = new JSONArray(Response);
                    // An entry without url is logged and skipped, and the remaining entries are
                    // still added.
                    for(int i=0;i<sliderArray.length();i++){
                        try {
                            JSONObject sliderObject = sliderArray.getJSONObject(i);
                            String imageUrl = sliderObject.getString("url");
                            ImageList.add(imageUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The check uses the array length, not the number of URLs added, so a list
                    // whose entries all failed still shows the button.
                    if(sliderArray.length()!=0){
                        button2.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Wrapped in try because the fragment may be detached when the error arrives,
                // making getActivity or getLayoutInflater fail; any such failure is dropped
                // without a message.
                try{
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }catch(Exception e){
                }
            }
        })
        {
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                // Hashtable rejects null values with NullPointerException, so sha, catid and id
                // must all be non-null when Volley builds the request body.
                Map<String,String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid",  catid);
                params.put("id",  id);
                return params;
            }
        };
        // On API 19 and lower the security provider is updated through Google Play services and
        // the queue is built on a HurlStack using TLSSocketFactory; newer versions use Volley's
        // default stack.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt user to replace/update Google Play services.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(),
                                getActivity());
                // When the provider cannot be installed the request is never sent; the repairable
                // case also posts a Play services notification.
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not
                // able to install an up-to-date Provider.
                return;
            }
            // The stack is built on every call, but it is used only when this call is the one
            // creating the queue.
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // If the custom socket factory cannot be created, a plain HurlStack is used and
                // the request still goes out.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }
            // The first call builds the RequestQueue; later calls share it.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // A 30 000 ms timeout with 0 retries means a slow or failed call reaches the error
        // listener once instead of being sent again.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int)TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Forwards the Uri to the host listener only when one is set; with mListener null it does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Posts sha, catid and id and expects a JSON array whose objects carry avg and total; rate()
     * runs once per element, so the last element's values are what the screen keeps.
     */
    private void runrate( ) {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("0","16"),new Response.Listener<String>() {
            @Override
            public void onResponse(String Response) {
                Log.d("ContentValues", Response);
                try {
                    JSONArray jsonarray = new JSONArray(Response);
                    // An empty array never calls rate(), so the bar and count keep the values the
                    // layout gives them.
                    for(int i=0;i<jsonarray.length();i++){
                        try {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            averageRating = jsonobject.getString("avg");
                            totalReviews = jsonobject.getString("total");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even when this element failed to parse, reusing values from an
                        // earlier element, or null if there was none.
                        rate();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error can arrive after the fragment is detached, and without an activity
                // there is nothing to inflate the toast into.
                if (getActivity() == null) return;
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView textView = layout.findViewById(R.id.text);
                textView.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        })
        {
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid",  catid);
                params.put("id",  id);
                return params;
            }
        };
        // When the user is logged in, islike() from onCreateView created the queue earlier;
        // otherwise this call is the one that creates it.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt user to replace/update Google Play services.
                GooglePlayServicesUtil
                        .showErrorNotification(e.getConnectionStatusCode(),
                                getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not
                // able to install an up-to-date Provider.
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
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int)TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Posts the review: star count, the title from titler, the comment and the email along with
     * the ids. The response is read as plain text, and any body that contains success anywhere
     * counts as accepted.
     */
    private void ratenow(final int ratee, final String review){
                StringRequest request_new = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","14"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        if (response.contains("success")) {
                            View view = getLayoutInflater().inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textView = view.findViewById(R.id.text);
                            textView.setText("Review added!!");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(view);
                            toast.show();
                        } else {
                            View view = getLayoutInflater().inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView textView = view.findViewById(R.id.text);
                            textView.setText("Error in submitting review");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(view);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                        new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() == null) return;
                    View view = getLayoutInflater().inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textView = view.findViewById(R.id.text);
                    textView.setText(R.string.nonet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();
                }
            }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                // Four stars with the comment "Clean rooms" send rate=4, title=Very Good,
                // comm=Clean rooms; titler and email must be non-null here, because Hashtable
                // refuses null values.
                params.put("rate", String.valueOf(ratee));
                params.put("title", titler);
                params.put("comm", review);
                params.put("email", email);
                return params;
            }
        };

        // Only a local name for the shared queue; both branches below assign the requestQueue
        // field to it.
        RequestQueue requestQueue_new;
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt user to replace/update Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not
                // able to install an up-to-date Provider.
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
            requestQueue_new = requestQueue;
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            requestQueue_new = requestQueue;
        }
        request_new.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue_new.add(request_new);
    }

    /**
     * Applies runrate's strings to the screen. A missing, "null" or zero average hides the reviews
     * label and shows an empty bar; otherwise avg "3.67" fills 3.67 stars. The count shows in
     * parentheses either way, so total "12" reads "(12)".
     */
    private void rate() {
        if (averageRating != null) {
            // contains("null") is tested first, so Float.valueOf never receives that text; any
            // other non-numeric value throws NumberFormatException.
            if (averageRating.contains("null") || Float.valueOf(averageRating) == 0) {
                reviewsLabel.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + totalReviews + ")");
            } else {
                // The step is set again before the rating so the 0.01 precision holds and the
                // average is not rounded.
                bar.setStepSize((float) 0.01);
                bar.setRating(Float.valueOf(averageRating));
                total.setText("(" + totalReviews + ")");
            }
        } else {
            // No average has arrived at all, which gets the same empty display as a zero average.
            reviewsLabel.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + totalReviews + ")");
        }
    }

    private int ratingRequestCode;
    /**
     * Opens the rating dialog with 3 stars preselected. It cannot be dismissed by back or outside
     * touch. The result comes back through this fragment's RatingDialogListener methods. ratingRequestCode is
     * never assigned, so the request code is 0.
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
                .setTargetFragment(this, ratingRequestCode)
                .show();
    }

    /**
     * Cancel sends nothing, so no review is posted.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Later sends nothing as well.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Handles Submit from the rating dialog. A blank or null comment is refused with a toast and
     * the dialog opens again; otherwise the star count picks titler and ratenow posts the review.
     */
    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        if(comment!=null && !comment.isEmpty()) {
            // Maps 1 to 5 stars onto the same labels the dialog shows, so 4 gives "Very Good"; any
            // other value leaves titler as it was, null if it was never set.
            switch (rating){
                case 1:
                    titler = "Very Bad";
                    break;
                case 2:
                    titler = "Not That Good";
                    break;
                case 3:
                    titler ="Quite OK,Good";
                    break;
                case 4:
                    titler ="Very Good";
                    break;
                case 5:
                    titler ="Excellent !!!";
                    break;
                default:
                    break;
            }
            ratenow(rating, comment);
        }else{
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView textView = layout.findViewById(R.id.text);
            textView.setText("Please write some review!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            // Reopened straight away so the user can type the review that is required.
            ratedialog();
        }
    }

    /**
     * Sends is_like, "1" or "0", for this user and listing. Only a body containing success gives a
     * toast; any other response and every network error are ignored, and the button keeps the
     * state the user set.
     */
    private void like(final String islike){
        StringRequest request_new = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        if (response.contains("success")) {
                            Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Reads the email from a session built on the application context, which does not
                // depend on the fragment still being attached when Volley builds the params.
                SessionManager session = new SessionManager( GsmartApplication.getAppContext());
                // get user data from session
                HashMap<String, String> user = session.getUserDetails();
                // Also overwrites the email field as a side effect.
                email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                params.put("is_like", islike);
                return params;
            }
        };

        RequestQueue requestQueue_new;
        // Same provider check and stack setup as run(); if Play services fails here the like is
        // not sent, while the button already shows the new state.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt user to replace/update Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not
                // able to install an up-to-date Provider.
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
            requestQueue_new = requestQueue;
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            requestQueue_new = requestQueue;
        }
        request_new.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue_new.add(request_new);
    }

    /**
     * Asks for this user's like state; a JSON object whose like_status is "1" turns the button on,
     * and any other value leaves it unliked.
     */
    private void islike( ) {
        StringRequest request_new = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("0","28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws when like_status is missing; the catch only logs it
                            // and the button stays as it was.
                            String res = jsonObject.getString("like_status");
                            if(res.equals("1")){
                                likeButton.setLiked(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager( GsmartApplication.getAppContext());
                // get user data from session
                HashMap<String, String> user = session.getUserDetails();
                // Refreshes the email field from the session, as like() does.
                email = user.get("email");
                Map<String,String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                return params;
            }
        };
        RequestQueue requestQueue_new;
        // Same provider check and stack setup as run(); if Play services fails the state is never
        // requested and the button stays unliked.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                // Prompt user to replace/update Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not
                // able to install an up-to-date Provider.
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
            requestQueue_new = requestQueue;
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
            requestQueue_new = requestQueue;
        }
        request_new.setRetryPolicy(new DefaultRetryPolicy(
                (int)TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue_new.add(request_new);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared queue so requests still waiting in it are not dispatched after the
        // fragment is destroyed; it is null only if no request method ever ran.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
