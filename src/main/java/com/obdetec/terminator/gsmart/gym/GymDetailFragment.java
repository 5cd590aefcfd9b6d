/*
 * Shows one gym listing: the text fields, hours, location and main image come from the fragment's
 * arguments, and server data is added on top as a gallery of image URLs, a rating summary and the
 * user's like state. onCreateView reads the arguments, fills the views, wires the buttons and
 * starts the requests, and each Volley callback later writes to views and fields set up there. All
 * five POST request methods share one requestQueue, which the first of them creates and onDestroy
 * stops. The rating flow runs from the rate button to ratedialog, then onPositiveButtonClicked,
 * then ratenow, with email and titler carried between the steps in fields.
 */
package com.obdetec.terminator.gsmart.gym;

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
import com.obdetec.terminator.gsmart.common.ChipItem;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RatingDialogListener because the rating dialog targets this fragment, so its Submit,
 * Cancel and Later buttons call back into onPositiveButtonClicked, onNegativeButtonClicked and
 * onNeutralButtonClicked.
 */
public class GymDetailFragment extends Fragment implements RatingDialogListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so every instance shares it: each onCreateView overwrites it with its own listing's
     * address, and the map button reads it back through getAddress.
     */
    private static String address;
    public static String getAddress() {
        return address;
    }
    /**
     * avg and tot hold the latest strings from the rating summary response; rate() reads them, and
     * tot is shown in brackets, e.g. "8" becomes "(8)".
     */
    private String avg,tot;    private RatingBar bar;

    /**
     * Nothing assigns this, so it keeps the int default 0, and the rating dialog is targeted at
     * this fragment with request code 0.
     */
    private int ratingRequestCode;
    /**
     * email is set from the session before a rating is sent, and again inside like and islike when
     * their bodies are built; titler holds the rating label chosen in onPositiveButtonClicked and
     * sent by ratenow.
     */
    private String email, titler;    private TextView total, rev;    private Button rate;
    /**
     * The four call-time strings are static and shared across instances; the call dialog reads
     * them at click time, so it shows whichever listing last set them.
     */
    private static String timem1, timem2, timee1, timee2;    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
/**
 * Holds only the most recently built gallery or rating request; run and runrate both assign it,
 * and each queues its request before the field is reused.
 */
