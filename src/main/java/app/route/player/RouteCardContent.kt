/*
 * Draws the place card's action buttons as a row of 40dp circles spaced 8dp apart.
 * RouteCardContent decides which buttons appear and in what order (audio, then directions, then
 * skip), and hands each one's icon, label, highlight flag and callback to CardButton, which draws
 * a single circle and forwards taps to that callback. Only the audio button can be highlighted;
 * the other buttons always pass false.
 */
package app.route.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.R
import app.icons.AppIcon
import com.guru.fontawesomecomposelib.FaIconType
import com.guru.fontawesomecomposelib.FaIcons

/**
 * The round buttons on the map's place card: play or pause the place's audio ([isPlaying] shows
 * pause), directions to the place (when [hasRoute]) and, when [skip] is given and [isExpanded],
 * skip to the next audio. [isSelected] highlights the audio button while its audio plays.
 */
@Composable
fun RouteCardContent(
    modifier: Modifier,
    isSelected: Boolean,
    hasRoute: Boolean,
    isExpanded: Boolean,
    isPlaying: Boolean,
    play: () -> Unit,
    pause: () -> Unit,
    showRoute: () -> Unit,
    skip: (() -> Unit)?,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Exactly one audio button shows: pause while playing, play otherwise. Both take
        // isSelected, so the highlight stays the same when they swap.
        if (isPlaying) {
            CardButton(PAUSE, stringResource(R.string.map_pause), isSelected, pause)
        } else {
            CardButton(PLAY, stringResource(R.string.map_play), isSelected, play)
        }
        if (hasRoute) {
            CardButton(FaIcons.Directions, stringResource(R.string.map_directions), false, showRoute)
        }
        // Both conditions must hold. A collapsed card hides skip even when a skip action is given,
        // and a null skip hides it on an expanded card.
        if (skip != null && isExpanded) {
            CardButton(SKIP, stringResource(R.string.map_skip), false, skip)
        }
    }
}

@Composable
private fun CardButton(icon: FaIconType, label: String, highlighted: Boolean, onClick: () -> Unit) {
    // Clip comes before background and clickable, so the fill and the tap feedback are drawn
    // within the circle.
    Box(
        Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(if (highlighted) MaterialTheme.colors.primary else Color.White)
            .clickable(onClick = onClick)
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        // The icon colour is the inverse of the fill (white on primary, black on white), so the
        // icon stays visible in both states.
        AppIcon(icon, Modifier.padding(2.dp), 20, if (highlighted) Color.White else Color.Black)
    }
}

/** fas-play, fas-pause, fas-step-forward. */
private val PLAY = FaIconType.SolidIcon(0xf04b)
private val PAUSE = FaIconType.SolidIcon(0xf04c)
private val SKIP = FaIconType.SolidIcon(0xf051)
