@file:JvmName("TitledMessage")

package com.quavimex.common.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.popup.PopupIcon
import app.popup.PopupIcons

/**
 * Dialog whose only body is a determinate progress bar. progress is the fill fraction, which
 * LinearProgressIndicator expects in 0f..1f (0.5f fills half). Both buttons get empty labels and
 * no-op callbacks.
 */
@Composable
fun render(title: String, description: String, progress: Float, icon: PopupIcon = PopupIcons.Default) {
    confirmDialog(
        title = title,
        description = description,
        confirmButtonText = "",
        cancelButtonText = "",
        icon = icon,
        onDismiss = {},
        onConfirm = {},
        closeDialogOnConfirm = true,
        content = {
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
            )
        }
    )
}
