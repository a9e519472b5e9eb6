package app.image.source;

import coil.request.Options;
import kotlin.coroutines.Continuation;
import request.Request;

/**
 * Fetches data as a suspending call.
 */
public interface Fetcher {
    /**
     * Follows the Kotlin suspend convention: it returns either the result or a suspension marker
     * and later resumes the continuation.
     */
    Object fetch(Continuation<? super FetchResult> continuation);

    /**
     * Creates a [Fetcher] for a request and its options.
     */
    public interface Factory {
        Fetcher create(Request data, Options options);
    }
}
