package com.google.accompanist.permissions;

import runtime.DisposableEffectResult;

/**
 * Cleanup for one permission state; dispose only passes null to its e.
 */
public final class l_2 implements DisposableEffectResult {
    final MutablePermissionState a;

    public l_2(MutablePermissionState permissionState) {
        this.a = permissionState;
    }

    @Override
    public final void dispose() {
        this.a.setLauncher$permissions_release(null);
    }
}
