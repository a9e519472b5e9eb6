/*
 * Shows a guide's details in a scrollable column with a top bar, an image pager and a label. Until
 * the guide is downloaded, a download button is laid over the bottom. The route gets a Hilt view
 * model and passes its guide, scroll state and close action to the content composable, which works
 * with any GuideDataSource.
 */
package app.ui.guide

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import A2.AnimatedDownloadGuideButton
import com.quavimex.cleverguide.ui.other.subguide.SubGuideViewModel
import com.quavimex.common.compose.IconLabel
import com.quavimex.common.compose.ImagePager

@Composable
fun SubGuideRoute() {
    // Throws IllegalStateException with this message when no ViewModelStoreOwner is in scope,
    // before the view model is requested.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel = hiltViewModel<SubGuideViewModel>(viewModelStoreOwner = owner)

    // The scroll state is taken from the view model, so the scroll position lasts as long as that
    // view model.
    SubGuideContent(
        state = viewModel.guide,
        scrollState = viewModel.stateHolder,
        onBackClicked = viewModel::close
    )
}

@Composable
fun SubGuideContent(
    state: GuideDataSource,
    scrollState: ScrollState,
    onBackClicked: () -> Unit
) {
    Box(Modifier.fillMaxSize()) {
        // The column and the button share this Box. The button is declared after the column, so it
        // is drawn on top of the content.
        Column(
            Modifier
                .statusBarsPadding()
                .wrapContentHeight()
                .verticalScroll(scrollState)
                .align(Alignment.TopCenter)
                .background(MaterialTheme.colors.background)
        ) {
            showTopBar(state.name, onBackClicked)
            ImagePager(state.imagePaths)
            // Leave room below the text while the download button is shown
            IconLabel(state.audioFileId, state.description, if (!state.isDownloaded) 60.dp else 0.dp)
        }

        if (!state.isDownloaded) {
            Box(
                Modifier
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
            ) {
                // visible is true only at the very top, where the scroll value is 0. Scrolling
                // down by even one pixel hides the button.
                AnimatedDownloadGuideButton(
                    guideId = state.guideId,
                    autoStart = false,
                    visible = scrollState.value == 0,
                    modifier = Modifier
                )
            }
        }
    }
}
