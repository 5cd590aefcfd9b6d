/*
 * Shows one listing's details, taken from the fragment's arguments Bundle, and lets the user share
 * it, call it, open it on a map, browse its gallery, like it and rate it. onCreateView fills the
 * text views and the two chip rows, loads the main image, and starts up to three Volley POST
 * requests. runrate returns the average rating and review count, which rate() draws into the
 * RatingBar. run returns the gallery image URLs and shows the gallery button. islike, sent only
 * for a logged-in user, sets the like button's starting state. Each request carries the sha from
 * AppData plus the category and item ids, and all of them go through one shared requestQueue,
 * which onDestroy stops. Rating follows a fixed chain: the rate button opens ratedialog, the
 * dialog calls back onPositiveButtonClicked, and that calls ratenow to post the review. The fields
 * catid, id, email and titler hold state between these steps. AppData's static catid, id, latLng
 * and progressDialog are also set or read here.
 */
package com.obdetec.terminator.gsmart.counsalt;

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

import static android.content.ContentValues.TAG;

/**
 * Shows the details of a single counsalt listing, with its rating, likes and images.
 */
public class CounsaltDetailFragment extends Fragment implements RatingDialogListener {
    /**
     * Keys for the two strings packed by newInstance, which onCreate reads back into mParam1 and
     * mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the raw "avg" string from the last rating response. It stays null until that response
     * arrives, and rate() turns it into stars.
     */
    private String averageRating;
    /**
     * Holds the raw "total" string from the same response, shown in parentheses next to the bar.
     */
    private String totalCount;
    private TextView reviewText;
    private TextView total;
    private RatingBar bar;
    /**
     * Set from the session when the rate button is pressed, and set again inside the getParams of
     * like and islike. ratenow sends whatever value it holds at that moment.
     */
    private String email;
    private Button rate;
    /**
     * The star label chosen in onPositiveButtonClicked just before ratenow runs, and sent as the
     * review "title" parameter.
     */
    private String titler;
    /**
     * Static, so getAddress works without an instance. Each onCreateView overwrites it, so it
     * holds the address of the listing opened most recently.
     */
    private static String address;
    /**
     * Gallery URLs that run()'s response adds to. onCreateView creates a new list each time, so
     * URLs from an earlier view are not kept.
     */
    ArrayList<String> ImageList;
    /**
     * Gallery button, made visible only when the image response array has at least one element.
     */
    Button button2;

    private SessionManager session;
    private LikeButton likeButton;

    /**
     * Returns the static address, which is null until some instance's onCreateView has set it.
     */
    public static String getAddress() {
        return address;
    }

