/*
 * Lets the user pick a point on a Google map and saves it as a "lat,lng" string through
 * AppData.settiffinPostlocation. onCreate asks for the map asynchronously and builds a location
 * client, which onStart connects and onStop disconnects. A current fix can only be shown once the
 * map exists and the client is connected: onConnected and onMapReady both call getCurrentLocation,
 * and it returns while the map is still null. Tapping the map, dragging a marker or pressing the
 * current-location button each overwrite the saved string; the save button only closes the screen.
 */
package com.obdetec.terminator.gsmart.tiffin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obdetec.terminator.gsmart.R;
import com.obdetec.terminator.gsmart.common.AppData;

public class TiffinMapActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapClickListener {

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; onConnected fires some
     * time after connect() returns.
     */
    private GoogleApiClient googleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * The last chosen point; moveMap reads these, so they must be set before it is called.
     */
    private double latitude;
    private double longitude;
    private ImageButton buttonSave, buttonCurrent, buttonView;
    private GoogleMap mMap;
    private GooglePlayServicesUtil RQS_GooglePlayServices;
    /**
     * Links the request in getCurrentLocation to the matching case in onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 400;
    /**
     * Last saved point as "lat,lng" with no space, the same text passed to AppData.
     */
    String locationdata;
    /**
     * Builds a client the same way onCreate does but connects it at once; calling it replaces the
     * current client.
     */
    protected synchronized void buildGoogleApiClient()
    {
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        googleApiClient.connect();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_tiff);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Not connected here; onStart, which runs after onCreate, does the connecting.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        buttonSave = (ImageButton) findViewById(R.id.buttonSave);
        buttonCurrent = (ImageButton) findViewById(R.id.buttonCurrent);


        // Nothing is written on save, because moveMap and onMapClick already stored the point when
        // it was chosen.
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        buttonCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the last known fix again; nothing happens if the map isn't ready yet.
                getCurrentLocation();
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // REQUEST_LOCATION is the code getCurrentLocation uses for its location request, which is
        // why it is the only case handled.
        switch (requestCode) {
            case REQUEST_LOCATION: {
                // grantResults is empty if the request was interrupted, and then nothing is shown.
                if (grantResults.length > 0) {
                    boolean locationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (locationPermission) {
                        LayoutInflater inflater = getLayoutInflater();
                        View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = customToastroot.findViewById(R.id.text);
                        text.setText("Permission Granted!");
                        Toast customtoast = new Toast(this);
                        customtoast.setDuration(Toast.LENGTH_SHORT);
                        customtoast.setView(customToastroot);
                        customtoast.show();
                    } else {
                        LayoutInflater inflater = getLayoutInflater();
                        View customToastroot = inflater.inflate(R.layout.custom_toast, (ViewGroup) findViewById(R.id.custom_toast_layout_id));
                        TextView text = customToastroot.findViewById(R.id.text);
                        text.setText("Permission not Granted!");
                        Toast customtoast = new Toast(this);
                        customtoast.setDuration(Toast.LENGTH_SHORT);
                        customtoast.setView(customToastroot);
                        customtoast.show();
                        // On API 23+ it asks again only when the system says a rationale should be
                        // shown; after a grant it does not fetch the location itself, so the user
                        // presses the current-location button.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                        REQUEST_LOCATION);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        // Connecting here and disconnecting in onStop keeps the client active only while the
        // activity is visible.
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
        // If the map isn't ready yet this returns early; onMapReady calls it again once the map
        // arrives.
        getCurrentLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * mMap is assigned only in onMapReady: before that there is no map to show a fix on, so this
     * returns, and onMapReady asks again once the client is connected. The map is cleared even
     * when no fix follows.
     */
    private void getCurrentLocation() {
        if (mMap == null) return;
        mMap.clear();
        // Either fine or coarse permission is enough to go on, but only fine is asked for when
        // both are missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        // getLastLocation returns null when no fix is cached; the map then stays cleared, with no
        // marker.
        Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            moveMap();
        }
    }

    /**
     * Does not clear the map itself: getCurrentLocation clears before calling it, onMarkerDragEnd
     * does not. For 23.233086 and 72.651634 the toast shows "23.233086, 72.651634" and the stored
     * value is "23.233086,72.651634".
     */
    private void moveMap() {
        String msg = latitude + ", " + longitude;
        LatLng latLng = new LatLng(latitude, longitude);

        mMap.addMarker(new MarkerOptions().position(latLng)
                .draggable(true).title("Current Location"));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // The camera is centred first and then zoomed to level 15 with animation.
        mMap.animateCamera(CameraUpdateFactory.zoomTo(15));
        Toast.makeText(TiffinMapActivity.this, msg, Toast.LENGTH_LONG).show();
        locationdata = latLng.latitude + "," + latLng.longitude;
        AppData.settiffinPostlocation(locationdata);
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // This is only the first camera centre; the marker added next sits at 10,10, not here.
        LatLng start = new LatLng(23.233086, 72.651634);
        mMap.addMarker(new MarkerOptions().position(new LatLng(10, 10)).draggable(true));
        mMap.moveCamera(CameraUpdateFactory.newLatLng(start));
        mMap.setOnMarkerDragListener(this);
        mMap.setOnMapClickListener(this);
        // If the client connected before the map was ready, the call from onConnected returned
        // early, so the fix is fetched here.
        if (googleApiClient.isConnected()) getCurrentLocation();
    }


    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Getting the Current Marker lat and lng
        latitude = marker.getPosition().latitude;
        longitude = marker.getPosition().longitude;
        moveMap();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onMapClick(LatLng latLng) {
        // Unlike moveMap, a tap stores the point but leaves the camera and the latitude and
        // longitude fields as they were.
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(latLng).title(latLng.toString()).draggable(true));
        locationdata = latLng.latitude + "," + latLng.longitude;
        AppData.settiffinPostlocation(locationdata);
        Toast.makeText(this, locationdata, Toast.LENGTH_LONG).show();
    }


}
