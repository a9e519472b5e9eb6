/*
 * Fills a GeoJSON source builder with a fixed feature collection and sets nothing else, so the
 * source keeps the builder's default of no clustering.
 */
package app.map.root

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class FeatureSourceConfig(
    private val features: FeatureCollection
) : ((GeoJsonSource.Builder) -> Unit) {
    override fun invoke(
        builder: GeoJsonSource.Builder
    ) {
        builder.featureCollection(
            features
        )
    }
}
