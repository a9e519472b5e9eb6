/*
 * Shows a two-button dialog asking for secondary permissions, composed only while showDialog is
 * true, with its message taken from the custom_speed_description string. Confirm runs onConfirm
 * and then onDismiss. Dismiss runs onDismiss alone, so onDismiss serves as the caller's close hook
 * for both buttons.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quavimex.common.compose.ConfirmationDialog
import app.popup.PopupIcons

@Composable fun showSecondaryPermissionDialog(
    showDialog: Boolean,
    onConfirm : () -> Unit,
    onDismiss : () -> Unit, ) {

    // When showDialog is false, no string is loaded and no dialog is composed.
    if (showDialog) {
        val title: String = stringResource(id = R.string.cl_secondary_permissions_title)
        val message: String = stringResource(id = R.string.custom_speed_description)
        val confirmMessage = stringResource(id = R.string.cl_secondary_permission_confirm_message)
        val dismissMessage = stringResource(id = R.string.cl_secondary_permission_dismiss_message)

        ConfirmationDialog(
            title = title,
            message = message,
            confirmMessage = confirmMessage,
            dismissMessage = dismissMessage,
            popupIcons = PopupIcons.secondaryPermission(),
            onDismissClick = {
                onDismiss()
            },
            // Confirming also closes the dialog
            onConfirmClick = {
                onConfirm()
                onDismiss()
            })
    }
}
