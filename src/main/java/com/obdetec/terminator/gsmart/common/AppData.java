/*
 * Carries values from one screen to another, mostly as private static fields with a get and set
 * pair each, beside fixed key names, image addresses and the backend address URL_API. A screen
 * writes through a setter and a later screen reads the value back. For example, PostClinicActivity
 * fills its first fields from getposttitle, getpostowner, getpostAddress, getpostContno and
 * getpostarea when MainActivity.postview is 1, and CheckoutActivity sends getsha as "sha". The
 * area lists work in pairs by index: getareatitleadd feeds the clinic form's area spinner, and
 * getareaidadd gives the id at the chosen position. Class initialization runs the nested hope
 * calls for gotobe1 and then gotobe2 before URL_API reads gotobe1, and the ithub field those calls
 * leave behind is all the state hope keeps in this class.
 */
package com.obdetec.terminator.gsmart.common;

import android.app.ProgressDialog;

import com.obdetec.terminator.gsmart.M.W;

import com.google.android.gms.maps.model.LatLng;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * All state here is static, so the whole process shares one copy and every screen reads and writes
 * the same fields. The fields start as null (0 for renewedit, empty lists for the four getarea
 * lists), and nothing in this class resets them. A value set for one post therefore stays visible
 * until a setter overwrites it. Setters store the reference they are given, and getters return
 * that same object rather than a copy. On Android these fields last only as long as the process.
 * If the system ends the process while the app is in the background, they are back at their
 * defaults when it restarts.
 */
