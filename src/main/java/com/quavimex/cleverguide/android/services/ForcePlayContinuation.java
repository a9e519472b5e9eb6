/*
 * Resume state for BackgroundManagerImpl.forcePlay: holds the manager, the result and label, plus
 * the saved fields lastManager, savedInt and value, and calls forcePlay again with itself.
 */
package com.quavimex.cleverguide.android.services;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.quavimex.cleverguide.android.services.BackgroundManagerImpl", f = "BackgroundManagerImpl.kt", l = 91, m = "forcePlay")
final class ForcePlayContinuation extends ContinuationImpl {
    BackgroundManagerImpl lastManager;
    final BackgroundManagerImpl manager;
    int savedInt;
    int label;
    Object result;
    Float value;

    ForcePlayContinuation(BackgroundManagerImpl backgroundManagerImpl, Continuation<? super ForcePlayContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = backgroundManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // As in the download continuation, the sign bit flags label without changing its lower
        // bits; forcePlay is then called with 0 and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.manager.forcePlay(0, this);
    }
}
