/*
 * Cleanup for a Compose disposable effect around a Mapbox MapView: on disposal it detaches the
 * lifecycle observer, stops the map view and logs a debug line.
 */
package com.quavimex.common.compose;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.mapbox.maps.MapView;

import androidx.compose.runtime.DisposableEffectResult;

public final class MapViewDisposable implements DisposableEffectResult {
    final Lifecycle lifecycle;
    final LifecycleEventObserver observer;
    final MapView mapView;

    public MapViewDisposable(Lifecycle lifecycle, LifecycleEventObserver observer, MapView mapView) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.mapView = mapView;
    }

    @Override
    public final void dispose() {
        // The observer is removed first, so no lifecycle event that arrives afterwards is
        // delivered to it.
        this.lifecycle.removeObserver(this.observer);
        this.mapView.onStop();
        Log.d("Mapbox", "OnDispose");
    }
}
