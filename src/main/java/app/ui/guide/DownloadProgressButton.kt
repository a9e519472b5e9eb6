package app.ui.guide

import A2.DownloadGuideButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The guide download button (A2.DownloadGuideButton: progress, notification permission) for the
 * guide guideId, as the last onboarding page offers it; not shown unless enabled.
 */
@Composable
fun DownloadProgressButton(guideId: Int, enabled: Boolean = true, modifier: Modifier = Modifier) {
    if (enabled) DownloadGuideButton(guideId, modifier = modifier)
}