public class AppData {
    /**
     * These literal-initialized static final Strings and ints are compile-time constants, and
     * javac copies their values into every class that uses them. A changed value takes effect in
     * those classes only after they are recompiled as well. URL_API is the exception, since it is
     * computed at run time.
     */
    public static final String SHARED_PREF = "gs_firebase";
    /**
     * SHARED_PREF above names a preferences file other than ApiEndpoints.SETTINGS, so a value
     * stored in one is never read through the other; TOPIC_GLOBAL and the two strings below are
     * plain names fixed here.
     */
    public static final String TOPIC_GLOBAL = "global";

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";
    /**
     * Kept distinct because Android's NotificationManager replaces a shown notification that has
     * the same id and tag, so one posted as 100 and one as 101 can stay on screen together.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;

    /**
     * All ten share one folder and differ only in file name, so moving the images means editing
     * each constant and recompiling the classes that use them.
     */
    public static final String URL_A1 = "https://www.images.example/new/beautyparlour/threading.png";
    public static final String URL_A2 = "https://www.images.example/new/beautyparlour/wax_type.png";
    public static final String URL_A3 = "https://www.images.example/new/beautyparlour/facial.png";
    public static final String URL_A4 = "https://www.images.example/new/beautyparlour/body_waxing.png";
    public static final String URL_A5 = "https://www.images.example/new/beautyparlour/massage.png";
    public static final String URL_A6 = "https://www.images.example/new/beautyparlour/makeup.png";
    public static final String URL_A7 = "https://www.images.example/new/beautyparlour/hair.png";
    public static final String URL_A8 = "https://www.images.example/new/beautyparlour/nails.png";
    public static final String URL_A9 = "https://www.images.example/new/beautyparlour/mehndi.png";
    public static final String URL_A10 = "https://www.images.example/new/beautyparlour/man_services.png";
    /**
     * Static fields are initialized top to bottom, and ithub is declared further down with no
     * initializer, so it is still null here. A throwing inner call therefore returns null, which
     * then becomes the key of the outer call. If only the outer call throws, gotobe1 holds the
     * inner call's result.
     */
    private static final String gotobe1 = hope(hope("", "ZcPjrChgHDZbDWV63egSfg=="), "l1Z0UKPOrhFm4+byj64KPUnI2MI0Lepz3ziUCn7HqQgB5z194YuSmOvr7eOgYWMf");
    /**
     * This runs after gotobe1, so ithub already holds the value left by gotobe1's calls. If both
     * hope calls here throw, gotobe2 gets that same value.
     */
    private static final String gotobe2 = hope(hope("", "ZcPjrChgHDZbDWV63egSfg=="), "DmctqNT6MW5XkCEsaVwdsQ==");
    // Declared after gotobe1 so that it is already decrypted here.
    public static final String URL_API = getGotobe1();
    /**
     * Each KEY_ value is only a name string. KEY_HOMEPRICE is "price", the key the product detail
     * fragments store the price under, while KEY_HOMEDESC is "desc" although PostClinicActivity
     * posts its text as "description".
     */
    public static final String KEY_TIFFDELI = "delivery";
    public static final String KEY_TIFFORDER = "order";
    public static final String KEY_AVAIL = "available";
    public static final String KEY_HOMETITLE = "title";
    public static final String KEY_HOMEROOM = "homeroom";
    public static final String KEY_HOMEPRICE = "price";
    public static final String KEY_HOMEDESC = "desc";
    public static final String KEY_HOMELOCATION = "location";
    public static final String KEY_HOMEADDRESS = "address";
    /**
     * PostClinicActivity.form writes "title", "owner", "area", "location", "address" and
     * "contactno" as literals rather than through these constants, so editing a constant's value
     * leaves what that form sends unchanged.
     */
    public static final String KEY_HOMECONTNO = "contactno";
    public static final String KEY_VEGNON = "vegnon";
    public static final String KEY_POSTPAY = "postpay";
    public static final String KEY_CASHPAY = "cashpay";
    public static final String KEY_ADVPAY = "advpay";
    public static final String KEY_DEPOSIT = "deposit";
    /**
     * Each dish has two keys that differ only in a final h or f; the tiffin fields further down
     * come in matching pairs too, such as tiffinpostroti and tiffinfullpostroti.
     */
    public static final String KEY_ROTIH = "rotih";
    public static final String KEY_ROTIF = "rotif";
    public static final String KEY_SWEETH = "sweeth";
    public static final String KEY_SWEETF = "sweetf";
    public static final String KEY_SALADH = "saladh";
    public static final String KEY_SALADF = "saladf";
    public static final String KEY_PRICEH = "priceh";
    public static final String KEY_PRICEF = "pricef";
    public static final String KEY_DALCHH = "dalchh";
    public static final String KEY_DALCHF = "dalchf";
    public static final String KEY_KADIKHIH = "kadikhih";
    public static final String KEY_KADIKHIF = "kadikhif";
    public static final String KEY_PULAVH = "pulavh";
    public static final String KEY_PULAVF = "pulavf";
    public static final String KEY_SABJIH = "sabjih";
    public static final String KEY_SABJIF = "sabjif";
    public static final String KEY_EXTRAH = "extrah";
    public static final String KEY_EXTRAF = "extraf";
    /**
     * DairyListAdapter takes its uploader names and image addresses as ready lists and does not
     * read KEY_UPLOADER or KEY_IMAGE.
     */
    public static final String KEY_UPLOADER = "uploader";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_AREA = "area";
    public static final String KEY_FURNITURE = "furniture";
    public static final String KEY_FLOOR = "floor";
    public static final String KEY_LIMIT = "limit";
    public static final String KEY_WATERBILL = "waterbill";
    public static final String KEY_GASBILL = "gasbill";
    public static final String KEY_LIGHTBILL = "lightbill";
    /**
     * KEY_RENTSALE's value, "homerentsale", is not its name in lower case, unlike most keys here,
     * so search by the value when tracing it.
     */
    public static final String KEY_HOMEORROOM = "homeorroom";
    public static final String KEY_RENTSALE = "homerentsale";
    public static final String KEY_OWNER = "owner";
    /**
     * An inlined address literal, copied into each class that reads it.
     */
    public static final String EMAIL = "support@mail.example";
    /**
     * Public with no accessor pair, so callers change it directly; it is the only non-final number
     * in the class, and being an int it can never be null.
     */
    public static int renewedit;
    /**
     * setapis keeps the caller's JSONArray itself. Any later put or remove the caller makes on
     * that array is seen through getapis.
     */
    private static JSONArray apis;
    /**
     * LatLng in the Maps SDK is immutable, so the shared stored instance cannot have its
     * coordinates changed by a reader.
     */
    private static LatLng latLng;
    /**
     * This field has no initializer, and that matters because the hope calls in the gotobe1 and
     * gotobe2 initializers run before initialization reaches this line. An initializer here would
     * reset the value those calls left. That would only change what a later failing hope call
     * falls back to.
     */
    private static String ithub;
    /**
     * posttitle, postowner, postAddress and postContno are copied into PostClinicActivity's text
     * fields when MainActivity.postview is 1; whatever they hold then becomes the starting text,
     * and null shows as empty text.
     */
    private static String posttitle;
    private static String postowner;
    private static String postmove;
    /**
     * Matched by title against getareatitleadd with indexOf, so it has to hold the area's display
     * title exactly, not its id; see getpostarea for a worked case.
     */
    private static String postarea;
    /**
     * A non-null value lets PostClinicActivity.submit go on without reopening the map picker, and
     * form sends it unchanged as "location".
     */
    private static String postlocation;
    private static String postAddress;
    /**
     * PostClinicActivity requires exactly 10 characters in its contact field, so a prefilled
     * number of another length fails validation until the user edits it.
     */
    private static String postContno;
    private static String postEmail;
    private static String postDescription;
    private static String postotp;
    private static String postTime1;
    private static String postTime2;
    private static String postHolidays;
    /**
     * Amounts and the two dates beside them are plain text; this class never parses or checks
     * them, so the getter returns exactly what the setter got.
     */
    private static String postamount;
    private static String postadddate;
    private static String postenddate;
    private static String postpayid;
    /**
     * The ad that PostCaOfficersActivity and PostClinicActivity renew or deactivate when opened
     * with a "renew" extra, so it must name that ad before such a screen starts.
     */
    private static String postid;
    private static String postcatnum;
    private static String poststate;
    private static String postcity;
    private static String scontactno;
    /**
     * Every field in this hostel block is its own slot even where names nearly match, such as
     * hostelpostmonth and hostelpostmonthac, so each needs its own setter call.
     */
    private static String hostelpostextra;
    private static String hostelpostlimit;
    private static String hostelpostfacilities;
    private static String hostelpoststayfacility;
    private static String hostelpostbed;
    private static String hostelposttable;
    private static String hostelpostwardrobe;
    private static String hostelpostmonth;
    private static String hostelpostsem;
    private static String hostelpostyear;
    private static String hostelpostmonthac;
    private static String hostelpostsemac;
    private static String hostelpostyearac;
    private static String hostelpostbreakfast;
    private static String hostelpostbedsheet;
    private static String hostelpostsheet;
    private static String hostelpostpilow;
    /**
     * PostClinicActivity.form builds its request from its own views, not from these clinic fields,
     * so changing them does not change what that form posts.
     */
    private static String clinicpostgender;
    private static String clinicpostspeciality;
    private static String clinicpostdegree;
    private static String clinicpostclinicno;
    private static String clinicposttimem1;
    private static String clinicposttimem2;
    private static String clinicposttimee1;
    private static String clinicposttimee2;
    private static String clinicpostholidays;
    private static String postBakeryAvail;
    private static String postBakeryHolidays;
    /**
     * Likewise PostCaOfficersActivity.form takes its category and services from its spinner and
     * text field, not from postCAcate or postCAservice.
     */
    private static String postCAservice;
    private static String postCAcate;
    private static String companyproducts;
    private static String companytype;
    private static String companwebsite;
    private static String companyemail;
    /**
     * The tiffin fields are separate from the general post fields with similar names, for example
     * tiffinposttitle and posttitle, so setting one leaves the other as it was.
     */
    private static String tiffinpostroti;
    private static String tiffinpostSalad;
    private static String tiffinpostDalch;
    private static String tiffinpostKadikhi;
    private static String tiffinpostPulav;
    private static String tiffinpostsabji;
    private static String tiffinpostsweet;
    private static String tiffinpostExtra;
    private static String tiffinpostPrice;
    private static String tiffinfullpostroti;
    private static String tiffinfullpostSalad;
    private static String tiffinfullpostDalch;
    private static String tiffinfullpostKadikhi;
    private static String tiffinfullpostPulav;
    private static String tiffinfullpostsabji;
    private static String tiffinfullpostsweet;
    private static String tiffinfullpostExtra;
    private static String tiffinfullpostPrice;
    private static String tiffinposttitle;
    private static String tiffinpostowner;
    private static String tiffinpostarea;
    private static String tiffinpostlocation;
    private static String tiffinpostAddress;
    private static String tiffinpostContno;
    private static String tiffinpostDescription;
    private static String tiffinpostCashpay;
    private static String tiffinpostPostpay;
    private static String tiffinpostAdvpay;
    private static String tiffinpostDeposit;
    private static String tiffinpostavailable;
    private static String tiffinpostorder;
    private static String tiffinpostDelivery;
    private static String tiffinpostVegnon;
    /**
     * rica through man are seventeen independent strings with a getter and a setter each; their
     * setters assign through AppData because each parameter has the field's own name.
     */
    private static String rica;
    private static String rica2;
    private static String threading;
    private static String facial;
    private static String hairSpa;
    private static String straightening;
    private static String body;
    private static String hairtrimming;
    private static String massage;
    private static String mahedi;
    private static String pedicure;
    private static String manicure;
    private static String nails;
    private static String hairCare;
    private static String bleach;
    private static String makeup;
    private static String man;
    private static String tcatid;
    private static String tid;
    /**
     * CheckoutActivity puts this into a Hashtable as "sha", and Hashtable throws
     * NullPointerException for a null value, so setsha must have run before an order is placed;
     * the value sent is whatever is stored when Volley builds the body.
     */
    private static String sha;
    private static String postTradersHolidays;
    private static String postTradersAvail;
    private static String postPlumbersAvail;
    private static String postPlumbersHolidays;
    private static String postMasalabhandarAvail;
    private static String postMasalabhandarHolidays;
    private static String postMasalabhandardescription;
    private static String postTailorAvail;
    private static String postTailorHolidays;
    private static String postMusicbandAvail;
    private static String postMusicbandHolidays;
    private static String postGarmgen;
    private static String postGarmcate;
    /**
     * A single dialog slot for the whole process; whichever screen assigns it last decides which
     * dialog later show or dismiss calls through this field reach.
     */
    public static ProgressDialog progressDialog;

