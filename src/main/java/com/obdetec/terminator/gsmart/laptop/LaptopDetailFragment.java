/*
 * Shows the detail screen for one laptop listing and lets the user filter, rate, like, call, map
 * and share it. onCreateView reads the listing's fields from the arguments bundle and fills the
 * views, and it also writes catid, id and the location into AppData for other screens to read. It
 * then starts network requests for the photo list, the rating summary and, when logged in, the
 * like status. All requests share one lazily built Volley queue, which onDestroy stops. A filter
 * dialog built by filteradd keeps its spinner choices in fields, and changefragment passes them to
 * a CarListFragment shown inside this screen.
 */
package com.obdetec.terminator.gsmart.laptop;

import android.Manifest;
import android.content.Context;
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
import com.obdetec.terminator.gsmart.carlist4.CarListFragment;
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
 * Acts as the listener for the rating dialog. The hard1, ram1, brand1, graph1 and proce1 strings
 * and the matching *Pos indexes live across filter dialogs so that a rebuilt dialog reopens with
 * the user's last choices.
 */
public class LaptopDetailFragment extends  Fragment implements RatingDialogListener{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private String title;
    private String titler;
    /**
     * Current filter values picked in the spinners. An empty string means "no filter" for that
     * field, and it is what changefragment receives after Clear All or Show All.
     */
    private String hard1;
    private String ram1;
    private String graph1;
    private String proce1;
    private String brands;
    /**
     * Calling window shown on screen and quoted in the call dialog's message. Both come straight
     * from the arguments bundle and are not checked.
     */
    private String timem1;
    private String timem2;
    private LinearLayout linearLayout;
    private LinearLayout btbt;
    private FrameLayout frameLayout;
    private ScrollView scrollView;
    private FloatingActionButton fab;
    /**
     * Used only by the rate button to read the logged-in user's email. like and islike build their
     * own SessionManager on the application context instead.
     */
    private com.obdetec.terminator.gsmart.user.SessionManager session;
    /**
     * One queue shared by run, runrate, ratenow, like and islike. Whichever method runs first
     * creates it, and later callers reuse it; onDestroy stops it.
     */
    RequestQueue requestQueue;
    Button show;
    private Button rate11;
    private RatingBar bar;
    private TextView total, rev11;
    String catid;
    String contactno;
    private Spinner harddisk, ram, processor, graphic,brand;
    /**
     * Reassigned by both run and runrate. The field only holds the most recent request, and each
     * one is already in the queue by the time the next replaces it.
     */
    StringRequest RequestOfJSonArray;
    private Button filt, filt1;
    private String brand1;
    private NetworkImageView photoView;
    private TextView title1;
    /**
     * Filled from the session before the rating dialog opens, and again each time like or islike
     * build their parameters. ratenow sends whatever value it holds at that moment.
     */
    private String email;
    private LikeButton likeButton;
    private View alertv;
    /**
     * Raw strings from the rating summary response. rate() reads them and handles null, "null" and
     * "0" as no rating.
     */
    private String tot;
    private String avg;
    /**
     * Left at the int default of 0 here and passed as the request code when the rating dialog is
     * tied back to this fragment.
     */
    private int ratingRequestCode;

    private View rootView;
    /**
     * Static, so it is shared by every instance. The listing whose onCreateView ran last decides
     * what getAddress returns, including to the map button of an older instance.
     */
    private static String address1;
    /**
     * Sticky header flag read by the scroll listeners. 1 means the list view is active and the
     * header may dock at the top; 0 (set by the info button) turns that logic off.
     */
    int i = 1;
    /**
     * Spinner positions matching the filter strings above. filteradd restores them with
     * setSelection, so a rebuilt dialog shows the previous choices. Clear All resets them to 0,
     * which is the header row of each spinner.
     */
    private int harddiskPos = 0;
    private int processorPos = 0;
    private int ramPos = 0;
    private int brandPos = 0;
    private int graphicPos = 0;
    /**
     * Listing id and category id copied from the arguments. They go into the share link, every
     * request body and the CarListFragment arguments.
     */
    String id, laptopno;
    /**
     * Returns the address of the listing last opened by any instance, because address1 is static.
     * It can be null before any onCreateView has run.
     */
    public static String getAddress() {
        return address1;
    }

    public LaptopDetailFragment() {
    }
    /**
     * Stores param1 and param2 under their own keys. onCreateView does not read them; it expects
     * keys such as "catid", "id", "title" and "location" in the same arguments bundle, so a caller
     * must add those too.
     */
    public static LaptopDetailFragment newInstance(String param1, String param2) {
        LaptopDetailFragment fragment = new LaptopDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here, but onCreateView calls getArguments() without a null check,
        // so the fragment still needs a bundle to open its view.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the whole screen in one pass. It inflates the layout, prepares the filter view,
        // wires the like, scroll and button listeners, and starts the rating request. It then
        // attaches the child list, starts the photo request, fills the text and chip views from
        // the arguments, and finally shows the unfiltered CarListFragment. The order matters in
        // places: ImageList must exist before run() is called, and catid and id must be read
        // before the request parameters are built.
        rootView = inflater.inflate(R.layout.fragment_single_laptop, container, false);
        // Inflates the filter layout right away so that alertv and the spinners exist before a
        // filter button is pressed. The first dialog uses this view as it is.
        filteradd();
        //initialize
        ImageButton btncall, btngps, btninfo, btnmain;
        title1 = (TextView) rootView.findViewById(R.id.laptop_title);
        btbt = (LinearLayout) rootView.findViewById(R.id.btbt);
        filt = (Button) rootView.findViewById(R.id.filter);
        filt1 = (Button) rootView.findViewById(R.id.filter1);
        ChipView chipproducts = (ChipView) rootView.findViewById(R.id.laptop_products);
        ChipView chiptype = (ChipView) rootView.findViewById(R.id.laptop_type);
        TextView phoneno = (TextView) rootView.findViewById(R.id.laptop_contactno);
        TextView area_text = (TextView) rootView.findViewById(R.id.laptop_area);
        TextView timm1 = (TextView) rootView.findViewById(R.id.laptop_timem1);
        TextView timm2 = (TextView) rootView.findViewById(R.id.laptop_timem2);

        ChipView chipbrands = (ChipView) rootView.findViewById(R.id.laptop_brands);
        TextView holidays = (TextView) rootView.findViewById(R.id.laptop_holidays);
        TextView text_desc = (TextView) rootView.findViewById(R.id.laptop_desc);
        TextView address = (TextView) rootView.findViewById(R.id.laptop_address);
        TextView uploader = (TextView) rootView.findViewById(R.id.laptop_uploader);
        photoView = (NetworkImageView) rootView.findViewById(R.id.VolleyImageViewlaptop);

        LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.ll_like);

