/*
 * Stand-in for Google Maps (com.google.android.gms.maps): a map renderer can't be had here, so the
 * map view lists its markers' titles and positions as text. See the README, "Stand-ins".
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        map = new GoogleMap(view);
        if (pending != null) {
            getMapAsync(pending);
        }
        return view;
    }

    /** Hands the map over on the main thread, once the fragment's view exists. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            // Keeps only the last callback asked before the view exists; Google Maps calls each
            // one.
            pending = callback;
            return;
        }
        pending = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
