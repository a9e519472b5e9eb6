/*
 * Gives the places tab its own parameter names for the location permission dialog and forwards
 * each call to the package-level showLocationPermissionDialog.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import app.download.model.NavigationMode

/** The location permission dialog under the names the places tab calls it by. */
object LocationPermissionDialog {
    /**
     * The arguments are remapped: closeModal becomes onDismiss, findLocation becomes onConfirm and
     * setOpenConnectionDialog becomes onPermissionGranted. The fully qualified name sends the call
     * to the package function rather than to this member.
     */
    @Composable
    fun showLocationPermissionDialog(
        navigationMode: NavigationMode,
        findLocation: () -> Unit,
        closeModal: () -> Unit,
        showRequestLocationDialog: Boolean,
        onRequestPermissionClosing: () -> Unit,
        setOpenConnectionDialog: () -> Unit,
    ) = app.dialogs.showLocationPermissionDialog(
        type = navigationMode,
        onDismiss = closeModal,
        onConfirm = findLocation,
        showDialog = showRequestLocationDialog,
        onRequestPermissionClosing = onRequestPermissionClosing,
        onPermissionGranted = setOpenConnectionDialog,
    )
}
