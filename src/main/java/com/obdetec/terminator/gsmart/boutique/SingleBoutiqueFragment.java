/*
 * Keeps the shared detail screen and only swaps in a CarObjectsFragment as its product list.
 */
package com.obdetec.terminator.gsmart.boutique;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obdetec.terminator.gsmart.carobjects.CarObjectsFragment;

public class SingleBoutiqueFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    /**
     * The boutique's products (6001).
     */
    @Override
    protected Fragment productList() {
        Fragment fragment = new CarObjectsFragment();
        Bundle bun = new Bundle();
        // The nested list sees this listing's id under the same "id" key.
        bun.putString("id", getArguments().getString("id"));
        fragment.setArguments(bun);
        return fragment;
    }
}
