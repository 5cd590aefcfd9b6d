package com.obdetec.terminator.gsmart;

import org.junit.Test;

/**
 * Insurance Agents, Laptop Stores, Lawyers, Mobile Stores, Gift Shops and Vehicle Show Rooms: each
 * category's screen lists the stand-in's active ads and its filter narrows them; a row opens the
 * detail with the ad's values, whose like and rating reach the stand-in; the laptop and mobile
 * stores' products open their details; search, the map button, an empty answer and an ad id.
 */
public class InsuranceLaptopLawyerMobileGiftShowroomTest extends AppTestBase {

    @Test
    public void insuranceAgentsNarrowToHealthInsurance() {
        narrow(26, R.id.catelistinsurance, 2, "Lakeview Insurance Agents");
    }

    @Test
    public void laptopStoresNarrowToDataRecoveryAndToShops() {
        narrow(27, R.id.speclistlaptop, 4, "Sunrise Laptop Stores");
        top().getView().findViewById(R.id.btnshowalllaptop).performClick();
        listRows(2);
        top().getView().findViewById(R.id.btns).performClick();
        keeps("Lakeview Laptop Stores");
    }

    @Test
    public void lawyersNarrowToBankruptcy() {
        narrow(28, R.id.catelistlawyers, 12, "Sunrise Lawyers");
    }

    @Test
    public void giftShopsNarrowToCards() {
        narrow(30, R.id.availlistgiftshop, 3, "Sunrise Gift Shops");
    }

    @Test
    public void vehicleShowRoomsNarrowToAudi() {
        narrow(31, R.id.availlistmotorshowroom, 11, "Sunrise Vehicle Show Rooms");
    }

    @Test
    public void insuranceAgentDetailLikeAndRate() {
        detailLikeAndRate(26, "25", R.id.detail_like, R.id.detail_ratenow, "Lakeview Insurance Agents", "Auto Insurance");
    }

    @Test
    public void laptopStoreDetailLikeAndRate() {
        detailLikeAndRate(27, "28", R.id.like, R.id.ratenow, "Lakeview Laptop Stores", "Installation");
    }

    @Test
    public void lawyerDetailLikeAndRate() {
        detailLikeAndRate(28, "29", R.id.detail_like, R.id.detail_ratenow, "Lakeview Lawyers", "Civil Litigation");
    }

    @Test
    public void mobileStoreDetailLikeAndRate() {
        detailLikeAndRate(29, "30", R.id.detail_like, R.id.detail_ratenow, "Lakeview Mobile Stores", "Exchange");
    }

    @Test
    public void giftShopDetailLikeAndRate() {
        detailLikeAndRate(30, "19", R.id.detail_like, R.id.detail_ratenow, "Lakeview Gift Shops", "Coloring Books");
    }

    @Test
    public void vehicleShowRoomDetailLikeAndRate() {
        detailLikeAndRate(31, "36", R.id.detail_like, R.id.detail_ratenow, "Lakeview Vehicle Show Rooms", "BMW");
    }

    @Test
    public void aRowsLikeReachesTheStandInOnlyWhenLoggedIn() {
        rowLike(30, R.id.btnlike, "19");
    }

    /** The shop's laptops are listed inside its detail. */
    @Test
    public void laptopStoreProductOpensItsDetail() {
        narrow(27, R.id.speclistlaptop, 4, "Sunrise Laptop Stores");
        opens(listRows(1), "Sunrise Laptop Stores");
        productOpens(0, "Price: 1299", "Ram: 16 GB", "Hdd: 1 TB", "Pro: Intel i7");
    }

    /** The stand-in's laptop products lack the "warranty" key: a product still opens its own detail. */
    @Test
    public void aLaptopProductLackingAKeyOpensItsDetail() throws Exception {
        dropKey("28001", "warranty");
        narrow(27, R.id.speclistlaptop, 4, "Sunrise Laptop Stores");
        opens(listRows(1), "Sunrise Laptop Stores");
        productOpens(0, "Price: 1299", "Ram: 16 GB", "Hdd: 1 TB", "Pro: Intel i7");
    }

    /** The products listed inside a detail go with it: after Back the search narrows the stores again. */
    @Test
    public void searchNarrowsTheStoresAfterADetailWasClosed() {
        opens(openCategory(27), "Lakeview Laptop Stores");
        activity.onBackPressed();
        idle();
        search("sun");
        keeps("Sunrise Laptop Stores");
    }

    @Test
    public void mobileStoresNarrowAndAProductOpensItsDetail() {
        narrow(29, R.id.speclistmobileshop, 5, "Sunrise Mobile Stores");
        opens(listRows(1), "Sunrise Mobile Stores");
        productOpens(R.id.detail_products, "Price: 1299", "Rom: 128 GB", "Battery: 4500 mAh", "Processor: Snapdragon");
    }

    @Test
    public void searchNarrowsByTitleAndTheMapShowsTheRows() {
        searchAndMap(28, "lake", "Lakeview Lawyers", "Sunrise Lawyers");
    }

    @Test
    public void anEmptyAnswerShowsTheNoDataView() {
        openCategory(31);
        pick(R.id.availlistmotorshowroom, 1);
        assertNoData();
    }

    @Test
    public void adIdOpensThatAd() {
        opensAds("25", "Sunrise Insurance Agents", "28", "Sunrise Laptop Stores", "29", "Sunrise Lawyers",
                "30", "Sunrise Mobile Stores", "19", "Sunrise Gift Shops", "36", "Sunrise Vehicle Show Rooms");
    }
}
