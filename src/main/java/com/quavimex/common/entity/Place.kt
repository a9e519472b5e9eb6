/*
 * Serializable place record mapped to capitalized JSON keys. It holds a map position and a
 * separate audio position with a radius, plus optional description, schedule, price and category
 * data.
 */
package com.quavimex.common.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, name, both coordinate pairs and audioRadius have no defaults, so decoding fails if any is
 * missing. Every other field falls back to null.
 */
@Serializable
data class Place(
    @SerialName("Id")
    val id: Int,
    @SerialName("RouteId")
    val routeId:Int? = null,
    @SerialName("Name")
    val name: String,
    @SerialName("ShortDescription")
    val shortDescription: String? = null,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Latitude")
    val latitude: Double,
    @SerialName("Longitude")
    val longitude: Double,
    @SerialName("AudioLatitude")
    val audioLatitude: Double,
    @SerialName("AudioLongitude")
    val audioLongitude: Double,
    @SerialName("AudioFileId")
    val audioFileId: Int? = null,
    @SerialName("Images")
    val images:List<Int>? = null,
    @SerialName("Duration")
    val duration: Double? = null,
    @SerialName("Price")
    val price: Int? = null,
    @SerialName("Website")
    val website: String? = null,
    @SerialName("WorkStart")
    val workStart: Int? = null,
    @SerialName("WorkEnd")
    val workEnd: Int? = null,
    @SerialName("Address")
    val address: String? = null,
    @SerialName("AudioRadius")
    val audioRadius: Int,
    @SerialName("RouteVisibleOnly")
    val routeVisibleOnly:Boolean? = null,
    @SerialName("CategoryId")
    val categoryId: Int? = null
) {
    /**
     * Returns the same list as images, or null when absent. It is a getter with no backing field,
     * so it is not serialized.
     */
    val imageIds: List<Int>? get() = images
}
