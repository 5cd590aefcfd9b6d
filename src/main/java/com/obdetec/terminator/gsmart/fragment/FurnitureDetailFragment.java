package com.obdetec.terminator.gsmart.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obdetec.terminator.gsmart.carlist.CarListFragment;

/**
 * One furniture shop, opened from fragment/ImageListFragment with the listing's arguments. Its
 * products button opens the shop's products (carlist/CarListFragment, category 16001), unfiltered.
 */
public class FurnitureDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    @Override
    protected Fragment productList() {
        Fragment fragment = new CarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", getArguments().getString("id"));
        bundle.putString("gen", "");
        bundle.putString("cate", "");
        fragment.setArguments(bundle);
        return fragment;
    }
}
