/*
 * Builds the filter for one cluster-size bucket. The feature must be a cluster, its value must be
 * at least RangeStartExpression(range), and it must be below the first bound of the previous entry
 * in ranges.
 */
package app.map.root

import com.mapbox.maps.extension.style.expressions.generated.Expression

class ClusterRangeMatch(
    private val range: Pair<Int, Int>,
    private val ranges: List<Pair<Int, Int>>,
    private val index: Int
) : ((Expression.ExpressionBuilder) -> Unit) {
    override fun invoke(
        builder: Expression.ExpressionBuilder
    ) {

        builder.has(ClusterKeys.clusterKey)
        builder.gte(
            RangeStartExpression(range)
        )
        builder.lt {
            toNumber(NumberExpressions.input)
            // index must be at least 1; for example, index 2 takes its upper bound from
            // ranges[1].first, while index 0 would throw.
            literal(ranges[index - 1].first.toLong())
        }
    }
}
