/*
 * Decoration for a search text field that stacks a placeholder, the inner text field and a thin
 * gray underline in one Box aligned to the start. It reads textState during composition, so the
 * placeholder appears and disappears as the shared text changes.
 */
package app.routes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.theme.tokens.AppDimensions

internal class SearchFieldContent(private val textState: MutableState<TextFieldValue>, private val colors: AppDimensions) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {

        Box(contentAlignment = Alignment.CenterStart) {
            // The placeholder shows only for an empty string, so a single space already hides it.
            if (textState.value.text.isEmpty()) {
                Text("Начать поиск...", Modifier.align(Alignment.CenterStart))
            }
            // The inner field is drawn after the placeholder, so it sits above it. Padding comes
            // before background on the underline, so the gray stops paddingLarge short of the end.
            innerTextField.invoke()
            // line drawn along the bottom edge of the field
            Box(Modifier.align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(1.dp)
                .padding(end = colors.paddingLarge)
                .background(Color.Gray))
        }
    }
}
