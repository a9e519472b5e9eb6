// Stand-in for the Mapbox Maps SDK v10.10 style layers (com.mapbox.maps.extension.style.layers), which
// no registry serves: a layer holds the properties the app sets (under their style-spec names, read
// with getProperty), and the style extensions add, order and find layers in the Style stand-in.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

/** The properties every layer kind has. */
interface LayerDsl {
    fun visibility(visibility: Visibility)
    fun filter(filter: Expression)
    fun minZoom(minZoom: Double)
    fun maxZoom(maxZoom: Double)
}

abstract class Layer(val layerId: String, val sourceId: String) : LayerDsl {
    private val properties = LinkedHashMap<String, Any?>()

    /** A property's value, by its style-spec name (e.g. "icon-image", "fill-opacity"). */
    fun getProperty(name: String): Any? = properties[name]

    protected fun set(name: String, value: Any?) {
        properties[name] = value
    }

    val visibility: Visibility? get() = properties["visibility"] as Visibility?
    val filter: Expression? get() = properties["filter"] as Expression?
    val minZoom: Double? get() = properties["minzoom"] as Double?
    val maxZoom: Double? get() = properties["maxzoom"] as Double?

    override fun visibility(visibility: Visibility) = set("visibility", visibility)
    override fun filter(filter: Expression) = set("filter", filter)
    override fun minZoom(minZoom: Double) = set("minzoom", minZoom)
    override fun maxZoom(maxZoom: Double) = set("maxzoom", maxZoom)

    override fun toString(): String = "${javaClass.simpleName}($layerId, source=$sourceId, $properties)"
}

/** Adds the layer on top; throws if the style already has a layer with its id. */
fun Style.addLayer(layer: Layer) = addStyleLayer(layer, null)

/** Adds the layer below the given one, or on top when that one is null or absent. */
fun Style.addLayerBelow(layer: Layer, below: String?) = addStyleLayer(layer, below)

fun Style.getLayer(layerId: String): Layer? = getStyleLayer(layerId)
