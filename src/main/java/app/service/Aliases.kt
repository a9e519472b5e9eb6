package app.service

/** Localized strings (LocalizedStrings) under the name the services take them by. */
typealias ResourcesProvider = LocalizedStrings

/** The 2GIS directions launcher under the name MapsService takes it by. */
typealias TwoGisMapsService = TwoGisMapsLauncher

/** The content files (FileStorageManager) under the name RemoteDataManager takes them by. */
typealias FileSizeProvider = FileStorageManager

/** The shared fused-location source (LocationTracker; its log tag is "SharedLocationManager"). */
typealias SharedLocationManager = LocationTracker
