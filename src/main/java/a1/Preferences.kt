package a1

/** AndroidX DataStore's Preferences. */
typealias Preferences = androidx.datastore.preferences.core.Preferences
