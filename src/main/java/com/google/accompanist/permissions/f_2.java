package com.google.accompanist.permissions;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import functions.Function1;

/** Hands the multiple-permissions state its launcher while composed (e_2 clears it). */
final class f_2 implements Function1<DisposableEffectScope, DisposableEffectResult> {
    final MutableMultiplePermissionsState a;
    final ManagedActivityResultLauncher b;

    f_2(MutableMultiplePermissionsState multiplePermissionsState, ManagedActivityResultLauncher launcher) {
        this.a = multiplePermissionsState;
        this.b = launcher;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        this.a.setLauncher$permissions_release(this.b);
        return new e_2(this.a);
    }
}