        btncall = (ImageButton) rootView.findViewById(R.id.btnoncall);
        btngps = (ImageButton) rootView.findViewById(R.id.btnonmap);
        btninfo = (ImageButton) rootView.findViewById(R.id.btnoninfo);
        btnmain = (ImageButton) rootView.findViewById(R.id.btnoncart);
        // The like row, the shadow and the like button are raised above their siblings, so they
        // stay visible and clickable where they overlap the photo.
        ll.bringToFront();

        View shadowbtn = rootView.findViewById(R.id.shadow);
        shadowbtn.bringToFront();
        likeButton = (LikeButton) rootView.findViewById(R.id.like);
        likeButton = (LikeButton) rootView.findViewById(R.id.like);
        likeButton.bringToFront();
        // Both callbacks act only for a logged-in user. Otherwise they show a toast and flip the
        // button back, so the visible state matches what was sent, which is nothing.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
               if(SessionManager.isLoggedIn()) {
                   like("1");
               }
               else
               {
                   Toast.makeText(getActivity(),"You are not Logged-in",Toast.LENGTH_SHORT).show();
                   // Undoes the toggle the user just made, because nothing is sent to the server
                   // when the user is not logged in.
                   likeButton.setLiked(false);
               }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if(SessionManager.isLoggedIn()) {
                   like("0");
                }
                else
                {
                    Toast.makeText(getActivity(),"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });
        // Asks the server for the saved like state only when logged in. islike can only turn the
        // button on, so a not-liked listing keeps the default off state.
        if(SessionManager.isLoggedIn()){
            islike();
        }
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll);
        scrollView.isSmoothScrollingEnabled();
        frameLayout = (FrameLayout) rootView.findViewById(R.id.main_fragment_container2);
        linearLayout = (LinearLayout) rootView.findViewById(R.id.info);
        show = (Button) rootView.findViewById(R.id.show);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Scrolls back to the scroll view's own top offset. Seen from inside the scroll view this
        // value is taken as the top position.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollView.smoothScrollTo(0, scrollView.getTop());
            }
        });
        // API 23 and later get View.OnScrollChangeListener, which passes the new scroll offset as
        // scrollY. Older versions use the view tree's scroll-changed callback and read getScrollY
        // themselves. Both branches run the same visibility rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At the top position the bottom action bar and its shadow show and the
                    // jump-to-top button hides. At the bottom position only the button hides.
                    // Anywhere else the bar hides and the button shows.
                    if (v.getTop() == scrollY) {
                        View shadow = rootView.findViewById(R.id.shadow);
                        LinearLayout btm = (LinearLayout) rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.VISIBLE);
                        btm.setVisibility(View.VISIBLE);
                        shadow.bringToFront();
                        btm.bringToFront();
                        fab.setVisibility(View.GONE);
                    }
                    else if (v.getBottom() == scrollY) {
                        // At the bottom position the bar and shadow keep whatever visibility they
                        // had before. Only the button is hidden.
                        fab.setVisibility(View.GONE);
                    }
                    else {
                        // Mid-scroll the action bar gets out of the way and the floating button is
                        // offered for getting back to the top.
                        View shadow = rootView.findViewById(R.id.shadow);
                        LinearLayout btm = (LinearLayout) rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.GONE);
                        btm.setVisibility(View.GONE);
                        fab.setVisibility(View.VISIBLE);
                    }
                    // Docking only applies while the list view is active (i == 1). In info mode
                    // btninfo has already hidden both header copies.
                    if(i ==1) {
                        // Once the scroll offset reaches the in-page header's top, the in-page
                        // header is swapped for the pinned copy bt and its shadow. For example,
                        // with btbt.getTop() at 600, a scrollY of 650 shows bt, and scrolling back
                        // to 550 restores btbt.
                        if (btbt.getTop() <= scrollY) {
                            View shadow = rootView.findViewById(R.id.shadowtop);
                            shadow.setVisibility(View.VISIBLE);
                            LinearLayout bt = (LinearLayout) rootView.findViewById(R.id.bt);
                            bt.setVisibility(View.VISIBLE);
                            bt.bringToFront();
                            shadow.bringToFront();

                            btbt.setVisibility(View.GONE);
                        } else if (btbt.getTop() > scrollY) {
                            // Scrolled above the header's position, the in-page header comes back
                            // and the pinned copy and its shadow are hidden.
                            btbt.setVisibility(View.VISIBLE);
                            View shadow = rootView.findViewById(R.id.shadowtop);
                            shadow.setVisibility(View.GONE);
                            LinearLayout bt = (LinearLayout) rootView.findViewById(R.id.bt);
                            bt.setVisibility(View.GONE);
                        }
                    }
                }
            });
        else {
            // Same rules as the listener above. This callback has no arguments, so it reads the
            // offset from scrollView.getScrollY().
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (scrollView.getTop() == scrollView.getScrollY()) {
                        View shadow = rootView.findViewById(R.id.shadow);
                        LinearLayout btm = (LinearLayout) rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.VISIBLE);
                        btm.setVisibility(View.VISIBLE);
                        shadow.bringToFront();
                        btm.bringToFront();
                        fab.setVisibility(View.GONE);
                    }
                    else if (scrollView.getBottom() == scrollView.getScrollY()) {
                        fab.setVisibility(View.GONE);
                    }
                    else {
                        View shadow = rootView.findViewById(R.id.shadow);
                        LinearLayout btm = (LinearLayout) rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.GONE);
                        btm.setVisibility(View.GONE);
                        fab.setVisibility(View.VISIBLE);
                    }
                    if(i ==1) {
                        if (btbt.getTop() <= scrollView.getScrollY()) {
                            View shadow = rootView.findViewById(R.id.shadowtop);
                            shadow.setVisibility(View.VISIBLE);
                            LinearLayout bt = (LinearLayout) rootView.findViewById(R.id.bt);
                            bt.setVisibility(View.VISIBLE);
                            bt.bringToFront();
                            shadow.bringToFront();

                            btbt.setVisibility(View.GONE);
                        } else if (btbt.getTop() > scrollView.getScrollY()) {
                            btbt.setVisibility(View.VISIBLE);
                            View shadow = rootView.findViewById(R.id.shadowtop);
                            shadow.setVisibility(View.GONE);
                            LinearLayout bt = (LinearLayout) rootView.findViewById(R.id.bt);
                            bt.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        // Sets the start state before any scroll event arrives: the bottom action bar and shadow
        // are drawn above the content.
        View shadow = rootView.findViewById(R.id.shadow);
        LinearLayout btm = (LinearLayout) rootView.findViewById(R.id.btm);
        shadow.bringToFront();
        btm.bringToFront();
        show = (Button) rootView.findViewById(R.id.show);

        // Both keys are expected in the arguments. They feed the share link, every request body
        // and the AppData copies below.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        Button shar = (Button) rootView.findViewById(R.id.sharethis);
        shar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the listing's public link from catid and id, and hands it to any app that
                // accepts plain text through the system share chooser.
                String shareal = "https://www.marketplace.example" + "/ads/viewAds/" + catid + "/" + id + "/2";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at Marketplace: " + shareal);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        // Only the rate button uses this SessionManager to look up the user's email.
        session = new com.obdetec.terminator.gsmart.user.SessionManager(getActivity());
        // Publishes this listing's ids through AppData so that other screens, such as the child
        // list fragments, can read them.
        AppData.settcatid(catid);
        AppData.settid(id);
        total = (TextView) rootView.findViewById(R.id.totalR);
        rev11 = (TextView) rootView.findViewById(R.id.rev);
        rate11 = (Button) rootView.findViewById(R.id.ratenow);
        bar = (RatingBar) rootView.findViewById(R.id.rate);
        // With a maximum of 5 and a step of 0.01, a fractional average such as 3.75 is drawn as a
        // partial star and not rounded to a half.
        bar.setMax(5);
        bar.setStepSize(0.01f);
        // Starts the rating summary request. Its response fills bar, total and rev11 through
        // rate(), so those views must be looked up before this call.
        runrate();
        // A logged-in user's email is read before the dialog opens, because ratenow sends it with
        // the rating. A logged-out user only sees the custom "not logged in" toast.
        rate11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SessionManager.isLoggedIn()) {
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // Hosts a RoomListFragment in its own container through the child fragment manager, so it
        // lives and dies with this fragment.
        RoomListFragment fragment = new RoomListFragment();
        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_review, fragment).commit();
        // Must be created before run(), because the photo response appends each URL to this list.
        // The image button passes the same list to the slider.
        ImageList = new ArrayList<>();
        run();
        button2 = (Button) rootView.findViewById(R.id.mi);
        // Stays hidden until run() gets at least one photo URL back. The response is delivered
        // later on the main thread, after button2 has been assigned here.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent imafi=new Intent(getActivity(),ImageSliderActivity.class);
                imafi.putExtra("images",ImageList);
                startActivity(imafi);
            }
        });
        String title = getArguments().getString("title");
        String image = getArguments().getString("image");
        String desc = getArguments().getString("desc");
        // " | " is shortened to "|" so that the later split leaves no spaces around items. These
        // three keys must be present, because replace is called on them directly.
        String products = getArguments().getString("products").replace(" | ", "|");
        String type = getArguments().getString("type").replace(" | ", "|");
        contactno = getArguments().getString("contactno");
        String area = getArguments().getString("area");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");

        brands = getArguments().getString("brands").replace(" | ", "|");
        String holiday = getArguments().getString("holidays");
        // Stored in the static field, which makes it the value getAddress returns to the map
        // button here and to any other caller.
        address1 = getArguments().getString("address");
        String uploaders = getArguments().getString("uploader");
        String localation = getArguments().getString("location");
        // The location arrives as latitude and longitude joined by a single quote. For example,
        // "12.97'77.59" gives lat 12.97 and long1 77.59. A string without the quote, or with a
        // part that is not a number, throws before the views are filled.
        String[] parts = localation.split("'");
        double lat=Double.parseDouble(parts[0]);
        double long1=Double.parseDouble(parts[1]);
        AppData.setlatLng(new LatLng(lat,long1));
        text_desc.setText(desc);
        // Commas in the title arrive encoded as "%", so for example "Laptop% 8 GB" is shown as
        // "Laptop, 8 GB".
        title = title.replace("%", ",");
        title1.setText(title);
        // split takes a regex, so the pipe is escaped to match a literal "|". For example,
        // "SSD|Touch" gives two chips, "SSD" and "Touch". The type and brand chips below are built
        // the same way.
        String[] spritems = products.split("\\|");

        List<Chip> ChipListPro = new ArrayList<>();
        for (String spritem : spritems
        ) {
            ChipListPro.add(new ChipItem(spritem));
        }
        chipproducts.setChipLayoutRes(R.layout.custom_bg);
        chipproducts.setChipBackgroundRes(R.drawable.catbg);
        chipproducts.setChipList(ChipListPro);

        String[] spriitems = type.split("\\|");

        List<Chip> ChipListTyp = new ArrayList<>();
        for (String spritem : spriitems
        ) {
            ChipListTyp.add(new ChipItem(spritem));
        }
        chiptype.setChipLayoutRes(R.layout.custom_bg);
        chiptype.setChipBackgroundRes(R.drawable.catbg);
        chiptype.setChipList(ChipListTyp);

        phoneno.setText(contactno);
        area_text.setText(area);
        timm1.setText(timem1);
        timm2.setText(timem2);

        String[] sppritems = brands.split("\\|");
        List<Chip> ChipListBrands = new ArrayList<>();
        for (String spritem : sppritems
        ) {
            ChipListBrands.add(new ChipItem(spritem));
        }
        chipbrands.setChipLayoutRes(R.layout.custom_bg);
        chipbrands.setChipBackgroundRes(R.drawable.catbg);
        chipbrands.setChipList(ChipListBrands);

        holidays.setText(holiday);
        address.setText(address1);
        uploader.setText(uploaders);
        // The shared Volley image loader fetches the photo. Its listener shows R.drawable.na on
        // error, and setImageUrl then binds the URL to the NetworkImageView.
        ImageLoader mImageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        mImageLoader.get(image, ImageLoader.getImageListener(photoView,
                0, R.drawable.na));
        photoView.setImageUrl(image,mImageLoader);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press saves the displayed bitmap as a JPEG at quality 100 into a
                // "Marketplace" folder under external storage. Before the image has loaded the view
                // holds no bitmap, and nothing is saved.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Only a BitmapDrawable holds a bitmap that can be written out. A placeholder
                    // or any other drawable yields null, and nothing is saved.
                    Bitmap bitmap = photoView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) photoView.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outputStream = null;
                    // mkdirs creates the folder the first time and does nothing if it already
                    // exists. Its result is not checked, so a folder that cannot be created shows
                    // up as the FileNotFoundException below.
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/Marketplace");
                    dir.mkdirs();
                    // Naming the file by the current time in milliseconds gives each save its own
                    // name, so a second long press adds a new file instead of replacing the first.
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outputStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Writes the bitmap as JPEG at quality 100. flush and close each have their
                    // own try so that a flush failure still lets close run.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    try {
                        outputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The "saved" toast shows once close has returned, even if flush or close
                    // threw and only logged.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                else{
                    // The WRITE_EXTERNAL_STORAGE permission is checked here but never requested,
                    // so without it the user only sees this toast.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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

        // Static, so this value stays in MainActivity after this fragment is gone, until another
        // screen overwrites it.
        MainActivity.back = 27;

        // Shows the seller's calling window before dialling. "Call now" goes through call(), which
        // checks the CALL_PHONE permission first.
        btncall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                alertDialog.setTitle("Calling Time");
                alertDialog.setIcon(android.R.drawable.ic_menu_call);
                alertDialog.setMessage("Please call between " + timem1 + " & " + timem2);
                alertDialog.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        call(contactno);
                    }
                });
                alertDialog.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });

        // Unlike changefragment, this adds the CarListFragment to the activity's container through
        // the parent manager and puts it on the back stack, so Back returns here. No filter values
        // are passed.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new CarListFragment();
                FragmentManager fm = getFragmentManager();
                Bundle bun = new Bundle();
                bun.putString("id", id);
                AppData.setpostid(id);
                fragment.setArguments(bun);
                fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                        android.R.animator.fade_in, android.R.animator.fade_out).add(R.id.main_fragment_container, fragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
        btngps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAddress() must not be null here, since isEmpty is called on it directly. An
                // empty address or a missing AppData location shows the no-data toast instead of
                // opening the map.
                if (LaptopDetailFragment.getAddress().isEmpty() || AppData.getlatLng()==null) {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else {
                    Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle bundles = new Bundle();
                    LatLng lll=AppData.getlatLng();
                    // The map screen gets the location as LatLng's string form under "locc", plus
                    // the address text under "add".
                    bundles.putString("locc",lll.toString());
                    bundles.putString("add",LaptopDetailFragment.getAddress());
                    intent.putExtras(bundles);
                    startActivity(intent);
                }
            }
        });
        // Switches to info mode. The info layout replaces the embedded list, both copies of the
        // list header are hidden, and i = 0 stops the scroll listeners from bringing the header
        // back.
        btninfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.setVisibility(View.VISIBLE);
                btnmain.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                btninfo.setVisibility(View.GONE);
                View shadow = rootView.findViewById(R.id.shadow);
                LinearLayout btm = (LinearLayout) rootView.findViewById(R.id.btm);
                shadow.setVisibility(View.VISIBLE);
                btm.setVisibility(View.VISIBLE);
                shadow.bringToFront();
                btm.bringToFront();


                btbt.setVisibility(View.GONE);
                View shadowtop = rootView.findViewById(R.id.shadowtop);
                shadowtop.setVisibility(View.GONE);
                LinearLayout bt = (LinearLayout) rootView.findViewById(R.id.bt);
                bt.setVisibility(View.GONE);
                // Must be reset together with the views above. If i stayed 1, the next scroll
                // event would show the pinned header again over the info view.
                i=0;

            }
        });
        // Returns to list mode. The embedded list and btninfo come back, the in-page header is
        // shown again, and the scroll listeners' docking logic is turned back on.
        btnmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 frameLayout.setVisibility(View.VISIBLE);
                btninfo.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                btnmain.setVisibility(View.GONE);
                View shadow = rootView.findViewById(R.id.shadow);
                LinearLayout btm = (LinearLayout) rootView.findViewById(R.id.btm);
                shadow.setVisibility(View.VISIBLE);
                btm.setVisibility(View.VISIBLE);
                shadow.bringToFront();
                btm.bringToFront();

                btbt.setVisibility(View.VISIBLE);
                // Turns header docking back on. The pinned copy bt stays hidden until the next
                // scroll event passes btbt's top.
                i=1;
            }
        });

        // Opens the filter dialog. Starting from the second opening, a fresh view is inflated so
        // that the dialog never reuses a view already attached to an earlier dialog. The positions
        // saved in the fields put the spinners back where the user left them.
        filt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                // The first press uses the view inflated in onCreateView. From then on alertv is
                // non-null, so every later press builds a new one.
                if(alertv != null) {
                    alertv = null;
                    filteradd();
                }
                dialogBuilder.setView(alertv);
                dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Applies whatever the spinner listeners last stored in the filter fields. The
                // dialog closes on its own after a button press.
                dialogBuilder.setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                                changefragment(hard1,ram1,brand1,graph1,proce1);
                    }
                });
                dialogBuilder.setNeutralButton("Clear All", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears both the values and the saved positions, so the next dialog opens
                        // on the header rows, and reloads the list with no filter.
                        hard1=ram1=brand1=graph1=proce1="";
                        harddiskPos = processorPos = ramPos = brandPos = graphicPos=0;
                        changefragment(hard1,ram1,brand1,graph1,proce1);
                        dialog.dismiss();
                    }
                });
                dialogBuilder.show();
            }
        });
        // A second filter button with the same dialog and the same shared state, so both buttons
        // always show and change the same choices.
        filt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                if(alertv != null) {
                    alertv = null;
                    filteradd();
                }
                dialogBuilder.setView(alertv);
                dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialogBuilder.setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                                changefragment(hard1,ram1,brand1,graph1,proce1);
                    }
                });
                dialogBuilder.setNeutralButton("Clear All", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hard1=ram1=brand1=graph1=proce1="";
                        harddiskPos = processorPos = ramPos = brandPos = graphicPos=0;
                        changefragment(hard1,ram1,brand1,graph1,proce1);
                        dialog.dismiss();
                    }
                });
                dialogBuilder.show();
            }
        });
        // When MainActivity.d_proid is "0", the shared progress dialog is dismissed half a second
        // after the view is built, and the static reference is cleared so it is not dismissed
        // twice.
        if (MainActivity.d_proid.equals("0")) {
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
        }
        // Starts with every filter empty and loads the unfiltered list into the embedded
        // container, so the page has content before any dialog is used.
        hard1 = ram1 = brand1 = graph1 = proce1 ="";
        changefragment(hard1,ram1,brand1,graph1,proce1);
            return rootView;
        }
        /**
         * Replaces whatever list is in main_fragment_container2 with a new CarListFragment that
         * carries the listing id and the five filter strings. Because this is a replace through
         * the child manager without the back stack, each filter change swaps the list in place and
         * Back does not step through earlier filters.
         */
        private void changefragment(String hard,String ram,String brand,String graph,String proce){
            Fragment fragment = new CarListFragment();
            FragmentManager fm = getChildFragmentManager();
            Bundle bun = new Bundle();
            bun.putString("id", id);
            bun.putString("hard", hard);
            bun.putString("ram", ram);
            bun.putString("brand", brand);
            bun.putString("graph", graph);
            bun.putString("proce", proce);
            // The id, the hard disk value and the RAM value are also published through AppData
            // under its own setter names. Brand, graphics and processor go only through the
            // bundle.
            AppData.setpostid(id);
            AppData.setpostGarmgen(hard);
            AppData.setpostGarmcate(ram);
            fragment.setArguments(bun);
            fm.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_container2, fragment).commit();

        }


    /**
     * "Later" in the rating dialog does nothing, and the dialog simply closes.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Forwards the uri to mListener when one is set, and otherwise does nothing. Nothing in this
     * class sets mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Builds the filter dialog's view and its five spinners. Each spinner gets its options list, a
     * listener that writes the chosen value into the matching field, and the saved position. Row 0
     * of each list is a header row and the last row is "Show All".
     */
    void filteradd()
    {
        // Every call replaces alertv and the five spinner fields with new views. The old spinners
        // stop being referenced, but the filter values and positions are fields and carry over.
        alertv = getLayoutInflater().inflate(R.layout.lpfilter, (ViewGroup) getActivity().findViewById(R.id.alertpay));
        alertv.setBackgroundResource(android.R.color.transparent);
        harddisk = (Spinner) alertv.findViewById(R.id.harddisk);
        brand = (Spinner) alertv.findViewById(R.id.brand);
        processor = (Spinner) alertv.findViewById(R.id.processor);
        graphic = (Spinner) alertv.findViewById(R.id.graphic);
        ram = (Spinner) alertv.findViewById(R.id.ram);

        // Hard disk options, ending in "Show All". The text of the chosen row is sent as the
        // filter value exactly as written.
        List<String> categoriesl = new ArrayList<String>();
        categoriesl.add("HardDisk ⇵");
        categoriesl.add("16 GB");
        categoriesl.add("32 GB");
        categoriesl.add("64 GB");
        categoriesl.add("128 GB");
        categoriesl.add("256 GB");
        categoriesl.add("320 GB");
        categoriesl.add("512 GB");
        categoriesl.add("750 GB");
        categoriesl.add("1 TB");
        categoriesl.add("2 TB");
        categoriesl.add("3 TB");
        categoriesl.add("4+ TB");
        categoriesl.add("Show All");

        // The listener is set before setSelection, so restoring a saved position runs
        // onItemSelected again with the same row. That writes back the value the field already
        // holds.
        harddisk.setOnItemSelectedListener(new ItemSelectedListenerlapharddisk());
        ArrayAdapter<String> dataAdapterl = new ArrayAdapter<String>(getActivity(), R.layout.textview, categoriesl);
        dataAdapterl.setDropDownViewResource(R.layout.textview);
        harddisk.setAdapter(dataAdapterl);
        harddisk.setSelection(harddiskPos);

        List<String> categories = new ArrayList<String>();
        categories.add("Processors ⇵");
        categories.add("Core i3");
        categories.add("Core i5");
        categories.add("Core i7");
        categories.add("Core i9");
        categories.add("Core M");
        categories.add("Core m3");
        categories.add("Core m5");
        categories.add("Core m7");
        categories.add("Ryzen 3 Dual Core");
        categories.add("Ryzen 5 Quad Core");
        categories.add("Ryzen 7 Octa Core");
        categories.add("APU Dual Core A4");
        categories.add("APU Dual Core A6");
        categories.add("APU Dual Core A9");
        categories.add("APU Dual Core E1");
        categories.add("APU Dual Core E2");
        categories.add("APU Quad Core A4");
        categories.add("APU Quad Core A6");
        categories.add("APU Quad Core A8");
        categories.add("APU Quad Core A10");
        categories.add("APU Quad Core A12");
        categories.add("APU Quad Core E2");
        categories.add("APU Quad Core FX");
        categories.add("Atom");
        categories.add("Atom Quad Core");
        categories.add("Celeron Dual Core");
        categories.add("Celeron Quad Core");
        categories.add("Pentium Dual Core");
        categories.add("Pentium Quad Core");
        categories.add("Other");
        categories.add("Show All");

        processor.setOnItemSelectedListener(new ItemSelectedListenerlapprocessor());
        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(getActivity(), R.layout.textview, categories);
        dataAdapter3.setDropDownViewResource(R.layout.textview);
        processor.setAdapter(dataAdapter3);
        processor.setSelection(processorPos);

        List<String> categoriesr = new ArrayList<String>();
        categoriesr.add("Ram ⇵");
        categoriesr.add("1 GB");
        categoriesr.add("2 GB");
        categoriesr.add("3 GB");
        categoriesr.add("4 GB");
        categoriesr.add("6 GB");
        categoriesr.add("8 GB");
        categoriesr.add("12 GB");
        categoriesr.add("16 GB");
        categoriesr.add("24 GB");
        categoriesr.add("32 GB");
        categoriesr.add("64 GB");
        categoriesr.add("Show All");

        ram.setOnItemSelectedListener(new ItemSelectedListenerlapram());
        ArrayAdapter<String> dataAdapterr = new ArrayAdapter<String>(getActivity(), R.layout.textview, categoriesr);
        dataAdapterr.setDropDownViewResource(R.layout.textview);
        ram.setAdapter(dataAdapterr);
        ram.setSelection(ramPos);

        List<String> categoriesb = new ArrayList<String>();
        categoriesb.add("Brand ⇵");
        categoriesb.add("Lenovo");
        categoriesb.add("Dell");
        categoriesb.add("Apple");
        categoriesb.add("HP");
        categoriesb.add("Acer");
        categoriesb.add("ASUS");
        categoriesb.add("Microsoft");
        categoriesb.add("Micromax");
        categoriesb.add("Sony");
        categoriesb.add("Alienware");
        categoriesb.add("Toshiba");
        categoriesb.add("Samsung");
        categoriesb.add("LG");
        categoriesb.add("Huawei");
        categoriesb.add("MSI");
        categoriesb.add("Other");
        categoriesb.add("Show All");

        brand.setOnItemSelectedListener(new ItemSelectedListenerlapmodel());
        ArrayAdapter<String> dataAdapterb = new ArrayAdapter<String>(getActivity(), R.layout.textview, categoriesb);
        dataAdapterb.setDropDownViewResource(R.layout.textview);
        brand.setAdapter(dataAdapterb);
        brand.setSelection(brandPos);

        List<String> categoriesg = new ArrayList<String>();
        categoriesg.add("Graphics ⇵");
        categoriesg.add("128 MB");
        categoriesg.add("256 MB");
        categoriesg.add("512 MB");
        categoriesg.add("1 GB");
        categoriesg.add("2 GB");
        categoriesg.add("3 GB");
        categoriesg.add("4 GB");
        categoriesg.add("6 GB");
        categoriesg.add("8 GB");
        categoriesg.add("16 GB");
        categoriesg.add("Integrated Graphics Card");
        categoriesg.add("Other");
        categoriesg.add("Show All");

        graphic.setOnItemSelectedListener(new ItemSelectedListenerlapgraphic());
        ArrayAdapter<String> dataAdapterg = new ArrayAdapter<String>(getActivity(), R.layout.textview, categoriesg);
        dataAdapterg.setDropDownViewResource(R.layout.textview);
        graphic.setAdapter(dataAdapterg);
        graphic.setSelection(graphicPos);
    }
    /**
     * Stores the chosen hard disk text in hard1. The header row leaves hard1 as it was, and "Show
     * All" clears it. The position is saved in every case.
     */
    private class ItemSelectedListenerlapharddisk implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // For example, choosing "512 GB" at position 7 sets hard1 to "512 GB" and harddiskPos
            // to 7. Choosing the header at position 0 keeps the old hard1 but saves 0.
            if (!parent.getItemAtPosition(pos).toString().equals("HardDisk ⇵"))
                if (parent.getItemAtPosition(pos).toString().equals("Show All"))
                    hard1 = "";
                else {
                    hard1 = parent.getItemAtPosition(pos).toString();
                }
            harddiskPos = pos;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Asks for the listing's photo URLs and appends each "url" to ImageList. The image button is
     * shown only when the array is not empty.
     */
    private void run() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Logs the whole response under the "ContentValues" tag before parsing.
                        Log.d("ContentValues", response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // Each element is parsed on its own, so a bad element is logged and
                            // skipped and the other URLs are still added.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = null;
                                try {
                                    obj = jsonArray.getJSONObject(i);
                                    ImageList.add(obj.getString("url"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // An empty array, or a response that is not a JSON array, leaves the
                            // photo button hidden.
                            if(jsonArray.length() !=0){
                                button2.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The try covers the case where the fragment is no longer attached when
                        // the error arrives. Then the inflater or getActivity() fails, and the
                        // toast is dropped without notice.
                        try {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } catch (Exception f) {

                        }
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
        // On API 19 and below, the Play Services security provider is updated first. If that
        // fails, a repairable error posts a notification, and in both cases the method returns
        // without sending the request.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack;
            try {
                // Builds the HTTP stack with the app's TLSSocketFactory. If that factory cannot be
                // created, a plain HurlStack is used and the failure is logged.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            }
            // The custom stack only takes effect when this call creates the queue. If another
            // method already built it, the existing queue is reused as it is.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
        } else {

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        // Sets a 30 second timeout with 0 retries, so a slow or failed request goes straight to
        // the error listener and is never sent twice.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Asks for the listing's rating summary, stores "avg" and "total" in fields and calls rate()
     * to draw them. It uses the same parameters and queue setup as run().
     */
    private void runrate() {

        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "16"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // rate() runs once for each element. When there are several, the last
                            // element's values are the ones left on screen.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = null;
                                try {
                                    obj = jsonArray.getJSONObject(i);
                                    avg = obj.getString("avg");
                                    tot = obj.getString("total");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Called even when this element failed to parse, in which case it
                                // draws the values left over from the previous element or from the
                                // fields' start state.
                                rate();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A detached fragment has no activity for the toast, so the error is
                        // dropped.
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
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Posts the user's star rating, title and comment for this listing. Success is judged by the
     * word "success" appearing anywhere in the response text.
     */
    private void ratenow(final int rate, final String Comment) {

        StringRequest uploadRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "14"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        // Any response without "success" counts as a failure and shows the error
                        // toast, including a response that is empty or unexpected.
                        if (response.contains("success")) {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Review added!!");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Error in submitting review");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                            toast.show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.nonet);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The map is named headers, but it is returned from getParams, so these values
                // travel as form fields in the POST body.
                Map<String, String> headers = new Hashtable<String, String>();
                headers.put("sha", AppData.getsha());
                headers.put("catid", catid);
                headers.put("id", id);
                headers.put("rate", String.valueOf(rate));
                // titler is set in onPositiveButtonClicked just before this request is built. For
                // a rating outside 1 to 5 it keeps the title from the previous rating.
                headers.put("title", titler);
                headers.put("comm", Comment);
                headers.put("email", email);
                return headers;
            }
        };
        RequestQueue uploadQueue;
        // Same API 19 TLS setup; the fragment's queue is built on first use and stopped in
        // onDestroy.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
            uploadQueue = requestQueue;
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
            uploadQueue = requestQueue;
        }
        // Sets a 30 second timeout with 0 retries, so a rating is posted at most once for each
        // submit.
        uploadRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        uploadQueue.add(uploadRequest);

    }

    /**
     * Stores the chosen processor in proce1, following the same rules as the hard disk listener:
     * the header row keeps the value, "Show All" clears it, and the position is always saved.
     */
    private class ItemSelectedListenerlapprocessor implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("Processors ⇵"))
                if (parent.getItemAtPosition(pos).toString().equals("Show All"))
                    proce1 = "";
                else {
                    proce1 = parent.getItemAtPosition(pos).toString();
                }
            processorPos = pos;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Stores the chosen RAM size in ram1. For example, "8 GB" is at position 6, so choosing it
     * sets ram1 to "8 GB" and ramPos to 6.
     */
    private class ItemSelectedListenerlapram implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("Ram ⇵"))
                if (parent.getItemAtPosition(pos).toString().equals("Show All"))
                    ram1 = "";
                else {
                    ram1 = parent.getItemAtPosition(pos).toString();
                }
            ramPos = pos;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Stores the chosen brand in brand1, with the same header and "Show All" rules as the other
     * spinners.
     */
    private class ItemSelectedListenerlapmodel implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("Brand ⇵"))
                if (parent.getItemAtPosition(pos).toString().equals("Show All"))
                    brand1 = "";
                else {
                    brand1 = parent.getItemAtPosition(pos).toString();
                }
            brandPos = pos;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    /**
     * Stores the chosen graphics option in graph1, with the same header and "Show All" rules as
     * the other spinners.
     */
    private class ItemSelectedListenerlapgraphic implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("Graphics ⇵"))
                if (parent.getItemAtPosition(pos).toString().equals("Show All"))
                    graph1 = "";
                else {
                    graph1 = parent.getItemAtPosition(pos).toString();
                }
            graphicPos = pos;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    }

    //rate
    private void rate() {

        // Draws the rating summary. A null avg, the text "null" or "0" gives zero stars and hides
        // rev11; any other value is parsed as a float. For example, avg "4.25" with total "8"
        // shows four and a quarter stars and "(8)".
        if(avg!=null){
            if ((avg.contains("null")) || (avg.equals("0"))) {
                rev11.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            } else {
                bar.setStepSize(0.01f);
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }
            // The checks on "null" and "0" come first, so Float.valueOf only runs on other
            // strings. This also hides rev11 for forms such as "0.0" that the first test lets
            // through. Text that is not a number would throw here.
            if ((avg.contains("null")) || (avg.equals("0")) || (Float.valueOf(avg) == 0.0f)) {
                rev11.setVisibility(View.GONE);
            }
        }
        else {
            // No summary received yet, or no "avg" key parsed, counts the same as no rating.
            rev11.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }

    }

    /**
     * The five note descriptions belong to stars 1 to 5 and must stay in step with the titles
     * chosen in onPositiveButtonClicked. setTargetFragment sends the result back to this
     * fragment's RatingDialogListener methods, with ratingRequestCode as the request code.
     */
    private void ratedialog()
    {
        // Opens with 3 stars selected. Because it is not cancelable, the user must press Submit,
        // Cancel or Later to close it.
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
                .setTargetFragment(LaptopDetailFragment.this, ratingRequestCode)
                .show();
    }
    /**
     * Submits only a comment that is neither null nor empty. Otherwise it shows a toast and
     * reopens the dialog, so the user keeps being prompted until they write something or cancel.
     */
    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        if(comment != null) {
            if (!comment.isEmpty()) {
                // The star count picks the same words shown in the dialog for that star. For
                // example, 4 stars gives the title "Very Good".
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
                // ratenow reads titler and email from fields, so titler must be set above before
                // this call.
                ratenow(rating, comment);
            } else {
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                // Opens a new rating dialog after the warning. The stars the user picked are not
                // carried over, so it starts again at the default of 3.
                ratedialog();
            }
        }
        else{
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
     * Cancel does nothing beyond closing the dialog.
     */
    @Override
    public void onNegativeButtonClicked() {

    }
    //like
    private void like(final String islike) {

        // Sends "1" for like and "0" for unlike. Non-success responses are silent and a failed
        // request shows "Like not updated"; either way the button can show a state the server
        // did not store.
        StringRequest uploadRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        if (response.contains("success")) {
                            Toast.makeText(getActivity(),"Like Updated",Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Reads the email from a new SessionManager on the application context each time
                // the request is built, and stores it in the shared email field as well.
                Context ctx = GsmartApplication.getAppContext();
                com.obdetec.terminator.gsmart.user.SessionManager session = new com.obdetec.terminator.gsmart.user.SessionManager(ctx);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String> headers = new Hashtable<String, String>();
                headers.put("sha", AppData.getsha());
                headers.put("cat_id", catid);
                headers.put("ad_id", id);
                headers.put("email", email);
                // Sends "1" or "0" as passed by the like listener, together with the listing's
                // cat_id and ad_id.
                headers.put("is_like",islike);
                return headers;
            }
        };
        // Uses the same API 19 provider and TLS setup and the same shared queue as the other
        // requests.
        RequestQueue uploadQueue;
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
            uploadQueue = requestQueue;
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
            uploadQueue = requestQueue;
        }
        uploadRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        uploadQueue.add(uploadRequest);

    }
    //like check
    private void islike() {

        // Asks whether the logged-in user has liked this listing, and turns the button on when
        // "like_status" is "1".
        StringRequest uploadRequest = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A response that is not a JSON object, or has no "like_status", is
                            // logged and leaves the button as it is.
                            JSONObject object=new JSONObject(response);
                            String isliked=object.getString("like_status");
                            // Any value other than "1" leaves the button in its current state
                            // instead of turning it off.
                            if(isliked.equals("1")){
                                likeButton.setLiked(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored here, and the button keeps its default off state.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Context ctx = GsmartApplication.getAppContext();
                com.obdetec.terminator.gsmart.user.SessionManager session = new com.obdetec.terminator.gsmart.user.SessionManager(ctx);
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String> headers = new Hashtable<String, String>();
                headers.put("sha", AppData.getsha());
                headers.put("cat_id", catid);
                headers.put("ad_id", id);
                headers.put("email", email);
                return headers;
            }
        };
        RequestQueue uploadQueue;
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HttpStack stack;
            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                stack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                e.printStackTrace();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), stack);
            uploadQueue = requestQueue;
        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
            uploadQueue = requestQueue;
        }
        uploadRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        uploadQueue.add(uploadRequest);

    }
    /**
     * Dials the number directly with ACTION_CALL. Without the CALL_PHONE permission it shows a
     * toast instead; the permission is never requested here.
     */
    void call(String phoneno) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneno));
        // The permission is checked after the intent is built, and the intent is only started when
        // the permission is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Permission not Granted!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();

        } else {
            startActivity(intent);
        }
    }
    /**
     * Declared here but assigned in onCreateView. It stays hidden until run() finds at least one
     * photo.
     */
    Button button2;
    /**
     * Created fresh in each onCreateView and filled by run(). The slider activity receives it as
     * the "images" extra.
     */
    ArrayList<String> ImageList;
    /**
     * Stopping the shared queue means responses that arrive after the fragment is destroyed are
     * not delivered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

}
