package text

import graphics.ClusterKeys
import graphics.RangeStartExpression

/** Draws a painter's glyph clusters, or its fallback when it has none. */
interface PreferenceRepository {
    fun drawCluster(scope: RangeStartExpression, clusters: ClusterKeys, alpha: Float, scaleMode: Int, layout: Any?)

    fun drawFallback(scope: RangeStartExpression, fallback: Any?, scaleMode: Int, layout: Any?)
}
