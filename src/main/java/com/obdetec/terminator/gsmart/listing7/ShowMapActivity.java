/*
 * Shows one trader's location on a Google map, reading the position and address from static
 * getters on SingleTraderFragment once the map is ready. A tip overlay is raised above the map
 * when LoginActivity.homemaptip is 1. Its button hides the overlay and sets that static flag to 0,
 * so later openings do not raise it. A GoogleApiClient for location services is built in onCreate,
 * connected in onStart and disconnected in onStop.
 */
package com.obdetec.terminator.gsmart.listing7;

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
import com.obdetec.terminator.gsmart.traders.SingleTraderFragment;
import com.obdetec.terminator.gsmart.user.LoginActivity;

public class ShowMapActivity extends AppCompatActivity implements OnMapReadyCallback,
        GoogleApiClient.OnConnectionFailedListener {

    private GoogleMap mMap;

    Button button;

    LinearLayout linearLayout;

    private GoogleApiClient  googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_map);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.showmap);
        // Map setup is asynchronous; onMapReady runs only once the map can be used, so marker and
        // camera work must wait there.
        mapFragment.getMapAsync(this);

        linearLayout = (LinearLayout)findViewById(R.id.maptip);
        if (LoginActivity.homemaptip==1)
        {
            linearLayout.bringToFront();
        }
        else
        {
            linearLayout.invalidate();
        }
        button = (Button)findViewById(R.id.btnmaptip);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.setVisibility(View.GONE);
                linearLayout.invalidate();
                LoginActivity.homemaptip=0;

            }
        });


        // Built here because onStart connects it right after. Connection failures arrive at
        // onConnectionFailed, which takes no action.
        googleApiClient = new GoogleApiClient.Builder(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();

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

        // Mark the selected trader's location and move the camera there
        mMap.addMarker(new MarkerOptions().position(SingleTraderFragment.getlatLng())
                .title(SingleTraderFragment.getAddress()).draggable(true));
        // moveCamera centres on the point at once, then animateCamera changes only the zoom, to
        // level 15, and keeps that centre.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(SingleTraderFragment.getlatLng()));
        mMap.animateCamera(CameraUpdateFactory.zoomTo( 15.0f ) );
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
