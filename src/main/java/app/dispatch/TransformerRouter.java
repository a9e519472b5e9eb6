/*
 * Works as an Expected.Transformer that maps a lifecycle mode through LocationServiceImpl.a, using
 * a stored service and a String argument. As a listener event, it only casts the listener.
 */
package app.dispatch;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.LocationServiceImpl;

import java.io.Serializable;

import app.common.ListenerRegistry;

public final class TransformerRouter implements ListenerRegistry.Event, Expected.Transformer {
    public final int kind;
    public final Object target;
    public final Serializable argument;

    /**
     * argument is stored as a Serializable but is cast to a String when the transform runs, so a
     * different Serializable would throw there.
     */
    public TransformerRouter(Object target, Serializable serializable, int i) {
        this.kind = i;
        this.target = target;
        this.argument = serializable;
    }

    @Override
    public final Object invoke(Object mode) {
        // The input is cast to BaseLiveTrackingClient.LifecycleMode, and the value
        // LocationServiceImpl.a returns is passed back unchanged.
        return LocationServiceImpl.a((LocationServiceImpl) this.target, (String) this.argument, (BaseLiveTrackingClient.LifecycleMode) mode);
    }

    @Override
    public final void invoke_2(Object listener) {
        // Both the kind 0 branch and the default branch only cast the listener.
        switch (this.kind) {
            case 0:
                ((GuideDownloadContinuation) listener).getClass();
                return;
            default:
                ((GuideDownloadContinuation) listener).getClass();
                return;
        }
    }
}
