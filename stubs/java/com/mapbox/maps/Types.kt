// Stand-in for the Mapbox Maps SDK v10.10 (com.mapbox.maps), which no registry serves: the camera,
// screen and query value types that the app passes to and gets from the MapboxMap stand-in.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

class CameraOptions private constructor(val center: Point?, val zoom: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun build() = CameraOptions(center, zoom)
    }

    override fun toString(): String = "CameraOptions(center=$center, zoom=$zoom)"
}

class CameraState(val center: Point, val zoom: Double)

class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

class CoordinateBounds(val southwest: Point, val northeast: Point) {
    fun southeast(): Point = Point.fromLngLat(northeast.longitude(), southwest.latitude())
    fun northwest(): Point = Point.fromLngLat(southwest.longitude(), northeast.latitude())
}

/** A point on the map view, in pixels from its top left corner. */
class ScreenCoordinate(val x: Double, val y: Double) {
    override fun toString(): String = "ScreenCoordinate($x, $y)"
}

class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

/** Which layers to query (null: all of them); the filter is not used by the stand-in. */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Value?)

class QueriedFeature(val feature: Feature, val source: String, val layer: String)

fun interface QueryFeaturesCallback {
    fun run(features: Expected<String, List<QueriedFeature>>)
}

class FeatureExtensionValue(val value: Value?, val featureCollection: List<Feature>?)

fun interface QueryFeatureExtensionCallback {
    fun run(result: Expected<String, FeatureExtensionValue>)
}
