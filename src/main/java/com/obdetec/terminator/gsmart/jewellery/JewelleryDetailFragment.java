/*
 * Shows the detail screen for one listing, using string values passed in the fragment's arguments:
 * title, image, chip rows split on '|', contact details, opening times, address and a location
 * parsed into a LatLng. It also posts form requests through one lazily built Volley RequestQueue
 * to fetch the extra image URLs, the rating summary and the user's like state, and to send a like
 * change or a new review when the user asks. A child CarListFragment in main_fragment_container2
 * is rebuilt each time a material or type spinner changes, and genmain and catemain hold the
 * current filter pair between those events. Scroll listeners and the info and cart buttons show
 * and hide overlay bars, and detailsMode records which panel is showing so that scrolling only
 * swaps the filter bars while the list is visible. The queue is stopped in onDestroy.
 */
package com.obdetec.terminator.gsmart.jewellery;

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
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ChipItem;
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.LocationMapActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.carlist3.CarListFragment;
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
 * the Submit, Cancel and Later buttons call back into the three listener methods below.
 */
public class JewelleryDetailFragment extends Fragment implements RatingDialogListener {
    /**
     * Bundle keys for mParam1 and mParam2, written by newInstance and read back in onCreate;
     * onCreateView reads the listing itself under separate keys such as catid, id, title and
     * location.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * catid and id are read from the arguments in onCreateView and go into every request, the
     * share link and AppData; contactno is shown on screen and dialed from the call dialog.
     */
    String catid, id,contactno;
    private TextView title1,total,rev;
    private LinearLayout linearLayout,bottomButtons;
    private FrameLayout frameLayout;
    private ScrollView scrollView;
    private FloatingActionButton fab;
    private Spinner gender,cate1,gender1,cate2;
    private RatingBar bar;
    RequestQueue requestQueue;
    private NetworkImageView photoView;
    /**
     * Holds the request that run or runrate built most recently; each method assigns it and queues
     * it in the same call, so the field never has to outlive that call.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Created in onCreateView before run() is called, so the response callback can append each
     * image URL; button2 passes the whole list to ImageSliderActivity under the key images.
     */
    ArrayList<String> ImageList;
    /**
     * avg and tot are written by the rating response and read by rate(); catemain and genmain keep
     * the current type and material filter so that a change in one spinner keeps the other's
     * choice.
     */
    private String title,avg,tot,catemain,genmain;
    /**
     * The four opening-time strings come from the arguments and are used both in their text views
     * and in the call dialog message; titler is the label for the chosen star count and is sent as
     * title with a review.
     */
    private String timem1,timem2,timee1,timee2,titler;
    /**
     * Set from the session before the rating dialog opens, and overwritten again inside the like
     * and islike parameter builders when those requests are sent.
     */
    private String email;
    /**
     * Static so that getAddress works without an instance; each onCreateView overwrites it, so it
     * always holds the address of the most recently built detail view.
     */
    private static String address;
    private int ratingRequestCode;
    Button show, button2;
    private Button rate;
    private LikeButton likeButton;
    private OnFragmentInteractionListener mListener;
    /**
     * 1 while the product list frame is shown, which is the starting state and the state after
     * cart; info sets it to 0, and the scroll listeners only swap the inline and pinned filter
     * bars while it is 1.
     */
    int detailsMode = 1;
    private String mParam1;
    private String mParam2;
    private View rootView;
    private SessionManager session;

