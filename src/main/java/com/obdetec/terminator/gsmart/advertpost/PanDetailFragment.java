/*
 * Displays one listing passed in through the fragment arguments, and uses Volley POST requests for
 * its photo list, its rating summary, the user's like state, like toggles and new reviews.
 * onCreateView fills the views from the arguments. It then starts the like-state check (only when
 * logged in), the rating fetch and the photo fetch. All requests share one lazily built queue held
 * in requestQueue, which onDestroy stops. Responses arrive later and update the rating bar, the
 * gallery button and the like button, while the rating dialog reports back through the
 * RatingDialogListener methods, which build a review title and submit it. Static state in AppData
 * and the static address field carries the ids, point and address to other screens.
 */
package com.obdetec.terminator.gsmart.advertpost;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the details of a single listing together with its rating,
 * likes, photos and reviews.
 */
public class PanDetailFragment extends Fragment implements RatingDialogListener {
    /**
     * Gallery button; run() makes it visible once the photo response holds at least one element,
     * and its click hands ImageList to ImageSliderActivity.
     */
    Button button2;
    /**
     * Photo URLs appended by run()'s response; the gallery click reads it as it stands at that
     * moment.
     */
    ArrayList<String> ImageList;
    /**
     * run() and runrate() both store their request here; reassigning the field does not remove a
     * request already added to the queue.
     */
    StringRequest RequestOfJSonArray;
    /**
     * Built on first use by queueFor and shared by every request method; onDestroy stops it and
     * sets it back to null.
     */
    RequestQueue requestQueue;
    /**
     * Category and listing ids read from the arguments; sent with every request and used in the
     * share link.
     */
    String id, catid;
    private RatingBar bar;
    private int ratingRequestCode;
    private TextView reviewLabel;
    String contactno,panno;
    private TextView total;
    private Button rate;
    /**
     * Raw avg and total texts from the rating response; rate() turns them into the bar value and
     * the bracketed count.
     */
    private String averageRating;
    private String totalReviews;
    /**
     * timem1 and timem2 fill the call dialog's time window; titler is set from the star count and
     * sent as the review title.
     */
    private String timem1, timem2, titler;
    /**
     * Static, so it is shared by every instance: the last fragment to build its view sets it, and
     * the map button reads it through getAddress().
     */
    private static String address;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by the rate button before the dialog opens and again by like() and islike() while their
     * parameters are built; ratenow sends it with the review.
     */
    private String email;
    public static String getAddress() {
        return address;
    }
    /**
     * Set in onCreateView; islike() switches it on when the server reports an existing like.
     */
    private LikeButton likeButton;
    private SessionManager session;

    private String mParam1;
    private String mParam2;

    /**
     * Does not receive a value anywhere in this class, so onButtonPressed does nothing unless it
     * is set from elsewhere.
     */
    private OnFragmentInteractionListener mListener;

