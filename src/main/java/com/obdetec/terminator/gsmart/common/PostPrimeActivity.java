/*
 * Hosts the listing screen for one category under a toolbar titled "My Ads". onCreate reads the
 * category label from AppData.getpostmove and turns it into an index with one switch. A second
 * switch turns that index into a fragment instance, which goes into the my_ads_fragment container.
 * The two switches are linked only by the index. Each of the 62 labels maps to a different value
 * from 0 to 61, and the second switch has a branch for each, so a new category needs a case in
 * both. The toolbar's back arrow acts like the system Back key.
 */
package com.obdetec.terminator.gsmart.common;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class PostPrimeActivity extends AppCompatActivity {
    /**
     * Kept so onCreate can set its icon and click handler after it becomes the action bar.
     */
    private Toolbar topToolBar;
    /**
     * Set only by the index switch in onCreate, and it keeps its initial null when no branch
     * matches.
     */
    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain both the toolbar2 view and the my_ads_fragment container used
        // below.
        setContentView(com.obdetec.terminator.gsmart.R.layout.activity_my_ads);
        // Looked up by id; the next line makes it the activity's action bar.
        topToolBar = findViewById(com.obdetec.terminator.gsmart.R.id.toolbar2);
        // Must come before setTitle, which is overridden to write through getSupportActionBar and
        // would get null without an action bar.
        setSupportActionBar(topToolBar);
        // Goes through the setTitle override at the bottom of this class.
        setTitle("My Ads");
        // The cast on the next line only works if this resource yields a BitmapDrawable; any other
        // Drawable type throws ClassCastException.
        Drawable myDrawable = getResources().getDrawable(com.obdetec.terminator.gsmart.R.drawable.ic_back_arrow_24);
        Bitmap anImage = ((BitmapDrawable) myDrawable).getBitmap();
        // Scales to 35 by 35 pixels whatever the screen density, with filtering on to smooth the
        // result.
        Drawable smallImage = new BitmapDrawable(getResources(),
                Bitmap.createScaledBitmap(anImage, 35, 35, true));
        // Replaces the toolbar's default navigation icon with the scaled bitmap.
        topToolBar.setNavigationIcon(smallImage);
        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the normal back handling, so the arrow and the system Back key behave the
                // same.
                onBackPressed();
            }
        });
        // Support manager, because the fragment field holds androidx fragments.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Starts at -1, which no branch of the second switch handles.
        int i = -1;
        // Labels are compared with String.equals, so matching is exact and case-sensitive:
        // "Bakery" gives 0, but "bakery" falls to default. A null label throws
        // NullPointerException, as any switch on a String does.
        switch (AppData.getpostmove()) {
            // The indexes do not follow the order of the labels; this first label gets 2, not 0.
            case "Tiffin Services":
                i = 2;
                break;
            case "Bakery":
                i = 0;
                break;
            case "Food Court":
                i = 4;
                break;
            case "Restaurants":
                i = 3;
                break;
            case "Doctors/Clinic":
                i = 5;
                break;
            case "Classes":
                i = 6;
                break;
            case "Mobile Stores":
                i = 7;
                break;
            case "Garment Stores":
                i = 9;
                break;
            case "Jewellers":
                i = 8;
                break;
            case "Consultancies":
                i = 14;
                break;
            case "Companies":
                i = 12;
                break;
            case "CA Officers":
                i = 11;
                break;
            case "Dairy":
                i = 15;
                break;
            case "Caterars":
                i = 13;
                break;
            case "Electric Equipments":
                i = 16;
                break;
            case "Electronics":
                i = 17;
                break;
            case "Pets":
                i = 44;
                break;
            case "Finance Agents":
                i = 18;
                break;
            case "Hostel":
                i = 10;
                break;
            case "Gas Service":
                i = 19;
                break;
            case "Astrology":
                i = 20;
                break;
            case "Gym":
                i = 21;
                break;
            case "Library/Book Store":
                i = 22;
                break;
            case "Hardware Stores":
                i = 23;
                break;
            case "Ice-Cream Parlour":
                i = 24;
                break;
            case "Insurance Agents":
                i = 25;
                break;
            case "Tailors":
                i = 53;
                break;
            case "Lawyers":
                i = 27;
                break;
            case "Laptop Stores":
                i = 26;
                break;
            case "Vehicle Show Rooms":
                i = 28;
                break;
            case "Matrimonial Ad":
                i = 49;
                break;
            case "Money Exchange":
                i = 47;
                break;
            case "Car For Sale":
                i = 48;
                break;
            case "Pan Parlour":
                i = 37;
                break;
            case "Vehicle Service Station":
                i = 29;
                break;
            case "Software Development Companies":
                i = 30;
                break;
            case "Sports Equipments":
                i = 31;
                break;
            case "Sports Training Center":
                i = 60;
                break;
            case "IT Training Companies":
                i = 32;
                break;
            case "Florists":
                i = 33;
                break;
            case "Furniture Shops":
                i = 34;
                break;
            case "Supermarket":
                i = 35;
                break;
            case "Gift Shops":
                i = 36;
                break;
            case "Prime Properties":
                i = 55;
                break;
            case "Internet Service Provider":
                i = 39;
                break;
            case "Marriagehall and Partyplot":
                i = 38;
                break;
            case "Traders":
                i = 54;
                break;
            // Example: "Home & Room" sets i to 1, which the second switch turns into
            // listing2.HomeRoomFragment3.
            case "Home & Room":
                i = 1;
                break;
            case "Photo Studio":
                i = 40;
                break;
            case "Hotel":
                i = 59;
                break;
            case "Events":
                i = 58;
                break;
            case "Music Band":
                i = 56;
                break;
            case "Job Portal":
                i = 45;
                break;
            case "Plumbers":
                i = 57;
                break;
            case "Tours and Travels":
                i = 61;
                break;
            case "Boutique":
                i = 41;
                break;
            case "Beauty Parlour":
                i = 42;
                break;
            case "Flex Printing Services":
                i = 43;
                break;
            case "Optics":
                i = 46;
                break;
            case "Sweet-Marts":
                i = 50;
                break;
            case "Masala Bhandar":
                i = 52;
                break;
            case "Footwear":
                i = 51;
                break;


            // Any label not listed above ends here, including one that differs only in spacing or
            // punctuation.
            default:
                i = -1;
        }
        // Classes are written with their full package names because several simple names recur in
        // different packages, such as ListingFragment, AdListFragment and HomeRoomFragment2.
        switch (i) {
            // Each branch builds a new fragment with its no-argument constructor and passes it no
            // arguments here.
            case 0:
                fragment = new com.obdetec.terminator.gsmart.adapter.AdListFragment();
                break;
            case 1:
                fragment = new com.obdetec.terminator.gsmart.listing2.HomeRoomFragment3();
                break;
            case 2:
                fragment = new com.obdetec.terminator.gsmart.tiffin.TiffinListFragment();
                break;
            case 3:
                fragment = new com.obdetec.terminator.gsmart.restaurant.RestaurantListFragment();
                break;
            case 4:
                fragment = new com.obdetec.terminator.gsmart.FC.RestaurantFragment();
                break;
            case 5:
                fragment = new com.obdetec.terminator.gsmart.clinics.ClinicListFragment2();
                break;
            case 6:
                fragment = new com.obdetec.terminator.gsmart.classes.ClassListFragment();
                break;
            case 7:
                fragment = new com.obdetec.terminator.gsmart.mobileshop.MobileShopFragment3();
                break;
            case 8:
                fragment = new com.obdetec.terminator.gsmart.jewellery.JewellersFragment();
                break;
            case 9:
                fragment = new com.obdetec.terminator.gsmart.garments.AdListFragment();
                break;
            case 10:
                fragment = new com.obdetec.terminator.gsmart.hostel.HostelListFragment2();
                break;
            case 11:
                fragment = new com.obdetec.terminator.gsmart.caofficers.AdListingFragment();
                break;
            case 12:
                fragment = new com.obdetec.terminator.gsmart.company.CompanyListFragment2();
                break;
            case 13:
                fragment = new com.obdetec.terminator.gsmart.fragments.ListingFragment();
                break;
            case 14:
                fragment = new com.obdetec.terminator.gsmart.counsalt.ConsultancyListFragment();
                break;
            case 15:
                fragment = new com.obdetec.terminator.gsmart.ads.AdListFragment2();
                break;
            case 16:
                fragment = new com.obdetec.terminator.gsmart.electric.ListingFragment();
                break;
            case 17:
                fragment = new com.obdetec.terminator.gsmart.listing.ElectronicsFragment2();
                break;
            case 18:
                fragment = new com.obdetec.terminator.gsmart.finance.FinanceAgentListFragment();
                break;
            case 19:
                fragment = new com.obdetec.terminator.gsmart.gas.GasServicesFragment();
                break;
            case 20:
                fragment = new com.obdetec.terminator.gsmart.astrology.AstroFragment();
                break;
            case 21:
                fragment = new com.obdetec.terminator.gsmart.gym.GymListFragment();
                break;
            case 22:
                fragment = new com.obdetec.terminator.gsmart.bookstore.BookStoreListFragment();
                break;
            case 23:
                fragment = new com.obdetec.terminator.gsmart.hardware.HomeRoomFragment2();
                break;
            case 24:
                fragment = new com.obdetec.terminator.gsmart.ice.ImageListFragment2();
                break;
            case 25:
                fragment = new com.obdetec.terminator.gsmart.insurance.InsuranceListFragment();
                break;
            case 26:
                fragment = new com.obdetec.terminator.gsmart.laptop.ListingFragment();
                break;
            case 27:
                fragment = new com.obdetec.terminator.gsmart.listing5.LawyerListFragment();
                break;
            case 28:
                fragment = new com.obdetec.terminator.gsmart.showroom.MotorShowroomFragment3();
                break;
            case 29:
                fragment = new com.obdetec.terminator.gsmart.servicestation.ServiceStationFragment2();
                break;
            case 30:
                fragment = new com.obdetec.terminator.gsmart.softcompany.SoftCompanyFragment2();
                break;
            case 31:
                fragment = new com.obdetec.terminator.gsmart.sports.SportsListFragment();
                break;
            case 32:
                fragment = new com.obdetec.terminator.gsmart.traincom.HomeRoomFragment2();
                break;
            case 33:
                fragment = new com.obdetec.terminator.gsmart.florist.FloristListFragment();
                break;
            case 34:
                fragment = new com.obdetec.terminator.gsmart.fragment.FurnitureListFragment();
                break;
            case 35:
                fragment = new com.obdetec.terminator.gsmart.supermarket.SupermarketListFragment();
                break;
            case 36:
                fragment = new com.obdetec.terminator.gsmart.giftshop.GiftShopFragment3();
                break;
            case 37:
                fragment = new com.obdetec.terminator.gsmart.advertpost.RoomListFragment2();
                break;
            case 38:
                fragment = new com.obdetec.terminator.gsmart.marriagehall.MarriageHallFragment2();
                break;
            case 39:
                fragment = new com.obdetec.terminator.gsmart.listing3.ListingFragment();
                break;
            case 40:
                fragment = new com.obdetec.terminator.gsmart.studio.StudioListFragment();
                break;
            case 41:
                fragment = new com.obdetec.terminator.gsmart.boutique.BoutiqueFragment2();
                break;
            case 42:
                fragment = new com.obdetec.terminator.gsmart.beauty.BeautyListFragment2();
                break;
            case 43:
                fragment = new com.obdetec.terminator.gsmart.print.AdListingFragment();
                break;
            case 44:
                fragment = new com.obdetec.terminator.gsmart.pet.PetListFragment();
                break;
            case 45:
                fragment = new com.obdetec.terminator.gsmart.job.JobListFragment3();
                break;
            case 46:
                fragment = new com.obdetec.terminator.gsmart.optic.OpticListFragment();
                break;
            case 47:
                fragment = new com.obdetec.terminator.gsmart.details.RoomListFragment();
                break;
            case 48:
                fragment = new com.obdetec.terminator.gsmart.carsell.CarSaleFragment();
                break;
            case 49:
                fragment = new com.obdetec.terminator.gsmart.matrimonial.MatrimonialListFragment();
                break;
            case 50:
                fragment = new com.obdetec.terminator.gsmart.sweetmart.SweetMartListFragment2();
                break;
            case 51:
                fragment = new com.obdetec.terminator.gsmart.footwear.RoomObjectsFragment();
                break;
            case 52:
                fragment = new com.obdetec.terminator.gsmart.homeroom2.ListingsFragment();
                break;
            case 53:
                fragment = new com.obdetec.terminator.gsmart.tailor.ListingsFragment();
                break;
            case 54:
                fragment = new com.obdetec.terminator.gsmart.traders.HomeRoomFragment2();
                break;
            case 55:
                fragment = new com.obdetec.terminator.gsmart.adapters.HomeRoomFragment();
                break;
            case 56:
                fragment = new com.obdetec.terminator.gsmart.musicband.ItemListFragment();
                break;
            case 57:
                fragment = new com.obdetec.terminator.gsmart.listing7.RoomObjectsFragment2();
                break;
            case 58:
                fragment = new com.obdetec.terminator.gsmart.event.ItemListFragment();
                break;
            case 59:
                fragment = new com.obdetec.terminator.gsmart.homeroom.HomeFragment();
                break;
            case 60:
                fragment = new com.obdetec.terminator.gsmart.rooms.HomeRoomFragment();
                break;
            // Index 61 is the highest in use, so a new category would take 62 in both switches.
            case 61:
                fragment = new com.obdetec.terminator.gsmart.homeroom3.ListingFragment();
                break;
        }
        // The four fade animations cover enter, exit, pop-back enter and pop-back exit. replace
        // swaps out whatever fragment the container held, and commit schedules the transaction
        // instead of running it at once.
        fragmentManager.beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, android.R.animator.fade_in, android.R.animator.fade_out).replace(com.obdetec.terminator.gsmart.R.id.my_ads_fragment, fragment).commit();

    }

    /**
     * Sends every setTitle call, including the one in onCreate, to the toolbar's action bar.
     */
    @Override
    public void setTitle(CharSequence s) {
        getSupportActionBar().setTitle(s);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates menu_list, and returning true makes the menu show.
        getMenuInflater().inflate(com.obdetec.terminator.gsmart.R.menu.menu_list, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Adds nothing to the default preparation.
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {

            // No menu_list item is handled here; every selection goes to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
