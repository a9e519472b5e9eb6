/*
 * Wraps one target object behind several unrelated callback interfaces, and each method casts
 * target to the type its call needs. Only a(...) reads kind: 5 goes to InstreamAudioAd and any
 * other value to NativeAppwallAd. convert turns a time value into a sample index, get looks a key
 * up in a ConfigStore, d calls k() on an a4_2, and run forwards a location list to
 * LocationEngineImpl$liveTrackingObserver$1.a.
 */
package app.dispatch;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.compat.LocationEngineImpl;
import com.mapbox.common.location.compat.LocationEngineImpl$liveTrackingObserver$1;
import com.my.target.a4_2;
import com.my.target.instreamads.InstreamAudioAd;
import com.my.target.n6_2;
import com.my.target.nativeads.NativeAppwallAd;
import com.my.target.q6_2;
import com.my.target.v2_2;
import com.my.target.y0_2;

import java.util.List;

import ads.tracking.TrackingSource;
import app.common.ListenerRegistry;
import app.common.Numbers;
import app.config.ConfigStore;
import app.seeking.Seeker;
import app.seeking.StreamInfo;
import app.values.ValueSource;

public final class AudioAppwallRouter implements ListenerRegistry.Event, Seeker.TimeConverter, TrackingSource.Callback, Expected.Action, y0_2.a_2, com.my.target.l_2.b_2,
        n6_2.c_2, ValueSource {
    public final int kind;
    public final Object target;

    public AudioAppwallRouter(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void a(com.my.target.q_2 response, com.my.target.m_2 info) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 5:
                InstreamAudioAd.a((InstreamAudioAd) target, (v2_2) response, info);
                return;
            default:
                NativeAppwallAd.a((NativeAppwallAd) target, (q6_2) response, info);
                return;
        }
    }

    @Override
    public final long convert(long j) {
        StreamInfo info = (StreamInfo) this.target;
        // Scales j by sampleRate / 1,000,000 and passes the result to Numbers.clamp with bounds 0
        // and totalSamples - 1. For example, sampleRate 44100 and j 2,000,000 give 88200. With
        // totalSamples 50000, the upper bound passed is 49999.
        return Numbers.clamp((info.sampleRate * j) / 1000000, 0, info.totalSamples - 1);
    }

    @Override
    public final Object get(String key) {
        // target must be a ConfigStore here, so one instance serves as a ValueSource only when it
        // was built around one.
        return ConfigStore.lookup((ConfigStore) this.target, key);
    }

    @Override
    public final void d() {
        ((a4_2) this.target).k();
    }

    @Override
    public final void invoke_2(Object listener) {
        ((GuideDownloadContinuation) listener).getClass();
    }

    @Override
    public final void run(Object locations) {
        // The untyped locations argument is cast to a List before it is forwarded, together with
        // the engine held in target.
        LocationEngineImpl$liveTrackingObserver$1.a((LocationEngineImpl) this.target, (List) locations);
    }
}
