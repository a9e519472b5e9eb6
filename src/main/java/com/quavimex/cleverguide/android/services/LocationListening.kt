package com.quavimex.cleverguide.android.services

import androidx.lifecycle.LifecycleOwner
import app.service.LocationService
import kotlinx.coroutines.CoroutineScope

/** Location updates for as long as [owner] (the tour's service) is started. */
internal fun LocationService.startListening(owner: LifecycleOwner, scope: CoroutineScope) =
    startListening(owner.lifecycle, scope)
