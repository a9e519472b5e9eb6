/*
 * Holds a target and two extra objects for two uses. The ad-load callback passes them with a
 * Context to l_2.d, and a listener event with any kind other than 0 passes them to fo.T.
 */
package app.dispatch;

import android.content.Context;

import com.my.target.e5_2;
import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.vw;
import com.yandex.mobile.ads.impl.xn;

import app.common.ListenerRegistry;

public final class TripleArgAdListener implements ListenerRegistry.Event, com.my.target.l_2.b_2, m90.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Kind is the last parameter. The meaning of argument and extra depends on the path: an e5_2
     * and a Context for a(...), or a vw and an xn for fo.T.
     */
    public TripleArgAdListener(Object target, Object argument, Object extra, int i) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void a(com.my.target.q_2 response, com.my.target.m_2 info) {
        // The response and info are passed on as received, after the stored target, argument and
        // Context.
        com.my.target.l_2.d((com.my.target.l_2) this.target, (e5_2) this.argument, (Context) this.extra, response, info);
    }

    @Override
    public final void invoke_2(Object listener) {
        // Kind 0 only casts the listener. Every other kind needs target to be a k9.a_2 and the
        // listener to be a k9.
        switch (this.kind) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            default:
                fo.T((k9.a_2) this.target, (vw) this.argument, (xn) this.extra, (k9) listener);
                return;
        }
    }
}
