/*
 * Builds the detail screen for one sports listing from the fragment arguments: text fields,
 * availability chips, the map position, a network image, the rating summary, the like state, a
 * child review list and a child listing that the category spinners filter. onCreateView wires
 * every view and listener, then starts the like-state, rating-summary and image-list requests. All
 * of these requests, plus the later rating and like posts, go through one lazily created Volley
 * queue that onDestroy stops. The network callbacks write shared fields (ImageList, avg, tot,
 * email, titler) and then update views. Scroll position and viewMode together decide which bars,
 * shadows and the floating button are visible, and the info and cart buttons switch viewMode.
 */
package com.obdetec.terminator.gsmart.sports;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ChipItem;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationMapActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.reviews.RoomListFragment;
import com.obdetec.terminator.gsmart.carlist5.CarListFragment;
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
 * Implements RatingDialogListener so the AppRatingDialog result, routed here through
 * setTargetFragment in ratedialog, arrives in onPositiveButtonClicked and its siblings.
 */
public class SportsDetailFragment extends Fragment implements RatingDialogListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private int ratingRequestCode;
    Button button2,  show;
    /**
     * Image URLs filled by run()'s response and handed whole to ImageSliderActivity by button2; it
     * is created fresh in each onCreateView just before run() is called.
     */
    ArrayList<String> ImageList;
    /**
     * Shared by run() and runrate(), so it only refers to whichever request was built last; both
     * requests are already queued by then.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Created by the first request method called, which is islike() when logged in and otherwise
     * runrate(); every later request reuses it until onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * catid and id come from the arguments and identify the listing in every request; contactno is
     * dialled by the call button.
     */
    String id,catid, sportsno,contactno;
    private String email;
    /**
     * Static, so it holds the address from the most recently created view of any instance of this
     * fragment; the map button reads it back through getAddress().
     */
    private static String address;
    private Spinner gender;
    private Spinner gender1;
    private String timem1, timem2;
    private LinearLayout linearLayout,bottomLayout;
    private LikeButton likeButton;
    private FrameLayout frameLayout;
    private TextView rev,total,title1;
    /**
     * titler is the star label sent as "title" by ratenow; tot and avg hold the last "total" and
     * "avg" strings from the rating-summary response, read by rate().
     */
    private String titler, tot, avg;
    private RatingBar bar;
    private Button rate;
    private NetworkImageView sportsImage;
    private OnFragmentInteractionListener mListener;
    private String genmain;
    private ScrollView scrollView;
    private FloatingActionButton fab;
    private View rootView;
    private com.obdetec.terminator.gsmart.user.SessionManager session;

    int viewMode = 1;//1 - listing shown and 0 - info panel shown

    /**
     * Returns the shared static address; it stays null until some instance has run onCreateView.
     */
    public static String getAddress() {
        return address;
    }

    /**
     * Only param1 and param2 are stored here, but onCreateView reads other keys (catid, id, title,
     * image, location, available and more), so callers must put those into the arguments
     * themselves.
     */
    public static SportsDetailFragment newInstance(String param1, String param2) {
        SportsDetailFragment s2 = new SportsDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        s2.setArguments(args);
        return s2;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null; onCreateView still calls getArguments()
        // directly, so it needs a non-null bundle regardless.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_single_sports,
                container, false);
        title1 = (TextView) rootView.findViewById(R.id.sports_title);
        bottomLayout=(LinearLayout)rootView.findViewById(R.id.btbt);
        final ChipView chipView=(ChipView)rootView.findViewById(R.id.sports_avail);

        TextView contactNo = (TextView) rootView.findViewById(R.id.sports_contactno);
        TextView location = (TextView) rootView.findViewById(R.id.sports_area);

        TextView timing1 = (TextView) rootView.findViewById(R.id.sports_timem1);
        TextView timing2 = (TextView) rootView.findViewById(R.id.sports_timem2);
        TextView holidays = (TextView) rootView.findViewById(R.id.sports_holidays);

        TextView descText = (TextView) rootView.findViewById(R.id.sports_desc);
        TextView addressText =(TextView) rootView.findViewById(R.id.sports_address);
        TextView uploader =(TextView) rootView.findViewById(R.id.sports_uploader);
        sportsImage = (NetworkImageView) rootView.findViewById(R.id.VolleyImageViewsports);
        ImageButton oncall=(ImageButton)rootView.findViewById(R.id.btnoncall);
        ImageButton onmap=(ImageButton)rootView.findViewById(R.id.btnonmap);
        LinearLayout llike=(LinearLayout)rootView.findViewById(R.id.ll_like);
        // Raising the like row, the shadow and the like button above their siblings keeps them
        // drawn over the image and still clickable.
        llike.bringToFront();
        View sh=rootView.findViewById(R.id.shadow);
        sh.bringToFront();
        likeButton=(LikeButton)rootView.findViewById(R.id.like);
        likeButton=(LikeButton)rootView.findViewById(R.id.like);
        likeButton.bringToFront();
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A guest cannot like; the toggle is reverted to unliked so the button does not
                // show a state the server never received.
                if (com.obdetec.terminator.gsmart.user.SessionManager.isLoggedIn()) {
                    like("1");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (com.obdetec.terminator.gsmart.user.SessionManager.isLoggedIn()) {
                    like("0");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Mirrors the liked branch: a guest un-liking has the button switched back to
                    // liked.
                    likeButton.setLiked(true);
                }



            }
        });

        // The stored like state is fetched only for a logged-in user, because the request
        // identifies the user by the session email.
        if (com.obdetec.terminator.gsmart.user.SessionManager.isLoggedIn()) {
            islike();
        }
        show=(Button)rootView.findViewById(R.id.show);
        // These two values key every request in this fragment and also build the share link below.
        catid=getArguments().getString("catid");
        id=getArguments().getString("id");

        Button share=(Button)rootView.findViewById(R.id.sharethis);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link combines catid and id; ACTION_SEND with type text/plain lets the system
                // choose the receiving app.
                String url="https://www.marketly.example/ads/viewAds/"+catid+"/"+id+"/"+"2";
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT,"Hey check out this listing at Marketly: "+url);
                share.setType("text/plain");
                startActivity(share);
            }
        });
        session = new com.obdetec.terminator.gsmart.user.SessionManager(getActivity());
        // Puts the ids into the shared AppData state before the child fragments below are
        // attached.
        AppData.settcatid(catid);
        AppData.settid(id);
        total = (TextView) rootView.findViewById(R.id.totalR);
        rev = (TextView) rootView.findViewById(R.id.rev);
        rate = (Button) rootView.findViewById(R.id.ratenow);
        bar = (RatingBar) rootView.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets a fractional average such as 3.75 show a partly
        // filled star.
        bar.setMax(5);
        bar.setStepSize(0.01f);
        // Asynchronous: bar and total are filled later by rate() once the response arrives.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (com.obdetec.terminator.gsmart.user.SessionManager.isLoggedIn()) {
                    // The email is read when the button is pressed and kept in the field, because
                    // ratenow's getParams sends it once the dialog has been submitted.
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                } else {
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout1 = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textt = layout1.findViewById(R.id.text);
                    textt.setText(R.string.nologin);
                    Toast toast1 = new Toast(getActivity());
                    toast1.setDuration(Toast.LENGTH_LONG);
                    toast1.setView(layout1);
                    toast1.show();
                }

            }
        });
        RoomListFragment  lo = new RoomListFragment();
        // The review list goes into its own child container; replace drops any previous child
        // there, and it is not added to the back stack.
        getChildFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_review, lo).commit();

        ImageList = new ArrayList<>();
        // ImageList has to exist before this call, since the response handler appends to it.
        run();
        button2 = (Button) rootView.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ImageSliderActivity.class);
                // ImageList is an ArrayList<String>, so it passes whole as a serializable extra
                // under "images".
                i.putExtra("images", ImageList);
                startActivity(i);

            }
        });
        final ImageButton img=(ImageButton)rootView.findViewById(R.id.btnoninfo);
        final ImageButton imgg=(ImageButton)rootView.findViewById(R.id.btnoncart);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll);
        scrollView.isSmoothScrollingEnabled();
        frameLayout=(FrameLayout)rootView.findViewById(R.id.main_fragment_container2);

        linearLayout=(LinearLayout)rootView.findViewById(R.id.info);
        show = (Button) rootView.findViewById(R.id.show);


        //floating button scrolls back to the top
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls to the ScrollView's own top offset, the same value the scroll listeners
                // compare against to detect "at top".
                scrollView.smoothScrollTo(0, scrollView.getTop());
            }
        });

        // API 23 added View.OnScrollChangeListener, which receives the new offsets directly; older
        // versions fall back to a ViewTreeObserver listener that reads getScrollY().
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // i1 is the new vertical scroll offset. Reaching the ScrollView's top offset
                    // (for example 0 when getTop() is 0) shows the bottom bar and its shadow and
                    // hides the floating button, since there is nothing above to scroll back to.
                    if (view.getTop() == i1) {
                        View view1 = rootView.findViewById(R.id.shadow);
                        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.btm);
                        view1.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.VISIBLE);
                        view1.bringToFront();
                        linearLayout.bringToFront();
                        fab.setVisibility(View.GONE);


                    } else {
                        // Equality with getBottom() only hides the floating button and leaves the
                        // bars as they were; every other offset hides the bar and shadow and shows
                        // the floating button.
                        if (view.getBottom() == i1) {
                            fab.setVisibility(View.GONE);
                        } else {
                            View view1 = rootView.findViewById(R.id.shadow);
                            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.btm);
                            view1.setVisibility(View.GONE);
                            linearLayout.setVisibility(View.GONE);
                            fab.setVisibility(View.VISIBLE);

                        }
                    }
                    // The pinned bar is used only while the listing is shown; in info mode
                    // (viewMode 0) the info button handler has already hidden bottomLayout and the
                    // bar.
                    if (viewMode == 1) {
                        // Once the scroll offset reaches bottomLayout's top, bottomLayout is
                        // hidden and the bar "bt" with its top shadow appears in its place. With
                        // bottomLayout.getTop() = 800, offset 799 keeps bottomLayout and offset
                        // 800 switches to the bar.
                        if (bottomLayout.getTop() <= i1) {
                            View view11 = rootView.findViewById(R.id.shadowtop);
                            view11.setVisibility(View.VISIBLE);
                            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bt);
                            linearLayout.setVisibility(View.VISIBLE);
                            linearLayout.bringToFront();
                            view11.bringToFront();
                            bottomLayout.setVisibility(View.GONE);

                        } else {
                            // Scrolling back above bottomLayout's top restores it and hides the
                            // bar and its shadow, the reverse of the branch above.
                            if (bottomLayout.getTop() > i1) {
                                bottomLayout.setVisibility(View.VISIBLE);
                                View view11 = rootView.findViewById(R.id.shadowtop);
                                view11.setVisibility(View.GONE);
                                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bt);
                                linearLayout.setVisibility(View.GONE);


                            }

                        }
                    }
                }

            });

        } else {
            // Older versions get no offsets in the callback, so each check reads
            // scrollView.getScrollY() in place of i1; the logic is otherwise the same as the
            // branch above.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Same top test as in the API 23 branch: the current scroll offset equals the
                    // ScrollView's top offset.
                    if (scrollView.getTop() == scrollView.getScrollY()) {
                        View view1 = rootView.findViewById(R.id.shadow);
                        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.btm);
                        view1.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.VISIBLE);
                        view1.bringToFront();
                        linearLayout.bringToFront();
                        fab.setVisibility(View.GONE);


                    } else {
                        if (scrollView.getBottom() == scrollView.getScrollY()) {
                            fab.setVisibility(View.GONE);
                        } else {
                            View view1 = rootView.findViewById(R.id.shadow);
                            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.btm);
                            view1.setVisibility(View.GONE);
                            linearLayout.setVisibility(View.GONE);
                            fab.setVisibility(View.VISIBLE);

                        }
                    }
                    if (viewMode == 1) {
                        // Same bottomLayout threshold as in the API 23 branch, gated on viewMode 1
                        // as well.
                        if (bottomLayout.getTop() <= scrollView.getScrollY()) {
                            View view11 = rootView.findViewById(R.id.shadowtop);
                            view11.setVisibility(View.VISIBLE);
                            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bt);
                            linearLayout.setVisibility(View.VISIBLE);
                            linearLayout.bringToFront();
                            view11.bringToFront();
                            bottomLayout.setVisibility(View.GONE);

                        } else {
                            if (bottomLayout.getTop() > scrollView.getScrollY()) {
                                bottomLayout.setVisibility(View.VISIBLE);
                                View view11 = rootView.findViewById(R.id.shadowtop);
                                view11.setVisibility(View.GONE);
                                LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bt);
                                linearLayout.setVisibility(View.GONE);


                            }

                        }
                    }

        }
            });

        }


        // Brings the shadow and bottom bar to the front once all listeners are attached, so they
        // start above the scroll content.
        final View shadow=rootView.findViewById(R.id.shadow);
        final LinearLayout btmLayout=(LinearLayout)rootView.findViewById(R.id.btm);
        shadow.bringToFront();
        btmLayout.bringToFront();




        // The remaining display values also come from the arguments; "available" and "location"
        // are dereferenced at once, so both keys must be present.
        String title = getArguments().getString("title");
        final String image = getArguments().getString("image");
        String desc = getArguments().getString("desc");
        // Normalizes the separator before splitting, e.g. "Indoor | Outdoor" becomes
        // "Indoor|Outdoor" and then yields two chips.
        final String avail = getArguments().getString("available").replace(" | ", "|");
        contactno = getArguments().getString("contactno");
        final String contactnoo = getArguments().getString("area");

        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        String holidays1 = getArguments().getString("holidays");
        // Written to the static field, so getAddress() returns this value for every instance until
        // another view is created.
        address = getArguments().getString("address");
        String uploader1 = getArguments().getString("uploader");
        String location1 = getArguments().getString("location");
        // The location string holds latitude and longitude joined by an apostrophe, e.g.
        // "12.5'77.6" gives lat 12.5 and lng 77.6; fewer than two parts or a non-numeric part
        // throws.
        String[] locc = location1.split("'");
        double lat=Double.parseDouble(locc[0]);
        double lng=Double.parseDouble(locc[1]);
        // Stored in AppData so the map button can read it back and pass it to LocationMapActivity.
        AppData.setlatLng(new LatLng(lat,lng));

        //setting text
        descText.setText(desc);
        // Commas in the title arrive as "%", e.g. "Bat%Ball" is shown as "Bat,Ball".
        title1.setText(title.replace("%",","));

        // split takes a regex, so the pipe is escaped; without the escape "|" would match the
        // empty string and split between every character.
        String[] avail1 = avail.split("\\|");
        List<Chip> chipList = new ArrayList<>();

        // One ChipItem per availability part, shown in order with the custom chip layout and
        // background set just below.
        for (String availc : avail1) {
            chipList.add(new ChipItem(availc));
        }
        chipView.setChipLayoutRes(R.layout.custom_bg);
        chipView.setChipBackgroundRes(R.drawable.catbg);
        chipView.setChipList(chipList);
        contactNo.setText(contactno);
        location.setText(contactnoo);
        timing1.setText(timem1);
        timing2.setText(timem2);
        holidays.setText(holidays1);
        addressText.setText(address);
        uploader.setText(uploader1);
        // category spinners
        gender = (Spinner) rootView.findViewById(R.id.gender);
        gender1 = (Spinner) rootView.findViewById(R.id.gender1);


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                getActivity(), R.layout.textview);
        dataAdapter.setDropDownViewResource(R.layout.textview);

        List<String> list = new ArrayList<String>();

        // Position 0 is a header entry that the selection listener ignores; "Show All" at the end
        // clears the filter, and every other entry is sent as the "gen" filter.
        list.add("CATEGORY \u21f5");
        list.add("Accessories");
        list.add("Archery");
        list.add("Badminton");
        list.add("Baseball");
        list.add("Basketball");
        list.add("Billiards");
        list.add("Boxing");
        list.add("Camping & Hiking");
        list.add("Climbing");
        list.add("Cricket");
        list.add("Cycling");
        list.add("Darts & Dartboards");
        list.add("Disc Sports");
        list.add("Equestrian Sports");
        list.add("Exercise & Fitness");
        list.add("Hockey");
        list.add("Fishing");
        list.add("Football");
        list.add("Footwear");
        list.add("Golf");
        list.add("Gymnastics");
        list.add("Handball");
        list.add("Martial Arts");
        list.add("Rugby");
        list.add("Running");
        list.add("Skates, Skateboards & Scooters");
        list.add("Snooker");
        list.add("Sports Clothing");
        list.add("Sports Gadgets");
        list.add("Squash");
        list.add("Table Tennis");
        list.add("Ground Tennis");
        list.add("Track & Field");
        list.add("Volleyball");
        list.add("Water Sports");
        list.add("Show All");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
                getActivity(), R.layout.textview);
        dataAdapter1.setDropDownViewResource(R.layout.textview);

        // Both spinners get their own ItemSelectedListenerArea but share one adapter, so they show
        // the same entries and the listener keeps their positions in step.
        gender.setOnItemSelectedListener(new ItemSelectedListenerArea());
        dataAdapter = new ArrayAdapter<String>(
                getActivity(), R.layout.textview, list);
        dataAdapter.setDropDownViewResource(R.layout.textview);
        gender.setAdapter(dataAdapter);
        gender1.setOnItemSelectedListener(new ItemSelectedListenerArea());
        // attaching data adapter to spinner
        gender1.setAdapter(dataAdapter);
        // setTextAlignment exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            gender.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }


        // Gets the ImageLoader from the Singleton
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();

        // Sets the image URL; no placeholder while loading (0) and the "na" drawable on error
        imageLoader.get(image, ImageLoader.getImageListener(sportsImage, 0,
                R.drawable.na));

        // NetworkImageView also loads this URL through the same shared loader and binds the result
        // to the view.
        sportsImage.setImageUrl(image, imageLoader);
        sportsImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saves the currently displayed bitmap as JPEG at quality 100 under a folder on
                // external storage, named by current millis, e.g. "<millis>.jpg". Nothing is saved
                // before a bitmap is shown. Storage permission is checked here, not requested.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The drawable is saved only when it is a BitmapDrawable; a placeholder or any
                    // other drawable type ends the handler without writing a file.
                    Bitmap bitmap = sportsImage.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) sportsImage.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/Marketly");
                    dir.mkdirs();
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Compresses straight into the stream; flush and close failures are each
                    // logged separately, and the "saved" toast is still shown afterwards.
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
                    View layout1 = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textt = layout1.findViewById(R.id.text);
                    textt.setText("Photo saved to the device.");
                    Toast toast1 = new Toast(getActivity());
                    toast1.setDuration(Toast.LENGTH_LONG);
                    toast1.setView(layout1);
                    toast1.show();
                } else {
                    // Permission is not requested here; the user only sees this toast.
                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout1 = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textt = layout1.findViewById(R.id.text);
                    textt.setText("Permission not Granted!");
                    Toast toast1 = new Toast(getActivity());
                    toast1.setDuration(Toast.LENGTH_LONG);
                    toast1.setView(layout1);
                    toast1.show();
                }
                return true;

            }
        });

        MainActivity.back = 37;

        oncall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                alertDialog.setTitle("Calling Time");
                alertDialog.setIcon(android.R.drawable.ic_menu_call);
                // timem1 and timem2 are the calling window taken from the arguments; the dialog
                // only informs, and dialling happens when "Call now" is pressed.
                alertDialog.setMessage("Please call between "+timem1+" & "+timem2);
                alertDialog.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        call1(contactno);
                    }
                });
                alertDialog.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        });
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike changefragment, this opens an unfiltered listing in the parent's
                // container.
                Fragment detail = new CarListFragment();
                FragmentManager fragmentManager = getFragmentManager();
                Bundle no = new Bundle();
                no.putString("id", id);
                AppData.setpostid(id);

                detail.setArguments(no);
                // add with addToBackStack keeps this fragment underneath, so Back returns to the
                // detail screen.
                fragmentManager
                        .beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                        .add(R.id.main_fragment_container, detail).addToBackStack(null).commit();

            }
        });

        onmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map opens only when the shared address is non-empty and a position has been
                // stored; otherwise the no-data toast is shown.
                if (!getAddress().isEmpty()&& AppData.getlatLng()!=null){
                    Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle loc = new Bundle();
                    // LatLng.toString() gives text like "lat/lng: (12.5,77.6)", which is what
                    // LocationMapActivity receives under "locc".
                    loc.putString("locc",AppData.getlatLng().toString());
                    loc.putString("add",getAddress());
                    intent.putExtras(loc);
                    startActivity(intent);
                }else {

                    LayoutInflater inflater1 = getLayoutInflater();
                    View layout1 = inflater1.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView textt = layout1.findViewById(R.id.text);
                    textt.setText(R.string.nodata);
                    Toast toast1 = new Toast(getActivity());
                    toast1.setDuration(Toast.LENGTH_LONG);
                    toast1.setView(layout1);
                    toast1.show();
                }

            }
        });

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Info mode: shows the info panel, hides the listing frame and the pinned bar
                // parts, and sets viewMode 0 so the scroll listeners stop switching bottomLayout.
                linearLayout.setVisibility(View.VISIBLE);
                imgg.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                final View shadow=rootView.findViewById(R.id.shadow);
                final LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.btm);
                shadow.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                shadow.bringToFront();
                linearLayout.bringToFront();
                bottomLayout.setVisibility(View.GONE);
                View shadowi=rootView.findViewById(R.id.shadowtop);
                shadowi.setVisibility(View.GONE);
                LinearLayout linearLayoutb=(LinearLayout)rootView.findViewById(R.id.bt);
                linearLayoutb.setVisibility(View.GONE);
                // Checked by both scroll listeners before any bottomLayout or bar change.
                viewMode = 0;

            }
        }                                                   );

        imgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listing mode: the reverse of the info button, restoring the listing frame and
                // bottomLayout and setting viewMode back to 1.
                frameLayout.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                imgg.setVisibility(View.GONE);
                final View shadow=rootView.findViewById(R.id.shadow);
                final LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.btm);
                shadow.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                shadow.bringToFront();
                linearLayout.bringToFront();
                bottomLayout.setVisibility(View.VISIBLE);

                viewMode = 1;

            }
        });

        //hide  progressbar after 500 ms
        if (MainActivity.d_proid.equals("0")) {
            // A Handler created here posts to the main thread, so the dismiss runs on the UI
            // thread 500 ms later.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                        AppData.progressDialog.dismiss();
                    }
                    // Cleared even when the dialog was not showing, so later code that checks
                    // AppData.progressDialog for null sees no dialog.
                    AppData.progressDialog = null;
                }
            }, 500);

        }
        // An empty filter loads the unfiltered listing into the child container, the same result
        // as choosing "Show All".
        genmain = "";
        changefragment(genmain);

        return rootView;
    }

    /**
     * Forwards the Uri to mListener when one is set; with mListener null nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Loads the listing for this ad into the child container, with genmain as the "gen" filter and
     * "" meaning no filter; the id and filter are also stored in AppData.
     */
    private void changefragment(String genmain) {
        Fragment detail = new CarListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        Bundle no = new Bundle();
        no.putString("id", id);
        no.putString("gen", genmain);
        AppData.setpostid(id);
        AppData.setpostGarmgen(genmain);
        detail.setArguments(no);
        // replace with no back stack entry swaps in the new listing, so each spinner choice
        // discards the previous listing and Back does not step through old filters.
        fragmentManager
                .beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.main_fragment_container2, detail).commit();
    }

    /**
     * Dials the number at once with ACTION_CALL, e.g. "tel:" + "0123" gives the data Uri
     * "tel:0123".
     */
    void call1(String no) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + no));
        // ACTION_CALL needs CALL_PHONE; without it the method shows a toast and returns, and the
        // permission is not requested.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater1 = getLayoutInflater();
            View layout1 = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView textt = layout1.findViewById(R.id.text);
            textt.setText("Permission not Granted!");
            Toast toast1 = new Toast(getActivity());
            toast1.setDuration(Toast.LENGTH_LONG);
            toast1.setView(layout1);
            toast1.show();
            return;
        }
        startActivity(intent);
    }

    private void run() {
        // POSTs catid and id with the sha value and expects a JSON array of objects that each have
        // a "url" field.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "12"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response.toString());
                try {
                    // A response that is not a JSON array throws here and is only logged, so
                    // ImageList stays empty and the button stays as laid out.
                    JSONArray jsonarray = new JSONArray(response);
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject;
                        try {
                            jsonobject = jsonarray.getJSONObject(i);

                            // A bad entry is skipped by the inner catch, so the other URLs are
                            // still collected.
                            ImageList.add(jsonobject.getString("url"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The images button is shown when the array has any element, even if some of
                    // its entries failed to parse.
                    if(jsonarray.length()!=0){
                        button2.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


                // Any exception while building the toast is swallowed, e.g. when the fragment is
                // no longer attached and getActivity() returns null.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();

                } catch (Exception ex) {

                }

            }
        }) {

            // Volley calls getParams when it builds the POST body, so catid and id are read at
            // send time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);

                return params;
            }
        };

        // On API 19 and lower the queue is built on a HurlStack with TLSSocketFactory, after
        // ProviderInstaller has tried to update the security provider.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                // When Play Services can repair the provider, a notification is shown and this
                // request is dropped; when Play Services are unavailable, the request is dropped
                // silently.
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack hurlStack;
            try {
                // If the TLS socket factory cannot be built, the stack falls back to a default
                // HurlStack and the request still goes out.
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

            // The first request creates the RequestQueue; later requests of this screen reuse
            // it.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else if (requestQueue == null) {
            // Newer versions use Volley's default stack; this branch also runs on API 19 and lower
            // once the queue exists, so the provider check happens at most once per queue.
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // 30-second timeout, 0 retries and a backoff multiplier of 1, so a single slow or failed
        // attempt goes straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);


    }

    /**
     * Fetches the rating summary for this listing; the response is a JSON array whose objects
     * carry "avg" and "total", and the views are updated through rate().
     */
    private void runrate() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "16"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response.toString());
                try {
                    JSONArray jsonarray = new JSONArray(response);
                    // rate() is called once per element and the fields are overwritten each time,
                    // so the last element decides what is shown.
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonobject;
                        try {
                            jsonobject = jsonarray.getJSONObject(i);
                            avg = jsonobject.getString("avg");
                            tot = jsonobject.getString("total");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even when the element failed to parse, so the previous avg and tot
                        // values are shown again.
                        rate();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A response that arrives after the fragment has detached is dropped, since the
                // toast needs the activity.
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

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }
        };
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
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

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);


    }

    /**
     * Posts one review: t is the star count, com the comment, and titler and email come from the
     * fields set earlier by onPositiveButtonClicked and the rate button.
     */
    private void ratenow(final int t, final String com) {

        StringRequest postrequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "14"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        // Success is detected by the response text containing "success" anywhere;
                        // any other text shows the failure toast.
                        if (response.contains("success")) {
                            LayoutInflater inflater1 = getLayoutInflater();
                            View layout1 = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView t = layout1.findViewById(R.id.text);
                            t.setText("Review added!!");
                            Toast toast1 = new Toast(getActivity());
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(layout1);
                            toast1.show();
                        } else {
                            LayoutInflater inflater1 = getLayoutInflater();
                            View layout1 = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView t = layout1.findViewById(R.id.text);
                            t.setText("Error in submitting review");
                            Toast toast1 = new Toast(getActivity());
                            toast1.setDuration(Toast.LENGTH_LONG);
                            toast1.setView(layout1);
                            toast1.show();
                            toast1.show();

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;

                        LayoutInflater inflater1 = getLayoutInflater();
                        View layout1 = inflater1.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        TextView t = layout1.findViewById(R.id.text);
                        t.setText(R.string.nonet2);
                        Toast toast1 = new Toast(getActivity());
                        toast1.setDuration(Toast.LENGTH_LONG);
                        toast1.setView(layout1);
                        toast1.show();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Creating Map String Params.
                Map<String, String> params = new Hashtable<String, String>();
                // The fields are read when Volley builds the body, so a like or islike call that
                // refreshes email before then changes the email that is sent.
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                params.put("rate", String.valueOf(t));
                params.put("title", titler);
                params.put("comm", com);
                params.put("email", email);
                // Returning Parameters
                return params;
            }

        };
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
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

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        // Same single-attempt 30-second policy as the other requests, so a review that times out
        // is not resent.
        postrequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(postrequest);
    }


    /**
     * Fills the stars and the "(total)" label from avg and tot. A null avg, an avg containing
     * "null", or a numeric zero hides the rev view and shows 0 stars; e.g. avg "3.75" and tot "8"
     * show 3.75 stars and "(8)".
     */
    private void rate() {
        if (avg != null) {
            // Short-circuit order matters: Float.valueOf runs only when avg does not contain
            // "null", so "null" never reaches the parser.
            if (avg.contains("null") || Float.valueOf(avg) == 0) {

                rev.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));

                total.setText("(" + tot + ")");
            } else {
                bar.setStepSize(0.01f);
                // Float.valueOf throws NumberFormatException for any other non-numeric avg.
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");

            }
        } else {
            // Reached when the response had no usable element, so avg was never assigned.
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));

            total.setText("(" + tot + ")");
        }
    }

    /**
     * Opens the rating dialog with 3 stars preset. The result comes back through this fragment's
     * RatingDialogListener methods because it is set as the target fragment. ratingRequestCode is never
     * assigned, so the request code is 0.
     */
    private void ratedialog() {
        // The five note descriptions line up with stars 1 to 5 and match the titler labels chosen
        // in onPositiveButtonClicked.
        AppRatingDialog.Builder builder = new AppRatingDialog.Builder()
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
                .setCanceledOnTouchOutside(false);

        builder.create(getActivity())
                .setTargetFragment(this, ratingRequestCode)
                .show();
    }

    // This method is called when the positive button is pressed.
    // You can get the rating value and the comment string.
    @Override
    public void onPositiveButtonClicked(int value, String comment) {
        // A null or empty comment is refused: a toast asks for text and a new dialog opens at the
        // default 3 stars, so a review is sent only with a non-empty comment.
        if (comment != null) {
            if (comment.isEmpty()) {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                ratedialog();
            } else {
                // Converts the star count into the matching note label for the "title" parameter;
                // any value outside 1 to 5 leaves titler as it was.
                switch (value) {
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
                // Sends the rating with the comment; the rating bar is not refreshed here, so the
                // summary shown stays as last fetched.
                ratenow(value, comment);

            }
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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
     * Cancel and Later send nothing and keep no state.
     */
    @Override
    public void onNegativeButtonClicked() {
    }

    @Override
    public void onNeutralButtonClicked() {
    }

    /**
     * Shared by both category spinners: it reloads the child listing for the chosen entry and
     * mirrors the position onto the other spinner.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view,
                                   int pos, long id) {
            // The header entry at position 0 is ignored, so the first selection callback, which
            // reports position 0, does not reload the listing.
            if (!parent.getItemAtPosition(pos).toString().equals("CATEGORY \u21f5")) {
                // "Show All" clears the filter to "", the same value used for the first load;
                // every other entry is passed on unchanged as the category.
                if (parent.getItemAtPosition(pos).toString().equals("Show All")) {
                    genmain = "";
                    changefragment(genmain);
                } else {
                    genmain = parent.getItemAtPosition(pos).toString();

                    changefragment(genmain);
                }
            }

            // Keeps both spinners on the same position. Setting a spinner that already holds pos
            // changes nothing, so the mirroring ends after one extra callback at most.
            gender1.setSelection(pos);
            gender.setSelection(pos);
        }


        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Host callback that onButtonPressed forwards a Uri to when mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * t is "1" for a like and "0" for an unlike. A failed request shows "Like not updated", and
     * the button keeps whatever state the user toggled.
     */
    private void like(final String t) {

        // Posts the like state for this ad under the user's email; a response without "success" is
        // not reported to the user.
        StringRequest postrequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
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
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();

                    }
                }
        )

        {

            // The session is built from the application context, so reading the email does not
            // need the fragment to still be attached when Volley builds the body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Creating Map String Params.
                com.obdetec.terminator.gsmart.user.SessionManager    session = new SessionManager(GsmartApplication.getAppContext());

                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                // is_like carries the string passed to like(), "1" from the liked callback and "0"
                // from the unliked one.
                params.put("is_like", t);

                // Returning Parameters
                return params;
            }

        };
        // Same queue setup as in run(), so whichever request runs first creates the shared queue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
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

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        postrequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(postrequest);
    }
    /**
     * Asks the server whether the logged-in user has already liked this ad and sets the button to
     * match; a failed request leaves the button unliked.
     */
    private void islike() {

        StringRequest postrequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {


                            // Expects a JSON object with a "like_status" string; anything else is
                            // only logged and the button keeps its state.
                            JSONObject jsonresponse = new JSONObject(response);
                            String jsonobject1 = jsonresponse.getString("like_status");

                            // Only "1" changes the button; any other status leaves it as laid out,
                            // i.e. unliked.
                            if (jsonobject1.equals("1")) {

                                likeButton.setLiked(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();


                        }

                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored, so an unreachable server shows no message and the button
                    // stays unliked.
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }
        )

        {

            // Same body as in like() without is_like; it also overwrites the email field that
            // ratenow later sends.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Creating Map String Params.
                com.obdetec.terminator.gsmart.user.SessionManager    session = new SessionManager(GsmartApplication.getAppContext());

                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);

                // Returning Parameters
                return params;
            }

        };
        // Same TLS and provider setup as in run(); as the first request of onCreateView when
        // logged in, this call usually creates the queue.
        if (requestQueue == null && Build.VERSION.SDK_INT <= 19) {

            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                int errorCode = e.getConnectionStatusCode();
                GooglePlayServicesUtil.showErrorNotification(errorCode, getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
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

            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        }else if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }

        postrequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        requestQueue.add(postrequest);

    }

    /**
     * Stopping the queue ends Volley's dispatching for this fragment, so requests still waiting in
     * the queue are not processed after destruction.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
