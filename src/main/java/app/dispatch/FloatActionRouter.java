/*
 * Carries a float to fo.i0 when invoked as a listener event with any kind other than 0. Kind 0
 * only casts the listener.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9;
import com.yandex.mobile.ads.impl.m90;

import app.common.ListenerRegistry;

public final class FloatActionRouter implements ListenerRegistry.Event, m90.a_2 {
    public final int kind;
    public final Object target;
    public final float floatValue;

    /**
     * The parameter order is target, value, kind, so kind comes last. A nonzero kind requires
     * target to be a k9.a_2 and the listener to be a k9.
     */
    public FloatActionRouter(Object target, float f, int i) {
        this.kind = i;
        this.target = target;
        this.floatValue = f;
    }

    @Override
    public final void invoke_2(Object listener) {
        switch (this.kind) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            default:
                fo.i0((k9.a_2) this.target, this.floatValue, (k9) listener);
                return;
        }
    }
}
