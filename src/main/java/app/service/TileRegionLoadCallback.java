package app.service;

import app.download.DownloadState;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.TileRegion;
import com.mapbox.common.TileRegionCallback;
import com.mapbox.common.TileRegionError;

public final class TileRegionLoadCallback implements TileRegionCallback {
    public final x7.I_2 scope;
    public final z7.r_2 continuation;

    public TileRegionLoadCallback(x7.I_2 scope, z7.r_2 continuation) {
        this.scope = scope;
        this.continuation = continuation;
    }

    @Override
    public final void run(Expected expected) {
        if (expected.isValue()) {
            // A null region starts nothing, even when isValue is true.
            if((TileRegion) expected.getValue() != null){
                x7.f_2.c(scope,
                        null,
                        0,
                        new CompletionContinuation(continuation, null),
                        3);
            }
        }

        TileRegionError error = (TileRegionError) expected.getError();
        // An error is handled on the calling thread: the Failed state is passed to A before the
        // exception is passed to d.
        if (error != null) {
            String message = error.getMessage();

            // Only the error message is kept; the TileRegionError itself is dropped.
            Exception exception = new Exception(message);
            continuation.A(new DownloadState.Failed(exception));
            continuation.d(exception);
        }

    }
}
