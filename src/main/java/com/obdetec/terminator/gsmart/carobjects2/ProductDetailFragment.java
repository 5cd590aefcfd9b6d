/*
 * Shows one product from the fields in the fragment's arguments bundle and lets the user buy it,
 * add it to the cart, share it, like it, rate it and browse or save its images. On view creation
 * it queues the image-list request (run), the rating summary request (runrate) and, for a
 * logged-in user, the like-state request (islike); user actions queue like(), ratenow() and
 * add_to_cart(), while buy_now() opens checkout with no request. All six request methods share one
 * lazily created Volley queue, use a 30-second single-attempt retry policy, and on Android 4.4 and
 * older first install a newer security provider and a TLS socket factory. The catid, id, advid,
 * price and email fields are shared by the request parameters, and each is sent through a
 * Hashtable that rejects null values. Rating dialog buttons report back through the
 * RatingDialogListener methods, and the positive one leads to ratenow().
 */
package com.obdetec.terminator.gsmart.carobjects2;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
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

public class ProductDetailFragment extends Fragment implements RatingDialogListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds the request most recently built by run() or runrate(); each call replaces it, while
     * the other request methods build their requests in locals.
     */
    private StringRequest RequestOfJSonArray;
    /**
     * Created by whichever request method runs first and reused by all later ones, so the HTTP
     * stack picked on that first call serves every request; stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    /**
     * Image addresses appended by run()'s response in the order the server sends them, then handed
     * to ImageSliderActivity by the more-images button.
     */
    private ArrayList<String> ImageList;
    private static String address;
    private static LatLng latLng;
    /**
     * catid, id and advid come from the arguments and identify the product in every request; price
     * is read from the "contactno" argument; avg and tot hold the last rating summary from
     * runrate(); titler holds the rating label chosen in onPositiveButtonClicked for ratenow().
     */
    private String catid, id, email, price, advid,timem1,timem2,avg,tot,titler;
    /**
     * Used only by add_to_cart; both of its listeners set it back to null after dismissing it, so
     * a later call starts with a fresh dialog.
     */
    private ProgressDialog progressDialog;
    private int ratingRequestCode;
    private RatingBar bar;
    private Button rate,button2,buynow,addcart,gotocart;
    private TextView total, rev;
    /**
     * Mirrors the "in_cart" argument; Bundle.getBoolean returns false for a missing key, so
     * add-to-cart stays visible unless the flag is set.
     */
    private Boolean in_cart = false;
    private LikeButton likeButton;
    /**
     * Assigned in onCreateView after islike() has been queued; islike() does not depend on it
     * because its getParams builds its own SessionManager, while the rate button and add_to_cart
     * read user details through this one.
     */
    private SessionManager session;
    public static String getAddress() {
        return address;
    }

    public static LatLng getlatLng(){
        return latLng;
    }
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * The system re-creates fragments through this no-argument constructor, so everything the
     * fragment needs is read from its arguments bundle, not passed to the constructor.
     */
    public ProductDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of ProductDetailFragment.
     */
    public static ProductDetailFragment newInstance(String param1, String param2) {
        // Only param1 and param2 are stored here; the product keys read in onCreateView, such as
        // "title", "catid" and "id", are not set by this factory.
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the bare constructor has no arguments, and both params then stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Builds the detail screen: wires the buttons, reads the product from the arguments, queues
     * the rating, like-state and image-list requests, fills the text views and loads the main
     * image. Every getArguments() call here is dereferenced without a null check, so an arguments
     * bundle must be present; a missing string key gives null, which a TextView shows as empty
     * text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_single_opgcom, container, false);
        TextView opgcount = (TextView) rootView.findViewById(R.id.opgcom_title);
        TextView p_venue = (TextView) rootView.findViewById(R.id.opgcom_com);
        TextView Adcontact = (TextView) rootView.findViewById(R.id.opgcom_price);
        TextView opgcom = (TextView) rootView.findViewById(R.id.opgcom_size);
        TextView color = (TextView) rootView.findViewById(R.id.opgcom_color);
        TextView cate = (TextView) rootView.findViewById(R.id.garmg_cate);
        TextView gender = (TextView) rootView.findViewById(R.id.opgcom_gender);
        TextView desc = (TextView) rootView.findViewById(R.id.opgcom_desc);
        TextView material = (TextView) rootView.findViewById(R.id.opgcom_material);
        TextView type = (TextView) rootView.findViewById(R.id.opgcom_type);
        TextView shap = (TextView) rootView.findViewById(R.id.opgcom_shap);
        TextView warranty = (TextView) rootView.findViewById(R.id.opgcom_warranty);
        NetworkImageView networkImageView = (NetworkImageView) rootView.findViewById(R.id.VolleyImageViewcar);
        View shadow = rootView.findViewById(R.id.shadow);
        LinearLayout ll_like = rootView.findViewById(R.id.ll_like);
        // Raises the shadow view above its siblings in drawing order so views declared after it in
        // the layout do not cover it.
        shadow.bringToFront();
        buynow = (Button) rootView.findViewById(R.id.buynow);
        buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkout needs the server, so buy_now() is reached only with a network
                // connection; otherwise only the custom no-network toast appears.
                if (ApiEndpoints.isNetworkStatusAvialable(getActivity())) {
                    buy_now();
                }
                else{
                    // The toast body is inflated from custom_toast with the activity's
                    // custom_toast_layout_id view as parent, then set as the view of a long Toast;
                    // the same pattern builds every custom message in this class.
                    View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                    txt.setText(R.string.nonet);
                    Toast toastt = new Toast(getActivity());
                    toastt.setDuration(Toast.LENGTH_LONG);
                    toastt.setView(toastlayout);
                    toastt.show();
                }
            }
        });

        addcart = (Button) rootView.findViewById(R.id.addcart);
        addcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same network guard as buy now; add_to_cart() then also requires a login before
                // sending anything.
                if (ApiEndpoints.isNetworkStatusAvialable(getActivity())) {
                    add_to_cart();
                }
                else{
                    View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                    txt.setText(R.string.nonet);
                    Toast toastt = new Toast(getActivity());
                    toastt.setDuration(Toast.LENGTH_LONG);
                    toastt.setView(toastlayout);
                    toastt.show();
                }
            }
        });

        gotocart = (Button) rootView.findViewById(R.id.gotocart);
        gotocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens CartActivity directly with no extras and without any network or login
                // check.
                Intent intent = new Intent(getActivity(), CartActivity.class);
                startActivity(intent);
            }
        });

        // Product fields arrive as strings under fixed keys, so these key names must match the
        // ones used by whatever code fills the arguments bundle.
        final String title = getArguments().getString("title");
        String cont= getArguments().getString("image");
        String des= getArguments().getString("desc");
        String opgco = getArguments().getString("size");
        String colo = getArguments().getString("color");
        String ca = getArguments().getString("cate");
        String ge = getArguments().getString("gender");
        String m = getArguments().getString("material");
        String t = getArguments().getString("type");
        String s = getArguments().getString("shap");
        String war = getArguments().getString("warranty");
        String text = getArguments().getString("available");
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        advid = getArguments().getString("advid");
        in_cart = getArguments().getBoolean("in_cart");
        // An item already in the cart starts with go-to-cart shown and add-to-cart hidden, the
        // same state that a successful add_to_cart() switches to.
        if(in_cart){
            Toast.makeText(getActivity(), "This product is already in your cart", Toast.LENGTH_SHORT).show();
            gotocart.setVisibility(View.VISIBLE);
            addcart.setVisibility(View.GONE);
        }

        Button sharethis = (Button) rootView.findViewById(R.id.sharethis);
        sharethis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared link joins catid with every "001" substring removed, then advid and
                // id, as path segments; the text goes to whichever app handles ACTION_SEND for
                // plain text.
                String url = "https://www.shopster.example/ads/viewProduct/"+catid.replace("001","")+"/"+advid+"/"+id;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this product at Shopster: "+url);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        // The like row and the like button are raised above overlapping siblings so taps reach the
        // button.
        ll_like.bringToFront();
        likeButton = (LikeButton) rootView.findViewById(R.id.like);
        likeButton = (LikeButton)rootView.findViewById(R.id.like);
        likeButton.bringToFront();
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Only a logged-in user can like: like("1") sends the change, and otherwise the
                // button is turned back off so it never shows a like the server did not receive.
                if (SessionManager.isLoggedIn()) {
                    like("1");
                }
                else {
                    Toast.makeText(getActivity(),"You are not Logged-in",Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(false);
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                // Unliking while logged out shows the toast and re-checks the button, as nothing is
                // sent.
                if (SessionManager.isLoggedIn()) {
                    like("0");
                }
                else {
                    Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
                    likeButton.setLiked(true);
                }
            }
        });

        // The stored like state is fetched only for a logged-in user; for a guest the button keeps
        // the state it has in the layout.
        if(SessionManager.isLoggedIn()) {
            islike();
        }

        session = new SessionManager(getActivity());
        // The current category and product ids are stored in AppData before the review list child
        // fragment is attached further down.
        AppData.settcatid(catid);
        AppData.settid(id);
        total = (TextView)rootView.findViewById(R.id.totalR);
        rev = (TextView)rootView.findViewById(R.id.rev);
        rate = (Button)rootView.findViewById(R.id.ratenow);
        bar = (RatingBar)rootView.findViewById(R.id.rate);
        // A maximum of 5 with a step of 0.01 lets an average such as 3.47 show as is rather than
        // being snapped to a coarser step.
        bar.setMax(5);
        bar.setStepSize(0.01f);
        // Queued after total, rev and bar are looked up, because its response writes to all three
        // through rate().
        runrate();
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rating requires a login; the user's email is copied into the email field here
                // because ratenow() sends that field as a parameter.
                if(SessionManager.isLoggedIn()) {
                    HashMap<String, String> user = session.getUserDetails();
                    email = user.get("email");
                    ratedialog();
                }
                else {
                    View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                    txt.setText(R.string.nologin);
                    Toast toastt = new Toast(getActivity());
                    toastt.setDuration(Toast.LENGTH_LONG);
                    toastt.setView(toastlayout);
                    toastt.show();
                }
            }
        });
        // The review list is a child fragment placed in main_fragment_review1 through
        // getChildFragmentManager, so its lifecycle follows this fragment; the four fade animators
        // cover enter, exit, pop-enter and pop-exit.
        Fragment fragment = new RoomListFragment();
        getChildFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.main_fragment_review1, fragment).
                commit();
        // The list must exist before run() queues its request, since the response appends to it.
        ImageList = new ArrayList<>();
        run();
        button2 = (Button) rootView.findViewById(R.id.mi);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slider gets whatever addresses have arrived so far; before run() answers,
                // the list is empty.
                Intent intent = new Intent(getActivity(), ImageSliderActivity.class);
                intent.putExtra("images", ImageList);
                startActivity(intent);
            }
        });
        // The price string from "contactno" is shown after the rupee sign, so "499" displays as "₹
        // 499"; buy_now and add_to_cart send the same string.
        price = getArguments().getString("contactno");
        Adcontact.setText("\u20b9 "+price);
        opgcount.setText(title);
        desc.setText(des);
        opgcom.setText(opgco);
        p_venue.setText(text);
        cate.setText(ca);
        color.setText(colo);
        gender.setText(ge);
        material.setText(m);
        type.setText(t);
        shap.setText(s);
        warranty.setText(war);
        // The main image goes through the shared ImageLoader from VolleySingleton; the listener
        // shows no placeholder (resource 0) while loading and R.drawable.na on error, and
        // setImageUrl binds the same address to the NetworkImageView.
        ImageLoader il = VolleySingleton.getInstance(getActivity()).getImageLoader();
        il.get(cont, ImageLoader.getImageListener(networkImageView,
                0, R.drawable.na));
        networkImageView.setImageUrl(cont, il);
        networkImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press saves the displayed image only when write-storage permission is
                // already granted; the permission is not requested here, so without it the user
                // only sees a toast. Returning true in every branch consumes the long press.
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Drawable drawable = networkImageView.getDrawable();
                    // Only a loaded image is saved: before the image has loaded the view holds no
                    // bitmap, and the long press does nothing.
                    Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
                    if (bitmap == null) {
                        return true;
                    }
                    FileOutputStream out = null;
                    // The target folder sits under the external storage root and is created if
                    // absent; the result of mkdirs is not checked, so if the folder cannot be made
                    // the FileOutputStream below throws and the press ends with only a stack
                    // trace.
                    File sd = Environment.getExternalStorageDirectory();
                    File dest = new File(sd.getAbsolutePath() + "/Shopster");
                    dest.mkdirs();
                    // The file name is the current time in milliseconds plus ".jpg", so each save
                    // creates a new file instead of overwriting an earlier one.
                    String filename = String.format("%d.jpg", System.currentTimeMillis());
                    File outFile = new File(dest, filename);
                    try {
                        out = new FileOutputStream(outFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return true;
                    }
                    // JPEG quality 100 is the highest setting; flush and close failures are only
                    // logged, and the success toast still appears after them.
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
                    View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                    txt.setText("Photo saved to the device.");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout);
                    toast.show();
                }
                else{
                    View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                    txt.setText("Permission not Granted!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout);
                    toast.show();
                }
                return true;
            }
        });
        // Change back key Event
        MainActivity.back = 73;
        MainActivity.frag = 1;
        // Half a second after the view is built, any dialog held in AppData.progressDialog is
        // dismissed if showing and the shared reference cleared, so that dialog does not outlive
        // the opening of this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppData.progressDialog != null && AppData.progressDialog.isShowing()) {
                    AppData.progressDialog.dismiss();
                }
                AppData.progressDialog = null;
            }
        }, 500);
        return rootView;
    }

    /**
     * Fetches the product's image addresses from the endpoint given by
     * ApiEndpoints.getMethod("0","12"), posting sha, catid and id. The response must be a JSON
     * array of objects with a "url" string; an element without one is skipped on its own, and a
     * body that is not an array is only logged.
     */
    private void run() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","12"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray object = new JSONArray(response);
                    for(int i=0;i<object.length();i++) {
                        try {
                            JSONObject data = object.getJSONObject(i);
                            ImageList.add(data.getString("url"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The more-images button appears when the array has at least one element,
                    // counting elements even if their "url" failed to parse.
                    if(object.length()!=0)
                        button2.setVisibility(View.VISIBLE);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any exception while building the error toast, for example after the fragment has
                // left its activity, is caught and ignored.
                try {
                View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                txt.setText(R.string.nonet2);
                Toast toastt = new Toast(getActivity());
                toastt.setDuration(Toast.LENGTH_LONG);
                toastt.setView(toastlayout);
                toastt.show();
                } catch(Exception e){
            }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws NullPointerException for a null value, so AppData.getsha(),
                // catid and id must all be non-null when Volley builds the body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                return params;
            }
        };
        // On API 19 and below, ProviderInstaller updates the security provider through Google Play
        // services before any request; a repairable failure posts Play's error notification and a
        // missing Play services ends the method silently, and in both cases the request is never
        // queued.
        if (Build.VERSION.SDK_INT <= 19) {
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
                // TLSSocketFactory gives the stack a custom socket factory; if it cannot be
                // created, a default HurlStack is used instead and the request still goes out.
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
            // A queue is created only when none exists, so on later calls the stack built above is
            // discarded and the existing queue is reused.
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity(), (HttpStack) stack);
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());

        // Timeout of 30 000 ms, zero retries and backoff multiplier 1, so each request gets
        // exactly one 30-second attempt.
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue may still be null, for example when every request method returned early on an
        // old device without Play services.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Implemented by activities that contain this fragment to receive
     * interaction events from it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fetches the rating summary from the endpoint given by ApiEndpoints.getMethod("0","16") with
     * the same sha, catid and id parameters as run(). The response is a JSON array of objects with
     * "avg" and "total" strings, and rate() shows them.
     */
    private void runrate() {
        RequestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","16"), new Response.Listener<String>(){
            @Override
            public void onResponse(String response) {
                Log.d("ContentValues", response);
                try {
                    JSONArray object = new JSONArray(response);
                    // Each element overwrites avg and tot, so with several elements the last one
                    // is what stays displayed.
                    for(int i=0;i<object.length();i++) {
                        try {
                            JSONObject data = object.getJSONObject(i);
                            avg = data.getString("avg");
                            tot = data.getString("total");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // rate() runs once per element even when that element failed to parse, in
                        // which case it shows the values left from before.
                        rate();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The response may arrive after the fragment has left its activity, and the toast
                // needs the activity, so it is skipped then.
                if (getActivity() == null) return;
                View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                txt.setText(R.string.slownet);
                Toast toastt = new Toast(getActivity());
                toastt.setDuration(Toast.LENGTH_LONG);
                toastt.setView(toastlayout);
                toastt.show();
            }
        }){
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
            HurlStack stack = null;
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
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        RequestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(RequestOfJSonArray);
    }

    /**
     * Submits a rating to the endpoint given by ApiEndpoints.getMethod("0","14"). The parameter
     * named title carries the review text and goes out as "comm", while the "title" parameter is
     * the label in the titler field; email must have been filled by the rate button.
     */
    private void ratenow(final int rating, final String title) {
        StringRequest requestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","14"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                // Success is judged by the substring "success" anywhere in the body, not by
                // parsing it.
                if(response.contains("success")){
                    View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                    txt.setText("Review added!!");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout);
                    toast.show();
                }else{
                    View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                    txt.setText("Error in submitting review");
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout);
                    toast.show();
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                txt.setText(R.string.nonet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastlayout);
                toast.show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("catid", catid);
                params.put("id", id);
                params.put("rate", String.valueOf(rating));
                params.put("title", titler);
                params.put("comm", title);
                params.put("email", email);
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
            HurlStack stack = null;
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
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        requestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(requestOfJSonArray);
    }

    /**
     * Shows avg and tot from runrate(). For avg "3.5" and tot "12" the bar shows 3.5 and the count
     * "(12)", and rev stays visible. A null avg, one containing "null", or "0" gives a zero bar
     * with rev hidden; a null tot prints as "(null)". A non-numeric avg other than those makes
     * Float.valueOf throw NumberFormatException.
     */
    private void rate() {
        if(avg!=null){
            if(avg.contains("null") || avg.equals("0")){
                rev.setVisibility(View.GONE);
                bar.setRating(Float.valueOf("0"));
                total.setText("("+tot+")");
            }
            else{
                bar.setStepSize(0.01f);
                bar.setRating(Float.valueOf(avg));
                total.setText("("+tot+")");
            }
            // Checked again so that a value like "0.00", which passes the first test and parses to
            // 0, also hides rev; the first two conditions short-circuit before Float.valueOf can
            // see "null".
            if(avg.contains("null")||avg.equals("0")||Float.valueOf(avg)==0)
                rev.setVisibility(View.GONE);
        }else{
            rev.setVisibility(View.GONE);
            bar.setRating(Float.valueOf("0"));
            total.setText("("+tot+")");
        }
    }

    /**
     * Opens the star dialog with five note texts that match the labels used by
     * onPositiveButtonClicked, a default of 3 stars and a comment box; the builder calls chain in
     * order, ending with show().
     */
    private void ratedialog() {
        // setTargetFragment routes the dialog's button callbacks to this fragment's
        // RatingDialogListener methods. ratingRequestCode is never assigned and stays 0. The dialog cannot be
        // dismissed by back or by touching outside, only through its buttons.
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
                .setTargetFragment(this, ratingRequestCode) // only if listener is implemented by fragment
                .show();
    }

    /**
     * Cancel sends nothing and leaves titler and the rating display unchanged.
     */
    @Override
    public void onNegativeButtonClicked() {

    }

    /**
     * Later behaves the same as cancel here: nothing is sent or stored.
     */
    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Called with the chosen stars and the typed comment. A non-empty comment is required before
     * anything is sent; otherwise the user is told and the dialog is opened again.
     */
    @Override
    public void onPositiveButtonClicked(int rate, String comment) {
        if (comment != null && !comment.isEmpty())
        {
            // Maps the star count to the same label the dialog shows: rate 4 with comment "Fits
            // well" sets titler to "Very Good" and calls ratenow(4, "Fits well"), which sends rate
            // "4". A value outside 1 to 5 leaves titler as it was.
            switch (rate) {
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
            ratenow(rate,comment);
        }
        else
        {
                View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                txt.setText("Please write some review!");
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastlayout);
                toast.show();
                // The reopened dialog is a new one, so it starts again at the default 3 stars with
                // an empty comment.
                ratedialog();
        }
    }

    /**
     * Sends the like state to the endpoint given by ApiEndpoints.getMethod("0","27"), where islike
     * is "1" for liked and "0" for unliked; the keys here are cat_id and ad_id, unlike the catid
     * and id used by the rating requests.
     */
    private void like(final String islike) {
        StringRequest requestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","27"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (getActivity() == null) return;
                // Only a success is reported here. A failed request shows "Like not updated" and
                // leaves the button in its toggled state.
                if(response.contains("success")){
                    Toast.makeText(getActivity(),"Like Updated",Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Like not updated", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The email is read from a fresh SessionManager on the application context when
                // Volley builds the body, so it reflects the session at send time and also
                // refreshes the email field.
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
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
        if (Build.VERSION.SDK_INT <= 19) {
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
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        requestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(requestOfJSonArray);
    }

    /**
     * Reads the stored like state from the endpoint given by ApiEndpoints.getMethod("0","28").
     * Only a "like_status" of "1" changes the button, turning it on; any other value leaves the
     * button as it is.
     */
    private void islike() {
        StringRequest requestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","28"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when the key is missing or the body is not an
                    // object; that is caught and the button stays unchanged.
                    if(object.getString("like_status").equals("1")) {
                      likeButton.setLiked(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed lookup is ignored, so the button keeps its current state with no message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                SessionManager session = new SessionManager(GsmartApplication.getAppContext());
                HashMap<String, String> user = session.getUserDetails();
                email = user.get("email");
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("ad_id", id);
                params.put("email", email);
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
            HurlStack stack = null;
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
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        requestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(requestOfJSonArray);
    }

    /**
     * Opens checkout for a single unit of this product without any request of its own. catid, id
     * and advid are read again from the arguments, so the intent carries the values the screen was
     * opened with.
     */
    private void buy_now() {
        JSONArray jsonArray = new JSONArray();
        catid = getArguments().getString("catid");
        id = getArguments().getString("id");
        advid = getArguments().getString("advid");
        try {
            // With price "499" the single entry becomes {"p_id": id, "quantity": "1",
            // "actual_price": "499", "total_price": "499"}; both prices are equal because the
            // quantity is fixed at one.
            JSONObject object = new JSONObject();
            object.put("p_id",id);
            object.put("quantity","1");
            object.put("actual_price",price);
            object.put("total_price",price);
            jsonArray.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A guest gets an empty email string rather than null, so checkout opens for logged-out
        // users too.
        String email="";
        if (SessionManager.isLoggedIn()) {
            SessionManager session = new SessionManager(GsmartApplication.getAppContext());
            HashMap<String, String> user = session.getUserDetails();
            String em = user.get("email");
            email = em;
        }
        Intent intent = new Intent(getActivity(),CheckoutActivity.class);
        // String.valueOf turns a null price into the text "null"; type "BUY" marks the intent as a
        // direct purchase.
        intent.putExtra("total_amt",String.valueOf(price));
        intent.putExtra("p_detail",jsonArray.toString());
        intent.putExtra("ad_id",advid);
        intent.putExtra("cat_id",catid);
        intent.putExtra("type","BUY");
        intent.putExtra("email",email);
        startActivity(intent);
    }

    /**
     * Adds one unit to the user's cart through the endpoint given by
     * ApiEndpoints.getMethod("0","35") while a progress dialog is shown. On a JSON reply with
     * "success" true it swaps add-to-cart for go-to-cart.
     */
    private void add_to_cart() {
        // The cart is kept per email, so a logged-out user is told so instead of a failed request.
        if (!SessionManager.isLoggedIn()) {
            Toast.makeText(getActivity(), "You are not Logged-in", Toast.LENGTH_SHORT).show();
            return;
        }
        email = session.getUserDetails().get("email");
        // The dialog is shown before the request is queued, and every path that ends the request
        // dismisses it.
        progressDialog = new ProgressDialog(getActivity(), R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Uploading...");
        progressDialog.show();
        StringRequest requestOfJSonArray = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","35"), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is dismissed before the detachment check so it never stays on screen
                // when the fragment has left its activity.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (getActivity() == null) return;
                boolean isSuccess = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A body that is not JSON, or lacks a boolean "success", leaves isSuccess
                    // false and shows the error toast.
                    isSuccess = jsonObject.getBoolean("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(isSuccess){
                    View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                    txt.setText(getResources().getString(R.string.added_cart));
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout);
                    toast.show();
                    // Same button swap as the in_cart case in onCreateView, so the user is led to
                    // the cart instead of adding the item twice.
                    gotocart.setVisibility(View.VISIBLE);
                    addcart.setVisibility(View.GONE);
                }else{
                    View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                    TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                    txt.setText(getResources().getString(R.string.err_add_cart));
                    Toast toast = new Toast(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(toastlayout);
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
                if (getActivity() == null) return;
                View toastlayout = getLayoutInflater().inflate(R.layout.custom_toast,(ViewGroup)getActivity().findViewById(R.id.custom_toast_layout_id));
                TextView txt = (TextView)toastlayout.findViewById(R.id.text);
                txt.setText(R.string.slownet);
                Toast toast = new Toast(getActivity());
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(toastlayout);
                toast.show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Every value must be non-null for this Hashtable. "email" is the field, not the
                // local in buy_now. Within this class it is assigned by add_to_cart, the rate
                // button and the getParams of like() and islike(). "price" and "advid" come from the
                // arguments.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                params.put("cat_id", catid);
                params.put("p_id", id);
                params.put("quantity", "1");
                params.put("ad_id", advid);
                params.put("email", email);
                params.put("actual_amt", price);
                return params;
            }
        };
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(getActivity());
            } catch (GooglePlayServicesRepairableException e) {
                GooglePlayServicesUtil.showErrorNotification(e.getConnectionStatusCode(), getActivity());
                // The request is never queued on this path, so no listener will run to close the
                // dialog; it is dismissed here before returning.
                progressDialog.dismiss();
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                progressDialog.dismiss();
                return;
            }
            HurlStack stack = null;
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
        } else
            if (requestQueue == null) requestQueue = Volley.newRequestQueue(getActivity());
        requestOfJSonArray.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30), 0, 1f));
        requestQueue.add(requestOfJSonArray);
    }
}
