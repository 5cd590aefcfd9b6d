package com.obdetec.terminator.gsmart.common;

import com.google.android.gms.maps.model.LatLng;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One listing on the map. The details send "locc" as LatLng.toString(), "lat/lng: (12.97,77.59)",
 * and "add" as the listing's address, shown under the map.
 */
public class LocationMapActivity extends LocationActivity {

    @Override
    protected void read(String locc, String add) {
        Matcher number = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(String.valueOf(locc));
        if (number.find()) {
            double lat = Double.parseDouble(number.group());
            if (number.find()) {
                points.add(new LatLng(lat, Double.parseDouble(number.group())));
                titles.add(add);
            }
        }
    }
}