    /**
     * These lists are both public fields and reachable through getters and setters. A setter
     * replaces the whole list, so a reference fetched earlier keeps pointing at the old list and
     * misses later changes. Additions made through the current list are seen by every reader. Each
     * list starts empty and becomes null only if a setter is passed null.
     */
    public static ArrayList<String> getareatitle = new ArrayList<>();
    public static ArrayList<String> getareaid = new ArrayList<>();
    /**
     * getareatitleadd and getareaidadd are used as a pair by position: PostClinicActivity shows
     * the titles and sends the id at the selected index, so the two lists need the same length and
     * order.
     */
    public static ArrayList<String> getareatitleadd = new ArrayList<>();
    public static ArrayList<String> getareaidadd = new ArrayList<>();

    public static String getpostmove() {
        return postmove;
    }

    /**
     * The parameter has the field's name, so the AppData prefix is what makes this assign the
     * field; a bare postmove = postmove would only reassign the parameter.
     */
    public static void setpostmove(String postmove) {
        AppData.postmove = postmove;
    }

    /**
     * Returns the same JSONArray object on every call until setapis replaces it.
     */
    public static JSONArray getapis() {
        return apis;
    }

    public static void setapis(JSONArray apis) {
        AppData.apis = apis;
    }

    /**
     * Stores the point as given; passing null clears it, and getlatLng then returns null.
     */
    public static void setlatLng(LatLng latLng1) {
        latLng = latLng1;
    }

    /**
     * Returns the stored point itself; callers read latitude and longitude from it without any
     * copy or check here.
     */
    public static LatLng getlatLng() {
        return latLng;
    }

    /**
     * The returned value is fixed once during class initialization. Later hope calls do not change
     * it, since gotobe1 is final.
     */
    public static String getGotobe1() {
        // URL_API is initialized from this method, so the two always refer to the same String
        // object.
        return gotobe1;
    }

    /**
     * gotobe2 is private, so this is its only route out of the class; nothing else in the class
     * reads it.
     */
    public static String getGotobe2() {
        return gotobe2;
    }

    public static String gettiffinPosttitle() {
        return tiffinposttitle;
    }

    public static void settiffinPosttitle(String tiffinposttitle1) {
        tiffinposttitle = tiffinposttitle1;
    }

    /**
     * Each tiffin getter and setter pair reads and writes one field, and none of them validates,
     * so blank or null text passes through unchanged.
     */
    public static String gettiffinPostowner() {
        return tiffinpostowner;
    }

    public static void settiffinPostowner(String tiffinpostowner1) {
        tiffinpostowner = tiffinpostowner1;
    }

