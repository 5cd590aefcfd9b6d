/*
 * Lets the current session's user pick a paid listing plan, pay for it through the PayUmoney SDK,
 * and then hands control back to the listing category that opened this screen. On create, two
 * Volley requests run: one fills the phone field with the user's contact number, the other loads
 * the per-plan prices into the radio buttons. Tapping pay checks the phone number, copies the
 * chosen price into AppData, keeps the plan length in days and builds the SDK payment parameters.
 * An AsyncTask then asks the server for the payment hash, and only then does the SDK flow open.
 * Its result arrives in onActivityResult, which stores amount, start date, end date and payment id
 * in AppData, then dispatches on the category name from MainActivity and the flags
 * MainActivity.postview and AppData.renewedit.
 */
package com.obdetec.terminator.gsmart.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obdetec.terminator.gsmart.adapter.PostBakeryActivity;
import com.obdetec.terminator.gsmart.astrology.PostAstroActivity;
import com.obdetec.terminator.gsmart.beauty.PostBeautyActivity;
import com.obdetec.terminator.gsmart.bookstore.PostBookstoreActivity;
import com.obdetec.terminator.gsmart.boutique.PostBoutiqueActivity;
import com.obdetec.terminator.gsmart.caofficers.PostCaOfficersActivity;
import com.obdetec.terminator.gsmart.carsell.PostCarSellActivity;
import com.obdetec.terminator.gsmart.fragments.PostCaterarsActivity;
import com.obdetec.terminator.gsmart.classes.ClassPostActivity;
import com.obdetec.terminator.gsmart.clinics.PostClinicActivity;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.company.PostCompanyActivity;
import com.obdetec.terminator.gsmart.counsalt.ConsultanciesPage;
import com.obdetec.terminator.gsmart.ads.PostDairyActivity;
import com.obdetec.terminator.gsmart.electric.PostElectricalShopActivity;
import com.obdetec.terminator.gsmart.listing.PostElectronicsActivity;
import com.obdetec.terminator.gsmart.event.EventPostActivity;
import com.obdetec.terminator.gsmart.finance.PostFinanceAgentActivity;
import com.obdetec.terminator.gsmart.florist.PostFloristActivity;
import com.obdetec.terminator.gsmart.FC.PostFoodDetailsActivity;
import com.obdetec.terminator.gsmart.footwear.PostFootwearActivity;
import com.obdetec.terminator.gsmart.fragment.PostFurnitureActivity;
import com.obdetec.terminator.gsmart.garments.PostGarmentActivity;
import com.obdetec.terminator.gsmart.gas.GasPostActivity;
import com.obdetec.terminator.gsmart.giftshop.PostGiftshopActivity;
import com.obdetec.terminator.gsmart.gym.PostGymActivity;
import com.obdetec.terminator.gsmart.hardware.PostHardwareActivity;
import com.obdetec.terminator.gsmart.listing2.PostHomeActivity;
import com.obdetec.terminator.gsmart.hostel.PostHostelActivity;
import com.obdetec.terminator.gsmart.homeroom.HotelPostActivity;
import com.obdetec.terminator.gsmart.ice.IcecreamPostActivity;
import com.obdetec.terminator.gsmart.insurance.PostInsuranceActivity;
import com.obdetec.terminator.gsmart.listing3.IspPostActivity;
import com.obdetec.terminator.gsmart.jewellery.PostJewellerActivity;
import com.obdetec.terminator.gsmart.job.PostJobActivity;
import com.obdetec.terminator.gsmart.laptop.PostLaptopActivity;
import com.obdetec.terminator.gsmart.listing5.PostLawyersActivity;
import com.obdetec.terminator.gsmart.marriagehall.MarriageHallPage;
import com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity;
import com.obdetec.terminator.gsmart.matrimonial.MatrimonialPostActivity;
import com.obdetec.terminator.gsmart.mobileshop.MobileShopPostActivity;
import com.obdetec.terminator.gsmart.details.PostMoneyActivity;
import com.obdetec.terminator.gsmart.musicband.MusicBandPostActivity;
import com.obdetec.terminator.gsmart.optic.PostOpticActivity;
import com.obdetec.terminator.gsmart.pet.PostPetActivity;
import com.obdetec.terminator.gsmart.listing7.PostPlumbersActivity;
import com.obdetec.terminator.gsmart.adapters.PostPrimeActivity;
import com.obdetec.terminator.gsmart.print.PostPrintActivity;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.restaurant.RestaurantPostActivity;
import com.obdetec.terminator.gsmart.servicestation.PostServiceStationActivity;
import com.obdetec.terminator.gsmart.showroom.ShowroomPostActivity;
import com.obdetec.terminator.gsmart.softcompany.PostSoftCompanyActivity;
import com.obdetec.terminator.gsmart.sports.PostSportsActivity;
import com.obdetec.terminator.gsmart.rooms.SportsTrainingActivity;
import com.obdetec.terminator.gsmart.studio.PostStudio;
import com.obdetec.terminator.gsmart.supermarket.PostSupermarketActivity;
import com.obdetec.terminator.gsmart.sweetmart.PostSweetMartActivity;
import com.obdetec.terminator.gsmart.tailor.PostTailorActivity;
import com.obdetec.terminator.gsmart.tiffin.TiffinPostActivity;
import com.obdetec.terminator.gsmart.homeroom3.PostTourActivity;
import com.obdetec.terminator.gsmart.traders.PostTradersActivity;
import com.obdetec.terminator.gsmart.traincom.PostTrainingCom;
import com.obdetec.terminator.gsmart.user.SessionManager;
import com.payumoney.core.PayUmoneyConfig;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance fields carry state between the steps of a payment: price strings from showJSON2, days
 * from the plan click, userEmail from getData, and mPaymentParams from launchPayUMoneyFlow through
 * to the hash task. State shared with other screens is kept in static members of AppData,
 * MainActivity and AppPreference, which this class both reads and writes. The class implements
 * View.OnClickListener only for the logout button, while the pay button has its own anonymous
 * listener.
 */
