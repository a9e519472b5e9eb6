package data

// Types under which the app.component subcomponent hands out its download objects.

interface DownloadRepository

interface ScreenProvider
