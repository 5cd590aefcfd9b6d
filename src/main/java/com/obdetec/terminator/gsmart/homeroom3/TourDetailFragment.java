package com.obdetec.terminator.gsmart.homeroom3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obdetec.terminator.gsmart.tourcar.TourCarListFragment;

/** One travel agent, shown by the shared detail screen, with its cars (66001) as products. */
public class TourDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    @Override
    protected Fragment productList() {
        Fragment fragment = new TourCarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", getArguments().getString("id"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