    /**
     * Puts two strings under ARG_PARAM1 and ARG_PARAM2; onCreateView also needs keys such as
     * catid, id, title, location and the chip strings in the same arguments, and this factory does
     * not add those.
     */
    public static JewelleryDetailFragment newInstance(String param1, String param2) {
        JewelleryDetailFragment fragment = new JewelleryDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the static address, which is null until an onCreateView has read it from the
     * arguments; the map button calls isEmpty on it.
     */
    public static String getAddress()
    {
        return address;
    }


    /**
     * The framework re-creates fragments through this no-argument constructor, so all listing data
     * has to travel in the arguments Bundle.
     */
    public JewelleryDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Reads only the two newInstance strings; the listing fields are read later, in onCreateView,
     * directly from getArguments().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Binds views, wires every listener, starts the rating, image and like-state requests, fills
     * the text and chip rows from the arguments and ends by loading the unfiltered product list
     * into the child container. Most argument strings are dereferenced without null checks, so the
     * chip keys and location must be present or this throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_single_jeweller, container, false);
        title1= (TextView)rootView.findViewById(R.id.jeweller_title);
        bottomButtons=(LinearLayout) rootView.findViewById(R.id.btbt);
        ChipView jeweller_gow = (ChipView) rootView.findViewById(R.id.jeweller_gow);
        ChipView jeweller_gom = (ChipView) rootView.findViewById(R.id.jeweller_gom);
        ChipView jeweller_gew = (ChipView) rootView.findViewById(R.id.jeweller_gew);
        ChipView jeweller_gem = (ChipView) rootView.findViewById(R.id.jeweller_gem);
        ChipView jeweller_dw = (ChipView) rootView.findViewById(R.id.jeweller_dw);
        ChipView jeweller_dm = (ChipView) rootView.findViewById(R.id.jeweller_dm);
        ChipView jeweller_sw = (ChipView) rootView.findViewById(R.id.jeweller_sw);
        ChipView jeweller_sm = (ChipView) rootView.findViewById(R.id.jeweller_sm);
        ChipView jeweller_other = (ChipView) rootView.findViewById(R.id.jeweller_other);
        TextView jeweller_brands = (TextView)rootView.findViewById(R.id.jeweller_brands);
        TextView jeweller_contactno = (TextView)rootView.findViewById(R.id.jeweller_contactno);
        TextView jeweller_area = (TextView)rootView.findViewById(R.id.jeweller_area);
        TextView jeweller_timem1 = (TextView)rootView.findViewById(R.id.jeweller_timem1);
        TextView jeweller_timem2 = (TextView)rootView.findViewById(R.id.jeweller_timem2);
        TextView jeweller_timee1 = (TextView)rootView.findViewById(R.id.jeweller_timee1);
        TextView jeweller_timee2 = (TextView)rootView.findViewById(R.id.jeweller_timee2);
        TextView jeweller_desc = (TextView)rootView.findViewById(R.id.jeweller_desc);
        TextView jeweller_address = (TextView)rootView.findViewById(R.id.jeweller_address);
        TextView jeweller_uploader = (TextView)rootView.findViewById(R.id.jeweller_uploader);
        photoView = (NetworkImageView)rootView.findViewById(R.id.VolleyImageViewjeweller);
        ImageButton call=(ImageButton)rootView.findViewById(R.id.btnoncall);
        ImageButton map=(ImageButton)rootView.findViewById(R.id.btnonmap);
        ImageButton info=(ImageButton)rootView.findViewById(R.id.btnoninfo);
        final ImageButton cart=(ImageButton)rootView.findViewById(R.id.btnoncart);
        // Raises the like row and the shadow above their siblings so that they draw on top of the
        // views they overlap in the same parent.
        rootView.findViewById(R.id.ll_like).bringToFront();
        rootView.findViewById(R.id.shadow).bringToFront();
        likeButton = (LikeButton) rootView.findViewById(R.id.like);
        likeButton = (LikeButton) rootView.findViewById(R.id.like);
        likeButton.bringToFront();
        // LikeButton has already flipped its state by the time these run; when nobody is logged
        // in, each handler flips it back and shows a toast, so no request is sent and the button
        // returns to its earlier look.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The liked callback sends "1" and the unLiked callback sends "0" as is_like.
                if(SessionManager.isLoggedIn())
                {
                    like("1");
                }else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if(SessionManager.isLoggedIn())
                {
                    like("0");
                }else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }

            }
        });

        // Only asks the server for the like state when logged in, because the request sends the
        // session email.
        if(SessionManager.isLoggedIn())
        {
            islike();
        }


        scrollView = (ScrollView) rootView.findViewById(R.id.scroll);
        scrollView.isSmoothScrollingEnabled();
        frameLayout = (FrameLayout)rootView.findViewById(R.id.main_fragment_container2);

        linearLayout = (LinearLayout) rootView.findViewById(R.id.info);
        show=(Button)rootView.findViewById(R.id.show);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Scrolls back toward the top; once the offset reaches the top, the scroll listeners show
        // the bottom bar again and hide this button.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollView.smoothScrollTo(0,scrollView.getTop());
            }
        });
        // View.setOnScrollChangeListener only exists from API 23; older devices get the same logic
        // through the ViewTreeObserver, reading the offset from the ScrollView itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Compares the view's top coordinate in its parent with the scroll offset:
                    // with getTop() at 0, a scrollY of 0 takes this branch, which shows the shadow
                    // and the btm bar and hides the fab.
                    if(view.getTop()==scrollY){
                        View view1 = rootView.findViewById(R.id.shadow);
                        LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.btm);
                        view1.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.VISIBLE);
                        view1.bringToFront();
                        linearLayout.bringToFront();
                        fab.setVisibility(View.GONE);
                    } else
                        if(view.getBottom()==scrollY){
                            fab.setVisibility(View.GONE);
                        }
                        else{
                            View view1 = rootView.findViewById(R.id.shadow);
                            LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.btm);
                            view1.setVisibility(View.GONE);
                            linearLayout.setVisibility(View.GONE);
                            fab.setVisibility(View.VISIBLE);
                        }
                    // Only in list mode: once scrollY reaches the top edge of the inline btbt row,
                    // that row hides and the pinned bt bar with shadowtop appears; scrolling back
                    // above the edge reverses this. For example, with bottomButtons.getTop() at
                    // 800, scrollY 820 pins the bar and scrollY 790 restores the inline row.
                    if(detailsMode==1) {
                        if (bottomButtons.getTop() <= scrollY) {
                            View view1 = rootView.findViewById(R.id.shadowtop);
                            view1.setVisibility(View.VISIBLE);
                            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bt);
                            linearLayout.setVisibility(View.VISIBLE);
                            linearLayout.bringToFront();
                            view1.bringToFront();
                            bottomButtons.setVisibility(View.GONE);
                        } else if (bottomButtons.getTop() > scrollY) {
                            bottomButtons.setVisibility(View.VISIBLE);
                            View view1 = rootView.findViewById(R.id.shadowtop);
                            view1.setVisibility(View.GONE);
                            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bt);
                            linearLayout.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // Same rules as the API 23 listener; this callback has no arguments, so both the top
            // and the offset are read from scrollView.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if(scrollView.getTop()==scrollView.getScrollY()){
                        View view1 = rootView.findViewById(R.id.shadow);
                        LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.btm);
                        view1.setVisibility(View.VISIBLE);
                        linearLayout.setVisibility(View.VISIBLE);
                        view1.bringToFront();
                        linearLayout.bringToFront();
                        fab.setVisibility(View.GONE);
                    } else
                    if(scrollView.getBottom()==scrollView.getScrollY()){
                        fab.setVisibility(View.GONE);
                    }
                    else{
                        View view1 = rootView.findViewById(R.id.shadow);
                        LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.btm);
                        view1.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);
                        fab.setVisibility(View.VISIBLE);
                    }

                    if(detailsMode==1) {
                        if (bottomButtons.getTop() <= scrollView.getScrollY()) {
                            View view1 = rootView.findViewById(R.id.shadowtop);
                            view1.setVisibility(View.VISIBLE);
                            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bt);
                            linearLayout.setVisibility(View.VISIBLE);
                            linearLayout.bringToFront();
                            view1.bringToFront();
                            bottomButtons.setVisibility(View.GONE);
                        } else if (bottomButtons.getTop() > scrollView.getScrollY()) {
                            bottomButtons.setVisibility(View.VISIBLE);
                            View view1 = rootView.findViewById(R.id.shadowtop);
                            view1.setVisibility(View.GONE);
                            LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.bt);
                            linearLayout.setVisibility(View.GONE);
                        }
                    }

                }
            });
        }
        // Raises the shadow and the btm bar once at start, so they are already on top before the
        // first scroll event.
        View view1 = rootView.findViewById(R.id.shadow);
        LinearLayout bottomLayout=(LinearLayout)rootView.findViewById(R.id.btm);
        view1.bringToFront();
        bottomLayout.bringToFront();
        show=(Button)rootView.findViewById(R.id.show);
        // catid and id must be read here, before runrate and run below, because both request
        // builders send them.
        catid= getArguments().getString("catid");
        id=getArguments().getString("id");
        Button share=(Button)rootView.findViewById(R.id.sharethis);
        // Sends a plain-text message holding a web link built from catid and id through an
        // ACTION_SEND intent.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String f="https://www.shoptown.example/ads/viewAds/"+catid+"/"+id+"/2";
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at ShopTown: " + f);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });
        // This instance is only used by the rate button's getUserDetails call; login checks go
        // through the static SessionManager.isLoggedIn.
        session = new SessionManager(getActivity());
        // Copies catid and id into AppData's static state, which outlives this fragment;
        // RoomListFragment below is created without arguments of its own.
        AppData.settcatid(catid);
        AppData.settid(id);

        total=(TextView)rootView.findViewById(R.id.totalR);
        rev=(TextView)rootView.findViewById(R.id.rev);
        rate=(Button)rootView.findViewById(R.id.ratenow);
        bar=(RatingBar)rootView.findViewById(R.id.rate);
        // A maximum of 5 with a 0.01 step lets the bar show a fractional average such as 3.47
        // instead of snapping it to a coarser step.
        bar.setMax(5);
        bar.setStepSize((float) 0.01);
        // Fetches avg and tot asynchronously; the bar and count stay at their layout defaults
        // until the response calls rate().
        runrate();

        // A logged-in user gets the rating dialog, with the session email stored first for ratenow
        // to send; anyone else gets a custom toast and no dialog.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SessionManager.isLoggedIn())
                {
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();

                }else{
                    // Inflates the custom toast layout under the activity's custom_toast_layout_id
                    // view; every message toast in this class repeats this pattern.
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            }
        });
        // The review list goes into its own child container and replaces whatever an earlier view
        // put there.
        Fragment fragmentb = new RoomListFragment();
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                        android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.main_fragment_review, fragmentb )
                .commit();


        ImageList = new ArrayList<>();
        run();//Get the Sub Image List from the Server
        button2=(Button)rootView.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ImageSliderActivity.class);
                intent.putExtra("images", ImageList);
                startActivity(intent);
            }
        });
        title= getArguments().getString("title");
        String img= getArguments().getString("image");
        String desc= getArguments().getString("desc");
        // Each " | " is squeezed to "|" so that the split on \\| below yields items with no
        // padding; for example "Rings | Chain" becomes the chips "Rings" and "Chain". A missing
        // key throws NullPointerException here.
        String gowomen= getArguments().getString("gowomen").replace(" | ", "|");
        String gomen= getArguments().getString("gomen").replace(" | ", "|");
        String gewomen= getArguments().getString("gewomen").replace(" | ", "|");
        String gemen= getArguments().getString("gemen").replace(" | ", "|");
        String diwomen= getArguments().getString("diwomen").replace(" | ", "|");
        String dimen= getArguments().getString("dimen").replace(" | ", "|");
        String siwomen= getArguments().getString("siwomen").replace(" | ", "|");
        String simen= getArguments().getString("simen").replace(" | ", "|");
        String other= getArguments().getString("other").replace(" | ", "|");
        String brands= getArguments().getString("brand");
        contactno= getArguments().getString("contactno");
        String area= getArguments().getString("area");
        timem1= getArguments().getString("timem1");
        timem2= getArguments().getString("timem2");
        timee1= getArguments().getString("timee1");
        timee2= getArguments().getString("timee2");
        address = getArguments().getString("address");
        String uploader = getArguments().getString("uploader");
        // The location is two numbers joined by an apostrophe, latitude first: "12.97'77.59"
        // splits into 12.97 and 77.59 and becomes LatLng(12.97, 77.59). A string without the
        // apostrophe throws on second[1], and a non-number throws NumberFormatException.
        String locc=getArguments().getString("location");
        String[] second = locc.split("'");
        double y=Double.parseDouble(second[0]);
        double x=Double.parseDouble(second[1]);
        // Stored in AppData, where the map button checks it and passes it on to
        // LocationMapActivity.
        AppData.setlatLng(new LatLng(y,x));
        jeweller_desc.setText(desc);
        // Every '%' in the title is shown as a comma.
        title1.setText(title.replace("%", ","));
        // An empty string still splits into one empty element, so an empty category gives a single
        // blank chip rather than no chips.
        String goww[] = gowomen.split("\\|");
        List<Chip> chipList=new ArrayList<>();
        for(String c:goww) chipList.add(new ChipItem(c));
        // Every chip row uses the same chip layout and background; the blocks below repeat this
        // for gomen, gewomen, gemen, diwomen, dimen, siwomen, simen and other.
        jeweller_gow.setChipLayoutRes(R.layout.custom_bg);
        jeweller_gow.setChipBackgroundRes(R.drawable.catbg);
        jeweller_gow.setChipList(chipList);
        String gommmm[] = gomen.split("\\|");
        List<Chip> chipListg=new ArrayList<>();
        for(String c:gommmm) chipListg.add(new ChipItem(c));
        jeweller_gom.setChipLayoutRes(R.layout.custom_bg);
        jeweller_gom.setChipBackgroundRes(R.drawable.catbg);
        jeweller_gom.setChipList(chipListg);
        String gewww[] = gewomen.split("\\|");
        List<Chip> chipListef=new ArrayList<>();
        for(String c:gewww) chipListef.add(new ChipItem(c));
        jeweller_gew.setChipLayoutRes(R.layout.custom_bg);
        jeweller_gew.setChipBackgroundRes(R.drawable.catbg);
        jeweller_gew.setChipList(chipListef);
        String gemmm[] = gemen.split("\\|");
        List<Chip> chipListh=new ArrayList<>();
        for(String c:gemmm) chipListh.add(new ChipItem(c));
        jeweller_gem.setChipLayoutRes(R.layout.custom_bg);
        jeweller_gem.setChipBackgroundRes(R.drawable.catbg);
        jeweller_gem.setChipList(chipListh);
        String diwww[] = diwomen.split("\\|");
        List<Chip> chipListi=new ArrayList<>();
        for(String c:diwww) chipListi.add(new ChipItem(c));
        jeweller_dw.setChipLayoutRes(R.layout.custom_bg);
        jeweller_dw.setChipBackgroundRes(R.drawable.catbg);
        jeweller_dw.setChipList(chipListi);
        String dimmm[] = dimen.split("\\|");
        List<Chip> chipListj=new ArrayList<>();
        for(String c:dimmm) chipListj.add(new ChipItem(c));
        jeweller_dm.setChipLayoutRes(R.layout.custom_bg);
        jeweller_dm.setChipBackgroundRes(R.drawable.catbg);
        jeweller_dm.setChipList(chipListj);
        String siwww[] = siwomen.split("\\|");
        List<Chip> chipListk=new ArrayList<>();
        for(String c:siwww) chipListk.add(new ChipItem(c));
        jeweller_sw.setChipLayoutRes(R.layout.custom_bg);
        jeweller_sw.setChipBackgroundRes(R.drawable.catbg);
        jeweller_sw.setChipList(chipListk);
        String simmm[] = simen.split("\\|");
        List<Chip> chipListl=new ArrayList<>();
        for(String c:simmm) chipListl.add(new ChipItem(c));
        jeweller_sm.setChipLayoutRes(R.layout.custom_bg);
        jeweller_sm.setChipBackgroundRes(R.drawable.catbg);
        jeweller_sm.setChipList(chipListl);
        String othhh[] = other.split("\\|");
        List<Chip> chipListm=new ArrayList<>();
        for(String c:othhh) chipListm.add(new ChipItem(c));
        jeweller_other.setChipLayoutRes(R.layout.custom_bg);
        jeweller_other.setChipBackgroundRes(R.drawable.catbg);
        jeweller_other.setChipList(chipListm);
        jeweller_brands.setText(brands);
        jeweller_contactno.setText(contactno);
        jeweller_area.setText(area);
        jeweller_timem1.setText(timem1);
        jeweller_timem2.setText(timem2);
        jeweller_timee1.setText(timee1);
        jeweller_timee2.setText(timee2);
        jeweller_address.setText(address);
        jeweller_uploader.setText(uploader);
        gender = (Spinner)rootView.findViewById(R.id.gender);
        cate1 = (Spinner) rootView.findViewById(R.id.cate);
        gender1 = (Spinner)rootView.findViewById(R.id.gender1);
        cate2 = (Spinner) rootView.findViewById(R.id.cate1);

        // Index 0 is a heading that the listener ignores and "Show All" clears the filter; any
        // other label is sent as the filter value exactly as written, so "Copper|Brass" reaches
        // CarListFragment with its bar still in it.
        List<String> categories = new ArrayList<>();
        categories.add("MATERIAL ⇵");
        categories.add("Gold");
        categories.add("Gold Plated");
        categories.add("White Gold");
        categories.add("Rose Gold");
        categories.add("Copper|Brass");
        categories.add("Platinum");
        categories.add("Silver");
        categories.add("Silver Plated");
        categories.add("Sterling Silver");
        categories.add("German Silver");
        categories.add("Diamond");
        categories.add("Titanium");
        categories.add("Gemstone");
        categories.add("Imitation");
        categories.add("Show All");

        // Same layout as the material list: the "TYPE ⇵" heading is ignored, "Show All" clears
        // catemain, and any other label, bars included, becomes the type filter.
        List<String> cate = new ArrayList<>();
        cate.add("TYPE ⇵");
        cate.add("Rings");
        cate.add("Toe ring");
        cate.add("Earrings");
        cate.add("Pendants|Locket");
        cate.add("Chain");
        cate.add("Necklaces");
        cate.add("Bracelets|Lucky");
        cate.add("Armlets(upper arm bracelets)");
        cate.add("Nosepins");
        cate.add("Bangles");
        cate.add("Mangalsutra");
        cate.add("Bajubandh");
        cate.add("Kamarbandh");
        cate.add("Chabi Challa(Judo)");
        cate.add("Head Jewelry|Tikka");
        cate.add("Anklet|Payal");
        cate.add("Jewelry Sets");
        cate.add("Coins|Biscuits");
        cate.add("Utensils|God Statue");
        cate.add("Show All");

        // gender and gender1 share one adapter and the same listener type, and cate1 and cate2 do
        // the same for types; each listener copies the chosen position into both spinners of its
        // pair.
        gender.setOnItemSelectedListener(new ItemSelectedListenerArea());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),R.layout.textview,categories);
        dataAdapter.setDropDownViewResource(R.layout.textview);
        gender.setAdapter(dataAdapter);

        gender1.setOnItemSelectedListener(new ItemSelectedListenerArea());
        gender1.setAdapter(dataAdapter);

        cate1.setOnItemSelectedListener(new ItemSelectedListenerArea2());
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(getActivity(),R.layout.textview,cate);
        dataAdapter.setDropDownViewResource(R.layout.textview);
        cate1.setAdapter(dataAdapter1);
        cate2.setOnItemSelectedListener(new ItemSelectedListenerArea2());
        cate2.setAdapter(dataAdapter1);

        // setTextAlignment only exists from API 17, so below that the two spinners keep their
        // default alignment.
        if (Build.VERSION.SDK_INT >= 17) {
            gender.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            cate1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }



        ImageLoader mImageLoader;

        // Get the ImageLoader through your singleton class.
        mImageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        // Set the URL of the image that should be loaded into this view, and
        // specify the ImageLoader that will be used to make the request.
        mImageLoader.get(img, ImageLoader.getImageListener(photoView,
                0, R.drawable.na));
        // The NetworkImageView is also bound to the same URL and loader; the long-click handler
        // saves whatever bitmap it is showing at that moment.
        photoView.setImageUrl(img, mImageLoader);
        // Saves the bitmap shown at that moment as a quality-100 JPEG in a GsMart folder under
        // external storage, named after System.currentTimeMillis(). Every path returns true, so
        // the long press is always consumed.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Only a BitmapDrawable can be saved; when another drawable or none is shown,
                    // the press is consumed without writing anything.
                    Bitmap bitmap = photoView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) photoView.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/GsMart");
                    // mkdirs also returns false when the folder already exists, so its result is
                    // not checked; if the folder really cannot be made, opening the stream fails
                    // instead and the method returns.
                    dir.mkdirs();
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e1) {
                        e1.printStackTrace();
                        return true;
                    }
                    // Flush and close are tried one after the other with separate catches, so a
                    // failed flush still reaches close; the success toast shows in both cases.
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
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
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

        MainActivity.back=15;

        // The dialog shows both call windows from the time arguments, for example "Please call
        // between 10:00 & 13:00 OR 16:00 & 20:00"; Call now passes contactno to call().
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                builder.setTitle("Calling Time");
                builder.setIcon(android.R.drawable.ic_menu_call);
                builder.setMessage("Please call between " + timem1+ " & "+ timem2 + " OR " + timee1+ " & "+timee2);
                builder.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        call(contactno);
                    }
                });
                builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the list over main_fragment_container and pushes it on the back stack, so
                // Back removes it. Every product of the shop: no gender or category filter.
                Fragment fragmentb = new CarListFragment();
                // Uses the parent's manager, not the child manager, so the list goes into the
                // activity-level main_fragment_container instead of this fragment's
                // main_fragment_container2.
                FragmentManager fragmentManager = getFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("gen", "");
                bundle.putString("cate", "");
                AppData.setpostid(id);
                fragmentb.setArguments(bundle);
                fragmentManager.beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                                android.R.animator.fade_in, android.R.animator.fade_out)
                        .add(R.id.main_fragment_container, fragmentb)
                        .addToBackStack(null)
                        .commit();
            }
        });

        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map only when the address is non-empty and a LatLng is stored; the
                // LatLng is passed as its toString form under locc, with the address under add.
                if(!getAddress().isEmpty() && (AppData.getlatLng()!=null)) {
                    Intent i = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("locc", AppData.getlatLng().toString());
                    extras.putString("add", getAddress());
                    i.putExtras(extras);
                    startActivity(i);
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2,  getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });

        // Switches to details mode: shows the info panel and the cart button, hides the list
        // frame, shows the btm bar, hides both filter bars and sets detailsMode to 0 so that
        // scrolling leaves them alone.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.setVisibility(View.VISIBLE);
                cart.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                info.setVisibility(View.GONE);
                View view1 = rootView.findViewById(R.id.shadow);
                LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.btm);
                view1.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                view1.bringToFront();
                linearLayout.bringToFront();
                bottomButtons.setVisibility(View.GONE);
                View view2 = rootView.findViewById(R.id.shadowtop);
                view2.setVisibility(View.GONE);
                LinearLayout linearLayout1 = (LinearLayout) rootView.findViewById(R.id.bt);
                linearLayout1.setVisibility(View.GONE);
                detailsMode = 0;
            }
        });

        // The reverse of info: shows the list frame and the inline filter row, hides the info
        // panel, and sets detailsMode back to 1 so the scroll listeners pin and unpin the filters
        // again.
        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameLayout.setVisibility(View.VISIBLE);
                info.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                cart.setVisibility(View.GONE);
                View view1 = rootView.findViewById(R.id.shadow);
                LinearLayout linearLayout=(LinearLayout)rootView.findViewById(R.id.btm);
                view1.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                view1.bringToFront();
                linearLayout.bringToFront();
                bottomButtons.setVisibility(View.VISIBLE);
                detailsMode = 1;
            }
        });

        // Only when MainActivity.d_proid is "0": half a second later, AppData's static progress
        // dialog is dismissed if it is showing and then set to null.
        if(MainActivity.d_proid.equals("0"))
        {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(AppData.progressDialog!=null)
                    {
                        if(AppData.progressDialog.isShowing()) {
                            AppData.progressDialog.dismiss();
                        }
                    }
                    AppData.progressDialog =null;

                }
            }, 500);
        }




        catemain="";//Set the Default Category Set
        genmain="";//Set the Default Gender
        // Loads the unfiltered list on first show. Spinners also report position 0 once they are
        // laid out, but the listeners skip the heading entry, so this call is what fills the list
        // at first.
        changefragment("","");
        return rootView;
}

    /**
     * Replaces the child list in main_fragment_container2 with a new CarListFragment given id, gen
     * and cate arguments, and copies the same three values into AppData. The transaction is not
     * added to the back stack, so each filter change replaces the previous list outright; empty
     * strings mean no filter.
     */
    private void changefragment(String gender,String cate)
    {
        Fragment fragmentb;
        fragmentb = new CarListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("gen", gender);
        bundle.putString("cate",cate);
        AppData.setpostid(id);
        AppData.setpostGarmgen(gender);
        AppData.setpostGarmcate(cate);
        fragmentb.setArguments(bundle);
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                        android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.main_fragment_container2, fragmentb)
                .commit();
    }

