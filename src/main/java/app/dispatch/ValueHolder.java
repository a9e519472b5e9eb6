/*
 * Stores one value from its constructor, and on invoke_2 it only casts the listener.
 */
package app.dispatch;

import app.common.ListenerRegistry;

public final class ValueHolder implements ListenerRegistry.Event {
    public final Object value;

    /**
     * The event info and the long are discarded, and only value is kept.
     */
    public ValueHolder(GuideDownloadContinuation.EventInfo eventInfo, Object value, long j) {
        this.value = value;
    }

    @Override
    public final void invoke_2(Object listener) {
        ((GuideDownloadContinuation) listener).getClass();
    }
}
