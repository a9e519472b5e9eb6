package app.manager

/** The finished-download notifier (notification.AppNotificationManager). */
typealias AppNotificationManager = notification.AppNotificationManager
