package app.routes.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model2.Journey
import app.service.FilterState
import com.quavimex.cleverguide.ui.startupswitcher.ApplicationStateViewModel
import com.quavimex.common.compose.PlaceListScreen

// The names the home screen's files call: Compose members under their R8 names, and the app's
// members under the names these screens use.

/** SizeKt.fillMaxSize */
internal fun q.o0_2.e(modifier: Modifier): Modifier = modifier.fillMaxSize()

/** Colors.background */
internal fun Colors.a(): Color = background

/** Alignment.Start */
internal fun Alignment.Companion.k(): Alignment.Horizontal = Start

/** Alignment.BottomEnd */
internal fun Alignment.Companion.b(): Alignment = BottomEnd

/** LazyGridState.firstVisibleItemIndex */
internal fun LazyGridState.j(): Int = firstVisibleItemIndex

/** LazyGridState.firstVisibleItemScrollOffset */
internal fun LazyGridState.k(): Int = firstVisibleItemScrollOffset

/** Opens the top bar's search field. */
fun ApplicationStateViewModel.openSearch() = navigator.showBusy()

/** The lists filter by the text typed in the top bar's search field; an empty text shows them all. */
fun ApplicationStateViewModel.onSearchTextChange(text: String) = navigator.dispatch(FilterState.SearchFilter(text))

/** The sort button shows while show is true. */
@Composable
internal fun AnimatedPopupButton(text: String, show: Boolean, modifier: Modifier, onClick: () -> Unit) =
    com.quavimex.common.compose.AnimatedPopupButton(text, show, modifier, onClick)

@Composable
internal fun PlaceListScreen(placeList: List<Journey>, scrollState: LazyGridState, onItemClick: (Int) -> Unit) =
    PlaceListScreen(places = placeList, selectPlace = onItemClick, listState = scrollState)
