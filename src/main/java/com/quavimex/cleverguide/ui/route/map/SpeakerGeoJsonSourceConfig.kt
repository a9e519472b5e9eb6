/*
 * Fills a GeoJSON source with the given speaker features, wrapped as one feature collection
 * whenever the builder is applied.
 */
package com.quavimex.cleverguide.ui.route.map

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class SpeakerGeoJsonSourceConfig(private val speakerFeatures: ArrayList<Feature>) :
    (GeoJsonSource.Builder) -> Unit {
    override fun invoke(p1: GeoJsonSource.Builder) {
        // The collection is built on each call, so it reflects the list's contents at that moment.
        val collection = FeatureCollection.fromFeatures(speakerFeatures)
        p1.featureCollection(collection)
    }
}
