package com.quavimex.cleverguide.ui.home.places

import app.model2.Journey
import app.model2.PlaceListItem
import app.places.PlacesState

// The names the home places view model builds its models with.

/**
 * A place card: the place id as rank, its first image's path as code, its audio file as transfers,
 * its number as order and the unit label of its distance.
 */
internal fun Journey(
    rank: Int,
    name: String,
    imageData: String?,
    routes: List<PlaceListItem>,
    audioId: Int?,
    ordinalNo: String,
    distance: Float,
    distanceSuffix: String?,
) = Journey(rank, name, imageData, routes, audioId, ordinalNo, distance, distanceSuffix)

/** The sorting panel opens while loading is set; the location dialog shows while hasLocationPermission is. */
internal fun PlacesState(
    places: List<Journey>,
    isLoading: Boolean,
    sortOption: String,
    hasLocationPermission: Boolean,
) = PlacesState(places, isLoading, sortOption, hasLocationPermission)
