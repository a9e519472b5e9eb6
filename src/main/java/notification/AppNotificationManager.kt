package notification

import android.content.Context
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.state.ChannelState
import com.quavimex.cleverguide.R

/**
 * Tells the user about a finished download once its foreground notification is gone: [update]
 * shows [text] under the guide's [name].
 */
class AppNotificationManager(private val context: Context) {
    private val channelState = ChannelState()

    fun update(text: String, name: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createChannel(context, context.getString(R.string.notification_channel_name), channelState)
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(name)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        manager.notify(DOWNLOAD_DONE_NOTIFICATION_ID, notification)
    }

    companion object {
        /** Not a guide id, so it outlives the download's own notification (whose id is the guide's). */
        const val DOWNLOAD_DONE_NOTIFICATION_ID = 1
    }
}
