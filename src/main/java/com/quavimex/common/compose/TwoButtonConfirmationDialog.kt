/*
 * Wraps confirmDialog under positive and negative action names, passing the button texts and
 * callbacks through to it.
 */
package com.quavimex.common.compose

import androidx.compose.runtime.Composable
import app.popup.PopupIcon

@Composable
fun ConfirmationDialog(
    title: String,
    description: String,
    positiveActionText: String,
    negativeActionText: String,
    icon: PopupIcon,
    isCancelable: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    dismissOnBackPress: Boolean = true,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable (() -> Unit)? = null
) {
    // positiveActionText becomes the confirm button text and negativeActionText the cancel button
    // text; every other argument, including the optional content, is forwarded as given.
    confirmDialog(
        title = title,
        description = description,
        confirmButtonText = positiveActionText,
        cancelButtonText = negativeActionText,
        icon = icon,
        isCancelable = isCancelable,
        dismissOnClickOutside = dismissOnClickOutside,
        dismissOnBackPress = dismissOnBackPress,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
        content = content
    )
}
