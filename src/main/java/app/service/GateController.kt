package app.service

import android.Manifest
import android.content.pm.PackageManager
import app.download.model.NavigationMode
import app.model2.PermissionResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class GateController(private val locationProvider: LocationProvider) {

    companion object {
        /**
         * Shared by every instance. A second ensureNavigationReady overwrites it, and the earlier
         * caller then never resumes.
         */
        private var continuation: Continuation<Boolean>? = null

        @JvmStatic
        fun cancelDialog() {
            // The waiting ensureNavigationReady returns false. Clearing the field afterwards stops
            // a repeated cancel from resuming the same continuation twice, which would throw.
            continuation?.resume(false)
            continuation = null
        }
    }

    private val limitedNavigationTypes: MutableList<NavigationMode> = ArrayList()

    private val permissionsResultSource = MutableSharedFlow<PermissionResult>()
    val permissionsFlow = permissionsResultSource.asSharedFlow()

    suspend fun ensureNavigationReady(nav: (Boolean) -> Unit): Boolean {
        // When the permission is already granted or navigation suppressed, this returns true at once
        // and nav is not called.
        return if (!locationProvider.hasLocationPermission && isAllowed(NavigationMode.Navigation)) {
            nav.invoke(true)
            // stays suspended until the stored continuation is resumed
            suspendCoroutine {
                continuation = it
            }
        }
        else true
    }

    suspend fun emitProgress(requestCode: Int, permissions: Array<String>, grants: IntArray) {
        // A location-permission answer lets the waiting ensureNavigationReady go on: true when
        // granted.
        if (Manifest.permission.ACCESS_FINE_LOCATION in permissions) {
            val granted = permissions.indices.any {
                permissions[it] == Manifest.permission.ACCESS_FINE_LOCATION &&
                    grants.getOrNull(it) == PackageManager.PERMISSION_GRANTED
            }
            continuation?.resume(granted)
            continuation = null
        }
        // Has no buffer, so with no subscribers the result is lost.
        permissionsResultSource.emit(PermissionResult(permissions, grants))
    }

    fun suppressFeature(type: NavigationMode) {
        // Nothing here removes entries, so a suppression lasts for this object's lifetime.
        limitedNavigationTypes.add(type)
    }

    fun isAllowed(type: NavigationMode): Boolean {
        return !limitedNavigationTypes.contains(type)
    }

    /** The permission results, under the name the places view models collect. */
    val progressFlow get() = permissionsFlow

    /** The permission dialog was closed: the waiting navigation does not go on. */
    fun cancelPending() = cancelDialog()

    /** The permission dialog of this feature was closed: it is not asked for again. */
    fun cancelPending(type: NavigationMode) = suppressFeature(type)
}
