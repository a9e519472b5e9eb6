/*
 * Asks the user to agree before the runtime permission named by permission is requested.
 * rememberPermissionState tracks that permission across recompositions, and a confirm/cancel
 * dialog shows only while the permission is not granted and shouldShow is true. Confirming calls
 * onConfirm first and then launches the system request. Once the permission is granted, nothing is
 * drawn.
 */
@file:JvmName("PermissionDialogKt")

package com.quavimex.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quavimex.common.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import app.popup.PopupIcons

@Composable
@OptIn(ExperimentalPermissionsApi::class)
fun render(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    shouldShow: Boolean,
    permission: String,
    onPermissionGranted: (granted: Boolean) -> Unit
) {
    // This callback fires only after a launched request completes, with true if the user granted
    // the permission.
    val permissionState = rememberPermissionState(permission = permission, onPermissionResult = { onPermissionGranted(it) })

    when {
        permissionState.status != PermissionStatus.Granted -> {
            if(shouldShow) {
                ConfirmCancelDialog(
                    title = stringResource(R.string.dialog_download_octogone_navigation_title),
                    description = stringResource(R.string.dialog_download_octogone_navigation_description),
                    confirmButtonText = stringResource(R.string.dialog_download_octogone_navigation_confirm_button_text),
                    cancelButtonText = stringResource(R.string.dialog_download_octogone_navigation_cancel_button_text),
                    icon = PopupIcons.Permission,
                    onDismiss = { onDismiss() },
                    onConfirm = {
                        onConfirm()
                        permissionState.launchPermissionRequest()
                    }
                )
            }
        }
    }
}
