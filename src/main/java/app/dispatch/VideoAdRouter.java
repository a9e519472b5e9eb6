/*
 * Bundles a target and an argument behind three callback interfaces and a listener event. a()
 * passes a VideoAd to n4_2.b, a(g20) passes the value on to p21.a, and invoke_2 branches on kind
 * to reach fo.a0 or fo.D.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.g20;
import com.yandex.mobile.ads.impl.i20;
import com.yandex.mobile.ads.impl.k9;
import com.yandex.mobile.ads.impl.l4_2;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.n4_2;
import com.yandex.mobile.ads.impl.p21;
import com.yandex.mobile.ads.impl.sa1;
import com.yandex.mobile.ads.impl.xm;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import app.common.ListenerRegistry;

public final class VideoAdRouter implements ListenerRegistry.Event, m90.a_2, l4_2.a_2, i20.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public VideoAdRouter(Object target, int i, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a() {
        // target must be an n4_2 and argument a VideoAd on this path.
        n4_2.b((n4_2) this.target, (VideoAd) this.argument);
    }

    @Override
    public final void a(g20 g20Value) {
        // Here the same fields are read as a p21 and a p21.a_2, and the g20 value from the caller
        // is passed last.
        p21.a((p21) this.target, (p21.a_2) this.argument, g20Value);
    }

    @Override
    public final void invoke_2(Object listener) {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 0 and 1 only cast the listener. Kind 2 sends an sa1 argument to fo.a0, and every
        // other kind sends an xm argument to fo.D.
        switch (i) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            case 1:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            case 2:
                fo.a0((k9.a_2) target, (sa1) argument, (k9) listener);
                return;
            default:
                fo.D((k9.a_2) target, (xm) argument, (k9) listener);
                return;
        }
    }
}
