package events

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class EventCache(vararg val parts: Any?)

class EventStore(vararg val parts: Any?)

/**
 * Where a child graph's events come from; its module supplies it.
 */
open class EventSource
