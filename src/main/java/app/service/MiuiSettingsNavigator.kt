/*
 * Checks whether the system settings app offers specific auto-start and hidden-apps screens, and
 * opens them for this app. Every public method passes a fixed candidate list from the companion
 * object to findResolvableComponent, which asks the current Activity's PackageManager for the
 * first component that resolves. The open methods then start that component with this app's
 * package name and a caller-given label as extras. Nothing is cached, so each has and open call
 * resolves again, and each call reads the Activity getter.
 */
package app.service

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager

class MiuiSettingsNavigator
constructor(private val appContext: SettingsViewModel2) {
    // Read on every access; the current Activity must be set here, or the cast throws.
    private val activity: Activity
        get() = appContext.currentActivity().value as Activity

    // True when at least one auto-start candidate resolves; openAutoStartSettings repeats the same
    // lookup instead of relying on this result.
    fun hasAutoStartSettings() =
        findResolvableComponent(AUTO_START_INTENTS) != null

    fun hasHiddenAppsSettings() =
        findResolvableComponent(HIDDEN_APPS_CONFIG_INTENTS) != null

    // Returns silently when no candidate resolves, so callers may skip the hasAutoStartSettings
    // check.
    fun openAutoStartSettings(applicationName: String) {
        val intentToResolve = findResolvableComponent(AUTO_START_INTENTS) ?: return
        val intent = Intent()
        // The target screen receives this app's own package name and the label passed in, under
        // these two extra keys.
        intent.putExtra("package_name", activity.packageName)
        intent.putExtra("package_label", applicationName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Setting the component explicitly sends the intent to exactly the candidate that
        // resolved.
        intent.component = intentToResolve
        activity.startActivity(intent)
    }

    fun openHiddenAppsConfig(applicationName: String) {
        val intentToResolve = findResolvableComponent(HIDDEN_APPS_CONFIG_INTENTS) ?: return
        val intent = Intent()
        intent.putExtra("package_name", activity.packageName)
        intent.putExtra("package_label", applicationName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = intentToResolve
        activity.startActivity(intent)
    }

    fun openPowerSavingSettings(applicationName: String) {
        val intentToResolve = findResolvableComponent(POWER_SAVING_INTENTS) ?: return
        val intent = Intent()
        intent.putExtra("package_name", activity.packageName)
        intent.putExtra("package_label", applicationName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.component = intentToResolve
        activity.startActivity(intent)
    }

    // Returns the first entry, in list order, that resolveActivity finds with MATCH_DEFAULT_ONLY,
    // so list order sets priority; an empty list or no match gives null.
    private fun findResolvableComponent(componentNames: List<ComponentName>): ComponentName? {
        for(componentName in componentNames) {
            val intentToResolve = Intent()
            intentToResolve.component = componentName
            if(activity.packageManager.resolveActivity(intentToResolve, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                return componentName
            }
        }
        return null
    }

    // Candidate components for each screen, tried in order by findResolvableComponent; each list
    // holds one entry.
    companion object {
        private val POWER_SAVING_INTENTS: List<ComponentName> = listOf<ComponentName>(
          ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
        )

        private val HIDDEN_APPS_CONFIG_INTENTS: List<ComponentName> = listOf<ComponentName>(
          ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
        )

        private val AUTO_START_INTENTS: List<ComponentName> = listOf<ComponentName>(
          ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        )
    }
}
