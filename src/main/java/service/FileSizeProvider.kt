package service

/** The guide's file paths, under the name the home places view model imports them by. */
typealias FileSizeProvider = app.service.FileStorageManager
