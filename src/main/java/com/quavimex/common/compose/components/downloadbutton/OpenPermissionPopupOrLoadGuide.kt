/*
 * Decides what happens when the guide download is triggered: either open this app's system
 * settings page or load the guide.
 */
package com.quavimex.common.compose.components.downloadbutton

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Открыть всплывающее окно разрешения
 */
suspend fun DownloadGuideButtonViewModel.openPermissionPopupOrLoadGuide() {
    // When the popup service returns true, only the settings screen can be opened, and the guide
    // is not loaded in this call.
    if (popupService.showRequireNotificationPermissionWhenPermanentlyDeclined()) {
        val activity: Activity? = activityHolder.activity.value

        // A null or finishing activity means nothing is started.
        if (activity != null && !activity.isFinishing) {
            activityHolder.activity.value?.let {
                // The package URI points the app details screen at this app's own entry.
                it.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", it.packageName, null)))
            }
        }
    } else {
        loadGuide()
    }
}

/** The static form the view model calls it in. */
suspend fun OpenPermissionPopupOrLoadGuide(viewModel: DownloadGuideButtonViewModel) =
    viewModel.openPermissionPopupOrLoadGuide()
