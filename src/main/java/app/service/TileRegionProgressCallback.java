/*
 * Forwards each tile region load progress update to the producer scope by launching a coroutine in
 * the held scope.
 */
package app.service;

import com.mapbox.common.TileRegionLoadProgress;
import com.mapbox.common.TileRegionLoadProgressCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ProducerScope;

public final class TileRegionProgressCallback implements TileRegionLoadProgressCallback {
    public final CoroutineScope scope;
    public final ProducerScope continuation;

    public TileRegionProgressCallback(CoroutineScope scope, ProducerScope continuation) {
        this.scope = scope;
        this.continuation = continuation;
    }

    @Override
    public final void run(TileRegionLoadProgress progress) {
        // A new coroutine is launched for each update, so this callback returns without waiting
        // for the progress to be delivered.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressContinuation(continuation, progress, null));
    }
}
