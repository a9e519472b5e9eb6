/*
 * Bundles a target and an argument behind six callback interfaces, and each method casts both to
 * the types its call needs. The parameterless and single-argument callbacks go to ga.a and re.a,
 * the ad-load callback to MyTargetView.b, and create to RuleSelector.entriesWithArray. invoke_2 is
 * the only method that reads kind.
 */
package app.dispatch;

import com.my.target.ads.MyTargetView;
import com.my.target.e0_2;
import com.my.target.e5_2;
import com.my.target.e9;
import com.my.target.ga;
import com.yandex.mobile.ads.impl.ac1;
import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.re;
import com.yandex.mobile.ads.impl.rf;
import com.yandex.mobile.ads.impl.zs0;

import java.util.List;

import ads.tracking.RouteSourceFactory;
import app.common.ListenerRegistry;
import app.rules.RuleSelector;

/**
 * One instance can answer only the callbacks whose casts fit the target and argument it was built
 * with. Any other callback throws a ClassCastException.
 */
public final class MultiActionRouter implements ListenerRegistry.Event, RuleSelector.Entry.Factory, com.my.target.l_2.b_2, e0_2.d, m90.a_2, rf {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiActionRouter(Object target, int i, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a(String str) {
        // The String from the caller goes after the stored target, which must be an re, and the
        // argument, which must be an ac1.
        re.a((re) this.target, (ac1) this.argument, str);
    }

    @Override
    public final List create(int i, RouteSourceFactory routeSourceFactory, int[] values) {
        // argument is cast to an int[] and passed together with the stored settings, ahead of the
        // caller's int, factory and values.
        return RuleSelector.entriesWithArray((RuleSelector.Settings) this.target, (int[]) this.argument, i, routeSourceFactory, values);
    }

    @Override
    public final void a() {
        // target must be a ga and argument a String here.
        ga.a((ga) this.target, (String) this.argument);
    }

    @Override
    public final void a(com.my.target.q_2 response, com.my.target.m_2 info) {
        // This uses MyTargetView.b, while AdLoadListener's kind 2 uses MyTargetView.a with the
        // same argument types.
        MyTargetView.b((MyTargetView) this.target, (e5_2.a_2) this.argument, (e9) response, info);
    }

    @Override
    public final void invoke_2(Object listener) {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 0 to 3 only cast the listener. Kind 7 sends a String argument to fo.H, and every
        // other kind sends a zs0 to fo.C.
        switch (i) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            case 1:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            case 2:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            case 3:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            case 7:
                fo.H((k9.a_2) target, (String) argument, (k9) listener);
                return;
            default:
                fo.C((k9.a_2) target, (zs0) argument, (k9) listener);
                return;
        }
    }
}
