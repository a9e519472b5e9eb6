/*
 * Renders a guide's header cell from its index, name and current label state, forwarding the click
 * callback; the guide's item list is not read here.
 */
package app.routes.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.model2.Guide2
import app.model.SelectableItem

@Composable
fun LazyGridItemScope.SectionItemsContent(
    guide: Pair<Guide2, List<SelectableItem>>,
    onItemClick: (Int) -> Unit
) {
        // Reading labelState.value during composition means a label change recomposes this row.
        RouteTitleRow(
            guide.first.index, guide.first.guideName, guide.first.labelState.value, onItemClick
        )
}
