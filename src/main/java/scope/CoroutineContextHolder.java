package scope;

import kotlin.coroutines.CoroutineContext;

/**
 * Holds the context that coroutines started for it run in.
 */
public interface CoroutineContextHolder {

    CoroutineContext getContext();
}
