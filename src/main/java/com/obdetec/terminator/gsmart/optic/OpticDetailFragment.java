/*
 * Shows the detail screen for one optician listing and lets the user act on it. onCreateView reads
 * the listing fields from the arguments bundle, fills the views, parses the location into AppData
 * and embeds two child fragments: a review list and an item list that the category and shape
 * spinners filter through changefragment. Volley POST requests load the image gallery (run), the
 * rating summary (runrate, then rate), and the like status (islike); ratenow and like send the
 * user's review and like state. The detailsMode field is shared by the info and cart buttons and
 * the scroll listener, and it decides whether the sticky copy of the button row follows scrolling.
 */
package com.obdetec.terminator.gsmart.optic;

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
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.LocationMapActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.carobjects2.CarObjectsFragment;
import com.obdetec.terminator.gsmart.reviews.RoomListFragment;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.plumillonforge.android.chipview.ChipView;
import com.stepstone.apprating.AppRatingDialog;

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
 * Implements RatingDialogListener so that the rating dialog built in ratedialog can hand its
 * Submit, Cancel and Later clicks back to this fragment after setTargetFragment registers it as
 * the target.
 */
public class OpticDetailFragment extends Fragment implements com.stepstone.apprating.listener.RatingDialogListener {
    /**
     * These two keys are only written by newInstance and read in onCreate. onCreateView reads a
     * separate set of keys ("catid", "id", "title", "location" and others), so the caller must put
     * those in the arguments bundle before the view is created.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * catid and id identify the listing. Every request's getParams sends them, and onCreateView
     * copies them into AppData.
     */
    String catid;
    String id;
    private String mParam1;
    private String mParam2;
    private TextView title1;
    RequestQueue requestQueue;
    /**
     * The listing's phone number, dialled by call1 when the user picks "Call now" in the call
     * dialog.
     */
    String contactno;
    /**
     * timem1 and timem2 hold the start and end of the calling window. They are shown as text and
     * put into the call dialog message, for example "Please call between 10 AM & 6 PM".
     */
    private String timem1;
    private String timem2;
    private String title;
    /**
     * Static, so it keeps the address from the fragment instance that most recently ran
     * onCreateView. The map button reads it back through getAddress.
     */
    private static String address;
    private RatingBar bar;
    Button show,button2;
    private Button rate;
    private NetworkImageView photoView;
    private TextView total;
    private TextView rev;
    /**
     * tot and avg are written by the runrate response handler and only read in rate(), which turns
     * them into the star bar and the "(n)" count.
     */
    private String tot;
    private String avg;
    /**
     * Gallery image URLs that run() appends from the server response. The "mi" button passes the
     * list whole to ImageSliderActivity as the "images" extra.
     */
    ArrayList<String> ImageList;
    /**
     * Shared by run and runrate. Each call overwrites it with its own request before queueing it,
     * so the field holds whichever request was built last.
     */
    StringRequest RequestOfJSonArray;
    private FrameLayout frameLayout;
    /**
     * linearLayout is the info panel, and bottomButtons is the inline button row above the item
     * list. The scroll listener swaps bottomButtons for its sticky copy (R.id.bt) while
     * detailsMode is 1.
     */
    private LinearLayout linearLayout,bottomButtons;
    private ScrollView scrollView;
    private FloatingActionButton fab;
    private View rootView;
    /**
     * gender and gender1 are two copies of the category picker, and cate1 and cate2 are two copies
     * of the shape picker. Each pair shares one adapter, and the listeners mirror the selected
     * position onto both copies so they always agree.
     */
    private Spinner gender,cate1,gender1,cate2;
    /**
     * The current category and shape filters passed to changefragment. An empty string means no
     * filter, which "Show All" and the initial load both use.
     */
    private String genmain,catemain;
    String opticno;
    private LikeButton likeButton;

    // 1 while the item list is shown, 0 while the info panel is shown
    int detailsMode = 1;

    /**
     * Returns the static address shared across instances. It is null until some instance's
     * onCreateView has read the "address" argument.
     */
    public static String getAddress() {
        return address;
    }