StringRequest RequestOfJSonArray;
    /**
     * Created lazily by whichever request method runs first, shared by all later ones, and stopped
     * and cleared in onDestroy.
     */
    RequestQueue requestQueue;
    String catid;
    String id,contactno;
    /**
     * Filled by run() with image URLs as they arrive and handed to the image slider when the
     * gallery button is pressed.
     */
    ArrayList<String> ImageList;
    Button button2;
    String gymno;
    private SessionManager session;
       private LikeButton likeButton;
    public GymDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Only sets param1 and param2; onCreateView reads catid, id, title, image, location and the
     * other listing keys from the same arguments, so a caller must add those to the Bundle before
     * the view is created.
     */
    public static GymDetailFragment newInstance(String param1, String param2) {
        GymDetailFragment fragment = new GymDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two factory parameters are read only when arguments exist; onCreateView reads its
        // listing keys from the same Bundle without this check.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
                // Lets this fragment take part in the options menu, so onPrepareOptionsMenu can
                // hide the search item while the listing is shown.
                setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_single_gym, container, false);
        final TextView title = (TextView) view.findViewById(R.id.gym_title);
             final ChipView mchipview = (ChipView) view.findViewById(R.id.gym_speciality);
        final TextView contactn = (TextView) view.findViewById(R.id.gym_contactno);
        final TextView area = (TextView) view.findViewById(R.id.gym_area);
        final TextView fee = (TextView) view.findViewById(R.id.gym_fees);
        final TextView timem1View = (TextView) view.findViewById(R.id.gym_timem1);
        final TextView timem2View = (TextView) view.findViewById(R.id.gym_timem2);
        final TextView timee1View = (TextView) view.findViewById(R.id.gym_timee1);
        final TextView timee2View = (TextView) view.findViewById(R.id.gym_timee2);
        final TextView holidays = (TextView) view.findViewById(R.id.gym_holidays);
        final TextView desc = (TextView) view.findViewById(R.id.gym_desc);
        final TextView addressView = (TextView) view.findViewById(R.id.gym_address);
        final TextView ruploader = (TextView) view.findViewById(R.id.gym_uploader);
        final NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.VolleyImageViewgym);
        ImageButton call = (ImageButton) view.findViewById(R.id.btnoncall);
        ImageButton loc = (ImageButton) view.findViewById(R.id.btnonmap);
        LinearLayout ll=(LinearLayout)view.findViewById(R.id.ll_like);
        // The like row, the shadow view and the like button are each raised above their siblings
        // in turn, so the button is raised last.
        ll.bringToFront();
        View vv=view.findViewById(R.id.shadow);
        vv.bringToFront();
        likeButton = (LikeButton) view.findViewById(R.id.like);
        likeButton = (LikeButton) view.findViewById(R.id.like);
        likeButton.bringToFront();
        // A guest who taps like gets a toast, and the button is reset to unliked so it doesn't
        // show a like that was never sent. A guest unlike is put back to liked the same way.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()) {
                    like("1");
                }
                else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()) {
                    like("0");
                }
                else{
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });


        // Both ids are kept in fields because the share link, the request bodies and the like
        // calls read them later, at click or send time.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        Button button=(Button)view.findViewById(R.id.sharethis);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text links to the listing by appending catid and id as path segments.
                String smslink="https://www.listings.example/ads/viewAds/"+catid+"/"+id+"/1";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at G-sMart: "+smslink);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }

        });
        session = new SessionManager(getActivity());
        // islike runs only for a logged-in user; its body carries the session's email, and a
        // guest's like button keeps its default state.
        if(session.isLoggedIn())
        {
            islike();
        }


        // The ids are stored in AppData before the review list child fragment is committed below.
        AppData.settcatid(catid);
        AppData.settid(id);

        total = (TextView) view.findViewById(R.id.totalR);
        rev = (TextView) view.findViewById(R.id.rev);
        rate = (Button) view.findViewById(R.id.ratenow);
        bar = (RatingBar) view.findViewById(R.id.rate);
        // A maximum of 5 with a 0.01 step lets a fractional average show as partial stars, e.g. an
        // avg of 3.47 fills three stars and just under half of the fourth.
        bar.setMax(5);
        bar.setStepSize((float) 0.01);
        // Queued before the rest of the view is filled; Volley delivers responses on the main
        // thread, so rate() cannot touch bar, rev or total until onCreateView has returned.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is read at click time, so ratenow later sends the account that was
                // logged in when the dialog was opened.
                if(SessionManager.isLoggedIn()) {


                    HashMap<String, String> user = new HashMap();
                    user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();


                }
                else
                {
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                    toastMsg.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }
            }
        });

        // The review list is hosted by the child fragment manager, so it follows this fragment's
        // lifecycle; the fade animations apply on enter, exit and both back-stack pop directions.
        Fragment fragment = new RoomListFragment();
               FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_review, fragment).commit();

        ImageList=new ArrayList<>();
        // Queued before button2 is looked up below; the response callback runs on the main thread
        // only after onCreateView returns, by which time button2 is assigned.
        run();
        button2=(Button)view.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent c = new Intent(getActivity(),ImageSliderActivity.class);
                // Passes the list as it stands at click time; URLs from a response still in flight
                // are not included.
                c.putExtra("images",ImageList);
                startActivity(c);
            }
        });
        String gtitle = getArguments().getString("title");
        String gimage = getArguments().getString("image");
        String gdesc = getArguments().getString("desc");
        String gspeciality = getArguments().getString("speciality");
        // Normalising " | " to "|" before splitting lets both separators produce clean chips, e.g.
        // "Cardio | Yoga|Zumba" becomes "Cardio|Yoga|Zumba" and then three chips.
        gspeciality=gspeciality.replace(" | ","|");

        contactno = getArguments().getString("contactno");
        String garea = getArguments().getString("area");
        String gfee = getArguments().getString("fee");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        timee1 = getArguments().getString("timee1");
        timee2 = getArguments().getString("timee2");
        String gholidays = getArguments().getString("holidays");
        address = getArguments().getString("address");
        String guploader = getArguments().getString("uploader");
        String location = getArguments().getString("location");
        // The location argument must hold latitude and longitude separated by an apostrophe, e.g.
        // "12.97'77.59" gives lt 12.97 and lng 77.59; any other shape makes the index or the parse
        // throw.
        String[] loc0 = location.split("'");
        double lt = Double.parseDouble(loc0[0]);
        double lng = Double.parseDouble(loc0[1]);
        // Published to AppData because the map button reads the position from there rather than
        // from these locals.
        AppData.setlatLng(new LatLng(lt, lng));


        desc.setText(gdesc);
        // Every "%" in the title is shown as a comma, e.g. "Iron%Fit" displays as "Iron,Fit".
        gtitle=gtitle.replace("%",",");
        title.setText(gtitle);

        // The pipe is escaped because split takes a regular expression, in which a bare "|" would
        // match the empty string between every pair of characters.
        final String[] items = gspeciality.split("\\|");
