/*
 * Forwards every argument to RouteCard, always with a non-null modifier, so the card gets the
 * caller's modifier plus padding.
 */
package app.routes.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.SelectableItem

@Composable
fun ItemListSection(
    modifier: Modifier, item: SelectableItem, isSelected: Boolean, isEnabled: Boolean, onClick: (Int) -> Unit
) {
    RouteCard(modifier, item, isSelected, isEnabled, onClick)
}
