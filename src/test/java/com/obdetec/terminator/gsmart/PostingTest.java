package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fxn.pix.Pix;
import com.obdetec.terminator.gsmart.FC.PostFoodDetailsActivity;
import com.obdetec.terminator.gsmart.adapter.PostBakeryActivity;
import com.obdetec.terminator.gsmart.ads.PostDairyActivity;
import com.obdetec.terminator.gsmart.astrology.PostAstroActivity;
import com.obdetec.terminator.gsmart.beauty.PostBeautyActivity;
import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.AppData;
import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.common.MainForm;
import com.obdetec.terminator.gsmart.common.MapsActivity;
import com.obdetec.terminator.gsmart.common.PostPrimeActivity;
import com.obdetec.terminator.gsmart.electric.PostElectricalShopActivity;
import com.obdetec.terminator.gsmart.event.EventPostActivity;
import com.obdetec.terminator.gsmart.florist.PostFloristActivity;
import com.obdetec.terminator.gsmart.giftshop.PostGiftshopActivity;
import com.obdetec.terminator.gsmart.hostel.PostHostelActivity;
import com.obdetec.terminator.gsmart.laptop.PostLaptopActivity;
import com.obdetec.terminator.gsmart.matrimonial.MatrimonialPostActivity;
import com.obdetec.terminator.gsmart.payment.PaymentActivity;
import com.obdetec.terminator.gsmart.tailor.PostTailorActivity;
import com.obdetec.terminator.gsmart.traincom.PostTrainingCom;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The posting ring: a free ad posted through the Add an ad grid, MainForm and the category's form
 * (which asks for its image first) shows in the category's list and in My Ads; the gift shop form
 * takes the cropped image; a new beauty parlour post ends in its thank-you; an Event and a
 * Matrimonial Ad posted straight from the grid reach the stand-in; My Ads renews the expired ad and
 * deactivates an active one, and its Edit and Renew opens MainForm on the ad's area; MainForm
 * refuses an empty title and offers the areas it fetches; an astrology post is made with extra
 * images picked again, and its failure closes the progress dialog; a paid post stops at
 * the billing stand-in's failure, and is made on a successful payment answer that the test hands
 * the payment screen. The bakery form takes a second, smaller pick of extra images; a second florist
 * post does not send the first one's extra images. A beauty post's
 * thank-you shows over its open form; the book stores' My Ads skips an entry that lacks a key.
 */
public class PostingTest extends AppTestBase {

    /** Opens Add an ad (postview 0) or My Ads (postview 1) and taps the category in its grid. */
    private void pickCategory(int postview, String name) throws Exception {
        login();
        launch();
        MainActivity.postview = postview;
        View grid = show(1).getView();
        JSONArray names = new JSONArray(postview == 0 ? call("0", "1") : call("0", "17", "email", EMAIL));
        int position = -1;
        for (int i = 0; i < names.length(); i++) {
            if (names.getJSONObject(i).getString("name").equals(name)) position = i;
        }
        tapRow(rows(() -> grid, names.length()), position);
    }

