package app.service

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NavigationEvents {

    /**
     * The one-slot buffer lets tryEmit succeed without suspending while collectors are slow. With
     * no subscribers the value is simply dropped.
     */
    private val navTargetSource = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val navTargets = navTargetSource.asSharedFlow()

    private val eventSource = MutableSharedFlow<FilterState>(extraBufferCapacity = 1)
    val events = eventSource.asSharedFlow()

    val busyState = mutableStateOf(false)

    fun sendEvent(event: FilterState) {
        // Never suspends. An event that finds the buffer full is lost.
        eventSource.tryEmit(event)
    }

    fun navigateToStart() {
        navigateTo(Destination.BackDestination.title)
    }

    fun hideBusy() {
        busyState.value = false
    }

    fun navigateTo(navTarget: String) {
        navTargetSource.tryEmit(navTarget)
    }

    fun showBusy() {
        busyState.value = true
    }
}