/**
 * Passes the Uri to mListener when one is set, and does nothing otherwise.
 */
public void onButtonPressed(Uri uri) {
    if (mListener != null) {
        mListener.onFragmentInteraction(uri);
    }
}
    /**
     * ACTION_CALL dials straight away and needs the CALL_PHONE grant at run time; without the
     * grant this only shows a toast and does not ask for the permission.
     */
    void call(String number) {
    Intent callIntent = new Intent(Intent.ACTION_CALL);
    callIntent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText("Permission not Granted!");
        Toast toast = new Toast(getActivity());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
    else
    {
        startActivity(callIntent);
    }

}

    /**
     * Posts sha, catid and id and expects a JSON array of objects that each hold a url; each url
     * is appended to ImageList, and button2 becomes visible when the array has any entries.
     */
    private void run()//Get the Sub Image List from the Server
    {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("0","12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            // The whole body must be a JSON array; any other body is caught below
                            // and leaves ImageList and button2 unchanged.
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json_data = null;
                                try {
                                    json_data = jsonArray.getJSONObject(i);

                                    ImageList.add(json_data.getString("url"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            if(jsonArray.length()!=0) {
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
                        // getActivity() is null once the fragment is detached, which makes this
                        // inflate throw; the empty catch drops the toast in that case.
                        try {
                        //In Case of Error
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                        catch (Exception e){

                        }

                    }
                }) {

            // Volley calls this when it builds the request body, so sha, catid and id are read at
            // send time. Hashtable rejects null values, so a null sha, catid or id throws here.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha",AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);
                return params;
            }

        };
        // On API 19 and below, the Play services security provider is installed and a
        // TLSSocketFactory-backed stack is used. If the provider cannot be installed, the method
        // returns and the request is never queued. If the socket factory cannot be built, the
        // default HurlStack is used instead. The first call builds the RequestQueue.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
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
            // Built once per fragment by whichever request method runs first and reused by all the
            // others; on API 19 and below it uses the TLS stack from above.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
            }
        } else {
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(getActivity());
            }
        }
        // A 30 s timeout with 0 retries and a backoff of 1.0 means one attempt, after which the
        // error listener runs.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Posts sha, catid and id and expects a JSON array; avg and total from each element overwrite
     * the fields and rate() redraws, so the last element's values are the ones left on screen.
     */
    private void runrate()
    {
        RequestOfJSonArray = new StringRequest(Request.Method.POST,ApiEndpoints.getMethod("0","16"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json_data = null;
                                try {
                                    json_data = jsonArray.getJSONObject(i);
                                    avg=json_data.getString("avg");
                                    tot=json_data.getString("total");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs even when the element failed to parse, redrawing with the
                                // previous avg and tot.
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
                        // Returns before inflating when the fragment no longer has an activity,
                        // since the toast needs one.
                        if (getActivity() == null) return;

                        //In Case of Error
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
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
                params.put("sha",AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);
                return params;
            }

        };
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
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
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 1.0f));
        requestQueue.add(RequestOfJSonArray);

    }


    /**
     * Submits a review: rate is the star count and comm the text, while the title and email fields
     * must already be set by onPositiveButtonClicked and the rate button. Success is judged only
     * by the substring "success" appearing anywhere in the body.
     */
    private void ratenow(final int rate, final String comm)
    {
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","14"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        // Any reply that contains "success" anywhere counts as accepted;
                        // everything else gets the error toast.
                        if(response.contains("success")){

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Review added!!");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                        else{

                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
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
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(R.string.nonet2);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String>  params = new Hashtable<>();
                params.put("sha",AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);
                // The star count is sent as text, so 4 becomes "4"; like every value here it must
                // not be null, because Hashtable throws on null.
                params.put("rate",String.valueOf(rate));
                params.put("title",titler);
                params.put("comm",comm);
                params.put("email",email);
                return params;
            }

        };
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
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
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 1.0f));
        requestQueue.add(postRequest);
    }

    /**
     * Draws the rating summary: an avg that contains "null" or parses to 0 hides rev and sets the
     * bar to 0, and any other avg is shown on the bar. Every branch shows the count in
     * parentheses, so tot "12" gives "(12)". The contains check runs first so that "null" never
     * reaches Float.valueOf, but any other non-numeric avg throws NumberFormatException.
     */
    private void rate()
    {
        if(avg!=null)
        {
            if(avg.contains("null") || (Float.valueOf(avg))==0){
                rev.setVisibility(View.GONE);

                bar.setRating(Float.valueOf("0"));
                total.setText("(" + tot + ")");
            }
            else
            {
                bar.setStepSize((float) 0.01);
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");

            }

        }
        else {
            // avg stays null until a rating response has set it; the bar is cleared, and when tot
            // is also unset the text reads "(null)".
            rev.setVisibility(View.GONE);

            bar.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, starts at 3 stars and has a comment box; the five
     * notes match stars 1 to 5 and are the same words onPositiveButtonClicked picks as titler.
     */
    private void ratedialog() {
        AppRatingDialog.Builder b = new AppRatingDialog.Builder()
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
        // setTargetFragment routes the dialog's button callbacks to this fragment's
        // RatingDialogListener methods. ratingRequestCode is never assigned, so the request code is 0.
        b.create(getActivity()).setTargetFragment(this, ratingRequestCode).show();
    }

    /**
     * i is the chosen star count and s the comment. A non-empty comment sets titler from i and
     * submits through ratenow; a null or empty comment shows a toast and opens the dialog again,
     * so nothing is sent until text is entered or the dialog is closed another way.
     */
    @Override
    public void onPositiveButtonClicked(int i, String s) {
        if (s != null) {
            if (!s.isEmpty()) {
                // Maps the star count to the note shown in the dialog, so 4 gives "Very Good"; any
                // value outside 1 to 5 leaves titler as it was.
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
                ratenow(i,s);
            }
            else{
                LayoutInflater inflater = getLayoutInflater();
                View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                // Reopening here keeps asking until the user enters a comment or presses Cancel or
                // Later.
                ratedialog();
            }
        }
        else{
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,  getActivity().findViewById(R.id.custom_toast_layout_id));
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
     * Cancel sends nothing and leaves titler and email unchanged.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Later behaves like Cancel here: no request and no change of state.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Callback contract for a host; a listener of this type is only used by onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Used by both material spinners. Position 0's heading changes nothing, "Show All" clears
     * genmain and any other label becomes genmain; every choice that is not the heading reloads
     * the list with the current catemain. For example, picking "Silver" while catemain is "Rings"
     * loads the list for Silver and Rings.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("MATERIAL ⇵")) {
                if(parent.getItemAtPosition(pos).toString().equals("Show All"))
                {
                    genmain="";
                    changefragment(genmain,catemain);
                }
                else {
                    genmain = parent.getItemAtPosition(pos).toString();
                    changefragment(genmain,catemain);
                }

            }
            // Copies the position into both spinners so the inline and pinned copies show the same
            // entry; animate is false.
            gender1.setSelection(pos, false);
            gender.setSelection(pos, false);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }


    /**
     * The type counterpart of ItemSelectedListenerArea: "TYPE ⇵" is ignored, "Show All" clears
     * catemain and any other label becomes catemain, and the list reloads with the current
     * genmain.
     */
    private class ItemSelectedListenerArea2 implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            if (!parent.getItemAtPosition(pos).toString().equals("TYPE ⇵")) {
                if(parent.getItemAtPosition(pos).toString().equals("Show All"))
                {
                    catemain="";
                    changefragment(genmain,catemain);
                }
                else {
                    catemain = parent.getItemAtPosition(pos).toString();
                    changefragment(genmain,catemain);
                }

            }
            // Keeps cate1 and cate2 on the same entry, as the material listener does for its pair.
            cate2.setSelection(pos, false);
            cate1.setSelection(pos, false);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    //Calling API to like and dislike the post
    private void like(final String islike)
    {
        // Posts the like change with is_like "1" or "0" from the LikeButton handlers. A "Like
        // Updated" toast shows only when the body contains "success"; the error listener does
        // nothing.
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() == null) return;
                        if(response.contains("success")){
                            Toast.makeText(getActivity(),"Like Updated",Toast.LENGTH_SHORT).show();
                        }


                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Reads the email from a new SessionManager built on the application context when
                // the body is built, and also overwrites the email field.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String>  params = new Hashtable<>();
                params.put("sha",AppData.getsha());
                params.put("cat_id",catid);
                params.put("ad_id",id);
                params.put("email",email);
                params.put("is_like",islike);
                return params;
            }

        };
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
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
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 1.0f));
        requestQueue.add(postRequest);
    }

    //Check whether the user has liked this post
    private void islike()
    {
        // Expects a JSON object with like_status; only "1" changes the button, setting it to
        // liked, so any other value leaves the unliked state the view starts with.
        StringRequest postRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A body that is not an object with like_status is caught and leaves
                            // the button as it is.
                            JSONObject jObj = new JSONObject(response);
                            String lk = jObj.getString("like_status");
                            if(lk.equals("1"))
                            {
                                likeButton.setLiked(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Like the like request, it reads the session email when the body is built, so it
                // follows the login state at send time rather than at creation time.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String>  params = new Hashtable<>();
                params.put("sha",AppData.getsha());
                params.put("cat_id",catid);
                params.put("ad_id",id);
                params.put("email",email);
                return params;
            }

        };
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());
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
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);
        postRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 1.0f));
        requestQueue.add(postRequest);
    }




    /**
     * Stops the RequestQueue's dispatchers when the fragment is destroyed; requestQueue is still
     * null if no request method ever ran, hence the check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
