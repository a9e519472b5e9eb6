/*
 * Carries a boolean flag to fo.y when invoked as a listener event with any kind other than 0. Kind
 * 0 only casts the listener to GuideDownloadContinuation.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9;
import com.yandex.mobile.ads.impl.m90;

import app.common.ListenerRegistry;

public final class BooleanActionRouter implements ListenerRegistry.Event, m90.a_2 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BooleanActionRouter(int i, Object target, boolean z) {
        this.kind = i;
        this.target = target;
        this.flag = z;
    }

    @Override
    public final void invoke_2(Object listener) {
        int i = this.kind;
        Object target = this.target;
        // In the default branch the listener is cast to k9 and target to k9.a_2, so for a nonzero
        // kind a GuideDownloadContinuation listener would throw.
        switch (i) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            default:
                fo.y((k9.a_2) target, this.flag, (k9) listener);
                return;
        }
    }
}
