package app.service;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.StylePack;
import com.mapbox.maps.StylePackCallback;
import com.mapbox.maps.StylePackError;

public final class StylePackLoadCallback implements StylePackCallback {

    public final x7.I_2 scope;
    public final z7.r_2 continuation;

    public StylePackLoadCallback(x7.I_2 scope, z7.r_2 continuation) {
        this.scope = scope;
        this.continuation = continuation;
    }

    @Override
    public final void run(Expected expected) {
        StylePack stylePack;
        if (expected.isValue()) {
            stylePack = (StylePack) expected.getValue();
        }

        StylePackError error = (StylePackError) expected.getError();
        // getError is null for a value result, so no coroutine starts then.
        if (error != null) {
            z7.r_2 continuation = this.continuation;
            // Each error starts its own coroutine in scope that carries the error and the
            // continuation.
            x7.f_2.c(scope, null, 0, new StylePackErrorContinuation(error, continuation, null), 3);
        }

    }
}
