/*
 * Reports device state (memory, app version, GPS, power saving, and whether powerManagementService
 * flags restrictive settings) and turns two system settings screens into suspending requests. Each
 * request stores its continuation and opens the screen from the current activity with its own
 * request code. onActivityResult must then be called with that code, and it resumes the caller
 * with the re-checked state. The three log methods pass their name on to powerManagementService's
 * screen-opening methods.
 */
package app.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.PowerManager
import android.provider.Settings
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DeviceStatusManager(
    private val context: Context,
    private val appContext: AppContext,
    private val powerManagementService: MiuiSettingsNavigator
) {

    /**
     * Request codes let onActivityResult tell the two settings screens apart, so they must stay
     * distinct.
     */
    private val batterySaverRequestCode = 1
    private val locationRequestCode = 2

    // Resumed from onActivityResult once the user returns from the settings screen
    private var batterySaverContinuation: Continuation<Boolean>? = null
    private var locationContinuation: Continuation<Boolean>? = null

    fun isPowerRestricted(): Boolean {
        // True as soon as any of the powerManagementService checks reports true.
        return powerManagementService.hasHiddenAppsSettings() ||
               powerManagementService.hasAutoStartSettings() ||
               powerManagementService.hasHiddenAppsSettings()
    }

    fun getMemoryInfo(): ActivityManager.MemoryInfo {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    /** MainActivity's name for getMemoryInfo. */
    fun memoryInfo(): ActivityManager.MemoryInfo = getMemoryInfo()

    fun getAppVersion(): String {
        val packageInfo = context.getPackageManager().getPackageInfo(context.packageName, 0)
        // Joins name and code with a dot, e.g. versionName "2.3" and versionCode 41 give "2.3.41".
        return "${packageInfo.versionName}.${packageInfo.versionCode}"
    }

    fun isGpsEnabled(): Boolean = (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
        LocationManager.GPS_PROVIDER)

    /**
     * The nullable cast makes a missing power service read as power saving off (false).
     */
    fun isPowerSaveEnabled(): Boolean = (context.getSystemService (Context.POWER_SERVICE) as PowerManager?)?.isPowerSaveMode ?: false

    suspend fun requestBatterySaverSettings(): Boolean = suspendCoroutine { continuation ->
        val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
        appContext.currentActivity().value?.startActivityForResult(intent, batterySaverRequestCode)
        batterySaverContinuation = continuation
    }

    suspend fun requestLocationSettings(): Boolean = suspendCoroutine { continuation ->
        val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // These flags keep the location settings screen out of the back stack and the recents list
        // once the user leaves it.
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        locationIntent.addFlags(flags)
        appContext.currentActivity().value?.startActivityForResult(locationIntent, locationRequestCode)
        locationContinuation = continuation
    }

    fun onActivityResult(requestCode: Int) {
        when (requestCode) {
            batterySaverRequestCode -> {
                // Resumes with true when power saving is off after the user returns. The field is
                // then cleared so a repeated result cannot resume the same continuation twice,
                // which would throw.
                batterySaverContinuation?.resume(!isPowerSaveEnabled())
                batterySaverContinuation = null
            }
            locationRequestCode -> {
                // Resumes with true when the GPS provider is on, then clears the field for the
                // same reason.
                locationContinuation?.resume(isGpsEnabled())
                locationContinuation = null
            }
        }
    }

    fun logEvent(eventName: String) {
        powerManagementService.openAutoStartSettings(eventName)
    }

    fun logError(errorName: String) {
        powerManagementService.openHiddenAppsConfig(errorName)
    }

    fun logWarning(warningName: String) {
        powerManagementService.openPowerSavingSettings(warningName)
    }
}
