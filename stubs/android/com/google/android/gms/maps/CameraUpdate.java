/*
 * Stand-in for Google Maps (com.google.android.gms.maps): a map renderer can't be had here, so the
 * map view lists its markers' titles and positions as text. See the README, "Stand-ins".
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