    private void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(300);
        tap(list, position);
    }

    /** Gives a post form its main image the way the cropper stand-in answers. */
    private void pickImage(Activity form, int button) throws Exception {
        form.findViewById(button).performClick();
        Intent crop = shadowOf(form).getNextStartedActivity();
        File jpg = new File(form.getCacheDir(), "post.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(80, 53, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_uri", Uri.fromFile(jpg)));
        idle(300);
    }

    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** MainForm, opened by the grid, filled with a picked location and area and the given title. */
    private MainForm mainForm(String title) {
        MainForm form = next(MainForm.class);
        AppData.setpostlocation("23.0225,72.5714"); // the map picker's answer (no map under Robolectric)
        text(form, R.id.posttitle, title);
        text(form, R.id.postowner, "Test User");
        text(form, R.id.Address, "12 Ring Road, Navrangpura");
        text(form, R.id.Contact, "9876543210");
        waitFor(() -> AppData.getgetareatitleadd().size() > 1);
        ((Spinner) form.findViewById(R.id.area1)).setSelection(1);
        return form;
    }

    /** Waits until My Ads lists n ads; returns its list. */
    private RecyclerView myAdsRows(Activity myAds, int n) {
        return rows(() -> myAds.findViewById(R.id.my_ads_fragment), n);
    }

    /** Presses a button of the dialog shown last. */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle(300);
    }

    /** MainForm refuses an empty title; with one, the free ad is posted. */
    @Test
    public void freeAdPostedThroughMainFormShowsInListAndMyAds() throws Exception {
        pickCategory(0, "Bakery");
        MainForm form = mainForm("");
        form.findViewById(R.id.Submit1).performClick();
        idle();
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("Enter Title", ((EditText) form.findViewById(R.id.posttitle)).getError().toString());
        text(form, R.id.posttitle, "Ring Road Bakery");
        form.findViewById(R.id.Submit1).performClick();

        PostBakeryActivity bakery = next(PostBakeryActivity.class);
        ((CheckBox) bakery.findViewById(R.id.Cake)).setChecked(true);
        text(bakery, R.id.bakeryholidays, "Sunday");
        text(bakery, R.id.bakeryDescription, "Fresh cakes and breads every day");
        text(bakery, R.id.cmtime, "08:00");
        text(bakery, R.id.cetime, "21:00");
        bakery.findViewById(R.id.bakerySubmit).performClick();
        assertEquals(context().getString(R.string.chimg), lastToast());
        pickImage(bakery, R.id.bakeryImageupload);
        bakery.findViewById(R.id.bakerySubmit).performClick();
        waitFor(() -> call("17", "2", "email", EMAIL).contains("Ring Road Bakery"));

        show(6);
        assertTrue(boundTexts(listRows(3)).contains("Ring Road Bakery"));
        AppData.setpostmove("Bakery");
        Activity myAds = Robolectric.buildActivity(PostPrimeActivity.class).setup().get();
        assertTrue(boundTexts(myAdsRows(myAds, 3)).contains("Ring Road Bakery"));
    }

    /** MainForm opened before the city's areas have come fetches them and offers them in its spinner. */
    @Test
    public void mainFormOffersTheAreasItFetches() throws Exception {
        pickCategory(0, "Bakery");
        context().getSharedPreferences("SC", Context.MODE_PRIVATE).edit().putString("cityid", "1").commit(); // the chosen city
        AppData.getgetareatitleadd().clear();
        AppData.getgetareaidadd().clear();
        MainForm form = next(MainForm.class);
        waitFor(() -> AppData.getgetareatitleadd().size() > 1);
        idle();
        assertEquals(AppData.getgetareatitleadd().size(), ((Spinner) form.findViewById(R.id.area1)).getCount());
    }

    /** The gift shop form reads the cropper's answer under request code 203: with its image, the ad is posted. */
    @Test
    public void giftShopPostTakesTheCroppedImage() throws Exception {
        pickCategory(0, "Gift Shops");
        mainForm("Ring Road Gifts").findViewById(R.id.Submit1).performClick();
        PostGiftshopActivity gift = next(PostGiftshopActivity.class);
        text(gift, R.id.giftHoliday, "Sunday");
        text(gift, R.id.giftDiscription, "Gifts for every occasion");
        text(gift, R.id.cmtime15, "09:00");
        text(gift, R.id.cetime16, "21:00");
        pickImage(gift, R.id.giftImageupload);
        gift.findViewById(R.id.giftSubmit).performClick();
        waitFor(() -> call("19", "2", "email", EMAIL).contains("Ring Road Gifts"));
    }

    /** A new beauty parlour post takes its id from the stand-in's answer and ends in the form's thank-you. */
    @Test
    public void beautyPostEndsInTheThankYou() throws Exception {
        PostBeautyActivity beauty = beautyForm();
        beauty.findViewById(R.id.btnBeauty).performClick();
        String thanks = context().getString(R.string.thnknote31);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), thanks));
    }

    /** A free beauty post's renew ends in its thank-you over the still open form, whose Okay closes it. */
    @Test
    public void beautyPostThankYouShowsOverTheOpenForm() throws Exception {
        PostBeautyActivity beauty = beautyForm();
        beauty.findViewById(R.id.btnBeauty).performClick();
        String thanks = context().getString(R.string.thnknote31);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), thanks));
        assertFalse(beauty.isFinishing());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(beauty.isFinishing());
    }

    /** A paid beauty post, made before its payment, is renewed with it once paid and ends in the thank-you. */
    @Test
    public void paidBeautyPostIsRenewedWithItsPayment() throws Exception {
        PostBeautyActivity beauty = beautyForm();
        ReflectionHelpers.setStaticField(MainActivity.class, "cattype", "1");
        beauty.findViewById(R.id.btnBeauty).performClick();
        waitFor(beauty::isFinishing);
        PaymentActivity payment = next(PaymentActivity.class);
        waitFor(() -> payment.findViewById(R.id.pay8type).getVisibility() == View.VISIBLE);
        ((RadioGroup) payment.findViewById(R.id.payplantype)).check(R.id.pay8type);
        text(payment, R.id.num, "9876543210");
        pay(payment, true);
        next(PostBeautyActivity.class);
        String thanks = context().getString(R.string.thnknote31);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), thanks));
    }

    /** The beauty parlour form, after MainForm, filled with a main image. */
    private PostBeautyActivity beautyForm() throws Exception {
        pickCategory(0, "Beauty Parlour");
        mainForm("Ring Road Parlour").findViewById(R.id.Submit1).performClick();
        PostBeautyActivity beauty = next(PostBeautyActivity.class);
        text(beauty, R.id.beautyHoliday, "Tuesday");
        text(beauty, R.id.beautyDiscription, "Facials, threading and bridal makeup");
        text(beauty, R.id.beautyTime1, "10:00");
        text(beauty, R.id.beautyTime2, "20:00");
        pickImage(beauty, R.id.beautyImageupload);
        return beauty;
    }

    /** My Ads of the book stores, answered with an entry that lacks its flag before a whole one: the whole one is listed and tapped. */
    @Test
    public void bookstoreMyAdsSkipsAnEntryThatLacksAKey() throws Exception {
        login();
        launch();
        JSONObject broken = new JSONObject(), whole = new JSONObject();
        for (String k : new String[]{"name", "image", "cate", "type", "service", "contactno", "area", "timem1", "timem2",
                "holidays", "address", "description", "location", "uploader", "dateend", "flag", "id", "rate", "totalr"}) {
            broken.put(k, "broken " + k);
            whole.put(k, k.startsWith("rate") || k.startsWith("total") ? "0" : "whole " + k);
        }
        broken.remove("flag");
        String mine = new JSONArray().put(broken).put(whole).toString();
        HttpServer server = serve(path -> path.equals("/api/5/2") ? mine : "[]");
        try {
            AppData.setpostmove("Library/Book Store");
            Activity myAds = Robolectric.buildActivity(PostPrimeActivity.class).setup().get();
            tapRow(myAdsRows(myAds, 1), 0);
            assertEquals("whole id", AppData.getpostid());
        } finally {
            server.stop(0);
        }
    }

    /** A hostel of My Ads whose title has a comma, tapped: renew and edit take the title with its comma. */
    @Test
    public void hostelMyAdsKeepsTheCommaOfATappedTitle() {
        login();
        launch();
        call("2", "3", "email", EMAIL, "title", "Green,Park Hostel", "state_id", "1", "city_id", "1", "area", "1");
        AppData.setpostmove("Hostel");
        Activity myAds = Robolectric.buildActivity(PostPrimeActivity.class).setup().get();
        tapRow(myAdsRows(myAds, 3), 0); // newest first
        assertEquals("Green,Park Hostel", AppData.getposttitle());
    }

    /** Hands the form n extra images through its button, the picker and the cropper stand-ins, cropping the first k. */
    private void extraImages(Activity form, int button, int n, int k) throws Exception {
        form.findViewById(button).performClick();
        Intent pix = shadowOf(form).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File jpg = new File(form.getCacheDir(), "extra" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(jpg)) {
                Bitmap.createBitmap(40, 53, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(jpg.getPath());
        }
        shadowOf(form).receiveResult(pix, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, paths));
        for (int i = 0; i < n; i++) {
            Intent crop = shadowOf(form).getNextStartedActivity();
            if (i < k) {
                shadowOf(form).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_uri", Uri.fromFile(new File(paths.get(i)))));
            }
        }
        idle(300);
    }

    /** Five extra images cropped, then a second pick of two: the bakery form takes the new crops. */
    @Test
    public void bakeryFormTakesASecondPickOfExtraImages() throws Exception {
        login();
        launch();
        PostBakeryActivity bakery = Robolectric.buildActivity(PostBakeryActivity.class).setup().get();
        extraImages(bakery, R.id.bakeryImageupload2, 5, 5);
        extraImages(bakery, R.id.bakeryImageupload2, 2, 1);
        assertEquals("2 Images are Selected", ShadowToast.getTextOfLatestToast());
    }

    /** A florist form with its times, description and main image filled in. */
    private PostFloristActivity floristForm(PostFloristActivity florist) throws Exception {
        text(florist, R.id.cmtime83, "09:00");
        text(florist, R.id.cetime84, "20:00");
        text(florist, R.id.Discription, "Bouquets and wedding flowers");
        pickImage(florist, R.id.Imageupload);
        return florist;
    }

    /** A florist post with two extra images, then a second one without: the second has only its main image. */
    @Test
    public void floristSecondPostSendsNoExtrasOfTheFirst() throws Exception {
        pickCategory(0, "Florists");
        mainForm("Ring Road Florists").findViewById(R.id.Submit1).performClick();
        PostFloristActivity first = floristForm(next(PostFloristActivity.class));
        extraImages(first, R.id.floristImageupload2, 2, 2);
        first.findViewById(R.id.flowersubmit).performClick();
        waitFor(() -> call("15", "2", "email", EMAIL).contains("Ring Road Florists"));
        AppData.setposttitle("Lake Road Florists");
        PostFloristActivity second = floristForm(Robolectric.buildActivity(PostFloristActivity.class).setup().get());
        second.findViewById(R.id.flowersubmit).performClick();
        waitFor(() -> call("15", "2", "email", EMAIL).contains("Lake Road Florists"));
        JSONArray mine = new JSONArray(call("15", "2", "email", EMAIL));
        String id = null;
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).getString("name").equals("Lake Road Florists")) id = mine.getJSONObject(i).getString("id");
        }
        assertEquals(1, new JSONArray(call("0", "12", "catid", "15", "id", id)).length());
    }

    /** An electric shop posted with two extra images, then another from a fresh form without any: it sends only its main image. */
    @Test
    public void electricShopFreshFormSendsNoExtraImagesOfAnEarlierPost() throws Exception {
        pickCategory(0, "Electric Equipments");
        mainForm("Ring Road Electric").findViewById(R.id.Submit1).performClick();
        Activity shop = next(PostElectricalShopActivity.class);
        for (int post = 0; post < 2; post++) {
            text(shop, R.id.cmtime82, "09:00");
            text(shop, R.id.cetime83, "20:00");
            text(shop, R.id.Discription, "Wires, switches and repairs");
            pickImage(shop, R.id.Imageupload);
            if (post == 0) {
                extraImages(shop, R.id.eleshopImageupload2, 2, 2);
            }
            int stored = call("13", "2", "email", EMAIL).split("Ring Road Electric", -1).length;
            shop.findViewById(R.id.Submit).performClick();
            waitFor(() -> call("13", "2", "email", EMAIL).split("Ring Road Electric", -1).length > stored);
            shop = Robolectric.buildActivity(PostElectricalShopActivity.class).setup().get();
        }
        JSONArray ads = ReflectionHelpers.callInstanceMethod(backend, "adsOf", ReflectionHelpers.ClassParameter.from(String.class, "13"));
        assertEquals(1, ads.getJSONObject(ads.length() - 1).getJSONArray("moreimages").length());
    }

    /** An IT training company posted with two extra images: the stand-in stores both. */
    @Test
    public void trainingCompanyPostSendsItsExtraImages() throws Exception {
        pickCategory(0, "IT Training Companies");
        mainForm("Ring Road Training").findViewById(R.id.Submit1).performClick();
        PostTrainingCom training = next(PostTrainingCom.class);
        text(training, R.id.cmtime56, "09:00");
        text(training, R.id.cetime57, "20:00");
        text(training, R.id.Discription, "Java and Android courses");
        pickImage(training, R.id.Imageupload);
        extraImages(training, R.id.Imageupload2, 2, 2);
        training.findViewById(R.id.Submit).performClick();
        waitFor(() -> call("23", "2", "email", EMAIL).contains("Ring Road Training"));
        JSONArray ads = ReflectionHelpers.callInstanceMethod(backend, "adsOf", ReflectionHelpers.ClassParameter.from(String.class, "23"));
        assertEquals(2, ads.getJSONObject(ads.length() - 1).getJSONArray("moreimages").length());
    }

    /** A prime property filled in without a "posted by" choice: the form asks for the options and goes no further. */
    @Test
    public void primePostWithoutAPostedByChoiceAsksForTheOptions() throws Exception {
        login();
        launch();
        AppData.setpostlocation("23.0225,72.5714");
        waitFor(() -> AppData.getgetareatitleadd().size() > 1);
        Activity prime = Robolectric.buildActivity(com.obdetec.terminator.gsmart.adapters.PostPrimeActivity.class).setup().get();
        text(prime, R.id.commercialBuiltup, "1200");
        text(prime, R.id.commercialPrice, "5000");
        text(prime, R.id.commercialContact, "9876543210");
        text(prime, R.id.commercialAddress, "12 Ring Road, Navrangpura");
        text(prime, R.id.commercialDescription, "A corner shop on the main road");
        text(prime, R.id.commercialPublishdate, "18-12-2026");
        ((Spinner) prime.findViewById(R.id.spPrime)).setSelection(1);
        ((Spinner) prime.findViewById(R.id.commercialArea)).setSelection(1);
        pickImage(prime, R.id.commercialImageupload);
        prime.findViewById(R.id.commercialSubmit).performClick();
        idle();
        assertEquals("Please Select All Appropriate Options.", lastToast());
        assertNull(shadowOf(prime).getNextStartedActivity());
    }

    @Test
    public void myAdsRenewsTheExpiredAdAndDeactivatesAnActiveOne() throws Exception {
        pickCategory(1, "Bakery");
        PostPrimeActivity myAds = next(PostPrimeActivity.class);
        RecyclerView rows = myAdsRows(myAds, 2);

        tapRow(rows, 0); // newest first: 1703, expired
        answer(DialogInterface.BUTTON_POSITIVE);
        next(PostBakeryActivity.class);
        waitFor(() -> call("17", "1").contains("Old Town Bakery"));

        tapRow(rows, 1); // 1701, active
        answer(DialogInterface.BUTTON_NEUTRAL);
        answer(DialogInterface.BUTTON_POSITIVE);
        next(PostBakeryActivity.class);
        waitFor(() -> !call("17", "1").contains("Sunrise Bakery"));
    }

    /** An expired tailor ad edited from My Ads and renewed (as the payment screen ends it): it takes the typed holidays. */
    @Test
    public void tailorEditAndRenewSendsTheTypedHolidays() throws Exception {
        pickCategory(1, "Tailors");
        PostPrimeActivity myAds = next(PostPrimeActivity.class);
        tapRow(myAdsRows(myAds, 2), 0); // newest first: 6403, expired
        answer(DialogInterface.BUTTON_NEGATIVE);
        mainForm("Old Town Tailors").findViewById(R.id.Submit1).performClick();
        PostTailorActivity tailor = next(PostTailorActivity.class);
        text(tailor, R.id.tailorHolidays, "Monday");
        text(tailor, R.id.tailorDescription, "Suits and blouses stitched to measure");
        text(tailor, R.id.tailorTime1, "09:00");
        text(tailor, R.id.tailorTime2, "20:00");
        tailor.findViewById(R.id.tailorSubmit).performClick(); // no image yet: the form is read and the image asked for
        pickImage(tailor, R.id.tailorImageupload);
        PostTailorActivity.getPostTailor().tailorrenewedit(); // what the payment screen calls for a paid edit and renew
        waitFor(() -> call("64", "7", "ad_id", "6403").contains("Monday"));
    }

    /** The expired bakery ad's Edit and Renew opens MainForm on the ad's area, so it is sent on without a new pick. */
    @Test
    public void bakeryEditAndRenewKeepsTheAdsArea() throws Exception {
        pickCategory(1, "Bakery");
        PostPrimeActivity myAds = next(PostPrimeActivity.class);
        RecyclerView rows = myAdsRows(myAds, 2);
        waitFor(() -> AppData.getgetareatitleadd().size() > 1);
        tapRow(rows, 0); // newest first: 1703, expired, in Maninagar
        answer(DialogInterface.BUTTON_NEGATIVE);
        MainForm form = next(MainForm.class);
        assertEquals("Maninagar", ((Spinner) form.findViewById(R.id.area1)).getSelectedItem());
        form.findViewById(R.id.Submit1).performClick();
        next(PostBakeryActivity.class);
        assertEquals("3", AppData.getpostarea());
    }

    /** A My Ads row tapped while the list waits for its next layout opens nothing; tapped again, it opens. */
    @Test
    public void myAdsTapBeforeTheListIsLaidOutAgainIsIgnored() throws Exception {
        pickCategory(1, "Bakery");
        PostPrimeActivity myAds = next(PostPrimeActivity.class);
        RecyclerView rows = myAdsRows(myAds, 2);
        Dialog before = ShadowDialog.getLatestDialog();
        rows.getAdapter().notifyDataSetChanged();
        tap(rows, 0);
        assertEquals(before, ShadowDialog.getLatestDialog());
        tap(rows, 0);
        assertNotEquals(before, ShadowDialog.getLatestDialog());
    }

    /** A prime property's renew fails (no network): its progress dialog goes away with the failure. */
    @Test
    public void primeRenewThatFailsDismissesItsProgress() {
        launch();
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:1").commit();
        Intent renew = new Intent(context(), com.obdetec.terminator.gsmart.adapters.PostPrimeActivity.class).putExtra("renew", "renew");
        Robolectric.buildActivity(com.obdetec.terminator.gsmart.adapters.PostPrimeActivity.class, renew).setup();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        waitFor(() -> !progress.isShowing());
    }

    /** A laptop renewal whose answer, a server error, comes after the screen was paused: the failure shows and the app stays up. */
    @Test
    public void laptopRenewFailingAfterThePauseShowsTheFailure() throws Exception {
        launch();
        AppData.setpostid("2801");
        AppData.setpoststate("1");
        AppData.setpostcity("1");
        AppData.setpostamount("100");
        AppData.setpostadddate("01-01-2025 12:00:00 PM");
        AppData.setpostenddate("01-01-2026 12:00:00 PM");
        AppData.setpostpayid("pay_1");
        try (ServerSocket slow = new ServerSocket(0)) {
            context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                    .putString("api_url", "http://127.0.0.1:" + slow.getLocalPort()).commit();
            Intent renew = new Intent(context(), PostLaptopActivity.class).putExtra("renew", "renew");
            Robolectric.buildActivity(PostLaptopActivity.class, renew).setup().pause();
            try (Socket renewal = slow.accept()) {
                renewal.getOutputStream().write("HTTP/1.1 500 Server Error\r\nContent-Length: 0\r\n\r\n".getBytes());
            }
            waitFor(() -> String.valueOf(lastToast()).contains("Error"));
        }
    }

    /** My Ads renews the expired food court; the form's progress dialog closes when the answer comes. */
    @Test
    public void myAdsFoodCourtRenewClosesItsProgress() throws Exception {
        pickCategory(1, "Food Court");
        PostPrimeActivity myAds = next(PostPrimeActivity.class);
        tapRow(myAdsRows(myAds, 2), 0); // newest first: 3803, expired
        answer(DialogInterface.BUTTON_POSITIVE);
        next(PostFoodDetailsActivity.class);
        waitFor(() -> call("38", "1").contains("Old Town Food Court"));
        waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** My Ads renews the expired dairy ad: the dairy form's progress dialog closes when the renewal is answered. */
    @Test
    public void dairyRenewFromMyAdsClosesItsProgressDialog() throws Exception {
        pickCategory(1, "Dairy");
        PostPrimeActivity myAds = next(PostPrimeActivity.class);
        tapRow(myAdsRows(myAds, 2), 0); // newest first: 1003, expired
        answer(DialogInterface.BUTTON_POSITIVE);
        next(PostDairyActivity.class);
        waitFor(() -> call("10", "1").contains("Old Town Dairy"));
        idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    /** The Event form's colour button opens its picker; posted with no colour picked, the Event reaches the stand-in. */
    @Test
    public void eventPostedWithoutColoursIsStored() throws Exception {
        pickCategory(0, "Events");
        EventPostActivity event = next(EventPostActivity.class);
        event.findViewById(R.id.eventColtext).performClick();
        ShadowDialog.getLatestDialog().cancel();
        AppData.setpostlocation("23.0225,72.5714");
        text(event, R.id.eventName, "Ring Road Fair");
        text(event, R.id.eventNumber, "9876543210");
        text(event, R.id.eventOrganizer, "Test User");
        text(event, R.id.eventPartner, "City Club");
        text(event, R.id.eventDescription, "Food stalls, music and games");
        text(event, R.id.eventAddress, "12 Ring Road, Navrangpura");
        text(event, R.id.eventdate1, "2030/6/1");
        text(event, R.id.eventdate2, "2030/6/2");
        text(event, R.id.time1, "10:00");
        text(event, R.id.time2, "22:00");
        ((Spinner) event.findViewById(R.id.area1)).setSelection(1);
        pickImage(event, R.id.eventImageupload);
        event.findViewById(R.id.eventSubmit).performClick();
        waitFor(() -> call("68", "2", "email", EMAIL).contains("Ring Road Fair"));
    }

    /**
     * A Matrimonial Ad straight from the grid: its location button opens the map; posted, the ad carries the typed
     * contact, and its row in My Ads opens its detail, whose requests go out.
     */
    @Test
    public void matrimonialPostedFromTheGridSendsTheTypedContact() throws Exception {
        pickCategory(0, "Matrimonial Ad");
        MatrimonialPostActivity form = next(MatrimonialPostActivity.class);
        form.findViewById(R.id.matrimonialLocation).performClick();
        assertEquals(MapsActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        AppData.setpostlocation("23.0225,72.5714"); // the map picker's answer
        for (int id : new int[]{R.id.matrimonialDate, R.id.matrimonialName, R.id.matrimonialHeight, R.id.matrimonialCast,
                R.id.matrimonialReligion, R.id.matrimonialQualification, R.id.matrimonialCountry, R.id.matrimonialState,
                R.id.matrimonialCity, R.id.matrimonialCitizen, R.id.matrimonialBlood, R.id.matrimonialDiscription}) {
            text(form, id, "Ring Road Match");
        }
        text(form, R.id.matrimonialContact, "9123456780");
        text(form, R.id.matrimonialAddress, "14 Ring Road, Navrangpura");
        ((Spinner) form.findViewById(R.id.matrimonialArea)).setSelection(1);
        pickImage(form, R.id.matrimonialImageupload);
        form.findViewById(R.id.matrimonialSubmit).performClick();
        waitFor(() -> call("50", "2", "email", EMAIL).contains("9123456780"));
        Activity myAds = Robolectric.buildActivity(PostPrimeActivity.class).setup().get();
        tapRow(myAdsRows(myAds, 3), 0);
        assertTrue(shows(myAds.findViewById(R.id.main_fragment_container), "9123456780", "14 Ring Road, Navrangpura"));
        assertNotEquals(context().getString(R.string.slownet), lastToast());
    }

    /** The astrology form, opened through MainForm with the given title, filled and given its main image. */
    private PostAstroActivity astroForm(String title) throws Exception {
        pickCategory(0, "Astrology");
        mainForm(title).findViewById(R.id.Submit1).performClick();
        PostAstroActivity astro = next(PostAstroActivity.class);
        text(astro, R.id.astroTime1, "09:00");
        text(astro, R.id.astroTime2, "20:00");
        text(astro, R.id.astroHoliday, "Sunday");
        text(astro, R.id.astroDiscription, "Horoscopes and gemstones");
        pickImage(astro, R.id.astroImageupload);
        return astro;
    }

    /** Three extra images cropped, then one picked again in their place: the astrology post is made. */
    @Test
    public void astrologyPostTakesExtraImagesPickedAgain() throws Exception {
        PostAstroActivity astro = astroForm("Ring Road Astrology");
        extraImages(astro, R.id.astroImageupload2, 3, 3);
        extraImages(astro, R.id.astroImageupload2, 1, 1);
        astro.findViewById(R.id.astroSubmit).performClick();
        waitFor(() -> call("49", "2", "email", EMAIL).contains("Ring Road Astrology"));
    }

    /** The astrology post cannot reach the server: the slow-network toast shows and the progress dialog is closed. */
    @Test
    public void astrologyPostFailureClosesTheProgressDialog() throws Exception {
        PostAstroActivity astro = astroForm("Ring Road Astrology");
        backend.stop();
        astro.findViewById(R.id.astroSubmit).performClick();
        waitFor(() -> context().getString(R.string.slownet).equals(lastToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A paid category's form (Hostel) filled and submitted: it opens the payment screen, where a plan is chosen. */
    private PaymentActivity hostelPayment() throws Exception {
        pickCategory(0, "Hostel");
        PostHostelActivity hostel = next(PostHostelActivity.class);
        AppData.setpostlocation("23.0225,72.5714");
        text(hostel, R.id.Title, "Ring Road Hostel");
        text(hostel, R.id.Owner, "Test User");
        text(hostel, R.id.Address, "12 Ring Road, Navrangpura");
        text(hostel, R.id.Contact, "9876543210");
        text(hostel, R.id.Description, "Rooms with meals near the university");
        text(hostel, R.id.feemon, "3000");
        for (int id : new int[]{R.id.Area, R.id.Limit, R.id.Facilities, R.id.stay, R.id.Breakfast}) {
            ((Spinner) hostel.findViewById(id)).setSelection(1);
        }
        pickImage(hostel, R.id.hostelImageupload);
        hostel.findViewById(R.id.hostelSubmit).performClick();

        PaymentActivity payment = next(PaymentActivity.class);
        waitFor(() -> payment.findViewById(R.id.pay8type).getVisibility() == View.VISIBLE);
        ((RadioGroup) payment.findViewById(R.id.payplantype)).check(R.id.pay8type);
        text(payment, R.id.num, "9876543210");
        return payment;
    }

    /**
     * Pays on the payment screen: the billing stand-in's screen answers at once (unpaid), or, when paid, the
     * test answers as the SDK does for a successful payment; the answer goes back to the payment screen.
     */
    private void pay(PaymentActivity payment, boolean paid) {
        payment.findViewById(R.id.btn).performClick();
        waitFor(() -> shadowOf(payment).peekNextStartedActivityForResult() != null);
        Intent billing = shadowOf(payment).getNextStartedActivityForResult().intent;
        Intent answer;
        if (paid) {
            answer = new Intent().putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE, new TransactionResponse(
                    TransactionResponse.TransactionStatus.SUCCESSFUL, "{\"result\":{\"amount\":\"" + billing.getStringExtra("amount")
                    + "\",\"addedon\":\"" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
                    + "\",\"paymentId\":\"" + billing.getStringExtra("txnid") + "\"}}", "paid"));
        } else {
            answer = shadowOf(Robolectric.buildActivity(PayUmoneyFlowManager.class, billing).setup().get()).getResultIntent();
        }
        shadowOf(payment).receiveResult(billing, Activity.RESULT_OK, answer);
        idle();
    }

    /** A paid post stops at the billing stand-in's failure; paid again with a successful answer, it is made. */
    @Test
    public void paidPostStopsAtThePaymentFailureAndIsMadeOnASuccessfulPayment() throws Exception {
        PaymentActivity payment = hostelPayment();
        pay(payment, false);
        assertTrue(lastToast().contains("Payment Failed! Try Again"));
        idle();
        assertFalse(call("2", "2", "email", EMAIL).contains("Ring Road Hostel"));
        pay(payment, true);
        waitFor(() -> call("2", "2", "email", EMAIL).contains("Ring Road Hostel"));
    }
}
