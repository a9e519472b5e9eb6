package app.service

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.SharedFlow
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

    // The names the screens and view models use for the same members.

    /** The navigation targets the NavHost follows: a Destination title, optionally with arguments. */
    fun routes(): SharedFlow<String> = navTargets

    fun navigate(navTarget: String) = navigateTo(navTarget)

    fun navigateBack() = navigateToStart()

    fun goBack() = navigateToStart()

    fun dispatch(event: FilterState) = sendEvent(event)

    /**
     * Ends a search the user cleared: the lists drop their search filter (ResetFilter).
     */
    fun commit() = sendEvent(FilterState.ResetFilter)

    fun flush() = sendEvent(FilterState.ResetFilter)

    /** Whether the search field is open (showBusy opens it, hideBusy closes it). */
    val searchActive: MutableState<Boolean> get() = busyState

    val popupState: MutableState<Boolean> get() = busyState
}
