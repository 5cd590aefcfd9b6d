/*
 * Shows a map with a marker at the location held by TailorDetailFragment, plus a tip overlay.
 * onCreate requests the map asynchronously, sets up the tip and builds a GoogleApiClient for
 * LocationServices. onMapReady later places the marker and centres the camera on it. The client
 * connects in onStart and disconnects in onStop, so each connect is paired with a disconnect while
 * the activity is visible. The tip's state lives in the static LoginActivity.homemaptip.
 */
package com.obdetec.terminator.gsmart.tailor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

    LinearLayout linearLayout;
    Button button;
    private GoogleMap mMap;
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_map);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.showmap);
        // onMapReady runs on the main thread once the map is ready, possibly after onCreate
        // returns, so TailorDetailFragment's location must be set by then.
        mapFragment.getMapAsync(this);

        linearLayout=(LinearLayout)findViewById(R.id.maptip);

        // When homemaptip is 1, the tip is raised above the map. Otherwise the tip is only
        // redrawn, and its visibility from the layout is unchanged.
        if(LoginActivity.homemaptip == 1) {
            linearLayout.bringToFront();
        }
        else {
            linearLayout.invalidate();
        }

        button = (Button)findViewById(R.id.btnmaptip);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                linearLayout.setVisibility(View.GONE);
                linearLayout.invalidate();
                // Clearing the static flag stops later openings from raising the tip for as long
                // as the process lives.
                LoginActivity.homemaptip = 0;
            }
        });

        googleApiClient = new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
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

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Adds a marker at the tailor's location and moves the camera to it.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // The marker's title is the address from TailorDetailFragment.
        mMap.addMarker(new MarkerOptions().position(TailorDetailFragment.getlatLng()).title(TailorDetailFragment.getAddress()).draggable(true));
        // Centres the camera at once, then animates the zoom to level 15 around that point.
        mMap.moveCamera(CameraUpdateFactory.newLatLng(TailorDetailFragment.getlatLng()));
        mMap.animateCamera(CameraUpdateFactory.zoomTo(15));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


}
