package com.quavimex.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * Remembers the given [StateFlow] as a [State] and collects the flow values only while the current
 * lifecycle is at least [Lifecycle.State.STARTED]. Collection stops when the lifecycle falls below
 * that state and restarts when it reaches it again.
 */
@Composable
fun <T> rememberStateWithLifecycle(
    stateFlow: StateFlow<T>,
): State<T> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    val minActiveState = Lifecycle.State.STARTED
    // The current value is read once for each flow instance, so the first frame shows it before
    // any collection runs. Passing a different flow reads it again.
    val initialState = remember(stateFlow) { stateFlow.value }

    return produceState(initialState, stateFlow, lifecycle, minActiveState) {
        // This suspends until the lifecycle is destroyed. Collection is cancelled whenever the
        // state drops below STARTED.
        lifecycle.repeatOnLifecycle(state = minActiveState) {
            stateFlow.collect {
                value = it
            }
        }
    }
}
