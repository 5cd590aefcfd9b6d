package com.obdetec.terminator.gsmart.tourcar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** One car of a travel agent, shown by the shared detail screen. */
public class SingleTourcarFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // TourCarListFragment passes the price under "contactno".
        getArguments().putString("price", getArguments().getString("contactno", getArguments().getString("price")));
        getArguments().remove("contactno");
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
