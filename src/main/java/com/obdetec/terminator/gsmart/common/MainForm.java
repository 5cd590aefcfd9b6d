/*
 * Collects a posting's title, owner, address, contact number and area, and opens a
 * category-specific posting screen once every check in validate() passes. State is shared through
 * AppData: validate() writes each accepted field, the spinner listener writes the chosen area id,
 * and getArea() rebuilds the area lists that the spinner's adapter displays. onCreate wires both
 * buttons, optionally prefills the fields, starts an area fetch only when the list is empty, then
 * binds the adapter and restores a saved selection. getArea() refreshes the spinner only when its
 * context is a MainForm; from any other context it just refills the lists.
 */
package com.obdetec.terminator.gsmart.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.obdetec.terminator.gsmart.R;

/**
 * Form screen for a posting. It reads title, owner, address, contact and area, and stores the
 * valid ones through AppData's setters. On a fully valid submit it opens the posting screen chosen by
 * AppData.getpostmove().
 */
public class MainForm extends AppCompatActivity {

    /**
     * Once getArea has filled the lists, its positions line up with AppData's "add" lists, and
     * position 0 is the "---Select---" placeholder. It is package-private so that getArea's
     * response handler can reach it through a MainForm context.
     */
    Spinner area;

    private EditText title,address,uploader,contact;
    Button button;
    /**
     * These hold the raw text read by the latest validate() call and are overwritten on every
     * submit.
     */
    private String  titleValue, ownerValue, addressValue, contactValue;
    private Button buttonMap;


