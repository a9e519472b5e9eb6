/*
 * Renders an info screen: a scrollable column holding an image pager and an icon-labelled
 * description, with a bottom action button and dialogs composed inside one Box. InfoScreen gets
 * InfoViewModel from Hilt and passes its state, scroll state and handlers into InfoContent, which
 * only reads state and forwards events back. Which bottom button appears depends on hasProblems,
 * and either one shows only while the column is scrolled to the top.
 */
package app.ui.info

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.showLocationPermissionDialog
import app.dialogs.showRationaleConfirmDialog
import app.download.model.NavigationMode
import A2.AnimatedDownloadGuideButton
import app.ui.problems.ProblemsDialog
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.ui.route.info.InfoViewModel
import com.quavimex.common.compose.AnimatedPopupButton
import com.quavimex.common.compose.IconLabel
import com.quavimex.common.compose.ImagePager
import info.InfoState
import kotlinx.coroutines.launch

@Composable
fun InfoScreen(
    modifier: Modifier,
    selectMapTab: () -> Unit
) {
    val model: InfoViewModel = hiltViewModel()
    // The model's routeProgress is used as the ScrollState, so the column's scroll position and
    // the buttons' visibility share it.
    InfoContent(
        model.currentInfoState,
        model.routeProgress,
        {
            // startRoute is awaited in viewModelScope, and the map tab is selected only when it
            // returns true.
            model.viewModelScope.launch {
                if (model.startRoute()) selectMapTab()
            }
        },
        model::closeRewardAdViewRequiredDialog,
        model::onLocationPermissionDialogClose
    )
}

@Composable
fun InfoContent(
    state: InfoState,
    scrollState: ScrollState,
    startRoute: () -> Unit,
    onRewardAdViewRequiredDialogConfirm: () -> Unit,
    onLocationPermissionDialogClose: (Boolean) -> Unit
) {
    // Box lets the buttons align to the bottom over the column, and the dialogs are composed after
    // both.
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(scrollState)
                .align(Alignment.TopCenter)
                .background(MaterialTheme.colors.background)
        ) {
            ImagePager(state.images())
            IconLabel(
                icon = state.icon(),
                label = state.description,
                60.dp
            )
        }
        // When hasProblems is true the popup start button shows, with its text chosen by
        // isAdRequired; otherwise the download button shows.
        if (state.hasProblems()) AnimatedPopupButton(
            text = stringResource(if (state.isAdRequired()) R.string.watch_ad_to_start_guide else R.string.start_guide),
            visible = scrollState.value == 0,
            modifier = Modifier.align(Alignment.BottomCenter),
            onClick = startRoute
        ) else Box(
            Modifier
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
        ) {
            // Visible only at scroll value 0; for example, after scrolling 1 px it hides.
            AnimatedDownloadGuideButton(
                state.downloadIcon(),
                false,
                scrollState.value == 0,
                Modifier
            )
        }
        showRationaleConfirmDialog(
            visible = state.showRationaleDialog(),
            onConfirm = onRewardAdViewRequiredDialogConfirm
        )
        // Dismiss reports false and confirm reports true to onLocationPermissionDialogClose.
        showLocationPermissionDialog(
            NavigationMode.Orientation,
            onDismiss = { onLocationPermissionDialogClose(false) },
            onConfirm = { onLocationPermissionDialogClose(true) },
            showDialog = state.showPermissionDialog(),
            cancelAction = {},
            confirmAction = {}
        )
        // Receives the negation of hasProblems, so it gets true exactly when the download button
        // branch is shown.
        ProblemsDialog(!state.hasProblems())
    }
}
