// Stand-in for the Mapbox Maps SDK v10.10 GeoJSON source (com.mapbox.maps.extension.style.sources
// .generated), which no registry serves: it holds the app's features and cluster options and, for a
// clustered source, groups its points into cluster features (cluster, cluster_id, point_count,
// point_count_abbreviated) at a zoom, as the map stand-in renders and queries them.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    var data: FeatureCollection? = builder.data
        private set
    val cluster: Boolean = builder.cluster
    val clusterMaxZoom: Long = builder.clusterMaxZoom
    val clusterRadius: Long = builder.clusterRadius

    val features: List<Feature> get() = data?.features().orEmpty()

    fun featureCollection(featureCollection: FeatureCollection): GeoJsonSource = apply { data = featureCollection }

    /**
     * The features as drawn at a zoom: with clustering on (up to clusterMaxZoom), points closer than
     * clusterRadius pixels (given by [pixelDistance]) become one cluster at their mean position.
     * Returns each shown feature with the source features it stands for.
     */
    fun renderedFeatures(zoom: Double, pixelDistance: (Point, Point) -> Double): List<Pair<Feature, List<Feature>>> {
        val all = features
        if (!cluster || zoom > clusterMaxZoom) return all.map { it to listOf(it) }
        val result = ArrayList<Pair<Feature, List<Feature>>>()
        val points = all.filter { it.geometry() is Point }
        all.filter { it.geometry() !is Point }.forEach { result.add(it to listOf(it)) }
        val taken = BooleanArray(points.size)
        for (i in points.indices) {
            if (taken[i]) continue
            val center = points[i].geometry() as Point
            val members = points.indices.filter { j ->
                !taken[j] && pixelDistance(center, points[j].geometry() as Point) <= clusterRadius
            }
            members.forEach { taken[it] = true }
            val leaves = members.map { points[it] }
            if (leaves.size == 1) {
                result.add(leaves[0] to leaves)
            } else {
                val lng = leaves.sumOf { (it.geometry() as Point).longitude() } / leaves.size
                val lat = leaves.sumOf { (it.geometry() as Point).latitude() } / leaves.size
                val feature = Feature.fromGeometry(Point.fromLngLat(lng, lat)).apply {
                    addBooleanProperty("cluster", true)
                    addNumberProperty("cluster_id", i)
                    addNumberProperty("point_count", leaves.size)
                    addStringProperty("point_count_abbreviated", abbreviate(leaves.size))
                }
                result.add(feature to leaves)
            }
        }
        return result
    }

    private fun abbreviate(count: Int): String = if (count < 1000) count.toString() else "${count / 1000}k"

    class Builder(val sourceId: String) {
        internal var data: FeatureCollection? = null
        internal var cluster = false
        internal var clusterMaxZoom = 14L
        internal var clusterRadius = 50L

        fun featureCollection(featureCollection: FeatureCollection) = apply { data = featureCollection }
        fun cluster(cluster: Boolean) = apply { this.cluster = cluster }
        fun clusterMaxZoom(clusterMaxZoom: Long) = apply { this.clusterMaxZoom = clusterMaxZoom }
        fun clusterRadius(clusterRadius: Long) = apply { this.clusterRadius = clusterRadius }
        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
