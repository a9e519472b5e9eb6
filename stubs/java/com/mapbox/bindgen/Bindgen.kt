// Stand-in for the Mapbox bindgen runtime (com.mapbox.bindgen, shipped inside Mapbox Common), which no
// registry serves: the result wrapper and value types that the map and offline stand-ins hand to the app.
package com.mapbox.bindgen

/** Either an error or a value, as the map and offline callbacks deliver them. */
class Expected<E, V> internal constructor(val error: E?, val value: V?, val isValue: Boolean) {

    val isError: Boolean get() = !isValue

    /** Called with the value or the error. */
    fun interface Action<T> {
        fun run(value: T)
    }

    /** Maps the value or the error to another one. */
    fun interface Transformer<T, R> {
        fun invoke(value: T): R
    }

    override fun toString(): String = if (isValue) "Expected(value=$value)" else "Expected(error=$error)"
}

object ExpectedFactory {
    @JvmStatic
    fun <E, V> createValue(value: V): Expected<E, V> = Expected(null, value, true)

    @JvmStatic
    fun <E, V> createError(error: E): Expected<E, V> = Expected(error, null, false)

    @JvmStatic
    fun <E> createNone(): Expected<E, None> = Expected(null, None, true)
}

/** The empty value of a result that carries nothing. */
object None {
    override fun toString(): String = "None"
}

/** A setting value (only strings are set by the app). */
class Value(val contents: Any?) {
    override fun toString(): String = contents.toString()
}

object RecordUtils {
    @JvmStatic
    fun fieldToString(field: Any?): String = field.toString()
}
