package app.ui.problems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.popup.PopupIcons
import com.quavimex.cleverguide.R
import com.quavimex.common.compose.components.problems.ProblemsDialogViewModel
import com.quavimex.common.compose.confirmDialog

/**
 * The background-problems dialog: the device's power restrictions may stop the audio in the
 * background. Shown while open is true and the view model's state is open (offline mode not yet
 * accepted and the power restricted); the user answers with one of its buttons.
 */
@Composable
fun ProblemsDialog(open: Boolean, viewModel: ProblemsDialogViewModel = hiltViewModel()) {
    if (!open || !viewModel.getDialogState().isOpen) return
    confirmDialog(
        title = stringResource(R.string.problems_title),
        description = stringResource(R.string.audio_may_stop_playing_in_background_error),
        confirmButtonText = "",
        cancelButtonText = "",
        icon = PopupIcons.secondaryPermission(),
        onConfirm = {},
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        closeDialogOnConfirm = true,
        content = {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
                Answer(stringResource(R.string.problems_open_settings)) { viewModel.onConfirmClicked() }
                Answer(stringResource(R.string.problems_remind_later)) { viewModel.onRemindLaterClicked() }
                // Stored: the dialog does not open again.
                Answer(stringResource(R.string.problems_dont_show_again)) {
                    viewModel.close()
                    viewModel.onDontShowAgainClicked()
                }
            }
        },
    )
}

@Composable
private fun Answer(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(text)
    }
}
