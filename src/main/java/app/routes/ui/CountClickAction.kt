/*
 * Click callback for the card's clickable that sends the item's id, not a position, to
 * onCountClick.
 */
package app.routes.ui

import app.model.SelectableItem

internal class CountClickAction(
    private val onCountClick: (Int) -> Unit,
    private val item: SelectableItem
) : () -> Unit {
    override fun invoke() {
        val id = item.id
        onCountClick(id)
    }

}