    public static String gettiffinPostorder() {
        return tiffinpostorder;
    }

    public static void settiffinPostorder(String tiffinpostorder1) {
        tiffinpostorder = tiffinpostorder1;
    }

    public static String gettiffinPostarea() {
        return tiffinpostarea;
    }

    /**
     * tiffinpostarea is separate from postarea, so PostClinicActivity's area prefill never reads
     * it.
     */
    public static void settiffinPostarea(String tiffinpostarea1) {
        tiffinpostarea = tiffinpostarea1;
    }

    public static String gettiffinPostDelivery() {
        return tiffinpostDelivery;
    }

    public static void settiffinPostDelivery(String tiffinpostDelivery1) {
        tiffinpostDelivery = tiffinpostDelivery1;
    }

    /**
     * The getter is spelled getTiffinpostVegnon and the setter settiffinPostVegnon; callers must
     * use each spelling as it stands.
     */
    public static String getTiffinpostVegnon() {
        return tiffinpostVegnon;
    }

    /**
     * Qualified with AppData because the parameter shadows the field of the same name.
     */
    public static void settiffinPostVegnon(String tiffinpostVegnon) {
        AppData.tiffinpostVegnon = tiffinpostVegnon;
    }

    public static String gettiffinPostlocation() {
        return tiffinpostlocation;
    }

    public static void settiffinPostlocation(String tiffinpostlocation1) {
        tiffinpostlocation = tiffinpostlocation1;
    }

    public static String gettiffinPostavailable() {
        return tiffinpostavailable;
    }

    public static void settiffinPostavailable(String tiffinpostavailable1) {
        tiffinpostavailable = tiffinpostavailable1;
    }

    public static String gettiffinPostAddress() {
        return tiffinpostAddress;
    }

    public static void settiffinPostAddress(String tiffinpostAddress1) {
        tiffinpostAddress = tiffinpostAddress1;
    }

    public static String gettiffinPostContno() {
        return tiffinpostContno;
    }

    public static void settiffinPostContno(String tiffinpostContno1) {
        tiffinpostContno = tiffinpostContno1;
    }

    public static String gettiffinPostDescription() {
        return tiffinpostDescription;
    }

    public static void settiffinPostDescription(String tiffinpostDescription1) {
        tiffinpostDescription = tiffinpostDescription1;
    }

    public static String gettiffinPostCashpay() {
        return tiffinpostCashpay;
    }

    public static void settiffinPostCashpay(String tiffinpostCashpay1) {
        tiffinpostCashpay = tiffinpostCashpay1;
    }

    public static String gettiffinPostPostpay() {
        return tiffinpostPostpay;
    }

    public static void settiffinPostPostpay(String tiffinpostPostpay1) {
        tiffinpostPostpay = tiffinpostPostpay1;
    }

    public static String gettiffinPostAdvpay() {
        return tiffinpostAdvpay;
    }

    public static void settiffinPostAdvpay(String tiffinpostAdvpay1) {
        tiffinpostAdvpay = tiffinpostAdvpay1;
    }

    public static String gettiffinPostDeposit() {
        return tiffinpostDeposit;
    }

    public static void settiffinPostDeposit(String tiffinpostDeposit1) {
        tiffinpostDeposit = tiffinpostDeposit1;
    }

    /**
     * Spelled all in lower case, unlike most tiffin accessors, as are its setter and the
     * gettiffinfullpostsabji pair.
     */
    public static String gettiffinpostsabji() {
        return tiffinpostsabji;
    }

    public static void settiffinpostsabji(String tiffinpostsabji1) {
        tiffinpostsabji = tiffinpostsabji1;
    }

    public static String gettiffinPostroti() {
        return tiffinpostroti;
    }

    public static void settiffinPostroti(String tiffinpostroti1) {
        tiffinpostroti = tiffinpostroti1;
    }

    public static String gettiffinPostSalad() {
        return tiffinpostSalad;
    }

    public static void settiffinPostSalad(String tiffinpostSalad1) {
        tiffinpostSalad = tiffinpostSalad1;
    }

    public static String gettiffinPostsweet() {
        return tiffinpostsweet;
    }

    public static void settiffinPostsweet(String tiffinpostsweet1) {
        tiffinpostsweet = tiffinpostsweet1;
    }

    /**
     * The price is stored as text, so "120" and "120.00" are different values here, and no
     * arithmetic is done on either.
     */
    public static String gettiffinPostPrice() {
        return tiffinpostPrice;
    }

    public static void settiffinPostPrice(String tiffinpostPrice1) {
        tiffinpostPrice = tiffinpostPrice1;
    }

    public static String gettiffinPostDalch() {
        return tiffinpostDalch;
    }

    public static void settiffinPostDalch(String tiffinpostDalch1) {
        tiffinpostDalch = tiffinpostDalch1;
    }

    public static String gettiffinPostKadikhi() {
        return tiffinpostKadikhi;
    }

    public static void settiffinPostKadikhi(String tiffinpostKadikhi1) {
        tiffinpostKadikhi = tiffinpostKadikhi1;
    }

    public static String gettiffinPostPulav() {
        return tiffinpostPulav;
    }

    public static void settiffinPostPulav(String tiffinpostPulav1) {
        tiffinpostPulav = tiffinpostPulav1;
    }

    public static String gettiffinPostExtra() {
        return tiffinpostExtra;
    }

    public static void settiffinPostExtra(String tiffinpostExtra1) {
        tiffinpostExtra = tiffinpostExtra1;
    }

    /**
     * The tiffinfull accessors mirror the tiffinpost ones item by item but write their own fields,
     * so a value set for one never appears through the other.
     */
    public static String gettiffinfullpostsabji() {
        return tiffinfullpostsabji;
    }

