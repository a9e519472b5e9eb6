/*
 * Accepts a position pair and event details but stores none of them, and on invoke_2 it only casts
 * the listener.
 */
package app.dispatch;

import app.common.ListenerRegistry;
import app.handlers.PlaybackState;

public final class QuadArgHandler implements ListenerRegistry.Event {
    /**
     * Every argument is discarded, so nothing passed here is used later.
     */
    public QuadArgHandler(int i, PlaybackState.Position first, PlaybackState.Position second, GuideDownloadContinuation.EventInfo eventInfo) {
    }

    @Override
    public final void invoke_2(Object listener) {
        ((GuideDownloadContinuation) listener).getClass();
    }
}
