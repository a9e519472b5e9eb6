/*
 * Drives two permission dialogs inside a Robolectric-hosted Compose activity and checks what they
 * report once the system answers. Each test renders a dialog and clicks Allow. It then reads the
 * request the activity recorded through its shadow, grants the requested permissions on the
 * application's shadow, and feeds a matching result array back through onRequestPermissionsResult.
 * The chain's outer rule registers ComponentActivity with the package manager before the compose
 * rule launches it, so the order of the two rules matters.
 */
package com.quavimex.common.compose

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.dialogs.showLocationPermissionDialog
import app.download.model.NavigationMode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionDialogTest {
    /**
     * Not annotated as a rule itself: it runs only as the inner link of the chain below, so the
     * activity registration happens before it starts.
     */
    val compose = createAndroidComposeRule<ComponentActivity>()

    /** The compose rule's host activity, registered as a test app's manifest would. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // As the chain's outer rule this runs before the compose rule's setup, so the activity
        // that rule launches is already known to the package manager.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun theNotificationDialogAsksForThePermissionAndReportsTheAnswer() {
        // Collects every value passed to onPermissionGranted, so one assertion checks both how
        // many callbacks came and what each answered.
        val results = mutableListOf<Boolean>()
        // Compose state: assigning it later recomposes the dialog with the new flag.
        var shown by mutableStateOf(true)
        compose.setContent {
            // As the guide's download button shows it.
            PermissionDialog.render(
                permissionDialog = { shown = false },
                onDismiss = { shown = false },
                showPermissionDialog = shown,
                onPermissionGranted = { results += it },
            )
        }

        compose.onNodeWithText("Allow notifications").assertExists()
        // The click should both hide the dialog, through a callback that sets shown to false, and
        // start a system permission request.
        compose.onNodeWithText("Allow").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Allow notifications").assertDoesNotExist()

        // The system asks the user, who allows it.
        val request = shadowOf(compose.activity).lastRequestedPermission
        // Only the notification permission is requested, as a one-element array.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The grant is recorded on the application before the result is delivered, so any
        // permission check made during the callback sees it as granted.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        compose.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        compose.waitForIdle()
        // Exactly one callback, carrying true.
        assertEquals(listOf(true), results)

        // Once granted, the dialog no longer shows.
        shown = true
        // With shown back to true the dialog still stays hidden, so it depends on the granted
        // permission and not only on the flag.
        compose.waitForIdle()
        compose.onNodeWithText("Allow notifications").assertDoesNotExist()
    }

    @Test
    fun theLocationDialogReportsThatBothPermissionsWereGranted() {
        var granted = 0
        compose.setContent {
            // As the map shows it.
            showLocationPermissionDialog(NavigationMode.Navigation, {}, {}, true, {}) { granted++ }
        }
        compose.onNodeWithText("Location access").assertExists()
        compose.onNodeWithText("Allow").performClick()

        val request = shadowOf(compose.activity).lastRequestedPermission
        // Every requested permission is granted, whatever their number, and the result array is
        // sized to match, with each entry PERMISSION_GRANTED.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*request.requestedPermissions)
        compose.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        compose.waitForIdle()
        // One callback for the whole set, not one per permission.
        assertEquals(1, granted)
    }
}
