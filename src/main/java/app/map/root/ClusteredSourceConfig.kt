/*
 * Sets up the GeoJSON source with the given features and a fixed clustering flag.
 */
package app.map.root

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class ClusteredSourceConfig(
    private val clustered: Boolean,
    private val features: FeatureCollection
) : ((GeoJsonSource.Builder) -> Unit) {
    override fun invoke(
        builder: GeoJsonSource.Builder
    ) {
        builder.cluster(
            clustered
        )
        // Clustering stops above zoom 14; up to that zoom, points are gathered into clusters with
        // a radius of 30 pixels.
        builder.clusterMaxZoom(
            14
        )
        builder.clusterRadius(
            30
        )
        builder.featureCollection(
            features
        )
    }
}
