/*
 * Shows one listing from the values passed in its arguments bundle, then loads more from the
 * server: a gallery of image URLs, the rating average and count, and, for a logged-in user, the
 * saved like state. User actions send ratings and like changes back. Every request is a Volley
 * POST whose parameters include AppData.getsha(), catid and id, and every request goes through
 * queueFor, so all of them share one RequestQueue that onDestroy stops. onCreateView must set
 * catid and id before it queues any request. It also writes the static address and the AppData
 * location, which the map button reads later.
 */
package com.obdetec.terminator.gsmart.ads;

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
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.ChipItem;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.LocationMapActivity;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.obdetec.terminator.gsmart.reviews.RoomListFragment;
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

public class DairyDetailFragment extends Fragment implements RatingDialogListener {
    /**
     * catid and id come from the arguments in onCreateView and are sent in every request's
     * parameters, and also in the share link.
     */
    String catid,id, dairyno;
    /**
     * Created lazily by queueFor and shared by every request this fragment sends; onDestroy stops
     * it and sets it back to null.
     */
    RequestQueue requestQueue;
    /**
     * The number shown on screen; call1 dials it when the user confirms in the call dialog.
     */
    String contactno;
    /**
     * Filled with each "url" value from run's response; the gallery button passes the whole list
     * to ImageSliderActivity.
     */
    ArrayList<String> ImageList;
    /**
     * run and runrate both assign this field. Each adds its request to the queue right after
     * building it, so assigning the next request doesn't drop the one before.
     */
    StringRequest RequestOfJSonArray;
    Button button2;
    /**
     * Set by onPositiveButtonClicked from the star count and sent as the "title" parameter by
     * ratenow.
     */
    private String titler;
    private RatingBar bar;
    private Button rate;
    /**
     * Raw strings from runrate's response ("avg" and "total"); rate() turns them into the bar
     * value and the count text.
     */
    private String avg, tot;
    /**
     * Taken from the session before the rating dialog opens, so ratenow can send it; like and
     * islike overwrite it when their parameters are built.
     */
    private String email;
    private TextView total, rev;
    private int ratingRequestCode;
    /**
     * The calling window, shown in the layout and inside the call dialog's message.
     */
    private String timem1,timem2;
    private SessionManager session;
    /**
     * islike's response sets it to liked. The listener sets it back when a guest taps it, so the
     * screen matches what the server holds.
     */
    private LikeButton likeButton;
    /**
     * Static, so the value comes from whichever instance built its view last; the map button reads
     * it through getAddress.
     */
    private static String address;

    /**
     * Returns null until some instance has run onCreateView; after that it returns the latest
     * listing's address.
     */
    public static String getAddress() {
        return address;
    }

