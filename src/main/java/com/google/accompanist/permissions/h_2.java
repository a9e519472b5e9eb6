package com.google.accompanist.permissions;

import runtime.DisposableEffectResult;

/**
 * Cleanup for one permission state; dispose only passes null to its e.
 */
public final class h_2 implements DisposableEffectResult {
    final MutablePermissionState a;

    public h_2(MutablePermissionState permissionState) {
        this.a = permissionState;
    }

    @Override
    public final void dispose() {
        this.a.setLauncher$permissions_release(null);
    }
}
