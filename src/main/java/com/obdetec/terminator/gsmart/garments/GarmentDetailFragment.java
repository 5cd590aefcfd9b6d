/*
 * Garment shop detail screen whose productList() opens car.list.CarListFragment for this shop's
 * id.
 */
package com.obdetec.terminator.gsmart.garments;

public class GarmentDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {
    @Override protected androidx.fragment.app.Fragment productList() {
        androidx.fragment.app.Fragment f = new com.obdetec.terminator.gsmart.car.list.CarListFragment();
        android.os.Bundle b = new android.os.Bundle();
        // Empty gen and cate pass no filter; getArguments() must be set, or this throws.
        b.putString("id", getArguments().getString("id")); b.putString("gen", ""); b.putString("cate", "");
        f.setArguments(b); return f; }
}
