/*
 * Shows a map with one draggable marker and turns the user's choice into a stored position. The
 * map loads asynchronously while the Google API client connects between onStart and onStop.
 * getCurrentLocation runs from both onMapReady and onConnected but does nothing until both have
 * happened, so whichever callback comes second places the fix. Map taps, drag ends and location
 * fixes all go through store, which writes the same string to two shared holders.
 */
package com.obdetec.terminator.gsmart.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.listing2.PostFragment;

/**
 * The post-location picker of the posting forms (the tiffin form has its own, TiffinMapActivity).
 * Each pick (a tap, the end of a marker drag, or a current-location fix) is stored at once as
 * "lat,lng" in AppData.setpostlocation and in PostFragment (read by the Home & Room form); Save
 * only closes the screen.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapClickListener {

    /**
     * Connected in onStart and disconnected in onStop; getCurrentLocation refuses to read a
     * location while it is not connected.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Null until onMapReady runs, which is why getCurrentLocation checks it first.
     */
    private GoogleMap mMap;
    /**
     * Request code passed along with the fine-location permission request.
     */
    private static final int REQUEST_LOCATION = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_tiff);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later, so mMap is not yet set when onCreate returns.
        mapFragment.getMapAsync(this);
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.buttonCurrent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCurrentLocation();
            }
        });
    }

    @Override
    protected void onStart() {
        // A successful connection ends in onConnected, which tries to place the current location.
        googleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(Bundle bundle) {
        getCurrentLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    private void getCurrentLocation() {
        // Both callbacks call this, and only the later one gets past this check; the Current
        // button also does nothing until both are done.
        if (mMap == null || !googleApiClient.isConnected()) {
            return;
        }
        // Goes on when either fine or coarse location is granted; when neither is, only fine is
        // requested.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        // Returns the last fix the fused provider knows, which can be null; in that case the map
        // and the stored value stay as they were.
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Removes the start marker and any earlier pick, so only one marker remains.
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(latLng).draggable(true).title("Current Location"));
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            // Runs after the camera has jumped to the fix, so it zooms in on that point at level
            // 15.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
            store(latLng);
        }
    }

    private void store(LatLng latLng) {
        // Doubles use their default text form, so latitude 12.5 and longitude 77.25 give
        // "12.5,77.25".
        String locationdata = latLng.latitude + "," + latLng.longitude;
        AppData.setpostlocation(locationdata);
        PostFragment.setPostlocation(locationdata);
        // Shows the stored string to the user as a long toast.
        Toast.makeText(this, locationdata, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Fixed starting point. Its marker is not stored until it is dragged, so saving before any
        // pick or fix stores nothing from this screen.
        LatLng start = new LatLng(23.233086, 72.651634);
        mMap.addMarker(new MarkerOptions().position(start).draggable(true));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(start));
        // This activity handles both drag and tap events itself.
        mMap.setOnMarkerDragListener(this);
        mMap.setOnMapClickListener(this);
        getCurrentLocation();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Only the final position counts, because onMarkerDragStart and onMarkerDrag ignore the
        // positions in between.
        store(marker.getPosition());
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Clearing first keeps a single marker; the new one stays draggable so it can be
        // fine-tuned.
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(latLng).title(latLng.toString()).draggable(true));
        store(latLng);
    }
}
