package com.quavimex.common.compose;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mapbox.maps.MapView;

/**
 * The observer MapboxView registers on the host lifecycle: the map view starts, stops and is
 * destroyed with it (see MapboxMapKt$rememberMapboxViewLifecycleObserver$1$1).
 */
public final class MapboxViewLifecycleObserver implements LifecycleEventObserver {
    private final LifecycleEventObserver forward;

    public MapboxViewLifecycleObserver(MapView mapView) {
        this.forward = new MapboxMapKt$rememberMapboxViewLifecycleObserver$1$1(mapView);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
        forward.onStateChanged(owner, event);
    }
}
