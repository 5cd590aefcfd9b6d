/*
 * Covers the cart, checkout and orders screens, driving them through the UI and checking the
 * results against the backend. Each test logs in and launches first. It then either adds products
 * through a garment's detail screen or seeds the cart directly with addToCart. Afterwards it reads
 * the backend's cart back through cart() or raw call strings.
 */
package com.obdetec.terminator.gsmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obdetec.terminator.gsmart.cart.CartActivity;
import com.obdetec.terminator.gsmart.cart.CheckoutActivity;
import com.obdetec.terminator.gsmart.cart.OrdersActivity;
import com.obdetec.terminator.gsmart.garments.GarmentDetailFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Cart, checkout and orders: a garment added from its product detail shows in the cart with its
 * total; a row's quantity change and delete reach the stand-in; checkout from the cart shows the
 * total, places the order (the cart empties) and the drawer's orders list shows it; decimal prices
 * give an exact total at checkout.
 */
public class CartTest extends AppTestBase {

    /**
     * Reads the backend's cart for EMAIL as a JSON array. Each element carries its quantity as a
     * string, which is why the quantity test compares against "3" rather than 3.
     */
    private JSONArray cart() throws org.json.JSONException {
        return new JSONArray(call("0", "38", "email", EMAIL));
    }

    /**
     * Seeds one unit of product pid under ad 301 straight at the backend, skipping the UI. The
     * price is sent as actual_amt, so each test starts from known cart rows.
     */
    private void addToCart(String pid, String price) throws Exception {
        call("0", "35", "cat_id", "3001", "p_id", pid, "quantity", "1", "ad_id", "301", "email", EMAIL, "actual_amt", price);
    }

    @Test
    public void productAddedFromDetailShowsInCartWithTotal() {
        login();
        launch();
        activity.getCatName2("3", "301");
        // Opening ad 301 of category 3 must land on the garment detail. Its view has to exist
        // before its products button can be clicked.
        waitFor(() -> top() instanceof GarmentDetailFragment && top().getView() != null);
        Fragment shop = top();
        shop.getView().findViewById(R.id.detail_products).performClick();
        // The shop's products list is only tapped once both of its product rows are bound.
        waitFor(() -> top() != shop && recycler(top().getView()) != null && recycler(top().getView()).getAdapter() != null
                && recycler(top().getView()).getAdapter().getItemCount() == 2);
        Fragment products = top();
        tap(recycler(products.getView()), 0);
        waitFor(() -> top() != products && top().getView() != null);
        String title = texts(top().getView().findViewById(R.id.garmg_title)).get(0);
        String price = texts(top().getView().findViewById(R.id.garmg_price)).get(0).replace("\u20B9 ", "");
        top().getView().findViewById(R.id.addcart).performClick();
        // The go-to-cart button only turns visible once the add has gone through, so clicking it
        // earlier would open nothing.
        waitFor(() -> top().getView().findViewById(R.id.gotocart).getVisibility() == View.VISIBLE);
        top().getView().findViewById(R.id.gotocart).performClick();
        CartActivity cart = next(CartActivity.class);
        rows(() -> cart.findViewById(R.id.recyclerviewcart), 1);
        View screen = cart.findViewById(android.R.id.content);
        assertTrue(texts(screen).contains(title));
        assertTrue(texts(screen).contains(cart.getString(R.string.ttl_amt) + Double.parseDouble(price)));
    }

    @Test
    public void quantityChangeAndDeleteReachTheStandIn() throws Exception {
        login();
        launch();
        addToCart("300101", "499");
        addToCart("300102", "1299");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView rows = rows(() -> cart.findViewById(R.id.recyclerviewcart), 2);
        ((Spinner) rows.getChildAt(0).findViewById(R.id.quantity_spin)).setSelection(2);
        waitFor(() -> call("0", "38", "email", EMAIL).contains("\"quantity\":\"3\""));
        rows.getChildAt(1).findViewById(R.id.remove).performClick();
        // Removing the second row drops product 300102. The first row stays, and it must still
        // hold the quantity 3 set above.
        waitFor(() -> !call("0", "38", "email", EMAIL).contains("300102"));
        assertEquals("3", cart().getJSONObject(0).getString("quantity"));
    }

    @Test
    public void checkoutShowsTotalAndPlacesTheOrder() throws Exception {
        login();
        launch();
        addToCart("300102", "1299");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        rows(() -> cart.findViewById(R.id.recyclerviewcart), 1);
        cart.findViewById(R.id.checkout).performClick();
        CheckoutActivity checkout = next(CheckoutActivity.class);
        // With a single item priced 1299, the checkout total reads as its double form, "1299.0".
        assertTrue(texts(checkout.findViewById(android.R.id.content)).contains(checkout.getString(R.string.ttl_amt) + "1299.0"));
        ((EditText) checkout.findViewById(R.id.shipping_add)).setText("1 Lake Road, Navrangpura");
        checkout.findViewById(R.id.place_order).performClick();
        waitFor(() -> call("0", "40", "email", EMAIL).contains("1 Lake Road"));
        // Placing the order empties the cart at the backend.
        assertEquals(0, cart().length());
        // Placing the order starts OrdersActivity itself. That start is taken here, so the one
        // checked next comes from the drawer's orders item.
        next(OrdersActivity.class);
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_orders));
        OrdersActivity orders = next(OrdersActivity.class);
        assertTrue(texts(orders.findViewById(R.id.orders)).stream().anyMatch(t -> t.contains("1299") && t.contains("1 Lake Road")));
    }

    @Test
    public void checkoutTotalOfDecimalPricesIsExact() throws Exception {
        login();
        launch();
        addToCart("300101", "499.9");
        addToCart("300102", "1299.9");
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        rows(() -> cart.findViewById(R.id.recyclerviewcart), 2);
        cart.findViewById(R.id.checkout).performClick();
        CheckoutActivity checkout = next(CheckoutActivity.class);
        // A plain double sum of 499.9 and 1299.9 gives 1799.8000000000002. The extra must read
        // exactly "1799.8".
        assertEquals("1799.8", checkout.getIntent().getStringExtra("total_amt"));
    }
}
