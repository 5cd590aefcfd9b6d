/*
 * Extends the shared detail view by adding a container at the end of its detail_rows group and
 * placing a BeautyListFragment there for the same id.
 */
package com.obdetec.terminator.gsmart.beauty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obdetec.terminator.gsmart.R;

/**
 * One beauty parlour, shown by the shared detail screen from the arguments its list passes, with
 * the parlour's services (BeautyListFragment) below its rows.
 */
public class SingleBeautyFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout services = new FrameLayout(getActivity());
        // The id must be set before the transaction below, which finds the container by
        // R.id.beauty_services.
        services.setId(R.id.beauty_services);
        ((ViewGroup) view.findViewById(R.id.detail_rows)).addView(services);
        BeautyListFragment fragment = new BeautyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", getArguments().getString("id"));
        bundle.putString("title", getString(R.string.beauty_services));
        fragment.setArguments(bundle);
        // Using the child manager ties the nested list to this fragment's lifecycle, so it goes
        // away with it.
        getChildFragmentManager().beginTransaction().replace(R.id.beauty_services, fragment).commit();
        return view;
    }
}