public class PaymentActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Turned back on in onResume, when the hash request finishes and when building the payment
     * parameters throws, so the user can always try paying again after any of those points.
     */
    private Button payNowButton;
    public static final String TAG = "M : ";
    /**
     * Phone input. showJSON prefills it from the server's contactno, isValidPhone checks it before
     * each payment, and launchPayUMoneyFlow passes its text unchanged as the payer phone.
     */
    private EditText number;


    /**
     * Built in launchPayUMoneyFlow and completed in GetHashesFromServerTask.onPostExecute, which
     * adds the server hash and hands it to the SDK. The task reads this field rather than
     * receiving the params, so it must be assigned before the task starts.
     */
    private PayUmoneySdkInitializer.PaymentParam mPaymentParams;
    /**
     * Supplies the product info, first name and override-result-screen flag for the SDK call. It
     * is created in onCreate, so it exists before any pay click can reach launchPayUMoneyFlow.
     */
    private AppPreference mAppPreference;
    private Button logoutBtn;
    private RadioGroup type;
    /**
     * pay1type to pay9type stand for 1, 3, 7, 15, 30, 90, 180, 365 and 1095 days, in that order.
     * Both the click switch and showJSON2 use this same mapping, so a change to one must be made
     * in the other as well.
     */
    private RadioButton planRadio1,planRadio3,planRadio7,planRadio15,planRadio30, planRadio90,planRadio180,planRadio365,planRadio1095;
    private SharedPreferences.Editor editor;
    private SharedPreferences userDetailsPreference;
    private SharedPreferences settings;
    /**
     * Set from the server contact number in showJSON and again from the trimmed field text on each
     * onClick. The payment itself reads the field directly, not this value.
     */
    private String userMobile;
    /**
     * Filled synchronously from the session in getData. It is sent both with that request and as
     * the payer email in launchPayUMoneyFlow.
     */
    private String userEmail;
    /**
     * Plan container. showJSON2 makes it visible once all nine prices have been read.
     */
    private LinearLayout linearLayout;

    SessionManager session;
    /**
     * Shown by getData and dismissed in either of its callbacks. GetHashesFromServerTask uses a
     * separate dialog of its own.
     */
    ProgressDialog progressDialog;

    /**
     * Plan length chosen at pay time, which onActivityResult adds to the activation date. It stays
     * 0 until a plan is picked, and with 0 the end date would equal the start date.
     */
    private int days = 0;
    /**
     * Raw price strings keyed by plan length. They are null until showJSON2 parses the price
     * reply, and the click handler copies one of them into AppData unchanged.
     */
    String price1,price3,price7,price15,price30,price90,price180,price365,price1095;

    @Override
    protected int getLayoutResource() {
        // Names the same layout that onCreate also sets explicitly with setContentView.
        return R.layout.activity_main_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Every findViewById below searches this layout. A view id missing from it returns null
        // and fails at its first use, such as a setVisibility or setText call.
        setContentView(R.layout.activity_main_pay);
        // Pan mode shifts the window so the focused phone field stays visible above the soft
        // keyboard, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        linearLayout = findViewById(R.id.type);
        type = findViewById(R.id.payplantype);
        number = findViewById(R.id.num);
        planRadio1 = findViewById(R.id.pay1type);
        planRadio3 = findViewById(R.id.pay2type);
        planRadio7 = findViewById(R.id.pay3type);
        planRadio15 = findViewById(R.id.pay4type);
        planRadio30 = findViewById(R.id.pay5type);
        planRadio90 = findViewById(R.id.pay6type);
        planRadio180 = findViewById(R.id.pay7type);
        planRadio365 = findViewById(R.id.pay8type);
        planRadio1095 = findViewById(R.id.pay9type);

        // For the Homeroom category, the plans from 90 days up and the year heading are hidden
        // here, leaving the short plans. equalsIgnoreCase lets the category string differ only in
        // letter case.
        if(MainActivity.getpaycat().equalsIgnoreCase("Homeroom")) {
            planRadio90.setVisibility(View.GONE);
            planRadio180.setVisibility(View.GONE);
            planRadio365.setVisibility(View.GONE);
            planRadio1095.setVisibility(View.GONE);
            TextView textView = findViewById(R.id.year);
            textView.setVisibility(View.GONE);
        }


        // The two requests run in parallel and may answer in either order: getData fills the phone
        // field and getData2 fills the prices. Until getData2 has answered, the price fields are
        // null and the plan buttons carry no server text.
        getData();
        getData2();

        mAppPreference = new AppPreference();

        Toolbar toolbar = (Toolbar) findViewById(R.id.custom_toolbar);
        // The toolbar becomes the action bar before its title and colour are set. The colour
        // 0xFFFFFFFF is opaque white in ARGB.
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(0xFFFFFFFF);
        toolbar.setTitle(getString(R.string.app_name));

        logoutBtn = (Button) findViewById(R.id.logout_button);

        settings = getSharedPreferences("settings", MODE_PRIVATE);
        // A static theme id that GetHashesFromServerTask reads later. Set here, it decides which
        // style the SDK screens are started with.
        AppPreference.selectedTheme = R.style.AppTheme2;

        // The logout button is shown only while the SDK reports a stored login. onResume repeats
        // this check every time the screen returns.
        if (PayUmoneyFlowManager.isUserLoggedIn(getApplicationContext())) {
            logoutBtn.setVisibility(View.VISIBLE);

        } else {
            logoutBtn.setVisibility(View.GONE);
        }
        // This activity's own onClick handles only the logout button; the pay button gets the
        // anonymous listener below.
        logoutBtn.setOnClickListener(this);
        // attaching data for payment here..
        // Lets generate hash from server..............
        payNowButton = (Button) findViewById(R.id.btn);

        // The order of checks matters. The phone is checked first, then that a plan is chosen, and
        // only then are the price and days stored and the SDK flow started. Any failed check
        // leaves AppData and days as they were.
        payNowButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // An invalid number stops here with an inline error, and no plan, amount or days
                // are stored.
                if(isValidPhone(number.getText().toString())) {
                    // -1 is the value RadioGroup returns when no button in the group is checked.
                    if(type.getCheckedRadioButtonId() != -1) {
                        // Each case copies the matching price string into AppData.setpostamount,
                        // where launchPayUMoneyFlow reads it back, and keeps the day count for the
                        // end date. For example, checking pay5type stores price30 and sets days to
                        // 30.
                        switch (type.getCheckedRadioButtonId())
                        {
                            case R.id.pay1type :
                                AppData.setpostamount(price1);
                                days = 1;
                                break;

                            case R.id.pay2type :
                                AppData.setpostamount(price3);
                                days = 3;
                                break;

                            case R.id.pay3type :
                                AppData.setpostamount(price7);
                                days = 7;
                                break;

                            case R.id.pay4type :
                                AppData.setpostamount(price15);
                                days = 15;
                                break;

                            case R.id.pay5type :
                                AppData.setpostamount(price30);
                                days = 30;
                                break;

                            case R.id.pay6type :
                                AppData.setpostamount(price90);
                                days = 90;
                                break;

                            case R.id.pay7type :
                                AppData.setpostamount(price180);
                                days = 180;
                                break;

                            case R.id.pay8type :
                                AppData.setpostamount(price365);
                                days = 365;
                                break;

                            case R.id.pay9type :
                                AppData.setpostamount(price1095);
                                days = 1095;
                                break;

                        }
                        // Runs right after the switch. A checked id outside the nine cases would
                        // leave the earlier amount and days in place.
                        launchPayUMoneyFlow();
                    }
                    else {
                        // Custom toast: the custom_toast layout is inflated, its text view is
                        // filled, and the result is shown as the toast's view for the long
                        // duration.
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText("Please Select One Payment Plan");
                        Toast toast = new Toast(PaymentActivity.this);
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                }
                else
                {
                    // setError shows the message on the field itself and leaves the earlier
                    // AppData amount untouched.
                    number.setError("Please enter correct Mobile Number");
                }
            }
        });
    }

    /**
     * Reads the email from the session and posts it, with AppData.getsha(), to the endpoint from
     * ApiEndpoints.getMethod with "0" and "10". The reply carries the contact number that is shown
     * in the phone field.
     */
    private void getData() {

        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        userEmail = user.get("email");

        // Indeterminate dialog for this request only. Both the success and error listeners dismiss
        // it, so it does not outlive either answer.
        progressDialog = new ProgressDialog(this, R.style.AppTheme_Dark_Dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Fetching Data...");
        progressDialog.show();

        // Volley calls both listeners on the main thread, which is why they may touch views and
        // dialogs directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","10"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so a parse error in showJSON still removes the
                        // dialog.
                        progressDialog.dismiss();
                        showJSON(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();

                        // On a network or server error, the phone field stays as it was and the
                        // Volley message is shown in the custom toast.
                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(error.getMessage());
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hashtable throws NullPointerException on a null value, so AppData.getsha() and
                // userEmail must both be non-null when Volley asks for the body.
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                params.put("email",userEmail);

                return params;
            }
        };

        // A new RequestQueue is created for this single request; getData2 creates another.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // 30-second timeout with 0 retries: a slow or failed call goes straight to the error
        // listener and is not sent again. With zero retries, the backoff multiplier never comes
        // into play.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                ((int) TimeUnit.SECONDS.toMillis(30)),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    private void showJSON(String response) {

        try {
            // Expects a JSON array whose first object has a string contactno. An empty array or a
            // missing key throws JSONException, which is printed and leaves the field unchanged.
            JSONArray array = new JSONArray(response);
            JSONObject jsonObject = array.getJSONObject(0);

            userMobile = jsonObject.getString("contactno");
            // Replaces whatever the user may already have typed, because this answer can arrive
            // after the screen is already shown.
            number.setText(userMobile);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the endpoint from ApiEndpoints.getMethod with "0" and "19" for the prices of the
     * category type given by MainActivity.getpaycattype(). Unlike getData it shows no progress
     * dialog, and its answer goes to showJSON2.
     */
    private void getData2() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiEndpoints.getMethod("0","19"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON2(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        LayoutInflater inflater = getLayoutInflater();
                        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = (TextView) layout.findViewById(R.id.text);
                        text.setText(error.getMessage());
                        Toast toast = new Toast(getApplicationContext());
                        toast.setDuration(Toast.LENGTH_LONG);
                        toast.setView(layout);
                        toast.show();
                    }
                })
        {
            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new Hashtable<String, String>();

                params.put("sha", AppData.getsha());
                // The type parameter selects whose prices come back. Because this is a Hashtable,
                // it must also be non-null.
                params.put("type",MainActivity.getpaycattype());
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                ((int) TimeUnit.SECONDS.toMillis(30)),
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        requestQueue.add(stringRequest);
    }

    private void showJSON2(String response) {

        try {
            // Reads the first object of a JSON array whose keys are day counts written as strings:
            // 1, 3, 7, 15, 30, 90, 180, 365 and 1095. A missing key throws before the later keys
            // are read, so the prices after it stay null and the plan container is not made
            // visible by this call.
            JSONArray array = new JSONArray(response);
            JSONObject jsonObject = array.getJSONObject(0);

            price1 = jsonObject.getString("1");
            // The label is built from the raw price string, so a price of 50 gives "₹. 50 /1 Day".
            // The price is not parsed as a number at any point here.
            String rate1 = "₹. "+ price1+" /1 Day";
            planRadio1.setText(rate1);

            price3 = jsonObject.getString("3");
            String rate2 = "₹. "+ price3+" /3 Days";
            planRadio3.setText(rate2);

            price7 = jsonObject.getString("7");
            String rate3 = "₹. "+ price7+" /7 Days";
            planRadio7.setText(rate3);

            price15 = jsonObject.getString("15");
            String rate4 = "₹. "+ price15+" /15 Days";
            planRadio15.setText(rate4);

            price30 = jsonObject.getString("30");
            String rate5 = "₹. "+ price30+" /1 Month";
            planRadio30.setText(rate5);

            price90 = jsonObject.getString("90");
            String rate6 = "₹. "+ price90+" /3 Months";
            planRadio90.setText(rate6);

            price180 = jsonObject.getString("180");
            String rate7 = "₹. "+ price180+" /6 Months";
            planRadio180.setText(rate7);

            price365 = jsonObject.getString("365");
            String rate8 = "₹. "+ price365+" /1 Year";
            planRadio365.setText(rate8);

            price1095 = jsonObject.getString("1095");
            String rate9 = "₹. "+ price1095+" /3 Years";
            planRadio1095.setText(rate9);

            // Reached only when all nine keys have been read without a JSONException.
            linearLayout.setVisibility(View.VISIBLE);

            // Ends with the one-year plan as the only visible choice, overriding both the layout's
            // settings and the Homeroom hiding in onCreate. The other buttons keep their prices,
            // but while GONE the user cannot check them.
            planRadio365.setVisibility(View.VISIBLE);

            planRadio1.setVisibility(View.GONE);
            planRadio3.setVisibility(View.GONE);
            planRadio7.setVisibility(View.GONE);
            planRadio15.setVisibility(View.GONE);
            planRadio30.setVisibility(View.GONE);
            planRadio90.setVisibility(View.GONE);
            planRadio180.setVisibility(View.GONE);
            planRadio1095.setVisibility(View.GONE);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the SHA-512 digest of the input as lowercase hex, which is 128 characters for the
     * 64-byte digest.
     */
    public static String hashCal(String input){
        // getBytes() uses the platform default charset, so non-ASCII input is hashed as that
        // charset encodes it.
        byte[] hashseq = input.getBytes();
        StringBuilder hexString = new StringBuilder();
        try{
            MessageDigest algorithm = MessageDigest.getInstance("SHA-512");
            algorithm.reset();
            algorithm.update(hashseq);
            byte messageDigest[] = algorithm.digest();

            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a negative byte into 0 to 255 before formatting, so byte
                // -1 becomes 255 and prints as ff. Values below 16 print as one digit; for example
                // 10 becomes a, and the next line pads it to 0a so every byte takes two
                // characters.
                String hex = Integer.toHexString(0xFF & aMessageDigest);
                if (hex.length() == 1) hexString.append("0");
                hexString.append(hex);
            }

        }catch (NoSuchAlgorithmException ignored){}
        // If SHA-512 is unavailable the exception is swallowed and the builder is still empty, so
        // an empty string is returned.
        return hexString.toString();
    }

    public static boolean isValidPhone(String phone) {
        // Exactly ten digits, the first of which is 9, 8 or 7.
        String expression = "^[987]\\d{9}$";
        Pattern pattern = Pattern.compile(expression);

        Matcher matcher = pattern.matcher(phone);
        // matches() needs the whole string to fit the pattern. Spaces, a leading plus sign or
        // country code, eleven digits, or an empty string all fail.
        return matcher.matches();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes paying possible again whenever the screen comes back, including on return from the
        // SDK flow.
        payNowButton.setEnabled(true);

        // The SDK login state is read again, so the logout button matches it after returning from
        // the SDK screens.
        if (PayUmoneyFlowManager.isUserLoggedIn(getApplicationContext())) {
            logoutBtn.setVisibility(View.VISIBLE);

        } else {
            logoutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Logs every result that reaches this activity, including ones that the check below
        // ignores.
        Log.d("M", "request code " + requestCode + " resultcode " + resultCode);
        // Only a payment request that ended with RESULT_OK and carries data is handled. A
        // cancelled flow, or any other request code, does nothing here.
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            // Two parcelable extras may come back: the transaction response under the SDK's
            // constant key, and a ResultModel under "result". The checks below act on whichever
            // one is usable.
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);

            ResultModel resultModel = data.getParcelableExtra("result");
            // Check which object is non-null
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                // A transaction response with any status other than SUCCESSFUL goes to the failure
                // toast below.
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    //Success Transaction

                    try {
                        // The raw response is JSON whose result object holds amount, addedon and
                        // paymentId. A missing key throws JSONException, which skips the AppData
                        // updates below but not the category dispatch that follows this try block.
                        JSONObject object = new JSONObject(transactionResponse.getPayuResponse());
                        JSONObject object1 = object.getJSONObject("result");

                        String amountpaid = object1.getString("amount");
                        String activedate = object1.getString("addedon");
                        String payid = object1.getString("paymentId");


                        //Date Conversion

                        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // addedon arrives in 24-hour yyyy-MM-dd HH:mm:ss form and is stored as
                        // dd-MM-yyyy hh:mm:ss aa, that is 12-hour with an AM/PM marker and the
                        // date fields reordered day first. For example, a time of 14:05:09 becomes
                        // 02:05:09 PM.
                        SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa");
                        Date oneWayTripDate = null;

                        try {
                            oneWayTripDate = input.parse(activedate); // parse input
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        String active = output.format(oneWayTripDate);

                        // The amount reported in the response replaces the plan price stored by
                        // the click handler. It is stored together with the formatted start date
                        // and the payment id.
                        AppData.setpostamount(amountpaid);
                        AppData.setpostadddate(active);
                        AppData.setpostpayid(payid);

                        // The end date is computed from the formatted start string, parsed back
                        // with the same output pattern. The round trip keeps the time to the
                        // second, because hh with aa carries both the hour and the half of the
                        // day.
                        GregorianCalendar cal = new GregorianCalendar();

                        try {
                            cal.setTime(output.parse(active));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Adding Calendar.DATE adds whole days and rolls months and years over as
                        // needed. With days 30, a start at 02:05:09 PM gives an end 30 days later
                        // at 02:05:09 PM. Parsing and formatting both use the device's default
                        // time zone.
                        cal.add(Calendar.DATE, days);

                        String deactive = output.format(new Date(cal.getTimeInMillis()));

                        // Stored in the same 12-hour pattern as the start date, so both values can
                        // be read with one format.
                        AppData.setpostenddate(deactive);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String payuResponse = transactionResponse.getPayuResponse();
                    String merchantResponse = transactionResponse.getTransactionDetails();

                    // Dispatch by the category name from MainActivity.getpaycat(), which ignores
                    // letter case but otherwise must match exactly, spaces and punctuation
                    // included. Every branch has three cases: postview 1 with renewedit 0 opens
                    // that category's screen with the extra renew=renew; postview 1 with renewedit
                    // 1 calls its renew-edit method on the instance from its static getter;
                    // anything else calls its upload method on that instance. A name that matches
                    // no branch runs nothing and leaves this activity open.
                    if(MainActivity.getpaycat().equalsIgnoreCase("Bakery"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            // The extra travels as a bundle holding renew=renew. The target screen
                            // receives it with its intent's extras, as with any Intent.
                            Intent i = new Intent(this, PostBakeryActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            // The direct calls use whatever instance
                            // PostBakeryActivity.getPostBakery() returns, and this activity never
                            // creates that instance. AppData was updated in the try block above
                            // before any of these calls, so that order must be kept.
                            PostBakeryActivity.getPostBakery().uploadBakeryrenewedit();
                        }
                        else
                        {
                            PostBakeryActivity.getPostBakery().uploadBakery();
                        }
                        // Each branch closes this screen after dispatching, so going back does not
                        // return to the plan list.
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Astrology"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostAstroActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostAstroActivity.getPostAstro().astrorenewedit();
                        }
                        else
                        {
                            PostAstroActivity.getPostAstro().astro();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Library/Book Store"))
                    {
                        // This category string contains a slash and spaces, which must match
                        // exactly; only letter case may differ.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostBookstoreActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostBookstoreActivity.getPostBookstore().bookstorerenewedit();
                        }
                        else
                        {
                            PostBookstoreActivity.getPostBookstore().bookstore();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Boutique"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostBoutiqueActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostBoutiqueActivity.getPostBoutique().Boutiquerenewedit();
                        }
                        else
                        {
                            PostBoutiqueActivity.getPostBoutique().Boutique();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Beauty Parlour"))
                    {
                        // Here both the postview 1 with renewedit 0 case and the final else open
                        // PostBeautyActivity with renew=renew. Only renewedit 1 calls a method
                        // directly.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostBeautyActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostBeautyActivity.getPostBeauty().beautyrenewedit();
                        }
                        else
                        {
                            // The beauty form posts before it pays, so the paid new post is
                            // renewed with the payment, as a renewal is.
                            Intent i = new Intent(this, PostBeautyActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("CA Officers"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostCaOfficersActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostCaOfficersActivity.getPostCAofficers().uploadCAofficersrenewedit();
                        }
                        else
                        {
                            PostCaOfficersActivity.getPostCAofficers().uploadCAofficers();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Caterars"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostCaterarsActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostCaterarsActivity.getPostCaterars().caterarsrenewedit();
                        }
                        else
                        {
                            PostCaterarsActivity.getPostCaterars().caterars();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Classes"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, ClassPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            ClassPostActivity.getPostClasses().classesrenewedit();
                        }
                        else
                        {
                            ClassPostActivity.getPostClasses().classes();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Doctors/Clinic"))
                    {
                        // As with the book store entry, the slash in Doctors/Clinic is part of the
                        // compared string.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostClinicActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostClinicActivity.getPostClinic().uploadClinicrenewedit();
                        }
                        else
                        {
                            PostClinicActivity.getPostClinic().uploadClinic();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Companies"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostCompanyActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostCompanyActivity.getPostCompany().companyrenewedit();
                        }
                        else
                        {
                            PostCompanyActivity.getPostCompany().company();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Consultancies"))
                    {
                        // The Intent targets the class directly, so ConsultanciesPage is opened
                        // like the other screens even though its name does not end in Activity;
                        // its static getter is getPostConsultancies.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, ConsultanciesPage.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            ConsultanciesPage.getPostConsultancies().consultanciesrenewedit();
                        }
                        else
                        {
                            ConsultanciesPage.getPostConsultancies().consultancies();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Dairy"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostDairyActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostDairyActivity.getPostDairy().dairyparlourrenewedit();
                        }
                        else
                        {
                            PostDairyActivity.getPostDairy().dairyparlour();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Electric Equipments"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostElectricalShopActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostElectricalShopActivity.getPostElectricalshop().electricalshoprenewedit();
                        }
                        else
                        {
                            PostElectricalShopActivity.getPostElectricalshop().electricalshop();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Electronics"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostElectronicsActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostElectronicsActivity.getPostElectornics().electronicsrenewedit();
                        }
                        else
                        {
                            PostElectronicsActivity.getPostElectornics().electronics();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Finance Agents"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostFinanceAgentActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostFinanceAgentActivity.getPostFinanceagent().uploadfinancerenewedit();
                        }
                        else
                        {
                            PostFinanceAgentActivity.getPostFinanceagent().uploadfinance();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Florists"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostFloristActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostFloristActivity.getPostFlorist().flowerrenewedit();
                        }
                        else
                        {
                            PostFloristActivity.getPostFlorist().flower();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Food Court"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostFoodDetailsActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostFoodDetailsActivity.getPostFdetails().foodcourtrenewedit();
                        }
                        else
                        {
                            PostFoodDetailsActivity.getPostFdetails().foodcourt();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Furniture Shops"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostFurnitureActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostFurnitureActivity.getPostFurniture().furniturerenewedit();
                        }
                        else
                        {
                            PostFurnitureActivity.getPostFurniture().furniture();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Garment Stores"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostGarmentActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostGarmentActivity.getPostGarment().garmentrenewedit();
                        }
                        else
                        {
                            PostGarmentActivity.getPostGarment().garment();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Gas Service"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, GasPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            GasPostActivity.getPostfun().gasrenewedit();
                        }
                        else
                        {
                            GasPostActivity.getPostfun().gas();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Gift Shops"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostGiftshopActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostGiftshopActivity.getPostGiftshop().giftshoprenewedit();
                        }
                        else
                        {
                            PostGiftshopActivity.getPostGiftshop().giftshop();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Gym"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostGymActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostGymActivity.getPostGym().gymrenewedit();
                        }
                        else
                        {
                            PostGymActivity.getPostGym().gym();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Hardware Stores"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostHardwareActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostHardwareActivity.getPostHardware().hardwarerenewedit();
                        }
                        else
                        {
                            PostHardwareActivity.getPostHardware().hardware();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Hostel"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostHostelActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostHostelActivity.getPostHostel().uploadHostelrenewedit();
                        }
                        else
                        {
                            PostHostelActivity.getPostHostel().uploadHostel();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Ice-Cream Parlour"))
                    {
                        // The hyphen in Ice-Cream Parlour is part of the compared string, so a
                        // spelling without it falls through to no branch.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, IcecreamPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            IcecreamPostActivity.getPostIcecream().icecreamrenewedit();
                        }
                        else
                        {
                            IcecreamPostActivity.getPostIcecream().icecream();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Insurance Agents"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostInsuranceActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostInsuranceActivity.getPostInsurance().insurancerenewedit();
                        }
                        else
                        {
                            PostInsuranceActivity.getPostInsurance().insurance();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Internet Service Provider"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, IspPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            IspPostActivity.getPostIsp().isprenewedit();
                        }
                        else
                        {
                            IspPostActivity.getPostIsp().isp();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Jewellers"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostJewellerActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostJewellerActivity.getPostJeweller().uploadJewerenewedit();
                        }
                        else
                        {
                            PostJewellerActivity.getPostJeweller().uploadJewe();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Laptop Stores"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostLaptopActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostLaptopActivity.getPostLaptop().laptoprenewedit();
                        }
                        else
                        {
                            PostLaptopActivity.getPostLaptop().laptop();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Lawyers"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostLawyersActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostLawyersActivity.getPostLawyers().lawyerrenewedit();
                        }
                        else
                        {
                            PostLawyersActivity.getPostLawyers().lawyer();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Marriagehall and Partyplot"))
                    {
                        // Matched as one string with its spaces. Different spacing in the category
                        // name would reach no branch, and this screen would stay open.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, MarriageHallPage.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            MarriageHallPage.getPostMarriageHall().marriagerenewedit();
                        }
                        else
                        {
                            MarriageHallPage.getPostMarriageHall().marriage();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Mobile Stores"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, MobileShopPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            MobileShopPostActivity.getPostMobileshop().mobileshoperenewedit();
                        }
                        else
                        {
                            MobileShopPostActivity.getPostMobileshop().mobileshope();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Money Exchange"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostMoneyActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostMoneyActivity.getPostMoney().moneyrenewedit();
                        }
                        else
                        {
                            PostMoneyActivity.getPostMoney().money();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Vehicle Show Rooms"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, ShowroomPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            ShowroomPostActivity.getPostMotorShowroom().showroomrenewedit();
                        }
                        else
                        {
                            ShowroomPostActivity.getPostMotorShowroom().showroom();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Optics"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostOpticActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostOpticActivity.getPostOptic().opticrenewedit();
                        }
                        else
                        {
                            PostOpticActivity.getPostOptic().optic();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Pets"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostPetActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostPetActivity.getPostPet().petrenewedit();
                        }
                        else
                        {
                            PostPetActivity.getPostPet().pet();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Flex Printing Services"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostPrintActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostPrintActivity.getPostPrint().printrenewedit();
                        }
                        else
                        {
                            PostPrintActivity.getPostPrint().print();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Restaurants"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, RestaurantPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            RestaurantPostActivity.getPostRdetails().restaurantrenewedit();
                        }
                        else
                        {
                            RestaurantPostActivity.getPostRdetails().restaurant();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Vehicle Service Station"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostServiceStationActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostServiceStationActivity.getPostServicestation().stationrenewedit();
                        }
                        else
                        {
                            PostServiceStationActivity.getPostServicestation().station();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Software Development Companies"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostSoftCompanyActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostSoftCompanyActivity.getPostSoftcompany().softwarecompanyrenewedit();
                        }
                        else
                        {
                            PostSoftCompanyActivity.getPostSoftcompany().softwarecompany();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Sports Equipments"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostSportsActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostSportsActivity.getPostSports().sportsrenewedit();
                        }
                        else
                        {
                            PostSportsActivity.getPostSports().sports();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Photo Studio"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            // PostStudio, like PostTrainingCom further down, is started by class
                            // like the other screens, and exposes its own static getter for the
                            // direct calls.
                            Intent i = new Intent(this, PostStudio.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostStudio.getPostStudio().studiorenewedit();
                        }
                        else
                        {
                            PostStudio.getPostStudio().studio();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Supermarket"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostSupermarketActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostSupermarketActivity.getPostSupermarket().supermarketrenewedit();
                        }
                        else
                        {
                            PostSupermarketActivity.getPostSupermarket().supermarket();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Tiffin Services"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, TiffinPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            TiffinPostActivity.getPostTiffin().uploadTiffinrenewedit();
                        }
                        else
                        {
                            TiffinPostActivity.getPostTiffin().uploadTiffin();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("IT Training Companies"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostTrainingCom.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostTrainingCom.getPostTrainingcom().traincomrenewedit();
                        }
                        else
                        {
                            PostTrainingCom.getPostTrainingcom().traincom();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Car For Sale"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostCarSellActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostCarSellActivity.getPostCarsell().carsellrenewedit();
                        }
                        else
                        {
                            PostCarSellActivity.getPostCarsell().carsell();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Matrimonial Ad"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, MatrimonialPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            MatrimonialPostActivity.getPostMatrimonial().matrimonialrenewedit();
                        }
                        else
                        {
                            MatrimonialPostActivity.getPostMatrimonial().matrimonial();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Sweet-Marts"))
                    {
                        // The hyphen in Sweet-Marts must appear in the category name for this
                        // branch to run.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostSweetMartActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostSweetMartActivity.getPostSweetMart().sweetmartrenewedit();
                        }
                        else
                        {
                            PostSweetMartActivity.getPostSweetMart().sweetmart();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Job Portal"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostJobActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostJobActivity.getPostJob().jobrenewedit();
                        }
                        else
                        {
                            PostJobActivity.getPostJob().job();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Footwear"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostFootwearActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostFootwearActivity.getPostFootwear().footwearrenewedit();
                        }
                        else
                        {
                            PostFootwearActivity.getPostFootwear().footwear();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Masala Bhandar"))
                    {
                        // From here on, several categories use upload-prefixed names for the
                        // new-post call: uploadmasalabhandar, uploadtraders, uploadtailor,
                        // uploadmusicband and uploadplumbers. Their renew-edit calls follow the
                        // usual name plus renewedit pattern.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, MasalaBhandarPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            MasalaBhandarPostActivity.getPostMasalabhandar().masalabhandarrenewedit();
                        }
                        else
                        {
                            MasalaBhandarPostActivity.getPostMasalabhandar().uploadmasalabhandar();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Traders"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostTradersActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostTradersActivity.getPostTraders().tradersrenewedit();
                        }
                        else
                        {
                            PostTradersActivity.getPostTraders().uploadtraders();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Tailors"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostTailorActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostTailorActivity.getPostTailor().tailorrenewedit();
                        }
                        else
                        {
                            PostTailorActivity.getPostTailor().uploadtailor();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Music Band"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, MusicBandPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            MusicBandPostActivity.getPostMusicband().musicbandrenewedit();
                        }
                        else
                        {
                            MusicBandPostActivity.getPostMusicband().uploadmusicband();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Prime Properties"))
                    {
                        // For Prime Properties, the direct calls are commercialrenewedit and
                        // commercial on the instance from PostPrimeActivity.getPostPrime().
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostPrimeActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostPrimeActivity.getPostPrime().commercialrenewedit();
                        }
                        else
                        {
                            PostPrimeActivity.getPostPrime().commercial();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Plumbers"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostPlumbersActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostPlumbersActivity.getPostPlumbers().plumbersrenewedit();
                        }
                        else
                        {
                            PostPlumbersActivity.getPostPlumbers().uploadplumbers();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Events"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, EventPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            // For Events, the renew-edit call is named reneweditevent, with the
                            // words in a different order from the other categories.
                            EventPostActivity.getPostEvent().reneweditevent();
                        }
                        else
                        {
                            EventPostActivity.getPostEvent().event();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Tours and Travels"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostTourActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostTourActivity.getPostTour().tourrenewedit();
                        }
                        else
                        {
                            PostTourActivity.getPostTour().tour();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Homeroom"))
                    {
                        // This is the category whose plans from 90 days up onCreate hides. Its
                        // payment reaches this branch with days set from whichever plan was
                        // checked.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, PostHomeActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            PostHomeActivity.getPostdetails().uploadHomerenewedit();
                        }
                        else
                        {
                            PostHomeActivity.getPostdetails().uploadHome();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Hotel"))
                    {
                        // HotelPostActivity, PostHomeActivity and SportsTrainingActivity each
                        // declare their own static getPostdetails. Each call is resolved on the
                        // class it names.
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, HotelPostActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            HotelPostActivity.getPostdetails().hotelrenewedit();
                        }
                        else
                        {
                            HotelPostActivity.getPostdetails().hotel();
                        }
                        finish();
                    }
                    else if(MainActivity.getpaycat().equalsIgnoreCase("Sports Training Center"))
                    {
                        if(MainActivity.postview ==1 && AppData.renewedit == 0)
                        {
                            Intent i = new Intent(this, SportsTrainingActivity.class);
                            Bundle b = new Bundle();
                            b.putString("renew", "renew");
                            i.putExtras(b);
                            startActivity(i);
                        }
                        else if(MainActivity.postview ==1 && AppData.renewedit == 1)
                        {
                            SportsTrainingActivity.getPostdetails().spotrainingrenewedit();
                        }
                        else
                        {
                            SportsTrainingActivity.getPostdetails().spotraining();
                        }
                        finish();
                    }

                }else {
                    //Failure Transaction
                    LayoutInflater inflater = getLayoutInflater();
                    // A finished transaction that is not SUCCESSFUL changes no AppData value and
                    // keeps this screen open, so the user can pay again.
                    View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                    TextView text = (TextView) layout.findViewById(R.id.text);
                    text.setText("Payment Failed! Try Again");
                    Toast toast = new Toast(PaymentActivity.this);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }

            } else if (resultModel != null && resultModel.getError() != null) {
                // The SDK returned an error model instead of a transaction response. Only the log
                // records it, and the screen stays as it was.
                Log.d(TAG, "Error response : " + resultModel.getError().getTransactionResponse());

            } else {
                // Neither extra was usable, so the result is only logged.
                Log.d(TAG, "Both objects are null!");

            }
        }
    }

    @Override
    public void onClick(View v) {

        // Reads the field on every click routed here, before the id check.
        userMobile = number.getText().toString().trim();

        // Only a click from the logout button gets past this check.
        if (v.getId() == R.id.logout_button) {
            switch (v.getId()) {
                case R.id.btn : {
                    payNowButton.setEnabled(false);
                    break;
                }

                case R.id.logout_button : {
                    // Clears the SDK's stored login and hides the button. onResume keeps the
                    // button hidden until the SDK reports a login again.
                    PayUmoneyFlowManager.logoutUser(getApplicationContext());
                    logoutBtn.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * Builds the SDK payment parameters from the amount saved by the pay click, the phone field,
     * the session email and the AppPreference details, then starts the server hash request. The
     * SDK screen opens only once that request returns a hash.
     */
    private void launchPayUMoneyFlow() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        HashMap<String, String> user = sessionManager.getUserDetails();


        // PayUmoneyConfig is a shared singleton, so the button text and title set here apply to
        // the SDK screens started afterwards.
        PayUmoneyConfig payUmoneyConfig = PayUmoneyConfig.getInstance();

        payUmoneyConfig.setDoneButtonText("OKAY");
        payUmoneyConfig.setPayUmoneyActivityTitle("G-sMart");
        PayUmoneySdkInitializer.PaymentParam.Builder builder = new PayUmoneySdkInitializer.PaymentParam.Builder();

       // The amount string saved by the click handler must parse as a double. This call comes
       // before the try block, so a null or non-numeric price is not caught by its handler.
       double amount = Double.parseDouble(AppData.getpostamount());

        // The current time in milliseconds, as text, serves as the transaction id, so payments
        // started in different milliseconds get different ids.
        String txnId = System.currentTimeMillis() + "";

        // Read from the field again rather than from userMobile; the click handler checked this
        // same text just before.
        String phone = number.getText().toString();

        String productName = mAppPreference.getProductInfo();
        String firstName = mAppPreference.getFirstName();

        String email = userEmail;

        // All ten user-defined fields are sent empty. The first five also go into the hash
        // request, so the SDK parameters and the server hash both use the same empty values.
        String UDF1 = "";
        String UDF2 = "";
        String UDF3 = "";
        String UDF4 = "";
        String UDF5 = "";
        String UDF6 = "";
        String UDF7 = "";
        String UDF8 = "";
        String UDF9 = "";
        String UDF10 = "";
        // The success and failure URLs, the debug flag, the key and the merchant id all come from
        // the PRODUCTION entry of AppEnvironment.
        String sUrl = AppEnvironment.PRODUCTION.surl();
        String fUrl = AppEnvironment.PRODUCTION.furl();

        builder.setAmount(amount)
                .setTxnId(txnId)
                .setPhone(phone)
                .setProductName(productName)
                .setFirstName(firstName)
                .setEmail(email)
                .setsUrl(sUrl)
                .setfUrl(fUrl)
                .setUdf1(UDF1)
                .setUdf2(UDF2)
                .setUdf3(UDF3)
                .setUdf4(UDF4)
                .setUdf5(UDF5)
                .setUdf6(UDF6)
                .setUdf7(UDF7)
                .setUdf8(UDF8)
                .setUdf9(UDF9)
                .setUdf10(UDF10)
                .setIsDebug(AppEnvironment.PRODUCTION.debug())
                .setKey(AppEnvironment.PRODUCTION.merchant_Key())
                .setMerchantId(AppEnvironment.PRODUCTION.merchant_ID());

        try {
            // build() checks the parameters and throws if one is rejected. The result is kept in
            // mPaymentParams before the hash request starts, because onPostExecute completes this
            // same object.
            mPaymentParams = builder.build();

            /*
             * Hash should always be generated from your server side.
             * */
            generateHashFromServer(mPaymentParams);
        }
        catch (Exception e) {
            // some exception occurred
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            // Re-enabled so the user can retry once the error message has been shown.
            payNowButton.setEnabled(true);

        }
    }

    private PayUmoneySdkInitializer.PaymentParam calculateServerSideHashAndInitiatePayment1(final PayUmoneySdkInitializer.PaymentParam paymentParam) {

        StringBuilder stringBuilder = new StringBuilder();
        HashMap<String, String> params = paymentParam.getParams();
        stringBuilder.append(params.get("key") + "|");
        stringBuilder.append(params.get("txnid") + "|");
        stringBuilder.append(params.get("amount") + "|");
        stringBuilder.append(params.get("productInfo") + "|");
        stringBuilder.append(params.get("firstName") + "|");
        stringBuilder.append(params.get("email") + "|");
        stringBuilder.append(params.get("udf1") + "|");
        stringBuilder.append(params.get("udf2") + "|");
        stringBuilder.append(params.get("udf3") + "|");
        stringBuilder.append(params.get("udf4") + "|");
        stringBuilder.append(params.get("udf5") + "||||||");

        BaseApplication superApplication = (BaseApplication) getApplication();
        String salt = superApplication.getAppEnvironment().salt();

        // Lets generate hash using SHA-512 algorithm
        stringBuilder.append(salt);

        String hash = hashCal(stringBuilder.toString());
        paymentParam.setMerchantHash(hash);

        return paymentParam;
    }

    /**
     * Sends the key, amount, transaction id, email, product info, first name and udf1 to udf5 from
     * the built parameters to the server as a form body. The SDK launch is left to the task's
     * onPostExecute.
     */
    public void generateHashFromServer(PayUmoneySdkInitializer.PaymentParam paymentParam) {

        HashMap<String, String> params = paymentParam.getParams();

        // lets create the post params
        StringBuffer postParamsBuffer = new StringBuffer();
        // Fields are written in the order key, amount, txnid, email, productinfo, firstname, then
        // udf1 to udf5. The form names productinfo and firstname are all lower case, while the
        // params map keys are productInfo and firstName.
        postParamsBuffer.append(concatParams("key", params.get("key")));
        postParamsBuffer.append(concatParams("amount", params.get("amount")));
        postParamsBuffer.append(concatParams("txnid", params.get("txnid")));
        postParamsBuffer.append(concatParams("email", params.get("email")));
        postParamsBuffer.append(concatParams("productinfo", params.get("productInfo")));
        postParamsBuffer.append(concatParams("firstname", params.get("firstName")));
        postParamsBuffer.append(concatParams("udf1", params.get("udf1")));
        postParamsBuffer.append(concatParams("udf2", params.get("udf2")));
        postParamsBuffer.append(concatParams("udf3", params.get("udf3")));
        postParamsBuffer.append(concatParams("udf4", params.get("udf4")));
        postParamsBuffer.append(concatParams("udf5", params.get("udf5")));

        // concatParams ends every pair with an ampersand, so the last one is dropped; for example,
        // a body ending in udf5=& is sent ending in udf5=.
        String postParams = postParamsBuffer.charAt(postParamsBuffer.length() - 1) == '&' ? postParamsBuffer.substring(0, postParamsBuffer.length() - 1).toString() : postParamsBuffer.toString();

        // lets make an api call...
        GetHashesFromServerTask getHashesFromServerTask = new GetHashesFromServerTask();
        // execute runs doInBackground off the main thread and delivers the result to onPostExecute
        // on the UI thread; this method itself returns at once.
        getHashesFromServerTask.execute(postParams);
    }

    /**
     * Every pair ends with an ampersand: key udf1 with an empty value gives udf1=&, and a null
     * value is written as the text null by string concatenation.
     */
    protected String concatParams(String key, String value) {
        return key + "=" + value + "&";
    }

    /**
     * One-shot task: it posts the form body and returns the payment_hash value or an empty string,
     * then on the UI thread either reports failure or starts the SDK flow. An AsyncTask instance
     * can run only once, which is why generateHashFromServer creates a new one for each payment.
     */
    private class GetHashesFromServerTask extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread before the background work starts. This field shadows the
            // activity's progressDialog field, so the two dialogs are managed separately.
            progressDialog = new ProgressDialog(PaymentActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... postParams) {

            String hash = "";
            try {
                // Endpoint from ApiEndpoints.getMethod with "0" and "21".
                URL url = new URL(ApiEndpoints.getMethod("0","21"));

                String postParam = postParams[0];
                // Encoded as UTF-8 so that the Content-Length below counts the bytes actually
                // written rather than characters.
                byte[] postParamsByte = postParam.getBytes(StandardCharsets.UTF_8);

                //lets connect to url
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length", String.valueOf(postParamsByte.length));
                // setDoOutput(true) is needed before getOutputStream, which otherwise throws; with
                // it set, the request carries the form body.
                conn.setDoOutput(true);


                //lets post on server.....
                OutputStream outputStream = conn.getOutputStream();
                // The body must be written before getInputStream, which sends the request and
                // waits for the reply. An HTTP error status makes getInputStream throw
                // IOException.
                outputStream.write(postParamsByte);

                //lets listen for the response from server.....
                InputStream responseInputStream = conn.getInputStream();
                // The reply is read in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                StringBuffer responseStringBuffer = new StringBuffer();
                byte[] byteContainer = new byte[1024];
                for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                    responseStringBuffer.append(new String(byteContainer, 0, i));
                }

                // The reply must be a JSON object. Only its payment_hash key is used; the switch
                // skips every other key.
                JSONObject response = new JSONObject(responseStringBuffer.toString());

                Iterator<String> payuHashIterator = response.keys();

                //lets loop through the JSON object here....

                while (payuHashIterator.hasNext()) {
                    String hashName = payuHashIterator.next();

                    switch (hashName)
                    {
                        case "payment_hash":
                            hash = response.getString(hashName);
                            break;
                    }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Any of the exceptions caught above is printed and leaves hash as the empty string,
            // which onPostExecute treats as a failure.
            return hash;
        }

        @Override
        protected void onPostExecute(String hash) {
            super.onPostExecute(hash);
            // The button is re-enabled whatever the outcome, so a failed hash request can be
            // retried.
            progressDialog.dismiss();
            payNowButton.setEnabled(true);
            // An empty hash means the request or parsing failed, or the reply had no payment_hash.
            // In that case the SDK is not started.
            if (hash.isEmpty() || hash.equals("")) {
                Toast.makeText(PaymentActivity.this, "Could not generate hash", Toast.LENGTH_SHORT).show();
            } else {
                // The server hash is set on the same PaymentParam that launchPayUMoneyFlow stored,
                // then the SDK flow opens. onActivityResult handles its result when the request
                // code is REQUEST_CODE_PAYMENT.
                mPaymentParams.setMerchantHash(hash);
                // -1 selects the fallback style. With the value onCreate sets, the first branch
                // runs, and both branches use AppTheme2. The last argument, from AppPreference,
                // tells the SDK whether to override its own result screen.
                if (AppPreference.selectedTheme != -1) {
                    PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams, PaymentActivity.this,
                            AppPreference.selectedTheme,
                            mAppPreference.isOverrideResultScreen());
                } else {
                    PayUmoneyFlowManager.startPayUMoneyFlow(mPaymentParams,
                            PaymentActivity.this,
                            R.style.AppTheme2,
                            mAppPreference.isOverrideResultScreen());
                }
            }
        }
    }
}
