package app.service;

import com.mapbox.common.TileRegionLoadProgress;
import com.mapbox.common.TileRegionLoadProgressCallback;

public final class TileRegionProgressCallback implements TileRegionLoadProgressCallback {
    public final x7.I_2 scope;
    public final z7.r_2 continuation;

    public TileRegionProgressCallback(x7.I_2 scope, z7.r_2 continuation) {
        this.scope = scope;
        this.continuation = continuation;
    }

    @Override
    public final void run(TileRegionLoadProgress progress) {
        // Each progress report starts its own coroutine in scope, carrying that report.
        x7.f_2.c(scope, null, 0, new ProgressContinuation(continuation, progress, null), 3);
    }
}
