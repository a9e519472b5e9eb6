// Stand-in for the Mapbox Maps SDK v10.10 generated layer kinds (com.mapbox.maps.extension.style
// .layers.generated), which no registry serves: symbol, line, fill, circle and raster layers with the
// properties the app sets, and their DSL builders.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.LayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * Builds symbol, line, fill, circle and raster layers whose setters store each value under its
 * style-spec name in the base layer's property map, where the typed getters and getProperty read
 * it back; each builder function applies its block to a new layer and returns that layer.
 */
interface SymbolLayerDsl : LayerDsl {
    fun iconImage(iconImage: String)
    fun iconImage(iconImage: Expression)
    fun iconAnchor(iconAnchor: IconAnchor)
    fun iconOpacity(iconOpacity: Expression)
    fun iconColor(iconColor: String)
    fun iconAllowOverlap(iconAllowOverlap: Boolean)
    fun textField(textField: Expression)
    fun textSize(textSize: Double)
    fun textColor(textColor: Int)
    fun textOffset(textOffset: List<Double>)
    fun textIgnorePlacement(textIgnorePlacement: Boolean)
    fun textAllowOverlap(textAllowOverlap: Boolean)
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    /** The icon image: a String or an Expression. */
    val iconImage: Any? get() = getProperty("icon-image")

    /**
     * Every setter here returns Unit, unlike the Mapbox SDK, whose layer setters return the layer
     * itself so that calls can be chained.
     */
    override fun iconImage(iconImage: String) = set("icon-image", iconImage)
    override fun iconImage(iconImage: Expression) = set("icon-image", iconImage)
    override fun iconAnchor(iconAnchor: IconAnchor) = set("icon-anchor", iconAnchor)
    override fun iconOpacity(iconOpacity: Expression) = set("icon-opacity", iconOpacity)
    override fun iconColor(iconColor: String) = set("icon-color", iconColor)
    override fun iconAllowOverlap(iconAllowOverlap: Boolean) = set("icon-allow-overlap", iconAllowOverlap)
    override fun textField(textField: Expression) = set("text-field", textField)
    override fun textSize(textSize: Double) = set("text-size", textSize)
    override fun textColor(textColor: Int) = set("text-color", textColor)
    override fun textOffset(textOffset: List<Double>) = set("text-offset", textOffset)
    override fun textIgnorePlacement(textIgnorePlacement: Boolean) = set("text-ignore-placement", textIgnorePlacement)
    override fun textAllowOverlap(textAllowOverlap: Boolean) = set("text-allow-overlap", textAllowOverlap)
}

interface LineLayerDsl : LayerDsl {
    fun lineColor(lineColor: Expression)
    fun lineWidth(lineWidth: Double)
    fun lineCap(lineCap: LineCap)
    fun lineJoin(lineJoin: LineJoin)
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), LineLayerDsl {
    val lineWidth: Double? get() = getProperty("line-width") as Double?

    override fun lineColor(lineColor: Expression) = set("line-color", lineColor)
    override fun lineWidth(lineWidth: Double) = set("line-width", lineWidth)
    override fun lineCap(lineCap: LineCap) = set("line-cap", lineCap)
    override fun lineJoin(lineJoin: LineJoin) = set("line-join", lineJoin)
}

interface FillLayerDsl : LayerDsl {
    fun fillColor(fillColor: Expression)
    fun fillOpacity(fillOpacity: Double)
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), FillLayerDsl {
    val fillOpacity: Double? get() = getProperty("fill-opacity") as Double?

    override fun fillColor(fillColor: Expression) = set("fill-color", fillColor)
    override fun fillOpacity(fillOpacity: Double) = set("fill-opacity", fillOpacity)
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    val circleRadius: Double? get() = getProperty("circle-radius") as Double?

    fun circleRadius(circleRadius: Double) = set("circle-radius", circleRadius)
    fun circleColor(circleColor: Int) = set("circle-color", circleColor)
    fun circleOpacity(circleOpacity: Double) = set("circle-opacity", circleOpacity)
    fun circleBlur(circleBlur: Double) = set("circle-blur", circleBlur)
}

class RasterLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId)

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)

fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)
