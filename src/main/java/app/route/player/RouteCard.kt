/*
 * Builds a player card for a Journey from a Box with three layers: an optional italic label, a
 * clickable bar showing the image, name and routes, and RouteCardContent in the top-end corner.
 * All actions are callbacks passed in by the caller. Visible state comes from the parameters and
 * from place.expandedState, so a change to either recomposes the card.
 */
package app.route.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.model2.Journey
import app.theme.LocalDimens
import com.quavimex.common.compose.RemoteImage
import com.quavimex.common.compose.RouteList

/**
 * Draws nothing when place is null. Otherwise a fixed 155dp box holds the 100dp bar at the bottom,
 * leaving 55dp above it for the optional label and the controls.
 */
@Composable
fun RouteControls(
    modifier: Modifier,
    place: Journey?,
    isSelected: Boolean,
    isPlaying: Boolean,
    isExpanded: Boolean = false,
    goToPlace: () -> Unit,
    play: () -> Unit,
    pause: () -> Unit,
    showRoute: () -> Unit,
    goToRoute: (Int) -> Unit,
    skip: (() -> Unit)? = null
) {
    // Read once per composition and used for the edge padding of the label and controls and the
    // content padding of the text column.
    val dimens = LocalDimens.current
    if (place != null) {
        Box(modifier = modifier.fillMaxWidth().height(155.dp)) {
            // The label follows place.expandedState, not the isExpanded parameter, which is only
            // passed on to RouteCardContent.
            if (place.expandedState.value) {
                // Placed 34dp from the top, inside the 55dp band above the bar, so it does not
                // overlap the bar.
                Text(
                    text = stringResource(id = R.string.preference_language),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = dimens.edgePadding, top = 34.dp),
                    color = Color.DarkGray,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Italic
                )
            }
            // Bottom bar: image, title and route list; tapping it opens the place
            Row(
                modifier = Modifier
                    .height(100.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color.LightGray)
                    .clickable { goToPlace() }
            ) {
                // FillBounds stretches the image to the full 100dp by 100dp slot, so non-square
                // images are distorted rather than cropped.
                RemoteImage(place.image, Modifier.width(100.dp).padding(top = 0.dp), ContentScale.FillBounds)
                // The 40dp end padding keeps text off the bar's right edge. SpaceBetween puts the
                // name at the top and the route list at the bottom of the bar.
                Column(
                    modifier = Modifier
                        .padding(
                            start = dimens.contentPadding,
                            top = dimens.contentPadding,
                            end = 40.dp,
                            bottom = dimens.contentPadding
                        )
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    // Long names are cut to three lines and end with an ellipsis.
                    Text(
                        text = place.name,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.h6
                    )
                    // The list's callback may report null; only non-null values are passed on to
                    // goToRoute.
                    RouteList(place.routes) { it?.let(goToRoute) }
                }
            }
            // Depends on place.code, not on place.routes, so a place with routes but a null code
            // still gets hasRoute false.
            val hasRoute = place.code != null
            // Declared last in the Box, so it is drawn above the label and the bar wherever they
            // overlap.
            RouteCardContent(
                modifier = Modifier.align(Alignment.TopEnd).padding(dimens.edgePadding),
                isSelected = isSelected,
                hasRoute = hasRoute,
                isExpanded = isExpanded,
                isPlaying = isPlaying,
                play = play,
                pause = pause,
                showRoute = showRoute,
                skip = skip
            )
        }
    }
}