    /**
     * Shared by run and runrate: each call replaces the field before queueing its request, so the
     * field refers only to the newest one, while the queue still holds both.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Built by whichever request method runs first and reused by the rest; onDestroy stops it.
     */
    RequestQueue requestQueue;
    /**
     * Start and end of the calling hours; the call dialog reads them when it is opened, not when
     * the view is built.
     */
    private String timem1;
    private String timem2;
    String contactno;
    private int ratingRequestCode;
    private String mParam1;
    private String mParam2;
    /**
     * onButtonPressed forwards to this only when it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * catid and id come from the arguments and go out with every request and in the share link.
     */
    String catid,id,counsaltno;
    public CounsaltDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Packs only param1 and param2. onCreateView also reads keys such as title, image, category,
     * services and location from the same Bundle, so the caller must add those to the arguments
     * before the view is created.
     */
    public static CounsaltDetailFragment newInstance(String param1, String param2) {
        CounsaltDetailFragment fragment = new CounsaltDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments built without arguments skip this, leaving mParam1 and mParam2 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Needed so onPrepareOptionsMenu is called for this fragment and can hide the search item.
        setHasOptionsMenu(true);

        final View view =inflater.inflate(R.layout.fragment_single_counsalt, container, false);
        TextView counsalt_title=(TextView)view.findViewById(R.id.counsalt_title);
        ChipView counsalt_cate=(ChipView)view.findViewById(R.id.counsalt_cate);
        ChipView counsalt_services=(ChipView)view.findViewById(R.id.counsalt_services);
        TextView counsalt_contactno=(TextView)view.findViewById(R.id.counsalt_contactno);
        TextView counsalt_area=(TextView)view.findViewById(R.id.counsalt_area);
        TextView counsalt_timem1=(TextView)view.findViewById(R.id.counsalt_timem1);
        TextView counsalt_timem2=(TextView)view.findViewById(R.id.counsalt_timem2);
        TextView counsalt_holidays=(TextView)view.findViewById(R.id.counsalt_holidays);
        final TextView counsalt_desc=(TextView)view.findViewById(R.id.counsalt_desc);
        TextView counsalt_address=(TextView)view.findViewById(R.id.counsalt_address);
        TextView counsalt_uploader=(TextView)view.findViewById(R.id.counsalt_uploader);
        final NetworkImageView counsalt_image=(NetworkImageView) view.findViewById(R.id.VolleyImageViewcounsalt);

        final ImageButton call1=(ImageButton)view.findViewById(R.id.btnoncall);
        final ImageButton map=(ImageButton)view.findViewById(R.id.btnonmap);

        LinearLayout ll=(LinearLayout)view.findViewById(R.id.ll_like);
        // Raises the like container, and then the shadow, above their siblings so the image does
        // not cover them.
        ll.bringToFront();

        final View shadow=view.findViewById(R.id.shadow);
        shadow.bringToFront();

        likeButton=(LikeButton)view.findViewById(R.id.like);


        likeButton=(LikeButton)view.findViewById(R.id.like);
        likeButton.bringToFront();



        // A logged-in user's toggle is sent to the server as "1" for like and "0" for unlike.
        // Otherwise the toggle is reverted, so the button returns to its state before the tap.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (session.isLoggedIn()) {
                    like("1");
                }
                else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (session.isLoggedIn()) {
                    like("0");
                }
                else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });
        // Only a logged-in user has an email to ask about, so the like state is fetched only in
        // that case.
        if (session.isLoggedIn()) {
            islike();
        }



        // fetching the current ad details from the arguments and setting them on their respective views
        String title=getArguments().getString("title");
        final String imgUrl=getArguments().getString("image");
        String desc=getArguments().getString("desc");
        String category=getArguments().getString("category");
        // Categories arrive separated by " | ". Collapsing that to "|" lets the later split on
        // "\\|" produce labels without the spaces, so "Tax | Audit" becomes "Tax|Audit" and then
        // the chips "Tax" and "Audit".
        category=category.replace(" | ","|");
        String services=getArguments().getString("services");
        services=services.replace(" | ","|");
        // Kept in a field, not a local, because the call dialog's button reads it later.
        contactno=getArguments().getString("contactno");
        String area=getArguments().getString("area");
        timem1 =getArguments().getString("timem1");
        timem2 =getArguments().getString("timem2");
        String holidays=getArguments().getString("holidays");
        address=getArguments().getString("address");
        String uploader=getArguments().getString("uploader");
        String location=getArguments().getString("location");
         catid=getArguments().getString("catid");
        id=getArguments().getString("id");
        Button share=(Button)view.findViewById(R.id.sharethis);
        // Builds a link from catid and id and hands it to any app that accepts plain-text
        // ACTION_SEND.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url="https://www.adportal.example/ads/viewAds/"+catid+"/"+id+"/1";
                Intent loggingIntent = new Intent();
                loggingIntent.setAction(android.content.Intent.ACTION_SEND);
                loggingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at CityBoard: "+url);
                loggingIntent.setType("text/plain");
                startActivity(loggingIntent);
            }
        });
        session = new SessionManager(getActivity());
        // Puts the ids into AppData's static storage so they can be read outside this fragment's
        // fields.
        AppData.settcatid(catid);
        AppData.settid(id);

        total=(TextView)view.findViewById(R.id.totalR);
        reviewText=(TextView)view.findViewById(R.id.rev);
        rate=(Button)view.findViewById(R.id.ratenow);
        bar=(RatingBar)view.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets fractional averages show as partial stars. An
        // average of 3.47 fills about three and a half stars instead of snapping to 3.5.
        bar.setMax(5);
        bar.setStepSize((float) 0.01);
        // Sent before the rate listener is wired; the answer arrives later and is drawn by rate().
        runrate();
        // A logged-in press reads the user's email and opens the rating dialog. Otherwise it only
        // shows the not-logged-in toast and sends nothing.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(session.isLoggedIn())
                {
                    HashMap<String, String> user = session.getUserDetails();
                     email=user.get("email");
                    ratedialog();
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                    toast_text.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toast_layout);
                    toast.show();
                }
            }
        });

        // set review fragment into its container

        RoomListFragment fragment = new RoomListFragment();

        // Uses the child fragment manager so the review list lives inside this fragment's own
        // container. replace removes any list already placed there.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations( android.R.animator.fade_in, android.R.animator.fade_out,  android.R.animator.fade_in, android.R.animator.fade_out);
        transaction.replace(R.id.main_fragment_review, fragment);
        transaction.commit();


        // Must exist before run() is called, because run's response adds to it.
        ImageList = new ArrayList<String>();
     run();
        button2 = (Button) view.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ImageSliderActivity.class);
                // Sends the URLs gathered so far; pressing the button before the response arrives
                // would send an empty list, which is why the button stays hidden until then.
                i.putExtra("images",ImageList);
                startActivity(i);
            }
        });

        // Location is expected as latitude and longitude joined by an apostrophe, so "12.97'77.59"
        // gives 12.97 and 77.59. A value without an apostrophe throws
        // ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
        String[] arrOfStr = location.split("'");
        double val1 =  Double.parseDouble(arrOfStr[0]);
        double val2 = Double.parseDouble(arrOfStr[1]);
        LatLng latLng = new LatLng(val1, val2);
        // The map button reads this stored value rather than the local.
        AppData.setlatLng(latLng);

        counsalt_desc.setText(desc);
        // A "%" in the stored title stands for a comma, so "Tax%Audit" is shown as "Tax,Audit".
        counsalt_title.setText(title.replace("%",","));
            // One chip per label. A category with no separator gives a single chip, and an empty
            // string gives one empty chip.
            String[] arrOfcateg = category.split("\\|");

        // converts array[] to list
        List<Chip> chipList = new ArrayList<>() ;
        for (String string : arrOfcateg) {
            Chip newChip = new ChipItem(string);
            chipList.add(newChip);
        }
        // Linked chip with xml
        counsalt_cate.setChipLayoutRes(R.layout.custom_bg);
       counsalt_cate.setChipBackgroundRes(R.drawable.catbg);
        counsalt_cate.setChipList(chipList);

        // same for services
        String[] arrOfservices = services.split("\\|");
        // converts array[] to list
        List<Chip> chipList2 = new ArrayList<>() ;
        for (String string : arrOfservices) {
            Chip newChip = new ChipItem(string);
            chipList2.add(newChip);
        }
        // Linked chip with xml
        counsalt_services.setChipLayoutRes(R.layout.custom_bg);
       counsalt_services.setChipBackgroundRes(R.drawable.catbg);
        counsalt_services.setChipList(chipList2);


        counsalt_contactno.setText(contactno);
         counsalt_area.setText(area);
        counsalt_timem1.setText(timem1);
        counsalt_timem2.setText(timem2);
       counsalt_holidays.setText(holidays);
        counsalt_address.setText(address);
        counsalt_uploader.setText(uploader);

        /******Displaying image from URL***************/

        //call volley for loading image into networkImage View
         final ImageLoader imageLoader= VolleySingleton.getInstance(getActivity()).getImageLoader();
        imageLoader.get(imgUrl, ImageLoader.getImageListener(counsalt_image,0,R.drawable.na));
        counsalt_image.setImageUrl(imgUrl,imageLoader);

        counsalt_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saving needs WRITE_EXTERNAL_STORAGE to be granted already; this code only checks
                // the permission and never asks for it.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Only a loaded image is saved: before the image has loaded the view holds no
                    // bitmap, and the long press does nothing.
                    Bitmap bitmap = counsalt_image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) counsalt_image.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream out = null;

                    File sd = Environment.getExternalStorageDirectory();
                    // mkdirs returns false when the folder already exists, and that result is
                    // ignored, so repeated saves use the same folder.
                    File folder = new File(sd.getAbsolutePath() + "/CityBoard");
                    folder.mkdirs();

                    // The name is the current time in milliseconds, so saves at different moments
                    // get different files.
                    String filename = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(folder, filename);


                    try {
                        out = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Quality 100 is the highest JPEG setting, so the save keeps as much detail as
                    // the format allows.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    try {
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LayoutInflater inflater = getLayoutInflater();
                    View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                    toast_text.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toast_layout);
                    toast.show();



                } else {


                    LayoutInflater inflater = getLayoutInflater();
                    View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                    toast_text.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toast_layout);
                    toast.show();
                }
                 return true;
            }
        });

        MainActivity.back=12;
        call1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the calling hours first, and only the positive button goes on to dial.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                alertDialog.setTitle("Calling Time");
                alertDialog.setIcon(android.R.drawable.ic_menu_call);
                alertDialog.setMessage("Please call between "+timem1+" & "+ timem2);
                alertDialog.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        call1(contactno);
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

        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map only when there is an address and a stored LatLng. getAddress must
                // not return null here, or isEmpty throws.
                if(!getAddress().isEmpty() && AppData.getlatLng()!=null )
                {
                    Intent intent=new Intent(getActivity(),LocationMapActivity.class);
                    Bundle extras = new Bundle();
                    // Passes the LatLng's toString form as one string, not two numbers.
                    extras.putString("locc", AppData.getlatLng().toString());
                    extras.putString("add",getAddress());
                    intent.putExtras(extras);
                    startActivity(intent);
                }
                else
                {
                    LayoutInflater inflater = getLayoutInflater();
                    View toast_layout = inflater.inflate(R.layout.custom_toast2,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                    toast_text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toast_layout);
                    toast.show();
                }

            }
        });

           // Half a second after the view is built, closes any progress dialog that AppData holds
           // and clears the reference, so a later check sees no dialog.
           new Handler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                       AppData.progressDialog.dismiss();
                   AppData.progressDialog = null;
               }
           }, 500);


        return  view;


    }

    /**
     * Forwards the Uri only when a listener has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides both the search menu item and its action view while this screen is shown.
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(searchItem);
        searchItem.setVisible(false);
        searchView.setVisibility(View.GONE);
    }

    /**
     * ACTION_CALL dials straight away, which needs CALL_PHONE. Without it only a toast appears,
     * and no permission request is made here.
     */
    void call1 (String phone_no){
        Intent callIntent =  new Intent(android.content.Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:"+phone_no));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater = getLayoutInflater();
            View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
            toast_text.setText("Permission not Granted!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toast_layout);
            toast.show();

        } else {
            startActivity(callIntent);

        }

    }
    /**
     * Expects a JSON array of objects, each with a "url". Each readable URL is added to ImageList.
     * An element that lacks "url" is skipped with a stack trace, and a body that is not an array
     * adds nothing.
     */
    private void run() {                                    //fetching the image URLs using Volley
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        JSONArray final_json3= null;
                        try {
                            final_json3 = new JSONArray(response);
                            for (int j = 0; j < final_json3.length(); j++) {
                                JSONObject jsonobject = null;

                                try {
                                    // parsing json data
                                    jsonobject = final_json3.getJSONObject(j);


                                    String url_temp = jsonobject.getString("url");
                                    ImageList.add(url_temp);     // & adding Urls to ArrayList


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                            // The button depends on the array's length, not on how many URLs were
                            // added, so an array whose entries all failed still shows it.
                            if(final_json3.length()!=0)
                            {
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
                        // A response can arrive after the fragment has left its activity. With no
                        // activity the toast cannot be built, so it returns.
                        if (getActivity() == null) return;
                        LayoutInflater inflater = getLayoutInflater();
                        View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                        toast_text.setText(R.string.slownet);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toast_layout);
                        toast.show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws NullPointerException on a null value, so sha, catid and id must
                // all be non-null when Volley builds the body.
                Map<String, String> params2 = new Hashtable<String, String>();
                params2.put("sha", AppData.getsha());
                params2.put("catid", catid);
                params2.put("id", id);
                return params2;
            }
        };



        // On API level 19 and below, the security provider is updated through Play services and
        // requests go over a HurlStack using TLSSocketFactory. If the update throws, the method
        // returns before queueing, so nothing is sent.
        if(Build.VERSION.SDK_INT<=19)
        {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of
                // date, disabled, etc.

                // Prompt the user to install/update/enable Google
                // Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(),getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the
                // ProviderInstaller is not able to install an
                // up-to-date Provider.

                return;
            }
            HurlStack hurlStack=null;

            try {
                // If the TLS factory cannot be created, a default HurlStack is used instead and
                // the request is still sent.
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


            // The RequestQueue is built on the first call, over the TLS stack when one was
            // created, and shared by later calls; onDestroy() stops it.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }
        else
        { requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // 30000 ms timeout, zero retries and backoff multiplier 1.0: a request that does not
        // answer in 30 seconds fails once and goes to the error listener.
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds

        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0, 1.0f));// Adding String request to request queue
        requestQueue.add(RequestOfJSonArray);
    }
    //fetching the average rating

    private void runrate() {                                    //fetching the average rating and review count using Volley

        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","16"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, response);
                        JSONArray final_json3= null;
                        try {
                            final_json3 = new JSONArray(response);
                            for (int j = 0; j < final_json3.length(); j++) {
                                JSONObject jsonobject = null;

                                try {
                                    // parsing json data
                                    jsonobject = final_json3.getJSONObject(j);


                                   averageRating = jsonobject.getString("avg");

                                    totalCount = jsonobject.getString("total");


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Called even when this element failed to parse, in which case it
                                // redraws with the values kept from before.
                                rate();
                            }

                        }

                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getActivity() == null) return;
                        LayoutInflater inflater = getLayoutInflater();
                        View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                        TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                        toast_text.setText(R.string.slownet);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(toast_layout);
                        toast.show();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params2 = new Hashtable<String, String>();
                params2.put("sha", AppData.getsha());
                params2.put("catid", catid);
                params2.put("id", id);
                return params2;
            }
        };




        if(Build.VERSION.SDK_INT<=19)
        {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of
                // date, disabled, etc.

                // Prompt the user to install/update/enable Google
                // Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(),getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the
                // ProviderInstaller is not able to install an
                // up-to-date Provider.

                return;
            }
            HurlStack hurlStack=null;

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


            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }
        else
        { requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0, 1.0f));// Adding String request to request queue
        requestQueue.add(RequestOfJSonArray);
    }

    /*
        sending the rating
     */

    private void ratenow(final int rating, final String comment) {

        // Posts the stars, label, comment and email. Any body containing "success" counts as
        // success. Either way only a toast follows, and the rating bar is not fetched again.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","14"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (getActivity() == null) return;
                if (response.contains("success")) {
                    LayoutInflater inflater = getLayoutInflater();
                    View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                    toast_text.setText("Review added!!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toast_layout);
                    toast.show();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                    toast_text.setText("Error in submitting review");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toast_layout);
                    toast.show();
                    toast.show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                LayoutInflater inflater = getLayoutInflater();
                View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                toast_text.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toast_layout);
                toast.show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params2 = new Hashtable<String, String>();
                params2.put("sha", AppData.getsha());
                params2.put("catid", catid);
                params2.put("id", id);
                // Sent as a decimal string, e.g. 4 becomes "4".
                params2.put("rate", String.valueOf(rating));
                params2.put("title", titler);
                params2.put("comm", comment);
                params2.put("email", email);
                return params2;
            }
        };
        if(Build.VERSION.SDK_INT<=19)
        {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of
                // date, disabled, etc.

                // Prompt the user to install/update/enable Google
                // Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(),getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the
                // ProviderInstaller is not able to install an
                // up-to-date Provider.

                return;
            }
            HurlStack hurlStack=null;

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


            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }
        else
        { requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }


        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0, 1.0f));// Adding String request to request queue

        requestQueue.add(stringRequest);

    }

    /*
        Helper method to set the rating
     */
    private void rate()
    {
        // Three outcomes. "null" or "0" gives zero stars and hides the review text. Something like
        // "3.5" gives 3.5 stars and shows "(total)". No response value at all gives zero stars. A
        // non-numeric avg such as "abc" throws NumberFormatException in Float.valueOf.
        if(averageRating!=null )
        {
            if(averageRating.contains("null") || averageRating.equals("0"))
            {
                reviewText.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("("+totalCount+")");
            }
            else
            {

            bar.setStepSize((float) 0.01);
            bar.setRating(Float.valueOf(averageRating));
            total.setText("("+totalCount+")");
            }


            // Covers values like "0.00" that pass the first string test: the bar already shows 0,
            // and this hides the review text too.
            if(averageRating.contains("null") || averageRating.equals("0") || Float.valueOf(averageRating)==0)
            {
                reviewText.setVisibility(View.GONE);
            }

        }
        else
        {
            reviewText.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("("+totalCount+")");
        }

    }

    /**
     * The five note labels are listed in star order and match the titles chosen in
     * onPositiveButtonClicked. The dialog opens at 3 stars and can only be closed with its
     * buttons.
     */
    private void ratedialog() {

        AppRatingDialog.Builder
                builder = new AppRatingDialog.Builder()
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

        // Setting the target fragment makes the dialog call back this fragment's
        // RatingDialogListener methods; ratingRequestCode is passed as the request code and is never assigned
        // in this class, so it is 0.
        builder.create(getActivity()).setTargetFragment(this, ratingRequestCode).show();
    }

    /**
     * Reached through the dialog's target fragment. A null or empty comment shows a toast and
     * reopens the dialog instead of sending.
     */
    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        if( comment!=null)
        {
            if(!comment.isEmpty())
            {
                // Maps stars to the dialog's labels, e.g. 4 gives "Very Good". A value outside 1
                // to 5 leaves titler unchanged, which is null if no label was set before.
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
                    default:
                        break;

                }

                // email was filled when the rate button was pressed, so it is the user who was
                // logged in at that moment.
                ratenow(rating, comment);

            }
            else
            {
                LayoutInflater inflater = getLayoutInflater();
                View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
                toast_text.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toast_layout);
                toast.show();
                ratedialog();

            }
        }
        else
        {
            LayoutInflater inflater = getLayoutInflater();
            View toast_layout = inflater.inflate(R.layout.custom_toast,(ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView toast_text = (TextView)toast_layout.findViewById(R.id.text);
            toast_text.setText("Please write some review!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toast_layout);
            toast.show();
            ratedialog();

        }


    }

    /**
     * Both buttons only close the dialog; no request is sent.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    /*
Like and dislike ad
 */
    private void like(final String islike) {

        // Posts is_like "1" or "0" with the ids and the user's email. Only a body containing
        // "success" gives feedback; any other body gives none.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (getActivity() == null) return;
                if (response.contains("success")) {
                    Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
            // A failed request shows "Like not updated"; the button keeps whatever state the user
            // toggled it to locally.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Reads the email from a new SessionManager on the application context when Volley
                // builds the body, not when like() is called, and stores it in the email field as
                // well.
                SessionManager session1 = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user =  session1.getUserDetails();
                String mail = user.get("email");
                email=mail;

                Map<String, String> params2 = new Hashtable<String, String>();
                params2.put("sha", AppData.getsha());
                params2.put("cat_id", catid);
                params2.put("ad_id", id);
                params2.put("email", email);
                params2.put("is_like",islike);
                return params2;
            }
        };
        if(Build.VERSION.SDK_INT<=19)
        {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of
                // date, disabled, etc.

                // Prompt the user to install/update/enable Google
                // Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(),getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the
                // ProviderInstaller is not able to install an
                // up-to-date Provider.

                return;
            }
            HurlStack hurlStack=null;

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


            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }
        else
        { requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }


        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0, 1.0f));// Adding String request to request queue

        requestQueue.add(stringRequest);

    }

    /*
       check user like or not
     */
    private void islike() {

        // Expects a JSON object with "like_status". Only "1" turns the button on; any other value,
        // an unparsable body or a network error leaves it as it is.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                JSONObject responseObj = null;
                try {
                    responseObj = new JSONObject(response);
                    String likeStatus =  responseObj.getString("like_status"); // "1" when the user has liked this ad
                    if (likeStatus.equals("1")) {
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
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Like like(), reads the email when the body is built and overwrites the email
                // field.
                SessionManager session1 = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user =  session1.getUserDetails();
                String mail = user.get("email");
                email=mail;

                Map<String, String> params2 = new Hashtable<String, String>();
                params2.put("sha", AppData.getsha());
                params2.put("cat_id", catid);
                params2.put("ad_id", id);
                params2.put("email", email);
                return params2;
            }
        };
        if(Build.VERSION.SDK_INT<=19)
        {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of
                // date, disabled, etc.

                // Prompt the user to install/update/enable Google
                // Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(),getActivity());

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the
                // ProviderInstaller is not able to install an
                // up-to-date Provider.

                return;
            }
            HurlStack hurlStack=null;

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


            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(),(HttpStack) hurlStack);
        }
        else
        { requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }


        int socketTimeout = (int) TimeUnit.SECONDS.toMillis(30);//30 seconds
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                0, 1.0f));// Adding String request to request queue

        requestQueue.add(stringRequest);

    }

    /**
     * For a host that wants Uri events from this fragment through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so responses still pending do not reach the
        // listeners. The queue exists only if a request method ran.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
