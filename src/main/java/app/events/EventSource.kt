package app.events

import app.dispatch.DispatchJob

/**
 * Where events come from.
 */
interface EventSource {

    /**
     * Turns an event into the job that dispatches it.
     */
    fun interface Mapper {
        fun apply(event: Event): DispatchJob
    }
}
