package app.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.quavimex.common.compose.HyperLinkText

/** One onboarding page: its picture, title and text. */
data class LoadingItem(@DrawableRes val imageRes: Int, val title: String, val description: String)

/**
 * Where the main guide's download stands, for the onboarding pages: isLoading while a download
 * runs (Compose state, set as the download service's state comes and goes); the download is
 * offered (isDownloadEnabled) unless it had already finished when the pages opened.
 */
class DownloadStatus(isDownloading: Boolean, private val isDownloaded: Boolean) {
    private val hasState = mutableStateOf(isDownloading)

    val isLoading: Boolean get() = hasState.value

    val isDownloadEnabled: Boolean get() = !isDownloaded

    fun setHasState(value: Boolean) {
        hasState.value = value
    }
}

/** The onboarding's download status (DownloadStatus) under the name OnBoarding takes it by. */
typealias BaseMapViewModel = DownloadStatus

/** The start button (AnimatedPopupButton) under the names the onboarding footer passes. */
@Composable
fun AnimatedPopupButton(text: String, shouldAnimate: Boolean, modifier: Modifier, onClick: () -> Unit) =
    com.quavimex.common.compose.AnimatedPopupButton(text, shouldAnimate, modifier, onClick)

/** HyperLinkText under the names the onboarding's consent text passes. */
@Composable
fun HyperLinkText(
    text: String,
    links: Map<String, String>,
    style: TextStyle = TextStyle.Default,
    color: Color = Color.Unspecified,
    textDecoration: TextDecoration = TextDecoration.Underline,
    fontSize: TextUnit = TextUnit.Unspecified,
) = HyperLinkText(
    fullText = text,
    hyperLinks = links,
    style = style,
    linkColor = color,
    linkTextDecoration = textDecoration,
    fontSize = fontSize,
)
