/*
 * Draws an item's image inside a constrained box, sized from the box's maximum width, then layers
 * one of two things over it. If the item's selected state is false, a dark overlay of the same
 * height covers the image. If the state is true and the content is not enabled, the Selected icon
 * is centred on it. The BoxWithConstraintsScope receiver means it must be called inside
 * BoxWithConstraints, as CardContent does.
 */
package app.routes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.AppIcon
import app.icons.AppIcons
import app.model.SelectableItem
import app.theme.tokens.AppDimensions
import com.quavimex.common.compose.UrlImage

@Composable
fun BoxWithConstraintsScope.BoxConstraintsContent(
    item: SelectableItem,
    isSelected: Boolean,
    isEnabled: Boolean,
    layoutState: AppDimensions,
) {
    // Height follows width, for example a maxWidth of 300 dp gives 300 * 1.15 / 1.3333 ≈ 258.8 dp,
    // and the overlay below reuses it so both layers match.
    val imageHeight = (maxWidth.value * 1.15 / 1.3333).toFloat()
    // The image URL is taken from item.name.
    UrlImage(
        url = item.name,
        modifier = Modifier
            .height(imageHeight.dp)
            .padding(top = 0.dp),
    )
    // Reading selectedState.value here means a change to it recomposes this content.
    if (!item.selectedState.value) {
        // Dims the image of an item that is not selected
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight.dp)
                .background(Color.Black.copy(alpha = 0.6f))
        )
    } else if ((isSelected || item.selectedState.value) && !isEnabled) {
        // Reached only when selectedState is true, so in practice the condition depends on
        // isEnabled alone. align comes from the Box scope and centres the icon over the image.
        AppIcon(
            icon = AppIcons.Selected,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(layoutState.spacing),
            size = 24.dp,
            tint = MaterialTheme.colors.primary,
        )
    }
}
