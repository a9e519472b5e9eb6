/*
 * Wraps Compose's vector PathBuilder in a fluent builder that Java can call. Each drawing method
 * appends one node to the inner builder and returns this, so calls can be chained. getNodes
 * returns the nodes gathered so far, in the order the calls were made.
 */
package vector

import androidx.compose.ui.graphics.vector.PathNode

/** A Compose [androidx.compose.ui.graphics.vector.PathBuilder] for Java; the int argument is unused. */
class PathBuilder(@Suppress("UNUSED_PARAMETER") flags: Int) {
    private val builder = androidx.compose.ui.graphics.vector.PathBuilder()

    fun moveTo(x: Float, y: Float) = apply { builder.moveTo(x, y) }

    fun lineTo(x: Float, y: Float) = apply { builder.lineTo(x, y) }

    fun relativeLineTo(dx: Float, dy: Float) = apply { builder.lineToRelative(dx, dy) }

    fun horizontalLineTo(x: Float) = apply { builder.horizontalLineTo(x) }

    fun relativeVerticalLineTo(dy: Float) = apply { builder.verticalLineToRelative(dy) }

    fun close() = apply { builder.close() }

    fun getNodes(): List<PathNode> = builder.nodes
}