//Here we add the values from items to the ArrayList.
        final List<Chip> test = new ArrayList<>();
        for (final String item : items) {
            test.add(new ChipItem(item));
        }
        mchipview.setChipLayoutRes(R.layout.custom_bg);
        mchipview.setChipBackgroundRes(R.drawable.catbg);
        mchipview.setChipList(test); // Here we actually assign the ArrayList to the ChipView.
        contactn.setText(contactno);
        area.setText(garea);
        fee.setText(gfee);

        timem1View.setText(timem1);
        timem2View.setText(timem2);
        timee1View.setText(timee1);
        timee2View.setText(timee2);
        holidays.setText(gholidays);
        addressView.setText(address);
        ruploader.setText(guploader);

        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        // The explicit get shows R.drawable.na if the load fails; setImageUrl then binds the same
        // URL so the view tracks the image through the shared loader.
        imageLoader.get(gimage, ImageLoader.getImageListener(imageView, 0, R.drawable.na));
        imageView.setImageUrl(gimage, imageLoader);

        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The image is saved only if write-storage permission is already granted;
                // otherwise a toast is shown, and this handler never asks for the permission.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Only a loaded image is saved: before the image has loaded the view holds no
                    // bitmap, and the long press does nothing.
                    Bitmap bm = imageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null;
                    if (bm == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;

                    // Files go into a GsMart folder at the root of external storage; mkdirs does
                    // nothing if the folder already exists.
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/GsMart");
                    dir.mkdirs();
                    // Named by the current time in milliseconds, e.g. 1234567890123.jpg, so
                    // repeated saves create new files instead of overwriting one.
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // When the file cannot be opened the stack trace is logged and the press ends
                    // with no toast.
                    if (outStream == null) {
                        return true;
                    }
                    // Written as JPEG at the maximum quality of 100; flush and close each catch
                    // their own IOException, so a failed flush still leads to close and the
                    // success toast.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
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
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                    toastMsg.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }
                else{
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                    toastMsg.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }
                return true;
            }
        });

