/*
 * Asks for coarse and fine location access behind an explanatory dialog. The remembered permission
 * state tracks both permissions. The dialog appears only while showDialog is true and at least one
 * permission is still missing, and its message is chosen by navigation mode. Confirming launches
 * the system request, and the result callback calls onPermissionGranted only when every requested
 * permission comes back granted.
 */
package app.dialogs

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.download.model.NavigationMode
import com.quavimex.common.compose.ConfirmationDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import app.popup.PopupIcons

/**
 * The accompanist permissions API used here is marked experimental, so this opt-in is required for
 * it to compile.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun showLocationPermissionDialog(
    type: NavigationMode,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    showDialog: Boolean,
    onRequestPermissionClosing: () -> Unit,
    onPermissionGranted: () -> Unit) {

    // Handles the permissions
    val requestMultiplePermissionsState = rememberMultiplePermissionsState(
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    ) { granted -> if (granted.values.all { it }) onPermissionGranted() }
    
    // Once both permissions are granted, nothing is composed even if showDialog is true, so
    // callers get no dismiss or closing callback in that case.
    if (!requestMultiplePermissionsState.allPermissionsGranted) {
        if (showDialog) {

            // Message depends on the feature that needs the permission
            val stringResId: Int = when (type) {
                // Sorting and Orientation both use webpage texts, Orientation the local variant,
                // while Navigation uses the maps text; the when must stay exhaustive over
                // NavigationMode.
                NavigationMode.Sorting -> R.string.cl_permission_webpage_feature
                NavigationMode.Orientation -> R.string.cl_permission_webpage_feature_local
                NavigationMode.Navigation -> R.string.cl_permission_maps_feature
            }

            val title: String = stringResource(id = R.string.cl_permission_basic_feature)
            val message: String = stringResource(id = stringResId)
            val confirmMessage: String = stringResource(id = R.string.cl_permission_confirm_message)
            val dismissMessage: String = stringResource(id = R.string.cl_permission_dismiss_message)

            // Both buttons end with onRequestPermissionClosing, so the caller has one place to
            // clear showDialog. On confirm, onConfirm runs before the system request is launched.
            ConfirmationDialog(
                title = title,
                message = message,
                confirmMessage = confirmMessage,
                dismissMessage = dismissMessage,
                popupIcons = PopupIcons.location(),
                onDismissClick = {
                    onDismiss()
                    onRequestPermissionClosing()
                },
                onConfirmClick = {
                    onConfirm()
                    requestMultiplePermissionsState.launchMultiplePermissionRequest()
                    onRequestPermissionClosing()
                })
        }
    }
}
