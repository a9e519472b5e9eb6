package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.service.PopupData
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.quavimex.cleverguide.ui.startupswitcher.LocalApplicationStateViewModel
import com.quavimex.common.compose.confirmDialog

/**
 * The app-wide frame around the current screen: a surface in the theme's background colour, and
 * above it the popup a service is waiting on (ApplicationStateViewModel.popupState).
 */
@Composable
fun MainScaffold(content: @Composable () -> Unit) {
    val viewModel = LocalApplicationStateViewModel.current
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
        content()
        viewModel.popupState.value?.let { popup -> Popup(popup, viewModel) }
    }
}

/**
 * A PopupService popup. Its answer resumes the waiting caller: confirming with confirmPopup, a list
 * choice with selectPopupOption, and the other button, back or a tap outside with
 * dismissCommonPopup (a negative answer). A progress popup has no buttons and waits for its dismiss.
 */
@Composable
private fun Popup(popup: PopupData, viewModel: ApplicationStateViewModel) {
    val isList = popup.items.isNotEmpty()
    confirmDialog(
        title = if (isList) popup.content else popup.title,
        description = if (isList) "" else popup.content,
        confirmButtonText = popup.agreeLabel,
        cancelButtonText = popup.disagreeLabel,
        icon = popup.icon,
        onDismiss = { viewModel.dismissCommonPopup() },
        onConfirm = { viewModel.confirmPopup() },
        dismissOnBackPress = !popup.isProgress,
        dismissOnClickOutside = !popup.isProgress,
        closeDialogOnConfirm = popup.isProgress || isList,
        showIcon = popup.widthEqual,
        content = when {
            popup.isProgress -> {
                { ProgressContent() }
            }
            isList -> {
                { Options(popup.items, popup.disagreeLabel, viewModel) }
            }
            else -> null
        },
    )
}

@Composable
private fun ProgressContent() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
private fun Options(items: List<String>, cancelLabel: String, viewModel: ApplicationStateViewModel) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)) {
        items.forEachIndexed { index, item ->
            TextButton(onClick = { viewModel.selectPopupOption(index) }, modifier = Modifier.fillMaxWidth()) {
                Text(item)
            }
        }
        if (cancelLabel.isNotEmpty()) {
            TextButton(onClick = { viewModel.dismissCommonPopup() }, modifier = Modifier.fillMaxWidth()) {
                Text(cancelLabel)
            }
        }
    }
}
