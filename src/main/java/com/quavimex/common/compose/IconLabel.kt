package com.quavimex.common.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.IconButton
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIcons
import com.quavimex.common.compose.components.audioplayer.AudioPlayerViewModel
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.theme.tokens.LocalAppDimensions

@Composable
fun IconLabel(
    icon: Int?,
    label: String?,
    bottomPadding: Dp? = null,
) {
    // The theme padding is applied before fillMaxHeight, so the column fills the height left after
    // that padding.
    Column(
        modifier = Modifier
            .padding(LocalAppDimensions.current.paddingExtraMedium)
            .fillMaxHeight()
            .let {
                // A non-null bottomPadding is added on top of the theme padding, not in place of
                // it.
                if (bottomPadding != null) {
                    it.padding(bottom = bottomPadding)
                } else it
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null icon or label skips that child. If both are null, the column is empty but still
        // padded.
        icon?.let {
            AudioPlayer(audioId = it)
        }
        label?.let {
            // The text colour is fixed to black and does not follow the theme.
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = Color.Black,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The inline audio player of a page (IconLabel's audio): play or pause [audioId] through the
 * background service, and its position, which can be dragged to seek (AudioPlayerViewModel).
 */
@Composable
fun AudioPlayer(audioId: Int) {
    val viewModel: AudioPlayerViewModel = hiltViewModel(key = "audio$audioId")
    LaunchedEffect(audioId) { viewModel.selectAudio(audioId) }
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            onClick = { scope.launch { viewModel.play(audioId) } },
            modifier = Modifier.semantics { contentDescription = if (state.isPlaying) "Pause" else "Play" }
        ) {
            FaIcon(faIcon = if (state.isPlaying) FaIcons.Pause else FaIcons.Play, size = 24.dp)
        }
        Slider(
            value = state.positionFraction,
            onValueChange = { viewModel.positionChanged(audioId, it) },
            modifier = Modifier.weight(1f)
        )
    }
}
