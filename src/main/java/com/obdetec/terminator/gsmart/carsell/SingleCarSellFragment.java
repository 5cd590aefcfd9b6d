/*
 * Keeps the shared detail screen and supplies a CarListFragment, bound to this listing's id, as
 * its product list.
 */
package com.obdetec.terminator.gsmart.carsell;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obdetec.terminator.gsmart.carlisting.CarListFragment;

public class SingleCarSellFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    /**
     * The dealer's cars (57001).
     */
    @Override
    protected Fragment productList() {
        Fragment fragment = new CarListFragment();
        Bundle bun = new Bundle();
        // Only "id" is forwarded; the nested list gets none of the other arguments.
        bun.putString("id", getArguments().getString("id"));
        fragment.setArguments(bun);
        return fragment;
    }
}
