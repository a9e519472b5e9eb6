// Stand-in for the Mapbox Maps SDK v10.10 camera animation plugin (com.mapbox.maps.plugin.animation),
// which no registry serves: animation options (duration, animator listener) and flyTo, which moves the
// MapboxMap stand-in's camera at once.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor(val duration: Long?, val animatorListener: Animator.AnimatorListener?) {
    class Builder {
        private var duration: Long? = null
        private var animatorListener: Animator.AnimatorListener? = null

        fun duration(duration: Long) = apply { this.duration = duration }
        fun animatorListener(listener: Animator.AnimatorListener) = apply { animatorListener = listener }
        fun build() = MapAnimationOptions(duration, animatorListener)
    }

    companion object {
        @JvmStatic
        fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions = Builder().apply(block).build()
    }
}

fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
    flyTo(cameraOptions, animationOptions)

/** The SDK's facade for the camera animations, as Java callers see it. */
object CameraAnimationsUtils {
    @JvmStatic
    fun flyTo(map: MapboxMap, cameraOptions: CameraOptions, animationOptions: MapAnimationOptions?) =
        map.flyTo(cameraOptions, animationOptions)
}