    public static void settiffinfullpostsabji(String tiffinfullpostsabji1) {
        tiffinfullpostsabji = tiffinfullpostsabji1;
    }

    public static String gettiffinfullPostroti() {
        return tiffinfullpostroti;
    }

    public static void settiffinfullPostroti(String tiffinfullpostroti1) {
        tiffinfullpostroti = tiffinfullpostroti1;
    }

    public static String gettiffinfullPostSalad() {
        return tiffinfullpostSalad;
    }

    public static void settiffinfullPostSalad(String tiffinfullpostSalad1) {
        tiffinfullpostSalad = tiffinfullpostSalad1;
    }

    public static String gettiffinfullPostsweet() {
        return tiffinfullpostsweet;
    }

    public static void settiffinfullPostsweet(String tiffinfullpostsweet1) {
        tiffinfullpostsweet = tiffinfullpostsweet1;
    }

    public static String gettiffinfullPostPrice() {
        return tiffinfullpostPrice;
    }

    public static void settiffinfullPostPrice(String tiffinfullpostPrice1) {
        tiffinfullpostPrice = tiffinfullpostPrice1;
    }

    public static String gettiffinfullPostDalch() {
        return tiffinfullpostDalch;
    }

    public static void settiffinfullPostDalch(String tiffinfullpostDalch1) {
        tiffinfullpostDalch = tiffinfullpostDalch1;
    }

    public static String gettiffinfullPostKadikhi() {
        return tiffinfullpostKadikhi;
    }

    public static void settiffinfullPostKadikhi(String tiffinfullpostKadikhi1) {
        tiffinfullpostKadikhi = tiffinfullpostKadikhi1;
    }

    public static String gettiffinfullPostPulav() {
        return tiffinfullpostPulav;
    }

    public static void settiffinfullPostPulav(String tiffinfullpostPulav1) {
        tiffinfullpostPulav = tiffinfullpostPulav1;
    }

    public static String gettiffinfullPostExtra() {
        return tiffinfullpostExtra;
    }

    public static void settiffinfullPostExtra(String tiffinfullpostExtra1) {
        tiffinfullpostExtra = tiffinfullpostExtra1;
    }

    /**
     * Read by PostClinicActivity only when MainActivity.postview is 1; at any other value that
     * form ignores it.
     */
    public static String getposttitle() {
        return posttitle;
    }

    public static void setposttitle(String posttitle1) {
        posttitle = posttitle1;
    }

    public static String getpostowner() {
        return postowner;
    }

    public static void setpostowner(String postowner1) {
        postowner = postowner1;
    }

    /**
     * PostClinicActivity selects getareatitleadd.indexOf of this value. With a list of [header,
     * "North", "South"] and "South" stored, the spinner moves to 2, and unless the user changes
     * it, form later sends getareaidadd.get(2) as "area".
     */
    public static String getpostarea() {
        return postarea;
    }

    public static void setpostarea(String postarea1) {
        postarea = postarea1;
    }

    /**
     * Null here is what sends PostClinicActivity.submit to the map picker instead of posting.
     */
    public static String getpostlocation() {
        return postlocation;
    }

    public static void setpostlocation(String postlocation1) {
        postlocation = postlocation1;
    }

    public static String getpostAddress() {
        return postAddress;
    }

    public static void setpostAddress(String postAddress1) {
        postAddress = postAddress1;
    }

    public static String getpostContno() {
        return postContno;
    }

    public static void setpostContno(String postContno1) {
        postContno = postContno1;
    }

    /**
     * CheckoutActivity takes its email from an intent extra, not from here.
     */
    public static String getpostEmail() {
        return postEmail;
    }

    public static void setpostEmail(String postEmail1) {
        postEmail = postEmail1;
    }

    public static String getpostotp() {
        return postotp;
    }

    /**
     * Stores whatever is given; nothing here compares it with anything, so any check against it
     * happens in the caller.
     */
    public static void setpostotp(String postotp1) {
        AppData.postotp = postotp1;
    }

    public static String getpostDescription() {
        return postDescription;
    }

    public static void setpostDescription(String postDescription1) {
        postDescription = postDescription1;
    }

    public static String getpostTime1() {
        return postTime1;
    }

    public static void setpostTime1(String postTime11) {
        postTime1 = postTime11;
    }

    public static String getpostTime2() {
        return postTime2;
    }

    public static void setpostTime2(String postTime21) {
        postTime2 = postTime21;
    }

    public static String getpostHolidays() {
        return postHolidays;
    }

    public static void setpostHolidays(String postHolidays1) {
        postHolidays = postHolidays1;
    }

    public static String getpostamount() {
        return postamount;
    }

    public static void setpostamount(String postamount1) {
        postamount = postamount1;
    }

    public static String getpostadddate() {
        return postadddate;
    }

    public static void setpostadddate(String postadddate1) {
        postadddate = postadddate1;
    }

    public static String getpostenddate() {
        return postenddate;
    }

    public static void setpostenddate(String postenddate1) {
        postenddate = postenddate1;
    }

    public static String getpostpayid() {
        return postpayid;
    }

    public static void setpostpayid(String postpayid1) {
        postpayid = postpayid1;
    }

    /**
     * Returned as stored; this class does not check that it names an existing ad.
     */
    public static String getpostid() {
        return postid;
    }

    public static void setpostid(String postid1) {
        postid = postid1;
    }

    /**
     * Held as text, like the category values "7" and "8" that the CA and clinic post forms set for
     * themselves, though those forms do not read this field.
     */
    public static String getpostcatnum() {
        return postcatnum;
    }

    public static void setpostcatnum(String postcatnum1) {
        postcatnum = postcatnum1;
    }

