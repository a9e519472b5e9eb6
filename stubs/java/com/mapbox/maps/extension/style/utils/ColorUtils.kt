// Stand-in for the Mapbox Maps SDK v10.10 style colour helper (com.mapbox.maps.extension.style.utils),
// which no registry serves.
package com.mapbox.maps.extension.style.utils

object ColorUtils {
    /** An ARGB colour int as a style-spec "rgba(r, g, b, a)" string. */
    @JvmStatic
    fun colorToRgbaString(color: Int): String {
        val alpha = ((color ushr 24) and 0xff) / 255.0
        return "rgba(${(color shr 16) and 0xff}, ${(color shr 8) and 0xff}, ${color and 0xff}, $alpha)"
    }
}
