/*
 * Composable row content that fills the row's remaining width and its full height. It then
 * measures that space so the title can choose its font size from a width threshold.
 */
package app.route

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private class ConstrainedBoxContent(
    private val rowScope: RowScope,
    private val text: String
) {
    @Composable
    operator fun invoke(threshold: Dp) {
        // weight is only available on the RowScope receiver, hence with(rowScope); fill = true
        // makes the box take its whole weighted share.
        val modifi = with(rowScope) { Modifier.weight(1f, fill = true) }.fillMaxHeight()
        BoxWithConstraints(modifier = modifi, contentAlignment = Alignment.CenterStart) {
            // threshold.value passes the Dp as a plain number so it can be compared with
            // maxWidth.value.
            ConstrainedTextContent(threshold.value, text)(this)
        }
    }
}
