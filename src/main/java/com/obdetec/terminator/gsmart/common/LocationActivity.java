/*
 * Parses two list strings into matching lists of points and titles, then shows them on a Google
 * map with the titles as text below it. read runs first in onCreate, so the layout and the map
 * both see the finished lists. The map fragment goes into a FrameLayout whose id survives
 * recreation. When the map is ready, onMapReady puts one marker on each point and centres the
 * camera. Subclasses override read and fill the same protected lists.
 */
package com.obdetec.terminator.gsmart.common;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obdetec.terminator.gsmart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every listing of a list on one map. The extras "locc" and "add" are the toString of the list
 * fragment's location and title lists, e.g. "[12.97'77.59, 13.01'77.6]" and "[Cake% Co, Bun]"
 * (commas inside a location were turned into "'", inside a title into "%"). The titles are also
 * listed under the map.
 */
public class LocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * points and titles are filled together in read, so titles.get(i) is the marker title for
     * points.get(i). onMapReady relies on this.
     */
    protected final List<LatLng> points = new ArrayList<>();
    protected final List<String> titles = new ArrayList<>();
    /**
     * This id is saved in onSaveInstanceState so that a recreated activity gives the map container
     * the same id.
     */
    private int mapBoxId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        read(getIntent().getStringExtra("locc"), getIntent().getStringExtra("add"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout mapBox = new FrameLayout(this);
        // After recreation, the fragment manager restores the old map fragment into the container
        // with its earlier id, so that id is reused here.
        mapBoxId = savedInstanceState != null ? savedInstanceState.getInt("mapBoxId", View.generateViewId()) : View.generateViewId();
        mapBox.setId(mapBoxId);
        root.addView(mapBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView list = (TextView) getLayoutInflater().inflate(R.layout.textview, root, false);
        // The list shows at most five lines, and the movement method lets longer lists scroll.
        list.setMaxLines(5);
        list.setMovementMethod(new ScrollingMovementMethod());
        list.setText(TextUtils.join("\n", titles));
        root.addView(list);
        setContentView(root);
        SupportMapFragment map = SupportMapFragment.newInstance();
        // replace, not add, leaves one map in the box even when a restored fragment is already
        // there.
        getSupportFragmentManager().beginTransaction().replace(mapBox.getId(), map).commit();
        map.getMapAsync(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mapBoxId", mapBoxId);
    }

    protected void read(String locc, String add) {
        // String.valueOf turns a null extra into "null", which fails to parse and adds no row.
        // Example: "[12.97'77.59, 13.01'77.6]" loses its brackets and splits into "12.97'77.59"
        // and "13.01'77.6".
        String[] locs = String.valueOf(locc).replace("[", "").replace("]", "").split(", ");
        String[] adds = String.valueOf(add).replace("[", "").replace("]", "").split(", ");
        for (int i = 0; i < locs.length; i++) {
            try {
                String[] ll = locs[i].split("'");
                // "12.97'77.59" splits at "'" into 12.97 and 77.59. A bad number or a missing half
                // throws before anything is added, so both lists skip that row.
                points.add(new LatLng(Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())));
                // Titles are matched by index i, so a skipped location does not shift the titles
                // after it. A missing title becomes "", and "Cake% Co" becomes "Cake, Co".
                titles.add(i < adds.length ? adds[i].replace("%", ",") : "");
            } catch (RuntimeException e) {
                // a row without a usable location is left off the map
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // LatLngBounds.Builder.build throws when no point was included, so an empty list leaves
        // the map as it is.
        if (points.isEmpty()) return;
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (int i = 0; i < points.size(); i++) {
            googleMap.addMarker(new MarkerOptions().position(points.get(i)).title(titles.get(i)));
            bounds.include(points.get(i));
        }
        // The camera centres on the middle of all points: zoom 15 for a single point, 11 for two
        // or more.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.build().getCenter(), points.size() == 1 ? 15 : 11));
    }
}
