package A2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.quavimex.common.compose.PermissionDialog
import com.quavimex.common.compose.ProgressButton
import com.quavimex.common.compose.components.downloadbutton.DownloadGuideButtonViewModel
import androidx.compose.material.ProgressIndicatorDefaults

/**
 * A button that downloads a guide.
 *
 * @param guideId ID of the guide to download
 * @param autoStart Passed to the view model together with the guide ID
 * @param modifier Modifier for the button
 */
@Composable
public fun DownloadGuideButton(
  guideId: Int,
  autoStart: Boolean = false,
  modifier: Modifier,
) {
  // With no key, every button under the same ViewModelStoreOwner gets this same instance.
  val viewModel: DownloadGuideButtonViewModel = hiltViewModel()

  // Keyed on guideId only, so a new guide ID reloads, but a change to autoStart alone never
  // re-runs loadGuide.
  LaunchedEffect(guideId) {
    viewModel.loadGuide(guideId, autoStart)
  }

  // Render the download button
  DownloadProgressButton(
    state = viewModel._state,
    downloadClicked = viewModel::checkPermissionAndLoad,
    modifier = modifier
  )

  // Permission dialog
  PermissionDialog.render(
    permissionDialog = viewModel::dismissRequestNotificationPermissionDialog,
    onDismiss = { viewModel.dismissRequestNotificationPermissionDialog() },
    showPermissionDialog = viewModel._state.showPermissionDialog,
    onPermissionGranted = { viewModel.onPermissionGranted() }
  )
}

/**
 * A download progress button with animated progress
 *
 * @param state Current state of the download
 * @param downloadClicked Callback for download button click
 * @param modifier Modifier for the button
 */
@Composable
public fun DownloadProgressButton(
  state: ProgressState,
  downloadClicked: () -> Unit,
  modifier: Modifier,
){
  // The progress eases toward state.a() instead of jumping when the value changes.
  val animatedPercentage by animateFloatAsState(
    targetValue = state.progress,
    animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
  )

  val buttonText = state.statusText

  // Render the progress button
  ProgressButton(
    buttonClicked = downloadClicked,
    text = buttonText,
    progress = animatedPercentage,
    enabled = !state.isLoading(),
    progressText = "${stringResource(R.string.download)}...",
    modifier = modifier
  )
}
