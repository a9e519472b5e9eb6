/*
 * Passes an ad-load result to NativeBannerAdLoader.a, together with the loader and the l_2 object
 * given at construction. As a listener event, it only casts the listener.
 */
package app.dispatch;

import com.my.target.g6_2;
import com.my.target.nativeads.NativeBannerAdLoader;

import app.common.ListenerRegistry;

public final class NativeBannerListener implements ListenerRegistry.Event, com.my.target.l_2.b_2 {
    public final Object target;
    public final Object listener;

    public NativeBannerListener(Object target, Object listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void a(com.my.target.q_2 response, com.my.target.m_2 info) {
        // target must be a NativeBannerAdLoader, the stored listener an l_2, and the response a
        // g6_2.
        NativeBannerAdLoader.a((NativeBannerAdLoader) this.target, (com.my.target.l_2) this.listener, (g6_2) response, info);
    }

    @Override
    public final void invoke_2(Object listener) {
        ((GuideDownloadContinuation) listener).getClass();
    }
}
