/*
 * Gives the route info tab shared button and dialog composables under its own parameter names,
 * forwarding each call directly.
 */
package app.ui.info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialogs.showLocationPermissionDialog
import app.dialogs.showRationaleConfirmDialog
import app.download.model.NavigationMode

// The names the route info tab's composables use for the dialogs and buttons.

@Composable
fun AnimatedPopupButton(text: String, visible: Boolean, modifier: Modifier, onClick: () -> Unit) =
    com.quavimex.common.compose.AnimatedPopupButton(text = text, enabled = visible, modifier = modifier, onClick = onClick)

/**
 * The visible flag is passed on as the dialog's showDialog argument.
 */
@Composable
fun showRationaleConfirmDialog(visible: Boolean, onConfirm: () -> Unit) =
    showRationaleConfirmDialog(showDialog = visible, onConfirm = onConfirm)

/**
 * Hands every argument on in the same order, unchanged.
 */
@Composable
fun showLocationPermissionDialog(
    type: NavigationMode,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    showDialog: Boolean,
    cancelAction: () -> Unit,
    confirmAction: () -> Unit,
) = showLocationPermissionDialog(type, onDismiss, onConfirm, showDialog, cancelAction, confirmAction)
