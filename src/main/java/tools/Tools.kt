package tools

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class BucketTool(vararg val parts: Any?)

class BufferTool(vararg val parts: Any?)

class ColorTool(vararg val parts: Any?)

class DataTool(vararg val parts: Any?)

class Dispatcher(vararg val parts: Any?)

class GridTool(vararg val parts: Any?)

class LimitTool(vararg val parts: Any?)

class Mapper(vararg val parts: Any?)

class Pipeline(vararg val parts: Any?)

class RenderTool(vararg val parts: Any?)

class Reporter(vararg val parts: Any?)

class ScanTool(vararg val parts: Any?)

class SessionTracker(vararg val parts: Any?)

class ShowOnMapContext(vararg val parts: Any?)

class SyncState(vararg val parts: Any?)

class ToolEvents(vararg val parts: Any?)

class ToolPolicy(vararg val parts: Any?)

class ToolSession(vararg val parts: Any?)

class TransitionTool(vararg val parts: Any?)
