/*
 * Receives the map from permission name to granted flag that the RequestMultiplePermissions
 * launcher reports. rememberMultiplePermissionsState builds it with NoOpPermissionsResult.INSTANCE
 * as onPermissionsResult.
 */
package com.google.accompanist.permissions;

import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.Unit;

/** Result of the multiple-permissions request: updates every status, then tells the caller. */
final class MultiplePermissionsResultCallback implements Function1<Map<String, Boolean>, Unit> {
    final MutableMultiplePermissionsState state;
    final Function1<Map<String, Boolean>, Unit> onPermissionsResult;

    MultiplePermissionsResultCallback(MutableMultiplePermissionsState multiplePermissionsState, Function1 onPermissionsResult) {
        this.state = multiplePermissionsState;
        this.onPermissionsResult = onPermissionsResult;
    }

    @Override
    public Unit invoke(Map<String, Boolean> results) {
        // The state is updated first and the caller is told second, and both get the same map.
        this.state.updatePermissionsStatus$permissions_release(results);
        this.onPermissionsResult.invoke(results);
        return Unit.INSTANCE;
    }
}
