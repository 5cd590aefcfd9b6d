/*
 * Shows one listing's details and lets a logged-in user like and rate it. onCreateView reads the
 * listing's fields from the fragment arguments and fills the views. It wires the share, call, map,
 * gallery and photo-save actions, then starts the network calls. run, runrate, islike, like and
 * ratenow each POST to an ApiEndpoints URL through the single Volley queue in requestQueue, which
 * the first of them creates and onDestroy stops. Each request sends AppData's sha with this
 * listing's category and item ids, and its response updates ImageList, the rating bar or the like
 * button, or shows a toast.
 */
package com.obdetec.terminator.gsmart.details;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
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
 * Use the {@link ListingDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ListingDetailFragment extends Fragment implements RatingDialogListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    Button button2;
    /**
     * Gallery image URLs, filled by run's response and passed to ImageSliderActivity from button2.
     * run makes button2 visible only when the server returned at least one entry.
     */
    ArrayList<String> ImageList;
    /**
     * Listing category id from the arguments. With id it goes into every request and into the
     * share link.
     */
    String catid;
    String id;
    /**
     * Static, so getAddress returns the address set by whichever instance built its view last. The
     * map button reads it through getAddress rather than through a local value.
     */
    private static String address;
    String moneyno;
    /**
     * Phone number from the arguments, shown in the view and dialed by the call dialog's Call now
     * button.
     */
    String contactno;
    /**
     * Shared by run and runrate. Each builds its request into this field and queues it before
     * returning, so the overwrite loses no request.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Created lazily by whichever request method reaches queue creation first and reused
     * afterwards. On SDK 19 and below, that first creator decides the HTTP stack for every later
     * request of this instance. onDestroy stops it.
     */
    RequestQueue requestQueue;
    private OnFragmentInteractionListener mListener;

    /**
     * No code here assigns this, so the rating dialog targets this fragment with request code 0.
     */
    private int ratingRequestCode;
    /**
     * Label for the chosen star count, set in onPositiveButtonClicked and sent as "title" by
     * ratenow.
     */
    private String titler;
    private TextView rev;
    private RatingBar bar;
    /**
     * avg and tot come from runrate's response and feed rate(). email is written by the rate
     * button and by the getParams of like and islike, and ratenow sends it. timem1 and timem2 are
     * the calling window shown in the call dialog.
     */
    private String avg, tot, email, timem1, timem2;
    private SessionManager session;
    private TextView total;
    private Button rate;
    private LikeButton likeButton;
    public static String getAddress() {
        return address;
    }


    private String mParam1;
    private String mParam2;

    public ListingDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ListingDetailFragment.
     */
    public static ListingDetailFragment newInstance(String param1, String param2) {
        ListingDetailFragment fragment = new ListingDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed for onPrepareOptionsMenu to be called for this fragment, where the search action
        // is hidden.
        setHasOptionsMenu(true);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_single_money, container, false);

        TextView title = (TextView) view.findViewById(R.id.money_title);
        ChipView available = (ChipView) view.findViewById(R.id.money_avail);
        TextView contactnoView = (TextView) view.findViewById(R.id.money_contactno);
        TextView area = (TextView) view.findViewById(R.id.money_area);
        TextView timem1View = (TextView) view.findViewById(R.id.money_timem1);
        TextView timem2View = (TextView) view.findViewById(R.id.money_timem2);
        TextView holidays = (TextView) view.findViewById(R.id.money_holidays);
        TextView desc = (TextView) view.findViewById(R.id.money_desc);
        TextView addressView = (TextView) view.findViewById(R.id.money_address);
        TextView uploader = (TextView) view.findViewById(R.id.money_uploader);
        NetworkImageView URLImage = (NetworkImageView) view.findViewById(R.id.VolleyImageViewmoney);
        ImageButton callbtn = (ImageButton) view.findViewById(R.id.btnoncall);
        ImageButton mapbtn = (ImageButton) view.findViewById(R.id.btnonmap);
        LinearLayout like = (LinearLayout) view.findViewById(R.id.ll_like);
        // Moves the like row and the shadow to the top of their parents' drawing order so sibling
        // views do not cover them.
        like.bringToFront();
        View shadowView = view.findViewById(R.id.shadow);
        shadowView.bringToFront();
        likeButton = (LikeButton) view.findViewById(R.id.like);
        // SELECTED LISTENER
        likeButton = (LikeButton) view.findViewById(R.id.like);
        likeButton.bringToFront();
        // Sends the new state only for a logged-in user. A guest gets a toast and the button is
        // flipped back, so its shown state always matches a request that was actually sent.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if(SessionManager.isLoggedIn())
                {
                    like("1");
                }
                else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    // Undoes the toggle that the tap just made.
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
        // Both ids are read here, before islike, runrate and run are started below, because the
        // getParams of those requests send these fields.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        Button share = (Button) view.findViewById(R.id.sharethis);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The link is built from catid and id with a fixed final segment. The intent is
                // started directly rather than wrapped in Intent.createChooser.
                String url = "https://www.listings.example/ads/viewAds/" + catid + "/" + id + "/" + "1";
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at G-sMart: " + url);
                intent.setType("text/plain");
                startActivity(intent);
            }
        });
        // This instance is used only for getUserDetails in the rate click. Login checks go through
        // the static isLoggedIn.
        session = new SessionManager(getActivity());
        if(SessionManager.isLoggedIn())
        {
            // Asks the server whether this user already liked the listing so the button starts in
            // that state. Guests skip the request, and their button stays in its initial state.
            islike();
        }
        // Stores the ids in AppData before the child review fragment transaction below is
        // committed.
        AppData.settcatid(catid);
        AppData.settid(id);
        total = (TextView) view.findViewById(R.id.totalR);
        rev = (TextView) view.findViewById(R.id.rev);
        rate = (Button) view.findViewById(R.id.ratenow);
        bar = (RatingBar) view.findViewById(R.id.rate);
        bar.setMax(5);
        // A step of 0.01 keeps fractional averages such as 3.47 instead of snapping them to a
        // coarser step.
        bar.setStepSize((float) 0.01);
        // runrate fills avg and tot, and its response calls rate() to display them.
        runrate();
        // Rating needs login. The email is read from the session now because ratenow sends it
        // later. Guests see the nologin message in the custom toast layout instead.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SessionManager.isLoggedIn())
                {
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                }
                else
                {
                    // Custom toast pattern used throughout this class: inflate custom_toast, set
                    // the text view, and attach that view to a new long Toast.
                    LayoutInflater inflater3 = getLayoutInflater();
                    View view = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) view.findViewById(R.id.text);
                    text.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();
                }

            }
        });

        // The reviews list is a child fragment in main_fragment_review. Using the child fragment
        // manager ties its lifecycle to this fragment.
        RoomListFragment fragg1 = new RoomListFragment();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out);
        fragmentTransaction.replace(R.id.main_fragment_review, fragg1).commit();
        // The list must exist before run queues its request, because the response appends to it.
        ImageList = new ArrayList<>();
        // Queued before button2 is looked up below. This still works because Volley delivers
        // responses on the main thread, which cannot happen until onCreateView has returned, and
        // by then button2 is assigned.
        run();

        button2 = (Button) view.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes ImageList as it stands at the moment of the press.
                Intent intent4 = new Intent(getActivity(), ImageSliderActivity.class);
                intent4.putExtra("images", ImageList);
                startActivity(intent4);
            }
        });
        String title1 = getArguments().getString("title");
        String im = getArguments().getString("image");
        String des = getArguments().getString("desc");
        String avail = getArguments().getString("available");
        // Turns " | " separators into "|" so the split below yields clean labels. For example,
        // "WiFi | Parking" becomes "WiFi|Parking" and then the chips "WiFi" and "Parking".
        String avaial1= avail.replace(" | ", "|");
        contactno = getArguments().getString("contactno");
        String areal = getArguments().getString("area");
        timem1 = getArguments().getString("timem1");
        timem2 = getArguments().getString("timem2");
        String holi = getArguments().getString("holidays");
        address = getArguments().getString("address");
        String upl = getArguments().getString("uploader");
        String reg = getArguments().getString("location");
        // The location argument holds latitude and longitude separated by an apostrophe. For
        // example, "12.97'77.59" gives lat 12.97 and lng 77.59. Both parts must be present and
        // numeric, or the indexing or parseDouble throws.
        String registr[] = reg.split("'");
        double lat = Double.parseDouble(registr[0]);
        double lng = Double.parseDouble(registr[1]);
        LatLng latLng = new LatLng(lat,lng);
        // The map button later reads this value back from AppData.
        AppData.setlatLng(latLng);
        desc.setText(des);
        // Each "%" in the stored title is shown as a comma, so "Flat% 2BHK" displays as "Flat,
        // 2BHK".
        title.setText(title1.replace("%", ","));
        // split takes a regex, so the pipe is escaped. An unescaped | would be an alternation of
        // two empty patterns and split the text into single characters.
        String[] chips = avaial1.split("\\|");
        List<Chip> chipList = new ArrayList<Chip>();
        for (String chip : chips) {
            Chip c = new ChipItem(chip);
            chipList.add(c);
        }
        // Each label becomes a ChipItem, drawn with the custom chip layout and the catbg
        // background.
        available.setChipLayoutRes(R.layout.custom_bg);
        available.setChipBackgroundRes(R.drawable.catbg);
        available.setChipList(chipList);
        contactnoView.setText(contactno);
        area.setText(areal);
        timem1View.setText(timem1);
        timem2View.setText(timem2);
        holidays.setText(holi);
        addressView.setText(address);
        uploader.setText(upl);
        // Uses the shared ImageLoader from VolleySingleton. The listener shows no placeholder (0)
        // while loading and R.drawable.na on error, and setImageUrl binds the URL to the
        // NetworkImageView.
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        imageLoader.get(im, ImageLoader.getImageListener(URLImage, 0, R.drawable.na));
        URLImage.setImageUrl(im, imageLoader);

        // Long press saves the displayed photo as a JPEG in a GsMart folder at the root of
        // external storage, but only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it
        // shows a "Permission not Granted!" toast. Returning true consumes the press, so no click
        // follows.
        URLImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // Only a loaded image is saved: before the image has loaded the view holds no
                    // bitmap, and the long press does nothing.
                    Drawable temp = URLImage.getDrawable();
                    Bitmap bm = temp instanceof BitmapDrawable ? ((BitmapDrawable) temp).getBitmap() : null;
                    if (bm == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    File dir = new File(sdCard.getAbsolutePath() + "/GsMart");
                    // Creates the folder on the first save. When the folder already exists,
                    // nothing changes.
                    dir.mkdirs();

                    // The file name is the current millisecond clock value followed by ".jpg".
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Without a stream nothing is written and no toast is shown.
                        return true;
                    }
                    // Quality 100 is the highest JPEG quality setting, and compress writes
                    // straight into the open stream.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                    // Flush and close failures are only logged, and the success toast below still
                    // appears.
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

                    LayoutInflater inflater3 = getLayoutInflater();
                    View view = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) view.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();
                } else {
                    LayoutInflater inflater3 = getLayoutInflater();
                    View view = inflater3.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) view.findViewById(R.id.text);
                    text.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();
                }
                return true;

            }
        });
        MainActivity.back = 50;

        // Shows the calling window, for example "Please call between 10 AM & 6 PM" when timem1 is
        // "10 AM" and timem2 is "6 PM". Call now passes contactno to call1.
        callbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dark_Dialog2)
                        .setTitle("Calling Time")
                        .setIcon(android.R.drawable.ic_menu_call)
                        .setMessage("Please call between " + timem1 + " & " + timem2)
                        .setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                call1(contactno);
                            }
                        })
                        .setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        mapbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map only when the static address is non-empty and AppData holds a
                // location. "locc" carries LatLng.toString(), so the map screen receives that text
                // form rather than two numbers.
                if (!ListingDetailFragment.getAddress().isEmpty() && AppData.getlatLng() != null) {
                    Intent in = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle bd = new Bundle();
                    bd.putString("locc", AppData.getlatLng().toString());
                    bd.putString("add", ListingDetailFragment.getAddress());
                    in.putExtras(bd);
                    startActivity(in);
                } else {

                    LayoutInflater inflater2 = getLayoutInflater();
                    View view = inflater2.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) view.findViewById(R.id.text);
                    text.setText(R.string.nodata);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();
                }
            }
        });
        // Half a second after the view is built, dismisses AppData's shared progress dialog if it
        // is still showing. The reference is dropped whether or not the dialog was showing.
        new Handler().postDelayed(new Runnable() {
            public void run() { //hide Loader
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog = null;
            }
        }, 500);
         return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * ACTION_CALL dials at once and needs CALL_PHONE. If that permission is not granted, a toast
     * is shown and no call starts. The number is used as given, so "12345" becomes the URI
     * "tel:12345".
     */
    void call1(String number) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);

        callIntent.setData(Uri.parse("tel:" + number));
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater3 = getLayoutInflater();
            View view = inflater3.inflate(R.layout.custom_toast, (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) view.findViewById(R.id.text);
            text.setText("Permission not Granted!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
        } else {
            startActivity(callIntent);
        }
    }

    /**
     * Hides the activity's search action and its view while this screen is shown. This callback
     * runs because setHasOptionsMenu(true) was called in onCreateView.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchItem.setVisible(false);
        searchView.setVisibility(View.GONE);
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fetches the listing's image URLs. The response is a JSON array of objects with a "url"
     * string, appended in order to ImageList. An element that fails to parse is skipped and the
     * rest still load. A failed request shows the slownet toast.
     */
    private void run() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","12"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject j = null;
                        try {
                            j = jsonArray.getJSONObject(i);
                            ImageList.add(j.getString("url"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Checks the raw array length, not ImageList's size. An array whose entries
                    // all lacked "url" still makes the button visible.
                    if(jsonArray.length()!= 0)
                    {
                        button2.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error can arrive after the fragment has left its activity. Without an
                // activity there is nothing to inflate the toast into.
                if (getActivity() == null) return;
                LayoutInflater inflater3 = getLayoutInflater();
                View view = inflater3.inflate(R.layout.custom_toast, (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) view.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it builds the POST body on its network thread, so
                // catid and id are read as they are at send time.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }

        };
        // TLS 1.2 is not enabled by default on SDK 19 and below, so the Play services security
        // provider is installed first and the queue uses TLSSocketFactory. If the provider cannot
        // be installed, the method returns and the request is never sent. If the socket factory
        // cannot be built, a default HurlStack is used instead.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                // installIfNeeded runs synchronously, so this work happens on the calling main
                // thread.
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.

                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException n) {

                n.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();

            } catch (NoSuchAlgorithmException e) {

                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();
            }
            // Only the first method to reach this line creates the queue. Later calls reuse it
            // with whatever stack it was built with.
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // Allow up to 30 seconds per request, without retrying.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley sends the request on its own threads, and the listeners above run later on the
        // main thread.
        requestQueue.add(RequestOfJSonArray);

    }

    /**
     * Fetches the average rating and review count. The response is a JSON array whose objects
     * carry "avg" and "total" strings. With an empty array, rate() is never called and the bar
     * keeps its initial state.
     */
    private void runrate() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","16"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("ContentValues", response);
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(response);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject j = null;
                        try {
                            j = jsonArray.getJSONObject(i);
                            avg = j.getString("avg");
                            tot = j.getString("total");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Called inside the loop, so each element overwrites the display and the
                        // last one wins. If an element failed to parse, rate() still runs with the
                        // values left from before.
                        rate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                LayoutInflater inflater3 = getLayoutInflater();
                View view = inflater3.inflate(R.layout.custom_toast, (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) view.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<>();

                params.put("sha",AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }

        };
        // Same provider, TLS stack and queue setup as in run. A provider install failure means the
        // rating summary is never requested.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                // Prompt the user to install/update/enable Google Play services.

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.

                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException f) {

                f.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();

            } catch (NoSuchAlgorithmException e) {

                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // Allow up to 30 seconds per request, without retrying.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Submits rating i (normally 1 to 5 stars) with comment sd. The POST also carries titler and
     * the email read by the rate button. A body containing "success" anywhere counts as added, and
     * any other body shows the error toast.
     */
    private void ratenow(final int i, final String sd) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","14"), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The response can arrive after the user left this screen, when there is no
                // activity to build a toast on.
                if (getActivity() == null) return;
                if(s.contains("success"))
                {
                    LayoutInflater inflater2 = getLayoutInflater();
                    View view = inflater2.inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) view.findViewById(R.id.text);
                    text.setText("Review added!!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();

                }

               else
                {
                    LayoutInflater inflater2 = getLayoutInflater();
                    View view = inflater2.inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) view.findViewById(R.id.text);
                    text.setText("Error in submitting review");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(view);
                    toast.show();
                    toast.show();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) return;
                LayoutInflater inflater3 = getLayoutInflater();
                View view = inflater3.inflate(R.layout.custom_toast, (ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) view.findViewById(R.id.text);
                text.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();

            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                // The star count is sent as text, so 4 becomes "4".
                params.put("rate", String.valueOf(i));
                params.put("title", titler);
                params.put("comm",sd);
                params.put("email", email);
                return params;
            }

        };
        // Same provider and TLS setup as in run. If the provider cannot be installed, the review
        // is dropped without a toast.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                // Prompt the user to install/update/enable Google Play services.

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.

                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException j) {

                j.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();

            } catch (NoSuchAlgorithmException e) {

                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // Allow up to 30 seconds per request, without retrying.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
    /**
     * Shows avg and tot on the bar and the count. A missing avg, one containing "null", or one
     * that parses to 0 hides rev and sets the bar to 0. Otherwise the average is shown as is, so
     * avg "3.5" with tot "12" gives 3.5 stars and "(12)". An avg that is neither "null" nor a
     * number makes Float.valueOf throw NumberFormatException.
     */
    private void rate() {
        if(avg!= null) {
            // The "null" test comes first because Float.valueOf would throw on that text, and ||
            // stops before parsing it.
            if (avg.contains("null")||Float.valueOf(avg)==0) {
                rev.setVisibility(View.GONE);
Float rd = Float.valueOf("0");
                bar.setRating(rd);
                total.setText("(" + tot + ")");
            } else {
                bar.setStepSize((float) 0.01);
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");
            }

        }
        else
        {
            rev.setVisibility(View.GONE);
            Float rd = Float.valueOf("0");
            bar.setRating(rd);
            total.setText("(" + tot + ")");
        }
    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Opens the star and comment dialog, starting at 3 stars. The five note texts match the labels
     * onPositiveButtonClicked stores in titler. Back presses and outside taps do not close it.
     * Because it targets this fragment, its result comes back through this class's
     * RatingDialogListener methods.
     */
    private void ratedialog() {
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
     * Submit is acted on only with a non-empty comment: the star count picks titler, and ratenow
     * sends the review. A null or empty comment shows a toast and reopens the dialog, so the user
     * must write something or press Cancel.
     */
    @Override
    public void onPositiveButtonClicked(int i, String s) {
        if (s != null)
        {
            if(!s.isEmpty()) {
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
                    // Any other value leaves titler unchanged, which is null if no earlier submit
                    // set it.
                    default:
                }
                // titler is set before this call because ratenow's getParams reads it when the
                // request is built.
                ratenow(i, s);
            }
            else {
                LayoutInflater inflater2 = getLayoutInflater();
                View view = inflater2.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) view.findViewById(R.id.text);
                text.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                toast.show();
                ratedialog();
            }}
        else
        {
            LayoutInflater inflater2 = getLayoutInflater();
            View view = inflater2.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) view.findViewById(R.id.text);
            text.setText("Please write some review!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();
            ratedialog();
        }

    }

    /**
     * Stores the like state, where rate is "1" for liked and "0" for unliked. It is sent as
     * is_like, with the ids under cat_id and ad_id. Only a body containing "success" shows "Like
     * Updated", and any other body shows nothing.
     */
    private void like(final String rate) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (getActivity() == null) return;
                if(s.contains("success"))
                {
                    Toast.makeText(getActivity(),"Like Updated",Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            // A failed request shows "Like not updated", and the button keeps its toggled state.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The session is built on the application context, which does not depend on this
                // fragment still being attached when Volley calls getParams. The lookup also
                // overwrites the email field that ratenow sends.
                SessionManager session1 = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session1.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                params.put("is_like", rate);
                return params;
            }

        };
        // Same provider and TLS setup as in run. If the provider cannot be installed, the like
        // change is never sent, while the button keeps its new state.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                // Prompt the user to install/update/enable Google Play services.

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.

                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException j) {

                j.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();

            } catch (NoSuchAlgorithmException e) {

                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // Allow up to 30 seconds per request, without retrying.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Reads whether this user already liked the listing. A JSON object with "like_status" equal to
     * "1" sets the button liked. Any other status, a parse failure or a network error leaves the
     * button unchanged, and the error listener shows nothing.
     */
    private void islike() {
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if(object.getString("like_status").equals("1"))
                    {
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
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Same session lookup as in like, so this request also refreshes the email field.
                SessionManager session1 = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session1.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                return params;
            }

        };
        // Same provider and TLS setup as in run. If the provider cannot be installed, the like
        // state is never fetched.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                // Prompt the user to install/update/enable Google Play services.

                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider security provider.

                return;
            }
            HurlStack hurlStack = null;
            try {
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException j) {

                j.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();

            } catch (NoSuchAlgorithmException e) {

                e.printStackTrace();

                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");

                hurlStack = new HurlStack();
            }
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity(), hurlStack);
        } else {
            requestQueue = requestQueue != null ? requestQueue : Volley.newRequestQueue(getActivity());
        }
        // Allow up to 30 seconds per request, without retrying.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Stops the queue's dispatchers so no further queued requests are sent after the fragment is
     * gone. The field belongs to this instance, so a new instance builds its own queue.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
