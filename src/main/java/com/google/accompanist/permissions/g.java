package com.google.accompanist.permissions;

import functions.Function1;
import java.util.Map;
import kotlin.Unit;

/** Result of the multiple-permissions request: updates every status, then tells the caller. */
final class g implements Function1<Map<String, Boolean>, Unit> {
    final MutableMultiplePermissionsState a;
    final kotlin.jvm.functions.Function1<Map<String, Boolean>, Unit> b;

    g(MutableMultiplePermissionsState multiplePermissionsState, kotlin.jvm.functions.Function1 onPermissionsResult) {
        this.a = multiplePermissionsState;
        this.b = onPermissionsResult;
    }

    @Override
    public Unit invoke(Map<String, Boolean> results) {
        this.a.updatePermissionsStatus$permissions_release(results);
        this.b.invoke(results);
        return Unit.INSTANCE;
    }
}
