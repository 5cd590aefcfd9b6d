/*
 * Shows one product from its fragment arguments and lets the user buy it, add it to the cart,
 * share a link, like it, rate it and open more images. onCreateView binds the argument strings to
 * views and wires the buttons. It then sends POST requests through Volley: runrate loads the
 * rating summary, run loads extra image URLs into ImageList, and islike restores the like state
 * when the user is logged in. The catid and id fields, read from the arguments, identify the
 * product in every request body, always with AppData.getsha(). Rating goes through
 * AppRatingDialog, whose positive callback picks a title for the star count and calls ratenow.
 */
package com.obdetec.terminator.gsmart.car.list;

import android.app.ProgressDialog;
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
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;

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
import com.obdetec.terminator.gsmart.cart.CheckoutActivity;
import com.obdetec.terminator.gsmart.cart.CartActivity;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.VolleySingleton;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.GsmartApplication;
import com.obdetec.terminator.gsmart.common.ImageSliderActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.TLSSocketFactory;
import com.obdetec.terminator.gsmart.reviews.RoomListFragment;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.like.LikeButton;
import com.like.OnLikeListener;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleProductFragment extends Fragment implements RatingDialogListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads into mParam1 and mParam2; the product
     * data itself comes from other keys such as "title", "catid" and "id", read in onCreateView.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TextView rev;
    private SessionManager session;
    private RatingBar bar;
    /**
     * Average rating and rating count as the server sends them, stored as strings; runrate's
     * response handler writes them and rate() turns them into the star bar and the count label.
     */
    private String avg,tot;
    /**
     * Product identifiers copied from the arguments; catid and id go into every request body,
     * advid into the share link, checkout extras and cart request.
     */
    private String catid,advid,id;
    private TextView total;
    private Button rate,buynow,gotocart,addcart,button2;
    private LikeButton likeButton;
    private String titler;
    private String price;
    private String email;
    /**
     * Keeps its default of 0 and is passed as the request code when the rating dialog targets this
     * fragment.
     */
    private int ratingRequestCode;
    /**
     * Comes from the "in_cart" argument; getBoolean returns false when the key is absent, so the
     * add-to-cart button stays shown by default.
     */
    private Boolean in_cart=false;
    /**
     * Exists only while the add-to-cart request is in flight; each response callback dismisses it
     * and sets it back to null.
     */
    private ProgressDialog progressDialog;
    private String timem1,timem2;
    private static LatLng latLng;
    private static String address;
    private RequestQueue requestQueue;
    /**
     * Holds whichever of the rating or image requests was built last; onCreateView calls runrate
     * before run, so the field ends up holding the image request.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Filled by run's response handler and passed whole to ImageSliderActivity; it must be created
     * before run() is called so the handler has a list to append to.
     */
    private ArrayList<String> ImageList;



    public static String getAddress(){

        return address;
    }

    public static LatLng getlatLng(){

        return latLng;
    }
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public SingleProductFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SingleProductFragment.
     */
    public static SingleProductFragment newInstance(String param1, String param2) {
        SingleProductFragment fragment = new SingleProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was made with the bare constructor, and the two
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this, onPrepareOptionsMenu is not called and the search item in the menu would
        // stay visible on this screen.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_single_garmg, container, false);

        final TextView title = (TextView) view.findViewById(R.id.garmg_title);
        final TextView gen = (TextView) view.findViewById(R.id.garmg_gen);
        final TextView priceText = (TextView) view.findViewById(R.id.garmg_price);
        final TextView cate = (TextView) view.findViewById(R.id.garmg_cate);
        final TextView type = (TextView) view.findViewById(R.id.garmg_type);
        final TextView color = (TextView) view.findViewById(R.id.garmg_color);
        final TextView mate = (TextView) view.findViewById(R.id.garmg_mate);
        final TextView size = (TextView) view.findViewById(R.id.garmg_size);
        final TextView brand = (TextView) view.findViewById(R.id.garmg_brand);
        final TextView call1 = (TextView) view.findViewById(R.id.garmg_desc);
        final TextView call = (TextView) view.findViewById(R.id.garmg_dis);

        final NetworkImageView networkImageView = (NetworkImageView) view.findViewById(R.id.VolleyImageViewgarmg);
        // Raises the shadow view in z-order so it draws over the product image.
        view.findViewById(R.id.shadow).bringToFront();

        buynow=(Button)view.findViewById(R.id.buynow);
        buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks connectivity before opening checkout; offline, the user gets the custom
                // toast with the nonet text and nothing else happens.
                if (ApiEndpoints.isNetworkStatusAvialable(getActivity())) {
                    buy_now();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    // Same custom toast pattern used across this class: inflate custom_toast, set
                    // its text view, and show it through a long Toast built around that view.
                    View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(dialogLayout);
                    toast.show();
                }



            }
        });

        addcart=(Button)view.findViewById(R.id.addcart);
        addcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same connectivity check as buy-now; add_to_cart then makes its own login check
                // before sending anything.
                if (ApiEndpoints.isNetworkStatusAvialable(getActivity())) {
                  add_to_cart();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                    text.setText(R.string.nonet);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(dialogLayout);
                    toast.show();
                }



            }
        });

        gotocart=(Button)view.findViewById(R.id.gotocart);

        gotocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the cart directly with no connectivity or login check here.
                Intent i = new Intent(getActivity(), CartActivity.class);
                startActivity(i);


            }
        });

        // These keys must be present in the arguments; unlike onCreate, this code does not guard
        // against a null Bundle, so the fragment has to be opened with arguments set.
        final String title1 = getArguments().getString("title");
        final String imgurl = getArguments().getString("image");
        final String desc = getArguments().getString("desc");
        final String dis = getArguments().getString("dis");

        final String category = getArguments().getString("cate");
        final String type1 = getArguments().getString("type");
        final String color1 = getArguments().getString("color");
        final String mate1 = getArguments().getString("mate");
        final String size1 = getArguments().getString("size");
        final String brand1 = getArguments().getString("brand");
        final String gender = getArguments().getString("gen");
        // Kept in fields because the click handlers and each request's getParams read them later,
        // after this method has returned.
        catid=getArguments().getString("catid");
        id=getArguments().getString("id");
        advid=getArguments().getString("advid");
        in_cart=getArguments().getBoolean("in_cart");
        // A product already in the cart gets the go-to-cart button in place of add-to-cart, the
        // same swap add_to_cart makes after a successful add.
        if(in_cart) {

            Toast.makeText(getActivity(), "This product is already in your cart", Toast.LENGTH_SHORT).show();
            gotocart.setVisibility(View.VISIBLE);
            addcart.setVisibility(View.GONE);
        }

        Button sharethis = (Button) view.findViewById(R.id.sharethis);

        sharethis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Removes every "001" substring from catid for the link's path; for example catid
                // "5001" gives "5".
                String ads1 =catid.replace("001","");

                // The link path is the trimmed catid, then advid, then id, joined by slashes.
                String link= "https://www.storefront.example/ads/viewProduct/"+ads1+"/"+advid+"/"+id;

                Intent intent = new Intent();
                // ACTION_SEND with type text/plain lets the system chooser offer any app that
                // accepts shared text.
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Hey check out this product at Storefront: " +link);
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        // Raised in z-order so the like row stays above the image.
        LinearLayout ll_like = (LinearLayout) view.findViewById(R.id.ll_like);
        ll_like.bringToFront();

        likeButton=(LikeButton)view.findViewById(R.id.like);
        likeButton=(LikeButton)view.findViewById(R.id.like);
        likeButton.bringToFront();

        // Only logged-in users can toggle the like; otherwise the button is set back to its
        // earlier state so the screen does not show a change that was never sent.
        likeButton.setOnLikeListener( new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (SessionManager.isLoggedIn()) {
                    // "1" is sent as is_like for a like and "0" for an unlike.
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

        // The like state needs the session email, so it is fetched only when logged in; islike
        // only ever sets the button to liked and never clears it.
        if (SessionManager.isLoggedIn()) {
          islike();
        }

        // session must be set before the rate click handler or add_to_cart reads user details;
        // both run only on user action, after this method returns.
        session = new SessionManager(getActivity());
        // Copies catid and id into AppData through its setters before the review list child
        // fragment is attached below.
        AppData.settcatid(catid);
        AppData.settid(id);
        total=(TextView)view.findViewById(R.id.totalR);
        rev=(TextView)view.findViewById(R.id.rev);

        rate=(Button)view.findViewById(R.id.ratenow);
        bar=(RatingBar)view.findViewById(R.id.rate);
        // A maximum of 5 with 0.01 steps lets the bar show a fractional average such as 3.75
        // instead of snapping it to a coarser step.
        bar.setMax(5);
        bar.setStepSize(0.01f);
        // Must come after total, rev and bar are bound, since the response handler writes to them
        // through rate().
        runrate();

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Rating needs a login; the email read here is sent with the review by ratenow,
                // which runs after the dialog's Submit.
                if (SessionManager.isLoggedIn()) {

                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                } else {
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                    text.setText(R.string.nologin);
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(dialogLayout);
                    toast.show();
                }



            }
        });

        // The review list is placed in main_fragment_review1 through the child fragment manager,
        // so its lifecycle follows this fragment's.
        RoomListFragment fragment = new RoomListFragment();
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(
                        android.R.animator.fade_in,
                        android.R.animator.fade_out,
                        android.R.animator.fade_in,
                        android.R.animator.fade_out)

                .replace(R.id.main_fragment_review1, fragment)
                .commit();


        ImageList = new ArrayList<String>();

        // button2 is assigned just below, after run() is called; Volley delivers the response on
        // the main thread after this method returns, so the field is set by the time the handler
        // uses it.
        run();
        button2=(Button)view.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getActivity(), ImageSliderActivity.class);
                // An ArrayList of strings is Serializable, so the whole list travels as the
                // "images" extra.
                i.putExtra("images", ImageList);
                startActivity(i);

            }
        });

        // The price is read from the "contactno" key; it feeds the price label, the checkout
        // extras and the cart request.
        price=getArguments().getString("contactno");



        call1.setText(desc);
        // Shows the discount as a percentage, so a "dis" of "10" shows as "10%".
        call.setText(dis + "%");
        title.setText(title1);
        gen.setText(gender);
        priceText.setText("\u20B9" + " " + price);
        cate.setText(category);
        type.setText(type1);
        color.setText(color1);
        mate.setText(mate1);
        size.setText(size1);
        brand.setText(brand1);
        ImageLoader imageLoader = VolleySingleton.getInstance(getActivity()).getImageLoader();
        // A default resource of 0 means no placeholder while loading; R.drawable.na is shown if
        // the load fails.
        imageLoader.get(imgurl, ImageLoader.getImageListener(networkImageView, 0, R.drawable.na));
        // Binds the view to the same URL through the shared ImageLoader from VolleySingleton.
        networkImageView.setImageUrl(imgurl, imageLoader);
        // A long press saves the bitmap on screen as a JPEG into a fixed folder on external
        // storage.
        networkImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // This handler only checks WRITE_EXTERNAL_STORAGE; it never asks for it, and it
                // shows a toast when the permission is missing.
                if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // If the view still shows a drawable that is not a bitmap, nothing is saved,
                    // but the long press still counts as handled.
                    Bitmap icon = networkImageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) networkImageView.getDrawable()).getBitmap() : null;
                    if (icon == null) {
                        return true;
                    }
                    FileOutputStream fOutputStream = null;
                    File file = Environment.getExternalStorageDirectory();
                    File dir = new File(file.getAbsolutePath() + "/Storefront");
                    // mkdirs returns false when the folder already exists; the result is ignored,
                    // so an existing folder is used as is.
                    dir.mkdirs();

                    // The file is named after the current time in milliseconds plus ".jpg".
                    String fileName = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dir, fileName);


                    try {
                        fOutputStream = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // Quality 100 is JPEG's highest setting; the bitmap is written straight into
                    // the open stream.
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);

                    // Flush and close each get their own try, so a failed flush does not stop
                    // close from running.
                    try {
                        fOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LayoutInflater linflater = getLayoutInflater();
                    View alayout = linflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) alayout.findViewById(R.id.text);
                    text.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(alayout);
                    toast.show();
                }else {
                    LayoutInflater linflater = getLayoutInflater();
                    View alayout = linflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                    TextView text = (TextView) alayout.findViewById(R.id.text);
                    text.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(alayout);
                    toast.show();
                }

                // Returning true consumes the long press, so no ordinary click is sent after it.
                return true;
            }
        });


        // Records this screen in MainActivity's static back and frag fields before the view is
        // returned.
        MainActivity.back=62;
        MainActivity.frag=1;

                // Half a second after the view is built, dismisses the shared
                // AppData.progressDialog if it is showing, then clears the reference so it is not
                // dismissed a second time; the Handler is bound to the main thread that runs this
                // method.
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




        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Hides the search action both as a menu item and as its SearchView.
        MenuItem editTextI = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(editTextI);

        editTextI.setVisible(false);
        searchView.setVisibility(View.GONE);


    }


    private void run() {
        // POSTs to the endpoint ApiEndpoints builds from ("0", "12"); the body is parsed as a JSON
        // array of objects, each giving a "url".
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "12"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);

                        try {

                            JSONArray array = new JSONArray(response);

                            // A bad element is skipped on its own; a body that is not a JSON array
                            // skips the whole list, and the more-images button is not shown.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = null;

                                try {
                                    jsonObject = array.getJSONObject(i);
                                    ImageList.add(jsonObject.getString("url"));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }


                            // Only ever makes the button visible; an empty array leaves it with
                            // the visibility the layout gave it.
                            if (array.length() != 0) {
                                button2.setVisibility(View.VISIBLE);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();

                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Wrapped in a catch-all because this may run after the fragment has
                        // detached, when building the toast throws; the other error handlers check
                        // getActivity() for null instead.
                        try {

                            LayoutInflater inflater = getLayoutInflater();
                            View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                            TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                            text.setText(R.string.nonet2);
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(dialogLayout);
                            toast.show();
                        } catch (Exception e) {
                        }

                    }
                }) {

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {

                // Hashtable rejects null values with a NullPointerException, so sha, catid and id
                // must be non-null when Volley calls getParams.
                Map<String, String> params = new Hashtable<String, String>();


                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);


                return params;
            }
        };

        // Check if Android version is KitKat or lower
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            // On KitKat and older, the security provider is updated through Google Play services
            // before any connection; if that throws, the method returns and the request is never
            // queued.
            try {

                ProviderInstaller.installIfNeeded(getActivity());

            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            // Uses a HurlStack built on TLSSocketFactory; if the factory cannot be made, it logs
            // the failure and falls back to the default HurlStack.
            HurlStack stack;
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
            // Each call builds its own queue rather than sharing one, and hands it to
            // VolleySingleton.stopWhenFinished before adding the request.
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());

        }
        // 30-second timeout, 0 retries and a backoff multiplier of 1: a request that times out
        // goes straight to the error listener.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(RequestOfJSonArray);

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    private void runrate() {

        // Loads the rating summary from the endpoint for ("0", "16"); the body is a JSON array of
        // objects with "avg" and "total" strings.
        RequestOfJSonArray = new StringRequest(Request.Method.POST,
                ApiEndpoints.getMethod("0", "16"),
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("ContentValues", response);

                        try {

                            JSONArray array = new JSONArray(response);

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = null;

                                try {
                                    jsonObject = array.getJSONObject(i);
                                    // If either field is missing, avg or tot keeps its earlier
                                    // value, null on first load, and rate() still runs with it.
                                    avg = jsonObject.getString("avg");
                                    tot = jsonObject.getString("total");


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                // rate() runs once per element, so with several elements the last
                                // one's values are left on screen; an empty array never calls it
                                // and the bar keeps its initial state.
                                rate();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Returns early once the fragment has detached, since the toast needs an
                        // activity.
                        if (getActivity() == null) return;

                        LayoutInflater inflater = getLayoutInflater();
                        View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(dialogLayout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();


                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);


                return params;
            }
        };

        // Check if Android version is KitKat or lower
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {

                ProviderInstaller.installIfNeeded(getActivity());

            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            HurlStack stack;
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
            requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            requestQueue = Volley.newRequestQueue(getActivity());

        }
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        VolleySingleton.stopWhenFinished(requestQueue);
        requestQueue.add(RequestOfJSonArray);

    }

    private void ratenow(final int rtg, final String comment) {

        // Sends one review to the endpoint for ("0", "14"): the star count, the title chosen in
        // onPositiveButtonClicked, the comment and the email read in the rate click handler.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "14"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        if (getActivity() == null) return;
                        // A substring test, so any body containing "success" anywhere counts, for
                        // example {"status":"success"}; any other body shows the error toast.
                        if (response.contains("success")) {


                            LayoutInflater inflater = getLayoutInflater();
                            View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                            text.setText("Review added!!");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(dialogLayout);
                            toast.show();


                        } else {

                            LayoutInflater inflater = getLayoutInflater();
                            View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                            text.setText("Error in submitting review");
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(dialogLayout);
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
                        View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                        text.setText(R.string.nonet2);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(dialogLayout);
                        toast.show();

                    }
                }) {

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();


                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                // The star count is sent as text, so a rating of 4 becomes "4".
                params.put("rate", String.valueOf(rtg));

                params.put("title", titler);
                params.put("comm", comment);
                params.put("email", email);


                return params;
            }


        };

        // A local queue rather than the requestQueue field; run and runrate store theirs in the
        // field.
        RequestQueue queue;
        // Check if Android version is KitKat or lower
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {

                ProviderInstaller.installIfNeeded(getActivity());

            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            HurlStack stack;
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
            queue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(getActivity());

        }
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);


    }

    private void rate() {
        // Three cases give an empty display: avg is null, avg is the text "null", or avg is "0";
        // each sets the bar to 0, hides rev and still shows the count.
        if (avg != null) {
            // a missing average arrives as the text "null"
            if (avg.contains("null") || avg.equals("0")) {
                rev.setVisibility(View.GONE);
                // Parses "0" to 0f, which clears the star bar.
                bar.setRating(Float.valueOf("0"));
                // The count is shown in brackets, so a tot of "12" shows as "(12)".
                total.setText("(" + tot + ")");


            } else {
                // Sets the fine step again so the parsed average is not rounded to a coarser step;
                // for example "3.75" shows as three and three-quarter stars.
                bar.setStepSize(0.01f);
                bar.setRating(Float.valueOf(avg));
                total.setText("(" + tot + ")");


            }

            // Also catches averages like "0.0" that pass the string tests but parse to zero, and
            // hides rev for them too.
            if (avg.contains("null") || avg.equals("0") || Float.valueOf(avg) == 0) {

                rev.setVisibility(View.GONE);

            }

        } else {
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("(" + tot + ")");


        }
    }

    private void ratedialog() {


        // Builds a rating dialog that cannot be cancelled; the user must press Submit, Cancel or
        // Later. Its five note texts match the five titles set in onPositiveButtonClicked.
        // setTargetFragment sends the button callbacks to this fragment's RatingDialogListener
        // methods, and the dialog starts at three stars.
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
                .setTargetFragment(this,ratingRequestCode)
                .show();


    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }


    @Override
    public void onPositiveButtonClicked(int rating, String comment) {


        // A comment is required: a null or empty one shows a toast and opens the dialog again, so
        // the user keeps being asked until they write something or cancel.
        if (comment != null) {
            if (!comment.isEmpty()) {


                // Maps the star count to the same words the dialog showed, so 3 becomes "Quite
                // OK,Good"; this title is sent with the review.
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

                // email was set by the rate button handler before the dialog opened, so ratenow
                // can send it here.
                ratenow(rating, comment);

            } else {

                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                text.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(dialogLayout);
                toast.show();
                ratedialog();

            }
        }else {

            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
            TextView text = (TextView) dialogLayout.findViewById(R.id.text);
            text.setText("Please write some review!");
            Toast toast = new Toast(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(dialogLayout);
            toast.show();
            ratedialog();

        }


    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void like(final String islike) {

        // POSTs the like or unlike to the endpoint for ("0", "27"); this request uses the keys
        // cat_id and ad_id, with ad_id carrying id rather than advid.
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "27"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (getActivity() == null) return;
                        // A body without "success" gives no feedback, and the button keeps its new
                        // state.
                        if (response.contains("success")) {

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
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                // Reads the email from the session when Volley builds the body, using the
                // application context, so it does not need this fragment's activity.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<String, String>();


                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email",email);
                params.put("is_like",islike);

                return params;
            }


        };

        RequestQueue queue;
        // Check if Android version is KitKat or lower
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {

                ProviderInstaller.installIfNeeded(getActivity());

            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            HurlStack stack;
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
            queue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(getActivity());

        }
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);


    }

    private void islike() {

        // Fetches the current like state from the endpoint for ("0", "28"); the body is a single
        // JSON object with "like_status".
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "28"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            String isliked = jsonObject.getString("like_status");


                            // Only "1" changes the button; any other value, a parse failure or a
                            // network error leaves it as it was.
                            if (isliked.equals("1")) {

                               likeButton.setLiked(true);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored here, with no toast.
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }) {

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");

                Map<String, String> params = new Hashtable<String, String>();


                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email",email);


                return params;
            }


        };

        RequestQueue queue;
        // Check if Android version is KitKat or lower
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {

                ProviderInstaller.installIfNeeded(getActivity());

            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                return;
            }

            HurlStack stack;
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
            queue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(getActivity());

        }
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);


    }

    private void buy_now() {


        // Builds a one-item order and opens checkout with type "BUY", leaving the cart untouched.
        JSONArray p_detail= new JSONArray();
        // Read again from the arguments, which give the same values onCreateView stored.
        catid=getArguments().getString("catid");
        id=getArguments().getString("id");
        advid=getArguments().getString("advid");

        try {

         // Quantity is fixed at "1", so actual and total price are both the single price; a price
         // of "499" gives one object with p_id, quantity "1", actual_price "499" and total_price
         // "499".
         JSONObject adObject = new JSONObject();
            adObject.put("p_id", id);
            adObject.put("quantity", "1");
            // org.json's put drops the key when the value is null, so a missing price leaves the
            // price keys out rather than storing null.
            adObject.put("actual_price",price);
            adObject.put("total_price",price);

            p_detail.put(adObject);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        SessionManager session ;
        String aemail;
        if (SessionManager.isLoggedIn()) {

            session = new SessionManager(GsmartApplication.getAppContext());
            HashMap<String, String> user = session.getUserDetails();
            aemail = user.get("email");

        }else{
            // A guest checkout gets an empty email rather than none.
            aemail="";
        }
        Intent i = new Intent(getActivity(), CheckoutActivity.class);
        // String.valueOf on a null price gives the text "null".
        i.putExtra("total_amt", String.valueOf(price));
        i.putExtra("p_detail", p_detail.toString());
        i.putExtra("ad_id", advid);
        i.putExtra("cat_id", catid);
        i.putExtra("type", "BUY");
        i.putExtra("email",aemail);
        startActivity(i);


    }

    private void add_to_cart() {
        // The cart is kept per email, so a logged-out user is told so instead of a failed request.
        if (!SessionManager.isLoggedIn()) {
            Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the session field set in onCreateView; the login check above ensures there are user
        // details to read.
        email = session.getUserDetails().get("email");

        // The spinner stays up until a response or error arrives, and is also closed on the early
        // returns in the provider branch below.
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "35"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // Dismissed before the getActivity() check so the dialog does not stay on
                        // screen if the fragment has detached.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (getActivity() == null) return;

                        // er stays false on malformed JSON or a missing "success" key, so both
                        // count as a failure.
                        boolean er = false;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // org.json's getBoolean also accepts the strings "true" and "false",
                            // so either form of the flag works.
                            er = jsonObject.getBoolean("success");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (er) {

                            LayoutInflater inflater = getLayoutInflater();
                            View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                            text.setText(getResources().getString(R.string.added_cart));
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(dialogLayout);
                            toast.show();
                            // Makes the same button swap as the in_cart case in onCreateView.
                            gotocart.setVisibility(View.VISIBLE);
                            addcart.setVisibility(View.GONE);



                        } else {

                            LayoutInflater inflater = getLayoutInflater();
                            View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                            TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                            text.setText(getResources().getString(R.string.err_add_cart));
                            Toast toast = new Toast(getActivity());
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(dialogLayout);
                            toast.show();


                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        progressDialog = null;
                        if (getActivity() == null) return;


                        LayoutInflater inflater = getLayoutInflater();
                        View dialogLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));

                        TextView text = (TextView) dialogLayout.findViewById(R.id.text);
                        text.setText(R.string.slownet);
                        Toast toast = new Toast(getActivity());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(dialogLayout);
                        toast.show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {

                Map<String, String> params = new Hashtable<String, String>();


                params.put("sha", AppData.getsha());
                // Cart request keys: p_id carries id, ad_id carries advid, quantity is always "1"
                // and actual_amt is the single price.
                params.put("cat_id", catid);
                params.put("p_id", id);
                params.put("quantity", "1");
                params.put("ad_id", advid);
                params.put("email",email);
                params.put("actual_amt",price);




                return params;
            }


        };

        RequestQueue queue;
        // Check if Android version is KitKat or lower
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {

            try {

                ProviderInstaller.installIfNeeded(getActivity());

            } catch (GooglePlayServicesRepairableException e) {

                // Indicates that Google Play services is out of date, disabled, etc.

                // Prompt the user to install/update/enable Google Play services.
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());

                // Closes the spinner because no request will be sent after this return.
                progressDialog.dismiss();
                return;

            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.

                progressDialog.dismiss();
                return;
            }

            HurlStack stack;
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
            // Same stack setup as the other requests, with this queue kept local to the call.
            queue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else {
            queue = Volley.newRequestQueue(getActivity());

        }
        // Same 30-second, no-retry policy as the other requests, so a slow server gives one
        // slownet toast.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1.0f));
        VolleySingleton.stopWhenFinished(queue);
        queue.add(request);


    }
}