MainActivity.back = 19;

        call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Shows the calling hours first; the call is placed only from the "Call now"
                // button.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2);
                alertDialogBuilder.setTitle("Calling Time");
                alertDialogBuilder.setIcon(android.R.drawable.ic_menu_call);
                // Built from the static time fields when clicked, e.g. "Please call between 6 AM &
                // 10 AM OR 5 PM & 9 PM".
                alertDialogBuilder.setMessage("Please call between " + timem1 + " & " + timem2 + " OR " + timee1 + " & " + timee2);
                alertDialogBuilder.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            call1(contactno);
                    }
                });
                alertDialogBuilder.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogg, int id) {
                        dialogg.dismiss();
                    }
                });
                alertDialogBuilder.show();
            }
        });

        loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the map only when the static address is non-empty and AppData holds a
                // position; getAddress() must not return null, because isEmpty is called on it
                // directly.
                if (!GymDetailFragment.getAddress().isEmpty() && AppData.getlatLng() != null) {
                    Intent c = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle bundle = new Bundle();
                    // The position travels as LatLng.toString() under "locc", and the address goes
                    // under "add".
                    bundle.putString("locc", AppData.getlatLng().toString());
                    bundle.putString("add", GymDetailFragment.getAddress());
                    c.putExtras(bundle);
                    startActivity(c);
                } else {
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                    toastMsg.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                }

            }
        });

        // The shared progress dialog is dismissed 500 ms after the view is built and cleared from
        // AppData whether or not it was showing, so later checks find no dialog.
        Handler handler1 = new Handler();
        // close the loading dialog shortly after the view is built
        handler1.postDelayed(new Runnable() {
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog = null;
            }
        }, 500);
        return view;
    }
    @Override
            public void onPrepareOptionsMenu(Menu menu) {
        // The menu must contain menu_search with a SearchView action view, because both are used
        // without a null check; the item and its view are hidden for this screen.
        MenuItem myActionMenuItem = menu.findItem( R.id.menu_search);
        SearchView searchActionView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);
        myActionMenuItem.setVisible(false);
        searchActionView.setVisibility(View.GONE);
    }



    /**
     * Forwards the URI only when a listener has been set in mListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

/**
 * Cancel sends nothing; only Submit leads to a request.
 */
