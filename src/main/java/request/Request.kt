package request

/** What an image fetcher is asked for: its [data] (a file, a path, a URI...). */
class Request(val data: Any)
