/*
 * Creates and remembers the notification-permission state for a composable. It reads the context
 * from LocalContext and builds or reuses a MutablePermissionState for POST_NOTIFICATIONS. It then
 * starts the lifecycle checker on that state and registers a RequestPermission launcher whose
 * PermissionResultCallback refreshes the state before calling onPermissionResult. A
 * DisposableEffect hands the launcher to the state and clears it again on disposal.
 */
package com.google.accompanist.permissions;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import kotlin.jvm.functions.Function1;
import runtime.Composer;
import androidx.compose.runtime.EffectsKt;

public final class NotificationPermissionStateComposable {
    /**
     * Always tracks POST_NOTIFICATIONS; callers cannot choose another permission.
     */
    public static final MutablePermissionState rememberNotificationPermissionState(Function1 onPermissionResult, Composer composer) {
        composer.e(923020361);
        composer.e(1424240517);
        Context context = (Context) composer.q(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.e(1157296644);
        boolean changed = composer.I("android.permission.POST_NOTIFICATIONS");
        Object remembered = composer.f();
        if (changed || remembered == Composer.Companion.a()) {
            // Only this branch creates a MutablePermissionState; otherwise the object read from
            // composer.f() is used as is.
            remembered = new MutablePermissionState("android.permission.POST_NOTIFICATIONS", context, PermissionsUtilKt.findActivity(context));
            composer.B(remembered);
        }
        composer.G();
        // The state is created before the checker effect and the launcher, and both of them use
        // it.
        MutablePermissionState permissionState = (MutablePermissionState) remembered;
        PermissionsUtilKt.PermissionLifecycleCheckerEffect(permissionState, null, composer, 0, 2);
        RequestPermission requestPermission = new RequestPermission();
        composer.e(511388516);
        // Non-short-circuit |, so both the state and onPermissionResult are always checked. A
        // change in either one builds a new PermissionResultCallback callback.
        boolean changed2 = composer.I(permissionState) | composer.I(onPermissionResult);
        Object callback = composer.f();
        if (changed2 || callback == Composer.Companion.a()) {
            callback = new PermissionResultCallback(permissionState, onPermissionResult);
            composer.B(callback);
        }
        composer.G();
        // The launcher delivers the request's granted flag to the callback chosen above.
        ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(requestPermission, (Function1) callback, composer, 0);
        // The effect is keyed by both the state and the launcher. A new launcher first disposes
        // the old effect, which nulls the state's launcher, and then stores the new one.
        EffectsKt.DisposableEffect(permissionState, launcher, new PermissionLauncherEffect(permissionState, launcher), composer, 0);
        composer.G();
        composer.G();
        // The same object the callback and the launcher effect hold.
        return permissionState;
    }
}
