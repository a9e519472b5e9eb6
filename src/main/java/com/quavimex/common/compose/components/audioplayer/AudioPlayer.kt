/*
 * Shows a play/pause button and a seek slider for one audio file, driven by a view model kept per
 * audio id. The view model is told which audio to select first. Its state flow then drives both
 * controls, and taps and drags go back to it with the same id.
 */
package com.quavimex.common.compose.components.audioplayer

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.guru.fontawesomecomposelib.FaIcon
import com.guru.fontawesomecomposelib.FaIcons
import kotlinx.coroutines.launch

/**
 * The inline player of a page's audio (IconLabel's icon): play or pause [audioId] through the
 * background service, and its position, which can be dragged to seek.
 */
@Composable
fun AudioPlayer(audioId: Int) {
    // The key gives each audio id its own view model in the owner, so two players on one screen
    // keep separate state.
    val viewModel: AudioPlayerViewModel = hiltViewModel(key = "audio$audioId")
    // Reruns whenever audioId changes, so the view model switches to the audio now shown.
    LaunchedEffect(audioId) { viewModel.selectAudio(audioId) }
    val state by viewModel.state.collectAsState()
    // play runs in a coroutine of this scope, which is cancelled when the player leaves the
    // composition.
    val scope = rememberCoroutineScope()
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(
            onClick = { scope.launch { viewModel.play(audioId) } },
            modifier = Modifier.semantics { contentDescription = if (state.isPlaying) "Pause" else "Play" },
        ) {
            FaIcon(faIcon = if (state.isPlaying) FaIcons.Pause else FaIcons.Play, size = 24.dp)
        }
        // With the default 0..1 range, each drag reports the new fraction together with the audio
        // id. The thumb follows state.positionFraction, so it moves only once the view model
        // updates that state.
        Slider(
            value = state.positionFraction,
            onValueChange = { viewModel.positionChanged(audioId, it) },
            modifier = Modifier.weight(1f),
        )
    }
}
