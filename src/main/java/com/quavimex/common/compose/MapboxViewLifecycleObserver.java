/*
 * Passes a lifecycle owner's start, stop and destroy events on to a Mapbox MapView, so the map
 * follows its owner's lifecycle.
 */
package com.quavimex.common.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mapbox.maps.MapView;

final class MapboxViewLifecycleObserver implements LifecycleEventObserver {
    final MapView view;

    MapboxViewLifecycleObserver(MapView mapView) {
        this.view = mapView;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Ordinals follow Lifecycle.Event's declaration order: 1 is ON_START, 4 is ON_STOP and 5
        // is ON_DESTROY. Create, resume, pause and ON_ANY are ignored.
        int ordinal = event.ordinal();
        MapView mapView = this.view;
        if (ordinal == 1) {
            mapView.onStart();
        } else if (ordinal == 4) {
            mapView.onStop();
        } else if (ordinal != 5) {
        } else {
            mapView.onDestroy();
        }
    }
}
