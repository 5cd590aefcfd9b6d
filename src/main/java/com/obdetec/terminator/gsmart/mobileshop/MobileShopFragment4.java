/*
 * Shows one mobile shop on the shared detail screen. productList() builds a new
 * ProductListFragment on each call, passing it this screen's "id" argument.
 */
package com.obdetec.terminator.gsmart.mobileshop;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obdetec.terminator.gsmart.listing.adapter.ProductListFragment;

public class MobileShopFragment4 extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    /**
     * The shop's mobiles (30001), unfiltered.
     */
    @Override
    protected Fragment productList() {
        Fragment fragment = new ProductListFragment();
        Bundle bun = new Bundle();
        // Only the listing's id is forwarded; the product list gets no other argument from this
        // screen.
        bun.putString("id", getArguments().getString("id"));
        fragment.setArguments(bun);
        return fragment;
    }
}
