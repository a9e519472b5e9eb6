/*
 * Gives download code a named way to build its notification. The function adds no logic of its
 * own.
 */
package app.factory

import android.app.Notification
import android.content.Context
import app.download.model.PlaybackCommand
import app.service.LocalizedStrings
import app.state.ChannelState
import notification.createNotification

/** The download's notification, built as every service notification is (notification.createNotification). */
object NotificationFactory {
    /**
     * Every argument goes straight to createNotification in the same order, so how progress and
     * commands appear is decided there.
     */
    fun createDownloadNotification(
        id: Int,
        progress: Int,
        context: Context,
        resources: LocalizedStrings,
        channelState: ChannelState,
        title: String,
        text: String,
        commands: List<PlaybackCommand>,
    ): Notification = createNotification(id, progress, context, resources, channelState, title, text, commands)
}
