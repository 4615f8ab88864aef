/*
 * Stand-in for Google Maps (com.google.android.gms.maps): a map renderer can't be had here, so the
 * map view lists its markers' titles and positions as text. See the README, "Stand-ins".
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target;
    private float zoom;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), new Runnable() {
            @Override
            public void run() {
                show();
            }
        });
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom >= 0) {
            zoom = update.zoom;
        }
        show();
    }

    /**
     * Google Maps animates the camera to the new place over a short time; this stub applies the
     * update at once, as moveCamera does.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    private void show() {
        StringBuilder text = new StringBuilder("Map centred on " + target + ", zoom " + zoom);
        for (Marker marker : markers) {
            text.append('\n').append(marker);
        }
        view.setText(text);
    }
}
