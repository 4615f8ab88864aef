/*
 * Stand-in for Google Maps (com.google.android.gms.maps): a map renderer can't be had here, so the
 * map view lists its markers' titles and positions as text. See the README, "Stand-ins".
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final Runnable onChange;
    private String title = "";

    public Marker(LatLng position, Runnable onChange) {
        this.position = position;
        this.onChange = onChange;
    }

    public void setTitle(String title) {
        this.title = title;
        onChange.run();
    }

    @Override
    public String toString() {
        return title + " @ " + position;
    }
}
