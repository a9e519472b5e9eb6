/*
 * Serializable voice entry with id, name, language and default flag.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quavimex.common.entity.Voice")
data class Voice(
    val id: Int,
    val name : String,
    val language : String,
    val isDefault : Boolean,
) {
    /**
     * Renamed so its JVM signature differs from the isDefault property getter.
     */
    @JvmName("isDefaultValue")
    fun isDefault(): Boolean = isDefault
}
