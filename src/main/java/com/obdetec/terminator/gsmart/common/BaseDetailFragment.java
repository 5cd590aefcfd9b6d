/*
 * Builds a listing's detail screen from the fragment arguments in onCreateView, then fills in the
 * extra images, the like state and the rating average as their POST replies arrive. Every request
 * goes through post() with a map built by params(), on one Volley queue that is created on first
 * use and stopped in onDestroy. The fields catid and id, set from the arguments, key every
 * request, and email is re-read from SessionManager just before any request that sends it. Rating
 * runs from the rate-now button to ratedialog(), then onPositiveButtonClicked(), then a post whose
 * success reruns runrate() and showReviews().
 */
package com.obdetec.terminator.gsmart.common;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.maps.model.LatLng;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.reviews.RoomListFragment;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.squareup.picasso.Picasso;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The body of the listing detail screens that have no own layout: the title, the image, then
 * every other argument the list passed as a labelled row, with call, map, share, more images
 * (0/12), like (0/28, 0/27), rating (0/16, 0/14) and the reviews (reviews.RoomListFragment). A
 * shop's detail returns its product list from productList(), which adds a "Products" button.
 */
public class BaseDetailFragment extends Fragment implements RatingDialogListener {
    /**
     * Indexed by stars minus one, so a 3-star rating is sent with the title "Quite OK,Good"; the
     * same list gives the dialog its note texts.
     */
    private static final List<String> NOTES = Arrays.asList("Very Bad", "Not That Good", "Quite OK,Good", "Very Good", "Excellent !!!");
    private RequestQueue requestQueue;
    /**
     * Keys that are shown elsewhere on the screen or not shown at all, so they never become
     * labelled rows.
     */
    private static final List<String> HIDDEN = Arrays.asList("title", "id", "catid", "image", "location");
    /**
     * Insertion order matters: it is the fixed display order of the known keys, and the later loop
     * walks keySet() in that order.
     */
    private static final Map<String, String> LABELS = new LinkedHashMap<>();

    static {
        String[] l = {"contactno", "Contact No", "area", "Area", "address", "Address", "timem1", "Opens at", "timem2", "Closes at",
                "timee1", "Evening opens at", "timee2", "Evening closes at", "holidays", "Holidays", "desc", "Description",
                "description", "Description", "uploader", "Posted by"};
        // Pairs are read two at a time, key then label, so the array must keep an even length.
        for (int i = 0; i < l.length; i += 2) LABELS.put(l[i], l[i + 1]);
    }

