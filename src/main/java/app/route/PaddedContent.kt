/*
 * Converts a raw float padding to Dp and hands it to content.
 */
package app.route

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun PaddedContent(content: @Composable (Dp) -> Unit, padding: Float) {
    content.invoke(padding.dp)
}
