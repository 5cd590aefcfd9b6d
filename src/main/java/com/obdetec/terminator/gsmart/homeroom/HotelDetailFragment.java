/*
 * Hotel detail screen; productList() opens HT.ads.CarListFragment with only this hotel's id.
 */
package com.obdetec.terminator.gsmart.homeroom;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obdetec.terminator.gsmart.HT.ads.CarListFragment;

public class HotelDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    /**
     * The hotel's rooms (70001).
     */
    @Override
    protected Fragment productList() {
        Fragment fragment = new CarListFragment();
        Bundle bun = new Bundle();
        // Needs arguments set on this fragment; otherwise getArguments() is null and this throws.
        bun.putString("id", getArguments().getString("id"));
        fragment.setArguments(bun);
        return fragment;
    }
}