    public PanDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PanDetailFragment.
     */
    public static PanDetailFragment newInstance(String param1, String param2) {
        // Only param1 and param2 are stored here, but onCreateView reads other keys such as catid,
        // id, title, available and location. A fragment made only through this method has those
        // missing, and getString returns null for them, so the replace and split calls in
        // onCreateView then throw.
        PanDetailFragment fragment = new PanDetailFragment();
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
    public void onDestroy() {
        // Stopping the queue halts its dispatchers, so queued requests are not sent after the
        // fragment is gone. Setting the field to null makes queueFor build a fresh queue if a
        // request method runs again.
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
        // Only the first call's stack takes effect; later calls get the existing queue back
        // whatever stack they pass. In onCreateView, islike() runs first when logged in, otherwise
        // runrate() does, so that call chooses the stack.
        if (requestQueue == null) {
            requestQueue = stack != null ? Volley.newRequestQueue(getActivity(), stack) : Volley.newRequestQueue(getActivity());
        }
        return requestQueue;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu below would not be called and the search item would
        // stay visible.
        setHasOptionsMenu(true);
        final View mView = inflater.inflate(R.layout.fragment_single_pan, container, false);
        TextView tvTitle = (TextView) mView.findViewById(R.id.pan_title);
        ChipView tvAvail = (ChipView) mView.findViewById(R.id.pan_avail);
        TextView tvContactno = (TextView) mView.findViewById(R.id.pan_contactno);
        TextView tvArea = (TextView) mView.findViewById(R.id.pan_area);
        TextView tvTimem1 = (TextView) mView.findViewById(R.id.pan_timem1);
        TextView tvTimem2 = (TextView) mView.findViewById(R.id.pan_timem2);
        TextView tvHolidays = (TextView) mView.findViewById(R.id.pan_holidays);
        TextView tvDesc = (TextView) mView.findViewById(R.id.pan_desc);
        TextView tvAddress = (TextView) mView.findViewById(R.id.pan_address);
        TextView tvUploader = (TextView) mView.findViewById(R.id.pan_uploader);
        final NetworkImageView networkImageView = (NetworkImageView) mView.findViewById(R.id.VolleyImageViewpan);
        ImageButton btnCall = (ImageButton) mView.findViewById(R.id.btnoncall);
        ImageButton btnMap = (ImageButton) mView.findViewById(R.id.btnonmap);
        final LinearLayout llLike = (LinearLayout) mView.findViewById(R.id.ll_like);
        // bringToFront raises the like container, the shadow and the like button above their
        // sibling views, so they stay drawn over the overlapping content.
        llLike.bringToFront();
        mView.findViewById(R.id.shadow).bringToFront();
        likeButton = mView.findViewById(R.id.like);
        likeButton = mView.findViewById(R.id.like);
        likeButton.bringToFront();
        // Each handler sends the new state only for a logged-in user; otherwise it flips the
        // button back, so a logged-out tap leaves the shown state unchanged.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton1) {
                if (SessionManager.isLoggedIn()) {
                    like("1");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton1.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton1) {
                if (SessionManager.isLoggedIn()) {
                    like("0");
                } else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton1.setLiked(true);
                }
            }
        });
        // Both ids are read here, before anything that uses them: the share click, the like-state
        // check and every request's parameters.
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        Button btngoogleplus = (Button) mView.findViewById(R.id.sharethis);
        btngoogleplus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The share text is a fixed prefix plus a link assembled from catid and id at
                // click time, sent as plain text through ACTION_SEND.
                String shareBody = "https://www.listings.example/ads/viewAds/" + catid + "/" + id + "/1";
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at Townlist: " + shareBody);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });
        session = new SessionManager(getActivity());
        // The like state is fetched only for a logged-in user, because its parameters carry the
        // session email.
        if(SessionManager.isLoggedIn()) {
            islike();
        }
        // The ids go into the static AppData before the review list fragment is committed below.
        AppData.settcatid(catid);
        AppData.settid(id);
        total=(TextView)mView.findViewById(R.id.totalR);
        reviewLabel=(TextView)mView.findViewById(R.id.rev);
        rate=(Button)mView.findViewById(R.id.ratenow);
        bar=(RatingBar)mView.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets an average such as 3.47 show as a partly filled
        // star instead of being rounded to a coarser step.
        bar.setMax(5);
        bar.setStepSize((float) 0.01);
        // The bar, label and count views are bound just above because this fetch's response
        // handler writes to them.
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.isLoggedIn()) {
                    // The email is captured here because ratenow sends it with the review once the
                    // dialog is submitted.
                    HashMap<String, String> user = session.getUserDetails();

                    // email
                    email = user.get("email");
                    ratedialog();
                } else {
                    // Not logged in: shows the custom toast with the no-login string instead of
                    // opening the rating dialog.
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
        Fragment mFragment;
        mFragment = new RoomListFragment();
        // The child fragment manager ties the review list to this fragment's lifecycle; replace
        // swaps out whatever is already in the container, so a rebuilt view does not stack a
        // second list.
        FragmentManager mFragmentManager = getChildFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.main_fragment_review, mFragment);
        mFragmentTransaction.commit();
        // The list must exist before run() queues its request, because the response appends to it.
        ImageList = new ArrayList<String>();
        run();
        button2=(Button)mView.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getActivity(),ImageSliderActivity.class);
                i.putExtra("images",ImageList);
                startActivity(i);
            }
        });
        // Every key below is read from the arguments; available, location and title are
        // dereferenced directly, so a missing one throws.
        String title = this.getArguments().getString("title");
        String image = this.getArguments().getString("image");
        String desc = this.getArguments().getString("desc");
        // Spaced separators are first made plain, e.g. "Tea | Snacks" becomes "Tea|Snacks".
        String avail = this.getArguments().getString("available").replace(" | ", "|");
        contactno = this.getArguments().getString("contactno");
        String area = this.getArguments().getString("area");
        timem1 = this.getArguments().getString("timem1");
        timem2 = this.getArguments().getString("timem2");
        String holidays = this.getArguments().getString("holidays");
        address = this.getArguments().getString("address");
        String uploader = this.getArguments().getString("uploader");
        String loc = this.getArguments().getString("location");
        // location is sent as "latitude'longitude"
        String[] parts = loc.split("'");
        // Example: "12.5'77.25" splits into "12.5" and "77.25". Text without the apostrophe leaves
        // one part, and reading parts[1] throws; a part that is not a number makes parseDouble
        // throw.
        double latitude = Double.parseDouble(parts[0]);
        double longitude = Double.parseDouble(parts[1]);
        // The point is stored in AppData, where the map button reads it back.
        AppData.setlatLng(new LatLng(latitude,longitude));
        tvDesc.setText(desc);
        // Percent signs in the title are shown as commas, e.g. "Tea% Snacks" shows as "Tea,
        // Snacks".
        tvTitle.setText(title.replace("%", ","));
        // The pipe is escaped because split takes a regular expression, where a bare | means
        // alternation; "Tea|Snacks" gives two chips.
        String[] details = avail.split("\\|");
        List<Chip> chipList = new ArrayList<>();
        // One chip per part; an empty availability string still splits into one empty part and so
        // one empty chip.
        for (String t : details)
            chipList.add(new ChipItem(t));
        tvAvail.setChipLayoutRes(R.layout.custom_bg);
        tvAvail.setChipBackgroundRes(R.drawable.catbg);
        tvAvail.setChipList(chipList);
        tvContactno.setText(contactno);
        tvArea.setText(area);
        tvTimem1.setText(timem1);
        tvTimem2.setText(timem2);
        tvHolidays.setText(holidays);
        tvAddress.setText(address);
        tvUploader.setText(uploader);
        // No placeholder is shown while loading (0), and R.drawable.na is shown if the load fails.
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        imageLoader.get(image, ImageLoader.getImageListener(networkImageView, 0, R.drawable.na));
        networkImageView.setImageUrl(image, imageLoader);
        networkImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saving needs WRITE_EXTERNAL_STORAGE to be granted already; it is only checked
                // here, not requested, so without it just a toast appears.
                if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Only a loaded image is saved: before the image has loaded the view holds no
                    // bitmap, and the long press does nothing.
                    final Bitmap bitmap = networkImageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) networkImageView.getDrawable()).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream outStream = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    // The image goes into a folder under the external storage root; mkdirs creates
                    // it when missing, and its result is not checked because it is also false when
                    // the folder exists.
                    File dir = new File(sdCard.getAbsolutePath() + "/Townlist");
                    dir.mkdirs();
                    // Milliseconds since the epoch name the file, so two saves a moment apart get
                    // different names.
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);
                    try {
                        outStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Quality 100 is the highest JPEG setting; flush and close are wrapped
                    // separately so a failed flush still lets close run.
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
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Permission not Granted!");

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            }
        });
        MainActivity.back = 38;
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the calling window built from timem1 and timem2, e.g. "Please call between
                // 10 AM & 6 PM"; call1 runs only when Call now is pressed, and Exit just closes
                // the dialog.
                AlertDialog.Builder b1 = new AlertDialog.Builder(getActivity(),R.style.AppTheme_Dark_Dialog2);
                b1.setTitle("Calling Time");
                b1.setIcon(android.R.drawable.ic_menu_call);
                b1.setMessage("Please call between " + timem1 + " & " + timem2);
                b1.setPositiveButton("Call now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        call1(contactno);
                    }
                });
                b1.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                b1.show();
            }
        });
        btnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map only when the shared address is non-empty and a point is stored;
                // the point travels as LatLng.toString() text under "locc" and the address under
                // "add". Otherwise the no-data toast is shown.
                if (!PanDetailFragment.getAddress().isEmpty() && AppData.getlatLng() != null) {
                    Intent i = new Intent(getActivity(), LocationMapActivity.class);
                    Bundle bd = new Bundle();
                    bd.putString("locc", AppData.getlatLng().toString());
                    bd.putString("add", PanDetailFragment.getAddress());
                    i.putExtras(bd);
                    startActivity(i);
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View layout = inflater.inflate(R.layout.custom_toast2, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText(R.string.nodata);

                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            }
        });
        // After 500 ms, on the thread that built the view, closes the progress dialog kept in
        // AppData if it is still showing and clears the reference so later code sees no dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing())
                    AppData.progressDialog.dismiss();
                AppData.progressDialog = null;
            }
        }, 500);
        return mView;
    }

    /**
     * Forwards the URI to the listener, and does nothing while none is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Assumes the menu holds R.id.menu_search; hiding both the item and its SearchView keeps
        // search out of this screen.
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        item.setVisible(false);
        searchView.setVisibility(View.GONE);
    }

    void call1(String contactnoo) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactnoo));
        // ACTION_CALL dials straight away and needs CALL_PHONE; the permission is only checked, so
        // without it a toast is shown and nothing is dialed.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Permission not Granted!");

            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            return;
        }
        startActivity(intent);
    }


    /**
     * Lets the hosting activity receive interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    private void run() {
        // Posts catid and id and expects a JSON array of objects with a url field, e.g.
        // [{"url":"a.jpg"},{"url":"b.jpg"}] appends two entries to ImageList.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","12"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ContentValues", s);
                        try {
                            JSONArray jsonArray = new JSONArray(s);
                            // An element without url is skipped, yet the button still appears,
                            // because the check uses the array length rather than the list size.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    final String imgurl1= json.getString("url");
                                    ImageList.add(imgurl1);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } if(jsonArray.length()!=0){button2.setVisibility(View.VISIBLE);}
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError v) {
                // The error can arrive after the fragment has left its activity; with no activity
                // there is nothing to inflate the toast against.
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
                // Volley calls getParams when it sends the request, so catid and id are read at
                // that point.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid",catid);
                params.put("id",id);
                return params;
            }
        };
        // On API 19 and lower, the Play services security provider is updated before anything is
        // sent. If that fails the request is dropped, with a user notification only when the
        // problem is repairable.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getActivity());
                return;
            } catch (
                    GooglePlayServicesNotAvailableException e) {
                return;
            }
            // A HurlStack over the custom TLSSocketFactory is tried first; if the factory cannot
            // be built, a default HurlStack is used and the failure logged.
            HurlStack mStack;
            try { mStack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            // All the request methods share the fragment's one RequestQueue.
            requestQueue = queueFor((HttpStack) mStack);
        } else {
            // Newer versions let Volley pick its default stack.
            requestQueue = queueFor(null);
        }
        // A 30 second timeout with zero retries reports a slow reply through the error listener
        // instead of sending the POST again; the backoff multiplier has no effect without retries.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    private void runrate() {
        // Requests the rating summary with the same parameters as run(); the reply is a JSON array
        // whose elements carry avg and total.
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","16"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        Log.d("ContentValues", s);
                        try {
                            JSONArray jsonArray = new JSONArray(s);
                            // rate() runs once per element, after each parse attempt, so the last
                            // element's values are what stay on screen, e.g.
                            // [{"avg":"3.5","total":"4"}] shows 3.5 stars and "(4)". An empty
                            // array does not call rate(), and an element that fails to parse
                            // re-applies whatever values were held before.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                try {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    averageRating = json.getString("avg");
                                    totalReviews = json.getString("total");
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
            @Override
            public void onErrorResponse(VolleyError v) {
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
                params.put("catid",catid);
                params.put("id",id);
                return params;
            }
        };
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getActivity());
                return;
            } catch (
                    GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack mStack;
            try { mStack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = queueFor((HttpStack) mStack);
        } else {
            requestQueue = queueFor(null);
        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(RequestOfJSonArray);
    }
    private void ratenow(final int rating, final String comment) {
        // Posts one review: the star count, titler as its title, the comment and the email
        // captured when the rate button was clicked.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","14"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String answer) {
                        if (getActivity() == null) return;
                        // A reply counts as success when it contains "success" anywhere; any other
                        // reply shows the error toast.
                        if (answer.contains("success")) {
                            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("Review added!!");

                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        } else {
                            View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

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
                        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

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
                params.put("rate", String.valueOf(rating));
                params.put("title", titler);
                params.put("comm", comment);
                params.put("email", email);
                return params;
            }
        };

        // This local shadows the field but is filled from queueFor, so the shared queue is still
        // used.
        RequestQueue requestQueue;
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getActivity());
                return;
            } catch (
                    GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack mStack;
            try {
                mStack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = queueFor((HttpStack) mStack);
        } else {
            requestQueue = queueFor(null);
        }
        // With zero retries, a timed-out review is not posted a second time by Volley.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
    private void rate(){
        // averageRating stays null until a rating element has been parsed; that case zeroes the
        // bar and hides the review label.
        if(averageRating!=null){
            // a missing average arrives as the text "null"
            if (averageRating.contains("null") || averageRating.equals("0")) {
                reviewLabel.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                // The count is shown in brackets, e.g. "12" becomes "(12)".
                total.setText("(" + totalReviews + ")");
            }
            else{
                bar.setStepSize((float) 0.01);
                // Any other text must parse as a float, e.g. "3.47" fills 3.47 stars; text that is
                // not a number throws NumberFormatException here.
                bar.setRating(Float.valueOf(averageRating));
                total.setText("(" + totalReviews + ")");
            }
            // The numeric test catches zeros written another way, e.g. "0.00", which pass the text
            // checks. Short-circuiting tests contains("null") first, so "null" is not passed to
            // Float.valueOf, which would throw on it.
            if(averageRating.contains("null") || averageRating.equals("0") || Float.valueOf(averageRating) == 0){
                reviewLabel.setVisibility(View.GONE);
            }
        }else{
            reviewLabel.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + totalReviews + ")");
        }
    }
    private void ratedialog() {
            // The five notes line up with stars 1 to 5 and match the titles chosen in
            // onPositiveButtonClicked. The dialog opens at 3 stars and cannot be dismissed by the
            // back key or an outside touch.
            String[] desc = new String[] {"Very Bad", "Not That Good", "Quite OK,Good", "Very Good", "Excellent !!!"};
            List<String> s = Arrays.asList(desc);
            // The fragment is set as target so the dialog's button callbacks reach the
            // RatingDialogListener methods here. ratingRequestCode is the int field and stays at its default of
            // 0.
            new AppRatingDialog.Builder()
                    .setPositiveButtonText("Submit")
                    .setNegativeButtonText("Cancel")
                    .setNeutralButtonText("Later")
                    .setNoteDescriptions(s)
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
                    .setTargetFragment(this,ratingRequestCode)
                    .show();
    }

    @Override
    public void onPositiveButtonClicked(final int rating, final String comment) {
        // A review needs non-empty text: a null or empty comment shows a toast and reopens the
        // dialog, so the user leaves only through Cancel, Later or by writing something.
        if (comment != null) {
            if (!comment.isEmpty()) {
                // Ratings 1 to 5 set titler to the matching note; any other value leaves titler as
                // it was before, which ratenow then sends.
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
                View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                TextView text = (TextView) layout.findViewById(R.id.text);
                text.setText("Please write some review!");

                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(layout);
                toast.show();
                ratedialog();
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
     * Cancel sends nothing.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Later sends nothing either.
     */
    @Override
    public void onNeutralButtonClicked() {

    }
    /**
     * Sends "1" to like and "0" to unlike. Only a response containing "success" is shown to the
     * user; a failed request shows "Like not updated".
     */
    private void like(final String islike) {
        // Uses the keys cat_id and ad_id, unlike the catid and id keys of the other requests.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String answer) {
                        if (getActivity() == null) return;
                        // A reply without "success" shows nothing, and the button keeps the state
                        // the user set.
                        if (answer.contains("success")) {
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
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email is read from the session when Volley builds the parameters, through
                // the application context, so this step does not need the fragment to be attached.
                HashMap<String, String> user = new SessionManager(GsmartApplication.getAppContext()).getUserDetails();

                // email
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
        RequestQueue requestQueue;
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getActivity());
                return;
            } catch (
                    GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack mStack;
            try {
                mStack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = queueFor((HttpStack) mStack);
        } else {
            requestQueue = queueFor(null);
        }
        // Zero retries keep a timed-out toggle from being sent again by Volley.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }


    private void islike() {
        // Asks whether the session user already likes this listing; the reply is a JSON object
        // whose like_status decides the button.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String answer) {
                        try {
                            JSONObject obj = new JSONObject(answer);
                            // Only "1" turns the button on. Any other status, a reply missing the
                            // field or not valid JSON, or a network error, leaves the button as it
                            // is.
                            if (obj.getString("like_status").equals("1")) {
                                likeButton.setLiked(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> user = new SessionManager(GsmartApplication.getAppContext()).getUserDetails();

                // email
                email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
                return params;
            }
        };
        RequestQueue requestQueue;
        // The same provider update and stack choice as in the other request methods; a failed
        // provider update drops this check silently.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {

                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(),
                        getActivity());
                return;
            } catch (
                    GooglePlayServicesNotAvailableException e) {
                return;
            }
            HurlStack mStack;
            try {
                mStack = new HurlStack(null, new TLSSocketFactory());

            } catch (KeyManagementException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                mStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }
            requestQueue = queueFor((HttpStack) mStack);
        } else {
            requestQueue = queueFor(null);
        }
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

}
