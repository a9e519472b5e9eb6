package geometry

/** A shadow of [color] (packed) under a layer of [size] (packed width and height). */
data class ShadowBrush(val color: Long, val size: Long)
