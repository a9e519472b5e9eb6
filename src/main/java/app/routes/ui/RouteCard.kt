package app.routes.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.model.SelectableItem
import app.theme.tokens.LocalAppDimensions

/**
 * The modifier defaults to null, so callers may leave it out.
 */
@Composable
fun RouteCard(modifier: Modifier? = null, item: SelectableItem, isSelected: Boolean, isEnabled: Boolean, onClick: (Int) -> Unit) {
    val dimensions = LocalAppDimensions.current
    // The card, its title and its count of places are laid out by ItemRowContent in this scope.
    ConstraintLayout(modifier = (modifier ?: Modifier).padding(dimensions.paddingMedium)) {
        ItemRowContent(this, {}, dimensions, item, onClick, isSelected, isEnabled)
    }


}
