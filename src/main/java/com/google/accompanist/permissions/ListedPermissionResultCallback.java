package com.google.accompanist.permissions;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Result of one permission's request inside the multiple-permissions state: re-reads its status. */
final class ListedPermissionResultCallback implements Function1<Boolean, Unit> {
    final MutablePermissionState state;

    ListedPermissionResultCallback(MutablePermissionState permissionState) {
        this.state = permissionState;
    }

    @Override
    public Unit invoke(Boolean granted) {
        this.state.refreshPermissionStatus$permissions_release();
        return Unit.INSTANCE;
    }
}
