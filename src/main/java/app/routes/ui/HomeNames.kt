package app.routes.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model2.Journey
import com.quavimex.common.compose.PlaceListScreen

// The names the home screen's files call: Compose members under their R8 names, and the app's
// composables under the names these screens use.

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

/** The sort button shows while show is true. */
@Composable
internal fun AnimatedPopupButton(text: String, show: Boolean, modifier: Modifier, onClick: () -> Unit) =
    com.quavimex.common.compose.AnimatedPopupButton(text, show, modifier, onClick)

@Composable
internal fun PlaceListScreen(placeList: List<Journey>, scrollState: LazyGridState, onItemClick: (Int) -> Unit) =
    PlaceListScreen(places = placeList, selectPlace = onItemClick, listState = scrollState)
