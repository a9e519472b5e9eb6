package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialogs.showConfirmDialog
import com.quavimex.cleverguide.R
import com.quavimex.common.compose.ConfirmCancelDialog
import app.popup.PopupIcons

/**
 * Leaving a route while its tour runs: confirming stops the tour and goes back; dismissing stays.
 * Draws only while [show] is true; the caller clears it.
 */
@Composable
fun StartedRouteWarningDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (show) {
        ConfirmCancelDialog(
            title = stringResource(R.string.started_route_warning_title),
            description = stringResource(R.string.started_route_warning_message),
            confirmButtonText = stringResource(R.string.started_route_warning_confirm),
            cancelButtonText = stringResource(R.string.started_route_warning_dismiss),
            icon = PopupIcons.Default,
            onDismiss = onDismiss,
            onConfirm = onConfirm,
        )
    }
}

/** The reverse-order explanation (app.dialogs' confirm dialog), shown while [show] is true. */
@Composable
fun ReverseOrderExplanationDialog(show: Boolean, onConfirm: () -> Unit) = showConfirmDialog(show, onConfirm)
