/*
 * Extension getters that expose service-state, guide, place and route properties as get-calls.
 * Each returns its property unchanged, nullable exactly where the property is.
 */
package com.quavimex.common.compose.components.audioplayer

import app.service.AudioPlayResult
import app.service2.AudioBackgroundServiceState
import com.quavimex.common.entity.Guide
import com.quavimex.common.entity.Place
import com.quavimex.common.entity.Route

// The getter-call forms AudioPlayerViewModel reads these properties by.

internal fun AudioBackgroundServiceState.getAudioFileId(): Int? = audioFileId

internal fun AudioBackgroundServiceState.getAudioPlayResult(): AudioPlayResult? = audioPlayResult

internal fun AudioBackgroundServiceState.getSeekValue(): Float? = seekValue

internal fun Guide.getPlaces(): List<Place> = places

internal fun Guide.getRoutes(): List<Route> = routes

internal fun Guide.getAudioFileId(): Int? = audioFileId

internal fun Place.getAudioFileId(): Int? = audioFileId

/**
 * Unlike the audio file ids above, a route id is a non-null Int.
 */
internal fun Route.getId(): Int = id
