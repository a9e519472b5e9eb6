/*
 * Supplies rule entries by passing its stored settings and name to RuleSelector.entriesWithName.
 * invoke_2 branches on kind.
 */
package app.dispatch;

import java.util.List;

import ads.tracking.RouteSourceFactory;
import app.common.ListenerRegistry;
import app.rules.RuleSelector;

public final class StringListRouter implements ListenerRegistry.Event, RuleSelector.Entry.Factory {
    public final int kind;
    public final Object target;
    public final Object name;

    public StringListRouter(Object target, int i, Object name) {
        this.kind = i;
        this.target = target;
        this.name = name;
    }

    @Override
    public final List create(int i, RouteSourceFactory routeSourceFactory, int[] values) {
        // name is cast to a String and target to a RuleSelector.Settings. The caller's int and
        // factory come before them, and values comes last.
        return RuleSelector.entriesWithName(i, routeSourceFactory, (RuleSelector.Settings) this.target, (String) this.name, values);
    }

    @Override
    public final void invoke_2(Object listener) {
        // All four branches do the same thing: they cast the listener, which throws if it is not a
        // GuideDownloadContinuation.
        switch (this.kind) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            case 1:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            case 2:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            default:
                ((GuideDownloadContinuation) listener).getClass();
                return;
        }
    }
}
