package dialog

import androidx.compose.runtime.Composable
import app.dialogs.showSecondaryPermissionDialog

/**
 * The map's question whether to switch to the tapped place while another place's audio plays: shown
 * while [show] is true; confirming switches, both buttons close it.
 */
@Composable
fun AudioSwitchConfirmationDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    showSecondaryPermissionDialog(show, onConfirm, onDismiss)
