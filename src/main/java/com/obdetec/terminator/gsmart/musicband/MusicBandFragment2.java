package com.obdetec.terminator.gsmart.musicband;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;

/**
 * One music band, shown by the shared detail screen (opened as FragmentInfo by AdListFragment, as
 * MusicBandFragment2 by MusicBandFragment); its map button opens ShowMapActivity.
 */
public class MusicBandFragment2 extends com.obdetec.terminator.gsmart.common.BaseDetailFragment {
    private static LatLng latLng;
    private static String address;

    /** The band shown last, as ShowMapActivity marks it. */
    public static LatLng getlatLng() {
        return latLng;
    }

    public static String getAddress() {
        return address;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        latLng = AppData.getlatLng();
        address = getArguments().getString("address");
        view.findViewById(R.id.detail_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShowMapActivity.class));
            }
        });
        return view;
    }
}
