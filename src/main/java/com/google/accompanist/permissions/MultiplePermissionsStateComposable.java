/*
 * Builds one MutablePermissionState per permission string, all sharing the Context read through
 * composer.q and the Activity found from it, then wraps them in the
 * MutableMultiplePermissionsState it returns. Each single state gets its own launcher, built with
 * a ListedPermissionResultCallback and bound by DisposableEffect to a
 * ListedPermissionLauncherEffect. The combined state gets a multiple-permission launcher with a
 * MultiplePermissionsResultCallback and a MultiplePermissionsLauncherEffect. The e and G calls
 * pair up in nested order (six pairs outside the loop, one per iteration), as do p and F in the
 * loop, so any added step must keep that nesting.
 */
package com.google.accompanist.permissions;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.collections.CollectionsKt;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import kotlin.jvm.functions.Function1;
import runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import java.util.ArrayList;
import java.util.List;

public final class MultiplePermissionsStateComposable {
    public static final MutableMultiplePermissionsState rememberMultiplePermissionsState(List list, Composer composer) {
        composer.e(-57132327);
        // resultCallback is always NoOpPermissionsResult.INSTANCE here, so the combined callback
        // below is never given any other callback object.
        NoOpPermissionsResult resultCallback = NoOpPermissionsResult.INSTANCE;
        composer.e(-2044770427);
        composer.e(992349447);
        Context context = (Context) composer.q(AndroidCompositionLocals_androidKt.getLocalContext());
        Activity findActivity = PermissionsUtilKt.findActivity(context);
        composer.e(1157296644);
        boolean changed = composer.I(list);
        Object remembered = composer.f();
        // A new list is built only when I(list) returns true or f() returns the object from
        // Composer.Companion.a(); otherwise the object from f() is used as is.
        if (changed || remembered == Composer.Companion.a()) {
            Iterable<String> iterable = list;
            // Because list is a List, the initial capacity is its size; the fallback of 10 applies
            // only to iterables that are not collections.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (String permission : iterable) {
                arrayList.add(new MutablePermissionState(permission, context, findActivity));
            }
            remembered = arrayList;
            composer.B(remembered);
        }
        composer.G();
        // This unchecked cast depends on f() returning the ArrayList made above whenever the
        // branch was skipped.
        List<MutablePermissionState> list2 = (List) remembered;
        for (MutablePermissionState permissionState : list2) {
            // p is given the permission string, so duplicate strings in the input list reach p
            // with equal values.
            composer.p(-1458104092, permissionState.getPermission());
            RequestPermission requestPermission = new RequestPermission();
            composer.e(1157296644);
            boolean stateChanged = composer.I(permissionState);
            Object callback = composer.f();
            // The callback follows the same test as the list, but it checks permissionState, so a
            // new state object gets a new ListedPermissionResultCallback.
            if (stateChanged || callback == Composer.Companion.a()) {
                callback = new ListedPermissionResultCallback(permissionState);
                composer.B(callback);
            }
            composer.G();
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(requestPermission, (Function1) callback, composer, 0);
            // The DisposableEffect is keyed on the launcher, and its effect holds both the state
            // and that launcher, which ties each permission state to its own launcher.
            EffectsKt.DisposableEffect(launcher, new ListedPermissionLauncherEffect(permissionState, launcher), composer, 0);
            composer.F();
        }
        composer.G();
        // The lifecycle checker gets the single states, not the combined object, and it runs
        // before that object is built.
        PermissionsUtilKt.PermissionsLifecycleCheckerEffect(list2, null, composer, 8, 2);
        composer.e(1157296644);
        boolean changed2 = composer.I(list);
        Object remembered2 = composer.f();
        // The combined state is rebuilt under the same I(list) test as the single-state list, so a
        // changed list yields a new wrapper around the new states.
        if (changed2 || remembered2 == Composer.Companion.a()) {
            remembered2 = new MutableMultiplePermissionsState(list2);
            composer.B(remembered2);
        }
        composer.G();
        MutableMultiplePermissionsState multiplePermissionsState = (MutableMultiplePermissionsState) remembered2;
        RequestMultiplePermissions requestMultiplePermissions = new RequestMultiplePermissions();
        composer.e(511388516);
        boolean changed3 = composer.I(multiplePermissionsState) | composer.I(resultCallback);
        Object callback2 = composer.f();
        if (changed3 || callback2 == Composer.Companion.a()) {
            callback2 = new MultiplePermissionsResultCallback(multiplePermissionsState, resultCallback);
            composer.B(callback2);
        }
        composer.G();
        ManagedActivityResultLauncher launcher2 = ActivityResultRegistryKt.rememberLauncherForActivityResult(requestMultiplePermissions, (Function1) callback2, composer, 0);
        // This effect has two keys, the combined state and its launcher, so it restarts when
        // either one changes.
        EffectsKt.DisposableEffect(multiplePermissionsState, launcher2, new MultiplePermissionsLauncherEffect(multiplePermissionsState, launcher2), composer, 0);
        composer.G();
        composer.G();
        // The caller receives the same object that the multiple-permission callback and effect
        // hold.
        return multiplePermissionsState;
    }
}