    /**
     * State and city are stored independently; setting a new state does not clear the city.
     */
    public static String getpoststate() {
        return poststate;
    }

    public static void setpoststate(String poststate1) {
        poststate = poststate1;
    }

    public static String getpostcity() {
        return postcity;
    }

    public static void setpostcity(String postcity1) {
        postcity = postcity1;
    }

    /**
     * scontactno is a field apart from postContno, and the two can hold different numbers.
     */
    public static String getscontactno() {
        return scontactno;
    }

    public static void setscontactno(String scontactno1) {
        scontactno = scontactno1;
    }

    /**
     * No copy is made, so code that sorts or clears the returned list changes what every other
     * screen sees.
     */
    public static ArrayList<String> getgetareatitle() {
        return getareatitle;
    }

    /**
     * Passing null makes later readers get null instead of a list, and code that calls size or get
     * on it then throws NullPointerException.
     */
    public static void setgetareatitle(ArrayList<String> getareatitle1) {
        getareatitle = getareatitle1;
    }

    public static ArrayList<String> getgetareaid() {
        return getareaid;
    }

    public static void setgetareaid(ArrayList<String> getareaid1) {
        getareaid = getareaid1;
    }

    /**
     * PostClinicActivity hands this list straight to an ArrayAdapter, which keeps the list it is
     * given as its data, so later edits to the list show in that spinner once the adapter is
     * notified.
     */
    public static ArrayList<String> getgetareatitleadd() {
        return getareatitleadd;
    }

    public static void setgetareatitleadd(ArrayList<String> getareatitleadd1) {
        getareatitleadd = getareatitleadd1;
    }

    /**
     * PostClinicActivity calls get on this list with the spinner position, so a list shorter than
     * the title list throws IndexOutOfBoundsException for the later positions.
     */
    public static ArrayList<String> getgetareaidadd() {
        return getareaidadd;
    }

    /**
     * Replace this together with setgetareatitleadd so the titles and ids stay aligned by index.
     */
    public static void setgetareaidadd(ArrayList<String> getareaidadd1) {
        getareaidadd = getareaidadd1;
    }

    /**
     * Hostel accessors store and return text as it is; none of them trims or checks it.
     */
    public static String gethostelpostextra() {
        return hostelpostextra;
    }

    public static void sethostelpostextra(String hostelpostextra1) {
        hostelpostextra = hostelpostextra1;
    }

    public static String gethostelpostlimit() {
        return hostelpostlimit;
    }

    public static void sethostelpostlimit(String hostelpostlimit1) {
        hostelpostlimit = hostelpostlimit1;
    }

    public static String gethostelpostfacilities() {
        return hostelpostfacilities;
    }

    public static void sethostelpostfacilities(String hostelpostfacilities1) {
        hostelpostfacilities = hostelpostfacilities1;
    }

    public static String gethostelpoststayfacility() {
        return hostelpoststayfacility;
    }

    public static void sethostelpoststayfacility(String hostelpoststayfacility1) {
        hostelpoststayfacility = hostelpoststayfacility1;
    }

    public static String gethostelpostbed() {
        return hostelpostbed;
    }

    public static void sethostelpostbed(String hostelpostbed1) {
        hostelpostbed = hostelpostbed1;
    }

    public static String gethostelposttable() {
        return hostelposttable;
    }

    public static void sethostelposttable(String hostelposttable1) {
        hostelposttable = hostelposttable1;
    }

    public static String gethostelpostwardrobe() {
        return hostelpostwardrobe;
    }

    public static void sethostelpostwardrobe(String hostelpostwardrobe1) {
        hostelpostwardrobe = hostelpostwardrobe1;
    }

    public static String gethostelpostmonth() {
        return hostelpostmonth;
    }

    public static void sethostelpostmonth(String hostelpostmonth1) {
        hostelpostmonth = hostelpostmonth1;
    }

    public static String gethostelpostsem() {
        return hostelpostsem;
    }

    public static void sethostelpostsem(String hostelpostsem1) {
        hostelpostsem = hostelpostsem1;
    }

    public static String gethostelpostyear() {
        return hostelpostyear;
    }

    public static void sethostelpostyear(String hostelpostyear1) {
        hostelpostyear = hostelpostyear1;
    }

    public static String gethostelpostmonthac() {
        return hostelpostmonthac;
    }

    public static void sethostelpostmonthac(String hostelpostmonthac1) {
        hostelpostmonthac = hostelpostmonthac1;
    }

    public static String gethostelpostsemac() {
        return hostelpostsemac;
    }

    public static void sethostelpostsemac(String hostelpostsemac1) {
        hostelpostsemac = hostelpostsemac1;
    }

    public static String gethostelpostyearac() {
        return hostelpostyearac;
    }

    public static void sethostelpostyearac(String hostelpostyearac1) {
        hostelpostyearac = hostelpostyearac1;
    }

    public static String gethostelpostbreakfast() {
        return hostelpostbreakfast;
    }

    public static void sethostelpostbreakfast(String hostelpostbreakfast1) {
        hostelpostbreakfast = hostelpostbreakfast1;
    }

    public static String gethostelpostbedsheet() {
        return hostelpostbedsheet;
    }

    public static void sethostelpostbedsheet(String hostelpostbedsheet1) {
        hostelpostbedsheet = hostelpostbedsheet1;
    }

    public static String gethostelpostsheet() {
        return hostelpostsheet;
    }

    public static void sethostelpostsheet(String hostelpostsheet1) {
        hostelpostsheet = hostelpostsheet1;
    }

    public static String gethostelpostpilow() {
        return hostelpostpilow;
    }

