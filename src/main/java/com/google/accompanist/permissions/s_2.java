package com.google.accompanist.permissions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import runtime.DisposableEffectResult;

/**
 * Keeps the lifecycle and observer together, so dispose passes that same observer to lifecycle.c.
 */
public final class s_2 implements DisposableEffectResult {
    final Lifecycle a;
    final LifecycleEventObserver b;

    public s_2(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.a = lifecycle;
        this.b = observer;
    }

    @Override
    public final void dispose() {
        this.a.removeObserver(this.b);
    }
}