    /**
     * Only newInstance and onCreate use these keys. onCreateView reads other keys ("catid", "id",
     * "title" and more) from the same bundle, and newInstance doesn't put those in.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * The framework re-creates fragments through this constructor, so any input must arrive
     * through setArguments.
     */
    public DairyDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static DairyDetailFragment newInstance(String param1, String param2) {
        DairyDetailFragment fragment = new DairyDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Values stored with setArguments survive re-creation of the fragment, which constructor
        // parameters would not.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor and no bundle;
        // mParam1 and mParam2 then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDestroy() {
        // stop() halts the queue's dispatchers. Setting the field to null makes a later queueFor
        // call build a fresh queue rather than reuse a stopped one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the fragment's request queue, creating it on first use with the given stack, or the
     * default stack when none is given.
     */
    private RequestQueue queueFor(HttpStack stack) {
        // Only the first caller's stack is used. Once the queue exists, any stack passed later is
        // ignored: if run creates the queue with a TLS stack, the stack runrate builds afterwards
        // is thrown away.
        if (requestQueue == null) {
            requestQueue = stack != null ? Volley.newRequestQueue(getActivity(), stack) : Volley.newRequestQueue(getActivity());
        }
        return requestQueue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so onPrepareOptionsMenu is called and can hide the search item on this screen.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_single_dairy, container, false);

        TextView dairy_title = (TextView) view.findViewById(R.id.dairy_title);
        ChipView dairy_cate = (ChipView) view.findViewById(R.id.dairy_cate);
        TextView dairy_contactno = (TextView) view.findViewById(R.id.dairy_contactno);
        TextView dairy_area = (TextView) view.findViewById(R.id.dairy_area);
        TextView dairy_timem1 = (TextView) view.findViewById(R.id.dairy_timem1);
        TextView dairy_timem2 = (TextView) view.findViewById(R.id.dairy_timem2);
        TextView dairy_holidays = (TextView) view.findViewById(R.id.dairy_holidays);
        TextView dairy_desc = (TextView) view.findViewById(R.id.dairy_desc);
        TextView dairy_address = (TextView) view.findViewById(R.id.dairy_address);
        TextView dairy_uploader = (TextView) view.findViewById(R.id.dairy_uploader);
        NetworkImageView dairy_image = (NetworkImageView)view.findViewById(R.id.VolleyImageViewdairy);
        ImageButton btncall = (ImageButton)view.findViewById(R.id.btnoncall);
        ImageButton btnmap = (ImageButton)view.findViewById(R.id.btnonmap);
        LinearLayout linlike=(LinearLayout)view.findViewById(R.id.ll_like) ;
        // Each bringToFront call raises a view above its siblings in its parent, so the image
        // doesn't cover the like overlay, its shadow or the button.
        linlike.bringToFront();
        View shadow = view.findViewById(R.id.shadow);
        shadow.bringToFront();
        likeButton = (LikeButton) view.findViewById(R.id.like);
        likeButton=(LikeButton) view.findViewById(R.id.like);
        likeButton.bringToFront();

        //Adding listener
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The button has already switched to liked when this runs. A guest gets a toast
                // and the switch is undone; a logged-in user's change is sent as is_like "1".
                if (SessionManager.isLoggedIn()) {
                    like("1");
                } else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }

            }
            @Override
            public void unLiked(LikeButton likeButton) {
                // Same as liked, reversed: a logged-in user sends "0", and a guest's button is set
                // back to liked.
                if (SessionManager.isLoggedIn()) {
                    like("0");
                } else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });

        // Both values must be present: every getParams puts them into a Hashtable, which rejects
        // null values. They are set here before any request is queued.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");

        Button sharethis =view.findViewById(R.id.sharethis);
        sharethis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is built from catid and id and sent through ACTION_SEND as plain text,
                // so any app that accepts text can receive it.
                String imgurl;
                imgurl = "https://www.listings.example/ads/viewAds/"+catid+"/"+id+"/"+"1";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,"Hey check out this listing at G-sMart: "+imgurl);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        // Created before the rate button's listener, which calls session.getUserDetails when
        // clicked.
        session = new SessionManager(getActivity());
        // The like state is only asked for when a user is logged in; for a guest the button keeps
        // the state set in the layout.
        if (SessionManager.isLoggedIn()){
            islike();
        }

        // Stores catid and id in AppData's shared static state before the review list below is
        // attached.
        AppData.settcatid(catid);
        AppData.settid(id);

        total = (TextView) view.findViewById(R.id.totalR);
        rev=(TextView)view.findViewById(R.id.rev);
        rate=(Button)view.findViewById(R.id.ratenow);
        bar = (RatingBar) view.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets an average such as 3.47 show as a partial star
        // instead of being rounded.
        bar.setMax(5);
        bar.setStepSize((float) 0.01);
        // Queued before run(). Both use the same queue but don't depend on each other, so their
        // responses may arrive in either order.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is read here because ratenow's getParams sends it later, when the
                // request goes out.
                if (SessionManager.isLoggedIn()) {
                    // get user data from session
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                }else{
                    // Get our inflater
                    LayoutInflater inflater1 = getLayoutInflater();
                    // Inflate our toast layout using the view we retrieved above
                    View toastLayout = inflater1.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // Set the text to be displayed
                    ((TextView)toastLayout.findViewById(R.id.text)).setText(R.string.nologin);
                    // Create a new toast instance
                    Toast toast1 = new Toast(getActivity());
                    // Set the duration
                    toast1.setDuration(Toast.LENGTH_LONG);
                    // Set the view
                    toast1.setView(toastLayout);
                    // Display toast
                    toast1.show();
                }
            }
        });


        // Uses this fragment's child manager, so the review list lives in main_fragment_review and
        // goes away with this fragment.
        Fragment fragment = new RoomListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        // Uses this fragment's child manager, as the container is inside this fragment's layout.
        // The four fades cover enter, exit, pop enter and pop exit.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
        fragmentTransaction.replace(R.id.main_fragment_review, fragment).commit();

        // Must exist before run() is called, because run's response listener adds to it. Each
        // onCreateView builds a new list.
        ImageList = new ArrayList<String>();
        run();

        // Assigned after run() is queued, and this is still in time. Volley delivers responses on
        // the main thread, which is busy running this method until it returns.
        button2 = (Button) view.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If this button is tapped while run's response is still coming in, the slider
                // gets whatever the list holds at that moment.
                Intent intent = new Intent(getActivity(), ImageSliderActivity.class);
                intent.putExtra("images",ImageList);
                startActivity(intent);
            }
        });

        final String newsTitle = getArguments().getString("title");
        final String newsImage = getArguments().getString("image");
        final String newsDesc = getArguments().getString("desc");
        // " | " is reduced to "|" and the text is split on the pipe, which must be escaped because
        // split takes a regex. For example, "Milk | Curd" becomes "Milk|Curd", which gives two
        // chips. A null category throws here.
        final String newsCategory = getArguments().getString("category").replace(" | ", "|");
        contactno = getArguments().getString("contactno");
        final String newsArea = getArguments().getString("area");
        timem1=getArguments().getString("timem1");
        timem2=getArguments().getString("timem2");
        final String newsHolidays = getArguments().getString("holidays");
        address = getArguments().getString("address");
        final String newsUploader = getArguments().getString("uploader");
        final String lol = getArguments().getString("location");

        // The location must be "latitude'longitude" with an apostrophe between the numbers. For
        // example, "18.52'73.85" gives 18.52 and 73.85. Without the apostrophe, loc[1] is out of
        // bounds; with text that isn't a number, parseDouble throws.
        String[] loc = lol.split("'");
        double latitude = Double.parseDouble(loc[0]);
        double longitude = Double.parseDouble(loc[1]);

        //set Latlng from here
        AppData.setlatLng(new LatLng(latitude,longitude));

        final ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();

        dairy_desc.setText(newsDesc);

        // Every '%' in the title becomes a comma. For example, "Fresh%Pure" is shown as
        // "Fresh,Pure".
        dairy_title.setText(newsTitle.replace("%",","));

        String[] aArray = newsCategory.split("\\|");
        List<Chip> chipList = new ArrayList<>();
        for(String str:aArray){
            chipList.add(new ChipItem(str));
        }
        dairy_cate.setChipLayoutRes(R.layout.custom_bg);
        dairy_cate.setChipBackgroundRes(R.drawable.catbg);
        dairy_cate.setChipList(chipList);

        dairy_contactno.setText(contactno);
        dairy_area.setText(newsArea);
        dairy_timem1.setText(timem1);
        dairy_timem2.setText(timem2);
        dairy_holidays.setText(newsHolidays);
        dairy_address.setText(address);
        dairy_uploader.setText(newsUploader);

        // The 0 means no image is shown while loading; R.drawable.na is shown if the load fails.
        imageLoader.get(newsImage, ImageLoader.getImageListener(dairy_image, 0, R.drawable.na));

        // Binds the view to the same URL through the shared loader, so the view reloads it on its
        // own and can reuse the cached bitmap.
        dairy_image.setImageUrl(newsImage, imageLoader);
        dairy_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only checks the storage permission and never asks for it; when it is missing,
                // the user sees the "Permission not Granted!" toast and nothing is written.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Only a loaded image is saved: before the image has loaded the view holds no
                    // bitmap, and the long press does nothing.
                    Bitmap bitmap = dairy_image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) dairy_image.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream fOut = null;
                    // Writes into a GsMart folder at the root of external storage. mkdirs returns
                    // false when the folder already exists, and that result is ignored.
                    File root = Environment.getExternalStorageDirectory();
                    File file = new File(root.getAbsolutePath() + "/GsMart");
                    file.mkdirs();
                    // Names the file from the current time in milliseconds; a time of 1234 gives
                    // "1234.jpg".
                    String outputStr = String.format("%d.jpg", System.currentTimeMillis());
                    File imageFile = new File(file, outputStr);
                    try {
                        fOut = new FileOutputStream(imageFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // 100 is the highest JPEG quality. Flush and close each have their own try, so
                    // a failed flush still closes the stream.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    try {
                        fOut.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Get our inflater
                    LayoutInflater inflater1 = getLayoutInflater();
                    // Inflate our toast layout using the view we retrieved above
                    View toastLayout = inflater1.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // Set the text to be displayed
                    ((TextView)toastLayout.findViewById(R.id.text)).setText("Photo saved to the device.");
                    // Create a new toast instance
                    Toast toast1 = new Toast(getActivity());
                    // Set the duration
                    toast1.setDuration(Toast.LENGTH_LONG);
                    // Set the view
                    toast1.setView(toastLayout);
                    // Display toast
                    toast1.show();

                } else {
                        // Get our inflater
                        LayoutInflater inflater1 = getLayoutInflater();
                        // Inflate our toast layout using the view we retrieved above
                        View toastLayout = inflater1.inflate(R.layout.custom_toast,
                                (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        // Set the text to be displayed
                        ((TextView)toastLayout.findViewById(R.id.text)).setText("Permission not Granted!");
                        // Create a new toast instance
                        Toast toast1 = new Toast(getActivity());
                        // Set the duration
                        toast1.setDuration(Toast.LENGTH_LONG);
                        // Set the view
                        toast1.setView(toastLayout);
                        // Display toast
                        toast1.show();
                    }
                // Returning true marks the long press as handled, so no click follows it.
                return true;
            }
        });


        MainActivity.back=11;

        btncall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows the calling window first. Only "Call now" goes on to call1,
                // using the number held in contactno at that moment.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                builder.setTitle("Calling Time");
                builder.setIcon(android.R.drawable.ic_menu_call);
                builder.setMessage("Please call between "+timem1+" & "+timem2);
                builder.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        call1(contactno);
                    }
                });
                builder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
        btnmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map only when the address is not empty and a location is stored. The
                // location is passed as the LatLng's toString text, not as two separate numbers.
                if ((!getAddress().isEmpty()) && (AppData.getlatLng()!=null)) {
                    Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("locc", AppData.getlatLng().toString());
                    bundle.putString("add", getAddress());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else{
                    // Get our inflater
                    LayoutInflater inflater1 = getLayoutInflater();
                    // Inflate our toast layout using the view we retrieved above
                    View toastLayout = inflater1.inflate(R.layout.custom_toast2,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // Set the text to be displayed
                    ((TextView)toastLayout.findViewById(R.id.text)).setText(R.string.nodata);
                    // Create a new toast instance
                    Toast toast1 = new Toast(getActivity());
                    // Set the duration
                    toast1.setDuration(Toast.LENGTH_LONG);
                    // Set the view
                    toast1.setView(toastLayout);
                    // Display toast
                    toast1.show();
                }
            }
        });
        // Half a second after the view is built, dismisses and clears the shared
        // AppData.progressDialog. When nothing is stored there, the null check makes this do
        // nothing.
        new Handler().postDelayed(new Runnable() {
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
     * Forwards the uri only when a listener has been set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, hiding both the search item and its action view on
        // this screen.
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchItem.setVisible(false);
        searchView.setVisibility(View.GONE);
    }

    /**
     * ACTION_CALL dials without asking the user and needs the CALL_PHONE permission. This method
     * only checks it: when it is missing, the user sees a toast and no call starts.
     */
    void call1(String number){
        Intent in = new Intent(Intent.ACTION_CALL);
        in.setData(Uri.parse("tel:"+number));

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            // Get our inflater
            LayoutInflater inflater1 = getLayoutInflater();
            // Inflate our toast layout using the view we retrieved above
            View toastLayout = inflater1.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            // Set the text to be displayed
            ((TextView)toastLayout.findViewById(R.id.text)).setText("Permission not Granted!");
            // Create a new toast instance
            Toast toast1 = new Toast(getActivity());
            // Set the duration
            toast1.setDuration(Toast.LENGTH_LONG);
            // Set the view
            toast1.setView(toastLayout);
            // Display toast
            toast1.show();

        }else{
            startActivity(in);
        }
    }

    /**
     * Loads the gallery. The response must be a JSON array of objects with a "url" field. An
     * element that fails to parse is skipped; a body that isn't an array at all is logged, and the
     * list stays empty.
     */
    private void run(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Log.d("ContentValues", response); //string obtained from server

                        try {
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                ImageList.add(jsonObject.getString("url"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The gallery button appears when the array has at least one element, even
                        // if none of them gave a url.
                        if (jsonArray.length()!=0) {
                            button2.setVisibility(View.VISIBLE);
                        }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The try catches errors when the response arrives after the fragment has left its
                // activity, where getLayoutInflater or getActivity would fail.
                try {
                    LayoutInflater inflater1 = getLayoutInflater();
                    // Inflate our toast layout using the view we retrieved above
                    View toastLayout = inflater1.inflate(R.layout.custom_toast,
                            (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    // Set the text to be displayed
                    ((TextView) toastLayout.findViewById(R.id.text)).setText(R.string.nonet2);
                    // Create a new toast instance
                    Toast toast1 = new Toast(getActivity());
                    // Set the duration
                    toast1.setDuration(Toast.LENGTH_LONG);
                    // Set the view
                    toast1.setView(toastLayout);
                    // Display toast
                    toast1.show();
                } catch (Exception e) {
                }
            }
        }) {

            //here I want to post data to sever
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        // A Hashtable refuses null values, so getsha(), catid and id must all be
                        // non-null when Volley builds the request body.
                        Map<String, String> reg = new Hashtable<String, String>();
                        reg.put("sha", AppData.getsha());
                        reg.put("catid", catid);
                        reg.put("id", id);
                        return reg;
                    }
        };

        // On API 19 and lower, ProviderInstaller updates the security provider through Play
        // services. If that fails, the method returns and nothing is sent; the repairable case
        // also posts an error notification.
        if (Build.VERSION.SDK_INT <=19){
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                // Tries a stack that uses TLSSocketFactory; if the socket factory can't be built,
                // it falls back to a default HurlStack so the request can still be sent.
                stack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // The stack only matters when this call creates the queue; see queueFor.
            requestQueue = queueFor((HttpStack) stack);

        }else{
            requestQueue = queueFor(null);
        }

        // 30 s is 30000 ms; 0 retries with multiplier 1 means exactly one attempt with no backoff.
        // The fragment's one RequestQueue is shared by all its calls.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        // Because of the retry policy above, a slow or failed call reaches the error listener
        // after one attempt.
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Fetches the rating summary. Each array element sets avg and tot and then calls rate(), so
     * with several elements the last one's values stay on screen.
     */
    private void runrate(){
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","16"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        Log.d("ContentValues", response); //string obtained from server

                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    avg = jsonObject.getString("avg");
                                    tot=jsonObject.getString("total");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // rate() also runs when an element fails to parse, so it shows the
                                // values from the previous element, or null.
                                rate();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns when the fragment is no longer attached, because the toast needs the
                // activity.
                if (getActivity() == null) return;
                // Get our inflater
                LayoutInflater inflater = getLayoutInflater();
                // Inflate our toast layout using the view we retrieved above
                View toastLayout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                // Set the text to be displayed
                ((TextView)toastLayout.findViewById(R.id.text)).setText(R.string.slownet);
                // Create a new toast instance
                Toast toast = new Toast(getActivity());
                // Set the duration
                toast.setDuration(Toast.LENGTH_LONG);
                // Set the view
                toast.setView(toastLayout);
                // Display toast
                toast.show();
            }
        }) {

            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> reg = new Hashtable<String, String>();
                reg.put("sha", AppData.getsha());
                reg.put("catid", catid);
                reg.put("id", id);
                return reg;
            }
        };

        if (Build.VERSION.SDK_INT <=19){
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            requestQueue = queueFor((HttpStack) stack);

        }else{
            requestQueue = queueFor(null);
        }

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Sends a review: i is the star count and s is the comment text. The outcome comes from
     * whether the raw response body contains the text "success", not from parsing it.
     */
    private void ratenow(final int i, final String s) {
        StringRequest RequestOfJSonArray1 = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","14"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // Returns when the fragment has left its activity, because the toast needs
                        // the activity.
                        if (getActivity() == null) return;
                        if (response.contains("success")) {
                            // Get our inflater
                            LayoutInflater inflater = getLayoutInflater();
                            // Inflate our toast layout using the view we retrieved above
                            View toastLayout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // Set the text to be displayed
                            ((TextView)toastLayout.findViewById(R.id.text)).setText("Review added!!");
                            // Create a new toast instance
                            Toast toast = new Toast(getActivity());
                            // Set the duration
                            toast.setDuration(Toast.LENGTH_LONG);
                            // Set the view
                            toast.setView(toastLayout);
                            // Display toast
                            toast.show();
                        }else{
                            // Get our inflater
                            LayoutInflater inflater = getLayoutInflater();
                            // Inflate our toast layout using the view we retrieved above
                            View toastLayout = inflater.inflate(R.layout.custom_toast,
                                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            // Set the text to be displayed
                            ((TextView)toastLayout.findViewById(R.id.text)).setText("Error in submitting review");
                            // Create a new toast instance
                            Toast toast = new Toast(getActivity());
                            // Set the duration
                            toast.setDuration(Toast.LENGTH_LONG);
                            // Set the view
                            toast.setView(toastLayout);
                            // Display toast
                            toast.show();
                            // Display toast
                            toast.show();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                // Get our inflater
                LayoutInflater inflater = getLayoutInflater();
                // Inflate our toast layout using the view we retrieved above
                View toastLayout = inflater.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                // Set the text to be displayed
                ((TextView)toastLayout.findViewById(R.id.text)).setText(R.string.nonet2);
                // Create a new toast instance
                Toast toast = new Toast(getActivity());
                // Set the duration
                toast.setDuration(Toast.LENGTH_LONG);
                // Set the view
                toast.setView(toastLayout);
                // Display toast
                toast.show();
            }
        }) {

            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // titler must already be set: a Hashtable refuses null, and
                // onPositiveButtonClicked sets titler only for star counts 1 to 5.
                Map<String, String> rate = new Hashtable<String, String>();
                rate.put("sha", AppData.getsha());
                rate.put("catid", catid);
                rate.put("id", id);
                rate.put("rate", String.valueOf(i));
                rate.put("title", titler );
                rate.put("comm",s);
                rate.put("email",email);
                return rate;
            }
        };

        RequestQueue queue;
        if (Build.VERSION.SDK_INT <=19){
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            // Uses the shared queue, so this request is stopped along with the others in
            // onDestroy.
            queue = queueFor((HttpStack) stack);

        }else{
            queue = queueFor(null);
        }

        RequestOfJSonArray1.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        queue.add(RequestOfJSonArray1);
    }

    /**
     * Turns avg and tot into the bar and count. A null avg, "null", or "0" gives zero stars and
     * hides rev. A number such as "3.47" with tot "12" shows 3.47 stars and "(12)". "0.0" takes
     * the number branch, and the second check then hides rev.
     */
    private void rate() {
        if (avg != null) {
            // && binds tighter than ||, so this is true for any text containing "null" or for
            // exactly "0". Integer.valueOf only runs in the "0" case, where it parses cleanly.
            if (avg.contains("null") || avg.equals("0") && (Integer.valueOf(avg) == 0)) {
                rev.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            } else{
                bar.setStepSize((float) 0.01);
                bar.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }
            // The Float check also catches zeros written another way, such as "0.0", which the
            // first test lets through.
            if (avg.contains("null") || avg.equals("0") || (Float.valueOf(avg)==0)) {
                rev.setVisibility(View.GONE);
            }
        } else{
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }
    }

    /**
     * Note descriptions are listed for stars 1 to 5 in order and must match the titles chosen in
     * onPositiveButtonClicked. The dialog can't be dismissed by back or outside taps, so it ends
     * only through one of its three buttons. ratingRequestCode is never assigned here, so the request code is
     * 0.
     */
    private void ratedialog() {
        // The default rating of 3 preselects the middle note. Comment input is on because
        // onPositiveButtonClicked rejects a null or empty comment and reopens this dialog.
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
                .setTargetFragment(DairyDetailFragment.this, ratingRequestCode) // only if listener is implemented by fragment
                .show();
    }

    // Called by the rating dialog through RatingDialogListener
    @Override
    public void onPositiveButtonClicked(int i, String s) {
        // A null or empty comment shows a toast and opens the dialog again, so a rating is never
        // sent without text. A comment of only spaces is not empty and passes.
        if (s!=null){
            if (!s.isEmpty()) {
                // Maps the star count to the note text the dialog showed for it. For example, 4
                // stars gives "Very Good", which ratenow sends as the title.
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
                // Called only after titler is set, because ratenow's parameters read it when the
                // request is sent.
                ratenow(i,s);
            }else{
                // Get our inflater
                LayoutInflater inflater1 = getLayoutInflater();
                // Inflate our toast layout using the view we retrieved above
                View toastLayout = inflater1.inflate(R.layout.custom_toast,
                        (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                // Set the text to be displayed
                ((TextView)toastLayout.findViewById(R.id.text)).setText("Please write some review!");
                // Create a new toast instance
                Toast toast1 = new Toast(getActivity());
                // Set the duration
                toast1.setDuration(Toast.LENGTH_LONG);
                // Set the view
                toast1.setView(toastLayout);
                // Display toast
                toast1.show();
                ratedialog();
            }

        }else{
            // Get our inflater
            LayoutInflater inflater1 = getLayoutInflater();
            // Inflate our toast layout using the view we retrieved above
            View toastLayout = inflater1.inflate(R.layout.custom_toast,
                    (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            // Set the text to be displayed
            ((TextView)toastLayout.findViewById(R.id.text)).setText("Please write some review!");
            // Create a new toast instance
            Toast toast1 = new Toast(getActivity());
            // Set the duration
            toast1.setDuration(Toast.LENGTH_LONG);
            // Set the view
            toast1.setView(toastLayout);
            // Display toast
            toast1.show();
            ratedialog();
        }

    }

    /**
     * Cancel does nothing beyond closing the dialog; no request is sent.
     */
    @Override
    public void onNegativeButtonClicked() {
    }

    /**
     * Later also only closes the dialog; no request is sent.
     */
    @Override
    public void onNeutralButtonClicked() {
    }

    /**
     * Sends the new like state: "1" for liked, "0" for not liked. Errors are ignored, and the
     * button keeps the state the user tapped even if the request fails.
     */
    private void like(final String islike) {
        StringRequest RequestOfJSonArray1 = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        if (getActivity() == null) return;
                        if (response.contains("success")) {
                            Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Reads the email from a session built on the application context when the request
                // body is built, off the main thread, so it doesn't depend on this fragment's
                // activity.
                SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");

                Map<String, String> rate = new Hashtable<String, String>();
                rate.put("sha", AppData.getsha());
                rate.put("cat_id", catid);
                rate.put("ad_id", id);
                rate.put("email",email);
                rate.put("is_like", islike);
                return rate;
            }
        };

        RequestQueue queue;
        if (Build.VERSION.SDK_INT <=19){
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            queue = queueFor((HttpStack) stack);

        }else{
            queue = queueFor(null);
        }

        RequestOfJSonArray1.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        queue.add(RequestOfJSonArray1);
    }

    /**
     * Reads the saved like state. The response must be a JSON object with "like_status"; only "1"
     * changes the button, so any other value or a failed request leaves it as it was.
     */
    private void islike() {
        StringRequest RequestOfJSonArray2 = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0","28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String islike = jsonObject.getString("like_status");
                            if (islike.equals("1")){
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

            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                SessionManager sessionManager = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = sessionManager.getUserDetails();
                email = user.get("email");

                Map<String, String> rate = new Hashtable<String, String>();
                rate.put("sha", AppData.getsha());
                rate.put("cat_id", catid);
                rate.put("ad_id", id);
                rate.put("email",email);
                return rate;
            }
        };

        RequestQueue queue;
        if (Build.VERSION.SDK_INT <=19){
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack stack = null;
            try {
                stack = new HurlStack(null,new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                stack = new HurlStack();
            }
            queue = queueFor((HttpStack) stack);

        }else{
            queue = queueFor(null);
        }

        RequestOfJSonArray2.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1));
        queue.add(RequestOfJSonArray2);
    }

    /**
     * A host that wants onButtonPressed's uri implements this; onButtonPressed calls it only when
     * mListener is set.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
