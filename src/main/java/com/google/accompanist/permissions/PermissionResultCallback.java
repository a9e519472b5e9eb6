/*
 * Built by rememberNotificationPermissionState and given to rememberLauncherForActivityResult with
 * a RequestPermission contract, so granted is that request's result.
 */
package com.google.accompanist.permissions;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Result of the single permission's request: re-reads its status, then tells the caller. */
final class PermissionResultCallback implements Function1<Boolean, Unit> {
    final MutablePermissionState state;
    final Function1<Boolean, Unit> onPermissionResult;

    PermissionResultCallback(MutablePermissionState permissionState, Function1<Boolean, Unit> onPermissionResult) {
        this.state = permissionState;
        this.onPermissionResult = onPermissionResult;
    }

    @Override
    public Unit invoke(Boolean granted) {
        // The status is re-read before onPermissionResult runs, so the caller is told only after
        // the refresh.
        this.state.refreshPermissionStatus$permissions_release();
        this.onPermissionResult.invoke(granted);
        return Unit.INSTANCE;
    }
}
