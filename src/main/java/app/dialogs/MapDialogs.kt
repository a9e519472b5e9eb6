package app.dialogs

import androidx.compose.runtime.Composable
import app.download.model.NavigationMode

// The dialogs under the names the map screens call them by.

/** The location permission dialog (showLocationPermissionDialog). */
@Composable
fun LocationPermissionDialog(
    type: NavigationMode,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    showDialog: Boolean,
    onRequestPermissionClosing: () -> Unit,
    onPermissionGranted: () -> Unit,
) = showLocationPermissionDialog(type, onDismiss, onConfirm, showDialog, onRequestPermissionClosing, onPermissionGranted)

/** The route map's audio-switch confirmation (showSecondaryPermissionDialog). */
@Composable
fun SecondaryPermissionDialog(showDialog: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    showSecondaryPermissionDialog(showDialog, onConfirm, onDismiss)
