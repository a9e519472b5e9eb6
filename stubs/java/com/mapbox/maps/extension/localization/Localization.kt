// Stand-in for the Mapbox Maps SDK v10.10 localization extension (com.mapbox.maps.extension
// .localization), which no registry serves: the style keeps the locale its labels are shown in.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

fun Style.localizeLabels(locale: Locale, layerIds: List<String>? = null) {
    labelLocale = locale
}
