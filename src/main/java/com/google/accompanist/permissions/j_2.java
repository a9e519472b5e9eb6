package com.google.accompanist.permissions;

import functions.Function1;
import kotlin.Unit;

/** Result of one permission's request inside the multiple-permissions state: re-reads its status. */
final class j_2 implements Function1<Boolean, Unit> {
    final MutablePermissionState a;

    j_2(MutablePermissionState permissionState) {
        this.a = permissionState;
    }

    @Override
    public Unit invoke(Boolean granted) {
        this.a.refreshPermissionStatus$permissions_release();
        return Unit.INSTANCE;
    }
}
