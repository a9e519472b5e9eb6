package com.google.accompanist.permissions;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import functions.Function1;

/** Hands one permission of the multiple-permissions state its launcher while composed (h_2 clears it). */
final class i_2 implements Function1<DisposableEffectScope, DisposableEffectResult> {
    final MutablePermissionState a;
    final ManagedActivityResultLauncher b;

    i_2(MutablePermissionState permissionState, ManagedActivityResultLauncher launcher) {
        this.a = permissionState;
        this.b = launcher;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        this.a.setLauncher$permissions_release(this.b);
        return new h_2(this.a);
    }
}
