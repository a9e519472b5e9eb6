/*
 * Handles a map tap using the first queried feature. A cluster is expanded through its leaves, and
 * a single marker is reported to the view model by its id. An error or an empty result counts as a
 * tap on the empty map.
 */
package app.map.root

import com.mapbox.bindgen.Expected
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback

class ClusterQueryCallback(
    private val map: MapboxMap,
    private val viewModel: BaseMapViewModel
) : QueryFeaturesCallback {
    override fun run(
        expected: Expected<String, List<QueriedFeature>>
    ) {
        if (expected.isValue && expected.value!!.isNotEmpty()) {
            val feature = expected.value!![0].feature
            if (feature.hasProperty("cluster") && feature.getBooleanProperty("cluster")!!) {
                // The source id given here must be the source the cluster feature came from.
                // ClusterLeavesCallback then fits the camera to the returned leaves.
                map.getGeoJsonClusterLeaves(
                    "geojson.source",
                    feature,
                    callback = ClusterLeavesCallback(map)
                )
            } else {
                // A marker feature carries its place id as a string (see toFeature).
                viewModel.onMarkerClick(
                    feature.getStringProperty("id").toInt()
                )
            }
        } else {
            viewModel.onMapClick()
        }
    }
}
