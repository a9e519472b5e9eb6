package com.google.accompanist.permissions;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** The default onPermissionsResult of the multiple-permissions state: does nothing. */
final class NoOpPermissionsResult implements Function1<Object, Unit> {
    static final NoOpPermissionsResult INSTANCE = new NoOpPermissionsResult();

    private NoOpPermissionsResult() {
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
