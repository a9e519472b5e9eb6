package com.google.accompanist.permissions;

import functions.Function1;
import kotlin.Unit;

/** Result of the single permission's request: re-reads its status, then tells the caller. */
final class n_2 implements Function1<Boolean, Unit> {
    final MutablePermissionState a;
    final kotlin.jvm.functions.Function1<Boolean, Unit> b;

    n_2(MutablePermissionState permissionState, kotlin.jvm.functions.Function1<Boolean, Unit> onPermissionResult) {
        this.a = permissionState;
        this.b = onPermissionResult;
    }

    @Override
    public Unit invoke(Boolean granted) {
        this.a.refreshPermissionStatus$permissions_release();
        this.b.invoke(granted);
        return Unit.INSTANCE;
    }
}
