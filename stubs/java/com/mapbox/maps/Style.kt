// Stand-in for the Mapbox Maps SDK v10.10 style (com.mapbox.maps.Style), which no registry serves: it
// holds the layers (bottom to top), sources, images and label locale that the app sets.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source
import java.util.Locale

class Style internal constructor(val styleURI: String) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    private val layers = ArrayList<Layer>()
    private val sources = LinkedHashMap<String, Source>()
    private val images = HashMap<String, Bitmap>()

    /** The locale the labels are shown in (set by localizeLabels). */
    var labelLocale: Locale? = null

    /** The layers, bottom to top. */
    val styleLayers: List<Layer> get() = layers.toList()

    fun addImage(imageId: String, image: Bitmap, sdf: Boolean) {
        images[imageId] = image
    }

    fun hasStyleImage(imageId: String): Boolean = images.containsKey(imageId)

    fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    fun addStyleLayer(layer: Layer, below: String?) {
        check(getStyleLayer(layer.layerId) == null) { "Layer ${layer.layerId} already exists" }
        val index = layers.indexOfFirst { it.layerId == below }
        if (index < 0) layers.add(layer) else layers.add(index, layer)
    }

    fun getStyleLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

    fun addStyleSource(source: Source) {
        check(!sources.containsKey(source.sourceId)) { "Source ${source.sourceId} already exists" }
        sources[source.sourceId] = source
    }

    fun getStyleSource(sourceId: String): Source? = sources[sourceId]
}
