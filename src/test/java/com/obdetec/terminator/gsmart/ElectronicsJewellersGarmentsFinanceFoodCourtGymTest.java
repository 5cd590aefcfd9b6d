package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdetec.terminator.gsmart.common.ApiEndpoints;
import com.obdetec.terminator.gsmart.common.MainActivity;

import org.junit.Test;

/**
 * Electronics, Jewellers, Garment Stores, Finance Agents, Food Court and Gym: each category's
 * screen lists the stand-in's active ads and a filter narrows them; a row opens the detail with
 * the ad's values, whose like and rating reach the stand-in; a jeweller's product opens its
 * detail; an ad id opens one ad, and a food court's answered without a key shows the no-data views.
 */
public class ElectronicsJewellersGarmentsFinanceFoodCourtGymTest extends AppTestBase {

    @Test
    public void electronicsListAndNarrowToTv() {
        narrow(14, R.id.categorylistelectronic, 2, "Sunrise Electronics", "Sunrise Electronics", "Lakeview Electronics");
    }

    @Test
    public void garmentStoresListAndNarrowToKidsWear() {
        narrow(16, R.id.categorylistgarments, 3, "Lakeview Garment Stores", "Sunrise Garment Stores", "Lakeview Garment Stores");
    }

    @Test
    public void financeAgentsListAndNarrowToAccounting() {
        narrow(17, R.id.catelistfinanceagent, 1, "Sunrise Finance Agents", "Sunrise Finance Agents", "Lakeview Finance Agents");
    }

    @Test
    public void foodCourtsListAndNarrowToVegetarian() {
        openCategory(18, "Sunrise Food Court", "Lakeview Food Court");
        top().getView().findViewById(R.id.btnveg).performClick();
        keeps("Lakeview Food Court");
    }

    /** After the food court list failed to load, a typed search leaves the list empty (no crash). */
    @Test
    public void foodCourtSearchAfterAFailedLoad() {
        context().getSharedPreferences(ApiEndpoints.SETTINGS, Context.MODE_PRIVATE).edit()
                .putString("api_url", "http://127.0.0.1:1").commit();
        MainActivity.stitle = 18;
        launch();
        waitFor(() -> listFragment() != null && listFragment().getView() != null
                && listFragment().getView().findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        search("food");
        listRows(0);
    }

    /** Two food courts with the same title both match a search; the second row opens its own ad. */
    @Test
    public void foodCourtSearchOpensTheSecondOfTwoSameTitledAds() {
        openCategory(18);
        call("38", "3", "email", EMAIL, "title", "Lakeview Food Court", "contact", "9825009999",
                "state_id", "1", "city_id", "1", "area", "1");
        show(18);
        listRows(3);
        search("lake");
        RecyclerView found = listRows(2);
        found.scrollToPosition(1);
        idle(300);
        tap(found, 1);
        waitFor(() -> top().getView() != null && shows(top().getView(), contact("3802")));
    }

    /** Two gyms with the same title both match a search; the second row opens its own ad. */
    @Test
    public void gymSearchOpensTheSecondOfTwoSameTitledAds() {
        openCategory(19);
        call("21", "3", "email", EMAIL, "title", "Lakeview Gym", "contactno", "9825009999",
                "location", "23.0365,72.5611", "state_id", "1", "city_id", "1", "area", "1");
        show(19);
        listRows(3);
        search("lake");
        RecyclerView found = listRows(2);
        found.scrollToPosition(1);
        idle(300);
        tap(found, 1);
        waitFor(() -> top().getView() != null && shows(top().getView(), contact("2102")));
    }

    @Test
    public void gymsListAndNarrowToBarbell() {
        narrow(19, R.id.speclistgym, 10, "Sunrise Gym", "Sunrise Gym", "Lakeview Gym");
    }

    @Test
    public void electronicsDetailLikeAndRate() {
        detailLikeAndRate(14, "12", R.id.detail_like, R.id.detail_ratenow, "Lakeview Electronics");
    }

    @Test
    public void anElectronicsRowShowsItsCategoryNotItsServices() {
        View row = openCategory(14).getLayoutManager().findViewByPosition(0);
        assertEquals("Mobile", ((TextView) row.findViewById(R.id.category)).getText().toString());
    }

    @Test
    public void jewellersDetailLikeAndRate() {
        detailLikeAndRate(15, "27", R.id.like, R.id.ratenow, "Lakeview Jewellers");
    }

    @Test
    public void garmentStoresDetailLikeAndRate() {
        detailLikeAndRate(16, "3", R.id.detail_like, R.id.detail_ratenow, "Lakeview Garment Stores");
    }

    @Test
    public void financeAgentsDetailLikeAndRate() {
        detailLikeAndRate(17, "14", R.id.detail_like, R.id.detail_ratenow, "Lakeview Finance Agents");
    }

    @Test
    public void foodCourtsDetailLikeAndRate() {
        detailLikeAndRate(18, "38", R.id.detail_like, R.id.detail_ratenow, "Lakeview Food Court");
    }

    @Test
    public void gymsDetailLikeAndRate() {
        detailLikeAndRate(19, "21", R.id.like, R.id.ratenow, "Lakeview Gym");
    }

    /** The gold filter keeps the Sunrise jeweller, whose detail lists its products; one opens its detail. */
    @Test
    public void jewellersNarrowToGoldRingsAndAProductOpensItsDetail() {
        narrow(15, R.id.goldlistjeweller, 1, "Sunrise Jewellers", "Sunrise Jewellers", "Lakeview Jewellers");
        opens(listRows(1), "Tanishq");
        productOpens(R.id.show, "Price: 1299", "Purity: 92.5");
    }

    /** The stand-in's jewellery products lack the "brand" key: a product still opens its own detail. */
    @Test
    public void aJewelleryProductLackingAKeyOpensItsDetail() throws Exception {
        dropKey("27001", "brand");
        narrow(15, R.id.goldlistjeweller, 1, "Sunrise Jewellers", "Sunrise Jewellers", "Lakeview Jewellers");
        opens(listRows(1), "Tanishq");
        productOpens(R.id.show, "Price: 1299", "Purity: 92.5");
    }

    /** The stand-in's garment products lack the "brand" key: a product still opens its own detail. */
    @Test
    public void aGarmentProductLackingAKeyOpensItsDetail() throws Exception {
        dropKey("3001", "brand");
        launch();
        activity.getCatName2("3", "301");
        waitFor(() -> top() != null && top().getView() != null && top().getView().findViewById(R.id.detail_products) != null);
        productOpens(R.id.detail_products, "\u20B9 1299", "Silk");
    }

    /** The food court answered for an ad id lacks its description: the no-data views show instead of a crash. */
    @Test
    public void aFoodCourtAdIdLackingAKeyShowsTheNoDataViews() throws Exception {
        dropKey("38", "description");
        launch();
        activity.getCatName2("38", "3801");
        waitFor(() -> top().getView() != null && top().getView().findViewById(R.id.nodataa) != null
                && top().getView().findViewById(R.id.nodataa).getVisibility() == View.VISIBLE);
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("12", "Sunrise Electronics", "27", "Sunrise Jewellers", "3", "Sunrise Garment Stores",
                "14", "Sunrise Finance Agents", "38", "Sunrise Food Court", "21", "Sunrise Gym");
    }
}
