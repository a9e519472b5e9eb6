package com.google.accompanist.permissions;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import functions.Function1;

/** Hands the single permission state its launcher while composed (l_2 clears it). */
final class m_2 implements Function1<DisposableEffectScope, DisposableEffectResult> {
    final MutablePermissionState a;
    final ManagedActivityResultLauncher b;

    m_2(MutablePermissionState permissionState, ManagedActivityResultLauncher launcher) {
        this.a = permissionState;
        this.b = launcher;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        this.a.setLauncher$permissions_release(this.b);
        return new l_2(this.a);
    }
}
