package app.footer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.tokens.LocalAppDimensions

/** The end of a scrolling overview: a margin under its last line. */
@Composable
fun ScreenFooter() {
    Spacer(Modifier.height(LocalAppDimensions.current.paddingLarge))
}
