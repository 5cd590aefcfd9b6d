/*
 * Hosts every screen in one fragment container under a toolbar and navigation drawer. onCreate
 * publishes this instance through statics, sets the sha value that each request sends, and
 * restores the saved city or asks for one. Drawer items set stitle and postview, then call
 * selectItemFragment, which clears the back stack and swaps in the fragment that screen(stitle)
 * returns. getCatName2 instead picks a list fragment by category id and pushes it onto the back
 * stack, so Back returns from it. Both network calls share one Volley queue, created on first use
 * and stopped in onDestroy.
 */
package com.obdetec.terminator.gsmart.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.navigation.NavigationView;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.user.LoginActivity;
import com.obdetec.terminator.gsmart.user.SessionManager;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The single host activity: a toolbar with the search item, a navigation drawer and the fragment
 * container that every screen is put into. stitle picks what selectItemFragment shows: 0 the home
 * screen, 1 the category grid for posting, 2..76 a category's filter screen. The statics below are
 * the shared state that the screens read and write.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Both fields point to the most recently created MainActivity, and both are set in onCreate.
     */
    public static MainActivity fa;
    public static MainActivity instance;

    /**
     * selectItemFragment reads this value. The drawer's home, Add and My Ads items set it to 0 or
     * 1, and Back with an empty stack resets it to 0 when back is nonzero.
     */
    public static int stitle = 0;
    /**
     * Set to 0 by "Add" and 1 by "My Ads" just before the posting grid opens. Nothing in this
     * class reads it.
     */
    public static int postview = 0;
    /**
     * When nonzero, Back with an empty back stack goes to the home screen instead of leaving the
     * activity. This class never sets it.
     */
    public static int back = 0;
    /**
     * These shared fields, from frag down to d_proid, are neither read nor written by this class.
     */
    public static int frag = 0;
    public static boolean like = true;
    public static boolean single = true;
    public static boolean refresh = false;
    public static RecyclerView recycler;
    public static RecyclerView recyclerg;
    public static String d_proid = "0";
    /**
     * selectItemFragment cancels and clears any timer left here before it changes the screen.
     */
    public static Timer timer;

    /**
     * Filled by getCatType from the first answer row. It stays "" or keeps the previous category's
     * value until an answer arrives.
     */
    private static String cattype = "";
    private static String paycat = "";
    private static String paycattype = "";

    /**
     * Filter values kept across screens. selectItemFragment resets all ten to "" when a category
     * screen (stitle > 1) opens.
     */
    private static String area = "";
    private static String speciality = "";
    private static String facilities = "";
    private static String gender = "";
    private static String limit = "";
    private static String vegnonveg = "";
    private static String homeorroom = "";
    private static String homeroom = "";
    private static String homerentsale = "";
    private static String yes = "";

    DrawerLayout drawer;
    /**
     * One queue serves both getCatType and chooseCity. It is created on first use and stopped in
     * onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fa = this;
        instance = this;
        // The sha value is set before anything else because every request built here sends
        // AppData.getsha().
        AppData.setsha(ApiEndpoints.setting("api_key", R.string.api_key));
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The title reflects the session at start. After a logout it is changed directly on the
        // item.
        navigationView.getMenu().findItem(R.id.nav_login).setTitle(SessionManager.isLoggedIn() ? R.string.nav_logout : R.string.nav_login);
        // The city chosen before (the "SC" preferences, else the one AppData holds) comes back with
        // its areas; a first start asks for one and shows the screen once it is chosen.
        SharedPreferences preferences = getSharedPreferences("SC", Context.MODE_PRIVATE);
        // The saved preference wins, and AppData's city is only the default. A null result means
        // no city is known at all.
        String cityid = preferences.getString("cityid", AppData.getpostcity());
        if (cityid == null) {
            // No screen is selected on this path. The city dialog's click handler calls
            // selectItemFragment once a city is chosen.
            chooseCity(null);
        } else {
            setCity(preferences.getString("stateid", AppData.getpoststate()), cityid);
            // After recreation the fragment manager has already restored the shown fragment, so
            // selecting again would replace it with a fresh one.
            if (savedInstanceState == null) {
                selectItemFragment(0);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_list, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // An id not matched below does nothing except close the drawer.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            stitle = 0;
            selectItemFragment(0);
        } else if (id == R.id.nav_add) {
            // Posting needs a login and SessionManager.skip other than 1. Otherwise skip is set to
            // 2, the login screen opens and this activity finishes.
            if (SessionManager.isLoggedIn() && SessionManager.skip != 1) {
                postview = 0;
                stitle = 1;
                selectItemFragment(0);
            } else {
                SessionManager.skip = 2;
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } else if (id == R.id.nav_myads) {
            // My Ads opens the same grid as posting, with postview 1, and has no login check here.
            postview = 1;
            stitle = 1;
            selectItemFragment(0);
        } else if (id == R.id.nav_login) {
            if (SessionManager.isLoggedIn()) {
                // The menu is not rebuilt, so the item title is switched to "login" by hand after
                // logging out.
                new SessionManager(this).logoutUser();
                item.setTitle(R.string.nav_login);
                Toast.makeText(this, R.string.logged_out, Toast.LENGTH_SHORT).show();
            } else {
                SessionManager.skip = 2;
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } else if (id == R.id.nav_city) {
            // The city can be changed at any time. The dialog is cancelable here only if AppData
            // already holds a city.
            chooseCity(null);
        } else if (id == R.id.nav_cart) {
            startActivity(new Intent(this, com.obdetec.terminator.gsmart.cart.CartActivity.class));
        } else if (id == R.id.nav_orders) {
            startActivity(new Intent(this, com.obdetec.terminator.gsmart.cart.OrdersActivity.class));
        }
        // The drawer closes after every selection, including ones that only start another
        // activity.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows the screen that stitle names (the int is always 0 at the call sites). A screen that is
     * not in this build yet shows nothing new.
     */
    public void selectItemFragment(int position) {
        // Runs before the stitle check, so the timer is cancelled even when no new screen is
        // found.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // stitle 0 and 1 keep the filter values. Only a category screen starts without them.
        if (stitle > 1) {
            // a category opened from the home screen starts with no filter set
            area = speciality = facilities = gender = limit = vegnonveg = homeorroom = homeroom = homerentsale = yes = "";
        }
        Fragment fragment = screen(stitle);
        // stitle 55, 62 to 73, and anything above 76 give null. The back stack and current screen
        // are left untouched, but the timer and filters were already reset above.
        if (fragment == null) {
            return;
        }
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The new screen becomes the
        // root, and earlier getCatName2 screens are dropped.
        getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment_container, fragment).commit();
    }

    /**
     * The parameter hides the static field of the same name. A new fragment instance is built on
     * every call.
     */
    private Fragment screen(int stitle) {
        switch (stitle) {
            // home
            case 0: return new com.obdetec.terminator.gsmart.common.CategoryListFragment();

            // the category grid for posting (Add an ad, My Ads)
            case 1: return new com.obdetec.terminator.gsmart.common.PostCategoryFragment();

            // each category's filter screen
            case 2: return new com.obdetec.terminator.gsmart.listing2.HomeRoomFragment();
            case 3: return new com.obdetec.terminator.gsmart.tiffin.TiffinMainFragment();
            case 4: return new com.obdetec.terminator.gsmart.hostel.HostelFilterFragment();
            case 5: return new com.obdetec.terminator.gsmart.clinics.ClinicFragment();
            case 6: return new com.obdetec.terminator.gsmart.adapter.BakeryFragment();
            case 7: return new com.obdetec.terminator.gsmart.caofficers.CaOfficersFragment();
            case 8: return new com.obdetec.terminator.gsmart.bookstore.BookstoreFragment();
            case 9: return new com.obdetec.terminator.gsmart.company.CompanyFragment();
            case 10: return new com.obdetec.terminator.gsmart.fragments.CatererFragment();
            case 11: return new com.obdetec.terminator.gsmart.ads.DairyFragment();
            case 12: return new com.obdetec.terminator.gsmart.counsalt.CounselFragment();
            case 13: return new com.obdetec.terminator.gsmart.electric.ElectricFragment();
            case 14: return new com.obdetec.terminator.gsmart.listing.ElectronicsFragment();
            case 15: return new com.obdetec.terminator.gsmart.jewellery.JewelleryMainFragment();
            case 16: return new com.obdetec.terminator.gsmart.garments.GarmentsFragment();
            case 17: return new com.obdetec.terminator.gsmart.finance.FinanceAgentFragment();
            case 18: return new com.obdetec.terminator.gsmart.FC.FoodCourtFragment();
            case 19: return new com.obdetec.terminator.gsmart.gym.GymFragment();
            case 20: return new com.obdetec.terminator.gsmart.hardware.HardwareFragment();
            case 21: return new com.obdetec.terminator.gsmart.fragment.FurnitureFragment();
            case 22: return new com.obdetec.terminator.gsmart.florist.FloristFragment();
            case 23: return new com.obdetec.terminator.gsmart.restaurant.RestaurantMainFragment();
            case 24: return new com.obdetec.terminator.gsmart.gas.GasMainFragment();
            case 25: return new com.obdetec.terminator.gsmart.ice.IceCreamFragment();
            case 26: return new com.obdetec.terminator.gsmart.insurance.InsuranceFragment();
            case 27: return new com.obdetec.terminator.gsmart.laptop.LaptopServicesFragment();
            case 28: return new com.obdetec.terminator.gsmart.listing5.LawyersFragment();
            case 29: return new com.obdetec.terminator.gsmart.mobileshop.MobileShopFragment();
            case 30: return new com.obdetec.terminator.gsmart.giftshop.GiftShopFragment();
            case 31: return new com.obdetec.terminator.gsmart.showroom.MotorShowroomFragment();
            case 32: return new com.obdetec.terminator.gsmart.softcompany.SoftCompanyFragment();
            case 33: return new com.obdetec.terminator.gsmart.traincom.TrainComFragment();
            case 34: return new com.obdetec.terminator.gsmart.supermarket.SupermarketFragment();
            case 35: return new com.obdetec.terminator.gsmart.servicestation.ServiceStationFragment();
            case 36: return new com.obdetec.terminator.gsmart.sweetmart.SweetmartFragment();
            case 37: return new com.obdetec.terminator.gsmart.sports.SportsFragment();
            case 38: return new com.obdetec.terminator.gsmart.advertpost.PanFragment();
            case 39: return new com.obdetec.terminator.gsmart.marriagehall.MarriageHallFragment();
            case 40: return new com.obdetec.terminator.gsmart.listing3.IspFragment();
            case 41: return new com.obdetec.terminator.gsmart.studio.StudioFragment();
            case 42: return new com.obdetec.terminator.gsmart.astrology.AstroFilterFragment();
            case 43: return new com.obdetec.terminator.gsmart.classes.ClassFilterFragment();
            case 44: return new com.obdetec.terminator.gsmart.boutique.BoutiqueFragment();
            case 45: return new com.obdetec.terminator.gsmart.matrimonial.MatrimonialFragment();
            case 46: return new com.obdetec.terminator.gsmart.print.PrintMainFragment();
            case 47: return new com.obdetec.terminator.gsmart.pet.PetMainFragment();
            case 48: return new com.obdetec.terminator.gsmart.job.JobListFragment();
            case 49: return new com.obdetec.terminator.gsmart.optic.OpticsListFragment();
            case 50: return new com.obdetec.terminator.gsmart.details.MoneyFragment();
            case 51: return new com.obdetec.terminator.gsmart.carsell.CarSellFragment();
            case 52: return new com.obdetec.terminator.gsmart.footwear.FootwearFragment();
            case 53: return new com.obdetec.terminator.gsmart.traders.TradersFragment();
            case 54: return new com.obdetec.terminator.gsmart.listing7.PlumbersFragment();
            case 56: return new com.obdetec.terminator.gsmart.homeroom2.MasalabhandarFragment();
            case 57: return new com.obdetec.terminator.gsmart.beauty.BeautyFragment();
            case 58: return new com.obdetec.terminator.gsmart.tailor.TailorFragment();
            case 59: return new com.obdetec.terminator.gsmart.musicband.BandFragment();
            case 60: return new com.obdetec.terminator.gsmart.homeroom3.TourFragment();
            case 61: return new com.obdetec.terminator.gsmart.adapters.PrimePropertyListFragment();
            case 74: return new com.obdetec.terminator.gsmart.event.EventMainFragment();
            case 75: return new com.obdetec.terminator.gsmart.homeroom.HotelMainFragment();
            case 76: return new com.obdetec.terminator.gsmart.rooms.SpotTrainingFragment();

            // Numbers with no case, such as 55 or 62, land here.
            default:
                return null;
        }
    }

    /**
     * Opens one ad of a category (home strips, notifications): the category's list fragment with
     * the "ad_id" argument, which loads that ad (method 7) and opens its detail.
     */
    public void getCatName2(String catId, String itemId) {
        // An unknown category id gives null and the call does nothing.
        Fragment fragment = listScreen(catId);
        if (fragment == null) {
            return;
        }
        Bundle b = new Bundle();
        b.putString("ad_id", itemId);
        fragment.setArguments(b);
        // addToBackStack lets Back pop this screen through onBackPressed and return to the screen
        // that opened it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment_container, fragment).addToBackStack(null).commit();
    }

    private Fragment listScreen(String catId) {
        // Category ids follow their own numbering, not stitle's: category "1" opens
        // HomeRoomFragment2, while stitle 2 opens HomeRoomFragment. A null catId throws
        // NullPointerException in a String switch.
        switch (catId) {
            case "1": return new com.obdetec.terminator.gsmart.listing2.HomeRoomFragment2();
            case "4": return new com.obdetec.terminator.gsmart.tiffin.HomeRoomFragment();
            case "2": return new com.obdetec.terminator.gsmart.hostel.HostelListFragment();
            case "8": return new com.obdetec.terminator.gsmart.clinics.ClinicListFragment();
            case "17": return new com.obdetec.terminator.gsmart.adapter.RoomListFragment();
            case "7": return new com.obdetec.terminator.gsmart.caofficers.RoomListFragment();
            case "5": return new com.obdetec.terminator.gsmart.bookstore.ItemListFragment();
            case "41": return new com.obdetec.terminator.gsmart.company.CompanyListFragment();
            case "42": return new com.obdetec.terminator.gsmart.fragments.AdListFragment();
            case "10": return new com.obdetec.terminator.gsmart.ads.AdListFragment();
            case "9": return new com.obdetec.terminator.gsmart.counsalt.ImageListFragment();
            case "13": return new com.obdetec.terminator.gsmart.electric.RoomObjectsFragment();
            case "12": return new com.obdetec.terminator.gsmart.listing.ListingFragment();
            case "27": return new com.obdetec.terminator.gsmart.jewellery.JewelleryListFragment();
            case "3": return new com.obdetec.terminator.gsmart.garments.HomeRoomObjectsFragment();
            case "14": return new com.obdetec.terminator.gsmart.finance.HomeRoomObjectsFragment();
            case "38": return new com.obdetec.terminator.gsmart.FC.HomeRoomFragment();
            case "21": return new com.obdetec.terminator.gsmart.gym.ListingFragment();
            case "22": return new com.obdetec.terminator.gsmart.hardware.HomeRoomFragment();
            case "16": return new com.obdetec.terminator.gsmart.fragment.ImageListFragment();
            case "15": return new com.obdetec.terminator.gsmart.florist.FloristFragment2();
            case "31": return new com.obdetec.terminator.gsmart.restaurant.HomeRoomFragment();
            case "18": return new com.obdetec.terminator.gsmart.gas.HomeRoomObjectsFragment();
            case "24": return new com.obdetec.terminator.gsmart.ice.ImageListFragment();
            case "25": return new com.obdetec.terminator.gsmart.insurance.ImageListFragment();
            case "28": return new com.obdetec.terminator.gsmart.laptop.RoomListFragment();
            case "29": return new com.obdetec.terminator.gsmart.listing5.ListingFragment();
            case "30": return new com.obdetec.terminator.gsmart.mobileshop.MobileShopFragment2();
            case "19": return new com.obdetec.terminator.gsmart.giftshop.GiftShopFragment2();
            case "36": return new com.obdetec.terminator.gsmart.showroom.MotorShowroomFragment2();
            case "26": return new com.obdetec.terminator.gsmart.softcompany.ListingFragment();
            case "23": return new com.obdetec.terminator.gsmart.traincom.HomeRoomFragment();
            case "44": return new com.obdetec.terminator.gsmart.supermarket.ImageListFragment();
            case "40": return new com.obdetec.terminator.gsmart.servicestation.HomeRoomFragment();
            case "33": return new com.obdetec.terminator.gsmart.sweetmart.SweetMartListFragment();
            case "32": return new com.obdetec.terminator.gsmart.sports.ListingFragment();
            case "45": return new com.obdetec.terminator.gsmart.advertpost.RoomListFragment();
            case "46": return new com.obdetec.terminator.gsmart.marriagehall.HallListFragment();
            case "47": return new com.obdetec.terminator.gsmart.listing3.ImageListFragment();
            case "48": return new com.obdetec.terminator.gsmart.studio.HomeRoomFragment();
            case "49": return new com.obdetec.terminator.gsmart.astrology.RoomListFragment();
            case "35": return new com.obdetec.terminator.gsmart.classes.HomeRoomFragment();
            case "6": return new com.obdetec.terminator.gsmart.boutique.RoomListFragment();
            case "50": return new com.obdetec.terminator.gsmart.matrimonial.MatrimonyListFragment();
            case "51": return new com.obdetec.terminator.gsmart.print.RoomObjectsFragment();
            case "54": return new com.obdetec.terminator.gsmart.pet.RoomObjectsFragment();
            case "43": return new com.obdetec.terminator.gsmart.job.JobListFragment2();
            case "55": return new com.obdetec.terminator.gsmart.optic.ObjectListFragment();
            case "56": return new com.obdetec.terminator.gsmart.details.RoomObjectsFragment();
            case "57": return new com.obdetec.terminator.gsmart.carsell.HomeRoomFragment();
            case "58": return new com.obdetec.terminator.gsmart.footwear.RoomListFragment();
            case "59": return new com.obdetec.terminator.gsmart.traders.HomeRoomFragment();
            case "62": return new com.obdetec.terminator.gsmart.listing7.RoomObjectsFragment();
            case "63": return new com.obdetec.terminator.gsmart.homeroom2.HomeRoomFragment2();
            case "34": return new com.obdetec.terminator.gsmart.beauty.HomeRoomFragment();
            case "64": return new com.obdetec.terminator.gsmart.tailor.RoomListFragment();
            case "65": return new com.obdetec.terminator.gsmart.musicband.AdListFragment();
            case "66": return new com.obdetec.terminator.gsmart.homeroom3.HomeRoomFragment();
            case "67": return new com.obdetec.terminator.gsmart.adapters.HomeRoomListFragment();
            case "68": return new com.obdetec.terminator.gsmart.event.RoomListFragment();
            case "70": return new com.obdetec.terminator.gsmart.homeroom.HomeRoomFragment();
            case "71": return new com.obdetec.terminator.gsmart.rooms.RoomListFragment();

            default:
                return null;
        }
    }

    /**
     * Loads the category's type from the backend (0/9): "0" is a free category, anything else is
     * paid. getcattype() holds the answer for the post screens.
     */
    public void getCatType(final String catnum) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", "9"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONArray(response);
                            // Only the first row's cattype is read. An empty array leaves cattype
                            // as it was.
                            if (array.length() > 0) {
                                cattype = array.getJSONObject(0).getString("cattype");
                            }
                        } catch (JSONException e) {
                            // A malformed answer is only logged, and cattype keeps its earlier
                            // value.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every Volley failure, whether timeout, no connection or a server error,
                        // shows the same toast.
                        Toast.makeText(MainActivity.this, R.string.slownet, Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Hashtable rejects null values, so both sha and catnum must be non-null when the
                // request is sent.
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                params.put("catnum", catnum);
                return params;
            }
        };
        // A 30-second timeout with 0 retries sends the POST only once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    /**
     * Asks for a state (0/7: [{id,state}]), then for one of its cities (0/8 with state_id:
     * [{id,city}]). The chosen city is kept in the "SC" preferences ("stateid", "cityid"), set in
     * AppData with its areas, and the current screen is shown again for it (refresh is not set:
     * a screen that watches it would reload once more and put a second step on the back stack).
     */
    private void chooseCity(final String stateId) {
        // The same method handles both steps. With stateId null it asks for states (7); with a
        // state id it asks for that state's cities (8).
        StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0", stateId == null ? "7" : "8"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONArray(response);
                            // ids and names share indexes, so the clicked row which gives the id
                            // at ids[which].
                            final String[] ids = new String[array.length()];
                            String[] names = new String[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                ids[i] = array.getJSONObject(i).getString("id");
                                names[i] = array.getJSONObject(i).getString(stateId == null ? "state" : "city");
                            }
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle(stateId == null ? R.string.choose_state : R.string.choose_city)
                                    .setCancelable(AppData.getpostcity() != null)
                                    .setItems(names, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (stateId == null) {
                                                // Picking a state starts step two, with that state's
                                                // id.
                                                chooseCity(ids[which]);
                                            } else {
                                                // apply writes in the background. onCreate reads
                                                // these keys on later starts.
                                                getSharedPreferences("SC", Context.MODE_PRIVATE).edit()
                                                        .putString("stateid", stateId).putString("cityid", ids[which]).apply();
                                                setCity(stateId, ids[which]);
                                                // This shows the screen stitle names again, which is
                                                // home on a first start, now for the new city.
                                                selectItemFragment(0);
                                            }
                                        }
                                    }).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(MainActivity.this, R.string.slownet, Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new Hashtable<>();
                params.put("sha", AppData.getsha());
                // state_id is sent only for the city step.
                if (stateId != null) {
                    params.put("state_id", stateId);
                }
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    /**
     * Makes the city the one every list asks for and loads its areas into AppData's area lists
     * (MainForm.getArea, 0/24).
     */
    private void setCity(String stateId, String cityId) {
        // The state and city go into AppData before the areas are requested for that city.
        AppData.setpoststate(stateId);
        AppData.setpostcity(cityId);
        MainForm.getArea(this, cityId);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then pops a getCatName2 screen, then returns to home when
        // back is set. Only then does it leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (back != 0) {
            // back is not reset here, so later presses on the home screen also take this branch
            // while it stays nonzero.
            stitle = 0;
            selectItemFragment(0);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Until getCatType's answer arrives, this returns "" or the previous category's type.
     */
    public static String getcattype() {
        return cattype;
    }

    /**
     * paycat and paycattype are only stored and returned here. Nothing else in this class uses
     * them.
     */
    public static String getpaycat() {
        return paycat;
    }

    public static void setpaycat(String paycat1) {
        paycat = paycat1;
    }

    public static String getpaycattype() {
        return paycattype;
    }

    public static void setpaycattype(String paycattype1) {
        paycattype = paycattype1;
    }

    /**
     * Filter getters and setters. Every value set through them is cleared by selectItemFragment
     * when a category screen opens.
     */
    public static String getArea() {
        return area;
    }

    public static void setArea(String area1) {
        area = area1;
    }

    public static String getspeciality() {
        return speciality;
    }

    public static void setspeciality(String speciality1) {
        speciality = speciality1;
    }

    public static String getfacilities() {
        return facilities;
    }

    public static void setfacilities(String facilities1) {
        facilities = facilities1;
    }

    public static String getgender() {
        return gender;
    }

    public static void setgender(String gender1) {
        gender = gender1;
    }

    public static String getlimit() {
        return limit;
    }

    public static void setlimit(String limit1) {
        limit = limit1;
    }

    public static String getVegnonveg() {
        return vegnonveg;
    }

    public static void setVegnonveg(String vegnonveg1) {
        vegnonveg = vegnonveg1;
    }

    public static String getHomeorroom() {
        return homeorroom;
    }

    public static void setHomeorroom(String homeorroom1) {
        homeorroom = homeorroom1;
    }

    public static String getHomeroom() {
        return homeroom;
    }

    public static void setHomeroom(String homeroom1) {
        homeroom = homeroom1;
    }

    public static String getHomerentsale() {
        return homerentsale;
    }

    public static void setHomerentsale(String homerentsale1) {
        homerentsale = homerentsale1;
    }

    public static String getYes() {
        return yes;
    }

    public static void setYes(String yes1) {
        yes = yes1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatchers stop with the activity. A later request would create a new
        // queue, because the field is set to null.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }
}
