package polling

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class PollScheduler(vararg val parts: Any?)

class Poller(vararg val parts: Any?)
