/*
 * Builds a home screen that shows categories in two lists (a vertical list and a three-row
 * horizontal grid), three auto-advancing image sliders and two nested listing fragments.
 * onCreateView wires the views and sends four POST requests, or polls until a network appears;
 * each response handler fills its own lists, installs pager or list adapters and starts a
 * repeating timer. The category handler fills the parallel title and image-URL lists that the tap
 * listeners, the search handlers and filter all read, so those lists must stay index-aligned. A
 * tap or a "title" argument ends in goForward, which turns a category name into a
 * MainActivity.stitle code. Timers are cancelled in onDestroyView and request queues stopped in
 * onDestroy.
 */
package com.obdetec.terminator.gsmart.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.category.BannerItem;
import com.obdetec.terminator.gsmart.category.CategoryAdapter;
import com.obdetec.terminator.gsmart.category.CategoryItem;
import com.obdetec.terminator.gsmart.category.CategoryPostGridAdapter;
import com.obdetec.terminator.gsmart.category.CategoryPostStringGridAdapter;
import com.obdetec.terminator.gsmart.category.CategoryStringAdapter;
import com.obdetec.terminator.gsmart.category.SliderItem;
import com.obdetec.terminator.gsmart.listing4.ObjectListFragment;
import com.obdetec.terminator.gsmart.listing6.ListingsFragment;
import com.obdetec.terminator.gsmart.user.LoginActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListFragment extends Fragment {
    /**
     * JSON keys that ParseJSonResponse reads from each category entry: the title under "name" and
     * the image URL under "image".
     */
    String Image_Name_JSON = "name";
    String Image_URL_JSON = "image";

    /**
     * Full category titles in response order. Index i here always pairs with index i in
     * ImageUrlNameArrayListForClick, because filter looks up URLs by a title's index and the tap
     * listeners index this list by adapter position.
     */
    ArrayList<String> ImageTitleNameArrayListForClick;
    /**
     * Titles that matched the last search, with their URLs in ImageUrlNameArrayListForClick1 at
     * the same indexes. filter clears and refills both in place, and the tap listeners read them
     * while adapter1 or adapter1G is installed.
     */
    ArrayList<String> ImageTitleNameArrayListForClick1;
    ArrayList<String> ImageUrlNameArrayListForClick;
    ArrayList<String> ImageUrlNameArrayListForClick1;
    /**
     * Image URLs and "action" strings from the second and third slider feeds, appended by
     * ParseJSonResponse3 and ParseJSonResponse4. The image lists back ImageSliderAdapter2 and
     * ImageSliderAdapter3 directly.
     */
    ArrayList<String> SliderAction2;
    ArrayList<String> SliderImg2;
    ArrayList<String> SliderAction3;
    ArrayList<String> SliderImg3;

    String search;
    String s1;
    View view;
    View rootView;
    NestedScrollView scrollView;

    /**
     * The tap listeners compare these fields by reference with the RecyclerView's current adapter
     * to pick the title list. Whenever an adapter is set on shimmerRecycler or shimmerRecyclerG,
     * the matching field must hold that same instance, or taps fall through to the default title.
     */
    RecyclerView.Adapter adapter;
    RecyclerView.Adapter adapter1;
    RecyclerView.Adapter adapterG;
    RecyclerView.Adapter adapter1G;

    /**
     * CategoryItem rows built by ParseJSonResponse and shown by CategoryAdapter and
     * CategoryPostGridAdapter. The search handlers clear it, and after that the lists are rebuilt
     * from the plain title and URL lists instead.
     */
    List<CategoryItem> ListOfdataAdapter;

    /**
     * Adapter position of the last tapped row, written by both tap listeners just before the title
     * lookup.
     */
    int RecyclerViewItemPosition;
    TextView catmore, catless;
    LinearLayout layoutinfo;
    RecyclerView.LayoutManager layoutManagerOfrecyclerView;
    RecyclerView.LayoutManager layoutManagerOfrecyclerViewG;

    private SearchView searchView = null;

    FragmentManager fragmentManager1;
    TextView textView, textView1;
    FloatingActionButton button;
    /**
     * Every timer in this class waits DELAY_MS before its first tick and PERIOD_MS between ticks.
     */
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final int duration = 10;
    final int pixelsToMove = 30;
    ShimmerRecyclerView shimmerRecycler,shimmerRecyclerG;
    RequestQueue requestQueue,requestQueue2,requestQueue3;
    ImageSliderAdapter mImageSliderAdapter;
    ImageSliderAdapter2 mImageSliderAdapter2;
    ImageSliderAdapter3 mImageSliderAdapter3;
    CustomPagerAdapter mCustomPagerAdapter;
    CustomPagerAdapter mCustomPagerAdapter2;


    ViewPager mViewPager,mViewPager1,mViewPager2;
    StringRequest RequestOfJSonArray,RequestOfJSonArray2,RequestOfJSonArray3;

    /**
     * Drawable ids shown by CustomPagerAdapter. Its getCount is the array length, here 3.
     */
    int position = 0;
    int[] mResources = {
            R.drawable.s1,
            R.drawable.s2,
            R.drawable.s1,
    };

    ArrayList<String> SliderImg;
    ArrayList<String> SliderAction;

    /**
     * One page counter per slider, each moved only by its own timer's Runnable: it shows the
     * counter's page, then adds one, and resets to 0 when it reaches the response length.
     */
    int currentPage = 0,currentPage2=0,currentPage3=0;
    /**
     * Static, so one set of timers is shared by every instance of this fragment. timer drives the
     * first slider, timer1 the no-network poll, timer2 and timer3 the other two sliders. Starting
     * or cancelling one here affects it for every instance.
     */
    public static Timer timer,timer1,timer2,timer3;
    long PERIOD_MS = 7000;
    /**
     * Category title passed in the "title" argument. When it is non-null once the category list
     * has loaded, ParseJSonResponse opens that category through goForward, and both places reset
     * it to null.
     */
    String deep=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called for this fragment and the search
        // listeners are never attached.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.fragment_default, container, false);

        textView = (TextView)rootView.findViewById(R.id.tt);

        MainActivity.back=0;

        shimmerRecycler = (ShimmerRecyclerView)rootView.findViewById(R.id.recyclerviewcat);
        shimmerRecyclerG = (ShimmerRecyclerView)rootView.findViewById(R.id.recyclerviewcatG);

        // New lists on every view creation, so titles from an earlier view are not appended to.
        ImageTitleNameArrayListForClick = new ArrayList<>();
        ImageTitleNameArrayListForClick1 = new ArrayList<>();
        ImageUrlNameArrayListForClick = new ArrayList<>();
        ImageUrlNameArrayListForClick1 = new ArrayList<>();

        // The argument is read once and the arguments are then cleared, so a later onCreateView on
        // this instance does not open the same category again.
        if (this.getArguments() != null) {

            deep = this.getArguments().getString("title");
            this.setArguments(null);
        }

        fragmentManager1 = getFragmentManager();

        // Each slider feed appends to its own image and action lists, so the three responses can
        // arrive in any order without sharing state.
        SliderImg=new ArrayList<>();
        SliderAction=new ArrayList<>();
        SliderImg2=new ArrayList<>();
        SliderAction2=new ArrayList<>();
        SliderImg3=new ArrayList<>();
        SliderAction3=new ArrayList<>();


        ListOfdataAdapter = new ArrayList<>();
        layoutinfo=(LinearLayout)rootView.findViewById(R.id.info);
        catless=(TextView)rootView.findViewById(R.id.catless);
        catmore=(TextView)rootView.findViewById(R.id.catmore);
        mViewPager = (ViewPager)rootView.findViewById(R.id.pagerd);
        // "More" shows the full vertical list and hides the grid, the first slider and textView.
        // catless takes over as the toggle back, and bringToFront keeps it drawn above sibling
        // views.
        catmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shimmerRecycler.setVisibility(View.VISIBLE);
                shimmerRecyclerG.setVisibility(View.GONE);
                catless.setVisibility(View.VISIBLE);
                catless.bringToFront();
                catmore.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);

            }
        });
        // "Less" undoes the "more" toggle: grid, slider and textView back, vertical list hidden.
        catless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shimmerRecyclerG.setVisibility(View.VISIBLE);
                shimmerRecycler.setVisibility(View.GONE);
                catmore.setVisibility(View.VISIBLE);
                catless.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            }
        });
        // setHasFixedSize tells the RecyclerView its own size does not change with adapter
        // contents. Not focusable, so it does not take focus when laid out.
        shimmerRecycler.setHasFixedSize(true);
        shimmerRecycler.setFocusable(false);

        shimmerRecyclerG.setHasFixedSize(true);
        shimmerRecyclerG.setFocusable(false);
        layoutManagerOfrecyclerView = new LinearLayoutManager(getContext());
        // With HORIZONTAL orientation the span count 3 is the number of rows. Cells fill a column
        // top to bottom and then move right, so 7 categories take three columns: 3, 3 and 1.
        layoutManagerOfrecyclerViewG = new GridLayoutManager(getActivity(),3,GridLayoutManager.HORIZONTAL,false);
        shimmerRecycler.setLayoutManager(layoutManagerOfrecyclerView);
        // Nested scrolling is off so these lists move with the enclosing layout instead of
        // scrolling on their own.
        shimmerRecycler.setNestedScrollingEnabled(false);

        shimmerRecyclerG.setLayoutManager(layoutManagerOfrecyclerViewG);
        shimmerRecyclerG.setNestedScrollingEnabled(false);

        // With a network, all four requests go out at once: the category list and the three slider
        // feeds. Responses come back in no fixed order, and each handler touches only its own
        // lists, pager and timer.
        if (ApiEndpoints.isNetworkStatusAvialable(getActivity())) {
            JSON_HTTP_CALL(ApiEndpoints.getMethod("0","1"));
            JSON_HTTP_CALL2();
            JSON_HTTP_CALL3();
            JSON_HTTP_CALL4();

        } else {

            // No network: a custom toast shows R.string.nonet, then the timer below polls until a
            // connection is found.
            LayoutInflater inflater23 = getLayoutInflater();
            View layout = inflater23.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText(R.string.nonet);

            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            try {
                // The Handler is bound to the main thread's looper because onCreateView runs
                // there. The Timer ticks on its own background thread, and posting Update moves
                // the network check and request setup back onto the main thread.
                final Handler handler = new Handler();
                final Runnable Update = new Runnable() {
                    public void run() {
                        if(ApiEndpoints.isNetworkStatusAvialable(getActivity())) {
                            JSON_HTTP_CALL(ApiEndpoints.getMethod("0","1"));
                            JSON_HTTP_CALL2();
                            JSON_HTTP_CALL3();
                            JSON_HTTP_CALL4();
                            // After the first successful tick, cancel stops any further ticks, so
                            // the four requests are sent only once from this path.
                            timer1.cancel();

                        }
                    }
                };

                // Checks the network every PERIOD_MS (7 s) after a first wait of DELAY_MS (500
                // ms). The first tick that finds a connection sends all four requests and stops it.
                timer1 = new Timer();

                if (timer1 != null) {
                    timer1.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(Update);
                        }
                    }, DELAY_MS, PERIOD_MS);
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        // The floating button checks the session. When the user is logged in and
        // SessionManager.skip is not 1, it sets two MainActivity flags and asks MainActivity to
        // show fragment 0. Otherwise it sets skip to 2, starts LoginActivity and finishes the
        // activity held in MainActivity.fa.
        button = (FloatingActionButton)rootView.findViewById(R.id.fab);
        // Click action
        button.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (SessionManager.isLoggedIn()&&SessionManager.skip!=1) {
                    MainActivity.postview=0;
                    MainActivity.stitle=1;
                    ((MainActivity)CategoryListFragment.this.getActivity()).selectItemFragment(0);
                } else {

                    SessionManager.skip=2;
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    CategoryListFragment.this.startActivity(intent);

                    MainActivity.fa.finish();

                }

            }
        });
        button.bringToFront();
        final PrefManager prefManager = new PrefManager(getActivity());
        // Must come after both RecyclerViews are assigned above, because it adds a touch listener
        // to each.
        onTouch();
        // replace removes whatever fragment is already in the frag_most_popular container before
        // adding this one. The fade animators are given for enter, exit, pop-enter and pop-exit.
        final ListingsFragment fragment = new ListingsFragment();
        Log.e("no","data1");
        // Both nested lists are placed through getChildFragmentManager(), the manager this
        // fragment owns, into containers inside this fragment's layout.
        getChildFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.frag_most_popular, fragment).commit();


        // Same transaction pattern for the second nested list, placed in frag_latest_list.
        final ObjectListFragment fragment1 = new ObjectListFragment();
        Log.e("no","data1");
        getChildFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.frag_latest_list, fragment1).commit();

        // The view was inflated with attachToRoot false, so the container attaches it after this
        // returns.
        return rootView;
    }

    /**
     * Runs a four-step tour: the floating button, the search item on the activity's toolbar, the
     * toolbar navigation icon, and the grid's first child view. The activity must have a toolbar
     * with id toolbar and a menu_search item, and the grid must already have a child at index 0,
     * which ParseJSonResponse checks before calling this.
     */
    private void tapview(){
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        new TapTargetSequence(getActivity())
                .targets(
                        TapTarget.forView(rootView.findViewById(R.id.fab), "Click to add new listing", "Click here and select category to add your listing to G-Smart")
                                // All options below are optional
                                .targetCircleColor(R.color.color_primary)   // Specify a color for the target circle
                                .titleTextColor(R.color.entry_field)      // Specify the color of the title text
                                .titleTextSize(25)                  // Specify the size (in sp) of the title text
                                .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                                .descriptionTextColor(R.color.entry_field)  // Specify the color of the description text
                                .drawShadow(true)                   // Whether to draw a drop shadow or not
                                .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                                .tintTarget(true)                   // Whether to tint the target view's color
                                .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                                .targetRadius(60)
                                .outerCircleColor(R.color.color_primary),

                        TapTarget.forToolbarMenuItem(
                                toolbar,R.id.menu_search, "Search", "Search among various to category to find listing").
                                // All options below are optional
                                targetCircleColor(R.color.color_primary).
                                titleTextColor(R.color.entry_field).
                                titleTextSize(25).
                                descriptionTextSize(15).
                                descriptionTextColor(R.color.entry_field).
                                drawShadow(true).
                                cancelable(false).
                                tintTarget(true).
                                transparentTarget(true).
                                targetRadius(60).
                                outerCircleColor(R.color.color_primary),

                        TapTarget.forToolbarNavigationIcon(toolbar,"Menu", "Click here for options")
                                .targetCircleColor(R.color.color_primary)   // Specify a color for the target circle
                                .titleTextColor(R.color.entry_field)      // Specify the color of the title text
                                .titleTextSize(25)                  // Specify the size (in sp) of the title text
                                .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                                .descriptionTextColor(R.color.entry_field)  // Specify the color of the description text
                                .drawShadow(true)                   // Whether to draw a drop shadow or not
                                .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                                .tintTarget(true)                   // Whether to tint the target view's color
                                .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                                .targetRadius(60)
                                .outerCircleColor(R.color.color_primary),

                        TapTarget.forView(shimmerRecyclerG.getChildAt(0), "Click on category", "Choose any category to find listings")
                                // All options below are optional
                                .targetCircleColor(R.color.color_primary)   // Specify a color for the target circle
                                .titleTextColor(R.color.entry_field)      // Specify the color of the title text
                                .titleTextSize(25)                  // Specify the size (in sp) of the title text
                                .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                                .descriptionTextColor(R.color.entry_field)  // Specify the color of the description text
                                .drawShadow(true)                   // Whether to draw a drop shadow or not
                                .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                                .tintTarget(true)                   // Whether to tint the target view's color
                                .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                                .targetRadius(60)
                                .outerCircleColor(R.color.color_primary)

                )
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        // Finishing every step shows a toast and clears the first-launch flag, so
                        // the tour does not run again.
                        Toast.makeText(getActivity(), "You are ready to go !", Toast.LENGTH_LONG).show();
                        final PrefManager prefManager = new PrefManager(getActivity());
                        prefManager.setFirstTimeLaunch(false);
                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                }).start();
    }


    /**
     * Adds one item-touch listener to each RecyclerView. Each listener turns a single tap into a
     * goForward call with the tapped category's title. The full title list is used when the plain
     * adapter is installed and the search-result list when the filtered adapter is, with a default
     * title otherwise.
     */
    private void onTouch() {
        shimmerRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true only on the
            // finger-up event of a single tap. Scrolls, flings and long presses never open a
            // category.
            GestureDetector gestureDetector = new GestureDetector(CategoryListFragment.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

                // The child view under the touch point, stored in the view field. It is null when
                // the touch lands between or past the rows.
                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {


                    if (ImageTitleNameArrayListForClick.size() != 0  || ImageTitleNameArrayListForClick != null) {


                        // NO_POSITION comes back for a child whose adapter position is not known,
                        // for example one being removed. The tap is then ignored.
                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        // Default title that matches no case in goForward. If neither adapter
                        // field is the one installed, the tap ends in the "Coming Soon!!" toast.
                        String Ttl = "G-sMart";

                         // Example: with adapter installed, a tap on the row at position 2 reads
                         // ImageTitleNameArrayListForClick.get(2). After a search, adapter1 is
                         // installed and the same position reads the filtered list instead.
                         if(shimmerRecycler.getAdapter()==adapter ) {

                            Ttl = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);


                        }
                        else if(shimmerRecycler.getAdapter()==adapter1)
                        {
                            Ttl = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                        }

                        goForward(Ttl);


                    }


                }

                // Always false, so the RecyclerView keeps the gesture and still scrolls. The
                // listener only watches taps and never claims the touch stream.
                return false;

            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
        // Same tap handling for the grid, matched against adapterG for the full list and adapter1G
        // for search results.
        shimmerRecyclerG.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(CategoryListFragment.this.getActivity(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    return true;
                }

            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

                view = Recyclerview.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

                if (view != null && gestureDetector.onTouchEvent(motionEvent)) {


                    if (ImageTitleNameArrayListForClick.size() != 0 || ImageTitleNameArrayListForClick != null) {


                        RecyclerViewItemPosition = Recyclerview.getChildAdapterPosition(view);
                        if (RecyclerViewItemPosition == RecyclerView.NO_POSITION) return false;

                        String Ttle = "G-sMart";

                        // Grid positions count down each column first, so with three rows the top
                        // cell of the second column is position 3 and reads index 3 of the chosen
                        // title list.
                        if (shimmerRecyclerG.getAdapter()==adapterG) {

                            Ttle = ImageTitleNameArrayListForClick.get(RecyclerViewItemPosition);


                        }
                        else if(shimmerRecyclerG.getAdapter()==adapter1G)
                        {
                            Ttle = ImageTitleNameArrayListForClick1.get(RecyclerViewItemPosition);

                        }

                        goForward(Ttle);


                    }


                }

                return false;

            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView Recyclerview, @NonNull MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });
    }

    /**
     * Maps a category title to a MainActivity.stitle code and asks MainActivity to show fragment
     * 0, which then reads that code. Matching is exact and case-sensitive against the names the
     * server sends. The codes run 2 to 54, then 56 to 61 and 74 to 76; 55 and 62 to 73 never
     * appear. The hosting activity must be a MainActivity, or the cast throws ClassCastException.
     */
    private void goForward(String Name){


        // Name must not be null, because a switch on a null String throws NullPointerException.
        // Both callers pass a title read from JSON or a non-null deep value.
        switch (Name){

            // Example: a tap on "Home & Room" sets stitle to 2 before the fragment switch. Each
            // case sets the code first so MainActivity can read it when it selects fragment 0.
            case "Home & Room":
                MainActivity.stitle=2;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Tiffin Services":
                MainActivity.stitle=3;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Hostel":
                MainActivity.stitle=4;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Doctors/Clinic":
                MainActivity.stitle=5;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Bakery":
                MainActivity.stitle=6;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "CA Officers":
                MainActivity.stitle=7;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Library/Book Store":
                MainActivity.stitle=8;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Companies":
                MainActivity.stitle=9;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Caterars":
                MainActivity.stitle=10;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Dairy":
                MainActivity.stitle=11;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Consultancies":
                MainActivity.stitle=12;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Electric Equipments":
                MainActivity.stitle=13;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Electronics":
                MainActivity.stitle=14;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Jewellers":
                MainActivity.stitle=15;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Garment Stores":
                MainActivity.stitle=16;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Finance Agents":
                MainActivity.stitle=17;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Food Court":
                MainActivity.stitle=18;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Gym":
                MainActivity.stitle=19;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Hardware Stores":
                MainActivity.stitle=20;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Furniture Shops":
                MainActivity.stitle=21;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Florists":
                MainActivity.stitle=22;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Restaurants":
                MainActivity.stitle=23;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Gas Service":
                MainActivity.stitle=24;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Ice-Cream Parlour":
                MainActivity.stitle=25;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Insurance Agents":
                MainActivity.stitle=26;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Laptop Stores":
                MainActivity.stitle=27;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Lawyers":
                MainActivity.stitle=28;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Mobile Stores":
                MainActivity.stitle=29;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Gift Shops":
                MainActivity.stitle=30;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Vehicle Show Rooms":
                MainActivity.stitle=31;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Software Development Companies":
                MainActivity.stitle=32;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "IT Training Companies":
                MainActivity.stitle=33;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Supermarket":
                MainActivity.stitle=34;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Vehicle Service Station":
                MainActivity.stitle=35;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Sweet-Marts":
                MainActivity.stitle=36;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Sports Equipments":
                MainActivity.stitle=37;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Pan Parlour":
                MainActivity.stitle=38;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Marriagehall and Partyplot":
                MainActivity.stitle=39;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Internet Service Provider":
                MainActivity.stitle=40;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Photo Studio":
                MainActivity.stitle=41;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Astrology":
                MainActivity.stitle=42;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Classes":
                MainActivity.stitle=43;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Boutique":
                MainActivity.stitle=44;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Matrimonial Ad":
                MainActivity.stitle=45;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Flex Printing Services":
                MainActivity.stitle=46;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Pets":
                MainActivity.stitle=47;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Job Portal":
                MainActivity.stitle=48;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Optics":
                MainActivity.stitle=49;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Money Exchange":
                MainActivity.stitle=50;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;

            case "Car For Sale":
                MainActivity.stitle=51;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Footwear":
                MainActivity.stitle=52;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Traders":
                MainActivity.stitle=53;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Plumbers":
                MainActivity.stitle=54;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            // Code 55 is skipped: "Plumbers" is 54 and "Masala Bhandar" 56.
            case "Masala Bhandar":
                MainActivity.stitle=56;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Beauty Parlour":
                MainActivity.stitle=57;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Tailors":
                MainActivity.stitle=58;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Music Band":
                MainActivity.stitle=59;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Tours and Travels":
                MainActivity.stitle=60;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Prime Properties":
                MainActivity.stitle=61;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            // The last three cases jump to 74, 75 and 76.
            case "Events":
                MainActivity.stitle=74;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Hotel":
                MainActivity.stitle=75;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            case "Sports Training Center":
                MainActivity.stitle=76;
                ((MainActivity)getActivity()).selectItemFragment(0);
                break;
            // Any other title, including the tap listeners' default, only shows a "Coming Soon!!"
            // custom toast. stitle is not changed and no fragment is selected.
            default:

                LayoutInflater inflater23 = getLayoutInflater();
                View layout = inflater23.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Coming Soon!!");

                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                break;

        }
        // deep is cleared whether or not a case matched, so a deep-link title is tried only once.
        deep=null;

                    }

    /**
     * POSTs to the given URL with one form field, "sha", taken from AppData.getsha(). A JSON array
     * reply goes to ParseJSonResponse. A reply that is not a JSON array is printed and leaves the
     * category lists empty. Network errors reach an empty listener, so nothing is shown. The
     * request queue is created on first use and then reused by this method and JSON_HTTP_CALL2.
     */
    public void JSON_HTTP_CALL(String AnimeTitle) {

        RequestOfJSonArray = new StringRequest(Request.Method.POST, AnimeTitle, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    ParseJSonResponse(jsonArray);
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
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null keys and values, so AppData.getsha() must return a
                // non-null string or this throws NullPointerException when Volley collects the
                // body.
                Map<String, String> params = new Hashtable<>();
                String sha= AppData.getsha();
                params.put("sha",sha);
                return params;
            }
        };

        // API 19 and below: ProviderInstaller first tries to update the security provider through
        // Google Play services. If that fails, the method returns and the request is never queued.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            // HurlStack built on TLSSocketFactory. If the factory cannot be created, it falls back
            // to a default HurlStack and logs the failure.
            HttpStack stack = null;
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
            // The custom stack is used only when requestQueue does not exist yet. Once the queue
            // exists, the stack built above is dropped.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(GsmartApplication.getAppContext(), stack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(GsmartApplication.getAppContext());
        }
        // 30 s timeout and 0 retries, so the request is sent exactly once. With no retries the
        // backoff multiplier never comes into play.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Fetches the first slider feed and hands a JSON array reply to ParseJSonResponse2. It stores
     * the request in the same RequestOfJSonArray field as JSON_HTTP_CALL and adds it to the shared
     * requestQueue. No retry policy is set, so Volley's default policy applies.
     */
    public void JSON_HTTP_CALL2() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","26"), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    ParseJSonResponse2(jsonArray);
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
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<>();
                String sha= AppData.getsha();
                params.put("sha",sha);
                return params;
            }
        };
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                // Here the TLS stack is built only after the provider update succeeds. If Play
                // services cannot provide it, the catch blocks return and the request is not
                // queued.
                ProviderInstaller.installIfNeeded(getContext());


                HttpStack stack = null;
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
                // This branch creates the queue from the activity context when none exists yet.
                requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), stack);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

        }
        try {
            // On newer devices the queue is created here if JSON_HTTP_CALL has not created it. A
            // NullPointerException while creating or adding is printed, and the request is
            // dropped.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(GsmartApplication.getAppContext());

            requestQueue.add(RequestOfJSonArray);
        }catch ( NullPointerException e ) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the second slider feed for ParseJSonResponse3 with the same form field and
     * old-device provider handling.
     */
    public void JSON_HTTP_CALL3() {
        RequestOfJSonArray2 = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","33"), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    ParseJSonResponse3(jsonArray);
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
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<>();
                String sha= AppData.getsha();
                params.put("sha",sha);

                return params;
            }
        };

        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());


                HttpStack stack = null;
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
                requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), stack);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

        }
        // Whatever the branch above did to requestQueue, this request goes to requestQueue2,
        // created once from the activity context with Volley's default stack and reused
        // afterwards.
        requestQueue2 = requestQueue2 != null ? requestQueue2 : Volley.newRequestQueue(getActivity());
        requestQueue2.add(RequestOfJSonArray2);
    }
    /**
     * Fetches the third slider feed for ParseJSonResponse4. It uses its own queue, requestQueue3,
     * created the same way as requestQueue2.
     */
    public void JSON_HTTP_CALL4() {
        RequestOfJSonArray3 = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","34"), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    ParseJSonResponse4(jsonArray);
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
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new Hashtable<>();
                String sha= AppData.getsha();
                params.put("sha",sha);
                return params;
            }
        };

        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getContext());


                HttpStack stack = null;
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
                requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), stack);
            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getContext());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

        }
        // getActivity() must be non-null here. The method is called from onCreateView or the poll
        // timer while the fragment is attached.
        requestQueue3 = requestQueue3 != null ? requestQueue3 : Volley.newRequestQueue(getActivity());
        requestQueue3.add(RequestOfJSonArray3);
    }




    /**
     * Runs each time the menu is prepared, attaching fresh listeners to the search action view.
     * The menu must contain a menu_search item whose action view is a SearchView, or the cast or
     * setVisibility call fails.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchView.setVisibility(View.VISIBLE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Both checks test for an empty string. An empty submit puts plain adapters over
                // the full title and URL lists back on both RecyclerViews.
                if (query.isEmpty() && query.length() == 0) {
                    adapter = new CategoryStringAdapter(ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, getActivity());

                    shimmerRecycler.setAdapter(adapter);
                    // The adapter and adapterG fields are reassigned with the new instances so the
                    // tap listeners' reference checks pick the full title list.
                    adapterG = new CategoryPostStringGridAdapter(ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, getActivity());

                    shimmerRecyclerG.setAdapter(adapterG);
                } else {
                    // Clearing the item list also empties CategoryAdapter if it is still on the
                    // vertical list. filter then replaces both adapters anyway.
                    ListOfdataAdapter.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    // The first character is upper-cased and the rest lower-cased, e.g. "hOTEL"
                    // becomes "Hotel". filter matches without regard to case. query is non-empty
                    // here, so substring(0, 1) is always valid.
                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {

                if (query.isEmpty() && query.length() == 0) {
                    layoutinfo.setVisibility(View.VISIBLE);
                    shimmerRecyclerG.setVisibility(View.VISIBLE);
                    shimmerRecycler.setVisibility(View.GONE);
                    catmore.setVisibility(View.VISIBLE);
                    catless.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.VISIBLE);

                    // After a search, the full list is shown by string adapters over the title and
                    // URL lists rather than by CategoryAdapter over ListOfdataAdapter, which was
                    // cleared.
                    adapter = new CategoryStringAdapter(ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, getActivity());

                    shimmerRecycler.setAdapter(adapter);
                    adapterG = new CategoryPostStringGridAdapter(ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, getActivity());

                    shimmerRecyclerG.setAdapter(adapterG);

                } else {
                    ListOfdataAdapter.clear();
                    mViewPager.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    catless.setVisibility(View.GONE);
                    catmore.setVisibility(View.GONE);
                    layoutinfo.setVisibility(View.GONE);
                    if (adapter != null) adapter.notifyDataSetChanged();

                    filter(query.substring(0, 1).toUpperCase() + query.substring(1).toLowerCase());
                }
                return true;
            }
        });
        // Closing the search view restores the same layout and adapters as clearing the text.
        // Returning true marks the close as handled by this listener.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                layoutinfo.setVisibility(View.VISIBLE);
                shimmerRecyclerG.setVisibility(View.VISIBLE);
                shimmerRecycler.setVisibility(View.GONE);
                catmore.setVisibility(View.VISIBLE);
                catless.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                ListOfdataAdapter.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                adapter = new CategoryStringAdapter(ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, getActivity());

                shimmerRecycler.setAdapter(adapter);
                adapterG = new CategoryPostStringGridAdapter(ImageTitleNameArrayListForClick, ImageUrlNameArrayListForClick, getActivity());

                shimmerRecyclerG.setAdapter(adapterG);
                return true;
            }
        });
    }



    /**
     * Reads "image" and "action" from each element into SliderImg and SliderAction. An element
     * that fails to parse is printed and the loop goes on. It then binds the first pager to an
     * adapter over SliderImg and starts a timer that advances one page per tick.
     */
    public void ParseJSonResponse2(JSONArray array){
        for(int i = 0; i<array.length(); i++) {
            CategoryItem GetDataAdapter2 = new CategoryItem();
            JSONObject json = null;
            try {

                json = array.getJSONObject(i);
                GetDataAdapter2.setSliderImage(json.getString("image"));
                SliderImg.add(json.getString("image"));
                GetDataAdapter2.setSliderAction(json.getString("action"));
                SliderAction.add(json.getString("action"));


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        // The adapter keeps a reference to SliderImg itself, so its page count follows that list.
        // ViewPager expects notifyDataSetChanged when the count changes, and nothing here adds to
        // SliderImg after this point.
        mImageSliderAdapter = new ImageSliderAdapter(GsmartApplication.getAppContext(), SliderImg);

        // mViewPager is also looked up in onCreateView; this finds the same view.
        mViewPager = (ViewPager)rootView.findViewById(R.id.pagerd);
        mViewPager.setAdapter(mImageSliderAdapter);
        // The response arrives on the main thread, so the Handler is bound there. The timer's
        // ticks, which run on the Timer thread, post Update to it so the pager is only moved on
        // the main thread.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps against the number of JSON elements. Example with 3 images: ticks at 0.5
                // s, 7.5 s, 14.5 s and 21.5 s show pages 0, 1, 2 and then 0 again, because the
                // counter reaches 3 and is reset. The first tick lands on the page already shown.
                if (currentPage == array.length()) {
                    currentPage = 0;
                }
                mViewPager.setCurrentItem(currentPage++, true);


            }
        };




        // Cancels any earlier slider timer, including one started by another instance, since the
        // field is static, before replacing it. A repeated response therefore never leaves two
        // timers driving pages.
        if (timer != null) timer.cancel();
        timer = new Timer();

        if (timer != null) {

            // schedule with a delay and period runs with fixed delay: each tick starts PERIOD_MS
            // after the previous one began, and late ticks push later ones back.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
        }
    }
    /**
     * Same flow as ParseJSonResponse2 for the second feed: SliderImg2 and SliderAction2, pager
     * pagerd1, counter currentPage2 and timer timer2.
     */
    public void ParseJSonResponse3(JSONArray array){
        for(int i = 0; i<array.length(); i++) {
            SliderItem GetDataAdapter2 = new SliderItem();
            JSONObject json = null;
            try {

                json = array.getJSONObject(i);
                GetDataAdapter2.setSliderImage(json.getString("image"));
                SliderImg2.add(json.getString("image"));
                GetDataAdapter2.setSliderAction(json.getString("action"));
                SliderAction2.add(json.getString("action"));


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        mImageSliderAdapter2 = new ImageSliderAdapter2(GsmartApplication.getAppContext(), SliderImg2);

        // pagerd1 and its timer are set up only here, so this slider stays empty until its
        // response arrives.
        mViewPager1 = (ViewPager)rootView.findViewById(R.id.pagerd1);
        mViewPager1.setAdapter(mImageSliderAdapter2);
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps at the number of JSON elements, counting any that failed to parse, as in
                // the first slider.
                if (currentPage2 == array.length()) {
                    currentPage2= 0;
                }
                mViewPager1.setCurrentItem(currentPage2++, true);


            }
        };




        if (timer2 != null) timer2.cancel();
        timer2 = new Timer();

        if (timer2!= null) {

            timer2.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
        }

    }
    /**
     * Same flow for the third feed: SliderImg3 and SliderAction3, pager pagerd2, counter
     * currentPage3 and timer timer3.
     */
    public void ParseJSonResponse4(JSONArray array){
        for(int i = 0; i<array.length(); i++) {
            BannerItem GetDataAdapter2 = new BannerItem();
            JSONObject json = null;
            try {

                json = array.getJSONObject(i);
                GetDataAdapter2.setSliderImage(json.getString("image"));
                SliderImg3.add(json.getString("image"));
                GetDataAdapter2.setSliderAction(json.getString("action"));
                SliderAction3.add(json.getString("action"));


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        mImageSliderAdapter3 = new ImageSliderAdapter3(GsmartApplication.getAppContext(), SliderImg3);

        mViewPager2 = (ViewPager)rootView.findViewById(R.id.pagerd2);
        mViewPager2.setAdapter(mImageSliderAdapter3);
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage3 == array.length()) {
                    currentPage3= 0;
                }
                mViewPager2.setCurrentItem(currentPage3++, true);


            }
        };




        // timer3 is static as well, so this cancels a third-slider timer left by any instance
        // before starting a new one.
        if (timer3 != null) timer3.cancel();
        timer3 = new Timer();

        if (timer3!= null) {

            timer3.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
        }

    }

    /**
     * Shows the vertical list of titles containing the query and hides the grid, the first slider
     * and the toggles. Both search lists are rebuilt in place and wrapped in new adapters that the
     * tap listeners recognise as adapter1 and adapter1G. Example: titles ["Bakery", "Hotel",
     * "Hostel"] and query "Ho" give ["Hotel", "Hostel"], with URLs from indexes 1 and 2.
     */
    public void filter(String query) {
        shimmerRecycler.setVisibility(View.VISIBLE);
        shimmerRecyclerG.setVisibility(View.GONE);
        catless.setVisibility(View.GONE);
        catless.bringToFront();
        catmore.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);

        // the query is matched literally, so characters like "(" or "+" cannot break the pattern
        List<String> filteredTitles = Lists.newArrayList(Collections2.filter(ImageTitleNameArrayListForClick, Predicates.contains(Pattern.compile(Pattern.quote(query),Pattern.CASE_INSENSITIVE))));
        // Cleared and refilled in place because the tap listeners and the new adapters read these
        // same list objects.
        ImageTitleNameArrayListForClick1.clear();
        ImageUrlNameArrayListForClick1.clear();
        for(int i = 0; i < filteredTitles.size(); i++ )
        {
            ImageTitleNameArrayListForClick1.add(filteredTitles.get(i));
            // indexOf returns the first occurrence, so two categories with the same title both get
            // the first one's URL. The index is never -1, since every filtered title comes from
            // this list.
            int index = ImageTitleNameArrayListForClick.indexOf(filteredTitles.get(i));
            String Imgurl = ImageUrlNameArrayListForClick.get(index);
            ImageUrlNameArrayListForClick1.add(Imgurl);
        }


        // Installs filtered adapters on both lists, even though only the vertical one is visible
        // after filtering. The fields keep the exact instances the tap listeners compare against.
        adapter1 = new CategoryStringAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, getActivity());
        shimmerRecycler.setAdapter(adapter1);

        adapter1G = new CategoryPostStringGridAdapter(ImageTitleNameArrayListForClick1, ImageUrlNameArrayListForClick1, getActivity());
        shimmerRecyclerG.setAdapter(adapter1G);


    }


    /**
     * Each entry needs "name" and "image". An entry that fails to parse is logged and skipped, so
     * the title and image lists stay aligned.
     */
    public void ParseJSonResponse(JSONArray array) {

        for (int i = 0; i < array.length(); i++) {

            CategoryItem GetDataAdapter2 = new CategoryItem();

            JSONObject json = null;
            // The URL list's size before this entry. The URL is added last, so after any parse
            // failure the URL list is still this long while the title list may be one longer.
            // Example: {"name":"Gym"} with no "image" adds "Gym" to the titles, then throws on the
            // URL read.
            int before = ImageUrlNameArrayListForClick.size();
            try {

                json = array.getJSONObject(i);
                GetDataAdapter2.setImageTitle(json.getString(Image_Name_JSON));
                ImageTitleNameArrayListForClick.add(json.getString(Image_Name_JSON));
                GetDataAdapter2.setImageUrl(json.getString(Image_URL_JSON));
                ImageUrlNameArrayListForClick.add(json.getString(Image_URL_JSON));

            } catch (JSONException e) {
                e.printStackTrace();
                // An entry that failed partway is removed from both lists and skipped,
                // so the lists stay aligned.
                if (ImageUrlNameArrayListForClick.size() == before) {
                    RowLists.trimTo(before, ImageTitleNameArrayListForClick);
                    continue;
                }
            }
            // Only entries whose title and URL both parsed reach the item list, so its positions
            // line up with the title list the tap listeners index.
            ListOfdataAdapter.add(GetDataAdapter2);

        }
        // Both views are bound to the same item list, and the adapter fields are set to the new
        // instances so taps read the full title list.
        adapter = new CategoryAdapter(ListOfdataAdapter, getActivity());
        shimmerRecycler.setAdapter(adapter);
        adapterG = new CategoryPostGridAdapter(ListOfdataAdapter,  getActivity());
        shimmerRecyclerG.setAdapter(adapterG);

        // postDelayed runs the check on the main thread 70 ms later, after the grid has had a
        // chance to lay out the new adapter.
        shimmerRecyclerG.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tour points at the first grid cell, so it starts only if the home is still
                // shown (resumed) and position 0 already has a view holder 70 ms after the adapter
                // is set. Otherwise the tour is skipped for this load. The first-launch flag stays
                // set, so the tour is tried again on the next load.
                if(isResumed() && shimmerRecyclerG.findViewHolderForAdapterPosition(0) != null)
                {

                    // The tour is tried only while the first-launch flag is set. tapview clears it
                    // only when all steps finish.
                    final PrefManager prefManager = new PrefManager(getActivity());
                    if(prefManager.isFirstTimeLaunch()){

                        tapview();
                    }
                }
            }
        }, 70);

        // A pending deep-link title is opened after the category data is in place. It is cleared
        // here as well as in goForward.
        if (deep!=null) {
            goForward(deep);
            deep = null;
        }

    }

   /**
    * Pages built from the drawables in mResources, one per entry. Each page's view is its own key
    * object.
    */
   class CustomPagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater mLayoutInflater;

        public CustomPagerAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mResources.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is returned from instantiateItem as the key, so identity
            // comparison is enough to match them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
            // position runs from 0 to getCount() - 1, which always indexes within mResources.
            imageView.setImageResource(mResources[position]);

            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires pager_item's root view to be a LinearLayout. Any other root type
            // throws ClassCastException when a page is destroyed.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * One page per URL in images, which is the caller's list itself, not a copy. destroyItem
     * removes the page view the pager passes back, whatever its type.
     */
    class ImageSliderAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private Context mContext;
        private ArrayList<String> images;

        public ImageSliderAdapter(Context context, ArrayList<String> images) {
            this.mContext = context;
            this.images=images;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View container, Object object) {
            // The key returned from instantiateItem is the page view, so equals on a View matches
            // only that same view.
            return container.equals(object);
        }
        @Override
        @NonNull
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = inflater.inflate(R.layout.pager_item, container, false);

            final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

            // Picasso loads the URL asynchronously and shows the s1 drawable while loading and if
            // loading fails.
            Picasso.with(mContext).load(images.get(position))
                    .placeholder(R.drawable.s1)
                    .error(R.drawable.s1)
                    .into(imageView);
            container.addView(view);

            //onclick goes here
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            return view;
        }
    }

    /**
     * Same as ImageSliderAdapter, but it uses the pager_item2 layout and, once an image loads,
     * lets the image view's height follow the picture.
     */
    class ImageSliderAdapter2 extends PagerAdapter {

        private LayoutInflater inflater;
        private Context mContext;
        private ArrayList<String> images;

        public ImageSliderAdapter2(Context context, ArrayList<String> images) {
            this.mContext = context;
            this.images=images;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View container, Object object) {
            return container.equals(object);
        }
        @Override
        @NonNull
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = inflater.inflate(R.layout.pager_item2, container, false);

            final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

            // White placeholder and error image. A failed load keeps the layout's original height
            // because onError changes nothing.
            Picasso.with(mContext).load(images.get(position))
                    .placeholder(R.color.white)
                    .error(R.color.white).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    Log.e("Success","Image");

                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // Only on success is the height switched to WRAP_CONTENT, so the view resizes
                    // to the loaded bitmap.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    imageView.setLayoutParams(layoutParams);
                }

                @Override
                public void onError() {

                }
            });
            container.addView(view);

            //onclick goes here
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            return view;
        }
    }
    /**
     * Third slider adapter. It matches ImageSliderAdapter2, except that it logs the page position
     * when an image loads and also logs load failures.
     */
    class ImageSliderAdapter3 extends PagerAdapter {

        private LayoutInflater inflater;
        private Context mContext;
        private ArrayList<String> images;

        public ImageSliderAdapter3(Context context, ArrayList<String> images) {
            this.mContext = context;
            this.images=images;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View container, Object object) {
            return container.equals(object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = inflater.inflate(R.layout.pager_item2, container, false);

            final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

            Picasso.with(mContext).load(images.get(position))
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // position is final in the method signature so this callback can log
                            // it after the load finishes.
                            Log.e("Success","Image222"+position);

                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                            imageView.setLayoutParams(layoutParams);

                        }

                        @Override
                        public void onError() {
                            Log.e("Success","Image222");

                        }
                    });
            container.addView(view);

            //onclick goes here
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            return view;
        }
    }

    /**
     * Stops every timer when the view goes away so no more ticks post work for pagers or requests
     * tied to the old view. Timer.cancel has no effect on a timer that is already cancelled.
     * Because the fields are static, this also stops timers started by another instance.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) timer.cancel();
        if (timer1 != null) timer1.cancel();
        if (timer2 != null) timer2.cancel();
        if (timer3 != null) timer3.cancel();
    }

    /**
     * The request queues outlive the view and are stopped only when the fragment itself is
     * destroyed. stop halts a queue's dispatchers, so requests still waiting are not delivered to
     * the handlers above.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (requestQueue2 != null) {
            requestQueue2.stop();
        }
        if (requestQueue3 != null) {
            requestQueue3.stop();
        }
    }
}
