package app.source;

import kotlin.coroutines.CoroutineContext;

/**
 * Where a produced channel's producer runs: the context added to the launching scope's own.
 */
public interface ChannelSource {

    CoroutineContext getContext();
}
