package com.google.accompanist.permissions;

import functions.Function1;
import kotlin.Unit;

/** The default onPermissionsResult of the multiple-permissions state: does nothing. */
final class b_2 implements Function1<Object, Unit> {
    static final b_2 d = new b_2();

    private b_2() {
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
