package app.dispatch

import app.events.Event

/**
 * One event waiting to be dispatched.
 */
class DispatchJob(val event: Event)
