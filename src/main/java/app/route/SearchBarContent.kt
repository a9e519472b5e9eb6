/*
 * Decoration for a search text field that stacks a placeholder, the caller's field and a one-dp
 * gray underline in a start-aligned box. The placeholder appears only while the shared query text
 * is empty, so typing hides it and clearing brings it back.
 */
package app.route

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.tokens.AppDimensions

private class SearchBarContent(
    private val searchState: MutableState<TextFieldValue>,
    private val contentPadding: AppDimensions
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The Box has no size modifier, so it wraps its children and the underline aligns to the
        // bottom of that size.
        Box(contentAlignment = Alignment.CenterStart) {
            // Placeholder while the query is empty
            if (searchState.value.text.isEmpty()) {
                // The placeholder is drawn before the field, so the field paints over it.
                Text(
                    text = "Начать поиск...",
                    modifier = Modifier.align(Alignment.CenterStart)
                )
            }
            // In the underline, padding comes before background in the chain, so the gray line
            // stops contentPadding.spacing short of the end edge.
            innerTextField()
            // Thin line along the bottom of the field
            Spacer(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(end = contentPadding.spacing)
                    .background(Color.Gray)
            )
        }
    }
}
