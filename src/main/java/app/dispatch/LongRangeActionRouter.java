/*
 * Carries an int and two longs to fo.m when invoked as a listener event with any kind other than
 * 0. Kind 0 only casts the listener.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9;
import com.yandex.mobile.ads.impl.m90;

import app.common.ListenerRegistry;

public final class LongRangeActionRouter implements ListenerRegistry.Event, m90.a_2 {
    public final int kind;
    public final Object target;
    public final int intValue;
    public final long longValue;
    public final long longValue2;

    /**
     * Kind is the last parameter, after the int and the two longs. For example, (t, 1, 100L, 200L,
     * 3) stores intValue 1, the longs 100 and 200, and kind 3, which routes to fo.m.
     */
    public LongRangeActionRouter(Object target, int i, long j, long j2, int i2) {
        this.kind = i2;
        this.target = target;
        this.intValue = i;
        this.longValue = j;
        this.longValue2 = j2;
    }

    @Override
    public final void invoke_2(Object listener) {
        switch (this.kind) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            default:
                fo.m((k9.a_2) this.target, this.intValue, this.longValue, this.longValue2, (k9) listener);
                return;
        }
    }
}
