package app.popup

import kotlinx.coroutines.CancellableContinuation

/**
 * The waiting caller of a popup: resuming it with the user's answer lets the caller go on.
 */
typealias PopupContinuation<T> = CancellableContinuation<T>
