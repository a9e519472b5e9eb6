/*
 * Carries two ints to fo.l when invoked as a listener event with any kind other than 0. Kind 0
 * only casts the listener.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9;
import com.yandex.mobile.ads.impl.m90;

import app.common.ListenerRegistry;

public final class IntPairActionRouter implements ListenerRegistry.Event, m90.a_2 {
    public final int kind;
    public final Object target;
    public final int intValue;
    public final int intValue2;

    /**
     * The two values come before the kind: (t, 3, 4, 1) stores intValue 3, intValue2 4 and kind 1,
     * and that routes to fo.l with 3 and 4.
     */
    public IntPairActionRouter(Object target, int i, int i2, int i3) {
        this.kind = i3;
        this.target = target;
        this.intValue = i;
        this.intValue2 = i2;
    }

    @Override
    public final void invoke_2(Object listener) {
        switch (this.kind) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            default:
                fo.l((k9.a_2) this.target, this.intValue, this.intValue2, (k9) listener);
                return;
        }
    }
}
