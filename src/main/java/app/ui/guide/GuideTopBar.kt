/*
 * Draws a fixed-height app bar for guide screens. It has a back button at the start and a bold
 * title that fills the rest of the width. The caller supplies both the title and the back action.
 */
package app.ui.guide

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.tokens.LocalAppDimensions
import app.theme.tokens.ThemeColors
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel

@Composable
fun showTopBar(
    title: String,
    onBackClicked: () -> Unit
) {
    @Suppress("UNUSED_VARIABLE")
    val viewModel = LocalApplicationStateViewModel.current
    val dimensions = LocalAppDimensions.current
    // The bar is fixed at 58dp high, and its content is laid out as a row inside it.
    TopAppBar(
        modifier = Modifier.height(58.dp),
        elevation = 6.dp
    ) {
        // The lambda forwards to onBackClicked. The icon comes from the shared BackIcons lambda.
        IconButton(onClick = { onBackClicked() }, content = BackIcons.backIconContent)
        // weight(1f, true) gives the title all the width left after the back button. Start
        // alignment is set both directly and through the copied style.
        Text(
            text = title,
            modifier = Modifier
                .padding(dimensions.paddingSmall)
                .align(Alignment.CenterVertically)
                .weight(1f, true),
            color = ThemeColors.contentTint(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            style = LocalTextStyle.current.copy(textAlign = TextAlign.Start)
        )
    }
}
