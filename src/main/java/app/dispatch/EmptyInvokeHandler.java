/*
 * Takes event details in its constructor but stores none of them, and on invoke_2 it only casts
 * the listener to GuideDownloadContinuation.
 */
package app.dispatch;

import ads.tracking.TrackingData;
import ads.tracking.TrackingEvent;
import app.common.ListenerRegistry;

public final class EmptyInvokeHandler implements ListenerRegistry.Event {
    /**
     * All three arguments are discarded, so nothing passed here reaches invoke_2.
     */
    public EmptyInvokeHandler(GuideDownloadContinuation.EventInfo eventInfo, TrackingEvent event, TrackingData data) {
    }

    @Override
    public final void invoke_2(Object listener) {
        ((GuideDownloadContinuation) listener).getClass();
    }
}
