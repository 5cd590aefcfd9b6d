package com.obdetec.terminator.gsmart.HT.ads;

import android.os.Bundle;

/**
 * One room of a hotel's CarListFragment, shown by the shared detail body. The list sends the
 * price under "contactno" and the hotel under "advid".
 */
public class HotelDetailFragment extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        args.putString("price", args.getString("contactno"));
        args.remove("contactno");
        args.remove("advid");
    }
}
