package dialog

import androidx.compose.runtime.Composable
import app.dialogs.showSecondaryPermissionDialog

/**
 * The question a map asks before another place's audio replaces the one playing
 * (app.dialogs.showSecondaryPermissionDialog): shown while show is true; onDismiss runs from both
 * buttons, after onConfirm on confirm.
 */
@Composable
fun AudioSwitchConfirmationDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    showSecondaryPermissionDialog(show, onConfirm, onDismiss)