    /**
     * catid and id identify the listing in every request; email is refreshed from SessionManager
     * before each request that sends it.
     */
    private String catid, id, contactno, email;
    private LatLng latLng;
    /**
     * Filled by the reply to post "12"; the slider activity gets this list when the more-images
     * view is tapped.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private LikeButton likeButton;
    private RatingBar bar;
    private TextView total;
    private View more;

    public BaseDetailFragment() {
        // Required empty public constructor
    }

    /** A shop's detail returns its product list (with its arguments) here. */
    protected Fragment productList() {
        // Returning null keeps the Products button hidden; a subclass returns a fragment to show
        // it.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets onPrepareOptionsMenu run, so the search item can be hidden while this screen is up.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_base_detail, container, false);
        final Bundle args = getArguments();
        catid = args.getString("catid");
        id = args.getString("id");
        contactno = args.getString("contactno");
        // Percent signs in the title are turned into commas before display.
        final String title = String.valueOf(args.getString("title")).replace("%", ",");
        ((TextView) view.findViewById(R.id.detail_title)).setText(title);
        String image = args.getString("image");
        // Without a non-blank URL the image view keeps its layout default; a URL that fails to
        // load shows the na drawable.
        if (image != null && !image.trim().isEmpty()) {
            Picasso.with(getActivity()).load(image).error(R.drawable.na).into((ImageView) view.findViewById(R.id.detail_image));
        }

        // Known keys first, in a fixed order, then the rest by name.
        LinearLayout rows = view.findViewById(R.id.detail_rows);
        // Sorted copy of all keys; known keys are taken out of it in LABELS order, and what is
        // left follows by name. For example, keys {title, area, contactno, brand} become
        // contactno, area, brand, title, and title is then skipped as hidden.
        TreeSet<String> rest = new TreeSet<>(args.keySet());
        List<String> keys = new ArrayList<>();
        for (String k : LABELS.keySet()) if (rest.remove(k)) keys.add(k);
        keys.addAll(rest);
        for (String k : keys) {
            // Null values are skipped as well, so an argument that is present but empty in value
            // gives no row.
            if (HIDDEN.contains(k) || args.get(k) == null) continue;
            // Unknown keys are labelled by capitalising their first letter, so "price" becomes
            // "Price".
            String label = LABELS.containsKey(k) ? LABELS.get(k) : Character.toUpperCase(k.charAt(0)) + k.substring(1);
            TextView row = (TextView) inflater.inflate(R.layout.textview, rows, false);
            // Pipe separators with any surrounding spaces become commas, so "Mon | Tue" shows as
            // "Mon, Tue".
            row.setText(label + ": " + String.valueOf(args.get(k)).replaceAll("\\s*\\|\\s*", ", "));
            rows.addView(row);
        }

        // The list sends "lat,lng" with the comma turned into "'".
        String location = args.getString("location");
        View map = view.findViewById(R.id.detail_map);
        try {
            // "12.9'77.5" splits into 12.9 and 77.5; a null location, a missing "'" or a
            // non-number throws a RuntimeException, and the catch then hides the map button.
            String[] ll = location.split("'");
            latLng = new LatLng(Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
            AppData.setlatLng(latLng);
        } catch (RuntimeException e) {
            // Hiding the button is what keeps the click below from ever using a null latLng.
            map.setVisibility(View.GONE);
        }
        final String address = args.getString("address");
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), LocationMapActivity.class);
                i.putExtra("locc", latLng.toString());
                // The map label falls back to the title when the address is null or empty.
                i.putExtra("add", address != null && !address.isEmpty() ? address : title);
                startActivity(i);
            }
        });

        View call = view.findViewById(R.id.detail_call);
        // The call button appears only when a contact number was passed.
        call.setVisibility(contactno == null || contactno.isEmpty() ? View.GONE : View.VISIBLE);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No permission request is made here; without CALL_PHONE already granted the tap
                // only toasts.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    toast("Permission not Granted!");
                    return;
                }
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contactno)));
            }
        });

        view.findViewById(R.id.detail_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND);
                // The shared link is built from the category and listing ids, in that order.
                send.putExtra(Intent.EXTRA_TEXT, "Hey check out this listing at https://www.listings.example/ads/viewAds/" + catid + "/" + id + "/1");
                send.setType("text/plain");
                startActivity(send);
            }
        });

        more = view.findViewById(R.id.detail_images);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ImageSliderActivity.class).putExtra("images", images));
            }
        });
        // Expects a JSON array of objects that each have "url"; a parse error keeps the URLs read
        // before it.
        post("12", params("catid", catid, "id", id), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) images.add(array.getJSONObject(i).getString("url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The more-images view becomes visible only when at least one URL was read.
                more.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });

        if (productList() != null) {
            View products = view.findViewById(R.id.detail_products);
            products.setVisibility(View.VISIBLE);
            products.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // productList() is asked again on each tap, and its fragment is added above
                    // this screen with a back-stack entry.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.main_fragment_container, productList()).addToBackStack(null).commit();
                }
            });
        }

        likeButton = view.findViewById(R.id.detail_like);
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                like("1");
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                like("0");
            }
        });
        // The like state is only fetched for a logged-in user; otherwise the button keeps its
        // default state.
        if (SessionManager.isLoggedIn()) {
            email = SessionManager.getUserDetails().get("email");
            post("28", params("cat_id", catid, "ad_id", id, "email", email), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Only a like_status of exactly "1" shows the button as liked.
                        likeButton.setLiked(new JSONObject(response).getString("like_status").equals("1"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        bar = view.findViewById(R.id.detail_rate);
        total = view.findViewById(R.id.detail_total);
        runrate();
        view.findViewById(R.id.detail_ratenow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SessionManager.isLoggedIn()) {
                    // Stored here because onPositiveButtonClicked sends this field once the dialog
                    // returns.
                    email = SessionManager.getUserDetails().get("email");
                    ratedialog();
                } else {
                    toast(getString(R.string.nologin));
                }
            }
        });

        showReviews();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The list underneath owns the search item; it does not search this screen.
        MenuItem search = menu.findItem(R.id.menu_search);
        // Null is checked because the menu may not contain the search item.
        if (search != null) search.setVisible(false);
    }

    private void showReviews() {
        // The review list is given no arguments, so AppData is the only route the listing's ids
        // take to it here; the replace also reloads it after a new review.
        AppData.settcatid(catid);
        AppData.settid(id);
        getChildFragmentManager().beginTransaction().replace(R.id.main_fragment_review, new RoomListFragment()).commit();
    }

    private void like(String isLike) {
        if (!SessionManager.isLoggedIn()) {
            toast(getString(R.string.nologin));
            // Turns the button back off, because the tap had already toggled it on before this
            // check.
            likeButton.setLiked(false);
            return;
        }
        email = SessionManager.getUserDetails().get("email");
        post("27", params("cat_id", catid, "ad_id", id, "email", email, "is_like", isLike), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any reply without "success" is ignored silently.
                if (response.contains("success")) toast("Like Updated");
            }
        });
    }

    private void runrate() {
        post("16", params("catid", catid, "id", id), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        // Each array entry overwrites the bar and count, so only the last one
                        // stays on screen; a non-numeric "avg" is caught with the JSON errors.
                        bar.setRating(Float.valueOf(o.getString("avg")));
                        total.setText("(" + o.getString("total") + ")");
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void ratedialog() {
        // setTargetFragment routes the Submit, Cancel and Later callbacks to this fragment as its
        // RatingDialogListener.
        new AppRatingDialog.Builder()
                .setPositiveButtonText("Submit")
                .setNegativeButtonText("Cancel")
                .setNeutralButtonText("Later")
                .setNoteDescriptions(NOTES)
                .setDefaultRating(3)
                .setTitle("Rate this!!")
                .setDescription("Please select some stars and give your review")
                .setCommentInputEnabled(true)
                .setHint("Please write your review here(Max 100 char)...")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create(getActivity()).setTargetFragment(this, 0)
                .show();
    }

    @Override
    public void onPositiveButtonClicked(int rate, String comment) {
        // An empty comment or zero stars reopens the dialog instead of posting; rate must be at
        // least 1 for the NOTES index below.
        if (comment == null || comment.isEmpty() || rate < 1) {
            toast("Please write some review!");
            ratedialog();
            return;
        }
        // The title sent is the note for the chosen stars; for example, 5 stars sends "Excellent
        // !!!".
        post("14", params("catid", catid, "id", id, "rate", String.valueOf(rate), "title", NOTES.get(rate - 1),
                "comm", comment, "email", email), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply can come after the user has left, when toasts and child transactions
                // must not run.
                if (!isAdded()) return;
                if (response.contains("success")) {
                    toast("Review added!!");
                    runrate();
                    showReviews();
                } else {
                    toast("Error in submitting review");
                }
            }
        });
    }

    @Override
    public void onNegativeButtonClicked() {

    }

    @Override
    public void onNeutralButtonClicked() {

    }

    /**
     * Every request carries "sha" first, then the rest as key, value pairs; an odd count would
     * throw on the missing value.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> params = new Hashtable<>();
        params.put("sha", AppData.getsha());
        // Null values become "" because Hashtable throws on a null value, as a missing email or id
        // would otherwise cause.
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return params;
    }

    /**
     * m picks the method of category "0" through ApiEndpoints.getMethod, and getParams hands
     * Volley the prepared map as the form body.
     */
    private void post(String m, final Map<String, String> params, Response.Listener<String> listener) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", m), listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (isAdded()) toast(getString(R.string.nonet));
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // A 30-second timeout and zero retries, so a request that times out is not sent twice.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One queue per fragment, created on first use and stopped in onDestroy.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(request);
    }

    private void toast(String message) {
        // Guards against a null activity once the fragment is detached, since network replies can
        // arrive late.
        if (!isAdded()) return;
        View layout = getLayoutInflater().inflate(R.layout.custom_toast, (ViewGroup) getActivity().findViewById(R.id.custom_toast_layout_id));
        ((TextView) layout.findViewById(R.id.text)).setText(message);
        Toast toast = new Toast(getActivity());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the queue keeps later replies from reaching this destroyed fragment's views.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }
}
