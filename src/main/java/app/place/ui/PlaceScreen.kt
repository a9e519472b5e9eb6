/*
 * Builds the place detail screen. PlaceRoute gets the view model from Hilt and PlaceScreen turns
 * its methods into callbacks. PlaceContent lays out a scrolling column with the top bar, an image
 * area with the route list drawn over it, and a label for the audio and description.
 */
package app.place.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.tokens.LocalAppDimensions
import com.quavimex.cleverguide.ui.other.place.PlaceViewModel
import com.quavimex.common.compose.IconLabel
import com.quavimex.common.compose.ImagePager
import com.quavimex.common.compose.RouteList
import com.quavimex.common.compose.UrlImage

@Composable
fun PlaceScreen(
    viewModel: PlaceViewModel,
    onBackClicked: () -> Unit
) {
    // A method reference, so each navigate click calls the view model's onNavigateClicked
    // directly.
    val onNavigateClicked = viewModel::onNavigateClicked
    // Calls showPlaceOnMap before onBackClicked, so asking for the map also leaves this screen.
    val onShowOnMap = {
        viewModel.showPlaceOnMap()
        onBackClicked()
    }

    // The content gets only the ui state and plain callbacks, so it never touches the view model
    // itself.
    PlaceContent(
        uiState = viewModel.placeDetails,
        onBackClicked = onBackClicked,
        onNavigateClicked = onNavigateClicked,
        onShowOnMap = onShowOnMap,
    )
}

@Composable
fun PlaceContent(
    uiState: PlaceUiState,
    onBackClicked: () -> Unit,
    onNavigateClicked: () -> Unit,
    onShowOnMap: () -> Unit,

    ) {
    // Modifiers apply in order: the status bar inset is padded first, and the background comes
    // after the scroll, so it sits under the content and scrolls with it.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
    ) {
        // The title and number come straight from uiState, and the bar gets all three callbacks.
        PlaceTopBar(
            title = uiState.name,
            placeNumber = uiState.placeNumber,
            onBackClicked = onBackClicked,
            onNavigateClicked = onNavigateClicked,
            onShowOnMap = onShowOnMap
        )

        // The Box stacks its children, so the route list draws on top of the image or pager.
        Box {
            // With no images a single UrlImage replaces the pager.
            if (uiState.imagePaths.isEmpty()) {
                UrlImage(url = "")
            } else {
                // Reached only when imagePaths has at least one entry.
                ImagePager(imagePaths = uiState.imagePaths)
            }

            // Pinned to the Box's top-start corner and inset by the extra-medium padding from the
            // current dimensions.
            RouteList(
                routes = uiState.routes,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(LocalAppDimensions.current.paddingExtraMedium)
            ) {
            }

        }
        // PlaceUiState lets audioFileId and description both be null, and they are passed to
        // IconLabel by position.
        IconLabel(uiState.audioFileId, uiState.description)
    }
}

/**
 * This is the navigation entry point, so the caller only supplies what happens on back.
 */
@Composable
fun PlaceRoute(
    onBackPressed: () -> Unit
) {
    // hiltViewModel gives the view model scoped to the current navigation owner, so recomposition
    // reuses the same instance.
    val viewModel: PlaceViewModel = hiltViewModel()

    PlaceScreen(viewModel = viewModel, onBackClicked = onBackPressed)
}
