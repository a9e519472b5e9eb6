/*
 * Renders one grid cell from a guide's item list by position, enabling it only when the grouping
 * allows.
 */
package app.routes.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.model2.Guide2
import app.model.SelectableItem

@Composable
fun LazyGridItemScope.IndexedItemsContent(
    guide: Pair<Guide2, List<SelectableItem>>,
    groups: Map<Guide2, List<SelectableItem>>,
    onItemClick: (Int) -> Unit,
    index: Int
) {
    // index must be within guide.second, or the lookup throws.
    val item = guide.second[index]
    val sectionVisible = guide.first.visibleState.value
    // True with zero or one group, or when every group's key is visible; two groups with one
    // hidden give false.
    val isEnabled = groups.size == 1 || groups.isEmpty() || groups.entries.all { it.key.visibleState.value }
    // The click handler ignores the index RouteCard passes and reports the item id.
    RouteCard(item = item,
        isSelected = sectionVisible,
        isEnabled = isEnabled,
        onClick = ItemCountClickHandler(
            onItemClick, item
        )
    )
}