@Override
public void onNegativeButtonClicked() {

}
    /**
     * Later sends nothing either; the dialog can be reopened from the rate button.
     */
    @Override
    public void onNeutralButtonClicked() {

    }
    /**
     * ACTION_CALL dials directly and needs CALL_PHONE; without it a toast is shown and nothing is
     * started, since this method does not request the permission.
     */
    void call1(String no) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + no));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
            toastMsg.setText("Permission not Granted!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayout);
            toast.show();
            return;
        }
        startActivity(callIntent);

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }





    /**
     * Fetches the gallery image URLs for catid and id, and reveals button2 when any arrive.
     */
    private void run()
    {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw body is logged before parsing, so malformed responses can be
                        // seen in the log.
                        Log.d("ContentValues", response);

                        try {
                            // The body must be a JSON array of objects, each with a "url" string;
                            // a body that is not an array is logged and ignored, leaving ImageList
                            // as it was.
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    // A bad element is skipped on its own, so one entry missing
                                    // "url" does not lose the others.
                                    ImageList.add(jsonObject1.getString("url"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The button appears for any non-empty array, even if every element
                            // failed to parse.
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
                // The catch covers getActivity() returning null after the fragment has detached,
                // which would make the toast code throw.
                try {
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                    toastMsg.setText(R.string.nonet2);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                } catch (Exception e) {
                }

            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);
                return params;
            }
        };
        // On API 19 and below the security provider is updated first, and the queue, if this call
        // creates it, uses a HurlStack built on TLSSocketFactory.
        if (Build.VERSION.SDK_INT <= 19) {
            // run the tls1.2 update

            HurlStack hurlStack = null;
            // CHECK IF GOOLE PLAYSERVICES INSTALLED PROPERLY

            try {
                // Runs synchronously on the calling thread, here the main thread, so the UI waits
                // while the provider is updated.
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());

                // Returning here drops the request built above: nothing is queued and neither
                // callback runs.
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;

            }
            try {
                SSLSocketFactory sf = new TLSSocketFactory();
                hurlStack = new HurlStack(null,sf);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                // Falls back to a plain HurlStack with the default socket factory, so the request
                // is still sent.
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            // The first call creates the queue; later calls reuse it until onDestroy.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // A 30 000 ms timeout with 0 retries and a multiplier of 1 gives exactly one attempt that
        // waits up to 30 seconds.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Fetches the rating summary for catid and id and shows it through rate().
     */
    private void runrate()
    {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "16"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ContentValues", response);

                        try {
                            JSONArray jsonArray = new JSONArray(response);

                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    // Each element overwrites avg and tot, so when the array has
                                    // several elements the last one wins.
                                    avg=jsonObject1.getString("avg");
                                    tot=jsonObject1.getString("total");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // rate() runs once per element, even after that element failed to
                                // parse, using avg and tot as they stood; an empty array never
                                // calls it, and the bar keeps its initial state.
                                rate();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Returns without a toast once the fragment is no longer attached.
                if (getActivity() == null) return;
                View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                toastMsg.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastLayout);
                toast.show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);
                return params;
            }
        };
        // Same provider update and queue setup as in run(); when the queue already exists, only
        // the provider step has any effect.
        if (Build.VERSION.SDK_INT <= 19) {
            // run the tls1.2 update

            HurlStack hurlStack = null;
            // CHECK IF GOOLE PLAYSERVICES INSTALLED PROPERLY

            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;

            }
            try {
                SSLSocketFactory sf = new TLSSocketFactory();
                hurlStack = new HurlStack(null,sf);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);
    }
    /**
     * Posts the star rating, the label in titler, the comment and the email for this listing; the
     * server's reply decides which toast is shown.
     */
    private void ratenow(final int rating, final String comment)
    {
        StringRequest sr = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "14"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                // Any body containing "success" counts as accepted; every other body, including an
                // empty one, shows the error toast.
                if (response.contains("success")) {
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                    toastMsg.setText("Review added!!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                } else {
                    View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                    toastMsg.setText("Error in submitting review");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastLayout);
                    toast.show();
                    toast.show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                toastMsg.setText(R.string.nonet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastLayout);
                toast.show();

            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                // The rating is sent as its decimal string, e.g. 4 as "4", with titler already set
                // to the matching label by onPositiveButtonClicked.
                params.put("rate", String.valueOf(rating));
                params.put("title", titler);
                params.put("comm", comment);
                params.put("email", email);
                return params;
            }
        };
        // Same setup as in run(); when the provider step returns early, the review is not sent and
        // no toast is shown.
        if (Build.VERSION.SDK_INT <= 19) {
            // run the tls1.2 update

            HurlStack hurlStack = null;
            // CHECK IF GOOLE PLAYSERVICES INSTALLED PROPERLY

            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;

            }
            try {
                SSLSocketFactory sf = new TLSSocketFactory();
                hurlStack = new HurlStack(null, sf);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        // One attempt with a 30-second timeout, so a slow network ends in the error toast rather
        // than a second submission.
        sr.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(sr);
    }
    /**
     * Shows avg on the bar and tot in brackets; an avg that is null, contains "null" or equals 0
     * hides rev and shows an empty bar.
     */
    private void rate()
    {
        if(avg!=null)
        {
            // The "null" test comes first, so a literal "null" string never reaches Float.valueOf,
            // which would throw NumberFormatException.
            if(avg.contains("null")||Float.valueOf(avg)==0)
            {
                rev.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            }
            else
            {
                // For example, avg "3.75" with tot "8" shows 3.75 stars and "(8)".
                bar.setStepSize((float) 0.01);
                bar.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }
        }
        else
        {
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }
    }
    /**
     * Builds and shows the rating dialog targeted at this fragment. Its five note descriptions are
     * in star order and match the labels picked in onPositiveButtonClicked, the default selection
     * is 3 stars, and back presses and outside touches are disabled, so the user must choose a
     * button.
     */
    private void ratedialog()
    {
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
                .create(getActivity()).setTargetFragment(this, ratingRequestCode)
                .show();
    }

    /**
     * Submit with a null or empty comment shows a toast and reopens the dialog, so a rating is
     * only sent together with some text.
     */
    @Override
    public void onPositiveButtonClicked(int rating, String comment) {
        if(comment!=null)
        {
            if(comment.isEmpty())
            {
                View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
                toastMsg.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastLayout);
                toast.show();
                ratedialog();
                return;
            }
            else {


                // Maps the star count to the same label the dialog shows for it, e.g. 4 becomes
                // "Very Good"; a value outside 1–5 leaves titler unchanged.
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
                // ratenow reads titler and email from the fields, both set before this call.
                ratenow(rating, comment);
            }
        }
        else
        {
            View toastLayout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView toastMsg = (TextView) toastLayout.findViewById(R.id.text);
            toastMsg.setText("Please write some review!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastLayout);
            toast.show();
            ratedialog();
            return;
        }

    }


    /**
     * Sends "1" for like and "0" for unlike. A failed request shows "Like not updated".
     */
    private void like(final String isliked)
    {
        // Posts cat_id, ad_id, email and is_like; only a body containing "success" gets a toast,
        // and the button keeps the state the user chose either way.
        StringRequest sr = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                if (response.contains("success")) {
                    Toast.makeText(getActivity(), "Like Updated", Toast.LENGTH_SHORT).show();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();

            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The session is read through the application context, which does not depend on
                // the fragment still being attached when Volley builds the body; the email found
                // is also stored in the field.
                SessionManager userSession = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = new HashMap();
                user = userSession.getUserDetails();
                email=user.get("email");
                // Hashtable rejects null values, so the session must hold an email here, or put
                // throws NullPointerException.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                params.put("is_like",isliked);
                return params;
            }
        };
        // Same setup as in run(); if the provider step returns early the like is not sent, while
        // the button already shows the new state.
        if (Build.VERSION.SDK_INT <= 19) {
            // run the tls1.2 update

            HurlStack hurlStack = null;
            // CHECK IF GOOLE PLAYSERVICES INSTALLED PROPERLY

            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;

            }
            try {
                SSLSocketFactory sf = new TLSSocketFactory();
                hurlStack = new HurlStack(null, sf);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        sr.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(sr);
    }

    /**
     * Asks the server whether this user has liked the listing and marks the button liked if so.
     */
    private void islike()
    {
        StringRequest sr = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "28"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                // The body must be a JSON object with a "like_status" string; any other body is
                // logged, and the button is left unchanged.
                JSONObject jsonObject=new JSONObject(response);
                String status=jsonObject.getString("like_status");
                // Only "1" changes the button; any other status leaves it as it is, so this call
                // never clears a like.
                if(status.equals("1"))
                {
                    likeButton.setLiked(true);

                }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so the button stays in its default state.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })

        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // As in like(), the email is read from the session when Volley builds the body.
                SessionManager userSession = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = new HashMap();
                user = userSession.getUserDetails();
                email=user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                return params;
            }
        };
        // Same setup as in run(); on API 19 and below, whichever request method runs first picks
        // the stack the shared queue keeps.
        if (Build.VERSION.SDK_INT <= 19) {
            // run the tls1.2 update

            HurlStack hurlStack = null;
            // CHECK IF GOOLE PLAYSERVICES INSTALLED PROPERLY

            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play Services is out of date,
                // disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(
                        e.getConnectionStatusCode(), getActivity());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;

            }
            try {
                SSLSocketFactory sf = new TLSSocketFactory();
                hurlStack = new HurlStack(null, sf);
            } catch (KeyManagementException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
                hurlStack = new HurlStack();
            }

            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) hurlStack);
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        sr.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(sr);
    }

    /**
     * Stops the shared queue's dispatchers and clears the field, so the null checks in the request
     * methods would create a fresh queue on a later call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
