/*
 * Draws the shared top app bar: a 58dp-high TopAppBar with 6dp elevation that holds a back
 * IconButton and a bold white title. The caller supplies the title and the back action.
 * settingsContent passes the localized settings string and the view model's goBack.
 */
package settings

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.LocalAppDimensions
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel

object TitleBar {
    @Composable
    fun titleBar(title : String, onBackClicked: () -> Unit)  {
        val model = LocalApplicationStateViewModel.current
        val dimensions = LocalAppDimensions.current
        TopAppBar(
            modifier = Modifier.height(58.dp),
            elevation = 6.dp
        ) {
                    // The IconButton's content is the backIcon lambda itself, so the white arrow
                    // from BackIcons is drawn inside the button's touch target, and a tap calls
                    // onBackClicked.
                    IconButton(onClick = { onBackClicked() }, content = BackIcons.backIcon)
                    // weight(1f) lets the title take the rest of the bar width beside the button.
                    Text(
                        text = title,
                        modifier = Modifier
                                .padding(dimensions.getPaddingSmall())
                                .align(Alignment.CenterVertically)
                                .weight(1f),
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        style = LocalTextStyle.current.copy(textAlign = TextAlign.Start)
                    )
        }
    }
}
