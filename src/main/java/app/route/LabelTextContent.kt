/*
 * Composable content that shows the given string as title text.
 */
package app.route

import androidx.compose.runtime.Composable

private class LabelTextContent(
    private val text: String
) {
    @Composable
    operator fun invoke() {
        TitleText(text)
    }
}
