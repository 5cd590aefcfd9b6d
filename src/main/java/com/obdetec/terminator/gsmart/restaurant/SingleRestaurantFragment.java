/*
 * Shows the details of one listing from the fragment's arguments and runs its online actions:
 * rating, reviews, likes, image gallery, calling, map and sharing. onCreateView fills the views
 * from the argument Bundle and stores the category id, item id and location in AppData. It also
 * embeds a RoomListFragment in the review container and starts the image-list and rating requests,
 * plus a like-status request when a user is logged in. Every request is a form POST through Volley
 * that carries the sha and the two ids, with a 30 second timeout and no retries, and all of them
 * share one lazily created RequestQueue that onDestroy stops. Rating goes from the rate button
 * through ratedialog to onPositiveButtonClicked, which picks a title from the star count and calls
 * ratenow, while each toggle of the like button calls like.
 */
package com.obdetec.terminator.gsmart.restaurant;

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
 * Implements RatingDialogListener so the dialog built in ratedialog can report its three buttons
 * back to this fragment. Most fields are filled in onCreateView or by request callbacks and then
 * read by the click handlers and the parameter builders, so they hold nothing useful before the
 * view exists.
 */
public class SingleRestaurantFragment extends Fragment implements RatingDialogListener {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * ARG_PARAM1 and ARG_PARAM2 are the keys newInstance writes and onCreate reads back into
     * mParam1 and mParam2.
     */
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so it holds the address from the most recently created view of any instance. It
     * stays null until the first onCreateView runs, and getAddress hands it to the map button
     * handler.
     */
    private static String address;
    /**
     * Image URLs that run() collects from the server response and that button2 passes to
     * ImageSliderActivity. A new list is made in each onCreateView before run() is called.
     */
    ArrayList<String> ImageList;
    /**
     * Used by both run() and runrate(). Each of them assigns a new request here and queues it
     * before returning, so the field only points at the latest one.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Created by whichever request method runs first and reused by all the others. onDestroy stops
     * it and sets it back to null.
     */
    RequestQueue requestQueue;
    /**
     * Category id and item id from the arguments. Every request sends them, and the share link is
     * built from them.
     */
    String catid, id;
    /**
     * Number dialed by call1 when the call dialog's positive button is pressed.
     */
    String contactno;
    /**
     * Gallery button. run() makes it visible once the image-list response holds at least one
     * element.
     */
    Button button2;
    String restaurantno;
    private int    ratingRequestCode;
    /**
     * Created in onCreateView and read by the rate button to get the user's email. like() and
     * islike() build their own SessionManager instead of using this one.
     */
    private SessionManager        session;
    /**
     * bar, total and rev are written only by rate(), which uses the avg and tot strings that
     * runrate() stores.
     */
    private RatingBar             bar;
    private TextView              total, rev;
    /**
     * Average rating as text from the server. rate() treats a null value, text containing "null",
     * or a value of zero as having no rating.
     */
    private String                avg;
    /**
     * Number of ratings as text, shown in parentheses by rate().
     */
    private String                tot;
    private Button                rate;
    private LikeButton            likeButton;
    /**
     * Set by the rate button before ratedialog opens and sent by ratenow. like() and islike() also
     * overwrite it when they build their parameters.
     */
    private String                email;
    private String mParam1;
    private String mParam2;
    /**
     * The four time bounds appear in the call dialog. titler is set by onPositiveButtonClicked and
     * sent by ratenow as the review title. extra, email2 and website are shown as they are.
     */
    private String timem1,timee1,timem2,timee2,titler,extra,email2,website;
    /**
     * onButtonPressed forwards to this listener only when it is non-null.
     */
    private OnFragmentInteractionListener mListener;

    public SingleRestaurantFragment() {
        // Required empty public constructor
    }

