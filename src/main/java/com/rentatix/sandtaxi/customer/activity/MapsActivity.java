/*
 * Shows a map with one marker at a location passed in the intent. The location is a LATLNG string
 * with latitude and longitude separated by a tilde. onCreate parses the string into the lat and
 * lng fields and requests the map. onMapReady then reads those fields to place the marker and move
 * the camera.
 */
package com.rentatix.sandtaxi.customer.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.rentatix.sandtaxi.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    String latLng = "";
    /**
     * These stay 0.0 when parsing fails, which onMapReady treats as no location.
     */
    double lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps2);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        try {
            latLng = getIntent().getStringExtra("LATLNG");
            // Example: "17.4~78.5" splits into 17.4 and 78.5. A missing extra, a missing tilde or
            // a non-number throws and is only logged.
            String[] customerAdd = latLng.split("~");
            lat = Double.valueOf(customerAdd[0]);
            lng = Double.valueOf(customerAdd[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Add a marker at the order location and move the camera

        if (lat != 0.0 && lng != 0.0) {
            LatLng orderLocation = new LatLng(lat, lng);
            mMap.addMarker(new MarkerOptions().position(orderLocation)).setTitle("Your order is here!");

            //create camera position
            CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(lat, lng));
            CameraUpdate zoom = CameraUpdateFactory.zoomTo(15);
            //applying the camera updates
            mMap.moveCamera(center);
            // The camera jumps to the point first, then animates the zoom to level 15.
            mMap.animateCamera(zoom);
        }

    }
}
