/*
 * A single class implements a Mapbox style-pack progress callback, an ExoPlayer listener event, an
 * extractor factory and a Guava Function. Its instance methods do almost nothing. The companion
 * holds static helpers for building strings, combining hashes and mapping a one-based value to an
 * index.
 */
package app.service

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.util.ListenerSet
import com.google.common.base.Function
import com.mapbox.bindgen.RecordUtils
import com.mapbox.maps.StylePackLoadProgress
import com.mapbox.maps.StylePackLoadProgressCallback
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer

class StyleUtils() : StylePackLoadProgressCallback, ListenerSet.Event<Any>, ExtractorsFactory, Function<Any?, Any?> {

    /**
     * The arguments are accepted and ignored.
     */
    constructor(event: AnalyticsListener.EventTime?, payload: MediaItem?, count: Int) : this()

    override fun createExtractors(): Array<Extractor> {
        // Each call returns a new one-element array, so a player using this factory can only parse
        // MP3 streams.
        return arrayOf<Extractor>(Mp3Extractor())
    }

    override fun invoke(listener: Any) {
        // Its only effect is the cast, which throws ClassCastException when the listener is not an
        // AnalyticsListener.
        listener as AnalyticsListener
    }

    override fun apply(input: Any?): Any? {
        return input
    }

    override fun run(progress: StylePackLoadProgress) {}

    companion object {
        @JvmStatic
        fun lengthPlus(text: String?, offset: Int): Int {
            // A null text becomes "null", so lengthPlus(null, 2) is 6.
            return text.toString().length + offset
        }

        @JvmStatic
        fun requireValue(holder: StateHolder): Any {
            val value = holder.state().value
            return value!!
        }

        @JvmStatic
        fun appendLayerError(
            layer: SymbolLayer,
            builder: StringBuilder,
            separator: String,
            e: RuntimeException,
            suffix: String
        ): String {
            builder.append(layer.layerId)
            builder.append(separator)
            // A null message is appended as "null".
            builder.append(e.message as Any?)
            builder.append(suffix)
            // Returns the layer id, not the built text, which stays in the caller's builder.
            return layer.layerId
        }

        @JvmStatic
        fun concat(prefix: String, first: Int, middle: String, second: Int, suffix: String): String {
            // concat("a", 1, "-", 2, "b") gives "a1-2b".
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String {
            // This mutates the caller's builder and returns all of its content, not just what was
            // appended here.
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, list: List<*>, suffix: Char): String {
            // The list is appended in its toString form, so [1, 2] with ';' gives "[1, 2];".
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendField(field: String, builder: StringBuilder, suffix: String) {
            builder.append(RecordUtils.fieldToString(field))
            builder.append(suffix)
        }

        // maps 1..5 to 0..4
        @JvmStatic
        fun toZeroBasedIndex(value: Int): Long {
            if (value == 1) {
                return 0L
            }
            if (value == 2) {
                return 1L
            }
            if (value == 3) {
                return 2L
            }
            if (value == 4) {
                return 3L
            }
            if (value != 5) {
                // Any value outside 1..5, for example 0 or 6, throws NullPointerException.
                throw NullPointerException()
            }
            return 4L
        }

        @JvmStatic
        fun combineHash(value: Double, hash: Int, multiplier: Int): Int {
            return (value.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun combineHash(list: List<*>, hash: Int, multiplier: Int): Int {
            // An empty list hashes to 1, so combineHash(emptyList(), 0, 31) is 31. Int overflow
            // wraps around without an error.
            return (list.hashCode() + hash) * multiplier
        }

        @JvmStatic
        fun combineHash(value: Any, hash: Int, multiplier: Int): Int {
            return (value.hashCode() + hash) * multiplier
        }
    }
}
