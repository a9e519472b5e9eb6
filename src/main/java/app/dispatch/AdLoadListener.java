/*
 * Packs a target, an argument and an int kind so that one object can receive an ad-load result, a
 * flags event or a plain listener event. The ad-load callback a(...) uses kind to choose which
 * static handler gets the target, the argument, the response and the info. invoke passes flags on
 * to EventCollector.dispatchFlags, and invoke_2 only casts the listener.
 */
package app.dispatch;

import com.my.target.ads.MyTargetView;
import com.my.target.e5_2;
import com.my.target.e9;
import com.my.target.g6_2;
import com.my.target.j2_2;
import com.my.target.n2_2;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.r2_2;
import com.my.target.s4_2;
import com.my.target.v2_2;

import app.common.EventFlags;
import app.common.ListenerRegistry;

public final class AdLoadListener implements ListenerRegistry.FlagsCallback, ListenerRegistry.Event, com.my.target.l_2.b_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public AdLoadListener(Object target, int i, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(com.my.target.q_2 response, com.my.target.m_2 info) {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 2, 3 and 4 each select a handler with its own target, argument and response types,
        // and every other kind falls to r2_2.b. The objects given to the constructor must match
        // the casts of the branch their kind selects, or a ClassCastException is thrown.
        switch (i) {
            case 2:
                MyTargetView.a((MyTargetView) target, (e5_2.a_2) argument, (e9) response, info);
                return;
            case 3:
                j2_2.a((j2_2) target, (s4_2) argument, (n2_2) response, info);
                return;
            case 4:
                NativeAdLoader.a((NativeAdLoader) target, (com.my.target.l_2) argument, (g6_2) response, info);
                return;
            default:
                r2_2.b((r2_2) target, (s4_2) argument, (v2_2) response, info);
                return;
        }
    }

    @Override
    public final void invoke(Object listener, EventFlags flags) {
        // This ignores kind, so target must be an EventCollector here whatever kind was set.
        EventCollector.dispatchFlags((EventCollector) this.target, (GuideDownloadContinuation) listener, flags);
    }

    @Override
    public final void invoke_2(Object listener) {
        ((GuideDownloadContinuation) listener).getClass();
    }
}
