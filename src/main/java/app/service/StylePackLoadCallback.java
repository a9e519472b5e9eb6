/*
 * Receives the result of a style pack load. When the result carries an error, it launches a
 * coroutine in the held scope and hands it the error and the producer scope. The coroutine's
 * context comes from the scope, because an empty context is added.
 */
package app.service;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.StylePack;
import com.mapbox.maps.StylePackCallback;
import com.mapbox.maps.StylePackError;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ProducerScope;

public final class StylePackLoadCallback implements StylePackCallback {

    public final CoroutineScope scope;
    public final ProducerScope continuation;

    public StylePackLoadCallback(CoroutineScope scope, ProducerScope continuation) {
        this.scope = scope;
        this.continuation = continuation;
    }

    @Override
    public final void run(Expected expected) {
        StylePack stylePack;
        if (expected.isValue()) {
            stylePack = (StylePack) expected.getValue();
        }

        // The error is read whether or not a value was present, so the error path does not depend
        // on the value branch.
        StylePackError error = (StylePackError) expected.getError();
        if (error != null) {
            ProducerScope continuation = this.continuation;
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StylePackErrorContinuation(error, continuation, null));
        }

    }
}
