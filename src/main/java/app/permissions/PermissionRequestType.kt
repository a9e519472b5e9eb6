package app.permissions

/** The feature a location permission is asked for (NavigationMode). */
typealias PermissionRequestType = app.download.model.NavigationMode