    public static void sethostelpostpilow(String hostelpostpilow1) {
        hostelpostpilow = hostelpostpilow1;
    }

    /**
     * Like the other clinic accessors, this only stores text; PostClinicActivity reads the gender
     * from its checked RadioButton instead.
     */
    public static String getclinicpostgender() {
        return clinicpostgender;
    }

    public static void setclinicpostgender(String clinicpostgender1) {
        clinicpostgender = clinicpostgender1;
    }

    public static String getclinicpostspeciality() {
        return clinicpostspeciality;
    }

    /**
     * PostClinicActivity posts the spinner text minus its first character, so an entry "-Name" is
     * sent as "Name", and it does not use this field.
     */
    public static void setclinicpostspeciality(String clinicpostspeciality1) {
        clinicpostspeciality = clinicpostspeciality1;
    }

    public static String getclinicpostdegree() {
        return clinicpostdegree;
    }

    public static void setclinicpostdegree(String clinicpostdegree1) {
        clinicpostdegree = clinicpostdegree1;
    }

    public static String getclinicpostclinicno() {
        return clinicpostclinicno;
    }

    public static void setclinicpostclinicno(String clinicpostclinicno1) {
        clinicpostclinicno = clinicpostclinicno1;
    }

    /**
     * The four clinic time fields mirror the timem1, timem2, timee1 and timee2 parameters
     * PostClinicActivity sends, but that form reads its own text fields instead.
     */
    public static String getclinicposttimem1() {
        return clinicposttimem1;
    }

    public static void setclinicposttimem1(String clinicposttimem11) {
        clinicposttimem1 = clinicposttimem11;
    }

    public static String getclinicposttimem2() {
        return clinicposttimem2;
    }

    public static void setclinicposttimem2(String clinicposttimem21) {
        clinicposttimem2 = clinicposttimem21;
    }

    public static String getclinicposttimee1() {
        return clinicposttimee1;
    }

    public static void setclinicposttimee1(String clinicposttimee11) {
        clinicposttimee1 = clinicposttimee11;
    }

    public static String getclinicposttimee2() {
        return clinicposttimee2;
    }

    public static void setclinicposttimee2(String clinicposttimee21) {
        clinicposttimee2 = clinicposttimee21;
    }

    public static String getclinicpostholidays() {
        return clinicpostholidays;
    }

    public static void setclinicpostholidays(String clinicpostholidays1) {
        clinicpostholidays = clinicpostholidays1;
    }

    /**
     * postBakeryAvail and postBakeryHolidays are set independently; neither setter touches the
     * other or the general postTime and postHolidays fields.
     */
    public static String getpostBakeryAvail() {
        return postBakeryAvail;
    }

    public static void setpostBakeryAvail(String postBakeryAvail1) {
        postBakeryAvail = postBakeryAvail1;
    }

    public static String getpostBakeryHolidays() {
        return postBakeryHolidays;
    }

    public static void setpostBakeryHolidays(String postBakeryHolidays1) {
        postBakeryHolidays = postBakeryHolidays1;
    }

    public static String getpostCAservice() {
        return postCAservice;
    }

    public static void setpostCAservice(String postCAservice1) {
        postCAservice = postCAservice1;
    }

    public static String getpostCAcate() {
        return postCAcate;
    }

    public static void setpostCAcate(String postCAcate1) {
        postCAcate = postCAcate1;
    }

    /**
     * The four company fields are independent text slots with no format checks, so an email or
     * website is stored exactly as given.
     */
    public static String getCompanyproducts() {
        return companyproducts;
    }

    public static void setCompanyproducts(String companyproducts1) {
        companyproducts = companyproducts1;
    }

    public static String getCompanytype() {
        return companytype;
    }

    public static void setCompanytype(String companytype1) {
        companytype = companytype1;
    }

    /**
     * The getter keeps the field's spelling, companwebsite, without a y.
     */
    public static String getCompanwebsite() {
        return companwebsite;
    }

    public static void setCompanwebsite(String companwebsite1) {
        companwebsite = companwebsite1;
    }

    public static String getCompanyemail() {
        return companyemail;
    }

    public static void setCompanyemail(String companyemail1) {
        companyemail = companyemail1;
    }

    // Decrypts value with W.openit; on failure the previous result is returned.
    public static String hope(String key, String value) {
        // Only GeneralSecurityException is caught. Any other exception from W.openit propagates.
        // If that happens inside the initializers of gotobe1 or gotobe2, class initialization of C
        // fails: the first access throws ExceptionInInitializerError, and every later access in
        // the same process throws NoClassDefFoundError.
        try {
            // ithub is assigned only when this call returns normally. After a
            // GeneralSecurityException the method returns whatever the last successful hope call
            // in the process left there, or null if none has succeeded yet.
            ithub = W.openit(key, value);
        } catch (GeneralSecurityException ignored) {
        }

        // hope is public, so a successful call from any class replaces ithub, and with it what the
        // next failing call anywhere returns.
        return ithub;
    }

    public static String getThreading() {
        return threading;
    }

    public static void setThreading(String threading) {
        AppData.threading = threading;
    }

    public static String getRica() {
        return rica;
    }

    public static void setRica(String rica) {
        AppData.rica = rica;
    }

    public static String getRica2() {
        return rica2;
    }

    public static void setRica2(String rica2) {
        AppData.rica2 = rica2;
    }

    public static String getFacial() {
        return facial;
    }

    public static void setFacial(String facial) {
        AppData.facial = facial;
    }

    public static String getHairSpa() {
        return hairSpa;
    }

    public static void setHairSpa(String hairSpa) {
        AppData.hairSpa = hairSpa;
    }

    public static String getStraightening() {
        return straightening;
    }

    public static void setStraightening(String straightening) {
        AppData.straightening = straightening;
    }

