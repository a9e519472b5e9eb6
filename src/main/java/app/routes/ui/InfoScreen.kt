/*
 * Builds a full-screen, vertically scrolling info page. InfoScreenWithViewModel gets an
 * InfoViewModel from Hilt. InfoScreen passes that view model's info state and its pendingEvent
 * scroll state to InfoContent. InfoContent stacks an image pager, an icon label and the screen
 * footer from the top-start.
 */
package app.routes.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.footer.ScreenFooter
import app.info.InfoState
import com.quavimex.cleverguide.ui.home.info.InfoViewModel
import com.quavimex.common.compose.IconLabel
import com.quavimex.common.compose.ImagePager
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement

@Composable
fun InfoScreen(
    modifier: Modifier = Modifier,
    viewModel: InfoViewModel,
) = InfoContent(
    modifier = modifier,
    state = viewModel.info,
    scrollState = viewModel.pendingEvent,
)

@Composable
fun InfoContent(
    modifier: Modifier = Modifier,
    state: InfoState,
    scrollState: ScrollState,
) {
    // fillMaxSize comes before verticalScroll, so the scroll viewport takes the full available
    // size and the content scrolls inside it.
    Column(modifier = modifier
        .let { m -> m.fillMaxSize().verticalScroll(scrollState) }
        .background(y.MaterialLocals.colors().current.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImagePager(state.images)
        IconLabel( state.icon, state.label,)

        ScreenFooter()
    }
}

@Composable
public fun InfoScreenWithViewModel(
    modifier: Modifier = Modifier,
) {
    // hiltViewModel returns the instance scoped to the current view model store owner, so
    // recompositions reuse the same view model.
    val viewModel = hiltViewModel<InfoViewModel>()

    InfoScreen(
        modifier = modifier, viewModel = viewModel,
    )
}
