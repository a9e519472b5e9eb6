package app.util

/** The same app-wide holder as app.service.AppContext (SettingsViewModel2). */
typealias AppContext = app.service.SettingsViewModel2

/** The same localized strings as app.service.ResourcesProvider (LocalizedStrings). */
typealias ResourcesProvider = app.service.LocalizedStrings
