package com.quavimex.cleverguide.ui.route.places

import app.model2.Journey
import app.model2.PlaceListItem

/**
 * A route place's card (the places list's Journey) under the names the route's places view model
 * builds it with: the place id, its first image's path, its audio, its number on the route and
 * its distance from the user with the unit label.
 */
fun Journey(
    id: Int,
    name: String,
    image: String?,
    detailsImages: List<PlaceListItem>,
    audioId: Int?,
    orderIndex: String,
    distanceNavigation: Float,
    units: String?,
): Journey = Journey(id, name, image, detailsImages, audioId, orderIndex, distanceNavigation, units)
