package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.MainActivity;
import com.obdetec.terminator.gsmart.job.JobUploadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Boutique, Matrimonial Ad, Flex Printing Services, Pets, Job Portal and Optics: each category's screen
 * lists the stand-in's active ads of the category and a filter narrows them (Back from the
 * printers' Show All screen keeps each screen's own type); a row opens the detail
 * with the ad's values, whose like and rating reach the stand-in; a boutique's and an optic shop's
 * product opens its detail, whose add-to-cart asks a logged-out user to log in; the job and optics searches narrow by title; the job apply page comes
 * from the backend; an ad id opens one ad.
 */
public class BoutiqueMatrimonialPrintPetJobOpticsTest extends AppTestBase {

    // the optic detail keeps two pairs of filter spinners on one position from their listeners
    {
        realSpinnerSelection = true;
    }

    @Test
    public void matrimonialAdsListAndNarrowToFemale() {
        narrow(45, R.id.gendermatrimonial, 2, "Sunrise Matrimonial Ad", "Sunrise Matrimonial Ad", "Lakeview Matrimonial Ad");
    }

    @Test
    public void printersListAndNarrowToVisitingCards() {
        narrow(46, R.id.availlistprint, 2, "Lakeview Flex Printing Services", "Sunrise Flex Printing Services",
                "Lakeview Flex Printing Services");
    }

    /** Show All, a type picked on the new screen, Back: the earlier unfiltered screen lists all. */
    @Test
    public void backToAnUnfilteredPrintScreenListsAll() {
        openCategory(46, "Sunrise Flex Printing Services", "Lakeview Flex Printing Services");
        Fragment first = top();
        first.getView().findViewById(R.id.btnshowallprint).performClick();
        waitFor(() -> top() != first && top().getView() != null);
        pick(R.id.availlistprint, 2);
        keeps("Lakeview Flex Printing Services");
        activity.onBackPressed();
        idle();
        waitFor(() -> top() == first);
        listRows(2);
        assertEquals("", MainActivity.getspeciality());
    }

    /** A type picked, Show All, Back: the earlier screen keeps its type. */
    @Test
    public void backToAFilteredPrintScreenKeepsItsType() {
        narrow(46, R.id.availlistprint, 2, "Lakeview Flex Printing Services", "Sunrise Flex Printing Services",
                "Lakeview Flex Printing Services");
        Fragment first = top();
        first.getView().findViewById(R.id.btnshowallprint).performClick();
        waitFor(() -> top() != first && top().getView() != null);
        listRows(2);
        activity.onBackPressed();
        idle();
        waitFor(() -> top() == first);
        keeps("Lakeview Flex Printing Services");
        assertEquals("Visiting Card", MainActivity.getspeciality());
    }

    @Test
    public void petsListAndNarrowToCats() {
        narrow(47, R.id.availlistpet, 1, "Lakeview Pets", "Sunrise Pets", "Lakeview Pets");
    }

    /** The job area spinner lists only its header (R.array.job); the search narrows the jobs by title. */
    @Test
    public void jobsListAndSearchNarrowsByTitle() {
        openCategory(48, "Sunrise Job Portal", "Lakeview Job Portal");
        search("lake");
        keeps("Lakeview Job Portal");
    }

    @Test
    public void boutiqueDetailLikeAndRate() {
        detailLikeAndRate(44, "6", R.id.detail_like, R.id.detail_ratenow, "Lakeview Boutique");
    }

    @Test
    public void matrimonialDetailLike() {
        detailLikeAndRate(45, "50", R.id.like, 0, "Lakeview Matrimonial Ad", "Male");
    }

    /** The heart's answer arrives only after the matrimonial detail was left: the app stays up. */
    @Test
    public void matrimonialLikeAnsweredAfterLeavingTheDetail() throws Exception {
        login();
        View detail = opens(openCategory(45), contact("5002")).getView();
        answeredAfterLeaving("/0/27", () -> detail.findViewById(R.id.like).performClick());
    }

    @Test
    public void printerDetailLikeAndRate() {
        detailLikeAndRate(46, "51", R.id.detail_like, R.id.detail_ratenow, "Lakeview Flex Printing Services");
    }

    @Test
    public void petDetailLikeAndRate() {
        detailLikeAndRate(47, "54", R.id.detail_like, R.id.detail_ratenow, "Lakeview Pets");
    }

