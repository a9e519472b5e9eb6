package app.service

import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * Writes to the app's makers by e-mail: the user's mail app opens (through the system's chooser)
 * on a new message to the feedback address, with the given subject, and the message followed by
 * the device's details (app version, device, Android version) that help to answer it.
 */
class SettingsListener(
    private val appContext: AppContext,
    private val resourcesProvider: LocalizedStrings
) {
    fun sendEmail(subject: String, message: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(resourcesProvider.getLocalizedString(R.string.feedback_email)))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, "$message\n\n${deviceInfo()}")
        }
        appContext.requireValue().startActivity(Intent.createChooser(intent, subject))
    }

    /** The app version and the device, one a line. */
    fun deviceInfo(): String =
        "App: ${appContext.getAppVersion()}\n" +
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
            "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
}

/** The e-mail sender (SettingsListener) under the name the settings screen's view model takes it by. */
typealias EmailService = SettingsListener
