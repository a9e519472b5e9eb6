package com.google.accompanist.permissions;

import runtime.DisposableEffectResult;

/**
 * Cleanup for a multiple-permission state; dispose only passes null to its e.
 */
public final class e_2 implements DisposableEffectResult {
    final MutableMultiplePermissionsState a;

    public e_2(MutableMultiplePermissionsState multiplePermissionsState) {
        this.a = multiplePermissionsState;
    }

    @Override
    public final void dispose() {
        this.a.setLauncher$permissions_release(null);
    }
}
