/*
 * Carries one int to fo.J when invoked as a listener event with a kind other than 0 or 1. Those
 * two kinds only cast the listener.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9;
import com.yandex.mobile.ads.impl.m90;

import app.common.ListenerRegistry;

public final class IntActionRouter implements ListenerRegistry.Event, m90.a_2 {
    public final int kind;
    public final Object target;
    public final int intValue;

    /**
     * The first int is the value and the second is the kind. For example, new IntActionRouter(5,
     * 2, t) stores intValue 5 and kind 2, so invoke_2 calls fo.J with 5.
     */
    public IntActionRouter(int i, int i2, Object target) {
        this.kind = i2;
        this.target = target;
        this.intValue = i;
    }

    @Override
    public final void invoke_2(Object listener) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            case 1:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            default:
                fo.J((k9.a_2) target, this.intValue, (k9) listener);
                return;
        }
    }
}