    /**
     * Stores only param1 and param2. The listing keys that onCreateView needs must be added to the
     * same bundle by the caller.
     */
    public static OpticDetailFragment newInstance(String param1, String param2) {
        OpticDetailFragment fragment = new OpticDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public OpticDetailFragment() {
    }

    /**
     * Reads only the two factory parameters. All listing data is read later in onCreateView.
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
     * Built in onCreateView. The rate button uses it to read the logged-in user's email before it
     * opens the rating dialog.
     */
    private SessionManager session;

    /**
     * Sets up the whole screen in one pass: the views, the scroll behaviour, the button handlers
     * and the child fragments. It also starts the rating and gallery requests. The arguments
     * bundle must hold every listing key that is read below, because the string values are used
     * without null checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_single_optic, container, false);

        title1 = rootView.findViewById(R.id.optic_title);

        bottomButtons=rootView.findViewById(R.id.btbt);

        ChipView availableChips = rootView.findViewById(R.id.optic_avail);

        TextView contactno1=rootView.findViewById(R.id.optic_contactno);
        TextView areaView=rootView.findViewById(R.id.optic_area);
        TextView timem11=rootView.findViewById(R.id.optic_timem1);
        TextView timem21=rootView.findViewById(R.id.optic_timem2);
        TextView holidaysView=rootView.findViewById(R.id.optic_holidays);
        TextView description=rootView.findViewById(R.id.optic_desc);
        TextView addressView=rootView.findViewById(R.id.optic_address);
        TextView uploadar=rootView.findViewById(R.id.optic_uploader);
        photoView=rootView.findViewById(R.id.VolleyImageViewoptic);

        ImageButton oncall = rootView.findViewById(R.id.btnoncall);
        ImageButton onmap = rootView.findViewById(R.id.btnonmap);
        final ImageButton oninfo = rootView.findViewById(R.id.btnoninfo);
        final ImageButton oncart = rootView.findViewById(R.id.btnoncart);

        LinearLayout ll_like = rootView.findViewById(R.id.ll_like);
        // ll_like, shadow and the like button are raised in z-order so that they draw above the
        // scrolling content they overlap.
        ll_like.bringToFront();


        View shadow=rootView.findViewById(R.id.shadow);
        shadow.bringToFront();

        likeButton = rootView.findViewById(R.id.like);
        likeButton = (LikeButton) rootView.findViewById(R.id.like);
        likeButton.bringToFront();

        // LikeButton has already toggled its own state when these callbacks run. For a logged-out
        // user, setLiked restores the previous state so the heart does not show a change that was
        // never sent. For a logged-in user, like() posts "1" on like and "0" on unlike.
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
                if (SessionManager.isLoggedIn()) {
                    like("0");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });

        // The saved like state is only asked for when a session exists. islike() can only turn the
        // heart on, so a logged-out user always starts with an empty heart.
        if (SessionManager.isLoggedIn()) {
            islike();
        }

        scrollView = rootView.findViewById(R.id.scroll);
        scrollView.isSmoothScrollingEnabled();

        frameLayout =  rootView.findViewById(R.id.main_fragment_container2);
        linearLayout = rootView.findViewById(R.id.info);

        show=rootView.findViewById(R.id.show);

        fab = rootView.findViewById(R.id.fab);
        // Scrolls back to the y offset equal to scrollView.getTop(), which is the same value the
        // scroll listener below treats as "at the top". That position brings back the bottom bar
        // and hides this button again.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollView.smoothScrollTo(0,scrollView.getTop());
            }
        });

        // API 23 and later use View.OnScrollChangeListener, which receives scrollY directly. Older
        // versions use the ViewTreeObserver branch below with the same rules. Each scroll event
        // picks one of three states by comparing scrollY with the view's top and bottom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At the top (for example getTop() 0 and scrollY 0), the bottom bar btm and
                    // its shadow are shown and raised, and the jump-to-top fab is hidden. In the
                    // middle (for example scrollY 250), the bar is hidden and the fab is shown. An
                    // exact match with getBottom() only hides the fab.
                    if (view.getTop()==scrollY){
                        View shadow=rootView.findViewById(R.id.shadow);
                        LinearLayout btm=rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.VISIBLE);
                        btm.setVisibility(View.VISIBLE);
                        shadow.bringToFront();
                        btm.bringToFront();
                        fab.setVisibility(View.GONE);
                    } else if (view.getBottom()==scrollY){
                        fab.setVisibility(View.GONE);
                    } else {
                        View shadow=rootView.findViewById(R.id.shadow);
                        LinearLayout btm=rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.GONE);
                        btm.setVisibility(View.GONE);
                        fab.setVisibility(View.VISIBLE);
                    }

                    // While the item list is showing, the button row becomes sticky once it
                    // scrolls off screen. For example, if bottomButtons.getTop() is 600, then at
                    // scrollY 650 the top copy bt and shadowtop appear and the inline row hides.
                    // Back at scrollY 500 the inline row returns and the copy hides.
                    if (detailsMode==1){
                        if (bottomButtons.getTop()<=scrollY){
                            View shadow=rootView.findViewById(R.id.shadowtop);
                            shadow.setVisibility(View.VISIBLE);
                            LinearLayout btm=rootView.findViewById(R.id.bt);
                            btm.setVisibility(View.VISIBLE);
                            btm.bringToFront();
                            shadow.bringToFront();
                            bottomButtons.setVisibility(View.GONE);
                        } else if (bottomButtons.getTop()>scrollY) {
                            bottomButtons.setVisibility(View.VISIBLE);
                            View shadow = rootView.findViewById(R.id.shadowtop);
                            shadow.setVisibility(View.GONE);
                            LinearLayout btm = rootView.findViewById(R.id.bt);
                            btm.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // Fallback for versions before API 23. This listener gets no arguments, so it reads
            // scrollY from the ScrollView itself, and the top and bottom checks use the
            // ScrollView's own getTop() and getBottom().
            scrollView.getViewTreeObserver().
                    addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            if (scrollView.getTop() == scrollView.getScrollY()) {
                                // scrollview is at the top
                                View shadow=rootView.findViewById(R.id.shadow);
                                LinearLayout btm=rootView.findViewById(R.id.btm);
                                shadow.setVisibility(View.VISIBLE);
                                btm.setVisibility(View.VISIBLE);
                                shadow.bringToFront();
                                btm.bringToFront();
                                fab.setVisibility(View.GONE);
                            } else if (scrollView.getBottom() == scrollView.getScrollY()) {
                                // scroll view is at bottom
                                fab.setVisibility(View.GONE);
                            } else {
                                // scroll view is in the middle
                                View shadow=rootView.findViewById(R.id.shadow);
                                LinearLayout btm= rootView.findViewById(R.id.btm);
                                shadow.setVisibility(View.GONE);
                                btm.setVisibility(View.GONE);
                                fab.setVisibility(View.VISIBLE);
                            }

                            if (detailsMode==1){
                                if (bottomButtons.getTop()<=scrollView.getScrollY()){
                                    View shadow=rootView.findViewById(R.id.shadowtop);
                                    shadow.setVisibility(View.VISIBLE);
                                    LinearLayout btm=rootView.findViewById(R.id.bt);
                                    btm.setVisibility(View.VISIBLE);
                                    btm.bringToFront();
                                    shadow.bringToFront();
                                    bottomButtons.setVisibility(View.GONE);
                                } else if (bottomButtons.getTop()>scrollView.getScrollY()) {
                                    bottomButtons.setVisibility(View.VISIBLE);
                                    View shadow = rootView.findViewById(R.id.shadowtop);
                                    shadow.setVisibility(View.GONE);
                                    LinearLayout btm = rootView.findViewById(R.id.bt);
                                    btm.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
        }


        // Raises the bottom bar and its shadow once at creation, so the screen opens in the "at
        // the top" state before any scroll event has fired.
        final View bottomShadow=rootView.findViewById(R.id.shadow);
        final LinearLayout btm=rootView.findViewById(R.id.btm);
        bottomShadow.bringToFront();
        btm.bringToFront();

        // getArguments() is assumed to be non-null here. A missing "catid" or "id" leaves null,
        // which the Hashtable-based request parameters reject later.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");



        Button share =rootView.findViewById(R.id.sharethis);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the share text from catid and id and starts an ACTION_SEND intent of type
                // text/plain directly, without a chooser wrapper. The system resolves it to a
                // text-sharing app.
                String url = "https://www.listings.example/ads/viewAds/"+catid+"/"+id+"/2";

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out this listing at ListingHub: "+url);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });


        session = new SessionManager(getActivity());

        // Publishes the listing ids through AppData's static setters, next to the location and
        // post id that are stored further down.
        AppData.settcatid(catid);
        AppData.settid(id);

        total=rootView.findViewById(R.id.totalR);
        rev=rootView.findViewById(R.id.rev);
        rate=rootView.findViewById(R.id.ratenow);
        bar=rootView.findViewById(R.id.rate);
        // Sets a maximum of five stars. A step of 0.01 lets a fractional average such as 3.67 show
        // as a partly filled star instead of being rounded to a coarser step.
        bar.setMax(5);
        bar.setStepSize((float) 0.01);
        // Starts the rating summary request. The bar keeps its default until the response arrives
        // and rate() applies avg and tot.
        runrate();

        // A logged-in user's email is cached in the email field before the dialog opens, because
        // ratenow's getParams sends that field. A logged-out user only gets the custom "not logged
        // in" toast.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SessionManager.isLoggedIn()) {
                    final HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                } else {
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Hosts the review list in main_fragment_review through the child fragment manager, so it
        // lives and dies with this fragment. replace drops any earlier child in that container.
        RoomListFragment profileFragment = new RoomListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_review, profileFragment).commit();


        // Created fresh before run() so that it holds only this listing's URLs. button2 is looked
        // up after run() starts, which works because Volley delivers the response later on the
        // main thread, and that is when button2 is made visible.
        ImageList = new ArrayList<>();
        run();

        button2=rootView.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ImageSliderActivity.class);
                i.putExtra("images", ImageList);
                startActivity(i);
            }
        });


        title = getArguments().getString("title");
        String image = getArguments().getString("image");
        String desc = getArguments().getString("desc");
        String available = getArguments().getString("available");
        // Normalises the separator so the split below works. For example, "Frames |
        // Lenses|Solutions" becomes "Frames|Lenses|Solutions", which gives three chips. Only a
        // single space on each side of a pipe is removed.
        available=available.replace(" | ", "|");
        contactno = getArguments().getString("contactno");
        String area = getArguments().getString("area");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        String holidays = getArguments().getString("holidays");
        address = getArguments().getString("address");
        String uploaderd = getArguments().getString("uploader");

        // location comes as "latitude'longitude"
        String location = getArguments().getString("location");
        // Splits on the apostrophe. For example, "12.97'77.59" gives latitude 12.97 and longitude
        // 77.59. A value with no apostrophe throws ArrayIndexOutOfBoundsException, and non-numeric
        // parts throw NumberFormatException, either of which stops onCreateView.
        String[] latlng = location.split("'");
        double latitude = Double.parseDouble(latlng[0]);
        double longitude = Double.parseDouble(latlng[1]);
        // Stores the point in AppData, where the map button checks it for null and reads it back
        // to build the map intent.
        AppData.setlatLng(new LatLng(latitude, longitude));

        description.setText(desc);

        // The title is stored with "%" in place of commas and is restored here. For example,
        // "Optics% Main Road" is shown as "Optics, Main Road".
        title1.setText(title.replace("%", ","));

        // Each piece becomes one ChipItem, in input order. An empty "available" string still
        // produces one chip with empty text, because split returns a single empty element.
        String[] availa = available.split("\\|");
        List<com.plumillonforge.android.chipview.Chip> chipitem = new ArrayList<>();
        for (String avail : availa) {
            chipitem.add(new ChipItem(avail));
        }

        availableChips.setChipLayoutRes(R.layout.custom_bg);
        availableChips.setChipBackgroundRes(R.drawable.catbg);
        availableChips.setChipList(chipitem);

        contactno1.setText(contactno);
        areaView.setText(area);
        timem11.setText(timem1);
        timem21.setText(timem2);
        holidaysView.setText(holidays);
        addressView.setText(address);
        uploadar.setText(uploaderd);

        gender=rootView.findViewById(R.id.gender);
        cate1=rootView.findViewById(R.id.cate);
        gender1=rootView.findViewById(R.id.gender1);
        cate2=rootView.findViewById(R.id.cate1);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>
                (getActivity(), R.layout.textview);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.textview);
        List<String> list = new ArrayList<String>();
        // Category entries. "--Category--" is a placeholder that the listener ignores, and "Show
        // All" clears the category filter. Any other entry is sent as the gen filter value exactly
        // as written.
        list.add("--Category--");
        list.add("Eyeglasses");
        list.add("Sunglasses");
        list.add("Contact Lenses");
        list.add("Show All");


        ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<String>
                (getActivity(), R.layout.textview);
        spinnerArrayAdapter1.setDropDownViewResource(R.layout.textview);
        List<String> list1 = new ArrayList<String>();
        // Shape and type entries. "--Shape/Type--" is the placeholder. The two "->...<-" lines are
        // group headers that the listener resets to position 0, so they can never become a filter.
        // "Show All" clears the shape filter.
        list1.add("--Shape/Type--");

        list1.add("->For Glasses<-");
        list1.add("Aviator");
        list1.add("Wayfarer");
        list1.add("Rectangle");
        list1.add("Oval");
        list1.add("Sports");
        list1.add("Rounders");
        list1.add("Clubmaster");
        list1.add("Cat-Eyed");

        list1.add("->For Contact Lens<-");
        list1.add("Daily Disposable");
        list1.add("Weekly Disposable");
        list1.add("Monthly Disposable");
        list1.add("Yearly Disposable");
        list1.add("Day & Night Lenses");
        list1.add("Toric");
        list1.add("Bifocal");
        list1.add("Coloured Lenses");
        list1.add("Show All");


        // Both category spinners get their own ItemSelectedListenerArea instance but share the
        // same adapter aa. A position therefore means the same entry in both, which the mirroring
        // in the listener relies on.
        gender.setOnItemSelectedListener(new ItemSelectedListenerArea());
        ArrayAdapter<String> aa = new ArrayAdapter<>(getActivity(), R.layout.textview,list);
        aa.setDropDownViewResource(R.layout.textview);
        gender.setAdapter(aa);
        gender1.setOnItemSelectedListener(new ItemSelectedListenerArea());
        gender1.setAdapter(aa);


        cate1.setOnItemSelectedListener(new ItemSelectedListenerArea2());

        ArrayAdapter<String> aa1 = new ArrayAdapter<>(getActivity(), R.layout.textview,list1);
        aa.setDropDownViewResource(R.layout.textview);
        // cate1 and cate2 share aa1, so mirroring a shape position between them always lands on
        // the same entry.
        cate1.setAdapter(aa1);
        cate2.setOnItemSelectedListener(new ItemSelectedListenerArea2());
        cate2.setAdapter(aa1);

        // setTextAlignment exists only from API 17. Centring is applied to gender and cate1 only,
        // not to their gender1 and cate2 copies.
        if(Build.VERSION.SDK_INT>=17) {
            gender.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            cate1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        ImageLoader imageLoader;
        // Gets the ImageLoader from the Singleton
        imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();

        // This portion of code initializes the Volley Network Image View
        // whose properties will be later on set
        imageLoader.get(image, ImageLoader.getImageListener(photoView,
                0, R.drawable.na));
        photoView.setImageUrl(image, imageLoader);

        // Long-press writes the currently displayed bitmap as a quality-100 JPEG to ListingHub/
        // under the external storage root. The file is named by the current epoch milliseconds, so
        // each save creates a new file. The permission is only checked here, never requested, and
        // a long press before the image has loaded (no bitmap shown yet) saves nothing.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Only a BitmapDrawable has a bitmap to write. While the placeholder or error
                    // drawable is showing, this may be null, and the method returns early without
                    // a toast.
                    Bitmap bitmap = photoView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) photoView.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }

                    FileOutputStream fos = null;
                    File root = Environment.getExternalStorageDirectory();
                    File myDir = new File (root.getAbsolutePath() + "/ListingHub");
                    // mkdirs returns false if the folder already exists. Its result is ignored,
                    // and the FileOutputStream below reports any real failure.
                    myDir.mkdirs();
                    // The name is the raw millisecond clock value, so a value of 1234 would give
                    // "1234.jpg". Two saves in the same millisecond would write to the same file.
                    String fname = String.format("%d.jpg", System.currentTimeMillis());
                    File file = new File (myDir, fname);
                    try {
                        fos = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // JPEG at quality 100, the highest setting. The compress result is not
                    // checked, so the success toast is shown regardless.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    try {
                        // Flush and close are wrapped separately so that close is still attempted
                        // if flush throws. Both errors are only printed, and the "Photo saved"
                        // toast still follows.
                        fos.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else {
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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

        // Writes the static MainActivity.back field. Nothing in this fragment reads it back.
        MainActivity.back=49;

        // Opens a full, unfiltered item list (empty gen and cate) in the activity's
        // main_fragment_container. It uses the parent fragment manager, adds rather than replaces,
        // and goes on the back stack, so Back returns to this screen.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Fragment profileFragment = new CarObjectsFragment();
                FragmentManager fragmentManager = getFragmentManager();
                Bundle args = new Bundle();
                args.putString("id", id);
                args.putString("gen", "");
                args.putString("cate", "");
                AppData.setpostid(id);
                profileFragment.setArguments(args);
                fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                        android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, profileFragment).addToBackStack(null).commit();
            }
        });

        // Shows the calling window first. Only "Call now" goes on to call1, which still needs the
        // CALL_PHONE permission, and "Exit" just dismisses the dialog.
        oncall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                alertDialog.setTitle("Calling Time");
                alertDialog.setIcon(android.R.drawable.ic_menu_call);

                alertDialog.setMessage("Please call between " + timem1 + " & " + timem2);
                alertDialog.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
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

        onmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a non-empty address and a stored LatLng. The map activity receives the
                // LatLng's toString() form as "locc" and the address as "add". A null static
                // address would throw here rather than show the "no data" toast.
                if (!getAddress().isEmpty() && AppData.getlatLng()!=null) {
                    Intent i = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle args = new Bundle();
                    args.putString("locc", AppData.getlatLng().toString());
                    args.putString("add", getAddress());
                    i.putExtras(args);
                    startActivity(i);
                } else {
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Switches to the info panel and sets detailsMode to 0. The sticky row and shadowtop are
        // hidden here explicitly, because the scroll listener stops handling them once detailsMode
        // is 0.
        oninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayout.setVisibility(View.VISIBLE);
                oncart.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                oninfo.setVisibility(View.GONE);
                View shadow=rootView.findViewById(R.id.shadow);
                LinearLayout btm= rootView.findViewById(R.id.btm);
                shadow.setVisibility(View.VISIBLE);
                btm.setVisibility(View.VISIBLE);
                shadow.bringToFront();
                btm.bringToFront();
                bottomButtons.setVisibility(View.GONE);
                View shadowtop = rootView.findViewById(R.id.shadowtop);
                shadowtop.setVisibility(View.GONE);
                LinearLayout tbtm= rootView.findViewById(R.id.bt);
                tbtm.setVisibility(View.GONE);
                detailsMode=0;
            }
        });
        // Switches back to the item list and sets detailsMode to 1. shadowtop and bt are not
        // touched here; the next scroll event sets them again from the row's position.
        oncart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameLayout.setVisibility(View.VISIBLE);
                oninfo.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                oncart.setVisibility(View.GONE);
                View shadow=rootView.findViewById(R.id.shadow);
                LinearLayout btm=rootView.findViewById(R.id.btm);
                shadow.setVisibility(View.VISIBLE);
                btm.setVisibility(View.VISIBLE);
                shadow.bringToFront();
                btm.bringToFront();
                bottomButtons.setVisibility(View.VISIBLE);
                detailsMode=1;
            }
        });

        // When MainActivity.d_proid is "0", a shared progress dialog left open in AppData is
        // closed 500 ms after view creation. The field is cleared whether or not the dialog was
        // showing, so later code finds no dialog.
        if (MainActivity.d_proid.equals("0")) {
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
        }

        // Both filters start empty, so the first item list shows everything, the same as picking
        // "Show All" in both spinners.
        catemain="";
        genmain="";

        changefragment(genmain,catemain);


        return rootView;
    }


    /**
     * Rebuilds the item list for the given filters. It stores them in AppData and replaces
     * whatever CarObjectsFragment is in main_fragment_container2. For example, gen "Sunglasses"
     * and cate "" give a list filtered by category only.
     */
    private void changefragment(String gen,String cate){

        Fragment profileFragment = new CarObjectsFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("gen", gen);
        args.putString("cate", cate);
        AppData.setpostid(id);
        AppData.setpostGarmgen(gen);
        AppData.setpostGarmcate(cate);
        profileFragment.setArguments(args);
        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container2, profileFragment).commit();

    }



