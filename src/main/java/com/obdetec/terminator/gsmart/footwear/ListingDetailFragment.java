/*
 * Shows one listing from the fragment's arguments and connects the screen's actions: share, call,
 * map, rating, like, saving the header image and a size-filtered child list. onCreateView reads
 * the arguments, fills the views, starts the like-status, rating-summary and image-list requests,
 * and commits the review and item child fragments. Every network call is a form POST through one
 * lazily built Volley queue in requestQueue. On API 19 and below that queue uses a TLS socket
 * factory; each request is sent once with a 30 second timeout, and onDestroy stops the queue.
 * Scroll position and layoutMode decide which bars, shadows and the scroll-to-top button are
 * visible, while the location and address are also published in static fields and AppData.
 */
package com.obdetec.terminator.gsmart.footwear;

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
import com.obdetec.terminator.gsmart.carlist2.CarListFragment;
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
 * Implements the rating dialog's listener because ratedialog makes this fragment the dialog's
 * target, so Submit, Cancel and Later come back to the three button callbacks below.
 */
public class ListingDetailFragment extends Fragment implements RatingDialogListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so all instances share one value and the most recently built view overwrites it; set
     * from the "location" argument in onCreateView.
     */
    private static LatLng latLng;
    /**
     * Holds whichever request run or runrate built last; each request is already in the queue
     * before the field is reassigned, so overwriting it loses nothing that was sent.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Created by whichever network method runs first and reused by the rest, so the TLS stack
     * chosen at creation applies to every later request; onDestroy stops it and sets it back to
     * null.
     */
    RequestQueue requestQueue;
    /**
     * Receives one URL per entry of the image-list response and is handed whole to the slider
     * activity when the images button is pressed.
     */
    ArrayList<String> ImageList;
    /**
     * Static like latLng; the map button reads it through getAddress and opens the map only when
     * it is non-empty.
     */
    private static String address;
    private String totalCount;
    private String averageRating;
    private String email;
    private String titler;
    private int ratingRequestCode;
    private RatingBar bar;
    private TextView total;
    private TextView reviewLabel;
    private Button rate;
    private OnFragmentInteractionListener mListener;
    private LinearLayout linearLayout;
    private FloatingActionButton fab;
    private FrameLayout frameLayout;
    Button show;
    private ScrollView scrollView;
    private String mParam1;
    private String mParam2;
    private TextView title1;
    private View rootView;
    private LinearLayout bottomBar;
    /**
     * 1 while the item list is shown and 0 while the info panel is shown; only in mode 1 do the
     * scroll listeners swap the inline bar with its pinned copy.
     */
    int layoutMode = 1;
    String contactno;
    private String timem1;
    private String timem2;
    String catid;
    String id;
    private SessionManager session;
    Button imagesButton;
    private NetworkImageView imageView;
    private LikeButton likeButton;
    private Spinner gender;
    private Spinner genderAlt;
    /**
     * Size chosen in either spinner, where the empty string stands for every size; it is what
     * changefragment receives.
     */
    private String genmain;

    public static String getAddress() {
        return address;
    }

    public static LatLng getlatLng() {
        return latLng;
    }

    /**
     * Stores only param1 and param2, but onCreateView also reads title, image, available, location
     * and other keys from the same bundle, so a caller must put those in the arguments as well.
     */
    public static ListingDetailFragment newInstance(String param1, String param2) {
        ListingDetailFragment fragment = new ListingDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ListingDetailFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here; onCreateView, by contrast, dereferences getArguments
        // without a null check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    /**
     * Builds the whole screen in one pass; the order matters where a step depends on an earlier
     * one, for example catid and id must be read before the share, review and network code that
     * use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_single_footwear, container, false);
        title1 = (TextView) rootView.findViewById(R.id.footwear_title);
        bottomBar = (LinearLayout) rootView.findViewById(R.id.btbt);

        ChipView footwear_avail = (ChipView) rootView.findViewById(R.id.footwear_avail);

        final TextView footwear_contactno = (TextView) rootView.findViewById(R.id.footwear_contactno);
        final TextView footwear_area = (TextView) rootView.findViewById(R.id.footwear_area);
        final TextView timem1t = (TextView) rootView.findViewById(R.id.footwear_timem1);
        final TextView timem2t = (TextView) rootView.findViewById(R.id.footwear_timem2);
        final TextView footwear_holidays = (TextView) rootView.findViewById(R.id.footwear_holidays);
        final TextView footwear_desc = (TextView) rootView.findViewById(R.id.footwear_desc);
        final TextView footwear_address = (TextView) rootView.findViewById(R.id.footwear_address);
        final TextView footwear_uploader = (TextView) rootView.findViewById(R.id.footwear_uploader);
        imageView = (NetworkImageView) rootView.findViewById(R.id.VolleyImageViewfootwear);

        //----------buttons-------------
        ImageButton callButton = rootView.findViewById(R.id.btnoncall);
        ImageButton mapButton = rootView.findViewById(R.id.btnonmap);

        ImageButton cartButton = rootView.findViewById(R.id.btnoncart);
        ImageButton infoButton = rootView.findViewById(R.id.btnoninfo);
        LinearLayout lik = (LinearLayout) rootView.findViewById(R.id.ll_like);
        // Raising the like row, the shadow and the button itself keeps them drawn above sibling
        // views in the same parent, such as the header image.
        lik.bringToFront();
        View shadowgg = rootView.findViewById(R.id.shadow);
        shadowgg.bringToFront();
        likeButton = rootView.findViewById(R.id.like);
        likeButton= (LikeButton) rootView.findViewById(R.id.like);
        likeButton.bringToFront();
        // Toggling sends is_like "1" or "0"; when nobody is logged in the button is set back at
        // once, so it never shows a state the server was not told about.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()) {
                    like("1");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }              }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()) {
                    like("0");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }           }
        });

        // The like status is asked for only when logged in, because the request identifies the
        // user by the stored email.
        if (SessionManager.isLoggedIn()) {
            islike();
        }

        scrollView = rootView.findViewById(R.id.scroll);
        scrollView.isSmoothScrollingEnabled();

        //-------------fragments------------------
        frameLayout = (FrameLayout) rootView.findViewById(R.id.main_fragment_container2);
        linearLayout = (LinearLayout) rootView.findViewById(R.id.info);
        show = (Button) rootView.findViewById(R.id.show);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        // Scrolls to the scroll view's own top coordinate within its parent; when the view sits at
        // the top of its parent that target is 0, the start of the content.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollView.smoothScrollTo(0, scrollView.getTop());
            }
        });

        //--------Scroller------
        if (Build.VERSION.SDK_INT >= 23) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // Example: with the view's top at 0 and offset 0 the content is at its start,
                    // so the shadow and "btm" row show and the button hides; an offset equal to
                    // the view's bottom coordinate only hides the button; any other offset hides
                    // shadow and row and shows the button.
                    if (view.getTop() == i1) {
                        View shadow = rootView.findViewById(R.id.shadow);
                        LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        shadow.bringToFront();
                        bottom.bringToFront();
                        fab.setVisibility(View.GONE);
                    } else if (view.getBottom() == i1) {
                        fab.setVisibility(View.GONE);
                    } else {
                        View shadow = rootView.findViewById(R.id.shadow);
                        LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.GONE);
                        bottom.setVisibility(View.GONE);
                        fab.setVisibility(View.VISIBLE);
                    }
                    // Example with bottomBar's top at 800: at offset 820 the inline bar hides and
                    // the pinned copy "bt" with its shadow appears; back at 790 the inline bar
                    // returns and the copy hides. In layoutMode 0 none of this runs.
                    if (layoutMode == 1) {
                        if (bottomBar.getTop() <= i1) {
                            View shadowtop = rootView.findViewById(R.id.shadowtop);
                            shadowtop.setVisibility(View.VISIBLE);
                            LinearLayout bottombar = (LinearLayout) rootView.findViewById(R.id.bt);
                            bottombar.setVisibility(View.VISIBLE);
                            bottombar.bringToFront();
                            shadowtop.bringToFront();
                            bottomBar.setVisibility(View.GONE);
                        } else if (bottomBar.getTop() > i1) {
                            bottomBar.setVisibility(View.VISIBLE);
                            View shadowtop = rootView.findViewById(R.id.shadowtop);
                            shadowtop.setVisibility(View.GONE);
                            LinearLayout bottombar = (LinearLayout) rootView.findViewById(R.id.bt);
                            bottombar.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        else {
            // This callback carries no scroll values, so it reads the offset from the scroll view
            // itself each time.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    // Same three-way rule as the API 23 branch, with getScrollY in place of the
                    // callback's vertical offset.
                    if (scrollView.getTop() == scrollView.getScrollY()) {
                        View shadow = rootView.findViewById(R.id.shadow);
                        LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.VISIBLE);
                        bottom.setVisibility(View.VISIBLE);
                        shadow.bringToFront();
                        bottom.bringToFront();
                        fab.setVisibility(View.GONE);
                    } else if (scrollView.getBottom() == scrollView.getScrollY()) {
                        fab.setVisibility(View.GONE);
                    } else {
                        View shadow = rootView.findViewById(R.id.shadow);
                        LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.btm);
                        shadow.setVisibility(View.GONE);
                        bottom.setVisibility(View.GONE);
                        fab.setVisibility(View.VISIBLE);
                    }
                    if (layoutMode == 1) {
                        // Same pinning rule as above, comparing bottomBar's top with the current
                        // offset.
                        if (bottomBar.getTop() <= scrollView.getScrollY()) {
                            View shadowtop = rootView.findViewById(R.id.shadowtop);
                            shadowtop.setVisibility(View.VISIBLE);
                            LinearLayout bottombar = (LinearLayout) rootView.findViewById(R.id.bt);
                            bottombar.setVisibility(View.VISIBLE);
                            bottombar.bringToFront();
                            shadowtop.bringToFront();
                            bottomBar.setVisibility(View.GONE);
                        } else if (bottomBar.getTop() > scrollView.getScrollY()) {
                            bottomBar.setVisibility(View.VISIBLE);
                            View shadowtop = rootView.findViewById(R.id.shadowtop);
                            shadowtop.setVisibility(View.GONE);
                            LinearLayout bottombar = (LinearLayout) rootView.findViewById(R.id.bt);
                            bottombar.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        //-----------Scroller-----------

        //--------setTopBottom Shadow----
        View shadow = rootView.findViewById(R.id.shadow);
        LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.btm);
        shadow.bringToFront();
        bottom.bringToFront();
        //-------setTopButtom Shadow-------
        String title = getArguments().getString("title");
        String imgg = getArguments().getString("image");
        String desc = getArguments().getString("desc");
        String avail = getArguments().getString("available");
        // Normalises the separator before splitting. Example: "Red | Blue|Green" becomes
        // "Red|Blue|Green" and later yields three chips.
        avail = avail.replace(" | ", "|");
        contactno = getArguments().getString("contactno");
        String ar = getArguments().getString("area");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        String holi = getArguments().getString("holidays");
        // Written to the static field so the map button and other callers of getAddress see this
        // listing's address.
        address = getArguments().getString("address");
        show = (Button) rootView.findViewById(R.id.show);
        Button sharethis = (Button) rootView.findViewById(R.id.sharethis);
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        // Shares a plain-text message holding a listing address built from catid and id; the
        // chooser of the receiving app is left to the system.
        sharethis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = "https://www.shopfront.example/ads/viewAds/"+catid+"/"+id+"/1";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at Shopfront: "+text);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        // Used by the rate button to fetch the logged-in user's email before the dialog opens.
        session = new SessionManager(getActivity());
        // Publishes the listing's identifiers in AppData before the review child fragment is
        // committed below.
        AppData.settcatid(catid);
        AppData.settid(id);
        //--------Review--------------------------
        total = (TextView) rootView.findViewById(R.id.totalR);
        reviewLabel = (TextView) rootView.findViewById(R.id.rev);
        rate = (Button) rootView.findViewById(R.id.ratenow);
        bar = (RatingBar) rootView.findViewById(R.id.rate);
        // A maximum of 5 and a step of 0.01 let a fractional average such as 3.47 be drawn as a
        // partly filled star.
        bar.setMax(5);
        bar.setStepSize(0.01f);
        // The rating summary request starts here; its response later calls rate, which fills the
        // bar and the count label.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email is read before the dialog opens because ratenow sends it with the
                // review.
                if (SessionManager.isLoggedIn()) {
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout2 = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout2.findViewById(R.id.text);
                    text.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout2);
                    toast.show();
                }
            }
        });

        // The child manager ties the review list's lifetime to this fragment; replace leaves only
        // one review list in its container.
        FragmentManager fragmentManager2 = getChildFragmentManager();
        RoomListFragment homeFragment2 = new RoomListFragment();
        fragmentManager2.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.main_fragment_review, homeFragment2).commit();


        //-----------Review------------------------


        //-------imageSLider-----------
        ImageList = new ArrayList<>();
        // Calling run before imagesButton is assigned below works because Volley delivers
        // responses on the main thread, which is busy with onCreateView until it returns.
        run();

        imagesButton = (Button) rootView.findViewById(R.id.mi);
        imagesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ImageSliderActivity.class);
                intent.putExtra("images", ImageList);
                startActivity(intent);
            }
        });

        //---------imageSlider-----------

        //----------location-----------------------------------------------
        final String uploader = getArguments().getString("uploader");
        // location is stored as "lat'lng"
        String locc = getArguments().getString("location");
        // Example: "12.5'77.25" splits into "12.5" and "77.25", giving latitude 12.5 and longitude
        // 77.25; a value with fewer than two parts or a non-number throws here.
        String[] split = locc.split("'");
        double lat = Double.parseDouble(split[0]);
        double longi = Double.parseDouble(split[1]);
        latLng = new LatLng(lat, longi);
        // Kept both statically and in AppData; the map button reads the AppData copy.
        AppData.setlatLng(latLng);
        //----------location-----------------------------------------------
        //----------set data------------------------------------
        footwear_desc.setText(desc);
        title1.setText(title);

        // The regex escapes the pipe, since a bare "|" would split between every character; each
        // piece becomes one chip, including an empty piece if the text ends in a separator.
        String[] av = avail.split("\\|");
        List<Chip> chipList = new ArrayList<>();
        for (String st : av) {
            Chip chip = new ChipItem(st);
            chipList.add(chip);
        }
        footwear_avail.setChipLayoutRes(R.layout.custom_bg);
        footwear_avail.setChipBackgroundRes(R.drawable.catbg);
        footwear_avail.setChipList(chipList);
        footwear_contactno.setText(contactno);
        footwear_area.setText(ar);
        timem1t.setText(timem1);
        timem2t.setText(timem2);
        footwear_holidays.setText(holi);
        footwear_address.setText(address);
        footwear_uploader.setText(uploader);
        // Both size spinners get the same adapter and the same kind of listener, and the listener
        // keeps their selections in step.
        gender = (Spinner) rootView.findViewById(R.id.gender);
        genderAlt = (Spinner) rootView.findViewById(R.id.gender1);

        ArrayAdapter<CharSequence> adapter2 = new ArrayAdapter<CharSequence>(getActivity(), R.layout.textview);
        adapter2.setDropDownViewResource(R.layout.textview);
        // Order here is the display order: position 0 is a header entry and the last entry clears
        // the filter, and the listener matches both by their exact text, so renaming them means
        // changing the listener too.
        List<String> gen = new ArrayList<String>();
        gen.add("SIZE ⇵");
        gen.add("0C");
        gen.add("1C");
        gen.add("2C");
        gen.add("3C");
        gen.add("4C");
        gen.add("4");
        gen.add("4.5");
        gen.add("5");
        gen.add("5.5");
        gen.add("5C");
        gen.add("6");
        gen.add("6.5");
        gen.add("6C");
        gen.add("7");
        gen.add("7.5");
        gen.add("7C");
        gen.add("8");
        gen.add("8.5");
        gen.add("8C");
        gen.add("9");
        gen.add("9.5");
        gen.add("9C");
        gen.add("10");
        gen.add("10.5");
        gen.add("10C");
        gen.add("11");
        gen.add("11.5");
        gen.add("12");
        gen.add("13");
        gen.add("Show All");
        final ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), R.layout.textview);
        dataAdapter2.setDropDownViewResource(R.layout.textview);

        gender.setOnItemSelectedListener(new ItemSelectedListenerArea());
        ArrayAdapter<String> dataAdapterGender = new ArrayAdapter<String>(getActivity(), R.layout.textview,gen);
        dataAdapterGender.setDropDownViewResource(R.layout.textview);
        gender.setAdapter(dataAdapterGender);
        genderAlt.setOnItemSelectedListener(new ItemSelectedListenerArea());
        genderAlt.setAdapter(dataAdapterGender);
        // Only the first spinner is centred, and only where the API provides text alignment.
        if (Build.VERSION.SDK_INT >= 17)
            gender.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        //-----------set Data---------------------------------
        //-----------Volley Image Loader-----------------
        ImageLoader loader = VolleySingleton.getInstance(getActivity())
                .getImageLoader();

        // Loads the header image with no placeholder and the "na" drawable on error; setImageUrl
        // then binds the same URL to the network image view.
        loader.get(imgg, ImageLoader.getImageListener(imageView,
                0, R.drawable.na));
        imageView.setImageUrl(imgg, loader);
        // long press saves the shown image to external storage
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The permission is only checked, never requested; without it a toast explains and
                // nothing is written.
                if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Only a bitmap-backed drawable can be saved; if the image has not loaded yet,
                    // or shows a non-bitmap drawable, the long press is consumed and nothing
                    // happens.
                    Bitmap bitmap = imageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/Shopfront");
                    // Creates the folder under external storage if it is missing; if it already
                    // exists the call simply reports false and the save goes ahead.
                    dir.mkdirs();
                    // Names the file after the current time in milliseconds, for example 1000.jpg
                    // for a clock reading of 1000.
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Writes at full JPEG quality; flush and close sit in separate try blocks so a
                    // failed flush still leads to the stream being closed.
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
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout.findViewById(R.id.text);
                    text.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                return true;
            }
        });
        MainActivity.back = 52;

        // Adds a separate item list over the activity's main container with an empty size filter,
        // and puts it on the back stack so Back returns to this listing.
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment carlistFragment = new CarListFragment();
                FragmentManager fragmentManager = getFragmentManager();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // every size: the list sends its gen argument as given
                bundle.putString("gen", "");
                AppData.setpostid(id);
                carlistFragment.setArguments(bundle);
                fragmentManager.beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                        .add(R.id.main_fragment_container, carlistFragment)
                        .addToBackStack(null).commit();

            }
        });

        //-------------------start of call---------------
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                builder.setTitle("Calling Time");
                builder.setIcon(android.R.drawable.ic_menu_call);
                builder.setMessage("Please call between " + timem1 + " & " + timem2);
                builder.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        call1(contactno);
                    }
                });
                builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        //-------------------start of map---------------
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs both a non-empty address and a stored location; the LatLng is passed in
                // its toString form under "locc" and the address under "add".
                if (!getAddress().isEmpty() && AppData.getlatLng() != null) {
                    Intent i = new Intent(getActivity(), LocationMapActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("locc", AppData.getlatLng().toString());
                    bundle.putString("add", getAddress());
                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout2 = inflater.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout2.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout2);
                    toast.show();
                }
            }
        });
        //-------------------end of Map---------------

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayout.setVisibility(View.VISIBLE);
                cartButton.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                infoButton.setVisibility(View.GONE);

                //--------setTopBottom Shadow----
                View shadow = rootView.findViewById(R.id.shadow);
                LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.btm);
                shadow.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.VISIBLE);
                shadow.bringToFront();
                bottom.bringToFront();

                //-------setTopButtom Shadow-------
                bottomBar.setVisibility(View.GONE);
                View shadowtop = rootView.findViewById(R.id.shadowtop);
                shadowtop.setVisibility(View.GONE);
                LinearLayout bottombar = (LinearLayout) rootView.findViewById(R.id.bt);
                bottombar.setVisibility(View.GONE);
                layoutMode = 0;
            }
        });

        // Switches back to the item list and restores the inline size bar; the pinned copy stays
        // hidden until a scroll event in layoutMode 1 decides again.
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameLayout.setVisibility(View.VISIBLE);
                infoButton.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                cartButton.setVisibility(View.GONE);

                //--------setTopBottom Shadow----
                View shadow = rootView.findViewById(R.id.shadow);
                LinearLayout bottom = (LinearLayout) rootView.findViewById(R.id.btm);
                shadow.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.VISIBLE);
                shadow.bringToFront();
                bottom.bringToFront();
                bottomBar.setVisibility(View.VISIBLE);
                layoutMode = 1;
            }
        });

        // When d_proid is "0", the shared progress dialog is dismissed half a second later if
        // still showing, and the AppData reference is cleared either way.
        if (MainActivity.d_proid.equals("0")) {
            final Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                        AppData.progressDialog.dismiss();
                    }
                    AppData.progressDialog = null;
                }
            };
            handler.postDelayed(r, 500);
        }

        // Loads the item list for every size; the spinners start on their header entry, which the
        // listener ignores, so this is the only initial load.
        genmain = "";
        changefragment(genmain);

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Each call replaces whatever list is in the child container, so choosing a new size discards
     * the previous list; id and gen also go to AppData alongside the bundle.
     */
    private void changefragment(String gen){
        Fragment carlistFragment = new CarListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("gen", gen);
        AppData.setpostid(id);
        AppData.setpostGarmgen(gen);
        carlistFragment.setArguments(bundle);
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.main_fragment_container2, carlistFragment).commit();
    }


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    //----------------for spinner--------------------
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id1) {
            // Example: choosing "7.5" sets genmain to "7.5" and reloads the list for that size;
            // "Show All" sets it to "" and reloads every size, the same as the initial load.
            if (!parent.getItemAtPosition(position).toString().equals("SIZE ⇵")){

                if (parent.getItemAtPosition(position).toString().equals("Show All")) {
                    genmain = "";
                    changefragment(genmain);
                } else {
                    genmain = parent.getItemAtPosition(position).toString();
                    changefragment(genmain);
                }
            }
            // Both spinners are set to the chosen position, whichever one fired, so the inline bar
            // and its pinned copy always show the same size.
            genderAlt.setSelection(position);
            gender.setSelection(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    //----------------end spinner--------------------


    //-------------------start of call---------------
    void call1(String phonee) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phonee));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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
    //--------------------------- call end -----------------------------

    //----------------------images-------------------------
    private void run() {
        // Posts sha, catid and id and expects a JSON array of objects, each carrying a "url"
        // string.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "12"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                try {
                    JSONArray jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each entry is parsed on its own, so one malformed entry is skipped
                        // without losing the URLs around it.
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            ImageList.add(jsonObject.getString("url"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // The button is shown when the array has any entries, even if every entry
                    // failed to parse and the list stayed empty.
                    if(jsonArray.length() != 0){
                        imagesButton.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            public void onErrorResponse(VolleyError error) {
                // Any exception while building the toast, such as when the fragment is no longer
                // attached, is swallowed so a late network error cannot crash the screen.
                try {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout2 = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout2.findViewById(R.id.text);
                    text.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout2);
                    toast.show();
                } catch (Exception e) {

                }
            }
        }) {
            // Volley calls this when it builds the request body, so catid and id are read then
            // rather than when the request was created; Hashtable rejects null values, so sha,
            // catid and id must all be set.
            protected Map<String, String> getParams() throws AuthFailureError {

                String sha, catid, id;
                sha = AppData.getsha();
                catid = ListingDetailFragment.this.catid;
                id = ListingDetailFragment.this.id;
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", sha);
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }

        };
        // On API 19 and below the security provider is updated first; a repairable failure shows
        // the system notification and a missing service returns silently, and in both cases this
        // request is never queued.
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Enable TLSv1.2 on Android 4.4 and older
            HurlStack stack = null;
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            try {
                // If the TLS socket factory cannot be built, the plain HurlStack is used instead;
                // that stack only matters when this call is the one creating the queue.
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        }
        // A 30 second timeout with zero retries means each request is attempted once and an error
        // goes straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    //----------------------end of images-------------------------
    //-------------Rating---------------------------
    private void runrate() {
        // Expects a JSON array of objects with "avg" and "total"; rate runs after each element, so
        // with several elements the last one decides what is shown, and with an empty array rate
        // never runs.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "16"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, response);
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // If an element lacks a field, its exception is printed and rate still
                        // runs with whatever the previous element left in the two fields.
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            averageRating = jsonObject.getString("avg");
                            totalCount = jsonObject.getString("total");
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

            public void onErrorResponse(VolleyError error) {
                // Returns early once the fragment is detached, since building the toast needs the
                // activity.
                if (getActivity() == null) return;

                LayoutInflater inflater = getLayoutInflater();
                View layout2 = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = layout2.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout2);
                toast.show();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {

                String sha, catid, id;
                sha = AppData.getsha();
                catid = ListingDetailFragment.this.catid;
                id = ListingDetailFragment.this.id;
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", sha);
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }

        };
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Enable TLSv1.2 on Android 4.4 and older
            HurlStack stack = null;
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    //----------rating now--------
    private void ratenow(final int rate, final String comment) {
        // Sends one review with the star count, titler, the comment and the email; email comes
        // from the rate button and titler from onPositiveButtonClicked, both of which run before
        // this.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "14"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                // Any response that contains the word "success" anywhere counts as accepted; every
                // other body shows the error toast.
                if (response.contains("success")) {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout2 = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout2.findViewById(R.id.text);
                    text.setText("Review added!!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout2);
                    toast.show();
                } else {

                    LayoutInflater inflater = getLayoutInflater();
                    View layout2 = inflater.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = layout2.findViewById(R.id.text);
                    text.setText("Error in submitting review");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout2);
                    toast.show();
                    toast.show();
                }

            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                LayoutInflater inflater = getLayoutInflater();
                View layout2 = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = layout2.findViewById(R.id.text);
                text.setText(R.string.nonet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout2);
                toast.show();

            }
        }) {

            // Every value goes into a Hashtable, so titler, comment and email must be non-null
            // when Volley builds the body.
            protected Map<String, String> getParams() {

                String sha, catid, id;
                sha = AppData.getsha();
                catid = ListingDetailFragment.this.catid;
                id = ListingDetailFragment.this.id;
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", sha);
                params.put("catid", catid);
                params.put("id", id);
                params.put("rate", String.valueOf(rate));
                params.put("title", titler);
                params.put("comm", comment);
                params.put("email", email);
                return params;
            }

        };
        // The request uses the fragment's queue, with the same TLS handling and single-attempt
        // policy as run().
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Enable TLSv1.2 on Android 4.4 and older
            HurlStack stack = null;
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    /**
     * Fills the bar and count from the last summary. Example: avg "4.25" with total "8" shows 4.25
     * stars and "(8)"; avg "0" or text containing "null" hides the review label, empties the bar
     * and still shows the count.
     */
    private void rate() {
        if (averageRating != null) {
            // The "null" text check comes before parsing so a missing average from the server is
            // treated like zero rather than handed to Float.valueOf.
            if (!averageRating.contains("null") && Float.valueOf(averageRating) != 0f) {
                bar.setStepSize(0.01f);
                bar.setRating(Float.valueOf(averageRating));
                total.setText("(" + totalCount + ")");

            } else {
                reviewLabel.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("(" + totalCount + ")");
            }
        } else {
            reviewLabel.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + totalCount + ")");
        }
    }

    private void ratedialog() {
        // The five note descriptions follow the star count from one to five, and
        // onPositiveButtonClicked repeats the same labels as review titles, so both lists must
        // change together; the dialog opens at three stars and cannot be dismissed by touching
        // outside.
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

        // Setting this fragment as the target routes the dialog's button callbacks to this
        // fragment's listener methods.
        builder.create(getActivity())
                .setTargetFragment(this, ratingRequestCode)
                .show();

    }

    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        // A review needs text: a null or empty comment shows a toast and reopens the dialog, so a
        // rating alone is never sent.
        if (comment != null) {
            if (!comment.isEmpty()) {
                // Turns the star count into the same label shown in the dialog; a value outside
                // one to five leaves titler as it was.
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
                View layout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = layout.findViewById(R.id.text);
                text.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                ratedialog();
            }

        } else {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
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
     * Cancel needs no action; the dialog closes and nothing is sent.
     */
    @Override
    public void onNegativeButtonClicked() {
    }

    /**
     * Later is handled the same way as Cancel.
     */
    @Override
    public void onNeutralButtonClicked() {
    }

    //------------review end--------------------

    //------------start of like-----------------
    private void like(final String islike) {
        // Sends is_like with the listing ids under cat_id and ad_id and the session email, which
        // is read when Volley builds the body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                // A response containing "success" gives feedback and other responses are silent. A
                // failed request shows "Like not updated". The button keeps its toggled state.
                if (response.contains("success")) {
                    Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
                }


            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }) {

            protected Map<String, String> getParams() {
                SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = sessionManager.getUserDetails();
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
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Enable TLSv1.2 on Android 4.4 and older
            HurlStack stack = null;
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }

    //------------end of like------------------
    //------------------------start of Check like---------------------------
    private void islike() {
        // Expects a JSON object with "like_status"; only "1" turns the button on, any other value
        // leaves it as it is, and request errors are ignored.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "28"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.getString("like_status").equals("1")) {
                        likeButton.setLiked(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            // Reads the email from the stored session at send time and writes it to the email
            // field as well, so ratenow and this request share the last value read.
            protected Map<String, String> getParams() {
                SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                return params;
            }

        };
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            // Enable TLSv1.2 on Android 4.4 and older
            HurlStack stack = null;
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            try {
                stack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);

        } else {
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                (int) TimeUnit.SECONDS.toMillis(30),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);

    }
    //------------------------end of Check like--------------------------

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatchers when the fragment goes away, and clearing the
        // field makes any later network method build a new queue.
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
