package com.quavimex.common.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A route of a guide (the guide's "Routes" array). Keys match PascalCase JSON names like the other
 * entities; only Id, Name and PlaceIds must be present.
 */
@Serializable
data class Route(
    @SerialName("Id")
    val id: Int,
    @SerialName("Name")
    val name: String,
    @SerialName("Description")
    val description: String? = null,
    /** The places in walking order. */
    @SerialName("PlaceIds")
    val placeIds: List<Int>,
    @SerialName("Images")
    val images: List<Int> = emptyList(),
    /** Length in metres. */
    @SerialName("Length")
    val length: Int? = null,
    /** Routes are grouped by it when numbered. */
    @SerialName("Category")
    val category: Int? = null,
    /** The (sub-)guide the route belongs to; null for the main guide. */
    @SerialName("GuideId")
    val guideId: Int? = null,
    /** The guide whose archive holds this route's files, when it is not the route's own. */
    @SerialName("AlternativeId")
    val alternativeId: Int? = null,
    /** Hex colour such as "#74AFAD" of the route line and chip. */
    @SerialName("Color")
    val color: String? = null,
    /** Hex colour such as "#74AFAD" naming the route's marker image. */
    @SerialName("Icon")
    val icon: String? = null,
    /** Whether a rewarded ad has to be watched before the tour starts. */
    @SerialName("IsAdRequired")
    val isAdRequired: Boolean = false,
    /** The route line: its points as "lat,lng" joined by "|", e.g. "59.851,29.901|59.852,29.902". */
    @SerialName("GroupName")
    val groupName: String = "",
) {
    /** The id the place pages and route links use for this route. */
    val routeId: Int get() = id

    val title: String get() = name

    val imageIds: List<Int> get() = images

    fun isRouteAvailable(): Boolean = !isAdRequired
}
