package app.image.source

/** What a [Fetcher] got: the image data and, when known, its MIME type. */
class FetchResult(val source: SourceBody, val mimeType: String?)
