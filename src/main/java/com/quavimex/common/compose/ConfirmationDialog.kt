/*
 * Shows a dialog with only a confirm action by passing every option to confirmDialog unchanged,
 * except for two it sets itself. A null confirmButtonText is replaced by the localized default
 * label. cancelButtonText is always the empty string, so callers cannot supply a cancel label
 * here.
 */
@file:JvmName("ConfirmationDialog")

package com.quavimex.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.quavimex.common.R
import app.popup.PopupIcon
import app.popup.PopupIcons

@Composable
fun render(
    title: String,
    description: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = { /*do nothing*/ },
    confirmButtonText: String? = null,
    icon: PopupIcon = PopupIcons.Default,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    containerColor: Color = Color.White,
    contentColor: Color = Color.Black,
    showCancelButton: Boolean = false,
    closeDialogOnConfirm: Boolean = false,
    showIcon: Boolean = false,
    showTitle: Boolean = false,
    content: (@Composable () -> Unit)? = null
) {
    // By default showCancelButton, showIcon, showTitle and closeDialogOnConfirm are all false and
    // onDismiss does nothing; how these flags are applied is decided inside confirmDialog.
    confirmDialog(
        title = title,
        description = description,
        dismissOnBackPress = dismissOnBackPress,
        dismissOnClickOutside = dismissOnClickOutside,
        onDismiss = onDismiss,
        confirmButtonText = confirmButtonText ?: stringResource(R.string.confirmation_dialog_confirm_button_text),
        cancelButtonText = "",
        onConfirm = onConfirm,
        icon = icon,
        containerColor = containerColor,
        contentColor = contentColor,
        showCancelButton = showCancelButton,
        closeDialogOnConfirm = closeDialogOnConfirm,
        showIcon = showIcon,
        showTitle = showTitle,
        content = content
    )
}
