package com.google.accompanist.permissions;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Cleanup for one permission state; dispose only passes null to its setLauncher.
 */
public final class PermissionLauncherDisposal implements DisposableEffectResult {
    final MutablePermissionState state;

    public PermissionLauncherDisposal(MutablePermissionState permissionState) {
        this.state = permissionState;
    }

    @Override
    public final void dispose() {
        this.state.setLauncher$permissions_release(null);
    }
}