    /**
     * The area spinner is bound at the end of this method, after the click listeners and the
     * optional prefill, whose area is selected once the spinner is bound. getArea only starts a
     * request, and Volley delivers the response on the main thread, so the response arrives after
     * the adapter is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainform);
        buttonMap = (Button)findViewById(R.id.Locationarea);
        // Opens MapsActivity with no extras and reads nothing back. validate() requires
        // AppData.getpostlocation() to be non-null, and no code in this class sets it.
        buttonMap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainForm.this, MapsActivity.class);
                MainForm.this.startActivity(intent);

            }
        });


        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard,
        // rather than resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        title=(EditText)findViewById(R.id.posttitle);
        address=(EditText)findViewById(R.id.Address);
        uploader=(EditText)findViewById(R.id.postowner);

        contact=(EditText)findViewById(R.id.Contact);

        button = (Button) findViewById(R.id.Submit1);
        area=(Spinner)findViewById(R.id.area1);

        // validate() runs on every tap, so error marks and toasts refresh each time. Fields that
        // pass are stored in AppData even when the submit as a whole fails.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation happens only when every check in validate() passes. The switch
                // compares the exact strings returned by AppData.getpostmove(), so labels must match
                // character for character, spelling included. A null value throws
                // NullPointerException, as any Java switch on a String does.
                if(validate()) {
                    // Opens the posting screen of the selected category
                    switch (AppData.getpostmove()) {
                        case "Bakery":
                            Intent intent1 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.adapter.PostBakeryActivity.class);
                            MainForm.this.startActivity(intent1);
                            break;
                        case "CA Officers":
                            Intent intent2 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.caofficers.PostCaOfficersActivity.class);
                            MainForm.this.startActivity(intent2);
                            break;
                        case "Companies":
                            Intent intent3 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.company.PostCompanyActivity.class);
                            MainForm.this.startActivity(intent3);
                            break;
                        case "Caterars":
                            Intent intent4 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.fragments.PostCaterarsActivity.class);
                            MainForm.this.startActivity(intent4);
                            break;
                        case "Classes":
                            Intent intent5 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.classes.ClassPostActivity.class);
                            MainForm.this.startActivity(intent5);
                            break;
                        case "Consultancies":
                            Intent intent6 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.counsalt.ConsultanciesPage.class);
                            MainForm.this.startActivity(intent6);
                            break;
                        case "Dairy":
                            Intent intent7 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.ads.PostDairyActivity.class);
                            MainForm.this.startActivity(intent7);
                            break;
                        case "Electric Equipments":
                            Intent intent8 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.electric.PostElectricalShopActivity.class);
                            MainForm.this.startActivity(intent8);
                            break;
                        case "Electronics":
                            Intent intent9 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.listing.PostElectronicsActivity.class);
                            MainForm.this.startActivity(intent9);
                            break;
                        case "Finance Agents":
                            Intent intent10 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.finance.PostFinanceAgentActivity.class);
                            MainForm.this.startActivity(intent10);
                            break;
                        case "Garment Stores":
                            Intent intent11 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.garments.PostGarmentActivity.class);
                            MainForm.this.startActivity(intent11);
                            break;
                        case "Gas Service":
                            Intent intent12 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.gas.GasPostActivity.class);
                            MainForm.this.startActivity(intent12);
                            break;
                        case "Gym":
                            Intent intent13 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.gym.PostGymActivity.class);
                            MainForm.this.startActivity(intent13);
                            break;
                        case "Library/Book Store":
                            Intent intent14 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.bookstore.PostBookstoreActivity.class);
                            MainForm.this.startActivity(intent14);
                            break;
                        case "Hardware Stores":
                            Intent intent15 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.hardware.PostHardwareActivity.class);
                            MainForm.this.startActivity(intent15);
                            break;
                        case "Ice-Cream Parlour":
                            Intent intent16 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.ice.IcecreamPostActivity.class);
                            MainForm.this.startActivity(intent16);
                            break;
                        case "Insurance Agents":
                            Intent intent17 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.insurance.PostInsuranceActivity.class);
                            MainForm.this.startActivity(intent17);
                            break;
                        case "Laptop Stores":
                            Intent intent18 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.laptop.PostLaptopActivity.class);
                            MainForm.this.startActivity(intent18);
                            break;
                        case "Lawyers":
                            Intent intent19 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.listing5.PostLawyersActivity.class);
                            MainForm.this.startActivity(intent19);
                            break;
                        case "Vehicle Show Rooms":
                            Intent intent20 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.showroom.ShowroomPostActivity.class);
                            MainForm.this.startActivity(intent20);
                            break;
                        case "Vehicle Service Station":
                            Intent intent21 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.servicestation.PostServiceStationActivity.class);
                            MainForm.this.startActivity(intent21);
                            break;
                        case "Software Development Companies":
                            Intent intent22 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.softcompany.PostSoftCompanyActivity.class);
                            MainForm.this.startActivity(intent22);
                            break;
                        case "Sports Equipments":
                            Intent intent23 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.sports.PostSportsActivity.class);
                            MainForm.this.startActivity(intent23);
                            break;
                        case "Astrology":
                            Intent intent24 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.astrology.PostAstroActivity.class);
                            MainForm.this.startActivity(intent24);
                            break;
                        case "Sweet-Marts":
                            Intent intent25 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.sweetmart.PostSweetMartActivity.class);
                            MainForm.this.startActivity(intent25);
                            break;
                        case "IT Training Companies":
                            Intent intent26 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.traincom.PostTrainingCom.class);
                            MainForm.this.startActivity(intent26);
                            break;
                        case "Florists":
                            Intent intent27 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.florist.PostFloristActivity.class);
                            MainForm.this.startActivity(intent27);
                            break;
                        case "Furniture Shops":
                            Intent intent28 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.fragment.PostFurnitureActivity.class);
                            MainForm.this.startActivity(intent28);
                            break;
                        case "Mobile Stores":
                            Intent intent29 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.mobileshop.MobileShopPostActivity.class);
                            MainForm.this.startActivity(intent29);
                            break;
                        case "Supermarket":
                            Intent intent30 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.supermarket.PostSupermarketActivity.class);
                            MainForm.this.startActivity(intent30);
                            break;
                        case "Gift Shops":
                            Intent intent31 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.giftshop.PostGiftshopActivity.class);
                            MainForm.this.startActivity(intent31);
                            break;
                        case "Pan Parlour":
                            Intent intent32 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.advertpost.PostAdActivity.class);
                            MainForm.this.startActivity(intent32);
                            break;
                        case "Marriagehall and Partyplot":
                            Intent intent33 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.marriagehall.MarriageHallPage.class);
                            MainForm.this.startActivity(intent33);
                            break;
                        case "Internet Service Provider":
                            Intent intent34 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.listing3.IspPostActivity.class);
                            MainForm.this.startActivity(intent34);
                            break;
                        case "Photo Studio":
                            Intent intent35 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.studio.PostStudio.class);
                            MainForm.this.startActivity(intent35);
                            break;
                        case "Boutique":
                            Intent intent36 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.boutique.PostBoutiqueActivity.class);
                            MainForm.this.startActivity(intent36);
                            break;
                        case "Beauty Parlour":
                            Intent intent37 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.beauty.PostBeautyActivity.class);
                            MainForm.this.startActivity(intent37);
                            break;
                        case "Flex Printing Services":
                            Intent intent38 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.print.PostPrintActivity.class);
                            MainForm.this.startActivity(intent38);
                            break;
                        case "Pets":
                            Intent intent39 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.pet.PostPetActivity.class);
                            MainForm.this.startActivity(intent39);
                            break;
                        case "Optics":
                            Intent intent40 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.optic.PostOpticActivity.class);
                            MainForm.this.startActivity(intent40);
                            break;
                        case "Money Exchange":
                            Intent intent41 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.details.PostMoneyActivity.class);
                            MainForm.this.startActivity(intent41);
                            break;
                        case "Car For Sale":
                            Intent intent42 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.carsell.PostCarSellActivity.class);
                            MainForm.this.startActivity(intent42);
                            break;
                        case "Tours and Travels":
                            Intent intent43 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.homeroom3.PostTourActivity.class);
                            MainForm.this.startActivity(intent43);
                            break;
                        case "Footwear":
                            Intent intent44 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.footwear.PostFootwearActivity.class);
                            MainForm.this.startActivity(intent44);
                            break;
                        case "Traders":
                            Intent intent45 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.traders.PostTradersActivity.class);
                            MainForm.this.startActivity(intent45);
                            break;
                        case "Plumbers":
                            Intent intent46 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.listing7.PostPlumbersActivity.class);
                            MainForm.this.startActivity(intent46);
                            break;
                        case "Masala Bhandar":
                            Intent intent47 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.homeroom2.MasalaBhandarPostActivity.class);
                            MainForm.this.startActivity(intent47);
                            break;
                        case "Tailors":
                            Intent intent48 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.tailor.PostTailorActivity.class);
                            MainForm.this.startActivity(intent48);
                            break;
                        case "Music Band":
                            Intent intent49 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.musicband.MusicBandPostActivity.class);
                            MainForm.this.startActivity(intent49);
                            break;
                        case "Hotel":
                            Intent intent50 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.homeroom.HotelPostActivity.class);
                            MainForm.this.startActivity(intent50);
                            break;
                        case "Sports Training Center":
                            Intent intent51 = new Intent(MainForm.this, com.obdetec.terminator.gsmart.rooms.SportsTrainingActivity.class);
                            MainForm.this.startActivity(intent51);
                            break;
                        // A label that matches no case leaves the user on this form with no
                        // message, even though validate() passed and stored the fields.
                        default:
                            break;
                    }

                }
            }
        });
        // The listener is attached before the adapter exists. Any callback for position 0 is
        // ignored by the listener, so binding the adapter does not overwrite a stored area.
        area.setOnItemSelectedListener(new ItemSelectedListenerArea());

        // When MainActivity.postview is 1, the fields are prefilled from the values held in AppData.
        if(MainActivity.postview == 1){
            // The same values are written by validate() through the matching setters, so input
            // accepted on an earlier submit reappears here.
            title.setText(AppData.getposttitle());
            address.setText(AppData.getpostAddress());
            uploader.setText(AppData.getpostowner());
            contact.setText(AppData.getpostContno());
        }

        // The fetch runs only when the list is empty. A list filled by an earlier getArea call,
        // from this screen or another, is reused without a refresh. currentcity is null when the
        // "cityid" key was never saved in the "SC" preferences.
        if(AppData.getgetareatitleadd().isEmpty()){
            SharedPreferences preferences = getSharedPreferences("SC", Context.MODE_PRIVATE);
            String currentcity = preferences.getString("cityid",null);
            getArea(this, currentcity);
        }

        // The adapter is built over the list object that AppData.getgetareatitleadd() returns, and
        // R.layout.textview is used for both the closed spinner and its dropdown rows. While the
        // fetch is in flight the list may be empty, and the spinner shows nothing until the
        // response refills it and calls notifyDataSetChanged.
        ArrayAdapter<String> aat = new ArrayAdapter<String>(this,R.layout.textview,AppData.getgetareatitleadd());
        aat.setDropDownViewResource(R.layout.textview);
        area.setAdapter(aat);

        if(MainActivity.postview == 1){
            // The search runs on the title list, so it matches only when getpostarea() equals a
            // title string exactly. indexOf returns -1 on no match, for example while the list is
            // still empty, and the default selection then stays.
            int areain = AppData.getgetareatitleadd().indexOf(AppData.getpostarea());
            if(areain >= 0){
                area.setSelection(areain);
            }
        }

    }
    /**
     * Fetches the areas of a city with a single POST (MainActivity calls it too when a city is
     * chosen) and rebuilds the four area lists in AppData. It
     * runs asynchronously, so the lists are not filled when this method returns.
     */
    static void getArea(final Context context, final String currentcity)
    {

        // This is a POST whose form body comes from getParams() below, and the response is
        // expected to be a JSON array of objects with "area" and "id" keys.
        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,ApiEndpoints.getMethod("0","24"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // The array is parsed before anything is cleared. A body that is not a
                            // JSON array throws here and is caught by the outer handler, so the
                            // previous lists stay intact.
                            JSONArray array = new JSONArray(response);
                            // The lists are cleared before refilling so that repeated calls do not
                            // append duplicate areas.
                            AppData.getgetareatitle().clear();
                            AppData.getgetareaid().clear();
                            AppData.getgetareatitleadd().clear();
                            AppData.getgetareaidadd().clear();

                            // Index 0 of each list is a header. The plain pair gets " AREA    ⇵"
                            // with an empty id. The "add" pair gets "---Select---" in both the
                            // title and the id list, which keeps their positions aligned.
                            AppData.getareatitle.add(" AREA    ⇵");AppData.getareaid.add("");
                            AppData.getareatitleadd.add("---Select---");AppData.getareaidadd.add("---Select---");

                            for (int i=0; i<array.length();i++){
                                try {
                                    JSONObject jsonObject = array.getJSONObject(i);

                                    // Example: the response [{"area":"A","id":"7"}] gives the add
                                    // titles ["---Select---","A"] and the add ids
                                    // ["---Select---","7"]. Spinner position 1 then maps to id
                                    // "7".
                                    AppData.getareatitle.add(jsonObject.getString("area"));
                                    AppData.getareaid.add(jsonObject.getString("id"));
                                    AppData.getareatitleadd.add(jsonObject.getString("area"));
                                    AppData.getareaidadd.add(jsonObject.getString("id"));

                                } catch (JSONException e) {
                                    // A failing element is logged, and the loop continues with the
                                    // next element.
                                    e.printStackTrace();
                                }
                            }

                            // "Show All" goes only onto the plain pair. The "add" lists that the
                            // spinner uses end with the last area from the server.
                            AppData.getareatitle.add("Show All");AppData.getareaid.add("");
                            SharedPreferences preferences = context.getSharedPreferences("SC", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            // The title list is stored in its toString() form under "arealistadd".
                            // apply() writes the change to disk asynchronously.
                            editor.putString("arealistadd",AppData.getgetareatitleadd().toString());
                            editor.apply();
                            // A null adapter fails the instanceof test, so nothing is refreshed
                            // when no adapter is bound. When the context is not a MainForm, only
                            // the shared lists change.
                            if (context instanceof MainForm && ((MainForm) context).area.getAdapter() instanceof ArrayAdapter) {
                                ((ArrayAdapter<?>) ((MainForm) context).area.getAdapter()).notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Every network or HTTP failure shows this same toast, and the area lists
                        // keep their previous contents.
                        Toast.makeText(context,"Could not find URL",Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Hashtable rejects null values, so AppData.getsha() and currentcity must both be
                // non-null when Volley asks for the body.
                Map<String, String> params = new Hashtable<String, String>();
                params.put("sha", AppData.getsha());
                // currentcity is captured from the caller when getArea runs, and is read only when
                // Volley builds the body.
                params.put("city_id",currentcity);
                return params;
            }
        };

        // A new queue is created on every call and stopped once its request finished. On API 19 and lower, the security provider is
        // first updated through Google Play services, and the queue then uses a HurlStack built on
        // TLSSocketFactory.
        RequestQueue requestQueue;

        // Initialize a new RequestQueue instance
        if(Build.VERSION.SDK_INT<=19){

            // Attempt to install security patch
            try {
                // If the provider cannot be installed, the method returns before any queue exists.
                // The request is then never sent, so no response or error toast follows. The
                // repairable case posts a Play services notification, and the unavailable case
                // returns silently.
                ProviderInstaller.installIfNeeded(context);
            } catch (
                    GooglePlayServicesRepairableException e) {

                // Returns code from errors. These can be used to notify the
                // user that resolution is needed
                int errorCode = e.getConnectionStatusCode();

                // Informs user that you should prompt them to update in order
                // to secure them, and then end request
                GooglePlayServicesUtil.showErrorNotification(errorCode, context);
                return;
            } catch (GooglePlayServicesNotAvailableException e) {
                return;
            }

            // Add the HurlStack class and pass the TLSSocketFactory
            HurlStack hurlStack;
            try {
                // The null first argument means no URL rewriter is used. The TLSSocketFactory
                // opens the HTTPS connections. If the factory cannot be built, a default HurlStack
                // is used and the request still goes out.
                hurlStack = new HurlStack(null, new TLSSocketFactory());
            } catch (KeyManagementException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                hurlStack = new HurlStack();
                Log.d("Your Wrapper Class", "Could not create new stack for TLS v1.2");
            }

            requestQueue= Volley.newRequestQueue(context,(HttpStack) hurlStack);
        }
        else {
            // Above API 19 the platform's default network stack is used.
            requestQueue = Volley.newRequestQueue(context);

        }



        // A 30,000 ms timeout with zero retries means a slow server produces a single error
        // callback after about 30 seconds. The backoff multiplier has no effect when there are no
        // retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(30),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        VolleySingleton.stopWhenFinished(requestQueue);
        // The request is queued last, after its retry policy is set.
        requestQueue.add(stringRequest);

    }

    /**
     * Writes the id of the picked area into AppData. pos indexes the "add" id list, which lines up with
     * the spinner's titles.
     */
    private class ItemSelectedListenerArea implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Position 0 is "---Select---"; ignoring it keeps whatever area AppData already holds.
            if (pos != 0){
                // Example: with the add ids ["---Select---","7","9"], position 2 stores "9".
                AppData.setpostarea(AppData.getareaidadd.get(pos));
            }
        }

        /**
         * The body is empty, so AppData keeps the area it already holds.
         */
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }

    }

    /**
     * Runs every check instead of stopping at the first failure, so all bad fields show their
     * errors at once. Each valid field is written into AppData even when another check fails.
     */
    boolean validate() {
        // valid starts true, and each failing check sets it to false; no check sets it back to
        // true.
        boolean valid = true;

        titleValue = title.getText().toString();
        ownerValue = uploader.getText().toString();

        addressValue = address.getText().toString();
        contactValue = contact.getText().toString();
        String location = AppData.getpostlocation();
        // Only null is rejected, so any non-null location passes, including an empty string.
        if(location == null){
            LayoutInflater inflater = getLayoutInflater();
            // The custom_toast layout is inflated and shown as the toast's whole view, carrying
            // its own message text.
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select Your Location.");

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        }
        // Only emptiness is checked, so a title made of spaces passes.
        if (titleValue.isEmpty()) {
            title.setError("Enter Title");
            valid = false;
        } else {
            // Clearing the error removes any mark left by an earlier failed submit.
            title.setError(null);
            AppData.setposttitle(titleValue);
        }
        // The owner name must be 1 to 19 characters long. A 20-character name fails because of the
        // >= comparison.
        if (ownerValue.isEmpty() || ownerValue.length()>=20) {
            uploader.setError("Enter Name in less than 20 char");
            valid = false;
        } else {
            uploader.setError(null);
            AppData.setpostowner(ownerValue);
        }

        if (addressValue.isEmpty()) {
            address.setError("Enter details");
            valid = false;
        } else {
            address.setError(null);
            AppData.setpostAddress(addressValue);
        }

        // Only the length is checked here, so any ten characters pass. "98765" fails and
        // "9876543210" passes.
        if (contactValue.isEmpty() || contactValue.length()!=10) {
            contact.setError("Please enter correct Mobile Number");
            valid = false;
        } else {
            contact.setError(null);
            AppData.setpostContno(contactValue);
        }

        // Position 0 is the placeholder, so the user must pick an actual area. This check writes
        // nothing to AppData; the spinner listener stores the area.
        if (area.getSelectedItemPosition()==0) {
            // This check shows its own toast as well, so a missing location and a missing area can
            // show two toasts on the same submit.
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));

            TextView text = (TextView) layout.findViewById(R.id.text);
            text.setText("Please Select All Appropriate Options.");

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
            valid = false;
        }
        // true only if all six checks passed.
        return valid;
    }
    /**
     * The constructor sets these to the latest MainForm created; each new instance replaces the
     * previous one.
     */
    public static MainForm fa2, instance;

    public MainForm() {
        // Both static fields point to the same, most recently constructed form.
        fa2 = instance = this;
    }
}
