/*
 * Draws the title text, shrinking it from 16sp to 14sp when the measured maximum width is below
 * the threshold.
 */
package app.route

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

internal class ConstrainedTextContent(
    private val threshold: Float,
    private val text: String
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Both sides are raw dp numbers. With threshold 300 and maxWidth 280 the text is 14sp.
        // With maxWidth exactly 300 it stays 16sp.
        val defaultSize = 16.sp
        // Smaller text when the available width is below the threshold
        val fontSize = if (threshold > scope.maxWidth.value) 14.sp else defaultSize
        Box(contentAlignment = Alignment.CenterStart) {
            TitleText(text, fontSize = fontSize)
        }
    }
}
