package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.download.model.PlaybackCommand
import app.service.LocalizedStrings
import app.state.ChannelState
import com.quavimex.cleverguide.R
import com.quavimex.cleverguide.android.services.BackgroundDownloadService
import com.quavimex.cleverguide.android.services.BackgroundManagerImpl
import com.quavimex.cleverguide.android.services.BackgroundService

/** The channel of the services' notifications (the tour and audio player, the downloads). */
const val NOTIFICATION_CHANNEL_ID = "cleverguide_services"

/** The action that stops BackgroundDownloadService (anything but its Download action does). */
const val ABORT_DOWNLOAD_ACTION = "com.quavimex.cleverguide.test.action.AbortDownload"

/**
 * A service's notification: [title] and [text], a progress bar when the commands include aborting a
 * download, and a button for each command. A button sends its action to the service that handles it
 * (BackgroundService for the player, BackgroundDownloadService for the download). The channel is
 * created the first time ([channelState]).
 */
fun createNotification(
    id: Int,
    progress: Int,
    context: Context,
    resources: LocalizedStrings,
    channelState: ChannelState,
    title: String,
    text: String,
    commands: List<PlaybackCommand>,
): Notification {
    createChannel(context, resources.getLocalizedString(R.string.notification_channel_name), channelState)
    val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.drawable.app_icon)
        .setContentTitle(title)
        .setContentText(text)
        .setOnlyAlertOnce(true)
        .setOngoing(true)
        .setSilent(true)
    if (PlaybackCommand.ABORT_DOWNLOADING in commands) {
        builder.setProgress(100, progress, false)
    }
    commands.forEach { command ->
        builder.addAction(0, resources.getLocalizedString(label(command)), pendingIntent(context, id, command))
    }
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
        builder.setContentIntent(PendingIntent.getActivity(context, id, launch, PendingIntent.FLAG_IMMUTABLE))
    }
    return builder.build()
}

/** Builds the notification as [createNotification] does and shows it in place of the one with [id]. */
fun updateNotification(
    id: Int,
    progress: Int,
    context: Context,
    resources: LocalizedStrings,
    channelState: ChannelState,
    title: String,
    text: String,
    commands: List<PlaybackCommand>,
): Notification = createNotification(id, progress, context, resources, channelState, title, text, commands).also {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, it)
}

internal fun createChannel(context: Context, name: String, channelState: ChannelState) {
    if (channelState.isCreated) return
    if (Build.VERSION.SDK_INT >= 26) {
        val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
    channelState.isCreated = true
}

private fun label(command: PlaybackCommand): Int = when (command) {
    PlaybackCommand.PLAY -> R.string.notification_play
    PlaybackCommand.PAUSE -> R.string.notification_pause
    PlaybackCommand.STOP -> R.string.notification_stop
    PlaybackCommand.SKIP -> R.string.notification_skip
    PlaybackCommand.REPLAY -> R.string.notification_replay
    PlaybackCommand.ABORT_DOWNLOADING -> R.string.notification_abort_download
}

private fun pendingIntent(context: Context, id: Int, command: PlaybackCommand): PendingIntent {
    val intent = when (command) {
        PlaybackCommand.PLAY -> Intent(context, BackgroundService::class.java).setAction(BackgroundManagerImpl.PLAY_SERVICE)
        PlaybackCommand.PAUSE -> Intent(context, BackgroundService::class.java).setAction(BackgroundManagerImpl.PAUSE_SERVICE)
        PlaybackCommand.STOP -> Intent(context, BackgroundService::class.java).setAction(BackgroundManagerImpl.STOP_SERVICE)
        PlaybackCommand.SKIP -> Intent(context, BackgroundService::class.java).setAction(BackgroundManagerImpl.SKIP_SERVICE)
        PlaybackCommand.REPLAY -> Intent(context, BackgroundService::class.java).setAction(REPLAY_ACTION)
        PlaybackCommand.ABORT_DOWNLOADING -> Intent(context, BackgroundDownloadService::class.java).setAction(ABORT_DOWNLOAD_ACTION)
    }
    return PendingIntent.getService(context, id * 8 + command.ordinal, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}

/** The player's replay action (AudioBackgroundServiceManager handles it). */
private const val REPLAY_ACTION = "com.quavimex.cleverguide.strelna.action.REPLAY"
