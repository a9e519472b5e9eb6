package image

// Objects of the app.component graph. Each one holds what its factory was given: the input
// values, or the provider of a late-bound input.

class ImageExporter(vararg val parts: Any?)

class ImageFetcher(vararg val parts: Any?)

class ImageLoader(vararg val parts: Any?) : theme.MapStyle

class PlaybackController(vararg val parts: Any?) : theme.UiTheme
