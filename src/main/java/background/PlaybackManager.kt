package background

import app.download.model.PlaybackCommand

/**
 * What BackgroundService asks of the manager it hosts: run an intent's action (the return is
 * onStartCommand's), the notification's buttons, and the name the notification shows.
 */
interface PlaybackManager {
    fun initiate(action: String): Int

    fun getNotificationCommands(): ArrayList<PlaybackCommand>

    fun getName(): String
}
