package com.obdetec.terminator.gsmart.carlist;

import android.os.Bundle;

import com.obdetec.terminator.gsmart.common.BaseDetailFragment;

/**
 * One furniture product of CarListFragment, shown by the shared detail body. The list sends the
 * price under "contactno" and the parent shop under "advid"; this shop kind has no cart.
 */
public class ProductDetailFragment extends BaseDetailFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        args.putString("price", args.getString("contactno", args.getString("price")));
        args.remove("contactno");
        args.remove("advid");
        args.remove("in_cart");
    }
}
