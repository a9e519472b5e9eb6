// Stand-in for the offline part of the Mapbox Maps SDK v10.10 (com.mapbox.maps), which no registry
// serves: OfflineManager loads a style pack with no network (it reports the style document as its one
// resource, then completion, spaced in time on the main looper) and makes the tileset descriptors that the TileStore
// stand-in loads.
package com.mapbox.maps

import android.content.Context
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.common.Cancelable
import com.mapbox.common.OfflineLoads
import com.mapbox.common.TileStore
import com.mapbox.common.TilesetDescriptor

class ResourceOptions private constructor(val tileStore: TileStore?, val dataPath: String?) {
    class Builder {
        private var tileStore: TileStore? = null
        internal var dataPath: String? = null

        fun tileStore(tileStore: TileStore?) = apply { this.tileStore = tileStore }
        fun dataPath(dataPath: String?) = apply { this.dataPath = dataPath }
        fun build() = ResourceOptions(tileStore, dataPath)
    }
}

/** Sets the defaults that come from the context: the data path in the app's files. */
fun ResourceOptions.Builder.applyDefaultParams(context: Context): ResourceOptions.Builder =
    dataPath(context.filesDir.absolutePath)

enum class GlyphsRasterizationMode { IDEOGRAPHS_RASTERIZED_LOCALLY }

class StylePackLoadOptions private constructor(val glyphsRasterizationMode: GlyphsRasterizationMode?) {
    class Builder {
        private var mode: GlyphsRasterizationMode? = null

        fun glyphsRasterizationMode(mode: GlyphsRasterizationMode?) = apply { this.mode = mode }
        fun build() = StylePackLoadOptions(mode)
    }
}

class TilesetDescriptorOptions private constructor(val styleURI: String?, val minZoom: Byte, val maxZoom: Byte) {
    class Builder {
        private var styleURI: String? = null
        private var minZoom: Byte = 0
        private var maxZoom: Byte = 16

        fun styleURI(styleURI: String?) = apply { this.styleURI = styleURI }
        fun minZoom(minZoom: Byte) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Byte) = apply { this.maxZoom = maxZoom }
        fun build() = TilesetDescriptorOptions(styleURI, minZoom, maxZoom)
    }
}

class StylePack(val styleURI: String, val requiredResourceCount: Long, val completedResourceCount: Long)

class StylePackError(val message: String)

class StylePackLoadProgress(val completedResourceCount: Long, val requiredResourceCount: Long)

fun interface StylePackCallback {
    fun run(stylePack: Expected<StylePackError, StylePack>)
}

fun interface StylePackLoadProgressCallback {
    fun run(progress: StylePackLoadProgress)
}

class OfflineManager(val resourceOptions: ResourceOptions) {
    private val stylePacks = LinkedHashMap<String, StylePack>()

    fun getStylePack(styleURI: String): StylePack? = stylePacks[styleURI]

    fun loadStylePack(
        styleURI: String,
        loadOptions: StylePackLoadOptions,
        onProgress: StylePackLoadProgressCallback,
        onFinished: StylePackCallback,
    ): Cancelable = OfflineLoads.start(
        1,
        { done -> onProgress.run(StylePackLoadProgress(done, 1)) },
        {
            val pack = StylePack(styleURI, 1, 1)
            stylePacks[styleURI] = pack
            onFinished.run(ExpectedFactory.createValue(pack))
        },
        { onFinished.run(ExpectedFactory.createError(StylePackError("Style pack load canceled"))) },
    )

    fun createTilesetDescriptor(options: TilesetDescriptorOptions): TilesetDescriptor =
        TilesetDescriptor(options.styleURI, options.minZoom, options.maxZoom)
}
