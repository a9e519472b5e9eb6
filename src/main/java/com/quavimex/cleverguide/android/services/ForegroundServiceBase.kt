package com.quavimex.cleverguide.android.services

/** The download service's base: a LifecycleService injected by the service component. */
typealias ForegroundServiceBase = DownloadServiceBase
