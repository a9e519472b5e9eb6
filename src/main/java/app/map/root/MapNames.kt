package app.map.root

import app.download.AudioBackgroundServiceContext
import app.map.MapMarker
import app.model.ItemGroup
import app.model.LatLngPoint
import app.service2.AudioBackgroundServiceStateWithExtra
import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.expressions.generated.Expression
import app.util.toFeatures as markerFeatures

/** The running tour's state (null when no tour runs). */
internal val AudioBackgroundServiceContext.serviceState: AudioBackgroundServiceStateWithExtra?
    get() = extraState

/** The route the tour walks: a tour state's priority is its route id. */
internal val AudioBackgroundServiceStateWithExtra.activeRoute: Int
    get() = priority

internal val LatLngPoint.lat: Double get() = latitude

internal val LatLngPoint.lng: Double get() = longitude

/** The markers' features, numbered from 1 (see app.util.toFeatures). */
internal fun List<MapMarker>.toFeatures(): List<Feature> = markerFeatures()

/** A route line: the route id, its colour ("#RRGGBB") and its points, under the names BaseMapViewModel uses. */
internal fun ItemGroup(idPoint: String, iconPoint: String?, points: List<LatLngPoint>): ItemGroup =
    ItemGroup(id = idPoint, title = iconPoint, items = points)

/** The property a clustered source's cluster features carry (and single points do not). */
object ClusterKeys {
    const val clusterKey = "point_count"
}

/** The number of points a cluster stands for. */
object NumberExpressions {
    val input: Expression = Expression.ExpressionBuilder("get").literal(ClusterKeys.clusterKey).build()
}

/** Operands for gte: the cluster's point count is at least the range's start. */
class RangeStartExpression(private val range: Pair<Int, Int>) : (Expression.ExpressionBuilder) -> Unit {
    override fun invoke(builder: Expression.ExpressionBuilder) {
        builder.toNumber(NumberExpressions.input)
        builder.literal(range.first.toLong())
    }
}