    private OnFragmentInteractionListener mListener;

    /**
     * Callback contract for the host. Events only reach it through onButtonPressed while mListener
     * is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Forwards uri to mListener and does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }



    /**
     * Fetches the gallery URLs. The response must be a JSON array of objects, each with a "url"
     * string. An element that fails to parse is skipped on its own, and a body that is not an
     * array is only logged, which leaves ImageList empty.
     */
    private void run() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","12"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);
                try {
                    JSONArray array  = new JSONArray(response);

                    for(int i = 0; i<array.length(); i++){
                        try {
                            JSONObject obj = array.getJSONObject(i);
                            ImageList.add(obj.getString("url"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    // Checks the array length, not the number of URLs added. An array whose
                    // elements all lacked "url" still shows the button, which then opens the
                    // slider with an empty list.
                    if (array.length()!=0) {
                        button2.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The toast needs an attached activity. The empty catch swallows failures such as
                // getActivity() returning null after the fragment has left the screen.
                try {
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {

                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                // Hashtable rejects null values. A null sha, catid or id therefore throws
                // NullPointerException while Volley builds the request body, instead of sending an
                // empty field.
                Map<String, String> params = new Hashtable<>();


                //Adding parameters to request
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);


                //returning parameter
                return params;
            }
        };
        // On API 19 and lower, the security provider is updated through Play services first. If
        // Play services can't do that, the method returns without sending. A HurlStack with
        // TLSSocketFactory is then used, falling back to a plain HurlStack if the socket factory
        // can't be built.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            //HURL STACK FOR TLS1.2
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            //END HURL STACK FOR TLS1.2
            //Creating a Request Queue
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            //Creating a Request Queue
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        //Adding request to the queue
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        requestQueue.add(RequestOfJSonArray);
    }


    /**
     * Fetches the rating summary. The response is a JSON array whose objects carry "avg" and
     * "total". rate() is called once per element, so with several elements the last one decides
     * what is shown, and an element that fails to parse re-applies the previous values.
     */
    private void runrate() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","16"),new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);
                try {
                    JSONArray array  = new JSONArray(response);

                    for(int i = 0; i<array.length(); i++){
                        try {
                            JSONObject obj = array.getJSONObject(i);
                            avg=obj.getString("avg");

                            tot=obj.getString("total");

                        } catch (JSONException e1) {
                            e1.printStackTrace();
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
                // Returns early when the fragment is detached, because building the toast needs
                // the activity.
                if (getActivity() == null) return;
                View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new Hashtable<>();


                //Adding parameters to request
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);


                //returning parameter
                return params;
            }
        };
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            //HURL STACK FOR TLS1.2
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            //END HURL STACK FOR TLS1.2
            //Creating a Request Queue
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            //Creating a Request Queue
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        //Adding request to the queue
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        requestQueue.add(RequestOfJSonArray);
    }


    private RequestQueue requestQueue4;
    /**
     * Submits one review: the star count rat, the label titler chosen in onPositiveButtonClicked,
     * the comment com and the email cached by the rate button. Success is detected by the
     * substring "success" anywhere in the response body.
     */
    private void ratenow(final int rat, final String com) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","14"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response that arrives after the fragment has detached is dropped,
                        // since both toasts need the activity.
                        if (getActivity() == null) return;
                        if (response.contains("success")) {

                            View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Review added!!");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();

                        } else {
                            View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Error in submitting review");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText(R.string.nonet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new Hashtable<>();


                //Adding parameters to request
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);

                // The star count is sent as a decimal string, so 4 becomes "4". titler and email
                // must be non-null here, because Hashtable rejects null values.
                params.put("rate", String.valueOf(rat));
                params.put("title", titler);
                params.put("comm", com);
                params.put("email", email);

                //returning parameter

                return params;
            }
        };


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            //HURL STACK FOR TLS1.2
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            //END HURL STACK FOR TLS1.2
            //Creating a Request Queue
            if (requestQueue4 == null) {
                requestQueue4 = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            //Creating a Request Queue
            if (requestQueue4 == null) {
                requestQueue4 = Volley.newRequestQueue(getActivity());
            }
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        requestQueue4.add(stringRequest);
    }


    /**
     * Turns the avg and tot strings from runrate() into the rating bar, the "(n)" count and the
     * visibility of rev. A null or "null" avg means no rating arrived, so it shows 0 stars and
     * hides rev. A numeric avg such as "3.67" with tot "12" draws 3.67 stars and "(12)". Any other
     * non-numeric avg makes Float.valueOf throw NumberFormatException.
     */
    private void rate(){
        if (avg!=null) {
        // The "null" check comes first so that the string "null" never reaches Float.valueOf. An
        // average of "0.00" parses to 0 and takes the same path: zero stars, with rev hidden.
        if (avg.contains("null") || Float.valueOf(avg)==0){
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        } else {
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
     * Written by the rate button and by the getParams of like and islike. ratenow reads whichever
     * value was stored last.
     */
    private  String email;

    private int ratingRequestCode;


    /**
     * The label matching the chosen star count. It is set in onPositiveButtonClicked just before
     * ratenow sends it as "title".
     */
    private  String titler;
    /**
     * The five note descriptions map to stars 1 to 5 and must match the switch in
     * onPositiveButtonClicked. setTargetFragment routes the button callbacks to this fragment
     * through RatingDialogListener, and ratingRequestCode is never assigned, so it is always 0.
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
     * Cancel sends nothing and leaves the fragment's state unchanged.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Receives the star count i and the comment s. A null or empty comment shows a toast and
     * reopens the dialog, so a rating can't be sent without text. For example, 4 stars with "Nice"
     * sets titler to "Very Good" and calls ratenow(4, "Nice").
     */
    @Override
    public void onPositiveButtonClicked(int i, String s) {
        if(s!=null) {
            if (!s.isEmpty()) {
                // The labels match the note descriptions in ratedialog. A count outside 1 to 5
                // leaves titler with whatever it held before, which is null on the first
                // submission.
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
                ratenow(i, s);
            } else {
                View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                ratedialog();
            }
        } else {
            View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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
     * Later sends nothing, like Cancel.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Builds a direct ACTION_CALL for the given number, for example "tel:9876543210". It starts
     * the call only when CALL_PHONE is already granted; otherwise it shows a toast.
     */
    void call1(String opnum)
    {
        Intent i = new Intent(Intent.ACTION_CALL);
        i.setData(Uri.parse("tel:" + opnum));


        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            View layout = getLayoutInflater().inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Permission not Granted!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } else {
            startActivity(i);
        }
    }

    /**
     * Handles both category spinners. The placeholder at position 0 is ignored, so the selection
     * reported when the adapter is first attached does not reload the list. "Show All" sends an
     * empty gen, and any other entry is sent as the gen filter with the current shape filter kept.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if(!parent.getItemAtPosition(position).toString().equals("--Category--")) {
                if (parent.getItemAtPosition(position).toString().equals("Show All")) {
                    genmain = "";
                    changefragment(genmain, catemain);
                } else {
                    genmain = parent.getItemAtPosition(position).toString();
                    changefragment(genmain, catemain);
                }
            }

            // Mirrors the position onto both copies, so the top and sticky pickers always show the
            // same category.
            gender1.setSelection(position);
            gender.setSelection(position);

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Handles both shape spinners. Placeholder and header entries never change catemain. "Show
     * All" clears it, and a real shape such as "Oval" at position 6 sets catemain to "Oval",
     * reloads the list and puts both spinners on position 6.
     */
    private class ItemSelectedListenerArea2 implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            if(parent.getItemAtPosition(position).toString().equals("--Shape/Type--")) {
                cate2.setSelection(position);
                cate1.setSelection(position);
            } else if (parent.getItemAtPosition(position).toString().equals("Show All")) {
                catemain ="";
                changefragment(genmain, catemain);
                cate2.setSelection(position);
                cate1.setSelection(position);
            } else if (parent.getItemAtPosition(position).toString().equals("->For Glasses<-")){
                // A group header is not a valid choice. Both spinners jump back to the placeholder
                // at position 0, and the placeholder branch then handles the resulting event
                // without reloading.
                cate1.setSelection(0,true);
                cate2.setSelection(0,true);
            } else if (parent.getItemAtPosition(position).toString().equals("->For Contact Lens<-")){
                cate1.setSelection(0,true);
                cate2.setSelection(0,true);
            } else {
                catemain=parent.getItemAtPosition(position).toString();
                changefragment(genmain, catemain);
                cate2.setSelection(position);
                cate1.setSelection(position);
            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Sends like ("1") or unlike ("0") for this listing. The email is read from the session when
     * the request is built, not when the button is tapped. A failed request shows
     * "Like not updated", and a body containing "success" produces a toast.
     */
    private void like(final String t){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        if (response.contains("success")){
                            Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {

                // Reads the email through the application context. getParams runs when Volley
                // builds the request, which may be after this fragment has detached.
                SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());

                final HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<>();

                //Adding parameters to request
                params.put("sha", AppData.getsha());
                // The like endpoints name their fields cat_id and ad_id, unlike catid and id in
                // the other requests.
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                params.put("is_like", t);

                //returning parameter
                return params;
            }
        };


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            //HURL STACK FOR TLS1.2
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            //END HURL STACK FOR TLS1.2
            //Creating a Request Queue
            if (requestQueue4 == null) {
                requestQueue4 = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            //Creating a Request Queue
            if (requestQueue4 == null) {
                requestQueue4 = Volley.newRequestQueue(getActivity());
            }
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        requestQueue4.add(stringRequest);

    }


    /**
     * Reads the saved like state for this user and listing. Only a "like_status" of "1" changes
     * the button, to liked. Any other value leaves it as it is, a missing key is only logged, and
     * network errors are ignored.
     */
    private void islike(){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response is expected as a single JSON object, unlike the arrays
                            // returned by run and runrate.
                            JSONObject obj = new JSONObject(response);

                            if (obj.getString("like_status").equals("1")){
                                likeButton.setLiked(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {

                SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());

                final HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<>();

                //Adding parameters to request
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);

                //returning parameter
                return params;
            }
        };


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            //HURL STACK FOR TLS1.2
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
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
            //END HURL STACK FOR TLS1.2
            //Creating a Request Queue
            if (requestQueue4 == null) {
                requestQueue4 = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            //Creating a Request Queue
            if (requestQueue4 == null) {
                requestQueue4 = Volley.newRequestQueue(getActivity());
            }
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                1f));
        requestQueue4.add(stringRequest);

    }

    /**
     * Stops both queues' dispatchers so that pending requests stop being processed, then drops the
     * references. A later request from this instance would build a new queue.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        if (requestQueue4 != null) {
            requestQueue4.stop();
            requestQueue4 = null;
        }
        super.onDestroy();
    }
}
