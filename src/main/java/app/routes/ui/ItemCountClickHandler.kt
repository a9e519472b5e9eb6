/*
 * Adapts onItemClick to an (Int) -> Unit that ignores its argument and always passes the item's
 * id.
 */
package app.routes.ui

import app.model.SelectableItem

internal class ItemCountClickHandler(
    private val onItemClick: (Int) -> Unit,
    private val item: SelectableItem
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val id = item.id
        onItemClick(id)
    }
}
