package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.ApiEndpoints;

import gsmartbackend.Backend;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * Pan Parlour, Marriagehall and Partyplot, Internet Service Provider, Photo Studio, Astrology and
 * Classes: each category's screen lists the stand-in's active ads and its type filter narrows
 * them; a row opens the detail with the ad's values, whose like and rating reach the stand-in;
 * search, the map button, an empty answer and an ad id.
 */
public class PanMarriageHallIspStudioAstrologyClassesTest extends AppTestBase {

    private static final String[] NAMES = {"Pan Parlour", "Marriagehall and Partyplot", "Internet Service Provider",
            "Photo Studio", "Astrology", "Classes"};

    /** Picks a type in category 38 + i's filter spinner; only the Sunrise or Lakeview ad of that type stays. */
    private void narrowType(int i, int spinner, int position, String kept) {
        narrow(38 + i, spinner, position, kept + " " + NAMES[i], "Sunrise " + NAMES[i], "Lakeview " + NAMES[i]);
    }

    @Test
    public void panParloursListAndNarrowToBidis() {
        narrowType(0, R.id.availlistpan, 3, "Sunrise");
    }

    @Test
    public void marriageHallsListAndNarrowToBirthday() {
        narrowType(1, R.id.availlistmarriagehall, 2, "Lakeview");
    }

    @Test
    public void internetProvidersListAndNarrowToResidential() {
        narrowType(2, R.id.availlistisp, 1, "Lakeview");
    }

    @Test
    public void photoStudiosListAndNarrowToBabyPhoto() {
        narrowType(3, R.id.availliststudio, 3, "Sunrise");
    }

    @Test
    public void astrologersListAndNarrowToCarrier() {
        narrowType(4, R.id.availlistastro, 3, "Sunrise");
    }

    @Test
    public void classesListAndNarrowToScience() {
        narrowType(5, R.id.speclistclasses, 3, "Lakeview");
    }

    /** In each list, searching "lake" keeps the Lakeview ad, and the map button shows the listed ads. */
    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        for (int i = 0; i < NAMES.length; i++) {
            searchAndMap(38 + i, "lake", "Lakeview " + NAMES[i], "Sunrise " + NAMES[i]);
        }
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataView() {
        openCategory(38);
        pick(R.id.availlistpan, 1);
        assertNoData();
    }

    /** The pan parlours' answer is not a JSON array (the server refuses the key): the no-data views show. */
    @Test
    public void anAnswerThatIsNotAJsonArrayShowsTheNoDataView() throws Exception {
        launch();
        backend.stop();
        Path data = Files.createTempFile("gsmart-test", ".json");
        Files.delete(data);
        System.setProperty("gsmart.sha", "another-key");
        backend = Backend.start(0, data);
        System.clearProperty("gsmart.sha");
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", backend.baseUrl()).commit();
        show(38);
        waitFor(() -> listFragment() != null && listFragment().getView().findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, listFragment().getView().findViewById(R.id.nodataa).getVisibility());
    }

    /** The astrologers' list could not be loaded: a search typed then leaves the screen with its no-data view. */
    @Test
    public void astrologySearchAfterAFailedLoadKeepsTheScreen() {
        launch();
        backend.stop();
        show(42);
        waitFor(() -> listFragment() != null && listFragment().getView().findViewById(R.id.nodataerror).getVisibility() == View.VISIBLE);
        search("lake");
        idle();
        assertEquals(View.VISIBLE, listFragment().getView().findViewById(R.id.nodataerror).getVisibility());
    }

    @Test
    public void panParlourDetailLikeAndRate() {
        detailLikeAndRate(38, "45", R.id.like, R.id.ratenow, "Lakeview Pan Parlour");
    }

    @Test
    public void marriageHallDetailLikeAndRate() {
        detailLikeAndRate(39, "46", R.id.like, R.id.ratenow, "Lakeview Marriagehall and Partyplot");
    }

    @Test
    public void internetProviderDetailLikeAndRate() {
        detailLikeAndRate(40, "47", R.id.detail_like, R.id.detail_ratenow, "Lakeview Internet Service Provider");
    }

    @Test
    public void photoStudioDetailLikeAndRate() {
        detailLikeAndRate(41, "48", R.id.detail_like, R.id.detail_ratenow, "Lakeview Photo Studio");
    }

    @Test
    public void astrologerDetailLikeAndRate() {
        detailLikeAndRate(42, "49", R.id.like, R.id.ratenow, "Lakeview Astrology");
    }

    @Test
    public void classDetailLikeAndRate() {
        detailLikeAndRate(43, "35", R.id.like, R.id.ratenow, "Lakeview Classes");
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("45", "Sunrise Pan Parlour", "46", "Sunrise Marriagehall and Partyplot", "47", "Sunrise Internet Service Provider",
                "48", "Sunrise Photo Studio", "49", "Sunrise Astrology", "35", "Sunrise Classes");
    }

    /** A Pan Parlour list whose load failed (no server): typing a search narrows to no rows, without a crash. */
    @Test
    public void panSearchAfterAFailedLoadShowsNoRows() {
        openCategory(38);
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:1").commit();
        pick(R.id.availlistpan, 3);
        waitFor(() -> context().getString(R.string.slownet).equals(lastToast()));
        search("lake");
        listRows(0);
    }

    /** Two Pan Parlours share a title: tapping the second search hit opens that ad, not the first. */
    @Test
    public void panSearchHitsWithTheSameTitleOpenTheirOwnAds() {
        openCategory(38);
        call("45", "3", "email", EMAIL, "name", "Lakeview Pan Parlour", "contactno", "9825009999",
                "state_id", "1", "city_id", "1", "area", "2", "available", "Drinks", "location", "23.0310,72.5180");
        show(38);
        listRows(3);
        search("lake");
        RecyclerView hits = listRows(2);
        Fragment before = top();
        hits.scrollToPosition(1);
        idle(300);
        tap(hits, 1);
        waitFor(() -> top() != before && top().getView() != null && shows(top().getView(), contact("4502")));
    }
}
