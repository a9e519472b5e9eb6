/*
 * Static entry for Java callers that hands a cluster draw straight to the repository's
 * drawCluster, with the same arguments in the same order.
 */
package drawing

import graphics.ClusterKeys
import graphics.RangeStartExpression
import text.PreferenceRepository

object DrawHelpers {
    /** Has [repository] draw [clusters] into [scope]. */
    @JvmStatic
    fun drawCluster(
        repository: PreferenceRepository,
        scope: RangeStartExpression,
        clusters: ClusterKeys,
        alpha: Float,
        scaleMode: Int,
        layout: Any?,
    ) = repository.drawCluster(scope, clusters, alpha, scaleMode, layout)
}
