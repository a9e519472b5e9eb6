/*
 * Moves the map camera to the user's location indicator one time. On the first indicator position
 * update it receives, it starts a one-second fly animation centered on that point. It then
 * unregisters itself from the map's location component, so later updates leave the camera where it
 * is.
 */
package com.quavimex.common.compose

import android.animation.Animator
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.animation.CameraAnimationsUtils
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.locationcomponent.LocationComponentUtils
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener

class FocusLocationListener(private val mapView: MapView): OnIndicatorPositionChangedListener {
    override fun onIndicatorPositionChanged(point: Point) {
        mapView.getMapboxMap().flyTo(
            CameraOptions.Builder().center(point).build(),
            MapAnimationOptions.mapAnimationOptions {
                duration(1000)
                animatorListener(object: Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }
        )
        // Removing itself right after starting the flight makes this a one-shot listener, so it
        // must be registered again to re-center the camera.
        mapView.location.removeOnIndicatorPositionChangedListener(this)
    }
}
