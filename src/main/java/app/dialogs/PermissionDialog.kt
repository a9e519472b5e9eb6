/*
 * Shows a two-button dialog asking the user to grant all permissions, composed only while
 * showDialog is true. Both buttons end by calling onDismiss, so the caller can use it to clear
 * showDialog.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quavimex.common.compose.ConfirmationDialog
import app.popup.PopupIcons

@Composable fun showPermissionDialog(
    showDialog: Boolean,
    onConfirm : () -> Unit,
    onDismiss : () -> Unit, ) {

    if (showDialog) {
        val title: String = stringResource(id = R.string.cl_permission_confirm_dialog_title)
        val message: String = stringResource(id = R.string.cl_permission_all_message)
        val confirmMessage = stringResource(id = R.string.cl_permission_confirm_message_all)
        val dismissMessage = stringResource(id = R.string.cl_permission_dismiss_message_all)

        // On confirm the order is onConfirm then onDismiss. The dismiss button calls only
        // onDismiss, so onDismiss alone cannot tell which button was pressed.
        ConfirmationDialog(
            title = title,
            message = message,
            confirmMessage = confirmMessage,
            dismissMessage = dismissMessage,
            popupIcons = PopupIcons.permission(),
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
