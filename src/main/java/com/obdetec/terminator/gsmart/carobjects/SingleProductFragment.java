package com.obdetec.terminator.gsmart.carobjects;

import android.os.Bundle;

import com.obdetec.terminator.gsmart.common.BaseDetailFragment;

/**
 * One boutique product of CarObjectsFragment, shown by the shared detail body. The list sends the
 * price under "contactno" and the parent boutique under "advid".
 */
public class SingleProductFragment extends BaseDetailFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        args.putString("price", args.getString("contactno"));
        args.remove("contactno");
        args.remove("advid");
        args.remove("in_cart");
    }
}
