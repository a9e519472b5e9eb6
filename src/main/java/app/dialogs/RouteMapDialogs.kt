package app.dialogs

import androidx.compose.runtime.Composable
import app.download.model.NavigationMode

// The dialogs under the names the map screens (app.mapscreen, app.route.player) call.

/** The location permission dialog (showLocationPermissionDialog), called with positional arguments. */
@Composable
fun LocationPermissionDialog(
    type: NavigationMode,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    showDialog: Boolean,
    onRequestPermissionClosing: () -> Unit,
    onPermissionGranted: () -> Unit,
) = showLocationPermissionDialog(type, onDismiss, onConfirm, showDialog, onRequestPermissionClosing, onPermissionGranted)

/** The audio-switch confirmation (showSecondaryPermissionDialog): another place's audio is playing. */
@Composable
fun SecondaryPermissionDialog(showDialog: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    showSecondaryPermissionDialog(showDialog, onConfirm, onDismiss)
