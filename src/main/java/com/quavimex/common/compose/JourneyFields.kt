package com.quavimex.common.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.model2.Journey
import app.theme.tokens.AppDimensions
import app.theme.tokens.LocalAppDimensions

// The place card's (PlaceItem) names for a Journey's fields: the places screens build a Journey
// with the place id as rank, its first image's path as code, its number as order, and its
// distance from the user with the unit label.

internal val Journey.id: Int get() = rank

internal val Journey.imageUrl: String get() = code ?: ""

/** The distance badge shows only for a known distance. */
internal val Journey.rating: Float get() = distance

internal val Journey.ratingText: String get() = formatDistance()

/** The app's spacing tokens, read through MaterialTheme as the popup button does. */
val MaterialTheme.dimens: AppDimensions
    @Composable @ReadOnlyComposable get() = LocalAppDimensions.current
