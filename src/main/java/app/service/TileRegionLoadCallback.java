/*
 * Receives the result of a tile region load and reports it through the producer scope. A non-null
 * region launches a completion coroutine in the held scope. An error is wrapped in an Exception,
 * sent as a Failed download state, and then used to close the channel.
 */
package app.service;

import app.download.model.DownloadState;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.TileRegion;
import com.mapbox.common.TileRegionCallback;
import com.mapbox.common.TileRegionError;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ChannelsKt;

public final class TileRegionLoadCallback implements TileRegionCallback {
    public final CoroutineScope scope;
    public final ProducerScope continuation;

    public TileRegionLoadCallback(CoroutineScope scope, ProducerScope continuation) {
        this.scope = scope;
        this.continuation = continuation;
    }

    @Override
    public final void run(Expected expected) {
        if (expected.isValue()) {
            // Only a non-null region triggers the completion coroutine; a null value produces no
            // signal from this branch.
            if((TileRegion) expected.getValue() != null){
                BuildersKt.launch(scope,
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new CompletionContinuation(continuation, null));
            }
        }

        // The error is checked independently of the value branch above.
        TileRegionError error = (TileRegionError) expected.getError();
        if (error != null) {
            String message = error.getMessage();

            Exception exception = new Exception(message);
            // trySendBlocking blocks the callback thread until the item is accepted or the channel
            // is closed. The send must come before close, because sending on a closed channel
            // fails.
            ChannelsKt.trySendBlocking(continuation, new DownloadState.Failed(exception));
            // Closing with the same exception ends collection with that cause, after collectors
            // have received the Failed state.
            continuation.close(exception);
        }

    }
}
