/*
 * rememberMultiplePermissionsState runs this inside a DisposableEffect keyed by the combined state
 * and the multiple-permission launcher. When either key changes, Compose disposes the previous
 * result, which nulls the launcher, and then invokes the new effect.
 */
package com.google.accompanist.permissions;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function1;

/** Hands the multiple-permissions state its launcher while composed (MultiplePermissionsLauncherDisposal clears it). */
final class MultiplePermissionsLauncherEffect implements Function1<DisposableEffectScope, DisposableEffectResult> {
    final MutableMultiplePermissionsState state;
    final ManagedActivityResultLauncher launcher;

    MultiplePermissionsLauncherEffect(MutableMultiplePermissionsState multiplePermissionsState, ManagedActivityResultLauncher launcher) {
        this.state = multiplePermissionsState;
        this.launcher = launcher;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        // The launcher stays on the state until the returned disposal replaces it with null.
        this.state.setLauncher$permissions_release(this.launcher);
        return new MultiplePermissionsLauncherDisposal(this.state);
    }
}
