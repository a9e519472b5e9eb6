/*
 * Moves the camera to fit the leaves of a tapped cluster. ClusterQueryCallback passes this
 * callback the cluster's leaf features. Their points go to cameraForCoordinates, and flyTo
 * animates to the resulting camera over 1000 ms.
 */
package app.map.root

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.FeatureExtensionValue
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueryFeatureExtensionCallback
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo

class ClusterLeavesCallback(
    private val map: MapboxMap
) : QueryFeatureExtensionCallback {
    override fun run(
        expected: Expected<String, FeatureExtensionValue>
    ) {
        // On an error result, or when there are no leaves, the camera stays where it is.
        if (expected.value != null && expected.value!!.featureCollection != null && expected.value!!.featureCollection!!.isNotEmpty()) {
            val options = map.cameraForCoordinates(
                expected.value!!.featureCollection!!.map {
                    // Every leaf must have Point geometry; any other geometry makes this cast
                    // throw.
                    it.geometry() as Point
                },
                EdgeInsets(
                    60.0,
                    60.0,
                    60.0,
                    60.0
                )
            )
            map.flyTo(
                options,
                MapAnimationOptions.Builder().duration(
                    1000
                ).build()
            )
        }
    }
}