    /**
     * Returns the static address, which the map handler checks for emptiness. It is null before
     * any view of this class has been created.
     */
    public static String getAddress() {
        return address;
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SingleRestaurantFragment.
     */
    public static SingleRestaurantFragment newInstance(String param1, String param2) {
        // The Bundle holds only param1 and param2. onCreateView reads other keys such as title,
        // location, catid and id, so whoever shows this fragment must put those into its arguments
        // as well.
        SingleRestaurantFragment fragment = new SingleRestaurantFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional at this stage, so mParam1 and mParam2 stay null without them.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Builds and fills the view in one pass. It wires the like, share, rate, gallery, image-save,
     * call and map handlers, starts runrate, run and possibly islike, embeds the review list, and
     * schedules the progress-dialog dismissal. Each call resets ImageList, the static address, and
     * the ids and location in AppData.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        // setHasOptionsMenu(true) above makes the system call onPrepareOptionsMenu, which hides
        // the search item while this fragment is shown.
        View v = inflater.inflate(R.layout.fragment_single_restaurant, container, false);
        TextView restaurant_title = (TextView) v.findViewById(R.id.restaurant_title);
        TextView restaurant_avail = (TextView) v.findViewById(R.id.restaurant_avail);
        TextView restaurant_contactno = (TextView) v.findViewById(R.id.restaurant_contactno);
        TextView restaurant_area = (TextView) v.findViewById(R.id.restaurant_area);
        TextView restaurant_timem1 = (TextView) v.findViewById(R.id.restaurant_timem1);
        TextView restaurant_timem2 = (TextView) v.findViewById(R.id.restaurant_timem2);
        TextView restaurant_timee1 = (TextView) v.findViewById(R.id.restaurant_timee1);
        TextView restaurant_timee2 = (TextView) v.findViewById(R.id.restaurant_timee2);
        TextView restaurant_website = (TextView) v.findViewById(R.id.restaurant_website);
        TextView restaurant_email = (TextView) v.findViewById(R.id.restaurant_email);
        TextView restaurant_extra = (TextView) v.findViewById(R.id.restaurant_extra);
        TextView restaurant_payment = (TextView) v.findViewById(R.id.restaurant_payment);
        TextView restaurant_holidays = (TextView) v.findViewById(R.id.restaurant_holidays);
        TextView restaurant_desc = (TextView) v.findViewById(R.id.restaurant_desc);
        TextView restaurant_address = (TextView) v.findViewById(R.id.restaurant_address);
        TextView r_uploader = (TextView) v.findViewById(R.id.restaurant_uploader);
        NetworkImageView displayimage = (NetworkImageView) v.findViewById(R.id.VolleyImageViewrestaurant);
        ImageButton call = (ImageButton) v.findViewById(R.id.btnoncall);
        ImageButton map = (ImageButton) v.findViewById(R.id.btnonmap);
        // The like row and the shadow are brought to the front so they draw above their sibling
        // views in the layout.
        LinearLayout ll_like=(LinearLayout)v.findViewById(R.id.ll_like);ll_like.bringToFront();
        View shadow=v.findViewById(R.id.shadow);shadow.bringToFront();
        likeButton= (LikeButton) v.findViewById(R.id.like);
        likeButton= (LikeButton) v.findViewById(R.id.like);
        likeButton.bringToFront();
        // When logged out, liked() puts the button back to unliked so it does not show a like the
        // server never received. unLiked() puts it back to liked the same way.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if(SessionManager.isLoggedIn()) {
                    like("1");
                }
                else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if(SessionManager.isLoggedIn()) {
                    like("0");
                }
                else {
                  Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                  likeButton.setLiked(true);
                }

            }

        });
        // The like status is fetched only for a logged-in user, because islike sends the session
        // email. A logged-out user sees the button in its initial state.
        if(SessionManager.isLoggedIn()) {
            islike();
        }
        // getArguments() must be non-null and hold the keys read below. A missing key yields null:
        // setText shows null as empty text, but a null title or location throws when replace or
        // split is called on it.
        String title = getArguments().getString("title");
        String image = getArguments().getString("image");
        String desc = getArguments().getString("desc");
        String avail = getArguments().getString("available");
        contactno = getArguments().getString("contactno");
        String area = getArguments().getString("area");
        String payment = getArguments().getString("payment");

        timee1 = getArguments().getString("timee1");
        timee2 = getArguments().getString("timee2");
        website = getArguments().getString("website");
        email2 = getArguments().getString("email");
        extra = getArguments().getString("extra");

        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        String holidays = getArguments().getString("holidays");

        // Stored in the static field so that getAddress can return it to the map button handler.
        address = getArguments().getString("address");
        String uploader = getArguments().getString("uploader");
        String location = getArguments().getString("location");
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        Button shareunshare = (Button) v.findViewById(R.id.sharethis);
        shareunshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // catid and id are read from the fields at click time, so the link names the
                // listing this view was built for. The message goes out as plain text through an
                // ACTION_SEND intent.
                String link = "https://www.listinghub.example/ads/viewAds/"+ SingleRestaurantFragment.this.catid +"/"+ SingleRestaurantFragment.this.id +"/1";

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at ListingHub: " + link);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });
        // Must exist before the rate button can be clicked, since that handler reads the user's
        // details from it.
        session = new SessionManager(getActivity());
        // Called on every view creation, so after this point AppData holds the ids of this
        // listing.
        AppData.settcatid(catid);
        AppData.settid(id);
        total = (TextView) v.findViewById(R.id.totalR);
        rev = (TextView) v.findViewById(R.id.rev);
        rate = (Button) v.findViewById(R.id.ratenow);

        bar = (RatingBar) v.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets the bar show a fractional average such as 3.75
        // instead of snapping to whole or half stars.
        bar.setMax(5);
        bar.setStepSize((float) 0.01);
        // The rating response arrives later and calls rate(), which fills the bar and the count.
        // Until then the bar keeps its initial state.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only logged-in users may rate. Their email is taken from the session now, so
                // that ratenow can send it after the dialog closes.
                if(SessionManager.isLoggedIn()) {
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                }
                else {
                    // The message is shown with the custom_toast layout, inflated against the
                    // activity's custom_toast_layout_id view. The same toast pattern is repeated
                    // across this class.
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) alertLayout.findViewById(R.id.text);
                    text.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(alertLayout);
                    toast.show();
                }
            }
        });
        // Replaces whatever is in the review container each time the view is created, using this
        // fragment's own child manager, since the container lies inside this fragment.
        RoomListFragment startReviewFragment = new RoomListFragment();
        FragmentManager fragmentManager2 = getChildFragmentManager();
        fragmentManager2.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_review, startReviewFragment).commit();
        // A new list is made before run(), so a recreated view does not add URLs to the list from
        // an earlier view.
        ImageList = new ArrayList<>();
        run();
        button2 = (Button) v.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent profile = new Intent(getActivity(), ImageSliderActivity.class);
                // Passes the list as it stands at click time.
                profile.putExtra("images", ImageList);
                startActivity(profile);
            }
        });
        // location is stored as "latitude'longitude"
        String latlng[] = location.split("'");
        // For example, "12.5'77.25" splits into "12.5" and "77.25". A location without the
        // apostrophe leaves a single element, so reading latlng[1] throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        double latitude = Double.parseDouble(latlng[0]);
        double longitute = Double.parseDouble(latlng[1]);
        final LatLng locc = new LatLng(latitude,longitute);
        // Stored in AppData so the map button can read it back. The map handler treats a null
        // value there as having no location.
        AppData.setlatLng(locc);
        restaurant_desc.setText(desc);
        // Percent signs in the title become commas, so "Cafe% Grill" is shown as "Cafe, Grill".
        restaurant_title.setText(title.replace("%", ","));
        restaurant_avail.setText(avail);
        restaurant_contactno.setText(contactno);
        restaurant_area.setText(area);
        restaurant_timem1.setText(timem1);
        restaurant_timem2.setText(timem2);
        restaurant_holidays.setText(holidays);
        restaurant_timee1.setText(timee1);
        restaurant_timee2.setText(timee2);
        restaurant_payment.setText(payment);
        restaurant_website.setText(website);
        restaurant_email.setText(email2);
        restaurant_extra.setText(extra);
        restaurant_address.setText(address);
        r_uploader.setText(uploader);
        // The shared Volley ImageLoader fetches the image. The view shows no image (resource 0)
        // while loading and the na drawable if loading fails.
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        imageLoader.get(image, ImageLoader.getImageListener(displayimage, 0, R.drawable.na));
        displayimage.setImageUrl(image, imageLoader);
        // A long press saves the displayed image as a JPEG at quality 100 in a ListingHub folder
        // on external storage. The file name is the current time in milliseconds plus ".jpg". This
        // needs WRITE_EXTERNAL_STORAGE already granted, because no permission is requested here,
        // and nothing is saved while the view holds no bitmap, before the image has loaded.
        displayimage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED) {
                    // Only a BitmapDrawable yields a bitmap. Any other drawable, or none, gives
                    // null, and the long press is consumed without saving.
                    Bitmap bitmap = displayimage.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) displayimage.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    // mkdirs creates the folder on first use and leaves it as it is when it
                    // already exists.
                    File dir = new File(sdCard.getAbsolutePath() + "/ListingHub");
                    dir.mkdirs();
                    // A time of 123456789 ms gives the name 123456789.jpg, so saves made in
                    // different milliseconds get different names.
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // If the file cannot be opened, nothing is written and no toast is shown.
                        return true;
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    try {
                        // Failures in flush and close are only logged, and the success toast below
                        // is still shown.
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
                    View alertLayout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) alertLayout.findViewById(R.id.text);
                    // Set a message
                    text.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(alertLayout);
                    toast.show();
                } else{
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) alertLayout.findViewById(R.id.text);
                    // Set a message
                    text.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(alertLayout);
                    toast.show();

                }
                // Returning true marks the long press as handled, so no click is delivered after
                // it.
                return true;
            }
        });
        MainActivity.back = 23;
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message shows both calling windows from the arguments, for example "between
                // 9 & 12 OR 17 & 20". "Call now" then dials through call1, and "Exit" only closes
                // the dialog.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);

                alertDialogBuilder.setTitle("Calling Time");
                alertDialogBuilder.setIcon(android.R.drawable.ic_menu_call);
                alertDialogBuilder   .setMessage("Please call between " + timem1 +" & "+timem2+ " OR " +timee1+" & "+timee2);
                alertDialogBuilder.setPositiveButton("Call now",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        call1(contactno);
                    }
                });
                alertDialogBuilder.setNeutralButton("Exit",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        });
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAddress() must be non-null here, or isEmpty throws. It is set from the
                // arguments during onCreateView. An empty address or a null AppData location shows
                // the no-data toast instead of opening the map.
                if(SingleRestaurantFragment.getAddress().isEmpty() || AppData.getlatLng()==null ){
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) alertLayout.findViewById(R.id.text);
                    // Set a message
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(alertLayout);
                    toast.show();
                } else {
                    Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle bundle = new Bundle();
                    // The location is passed as the text of LatLng.toString(), not as two separate
                    // numbers.
                    bundle.putString("locc", AppData.getlatLng().toString());
                    bundle.putString("add", SingleRestaurantFragment.getAddress());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Half a second after the view is built, any progress dialog held in AppData is dismissed
        // if it is showing, and the reference is set to null in every case. The Handler is created
        // on the thread running onCreateView, which is the main thread, so the Runnable runs
        // there.
        Handler handler=new Handler();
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
     * Forwards to mListener only when one is set. Otherwise the call has no effect.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Builds a tel: URI from the number, so "12345" becomes tel:12345. ACTION_CALL is started only
     * if CALL_PHONE is already granted. Otherwise a toast is shown, and no permission request is
     * made here.
     */
    void call1(String toCall){
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + toCall));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) alertLayout.findViewById(R.id.text);
            // Set a message
            text.setText("PermissiFon not Granted!");

            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(alertLayout);
            toast.show();

        } else {
            startActivity(callIntent);
        }
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Requires the menu to contain menu_search with a SearchView as its action view; otherwise
        // m or searchView is null and this throws. Both the item and its view are hidden each time
        // the menu is prepared.
        MenuItem m=menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(m);
        m.setVisible(false);
        searchView.setVisibility(View.GONE);
    }
    /**
     * Posts catid and id to the image-list endpoint and appends each element's "url" to ImageList.
     * An element without "url" is skipped on its own, while a reply that is not a JSON array is
     * only logged. button2 is shown when the array has any element, even if every url lookup
     * failed.
     */
    private void run(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","12"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Logs the raw response under the ContentValues tag before parsing it.
                Log.d("ContentValues", response);
                try {
                    String url;
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            url = obj.getString("url");
                            ImageList.add(url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if ((jsonArray.length()) != 0) {
                        button2.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Returns when the fragment is no longer attached, because building the toast
                // needs the activity.
                if (getActivity() == null) return;
                LayoutInflater inflater = getLayoutInflater();
                View alertLayout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) alertLayout.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(alertLayout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws NullPointerException on a null value, so AppData.getsha(),
                // catid and id must all be non-null when Volley asks for the parameters.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);
                return params;
            }
        };
        // On API 19 and lower, the security provider is updated through Google Play services, and
        // a stack on TLSSocketFactory is prepared. If Play services needs repair, a notification
        // is shown; if it is missing, nothing is shown. In both cases the method returns without
        // queuing the request.
        if (Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            }
            catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;

            }
            catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                // If the TLSSocketFactory cannot be built, the error is logged and a default
                // HurlStack is used instead.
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
            // The RequestQueue is created by the first call and kept in the shared field, which
            // run(), runrate() and the other requests reuse.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        }
        else
        {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // A 30 second timeout with zero retries sends a slow or failed request straight to the
        // error listener. The backoff multiplier has no effect when there are no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Every path that reaches this line has made sure requestQueue exists.
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Fetches the rating summary for catid and id. For each array element it stores "avg" and
     * "total" and calls rate(), so with several elements the last one decides what is shown. If a
     * key is missing, rate() still runs with whatever values were stored before.
     */
    private void runrate () {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","16"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            avg = obj.getString("avg");
                            tot= obj.getString("total");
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
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) return;
                LayoutInflater inflater = getLayoutInflater();
                View alertLayout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) alertLayout.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(alertLayout);
                toast.show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values, so the sha, catid and id must be set before
                // Volley builds the body.
                Map<String,String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);
                return params;
            }
        };
        // Same provider update and stack setup as in run(). A Play services failure returns before
        // the request is queued.
        if (Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            }
            catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;

            }
            catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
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
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        }
        else
        {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // Same policy as the other requests: 30 seconds and no retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * The comment argument is the user's comment and is sent as "comm". The "title" field is
     * titler, the label chosen from the star count. The email comes from the field set when the
     * rate button was pressed.
     */
    private void ratenow(final int rate, final String comment) {
        // Posts the review with the star count as text, so a rate of 4 is sent as "4". A response
        // that contains "success" anywhere counts as added; any other response shows the error
        // toast.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","14"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Returns without a toast when the fragment has been detached before the reply
                // arrives.
                if (getActivity() == null) return;
                if (response.contains("success")) {
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) alertLayout.findViewById(R.id.text);
                    text.setText("Review added!!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(alertLayout);
                    toast.show();
                }
                else {
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) alertLayout.findViewById(R.id.text);
                    // Set a message
                    text.setText("Error in submitting review");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(alertLayout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) return;
                LayoutInflater inflater = getLayoutInflater();
                View alertLayout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) alertLayout.findViewById(R.id.text);
                // Set a message
                text.setText(R.string.nonet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(alertLayout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable rejects null values, so titler, comment and email must be set. titler
                // stays null if the only value the dialog has reported lies outside 1 to 5.
                Map<String,String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);
                params.put("rate", String.valueOf(rate));
                params.put("title", titler);
                params.put("comm", comment);
                params.put("email",email);
                return params;
            }
        };
        // Same provider update and stack setup as in run(). A Play services failure means the
        // review is never sent and no toast appears.
        if (Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            }
            catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;

            }
            catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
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
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        }
        else
        {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // Zero retries, so a timed-out review is not posted a second time by Volley.
        request.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    /**
     * Turns avg and tot into the bar and the count. A null avg, text containing "null", or a value
     * of 0 shows zero stars and hides rev. Otherwise avg "3.75" with tot "8" shows 3.75 stars and
     * "(8)". The contains check runs first, so "null" is never parsed, but any other non-numeric
     * avg makes Float.valueOf throw NumberFormatException.
     */
    private void rate(){
        if(avg!=null) {
            if (avg.contains("null") || Float.valueOf(avg)==0) {
                rev.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                // The step size is set again so that a fractional average is not rounded by the
                // bar.
                bar.setStepSize((float) 0.01);
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
        } else {
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }
    /**
     * The five note descriptions map to stars 1 to 5 and must stay in the same order and wording
     * as the labels in onPositiveButtonClicked. setTargetFragment routes the dialog's buttons to
     * this fragment's RatingDialogListener methods. ratingRequestCode is never assigned, so the request code is
     * always 0.
     */
    private void ratedialog(){
        // The dialog opens at 3 stars and cannot be dismissed with back or by touching outside it,
        // so the user leaves through Submit, Cancel or Later.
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
     * Cancel and Later close the dialog without sending anything.
     */
    @Override
    public void onNegativeButtonClicked() {
    }
    @Override
    public void onNeutralButtonClicked() {
    }
    /**
     * Requires a non-empty comment. With one, titler is set from the star count and ratenow posts
     * the review, so 4 stars with "Nice" sends title "Very Good" and comm "Nice". Without one, a
     * toast asks for text and the dialog opens again.
     */
    @Override
    public void onPositiveButtonClicked( int val, String com) {
        if(com!=null && !com.isEmpty()) {
            // A value outside 1 to 5 matches no case and keeps the earlier titler.
            switch (val) {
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
            ratenow(val, com);
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) alertLayout.findViewById(R.id.text);
            // Set a message
            text.setText("Please write some review!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(alertLayout);
            toast.show();
            // The dialog is built anew, so the stars return to the default of 3 and the earlier
            // input is not kept.
            ratedialog();
        }
    }
    /**
     * Callback for interactions in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Sends the like state, "1" for liked and "0" for unliked. This endpoint uses the keys cat_id
     * and ad_id instead of the catid and id used by the others. A failed request shows
     * "Like not updated", and the button keeps its local state.
     */
    private void like(final String is_like) {
        // Uses the same queue, timeout and provider handling as the other requests. Its parameters
        // are built later by getParams.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Returns when the fragment is detached, since Toast.makeText needs the activity.
                if (getActivity() == null) return;
                // Only a response containing "success" shows a toast. Any other response is
                // silent, and the button keeps its state.
                if (response.contains("success")) {
                    Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email is read from a new SessionManager on the application context when
                // Volley builds the body, not when like() is called. It also overwrites the email
                // field that ratenow sends.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String,String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id",catid);
                params.put("ad_id",id);
                params.put("email",email);
                params.put("is_like",is_like);
                return params;
            }
        };
        // A Play services failure here returns before queuing, so the toggle stays only on screen.
        if (Build.VERSION.SDK_INT<=19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            }
            catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;

            }
            catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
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
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        }
        else
        {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        request.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
        /**
         * Asks the server whether the session user has liked this listing. A "like_status" of "1"
         * marks the button liked. Any other value, a reply that is not JSON, or a network error
         * leaves the button as it is.
         */
        private void islike() {
            StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        String like = jObj.getString("like_status");
                        if (like.equals("1")) {
                            likeButton.setLiked(true);
                       }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The email is taken from the session when the body is built. The cat_id and
                    // ad_id keys match those sent by like().
                    SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    Map<String,String> params = new Hashtable<>();
                    params.put("sha", AppData.getsha());
                    params.put("cat_id",catid);
                    params.put("ad_id",id);
                    params.put("email",email);
                    return params;
                }
            };
            // Same provider update and stack setup as in run(). A Play services failure returns
            // before queuing.
            if (Build.VERSION.SDK_INT<=19) {
                try {
                    ProviderInstaller.installIfNeeded(getActivity());
                }
                catch (GooglePlayServicesRepairableException e) {
                    GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                    return;

                }
                catch (GooglePlayServicesNotAvailableException e) {
                    return;
                }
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
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
                }
            }
            else
            {
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getActivity());
                }
            }
            // A single attempt of 30 seconds, after which the empty error listener leaves the
            // button unchanged.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    (int) TimeUnit.SECONDS.toMillis(30),
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
    }

    /**
     * Stops the shared queue's dispatchers and clears the field before the fragment is destroyed.
     * A request method called after this would create a new queue.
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