    public static String getHairtrimming() {
        return hairtrimming;
    }

    public static void setHairtrimming(String hairtrimming) {
        AppData.hairtrimming = hairtrimming;
    }

    public static String getMassage() {
        return massage;
    }

    public static void setMassage(String massage) {
        AppData.massage = massage;
    }

    public static String getMahedi() {
        return mahedi;
    }

    public static void setMahedi(String mahedi) {
        AppData.mahedi = mahedi;
    }

    public static String getPedicure() {
        return pedicure;
    }

    public static void setPedicure(String pedicure) {
        AppData.pedicure = pedicure;
    }

    public static String getManicure() {
        return manicure;
    }

    public static void setManicure(String manicure) {
        AppData.manicure = manicure;
    }

    public static String getNails() {
        return nails;
    }

    public static void setNails(String nails) {
        AppData.nails = nails;
    }

    public static String getBody() {
        return body;
    }

    public static void setBody(String body) {
        AppData.body = body;
    }

    public static String getHairCare() {
        return hairCare;
    }

    public static void setHairCare(String hairCare) {
        AppData.hairCare = hairCare;
    }

    public static String getBleach() {
        return bleach;
    }

    public static void setBleach(String bleach) {
        AppData.bleach = bleach;
    }

    public static String getMakeup() {
        return makeup;
    }

    public static void setMakeup(String makeup) {
        AppData.makeup = makeup;
    }

    public static String getMan() {
        return man;
    }

    public static void setMan(String man) {
        AppData.man = man;
    }

    /**
     * Traders, plumbers, Masalabhandar, tailor and music band each have their own avail and
     * holidays pair below; none shares storage with the others or with postTime1 and postHolidays.
     */
    public static String getpostTradersAvail() {
        return postTradersAvail;
    }

    public static void setpostTradersAvail(String postTradersAvail1) {
        postTradersAvail = postTradersAvail1;
    }

    public static String getpostTradersHolidays() {
        return postTradersHolidays;
    }

    public static void setpostTradersHolidays(String postTradersHolidays1) {
        postTradersHolidays = postTradersHolidays1;
    }

    public static String getsha() {
        return sha;
    }

    /**
     * Any later call replaces the value for every screen at once, including an order request whose
     * parameters Volley has not built yet.
     */
    public static void setsha(String sha1) {
        sha = sha1;
    }

    /**
     * tcatid and tid are separate fields; setting one leaves the other unchanged.
     */
    public static String gettcatid() {
        return tcatid;
    }

    public static void settcatid(String tcatid1) {
        tcatid = tcatid1;
    }

    public static String gettid() {
        return tid;
    }

    public static void settid(String tid1) {
        tid = tid1;
    }

    public static String getpostPlumbersAvail() {
        return postPlumbersAvail;
    }

    public static void setpostPlumbersAvail(String postPlumbersAvail1) {
        postPlumbersAvail = postPlumbersAvail1;
    }

    public static String getpostPlumbersHolidays() {
        return postPlumbersHolidays;
    }

    public static void setpostPlumbersHolidays(String postPlumbersHolidays1) {
        postPlumbersHolidays = postPlumbersHolidays1;
    }

    public static String getpostMasalabhandarAvail() {
        return postMasalabhandarAvail;
    }

    public static void setpostMasalabhandarAvail(String postMasalabhandarAvail1) {
        postMasalabhandarAvail = postMasalabhandarAvail1;
    }

    public static String getpostMasalabhandarHolidays() {
        return postMasalabhandarHolidays;
    }

    public static void setpostMasalabhandarHolidays(String postMasalabhandarHolidays1) {
        postMasalabhandarHolidays = postMasalabhandarHolidays1;
    }

    /**
     * Capitalized as getPost, like its setter, unlike the getpost spelling of the Masalabhandar
     * avail and holidays getters.
     */
    public static String getPostMasalabhandardescription() {
        return postMasalabhandardescription;
    }

    public static void setPostMasalabhandardescription(String postMasalabhandardescription1) {
        postMasalabhandardescription = postMasalabhandardescription1;
    }

    public static String getpostTailorAvail() {
        return postTailorAvail;
    }

    /**
     * The setter is setPostTailorAvail with a capital P, while the getter is getpostTailorAvail;
     * the holidays pair uses lower case for both.
     */
    public static void setPostTailorAvail(String postTailorAvail1) {
        postTailorAvail = postTailorAvail1;
    }

    public static String getpostTailorHolidays() {
        return postTailorHolidays;
    }

    public static void setpostTailorHolidays(String postTailorHolidays1) {
        postTailorHolidays = postTailorHolidays1;
    }

    public static String getpostMusicbandAvail() {
        return postMusicbandAvail;
    }

    /**
     * Same mixed case as the tailor pair: setPostMusicbandAvail against getpostMusicbandAvail.
     */
    public static void setPostMusicbandAvail(String postMusicbandAvail1) {
        postMusicbandAvail = postMusicbandAvail1;
    }

    public static String getpostMusicbandHolidays() {
        return postMusicbandHolidays;
    }

    public static void setpostMusicbandHolidays(String postMusicbandHolidays1) {
        postMusicbandHolidays = postMusicbandHolidays1;
    }

    public static String getpostGarmgen() {
        return postGarmgen;
    }

    public static void setpostGarmgen(String postGarmgen1) {
        postGarmgen = postGarmgen1;
    }

    public static String getpostGarmcate() {
        return postGarmcate;
    }

    /**
     * Like every setter here, this one simply overwrites, so a value that was never set cannot be
     * told apart from one set to null.
     */
    public static void setpostGarmcate(String postGarmcate1) {
        postGarmcate = postGarmcate1;
    }
}
