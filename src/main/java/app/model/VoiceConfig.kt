package app.model

class VoiceConfig (
    val id: Int,
    val engine: LatLngPoint,
    val iconRes: Int? = null,
    var icon: String = "74afad",
    var selected: Boolean = true,
    var scale: Double = 1.0
) {

    /**
     * Always sets scale to 0.5, whatever its current value.
     */
    fun resetScale() {
        scale = 0.5
    }


}
