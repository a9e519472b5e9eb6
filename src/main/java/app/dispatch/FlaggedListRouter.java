/*
 * Supplies rule entries by passing its stored settings and boolean flag to
 * RuleSelector.entriesWithFlag. As a listener event, it only casts the listener.
 */
package app.dispatch;

import java.util.List;

import ads.tracking.RouteSourceFactory;
import app.common.ListenerRegistry;
import app.rules.RuleSelector;

public final class FlaggedListRouter implements ListenerRegistry.Event, RuleSelector.Entry.Factory {
    public final Object target;
    public final boolean flag;

    public FlaggedListRouter(Object target, boolean z) {
        this.target = target;
        this.flag = z;
    }

    @Override
    public final List create(int i, RouteSourceFactory routeSourceFactory, int[] values) {
        // target must be a RuleSelector.Settings. The int, factory and values from the caller are
        // passed through unchanged, alongside the stored flag.
        return RuleSelector.entriesWithFlag(i, routeSourceFactory, (RuleSelector.Settings) this.target, this.flag, values);
    }

    @Override
    public final void invoke_2(Object listener) {
        ((GuideDownloadContinuation) listener).getClass();
    }
}
