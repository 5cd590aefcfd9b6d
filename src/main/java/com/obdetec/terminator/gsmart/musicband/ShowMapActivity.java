/*
 * Shows a map with one marker, placed at the position and titled with the address read from
 * MusicBandFragment2's static getters when the map becomes ready. A tip panel is raised above the
 * map while LoginActivity.homemaptip is 1. Its button hides the panel and sets the flag to 0. A
 * GoogleApiClient for the location API connects in onStart and disconnects in onStop, and its
 * connection failures are ignored.
 */
package com.obdetec.terminator.gsmart.musicband;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.user.LoginActivity;

public class ShowMapActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener {
    private GoogleMap mMap;
    private GoogleApiClient googleApiClient;
    Button button;
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_map);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.showmap);
        // onMapReady is called later on the main thread, once the map can be drawn.
        mapFragment.getMapAsync(this);
        linearLayout = findViewById(R.id.maptip);
        // If the flag is not 1, the panel is only redrawn, so it keeps its layout visibility and
        // drawing order.
        if (LoginActivity.homemaptip == 1) {
            linearLayout.bringToFront();
        } else {
            linearLayout.invalidate();
        }
        button = findViewById(R.id.btnmaptip);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayout.setVisibility(View.GONE);
                linearLayout.invalidate();
                // Clearing the static flag stops later openings in this process from raising the
                // tip.
                LoginActivity.homemaptip = 0;
            }
        });
        // Built here but not connected until onStart.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                .build();

    }

    @Override
    protected void onStart() {
        googleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Reads the position and address at map-ready time, so changes after that are not shown.
        mMap.addMarker(new MarkerOptions().position(MusicBandFragment2.getlatLng()).title(MusicBandFragment2.getAddress()).draggable(true));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(MusicBandFragment2.getlatLng()));
        // The camera is centred first without animation, then animates to zoom level 15.
        mMap.animateCamera(CameraUpdateFactory.zoomTo(15));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
