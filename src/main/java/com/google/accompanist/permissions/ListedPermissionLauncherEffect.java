/*
 * Used by rememberMultiplePermissionsState, which creates one instance per listed permission
 * inside a DisposableEffect keyed by that permission's launcher. Compose calls invoke when the
 * effect starts, and disposes the returned result when the effect leaves or the launcher changes.
 */
package com.google.accompanist.permissions;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

/** Hands one permission of the multiple-permissions state its launcher while composed (ListedPermissionLauncherDisposal clears it). */
final class ListedPermissionLauncherEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    final MutablePermissionState state;
    final ManagedActivityResultLauncher launcher;

    ListedPermissionLauncherEffect(MutablePermissionState permissionState, ManagedActivityResultLauncher launcher) {
        this.state = permissionState;
        this.launcher = launcher;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        // The launcher is set before the disposal is built, so the state holds it from this call
        // until dispose passes null.
        this.state.setLauncher$permissions_release(this.launcher);
        return new ListedPermissionLauncherDisposal(this.state);
    }
}
