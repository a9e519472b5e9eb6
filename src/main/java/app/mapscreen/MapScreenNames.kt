package app.mapscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.quavimex.common.compose.rememberStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

// The name the route map screen uses for the state collection.

/** The flow's values while the screen is at least started (rememberStateWithLifecycle). */
@Composable
fun <T> StateFlow<T>.rememberStateWithLifecycle(): State<T> = rememberStateWithLifecycle(this)
