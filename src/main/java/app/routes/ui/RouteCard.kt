package app.routes.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.SelectableItem

/**
 * The modifier defaults to null, so callers may leave it out.
 */
@Composable
fun RouteCard(modifier: Modifier? = null, item: SelectableItem, isSelected: Boolean, isEnabled: Boolean, onClick: (Int) -> Unit) {


}
