package com.google.accompanist.permissions;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Cleanup for a multiple-permission state; dispose only passes null to its setLauncher.
 */
public final class MultiplePermissionsLauncherDisposal implements DisposableEffectResult {
    final MutableMultiplePermissionsState state;

    public MultiplePermissionsLauncherDisposal(MutableMultiplePermissionsState multiplePermissionsState) {
        this.state = multiplePermissionsState;
    }

    @Override
    public final void dispose() {
        this.state.setLauncher$permissions_release(null);
    }
}
