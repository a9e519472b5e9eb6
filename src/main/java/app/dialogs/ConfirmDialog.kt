/*
 * Composes a confirmation message dialog only while showDialog is true, and passes its single
 * action through to onConfirm.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quavimex.common.compose.MessageDialog

@Composable
fun showConfirmDialog(
    showDialog: Boolean,
    onConfirm : () -> Unit, ) {

    // Nothing here resets showDialog, so the caller must clear it to hide the dialog.
    if (showDialog) {
        val title: String = stringResource(id = R.string.cl_confirm_dialog_title)
        val message: String = stringResource(id = R.string.cl_confirm_dialog_message)

        MessageDialog(
            title,
            message,
            {
                onConfirm()
            })
    }
}
