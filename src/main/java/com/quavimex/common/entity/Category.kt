/*
 * Serializable category record mapped to capitalized JSON keys, with icon as its only optional
 * field.
 */
package com.quavimex.common.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Category(
    @SerialName("Id")
    val id: Int,
    @SerialName("Name")
    val name: String,
    @SerialName("GroupName")
    val groupName: String,
    @SerialName("IsDefaultGroup")
    val isDefaultGroup: Boolean,
    @SerialName("Icon")
    val icon: String? = null
)
