/*
 * Serves one target and argument pair through several callback interfaces. a(...) passes them with
 * an int array to lp.g, run forwards a location error to LocationEngineImpl.c, and invoke_2
 * branches on kind. Each path casts target and argument to a different type, so an instance works
 * only for the interfaces that match what it was built with.
 */
package app.dispatch;

import com.mapbox.common.location.LocationClientStartStopCallback;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.compat.LocationEngineImpl;
import com.yandex.mobile.ads.impl.ad0;
import com.yandex.mobile.ads.impl.ct0;
import com.yandex.mobile.ads.impl.fo;
import com.yandex.mobile.ads.impl.k9;
import com.yandex.mobile.ads.impl.lp;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.v91;

import java.util.List;

import app.common.ListenerRegistry;
import app.coroutines.KeyValuePair;
import app.widget.SessionState;

public final class LocationCallbackRouter implements ListenerRegistry.Event, LocationClientStartStopCallback, SessionState.Callback, m90.a_2, lp.g.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LocationCallbackRouter(Object target, int i, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final List a(int i, v91 group, int[] values) {
        // argument must be an int[] here. It is passed ahead of the caller's own int, group and
        // values.
        return lp.g((lp.c_2) this.target, (int[]) this.argument, i, group, values);
    }

    @Override
    public final void invoke_2(Object listener) {
        int i = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Kinds 0 to 3 only cast the listener. Kind 6 sends a String argument to fo.P and kind 7
        // sends an ad0 to fo.s. Every other kind, such as 4, 5 or 8, sends a ct0 to fo.d0.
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
            case 6:
                fo.P((k9.a_2) target, (String) argument, (k9) listener);
                return;
            case 7:
                fo.s((k9.a_2) target, (ad0) argument, (k9) listener);
                return;
            default:
                fo.d0((k9.a_2) target, (ct0) argument, (k9) listener);
                return;
        }
    }

    @Override
    public final void run(LocationError locationError) {
        // Here target must be a LocationEngineImpl and argument a KeyValuePair, which differs from
        // the types the lp.g path expects.
        LocationEngineImpl.c((LocationEngineImpl) this.target, (KeyValuePair) this.argument, locationError);
    }
}
