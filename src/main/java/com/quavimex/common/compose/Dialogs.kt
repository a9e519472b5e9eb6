package com.quavimex.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.popup.PopupIcon
import app.popup.PopupIcons

// The dialog family under the parameter names its callers pass. confirmDialog (ConfirmDialogKt)
// is the one body; there closeDialogOnConfirm is hideButtons, showIcon is equalButtonWidths and
// showTitle is hideIcon.

/**
 * confirmDialog under its callers' names. The cancel button shows when showCancelButton is set
 * and cancelButtonText is not empty; a dialog that closes by itself (closeDialogOnConfirm, e.g.
 * the progress dialog) has no buttons.
 */
@Composable
fun confirmDialog(
    title: String,
    description: String,
    confirmButtonText: String,
    cancelButtonText: String,
    icon: PopupIcon,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit,
    containerColor: Color = Color.White,
    contentColor: Color = Color.Black,
    isCancelable: Boolean = true,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    showCancelButton: Boolean = true,
    closeDialogOnConfirm: Boolean = false,
    showIcon: Boolean = true,
    showTitle: Boolean = false,
    content: (@Composable () -> Unit)? = null,
) {
    confirmDialog(
        title = title,
        description = description,
        positiveActionText = confirmButtonText,
        negativeActionText = if (showCancelButton) cancelButtonText else "",
        icon = icon,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        isCancelable = isCancelable,
        hideButtons = closeDialogOnConfirm,
        containerColor = containerColor,
        contentColor = contentColor,
        equalButtonWidths = showIcon,
        hideIcon = showTitle,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        content = content,
    )
}

/** A message with one confirm button (the ConfirmationDialog.kt render). */
@Composable
fun MessageDialog(title: String, message: String, onConfirm: () -> Unit) {
    render(title = title, description = message, onConfirm = onConfirm)
}

/** A question with a confirm and a cancel button. */
@Composable
fun ConfirmCancelDialog(
    title: String,
    description: String,
    confirmButtonText: String,
    cancelButtonText: String,
    icon: PopupIcon = PopupIcons.Default,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    confirmDialog(
        title = title,
        description = description,
        confirmButtonText = confirmButtonText,
        cancelButtonText = cancelButtonText,
        icon = icon,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
    )
}

/** ConfirmationDialog under the names the permission dialogs (app.dialogs) pass. */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmMessage: String,
    dismissMessage: String,
    popupIcons: PopupIcon,
    onDismissClick: () -> Unit,
    onConfirmClick: () -> Unit,
) {
    ConfirmationDialog(
        title = title,
        description = message,
        positiveActionText = confirmMessage,
        negativeActionText = dismissMessage,
        icon = popupIcons,
        onDismiss = onDismissClick,
        onConfirm = onConfirmClick,
    )
}

/** The guide's notification-permission dialog as the download button calls it. */
object PermissionDialog {
    @Composable
    fun render(
        permissionDialog: () -> Unit,
        onDismiss: () -> Unit,
        showPermissionDialog: Boolean,
        onPermissionGranted: (granted: Boolean) -> Unit,
    ) {
        com.quavimex.common.compose.render(
            onDismiss = onDismiss,
            onConfirm = permissionDialog,
            shouldShow = showPermissionDialog,
            permission = "android.permission.POST_NOTIFICATIONS",
            onPermissionGranted = onPermissionGranted,
        )
    }
}

/** A remote (or local file) image: UrlImage. */
@Composable
fun RemoteImage(
    url: String,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    contentScale: androidx.compose.ui.layout.ContentScale = androidx.compose.ui.layout.ContentScale.Crop,
) {
    UrlImage(url, modifier, contentScale)
}
