package com.obdetec.terminator.gsmart.carlist4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProductDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The product list passes the price under "contactno", as the shop's product details read it.
        getArguments().putString("price", getArguments().getString("contactno", getArguments().getString("price")));
        getArguments().remove("contactno");
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