    /** The job detail likes and rates; its apply button opens the backend's apply page of that job. */
    @Test
    public void jobDetailLikeRateAndApply() {
        View detail = detailLikeAndRate(48, "43", R.id.like, R.id.ratenow, "Lakeview Job Portal");
        detail.findViewById(R.id.jobapply).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobUploadActivity.class.getName(), apply.getComponent().getClassName());
        JobUploadActivity page = Robolectric.buildActivity(JobUploadActivity.class, apply).setup().get();
        assertEquals(backend.baseUrl() + "/ads/apply_now/4302",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** A job rated at the stand-in shows its stars and review total (0/16) on its detail. */
    @Test
    public void aRatedJobsDetailShowsItsStars() {
        login();
        RecyclerView jobs = openCategory(48);
        call("0", "14", "email", EMAIL, "catid", "43", "id", "4302", "rate", "4", "title", "Good", "comm", "Nice");
        View detail = opens(jobs, contact("4302")).getView();
        waitFor(() -> "(1)".equals(((TextView) detail.findViewById(R.id.totalR)).getText().toString()));
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.rate)).getRating(), 0.01f);
    }

    /** A filter keeps the Sunrise boutique; its products button lists its products (6001), one opens its detail. */
    @Test
    public void boutiquesNarrowAndAProductOpensItsDetail() {
        narrow(44, R.id.availlistboutique, 13, "Sunrise Boutique", "Sunrise Boutique", "Lakeview Boutique");
        opens(listRows(1), "9825000601");
        productOpens(R.id.detail_products, "Price: 1299");
    }

    /** A type picked in Boutique is not kept: after Back, Pets opened from the home screen lists its ads. */
    @Test
    public void aCategoryFromTheHomeStartsWithNoFilter() {
        narrow(44, R.id.availlistboutique, 13, "Sunrise Boutique", "Sunrise Boutique", "Lakeview Boutique");
        activity.onBackPressed();
        idle();
        show(47);
        listRows(2);
    }

    @Test
    public void opticsSearchNarrowsByTitle() {
        openCategory(49, "Sunrise Optics", "Lakeview Optics");
        search("lake");
        keeps("Lakeview Optics");
    }

    /** The products listed inside a detail go with it: after Back the search narrows the shops again. */
    @Test
    public void searchNarrowsTheOpticsAfterADetailWasClosed() {
        opens(openCategory(49), "Lakeview Optics");
        activity.onBackPressed();
        idle();
        search("sun");
        keeps("Sunrise Optics");
    }

    @Test
    public void opticDetailLikeAndRate() {
        detailLikeAndRate(49, "55", R.id.like, R.id.ratenow, "Lakeview Optics");
    }

    /** An optic shop without reviews can get a null average ("null"; the stand-in sends "0"): its detail shows no stars. */
    @Test
    public void anOpticShopWithANullAverageShowsNoStars() {
        Fragment detail = opens(openCategory(49), contact("5502"));
        ReflectionHelpers.setField(detail, "avg", "null");
        ReflectionHelpers.callInstanceMethod(detail, "rate");
        assertEquals(0f, ((RatingBar) detail.getView().findViewById(R.id.rate)).getRating(), 0f);
    }

    /** A filter keeps the Sunrise optic shop, whose detail lists its products (55001); one opens, its button adds it to the cart. */
    @Test
    public void opticsNarrowAndAProductGoesToTheCart() {
        login();
        narrow(49, R.id.availlistoptic, 3, "Sunrise Optics", "Sunrise Optics", "Lakeview Optics");
        opens(listRows(1), "Sunrise Optics");
        productOpens(0, "Titan", "\u20b9 1299", "Cat eye", "6 months");
        top().getView().findViewById(R.id.addcart).performClick();
        waitFor(() -> call("0", "38", "email", EMAIL).contains("5500102"));
    }

    /** Logged out, an optic product's add-to-cart button asks for a log-in instead of failing as a slow network. */
    @Test
    public void aLoggedOutAddToCartAsksForALogIn() {
        narrow(49, R.id.availlistoptic, 3, "Sunrise Optics", "Sunrise Optics", "Lakeview Optics");
        opens(listRows(1), "Sunrise Optics");
        productOpens(0, "Titan");
        top().getView().findViewById(R.id.addcart).performClick();
        idle(500);
        assertEquals("You are not Logged-in", lastToast());
    }

    /** The Sunrise optic shop's products button lists its products too; one opens its detail. */
    @Test
    public void opticProductsButtonListsTheProducts() {
        narrow(49, R.id.availlistoptic, 3, "Sunrise Optics", "Sunrise Optics", "Lakeview Optics");
        opens(listRows(1), "Sunrise Optics");
        productOpens(R.id.show, "Titan");
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("6", "Sunrise Boutique", "50", "Sunrise Matrimonial Ad", "51", "Sunrise Flex Printing Services",
                "54", "Sunrise Pets", "43", "Sunrise Job Portal", "55", "Sunrise Optics");
    }

    /** The one boutique answered for an ad id lacks its description: the no-data views show instead of a crash. */
    @Test
    public void aBoutiqueAdIdAnsweredWithoutAKeyShowsTheNoDataViews() throws Exception {
        dropKey("6", "description");
        launch();
        activity.getCatName2("6", "601");
        waitFor(() -> top().getView() != null && top().getView().findViewById(R.id.nodataa) != null
                && top().getView().findViewById(R.id.nodataa).getVisibility() == View.VISIBLE);
    }
}
